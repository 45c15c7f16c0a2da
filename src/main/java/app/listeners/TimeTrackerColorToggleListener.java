/*
 * Toggles minute slot 8 of a time tracker item for the current entry, where minIdx8 records which
 * entry holds the slot and 0 means no entry holds it.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerColorToggleListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerColorToggleListener(TimeTrackerPopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // For example, minIdx8 = 3 and itemIndex = 5: the slot belongs to another entry, so only a
        // toast is shown and nothing changes.
        if ( activity.item.minIdx8 != 0 && activity.item.minIdx8 != activity.itemIndex ) {
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), 0);
        }
        else {
            // Turning off clears the owner and the color, so any entry can claim the slot
            // afterwards.
            if ( activity.item.min8 == 1 ) {
                activity.item.min8 = 0;
                activity.item.minIdx8 = 0;
                activity.item.minColor8 = "0";
            }
            else {
                // Turning on stores this entry's index and color code together.
                activity.item.min8 = 1;
                activity.item.minIdx8 = activity.itemIndex;
                activity.item.minColor8 = activity.colorCode;
            }

            // Runs in both branches, so the cell shows the new color, or the "0" value after
            // clearing.
            activity.llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(activity.item.minColor8));
        }
    }
}
