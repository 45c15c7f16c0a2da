package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 국가 코드 "in" 선택 후 공휴일 불러오기
 */
public class HolidayPermissionListener implements View.OnClickListener {
    public final HolidayActivity activity;
    public HolidayPermissionListener(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The country code is set before the permission check, so it stays "in" even when
        // permission is refused.
        activity.countryCode = "in";
        // when permission granted
        if (activity.checkPermission()) {
            // load data
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
