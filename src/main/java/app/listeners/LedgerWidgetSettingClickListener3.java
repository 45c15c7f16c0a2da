/*
 * Forwards a click to charLayout through performClick, so tapping this view runs the same action
 * as tapping charLayout itself.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

/** LedgerWidgetSettingActivity 클릭 리스너 (charLayout 클릭 전달) */
public class LedgerWidgetSettingClickListener3 implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public LedgerWidgetSettingClickListener3(LedgerWidgetSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.charLayout.performClick();
    }
}
