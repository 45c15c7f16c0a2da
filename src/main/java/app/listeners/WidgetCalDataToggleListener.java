/*
 * Toggles widget setting data18 between "Y" and "N" on the calendar widget settings screen. It
 * updates the switch icon and the line visibility, then stores the whole setting.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalDataToggleListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalDataToggleListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than "Y" counts as off, so a click switches it on.
        if (ReminderUtils.nvl(activity.widgetSetting.data18).equals("Y")) {
            activity.widgetSetting.data18 = "N";
            activity.mainTypeSwitch.setImageResource(R.drawable.push_off);
            activity.applyLineVisibility("N");
        } else {
            activity.widgetSetting.data18 = "Y";
            // themeBgIcon 0 selects the white "on" icon variant.
            if (activity.themeBgIcon == 0) {
                activity.mainTypeSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                activity.mainTypeSwitch.setImageResource(R.drawable.push_on);
            }
            activity.applyLineVisibility("Y");
        }
        // The setting is stored after each toggle, and no widget update is requested from here.
        activity.settingStore.setWidgetSetting(activity.widgetSetting);
    }
}
