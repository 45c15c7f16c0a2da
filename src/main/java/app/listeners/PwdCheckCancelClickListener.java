/*
 * Cancel button of the password check: the click records on the application object that the check
 * finished without success, then closes the screen with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckCancelClickListener implements View.OnClickListener {
    private final PwdCheckActivity activity;

    public PwdCheckCancelClickListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no application object the flags are skipped, but the screen still closes.
        if( activity.application != null ) {
            activity.application.isPwdCheckFinish = true;
            activity.application.isPwdCheckOk = false;
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
