/*
 * Applies tag_color7 from the ledger edit color dialog. It dismisses colorDialog, formats the
 * color as "#RRGGBB" and passes it to applyColors along with the type and index given at
 * construction.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import app.util.ReminderUtils;
import app.util.StringUtil;

/**
 * 색상 선택 다이얼로그에서 tag_color7 색상 클릭 처리.
 */
public class LedgerEditColorListener2 implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int mode;
    public final String type;
    public final int index;

    public LedgerEditColorListener2(LedgerEditActivity activity, int mode, String type, int index) {
        this.activity = activity;
        this.mode = mode;
        this.type = type;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // The 0xFFFFFF mask removes alpha and %06X keeps leading zeros, so 0xFF0000FF gives
        // "#0000FF".
        String colorString = "#" + String.format("%06X", (0xFFFFFF & StringUtil.getColor(activity, R.color.tag_color7)));
        activity.applyColors(colorString, type, index);
    }
}
