/*
 * Runs when a dialog button on the password-check screen is clicked, and deletes the memo
 * identified by activity.schIdx. The which argument is not examined. If the memo row is deleted,
 * it removes that memo's check boxes, photos and status-bar notification, shows a success toast,
 * and broadcasts an update to six home-screen widget providers. It then sets the application's
 * reload and password-check flags, returns RESULT_OK and finishes the activity. pwdHelper, schIdx
 * and application are read from the activity, so they must be set before the click.
 */
package app.listeners;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;

public class PwdCheckDeleteListener implements DialogInterface.OnClickListener {

    public final PwdCheckActivity activity;

    public PwdCheckDeleteListener(PwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Everything below depends on deleteMemoItem(schIdx) returning 1. Any other result leaves
        // the click with no effect: no toast, no widget update, and the activity stays open.
        if (this.activity.pwdHelper.deleteMemoItem(this.activity.schIdx) == 1) {
            PwdCheckDeleteListener pwdCheckDeleteListener = this;
            // Follow-up cleanup for the same schIdx under the "MEMO" type runs only after the memo
            // row itself is gone: check boxes first, then photos, then the status-bar
            // notification.
            pwdCheckDeleteListener.activity.pwdHelper.deleteAllCheckBox(pwdCheckDeleteListener.activity.schIdx, "MEMO");
            ReminderUtils.photoDelete(pwdCheckDeleteListener.activity.pwdHelper, pwdCheckDeleteListener.activity.schIdx, "MEMO");
            StringUtil.setStatusBarNotiDelete(pwdCheckDeleteListener.activity, pwdCheckDeleteListener.activity.schIdx, "MEMO");
            StringUtil.showToast(pwdCheckDeleteListener.activity, pwdCheckDeleteListener.activity.getResources().getString(R.string.del_success), 0);
            final PwdCheckActivity pwdCheckActivity = pwdCheckDeleteListener.activity;
            // Each provider gets its own try block, so an exception while updating one widget type
            // is swallowed and the remaining broadcasts still go out.
            try {
                Intent intent = new Intent(pwdCheckActivity, WidgetProviderLine.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                // The extra carries the ids of every placed instance of this provider.
                // AppWidgetProvider reads "appWidgetIds" from an APPWIDGET_UPDATE broadcast and
                // passes them to onUpdate, so all of them redraw. With none placed, the array is
                // empty.
                intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetProviderLine.class)));
                pwdCheckActivity.sendBroadcast(intent);
            } catch (Exception e) {
            }
            try {
                Intent intent2 = new Intent(pwdCheckActivity, WidgetProvider.class);
                intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent2.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetProvider.class)));
                pwdCheckActivity.sendBroadcast(intent2);
            } catch (Exception e) {
            }
            try {
                Intent intent3 = new Intent(pwdCheckActivity, WidgetDdayProvider.class);
                intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent3.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetDdayProvider.class)));
                pwdCheckActivity.sendBroadcast(intent3);
            } catch (Exception e) {
            }
            try {
                Intent intent4 = new Intent(pwdCheckActivity, WidgetProviderMemoList.class);
                intent4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent4.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetProviderMemoList.class)));
                pwdCheckActivity.sendBroadcast(intent4);
            } catch (Exception e) {
            }
            try {
                Intent intent5 = new Intent(pwdCheckActivity, WidgetMemoProvider.class);
                intent5.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent5.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetMemoProvider.class)));
                pwdCheckActivity.sendBroadcast(intent5);
            } catch (Exception e) {
            }
            try {
                Intent intent6 = new Intent(pwdCheckActivity, WidgetProviderWeekLine.class);
                intent6.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent6.putExtra("appWidgetIds", AppWidgetManager.getInstance(pwdCheckActivity.getApplication()).getAppWidgetIds(new ComponentName(pwdCheckActivity.getApplication(), WidgetProviderWeekLine.class)));
                pwdCheckActivity.sendBroadcast(intent6);
            } catch (Exception e) {
            }
            // The shared flags are only touched when application is non-null. They request a
            // reload of the remind and memo lists and mark the password check as finished, with
            // isPwdCheckOk cleared.
            if (pwdCheckDeleteListener.activity.application != null) {
                pwdCheckDeleteListener.activity.application.isRemindListReload = true;
                pwdCheckDeleteListener.activity.application.isMemoListReload = true;
                pwdCheckDeleteListener.activity.application.isPwdCheckFinish = true;
                pwdCheckDeleteListener.activity.application.isPwdCheckOk = false;
            }
            Intent resultIntent = new Intent();
            // -1 is Activity.RESULT_OK, returned with an empty intent just before the screen
            // closes.
            pwdCheckDeleteListener.activity.setResult(-1, resultIntent);
            pwdCheckDeleteListener.activity.finish();
        }
    }

}
