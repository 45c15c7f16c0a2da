/*
 * Handles a tap on one date-format option. It records type 2 on the activity and saves it under
 * "dateNotiType" in the private "appSetting" preferences. It then copies the value into the static
 * AppSettings field and refreshes the check marks. Finally it shows a save toast, flags a theme
 * change and asks the activity to update widgets.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

public class DateFormatSaveListener6 implements View.OnClickListener {
    public final DateFormatSettingActivity activity;

    public DateFormatSaveListener6(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.dateNotificationType = 2;
        SharedPreferences.Editor editor = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit() writes synchronously on this thread, so the stored value is already on disk
        // before the following steps run.
        editor.commit();
        AppSettings.getInstance();
        AppSettings.dateNotiType = activity.dateNotificationType;
        // The activity resets the check marks first, and then formatCheck2 alone is switched on;
        // the white variant is used when bgIconType is 0.
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        if (activity.bgIconType == 0) {
            activity.formatCheck2.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck2.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);
        MyRemindApplication application = activity.application;
        // The theme-change flag is skipped when the activity holds no application reference.
        if (application != null) {
            application.isThemaChange = true;
        }
        activity.widgetUpdate();
    }
}
