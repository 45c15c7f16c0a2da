/*
 * Makes the keyboard's editor action on the location name field behave like a tap on the OK text
 * view.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

public class LocationNameEditorActionListener implements TextView.OnEditorActionListener {

    private final LocationNameEditActivity activity;

    public LocationNameEditorActionListener(LocationNameEditActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.okText.performClick();
        // The click fires for every actionId and event, including a null event. Returning false
        // leaves the action unconsumed.
        return false;
    }
}
