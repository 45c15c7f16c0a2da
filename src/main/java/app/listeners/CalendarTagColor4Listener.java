/*
 * Applies the tag_color4 resource as the chosen calendar color. It first dismisses the activity's
 * secondaryDialog, then hands the resolved int color to the static
 * CalendarSettingActivity.applyColorSelection helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

// 색상 선택 리스너
public class CalendarTagColor4Listener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarTagColor4Listener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color4));
    }
}
