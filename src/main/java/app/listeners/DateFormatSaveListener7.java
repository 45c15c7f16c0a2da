/*
 * Click handler that selects date notification type 3. It sets the value on the activity, stores
 * it under "dateNotiType" in the private "appSetting" preferences and copies it into the static
 * AppSettings field. It then refreshes the check marks, shows a save toast, flags the application
 * for a theme change and asks the activity to update its widgets.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

public class DateFormatSaveListener7 implements View.OnClickListener {
    private final DateFormatSettingActivity activity;
    public DateFormatSaveListener7(DateFormatSettingActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        activity.dateNotificationType = 3;
        // commit() writes synchronously, so the stored value is in place before widgetUpdate runs
        // at the end.
        SharedPreferences.Editor editor = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        editor.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        // updateDateFormatChecks runs first so that the formatCheck3 image set below is the last
        // one applied; a bgIconType of 0 picks the white "_w" check variant.
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        if(activity.bgIconType == 0) {
            activity.formatCheck3.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck3.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), 0);
        MyRemindApplication application = activity.application;
        if(application != null) application.isThemaChange = true;
        activity.widgetUpdate(); // 위젯의 상태도 동기화
    }
}
