package sa.eldarel.matajer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.filter.FilterTest;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterFragment;
import sa.eldarel.matajer.webConnection.URL;

import static org.junit.Assert.assertEquals;

/**
 * Job 1's other error path: no store answers. webConnection.URL reads its address once per sandbox, so this class
 * has a configuration of its own (an instrumented package that holds nothing), which gives it a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sa.eldarel.matajer.unreachable")
public class JobsStartUnreachableTest {

    private static final String UNREACHABLE = "http://127.0.0.1:9/api/v9.1/YOUR_STORE_KEY/";
    private String before;

    @Before
    public void pointAtNoStore() {
        before = System.getProperty("matajer.api.base");
        System.setProperty("matajer.api.base", UNREACHABLE);
    }

    @After
    public void pointBack() {
        if (before == null)
            System.clearProperty("matajer.api.base");
        else
            System.setProperty("matajer.api.base", before);
    }

    @Test
    public void anUnreachableStoreShowsTheServerErrorPage() {
        assertEquals(UNREACHABLE, URL.BASE_URL); // this sandbox's own URL class
        Activity activity = TestApp.launch();
        assertEquals(OnePageActivity.class, activity.getClass());
        assertEquals(activity.getString(R.string.errorFromServer), ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
    }

    // job 15's filter screen, left before the store's failure to answer arrives
    @Test
    public void theFilterLeftBeforeTheStoreFailsStaysClosed() {
        TestApp.settle(); // counts the requests from here on
        FilterTest.Host host = Robolectric.buildActivity(FilterTest.Host.class).setup().get();
        Fragment filter = new FilterFragment();
        filter.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(R.id.main_host_fragment, filter).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(filter).commitNow();
        TestApp.settle();
    }
}
