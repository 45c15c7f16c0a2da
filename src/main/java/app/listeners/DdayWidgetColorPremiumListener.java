/*
 * Limits a background color choice in the D-day widget color screen to paid users, based on the
 * activity's paid flag. Unpaid users get a dialog whose OK button opens the payment screen and
 * whose cancel button only closes the dialog. Paid users send a result back to the screen that
 * started this one and leave with a fade.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import app.util.LogUtil;

/**
 * 디데이 위젯 배경 색상 프리미엄 전용 클릭 리스너
 */
public class DdayWidgetColorPremiumListener implements View.OnClickListener {
    private final DdayWidgetColorActivity activity;

    public DdayWidgetColorPremiumListener(DdayWidgetColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // paid is read from the activity on each tap, not captured when the listener is built.
        if (!activity.paid) {
            new android.app.AlertDialog.Builder(activity, R.style.AppDialog).setMessage(activity.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // An existing PaymentActivity is brought forward and anything above it
                            // is cleared, so the payment screen never stacks twice.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .show();
        } else {
            // The result Intent holds "4" under the "item" key. setResult must run before finish,
            // or the caller receives the default canceled result instead.
            Intent data = LogUtil.intentWithExtra("item", "4");
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            // This follows finish so the fade replaces the default closing animation.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
