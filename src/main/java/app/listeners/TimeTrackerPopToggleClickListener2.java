/*
 * Toggles the first minute slot of a time tracker item for the current item index and recolors the
 * slot's header to match.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopToggleClickListener2 implements View.OnClickListener {
    private final TimeTrackerPopActivity activity;

    public TimeTrackerPopToggleClickListener2(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A slot owned by another index is refused with a toast: minIdx1 3 with itemIndex 5 leaves
        // the slot unchanged.
        if (activity.item.minIdx1 != 0 && activity.item.minIdx1 != activity.itemIndex) {
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
        } else {
            // Clearing resets the owner to 0 and the color to "0"; claiming stores itemIndex and
            // the activity's colorCode.
            if (activity.item.min1 == 1) {
                activity.item.min1 = 0;
                activity.item.minIdx1 = 0;
                activity.item.minColor1 = "0";
            } else {
                activity.item.min1 = 1;
                activity.item.minIdx1 = activity.itemIndex;
                activity.item.minColor1 = activity.colorCode;
            }
            // The header color comes from whichever color was just set.
            int headerColor = ReminderUtils.getHexColor(activity.item.minColor1);
            activity.llItem1Sub1.setBackgroundColor(headerColor);
        }
    }
}
