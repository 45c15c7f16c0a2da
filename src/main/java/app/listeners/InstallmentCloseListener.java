/*
 * Closes the installment edit screen with a fade instead of the default transition.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;

public class InstallmentCloseListener implements View.OnClickListener {

    public final InstallmentEditActivity activity;

    public InstallmentCloseListener(InstallmentEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Must follow finish() directly so the fade applies to this exit.
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }


}
