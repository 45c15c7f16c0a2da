package app.model;

/**
 * An item of a selection list: resource id, name and type. Fields start at null or 0.
 */
public class NamedType {

    public int id;
    public String name;
    public String type;

}
