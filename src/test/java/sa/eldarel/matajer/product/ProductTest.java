/*
 * Robolectric tests that drive the store app's product screens through OnePageActivity and check
 * what ends up in the local cart and in the store's state. Before each test the customer is signed
 * in through TestApp and the cart is emptied, so the tests can assert exact row counts. The
 * details helper opens the details screen. The options helper lays out the options list so its
 * rows exist, choose fires a selection in an option's drop-down, and click taps and then moves the
 * main looper two seconds ahead before settling. The review test instead fetches the product from
 * the web service and checks the review the store records for user 1.
 */
package sa.eldarel.matajer.product;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;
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
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Opened on the application before each test. It clears the cart and reads back the rows a tap
     * wrote.
     */
    private DbOperation cart;

    // the seeded customer signs in and the store settings are loaded, as the splash and sign-in screens do; the cart starts empty
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
        cart = new DbOperation(RuntimeEnvironment.getApplication());
        // Rows left behind by an earlier test would break the exact sizes and counts the tests
        // assert.
        cart.RemoveCart();
    }

    @Test
    public void aRequiredOptionNotChosenKeepsTheProductOutOfTheCart() {
        View screen = details(1); // options: colour and size
        choose(screen, 0, 0); // red, no size
        click(panel(screen, R.id.btn_addToCart));
        assertEquals(0, cart.getCartProducts().size());
        // The chosen colour shows no error and the empty size does. A row with no error uses
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, options(screen).get(0).findViewById(R.id.error_tv).getVisibility());
        assertEquals(View.VISIBLE, options(screen).get(1).findViewById(R.id.error_tv).getVisibility());
    }

    @Test
    public void theChosenVariantSetsThePriceAndTheStock() {
        View screen = details(1);
        choose(screen, 0, 0); // red
        choose(screen, 1, 2); // L: +20, none left
        // The price follows the chosen size: L reads 400, which is 20 more than the 380 that M
        // shows further down.
        assertEquals("400", text(screen, R.id.lbl_current_price));
        assertEquals(View.VISIBLE, panel(screen, R.id.zero_qyt_tv).getVisibility());
        // A variant with no stock shows the zero-quantity notice and hides the add button, so it
        // cannot be added.
        assertEquals(View.GONE, panel(screen, R.id.btn_addToCart).getVisibility());

        choose(screen, 1, 1); // M: 5 left
        assertEquals("380", text(screen, R.id.lbl_current_price));
        assertEquals(View.GONE, panel(screen, R.id.zero_qyt_tv).getVisibility());
        click(panel(screen, R.id.btn_addToCart));
        List<Product> products = cart.getCartProducts();
        assertEquals(1, products.size());
        // The cart row carries the chosen variant's id, price and stock rather than the product's
        // own.
        assertEquals(102, products.get(0).getVarientId());
        assertEquals("380", products.get(0).getPriceAfterDiscount());
        assertEquals(5.0, products.get(0).getAmountLeft(), 0);

        choose(screen, 0, 1); // black: the store has it in M and L; the list still shows S, M, L
        choose(screen, 1, 2); // L: +20, 2 left
        assertEquals("400", text(screen, R.id.lbl_current_price));
        // Black in L has 2 left, so unlike red in L the add button shows again, at the same 400.
        assertEquals(View.VISIBLE, panel(screen, R.id.btn_addToCart).getVisibility());
    }

    @Test
    public void addingTheSameProductTwiceRaisesItsCount() {
        View screen = details(3);
        // Product 3 is added without choosing any option, so both taps go straight to the cart.
        click(panel(screen, R.id.btn_addToCart));
        click(panel(screen, R.id.btn_addToCart));
        List<Product> products = cart.getCartProducts();
        // A second add of the same product merges into the existing row, giving one row with count
        // 2.0 rather than two rows.
        assertEquals(1, products.size());
        assertEquals(2.0, products.get(0).getCount(), 0);
    }

    @Test
    public void aReviewWithoutARatingIsRefusedAndOneWithAPhotoIsKept() throws Exception {
        // The product is fetched as the app would fetch it, and its items object becomes the
        // Product the review screen receives as DATA.
        String product = TestApp.answer(listener -> WebServiceFunctions.getProductDetails(RuntimeEnvironment.getApplication(), 7, listener));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", 39)
                .putExtra("DATA", new Gson().fromJson(new JSONObject(product).getJSONObject("items").toString(), Product.class));
        // setup() takes the activity through to resumed, so the form's views can be found at once.
        OnePageActivity activity = Robolectric.buildActivity(OnePageActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.txt_review_description)).setText("Clear and loud");
        click(activity.findViewById(R.id.btn_add_review));
        // With no rating the form refuses the review. The message appears in the app's own toast
        // view, whose text is in R.id.text.
        assertEquals("Choose a rating from 1 to 5", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        // Nothing reached the store: review() gives an empty object when no rate matches, so has()
        // is false.
        assertFalse(review(7).has("rate_value"));

        ImageView photo = activity.findViewById(R.id.img_review);
        // Kept so it can be compared by identity once a photo is picked.
        Drawable placeholder = photo.getDrawable();
        click(photo);
        TestApp.pickPhoto(activity);
        assertNotSame(placeholder, photo.getDrawable()); // the picked photo is shown
        ((MaterialRatingBar) activity.findViewById(R.id.rating_rate)).setRating(4);
        click(activity.findViewById(R.id.btn_add_review));
        // Each review() call reads the store's state afresh, so these checks see the rate saved by
        // the second tap.
        assertEquals(4, review(7).get("rate_value").getAsInt());
        assertEquals("Clear and loud", review(7).get("comment").getAsString());
        // The one picked photo is sent along with the review.
        assertEquals(1, review(7).getAsJsonArray("images").size());
    }


    // the product's details as a tap on a product opens them
    private static View details(int id) {
        // The activity opens first, and the details fragment for the given product id is swapped
        // in afterwards by ChangeFragment.
        OnePageActivity activity = Robolectric.buildActivity(OnePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnePageActivity.class).putExtra("FRAGMENT_TYPE", -1)).setup().get();
        // the frame fills the screen (activity_one_page.xml still has it wrap its content, where the options' rows never settle)
        activity.findViewById(R.id.host_fragment).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.ChangeFragment(41, id);
        TestApp.settle();
        return activity.findViewById(R.id.productDetails);
    }

    // the bar at the bottom (the similar products' rows have buttons with the same ids)
    private static View panel(View screen, int id) {
        return screen.getRootView().findViewById(R.id.buttonPanel).findViewById(id);
    }

    private static List<View> options(View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_options);
        // An exact 1000 by 2000 measure and layout make the RecyclerView create and place its
        // rows. The rows are then read in screen order, so a row's index matches its option's
        // position only while all rows fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    // picks a content in an option's drop-down list
    private static void choose(View screen, int option, int content) {
        AutoCompleteTextView dropdown = options(screen).get(option).findViewById(R.id.filled_exposed_dropdown);
        // The listener is called directly with no parent, no view and id 0, so it must pick the
        // choice from the position alone, which is content.
        dropdown.getOnItemClickListener().onItemClick(null, null, content, 0);
        TestApp.settle();
    }

    // a tap; adding to the cart waits a moment before it writes
    private static void click(View view) {
        view.performClick();
        // idleFor moves the main looper's clock two seconds ahead, so posts delayed by up to that
        // long run before the test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.settle();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // the signed-in customer's review of a product in the store's state
    private static JsonObject review(int productId) {
        // The has check skips rates without a user_id, and user 1 is taken as the signed-in
        // customer.
        for (JsonElement x : TestApp.store().state().getAsJsonArray("product_rates")) {
            JsonObject rate = x.getAsJsonObject();
            if (rate.get("product_id").getAsInt() == productId && rate.has("user_id") && rate.get("user_id").getAsInt() == 1)
                return rate;
        }
        // No match gives an empty object rather than null, so has() works on it, while get() on it
        // gives null.
        return new JsonObject();
    }
}
