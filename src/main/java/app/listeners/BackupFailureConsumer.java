/*
 * Handles a failed backup as an RxJava consumer that receives the error. It closes the owning
 * activity's loading indicator, then shows a long toast with the backup failure message.
 */
package app.listeners;

import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public final class BackupFailureConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final BackupActivity activity;
    @Override
    public final void accept(Object t) {
        BackupActivity backupActivity = this.activity;
        Throwable it = (Throwable)t;
        // The loading indicator is closed before the toast, so it does not stay on screen once the
        // failure is shown. The user sees only the fixed message string, not the throwable.
        backupActivity.dismissLoading();
        StringUtil.showToast(backupActivity.getApplicationContext(), backupActivity.getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
    }

    public BackupFailureConsumer(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }
}
