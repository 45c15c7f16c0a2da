/*
 * Implements the colour picker's selection callback for time tracker settings; it keeps no
 * activity reference and takes no action.
 */
package app.listeners;

import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;

public class TimeTrackerColorSelectListener3 implements com.flask.colorpicker.OnColorSelectedListener {

    public TimeTrackerColorSelectListener3(final TimeTrackerSettingActivity activity) {
    }

    @Override
    public void onColorSelected(int color) {

    }
}
