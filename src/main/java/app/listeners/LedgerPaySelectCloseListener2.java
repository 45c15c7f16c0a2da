/*
 * Close button for the payment selection screen. It finishes the activity without calling
 * setResult, then applies a fade transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;

public class LedgerPaySelectCloseListener2 implements View.OnClickListener {
    public final LedgerPaySelectActivity activity;
    public LedgerPaySelectCloseListener2(LedgerPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Calling overridePendingTransition right after finish applies the fade to this exit.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
