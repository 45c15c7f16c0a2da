/*
 * Applies tag_color25 as the calendar color choice: a click closes the activity's secondary
 * dialog, resolves the color resource and passes it to the activity's static applyColorSelection.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorTag25ClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarColorTag25ClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(
                activity,
                R.color.tag_color25
        ));
    }
}
