/*
 * Search submit. It hides the keyboard, then handles a blank keyword by hiding the close layout
 * and resetting the hint color. Otherwise it stores the keyword and reloads either the normal list
 * or, in hide mode, the hidden list.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.SearchActivity;

public class SearchSubmitListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.keywordInput.getWindowToken(), 0);

        // The trimmed text is used only to test for blankness. Input of "  abc " passes and is
        // stored untrimmed below.
        String keywordStr = ReminderUtils.nvl(activity.keywordInput.getText().toString()).trim();

        if(keywordStr.equals("")) {

            activity.closeLayout.setVisibility(View.GONE);
            activity.keywordInput.setHintTextColor(activity.topFontColor);

            return;

        }

        activity.closeLayout.setVisibility(View.VISIBLE);
        activity.keyword = activity.keywordInput.getText().toString();
        // collapseAll is set before either reload runs, so the reload sees it.
        activity.collapseAll = true;

        if(!activity.hideMode) {

            activity.listReload();

        } else {

            activity.reloadHiddenList();

        }

    }

}
