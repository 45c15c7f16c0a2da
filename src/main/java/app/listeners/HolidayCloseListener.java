/*
 * Closes the holiday screen by finishing its activity, without setting a result.
 */
package app.listeners;

import android.view.View;

public class HolidayCloseListener implements View.OnClickListener {
    public final kr.co.cysaria.myremind.activity.HolidayActivity activity;

    public HolidayCloseListener(kr.co.cysaria.myremind.activity.HolidayActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
