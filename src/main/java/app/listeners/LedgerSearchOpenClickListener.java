/*
 * Opens the ledger search editor from the monthly payment screen and waits for its result. The
 * click then closes the activity's popup menu.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchOpenClickListener implements View.OnClickListener {
    private final LedgerPayMonthActivity activity;

    public LedgerSearchOpenClickListener(LedgerPayMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentSearch = new Intent(activity, LedgerSearchEditActivity.class);
        intentSearch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The search screen's result returns to this activity under request code 200.
        activity.startActivityForResult(intentSearch, 200);
        activity.popupWindow.dismiss();
    }
}
