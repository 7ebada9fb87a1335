/*
 * Binds the fragment_add_address_from_map resource: a ConstraintLayout root with a FrameLayout, a
 * Button and a Google Maps MapView, all required. The inflate overloads inflate the resource and
 * delegate to bind. bind finds the three children in order and constructs the holder only if every
 * lookup succeeds; otherwise it throws, naming the first missing ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import sa.eldarel.matajer.R;

public final class FragmentAddAddressFromMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout botFrame;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final MapView mapView;

  private FragmentAddAddressFromMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout botFrame, @NonNull Button btnNext, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.botFrame = botFrame;
    this.btnNext = btnNext;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means bind receives the inflated ConstraintLayout, not the parent. The
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_address_from_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressFromMapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run botFrame, btn_next, mapView, and a break carries the ID set just before it. If
    // btn_next is missing, the mapView lookup never runs.
    missingId: {
      FrameLayout botFrame = rootView.findViewById(R.id.botFrame);
      if (botFrame == null) {
        id = R.id.botFrame;
        break missingId;
      }

      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        id = R.id.btn_next;
        break missingId;
      }

      MapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }

      return new FragmentAddAddressFromMapBinding((ConstraintLayout) rootView, botFrame, btnNext,
          mapView);
    }
    // getResourceName converts the integer ID into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
