/*
 * Toggles the third minute slot of the current time record for this popup's entry.
 */
package app.listeners;

import android.view.View;

import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopToggleListener2 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.TimeTrackerPopActivity activity;

    public TimeTrackerPopToggleListener2(kr.co.cysaria.myremind.activity.TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        TimeTrackerPopActivity a = activity;
        MinuteRecord item = a.item;
        // A slot claimed by a different entry (minIdx3 neither 0 nor itemIndex) is left alone and
        // a toast is shown instead. For example, minIdx3 4 with itemIndex 7 shows the toast.
        if (item.minIdx3 == 0 || item.minIdx3 == a.itemIndex) {
            if (item.min3 == 1) {
                // Releasing clears the owner index and resets the color to the string "0".
                item.min3 = 0;
                item.minIdx3 = 0;
                item.minColor3 = "0";
            } else {
                item.min3 = 1;
                item.minIdx3 = a.itemIndex;
                item.minColor3 = a.colorCode;
            }
            // The row is repainted from minColor3 in both branches. The record is changed in place
            // and is not saved here.
            a.llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(item.minColor3));
        } else {
            StringUtil.showToast(a, a.getString(R.string.time_check_use_other_msg), 0);
        }
    }
}
