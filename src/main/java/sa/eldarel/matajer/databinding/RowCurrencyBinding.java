/*
 * Wraps a row_currency layout whose root is a ConstraintLayout, exposing its guideline, circular
 * image, title label and radio button as fields. Both inflate overloads end in bind, which
 * resolves every child once and fails fast if the layout lacks one.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.CustomViews.CircleImageView;
import sa.eldarel.matajer.R;

public final class RowCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RadioButton radioButton;

  private RowCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull CircleImageView image, @NonNull ConstraintLayout item, @NonNull TextView lblTitle,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.item = item;
    this.lblTitle = lblTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout parameters on the row but returns
    // the row, not the parent. The addView that follows means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id naming
    // the first absent view. The lookups run in field order, starting with guideline.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The item field is the root itself, cast rather than looked up, so item and getRoot()
      // return the same object. This step never changes id and can never break out of the block.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new RowCurrencyBinding((ConstraintLayout) rootView, guideline, image, item, lblTitle,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
