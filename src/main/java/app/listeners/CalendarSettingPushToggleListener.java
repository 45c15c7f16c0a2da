/*
 * Flips the calendar push flag kept in data19 between "Y" and "N" on each tap and sets the switch
 * icon to match. It then writes the whole settings object back through the activity's DAO.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;

/**
 * 캘린더 설정에서 푸시 토글 클릭 리스너
 */
public class CalendarSettingPushToggleListener implements View.OnClickListener {
    private final CalendarSettingActivity activity;

    public CalendarSettingPushToggleListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an exact "Y" counts as on. Any other value, including whatever nvl returns for an
        // unset flag, counts as off, so the tap turns it on.
        if (ReminderUtils.nvl(activity.settings.data19).equals("Y")) {
            activity.settings.data19 = "N";
            activity.ddayIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data19 = "Y";
            // A bgIconType of 0 picks the push_on_w variant of the on icon; any other value uses
            // push_on.
            if (activity.bgIconType == 0) {
                activity.ddayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.ddayIcon.setImageResource(R.drawable.push_on);
            }
        }
        // The setting is saved on every tap, so the stored value always follows the icon without a
        // separate confirm step.
        activity.settingsDao.setCalendarSetting(activity.settings);
    }
}
