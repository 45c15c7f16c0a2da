/*
 * Click handler that forwards the tap to the activity's charLayout view through performClick, so
 * both views run the same click logic.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class LedgerWidgetSettingClickListener implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public LedgerWidgetSettingClickListener(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.charLayout.performClick();
    }
}
