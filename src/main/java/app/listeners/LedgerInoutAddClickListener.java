/*
 * Opens the ledger entry editor from the selection screen, passing the activity's current in/out
 * tab as "inoutFlag" and starting it for a result, so the reply comes back to the selection
 * activity under request code 100.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

public class LedgerInoutAddClickListener implements android.view.View.OnClickListener {
    public final LedgerInoutSelectActivity activity;

    public LedgerInoutAddClickListener(LedgerInoutSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, LedgerInoutEditActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an editor already in the task instead of stacking a
        // second one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("inoutFlag", activity.inoutTab);
        activity.startActivityForResult(i, 100);
    }
}
