/*
 * Renders one row of seven calendar days, each a cell with a weekday label, a day-of-month number,
 * a dot and a tappable area. The constructor inflates the layout and reads the theme colors from
 * AppSettings once. make() then fills all seven cells and stores each full date string as the tag
 * of its dateText view. getFirstDay, getLastDay, currentWeekCheck, setItemFocus and
 * touchImageClear all read those tags, so make() must run before any of them. Taps pass the tapped
 * cell's date to the ActivityCallback given to setMyEventListener, which has to be set before the
 * first tap.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.cysaria.myremind.R;
import app.model.CodeEntry;
import app.model.CountRecord;
import app.util.ActivityCallback;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Each group of views below has seven members numbered 1 to 7, matching the order of the date
 * arguments to make(). The code handles cell n through its own numbered fields rather than through
 * arrays, so a change to one cell usually has to be repeated for all seven.
 */
public class WeekView extends LinearLayout {
    public TextView weekLabel1, weekLabel2, weekLabel3, weekLabel4, weekLabel5, weekLabel6, weekLabel7;

    /**
     * Besides the visible day number, each view's tag holds the full yyyy-MM-dd string set by
     * make(). That tag is the only record of which date a cell shows, and it stays null until
     * make() has run.
     */
    public TextView dateText1, dateText2, dateText3, dateText4, dateText5, dateText6, dateText7;
    /**
     * The drawn dot shape is the view's background, which the code casts to GradientDrawable.
     * make() and setDotImage switch it between INVISIBLE and VISIBLE.
     */
    public ImageView dotImage1, dotImage2, dotImage3, dotImage4, dotImage5, dotImage6, dotImage7;
    public LinearLayout dayLayout1, dayLayout2, dayLayout3, dayLayout4, dayLayout5, dayLayout6, dayLayout7;
    /**
     * The background of each cell is recolored to highlight the selected date and cleared to
     * transparent by touchImageClear.
     */
    public RelativeLayout dayCell1, dayCell2, dayCell3, dayCell4, dayCell5, dayCell6, dayCell7;

    /**
     * These colors stay 0 until the constructor parses them from AppSettings, and they are not
     * re-read afterwards.
     */
    public int defaultTextColor = 0;
    public int todayBgColor = 0;
    public int todayTextColor = 0;
    public int topBgColor = 0;
    public int buttonColor = 0;
    /**
     * A value of 0 gives satColor to cell 6 and sunColor to cell 7. Any other value gives sunColor
     * to cell 1 and satColor to cell 7. make() sets it, and touchImageClear reuses it.
     */
    public int weekStartType = 0;

    public Context context;
    /**
     * Kept from the last make() call so touchImageClear can reapply sunColor to matching dates
     * after a change of focus.
     */
    public ArrayList<CodeEntry> codeEntries = new ArrayList<>();

    /**
     * Read at click time inside each cell's listener, not when the listener is attached.
     */
    public ActivityCallback dayClickListener;

