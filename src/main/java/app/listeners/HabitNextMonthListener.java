/*
 * Moves the habit detail screen forward by one month. selectedDate is replaced with the next month
 * first, because the title and row redraws that follow both read it.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;

public class HabitNextMonthListener implements View.OnClickListener {
    public final HabitDetailHorizontalViewActivity activity;

    public HabitNextMonthListener(HabitDetailHorizontalViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedDate = StringUtil.getNextMonth(activity.selectedDate);
        activity.updateMonthTitles();
        activity.populateHabitRows();
    }}
