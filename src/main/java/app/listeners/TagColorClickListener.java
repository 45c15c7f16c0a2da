/*
 * Closes the color dialog and applies the tag_color23 resource color to the tag identified by
 * tagName and tagIndex on the ledger edit screen.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

// 태그 색상 선택
public class TagColorClickListener implements View.OnClickListener {

    public final LedgerEditActivity activity;
    public final int colorIndex;
    public final String tagName;
    public final int tagIndex;

    public TagColorClickListener(LedgerEditActivity activity, int colorIndex, String tagName, int tagIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.tagName = tagName;
        this.tagIndex = tagIndex;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte so the format yields six hex
        // digits; for example, 0xFF12AB34 becomes "#12AB34".
        String eventColor = String.format("#%06X", (16777215 & StringUtil.getColor(activity, R.color.tag_color23)));
        activity.applyColors(eventColor, tagName, tagIndex);
    }
}
