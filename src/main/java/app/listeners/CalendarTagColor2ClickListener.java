/*
 * Closes the tag-color dialog and applies the tag_color2 resource color to the calendar settings
 * through the activity's shared color-selection helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarTagColor2ClickListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarTagColor2ClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color2));
    }
}
