/*
 * Click handler for a fixed color option in the ledger editor. It closes the color dialog, turns
 * tag_color25 into a hex string and applies it together with the stored tag and ledger index.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerEditColorListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final String tag;
    public final int ledgerIndex;

    public LedgerEditColorListener(LedgerEditActivity activity, int colorIndex, String tag, int ledgerIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.tag = tag;
        this.ledgerIndex = ledgerIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        int color = StringUtil.getColor(activity, R.color.tag_color25);
        // Masking with 0xFFFFFF removes the alpha byte, so the string always has six hex digits;
        // for example, 0xFF3366CC becomes #3366CC.
        String pickedHex = String.format("#%06X", 0xFFFFFF & color);
        activity.applyColors(pickedHex, tag, ledgerIndex);
    }
}
