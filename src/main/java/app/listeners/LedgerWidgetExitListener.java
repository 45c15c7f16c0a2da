/*
 * Leaves the ledger widget settings screen on click. It clears the application's isMainAct flag
 * when the app object is present, then finishes the activity and those below it with the same
 * affinity.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;

public class LedgerWidgetExitListener implements View.OnClickListener {
    public final LedgerWidgetSettingActivity activity;

    public LedgerWidgetExitListener(LedgerWidgetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.app != null) {
            activity.app.isMainAct = false;
        }
        try {
            // If finishAffinity throws, only this activity is finished instead.
            activity.finishAffinity();
            System.runFinalization();
        } catch (Exception e) {
            activity.finish();
        }
    }
}
