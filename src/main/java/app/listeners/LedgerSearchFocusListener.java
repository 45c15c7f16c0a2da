/*
 * When the watched view loses focus, clears focus from the search keyword input. Gaining focus
 * does nothing.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class LedgerSearchFocusListener
        implements View.OnFocusChangeListener {
    private final LedgerSearchActivity activity;

    public LedgerSearchFocusListener(LedgerSearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.keywordInput.clearFocus();
        }
    }
}
