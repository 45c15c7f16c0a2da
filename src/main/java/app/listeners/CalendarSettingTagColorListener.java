/*
 * Closes the calendar settings' secondary dialog and applies the tag_color9 resource color as the
 * chosen color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingTagColorListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.CalendarSettingActivity activity;

    public CalendarSettingTagColorListener(kr.co.cysaria.myremind.activity.CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        CalendarSettingActivity a = activity;
        a.secondaryDialog.dismiss();
        // The resource id is resolved to an ARGB int through StringUtil.getColor before it reaches
        // applyColorSelection.
        CalendarSettingActivity.applyColorSelection(a, StringUtil.getColor(a, R.color.tag_color9));
    }
}
