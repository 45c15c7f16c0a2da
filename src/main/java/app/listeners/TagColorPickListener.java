/*
 * Applies tag colour 20 to a ledger tag. It closes the colour dialog, converts the colour resource
 * to a #RRGGBB string, and hands that with the tag text and position to applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class TagColorPickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final int position;
    public final String text;

    public TagColorPickListener(LedgerEditActivity activity, int colorIndex, String text, int position) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        int tempColor20 = StringUtil.getColor(activity, R.color.tag_color20);
        // The mask strips alpha, so even a negative ARGB int formats as six digits; e.g.
        // 0x80A1B2C3 gives #A1B2C3.
        String hexColor = String.format("#%06X", (0xFFFFFF & tempColor20));
        activity.applyColors(hexColor, text, position);
    }
}
