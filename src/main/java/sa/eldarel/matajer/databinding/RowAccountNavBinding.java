/*
 * Gives typed access to the seven child views of the row_account_nav layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind resolves
 * each id in order and either throws naming the first id not found or builds the binding through
 * the private constructor.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;

/**
 * imgCur and listArrow are typed as the project's CircleImageView, so the views behind those ids
 * must be of that class or a subclass for the assignments in bind to succeed.
 */
public final class RowAccountNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout currencyView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final CircleImageView imgCur;

  @NonNull
  public final ImageView imgNavIcon;

  @NonNull
  public final TextView lblNavTitle;

  @NonNull
  public final CircleImageView listArrow;

  @NonNull
  public final TextView textCur;

  private RowAccountNavBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currencyView, @NonNull ImageView imgArrow,
      @NonNull CircleImageView imgCur, @NonNull ImageView imgNavIcon,
      @NonNull TextView lblNavTitle, @NonNull CircleImageView listArrow,
      @NonNull TextView textCur) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.imgArrow = imgArrow;
    this.imgCur = imgCur;
    this.imgNavIcon = imgNavIcon;
    this.lblNavTitle = lblNavTitle;
    this.listArrow = listArrow;
    this.textCur = textCur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the new root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and that is left to the addView call below. A
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.row_account_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // If both currencyView and textCur were absent, id would still hold R.id.currencyView at the
    // break, so only that first missing id appears in the message.
    missingId: {
      id = R.id.currencyView;
      LinearLayout currencyView = rootView.findViewById(id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCur;
      CircleImageView imgCur = rootView.findViewById(id);
      if (imgCur == null) {
        break missingId;
      }

      id = R.id.img_nav_icon;
      ImageView imgNavIcon = rootView.findViewById(id);
      if (imgNavIcon == null) {
        break missingId;
      }

      id = R.id.lbl_nav_title;
      TextView lblNavTitle = rootView.findViewById(id);
      if (lblNavTitle == null) {
        break missingId;
      }

      id = R.id.listArrow;
      CircleImageView listArrow = rootView.findViewById(id);
      if (listArrow == null) {
        break missingId;
      }

      id = R.id.textCur;
      TextView textCur = rootView.findViewById(id);
      if (textCur == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException instead of the missing-view error.
      return new RowAccountNavBinding((LinearLayout) rootView, currencyView, imgArrow, imgCur,
          imgNavIcon, lblNavTitle, listArrow, textCur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
