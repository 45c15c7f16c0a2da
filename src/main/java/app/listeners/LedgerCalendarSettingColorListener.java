/*
 * Handles the tag_color16 cell of the ledger calendar color popup. It dismisses confirmDialog and
 * hands the resolved color int to LedgerCalendarSettingActivity.applyPickedColor, which does the
 * applying.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 팝업에서 tag_color16 색상 클릭 처리.
 */
public class LedgerCalendarSettingColorListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarSettingColorListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color16));
    }
}
