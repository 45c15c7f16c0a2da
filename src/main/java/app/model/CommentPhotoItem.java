/*
 * A comment photo held as public fields, linked by cIdx and schidx; orderNum is an int for
 * sorting. The link field is spelled schidx here, not schIdx, so any by-name mapping must use this
 * spelling.
 */
package app.model;

import java.io.Serializable;

/**
 * Photo attached to a comment. Fields start at null or 0.
 */
public class CommentPhotoItem implements Serializable {

    public int idx;
    public String photo;
    public int cIdx;
    public int schidx;
    public int orderNum;
    public String shareUid;
    public String serverIdx;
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
    public String startDate;

}
