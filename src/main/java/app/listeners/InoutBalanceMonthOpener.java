package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;

public class InoutBalanceMonthOpener implements View.OnClickListener {
    public final LedgerInoutBalanceActivity activity;

    public InoutBalanceMonthOpener(LedgerInoutBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i3 = new Intent(activity, LedgerInoutMonthActivity.class);
        i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Start and end dates go as empty strings and month as false, alongside the ledger, inout
        // and date values.
        i3.putExtra("startDate", "");
        i3.putExtra("endDate", "");
        i3.putExtra("ledgerIdx", activity.ledgerIdx);
        i3.putExtra("inoutIdx", activity.inoutIdx);
        i3.putExtra("inoutName", activity.inoutName);
        i3.putExtra("date", activity.dateString);
        i3.putExtra("month", false);
        activity.startActivity(i3);
        // finish() after startActivity replaces this screen rather than stacking the month view on
        // it.
        activity.finish();
        // Zero for both resources turns off the enter and exit animations.
        activity.overridePendingTransition(0, 0);
    }
}
