/*
 * On click, asks WidgetCalSettingActivity to show its color picker with the argument 100. The
 * listener holds no other state.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingPickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalSettingPickListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WidgetCalSettingActivity.showColorPicker(activity, 100);
    }
}
