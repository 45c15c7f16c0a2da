/*
 * Handles a color swatch click. It closes the confirm dialog and passes the tag_color24 resource
 * color to applyPickedColor on the ledger calendar settings activity.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorClickListener3
        implements View.OnClickListener {
    private final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorClickListener3(LedgerCalendarSettingActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color24));
    }
}
