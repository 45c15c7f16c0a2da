/*
 * Handles a color choice in the ledger edit color dialog. It dismisses the dialog and calls
 * applyColors with a hex color string, this listener's label and its value.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerColorSelectListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int index;
    public final String label;
    public final int value;

    public LedgerColorSelectListener(LedgerEditActivity activity, int index, String label, int value) {
        this.activity = activity;
        this.index = index;
        this.label = label;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // tag_color19 is masked with 0xFFFFFF so only the RGB part is formatted, as six
        // zero-padded upper-case hex digits after '#'.
        activity.applyColors(String.format("#%06X", (StringUtil.getColor(activity, R.color.tag_color19) & 0xFFFFFF)), label, value);
    }
}
