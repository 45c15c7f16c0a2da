/*
 * Receives results from a color picker in the ledger calendar settings. On a final choice, it
 * splits the hex string into red, green and blue, stores those on the activity and applies the
 * chosen color. Live color changes while the picker is open are ignored.
 */
package app.listeners;

import android.graphics.Color;

import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;

public class LedgerCalendarColorChosenListener implements app.color.ColorListener {
    public final LedgerCalendarSettingActivity activity;

    public LedgerCalendarColorChosenListener(LedgerCalendarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChosen(int appliedColor, String tag, String hex) {
        // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any other
        // form. For example, #FF8000 yields red 255, green 128 and blue 0, stored in
        // progressValue, savedIndex and blueValue in that order.
        int sColor = Color.parseColor(String.valueOf(hex));
        activity.progressValue = Color.red(sColor);
        activity.savedIndex = Color.green(sColor);
        activity.blueValue = Color.blue(sColor);
        LedgerCalendarSettingActivity.applyPickedColor(activity, appliedColor);
    }

    @Override
    public void onColorChanged(int selectedColor, String tag, String hex) {
        // No action
    }
}
