/*
 * On click, asks the user to confirm. On OK, it deletes the group being edited and passes a
 * no-group placeholder carrying the same idx to deleteGroupOther. It then updates status-bar
 * notifications if any still count against this group, refreshes widgets, and closes the edit
 * screen with RESULT_OK. Cancel has an empty handler, so the dialog simply closes. All database
 * work goes through the activity's dbHelper and groupIdx.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.GroupItem;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.GroupEditActivity;

public class GroupDeleteClickListener implements View.OnClickListener {
    public final GroupEditActivity activity;

    public GroupDeleteClickListener(GroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity, R.style.AppDialog)
                .setMessage(R.string.del_msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The group row is deleted first. The placeholder below reuses groupIdx
                        // with the no-group name and colors.
                        activity.dbHelper.deleteGroupItem(activity.groupIdx);

                        GroupItem item = new GroupItem();
                        item.idx = activity.groupIdx;
                        item.groupName = activity.getResources().getString(R.string.no_group);
                        // Both colors are stored as #RRGGBB strings; the alpha byte is masked off
                        // before the six upper-case hex digits are formatted.
                        item.groupColor = String.format("#%06X", (StringUtil.getColor(activity, R.color.no_group_color) & 0xFFFFFF));
                        item.groupTextColor = String.format("#%06X", (StringUtil.getColor(activity, R.color.no_group_text_color) & 0xFFFFFF));
                        activity.dbHelper.deleteGroupOther(item);

                        // The count is taken after both deletes. Only when it is above zero are
                        // notifications set to group 0 with the no-group color and the status bar
                        // redrawn.
                        if (activity.dbHelper.getStatusNotiGroupCount(activity.groupIdx) > 0) {
                            activity.dbHelper.setStatusGroupUpdate(0, item.groupColor);
                            StringUtil.showStatusBar(activity);
                        }

                        StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                        activity.widgetUpdate();
                        // The caller receives RESULT_OK with an empty intent just before this
                        // screen finishes.
                        Intent intent = new Intent();
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }
}
