/*
 * Reset handler for the ledger calendar settings. It closes the confirm dialog and calls
 * applyPickedColor with 0, the same path a palette choice takes but with a zero color value.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarResetListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarResetListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, 0);
    }
}
