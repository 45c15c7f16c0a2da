/*
 * Handles choosing the second color option on the time tracker screen. Without adsRemoved it shows
 * a premium dialog whose OK button opens PaymentActivity. Otherwise it refreshes the check icons
 * and sets checkState2 to 2. It then marks this option's icon, saves "2" through dbHelper and
 * opens the color picker with the current selectedColor.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerCheckListener2 implements View.OnClickListener {

    public final TimeTrackerActivity activity;

    public TimeTrackerCheckListener2(TimeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if(!activity.adsRemoved) {
            // Cancel has an empty handler, so it only closes the dialog and leaves all state
            // unchanged.
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok,
                            (dialog, which) -> {
                                Intent gotoPayment = new Intent(activity, PaymentActivity.class);
                                // SINGLE_TOP with CLEAR_TOP reuses a PaymentActivity already on
                                // the back stack and removes the activities above it, instead of
                                // stacking a new copy.
                                gotoPayment.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(gotoPayment);
                            })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .show();
        }else{
            // The shared icon update runs first and this option's icon is set after it, so that
            // update cannot overwrite it. A checkState of 0 picks the check_on_w variant.
            TimeTrackerActivity.updateCheckIcons(activity);
            activity.checkState2 = 2;

            if(activity.checkState == 0)
                activity.iv_bg_code_color.setImageResource(R.drawable.check_on_w);
            else
                activity.iv_bg_code_color.setImageResource(R.drawable.check_on);

            activity.dbHelper.updateTimeTrackerColorCheck(activity.checkState3, "2");
            TimeTrackerActivity.showColorPicker(activity, activity.selectedColor);
        }
    }
}
