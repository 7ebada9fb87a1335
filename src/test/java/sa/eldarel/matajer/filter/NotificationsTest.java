/*
 * Tests two things: the notifications screen against the server's own list, and the path a push
 * takes to open a screen. The first test reads the list's header and title rows, and checks that
 * each item sits under its created day and that the days keep the server's order. It then taps an
 * unread offer and expects the unread count to drop by one and the row's marker to hide. The
 * second test feeds the same push data both to MyFirebaseMessagingService and to SplashActivity's
 * launch intent, and expects both to open MainActivity with identical extras.
 */
package sa.eldarel.matajer.filter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sa.eldarel.matajer.FCM.MyFirebaseMessagingService;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.SplashActivity;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private MyPreferences preferences;

    // the seeded customer signs in and the store settings are loaded, as the splash and sign-in screens do
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
        preferences = new MyPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachNotificationIsUnderItsDayAndAReadOneIsNoLongerCounted() throws Exception {
        // Fragment type 26 opens the notifications list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FRAGMENT_TYPE", 26);
        MainActivity activity = (MainActivity) TestApp.follow(open);
        // Fetches the same list directly so the screen can be checked item by item against it.
        JSONArray items = new JSONObject(TestApp.answer(listener -> WebServiceFunctions.getAllNotifications(preferences, activity, 1, listener)))
                .getJSONArray("items");

        // each row's title, with the header above it; and the unread store offer (a tap on an fcm one marks it read)
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        list.setItemAnimator(null); // a changed row is rebound in place
        // The tall 8000 px layout is meant to give every header and row a child view to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        Map<String, String> dayOf = new HashMap<>();
        Map<String, View> rowOf = new HashMap<>();
        List<String> days = new ArrayList<>();
        String day = null;
        // Header rows are bare TextViews with id header_tv. Each later row is filed under the last
        // header seen, and rows are keyed by title, so a repeated title keeps only its last row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getId() == R.id.header_tv) {
                day = ((TextView) row).getText().toString();
                days.add(day);
            } else {
                String title = ((TextView) row.findViewById(R.id.title_tv)).getText().toString();
                dayOf.put(title, day);
                rowOf.put(title, row);
            }
        }
        JSONObject unread = null;
        List<String> storeDays = new ArrayList<>(); // the store's order, newest first
        for (int i = 0; i < items.length(); i++) {
            JSONObject n = items.getJSONObject(i);
            // The failure message is the title; the expected header is created_at formatted as
            // dd.MM.yyyy.
            assertEquals(n.getString("title"), Utility.formatStringDate(n.getString("created_at"), "dd.MM.yyyy"), dayOf.get(n.getString("title")));
            // Collects each day once, in the order of its first appearance in the server's list,
            // to compare with the on-screen header order.
            if (!storeDays.contains(dayOf.get(n.getString("title"))))
                storeDays.add(dayOf.get(n.getString("title")));
            // Keeps the last unread fcm offer found.
            if (n.getString("type").equals("fcm") && n.getInt("is_seen") == 0 && n.getString("model").equals("offers"))
                unread = n;
        }
        assertEquals(storeDays, days);

        int before = unreadCount();
        View row = rowOf.get(unread.getString("title"));
        row.performClick();
        TestApp.settle();
        // Tapping an unread fcm item marks it seen on the server, so the server's own unread count
        // falls by one.
        assertEquals(before - 1, unreadCount());
        // Lays out again so the rebound row shows its new state; with no item animator, the same
        // view object in rowOf is the one updated.
        list.layout(0, 0, 1000, 8000);
        assertEquals(View.INVISIBLE, rowOf.get(unread.getString("title")).findViewById(R.id.unread_view).getVisibility());
    }

    @Test
    public void aPushOpensTheSameScreenFromItsNotificationAndFromTheLauncher() {
        Bundle push = new Bundle();
        push.putString("model_name", "order");
        push.putString("model_id", "7");
        push.putString("order_number", "1007");
        push.putString("id", "12");
        push.putString("title", "Order shipped");
        push.putString("body", "Order 1007 is on its way");

        // app running: the service shows it
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Builds the message from the bundle, the way the service receives data payload keys.
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // 2020 is the notification id the service posts under; the check polls until the
        // notification appears.
        TestApp.waitFor(() -> shadowOf(manager).getNotification(2020) != null);
        assertEquals("Order shipped", shadowOf(shadowOf(manager).getNotification(2020)).getContentTitle());
        assertEquals(service.getString(R.string.default_notification_channel_id), shadowOf(manager).getNotification(2020).getChannelId());
        // The notification's PendingIntent is opened through its shadow to read the Intent it
        // would start.
        Intent fromNotification = shadowOf(shadowOf(manager).getNotification(2020).contentIntent).getSavedIntent();

        // app in the background: the system hands the same data to the launcher activity
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(push);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestApp.settle();
        Intent fromLauncher = shadowOf(splash).getNextStartedActivity();

        // Both routes must agree: type 38, DATA from model_id, order_number as is, and id moved to
        // the ID extra.
        for (Intent intent : new Intent[]{fromNotification, fromLauncher}) {
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(38, intent.getIntExtra("FRAGMENT_TYPE", 0));
            assertEquals("7", intent.getStringExtra("DATA"));
            assertEquals("1007", intent.getStringExtra("order_number"));
            assertEquals("12", intent.getStringExtra("ID"));
            assertTrue(intent.getBooleanExtra("IS_FROM_NOTIFICATION", false));
        }

        // a push for a screen the app doesn't know opens the home
        Bundle unknown = new Bundle(push);
        unknown.putString("model_name", "chat");
        SplashActivity other = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(unknown)).setup().get();
        TestApp.settle();
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        // a second push: its notification opens its own target
        push.putString("model_id", "8");
        service.onMessageReceived(new RemoteMessage(push));
        TestApp.waitFor(() -> "8".equals(shadowOf(shadowOf(manager).getNotification(2020).contentIntent).getSavedIntent().getStringExtra("DATA")));
    }

    private int unreadCount() throws Exception {
        // The unread endpoint returns the count itself in its items field.
        return new JSONObject(TestApp.answer(listener -> WebServiceFunctions.getUnreadNotifications(preferences, RuntimeEnvironment.getApplication(), listener)))
                .getInt("items");
    }

}
