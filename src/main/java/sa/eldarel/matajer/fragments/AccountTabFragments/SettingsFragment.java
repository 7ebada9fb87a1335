/*
 * Builds the account settings screen: it shows the installed app version, a notification switch,
 * three page links and a prompt to rate the app. The switch saves the choice to preferencesHelper
 * at once. When a user is signed in, it also sends the choice to the store through
 * WebServiceFunctions.updateProfile, using a User that carries only that flag.
 */
package sa.eldarel.matajer.fragments.AccountTabFragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import five.star.me.FiveStarMe;

import sa.eldarel.matajer.activites.OnePageActivity;
import sa.eldarel.matajer.databinding.FragmentNav5AccountSettingsBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.User.User;
import sa.eldarel.matajer.utility.AppConst;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;
import sa.eldarel.matajer.webConnection.interfaces.OnFetchDataListener;

import timber.log.Timber;

public class SettingsFragment extends MyCallBackBasicFragment {

    private FragmentNav5AccountSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNav5AccountSettingsBinding.inflate(inflater, container, false);
        AppConst.applyFont(false, getActivity(), binding.getRoot());
        binding.fingerprintView.setVisibility(View.GONE);
        // The version comes from the package manager; if the package lookup fails, the error is
        // logged and the label keeps its layout text.
        try {
            binding.lblVersion.setText(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "error");
        }
        // The saved state is set before the listener is attached, so restoring it does not send a
        // profile update.
        binding.switchButton.setChecked(preferencesHelper.getNotificationEnabled());
        // push messages are shown only while this is on; it also (un)subscribes the store's topic and, signed in, tells the store
        binding.switchButton.setOnCheckedChangeListener((button, checked) -> {
            preferencesHelper.setNotificationEnabled(checked);
            preferencesHelper.getUserProfile();
            if (preferencesHelper.isUserLogin()) {
                User user = new User();
                // The flag is sent as the string "1" for on and "0" for off.
                user.setAllowNotifi(checked ? "1" : "0");
                WebServiceFunctions.updateProfile(getActivity(), user, new OnFetchDataListener() {
                    @Override
                    public void onSuccess(String result) {
                        Timber.d("allow_notifi %s", result);
                    }

                    @Override
                    public void onFail(String error) {
                        // A failed update only shows the error; the local preference and the
                        // switch keep the new value.
                        Utility.showAlertDialog(getActivity(), error);
                    }
                });
            }
        });
        // Each label passes its page number through openPage as the FRAGMENT_TYPE extra for
        // OnePageActivity.
        binding.lblAboutUs.setOnClickListener(v -> openPage(31));
        binding.lblTermsAndCondations.setOnClickListener(v -> openPage(30));
        binding.lblReturnsAndRefunds.setOnClickListener(v -> openPage(45));
        // The rating dialog is built on each tap with debug off, and its callback sends the user
        // to the app's listing through Utility.openInPlayStore.
        binding.lblRateApp.setOnClickListener(v -> FiveStarMe.with(getActivity())
                .setDebug(false)
                .setCallback(() -> {
                    Utility.openInPlayStore(getActivity());
                    return null;
                })
                .showRateDialog(getActivity()));
        return binding.getRoot();
    }

    private void openPage(int fragmentType) {
        Intent intent = new Intent(getActivity(), OnePageActivity.class);
        intent.putExtra("FRAGMENT_TYPE", fragmentType);
        startActivity(intent);
    }
}
