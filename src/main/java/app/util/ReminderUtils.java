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

// Date, day-name, color, layout and image helpers.
public class ReminderUtils {

    /**
     * Parses "yyyy-MM-dd" leniently, so "2024-13-01" rolls to 2025-01-01. On a parse failure the
     * calendar keeps the current date and time instead of returning null.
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
     * Expects a 24-hour "yyyy-MM-dd HH:mm". A date-only string fails to parse and leaves the
     * current time.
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
     * Number of days in the month named by the "yyyy-MM" prefix. Trailing text such as "-15" is
     * ignored by parse, so "2024-02-15" gives 29. Returns 0 if the prefix can't be parsed.
     */
    public static int getMonthLastDay(String fullDate){//해당 월 마지막날
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        int lastDay = 0;
        try {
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
     * Normalises the "yyyy-MM" prefix of fullDate to year and month. MONTH is zero-based, hence
     * the +1. An unparseable input is returned unchanged.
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
     * Counts whole calendar months from date1 to date2, ignoring days. It is positive when date2
     * is later. For example, "2023-11" to "2024-02" is 24289 - 24286 = 3. A parse failure also
     * returns 0, the same as two dates in one month.
     */
    public static int getMonthsDifference(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        int d1=0;
        int d2=0;
        try {
            Date date = format.parse(date1);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Year*12 + zero-based month gives an absolute month index, so year boundaries need no
            // special case.
            d1  = (cal.get(Calendar.YEAR) * 12) + cal.get(Calendar.MONTH);

            Date date2a = format.parse(date2);
            Calendar cal2a = Calendar.getInstance();
            cal2a.setTime(date2a);
            d2  = (cal2a.get(Calendar.YEAR) * 12) + cal2a.get(Calendar.MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return  (d2 - d1);
    }

    /**
     * Returns the Sunday that closes the Monday-to-Sunday week holding curdate, as "yyyy-MM-dd".
     * For example, Wednesday 2024-05-15 gives 2024-05-19, and a Sunday input returns itself. Any
     * parse failure gives "".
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
            // The Monday start set above must be in place before this field is resolved. Otherwise
            // the chosen Sunday depends on the device locale's week start.
            sun.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            aftSundayString = sdf.format(sun.getTime()); // 결과 출력
        }catch(Exception e){
        }

        return aftSundayString;
    }

    /**
     * Returns the Saturday of curdate's week as "yyyy-MM-dd", or "" on failure. No first day of
     * week is set here, so the week follows the default locale. With a Sunday start, Sunday
     * 2024-05-19 gives 2024-05-25. With a Monday start it gives 2024-05-18.
     */
    public static  String getCurSaturday(String curdate ) {/////참고, 이거는 토요일입니다.^^
        String aftSundayString ="";  // 결과값 받을 변수.
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date ConDate=sdf.parse(curdate); // 기준 날짜..
            Calendar sun = Calendar.getInstance();
            sun.setTime(ConDate);
            sun.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            aftSundayString = sdf.format(sun.getTime()); // 결과 출력
        }catch(Exception e){
        }
        return aftSundayString;
    }
    /**
     * Turns a "yyyy-MM-dd" date into a day-of-month label. Leading zeros are dropped, so
     * "2024-05-07" uses 7. Empty input returns "". Any failure, such as fewer than three
     * dash-separated parts, returns the input unchanged.
     */
    public static String getMonthRepeatDate(Context context, String str, String lang){
        if(nvl(str).equals("")) return "";
        try{
            String[] ar = str.split("-");
            int d = Integer.parseInt(ar[2]);
            // Korean and Japanese append the localized day suffix after the number. Every other
            // language goes to getDateMonthEng.
            if(nvl(lang).equals("ko") || nvl(lang).equals("ja")){
                str = d + context.getResources().getString(R.string.day);
            }else {
                str = getDateMonthEng(d);
            }
        }catch (Exception e){}
        return str;
    }
    /**
     * Returns the raw Calendar constant (Sunday=1 .. Saturday=7), or 0 on any failure.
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
     * Day of week renumbered Monday=1 .. Sunday=7, unlike Calendar's Sunday=1 .. Saturday=7.
     * Returns 0 if the date can't be parsed.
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
     * loadUserData runs before fontType is read, and the widget layouts below rely on that order.
     * Font types 2 to 5 pick their own layout. Any other value falls back to the eng layout.
     */
    public static int getDdayLayout(Context context) {
        int result = 0;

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
     * Same font-type mapping as the other widget layouts, but the fallback resource here ends in
     * _en.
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
     * Colour codes "1".."10" pick the top drawable. Anything else returns 0, so callers must
     * handle that.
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
     * Uses the same "1".."10" codes as getDdayTopColor, so a top and a bottom piece always pair by
     * number. Other codes return 0.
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
     * Unlike the other day-name helpers, this one lets ParseException reach the caller instead of
     * returning "".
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
     * Same as getDateDayEng, but returns the one-character Korean day name and throws on bad
     * input.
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
     * Builds year, month and day with localized suffixes and no zero padding. For example,
     * "2024-05-07" becomes 2024<year> 5<month> 7<day>. Unparseable input is returned as given.
     */
    public static String getDateFormat(String dateStr, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateStr = cal.get(Calendar.YEAR) + context.getString(R.string.year) +" "+ (cal.get(Calendar.MONTH)+1) + context.getString(R.string.month) +" "+ cal.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    /**
     * Month and day only, with the same suffixes and no padding. The input comes back unchanged on
     * failure.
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
     * Dot-separated and unpadded, so "2024-05-07" becomes "2024.5.7". The input is returned on
     * failure.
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
     * Fixed English names independent of the locale. The context is not used.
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
     * Any string Color.parseColor rejects falls back to fully transparent black (alpha 0).
     */
    public static int getHexColor (String hex) {
        int result = 0;
        try{
            result = Color.parseColor(hex);
        }catch (Exception e){
            result = Color.parseColor("#00000000");
        }
        return result;
    }
    /**
     * Takes a Calendar day constant, 1..7 with Sunday first. Any other number gives "".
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
     * Adds one day with month and year rollover, so "2024-12-31" moves to 2025-01-01. Unparseable
     * input is returned unchanged.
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
     * dayCount may be negative to step back. Rollover works as in getNextDate.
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
     * Left-pads a single character to two: "7" becomes "07", and "12" is unchanged. An empty
     * string comes back as "0".
     */
    public static String getHourFormat(String str) {
        return str.length()>1?str:"0"+str;
    }

    /**
     * Returns the text after the last '/'. With no slash, lastIndexOf gives -1 and the whole
     * string is returned. A trailing slash gives "". Any query string is kept.
     */
    public static String getFileNameFromURL(String url) {
        String result = "";
        try{
            result = url.substring(url.lastIndexOf('/')+1, url.length());
        }catch (Exception e){}
        return result;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. Mirrored orientations, a missing tag and
     * unreadable files all give 0.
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
     * Returns the MD5 digest as 32 lowercase hex characters. The bytes come from the platform
     * default charset.
     */
    public static String getMD5EncryptedString(String encTarget){
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        mdEnc.update(encTarget.getBytes(), 0, encTarget.length());
        // Signum 1 reads the digest as a non-negative number, so the hex string never carries a
        // minus sign.
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // BigInteger drops leading zeros. A digest whose first byte is 0x0a prints as 31 hex chars
        // and gets one "0" back here, keeping the fixed 32-char width MD5 text needs.
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }


    /**
     * Codes "1".."12" and "14".."17" map to a dot drawable. "13" and every other value give 0,
     * which is not a valid resource id.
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
}
