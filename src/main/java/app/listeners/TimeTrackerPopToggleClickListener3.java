/*
 * Toggles the second minute slot of the current record for this item. The slot cannot be taken
 * while another item owns it. The background color is redrawn from the slot's color after each
 * change.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopToggleClickListener3 implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopToggleClickListener3(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MinuteRecord min = activity.item;
        // minIdx2 0 means the slot is free. With itemIndex 3, an owner of 5 gives the toast, while
        // an owner of 0 or 3 lets the slot toggle.
        if (min.minIdx2 != 0 && min.minIdx2 != activity.itemIndex) {
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
        } else {
            if (min.min2 == 1) {
                min.min2 = 0;
                min.minIdx2 = 0;
                // Clearing resets the slot's state, owner and color together, so the slot reads as
                // free again.
                min.minColor2 = "0";
            } else {
                min.min2 = 1;
                min.minIdx2 = activity.itemIndex;
                min.minColor2 = activity.colorCode;
            }
            activity.llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(min.minColor2));
        }
    }
}
