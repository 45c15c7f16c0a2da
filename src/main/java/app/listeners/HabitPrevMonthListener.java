/*
 * Steps the habit detail screen back one month. It replaces the activity's yearMonth with the
 * previous month from StringUtil, refreshes the titles and the habit list, and scrolls the list
 * back to its first row.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitPrevMonthListener implements View.OnClickListener {

    public final HabitDetailViewActivity activity;

    public HabitPrevMonthListener(HabitDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The month must change first because the title and list refreshes that follow are run
        // after it.
        activity.yearMonth = StringUtil.getPrevMonth(activity.yearMonth);
        activity.updateMonthTitles();
        activity.refreshHabitItems();
        activity.habitListView.setSelection(0);
    }
}
