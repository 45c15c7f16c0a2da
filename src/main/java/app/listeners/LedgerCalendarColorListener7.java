/*
 * When its swatch is tapped, applies the fixed tag_color20 resource as the ledger calendar's
 * picked color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener7 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener7(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // The confirmation dialog is closed before the color is resolved and handed to
        // applyPickedColor together with the activity.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color20));
    }
}
