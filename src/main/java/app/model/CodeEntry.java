package app.model;

/**
 * A dated code entry such as a holiday. Fields start at null or 0.
 */
public class CodeEntry {

    public int idx;
    public String code;
    public String date;
    public String name;

}
