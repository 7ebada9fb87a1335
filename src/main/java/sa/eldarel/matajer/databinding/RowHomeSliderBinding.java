/*
 * Binds the row_home_slider layout, a LinearLayout root holding an ImageView, a PagerIndicator, a
 * CircleIndicator, a nested LinearLayout, a SliderLayout and a ViewPager2, to typed fields.
 * inflate creates the tree and passes it to bind, which resolves each child by ID in a fixed order
 * and throws naming the first one it cannot find. The sliderLayout field is the root itself, so
 * the binding exposes that LinearLayout twice, through sliderLayout and through getRoot.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import io.github.vejei.viewpagerindicator.indicator.CircleIndicator;

import sa.eldarel.matajer.R;

public final class RowHomeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final PagerIndicator indicator;

  @NonNull
  public final CircleIndicator indicatorSlider;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final LinearLayout sliderParent;

  @NonNull
  public final SliderLayout viewPager;

  @NonNull
  public final ViewPager2 viewPagerSlider;

  private RowHomeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull PagerIndicator indicator,
      @NonNull CircleIndicator indicatorSlider, @NonNull LinearLayout sliderLayout,
      @NonNull LinearLayout sliderParent, @NonNull SliderLayout viewPager,
      @NonNull ViewPager2 viewPagerSlider) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.indicator = indicator;
    this.indicatorSlider = indicatorSlider;
    this.sliderLayout = sliderLayout;
    this.sliderParent = sliderParent;
    this.viewPager = viewPager;
    this.viewPagerSlider = viewPagerSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation. The optional addView below
    // attaches the root and needs a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.row_home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeSliderBinding bind(@NonNull View rootView) {
    int id;
    // Six ID lookups share this labeled block. A null result breaks out with id naming that view;
    // for instance, a layout without viewPagerSlider passes every earlier check and reports
    // viewPagerSlider.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = (ImageView) rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicator indicator = (PagerIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorSlider;
      CircleIndicator indicatorSlider = (CircleIndicator) rootView.findViewById(id);
      if (indicatorSlider == null) {
        break missingId;
      }

      // sliderLayout is the root itself, so it needs no lookup and cannot be missing. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout sliderLayout = (LinearLayout) rootView;

      // sliderParent, unlike sliderLayout, is a separate LinearLayout found below the root by ID.
      id = R.id.sliderParent;
      LinearLayout sliderParent = (LinearLayout) rootView.findViewById(id);
      if (sliderParent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SliderLayout viewPager = (SliderLayout) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager2 viewPagerSlider = (ViewPager2) rootView.findViewById(id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Swapping two same-typed ones, such as
      // sliderLayout and sliderParent, would still compile but bind the wrong views.
      return new RowHomeSliderBinding((LinearLayout) rootView, bannerImageView, indicator,
          indicatorSlider, sliderLayout, sliderParent, viewPager, viewPagerSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
