/*
 * Switches the location search screen from the selection layout to the map view. It hides
 * selectLayout and shows the location icon, the close layout and mapLayout.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class SearchVisibilityClickListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public SearchVisibilityClickListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectLayout.setVisibility(View.GONE);
        activity.locationIcon.setVisibility(View.VISIBLE);
        activity.locationCloseLayout.setVisibility(View.VISIBLE);
        activity.mapLayout.setVisibility(View.VISIBLE);
    }
}
