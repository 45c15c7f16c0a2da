/*
 * Receives broadcasts for the main screen and acts on the action string. A push-receive action is
 * ignored. A reload action restarts MainActivity in a fresh task, and a password-check action
 * opens the unlock screen when a lock password is stored. It keeps the MainActivity it was created
 * with and uses that activity's mainHandler for the delayed launch.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.UnLockActivity;

public class MainBroadcastReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The push-receive action falls through with no effect; only the two actions below do
        // anything.
        if (!intent.getAction().equals("kr.co.cysaria.myremind.br_main_act_push_receive")) {
            if (intent.getAction().equals("kr.co.cysaria.myremind.br_main_act_reload")) {

                // NEW_TASK plus CLEAR_TASK starts a new MainActivity in a cleared task, and
                // finish() then closes this instance.
                Intent restartIntent = new Intent(activity, MainActivity.class);
                restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(restartIntent);
                activity.finish();

            } else if (intent.getAction().equals("kr.co.cysaria.myremind.br_pwd_check")) {

                // The password is read from data3 of the stored lock info. A missing record or any
                // database error leaves it empty, which means no unlock screen is shown.
                String password = "";
                try {
                    RemindDao dbHelper = new RemindDao(activity);
                    PhotoItem item = dbHelper.getLockInfo();
                    if (item != null) {
                        password = ReminderUtils.nvl(item.data3);
                    }
                } catch (Exception e) {
                    password = "";
                }

                try{
                    // The unlock screen is shown only when the password is non-empty after nvl.
                    if (!ReminderUtils.nvl(password).equals("")) {
                        // The launch is posted 50 ms later on mainHandler instead of starting at
                        // once. overridePendingTransition(0, 0) removes the transition animation,
                        // and SINGLE_TOP reuses UnLockActivity if it is already on top.
                        activity.mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent unlockIntent = new Intent(activity, UnLockActivity.class);
                                unlockIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                activity.startActivity(unlockIntent);
                                activity.overridePendingTransition(0, 0);
                            }
                        }, 50);
                    }
                } catch (Exception e) {

                }

            }
        }
    }
}
