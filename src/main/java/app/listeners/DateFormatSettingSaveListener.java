/*
 * Saves date display format 11 when clicked. The value is written to the "appSetting" preferences
 * under "dateNotiType", copied into the static AppSettings.dateNotiType and shown in the check
 * icons. It then shows a save toast, flags a theme change on the application object when there is
 * one, and asks the activity to refresh its widgets.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 날짜 표시 형식을 11번으로 저장하는 클릭 처리.
 */
public class DateFormatSettingSaveListener implements View.OnClickListener {
    public final DateFormatSettingActivity activity;

    public DateFormatSettingSaveListener(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateNotificationType = 11;
        SharedPreferences prefs =
                activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit() writes synchronously, so the stored value is in place before widgetUpdate runs
        // below.
        editor.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        // The format 11 check is set after updateDateFormatChecks runs; bgIconType 0 selects
        // check_on_w and other values check_on.
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        if (activity.bgIconType == 0) {
            activity.formatCheck11.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck11.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        // application can be null, and the theme flag is set only when it is present.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }
        activity.widgetUpdate();
    }
}
