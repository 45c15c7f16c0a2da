/*
 * Click handler for a color choice in the ledger editor. It closes the activity's color dialog,
 * then passes a hex color string, the stored text and the flag to the activity's applyColors.
 */
package app.listeners;

import android.view.View;

import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;

public class LedgerColorPickListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int position;
    public final String text;
    public final int flag;

    public LedgerColorPickListener(LedgerEditActivity activity, int position, String text, int flag) {
        this.activity = activity;
        this.position = position;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // The color always comes from the tag_color9 resource. Masking with 0xFFFFFF drops the
        // alpha byte, and %06X prints the remaining 24 bits as six upper-case hex digits, so
        // 0xFF12AB34 becomes "#12AB34".
        activity.applyColors(
                String.format(
                        "#%06X",
                        (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color9)
                        )
                ),
                text,
                flag
        );
    }
}
