/*
 * Closes the location name editor on click and follows finish with a fade transition in place of
 * the default exit animation.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;

public class LocationNameEditCloseListener3 implements View.OnClickListener {
    public final LocationNameEditActivity activity;

    public LocationNameEditCloseListener3(LocationNameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
