/*
 * Gives typed access to the views of the fragment_nav5_account_storeshippingandpayments layout,
 * whose root must be a FrameLayout. Both inflate methods end in bind, and bind can also take a
 * tree that is already inflated. bind looks up all eleven child views by id and passes them, with
 * the root, to the private constructor. The result holds only final references, so it stays tied
 * to the one view tree it was built from, and a fresh inflation needs a fresh binding.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountStoreshippingandpaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView lyBanksOptions;

  @NonNull
  public final CardView lyPaymentOptions;

  @NonNull
  public final CardView lyShippingDeliveryOptions;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvBankAccounts;

  /**
   * Bound as a LinearLayout in this layout. The assignment in bind casts the generic findViewById
   * result, so the view under rv_payment_methods here must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rvPaymentMethods;

  @NonNull
  public final RecyclerView rvShippingOptions;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView tabbyImg;

  @NonNull
  public final ImageView visaImg;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null; the constructor itself checks nothing.
   */
  private FragmentNav5AccountStoreshippingandpaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView lyBanksOptions, @NonNull CardView lyPaymentOptions,
      @NonNull CardView lyShippingDeliveryOptions, @NonNull LinearLayout pageContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvBankAccounts,
      @NonNull LinearLayout rvPaymentMethods, @NonNull RecyclerView rvShippingOptions,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView tabbyImg,
      @NonNull ImageView visaImg) {
    this.rootView = rootView;
    this.lyBanksOptions = lyBanksOptions;
    this.lyPaymentOptions = lyPaymentOptions;
    this.lyShippingDeliveryOptions = lyShippingDeliveryOptions;
    this.pageContent = pageContent;
    this.pullToRefresh = pullToRefresh;
    this.rvBankAccounts = rvBankAccounts;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvShippingOptions = rvShippingOptions;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabbyImg = tabbyImg;
    this.visaImg = visaImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountStoreshippingandpaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountStoreshippingandpaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always with
    // attach false. Inflating with attach true would return parent instead of the new root, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_nav5_account_storeshippingandpayments, parent, false);
    // attachToParent true requires a non-null parent, since the new view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav5AccountStoreshippingandpaymentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.ly_banks_options;
      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // satisfies the check.
      CardView lyBanksOptions = rootView.findViewById(id);
      if (lyBanksOptions == null) {
        break missingId;
      }

      id = R.id.ly_payment_options;
      CardView lyPaymentOptions = rootView.findViewById(id);
      if (lyPaymentOptions == null) {
        break missingId;
      }

      id = R.id.ly_shipping_delivery_options;
      CardView lyShippingDeliveryOptions = rootView.findViewById(id);
      if (lyShippingDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_bankAccounts;
      RecyclerView rvBankAccounts = rootView.findViewById(id);
      if (rvBankAccounts == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      LinearLayout rvPaymentMethods = rootView.findViewById(id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rv_shippingOptions;
      RecyclerView rvShippingOptions = rootView.findViewById(id);
      if (rvShippingOptions == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabbyImg;
      ImageView tabbyImg = rootView.findViewById(id);
      if (tabbyImg == null) {
        break missingId;
      }

      id = R.id.visaImg;
      ImageView visaImg = rootView.findViewById(id);
      if (visaImg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast then requires the layout root to
      // be a FrameLayout, or ClassCastException is thrown at this point.
      return new FragmentNav5AccountStoreshippingandpaymentsBinding((FrameLayout) rootView,
          lyBanksOptions, lyPaymentOptions, lyShippingDeliveryOptions, pageContent, pullToRefresh,
          rvBankAccounts, rvPaymentMethods, rvShippingOptions, shimmerViewContainer, tabbyImg,
          visaImg);
    }
    // getResourceName turns the id of the first view not found into its full name for the message.
    // For example, if tabbyImg is absent, the lookups stop there and visaImg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
