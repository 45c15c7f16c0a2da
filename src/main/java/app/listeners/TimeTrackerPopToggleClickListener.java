/*
 * Toggles minute slot 9 of the popup's time tracker item for the current item index, unless
 * another index already holds that slot. A minIdx9 of 0 means the slot is free; any other value
 * records which item index owns it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopToggleClickListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopToggleClickListener(TimeTrackerPopActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // When the slot is owned by a different index, only a toast is shown and the slot is left
        // untouched.
        if(this.activity.item.minIdx9 != 0 && this.activity.item.minIdx9 != this.activity.itemIndex){
            StringUtil.showToast(this.activity, this.activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
        }else {
            // Turning off resets min9, owner and color to their free values; turning on claims the
            // slot with this item's index and color code.
            if (this.activity.item.min9 == 1) {
                this.activity.item.min9 = 0;
                this.activity.item.minIdx9 = 0;
                this.activity.item.minColor9 = "0";
            } else {
                this.activity.item.min9 = 1;
                this.activity.item.minIdx9 = this.activity.itemIndex;
                this.activity.item.minColor9 = this.activity.colorCode;
            }

            // The cell is repainted from minColor9 in both cases, so clearing paints whatever
            // getHexColor returns for "0".
            this.activity.llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(this.activity.item.minColor9));
        }
    }
}
