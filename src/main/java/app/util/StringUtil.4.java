package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;
import androidx.core.content.res.ResourcesCompat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.model.ShareInfo;
import kr.co.cysaria.myremind.R;
import org.json.JSONObject;

public class StringUtil {

    /**
     * Writes a single-day schedule and links it to its own index. Check items and photos are
     * stored under oriEventStartDate. Returns the setRemind result.
     */
    public static int setSchOneday(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 0;
        int scheduleIdx = 0;

        result = db.setRemind(scheduleEvent);

        // Must directly follow setRemind, so it reads the index of the row just written.
        scheduleIdx = db.getSchLastIdx();

        db.setSchIdx(scheduleIdx, scheduleIdx);

        if(checkItems.size() > 0) {

            setCheckBox(db, checkItems, scheduleIdx, scheduleEvent.oriEventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

        }

        if(photoItems.size() > 0) {

            setPhoto(db, photoItems, scheduleIdx, scheduleEvent.oriEventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

        }

        return result;

    }

    /**
     * Always returns 1, whatever setCommentInfo does.
     */
    public static int setSchOnedayComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

        return 1;

    }

    /**
     * Writes one row per day from oriEventStartDate to oriEventEndDate, both included. The
     * caller's scheduleEvent is changed and keeps the last day's dates. An unparsable date writes
     * nothing and returns 1.
     */
    public static int setSchSction(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 1;

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            // Both calendars start from parsed midnights in the default time zone, so the
            // comparison works on whole days.
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);

            int eventIdx = 0;
            int scheduleIdx = 0;

            String oriEventStartDate = scheduleEvent.oriEventStartDate;

            // Calendar.compareTo gives 1 only when cal1 is after cal2, so the end date is
            // included.
            while (cal1.compareTo(cal2) != 1) {

                // This is 0 for the first day and the first row's index for every later day, so
                // all days share one schIdx.
                scheduleEvent.schIdx = eventIdx;

                // Every day keeps the range start, so the days can be tied back to one section.
                scheduleEvent.sectionStartDate = oriEventStartDate;

                scheduleEvent.eventStartDate = cal1.get(Calendar.YEAR) + "-" + dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH));
                scheduleEvent.eventEndDate = cal1.get(Calendar.YEAR) + "-" + dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH));

                result = db.setRemind(scheduleEvent);


                // Only the first insert runs this. setSchIdx points the first row at itself
                // because its schIdx was still 0 when it was written.
                if(eventIdx == 0) {

                    eventIdx = db.getSchLastIdx();
                    scheduleIdx = eventIdx;

                    db.setSchIdx(eventIdx, scheduleIdx);

                }

                if(checkItems.size() > 0) {

                    // Check items and photos are copied for every day, keyed by that day's date.
                    setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                }

                if(photoItems.size() > 0) {

                    setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                }

                // Calendar.DATE carries over month and year ends.
                cal1.add(Calendar.DATE, 1);

            }

        } catch(Exception e) {



        }

        return result;

    }

    /**
     * The parsed dates only decide whether the comment is written. An unparsable start or end date
     * skips it, and it is stored once, under eventStartDate.
     */
    public static int setSchSctionComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);

            setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

        } catch(Exception e) {

        }

        return 1;

    }


    /**
     * Inserts one row per day between oriEventStartDate and oriEventEndDate whose weekday is in
     * the comma list eventWeek. data9, if set, is the repeat interval in weeks. Returns the last
     * setRemind result, or 1 if nothing was written.
     */
    public static int setSchWeek(ScheduleEvent scheduleEvent, ArrayList<CheckItem> checkItems, ArrayList<PhotoItem2> photoItems, RemindDao db, boolean isSync) {

        int result = 1;

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);
            String scWeek = scheduleEvent.eventWeek;

            String[] weekSplit = scWeek.split(",");

            int eventIdx = 0;
            int scheduleIdx = 0;

            boolean isSingleWeek = false;

            if(scheduleEvent.oriEventStartDate.equals(scheduleEvent.oriEventEndDate)) {

                isSingleWeek = true;

            }

            // When start equals end, only eventStartDate is tested against the weekday list, and
            // no row is written if that weekday is not listed.
            if(isSingleWeek) {

                String date_dayEng = getDateDayEng(scheduleEvent.eventStartDate);

                // A weekday listed twice in eventWeek writes twice, and each later copy reuses the
                // first row's eventIdx.
                for (int i = 0; i < weekSplit.length; i++) {

                    if(weekSplit[i].equals(date_dayEng)) {

                        scheduleEvent.schIdx = eventIdx;

                        result = db.setRemind(scheduleEvent);

                        if(eventIdx == 0) {

                            eventIdx = db.getSchLastIdx();
                            scheduleIdx = eventIdx;

                            db.setSchIdx(eventIdx, scheduleIdx);

                        }

                        if(checkItems.size() > 0) {

                            setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                        }

                        if(photoItems.size() > 0) {

                            setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                        }

                    }

                }

            } else {

                int weekChkSun_i = 0;
                int weekChkMon_i = 0;
                int weekChkTue_i = 0;
                int weekChkWed_i = 0;
                int weekChkThu_i = 0;
                int weekChkFri_i = 0;
                int weekChkSat_i = 0;

                int count = 1;

                if(!nvl(scheduleEvent.data9).equals("")) {

                    // A non-numeric data9 throws into the outer catch, so no row is written and 1
                    // is returned.
                    count = Integer.parseInt(scheduleEvent.data9);

                }

                // Week runs Monday to Sunday: days from the start day through Sunday fire in the first week,
                // earlier days wait for the next repeat.
                if(count > 1) {

                    String oriEventStartDate = getDateDayEng(scheduleEvent.oriEventStartDate);

                    if(oriEventStartDate.equals("sun")) {

                        weekChkSun_i = count;

                    } else if(oriEventStartDate.equals("tue")) {

                        weekChkSun_i = count;
                        weekChkTue_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("wed")) {

                        weekChkSun_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("thu")) {

                        weekChkSun_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("fri")) {

                        weekChkSun_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    } else if(oriEventStartDate.equals("sat")) {

                        weekChkSun_i = count;
                        weekChkSat_i = count;

                    } else {

                        // Monday or any other value
                        weekChkSun_i = count;
                        weekChkMon_i = count;
                        weekChkTue_i = count;
                        weekChkWed_i = count;
                        weekChkThu_i = count;
                        weekChkFri_i = count;
                        weekChkSat_i = count;

                    }

                }

                while (cal1.compareTo(cal2) != 1) {

                    // A failure on one day stops the loop, and rows already written for earlier
                    // days stay in the database.
                    try {

                        StringBuilder sbDate = new StringBuilder();
                        sbDate.append(cal1.get(Calendar.YEAR)).append("-").append(dateNotiFormat(cal1.get(Calendar.MONTH) + 1)).append("-").append(dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH)));
                        String date1 = sbDate.toString();
                        String date_dayEng = getDateDayEng(date1);

                        for (int i = 0; i < weekSplit.length; i++) {

                            if(weekSplit[i].equals(date_dayEng)) {

                                boolean isContinue = false;

                                // Worked case, repeat every 2 weeks from a Wednesday: Wed starts
                                // at 2, so the first Wed makes it 3, fires and resets to 0; the
                                // next Wed makes it 1 and is skipped; the one after fires. Mon
                                // starts at 0, so it fires in the second and fourth weeks.
                                if(count > 1) {

                                    if(date_dayEng.equals("sun")) {

                                        weekChkSun_i++;
                                        // A weekday fires once its counter reaches count and then
                                        // restarts from 0, giving one occurrence every count
                                        // weeks.
                                        if(weekChkSun_i >= count) {

                                            weekChkSun_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("mon")) {

                                        weekChkMon_i++;
                                        if(weekChkMon_i >= count) {

                                            weekChkMon_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("tue")) {

                                        weekChkTue_i++;
                                        if(weekChkTue_i >= count) {

                                            weekChkTue_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("wed")) {

                                        weekChkWed_i++;
                                        if(weekChkWed_i >= count) {

                                            weekChkWed_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("thu")) {

                                        weekChkThu_i++;
                                        if(weekChkThu_i >= count) {

                                            weekChkThu_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("fri")) {

                                        weekChkFri_i++;
                                        if(weekChkFri_i >= count) {

                                            weekChkFri_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    } else if(date_dayEng.equals("sat")) {

                                        weekChkSat_i++;
                                        if(weekChkSat_i >= count) {

                                            weekChkSat_i = 0;
                                        } else {

                                            isContinue = true;

                                        }

                                    }

                                }

                                if(!isContinue) {

                                    scheduleEvent.eventStartDate = date1;
                                    scheduleEvent.eventEndDate = date1;

                                    scheduleEvent.schIdx = eventIdx;

                                    result = db.setRemind(scheduleEvent);

                                    // The first row written becomes the group id. getSchLastIdx is
                                    // read right after setRemind, so nothing else may insert in
                                    // between.
                                    if(eventIdx == 0) {

                                        eventIdx = db.getSchLastIdx();
                                        scheduleIdx = eventIdx;

                                        db.setSchIdx(eventIdx, scheduleIdx);

                                    }

                                    if(checkItems.size() > 0) {

                                        setCheckBox(db, checkItems, eventIdx, scheduleEvent.eventStartDate, isSync, scheduleEvent.uid, scheduleEvent.serverIdx);

                                    }

                                    if(photoItems.size() > 0) {

                                        setPhoto(db, photoItems, eventIdx, scheduleEvent.eventStartDate, scheduleEvent.uid, scheduleEvent.serverIdx);

                                    }

                                }

                            }

                        }

                        cal1.add(Calendar.DATE, 1);

                    } catch(Exception e) {

                        break;

                    }

                }

            }

        } catch (Exception e) {



        }

        return result;

    }

    /**
     * Adds the comment for every day in the range whose weekday is listed. data9 is not read here,
     * so repeat weeks get the comment too.
     */
    public static int setSchWeekComment(ScheduleEvent scheduleEvent, JSONObject obj, RemindDao db, int eventIdx, String uid) {

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dat1 = dateFormat.parse(scheduleEvent.oriEventStartDate);
            Date dat2 = dateFormat.parse(scheduleEvent.oriEventEndDate);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(dat1);
            cal2.setTime(dat2);
            String scWeek = scheduleEvent.eventWeek;

            String[] weekSplit = scWeek.split(",");

            boolean isSingleWeek = false;

            if(scheduleEvent.oriEventStartDate.equals(scheduleEvent.oriEventEndDate)) {

                isSingleWeek = true;

            }

            if(isSingleWeek) {

                String date_dayEng = getDateDayEng(scheduleEvent.eventStartDate);

                for (int i = 0; i < weekSplit.length; i++) {

                    if(weekSplit[i].equals(date_dayEng)) {

                        setCommentInfo(obj ,scheduleEvent.eventStartDate, db, eventIdx, uid);

                    }

                }

            } else {

                while (cal1.compareTo(cal2) != 1) {

                    StringBuilder sbDate = new StringBuilder();
                    sbDate.append(cal1.get(Calendar.YEAR)).append("-").append(dateNotiFormat(cal1.get(Calendar.MONTH) + 1)).append("-").append(dateNotiFormat(cal1.get(Calendar.DAY_OF_MONTH)));
                    String date1 = sbDate.toString();
                    String date_dayEng = getDateDayEng(date1);

                    for (int i = 0; i < weekSplit.length; i++) {

                        if(weekSplit[i].equals(date_dayEng)) {

                            setCommentInfo(obj ,date1, db, eventIdx, uid);

                        }

                    }

                    cal1.add(Calendar.DATE, 1);

                }

            }

        } catch (Exception e) {



        }

        return 1;

    }

    /**
     * Doubles single quotes so text can sit inside a SQL string literal, e.g. O'Neil becomes
     * O''Neil. Null and empty input come back unchanged.
     */
    public static String setSinglequoteReplace_String(String msg) {

        try {

            if(!nvl(msg).equals("")) {

                msg = msg.replaceAll("'", "''");

            }

        } catch(Exception e) {



        }

        return msg;

    }

    public static void setFontType(Context act, EditText editText) {

        try {

            // fontType 2 leaves the field's current typeface as it is. 3, 4 and 5 load bundled
            // fonts, and any other value resets to the default.
            if(AppSettings.getInstance().fontType != 2) {

                if(AppSettings.getInstance().fontType == 3) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ja);

                    // getFont can return null, and then the current typeface is kept.
                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else if(AppSettings.getInstance().fontType == 4) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ko2);

                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else if(AppSettings.getInstance().fontType == 5) {

                    Typeface typeface = ResourcesCompat.getFont(act, R.font.font_medium_ja2);

                    if(typeface != null) {

                        editText.setTypeface(typeface);

                    }

                } else {

                    editText.setTypeface(Typeface.DEFAULT);

                }

            }

        } catch(Exception e) {



        }

    }

    public static void showToast(Context act, String msg, int loyTime) {

        Toast toast = Toast.makeText(act, msg, loyTime);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

    public static void showToast_Bottom(Context act, String msg, int loyTime) {

        Toast toast = Toast.makeText(act, msg, loyTime);

        // Still centered. The y offset from convertDpToPixel(50, act) moves it below the middle.
        toast.setGravity(Gravity.CENTER, 0, (int) convertDpToPixel(50, act));

        toast.show();

    }

    public static double toRadians(double angeldeg) {

        // 180 degrees gives π, and 90 gives π/2.
        return angeldeg * Math.PI / 180.0;

    }

    /**
     * Clears the status-bar notification for schIdx only when it is in use and no reminder or memo
     * with that index remains. data3 "REMIND" counts reminders, anything else counts memos.
     */
    public static void setStatusBarNotiDelete(Context act, int schIdx, String data3) {

        try {

            RemindDao db = new RemindDao(act);

            int useCount = db.getStatusNotiUseCount(schIdx);

            if(useCount > 0) {

                int useCount2 = 0;

                if(nvl(data3).equals("REMIND")) {
                    useCount2 = db.getRemindCount(schIdx);
                }
                else {
                    useCount2 = db.getMemoCount(schIdx);
                }

                if(useCount2 == 0) {

                    // Blanks the stored notification fields so the item no longer shows. data12 is
                    // written as "-100".
                    PhotoItem photoItem = new PhotoItem();

                    photoItem.data3 = "";
                    photoItem.data4 = "";
                    photoItem.data5 = "";
                    photoItem.data6 = "";
                    photoItem.data7 = "";
                    photoItem.data8 = "";
                    photoItem.data9 = "";
                    photoItem.data10 = "";
                    photoItem.data12 = "-100";

                    db.setNotiItemUpdate_DEL(photoItem, schIdx);

                    // Rebuilds the notification from what is left.
                    showStatusBar(act);

                }

            }

        } catch(Exception e) {



        }

    }

    public static void showStatusBar(Context act) {

        try {

            RemindDao db = new RemindDao(act);
            PhotoItem photoItem = db.getStatusNoti();

            // The notification is refreshed only when data13 is "Y". A null result is caught and
            // nothing is shown.
            if(nvl(photoItem.data13).equals("Y")) {

                NotificationHelper.setNotification(act);

            }

        } catch(Exception e) {



        }

    }

    public static boolean validationDate(String val) {

        try {

            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Non-lenient parsing rejects out-of-range fields such as a thirteenth month or a 30th
            // of February instead of rolling them over.
            sdfFormat.setLenient(false);

            // parse(String) may stop before the end, so trailing text after a valid date still
            // passes.
            sdfFormat.parse(val);

            return true;

        } catch(ParseException e) {

            return false;

        }

    }

    public static String dateNotiFormat(String param) {

        // Pads one-digit values, e.g. "7" becomes "07". Longer or empty input is returned
        // unchanged, and null throws.
        if(param.length() == 1) {

            param = "0" + param;

        }

        return param;

    }

    public static String toNumFormat(int num) {

        // Groups thousands, e.g. 1234567 becomes "1,234,567". The separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("#,###");

        return df.format(num);

    }

    public static String toNumFormat(long num) {

        DecimalFormat df = new DecimalFormat("#,###");

        return df.format(num);

    }

    public static String toNumFormat(String custPrice) {

        String custPrice1 = "";

        if(!nvl(custPrice).equals("")) {

            // Throws on text that is not an int or is out of int range. Null or empty input gives
            // "".
            int custPrice2 = Integer.parseInt(custPrice);

            DecimalFormat df = new DecimalFormat("#,###");
            custPrice1 = df.format(custPrice2);

        }

        return custPrice1;

    }

    public static String getDateMonthEng(int date_month) {

        String date_month1 = "";

        // Months are 1-based. Values outside 1 to 12 give "".
        switch (date_month) {
            case 1:
                date_month1 = "January";
                break;
            case 2:
                date_month1 = "February";
                break;
            case 3:
                date_month1 = "March";
                break;
            case 4:
                date_month1 = "April";
                break;
            case 5:
                date_month1 = "May";
                break;
            case 6:
                date_month1 = "June";
                break;
            case 7:
                date_month1 = "July";
                break;
            case 8:
                date_month1 = "August";
                break;
            case 9:
                date_month1 = "September";
                break;
            case 10:
                date_month1 = "October";
                break;
            case 11:
                date_month1 = "November";
                break;
            case 12:
                date_month1 = "December";
                break;

        }

        return date_month1;

    }

    /**
     * Months are 1-based. Values outside 1 to 12 give "".
     */
    public static String getEngMonthShort(int month1) {

        String month11 = "";

        if(month1 == 1) {
            month11 = "Jan";
        } else if(month1 == 2) {
            month11 = "Feb";
        } else if(month1 == 3) {
            month11 = "Mar";
        } else if(month1 == 4) {
            month11 = "Apr";
        } else if(month1 == 5) {
            month11 = "May";
        } else if(month1 == 6) {
            month11 = "Jun";
        } else if(month1 == 7) {
            month11 = "Jul";
        } else if(month1 == 8) {
            month11 = "Aug";
        } else if(month1 == 9) {
            month11 = "Sep";
        } else if(month1 == 10) {
            month11 = "Oct";
        } else if(month1 == 11) {
            month11 = "Nov";
        } else if(month1 == 12) {
            month11 = "Dec";
        }

        return month11;

    }

    /**
     * Groups the integer part and keeps at most two decimals, cut off rather than rounded, e.g.
     * "1234567.891" becomes "1,234,567.89". Null or empty input is returned as is.
     */
    public static String toMoneyFormat(String params) {

        String custPrice1 = "";
        String params1 = "";
        String params2 = "";

        try {

            if(nvl(params).equals("")) {
                return params;
            }

            // "12." splits into one part, so the dot stays and the parse below fails, and the text
            // comes back as it was.
            if(params.indexOf(".") > -1) {

                String[] arrDot = params.split("[.]");

                if(arrDot.length > 1) {

                    params = arrDot[0];
                    params1 = arrDot[1];

                }

            }

            try {
                params2 = params;
                if(!nvl(params2).equals("")) {

                    // Long allows amounts beyond int range. A value past long range falls into the
                    // catch.
                    long custPrice2 = Long.parseLong(params2);
                    DecimalFormat df = new DecimalFormat("###,###");

                    custPrice1 = df.format(custPrice2);

                }

            } catch(Exception e) {

                // not a number: keep the integer part as it is
                custPrice1 = params2;

            }

            // A fraction of exactly "0" is dropped, but "00" or "50" is kept, e.g. "10.0" becomes
            // "10" while "10.50" becomes "10.50".
            if(!nvl(params1).equals("") && !nvl(params1).equals("0")) {
                custPrice1 += ("." + (params1.length() > 2 ? params1.substring(0, 2) : params1));
            }

        } catch(Exception e) {



            // Only reached when params is non-empty, so the raw text is returned.
            custPrice1 = params;

        }

        return custPrice1;

    }

    /**
     * Each schedule's share fields are '|'-separated lists parallel to its uid list. This replaces
     * shItem's slot in every list and writes the rejoined strings back.
     */
    public static void shareProfileAllUpdate(RemindDao db, String usrUid, ArrayList<ScheduleEvent> schList, ShareInfo shItem) {

        for(int i=0; i<schList.size(); i++) {

            // split drops trailing empty entries, so "a|b|" counts as two slots.
            String[] splUid = nvl(schList.get(i).uid).split("[|]");

            String[] shareName_spl = nvl(schList.get(i).shareName).split("[|]");
            String[] sharePhoto_spl = nvl(schList.get(i).sharePhoto).split("[|]");
            String[] shareColor_spl = nvl(schList.get(i).shareColor).split("[|]");
            String[] shareTextColor_spl = nvl(schList.get(i).shareTextColor).split("[|]");

            Log.d("myLog", "dwdw-->" + shareName_spl.length + "," + sharePhoto_spl.length + "," + shareColor_spl.length + "," + shareTextColor_spl.length);

            // Rows whose lists do not line up with the uid list are skipped, which keeps the slots
            // from shifting.
            if(shareName_spl.length == splUid.length &&
                    sharePhoto_spl.length == splUid.length &&
                    shareColor_spl.length == splUid.length &&
                    shareTextColor_spl.length == splUid.length
                ) {

                int idx = 0;

                for (int j = 0; j < splUid.length; j++) {

                    if (nvl(splUid[j]).equals(shItem.shareUid)) {
                        idx = j;
                        break;
                    }

                }

                shareName_spl[idx] = shItem.shareName;
                sharePhoto_spl[idx] = shItem.sharePhoto;
                shareColor_spl[idx] = shItem.shareColor;
                shareTextColor_spl[idx] = shItem.shareTextColor;

                String sInf_shareName = "";
                String sInf_sharePhoto = "";
                String sInf_shareColor = "";
                String sInf_shareTextColor = "";

                for (int j = 0; j < shareName_spl.length; j++) {

                    if (!sInf_shareName.equals("")) {
                        sInf_shareName += "|";
                    }
                    sInf_shareName += shareName_spl[j];

                }

                for (int j = 0; j < sharePhoto_spl.length; j++) {

                    if (!sInf_sharePhoto.equals("")) {
                        sInf_sharePhoto += "|";
                    }
                    sInf_sharePhoto += sharePhoto_spl[j];

                }

                for (int j = 0; j < shareColor_spl.length; j++) {

                    if (!sInf_shareColor.equals("")) {
                        sInf_shareColor += "|";
                    }
                    sInf_shareColor += shareColor_spl[j];

                }

                for (int j = 0; j < shareTextColor_spl.length; j++) {

                    if (!sInf_shareTextColor.equals("")) {
                        sInf_shareTextColor += "|";
                    }
                    sInf_shareTextColor += shareTextColor_spl[j];

                }

                // One update per schedule, keyed by its idx and usrUid.
                db.updateShareInfo(usrUid, schList.get(i).idx, sInf_shareName, sInf_sharePhoto, sInf_shareColor, sInf_shareTextColor);

            }

        }

    }

}
