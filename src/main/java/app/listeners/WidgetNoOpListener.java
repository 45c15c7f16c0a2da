/*
 * Click handler that does nothing. Its constructor takes the widget calendar settings activity but
 * keeps no reference to it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/** No-op listener. */
public class WidgetNoOpListener implements View.OnClickListener {

    public WidgetNoOpListener(WidgetCalSettingActivity activity) {}

    @Override
    public void onClick(View v) {}
}
