/*
 * Saves an edited reminder as a new schedule group in a Callable and carries per-date state over
 * from the group it replaces. It snapshots the old group's entries by activity.menuMode and calls
 * activity.saveRemind. On a return of 1 it fetches the newest group index, copies stored values
 * onto new entries whose start dates match, clears check status on the unmatched ones, and then
 * deletes the old group's reminders, check boxes and photos. Next it sets update flags on app42
 * and refreshes the status-bar notification. When a time tracker is attached, it also broadcasts
 * progress and updates the tracker data.
 */
package app.listeners;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.CheckItem;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class RemindSaveTask implements Callable {

    public final RemindEditActivity activity;

    public RemindSaveTask(final RemindEditActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final Object call()  {
        final RemindEditActivity activity = this.activity;

        // The snapshot is taken before saving because the old group is deleted later, and its
        // values are still needed for the copy-over.
        ArrayList<ScheduleEvent> origArr = activity.dbHelper.getRemindSchArr(activity.menuMode);
        int i = 0;
        String applyD = "";

        // applyD keeps the first non-empty data6 among the old entries; it is reused below for
        // weekly reminders.
        for(i=0;i<origArr.size();i++){
            if(!ReminderUtils.nvl(origArr.get(i).data6).equals("")){
                applyD = ReminderUtils.nvl(origArr.get(i).data6);
                break;
            }
        }

        // Only a return of 1 continues; any other value is returned unchanged as the task result,
        // and otherwise the new group index is returned.
        int result = activity.saveRemind(activity.checkOn, true, false);

        if(result==1){

            // The new group is taken to be the last index in the table, so no other insert may
            // happen between saveRemind and this call.
            int newRemindIdx = activity.dbHelper.getSchGroupLastIdx();
            result = newRemindIdx;
            ArrayList<ScheduleEvent> newArr = activity.dbHelper.getRemindSchArr(newRemindIdx);
            String delArr = "";
            boolean hasOld;
            ScheduleEvent item;

            int j=0;
            for(j=0;j<newArr.size();j++){
                hasOld = false;
                // Entries are matched by start date with no break, so if several old entries share
                // a date, each match is written and the last one is applied last.
                for(i=0;i<origArr.size();i++){
                    if(ReminderUtils.nvl(newArr.get(j).eventStartDate).equals(ReminderUtils.nvl(origArr.get(i).eventStartDate))){
                        hasOld = true;
                        item = new ScheduleEvent();
                        item.checkYn = origArr.get(i).checkYn;
                        item.orderNum = origArr.get(i).orderNum;
                        item.openYn = origArr.get(i).openYn;
                        item.regDate = origArr.get(i).regDate;
                        item.data3 = origArr.get(i).data3;
                        item.data6 = origArr.get(i).data6;
                        item.idx = newArr.get(j).idx;
                        activity.dbHelper.updateRemind_AllRenew(item);

                        // When checkOn is false, the new group's check boxes for this date are
                        // removed, and the old ones (still keyed by menuMode) are copied onto the
                        // new index with the old serverIdx.
                        if(!activity.checkOn) {
                            activity.dbHelper.deleteCheckBox(newRemindIdx, newArr.get(j).eventStartDate);
                            ArrayList<CheckItem> checkBoxArr = activity.dbHelper.getCheckBoxArr(activity.menuMode, newArr.get(j).eventStartDate);
                            if(checkBoxArr.size()>0)
                                activity.dbHelper.setCheckBox_Direct(checkBoxArr, newRemindIdx, newArr.get(j).eventStartDate, true, newArr.get(j).uid, origArr.get(i).serverIdx);
                        }
                    }
                }
                // comma-separated list of new entries without a matching old date
                if(!hasOld)
                    delArr = (!ReminderUtils.nvl(delArr).equals("") ? delArr + "," : delArr) + newArr.get(j).idx;
            }

            // Example: new entries 15, 16 and 17, with only 16 matching an old date, give "15,17",
            // which is cleared in one call.
            if(!ReminderUtils.nvl(delArr).equals("")) {

                activity.dbHelper.newRemindCheckStatusClear(delArr);
            }

            // Habit reminders (data4 "Y") get data5 as colour and data11 as type on the new group.
            if(ReminderUtils.nvl(activity.remindItem.data4).equals("Y"))
                activity.dbHelper.remindHabitColorUpdate(newRemindIdx, activity.remindItem.data5);

            if(ReminderUtils.nvl(activity.remindItem.data4).equals("Y"))
                activity.dbHelper.remindHabitTypeUpdate(newRemindIdx, ReminderUtils.nvl(activity.remindItem.data11));

            // The old group is removed only after its values have been copied; moving this above
            // the loop would leave nothing to copy.
            activity.dbHelper.deleteAllRemind(activity.menuMode);
            activity.dbHelper.deleteAllCheckBox(activity.menuMode, "REMIND");
            ReminderUtils.photoDelete(activity.dbHelper, activity.menuMode, "REMIND");
            activity.copiedPhotoPaths.clear();

            // app42 may be null, so each flag is set only when it exists; the calendar flag also
            // needs calendarChanged.
            if(activity.calendarChanged && activity.app42!=null){
                activity.app42.isCalendarUpdate = true;
                activity.app42.calUpdateDate = activity.currentDate;
            }

            if(activity.app42!=null)
                activity.app42.isHabitRemindUpdaeNexIdx = true;

            // The notification entry is moved to the new index and content only when status
            // notifications are in use for the old group.
            if(activity.dbHelper.getStatusNotiUseCount(activity.menuMode)>0){
                activity.dbHelper.setNotiItemIdxUpdate(activity.menuMode, newRemindIdx, ReminderUtils.nvl(activity.remindItem.content));
                StringUtil.showStatusBar(activity);
            }

            // Two broadcasts on the same action bracket the tracker update so a receiver can show
            // progress messages; any send failure is ignored.
            if(activity.hasTimeStatus){
                boolean isWeek = false;
                int j2=0;
                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(activity);
                    final Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_back_msg");
                    intent.putExtra("msg", activity.getResources().getString(R.string.time_tracker_update_msg1));
                    broadcaster.sendBroadcast(intent);
                } catch (final Exception e) { }

                // For WEEK reminders isWeek ends up true in both branches. The branch only decides
                // whether data6 is replaced by applyD, which happens when no new entry starts on
                // currentDate and applyD is non-empty.
                if(ReminderUtils.nvl(activity.remindItem.eventFlag).equals("WEEK")){

                    boolean isContain = false;
                    for(j2=0; j2<newArr.size(); j2++){
                        if(ReminderUtils.nvl(newArr.get(j2).eventStartDate).equals(ReminderUtils.nvl(activity.currentDate)))
                            isContain = true;
                    }
                    if(!isContain && !ReminderUtils.nvl(applyD).equals("")){
                        activity.remindItem.data6 = applyD;
                        isWeek = true;
                    }else{
                        isWeek = true;
                    }
                }

                // Both the old snapshot and the new entries are passed, because the old rows are
                // already deleted from the database.
                TargetTimeCalculator.timeTrackerIdxUpdate(activity.dbHelper, origArr, newArr, activity.alarmIdx);

                try {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(activity);
                    final Intent intent = new Intent();
                    intent.setAction("kr.co.cysaria.myremind.br_back_msg");
                    intent.putExtra("msg", activity.getResources().getString(R.string.time_tracker_update_msg2));
                    broadcaster.sendBroadcast(intent);
                } catch (final Exception e) { }

                try{
                    // Exceptions here are ignored, so the task still returns the new index.
                    TargetTimeCalculator.timePlanNextDateUpdate(newRemindIdx, activity.currentDate, activity.dbHelper, isWeek, activity.pendingRemind, activity.remindItem);
                }catch(Exception e){  }
            }

            // The typed title is stored for auto-fill only after a successful save.
            activity.saveAutoFilterTitle(ReminderUtils.nvl(activity.contentEdit.getText().toString()));
        }
        return result;
    }
}
