/*
 * Click handler that closes the ledger pay screen by finishing the activity it was built with,
 * without setting a result.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerPayActivity;

public class LedgerPayCloseListener implements View.OnClickListener {
    public final LedgerPayActivity activity;

    public LedgerPayCloseListener(LedgerPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
