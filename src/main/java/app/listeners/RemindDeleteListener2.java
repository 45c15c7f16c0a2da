/*
 * Deletes the reminder being edited and everything tied to it: its checkbox, photos, server
 * comments, status bar notice, alarm and time-tracker entries. The cleanup, success toast, widget
 * update and closing with result code -1 run only when deleteRemind returns 1. The action dialog
 * is dismissed either way.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteListener2 implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindDeleteListener2(RemindEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Any other return value leaves the screen open and skips all cleanup.
        if (activity.dbHelper.deleteRemind(activity.remindItem.idx) == 1) {
            activity.dbHelper.deleteCheckBox(activity.remindItem.schIdx, activity.remindItem.eventStartDate);
            ReminderUtils.photoDeleteRemindItem(activity.dbHelper, activity.remindItem.schIdx, activity.remindItem.eventStartDate);
            // Comments and their photos are keyed by serverIdx, so they are removed only when
            // serverIdx is non-empty after nvl.
            if (!ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")) {
                activity.dbHelper.deleteComment_Date(activity.remindItem.eventStartDate, activity.remindItem.serverIdx);
                StringUtil.commentPhotoDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.serverIdx);
            }
            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND");
            StringUtil.alarmDelete(activity, activity.dbHelper, activity.remindItem.idx);
            // The last argument is 1 for the data6 case and 2 for the data3 case; both can run for
            // one reminder.
            if (!ReminderUtils.nvl(activity.remindItem.data6).equals(""))
                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.idx, activity.remindItem.schIdx, 1);
            if (!ReminderUtils.nvl(activity.remindItem.data3).equals(""))
                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.idx, activity.remindItem.schIdx, 2);
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), 0);
            try {
                // Shows the status bar again if notice schedules remain; any exception here is
                // swallowed so the deletion still completes.
                if (activity.dbHelper.getStatusNotiSchCount() > 0)
                    StringUtil.showStatusBar(activity);
            } catch (Exception exception) {}
            // Sets isCalendarUpdate and calUpdateDate on the shared application object; this is
            // skipped when app42 is null.
            if (activity.calendarChanged) {
                MyRemindApplication app42 = activity.app42;
                if (app42 != null) {
                    app42.isCalendarUpdate = true;
                    app42.calUpdateDate = activity.currentDate;
                }
            }
            activity.widgetUpdate();
            Intent intent = new Intent();
            activity.setResult(-1, intent);
            activity.finish();
        }
        activity.actionDialog.dismiss();
    }
}
