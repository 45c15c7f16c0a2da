/*
 * Click handler that closes the activity's secondary dialog, then passes the resolved tag_color15
 * color integer to the static applyColorSelection helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorClickListener3 implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColorClickListener3(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the helper runs with the dialog already closed.
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color15));
    }
}
