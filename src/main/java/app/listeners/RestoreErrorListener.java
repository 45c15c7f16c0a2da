/*
 * RxJava error consumer for the restore stream in the backup screen. On an error it hides the
 * loading indicator, then shows a long restore-failure toast through the application context.
 */
package app.listeners;

import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

/**
 * 복원 오류 스트림 오류 콜백.
 */
public final class RestoreErrorListener implements Consumer {

    public final BackupActivity activity;

    public RestoreErrorListener(BackupActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void accept(Object obj) {
        // The cast requires the emitted object to be a Throwable. Anything else throws before
        // dismissLoading runs.
        Throwable throwable = (Throwable) obj;
        activity.dismissLoading();
        StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.restore_fail_msg), Toast.LENGTH_LONG);
    }
}
