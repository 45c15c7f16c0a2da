/*
 * Jumps the habit detail screen back to the current month and shows the list from its first row.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;

public class HabitDetailTodayListener implements View.OnClickListener {
    public final HabitDetailViewActivity activity;

    public HabitDetailTodayListener(HabitDetailViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yearMonth = StringUtil.currentDate();
        // Titles are updated before the items are refreshed, and both read the new yearMonth.
        activity.updateMonthTitles();
        activity.refreshHabitItems();
        // Selecting position 0 scrolls the reloaded list back to the top.
        activity.habitListView.setSelection(0);
    }
}
