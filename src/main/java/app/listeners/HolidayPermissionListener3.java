package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 클릭 시 국가 코드를 "ph"로 설정하고, 권한이 있으면 공휴일 처리를 진행합니다.
 */
public class HolidayPermissionListener3 implements View.OnClickListener {
    public final HolidayActivity activity;

    public HolidayPermissionListener3(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the permission check, so countryCode changes even when no holiday lookup
        // runs.
        activity.countryCode = "ph";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
