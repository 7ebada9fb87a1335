package sa.eldarel.matajer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.UnderConstructionActivity;
import sa.eldarel.matajer.models.Order.Order;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.ForceUpdateAsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.eldarel.matajer.TestApp.list;
import static sa.eldarel.matajer.TestApp.row;
import static sa.eldarel.matajer.TestApp.state;
import static sa.eldarel.matajer.TestApp.tap;
import static sa.eldarel.matajer.TestApp.text;
import static sa.eldarel.matajer.TestApp.texts;

/** The shopping jobs (start, home, categories, search, product details, favourites, cart, checkout), each from the app's start, as a person taps and types (the store's language: Arabic). */
@RunWith(RobolectricTestRunner.class)
public class JobsShoppingTest {

    private MainActivity main;

    // TestApp.settle counts requests from its first call on: it starts before the splash asks
    @Before
    public void prepare() throws ReflectiveOperationException {
        TestApp.freshEventBus();
        TestApp.store();
        TestApp.settle();
    }

    // the splash loads the store's settings, then the main screen's home tab shows the store's products; its first
    // slide opens the offers; the update check asks in the app's language
    @Test
    public void startEndsOnTheHomeWithTheStoresProducts() throws ReflectiveOperationException {
        start();
        RecyclerView home = list(screen("nav1"), R.id.rv_branchs);
        assertTrue(texts(home, R.id.lbl_product_title).contains(name(13))); // the newest product leads "new arrivals"
        RecyclerView slides = (RecyclerView) ((ViewGroup) home.findViewById(R.id.viewPagerSlider)).getChildAt(0);
        tap(slides.getChildAt(0));
        assertEquals(onOffer(), new HashSet<>(texts(list(screen("7"), R.id.rv_products), R.id.lbl_product_title)));
        slides.scrollToPosition(3);
        TestApp.layOut(slides);
        tap(slides.findViewHolderForAdapterPosition(3).itemView); // the last slide's outside link opens as it is
        assertEquals("http://shop.example/summer", shadowOf(main).getNextStartedActivity().getDataString());

        Method answer = ForceUpdateAsync.class.getDeclaredMethod("onPostExecute", String.class); // Google Play has a newer version
        answer.setAccessible(true);
        answer.invoke(new ForceUpdateAsync("1.0", true, main), "2.0");
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("يتوفر إصدار جديد", text(title));
    }

    // error path: a closed store shows the under-construction screen (no store: JobsStartUnreachableTest)
    @Test
    public void aClosedStoreShowsUnderConstruction() {
        JsonObject store = state().getAsJsonObject("store");
        synchronized (state()) {
            store.addProperty("is_active", 0);
        }
        try {
            Activity activity = TestApp.launch();
            assertEquals(UnderConstructionActivity.class, activity.getClass());
            assertEquals(ar(store, "store_maintenance_message"), text(activity.findViewById(R.id.stop_store_txt2)));
        } finally {
            synchronized (state()) {
                store.addProperty("is_active", 1);
            }
        }
    }

    // the offers tab lists the products on offer; sorting by lowest price orders them so
    @Test
    public void theOffersTabListsTheOffersAndSortsThemByPrice() {
        start();
        View offers = homeTab(2, "offers");
        Set<String> onOffer = onOffer();
        assertEquals(onOffer, new HashSet<>(texts(list(offers, R.id.rv_products), R.id.lbl_product_title)));

        tap(offers.findViewById(R.id.btn_sort));
        Fragment nav1 = main.getSupportFragmentManager().findFragmentByTag("nav1");
        DialogFragment sheet = (DialogFragment) nav1.getChildFragmentManager().findFragmentByTag("sorting");
        tap(sheet.getDialog().findViewById(R.id.rg_sort).findViewWithTag("lowPrice"));
        List<Double> prices = new ArrayList<>();
        for (String price : texts(list(offers, R.id.rv_products), R.id.lbl_current_price))
            prices.add(Double.parseDouble(price));
        List<Double> sorted = new ArrayList<>(prices);
        sorted.sort(null);
        assertEquals(onOffer.size(), prices.size());
        assertEquals(sorted, prices);
    }

