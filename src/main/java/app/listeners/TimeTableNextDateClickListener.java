/*
 * Moves the time table to the next day: resets viewMode to 0, advances currentDate through
 * ReminderUtils.getNextDate, updates the title text, then clears initialized and refreshes the
 * table.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTableNextDateClickListener implements View.OnClickListener {
    public final TimeTableActivity activity;

    public TimeTableNextDateClickListener(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMode = 0;
        activity.currentDate = ReminderUtils.getNextDate(activity.currentDate);

        // If the next date comes back null or empty the title keeps its old text, but initialized
        // is still cleared and the table still refreshed.
        if (!ReminderUtils.nvl(activity.currentDate).equals("")) {
            String titleText = StringUtil.getTitleDateFormat(
                    activity,
                    activity.languageCode,
                    activity.currentDate,
                    0,
                    activity.dateNotiType
            );
            activity.titleText.setText(titleText);
        }

        activity.initialized = false;
        activity.refreshTimeTable();
    }
}
