/*
 * Closes the ledger edit colorDialog and opens the color wheel dialog for the stored value,
 * choosing the dialog type from mode.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

/**
 * 다이얼로그를 닫고 mode에 따라 1 또는 2 유형의 색상 다이얼로그를 표시합니다.
 */
public class LedgerEditPopListener implements View.OnClickListener {
    public final LedgerEditActivity activity;
    public final int mode;
    public final int value;

    public LedgerEditPopListener(LedgerEditActivity activity, int mode, int value) {
        this.activity = activity;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
        // mode 0 maps to type 1, and every other mode, negative values included, maps to type 2.
        if (mode == 0) {
            LedgerEditActivity.showColorWheelDialog(activity, value, 1);
        } else {
            LedgerEditActivity.showColorWheelDialog(activity, value, 2);
        }
    }
}
