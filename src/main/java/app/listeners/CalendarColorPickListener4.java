/*
 * Handles a click on one swatch in the calendar settings color dialog: it closes that secondary
 * dialog, resolves the tag_color19 resource to an int color and hands it to applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorPickListener4 implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorPickListener4(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color19);
        CalendarSettingActivity.applyColorSelection(activity, color);
    }}
