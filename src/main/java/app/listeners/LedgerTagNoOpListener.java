/*
 * Click handler that receives the ledger tag activity, keeps no reference to it and does nothing
 * on click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerTagActivity;

public class LedgerTagNoOpListener implements View.OnClickListener {
    public LedgerTagNoOpListener(LedgerTagActivity activity) {}

    @Override
    public void onClick(View v) {

        // Click to do nothing

    }
}
