/*
 * One form is driven by a small step machine: the step field decides which views showStep reveals
 * and what onButton does. A password sign-in goes straight to login. A mobile number with the SMS
 * setting first goes through checkAccount, which either asks for a code or falls back to the
 * password step. checkCode then either signs in or asks for the profile to be completed, keeping
 * the api token it received for that. Each sign-in ends in signedIn, and a password login also
 * stores the credentials so a later biometric prompt can replay them.
 */
package sa.eldarel.matajer.fragments.SignFragments;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentSignInBinding;
import sa.eldarel.matajer.fragments.AccountTabFragments.VerifyCodeFragmentKt;
import sa.eldarel.matajer.fragments.CountriesSheet;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Country;
import sa.eldarel.matajer.models.User.AuthLoginData;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.models.User.UserFcmToken;
import sa.eldarel.matajer.utility.ExtensionsKt;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

// Sign in with e-mail or mobile and password; with the store's SMS login a mobile gets a code instead,
// and a new account then completes its profile (name, e-mail)
public class SignInFragment extends MyCallBackBasicFragment {

    /**
     * The order of these values matters: showStep tests step < STEP_CODE, so the password and
     * account steps both show the account-type choice and the username fields, while the code and
     * name steps do not.
     */
    private static final int STEP_PASSWORD = 0, STEP_ACCOUNT = 1, STEP_CODE = 2, STEP_NAME = 3;

    private FragmentSignInBinding binding;
    private List<? extends Country> countries = new ArrayList<>();
    /**
     * Supplies the phone prefix, the exact mobile length and the country id sent with each
     * request; it starts as the app settings' current country.
     */
    private Country selectedCountry;
    private int step;
    /**
     * Set by checkCode only for an account whose profile is not completed; completeProfile sends
     * it back in the STEP_NAME request.
     */
    private String apiToken;
    /**
     * Resend countdown; it is kept so a new code request or the view's destruction can cancel the
     * one already running.
     */
    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignInBinding.inflate(inflater, container, false);
        selectedCountry = preferencesHelper.getAppSettingContent().getCurrentCountry();
        setCountry();
        boolean international = preferencesHelper.getAppSettingContent().isInternational() == 1;
        binding.countryButton.setEnabled(international);
        binding.arrowIcon.setVisibility(international ? View.VISIBLE : View.GONE);

