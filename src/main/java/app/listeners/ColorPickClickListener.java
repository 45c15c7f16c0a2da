/*
 * Handles a tap on one swatch of the ledger edit color dialog. It closes the activity's
 * colorDialog, turns the palette color tag_color14 into a hex string and passes it to applyColors
 * with the text and type given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class ColorPickClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int index;
    public final String text;
    public final int type;
    public ColorPickClickListener(LedgerEditActivity activity, int index, String text, int type) {
        this.activity = activity;
        this.index = index;
        this.text = text;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();

        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads to six digits, so an ARGB
        // int such as 0xFF12AB34 becomes "#12AB34".
        String tmpColor = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color14)));
        activity.applyColors(tmpColor, text, type);
    }
}
