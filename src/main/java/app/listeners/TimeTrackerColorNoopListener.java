package app.listeners;

import c.d.a.e_2;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

public class TimeTrackerColorNoopListener implements e_2 {
    public TimeTrackerColorNoopListener(TimeTrackerActivity activity) {}

    /**
     * Ignores every selected color; nothing is stored or applied.
     */
    @Override
    public void onColorSelected(int color) {}
}
