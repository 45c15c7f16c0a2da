/*
 * Guards the add-group button. Users with paymentChecked set always reach GroupEditActivity, while
 * others reach it only while fewer than five groups exist. At five or more groups, a premium alert
 * appears: OK goes to GroupListPaymentClickListener and cancel goes to GroupListDialogListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import kr.co.cysaria.myremind.activity.GroupListActivity;

public class GroupAddClickListener implements View.OnClickListener {
    public final GroupListActivity activity;

    public GroupAddClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View btnview) {
        if (!activity.paymentChecked) {
            // Example: a getGroupCount() of 4 opens the editor, while 5 or more shows the alert
            // instead.
            if (5 <= activity.groupDataManager.getGroupCount()) {
                new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.group_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new GroupListPaymentClickListener(activity))
                    .setNegativeButton(R.string.cancel, new GroupListDialogListener(activity))
                    .show();
            } else {
                Intent intent = new Intent(activity, GroupEditActivity.class);
                // Both paths use request code 100, so the list activity handles the editor's
                // result the same way either way.
                activity.startActivityForResult(intent, 100);
            }
        } else {
            Intent intent = new Intent(activity, GroupEditActivity.class);
            activity.startActivityForResult(intent, 100);
        }
    }
}