        // Switching between e-mail and mobile resets the step. A mobile with SMS login set to 1
        // goes to STEP_ACCOUNT, which hides the password field and makes the button query the
        // number; every other case returns to STEP_PASSWORD.
        binding.accountRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showStep(
                binding.radioMobile.isChecked() && preferencesHelper.getAppSettingContent().getHaveSmsLogin() == 1 ? STEP_ACCOUNT : STEP_PASSWORD));
        binding.closeButton.setOnClickListener(v -> callBackListener.onCallBack(0, null));
        binding.lblForgetPassword.setOnClickListener(v -> callBackListener.onCallBack(3, null));
        binding.lblSignUp.setOnClickListener(v -> callBackListener.onCallBack(2, null));
        binding.countryButton.setOnClickListener(v -> chooseCountry());
        binding.resendBtn.setOnClickListener(v -> checkAccount());
        binding.button.setOnClickListener(v -> onButton());
        // The BiometricPrompt used here needs API 28, and the entry only appears once a successful
        // password login has stored credentials under this key.
        if (Build.VERSION.SDK_INT >= 28 && Hawk.contains("FINGERPRINT_AUTH_DATA")) {
            binding.biometricLoginView.setVisibility(View.VISIBLE);
            binding.biometricLoginView.setOnClickListener(v -> biometricLogin());
        }
        showStep(STEP_PASSWORD);
        return binding.getRoot();
    }

    private void showStep(int step) {
        this.step = step;
        boolean mobile = binding.radioMobile.isChecked();
        show(binding.accountRadioGroup, step < STEP_CODE);
        // The e-mail view has two uses: it is the username field in the first two steps for an
        // e-mail login, and the optional e-mail in the name step. It is hidden on the code step.
        show(binding.mainEmailView, step < STEP_CODE ? !mobile : step == STEP_NAME);
        show(binding.mainPhoneView, step < STEP_CODE && mobile);
        show(binding.passwordView, step == STEP_PASSWORD);
        show(binding.lblForgetPassword, step == STEP_PASSWORD);
        show(binding.pinView, step == STEP_CODE);
        show(binding.nameView, step == STEP_NAME);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onButton() {
        String username = binding.radioMobile.isChecked() ? text(binding.editPhone) : text(binding.editEmailAddress);
        if (step == STEP_CODE) {
            if (text(binding.inputView.editCode).isEmpty()) alert(getString(R.string.lbl_enter_code));
            else checkCode();
        } else if (step == STEP_NAME) {
            completeProfile();
        } else if (binding.radioMobile.isChecked() ? checkMobile(username) : checkEmail(getActivity(), username)) {
            if (step == STEP_ACCOUNT) checkAccount();
            else if (text(binding.editPassword).isEmpty()) alert(getString(R.string.reseterr2));
            else login(username, text(binding.editPassword), selectedCountry.getId());
        }
    }

    /**
     * The trimmed mobile must be non-empty and exactly the selected country's real_mobile length.
     * For example, with a length of 9, "50123456" (8 digits) shows an alert naming 9 and returns
     * false.
     */
    private boolean checkMobile(String mobile) {
        if (mobile.isEmpty()) alert(getString(R.string.signuperr5));
        else if (mobile.length() != selectedCountry.getReal_mobile())
            alert(getString(R.string.signuperr9, "" + selectedCountry.getReal_mobile()));
        else return true;
        return false;
    }

    /**
     * Static and shared with ForgetPasswordFragment. It takes a Context so it works outside this
     * fragment; it shows its own alert and returns false for an empty or malformed address.
     */
    static boolean checkEmail(Context context, String email) {
        if (email.isEmpty()) Utility.showAlertDialog(context, context.getString(R.string.signuperr3));
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            Utility.showAlertDialog(context, context.getString(R.string.signuperr4));
        else return true;
        return false;
    }

    /**
     * The username goes into User's e-mail field whether it is an e-mail or a mobile number; the
     * notification token is attached as well.
     */
    private void login(String username, String password, int countryId) {
        User user = new User();
        user.setEmail(username);
        user.setPassword(password);
        user.setCountryID(countryId);
        user.setUserFcmToken(new UserFcmToken(preferencesHelper.getNotificationToken()));
        WebServiceFunctions.Login(getActivity(), user, new ApiAnswer(getActivity(), binding.progressBar, answer -> {
            // Credentials are stored only after the server accepts the login; that stored entry is
            // what shows the biometric button the next time this screen opens.
            Hawk.put("FINGERPRINT_AUTH_DATA", new AuthLoginData(username, password, countryId));
            signedIn(answer.getJSONObject("items"));
        }));
    }

    /**
     * Also bound to the resend button, so every resend asks the server again and restarts the
     * countdown.
     */
    private void checkAccount() {
        String mobile = text(binding.editPhone);
        WebServiceFunctions.checkUserAccount(getActivity(), mobile, selectedCountry.getId(), new ApiAnswer(getActivity(), binding.progressBar, answer -> {
            // need_code 1 means a code was sent. The number is shown with its prefix, the step
            // becomes STEP_CODE, and any earlier countdown is cancelled before a new one starts,
            // so an old timer does not keep updating the same views. Any other value leaves the
            // user on the password step.
            if (answer.getJSONObject("items").getInt("need_code") == 1) {
                binding.phoneSentTxt.setText(getString(R.string.lbl_code_sent, selectedCountry.getPrefix() + mobile));
                showStep(STEP_CODE);
                if (timer != null) timer.cancel();
                timer = VerifyCodeFragmentKt.startCodeTimer(binding.counter, binding.counterLbl, binding.resendBtn);
            } else {
                showStep(STEP_PASSWORD);
            }
        }));
    }

    private void checkCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", text(binding.editPhone));
        params.put("code", text(binding.inputView.editCode));
        params.put("country_id", "" + selectedCountry.getId());
        params.put("fcm_token", "" + preferencesHelper.getNotificationToken());
        WebServiceFunctions.checkMobileCode(getActivity(), params, new ApiAnswer(getActivity(), binding.progressBar, answer -> {
            JSONObject user = answer.getJSONObject("items");
            // A missing is_profile_completed counts as completed (the default is 1), so only an
            // explicit non-1 value leads to the name step.
            if (user.optInt("is_profile_completed", 1) == 1) {
                signedIn(user);
            } else {
                apiToken = user.getString("api_token");
                showStep(STEP_NAME);
            }
        }));
    }

    private void completeProfile() {
        String name = text(binding.editName), email = text(binding.editEmailAddress);
        // The name must be non-empty and pass isFullName. The e-mail is optional, but when one is
        // given it must pass checkEmail, and only then is it added to the request.
        if (name.isEmpty()) alert(getString(R.string.signuperr1));
        else if (!ExtensionsKt.isFullName(name)) alert(getString(R.string.name_error));
        else if (email.isEmpty() || checkEmail(getActivity(), email)) {
            Map<String, String> params = new HashMap<>();
            params.put("api_token", apiToken);
            params.put("name", name);
            if (!email.isEmpty()) params.put("email", email);
            WebServiceFunctions.completeUserProfile(getActivity(), params,
                    new ApiAnswer(getActivity(), binding.progressBar, answer -> signedIn(answer.getJSONObject("items"))));
        }
    }

    private void signedIn(JSONObject user) {
        preferencesHelper.setUserProfile(user.toString());
        preferencesHelper.getUserProfile();
        requireActivity().finish();
    }

    @RequiresApi(28)
    private void biometricLogin() {
        // Both the cancel button and the authentication callback run on the main executor, so
        // login can touch views from onAuthenticationSucceeded.
        Executor executor = requireContext().getMainExecutor();
        new BiometricPrompt.Builder(requireContext())
                .setTitle(getString(R.string.lbl_fingerprint_login))
                .setNegativeButton(getString(android.R.string.cancel), executor, (dialog, which) -> {
                })
                .build()
                .authenticate(new CancellationSignal(), executor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Replays the stored e-mail or mobile, password and country id through the
                        // same login path as a typed sign-in, which stores them again on success.
                        AuthLoginData data = Hawk.get("FINGERPRINT_AUTH_DATA");
                        login(data.getEmailMobile(), data.getPassword(), data.getCountryID());
                    }
                });
    }

    private void chooseCountry() {
        binding.arrowIcon.animate().rotation(180).start();
        new CountriesSheet(countries, false, selectedCountry, list -> {
            countries = list;
            binding.arrowIcon.animate().rotation(0).start();
            return null;
        }, country -> {
            selectedCountry = country;
            setCountry();
            return null;
        }).show(getChildFragmentManager(), "");
    }

    private void setCountry() {
        ExtensionsKt.setMaxLength(binding.editPhone, selectedCountry.getReal_mobile());
        binding.prefixTxt.setText(selectedCountry.getPrefix());
        Glide.with(this).asBitmap().load(selectedCountry.getImg()).into(binding.flagImg);
    }

    private void alert(String message) {
        Utility.showAlertDialog(getActivity(), message);
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) timer.cancel();
    }
}
