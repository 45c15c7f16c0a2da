/*
 * Color choice handler for the ledger editor that closes its color dialog. It then applies
 * tag_color16 as the background, with the colorHex and mode given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditColorClickListener2 implements View.OnClickListener {

    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final String colorHex;
    public final int mode;

    public LedgerEditColorClickListener2(LedgerEditActivity activity, int colorIndex, String colorHex, int mode) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.colorHex = colorHex;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // 0xFFFFFF strips the alpha byte, so the result is always "#" plus six uppercase hex
        // digits; for example, 0xFF0A0B0C gives "#0A0B0C".
        String finalBg = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color16)));
        activity.applyColors(finalBg, colorHex, mode);
    }
}
