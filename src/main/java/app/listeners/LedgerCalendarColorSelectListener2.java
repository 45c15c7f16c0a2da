/*
 * Handles picking the tag_color17 entry in the ledger calendar color dialog. It dismisses
 * confirmDialog first, then resolves the color resource to an int and hands it to the static
 * applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorSelectListener2 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorSelectListener2(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 다이얼로그 닫기
        activity.confirmDialog.dismiss();

        int color = StringUtil.getColor(activity, R.color.tag_color17);
        // The color is passed on as a packed ARGB int, with no conversion to a hex string in this
        // listener.
        LedgerCalendarSettingActivity.applyPickedColor(activity, color);
    }
}
