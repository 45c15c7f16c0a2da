/*
 * Closes the recurring payment edit screen with a fade transition instead of the default one.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

// 가계부 정기결제 수정 화면 닫기
public class LedgerPayEditFinishListener implements View.OnClickListener {

    public final LedgerPayEditActivity activity;

    public LedgerPayEditFinishListener(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must follow finish() so the fade animations apply to this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
