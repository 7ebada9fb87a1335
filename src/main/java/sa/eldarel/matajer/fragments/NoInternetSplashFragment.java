package sa.eldarel.matajer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.activites.SplashActivity;
import sa.eldarel.matajer.databinding.TestNoInternetBinding;

// shown by the splash when there is no connection; reconnect starts the app again
public class NoInternetSplashFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TestNoInternetBinding binding = TestNoInternetBinding.inflate(inflater, container, false);
        binding.txt1.setText(R.string.lbl_no_internet);
        binding.btnReconnect.setText(R.string.retry);
        // Reconnect makes no connection check of its own here; it only restarts from the splash.
        binding.btnReconnect.setOnClickListener(v -> restart(this));
        return binding.getRoot();
    }

    /**
     * Package-visible and static so other fragments here can reuse it. The fragment must be
     * attached, since requireContext and requireActivity throw otherwise.
     */
    static void restart(Fragment fragment) {
        // a new task: the splash goes on only as the task's root
        fragment.startActivity(new Intent(fragment.requireContext(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Closes the current activity too, so back does not return to it.
        fragment.requireActivity().finish();
    }
}
