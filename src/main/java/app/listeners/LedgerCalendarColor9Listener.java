/*
 * Handles picking one fixed palette color on the ledger calendar settings screen. It closes the
 * confirm dialog and hands the resolved color integer, with no hex conversion, to the activity's
 * static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColor9Listener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColor9Listener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color9));
    }
}
