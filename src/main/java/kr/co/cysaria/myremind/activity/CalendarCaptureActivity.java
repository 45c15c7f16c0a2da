/*
 * Builds a read-only month grid for the date passed in the "date" extra, themed from AppSettings
 * and the stored calendar setting, with a save control handled by CalendarCaptureClickListener.
 * onCreate applies colors, status bar style and the character and sticker images. It then loads
 * the month's schedule items from RemindDao, tags multi-day SECTION items with week-segment data,
 * and calls makeCalendardata. makeCalendardata fills the parallel dayLabels and dayMarks lists:
 * seven weekday headers, leading previous-month days marked "p", the month's days with holiday
 * names, and trailing next-month days marked "n". buildCalendarGrid turns those lists into
 * CalendarDayView cells inside TableRows, gives each event a line within its cell and sizes every
 * row to fit. The three steps share public fields for settings, sizes and event lists, so they
 * must run in that order.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.calendar.view.CalendarDayView;
import app.listeners.BaseActivity;
import app.listeners.CalendarCaptureClickListener;
import app.model.CodeEntry;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.HolidayDao;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * All state lives in public fields. onCreate fills the theme and event lists, makeCalendardata
 * fills the label lists and pixel sizes, and buildCalendarGrid fills cell sizes and selectedIndex.
 * The click listener is handed this instance in onCreate.
 */
public class CalendarCaptureActivity extends BaseActivity {
    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public TextView titleView;
    public ImageView saveButton;
    public LinearLayout titleLayout;
    public LinearLayout stickerLayout;

    public ImageView characterView;
    public ImageView myPhotoView;
    public ImageView stickerView;
    public ImageView dotView;

    /**
     * Holds the "date" extra. Its first seven characters (year and month) pick the schedule items
     * to load, and ReminderUtils.getDateCal reads it to pick the month to draw.
     */
    public String dateString = "";
    public RemindDao database;
    public TableLayout monthTable;
    public ScrollView scrollView;
    public RelativeLayout saveLayout;

