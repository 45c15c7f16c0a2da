/*
 * Exits the whole task from the D-day widget settings screen on click, after first clearing the
 * application's isMainAct flag.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;

public class DdayWidgetExitListener implements View.OnClickListener {
    public final DdayWidgetSettingActivity activity;

    public DdayWidgetExitListener(DdayWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyRemindApplication myRemindApp = activity.app;
        // The app reference may be null, and then the flag is left untouched.
        if (myRemindApp != null) myRemindApp.isMainAct = false;

        // If finishAffinity throws, the catch falls back to finishing only this activity.
        try {
            activity.finishAffinity();
            System.runFinalization();
        } catch (Exception e) {
            activity.finish();
        }
    }
}
