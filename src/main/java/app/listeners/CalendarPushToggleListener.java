/*
 * Toggles the calendar push flag data21 between "Y" and "N" and swaps its icon. It then saves the
 * settings through settingsDao and broadcasts widget updates.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

/**
 * 알림 설정을 토글하고 저장한다.
 * 
 */
public class CalendarPushToggleListener implements View.OnClickListener {

    public final CalendarSettingActivity activity;

    @Override
    public void onClick(View v) {

        // Any value other than "Y" counts as off, so the click switches the flag on.
        if (ReminderUtils.nvl(activity.settings.data21).equals("Y")) {
            activity.settings.data21 = "N";
            activity.lunar15Icon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data21 = "Y";
            // Turning data21 on clears data20 and sets lunarIcon to off, so this click never
            // leaves both options on.
            activity.settings.data20 = "N";
            // A bgIconType of 0 picks the _w variant of the on icon; any other value uses the
            // plain one.
            if (activity.bgIconType == 0) {
                activity.lunar15Icon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.lunar15Icon.setImageResource(R.drawable.push_on);
            }

            activity.lunarIcon.setImageResource(R.drawable.push_off);
        }

        // Saved on both branches, before the widget broadcast, so widgets refresh from the updated
        // setting.
        activity.settingsDao.setCalendarSetting(activity.settings);

        // 위젯 업데이트
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }

    public CalendarPushToggleListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }
}
