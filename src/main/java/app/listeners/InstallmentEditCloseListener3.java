/*
 * Close button for the installment editor. It finishes the activity and then replaces the exit
 * animation with a fade in and fade out; the override has to come right after finish for it to
 * apply to this exit.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentEditCloseListener3 implements View.OnClickListener {
    public final InstallmentEditActivity activity;

    public InstallmentEditCloseListener3(InstallmentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
