/*
 * Deletes a reminder's "next" entries, keyed by the edit screen's remindItem.schIdx and
 * eventStartDate, when the bound view is tapped. It shows a loading dialog, then after 100 ms on
 * activity.handler collects the affected ids and deletes through dbHelper. It then cleans up check
 * boxes, photos, server comments, the status-bar notification and alarms. Removal of the collected
 * remindList then runs on an RxJava io thread, and RemindEditResultConsumer handles its result on
 * the main thread.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteClickListener implements View.OnClickListener {

    public final RemindEditActivity activity;

    public RemindDeleteClickListener(RemindEditActivity remindEditActivity) {
        this.activity = remindEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showLoadingDialog();
        // The 100 ms delay gives the loading dialog time to appear before the work starts. The
        // Runnable runs on whatever thread activity.handler is bound to.
        this.activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // All three lookups run before deleteNextRemind, so the ids are still readable
                    // for the cleanup steps after the rows are deleted.
                    final ArrayList deleteNextIdxArr = RemindDeleteClickListener.this.activity.dbHelper.getDeleteNextIdxArr(RemindDeleteClickListener.this.activity.remindItem.schIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate);
                    ArrayList deleteNextItemIdxArr = RemindDeleteClickListener.this.activity.dbHelper.getDeleteNextItemIdxArr(RemindDeleteClickListener.this.activity.remindItem.schIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate);
                    // Builds a comma-separated id string, adding a comma only once the string is
                    // non-empty. For example, ids 5, 7 and 9 give "5,7,9", and an empty list
                    // leaves "" for getRemindIdx.
                    String deleteListStr = "";
                    for (int i = 0; i < deleteNextItemIdxArr.size(); i++) {
                        if (!ReminderUtils.nvl(deleteListStr).equals(""))
                            deleteListStr = deleteListStr + ",";
                        deleteListStr = deleteListStr + deleteNextItemIdxArr.get(i);
                    }

                    ArrayList<ScheduleEvent> remindList = RemindDeleteClickListener.this.activity.dbHelper.getRemindIdx(0, deleteListStr);
                    // Cleanup runs only when deleteNextRemind returns 1; otherwise only the
                    // loading dialog and actionDialog are dismissed.
                    if (RemindDeleteClickListener.this.activity.dbHelper.deleteNextRemind(RemindDeleteClickListener.this.activity.remindItem.schIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate) == 1) {
                        RemindDeleteClickListener.this.activity.dbHelper.deleteNextCheckBox(RemindDeleteClickListener.this.activity.remindItem.schIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate);
                        // Photos are removed once per entry of deleteNextIdxArr, whose elements
                        // are cast to String.
                        for (int i = 0; i < deleteNextIdxArr.size(); i++)
                            ReminderUtils.photoDeleteRemindItem(RemindDeleteClickListener.this.activity.dbHelper, RemindDeleteClickListener.this.activity.remindItem.schIdx, (String)deleteNextIdxArr.get(i));
                        // Comment cleanup applies only when serverIdx is non-empty after nvl. The
                        // comment ids are read before deleteNextComment removes the rows, and then
                        // each comment's photos are deleted.
                        if (!ReminderUtils.nvl(RemindDeleteClickListener.this.activity.remindItem.serverIdx).equals("")) {
                            ArrayList<String> commentDeleteNextIdxArr = RemindDeleteClickListener.this.activity.dbHelper.getCommentDeleteNextIdxArr(RemindDeleteClickListener.this.activity.remindItem.serverIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate);
                            RemindDeleteClickListener.this.activity.dbHelper.deleteNextComment(RemindDeleteClickListener.this.activity.remindItem.serverIdx, RemindDeleteClickListener.this.activity.remindItem.eventStartDate);
                            for (int i = 0; i < commentDeleteNextIdxArr.size(); i++)
                                StringUtil.commentPhotoDelete(RemindDeleteClickListener.this.activity.dbHelper, commentDeleteNextIdxArr.get(i), RemindDeleteClickListener.this.activity.remindItem.serverIdx);
                        }
                        // The notification removal passes menuMode with the "REMIND" type.
                        StringUtil.setStatusBarNotiDelete(RemindDeleteClickListener.this.activity, RemindDeleteClickListener.this.activity.menuMode, "REMIND");
                        // Alarms are cancelled one id at a time from deleteNextItemIdxArr, whose
                        // elements are cast to Integer. The background task that follows is kept
                        // in activity.disposable and sends errors to IgnoreErrorConsumer.instance.
                        for (int i = 0; i < deleteNextItemIdxArr.size(); i++)
                            StringUtil.alarmDelete(RemindDeleteClickListener.this.activity, RemindDeleteClickListener.this.activity.dbHelper, (Integer)(deleteNextItemIdxArr.get(i)));
                        // Remove the deleted items in the background, then update the screen on the main thread
                        RemindDeleteClickListener.this.activity.disposable = io.reactivex.rxjava3.core.Observable.fromCallable(new RemindEditGroupDeleteTask(RemindDeleteClickListener.this.activity, remindList))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RemindEditResultConsumer(RemindDeleteClickListener.this.activity), IgnoreErrorConsumer.instance);
                    } else {
                        RemindEditActivity.dismissProgressDialog(RemindDeleteClickListener.this.activity);
                    }
                    // actionDialog closes after either outcome of deleteNextRemind. An exception
                    // skips it, and only the progress dialog is dismissed.
                    RemindDeleteClickListener.this.activity.actionDialog.dismiss();
                } catch (Exception exception) {
                    RemindEditActivity.dismissProgressDialog(RemindDeleteClickListener.this.activity);
                }
            }
        }, 100L);
    }
}
