/*
 * Opens LedgerDeleteActivity from the ledger editor. It passes the current title text as
 * "ledgerName" and waits for a result under request code 200.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerDeleteOpenListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerDeleteOpenListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent i = new Intent(activity, LedgerDeleteActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing delete screen in the task and clears
        // anything above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("ledgerName", ReminderUtils.nvl(activity.titleEdit.getText().toString()));
        activity.startActivityForResult(i, 200);
    }
}
