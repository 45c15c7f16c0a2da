/*
 * Closes the activity's secondary color dialog and hands the tag_color14 resource color to the
 * activity's shared color-selection routine.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

/**
 * tag_color14 색상을 선택한다.
 * 
 */
public class CalendarColor14Listener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before the selection is applied, so it is already closing when
        // the color takes effect.
        activity.secondaryDialog.dismiss();

        // 색상 선택 시 공통 동작
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity,
                R.color.tag_color14));
    }

    public CalendarColor14Listener(CalendarSettingActivity activity) {
        this.activity = activity;
    }
}
