/*
 * Closes the ledger calendar confirm dialog and applies the tag_color18 resource color as the
 * picked color.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorListener5 implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorListener5(kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        LedgerCalendarSettingActivity a = activity;
        a.confirmDialog.dismiss();
        // The resource id is resolved to an int through StringUtil.getColor before
        // applyPickedColor receives it.
        LedgerCalendarSettingActivity.applyPickedColor(a, StringUtil.getColor(a, R.color.tag_color18));
    }
}
