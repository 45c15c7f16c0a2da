/*
 * Handles picking tag color 5 in the calendar settings. It dismisses the activity's secondary
 * dialog, resolves the color resource to an int, and hands that int to the activity's static
 * applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingColor5Listener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingColor5Listener(CalendarSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        // The color stays a full int here, alpha included, rather than being turned into a hex
        // string.
        int color = StringUtil.getColor(activity, R.color.tag_color5);
        CalendarSettingActivity.applyColorSelection(activity, color);
    }
}
