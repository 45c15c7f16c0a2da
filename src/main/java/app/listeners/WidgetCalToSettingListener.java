/*
 * Switches from the calendar widget settings screen to WidgetSettingActivity with isCalSetting =
 * true, turns off the transition animation and finishes the current screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/**
 * WidgetCalSettingActivity에서 WidgetSettingActivity로 이동하는 클릭 처리.
 */
public class WidgetCalToSettingListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalToSettingListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WidgetSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a WidgetSettingActivity already in the task instead of
        // adding another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isCalSetting", true);
        activity.startActivity(intent);
        // Passing 0, 0 turns off the animation between the two screens; finish() follows so this
        // screen leaves the back stack.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
