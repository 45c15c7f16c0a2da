/*
 * Applies the fixed tag_color18 swatch to the ledger being edited. It closes colorDialog, then
 * passes the color as a hex string with the label and kind from construction to applyColors.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/** LedgerEditActivity 색상 선택 리스너 (tag_color18) */
public class LedgerEditColorListener5 implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int index;
    public final String label;
    public final int kind;
    public LedgerEditColorListener5(LedgerEditActivity activity, int index, String label, int kind) { this.activity = activity; this.index = index; this.label = label; this.kind = kind; }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color18);
        // Masking with 0xFFFFFF drops the alpha byte, so an int of 0xFF43A047 is formatted as
        // #43A047, always six uppercase hex digits.
        activity.applyColors(String.format("#%06X", (0xFFFFFF & color)), label, kind);
    }
}
