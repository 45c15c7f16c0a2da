/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for titleEdit, with no
 * flags.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class LedgerDetailKeyboardRunnable implements Runnable {
    private final LedgerDetailEditActivity activity;
    public LedgerDetailKeyboardRunnable(LedgerDetailEditActivity a) { this.activity = a; }
    @Override public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput only opens the keyboard once titleEdit has focus in an attached window.
        imm.showSoftInput(activity.titleEdit, 0);
    }
}
