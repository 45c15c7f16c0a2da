/*
 * Click handler that reads the activity's static defaultZero into a local and then delegates to
 * the ledger editor's confirmExit method.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditSaveListener implements View.OnClickListener {
    public final LedgerEditActivity activity;

    public LedgerEditSaveListener(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultZero = LedgerEditActivity.defaultZero;
        activity.confirmExit();
    }
}
