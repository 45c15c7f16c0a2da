/*
 * Lets the user choose the date shown in the time tracker view. A click opens a date picker seeded
 * with the activity's year, month and day. On confirmation, the listener rebuilds dateString,
 * stores the chosen parts, updates the title, reloads the data and passes the plan and tracker
 * slots to the adapter.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;
import app.util.LogUtil;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class TimeTrackerDateListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerDateListener(TimeTrackerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                R.style.datepicker,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker,
                                          int year, int month,
                                          int day) {

                        // The picker's month is zero-based, so 1 is added only for the string; for
                        // example, month index 0 is passed to dateNotiFormat as 1.
                        activity.dateString = LogUtil.newBuilder(year, "-")
                                .append(StringUtil.dateNotiFormat(month + 1)).append("-")
                                .append(StringUtil.dateNotiFormat(day)).toString();

                        activity.year = year;
                        // The zero-based month is stored unchanged, which is the form the picker
                        // expects when it is next opened with these fields.
                        activity.month = month;
                        activity.day = day;


                        // The title is formatted and set only when the nvl'd dateString is not
                        // empty.
                        if (!ReminderUtils.nvl(activity.dateString).equals(""))
                        {
                            String date = StringUtil.getTitleDateFormat(activity, activity.languageCode, activity.dateString, 0, activity.dateNotiType);
                            activity.titleText.setText(date);
                        }

                        // pendingReload is reset before loadData(0) runs. The adapter receives the
                        // slot arrays only after loadData returns, and notifyDataSetChanged then
                        // redraws the rows.
                        activity.pendingReload = 0;
                        activity.loadData(0);

                        activity.adapter.setTimeTrackerItemArr(activity.planSlots, activity.trackerSlots);
                        activity.adapter.notifyDataSetChanged();
                    }
                }, activity.year, activity.month, activity.day);
        datePickerDialog.show();
    }
}
