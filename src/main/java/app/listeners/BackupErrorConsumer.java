/*
 * Reacts to a backup failure delivered as a Throwable to this RxJava Consumer: it closes the
 * backup screen's loading indicator, then shows the backup_fail_msg string as a toast through the
 * application context.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupErrorConsumer implements Consumer {
    public final BackupActivity activity;

    @Override
    public final void accept(Object obj) {
        BackupActivity backupActivity = this.activity;
        Throwable throwable = (Throwable) obj;
        backupActivity.dismissLoading();
        StringUtil.showToast(backupActivity.getApplicationContext(), backupActivity.getString(R.string.backup_fail_msg), 1);
    }

    public BackupErrorConsumer(BackupActivity backupActivity) {
        this.activity = backupActivity;
    }
}
