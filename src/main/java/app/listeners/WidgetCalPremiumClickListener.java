/*
 * Handles choosing the white widget background. Unpaid users see a premium message whose OK opens
 * PaymentActivity and whose Cancel does nothing. Paid users get data6 set to "W", the white check
 * turned on and the black one off, and the setting saved through settingStore.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalPremiumClickListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalPremiumClickListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPaid) {
            new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.widget_w_bg_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final Intent paymentIntent = new Intent(activity, PaymentActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing PaymentActivity forward instead
                    // of stacking a new one.
                    paymentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(paymentIntent);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else {
            // The in-memory setting changes first and is stored only after the icons update.
            // settingStore receives the whole widgetSetting object.
            activity.widgetSetting.data6 = "W";

            // A themeBgIcon of 0 picks the _w icon variants; any other value picks the plain ones.
            if (activity.themeBgIcon == 0) {
                activity.whiteWidgetCheck.setImageResource(R.drawable.check_on_w);
                activity.blackWidgetCheck.setImageResource(R.drawable.check_off_w);
            } else {
                activity.whiteWidgetCheck.setImageResource(R.drawable.check_on);
                activity.blackWidgetCheck.setImageResource(R.drawable.check_off);
            }
            activity.settingStore.setWidgetSetting(activity.widgetSetting);
        }
    }
}
