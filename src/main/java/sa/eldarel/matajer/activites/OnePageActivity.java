/*
 * Hosts a single screen chosen by an integer key. onCreate reads FRAGMENT_TYPE from the launching
 * intent and hands it to ChangeFragment. ChangeFragment sets the toolbar title or hides the
 * toolbar, builds the fragment's argument bundle from the intent or from the passed data, and adds
 * the fragment to the host_fragment container. Hosted fragments report back through onCallBack,
 * which reuses ChangeFragment with a new key and payload, so one switch handles both the first
 * screen and later navigation. Back presses pop the fragment back stack first, and only then
 * finish the activity, reopening MainActivity when this activity is the task's root.
 */
package sa.eldarel.matajer.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.AccountTabFragments.AboutUsFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.AddReviewFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.ChangePasswordFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.ConfirmPaymentFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.ContactFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.MyProfileFragment;
import sa.eldarel.matajer.fragments.AccountTabFragments.SettingsFragment;
import sa.eldarel.matajer.fragments.AddressFragments.AddAddressFromMapFragment;
import sa.eldarel.matajer.fragments.AddressFragments.AddAddressInformationsFragment;
import sa.eldarel.matajer.fragments.AddressFragments.AddressFragment;
import sa.eldarel.matajer.fragments.CartTabFragments.CompleteOrderFragment;
import sa.eldarel.matajer.fragments.FullImageFragment;
import sa.eldarel.matajer.fragments.FullImageSliderFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.NoInternetSplashFragment;
import sa.eldarel.matajer.fragments.OrdersFragments.OrderBillFragment;
import sa.eldarel.matajer.fragments.OrdersFragments.OrderDetailsFragment;
import sa.eldarel.matajer.fragments.ProductFragments.ProductDetailsFragment;
import sa.eldarel.matajer.fragments.ServerErrorSplashFragment;
import sa.eldarel.matajer.fragments.TermsFragment;
import sa.eldarel.matajer.models.DeliveryAddress;
import sa.eldarel.matajer.utility.AppConst;

import timber.log.Timber;

