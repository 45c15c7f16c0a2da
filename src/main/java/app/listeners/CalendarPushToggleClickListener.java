/*
 * Flips settings.data5 between "Y" and "N" and shows the matching icon on mondayIcon. It then
 * saves the settings and broadcasts widget updates, so a widget redraw sees the stored value.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarPushToggleClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarPushToggleClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" is treated as off, so the click turns it on.
        if (ReminderUtils.nvl(activity.settings.data5).equals("Y")) {
            activity.settings.data5 = "N";
            activity.mondayIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data5 = "Y";
            // A bgIconType of 0 uses the push_on_w icon and other values use push_on; the off icon
            // has a single variant.
            if (activity.bgIconType == 0) {
                activity.mondayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.mondayIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingsDao.setCalendarSetting(activity.settings);
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
