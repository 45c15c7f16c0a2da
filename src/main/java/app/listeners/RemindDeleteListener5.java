/*
 * Deletes the reminder entries that dataManager selects for the clicked item's schIdx and
 * eventStartDate, along with their checkboxes, photos, shared comments, alarms, time-tracker data
 * and status bar notice. It then refreshes the widget, list and pager. The work runs on the main
 * handler 100 ms after the click, between showing and dismissing a progress indicator.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.MainActivity;

public class RemindDeleteListener5 implements android.view.View.OnClickListener {
    public final MainActivity mainActivity;
    public final ScheduleEvent item;

    public RemindDeleteListener5(MainActivity activity, ScheduleEvent u1) {
        this.mainActivity = activity;
        this.item = u1;
    }

    @Override
    public void onClick(View view) {
        // The progress indicator is shown first and the work is posted 100 ms later, which gives
        // the indicator a chance to draw before the database calls run.
        MainActivity.showProgress(mainActivity);
        mainActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Both id lists are read before deleteNextRemind runs, and the cleanup below
                    // uses these saved lists instead of querying again.
                    ArrayList<String> deleteNextIdxArr = mainActivity.dataManager.getDeleteNextIdxArr(item.schIdx, item.eventStartDate);
                    ArrayList<Integer> deleteNextItemIdxArr = mainActivity.dataManager.getDeleteNextItemIdxArr(item.schIdx, item.eventStartDate);
                    String itemIdx = "";
                    // Joins the item indices with commas, e.g. [4, 7, 9] becomes "4,7,9"; a comma
                    // is added only once itemIdx is non-empty, and an empty list leaves "".
                    for (int i = 0; i < deleteNextItemIdxArr.size(); i++) {
                        if (!ReminderUtils.nvl(itemIdx).equals(""))
                            itemIdx = itemIdx + ",";
                        itemIdx = itemIdx + deleteNextItemIdxArr.get(i);
                    }

                    // The joined string loads the full events, which feed the time-tracker cleanup
                    // further down.
                    ArrayList<ScheduleEvent> deleteList = mainActivity.dataManager.getRemindIdx(0, itemIdx);
                    // All cleanup runs only when the delete returns 1; otherwise only the progress
                    // and the confirm dialog are closed.
                    if(mainActivity.dataManager.deleteNextRemind(item.schIdx, item.eventStartDate) == 1) {
                        mainActivity.dataManager.deleteNextCheckBox(item.schIdx, item.eventStartDate);
                        for (int i = 0; i < deleteNextIdxArr.size(); i++) {
                            ReminderUtils.photoDeleteRemindItem(mainActivity.dataManager, item.schIdx, deleteNextIdxArr.get(i));
                        }
                        // 공유된 일정인경우 댓글 삭제
                        if(!ReminderUtils.nvl(item.serverIdx).equals("")) {
                            // Comment photo ids are collected before deleteNextComment removes the
                            // comments they belong to.
                            ArrayList<String> commentDeleteNextIdxArr = mainActivity.dataManager.getCommentDeleteNextIdxArr(item.serverIdx, item.eventStartDate);
                            mainActivity.dataManager.deleteNextComment(item.serverIdx, item.eventStartDate);
                            for (int i = 0; i < commentDeleteNextIdxArr.size(); i++) {
                                StringUtil.commentPhotoDelete(mainActivity.dataManager, commentDeleteNextIdxArr.get(i), item.serverIdx);
                            }
                        }
                        // Alarms are cancelled one by one from the saved item index list.
                        for (int i = 0; i < deleteNextItemIdxArr.size(); i++) {
                            StringUtil.alarmDelete(mainActivity, mainActivity.dataManager, deleteNextItemIdxArr.get(i));
                        }
                        // 타임트래커에 설정된 데이터 삭제
                        if (deleteList.size() > 0)
                            TargetTimeCalculator.timeTrackerGroupDelete(mainActivity.dataManager, deleteList);
                        // Removes the status bar notice for this schIdx; the bar is shown again
                        // just below only if getStatusNotiSchCount still reports entries.
                        StringUtil.setStatusBarNotiDelete(mainActivity, item.schIdx, "REMIND");
                        StringUtil.showToast(mainActivity, mainActivity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
                        try {
                            // A failure in the count or in re-showing the bar is swallowed, so the
                            // refresh steps still run.
                            if(mainActivity.dataManager.getStatusNotiSchCount() > 0) {
                                StringUtil.showStatusBar(mainActivity);
                            }
                        } catch(Exception e) {

                        }
                        // The widget, list and pager are refreshed only after all deletions have
                        // finished.
                        mainActivity.widgetUpdate();
                        mainActivity.listReload();
                        mainActivity.initViewPager();
                    }
                    // Reached whether or not the delete returned 1, so progress and the confirm
                    // dialog always close on a normal run.
                    MainActivity.dismissProgress(mainActivity);
                    mainActivity.confirmDialog.dismiss();
                } catch (Exception e) {
                    // On an exception only the progress indicator is closed; the confirm dialog is
                    // not dismissed here.
                    MainActivity.dismissProgress(mainActivity);
                }
            }
        }, 100);
    }
}
