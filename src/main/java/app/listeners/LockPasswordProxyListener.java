/*
 * Forwards a click to the lock screen's unlockSetLabel view through performClick, so tapping here
 * behaves the same as tapping that label.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LockActivity;

public class LockPasswordProxyListener implements View.OnClickListener {

    public final LockActivity activity;

    public LockPasswordProxyListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unlockSetLabel.performClick();
    }
}
