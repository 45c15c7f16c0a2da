/*
 * Handles a tap on one fixed color choice in calendar settings. It closes the activity's secondary
 * dialog first, then applies the tag_color12 resource color through
 * CalendarSettingActivity.applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorClickListener2 implements View.OnClickListener
{
    private final CalendarSettingActivity activity;

    public CalendarSettingColorClickListener2(CalendarSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color12));
    }
}
