/*
 * Draws a month calendar home-screen widget whose day cells show scheduled events as stacked
 * coloured lines, and handles taps on it. updateWidget loads display options from shared
 * preferences and two stored setting rows, writing default rows when they are missing. It then
 * picks colours and text sizes, loads the month's events and nearby holidays, and builds a header
 * row and up to seven week rows of RemoteViews before pushing them to AppWidgetManager. The shown
 * month lives in default preferences under month_line and year_line, which onReceive rewrites
 * before redrawing every instance. setItemLine and setOneItemLine fill one event line of a cell
 * using fields that updateWidget sets beforehand.
 */
package kr.co.cysaria.myremind;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.model.CodeEntry;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.HolidayDao;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kr.co.cysaria.myremind.activity.WidgetLineDummyActivity;

public class WidgetProviderLine extends AppWidgetProvider {
    /**
     * Week-start flag that each updateWidget overwrites from data5 of the calendar setting row.
     * getWeek and getWeekLastDate also read it, so their results follow whatever the last
     * updateWidget call on this instance chose.
     */
    public boolean mondayStart = true;
    /**
     * Width computed by calcLineAreaWidth from the widget's reported minimum width. setItemLine
     * offsets the text of continuing section days by one seventh of it per sectionIndex step. When
     * it stays 0, that offset is skipped entirely.
     */
    public int lineAreaWidth = 0;
    /**
     * Read from the widgetLineOption preferences. When true, the weekday headers and the day
     * numbers in the Saturday and Sunday columns take the dedicated weekend colours instead of the
     * font colour.
     */
    public boolean satSunColored = true;
    /**
     * When true, holidays and events are also drawn in the leading and trailing cells that belong
     * to neighbouring months. It also decides which of the two section pre-passes runs.
     */
    public boolean showOtherMonthDays = true;
    /**
     * SECTION entries that opened a run in the grid so far, kept so that later days of the same
     * schIdx reuse the line that run got. It is cleared once per updateWidget before the cell
     * loop, so entries from earlier rows stay in the list.
     */
    public ArrayList<ScheduleEvent> sectionList = new ArrayList<ScheduleEvent>();
    /**
     * Pixel sizes of the dp1 and dp5 dimensions, truncated to int. setItemLine adds them to the
     * left padding of continuing section text.
     */
    public int dp1Px = 0;
    public int dp5Px = 0;
    /**
     * Set from data18 of the calendar row on every render. When on, setItemLine and setOneItemLine
     * strike through the text of entries whose checkYn is 1.
     */
    public boolean strikeCancelledText = false;
    /**
     * Background colour of each grid column, where index 0 is the leftmost column.
     * getCalendarBgColor fills them according to the week start, and unset columns are
     * transparent.
     */
    public int dayBgColor0, dayBgColor1, dayBgColor2, dayBgColor3, dayBgColor4, dayBgColor5, dayBgColor6;
    /**
     * Recreated on every updateWidget call. It reads and writes the stored setting rows and
     * supplies the month's events and the per-event shapes.
     */
    public RemindDao dataManager;

