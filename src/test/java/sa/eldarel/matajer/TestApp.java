package sa.eldarel.matajer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.RequestQueue;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sa.eldarel.matajer.store.StoreServer;
import sa.eldarel.matajer.utility.MyApp;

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

    /** Starts the app as a launcher would (after store() or another address setting) and follows each activity it starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the intent's activity, lets its network answers arrive, and follows what it starts in turn. */
    public static Activity follow(Intent intent) {
        Activity activity = null;
        watch();
        while (intent != null && intent.getComponent() != null) {
            try {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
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
}
