/*
 * Handles one color cell of the calendar settings color popup: it closes the activity's
 * secondaryDialog and hands the resolved tag_color6 color int to
 * CalendarSettingActivity.applyColorSelection.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 팝업에서 tag_color6 색상 클릭 처리.
 */
public class CalendarSettingColorListener2 implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingColorListener2(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.secondaryDialog.dismiss();
        // The resource is only resolved to an int here, and the static helper on the activity
        // applies it.
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color6));
    }
}
