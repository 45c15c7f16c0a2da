/*
 * Close button for the password edit screen: it finishes the activity without saving anything and
 * replaces the exit animation with the fade_in and fade_out pair.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdEditActivity;

public class PwdEditCloseClickListener3 implements View.OnClickListener {
    public final PwdEditActivity activity;

    public PwdEditCloseClickListener3(PwdEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
