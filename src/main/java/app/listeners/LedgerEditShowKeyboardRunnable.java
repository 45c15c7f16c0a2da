/*
 * Asks the input method manager to show the soft keyboard for the ledger edit screen's titleEdit
 * field whenever this Runnable is run.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerEditActivity;

// 가계부 수정 화면 키보드 노출
public class LedgerEditShowKeyboardRunnable implements Runnable {

    public final LedgerEditActivity activity;

    public LedgerEditShowKeyboardRunnable(LedgerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED; the field generally
        // needs focus for it to appear.
        imm.showSoftInput(activity.titleEdit, 0);
    }
}
