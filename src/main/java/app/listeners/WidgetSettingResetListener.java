/*
 * Click handler on the widget settings screen that calls the static showColorPicker with the
 * activity and index 0. It adds no checks of its own.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/** WidgetSettingActivity: opens the picker for index 0. */
public class WidgetSettingResetListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;

    public WidgetSettingResetListener(WidgetSettingActivity activity) { this.activity = activity; }

    @Override public void onClick(View v) {
        WidgetSettingActivity.showColorPicker(activity, 0);
    }
}
