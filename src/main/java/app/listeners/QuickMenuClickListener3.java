/*
 * Reads activity.isPay at each click, so a purchase completed while this screen is open takes
 * effect on the next tap. The paid path writes slot markers onto QuickMenuActivity and launches
 * SlidingMenuSelectActivity for a result, leaving the activity to act on the pick when request 200
 * returns.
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

/**
 * Click handler for quick-menu slot 3. Users without isPay get a dialog offering the payment
 * screen instead of the slot editor.
 */
public class QuickMenuClickListener3 implements View.OnClickListener {
    public final QuickMenuActivity activity;

    public QuickMenuClickListener3(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPay) {
            // Uses the app's AppDialog theme; OK opens the payment screen, and Cancel's listener
            // is empty, so it only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder.setMessage(activity.getString(R.string.quick_premium_msg2))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            );
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        } else {
            // Set before launching because the picker's answer returns to QuickMenuActivity
            // through its result callback, not to this listener; selectedColor "3" and quick_idx
            // taken from quickItemIdx4 are the values that callback will find.
            activity.selectedColor = "3";
            activity.quick_idx = activity.quickItemIdx4;
            Intent intent = new Intent(activity, SlidingMenuSelectActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
            );
            intent.putExtra("quickMenu", true);
            // Request code 200 identifies this launch when the result comes back to the activity.
            activity.startActivityForResult(intent, 200);
        }
    }
}
