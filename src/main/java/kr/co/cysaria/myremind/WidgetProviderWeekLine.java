/*
 * Renders a home-screen widget that shows one calendar week, with a row of weekday labels above
 * seven day cells, and each cell stacks event lines in numbered slots. updateWidget loads the
 * widget and calendar settings, and saves default records when none exist. It then queries the
 * week's events, splits multi-day sections into per-week pieces and places each event on a slot
 * through setItemLine or setOneItemLine. The shown week is anchored on a year, month and day kept
 * in default SharedPreferences under the *_week_line keys. onReceive moves that anchor by seven
 * days or resets it to today, then re-renders every instance through refreshAllWidgets. Render
 * state lives in fields (mondayFirst, columnWidth, dayColor1..7, markerEnabled, sectionItems), so
 * updateColumnWidth and getCalendarBgColor must run before any cell is drawn in the same
 * updateWidget call.
 */
package kr.co.cysaria.myremind;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import app.util.LogUtil;

import app.model.CodeEntry;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.HolidayDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import java.text.ParseException;
import java.util.Date;
import kr.co.cysaria.myremind.activity.WidgetLineDummyActivity;

/**
 * Every broadcast action this provider handles is one it builds itself in updateWidget, as an
 * explicit intent aimed back at this class and dispatched in onReceive.
 */
public class WidgetProviderWeekLine extends AppWidgetProvider {
    /**
     * When true, Sunday and Saturday header labels and day numbers use widget_sun_color and
     * widget_sat_color. updateWidget reloads it on each render from the widgetLineOption
     * preference isSatSunColor, default true.
     */
    public boolean satSunColorEnabled = true;
    /**
     * Selects which of the two section-splitting loops updateWidget runs; loaded from the
     * optionData preference isNextPrevCal. When false, pieces also restart on the first of a month
     * and their week end is clipped to the last day of the start month.
     */
    public boolean nextPrevCalEnabled = true;

    /**
     * Recomputed from ReminderUtils.paymentCheck on each render; true lets a day cell fill 20 line
     * slots, false only 4.
     */
    public boolean paidVersion = false;

    /**
     * Section pieces already placed during the current render, looked up by schIdx so a later
     * column can put the next piece of the same section on the same slot (sectionY). It is cleared
     * before the day loop so entries from another widget id or an earlier pass never match.
     */
    public ArrayList<ScheduleEvent> sectionItems = new ArrayList<>();

