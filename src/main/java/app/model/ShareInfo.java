/*
 * A sharing member held as public fields with no methods. shareColor and shareTextColor are
 * strings, and the class is not Serializable.
 */
package app.model;

/**
 * A sharing member. Fields start at null or 0.
 */
public class ShareInfo {

    public int idx;
    public String shareUid;
    public String shareName;
    public String sharePhoto;
    public String shareColor;
    public String shareTextColor;
    public String regDate;
    public String updateDate;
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

}
