/*
 * Forwards a click to the detail editor's group text view by calling performClick, so this view
 * acts the same as tapping that field.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailProxyClickListener2 implements View.OnClickListener {
    public final LedgerDetailEditActivity activity;

    public LedgerDetailProxyClickListener2(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.groupText.performClick();
    }
}
