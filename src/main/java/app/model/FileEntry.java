package app.model;

/**
 * A backup file shown in the backup list. Fields start at null or 0.
 */
public class FileEntry {

    public String name;
    public String date;
    public long datetime;

}
