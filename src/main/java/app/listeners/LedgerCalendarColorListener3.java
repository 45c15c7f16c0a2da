/*
 * Color swatch click for the ledger calendar settings. It closes confirmDialog and hands the
 * resolved tag_color13 value, together with the activity, to the static applyPickedColor,
 * whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 (tag_color13)
 */
public class LedgerCalendarColorListener3 implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;
    public LedgerCalendarColorListener3(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color13));
    }
}
