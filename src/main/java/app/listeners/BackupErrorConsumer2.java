package app.listeners;

import android.widget.Toast;

import app.util.ReminderUtils;
import e.a.a.f.g_2;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public final class BackupErrorConsumer2 implements g_2 {
   private final BackupActivity activity;

   public BackupErrorConsumer2(BackupActivity activity) {
       this.activity = activity;
   }

   @Override
   public final void accept(Object o) {
      BackupActivity activity = this.activity;
      final Throwable throwable = (Throwable) o;

      activity.dismissLoading();
      ReminderUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.backup_fail_msg), Toast.LENGTH_LONG);
   }
}
