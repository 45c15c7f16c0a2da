/*
 * Watches the search keyword field and sets its hint color to the activity's top font color on
 * each text change; the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchHintColorTextWatcher implements TextWatcher {
    private final SearchActivity activity;

    public SearchHintColorTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.keywordInput.setHintTextColor(activity.topFontColor);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
