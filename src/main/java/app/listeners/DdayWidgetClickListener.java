/*
 * Forwards a click to the widget settings screen's char layout, so both views act through one
 * click handler.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetClickListener implements View.OnClickListener {
    public final DdayWidgetSettingActivity activity;

    public DdayWidgetClickListener(DdayWidgetSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.charLayout.performClick();
    }
}
