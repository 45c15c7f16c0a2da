/*
 * Closes the search screen on a click by finishing the activity, with no custom transition set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchCloseListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchCloseListener(SearchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
