/*
 * On a tag tap, closes the color dialog and hands a color to the ledger editor's applyColors
 * together with the stored text and position. The color is always the fixed resource tag_color8,
 * whatever tag was tapped.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class ColorTagClickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final String text;
    public final int position;

    public ColorTagClickListener(LedgerEditActivity activity, int colorIndex, String text, int position) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int intColor = StringUtil.getColor(activity, R.color.tag_color8);
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads the result to six upper-case
        // hex digits, so 0xFF12AB34 becomes "#12AB34".
        String hexColor = String.format("#%06X", (0xFFFFFF & intColor));
        activity.colorDialog.dismiss();
        activity.applyColors(hexColor, text, position);
    }
}
