/*
 * Selects Australia's holidays. It records "au" as the activity's country code, then opens the
 * holiday selection only when checkPermission returns true.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 호주 국경일 추가 리스너
 */
public class HolidayPermissionListener5 implements View.OnClickListener {
    private final HolidayActivity activity;

    public HolidayPermissionListener5(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is set before the permission check, so it is stored on the activity even when
        // the check fails and selection does not run here.
        activity.countryCode = "au";

        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
