/*
 * Color swatch click for the calendar settings screen. It dismisses secondaryDialog first, then
 * resolves tag_color3 from resources and hands it with the activity to the static
 * applyColorSelection.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 (tag_color3)
 */
public class CalendarColor3Listener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    public CalendarColor3Listener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondaryDialog.dismiss();
        CalendarSettingActivity.applyColorSelection(activity, StringUtil.getColor(activity, R.color.tag_color3));
    }
}