    public WeekView(Context context){

        super(context);

        this.context = context;

        setOrientation(VERTICAL);

        // With a null root, the inflated root's layout_ attributes are ignored. addView() at the
        // end of the constructor gives it default LinearLayout params instead.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.week_day_item, null);

        dayLayout1 = v.findViewById(R.id.ll_day1);
        dayLayout2 = v.findViewById(R.id.ll_day2);
        dayLayout3 = v.findViewById(R.id.ll_day3);
        dayLayout4 = v.findViewById(R.id.ll_day4);
        dayLayout5 = v.findViewById(R.id.ll_day5);
        dayLayout6 = v.findViewById(R.id.ll_day6);
        dayLayout7 = v.findViewById(R.id.ll_day7);

        weekLabel1 = v.findViewById(R.id.tv_week1);
        weekLabel2 = v.findViewById(R.id.tv_week2);
        weekLabel3 = v.findViewById(R.id.tv_week3);
        weekLabel4 = v.findViewById(R.id.tv_week4);
        weekLabel5 = v.findViewById(R.id.tv_week5);
        weekLabel6 = v.findViewById(R.id.tv_week6);
        weekLabel7 = v.findViewById(R.id.tv_week7);

        dateText1 = (TextView) v.findViewById(R.id.tv_day1);
        dateText2 = (TextView) v.findViewById(R.id.tv_day2);
        dateText3 = (TextView) v.findViewById(R.id.tv_day3);
        dateText4 = (TextView) v.findViewById(R.id.tv_day4);
        dateText5 = (TextView) v.findViewById(R.id.tv_day5);
        dateText6 = (TextView) v.findViewById(R.id.tv_day6);
        dateText7 = (TextView) v.findViewById(R.id.tv_day7);

        dotImage1 = v.findViewById(R.id.iv_dot1);
        dotImage2 = v.findViewById(R.id.iv_dot2);
        dotImage3 = v.findViewById(R.id.iv_dot3);
        dotImage4 = v.findViewById(R.id.iv_dot4);
        dotImage5 = v.findViewById(R.id.iv_dot5);
        dotImage6 = v.findViewById(R.id.iv_dot6);
        dotImage7 = v.findViewById(R.id.iv_dot7);

        dayCell1 = (RelativeLayout) v.findViewById(R.id.rl_day1);
        dayCell2 = (RelativeLayout) v.findViewById(R.id.rl_day2);
        dayCell3 = (RelativeLayout) v.findViewById(R.id.rl_day3);
        dayCell4 = (RelativeLayout) v.findViewById(R.id.rl_day4);
        dayCell5 = (RelativeLayout) v.findViewById(R.id.rl_day5);
        dayCell6 = (RelativeLayout) v.findViewById(R.id.rl_day6);
        dayCell7 = (RelativeLayout) v.findViewById(R.id.rl_day7);

        // Runs before the font and color setup below.
        ReminderUtils.loadUserData(context);

        ReminderUtils.setFontType(this.context, weekLabel1);
        ReminderUtils.setFontType(this.context, weekLabel2);
        ReminderUtils.setFontType(this.context, weekLabel3);
        ReminderUtils.setFontType(this.context, weekLabel4);
        ReminderUtils.setFontType(this.context, weekLabel5);
        ReminderUtils.setFontType(this.context, weekLabel6);
        ReminderUtils.setFontType(this.context, weekLabel7);

        ReminderUtils.setFontType(this.context, dateText1);
        ReminderUtils.setFontType(this.context, dateText2);
        ReminderUtils.setFontType(this.context, dateText3);
        ReminderUtils.setFontType(this.context, dateText4);
        ReminderUtils.setFontType(this.context, dateText5);
        ReminderUtils.setFontType(this.context, dateText6);
        ReminderUtils.setFontType(this.context, dateText7);

        // Color.parseColor throws IllegalArgumentException on a malformed string, and nothing here
        // catches it, so a bad setting makes construction fail.
        todayBgColor      = Color.parseColor(AppSettings.getInstance().calTodayColor);    //오늘 날짜 배경색
        todayTextColor    = Color.parseColor(AppSettings.getInstance().calTodayFontColor);
        topBgColor        = Color.parseColor(AppSettings.getInstance().topBgColor);       //상단 배경색
        defaultTextColor  = Color.parseColor(AppSettings.getInstance().fontColor);
        buttonColor       = Color.parseColor(AppSettings.getInstance().btnColor);         //완료 색

        // Every dot starts in topBgColor. If one cast or call throws, the rest of this block is
        // skipped and the remaining dots keep their drawable's default color.
        try{
            ((GradientDrawable)dotImage1.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage2.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage3.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage4.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage5.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage6.getBackground()).setColor(topBgColor);
            ((GradientDrawable)dotImage7.getBackground()).setColor(topBgColor);
        } catch(Exception e){}

        addView(v);
    }

    /**
     * Pads a one-character number with a leading zero: 5 gives "05" and 12 gives "12". A value
     * such as -5 is already two characters long, so it comes back unchanged as "-5".
     */
    public static String dateNotiFormat(int value) {
        String day="";
        String strDay = Integer.toString(value);
        if (strDay.length() == 1) {
            day = "0"+strDay;
        }else{
            day = strDay;
        }
        return day;
    }

    /**
     * Parses a yyyy-MM-dd string and returns the day of the month without padding: "...-03-07"
     * gives "7". SimpleDateFormat is lenient by default, so "...-02-30" rolls over into March and
     * gives "1". A string that cannot be parsed is logged and gives "0". A null argument throws
     * rather than being caught.
     */
    public static String getDate(String strDate) {

        int day = 0;
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
        try {
            Date tDate = formatter.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tDate);
            day = cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return day+"";
    }

