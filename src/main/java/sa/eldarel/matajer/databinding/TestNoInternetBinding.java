/*
 * Binds test_no_internet: a ConstraintLayout root with a reconnect button, an image and two text
 * views. bind fetches btn_reconnect, img, txt1 and txt2 in that order, aborts at the first one not
 * found, and reports its resource name. The root itself serves as layoutNoInternet, so rootView
 * and that field point to the same object.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class TestNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private TestNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReconnect,
      @NonNull ImageView img, @NonNull ConstraintLayout layoutNoInternet, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.img = img;
    this.layoutNoInternet = layoutNoInternet;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when attachToParent is
    // true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.test_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestNoInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_reconnect;
      Button btnReconnect = rootView.findViewById(id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This cast sits between the img and txt1 lookups. So a root that is not a ConstraintLayout
      // throws ClassCastException even when txt1 or txt2 is missing.
      ConstraintLayout layoutNoInternet = (ConstraintLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      return new TestNoInternetBinding((ConstraintLayout) rootView, btnReconnect, img,
          layoutNoInternet, txt1, txt2);
    }
    // If only txt2 is absent, id was last set to R.id.txt2, and the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