    /**
     * Rebuilds one widget instance from scratch, and the order of the steps matters. Settings are
     * loaded and defaulted first. calcLineAreaWidth and getCalendarBgColor then fill fields that
     * the cell loop and setItemLine read. After colours and sizes are chosen, events are annotated
     * with section positions and shapes, and only then are the rows built. An exception not caught
     * inside escapes to the caller; onUpdate and updateAllWidgets swallow it, leaving that widget
     * as it was.
     */
    public final void updateWidget(Context context, int appWidgetId) {
        ReminderUtils.loadUserData(context);
        // Signed pixel amount added to each column width in calcLineAreaWidth. It comes from
        // data16 of the widget row and stays 0 when that is empty or not a number.
        int lineWidthOffset = 0;
        SharedPreferences prefsOption = context.getSharedPreferences("widgetLineOption", Context.MODE_PRIVATE);
        satSunColored = prefsOption.getBoolean("isSatSunColor", true);
        // The optionData preference isNextPrevCal defaults to true, so days of neighbouring months
        // get their holidays and events unless it was switched off.
        SharedPreferences optionPref = context.getSharedPreferences("optionData", Context.MODE_PRIVATE);
        showOtherMonthDays = optionPref.getBoolean("isNextPrevCal", true);

        // getDimension returns a float in pixels. The int cast drops the fraction, for example
        // 2.75 becomes 2.
        dp1Px = (int)context.getResources().getDimension(R.dimen.dp1);
        dp5Px = (int)context.getResources().getDimension(R.dimen.dp5);

        dataManager = new RemindDao(context);
        // The widget setting row keyed LINE. When it is absent, a default row is built and stored,
        // and isNewSetting marks this first render.
        PhotoItem widgetSettingSet = dataManager.getWidgetSetting("LINE");
        boolean isNewSetting = false;
        if(widgetSettingSet == null) {
            // Text colours keep only the RGB part and are written as #RRGGBB. The today colours
            // keep alpha and are written as #AARRGGBB. All of them are later passed to
            // Color.parseColor.
            String lineTextColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full));
            String lineTextBlackColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));
            String lineTodayBacColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg));
            String lineTodayTextColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full));
            String lineTodayTextBlackColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));

            // Meaning of each field, as updateWidget reads it later. data3 is the transparency
            // level and data5 the number of event lines per cell. data6 is the theme, W or any
            // other. data7 and data8 hold the light and dark text colours, data9 the today
            // background, and data10 and data11 the today text colours. data12 turns on section
            // layout and data13 section text once. data14 is the text size position, data15 the
            // holiday names, data16 the width offset and data18 custom colours.
            widgetSettingSet = new PhotoItem();
            widgetSettingSet.data1 = "WIDGET_SETTING";
            widgetSettingSet.data2 = "LINE";
            widgetSettingSet.data3 = "0";
            widgetSettingSet.data4 = "";
            widgetSettingSet.data5 = "4";
            widgetSettingSet.data6 = "B";
            widgetSettingSet.data7 = lineTextColor;
            widgetSettingSet.data8 = lineTextBlackColor;
            widgetSettingSet.data9 = lineTodayBacColor;
            widgetSettingSet.data10 = lineTodayTextColor;
            widgetSettingSet.data11 = lineTodayTextBlackColor;
            widgetSettingSet.data12 = "Y";
            widgetSettingSet.data13 = "N";
            widgetSettingSet.data14 = "0";
            widgetSettingSet.data15 = "1";
            widgetSettingSet.data16 = "0";
            widgetSettingSet.data17 = "";
            widgetSettingSet.data18 = "";
            widgetSettingSet.data19 = "";
            widgetSettingSet.data20 = "";
            widgetSettingSet.data21 = "";
            widgetSettingSet.data22 = "";
            widgetSettingSet.data23 = "";
            widgetSettingSet.data24 = "";
            widgetSettingSet.data25 = "";
            widgetSettingSet.data26 = "";
            widgetSettingSet.data27 = "";
            widgetSettingSet.data28 = "";
            widgetSettingSet.data29 = "";
            widgetSettingSet.data30 = "";
            // Storing the row means later renders find it and skip this block.
            dataManager.setMultiInfo(widgetSettingSet);

            // On API 30 and above the store is also told lineWidgetTextSizeUpdate(1). Any failure
            // there is ignored so that this first render still completes.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dataManager.lineWidgetTextSizeUpdate(1);
                }
            } catch (Exception e) {

            }
            // Used only by this render, to force text size position 1 on API 30 and above even
            // though the new row stores "0".
            isNewSetting = true;
        }

        // The calendar defaults are: Sunday start (data5 "N"), centerText (data6 "Y"), holidayYn
        // (data8 "Y") and sunDayColored (data9 "Y").
        PhotoItem settingSet = dataManager.getCalendarSetting();
        // Written once when no calendar row exists. Its data11 to data17 stay empty, which
        // getCalendarBgColor turns into transparent columns.
        if(settingSet == null) {
            settingSet = new PhotoItem();
            settingSet.data1 = "CALENDAR";
            settingSet.data2 = "CALENDAR_SETTING";
            settingSet.data3 = "N";
            settingSet.data4 = "N";
            settingSet.data5 = "N"; //월요일 시작
            settingSet.data6 = "Y";
            settingSet.data7 = "N";
            settingSet.data8 = "Y";
            settingSet.data9 = "Y";
            settingSet.data10 = "0";
            settingSet.data11 = "";
            settingSet.data12 = "";
            settingSet.data13 = "";
            settingSet.data14 = "";
            settingSet.data15 = "";
            settingSet.data16 = "";
            settingSet.data17 = "";
            dataManager.setMultiInfo(settingSet);

        }

        strikeCancelledText = false;
        // holidayYn, sunDayColored and centerText are passed unchanged into setItemLine and
        // setOneItemLine. There they choose the event text colour and decoration, and whether text
        // is centred.
        boolean holidayYn = ReminderUtils.nvl(settingSet.data8).equals("Y");
        boolean sunDayColored = ReminderUtils.nvl(settingSet.data9).equals("Y");
        boolean centerText = ReminderUtils.nvl(settingSet.data6).equals("Y");
        // Only the exact value Y starts weeks on Monday. The default row stores N, so a fresh
        // install starts weeks on Sunday.
        if (ReminderUtils.nvl(settingSet.data5).equals("Y")) {
            mondayStart = true;
        } else {
            mondayStart = false;
        }

        // Only Y enables strikethrough. A null, empty or any other value leaves it off, which
        // includes a default calendar row that never sets data18.
        if (ReminderUtils.nvl(settingSet.data18).equals("Y")) {
            strikeCancelledText = true;
        } else {
            strikeCancelledText = false;
        }

        // With data18 equal to Y, colours come from the AppSettings fields instead of the widget
        // row. The default row leaves data18 empty, so the widget row is used.
        boolean customColorYn = ReminderUtils.nvl(widgetSettingSet.data18).equals("Y");

        try {
            if (!ReminderUtils.nvl(widgetSettingSet.data16).equals("")) {
                lineWidthOffset = Integer.parseInt(widgetSettingSet.data16);
            }
        } catch (Exception e) {

        }

        // Must run before any setItemLine call, which reads lineAreaWidth when it pads continuing
        // section text.
        calcLineAreaWidth(context, appWidgetId, lineWidthOffset);

        // Fills dayBgColor0 to dayBgColor6 from data11 to data17 of the calendar row, arranged for
        // the chosen week start.
        getCalendarBgColor(context, settingSet, mondayStart);

        // transparency selects the root background alpha, and theme W selects the dark-on-white
        // scheme. Both are used only when custom colours are off.
        String transparency = ReminderUtils.nvl(widgetSettingSet.data3);
        String textsize = ReminderUtils.nvl(widgetSettingSet.data5);
        String theme = ReminderUtils.nvl(widgetSettingSet.data6);

        // cellDate is the number of event line slots per day cell; the layout has seven. An empty
        // data5 means 4. A non-numeric value throws in parseInt and ends the render of this
        // widget.
        int cellDate = 4;
        if(ReminderUtils.nvl(textsize).equals("")) {
            cellDate = 4;
        } else {
            cellDate = Integer.parseInt(textsize);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        context.getResources();
        appWidgetManager.getAppWidgetOptions(appWidgetId);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // StringUtil.getWidgetLineLayout picks the outer layout, and every view id set below
        // refers to views inside it.
        int mCurrentLayoutID = StringUtil.getWidgetLineLayout(context);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), mCurrentLayoutID);

        String fontColor;
        String dateBgColor;
        String todayTextColor;
        // The custom colour path takes every colour from the static AppSettings fields after
        // loadUserData. Because each colour is parsed right away, a malformed bgColor or
        // topBgColor string throws and ends this widget's render.
        if(customColorYn) {
            ReminderUtils.loadUserData(context);
            AppSettings.getInstance();
            String bgColor = AppSettings.bgColor;
            updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor(bgColor));
            AppSettings.getInstance();
            String topBgColor = AppSettings.topBgColor;
            updateViews.setInt(R.id.month_bar, "setBackgroundColor", Color.parseColor(topBgColor));

            AppSettings.getInstance();
            fontColor = AppSettings.fontColor;
            AppSettings.getInstance();
            dateBgColor = AppSettings.calTodayColor;
            AppSettings.getInstance();
            todayTextColor = AppSettings.calTodayFontColor;
            AppSettings.getInstance();
            String topFontColor = AppSettings.topFontColor;
            AppSettings.getInstance();
            int iconValue = AppSettings.topBgIcon;

            // An empty top font colour leaves the month and today labels with the colours of the
            // layout.
            if (!ReminderUtils.nvl(topFontColor).equals("")) {
                updateViews.setTextColor(R.id.month_label, Color.parseColor(topFontColor));
                updateViews.setTextColor(R.id.today_label, Color.parseColor(topFontColor));
            }

            // topBgIcon 0 picks the cal_prev, cal_next and add_widget_w drawables. Any other value
            // picks the _b variants and add_widget.
            if(iconValue == 0) {
                updateViews.setImageViewResource(R.id.prev_month, R.drawable.cal_prev);
                updateViews.setImageViewResource(R.id.next_month, R.drawable.cal_next);
                updateViews.setImageViewResource(R.id.cal_add, R.drawable.add_widget_w);
            } else {
                updateViews.setImageViewResource(R.id.prev_month, R.drawable.cal_prev_b);
                updateViews.setImageViewResource(R.id.next_month, R.drawable.cal_next_b);
                updateViews.setImageViewResource(R.id.cal_add, R.drawable.add_widget);
            }

            // Blank custom colours fall back to resource colours, so that the parseColor calls in
            // the cell loop always get a value.
            if(ReminderUtils.nvl(fontColor).equals("")) {
                fontColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));
            }

            if(ReminderUtils.nvl(dateBgColor).equals("")) {
                dateBgColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg));
            }

            if(ReminderUtils.nvl(todayTextColor).equals("")) {
                todayTextColor = String.format("#%06X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));
            }
        } else {
            // Without custom colours the month bar is made fully transparent so the root
            // background shows through. A parse failure here is ignored.
            try {
                updateViews.setInt(R.id.month_bar, "setBackgroundColor", Color.parseColor("#00000000"));
            } catch (Exception e) {

            }

            // Theme W pairs dark text (data8 and data11) with a white root background. Any other
            // theme pairs light text (data7 and data10) with a black one. Both schemes share data9
            // for today's background.
            if (ReminderUtils.nvl(theme).equals("W")) {
                fontColor = widgetSettingSet.data8;
                dateBgColor = widgetSettingSet.data9;
                todayTextColor = widgetSettingSet.data11;

                if (ReminderUtils.nvl(fontColor).equals("")) {
                    fontColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));
                }

                if (ReminderUtils.nvl(dateBgColor).equals("")) {
                    dateBgColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg));
                }

                if (ReminderUtils.nvl(todayTextColor).equals("")) {
                    todayTextColor = String.format("#%06X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full_black));
                }

                // Levels 0 to 12 raise the alpha of white by 0x10 per step, from #10ffffff to
                // #d0ffffff. Level 13 is opaque white and 100 is fully transparent. Any other
                // value, an empty one included, falls back to level 0.
                if (transparency.equals("0")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                } else if (transparency.equals("1")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#20ffffff"));
                } else if (transparency.equals("2")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#30ffffff"));
                } else if (transparency.equals("3")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#40ffffff"));
                } else if (transparency.equals("4")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#50ffffff"));
                } else if (transparency.equals("5")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#60ffffff"));
                } else if (transparency.equals("6")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#70ffffff"));
                } else if (transparency.equals("7")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#80ffffff"));
                } else if (transparency.equals("8")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#90ffffff"));
                } else if (transparency.equals("9")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#a0ffffff"));
                } else if (transparency.equals("10")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#b0ffffff"));
                } else if (transparency.equals("11")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#c0ffffff"));
                } else if (transparency.equals("12")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#d0ffffff"));
                } else if (transparency.equals("13")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#ffffff"));
                } else if (transparency.equals("100")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                } else {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10ffffff"));
                }
            } else {
                // Same scheme as above with light text, read from data7 and data10, and resource
                // defaults when those are blank.
                fontColor = widgetSettingSet.data7;
                dateBgColor = widgetSettingSet.data9;
                todayTextColor = widgetSettingSet.data10;

                if (ReminderUtils.nvl(fontColor).equals("")) {
                    fontColor = String.format("#%06X", 0xFFFFFF & StringUtil.getColor(context, R.color.foreground_full));
                }

                if (ReminderUtils.nvl(dateBgColor).equals("")) {
                    dateBgColor = String.format("#%08X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.widget_today_bg));
                }

                if (ReminderUtils.nvl(todayTextColor).equals("")) {
                    todayTextColor = String.format("#%06X", 0xFFFFFFFF & StringUtil.getColor(context, R.color.foreground_full));
                }

                // The same levels applied over black, except that level 13 gives #f0000000 rather
                // than full opacity. For example, level 7 yields #80000000, about half opaque.
                if (transparency.equals("0")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                } else if (transparency.equals("1")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#20000000"));
                } else if (transparency.equals("2")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#30000000"));
                } else if (transparency.equals("3")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#40000000"));
                } else if (transparency.equals("4")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#50000000"));
                } else if (transparency.equals("5")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#60000000"));
                } else if (transparency.equals("6")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#70000000"));
                } else if (transparency.equals("7")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#80000000"));
                } else if (transparency.equals("8")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#90000000"));
                } else if (transparency.equals("9")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#a0000000"));
                } else if (transparency.equals("10")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#b0000000"));
                } else if (transparency.equals("11")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#c0000000"));
                } else if (transparency.equals("12")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#d0000000"));
                } else if (transparency.equals("13")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#f0000000"));
                } else if (transparency.equals("100")) {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#00000000"));
                } else {
                    updateViews.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor("#10000000"));
                }
            }

            // Both header labels use the body font colour here, whereas the custom path above uses
            // topFontColor.
            updateViews.setTextColor(R.id.month_label, Color.parseColor(fontColor));
            updateViews.setTextColor(R.id.today_label, Color.parseColor(fontColor));
            // The arrow and add icons are chosen to contrast with the background: the _b drawables
            // on the white theme and the plain ones on the dark theme.
            if (ReminderUtils.nvl(theme).equals("W")) {
                updateViews.setImageViewResource(R.id.prev_month, R.drawable.cal_prev_b);
                updateViews.setImageViewResource(R.id.next_month, R.drawable.cal_next_b);
                updateViews.setImageViewResource(R.id.cal_add, R.drawable.add_widget);
            } else {
                updateViews.setImageViewResource(R.id.prev_month, R.drawable.cal_prev);
                updateViews.setImageViewResource(R.id.next_month, R.drawable.cal_next);
                updateViews.setImageViewResource(R.id.cal_add, R.drawable.add_widget_w);
            }
        }

        // Sizes in dip for the event text, the month title and the today label. The values 10.5,
        // 16.5 and 14.5 are the sizes of position 0.
        float secondTextSize = 10.5f;
        float todayTextSize = 16.5f;
        float dateTextSize = 14.5f;

        // A stored data14 always wins. Without one, API 30 and above gets the smaller sizes as
        // position 1, and older versions get position 0. A non-numeric data14 throws.
        int lineTextSizePosition;
        if (!ReminderUtils.nvl(widgetSettingSet.data14).equals("")) {
            lineTextSizePosition = Integer.parseInt(widgetSettingSet.data14);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            secondTextSize = 9.5f;
            todayTextSize = 13.5f;
            dateTextSize = 12.5f;
            lineTextSizePosition = 1;
        } else {
            lineTextSizePosition = 0;
        }

        // On a first render on API 30 and above, position 1 is forced even though the new row
        // stores 0.
        if(isNewSetting && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            secondTextSize = 9.5f;
            todayTextSize = 13.5f;
            dateTextSize = 12.5f;
            lineTextSizePosition = 1;
        }

        // data15 equal to 0 hides the holiday names. Empty means 1, and any other number also
        // shows them.
        int showHoliday;
        if(ReminderUtils.nvl(widgetSettingSet.data15).equals("")) {
            showHoliday = 1;
        } else {
            showHoliday = Integer.parseInt(widgetSettingSet.data15);
        }

        // When on, a section run shows its text only in its first cell of the week. Later cells of
        // the run draw the bar without text.
        boolean sectionTextOnce = ReminderUtils.nvl(widgetSettingSet.data13).equals("Y");

        // Position 1 gives 9.5, 13.5 and 12.5 dip. Position 2 is the largest at 13, 17 and 15, and
        // position 3 has the smallest event text at 8.5, 13.5 and 11.5. Position 0 or any other
        // number keeps the sizes set above. Positions 1 and 3 also select the compact header and
        // cell layouts below.
        if(lineTextSizePosition == 1) {
            secondTextSize = 9.5f;
            todayTextSize = 13.5f;
            dateTextSize = 12.5f;
        } else if(lineTextSizePosition == 2) {
            secondTextSize = 13f;
            todayTextSize = 17f;
            dateTextSize = 15f;
        } else if(lineTextSizePosition == 3) {
            secondTextSize = 8.5f;
            todayTextSize = 13.5f;
            dateTextSize = 11.5f;
        }

        // dateNotiType picks the style of the month title. Under Korean or Japanese, types 0 and 1
        // use a dedicated short format.
        ReminderUtils.loadUserData(context);
        AppSettings.getInstance();
        int dateNotiType = AppSettings.dateNotiType;
        AppSettings.getInstance();

        // The month title gets the larger todayTextSize and the today label gets dateTextSize.
        updateViews.setTextViewTextSize(R.id.month_label, TypedValue.COMPLEX_UNIT_DIP, todayTextSize);
        updateViews.setTextViewTextSize(R.id.today_label, TypedValue.COMPLEX_UNIT_DIP, dateTextSize);

        // Today's year, day of year and month are read before cal is moved to the shown month.
        // They feed the isToday test in the cell loop.
        Calendar cal = Calendar.getInstance();
        int currDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int currYear = cal.get(Calendar.YEAR);
        int currMonth = cal.get(Calendar.MONTH);

        //Determine the month currently being displayed
        int position = prefs.getInt("month_line", currMonth);
        int year = prefs.getInt("year_line", cal.get(Calendar.YEAR));
        // Pinning the day to 1 keeps, for example, an April view from rolling into May when today
        // is the 31st. Without it, day 31 combined with April would resolve to May 1.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, position);
        cal.set(Calendar.YEAR, year);

        // Events are fetched for the shown month as the year and one-based month joined by a dash,
        // with the month formatted by StringUtil.dateNotiFormat.
        ArrayList<ScheduleEvent> dataArray = dataManager.getRemindCalArr(cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1), 0);

        // Only the first configured locale's language is used to choose the title format.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        locale.getCountry().toLowerCase();

        // The first day of the shown month. It is also sent as the yearMonth extra when the title
        // is tapped.
        String titleDate = cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1) + "-01";
        // If a formatter throws, the month label keeps the text of the freshly inflated layout.
        try {
            if(ReminderUtils.nvl(language).equals("ko") || ReminderUtils.nvl(language).equals("ja")) {
                if(dateNotiType == 0 || dateNotiType == 1) {
                    updateViews.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat_KO_JA(context, titleDate));
                } else {
                    updateViews.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat(context, language, titleDate, dateNotiType));
                }
            } else {
                updateViews.setTextViewText(R.id.month_label, StringUtil.getTitleDateShortFormat(context, language, titleDate, dateNotiType));
            }
        } catch (Exception e) {

        }

        //Move to the first day shown in the grid
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int day = 1;

        // Calendar numbers Sunday 1 to Saturday 7. With Sunday start and the 1st on a Wednesday,
        // day = 1 - 4 = -3, which lands on the Sunday before. With Monday start the shift is 1 -
        // (4 + 6) = -9, reaching the Monday nine days earlier. That first row is then entirely in
        // the previous month and is dropped by the tdCnt check below.
        if(mondayStart) {
            day = day - (cal.get(Calendar.DAY_OF_WEEK) + 6);
        } else {
            day = day - cal.get(Calendar.DAY_OF_WEEK);
        }
        cal.add(Calendar.DATE, day);

        String currentDate;

        //Clear existing views
        updateViews.removeAllViews(R.id.calendar);

        // The header row holds seven weekday labels. Each label's layout follows the text size
        // position, and its colour follows the weekend settings.
        RemoteViews nestedViewHeader = new RemoteViews(context.getPackageName(), R.layout.row_header);
        DateFormatSymbols.getInstance().getShortWeekdays();
        if (mondayStart) {
            // Runs Monday through SATURDAY + 1, and the eighth value is mapped back to Sunday so
            // that Sunday ends the row.
            for (int i = Calendar.MONDAY; i <= Calendar.SATURDAY + 1; i++) {

                int dayOfWeek = i;
                if(i > Calendar.SATURDAY) {
                    dayOfWeek = Calendar.SUNDAY;
                }

                // Positions 1 and 3 use the compact header cell, and 0 and 2 the regular one. The
                // day cells below follow the same split.
                int headerCellLayout;
                if (lineTextSizePosition == 1) {
                    headerCellLayout = StringUtil.getCellHeader2(context);
                } else if (lineTextSizePosition == 2) {
                    headerCellLayout = StringUtil.getCellHeader(context);
                } else if (lineTextSizePosition == 3) {
                    headerCellLayout = StringUtil.getCellHeader2(context);
                } else {
                    headerCellLayout = StringUtil.getCellHeader(context);
                }

                RemoteViews nestedMonthLabel = new RemoteViews(context.getPackageName(), headerCellLayout);
                nestedMonthLabel.setTextViewText(android.R.id.text1, ReminderUtils.getDayText(dayOfWeek, context));

                // With weekend colouring, Sunday and Saturday labels take the resource colours and
                // the other days take fontColor.
                if (satSunColored) {
                    if (dayOfWeek == Calendar.SUNDAY) {
                        nestedMonthLabel.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sun_color));
                    } else if (dayOfWeek == Calendar.SATURDAY) {
                        nestedMonthLabel.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sat_color));
                    } else {
                        nestedMonthLabel.setTextColor(android.R.id.text1, Color.parseColor(fontColor));
                    }
                } else {
                    nestedMonthLabel.setTextColor(android.R.id.text1, Color.parseColor(fontColor));
                }

                nestedViewHeader.addView(R.id.row_container, nestedMonthLabel);

            }
        } else {
            for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {

                int headerCellLayout;
                if (lineTextSizePosition == 1) {
                    headerCellLayout = StringUtil.getCellHeader2(context);
                } else if (lineTextSizePosition == 2) {
                    headerCellLayout = StringUtil.getCellHeader(context);
                } else if (lineTextSizePosition == 3) {
                    headerCellLayout = StringUtil.getCellHeader2(context);
                } else {
                    headerCellLayout = StringUtil.getCellHeader(context);
                }

                RemoteViews nestedMonthLabel = new RemoteViews(context.getPackageName(), headerCellLayout);
                nestedMonthLabel.setTextViewText(android.R.id.text1, ReminderUtils.getDayText(i, context));

                if (satSunColored) {
                    if (i == Calendar.SUNDAY) {
                        nestedMonthLabel.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sun_color));
                    } else if (i == Calendar.SATURDAY) {
                        nestedMonthLabel.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sat_color));
                    } else {
                        nestedMonthLabel.setTextColor(android.R.id.text1, Color.parseColor(fontColor));
                    }
                } else {
                    nestedMonthLabel.setTextColor(android.R.id.text1, Color.parseColor(fontColor));
                }

                nestedViewHeader.addView(R.id.row_container, nestedMonthLabel);

            }
        }
        // The header must be added before the week rows because addView appends in call order.
        updateViews.addView(R.id.calendar, nestedViewHeader);

        // Stays empty unless the holiday database answers, in which case no cell shows a holiday
        // name or colour.
        ArrayList<CodeEntry> holiDayArray = new ArrayList<CodeEntry>();

        try {
            // The holiday query runs only when the holiday database file is present. Any failure
            // leaves the list empty.
            File dbFile = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
            if(dbFile.isFile()) {
                HolidayDao holiDayDao = new HolidayDao(context);
                // The query range is taken from the previous and next month relative to the 15th
                // of the shown month, so leading and trailing cells can also match.
                String today = year + "-" + StringUtil.dateNotiFormat(position + 1);
                today += "-15";
                String prevDate = StringUtil.getPrevMonthDate(today);
                String nextDate = StringUtil.getNextMonthDate(today);
                holiDayArray = holiDayDao.getHolidayDateRange(prevDate, nextDate);
            }
        } catch (Exception e) {
        }

        // With section layout on, a first pass annotates each SECTION entry. It records its
        // position in the current week run as sectionIndex from 0, the first date of the run as
        // startItemDate, and where the run stops as endItemDate. itemIdx carries from one entry to
        // the next, so the positions come out right only when the days of one section sit
        // consecutively in dataArray.
        if (ReminderUtils.nvl(widgetSettingSet.data12).equals("Y")) {
            int itemIdx = 0;
            String firstStartDate = "";

            // With other-month days hidden, a run also restarts on the 1st and is clipped at the
            // month end, because cells outside the month draw no events.
            if (!showOtherMonthDays) {
                for (int i = 0; i < dataArray.size(); i++) {
                    // An entry with calYn 0 is skipped and resets the counter to 0 rather than -1.
                    // A following continuing day therefore gets index 1 unless a restart rule
                    // applies.
                    if (dataArray.get(i).calYn == 0) {
                        itemIdx = 0;
                        continue;
                    }

                    // Multi-day events are only drawn as lines in a single cell unless the later
                    // code sets oneEvent otherwise; a SECTION entry always has oneEvent cleared
                    // here.
                    if (dataArray.get(i).eventFlag.equals("SECTION")) {
                        dataArray.get(i).oneEvent = false;

                        // idx equal to schIdx marks the first day of the section, which opens a
                        // run. The -1 becomes 0 after the increment below.
                        if (dataArray.get(i).idx == dataArray.get(i).schIdx) {
                            dataArray.get(i).startItem = true;
                            itemIdx = -1;
                        }

                        // compareDate is the value ReminderUtils.getDateDay must return for a day
                        // to open a week row: 1 with Monday start and 7 otherwise. A match
                        // restarts the run, so each week row draws its own bar.
                        int compareDate = 1;
                        if (mondayStart) {
                            compareDate = 1;
                        } else {
                            compareDate = 7;
                        }

                        if (ReminderUtils.getDateDay(dataArray.get(i).eventStartDate) == compareDate) {
                            itemIdx = -1;
                        }

                        try {
                            // The third dash-separated part of eventStartDate is its day of month.
                            // A value of 1 opens a run and marks a start. An unparsable date
                            // leaves the flags as they were.
                            int dateItem = Integer.parseInt(dataArray.get(i).eventStartDate.split("-")[2]);
                            if (dateItem == 1) {
                                dataArray.get(i).startItem = true;
                                itemIdx = -1;
                            }
                        } catch (Exception e) {

                        }

                        if (itemIdx == -1) {
                            firstStartDate = dataArray.get(i).eventStartDate;
                        }

                        // Example: a section whose run restarts on its fourth day gets indices 0,
                        // 1 and 2, and then 0, 1 and so on from the restart. firstStartDate
                        // follows each restart.
                        itemIdx++;

                        // weekLastDate starts at the end of the event's week row: the Sunday with
                        // Monday start, the Saturday otherwise. Any exception leaves it empty.
                        String weekLastDate = "";
                        try {
                            if (mondayStart) {
                                weekLastDate = ReminderUtils.getCurSunday(dataArray.get(i).eventStartDate);
                            } else {
                                weekLastDate = ReminderUtils.getCurSaturday(dataArray.get(i).eventStartDate);
                            }

                            // a week crossing the month end stops at the month's last day
                            String startYearMonth = dataArray.get(i).eventStartDate.substring(0, 7);
                            if (!startYearMonth.equals(weekLastDate.substring(0, 7))) {
                                weekLastDate = startYearMonth + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(startYearMonth));
                            }

                            // Unless StringUtil.dateCompare returns 1, the event's own end date
                            // replaces the week end, so a run that ends mid-week stops there.
                            if (StringUtil.dateCompare(weekLastDate, dataArray.get(i).oriEventEndDate) != 1) {
                                weekLastDate = dataArray.get(i).oriEventEndDate;
                            }

                            // endItem is set when the formatted start date equals the year-month
                            // followed by the month's last day number, so the cell on the month's
                            // last day closes the bar.
                            String lastDate = StringUtil.dateNotiFormat(dataArray.get(i).eventStartDate);
                            int lastDay = ReminderUtils.getMonthLastDay(startYearMonth);

                            if (lastDate.equals(startYearMonth+"-"+lastDay)) {
                                dataArray.get(i).endItem = true;
                            } else {
                                dataArray.get(i).endItem = false;
                            }
                        } catch (Exception e) {

                        }

                        dataArray.get(i).sectionIndex = itemIdx;
                        dataArray.get(i).startItemDate = firstStartDate;
                        dataArray.get(i).endItemDate = weekLastDate;
                    } else {
                        // A plain entry always counts as a start, so its schIdx enters the shape
                        // query below.
                        dataArray.get(i).startItem = true;
                    }
                }
            } else {
                // Same annotation without the restart on the 1st and without clipping at the month
                // end, since neighbouring-month cells also draw events here.
                for (int i = 0; i < dataArray.size(); i++) {
                    if (dataArray.get(i).calYn == 0) {
                        itemIdx = 0;
                        continue;
                    }

                    if (dataArray.get(i).eventFlag.equals("SECTION")) {
                        dataArray.get(i).oneEvent = false;

                        if (dataArray.get(i).idx == dataArray.get(i).schIdx) {
                            dataArray.get(i).startItem = true;
                            itemIdx = -1;
                        }

                        int compareDate = 1;
                        if (mondayStart) {
                            compareDate = 1;
                        } else {
                            compareDate = 7;
                        }

                        if (ReminderUtils.getDateDay(dataArray.get(i).eventStartDate) == compareDate) {
                            itemIdx = -1;
                        }

                        if (itemIdx == -1) {
                            firstStartDate = dataArray.get(i).eventStartDate;
                        }

                        itemIdx++;

                        String weekLastDate = "";
                        try {
                            if (mondayStart) {
                                weekLastDate = ReminderUtils.getCurSunday(dataArray.get(i).eventStartDate);
                            } else {
                                weekLastDate = ReminderUtils.getCurSaturday(dataArray.get(i).eventStartDate);
                            }
                            // As in the other branch, the event's own end date replaces the week
                            // end unless StringUtil.dateCompare returns 1.
                            if (StringUtil.dateCompare(weekLastDate, dataArray.get(i).oriEventEndDate) != 1) {
                                weekLastDate = dataArray.get(i).oriEventEndDate;
                            }
                        } catch (Exception e) {

                        }

                        dataArray.get(i).sectionIndex = itemIdx;
                        dataArray.get(i).startItemDate = firstStartDate;
                        dataArray.get(i).endItemDate = weekLastDate;
                    } else {
                        dataArray.get(i).startItem = true;
                    }
                }
            }
        }

        // Comma-separated schIdx values of every start entry, for example 12,15,40, built for
        // getCalShape. When data12 is not Y the pre-pass did not run, so only startItem flags
        // already set on the fetched entries count.
        String treeItemData = "";
        for (int i = 0; i < dataArray.size(); i++) {
            if (dataArray.get(i).startItem) {
                if (!treeItemData.equals("")) {
                    treeItemData = treeItemData + ",";
                }
                treeItemData = treeItemData + dataArray.get(i).schIdx;
            }
        }

        ArrayList<PhotoItem> imageItems = dataManager.getCalShape(treeItemData);

        // Each entry takes data4 of the first shape row whose data3 equals its schIdx. Continuing
        // section days, which are left out of the query, still match their start day's row because
        // they share its schIdx. Entries without a match keep their schNotiType, and setItemLine
        // turns an empty one into RECT.
        for(int i=0; i < dataArray.size(); i++) {
            for(int j=0; j < imageItems.size(); j++) {
                if(ReminderUtils.nvl(imageItems.get(j).data3).equals(""+dataArray.get(i).schIdx)) {
                    dataArray.get(i).schNotiType = ReminderUtils.nvl(imageItems.get(j).data4);
                    break;
                }
            }
        }

        // Clearing here, rather than per row, lets a run inherit its line across the rows of this
        // render. A new row restarts because its first section day has sectionIndex 0.
        sectionList.clear();

        // Each of the up to 49 day cells gets its own request code from 100 upward. Otherwise
        // FLAG_UPDATE_CURRENT would let later cells overwrite the date extra of earlier ones,
        // because PendingIntent matching ignores extras.
        int requestCode = 100;

        //add date tiles
        for (int rows = 0; rows < 7; rows++) {
            // Seven rows of seven cells cover 49 days from the grid start. A row is added only if
            // at least one of its days lies in the shown month.
            RemoteViews nestedViewContents = new RemoteViews(context.getPackageName(), R.layout.row_week);

            // Counts the cells of this row that are neither in the shown month nor today. A count
            // of 7 means the whole row lies outside the month.
            int tdCnt = 0;
            for (int cells = 0; cells < 7; cells++) {
                // Only the month number is compared. The 49-day grid cannot hold the same month
                // number of another year, so this identifies the shown month.
                boolean isCurMonth = cal.get(Calendar.MONTH) == position;
                boolean isToday = cal.get(Calendar.YEAR) == currYear && isCurMonth && cal.get(Calendar.DAY_OF_YEAR) == currDayOfYear;

                int monthcellLayout;
                if (lineTextSizePosition == 1) {
                    monthcellLayout = StringUtil.getWidgetMonthCell2(context);
                } else if (lineTextSizePosition == 2) {
                    monthcellLayout = StringUtil.getWidgetMonthCell(context);
                } else if (lineTextSizePosition == 3) {
                    monthcellLayout = StringUtil.getWidgetMonthCell2(context);
                } else {
                    monthcellLayout = StringUtil.getWidgetMonthCell(context);
                }

                if (!isToday && !isCurMonth) {
                    tdCnt++;
                }

                // The cell date in the same dash-joined form as eventStartDate and the holiday
                // dates, so plain string equality matches them.
                currentDate = cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal.get(Calendar.MONTH) + 1);
                currentDate += "-" + StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));

                RemoteViews nestedViewContent = new RemoteViews(context.getPackageName(), monthcellLayout);
                nestedViewContent.setTextViewText(android.R.id.text1, Integer.toString(cal.get(Calendar.DAY_OF_MONTH)));

                // The column index, not the weekday, picks the background. getCalendarBgColor has
                // already arranged the colours for the week start.
                if (cells == 0) {
                    nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor0);
                } else {
                    if (cells == 1) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor1);
                    } else if (cells == 2) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor2);
                    } else if (cells == 3) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor3);
                    } else if (cells == 4) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor4);
                    } else if (cells == 5) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor5);
                    } else if (cells == 6) {
                        nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", dayBgColor6);
                    }
                }

                // The overflow counter is 2 dip smaller than the event text, for example 7.5 at
                // position 1.
                nestedViewContent.setTextViewTextSize(R.id.tv_count, TypedValue.COMPLEX_UNIT_DIP, secondTextSize - 2);

                //Set today
                if (isToday) {
                    // Today's background replaces the column colour. Today's text colour is
                    // applied after the weekend colours, so it wins over them.
                    nestedViewContent.setInt(R.id.ll_root, "setBackgroundColor", Color.parseColor(dateBgColor));
                }

                // The day number and the +N counter start in fontColor, and the weekend, today and
                // holiday rules below may recolour the number.
                nestedViewContent.setTextColor(android.R.id.text1, Color.parseColor(fontColor));
                nestedViewContent.setTextColor(R.id.tv_count, Color.parseColor(fontColor));


                //Set sat sun colored
                if (satSunColored) {
                    // With Monday start, Saturday and Sunday are columns 5 and 6. With Sunday
                    // start, Sunday is column 0 and Saturday is column 6.
                    if (mondayStart) {
                        if (cells == 5) {
                            nestedViewContent.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sat_color));
                        }
                        if (cells == 6) {
                            nestedViewContent.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sun_color));
                        }
                    } else {
                        if (cells == 0) {
                            nestedViewContent.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sun_color));
                        }
                        if (cells == 6) {
                            nestedViewContent.setTextColor(android.R.id.text1, StringUtil.getColor(context, R.color.widget_sat_color));
                        }
                    }
                }

                //Set today
                if (isToday) {
                    // Applied after the weekend colours, so a weekend today shows the today text
                    // colour.
                    nestedViewContent.setTextColor(android.R.id.text1, Color.parseColor(todayTextColor));
                }

                // True for every cell when other-month days are shown, otherwise only for cells of
                // the shown month. It gates both holidays and events.
                boolean isCurrentMonth = showOtherMonthDays || isCurMonth;
                if (isCurrentMonth) {
                    // The first holiday matching the date wins. Its name is always shown in
                    // fontColor, but the day number is recoloured only inside the shown month,
                    // which also overrides the today colour.
                    for (int m = 0; m < holiDayArray.size(); m++) {
                        if (holiDayArray.get(m).date.equals(currentDate)) {
                            if (isCurMonth) {
                                nestedViewContent.setTextColor(android.R.id.text1, context.getResources().getColor(R.color.widget_sun_color));
                            }
                            nestedViewContent.setTextColor(R.id.tv_holiday, Color.parseColor(fontColor));
                            nestedViewContent.setTextViewText(R.id.tv_holiday, holiDayArray.get(m).name);
                            break;
                        }
                    }
                }

                // Hides the holiday name view in every cell, including cells with no holiday.
                if (showHoliday == 0) {
                    nestedViewContent.setViewVisibility(R.id.tv_holiday, View.GONE);
                }

                // cellDate N hides slots N+1 to 7. Example: 4 hides ll_block5 to ll_block7. A
                // value of 7, or one outside 1 to 6, hides none.
                if (cellDate == 1) {
                    nestedViewContent.setViewVisibility(R.id.ll_block2, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block3, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block4, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block5, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block6, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                } else if (cellDate == 2) {
                    nestedViewContent.setViewVisibility(R.id.ll_block3, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block4, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block5, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block6, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                } else if (cellDate == 3) {
                    nestedViewContent.setViewVisibility(R.id.ll_block4, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block5, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block6, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                } else if (cellDate == 4) {
                    nestedViewContent.setViewVisibility(R.id.ll_block5, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block6, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                } else if (cellDate == 5) {
                    nestedViewContent.setViewVisibility(R.id.ll_block6, View.GONE);
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                } else if (cellDate == 6) {
                    nestedViewContent.setViewVisibility(R.id.ll_block7, View.GONE);
                }


                //Add events to the tile
                if (isCurrentMonth) {
                    // Counts every entry starting on this date, including calYn 0 and colourless
                    // ones that the loop below skips. The +N overflow label is derived from it.
                    int curDateCount = 0;
                    for (int k = 0; k < dataArray.size(); k++) {
                        if (currentDate.equals(dataArray.get(k).eventStartDate)) {
                            curDateCount++;
                        }
                    }

                    // placedCount counts entries given a line, lastLine is the last line number
                    // assigned in this cell, drawCount counts entries that reached the draw step,
                    // and lineCountVal counts slots actually filled.
                    int placedCount = 0;
                    int lastLine = 0;
                    int drawCount = 0;
                    int lineCountVal = 0;

                    for (int p = 0; p < dataArray.size(); p++) {
                        // Only entries that start on this date, are shown on the calendar (calYn
                        // not 0) and have a group colour take a line.
                        if (dataArray.get(p).calYn == 0
                                || ReminderUtils.nvl(dataArray.get(p).groupColor).equals("")
                                || !currentDate.equals(dataArray.get(p).eventStartDate)) {
                            continue;
                        }

                        int lineY;
                        if (dataArray.get(p).eventFlag.equals("SECTION")) {
                            // a running section keeps the line it got on its first day in the week
                            int sectionYPdt = 0;
                            // A continuing day of a run (not a start, sectionIndex not 0) inherits
                            // the line recorded when the run opened. A start or week-opening day
                            // resets the recorded line to 0 and takes a fresh one below.
                            for (int cl = 0; cl < sectionList.size(); cl++) {
                                if (dataArray.get(p).schIdx == sectionList.get(cl).schIdx) {
                                    if (!dataArray.get(p).startItem && dataArray.get(p).sectionIndex != 0) {
                                        sectionYPdt = sectionList.get(cl).sectionY;
                                    } else {
                                        sectionList.get(cl).sectionY = 0;
                                        sectionYPdt = 0;
                                    }
                                }
                            }

                            lineY = sectionYPdt;
                            if (lineY <= 0) {
                                if (placedCount == 0) {
                                    lineY = 1;
                                } else {
                                    lineY = lastLine + 1;
                                }
                            }

                            // Only the opening day of a run is recorded, so later days of the same
                            // schIdx find its line in sectionList.
                            if (dataArray.get(p).startItem || dataArray.get(p).sectionIndex == 0) {
                                dataArray.get(p).sectionY = lineY;
                                sectionList.add(dataArray.get(p));
                            }

                            // Continuing section days may keep a line above 1 even as the first
                            // entry of a cell, so this is not the count of entries in the cell.
                            dataArray.get(p).lineCount = lineY;
                        } else {
                            if (placedCount == 0) {
                                lineY = 1;
                            } else {
                                lineY = lastLine + 1;
                            }
                            dataArray.get(p).lineCount = lineY;
                        }

                        lastLine = lineY;
                        placedCount++;

                        // With section layout, slots are chosen by lineCount rather than draw
                        // order, which keeps a section on the same row across days. An entry whose
                        // lineCount exceeds cellDate is counted as drawn but fills no slot.
                        if (ReminderUtils.nvl(widgetSettingSet.data12).equals("Y")) {
                            if (drawCount < cellDate) {
                                // A one-day section (end equal to start) is both start and end,
                                // and in the period rules of setItemLine the end wins.
                                if (ReminderUtils.nvl(dataArray.get(p).oriEventEndDate).equals(ReminderUtils.nvl(dataArray.get(p).eventStartDate))) {
                                    dataArray.get(p).endItem = true;
                                }

                                //1줄 표시
                                if (cellDate == 1) {
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 2) {
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 3) {
                                    //3칸나눠서 표시
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 3) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 4) {
                                    //4칸나눠서 표시
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 3) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 4) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 5) {
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 3) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 4) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 5) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 6) {
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 3) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 4) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 5) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 6) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line6, R.id.tv_line_center_6, R.id.ll_line6, R.id.ll_space6, R.id.iv_line6, R.id.ll_arrow_center6, R.id.ll_highligter6, R.id.iv_highligter6, R.id.ll_rect6, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                } else if (cellDate == 7) {
                                    if (dataArray.get(p).lineCount == 1) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 2) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 3) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 4) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 5) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 6) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line6, R.id.tv_line_center_6, R.id.ll_line6, R.id.ll_space6, R.id.iv_line6, R.id.ll_arrow_center6, R.id.ll_highligter6, R.id.iv_highligter6, R.id.ll_rect6, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    } else if (dataArray.get(p).lineCount == 7) {
                                        setItemLine(context, nestedViewContent, R.id.tv_line7, R.id.tv_line_center_7, R.id.ll_line7, R.id.ll_space7, R.id.iv_line7, R.id.ll_arrow_center7, R.id.ll_highligter7, R.id.iv_highligter7, R.id.ll_rect7, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                        lineCountVal++;
                                    }
                                }

                                drawCount++;
                                if (curDateCount == drawCount && curDateCount > lineCountVal) {
                                    String planText = "+" + (curDateCount - lineCountVal);
                                    nestedViewContent.setTextViewText(R.id.tv_count, planText);
                                }
                            } else {
                                String planText = "+" + (curDateCount - lineCountVal);
                                nestedViewContent.setTextViewText(R.id.tv_count, planText);
                            }
                        } else {
                            // Without section layout, draw order fills slots 1 to cellDate in turn
                            // and ignores lineCount. Example: six entries under cellDate 4 fill
                            // four slots and then show +2.
                            if (drawCount < cellDate) {
                                // without section layout each event simply takes the next free line
                                if (cellDate <= 7) {
                                    if (drawCount == 0) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line1, R.id.tv_line_center_1, R.id.ll_line1, R.id.ll_space1, R.id.iv_line1, R.id.ll_arrow_center1, R.id.ll_highligter1, R.id.iv_highligter1, R.id.ll_rect1, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 1) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line2, R.id.tv_line_center_2, R.id.ll_line2, R.id.ll_space2, R.id.iv_line2, R.id.ll_arrow_center2, R.id.ll_highligter2, R.id.iv_highligter2, R.id.ll_rect2, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 2) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line3, R.id.tv_line_center_3, R.id.ll_line3, R.id.ll_space3, R.id.iv_line3, R.id.ll_arrow_center3, R.id.ll_highligter3, R.id.iv_highligter3, R.id.ll_rect3, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 3) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line4, R.id.tv_line_center_4, R.id.ll_line4, R.id.ll_space4, R.id.iv_line4, R.id.ll_arrow_center4, R.id.ll_highligter4, R.id.iv_highligter4, R.id.ll_rect4, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 4) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line5, R.id.tv_line_center_5, R.id.ll_line5, R.id.ll_space5, R.id.iv_line5, R.id.ll_arrow_center5, R.id.ll_highligter5, R.id.iv_highligter5, R.id.ll_rect5, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 5) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line6, R.id.tv_line_center_6, R.id.ll_line6, R.id.ll_space6, R.id.iv_line6, R.id.ll_arrow_center6, R.id.ll_highligter6, R.id.iv_highligter6, R.id.ll_rect6, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    } else if (drawCount == 6) {
                                        setOneItemLine(context, nestedViewContent, R.id.tv_line7, R.id.tv_line_center_7, R.id.ll_line7, R.id.ll_space7, R.id.iv_line7, R.id.ll_arrow_center7, R.id.ll_highligter7, R.id.iv_highligter7, R.id.ll_rect7, secondTextSize, dataArray.get(p).groupColor, dataArray.get(p).groupTextColor, dataArray.get(p).content, centerText, dataArray.get(p).checkYn, dataArray.get(p).eventFlag, dataArray.get(p).startItem, dataArray.get(p).endItem, sectionTextOnce, dataArray.get(p).sectionIndex, holidayYn, sunDayColored, fontColor, dataArray.get(p).schNotiType, lineTextSizePosition);
                                    }
                                }
                                drawCount++;
                            } else {
                                String planText = "+" + (curDateCount - cellDate);
                                nestedViewContent.setTextViewText(R.id.tv_count, planText);
                            }
                        }
                    }
                }

                // Same view object, renamed: the click intent is attached to the cell that was
                // just filled.
                RemoteViews clickCellContent = nestedViewContent;

                // The tap broadcast returns to this provider as DAY_TOUCH_LINE, carrying the cell
                // date and the widget id.
                Intent allIntent = new Intent(context, WidgetProviderLine.class)
                        .setAction("kr.co.cysaria.myremind.action.DAY_TOUCH_LINE")
                        .putExtra("date", currentDate)
                        .putExtra("appWidgetId", appWidgetId);

                clickCellContent.setOnClickPendingIntent(R.id.ll_root, PendingIntent.getBroadcast(context, requestCode, allIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                nestedViewContents.addView(R.id.row_container, clickCellContent);
                cal.add(Calendar.DATE, 1);
                requestCode++;

            }

            // a week lying wholly outside the shown month is not added
            if(tdCnt != 7) {
                updateViews.addView(R.id.calendar, nestedViewContents);
            }

        }

        //Set the previous and next intents
        Intent previousIntent = new Intent(context, WidgetProviderLine.class).setAction("kr.co.cysaria.myremind.action.PREVIOUS_MONTH_LINE");
        // The fixed codes -11 to -15 stay clear of the cell codes starting at 100, so header
        // intents and cell intents do not replace each other.
        updateViews.setOnClickPendingIntent(R.id.prev_month, PendingIntent.getBroadcast(context, -11, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent nextIntent = new Intent(context, WidgetProviderLine.class).setAction("kr.co.cysaria.myremind.action.NEXT_MONTH_LINE");
        updateViews.setOnClickPendingIntent(R.id.next_month, PendingIntent.getBroadcast(context, -12, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // The title tap carries titleDate, the first of the shown month, as yearMonth.
        Intent curDateIntent = new Intent(context, WidgetProviderLine.class).setAction("kr.co.cysaria.myremind.action.MONTH_TOUCH_LINE").putExtra("yearMonth", titleDate);
        updateViews.setOnClickPendingIntent(R.id.month_label, PendingIntent.getBroadcast(context, -13, curDateIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Tapping the today label clears the stored month so that the next render shows the
        // current month.
        Intent resetIntent = new Intent(context, WidgetProviderLine.class).setAction("kr.co.cysaria.myremind.action.RESET_MONTH_LINE");
        updateViews.setOnClickPendingIntent(R.id.today_label, PendingIntent.getBroadcast(context, -14, resetIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent allIntent = new Intent(context, WidgetProviderLine.class).setAction("kr.co.cysaria.myremind.action.EVENT_ADD_TOUCH_LINE");
        updateViews.setOnClickPendingIntent(R.id.cal_add, PendingIntent.getBroadcast(context, -15, allIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // The month bar is made visible only after every part has been set, just before the views
        // are pushed.
        updateViews.setViewVisibility(R.id.month_bar, View.VISIBLE);
        //Update the widget
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    /**
     * Derives lineAreaWidth from the widget's reported minimum width. The minimum width is turned
     * into a column count, and each column is given a fixed width plus widthOffset. Fewer than 4
     * columns yield 0, which setItemLine reads as "no width known".
     */
    public final void calcLineAreaWidth(Context context, int appWidgetId, int widthOffset) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        AppWidgetProviderInfo widgetManagerInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        int minWidth = widgetManagerInfo.minWidth;
        int minWidthPortrait = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidthPortrait = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeightPortrait = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeightPortrait = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        float cellWidth;

        // The division is on ints, so the fraction is dropped before floor. A minimum width of 320
        // gives (320 - 30) / 70 = 4 columns.
        int colSize = (int) Math.floor((minWidthPortrait-30)/70);

        // Five or more columns are capped at 5. Example: 5 x (257.5 + 0) = 1287.5, which the cast
        // truncates to 1287.
        if(colSize >= 5) {
            colSize = 5;
            cellWidth = 257.5f;
        } else if(colSize == 4) {
            cellWidth = 258f;
        } else {
            cellWidth = 0f;
        }

        // Example: 4 columns with offset 0 give 4 x 258 = 1032, and with offset 2 they give 4 x
        // 260 = 1040.
        lineAreaWidth = (int) (colSize * (cellWidth+widthOffset));
    }

    /**
     * Redraws every placed instance of this provider, for example after the shared month keys
     * change.
     */
    public final void updateAllWidgets(Context context) {
        //Update all widgets
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, WidgetProviderLine.class);
        int[] allAppWidgetIds = mgr.getAppWidgetIds(cn);

        for (int appWidgetId : allAppWidgetIds) {
            // Each instance is drawn in its own try, so a failure in one widget does not stop the
            // others from updating.
            try {
                updateWidget(context, appWidgetId);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Resets all seven column colours to transparent, then fills them from data11 to data17 of the
     * calendar row. An empty field keeps its column transparent.
     */
    public void getCalendarBgColor(Context context, PhotoItem photoItem, boolean mondayStart) {
        dayBgColor0 = Color.parseColor("#00000000");
        dayBgColor1 = Color.parseColor("#00000000");
        dayBgColor2 = Color.parseColor("#00000000");
        dayBgColor3 = Color.parseColor("#00000000");
        dayBgColor4 = Color.parseColor("#00000000");
        dayBgColor5 = Color.parseColor("#00000000");
        dayBgColor6 = Color.parseColor("#00000000");

        if(photoItem != null) {
            // A malformed colour string throws and stops the remaining assignments. Columns
            // already set keep their colour and the rest stay transparent.
            try {
                // With Sunday start, column 0 is Sunday, so data17 goes there and data11 to data16
                // move one column right. With Monday start, data11 to data17 map to columns 0 to 6
                // in order. Either way data11 colours Monday and data17 Sunday.
                if (!mondayStart) {
                    if (!ReminderUtils.nvl(photoItem.data11).equals("")) {
                        dayBgColor1 = Color.parseColor(photoItem.data11);
                    }

                    if (!ReminderUtils.nvl(photoItem.data12).equals("")) {
                        dayBgColor2 = Color.parseColor(photoItem.data12);
                    }

                    if (!ReminderUtils.nvl(photoItem.data13).equals("")) {
                        dayBgColor3 = Color.parseColor(photoItem.data13);
                    }

                    if (!ReminderUtils.nvl(photoItem.data14).equals("")) {
                        dayBgColor4 = Color.parseColor(photoItem.data14);
                    }

                    if (!ReminderUtils.nvl(photoItem.data15).equals("")) {
                        dayBgColor5 = Color.parseColor(photoItem.data15);
                    }

                    if (!ReminderUtils.nvl(photoItem.data16).equals("")) {
                        dayBgColor6 = Color.parseColor(photoItem.data16);
                    }

                    if (!ReminderUtils.nvl(photoItem.data17).equals("")) {
                        dayBgColor0 = Color.parseColor(photoItem.data17);
                    }
                } else {
                    if (!ReminderUtils.nvl(photoItem.data11).equals("")) {
                        dayBgColor0 = Color.parseColor(photoItem.data11);
                    }

                    if (!ReminderUtils.nvl(photoItem.data12).equals("")) {
                        dayBgColor1 = Color.parseColor(photoItem.data12);
                    }

                    if (!ReminderUtils.nvl(photoItem.data13).equals("")) {
                        dayBgColor2 = Color.parseColor(photoItem.data13);
                    }

                    if (!ReminderUtils.nvl(photoItem.data14).equals("")) {
                        dayBgColor3 = Color.parseColor(photoItem.data14);
                    }

                    if (!ReminderUtils.nvl(photoItem.data15).equals("")) {
                        dayBgColor4 = Color.parseColor(photoItem.data15);
                    }

                    if (!ReminderUtils.nvl(photoItem.data16).equals("")) {
                        dayBgColor5 = Color.parseColor(photoItem.data16);
                    }

                    if (!ReminderUtils.nvl(photoItem.data17).equals("")) {
                        dayBgColor6 = Color.parseColor(photoItem.data17);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Wraps the whole text in one strikethrough span. The callers catch any exception from it,
     * such as for null text, and fall back to plain text.
     */
    public SpannableStringBuilder getCancelContent(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the week of the month for a yyyy-MM-dd date. Weeks start on Monday only when
     * mondayStart is set; otherwise the default locale decides. An unparsable date yields 0.
     */
    public int getWeek(String date){
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
        );
        Calendar customCalendar = Calendar.getInstance();

        int week = 0;
        try {
            customCalendar.setTime(formatter.parse(date));

            if(mondayStart) {
                customCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            }

            // WEEK_OF_MONTH also depends on the calendar's minimal days in the first week, so the
            // same date can give different numbers under different locales.
            week = customCalendar.get(Calendar.WEEK_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    /**
     * Returns the last day, Sunday or Saturday depending on mondayStart, of the week that holds
     * the given date, as year, month and day joined by dashes. An unparsable date returns an empty
     * string.
     */
    public String getWeekLastDate(String date){
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
        );
        Calendar customCalendar = Calendar.getInstance();

        String lastDate = "";
        try {
            customCalendar.setTime(formatter.parse(date));

            if(mondayStart) {
                customCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                // getWeek(date) builds its own calendar with the same first weekday, so the week
                // number matches this calendar's before DAY_OF_WEEK moves to the week's end.
                customCalendar.set(Calendar.WEEK_OF_MONTH, getWeek(date));
                customCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            } else {
                customCalendar.set(Calendar.WEEK_OF_MONTH, getWeek(date));
                customCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            }

            lastDate = customCalendar.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(customCalendar.get(Calendar.MONTH)+1) + "-" + StringUtil.dateNotiFormat(customCalendar.get(Calendar.DAY_OF_MONTH));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDate;
    }

    /**
     * Runs when the widget is resized, and redrawing recomputes lineAreaWidth from the new minimum
     * width. Unlike onUpdate, this method does not catch an exception from updateWidget.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super first lets AppWidgetProvider dispatch the standard widget broadcasts, such as
        // update and options changed, to the methods below.
        super.onReceive(context, intent);

        try {
            // The custom actions come from the PendingIntents that updateWidget attaches. Any
            // exception while handling them is swallowed.
            final String action = intent.getAction();

            if ("kr.co.cysaria.myremind.action.PREVIOUS_MONTH_LINE".equals(action)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                Calendar cal = Calendar.getInstance();
                int position = prefs.getInt("month_line", cal.get(Calendar.MONTH));

                int year = prefs.getInt("year_line", cal.get(Calendar.YEAR));
                // Day 1 keeps the month step exact. From a stored March with today on the 31st,
                // add(-1) gives February rather than spilling into March.
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.MONTH, position);
                cal.set(Calendar.YEAR, year);
                // From January, add(-1) moves to December of the year before, which is why both
                // month and year are written back.
                cal.add(Calendar.MONTH, -1);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("month_line", cal.get(Calendar.MONTH));
                editor.putInt("year_line", cal.get(Calendar.YEAR));
                editor.apply();

                // All instances read the same keys, so one tap moves every placed line widget to
                // the new month.
                updateAllWidgets(context);
            }
            else if ("kr.co.cysaria.myremind.action.NEXT_MONTH_LINE".equals(action)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                Calendar cal = Calendar.getInstance();
                int position = prefs.getInt("month_line", cal.get(Calendar.MONTH));

                int year = prefs.getInt("year_line", cal.get(Calendar.YEAR));
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.MONTH, position);
                cal.set(Calendar.YEAR, year);
                // From December, adding one month rolls over to January of the following year.
                cal.add(Calendar.MONTH, +1);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("month_line", cal.get(Calendar.MONTH));
                editor.putInt("year_line", cal.get(Calendar.YEAR));
                editor.apply();

                updateAllWidgets(context);
            }
            else if ("kr.co.cysaria.myremind.action.RESET_MONTH_LINE".equals(action)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                SharedPreferences.Editor editor = prefs.edit();
                // With both keys gone, updateWidget falls back to the current month and year.
                editor.remove("month_line");
                editor.remove("year_line");
                editor.apply();

                updateAllWidgets(context);
            }

            else if ("kr.co.cysaria.myremind.action.DAY_TOUCH_LINE".equals(action)) {
                // Opens WidgetLineDummyActivity with flag selectDate and the tapped cell's date.
                String dateValue = intent.getStringExtra("date");

                Intent clockIntent = new Intent(context, WidgetLineDummyActivity.class);
                // A new task flag is required because the activity is started from a broadcast
                // context rather than from an activity.
                clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                clockIntent.putExtra("flag", "selectDate");
                clockIntent.putExtra("date", dateValue);
                context.startActivity(clockIntent);}

            else if ("kr.co.cysaria.myremind.action.MONTH_TOUCH_LINE".equals(action)) {
                // The title tap passes the first day of the shown month under the date extra, with
                // flag calendar.
                String dateValue = intent.getStringExtra("yearMonth");

                Intent clockIntent = new Intent(context, WidgetLineDummyActivity.class);
                clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                clockIntent.putExtra("flag", "calendar");
                clockIntent.putExtra("date", dateValue);
                context.startActivity(clockIntent);
            }

            else if ("kr.co.cysaria.myremind.action.EVENT_ADD_TOUCH_LINE".equals(action)) {
                Intent clockIntent = new Intent(context, WidgetLineDummyActivity.class);
                clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                clockIntent.putExtra("flag", "ADD");
                // The add button carries today's date from StringUtil.currentDate rather than the
                // shown month.
                clockIntent.putExtra("date", StringUtil.currentDate());
                context.startActivity(clockIntent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The system supplies the ids to refresh. Each one is redrawn in full by updateWidget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        //Update all widgets
        for (int appWidgetId : appWidgetIds) {
            try {
                updateWidget(context, appWidgetId);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Fills one event line slot of a day cell, in three steps. It sets the text, striking it
     * through for checkYn 1 when strikeCancelledText is on. It then applies section layout or
     * colour-and-centring rules. Finally, it adds the decoration chosen by schNotiType, but only
     * when holidayYn is true. It relies on strikeCancelledText, lineAreaWidth, dp1Px and dp5Px
     * having been set by updateWidget, and textSizeType and context are not read.
     */
    public void setItemLine(Context context, RemoteViews cellViews, int scheduleText, int scheduleCenterText, int centerLine, int leftSpace, int leftSchimage, int centerLineLeftSpace, int highligterLinetText, int highligterImage, int colorTagBar, float textSize,  String schAlarmColor, String schAlarmTextColor, String schContent, boolean centerText, int checkYn, String sectionYn, boolean startItem, boolean endItem, boolean sectionTextOnce, int sectionIndex, boolean holidayYn, boolean sunDayColored, String blackColor, String schNotiType, int textSizeType) {
        // An entry with no shape gets the RECT decoration, a tinted rounded rectangle.
        if(ReminderUtils.nvl(schNotiType).equals("")) {
            schNotiType = "RECT";
        }

        // Both the left and the centred text view are filled. Later steps hide whichever one is
        // not used.
        cellViews.setTextViewTextSize(scheduleText, TypedValue.COMPLEX_UNIT_DIP, textSize);
        cellViews.setTextViewTextSize(scheduleCenterText, TypedValue.COMPLEX_UNIT_DIP, textSize);

        if(strikeCancelledText) {
            // used 'checkYn' for canceled
            if (checkYn == 1) {
                // getCancelContent wraps the text in a strikethrough span. If that throws, the
                // plain text is shown instead.
                try {
                    cellViews.setTextViewText(scheduleText, getCancelContent(schContent));
                    cellViews.setTextViewText(scheduleCenterText, getCancelContent(schContent));
                } catch (Exception e) {
                    cellViews.setTextViewText(scheduleText, schContent);
                    cellViews.setTextViewText(scheduleCenterText, schContent);
                }
            } else {
                cellViews.setTextViewText(scheduleText, schContent);
                cellViews.setTextViewText(scheduleCenterText, schContent);
            }
        } else {
            cellViews.setTextViewText(scheduleText, schContent);
            cellViews.setTextViewText(scheduleCenterText, schContent);
        }

        //구간
        if(ReminderUtils.nvl(sectionYn).equals("SECTION")) {
            // Section text always uses the group text colour, whatever holidayYn or sunDayColored
            // say.
            cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmTextColor));
            // The start cell of a run shows the centre line and left space. Continuing cells
            // either blank the text (text once) or keep it with shifted padding.
            if(!startItem) {
                if(sectionTextOnce) {
                    // With text once, cells after the run's first cell in the week show no text
                    // and hide the centre line, so the title appears once per week row.
                    if(sectionIndex > 0) {
                        cellViews.setTextViewText(scheduleText, "");
                        cellViews.setViewVisibility(centerLine, View.GONE);
                    }
                } else {
                    // Without text once, continuing cells keep the text, and when a width is known
                    // they offset it by one seventh of lineAreaWidth per sectionIndex step.
                    cellViews.setViewVisibility(centerLine, View.GONE);
                    cellViews.setViewVisibility(leftSpace, View.GONE);

                    if(lineAreaWidth > 0) {
                        if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                            int paddingLeft = dp1Px + dp5Px + dp1Px + dp1Px;
                            // The padding term is (w/7 - 2*(w/7)) * sectionIndex, that is -(w/7)
                            // per step. Example: lineAreaWidth 1032 gives 147 - 294 = -147, so
                            // sectionIndex 2 adds -294 to the base dp1Px*3 + dp5Px.
                            paddingLeft = paddingLeft + ((lineAreaWidth / 7)-(((lineAreaWidth / 7) * 2))) * sectionIndex;
                            cellViews.setViewPadding(scheduleText, paddingLeft,0,0,0);
                        } else {
                            cellViews.setViewPadding(scheduleText, (dp1Px + dp5Px) + ((lineAreaWidth / 7)-(((lineAreaWidth / 7) * 2))) * sectionIndex,0,0,0);
                        }
                    }
                }
            } else {
                // A start cell shows the centre line and left space again, because the slot views
                // may carry visibility from the layout.
                cellViews.setViewVisibility(centerLine, View.VISIBLE);
                cellViews.setViewVisibility(leftSpace, View.VISIBLE);
            }
            // A section never uses the centred text view.
            cellViews.setViewVisibility(scheduleCenterText, View.GONE);
        } else {
            // A plain entry has no left space. Its text colour follows holidayYn first, then
            // sunDayColored, then blackColor.
            cellViews.setViewVisibility(leftSpace, View.GONE);

            if(holidayYn) {
                cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmTextColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmTextColor));
            } else if(sunDayColored) {
                cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmColor));
            } else {
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
            }

            // centerText shows the centred text view and hides the left one. Without it, the
            // reverse.
            if(centerText) {
                cellViews.setViewVisibility(scheduleText, View.GONE);
            } else {
                cellViews.setViewVisibility(scheduleCenterText, View.GONE);
            }
        }

        // With holidayYn off, only sections get a decoration: a tinted rectangle. With it on,
        // schNotiType picks among the styles below, and a type not listed keeps only the colours
        // set above.
        if (holidayYn) {
            if (ReminderUtils.nvl(schNotiType).equals("ROUND")) {
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                if (ReminderUtils.nvl(sectionYn).equals("SECTION")) {
                    // periodMode 1 marks a run start and 2 a run end. When both are set, as for a
                    // one-day section, the end wins and the right cap is drawn.
                    int periodMode = 0;
                    if (startItem) {
                        periodMode = 1;
                    }

                    if (endItem) {
                        periodMode = 2;
                    }

                    if (periodMode == 1) {
                        cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_left_bg);
                    } else if (periodMode == 2) {
                        cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_right_bg);
                    } else {
                        cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_rect_bg);
                    }

                    // The rounded shapes are tinted with the group colour at full opacity, alpha
                    // 255.
                    cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
                    cellViews.setInt(leftSchimage, "setAlpha", 255);
                } else {
                    cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_bg);
                    cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
                    cellViews.setInt(leftSchimage, "setAlpha", 255);
                }
            } else if (ReminderUtils.nvl(schNotiType).equals("RECT")) {
                // RECT tints a rounded rectangle behind the text and leaves the text colour from
                // above.
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_rect_bg);
                cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                // LINE draws the text in blackColor and shows the highlighter slot and a centre
                // bar coloured with the group colour.
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setViewVisibility(highligterLinetText, View.VISIBLE);
                cellViews.setViewVisibility(centerLineLeftSpace, View.VISIBLE);
                cellViews.setInt(centerLineLeftSpace, "setBackgroundColor", Color.parseColor(schAlarmColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                // RECT_L always uses the left-aligned text view and a coloured tag bar.
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setViewVisibility(leftSpace, View.GONE);
                cellViews.setViewVisibility(scheduleCenterText, View.GONE);
                cellViews.setViewVisibility(scheduleText, View.VISIBLE);

                // For a section, only the run start shows the bar; a one-day section counts as an
                // end and shows none.
                if (ReminderUtils.nvl(sectionYn).equals("SECTION")) {
                    int periodMode = 0;
                    if (startItem) {
                        periodMode = 1;
                    }
                    if (endItem) {
                        periodMode = 2;
                    }

                    if(periodMode == 1) {
                        cellViews.setViewVisibility(colorTagBar, View.VISIBLE);
                        cellViews.setInt(colorTagBar, "setBackgroundColor", Color.parseColor(schAlarmColor));
                    }
                } else {
                    cellViews.setViewVisibility(colorTagBar, View.VISIBLE);
                    cellViews.setInt(colorTagBar, "setBackgroundColor", Color.parseColor(schAlarmColor));
                }
            } else if (ReminderUtils.nvl(schNotiType).equals("LINE_A")) {
            } else if (ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                // HIGH_LIGHTER draws the text in blackColor over a group-coloured rectangle at
                // alpha 120 of 255, roughly half strength.
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setViewVisibility(highligterLinetText, View.VISIBLE);

                if (ReminderUtils.nvl(sectionYn).equals("SECTION")) {
                    cellViews.setImageViewResource(highligterImage, R.drawable.widget_round_rect_bg);
                    cellViews.setInt(highligterImage, "setColorFilter", Color.parseColor(schAlarmColor));
                    cellViews.setInt(highligterImage, "setAlpha", 120);
                } else {
                    cellViews.setImageViewResource(highligterImage, R.drawable.widget_round_rect_bg);
                    cellViews.setInt(highligterImage, "setColorFilter", Color.parseColor(schAlarmColor));
                    cellViews.setInt(highligterImage, "setAlpha", 120);
                }
            } else if (ReminderUtils.nvl(schNotiType).equals("TEXT")) {
                // TEXT uses blackColor for the text, and TEXT_TAG uses the group colour instead;
                // neither adds an image.
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmColor));
            }
        } else {
            // With holidayYn off, a section still gets a tinted rectangle behind it, and plain
            // entries get no decoration.
            if (ReminderUtils.nvl(sectionYn).equals("SECTION")) {
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_rect_bg);
                cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
            }
        }
    }

    /**
     * Fills one line slot in plain mode, where slots are taken in draw order and sections get no
     * run layout or padding. It sets the text and strikethrough, and applies the colour and
     * centring rules to every entry. With holidayYn on it adds the decoration for schNotiType;
     * with it off, only sections get a tinted rectangle and the group text colour. textSizeType
     * and context are not read.
     */
    public void setOneItemLine(Context context, RemoteViews cellViews, int scheduleText, int scheduleCenterText, int centerLine, int leftSpace, int leftSchimage, int centerLineLeftSpace, int highligterLinetText, int highligterImage, int colorTagBar, float textSize,  String schAlarmColor, String schAlarmTextColor, String schContent, boolean centerText, int checkYn, String sectionYn, boolean startItem, boolean endItem, boolean sectionTextOnce, int sectionIndex, boolean holidayYn, boolean sunDayColored, String blackColor, String schNotiType, int textSizeType) {
        cellViews.setTextViewTextSize(scheduleText, TypedValue.COMPLEX_UNIT_DIP, textSize);
        cellViews.setTextViewTextSize(scheduleCenterText, TypedValue.COMPLEX_UNIT_DIP, textSize);

        // Strikethrough follows the same rule as setItemLine: checkYn 1 with strikeCancelledText
        // on, and plain text if the span cannot be built.
        if(strikeCancelledText) {
            if (checkYn == 1) {
                try {
                    cellViews.setTextViewText(scheduleText, getCancelContent(schContent));
                    cellViews.setTextViewText(scheduleCenterText, getCancelContent(schContent));
                } catch (Exception e) {
                    cellViews.setTextViewText(scheduleText, schContent);
                    cellViews.setTextViewText(scheduleCenterText, schContent);
                }
            } else {
                cellViews.setTextViewText(scheduleText, schContent);
                cellViews.setTextViewText(scheduleCenterText, schContent);
            }
        } else {
            cellViews.setTextViewText(scheduleText, schContent);
            cellViews.setTextViewText(scheduleCenterText, schContent);
        }

        // Unlike setItemLine, sections here also go through this colour choice. The holidayYn-off
        // branch below then recolours them.
        if(holidayYn) {
            cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmTextColor));
            cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmTextColor));
        } else if(sunDayColored) {
            cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmColor));
            cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmColor));
        } else {
            cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
            cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
        }

        // Centring applies to sections too, since this path has no section branch.
        if(centerText) {
            cellViews.setViewVisibility(scheduleText, View.GONE);
        } else {
            cellViews.setViewVisibility(scheduleCenterText, View.GONE);
        }

        // The RECT default is applied after the colours, which do not depend on the shape.
        if(ReminderUtils.nvl(schNotiType).equals("")) {
            schNotiType = "RECT";
        }

        if (holidayYn) {
            if (ReminderUtils.nvl(schNotiType).equals("ROUND")) {
                // ROUND always uses the full round shape here; without runs there is no left or
                // right cap.
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_bg);
                cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
                cellViews.setInt(leftSchimage, "setAlpha", 255);
            } else if (ReminderUtils.nvl(schNotiType).equals("RECT")) {
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_rect_bg);
                cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("LINE")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setInt(centerLineLeftSpace, "setBackgroundColor", Color.parseColor(schAlarmColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("RECT_L")) {
                // RECT_L always shows the tag bar, because there is no run start to test in this
                // path.
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setViewVisibility(leftSpace, View.GONE);
                cellViews.setViewVisibility(scheduleCenterText, View.GONE);
                cellViews.setViewVisibility(scheduleText, View.VISIBLE);
                cellViews.setViewVisibility(colorTagBar, View.VISIBLE);
                cellViews.setInt(colorTagBar, "setBackgroundColor", Color.parseColor(schAlarmColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("LINE_A")) {
            } else if (ReminderUtils.nvl(schNotiType).equals("HIGH_LIGHTER")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
                cellViews.setViewVisibility(highligterLinetText, View.VISIBLE);
                cellViews.setImageViewResource(highligterImage, R.drawable.widget_round_rect_bg);
                cellViews.setInt(highligterImage, "setColorFilter", Color.parseColor(schAlarmColor));
                cellViews.setInt(highligterImage, "setAlpha", 120);
            } else if (ReminderUtils.nvl(schNotiType).equals("TEXT")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(blackColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(blackColor));
            } else if (ReminderUtils.nvl(schNotiType).equals("TEXT_TAG")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmColor));
            }
        } else {
            // Without holidayYn, a section takes the group text colour and a tinted rectangle,
            // overriding the colour chosen above.
            if (ReminderUtils.nvl(sectionYn).equals("SECTION")) {
                cellViews.setTextColor(scheduleText, Color.parseColor(schAlarmTextColor));
                cellViews.setTextColor(scheduleCenterText, Color.parseColor(schAlarmTextColor));
                cellViews.setViewVisibility(leftSchimage, View.VISIBLE);
                cellViews.setImageViewResource(leftSchimage, R.drawable.widget_round_rect_bg);
                cellViews.setInt(leftSchimage, "setColorFilter", Color.parseColor(schAlarmColor));
            }
        }
    }

}
