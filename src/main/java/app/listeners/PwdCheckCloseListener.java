/*
 * Close handler for the password check screen. It marks the shared application state as finished
 * but not passed, then finishes the activity with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckCloseListener implements View.OnClickListener {
    public final PwdCheckActivity activity;
    public PwdCheckCloseListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The flags are set only when the application object exists; the activity closes either
        // way.
        if(activity.application != null) {
            activity.application.isPwdCheckFinish = true;
            activity.application.isPwdCheckOk = false;
        }

        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
