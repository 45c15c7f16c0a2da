/*
 * A reminder, memo or D-day row, plus fields the display code sets and its child lists. It is
 * Serializable, and CheckItem, PhotoItem2 and CommentItem are too, so serializing an event also
 * writes every attached list. There is no serialVersionUID, so any field change alters the
 * computed stream id. Times, dates and coordinates are strings, while alarm settings and several
 * yes/no flags are ints.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One reminder, memo or D-day row as the DAO reads it, with its check items, photos and comments.
 * Every field starts at null, 0 or false; the DAO fills them.
 */
public class ScheduleEvent implements Serializable {

    public int idx;
    public int schIdx;
    public String serverIdx;
    public String menu;
    public int groupIdx;
    public String groupName;
    public String groupColor;
    public String groupTextColor;
    public int tagIdx;
    public String tag;
    public String tagColor;
    public String tagTextColor;
    /**
     * The event times and dates are all strings, so ordering or arithmetic on them needs parsing
     * first.
     */
    public String eventStartTime;
    public String eventEndTime;
    public String eventWeek;
    public String eventStartDate;
    public String eventEndDate;
    public String eventFlag;
    public String sectionStartDate;
    public String oriEventStartDate;
    public String oriEventEndDate;
    /**
     * The alarm settings are ints (flags, minutes, counts), but beforeAlarmTime below is a string.
     */
    public int startAlarmYn;
    public int startAlarmRepeatYn;
    public int startAlarmRepeatMinute;
    public int startAlarmRepeatCount;
    public int startAlarmBefore;
    public int endAlarmYn;
    public int endAlarmRepeatYn;
    public int endAlarmRepeatMinute;
    public int endAlarmRepeatCount;
    public int endAlarmBefore;
    public int beforeAlarmYn;
    public int beforeAlarmType;
    public String beforeAlarmTime;
    public String content;
    public String dday;
    /**
     * checkYn is an int here, while CheckItem holds its own checkYn as a string.
     */
    public int checkYn;
    public int orderNum;
    public String regDate;
    public String flag;
    public String comment;
    public String checkDate;
    public int openYn;
    public String location;
    /**
     * lat and lon are strings here, unlike ContactItem's double lat and lon, so copying between
     * them needs conversion.
     */
    public String lat;
    public String lon;
    public String uid;
    public String shareName;
    public String sharePhoto;
    public String shareColor;
    public String shareTextColor;
    public String oriUid;
    public String shareType;
    public String syncUpdate;
    public int newYn;
    public int calYn;
    public String shareMsg;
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

    /** Set by the DAO from the check-list, photo and comment tables; null until then. */
    public ArrayList<CheckItem> checkItemArr;
    /**
     * The list holds PhotoItem2 reminder photos, not the generic PhotoItem rows.
     */
    public ArrayList<PhotoItem2> photoItemArr;
    public ArrayList<CommentItem> commentItemArr;

    /** Filled by the code that builds or shows the item, not read from the row. */
    public String habitStartDate;
    public String currentDate;
    public int itemType;
    public boolean isTopLine;
    public int repeatIdx;
    public String updateFlag;
    public boolean oneEvent;
    public boolean startItem;
    public int sectionIndex;
    public String startItemDate;
    public String endItemDate;
    public boolean endItem;
    public String schNotiType;
    public int sectionY;
    public int lineCount;
    public int listItemType;
    public int repeatYn;

}
