/*
 * Watches the ledger search keyword field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final LedgerSearchActivity activity;

    public SearchTextWatcher(LedgerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // On every text change, the hint color is reset to topFontColor; the text itself is not
        // read.
        activity.keywordInput.setHintTextColor(activity.topFontColor);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
