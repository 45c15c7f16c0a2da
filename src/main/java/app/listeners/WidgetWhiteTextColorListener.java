/*
 * Each tap calls WidgetSettingActivity.showColorPicker with the held activity and the code 1,
 * which tells that call which colour is being picked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// 뷰 클릭 리스너
public class WidgetWhiteTextColorListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;

    public WidgetWhiteTextColorListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WidgetSettingActivity.showColorPicker(activity, 1);
    }
}
