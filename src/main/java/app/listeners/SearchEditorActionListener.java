/*
 * Handles any editor action in the search field by clicking submitLayout, so the keyboard action
 * and the submit button share one path.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are not checked, so every editor action submits, including those with
        // a null event.
        this.activity.submitLayout.performClick();
        // Returning true marks the action as handled, so the keyboard does not apply its own
        // default.
        return true;
    }
}
