/*
 * Marks the custom option as chosen among the three habit tracker check images, sets data3 to "S"
 * in the habit tracker setting, and writes the setting to the database.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerSettingCheckListener implements View.OnClickListener {
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerSettingCheckListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A backgroundIconStyle of 0 uses the _w drawable variants; any other value uses the plain
        // ones.
        if(activity.backgroundIconStyle == 0) {
            activity.habitThemeCheckImage.setImageResource(R.drawable.check_off_w);
            activity.habitCustomCheckImage.setImageResource(R.drawable.check_on_w);
            activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_off_w);
        } else {
            activity.habitThemeCheckImage.setImageResource(R.drawable.check_off);
            activity.habitCustomCheckImage.setImageResource(R.drawable.check_on);
            activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_off);
        }

        activity.habitTrackerSetting.data3 = "S";
        // The database update runs on every tap, even when custom was already selected.
        activity.dbHelper.updateHabitTrackerSetting(activity.habitTrackerSetting);
    }
}
