/*
 * Binds the row_certification layout, a ConstraintLayout root with an icon, a title label and a
 * value label. inflate builds the tree and passes the root to bind. bind finds img_icon, lbl_title
 * and lbl_value in that order and throws a NullPointerException naming the first absent resource.
 * Otherwise it returns a holder whose getRoot yields the ConstraintLayout.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowCertificationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot get that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblValue;

  private RowCertificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView lblTitle, @NonNull TextView lblValue) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lblTitle = lblTitle;
    this.lblValue = lblValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.row_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_value;
      TextView lblValue = rootView.findViewById(id);
      if (lblValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all three lookups have succeeded.
      return new RowCertificationBinding((ConstraintLayout) rootView, imgIcon, lblTitle, lblValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
