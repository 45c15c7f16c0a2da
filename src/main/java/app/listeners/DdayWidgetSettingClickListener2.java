/*
 * Forwards a click to the activity's colorLayout view through performClick, so this view runs
 * whatever click handler the color layout has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetSettingClickListener2 implements View.OnClickListener {
    public final DdayWidgetSettingActivity activity;

    public DdayWidgetSettingClickListener2(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorLayout.performClick();
    }
}
