/*
 * Confirm-dialog handler that deletes a reminder and its related data. Cleanup runs only when
 * deleteRemind reports exactly one row removed. It removes the checkbox and photo records,
 * server-linked comments and photos, the alarm, time tracker records and the status bar
 * notification, then refreshes the status bar, widgets, list and pager. The dialog is dismissed
 * whatever the delete result.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainRemindDeleteClickListener implements View.OnClickListener {
    private final MainActivity  activity;
    private final ScheduleEvent remind;

    public MainRemindDeleteClickListener(MainActivity activity, ScheduleEvent startRemind) {
        this.activity = activity;
        this.remind = startRemind;
    }

    @Override
    public void onClick(View v) {
        int result = activity.dataManager.deleteRemind(remind.idx);
        // Any result other than 1 skips all cleanup and shows no message.
        if (result == 1) {
            activity.dataManager.deleteCheckBox(remind.schIdx, remind.eventStartDate);
            ReminderUtils.photoDeleteRemindItem(activity.dataManager, remind.schIdx, remind.eventStartDate);
            // Comments and their photos are keyed by serverIdx, so they are removed only when the
            // reminder has one.
            if (!ReminderUtils.nvl(remind.serverIdx).equals("")) {
                activity.dataManager.deleteComment_Date(remind.eventStartDate, remind.serverIdx);
                StringUtil.commentPhotoDelete(activity.dataManager, remind.eventStartDate, remind.serverIdx);
            }
            StringUtil.alarmDelete(activity, activity.dataManager, remind.idx);
            // data6 and data3 select time tracker records of type 1 and type 2. Each type is
            // deleted only if its field is non-empty.
            if (!ReminderUtils.nvl(remind.data6).equals(""))
                TargetTimeCalculator.timeTrackerDelete(activity.dataManager, remind.eventStartDate, remind.idx, remind.schIdx, 1);
            if (!ReminderUtils.nvl(remind.data3).equals(""))
                TargetTimeCalculator.timeTrackerDelete(activity.dataManager, remind.eventStartDate, remind.idx, remind.schIdx, 2);
            StringUtil.setStatusBarNotiDelete(activity, remind.schIdx, "REMIND");
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
            // If the count query throws, the failure is ignored and the status bar is not redrawn.
            // A count of zero also leaves it alone.
            try {
                int statusBarNotiCnt = activity.dataManager.getStatusNotiSchCount();
                if (statusBarNotiCnt > 0) StringUtil.showStatusBar(activity);
            } catch (Exception ignored) {}
            // The widget, list and pager refreshes run after all deletions, so they see the final
            // data.
            activity.widgetUpdate();
            activity.listReload();
            activity.initViewPager();
        }
        activity.confirmDialog.dismiss();
    }
}
