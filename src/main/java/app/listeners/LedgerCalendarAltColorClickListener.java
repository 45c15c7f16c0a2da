/*
 * Click handler that dismisses the ledger calendar setting's confirm dialog. It then passes the
 * resolved tag_color25 integer to the activity's static applyPickedColor helper.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarAltColorClickListener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarAltColorClickListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This follows the same sequence as the tag_color1 handler; only the color resource
        // differs.
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color25));
    }
}
