/*
 * Forwards a click to ledgerCalRow through performClick, so this view triggers the same action as
 * that settings row.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SettingActivity;

/** SettingActivity 클릭 리스너 (ledgerCalRow 클릭 전달) */
public class SettingPerformClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingPerformClickListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.ledgerCalRow.performClick(); }
}
