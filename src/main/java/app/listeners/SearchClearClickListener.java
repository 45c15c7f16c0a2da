/*
 * Clears the search keyword field. In hide mode it also resets the keyword and sort clause and
 * reloads the hidden list.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchClearClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClearClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keywordInput.setText("");
        if (this.activity.hideMode) {
            // The sort clause orders by start_date newest first, then by content alphabetically.
            this.activity.orderClause = " ORDER BY start_date DESC, content ASC ";
            this.activity.keyword = "";
            this.activity.reloadHiddenList();
        }
    }
}
