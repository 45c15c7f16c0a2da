/*
 * Closes the ledger calendar settings dialog on click, then applies one fixed tag color through
 * the activity's static applyPickedColor. The color is resolved to an int by StringUtil.getColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerCalendarColorListener9 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener9(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color22));
    }
}
