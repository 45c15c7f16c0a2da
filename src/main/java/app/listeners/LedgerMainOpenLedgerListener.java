/*
 * Opens the ledger screen for the date currently held by the ledger main screen and passes that
 * date as the "date" extra. It then closes the activity's popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainOpenLedgerListener implements View.OnClickListener {

    public final LedgerMainActivity activity;

    public LedgerMainOpenLedgerListener(LedgerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent addIntent = new Intent(activity, LedgerActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a ledger screen already at the top of the task and
        // delivers the intent to it instead of stacking another copy.
        addIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addIntent.putExtra("date", activity.currentDate);
        activity.startActivity(addIntent);
        activity.popup.dismiss();
    }
}
