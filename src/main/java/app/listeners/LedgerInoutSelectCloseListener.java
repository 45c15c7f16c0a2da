/*
 * Closes the ledger inout category selection screen on tap and replaces the default exit animation
 * with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

/**
 * 가계부 입출금 카테고리 선택 닫기 클릭 리스너
 */
public class LedgerInoutSelectCloseListener implements View.OnClickListener {
    private final LedgerInoutSelectActivity activity;

    public LedgerInoutSelectCloseListener(LedgerInoutSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // This follows finish so the fade applies to this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
