/*
 * Close button handler that finishes the installment edit screen with a fade. The call to
 * overridePendingTransition comes right after finish so the fade replaces the default exit
 * animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentEditCloseListener2 implements View.OnClickListener {

    public final InstallmentEditActivity activity;

    public InstallmentEditCloseListener2(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
