/*
 * Closes the location name edit screen on a click: it finishes the activity passed in, then sets
 * the fade_in and fade_out transition for leaving it.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

public class LocationNameEditCloseListener2 implements View.OnClickListener {
    public final LocationNameEditActivity activity;

    public LocationNameEditCloseListener2(LocationNameEditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
