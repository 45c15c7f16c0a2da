/*
 * Handles a tap on one fixed color swatch in the calendar settings: it closes the activity's
 * secondary dialog first, then applies the tag_color21 resource color as the chosen color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColorClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingColorClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color21));
    }
}
