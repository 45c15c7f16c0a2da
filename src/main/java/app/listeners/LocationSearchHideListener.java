/*
 * Hides the location icon and its close layout on tap. GONE removes both views from the layout
 * instead of merely making them invisible.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchHideListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public LocationSearchHideListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.locationIcon.setVisibility(View.GONE);
        activity.locationCloseLayout.setVisibility(View.GONE);
    }
}
