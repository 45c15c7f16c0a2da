/*
 * A ledger group held as public fields: thirty string columns, an icon name, an int itemType and
 * its rows. Unlike the PhotoItem rows it holds, it does not implement Serializable, so a group
 * cannot go through Java serialization as written.
 */
package app.model;

import java.util.ArrayList;

/**
 * A ledger group (category or day) with its rows in photoItemArr. Fields start at null or 0.
 */
public class PhotoGroup {

    public int idx;
    public String data1;
    public String data2;
    public String data3;
    public String data4;
    public String data5;
    public String data6;
    public String data7;
    public String data8;
    public String data9;
    public String data10;
    public String data11;
    public String data12;
    public String data13;
    public String data14;
    public String data15;
    public String data16;
    public String data17;
    public String data18;
    public String data19;
    public String data20;
    public String data21;
    public String data22;
    public String data23;
    public String data24;
    public String data25;
    public String data26;
    public String data27;
    public String data28;
    public String data29;
    public String data30;
    public String iconName;
    public int itemType;
    /**
     * Null until a caller assigns a list; an empty list and null are different states for readers.
     */
    public ArrayList<PhotoItem> photoItemArr;

}
