/*
 * Handles the pick of one fixed tag color in the ledger calendar settings by closing the confirm
 * dialog and applying the resolved color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColor8Listener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColor8Listener(LedgerCalendarSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();

        // The color resource is resolved to an int first, so applyPickedColor gets a concrete
        // color value.
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color8));
    }
}
