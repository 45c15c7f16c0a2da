/*
 * Opens the swipe-setting screen from settings. With CLEAR_TOP and SINGLE_TOP, an existing
 * instance in the task is brought forward and the activities above it are closed, instead of a new
 * copy being stacked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SwipeSettingActivity;

public class SwipeSettingClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SwipeSettingClickListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, SwipeSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        activity.startActivity(intent);
    }

}
