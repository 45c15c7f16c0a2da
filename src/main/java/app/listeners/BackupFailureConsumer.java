package app.listeners;

import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import app.util.ReminderUtils;

/**
 * On failure, hides the loading indicator and shows backup_fail_msg as a long toast. The error's
 * details are not shown to the user.
 */
public final class BackupFailureConsumer implements e.a.a.f.g_2 {
    public final BackupActivity activity;
    @Override
    public final void accept(Object t) {
        BackupActivity backupActivity = this.activity;
        Throwable it = (Throwable)t;
        backupActivity.dismissLoading();
        ReminderUtils.showToast(backupActivity.getApplicationContext(), backupActivity.getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
    }

    public BackupFailureConsumer(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }
}
