/*
 * Click handler that flips the ledger calendar setting's data3 between "Y" and "N". It updates the
 * line icon to match and saves the whole setting object through the settings repository.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

/** LedgerCalendarSettingActivity: toggles data3 (Y/N) of the ledger calendar setting and saves it. */
public class LedgerCalendarToggleListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarToggleListener(LedgerCalendarSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Only "Y" counts as on; any other value, after nvl, is switched to "Y".
        if (ReminderUtils.nvl(activity.ledgerSetting.data3).equals("Y")) {
            activity.ledgerSetting.data3 = "N";
            activity.lineIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.ledgerSetting.data3 = "Y";
            // iconStyle 0 picks the push_on_w variant of the on icon, and any other style uses
            // push_on. The off icon is the same for every style.
            if (activity.iconStyle == 0) {
                activity.lineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.lineIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
    }
}
