/*
 * Saves date format option 7 as the date notification type. The choice is written to the
 * "appSetting" preferences and mirrored into the static AppSettings field. The check marks are
 * then updated, success is confirmed with a toast, the theme is flagged as changed, and the
 * widgets are refreshed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

public class DateFormatSaveClickListener implements View.OnClickListener {

    public final DateFormatSettingActivity activity;

    public DateFormatSaveClickListener(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dateNotificationType = 7;
        SharedPreferences.Editor edit = activity.getSharedPreferences("appSetting", 0).edit();
        edit.putInt("dateNotiType", activity.dateNotificationType);
        // commit writes synchronously, so the stored value is in place before the widgets are
        // refreshed below.
        edit.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        // All format checks are reset first, and only then is option 7 marked, so it ends up as
        // the only checked entry.
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        // bgIconType 0 selects the white check image; any other value uses the regular one.
        if (activity.bgIconType == 0) {
            activity.formatCheck7.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck7.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), 0);
        // The theme-change flag is set only when the application object is available.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }
        activity.widgetUpdate();
    }
}
