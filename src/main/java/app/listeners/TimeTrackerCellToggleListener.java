/*
 * Toggles the fourth minute cell of a time tracker record for the current item. A cell owned by
 * another item is refused with a toast; otherwise the cell flips between free and owned by this
 * item with its color, and the cell view is recolored.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerCellToggleListener implements View.OnClickListener {
    public final TimeTrackerPopActivity activity;

    public TimeTrackerCellToggleListener(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MinuteRecord item = activity.item;
        // A minIdx4 of 0 marks a free cell. For example, with itemIndex 3, a cell holding 3 or 0
        // toggles, and a cell holding 5 is refused.
        if(item.minIdx4 != 0 && item.minIdx4 != activity.itemIndex) {
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), Toast.LENGTH_SHORT);
        } else {
            if (item.min4 == 1) {
                item.min4 = 0;
                item.minIdx4 = 0;
                item.minColor4 = "0";
            } else {
                item.min4 = 1;
                item.minIdx4 = activity.itemIndex;
                item.minColor4 = activity.colorCode;
            }
            activity.llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(item.minColor4));
        }
    }}
