/*
 * Sets the holiday screen's country code to "jp" on click, then loads the holiday database only if
 * the activity's permission check passes.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayJapanListener implements View.OnClickListener {
    public final HolidayActivity activity;

    public HolidayJapanListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is set before the check, so it stays selected even when the check fails.
        activity.countryCode = "jp";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
