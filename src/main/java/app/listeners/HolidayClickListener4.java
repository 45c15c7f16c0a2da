/*
 * Sets the country code to "ca", then loads holiday data through selectHolidayDb only when
 * checkPermission returns true.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;

public class HolidayClickListener4 implements View.OnClickListener {

	public final HolidayActivity activity;

	public HolidayClickListener4(HolidayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.countryCode = "ca";
		if (activity.checkPermission()) {
			HolidayActivity.selectHolidayDb(activity);
		}
	}
}
