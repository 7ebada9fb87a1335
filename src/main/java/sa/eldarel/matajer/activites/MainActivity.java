/*
 * Runs the store's main screen. A bottom navigation bar switches among five root tab fragments,
 * which stay alive in one container and are shown or hidden. Detail screens (category listings,
 * product details, search, filters, orders, reviews, notifications, order success) are added on
 * top by ChangeFragment, and each one's type number is both its tag and its back-stack name.
 * Requests reach ChangeFragment from launch and notification intents, from child fragments through
 * onCallBack, and from EventBus events received between onStart and onStop. After every back
 * press, onBackPressedSetupToolbar reads the tag of the fragment now on top to restore the
 * toolbar, title, bottom bar and chat-button margin. A posted Product opens a six-second
 * confirmation dialog whose suggestion list is then filled from the server.
 */
package sa.eldarel.matajer.activites;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.fragments.AccountTabFragments.MyReviewsFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.NotificationsFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.StoreShippingAndPaymentsFragment;
import sa.eldarel.matajer.fragments.CartTabFragments.OrderSuccessFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.BackPressModel;
import sa.eldarel.matajer.fragments.HomeTabFragments.DisplayCategoryProductsFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterCatsFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterItemsFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.FilterResultFragment;
import sa.eldarel.matajer.fragments.HomeTabFragments.Nav_Home_products;
import sa.eldarel.matajer.fragments.HomeTabFragments.ReviewsFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav1_HomeFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav2_CategoryFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav3_CartFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav4_FavouritFragment;
import sa.eldarel.matajer.fragments.MainNavigationFragments.Nav5_AccountFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.OrdersFragments.MyOrdersFragment;
import sa.eldarel.matajer.fragments.ProductFragments.ProductDetailsFragment;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.OptionFilter;
import sa.eldarel.matajer.models.Slider;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.CurrencyController;
import sa.eldarel.matajer.utility.ForceUpdateAsync;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.UserLogout;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

/**
 * Serves as the callback target for child fragments and as the listener for the bottom bar, so tab
 * taps and fragment requests both end in this activity's single fragment manager and container.
 */
