/*
 * Binds the row_bank_account layout: inflate creates the tree and passes its root to bind, which
 * finds the image and four labels by ID and wraps them with the root in a holder of final fields.
 * A missing child stops binding with a NullPointerException naming its resource; the root must be
 * a LinearLayout and also serves as layoutRadioItem.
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

public final class RowBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final LinearLayout layoutRadioItem;

  @NonNull
  public final TextView lblAccount;

  @NonNull
  public final TextView lblHolderName;

  @NonNull
  public final TextView lblIBAN;

  @NonNull
  public final TextView lblNumber;

  private RowBankAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBank,
      @NonNull LinearLayout layoutRadioItem, @NonNull TextView lblAccount,
      @NonNull TextView lblHolderName, @NonNull TextView lblIBAN, @NonNull TextView lblNumber) {
    this.rootView = rootView;
    this.imgBank = imgBank;
    this.layoutRadioItem = layoutRadioItem;
    this.lblAccount = lblAccount;
    this.lblHolderName = lblHolderName;
    this.lblIBAN = lblIBAN;
    this.lblNumber = lblNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind always
    // receives the inflated root, not the parent that inflate returns when it attaches the view
    // itself.
    View root = inflater.inflate(R.layout.row_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if several views are missing, only the first one reached is
    // reported.
    missingId: {
      id = R.id.img_bank;
      ImageView imgBank = rootView.findViewById(id);
      if (imgBank == null) {
        break missingId;
      }

      // No lookup: layoutRadioItem is the root itself, the same object that getRoot returns.
      LinearLayout layoutRadioItem = (LinearLayout) rootView;

      id = R.id.lbl_account;
      TextView lblAccount = rootView.findViewById(id);
      if (lblAccount == null) {
        break missingId;
      }

      id = R.id.lbl_holder_name;
      TextView lblHolderName = rootView.findViewById(id);
      if (lblHolderName == null) {
        break missingId;
      }

      id = R.id.lbl_IBAN;
      TextView lblIBAN = rootView.findViewById(id);
      if (lblIBAN == null) {
        break missingId;
      }

      id = R.id.lbl_number;
      TextView lblNumber = rootView.findViewById(id);
      if (lblNumber == null) {
        break missingId;
      }

      return new RowBankAccountBinding((LinearLayout) rootView, imgBank, layoutRadioItem, lblAccount,
          lblHolderName, lblIBAN, lblNumber);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
