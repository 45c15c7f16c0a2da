/*
 * Toggles calendar setting data9 between "Y" and "N" and swaps the push icon to match. It saves
 * the settings through settingsDao, then has CalendarSettingActivity broadcast widget updates.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class PushToggleListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public PushToggleListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Any value other than "Y" is treated as off, so the click turns it on.
        if (ReminderUtils.nvl(this.activity.settings.data9).equals("Y")) {
            this.activity.settings.data9 = "N";
            this.activity.useFontColorIcon.setImageResource(R.drawable.push_off);
        } else {
            this.activity.settings.data9 = "Y";

            // bgIconType 0 picks the _w variant of the on icon. The off icon has one variant.
            if (this.activity.bgIconType == 0) {
                this.activity.useFontColorIcon.setImageResource(R.drawable.push_on_w);
            } else {
                this.activity.useFontColorIcon.setImageResource(R.drawable.push_on);
            }
        }

        // Saved before the broadcast, so widgets are told to update only after the new value is
        // stored.
        this.activity.settingsDao.setCalendarSetting(this.activity.settings);

        CalendarSettingActivity.broadcastWidgetUpdates(this.activity);
    }
}
