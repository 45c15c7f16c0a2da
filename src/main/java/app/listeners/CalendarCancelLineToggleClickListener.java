/*
 * Toggles the calendar cancel-line option between "Y" and "N" in settings.data18, swaps the toggle
 * icon, and mirrors the new state as the boolean cancelLine in the optionData preferences. After
 * either branch the settings object is saved through settingsDao and the widgets are told to
 * update, so both stores and the widgets change together.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarCancelLineToggleClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarCancelLineToggleClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" counts as off and is switched on.
        if (ReminderUtils.nvl(activity.settings.data18).equals("Y")) {
            activity.settings.data18 = "N";
            activity.cancelLineIcon.setImageResource(R.drawable.push_off);

            SharedPreferences preferences = activity.getSharedPreferences("optionData", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("cancelLine", false);
            // commit writes synchronously, so the preference is stored before the widget broadcast
            // below.
            editor.commit();
        } else {
            activity.settings.data18 = "Y";

            // A bgIconType of 0 picks the push_on_w variant of the on icon, and any other value
            // uses push_on.
            if (activity.bgIconType == 0) {
                activity.cancelLineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.cancelLineIcon.setImageResource(R.drawable.push_on);
            }

            SharedPreferences preferences = activity.getSharedPreferences("optionData", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("cancelLine", true);
            editor.commit();

        }
        activity.settingsDao.setCalendarSetting(activity.settings);
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
