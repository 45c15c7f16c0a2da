/*
 * Shows the soft keyboard for the money field of the ledger detail editor when run.
 */
package app.listeners;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

public class ShowKeyboardRunnable implements Runnable {
    public final LedgerDetailEditActivity activity;

    public ShowKeyboardRunnable(LedgerDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is a plain show request; it asks the input method manager to show the keyboard
        // for moneyEdit.
        imm.showSoftInput(activity.moneyEdit, 0);
    }
}
