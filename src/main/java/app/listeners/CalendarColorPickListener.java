/*
 * Handles the pick of one fixed tag color in the calendar settings screen by closing the picker
 * dialog and applying that color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorPickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorPickListener(CalendarSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        // The color resource is resolved to an int before it is handed to applyColorSelection.
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color22));
    }
}
