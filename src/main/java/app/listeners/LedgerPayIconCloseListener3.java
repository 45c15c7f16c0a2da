/*
 * Closes the pay icon screen on click and swaps the default exit animation for a fade;
 * overridePendingTransition is called right after finish, where Android applies it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconCloseListener3 implements android.view.View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconCloseListener3(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
