/*
 * Deletes one remind and everything tied to it from the main screen. A click shows the progress
 * indicator; after a 100 ms delay on mainHandler, the remind, its check boxes, photos, server
 * comments, alarm group, time trackers and status bar notification are removed. Widgets, the list
 * and the view pager are then refreshed. Progress is dismissed on every path, and confirmDialog is
 * dismissed unless an exception is thrown.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;

public class RemindDeleteListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ScheduleEvent remind;

    public RemindDeleteListener(MainActivity activity, ScheduleEvent remind) {
        this.activity = activity;
        this.remind = remind;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showProgress(activity);
        activity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The index list is read before deleteAllRemind runs, so it reflects the data
                    // as it was before the delete and can drive the time tracker cleanup.
                    ArrayList<ScheduleEvent> remindIdxList = activity.dataManager.getRemindIdx(remind.schIdx, "");

                    // Cleanup runs only when deleteAllRemind returns exactly 1; any other result
                    // skips it but still dismisses the progress and confirmDialog.
                    if (activity.dataManager.deleteAllRemind(remind.schIdx) == 1) {
                        activity.dataManager.deleteAllCheckBox(remind.schIdx, "REMIND");
                        ReminderUtils.photoDelete(activity.dataManager, remind.schIdx, "REMIND");

                        // Comments and comment photos are deleted only for reminds whose
                        // serverIdx, after nvl, is not the empty string.
                        if (!ReminderUtils.nvl(remind.serverIdx).equals("")) {
                            activity.dataManager.deleteComment(remind.serverIdx);
                            StringUtil.commentPhotoRemindDelete(activity.dataManager, remind.serverIdx);
                        }

                        StringUtil.alarmGroupDelete(
                                activity,
                                activity.dataManager,
                                remind.schIdx
                        );

                        if (remindIdxList.size() > 0) {
                            TargetTimeCalculator.timeTrackerGroupDelete(
                                    activity.dataManager,
                                    remindIdxList
                            );
                        }

                        StringUtil.setStatusBarNotiDelete(activity, remind.schIdx, "REMIND");
                        StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), 0);

                        // A failure while counting status notifications is swallowed, so the
                        // widget, list and pager refresh still run.
                        try {
                            // The status bar is shown again only when the status notification
                            // count is above zero.
                            if (activity.dataManager.getStatusNotiSchCount() > 0) {
                                StringUtil.showStatusBar(activity);
                            }
                        } catch (Exception ignore) {
                        }

                        activity.widgetUpdate();
                        activity.listReload();

                        activity.initViewPager();
                    }

                    MainActivity.dismissProgress(activity);

                    activity.confirmDialog.dismiss();
                } catch (Exception e) {
                    MainActivity.dismissProgress(activity);
                }
            }
        }, 100);
    }
}
