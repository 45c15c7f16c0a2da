/*
 * Saves time notification type 1 and refreshes the screen to show it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class DateFormatSaveListener5 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.DateFormatSettingActivity activity;

    public DateFormatSaveListener5(kr.co.cysaria.myremind.activity.DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        DateFormatSettingActivity a = activity;
        a.timeNotificationType = 1;
        // The value is written with commit(), which blocks until saved, under "timeNotiType" in
        // the "appSetting" preferences.
        SharedPreferences pref = a.getSharedPreferences("appSetting", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("timeNotiType", a.timeNotificationType);
        editor.commit();
        // The new value is also copied into AppSettings' static field, so code reading AppSettings
        // sees it without reloading preferences.
        AppSettings.getInstance();
        AppSettings.timeNotiType = a.timeNotificationType;

        // This runs before timeCheck2 is set below, so the checked image set there is what remains
        // on timeCheck2.
        DateFormatSettingActivity.updateTimeFormatChecks(a);

        // bgIconType 0 selects the white "_w" variant of the check icon.
        if (a.bgIconType == 0) {
            a.timeCheck2.setImageResource(R.drawable.check_on_w);
        } else {
            a.timeCheck2.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(a, a.getString(R.string.save_success), 0);
        MyRemindApplication application = a.application;
        // application is null-checked; when present, isThemaChange is set before widgetUpdate is
        // called.
        if (application != null) application.isThemaChange = true;
        a.widgetUpdate();
    }
}
