/*
 * Wraps the row_home_banner_wide layout, whose root is itself the RoundedImageView, so bind needs
 * no child lookup and only casts the given view.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class RowHomeBannerWideBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView imgPhoto;

  private RowHomeBannerWideBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeBannerWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeBannerWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_home_banner_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeBannerWideBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException naming rootView, even though
    // the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgPhoto and the rootView field end up as the same object. A root of any other type makes
    // this cast throw ClassCastException.
    RoundedImageView imgPhoto = (RoundedImageView) rootView;

    return new RowHomeBannerWideBinding((RoundedImageView) rootView, imgPhoto);
  }
}
