/*
 * Handles an error from the backup stream by hiding the loading indicator on BackupActivity and
 * then showing the backup failure string as a long toast built from the application context. The
 * received value is cast to Throwable, but nothing from it reaches the message.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public final class BackupErrorHandler implements Consumer {

    public final BackupActivity activity;
    public BackupErrorHandler(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        BackupActivity activity = this.activity;
        Throwable it = (Throwable) value;
        //백업 실패
        activity.dismissLoading();
        StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
    }
}
