/*
 * Handles a tap on date format option 5. It stores 5 on the activity and persists it under
 * "dateNotiType" in the private "appSetting" preferences. It then copies the value into the static
 * AppSettings.dateNotiType, refreshes the check icons and marks option 5 as checked. Finally it
 * shows a save toast, flags a theme change on the application and asks the activity to update its
 * widgets.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/**
 * 날짜 표시 형식 설정 - type 5 클릭 리스너
 */
public class DateFormatClickListener implements View.OnClickListener {

    private final DateFormatSettingActivity activity;

    public DateFormatClickListener(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dateNotificationType = 5;
        SharedPreferences settings = activity.getSharedPreferences("appSetting", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit() writes synchronously, so the new value is stored before the widget update at
        // the end of this method runs.
        editor.commit();

        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        // Runs before formatCheck5 is set below, so the checked icon chosen here is the last image
        // applied to that view during this click.
        DateFormatSettingActivity.updateDateFormatChecks(activity);

        // A bgIconType of 0 selects the _w drawable variant, and any other value selects the plain
        // one.
        if (activity.bgIconType == 0) {
            activity.formatCheck5.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck5.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), 0);

        MyRemindApplication application = activity.application;
        // The application reference may be null, so the flag is set only when it exists;
        // widgetUpdate still runs either way.
        if (application != null) {
            application.isThemaChange = true;
        }
        activity.widgetUpdate();
    }
}
