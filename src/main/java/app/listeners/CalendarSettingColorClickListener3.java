/*
 * Handles a tap on one swatch in the calendar settings palette. It closes the activity's secondary
 * dialog, then passes the fixed tag_color16 value, resolved through StringUtil.getColor, to the
 * activity's shared applyColorSelection step.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 캘린더 설정에서 색상 팔레트 클릭 리스너
 */
public class CalendarSettingColorClickListener3 implements View.OnClickListener {
    private final CalendarSettingActivity activity;

    public CalendarSettingColorClickListener3(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color16));
    }
}
