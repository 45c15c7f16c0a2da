/*
 * Click handler for the tag_color2 swatch in the ledger edit color dialog. It closes colorDialog
 * and hands the color as hex text, together with the stored text and position, to applyColors.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerEditColorTag2Listener implements View.OnClickListener {

    public final LedgerEditActivity activity;
    public final int type;
    public final String text;
    public final int position;

    public LedgerEditColorTag2Listener(LedgerEditActivity activity, int type, String text, int position) {
        this.activity = activity;
        this.type = type;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Only the RGB part survives: 0x80123456 masked with 0xFFFFFF gives 0x123456, which
        // formats as "#123456".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color2))), text, position);
    }
}
