/*
 * Binds the row_home_banner_square layout, whose LinearLayout root holds two RoundedImageView
 * children, to typed fields. Both inflate overloads end in bind, which looks up each child by ID
 * and builds the holder only when every one is found. Callers then reach the children through the
 * public fields and the root through getRoot.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class RowHomeBannerSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgPhoto1;

  @NonNull
  public final RoundedImageView imgPhoto2;

  private RowHomeBannerSquareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPhoto1, @NonNull RoundedImageView imgPhoto2) {
    this.rootView = rootView;
    this.imgPhoto1 = imgPhoto1;
    this.imgPhoto2 = imgPhoto2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeBannerSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeBannerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root with the
    // parent's layout parameters without attaching it. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_home_banner_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeBannerSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the exception names the first absent view in lookup order.
    missingId: {
      id = R.id.img_photo1;
      RoundedImageView imgPhoto1 = (RoundedImageView) rootView.findViewById(id);
      if (imgPhoto1 == null) {
        break missingId;
      }

      id = R.id.img_photo2;
      RoundedImageView imgPhoto2 = (RoundedImageView) rootView.findViewById(id);
      if (imgPhoto2 == null) {
        break missingId;
      }

      return new RowHomeBannerSquareBinding((LinearLayout) rootView, imgPhoto1, imgPhoto2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
