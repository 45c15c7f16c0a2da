/*
 * Handles the map returned by a backup run. A "RESULT" of "0" posts a message with what code 2000
 * to the activity's backup handler. Any other result shows the backup-failure toast. Either way it
 * then hides the loading view and disposes the activity's subscription.
 */
package app.listeners;

import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 백업이 성공하면 핸들러에 메세지를 보내고, 백업 실패 시 실패 메세지를 표시한다.
 * 
 */
public class BackupResultConsumer2 implements Consumer<HashMap<String, String>> {

    public final BackupActivity activity;

    @Override
    public void accept(HashMap<String, String> result) {

        /* 백업 성공 */
        if (ReminderUtils.nvl(result.get("RESULT")).equals("0")) {
            // Only the string "0" counts as success; any other value, or a missing key, goes to
            // the failure toast below.
            Message msg = activity.backupHandler.obtainMessage();
            msg.what = 2000;
            activity.backupHandler.sendMessage(msg);
        } else {
            StringUtil.showToast(activity.getApplicationContext(), activity
                    .getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
        }

        // Runs after both branches, so the loading indicator is cleared and the disposable
        // released whether the backup succeeded or not.
        activity.dismissLoading();
        activity.disposable.dispose();
    }

    public BackupResultConsumer2(BackupActivity activity) {
        this.activity = activity;
    }
}
