/*
 * Handles one swatch in the ledger edit color dialog: it dismisses the dialog and applies the
 * tag_color21 resource color with this listener's label and type through applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditColorListener6 implements View.OnClickListener {

    public final LedgerEditActivity activity;
    public final int index;
    public final String label;
    public final int type;

    public LedgerEditColorListener6(LedgerEditActivity activity, int index, String label, int type) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.type = type;
    }

    @Override
    public void onClick(View v){
        activity.colorDialog.dismiss();
        // Masking with 0xFFFFFF drops the alpha byte, so the format yields six hex digits; for
        // example, 0xFF00AA11 becomes "#00AA11".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color21))), label, type);
    }
}
