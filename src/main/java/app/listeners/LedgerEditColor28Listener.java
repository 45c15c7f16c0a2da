/*
 * Picks the fixed tag_color28 swatch for a ledger being edited. The color dialog is closed, the
 * color is formatted as "#RRGGBB", and applyColors receives it with the label and colorIndex
 * captured at construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택
 */
public class LedgerEditColor28Listener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int position;
    public final String label;
    public final int colorIndex;
    public LedgerEditColor28Listener(LedgerEditActivity activity, int position, String label, int colorIndex) {
        this.activity = activity;
        this.position = position;
        this.label = label;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The 0xFFFFFF mask keeps only the RGB bytes, so alpha never reaches the string.
        String colorStr = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color28)));
        activity.applyColors(colorStr, label, colorIndex);
    }
}
