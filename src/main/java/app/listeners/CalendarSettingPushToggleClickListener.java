/*
 * Toggles the calendar setting's data6 flag between "Y" and "N" on each click and swaps the center
 * icon to match. It then saves the setting and broadcasts widget updates.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingPushToggleClickListener implements View.OnClickListener {

    private final CalendarSettingActivity activity;

    public CalendarSettingPushToggleClickListener(CalendarSettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" counts as off, so the click turns it on.
        if (ReminderUtils.nvl(activity.settings.data6).equals("Y")) {
            activity.settings.data6 = "N";
            activity.calCenterIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data6 = "Y";
            // A bgIconType of 0 picks push_on_w, and any other value picks push_on.
            if (activity.bgIconType == 0) {
                activity.calCenterIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.calCenterIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingsDao.setCalendarSetting(activity.settings);
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
