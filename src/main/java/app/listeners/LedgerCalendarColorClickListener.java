/*
 * Click handler for the tag_color11 swatch on the ledger calendar settings screen. It closes
 * confirmDialog and passes the resolved color to applyPickedColor.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerCalendarColorClickListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorClickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        // The color goes through as a full ARGB int, not as the hex string that the edit-screen
        // swatches build.
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color11));
    }
}
