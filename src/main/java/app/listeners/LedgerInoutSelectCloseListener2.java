/*
 * Closes LedgerInoutSelectActivity on click, with a fade in and fade out pair replacing the
 * default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;

/** LedgerInoutSelectActivity 닫기 리스너 */
public class LedgerInoutSelectCloseListener2 implements View.OnClickListener {
    public final LedgerInoutSelectActivity activity;
    public LedgerInoutSelectCloseListener2(LedgerInoutSelectActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Placed after finish so that the fade pair overrides this closing transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
