/*
 * Robolectric tests that run the home product lists and the favourites screen inside a bare host
 * activity, and check paging, sorting and favourite toggling against the store seeded by TestApp.
 * Host adds each fragment to one frame with a tab argument and commits at once. The helpers then
 * wait until the RecyclerView has bound every adapter item, so view holders can be looked up by
 * position. They also scroll the nested scroll view to its bottom to ask for the next page, and
 * read a fragment's private products list by reflection. Each test starts from signIn, which runs
 * before the activity is built.
 */
package sa.eldarel.matajer.home;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.BaseActivity;
import sa.eldarel.matajer.fragments.HomeTabFragments.Nav_Home_products;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav4_FavouritFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Holds the screens side by side as MainActivity's fragments. */
    public static class Host extends BaseActivity implements MyCallBackBasicFragment.CallBackListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The fragments in show are added to this id, so this frame is their only container.
            frame.setId(R.id.main_host_fragment);
            setContentView(frame);
        }

        <T extends Fragment> T show(T fragment, String tab) {
            // Tests pass "newest", "offers" or null as the tab string.
            Bundle bundle = new Bundle();
            bundle.putString("SELECTED_TAB_POSITION", tab);
            fragment.setArguments(bundle);
            // commitNow adds the fragment at once rather than on a later pass, so getView is
            // already non-null when show returns the fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.main_host_fragment, fragment).commitNow();
            TestApp.settle();
            return fragment;
        }

        @Override
        public void onCallBack(int type, Object data) {
        }
    }

    private Host host;

    // the seeded customer (favourites 1, 5, 10) signed in and the store settings loaded, as splash and sign-in do
    @Before
    public void signIn() throws Exception {
        // The customer is signed in before setupActivity, so fragments created later find the
        // session in place.
        TestApp.signIn();
        TestApp.settle();
        host = Robolectric.setupActivity(Host.class);
    }

    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.rv_products);
        // Waits until every adapter item has a child view, so findViewHolderForAdapterPosition in
        // row and tapHeart finds a holder for each position instead of null.
        TestApp.waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private static TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // the user reaching the bottom of the list
    private static void scrollToEnd(Fragment fragment) {
        NestedScrollView scroll = fragment.getView().findViewById(R.id.nested_scroll);
        TestApp.waitFor(() -> true);
        // The content child's height is the furthest offset, so this scrolls to the bottom of the
        // list.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestApp.settle();
    }

    // 13 products are active, 6 a page: the third page is the last, then the end of the list shows and no more loads
    @Test
    public void pagingStopsAtTheLastPage() {
        Nav_Home_products newest = host.show(new Nav_Home_products(), "newest");
        TextView end = newest.getView().findViewById(R.id.end_of_products_tv);
        assertEquals(6, list(newest).getAdapter().getItemCount());
        assertFalse(end.isShown());
        scrollToEnd(newest);
        assertEquals(12, list(newest).getAdapter().getItemCount());
        // Page three raises the count from 12 to 13. The scroll after it finds no fourth page, so
        // the count stays 13 and the end label shows.
        scrollToEnd(newest);
        scrollToEnd(newest);
        assertEquals(13, list(newest).getAdapter().getItemCount());
        assertTrue(end.isShown());
    }

    // the sorting sheet's choice reloads the list in that order
    @Test
    public void chosenSortingOrdersTheList() {
        Nav_Home_products offers = host.show(new Nav_Home_products(), "offers");
        offers.getView().findViewById(R.id.btn_sort).performClick();
        // The sheet appears after the click is handled, so the test waits for the "sorting" tag
        // before casting the fragment.
        TestApp.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("sorting") != null);
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("sorting");
        // The option is found by its view tag inside the radio group, not by id.
        sheet.getDialog().findViewById(R.id.rg_sort).findViewWithTag("lowPrice").performClick();
        TestApp.settle();
        RecyclerView list = list(offers);
        List<Double> prices = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            prices.add(Double.parseDouble(row(list, i, R.id.lbl_current_price).getText().toString()));
        List<Double> sorted = new ArrayList<>(prices);
        // sort(null) uses natural ascending order, so equality means the rows already run from
        // lowest to highest price.
        sorted.sort(null);
        assertEquals(5, prices.size());
        assertEquals(sorted, prices);
    }

    @SuppressWarnings("unchecked")
    private static List<Product> products(Fragment fragment) throws Exception {
        // getDeclaredField looks only at the runtime class, so products must be declared by the
        // fragment class itself. The list returned is the fragment's own reference, so later reads
        // see its changes.
        Field products = fragment.getClass().getDeclaredField("products");
        products.setAccessible(true);
        return (List<Product>) products.get(fragment);
    }

    private static void tapHeart(Fragment fragment, int position) {
        list(fragment).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_fav).performClick();
        TestApp.settle();
    }

    // a heart tapped in one list changes the store's favourites, the favourites list and the other lists alike
    @Test
    public void favouriteToggledInAListKeepsTheListsInStep() throws Exception {
        Nav4_FavouritFragment favourites = host.show(new Nav4_FavouritFragment(), null);
        Nav_Home_products newest = host.show(new Nav_Home_products(), "newest");
        // The first user's favorites array is read once here and checked after each tap.
        JsonArray stored = TestApp.store().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favorites");
        assertEquals(3, list(favourites).getAdapter().getItemCount());

        // The first favourite is tapped off, taking the list from 3 rows to 2.
        Product removed = products(favourites).get(0);
        tapHeart(favourites, 0);
        assertEquals(2, list(favourites).getAdapter().getItemCount());
        assertFalse(stored.contains(new JsonPrimitive(removed.getId())));
        for (Product product : products(newest))
            if (product.equals(removed)) assertEquals(0, (int) product.getIsFavorite());

        int position = 0;
        while (products(newest).get(position).getIsFavorite() == 1) position++;
        Product added = products(newest).get(position);
        tapHeart(newest, position);
        assertTrue(stored.contains(new JsonPrimitive(added.getId())));
        // The newly added product is expected at the head of the favourites list, bringing the
        // count back to 3.
        assertEquals(added, products(favourites).get(0));
        assertEquals(3, list(favourites).getAdapter().getItemCount());
    }
}
