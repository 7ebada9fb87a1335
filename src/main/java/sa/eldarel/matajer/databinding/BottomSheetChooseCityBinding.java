/*
 * Holds the views of the city-picker bottom sheet: a title, a close icon, an auto-complete search
 * field, a RecyclerView of choices and a save button. They sit under a LinearLayout root that is
 * also exposed as designBottomSheet. inflate creates the layout and passes the root to bind. bind
 * resolves the five children in order and returns a holder only when all of them exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.eldarel.matajer.R;

public final class BottomSheetChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * An AutoCompleteTextView, which can offer dropdown suggestions once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView editSearch;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rvSort;

  private BottomSheetChooseCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSave, @NonNull LinearLayout designBottomSheet,
      @NonNull AutoCompleteTextView editSearch, @NonNull TextView lblTitle,
      @NonNull RecyclerView rvSort) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.designBottomSheet = designBottomSheet;
    this.editSearch = editSearch;
    this.lblTitle = lblTitle;
    this.rvSort = rvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false.
   */
  @NonNull
  public static BottomSheetChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root rather than parent, while
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // No lookup is needed: the root is this view, so it is cast directly. A root that is not a
      // LinearLayout throws ClassCastException here, after btn_close and btn_save have already
      // been found.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      id = R.id.edit_search;
      AutoCompleteTextView editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // Last lookup. If rv_sort alone is missing, id stays R.id.rv_sort and the thrown message
      // names that resource.
      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as designBottomSheet.
      return new BottomSheetChooseCityBinding((LinearLayout) rootView, btnClose, btnSave,
          designBottomSheet, editSearch, lblTitle, rvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
