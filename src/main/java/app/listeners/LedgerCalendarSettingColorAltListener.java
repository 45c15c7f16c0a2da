/*
 * Closes the ledger calendar settings confirm dialog and applies the fixed tag_color26 palette
 * color through the activity's shared static applyPickedColor step.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 가계부 캘린더 설정 색상 선택 리스너
 */
public class LedgerCalendarSettingColorAltListener implements View.OnClickListener {
    private final LedgerCalendarSettingActivity activity;

    public LedgerCalendarSettingColorAltListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the color is applied, so it is already closed whatever
        // applyPickedColor does next.
        activity.confirmDialog.dismiss();
        int selectedColor = StringUtil.getColor(activity, R.color.tag_color26);
        LedgerCalendarSettingActivity.applyPickedColor(activity, selectedColor);
    }
}
