/*
 * Lets paid users pick color option "10" for the D-day widget and sends others toward payment.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.LogUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;

public class DdayWidgetColorListener3 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.DdayWidgetColorActivity activity;

    public DdayWidgetColorListener3(kr.co.cysaria.myremind.activity.DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        DdayWidgetColorActivity a = activity;
        // Unpaid users see a premium dialog; nothing is returned to the caller on this path.
        if (!a.paid) {
            new AlertDialog.Builder(a, R.style.AppDialog)
                    .setMessage(a.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(a, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses a PaymentActivity already in the
                            // task: activities above it are closed and it receives the intent in
                            // onNewIntent instead of being recreated.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            a.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel only lets the dialog close, which AlertDialog buttons do by
                        // default.
                        public void onClick(DialogInterface dialog, int which) {
                            // none
                        }
                    })
                    .show();
        } else {
            // The result is -1 (RESULT_OK) with the intent that LogUtil.intentWithExtra builds
            // from "item" and "10".
            Intent intent = LogUtil.intentWithExtra("item", "10");
            a.setResult(-1, intent);
            a.finish();
            // overridePendingTransition must follow finish() directly to replace the closing
            // animation with the fade pair.
            a.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
