/*
 * Selects the theme color option on the time tracker settings screen. It checks the theme option
 * and clears the two custom options, picking icon variants by backgroundIconStyle. It stores "T"
 * in data3 and saves the setting. It then paints the custom preview with the app's current point
 * color and copies that color into habitPointColor.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerSettingColorListener implements View.OnClickListener {

    public final TimeTrackerSettingActivity activity;

    public TimeTrackerSettingColorListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if(activity.backgroundIconStyle == 0){
            activity.habitThemeCheckImage.setImageResource(R.drawable.check_on_w);
            activity.habitCustomCheckImage.setImageResource(R.drawable.check_off_w);
            activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_off_w);
        }else{
            activity.habitThemeCheckImage.setImageResource(R.drawable.check_on);
            activity.habitCustomCheckImage.setImageResource(R.drawable.check_off);
            activity.habitCustomCodeCheckImage.setImageResource(R.drawable.check_off);
        }

        activity.habitTrackerSetting.data3 = "T";
        // The setting is saved before the preview is repainted, so a failure in the repaint below
        // cannot keep it from being stored.
        activity.dbHelper.updateHabitTrackerSetting(activity.habitTrackerSetting);

        try{
            // The cast throws if the background is not a GradientDrawable, and parseColor throws
            // on an unparseable color string. Either failure is ignored and the preview keeps its
            // old color.
            GradientDrawable rectContent = (GradientDrawable) activity.habitCustomImage.getBackground();
            rectContent.setColor(Color.parseColor(AppSettings.getInstance().pointColor));
        }catch(Exception e){}

        activity.habitPointColor = ReminderUtils.nvl(AppSettings.getInstance().pointColor);
    }
}
