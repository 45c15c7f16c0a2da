/*
 * Closes the secondary dialog of CalendarSettingActivity and applies the tag_color18 color
 * resource through applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorPickListener3 implements View.OnClickListener
{
    public final CalendarSettingActivity activity;

    public CalendarColorPickListener3(CalendarSettingActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.secondaryDialog.dismiss();
        // The resource is resolved to an int color with the activity as context before being
        // passed on.
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color18));
    }
}
