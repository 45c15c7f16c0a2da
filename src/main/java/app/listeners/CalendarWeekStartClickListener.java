/*
 * Toggles the week-calendar start setting between 0 and 1 on each click. It flips the field on the
 * shared AppSettings singleton and writes the new value under the same key in the "appSetting"
 * preferences. It then sets the application's week-calendar reload flag, swaps the switch icon,
 * and has the activity broadcast widget updates.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarWeekStartClickListener implements View.OnClickListener {
    public final CalendarSettingActivity activity;

    public CalendarWeekStartClickListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppSettings appSettings = AppSettings.getInstance();
        // The value 0 becomes 1 and shows the off icon; any other value becomes 0 and shows an on
        // icon.
        if (appSettings.weekCalendarStartItem == 0) {
            appSettings = AppSettings.getInstance();
            appSettings.weekCalendarStartItem = 1;

            SharedPreferences.Editor editorNoti;
            // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously, so the stored value
            // matches the singleton before widgets are told to refresh.
            final SharedPreferences preferencesNoti = activity.getSharedPreferences("appSetting", 0);
            editorNoti = preferencesNoti.edit();

            appSettings = AppSettings.getInstance();
            editorNoti.putInt("weekCalendarStartItem", appSettings.weekCalendarStartItem);
            editorNoti.commit();

            // application may be null; the reload flag is set only when it exists.
            if (activity.application != null) activity.application.isWeekCalReload = true;
            activity.weekStartIcon.setImageResource(R.drawable.push_off);
        } else {
            appSettings = AppSettings.getInstance();
            appSettings.weekCalendarStartItem = 0;

            SharedPreferences.Editor editorNoti;
            final SharedPreferences preferencesNoti = activity.getSharedPreferences("appSetting", 0);
            editorNoti = preferencesNoti.edit();

            appSettings = AppSettings.getInstance();
            editorNoti.putInt("weekCalendarStartItem", appSettings.weekCalendarStartItem);
            editorNoti.commit();

            if (activity.application != null) activity.application.isWeekCalReload = true;

            // A bgIconType of 0 selects the push_on_w variant of the on icon; any other value
            // selects push_on.
            if (activity.bgIconType == 0)
                activity.weekStartIcon.setImageResource(R.drawable.push_on_w);
            else activity.weekStartIcon.setImageResource(R.drawable.push_on);
        }

        // This runs after both branches, so every toggle triggers a widget update.
        CalendarSettingActivity.broadcastWidgetUpdates(activity);
    }
}
