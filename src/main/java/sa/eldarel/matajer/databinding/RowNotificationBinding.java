/*
 * Wraps an inflated row_notification layout, rooted in a CardView, exposing title, description and
 * time labels, an image, and a plain unread-marker view. Both inflate overloads reach bind, which
 * checks the five ids in order and throws naming the first missing one; a returned instance holds
 * no null views.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowNotificationBinding implements ViewBinding {

  private final CardView rootView;

  public final TextView descTv;

  public final ImageView iv;

  public final TextView timeTv;

  public final TextView titleTv;

  /**
   * Typed as plain View, so bind accepts any view class carrying the unread_view id.
   */
  public final View unreadView;

  private RowNotificationBinding(CardView rootView, TextView descTv, ImageView iv,
      TextView timeTv, TextView titleTv, View unreadView) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.iv = iv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unreadView = unreadView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RowNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, addView is called on it
    // and a null parent fails there.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowNotificationBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // A failure reports only the first missing id, e.g. a layout lacking both time_tv and title_tv
    // yields time_tv in the message.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unread_view;
      View unreadView = rootView.findViewById(id);
      if (unreadView == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new RowNotificationBinding((CardView) rootView, descTv, iv, timeTv, titleTv,
          unreadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
