/*
 * Click handler for one color swatch in CalendarSettingActivity. It closes secondaryDialog, then
 * passes the resolved tag_color27 value to the static applyColorSelection, which takes the
 * activity as an explicit argument.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 (tag_color27)
 */
public class CalendarColor27Listener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColor27Listener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color27));
    }
}
