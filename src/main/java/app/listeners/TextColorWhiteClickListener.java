/*
 * Each tap calls WidgetCalSettingActivity.showColorPicker with the held activity and the code 1,
 * which tells that call which colour is being picked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class TextColorWhiteClickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public TextColorWhiteClickListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WidgetCalSettingActivity.showColorPicker(activity, 1);
    }
}
