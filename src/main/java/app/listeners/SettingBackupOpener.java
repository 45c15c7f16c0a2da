/*
 * Opens the backup screen from the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.BackupActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingBackupOpener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackupOpener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, BackupActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, a BackupActivity already in the task is brought forward
        // and anything above it is closed, instead of stacking a second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // SettingActivity is not finished, so Back returns to the settings.
        activity.startActivity(i);
    }
}
