/*
 * Holds typed references to the views of the row_bank_account2 layout so callers reach each label,
 * image and container without repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind can also be called directly on a view
 * inflated elsewhere. It finds each required child by ID and stops at the first one that is
 * absent, throwing with that ID's resource name. Otherwise it passes every reference to the
 * private constructor, which stores them in final fields. The root must be a LinearLayout, because
 * it is cast and also exposed as layoutRadioItem.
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

public final class RowBankAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountDetailsView;

  @NonNull
  public final LinearLayout accountNoView;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final LinearLayout layoutRadioItem;

  @NonNull
  public final TextView lblAccount;

  @NonNull
  public final TextView lblAccountDetails;

  @NonNull
  public final TextView lblDetails;

  @NonNull
  public final TextView lblHolderName;

  /**
   * Bound to lbl_IBAN, a separate view from lblIban, which is bound to lbl_iban_; the two field
   * names differ only in letter case.
   */
  @NonNull
  public final TextView lblIBAN;

  @NonNull
  public final TextView lblIban;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored.
   */
  private RowBankAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountDetailsView, @NonNull LinearLayout accountNoView,
      @NonNull ImageView imgBank, @NonNull LinearLayout layoutRadioItem,
      @NonNull TextView lblAccount, @NonNull TextView lblAccountDetails,
      @NonNull TextView lblDetails, @NonNull TextView lblHolderName, @NonNull TextView lblIBAN,
      @NonNull TextView lblIban, @NonNull TextView lblName, @NonNull TextView lblNumber) {
    this.rootView = rootView;
    this.accountDetailsView = accountDetailsView;
    this.accountNoView = accountNoView;
    this.imgBank = imgBank;
    this.layoutRadioItem = layoutRadioItem;
    this.lblAccount = lblAccount;
    this.lblAccountDetails = lblAccountDetails;
    this.lblDetails = lblDetails;
    this.lblHolderName = lblHolderName;
    this.lblIBAN = lblIBAN;
    this.lblIban = lblIban;
    this.lblName = lblName;
    this.lblNumber = lblNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowBankAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view; the view is then added here only when requested. attachToParent true
   * requires a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static RowBankAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_bank_account2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankAccount2Binding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; the block can only finish by returning, so the code after it runs only on a break.
    missingId: {
      id = R.id.accountDetailsView;
      LinearLayout accountDetailsView = rootView.findViewById(id);
      if (accountDetailsView == null) {
        break missingId;
      }

      id = R.id.accountNoView;
      LinearLayout accountNoView = rootView.findViewById(id);
      if (accountNoView == null) {
        break missingId;
      }

      id = R.id.img_bank;
      ImageView imgBank = rootView.findViewById(id);
      if (imgBank == null) {
        break missingId;
      }

      // The root doubles as layoutRadioItem with no lookup; the cast throws ClassCastException if
      // the root is not a LinearLayout, and that happens after the first three children have
      // already been checked.
      LinearLayout layoutRadioItem = (LinearLayout) rootView;

      id = R.id.lbl_account;
      TextView lblAccount = rootView.findViewById(id);
      if (lblAccount == null) {
        break missingId;
      }

      id = R.id.lbl_account_details;
      TextView lblAccountDetails = rootView.findViewById(id);
      if (lblAccountDetails == null) {
        break missingId;
      }

      id = R.id.lbl_details;
      TextView lblDetails = rootView.findViewById(id);
      if (lblDetails == null) {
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

      id = R.id.lbl_iban_;
      TextView lblIban = rootView.findViewById(id);
      if (lblIban == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = rootView.findViewById(id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_number;
      TextView lblNumber = rootView.findViewById(id);
      if (lblNumber == null) {
        break missingId;
      }

      return new RowBankAccount2Binding((LinearLayout) rootView, accountDetailsView, accountNoView,
          imgBank, layoutRadioItem, lblAccount, lblAccountDetails, lblDetails, lblHolderName,
          lblIBAN, lblIban, lblName, lblNumber);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // so an absent img_bank is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
