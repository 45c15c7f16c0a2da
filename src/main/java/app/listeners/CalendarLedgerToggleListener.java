/*
 * Toggles the calendar start option kept in settings.data7 between "Y" and "N", updates its icon,
 * mirrors it into the initCalLoad preference and saves the settings through settingsDao.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarLedgerToggleListener implements View.OnClickListener
{
    public final CalendarSettingActivity activity;

    public CalendarLedgerToggleListener(CalendarSettingActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        // Only "Y" counts as on; null or any other value switches it on.
        if (ReminderUtils.nvl(activity.settings.data7).equals("Y"))
        {
            activity.settings.data7 = "N";
            activity.initCalIcon.setImageResource(R.drawable.push_off);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("optionData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("initCalLoad", false);
            editor.commit();
        }
        else
        {
            activity.settings.data7 = "Y";
            // bgIconType 0 uses the push_on_w image, and any other value uses push_on.
            if (activity.bgIconType == 0)
                activity.initCalIcon.setImageResource(R.drawable.push_on_w);
            else
                activity.initCalIcon.setImageResource(R.drawable.push_on);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("optionData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("initCalLoad", true);
            editor.commit();
            // 가계부 시작 옵션 초기화
            sharedPreferences = activity.getSharedPreferences("ledgerOptionData", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putBoolean("initLedgerLoad", false);
            editor.commit();
            activity.settingsDao.appInitOffSetting("LEDGER");
        }
        // Runs in both branches, after the preferences are committed.
        activity.settingsDao.setCalendarSetting(activity.settings);
    }
}
