/*
 * Handles a tap on the tag_color11 swatch in the ledger edit colour dialog. It closes the dialog
 * and passes the colour to applyColors together with the name and type given at construction.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerColorPickListener2 implements View.OnClickListener {

    private final LedgerEditActivity activity;
    private final int position;
    private final String name;
    private final int type;

    public LedgerColorPickListener2(LedgerEditActivity activity, int position, String name, int type) {
        this.activity = activity;
        this.position = position;
        this.name = name;
        this.type = type;
    }

    @Override public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, so %06X gives exactly six hex digits. For
        // example, 0xFF3366CC becomes "#3366CC".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color11))), name, type);
    }
}