    // the categories tab shows the main categories; a category's "all products" shows its products
    @Test
    public void theCategoriesTabShowsTheMainCategoriesAndTheirProducts() {
        start();
        tap(main.findViewById(R.id.navigation_category));
        View categories = screen("nav2");
        List<String> mains = new ArrayList<>();
        for (JsonElement c : state().getAsJsonArray("categories"))
            if (!c.getAsJsonObject().has("parent_id"))
                mains.add(ar(c.getAsJsonObject(), "name"));
        assertEquals(mains, texts(list(categories, R.id.rv_main_cats), R.id.lbl_title));

        tap(row(list(categories, R.id.rv_main_cats), mains.get(1))); // electronics: phones and accessories
        tap(categories.findViewById(R.id.lbl_more));
        assertEquals(names(5, 6, 7, 8), new HashSet<>(texts(list(screen("7"), R.id.rv_products), R.id.lbl_product_title)));
    }

    // words typed in the home's search box show the products that match them; signed in, the favourites' search box
    // the favourites that match
    @Test
    public void theSearchesShowTheMatchingProducts() {
        start();
        search("nav1", "phone");
        assertEquals(names(5, 6), new HashSet<>(texts(list(screen("8"), R.id.rv_products), R.id.lbl_product_title)));
        search("nav1", "عطر بلوم");
        assertEquals(names(11), new HashSet<>(texts(list(screen("8"), R.id.rv_products), R.id.lbl_product_title)));

        signIn();
        tap(main.findViewById(R.id.navigation_favourit));
        search("nav4", "نوفا");
        assertEquals(names(5), new HashSet<>(texts(list(screen("11"), R.id.rv_products), R.id.lbl_product_title)));
    }

    // a tapped product shows its details; "add to cart" puts it in the cart
    @Test
    public void aTappedProductShowsItsDetailsAndGoesIntoTheCart() {
        start();
        tap(row(list(homeTab(2, "offers"), R.id.rv_products), name(7)));
        View details = screen("41");
        assertEquals(name(7), text(details.findViewById(R.id.lbl_product_title)));
        assertEquals(product(7).get("offer_price").getAsString(), text(details.findViewById(R.id.lbl_current_price)));

        addToCart(details.findViewById(R.id.buttonPanel).findViewById(R.id.btn_addToCart)); // not a suggestion's
        List<Product> cart = new DbOperation(main).getCartProducts();
        assertEquals(1, cart.size());
        assertEquals(7, (int) cart.get(0).getId());
        assertEquals(1.0, cart.get(0).getCount(), 0);
    }

