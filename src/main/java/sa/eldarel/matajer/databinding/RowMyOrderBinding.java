/*
 * Wraps an inflated row_my_order layout in typed fields for three action buttons, order labels
 * (id, date, status, price, currency, product count) and an image collection view. The two inflate
 * overloads both reach bind, which resolves each id in turn and throws on the first missing one.
 * The card container is not looked up but taken as the root itself. A returned instance therefore
 * holds only non-null views, all found from the same root.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import sa.eldarel.matajer.R;

public final class RowMyOrderBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button btnBankTransfer;

  public final Button btnBill;

  public final Button btnReorder;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from an id
   * lookup.
   */
  public final LinearLayout cardView;

  public final TextView currencyTxt;

  public final ImageCollectionView imageCollectionView;

  public final TextView lblNoOfproducts;

  public final TextView lblOrderDate;

  public final TextView lblOrderId;

  public final TextView lblPrice;

  public final TextView lblStatus;

  private RowMyOrderBinding(LinearLayout rootView, Button btnBankTransfer, Button btnBill,
      Button btnReorder, LinearLayout cardView, TextView currencyTxt,
      ImageCollectionView imageCollectionView, TextView lblNoOfproducts, TextView lblOrderDate,
      TextView lblOrderId, TextView lblPrice, TextView lblStatus) {
    this.rootView = rootView;
    this.btnBankTransfer = btnBankTransfer;
    this.btnBill = btnBill;
    this.btnReorder = btnReorder;
    this.cardView = cardView;
    this.currencyTxt = currencyTxt;
    this.imageCollectionView = imageCollectionView;
    this.lblNoOfproducts = lblNoOfproducts;
    this.lblOrderDate = lblOrderDate;
    this.lblOrderId = lblOrderId;
    this.lblPrice = lblPrice;
    this.lblStatus = lblStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowMyOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMyOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params here; the addView below runs just when attachToParent
    // is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMyOrderBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and a break carries the current id to the exception, so
    // with btn_bill and lbl_price both absent the message names btn_bill.
    missingId: {
      id = R.id.btn_bank_transfer;
      Button btnBankTransfer = rootView.findViewById(id);
      if (btnBankTransfer == null) {
        break missingId;
      }

      id = R.id.btn_bill;
      Button btnBill = rootView.findViewById(id);
      if (btnBill == null) {
        break missingId;
      }

      id = R.id.btn_reorder;
      Button btnReorder = rootView.findViewById(id);
      if (btnReorder == null) {
        break missingId;
      }

      // No lookup or null check for the card: the root cast to LinearLayout serves as it, and id
      // keeps btn_reorder's value during this step, which does no harm because no break follows
      // before id is reassigned.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.currencyTxt;
      TextView currencyTxt = rootView.findViewById(id);
      if (currencyTxt == null) {
        break missingId;
      }

      id = R.id.imageCollectionView;
      ImageCollectionView imageCollectionView = rootView.findViewById(id);
      if (imageCollectionView == null) {
        break missingId;
      }

      id = R.id.lbl_noOfproducts;
      TextView lblNoOfproducts = rootView.findViewById(id);
      if (lblNoOfproducts == null) {
        break missingId;
      }

      id = R.id.lbl_order_date;
      TextView lblOrderDate = rootView.findViewById(id);
      if (lblOrderDate == null) {
        break missingId;
      }

      id = R.id.lbl_order_id;
      TextView lblOrderId = rootView.findViewById(id);
      if (lblOrderId == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = rootView.findViewById(id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = rootView.findViewById(id);
      if (lblStatus == null) {
        break missingId;
      }

      // The rootView and cardView arguments are the same object cast to LinearLayout.
      return new RowMyOrderBinding((LinearLayout) rootView, btnBankTransfer, btnBill, btnReorder,
          cardView, currencyTxt, imageCollectionView, lblNoOfproducts, lblOrderDate, lblOrderId,
          lblPrice, lblStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
