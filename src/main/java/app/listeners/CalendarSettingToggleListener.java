/*
 * Toggles the calendar setting flag data20 between "Y" and "N" and updates lunarIcon to match. It
 * then stores the whole settings object through settingsDao and broadcasts widget updates.
 * Switching data20 on also sets data21 to "N" and shows lunar15Icon as off, so this listener never
 * leaves both flags on.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import app.util.ReminderUtils;

/**
 * 토글 버튼 클릭 시 data20 설정을 전환하고 저장합니다.
 */
public class CalendarSettingToggleListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingToggleListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" after nvl counts as off, so the click switches it on.
        if (ReminderUtils.nvl(activity.settings.data20).equals("Y")) {
            activity.settings.data20 = "N";
            activity.lunarIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data20 = "Y";
            activity.settings.data21 = "N";
            // bgIconType 0 uses the push_on_w drawable, and any other value uses push_on.
            if (activity.bgIconType == 0) {
                activity.lunarIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.lunarIcon.setImageResource(R.drawable.push_on);
            }
            activity.lunar15Icon.setImageResource(R.drawable.push_off);
        }
        // Saving comes before the broadcast, so widget updates are sent only after the new value
        // is stored.
        activity.settingsDao.setCalendarSetting(activity.settings);
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
