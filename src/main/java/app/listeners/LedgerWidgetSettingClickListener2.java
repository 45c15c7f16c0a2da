/*
 * Forwards a tap to charLayout.performClick, so this view shares charLayout's click handling with
 * no logic of its own.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

/**
 * 가계부 위젯 설정 클릭 리스너
 */
public class LedgerWidgetSettingClickListener2  implements View.OnClickListener {
    private final LedgerWidgetSettingActivity activity;

    public LedgerWidgetSettingClickListener2(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.charLayout.performClick();
    }
}
