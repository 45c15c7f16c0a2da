/*
 * Jumps the calendar view back to the current month by resetting the activity's year and month and
 * moving the monthly fragment there.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;

public class CalendarTodayClickListener implements View.OnClickListener {

    public final CalendarViewActivity activity;

    public CalendarTodayClickListener(CalendarViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The date is split on "-" with the year at index 0 and the month at index 1; a month part
        // "05" parses to 5 and is stored as 4, because activity.month is kept zero-based.
        String currentDate = StringUtil.currentDate();
        String[] tmpDate = currentDate.split("-");
        this.activity.year = Integer.parseInt(tmpDate[0]);
        this.activity.month = Integer.parseInt(tmpDate[1]) - 1;
        this.activity.monthlyFragment.gotoYearMonth(this.activity.year, this.activity.month);
    }
}
