/*
 * Opens the ledger search editor from the ledger month screen for a result, with request code 200,
 * and then dismisses the month screen's popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerMonthSearchListener implements View.OnClickListener {
    public final LedgerMonthActivity activity;

    public LedgerMonthSearchListener(LedgerMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerSearchEditActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a search editor already in the task instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 200);
        activity.popup.dismiss();
    }
}