    // a second product added while the first one's dialog counts down keeps its dialog for its own six seconds
    @Test
    public void aSecondProductsDialogStaysItsSixSeconds() {
        start();
        View offers = homeTab(2, "offers");
        addedDialog(row(list(offers, R.id.rv_products), name(7)).findViewById(R.id.btn_addToCart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog second = addedDialog(row(list(offers, R.id.rv_products), name(10)).findViewById(R.id.btn_addToCart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the first one's six seconds are over
        assertTrue(second.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(second.isShowing());
    }

    // signed in, a product's heart adds it to the customer's favourites, which list it; the heart there takes it out
    @Test
    public void aHeartAddsToTheFavouritesAndTakesOut() {
        JsonArray favourites = user("sara@shop.example").getAsJsonArray("favorites");
        synchronized (state()) {
            favourites.remove(new JsonPrimitive(3));
        }
        start();
        signIn();
        tap(main.findViewById(R.id.navigation_home));
        tap(row(list(homeTab(2, "offers"), R.id.rv_products), name(3)).findViewById(R.id.img_fav));
        assertTrue(favourites.contains(new JsonPrimitive(3)));

        tap(main.findViewById(R.id.navigation_favourit));
        View favouritesTab = screen("nav4");
        tap(row(list(favouritesTab, R.id.rv_products), name(3)).findViewById(R.id.img_fav));
        assertFalse(favourites.contains(new JsonPrimitive(3)));
        assertFalse(texts(list(favouritesTab, R.id.rv_products), R.id.lbl_product_title).contains(name(3)));
    }

    // the cart lists what was added and keeps its total through a quantity change and removals; empty, it says so
    @Test
    public void theCartListsWhatWasAddedAndKeepsItsTotal() {
        start();
        View offers = homeTab(2, "offers");
        addToCart(row(list(offers, R.id.rv_products), name(7)).findViewById(R.id.btn_addToCart));
        addToCart(row(list(offers, R.id.rv_products), name(10)).findViewById(R.id.btn_addToCart));
        tap(main.findViewById(R.id.navigation_cart));
        View cart = screen("nav3");
        String currency = " " + CurrencyController.Companion.getCurrency();
        assertEquals(names(7, 10), new HashSet<>(texts(list(cart, R.id.rv_products_in_cart), R.id.lbl_product_title)));
        assertEquals("374" + currency, total(cart)); // 299 + 75, their offer prices

        tap(row(list(cart, R.id.rv_products_in_cart), name(10)).findViewById(R.id.plus));
        assertEquals("449" + currency, total(cart));
        tap(row(list(cart, R.id.rv_products_in_cart), name(7)).findViewById(R.id.lbl_remove));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list redraws a moment later
        assertEquals("150" + currency, total(cart));
        tap(row(list(cart, R.id.rv_products_in_cart), name(10)).findViewById(R.id.lbl_remove));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.layout_cart_content).getVisibility());
    }

    // signed in with the seeded address: complete order, standard shipping, bank transfer, the order success screen;
    // then the transfer's details with a photo of its receipt
    @Test
    public void checkoutByBankTransferPlacesTheOrder() throws IOException {
        start();
        signIn();
        tap(main.findViewById(R.id.navigation_home));
        addToCart(row(list(homeTab(2, "offers"), R.id.rv_products), name(7)).findViewById(R.id.btn_addToCart));
        tap(main.findViewById(R.id.navigation_cart));
        tap(screen("nav3").findViewById(R.id.btn_complete));
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity checkout = TestApp.follow(started);
        View page = checkout.getWindow().getDecorView();

        JsonObject standard = state().getAsJsonArray("shipping_methods").get(0).getAsJsonObject();
        tap(row(list(page, R.id.rv_shippingOptions), ar(standard, "title")).findViewById(R.id.radio_button));
        list(page, R.id.rv_shippingOptions); // the chosen method goes to the screen when its row is shown
        TestApp.settle();
        tap(row(list(page, R.id.rv_payment_methods), checkout.getString(R.string.payment_method2)).findViewById(R.id.radio_button));
        tap(checkout.findViewById(R.id.btn_confirm));
        assertTrue(checkout.isFinishing());

        shadowOf(main).receiveResult(started, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        TestApp.settle();
        View success = screen("35");
        String number = text(success.findViewById(R.id.order_no_tv));
        assertEquals(View.VISIBLE, success.findViewById(R.id.btn_go_to_payment).getVisibility()); // the transfer's receipt next
        assertEquals(0, new DbOperation(main).getCartProductsCount());

        JsonObject order = null;
        for (JsonElement o : state().getAsJsonArray("orders"))
            if (number.equals(o.getAsJsonObject().get("order_number").getAsString()))
                order = o.getAsJsonObject();
        assertEquals("bank", order.get("payment_method").getAsString());
        assertEquals(1, order.getAsJsonArray("products").size());
        JsonObject line = order.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(7, line.get("id").getAsInt());
        assertEquals(1, line.get("quantity").getAsInt());
        assertEquals(standard.get("id"), order.getAsJsonObject("shipping_details").get("id"));

        tap(success.findViewById(R.id.btn_go_to_payment));
        Activity transfer = TestApp.follow(shadowOf(main).getNextStartedActivity());
        tap(transfer.findViewById(R.id.txt_bank_name));
        RecyclerView banks = TestApp.layOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_bankAccounts));
        tap(banks.getChildAt(0));
        ((TextView) transfer.findViewById(R.id.txt_amount)).setText("299");
        ((TextView) transfer.findViewById(R.id.txt_account_owner_name)).setText("Sara Ahmed");
        tap(transfer.findViewById(R.id.txt_date));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lbl_ok));
        tap(transfer.findViewById(R.id.img_file));
        TestApp.pickPhoto(transfer);
        tap(transfer.findViewById(R.id.btn_confirm));
        JsonObject sent = order.getAsJsonArray("bank_transfers").get(0).getAsJsonObject();
        assertEquals(state().getAsJsonArray("banks").get(0).getAsJsonObject().get("id").getAsInt(), sent.get("bank_account_id").getAsInt());
        assertEquals("Sara Ahmed", sent.get("account_owner_name").getAsString());
        assertTrue(sent.get("photo").getAsString().endsWith("transfer.jpg"));
    }

