/*
 * Color-selection listener whose callback does nothing; the activity argument is ignored.
 */
package app.listeners;

public class TimeTrackerColorSelectListener2 implements com.flask.colorpicker.OnColorSelectedListener {
    public TimeTrackerColorSelectListener2(kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity activity) {
    }

    @Override public void onColorSelected(int color) {}
}