    /**
     * Running index into dayLabels, dayMarks and the cell array while the grid is built. Indexes 0
     * to 6 are always the weekday header cells.
     */
    public int cellIndex;
    /**
     * Cell texts in grid order: seven weekday names, then day numbers as strings. It always has
     * the same length as dayMarks and is aligned with it index by index.
     */
    public ArrayList<String> dayLabels;
    /**
     * Per-cell mark: "" for headers and plain days, a holiday name for a current-month holiday,
     * "p" for a previous-month day and "n" for a next-month day.
     */
    public ArrayList<String> dayMarks;
    public GregorianCalendar gregorianCal;
    public Calendar todayCal;
    /**
     * Computed in buildCalendarGrid as screen width divided by 7. cellHeight is that value plus
     * one fifth.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;
    public int photoHeight = 0;
    public int lineHeight = 0;
    public int lineDivider = 0;
    public int lineTop = 0;
    public int fontColor = 0;
    /**
     * Column background colors copied into every cell. A color stays 0 unless data11 to data17 of
     * the calendar setting supply it.
     */
    public int rowBgColor1, rowBgColor2, rowBgColor3, rowBgColor4, rowBgColor5, rowBgColor6, rowBgColor7;
    /**
     * calendarMode is 1 when data20 is "Y". In that mode extraTopPadding is added to every row
     * height.
     */
    public int daySize, eventTextSize, lunarTextSize, calendarMode = 0;
    public boolean showDayIcons = false;
    public int todayColor, todayTextColor, calTextTop;
    public int displayYear, displayMonth;
    /**
     * Cell index of today's highlighted cell, or -1 while none has been found. It is used to clear
     * an earlier highlight before a new one is set.
     */
    public int selectedIndex = -1;
    public int todaySelectedSize;
    /**
     * Starts true but is always overwritten in makeCalendardata from data5, the same flag that
     * sets sundayStart.
     */
    public boolean mondayStart = true;
    public int bgColor = 0;
    public PhotoItem calendarSetting = null;
    public boolean sundayStart = false;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, plus 6 in Monday-first mode. It fixes how
     * many previous-month labels precede day 1.
     */
    public int firstWeekdayOffset = 0;
    public boolean showDdays;
    /**
     * Number of D-day entries matched in the current row. It is reset at the start of each row and
     * adds lineHeight per entry to that row's height.
     */
    public int ddayCount = 0;
    public int bgIcon = 0;
    public int dateNotiType = 0;
    public int actCountSize = 0;
    public int daysInMonth = 0;
    public String language = "";
    public int minRowHeight = 0;
    /**
     * Read from the "isNextPrevCal" preference, which defaults to true. It decides whether
     * adjacent-month cells get events, lunar dates and holiday names, and how section segments are
     * cut.
     */
    public boolean showPrevNextMonth = false;
    /**
     * Starts as the background color. When the font color is set, it becomes the font color with a
     * low alpha prefix; see onCreate.
     */
    public int dimmedTextColor = 0;
    /**
     * Calendar items kept for display after onCreate has filtered and tagged them.
     * buildCalendarGrid matches them to cells by start date.
     */
    public ArrayList<ScheduleEvent> monthEvents = new ArrayList<>();
    public ArrayList<ScheduleEvent> ddayList = new ArrayList<>();
    /**
     * Section items that opened a segment, each holding the line (sectionY) it was drawn on, so
     * that later days of the segment reuse that line.
     */
    public ArrayList<ScheduleEvent> sectionList = new ArrayList<>();
    public ArrayList<CodeEntry> holidays = new ArrayList<>();
    /**
     * Text size step from data10: 1 gives smaller text, 2 larger, and any other value keeps the
     * default sizes.
     */
    public int textSizeLevel = 0;
    public int extraTopPadding;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calendar_capture);
        Intent intent = getIntent();
        // A missing extra leaves dateString null. The nvl check before the substring below guards
        // that case for the month key.
        dateString = intent.getStringExtra("date");

        titleView = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.ll_root);
        headLayout = findViewById(R.id.rl_head);
        stickerLayout = findViewById(R.id.ll_sticker);
        titleLayout = findViewById(R.id.ll_title);

        characterView = findViewById(R.id.iv_character);
        myPhotoView = findViewById(R.id.iv_my_photo);
        stickerView = findViewById(R.id.iv_sticker);
        dotView = findViewById(R.id.iv_dot);

        monthTable = findViewById(R.id.tl_calendar_monthly);
        scrollView = findViewById(R.id.sv_scroll);
        saveLayout = findViewById(R.id.rl_save);
        saveButton = findViewById(R.id.iv_save);

        AppSettings appSettings = AppSettings.getInstance();
        // These Color.parseColor calls are not inside a try. A theme string that cannot be parsed
        // throws IllegalArgumentException out of onCreate.
        int topBgColor = Color.parseColor(appSettings.topBgColor);

        appSettings = AppSettings.getInstance();
        int topFontColor = Color.parseColor(appSettings.topFontColor);

        appSettings = AppSettings.getInstance();
        bgColor = Color.parseColor(appSettings.bgColor);

        appSettings = AppSettings.getInstance();
        fontColor = Color.parseColor(appSettings.fontColor);

        appSettings = AppSettings.getInstance();
        int pointColor = Color.parseColor(appSettings.pointColor);

        appSettings = AppSettings.getInstance();
        int lineColor = Color.parseColor(appSettings.lineColor);

        appSettings = AppSettings.getInstance();
        int titleLineColor = Color.parseColor(appSettings.titleLineColor);

        appSettings = AppSettings.getInstance();
        int statusBarFontColor = appSettings.statusBarFontColor;

        appSettings = AppSettings.getInstance();
        int topBgIcon = appSettings.topBgIcon;

        appSettings = AppSettings.getInstance();
        bgIcon = appSettings.bgIcon;

        appSettings = AppSettings.getInstance();
        dateNotiType = appSettings.dateNotiType;

        appSettings = AppSettings.getInstance();

        // Any failure while styling the status bar is swallowed, so the activity still opens with
        // the default bar.
        try {
            int apiVersion = Build.VERSION.SDK_INT;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and above use WindowInsetsController. Older levels fall back to the system UI
            // visibility flags.
            if ( apiVersion >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                // A statusBarFontColor of 1 asks for a light status bar, which means dark icons.
                // Any other value clears that appearance bit.
                if (statusBarFontColor == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-status-bar flag set
                    // earlier.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch(Exception ex) {

        }

        rootLayout.setBackgroundColor(bgColor);
        headLayout.setBackgroundColor(topBgColor);

        try {
            // The cast only works when the layout's background is a GradientDrawable. Otherwise
            // the ClassCastException is swallowed and the background keeps its color.
            GradientDrawable gradientDrawable = (GradientDrawable) stickerLayout.getBackground();
            gradientDrawable.setColor(bgColor);
        } catch(Exception ex) {

        }

        try {
            GradientDrawable gradientDrawable = (GradientDrawable) titleLayout.getBackground();
            gradientDrawable.setColor(titleLineColor);
        } catch(Exception ex) {

        }

        ReminderUtils.setFontTypeBold(this, titleView);
        titleView.setTextColor(topFontColor);

        // topBgIcon 0 selects the white save icon; any other value selects the regular one.
        if ( topBgIcon == 0 ) {
            saveButton.setImageResource(R.drawable.save_w);
        } else {
            saveButton.setImageResource(R.drawable.save);
        }

        appSettings = AppSettings.getInstance();
        // charType "C" shows a built-in character image chosen by charName. "P" treats charName as
        // a file path and loads it with Glide. Any other value hides both views.
        if ( ReminderUtils.nvl(appSettings.charType).equals("C") ) {
            myPhotoView.setVisibility(View.GONE);
            appSettings = AppSettings.getInstance();
            characterView.setImageResource( StringUtil.getCharImage(appSettings.charName) );
        } else {
            appSettings = AppSettings.getInstance();
            if ( ReminderUtils.nvl(appSettings.charType).equals("P") ) {
                characterView.setVisibility(View.GONE);

                // The photo is decoded at 300 by 300 with no transformation applied before it goes
                // into myPhotoView.
                RequestOptions options = new RequestOptions()
                        .override(300, 300)
                        .dontTransform();

                Glide.with(this)
                        .load("file://" + appSettings.charName)
                        .apply(options)
                        .into(myPhotoView);
            } else {
                myPhotoView.setVisibility(View.GONE);
                characterView.setVisibility(View.GONE);
            }
        }

        appSettings = AppSettings.getInstance();
        // stickerType "S" shows a sticker image and "D" a dot image, both chosen by stickerName.
        // Any other value hides both views.
        if ( ReminderUtils.nvl(appSettings.stickerType).equals("S") ) {
            dotView.setVisibility(View.GONE);
            appSettings = AppSettings.getInstance();
            stickerView.setImageResource( StringUtil.getStickerImage(appSettings.stickerName) );
        } else {
            appSettings = AppSettings.getInstance();
            if ( ReminderUtils.nvl(appSettings.stickerType).equals("D") ) {
                stickerView.setVisibility(View.GONE);
                appSettings = AppSettings.getInstance();
                dotView.setImageResource( ReminderUtils.getDotImage(appSettings.stickerName) );
            } else {
                dotView.setVisibility(View.GONE);
                stickerView.setVisibility(View.GONE);
            }
        }

        // The first locale's language code is passed to the title formatter below.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        try {
            appSettings = AppSettings.getInstance();
            // This default survives if fontColor is empty or the composed color fails to parse,
            // because the exception is caught after this assignment.
            dimmedTextColor = Color.parseColor(appSettings.bgColor);

            appSettings = AppSettings.getInstance();
            if ( !ReminderUtils.nvl(appSettings.fontColor).equals("") ) {
                // The alpha prefix is "10", or "08" when bgColor is exactly "#ffffff" or
                // "#FFFFFF". For example, fontColor "#333333" on "#ffffff" yields "#08333333".
                String bgCol = "10";
                appSettings = AppSettings.getInstance();
                if ( !ReminderUtils.nvl(appSettings.bgColor).equals("#ffffff") ) {
                    appSettings = AppSettings.getInstance();
                    if ( ReminderUtils.nvl(appSettings.bgColor).equals("#FFFFFF") ) {
                        bgCol = "08";
                    }
                } else {
                    bgCol = "08";
                }

                appSettings = AppSettings.getInstance();
                // The leading "#" is stripped and an alpha byte prepended. This only parses when
                // fontColor has six hex digits; otherwise the catch keeps the background color.
                dimmedTextColor = Color.parseColor( "#" + bgCol + appSettings.fontColor.replaceAll("#", "") );

            }
        } catch(Exception ex) {

        }

        String dateStr = StringUtil.getTitleDateShortFormat(this, language, dateString,  dateNotiType);
        titleView.setText(dateStr);
        database = new RemindDao(this);

        // The whole save area, not only the icon, receives the click listener, which is given this
        // activity.
        saveLayout.setOnClickListener(new CalendarCaptureClickListener(this));

        appSettings = AppSettings.getInstance();
        todayColor = Color.parseColor(appSettings.calTodayColor);

        appSettings = AppSettings.getInstance();
        todayTextColor = Color.parseColor(appSettings.calTodayFontColor);

        // When no setting row exists, a default one is built and saved with setMultiInfo, so later
        // opens load it. The default data5 of "N" gives a Sunday-first grid.
        calendarSetting = database.getCalendarSetting();
        if (calendarSetting == null) {
            calendarSetting = new PhotoItem();
            calendarSetting.data1 = "CALENDAR";
            calendarSetting.data2 = "CALENDAR_SETTING";
            calendarSetting.data3 = "N";
            calendarSetting.data4 = "N";
            calendarSetting.data5 = "N";
            calendarSetting.data6 = "Y";
            calendarSetting.data7 = "N";
            // data19 to data21 are not assigned here, so D-days, calendarMode and day icons depend
            // on whatever PhotoItem holds by default.
            calendarSetting.data8 = "Y";
            calendarSetting.data9 = "Y";
            calendarSetting.data10 = "0";
            calendarSetting.data11 = "";
            calendarSetting.data12 = "";
            calendarSetting.data13 = "";
            calendarSetting.data14 = "";
            calendarSetting.data15 = "";
            calendarSetting.data16 = "";
            calendarSetting.data17 = "";
            database.setMultiInfo(calendarSetting);
        }

        // From here calendarSetting is never null, because a default was created above if needed.
        // data5 "Y" sets sundayStart, which changes the week boundary used for section segments.
        if ( calendarSetting != null && ReminderUtils.nvl(calendarSetting.data5).equals("Y")) {
            sundayStart = true;
        }

        // data19 "Y" turns on D-day lists in current-month cells and the extra row height they
        // need.
        if ( calendarSetting != null && ReminderUtils.nvl(calendarSetting.data19).equals("Y")) {
            showDdays = true;
        }

        if (calendarSetting != null) {
            if ( ReminderUtils.nvl(calendarSetting.data20).equals("Y")) {
                calendarMode = 1;
            } else {
                calendarMode = 0;
            }
        }

        if (calendarSetting != null) {
            if ( ReminderUtils.nvl(calendarSetting.data21).equals("Y")) {
                showDayIcons = true;
            } else {
                showDayIcons = false;
            }
        }

        SharedPreferences pref = getSharedPreferences("optionData", Context.MODE_PRIVATE);
        // The preference defaults to true when it has never been written.
        showPrevNextMonth = pref.getBoolean("isNextPrevCal", true);

        String monthStr = dateString;
        // The month key is the first seven characters, e.g. "yyyy-MM". An empty or null dateString
        // is passed through unchanged.
        if ( !ReminderUtils.nvl(monthStr).equals("") ) monthStr = monthStr.substring(0, 7);
        ArrayList<ScheduleEvent> remindCalArrTemp = database.getRemindCalArr(monthStr, 0);
        ddayList = database.getDdayDateArr(monthStr);

        // Both values carry across loop iterations. The segment counter only makes sense if items
        // of one section arrive one after another in date order.
        String startItemDate = "";
        int sectionCnt = 0;
        // The two loops differ only in how segments are cut. Without adjacent months, a segment
        // also restarts on day 1, its end is clipped to the month's last day, and endItem is
        // flagged.
        if ( showPrevNextMonth ) {
            for (int i = 0; i < remindCalArrTemp.size(); i++) {
                // Items with calYn 0 are left out of monthEvents and reset the running segment
                // counter.
                if ( remindCalArrTemp.get(i).calYn == 0 ) {
                    sectionCnt = 0;
                } else {
                    if (remindCalArrTemp.get(i).eventFlag.equals("SECTION")) {
                        remindCalArrTemp.get(i).oneEvent = false;
                        // The item whose idx equals its schIdx is the first day of the section, so
                        // it opens a segment and is marked startItem.
                        if ( remindCalArrTemp.get(i).idx == remindCalArrTemp.get(i).schIdx ) {
                            remindCalArrTemp.get(i).startItem = true;
                            sectionCnt = -1;
                        }

                        // A new segment also begins on the day for which ReminderUtils.getDateDay
                        // returns 7, or 1 when sundayStart is set. This breaks a section at each
                        // week row.
                        int sunDay = 7;
                        if ( sundayStart ) sunDay = 1;
                        if ( ReminderUtils.getDateDay(remindCalArrTemp.get(i).eventStartDate) == sunDay ) {
                            sectionCnt = -1;
                        }

                        if ( sectionCnt == -1 ) {
                            startItemDate = remindCalArrTemp.get(i).eventStartDate;
                        }

                        // Setting -1 and then incrementing makes sectionIndex 0 on a segment's
                        // first day, then 1, 2 and so on. For example, four days where the third
                        // begins a week get indexes 0, 1, 0, 1.
                        sectionCnt++;
                        String endItemDate = "";
                        try {
                            // The segment end is the week's last day from getCurSunday or
                            // getCurSaturday. It is replaced by the section's original end date
                            // unless dateCompare returns 1 for the pair. A failure leaves
                            // endItemDate empty.
                            if (sundayStart) {
                                endItemDate = ReminderUtils.getCurSunday(remindCalArrTemp.get(i).eventStartDate);
                            } else {
                                endItemDate = ReminderUtils.getCurSaturday(remindCalArrTemp.get(i).eventStartDate);
                            }

                            if ( StringUtil.dateCompare(endItemDate, remindCalArrTemp.get(i).oriEventEndDate) != 1) {
                                endItemDate = remindCalArrTemp.get(i).oriEventEndDate;
                            }
                        } catch(Exception ex) {

                        }

                        remindCalArrTemp.get(i).sectionIndex = sectionCnt;
                        remindCalArrTemp.get(i).startItemDate = startItemDate;
                        remindCalArrTemp.get(i).endItemDate = endItemDate;

                        monthEvents.add(remindCalArrTemp.get(i));
                    } else {
                        // A non-section item is always a start item, so its schIdx joins the shape
                        // lookup below.
                        remindCalArrTemp.get(i).startItem = true;
                        monthEvents.add(remindCalArrTemp.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < remindCalArrTemp.size(); i++) {
                if ( remindCalArrTemp.get(i).calYn == 0 ) {
                    sectionCnt = 0;
                } else {
                    if (remindCalArrTemp.get(i).eventFlag.equals("SECTION")) {
                        remindCalArrTemp.get(i).oneEvent = false;
                        if ( remindCalArrTemp.get(i).idx == remindCalArrTemp.get(i).schIdx ) {
                            remindCalArrTemp.get(i).startItem = true;
                            sectionCnt = -1;
                        }

                        int sunDay = 7;
                        if ( sundayStart ) sunDay = 1;
                        if ( ReminderUtils.getDateDay(remindCalArrTemp.get(i).eventStartDate) == sunDay ) {
                            sectionCnt = -1;
                        }

                        // Only without adjacent months, day 1 of the month also opens a new
                        // segment and becomes a start item. A malformed date is skipped by the
                        // catch.
                        try {
                            String[] tmp = remindCalArrTemp.get(i).eventStartDate.split("-");
                            if ( Integer.parseInt(tmp[2]) == 1 ) {
                                remindCalArrTemp.get(i).startItem = true;
                                sectionCnt = -1;
                            }
                        } catch(Exception ex) {

                        }


                        if ( sectionCnt == -1 ) {
                            startItemDate = remindCalArrTemp.get(i).eventStartDate;
                        }

                        sectionCnt++;
                        String endItemDate = "";
                        try {
                            if (sundayStart) {
                                endItemDate = ReminderUtils.getCurSunday(remindCalArrTemp.get(i).eventStartDate);
                            } else {
                                endItemDate = ReminderUtils.getCurSaturday(remindCalArrTemp.get(i).eventStartDate);
                            }

                            // When the week's last day lies in another month, the segment end is
                            // clipped to this month's last day, zero-padded, e.g. "-30" for a
                            // 30-day month.
                            String tmpDate = remindCalArrTemp.get(i).eventStartDate.substring(0, 7);
                            if ( !tmpDate.equals(endItemDate.substring(0, 7)) ) {
                                endItemDate = tmpDate + "-" + StringUtil.dateNotiFormat( ReminderUtils.getMonthLastDay(tmpDate) );
                            }

                            if ( StringUtil.dateCompare(endItemDate, remindCalArrTemp.get(i).oriEventEndDate) != 1) {
                                endItemDate = remindCalArrTemp.get(i).oriEventEndDate;
                            }

                            // endItem is true only for the item whose formatted start date equals
                            // this month-last-day string; every other item gets false.
                            String nowDate = tmpDate + "-" + ReminderUtils.getMonthLastDay(tmpDate);

                            if ( StringUtil.dateNotiFormat(remindCalArrTemp.get(i).eventStartDate).equals(nowDate) ) {
                                remindCalArrTemp.get(i).endItem = true;
                            } else {
                                remindCalArrTemp.get(i).endItem = false;
                            }
                        } catch(Exception ex) {

                        }

                        remindCalArrTemp.get(i).sectionIndex = sectionCnt;
                        remindCalArrTemp.get(i).startItemDate = startItemDate;
                        remindCalArrTemp.get(i).endItemDate = endItemDate;

                        monthEvents.add(remindCalArrTemp.get(i));
                    } else {
                        remindCalArrTemp.get(i).startItem = true;
                        monthEvents.add(remindCalArrTemp.get(i));
                    }
                }
            }
        }

        // schIdxs is a comma list of the schIdx of start items, e.g. "12,15". With no start items
        // it stays empty.
        String schIdxs = "";
        for (int j = 0; j < monthEvents.size(); j++) {
            if ( monthEvents.get(j).startItem ) {
                if ( !schIdxs.equals("") ) schIdxs += ",";
                schIdxs += monthEvents.get(j).schIdx + "";
            }
        }

        // Each shape row whose data3 equals an event's schIdx gives that event its schNotiType
        // from data4. The first match wins for each event.
        ArrayList<PhotoItem> calShape = database.getCalShape(schIdxs);
        for (int j = 0; j < monthEvents.size(); j++) {
            for (int i = 0; i < calShape.size(); i++) {
                if ( ReminderUtils.nvl(calShape.get(i).data3).equals("" + monthEvents.get(j).schIdx) ) {
                    monthEvents.get(j).schNotiType = ReminderUtils.nvl(calShape.get(i).data4);
                    break;
                }
            }
        }

         // monthEvents must be complete before this call, because buildCalendarGrid reads it for
         // every cell.
         makeCalendardata();
    }


    /**
     * Computes the month's grid labels, marks, text sizes and column colors from dateString and
     * calendarSetting, then builds the grid. Calling it again clears and rebuilds the label lists.
     */
    public void makeCalendardata() {
        String tmpData = dateString;

        Calendar curdate = ReminderUtils.getDateCal(tmpData);

        int year = curdate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so labels and holiday keys use month + 1.
        int month = curdate.get(Calendar.MONTH);

        // Both calendars are set to day 1 of the displayed month below, so their later reads
        // describe that month and not today.
        todayCal = Calendar.getInstance();
        gregorianCal = new GregorianCalendar();

        holidays.clear();
        try {
            // Holidays load only when this database file exists. Otherwise the list stays empty,
            // so no names or holiday colors appear.
            File dbFile = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
            if ( dbFile.isFile() ) {
                HolidayDao holiDao = new HolidayDao(this);
                // The range runs from the previous month to the next, each anchored at the 15th.
                // For month index 4, the key is the year plus "-05".
                String nowDate = year + "-" + StringUtil.dateNotiFormat( (month+1) );
                String nowPrevDate = StringUtil.getPrevMonthDate(nowDate + "-15");
                String nowNextDate = StringUtil.getNextMonthDate(nowDate + "-15");
                holidays = holiDao.getHolidayDateRange(nowPrevDate, nowNextDate);
            }
        } catch(Exception ex) {

        }

        // mondayStart follows data5, the same flag that set sundayStart in onCreate.
        if ( calendarSetting != null ) {
            if ( ReminderUtils.nvl(calendarSetting.data5).equals("Y")) {
                mondayStart = true;
            } else {
                mondayStart = false;
            }
        }

        todayCal.set(year, month, 1);
        gregorianCal.set(year, month, 1);

        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. In Sunday-first mode, a month starting
        // Wednesday (4) gives 3 leading labels. In Monday-first mode it gives offset 10 and 9
        // labels: the first 7 fill a row that buildCalendarGrid drops, and 2 remain before day 1.
        if ( mondayStart ) {
            firstWeekdayOffset = todayCal.get(Calendar.DAY_OF_WEEK) + 6;
        } else {
            firstWeekdayOffset = todayCal.get(Calendar.DAY_OF_WEEK);
        }

        displayYear = todayCal.get(Calendar.YEAR);
        displayMonth = todayCal.get(Calendar.MONTH);
        // Reads the day count of the displayed month from gregorianCal, which was just set to its
        // first day.
        daysInMonth = gregorianCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The lists are created once and cleared on each call, so rebuilding never appends to old
        // contents.
        if (dayLabels == null) {
            dayLabels = new ArrayList<>();
        }
        dayLabels.clear();

        if (dayMarks == null) {
            dayMarks = new ArrayList<>();
        }
        dayMarks.clear();

        // One try covers all seven parses, so a bad color string stops the remaining assignments.
        // Empty entries keep their previous value, which is 0 on first use.
        try {
            if ( calendarSetting != null ) {
                if ( !mondayStart ) {
                    if ( !ReminderUtils.nvl(calendarSetting.data11).equals("") ) {
                        rowBgColor1 = Color.parseColor(calendarSetting.data11);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data12).equals("") ) {
                        rowBgColor2 = Color.parseColor(calendarSetting.data12);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data13).equals("") ) {
                        rowBgColor3 = Color.parseColor(calendarSetting.data13);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data14).equals("") ) {
                        rowBgColor4 = Color.parseColor(calendarSetting.data14);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data15).equals("") ) {
                        rowBgColor5 = Color.parseColor(calendarSetting.data15);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data16).equals("") ) {
                        rowBgColor6 = Color.parseColor(calendarSetting.data16);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data17).equals("") ) {
                        rowBgColor7 = Color.parseColor(calendarSetting.data17);
                    }
                } else {
                    if ( !ReminderUtils.nvl(calendarSetting.data11).equals("") ) {
                        rowBgColor7 = Color.parseColor(calendarSetting.data11);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data12).equals("") ) {
                        rowBgColor1 = Color.parseColor(calendarSetting.data12);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data13).equals("") ) {
                        rowBgColor2 = Color.parseColor(calendarSetting.data13);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data14).equals("") ) {
                        rowBgColor3 = Color.parseColor(calendarSetting.data14);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data15).equals("") ) {
                        rowBgColor4 = Color.parseColor(calendarSetting.data15);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data16).equals("") ) {
                        rowBgColor5 = Color.parseColor(calendarSetting.data16);
                    }

                    if ( !ReminderUtils.nvl(calendarSetting.data17).equals("") ) {
                        rowBgColor6 = Color.parseColor(calendarSetting.data17);
                    }
                }
            }
        } catch(Exception ex) {

        }

        // A data10 value that is not a number keeps the previous textSizeLevel.
        try {
            if ( calendarSetting != null && !ReminderUtils.nvl(calendarSetting.data10).equals("") ) {
                textSizeLevel = Integer.parseInt(calendarSetting.data10);
            }
        } catch(Exception ex) {

        }


        // Sizes in dp as (event, lunar, line height): default 10/9/20, level 1 gives 8/7/18, level
        // 2 gives 12/11/22.
        int eTextSize = 10;
        int lunarSize = 9;
        int lHeight = 20;
        if ( textSizeLevel == 1) {
            lunarSize = 7;
            lHeight = 18;
            eTextSize = 8;
        } else if ( textSizeLevel == 2) {
            lunarSize = 11;
            lHeight = 22;
            eTextSize = 12;
        }

        // Every size is converted to pixels and truncated. At a density of 3, the 14 dp day size
        // becomes 42 px.
        daySize = (int)StringUtil.convertDpToPixel(14, this);
        eventTextSize = (int)StringUtil.convertDpToPixel(eTextSize, this);
        lunarTextSize = (int)StringUtil.convertDpToPixel(lunarSize, this);
        actCountSize = (int)StringUtil.convertDpToPixel(lunarSize, this);
        todaySelectedSize = (int)StringUtil.convertDpToPixel(17, this);
        calTextTop = (int)StringUtil.convertDpToPixel(25, this);
        lineHeight = (int)StringUtil.convertDpToPixel(lHeight, this);
        lineDivider = (int)StringUtil.convertDpToPixel(6, this);
        lineTop = (int)StringUtil.convertDpToPixel(32, this);
        extraTopPadding = (int)StringUtil.convertDpToPixel(18, this);

        // The weekday header order must match the column rules in buildCalendarGrid: Saturday at
        // column 5 and Sunday at 6 here, Sunday at 0 and Saturday at 6 in the other order.
        if (mondayStart) {
            dayLabels.add(getString(R.string.mon));
            dayMarks.add("");
            dayLabels.add(getString(R.string.tue));
            dayMarks.add("");
            dayLabels.add(getString(R.string.wed));
            dayMarks.add("");
            dayLabels.add(getString(R.string.thu));
            dayMarks.add("");
            dayLabels.add(getString(R.string.fri));
            dayMarks.add("");
            dayLabels.add(getString(R.string.sat));
            dayMarks.add("");
            dayLabels.add(getString(R.string.sun));
            dayMarks.add("");
        } else {
            dayLabels.add(getString(R.string.sun));
            dayMarks.add("");
            dayLabels.add(getString(R.string.mon));
            dayMarks.add("");
            dayLabels.add(getString(R.string.tue));
            dayMarks.add("");
            dayLabels.add(getString(R.string.wed));
            dayMarks.add("");
            dayLabels.add(getString(R.string.thu));
            dayMarks.add("");
            dayLabels.add(getString(R.string.fri));
            dayMarks.add("");
            dayLabels.add(getString(R.string.sat));
            dayMarks.add("");
        }

        // An offset of 1 means Sunday-first and the month starts on Sunday, so no previous-month
        // labels are needed.
        if ( firstWeekdayOffset != 1 ) {
            // Calendar is lenient by default, so month - 1 of -1 for January rolls over to
            // December of the previous year.
            gregorianCal.set(year, month - 1, 1);
            int prevMonthDays = gregorianCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int j = firstWeekdayOffset; j > 1; j--) {
                int dayBeforeLabel = (prevMonthDays + 1) - j;
                // The label works out to prevMonthDays + 2 - j, so j = 2 gives the last day of the previous
                // month. Example: 30 days and offset 4 give labels 28, 29, 30.
                dayLabels.add(Integer.toString(dayBeforeLabel + 1));
                // "p" tells buildCalendarGrid to treat the cell as a previous-month day.
                dayMarks.add("p");
            }
        }

        int h=1;
        String nowDate = "";
        // Adds one label per day and its mark. A day whose "yyyy-MM-dd" key matches a holiday gets
        // that holiday's name, and only the first match counts.
        while (h <= daysInMonth ) {
            boolean flag = false;
            dayLabels.add(Integer.toString(h));
            nowDate = year + "-" + StringUtil.dateNotiFormat( (month+1) ) + "-" + StringUtil.dateNotiFormat(h);

            for (int i = 0; i < holidays.size(); i++) {
                if ( nowDate.equals( holidays.get(i).date ) ) {
                    dayMarks.add(holidays.get(i).name);
                    flag = true;
                    break;
                }
            }

            if ( !flag ) {
                dayMarks.add("");
            }
            h++;
        }

        int day = 0;
        // day is the number of leading cells that stay on screen: offset - 8 in Monday-first mode
        // (matching the dropped full row), otherwise offset - 1.
        if ( mondayStart ) day = firstWeekdayOffset - 8;
        else day = firstWeekdayOffset - 1;

        // The trailing count pads the screen cells to 35, or to 42 when more than 35 are used.
        // Sunday-first, a 31-day month starting Friday gives 5 + 31 = 36, so 6 "n" labels follow.
        int lst = day + daysInMonth;
        int remaining = 35 - lst;

        if ( lst > 35 ) {
            remaining = 42 - lst;
        } else {
            remaining = 35 - lst;
        }

        if ( remaining != 0) {
            for (int j=1; j<=remaining; j++){
                dayLabels.add(Integer.toString(j));
                dayMarks.add("n");
            }
        }
        

        // The grid is built from the lists just filled, so this call must stay last.
        buildCalendarGrid();
    }

    /**
     * Turns dayLabels and dayMarks into CalendarDayView cells, seven per TableRow. It lays out
     * each cell's events, highlights today and sizes each row from the tallest cell's line count.
     */
    public final void buildCalendarGrid() {
        CalendarDayView[] cdays = new CalendarDayView[dayLabels.size()];

        Calendar nowDate = Calendar.getInstance();

        // The table is emptied first, so a rebuild replaces the rows instead of adding to them.
        monthTable.removeAllViews();

        cellIndex = 0;

        // More than 42 labels take one table row per 7 labels. Otherwise 6 table rows are
        // built.
        int totalRow = 6;
        // With 42 labels (header plus 35 day cells) there are 6 rows. With 49 labels, such as 36
        // used day cells padded to 42, there are 7.
        if (dayLabels.size() > 42) {
            totalRow = dayLabels.size() / 7;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        cellWidth = displayMetrics.widthPixels;
        // cellHeight is immediately recomputed from the width below, so the screen height is not
        // used.
        cellHeight = displayMetrics.heightPixels;

        int moveWidth = 0;
        cellWidth = cellWidth - moveWidth;
        cellWidth /= 7;
        // Example: a 1080 px wide screen gives cellWidth 154 and cellHeight 154 + 30.8, truncated
        // to 184.
        cellHeight = (int) (cellWidth + cellWidth / 5.0f);

        minRowHeight = lineHeight * 2;
        // The floor is two lines, two dividers and the top offset, plus extraTopPadding in mode 1.
        // At density 1 with default sizes that is 40 + 12 + 32 = 84 px.
        minRowHeight = minRowHeight + (lineDivider * 2) + lineTop;
        if ( calendarMode == 1 ) minRowHeight = minRowHeight + extraTopPadding;
        photoHeight = cellWidth;

        // The white D-day icon is used when bgIcon is 0. It is scaled to the event text size once
        // and shared by all cells.
        int drawId = R.drawable.dday_w;
        if ( bgIcon != 0 ) {
            drawId = R.drawable.dday;
        }

        Bitmap bg_bitmap = BitmapFactory.decodeResource(getResources(), drawId);
        Bitmap resized_bm = ReminderUtils.resizeBitmap(bg_bitmap, eventTextSize);

        Typeface fontRagular = null;
        Typeface fontBold = null;

        // fontType 2 to 5 pick bundled font pairs, and other values use the system default. A
        // failure loading a font falls back to the default pair.
        try {
            AppSettings appSettings = AppSettings.getInstance();
            if ( appSettings.fontType == 2 ) {
                fontRagular = ResourcesCompat.getFont(this, R.font.font_medium);
                fontBold = ResourcesCompat.getFont(this, R.font.font_bold);
            } else if ( appSettings.fontType == 3 ) {
                fontRagular = ResourcesCompat.getFont(this, R.font.font_medium_ja);
                fontBold = ResourcesCompat.getFont(this, R.font.font_bold_ja);
            } else if ( appSettings.fontType == 4 ) {
                fontRagular = ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                fontBold = ResourcesCompat.getFont(this, R.font.font_bold_ko2);
            } else if ( appSettings.fontType == 5 ) {
                fontRagular = ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                fontBold = ResourcesCompat.getFont(this, R.font.font_bold_ja2);
            } else {
                fontRagular = Typeface.DEFAULT;
                fontBold = Typeface.DEFAULT_BOLD;
            }
        } catch(Exception ex) {
            fontRagular = Typeface.DEFAULT;
            fontBold = Typeface.DEFAULT_BOLD;
        }

        int nonCurTextColor;
        try {
            AppSettings appSettings = AppSettings.getInstance();
            String c = appSettings.fontColor;

            appSettings = AppSettings.getInstance();
            // Adjacent-month text uses the font color with alpha 0x75, e.g. "#333333" becomes
            // "#75333333". A null or unparsable fontColor falls back to the disableTextColor
            // resource.
            String col = "#75" + c.substring(1, appSettings.fontColor.length());
            nonCurTextColor = Color.parseColor(col);
        } catch(Exception ex) {
            nonCurTextColor = StringUtil.getColor(this, R.color.disableTextColor);
        }

        // Holds the label of the last cell processed. It is carried across rows.
        String prevCellInfo = "";
        // Loop over the number of rows
        for (int i = 1; i <= totalRow; i++) {
            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            ddayCount = 0;
            // chkEndCount counts the adjacent-month cells in this row. A full row of 7 in
            // Monday-first mode is the extra row that is not added.
            int chkEndCount = 0;
            // Loop over the number of cells in a row
            for (int j = 1; j <= 7; j++) {
                // In Monday-first mode, a label equal to the previous cell's label ends the row
                // before a cell is built, without advancing cellIndex.
                if ( mondayStart ) {
                    if ( ReminderUtils.nvl(prevCellInfo).equals(dayLabels.get(cellIndex).toString()) ) {
                        break;
                    }
                }

                // The constructor receives cellWidth for both dimensions. Real sizes come from the
                // layout params set below.
                cdays[cellIndex] = new CalendarDayView(this, cellWidth, cellWidth, calendarMode, showDayIcons,
                        fontRagular, bgColor, fontColor, todayColor, calendarSetting, resized_bm, fontBold, showPrevNextMonth, dimmedTextColor);
                cdays[cellIndex].bgColor1 = rowBgColor1;
                cdays[cellIndex].bgColor2 = rowBgColor2;
                cdays[cellIndex].bgColor3 = rowBgColor3;
                cdays[cellIndex].bgColor4 = rowBgColor4;
                cdays[cellIndex].bgColor5 = rowBgColor5;
                cdays[cellIndex].bgColor6 = rowBgColor6;
                cdays[cellIndex].bgColor7 = rowBgColor7;

                // Weekend colors follow the column: Saturday at 5 and Sunday at 6 when
                // Monday-first, Sunday at 0 and Saturday at 6 otherwise.
                if ( mondayStart ) {
                    if (cellIndex % 7 == 5) {
                        cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.satColor));
                    } else if (cellIndex % 7 == 6) {
                        cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.sunColor));
                    } else {
                        cdays[cellIndex].setTextDayColor(fontColor);
                    }
                } else {
                    if (cellIndex % 7 == 0) {
                        cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.sunColor));
                    } else if (cellIndex % 7 == 6) {
                        cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.satColor));
                    } else {
                        cdays[cellIndex].setTextDayColor(fontColor);
                    }
                }

                // The first seven cells are the weekday headers. They get half the cell height and
                // are never marked as today.
                if (cellIndex >= 0 && cellIndex < 7) {
                    // Weekday header cells
                    cdays[cellIndex].setTextDayTopPadding(8);

                    if ( mondayStart ) {
                        if (cellIndex == 5) {
                            cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.satColor));
                        } else if (cellIndex == 6) {
                            cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.sunColor));
                        } else {
                            cdays[cellIndex].setTextDayColor(fontColor);
                        }
                    } else {
                        if (cellIndex == 0) {
                            cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.sunColor));
                        } else if (cellIndex == 6) {
                            cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.satColor));
                        } else {
                            cdays[cellIndex].setTextDayColor(fontColor);
                        }
                    }

                    cdays[cellIndex].setTextDaySize(daySize);
                    cdays[cellIndex].setEventTextSize(eventTextSize);
                    cdays[cellIndex].setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight / 2));

                    cdays[cellIndex].setTopMenu(true);
                    cdays[cellIndex].setCalTextTop(calTextTop);
                    cdays[cellIndex].isToday = false;

                } else {
                    cdays[cellIndex].isToday = false;
                    // The day of week runs 1 to 7 by column, whatever the week order.
                    cdays[cellIndex].setDayOfWeek(cellIndex % 7 + 1);

                    // Past the headers every label is a day number, so Integer.valueOf can parse
                    // it.
                    cdays[cellIndex].setDay(Integer.valueOf(dayLabels.get(cellIndex)));

                    cdays[cellIndex].setTextActcntSize(0);
                    cdays[cellIndex].setCalTextTop(calTextTop);
                    cdays[cellIndex].setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight));
                    cdays[cellIndex].setLineHeight(lineHeight);
                    cdays[cellIndex].setLineDivid(lineDivider);
                    cdays[cellIndex].setLineTop(lineTop);

                    // Previous-month cell: dimmed text, not current month, and month and year
                    // stepped back. Events, a lunar date and a holiday name are only added when
                    // showPrevNextMonth is on.
                    if (dayMarks.get(cellIndex).equals("p")) {
                        chkEndCount++;

                        cdays[cellIndex].setTextDaySize(daySize);
                        cdays[cellIndex].setEventTextSize(eventTextSize);
                        cdays[cellIndex].setTextDayTopPadding(-4);
                        cdays[cellIndex].setTextDayColor(nonCurTextColor);
                        cdays[cellIndex].photoHeight = photoHeight;
                        cdays[cellIndex].setCurrentMonth(false);

                        cdays[cellIndex].setTextActcntSize(actCountSize);

                        // January (displayMonth 0) steps back to month 11 of the previous year.
                        if ( displayMonth - 1 < 0 ) {
                            cdays[cellIndex].setMonth(11);
                            cdays[cellIndex].setYear(displayYear - 1);
                        } else {
                            cdays[cellIndex].setMonth( displayMonth - 1 );
                            cdays[cellIndex].setYear(displayYear);
                        }

                        if ( showPrevNextMonth ) {
                            int cellEventCnt = 0;
                            String compareDate = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getDay());

                            cdays[cellIndex].setLunar(StringUtil.converSolarToLunar(cdays[cellIndex].getYear(),
                                    (cdays[cellIndex].getMonth() + 1), cdays[cellIndex].getDay()), lunarTextSize);

                            int lineCount = 0;
                            int oldLineCount = 0;
                            ArrayList<ScheduleEvent> userColorList = new ArrayList<>();
                            for (int k = 0; k < monthEvents.size(); k++) {
                                String nowMonth = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1);
                                if (nowMonth.equals(monthEvents.get(k).eventStartDate.substring(0, 7))) {
                                    if ( monthEvents.get(k).eventStartDate.equals(compareDate) ) {
                                        if ( monthEvents.get(k).eventFlag.equals("SECTION") ) {
                                            int savedYY = 0;

                                            // When the same schIdx appears more than once in
                                            // sectionList, the last entry wins. A start item or
                                            // segment day 0 resets the stored line to 0 so that a
                                            // fresh line is chosen.
                                            for (int w = 0; w < sectionList.size(); w++) {
                                                if ( monthEvents.get(k).schIdx == sectionList.get(w).schIdx ) {
                                                    if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                                        savedYY = 0;
                                                        sectionList.get(w).sectionY = savedYY;
                                                    }
                                                    else {
                                                        savedYY = sectionList.get(w).sectionY;
                                                    }
                                                }
                                            }

                                            if ( savedYY <= 0 ) {
                                                if (cellEventCnt == 0) {
                                                    savedYY = 1;
                                                } else {
                                                    savedYY = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                                }
                                            }

                                            // Only the opening day of a segment records its line
                                            // and joins sectionList. Later days read that line
                                            // back.
                                            if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                                monthEvents.get(k).sectionY = savedYY;
                                                sectionList.add(monthEvents.get(k));
                                            }

                                            monthEvents.get(k).lineCount = savedYY;
                                        } else {
                                            if (cellEventCnt == 0) {
                                                lineCount = 1;
                                            } else {
                                                lineCount = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                            }

                                            monthEvents.get(k).lineCount = lineCount;
                                        }

                                        // oldLineCount ends as the line of the last matched event,
                                        // not the highest one. It becomes the cell's line count
                                        // for row sizing.
                                        oldLineCount = monthEvents.get(k).lineCount;
                                        userColorList.add(monthEvents.get(k));

                                        cellEventCnt++;
                                    }
                                }
                            }

                            cdays[cellIndex].setUserColor(userColorList);
                            cdays[cellIndex].setLineCount(oldLineCount);
                        }
                    } else if (dayMarks.get(cellIndex).equals("n")) {
                        chkEndCount++;
                        cdays[cellIndex].setTextDaySize(daySize);
                        cdays[cellIndex].setEventTextSize(eventTextSize);
                        cdays[cellIndex].setTextDayTopPadding(-4);
                        cdays[cellIndex].setTextDayColor(nonCurTextColor);
                        cdays[cellIndex].photoHeight = photoHeight;
                        cdays[cellIndex].setCurrentMonth(false);

                        cdays[cellIndex].setTextActcntSize(actCountSize);

                        // December (displayMonth 11) steps forward to month 0 of the next year.
                        if ( displayMonth + 1 > 11 ) {
                            cdays[cellIndex].setMonth(0);
                            cdays[cellIndex].setYear(displayYear + 1);
                        } else {
                            cdays[cellIndex].setMonth( displayMonth + 1 );
                            cdays[cellIndex].setYear(displayYear);
                        }

                        if ( showPrevNextMonth ) {
                            int cellEventCnt = 0;
                            String compareDate = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getDay());
                            cdays[cellIndex].setLunar(StringUtil.converSolarToLunar(cdays[cellIndex].getYear(),
                                    (cdays[cellIndex].getMonth() + 1), cdays[cellIndex].getDay()), lunarTextSize);

                            int lineCount = 0;
                            int oldLineCount = 0;
                            ArrayList<ScheduleEvent> userColorList = new ArrayList<>();
                            for (int k = 0; k < monthEvents.size(); k++) {
                                String nowMonth = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1);
                                if (nowMonth.equals(monthEvents.get(k).eventStartDate.substring(0, 7))) {
                                    if ( monthEvents.get(k).eventStartDate.equals(compareDate) ) {
                                        if ( monthEvents.get(k).eventFlag.equals("SECTION") ) {
                                            int savedYY = 0;

                                            for (int w = 0; w < sectionList.size(); w++) {
                                                if ( monthEvents.get(k).schIdx == sectionList.get(w).schIdx ) {
                                                    if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                                        savedYY = 0;
                                                        sectionList.get(w).sectionY = savedYY;
                                                    }
                                                    else {
                                                        savedYY = sectionList.get(w).sectionY;
                                                    }
                                                }
                                            }

                                            if ( savedYY <= 0 ) {
                                                if (cellEventCnt == 0) {
                                                    savedYY = 1;
                                                } else {
                                                    savedYY = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                                }
                                            }

                                            if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                                monthEvents.get(k).sectionY = savedYY;
                                                sectionList.add(monthEvents.get(k));
                                            }

                                            monthEvents.get(k).lineCount = savedYY;
                                        } else {
                                            if (cellEventCnt == 0) {
                                                lineCount = 1;
                                            } else {
                                                lineCount = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                            }

                                            monthEvents.get(k).lineCount = lineCount;
                                        }

                                        oldLineCount = monthEvents.get(k).lineCount;
                                        userColorList.add(monthEvents.get(k));

                                        cellEventCnt++;
                                    }
                                }
                            }

                            cdays[cellIndex].setUserColor(userColorList);
                            cdays[cellIndex].setLineCount(oldLineCount);
                        }
                    } else {
                        // Current-month cell: it always gets events and a lunar date, and gets
                        // D-days when showDdays is on.
                        cdays[cellIndex].setTextDaySize(daySize);
                        cdays[cellIndex].setEventTextSize(eventTextSize);
                        cdays[cellIndex].setYear(displayYear);
                        cdays[cellIndex].setMonth(displayMonth);
                        cdays[cellIndex].oriTextDayColor = fontColor;
                        cdays[cellIndex].setTextActcntSize(actCountSize);
                        cdays[cellIndex].photoHeight = photoHeight;
                        cdays[cellIndex].setCurrentMonth(true);

                        // 오늘이면 selected상태 만들어준다.
                        if (cdays[cellIndex].getDay() == nowDate.get(Calendar.DATE) && cdays[cellIndex].getMonth() == nowDate.get(Calendar.MONTH)
                                && cdays[cellIndex].getYear() == nowDate.get(Calendar.YEAR)) {
                            try {
                                // Any earlier highlight is cleared first, so at most one cell is
                                // shown selected. Errors while clearing it are ignored.
                                if ( selectedIndex != -1 ) {
                                    cdays[selectedIndex].setSelected(false, daySize);
                                    cdays[selectedIndex].invalidate();
                                    cdays[selectedIndex].setTextDayColor(fontColor);
                                }
                            } catch(Exception ex) {

                            }

                            cdays[cellIndex].isToday = true;
                            cdays[cellIndex].setSelected(true, todaySelectedSize);
                            cdays[cellIndex].setTextDayColor(todayTextColor);
                            cdays[cellIndex].invalidate();

                            selectedIndex = cellIndex;
                        }

                        // A non-empty mark here is a holiday name, and the day number turns the
                        // Sunday color.
                        String todayMarker = ReminderUtils.nvl( dayMarks.get(cellIndex).toString() );
                        if ( !todayMarker.equals("") ) {
                            cdays[cellIndex].setTextDayColor(StringUtil.getColor(this, R.color.sunColor));
                        }

                        int cellEventCnt = 0;
                        String compareDate = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getDay());
                        cdays[cellIndex].setLunar(StringUtil.converSolarToLunar(cdays[cellIndex].getYear(),
                                (cdays[cellIndex].getMonth() + 1), cdays[cellIndex].getDay()), lunarTextSize);

                        int lineCount = 0;
                        int oldLineCount = 0;
                        ArrayList<ScheduleEvent> userColorList = new ArrayList<>();
                        // Uses the same line assignment as for adjacent-month cells, and shares
                        // sectionList with them, so a section's line carries across into this
                        // month's days.
                        for (int k = 0; k < monthEvents.size(); k++) {
                            String nowMonth = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1);
                            if (nowMonth.equals(monthEvents.get(k).eventStartDate.substring(0, 7))) {
                                if ( monthEvents.get(k).eventStartDate.equals(compareDate) ) {
                                    if ( monthEvents.get(k).eventFlag.equals("SECTION") ) {
                                        int savedYY = 0;

                                        for (int w = 0; w < sectionList.size(); w++) {
                                            if ( monthEvents.get(k).schIdx == sectionList.get(w).schIdx ) {
                                                if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                                    savedYY = 0;
                                                    sectionList.get(w).sectionY = savedYY;
                                                }
                                                else {
                                                    savedYY = sectionList.get(w).sectionY;
                                                }
                                            }
                                        }

                                        if ( savedYY <= 0 ) {
                                            if (cellEventCnt == 0) {
                                                savedYY = 1;
                                            } else {
                                                savedYY = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                            }
                                        }

                                        if ( monthEvents.get(k).startItem || monthEvents.get(k).sectionIndex == 0 ) {
                                            monthEvents.get(k).sectionY = savedYY;
                                            sectionList.add(monthEvents.get(k));
                                        }

                                        monthEvents.get(k).lineCount = savedYY;
                                    } else {
                                        if (cellEventCnt == 0) {
                                            lineCount = 1;
                                        } else {
                                            lineCount = oldLineCount + 1;        // 기존 타이틀부분 다음라인부터..
                                        }

                                        monthEvents.get(k).lineCount = lineCount;
                                    }

                                    oldLineCount = monthEvents.get(k).lineCount;
                                    userColorList.add(monthEvents.get(k));

                                    cellEventCnt++;
                                }
                            }
                        }

                        ArrayList<ScheduleEvent> ddayArr = new ArrayList<>();
                        int nowDdayCnt = 0;
                        // D-days match when their dday string equals the cell's "yyyy-MM-dd" date.
                        // Each match also adds to this row's ddayCount.
                        if ( showDdays ) {
                            int cnt = 0;
                            for (int k = 0; k < ddayList.size(); k++) {
                                if ( ddayList.get(k).dday.equals(compareDate) ) {
                                    cnt++;
                                    ddayArr.add(ddayList.get(k));
                                    ddayCount++;
                                }
                            }
                            nowDdayCnt = cnt;
                        }

                        cdays[cellIndex].setUserColor(userColorList);
                        cdays[cellIndex].setLineCount(oldLineCount);
                        cdays[cellIndex].setDdayArr(ddayArr);
                        cdays[cellIndex].setDdayCount(nowDdayCnt);
                    }

                }

                // The label is saved before the row-break check at the top of the next cell.
                prevCellInfo = dayLabels.get(cellIndex).toString();
                cdays[cellIndex].setTextAct("");
                // Adjacent-month cells show a holiday name looked up by full date, and only when
                // showPrevNextMonth is on. Current-month cells show their mark directly, which is
                // "" or a holiday name.
                if ( ReminderUtils.nvl( dayMarks.get(cellIndex).toString() ).equals("p") ||
                        ReminderUtils.nvl( dayMarks.get(cellIndex).toString() ).equals("n") ) {
                    if ( showPrevNextMonth ) {
                        try {
                            cdays[cellIndex].setTextAct("");
                            String ca_date = cdays[cellIndex].getYear() + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getMonth() + 1) + "-" + StringUtil.dateNotiFormat(cdays[cellIndex].getDay());
                            for (int k = 0; k < holidays.size(); k++) {
                                if ( ReminderUtils.nvl(holidays.get(k).date).equals(ca_date) ) {
                                    cdays[cellIndex].setTextAct(holidays.get(k).name);
                                    break;
                                }
                            }
                        } catch(Exception ex) {
                            cdays[cellIndex].setTextAct("");
                        }
                    } else {
                        cdays[cellIndex].setTextAct("");
                    }
                } else {
                    cdays[cellIndex].setTextAct(dayMarks.get(cellIndex).toString());
                }

                cdays[cellIndex].setTextDay(dayLabels.get(cellIndex).toString());
                // The view id equals the index into dayLabels and dayMarks.
                cdays[cellIndex].setId(cellIndex);

                cdays[cellIndex].invalidate();

                // Add the day View to the row
                row.addView(cdays[cellIndex]);

                // Stop after the last cell
                if (dayLabels.size() - 1 == cellIndex) {
                    break;
                }

                cellIndex++;
            }
            int addRow = 1;
            // In Monday-first mode, a row whose 7 cells are all adjacent-month cells is built but
            // never added to the table.
            if ( mondayStart && chkEndCount == 7 ) {
                addRow = 0;
            }

            if ( addRow == 1 ) {
                int chkCellHeight = 0;
                int maxCellHeight = 0;
                int hasImageCell = 0;
                // The row's height is driven by the largest line count among its cells. Any cell
                // showing a photo adds two lines.
                for (int k = 0; k < row.getChildCount(); k++) {
                    CalendarDayView dayCell = (CalendarDayView) row.getChildAt(k);
                    int cnt = dayCell.getLineCount();

                    if ( dayCell.isPhoto ) {
                        hasImageCell = 1;
                    }

                    if ( maxCellHeight < cnt ) {
                        maxCellHeight = cnt;
                    }
                }

                if ( hasImageCell == 1 ) maxCellHeight += 2;      // photoRect 두줄만큼 추가
                // Example at density 1 with default sizes and a maximum of 3 lines: 60 + 32 + 18 =
                // 110, above the 84 floor, plus 30 gives 140 px.
                chkCellHeight += (maxCellHeight * lineHeight);

                int addCellHeight = 0;
                if ( showDdays ) {
                    addCellHeight = ddayCount * lineHeight;
                }
                // When no cell has lines, the cells keep their initial layout params of cellWidth
                // by the cellHeight field.
                if ( maxCellHeight > 0 ) {
                    // This local cellHeight hides the cellHeight field inside this block.
                    int cellHeight = chkCellHeight + lineTop + (maxCellHeight * lineDivider);
                    if ( calendarMode == 1 ) {
                        cellHeight = cellHeight + extraTopPadding;
                    }

                    if ( minRowHeight >= cellHeight ) {
                        cellHeight = minRowHeight;          // 최소사이즈 지정
                    }

                    // Five dividers of padding are always added after the floor, and then one line
                    // per D-day matched in the row.
                    cellHeight += (5 * lineDivider);
                    if ( addCellHeight > 0 ) {
                        cellHeight += addCellHeight;
                    }

                    // Every cell in the row gets the same height so the row stays even.
                    for (int k = 0; k < row.getChildCount(); k++) {
                        CalendarDayView dayCell = (CalendarDayView) row.getChildAt(k);
                        dayCell.setLayoutParams(new TableRow.LayoutParams(cellWidth, cellHeight));
                    }
                }

                // Add the row to the TableLayout
                monthTable.addView(row, new TableLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Returns the WEEK_OF_MONTH of a "yyyy-MM-dd" date, or 0 if it does not parse. When
     * sundayStart is set the week counts from Monday.
     */
    public int getWeek(String dateString){
        int week=0;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(dateString));
            if ( sundayStart ) calendar.setFirstDayOfWeek(Calendar.MONDAY);
            week = calendar.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return week;
    }

    /**
     * Returns the "yyyy-MM-dd" date of the last day of the given date's week: Saturday, or Sunday
     * when sundayStart is set. It returns "" if the date does not parse.
     */
    public String getWeekLastDate(String dateString) {
        String returnDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(dateString));

            if ( sundayStart ) {
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                // The date's own week number from getWeek and the target weekday are set. Calendar
                // resolves the date from these most recently set fields.
                calendar.set(Calendar.WEEK_OF_MONTH, getWeek(dateString));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            } else {
                calendar.set(Calendar.WEEK_OF_MONTH, getWeek(dateString));
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            }
            // Month and day are zero-padded by dateNotiFormat, matching the date keys used
            // elsewhere in this class.
            returnDate = calendar.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(calendar.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnDate;
    }

    /**
     * Only calls the BaseActivity implementation.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
