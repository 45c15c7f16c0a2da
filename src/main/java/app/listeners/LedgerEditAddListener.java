/*
 * Opens the ledger editor's color picker dialog on tap, passing 0 for both of
 * showColorPickerDialog's integer arguments.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditAddListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerEditAddListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        LedgerEditActivity.showColorPickerDialog(activity, 0, 0);
    }
}
