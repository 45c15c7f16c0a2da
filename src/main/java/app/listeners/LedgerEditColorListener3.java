/*
 * Closes the ledger editor's color dialog on click and passes the activity one fixed tag color,
 * formatted as a hex string, together with the stored tag name and index.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

public class LedgerEditColorListener3 implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int position;
    public final String tagName;
    public final int index;

    public LedgerEditColorListener3(LedgerEditActivity activity, int position, String tagName, int index) {
        this.activity = activity;
        this.position = position;
        this.tagName = tagName;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The mask drops the alpha byte, so for example 0xFF112233 is written as "#112233".
        activity.applyColors(
                String.format("#%06X", 0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color13)),
                tagName,
                index);
    }
}
