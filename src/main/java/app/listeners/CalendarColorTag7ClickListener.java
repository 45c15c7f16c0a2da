/*
 * Handles one color swatch in the calendar settings: the click closes the secondary dialog and
 * applies the tag_color7 resource color as the selection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorTag7ClickListener implements View.OnClickListener {
    private final CalendarSettingActivity activity;

    public CalendarColorTag7ClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        // The resource ID is resolved to a color int through StringUtil.getColor before the
        // activity's static applyColorSelection receives it.
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color7));
    }
}
