/*
 * Exits from the memo widget settings screen. It clears the application's isMainAct flag when the
 * application reference is set, then finishes the whole task affinity, and falls back to finishing
 * only this activity if that throws.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;

public class MemoWidgetExitListener implements View.OnClickListener {
    public final MemoWidgetSettingActivity activity;

    public MemoWidgetExitListener(MemoWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyRemindApplication application = activity.app;
        if (application != null) application.isMainAct = false;
        try {
            activity.finishAffinity();
            System.runFinalization();
        } catch (Exception e) {
            activity.finish();
        }
    }
}
