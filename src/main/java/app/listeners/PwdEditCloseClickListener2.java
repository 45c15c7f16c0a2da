/*
 * Closes the PwdEditActivity screen and uses a fade_in/fade_out pair in place of the default exit
 * animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;

public class PwdEditCloseClickListener2 implements View.OnClickListener {
    private final PwdEditActivity activity;

    public PwdEditCloseClickListener2(PwdEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