    // a paid online order comes back to the main screen (as WebViewActivity sends it), which shows its home
    @Test
    public void aPaidOnlineOrderComesBackToTheHome() {
        TestApp.launch();
        main = (MainActivity) TestApp.follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("DATA", new Order()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("nav1").isAdded());
    }

    private void start() {
        main = (MainActivity) TestApp.launch();
    }

    // through the account tab's sign-in screen, as the seeded customer
    private void signIn() {
        tap(main.findViewById(R.id.navigation_account));
        tap(screen("nav5").findViewById(R.id.layout_sign_in));
        Activity sign = TestApp.follow(shadowOf(main).getNextStartedActivity());
        ((TextView) sign.findViewById(R.id.editEmailAddress)).setText("sara@shop.example");
        ((TextView) sign.findViewById(R.id.edit_password)).setText("secret123");
        tap(sign.findViewById(R.id.button));
        assertTrue(sign.isFinishing());
    }

    // the view of a main screen's fragment by its tag: "nav1".."nav5", or the case number of ChangeFragment
    private View screen(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    // a search from a main tab's search box
    private void search(String tab, String words) {
        EditText search = screen(tab).findViewById(R.id.edit_search);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
    }

    // taps a home tab and gives its page
    private View homeTab(int position, String tag) {
        tap(((TabLayout) screen("nav1").findViewById(R.id.homeTabLayout)).getTabAt(position).view);
        return main.getSupportFragmentManager().findFragmentByTag("nav1").getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    // the cart's total (each row has its own lbl_price)
    private static String total(View cart) {
        return text(((View) cart.findViewById(R.id.lbl_total).getParent()).findViewById(R.id.lbl_price));
    }

    // "add to cart": the product goes in after a moment, then the "added" popup is closed
    private static void addToCart(View button) {
        tap(addedDialog(button).findViewById(R.id.btn_close));
    }

    // the dialog that "add to cart" shows
    private static Dialog addedDialog(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TestApp.settle();
        return ShadowDialog.getLatestDialog();
    }

    private static Set<String> onOffer() {
        Set<String> onOffer = new HashSet<>();
        for (JsonElement p : state().getAsJsonArray("products"))
            if (p.getAsJsonObject().has("offer_price") && !p.getAsJsonObject().has("deactivated_at"))
                onOffer.add(ar(p.getAsJsonObject(), "name"));
        return onOffer;
    }

    private static String ar(JsonObject o, String key) {
        return o.getAsJsonObject(key).get("ar").getAsString();
    }

    private static JsonObject product(int id) {
        for (JsonElement p : state().getAsJsonArray("products"))
            if (p.getAsJsonObject().get("id").getAsInt() == id)
                return p.getAsJsonObject();
        throw new AssertionError("no product " + id);
    }

    private static String name(int id) {
        return ar(product(id), "name");
    }

    private static Set<String> names(Integer... ids) {
        Set<String> names = new HashSet<>();
        for (int id : Arrays.asList(ids))
            names.add(name(id));
        return names;
    }

    private static JsonObject user(String email) {
        for (JsonElement u : state().getAsJsonArray("users"))
            if (email.equals(u.getAsJsonObject().get("email").getAsString()))
                return u.getAsJsonObject();
        throw new AssertionError("no user " + email);
    }
}
