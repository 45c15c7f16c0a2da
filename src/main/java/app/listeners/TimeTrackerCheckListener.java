/*
 * Selects the custom choice among three check images in the time tracker settings. It checks the
 * middle image, clears the other two, sets data3 to "S" and saves through dbHelper.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerCheckListener implements View.OnClickListener {

    public final TimeTrackerSettingActivity activity;

    public TimeTrackerCheckListener(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // backgroundIconStyle 0 uses the _w images. Any other value uses the plain set. Both
        // branches check the same middle image.
        if (this.activity.backgroundIconStyle == 0) {
            this.activity.themeCheckImage.setImageResource(R.drawable.check_off_w);
            this.activity.customCheckImage.setImageResource(R.drawable.check_on_w);
            this.activity.customCodeCheckImage.setImageResource(R.drawable.check_off_w);
        } else {
            this.activity.themeCheckImage.setImageResource(R.drawable.check_off);
            this.activity.customCheckImage.setImageResource(R.drawable.check_on);
            this.activity.customCodeCheckImage.setImageResource(R.drawable.check_off);
        }

        // The setting object is changed before updateTimeTrackerSetting, so the stored row carries
        // "S".
        this.activity.timeTrackerSetting.data3 = "S";
        this.activity.dbHelper.updateTimeTrackerSetting(this.activity.timeTrackerSetting);
    }
}
