/*
 * Asks for confirmation and, on OK, removes the time tracker entry being edited. It clears the
 * selected minutes, saves the plan and table in that cleared state, deletes the plan and tracker
 * rows whose data5 minute count is zero, then shows a success toast and closes the screen with
 * RESULT_OK. Cancel only closes the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerDeleteClickListener implements View.OnClickListener {

    public final TimeTrackerActivity activity;

    public TimeTrackerDeleteClickListener(TimeTrackerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        new AlertDialog.Builder(this.activity, R.style.AppDialog)
                .setMessage(R.string.time_tracker_item_del_msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The clear and both saves run before the zero-count checks, so the checks
                        // below read data5 only after these steps.
                        activity.clearSelectedMinute();
                        TimeTrackerActivity.saveTimePlan(activity);
                        activity.saveTimeTable();
                        try {
                            // A row is deleted only when it is non-null and its data5 minute count
                            // is exactly 0; a plan or tracker with any minutes left is kept.
                            if (activity.planData != null) {
                                if (TargetTimeCalculator.timeTreackerMinCount_String(activity.planData.data5) == 0) {
                                    activity.dbHelper.deleteTimePlan(activity.planData.idx);
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Each try block swallows its own failure, so a problem with the plan row
                        // still lets the tracker check, the toast and finish run.
                        try {
                            if (activity.planInfo != null) {
                                if (TargetTimeCalculator.timeTreackerMinCount_String(activity.planInfo.data5) == 0) {
                                    activity.dbHelper.deleteTimeTracker(activity.planInfo.idx);
                                }
                            }
                        } catch (Exception e) {
                        }
                        StringUtil.showToast(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT);
                        // RESULT_OK with an empty intent reports the deletion to the calling
                        // screen just before this activity finishes.
                        Intent returnIntent = new Intent();
                        activity.setResult(Activity.RESULT_OK, returnIntent);
                        activity.finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // 취소 처리
                    }
                }).show();
    }
}
