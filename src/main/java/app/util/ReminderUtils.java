/*
 * Static helpers for a reminder app, grouped around one data model: dates kept as "yyyy-MM-dd" (or
 * "yyyy-MM") strings, schedule events, and their check items, photos and comments held through
 * RemindDao. Date helpers parse those strings into Calendar values and return shifted dates, week
 * or month bounds, or localized day names; most of them swallow parse errors and fall back to the
 * input, an empty string or zero. Layout and font helpers read the AppSettings singleton, which
 * loadUserData fills once from SharedPreferences. The layout getters call loadUserData themselves,
 * but the font setters read AppSettings as it stands. The setSch* methods expand one event over
 * its original start and end dates into stored reminder rows that share a group index, and
 * remindDelete undoes such rows together with their check boxes, photos, comments, alarms and
 * notifications.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.media.ExifInterface;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.R;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import java.util.ArrayList;
import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.CommentItem;
import app.model.CommentPhotoItem;
import app.model.PhotoItem2;
import app.model.PushInfo;
import app.model.ScheduleEvent;
import kr.co.cysaria.myremind.receiver.AlarmReceiver;
import org.json.JSONArray;
import org.json.JSONObject;
import android.widget.ImageView;
import java.text.DateFormat;
import static app.util.StringUtil.dateNotiFormat;
import static app.util.StringUtil.fileDelete;
import static app.util.StringUtil.alarmDelete;
import static app.util.StringUtil.setStatusBarNotiDelete;
import static app.util.StringUtil.commentPhotoDelete;
import static app.util.StringUtil.commentPhotoRemindDelete;
import static app.util.StringUtil.alarmGroupDelete;
import static app.util.StringUtil.dtCurrent;
import static app.util.StringUtil.convertLunarToSolar;

// Date, day-name, color, layout and image helpers.
public class ReminderUtils {

    /**
     * Parses a date-only string into a Calendar set to midnight of that day. If parsing fails, the
     * stack trace is printed and the Calendar from getInstance is returned unchanged, so the
     * caller gets the current moment instead of an error. SimpleDateFormat is lenient by default,
     * so an out-of-range day or month rolls over into the following month or year rather than
     * failing.
     */
    public static Calendar getDateCal(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }
    /**
     * Same as getDateCal but also reads hour and minute in 24-hour form. On a parse failure it
     * returns the current moment rather than throwing.
     */
    public static Calendar getDateTimeCal(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }
    /**
     * Returns the number of days in the month named by the string, for example 28 or 29 for
     * February depending on the year, or 0 if the text cannot be parsed.
     */
    public static int getMonthLastDay(String fullDate){//해당 월 마지막날
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        int lastDay = 0;
        try {
            // DateFormat.parse(String) reads from the start and does not need to consume the whole
            // text, so a full "yyyy-MM-dd" value is accepted here and its day part is ignored.
            Date date = format.parse(fullDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            lastDay = cal.getActualMaximum(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDay;
    }
    /**
     * Reduces the input to its year and month, rebuilt as year, "-", and the one-based month
     * passed through dateNotiFormat. A full date therefore loses its day part. On a parse failure
     * the input string is returned unchanged.
     */
    public static String getCurrentMonth(String fullDate){//이번달
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            Date date = format.parse(fullDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            fullDate = cal.get(Calendar.YEAR) +"-"+ dateNotiFormat(cal.get(Calendar.MONTH) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fullDate;
    }
    /**
     * Counts whole calendar months from date1 to date2 by turning each into a month serial (year
     * times 12 plus the zero-based month) and subtracting. For example, month 11 of year Y gives
     * 12Y+10 and month 2 of year Y+1 gives 12Y+13, so the result is 3. A date2 earlier than date1
     * gives a negative result, and days are ignored.
     */
    public static int getMonthsDifference(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        int d1=0;
        int d2=0;
        try {
            Date date = format.parse(date1);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            d1  = (cal.get(Calendar.YEAR) * 12) + cal.get(Calendar.MONTH);

            Date date2a = format.parse(date2);
            Calendar cal2a = Calendar.getInstance();
            cal2a.setTime(date2a);
            d2  = (cal2a.get(Calendar.YEAR) * 12) + cal2a.get(Calendar.MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure of either argument returns 0, the same value as two dates in the
            // same month, so callers cannot tell the two cases apart.
            return 0;
        }
        return  (d2 - d1);
    }

    /**
     * Returns the Sunday of the week containing the given date, in the same "yyyy-MM-dd" form. If
     * the date is already a Sunday, it is returned as is. Any exception, including a null or
     * malformed input, yields an empty string.
     */
    public static  String getCurSunday(String curdate ) {
        String aftSundayString =""; 	// 결과값 받을 변수.
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date ConDate=sdf.parse(curdate); // 기준 날짜..
            Calendar sun = Calendar.getInstance();
            sun.setTime(ConDate);
            // week runs Monday..Sunday, so this is the Sunday ending the week
            sun.setFirstDayOfWeek(Calendar.MONDAY);
            // Setting DAY_OF_WEEK keeps the week fixed and moves only within it. With Monday as
            // the first day, a Wednesday moves forward four days rather than back to the previous
            // Sunday.
            sun.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            aftSundayString = sdf.format(sun.getTime()); // 결과 출력
        }catch(Exception e){
        }

        return aftSundayString;
    }

    /**
     * Returns the Saturday of the week containing the given date; the result variable keeps its
     * Sunday name. Failures return an empty string.
     */
    public static  String getCurSaturday(String curdate ) {/////참고, 이거는 토요일입니다.^^
        String aftSundayString ="";  // 결과값 받을 변수.
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date ConDate=sdf.parse(curdate); // 기준 날짜..
            Calendar sun = Calendar.getInstance();
            sun.setTime(ConDate);
            // No first day of week is set here, so the week follows the default locale. When the
            // week starts on Sunday, a Sunday moves forward six days to that week's Saturday.
            sun.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            aftSundayString = sdf.format(sun.getTime()); // 결과 출력
        }catch(Exception e){
        }
        return aftSundayString;
    }
    /**
     * Turns a "yyyy-MM-dd" string into the label for a monthly repeat on that day. Korean and
     * Japanese get the number plus the localized day string, and every other language gets an
     * English ordinal such as "5th". A null, empty or "null" input returns "". Any exception, such
     * as fewer than three dash-separated parts or a non-numeric day, leaves the original string as
     * the result.
     */
    public static String getMonthRepeatDate(Context context, String str, String lang){
        if(nvl(str).equals("")) return "";
        try{
            String[] ar = str.split("-");
            // parseInt drops the leading zero of the stored day, so "05" becomes 5 before a suffix
            // is added.
            int d = Integer.parseInt(ar[2]);
            // Korean and Japanese append the localized day suffix after the number. Every other
            // language gets the English ordinal day from getDateMonthEng.
            if(nvl(lang).equals("ko") || nvl(lang).equals("ja")){
                str = d + context.getResources().getString(R.string.day);
            }else {
                str = getDateMonthEng(d);
            }
        }catch (Exception e){}
        return str;
    }
    /**
     * The day of the month in English with its ordinal suffix: 1st, 2nd, 3rd, 4th, 11th, 22nd, 31st.
     */
    public static String getDateMonthEng(int day){
        String suffix = "th";
        // Days whose last two digits are 11, 12 or 13 keep "th" (11th, 12th, 113th); otherwise the
        // last digit picks st, nd or rd, so 21 gives "21st" and 23 gives "23rd".
        if(day % 100 < 11 || day % 100 > 13){
            switch (day % 10){
                case 1: suffix = "st"; break;
                case 2: suffix = "nd"; break;
                case 3: suffix = "rd"; break;
            }
        }
        return day + suffix;
    }
    /**
     * Returns the raw Calendar constant for the date, 1 for Sunday through 7 for Saturday, or 0 if
     * parsing fails.
     */
    public static int getDayOfWeek(String dateStr){
        int dayOfWeek = 0;
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Renumbers the weekday so the week starts on Monday: Monday is 1 through Saturday 6, and
     * Sunday becomes 7 instead of Calendar's 1. A parse failure leaves 0.
     */
    public static int getDateDay(String dateStr){
        int dayOfWeek = 0;
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = 7;
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = 1;
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = 2;
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = 3;
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = 4;
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = 5;
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = 6;
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Maps the date's weekday to the localized short day-name string resource, or "" when the date
     * cannot be parsed.
     */
    public static String getDateDayText(String dateStr, Context context){
        String dayOfWeek = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = context.getString(R.string.sun);
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = context.getString(R.string.mon);
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = context.getString(R.string.tue);
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = context.getString(R.string.wed);
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = context.getString(R.string.thu);
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = context.getString(R.string.fri);
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = context.getString(R.string.sat);
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Like getDateDayText but picks the full day-name resources. A parse failure returns "".
     */
    public static String getDateDayTextOri(String dateStr, Context context){
        String dayOfWeek = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = context.getString(R.string.sun_full);
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = context.getString(R.string.mon_full);
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = context.getString(R.string.tue_full);
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = context.getString(R.string.wed_full);
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = context.getString(R.string.thu_full);
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = context.getString(R.string.fri_full);
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = context.getString(R.string.sat_full);
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Picks the D-day widget layout for the current font type. Types 2 to 5 each have their own
     * layout, and any other value, including the default 0, falls back to the "_eng" variant.
     */
    public static int getDdayLayout(Context context) {
        int result = 0;

        // loadUserData runs first so fontType is filled from preferences even when this is called
        // before the app has loaded its settings, as a widget update may be.
        loadUserData(context);
        // widget layout depends on the selected font type
        if(AppSettings.getInstance().fontType == 2){
            result = R.layout.widget_dday_layout;
        }else  if(AppSettings.getInstance().fontType == 3){
            result = R.layout.widget_dday_layout_ja;
        }else  if(AppSettings.getInstance().fontType == 4){
            result = R.layout.widget_dday_layout_ko2;
        }else  if(AppSettings.getInstance().fontType == 5){
            result = R.layout.widget_dday_layout_ja2;
        }else {
            result = R.layout.widget_dday_layout_eng;
        }
        return result;
    }

    /**
     * Same font-type mapping as getDdayLayout, but for the memo widget layouts.
     */
    public static int getMemoLayout(Context context) {
        int result = 0;

        loadUserData(context);
        // widget layout depends on the selected font type
        if(AppSettings.getInstance().fontType == 2){
            result = R.layout.widget_memo_layout;
        }else  if(AppSettings.getInstance().fontType == 3){
            result = R.layout.widget_memo_layout_ja;
        }else  if(AppSettings.getInstance().fontType == 4){
            result = R.layout.widget_memo_layout_ko2;
        }else  if(AppSettings.getInstance().fontType == 5){
            result = R.layout.widget_memo_layout_ja2;
        }else {
            result = R.layout.widget_memo_layout_eng;
        }
        return result;
    }

    /**
     * Same font-type mapping for the ledger widget. Its fallback resource ends in "_en" rather
     * than "_eng".
     */
    public static int getLedgerLayout(Context context) {
        int result = 0;

        loadUserData(context);
        // widget layout depends on the selected font type
        if(AppSettings.getInstance().fontType == 2){
            result = R.layout.widget_ledger_layout;
        }else  if(AppSettings.getInstance().fontType == 3){
            result = R.layout.widget_ledger_layout_ja;
        }else  if(AppSettings.getInstance().fontType == 4){
            result = R.layout.widget_ledger_layout_ko2;
        }else  if(AppSettings.getInstance().fontType == 5){
            result = R.layout.widget_ledger_layout_ja2;
        }else {
            result = R.layout.widget_ledger_layout_en;
        }
        return result;
    }

    /**
     * Maps a color code "1" to "10" to the matching top drawable of the D-day card. Any other
     * code, null or "null" returns 0, which is not a valid resource id, so callers must handle it.
     */
    public static int getDdayTopColor(String colorCode) {
        int result = 0;

        if(nvl(colorCode).equals("1")){
            result = R.drawable.dday_round_top1;
        }else if(nvl(colorCode).equals("2")){
            result = R.drawable.dday_round_top2;
        }else if(nvl(colorCode).equals("3")){
            result = R.drawable.dday_round_top3;
        }else if(nvl(colorCode).equals("4")){
            result = R.drawable.dday_round_top4;
        }else if(nvl(colorCode).equals("5")){
            result = R.drawable.dday_round_top5;
        }else if(nvl(colorCode).equals("6")){
            result = R.drawable.dday_round_top6;
        }else if(nvl(colorCode).equals("7")){
            result = R.drawable.dday_round_top7;
        }else if(nvl(colorCode).equals("8")){
            result = R.drawable.dday_round_top8;
        }else if(nvl(colorCode).equals("9")){
            result = R.drawable.dday_round_top9;
        }else if(nvl(colorCode).equals("10")){
            result = R.drawable.dday_round_top10;
        }

        return result;
    }
    /**
     * Bottom counterpart of getDdayTopColor, with the same codes "1" to "10" and the same 0
     * fallback.
     */
    public static int getDdayBottomColor(String colorCode) {
        int result = 0;

        if(nvl(colorCode).equals("1")){
            result = R.drawable.dday_round_bottom1;
        }else if(nvl(colorCode).equals("2")){
            result = R.drawable.dday_round_bottom2;
        }else if(nvl(colorCode).equals("3")){
            result = R.drawable.dday_round_bottom3;
        }else if(nvl(colorCode).equals("4")){
            result = R.drawable.dday_round_bottom4;
        }else if(nvl(colorCode).equals("5")){
            result = R.drawable.dday_round_bottom5;
        }else if(nvl(colorCode).equals("6")){
            result = R.drawable.dday_round_bottom6;
        }else if(nvl(colorCode).equals("7")){
            result = R.drawable.dday_round_bottom7;
        }else if(nvl(colorCode).equals("8")){
            result = R.drawable.dday_round_bottom8;
        }else if(nvl(colorCode).equals("9")){
            result = R.drawable.dday_round_bottom9;
        }else if(nvl(colorCode).equals("10")){
            result = R.drawable.dday_round_bottom10;
        }

        return result;
    }
    /**
     * Returns a lower-case three-letter English day name. Unlike the other day-name helpers, a
     * ParseException is passed on to the caller instead of being swallowed.
     */
    public static String getDateDayEng(String dateStr)  throws ParseException {
        String dayOfWeek = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = format.parse(dateStr);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = "sun";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "mon";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "tue";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "wed";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "thu";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "fri";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "sat";
                break;
        }
        return dayOfWeek;
    }
    /**
     * Returns the one-character Korean day name for the date. As with getDateDayEng, a
     * ParseException reaches the caller.
     */
    public static String getDateDayHan(String dateStr)  throws ParseException {
        String dayOfWeek = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = format.parse(dateStr);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = "일";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "월";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "화";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "수";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "목";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "금";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "토";
                break;
        }
        return dayOfWeek;
    }
    /**
     * Builds a localized long date from the year, month and day resource suffixes, with spaces
     * between the parts and no zero padding. On a parse failure the input string is returned
     * unchanged.
     */
    public static String getDateFormat(String dateStr, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar months are zero-based, so 1 is added; a month index of 2 is shown as 3.
            dateStr = cal.get(Calendar.YEAR) + context.getString(R.string.year) +" "+ (cal.get(Calendar.MONTH)+1) + context.getString(R.string.month) +" "+ cal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    /**
     * Same as getDateFormat without the year part: month plus its suffix, a space, then day plus
     * its suffix.
     */
    public static String getDateFormat_MMdd(String dateStr, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateStr = (cal.get(Calendar.MONTH)+1) + context.getString(R.string.month) +" "+ cal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    /**
     * Produces year.month.day without padding, so a date in the fifth month on the seventh day
     * prints as "Y.5.7". A parse failure returns the input.
     */
    public static  String getDateFormat_ENG(String dateStr, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateStr = cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH)+1) + "." + cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    /**
     * Returns the same short localized day name as getDateDayText, or "" on failure.
     */
    public static String getDateDayTextShort(String dateStr, Context context){
        String dayOfWeek = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = context.getString(R.string.sun);
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = context.getString(R.string.mon);
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = context.getString(R.string.tue);
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = context.getString(R.string.wed);
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = context.getString(R.string.thu);
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = context.getString(R.string.fri);
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = context.getString(R.string.sat);
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }

    /**
     * Returns the full English day name, fixed in code rather than taken from resources, or "" on
     * failure.
     */
    public static String getDateDayTextOriEng(String dateStr, Context context){
        String dayOfWeek = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = "Sunday";
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = "Monday";
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = "Tuesday";
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = "Wednesday";
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = "Thursday";
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = "Friday";
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = "Saturday";
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Returns the three-letter capitalized English day name, or "" on failure.
     */
    public static String getDateDayTextShortEng(String dateStr, Context context){
        String dayOfWeek = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = format.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = "Sun";
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = "Mon";
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = "Tue";
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = "Wed";
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = "Thu";
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = "Fri";
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = "Sat";
                    break;
            }
        }catch (Exception e){}
        return dayOfWeek;
    }
    /**
     * Converts a color string such as "#RRGGBB" or "#AARRGGBB" through Color.parseColor.
     */
    public static int getHexColor (String hex) {
        int result = 0;
        try{
            result = Color.parseColor(hex);
        }catch (Exception e){
            // Null or malformed input falls back to fully transparent black, whose ARGB value is
            // 0.
            result = Color.parseColor("#00000000");
        }
        return result;
    }
    /**
     * Expects a Calendar weekday constant (1 for Sunday to 7 for Saturday) rather than a date
     * string. Any other number returns "".
     */
    public static String getDayText(int day, Context context){
        String dayOfWeek = "";
        switch (day) {
            case Calendar.SUNDAY:
                dayOfWeek = context.getString(R.string.sun);
                break;
            case Calendar.MONDAY:
                dayOfWeek = context.getString(R.string.mon);
                break;
            case Calendar.TUESDAY:
                dayOfWeek = context.getString(R.string.tue);
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = context.getString(R.string.wed);
                break;
            case Calendar.THURSDAY:
                dayOfWeek = context.getString(R.string.thu);
                break;
            case Calendar.FRIDAY:
                dayOfWeek = context.getString(R.string.fri);
                break;
            case Calendar.SATURDAY:
                dayOfWeek = context.getString(R.string.sat);
                break;
        }
        return dayOfWeek;
    }

    /**
     * Adds one day through Calendar.add, so month and year ends roll over correctly; the last day
     * of a 31-day month goes to day 1 of the next month. The year is written raw, and month and
     * day pass through dateNotiFormat. On a parse failure the input is returned.
     */
    public static String getNextDate(String fullDate){//다음날
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(fullDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, 1);
            fullDate = cal.get(Calendar.YEAR) +"-"+ dateNotiFormat(cal.get(Calendar.MONTH) + 1)+"-"+ dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fullDate;
    }
    /**
     * Like getNextDate but shifts by dayCount days. A negative count moves backwards and 0 just
     * rebuilds the date string.
     */
    public static String getNextDate_More(String fullDate, int dayCount) {//다음날_날짜추가
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(fullDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, dayCount);
            fullDate = cal.get(Calendar.YEAR) +"-"+ dateNotiFormat(cal.get(Calendar.MONTH) + 1)+"-"+ dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fullDate;
    }
    /**
     * Pads a one-character value with a leading zero, so "7" becomes "07" and "" becomes "0".
     * Strings of two or more characters are returned as is. A null argument throws.
     */
    public static String getHourFormat(String str) {
        return str.length()>1?str:"0"+str;
    }

    /**
     * Returns the text after the last slash; if there is no slash, lastIndexOf gives -1 and the
     * whole string is returned. A null url is caught and gives "".
     */
    public static String getFileNameFromURL(String url) {
        String result = "";
        try{
            result = url.substring(url.lastIndexOf('/')+1, url.length());
        }catch (Exception e){}
        return result;
    }

    /**
     * Reads the EXIF orientation tag and returns the clockwise rotation in degrees. Only the three
     * pure rotations map to 90, 180 or 270. Normal, flipped or transposed orientations, a missing
     * tag, or an unreadable file (IOException) all give 0.
     */
    public static int getImageOrientation(String imagePath){
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset, as 32
     * lower-case hex digits.
     */
    public static String getMD5EncryptedString(String encTarget){
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        mdEnc.update(encTarget.getBytes());
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // BigInteger.toString(16) drops leading zero digits, so a digest whose first byte is 0x0F
        // would give only 31 characters; the loop restores the zeros to keep a fixed width of 32.
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }


    /**
     * Maps dot type codes "1" to "12" and "14" to "17" to their drawables. Any other code,
     * including "13", null and "", returns 0.
     */
    public static int getDotImage(String dotType) {
        int dotImg = 0;
        if(nvl(dotType).equals("1")){
            dotImg = R.drawable.dot_1;
        }else if(nvl(dotType).equals("2")){
            dotImg = R.drawable.dot_2;
        }else if(nvl(dotType).equals("3")){
            dotImg = R.drawable.dot_3;
        }else if(nvl(dotType).equals("4")){
            dotImg = R.drawable.dot_4;
        }else if(nvl(dotType).equals("5")){
            dotImg = R.drawable.dot_5;
        }else if(nvl(dotType).equals("6")){
            dotImg = R.drawable.dot_6;
        }else if(nvl(dotType).equals("7")){
            dotImg = R.drawable.dot_7;
        }else if(nvl(dotType).equals("8")){
            dotImg = R.drawable.dot_8;
        }else if(nvl(dotType).equals("9")){
            dotImg = R.drawable.dot_9;
        }else if(nvl(dotType).equals("10")){
            dotImg = R.drawable.dot_10;
        }else if(nvl(dotType).equals("11")){
            dotImg = R.drawable.dot_11;
        }else if(nvl(dotType).equals("12")){
            dotImg = R.drawable.dot_12;
        }else if(nvl(dotType).equals("14")){
            dotImg = R.drawable.dot_14;
        }else if(nvl(dotType).equals("15")){
            dotImg = R.drawable.dot_15;
        }else if(nvl(dotType).equals("16")){
            dotImg = R.drawable.dot_16;
        }else if(nvl(dotType).equals("17")){
            dotImg = R.drawable.dot_17;
        }
        return dotImg;
    }


    /**
     * Copies every stored setting from the "appSetting" and "userInfo" preference files into the
     * AppSettings singleton, substituting the defaults shown when a key is missing. Other helpers
     * read AppSettings afterwards and expect it to be filled.
     */
    public static void loadUserData(Context context) {
        // ad == 0 is the only condition under which preferences are read. After loading, ad holds
        // the stored value, default 1, so later calls return at once. If the stored ad is itself
        // 0, every call reads the files again.
        if (AppSettings.getInstance().ad == 0) {
            SharedPreferences prefs = context.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
			AppSettings.getInstance().adCount = prefs.getInt("adCount",0);
			AppSettings.getInstance().ad = prefs.getInt("ad",1);
			AppSettings.getInstance().version = prefs.getInt("version",0);
			AppSettings.getInstance().versionName = prefs.getString("versionName","");
			AppSettings.getInstance().fontType = prefs.getInt("fontType",0);
			AppSettings.getInstance().mainType = prefs.getString("mainType","B");
			AppSettings.getInstance().topBgColor = prefs.getString("topBgColor","#104376");
			AppSettings.getInstance().topFontColor = prefs.getString("topFontColor","#ffffff");
			AppSettings.getInstance().bgColor = prefs.getString("bgColor","#ffffff");
			AppSettings.getInstance().fontColor = prefs.getString("fontColor","#242424");
			AppSettings.getInstance().lineColor = prefs.getString("lineColor","#a4a4a4");
			AppSettings.getInstance().pointColor = prefs.getString("pointColor","#eaeaea");
			AppSettings.getInstance().titleLineColor = prefs.getString("titleLineColor","#a4a4a4");
			AppSettings.getInstance().calTodayColor = prefs.getString("calTodayColor","#fff8e7");
			AppSettings.getInstance().calTodayFontColor = prefs.getString("calTodayFontColor","#AE74A6");
			AppSettings.getInstance().statusBarFontColor = prefs.getInt("statusBarFontColor",0);
			AppSettings.getInstance().topBgIcon = prefs.getInt("topBgIcon",0);
			AppSettings.getInstance().bgIcon = prefs.getInt("bgIcon",0);
			AppSettings.getInstance().charType = prefs.getString("charType","");
			AppSettings.getInstance().charName = prefs.getString("charName","");
			AppSettings.getInstance().stickerType = prefs.getString("stickerType","D");
			AppSettings.getInstance().stickerName = prefs.getString("stickerName","3");
			AppSettings.getInstance().btnType = prefs.getString("btnType","B");
            AppSettings.getInstance().btnColor = prefs.getString("btnColor","#ffffff");
			AppSettings.getInstance().remindAddSort = prefs.getString("remindAddSort","T");

			AppSettings.getInstance().isFinishSiwpe = prefs.getBoolean("isFinishSiwpe", true);
			AppSettings.getInstance().finishBgColor = prefs.getString("finishBgColor", "#D2E9E1");
			AppSettings.getInstance().restoreBgColor = prefs.getString("restoreBgColor", "#B6DCB6");
			AppSettings.getInstance().deleteBgColor = prefs.getString("deleteBgColor", "#FFDEE1");
			AppSettings.getInstance().deferBgColor = prefs.getString("deferBgColor", "#F8DDA9");
            AppSettings.getInstance().pinBgColor = prefs.getString("pinBgColor", "#D2E9E1");
			AppSettings.getInstance().finishTextColor = prefs.getString("finishTextColor", "#292939");
			AppSettings.getInstance().restoreTextColor = prefs.getString("restoreTextColor", "#292939");
			AppSettings.getInstance().deleteTextColor = prefs.getString("deleteTextColor", "#292939");
			AppSettings.getInstance().deferTextColor = prefs.getString("deferTextColor", "#292939");
            AppSettings.getInstance().pinTextColor = prefs.getString("pinTextColor", "#292939");
            AppSettings.getInstance().chartTextColor = prefs.getString("chartTextColor", "#292939");
			AppSettings.getInstance().isChartShow = prefs.getBoolean("isChartShow", true);
            AppSettings.getInstance().chartFlag = prefs.getString("chartFlag", "P");

            AppSettings.getInstance().nextDeferBgColor = prefs.getString("nextDeferBgColor", "#E7E7F7");
            AppSettings.getInstance().nextDeferTextColor = prefs.getString("nextDeferTextColor", "#292939");

            AppSettings.getInstance().timeTrackerMainIcon = prefs.getInt("timeTrackerMainIcon", 1);
            AppSettings.getInstance().habitTrackerMainIcon = prefs.getInt("habitTrackerMainIcon", 1);
            AppSettings.getInstance().habitViewItemWidth = prefs.getInt("habitViewItemWidth", 0);
            AppSettings.getInstance().prevNextMainIcon = prefs.getInt("prevNextMainIcon", 0);
            AppSettings.getInstance().contentEnterKeyNextLine = prefs.getInt("contentEnterKeyNextLine", 0);

            AppSettings.getInstance().isRemindChart = prefs.getInt("isRemindChart", 1);
            AppSettings.getInstance().isTimeChart = prefs.getInt("isTimeChart", 1);
            AppSettings.getInstance().remindGroupSort = prefs.getInt("remindGroupSort", 0);
            AppSettings.getInstance().remindInsertSubClose = prefs.getInt("remindInsertSubClose", 0);
            AppSettings.getInstance().remindCheckBoxCancel = prefs.getInt("remindCheckBoxCancel", 0);

            AppSettings.getInstance().weekCalendarStartItem = prefs.getInt("weekCalendarStartItem", 0);
            AppSettings.getInstance().ledgerWeekCalendarStartItem = prefs.getInt("ledgerWeekCalendarStartItem", 0);

            AppSettings.getInstance().dateNotiType = prefs.getInt("dateNotiType", 0);
            AppSettings.getInstance().timeNotiType = prefs.getInt("timeNotiType", 0);
            AppSettings.getInstance().blockTypeSave = prefs.getInt("blockTypeSave", 0);
            AppSettings.getInstance().schNotiType = prefs.getString("schNotiType", "RECT");

			// The same prefs variable is reused for the second file, which holds the theme type
			// and the user's push token, id, name, photo and colors.
			prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            AppSettings.getInstance().themaType = prefs.getInt("themaType",1);
			AppSettings.getInstance().pushToken = prefs.getString("pushToken","");
			AppSettings.getInstance().uid = prefs.getString("uid","");
			AppSettings.getInstance().name = prefs.getString("name","");
			AppSettings.getInstance().photo = prefs.getString("photo","");
			AppSettings.getInstance().color = prefs.getString("color","");
			AppSettings.getInstance().textColor = prefs.getString("textColor","");
		}
	}

	/**
	 * Writes the string to logcat under the tag "myLog" in pieces of at most 3000 characters,
	 * recursing on the rest. A 7000-character string produces three entries of 3000, 3000 and 1000
	 * characters. A null string throws.
	 */
	public static void log(String str) {
        if (str.length() > 3000) {
            Log.d("myLog", str.substring(0, 3000));
            log(str.substring(3000));
        } else {
            Log.d("myLog", str);
        }
    }

    /**
     * Splits a minute count into hours and minutes without padding: 125 gives "2:5" and 60 gives
     * "1:0".
     */
    public static String minToTime(int mm) {
        return mm / 60 + ":" + mm % 60;
    }

    /**
     * Returns the last date of the month named by a "yyyy-MM" prefix, with month and day passed
     * through dateNotiFormat; a February returns day 28 or 29 by year. Any day part in the input
     * is ignored, and a parse failure returns the input unchanged.
     */
    public static String monthLastDay(String date) {
        Calendar m_Cal;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date temp;
        try {
            temp = sdf.parse(date);
            m_Cal = Calendar.getInstance();
            m_Cal.setTime(temp);
            date = m_Cal.get(Calendar.YEAR) + "-"
                    + dateNotiFormat(m_Cal.get(Calendar.MONTH) + 1) + "-"
                    + dateNotiFormat(m_Cal.getActualMaximum(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Normalizes null, empty and the literal text "null" to "" and returns any other string
     * unchanged. Most checks in this class go through it so that null never reaches equals.
     */
    public static String nvl(String str) {
        try {
            if (str == null || str.length() == 0 || str.equals("null")) {
                return "";
            } else {
                return str;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reports a purchase as present when the stored orderId is neither empty nor "FREE". A missing
     * key is read as "" and so gives false.
     */
    public static boolean paymentCheck(Context con) {

        SharedPreferences prefs = con.getSharedPreferences("orderInfo",
                Context.MODE_PRIVATE);
        String orderId = nvl(prefs.getString("orderId", ""));
        if (orderId.equals("") || orderId.equals("FREE")) {
            return false;
        } else {
            return true;
        }

    }

	/**
	 * Deletes every photo row of one schedule group within a menu, and removes the image file only
	 * when no remaining row still points to it.
	 */
	public static void photoDelete(RemindDao remindDao,int schIdx,String menu) {
		ArrayList<PhotoItem2> photoArr = remindDao.getPhotoArr(schIdx,menu);
		for (int photoCnt = 0; photoCnt < photoArr.size(); photoCnt++) {
			remindDao.deletePhoto(photoArr.get(photoCnt).idx);
			// The row is deleted before the usage count is read, so the count covers only other
			// rows. A file shared with another reminder survives, and the last reference removes
			// it.
			if (remindDao.getUsePhotoCount(photoArr.get(photoCnt).photo) == 0) {
				fileDelete(photoArr.get(photoCnt).photo);
			}
		}
	}

	/**
	 * Same as photoDelete but limited to the photos of one date within the group, used when a
	 * single occurrence is removed.
	 */
	public static void photoDeleteRemindItem(RemindDao remindDao,int schIdx,String date) {
		ArrayList<PhotoItem2> photoArr = remindDao.getPhotoArr_Date(schIdx,date);
		for (int photoCnt = 0; photoCnt < photoArr.size(); photoCnt++) {
			remindDao.deletePhoto(photoArr.get(photoCnt).idx);
			if (remindDao.getUsePhotoCount(photoArr.get(photoCnt).photo) == 0) {
				fileDelete(photoArr.get(photoCnt).photo);
			}
		}
	}

	/**
	 * Applies a delete that arrived as a push. For REMIND, pushUpdateFlag chooses one occurrence
	 * ("ONEDAY"), this date and the ones after it ("ALL"), or the whole group ("ALL_DELETE"). Any
	 * other menu deletes a memo. Dependent data such as check boxes, photos, comments, alarms,
	 * time-tracker entries and the status-bar notification is removed only when the main delete
	 * returns exactly 1. Returns that count; it is 0 when the event is not found or the flag
	 * matches no branch.
	 */
	public static int remindDelete(Context con,RemindDao remindDao,PushInfo pushInfo) {
		int deleteCnt = 0;
		if(nvl(pushInfo.menu).equals("REMIND")) {
			// The local reminder is located by the push date and the server index; the two zero
			// arguments are passed to the DAO as given.
			ScheduleEvent event = remindDao.getRemind(0, 0, pushInfo.pushDate,pushInfo.serverIdx);
			if(event == null) {
				return deleteCnt;
			}
			// "ONEDAY" removes only this row, then its check boxes and photos for its start date,
			// its alarm by row idx, and the status-bar notification of the group.
			if(nvl(pushInfo.pushUpdateFlag).equals("ONEDAY")) {
				deleteCnt = remindDao.deleteRemind(event.idx);
				if (deleteCnt == 1) {
					remindDao.deleteCheckBox(event.schIdx, event.eventStartDate);
					photoDeleteRemindItem(remindDao,event.schIdx,event.eventStartDate);
					alarmDelete(con,remindDao,event.idx);
					if(!nvl(event.data6).equals("")){
						// Time-tracker entries are cleared in up to two passes, with 1 when data6
						// is set and with 2 when data3 is set; an event with both set gets both
						// calls.
						TargetTimeCalculator.timeTrackerDelete(remindDao,event.eventStartDate,event.idx,event.schIdx,1);
					}
					if(!nvl(event.data3).equals("")){
						TargetTimeCalculator.timeTrackerDelete(remindDao,event.eventStartDate,event.idx,event.schIdx,2);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}else if(nvl(pushInfo.pushUpdateFlag).equals("ALL")){
				// The dates and row indices of the following occurrences are read before
				// deleteNextRemind runs, because the per-date and per-alarm cleanups below need
				// them after the rows are gone.
				ArrayList<String> dateArr = remindDao.getDeleteNextIdxArr(event.schIdx,event.eventStartDate);
				ArrayList<Integer> idxArr = remindDao.getDeleteNextItemIdxArr(event.schIdx,event.eventStartDate);
				String idxStr = "";
				// Joins the row indices with commas so getRemindIdx can fetch them in one call;
				// indices 4, 7 and 9 become "4,7,9". An empty list gives "".
				for(int arrCnt=0;arrCnt<idxArr.size();arrCnt++){
					if(!nvl(idxStr).equals("")){
                        idxStr += ",";
                    }
					idxStr += idxArr.get(arrCnt);
				}
				ArrayList<ScheduleEvent> deleteEventArr = remindDao.getRemindIdx(0,idxStr);
				// The events collected above are what the time-tracker cleanup works from, since
				// after this call they can no longer be read.
				deleteCnt = remindDao.deleteNextRemind(event.schIdx,event.eventStartDate);
				if (deleteCnt == 1) {
					remindDao.deleteNextCheckBox(event.schIdx,event.eventStartDate);
					// Photos, then comments and comment photos, are removed date by date for every
					// collected date. Alarms are cancelled by row index.
					for(int arrCnt=0;arrCnt<dateArr.size();arrCnt++) {
						photoDeleteRemindItem(remindDao, event.schIdx, dateArr.get(arrCnt));
					}
					for(int arrCnt=0;arrCnt<dateArr.size();arrCnt++) {
						remindDao.deleteComment_Date(dateArr.get(arrCnt), nvl(event.serverIdx));
						commentPhotoDelete(remindDao,dateArr.get(arrCnt),nvl(event.serverIdx));
					}
					for(int arrCnt=0;arrCnt<idxArr.size();arrCnt++) {
						alarmDelete(con,remindDao,idxArr.get(arrCnt));
					}
					if(deleteEventArr.size() > 0) {
						TargetTimeCalculator.timeTrackerGroupDelete(remindDao, deleteEventArr);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}else if(nvl(pushInfo.pushUpdateFlag).equals("ALL_DELETE")){
				// The events are read first for the same reason as in the "ALL" branch, and here
				// cover the whole group. Comments and their photos are removed only when the event
				// has a server index.
				ArrayList<ScheduleEvent> deleteEventArr = remindDao.getRemindIdx(event.schIdx,"");
				deleteCnt = remindDao.deleteAllRemind(event.schIdx);
				if (deleteCnt == 1) {
					remindDao.deleteAllCheckBox(event.schIdx, "REMIND");
					photoDelete(remindDao,event.schIdx,"REMIND");
					if(!nvl(event.serverIdx).equals("")) {
						remindDao.deleteComment(event.serverIdx);
						commentPhotoRemindDelete(remindDao,event.serverIdx);
					}
					alarmGroupDelete(con,remindDao,event.schIdx);
					if(deleteEventArr.size() > 0) {
						TargetTimeCalculator.timeTrackerGroupDelete(remindDao, deleteEventArr);
					}
					setStatusBarNotiDelete(con,event.schIdx,"REMIND");
				}
			}
		}else{
			// Memos are looked up by server index alone, and their check boxes and photos are
			// filed under the menu "MEMO".
			ScheduleEvent event = remindDao.getMemo(0, pushInfo.serverIdx);
			if(event == null) {
				return deleteCnt;
			}
			deleteCnt = remindDao.deleteMemoItem(event.idx);
			if (deleteCnt == 1) {
				remindDao.deleteAllCheckBox(event.schIdx, "MEMO");
				photoDelete(remindDao,event.schIdx,"MEMO");
				if(!nvl(event.serverIdx).equals("")) {
					remindDao.deleteComment_ServerIdx(event.serverIdx);
					commentPhotoRemindDelete(remindDao,event.serverIdx);
				}
				setStatusBarNotiDelete(con,event.schIdx,"MEMO");
			}
		}
		// When the event exists but the REMIND flag matches none of the branches, nothing is
		// deleted and 0 is returned.
		return deleteCnt;
	}

	/**
	 * A 1000x500 source with maxResolution 400 becomes 400x200, and a portrait 500x1000 source
	 * becomes 400x800, because only the width is capped. The source is recycled when a new bitmap
	 * is returned, so callers must use only the return value afterwards.
	 */
	public static Bitmap resizeBitmap(Bitmap source, int maxResolution) {
        // scales to the given width, keeping the aspect ratio
        Bitmap resized = Bitmap.createScaledBitmap(source, maxResolution,
                (int) (maxResolution * ((double) source.getHeight() / source.getWidth())), false);
        // createScaledBitmap can hand back the source itself when no scaling is needed, and
        // recycling it then would break the returned bitmap, which is why identity is checked
        // first.
        if (resized != source) {
            source.recycle();
        }
        return resized;

    }

    /**
     * Schedules the alarm of one AlarmItem for its hour and minute, after logging the item's
     * fields. The broadcast carries the row and group indices, flag and date so AlarmReceiver can
     * identify the alarm when it fires.
     */
    public static void setAlarm(Context con, AlarmItem item) {
        String[] time = item.alarmTime.split("[:]");
        // Anything other than exactly two colon-separated parts is ignored silently. Non-numeric
        // parts make parseInt throw to the caller.
        if (time.length != 2) {
            return;
        }
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        Log.d("myLog", "-setAlarm->" + item.idx + "," + hour + "," + min + "," + item.schIdx + "," + item.schGroupIdx + "," + item.alarmFlag + "," + item.alarmDate + "," + item.alarmTime);
        Intent alarmIntent = new Intent(con, AlarmReceiver.class);
        alarmIntent.putExtra("idx", item.idx);
        alarmIntent.putExtra("schIdx", item.schIdx);
        alarmIntent.putExtra("schGroupIdx", item.schGroupIdx);
        alarmIntent.putExtra("alarmFlag", item.alarmFlag);
        alarmIntent.putExtra("alarmDate", item.alarmDate);
        alarmIntent.setAction("kr.co.cysaria.myremind.alarm");
        // The item idx is the request code, so each alarm row gets its own PendingIntent.
        // Scheduling the same idx again replaces the earlier extras through FLAG_UPDATE_CURRENT.
        PendingIntent pending = PendingIntent.getBroadcast(con, item.idx, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmScheduler.setOnceAlarm(con, hour, min, pending);
    }

    /**
     * Escapes the dot because replaceAll takes a regular expression: "a.b.c" becomes "a_b_c",
     * whereas an unescaped "." would replace every character.
     */
    public static String setAppIconName(String str) {
        return str.replaceAll("\\.", "_");
    }

    /**
     * Stores a fresh copy of each check item for one schedule group and date under the menu
     * "REMIND", stamped with the current time. When isCheckCheck is false, every copy starts
     * unchecked ("0"); otherwise each copy keeps the source item's state.
     */
    public static void setCheckBox(RemindDao remindDao, ArrayList<CheckItem> itemArr, int schIdx, String date, boolean isCheckCheck,String gubun,String shareIdx) {
        for (int itemCnt = 0; itemCnt < itemArr.size(); itemCnt++) {
            CheckItem item = new CheckItem();
            item.schIdx = schIdx;
            // Copies are built rather than reused so the caller's list is never changed and can be
            // stored again for the next date of a repeat.
            if (!isCheckCheck) {
                item.checkYn = "0";
            } else {
                item.checkYn = itemArr.get(itemCnt).checkYn;
            }
            item.text = itemArr.get(itemCnt).text;
            item.useDate = date;
            item.menu = "REMIND";
            item.serverIdx = shareIdx;
            item.regDate = dtCurrent();
            remindDao.setCheckBox(item);
        }
    }

    /**
     * Turns the LOG_LIST array of a server response into comment rows for one date and schedule
     * group, and stores each attached photo that belongs to one of those comments. Any JSON or DAO
     * exception is swallowed. Photos already saved stay stored, but the comment batch is not saved
     * in that case.
     */
    public static void setCommentInfo(JSONObject json, String startDate, RemindDao remindDao,int schIdx,String shareUid) {
        JSONArray logListArr;
        ArrayList<CommentItem> commentArr = new ArrayList<>();


        try {
            logListArr = json.getJSONArray("LOG_LIST");
            for (int logListCnt = 0; logListCnt < logListArr.length(); logListCnt++) {
                JSONObject obj = logListArr.getJSONObject(logListCnt);
                // Only entries whose FLAG is "SHARE_SYNC" become comments; all other log entries
                // are skipped.
                if (nvl(JsonUtil.getString(obj,"FLAG")).equals("SHARE_SYNC")) {
                    CommentItem commentItem = new CommentItem();
                    commentItem.schIdx = schIdx;
                    commentItem.cIdx = JsonUtil.getInt(obj,"IDX");
                    commentItem.flag = JsonUtil.getString(obj,"FLAG");
                    commentItem.menu = JsonUtil.getString(obj,"MENU");
                    commentItem.eventFlag = JsonUtil.getString(obj,"EVENT_FLAG");
                    commentItem.startDate = startDate;
                    commentItem.serverIdx = JsonUtil.getString(obj,"SHARE_UID");
                    commentItem.syncUpdate = JsonUtil.getString(obj,"SYNC_UPDATE");
                    commentItem.text = JsonUtil.getString(obj,"TEXT");
                    commentItem.shareUid = JsonUtil.getString(obj,"UID");
                    commentItem.shareName = JsonUtil.getString(obj,"NAME");
                    commentItem.sharePhoto = JsonUtil.getString(obj,"PHOTO");
                    commentItem.shareColor = JsonUtil.getString(obj,"COLOR");
                    commentItem.shareTextColor = JsonUtil.getString(obj,"TEXT_COLOR");
                    commentItem.serverDate = JsonUtil.getString(obj,"SERVER_DATE");
                    commentItem.regDate = dtCurrent();
                    commentArr.add(commentItem);

                    // The whole ADD_PHOTO_LIST is scanned again for each comment, and a photo is
                    // kept when its COMMENT_IDX equals the comment's IDX.
                    if(json.has("ADD_PHOTO_LIST")) {
                        JSONArray photoArr = json.getJSONArray("ADD_PHOTO_LIST");
                        for (int photoCnt = 0; photoCnt < photoArr.length(); photoCnt++) {
                            JSONObject objPhoto = photoArr.getJSONObject(photoCnt);
                            int cIdx = JsonUtil.getInt(objPhoto,"COMMENT_IDX");
                            if(commentItem.cIdx == cIdx) {
                                CommentPhotoItem cPhotoItem = new CommentPhotoItem();
                                cPhotoItem.cIdx = cIdx;
                                cPhotoItem.schidx = commentItem.schIdx;
                                // The local photo name is the share uid followed by the file name
                                // from the URL; "…/img/x.jpg" under uid U becomes "Ux.jpg".
                                cPhotoItem.photo = shareUid+getFileNameFromURL(JsonUtil.getString(objPhoto,"PHOTO"));
                                cPhotoItem.orderNum = 0;
                                cPhotoItem.serverIdx = commentItem.serverIdx;
                                cPhotoItem.regDate = dtCurrent();
                                cPhotoItem.startDate = startDate;
                                remindDao.setCommentPhoto(cPhotoItem);
                            }
                        }
                    }
                }
            }
            // Comments are written in one batch after the loop, whereas photos were written one by
            // one inside it.
            remindDao.setComment(commentArr);
        } catch (Exception e) {
        }
    }

    /**
     * Applies the medium typeface of the current font type to a TextView. Type 2 leaves the view's
     * typeface as it is, types 3 to 5 use their own fonts when they load, and any other type
     * resets to the default typeface. AppSettings is read as is, so loadUserData must have run
     * before.
     */
    public static void setFontType(Context con, TextView tv) {
        try {
            if (AppSettings.getInstance().fontType != 2) {
                if (AppSettings.getInstance().fontType == 3) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ja);
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else if (AppSettings.getInstance().fontType == 4) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ko2);
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else if (AppSettings.getInstance().fontType == 5) {
                    Typeface myTypeface = ResourcesCompat.getFont(con, R.font.font_medium_ja2);
                    if (myTypeface != null) {
                        tv.setTypeface(myTypeface);
                    }
                } else {
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }
        } catch (Exception e) {

        }

    }


	/**
	 * Like setFontType, except type 2 also gets a font, font_medium, so every type sets a
	 * typeface. A font that fails to load (null) leaves the view unchanged.
	 */
	public static void setFontTypeAll(Context context, TextView textView) {
		try {
			Typeface tf = null;
			if (AppSettings.getInstance().fontType == 2) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium);
			} else if (AppSettings.getInstance().fontType == 3) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ja);
			} else if (AppSettings.getInstance().fontType == 4) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ko2);
			} else if (AppSettings.getInstance().fontType == 5) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ja2);
			} else {
				tf = Typeface.DEFAULT;
			}

			if (tf != null) {
				textView.setTypeface(tf);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Bold counterpart: types 3 to 5 load bold fonts, type 2 changes nothing, and any other type
	 * is handled directly in the else branch.
	 */
	public static void setFontTypeBold(Context context, TextView textView) {
		try {
			Typeface tf = null;
			if (AppSettings.getInstance().fontType == 2) {
				// font type 2 leaves the current typeface unchanged
			} else if (AppSettings.getInstance().fontType == 3) {
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ja);
			} else if (AppSettings.getInstance().fontType == 4) {
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ko2);
			} else if (AppSettings.getInstance().fontType == 5) {
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ja2);
			} else {
				// This branch sets the default typeface with bold style and leaves tf null, so the
				// check below does not apply a second typeface.
				textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			}

			if (tf != null) {
				textView.setTypeface(tf);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Resolves a ledger category icon code ("I2" to "I70") to a drawable id by name at run time,
	 * the black variant when iBlackOrWhite is 1 and the white one otherwise. getIdentifier returns
	 * 0 when no resource of that name exists. A null iconName throws.
	 */
	public static int setLedgerInoutIcon(Context context, String iconName, int iBlackOrWhite, String inout_type) {
		if (iconName.equals("I2")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/coins_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/coins_w", "id", context.getPackageName());
		} else if (iconName.equals("I3")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/coupon_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/coupon_w", "id", context.getPackageName());
		} else if (iconName.equals("I4")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/currency_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/currency_w", "id", context.getPackageName());
		} else if (iconName.equals("I5")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/funds_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/funds_w", "id", context.getPackageName());
		} else if (iconName.equals("I6")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I7")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/money_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/money_w", "id", context.getPackageName());
		} else if (iconName.equals("I8")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/qr_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/qr_w", "id", context.getPackageName());
		} else if (iconName.equals("I9")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/refund_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/refund_w", "id", context.getPackageName());
		} else if (iconName.equals("I10")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/wallet_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/wallet_w", "id", context.getPackageName());
		} else if (iconName.equals("I11")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/auction_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/auction_w", "id", context.getPackageName());
		} else if (iconName.equals("I12")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bank_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bank_w", "id", context.getPackageName());
		} else if (iconName.equals("I13")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/basketball_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/basketball_w", "id", context.getPackageName());
		} else if (iconName.equals("I14")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bike_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bike_w", "id", context.getPackageName());
		} else if (iconName.equals("I15")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/billiards_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/billiards_w", "id", context.getPackageName());
		} else if (iconName.equals("I16")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/book_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/book_w", "id", context.getPackageName());
		} else if (iconName.equals("I17")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/briefcase_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/briefcase_w", "id", context.getPackageName());
		} else if (iconName.equals("I18")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bus_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bus_w", "id", context.getPackageName());
		} else if (iconName.equals("I19")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cake_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cake_w", "id", context.getPackageName());
		} else if (iconName.equals("I20")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cake_2_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cake_2_w", "id", context.getPackageName());
		} else if (iconName.equals("I21")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/car_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/car_w", "id", context.getPackageName());
		} else if (iconName.equals("I22")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/caravan_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/caravan_w", "id", context.getPackageName());
		} else if (iconName.equals("I23")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/card_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/card_w", "id", context.getPackageName());
		} else if (iconName.equals("I24")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/child_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/child_w", "id", context.getPackageName());
		} else if (iconName.equals("I25")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/computer_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/computer_w", "id", context.getPackageName());
		} else if (iconName.equals("I26")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cup_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cup_w", "id", context.getPackageName());
		} else if (iconName.equals("I27")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/e_bike_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/e_bike_w", "id", context.getPackageName());
		} else if (iconName.equals("I28")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/fastfood_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/fastfood_w", "id", context.getPackageName());
		} else if (iconName.equals("I29")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/football_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/football_w", "id", context.getPackageName());
		} else if (iconName.equals("I30")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/fridge_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/fridge_w", "id", context.getPackageName());
		} else if (iconName.equals("I31")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/game_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/game_w", "id", context.getPackageName());
		} else if (iconName.equals("I32")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/gift_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/gift_w", "id", context.getPackageName());
		} else if (iconName.equals("I33")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/goblet_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/goblet_w", "id", context.getPackageName());
		} else if (iconName.equals("I34")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/group_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/group_w", "id", context.getPackageName());
		} else if (iconName.equals("I35")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hand_heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hand_heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I36")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/home_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/home_w", "id", context.getPackageName());
		} else if (iconName.equals("I37")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hospital_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hospital_w", "id", context.getPackageName());
		} else if (iconName.equals("I38")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hotel_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hotel_w", "id", context.getPackageName());
		} else if (iconName.equals("I39")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/light_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/light_w", "id", context.getPackageName());
		} else if (iconName.equals("I40")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/men_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/men_w", "id", context.getPackageName());
		} else if (iconName.equals("I41")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/mic_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/mic_w", "id", context.getPackageName());
		} else if (iconName.equals("I42")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/movie_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/movie_w", "id", context.getPackageName());
		} else if (iconName.equals("I43")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/music_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/music_w", "id", context.getPackageName());
		} else if (iconName.equals("I44")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/pets_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/pets_w", "id", context.getPackageName());
		} else if (iconName.equals("I45")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/phone_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/phone_w", "id", context.getPackageName());
		} else if (iconName.equals("I46")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ping_pong_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ping_pong_w", "id", context.getPackageName());
		} else if (iconName.equals("I47")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/plant_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/plant_w", "id", context.getPackageName());
		} else if (iconName.equals("I48")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/recycle_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/recycle_w", "id", context.getPackageName());
		} else if (iconName.equals("I49")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/refund_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/refund_w", "id", context.getPackageName());
		} else if (iconName.equals("I50")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/restaurant_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/restaurant_w", "id", context.getPackageName());
		} else if (iconName.equals("I51")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ring_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ring_w", "id", context.getPackageName());
		} else if (iconName.equals("I52")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/saving_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/saving_w", "id", context.getPackageName());
		} else if (iconName.equals("I53")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/school_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/school_w", "id", context.getPackageName());
		} else if (iconName.equals("I54")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/scissors_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/scissors_w", "id", context.getPackageName());
		} else if (iconName.equals("I55")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ship_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ship_w", "id", context.getPackageName());
		} else if (iconName.equals("I56")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shirt_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shirt_w", "id", context.getPackageName());
		} else if (iconName.equals("I57")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shopping_bag_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shopping_bag_w", "id", context.getPackageName());
		} else if (iconName.equals("I59")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shopping_cart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shopping_cart_w", "id", context.getPackageName());
		} else if (iconName.equals("I60")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/smartphone_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/smartphone_w", "id", context.getPackageName());
		} else if (iconName.equals("I61")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/store_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/store_w", "id", context.getPackageName());
		} else if (iconName.equals("I62")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/subway_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/subway_w", "id", context.getPackageName());
		} else if (iconName.equals("I63")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/taxi_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/taxi_w", "id", context.getPackageName());
		} else if (iconName.equals("I64")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/team_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/team_w", "id", context.getPackageName());
		} else if (iconName.equals("I65")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/truck_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/truck_w", "id", context.getPackageName());
		} else if (iconName.equals("I66")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/tv_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/tv_w", "id", context.getPackageName());
		} else if (iconName.equals("I67")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/user_heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/user_heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I68")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/user_star_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/user_star_w", "id", context.getPackageName());
		} else if (iconName.equals("I69")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/women_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/women_w", "id", context.getPackageName());
		} else if (iconName.equals("I70")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/yoga_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/yoga_w", "id", context.getPackageName());
		} else {
			// Any code not matched above, such as "I1", an unknown code or "", falls back to a
			// generic income icon for inout_type "IN" and an outcome icon for everything else,
			// including null.
			if (nvl(inout_type).equals("IN")) {
				return (iBlackOrWhite == 1) ?
						context.getResources().getIdentifier("@drawable/income_b", "id", context.getPackageName())
						: context.getResources().getIdentifier("@drawable/income_w", "id", context.getPackageName());
			} else {
				return (iBlackOrWhite == 1) ?
						context.getResources().getIdentifier("@drawable/outcome_b", "id", context.getPackageName())
						: context.getResources().getIdentifier("@drawable/outcome_w", "id", context.getPackageName());
			}
		}
	}


// Reminder scheduling and icon helpers, which expand a schedule event across dates
// and attach check, photo and comment items to each stored reminder.

    public static int setLedgerPayIcon(Context context, String payType, int black) {
        // Resolves a payment-method code "I2" to "I17" to its black or white drawable by name. Any
        // other code falls back to the wallet icon, so a non-null code always gets an icon. Lookup
        // returns 0 only if the named resource is absent.
        String name;
        if (payType.equals("I2")) {
            name = black == 1 ? "@drawable/award_b" : "@drawable/award_w";
        } else if (payType.equals("I3")) {
            name = black == 1 ? "@drawable/bank_b" : "@drawable/bank_w";
        } else if (payType.equals("I4")) {
            name = black == 1 ? "@drawable/card_b" : "@drawable/card_w";
        } else if (payType.equals("I5")) {
            name = black == 1 ? "@drawable/coins_b" : "@drawable/coins_w";
        } else if (payType.equals("I6")) {
            name = black == 1 ? "@drawable/coupon_b" : "@drawable/coupon_w";
        } else if (payType.equals("I7")) {
            name = black == 1 ? "@drawable/currency_b" : "@drawable/currency_w";
        } else if (payType.equals("I8")) {
            name = black == 1 ? "@drawable/funds_b" : "@drawable/funds_w";
        } else if (payType.equals("I9")) {
            name = black == 1 ? "@drawable/mastercard_b" : "@drawable/mastercard_w";
        } else if (payType.equals("I10")) {
            name = black == 1 ? "@drawable/money_b" : "@drawable/money_w";
        } else if (payType.equals("I11")) {
            name = black == 1 ? "@drawable/paypal_b" : "@drawable/paypal_w";
        } else if (payType.equals("I12")) {
            name = black == 1 ? "@drawable/qr_b" : "@drawable/qr_w";
        } else if (payType.equals("I13")) {
            name = black == 1 ? "@drawable/refund_b" : "@drawable/refund_w";
        } else if (payType.equals("I14")) {
            name = black == 1 ? "@drawable/transfer_b" : "@drawable/transfer_w";
        } else if (payType.equals("I15")) {
            name = black == 1 ? "@drawable/visa_b" : "@drawable/visa_w";
        } else if (payType.equals("I16")) {
            name = black == 1 ? "@drawable/wallet_b" : "@drawable/wallet_w";
        } else if (payType.equals("I17")) {
            name = black == 1 ? "@drawable/none" : "@drawable/none_w";
        } else {
            name = black == 1 ? "@drawable/wallet_b" : "@drawable/wallet_w";
        }
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    // Shows the next loading character in turn, cycling through 20 images.
    public static void setLoadingImage(Context context, ImageView view) {
        try {
            // The position lives in its own preference file and persists across launches, so each
            // call shows the next image of the cycle.
            SharedPreferences prefs = context.getSharedPreferences("adLoadingPos", 0);
            SharedPreferences.Editor editor = prefs.edit();
            int pos = prefs.getInt("pos", 1);
            switch (pos) {
                case 1: view.setImageResource(R.drawable.char1); break;
                case 2: view.setImageResource(R.drawable.char2); break;
                case 3: view.setImageResource(R.drawable.char3); break;
                case 4: view.setImageResource(R.drawable.char4); break;
                case 5: view.setImageResource(R.drawable.char6); break;
                case 6: view.setImageResource(R.drawable.char7); break;
                case 7: view.setImageResource(R.drawable.char8); break;
                case 8: view.setImageResource(R.drawable.char9); break;
                case 9: view.setImageResource(R.drawable.char10); break;
                case 10: view.setImageResource(R.drawable.char17); break;
                case 11: view.setImageResource(R.drawable.char18); break;
                case 12: view.setImageResource(R.drawable.char19); break;
                case 13: view.setImageResource(R.drawable.char20); break;
                case 14: view.setImageResource(R.drawable.char21); break;
                case 15: view.setImageResource(R.drawable.char23); break;
                case 16: view.setImageResource(R.drawable.char24); break;
                case 17: view.setImageResource(R.drawable.char25); break;
                case 18: view.setImageResource(R.drawable.char26); break;
                case 19: view.setImageResource(R.drawable.char27); break;
                case 20: view.setImageResource(R.drawable.char30); break;
                default: break;
            }
            // Position 20 shows its image and stores 1 again. A stored value outside 1 to 20 shows
            // nothing this time but still moves to the next position, for example 0 then 1.
            int next = pos + 1;
            editor.putInt("pos", next < 21 ? next : 1);
            // commit writes synchronously, so the next call reads the advanced position even if it
            // comes straight after this one.
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Stores a copy of each photo path for one schedule group and date under the menu "REMIND",
     * with the given server index and the current time. Only the photo field is copied from the
     * caller's items.
     */
    public static void setPhoto(RemindDao dao, ArrayList<PhotoItem2> photoItem, int schIdx, String useDate,
            String uid, String serverIdx) {
        for (int i = 0; i < photoItem.size(); i++) {
            PhotoItem2 item = new PhotoItem2();
            item.schIdx = schIdx;
            item.photo = photoItem.get(i).photo;
            item.useDate = useDate;
            item.menu = "REMIND";
            item.serverIdx = serverIdx;
            item.regDate = dtCurrent();
            dao.setPhoto(item);
        }
    }

    /**
     * Stores a reminder event as one row per occurrence between oriEventStartDate and
     * oriEventEndDate, all sharing one group index. Each row gets its own copies of the check
     * items and photos for its date. The event object is changed in place: its dates and schIdx
     * end up holding the last stored occurrence. Returns the last setRemind result, and 1 if an
     * exception stops the work early.
     */
    public static int setSchDate(ScheduleEvent event, ArrayList<CheckItem> checkItems,
            ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        // The pattern yields midnight of each day, so comparing begin and end Calendars compares
        // whole dates.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // A single-day event is stored once; setSchIdx then makes the new row's group index
            // its own row index, so later group queries find it.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                // getSchLastIdx must be read right after setRemind; any insert in between would
                // link the check items and photos to the wrong row.
                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {

                int schIdx = 0;

                int term = 1;

                // data9 sets the step in days between occurrences, 1 if empty. Starting on day 1
                // and ending on day 10 with a step of 3 stores days 1, 4, 7 and 10. A non-numeric
                // data9 throws and ends the method with nothing stored.
                if (!nvl(event.data9).equals("")) {
                    term = Integer.parseInt(event.data9);
                }
                String date = "";

                // Calendar.compareTo gives 1 only when begin is after end, so the end date itself
                // is included.
                while (beginTime.compareTo(endTime) != 1) {
                    event.eventStartDate = date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));
                    event.eventEndDate = date;

                    event.schIdx = schIdx;
                    result = dao.setRemind(event);

                    // Only the first stored row creates the group index; every later occurrence is
                    // saved with that index already set on the event.
                    if (schIdx == 0) {
                        schIdx = dao.getSchLastIdx();
                        dao.setSchIdx(schIdx, schIdx);
                    }
                    if (checkItems.size() > 0) {
                        setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                    }

                    if (photoItem.size() > 0) {
                        setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                    }
                    beginTime.add(Calendar.DATE, term);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Stores the shared comments for every date that setSchDate would produce, through
     * setCommentInfo, always returning 1. schIdx is passed in rather than created here, and the
     * event itself is not changed.
     */
    public static int setSchDateComment(ScheduleEvent event, JSONObject commentJson,
                                        RemindDao dao, int schIdx, String uid_value) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // For a single day the comment date is eventStartDate, not the original start date
            // used for the comparison.
            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                String date = "";
                while (beginTime.compareTo(endTime) != 1) {
                    date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));
                    setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    // Steps one day at a time and does not read the data9 step that setSchDate
                    // uses.
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Monthly variant of setSchDate: every day in the range is visited, but rows are stored only
     * on days whose day-of-month matches that of eventStartDate. A start on day 31 therefore skips
     * months shorter than 31 days. The single-day case and the group-index handling are the same
     * as in setSchDate.
     */
    public static int setSchDay(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {

                int schIdx = 0;

                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // The day part is compared as text, so the stored date must use the same
                    // padding as dateNotiFormat; "05" matches only if dateNotiFormat(5) also gives
                    // "05".
                    if (event.eventStartDate.split("-")[2].equals(dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        // eventStartDate is overwritten here with the matched date, which has the
                        // same day-of-month, so the comparison above keeps matching the same day
                        // on later iterations.
                        event.eventStartDate = date;
                        event.eventEndDate = date;

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);

                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }
                        if (checkItems.size() > 0) {
                            setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                        }
                    }
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Stores comments for each date that setSchDay would store, using the same day-of-month test.
     * The event's dates are read but not changed, and the method always returns 1 unless an
     * exception ends it early.
     */
    public static int setSchDayComment(ScheduleEvent event, JSONObject commentJson,
                                       RemindDao dao, int schIdx, String uid_value) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    if (event.eventStartDate.split("-")[2].equals(dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {
                        setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    }
                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Yearly variant: rows are stored only on days whose month and day both match eventStartDate,
     * giving at most one occurrence per year. A start on the 29th of February matches only in leap
     * years within the range.
     */
    public static int setSchDayYear(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                    ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {
                int schIdx = 0;

                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // Month and day are joined into "MM-dd" text on both sides; as with setSchDay,
                    // the stored value must match dateNotiFormat's padding. Reassigning
                    // eventStartDate on a match keeps the same month and day, so later years still
                    // match.
                    if ((event.eventStartDate.split("-")[1] + "-" + event.eventStartDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        event.eventStartDate = date;
                        event.eventEndDate = date;

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);
                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }

                        if (checkItems.size() > 0) {
                            setCheckBox(dao, checkItems, schIdx, date, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, date, event.uid, event.serverIdx);
                        }
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Stores comments for each yearly occurrence matched as in setSchDayYear and always returns 1;
     * an exception is swallowed and still returns 1.
     */
    public static int setSchDayYearComment(ScheduleEvent event, JSONObject commentJson,
                                           RemindDao dao, int schIdx, String uid_value) {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                setCommentInfo(commentJson, event.eventStartDate, dao, schIdx, uid_value);
            } else {
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    if ((event.eventStartDate.split("-")[1] + "-" + event.eventStartDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {
                        setCommentInfo(commentJson, date, dao, schIdx, uid_value);
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        return 1;
    }


    /**
     * Lunar yearly variant: each day in the range is treated as a lunar date, matched on month and
     * day against the original lunar start, and passed through convertLunarToSolar before being
     * stored. Check items and photos are keyed by the converted date, not the lunar one.
     */
    public static int setSchDayLunarYear(ScheduleEvent event, ArrayList<CheckItem> checkItems,
                                         ArrayList<PhotoItem2> photoItem, RemindDao dao, boolean IsChecked) {

        int result = 1;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = format.parse(event.oriEventStartDate);
            Date endDate = format.parse(event.oriEventEndDate);

            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            beginTime.setTime(beginDate);
            endTime.setTime(endDate);

            // The original lunar start and end are kept here because eventStartDate and
            // eventEndDate are overwritten with converted values, whose month and day may differ
            // from the lunar ones used for matching.
            String strOldDate = event.oriEventStartDate;
            String strOldEndDate = event.oriEventEndDate;

            if (event.oriEventStartDate.equals(event.oriEventEndDate)) {
                // For a single day the stored start and end come from convertLunarToSolar of the
                // original lunar dates, and the check items and photos follow that converted
                // start.
                event.eventStartDate = convertLunarToSolar(strOldDate);
                event.eventEndDate = convertLunarToSolar(strOldEndDate);

                event.schIdx = 0;
                result = dao.setRemind(event);

                int schIdx = dao.getSchLastIdx();
                dao.setSchIdx(schIdx, schIdx);
                if (checkItems.size() > 0) {
                    setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked,
                            event.uid, event.serverIdx);
                }

                if (photoItem.size() > 0) {
                    setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid,
                            event.serverIdx);
                }

            } else {
                int schIdx = 0;
                while (beginTime.compareTo(endTime) != 1) {
                    String date = beginTime.get(Calendar.YEAR) + "-" + dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH));

                    // The match uses strOldDate rather than eventStartDate, so it stays on the
                    // lunar month and day however each converted value turns out.
                    if ((strOldDate.split("-")[1] + "-" + strOldDate.split("-")[2]).
                            equals(dateNotiFormat((beginTime.get(Calendar.MONTH) + 1)) + "-" + dateNotiFormat(beginTime.get(Calendar.DAY_OF_MONTH)))) {

                        // convertLunarToSolar is called twice on the same date, so start and end
                        // hold the same converted value.
                        event.eventStartDate = convertLunarToSolar(date);
                        event.eventEndDate = convertLunarToSolar(date);

                        event.schIdx = schIdx;
                        result = dao.setRemind(event);

                        if (schIdx == 0) {
                            schIdx = dao.getSchLastIdx();
                            dao.setSchIdx(schIdx, schIdx);
                        }

                        if (checkItems.size() > 0) {
                            // Check items and photos use event.eventStartDate, the converted date,
                            // while the loop compares lunar text.
                            setCheckBox(dao, checkItems, schIdx, event.eventStartDate, IsChecked, event.uid, event.serverIdx);
                        }

                        if (photoItem.size() > 0) {
                            setPhoto(dao, photoItem, schIdx, event.eventStartDate, event.uid, event.serverIdx);
                        }
                    }

                    beginTime.add(Calendar.DATE, 1);
                }
            }

        } catch (Exception e) {

        }
        // As in the other expanders, the result is the last setRemind return, or 1 if nothing was
        // stored or an exception was swallowed.
        return result;
    }
}
