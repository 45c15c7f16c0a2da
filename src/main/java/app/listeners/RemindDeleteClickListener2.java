/*
 * Deletes a reminder and the data tied to it when clicked. After a loading dialog is shown, the
 * work is posted to the activity's handler with a 100 ms delay. It removes the reminder, check
 * boxes, photos, server comments, status bar notification and alarms, then runs a tracker group
 * delete on a background thread whose result returns on the main thread.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteClickListener2 implements View.OnClickListener {
    private final RemindEditActivity activity;

    public RemindDeleteClickListener2(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View v) {

        activity.showLoadingDialog();
        try {
            activity.handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Fetched before the reminder rows are deleted, so the tracker group task
                        // still receives these entries.
                        ArrayList<ScheduleEvent> trackerList = activity.dbHelper.getRemindIdx(activity.remindItem.schIdx, "");

                        int checkId = activity.dbHelper.deleteAllRemind(activity.remindItem.schIdx);
                        // Only a return of 1 counts as success; any other value skips the cleanup
                        // and only closes the progress dialog.
                        if( checkId == 1) {
                            activity.dbHelper.deleteAllCheckBox(activity.remindItem.schIdx, "REMIND");
                            ReminderUtils.photoDelete(activity.dbHelper, activity.remindItem.schIdx, "REMIND");


                            // Server comments exist only for reminders with a serverIdx, so
                            // local-only reminders skip this step.
                            if( !ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")) {
                                activity.dbHelper.deleteComment(activity.remindItem.serverIdx);
                                StringUtil.commentPhotoRemindDelete(activity.dbHelper, activity.remindItem.serverIdx);
                            }
                            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND");
                            StringUtil.alarmGroupDelete(activity, activity.dbHelper, activity.remindItem.schIdx);

                            // Tracker deletion runs on the io scheduler; RemindEditHandlerListener
                            // gets the result on the main thread, and errors are ignored.
                            activity.disposable = Observable.fromCallable(new TimeTrackerGroupDeleteTask(activity, trackerList)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindEditHandlerListener(activity), ErrorIgnoringConsumer.INSTANCE);

                        } else {
                            RemindEditActivity.dismissProgressDialog(activity);
                        }

                        activity.actionDialog.dismiss();
                    } catch (Exception e){
                        // Any exception in these steps still closes the progress dialog so the
                        // screen is not left blocked.
                        RemindEditActivity.dismissProgressDialog(activity);
                    }
                }
            }, 100);
        } catch (Exception e) {

        }
    }
}
