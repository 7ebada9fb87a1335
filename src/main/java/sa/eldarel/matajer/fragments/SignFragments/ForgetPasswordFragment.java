/*
 * Checks the typed e-mail with the sign-in screen's shared validator, then asks the server to send
 * a reset message. On success it shows the server's message and passes the e-mail to the host
 * through the callback listener, so the next screen can use it.
 */
package sa.eldarel.matajer.fragments.SignFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sa.eldarel.matajer.databinding.FragmentForgetPasswordBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

// Sends a reset code to the e-mail, then opens the reset screen
public class ForgetPasswordFragment extends MyCallBackBasicFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentForgetPasswordBinding binding = FragmentForgetPasswordBinding.inflate(inflater, container, false);
        binding.layoutBack.setOnClickListener(v -> callBackListener.onCallBack(0, null));
        binding.lblSignUp.setOnClickListener(v -> callBackListener.onCallBack(2, null));
        binding.btnSend.setOnClickListener(v -> {
            String email = binding.editEmail.getText().toString().trim();
            // checkEmail shows its own alert when the address fails, so a false result simply ends
            // the click and nothing is sent.
            if (SignInFragment.checkEmail(getActivity(), email)) {
                WebServiceFunctions.ForgetPassword(getActivity(), email, new ApiAnswer(getActivity(), binding.progressBar, answer -> {
                    Utility.showSuccsesDialog(getActivity(), answer.getString("message"));
                    callBackListener.onCallBack(4, email);
                }));
            }
        });
        return binding.getRoot();
    }
}
