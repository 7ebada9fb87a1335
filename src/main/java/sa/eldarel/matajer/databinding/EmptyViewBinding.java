/*
 * Wraps the empty_view resource, a lone TextView, in a binding where that view is both the root
 * and the lblNoResult field.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sa.eldarel.matajer.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final TextView lblNoResult;

  private EmptyViewBinding(@NonNull TextView rootView, @NonNull TextView lblNoResult) {
    this.rootView = rootView;
    this.lblNoResult = lblNoResult;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the TextView itself. Attaching below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No lookup is made, because the root is the label. A root that is not a TextView fails on
    // this cast.
    TextView lblNoResult = (TextView) rootView;

    return new EmptyViewBinding((TextView) rootView, lblNoResult);
  }
}
