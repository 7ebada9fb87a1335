package sa.eldarel.matajer;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.webConnection.URL;

import static org.junit.Assert.assertEquals;

/**
 * Job 1's other error path: no store answers. webConnection.URL reads its address once per sandbox, so this class
 * has a configuration of its own (an instrumented package that holds nothing), which gives it a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sa.eldarel.matajer.unreachable")
public class JobsStartUnreachableTest {

    @Test
    public void anUnreachableStoreShowsTheServerErrorPage() {
        // An address where no store answers. It must be set before this sandbox first loads the
        // URL class.
        String unreachable = "http://127.0.0.1:9/api/v9.1/YOUR_STORE_KEY/";
        String before = System.getProperty("matajer.api.base");
        System.setProperty("matajer.api.base", unreachable);
        try {
            // This proves the class read the property set just above, not an earlier one.
            assertEquals(unreachable, URL.BASE_URL); // this sandbox's own URL class
            Activity activity = TestApp.launch();
            assertEquals(OnePageActivity.class, activity.getClass());
            assertEquals(activity.getString(R.string.errorFromServer), ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
        } finally {
            // System properties are shared by the whole JVM, so the earlier address is restored
            // for the tests that follow.
            if (before == null)
                System.clearProperty("matajer.api.base");
            else
                System.setProperty("matajer.api.base", before);
        }
    }
}
