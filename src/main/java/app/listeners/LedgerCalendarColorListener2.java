/*
 * Click handler for a fixed color option in the ledger calendar settings. It closes the confirm
 * dialog, resolves tag_color10 to a color int and passes it to the same apply method that the
 * picker path uses.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerCalendarColorListener2 implements View.OnClickListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener2(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color10);
        LedgerCalendarSettingActivity.applyPickedColor(activity, color);
    }
}
