/*
 * An alarm row held as public fields with no methods or checks. The date and time fields are kept
 * as strings rather than parsed values, so any comparison or scheduling needs parsing first.
 */
package app.model;

/**
 * A scheduled alarm row. Fields start at null or 0.
 */
public class AlarmItem {

    public int idx;
    public int schIdx;
    public int schGroupIdx;
    public String alarmFlag;
    public String alarmDate;
    public String alarmTime;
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
