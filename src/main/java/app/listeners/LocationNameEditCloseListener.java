/*
 * Closes the location name edit screen when clicked, finishing the activity and then applying a
 * fade transition in place of the default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

// Callback to specify action events for closing location name edit
public class LocationNameEditCloseListener implements View.OnClickListener {
    private final LocationNameEditActivity activity;

    public LocationNameEditCloseListener(LocationNameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
