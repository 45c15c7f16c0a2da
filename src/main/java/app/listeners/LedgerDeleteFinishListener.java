/*
 * Closes the ledger delete screen on click, with a fade transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;

// 가계부 삭제 화면 닫기 클릭
public class LedgerDeleteFinishListener implements View.OnClickListener {

    public final LedgerDeleteActivity activity;

    public LedgerDeleteFinishListener(LedgerDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish() so the closing screen fades out and the one beneath fades
        // in, instead of the default transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
