/*
 * Opens the widget settings color picker on tap by calling the static showColorPicker with the
 * value 10. That call is the only work this listener does.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// 뷰 클릭 리스너
public class WidgetSettingOptionListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;

    public WidgetSettingOptionListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WidgetSettingActivity.showColorPicker(activity, 10);
    }
}
