/*
 * Color-choice handler for the ledger editor. It closes the color dialog and passes the
 * tag_color15 color as a hex string to applyColors, together with the stored name and mode.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditColorClickListener implements View.OnClickListener {

    private final LedgerEditActivity activity;
    private final int              index;
    private final String           name;
    private final int              mode;

    public LedgerEditColorClickListener(LedgerEditActivity act, int idx, String txt, int md) {
        this.activity = act;
        this.index    = idx;
        this.name     = txt;
        this.mode     = md;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte so %06X always gives six hex digits. For
        // example, 0xFF3A7BD5 becomes "#3A7BD5".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color15))), name, mode);
    }
}
