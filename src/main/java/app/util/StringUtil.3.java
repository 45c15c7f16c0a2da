package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.R;

public class StringUtil {

    /**
     * Yields year, the year suffix, a space, the 1-based month and the month suffix. Empty or null
     * input is returned unchanged, and on any failure the input is returned.
     */
    public static String getTitleDateShortFormat_KO_JA(Context content, String sDate) {
        String result = "";
        if(nvl(sDate).equals("")){
            return sDate;
        }
        try{
            Calendar calendar = getDateCal(sDate);
            result = calendar.get(Calendar.YEAR)+content.getResources().getString(R.string.year) + " "+(calendar.get(Calendar.MONTH) + 1)+
                    content.getResources().getString(R.string.month);
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }

    /**
     * Builds a month/day label from numeric strings. The type codes match widgetDateType in
     * getTitleYearMonthFormat, and unknown codes fall back to "M.D".
     */
    public static String getTitleMonthDayFormat(Context content, String year, String month, String day, int type){
        String result = "";
        int iMonth = 0, iDay = 0;
        try{
            if(!nvl(month).equals("")) iMonth = Integer.parseInt(month);
            if(!nvl(day).equals("")) iDay = Integer.parseInt(day);
            // An empty month and day always yield "0.0", whatever the type.
            if(iMonth == 0 && iDay == 0){
                return iMonth+"." + iDay;
            }

            if(type == 1){          //0.00
                result = iMonth+"." + iDay;
            }else if(type ==2){     //0/00
                result = iMonth+"/" + iDay;
            }else if(type ==3){     //00/Apr.
                // getEngMonthShort receives the 1-based month as parsed.
                result = iDay+"/" + getEngMonthShort(iMonth);
            }else if(type ==4){     //Apr./00
                result = getEngMonthShort(iMonth)+"/" + iDay;
            }else if(type ==5){     //00/0
                result = iDay+"/" + iMonth;
            }else if(type ==6){     //0/00
                result = iMonth+"/" + iDay;
            }else if(type ==7){     //0.00
                result = iMonth+"." + iDay;
            }else if(type ==8){     //00.Apr.
                result = iDay+"." + getEngMonthShort(iMonth);
            }else if(type ==9){     //Apr..00
                result = getEngMonthShort(iMonth)+"." + iDay;
            }else if(type ==10){     //00.0
                result = iDay+"." + iMonth;
            }else if(type ==11){     //0.00
                result = iMonth+"." + iDay;
            }else{
                result = iMonth+"." + iDay;
            }

        }catch (Exception e){
            // Non-numeric input skips formatting and joins the raw strings, so null parts appear
            // as "null".
            result = month + "." + day;
        }

        return result;
    }

    /**
     * Despite its name, this returns month and day only, unpadded. Calendar.MONTH is 0-based,
     * hence every +1.
     */
    public static String getTitleYearMonthFormat(Context content, String type, String sDate, int widgetDateType) {
        // A null or empty sDate is returned as is, so null stays null.
        if(nvl(sDate).equals("")){
            return sDate;
        }
        String result = sDate;
        try{
            if(widgetDateType == 1){            // 	(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 2){      //	(0/00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "/"+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 3){      //(00 / Dec)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "/"+getEngMonthShort(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 4){      //(Dec / 00)
                Calendar calendar = getDateCal(sDate);
                result = getEngMonthShort(calendar.get(Calendar.MONTH) + 1) +  "/" +calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 5){      //(00/0)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "/"+(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 6){      //(0 / 00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "/"+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 7){      //(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 8){      //(00 . Dec)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "."+getEngMonthShort(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 9){      //(Dec . 00)
                Calendar calendar = getDateCal(sDate);
                result = getEngMonthShort(calendar.get(Calendar.MONTH) + 1) +  "." +calendar.get(Calendar.DAY_OF_MONTH);
            }else if(widgetDateType == 10){      //(00.0)
                Calendar calendar = getDateCal(sDate);
                result = calendar.get(Calendar.DAY_OF_MONTH) + "."+(calendar.get(Calendar.MONTH) + 1);
            }else if(widgetDateType == 11){      //(0.00)
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }else{
                Calendar calendar = getDateCal(sDate);
                result = (calendar.get(Calendar.MONTH) + 1) + "."+calendar.get(Calendar.DAY_OF_MONTH);
            }
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }

    /**
     * Returns the day of month of a "yyyy-MM-dd" string, or 0 when it does not parse. Only
     * ParseException is caught, so a null argument throws.
     */
    public static int getToday_DAY(String aDate){
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over instead of failing.
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date tmpDate = null;
        int today_day = 0;
        try {
            tmpDate = fm.parse(aDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tmpDate);
            today_day = cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today_day;
    }

    /**
     * Strips every '#' and prefixes alpha 0x77 (about 47% opacity) in #AARRGGBB form, so "#FF0000"
     * becomes "#77FF0000". The input must be six-digit RRGGBB; one that already carries alpha ends
     * up with ten digits.
     */
    public static String getTranslucentColor(String color){
        try{
            if(nvl(color).equals("")) return color;
            color = color.replaceAll("#","");
            color = "#77" + color;
        }catch(Exception e){

        }
        return color;
    }

    /**
     * Null or empty input is false without touching the pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Chooses a layout variant by AppConfig fontType. Only 2 to 5 select a variant, and any other
     * value uses the English layout. The same mapping is repeated in each getWidget* method below.
     */
    public static int getWidgetMonthCell(Context context){
        // loadUserData runs before fontType is read in every getWidget* method; keep that order.
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_month_line;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_month_line_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_month_line_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_month_line_ja2;
        }else{
            layout = R.layout.cell_day_this_month_line_eng;
        }
        return layout;
    }

    public static int getWidgetMonthCell2(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_month_line_2;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_month_line_ja_2;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_month_line_ko2_2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_month_line_ja2_2;
        }else{
            layout = R.layout.cell_day_this_month_line_eng_2;
        }
        return layout;
    }

    public static int getWidgetLayout(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.widget_layout;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.widget_layout_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.widget_layout_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.widget_layout_ja2;
        }else{
            layout = R.layout.widget_layout_en;
        }
        return layout;
    }

