/*
 * Contact-us screen that fills the form from the logged-in user, lets the user pick a country for
 * the phone prefix, checks the fields and posts them as a Message. onCreateView sets
 * selectedCountry and wires up the country sheet and the send button. setCountry, validate and
 * send all read selectedCountry, so it must be set before the first setCountry call. send checks
 * the network first, then shows a progress dialog that both server callbacks dismiss.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONObject;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentNav5AccountContactUsBinding;
import sa.eldarel.matajer.fragments.CountriesSheet;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Country;
import sa.eldarel.matajer.models.Message;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.InternetConnectionChecker;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class ContactFragment extends MyCallBackBasicFragment {

    private FragmentNav5AccountContactUsBinding binding;
    /**
     * Starts empty and is replaced by the list the country sheet hands back, so later openings of
     * the sheet receive that list.
     */
    private ArrayList<Country> countries = new ArrayList<>();
    private Country selectedCountry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav5AccountContactUsBinding.inflate(inflater, container, false);
        AppConst.applyFont(false, getActivity(), binding.getRoot());
        // Defaults to the app setting's current country; a logged-in user's own country replaces
        // it when present.
        selectedCountry = preferencesHelper.getAppSettingContent().getCurrentCountry();
        if (preferencesHelper.isUserLogin()) {
            binding.txtName.setText(MyApp.USER.getFirstName());
            binding.txtEmail.setText(MyApp.USER.getEmail());
            binding.editPhone.setText(MyApp.USER.getMobile());
            if (MyApp.USER.getCountry() != null)
                selectedCountry = MyApp.USER.getCountry();
        }
        setCountry();
        binding.countryButton.setOnClickListener(v -> {
            // The arrow turns to 180 degrees when the sheet opens and back to 0 in either
            // callback.
            binding.arrowIcon.animate().rotation(180f).start();
            new CountriesSheet(countries, false, selectedCountry, list -> {
                countries = (ArrayList<Country>) list;
                binding.arrowIcon.animate().rotation(0f).start();
                return null;
            }, country -> {
                binding.arrowIcon.animate().rotation(0f).start();
                selectedCountry = country;
                setCountry();
                return null;
            }).show(getChildFragmentManager(), "");
        });
        binding.btnSend.setOnClickListener(v -> {
            if (validate())
                send();
        });
        return binding.getRoot();
    }

    private void setCountry() {
        // A prefix of 20 shows as "+20".
        binding.prefixTxt.setText("+" + selectedCountry.getPrefix());
        Glide.with(this).load(selectedCountry.getImg()).placeholder(R.drawable.ic_placeholder).into(binding.flagImg);
    }

    private boolean validate() {
        String error = null;
        String email = binding.txtEmail.getText().toString().trim();
        String phone = binding.editPhone.getText().toString().trim();
        // The checks run in order and only the first failure is shown. The name is required. The
        // email is optional but must match Patterns.EMAIL_ADDRESS if given. The phone is required
        // and must be exactly getReal_mobile() characters long. The content is required. With
        // getReal_mobile() 9 and phone "05551234" (8 characters), signuperr9 is shown with "9".
        if (binding.txtName.getText().toString().trim().isEmpty())
            error = getString(R.string.signuperr1);
        else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            error = getString(R.string.signuperr4);
        else if (phone.isEmpty())
            error = getString(R.string.signuperr5);
        else if (phone.length() != selectedCountry.getReal_mobile())
            error = getString(R.string.signuperr9, selectedCountry.getReal_mobile().toString());
        else if (binding.txtContent.getText().toString().trim().isEmpty())
            error = getString(R.string.contact_err_content);
        if (error != null)
            Utility.showAlertDialog(getActivity(), error);
        return error == null;
    }

    private void send() {
        // Builds the payload from trimmed field values, taking only the selected country's id.
        User user = new User();
        user.setFirstName(binding.txtName.getText().toString().trim());
        user.setEmail(binding.txtEmail.getText().toString().trim());
        user.setMobile(binding.editPhone.getText().toString().trim());
        user.setCountryID(selectedCountry.getId());
        Message message = new Message();
        message.setUser(user);
        message.setContent(binding.txtContent.getText().toString().trim());
        InternetConnectionChecker.isConnectedToInternet(getActivity(), isNetwork -> {
            if (!isNetwork) {
                Utility.showAlertDialog(getActivity(), getString(R.string.lbl_no_internet));
                return;
            }
            showDialog();
            WebServiceFunctions.contactUs(getActivity(), message, new OnFetchDataListener() {
                @Override
                public void onSuccess(String json) {
                    dismissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The response carries a boolean status and a message string. On success
                        // only the content field is cleared, which keeps name, email and phone for
                        // another message.
                        if (jsonObject.getBoolean("status")) {
                            Utility.showSuccsesDialog(getActivity(), jsonObject.getString("message"));
                            binding.txtContent.setText("");
                        } else {
                            Utility.showAlertDialog(getActivity(), jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        // A response that is not JSON or lacks these keys is only logged; the
                        // dialog has already been dismissed.
                        Timber.e(e, "error");
                    }
                }

                @Override
                public void onFail(String Msg) {
                    dismissDialog();
                    // The passed message text is not shown; a fixed server-error string is used
                    // instead.
                    Utility.showAlertDialog(getActivity(), getString(R.string.errorFromServer));
                }
            });
        });
    }
}
