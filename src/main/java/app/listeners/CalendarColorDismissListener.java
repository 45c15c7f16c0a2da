/*
 * Click handler that closes the activity's secondary dialog, then applies the fixed tag_color20
 * through CalendarSettingActivity.applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorDismissListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColorDismissListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(this.activity, StringUtil.getColor(this.activity, R.color.tag_color20));
    }
}
