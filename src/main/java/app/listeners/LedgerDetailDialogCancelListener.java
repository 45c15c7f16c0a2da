/*
 * Cancel handler for a detail-edit dialog. A click only dismisses the activity's exitDialog and
 * leaves every other activity field unchanged.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailDialogCancelListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailDialogCancelListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The save flow reassigns exitDialog, so this closes whichever dialog that field holds at
        // the time of the click.
        activity.exitDialog.dismiss();
    }
}
