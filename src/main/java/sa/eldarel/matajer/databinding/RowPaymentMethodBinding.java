/*
 * Collects the views of the row_payment_method layout: three images and their two containers, a
 * radio group with three radio buttons, and a title. bind looks up each child by ID in a fixed
 * order and stops at the first one that is absent, reporting its resource name. layoutRadioItem is
 * not looked up by ID. It is the root view itself, so that field and getRoot return the same
 * LinearLayout.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout imgLayout;

  /**
   * This is always the same object as rootView, because bind fills it from the root instead of a
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRadioItem;

  @NonNull
  public final RadioGroup payRadioGroup;

  @NonNull
  public final RadioButton radio14Later;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioInstallment;

  @NonNull
  public final TextView title;

  private RowPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imagesLayout, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull LinearLayout imgLayout,
      @NonNull LinearLayout layoutRadioItem, @NonNull RadioGroup payRadioGroup,
      @NonNull RadioButton radio14Later, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioInstallment, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagesLayout = imagesLayout;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.imgLayout = imgLayout;
    this.layoutRadioItem = layoutRadioItem;
    this.payRadioGroup = payRadioGroup;
    this.radio14Later = radio14Later;
    this.radioButton = radioButton;
    this.radioInstallment = radioInstallment;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    missingId: {
      id = R.id.images_layout;
      LinearLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      // No lookup happens here, so this field cannot be missing. A root that is not a LinearLayout
      // throws ClassCastException at this point, after the first five lookups have already passed
      // and before the rest run.
      LinearLayout layoutRadioItem = (LinearLayout) rootView;

      // Lookups resume after the field taken from the root. id again tracks the view being sought,
      // so a failure names the right ID.
      id = R.id.payRadioGroup;
      RadioGroup payRadioGroup = rootView.findViewById(id);
      if (payRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio14Later;
      RadioButton radio14Later = rootView.findViewById(id);
      if (radio14Later == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioInstallment;
      RadioButton radioInstallment = rootView.findViewById(id);
      if (radioInstallment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as layoutRadioItem.
      return new RowPaymentMethodBinding((LinearLayout) rootView, imagesLayout, img, img1, img2,
          imgLayout, layoutRadioItem, payRadioGroup, radio14Later, radioButton, radioInstallment,
          title);
    }
    // For example, if img1 and title are both absent, img1 is reached first, so the message names
    // img1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
