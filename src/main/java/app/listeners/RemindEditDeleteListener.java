/*
 * Deletes the item whose id is activity.menuMode through dbHelper.deleteDdayItem. Only when
 * exactly one row is reported removed does it drop that item's MEMO status bar notification, show
 * a success toast, update the widget and finish with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindEditDeleteListener implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindEditDeleteListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dbHelper.deleteDdayItem(activity.menuMode) == 1) {
            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "MEMO");
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
            activity.widgetUpdate();
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        // The action dialog is dismissed on both outcomes, and this still runs after finish has
        // been called.
        activity.actionDialog.dismiss();
    }
}
