/*
 * Holds typed references to the views of the row_option layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the four required children by ID, stops at the first one that is absent, and
 * otherwise wraps them with the root. If any of the four IDs is missing, the call fails with a
 * NullPointerException that names that ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import sa.eldarel.matajer.R;

/**
 * Every field is final and set only in the private constructor, so instances come only from bind
 * and never change which views they hold.
 */
public final class RowOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextInputLayout textiputlayout;

  private RowOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull AutoCompleteTextView filledExposedDropdown, @NonNull TextView optionTitle,
      @NonNull TextInputLayout textiputlayout) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.filledExposedDropdown = filledExposedDropdown;
    this.optionTitle = optionTitle;
    this.textiputlayout = textiputlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can resolve layout parameters, and attaching
    // is left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.row_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      AutoCompleteTextView filledExposedDropdown = rootView.findViewById(id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.textiputlayout;
      TextInputLayout textiputlayout = rootView.findViewById(id);
      if (textiputlayout == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowOptionBinding((LinearLayout) rootView, errorTv, filledExposedDropdown,
          optionTitle, textiputlayout);
    }
    // id still holds the ID whose lookup failed, so the message names that view. For example, if
    // only optionTitle is absent, the name ends in id/optionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
