/*
 * Binds R.layout.fragment_filter, whose root is a ConstraintLayout, by finding six child views by
 * ID and storing them with the root in final fields. Either inflate overload builds the tree and
 * hands it to bind, and bind can also be called on an existing tree. The first ID that is not
 * found stops binding with a NullPointerException carrying that resource name, so a returned
 * instance never holds null.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMakeFilter;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView lblNumberOfProducts;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RecyclerView rvFilter;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMakeFilter, @NonNull TextView btnReset,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TextView lblNumberOfProducts, @NonNull LinearLayout lin,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.btnMakeFilter = btnMakeFilter;
    this.btnReset = btnReset;
    this.fragmentContainerView = fragmentContainerView;
    this.lblNumberOfProducts = lblNumberOfProducts;
    this.lin = lin;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while inflate still
    // returns the layout's root; attaching, when requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in the listed order, so if lin and rv_filter are both absent, the message names
    // lin.
    missingId: {
      id = R.id.btn_make_filter;
      LinearLayout btnMakeFilter = (LinearLayout) rootView.findViewById(id);
      if (btnMakeFilter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = (TextView) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      // The cast is checked only at run time: a view with this ID of another type throws
      // ClassCastException instead of the missing-view error.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.lbl_number_of_products;
      TextView lblNumberOfProducts = (TextView) rootView.findViewById(id);
      if (lblNumberOfProducts == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = (LinearLayout) rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = (RecyclerView) rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups, so a root that is not a ConstraintLayout
      // and also lacks children reports the missing child first.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnMakeFilter, btnReset,
          fragmentContainerView, lblNumberOfProducts, lin, rvFilter);
    }
    // Converts the stored ID to its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
