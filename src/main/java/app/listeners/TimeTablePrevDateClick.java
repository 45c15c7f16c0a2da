/*
 * Moves the time table back one day. It resets viewMode to 0, replaces currentDate with the
 * previous date and updates the title only when that date is non-empty, then clears initialized
 * and refreshes.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.TimeTableActivity;

public class TimeTablePrevDateClick implements View.OnClickListener {
    public final TimeTableActivity activity;
    public TimeTablePrevDateClick(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.viewMode = 0;
        this.activity.currentDate = StringUtil.getPrevDate(this.activity.currentDate);

        if (!ReminderUtils.nvl(this.activity.currentDate).equals("")) {
            String titleDate = StringUtil.getTitleDateFormat(this.activity, this.activity.languageCode, this.activity.currentDate, 0, this.activity.dateNotiType);
            this.activity.titleText.setText(titleDate);
        }

        // Cleared just before refreshTimeTable, which runs even when the title was left unchanged.
        this.activity.initialized = false;
        this.activity.refreshTimeTable();

    }
}
