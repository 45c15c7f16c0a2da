/*
 * Handles a tap on the first quick-menu slot. For users without the premium flag it offers a jump
 * to the payment screen and stops. Otherwise it records the slot on the activity and opens the
 * sliding-menu picker, whose result the activity handles under request code 200.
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

public class QuickMenuClickListener implements View.OnClickListener {
    private final QuickMenuActivity activity;

    public QuickMenuClickListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Non-paying users never reach the picker; the dialog's only way forward is the payment
        // screen.
        if (!activity.isPay) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.quick_premium_msg2))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a payment screen already in the
                            // task instead of opening a second one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel does nothing further; the quick menu stays as it was.
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    })
                    .show();
            return;
        }

        // Slot key "0" and quick_idx are set from the long-touch slot before the picker opens.
        // The picker opens with quickMenu true and returns under request code 200.
        activity.selectedColor = "0";
        // quickItemIdx1 ties this click to the first slot; the picker result is later applied to
        // whatever quick_idx holds.
        activity.quick_idx = activity.quickItemIdx1;
        Intent intent = new Intent(activity, SlidingMenuSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("quickMenu", true);
        activity.startActivityForResult(intent, 200);
    }
}