    public static int getWidgetLayoutMemoList(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.widget_layout_memo_list;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.widget_layout_memo_list_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.widget_layout_memo_list_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.widget_layout_memo_list_ja2;
        }else{
            layout = R.layout.widget_layout_memo_list_en;
        }
        return layout;
    }

    public static int getWidgetListLayout(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.widget_listview_row;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.widget_listview_row_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.widget_listview_row_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.widget_listview_row_ja2;
        }else{
            layout = R.layout.widget_listview_row_en;
        }
        return layout;
    }

    public static int getWidgetListLayoutMemoList(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.widget_listview_memo_list_row;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.widget_listview_memo_list_row_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.widget_listview_memo_list_row_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.widget_listview_memo_list_row_ja2;
        }else{
            layout = R.layout.widget_listview_memo_list_row_en;
        }
        return layout;
    }

    public static int getWidgetWeekCell(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_week_line;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_week_line_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_week_line_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_week_line_ja2;
        }else{
            layout = R.layout.cell_day_this_week_line_eng;
        }
        return layout;
    }

    public static int getWidgetWeekTodayCell(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.cell_day_this_week_line_today;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.cell_day_this_week_line_today_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.cell_day_this_week_line_today_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.cell_day_this_week_line_today_ja2;
        }else{
            layout = R.layout.cell_day_this_week_line_today_eng;
        }
        return layout;
    }

    public static int getWidgetCheckLayout(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.checkbox_read_item_w;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.checkbox_read_item_w_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.checkbox_read_item_w_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.checkbox_read_item_w_ja2;
        }else{
            layout = R.layout.checkbox_read_item_w_en;
        }
        return layout;
    }

    public static int getWidgetLineLayout(Context context){
        StringUtil.loadUserData(context);
        int layout = 0;
        if(AppConfig.getInstance().fontType == 2){
            layout = R.layout.widget_line_layout;
        }else if(AppConfig.getInstance().fontType == 3){
            layout = R.layout.widget_line_layout_ja;
        }else if(AppConfig.getInstance().fontType == 4){
            layout = R.layout.widget_line_layout_ko2;
        }else if(AppConfig.getInstance().fontType == 5){
            layout = R.layout.widget_line_layout_ja2;
        }else{
            layout = R.layout.widget_line_layout_eng;
        }
        return layout;
    }

    /**
     * Counts whole days from sdate to edate and labels them with locale-dependent strings. An
     * empty or null sdate gives "". A parse failure of either date is swallowed by the outer catch
     * and also gives "".
     */
    public static String getddayType(Context context, String edate, String sdate){
        if(nvl(sdate).equals("")){
            return "";
        }
        String sDday = "";
        String lang = "";
        // If the locale cannot be read, lang stays "" and the non-ko/ja wording below is used.
        try{
            Configuration config = context.getResources().getConfiguration();
            Locale locale = config.getLocales().get(0);
            String country = locale.getCountry().toLowerCase();
            lang = locale.getLanguage();
        }catch(Exception e){

        }
        try{
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date FirstDate = dateFormat.parse(edate);
            Date SecondDate = dateFormat.parse(sdate);

            long diff = FirstDate.getTime() - SecondDate.getTime();
            // Integer division truncates toward zero, so only whole 24-hour spans count. For
            // example, edate three days after sdate gives 3.
            long Ddays = diff / (24 * 60 * 60 * 1000);

            try{
                // In ko/ja, a non-negative difference is shown one higher, so the same day reads 1
                // and three days later reads 4. Past days are shown as the plain absolute value.
                if(nvl(lang).equals("ko") || nvl(lang).equals("ja")){
                    if (Ddays < 0) {
                        sDday = Math.abs(Ddays) + context.getResources().getString(R.string.dday_m);		//전
                    } else {
                        sDday = (Math.abs(Ddays) + 1) + context.getResources().getString(R.string.dday_p);		//후
                    }
                }else{
                    // Other languages use three forms: dday_m2 for two or more days back, dday_m
                    // for exactly one day back, and a formatted string for today onward.
                    if(Ddays < -1){
                        sDday = Math.abs(Ddays)+context.getResources().getString(R.string.dday_m2);
                    }else{
                        if(Ddays == -1){
                            sDday = Math.abs(Ddays)+context.getResources().getString(R.string.dday_m);
                        }else if(Ddays == 0){
                            // dday_p2 and dday_p3 must each hold one %s. For Ddays 0 the argument
                            // is always "1".
                            sDday = String.format(context.getResources().getString(R.string.dday_p2), Math.abs(Ddays+1)+"");
                        }else{
                            sDday = String.format(context.getResources().getString(R.string.dday_p3), Math.abs(Ddays+1)+"");
                        }
                    }
                }
            }catch(Exception e){
                // If a resource lookup or format fails, this falls back to a bare signed count
                // with the same +1 rule, for example "-2" or "+4".
                if (Ddays < 0) {
                    sDday = "-"+Math.abs(Ddays);		//전
                } else {
                    sDday = "+"+(Math.abs(Ddays) + 1);		//후
                }
            }



        }catch(Exception e){}

        return sDday;
    }

    /**
     * Anything Double.parseDouble accepts counts, including "NaN", "Infinity", a trailing d or f,
     * and surrounding whitespace. A null argument throws NullPointerException, which is not
     * caught.
     */
    public static boolean isNumeric(String str){
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Needs the ACCESS_NETWORK_STATE permission. No active network gives null and therefore false.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Same output shape as getTitleDateShortFormat_KO_JA, but only ParseException is caught. A
     * date that does not parse is returned unchanged, and null throws.
     */
    public static String getYearMonth(String date, Context content) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR)+content.getString(R.string.year) + " "+(calendar.get(Calendar.MONTH) + 1)+
                    content.getString(R.string.month);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Year and unpadded month joined by a dot, for example month 3 gives "YYYY.3". Unparseable
     * input is returned unchanged.
     */
    public static String getYearMonth_ENG(String date, Context content) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Year, a dash, then the month passed through dateNotiFormat as 1 to 12. Unparseable input is
     * returned unchanged.
     */
    public static String getYearMonthType(String date) {
        String result = date;
        SimpleDateFormat dte = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            java.util.Date aDate = (java.util.Date) dte.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(aDate);

            result = calendar.get(Calendar.YEAR) + "-" + dateNotiFormat(calendar.get(Calendar.MONTH) + 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike getTitleYearMonthFormat, a null or empty sDate gives "" here rather than being echoed
     * back.
     */
    public static String getYearRepeatDate(Context content, String sDate, int widgetDateType, String type) {
        if(nvl(sDate).equals("")){
            return "";
        }
        String result = sDate;
        try{
            result = getTitleYearMonthFormat(content, type, sDate, widgetDateType);
        }catch (Exception e){
            result = sDate;
        }

        return result;
    }
}
