// Stand-in for SpinnerDatePicker (com.github.drawers:SpinnerDatePicker), written for this project; not the library's code.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DateFormat titleFormat = DateFormat.getDateInstance(DateFormat.LONG);

    DatePickerDialog(Context context, int theme, int spinnerTheme, final OnDateSetListener callBack,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate, final boolean showTitle) {
        super(context, theme);
        final DatePicker picker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme));
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (showTitle) updateTitle(year, month, day);
                });
        if (showTitle) updateTitle(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) ->
                callBack.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    private void updateTitle(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        setTitle(titleFormat.format(calendar.getTime()));
    }
}
