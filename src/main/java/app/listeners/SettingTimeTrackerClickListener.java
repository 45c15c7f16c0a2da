/*
 * Opens the time tracker settings screen from the settings screen with single-top and clear-top
 * flags. It does not request a result, so nothing is returned to SettingActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class SettingTimeTrackerClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingTimeTrackerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flags stop a second copy of the tracker settings screen from stacking on an existing
        // one.
        Intent intent = new Intent(this.activity, TimeTrackerSettingActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(603979776);
        this.activity.startActivity(intent);
    }
}
