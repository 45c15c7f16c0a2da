/*
 * Toggles ledgerSetting.data5 between "Y" and "N", switches mondayIcon to the matching drawable
 * and saves the whole ledgerSetting through settingRepository on every click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;

/**
 * 토글 버튼 클릭 시 data5 설정을 전환하고 저장합니다.
 */
public class LedgerCalendarSettingToggleListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarSettingToggleListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "Y" after nvl is treated as off, so the click sets it to "Y".
        if (ReminderUtils.nvl(activity.ledgerSetting.data5).equals("Y")) {
            activity.ledgerSetting.data5 = "N";
            activity.mondayIcon.setImageResource(R.drawable.push_off);
        } else {
            activity.ledgerSetting.data5 = "Y";
            // iconStyle 0 uses push_on_w, and any other value uses push_on.
            if (activity.iconStyle == 0) {
                activity.mondayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                activity.mondayIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
    }
}
