/*
 * Gates the D-day widget color choice behind the paid flag. An unpaid user gets a dialog whose OK
 * button opens PaymentActivity and whose cancel button only closes the dialog. A paid user's tap
 * returns RESULT_OK with the extra "item" set to "9" to the calling screen, then closes this
 * screen with a fade.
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

public class DdayColorPremiumListener2 implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayColorPremiumListener2(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.paid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 결제 화면으로 이동
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity already in the
                            // task and clears the screens above it, instead of stacking a second
                            // copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            // The early return keeps the unpaid path from setting a result or finishing, so the
            // color screen stays open behind the dialog.
            return;
        }
        Intent returnIntent = LogUtil.intentWithExtra("item", "9");
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
        // Called right after finish() so the fade replaces the default exit animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
