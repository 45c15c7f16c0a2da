/*
 * Gates a widget color choice behind the activity's paid flag. Unpaid users get a dialog that can
 * open PaymentActivity. Paid users end the screen with an OK result that carries the item extra,
 * which the caller that started it for a result receives.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import app.util.LogUtil;

/** DdayWidgetColorActivity 클릭 리스너 (미결제 시 결제 안내) */
public class DdayWidgetColorClickListener3 implements View.OnClickListener {
    public final DdayWidgetColorActivity activity;

    public DdayWidgetColorClickListener3(DdayWidgetColorActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // paid is read from the activity on each click, not captured when the listener is built.
        if (!activity.paid) {
            new AlertDialog.Builder(activity, R.style.AppDialog)
                    .setMessage(activity.getString(R.string.widget_color_premium_msg))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, PaymentActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing PaymentActivity in the
                            // task forward and drops the activities above it, rather than stacking
                            // a new copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        } })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel adds no action of its own, and the dialog closes after the button
                        // press.
                        @Override public void onClick(DialogInterface dialog, int which) { } })
                    .show();
        } else {
            // The result extra has key item and value 5, and the receiving side must read the same
            // key.
            Intent returnIntent = LogUtil.newIntentWithExtra("item", "5");
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
            // Runs after finish so that the fade applies to this exit.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
