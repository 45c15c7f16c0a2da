/*
 * The signed-in user held as public fields with no methods. It is not Serializable, and color and
 * textColor are strings rather than int colour values.
 */
package app.model;

/**
 * The signed-in user. Fields start at null or 0.
 */
public class Profile {

    public int idx;
    public String name;
    public String photo;
    public String email;
    public String pwd;
    public String color;
    public String textColor;
    public String uid;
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
