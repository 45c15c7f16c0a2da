/*
 * Opens the font setting screen after recording the current font type from AppSettings into the
 * application's lastFontType, when the application reference is set.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppSettings;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.activity.FontSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingFontListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingFontListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyRemindApplication application = activity.app;
        if (application != null){
            application.lastFontType = AppSettings.getInstance().fontType;
        }
        Intent intent = new Intent(activity, FontSettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing FontSettingActivity instead of stacking a
        // new copy, and clears any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
