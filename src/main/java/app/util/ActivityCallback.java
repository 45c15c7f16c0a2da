package app.util;

/**
 * Told by the week views (WeekView, WeekDayView) which day was tapped; the date comes from the
 * tapped cell's tag.
 */
public interface ActivityCallback {
    void onMyEvent(String date);
}
