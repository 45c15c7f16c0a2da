/*
 * Saves date display format 8 as the chosen format. The value goes to the activity field, to the
 * appSetting preferences key dateNotiType and to the static AppSettings.dateNotiType. The check
 * icons are then redrawn, a success toast is shown, the theme change flag is raised and the
 * widgets are updated.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 날짜 표시 방식 저장
 */
public class DateFormatSaveListener implements View.OnClickListener {
    public final DateFormatSettingActivity activity;
    public DateFormatSaveListener(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The value is fixed at 8 whatever format was selected before the click.
        activity.dateNotificationType = 8;
        SharedPreferences.Editor prefs = activity.getSharedPreferences("appSetting", Activity.MODE_PRIVATE).edit();
        prefs.putInt("dateNotiType", activity.dateNotificationType);
        // commit writes the preference synchronously before the in-memory AppSettings copy is set,
        // so both hold 8 by the time the checks are redrawn.
        prefs.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;

        DateFormatSettingActivity.updateDateFormatChecks(activity);

        // Check 8 is set after updateDateFormatChecks runs. bgIconType 0 uses the _w drawable, and
        // anything else uses the plain one.
        if(activity.bgIconType == 0){
            activity.formatCheck8.setImageResource(R.drawable.check_on_w);
        }else{
            activity.formatCheck8.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        if(activity.application != null) activity.application.isThemaChange = true;
        activity.widgetUpdate();
    }
}
