/*
 * Click handler that toggles the ledger week calendar start item between 0 and 1. It writes the
 * new value to the shared AppSettings singleton and stores it under "ledgerWeekCalendarStartItem"
 * in the "appSetting" preferences. It then flags the application to reload the week calendar and
 * swaps the icon: off for 1, on for 0.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.AppSettings;

/** LedgerCalendarSettingActivity: toggles the ledger week calendar start item and saves it. */
public class LedgerWeekStartToggleListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerWeekStartToggleListener(LedgerCalendarSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor;
        // Only 0 moves to 1; any other value is reset to 0 by the else branch.
        if (AppSettings.getInstance().ledgerWeekCalendarStartItem == 0) {
            AppSettings.getInstance().ledgerWeekCalendarStartItem = 1;
            // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so the value is
            // stored before the reload flag is set.
            editor = activity.getSharedPreferences("appSetting", 0).edit();
            editor.putInt("ledgerWeekCalendarStartItem", AppSettings.getInstance().ledgerWeekCalendarStartItem);
            editor.commit();
            if (activity.application != null) {
                activity.application.isWeekCalReload = true;
            }
            activity.weekStartIcon.setImageResource(R.drawable.push_off);
        } else {
            AppSettings.getInstance().ledgerWeekCalendarStartItem = 0;
            editor = activity.getSharedPreferences("appSetting", 0).edit();
            editor.putInt("ledgerWeekCalendarStartItem", AppSettings.getInstance().ledgerWeekCalendarStartItem);
            editor.commit();
            if (activity.application != null) {
                activity.application.isWeekCalReload = true;
            }
            // When the item returns to 0 the on icon is shown, with iconStyle 0 using the
            // push_on_w variant.
            if (activity.iconStyle == 0) {
                activity.weekStartIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.weekStartIcon.setImageResource(R.drawable.push_on);
            }
        }
    }
}
