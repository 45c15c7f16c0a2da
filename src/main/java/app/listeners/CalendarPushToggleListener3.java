/*
 * Toggles the calendar push setting between "Y" and "N" on each click, swaps the indicator icon to
 * match, and saves the whole settings object through the activity's DAO.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarPushToggleListener3 implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarPushToggleListener3(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" counts as off, so the click turns it on.
        if(ReminderUtils.nvl(activity.settings.data4).equals("Y")) {
            activity.settings.data4="N";
            activity.verticalLineIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.settings.data4="Y";
            // A bgIconType of 0 selects the white "on" icon; any other value selects the regular
            // one.
            if(activity.bgIconType == 0) {
                activity.verticalLineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.verticalLineIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingsDao.setCalendarSetting(activity.settings);
    }}
