/*
 * Switches the widget's data13 option, which depends on data12.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

public class WidgetCalSettingNotiToggleListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity;

    public WidgetCalSettingNotiToggleListener(kr.co.cysaria.myremind.activity.WidgetCalSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        WidgetCalSettingActivity a = activity;
        // Turning data13 off leaves data12 as it is.
        if (ReminderUtils.nvl(a.widgetSetting.data13).equals("Y")) {
            a.widgetSetting.data13 = "N";
            a.lineSectionStartSwitch.setImageResource(R.drawable.push_off);
        } else {
            // themeBgIcon 0 selects the white "_w" on-icon.
            if (a.themeBgIcon == 0) {
                a.lineSectionStartSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                a.lineSectionStartSwitch.setImageResource(R.drawable.push_on);
            }
            // Turning data13 on also switches data12 from "N" to "Y" and updates its icon. The
            // companion toggle turns data13 off when data12 goes off, so together they keep data13
            // from being on while data12 is "N".
            a.widgetSetting.data13 = "Y";
            if (ReminderUtils.nvl(a.widgetSetting.data12).equals("N")) {
                a.widgetSetting.data12 = "Y";
                if (a.themeBgIcon == 0) {
                    a.lineSectionSwitch.setImageResource(R.drawable.push_on_w);
                } else {
                    a.lineSectionSwitch.setImageResource(R.drawable.push_on);
                }
            }
        }
        // Saved first, then widgetUpdate runs, so the widget is refreshed from the stored setting.
        a.settingStore.setWidgetSetting(a.widgetSetting);
        a.widgetUpdate();
    }
}
