/*
 * Wraps the views of the fragment_image_slider layout so callers get typed references instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds the close button, pager indicator, progress bar and slider by id, then fills a holder
 * whose fields never change. A missing view stops binding with a NullPointerException naming its
 * resource, so a returned holder has no null field.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import sa.eldarel.matajer.R;

public final class FragmentImageSliderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same FrameLayout that bind
   * was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SliderLayout viewPager;

  private FragmentImageSliderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull PagerIndicator indicator, @NonNull ProgressBar progress,
      @NonNull SliderLayout viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicator = indicator;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so its XML layout_
    // attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attachment is
    // done by hand below, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SliderLayout viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type ends binding
      // with a ClassCastException instead of the message below.
      return new FragmentImageSliderBinding((FrameLayout) rootView, btnClose, indicator, progress,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
