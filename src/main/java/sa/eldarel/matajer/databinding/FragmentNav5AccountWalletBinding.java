/*
 * Binds the fragment_nav5_account_wallet layout, whose root must be a LinearLayout, to a
 * back-button image and a currency label. Both inflate methods end in bind, which finds the two
 * views by id and stores them with the root in final fields.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class FragmentNav5AccountWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblCurrency;

  private FragmentNav5AccountWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView lblCurrency) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblCurrency = lblCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNav5AccountWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNav5AccountWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the layout's own root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nav5_account_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNav5AccountWalletBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // btn_back is checked first, so if both views are missing the error names btn_back.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lbl_currency;
      TextView lblCurrency = rootView.findViewById(id);
      if (lblCurrency == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new FragmentNav5AccountWalletBinding((LinearLayout) rootView, btnBack, lblCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
