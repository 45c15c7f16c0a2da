/*
 * Closes the password edit screen and then replaces the exit transition with the fade_in and
 * fade_out animations; the override is called right after finish so it applies to this close.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;

public class PwdEditCloseListener implements View.OnClickListener {
    public final PwdEditActivity activity;

    public PwdEditCloseListener(PwdEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
