/*
 * Selects the ninth payment icon. It asks the activity to reset its check icons, marks ivSIcon9 as
 * checked, then passes the code "I9" and its drawable to the activity's delayed selection.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;

public class LedgerPayIconListener implements View.OnClickListener {
    public final LedgerPayIconActivity activity;

    public LedgerPayIconListener(LedgerPayIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetCheckIcons();
        activity.ivSIcon9.setImageResource(R.drawable.check_on);
        LedgerPayIconActivity.selectIconDelayed(activity, "I9", R.drawable.mastercard_b);
    }
}
