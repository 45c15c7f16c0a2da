/*
 * Selects date notification format 1. It saves the choice to the "appSetting" preferences and the
 * AppSettings singleton, refreshes the check marks, confirms with a toast, marks the theme as
 * changed and updates widgets.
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

public class DateFormatSelectListener implements View.OnClickListener {
    public final DateFormatSettingActivity activity;

    public DateFormatSelectListener(DateFormatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value is committed synchronously before the in-memory singleton is updated, so both
        // hold 1 when this returns.
        activity.dateNotificationType = 1;
        SharedPreferences appData = activity.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appData.edit();
        editor.putInt("dateNotiType", activity.dateNotificationType);
        editor.commit();
        AppSettings.getInstance().dateNotiType = activity.dateNotificationType;

        // The shared check refresh runs first, so formatCheck1's checked image is set after it and
        // is not overwritten.
        DateFormatSettingActivity.updateDateFormatChecks(activity);
        // bgIconType 0 selects the white check icon variant.
        if (activity.bgIconType == 0) {
            activity.formatCheck1.setImageResource(R.drawable.check_on_w);
        } else {
            activity.formatCheck1.setImageResource(R.drawable.check_on);
        }
        StringUtil.showToast(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT);

        // The application may be null, so the theme-change flag is set only when it exists.
        if (activity.application != null) {
            activity.application.isThemaChange = true;
        }
        activity.widgetUpdate();
    }
}
