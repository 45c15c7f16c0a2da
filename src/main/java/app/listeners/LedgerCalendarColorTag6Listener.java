/*
 * Handles the tag_color6 swatch on the ledger calendar settings screen. It dismisses the confirm
 * dialog, then passes that resolved color int to applyPickedColor.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorTag6Listener implements View.OnClickListener {

    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorTag6Listener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.confirmDialog.dismiss();
        // The dialog is closed first, so applyPickedColor runs after the dialog is gone.
        LedgerCalendarSettingActivity.applyPickedColor(activity, StringUtil.getColor(activity, R.color.tag_color6));
    }
}
