/*
 * Opens the holiday screen from settings with a plain startActivity, so no result comes back to
 * SettingActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kr.co.cysaria.myremind.activity.HolidayActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;

public class SettingHolidayOpenListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingHolidayOpenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, HolidayActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing holiday screen forward instead of
        // adding a second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
    }
}
