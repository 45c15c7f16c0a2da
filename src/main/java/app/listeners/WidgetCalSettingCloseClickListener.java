/*
 * Closes the calendar widget settings screen by finishing its activity; this listener sets no
 * result and saves no setting.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingCloseClickListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;

    public WidgetCalSettingCloseClickListener(WidgetCalSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
