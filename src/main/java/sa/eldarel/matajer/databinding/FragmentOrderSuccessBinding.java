/*
 * Wraps the view tree inflated from R.layout.fragment_order_success, keeping the root as a
 * ConstraintLayout and eleven child views in public final fields. Both inflate overloads end in
 * bind, and callers can also pass bind a root they inflated themselves. bind looks up each child
 * ID in a fixed order and fails on the first one that is absent, so an instance exists only when
 * every field is non-null.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import sa.eldarel.matajer.R;

public final class FragmentOrderSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnGoToPayment;

  @NonNull
  public final Button btnOrders;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView lblOrderStatus;

  @NonNull
  public final TextView lblOrderStatus2;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout relativ;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private FragmentOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull TextView btnBackHome,
      @NonNull TextView btnGoToPayment, @NonNull Button btnOrders, @NonNull TextView label1,
      @NonNull TextView lblOrderStatus, @NonNull TextView lblOrderStatus2,
      @NonNull LinearLayout lin, @NonNull TextView orderNoTv, @NonNull LinearLayout relativ,
      @NonNull View view) {
    this.rootView = rootView;
    this.anim = anim;
    this.btnBackHome = btnBackHome;
    this.btnGoToPayment = btnGoToPayment;
    this.btnOrders = btnOrders;
    this.label1 = label1;
    this.lblOrderStatus = lblOrderStatus;
    this.lblOrderStatus2 = lblOrderStatus2;
    this.lin = lin;
    this.orderNoTv = orderNoTv;
    this.relativ = relativ;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout attributes stay unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attaching is done
    // by hand below so that the layout's own root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break leaves id holding the ID just looked up, and only getting through all eleven lookups
    // builds the binding. When several views are absent, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = rootView.findViewById(id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.btn_back_home;
      TextView btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_go_to_payment;
      TextView btnGoToPayment = rootView.findViewById(id);
      if (btnGoToPayment == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      Button btnOrders = rootView.findViewById(id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.lbl_order_status;
      TextView lblOrderStatus = rootView.findViewById(id);
      if (lblOrderStatus == null) {
        break missingId;
      }

      id = R.id.lbl_order_status2;
      TextView lblOrderStatus2 = rootView.findViewById(id);
      if (lblOrderStatus2 == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.relativ;
      LinearLayout relativ = rootView.findViewById(id);
      if (relativ == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrderSuccessBinding((ConstraintLayout) rootView, anim, btnBackHome,
          btnGoToPayment, btnOrders, label1, lblOrderStatus, lblOrderStatus2, lin, orderNoTv,
          relativ, view);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_orders makes the message
    // end in id/btn_orders rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
