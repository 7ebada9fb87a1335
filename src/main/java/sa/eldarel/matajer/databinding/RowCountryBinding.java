/*
 * Holds typed references to the flag image and prefix text of a row_country layout whose root is a
 * LinearLayout. Callers either inflate a new row or wrap one that is already inflated through
 * bind. bind looks up both child views once, so later code reads the fields instead of repeating
 * the lookups.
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

import sa.eldarel.matajer.R;

public final class RowCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView prefix;

  private RowCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagIv,
      @NonNull TextView prefix) {
    this.rootView = rootView;
    this.flagIv = flagIv;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // and still returns the row itself rather than the parent, which is what bind needs. The row
    // is then attached by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag_iv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = rootView.findViewById(id);
      if (prefix == null) {
        break missingId;
      }

      return new RowCountryBinding((LinearLayout) rootView, flagIv, prefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
