/*
 * Holds the PhotoView and progress bar of the row_slider_item2 FrameLayout for one slider page.
 * The inflate overloads create the layout and pass its root to bind. bind finds both children by
 * ID and either builds the holder or throws, naming the missing ID.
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

import com.github.chrisbanes.photoview.PhotoView;

import sa.eldarel.matajer.R;

public final class RowSliderItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A PhotoView from the chrisbanes library, an ImageView subclass with zoom gestures, in place of
   * the plain ImageView used by the other slider rows.
   */
  @NonNull
  public final PhotoView imgProduct;

  @NonNull
  public final ProgressBar progressProduct;

  private RowSliderItem2Binding(@NonNull FrameLayout rootView, @NonNull PhotoView imgProduct,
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
  public static RowSliderItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSliderItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives layout params based on parent without attaching; the add below is
    // explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_slider_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSliderItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // img_product is searched first, so if both views are absent the message names img_product.
    missingId: {
      id = R.id.img_product;
      PhotoView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.progress_product;
      ProgressBar progressProduct = rootView.findViewById(id);
      if (progressProduct == null) {
        break missingId;
      }

      return new RowSliderItem2Binding((FrameLayout) rootView, imgProduct, progressProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
