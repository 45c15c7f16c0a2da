/*
 * Handles adding a quick-launch item. Users without isPay get a premium prompt whose OK opens the
 * payment screen. Paying users have selection state set on the activity and are sent to the menu
 * picker, whose result returns to the activity under request code 200.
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

// 빠른 실행 추가
public class QuickMenuSelectListener implements View.OnClickListener {

    public final QuickMenuActivity activity;

    public QuickMenuSelectListener(QuickMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isPay) {
            // Cancel leaves everything unchanged; only OK navigates, and it neither waits for nor
            // checks the payment result.
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.quick_premium_msg2))
                    .setPositiveButton(
                            R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                    Intent intent =
                                            new Intent(
                                                    activity,
                                                    PaymentActivity.class);
                                    intent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            })
                    .setNegativeButton(
                            R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int whichButton) {
                                }
                            })
                    .show();
        } else {
            // selectedColor and quick_idx are set before the launch, so the activity already holds
            // them when the picker's result comes back; quick_idx takes quickItemIdx2.
            activity.selectedColor = "1";
            activity.quick_idx = activity.quickItemIdx2;
            Intent intent = new Intent(activity, SlidingMenuSelectActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("quickMenu", true);
            // Because of startActivityForResult, this activity's onActivityResult receives
            // requestCode 200 when SlidingMenuSelectActivity finishes.
            activity.startActivityForResult(intent, 200);
        }
    }
}
