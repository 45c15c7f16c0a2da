/*
 * Picks the holiday set for country code "my" and loads it, but only once checkPermission returns
 * true.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayAddClickListener implements View.OnClickListener {
    public final HolidayActivity activity;

    public HolidayAddClickListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the permission check, as for the other countries.
        activity.countryCode = "my";
        // Without permission nothing is loaded, though countryCode stays changed.
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
