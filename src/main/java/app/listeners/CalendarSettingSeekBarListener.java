/*
 * Forwards every SeekBar progress change, whether made by the user or set in code, to the calendar
 * settings activity as a transparency value; touch start and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CalendarSettingActivity activity;

    public CalendarSettingSeekBarListener(CalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.applyTransparency(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
