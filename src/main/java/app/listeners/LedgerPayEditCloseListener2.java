/*
 * Close button for the ledger pay editor. It finishes the activity and immediately sets a fade in
 * and fade out as the exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayEditCloseListener2 implements View.OnClickListener {
    public final LedgerPayEditActivity activity;

    public LedgerPayEditCloseListener2(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