    /**
     * Returns true when the date matches any cell's tag exactly. Otherwise it falls back to
     * StringUtil.diffOfDate and accepts a difference of exactly 1 against the first or the last
     * day. Needs make() to have run, because every tag is dereferenced.
     */
    public boolean currentWeekCheck(String date) {

        boolean result = false;

        if (    dateText1.getTag().equals(date) ||
                dateText2.getTag().equals(date) ||
                dateText3.getTag().equals(date) ||
                dateText4.getTag().equals(date) ||
                dateText5.getTag().equals(date) ||
                dateText6.getTag().equals(date) ||
                dateText7.getTag().equals(date)) {

            result = true;
        }

        // 주 이동간 알고리즘..
        if (!result) {
            // Here the given date is passed first and the row's first day second.
            if (StringUtil.diffOfDate(date, getFirstDay()) == 1) {
                result = true;
            }
            // The argument order is the reverse of the check above: the row's last day first, then
            // the given date.
            if (StringUtil.diffOfDate(getLastDay(), date) == 1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * INVISIBLE rather than GONE keeps each dot's space, so the cells do not shift when dots come
     * and go.
     */
    public void dotImageClear() {
        dotImage1.setVisibility(INVISIBLE);
        dotImage2.setVisibility(INVISIBLE);
        dotImage3.setVisibility(INVISIBLE);
        dotImage4.setVisibility(INVISIBLE);
        dotImage5.setVisibility(INVISIBLE);
        dotImage6.setVisibility(INVISIBLE);
        dotImage7.setVisibility(INVISIBLE);
    }

    /**
     * Returns the tag of cell 1, which is null until make() has run.
     */
    public String getFirstDay(){

        return (String) dateText1.getTag();
    }

    public String getLastDay() {

        return (String) dateText7.getTag();
    }

    /**
     * Fills the row in a fixed order, with each later step able to override the text colors set by
     * an earlier one. The order is: day numbers and tags, then weekday labels, a reset, weekend
     * colors, sunColor for code dates, the selected-date highlight, dots for counted dates, and
     * finally the click listeners. Every date argument is dereferenced or parsed, so none may be
     * null. Each call replaces the listeners and the stored code list from the previous call.
     */
    public void make(String date1, String date2, String date3, String date4, String date5, String date6, String date7, int colorVer, String curSelectDate, String curViewDate, ArrayList<CountRecord> dateCntList, ArrayList<CodeEntry> codeList, int weekType){

        // These two must be assigned before touchImageClear runs below, because it reads both
        // fields.
        codeEntries       = codeList;
        weekStartType     = weekType;

        // The tag has to be set before touchImageClear, setItemFocus or the click listeners read
        // it.
        dateText1.setText(getDate(date1));   dateText1.setTag(date1);
        dateText2.setText(getDate(date2));   dateText2.setTag(date2);
        dateText3.setText(getDate(date3));   dateText3.setTag(date3);
        dateText4.setText(getDate(date4));   dateText4.setTag(date4);
        dateText5.setText(getDate(date5));   dateText5.setTag(date5);
        dateText6.setText(getDate(date6));   dateText6.setTag(date6);
        dateText7.setText(getDate(date7));   dateText7.setTag(date7);

        // If one getDateDayText call throws, the labels after it keep their previous text.
        try {
            weekLabel1.setText(ReminderUtils.getDateDayText(date1, context));
            weekLabel2.setText(ReminderUtils.getDateDayText(date2, context));
            weekLabel3.setText(ReminderUtils.getDateDayText(date3, context));
            weekLabel4.setText(ReminderUtils.getDateDayText(date4, context));
            weekLabel5.setText(ReminderUtils.getDateDayText(date5, context));
            weekLabel6.setText(ReminderUtils.getDateDayText(date6, context));
            weekLabel7.setText(ReminderUtils.getDateDayText(date7, context));
        } catch (Exception e) {}

        // touchImageClear clears the cell backgrounds and applies weekend and code colors.
        // textColorClear then resets every label and date back to defaultTextColor, and
        // dotImageClear hides all dots. Because of that reset, the weekend and code colors are
        // applied again right below.
        touchImageClear();
        textColorClear();
        dotImageClear();

        // This choice has to match the one in touchImageClear, or a later setItemFocus call would
        // show different weekend colors.
        if(weekType == 0) {
            dateText6.setTextColor(StringUtil.getColor(context, R.color.satColor));
            dateText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        }else{
            dateText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            dateText7.setTextColor(StringUtil.getColor(context, R.color.satColor));
        }

        // For each code entry, only the first matching cell is colored, because the checks are
        // chained with else-if. Each date passes through ReminderUtils.nvl before the comparison.
        // Several entries with the same date just set the same color again.
        for (int i = 0; i < codeList.size(); i++) {
            if (ReminderUtils.nvl(date1).equals(codeList.get(i).date)) dateText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date2).equals(codeList.get(i).date)) dateText2.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date3).equals(codeList.get(i).date)) dateText3.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date4).equals(codeList.get(i).date)) dateText4.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date5).equals(codeList.get(i).date)) dateText5.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date6).equals(codeList.get(i).date)) dateText6.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(date7).equals(codeList.get(i).date)) dateText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        }

        // Comes after the weekend and code coloring so the selected date's highlight color wins.
        // At most one cell is highlighted. If curSelectDate is outside this row, no cell is
        // highlighted.
        if (date1.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell1.getBackground()).setColor(todayBgColor);
                dateText1.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date2.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell2.getBackground()).setColor(todayBgColor);
                dateText2.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date3.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell3.getBackground()).setColor(todayBgColor);
                dateText3.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date4.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell4.getBackground()).setColor(todayBgColor);
                dateText4.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date5.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell5.getBackground()).setColor(todayBgColor);
                dateText5.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date6.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell6.getBackground()).setColor(todayBgColor);
                dateText6.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date7.equals(curSelectDate)) {
            try {
                ((GradientDrawable)dayCell7.getBackground()).setColor(todayBgColor);
                dateText7.setTextColor(todayTextColor);
            } catch(Exception e) {}
        }

        // Each count record shows the dot of the first cell whose date it matches. If count -
        // checkCount is 0 or less, the dot gets buttonColor; otherwise it gets topBgColor. For
        // example, count 3 and checkCount 3 gives 0, so buttonColor; count 3 and checkCount 1
        // gives 2, so topBgColor. When several records share a date, the last one sets the color.
        for (int i = 0; i < dateCntList.size(); i++) {

            // if (이벤트 있는날짜 = 주간날짜)
            if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date1)) {
                setDotImage(1);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage1.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage1.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date2)) {
                setDotImage(2);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage2.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage2.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date3)) {
                setDotImage(3);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage3.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage3.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date4)) {
                setDotImage(4);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage4.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage4.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date5)) {
                setDotImage(5);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage5.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage5.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date6)) {
                setDotImage(6);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage6.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage6.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
            else if (ReminderUtils.nvl(dateCntList.get(i).date).equals(date7)) {
                setDotImage(7);
                try {
                    if (dateCntList.get(i).count-dateCntList.get(i).checkCount <= 0) {
                        ((GradientDrawable)dotImage7.getBackground()).setColor(buttonColor);
                    } else {
                        ((GradientDrawable)dotImage7.getBackground()).setColor(topBgColor);
                    }
                } catch(Exception e) {}
            }
        }

        // The tag and dayClickListener are both read when the tap happens. A tap therefore reports
        // the date from the latest make() and uses whichever listener was set most recently.
        dayLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText1.getTag().toString());
            }
        });
        dayLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText2.getTag().toString());
            }
        });
        dayLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText3.getTag().toString());
            }
        });
        dayLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText4.getTag().toString());
            }
        });
        dayLayout5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText5.getTag().toString());
            }
        });
        dayLayout6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText6.getTag().toString());
            }
        });
        dayLayout7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onMyEvent(dateText7.getTag().toString());
            }
        });
    }

    /**
     * Only values 1 to 7 have an effect; any other value leaves every dot unchanged. The dot's
     * color is not touched here.
     */
    public void setDotImage(int dayOfWeek) {
        if (dayOfWeek == 1) {
            dotImage1.setVisibility(VISIBLE);
        } else if (dayOfWeek == 2) {
            dotImage2.setVisibility(VISIBLE);
        } else if (dayOfWeek == 3) {
            dotImage3.setVisibility(VISIBLE);
        } else if (dayOfWeek == 4) {
            dotImage4.setVisibility(VISIBLE);
        } else if (dayOfWeek == 5) {
            dotImage5.setVisibility(VISIBLE);
        } else if (dayOfWeek == 6) {
            dotImage6.setVisibility(VISIBLE);
        } else if (dayOfWeek == 7) {
            dotImage7.setVisibility(VISIBLE);
        }
    }

    /**
     * Moves the highlight to the cell whose tag equals the given date. touchImageClear first
     * removes the old highlight and restores the weekend and code colors. If no cell matches,
     * nothing stays highlighted. Dots are left as they are. A null date throws.
     */
    public void setItemFocus(String date) {

        touchImageClear();

        if (date.equals(dateText1.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell1.getBackground()).setColor(todayBgColor);
                dateText1.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText2.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell2.getBackground()).setColor(todayBgColor);
                dateText2.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText3.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell3.getBackground()).setColor(todayBgColor);
                dateText3.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText4.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell4.getBackground()).setColor(todayBgColor);
                dateText4.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText5.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell5.getBackground()).setColor(todayBgColor);
                dateText5.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText6.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell6.getBackground()).setColor(todayBgColor);
                dateText6.setTextColor(todayTextColor);
            } catch(Exception e) {}
        } else if (date.equals(dateText7.getTag().toString())) {
            try {
                ((GradientDrawable)dayCell7.getBackground()).setColor(todayBgColor);
                dateText7.setTextColor(todayTextColor);
            } catch(Exception e) {}
        }
    }

    public void setMyEventListener(ActivityCallback dayClickListener){
        this.dayClickListener = dayClickListener;
    }

    /**
     * Unlike touchImageClear, this also resets the seven weekday labels. It applies no weekend or
     * code colors, so it is followed by code that reapplies them.
     */
    public void textColorClear() {
        weekLabel1.setTextColor(defaultTextColor);
        weekLabel2.setTextColor(defaultTextColor);
        weekLabel3.setTextColor(defaultTextColor);
        weekLabel4.setTextColor(defaultTextColor);
        weekLabel5.setTextColor(defaultTextColor);
        weekLabel6.setTextColor(defaultTextColor);
        weekLabel7.setTextColor(defaultTextColor);

        dateText1.setTextColor(defaultTextColor);
        dateText2.setTextColor(defaultTextColor);
        dateText3.setTextColor(defaultTextColor);
        dateText4.setTextColor(defaultTextColor);
        dateText5.setTextColor(defaultTextColor);
        dateText6.setTextColor(defaultTextColor);
        dateText7.setTextColor(defaultTextColor);
    }

    /**
     * Undoes any highlight by setting every cell background to fully transparent (alpha 0). It
     * then rebuilds each date's text color from defaultTextColor, the weekend colors for
     * weekStartType and sunColor for dates in codeEntries, following the same rules as make(). The
     * weekday labels are left unchanged. Needs every tag set, so make() must have run first.
     */
    public void touchImageClear(){
        try{
            ((GradientDrawable)dayCell1.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell2.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell3.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell4.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell5.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell6.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable)dayCell7.getBackground()).setColor(Color.parseColor("#00000000"));
        } catch(Exception e){}

        dateText1.setTextColor(defaultTextColor);
        dateText2.setTextColor(defaultTextColor);
        dateText3.setTextColor(defaultTextColor);
        dateText4.setTextColor(defaultTextColor);
        dateText5.setTextColor(defaultTextColor);
        dateText6.setTextColor(defaultTextColor);
        dateText7.setTextColor(defaultTextColor);

        // Mirrors the weekend branch in make(), using the stored weekStartType because no argument
        // is available here.
        if(weekStartType == 0) {
            dateText6.setTextColor(StringUtil.getColor(context, R.color.satColor));
            dateText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        }else{
            dateText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            dateText7.setTextColor(StringUtil.getColor(context, R.color.satColor));
        }

        // Mirrors the code-date loop in make(), but reads the dates back from the tags and uses
        // the stored codeEntries list.
        for (int i = 0; i < codeEntries.size(); i++) {
            if (ReminderUtils.nvl(dateText1.getTag().toString()).equals(codeEntries.get(i).date)) dateText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText2.getTag().toString()).equals(codeEntries.get(i).date)) dateText2.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText3.getTag().toString()).equals(codeEntries.get(i).date)) dateText3.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText4.getTag().toString()).equals(codeEntries.get(i).date)) dateText4.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText5.getTag().toString()).equals(codeEntries.get(i).date)) dateText5.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText6.getTag().toString()).equals(codeEntries.get(i).date)) dateText6.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            else if (ReminderUtils.nvl(dateText7.getTag().toString()).equals(codeEntries.get(i).date)) dateText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        }
    }
}
