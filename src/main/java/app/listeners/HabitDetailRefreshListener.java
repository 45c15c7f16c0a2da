/*
 * Resets the habit view to today. selectedDate becomes StringUtil.currentDate(), and then the
 * month titles and habit rows are redrawn.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** HabitDetailHorizontalViewActivity 오늘 날짜로 새로고침 리스너 */
public class HabitDetailRefreshListener implements View.OnClickListener {
    public final HabitDetailHorizontalViewActivity activity;

    public HabitDetailRefreshListener(HabitDetailHorizontalViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Assigned first so that both refresh calls below work from today's date.
        activity.selectedDate = StringUtil.currentDate();
        activity.updateMonthTitles();
        activity.populateHabitRows();
    }
}
