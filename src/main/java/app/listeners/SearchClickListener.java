/*
 * Starts a location search from the title field. Empty text shows titleEmptyText and stops.
 * Otherwise the keyboard is hidden, a progress view is shown, and a GeocodeTask2 is created with
 * the query and the activity's handler.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.GeocodeTask2;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class SearchClickListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public SearchClickListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.titleEdit.getText().toString().equals("")) {
            activity.titleEmptyText.setVisibility(View.VISIBLE);
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.titleEdit.getWindowToken(), 0);
        LocationSearchActivity.showProgress(activity);
        // Only the query text and the handler come from the activity; 1, 0.0 and 0.0 are passed as
        // fixed arguments.
        new GeocodeTask2(activity, 1, activity.titleEdit.getText().toString(), 0.0, 0.0, activity.handler);
    }
}
