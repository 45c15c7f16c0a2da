/*
 * Closes the password edit screen with a fade-in/fade-out transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;

public class PwdEditCloseClickListener implements View.OnClickListener {
    public final PwdEditActivity activity;

    public PwdEditCloseClickListener(PwdEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
