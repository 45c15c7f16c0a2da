/*
 * Closes the ledger edit screen's color dialog, then hands the tag_color3 resource color to
 * applyColors as a hex string, along with the stored title and code.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerEditTagColor3Listener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int index;
    public final String title;
    public final int code;

    public LedgerEditTagColor3Listener(LedgerEditActivity activity, int index, String title, int code) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The alpha byte is masked off, so a color such as 0xCC00FF7F is formatted as "#00FF7F",
        // padded to six upper-case hex digits.
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color3))), title, code);
    }
}
