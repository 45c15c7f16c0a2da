/*
 * Selects the custom color code option in the time tracker settings for paying users, and
 * otherwise offers a dialog that leads to the payment screen. For paying users the three check
 * images switch to mark the custom code option, and the choice is stored by setting data3 to "C"
 * and saving through dbHelper. When the user has not paid, the setting is left unchanged.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerPremiumListener implements View.OnClickListener {
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerPremiumListener(TimeTrackerSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if ( !activity.paid ) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // OK opens the payment screen; SINGLE_TOP and CLEAR_TOP reuse an
                            // existing instance instead of stacking a new one.
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .show();
        }
        else {
            // A style of 0 uses the _w check images; any other value uses the plain ones.
            if ( activity.backgroundIconStyle == 0 ) {
                activity.themeCheckImage.setImageResource(R.drawable.check_off_w);
                activity.customCheckImage.setImageResource(R.drawable.check_off_w);
                activity.customCodeCheckImage.setImageResource(R.drawable.check_on_w);
            }
            else {
                activity.themeCheckImage.setImageResource(R.drawable.check_off);
                activity.customCheckImage.setImageResource(R.drawable.check_off);
                activity.customCodeCheckImage.setImageResource(R.drawable.check_on);
            }

            // Saved right after the images change, so the stored setting matches what is shown.
            activity.timeTrackerSetting.data3 = "C";
            activity.dbHelper.updateTimeTrackerSetting(activity.timeTrackerSetting);
        }
    }
}
