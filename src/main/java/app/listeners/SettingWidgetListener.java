/*
 * Opens the widget settings screen from settings. CLEAR_TOP with SINGLE_TOP reuses an existing
 * WidgetSettingActivity in the task and clears activities above it. The settings screen is not
 * finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

// Callback to handle click action for setting widget
public class SettingWidgetListener implements View.OnClickListener {
    private final SettingActivity activity;

    public SettingWidgetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WidgetSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
