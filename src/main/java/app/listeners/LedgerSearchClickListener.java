/*
 * Runs a ledger search from the typed keyword, or resets the search bar when the input is blank.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.LedgerSearchActivity;

public class LedgerSearchClickListener implements View.OnClickListener {
    public final LedgerSearchActivity activity;

    public LedgerSearchClickListener(LedgerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, so it closes whether or not a search runs.
        imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);
        // Input that is empty or only whitespace hides the clear button and recolors the hint
        // instead of searching.
        if (ReminderUtils.nvl(activity.keywordInput.getText().toString()).trim().equals("")) {
            activity.closeLayout.setVisibility(View.GONE);
            activity.keywordInput.setHintTextColor(activity.topFontColor);
        } else {
            activity.closeLayout.setVisibility(View.VISIBLE);
            // The untrimmed text is stored as the keyword before refreshList reloads the results.
            activity.keyword = activity.keywordInput.getText().toString();
            activity.refreshList();
        }
    }
}
