/*
 * Resets the location search screen on click. The search space layout is made visible again, the
 * typed title is cleared, and every result row is removed from the list.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.LocationSearchActivity;

public class LocationSearchResetListener implements View.OnClickListener {
    public final LocationSearchActivity activity;

    public LocationSearchResetListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchSpaceLayout.setVisibility(View.VISIBLE);
        activity.titleEdit.setText("");
        activity.locationList.removeAllViews();
    }
}
