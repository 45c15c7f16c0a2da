/*
 * Deletes a reminder and its linked data when the confirm button is pressed. A loading view is
 * shown at once, and the work runs 100 ms later on mainHandler. After a successful delete, the
 * checkboxes, photos, server comments, alarm groups and status bar notifications tied to the
 * reminder are removed. A background reload then delivers its result to MainNotifyConsumer on the
 * main thread.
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
import kr.co.cysaria.myremind.activity.MainActivity;

public class RemindDeleteClickListener6 implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The reminder to delete. Its schIdx keys the local rows and its serverIdx keys the comment
     * cleanup.
     */
    public final ScheduleEvent remind;

    public RemindDeleteClickListener6(MainActivity activity, ScheduleEvent remind) {
        this.activity = activity;
        this.remind = remind;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showLoading(activity);
        activity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetched before the delete and handed to the reload task below.
                    ArrayList<ScheduleEvent> schIdx = activity.dataManager.getRemindIdx(remind.schIdx, "");
                    int isOk = activity.dataManager.deleteAllRemind(remind.schIdx);
                    // Related cleanup runs only when deleteAllRemind returns 1. Otherwise the
                    // loading view is hidden and the confirm dialog is dismissed.
                    if (isOk == 1) {
                        activity.dataManager.deleteAllCheckBox(remind.schIdx, "REMIND");

                        ReminderUtils.photoDelete(activity.dataManager, remind.schIdx, "REMIND");

                        // Comment cleanup runs only when the reminder has a non-empty serverIdx.
                        if (!ReminderUtils.nvl(remind.serverIdx).equals("")) {
                            activity.dataManager.deleteComment(remind.serverIdx);
                            StringUtil.commentPhotoRemindDelete(activity.dataManager, remind.serverIdx);
                        }

                        StringUtil.alarmGroupDelete(activity, activity.dataManager, remind.schIdx);
                        StringUtil.setStatusBarNotiDelete(activity, remind.schIdx, "REMIND");

                        // Reload the remaining reminders off the main thread
                        activity.loadDisposable = Observable.fromCallable(new TimeTrackerGroupDeleteTask2(activity, schIdx))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MainNotifyConsumer(activity), ErrorLogConsumer.INSTANCE);

                    } else {
                        MainActivity.dismissLoading(activity);
                    }
                    // The confirm dialog is dismissed on either result of deleteAllRemind, but not
                    // when an exception is thrown; in that case only the loading view is hidden.
                    activity.confirmDialog.dismiss();
                } catch (Exception e) {
                    MainActivity.dismissLoading(activity);
                }
            }
        }, 100);
    }
}
