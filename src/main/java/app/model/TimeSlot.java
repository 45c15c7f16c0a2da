package app.model;

/**
 * A run of minutes of one color in the time table. Fields start at null or 0.
 */
public class TimeSlot {

    public int idx;
    public int sMin;
    public int eMin;
    public int color;
    public String content;

}
