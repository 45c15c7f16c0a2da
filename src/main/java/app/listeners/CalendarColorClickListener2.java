/*
 * Dismisses the secondary dialog and applies one fixed color resource, tag_color8, as the calendar
 * color through the activity's static applyColorSelection. The clicked view is not consulted.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorClickListener2 implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorClickListener2(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        // The color is resolved to an int here and passed on in that form, not as a hex string.
        int color = StringUtil.getColor(activity, R.color.tag_color8);
        CalendarSettingActivity.applyColorSelection(activity, color);
    }
}
