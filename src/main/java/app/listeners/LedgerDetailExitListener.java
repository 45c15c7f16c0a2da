/*
 * Dialog button handler that leaves the ledger detail editor. It starts MainActivity with
 * "isNotiHome" set to true and then finishes the editor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class LedgerDetailExitListener implements DialogInterface.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailExitListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isNotiHome", true);
        activity.startActivity(intent);
        activity.finish();
        // Passing 0 for both the enter and exit animations switches screens without any transition
        // animation.
        activity.overridePendingTransition(0, 0);
    }
}
