package app.listeners;

public class TimeTrackerColorSelectListener2 implements c.d.a.e_2 {
    public TimeTrackerColorSelectListener2(kr.co.cysaria.myremind.activity.TimeTrackerColorPopActivity activity) {
    }

    /**
     * Ignores every selection; the activity argument is not kept.
     */
    @Override public void onColorSelected(int color) {}
}
