/*
 * Tests the address form, the orders list and the bill, all shown in OnePageActivity, against the
 * JSON state of TestApp's store. Tests that change that state restore it afterwards, either from a
 * deep copy in a finally block or by removing the entry they added, so each test starts from the
 * seed. The address form is type 22: a map step hands its point to the form, which checks its
 * required fields before saving. The orders screens are reached by adding MyOrdersFragment to an
 * activity opened with type −1, then reading each tab's laid-out rows.
 */
package sa.eldarel.matajer.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.CustomViews.BottomSheet_City_Fragment;
import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.fragments.OrdersFragments.MyOrdersFragment;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {


    // the seeded customer signs in and the store settings are loaded, as the splash and sign-in screens do
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
        TestApp.settle(); // from here on it counts the requests in flight
    }

    @Test
    public void anAddressWithARequiredFieldLeftEmptyIsNotSaved() {
        // Type 22 opens the address map, which leads to the form.
        Activity activity = open(22);
        click(activity.findViewById(R.id.btn_next)); // the map hands its point to the form
        TestApp.settle();
        JsonArray addresses = TestApp.store().state().getAsJsonArray("addresses");
        int before = addresses.size();

        click(activity.findViewById(R.id.btn_add));
        // An untouched form is rejected with the first error before anything is sent.
        assertEquals(activity.getString(R.string.addAddresErr2), lastAlert());

        chooseFirst(activity, R.id.lbl_address_city);
        chooseFirst(activity, R.id.lbl_address_neighborhoods);
        click(activity.findViewById(R.id.btn_add));
        // City and neighbourhood are chosen but details are still empty, so the form stops with a
        // different error and the store's count is unchanged.
        assertEquals(activity.getString(R.string.addAddresErr5), lastAlert());
        TestApp.settle();
        assertEquals(before, addresses.size());

        ((EditText) activity.findViewById(R.id.lbl_address_details)).setText("Olaya St, building 7");
        click(activity.findViewById(R.id.btn_add));
        TestApp.settle();
        JsonObject saved = addresses.get(addresses.size() - 1).getAsJsonObject();
        assertEquals("Olaya St, building 7", saved.get("details").getAsString());
        // The latitude is the map's point, carried through btn_next; city and neighbourhood ids 1
        // come from the first row of each sheet.
        assertEquals(24.7136, saved.get("lat").getAsDouble(), 1e-6);
        assertEquals(1, saved.get("city_id").getAsInt());
        assertEquals(1, saved.get("neighborhood_id").getAsInt());
        // Removes the saved address so later tests see the seeded list.
        addresses.remove(saved);
    }

    @Test
    public void anEditedAddressKeepsItsTypeAndTitle() throws Exception {
        JsonArray addresses = TestApp.store().state().getAsJsonArray("addresses");
        JsonObject seeded = addresses.get(0).getAsJsonObject();
        JsonObject before = seeded.deepCopy();
        // Gives the seeded address a non-default type and title so a save that reset them would
        // show.
        seeded.addProperty("type", "other");
        seeded.addProperty("title", "Mum's house");
        try {
            // The address is taken from the server's list so the DATA extra matches what the
            // address list would pass; HAS_DATA opens the form in edit mode.
            JSONObject listed = new JSONObject(TestApp.answer(listener -> WebServiceFunctions.getDeliveryAddresses(RuntimeEnvironment.getApplication(), 1, listener)))
                    .getJSONArray("items").getJSONObject(0);
            Intent edit = new Intent(RuntimeEnvironment.getApplication(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", 22)
                    .putExtra("DATA", new Gson().fromJson(listed.toString(), DeliveryAddress.class)).putExtra("HAS_DATA", true);
            Activity activity = Robolectric.buildActivity(OnePageActivity.class, edit).setup().get();
            TestApp.settle();
            click(activity.findViewById(R.id.btn_next));
            TestApp.settle();
            click(activity.findViewById(R.id.btn_add)); // saved as it was shown, the type buttons untouched
            TestApp.settle();
            // Saved without touching the type buttons, the address still has the type and title it
            // was opened with.
            assertEquals("other", seeded.get("type").getAsString());
            assertEquals("Mum's house", seeded.get("title").getAsString());
        } finally {
            // Restores the copy even when an assert fails, so later tests see the seed.
            addresses.set(0, before);
        }
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        Activity activity = openOrders();
        TabLayout tabs = activity.findViewById(R.id.ordersTabLayout);
        // Indexed by tab: each tab must list this seeded order number and show only the status
        // labels in the same row of labels.
        String[] seeded = {"100003", "100002", "100001", "100004"};
        int[][] labels = {{R.string.lbl_orders_status_new},
                {R.string.lbl_orders_status_inprogress, R.string.lbl_orders_status_ready, R.string.lbl_orders_status_delivering},
                {R.string.lbl_orders_status_complete}, {R.string.lbl_orders_status_rejected}};
        for (int tab = 0; tab < 4; tab++) {
            // Selecting a tab reloads the list for its statuses before the rows are read.
            tabs.getTabAt(tab).select();
            TestApp.settle();
            List<String> numbers = new ArrayList<>();
            for (View row : rows(activity)) {
                numbers.add(text(row, R.id.lbl_order_id));
                List<String> allowed = new ArrayList<>();
                for (int label : labels[tab])
                    allowed.add(activity.getString(label));
                // The failure message is the status that is out of place.
                assertTrue(text(row, R.id.lbl_status), allowed.contains(text(row, R.id.lbl_status)));
            }
            assertTrue("tab " + tab + ": " + numbers, numbers.contains(seeded[tab]));
        }
    }

    @Test
    public void reorderPutsTheOrderLinesInTheCart() {
        Activity activity = openOrders();
        ((TabLayout) activity.findViewById(R.id.ordersTabLayout)).getTabAt(2).select();
        TestApp.settle();
        for (View row : rows(activity))
            if (text(row, R.id.lbl_order_id).equals("100001"))
                click(row.findViewById(R.id.btn_reorder));
        TestApp.settle();
        List<String> cart = new ArrayList<>();
        for (Product p : new DbOperation(activity).getCartProducts())
            cart.add(p.getId() + "/" + p.getVarientId());
        assertEquals(2, cart.size());
        assertTrue(cart.toString(), cart.contains("1/102") && cart.contains("7/0"));
    }


    @Test
    public void theBillTakesAPercentageCouponOffTheProductsPrice() {
        JsonArray orders = TestApp.store().state().getAsJsonArray("orders");
        int index = 0;
        // Finds order 100001 in the store by its order number.
        while (!orders.get(index).getAsJsonObject().get("order_number").getAsString().equals("100001"))
            index++;
        JsonObject order = orders.get(index).getAsJsonObject();
        JsonObject before = order.deepCopy();
        // A 10% percentage coupon; for grand_products_prices of 200, the bill should show 180.
        order.addProperty("coupon_type", "percentage");
        order.addProperty("coupon_value", "10");
        try {
            Activity activity = openOrders();
            ((TabLayout) activity.findViewById(R.id.ordersTabLayout)).getTabAt(2).select();
            TestApp.settle();
            for (View row : rows(activity))
                if (text(row, R.id.lbl_order_id).equals("100001"))
                    click(row.findViewById(R.id.btn_bill));
            // The started intent is built into the bill activity here, because Robolectric records
            // started activities without launching them.
            Activity bill = Robolectric.buildActivity(OnePageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            TestApp.settle();
            String shown = text(bill.getWindow().getDecorView(), R.id.lbl_total_after_discount);
            // The shown text is split at its first space to drop the currency before the number is
            // parsed.
            assertEquals(order.get("grand_products_prices").getAsDouble() * 0.9, Double.parseDouble(shown.split(" ")[0]), 0.01);
        } finally {
            orders.set(index, before);
        }
    }

    private static Activity open(int fragmentType) {
        // Runs the activity through setup, so it is created, started and resumed before it is
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", fragmentType);
        return Robolectric.buildActivity(OnePageActivity.class, intent).setup().get();
    }

    private static Activity openOrders() {
        // Type −1 is passed, and the orders fragment is added here with commitNow so it is
        // attached before the requests settle.
        OnePageActivity activity = (OnePageActivity) open(-1);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.host_fragment, new MyOrdersFragment()).commitNow();
        TestApp.settle();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // opens the city (or neighbourhood) sheet, picks its first row and saves
    private static void chooseFirst(Activity activity, int field) {
        click(activity.findViewById(field));
        // The last BottomSheet_City_Fragment among the activity's fragments is used.
        BottomSheet_City_Fragment sheet = null;
        for (Fragment f : ((OnePageActivity) activity).getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheet_City_Fragment)
                sheet = (BottomSheet_City_Fragment) f;
        RecyclerView list = sheet.requireView().findViewById(R.id.rv_sort);
        // Lays out the sheet's list so its first row exists to be clicked; btn_save then applies
        // the choice to the form.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0));
        click(sheet.requireView().findViewById(R.id.btn_save));
        TestApp.settle();
    }

    private static String lastAlert() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Measures and lays out the orders list so its rows exist; only children created by that
     * layout are returned.
     */
    private static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_orders);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
