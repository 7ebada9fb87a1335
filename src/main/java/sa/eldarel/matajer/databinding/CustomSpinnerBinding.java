/*
 * Binds the custom_spinner resource, whose root is a TextInputLayout wrapping a required
 * AutoCompleteTextView, into a holder with one public view field. Inflation flows through the
 * inflate overloads into bind, which finds the child, checks it, casts the root and constructs the
 * holder.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import sa.eldarel.matajer.R;

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Non-null once constructed, because bind refuses to build the holder if the layout lacks
   * R.id.filled_exposed_dropdown.
   */
  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  private CustomSpinnerBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView filledExposedDropdown) {
    this.rootView = rootView;
    this.filledExposedDropdown = filledExposedDropdown;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      AutoCompleteTextView filledExposedDropdown =
          rootView.findViewById(R.id.filled_exposed_dropdown);
      if (filledExposedDropdown == null) {
        id = R.id.filled_exposed_dropdown;
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A missing child is therefore reported
      // before a root of another type would raise a ClassCastException.
      return new CustomSpinnerBinding((TextInputLayout) rootView, filledExposedDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
