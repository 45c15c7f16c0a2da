/*
 * Sets the activity's country code to "sg" and loads that holiday database only if checkPermission
 * returns true.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 다른 나라를 선택하기 위해서는 권한을 허용받아야 한다.
 * 
 */
public class HolidayPermissionListener4 implements View.OnClickListener {

    public final HolidayActivity activity;

    @Override
    public void onClick(View v) {
        // Set before the check, so the code stays "sg" even when permission is not granted yet.
        activity.countryCode = "sg";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }

    public HolidayPermissionListener4(HolidayActivity activity) {
        this.activity = activity;
    }
}