public class MainActivity extends BaseActivity implements MyCallBackBasicFragment.CallBackListener, BottomNavigationView.OnNavigationItemSelectedListener {
    private Button btnClose, btnGoToCart;
    private TextView Title, lblProductTitle, lblCurrentPrice;
    private BottomNavigationView navigation;
    private ImageButton btn_back;
    private FloatingActionButton fab;
    private FragmentManager manager;
    private MaterialProgressBar progressBar;
    /**
     * firstRun becomes true once handelIntent has run. isFromNotification keeps the notification
     * flag read by the last checkIfIntentFromNotification call.
     */
    private boolean firstRun, isFromNotification;
    private BottomSheetDialog bottomSheet;
    private FragmentTransaction transaction;
    private Toolbar toolbar;
    /**
     * Pixel sizes read from dimension resources in onCreate. setMarginToFab takes one of them as
     * the chat button's bottom margin: marginExtra on filter and product screens, marginDefault
     * elsewhere.
     */
    int marginDefault, marginExtra;
    /**
     * Bottom padding given to the Intercom launcher when a screen asks for extra space; otherwise
     * the padding is reset to 0.
     */
    private int marginExtraIntercom;
    /**
     * Static, so the list is shared across instances and outlives this activity. getProductDetails
     * replaces it with the suggestions from the server, and the confirmation dialog binds whatever
     * it holds when it opens.
     */
    public static ArrayList<Product> suggestedProducts = new ArrayList<>();
    Nav1_HomeFragment fragment1;
    Nav2_CategoryFragment fragment2;
    Nav3_CartFragment fragment3;
    Nav4_FavouritFragment fragment4;
    Nav5_AccountFragment fragment5;
    /**
     * Only the home tab is created up front; the other four are built on their first selection.
     * active tracks the tab now shown, so the next tab switch knows which fragment to hide.
     */
    Fragment active = fragment1 = new Nav1_HomeFragment();
    /**
     * Set only when the chat code is "intercom". setMarginToFab then pads the Intercom launcher
     * instead of moving the hidden floating button.
     */
    boolean isIntercomChat;
    DbOperation operation;
    /**
     * Set by the "go_to_payment" and "my_orders" events and consumed once in onResume, which then
     * switches back to the home tab.
     */
    private boolean shouldGoHome = false;
    /**
     * Remembered so that returning to a category screen (tag "7") through back navigation can
     * restore its title. Only the most recently opened category's title is kept.
     */
    String catTitle = "";


    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        Timber.d("onStart");
        // Re-examines the current intent for a notification only while handelIntent has not yet
        // run.
        if (!firstRun)
            checkIfIntentFromNotification(getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Public flag other code can read to tell whether this activity is in the foreground;
        // onResume sets it back to true.
        mIsRunning = false;

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent");
        // setIntent must come first: handelIntent reads getIntent() rather than its argument, so
        // without it a non-notification intent would be handled using the old launch intent's
        // extras.
        setIntent(intent);
        checkIfIntentFromNotification(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsRunning = true;
        // The update check runs here only when force_update equals 1. onCreate covers the value 0,
        // and forceUpdate itself returns early unless is_need_update is non-zero.
        if (preferencesHelper.getAppSettingContent() != null)
            if (preferencesHelper.getAppSettingContent().getForce_update() != null)
                if (preferencesHelper.getAppSettingContent().getForce_update() == 1) {
                    forceUpdate();
                }
        // An empty cart leaves any existing badge untouched here; the "removed" event and the
        // confirmation dialog are where the badge is taken away.
        if (operation.getCartProducts().size() > 0)
            showBadge(getApplicationContext(), navigation, R.id.navigation_cart, "" + operation.getCartProducts().size());
        // Return to the home tab after the screen started by a "go_to_payment" or "my_orders"
        // event hands control back.
        if (shouldGoHome) {
            goToHomeFragment();
        }
        // Reset even when it was already false, so the home switch happens on at most one resume
        // per request.
        shouldGoHome = false;
    }

    public boolean mIsRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before initviews and the settings checks below, all of which read
        // preferencesHelper.
        getActivityComponent().inject(this);
        // Must precede initChat, which shows or hides the fab found here, and any setMarginToFab
        // call.
        initviews();
        // Passing false clears any fullscreen layout flags and paints the status bar black.
        setStatus(false);
        marginDefault = getResources().getDimensionPixelSize(R.dimen.fab_margin);
        marginExtra = getResources().getDimensionPixelSize(R.dimen.fab_margin_extra);
        marginExtraIntercom = getResources().getDimensionPixelSize(R.dimen.intercom_margin);
        // Here the update flow starts when force_update equals 0; onResume starts it when the
        // value is 1. forceUpdate tells ForceUpdateAsync which of the two cases applies.
        if (preferencesHelper.getAppSettingContent().getForce_update() != null)
            if (preferencesHelper.getAppSettingContent().getForce_update() == 0)
                forceUpdate();
        initChat();
        // An early return here leaves operation and manager unset, and every later method that
        // uses them depends on the code below having run.
        if (getApplicationContext() == null)
            return;
        operation = new DbOperation(getApplicationContext());
        manager = getSupportFragmentManager();
        // Opens the transaction that handelIntent uses to add the home tab, or that ChangeFragment
        // reopens for itself.
        transaction();
        // One adapter is created here and reused by every confirmation dialog; getProductDetails
        // later swaps its data.
        adapter = new ProductsAdapter();
        // Both branches call handelIntent. When extras mark a notification, handelIntent only adds
        // the home tab, and checkIfIntentFromNotification then places the target screen on top of
        // it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            handelIntent();
            if (getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false))
                checkIfIntentFromNotification(getIntent());
        } else {
            handelIntent();
        }
        // Shows the number of products stored in the cart database on the cart tab at startup, for
        // example "3" for three products.
        if (operation.getCartProducts().size() > 0)
            showBadge(getApplicationContext(), navigation, R.id.navigation_cart, "" + operation.getCartProducts().size());
    }

    /**
     * With true, content is laid out behind the status bar using stable fullscreen flags; with
     * false, the flags are cleared and the status bar turns black. Only false is passed here.
     */
    private void setStatus(boolean show) {
        View decorView = getWindow().getDecorView();
        if (show)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        else {
            decorView.setSystemUiVisibility(0);
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * Routes an intent that carries IS_FROM_NOTIFICATION. For example, FRAGMENT_TYPE 41 with DATA
     * "15" and ID "3" marks notification 3 as read and opens product details for id 15. Intents
     * without the flag go to handelIntent instead.
     */
    private void checkIfIntentFromNotification(Intent intent) {
        Timber.d("checkIfIntentFromNotification");
        isFromNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
        if (isFromNotification) {
            Timber.d("isFromNotification");
            // Clears the flag on the intent itself, so handling the same intent again (for example
            // from onStart) treats it as ordinary navigation instead of routing the notification
            // twice.
            intent.putExtra("IS_FROM_NOTIFICATION", false);
            final int type = intent.getIntExtra("FRAGMENT_TYPE", 0);
            // The notification id arrives as a string and must be numeric; a non-numeric ID makes
            // Integer.parseInt throw here, which nothing in this method catches.
            if (intent.getStringExtra("ID") != null && !"".equals(intent.getStringExtra("ID")))
                readNotification(Integer.parseInt(intent.getStringExtra("ID")));
            // Types 7 and 41 open a screen inside this activity, while 38 and 36 start
            // OnePageActivity. Any other type only marks the notification as read.
            switch (type) {
                case 7:
                    showToolbar();
                    ChangeFragment(type, intent);
                    break;
                case 41:
                    Timber.d("FRAGMENT_TYPE_DISPLAY_PRODUCT_DETAILS");
                    // DATA may arrive as a string or an int extra, and the string form is checked
                    // first. "120" and 120 both yield 120; if neither is present, data stays 0.
                    int data = 0;
                    if (intent.getStringExtra("DATA") != null)
                        data = Integer.parseInt(intent.getStringExtra("DATA"));
                    else if (intent.getIntExtra("DATA", 0) != 0)
                        data = intent.getIntExtra("DATA", 0);
                    Log.e("!!@@## data", "" + data);
                    ChangeFragment(type, data);
                    break;
                case 38:
                    Intent intent1 = new Intent(this, OnePageActivity.class);
                    intent1.putExtra("FRAGMENT_TYPE", 38);
                    // When DATA is absent, the string concatenation forwards the text "null"
                    // rather than a null extra.
                    intent1.putExtra("DATA", "" + intent.getStringExtra("DATA"));
                    startActivity(intent1);
                    break;
                case 36:
                    Intent open = new Intent(this, OnePageActivity.class);
                    open.putExtra("FRAGMENT_TYPE", 36);
                    open.putExtra("DATA", "" + intent.getStringExtra("DATA"));
                    open.putExtra("order_number", intent.getStringExtra("order_number"));
                    open.putExtra("IS_OPEN_CONFIRMATION", true);
                    open.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", false);
                    // Starts OnePageActivity in a new task; IS_FROM_TRANSFER_TO_COMPLETE_ORDER is
                    // false here but true in the "go_to_payment" event path.
                    open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(open);
                    break;
            }
            // A notification intent never reaches handelIntent; the home tab was already added by
            // onCreate's call to it.
            return;
        } else
            handelIntent();
    }

    /**
     * Opens the screen named by FRAGMENT_TYPE when the intent is not a notification. In every
     * other case it makes sure the home tab is in the container. It also marks the first run as
     * done.
     */
    private void handelIntent() {
        Timber.d("handelIntent");
        firstRun = true;
        if (getIntent().hasExtra("FRAGMENT_TYPE")) {
            boolean fromNotification = getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false);
            Timber.d("hasExtra(AppConst.FRAGMENT_TYPE)");
            if (!fromNotification) {
                Timber.d(" ChangeFragment from oncreate");
                // The whole intent becomes ChangeFragment's payload, so it must carry the extras
                // that the chosen type's case reads.
                ChangeFragment(getIntent().getIntExtra("FRAGMENT_TYPE", 0), getIntent());
            } else {
                // The isAdded check lets this method run again (from onNewIntent) without adding
                // the home tab twice. The "nav1" tag is what onBackPressedSetupToolbar recognises
                // as a root tab.
                if (!fragment1.isAdded())
                    transaction.add(R.id.main_host_fragment, fragment1, "nav1").commit();
            }
        } else {
            if (!fragment1.isAdded())
                transaction.add(R.id.main_host_fragment, fragment1, "nav1").commit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancelling stops a pending countdown from dismissing a dialog after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogTimer != null)
            dialogTimer.cancel();
    }

    /**
     * Replaces rather than stacks the badge: any existing badge is removed first, then a fresh
     * row_cart_badge view showing value is added to the item view. For example, "4" shows four
     * items.
     */
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        removeBadge(bottomNavigationView, itemId);
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        View badge = LayoutInflater.from(context).inflate(R.layout.row_cart_badge, bottomNavigationView, false);
        TextView text = (TextView) badge.findViewById(R.id.badge_text_view);
        text.setText(value);
        itemView.addView(badge);
    }

    /**
     * Treats a third child of the item view, at index 2, as the badge added by showBadge. With any
     * other child count, nothing is removed, so calling this with no badge present does nothing.
     */
    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }
    }

    /**
     * Chooses the chat entry point from the stored chat_code, ignoring case. null hides the fab,
     * "intercom" hides it and starts the Intercom launcher, and "whatsapp" shows it as a chat
     * button. Any other value leaves the fab's visibility as declared in the layout.
     */
    private void initChat() {
        StoreContent storContent = preferencesHelper.getAppSettingContent();
        if (storContent.getChat_code() == null) {
            fab.setVisibility(View.GONE);
            return;
        }
        if (storContent.getChat_code().equalsIgnoreCase("intercom")) {
            fab.setVisibility(View.GONE);
            isIntercomChat = true;
            // The Intercom SDK is initialised with the app key and app id taken from the same
            // stored settings.
            Intercom.initialize(getApplication(),
                    storContent.getIntercom_andriod_app_key(),
                    storContent.getIntercom_app_id());
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
            // Logged-in users are registered with their own user id as text; everyone else is
            // registered anonymously.
            if (preferencesHelper.isUserLogin()) {
                Registration registration = Registration.create().withUserId("" + MyApp.USER.getId());
                Intercom.client().registerIdentifiedUser(registration);
            } else {
                Intercom.client().registerUnidentifiedUser();
            }
        } else if (storContent.getChat_code().equalsIgnoreCase("whatsapp")) {
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored WhatsApp number is appended unchanged to the phone parameter of
                    // the public send URL.
                    String smsNumber = "https://api.whatsapp.com/send?phone=" + storContent.getWhatsapp_chat();
                    // When no installed app can handle the view intent, startActivity throws; the
                    // catch turns that into the no_whatsapp alert.
                    try {
                        Intent sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setData(Uri.parse(smsNumber));
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Utility.showAlertDialog(MainActivity.this, getString(R.string.no_whatsapp));
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initviews() {
        // Applies the app font to every view under the activity's root layout before individual
        // views are looked up.
        AppConst.applyFont(false, MainActivity.this, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Title = (TextView) findViewById(R.id.pageTitle);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fab = findViewById(R.id.fab);

        preferencesHelper.getUserProfile();

        navigation = findViewById(R.id.bottom_nav);
        navigation.setOnNavigationItemSelectedListener(this);
        // A null tint list makes the bar draw each icon in its own colours instead of tinting it.
        navigation.setItemIconTintList(null);
    }

    /**
     * Selects the home tab and then clears the back stack so no detail screen remains over it.
     */
    public void goToHomeFragment() {
        navigation.setSelectedItemId(R.id.navigation_home);
        // Calling the handler directly runs the home branch even when home is already selected. In
        // that case fragment1 is already active, so the branch also calls setToHome and hides the
        // toolbar.
        onNavigationItemSelected(navigation.getMenu().getItem(0));
        backToRoot();
    }

    /**
     * Switches to the account tab and opens the orders screen (type 27) on top of it.
     */
    public void goToOrders() {
        navigation.setSelectedItemId(R.id.navigation_account);
        onNavigationItemSelected(navigation.getMenu().getItem(4));
        // Pops one more entry if the back stack still has one; with an empty stack, it falls
        // through to the default back handling.
        onBackPressed();
        ChangeFragment(27, null);
    }

    public void forceUpdate() {
        // No update flow starts at all when is_need_update is 0.
        if (preferencesHelper.getAppSettingContent().getIs_need_update() == 0)
            return;
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;
        Timber.d("forceUpdate " + "version");
        // Passes the installed versionName and whether force_update equals 1; what
        // ForceUpdateAsync does with them is up to that class.
        new ForceUpdateAsync(currentVersion, preferencesHelper.getAppSettingContent().getForce_update() == 1, this).execute();
    }

    /**
     * Switches root tabs by hide and show, so each tab keeps its state. The back stack is cleared
     * first, so no detail screen stays on top of the chosen tab.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        backToRoot();
        // A fresh transaction is needed because each transaction can be committed only once, and
        // the previous one may already be used.
        transaction();
        switch (item.getItemId()) {
            case R.id.navigation_home:
                Timber.d("home onNavigationItemSelected");
                // When home is already the active tab, the tap resets it through setToHome and
                // hides the toolbar.
                transaction.hide(active).show(fragment1).commit();
                if (fragment1 == active) {
                    fragment1.setToHome();
                    hideToolbar();
                }
                active = fragment1;
                return true;
            case R.id.navigation_category:
                // A tab is created on first selection and added with tag "navN" while the current
                // tab is hidden. Later selections only hide and show.
                if (fragment2 == null) {
                    fragment2 = new Nav2_CategoryFragment();
                    transaction.add(R.id.main_host_fragment, fragment2, "nav2").hide(active).commit();
                } else {
                    transaction.hide(active).show(fragment2).commit();
                }
                active = fragment2;
                return true;
            case R.id.navigation_cart:
                if (fragment3 == null) {
                    fragment3 = new Nav3_CartFragment();
                    transaction.add(R.id.main_host_fragment, fragment3, "nav3").hide(active).commit();
                } else {
                    transaction.hide(active).show(fragment3).commit();
                    // Hiding and showing does not resume a fragment, so onResume is called
                    // directly to let the cart, favourites and account tabs refresh their content.
                    fragment3.onResume();
                }
                active = fragment3;
                return true;
            case R.id.navigation_favourit:
                if (fragment4 == null) {
                    fragment4 = new Nav4_FavouritFragment();
                    transaction.add(R.id.main_host_fragment, fragment4, "nav4").hide(active).commit();
                } else {
                    transaction.hide(active).show(fragment4).commit();
                    fragment4.onResume();
                }
                active = fragment4;
                return true;
            case R.id.navigation_account:
                if (fragment5 == null) {
                    fragment5 = new Nav5_AccountFragment();
                    transaction.add(R.id.main_host_fragment, fragment5, "nav5").hide(active).commit();
                } else {
                    transaction.hide(active).show(fragment5).commit();
                    fragment5.onResume();
                }
                active = fragment5;
                return true;

        }
        // Unknown item ids still return true, so the tapped item is shown as selected.
        return true;
    }

    /**
     * Every fragment change starts here, because the shared transaction field cannot be reused
     * after a commit.
     */
    private void transaction() {
        transaction = manager.beginTransaction();
    }

    /**
     * Resets the shell to a root-tab look: toolbar hidden, bottom bar shown, default fab margin,
     * home search focus cleared.
     */
    public void onNavDoSome() {
        Timber.d("onNavDoSome");
        hideToolbar();
        Fragment fragment = manager.findFragmentById(R.id.main_host_fragment);
        // The bottom bar stays hidden while the fragment most recently added to the container is
        // the order success screen (tag "35").
        if (fragment != null)
            if (fragment.getTag() != null)
                if (!fragment.getTag().equals("35")) {
                    showNav();
                }
        setMarginToFab(marginDefault, false);
        fragment1.clearEditTextFocus();
    }


    /**
     * Central router: each fragmentType builds its screen from object, adds it over the current
     * content and pushes it on the back stack. Because screens are added, not replaced, the one
     * underneath keeps its state. The type number becomes both tag and stack name, and back
     * handling and the go-to-cart loop read it.
     */
    public void ChangeFragment(int fragmentType, Object object) {
        transaction();

        // Calls the home tab's hidden-changed callback directly, telling it it is being covered.
        // The fragment's real hidden state does not change.
        fragment1.onHiddenChanged(true);
        switch (fragmentType) {
            // Type 0 is a plain back step, not a new screen.
            case 0:
                onBackPressed();
                break;
            case 7:
                // Type 7 expects an Intent carrying the int DATA category id (0 when absent),
                // TITLE, TYPE and optionally mainCategoryId.
                Intent cat = (Intent) object;
                int catID = cat.getIntExtra("DATA", 0);
                catTitle = cat.getStringExtra("TITLE");
                String TYPE = cat.getStringExtra("TYPE");
                // An explicit TITLE wins; without one the title comes from TYPE. For example, TYPE
                // "offers" with no TITLE shows the lbl_home_tab3 string.
                if (catTitle != null && !catTitle.isEmpty())
                    Title.setText(catTitle);
                else
                    Title.setText(handleTitle(TYPE));
                DisplayCategoryProductsFragment displayCategoryProductsFragment = new DisplayCategoryProductsFragment();
                Bundle bundleCat = new Bundle();
                bundleCat.putInt("DATA", catID);
                bundleCat.putString("TYPE", TYPE);
                bundleCat.putInt("mainCategoryId", cat.getIntExtra("mainCategoryId", 0));
                bundleCat.putBoolean("showtoolbar", true);
                displayCategoryProductsFragment.setArguments(bundleCat);
                transaction.add(R.id.main_host_fragment, displayCategoryProductsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
            case 41:
                hideToolbar();
                Bundle bundle = new Bundle();
                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                // Product details accept either a bare Integer id or an Intent with an int DATA
                // extra; any other payload leaves DATA out of the arguments.
                if (object instanceof Integer)
                    bundle.putInt("DATA", (int) object);
                else if (object instanceof Intent)
                    bundle.putInt("DATA", ((Intent) object).getIntExtra("DATA", 0));
                productDetailsFragment.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, productDetailsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                // Product details is one of the screens that lifts the chat button by marginExtra.
                setMarginToFab(marginExtra, true);
                break;
            case 27:
                Title.setText(getString(R.string.lbl_page_orders_title));
                // The payload is ignored for orders, which is why goToOrders and the "my_orders"
                // event pass null.
                MyOrdersFragment fragment = new MyOrdersFragment();
                transaction.add(R.id.main_host_fragment, fragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
            case 8:
                hideToolbar();
                Nav_Home_products nav_home_products = new Nav_Home_products();
                bundle = new Bundle();
                // Types 8 and 11 both take the search text as a String and open the same product
                // list. They differ only in the SEARCH or SEARCH_FAV flag.
                bundle.putString("DATA", (String) object);
                bundle.putBoolean("SEARCH", true);
                nav_home_products.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, nav_home_products, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
            case 11:
                hideToolbar();
                Nav_Home_products fragments = new Nav_Home_products();
                bundle = new Bundle();
                bundle.putString("DATA", (String) object);
                bundle.putBoolean("SEARCH_FAV", true);
                fragments.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, fragments, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;

            case 33:
                Title.setText(getString(R.string.lbl_page_filter));
                FilterFragment filter = new FilterFragment();
                // The filter screen expects an Intent with a string DATA, int ID and
                // mainCategoryId, and a need_marks flag that defaults to false.
                Intent cat1 = (Intent) object;
                bundle = new Bundle();
                bundle.putString("DATA", cat1.getStringExtra("DATA"));
                bundle.putInt("ID", cat1.getIntExtra("ID", 0));
                bundle.putInt("mainCategoryId", cat1.getIntExtra("mainCategoryId", 0));
                bundle.putBoolean("need_marks", cat1.getBooleanExtra("need_marks", false));
                filter.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, filter, fragmentType + "").addToBackStack(fragmentType + "").commit();
                setMarginToFab(marginExtra, true);
                break;
            case 34:
                toolbar.setVisibility(View.VISIBLE);
                // Type 34 expects an OptionFilter, passed on as a Parcelable.
                OptionFilter options = (OptionFilter) object;
                Title.setText(getString(R.string.lbl_filter_by));
                FilterItemsFragment fragmentFilterItems = new FilterItemsFragment();
                bundle = new Bundle();
                bundle.putParcelable("DATA", options);
                fragmentFilterItems.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, fragmentFilterItems, fragmentType + "").addToBackStack(fragmentType + "").commit();
                setMarginToFab(marginExtra, true);
                break;
            case 42:
                toolbar.setVisibility(View.VISIBLE);
                Intent intnt = (Intent) object;
                Title.setText(getString(R.string.lbl_filter_results));
                FilterResultFragment filterResultFragment = new FilterResultFragment();
                bundle = new Bundle();
                // Filter results receive the chosen options list and the selected_cats string. The
                // fab returns to the default margin here.
                bundle.putParcelableArrayList("DATA", intnt.getParcelableArrayListExtra("options"));
                bundle.putString("selected_cats", intnt.getStringExtra("selected_cats"));
                filterResultFragment.setArguments(bundle);
                transaction.add(R.id.main_host_fragment, filterResultFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                setMarginToFab(marginDefault, false);
                break;
            case 48:
                Title.setText(getString(R.string.lbl_page_reviews));
                ReviewsFragment reviewsFragment = new ReviewsFragment();
                transaction.add(R.id.main_host_fragment, reviewsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
            case 25:
                Title.setText(getString(R.string.lbl_page_my_reviews_title));
                MyReviewsFragment myReviewsFragment = new MyReviewsFragment();
                transaction.add(R.id.main_host_fragment, myReviewsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
            // Order success hides the toolbar and the bottom bar and removes the cart badge.
            case 35:
                hideToolbar();
                hideNavigation();
                removeBadge(navigation, R.id.navigation_cart);
                Intent intent = (Intent) object;
                Title.setText(getString(R.string.lbl_order_received));
                OrderSuccessFragment orderSuccessFragment = new OrderSuccessFragment();
                bundle = new Bundle();
                bundle.putSerializable("DATA", intent.getSerializableExtra("DATA"));
                // hasExtra makes the flag true whenever the extra exists, whatever its value.
                bundle.putBoolean("IS_OPEN_CONFIRMATION", intent.hasExtra("IS_OPEN_CONFIRMATION"));
                orderSuccessFragment.setArguments(bundle);
                // commitAllowingStateLoss lets this commit go through even after the activity's
                // state was saved, where a plain commit would throw.
                transaction.add(R.id.main_host_fragment, orderSuccessFragment, fragmentType + "").addToBackStack(fragmentType + "").commitAllowingStateLoss();
                break;
            case 26:
                // Notifications hide the bottom bar but show the toolbar with its back button.
                navigation.setVisibility(View.GONE);
                showToolbar();
                Title.setText(getString(R.string.lbl_page_notifications_title));
                NotificationsFragment notificationsFragment = new NotificationsFragment();
                transaction.add(R.id.main_host_fragment, notificationsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;

            case 47:
                StoreShippingAndPaymentsFragment storeShippingAndPaymentsFragment = new StoreShippingAndPaymentsFragment();
                Title.setText(getString(R.string.title_PAYMENT_SHIPPING));
                transaction.add(R.id.main_host_fragment, storeShippingAndPaymentsFragment, fragmentType + "").addToBackStack(fragmentType + "").commit();
                break;
        }
    }

    /**
     * Maps a listing type to its home-tab title; any type not listed gives an empty title.
     */
    private String handleTitle(String tYPE) {
        switch (tYPE) {
            case "newest":
                return getString(R.string.lbl_home_tab4);
            case "offers":
                return getString(R.string.lbl_home_tab3);
            case "mostOrdered":
                return getString(R.string.lbl_home_tab2);
            case "tradeMark":
                return getString(R.string.lbl_home_tab5);
        }
        return "";
    }

    /**
     * Each back press removes one pushed screen and then restores toolbar, title and bars for
     * whatever is on top. Root tabs are never on the back stack, so back on a tab falls to the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (manager.getBackStackEntryCount() > 0) {
            Timber.d("onBackPressed %s", manager.getBackStackEntryCount());
            Timber.d("getFragments %s", manager.getFragments());
            // The immediate pop runs synchronously, so onBackPressedSetupToolbar sees the fragment
            // that is now on top.
            if (manager.popBackStackImmediate()) {
                Timber.d("popBackStackImmediate ");
                onBackPressedSetupToolbar();
            } else {
                // If the immediate pop did nothing, an asynchronous pop is queued instead. The
                // setup then still sees the current top.
                manager.popBackStack();
                Timber.d("popBackStack ");
                onBackPressedSetupToolbar();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears every pushed screen. popBackStack is asynchronous, so code right after this call
     * still sees the old stack.
     */
    void backToRoot() {
        if (manager.getBackStackEntryCount() > 0) {
            Timber.d("backToRoot");
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Rebuilds the shell for the fragment now on top, keyed by its tag. Popping product details
     * (41) back to a category list (7) shows the toolbar, uses the default fab margin and restores
     * catTitle. Tags with no branch keep the current title.
     */
    private void onBackPressedSetupToolbar() {
        // Starts from a hidden toolbar and a dismissed confirmation dialog; the tag checks below
        // turn on what the top screen needs.
        hideToolbar();
        if (dialog != null)
            dialog.dismiss();
        Fragment fragment = manager.findFragmentById(R.id.main_host_fragment);
        Timber.d("onBackPressedSetupToolbar %s", fragment);
        fragment1.clearEditTextFocus();
        // Without a tagged fragment on top, the toolbar stays hidden and nothing else changes.
        if (fragment == null || fragment.getTag() == null)
            return;
        Timber.d("onBackPressedSetupToolbar tag %s", fragment.getTag());
        // Root tabs and product details show the bottom bar without a toolbar; every other screen
        // gets the toolbar and its back button.
        if (fragment.getTag().equals("nav1") || fragment.getTag().equals("nav2") || fragment.getTag().equals("nav3") || fragment.getTag().equals("nav4") || fragment.getTag().equals("nav5") || fragment.getTag().equals("41")) {
            navigation.setVisibility(View.VISIBLE);
            hideToolbar();
        } else
            showToolbar();
        // Only the filter screens (33, 34, 42) lift the chat button by marginExtra; everything
        // else uses the default.
        if (fragment.getTag().equals("33") || fragment.getTag().equals("34") || fragment.getTag().equals("42"))
            setMarginToFab(marginExtra, true);
        else
            setMarginToFab(marginDefault, false);
        if (fragment.getTag().equals("7")) {
            Title.setText(catTitle);
        } else if (fragment.getTag().equals("8")) {
            hideToolbar();
            Title.setText(getString(R.string.lbl_search_result));
        } else if (fragment.getTag().equals("33")) {
            Title.setText(getString(R.string.lbl_page_filter));
        } else if (fragment.getTag().equals("35")) {
            hideToolbar();
            removeBadge(navigation, R.id.navigation_cart);
            navigation.setVisibility(View.GONE);
            goToHomeFragment();
            setMarginToFab(marginDefault, false);
        } else if (fragment.getTag().equals("26")) {
            Title.setText(getString(R.string.lbl_notifications));
            navigation.setVisibility(View.GONE);
            showToolbar();
        } else if (fragment.getTag().equals("34"))
            Title.setText(getString(R.string.lbl_page_filter));
        else if (fragment.getTag().equals("42"))
            Title.setText(getString(R.string.lbl_filter_results));
        else if (fragment.getTag().equals("47"))
            Title.setText(getString(R.string.title_PAYMENT_SHIPPING));
        else if (fragment.getTag().equals("25")) {
            showToolbar();
            Title.setText(getString(R.string.lbl_page_my_reviews_title));
        } else if (fragment.getTag().equals("27"))
            Title.setText(getString(R.string.lbl_page_orders_title));

    }

    /**
     * Toolbar and back button always change visibility together; the null guard covers calls made
     * before initviews has found the toolbar.
     */
    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
            btn_back.setVisibility(View.GONE);
        }

    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            btn_back.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null title is ignored; any other title is shown with a leading space.
     */
    public void seToolbarTitle(String tille) {
        if (tille != null)
            Title.setText(" " + tille);
    }

    public void hideNavigation() {
        navigation.setVisibility(View.GONE);
    }

    public void showNav() {
        navigation.setVisibility(View.VISIBLE);
    }

    /**
     * Child fragments request screens through this callback, using the same type numbers and
     * payloads as ChangeFragment's cases.
     */
    @Override
    public void onCallBack(int TYPE, Object data) {
        ChangeFragment(TYPE, data);
    }


    /**
     * Shared by every confirmation dialog; getProductDetails swaps its data once suggestions
     * arrive.
     */
    ProductsAdapter adapter;
    /**
     * The confirmation dialog currently open, if any. Back handling and product-id events dismiss
     * it.
     */
    Dialog dialog;
    /**
     * Countdown that fills the dialog's progress indicator and closes the dialog after six
     * seconds; it is cancelled before a new one starts and in onDestroy.
     */
    CountDownTimer dialogTimer;

    /**
     * Shows a top-aligned, full-width dialog for the posted product with its name, discounted
     * price and a horizontal suggestion list. It vibrates, refreshes the cart badge and closes
     * itself after six seconds unless the user closes it or goes to the cart.
     */
    @SuppressLint("NewApi")
    private void showAddingConfirmationDialog(Product product) {
        // Any previous dialog is closed first, so at most one confirmation dialog is on screen.
        if (dialog != null)
            dialog.dismiss();
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        // A dim of 0.1 leaves the screen behind the dialog almost fully visible.
        wlp.dimAmount = 0.1f;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wlp);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.dialog_test);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        vibrate();
        RecyclerView dialog_recycler_products = (RecyclerView) dialog.findViewById(R.id.rv_products);
        CircularProgressIndicator progress = (CircularProgressIndicator) dialog.findViewById(R.id.progress);
        // Stored in a field because the suggestions callback in getProductDetails hides this
        // loading bar when data arrives.
        progressBar = dialog.findViewById(R.id.progressBar);

        dialog_recycler_products.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
        dialog_recycler_products.setItemAnimator(new DefaultItemAnimator());
        // Binds the current shared list, which may still hold an earlier product's suggestions
        // until getProductDetails replaces them.
        adapter.seProductsAdapter(MainActivity.this, R.layout.row_product_home, suggestedProducts);
        adapter.setUserLogin(preferencesHelper.isUserLogin());
        dialog_recycler_products.setAdapter(adapter);

        AppBarLayout appBarLayout = (AppBarLayout) dialog.findViewById(R.id.appBarLayout);
        // The dialog layout's own app bar is hidden and its page title cleared, since only the
        // confirmation content is wanted.
        appBarLayout.setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.pageTitle)).setText("");
        lblProductTitle = (TextView) dialog.findViewById(R.id.lbl_product_title);
        lblCurrentPrice = (TextView) dialog.findViewById(R.id.lbl_current_price);
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnGoToCart = (Button) dialog.findViewById(R.id.btn_go_to_cart);
        TextView lbl_suggest_title = (TextView) dialog.findViewById(R.id.lbl_suggest_title);

        lblProductTitle.setText("" + product.getName());
        // Shows the price after discount, formatted by Utility, followed by the current currency.
        lblCurrentPrice.setText(Utility.formatDecimal(product.getPriceAfterDiscount()) + " " + CurrencyController.Companion.getCurrency());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnGoToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unwinds product, category and filter screens (tags 41, 7, 42, 34, 33) before
                // switching to the cart. The last fragment in the manager's list is taken as the
                // top one.
                if (manager.popBackStackImmediate()) {
                    int n = manager.getFragments().size();
                    Fragment fragment = manager.getFragments().get(n - 1);
                    // For a stack of home, category 7, product 41: the first pop leaves 7 on top,
                    // the loop pops it, and then a root tab such as "nav1" ends the loop. The loop
                    // also stops when nothing more can be popped.
                    while (fragment.getTag().equals("41") || fragment.getTag().equals("7") || fragment.getTag().equals("42") || fragment.getTag().equals("34") || fragment.getTag().equals("33")) {
                        if (manager.popBackStackImmediate()) {
                            n = manager.getFragments().size();
                            fragment = manager.getFragments().get(n - 1);
                        } else {
                            break;
                        }
                    }
                    dialog.dismiss();
                    // Selecting the cart item runs onNavigationItemSelected, which clears any
                    // remaining stack and shows the cart tab.
                    navigation.setSelectedItemId(R.id.navigation_cart);
                } else {
                    dialog.dismiss();
                    navigation.setSelectedItemId(R.id.navigation_cart);
                }
            }
        });
        AppConst.applyFont(true, MainActivity.this, lblProductTitle);
        AppConst.applyFont(true, MainActivity.this, lblCurrentPrice);
        AppConst.applyFont(false, MainActivity.this, btnClose);
        AppConst.applyFont(false, MainActivity.this, btnGoToCart);
        AppConst.applyFont(true, MainActivity.this, lbl_suggest_title);
        // The badge mirrors the cart database: its count when non-empty, removed when empty.
        if (operation.getCartProducts().size() > 0)
            showBadge(getApplicationContext(), navigation, R.id.navigation_cart, "" + operation.getCartProducts().size());
        else
            removeBadge(navigation, R.id.navigation_cart);

        progress.setMax(100);
        if (dialogTimer != null)
            dialogTimer.cancel();
        // Runs for 6000 ms with 1 ms ticks requested; the delivered ticks are spaced by the main
        // thread, so the bar advances in coarser steps.
        dialogTimer = new CountDownTimer(6000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int dur = 6000;
                // Elapsed share of the six seconds as a percentage. With 1500 ms left, (6000 -
                // 1500) * 100 / 6000 = 75.
                int val = (int) ((dur - millisUntilFinished) * 100 / dur);
                progress.setProgress(val);
            }

            @Override
            public void onFinish() {
                // Closes the dialog when time runs out, unless it was already dismissed.
                dialog.dismiss();

            }
        }.start();
    }

    /**
     * Marks the notification with this id as read on the server, only when a connection is
     * reported. The response is only logged, and failures are ignored.
     */
    private void readNotification(int id) {
        Timber.d("readNotification");
        InternetConnectionChecker.isConnectedToInternet(getApplicationContext(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.readNotifications(preferencesHelper, getApplicationContext(), id, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String data) {
                            Timber.d("Notification_onSuccess %s", data);
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches the product's details and uses their suggestions to fill the open confirmation
     * dialog. Nothing happens without a connection, and on a false status, a failure or a parse
     * error, the loading bar stays visible.
     */
    private void getProductDetails(Product product) {
        InternetConnectionChecker.isConnectedToInternet(MainActivity.this, new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isConnected) {
                if (isConnected) {
                    WebServiceFunctions.getProductDetails(getApplicationContext(), product.getId(), new OnFetchDataListener() {

                        @Override
                        public void onSuccess(String data) {
                            Timber.d("getProductDetails %s", data);
                            try {
                                JSONObject mainObject = new JSONObject(data);
                                // The response must contain a true "status" and an "items" object,
                                // which Gson maps onto Product to read its suggestions.
                                if (mainObject.getBoolean("status")) {
                                    JSONObject jsonObject = mainObject.getJSONObject("items");
                                    // Replaces the shared static list, so later dialogs open with
                                    // these suggestions until the next fetch.
                                    suggestedProducts = (ArrayList<Product>) new Gson().fromJson(jsonObject.toString(), Product.class).getSuggestions();
                                    adapter.setData(suggestedProducts);
                                    progressBar.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Moves the chat entry point above screen-specific bottom content. A visible fab gets a right
     * margin of margin_basic_16dp and a bottom margin of space. With Intercom, the launcher gets
     * marginExtraIntercom when extraSpace is true and 0 otherwise. With neither, nothing changes.
     */
    private void setMarginToFab(int space, boolean extraSpace) {
        int visibility = fab.getVisibility();
        if (visibility == View.VISIBLE) {
            Timber.d("setMarginToFab %s", space);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            p.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.margin_basic_16dp), space);
            fab.setLayoutParams(p);
        } else if (isIntercomChat) {
            int space1 = 0;
            space1 = extraSpace ? marginExtraIntercom : 0;
            Intercom.client().setBottomPadding(space1);
        }
    }


    /**
     * The dialog is opened before the details request, so progressBar is assigned before the
     * response callback uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Product product) {
        if (product != null) {
            showAddingConfirmationDialog(product);
            getProductDetails(product);
        }
    }

    /**
     * One 300 ms vibration, through VibratorManager on Android 12 and later and the older Vibrator
     * service before that.
     */
    private void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE);
            Vibrator vibrator = vibratorManager.getDefaultVibrator();
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        }
    }

    /**
     * A posted UserLogout clears the stored login through preferencesHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUser(final UserLogout userLogout) {
        if (userLogout != null) {
            Log.d("onRemoveUser", "userLogout");
            preferencesHelper.userLogout();
        }
    }

    /**
     * Dispatches string events by prefix; the first matching branch wins. Any string that matches
     * none of the commands is read as a category event, title_id_type with an optional
     * mainCategoryId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String value) {
        if (value != null) {
            // Both home commands only select the home tab; the selection listener does the actual
            // switch.
            if (value.startsWith("nav_home_from_exit")) {
                navigation.setSelectedItemId(R.id.navigation_home);
            } else if (value.equals("nav_home")) {
                navigation.setSelectedItemId(R.id.navigation_home);
            } else if (value.startsWith("go_to_payment")) {
                // Expects "go_to_payment&&<data>##<order_number>". For example,
                // "go_to_payment&&55##A100" forwards DATA "55" and order_number "A100" to
                // OnePageActivity.
                String[] val = value.split("&&")[1].split("##");
                // Makes the next onResume, after OnePageActivity closes, return the user to the
                // home tab.
                shouldGoHome = true;
                Intent intent = new Intent(this, OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 36);
                intent.putExtra("DATA", val[0]);
                intent.putExtra("order_number", val[1]);
                intent.putExtra("IS_OPEN_CONFIRMATION", true);
                intent.putExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (value.startsWith("my_orders")) {
                // Opens the orders screen now and returns to the home tab on the next resume.
                shouldGoHome = true;
                ChangeFragment(27, null);
            } else if (value.startsWith("reviews")) {
                ChangeFragment(48, null);
            } else if (value.startsWith("removed")) {
                // "removed" refreshes the badge or drops it when the cart is empty; "changed" only
                // refreshes a non-empty count.
                if (operation.getCartProducts().size() > 0)
                    showBadge(getApplicationContext(), navigation, R.id.navigation_cart, "" + operation.getCartProducts().size());
                else
                    removeBadge(navigation, R.id.navigation_cart);
            } else if (value.startsWith("changed")) {
                if (operation.getCartProducts().size() > 0)
                    showBadge(getApplicationContext(), navigation, R.id.navigation_cart, "" + operation.getCartProducts().size());
            } else {
                // Category event: title_id_type[_mainCategoryId]
                String[] spValue = value.split("_");
                // Example: "Shoes_12_category_3" gives TITLE "Shoes", DATA 12, TYPE "category" and
                // mainCategoryId 3. A title containing an underscore shifts the fields, so the id
                // parse fails and the event is only logged.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("TITLE", spValue[0]);
                    intent.putExtra("TYPE", spValue[2]);
                    intent.putExtra("DATA", Integer.parseInt(spValue[1]));
                    // With only three parts, mainCategoryId is left out and the category screen
                    // reads the default 0.
                    if (spValue.length == 4)
                        intent.putExtra("mainCategoryId", Integer.parseInt(spValue[3]));
                    ChangeFragment(7, intent);
                } catch (Exception e) {
                    Timber.e(e, "error");
                }

            }
        }
    }

    /**
     * A posted Integer is a product id: any confirmation dialog is closed and product details open
     * for that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Integer id) {
        if (id != null) {
            // Closing the dialog first keeps it from staying over the product screen opened from
            // one of its suggestions.
            if (dialog != null)
                dialog.dismiss();
            ChangeFragment(41, id);
        }
    }

    /**
     * Routes a slider tap by its model. "product" opens details for the model id, and the listing
     * models open a category screen with the model as TYPE. Other non-null models are ignored. A
     * slider without a model can open an external link instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Slider sliderModel) {
        if (sliderModel != null) {
            String model = sliderModel.getModel();
            Logger.json(new Gson().toJson(sliderModel));
            if (model != null) {
                // The model id is passed as the ChangeFragment payload, which the product branch
                // accepts only as an Integer or an Intent.
                if (model.equals("product")) {
                    ChangeFragment(41, sliderModel.getModelId());
                } else if (model.equals("category") || model.equals("tradeMark") || model.equals("mostOrdered") || model.equals("newest") || model.equals("offers")) {
                    // The slider's model becomes TYPE and its name the TITLE; with no name,
                    // handleTitle supplies one for the known listing types.
                    Intent intent = new Intent();
                    intent.putExtra("TYPE", sliderModel.getModel());
                    intent.putExtra("DATA", sliderModel.getModelId());
                    intent.putExtra("TITLE", sliderModel.getModelName());
                    ChangeFragment(7, intent);
                }
            } else {
                // Only sliders flagged with isExternalLink equal to 1 open a browser; others
                // without a model do nothing.
                if (sliderModel.getIsExternalLink() == 1) {
                    String url = sliderModel.getExternalLink();
                    if (!sliderModel.getExternalLink().startsWith("http"))
                        url = "http://" + sliderModel.getExternalLink();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }

        }
    }

    /**
     * Only the "show_cat_frag" value is acted on: it pushes FilterCatsFragment with the given
     * json. A local transaction is used, leaving the shared one untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BackPressModel model) {
        if (model.getValue().equals("show_cat_frag")) {
            FragmentTransaction transaction = manager.beginTransaction();
            FilterCatsFragment filterCatsFragment = new FilterCatsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("json", model.getJson());
            filterCatsFragment.setArguments(bundle);
            // The "34" tag makes back navigation treat this screen as a filter screen, giving it
            // the filter title and the extra fab margin. commitAllowingStateLoss avoids an
            // exception if state was already saved.
            transaction.add(R.id.main_host_fragment, filterCatsFragment, "34")
                    .addToBackStack("34").commitAllowingStateLoss();
        }
    }


}
