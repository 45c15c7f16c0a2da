/*
 * Moves the habit detail screen forward by one month. It replaces yearMonth with the following
 * month, refreshes the month titles and the habit items, then scrolls the list back to its first
 * row.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class HabitDetailNextMonthListener implements View.OnClickListener {
    public final HabitDetailViewActivity activity;

    public HabitDetailNextMonthListener(HabitDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yearMonth = StringUtil.getNextMonth(activity.yearMonth);
        activity.updateMonthTitles();
        activity.refreshHabitItems();
        // The scroll is reset so the new month's list is not shown at the previous month's scroll
        // offset.
        activity.habitListView.setSelection(0);
    }
}
