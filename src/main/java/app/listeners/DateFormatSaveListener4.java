/*
 * Handles a tap that selects time-notification type 0. It stores the value in the activity field,
 * in the "appSetting" preferences and in the AppSettings static, in that order. It then redraws
 * the check marks and picks the white or plain check icon from bgIconType. Finally it shows a save
 * toast, flags a theme change on the application when one exists and refreshes the widget.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/**
 * 시간 알림 형식을 0으로 저장하고 체크 아이콘과 위젯을 갱신한다.
 */
public class DateFormatSaveListener4 implements View.OnClickListener {
    public final DateFormatSettingActivity activity;

    public DateFormatSaveListener4(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeNotificationType = 0;
        SharedPreferences prefs = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("timeNotiType", activity.timeNotificationType);
        // commit() writes synchronously and returns only after the write finishes, unlike apply(),
        // so the value is on disk before the steps below run.
        editor.commit();

        AppSettings.getInstance();
        AppSettings.timeNotiType = activity.timeNotificationType;
        // timeCheck1 gets its icon after updateTimeFormatChecks runs, so the icon set below is the
        // last one applied.
        DateFormatSettingActivity.updateTimeFormatChecks(activity);

        // 아이콘 변경
        if (activity.bgIconType == 0) {
            activity.timeCheck1.setImageResource(R.drawable.check_on_w);
        } else {
            activity.timeCheck1.setImageResource(R.drawable.check_on);
        }

        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // application can be null here; in that case the theme-change flag is skipped and the
        // widget is still updated.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }

        activity.widgetUpdate();
    }
}
