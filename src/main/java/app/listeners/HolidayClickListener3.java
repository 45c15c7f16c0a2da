package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

/**
 * 공휴일 국가 선택 - 영국 클릭 리스너
 * permission check → selectHolidayDb 로 위임
 */
public class HolidayClickListener3 implements View.OnClickListener {

    private final HolidayActivity activity;

    public HolidayClickListener3(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // countryCode is set before the permission check, so it stays "gb" even when
        // checkPermission() returns false and no load happens.
        activity.countryCode = "gb";
        if (activity.checkPermission()) {
            HolidayActivity.selectHolidayDb(activity);
        }
    }
}
