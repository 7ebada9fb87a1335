/*
 * References the image and progress bar of the row_slider_item FrameLayout. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks up both
 * children by ID and returns a holder only when both exist; otherwise it throws with the missing
 * ID's name.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowSliderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ProgressBar progressProduct;

  private RowSliderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgProduct,
      @NonNull ProgressBar progressProduct) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.progressProduct = progressProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null lookup exits this block with id set to that ID; if progress_product alone is
    // missing, the message names it.
    missingId: {
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.progress_product;
      ProgressBar progressProduct = rootView.findViewById(id);
      if (progressProduct == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a FrameLayout throws ClassCastException
      // only after both lookups pass.
      return new RowSliderItemBinding((FrameLayout) rootView, imgProduct, progressProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
