/*
 * Applies the fixed tag_color17 palette color to a ledger category being edited. It closes the
 * color dialog first, then passes along the text and type the listener was built with.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 가계부 카테고리 편집 색상 선택 리스너
 */
public class LedgerEditColorListener4 implements View.OnClickListener {
    private final LedgerEditActivity activity;
    private final int index;
    private final String text;
    private final int type;

    public LedgerEditColorListener4(LedgerEditActivity activity, int index, String text, int type) {
        this.activity = activity;
        this.index = index;
        this.text = text;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
        // Masking removes the alpha byte and %06X prints six uppercase hex digits, so 0xFF00A1B2
        // becomes "#00A1B2".
        activity.applyColors(String.format("#%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color17))), text, type);
    }
}
