/*
 * Switches the ledger calendar's data9 option on or off and saves it right away.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarToggleListener2 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity activity;

    public LedgerCalendarToggleListener2(kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        LedgerCalendarSettingActivity a = activity;
        // Only "Y" counts as on; any other value is treated as off and becomes "Y" on this tap.
        if (ReminderUtils.nvl(a.ledgerSetting.data9).equals("Y")) {
            a.ledgerSetting.data9 = "N";
            a.useFontColorIcon.setImageResource(R.drawable.push_off);
        } else {
            a.ledgerSetting.data9 = "Y";
            // iconStyle 0 uses the white "_w" on-icon; the off icon is the same for both styles.
            if (a.iconStyle == 0) {
                a.useFontColorIcon.setImageResource(R.drawable.push_on_w);
            } else {
                a.useFontColorIcon.setImageResource(R.drawable.push_on);
            }
        }
        // The whole ledgerSetting object is written back on every tap, so the toggle is persisted
        // without a separate save step.
        a.settingRepository.setLedgerCalendarSetting(a.ledgerSetting);
    }
}
