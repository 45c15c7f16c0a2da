/*
 * Deletes a reminder from the main screen and cleans up what is tied to it. On click it shows
 * progress, then after 100 ms deletes the reminder, or its whole group when eventFlag is SECTION.
 * Only when the delete returns 1 does it remove checkboxes, photos, server comments, time-tracker
 * entries, alarms and the status bar notification, then refresh the widget, list and pager.
 * Progress and the confirm dialog are dismissed either way.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;

// 메인 일정 삭제
public class MainRemindDeleteListener implements View.OnClickListener {

    public final MainActivity activity;
    public final ScheduleEvent remind;

    public MainRemindDeleteListener(MainActivity activity, ScheduleEvent remind) {
        this.activity = activity;
        this.remind = remind;
    }

    @Override
    public void onClick(View v) {
        // Progress is shown before the work is posted; the surrounding try/catch covers only the
        // postDelayed call, so an exception thrown inside run() is not caught here.
        MainActivity.showProgress(activity);
        try {
            activity.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int delResult = 0;
                    ArrayList<ScheduleEvent> scheduleList = new ArrayList<>();
                    if (ReminderUtils.nvl(remind.eventFlag).equals("SECTION")) {
                        // The group's schedules are read before deleteAllRemind removes them,
                        // because the group time-tracker cleanup below needs that list; for
                        // non-SECTION reminders the list stays empty.
                        scheduleList = activity.dataManager.getRemindSchArr(remind.schIdx);
                        delResult = activity.dataManager.deleteAllRemind(remind.schIdx);
                    } else {
                        delResult = activity.dataManager.deleteRemind(remind.schIdx);
                    }

                    // Any result other than 1 skips all cleanup and refresh, but the progress and
                    // dialog are still dismissed below.
                    if (delResult == 1) {
                        activity.dataManager.deleteAllCheckBox(remind.schIdx, "REMIND");
                        ReminderUtils.photoDelete(activity.dataManager, remind.schIdx, "REMIND");

                        // Comment rows and comment photos are removed only for reminders with a
                        // non-empty serverIdx.
                        if (!ReminderUtils.nvl(remind.serverIdx).equals("")) {
                            activity.dataManager.deleteComment(remind.serverIdx);
                            StringUtil.commentPhotoRemindDelete(activity.dataManager, remind.serverIdx);
                        }

                        if (ReminderUtils.nvl(remind.eventFlag).equals("SECTION")) {
                            // 구간 일정 삭제
                            TargetTimeCalculator.timeTrackerGroupDelete(activity.dataManager, scheduleList);
                        } else {
                            // A non-empty data6 calls timeTrackerDelete with a last argument of 1,
                            // and a non-empty data3 calls it with 2; both can run for the same
                            // reminder.
                            if (!ReminderUtils.nvl(remind.data6).equals("")) {
                                TargetTimeCalculator.timeTrackerDelete(activity.dataManager, remind.eventStartDate, remind.schIdx, remind.schIdx, 1);
                            }
                            if (!ReminderUtils.nvl(remind.data3).equals("")) {
                                TargetTimeCalculator.timeTrackerDelete(activity.dataManager, remind.eventStartDate, remind.schIdx, remind.schIdx, 2);
                            }
                        }

                        StringUtil.alarmGroupDelete(activity, activity.dataManager, remind.schIdx);

                        StringUtil.setStatusBarNotiDelete(activity, remind.schIdx, "REMIND");
                        StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
                        // The status bar is shown again only while notifying schedules remain, and
                        // any failure here is ignored so the widget and list refresh still run.
                        try {
                            if (activity.dataManager.getStatusNotiSchCount() > 0) {
                                StringUtil.showStatusBar(activity);
                            }
                        } catch (Exception ignored) {
                        }
                        // 위젯 업데이트
                        activity.widgetUpdate();

                        // 이벤트를 갱신해야하는 함수 동작
                        activity.listReload();
                        activity.initViewPager();
                    }
                    MainActivity.dismissProgress(activity);
                    activity.confirmDialog.dismiss();
                }
            }, 100);
        } catch (Exception ignored) {
            MainActivity.dismissProgress(activity);
        }
    }
}
