/*
 * Shows the signed-in user's profile from MyApp.USER, lets each field be edited, and can delete
 * the account. Tapping a row opens a bottom sheet that carries a BottomSheetValue under "DATA", or
 * opens a date picker for the birthday. Edits come back as BottomSheetValue events on the default
 * EventBus, which the fragment receives only between onStart and onStop. Each edit goes to
 * updateProfile, or to updateNumber for SMS-verified mobiles. On success, the returned "items"
 * object is saved through preferencesHelper and the matching label is refreshed. Every request
 * shows and then dismisses the inherited progressDialog; account deletion ends by logging out and
 * restarting MainActivity.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import io.intercom.android.sdk.Intercom;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sa.eldarel.matajer.CustomViews.BottomSheet_Edit_Fragment;
import sa.eldarel.matajer.CustomViews.BottomSheet_Gender_Fragment;
import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.MainActivity;
import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.BottomSheetValue;
import sa.eldarel.matajer.models.StoreContent;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

/**
 * Profile screen; the labels hold what is shown, and the update paths rewrite them after the
 * server confirms a change.
 */
public class MyProfileFragment extends MyCallBackBasicFragment {
    /**
     * Root view inflated in onCreateView; every view lookup below goes through it.
     */
    View fragment;
    private LinearLayout layoutFname;
    private LinearLayout layoutLname;
    private LinearLayout layoutGender;
    private LinearLayout layoutMobile;
    private LinearLayout layoutDOB;
    private LinearLayout layoutEmail;
    private LinearLayout layoutChangePassword;
    private LinearLayout deleteAccountBtn;

    TextView lblFname;
    private TextView lblLname;
    TextView lblGender;
    TextView lblMobile;
    TextView lblEmail;
    /**
     * Type tags stored in BottomSheetValue.setType; onMessageEvent and updateProfile compare them
     * with equals to decide which User field and which label an update touches.
     */
    final public String UPDATE_TYPE_FNAME = "FNAME";
    final public String UPDATE_TYPE_LNAME = "LNAME";
    final public String UPDATE_TYPE_GENDER = "GENDER";
    TextView lblDOB;
    final public String UPDATE_TYPE_DOB = "DOB";
    final public static String UPDATE_TYPE_EMAIL = "EMAIL";
    final public static String UPDATE_TYPE_MOBILE = "MOBILE";

    // Required empty public constructor
    public MyProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragment = inflater.inflate(R.layout.fragment_nav5_account_my_profile, container, false);

