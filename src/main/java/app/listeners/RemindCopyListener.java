/*
 * Copies the reminder open in the editor. It resets the item's identity, sync, share and
 * completion fields, dates it on the editor's current date and unticks its checklist. It then
 * opens a new editor with the item and an isCopy flag, and closes the current editor and its
 * popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public class RemindCopyListener implements android.view.View.OnClickListener {
    public final RemindEditActivity activity;

    public RemindCopyListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int eventKind = RemindEditActivity.defaultRequestFlag;
        activity.hideKeyboard();
        ScheduleEvent u1;
        u1 = activity.remindItem;
        // u1 is the same object as activity.remindItem, so these resets change the open editor's
        // item in place; that editor is finished below.
        u1.uid = "";
        u1.idx = 0;
        u1.menu = "REMIND";
        u1.eventFlag = "ONE_DAY";
        u1.calYn = 1;
        u1.checkYn = 0;
        u1.data3 = "";
        u1.data4 = "";
        u1.data5 = "";
        u1.data6 = "";
        u1.sectionStartDate = "";
        // Start, end and both original dates all become currentDate, which matches the ONE_DAY
        // flag set above.
        u1.eventStartDate = activity.currentDate;
        u1.eventEndDate = activity.currentDate;
        u1.oriEventStartDate = activity.currentDate;
        u1.oriEventEndDate = activity.currentDate;
        u1.data10 = "";
        u1.data11 = "";
        u1.oriUid = "";
        u1.syncUpdate = "";
        u1.serverIdx = "";
        u1.updateFlag = "";
        u1.shareTextColor = "";
        u1.shareColor = "";
        u1.shareType = "";
        u1.sharePhoto = "";
        u1.shareName = "";
        // Every checklist entry is unticked, so the copy starts as not done.
        if(u1.checkItemArr != null) {
            for (int i = 0; i < u1.checkItemArr.size(); i++) {
                u1.checkItemArr.get(i).checkYn = "0";
            }
        }

        AppSettings appSet = AppSettings.getInstance();
        // A remindAddSort of "N" gives orderNum 9999999, which places the copy last; any other
        // value gives 0.
        u1.orderNum = (ReminderUtils.nvl(appSet.remindAddSort).equals("N") ? 9999999 : 0);
        Intent intent = new Intent(activity, RemindEditActivity.class);
        intent.putExtra("actName","REMIND");
        intent.putExtra("menu", "REMIND");
        intent.putExtra("currentDate", activity.currentDate);
        intent.putExtra("remindItem", u1);
        intent.putExtra("isCopy", true);
        // The new editor is started before this one finishes, so the copy takes its place on
        // screen.
        activity.startActivity(intent);
        activity.finish();
        activity.popupWindow.dismiss();
    }
}
