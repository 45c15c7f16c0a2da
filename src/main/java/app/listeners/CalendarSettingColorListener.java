/*
 * Click handler for one fixed color option in the calendar settings. It closes the activity's
 * secondary dialog, resolves the tag_color24 resource to a color int and passes that value to the
 * activity's static color-apply method.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class CalendarSettingColorListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingColorListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        int color24 = StringUtil.getColor(activity, R.color.tag_color24);
        CalendarSettingActivity.applyColorSelection(activity, color24);
    }
}
