/*
 * Handles a click on one tag color swatch in the calendar settings. It closes the activity's
 * secondaryDialog, resolves the tag_color28 resource to an int color and passes it to
 * CalendarSettingActivity.applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarTagColor28Listener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarTagColor28Listener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color28));
    }
}
