/*
 * Handles one quick menu slot on the quick menu screen. Without the paid flag it shows a premium
 * dialog whose OK button opens the payment screen and whose cancel button does nothing. With the
 * flag it records this slot on the activity and opens the menu picker to get a result back.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.QuickMenuActivity;
import kr.co.cysaria.myremind.activity.SlidingMenuSelectActivity;

public class QuickMenuClickListener2 implements View.OnClickListener {

    public final QuickMenuActivity activity;

    public QuickMenuClickListener2(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isPay is read at each click, so a change to the flag applies on the next tap without
        // creating a new listener.
        if (!activity.isPay) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.quick_premium_msg2))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(activity, PaymentActivity.class);
                            // With these flags, a payment screen already at the top is reused
                            // rather than a second one being stacked.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(i);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialogInterface,
                                int i) {

                            // no op

                        }
                    })
                    .show();
        } else {
            activity.selectedColor = "2";
            // This slot's values are stored on the activity and are not put in the intent; only
            // the "quickMenu" flag travels with the request.
            activity.quick_idx = activity.quickItemIdx3;
            Intent intent = new Intent(activity, SlidingMenuSelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("quickMenu", true);
            // Request code 200 identifies this launch when the picker's result is delivered back
            // to the activity.
            activity.startActivityForResult(intent, 200);
        }
    }
}
