/*
 * Handles a click on the capture option in the calendar pop-up menu. When the activity's
 * paymentChecked flag is false, it shows a dialog with the premium message whose OK button opens
 * the payment screen. Otherwise it opens the capture screen for the menu's date and closes the
 * menu.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarCaptureActivity;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class CalendarCaptureClickListener2 implements View.OnClickListener {

    public final CalendarPopMenuActivity activity;

    public CalendarCaptureClickListener2(final CalendarPopMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       // The flag is read at click time, so it must already be set when the menu is shown.
       if(!activity.paymentChecked){
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.color_premium_alert_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The menu is not finished on this path, so leaving the payment screen
                            // returns the user to the menu.
                            final Intent paymentItem = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing payment activity in the
                            // task and clears any activities above it, instead of stacking a new
                            // instance.
                            paymentItem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(paymentItem);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    //no action
                                }
                            }
                    ).show();
        }else{
            final Intent captureItem = new Intent(activity, CalendarCaptureActivity.class);
            // The selected date is passed under the "date" key, and the receiving screen must read
            // the same key.
            captureItem.putExtra("date", activity.date);
            activity.startActivity(captureItem);
            // Finishing the menu means Back from the capture screen does not return to it.
            activity.finish();
        }
    }
}
