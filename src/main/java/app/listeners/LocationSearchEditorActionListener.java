/*
 * Makes every IME action in the location search field act as a tap on searchSubmitLayout, whatever
 * the actionId or key event. Returning true marks the action as handled.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LocationSearchActivity activity;

    public LocationSearchEditorActionListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.searchSubmitLayout.performClick();
        return true;
    }
}
