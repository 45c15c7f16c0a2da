package app.model;

/**
 * Counts of reminders by state. Fields start at null or 0.
 */
public class TaskStatistics {

    public int totalCount;
    public int finishCount;
    public int deferCount;
    public int nextDeferCount;
    public int normalCount;

}
