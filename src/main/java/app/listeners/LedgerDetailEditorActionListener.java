/*
 * Keyboard action hook for the ledger detail editor, tied to the activity's money formatting.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;

/**
 * Calls formatMoneyField when the keyboard's Done action fires.
 */
public class LedgerDetailEditorActionListener implements TextView.OnEditorActionListener {

	public final LedgerDetailEditActivity activity;

	public LedgerDetailEditorActionListener(LedgerDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.formatMoneyField();
		}
		// Returning false marks the action as unhandled, so the default IME behavior for Done,
		// such as hiding the keyboard, still runs after formatting.
		return false;
	}
}
