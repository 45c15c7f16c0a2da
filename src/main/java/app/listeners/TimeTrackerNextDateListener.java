/*
 * Click handler that moves the time tracker view forward one date, updates the screen title and
 * reloads the list rows.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

/** TimeTrackerViewActivity: moves to the next date and reloads the tracker list. */
public class TimeTrackerNextDateListener implements View.OnClickListener {
    public final TimeTrackerViewActivity activity;

    public TimeTrackerNextDateListener(TimeTrackerViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        TimeTrackerViewActivity ctx = activity;
        // pendingReload is set to 0 before it is passed to loadData, so this click always loads
        // with 0.
        ctx.pendingReload = 0;
        ctx.dateString = ReminderUtils.getNextDate(ctx.dateString);
        // The title changes only when the new date string is non-empty after nvl; loadData and the
        // adapter refresh still run either way.
        if (!ReminderUtils.nvl(activity.dateString).equals("")) {
            String formatted = StringUtil.getTitleDateFormat(activity, activity.languageCode, activity.dateString, 0, activity.dateNotiType);
            activity.titleText.setText(formatted);
        }
        ctx.loadData(ctx.pendingReload);
        // After loadData, the adapter is handed planSlots and trackerSlots, and
        // notifyDataSetChanged then redraws the list.
        ctx.adapter.setTimeTrackerItemArr(ctx.planSlots, ctx.trackerSlots);
        activity.adapter.notifyDataSetChanged();
    }
}
