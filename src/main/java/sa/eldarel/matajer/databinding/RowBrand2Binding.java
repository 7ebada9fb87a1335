/*
 * Binds the row_brand2 layout: a brand image, its title label and a progress bar, all inside a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up the three
 * views in that order and stops at the first absent one with a NullPointerException naming its
 * resource. Otherwise it returns a holder of final references.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowBrand2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final TextView lblBrandTitle;

  @NonNull
  public final ProgressBar progressImage;

  private RowBrand2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgBrand,
      @NonNull TextView lblBrandTitle, @NonNull ProgressBar progressImage) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.lblBrandTitle = lblBrandTitle;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrand2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrand2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_brand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrand2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so the exception path below can name whichever of the three IDs
    // failed; for example, if lbl_brand_title is absent, id still equals R.id.lbl_brand_title when
    // the break happens.
    int id;
    missingId: {
      id = R.id.img_brand;
      ImageView imgBrand = rootView.findViewById(id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.lbl_brand_title;
      TextView lblBrandTitle = rootView.findViewById(id);
      if (lblBrandTitle == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      // The cast to LinearLayout is made only after all lookups pass, so a root of another type
      // yields ClassCastException rather than the missing-view message.
      return new RowBrand2Binding((LinearLayout) rootView, imgBrand, lblBrandTitle, progressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
