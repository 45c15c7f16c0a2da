/*
 * Back button handler for the ledger search screen; a click only finishes the activity, with no
 * result set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class LedgerSearchBackListener implements View.OnClickListener {
    private final LedgerSearchActivity activity;
    public LedgerSearchBackListener(LedgerSearchActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.finish(); }
}
