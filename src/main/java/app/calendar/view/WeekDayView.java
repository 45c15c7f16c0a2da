/*
 * Draws one calendar week as seven day slots inflated from a layout, each with a weekday label, a
 * day-of-month number, a dot and a background shape. make fills every slot from a date string and
 * stores that string as the day number's tag. It then repaints colors in a fixed order: reset,
 * weekend colors, event dates, selected date, and dots. The tags, eventList and weekStartMode
 * saved by make are the shared state that setItemFocus, touchImageClear, currentWeekCheck,
 * getFirstDay and getLastDay read later, so make must run before any of them. A click on a slot
 * passes that slot's tag to the listener set through setMyEventListener.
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

import app.model.CodeEntry;
import app.model.CountRecord;
import app.util.LogUtil;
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

import kr.co.cysaria.myremind.R;

public class WeekDayView extends LinearLayout {
    /**
     * Click targets for slots 1 to 7; make attaches a new listener to each on every call.
     */
    public LinearLayout dayContainer1, dayContainer2, dayContainer3, dayContainer4, dayContainer5, dayContainer6, dayContainer7;
    public TextView weekLabel1, weekLabel2, weekLabel3, weekLabel4, weekLabel5, weekLabel6, weekLabel7;
    /**
     * Day-of-month numbers; each one's tag holds the full yyyy-MM-dd string given to make, and
     * that tag is what the other methods compare against and report on click.
     */
    public TextView dayText1, dayText2, dayText3, dayText4, dayText5, dayText6, dayText7;
    /**
     * Hidden by dotImageClear and shown per slot by setDotImage; their GradientDrawable fill is
     * tinted with topBgColor.
     */
    public ImageView dotImage1, dotImage2, dotImage3, dotImage4, dotImage5, dotImage6, dotImage7;
    /**
     * Background shapes whose GradientDrawable fill carries the selection highlight;
     * touchImageClear sets them back to transparent.
     */
    public RelativeLayout dayBackground1, dayBackground2, dayBackground3, dayBackground4, dayBackground5, dayBackground6, dayBackground7;

    /**
     * Receives the tapped slot's date string; it must be set before the first click, because the
     * click handlers call it without a null check.
     */
    public ActivityCallback listener;

    public Context context;
    /**
     * These colors are parsed once in the constructor from AppSettings and are not re-read
     * anywhere in this class.
     */
    public int defaultTextColor = 0;
    public int todayBgColor = 0;
    public int todayFontColor = 0;
    /**
     * Tint for the dots, applied in the constructor and again each time make shows a dot.
     */
    public int topBgColor = 0;

    /**
     * With 0, slot 6 gets satColor and slot 7 gets sunColor; any other value gives slot 1 sunColor
     * and slot 7 satColor. make overwrites it and touchImageClear reads it.
     */
    public int weekStartMode = 0;
    /**
     * Replaced by make and read again by touchImageClear to re-apply event text colors after a
     * reset.
     */
    public ArrayList<CodeEntry> eventList = new ArrayList<>();

    public WeekDayView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the result is attached by addView only at the end, after
        // every lookup and coloring step has run on it.
        View v = inflater.inflate(R.layout.week_day_item, null);
        dayContainer1 = (LinearLayout) v.findViewById(R.id.ll_day1);
        dayContainer2 = (LinearLayout) v.findViewById(R.id.ll_day2);
        dayContainer3 = (LinearLayout) v.findViewById(R.id.ll_day3);
        dayContainer4 = (LinearLayout) v.findViewById(R.id.ll_day4);
        dayContainer5 = (LinearLayout) v.findViewById(R.id.ll_day5);
        dayContainer6 = (LinearLayout) v.findViewById(R.id.ll_day6);
        dayContainer7 = (LinearLayout) v.findViewById(R.id.ll_day7);

        weekLabel1 = (TextView) v.findViewById(R.id.tv_week1);
        weekLabel2 = (TextView) v.findViewById(R.id.tv_week2);
        weekLabel3 = (TextView) v.findViewById(R.id.tv_week3);
        weekLabel4 = (TextView) v.findViewById(R.id.tv_week4);
        weekLabel5 = (TextView) v.findViewById(R.id.tv_week5);
        weekLabel6 = (TextView) v.findViewById(R.id.tv_week6);
        weekLabel7 = (TextView) v.findViewById(R.id.tv_week7);

        dayText1 = (TextView) v.findViewById(R.id.tv_day1);
        dayText2 = (TextView) v.findViewById(R.id.tv_day2);
        dayText3 = (TextView) v.findViewById(R.id.tv_day3);
        dayText4 = (TextView) v.findViewById(R.id.tv_day4);
        dayText5 = (TextView) v.findViewById(R.id.tv_day5);
        dayText6 = (TextView) v.findViewById(R.id.tv_day6);
        dayText7 = (TextView) v.findViewById(R.id.tv_day7);

        dotImage1 = (ImageView) v.findViewById(R.id.iv_dot1);
        dotImage2 = (ImageView) v.findViewById(R.id.iv_dot2);
        dotImage3 = (ImageView) v.findViewById(R.id.iv_dot3);
        dotImage4 = (ImageView) v.findViewById(R.id.iv_dot4);
        dotImage5 = (ImageView) v.findViewById(R.id.iv_dot5);
        dotImage6 = (ImageView) v.findViewById(R.id.iv_dot6);
        dotImage7 = (ImageView) v.findViewById(R.id.iv_dot7);

        dayBackground1 = (RelativeLayout) v.findViewById(R.id.rl_day1);
        dayBackground2 = (RelativeLayout) v.findViewById(R.id.rl_day2);
        dayBackground3 = (RelativeLayout) v.findViewById(R.id.rl_day3);
        dayBackground4 = (RelativeLayout) v.findViewById(R.id.rl_day4);
        dayBackground5 = (RelativeLayout) v.findViewById(R.id.rl_day5);
        dayBackground6 = (RelativeLayout) v.findViewById(R.id.rl_day6);
        dayBackground7 = (RelativeLayout) v.findViewById(R.id.rl_day7);

        // Runs before setFontType and before the AppSettings colors below are read.
        ReminderUtils.loadUserData(context);
        ReminderUtils.setFontType(this.context, weekLabel1);
        ReminderUtils.setFontType(this.context, weekLabel2);
        ReminderUtils.setFontType(this.context, weekLabel3);
        ReminderUtils.setFontType(this.context, weekLabel4);
        ReminderUtils.setFontType(this.context, weekLabel5);
        ReminderUtils.setFontType(this.context, weekLabel6);
        ReminderUtils.setFontType(this.context, weekLabel7);
        ReminderUtils.setFontType(this.context, dayText1);
        ReminderUtils.setFontType(this.context, dayText2);
        ReminderUtils.setFontType(this.context, dayText3);
        ReminderUtils.setFontType(this.context, dayText4);
        ReminderUtils.setFontType(this.context, dayText5);
        ReminderUtils.setFontType(this.context, dayText6);
        ReminderUtils.setFontType(this.context, dayText7);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would make construction fail.
        todayBgColor = Color.parseColor(AppSettings.getInstance().calTodayColor);
        todayFontColor = Color.parseColor(AppSettings.getInstance().calTodayFontColor);
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        defaultTextColor = Color.parseColor(AppSettings.getInstance().fontColor);

        Color.parseColor(AppSettings.getInstance().btnColor);
        // One shared try: if any dot's background is not a GradientDrawable, the cast throws, the
        // remaining dots keep their layout color, and the exception is dropped.
        try {
            ((GradientDrawable) dotImage1.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage2.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage3.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage4.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage5.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage6.getBackground()).setColor(topBgColor);
            ((GradientDrawable) dotImage7.getBackground()).setColor(topBgColor);
        } catch (Exception e) {
        }

        addView(v);
    }

    /**
     * Pads only one-character results: for 7 the text "7" is passed with a leading "0" to
     * LogUtil.concat, while 12 or -5 already have two characters and come back unchanged.
     */
    public static String dateNotiFormat(int number) {
        String text = Integer.toString(number);
        if (text.length() == 1) {
            text = LogUtil.concat("0", text);
        }
        return text;
    }

    /**
     * Parses with the default locale and returns the day of month as text without padding, so a
     * day part of 05 gives "5". SimpleDateFormat is lenient by default, so a day part of 32 in a
     * 31-day month rolls over and gives "1". On a ParseException it prints the trace and returns
     * "0".
     */
    public static String getDate(String dateString) {
        int date = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = null;
        try {
            d = format.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            date = cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date + "";
    }

    // A date one day before or after the shown week also counts as the current week.
    public boolean currentWeekCheck(String currentDate) {
        // Works from the tags that make stored; before the first make they are null and
        // getTag().equals would fail.
        boolean isWeek = false;
        // An exact match against any of the seven slot tags settles it without calling StringUtil.
        if (dayText1.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText2.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText3.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText4.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText5.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText6.getTag().equals(currentDate)) {
            isWeek = true;
        } else if (dayText7.getTag().equals(currentDate)) {
            isWeek = true;
        }
        if (!isWeek) {
            // Reached only when no tag matched; the two diffOfDate calls pass their arguments in
            // opposite order, currentDate first here and second in the call below.
            int diff = StringUtil.diffOfDate(currentDate, getFirstDay());
            if (diff == 1) {
                isWeek = true;
            }

            diff = StringUtil.diffOfDate(getLastDay(), currentDate);
            if (diff == 1) {
                isWeek = true;
            }
        }

        return isWeek;
    }

    /**
     * INVISIBLE rather than GONE keeps each dot's space, so the row layout does not shift when
     * dots appear or disappear.
     */
    public void dotImageClear() {
        dotImage1.setVisibility(View.INVISIBLE);
        dotImage2.setVisibility(View.INVISIBLE);
        dotImage3.setVisibility(View.INVISIBLE);
        dotImage4.setVisibility(View.INVISIBLE);
        dotImage5.setVisibility(View.INVISIBLE);
        dotImage6.setVisibility(View.INVISIBLE);
        dotImage7.setVisibility(View.INVISIBLE);
    }

    /**
     * Tag of slot 1 as set by make; null before make has run.
     */
    public String getFirstDay() {
        return (String) dayText1.getTag();
    }

    /**
     * Tag of slot 7 as set by make; null before make has run.
     */
    public String getLastDay() {
        return (String) dayText7.getTag();
    }

    /**
     * Fills the row from seven date strings, date1 through date7, in slot order and in "yyyy-MM-dd" form.
     * selMonth is the date to highlight and is matched exactly against those strings. Entries in
     * monthEventCount get a dot on their date, and entries in eventList get sunColor text.
     * eventList and monthEventCount must not be null.
     */
    public void make(String date1, String date2, String date3, String date4, String date5, String date6, String date7, int y, String selMonth, String todaystyle, ArrayList<CountRecord> monthEventCount, ArrayList<CodeEntry> eventList, int weekStartMode) {

        // Both are stored before touchImageClear runs below, because that method reads them to
        // repaint weekend and event colors.
        this.eventList = eventList;
        this.weekStartMode = weekStartMode;

        // The tags must be in place before touchImageClear below, which calls toString on each of
        // them.
        dayText1.setText(getDate(date1));
        dayText1.setTag(date1);
        dayText2.setText(getDate(date2));
        dayText2.setTag(date2);
        dayText3.setText(getDate(date3));
        dayText3.setTag(date3);
        dayText4.setText(getDate(date4));
        dayText4.setTag(date4);
        dayText5.setText(getDate(date5));
        dayText5.setTag(date5);
        dayText6.setText(getDate(date6));
        dayText6.setTag(date6);
        dayText7.setText(getDate(date7));
        dayText7.setTag(date7);

        // Any exception from ReminderUtils.getDateDayText is dropped, and the labels not yet
        // reached keep their previous text.
        try {
            weekLabel1.setText(ReminderUtils.getDateDayText(date1, context));
            weekLabel2.setText(ReminderUtils.getDateDayText(date2, context));
            weekLabel3.setText(ReminderUtils.getDateDayText(date3, context));
            weekLabel4.setText(ReminderUtils.getDateDayText(date4, context));
            weekLabel5.setText(ReminderUtils.getDateDayText(date5, context));
            weekLabel6.setText(ReminderUtils.getDateDayText(date6, context));
            weekLabel7.setText(ReminderUtils.getDateDayText(date7, context));
        } catch (Exception e) {
        }

        // touchImageClear already repaints weekend and event colors, but textColorClear then
        // resets every number to defaultTextColor, so that coloring is repeated after it.
        touchImageClear();
        textColorClear();
        dotImageClear();

        // Weekend colors come first so that the event loop and the selection step below can
        // override them.
        if (weekStartMode == 0) {
            dayText6.setTextColor(StringUtil.getColor(context, R.color.satColor));
            dayText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        } else {
            dayText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            dayText7.setTextColor(StringUtil.getColor(context, R.color.satColor));
        }
        // Each entry colors at most one slot, the first whose date equals the entry's date; a slot
        // matched by several entries is simply colored again.
        for (int i = 0; i < eventList.size(); i++) {
            if (ReminderUtils.nvl(date1).equals(eventList.get(i).date)) {
                dayText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date2).equals(eventList.get(i).date)) {
                dayText2.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date3).equals(eventList.get(i).date)) {
                dayText3.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date4).equals(eventList.get(i).date)) {
                dayText4.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date5).equals(eventList.get(i).date)) {
                dayText5.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date6).equals(eventList.get(i).date)) {
                dayText6.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(date7).equals(eventList.get(i).date)) {
                dayText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            }
        }

        // Runs after the event loop, so the selected slot's todayFontColor wins over weekend and
        // event colors. Only the first matching slot is highlighted, and if none matches, the row
        // shows no highlight.
        if (date1.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground1.getBackground()).setColor(todayBgColor);
                dayText1.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date2.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground2.getBackground()).setColor(todayBgColor);
                dayText2.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date3.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground3.getBackground()).setColor(todayBgColor);
                dayText3.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date4.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground4.getBackground()).setColor(todayBgColor);
                dayText4.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date5.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground5.getBackground()).setColor(todayBgColor);
                dayText5.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date6.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground6.getBackground()).setColor(todayBgColor);
                dayText6.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (date7.equals(selMonth)) {
            try {
                ((GradientDrawable) dayBackground7.getBackground()).setColor(todayBgColor);
                dayText7.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        }

        // Dots are applied last and leave text colors alone. As with events, each entry marks at
        // most one slot. The fill is tinted again with topBgColor each time; if that cast fails,
        // the error is ignored and the dot still stays visible.
        for (int i = 0; i < monthEventCount.size(); i++) {
            if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date1)) {
                setDotImage(1);
                try {
                    ((GradientDrawable) dotImage1.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date2)) {
                setDotImage(2);
                try {
                    ((GradientDrawable) dotImage2.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date3)) {
                setDotImage(3);
                try {
                    ((GradientDrawable) dotImage3.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date4)) {
                setDotImage(4);
                try {
                    ((GradientDrawable) dotImage4.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date5)) {
                setDotImage(5);
                try {
                    ((GradientDrawable) dotImage5.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date6)) {
                setDotImage(6);
                try {
                    ((GradientDrawable) dotImage6.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            } else if (ReminderUtils.nvl(monthEventCount.get(i).date).equals(date7)) {
                setDotImage(7);
                try {
                    ((GradientDrawable) dotImage7.getBackground()).setColor(topBgColor);
                } catch (Exception e) {
                }
            }
        }

        // Listeners are replaced on every make and read the tag at click time, so a click always
        // reports the date from the latest make.
        dayContainer1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText1.getTag().toString());
            }
        });
        dayContainer2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText2.getTag().toString());
            }
        });
        dayContainer3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText3.getTag().toString());
            }
        });
        dayContainer4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText4.getTag().toString());
            }
        });
        dayContainer5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText5.getTag().toString());
            }
        });
        dayContainer6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText6.getTag().toString());
            }
        });
        dayContainer7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMyEvent(dayText7.getTag().toString());
            }
        });

    }

    /**
     * The index is 1-based, and values outside 1 to 7 change nothing. Dots are hidden again only
     * by dotImageClear.
     */
    public void setDotImage(int index) {
        if (index == 1) {
            dotImage1.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            dotImage2.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            dotImage3.setVisibility(View.VISIBLE);
        } else if (index == 4) {
            dotImage4.setVisibility(View.VISIBLE);
        } else if (index == 5) {
            dotImage5.setVisibility(View.VISIBLE);
        } else if (index == 6) {
            dotImage6.setVisibility(View.VISIBLE);
        } else if (index == 7) {
            dotImage7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the highlight without rebuilding the row. touchImageClear clears every background and
     * restores weekend and event text colors. Then the first slot whose tag equals selMonth gets
     * todayBgColor and todayFontColor. Weekday labels and dots are left as they are.
     */
    public void setItemFocus(String selMonth) {

        touchImageClear();

        if (selMonth.equals(dayText1.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground1.getBackground()).setColor(todayBgColor);
                dayText1.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText2.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground2.getBackground()).setColor(todayBgColor);
                dayText2.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText3.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground3.getBackground()).setColor(todayBgColor);
                dayText3.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText4.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground4.getBackground()).setColor(todayBgColor);
                dayText4.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText5.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground5.getBackground()).setColor(todayBgColor);
                dayText5.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText6.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground6.getBackground()).setColor(todayBgColor);
                dayText6.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        } else if (selMonth.equals(dayText7.getTag().toString())) {
            try {
                ((GradientDrawable) dayBackground7.getBackground()).setColor(todayBgColor);
                dayText7.setTextColor(todayFontColor);
            } catch (Exception e) {
            }
        }



    }

    public void setMyEventListener(ActivityCallback eventListener) {
        this.listener = eventListener;
    }

    /**
     * Unlike touchImageClear, this also resets the weekday labels, and it does not re-apply
     * weekend or event colors, so callers must repaint those afterwards as make does.
     */
    public void textColorClear() {
        weekLabel1.setTextColor(defaultTextColor);
        weekLabel2.setTextColor(defaultTextColor);
        weekLabel3.setTextColor(defaultTextColor);
        weekLabel4.setTextColor(defaultTextColor);
        weekLabel5.setTextColor(defaultTextColor);
        weekLabel6.setTextColor(defaultTextColor);
        weekLabel7.setTextColor(defaultTextColor);

        dayText1.setTextColor(defaultTextColor);
        dayText2.setTextColor(defaultTextColor);
        dayText3.setTextColor(defaultTextColor);
        dayText4.setTextColor(defaultTextColor);
        dayText5.setTextColor(defaultTextColor);
        dayText6.setTextColor(defaultTextColor);
        dayText7.setTextColor(defaultTextColor);
    }

    /**
     * Parsing #00000000 gives a color with alpha 0, so every slot background becomes fully
     * transparent. As in the constructor, one failing cast skips the rest of the backgrounds and
     * the exception is dropped.
     */
    public void touchImageClear() {
        try {
            ((GradientDrawable) dayBackground1.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground2.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground3.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground4.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground5.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground6.getBackground()).setColor(Color.parseColor("#00000000"));
            ((GradientDrawable) dayBackground7.getBackground()).setColor(Color.parseColor("#00000000"));
        } catch (Exception e) {
        }

        // These text resets sit outside the try above, so they run even if a background cast
        // failed; day numbers go back to default before weekend and event colors are layered on.
        dayText1.setTextColor(defaultTextColor);
        dayText2.setTextColor(defaultTextColor);
        dayText3.setTextColor(defaultTextColor);
        dayText4.setTextColor(defaultTextColor);
        dayText5.setTextColor(defaultTextColor);
        dayText6.setTextColor(defaultTextColor);
        dayText7.setTextColor(defaultTextColor);

        if (weekStartMode == 0) {
            dayText6.setTextColor(StringUtil.getColor(context, R.color.satColor));
            dayText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
        } else {
            dayText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            dayText7.setTextColor(StringUtil.getColor(context, R.color.satColor));
        }
        // Same matching as in make, but against the stored tags, which must be non-null because
        // toString is called on each one; the event list and weekStartMode are those left by the
        // last make.
        for (int i = 0; i < eventList.size(); i++) {
            if (ReminderUtils.nvl(dayText1.getTag().toString()).equals(eventList.get(i).date)) {
                dayText1.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText2.getTag().toString()).equals(eventList.get(i).date)) {
                dayText2.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText3.getTag().toString()).equals(eventList.get(i).date)) {
                dayText3.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText4.getTag().toString()).equals(eventList.get(i).date)) {
                dayText4.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText5.getTag().toString()).equals(eventList.get(i).date)) {
                dayText5.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText6.getTag().toString()).equals(eventList.get(i).date)) {
                dayText6.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            } else if (ReminderUtils.nvl(dayText7.getTag().toString()).equals(eventList.get(i).date)) {
                dayText7.setTextColor(StringUtil.getColor(context, R.color.sunColor));
            }
        }
    }
}
