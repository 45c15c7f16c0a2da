/*
 * Toggles the sixth minute slot of the current time tracker item for this item index. It records
 * the owning index and color, and a slot owned by another index cannot be changed from here.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopColorListener implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopColorListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // minIdx6 of 0 means unowned. With itemIndex 2 and minIdx6 5, a toast is shown and nothing
        // changes.
        if (this.activity.item.minIdx6 != 0 && this.activity.item.minIdx6 != this.activity.itemIndex) {
            StringUtil.showToast(this.activity, this.activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
            return;
        }

        // Turning off resets min6, minIdx6 and minColor6 to 0, 0 and "0". Turning on stores
        // itemIndex and colorCode.
        if (this.activity.item.min6 == 1) {
            this.activity.item.min6 = 0;
            this.activity.item.minIdx6 = 0;
            this.activity.item.minColor6 = "0";
        } else {
            this.activity.item.min6 = 1;
            this.activity.item.minIdx6 = this.activity.itemIndex;
            this.activity.item.minColor6 = this.activity.colorCode;
        }

        // Repainted in both branches, so the cleared value "0" is also passed through getHexColor.
        this.activity.llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(this.activity.item.minColor6));
    }
}
