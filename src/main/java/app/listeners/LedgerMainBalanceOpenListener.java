/*
 * Opens the ledger balance screen from the ledger main popup, passing the activity's standardDay,
 * then closes the popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainBalanceOpenListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerMainBalanceOpenListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, LedgerBalanceActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a balance screen already in the task instead
        // of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("standardDay", activity.standardDay);
        activity.startActivity(i);
        activity.popup.dismiss();
    }
}
