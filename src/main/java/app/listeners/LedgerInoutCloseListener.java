package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;

/**
 * Closes the category editor from the area below the dialog, with a fade.
 */
public class LedgerInoutCloseListener implements View.OnClickListener {
    public final LedgerInoutEditActivity activity;

    public LedgerInoutCloseListener(LedgerInoutEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
