package app.model;

/**
 * A push row: which synced item changed and how. Fields start at null or 0.
 */
public class PushInfo {

    public String serverIdx;
    public int pushIdx;
    public String shareType;
    public String syncUpdate;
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
    public String menu;
    public String pushDate;
    public String pushUpdateFlag;

}
