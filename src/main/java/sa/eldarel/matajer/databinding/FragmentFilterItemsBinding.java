/*
 * Binds R.layout.fragment_filter_items, keeping its FrameLayout root and three child views found
 * by ID. Both inflate overloads end in bind, which can also be used on a tree inflated elsewhere.
 * The first absent ID ends binding with a NullPointerException that names it, so fields are never
 * null on a returned object.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentFilterItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnApplyFilterItems;

  @NonNull
  public final TextView lblNumberOfProducts;

  @NonNull
  public final RecyclerView rvFilterItems;

  private FragmentFilterItemsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnApplyFilterItems, @NonNull TextView lblNumberOfProducts,
      @NonNull RecyclerView rvFilterItems) {
    this.rootView = rootView;
    this.btnApplyFilterItems = btnApplyFilterItems;
    this.lblNumberOfProducts = lblNumberOfProducts;
    this.rvFilterItems = rvFilterItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, not parent;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // The order of checks fixes which ID is reported: if only rv_filter_items is absent, the two
    // earlier lookups pass and the message names rv_filter_items.
    missingId: {
      id = R.id.btn_apply_filter_items;
      LinearLayout btnApplyFilterItems = (LinearLayout) rootView.findViewById(id);
      if (btnApplyFilterItems == null) {
        break missingId;
      }

      id = R.id.lbl_number_of_products;
      TextView lblNumberOfProducts = (TextView) rootView.findViewById(id);
      if (lblNumberOfProducts == null) {
        break missingId;
      }

      id = R.id.rv_filter_items;
      RecyclerView rvFilterItems = (RecyclerView) rootView.findViewById(id);
      if (rvFilterItems == null) {
        break missingId;
      }

      return new FragmentFilterItemsBinding((FrameLayout) rootView, btnApplyFilterItems,
          lblNumberOfProducts, rvFilterItems);
    }
    // Runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
