/*
 * Opens the custom color picker on the time tracker color popup, but only for paid users. Unpaid
 * users get an alert whose OK button starts PaymentActivity. For paid users it resets the check
 * icons, marks the custom color row as checked, and builds a ColorDialog seeded with the RGB of
 * the current selectedColor. The picker is stored in colorChooser, and its dismiss listener and
 * pick callback are both bound to the same activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.color.ColorDialog;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity;

public class ColorPremiumClickListener implements View.OnClickListener {
    public final TimeTrackerColorPopActivity activity;

    public ColorPremiumClickListener(TimeTrackerColorPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.paid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // Together, CLEAR_TOP and SINGLE_TOP reuse a PaymentActivity already
                            // in the task instead of stacking a second copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();
        } else {
            // Called before ivBgCodeColor is set, so the custom row's check mark is applied last.
            TimeTrackerColorPopActivity.updateCheckIcons(activity);

            // A bgIcon of 0 takes the check_on_w variant and other values take check_on.
            if (activity.bgIcon == 0) {
                activity.ivBgCodeColor.setImageResource(R.drawable.check_on_w);
            } else {
                activity.ivBgCodeColor.setImageResource(R.drawable.check_on);
            }

            // Open the picker at the currently selected color
            String selectColorCode = activity.selectedColor;
            // selectedColor must be a string that Color.parseColor accepts. For example, "#FF8800"
            // gives 255, 136 and 0, and a malformed value makes parseColor throw.
            int selectR = Color.red(Color.parseColor(selectColorCode));
            int selectG = Color.green(Color.parseColor(selectColorCode));
            int selectB = Color.blue(Color.parseColor(selectColorCode));

            activity.colorChooser = new ColorDialog(activity, selectR, selectG, selectB);
            activity.colorChooser.setDialogButtonText(activity.getString(R.string.ok))
                    .setCloseOnBackPressed(true)
                    .showButtonAsTransparent(true)
                    .setCloseOnDialogButtonPressed(true)
                    .setDialogButtonTextColor(Color.parseColor("#2a2a2a"))
            ;
            activity.colorChooser.setOnDismissListener(new TimeTrackerColorDismissListener(activity));
            activity.colorChooser.show();
            // The callback is attached after show, so the picker is already on screen when the
            // pick handler is set.
            activity.colorChooser.setCallback(new TimeTrackerColorPickListener2(activity));
        }
    }
}
