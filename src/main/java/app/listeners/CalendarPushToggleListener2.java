/*
 * Toggles settings.data3 between "Y" and "N", shows the matching lineIcon image and saves the
 * settings through settingsDao.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarPushToggleListener2 implements View.OnClickListener
{
    public final CalendarSettingActivity activity;

    public CalendarPushToggleListener2(CalendarSettingActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        // Anything but "Y", including null, turns it on.
        if (ReminderUtils.nvl(activity.settings.data3).equals("Y"))
        {
            activity.settings.data3 = "N";
            activity.lineIcon.setImageResource(R.drawable.push_off);
        }
        else
        {
            activity.settings.data3 = "Y";
            // The on image depends on bgIconType: 0 uses push_on_w.
            if (activity.bgIconType == 0)
                activity.lineIcon.setImageResource(R.drawable.push_on_w);
            else
                activity.lineIcon.setImageResource(R.drawable.push_on);
        }
        activity.settingsDao.setCalendarSetting(activity.settings);
    }
}
