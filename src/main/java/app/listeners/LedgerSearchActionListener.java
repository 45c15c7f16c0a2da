/*
 * Treats any keyboard action from the ledger search field as a tap on the search button, so both
 * paths run the button's single handler.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

/**
 * 가계부 검색 엑션 리스너
 */
public class LedgerSearchActionListener implements TextView.OnEditorActionListener {
    private final LedgerSearchActivity activity;

    public LedgerSearchActionListener(LedgerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.searchButtonLayout.performClick();
        // Returning true consumes the action, so the editor's default handling does not also run.
        return true;
    }
}
