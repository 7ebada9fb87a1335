/*
 * Binds the row_bank_account_placeholder layout, which needs only a bank image besides its root.
 * inflate builds the tree and calls bind; bind looks up img_bank, throws a NullPointerException
 * naming that resource if it is absent, and otherwise wraps the image and the root.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class RowBankAccountPlaceholderBinding implements ViewBinding {
  /**
   * Also exposed as layoutRadioItem; both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final LinearLayout layoutRadioItem;

  private RowBankAccountPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBank, @NonNull LinearLayout layoutRadioItem) {
    this.rootView = rootView;
    this.imgBank = imgBank;
    this.layoutRadioItem = layoutRadioItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBankAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBankAccountPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.row_bank_account_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankAccountPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the root itself if it carries this ID, because a view checks its
      // own ID before searching its children.
      id = R.id.img_bank;
      ImageView imgBank = rootView.findViewById(id);
      if (imgBank == null) {
        break missingId;
      }

      LinearLayout layoutRadioItem = (LinearLayout) rootView;

      return new RowBankAccountPlaceholderBinding((LinearLayout) rootView, imgBank,
          layoutRadioItem);
    }
    // Only a missing img_bank can reach here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
