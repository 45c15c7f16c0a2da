/*
 * Flips the ledger calendar setting data8 between Y and N and updates useCommaIcon to match. It
 * then saves the whole ledgerSetting object through settingRepository on every click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;

/** LedgerCalendarSettingActivity data8 설정 토글 리스너 */
public class LedgerCalendarPushToggleListener3 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;
    public LedgerCalendarPushToggleListener3(LedgerCalendarSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Any value other than Y after nvl counts as off, so the click turns the setting on.
        if (ReminderUtils.nvl(activity.ledgerSetting.data8).equals("Y")) {
            activity.ledgerSetting.data8 = "N";
            activity.useCommaIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.ledgerSetting.data8 = "Y";
            // iconStyle 0 picks the push_on_w variant, and any other style uses push_on. The off
            // icon is the same for every style.
            if (activity.iconStyle == 0) activity.useCommaIcon.setImageResource(R.drawable.push_on_w);
            else activity.useCommaIcon.setImageResource(R.drawable.push_on);
        }
        activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
    }
}
