/*
 * Replaces the inout balance screen with the monthly inout screen for the same ledger and
 * category. It copies the activity's identifiers into the Intent, starts the new activity and
 * finishes the current one without a transition animation.
 */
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
        Intent intent = new Intent(activity, LedgerInoutMonthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both date extras are sent as empty strings, and month is false; date carries the
        // activity's dateString.
        intent.putExtra("startDate", "");
        intent.putExtra("endDate", "");
        intent.putExtra("ledgerIdx", activity.ledgerIdx);
        intent.putExtra("inoutIdx", activity.inoutIdx);
        intent.putExtra("inoutName", activity.inoutName);
        intent.putExtra("date", activity.dateString);
        intent.putExtra("month", false);
        activity.startActivity(intent);
        // The current screen finishes after the start call, so back navigation does not return to
        // it; overridePendingTransition(0, 0) suppresses the animation for the swap.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
