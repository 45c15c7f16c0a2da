/*
 * Closes the password check screen as a cancel. When the application object is present, it is
 * marked finished but not passed, so readers of these flags see a failed check; the screen then
 * exits with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckCloseClickListener implements View.OnClickListener {
    public final PwdCheckActivity activity;

    public PwdCheckCloseClickListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    if (activity.application != null) {
        activity.application.isPwdCheckFinish = true;
        activity.application.isPwdCheckOk = false;
    }
    activity.finish();
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
}
}
