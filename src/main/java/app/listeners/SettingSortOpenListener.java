/*
 * Opens the reminder sort settings screen from the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.RemindAddSortSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingSortOpenListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingSortOpenListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RemindAddSortSettingActivity.class);
        // SINGLE_TOP reuses the screen if it is already on top, and CLEAR_TOP closes any screens
        // stacked above an existing instance instead of opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