public class OnePageActivity extends BaseActivity implements MyCallBackBasicFragment.CallBackListener {
    /**
     * Shared by onBackPressed and ChangeFragment. It is assigned in onCreate before any back press
     * can read it, and assigned again on every ChangeFragment call.
     */
    private FragmentManager manager;
    FrameLayout host_fragment;
    private FragmentTransaction transaction;
    /**
     * Holds the key read from the FRAGMENT_TYPE extra, or 0 when that extra is absent. Case 36
     * resets it to 0, and onBackPressed only logs it.
     */
    private int fragment_type;
    /**
     * Both views are looked up once in setupToolBar. Several ChangeFragment cases hide the toolbar
     * or change the title text, so setupToolBar must run before the first ChangeFragment call.
     */
    public Toolbar toolbar;
    public TextView Title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_page);
        getActivityComponent().inject(this);
        Timber.d("OnePageActivity");
        // The first child of the content frame is the inflated root of activity_one_page, so
        // applyFont receives the whole layout tree.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        AppConst.applyFont(false, OnePageActivity.this, (ViewGroup) view);

        // Must come before ChangeFragment below, which writes to Title and toolbar.
        setupToolBar();
        host_fragment = findViewById(R.id.host_fragment);
        // A missing extra yields 0, which ChangeFragment treats as going back, so an intent
        // without FRAGMENT_TYPE closes this activity at once.
        fragment_type = getIntent().getIntExtra("FRAGMENT_TYPE", 0);
        manager = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragments it already held, so adding the
        // first screen again would stack a second copy on top of the restored one.
        if (savedInstanceState == null) {
            ChangeFragment(fragment_type, null);
        }
    }


    private void setupToolBar() {
        Title = findViewById(R.id.pageTitle);
        toolbar = findViewById(R.id.toolbar);
        Title.setVisibility(View.VISIBLE);
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through onBackPressed so it follows the same back-stack
                // and task-root rules as the system back key.
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed");
        // Only case 41 records a back-stack entry. A pop therefore removes the most recently added
        // product details screen, while screens added under other keys have no entry and are not
        // popped one by one.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            Timber.d("fragment_type %s", fragment_type);
        } else {
            Timber.d("else");
            // When this activity is the first in its task, finishing alone would leave the task
            // empty, so MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP before finishing.
            if (isTaskRoot()) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds and commits one transaction for fragmentKey. data is the payload from onCallBack, or
     * null when called from onCreate. Most cases read their arguments from the launching intent,
     * not from data, so they show the same arguments when reached again through a callback. Every
     * case uses add rather than replace, so earlier fragments stay in the container beneath the
     * new one. A key with no matching case begins a transaction and commits nothing.
     */
    public void ChangeFragment(int fragmentKey, Object data) {
        manager = getSupportFragmentManager();
        // A fresh transaction is begun for every key, including 0 and 46, which navigate back
        // instead of committing it.
        transaction = manager.beginTransaction();
        Bundle extras = new Bundle();
        boolean isToSelectAddress;
        DeliveryAddress selectedAddress;
        switch (fragmentKey) {

            // Key 0 comes from a missing FRAGMENT_TYPE extra or from a fragment callback. It
            // reuses onBackPressed's back-stack and task-root handling.
            case 0:
                onBackPressed();
                break;

            //#########details_fragments##########//
            case 41:
                Bundle b = new Bundle();
                ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
                // The DATA value may arrive as an Integer from a callback or inside an Intent's
                // DATA extra. Any other payload, including null from onCreate, leaves DATA unset
                // in the bundle.
                if (data instanceof Integer) {
                    b.putInt("DATA", (Integer) data);
                } else if (data instanceof Intent) {
                    b.putInt("DATA", ((Intent) data).getIntExtra("DATA", 0));
                }
                productDetailsFragment.setArguments(b);
                // The tag and the back-stack name are both the key as text, "41". This is the only
                // case that records a back-stack entry, which lets onBackPressed pop it to reveal
                // the screen beneath.
                transaction.add(R.id.host_fragment, productDetailsFragment, fragmentKey + "").addToBackStack(fragmentKey + "").commit();
                toolbar.setVisibility(View.GONE);
                break;
            case 39:
                Title.setText(getString(R.string.page_title_add_review));
                AddReviewFragment addReviewFragment = new AddReviewFragment();
                Bundle bundle = new Bundle();
                // The DATA extra is forwarded as a Serializable with no type check, so the
                // fragment receives exactly the object the launcher supplied.
                bundle.putSerializable("DATA", getIntent().getSerializableExtra("DATA"));
                addReviewFragment.setArguments(bundle);
                transaction.add(R.id.host_fragment, addReviewFragment).commit();
                break;

            //#########cart_fragment##########//
            case 37:
                Title.setText(getString(R.string.lbl_complete_order));
                transaction.add(R.id.host_fragment, new CompleteOrderFragment()).commit();
                break;

            //#########Order_fragment##########//
            case 38:
                // The order number is read as a String, but stored with putSerializable under
                // DATA.
                String order_number = getIntent().getStringExtra("DATA");
                Title.setText(getString(R.string.lbl_order_details_number));
                OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
                extras.putSerializable("DATA", order_number);
                orderDetailsFragment.setArguments(extras);
                transaction.add(R.id.host_fragment, orderDetailsFragment).commit();
                break;

            case 32:
                Title.setText(getString(R.string.lbl_my_profile_change_password));
                transaction.add(R.id.host_fragment, new ChangePasswordFragment()).commit();
                break;

            case 9:
                // Key 9 is the only case that makes the toolbar visible again, undoing a hide left
                // by an earlier key 41, 40, 44, 6 or 10.
                toolbar.setVisibility(View.VISIBLE);

                Title.setText(getString(R.string.lbl_order_bill));
                Bundle args = new Bundle();
                OrderBillFragment orderBillFragment = new OrderBillFragment();
                args.putSerializable("DATA", getIntent().getSerializableExtra("DATA"));
                orderBillFragment.setArguments(args);
                transaction.add(R.id.host_fragment, orderBillFragment).commit();

                break;
            case 24:
                Title.setText(getString(R.string.lbl_page_my_profile_title));
                transaction.add(R.id.host_fragment, new MyProfileFragment()).commit();
                break;
            //#########Address_screens##########//
            case 22:
                Title.setText(getString(R.string.lbl_add_delivery_address));
                AddAddressFromMapFragment addAddressFromMapFragment = new AddAddressFromMapFragment();
                // HAS_DATA chooses between editing and adding. When true, the DATA extra must be a
                // DeliveryAddress or the cast throws ClassCastException. When false, DATA is not
                // forwarded. Both branches overwrite the title set just above.
                boolean hasData = getIntent().getBooleanExtra("HAS_DATA", false);
                Bundle args_AddAddressFromMapFragment = new Bundle();
                if (hasData) {
                    args_AddAddressFromMapFragment.putSerializable("DATA", (DeliveryAddress) getIntent().getSerializableExtra("DATA"));
                    Title.setText(getString(R.string.lbl_add_edit_address));
                } else {
                    Title.setText(getString(R.string.lbl_add_new_address));
                }
                args_AddAddressFromMapFragment.putBoolean("HAS_DATA", hasData);
                addAddressFromMapFragment.setArguments(args_AddAddressFromMapFragment);
                transaction.add(R.id.host_fragment, addAddressFromMapFragment).commit();

                break;

            case 20:
                Title.setText(getString(R.string.lbl_delivery_address));
                AddressFragment addressFragment = new AddressFragment();
                // Both extras are optional: a missing flag gives false, and a missing
                // selectedAddress stores null in the bundle.
                isToSelectAddress = getIntent().getBooleanExtra("IS_TO_SELECT_ADDRESS", false);
                selectedAddress = (DeliveryAddress) getIntent().getSerializableExtra("selectedAddress");
                Bundle args_addressFragment = new Bundle();
                args_addressFragment.putBoolean("IS_TO_SELECT_ADDRESS", isToSelectAddress);
                args_addressFragment.putSerializable("selectedAddress", selectedAddress);
                addressFragment.setArguments(args_addressFragment);
                transaction.add(R.id.host_fragment, addressFragment).commit();


                break;
            case 21:
                AddAddressInformationsFragment addAddressInformationsFragment = new AddAddressInformationsFragment();
                Bundle args_informations = new Bundle();
                // Key 21 requires data to be a DeliveryAddress from the callback. A null payload
                // throws NullPointerException at getTitle, and any other type throws at the cast.
                // A non-null title selects the edit-address title, and a null title selects the
                // new-address title.
                DeliveryAddress data_address = (DeliveryAddress) data;
                args_informations.putSerializable("DATA", data_address);
                if (data_address.getTitle() != null) {
                    Title.setText(getString(R.string.lbl_add_edit_address));
                } else {
                    Title.setText(getString(R.string.lbl_add_new_address));
                }
                addAddressInformationsFragment.setArguments(args_informations);
                // setCustomAnimations applies only to operations added after it in the same
                // transaction, so it must precede add.
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                transaction.add(R.id.host_fragment, addAddressInformationsFragment).commit();
                break;
            //#########MYAccount##########//

            case 23:
                Title.setText(getString(R.string.lbl_page_contact_us_title));
                transaction.add(R.id.host_fragment, new ContactFragment()).commit();
                break;
            case 28:
                Title.setText(getString(R.string.lbl_page_setting_title));
                transaction.add(R.id.host_fragment, new SettingsFragment()).commit();
                break;
            case 31:
                Title.setText(getString(R.string.lbl_page_about_us_title));
                transaction.add(R.id.host_fragment, new AboutUsFragment()).commit();
                break;
            case 45:
                Title.setText(getString(R.string.lbl_page_returns_title));
                // TermsFragment.instantiate receives the same key as the case (45 here, 30 below),
                // so one fragment class serves both pages.
                transaction.add(R.id.host_fragment, TermsFragment.instantiate(45)).commit();
                break;
            case 30:
                Title.setText(getString(R.string.lbl_page_term_and_condations_title));
                transaction.add(R.id.host_fragment, TermsFragment.instantiate(30)).commit();
                break;
            case 36:
                Intent dataBank;
                // The bank intent is the callback payload when one is present, otherwise the
                // launching intent. A non-null payload that is not an Intent throws
                // ClassCastException.
                if (data != null) {
                    dataBank = (Intent) data;
                } else {
                    dataBank = getIntent();
                }
                boolean IS_OPEN_CONFIRMATION = dataBank.getBooleanExtra("IS_OPEN_CONFIRMATION", false);
                ConfirmPaymentFragment bankFragment = new ConfirmPaymentFragment();
                Bundle args_bank = new Bundle();
                args_bank.putBoolean("IS_OPEN_CONFIRMATION", IS_OPEN_CONFIRMATION);
                // DATA, order_number and the transfer flag are forwarded only in confirmation
                // mode. Otherwise the fragment gets just the false flag, and the title shows the
                // bank-account label.
                if (IS_OPEN_CONFIRMATION) {
                    Title.setText(getString(R.string.lbl_confrim_payment));
                    boolean IS_FROM_TRANSFER_TO_COMPLETE_ORDER = dataBank.getBooleanExtra("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", false);
                    args_bank.putSerializable("DATA", dataBank.getStringExtra("DATA"));
                    args_bank.putSerializable("order_number", dataBank.getStringExtra("order_number"));
                    args_bank.putSerializable("IS_FROM_TRANSFER_TO_COMPLETE_ORDER", IS_FROM_TRANSFER_TO_COMPLETE_ORDER);
                } else {
                    Title.setText(getString(R.string.lbl_bank_account));
                }
                bankFragment.setArguments(args_bank);
                transaction.add(R.id.host_fragment, bankFragment).commit();
                // Resets the stored key to 0 once this screen has been added.
                fragment_type = 0;

                break;
            case 40:
                // Both error splash screens hide the toolbar and pass no arguments.
                toolbar.setVisibility(View.GONE);
                transaction.add(R.id.host_fragment, new NoInternetSplashFragment()).commit();
                break;
            case 44:
                toolbar.setVisibility(View.GONE);
                transaction.add(R.id.host_fragment, new ServerErrorSplashFragment()).commit();
                break;

            case 6:
                // A missing DATA extra passes null as the image string.
                String passedUrl = getIntent().getStringExtra("DATA");
                toolbar.setVisibility(View.GONE);
                FullImageFragment mFullImageFragment = new FullImageFragment();
                Bundle mFullImageBundle = new Bundle();
                mFullImageBundle.putString("DATA", passedUrl);
                mFullImageFragment.setArguments(mFullImageBundle);
                transaction.add(R.id.host_fragment, mFullImageFragment).commit();
                break;

            case 10:
                // Unboxing throws NullPointerException if SELECTED_POSITION is missing, and the
                // cast throws ClassCastException if it holds anything other than an Integer.
                int IndexImage = (Integer) getIntent().getSerializableExtra("SELECTED_POSITION");
                toolbar.setVisibility(View.GONE);
                FullImageSliderFragment mFullImageSlider = new FullImageSliderFragment();
                Bundle mFullImageSliderBundle = new Bundle();
                mFullImageSliderBundle.putSerializable("DATA", getIntent().getSerializableExtra("DATA"));
                mFullImageSliderBundle.putInt("SELECTED_POSITION", IndexImage);
                mFullImageSlider.setArguments(mFullImageSliderBundle);
                transaction.add(R.id.host_fragment, mFullImageSlider).commit();
                break;

            case 46:
                // Result code 1 carries the callback's Intent back to the caller. setResult must
                // come before onBackPressed, whose finish delivers the result. If a back-stack
                // entry exists, onBackPressed only pops it and this activity stays open.
                setResult(1, (Intent) data);
                onBackPressed();
                break;


        }
    }


    @Override
    public void onCallBack(int fragmentKey, Object data) {
        // Callbacks land in the same switch as the first screen, so a callback key only has an
        // effect when it matches one of ChangeFragment's cases.
        ChangeFragment(fragmentKey, data);
    }


    public interface OnBackPressedListener {
        void doBack();
    }


}
