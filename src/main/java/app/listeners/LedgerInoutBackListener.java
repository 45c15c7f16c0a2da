/*
 * Back button handler for the monthly in/out ledger screen; a click only finishes the activity,
 * with no result set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class LedgerInoutBackListener implements View.OnClickListener {
    private final LedgerInoutMonthActivity activity;
    public LedgerInoutBackListener(LedgerInoutMonthActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.finish(); }
}
