/*
 * Receives the backup result map from an RxJava stream and reports it with a toast: a "RESULT" of
 * "0" shows the short success message, and any other value shows the long failure message.
 * Afterwards it hides the activity's loading indicator and disposes the activity's subscription.
 */
package app.listeners;

import android.widget.Toast;

import java.util.HashMap;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public class BackupResultListener implements Consumer<HashMap<String,String>> {

    public final BackupActivity activity;

    public BackupResultListener(final BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final HashMap<String,String> result) {

        // Only the exact string "0" counts as success; every other value goes to the failure
        // branch.
        if (ReminderUtils.nvl(result.get("RESULT")).equals("0")) {
            StringUtil.showToast(activity.getApplicationContext(),activity.getString(R.string.backup_success_msg),Toast.LENGTH_SHORT);

        } else {
            StringUtil.showToast(activity.getApplicationContext(),activity.getString(R.string.backup_fail_msg),Toast.LENGTH_LONG);
        }

        // Runs after either branch, so loading is hidden on success and on failure alike.
        activity.dismissLoading();
        activity.disposable.dispose();
    }//accept

}//BackupResultListener
