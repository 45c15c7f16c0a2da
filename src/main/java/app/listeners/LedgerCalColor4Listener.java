/*
 * Click handler for the tag_color4 swatch in the ledger calendar settings. It closes the confirm
 * dialog first, then gives the resolved color int to the static applyPickedColor along with the
 * activity.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalColor4Listener implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalColor4Listener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color4));
    }
}
