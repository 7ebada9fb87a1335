/*
 * Keeps references to the views of the row_shipping_delivery_placeholder layout, which uses the
 * IDs of the full delivery row minus the availability, free and previous-price views. The inflate
 * overloads build the layout and pass its root to bind. bind resolves every child by ID in a fixed
 * order and either returns a complete holder or throws, naming the first missing ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;

import sa.eldarel.matajer.R;

public final class RowShippingDeliveryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView citiesNameTv;

  /**
   * Typed as a plain View, unlike the TextView with the same ID in RowShippingDeliveryBinding, so
   * text cannot be set through this field without a cast.
   */
  @NonNull
  public final View companyName;

  @NonNull
  public final NetworkImageView img;

  /**
   * Same object as the root, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutRadioItem;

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

  private RowShippingDeliveryPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView citiesNameTv, @NonNull View companyName, @NonNull NetworkImageView img,
      @NonNull ConstraintLayout layoutRadioItem, @NonNull View line, @NonNull TextView others,
      @NonNull TextView payOnDelivery, @NonNull TextView priceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.citiesNameTv = citiesNameTv;
    this.companyName = companyName;
    this.img = img;
    this.layoutRadioItem = layoutRadioItem;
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
  public static RowShippingDeliveryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingDeliveryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so layout params come from parent while the add stays under
    // the attachToParent check below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_shipping_delivery_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingDeliveryPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup jumps to the end of this block with id holding the ID that failed; if
    // cities_name_tv and company_name resolve but img does not, the thrown message names img.
    missingId: {
      id = R.id.cities_name_tv;
      TextView citiesNameTv = rootView.findViewById(id);
      if (citiesNameTv == null) {
        break missingId;
      }

      id = R.id.company_name;
      View companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.img;
      NetworkImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Cast, not looked up: a root of another type throws ClassCastException before the remaining
      // lookups run.
      ConstraintLayout layoutRadioItem = (ConstraintLayout) rootView;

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

      return new RowShippingDeliveryPlaceholderBinding((ConstraintLayout) rootView, citiesNameTv,
          companyName, img, layoutRadioItem, line, others, payOnDelivery, priceTv, timeTv);
    }
    // Converts the failed numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
