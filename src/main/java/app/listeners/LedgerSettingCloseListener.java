/*
 * Closes the ledger settings screen on a click by finishing the activity, with no custom
 * transition set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSettingActivity;

public class LedgerSettingCloseListener implements View.OnClickListener {
    public final LedgerSettingActivity activity;

    public LedgerSettingCloseListener(LedgerSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
