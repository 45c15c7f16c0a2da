/*
 * Closes the pay edit screen with finish(). overridePendingTransition must follow it immediately
 * so the fade_in and fade_out animations replace the default exit.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;

public class LedgerPayEditCloseListener3 implements View.OnClickListener {
    public final LedgerPayEditActivity activity;

    public LedgerPayEditCloseListener3(LedgerPayEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
