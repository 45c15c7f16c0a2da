/*
 * Forwards a click to the ledger widget settings' colorLayout, so this view acts like tapping that
 * layout and runs whatever listener it has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class LedgerWidgetSettingPerformListener implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public LedgerWidgetSettingPerformListener(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorLayout.performClick();
    }
}
