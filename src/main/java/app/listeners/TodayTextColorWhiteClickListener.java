/*
 * Each tap calls WidgetCalSettingActivity.showColorPicker with the held activity and the code 300,
 * which tells that call which colour is being picked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class TodayTextColorWhiteClickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public TodayTextColorWhiteClickListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WidgetCalSettingActivity.showColorPicker(activity, 300);
    }
}
