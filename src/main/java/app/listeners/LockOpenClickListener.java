/*
 * Opens the lock screen from settings by starting LockActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LockActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class LockOpenClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LockOpenClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LockActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, if LockActivity is already in the task, the activities
        // above it are cleared and the existing instance receives the intent instead of a new copy
        // being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
