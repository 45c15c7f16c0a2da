/*
 * Toggles the seventh minute slot of the activity's current MinuteRecord: a free slot, or one
 * owned by this itemIndex, flips between set and cleared, while a slot held by another index only
 * shows a toast.
 */
package app.listeners;

import android.view.View;

import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopToggleListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopToggleListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        MinuteRecord clickItem = activity.item;

        // A minIdx7 of 0 means unowned; clearing resets the flag, owner and color "0" together so
        // the slot is free again.
        if(clickItem.minIdx7 == 0 || clickItem.minIdx7 == activity.itemIndex) {
            if(clickItem.min7 == 1) {
                clickItem.min7 = 0;
                clickItem.minIdx7 = 0;
                clickItem.minColor7 = "0";
            } else {
                clickItem.min7 = 1;
                clickItem.minIdx7 = activity.itemIndex;
                clickItem.minColor7 = activity.colorCode;
            }
            // The background is repainted from the stored color code, so a cleared slot shows the
            // color for "0".
            activity.llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(clickItem.minColor7));
        } else {
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), 0);
        }

    }
}
