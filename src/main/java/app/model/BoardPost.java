/*
 * A board post held as public fields with no methods. It implements Serializable without a
 * serialVersionUID, so the JVM derives the stream id from the class shape, and adding or removing
 * a field breaks reading data written before. down and view are strings, not counts.
 */
package app.model;

import java.io.Serializable;

/**
 * A post of the color board. Fields start at null or 0.
 */
public class BoardPost implements Serializable {

    public int idx;
    public String title;
    public String name;
    public String down;
    public String view;
    public String regDate;
    public String photo1;
    public String photo2;
    public String photo3;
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
    public String email;

}
