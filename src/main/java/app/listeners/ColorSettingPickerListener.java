/*
 * Implements the color picker library's selection callback for ColorSettingActivity; the body is
 * empty, so a pick changes nothing here.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.ColorSettingActivity;

public class ColorSettingPickerListener implements com.flask.colorpicker.OnColorSelectedListener {

    public ColorSettingPickerListener(ColorSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int color) {
    }
}
