/*
 * Builds the account tab of the main navigation: a header that switches between a sign-in row and
 * a logout row with the user's first name and join date, rows for orders, settings, addresses and
 * notifications, two fixed menu lists, a server-loaded list of content pages, social icons and a
 * certification section. onCreateView binds the views and runs the setup methods, and onResume
 * then refreshes the login header and the unread-notification badge. The isUserLogedIn flag set by
 * displayUserInfo decides whether a tap opens SignActivity or its target, and some taps are handed
 * to the host through getCallBackListener() with numeric codes. Store settings come from
 * preferencesHelper.getAppSettingContent(), and every network call first passes
 * InternetConnectionChecker before reaching WebServiceFunctions. Between onStart and onStop the
 * fragment listens on EventBus for the language sheet's choice; a language change restarts the
 * current activity, and a currency change restarts the app's task.
 */
package sa.eldarel.matajer.fragments.MainNavigationFragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import five.star.me.FiveStarMe;

import io.intercom.android.sdk.Intercom;

import java.io.Serializable;
import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.CustomViews.BottomSheet_Language_Fragment;
import sa.eldarel.matajer.Db.DbOperation;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.activites.PagesActivity;
import sa.eldarel.matajer.activites.SignActivity;
import sa.eldarel.matajer.activites.SplashActivity;
import sa.eldarel.matajer.adapters.AccountNavigationAdapter;
import sa.eldarel.matajer.fragments.CountriesSheet;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.BottomSheetValue;
import sa.eldarel.matajer.models.Country;
import sa.eldarel.matajer.models.NavigationItem;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.utility.language.Language;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class Nav5_AccountFragment extends MyCallBackBasicFragment {

    /**
     * Root view inflated in onCreateView; the setup methods look up their RecyclerViews and icons
     * inside it, so they must run after it is set.
     */
    View fragment;
    LinearLayout layout_addresses, layout_orders, layout_settings;
    /**
     * Cached copy of the login state written by displayUserInfo; the click handlers read this
     * field rather than asking preferencesHelper, so it is only as fresh as the last onResume or
     * logout.
     */
    boolean isUserLogedIn;
    private LinearLayout layout_user_from;
    private TextView lbl_user_from;
    ImageView img_notifications, img_settings;
    private TextView Title;
    TextView lbl_contactUs, lbl_myAccount, lbl_welcom, lbl_userName, lbl_nav_title, lbl_nav_title_Del;
    private LinearLayout layout_sign_in, layout_logout;
    FrameLayout host_fragment;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    ImageView img_unread_notifications;
    private TextView lblPagees;
    TextView badge_notification_count;
    private LinearLayoutManager layout;
    private AccountNavigationAdapter adapterPages;
    /**
     * Countries already loaded by CountriesSheet; starts empty and is replaced by the list the
     * sheet hands back, so a later opening of the sheet receives that list again.
     */
    private ArrayList<Country> countries = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so BottomSheetValue events reach onMessageEvent
        // only while the fragment is started and registration happens once per start.
        EventBus.getDefault().register(this);
        // All these views were bound in onCreateView, which runs before onStart, so none of them
        // is null here.
        AppConst.applyFont(true, getActivity(), lbl_welcom);
        AppConst.applyFont(true, getActivity(), lbl_userName);
        AppConst.applyFont(true, getActivity(), lbl_myAccount);
        AppConst.applyFont(true, getActivity(), lbl_contactUs);
        AppConst.applyFont(true, getActivity(), lblPagees);
        AppConst.applyFont(true, getActivity(), layout_orders);
        AppConst.applyFont(true, getActivity(), layout_settings);
        AppConst.applyFont(true, getActivity(), layout_addresses);
        AppConst.applyFont(true, getActivity(), lbl_nav_title);
        AppConst.applyFont(true, getActivity(), lbl_nav_title_Del);
        AppConst.applyFont(true, getActivity(), tvTaxNumLbl);
        AppConst.applyFont(true, getActivity(), tvTaxNum);
        AppConst.applyFont(true, getActivity(), tvComRegLbl);
        AppConst.applyFont(true, getActivity(), tvComReg);
        AppConst.applyFont(true, getActivity(), tvCertification);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Timber.d("onHiddenChangedb%s", hidden);
        // Runs on both hide and show; the host is only notified when it is a MainActivity.
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).onNavDoSome();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without preferences neither refresh can run; otherwise both run on every resume, so a
        // sign-in done in SignActivity shows in the header when the user comes back.
        if (preferencesHelper == null) return;
        getUnreadNotifications();
        displayUserInfo();

    }

    /**
     * Called from onResume and after both logout paths, so the header follows the stored login
     * flag each time it changes here.
     */
    final void displayUserInfo() {
        isUserLogedIn = preferencesHelper.isUserLogin();
        if (isUserLogedIn) {
            layout_logout.setVisibility(View.VISIBLE);
            layout_sign_in.setVisibility(View.GONE);
            // The first name and join date come from the static MyApp.USER, not from
            // preferencesHelper.
            lbl_userName.setText(MyApp.USER.getFirstName());
            setupUserJoinFrom();
        } else {
            layout_logout.setVisibility(View.GONE);
            layout_sign_in.setVisibility(View.VISIBLE);
            layout_user_from.setVisibility(View.GONE);
            lbl_userName.setText(getString(R.string.app_name));
            // The badge is hidden on logout even though the unread request in
            // getUnreadNotifications does not check login.
            badge_notification_count.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only from the OK button of showLogoutDialog; nothing is cleared locally until the
     * server has answered.
     */
    private void logout() {
        // The network check comes first; with no connection no request is made and only an alert
        // is shown.
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isNetwork -> {
            if (isNetwork) {
                showDialog();
                WebServiceFunctions.Logout(getActivity(), new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String json) {
                        Logger.json(json);
                        // The progress dialog is closed before parsing, so every branch below
                        // leaves it closed.
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A true status clears the session in this order: the
                            // nav_home_from_exit event is posted, the stored login is cleared,
                            // then displayUserInfo redraws the header from the now logged-out
                            // preferences.
                            if (jsonObject.getBoolean("status")) {
                                EventBus.getDefault().post("nav_home_from_exit");
                                preferencesHelper.userLogout();
                                displayUserInfo();
                                try {
                                    // Any IllegalStateException from the Intercom client is
                                    // caught, so it cannot escape after the local logout has
                                    // finished.
                                    Intercom.client().logout();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A false status and an unparsable reply both go to showLogDialog,
                                // whose OK button performs the same local logout, so the user ends
                                // up signed out either way.
                                showLogDialog();
                            }

                        } catch (Exception e) {
                            Timber.e(e, "error");
                            showLogDialog();
                        }
                    }

                    @Override
                    public void onFail(String Msg) {
                        Timber.d("////2**onError %s", Msg);
                        // A request failure only reports an error; the stored login is left as it
                        // is.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Utility.showAlertDialog(getActivity(), "" + getString(R.string.msg_unknown_error));

                    }
                });
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));
            }
        });

    }

    /**
     * Shown when the server refuses the logout or its reply cannot be parsed; acknowledging it
     * runs the same local logout steps as a successful reply.
     */
    final void showLogDialog() {
        Dialog dialog = new Dialog(getActivity());
        // Back presses and outside taps are ignored, so the local logout can only be reached
        // through the OK button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_logout_error);
        dialog.show();
        // The window background is made transparent after show(), so only the inflated layout is
        // drawn, without the default dialog background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView lbl_ok = dialog.findViewById(R.id.lbl_ok);
        lbl_ok.setOnClickListener(v -> {
            dialog.dismiss();
            EventBus.getDefault().post("nav_home_from_exit");
            preferencesHelper.userLogout();
            displayUserInfo();
            try {
                Intercom.client().logout();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        fragment = inflater.inflate(R.layout.fragment_nav5_account, container, false);
        Timber.d("onCreateView");
        lbl_welcom = fragment.findViewById(R.id.lbl_welcom);
        lbl_welcom.setVisibility(View.GONE);
        lblPagees = fragment.findViewById(R.id.lbl_pages);
        lbl_userName = fragment.findViewById(R.id.lbl_userName);
        layout_sign_in = fragment.findViewById(R.id.layout_sign_in);
        lbl_user_from = fragment.findViewById(R.id.lbl_user_from);
        layout_user_from = fragment.findViewById(R.id.layout_user_from);
        layout_logout = fragment.findViewById(R.id.layout_logout);
        lbl_nav_title = fragment.findViewById(R.id.lbl_nav_title);
        lbl_nav_title_Del = fragment.findViewById(R.id.lbl_nav_title_2);
        lbl_myAccount = fragment.findViewById(R.id.lbl_myAccount);
        lbl_contactUs = fragment.findViewById(R.id.lbl_contactUs);
        layout_orders = fragment.findViewById(R.id.layout_orders);
        layout_settings = fragment.findViewById(R.id.layout_settings);
        layout_addresses = fragment.findViewById(R.id.layout_addresses);
        img_settings = fragment.findViewById(R.id.img_settings);
        img_notifications = fragment.findViewById(R.id.img_notifications);
        badge_notification_count = fragment.findViewById(R.id.badge_notification_count);
        img_unread_notifications = fragment.findViewById(R.id.unread_iv);
        ImageView ma3roof_logo = fragment.findViewById(R.id.ma3roof_logo);
        viewCertification = fragment.findViewById(R.id.certificationView);
        tvCertification = fragment.findViewById(R.id.tvCertification);
        tvComReg = fragment.findViewById(R.id.tvComRegValue);
        viewComReg = fragment.findViewById(R.id.viewComReg);
        tvTaxNum = fragment.findViewById(R.id.tvTaxNumValue);
        viewTaxNum = fragment.findViewById(R.id.viewTaxNum);
        tvTaxNumLbl = fragment.findViewById(R.id.tvTaxNumLbl);
        tvComRegLbl = fragment.findViewById(R.id.tvComRegLbl);
        // The logo appears only for a non-null, non-empty value other than "#"; setupSocialMedia
        // uses the same rule to hide its icons.
        String showMa3roofLogo = preferencesHelper.getAppSettingContent().getShowMa3roofLogo();
        if (showMa3roofLogo != null && !showMa3roofLogo.isEmpty() && !showMa3roofLogo.equals("#")) {
            ma3roof_logo.setVisibility(View.VISIBLE);
            ma3roof_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "";
                    if (!showMa3roofLogo.startsWith("http")) {
                        url = "http://" + showMa3roofLogo;
                    } else {
                        url = showMa3roofLogo;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            });
        } else ma3roof_logo.setVisibility(View.GONE);

        // Sign-in opens SignActivity; on return, onResume redraws the header from the new login
        // state.
        layout_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SignActivity.class);
                startActivity(intent);
            }
        });
        layout_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });


        // getPages only starts a request, and its list is built later in setupContactPages when
        // the response arrives; the other setup methods build their views at once from the stored
        // settings.
        getPages();
        setupAccountPages();
        setupStorePages();
        setupButtons();
        setupSocialMedia();
        setupCertification();
        return this.fragment;
    }

    // viewCertification
    private LinearLayout viewCertification;
    private TextView tvCertification;
    private TextView tvComReg;
    private ConstraintLayout viewComReg;
    private TextView tvTaxNum;
    private ConstraintLayout viewTaxNum;
    private TextView tvComRegLbl;
    private TextView tvTaxNumLbl;

    /**
     * Reads the certification flags from the stored settings, so the section reflects them as of
     * the time onCreateView ran.
     */
    private void setupCertification() {
        StoreContent storeContent = preferencesHelper.getAppSettingContent();
        // The section appears when either flag equals 1, and each row then shows or hides by its
        // own flag: tax flag 1 with register flag 0 shows only the tax row.
        boolean canShow = storeContent.getShow_footer_tax_number() == 1 || storeContent.getShow_commercial_register() == 1;
        if (canShow) {
            viewCertification.setVisibility(View.VISIBLE);

            if (storeContent.getShow_commercial_register() == 1) {
                viewComReg.setVisibility(View.VISIBLE);
                tvComReg.setText(storeContent.getStore_commercial_register());
            } else viewComReg.setVisibility(View.GONE);
            if (storeContent.getShow_footer_tax_number() == 1) {
                viewTaxNum.setVisibility(View.VISIBLE);
                tvTaxNum.setText(storeContent.getTax_number());
            } else viewTaxNum.setVisibility(View.GONE);

            // Both rows open the same tax_commercial_image; when it is null the tap does nothing.
            viewComReg.setOnClickListener(v -> {
                if (storeContent.getTax_commercial_image() != null) {
                    showCertificationSheet(storeContent.getTax_commercial_image());
                }
            });
            viewTaxNum.setOnClickListener(v -> {
                if (storeContent.getTax_commercial_image() != null) {
                    showCertificationSheet(storeContent.getTax_commercial_image());
                }
            });
        }

    }

    private void showCertificationSheet(String imgUrl) {
        // requireContext() throws IllegalStateException when the fragment is detached, instead of
        // building the sheet with a null context.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext(), R.style.BottomSheetStyle);
        @SuppressLint("InflateParams") View bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_certification, null, false);
        bottomSheet.setContentView(bottomSheetView);
        bottomSheet.setCancelable(true);
        bottomSheet.setCanceledOnTouchOutside(true);
        bottomSheetView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The listener runs once the sheet is on screen, when the decor view has a measured height
        // to size against.
        bottomSheet.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet1 = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet1);
            ViewGroup.LayoutParams layoutParams = bottomSheet1.getLayoutParams();
            // sheet takes 75% of the window height
            int windowHeight = this.getActivity().getWindow().getDecorView().getMeasuredHeight();
            // Integer division drops the remainder before the cut: for a 1920 px window, 1920 /
            // 100 = 19, times 25 = 475, leaving a 1445 px sheet.
            layoutParams.height = windowHeight - (windowHeight / 100 * 25);
            bottomSheet1.setLayoutParams(layoutParams);
            // Expanded at once, so the full height is visible rather than a partly collapsed
            // sheet.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        bottomSheet.show();
        // Both views come from the inflated certification layout; only one of them is made visible
        // below.
        WebView webView = bottomSheet.findViewById(R.id.webview);
        PhotoView photoView = bottomSheet.findViewById(R.id.photoView);

        // JavaScript is enabled for the document viewer page loaded in the PDF branch.
        webView.getSettings().setJavaScriptEnabled(true);
        Log.e(">>> ", "showCertificationSheet: " + imgUrl);

        // A null or empty address leaves the sheet open with nothing loaded.
        if (imgUrl == null || imgUrl.isEmpty()) return;
        // Any address containing .pdf, not only one ending with it, is treated as a document and
        // opened through the Google Drive viewer page in the WebView, since a WebView does not
        // render PDF files itself.
        if (imgUrl.contains(".pdf")) {
            String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + imgUrl;
            webView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            photoView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // Other addresses are treated as images: Glide decodes a bitmap into the zoomable
            // PhotoView.
            Glide.with(requireContext()).asBitmap().load(imgUrl).into(photoView);
        }
    }

    private void showLogoutDialog() {
        // Confirmation step before logout: cancel only closes the dialog, and OK closes it and
        // then starts the network logout.
        Dialog dialog = new Dialog(getActivity());
        // Not cancelable, so leaving the dialog takes one of its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout_confirm);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView lbl_title = dialog.findViewById(R.id.lbl_title);
        TextView lbl_msg = dialog.findViewById(R.id.lbl_msg);
        TextView lbl_cancle = dialog.findViewById(R.id.lbl_cancle);
        TextView lbl_ok = dialog.findViewById(R.id.lbl_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.lbl_logout_title));
        lbl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lbl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                logout();


            }
        });
        AppConst.applyFont(false, getActivity(), lbl_title);
        AppConst.applyFont(false, getActivity(), lbl_msg);
        AppConst.applyFont(false, getActivity(), lbl_cancle);
        AppConst.applyFont(false, getActivity(), lbl_ok);
    }

    /**
     * Wires the five social icons from the stored settings, hiding each one whose value is null,
     * empty or "#".
     */
    private void setupSocialMedia() {
        ImageView imageInsta = fragment.findViewById(R.id.img_insta);
        ImageView imageTwit = fragment.findViewById(R.id.img_twitter);
        ImageView imageFb = fragment.findViewById(R.id.img_fb);
        ImageView imageSnap = fragment.findViewById(R.id.img_snap);
        ImageView tikTok = fragment.findViewById(R.id.img_tiktok);

        // Each value is read once here and captured by the listeners below, so a later settings
        // change takes effect only when this method runs again.
        String fb = preferencesHelper.getAppSettingContent().getFacebook();

        String twitter = preferencesHelper.getAppSettingContent().getTwitter();
        String instagram = preferencesHelper.getAppSettingContent().getInstagram();
        String snapchat = preferencesHelper.getAppSettingContent().getSnapchat();
        String tiktok = preferencesHelper.getAppSettingContent().getTiktok();
        if (fb == null || fb.isEmpty() || fb.equals("#"))
            imageFb.setVisibility(View.GONE);
        else
            imageFb.setVisibility(View.VISIBLE);

        if (twitter == null || twitter.isEmpty() || twitter.equals("#"))
            imageTwit.setVisibility(View.GONE);
        else
            imageTwit.setVisibility(View.VISIBLE);

        if (instagram == null || instagram.isEmpty() || instagram.equals("#"))
            imageInsta.setVisibility(View.GONE);
        else
            imageInsta.setVisibility(View.VISIBLE);

        if (snapchat == null || snapchat.isEmpty() || snapchat.equals("#"))
            imageSnap.setVisibility(View.GONE);
        else
            imageSnap.setVisibility(View.VISIBLE);

        if (tiktok == null || tiktok.isEmpty() || tiktok.equals("#"))
            tikTok.setVisibility(View.GONE);
        else
            tikTok.setVisibility(View.VISIBLE);

        // Clicks check only for null; hidden icons cannot be tapped, so the "#" and empty cases
        // never reach the Utility calls.
        imageFb.setOnClickListener(v -> {

            if (fb != null) {
                Utility.newfbProfileIntent(getActivity(), fb);
            }
        });
        imageTwit.setOnClickListener(v -> {
            if (twitter != null)
                Utility.newtwitterProfileIntent(getActivity(), twitter);
        });
        imageSnap.setOnClickListener(v -> {
            if (snapchat != null)
                Utility.newSnapchatProfile(getActivity(), snapchat);
        });
        imageInsta.setOnClickListener(v -> {
            if (instagram != null)
                Utility.newInstagramProfileIntent(getActivity(), instagram);
        });
        tikTok.setOnClickListener(v -> {
            if (tiktok != null)
                Utility.openTikTokProfile(getActivity(), tiktok);
        });
    }

    private void setupButtons() {

        // Orders needs a logged-in user: otherwise SignActivity opens; when logged in, code 27
        // goes to the host's callback, and nothing happens when no listener is set.
        layout_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUserLogedIn) {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    startActivity(intent);
                } else {
                    if (getCallBackListener() != null) {
                        getCallBackListener().onCallBack(27, null);
                    }
                }
            }
        });

        // Settings opens without a login check, as OnePageActivity with FRAGMENT_TYPE 28.
        layout_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 28);
                startActivity(intent);

            }
        });
        // Addresses needs a login; when logged in it opens OnePageActivity with FRAGMENT_TYPE 20
        // and IS_TO_SELECT_ADDRESS false.
        layout_addresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUserLogedIn) {
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OnePageActivity.class);
                    intent.putExtra("FRAGMENT_TYPE", 20);
                    intent.putExtra("IS_TO_SELECT_ADDRESS", false);
                    startActivity(intent);

                }
            }
        });
        // Notifications has no login check and sends code 26 to the host when a listener is set.
        img_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallBackListener() != null) {
                    getCallBackListener().onCallBack(26, null);
                }
            }
        });
    }

    private void setupAccountPages() {
        // Rows 0 to 2 are always added, so their positions in the switch below are fixed; the
        // language row and then the currency row are appended only when their store flags equal 1.
        ArrayList<NavigationItem> accountPages = new ArrayList<>();


        accountPages.add(new NavigationItem(getString(R.string.user_profile), R.drawable.ic_my_profile));
        accountPages.add(new NavigationItem(getString(R.string.lbl_page_my_reviews_title), R.drawable.ic_my_reviews));
        accountPages.add(new NavigationItem(getString(R.string.title_PAYMENT_SHIPPING), R.drawable.ic_shipping_delivery));

        if (preferencesHelper.getAppSettingContent().getSupportEnglish() == 1)
            accountPages.add(new NavigationItem(getString(R.string.lang), R.drawable.ic_language));
        if (preferencesHelper.getAppSettingContent().isInternational() == 1) {
            Country country = preferencesHelper.getAppSettingContent().getCurrentCountry();

            NavigationItem item;

            // An Arabic UI shows the country's currency text, other languages its currency code;
            // the last argument is always true here because this branch runs only when
            // isInternational() is 1.
            item = new NavigationItem(getString(R.string.currency), R.drawable.ic_currency, AppConst.IsArabicLanguage(getContext()) ? country.getCurrency() : country.getCurrency_code(), country.getImg(), preferencesHelper.getAppSettingContent().isInternational() == 1);
            accountPages.add(item);
        }


        RecyclerView recycle_more = fragment.findViewById(R.id.nav_more_recycle1);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false);

        recycle_more.setLayoutManager(layoutManager);
        AccountNavigationAdapter adapter = new AccountNavigationAdapter(true, getContext(), R.layout.row_account_nav, accountPages);
        recycle_more.setAdapter(adapter);
        recycle_more.setNestedScrollingEnabled(false);
        adapter.setListener(new AccountNavigationAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int Position) {
                // Only the three fixed rows are handled here; the language and currency actions
                // are handled in onLanguage and onCurrency below.
                switch (Position) {
                    case 0:
                        // Profile needs a login: otherwise SignActivity opens, else
                        // OnePageActivity with FRAGMENT_TYPE 24.
                        if (!isUserLogedIn) {
                            Intent intent = new Intent(getActivity(), SignActivity.class);
                            startActivity(intent);
                        } else {
                            Intent openMyProfile = new Intent(getActivity(), OnePageActivity.class);
                            openMyProfile.putExtra("FRAGMENT_TYPE", 24);
                            startActivity(openMyProfile);
                        }

                        break;
                    case 1:
                        // Reviews needs a login, then sends code 25 to the host when a listener is
                        // set.
                        if (!isUserLogedIn) {
                            Intent intent = new Intent(getActivity(), SignActivity.class);
                            startActivity(intent);
                        } else if (getCallBackListener() != null) {
                            getCallBackListener().onCallBack(25, null);
                        }
                        break;

                    case 2:
                        // Row 2 needs no login and passes code 47 to the host.
                        getCallBackListener().onCallBack(47, null);
                        break;
                }

            }

            @Override
            public void onLanguage(int Position) {
                // Rechecks the flag before opening the sheet; the chosen language comes back as a
                // BottomSheetValue event handled in onMessageEvent.
                if (preferencesHelper.getAppSettingContent().getSupportEnglish() != 1)
                    return;
                BottomSheet_Language_Fragment languageFragment = new BottomSheet_Language_Fragment();
                languageFragment.show(getChildFragmentManager(), "");
            }

            @Override
            public void onCurrency(int Position) {
                showCountriesList();
            }
        });

    }

    private void showCountriesList() {
        // The sheet receives the cached countries and the current country; the first callback
        // keeps the list it hands back in countries, and the second sends the picked country's id
        // and currency code to setCurrency. Each callback returns null to satisfy its return type.
        new CountriesSheet(countries, true, preferencesHelper.getAppSettingContent().getCurrentCountry(), list -> {
            countries = (ArrayList<Country>) list;
            return null;
        }, country -> {
            setCurrency(country.getId(), country.getCurrency_code());
            return null;
        }).show(getChildFragmentManager(), "");
    }

    public void setupStorePages() {
        ArrayList<NavigationItem> pages = new ArrayList<>();
        // Fixed order: position 0 is WhatsApp, 1 contact us, 2 rate app, which the switch below
        // relies on.
        pages.add(new NavigationItem(getString(R.string.con_whatsapp), R.drawable.ic_contact_whatsup));
        pages.add(new NavigationItem(getString(R.string.contact_us), R.drawable.ic_my_reviews));
        pages.add(new NavigationItem(getString(R.string.rate_app), R.drawable.ic_rate));
        RecyclerView recycle_more = fragment.findViewById(R.id.nav_more_recycle2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycle_more.setLayoutManager(layoutManager);
        AccountNavigationAdapter adapter = new AccountNavigationAdapter(false, getContext(), R.layout.row_account_nav, pages);
        recycle_more.setAdapter(adapter);
        recycle_more.setNestedScrollingEnabled(false);
        adapter.setListener(new AccountNavigationAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int Position) {
                switch (Position) {
                    case 0:
                        // Appending "" turns the setting into a String whatever its type before it
                        // is handed to Utility.
                        String whatsapp = preferencesHelper.getAppSettingContent().getWhatsapp() + "";
                        Utility.opentWhatsapp(getActivity(), whatsapp);
                        break;
                    case 1:
                        Intent contactUs = new Intent(getActivity(), OnePageActivity.class);
                        // Contact us opens OnePageActivity with FRAGMENT_TYPE 23 and needs no
                        // login.
                        contactUs.putExtra("FRAGMENT_TYPE", 23);
                        startActivity(contactUs);
                        break;
                    case 2:
                        showRateDialog();
                        break;
                }

            }

            // Left empty because none of these rows uses the language or currency actions.
            @Override
            public void onLanguage(int Position) {

            }

            @Override
            public void onCurrency(int Position) {

            }
        });

    }

    private void showRateDialog() {

        // Debug is off; the callback sends the user to the store listing through
        // Utility.openInPlayStore.
        FiveStarMe.with(getActivity())
                .setDebug(false)
                .setCallback(() -> {
                    Utility.openInPlayStore(getActivity());
                    return null;
                })
                .showRateDialog(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BottomSheetValue value) {
        // Null events are ignored; events are delivered on the main thread, so the UI and locale
        // can be changed directly.
        if (value != null) {
            Log.d("onMessageEvent", value.toString());
            // id 1 is the language selection
            if (value.getId() == 1) {

                // A change happens only when the choice differs from the current UI language,
                // Arabic to English or English to Arabic; picking the current language does
                // nothing. commit() writes synchronously, so the new value is stored before the
                // activity is finished.
                if (AppConst.IsArabicLanguage(getContext()) && value.getSelectedItemEn().equals(Language.ENGLISH())) {
                    AppConst.getEditor(getContext()).putString(Language.KEY(), Language.ENGLISH()).commit();
                    languageUtils.setEnglishLocale();
                    restartActivity();
                } else if (!AppConst.IsArabicLanguage(getContext()) && value.getSelectedItemEn().equals(Language.ARABIC())) {
                    AppConst.getEditor(getContext()).putString(Language.KEY(), Language.ARABIC()).commit();
                    languageUtils.setArabicLocale();
                    restartActivity();
                }

            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the register in onStart; events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    private void restartActivity() {
        // The current activity is finished first, then the app's launch activity is started with
        // CLEAR_TOP, so the screens are created again under the new locale.
        getActivity().finish();
        Intent i = getActivity().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void setupUserJoinFrom() {
        try {
            // Shows created_at exactly as stored, with no date formatting; any exception, such as
            // a NullPointerException when MyApp.USER is null, is printed and the rest of the row
            // update is skipped.
            layout_user_from.setVisibility(View.VISIBLE);
            lbl_user_from.setText(MyApp.USER.getCreated_at());
            lbl_user_from.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the request whenever the network is up; a failed or false-status response leaves the
     * badge as it was.
     */
    private void getUnreadNotifications() {

        InternetConnectionChecker.isConnectedToInternet(getActivity(), new
                OnInternetConnectionListener() {
                    @Override
                    public void internetConnectionStatus(boolean isNetwork) {
                        if (isNetwork) {
                            WebServiceFunctions.getUnreadNotifications(preferencesHelper, getActivity(), new OnFetchDataListener() {
                                @Override
                                public void onSuccess(String json) {
                                    Timber.d("getUnreadNotifications %s", json);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        boolean status = jsonObject.getBoolean("status");
                                        if (status == true) {

                                            int items = jsonObject.getInt("items");
                                            if (items > 0) {
                                                // Counts above 99 show as +99: 150 gives +99, 42
                                                // gives 42, and 0 hides the badge.
                                                if (items > 99)
                                                    badge_notification_count.setText("+99");
                                                else
                                                    badge_notification_count.setText(items + "");
                                                badge_notification_count.setVisibility(View.VISIBLE);
                                            } else {
                                                badge_notification_count.setText(items + "");
                                                badge_notification_count.setVisibility(View.GONE);
                                            }
                                            // The launcher icon gets the raw count, not the capped
                                            // text, so 150 stays 150 there.
                                            ShortcutBadger.applyCount(getContext(), items);
                                        }
                                    } catch (Exception e) {
                                        Timber.e(e, "error");
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFail(String Msg) {

                                }
                            });
                        }
                    }
                });

    }

    private void getPages() {

        InternetConnectionChecker.isConnectedToInternet(getActivity(), new
                OnInternetConnectionListener() {
                    @Override
                    public void internetConnectionStatus(boolean isNetwork) {
                        if (isNetwork) {
                            WebServiceFunctions.getPages(getActivity(), new OnFetchDataListener() {
                                @Override
                                public void onSuccess(String json) {
                                    Timber.d("getPages onSuccess %s", json);
                                    Logger.json(json);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);

                                        boolean status = jsonObject.getBoolean("status");
                                        if (status == true) {
                                            // The response nests the list twice: items is an
                                            // object whose own items field holds the page array.
                                            JSONObject items = jsonObject.getJSONObject("items");
                                            JSONArray documents = items.getJSONArray("items");
                                            Gson gson = new Gson();
                                            ArrayList<NavigationItem> allPages = gson.fromJson(documents.toString(), new TypeToken<ArrayList<NavigationItem>>() {
                                            }.getType());
                                            // The optional refund_exchange and privacy_policy
                                            // objects are appended after the listed pages when
                                            // present and non-null: two listed pages plus both
                                            // extras give four rows, with refund exchange third
                                            // and privacy policy fourth.
                                            if (items.has("refund_exchange") && !items.isNull("refund_exchange")) {
                                                NavigationItem navigationItem = gson.fromJson(items.getJSONObject("refund_exchange").toString(), NavigationItem.class);
                                                allPages.add(navigationItem);
                                            }
                                            if (items.has("privacy_policy") && !items.isNull("privacy_policy")) {
                                                NavigationItem navigationItem2 = gson.fromJson(items.getJSONObject("privacy_policy").toString(), NavigationItem.class);
                                                allPages.add(navigationItem2);
                                            }
                                            // With no pages setupContactPages is not called, and
                                            // it is the only place that makes the pages label and
                                            // list visible.
                                            if (allPages != null && allPages.size() > 0)
                                                setupContactPages(allPages);
                                        } else {
                                            // A false status shows the server's own message in an
                                            // alert.
                                            String message = jsonObject.getString("message");
                                            Utility.showAlertDialog(getActivity(), "" + message);
                                        }
                                    } catch (Exception e) {
                                        // Parse errors are only logged; no alert is shown and the
                                        // pages stay hidden.
                                        Timber.e(e, "error");
                                    }
                                }

                                @Override
                                public void onFail(String Msg) {
                                    Timber.d("////2**onError %s", Msg);
                                }
                            });
                        }
                    }
                });

    }

    /**
     * CountryID is sent to the server, while CurrencyCode is only stored locally after the server
     * accepts the change.
     */
    private void setCurrency(int CountryID, String CurrencyCode) {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean isNetwork) {
                if (isNetwork) {
                    showDialog();
                    WebServiceFunctions.setCurrency(getActivity(), CountryID, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String json) {
                            Timber.e(json);
                            dismissDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                boolean Status = jsonObject.getBoolean("status");
                                if (Status == true) {
                                    // On success the local cart is emptied and the currency code
                                    // stored under Currency-En, then SplashActivity starts with
                                    // NEW_TASK and CLEAR_TASK, which removes every existing
                                    // activity from the task so all screens reload with the new
                                    // currency.
                                    new DbOperation(getContext()).RemoveCart();
                                    Hawk.put("Currency-En", CurrencyCode);
                                    Intent intent = new Intent(getContext(), SplashActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    // A false status shows the server's message, and the cart and
                                    // stored currency are left unchanged.
                                    String message = jsonObject.getString("message");
                                    Utility.showAlertDialog(getActivity(), "" + message);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String Msg) {
                            // A request failure is reported with the same no-internet message as a
                            // missing connection.
                            dismissDialog();
                            Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                        }
                    });
                } else {
                    dismissDialog();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                }
            }
        });
    }


    private void setupContactPages(ArrayList<NavigationItem> allPages) {
        Timber.d("setupPages %s", allPages.size());
        // Runs from the getPages response, after onCreateView has returned and set fragment.
        RecyclerView recycle_pages = fragment.findViewById(R.id.nav_pages_recycle);
        lblPagees.setVisibility(View.VISIBLE);
        recycle_pages.setVisibility(View.VISIBLE);

        layout =
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false);

        recycle_pages.setLayoutManager(layout);
        // Each call replaces the layout and adapterPages fields with a new manager and adapter for
        // the given list.
        adapterPages = new AccountNavigationAdapter(false, getContext(), R.layout.row_account_nav, allPages);
        recycle_pages.setAdapter(adapterPages);
        adapterPages.setListener(new AccountNavigationAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int Position) {
                Intent pagesActivity = new Intent(getActivity(), PagesActivity.class);
                // Position indexes the same list the adapter shows; the item is passed as a
                // Serializable extra under DATA for PagesActivity.
                pagesActivity.putExtra("DATA", (Serializable) allPages.get(Position));
                startActivity(pagesActivity);
            }

            @Override
            public void onLanguage(int Position) {

            }

            @Override
            public void onCurrency(int Position) {

            }


        });
    }


}
