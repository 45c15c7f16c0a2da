/*
 * Click handler for one palette swatch. It closes confirmDialog, then passes the resolved
 * tag_color3 int, together with the activity, to the static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** LedgerCalendarSettingActivity 색상 선택 리스너 (tag_color3) */
public class LedgerCalendarColorListener10 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;
    public LedgerCalendarColorListener10(LedgerCalendarSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Dismissed before the color is applied, so the dialog is already gone when
        // applyPickedColor runs.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity,
                StringUtil.getColor(activity, R.color.tag_color3));
    }
}
