/*
 * Color swatch click for the ledger calendar settings: it dismisses confirmDialog, then hands the
 * resolved tag_color21 integer and the activity to the static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener8 implements View.OnClickListener {
    private final LedgerCalendarSettingActivity activity;
    public LedgerCalendarColorListener8(LedgerCalendarSettingActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color21));
    }
}
