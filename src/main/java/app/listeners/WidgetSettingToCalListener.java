/*
 * Switches from the widget settings screen to WidgetCalSettingActivity with no animation and then
 * finishes itself. Unlike WidgetCalToSettingListener, it adds no extra to the intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * WidgetSettingActivity에서 WidgetCalSettingActivity로 이동하는 클릭 처리.
 */
public class WidgetSettingToCalListener implements View.OnClickListener {
    public final WidgetSettingActivity activity;

    public WidgetSettingToCalListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WidgetCalSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a WidgetCalSettingActivity already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Zero resources on both sides disable the transition animation.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
