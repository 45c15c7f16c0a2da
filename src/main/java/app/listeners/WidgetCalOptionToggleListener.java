/*
 * Toggles widget setting data15 between "1" and "0", updating the holiday switch icon. It then
 * stores the setting and updates the widgets.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalOptionToggleListener implements View.OnClickListener {
    public final WidgetCalSettingActivity activity;

    public WidgetCalOptionToggleListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any value other than "1" counts as off, so a click switches it on.
        if (ReminderUtils.nvl(activity.widgetSetting.data15).equals("1")) {
            activity.widgetSetting.data15 = "0";
            activity.holidayIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.widgetSetting.data15 = "1";
            // themeBgIcon 0 selects the white "on" icon variant.
            if (activity.themeBgIcon == 0) {
                activity.holidayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.holidayIcon.setImageResource(R.drawable.push_on);
            }
        }
        // The setting is stored before widgetUpdate, so the refresh sees the new value.
        activity.settingStore.setWidgetSetting(activity.widgetSetting);
        activity.widgetUpdate();
    }
}
