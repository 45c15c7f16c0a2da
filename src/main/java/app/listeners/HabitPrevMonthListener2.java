/*
 * Moves the horizontal habit detail view back one month on click. It replaces selectedDate with
 * the previous month, then rebuilds the month titles and habit rows in that order.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;

public class HabitPrevMonthListener2 implements View.OnClickListener {
    public final HabitDetailHorizontalViewActivity activity;

    public HabitPrevMonthListener2(HabitDetailHorizontalViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedDate = StringUtil.getPrevMonth(activity.selectedDate);
        activity.updateMonthTitles();
        activity.populateHabitRows();
    }
}
