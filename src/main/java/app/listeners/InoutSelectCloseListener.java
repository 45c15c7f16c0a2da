/*
 * Close button for LedgerInoutSelectActivity: it finishes the activity with a fade transition and
 * returns no result.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

public class InoutSelectCloseListener implements View.OnClickListener{
    public final LedgerInoutSelectActivity activity;

    public InoutSelectCloseListener(LedgerInoutSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This must come right after finish() so that the fade replaces the default exit
        // animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
