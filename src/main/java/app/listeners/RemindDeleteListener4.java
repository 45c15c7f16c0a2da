/*
 * Deletes a reminder and the data tied to it. A progress indicator is shown first, and the
 * deletion is posted to the activity's handler with a 100 ms delay. If the reminder rows are
 * removed, cleanup continues to check boxes, photos, server comments, status bar notifications,
 * alarms and time trackers. The screen then returns RESULT_OK and finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteListener4 implements View.OnClickListener {

    private final RemindEditActivity activity;

    public RemindDeleteListener4(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.showProgress();
        try {
            activity.handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The event list is read before deleteAllRemind runs, so the time-tracker
                        // cleanup below still has it after the deletion.
                        ArrayList<ScheduleEvent> eventList = activity.dbHelper.getRemindIdx(activity.remindItem.schIdx, "");

                        // All cleanup, the result and finish() depend on deleteAllRemind returning
                        // exactly 1. Any other value only dismisses the progress and the dialog.
                        if (activity.dbHelper.deleteAllRemind(activity.remindItem.schIdx) == 1) {
                            activity.dbHelper.deleteAllCheckBox(activity.remindItem.schIdx, "REMIND");
                            ReminderUtils.photoDelete(activity.dbHelper, activity.remindItem.schIdx, "REMIND");

                            // Server comments and their photos are handled only when the reminder
                            // has a server index; an empty serverIdx skips both.
                            if (!ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")) {
                                activity.dbHelper.deleteComment(activity.remindItem.serverIdx);
                                StringUtil.commentPhotoRemindDelete(activity.dbHelper, activity.remindItem.serverIdx);
                            }

                            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND");

                            StringUtil.alarmGroupDelete(activity, activity.dbHelper, activity.remindItem.schIdx);   // 알람삭제

                            // The group time trackers are cleared only when at least one event was
                            // found before the deletion.
                            if (eventList.size() > 0) {
                                TargetTimeCalculator.timeTrackerGroupDelete(activity.dbHelper, eventList);
                            }

                            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

                            // The status bar notification removed above is shown again if other
                            // status-bar items remain. A failure while counting them is ignored.
                            try {
                                int statusNotiSchCount = activity.dbHelper.getStatusNotiSchCount();
                                if (statusNotiSchCount > 0) {
                                    StringUtil.showStatusBar(activity);
                                }
                            } catch (Exception e) {
                            }

                            // The calendar refresh flag and date are set on app42 only when this
                            // screen changed the calendar and app42 exists.
                            if (activity.calendarChanged && activity.app42 != null) {
                                activity.app42.isCalendarUpdate = true;
                                activity.app42.calUpdateDate = activity.currentDate;
                            }

                            activity.widgetUpdate();

                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                        // Reached after both success and a result other than 1; on success the
                        // activity is already finishing.
                        activity.dismissProgress();
                        activity.actionDialog.dismiss();
                    } catch (Exception e) {
                        // On an exception only the progress indicator is dismissed; actionDialog
                        // stays open.
                        activity.dismissProgress();
                    }
                }
            }, 100L);
        } catch (Exception ignore) {
        }
    }
}
