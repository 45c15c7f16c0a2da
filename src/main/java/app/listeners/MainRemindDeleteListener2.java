/*
 * Deletes a reminder by its schIdx and eventStartDate through deleteNextRemind, then cleans up
 * what depended on it. After a 100 ms delay it collects the affected ids and deletes the reminder.
 * Only when the delete returns 1 does it remove checkboxes, photos, server comments, alarms and
 * the status bar notification, and then reload in the background through MainTimeTrackerTask,
 * whose result goes to MainMessageConsumer. The loading indicator shown on click is dismissed here
 * only when the delete result is not 1 or an exception is thrown.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.MainActivity;

public class MainRemindDeleteListener2 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final ScheduleEvent remindItem;

    public MainRemindDeleteListener2(MainActivity activity, ScheduleEvent remindItem) {
        this.mainActivity = activity;
        this.remindItem = remindItem;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showLoading(mainActivity);
        // The work is posted with a 100 ms delay on mainHandler, so the loading indicator is
        // requested before the deletion starts.
        mainActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both id lists are read before deleteNextRemind runs and are used afterwards
                    // for photo, alarm and reload cleanup.
                    ArrayList<String> nextLineItemIdxArr = mainActivity.dataManager.getDeleteNextIdxArr(remindItem.schIdx, remindItem.eventStartDate);
                    ArrayList idxArr = mainActivity.dataManager.getDeleteNextItemIdxArr(remindItem.schIdx, remindItem.eventStartDate);
                    // allIdx is built as a comma-separated list: a comma goes before every id
                    // except the first, so ids 4, 7 and 9 give "4,7,9".
                    String allIdx = "";
                    for (int i = 0; i < idxArr.size(); i++) {
                        if (!ReminderUtils.nvl(allIdx).equals("")) allIdx = allIdx+",";
                            allIdx = allIdx+idxArr.get(i);
                    }
                    // beforeList holds the items for these ids as they are before deletion and is
                    // handed to MainTimeTrackerTask for the reload.
                    ArrayList<ScheduleEvent> beforeList = mainActivity.dataManager.getRemindIdx(0, allIdx);
                    // Dependent cleanup runs only when the delete returns exactly 1. Any other
                    // result closes the dialog and dismisses the loading indicator.
                    if (mainActivity.dataManager.deleteNextRemind(remindItem.schIdx, remindItem.eventStartDate) == 1) {
                        mainActivity.dataManager.deleteNextCheckBox(remindItem.schIdx, remindItem.eventStartDate);
                        for (int i = 0; i < nextLineItemIdxArr.size(); i++) {
                            ReminderUtils.photoDeleteRemindItem(mainActivity.dataManager, remindItem.schIdx, nextLineItemIdxArr.get(i));
                        }
                        // Comment cleanup runs only for reminders with a non-empty serverIdx; the
                        // comment ids are read before the comments are deleted.
                        if (!ReminderUtils.nvl(remindItem.serverIdx).equals("")) {
                            ArrayList<String> commentNextLineItemIdxArr = mainActivity.dataManager.getCommentDeleteNextIdxArr(remindItem.serverIdx, remindItem.eventStartDate);
                            mainActivity.dataManager.deleteNextComment(remindItem.serverIdx, remindItem.eventStartDate);
                            for (int i = 0; i < commentNextLineItemIdxArr.size(); i++) {
                                StringUtil.commentPhotoDelete(mainActivity.dataManager, commentNextLineItemIdxArr.get(i), remindItem.serverIdx);
                            }
                        }
                        // Each idxArr element is cast to Integer, so the list must hold Integer
                        // values.
                        for(int i = 0; i< idxArr.size(); i++) StringUtil.alarmDelete(mainActivity, mainActivity.dataManager, (Integer) idxArr.get(i));
                        StringUtil.setStatusBarNotiDelete(mainActivity, remindItem.schIdx, "REMIND");
                        // The reload runs on the io scheduler and its result is delivered on the
                        // Android main thread; the Disposable is kept on the activity.
                        mainActivity.loadDisposable = io.reactivex.rxjava3.core.Observable.fromCallable(new MainTimeTrackerTask(mainActivity, beforeList))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MainMessageConsumer(mainActivity), MainErrorConsumer2.INSTANCE);
                    } else {
                        MainActivity.dismissLoading(mainActivity);
                    }
                    // The confirm dialog is closed after either delete result, but not when an
                    // exception is thrown.
                    mainActivity.confirmDialog.dismiss();
                } catch(Exception e) {
                    // An exception only dismisses the loading indicator; nothing that was already
                    // deleted is restored.
                    MainActivity.dismissLoading(mainActivity);
                }
            }
        }, 100);
    }
}
