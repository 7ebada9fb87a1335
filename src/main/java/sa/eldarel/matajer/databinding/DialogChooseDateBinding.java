/*
 * Binds the dialog_choose_date resource: a RelativeLayout root containing a calendar view, a card
 * and two text labels, all required. The inflate overloads inflate the resource and hand the root
 * to bind. bind looks up the four children in a fixed order and builds the holder only when every
 * one is present; otherwise it throws, naming the first absent ID.
 */
package sa.eldarel.matajer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;

import sa.eldarel.matajer.R;

public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView categoryComponent;

  @NonNull
  public final TextView lblCancle;

  @NonNull
  public final TextView lblOk;

  private DialogChooseDateBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CardView categoryComponent,
      @NonNull TextView lblCancle, @NonNull TextView lblOk) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.categoryComponent = categoryComponent;
    this.lblCancle = lblCancle;
    this.lblOk = lblOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run calendarView, category_component, lbl_cancle, lbl_ok, and each failure sets id
    // before breaking. For example, if both labels are absent, the chain stops at lbl_cancle and
    // only that name reaches the message.
    missingId: {
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        id = R.id.calendarView;
        break missingId;
      }

      CardView categoryComponent = rootView.findViewById(R.id.category_component);
      if (categoryComponent == null) {
        id = R.id.category_component;
        break missingId;
      }

      TextView lblCancle = rootView.findViewById(R.id.lbl_cancle);
      if (lblCancle == null) {
        id = R.id.lbl_cancle;
        break missingId;
      }

      TextView lblOk = rootView.findViewById(R.id.lbl_ok);
      if (lblOk == null) {
        id = R.id.lbl_ok;
        break missingId;
      }

      // Every lookup succeeded here. The root cast assumes the layout's top element is a
      // RelativeLayout.
      return new DialogChooseDateBinding((RelativeLayout) rootView, calendarView,
          categoryComponent, lblCancle, lblOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
