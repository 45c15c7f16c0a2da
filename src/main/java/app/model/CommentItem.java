/*
 * A comment held as public fields together with its photo list. It is Serializable, and both
 * ArrayList and CommentPhotoItem are too, so serializing a comment writes its photos along with
 * it. With no serialVersionUID, any field change alters the computed stream id.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a shared reminder, with its photos. Fields start at null or 0.
 */
public class CommentItem implements Serializable {

    public int idx;
    public int cIdx;
    public int schIdx;
    public String flag;
    public String menu;
    public String eventFlag;
    public String startDate;
    public String serverIdx;
    public String syncUpdate;
    public String text;
    public String shareUid;
    public String shareName;
    public String sharePhoto;
    public String shareColor;
    public String shareTextColor;
    public String serverDate;
    public String regDate;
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
    /**
     * Null until a caller assigns a list, so readers must check for null before iterating.
     */
    public ArrayList<CommentPhotoItem> commentPhotoItemArr;

}
