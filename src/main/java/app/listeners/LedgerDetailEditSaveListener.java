/*
 * Routes the save click on the ledger detail edit screen to the activity's static saveEntry,
 * passing the activity itself.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailEditSaveListener implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailEditSaveListener(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LedgerDetailEditActivity.saveEntry(activity);
    }
}
