/*
 * Handles the time tracker's background color check. Without ad removal, a dialog offers the
 * payment screen and nothing else changes. Otherwise updateCheckIcons runs, this check is set on,
 * the choice is saved to the database and the color picker opens in mode 1.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorCheckListener implements View.OnClickListener {
    public final TimeTrackerActivity activity;

    public TimeTrackerColorCheckListener(TimeTrackerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.adsRemoved) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a payment activity already in the
                            // stack instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only dismisses the dialog.
                        public void onClick(DialogInterface dialog, int which) {}
                    }).show();
            return;
        }
        TimeTrackerActivity.updateCheckIcons(activity);
        activity.checkState2 = 1;
        // A checkState of 0 selects the white check icon; any other value selects the regular one.
        if(activity.checkState == 0) {
            activity.iv_bg_color.setImageResource(R.drawable.check_on_w);
        } else {
            activity.iv_bg_color.setImageResource(R.drawable.check_on);
        }
        // The stored value is the string "1", written under the key held in checkState3.
        activity.dbHelper.updateTimeTrackerColorCheck(activity.checkState3, "1");
        TimeTrackerActivity.showColorPicker(activity, 1);
    }}
