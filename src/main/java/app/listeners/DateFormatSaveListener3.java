/*
 * Saves date format type 10 in three places: the appSetting preferences, the AppSettings static
 * and the activity field. It then redraws the check marks, confirms with a toast and asks the
 * widgets to refresh.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/**
 * 날짜 형식을 저장한다. (10번 형식)
 */
public class DateFormatSaveListener3 implements View.OnClickListener {

    public final DateFormatSettingActivity activity;

    public DateFormatSaveListener3(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateNotificationType = 10;

        SharedPreferences.Editor editor = activity.getSharedPreferences("appSetting", Activity.MODE_PRIVATE).edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit writes to disk before returning, unlike apply.
        editor.commit();

        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;

        // Runs before formatCheck10 is set below, so that image is the last word on this check.
        DateFormatSettingActivity.updateDateFormatChecks(activity);

        // bgIconType 0 picks check_on_w, any other value check_on.
        if (activity.bgIconType == 0) {
            activity.formatCheck10.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck10.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // When application is null the flag is simply skipped.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }

        activity.widgetUpdate();
    }
}