        layoutChangePassword = (LinearLayout) fragment.findViewById(R.id.layout_change_password);
        layoutChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OnePageActivity.class);
                intent.putExtra("FRAGMENT_TYPE", 32);
                startActivity(intent);

            }
        });

        lblFname = (TextView) fragment.findViewById(R.id.lbl_fname);
        lblLname = (TextView) fragment.findViewById(R.id.lbl_lname);
        lblGender = (TextView) fragment.findViewById(R.id.lbl_gender);
        lblMobile = (TextView) fragment.findViewById(R.id.lbl_mobile);
        lblEmail = (TextView) fragment.findViewById(R.id.lbl_email);
        lblDOB = (TextView) fragment.findViewById(R.id.lbl_DOB);

        layoutFname = (LinearLayout) fragment.findViewById(R.id.layout_fname);
        layoutLname = (LinearLayout) fragment.findViewById(R.id.layout_lname);
        layoutGender = (LinearLayout) fragment.findViewById(R.id.layout_gender);
        layoutMobile = (LinearLayout) fragment.findViewById(R.id.layout_mobile);
        layoutEmail = (LinearLayout) fragment.findViewById(R.id.layout_email);
        layoutDOB = (LinearLayout) fragment.findViewById(R.id.layout_DOB);
        deleteAccountBtn = fragment.findViewById(R.id.deleteAccountBtn);
        // Labels start from the in-memory MyApp.USER, not from a server call.
        lblFname.setText(MyApp.USER.getFirstName());

        // The match is exact and case-sensitive; any gender string other than "male" shows the
        // female label.
        if (MyApp.USER.getGender().equals("male")) {
            lblGender.setText(getString(R.string.lbl_gender_male));
        } else {
            lblGender.setText(getString(R.string.lbl_gender_female));
        }

        // The country prefix is glued straight onto the number with a leading "+", so prefix "20"
        // and mobile "100" display as "+20100"; without a country, only the bare number is shown.
        String prefix = "";
        if (MyApp.USER.getCountry() != null) {
            prefix = "+" + MyApp.USER.getCountry().getPrefix();
        }
        lblMobile.setText(prefix + MyApp.USER.getMobile());

        lblEmail.setText(MyApp.USER.getEmail());
        // With no birthday, the label keeps the text set in the layout.
        if (MyApp.USER.getBirthday() != null) {
            lblDOB.setText(MyApp.USER.getBirthday());
        }

        // The gender sheet gets the current gender as its preselected item; onMessageEvent handles
        // the events typed GENDER.
        layoutGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheet_Gender_Fragment bottomSheetFragment = new BottomSheet_Gender_Fragment();
                Bundle bundle = new Bundle();
                BottomSheetValue bottomSheetValue = new BottomSheetValue();
                bottomSheetValue.setType(UPDATE_TYPE_GENDER);
                bottomSheetValue.setSelectedItemEn(MyApp.USER.getGender());

                bundle.putSerializable("DATA", bottomSheetValue);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getFragmentManager(), "sorting");
            }
        });

        // The current values are captured once, when the view is created, so after a successful
        // edit the sheet still preselects the old value until the view is rebuilt.
        setListener(layoutFname, UPDATE_TYPE_FNAME, MyApp.USER.getFirstName(),
                getString(R.string.lbl_contact_us_fullname_title), getString(R.string.lbl_contact_us_fullname_hint));

        setListener(layoutEmail, UPDATE_TYPE_EMAIL, MyApp.USER.getEmail(),
                getString(R.string.lbl_email_title), getString(R.string.lbl_email_hint));

        setListener(layoutMobile, UPDATE_TYPE_MOBILE, MyApp.USER.getMobile(),
                getString(R.string.lbl_mobile_title), getString(R.string.lbl_mobile_hint));
        // The birthday is edited with a spinner date picker, and its result goes straight to
        // updateProfile without passing through the EventBus.
        layoutDOB.setOnClickListener(v -> {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // The deprecated Date getters are used here: getYear counts from 1900, getMonth is
            // zero-based, getDate is the day of the month, and getDay (only logged) is the
            // weekday.
            Date date = new Date();
            Log.e("today", date.getYear() + "" + date.getMonth() + "" + date.getDay());
            SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder()
                    .context(getActivity())
                    .callback(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The picker month is zero-based, hence month + 1, and nothing is
                            // zero-padded, so year 2001, month 2, day 5 gives "2001-3-5".
                            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                            // The label changes at once, before the request; updateProfile sets
                            // the same text again on success.
                            lblDOB.setText(date);
                            // A fresh User carries only the birthday, so the request holds just
                            // that field.
                            User user = new User();
                            user.setBirthday(date);
                            updateProfile(user, UPDATE_TYPE_DOB);
                        }
                    })
                    .spinnerTheme(R.style.NumberPickerStyle)
                    .dialogTheme(R.style.DatePickerTheme)
                    .showTitle(true)
                    .showDaySpinner(true)
                    .defaultDate(date.getYear() + 1900, date.getMonth(), date.getDate())
                    .maxDate(date.getYear() + 1900, date.getMonth(), date.getDate())
                    .minDate(1900, 0, 1).build();

            builder.show();
        });

        // The change-password row is hidden only when the user's country id is 1 and the app
        // settings' SMS-login flag is 1; it stays visible in every other case, including when
        // there is no country.
        StoreContent storeContent = preferencesHelper.getAppSettingContent();
        if (MyApp.USER.getCountry() != null) {
            if (MyApp.USER.getCountry().getId() == 1 && storeContent.getHaveSmsLogin() == 1) {
                layoutChangePassword.setVisibility(View.GONE);
            } else {
                layoutChangePassword.setVisibility(View.VISIBLE);
            }
        } else {
            layoutChangePassword.setVisibility(View.VISIBLE);
        }
        // Deletion always goes through the confirmation dialog first.
        deleteAccountBtn.setOnClickListener(v -> showDeleteDialog());
        return fragment;
    }

    /**
     * Wires a row to a text-edit bottom sheet. The sheet gets the type tag, the current value, the
     * title and the hint in a BottomSheetValue, plus the user's country (or the app's current
     * country when the user has none) and the is_international flag from the app settings.
     */
    private void setListener(View listener, final String TYPE, final String selectedVal, final String title, final String hint) {
        listener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheet_Edit_Fragment bottomSheetFragment = new BottomSheet_Edit_Fragment();
                Bundle bundle = new Bundle();
                BottomSheetValue bottomSheetValue = new BottomSheetValue();
                bottomSheetValue.setType(TYPE);
                bottomSheetValue.setSelectedItemEn(selectedVal);
                bottomSheetValue.setBottomSheetDialogTitle(title);
                bottomSheetValue.setHint(hint);

                bundle.putSerializable("DATA", bottomSheetValue);
                if (MyApp.USER.getCountry() != null) {
                    bundle.putSerializable("country", MyApp.USER.getCountry());
                } else {
                    bundle.putSerializable("country", preferencesHelper.getAppSettingContent().getCurrentCountry());
                }
                bundle.putInt("is_international", preferencesHelper.getAppSettingContent().isInternational());

                bottomSheetFragment.setArguments(bundle);
                // onMessageEvent handles the resulting edit events for these types.
                bottomSheetFragment.show(getFragmentManager(), "");

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an already-registered subscriber registers again, so this must stay
        // paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread so the update methods can touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BottomSheetValue message) {
        if (message != null) {
            User user = new User();
            if (message.getType().equals(UPDATE_TYPE_FNAME)) {
                user.setFirstName(message.getSelectedItemEn());
            } else if (message.getType().equals(UPDATE_TYPE_GENDER)) {
                user.setGender(message.getSelectedItemEn());
            } else if (message.getType().equals(UPDATE_TYPE_MOBILE)) {
                user.setMobile(message.getSelectedItemEn());
                user.setCountryID(message.getCountryID());
            } else if (message.getType().equals(UPDATE_TYPE_EMAIL)) {
                user.setEmail(message.getSelectedItemEn());
            }
            // A mobile change goes to updateNumber (code verification) only when SMS login is on
            // and the chosen country id is 1; every other edit, including other mobiles, uses
            // updateProfile.
            if (message.getType().equals("MOBILE") && preferencesHelper.getAppSettingContent().getHaveSmsLogin() == 1 && message.getCountryID() == 1) {
                updateNumber(user);
            } else {
                updateProfile(user, message.getType());
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering on stop means events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the partial User after a connectivity check. On status true it shows the server
     * message, saves the "items" object as the stored profile and refreshes the label chosen by
     * type. On status false it shows the server's errors or message. Any parse problem, such as a
     * missing key, shows the exception message. The progress dialog is dismissed on each path:
     * after the try/catch, in onFail and when offline.
     */
    final void updateProfile(final User user, final String type) {
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), internet -> {
            if (internet) {

                WebServiceFunctions.updateProfile(getActivity(), user, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String result) {
                        Timber.d("updateProfile_onSuccess %s", result);
                        try {
                            JSONObject mainObjResult = new JSONObject(result);
                            boolean status = mainObjResult.getBoolean("status");

                            if (status) {
                                String message = mainObjResult.getString("message");
                                // The empty-string concatenation turns the message into a String
                                // for the dialog.
                                Utility.showSuccsesDialog(getActivity(), "" + message);
                                JSONObject userDataObj = mainObjResult.getJSONObject("items");
                                preferencesHelper.setUserProfile(userDataObj.toString());
                                preferencesHelper.getUserProfile();
                                if (type.equals(UPDATE_TYPE_FNAME)) {
                                    lblFname.setText(user.getFirstName());
                                } else if (type.equals(UPDATE_TYPE_GENDER)) {
                                    if (user.getGender().equals("male")) {
                                        lblGender.setText(getString(R.string.lbl_gender_male));
                                    } else {
                                        lblGender.setText(getString(R.string.lbl_gender_female));
                                    }
                                } else if (type.equals(UPDATE_TYPE_MOBILE)) {
                                    // When "full_mobile" is JSON null, the raw "mobile" is shown
                                    // without a plus; otherwise the full number gets a leading
                                    // "+".
                                    if (userDataObj.isNull("full_mobile")) {
                                        String rawMobile = userDataObj.getString("mobile");
                                        lblMobile.setText("" + rawMobile);
                                    } else {
                                        String rawMobile = userDataObj.getString("full_mobile");
                                        lblMobile.setText("+" + rawMobile);
                                    }
                                } else if (type.equals(UPDATE_TYPE_EMAIL)) {
                                    lblEmail.setText(user.getEmail());
                                } else if (type.equals(UPDATE_TYPE_DOB)) {
                                    lblDOB.setText(user.getBirthday());
                                }
                            } else {
                                // Errors are joined one per line and the trailing newline is
                                // trimmed, so ["a","b"] becomes "a\nb"; without an "errors" key,
                                // the "message" field is used instead.
                                String message = "";
                                if (mainObjResult.has("errors")) {
                                    JSONArray errorsArray = mainObjResult.getJSONArray("errors");
                                    for (int i = 0; i < errorsArray.length(); i++) {
                                        message += errorsArray.getString(i) + "\n";
                                    }
                                    message = message.trim();
                                } else {
                                    message = mainObjResult.getString("message");
                                }
                                Utility.showAlertDialog(getActivity(), "" + message);
                            }

                        } catch (Exception e) {
                            Utility.showAlertDialog(getActivity(), e.getMessage());

                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(String error) {
                        progressDialog.dismiss();
                        Utility.showAlertDialog(getActivity(), error);
                    }
                });
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
            }
        });
    }

    /**
     * Asks the server to change the mobile, with country_id fixed to "1" to match the gate in
     * onMessageEvent. On status true, a VerifyCodeFragment is opened with the new number, and the
     * profile is saved only after its callback fires. The progress dialog closes as soon as that
     * sheet is shown, not when verification ends.
     */
    private void updateNumber(final User user) {
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), internet -> {
            if (internet) {
                HashMap<String, String> parms = new HashMap<>();
                parms.put("mobile", user.getMobile());
                parms.put("country_id", "1");
                WebServiceFunctions.updateMobile(getActivity(), parms, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String result) {
                        Timber.d("updateProfile_onSuccess %s", result);
                        try {
                            JSONObject mainObjResult = new JSONObject(result);
                            boolean status = mainObjResult.getBoolean("status");

                            if (status) {
                                // The callback receives the verification response as a JSON
                                // string; its "items" object replaces the stored profile.
                                VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment(user.getMobile(), result1 -> {
                                    try {
                                            Utility.showSuccsesDialog(getActivity(), getString(R.string.update_phone_suc));
                                            JSONObject userDataObj = new JSONObject(result1).getJSONObject("items");
                                            preferencesHelper.setUserProfile(userDataObj.toString());
                                            preferencesHelper.getUserProfile();
                                            // The shown number is rebuilt as "966" plus the bare
                                            // mobile, without the "+" that updateProfile adds.
                                            lblMobile.setText("966" + user.getMobile());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                });
                                verifyCodeFragment.show(getChildFragmentManager(), "");
                            } else {
                                // Same error joining as in updateProfile: each entry of "errors"
                                // on its own line, trimmed, or "message" when there is no list.
                                String message = "";
                                if (mainObjResult.has("errors")) {
                                    JSONArray errorsArray = mainObjResult.getJSONArray("errors");
                                    for (int i = 0; i < errorsArray.length(); i++) {
                                        message += errorsArray.getString(i) + "\n";
                                    }
                                    message = message.trim();
                                } else {
                                    message = mainObjResult.getString("message");
                                }
                                Utility.showAlertDialog(getActivity(), "" + message);
                            }

                        } catch (Exception e) {
                            Utility.showAlertDialog(getActivity(), e.getMessage());

                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(String error) {
                        progressDialog.dismiss();
                        Utility.showAlertDialog(getActivity(), error);
                    }
                });
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
            }
        });
    }

    /**
     * Builds a confirmation dialog from the logout-confirm layout with deletion texts. It cannot
     * be cancelled by back or outside taps, so only its two buttons close it.
     */
    private void showDeleteDialog() {
        Dialog alertDialog = new Dialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.dialog_logout_confirm);
        alertDialog.show();
        // The window is reached only after show(), and a transparent background lets the layout's
        // own shape show through.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView title = (TextView) alertDialog.findViewById(R.id.lbl_title);
        TextView msg = alertDialog.findViewById(R.id.lbl_msg);
        TextView cancle = alertDialog.findViewById(R.id.lbl_cancle);
        TextView ok = alertDialog.findViewById(R.id.lbl_ok);
        AppConst.applyFont(true, getActivity(), title);
        AppConst.applyFont(false, getActivity(), msg);
        AppConst.applyFont(false, getActivity(), cancle);
        AppConst.applyFont(false, getActivity(), ok);
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_14));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_14));
        title.setText(R.string.del_conf);
        msg.setText(R.string.del_note);
        cancle.setOnClickListener(v -> alertDialog.dismiss());
        // The dialog is closed before delete() starts, so the progress dialog appears on its own.
        ok.setOnClickListener(v -> {
            alertDialog.dismiss();
            delete();
        });
    }

    /**
     * Unlike the update methods, this checks connectivity before calling showDialog. The
     * progressDialog null checks cover the case where showDialog has not yet run on this fragment.
     */
    private void delete() {
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isNetworkAvailable -> {
            if (isNetworkAvailable) {
                showDialog();
                WebServiceFunctions.DeleteAccount(getActivity(), new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("DeleteAccount", result);
                        try {
                            JSONObject mainObject = new JSONObject(result);

                            boolean status = mainObject.getBoolean("status");

                            // A confirmed deletion runs the same cleanup as a forced logout: it
                            // posts "nav_home_from_exit", logs out, removes both fingerprint keys
                            // from Hawk and restarts MainActivity in a cleared task so no earlier
                            // screen stays on the back stack.
                            if (status) {
                                EventBus.getDefault().post("nav_home_from_exit");
                                preferencesHelper.userLogout();
                                Hawk.delete("FINGERPRINT_AUTH_DATA");
                                Hawk.delete("IS_FINGERPRINT_AUTH_ENABLED");
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }else {
                                String message = mainObject.getString("message");
                                Utility.showAlertDialog(getActivity(), "" + message);
                            }
                        } catch (Exception e) {
                            Timber.e(e, "error");
                            e.printStackTrace();
                        }
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        // A failure text holding both "code" and "401" is treated as an expired
                        // session and goes to the forced-logout dialog; any other failure is just
                        // shown.
                        if (error.contains("code") &&
                                error.contains("401")) {
                            showLogDialog();
                        } else {
                            Utility.showAlertDialog(getActivity(), error);
                        }
                    }
                });
            } else {
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                Utility.showAlertDialog(getActivity(), "" + getString(R.string.lbl_no_internet));
            }
        });
    }

    /**
     * Blocking dialog for an expired session. It cannot be dismissed except through OK, which
     * clears the session the same way a deletion does and also logs out of Intercom.
     */
    final void showLogDialog() {
        Dialog alertDialog = new Dialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.dialog_logout_error);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView ok = (TextView) alertDialog.findViewById(R.id.lbl_ok);
        ok.setOnClickListener(view -> {
            alertDialog.dismiss();
            EventBus.getDefault().post("nav_home_from_exit");
            preferencesHelper.userLogout();
            Hawk.delete("FINGERPRINT_AUTH_DATA");
            Hawk.delete("IS_FINGERPRINT_AUTH_ENABLED");
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Any IllegalStateException from the Intercom logout is printed and ignored; by then
            // the restart of MainActivity has already been requested.
            try {
                Intercom.client().logout();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        });
    }
}
