/*
 * Handles the result map of a restore run. A RESULT of "0" reapplies settings, clears the
 * ledgerOption preferences, reschedules alarms, flags the application to reload and updates
 * widgets. A RESULT of "-2" shows a no-file dialog, and any other value shows a failure toast.
 * Every path then hides the loading indicator and disposes the activity's subscription.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.functions.Consumer;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.BackupActivity;

public class BackupResultConsumer3 implements Consumer<HashMap<String, String>> {

    private final BackupActivity activity;

    public BackupResultConsumer3(BackupActivity act) {
        this.activity = act;
    }

    @Override
    public void accept(HashMap<String, String> resultMap) {
        // RESULT is compared as a string. "0" is the success code handled in this branch.
        if (ReminderUtils.nvl(resultMap.get("RESULT")).equals("0")) {
            activity.loadAutoBackupSettings();
            StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.restore_success_msg), Toast.LENGTH_SHORT);

            BackupActivity.applyProfileSettings(activity);
            BackupActivity.applyThemeSettings(activity);
            BackupActivity.ensureSlidingMenuSettings(activity);
            BackupActivity.ensureSwipeSettings(activity);

            // Removes every key in the ledgerOption store. commit writes synchronously, so the
            // store is already empty when the settings helper updates below run.
            SharedPreferences ledgerOption = activity.getSharedPreferences("ledgerOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ledgerOption.edit();
            editor.clear();
            editor.commit();

            activity.settingsHelper.setBudgerRepeatUpdate();
            activity.settingsHelper.setSlidingMenuLanguageUpdate();

            BackupActivity.ensureChartSettings(activity);
            BackupActivity.ensureTimeTrackerSettings(activity);
            BackupActivity.ensureHabitTrackerSettings(activity);
            StringUtil.showStatusBar(activity);
            BackupActivity.rescheduleAlarms(activity);

            // app3 may be null, so the reload and theme flags are set only when it exists.
            MyRemindApplication application = activity.app3;
            if (application != null) {
                application.isRemindListReload = true;
                application.isThemaChange = true;
            }

            BackupActivity.sendWidgetUpdates(activity);
        } else if (ReminderUtils.nvl(resultMap.get("RESULT")).equals("-2")) {
            // The OK button's listener does nothing, so tapping it only closes the dialog.
            new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.restore_no_file_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
        } else {
            StringUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.restore_fail_msg), Toast.LENGTH_LONG);
        }
        // These two calls run after every branch, so loading is hidden and the subscription is
        // disposed whether the restore succeeded, found no file or failed.
        activity.dismissLoading();
        activity.disposable.dispose();
    }
}
