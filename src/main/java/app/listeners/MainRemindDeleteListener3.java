/*
 * Deletes one reminder from the main screen's confirm dialog and cleans up what is tied to it:
 * checkbox state, photos, comments, alarm, time-tracker entries and its status-bar notification.
 * Widgets, the list and the view pager are refreshed afterwards. The dialog is dismissed whether
 * or not the delete succeeded.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainRemindDeleteListener3 implements View.OnClickListener {
    public final MainActivity activity;
    public final ScheduleEvent remind;

    public MainRemindDeleteListener3(MainActivity activity, ScheduleEvent remind) {
        this.activity = activity;
        this.remind = remind;
    }

    @Override
    public void onClick(View view) {
        // Cleanup runs only when deleteRemind returns exactly 1. Any other value skips straight to
        // dismissing the dialog.
        if (activity.dataManager.deleteRemind(remind.idx) == 1) {
            RemindDao dataManager = activity.dataManager;
            dataManager.deleteCheckBox(remind.schIdx, remind.eventStartDate);
            ReminderUtils.photoDeleteRemindItem(dataManager, remind.schIdx, remind.eventStartDate);

            // Comments and comment photos are deleted by date and serverIdx, so that step runs
            // only when serverIdx is non-blank.
            if (!ReminderUtils.nvl(remind.serverIdx).equals("")) {
                dataManager.deleteComment_Date(remind.eventStartDate, remind.serverIdx);
                StringUtil.commentPhotoDelete(dataManager, remind.eventStartDate, remind.serverIdx);
            }

            StringUtil.alarmDelete(activity, activity.dataManager, remind.idx);

            // data6 and data3 each gate a time-tracker delete, with type 1 and type 2
            // respectively. Both can run for the same reminder.
            if (!ReminderUtils.nvl(remind.data6).equals("")) {
                TargetTimeCalculator.timeTrackerDelete(dataManager, remind.eventStartDate, remind.idx, remind.schIdx, 1);
            }

            if (!ReminderUtils.nvl(remind.data3).equals("")) {
                TargetTimeCalculator.timeTrackerDelete(dataManager, remind.eventStartDate, remind.idx, remind.schIdx, 2);
            }

            StringUtil.setStatusBarNotiDelete(activity, remind.schIdx, "REMIND");
            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

            // A failure while counting remaining notifications is swallowed so the refresh calls
            // below still run.
            try {
                if (activity.dataManager.getStatusNotiSchCount() > 0) {
                    StringUtil.showStatusBar(activity);
                }
            } catch (Exception ignored) {
            }

            activity.widgetUpdate();
            activity.listReload();
            activity.initViewPager();
        }

        activity.confirmDialog.dismiss();
    }
}
