/*
 * Selects the custom color-code option in the habit tracker settings, which is premium-only.
 * Unpaid users get an alert whose OK opens PaymentActivity, and nothing else changes; paid users
 * see the three check images updated so only the custom-code one is on, and the choice is saved as
 * data3 "C" through dbHelper.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerSettingClickListener implements View.OnClickListener {

    public final TimeTrackerSettingActivity activity;

    public TimeTrackerSettingClickListener(TimeTrackerSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The early return keeps the check marks and the stored setting unchanged until paid is
        // true.
        if(!this.activity.paid){
            new AlertDialog.Builder(this.activity, R.style.AppDialog)
                    .setMessage(this.activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // If a PaymentActivity is already in the task, the activities above it
                            // are cleared and that instance receives the intent instead of a new
                            // one being created.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();
            return;
        }
        // Style 0 picks the _w variants of the check drawables and any other style picks the plain
        // ones; in both cases theme and custom are off and custom code is on.
        if(this.activity.backgroundIconStyle==0){
            this.activity.habitThemeCheckImage.setImageResource(R.drawable.check_off_w);
            this.activity.habitCustomCheckImage.setImageResource(R.drawable.check_off_w);
            this.activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_on_w);
        }else{
            this.activity.habitThemeCheckImage.setImageResource(R.drawable.check_off);
            this.activity.habitCustomCheckImage.setImageResource(R.drawable.check_off);
            this.activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_on);
        }

        // The choice is written to the database at once, so it persists with no separate save
        // step.
        this.activity.habitTrackerSetting.data3 = "C";
        this.activity.dbHelper.updateHabitTrackerSetting(this.activity.habitTrackerSetting);
    }
}
