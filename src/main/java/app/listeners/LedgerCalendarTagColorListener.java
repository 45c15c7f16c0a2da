/*
 * Closes the ledger calendar settings screen's confirm dialog and applies the tag_color12 resource
 * color through the activity's static applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarTagColorListener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarTagColorListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already closed even if applying the color
        // throws.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color12));
    }
}
