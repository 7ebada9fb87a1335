/*
 * Wraps the row_products_footer layout, whose root is a single TextView. The binding exposes that
 * TextView both through getRoot and through endOfProductsTv. Both inflate overloads end in bind,
 * which performs no id lookups.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowProductsFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView endOfProductsTv;

  private RowProductsFooterBinding(@NonNull TextView rootView, @NonNull TextView endOfProductsTv) {
    this.rootView = rootView;
    this.endOfProductsTv = endOfProductsTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.row_products_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductsFooterBinding bind(@NonNull View rootView) {
    // This is the only missing-view check, because bind looks up no children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The footer text view is the root itself, so this field and getRoot() return the same object,
    // and a non-TextView root fails this cast with ClassCastException.
    TextView endOfProductsTv = (TextView) rootView;

    return new RowProductsFooterBinding((TextView) rootView, endOfProductsTv);
  }
}
