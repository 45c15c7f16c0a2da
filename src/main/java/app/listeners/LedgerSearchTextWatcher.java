/*
 * Hides the ledger search screen's empty-result text as soon as the query text changes.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;

// 가계부 검색어 변경 시 emptyText 숨김
public class LedgerSearchTextWatcher implements TextWatcher {

    public final LedgerSearchEditActivity activity;

    public LedgerSearchTextWatcher(LedgerSearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every change, including clearing the field; this watcher only hides the text
        // and never makes it visible again.
        activity.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
