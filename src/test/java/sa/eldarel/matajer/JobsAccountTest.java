package sa.eldarel.matajer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.eldarel.matajer.TestApp.layOut;
import static sa.eldarel.matajer.TestApp.list;
import static sa.eldarel.matajer.TestApp.row;
import static sa.eldarel.matajer.TestApp.state;
import static sa.eldarel.matajer.TestApp.tap;
import static sa.eldarel.matajer.TestApp.text;
import static sa.eldarel.matajer.TestApp.texts;

/** The account jobs (sign in, account, addresses, orders, reviews, notifications, filter, pages, chat), each from the app's start, as a person taps and types. */
@RunWith(RobolectricTestRunner.class)
public class JobsAccountTest {

    private MainActivity main;

    // the account tab's sign-in with the seeded customer; the reopened app's account tab shows the customer
    @Test
    public void signInShowsTheCustomerOnTheAccountTab() {
        start();
        assertTrue(signIn("secret123").isFinishing());
        assertEquals("sara@shop.example", MyApp.USER.getEmail());
        start();
        tap(main.findViewById(R.id.navigation_account));
        assertEquals(MyApp.USER.getFirstName(), text(screen("nav5").findViewById(R.id.lbl_userName)));
    }

    // the account tab's Maroof logo opens the store's Maroof page at the address the store gives
    @Test
    public void theMaroofLogoOpensTheStoresPage() {
        start();
        tap(main.findViewById(R.id.navigation_account));
        tap(screen("nav5").findViewById(R.id.ma3roof_logo));
        assertEquals(state().getAsJsonObject("store").get("m3roof").getAsString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    // error path: a wrong password is refused and nobody is signed in
    @Test
    public void aWrongPasswordIsRefused() {
        start();
        ShadowToast.reset();
        Activity sign = signIn("wrong-password");
        assertFalse(sign.isFinishing());
        assertFalse(new MyPreferences(main).isUserLogin());
        assertEquals("The login details are incorrect",
                text(ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
    }

    // signed in, the settings' notifications switch tells the store; logout (confirmed) clears the customer
    @Test
    public void theNotificationsSwitchReachesTheStoreAndLogoutClearsTheCustomer() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.layout_settings));
        Switch notifications = TestApp.follow(shadowOf(main).getNextStartedActivity()).findViewById(R.id.switch_button);
        JsonObject customer = state().getAsJsonArray("users").get(0).getAsJsonObject();
        tap(notifications);
        assertEquals("0", customer.get("allow_notifi").getAsString());
        tap(notifications);
        assertEquals("1", customer.get("allow_notifi").getAsString());

        tap(screen("nav5").findViewById(R.id.layout_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lbl_ok));
        TestApp.waitFor(() -> MyApp.USER == null || MyApp.USER.getApiToken() == null);
    }

    // signed in, the addresses row lists the seeded address; with seven addresses, the second page's one is listed once
    @Test
    public void theAddressesListTheSeededAddress() {
        JsonArray addresses = state().getAsJsonArray("addresses");
        JsonObject address = addresses.get(0).getAsJsonObject();
        List<JsonObject> more = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            JsonObject other = address.deepCopy();
            other.addProperty("id", 900 + i);
            other.addProperty("is_default", 0);
            more.add(other);
        }
        synchronized (state()) {
            more.forEach(addresses::add);
        }
        try {
            signedIn();
            tap(screen("nav5").findViewById(R.id.layout_addresses));
            Activity page = TestApp.follow(shadowOf(main).getNextStartedActivity());
            List<String> shown = shown(page.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.toString().contains(address.get("details").getAsString()));
            TestApp.settle(); // the second page, asked for once the last row of the first is shown
            assertEquals(7, ((RecyclerView) page.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        } finally {
            synchronized (state()) {
                more.forEach(addresses::remove);
            }
        }
    }

    // signed in, my orders lists the new orders (the first tab); a tapped order's details show its number
    @Test
    public void myOrdersListsTheNewOrdersAndOpensOne() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.layout_orders));
        RecyclerView orders = list(screen("27"), R.id.rv_orders);
        assertTrue(texts(orders, R.id.lbl_order_id).contains("100003"));
        tap(row(orders, "100003"));
        Activity details = TestApp.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(details.getWindow().getDecorView()).toString().contains("100003"));
    }

    // the home's "customer reviews" title opens the store's reviews
    @Test
    public void theHomeReviewsTitleOpensTheStoresReviews() {
        start();
        View index = main.getSupportFragmentManager().findFragmentByTag("nav1").getChildFragmentManager().findFragmentByTag("index").getView();
        NestedScrollView home = index.findViewById(R.id.page_content);
        home.scrollBy(0, home.getChildAt(0).getHeight()); // at its end, the home loads its next sections
        TestApp.settle();
        tap(row(list(index, R.id.rv_branchs), "آراء العملاء").findViewById(R.id.lbl_title));
        List<String> comments = new ArrayList<>();
        for (JsonElement rate : state().getAsJsonArray("store_rates"))
            comments.add(rate.getAsJsonObject().getAsJsonObject("comment").get("ar").getAsString());
        assertEquals(new HashSet<>(comments), new HashSet<>(texts(list(screen("48"), R.id.rv_reviews), R.id.rate_content)));
    }

    // signed in, the bell shows the notifications
    @Test
    public void theNotificationsAreListed() {
        signedIn();
        tap(screen("nav5").findViewById(R.id.img_notifications));
        List<String> titles = texts(list(screen("26"), R.id.rv_notification), R.id.title_tv);
        JsonObject first = state().getAsJsonArray("notifications").get(0).getAsJsonObject();
        assertTrue(titles.toString(), titles.contains(first.getAsJsonObject("title").get("ar").getAsString()));
    }

    // electronics' products, filtered by the brand Nova: the results are Nova's products
    @Test
    public void theFilterByABrandShowsItsProducts() {
        start();
        tap(main.findViewById(R.id.navigation_category));
        View categories = screen("nav2");
        tap(row(list(categories, R.id.rv_main_cats), "إلكترونيات"));
        tap(categories.findViewById(R.id.lbl_more));
        tap(screen("7").findViewById(R.id.btn_filter));
        View filter = screen("33");
        tap(row(list(filter, R.id.rv_filter), "الماركات"));
        tap(row(list(screen("34"), R.id.rv_filter_items), "نوفا"));
        tap(screen("34").findViewById(R.id.btn_apply_filter_items));
        tap(filter.findViewById(R.id.btn_make_filter));
        Set<String> nova = new HashSet<>();
        for (JsonElement p : state().getAsJsonArray("products"))
            if (p.getAsJsonObject().get("trade_mark").getAsInt() == 1 && !p.getAsJsonObject().has("deactivated_at"))
                nova.add(p.getAsJsonObject().getAsJsonObject("name").get("ar").getAsString());
        assertEquals(nova, new HashSet<>(texts(list(screen("42"), R.id.rv_products), R.id.lbl_product_title)));
    }

    // contact us (account tab): a sent message is held by the store
    @Test
    public void contactUsSendsTheMessage() {
        start();
        tap(main.findViewById(R.id.navigation_account));
        tap(row(list(screen("nav5"), R.id.nav_more_recycle2), main.getString(R.string.contact_us)));
        Activity page = TestApp.follow(shadowOf(main).getNextStartedActivity());
        ((TextView) page.findViewById(R.id.txt_name)).setText("Huda Ali");
        ((TextView) page.findViewById(R.id.edit_phone)).setText("512345678");
        ((TextView) page.findViewById(R.id.txt_content)).setText("Do you deliver to Jeddah?");
        tap(page.findViewById(R.id.btn_send));
        JsonObject message = state().getAsJsonArray("messages").get(state().getAsJsonArray("messages").size() - 1).getAsJsonObject();
        assertEquals("Huda Ali", message.get("full_name").getAsString());
        assertEquals("Do you deliver to Jeddah?", message.get("content").getAsString());
    }

    // the store's chat is WhatsApp: the chat button opens WhatsApp with the store's number
    @Test
    public void theChatButtonOpensWhatsApp() {
        start();
        tap(main.findViewById(R.id.fab));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone="
                + state().getAsJsonObject("store").get("whatsapp_chat").getAsString(), chat.getDataString());
    }

    private void start() {
        TestApp.store();
        main = (MainActivity) TestApp.launch();
    }

    // signed in, then the app reopened on its account tab
    private void signedIn() {
        start();
        assertTrue(signIn("secret123").isFinishing());
        start();
        tap(main.findViewById(R.id.navigation_account));
    }

    // through the account tab's sign-in screen, as the seeded customer
    private Activity signIn(String password) {
        tap(main.findViewById(R.id.navigation_account));
        tap(screen("nav5").findViewById(R.id.layout_sign_in));
        Activity sign = TestApp.follow(shadowOf(main).getNextStartedActivity());
        ((TextView) sign.findViewById(R.id.editEmailAddress)).setText("sara@shop.example");
        ((TextView) sign.findViewById(R.id.edit_password)).setText(password);
        tap(sign.findViewById(R.id.button));
        return sign;
    }

    private View screen(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    // the texts of a page, its lists laid out tall enough to show their rows
    private static List<String> shown(View page) {
        return texts(layOut(page), 0);
    }
}
