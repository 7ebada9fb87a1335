package sa.eldarel.matajer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 17 of the plan, each from the app's start, as a person taps and types. */
@RunWith(RobolectricTestRunner.class)
public class JobsAccountTest {

    private MainActivity main;

    // 9. the account tab's sign-in with the seeded customer; the reopened app's account tab shows the customer
    @Test
    public void signInShowsTheCustomerOnTheAccountTab() {
        start();
        assertTrue(signIn("secret123").isFinishing());
        assertEquals("sara@shop.example", MyApp.USER.getEmail());
        start();
        tap(main.findViewById(R.id.navigation_account));
        assertEquals(MyApp.USER.getFirstName(), text(screen("nav5").findViewById(R.id.lbl_userName)));
    }

    // 9, error path: a wrong password is refused and nobody is signed in
    @Test
    public void aWrongPasswordIsRefused() {
        start();
        ShadowToast.reset();
        Activity sign = signIn("wrong-password");
        assertFalse(sign.isFinishing());
        assertFalse(new MyPreferences(main).isUserLogin());
        assertEquals("The login details are incorrect",
                text(ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
    }

    // 10. signed in, logout (confirmed) clears the customer
    @Test
    public void logoutClearsTheCustomer() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.layout_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lbl_ok));
        TestApp.waitFor(() -> MyApp.USER == null || MyApp.USER.getApiToken() == null);
    }

    // 11. signed in, the addresses row lists the seeded address
    @Test
    public void theAddressesListTheSeededAddress() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.layout_addresses));
        Activity page = TestApp.follow(shadowOf(main).getNextStartedActivity());
        JsonObject address = state().getAsJsonArray("addresses").get(0).getAsJsonObject();
        List<String> shown = shown(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains(address.get("details").getAsString()));
    }

    // 12. signed in, my orders lists the new orders (the first tab); a tapped order's details show its number
    @Test
    public void myOrdersListsTheNewOrdersAndOpensOne() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.layout_orders));
        RecyclerView orders = list(screen("27"), R.id.rv_orders);
        assertTrue(texts(orders, R.id.lbl_order_id).contains("100003"));
        tap(row(orders, "100003"));
        Activity details = TestApp.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(details.getWindow().getDecorView()).toString().contains("100003"));
    }

    // 14. signed in, the bell shows the notifications
    @Test
    public void theNotificationsAreListed() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.img_notifications));
        List<String> titles = texts(list(screen("26"), R.id.rv_notification), R.id.title_tv);
        JsonObject first = state().getAsJsonArray("notifications").get(0).getAsJsonObject();
        assertTrue(titles.toString(), titles.contains(first.getAsJsonObject("title").get("ar").getAsString()));
    }

    // 16. contact us (account tab): a sent message is held by the store
    @Test
    public void contactUsSendsTheMessage() {
        start();
        tap(main.findViewById(R.id.navigation_account));
        tap(row(list(screen("nav5"), R.id.nav_more_recycle2), main.getString(R.string.contact_us)));
        Activity page = TestApp.follow(shadowOf(main).getNextStartedActivity());
        ((TextView) page.findViewById(R.id.txt_name)).setText("Huda Ali");
        ((TextView) page.findViewById(R.id.edit_phone)).setText("512345678");
        ((TextView) page.findViewById(R.id.txt_content)).setText("Do you deliver to Jeddah?");
        tap(page.findViewById(R.id.btn_send));
        JsonObject message = state().getAsJsonArray("messages").get(state().getAsJsonArray("messages").size() - 1).getAsJsonObject();
        assertEquals("Huda Ali", message.get("full_name").getAsString());
        assertEquals("Do you deliver to Jeddah?", message.get("content").getAsString());
    }

    // 17. the store's chat is WhatsApp: the chat button opens WhatsApp with the store's number
    @Test
    public void theChatButtonOpensWhatsApp() {
        start();
        tap(main.findViewById(R.id.fab));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone="
                + state().getAsJsonObject("store").get("whatsapp_chat").getAsString(), chat.getDataString());
    }

    private void start() {
        TestApp.store();
        main = (MainActivity) TestApp.launch();
    }

    // signed in, then the app reopened on its account tab
    private void signedIn() {
        start();
        assertTrue(signIn("secret123").isFinishing());
        start();
        tap(main.findViewById(R.id.navigation_account));
    }

    // through the account tab's sign-in screen, as the seeded customer
    private Activity signIn(String password) {
        tap(main.findViewById(R.id.navigation_account));
        tap(screen("nav5").findViewById(R.id.layout_sign_in));
        Activity sign = TestApp.follow(shadowOf(main).getNextStartedActivity());
        ((TextView) sign.findViewById(R.id.editEmailAddress)).setText("sara@shop.example");
        ((TextView) sign.findViewById(R.id.edit_password)).setText(password);
        tap(sign.findViewById(R.id.button));
        return sign;
    }

    private View screen(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void tap(View view) {
        view.performClick();
        TestApp.settle();
    }

    private static RecyclerView list(View screen, int id) {
        return layOut(screen.findViewById(id));
    }

    private static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
        return view;
    }

    // the texts of a page, its lists laid out tall enough to show their rows
    private static List<String> shown(View page) {
        return texts(layOut(page), 0);
    }

    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && (id == 0 || view.getId() == id))
            texts.add(text(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return texts;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i), 0).contains(text))
                return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static JsonObject state() {
        return TestApp.store().state();
    }
}
