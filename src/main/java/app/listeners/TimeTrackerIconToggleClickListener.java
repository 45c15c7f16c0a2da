/*
 * Toggles the time tracker main icon setting held in timeTrackerSetting.data5, updates its switch
 * image, and saves the setting through dbHelper. The new state is then copied as 1 or 0 into the
 * AppSettings singleton and into the appSetting preferences under timeTrackerMainIcon. Finally the
 * application is flagged with isTimeTrackerIconUpdate.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerIconToggleClickListener implements View.OnClickListener {
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerIconToggleClickListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exact "N" is switched on; any other value is set to "N".
        if (ReminderUtils.nvl(activity.timeTrackerSetting.data5).equals("N")) {
            activity.timeTrackerSetting.data5 = "Y";
            // A backgroundIconStyle of 0 uses the _w icon variants for both states.
            if (activity.backgroundIconStyle == 0) {
                activity.mainIconImage.setImageResource(R.drawable.push_on_w);
            } else {
                activity.mainIconImage.setImageResource(R.drawable.push_on);
            }
        } else {
            activity.timeTrackerSetting.data5 = "N";
            if (activity.backgroundIconStyle == 0) {
                activity.mainIconImage.setImageResource(R.drawable.push_off_w);
            } else {
                activity.mainIconImage.setImageResource(R.drawable.push_off);
            }
        }
        activity.dbHelper.updateTimeTrackerSetting(activity.timeTrackerSetting);

        // data5 was just set to "Y" or "N", so this maps it to 1 for on and 0 for off.
        if (ReminderUtils.nvl(activity.timeTrackerSetting.data5).equals("Y")) {
            AppSettings.getInstance().timeTrackerMainIcon = 1;
        } else {
            AppSettings.getInstance().timeTrackerMainIcon = 0;
        }
        SharedPreferences appSetting = activity.getSharedPreferences("appSetting", 0);
        SharedPreferences.Editor editor = appSetting.edit();
        editor.putInt("timeTrackerMainIcon", AppSettings.getInstance().timeTrackerMainIcon);
        // commit stores the value synchronously before the application flag is raised.
        editor.commit();
        // Skipped when application is null.
        if (activity.application != null) activity.application.isTimeTrackerIconUpdate = true;
    }
}
