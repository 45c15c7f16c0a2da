/*
 * Cancel button of the password check. It marks the check as finished but not passed on the shared
 * application, then closes with a fade.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckCloseListener2 implements View.OnClickListener {
    public final PwdCheckActivity activity;

    public PwdCheckCloseListener2(PwdCheckActivity pwdCheckActivity) {
        this.activity = pwdCheckActivity;
    }

    @Override
    public void onClick(View view) {
        MyRemindApplication application = this.activity.application;
        // The flags are updated only when the application reference is set; the activity is closed
        // either way.
        if (application != null) {
            application.isPwdCheckFinish = true;
            // Setting isPwdCheckFinish together with isPwdCheckOk false records that the check
            // ended without success.
            application.isPwdCheckOk = false;
        }
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
