/*
 * Closes the ledger chart screen when its view is clicked; no animation override is set, so the
 * default exit transition applies.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerChartActivity;

public class LedgerChartCloseListener implements View.OnClickListener {

    public final LedgerChartActivity activity;

    public LedgerChartCloseListener(LedgerChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
