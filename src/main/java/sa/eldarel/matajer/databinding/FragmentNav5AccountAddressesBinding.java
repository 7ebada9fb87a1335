/*
 * Holds typed references to the views of the fragment_nav5_account_addresses layout, whose root is
 * a LinearLayout. Both inflate overloads funnel into bind, which resolves fourteen child views by
 * id, one after another, and passes them with the root to the private constructor. Because bind
 * returns only after every lookup succeeds, each public field is non-null for the life of the
 * instance. The first id that cannot be found ends the lookups and becomes a NullPointerException
 * naming that id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout botFrame;

  @NonNull
  public final FloatingActionButton btnAddAddress1;

  @NonNull
  public final Button btnAddAddress2;

  @NonNull
  public final Button btnConfirmAddress;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutEmptyAddress;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Typed as plain View, so any widget carrying the shadow id satisfies the binding.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private so that instances come only from bind, after all fourteen views are known to exist.
   */
  private FragmentNav5AccountAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout botFrame, @NonNull FloatingActionButton btnAddAddress1,
      @NonNull Button btnAddAddress2, @NonNull Button btnConfirmAddress,
      @NonNull TextView emptyTextview, @NonNull RelativeLayout layoutAddress,
      @NonNull ConstraintLayout layoutEmptyAddress, @NonNull TextView lbl,
      @NonNull LinearLayout pageContent, @NonNull ImageView pic,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvAddress,
      @NonNull View shadow, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.botFrame = botFrame;
    this.btnAddAddress1 = btnAddAddress1;
    this.btnAddAddress2 = btnAddAddress2;
    this.btnConfirmAddress = btnConfirmAddress;
    this.emptyTextview = emptyTextview;
    this.layoutAddress = layoutAddress;
    this.layoutEmptyAddress = layoutEmptyAddress;
    this.lbl = lbl;
    this.pageContent = pageContent;
    this.pic = pic;
    this.pullToRefresh = pullToRefresh;
    this.rvAddress = rvAddress;
    this.shadow = shadow;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root instead of the
    // parent; the parent still supplies layout params for that root when non-null.
    View root = inflater.inflate(R.layout.fragment_nav5_account_addresses, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as letting the inflater attach, but the root
      // still reaches bind, which needs the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav5AccountAddressesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block early, skipping the return and reaching the throw with id set
    // to the id that was not found.
    missingId: {
      id = R.id.botFrame;
      FrameLayout botFrame = (FrameLayout) rootView.findViewById(id);
      if (botFrame == null) {
        break missingId;
      }

      id = R.id.btn_add_address1;
      // A view found under this id but of another class throws ClassCastException from the cast,
      // not the missing-view error.
      FloatingActionButton btnAddAddress1 = (FloatingActionButton) rootView.findViewById(id);
      if (btnAddAddress1 == null) {
        break missingId;
      }

      id = R.id.btn_add_address2;
      Button btnAddAddress2 = (Button) rootView.findViewById(id);
      if (btnAddAddress2 == null) {
        break missingId;
      }

      id = R.id.btn_confirm_address;
      Button btnConfirmAddress = (Button) rootView.findViewById(id);
      if (btnConfirmAddress == null) {
        break missingId;
      }

      id = R.id.empty_textview;
      TextView emptyTextview = (TextView) rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = (RelativeLayout) rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_empty_address;
      ConstraintLayout layoutEmptyAddress = (ConstraintLayout) rootView.findViewById(id);
      if (layoutEmptyAddress == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = (TextView) rootView.findViewById(id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = (LinearLayout) rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = (ImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = (RecyclerView) rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root itself is cast; if the inflated root is not a LinearLayout this throws
      // ClassCastException even though every child was found.
      return new FragmentNav5AccountAddressesBinding((LinearLayout) rootView, botFrame,
          btnAddAddress1, btnAddAddress2, btnConfirmAddress, emptyTextview, layoutAddress,
          layoutEmptyAddress, lbl, pageContent, pic, pullToRefresh, rvAddress, shadow,
          shimmerViewContainer);
    }
    // For example, if rv_address is missing, the first eleven lookups succeed, id equals
    // R.id.rv_address, and the message is the fixed prefix followed by <package>:id/rv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
