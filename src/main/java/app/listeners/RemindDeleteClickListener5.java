/*
 * Deletes the reminder being edited, from the edit screen's confirmation dialog.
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

public class RemindDeleteClickListener5 implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindDeleteClickListener5(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // menuMode serves as the memo id for the delete and for every cleanup call below.
        int result = activity.dbHelper.deleteMemoItem(activity.menuMode);
        // Cleanup, the toast, the widget update and finish() run only when exactly one row was
        // reported deleted.
        if (result == 1) {
            // success
            activity.dbHelper.deleteAllCheckBox(activity.menuMode, "MEMO");
            ReminderUtils.photoDelete(activity.dbHelper, activity.menuMode, "MEMO");
            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "MEMO");

            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

            // widget update
            activity.widgetUpdate();

            // RESULT_OK with an empty intent tells the caller that a delete happened.
            Intent resultIntent = new Intent();
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
        // The dialog is dismissed in every case, including after finish() on success.
        activity.actionDialog.dismiss();
    }
}
