/*
 * Wraps an inflated row_more layout in typed fields: a card container, a favourite icon, a rounded
 * product image, an offer label and a title label. Every factory path funnels into bind, which
 * checks the five ids in declaration order and stops at the first absent one, so the thrown
 * message names the earliest missing view even when later ones are absent too.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import sa.eldarel.matajer.R;

public final class RowMoreBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout cardView;

  public final ImageView imgFav;

  public final RoundedImageView imgProduct;

  public final TextView lblOffer;

  public final TextView lblProductTitle;

  private RowMoreBinding(LinearLayout rootView, LinearLayout cardView, ImageView imgFav,
      RoundedImageView imgProduct, TextView lblOffer, TextView lblProductTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgFav = imgFav;
    this.imgProduct = imgProduct;
    this.lblOffer = lblOffer;
    this.lblProductTitle = lblProductTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the row parent-derived layout params
    // without adding it yet; the caller's flag decides the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowMoreBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's resource, e.g. a layout
    // that has card_view and img_fav but lacks img_product reports img_product.
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_product;
      RoundedImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lbl_offer;
      TextView lblOffer = rootView.findViewById(id);
      if (lblOffer == null) {
        break missingId;
      }

      id = R.id.lbl_product_title;
      TextView lblProductTitle = rootView.findViewById(id);
      if (lblProductTitle == null) {
        break missingId;
      }

      return new RowMoreBinding((LinearLayout) rootView, cardView, imgFav, imgProduct, lblOffer,
          lblProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
