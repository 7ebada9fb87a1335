/*
 * Lets the user change their password. ButterKnife binds the three password fields and the OK
 * button, and a tap runs validate and then updateProfile. validate stops at the first empty field,
 * or at a mismatch between the new and confirmed passwords, and shows an alert. updateProfile
 * shows the progress dialog, checks connectivity and sends a new User on which only last_password
 * and password are set, through WebServiceFunctions.updateProfile. On success the fields are
 * cleared and the screen is popped about a second later; on a rejection the server message and any
 * listed errors are shown.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONArray;
import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.NoChangingBackgroundTextInputLayout;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;
import sa.eldarel.matajer.webConnection.interfaces.OnInternetConnectionListener;

import timber.log.Timber;

public class ChangePasswordFragment extends MyCallBackBasicFragment {
    View fragment;
    /**
     * These fields are package-private so the binding class can assign them; they stay null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.txt_last_password)
    TextInputEditText txtLastPassword;
    @BindView(R.id.txt_last_password_layout)
    NoChangingBackgroundTextInputLayout txtLastPasswordLayout;
    @BindView(R.id.txt_new_password)
    TextInputEditText txtNewPassword;
    @BindView(R.id.txt_new_password_layout)
    NoChangingBackgroundTextInputLayout txtNewPasswordLayout;
    @BindView(R.id.txt_confirm_new_password)
    TextInputEditText txtConfirmNewPassword;
    @BindView(R.id.txt_confirm_new_password_layout)
    NoChangingBackgroundTextInputLayout txtConfirmNewPasswordLayout;
    @BindView(R.id.btn_ok)
    Button btnOk;

    public ChangePasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_nav5_account_change_password, container, false);
        // Binding has to follow inflation, and onClick and validate depend on the fields it sets.
        ButterKnife.bind(this, fragment);
        return fragment;
    }

    @OnClick(R.id.btn_ok)
    void onClick() {
        // The request is built only when validate returns true. An exception thrown while building
        // or starting it is caught and shown as the server-error alert.
        if (validate()) {
            try {
                User user = new User();
                user.setLast_password(txtLastPassword.getText().toString());
                user.setPassword(txtNewPassword.getText().toString());
                updateProfile(user);
            } catch (Exception e) {
                e.printStackTrace();
                Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
            }
        }
    }

    /**
     * Checks run in order and return false at the first failure, so at most one alert appears per
     * tap. Text is checked as typed, so whitespace-only input counts as filled. The setError(null)
     * calls clear any error left on a layout that has passed.
     */
    boolean validate() {
        if (txtLastPassword.getText().toString().isEmpty()) {
            // An empty old password and an empty new password share the reseterr2 message.
            Utility.showAlertDialog(getActivity(), getString(R.string.reseterr2));
            return false;
        }
        txtLastPasswordLayout.setError(null);
        if (txtNewPassword.getText().toString().isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.reseterr2));
            return false;
        }
        txtNewPasswordLayout.setError(null);
        if (txtConfirmNewPassword.getText().toString().isEmpty()) {
            Utility.showAlertDialog(getActivity(), getString(R.string.reseterr3));
            return false;
        }
        txtConfirmNewPasswordLayout.setError(null);
        // The comparison is an exact, case-sensitive String.equals, so "abc" and "ABC" do not
        // match.
        if (!txtNewPassword.getText().toString().equals(txtConfirmNewPassword.getText().toString())) {
            Utility.showAlertDialog(getActivity(), getString(R.string.reseterr4));
            return false;
        }
        txtConfirmNewPasswordLayout.setError(null);
        return true;
    }

    private void updateProfile(User user) {
        showDialog();
        InternetConnectionChecker.isConnectedToInternet(getActivity(), new OnInternetConnectionListener() {
            @Override
            public void internetConnectionStatus(boolean value) {
                if (value) {
                    WebServiceFunctions.updateProfile(getActivity(), user, new OnFetchDataListener() {
                        @Override
                        public void onSuccess(String response) {
                            Timber.d("updateProfile %s", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getBoolean("status")) {
                                    String message = jsonObject.getString("message");
                                    Utility.showSuccsesDialog(getActivity(), message);
                                    // After about one second the timer returns to the previous
                                    // screen through onBackPressed, if the fragment is still
                                    // attached.
                                    new CountDownTimer(1000, 500) {
                                        public void onTick(long millisUntilFinished) {
                                            Log.d("onTick %s", "" + millisUntilFinished);
                                        }

                                        public void onFinish() {
                                            Log.d("onFinish", "");
                                            if (getActivity() != null) {
                                                getActivity().onBackPressed();
                                            }
                                        }
                                    }.start();
                                    // The fields are cleared straight away, before the timer
                                    // fires.
                                    txtLastPassword.setText("");
                                    txtNewPassword.setText("");
                                    txtConfirmNewPassword.setText("");

                                } else {
                                    String message = jsonObject.getString("message");
                                    String errorsMessage = "";
                                    // Any errors array is appended one entry per line. For
                                    // example, message "Invalid" with errors ["a","b"] is shown as
                                    // "Invalid\na\nb\n".
                                    if (jsonObject.has("errors")) {
                                        JSONArray jsonErrors = jsonObject.getJSONArray("errors");
                                        errorsMessage = "\n";
                                        for (int i = 0; i < jsonErrors.length(); i++) {
                                            errorsMessage += (jsonErrors.getString(i) + "\n");
                                        }
                                    }
                                    Utility.showAlertDialog(getActivity(), message + errorsMessage);

                                }
                            } catch (Exception e) {
                                Timber.e(e, "error");
                                // A parse failure shows the exception's own message rather than a
                                // fixed string.
                                Utility.showAlertDialog(getActivity(), e.getMessage());
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(String msg) {
                            progressDialog.dismiss();
                            // onFail always shows the no-internet text; the msg it receives goes
                            // only to the log.
                            Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                            Timber.d("////2**onError %s", msg);
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                }
            }
        });
    }
}
