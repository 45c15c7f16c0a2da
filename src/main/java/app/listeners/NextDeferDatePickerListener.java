/*
 * Shows a date picker opened on the defer screen's current year, month and day. When a date is
 * picked, it rebuilds the activity's date string and shows a localized form of it in the date
 * label. It also stores the picked fields back, so the next picker opens on that date.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.NextDeferActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class NextDeferDatePickerListener implements View.OnClickListener {
    public final NextDeferActivity activity;

    public NextDeferDatePickerListener(NextDeferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(activity,
                R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is 0-based, so 1 is added for the string; a monthOfYear of 2
                // becomes month 3 in the text, and both parts go through dateNotiFormat.
                activity.date = new StringBuilder().append(year).append("-")
                        .append(StringUtil.dateNotiFormat(monthOfYear + 1))
                        .append("-")
                        .append(StringUtil.dateNotiFormat(dayOfMonth))
                        .toString();

                String newDate = StringUtil.getTitleDateFormat(activity,
                        activity.locale, activity.date, 0, activity.dateNotiType);

                activity.dateText.setText(activity.getResources().getString(R.string.defer_select_date)
                        + " " + newDate);

                activity.year = year;
                // The 0-based month is stored unchanged, because the picker expects that form when
                // it is opened again.
                activity.month = monthOfYear;
                activity.day = dayOfMonth;
            }
        }, activity.year, activity.month, activity.day).show();
    }
}
