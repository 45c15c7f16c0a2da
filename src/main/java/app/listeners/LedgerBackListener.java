/*
 * Closes the ledger screen when the attached view is clicked, using finish() alone with no
 * transition override and no result.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerActivity;

/**
 * 클릭 시 LedgerActivity를 종료합니다.
 */
public class LedgerBackListener implements View.OnClickListener {
    public final LedgerActivity activity;

    public LedgerBackListener(LedgerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
