/*
 * Closes the widget settings screen when clicked; it calls only finish, so no result or animation
 * is set here.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

public class WidgetSettingCloseListener implements View.OnClickListener {

    public final WidgetSettingActivity activity;

    public WidgetSettingCloseListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
