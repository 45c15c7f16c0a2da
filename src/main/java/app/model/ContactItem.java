package app.model;

/**
 * A place found by a location search. Fields start at null or 0.
 */
public class ContactItem {

    public String location;
    public double lat;
    public double lon;

}
