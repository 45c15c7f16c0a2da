/*
 * Opens a date picker for a repeat's end date, starting at the stored end year, month and day.
 * When a date is picked, the end date is stored as a "year-month-day" string and its text is
 * refreshed. The picked parts are kept for the next opening, and the date error is hidden when the
 * start-versus-end comparison returns 1 or 2.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;

public class RepeatDateClickListener implements View.OnClickListener {

    public final RemindRepeatEditActivity activity;

    public RepeatDateClickListener(RemindRepeatEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemindRepeatEditActivity _this = this.activity;
        new DatePickerDialog(_this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months run from 0 to 11, so 1 is added for the stored string;
                // monthOfYear 0 is written as month 1.
                activity.endDate = year + "-" + StringUtil.dateNotiFormat(monthOfYear + 1) + "-" + StringUtil.dateNotiFormat(dayOfMonth);
                activity.setEndDateText();
                activity.endYear = year;
                // endMonth keeps the zero-based value, because it is passed straight back to the
                // DatePickerDialog on the next opening.
                activity.endMonth = monthOfYear;
                activity.endDay = dayOfMonth;
                // The start date is compared with the same string just built. Only the results 1
                // and 2 hide the error; any other result leaves its visibility as it was.
                int dateCompare = StringUtil.dateCompare(activity.startDate, year + "-" + StringUtil.dateNotiFormat(monthOfYear + 1) + "-" + StringUtil.dateNotiFormat(dayOfMonth));
                if (dateCompare == 1) {
                    activity.tvDateError.setVisibility(View.GONE);
                } else if (dateCompare == 2) {
                    activity.tvDateError.setVisibility(View.GONE);
                }
            }
        }, _this.endYear, _this.endMonth, _this.endDay).show();
    }
}
