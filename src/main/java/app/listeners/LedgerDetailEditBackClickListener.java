/*
 * Back-button handler for the ledger detail editor. When the screen was opened from a
 * notification, it asks for confirmation if there are edits and otherwise returns to MainActivity.
 * When it was not opened from a notification, it defers to confirmExit.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.MainActivity;

public class LedgerDetailEditBackClickListener implements View.OnClickListener {
    private final LedgerDetailEditActivity activity;

    public LedgerDetailEditBackClickListener(LedgerDetailEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.fromNotification) {
            if (!activity.isUnchanged()) {
                // OK runs LedgerDetailExitListener and Cancel runs LedgerDetailDialogNoopListener.
                new AlertDialog.Builder(activity, R.style.AppDialog)
                        .setMessage(R.string.edit_back_msg)
                        .setPositiveButton(R.string.ok, new LedgerDetailExitListener(activity))
                        .setNegativeButton(R.string.cancel, new LedgerDetailDialogNoopListener(activity))
                        .show();
            } else {
                // Passes isNotiHome=true to MainActivity and then finishes this screen.
                // overridePendingTransition(0, 0) is called after finish so the switch plays no
                // animation.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("isNotiHome", true);
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        } else {
            activity.confirmExit();
        }
    }
}
