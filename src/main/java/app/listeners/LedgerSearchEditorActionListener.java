/*
 * Makes any keyboard editor action in the search field act like a tap on the OK text. Returning
 * false lets the system also run its own default handling for that action.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

public class LedgerSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final LedgerSearchEditActivity activity;

    public LedgerSearchEditorActionListener(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.okText.performClick();
        return false;
    }
}
