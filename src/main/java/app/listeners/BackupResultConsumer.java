/*
 * Receives the backup result map from an RxJava stream and reports it to BackupActivity. A
 * "RESULT" of "0" is forwarded to the activity's backupHandler as a message with what set to 1000;
 * any other value shows the backup failure toast.
 */
package app.listeners;

import android.os.Message;

import java.util.HashMap;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public class BackupResultConsumer implements Consumer<HashMap<String, String>> {

    private final BackupActivity activity;
    public BackupResultConsumer(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(HashMap<String, String> mapDatas) {
        if (ReminderUtils.nvl(mapDatas.get("RESULT")).equals("0")) {
            Message message = activity.backupHandler.obtainMessage();
            message.what = 1000;
            activity.backupHandler.sendMessage(message);
        } else {
            StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.backup_fail_msg), 1);
        }
        // Runs on both outcomes, so the loading indicator is closed and the activity's
        // subscription is disposed after a single result.
        activity.dismissLoading();
        activity.disposable.dispose();
    }
}
