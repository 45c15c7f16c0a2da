/*
 * Applies one fixed swatch, the tag_color19 resource, as the picked ledger calendar colour.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener6 implements View.OnClickListener {

    private final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener6(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // The confirm dialog is dismissed before the colour is applied, so it closes even if
        // applying the colour throws.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color19));
    }
}
