/*
 * Holds direct references into the custom_layout_success resource, whose root is a CardView
 * containing one required TextView. The inflate overloads inflate the resource and pass the result
 * to bind. bind resolves the child once, so callers need no later lookups, or throws when the
 * child is absent.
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

public final class CustomLayoutSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Aliases the root view: bind casts the root once and passes it for both this field and
   * rootView.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView text;

  private CustomLayoutSuccessBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A caller asking for attachment gets an explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_layout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    CardView cardview = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new CustomLayoutSuccessBinding((CardView) rootView, cardview, text);
    }
    // Reached only through the break. getResourceName yields the full name of R.id.text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
