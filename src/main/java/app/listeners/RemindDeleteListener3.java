/*
 * Deletes one reminder and its linked data. If the database reports exactly one deleted row, it
 * also removes check boxes, photos, comments, status-bar notifications, alarms and time-tracker
 * records, refreshes widgets and finishes with RESULT_OK. The action dialog is dismissed in every
 * case, including when no row is deleted and the activity stays open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindDeleteListener3 implements View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindDeleteListener3(RemindEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v)     {

        // All cleanup depends on the main delete returning exactly 1. Any other count skips the
        // cleanup and the result.
        if(activity.dbHelper.deleteRemind(activity.remindItem.idx) == 1) {

            activity.dbHelper.deleteCheckBox(activity.remindItem.schIdx, activity.remindItem.eventStartDate);

            ReminderUtils.photoDeleteRemindItem(activity.dbHelper, activity.remindItem.schIdx, activity.remindItem.eventStartDate);

            // Comments and their photos are keyed by serverIdx and start date, so they are deleted
            // only when the item has a non-blank serverIdx.
            if(!ReminderUtils.nvl(activity.remindItem.serverIdx).equals("")) {
                activity.dbHelper.deleteComment_Date(activity.remindItem.eventStartDate, activity.remindItem.serverIdx);
                StringUtil.commentPhotoDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.serverIdx);
            }

            StringUtil.setStatusBarNotiDelete(activity, activity.menuMode, "REMIND");

            StringUtil.alarmDelete(activity, activity.dbHelper, activity.remindItem.idx);

            // A non-blank data6 deletes tracker type 1 and a non-blank data3 deletes type 2. Both
            // checks are independent, so both deletes can run.
            if(!ReminderUtils.nvl(activity.remindItem.data6).equals("")) {
                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.idx, activity.remindItem.schIdx, 1);
            }

            if(!ReminderUtils.nvl(activity.remindItem.data3).equals("")) {
                TargetTimeCalculator.timeTrackerDelete(activity.dbHelper, activity.remindItem.eventStartDate, activity.remindItem.idx, activity.remindItem.schIdx, 2);
            }

            StringUtil.showToast(activity, activity.getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

            try {

                // The status bar is shown again only while some scheduled items still count for
                // it. Any exception is ignored because the delete has already happened.
                if(activity.dbHelper.getStatusNotiSchCount() > 0) {
                    StringUtil.showStatusBar(activity);
                }

            } catch (Exception ignored) {}

            // When the screen was opened from search, the app object flags a calendar update at
            // currentDate, but only if that object exists.
            if(activity.fromSearch) {

                if(activity.app42 != null) {

                    activity.app42.isCalendarUpdate = true;
                    activity.app42.calUpdateDate = activity.currentDate;

                }

            }

            activity.widgetUpdate();

            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        }

        activity.actionDialog.dismiss();

    }
}
