/*
 * Opens the licence screen from the settings screen when the bound view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LicenceActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingLicenceListener implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    public SettingLicenceListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LicenceActivity.class);
        // CLEAR_TOP with SINGLE_TOP: if a licence screen is already in the task, the screens above
        // it are cleared and it receives this intent instead of a new one starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