    /**
     * Builds the complete RemoteViews for one widget id and pushes it with updateAppWidget at the
     * end. Order matters: fields such as mondayFirst, markerEnabled, columnWidth and dayColor1..7
     * are written first and read later by the cell and item-drawing code. An exception that
     * escapes stops before updateAppWidget, so the previous views stay on screen.
     */
    public final void updateWidget(Context context, int appWidgetId) {
        ReminderUtils.loadUserData(context);

        // Both preference files are read fresh on every render, so a change saved elsewhere
        // appears at the next update without extra wiring.
        SharedPreferences prefs2 = context.getSharedPreferences("widgetLineOption", Context.MODE_PRIVATE);
        satSunColorEnabled = prefs2.getBoolean("isSatSunColor", true);

        SharedPreferences prefs3 = context.getSharedPreferences("optionData", Context.MODE_PRIVATE);
        nextPrevCalEnabled = prefs3.getBoolean("isNextPrevCal", true);

        // getDimension returns pixels for the current density as a float and the int cast
        // truncates, e.g. 2.625 becomes 2. Both values feed the section title padding in
        // setItemLine.
        dp1Px = (int)context.getResources().getDimension(R.dimen.dp1);
        dp5Px = (int)context.getResources().getDimension(R.dimen.dp5);

        // A new RemindDao per render; the field keeps it for the setting, event and shape queries
        // made later in this same pass.
        remindDao = new RemindDao(context);

        // Fetch widget configuration
        PhotoItem widgetSetting = remindDao.getWidgetSetting("LINE");
        // Records that the default record was just created, which later forces the small size set
        // on Android 11 and later even though data19 stays empty.
        boolean defaultSet = false;
        // No stored LINE record: build one with default values and save it, so later renders read
        // the stored copy.
        if(widgetSetting == null) {
            defaultSet = true;

            // %06X with the 0xFFFFFF mask keeps only the RGB bits, so a resource color 0xFF212121
            // becomes "#212121"; %08X with the full mask keeps the alpha byte too, giving
            // "#FF212121". Color.parseColor accepts both forms later.
            String todayFontColor = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full)));
            String todayFontColorBlack = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));
            String todayBgColor = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg)));

            String todayFontColor2 = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full)));
            String todayFontColorBlack2 = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));

            // Field roles follow their later reads: data3 background step, data6 layout type ("W"
            // or other), data7 and data8 font colors for the two palettes, data9 today background,
            // data10 and data11 today font colors, data12 show events, data13 isCheck, data15
            // holiday text flag, data16 width offset, data18 isColor, data19 size flag.
            widgetSetting = new PhotoItem();
            widgetSetting.data1 = "WIDGET_SETTING";
            widgetSetting.data2 = "LINE";
            widgetSetting.data3 = "0";

            widgetSetting.data4 = "";
            widgetSetting.data5 = "4";
            widgetSetting.data6 = "B";
            widgetSetting.data7 = todayFontColor;
            widgetSetting.data8 = todayFontColorBlack;
            widgetSetting.data9 = todayBgColor;          // Today background color
            widgetSetting.data10 = todayFontColor2;
            widgetSetting.data11 = todayFontColorBlack2;
            widgetSetting.data12 = "Y"; // Whether to show schedules
            widgetSetting.data13 = "N";
            widgetSetting.data14 = "0";
            widgetSetting.data15 = "1"; // Show holidays
            widgetSetting.data16 = "0";
            widgetSetting.data17 = "";
            widgetSetting.data18 = "";
            widgetSetting.data19 = "";
            widgetSetting.data20 = "";
            widgetSetting.data21 = "";
            widgetSetting.data22 = "";
            widgetSetting.data23 = "";
            widgetSetting.data24 = "";
            widgetSetting.data25 = "";
            widgetSetting.data26 = "";
            widgetSetting.data27 = "";
            widgetSetting.data28 = "";
            widgetSetting.data29 = "";
            widgetSetting.data30 = "";

            // setMultiInfo stores the default record; this render keeps using the in-memory
            // widgetSetting.
            remindDao.setMultiInfo(widgetSetting);

            // Android 11 and later start with the smaller text size
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Runs only on API 30 (Android 11) or later; any exception is swallowed, so a
                    // failure leaves the saved record as is and the render continues.
                    remindDao.lineWidgetTextSizeUpdate(1);
                }
            } catch (Exception e) { }
        }

        // Retrieve calendar settings values
        PhotoItem calendarSetting = remindDao.getCalendarSetting();

        // No calendar record yet: save defaults. data5 "N" means Sunday first, data6 "Y" centered
        // titles, data8 and data9 "Y" turn on tag and font colors, and empty data11..data17 leave
        // every column transparent.
        if(calendarSetting == null) {
            calendarSetting = new PhotoItem();
            calendarSetting.data1 = "CALENDAR";
            calendarSetting.data2 = "CALENDAR_SETTING";
            calendarSetting.data3 = "N";
            calendarSetting.data4 = "N";
            calendarSetting.data5 = "N";
            calendarSetting.data6 = "Y";
            calendarSetting.data7 = "N";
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

            // Saved at once so later renders read the stored record; this pass uses the in-memory
            // copy.
            remindDao.setMultiInfo(calendarSetting);
        }

        // The default calendar record does not fill data18, so strikethrough stays off unless a
        // stored record holds "Y" there.
        markerEnabled = false;

        // Item text color precedence is tag color (the event's groupTextColor) over font color
        // (its groupColor) over the widget font color; see setItemLine and setOneItemLine.
        boolean useTagColor = ReminderUtils.nvl(calendarSetting.data8).equals("Y");
        boolean useFontColor = ReminderUtils.nvl(calendarSetting.data9).equals("Y");
        boolean centerText = ReminderUtils.nvl(calendarSetting.data6).equals("Y");

        // mondayFirst drives the week start of todayCal, the header order, the weekend columns and
        // the column background mapping.
        if(ReminderUtils.nvl(calendarSetting.data5).equals("Y")) mondayFirst = true;    // Monday first
        else mondayFirst = false;                                                   // Sunday first

        if(ReminderUtils.nvl(calendarSetting.data18).equals("Y")) markerEnabled = true;
        else markerEnabled = false;

        boolean isColor = ReminderUtils.nvl(widgetSetting.data18).equals("Y");

        // widthOffset comes from data16; empty or non-numeric text leaves 0 because the parse
        // failure is swallowed. updateColumnWidth adds it to the per-column pixel width.
        int widthOffset = 0;
        try {
            if(ReminderUtils.nvl(widgetSetting.data16).equals("")) {
                widthOffset = 0;
            } else {
                widthOffset = Integer.parseInt(widgetSetting.data16);
            }
        } catch (Exception error1) { }

        // Must run before any cell is drawn, because setItemLine reads columnWidth for section
        // padding.
        updateColumnWidth(context, appWidgetId, widthOffset);

        // Day color settings
        getCalendarBgColor(context, calendarSetting, mondayFirst);

        // bgColor is a step code ("0".."13" or "100") read only outside isColor; layoutType "W"
        // selects the white-tinted palette, any other value the black-tinted one.
        String bgColor = ReminderUtils.nvl(widgetSetting.data3);
        ReminderUtils.nvl(widgetSetting.data5);
        String layoutType = ReminderUtils.nvl(widgetSetting.data6);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        context.getResources();
        appWidgetManager.getAppWidgetOptions(appWidgetId);
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // getWidgetLineLayout picks the root layout resource; every id used on rv below (ll_root,
        // month_bar, calendar, the labels and buttons) must exist in it.
        int layout = StringUtil.getWidgetLineLayout(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), layout);

        String fontColorTxt = "";
        String calTodayColorTxt = "";
        String calTodayFontColorTxt = "";

        String topFontColor = "";
        int topBgIcon = 0;

        // With isColor, root, bar and text colors come from AppSettings and the widget's own color
        // fields are not read. Color.parseColor throws IllegalArgumentException on a malformed
        // string, so these values must be "#RRGGBB" or "#AARRGGBB".
        if(isColor)
        {
            // loadUserData runs again so the AppSettings static fields read below reflect the
            // latest stored user data.
            ReminderUtils.loadUserData(context);
            AppSettings.getInstance();
            rv.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor(AppSettings.bgColor));

            AppSettings.getInstance();
            rv.setInt(R.id.month_bar, "setBackgroundColor", Color.parseColor(AppSettings.topBgColor));

            AppSettings.getInstance();
            fontColorTxt = AppSettings.fontColor;

            AppSettings.getInstance();
            calTodayColorTxt = AppSettings.calTodayColor;

            AppSettings.getInstance();
            calTodayFontColorTxt = AppSettings.calTodayFontColor;

            AppSettings.getInstance();
            topFontColor = AppSettings.topFontColor;

            // Title background icon
            AppSettings.getInstance();
            topBgIcon = AppSettings.topBgIcon;

            // The title colors change only when AppSettings gives a color. Otherwise the layout's
            // own text color stays, because the fontColorTxt calls for the labels are in the other
            // branch.
            if(!ReminderUtils.nvl(topFontColor).equals("")) {
                LogUtil.setTextColors(topFontColor, rv, R.id.month_label, topFontColor, R.id.today_label);
            }

            // topBgIcon 0 uses the plain previous and next icons with add_widget_w; any other
            // value uses the _b variants with add_widget.
            if(topBgIcon == 0) {
                rv.setImageViewResource(R.id.prev_month, R.drawable.cal_prev);
                rv.setImageViewResource(R.id.next_month, R.drawable.cal_next);
                rv.setImageViewResource(R.id.cal_add, R.drawable.add_widget_w);
            } else {
                rv.setImageViewResource(R.id.prev_month, R.drawable.cal_prev_b);
                rv.setImageViewResource(R.id.next_month, R.drawable.cal_next_b);
                rv.setImageViewResource(R.id.cal_add, R.drawable.add_widget);
            }

            // Empty AppSettings colors fall back to resource colors, so none of these three
            // reaches Color.parseColor as an empty string.
            if(ReminderUtils.nvl(fontColorTxt).equals("")) {
                fontColorTxt = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));
            }

            if(ReminderUtils.nvl(calTodayColorTxt).equals("")) {
                calTodayColorTxt = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg)));
            }

            if(ReminderUtils.nvl(calTodayFontColorTxt).equals("")) {
                // %06X only pads to at least six digits; with the full 0xFFFFFFFF mask an opaque
                // color keeps its alpha byte and prints eight digits, e.g. 0xFF000000 gives
                // "#FF000000".
                calTodayFontColorTxt = String.format("#%06X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));
            }
        } else {
            try {
                // Outside isColor the month bar is made transparent; the try keeps a failure here
                // from stopping the render.
                rv.setInt(R.id.month_bar, "setBackgroundColor", Color.parseColor("#00000000"));
            } catch (Exception e) {

            }

            // "W" palette: font from data8, today background from data9, today font from data11,
            // each replaced by a resource color when empty.
            if(ReminderUtils.nvl(layoutType).equals("W"))
            {
                fontColorTxt = widgetSetting.data8;
                calTodayColorTxt = widgetSetting.data9;
                calTodayFontColorTxt = widgetSetting.data11;

                if(ReminderUtils.nvl(fontColorTxt).equals("")) {
                    fontColorTxt = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));
                }

                if(ReminderUtils.nvl(calTodayColorTxt).equals("")) {
                    calTodayColorTxt = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg)));
                }

                if(ReminderUtils.nvl(calTodayFontColorTxt).equals("")) {
                    calTodayFontColorTxt = String.format("#%06X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black)));
                }

                // Transparent background
                if(bgColor.equals("0")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#10ffffff"));
                } else if(bgColor.equals("1")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#20ffffff"));
                } else if(bgColor.equals("2")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#30ffffff"));
                } else if(bgColor.equals("3")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#40ffffff"));
                } else if(bgColor.equals("4")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#50ffffff"));
                } else if(bgColor.equals("5")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#60ffffff"));
                } else if(bgColor.equals("6")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#70ffffff"));
                } else if(bgColor.equals("7")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#80ffffff"));
                } else if(bgColor.equals("8")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#90ffffff"));
                } else if(bgColor.equals("9")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#a0ffffff"));
                } else if(bgColor.equals("10")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#b0ffffff"));
                } else if(bgColor.equals("11")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#c0ffffff"));
                } else if(bgColor.equals("12")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#d0ffffff"));
                } else if(bgColor.equals("13")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#ffffff"));
                } else if(bgColor.equals("100")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#00000000"));
                } else {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#10ffffff"));
                }
            }
            else
            {
                // Every layout type other than "W" reads data7, data9 and data10 and falls back to
                // foreground_full rather than foreground_full_black.
                fontColorTxt = widgetSetting.data7;
                calTodayColorTxt = widgetSetting.data9;
                calTodayFontColorTxt = widgetSetting.data10;

                if(ReminderUtils.nvl(fontColorTxt).equals("")) {
                    fontColorTxt = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full)));
                }

                if(ReminderUtils.nvl(calTodayColorTxt).equals("")) {
                    calTodayColorTxt = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg)));
                }

                if(ReminderUtils.nvl(calTodayFontColorTxt).equals("")) {
                    calTodayFontColorTxt = String.format("#%06X", (0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full)));
                }

                //Transparent background
                if(bgColor.equals("0")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#10000000"));
                } else if(bgColor.equals("1")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#20000000"));
                } else if(bgColor.equals("2")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#30000000"));
                } else if(bgColor.equals("3")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#40000000"));
                } else if(bgColor.equals("4")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#50000000"));
                } else if(bgColor.equals("5")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#60000000"));
                } else if(bgColor.equals("6")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#70000000"));
                } else if(bgColor.equals("7")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#80000000"));
                } else if(bgColor.equals("8")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#90000000"));
                } else if(bgColor.equals("9")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#a0000000"));
                } else if(bgColor.equals("10")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#b0000000"));
                } else if(bgColor.equals("11")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#c0000000"));
                } else if(bgColor.equals("12")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#d0000000"));
                } else if(bgColor.equals("13")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#f0000000"));
                } else if(bgColor.equals("100")) {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#00000000"));
                } else {
                    rv.setInt(R.id.ll_root, "setBackgroundColor",
                            Color.parseColor("#10000000"));
                }
            }

            // Only this branch colors the labels from fontColorTxt; the isColor branch uses
            // topFontColor instead and only when it is non-empty.
            rv.setTextColor(R.id.month_label, Color.parseColor(fontColorTxt));
            rv.setTextColor(R.id.today_label, Color.parseColor(fontColorTxt));

            // Icon choice mirrors the isColor branch: "W" behaves like a nonzero topBgIcon (the _b
            // icons with add_widget), other types like topBgIcon 0.
            if(ReminderUtils.nvl(layoutType).equals("W"))
            {
                rv.setImageViewResource(R.id.prev_month, R.drawable.cal_prev_b);
                rv.setImageViewResource(R.id.next_month, R.drawable.cal_next_b);
                rv.setImageViewResource(R.id.cal_add, R.drawable.add_widget);
            } else {
                rv.setImageViewResource(R.id.prev_month, R.drawable.cal_prev);
                rv.setImageViewResource(R.id.next_month, R.drawable.cal_next);
                rv.setImageViewResource(R.id.cal_add, R.drawable.add_widget_w);
            }
        }


        // Font size
        int monthTextSize = 18;
        int titleTextSize = 11;
        int dayTextSize = 16;
        int sizeFlag = 0;

        // data19 holds the stored size flag; when empty, Android 11 and later switch to flag 1
        // with the smaller sizes. A non-numeric value is swallowed and keeps flag 0 with 18/11/16.
        try {
            if(!ReminderUtils.nvl(widgetSetting.data19).equals("")) {
                sizeFlag = Integer.parseInt(widgetSetting.data19);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    sizeFlag = 1;
                    monthTextSize = 14;
                    titleTextSize = 10;
                    dayTextSize = 12;
                }
            }
        } catch (Exception e1) {

        }

        // A just-created default record forces flag 1 on Android 11 and later, matching the
        // lineWidgetTextSizeUpdate(1) call made when that record was saved.
        if(defaultSet) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                sizeFlag = 1;
                monthTextSize = 14;
                titleTextSize = 10;
                dayTextSize = 12;
            }
        }

        // Holiday text display
        int eventCountFlag = 1;
        // Unlike data19, this parse has no try, so a non-numeric data15 throws out of
        // updateWidget; onUpdate and refreshAllWidgets catch that per widget. A value of 0 hides
        // the holiday line in each cell.
        if(!ReminderUtils.nvl(widgetSetting.data15).equals("")) {
            eventCountFlag = Integer.parseInt(widgetSetting.data15);
        }

        // isCheck (data13 "Y") is passed to setItemLine as its sectionMiddle argument.
        boolean isCheck = ReminderUtils.nvl(widgetSetting.data13).equals("Y");

        // Flag table for month, title and day sizes: 1 gives 14/10/12, 2 gives 18/13/16, 3 gives
        // 14/9/12; 0 or any other value keeps the sizes set above. Flags 1 and 3 also select the
        // compact header and cell layouts.
        if (sizeFlag == 1) {
            monthTextSize = 14;
            titleTextSize = 10;
            dayTextSize = 12;
        } else if (sizeFlag == 2) {
            monthTextSize = 18;
            titleTextSize = 13;
            dayTextSize = 16;
        } else if (sizeFlag == 3) {
            monthTextSize = 14;
            titleTextSize = 9;
            dayTextSize = 12;
        }

        ReminderUtils.loadUserData(context);
        AppSettings.getInstance();
        // dateNotiType selects the month title format below.
        int dateNoti = AppSettings.dateNotiType;

        AppSettings.getInstance();
        // The event count uses one less than the item title size and the holiday name one less
        // again; with flag 1 that gives 10, 9 and 8.
        int dayHolidayTextSize = titleTextSize - 1;

        rv.setTextViewTextSize(R.id.month_label, TypedValue.COMPLEX_UNIT_DIP, monthTextSize);
        rv.setTextViewTextSize(R.id.today_label, TypedValue.COMPLEX_UNIT_DIP, dayTextSize);

        Calendar c = Calendar.getInstance();
        c.get(Calendar.DAY_OF_YEAR);
        c.get(Calendar.YEAR);
        int currentYear = c.get(Calendar.YEAR);
        // The shown week is anchored on the year, month and day that onReceive stores under the
        // *_week_line keys; each missing key falls back to today's value.
        int year = mPrefs.getInt("year_week_line", currentYear);
        int month = mPrefs.getInt("month_week_line", c.get(Calendar.MONTH));
        int day = c.get(Calendar.DAY_OF_MONTH);
        day = mPrefs.getInt("day_week_line", day);

        // Calendar.set is lenient and resolves fields only on the next get, so setting year, month
        // and day in this order works even if today's day number does not exist in the stored
        // month.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        // The first day is set before WEEK_OF_MONTH is read, so the week number counts
        // Monday-based weeks when mondayFirst.
        if(mondayFirst) c.setFirstDayOfWeek(Calendar.MONDAY);
        int currentWeekOfMonth = c.get(Calendar.WEEK_OF_MONTH);

        // Despite its name, todayCal becomes the first day of the shown week: it copies year,
        // month and week-of-month from c and sets the day of week to the week start. Through
        // lenient resolution it can land in the previous month when the month's first week is
        // partial.
        Calendar todayCal = Calendar.getInstance();
        todayCal.setFirstDayOfWeek(c.getFirstDayOfWeek());

        todayCal.set(Calendar.YEAR, year);
        todayCal.set(Calendar.MONTH, month);
        todayCal.set(Calendar.WEEK_OF_MONTH, currentWeekOfMonth);

        if(mondayFirst) {
            todayCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else {
            todayCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        }

        // The seven dates of the shown week
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Each formatAndAdd call receives the same todayCal with a one-day Calendar.DATE step;
        // d1..d7 are then used as the dates of columns 0..6, and d1 and d7 bound the event query.
        String d1 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d2 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d3 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d4 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d5 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d6 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);
        String d7 = LogUtil.formatAndAdd(todayCal, sdf, Calendar.DATE, 1);

        // Events for the shown week are fetched once, with the third argument 0 passed as is. The
        // list order matters, because slots below are handed out in list order.
        ArrayList<ScheduleEvent> events = remindDao.getRemindCalWeekArr(d1, d7, 0);

        // getLocales() requires API 24 or later. The language code picks the title formatter; "ko"
        // and "ja" get their own short format when dateNoti is 0 or 1.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String langauge = locale.getLanguage();
        locale.getCountry().toLowerCase();
        StringBuilder yearMonthBuilder = new StringBuilder();
        // yearMonth is built from c's YEAR and MONTH fields, with 1 passed as the month offset,
        // and "-01" appended. It feeds the title formatters and the month-label tap intent.
        LogUtil.appendDate(c, Calendar.YEAR, yearMonthBuilder, "-", Calendar.MONTH, 1);
        String yearMonth = yearMonthBuilder.append("-01").toString();

        // A formatting exception is swallowed, leaving whatever text the layout already holds in
        // month_label.
        try {
            if (ReminderUtils.nvl(langauge).equals("ko") || ReminderUtils.nvl(langauge).equals("ja")) {
                if(dateNoti == 0 || dateNoti == 1) {
                    rv.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat_KO_JA(context, yearMonth));
                } else {
                    rv.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat(context, langauge, yearMonth, dateNoti));
                }
            } else {
                rv.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat(context, langauge, yearMonth, dateNoti));
            }
        } catch (Exception e) {}

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). With Sunday first, a 1st falling on
        // Wednesday (4) gives 1 - 4 = -3, moving c back to the Sunday before it; after this c is
        // only stepped one day per cell.
        c.set(Calendar.DATE, 1);
        int diff = c.get(Calendar.DAY_OF_WEEK);
        if(mondayFirst) {
            diff = c.get(Calendar.DAY_OF_WEEK) + 6;
        }

        c.add(Calendar.DATE, 1 - diff);

        // Clears the calendar container so the header row and the week row added below are its
        // only children, in that order.
        rv.removeAllViews(R.id.calendar);
        RemoteViews rowHeader = new RemoteViews(context.getPackageName(), R.layout.row_header);
        DateFormatSymbols.getInstance().getShortWeekdays();

        // In Calendar constants MONDAY is 2 and SATURDAY 7, so j runs Monday to Saturday and then
        // 8, which ends the row as Sunday.
        if(mondayFirst) {
            for (int j = 2; j < 9; j++) {
                // Past Saturday the header wraps to Sunday
                int dayOfWeek = j > Calendar.SATURDAY ? Calendar.SUNDAY : j;

                int cellHeaderId;

                // Flags 1 and 3 use the compact header layout from getCellHeader2; flag 2 and
                // every other value use getCellHeader. The day cells below follow the same split.
                if (sizeFlag == 1) {
                    cellHeaderId = StringUtil.getCellHeader2(context);
                } else if (sizeFlag == 2) {
                    cellHeaderId = StringUtil.getCellHeader(context);
                } else if (sizeFlag == 3) {
                    cellHeaderId = StringUtil.getCellHeader2(context);
                } else {
                    cellHeaderId = StringUtil.getCellHeader(context);
                }

                RemoteViews cell = new RemoteViews(context.getPackageName(), cellHeaderId);
                String dayText = ReminderUtils.getDayText(dayOfWeek, context);
                cell.setTextViewText(android.R.id.text1, dayText);

                // Only weekend labels get the fixed colors; every other label uses fontColorTxt,
                // which therefore has to parse as a color here.
                if (satSunColorEnabled) {
                    if (dayOfWeek == Calendar.SUNDAY) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sun_color));
                    } else if (dayOfWeek == Calendar.SATURDAY) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sat_color));
                    } else {
                        cell.setTextColor(android.R.id.text1,
                                Color.parseColor(fontColorTxt));
                    }
                } else {
                    cell.setTextColor(android.R.id.text1,
                            Color.parseColor(fontColorTxt));
                }
                rowHeader.addView(R.id.row_container, cell);
            }
        } else {
            // Sunday-first headers run straight from SUNDAY (1) to SATURDAY (7).
            for (int j = Calendar.SUNDAY; j <= Calendar.SATURDAY; j++) {
                int cellHeaderId;

                if (sizeFlag == 1) {
                    cellHeaderId = StringUtil.getCellHeader2(context);
                } else if (sizeFlag == 2) {
                    cellHeaderId = StringUtil.getCellHeader(context);
                } else if (sizeFlag == 3) {
                    cellHeaderId = StringUtil.getCellHeader2(context);
                } else {
                    cellHeaderId = StringUtil.getCellHeader(context);
                }

                RemoteViews cell = new RemoteViews(context.getPackageName(), cellHeaderId);
                String dayText = ReminderUtils.getDayText(j, context);
                cell.setTextViewText(android.R.id.text1, dayText);

                if (satSunColorEnabled) {
                    if (j == Calendar.SUNDAY) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sun_color));
                    } else if (j == Calendar.SATURDAY) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sat_color));
                    } else {
                        cell.setTextColor(android.R.id.text1,
                                Color.parseColor(fontColorTxt));
                    }
                } else {
                    cell.setTextColor(android.R.id.text1,
                            Color.parseColor(fontColorTxt));
                }

                rowHeader.addView(R.id.row_container, cell);
            }
        }

        rv.addView(R.id.calendar, rowHeader);

        // Stays empty unless the holiday database file exists and the query succeeds, in which
        // case no cell shows a holiday name.
        ArrayList<CodeEntry> holidayEntries = new ArrayList<>();

        try {
            File dbFile = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
            // The lookup is skipped when the database file is missing; HolidayDao is created only
            // after that check.
            if (dbFile.isFile()) {
                HolidayDao mHelper = new HolidayDao(context);
                String displayMonth = "";
                String displayYear = "" + year;
                // month is zero-based, so monthNumber is month + 1, and dateNotiFormat turns it
                // into the month part of the yyyy-MM string.
                int monthNumber = month + 1;
                displayMonth = StringUtil.dateNotiFormat(monthNumber);

                String strDate = displayYear + "-" + displayMonth;

                String[] yearMonthParts = strDate.split("-");
                // Both anchors are the 15th of the stored month; getPrevMonthDate and
                // getNextMonthDate turn them into the bounds passed to getHolidayDateRange.
                String yyyy_prev = yearMonthParts[0] + "-" + yearMonthParts[1] + "-15";
                String yyyy_next = yearMonthParts[0] + "-" + yearMonthParts[1] + "-15";

                String yyyy_prev_s = StringUtil.getPrevMonthDate(yyyy_prev);
                String yyyy_next_s = StringUtil.getNextMonthDate(yyyy_next);

                holidayEntries = mHelper.getHolidayDateRange(yyyy_prev_s, yyyy_next_s);
            }
        } catch (Exception e) {}

        // Split multi-day events into per-week sections
        if(ReminderUtils.nvl(widgetSetting.data12).equals("Y"))
        {
            // Both loops walk events in list order and keep cnt, the piece number within the
            // current section run, and startDate, where that run began; a calYn 0 row resets cnt.
            if(nextPrevCalEnabled)
            {
                int cnt = 0;
                String startDate = "";

                // Update schedule count
                for(int i = 0; i < events.size(); i++)
                {
                    // calYn 0 rows are not split and reset the counter; the slot placement below
                    // also skips them.
                    if(events.get(i).calYn == 0) {
                        cnt = 0;
                    } else {
                        if(events.get(i).eventFlag.equals("SECTION")) {
                            events.get(i).oneEvent = false;

                            // idx equal to schIdx marks the first piece of a section; cnt -1 plus
                            // the increment below gives it sectionIndex 0.
                            if(events.get(i).idx == events.get(i).schIdx) {
                                events.get(i).startItem = true;
                                cnt = -1;
                            }

                            // Numbering also restarts when getDateDay of the piece start returns
                            // this value (1 with mondayFirst, 7 otherwise), so that piece gets
                            // sectionIndex 0 and becomes the new startDate.
                            int defaultDayOfWeek = mondayFirst ? 1 : 7;

                            if(ReminderUtils.getDateDay(events.get(i).eventStartDate) == defaultDayOfWeek) {
                                cnt = -1;
                            }

                            if(cnt == -1) {
                                startDate = events.get(i).eventStartDate;
                            }

                            // Example: three consecutive pieces of one section, the first with idx
                            // equal to schIdx, get sectionIndex 0, 1 and 2; a later piece matching
                            // defaultDayOfWeek drops back to 0.
                            cnt++;

                            String lastWeek = "";

                            try {
                                if(mondayFirst) {
                                    // lastWeek starts as the end of the piece's week: getCurSunday
                                    // for Monday-first weeks, getCurSaturday for Sunday-first
                                    // ones.
                                    lastWeek = ReminderUtils.getCurSunday(events.get(i).eventStartDate);
                                } else {
                                    lastWeek = ReminderUtils.getCurSaturday(events.get(i).eventStartDate);
                                }

                                try {
                                    // Unless dateCompare(lastWeek, oriEventEndDate) returns 1, the
                                    // section's original end replaces the week end. Exceptions
                                    // keep whatever value was reached, possibly an empty string.
                                    if (StringUtil.dateCompare(lastWeek, events.get(i).oriEventEndDate) != 1) {
                                        lastWeek = events.get(i).oriEventEndDate;
                                    }
                                } catch (Exception e) { }
                            } catch (Exception e) { }

                            // sectionIndex is what the slot placement reads to tell a continuation
                            // from a new start; startItemDate and endItemDate store the bounds of
                            // the run this piece belongs to.
                            events.get(i).sectionIndex = cnt;
                            events.get(i).startItemDate = startDate;
                            events.get(i).endItemDate = lastWeek;
                        } else {
                            // Events that are not SECTION are marked as starts, which also puts
                            // their schIdx in the shape query below.
                            events.get(i).startItem = true;
                        }
                    }
                }
            }
            else
            {
                // Same counting as the loop above, with two month rules added: a piece starting on
                // day 1 restarts the count, and the week end is cut at the last day of the start
                // month.
                int cnt = 0;
                String startDate = "";
                int defaultDayOfWeek;

                // Update schedule count
                for(int i = 0; i < events.size(); i++)
                {
                    if(events.get(i).calYn == 0) {
                        cnt = 0;
                    } else {
                        if(events.get(i).eventFlag.equals("SECTION")) {
                            events.get(i).oneEvent = false;

                            if(events.get(i).idx == events.get(i).schIdx) {
                                events.get(i).startItem = true;
                                cnt = -1;
                            }

                            defaultDayOfWeek = mondayFirst ? 1 : 7;

                            if(ReminderUtils.getDateDay(events.get(i).eventStartDate) == defaultDayOfWeek) {
                                cnt = -1;
                            }

                            try {
                                String[] sDate = events.get(i).eventStartDate.split("-");

                                // sDate[2] is the day part of yyyy-MM-dd; a piece starting on the
                                // 1st is marked startItem and restarts the count. A malformed date
                                // is ignored and leaves cnt unchanged.
                                int date = Integer.parseInt(sDate[2]);

                                if(date ==  1) {
                                    events.get(i).startItem = true;
                                    cnt = -1;
                                }
                            } catch (Exception e2) {

                            }

                            if(cnt == -1) {
                                startDate = events.get(i).eventStartDate;
                            }

                            cnt++;

                            String lastWeek = "";

                            try {
                                if(mondayFirst) {
                                    lastWeek = ReminderUtils.getCurSunday(events.get(i).eventStartDate);
                                } else {
                                    lastWeek = ReminderUtils.getCurSaturday(events.get(i).eventStartDate);
                                }

                                try {
                                    // Month of the event start date
                                    String lastMonthValue = events.get(i).eventStartDate.substring(0, 7);

                                    // The week ends in another month: stop at the last day of this month
                                    if(!lastMonthValue.equals(lastWeek.substring(0, 7))) {
                                        // Example: a piece starting in yyyy-05 whose week end
                                        // falls in yyyy-06 gets lastWeek yyyy-05-31, with the last
                                        // day taken from getMonthLastDay and formatted by
                                        // dateNotiFormat.
                                        int lastDayOfMonth = ReminderUtils.getMonthLastDay(lastMonthValue);

                                        lastWeek = lastMonthValue + "-" + StringUtil.dateNotiFormat(lastDayOfMonth);
                                    }

                                    try {
                                        if (StringUtil.dateCompare(lastWeek, events.get(i).oriEventEndDate) != 1) {
                                            lastWeek = events.get(i).oriEventEndDate;
                                        }

                                        // Check if the start date is the last day of the month
                                        String startDate2 = StringUtil.dateNotiFormat(events.get(i).eventStartDate);
                                        String endDate2 = lastMonthValue + "-" + ReminderUtils.getMonthLastDay(lastMonthValue);

                                        // This endItem may still be forced to true during drawing
                                        // when the event's original end equals its start.
                                        if(!startDate2.equals(endDate2)) {
                                            events.get(i).endItem = false;
                                        } else {
                                            events.get(i).endItem = true;
                                        }
                                    } catch (Exception e) { }
                                } catch (Exception e) { }
                            } catch (Exception e) { }

                            events.get(i).sectionIndex = cnt;
                            events.get(i).startItemDate = startDate;
                            events.get(i).endItemDate = lastWeek;
                        } else {
                            events.get(i).startItem = true;
                        }
                    }
                }
            }
        }

        // Load the shape setting of every starting event
        String titles = "";
        // titles becomes a list of schIdx values with "," before every entry except the first,
        // e.g. three start items give "12,15,20"; with no start items it stays empty for
        // getCalShape.
        for(int k = 0; k < events.size(); k++)
        {
            if(events.get(k).startItem) {
                if(!titles.equals("")) {
                    titles = LogUtil.concat(titles, ",");
                }
                titles = LogUtil.appendAndBuild(LogUtil.builderOf(titles), events.get(k).schIdx, "");
            }
        }

        // Each returned PhotoItem links an event id (data3) to a shape type (data4).
        ArrayList<PhotoItem> calShapes = remindDao.getCalShape(titles);

        // Every event, not only start items, copies the shape of the first matching record. Pieces
        // share schIdx with their section, so continuations get the same shape; unmatched events
        // keep their schNotiType, and an empty one is drawn as RECT.
        for(int k = 0; k < events.size(); k++)
        {
            for(int m = 0; m < calShapes.size(); m++) {
                if(ReminderUtils.nvl(calShapes.get(m).data3).equals("" + events.get(k).schIdx)) {
                    events.get(k).schNotiType = ReminderUtils.nvl(calShapes.get(m).data4);
                    break;
                }
            }
        }

        // Must be empty before the day loop, because section slots are looked up here by schIdx as
        // cells are filled from left to right.
        sectionItems.clear();

        // maxCnt is the number of slots a cell may use, 20 when paidVersion and 4 otherwise; it
        // also decides which drawing ladder below runs.
        paidVersion = ReminderUtils.paymentCheck(context);

        int maxCnt;
        if(paidVersion)
        {
            maxCnt = 20;
        }
        else
        {
            maxCnt = 4;
        }

        // All seven day cells go into this single row, which is added to the calendar container
        // after the header row.
        RemoteViews weekRow = new RemoteViews(context.getPackageName(), R.layout.row_week);

        // Request codes of the day cells start at 100
        int requestCode = 100;

        // Column i shows the date d(i+1), and cells are added in this order, so column 0 is the
        // first day of the week.
        for(int i = 0; i < 7; i++) {
            String dateStr = "";

            if(i == 0) {
                dateStr = d1;
            } else if(i == 1) {
                dateStr = d2;
            } else if(i == 2) {
                dateStr = d3;
            } else if(i == 3) {
                dateStr = d4;
            } else if(i == 4) {
                dateStr = d5;
            } else if(i == 5) {
                dateStr = d6;
            } else if(i == 6) {
                dateStr = d7;
            }

            // todayYn compares the formatted date with StringUtil.currentDate(), so both must use
            // the same yyyy-MM-dd form.
            boolean todayYn = ReminderUtils.nvl(dateStr).equals(StringUtil.currentDate());
            int cellId;
            // Flags 1 and 3 use the compact cell layout from getWidgetWeekTodayCell; other flags
            // use getWidgetWeekCell.
            if(sizeFlag == 1) {
                cellId = StringUtil.getWidgetWeekTodayCell(context);
            } else if(sizeFlag == 2) {
                cellId = StringUtil.getWidgetWeekCell(context);
            } else if(sizeFlag == 3) {
                cellId = StringUtil.getWidgetWeekTodayCell(context);
            } else {
                cellId = StringUtil.getWidgetWeekCell(context);
            }

            RemoteViews cell = new RemoteViews(context.getPackageName(), cellId);
            // c2 is parsed from dateStr only to show its day-of-month number; days belonging to a
            // neighbouring month show their own numbers.
            Calendar c2 = ReminderUtils.getDateCal(dateStr);
            cell.setTextViewText(android.R.id.text1, "" + c2.get(Calendar.DATE));
            cell.setTextViewTextSize(R.id.tv_holiday, TypedValue.COMPLEX_UNIT_DIP, dayHolidayTextSize - 1);

            // Column background colors
            if(i == 0) {
                // Column 0 takes dayColor7 and columns 1..6 take dayColor1..6. Combined with the
                // two mappings in getCalendarBgColor, calendar fields data11..data17 color Monday
                // through Sunday in both week orders.
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor7);
            } else if(i == 1) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor1);
            } else if(i == 2) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor2);
            } else if(i == 3) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor3);
            } else if(i == 4) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor4);
            } else if(i == 5) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor5);
            } else if(i == 6) {
                cell.setInt(R.id.ll_root, "setBackgroundColor", dayColor6);
            }

            cell.setTextViewTextSize(R.id.tv_count, TypedValue.COMPLEX_UNIT_DIP, dayHolidayTextSize);

            // Today's background is set after the column color, so it wins over it.
            if(todayYn) cell.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor(calTodayColorTxt));

            // Specify cell text colors
            LogUtil.setTextColors(fontColorTxt, cell, android.R.id.text1, fontColorTxt, R.id.tv_count);

            // Weekend day numbers: with mondayFirst, Saturday and Sunday are columns 5 and 6;
            // otherwise Sunday is column 0 and Saturday column 6.
            if(satSunColorEnabled) {
                if(mondayFirst) {
                    if(i == 5) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sat_color));
                    }
                    if(i == 6) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sun_color));
                    }
                } else {
                    if(i == 0) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sun_color));
                    }
                    if(i == 6) {
                        cell.setTextColor(android.R.id.text1,
                                StringUtil.getColor(context, R.color.widget_sat_color));
                    }
                }
            }

            // Set after the weekend colors so today's font color wins over them; a holiday match
            // below still overrides it.
            if(todayYn) {
                cell.setTextColor(android.R.id.text1, Color.parseColor(calTodayFontColorTxt));
            }

            // Holiday display settings
            for(int holiday = 0; holiday < holidayEntries.size(); holiday++) {
                // The first holiday entry with a matching date wins: the day number turns
                // widget_sun_color and the name goes into tv_holiday. This runs after the today
                // color, so a holiday that is today shows the holiday color.
                if(holidayEntries.get(holiday).date.equals(dateStr)) {
                    cell.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sun_color));
                    cell.setTextColor(R.id.tv_holiday, Color.parseColor(fontColorTxt));
                    cell.setTextViewText(R.id.tv_holiday, holidayEntries.get(holiday).name);
                    break;
                }
            }

            // eventCountFlag 0 (data15) removes the holiday line from the cell layout, not just
            // its text.
            if(eventCountFlag == 0) {
                cell.setViewVisibility(R.id.tv_holiday, View.GONE);
            }

            // 이벤트 기본 셋팅
            cell.setViewVisibility(R.id.ll_block1, View.INVISIBLE);
            // All twenty blocks start hidden, and only the block of a filled slot is made visible
            // below. INVISIBLE keeps the empty slots' space, so a slot number sits at the same
            // height in every column.
            cell.setViewVisibility(R.id.ll_block2, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block3, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block4, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block5, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block6, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block7, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block8, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block9, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block10, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block11, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block12, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block13, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block14, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block15, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block16, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block17, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block18, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block19, View.INVISIBLE);
            cell.setViewVisibility(R.id.ll_block20, View.INVISIBLE);

            // Number of events starting on this date
            int startCnt = 0;

            for(int k = 0; k < events.size(); k++)
            {
                if(dateStr.equals(events.get(k).eventStartDate))
                {
                    startCnt++;
                }
            }

            // eventCnt counts placed events of this date, lastIdx holds the previous event's slot,
            // drawnCnt how many were drawn, and idx how many passed through drawing (the overflow
            // path skips its increment).
            int eventCnt = 0;
            int lastIdx = 0;
            int drawnCnt = 0;
            int idx = 0;

            for(int k = 0; k < events.size(); k++) {
                // Events with calYn 0 or an empty groupColor get no slot and are not drawn.
                if(events.get(k).calYn == 0 || ReminderUtils.nvl(events.get(k).groupColor).equals("")) { continue; }

                if(dateStr.equals(events.get(k).eventStartDate))
                {
                    /* ===== 데이터 세팅 시작 ===== */

                    String eventFlag = events.get(k).eventFlag;
                    int lineCnt = 0;

                    // Section pieces try to reuse the slot their section took in an earlier
                    // column, so a multi-day bar stays on one horizontal line.
                    if(eventFlag.equals("SECTION")) {
                        lineCnt = 0;

                        // Reuse the row of a section already placed
                        for(int m = 0; m < sectionItems.size(); m++) {
                            // A continuation (not startItem and sectionIndex not 0) takes the
                            // stored sectionY; a new start resets the stored entry to 0 and takes
                            // a fresh slot instead.
                            if(events.get(k).schIdx == sectionItems.get(m).schIdx) {
                                // Subsequent row data
                                if(!events.get(k).startItem && events.get(k).sectionIndex != 0) {
                                    lineCnt = sectionItems.get(m).sectionY;
                                } else {
                                    sectionItems.get(m).sectionY = 0;
                                    lineCnt = 0;
                                }
                            }
                        }

                        // No earlier row found
                        if(lineCnt <= 0) {
                            // First-time data
                            if(eventCnt == 0) lineCnt = 1;
                            else lineCnt = lastIdx + 1;
                        }

                        // Starts and first pieces are recorded with their slot. Example: Monday
                        // has a single event on slot 1 and section S on slot 2; on Tuesday, S's
                        // piece with sectionIndex 1 takes slot 2 even when it comes first, and a
                        // single event after it takes lastIdx + 1 = 3, leaving slot 1 empty.
                        if(events.get(k).startItem || events.get(k).sectionIndex == 0) {
                            events.get(k).sectionY = lineCnt;

                            sectionItems.add(events.get(k));
                        }

                        events.get(k).lineCount = lineCnt;
                    } else {
                        lineCnt = 0;

                        // First-time data
                        if(eventCnt == 0) lineCnt = 1;
                        else lineCnt = lastIdx + 1;

                        events.get(k).lineCount = lineCnt;
                    }

                    // lastIdx is the previous event's slot, not the highest one used, so an event
                    // after a reused section slot goes just below that slot.
                    lastIdx = lineCnt;
                    eventCnt++;

                    // With events shown (data12 "Y"), placement follows the slot number lineCount;
                    // otherwise it follows arrival order idx further down.
                    if(ReminderUtils.nvl(widgetSetting.data12).equals("Y"))
                    {
                        // Once maxCnt events have passed, each further event rewrites tv_count
                        // with the number started but not drawn and skips idx++. Example: free
                        // version with six events on slots 1..6 draws four, then the fifth and
                        // sixth both write "+2".
                        if(idx >= maxCnt) {
                            cell.setTextViewText(R.id.tv_count, LogUtil.builderOf("+").append(startCnt - drawnCnt).toString());
                            continue;
                        }

                        // A piece whose original end equals its start is marked as the end item,
                        // which setItemLine uses to choose the right-end shape.
                        if(ReminderUtils.nvl(events.get(k).oriEventEndDate).equals(ReminderUtils.nvl(events.get(k).eventStartDate))) {
                            events.get(k).endItem = true;
                        }

                        // Paid: slots 1..20 map to ll_block1..20 and to the tv_line, ll_line,
                        // iv_line and other views carrying the same number. A lineCount above 20
                        // draws nothing but still counts in idx.
                        if(maxCnt == 20) {
                            if(events.get(k).lineCount == 1) {
                                cell.setViewVisibility(R.id.ll_block1, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 2) {
                                cell.setViewVisibility(R.id.ll_block2, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 3) {
                                cell.setViewVisibility(R.id.ll_block3, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 4) {
                                cell.setViewVisibility(R.id.ll_block4, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 5) {
                                cell.setViewVisibility(R.id.ll_block5, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 6) {
                                cell.setViewVisibility(R.id.ll_block6, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line6, R.id.tv_line_center_6, R.id.ll_line6, R.id.ll_space6, R.id.iv_line6, R.id.ll_arrow_center6, R.id.ll_highligter6, R.id.iv_highligter6, R.id.ll_rect6, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 7) {
                                cell.setViewVisibility(R.id.ll_block7, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line7, R.id.tv_line_center_7, R.id.ll_line7, R.id.ll_space7, R.id.iv_line7, R.id.ll_arrow_center7, R.id.ll_highligter7, R.id.iv_highligter7, R.id.ll_rect7, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 8) {
                                cell.setViewVisibility(R.id.ll_block8, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line8, R.id.tv_line_center_8, R.id.ll_line8, R.id.ll_space8, R.id.iv_line8, R.id.ll_arrow_center8, R.id.ll_highligter8, R.id.iv_highligter8, R.id.ll_rect8, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 9) {
                                cell.setViewVisibility(R.id.ll_block9, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line9, R.id.tv_line_center_9, R.id.ll_line9, R.id.ll_space9, R.id.iv_line9, R.id.ll_arrow_center9, R.id.ll_highligter9, R.id.iv_highligter9, R.id.ll_rect9, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 10) {
                                cell.setViewVisibility(R.id.ll_block10, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line10, R.id.tv_line_center_10, R.id.ll_line10, R.id.ll_space10, R.id.iv_line10, R.id.ll_arrow_center10, R.id.ll_highligter10, R.id.iv_highligter10, R.id.ll_rect10, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 11) {
                                cell.setViewVisibility(R.id.ll_block11, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line11, R.id.tv_line_center_11, R.id.ll_line11, R.id.ll_space11, R.id.iv_line11, R.id.ll_arrow_center11, R.id.ll_highligter11, R.id.iv_highligter11, R.id.ll_rect11, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 12) {
                                cell.setViewVisibility(R.id.ll_block12, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line12, R.id.tv_line_center_12, R.id.ll_line12, R.id.ll_space12, R.id.iv_line12, R.id.ll_arrow_center12, R.id.ll_highligter12, R.id.iv_highligter12, R.id.ll_rect12, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 13) {
                                cell.setViewVisibility(R.id.ll_block13, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line13, R.id.tv_line_center_13, R.id.ll_line13, R.id.ll_space13, R.id.iv_line13, R.id.ll_arrow_center13, R.id.ll_highligter13, R.id.iv_highligter13, R.id.ll_rect13, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 14) {
                                cell.setViewVisibility(R.id.ll_block14, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line14, R.id.tv_line_center_14, R.id.ll_line14, R.id.ll_space14, R.id.iv_line14, R.id.ll_arrow_center14, R.id.ll_highligter14, R.id.iv_highligter14, R.id.ll_rect14, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 15) {
                                cell.setViewVisibility(R.id.ll_block15, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line15, R.id.tv_line_center_15, R.id.ll_line15, R.id.ll_space15, R.id.iv_line15, R.id.ll_arrow_center15, R.id.ll_highligter15, R.id.iv_highligter15, R.id.ll_rect15, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 16) {
                                cell.setViewVisibility(R.id.ll_block16, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line16, R.id.tv_line_center_16, R.id.ll_line16, R.id.ll_space16, R.id.iv_line16, R.id.ll_arrow_center16, R.id.ll_highligter16, R.id.iv_highligter16, R.id.ll_rect16, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 17) {
                                cell.setViewVisibility(R.id.ll_block17, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line17, R.id.tv_line_center_17, R.id.ll_line17, R.id.ll_space17, R.id.iv_line17, R.id.ll_arrow_center17, R.id.ll_highligter17, R.id.iv_highligter17, R.id.ll_rect17, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 18) {
                                cell.setViewVisibility(R.id.ll_block18, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line18, R.id.tv_line_center_18, R.id.ll_line18, R.id.ll_space18, R.id.iv_line18, R.id.ll_arrow_center18, R.id.ll_highligter18, R.id.iv_highligter18, R.id.ll_rect18, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 19) {
                                cell.setViewVisibility(R.id.ll_block19, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line19, R.id.tv_line_center_19, R.id.ll_line19, R.id.ll_space19, R.id.iv_line19, R.id.ll_arrow_center19, R.id.ll_highligter19, R.id.iv_highligter19, R.id.ll_rect19, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 20) {
                                cell.setViewVisibility(R.id.ll_block20, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line20, R.id.tv_line_center_20, R.id.ll_line20, R.id.ll_space20, R.id.iv_line20, R.id.ll_arrow_center20, R.id.ll_highligter20, R.id.iv_highligter20, R.id.ll_rect20, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            }
                        } else {
                            // Free: only slots 1..4 are drawn; an event on a higher slot is passed
                            // over without drawing, and the "+N" check after the block reports it.
                            if(events.get(k).lineCount == 1) {
                                cell.setViewVisibility(R.id.ll_block1, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 2) {
                                cell.setViewVisibility(R.id.ll_block2, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 3) {
                                cell.setViewVisibility(R.id.ll_block3, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            } else if(events.get(k).lineCount == 4) {
                                cell.setViewVisibility(R.id.ll_block4, View.VISIBLE);
                                setItemLine(context, cell, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                                drawnCnt++;
                            }
                        }
                    }
                    else
                    {
                        // Without the show-events flag, overflow is counted against maxCnt: each
                        // event past the limit writes startCnt - maxCnt.
                        if(idx >= maxCnt)
                        {
                            cell.setTextViewText(R.id.tv_count, LogUtil.builderOf("+").append(startCnt - maxCnt).toString());
                            continue;
                        }

                        // One line per event, in the order they come
                        if(maxCnt == 20) {
                            // idx 0..19 fill blocks 1..20 in arrival order; setOneItemLine draws a
                            // single line with no start, middle or end handling.
                            if(idx == 0) {
                                cell.setViewVisibility(R.id.ll_block1, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 1) {
                                cell.setViewVisibility(R.id.ll_block2, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 2) {
                                cell.setViewVisibility(R.id.ll_block3, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 3) {
                                cell.setViewVisibility(R.id.ll_block4, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 4) {
                                cell.setViewVisibility(R.id.ll_block5, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 5) {
                                cell.setViewVisibility(R.id.ll_block6, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line6, R.id.tv_line_center_6, R.id.ll_line6, R.id.ll_space6, R.id.iv_line6, R.id.ll_arrow_center6, R.id.ll_highligter6, R.id.iv_highligter6, R.id.ll_rect6, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 6) {
                                cell.setViewVisibility(R.id.ll_block7, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line7, R.id.tv_line_center_7, R.id.ll_line7, R.id.ll_space7, R.id.iv_line7, R.id.ll_arrow_center7, R.id.ll_highligter7, R.id.iv_highligter7, R.id.ll_rect7, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 7) {
                                cell.setViewVisibility(R.id.ll_block8, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line8, R.id.tv_line_center_8, R.id.ll_line8, R.id.ll_space8, R.id.iv_line8, R.id.ll_arrow_center8, R.id.ll_highligter8, R.id.iv_highligter8, R.id.ll_rect8, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 8) {
                                cell.setViewVisibility(R.id.ll_block9, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line9, R.id.tv_line_center_9, R.id.ll_line9, R.id.ll_space9, R.id.iv_line9, R.id.ll_arrow_center9, R.id.ll_highligter9, R.id.iv_highligter9, R.id.ll_rect9, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 9) {
                                cell.setViewVisibility(R.id.ll_block10, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line10, R.id.tv_line_center_10, R.id.ll_line10, R.id.ll_space10, R.id.iv_line10, R.id.ll_arrow_center10, R.id.ll_highligter10, R.id.iv_highligter10, R.id.ll_rect10, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 10) {
                                cell.setViewVisibility(R.id.ll_block11, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line11, R.id.tv_line_center_11, R.id.ll_line11, R.id.ll_space11, R.id.iv_line11, R.id.ll_arrow_center11, R.id.ll_highligter11, R.id.iv_highligter11, R.id.ll_rect11, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 11) {
                                cell.setViewVisibility(R.id.ll_block12, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line12, R.id.tv_line_center_12, R.id.ll_line12, R.id.ll_space12, R.id.iv_line12, R.id.ll_arrow_center12, R.id.ll_highligter12, R.id.iv_highligter12, R.id.ll_rect12, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 12) {
                                cell.setViewVisibility(R.id.ll_block13, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line13, R.id.tv_line_center_13, R.id.ll_line13, R.id.ll_space13, R.id.iv_line13, R.id.ll_arrow_center13, R.id.ll_highligter13, R.id.iv_highligter13, R.id.ll_rect13, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 13) {
                                cell.setViewVisibility(R.id.ll_block14, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line14, R.id.tv_line_center_14, R.id.ll_line14, R.id.ll_space14, R.id.iv_line14, R.id.ll_arrow_center14, R.id.ll_highligter14, R.id.iv_highligter14, R.id.ll_rect14, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 14) {
                                cell.setViewVisibility(R.id.ll_block15, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line15, R.id.tv_line_center_15, R.id.ll_line15, R.id.ll_space15, R.id.iv_line15, R.id.ll_arrow_center15, R.id.ll_highligter15, R.id.iv_highligter15, R.id.ll_rect15, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 15) {
                                cell.setViewVisibility(R.id.ll_block16, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line16, R.id.tv_line_center_16, R.id.ll_line16, R.id.ll_space16, R.id.iv_line16, R.id.ll_arrow_center16, R.id.ll_highligter16, R.id.iv_highligter16, R.id.ll_rect16, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 16) {
                                cell.setViewVisibility(R.id.ll_block17, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line17, R.id.tv_line_center_17, R.id.ll_line17, R.id.ll_space17, R.id.iv_line17, R.id.ll_arrow_center17, R.id.ll_highligter17, R.id.iv_highligter17, R.id.ll_rect17, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 17) {
                                cell.setViewVisibility(R.id.ll_block18, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line18, R.id.tv_line_center_18, R.id.ll_line18, R.id.ll_space18, R.id.iv_line18, R.id.ll_arrow_center18, R.id.ll_highligter18, R.id.iv_highligter18, R.id.ll_rect18, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 18) {
                                cell.setViewVisibility(R.id.ll_block19, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line19, R.id.tv_line_center_19, R.id.ll_line19, R.id.ll_space19, R.id.iv_line19, R.id.ll_arrow_center19, R.id.ll_highligter19, R.id.iv_highligter19, R.id.ll_rect19, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 19) {
                                cell.setViewVisibility(R.id.ll_block20, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line20, R.id.tv_line_center_20, R.id.ll_line20, R.id.ll_space20, R.id.iv_line20, R.id.ll_arrow_center20, R.id.ll_highligter20, R.id.iv_highligter20, R.id.ll_rect20, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            }
                        } else {
                            // Free version: only the first four events get blocks 1..4; later ones
                            // are stopped by the overflow check above.
                            if(idx == 0) {
                                cell.setViewVisibility(R.id.ll_block1, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 1) {
                                cell.setViewVisibility(R.id.ll_block2, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 2) {
                                cell.setViewVisibility(R.id.ll_block3, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            } else if(idx == 3) {
                                cell.setViewVisibility(R.id.ll_block4, View.VISIBLE);
                                setOneItemLine(context, cell, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, titleTextSize, events.get(k).groupColor, events.get(k).groupTextColor, events.get(k).content, centerText, events.get(k).checkYn, events.get(k).eventFlag, events.get(k).startItem, events.get(k).endItem, isCheck, events.get(k).sectionIndex, useTagColor, useFontColor, fontColorTxt, events.get(k).schNotiType, sizeFlag);
                            }
                        }
                    }

                    /* ===== 데이터 세팅 끝 ===== */

                    idx++;

                    // Show how many events of this date were not drawn
                    if(ReminderUtils.nvl(widgetSetting.data12).equals("Y")) {
                        // Reached on the date's last event when it was not cut off by the overflow
                        // check. Example: in the free version, a continuing section kept on slot 5
                        // and alone on this date is not drawn; afterwards idx and startCnt are
                        // both 1 and drawnCnt 0, so "+1" appears.
                        if(startCnt == idx && startCnt > drawnCnt) {
                            cell.setTextViewText(R.id.tv_count, LogUtil.builderOf("+").append(startCnt - drawnCnt).toString());
                        }
                    }
                }
            }

            // Each day cell broadcasts DAY_TOUCH_WEEK_LINE back to this provider with its date.
            // Request code 100 + column keeps the seven PendingIntents apart, because extras do
            // not make intents distinct and FLAG_UPDATE_CURRENT would otherwise overwrite one
            // shared date.
            Intent dayIntent = new Intent(context, WidgetProviderWeekLine.class)
                    .setAction("kr.co.cysaria.myremind.action.DAY_TOUCH_WEEK_LINE").putExtra("date", dateStr)
                    .putExtra("appWidgetId", appWidgetId);
            cell.setOnClickPendingIntent(R.id.ll_root, PendingIntent.getBroadcast(context, requestCode, dayIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            weekRow.addView(R.id.row_container, cell);
            // c is advanced one day per column alongside the cells.
            c.add(Calendar.DATE, 1);
            requestCode++;
        }
        rv.addView(R.id.calendar, weekRow);

        // Previous button: request code -11
        Intent intent = new Intent(context, WidgetProviderWeekLine.class)
                .setAction("kr.co.cysaria.myremind.action.PREVIOUS_MONTH_WEEK_LINE");
        // Negative request codes keep the header buttons apart from the day cells' codes, which
        // run from 100 to 106.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.prev_month, pendingIntent);

        // Next button (-12), month label (-13), today label (-14)
        Intent intent2 = new Intent(context, WidgetProviderWeekLine.class)
                .setAction("kr.co.cysaria.myremind.action.NEXT_MONTH_WEEK_LINE");
        // Each bindClickAndCreateIntent call receives an intent, a request code and a target view,
        // plus the action for the next link; its returned intent, carrying that action, is what
        // the next call binds. The chain ends with the EVENT_ADD intent that cal_add uses.
        Intent intentDate = LogUtil.bindClickAndCreateIntent(context, -12, intent2, PendingIntent.FLAG_UPDATE_CURRENT, rv,
                R.id.next_month, context, WidgetProviderWeekLine.class,
                "kr.co.cysaria.myremind.action.MONTH_TOUCH_WEEK_LINE").putExtra("yearMonth", yearMonth);
        Intent intentReset = LogUtil.bindClickAndCreateIntent(context, -13, intentDate, PendingIntent.FLAG_UPDATE_CURRENT, rv,
                R.id.month_label, context, WidgetProviderWeekLine.class,
                "kr.co.cysaria.myremind.action.RESET_MONTH_WEEK_LINE");
        Intent intentAdd = LogUtil.bindClickAndCreateIntent(context, -14, intentReset, PendingIntent.FLAG_UPDATE_CURRENT, rv,
                R.id.today_label, context, WidgetProviderWeekLine.class,
                "kr.co.cysaria.myremind.action.EVENT_ADD_TOUCH_WEEK_LINE");

        // Add button: request code -15
        PendingIntent addIntentPending = PendingIntent.getBroadcast(context, -15, intentAdd, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.cal_add, addIntentPending);

        // The month bar is made visible on every render.
        rv.setViewVisibility(R.id.month_bar, View.VISIBLE);

        // updateAppWidget replaces the widget's whole view tree with rv.
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }


/**
 * 주 단위 선 위젯.
 *
 * <p>이전/다음 주로 이동하며 한 주씩 보여준다.</p>
 */

    /**
     * Holds a RemindDao; updateWidget sets and reads it.
     */
    public RemindDao remindDao;

    /**
     * getWeek and getWeekLastDate read this; updateWidget overwrites it from calendarSetting.data5. When true they set Monday as the first day of the
     * week. When false they keep the Calendar default for the device locale.
     */
    public boolean mondayFirst = true; // 주시작날짜

    public int dayColor1;
    public int dayColor2;
    public int dayColor3;
    public int dayColor4;
    public int dayColor5;
    public int dayColor6;
    public int dayColor7;

    public int columnWidth = 0; //위젯 폭, updateColumnWidth()에서 계산
    public int dp1Px = 0;
    public int dp5Px = 0;
    public boolean markerEnabled = false; //취소 항목 취소선 표시 여부

    /**
     * Picks a column count from the widget's current minimum width in dp. It multiplies that count
     * by a fixed pixel width plus the passed widthOffset (the parameter, not the dp5Px field).
     */
    public final void updateColumnWidth(Context context, int appWidgetId, int widthOffset) {

        float cnt = 0;
        float px = 0;
        int minWidth = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId).minWidth;
        Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);


        int minWidthInAdjustedDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidthInAdjustedDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeightInAdjustingDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeightInAdjustingDP = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // The division is on ints and truncates toward zero before Math.floor sees it: 320 dp
        // gives 290 / 70 = 4, 400 dp gives 5, and a missing option (0) gives -30 / 70 = 0.
        int w = (int) Math.floor((minWidthInAdjustedDP - 30) / 70);

        // Widths of 5 columns or more are capped at 5. Example: cnt 5, px 257.5, widthOffset 10
        // gives 5 * 267.5 = 1337.5, stored as 1337.
        if (w >= 5) {
            cnt = 5;
            px = 257.5F;
        } else if (w == 4) {
            // Example: w 4 with widthOffset 0 gives 4 * 258 = 1032, which setItemLine divides by 7
            // for one column.
            cnt = 4;
            px = 258;
        } else {
            // Below 4 columns px stays 0, so columnWidth becomes w * widthOffset. A min width under
            // 30 makes w, and so columnWidth, zero or negative.
            cnt = w;
        }
        columnWidth = (int) (cnt * (px + widthOffset));
    }

    /**
     * Renders every instance of this provider; an exception for one widget id is swallowed so the
     * remaining ids still update.
     */
    public final void refreshAllWidgets(Context context) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);

        ComponentName cn = new ComponentName(context, WidgetProviderWeekLine.class);

        int[] ids = mgr.getAppWidgetIds(cn);

        for (int appWidgetId : ids) {
            try {
                updateWidget(context, appWidgetId);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Loads the seven column colors from calendar fields data11..data17, with firstDay receiving
     * mondayFirst. Every color starts transparent, so an empty field leaves its column
     * transparent.
     */
    public void getCalendarBgColor(Context context, PhotoItem vo, boolean firstDay) {

        dayColor7 = Color.parseColor("#00000000");
        dayColor1 = Color.parseColor("#00000000");
        dayColor2 = Color.parseColor("#00000000");
        dayColor3 = Color.parseColor("#00000000");
        dayColor4 = Color.parseColor("#00000000");
        dayColor5 = Color.parseColor("#00000000");
        dayColor6 = Color.parseColor("#00000000");

        // One try covers all seven fields: a malformed color stops the remaining assignments but
        // keeps those already made, and the rest stay transparent.
        try {

            if (vo != null) {
                // With Sunday first, data11..data17 go to dayColor1..dayColor7 in order, and
                // updateWidget paints column 0 (Sunday) with dayColor7.
                if (!firstDay) { //월요일 시작

                    if (!ReminderUtils.nvl(vo.data11).equals("")) {
                        dayColor1 = Color.parseColor(vo.data11);
                    }
                    if (!ReminderUtils.nvl(vo.data12).equals("")) {
                        dayColor2 = Color.parseColor(vo.data12);
                    }

                    if (!ReminderUtils.nvl(vo.data13).equals("")) {
                        dayColor3 = Color.parseColor(vo.data13);
                    }

                    if (!ReminderUtils.nvl(vo.data14).equals("")) {
                        dayColor4 = Color.parseColor(vo.data14);
                    }

                    if (!ReminderUtils.nvl(vo.data15).equals("")) {
                        dayColor5 = Color.parseColor(vo.data15);
                    }

                    if (!ReminderUtils.nvl(vo.data16).equals("")) {
                        dayColor6 = Color.parseColor(vo.data16);
                    }

                    if (!ReminderUtils.nvl(vo.data17).equals("")) {
                        dayColor7 = Color.parseColor(vo.data17);
                    }

                } else { //일요일시작 // 밀려서 한칸임.

                    // With Monday first the same fields shift by one: data11 goes to dayColor7,
                    // which column 0 (Monday) uses, and data12..data17 go to dayColor1..dayColor6.
                    if (!ReminderUtils.nvl(vo.data11).equals("")) {
                        dayColor7 = Color.parseColor(vo.data11);
                    }
                    if (!ReminderUtils.nvl(vo.data12).equals("")) {
                        dayColor1 = Color.parseColor(vo.data12);
                    }

                    if (!ReminderUtils.nvl(vo.data13).equals("")) {
                        dayColor2 = Color.parseColor(vo.data13);
                    }

                    if (!ReminderUtils.nvl(vo.data14).equals("")) {
                        dayColor3 = Color.parseColor(vo.data14);
                    }

                    if (!ReminderUtils.nvl(vo.data15).equals("")) {
                        dayColor4 = Color.parseColor(vo.data15);
                    }

                    if (!ReminderUtils.nvl(vo.data16).equals("")) {
                        dayColor5 = Color.parseColor(vo.data16);
                    }

                    if (!ReminderUtils.nvl(vo.data17).equals("")) {
                        dayColor6 = Color.parseColor(vo.data17);
                    }

                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Wraps the whole text in a single StrikethroughSpan; a null text throws, which the callers
     * catch by falling back to the plain title.
     */
    public SpannableStringBuilder getCancelContent(String text) {

        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;

    }

    /**
     * 지정된 날짜로 부터 주 계산  (한 달의 주)
     *
     * @param yyyyMMdd 날짜
     * @return 해당일의 주
     */
    public int getWeek(String yyyyMMdd) {
        // A parse failure is printed and 0 returned. WEEK_OF_MONTH also depends on the locale's
        // minimal days in the first week; for example, with Sunday first and a minimum of one day,
        // a month starting on Saturday has the 1st in week 1 and the 2nd in week 2.
        String getForamt = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(getForamt, Locale.getDefault());
        Calendar c1 = Calendar.getInstance();
        int weeks = 0;
        try {
            Date d = sdf.parse(yyyyMMdd);
            c1.setTime(d);
            if (mondayFirst) {
                c1.setFirstDayOfWeek(Calendar.MONDAY);
            }

            weeks = c1.get(Calendar.WEEK_OF_MONTH); //한 달 중 몇주

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return weeks;
    }


    /**
     * 해당일 주중 마지막일
     *
     * @param yyyyMMdd 날짜
     * @return 해당일이 속한 주의 마지막 날짜
     */
    public String getWeekLastDate(String yyyyMMdd) {
        String result = "";
        String getForamt = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(getForamt, Locale.getDefault());
        Calendar c1 = Calendar.getInstance();

        try {
            Date d = sdf.parse(yyyyMMdd);
            c1.setTime(d);
            // The day of the week is set within the same week number: Sunday closes a Monday-first
            // week, Saturday a Sunday-first one. Lenient Calendar carries the result into the next
            // month when that week crosses the month end, and a parse failure returns "".
            if (mondayFirst) {
                c1.setFirstDayOfWeek(Calendar.MONDAY);
                c1.set(Calendar.WEEK_OF_MONTH, getWeek(yyyyMMdd));
                c1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY); //해당주 일요일
            } else {
                c1.set(Calendar.WEEK_OF_MONTH, getWeek(yyyyMMdd));
                c1.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY); //해당주 토요일
            }

            // MONTH is zero-based, hence the +1; dateNotiFormat formats month and day for the
            // yyyy-MM-dd result.
            result = c1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(c1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(c1.get(Calendar.DAY_OF_MONTH));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A resize changes the min width option, so the widget is re-rendered to recompute
     * columnWidth; exceptions from updateWidget are not caught here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        updateWidget(context, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts, such as APPWIDGET_UPDATE to
        // onUpdate; the custom actions below come only from this provider's own PendingIntents.
        super.onReceive(context, intent);

        try {
            String action = intent.getAction();
            // Previous: step the stored anchor back 7 days. Calendar.add carries across month and
            // year, so day 3 minus 7 lands in the previous month, and all three keys are rewritten
            // from the result.
            if ("kr.co.cysaria.myremind.action.PREVIOUS_MONTH_WEEK_LINE".equals(action)) {

                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();
                int month = defPreferences.getInt("month_week_line", cal.get(Calendar.MONTH));
                int year = defPreferences.getInt("year_week_line", cal.get(Calendar.YEAR));
                int day = defPreferences.getInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH));

                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                cal.add(Calendar.DATE, -7);

                // apply() updates the in-memory preferences at once, so the updateWidget run
                // started by refreshAllWidgets already reads the new anchor.
                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                // widgetWeekLineInfo keeps the same anchor as a yyyy-MM-dd string; commit writes
                // it synchronously before the re-render.
                weekLineEdit.putString("date", cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH)));
                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.NEXT_MONTH_WEEK_LINE".equals(action)) {

                // Next: same steps as Previous but 7 days forward.
                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();

                int month = defPreferences.getInt("month_week_line", cal.get(Calendar.MONTH));
                int year = defPreferences.getInt("year_week_line", cal.get(Calendar.YEAR));
                int day = defPreferences.getInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH));

                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                cal.add(Calendar.DATE, 7);

                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                weekLineEdit.putString("date", cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH)));
                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.RESET_MONTH_WEEK_LINE".equals(action)) {

                //현재달로 !

                SharedPreferences defPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                // Reset: the keys are cleared and then written again from currentDate, so the
                // stored anchor ends as today's year, zero-based month and day.
                defPreferences.edit().remove("month_week_line").remove("year_week_line").remove("day_week_line").apply();

                Calendar cal = ReminderUtils.getDateCal(StringUtil.currentDate());

                defPreferences.edit().putInt("month_week_line", cal.get(Calendar.MONTH)).putInt("year_week_line", cal.get(Calendar.YEAR)).putInt("day_week_line", cal.get(Calendar.DAY_OF_MONTH)).apply();

                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();
                weekLineEdit.putString("date", StringUtil.currentDate());

                weekLineEdit.commit();

                refreshAllWidgets(context);

            } else if ("kr.co.cysaria.myremind.action.DAY_TOUCH_WEEK_LINE".equals(action)) {

                // Day tap: remembers the tapped date in widgetWeekLineInfo, then opens
                // WidgetLineDummyActivity with flag selectDate and that date.
                String date = intent.getStringExtra("date");
                SharedPreferences preferences = context.getSharedPreferences("widgetWeekLineInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor weekLineEdit = preferences.edit();

                weekLineEdit.putString("date", date);
                weekLineEdit.commit();

                // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK, which
                // each of these launches sets.
                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "selectDate");
                mainIntent.putExtra("date", date);
                context.startActivity(mainIntent);
            } else if ("kr.co.cysaria.myremind.action.MONTH_TOUCH_WEEK_LINE".equals(action)) {

                // Month-label tap: yearMonth is the string built in updateWidget ending in -01,
                // passed on as the date with flag calendar.
                String yearMonth = intent.getStringExtra("yearMonth");

                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "calendar");
                mainIntent.putExtra("date", yearMonth);
                context.startActivity(mainIntent);

            } else if ("kr.co.cysaria.myremind.action.EVENT_ADD_TOUCH_WEEK_LINE".equals(action)) {

                // Add tap: opens the activity with flag ADD and today's date, not a date from the
                // shown week.
                Intent mainIntent = new Intent(context, WidgetLineDummyActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //새로운태스크로 열게해준다.
                mainIntent.putExtra("flag", "ADD");
                mainIntent.putExtra("date", StringUtil.currentDate());
                context.startActivity(mainIntent);

            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id is rendered separately and its exception swallowed, so one failing widget does
        // not block the others.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            try {
                updateWidget(context, appWidgetId); //actual render
            } catch (Exception e) {
            }
        }
    }

    /**
     * 구역영역 레이아웃 설정
     * <p/>
     * 구역시작,중간,구역끝 에따라 해당구역 레이아웃 설정.
     */
    public void setItemLine(Context context, RemoteViews rv, int layoutTv1, int layoutTv2, int layoutLine1, int layoutLine2, int lineLayout, int round, int lineChild,
                            int layoutRect, int rectLayout, float fontSize, String strColorS, String sectionColor, String strTitle, boolean centerText, int status, String itemType,
                            boolean sectionStart, boolean sectionEnd, boolean sectionMiddle, int sectionMiddleCnt, boolean useTagColor, boolean useFontColor, String textColor, String shapeType, int currentDateType) {

        // An empty shape type is treated as RECT for every check below.
        if (ReminderUtils.nvl(shapeType).equals("")) {
            shapeType = "RECT";
        }

        // Both text views get the same size and text; one of the two is hidden further down
        // depending on item type and centerText.
        rv.setTextViewTextSize(layoutTv1, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        rv.setTextViewTextSize(layoutTv2, TypedValue.COMPLEX_UNIT_DIP, fontSize);

        // Strikethrough needs both markerEnabled (calendar data18 "Y") and status 1 (the event's
        // checkYn); if building the span fails, the plain title is used.
        if (markerEnabled) {
            if (status == 1) { //취소
                try {
                    rv.setTextViewText(layoutTv1, getCancelContent(strTitle)); //취소선
                    rv.setTextViewText(layoutTv2, getCancelContent(strTitle));
                } catch (Exception e) {
                    rv.setTextViewText(layoutTv1, strTitle);
                    rv.setTextViewText(layoutTv2, strTitle);
                }
            } else {
                rv.setTextViewText(layoutTv1, strTitle);
                rv.setTextViewText(layoutTv2, strTitle);
            }
        } else {
            rv.setTextViewText(layoutTv1, strTitle);
            rv.setTextViewText(layoutTv2, strTitle);

        }

        // Section pieces: layoutTv1 takes sectionColor (the event's groupTextColor), and layoutTv2
        // is hidden at the end of this block.
        if (ReminderUtils.nvl(itemType).equals("SECTION")) { //구역
            rv.setTextColor(layoutTv1, Color.parseColor(sectionColor));

            // A start piece shows both line containers.
            if (sectionStart) { //구역시작

                rv.setViewVisibility(layoutLine1, View.VISIBLE);
                rv.setViewVisibility(layoutLine2, View.VISIBLE);

            } else {
                // sectionMiddle receives isCheck (widgetSetting.data13) from updateWidget. When it
                // is set, continuation pieces (sectionMiddleCnt above 0) lose their title and hide
                // layoutLine1, while a first piece keeps its text.
                if (sectionMiddle) {

                    if (sectionMiddleCnt > 0) { //구역시작이 아닌 중간은.
                        rv.setTextViewText(layoutTv1, ""); // 구역내용 지우기
                        rv.setViewVisibility(layoutLine1, View.GONE);
                    }
                } else {
                    // When it is not set, both line containers are hidden and layoutTv1 gets a
                    // left padding computed from the column width.
                    rv.setViewVisibility(layoutLine1, View.GONE);
                    rv.setViewVisibility(layoutLine2, View.GONE);

                    // columnWidth 0, as for a narrow widget or a missing width option, skips the
                    // padding.
                    if (columnWidth > 0) {
                        if (ReminderUtils.nvl(shapeType).equals("RECT_L")) {
                            // (columnWidth / 7) - (columnWidth / 7) * 2 equals -(columnWidth / 7),
                            // so the padding is minus one column per sectionMiddleCnt plus the dp
                            // offsets, with RECT_L adding two more dp1Px. Example: columnWidth
                            // 1032 gives 147 per column, so sectionMiddleCnt 2 gives -294 before
                            // the offsets.
                            rv.setViewPadding(layoutTv1, ((columnWidth / 7) - (columnWidth / 7) * 2) * sectionMiddleCnt + dp1Px + dp5Px + dp1Px + dp1Px, 0, 0, 0);
                        } else {
                            rv.setViewPadding(layoutTv1, ((columnWidth / 7) - (columnWidth / 7) * 2) * sectionMiddleCnt + dp1Px + dp5Px, 0, 0, 0);
                        }
                    }

                }
            }

            rv.setViewVisibility(layoutTv2, View.GONE); //하루내용숨기기
        } else { //일반내용
            // Ordinary items hide layoutLine2 and take their text color from the tag color first,
            // then the font color, then the widget font color.
            rv.setViewVisibility(layoutLine2, View.GONE);
            if (useTagColor) {
                LogUtil.setTextColors(sectionColor, rv, layoutTv1, sectionColor, layoutTv2);
            } else if (useFontColor) {
                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
            } else {
                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
            }

            // Exactly one of the two text views stays visible: layoutTv2 with centerText, layoutTv1
            // without it.
            if (centerText) {

                rv.setViewVisibility(layoutTv1, View.GONE); //하루내용숨기기

            } else {
                rv.setViewVisibility(layoutTv2, View.GONE); //오늘아닌경우 안보이게 한다.
            }
        }

        // The shape pass runs after the color pass, so LINE, RECT_L, HIGH_LIGHTER, TEXT and
        // TEXT_TAG override the text color chosen above; an unknown shape type adds nothing.
        if (useTagColor) {
            if (ReminderUtils.nvl(shapeType).equals("ROUND")) { //라신둥근타입

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게

                if (ReminderUtils.nvl(itemType).equals("SECTION")) {

                    // rgn is 0 for middle, 1 for start and 2 for end; a piece that is both start
                    // and end takes the later check and gets the right-end image.
                    int rgn = 0; // 0중간 1시작 2끝

                    if (sectionStart) {
                        rgn = 1;
                    }
                    if (sectionEnd) {
                        rgn = 2;
                    }

                    if (rgn == 1) {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_left_bg);
                    } else if (rgn == 2) {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_right_bg);
                    } else {
                        rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                    }

                    // The drawable is tinted with strColorS (the event's groupColor) and shown
                    // fully opaque.
                    rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(lineLayout, "setAlpha", 255); //알파0~255

                } else {

                    rv.setImageViewResource(lineLayout, R.drawable.widget_round_bg);
                    rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(lineLayout, "setAlpha", 255); //알파0~255
                }


            } else if (ReminderUtils.nvl(shapeType).equals("RECT")) { //각진타입

                // RECT tints the rectangle background without setting an alpha.
                rv.setViewVisibility(lineLayout, View.VISIBLE);

                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다

            } else if (ReminderUtils.nvl(shapeType).equals("LINE")) { //라인(선)

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                // LINE shows lineChild and round, paints round with the event color, and sets the
                // text to the widget font color.
                rv.setViewVisibility(lineChild, View.VISIBLE);
                rv.setViewVisibility(round, View.VISIBLE);
                rv.setInt(round, "setBackgroundColor", Color.parseColor(strColorS));

            } else if (ReminderUtils.nvl(shapeType).equals("RECT_L")) {

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                // RECT_L forces layoutTv1 visible even if centerText hid it earlier. The colored
                // rectLayout is shown for non-section items and for section start pieces only, so
                // a piece that is both start and end (rgn 2) gets none.
                rv.setViewVisibility(layoutLine2, View.GONE);
                rv.setViewVisibility(layoutTv2, View.GONE);
                rv.setViewVisibility(layoutTv1, View.VISIBLE);

                if (ReminderUtils.nvl(itemType).equals("SECTION")) { //구역

                    int rgn = 0; // 0중간 1시작 2끝

                    if (sectionStart) {
                        rgn = 1;
                    }
                    if (sectionEnd) {
                        rgn = 2;
                    }


                    if (rgn == 1) {
                        rv.setViewVisibility(rectLayout, View.VISIBLE);
                        rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다

                    }

                } else {
                    rv.setViewVisibility(rectLayout, View.VISIBLE);
                    rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다
                }

            } else if (ReminderUtils.nvl(shapeType).equals("LINE_A")) { //아래라인(선)
                // 여기서는 따로 그리지 않는다.

            } else if (ReminderUtils.nvl(shapeType).equals("HIGH_LIGHTER")) { //형광팬

                // HIGH_LIGHTER overlays layoutRect tinted with the event color at alpha 120 out of
                // 255, for sections and single items alike.
                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(lineChild, View.VISIBLE);

                if (ReminderUtils.nvl(itemType).equals("SECTION")) {

                    rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                    rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS));
                    rv.setInt(layoutRect, "setAlpha", 120); //알파0~255

                } else {

                    rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                    rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                    rv.setInt(layoutRect, "setAlpha", 120); //알파0~255
                }

            } else if (ReminderUtils.nvl(shapeType).equals("TEXT")) { // 글자

                // TEXT colors the title with the widget font color and TEXT_TAG with the event
                // color; neither draws a background.
                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);

            } else if (ReminderUtils.nvl(shapeType).equals("TEXT_TAG")) { // 글자

                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);

            }
        } else {

            // Without useTagColor, only SECTION items get a background, always the
            // rectangle, whatever the shape type.
            if (ReminderUtils.nvl(itemType).equals("SECTION")) {

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
            }
        }
    }

    /**
     * Draws one event on the slot chosen by arrival order, used when events are not split into
     * sections. Unlike setItemLine it has no start, middle or end handling and no padding, and
     * SECTION items only change colors when tag colors are off.
     */
    public void setOneItemLine(Context context, RemoteViews rv, int layoutTv1, int layoutTv2, int layoutLine1, int layoutLine2, int lineLayout, int round, int lineChild,
                               int layoutRect, int rectLayout, float fontSize, String strColorS, String sectionColorS, String strTitle, boolean centerText, int status, String itemType,
                               boolean sectionStart, boolean sectionEnd, boolean sectionMiddle, int sectionMiddleCnt, boolean useTagColor, boolean useFontColor, String textColor, String shapeType, int currentDateType) {


        // Text size, strikethrough and title follow the same rules as in setItemLine.
        rv.setTextViewTextSize(layoutTv1, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        rv.setTextViewTextSize(layoutTv2, TypedValue.COMPLEX_UNIT_DIP, fontSize);

        if (markerEnabled) {
            if (status == 1) { //취소

                try {
                    rv.setTextViewText(layoutTv1, getCancelContent(strTitle)); //취소선
                    rv.setTextViewText(layoutTv2, getCancelContent(strTitle));
                } catch (Exception e) {
                    rv.setTextViewText(layoutTv1, strTitle);
                    rv.setTextViewText(layoutTv2, strTitle);
                }
            } else {
                rv.setTextViewText(layoutTv1, strTitle);
                rv.setTextViewText(layoutTv2, strTitle);
            }
        } else {
            rv.setTextViewText(layoutTv1, strTitle);
            rv.setTextViewText(layoutTv2, strTitle);

        }

        // Color precedence is tag color, then font color, then the widget font color, applied to
        // both views; centerText then hides one of them.
        if (useTagColor) {
            LogUtil.setTextColors(sectionColorS, rv, layoutTv1, sectionColorS, layoutTv2);
        } else if (useFontColor) {
            LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
        } else {
            LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
        }

        if (centerText) {
            rv.setViewVisibility(layoutTv1, View.GONE); //하루내용숨기기
        } else {
            rv.setViewVisibility(layoutTv2, View.GONE); //오늘아닌경우 안보이게 한다.
        }

        // An empty shape type falls back to RECT here as well.
        String type = ReminderUtils.nvl(shapeType).equals("") ? "RECT" : shapeType;

        if (useTagColor) {
            // ROUND uses the full round drawable here, with no left-end or right-end variants.
            if (ReminderUtils.nvl(type).equals("ROUND")) { //라신둥근타입

                rv.setViewVisibility(lineLayout, View.VISIBLE);
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                rv.setInt(lineLayout, "setAlpha", 255); //알파0~255


            } else if (ReminderUtils.nvl(type).equals("RECT")) { //각진타입

                rv.setViewVisibility(lineLayout, View.VISIBLE); //감싸는 사각형영역보이게
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다

            } else if (ReminderUtils.nvl(type).equals("LINE")) { //라인(선)

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                // LINE sets the text to the widget font color and paints round with the event
                // color; round keeps whatever visibility the layout gives it.
                rv.setInt(round, "setBackgroundColor", Color.parseColor(strColorS));

            } else if (ReminderUtils.nvl(type).equals("RECT_L")) {

                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                // RECT_L forces layoutTv1 visible and shows the colored rectLayout for every item.
                rv.setViewVisibility(layoutLine2, View.GONE);
                rv.setViewVisibility(layoutTv2, View.GONE);
                rv.setViewVisibility(layoutTv1, View.VISIBLE);

                rv.setViewVisibility(rectLayout, View.VISIBLE);
                rv.setInt(rectLayout, "setBackgroundColor", Color.parseColor(strColorS)); //색칠한다

            } else if (ReminderUtils.nvl(type).equals("LINE_A")) { //아래라인(선)
                // 여기서는 따로 그리지 않는다.

            } else if (ReminderUtils.nvl(type).equals("HIGH_LIGHTER")) { //형광팬

                // HIGH_LIGHTER tints layoutRect at alpha 120, as in setItemLine.
                rv.setTextColor(layoutTv1, Color.parseColor(textColor));
                rv.setTextColor(layoutTv2, Color.parseColor(textColor));

                rv.setViewVisibility(lineChild, View.VISIBLE);

                rv.setImageViewResource(layoutRect, R.drawable.widget_round_rect_bg);
                rv.setInt(layoutRect, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
                rv.setInt(layoutRect, "setAlpha", 120); //알파0~255

            } else if (ReminderUtils.nvl(type).equals("TEXT")) { // 글자

                LogUtil.setTextColors(textColor, rv, layoutTv1, textColor, layoutTv2);
            } else if (ReminderUtils.nvl(type).equals("TEXT_TAG")) { // 글자

                LogUtil.setTextColors(strColorS, rv, layoutTv1, strColorS, layoutTv2);
            }
        } else {

            // When useTagColor is off, SECTION items also override the text colour chosen
            // above with sectionColorS.
            if (ReminderUtils.nvl(itemType).equals("SECTION")) {

                rv.setTextColor(layoutTv1, Color.parseColor(sectionColorS));
                rv.setTextColor(layoutTv2, Color.parseColor(sectionColorS));

                rv.setViewVisibility(lineLayout, View.VISIBLE);
                rv.setImageViewResource(lineLayout, R.drawable.widget_round_rect_bg);
                rv.setInt(lineLayout, "setColorFilter", Color.parseColor(strColorS)); //색칠한다
            }
        }

    }


}
