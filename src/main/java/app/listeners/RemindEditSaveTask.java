/*
 * Saves the reminder being edited and reconciles the stored rows of its group with the draft rows
 * kept under the activity's menuMode. It snapshots the drafts and calls saveRemind. Only when that
 * returns 1 does it look up the group's last index and walk the group's rows against the snapshot.
 * Rows with a matching date take over the draft's content or ordering, rows with no match are
 * cleared or queued for deletion, and WEEK reminders get extra rows. It then schedules alarms,
 * drops the drafts, sets app42 flags, refreshes notifications and time-tracker data, and returns
 * the index.
 */
package app.listeners;

import static app.util.StringUtil.dateCompare;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.photoDelete;
import static app.util.ReminderUtils.photoDeleteRemindItem;
import static app.util.ReminderUtils.setCheckBox;
import static app.util.ReminderUtils.setPhoto;
import static app.util.StringUtil.showStatusBar;

import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.CheckItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.ReminderUtils;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

/**
 * The Callable is raw, so call() returns the plan index as a boxed int and a caller must cast it.
 */
public final class RemindEditSaveTask implements Callable {

    /**
     * All state read or written here lives on this activity, including dbHelper, menuMode,
     * remindItem, the checkOn, flagB and hasTimeStatus switches, and app42.
     */
    public final RemindEditActivity activity;

