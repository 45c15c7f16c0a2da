/*
 * Opens a date picker seeded with the activity's current start date and, on a pick, writes the new
 * start date back to the activity as a year-month-day string plus separate year, month and day
 * fields. Before saving, the picked date is compared with the activity's end date to show or hide
 * an error line, but the start date is stored either way.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetDatePickerClickListener implements View.OnClickListener {

    public final BudgetEditActivity activity;

    public BudgetDatePickerClickListener(BudgetEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(this.activity, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                // DatePicker months start at 0, so 1 is added for the string: picking March gives
                // selectedMonth 2 and writes 3 through dateNotiFormat.
                String tmpDate = new StringBuilder().append(selectedYear).append("-").append(StringUtil.dateNotiFormat(selectedMonth + 1)).append("-").append(StringUtil.dateNotiFormat(selectedDay)).toString();
                int returnInt = StringUtil.dateCompare(tmpDate, activity.endDate);
                // A result of 1 or 2 hides the error, 0 shows the end_date_over message, and any
                // other value leaves the error view as it was.
                if (returnInt == 1) {
                    activity.dateErrorView.setVisibility(View.GONE);
                } else if (returnInt == 2) {
                    activity.dateErrorView.setVisibility(View.GONE);
                } else if (returnInt == 0) {
                    activity.dateErrorView.setVisibility(View.VISIBLE);
                    activity.dateErrorView.setText(R.string.end_date_over);
                }

                activity.startDate = new StringBuilder().append(selectedYear).append("-").append(StringUtil.dateNotiFormat(selectedMonth + 1)).append("-").append(StringUtil.dateNotiFormat(selectedDay)).toString();
                activity.updateStartDateView();
                // The raw zero-based month is kept here, so the next click reopens the picker on
                // the same date.
                activity.startYear = selectedYear;
                activity.startMonth = selectedMonth;
                activity.startDay = selectedDay;
            }
        }, this.activity.startYear, this.activity.startMonth, this.activity.startDay).show();
    }
}
