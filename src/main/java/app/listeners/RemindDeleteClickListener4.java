/*
 * Deletes the reminder being edited in RemindEditActivity and cleans up what hangs off it. A tap
 * shows progress and posts the work to the activity's handler with a 100 ms delay. The runnable
 * deletes either the whole section or the single row through dbHelper. On a count of 1 it removes
 * check boxes, photos, comments, status bar and alarm entries and time tracker rows, refreshes
 * widgets and finishes with RESULT_OK. Progress and the action dialog are dismissed whether or not
 * the delete succeeded.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteClickListener4 implements View.OnClickListener
{
    private final RemindEditActivity activity;

    public RemindDeleteClickListener4(RemindEditActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // 일정 삭제
        activity.showProgress();
        try
        {
            // Posting with a delay gives the progress indicator a chance to be drawn before the
            // database work runs.
            activity.handler.postDelayed(new Runnable() {

                public void run()
                {
                    ArrayList<ScheduleEvent> arraylist = new ArrayList<ScheduleEvent>();
                    int remindIdx = 0;
                    if (ReminderUtils.nvl(activity.remindItem.eventFlag).equals("SECTION")) // event Flag값이 구간일때 처리 루틴
                    {
                        // The section's schedule list is read before deleteAllRemind runs, and
                        // that same list is later handed to timeTrackerGroupDelete.
                        arraylist = activity.dbHelper.getRemindSchArr(activity.menuMode);
                        remindIdx = activity.dbHelper.deleteAllRemind(activity.remindItem.schIdx);
                    } else
                    {
                        remindIdx = activity.dbHelper.deleteRemind(activity.remindItem.schIdx);
                    }
                    // Cleanup, toast, result and finish run only when the delete returns exactly
                    // 1. Otherwise only the progress and the action dialog are dismissed.
                    if (remindIdx == 1)
                    {
                        //반복 체크박스 삭제
                        activity.dbHelper.deleteAllCheckBox(activity.remindItem.schIdx, "REMIND");
                        //사진 삭제
                        ReminderUtils.photoDelete(activity.dbHelper, activity.remindItem.schIdx, "REMIND");

                        //댓글 삭제
                        if(!ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")){
                            activity.dbHelper.deleteComment(activity.remindItem.serverIdx);
                            StringUtil.commentPhotoRemindDelete(activity.dbHelper, activity.remindItem.serverIdx);
                        }

                        StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND"); //상태바 잡무 삭제
                        StringUtil.alarmGroupDelete(activity, activity.dbHelper, activity.remindItem.schIdx); //보조알람 삭제

                        // Section reminders drop their tracker rows as a group, using the list
                        // read earlier. Single reminders drop type 1 when data6 is set and type 2
                        // when data3 is set, each by start date and schIdx.
                        if(ReminderUtils.nvl(activity.remindItem.eventFlag).equals("SECTION")){
                            //업무트래커 삭제
                            TargetTimeCalculator.timeTrackerGroupDelete(activity.dbHelper, arraylist);
                        }else{
                            //업무트래커 삭제
                            if(!ReminderUtils.nvl(activity.remindItem.data6).equals("")){
                                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.schIdx, activity.remindItem.schIdx, 1);
                            }

                            if(!ReminderUtils.nvl(activity.remindItem.data3).equals(""))
                                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.schIdx, activity.remindItem.schIdx, 2);
                        }

                        StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), 0);
                        try
                        {
                            // The status bar is redrawn only if status notifications remain. Any
                            // exception here is swallowed so the delete still finishes.
                            if(activity.dbHelper.getStatusNotiSchCount() > 0){
                                StringUtil.showStatusBar(activity);
                            }
                        }
                        catch (Exception exception)
                        {

                        }

                        // When the calendar was changed and app42 exists, app42 is flagged to
                        // refresh the calendar at currentDate.
                        if(activity.calendarChanged){
                            if(activity.app42 != null){
                                activity.app42.isCalendarUpdate = true;
                                activity.app42.calUpdateDate = activity.currentDate;
                            }
                        }

                        activity.widgetUpdate();

                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the caller that a delete happened;
                        // no other data is returned.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                    activity.dismissProgress();
                    activity.actionDialog.dismiss();
                }

            }
            , 100L);
            // Returns right after posting. The catch handles only a failure while scheduling, and
            // dismisses the progress that would otherwise stay on screen.
            return;
        }
        catch (Exception exception)
        {
            activity.dismissProgress();
        }

    }
}
