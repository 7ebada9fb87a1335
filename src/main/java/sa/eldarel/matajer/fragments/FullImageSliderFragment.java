/*
 * Adds one slide for each address in the "DATA" list, each scaled to fit inside the slider, and
 * attaches the page indicator. It opens on "SELECTED_POSITION", which is 0 when absent. The
 * progress view is hidden as soon as the slides are added, without waiting for any image.
 */
package sa.eldarel.matajer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.ArrayList;

import sa.eldarel.matajer.databinding.FragmentImageSliderBinding;

// images to page through over the whole screen (OnePageActivity type 10, "DATA": their addresses, "SELECTED_POSITION": the first shown)
public class FullImageSliderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentImageSliderBinding binding = FragmentImageSliderBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(v -> requireActivity().finish());
        ArrayList<String> images = (ArrayList<String>) getArguments().getSerializable("DATA");
        for (String image : images) {
            binding.viewPager.addSlider(new DefaultSliderView(getContext()).image(image)
                    .setScaleType(BaseSliderView.ScaleType.CenterInside));
        }
        binding.viewPager.setCustomIndicator(binding.indicator);
        // The position is set after all slides and the indicator are in place, because it indexes
        // the added slides. With three images, 2 opens on the last one.
        binding.viewPager.setCurrentPosition(getArguments().getInt("SELECTED_POSITION", 0));
        binding.progress.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
