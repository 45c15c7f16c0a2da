/*
 * Handles a tap on the time tracker line color setting. The tracker's data3 value picks the path.
 * "S" opens the color picker. "C" opens the color dialog seeded with pointColor when it is
 * non-empty, otherwise with data4. Any other value shows a long toast explaining the line color
 * option.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerSettingClickListener2 implements View.OnClickListener {
    public final TimeTrackerSettingActivity activity;

    public TimeTrackerSettingClickListener2(TimeTrackerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // data3 and pointColor are compared only after passing through ReminderUtils.nvl.
        if (ReminderUtils.nvl(this.activity.timeTrackerSetting.data3).equals("S")) {
            TimeTrackerSettingActivity.showColorPicker(this.activity, 1, true);
        } else if (ReminderUtils.nvl(this.activity.timeTrackerSetting.data3).equals("C")) {
            // A non-empty pointColor takes priority over the stored data4 color as the dialog's
            // starting value.
            if (!ReminderUtils.nvl(this.activity.pointColor).equals("")) {
                TimeTrackerSettingActivity.showColorDialog(this.activity, ReminderUtils.nvl(this.activity.pointColor), 1, true);
            } else {
                TimeTrackerSettingActivity.showColorDialog(this.activity, ReminderUtils.nvl(this.activity.timeTrackerSetting.data4), 1, true);
            }
        } else {
            // A length of 1 here is Toast.LENGTH_LONG.
            StringUtil.showToast(this.activity, this.activity.getString(R.string.time_tracker_line_color_msg), 1);
        }
    }
}
