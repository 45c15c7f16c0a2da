/*
 * Click handler in the ledger editor's color dialog. It closes the dialog and applies the
 * tag_color10 resource color, as a "#RRGGBB" string, to the stored tag name in the stored mode.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerColorPickClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int index;
    public final String tagName;
    public final int mode;

    public LedgerColorPickClickListener(LedgerEditActivity ledgerEditActivity, int index, String tagName, int mode) {
        this.activity = ledgerEditActivity;
        this.index = index;
        this.tagName = tagName;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the color is applied, so it is closed even if applyColors
        // fails.
        this.activity.colorDialog.dismiss();
        LedgerEditActivity activity = this.activity;
        // The resource color is masked to 24 bits before formatting, so the string always has six
        // hex digits and no alpha.
        activity.applyColors(String.format("#%06X", Integer.valueOf(StringUtil.getColor(activity, R.color.tag_color10) & 0xFFFFFF)), this.tagName, this.mode);
    }
}
