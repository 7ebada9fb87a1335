package sa.eldarel.matajer;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: starts the store stand-in, points the app at it, launches the LAUNCHER activity under
 * Robolectric, follows each activity it starts and prints the screen it ends on (visible views only).
 * Not part of `mvn test` (its name does not end in Test); run it with: mvn -B -q test -Dtest=RunApp
 * -Dstore.inactive=true starts the store closed, -Dstore.unreachable=true with no store at all.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Boolean.getBoolean is true only when the system property is "true". The unreachable path
        // never calls store(), so nothing overwrites the address.
        if (Boolean.getBoolean("store.unreachable"))
            System.setProperty("matajer.api.base", "http://127.0.0.1:9/api/v9.1/YOUR_STORE_KEY/");
        else if (Boolean.getBoolean("store.inactive"))
            TestApp.store().state().getAsJsonObject("store").addProperty("is_active", 0);
        else
            TestApp.store();
        Activity activity = TestApp.launch();
        System.out.println("Ended on " + activity.getClass().getSimpleName());
        // The dump starts at the content view, which leaves out the window's decor.
        dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void dump(View v, String indent) {
        // A view that is not visible is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE)
            return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Some ids have no entry name; the view is then printed without one.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                dump(g.getChildAt(i), indent + "  ");
        }
    }
}
