/*
 * Selects the theme color option on the time tracker settings screen. The theme check turns on and
 * both custom checks turn off, and the setting is saved with data3 "T". The custom preview swatch
 * and the activity's pointColor then take the app-wide point color.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerThemeListener implements View.OnClickListener {
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerThemeListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A backgroundIconStyle of 0 uses the white icon set; other values use the regular one.
        if(activity.backgroundIconStyle == 0) {
            activity.themeCheckImage.setImageResource(R.drawable.check_on_w);
            activity.customCheckImage.setImageResource(R.drawable.check_off_w);
            activity.customCodeCheckImage.setImageResource(R.drawable.check_off_w);
        } else {
            activity.themeCheckImage.setImageResource(R.drawable.check_on);
            activity.customCheckImage.setImageResource(R.drawable.check_off);
            activity.customCodeCheckImage.setImageResource(R.drawable.check_off);
        }
        activity.timeTrackerSetting.data3 = "T";
        activity.dbHelper.updateTimeTrackerSetting(activity.timeTrackerSetting);
        // If the background is not a GradientDrawable, or Color.parseColor rejects the string, the
        // error is ignored and pointColor is still updated below.
        try {
            ((GradientDrawable) activity.customImage.getBackground())
                    .setColor(Color.parseColor(AppSettings.getInstance().pointColor));
        } catch (Exception e) { }
        activity.pointColor = ReminderUtils.nvl(AppSettings.getInstance().pointColor);
    }}
