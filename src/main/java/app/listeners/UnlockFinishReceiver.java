/*
 * Broadcast receiver that closes the unlock screen when the password-check-finished action
 * arrives; an intent with any other action leaves the screen open.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.cysaria.myremind.activity.UnLockActivity;

public class UnlockFinishReceiver extends BroadcastReceiver {
    public final UnLockActivity activity;

    public UnlockFinishReceiver(UnLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("kr.co.cysaria.myremind.br_pwd_check_finish")) {
            activity.finish();
        }
    }}
