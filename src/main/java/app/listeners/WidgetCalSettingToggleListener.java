/*
 * Switches the widget's data12 option and keeps data13 consistent with it.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingToggleListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity;

    public WidgetCalSettingToggleListener(kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        WidgetCalSettingActivity a = activity;
        // Only "Y" counts as on; any other value turns into "Y" on this tap.
        if (ReminderUtils.nvl(a.widgetSetting.data12).equals("Y")) {
            a.widgetSetting.data12 = "N";
            a.lineSectionSwitch.setImageResource(R.drawable.push_off);
            // Turning data12 off also forces data13 off, since data13 is only kept on while data12
            // is on. Turning data12 on does not re-enable data13.
            if (ReminderUtils.nvl(a.widgetSetting.data13).equals("Y")) {
                a.widgetSetting.data13 = "N";
                a.lineSectionStartSwitch.setImageResource(R.drawable.push_off);
            }
        } else {
            a.widgetSetting.data12 = "Y";
            // themeBgIcon 0 selects the white "_w" on-icon.
            if (a.themeBgIcon == 0) {
                a.lineSectionSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                a.lineSectionSwitch.setImageResource(R.drawable.push_on);
            }
        }
        // The setting is stored on each tap; no widgetUpdate call follows here.
        a.settingStore.setWidgetSetting(a.widgetSetting);
    }
}
