/*
 * On click, sets the holiday country code to "kr" and calls selectHolidayDb only when
 * checkPermission() returns true; the code is stored first, so it stays set even when the check
 * fails.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayClickListener2 implements View.OnClickListener {
    private final HolidayActivity activity;
    public HolidayClickListener2(HolidayActivity a) { this.activity = a; }
    @Override public void onClick(View v) {
        activity.countryCode = "kr";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
