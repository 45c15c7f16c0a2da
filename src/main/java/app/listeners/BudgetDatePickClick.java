/*
 * Opens a date picker preset to the activity's stored end date and, once a date is set, writes it
 * back as the budget end date and refreshes the end-date view. The chosen date is compared with
 * the start date to show or hide an error. endYear, endMonth and endDay both seed the dialog and
 * receive the pick, so the next opening starts from the last choice.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;

public class BudgetDatePickClick implements View.OnClickListener {
    public final BudgetEditActivity activity;
    public BudgetDatePickClick(BudgetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(this.activity, R.style.datepicker,
                new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day){
                        // DatePicker months are zero-based, so month + 1 goes into the
                        // hyphen-joined text, while the zero-based value is kept in endMonth
                        // because the dialog constructor expects it.
                        int compareResult = StringUtil.dateCompare(activity.startDate, LogUtil.newBuilder(year, "-").append(StringUtil.dateNotiFormat(month + 1)).append("-").append(StringUtil.dateNotiFormat(day)).toString());
                        // Results 1 and 2 hide the error and 0 shows end_date_over; any other
                        // value leaves the error view as it was.
                        if (compareResult == 1) {
                            activity.dateErrorView.setVisibility(View.GONE);
                        } else if (compareResult == 2) {
                            activity.dateErrorView.setVisibility(View.GONE);
                        } else if (compareResult == 0) {
                            activity.dateErrorView.setVisibility(View.VISIBLE);
                            activity.dateErrorView.setText(R.string.end_date_over);
                        }

                        // The end date is stored even when the error is showing, so the compare
                        // only warns and never blocks the pick.
                        activity.endDate = LogUtil.newBuilder(year, "-").append(StringUtil.dateNotiFormat(month + 1)).append("-").append(StringUtil.dateNotiFormat(day)).toString();
                        activity.updateEndDateView();

                        activity.endYear = year;
                        activity.endMonth = month;
                        activity.endDay = day;
                    }
                }
                , this.activity.endYear
                , this.activity.endMonth
                , this.activity.endDay
        );
        //활성화
        datePickerDialog.show();
    }
}
