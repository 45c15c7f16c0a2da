/*
 * Flips ledgerSetting.data3 between "Y" and "N" on each click, updates autoImage to match and
 * writes the whole setting through db.LedgerSettingUpdate.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;

/**
 * Turns the ledger's automatic setting (setting data3) on or off and saves it.
 */
public class LedgerPushToggleListener implements View.OnClickListener {
    private final LedgerSettingActivity activity;

    public LedgerPushToggleListener(LedgerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anything other than "Y" counts as off, so the first click on an unset value turns it on.
        if (ReminderUtils.nvl(activity.ledgerSetting.data3).equals("Y")) {
            activity.ledgerSetting.data3 = "N";
            activity.autoImage.setImageResource(R.drawable.push_off);
        } else {
            activity.ledgerSetting.data3 = "Y";
            // bgIcon 0 picks the push_on_w variant, any other value push_on.
            if (activity.bgIcon == 0) {
                activity.autoImage.setImageResource(R.drawable.push_on_w);
            } else {
                activity.autoImage.setImageResource(R.drawable.push_on);
            }
        }
        // Saved on every click, in either direction.
        activity.db.LedgerSettingUpdate(activity.ledgerSetting);
    }
}
