/*
 * Selects widget type "B": it stores "B" in widgetSetting.data6, checks the black option, unchecks
 * the white one and saves the settings.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;

/**
 * "B" 타입 선택
 * 
 */
public class WidgetCalTypeListener implements View.OnClickListener {

    public final WidgetCalSettingActivity activity;

    @Override
    public void onClick(View v) {

        activity.widgetSetting.data6 = "B";

        // A themeBgIcon of 0 uses the _w drawables; any other value uses the plain ones.
        if (activity.themeBgIcon == 0) {
            activity.blackWidgetCheck.setImageResource(R.drawable.check_on_w);
            activity.whiteWidgetCheck.setImageResource(R.drawable.check_off_w);
        } else {
            activity.blackWidgetCheck.setImageResource(R.drawable.check_on);
            activity.whiteWidgetCheck.setImageResource(R.drawable.check_off);
        }

        // Saved right away, so the choice persists without a separate save step.
        activity.settingStore.setWidgetSetting(activity.widgetSetting);
    }

    public WidgetCalTypeListener(WidgetCalSettingActivity activity) {
        this.activity = activity;
    }
}