    public RemindEditSaveTask(RemindEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final Object call() {
        ScheduleEvent schItem;
        ArrayList<PhotoItem2> photoArr;
        ArrayList<CheckItem> checkArr;
        ArrayList<ScheduleEvent> beforeDelArr = new ArrayList<ScheduleEvent>();
        String delIdxStr = "";
        String prevRemindTimeZoneTemp = "";
        // The draft rows are read before saveRemind, so the later steps compare the group's saved
        // rows with what was being edited.
        ArrayList<ScheduleEvent> oldRemindArr = this.activity.dbHelper.getRemindSchArr(this.activity.menuMode);
        // Keeps the first non-empty data6 among the drafts. For WEEK reminders it is put back on
        // remindItem near the end when no saved row falls on currentDate.
        for (int x=0; x<oldRemindArr.size(); x++) {
            if (!nvl(oldRemindArr.get(x).data6).equals("")) {
                prevRemindTimeZoneTemp = nvl(oldRemindArr.get(x).data6);
                break;
            }
        }
        // A result of 1 is the only case that starts reconciliation, and it is then replaced by
        // getSchGroupLastIdx. For example, if 1 is returned and the last group index is 57, every
        // lookup below uses 57 and 57 is returned. Any other result is returned unchanged with no
        // further work.
        int plan_Idx = this.activity.saveRemind(this.activity.checkOn, false, false);
        if (plan_Idx == 1) {
            plan_Idx = this.activity.dbHelper.getSchGroupLastIdx();
            ArrayList<ScheduleEvent> nextDayRemindArr = this.activity.dbHelper.getRemindSchArr(plan_Idx);
            ArrayList<ScheduleEvent> deleteArr = new ArrayList<ScheduleEvent>();
            // once a date differs from the current date, the flag stays cleared for the remaining items
            boolean flag1 = true;
            // For each saved row, flag0 records whether any draft shares its start date. If
            // oldRemindArr is empty, the inner loop never runs: flag1 then stays true and every
            // saved row ends up in delIdxStr.
            for (int k=0; k<nextDayRemindArr.size(); k++) {
                boolean flag0 = false;
                for (int m=0; m<oldRemindArr.size(); m++) {
                    if (dateCompare(nvl(this.activity.currentDate), nvl(nextDayRemindArr.get(k).eventStartDate)) != 0) {
                        flag1 = false;
                    }
                    // While flag1 holds, a matching draft overwrites the saved row's content,
                    // check boxes and photos. Once flag1 drops, only ordering and status fields
                    // are copied.
                    if (flag1 == true) {
                        boolean deleteFlag = true;
                        // For non-WEEK reminders, a saved row whose date appears in no draft is
                        // queued for deletion. Because this check sits inside the m loop, the same
                        // row can be added to deleteArr once per draft.
                        if (!nvl(this.activity.remindItem.eventFlag).equals("WEEK")) {
                            for (int l=0; l<oldRemindArr.size(); l++) {
                                if (nvl(nextDayRemindArr.get(k).eventStartDate).equals(oldRemindArr.get(l).eventStartDate)) {
                                    deleteFlag = false;
                                    break;
                                }
                            }
                            if (deleteFlag == true) {
                                deleteArr.add(nextDayRemindArr.get(k));
                            }
                        }
                        if (nvl(nextDayRemindArr.get(k).eventStartDate).equals(nvl(oldRemindArr.get(m).eventStartDate))) {
                            // A fresh object carries only the fields set here. Its idx comes from
                            // the saved row, so updateRemind_NextRenew targets that row.
                            schItem = new ScheduleEvent();
                            schItem.eventStartTime = oldRemindArr.get(m).eventStartTime;
                            schItem.eventEndTime = oldRemindArr.get(m).eventEndTime;
                            schItem.startAlarmYn = oldRemindArr.get(m).startAlarmYn;
                            schItem.startAlarmRepeatYn = oldRemindArr.get(m).startAlarmRepeatYn;
                            schItem.startAlarmRepeatMinute = oldRemindArr.get(m).startAlarmRepeatMinute;
                            schItem.startAlarmRepeatCount = oldRemindArr.get(m).startAlarmRepeatCount;
                            schItem.startAlarmBefore = oldRemindArr.get(m).startAlarmBefore;
                            schItem.content = oldRemindArr.get(m).content;
                            schItem.checkYn = oldRemindArr.get(m).checkYn;
                            schItem.orderNum = oldRemindArr.get(m).orderNum;
                            schItem.comment = oldRemindArr.get(m).comment;
                            schItem.location = oldRemindArr.get(m).location;
                            schItem.data2 = oldRemindArr.get(m).data2;
                            schItem.lat = oldRemindArr.get(m).lat;
                            schItem.lon = oldRemindArr.get(m).lon;
                            schItem.regDate = oldRemindArr.get(m).regDate;
                            schItem.data3 = oldRemindArr.get(m).data3;
                            schItem.data4 = oldRemindArr.get(m).data4;
                            schItem.data5 = oldRemindArr.get(m).data5;
                            schItem.data1 = oldRemindArr.get(m).data1;
                            schItem.data6 = oldRemindArr.get(m).data6;
                            schItem.calYn = oldRemindArr.get(m).calYn;
                            schItem.data10 = oldRemindArr.get(m).data10;
                            schItem.data11 = oldRemindArr.get(m).data11;
                            schItem.idx = nextDayRemindArr.get(k).idx;
                            this.activity.dbHelper.updateRemind_NextRenew(schItem);
                            // Check boxes for this date are replaced rather than merged. The
                            // group's set is deleted, then the draft set read by menuMode is
                            // written under plan_Idx with the saved row's uid and the draft's
                            // serverIdx. The photos below follow the same delete-then-copy order.
                            this.activity.dbHelper.deleteCheckBox(plan_Idx, nextDayRemindArr.get(k).eventStartDate);
                            checkArr = this.activity.dbHelper.getCheckBoxArr(this.activity.menuMode, nextDayRemindArr.get(k).eventStartDate);
                            if (checkArr.size() > 0) {
                                this.activity.dbHelper.setCheckBox_Direct(checkArr, plan_Idx, nextDayRemindArr.get(k).eventStartDate, true, nextDayRemindArr.get(k).uid, oldRemindArr.get(m).serverIdx);
                            }
                            photoDeleteRemindItem(this.activity.dbHelper, plan_Idx, nextDayRemindArr.get(k).eventStartDate);
                            photoArr = this.activity.dbHelper.getPhotoArr_Date(this.activity.menuMode, nextDayRemindArr.get(k).eventStartDate);
                            if (photoArr.size() > 0) {
                                setPhoto(this.activity.dbHelper, photoArr, plan_Idx, nextDayRemindArr.get(k).eventStartDate, nextDayRemindArr.get(k).uid, oldRemindArr.get(m).serverIdx);
                            }
                            flag0 = true;
                        }
                    } else {
                        if (nvl(nextDayRemindArr.get(k).eventStartDate).equals(nvl(oldRemindArr.get(m).eventStartDate))) {
                            // Outside the current-date run, only menu, order, check and open
                            // state, flag, data3, data6 and regDate are copied onto the saved row.
                            this.activity.dbHelper.setRemindOrderNum(oldRemindArr.get(m).menu, oldRemindArr.get(m).orderNum, oldRemindArr.get(m).checkYn, oldRemindArr.get(m).openYn, oldRemindArr.get(m).flag, oldRemindArr.get(m).data3, oldRemindArr.get(m).data6, nextDayRemindArr.get(k).idx, oldRemindArr.get(m).regDate);
                            flag0 = true;
                        }
                    }
                }
                // When the current-date run is broken and checkOn is off, the draft check boxes
                // are still copied for every matching date.
                if ((flag1 == false && this.activity.checkOn == false)) {
                    for (int n=0; n<oldRemindArr.size(); n++) {
                        if (nvl(nextDayRemindArr.get(k).eventStartDate).equals(oldRemindArr.get(n).eventStartDate)) {
                            this.activity.dbHelper.deleteCheckBox(plan_Idx, nextDayRemindArr.get(k).eventStartDate);
                            checkArr = this.activity.dbHelper.getCheckBoxArr(this.activity.menuMode, nextDayRemindArr.get(k).eventStartDate);
                            if (checkArr.size() > 0) {
                                this.activity.dbHelper.setCheckBox_Direct(checkArr, plan_Idx, nextDayRemindArr.get(k).eventStartDate, true, nextDayRemindArr.get(k).uid, oldRemindArr.get(n).serverIdx);
                            }
                        }
                    }
                }
                // Builds a comma list such as "12,15" of saved rows that no draft matched, which
                // is passed to newRemindCheckStatusClear in one call.
                if (flag0 == false) {
                    if (!nvl(delIdxStr).equals("")) {
                        delIdxStr += ",";
                    }
                    delIdxStr += nextDayRemindArr.get(k).idx;
                }
            }
            if (!nvl(delIdxStr).equals("")) {
                this.activity.dbHelper.newRemindCheckStatusClear(delIdxStr);
            }
            if (this.activity.remindItem.eventFlag.equals("WEEK")) {
                // collect items until the first one after the current date
                boolean beforeDeleteFlag = false;
                // A dateCompare result of 2 skips a row, 0 adds it, and the first 1 stops all
                // later additions. So with results 0,2,0,1,0, only the first and third rows are
                // collected.
                for (int m=0; m<nextDayRemindArr.size(); m++) {
                    int date_compare = dateCompare(this.activity.currentDate, nextDayRemindArr.get(m).eventStartDate);
                    if (date_compare == 1) {
                        beforeDeleteFlag = true;
                    } else if (date_compare == 2) {
                        continue;
                    }
                    if (beforeDeleteFlag == false) {
                        beforeDelArr.add(nextDayRemindArr.get(m));
                    }
                }
                if (beforeDelArr.size() > 0) {
                    this.activity.nextRenewItemDelete(beforeDelArr);
                }
                // Unlike the loop above, a result of 1 skips only that draft. Each draft with a
                // result other than 1 or 2, whose date also differs from oriEventStartDate, is
                // written into the group along with its check boxes and photos.
                for (int x=0; x<oldRemindArr.size(); x++) {
                    boolean flag = false;
                    int date_compare = dateCompare(this.activity.currentDate, oldRemindArr.get(x).eventStartDate);
                    if (date_compare == 1) {
                        flag = true;
                    } else if (date_compare == 2) {
                        continue;
                    }
                    if (flag == false) {
                        if (dateCompare(this.activity.remindItem.oriEventStartDate, oldRemindArr.get(x).eventStartDate) != 0) {
                            // This edits the draft object inside oldRemindArr itself, so
                            // timeTrackerIdxUpdate later sees the new schIdx and original dates.
                            schItem = oldRemindArr.get(x);
                            schItem.schIdx = plan_Idx;
                            schItem.oriEventStartDate = this.activity.remindItem.oriEventStartDate;
                            schItem.oriEventEndDate = this.activity.remindItem.oriEventEndDate;
                            this.activity.dbHelper.setRemind(schItem);
                            checkArr = this.activity.dbHelper.getCheckBoxArr(this.activity.menuMode, oldRemindArr.get(x).eventStartDate);
                            if (checkArr.size() > 0) {
                                setCheckBox(this.activity.dbHelper, checkArr, plan_Idx, oldRemindArr.get(x).eventStartDate, true, oldRemindArr.get(x).uid, oldRemindArr.get(x).serverIdx);
                            }
                            photoArr = this.activity.dbHelper.getPhotoArr_Date(this.activity.menuMode, oldRemindArr.get(x).eventStartDate);
                            if (photoArr.size() > 0) {
                                setPhoto(this.activity.dbHelper, photoArr, plan_Idx, oldRemindArr.get(x).eventStartDate, oldRemindArr.get(x).uid, oldRemindArr.get(x).serverIdx);
                            }
                        }
                    }
                }
                // The rows are reloaded so that the flagB, data6 and time-tracker steps below
                // include the rows just added.
                nextDayRemindArr = this.activity.dbHelper.getRemindSchArr(plan_Idx);
            }
            // Both habit updates apply only when data4 is "Y". The color comes from data5 and the
            // type from data11.
            if (nvl(this.activity.remindItem.data4).equals("Y")) {
                this.activity.dbHelper.remindHabitColorUpdate(plan_Idx, this.activity.remindItem.data5);
            }
            if (nvl(this.activity.remindItem.data4).equals("Y")) {
                this.activity.dbHelper.remindHabitTypeUpdate(plan_Idx, nvl(this.activity.remindItem.data11));
            }
            // Re-copies the current date's draft check boxes onto the first saved row on
            // currentDate that a draft also has, and both loops stop after that one copy. Any
            // exception, including a null eventStartDate on a saved row, is ignored and leaves the
            // earlier delete in place.
            if (this.activity.flagB == true) {
                try {
                    this.activity.dbHelper.deleteCheckBox(plan_Idx, this.activity.currentDate);
                    checkArr = this.activity.dbHelper.getCheckBoxArr(this.activity.menuMode, this.activity.currentDate);
                    if (checkArr.size() > 0) {
                        boolean flag_se = false;
                        for (int y = 0; y < nextDayRemindArr.size(); y++) {
                            for (int z = 0; z < oldRemindArr.size(); z++) {
                                if (nextDayRemindArr.get(y)
                                        .eventStartDate.equals(this.activity.currentDate) && nvl(nextDayRemindArr.get(y).eventStartDate).equals(nvl(oldRemindArr.get(z).eventStartDate))) {
                                    this.activity.dbHelper.setCheckBox_Direct(checkArr, plan_Idx, nextDayRemindArr.get(y).eventStartDate, true, nextDayRemindArr.get(y).uid, oldRemindArr.get(z).serverIdx);
                                    flag_se = true;
                                    break;
                                }
                            }
                            if (flag_se == true) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            // Rows queued in the first pass are removed only after all copying, and before alarms
            // are scheduled for the group.
            if (deleteArr.size() > 0) {
                this.activity.nextRenewItemDelete(deleteArr);
            }
            this.activity.scheduleAlarms(plan_Idx);
            // The drafts are dropped only after every step that reads check boxes and photos by
            // menuMode, because those copies come from these rows.
            this.activity.dbHelper.deleteAllRemind(this.activity.menuMode);
            this.activity.dbHelper.deleteAllCheckBox(this.activity.menuMode, "REMIND");
            photoDelete(this.activity.dbHelper, this.activity.menuMode, "REMIND");
            this.activity.copiedPhotoPaths.clear();
            // app42 flags are set only when app42 is non-null. A calendar change also records
            // currentDate as calUpdateDate.
            if (this.activity.calendarChanged == true) {
                if (this.activity.app42 != null) {
                    this.activity.app42.isCalendarUpdate = true;
                    this.activity.app42.calUpdateDate = this.activity.currentDate;
                }
            }
            if (this.activity.app42 != null) {
                this.activity.app42.isHabitRemindUpdaeNexIdx = true;
            }
            // Notifications are repointed to plan_Idx and the content only when
            // getStatusNotiUseCount is above zero for this menuMode.
            if (this.activity.dbHelper.getStatusNotiUseCount(this.activity.menuMode) > 0) {
                this.activity.dbHelper.setNotiItemIdxUpdate(this.activity.menuMode, plan_Idx, nvl(this.activity.remindItem.content));
                showStatusBar(this.activity);
            }
            // The time-tracker updates sit between two local broadcasts on the same action that
            // carry different messages. Broadcast failures are ignored, so the updates still run.
            if (this.activity.hasTimeStatus == true) {
                try {
                    Intent _intent = new Intent();
                    androidx.localbroadcastmanager.content.LocalBroadcastManager mLocalBroadcaster = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity);
                    _intent.setAction("kr.co.cysaria.myremind.br_back_msg");
                    _intent.putExtra("msg", this.activity.getResources().getString(R.string.time_tracker_update_msg1));
                    mLocalBroadcaster.sendBroadcast(_intent);
                } catch (Exception e) {

                }
                boolean savedWeek = false;
                if (nvl(this.activity.remindItem.eventFlag).equals("WEEK")) {
                    savedWeek = true;
                    boolean currDateFlag = false;
                    for (int q=0; q<nextDayRemindArr.size(); q++) {
                        if (nvl(nextDayRemindArr.get(q).eventStartDate).equals(nvl(this.activity.currentDate))) {
                            currDateFlag = true;
                            break;
                        }
                    }
                    // For WEEK reminders with no saved row on currentDate, data6 is reset to the
                    // value captured before saving, if one was found.
                    if ((currDateFlag == false && !nvl(prevRemindTimeZoneTemp).equals(""))) {
                        this.activity.remindItem.data6 = prevRemindTimeZoneTemp;
                    }
                }
                // This call receives the modified oldRemindArr and the reloaded group rows.
                TargetTimeCalculator.timeTrackerIdxUpdate(this.activity.dbHelper, oldRemindArr, nextDayRemindArr, this.activity.alarmIdx);
                try {
                    Intent _intent = new Intent();
                    androidx.localbroadcastmanager.content.LocalBroadcastManager mLocalBroadcaster = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.activity);
                    _intent.setAction("kr.co.cysaria.myremind.br_back_msg");
                    _intent.putExtra("msg", this.activity.getResources().getString(R.string.time_tracker_update_msg2));
                    mLocalBroadcaster.sendBroadcast(_intent);
                } catch (Exception e) {

                }
                try {
                    // savedWeek tells this update whether the WEEK branch ran, and any failure
                    // here is ignored.
                    TargetTimeCalculator.timePlanNextDateUpdate(plan_Idx, this.activity.currentDate, this.activity.dbHelper, savedWeek, this.activity.pendingRemind, this.activity.remindItem);
                } catch (Exception e) {

                }
            }
            // The title is read from the edit field, not from remindItem.content.
            String remindAlarmContent = nvl(this.activity.contentEdit.getText().toString());
            // This runs only when saveRemind returned 1, after all database work.
            this.activity.saveAutoFilterTitle(remindAlarmContent);
        }
        // On success this is the value from getSchGroupLastIdx; otherwise it is saveRemind's own
        // result.
        return plan_Idx;
    }
}
