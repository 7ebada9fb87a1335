/*
 * Holds the views of the bank-accounts bottom sheet: a title, a RecyclerView for the accounts, and
 * close and OK text buttons, all under a LinearLayout root. inflate produces the layout and calls
 * bind. bind resolves the four children in order and throws on the first one that is missing.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class BottomSheetBanksBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rvBankAccounts;

  private BottomSheetBanksBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnOk, @NonNull TextView lblTitle, @NonNull RecyclerView rvBankAccounts) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.lblTitle = lblTitle;
    this.rvBankAccounts = rvBankAccounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise it is dereferenced to
   * add the view.
   */
  @NonNull
  public static BottomSheetBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.bottom_sheet_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBanksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if btn_close is present but btn_ok is absent, the break leaves id at R.id.btn_ok,
    // and lbl_title and rv_bankAccounts are never looked up.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv_bankAccounts;
      RecyclerView rvBankAccounts = rootView.findViewById(id);
      if (rvBankAccounts == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null led to a break instead.
      return new BottomSheetBanksBinding((LinearLayout) rootView, btnClose, btnOk, lblTitle,
          rvBankAccounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
