/*
 * Click handler that receives the ledger main activity, keeps no reference to it and does nothing
 * on click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerMainActivity;

public class LedgerMainNoOpListener implements View.OnClickListener {
    public LedgerMainNoOpListener(LedgerMainActivity activity) {}

    @Override
    public void onClick(View v) {

        // Click to do nothing

    }
}
