/*
 * Toggles the fifth minute slot of the popup's item on click. The slot can be changed only when it
 * is free (minIdx5 is 0) or already owned by this itemIndex. Turning it on stores this itemIndex
 * and colorCode; turning it off resets them to 0 and "0". The slot background is then repainted
 * from minColor5.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerPopActivity;

public class TimeTrackerPopColorListener2 implements View.OnClickListener {

    public final TimeTrackerPopActivity activity;

    public TimeTrackerPopColorListener2(TimeTrackerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if(activity.item.minIdx5 == 0 || activity.item.minIdx5 == activity.itemIndex){
            if(activity.item.min5 == 1){
                activity.item.min5 = 0;

                activity.item.minIdx5 = 0;
                activity.item.minColor5 = "0";
            }else{
                activity.item.min5 = 1;

                activity.item.minIdx5 = activity.itemIndex;
                activity.item.minColor5 = activity.colorCode;
            }

            activity.llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(activity.item.minColor5));
        }else{
            // Another index owns the slot, so only a toast is shown and the item stays unchanged.
            StringUtil.showToast(activity, activity.getString(R.string.time_check_use_other_msg), 0);
        }
    }
}
