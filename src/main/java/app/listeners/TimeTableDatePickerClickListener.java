/*
 * Opens a date picker on the time table's current date and, on a pick, makes that date current. It
 * stores the date string and its year, month and day, resets viewMode to 0, updates the title and
 * rebuilds the table.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableDatePickerClickListener implements View.OnClickListener {

    public final TimeTableActivity activity;

    public TimeTableDatePickerClickListener(TimeTableActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(this.activity, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                // The month is 1-based in the string but zero-based in activity.month, so the next
                // picker opens on the same day: picking March writes 3 in the string and 2 in
                // month.
                activity.currentDate = new StringBuilder().append(selectedYear).append("-").append(StringUtil.dateNotiFormat(selectedMonth + 1)).append("-").append(StringUtil.dateNotiFormat(selectedDay)).toString();
                activity.year = selectedYear;
                activity.month = selectedMonth;
                activity.day = selectedDay;
                activity.viewMode = 0;
                // The title is rebuilt from the new date through getTitleDateFormat, using the
                // activity's language code and date display type.
                if (!ReminderUtils.nvl(activity.currentDate).equals("")) {
                    String tmpStr = StringUtil.getTitleDateFormat(activity, activity.languageCode, activity.currentDate, 0, activity.dateNotiType);
                    activity.titleText.setText(tmpStr);
                }
                // initialized is reset to false just before refreshTimeTable, so that flag reads
                // false while the table is rebuilt for the new date.
                activity.initialized = false;
                activity.refreshTimeTable();
            }
        }, this.activity.year, this.activity.month, this.activity.day).show();
    }
}
