/*
 * When the watched view loses focus, the search keyword field drops its focus as well. Gaining
 * focus changes nothing.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchFocusChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus == false) {
            activity.keywordInput.clearFocus();
        }
    }
}
