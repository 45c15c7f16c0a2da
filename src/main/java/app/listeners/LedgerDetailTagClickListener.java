/*
 * Opens the tag picker from the ledger detail editor. On the first click it saves the current
 * ledger index, hides the keyboard, then starts LedgerTagActivity for a result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerDetailTagClickListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailTagClickListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The index is captured only while originalLedgerIdx is still 0, so later clicks keep the
        // first value.
        if (this.activity.originalLedgerIdx == 0){
            this.activity.originalLedgerIdx = this.activity.ledgerIdx;
        }
        this.activity.hideKeyboard();
        Intent intent = new Intent(this.activity, LedgerTagActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(603979776);
        // The selected tag comes back to onActivityResult with request code 800.
        this.activity.startActivityForResult(intent, 800);
    }
}
