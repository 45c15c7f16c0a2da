/*
 * Opens a date picker seeded with the activity's year, month and day. On selection it stores the
 * date as a hyphen-joined string in ddayStartDate and shows it in calText through
 * getTitleDateFormat. It also saves the picked parts back, so the next opening starts on that
 * date.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditDateClickListener implements View.OnClickListener {

    public final DdayAutoEditActivity activity;

    public DdayAutoEditDateClickListener(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(activity, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports months counting from 0, so +1 gives the calendar month for
                // the string. The month field below keeps the 0-based value that the picker takes.
                activity.ddayStartDate = new StringBuilder().append(year).append("-").append(StringUtil.dateNotiFormat(monthOfYear + 1)).append("-").append(StringUtil.dateNotiFormat(dayOfMonth)).toString();

                String viewText = StringUtil.getTitleDateFormat(activity, activity.language, activity.ddayStartDate, 0, activity.notiType);
                activity.calText.setText(viewText);

                activity.year = year;
                activity.month = monthOfYear;
                activity.day = dayOfMonth;
            }
        }, activity.year, activity.month, activity.day).show();
    }
}
