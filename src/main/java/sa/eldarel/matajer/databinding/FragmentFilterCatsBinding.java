/*
 * Binds R.layout.fragment_filter_cats: its FrameLayout root and two child views found by ID, held
 * in final fields. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first missing ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentFilterCatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFilterCatsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnApply, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; addView below does the attaching, and a
    // call with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_filter_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterCatsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    // btn_apply is checked before recycler, so when both are absent the error names btn_apply.
    missingId: {
      id = R.id.btn_apply;
      LinearLayout btnApply = (LinearLayout) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a FrameLayout throws ClassCastException
      // only after both children were found.
      return new FragmentFilterCatsBinding((FrameLayout) rootView, btnApply, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
