/*
 * Click handler that closes the ledger in/out screen by finishing the activity it was built with,
 * without setting a result.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerInoutActivity;

public class LedgerInoutCloseListener2 implements View.OnClickListener {
    public final LedgerInoutActivity activity;

    public LedgerInoutCloseListener2(LedgerInoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
