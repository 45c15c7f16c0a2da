/*
 * Replaces the monthly inout screen with the balance screen, passing date, ledgerIdx, inoutIdx and
 * inoutName. It then finishes this activity with no transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class LedgerInoutMonthBalanceClickListener
        implements View.OnClickListener {
    private final LedgerInoutMonthActivity activity;

    public LedgerInoutMonthBalanceClickListener(LedgerInoutMonthActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent balanceIntent = new Intent(activity, LedgerInoutBalanceActivity.class);
        // SINGLE_TOP plus CLEAR_TOP reuses an existing LedgerInoutBalanceActivity in the task
        // rather than adding another.
        balanceIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        balanceIntent.putExtra("date",      activity.date);
        balanceIntent.putExtra("ledgerIdx", activity.ledgerIdx);
        balanceIntent.putExtra("inoutIdx",  activity.inoutIdx);
        balanceIntent.putExtra("inoutName", activity.inoutName);
        activity.startActivity(balanceIntent);
        // Calling finish after startActivity removes this screen from the back stack, so Back from
        // the balance screen does not return here.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
