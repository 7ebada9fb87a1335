/*
 * Exposes the title, description, image and fram views of the row_store_feature ConstraintLayout.
 * Either inflate overload builds the layout and passes its root to bind. bind resolves the four
 * children by ID in a fixed order and returns a holder only when every one is found; otherwise it
 * throws, naming the first missing ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowStoreFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * Looked up by the ID fram as a FrameLayout; a view with that ID but of another type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout fram;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titleTv;

  private RowStoreFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull FrameLayout fram, @NonNull ImageView img, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.fram = fram;
    this.img = img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachment, when requested, is the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_store_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run desc_tv, fram, img, title_tv; if desc_tv and fram resolve but img does not, the
    // message names img and title_tv is not searched.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.fram;
      FrameLayout fram = rootView.findViewById(id);
      if (fram == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new RowStoreFeatureBinding((ConstraintLayout) rootView, descTv, fram, img, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
