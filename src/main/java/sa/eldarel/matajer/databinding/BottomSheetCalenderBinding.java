/*
 * Wraps the calendar bottom sheet: a header with a close icon, a horizontal date calendar, a list
 * of times with a no-availability label, and a save button. inflate builds the layout and hands
 * its root to bind. bind looks up seven children by id and uses the root itself as
 * designBottomSheet, so that field and getRoot return the same LinearLayout. If any child is
 * missing, binding stops with a NullPointerException naming its resource.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import sa.eldarel.matajer.R;

public final class BottomSheetCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The same object as rootView; bind assigns the root to it without a lookup.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView noAvailableTv;

  @NonNull
  public final RecyclerView timeRv;

  private BottomSheetCalenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull HorizontalCalendarView calendarView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout designBottomSheet, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull TextView noAvailableTv, @NonNull RecyclerView timeRv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.closeBtn = closeBtn;
    this.designBottomSheet = designBottomSheet;
    this.divider = divider;
    this.header = header;
    this.noAvailableTv = noAvailableTv;
    this.timeRv = timeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true. The view is attached before bind runs.
   */
  @NonNull
  public static BottomSheetCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalenderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findViewById casts to HorizontalCalendarView, so a view of another class under this id
      // throws ClassCastException.
      HorizontalCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root is this view, so it is taken directly without a search. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it does so before divider and
      // the later views are looked up.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_available_tv;
      TextView noAvailableTv = rootView.findViewById(id);
      if (noAvailableTv == null) {
        break missingId;
      }

      id = R.id.time_rv;
      RecyclerView timeRv = rootView.findViewById(id);
      if (timeRv == null) {
        break missingId;
      }

      return new BottomSheetCalenderBinding((LinearLayout) rootView, btnSave, calendarView, closeBtn,
          designBottomSheet, divider, header, noAvailableTv, timeRv);
    }
    // id holds the last value assigned before the break. For example, it is R.id.time_rv when only
    // the time list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
