/*
 * Deletes a repeating reminder from its current date onward, along with its data. It shows
 * progress and defers the work by 100 ms on the activity's handler. It first collects the ids of
 * the rows involved, then deletes the reminders. Only when that delete returns 1 does it remove
 * check boxes, photos, server-side comments and their photos, alarms and tracker groups. It also
 * refreshes the status bar and widget and finishes with RESULT_OK.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteClickListener3 implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindDeleteClickListener3(RemindEditActivity remindEditActivity) {
        this.activity = remindEditActivity;
    }

    @Override
    public void onClick(View view) {
        RemindEditActivity activity = this.activity;
        int defaultIdx = RemindEditActivity.defaultRequestFlag;
        activity.showProgress();
        // The 100 ms delay lets the progress indicator appear before the delete work runs on the
        // same thread.
        this.activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both id lists are read before deleteNextRemind, so they reflect the rows as
                    // they stood before the delete.
                    ArrayList<String> deleteNextIdxArr = activity.dbHelper.getDeleteNextIdxArr(activity.remindItem.schIdx, activity.remindItem.eventStartDate);
                    ArrayList<Integer> deleteNextItemIdxArr = activity.dbHelper.getDeleteNextItemIdxArr(activity.remindItem.schIdx, activity.remindItem.eventStartDate);
                    String deleteListStr = "";
                    // Joins the ids with commas, adding one only once the string is non-empty. For
                    // example, [12, 15, 20] gives "12,15,20", and an empty list gives "".
                    for (int i = 0; i < deleteNextItemIdxArr.size(); i++) {
                        if (!ReminderUtils.nvl(deleteListStr).equals("")) {
                            deleteListStr = deleteListStr + ",";
                        }
                        deleteListStr = deleteListStr + deleteNextItemIdxArr.get(i);
                    }
                    ArrayList<ScheduleEvent> remindIdx = activity.dbHelper.getRemindIdx(0, deleteListStr);
                    // Cleanup runs only when the delete returns 1; otherwise only the progress
                    // and the action dialog close.
                    if (activity.dbHelper.deleteNextRemind(activity.remindItem.schIdx, activity.remindItem.eventStartDate) == 1) {
                        // The check boxes use the same schIdx and start date as the reminder
                        // delete, so both cover the same range.
                        activity.dbHelper.deleteNextCheckBox(activity.remindItem.schIdx, activity.remindItem.eventStartDate);
                        for (int i = 0; i < deleteNextIdxArr.size(); i++) {
                            ReminderUtils.photoDeleteRemindItem(activity.dbHelper, activity.remindItem.schIdx, deleteNextIdxArr.get(i));
                        }
                        // Comments and comment photos are removed only when the reminder has a
                        // server index.
                        if (!ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")) {
                            ArrayList<String> commentDeleteNextIdxArr = activity.dbHelper.getCommentDeleteNextIdxArr(activity.remindItem.serverIdx, activity.remindItem.eventStartDate);
                            // The comment ids are collected before deleteNextComment for the same
                            // reason as the reminder ids.
                            activity.dbHelper.deleteNextComment(activity.remindItem.serverIdx, activity.remindItem.eventStartDate);
                            for (int i = 0; i < commentDeleteNextIdxArr.size(); i++) {
                                StringUtil.commentPhotoDelete(activity.dbHelper, commentDeleteNextIdxArr.get(i), activity.remindItem.serverIdx);
                            }
                        }
                        StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND");
                        // Each collected item id has its own alarm, so each one is cancelled.
                        for (int i = 0; i < deleteNextItemIdxArr.size(); i++) {
                            StringUtil.alarmDelete(activity, activity.dbHelper, deleteNextItemIdxArr.get(i).intValue());
                        }
                        if (remindIdx.size() > 0) {
                            TargetTimeCalculator.timeTrackerGroupDelete(activity.dbHelper, remindIdx);
                        }
                        StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), 0);
                        try {
                            // The status bar is shown again only if reminders still need it. A
                            // failure while counting them is ignored, so it cannot stop the finish
                            // below.
                            if (activity.dbHelper.getStatusNotiSchCount() > 0) {
                                StringUtil.showStatusBar(activity);
                            }
                        } catch (Exception ignored) {
                        }
                        // The calendar is flagged for refresh at currentDate only if this screen
                        // changed it and the application is available.
                        if (activity.calendarChanged && activity.application != null) {
                            activity.application.isCalendarUpdate = true;
                            activity.application.calUpdateDate = activity.currentDate;
                        }
                        activity.widgetUpdate();
                        Intent returnIntent = new Intent();
                        activity.setResult(-1, returnIntent);
                        activity.finish();
                    }
                    // This runs whether or not the delete returned 1. If an exception occurs, only
                    // the progress is dismissed, and the action dialog stays open.
                    activity.dismissProgress();
                    activity.actionDialog.dismiss();
                } catch (Exception ignored) {
                    int defaultIdx2 = RemindEditActivity.defaultRequestFlag;
                    activity.dismissProgress();
                }
            }
        }, 100L);
    }
}
