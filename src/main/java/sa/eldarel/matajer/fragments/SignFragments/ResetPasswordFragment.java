/*
 * Collects the code and the new password twice and validates them locally. It then sends them with
 * the e-mail kept in the fragment arguments. On success it shows the server's message and tells
 * the host to move on through the callback listener.
 */
package sa.eldarel.matajer.fragments.SignFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.FragmentResetPasswordBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.utility.Utility;
import sa.eldarel.matajer.webConnection.WebServiceFunctions;

// Sets a new password with the code sent to the e-mail, then goes back to sign in
public class ResetPasswordFragment extends MyCallBackBasicFragment {

    /**
     * The e-mail is kept under "EMAIL" in the arguments bundle, so it survives recreation of the
     * fragment; requireArguments() reads it back when the form is sent.
     */
    public static ResetPasswordFragment newInstance(String email) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("EMAIL", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentResetPasswordBinding binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        binding.layoutBack.setOnClickListener(v -> callBackListener.onCallBack(0, null));
        binding.btnSend.setOnClickListener(v -> {
            String code = binding.editCode.getText().toString().trim();
            String password = binding.editPassword1.getText().toString();
            String confirm = binding.editPassword2.getText().toString();
            // Picks the first failing check in this order: empty code, empty password, empty
            // confirmation, then mismatch; 0 means every check passed. For example, code "1234",
            // password "abc" and confirm "abd" pass the first three checks and yield reseterr4.
            // The password fields are not trimmed, so a trailing space makes two entries differ.
            int error = code.isEmpty() ? R.string.lbl_enter_code : password.isEmpty() ? R.string.reseterr2
                    : confirm.isEmpty() ? R.string.reseterr3 : !password.equals(confirm) ? R.string.reseterr4 : 0;
            if (error != 0) {
                Utility.showAlertDialog(getActivity(), getString(error));
            } else {
                WebServiceFunctions.ResetPassword(getActivity(), requireArguments().getString("EMAIL"), code, password, confirm,
                        new ApiAnswer(getActivity(), binding.progressBar, answer -> {
                            Utility.showSuccsesDialog(getActivity(), answer.getString("message"));
                            callBackListener.onCallBack(1, null);
                        }));
            }
        });
        return binding.getRoot();
    }
}
