/*
 * Selects the "ru" holiday country and, if the activity's permission check passes, loads that
 * country's holiday database.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayClickListener implements View.OnClickListener {

    public final HolidayActivity activity;

    public HolidayClickListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The country code is set before the permission check, so it stays set even when loading
        // does not happen on this tap.
        activity.countryCode = "ru";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
