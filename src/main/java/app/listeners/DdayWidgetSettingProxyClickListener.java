/*
 * Passes a tap on the bound view through to the activity's charLayout via performClick, so both
 * views run the same click handling.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetSettingProxyClickListener implements View.OnClickListener {
    public final DdayWidgetSettingActivity activity;

    public DdayWidgetSettingProxyClickListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.charLayout.performClick();
    }
}
