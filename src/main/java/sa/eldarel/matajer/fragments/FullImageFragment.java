/*
 * Loads the image address from "DATA" with Glide into a full-screen view. A progress indicator
 * shows until the load ends, whether it succeeds or fails. The close button finishes the hosting
 * activity rather than popping the fragment.
 */
package sa.eldarel.matajer.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import sa.eldarel.matajer.databinding.FragmentFullImageBinding;

// one image over the whole screen (OnePageActivity type 6, "DATA": its address)
public class FullImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFullImageBinding binding = FragmentFullImageBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(v -> requireActivity().finish());
        // Both listener callbacks only hide the progress and return false. That leaves Glide to
        // handle the result as usual, putting the drawable or the failure on imageFull itself.
        Glide.with(this).load(getArguments().getString("DATA")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.imageFull);
        return binding.getRoot();
    }
}
