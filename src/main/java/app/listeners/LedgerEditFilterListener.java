package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

/**
 * Opens the ledger edit colour picker through the static showColorPickerDialog, always passing the
 * activity with the fixed arguments 0 and 2.
 */
public class LedgerEditFilterListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerEditFilterListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LedgerEditActivity.showColorPickerDialog(activity, 0, 2);
    }
}
