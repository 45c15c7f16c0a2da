/*
 * Switches the ledger in/out selection screen to the OUT tab, storing "OUT" in inoutTab before
 * calling selectTab with that same value.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

public class LedgerInoutSelectOutListener implements View.OnClickListener {
    private final LedgerInoutSelectActivity activity;

    public LedgerInoutSelectOutListener(LedgerInoutSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inoutTab = "OUT";
        activity.selectTab("OUT");
    }
}
