/*
 * One check-list line held as public fields. checkYn is a string here, while checkVersion and
 * checkIdx are ints. With no serialVersionUID, changing the fields changes the computed
 * serialization id.
 */
package app.model;

import java.io.Serializable;

/**
 * One check-list line of a reminder. Fields start at null or 0.
 */
public class CheckItem implements Serializable {

    public int idx;
    public String text;
    public int schIdx;
    public String checkYn;
    public String useDate;
    public String menu;
    public String uid;
    public String serverIdx;
    public int checkVersion;
    public int checkIdx;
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

}
