/*
 * Forwards every seek bar progress change to applyTransparency; the start-tracking and
 * stop-tracking callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final LedgerCalendarSettingActivity activity;
    public LedgerCalendarSeekBarListener(LedgerCalendarSettingActivity a) { this.activity = a; }
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call made in code also reapplies the transparency,
        // not only a drag.
        activity.applyTransparency(progress);
    }
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
