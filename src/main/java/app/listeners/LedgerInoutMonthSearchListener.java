/*
 * Click handler that opens the ledger search editor for a result and then closes the month
 * screen's popup window.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerInoutMonthSearchListener implements View.OnClickListener {
    public final LedgerInoutMonthActivity activity;

    public LedgerInoutMonthSearchListener(LedgerInoutMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LedgerSearchEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The search screen's result comes back under request code 200; the popup is dismissed
        // only after the launch call returns.
        activity.startActivityForResult(intent, 200);
        activity.popupWindow.dismiss();
    }
}
