/*
 * Sets the server-error and retry texts. On tap it reuses NoInternetSplashFragment.restart, which
 * starts the splash in a new, cleared task and finishes the current activity.
 */
package sa.eldarel.matajer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.ServerErrorBinding;

// shown by the splash when the store's server can't be read; reconnect starts the app again
public class ServerErrorSplashFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServerErrorBinding binding = ServerErrorBinding.inflate(inflater, container, false);
        binding.txt1.setText(R.string.errorFromServer);
        binding.btnReconnect.setText(R.string.retry);
        binding.btnReconnect.setOnClickListener(v -> NoInternetSplashFragment.restart(this));
        return binding.getRoot();
    }
}
