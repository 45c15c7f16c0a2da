/*
 * Toggles the habit tracker main-icon setting in habitTrackerSetting.data5 and carries the new
 * value to the icon image, the database row, the AppSettings singleton, the appSetting preferences
 * and the application's reload flags.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerHabitToggleListener implements View.OnClickListener
{
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerHabitToggleListener(TimeTrackerSettingActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        // Only "N" turns it on; "Y", null or any other value turns it off.
        if (ReminderUtils.nvl(activity.habitTrackerSetting.data5).equals("N"))
        {
            activity.habitTrackerSetting.data5 = "Y";
            // backgroundIconStyle 0 selects the _w image variants in both states.
            if (activity.backgroundIconStyle == 0)
                activity.habitMainIconImage.setImageResource(R.drawable.push_on_w);
            else
                activity.habitMainIconImage.setImageResource(R.drawable.push_on);
        }
        else
        {
            activity.habitTrackerSetting.data5 = "N";
            if (activity.backgroundIconStyle == 0)
                activity.habitMainIconImage.setImageResource(R.drawable.push_off_w);
            else
                activity.habitMainIconImage.setImageResource(R.drawable.push_off);
        }

        activity.dbHelper.updateHabitTrackerSetting(activity.habitTrackerSetting);

        // Mapped to an int for AppSettings and the preferences: "Y" becomes 1, anything else 0.
        if (ReminderUtils.nvl(activity.habitTrackerSetting.data5).equals("Y"))
        {
            AppSettings.getInstance().habitTrackerMainIcon = 1;
        }
        else
        {
            AppSettings.getInstance().habitTrackerMainIcon = 0;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("habitTrackerSetting", AppSettings.getInstance().habitTrackerMainIcon);
        // commit writes synchronously, so the value is stored before the click returns.
        editor.commit();

        // The application reference may be null, and then no reload is flagged.
        if (activity.application != null)
        {
            activity.application.isRemindListReload = true;
            activity.application.isHabitTrackerIconUpdate = true;
        }
    }
}
