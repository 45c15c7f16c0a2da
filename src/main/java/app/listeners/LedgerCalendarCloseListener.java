/*
 * Closes the ledger calendar settings screen by finishing the LedgerCalendarSettingActivity it
 * holds.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarCloseListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarCloseListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
