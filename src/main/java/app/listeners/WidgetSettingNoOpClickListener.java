/*
 * Click handler for widget settings; it keeps no reference to the activity, and its onClick does
 * nothing when tapped.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingNoOpClickListener implements View.OnClickListener {

    public WidgetSettingNoOpClickListener(WidgetSettingActivity widgetSettingActivity) {
    }

    @Override
    public void onClick(View view) {

    }
}
