/*
 * Handles the add button on the ledger main screen, choosing the next screen from ledgerIdx and
 * starting it for a result so the main screen can react when it returns.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;

public class LedgerAddClickListener implements View.OnClickListener {
    public final LedgerMainActivity activity;

    public LedgerAddClickListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ledgerIdx 0 means no ledger is chosen yet, so the user first picks one under request
        // code 300, with a fade.
        if (activity.ledgerIdx == 0) {
            Intent intent = new Intent(activity, LedgerSelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivityForResult(intent, 300);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // Any other ledgerIdx opens the detail editor directly under request code 100, passing
            // the current date, ledger index and name, and keeps the default transition.
            Intent i = new Intent(activity, LedgerDetailEditActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("currentDate", activity.currentDate);
            i.putExtra("ledgerIdx", activity.ledgerIdx);
            i.putExtra("ledgerName", activity.ledgerName);
            activity.startActivityForResult(i, 100);
        }
    }
}
