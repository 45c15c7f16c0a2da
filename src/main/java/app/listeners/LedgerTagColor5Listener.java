/*
 * Applies tag color 5 to a ledger tag. On a click it dismisses the color dialog, turns the color
 * into a #RRGGBB string, and passes that string with the stored label and categoryId to
 * applyColors.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerTagColor5Listener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int position;
    public final String label;
    public final int categoryId;

    public LedgerTagColor5Listener(LedgerEditActivity activity, int position, String tagName, int colorResId) {
        this.activity = activity;
        this.position = position;
        this.label = tagName;
        this.categoryId = colorResId;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        int textColor = StringUtil.getColor(activity, R.color.tag_color5);
        // Masking with 0xFFFFFF drops the alpha byte; for example, 0xFF3366CC becomes "#3366CC".
        activity.applyColors(String.format("#%06X", new Object[] { Integer.valueOf(0xFFFFFF & textColor) }), label, categoryId);
    }
}
