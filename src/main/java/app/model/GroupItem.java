package app.model;

import java.io.Serializable;

/**
 * A reminder group with its colors and order. Fields start at null or 0.
 */
public class GroupItem implements Serializable {

    public int idx;
    public String groupName;
    public String groupColor;
    public String groupTextColor;
    public int orderNum;
    public String regDate;
    public int flag;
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
