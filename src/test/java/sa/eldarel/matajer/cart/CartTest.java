/*
 * Tests the shopping cart in two ways: by calling DbOperation directly, and by driving the cart
 * tab and the checkout screen under Robolectric. Before each test, setup signs in the seeded
 * customer and empties the cart, so counts and totals start at zero. The first test checks how
 * lines merge and how totals add up. The second walks the cart tab through the minimum-order alert
 * and the free-shipping progress. The third confirms an order with a coupon and cash on delivery,
 * then reads the placed order back from TestApp's store state and compares its lines and total
 * with the screen. The helpers lay out lists and drain the main looper so that each click's
 * effects are visible before the asserts.
 */
package sa.eldarel.matajer.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.TestApp;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.Option;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Built on the application context; the cart and checkout screens opened later are expected to
     * show what this instance wrote.
     */
    private DbOperation cart;

    // the seeded customer signs in and the store settings are loaded, as the splash and sign-in screens do
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
        cart = new DbOperation(RuntimeEnvironment.getApplication());
        // Clears lines left by an earlier test, which would otherwise inflate every count and
        // total asserted below.
        cart.RemoveCart();
    }

    @Test
    public void theCartKeepsALinePerProductAndOptionsAndSumsItsTotals() {
        Product white = product(2, "180", 0, 0.4, "White");
        cart.AddProductToCart(white);
        // The second add finds a line with the same id and the same single Color option, so it
        // raises that line's count to 2 instead of adding a line.
        cart.AddProductToCart(white); // the same options: one line of 2
        // Black differs from White only in its option, so it becomes its own line, added with a
        // count of 3.
        cart.AddProductToCart(product(2, "180", 0, 0.4, "Black"), 3f);
        Product musk = product(10, "75", 1, 0.1, null); // on offer
        cart.AddProductToCart(musk);
        // Three lines: White ×2, Black ×3 and the offer product ×1.
        assertEquals(3, cart.getCartProductsCount());
        assertEquals(2.0, cart.getCartProducts().get(0).getCount(), 0);
        // 180 × (2 + 3) + 75 × 1 = 975.
        assertEquals(180 * 5 + 75, cart.getCartProductsPrice(), 1e-9);
        // Lines flagged isOffer are excluded, so only 900 from the two 180 lines remains.
        assertEquals(180 * 5, cart.getCartProductsPriceExceptOffers(), 1e-9);
        // Weight is per unit times count: 0.4 × 5 + 0.1 × 1 = 2.1.
        assertEquals(0.4 * 5 + 0.1, cart.getCartWeight(), 1e-9);

        // Sets the offer line's count to 4 rather than adding 4, and the next call drops the whole
        // White line, leaving Black ×3 (540) plus the offer ×4 (300) = 840.
        cart.UpdateProductCount(musk, 4);
        cart.RemoveProductFromCart(white);
        assertEquals(2, cart.getCartProductsCount());
        assertEquals(180 * 3 + 75 * 4, cart.getCartProductsPrice(), 1e-9);
        assertFalse(cart.isDigitalOnlyCart());

        // Emptied again so the digital-only check sees the gift card alone.
        cart.RemoveCart();
        Product giftCard = product(13, "100", 0, 0, null);
        giftCard.setIs_digital_content(1);
        cart.AddProductToCart(giftCard);
        assertTrue(cart.isDigitalOnlyCart()); // digital only: no address nor shipping
    }

    @Test
    public void theCartAsksTheMinimumOrderAndShowsTheWayToFreeShipping() {
        // One unit at 30 is below the store minimum of 50 and is 10% of the 300 free-shipping
        // threshold.
        cart.AddProductToCart(product(10, "30", 0, 0.1, null));
        MainActivity activity = (MainActivity) TestApp.follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_cart);
        TestApp.settle();

        // free shipping from 300 in the customer's city
        assertEquals("10%", text(activity, R.id.percent_tv));
        // The remaining amount to free shipping is 300 − 30 = 270, formatted and followed by the
        // currency.
        assertEquals(Utility.formatDecimal(270) + " " + CurrencyController.Companion.getCurrency(), text(activity, R.id.free_price_tv));
        // the store's minimum order is 50
        click(activity.findViewById(R.id.btn_complete));
        assertEquals(activity.getString(R.string.Min_order_grand_total_alert, "50"), lastAlert());
        // No screen is started while the minimum isn't met.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The plus button raises the count to 2, giving 60, which is 20% of 300 and above the
        // minimum.
        click(row(activity.findViewById(R.id.rv_products_in_cart), 0).findViewById(R.id.plus));
        assertEquals("20%", text(activity, R.id.percent_tv));
        click(activity.findViewById(R.id.btn_complete));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnePageActivity.class.getName(), next.getComponent().getClassName());
        // 37 is the fragment type the checkout test below opens OnePageActivity with.
        assertEquals(37, next.getIntExtra("FRAGMENT_TYPE", 0));

        EditText quantity = row(activity.findViewById(R.id.rv_products_in_cart), 0).findViewById(R.id.value);
        // Typing 10 and sending IME_ACTION_DONE commits the quantity without a click, so the
        // looper is drained by hand: 10 × 30 = 300, which reaches 100%.
        quantity.setText("10");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", text(activity, R.id.percent_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.completed_progress_layout).getVisibility());
    }

    @Test
    public void aCouponIsCheckedAndTheOrderGoesOutWithItsLinesAndTotal() {
        Product white = product(2, "180", 0, 0.4, "White");
        // The order line sent to the store must carry this variant id in its variants array.
        white.setVarientId(201);
        cart.AddProductToCart(white);
        // Subtotal 180 + 75 = 255.
        cart.AddProductToCart(product(10, "75", 1, 0.1, null));
        Activity activity = Robolectric.buildActivity(OnePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", 37)).setup().get();
        TestApp.settle();
        // row() is called only to lay out the shipping list so its rows are bound; no row is
        // clicked.
        row(activity.findViewById(R.id.rv_shippingOptions), 0); // the first shipping method is the chosen one
        TestApp.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coupon_note_view).getVisibility());

        EditText promo = activity.findViewById(R.id.txt_promo);
        promo.setText("SUMMER22");
        click(activity.findViewById(R.id.btn_check_promo));
        TestApp.settle();
        // An expired coupon shows a toast and leaves the discount layout hidden.
        assertEquals("This coupon has expired", lastAlert());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_promo).getVisibility());
        promo.setText("SAVE25");
        click(activity.findViewById(R.id.btn_check_promo));
        TestApp.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_promo).getVisibility());

        RecyclerView payments = activity.findViewById(R.id.rv_payment_methods);
        // Lays out the list first, since getChildCount counts only laid-out rows.
        row(payments, 0);
        // Picks the row whose title is payment_method3, which the store later records as
        // cashOnDelivery.
        for (int i = 0; i < payments.getChildCount(); i++)
            if (((TextView) row(payments, i).findViewById(R.id.title)).getText().toString().equals(activity.getString(R.string.payment_method3)))
                click(row(payments, i));
        // Captured before confirming, so the on-screen total can be compared with the grand_total
        // the store recorded.
        String shownTotal = text(activity, R.id.lbl_total_price_withTax);
        click(activity.findViewById(R.id.btn_confirm));
        TestApp.settle();

        JsonArray orders = TestApp.store().state().getAsJsonArray("orders");
        // The most recently appended order is the one just placed.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        JsonArray lines = order.getAsJsonArray("products");
        assertEquals(2, lines.size());
        // Lines keep cart order: the White product with variant 201 first, then product 10 with
        // quantity 1.
        assertEquals(201, lines.get(0).getAsJsonObject().getAsJsonArray("variants").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(10, lines.get(1).getAsJsonObject().get("id").getAsInt());
        assertEquals(1, lines.get(1).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("cashOnDelivery", order.get("payment_method").getAsString());
        assertEquals(2, order.get("coupon_id").getAsInt());
        // 255 - 25 + shipping 25 + cash on delivery 15 + tax 15% of 255
        assertEquals(Utility.formatDecimal(order.get("grand_total").getAsDouble()) + " " + CurrencyController.Companion.getCurrency(), shownTotal);

        // A successful order leaves the cart empty.
        assertEquals(0, cart.getCartProductsCount());
        // The activity's result intent carries the placed Order under DATA.
        Order placed = (Order) shadowOf(activity).getResultIntent().getSerializableExtra("DATA");
        assertEquals(order.get("order_number").getAsString(), placed.getOrder_number());
        // Removes the placed order from the shared store state so later tests that read orders see
        // only the seed.
        orders.remove(order);
    }

    /**
     * Builds a product whose discounted price equals its price; a non-null color attaches a single
     * Color option, which is what splits White and Black into separate cart lines.
     */
    private static Product product(int id, String price, int isOffer, double weight, String color) {
        Product p = new Product();
        p.setId(id);
        p.setName("P" + id);
        p.setPrice(price);
        p.setPriceAfterDiscount(price);
        p.setIsOffer(isOffer);
        p.setWeight(weight);
        if (color != null)
            p.setSelectedOptions(Collections.singletonList(new Gson().fromJson(
                    "{\"id\":1,\"name\":\"Color\",\"selectedOptionContent\":{\"id\":1,\"content\":\"" + color + "\"}}", Option.class)));
        return p;
    }


    /**
     * Measures and lays out at a fixed 1000 × 5000 px so the RecyclerView creates child views; the
     * result is the child at that index among the laid-out rows.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position);
    }

    private static void click(View view) {
        // performClick runs the listener, then idling the main looper runs anything it posted
        // before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Alerts are toasts with a custom view, so the message is read from that view's R.id.text.
     */
    private static String lastAlert() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }
}
