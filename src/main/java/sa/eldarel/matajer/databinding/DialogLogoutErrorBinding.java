/*
 * Binds the dialog_logout_error resource, a CardView root with two required TextViews, into a
 * holder of final fields. The inflate overloads inflate the resource and delegate to bind. bind
 * checks lbl_ok then lbl_title and builds the holder, or throws for the first one missing.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class DialogLogoutErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Aliases the root view: bind passes the same cast root for both fields.
   */
  @NonNull
  public final CardView categoryComponent;

  @NonNull
  public final TextView lblOk;

  @NonNull
  public final TextView lblTitle;

  private DialogLogoutErrorBinding(@NonNull CardView rootView, @NonNull CardView categoryComponent,
      @NonNull TextView lblOk, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.categoryComponent = categoryComponent;
    this.lblOk = lblOk;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment below runs when requested and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    CardView categoryComponent = (CardView) rootView;
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the view not found. If
    // lbl_ok is missing, lbl_title is never looked up.
    missingId: {
      id = R.id.lbl_ok;
      TextView lblOk = rootView.findViewById(id);
      if (lblOk == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      return new DialogLogoutErrorBinding((CardView) rootView, categoryComponent, lblOk, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
