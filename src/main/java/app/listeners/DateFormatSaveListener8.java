/*
 * Saves date format choice 6 in three places: the activity, the "appSetting" preferences under
 * "dateNotiType", and the static field of AppSettings. It then marks the sixth check icon, shows a
 * saved toast, flags a theme change on the application when there is one, and refreshes the
 * widgets.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/**
 * 날짜 형식을 저장한다.
 * 
 */
public class DateFormatSaveListener8 implements View.OnClickListener {

    public final DateFormatSettingActivity activity;

    @Override
    public void onClick(View v) {

        activity.dateNotificationType = 6;

        SharedPreferences mPref = activity.getSharedPreferences("appSetting",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit writes synchronously, so the value is stored before the widgets are refreshed
        // below.
        editor.commit();

        AppSettings.getInstance();
        // The static field is set so code reading AppSettings sees the new type without reloading
        // preferences.
        AppSettings.dateNotiType = activity.dateNotificationType;

        DateFormatSettingActivity.updateDateFormatChecks(activity);

        // Runs after updateDateFormatChecks, so whatever that call sets on formatCheck6 is
        // replaced by the on icon; a bgIconType of 0 uses the _w variant.
        if (activity.bgIconType == 0) {
            activity.formatCheck6.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck6.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // application may be null; the theme-change flag is then skipped and the widget refresh
        // still runs.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }

        // 위젯에 적용한다.
        activity.widgetUpdate();
    }

    public DateFormatSaveListener8(DateFormatSettingActivity activity) {
        this.activity = activity;
    }
}
