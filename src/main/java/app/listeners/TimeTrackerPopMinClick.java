/*
 * Toggles the tenth minute slot of the popup's MinuteRecord for the current item and repaints its
 * cell. A slot held by another item is left alone and a toast is shown. Otherwise a set slot is
 * cleared to 0 with color "0", and a clear one is claimed with the item's index and color.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopMinClick implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;
    public TimeTrackerPopMinClick(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MinuteRecord checkItem = this.activity.item;

        // A minIdx10 of 0 means the slot is free, so itemIndex 3 may toggle a slot marked 0 or 3
        // but not one marked 5.
        if (checkItem.minIdx10 != 0 && checkItem.minIdx10 != this.activity.itemIndex) {
            StringUtil.showToast(this.activity, this.activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
            return;
        }

        if (checkItem.min10 == 1) {
            checkItem.min10 = 0;
            checkItem.minIdx10 = 0;
            checkItem.minColor10 = "0";
        } else {
            checkItem.min10 = 1;
            checkItem.minIdx10 = this.activity.itemIndex;
            checkItem.minColor10 = this.activity.colorCode;
        }

        this.activity.llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(checkItem.minColor10));
    }
}
