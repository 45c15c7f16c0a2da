/*
 * Implements the colour picker's selection callback for calendar settings; it keeps no activity
 * reference and takes no action on a selection.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.CalendarSettingActivity;

public class CalendarColorSelectListener implements com.flask.colorpicker.OnColorSelectedListener {

    public CalendarColorSelectListener(final CalendarSettingActivity activity){
    }

    @Override
    public void onColorSelected(int color) {

    }
}
