/*
 * Click handler on the D-day widget color screen that gates the choice on the activity's paid
 * flag. Unpaid users get a dialog: OK opens the payment screen, and cancel only closes the dialog.
 * Paid users get the screen finished with RESULT_OK, returning an intent whose "item" extra is
 * "8", with a fade transition.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

/** DdayWidgetColorActivity: premium gate, then return item 8 as the result or show the upgrade prompt. */
public class DdayWidgetColorListener2 implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayWidgetColorListener2(DdayWidgetColorActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (!activity.paid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // On this path the color screen stays open under the payment screen
                            // and sets no result.
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        } else {
            Intent nv = LogUtil.intentWithExtra("item", "8");
            // setResult runs before finish so the caller receives item "8" when this screen
            // closes.
            activity.setResult(Activity.RESULT_OK, nv);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
