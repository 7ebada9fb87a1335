package sa.eldarel.matajer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.models.User.UserFcmToken;
import sa.eldarel.matajer.store.StoreServer;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start: the store stand-in, and waiting for the app's network answers. */
public final class TestApp {

    private static StoreServer store;

    private TestApp() {
    }

    /** Starts the store stand-in once per sandbox and points the app's URL setting at it. */
    public static synchronized StoreServer store() {
        if (store == null) {
            store = StoreServer.start();
            System.setProperty("matajer.api.base", store.baseUrl());
            System.setProperty("matajer.tabby.checkout", store.rootUrl() + "api/v2/checkout");
            System.setProperty("matajer.play.details", store.rootUrl() + "play?id=");
        }
        return store;
    }

    /** A fresh EventBus: the activities of earlier tests are never stopped and would still answer its posts (a tapped product opens in each of them). */
    public static void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The seeded customer signs in and the store settings are loaded, as the sign-in screen and the splash do. */
    public static void signIn() throws JSONException {
        Context app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setEmail("sara@shop.example");
        user.setPassword("secret123");
        user.setUserFcmToken(new UserFcmToken(""));
        String login = answer(listener -> WebServiceFunctions.Login(app, user, listener));
        MyPreferences preferences = new MyPreferences(app);
        preferences.setUserProfile(new JSONObject(login).getJSONObject("items").toString());
        preferences.getUserProfile();
        loadSettings();
    }

    /** The store settings loaded, as the splash does. */
    public static void loadSettings() throws JSONException {
        Context app = RuntimeEnvironment.getApplication();
        String settings = answer(listener -> WebServiceFunctions.getStoreContents(app, listener));
        new MyPreferences(app).setAppSettingContent(new Gson().fromJson(new JSONObject(settings).getJSONObject("items").toString(), StoreContent.class));
    }

    /** The store's answer to a call of the app's web service (started after store()); a failure fails the test. */
    public static String answer(Consumer<OnFetchDataListener> call) {
        store();
        String[] answer = new String[1];
        call.accept(new OnFetchDataListener() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFail(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Starts the app as a launcher would (after store() or another address setting) and follows each activity it starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), true);
    }

    /** Starts the intent's activity over the screen that started it, lets its network answers arrive, and follows what it starts in turn. */
    public static Activity follow(Intent intent) {
        return follow(intent, false);
    }

    // the first activity is the task's root when launched; each one it starts becomes the root when it has finished
    private static Activity follow(Intent intent, boolean root) {
        Activity activity = null;
        watch();
        while (intent != null && intent.getComponent() != null) {
            ActivityController<? extends Activity> controller;
            try {
                controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            activity = controller.get();
            shadowOf(activity).setIsTaskRoot(root);
            controller.setup();
            settle();
            root = activity.isFinishing();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static final AtomicInteger inFlight = new AtomicInteger();
    private static RequestQueue watched;

    /** Counts the requests in flight on the app's Volley queue, from before the first one is sent. */
    private static void watch() {
        try {
            Method queue = MyApp.class.getDeclaredMethod("getRequestQueue");
            queue.setAccessible(true);
            RequestQueue requestQueue = (RequestQueue) queue.invoke(MyApp.getInstance());
            if (requestQueue != watched) {
                watched = requestQueue;
                inFlight.set(0);
                requestQueue.addRequestEventListener((request, event) -> {
                    if (event == RequestQueue.RequestEvent.REQUEST_QUEUED)
                        inFlight.incrementAndGet();
                    else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED)
                        inFlight.decrementAndGet();
                });
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no request of the app's Volley queue is in flight. */
    public static void settle() {
        watch();
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 3) {
            waitFor(() -> inFlight.get() <= 0);
            quiet = inFlight.get() <= 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("the app's requests did not settle");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap, then the app's answers. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The screen's list, laid out tall enough to show all its rows. */
    public static RecyclerView list(View screen, int id) {
        return layOut(screen.findViewById(id));
    }

    public static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
        return view;
    }

    /** The list's row that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i), 0).contains(text))
                return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of the TextViews with the id (0: all) under the view, in order. */
    public static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && (id == 0 || view.getId() == id))
            texts.add(text(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return texts;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Answers the image picker that the activity started with a photo as a phone's camera takes it (a 4000 x 3000 JPEG file), then the app's answers. */
    public static void pickPhoto(Activity activity) throws IOException {
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        Random detail = new Random(1);
        int[] line = new int[4000];
        for (int y = 0; y < 3000; y++) {
            for (int x = 0; x < 4000; x++)
                line[x] = Color.rgb(x / 25 + detail.nextInt(80), y / 20 + detail.nextInt(80), 100 + detail.nextInt(80));
            bitmap.setPixels(line, 0, 4000, 0, y, 4000, 1);
        }
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    /** The store stand-in's state (lock on it to change it). */
    public static JsonObject state() {
        return store().state();
    }
}
