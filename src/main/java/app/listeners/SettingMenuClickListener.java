/*
 * Opens the sliding menu from the settings screen with clear-top and single-top flags. The
 * settings screen does not finish and is not waiting for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SlidingMenuActivity;

public class SettingMenuClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingMenuClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    Intent intent = new Intent(activity, SlidingMenuActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
}
}
