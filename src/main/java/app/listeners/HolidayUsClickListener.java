/*
 * Selects US holidays on tap. It sets countryCode to "us" and loads the holiday data only when
 * checkPermission() returns true.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayUsClickListener implements View.OnClickListener {
    public final HolidayActivity activity;

    public HolidayUsClickListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.countryCode = "us";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
