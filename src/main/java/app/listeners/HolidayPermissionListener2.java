package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

// 국가 코드를 "id"로 지정하고 권한 확인 후 공휴일을 불러오는 클릭 리스너
public class HolidayPermissionListener2 implements View.OnClickListener {

    public final HolidayActivity activity;

    public HolidayPermissionListener2(HolidayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the permission check, so it stays "id" even if permission is denied and
        // nothing loads.
        activity.countryCode = "id";
        if(activity.checkPermission()) HolidayActivity.selectHolidayDb(activity);
    }
}
