/*
 * Toggles the ledger push-notification flag data4 between "Y" and "N" and swaps verticalLineIcon
 * to match. On every tap it saves the whole ledgerSetting through settingRepository.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

/**
 * 가계부 푸시 알림 ON/OFF.
 * data4 Y/N 토글 + verticalLineIcon(push_on/off) + settingRepository 저장.
 */
public class LedgerCalendarPushToggleListener2 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarPushToggleListener2(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" counts as off, so that tap always sets "Y".
        if (ReminderUtils.nvl(activity.ledgerSetting.data4).equals("Y")) {
            activity.ledgerSetting.data4 = "N";
            activity.verticalLineIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.ledgerSetting.data4 = "Y";
            // iconStyle 0 selects the white on icon. The off icon is the same for both styles.
            if (activity.iconStyle == 0) {
                activity.verticalLineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.verticalLineIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
    }
}
