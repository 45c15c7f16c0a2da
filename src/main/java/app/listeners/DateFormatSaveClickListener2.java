/*
 * Saves date format option 4 when its row is tapped. The choice goes to the activity field, the
 * "appSetting" preferences and the AppSettings singleton. Then the check marks, a success toast, a
 * theme-change flag and the widgets are updated.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

public class DateFormatSaveClickListener2 implements View.OnClickListener
{
    private final DateFormatSettingActivity activity;

    public DateFormatSaveClickListener2(DateFormatSettingActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.dateNotificationType = 4;
        SharedPreferences sharedpreferences = activity.getSharedPreferences("appSetting", 0);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        // commit() writes synchronously, so the value is stored before the in-memory copy is set
        // and the widgets are refreshed.
        editor.commit();
        AppSettings.getInstance().dateNotiType = activity.dateNotificationType;
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        // bgIconType 0 selects the _w variant of the check image, and any other value uses the
        // plain one. This runs after updateDateFormatChecks, so it is the last image set on
        // formatCheck4.
        if (activity.bgIconType == 0)
        {
            activity.formatCheck4.setImageResource(R.drawable.check_on_w);
        } else
        {
            activity.formatCheck4.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), 0);
        // The application reference may be null, so the theme-change flag is raised only when it
        // is present.
        if (activity.application != null)
        {
            activity.application.isThemaChange = true;
        }

        activity.widgetUpdate();
    }
}
