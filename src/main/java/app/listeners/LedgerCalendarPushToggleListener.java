/*
 * Toggles the ledger calendar push setting in ledgerSetting.data6 between "Y" and "N" and swaps
 * the center icon to match. The setting is saved through settingRepository after every click.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;

public class LedgerCalendarPushToggleListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;
    public LedgerCalendarPushToggleListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(ReminderUtils.nvl(activity.ledgerSetting.data6).equals("Y")){
            activity.ledgerSetting.data6 = "N";
            activity.calCenterIcon.setImageResource(R.drawable.push_off);
        }else{
            activity.ledgerSetting.data6 = "Y";
            // iconStyle 0 uses the _w variant of the on icon. The off icon is the same for every
            // style.
            if(activity.iconStyle == 0){
                activity.calCenterIcon.setImageResource(R.drawable.push_on_w);
            }else {
                activity.calCenterIcon.setImageResource(R.drawable.push_on);
            }
        }
        activity.settingRepository.setLedgerCalendarSetting(activity.ledgerSetting);
    }
}
