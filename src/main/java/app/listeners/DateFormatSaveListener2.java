/*
 * Saves date format option 9 when its button is clicked. The value goes to the activity field, to
 * the appSetting preferences under dateNotiType, and to the static AppSettings copy. The check
 * marks are then redrawn, a success toast is shown, a theme change is flagged and the widgets are
 * refreshed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/**
 * 날짜 포맷 저장 버튼 클릭 리스너
 */
public class DateFormatSaveListener2 implements View.OnClickListener {

    public final DateFormatSettingActivity activity;

    public DateFormatSaveListener2(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateNotificationType = 9;
        SharedPreferences pref = activity.getSharedPreferences("appSetting", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit writes synchronously, so the stored value is in place before widgetUpdate runs
        // below.
        editor.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        // The check icon depends on bgIconType: 0 uses check_on_w, and any other value uses
        // check_on.
        if(activity.bgIconType == 0) activity.formatCheck9.setImageResource(R.drawable.check_on_w);
        else activity.formatCheck9.setImageResource(R.drawable.check_on);
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        if (activity.application != null) activity.application.isThemaChange = true;
        activity.widgetUpdate();
    }
}
