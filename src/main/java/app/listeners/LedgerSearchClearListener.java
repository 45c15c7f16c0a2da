/*
 * Empties the keyword input of the ledger search screen when clicked and leaves the rest of the
 * screen as it is.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class LedgerSearchClearListener implements View.OnClickListener {
    public final LedgerSearchActivity activity;

    public LedgerSearchClearListener(LedgerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keywordInput.setText("");
    }
}
