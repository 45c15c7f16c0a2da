/*
 * Ledger edit color dialog handler for one fixed palette entry. On a tap it dismisses the dialog
 * and passes that color, formatted as a hex string, to applyColors together with the stored text
 * and position.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditColor24Listener implements View.OnClickListener {

    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final String text;
    public final int position;

    public LedgerEditColor24Listener(LedgerEditActivity activity, int colorIndex, String text, int position) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Because alpha is stripped before formatting, a fully opaque 0xFFAB00FF is passed on as
        // "#AB00FF" and never as eight digits.
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color24))), text, position);
    }
}
