// Stand-in for SpinnerDatePicker (com.github.drawers:SpinnerDatePicker), written for this project; not the library's code.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

/** The framework's date picker in its spinner mode (the mode it takes when no style asks for the calendar). */
public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context, null, 0);
        setCalendarViewShown(false);
    }
}
