/*
 * RxJava error callback for a failed backup. It hides the backup screen's loading indicator and
 * shows the backup failure message as a long toast.
 */
package app.listeners;

import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupErrorConsumer2 implements Consumer {
   private final BackupActivity activity;

   public BackupErrorConsumer2(BackupActivity activity) {
       this.activity = activity;
   }

   @Override
   public final void accept(Object o) {
      BackupActivity activity = this.activity;
      final Throwable throwable = (Throwable) o;

      // The loading indicator is dismissed first so it does not stay on screen behind the failure
      // toast.
      activity.dismissLoading();
      StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
   }
}
