/*
 * Binds the row_home_category_image layout, a CardView root that contains a FrameLayout, an
 * ImageView, a TextView and two plain views stored as divider and shadow. inflate creates the tree
 * and hands it to bind, which resolves the five children by ID and fails with the first missing
 * ID. Callers set content through the public fields and add the card through getRoot.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowHomeCategoryImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  private RowHomeCategoryImageBinding(@NonNull CardView rootView, @NonNull FrameLayout card,
      @NonNull View divider, @NonNull ImageView imgPhoto, @NonNull View shadow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.imgPhoto = imgPhoto;
    this.shadow = shadow;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeCategoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.row_home_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeCategoryImageBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order: card, divider, img_photo, shadow, title. A break at any
    // step leaves id naming the view that was missing, so a missing shadow is reported even when
    // card, divider and img_photo were found.
    missingId: {
      id = R.id.card;
      FrameLayout card = (FrameLayout) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and shadow are kept as plain View, so no cast is done and a view of any type with
      // these IDs satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = (ImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView. card is a FrameLayout found inside it by ID, not the root
      // itself.
      return new RowHomeCategoryImageBinding((CardView) rootView, card, divider, imgPhoto, shadow,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
