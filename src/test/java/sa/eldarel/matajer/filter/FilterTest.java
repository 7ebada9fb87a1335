/*
 * Tests the product filter flow by hosting its fragments in a minimal activity instead of
 * MainActivity. Host adds each fragment on top of the previous one in a single frame. It routes
 * callback type 34 to the item list and type 42 to the results, and routes the "show_cat_frag"
 * EventBus message to the category picker. The test picks a brand and a category, applies both,
 * and expects the result list to hold only the products that match both.
 */
package sa.eldarel.matajer.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.BaseActivity;
import sa.eldarel.matajer.fragments.HomeTabFragments.BackPressModel;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterCatsFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterItemsFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterResultFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.ProductDetails.OptionFilter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /** Opens the filter screens as MainActivity.ChangeFragment (34, 42) and its BackPressModel handler do. */
    public static class Host extends BaseActivity implements MyCallBackBasicFragment.CallBackListener {
        /**
         * Gives the frame the id that show() adds fragments into, and registers with EventBus so
         * onMessageEvent receives BackPressModel posts.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.main_host_fragment);
            setContentView(frame);
            EventBus.getDefault().register(this);
        }

        @Override
        protected void onDestroy() {
            // Unregisters from the process-wide default bus so a destroyed host from one test
            // can't receive the next test's events; tearDown's destroy is what triggers this.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Uses add rather than replace, so earlier fragments stay underneath. commit is
         * asynchronous, so callers wait before looking up the new fragment's views.
         */
        void show(Fragment fragment, Bundle args) {
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.main_host_fragment, fragment).addToBackStack(null).commit();
        }

        @Override
        public void onCallBack(int type, Object data) {
            Bundle bundle = new Bundle();
            // Type 34 passes the chosen OptionFilter to the item list; type 42 passes an Intent
            // whose options and selected_cats extras become the results fragment's arguments. Any
            // other type is ignored.
            if (type == 34) {
                bundle.putParcelable("DATA", (OptionFilter) data);
                show(new FilterItemsFragment(), bundle);
            } else if (type == 42) {
                bundle.putParcelableArrayList("DATA", ((Intent) data).getParcelableArrayListExtra("options"));
                bundle.putString("selected_cats", ((Intent) data).getStringExtra("selected_cats"));
                show(new FilterResultFragment(), bundle);
            }
        }

        @Subscribe
        public void onMessageEvent(BackPressModel model) {
            // Only the show_cat_frag value opens the category picker, with the model's JSON as its
            // argument.
            if (model.getValue().equals("show_cat_frag")) {
                Bundle bundle = new Bundle();
                bundle.putString("json", model.getJson());
                show(new FilterCatsFragment(), bundle);
            }
        }
    }

    /**
     * Kept so tearDown can drive the host through pause, stop and destroy.
     */
    private ActivityController<Host> controller;
    private Host host;

    // the store settings are loaded, as the splash does
    @Before
    public void setUp() throws Exception {
        TestApp.loadSettings();
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Waits until the list exists and the row at that adapter position is bound. In the category
     * list (R.id.recycler) the tap goes to the row's checkbox instead of the whole row.
     */
    private void tap(int listId, int position) {
        TestApp.waitFor(() -> host.findViewById(listId) != null
                && ((RecyclerView) host.findViewById(listId)).findViewHolderForAdapterPosition(position) != null);
        View row = ((RecyclerView) host.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
        (listId == R.id.recycler ? row.findViewById(R.id.checkboxView) : row).performClick();
        TestApp.waitFor(() -> true);
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        TestApp.waitFor(() -> true);
    }

    // the store lists the trade marks filter first, then the categories; seed: brand Nova (1) and main category 2 share
    // 2 active products, each alone has 4
    @Test
    public void chosenBrandAndCategoryAreWhatProductsFilterAnswers() {
        Bundle args = new Bundle();
        // The need_marks argument is set to false for this run.
        args.putBoolean("need_marks", false);
        host.show(new FilterFragment(), args);

        // Row 0 is the trade-marks filter; its first item is chosen and applied.
        tap(R.id.rv_filter, 0);
        tap(R.id.rv_filter_items, 0);
        click(R.id.btn_apply_filter_items);
        // Row 1 is the categories filter; the category at position 1 is checked and saved before
        // the filter is run.
        tap(R.id.rv_filter, 1);
        tap(R.id.recycler, 1);
        click(R.id.btn_apply);
        click(R.id.btn_make_filter);

        RecyclerView products = host.findViewById(R.id.rv_products);
        TestApp.waitFor(() -> products.getAdapter().getItemCount() > 0);
        // Exactly 2 means the brand and the category were combined: either one alone would give 4.
        assertEquals(2, products.getAdapter().getItemCount());
    }
}
