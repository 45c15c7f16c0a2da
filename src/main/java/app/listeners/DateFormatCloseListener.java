/*
 * Click handler for the close button on the date format setting screen. It just finishes the
 * activity, with no save and no result set.
 */
package app.listeners;

import android.view.View;

import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;

/** DateFormatSettingActivity: close button -> finish(). */
public class DateFormatCloseListener implements View.OnClickListener {
    public final DateFormatSettingActivity activity;
    public DateFormatCloseListener(DateFormatSettingActivity activity) { this.activity = activity; }
    @Override public void onClick(View v) { activity.finish(); }
}
