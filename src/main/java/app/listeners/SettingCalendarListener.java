/*
 * Opens the ledger calendar settings screen from the settings activity. With CLEAR_TOP and
 * SINGLE_TOP together, an instance already in the task is brought forward and receives the intent,
 * and activities above it are cleared, instead of a second copy being stacked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingCalendarListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingCalendarListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, LedgerCalendarSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);

    }
}
