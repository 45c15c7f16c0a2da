/*
 * Flips the activity's ddayStartFlag between "0" and "1" on each tap and swaps the check icon to
 * match.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;

public class DdayAutoEditToggleClickListener implements View.OnClickListener {
    public final DdayAutoEditActivity activity;

    public DdayAutoEditToggleClickListener(DdayAutoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // After nvl, any flag other than "0", such as "1", is turned into "0" with the off icon.
        if(ReminderUtils.nvl(activity.ddayStartFlag).equals("0")) {
            activity.ddayStartFlag = "1";
            activity.checkIcon.setImageResource(R.drawable.check_on);
        } else {
            activity.ddayStartFlag = "0";
            activity.checkIcon.setImageResource(R.drawable.check_off);
        }

    }
}
