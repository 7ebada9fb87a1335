/*
 * Wraps an inflated row_notification_header layout whose root is itself the header TextView, so
 * both fields refer to one object.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowNotificationHeaderBinding implements ViewBinding {

  private final TextView rootView;

  public final TextView headerTv;

  private RowNotificationHeaderBinding(TextView rootView, TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static RowNotificationHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNotificationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNotificationHeaderBinding bind(View rootView) {
    // With no child lookups there is no missing-id path; a null root is rejected explicitly, and a
    // root that is not a TextView makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself rather than a found child.
    TextView headerTv = (TextView) rootView;

    return new RowNotificationHeaderBinding((TextView) rootView, headerTv);
  }
}
