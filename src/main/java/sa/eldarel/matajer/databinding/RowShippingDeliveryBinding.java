/*
 * Holds direct references to the views of the row_shipping_delivery layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands the new root
 * to bind. bind looks up each required child by ID and builds the holder through the private
 * constructor, and calling bind on an already inflated view skips inflation. The fields are final,
 * so one instance stays tied to one view tree, and a missing child makes bind throw instead of
 * returning a partly filled holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;

import sa.eldarel.matajer.R;

public final class RowShippingDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availableIv;

  @NonNull
  public final TextView citiesNameTv;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final NetworkImageView img;

  /**
   * Not looked up by ID: this is the root view itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRadioItem;

  @NonNull
  public final TextView lblFree;

  @NonNull
  public final TextView lblPrevPrice;

  @NonNull
  public final View line;

  @NonNull
  public final TextView others;

  @NonNull
  public final TextView payOnDelivery;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  private RowShippingDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availableIv, @NonNull TextView citiesNameTv,
      @NonNull TextView companyName, @NonNull LinearLayout freeLayout,
      @NonNull NetworkImageView img, @NonNull ConstraintLayout layoutRadioItem,
      @NonNull TextView lblFree, @NonNull TextView lblPrevPrice, @NonNull View line,
      @NonNull TextView others, @NonNull TextView payOnDelivery, @NonNull TextView priceTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.availableIv = availableIv;
    this.citiesNameTv = citiesNameTv;
    this.companyName = companyName;
    this.freeLayout = freeLayout;
    this.img = img;
    this.layoutRadioItem = layoutRadioItem;
    this.lblFree = lblFree;
    this.lblPrevPrice = lblPrevPrice;
    this.line = line;
    this.others = others;
    this.payOnDelivery = payOnDelivery;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view; the add happens below only when asked, and the inflated row
    // is returned either way.
    View root = inflater.inflate(R.layout.row_shipping_delivery, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block names the first missing view in lookup order; if available_iv is
    // found but cities_name_tv is not, the message names cities_name_tv.
    missingId: {
      id = R.id.available_iv;
      ImageView availableIv = rootView.findViewById(id);
      if (availableIv == null) {
        break missingId;
      }

      id = R.id.cities_name_tv;
      TextView citiesNameTv = rootView.findViewById(id);
      if (citiesNameTv == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.free_layout;
      LinearLayout freeLayout = rootView.findViewById(id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.img;
      NetworkImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout layoutRadioItem = (ConstraintLayout) rootView;

      id = R.id.lbl_free;
      TextView lblFree = rootView.findViewById(id);
      if (lblFree == null) {
        break missingId;
      }

      id = R.id.lbl_prev_price;
      TextView lblPrevPrice = rootView.findViewById(id);
      if (lblPrevPrice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.others;
      TextView others = rootView.findViewById(id);
      if (others == null) {
        break missingId;
      }

      id = R.id.pay_on_delivery;
      TextView payOnDelivery = rootView.findViewById(id);
      if (payOnDelivery == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new RowShippingDeliveryBinding((ConstraintLayout) rootView, availableIv, citiesNameTv,
          companyName, freeLayout, img, layoutRadioItem, lblFree, lblPrevPrice, line, others,
          payOnDelivery, priceTv, timeTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
