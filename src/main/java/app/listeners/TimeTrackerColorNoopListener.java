/*
 * Color-selection listener that ignores the selected color; nothing is stored or applied until
 * some other step acts.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorNoopListener implements OnColorSelectedListener {
    public TimeTrackerColorNoopListener(TimeTrackerActivity activity) {}

    @Override
    public void onColorSelected(int color) {}
}
