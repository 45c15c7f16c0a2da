/*
 * Ends the installment edit screen when clicked; the transition override right after finish swaps
 * the default exit animation for the fade_in and fade_out animations.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentEditCloseListener implements View.OnClickListener {

    public final InstallmentEditActivity activity;

    public InstallmentEditCloseListener(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
