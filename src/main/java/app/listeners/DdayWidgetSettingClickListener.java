/*
 * Click handler that forwards a tap to the activity's charLayout view through performClick, so it
 * runs whatever handler charLayout has.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetSettingClickListener implements View.OnClickListener {

    public final DdayWidgetSettingActivity activity;

    public DdayWidgetSettingClickListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.charLayout.performClick();
    }
}
