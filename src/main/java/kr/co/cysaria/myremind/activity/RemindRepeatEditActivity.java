/*
 * Edits the repeat settings of one reminder event: the repeat kind ("DATE", "WEEK", "DAY" or
 * "DAY_YEAR"), weekdays, start and end dates and times, all-day state, start alarm and alarm
 * repeats, habit display and an optional minute-by-minute time plan. onCreate reads the intent,
 * binds every view into public fields and seeds start and end with the given or current date and
 * the current clock time. When a ScheduleEvent is passed, it takes a partial copy and calls
 * setRemindItemData to fill the form from the event. Clicks go to listener objects built with this
 * activity, which read and write its public fields as the shared form state; onActivityResult
 * applies picked times and plan colors. getTimePlanData turns the start and end time into a 24 by
 * 60 grid serialized into a PhotoItem, and updateRepeatEndDate moves the end date one period past
 * the start.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.RemindRepeatToggleListener3;
import app.listeners.RepeatEditForwardClickListener;
import app.listeners.BaseActivity;
import app.listeners.RepeatCheckClickListener;
import app.listeners.RemindRepeatOptionClickListener;
import app.listeners.RemindRepeatCloseClickListener;
import app.listeners.RepeatDateClickListener;
import app.listeners.RemindRepeatEditClickListener;
import app.listeners.RepeatTimePickClickListener;
import app.listeners.RemindRepeatForwardClickListener;
import app.listeners.RemindRepeatToggleListener8;
import app.listeners.RepeatToggleClickListener;
import app.listeners.RepeatEditToggleClick;
import app.listeners.RepeatColorDialogClick;
import app.listeners.RemindRepeatFirstClickListener;
import app.listeners.RepeatIntervalDialogListener;
import app.listeners.RemindRepeatCloseListener;
import app.listeners.RemindRepeatCheckListener;
import app.listeners.RepeatTextToggleClickListener;
import app.listeners.RemindRepeatColorPickListener;
import app.listeners.RemindRepeatToggleListener4;
import app.listeners.RemindRepeatProxyClickListener;
import app.listeners.RemindRepeatWeekListener;
import app.listeners.RepeatClickRelay;
import app.listeners.RepeatDayClickListener;
import app.listeners.RemindRepeatEditClickListener2;
import app.listeners.RepeatDayYearClickListener;
import app.listeners.RemindRepeatOpenListener;
import app.listeners.RemindRepeatDismissListener;
import app.listeners.RemindRepeatDialogNoOpListener;
import app.listeners.RemindRepeatColorListener2;
import app.listeners.RemindRepeatColorListener3;
import app.listeners.RemindRepeatColorListener;
import app.listeners.RemindSaveClickListener;
import app.listeners.RemindRepeatEditCloseListener;
import app.listeners.RemindRepeatToggleListener;
import app.listeners.AlarmBeforeClickListener;
import app.listeners.RepeatEditTriggerClickListener;
import app.listeners.RemindRepeatClickListener;
import app.listeners.RemindRepeatEditSelectListener;
import app.listeners.RemindRepeatToggleListener5;
import app.listeners.RemindRepeatCountDialogListener;
import app.listeners.RemindRepeatAlarmClickListener;
import app.listeners.RepeatSecondClickRelay;
import app.listeners.RemindRepeatTimeOpenClickListener;
import app.listeners.RemindRepeatSecondClickListener;
import app.listeners.RemindRepeatToggleListener2;
import app.listeners.RemindRepeatToggleListener7;
import app.listeners.RepeatCheckToggleClickListener;
import app.listeners.RemindRepeatEditClickListener3;
import app.listeners.RemindRepeatEditCloseListener2;
import app.listeners.RemindRepeatEditToggleListener;
import app.listeners.RemindRepeatToggleListener6;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.MinuteRecord;
import app.util.StringUtil;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * The fields are public, so the listener objects created in onCreate and the static helpers below,
 * which all receive this activity, can read and change the form state directly. The repeat flags,
 * weekday flags, dates, times and alarm values together make up the form, and the views show them.
 */
public class RemindRepeatEditActivity extends BaseActivity {

    /**
     * Request code for the time picker result; onActivityResult tests the literal 200, which
     * equals this value, reads the "hour" and "minute" extras and routes them by timePickerTarget.
     */
    public static final int TIME_PICKER_ACT = 200;

    /**
     * Request code for a result carrying a "bgColor" extra; onActivityResult tests the literal
     * 300, which equals this value, and stores the color with a 0x55 alpha as planColor.
     */
    public static final int TIME_PICKER_COLOR_ACT = 300;

    /**
     * Top, left and right container areas; each gets its own click listener in onCreate.
     */
    public LinearLayout llTop;
    public LinearLayout llLeft;
    public LinearLayout llRight;
    /**
     * Database helper created in onCreate; in this class it is only asked for the habit tracker
     * setting that decides pointColor.
     */
    public RemindDao dbHelper;
    public RelativeLayout rlSchClose;
    public TextView tvRepeatTitle;
    /**
     * Four repeat rows; setRemindItemData checks row 1 for "DATE", row 2 for "WEEK", row 3 for
     * "DAY" and row 4 for "DAY_YEAR", matching the ivRepeat images of the same number.
     */
    public RelativeLayout rlRepeat1, rlRepeat2, rlRepeat3, rlRepeat4;
    public ImageView ivRepeat1, ivRepeat2, ivRepeat3, ivRepeat4;
    public TextView tvRepeat1, tvRepeat2, tvRepeat3, tvRepeat4;
    public LinearLayout llWeek;
    /**
     * Weekday labels; a day that is on is drawn with focusTextColor2 and boldTypeface, and its
     * matching is* flag below is set at the same time.
     */
    public TextView tvMon, tvTue, tvWed, tvThu, tvFri, tvSat, tvSun;
    public TextView tvWeekEmpty;
    public TextView tvStartDateName;
    public TextView tvEndDateName;
    public TextView tvStartDate, tvEndDate;
    public TextView tvRepeatComment;
    public TextView tvDateError;
    public TextView tvTime;
    public TextView tvStartTimeTitle, tvStartTime, tvEndTimeTitle, tvEndTime;
    public LinearLayout llStartAlarm;
    public TextView tvStartAlarmTitle;
    public RelativeLayout rlStartAlarm;
    public ImageView ivStartAlarm;
    public TextView tvStartAlarm;
    public LinearLayout llStartRepeat;
    public RelativeLayout rlStartRepeat;
    public ImageView ivStartRepeat;
    public TextView tvStartRepeat;
    public LinearLayout llStartRepeatSetting;
    /**
     * Labels for the start-alarm repeat interval and count; setRemindItemData fills them from the
     * event's stored minute and count.
     */
    public TextView tvStartRepeatTitle, tvStartRepeatMin, tvStartRepeatCountTitle, tvStartRepeatCount;
    public ScrollView scroll;
    public RelativeLayout rlAllday;
    public ImageView ivAllday;
    public TextView tvAllday;
    public LinearLayout llRepeat, llRepeatLine;
    public RelativeLayout rlRepeatSave;
    public LinearLayout llWeekTopMargin;
    public TextView tvHabitTitle;
    public RelativeLayout rlHabit;
    public ImageView ivHabit;
    public TextView tvHabit;
    public LinearLayout llHabit;
    public LinearLayout llBgColor;
    public ImageView ivBgColor;
    public TextView tvBgColor;
    public LinearLayout llBgCodeColor;
    public ImageView ivBgCodeColor;
    public TextView tvBgCodeColor;
    public ImageView ivColor;
    public RelativeLayout rlTimePlan;
    public ImageView ivTimePlan;
    public TextView tvTimePlan;
    public LinearLayout llTimePlan;
    public ImageView ivPlanColor;
    public TextView tvPlanComment;
    public LinearLayout llInterval;
    public TextView tvInterval, tvIntervalSelect;
    public LinearLayout llUpdateInterval, llRepeatLineSpace, llRepeatUpdate;
    public TextView tvRepeatUpdateTitle, tvRepeatUpdate;
    public TextView tvHabitStyle;
    public LinearLayout llHabitStyle;
    public RelativeLayout rlHabitStyle1, rlHabitStyle2;
    public TextView tvHabitStyle1, tvHabitStyle2;
    public LinearLayout llHabitStyleBack1, llHabitStyleBack2;
    public LinearLayout llHabitIconBack1, llHabitIconBack2;
    public AlertDialog colorPickerDialog;
    public TextView tvCancel, tvSave;
    /**
     * Holds the RGB dialog opened by showRgbColorPicker, so the open dialog can be reached through
     * the activity after that static method returns.
     */
    public app.color.ColorDialog colorPicker;
    public TextView tvBgComment;
    /**
     * Partial copy of remindItem taken in onCreate before the form is filled, so it keeps the
     * loaded values; it stays null when no remindItem came with the intent.
     */
    public ScheduleEvent remindItemCopy;
    public LinearLayout llLunar;
    public ImageView ivLunar;
    public TextView tvLunar;

    /**
     * Start and end dates as zero-padded "yyyy-MM-dd" strings; updateRepeatEndDate parses them and
     * setRemindItemData splits them on "-" and expects three parts.
     */
    public String startDate;
    public String endDate;
    /**
     * Date the form opened on: the "currentDate" extra when it is non-empty, otherwise
     * StringUtil.currentDate().
     */
    public String currentDate;
    /**
     * One flag per repeat kind; setRemindItemData sets only the flag matching the event's
     * eventFlag and leaves the others false.
     */
    public boolean isRepeatDate;
    public boolean isRepeatWeek;
    public boolean isRepeatDay;
    public boolean isRepeatDayYear;
    /**
     * Repeat kind as stored in eventFlag; updateRepeatEndDate picks the end offset from it, and
     * for any other value, including the initial empty string, the end date comes out equal to the
     * start.
     */
    public String repeatType;
    public boolean isMon, isTue, isWed, isThu, isFri, isSat, isSun;
    /**
     * Calendar parts of the start and end; months are 0-based as Calendar.MONTH returns them, so
     * every date string built from them adds 1 to the month.
     */
    public int startYear, startMonth, startDay, startHour, startMinute;
    public int endYear, endMonth, endDay, endHour, endMinute;
    /**
     * Language code of the first configured locale; setRemindItemData checks it for "ko" and "ja"
     * to pick the month-day format.
     */
    public String locale;
    public Typeface regularTypeface, boldTypeface;
    /**
     * idx of the edited event, written as text into the time plan's data3; onCreate treats 0 as an
     * event without a stored index and shows the time plan section for it.
     */
    public int remindIdx;
    /**
     * Times as zero-padded "HH:mm"; getTimePlanData and onActivityResult split them on ':' and
     * parse both parts as ints, so any other shape makes those steps fail.
     */
    public String startTime, endTime;
    /**
     * Which field a picked time fills: 1 the start time, 2 the end time, -100 the custom
     * start-alarm time; onActivityResult ignores any other value.
     */
    public int timePickerTarget;
    /**
     * Alarm lead choice: 1 to 6 select a section string, 0 means no alarm text, -100 means a
     * custom clock time kept in startAlarmTime.
     */
    public int startAlarmBefore;
    public boolean isStartAlarmRepeat;
    /**
     * Start-alarm repeat interval and count; setRemindItemData labels intervals 1 and 2 and counts
     * 1 to 3 and leaves the label text as it was for other values.
     */
    public int startAlarmRepeatMinute;
    public int startAlarmRepeatCount;
    /**
     * True while the event has no times; it starts true and turns false once a start or end time
     * is picked in onActivityResult or loaded from the event.
     */
    public boolean isAllDay;
    public String intentCurrentDate;
    public ScheduleEvent remindItem;
    /**
     * isCopy and isInsert each force the repeat section visible in setRemindItemData, even when
     * lastEventFlag is not "ONE_DAY".
     */
    public boolean isCopy;
    public String startAlarmTime;
    public boolean isInsert;
    public boolean isHabitEnabled;
    public boolean isPaid;
    /**
     * Habit color string passed to Color.parseColor; onCreate seeds it with the translucent top
     * background color, and setRemindItemData replaces it with the event's data5 when habit
     * tracking is on.
     */
    public String habitColor;
    /**
     * When true, loading a habit event also copies the event's oriEventEndDate into habitEndDate.
     */
    public boolean isHabitExtension;
    public String habitEndDate;
    /**
     * 0 checks the first background-color option in onResume; any other value checks the
     * code-color option instead.
     */
    public int bgColorMode;
    public String lastEventFlag;
    /**
     * From the intent; when true, setTimePlan checks the time plan box and turns all-day off
     * through the rlAllday row.
     */
    public boolean isTimePlanAdd;
    /**
     * Written as a side effect of getTimePlanData: ReminderUtils.minToTime of the marked minute
     * count, or empty when no minute is marked.
     */
    public String timePlanTotal;
    /**
     * Color written into every marked time plan cell; setTimePlan and onActivityResult store it
     * with a 0x55 alpha through getTranslucentPlanColor.
     */
    public String planColor;
    /**
     * From the intent; for an event with a non-zero idx, a value above 0 shows tvPlanComment.
     */
    public int planSum;
    /**
     * Interval shown in tvIntervalSelect; setRemindItemData resets it to 1 before reading the
     * event's data9.
     */
    public int repeatInterval;
    /**
     * Habit look: "CIRCLE", "CHAR1", "CHAR2", "CHAR3", or any other value for the rectangle style
     * that setHabitStyle draws.
     */
    public String habitStyle;
    /**
     * Stroke color of the rectangle habit samples; it gets its value at the end of onCreate.
     */
    public String pointColor;
    /**
     * Style exactly as loaded from the event, kept apart from habitStyle.
     */
    public String savedHabitStyle;
    /**
     * Set to 1 when a "DAY_YEAR" event has data12 "1", which also adds the lunar name to the
     * repeat label.
     */
    public int lunarFlag;
    /**
     * Display format types for the StringUtil date and time formatters; they stay 0 until onCreate
     * reads them from AppSettings.
     */
    public int dateNotiType;
    public int timeNotiType;
    /**
     * Main-looper handler; onActivityResult posts the delayed scroll to the bottom through it.
     */
    public Handler handler;

    /**
     * Gives every form field its empty or default value before onCreate runs. isAllDay starts true
     * and the alarm repeat minute and count start at 1, so a form that nothing else changes
     * describes an all-day event with the smallest alarm repeat settings and no repeat kind.
     */
    public RemindRepeatEditActivity() {
        new ArrayList<>();
        startDate = "";
        endDate = "";
        currentDate = "";
        isRepeatDate = false;
        isRepeatWeek = false;
        isRepeatDay = false;
        isRepeatDayYear = false;
        repeatType = "";
        isMon = false;
        isTue = false;
        isWed = false;
        isThu = false;
        isFri = false;
        isSat = false;
        isSun = false;
        locale = "";
        remindIdx = 0;
        startTime = "";
        endTime = "";
        timePickerTarget = 0;
        startAlarmBefore = 0;
        isStartAlarmRepeat = false;
        startAlarmRepeatMinute = 1;
        startAlarmRepeatCount = 1;
        isAllDay = true;
        intentCurrentDate = "";
        remindItem = null;
        isCopy = false;
        startAlarmTime = "";
        isInsert = false;
        isHabitEnabled = false;
        isPaid = false;
        habitColor = "";
        isHabitExtension = false;
        habitEndDate = "";
        bgColorMode = 0;
        lastEventFlag = "";
        isTimePlanAdd = false;
        timePlanTotal = "";
        planColor = "";
        planSum = 0;
        repeatInterval = 0;
        habitStyle = "";
        pointColor = "";
        savedHabitStyle = "";
        lunarFlag = 0;
        dateNotiType = 0;
        timeNotiType = 0;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
            }
        };
    }

    /**
     * Opens a flower-wheel color picker with density 12 and no alpha slider, starting from -1,
     * which as an ARGB int is opaque white. Colors picked in the wheel go to
     * RemindRepeatColorListener, the OK button passes the activity and target to
     * RemindRepeatColorListener3, and Cancel uses RemindRepeatDialogNoOpListener. Being static, it
     * takes the activity as an argument, so code holding only a reference to the activity can open
     * it.
     */
    public static void showColorPickerDialog(RemindRepeatEditActivity activity, int target) {
        ColorPickerDialogBuilder.with(activity, R.style.AppDialog).initialColor(-1)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).showAlphaSlider(false)
                .setOnColorSelectedListener(new RemindRepeatColorListener(activity))
                .setPositiveButton(activity.getResources().getString(R.string.ok),
                        new RemindRepeatColorListener3(activity, target))
                .setNegativeButton(activity.getResources().getString(R.string.cancel),
                        new RemindRepeatDialogNoOpListener(activity)).build().show();
    }

    /**
     * Opens the RGB ColorDialog seeded with the red, green and blue of color; the alpha byte is
     * dropped, so "#55112233" seeds 0x11, 0x22 and 0x33. Color.parseColor throws
     * IllegalArgumentException for an empty or malformed string, and nothing in this method
     * catches it. The dialog is stored in activity.colorPicker, its dismiss listener is set before
     * show() and its color callback after show().
     */
    public static void showRgbColorPicker(RemindRepeatEditActivity activity, String color) {
        int red = Color.red(Color.parseColor(color));
        int green = Color.green(Color.parseColor(color));
        int blue = Color.blue(Color.parseColor(color));
        (activity.colorPicker = new app.color.ColorDialog(activity, red, green, blue))
                .setDialogButtonText(activity.getString(R.string.ok)).setCloseOnBackPressed(true)
                .showButtonAsTransparent(true).setCloseOnDialogButtonPressed(true)
                .setDialogButtonTextColor(Color.parseColor("#2a2a2a"));
        activity.colorPicker.setOnDismissListener(new RemindRepeatDismissListener(activity));
        activity.colorPicker.show();
        activity.colorPicker.setCallback(new RemindRepeatColorListener2(activity));
    }

    // Moves the end date one repeat period after the start date.
    public static void updateRepeatEndDate(RemindRepeatEditActivity activity) {
        // A parse failure, such as an empty or malformed startDate, is caught before any field
        // changes, leaving every date and label as it was. SimpleDateFormat parses leniently by
        // default, so an out-of-range part such as month 13 rolls into the next year instead of
        // failing.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(activity.startDate);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(date);
            // Offsets per kind: "DATE" one month, "WEEK" seven days, "DAY" one year, "DAY_YEAR"
            // ten years; any other repeatType adds nothing, so the end date equals the start date.
            if (activity.repeatType.equals("DATE")) {
                // Calendar.add keeps the day inside the target month, so a start on the 31st
                // followed by a 30-day month ends on the 30th.
                endCal.add(Calendar.MONTH, 1);
            } else if (activity.repeatType.equals("WEEK")) {
                endCal.add(Calendar.DATE, 7);
            } else if (activity.repeatType.equals("DAY")) {
                endCal.add(Calendar.YEAR, 1);
            } else if (activity.repeatType.equals("DAY_YEAR")) {
                endCal.add(Calendar.YEAR, 10);
            }
            // startDate is parsed again and rebuilt from its Calendar parts, which refreshes
            // startYear, startMonth and startDay and normalises the string to zero-padded form; a
            // lenient parse of a day written as "5" comes back as "05".
            Date startDateValue = format.parse(activity.startDate);
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(startDateValue);
            activity.startYear = startCal.get(Calendar.YEAR);
            activity.startMonth = startCal.get(Calendar.MONTH);
            activity.startDay = startCal.get(Calendar.DATE);
            activity.startDate = activity.startYear + "-" + StringUtil.dateNotiFormat(activity.startMonth + 1) + "-"
                    + StringUtil.dateNotiFormat(activity.startDay);
            // Each label is refreshed right after its string is rebuilt, because setStartDateText
            // and setEndDateText format the current field values rather than taking arguments.
            activity.setStartDateText();
            activity.endYear = endCal.get(Calendar.YEAR);
            activity.endMonth = endCal.get(Calendar.MONTH);
            activity.endDay = endCal.get(Calendar.DATE);
            activity.endDate = activity.endYear + "-" + StringUtil.dateNotiFormat(activity.endMonth + 1) + "-"
                    + StringUtil.dateNotiFormat(activity.endDay);
            activity.setEndDateText();
        } catch (Exception e) {}
    }

    // Replaces the alpha of the color with 0x55.
    public final String getTranslucentPlanColor(String color) {
        // "#1A2B3C" becomes "#551A2B3C", an ARGB string with alpha 0x55. A color that already has
        // an alpha, like "#FF1A2B3C", becomes ten hex digits, which Color.parseColor rejects; the
        // callers here wrap parseColor in try. A null color throws inside the try, and null is
        // returned.
        try {
            color = color.replaceAll("#", "");
            color = "#55" + color;
        } catch (Exception e) {}
        return color;
    }

    // Builds the time plan as 24 hour rows of 60 minute cells between the start and end time.
    public final PhotoItem getTimePlanData() {
        // Both times must be non-empty "HH:mm" strings; otherwise, or when any part fails to parse
        // as an int, the method returns null and timePlanTotal keeps its previous value.
        if (!ReminderUtils.nvl(startTime).equals("") && !ReminderUtils.nvl(endTime).equals("")) {
            int startHourValue;
            int startMinuteValue;
            int endHourValue;
            int endMinuteValue;
            int marking;
            PhotoItem timePlanData;
            try {
                // split("[:]") splits on a colon; a string without one yields a single part, so
                // reading index 1 throws and lands in the catch that returns null.
                String[] startParts = startTime.split("[:]");
                String[] endParts = endTime.split("[:]");
                marking = 0;
                startHourValue = Integer.parseInt(startParts[0]);
                startMinuteValue = Integer.parseInt(startParts[1]);
                endHourValue = Integer.parseInt(endParts[0]);
                endMinuteValue = Integer.parseInt(endParts[1]);
                timePlanData = null;
            } catch (Exception e) {
                return null;
            }
            try {
                ArrayList<MinuteRecord> list = new ArrayList<>();
                String color = this.planColor;
                // Cell k of an hour row stands for minute k-1, so minute 0 is cell 1 and minute 59
                // is cell 60; these two values are the 1-based cell numbers of the start and end
                // minutes.
                int startMinuteIndex = startMinuteValue + 1;
                int endMinuteIndex = endMinuteValue + 1;
                // State carried through the loop: startReached is armed in the start hour and
                // cleared at the end cell; endReached, once set in the end hour, stays set for the
                // rest of the loop; marking carries the on state from cell to cell inside an hour;
                // carry passes it from cell 60 into cell 1 of the next hour.
                int carry = 0;
                int endReached = 0;
                int startReached = 0;
                for (int hourIndex = 0; hourIndex < 24; hourIndex++) {
                    // startReached is armed only in the start hour and only when no run is being
                    // carried into that hour.
                    if (startHourValue == hourIndex && carry == 0) {
                        startReached = 1;
                    }
                    if (endHourValue == hourIndex) {
                        endReached = 1;
                    }
                    // Each hour row starts fully cleared, with flag 0, index 0 and color "0" in
                    // all 60 cells, so unmarked cells serialize as zeros in all three strings.
                    MinuteRecord hourItem = new MinuteRecord();
                    hourItem.min1 = 0; hourItem.minIdx1 = 0; hourItem.minColor1 = "0";
                    hourItem.min2 = 0; hourItem.minIdx2 = 0; hourItem.minColor2 = "0";
                    hourItem.min3 = 0; hourItem.minIdx3 = 0; hourItem.minColor3 = "0";
                    hourItem.min4 = 0; hourItem.minIdx4 = 0; hourItem.minColor4 = "0";
                    hourItem.min5 = 0; hourItem.minIdx5 = 0; hourItem.minColor5 = "0";
                    hourItem.min6 = 0; hourItem.minIdx6 = 0; hourItem.minColor6 = "0";
                    hourItem.min7 = 0; hourItem.minIdx7 = 0; hourItem.minColor7 = "0";
                    hourItem.min8 = 0; hourItem.minIdx8 = 0; hourItem.minColor8 = "0";
                    hourItem.min9 = 0; hourItem.minIdx9 = 0; hourItem.minColor9 = "0";
                    hourItem.min10 = 0; hourItem.minIdx10 = 0; hourItem.minColor10 = "0";
                    hourItem.min11 = 0; hourItem.minIdx11 = 0; hourItem.minColor11 = "0";
                    hourItem.min12 = 0; hourItem.minIdx12 = 0; hourItem.minColor12 = "0";
                    hourItem.min13 = 0; hourItem.minIdx13 = 0; hourItem.minColor13 = "0";
                    hourItem.min14 = 0; hourItem.minIdx14 = 0; hourItem.minColor14 = "0";
                    hourItem.min15 = 0; hourItem.minIdx15 = 0; hourItem.minColor15 = "0";
                    hourItem.min16 = 0; hourItem.minIdx16 = 0; hourItem.minColor16 = "0";
                    hourItem.min17 = 0; hourItem.minIdx17 = 0; hourItem.minColor17 = "0";
                    hourItem.min18 = 0; hourItem.minIdx18 = 0; hourItem.minColor18 = "0";
                    hourItem.min19 = 0; hourItem.minIdx19 = 0; hourItem.minColor19 = "0";
                    hourItem.min20 = 0; hourItem.minIdx20 = 0; hourItem.minColor20 = "0";
                    hourItem.min21 = 0; hourItem.minIdx21 = 0; hourItem.minColor21 = "0";
                    hourItem.min22 = 0; hourItem.minIdx22 = 0; hourItem.minColor22 = "0";
                    hourItem.min23 = 0; hourItem.minIdx23 = 0; hourItem.minColor23 = "0";
                    hourItem.min24 = 0; hourItem.minIdx24 = 0; hourItem.minColor24 = "0";
                    hourItem.min25 = 0; hourItem.minIdx25 = 0; hourItem.minColor25 = "0";
                    hourItem.min26 = 0; hourItem.minIdx26 = 0; hourItem.minColor26 = "0";
                    hourItem.min27 = 0; hourItem.minIdx27 = 0; hourItem.minColor27 = "0";
                    hourItem.min28 = 0; hourItem.minIdx28 = 0; hourItem.minColor28 = "0";
                    hourItem.min29 = 0; hourItem.minIdx29 = 0; hourItem.minColor29 = "0";
                    hourItem.min30 = 0; hourItem.minIdx30 = 0; hourItem.minColor30 = "0";
                    hourItem.min31 = 0; hourItem.minIdx31 = 0; hourItem.minColor31 = "0";
                    hourItem.min32 = 0; hourItem.minIdx32 = 0; hourItem.minColor32 = "0";
                    hourItem.min33 = 0; hourItem.minIdx33 = 0; hourItem.minColor33 = "0";
                    hourItem.min34 = 0; hourItem.minIdx34 = 0; hourItem.minColor34 = "0";
                    hourItem.min35 = 0; hourItem.minIdx35 = 0; hourItem.minColor35 = "0";
                    hourItem.min36 = 0; hourItem.minIdx36 = 0; hourItem.minColor36 = "0";
                    hourItem.min37 = 0; hourItem.minIdx37 = 0; hourItem.minColor37 = "0";
                    hourItem.min38 = 0; hourItem.minIdx38 = 0; hourItem.minColor38 = "0";
                    hourItem.min39 = 0; hourItem.minIdx39 = 0; hourItem.minColor39 = "0";
                    hourItem.min40 = 0; hourItem.minIdx40 = 0; hourItem.minColor40 = "0";
                    hourItem.min41 = 0; hourItem.minIdx41 = 0; hourItem.minColor41 = "0";
                    hourItem.min42 = 0; hourItem.minIdx42 = 0; hourItem.minColor42 = "0";
                    hourItem.min43 = 0; hourItem.minIdx43 = 0; hourItem.minColor43 = "0";
                    hourItem.min44 = 0; hourItem.minIdx44 = 0; hourItem.minColor44 = "0";
                    hourItem.min45 = 0; hourItem.minIdx45 = 0; hourItem.minColor45 = "0";
                    hourItem.min46 = 0; hourItem.minIdx46 = 0; hourItem.minColor46 = "0";
                    hourItem.min47 = 0; hourItem.minIdx47 = 0; hourItem.minColor47 = "0";
                    hourItem.min48 = 0; hourItem.minIdx48 = 0; hourItem.minColor48 = "0";
                    hourItem.min49 = 0; hourItem.minIdx49 = 0; hourItem.minColor49 = "0";
                    hourItem.min50 = 0; hourItem.minIdx50 = 0; hourItem.minColor50 = "0";
                    hourItem.min51 = 0; hourItem.minIdx51 = 0; hourItem.minColor51 = "0";
                    hourItem.min52 = 0; hourItem.minIdx52 = 0; hourItem.minColor52 = "0";
                    hourItem.min53 = 0; hourItem.minIdx53 = 0; hourItem.minColor53 = "0";
                    hourItem.min54 = 0; hourItem.minIdx54 = 0; hourItem.minColor54 = "0";
                    hourItem.min55 = 0; hourItem.minIdx55 = 0; hourItem.minColor55 = "0";
                    hourItem.min56 = 0; hourItem.minIdx56 = 0; hourItem.minColor56 = "0";
                    hourItem.min57 = 0; hourItem.minIdx57 = 0; hourItem.minColor57 = "0";
                    hourItem.min58 = 0; hourItem.minIdx58 = 0; hourItem.minColor58 = "0";
                    hourItem.min59 = 0; hourItem.minIdx59 = 0; hourItem.minColor59 = "0";
                    hourItem.min60 = 0; hourItem.minIdx60 = 0; hourItem.minColor60 = "0";
                    // In every cell the end check runs before the mark check, so the end cell
                    // itself is never marked and a start cell equal to the end cell marks nothing.
                    // Example: "09:30" to "09:30" clears startReached at cell 31 before it can
                    // mark, the grid stays empty and timePlanTotal becomes empty.
                    if (endReached == 1 && endMinuteIndex == 1) {
                        carry = 0;
                        startReached = 0;
                    }
                    // Cell 1 reads carry instead of marking, so a run that reached cell 60 in the
                    // previous hour continues here and sets carry again for cell 2.
                    if (carry == 1 || startReached == 1 && startMinuteIndex == 1) {
                        hourItem.min1 = 1;
                        hourItem.minIdx1 = 0;
                        hourItem.minColor1 = color;
                        carry = 1;
                    }
                    // Cell 2 has its own rule: when it is not the end cell, marking is reloaded
                    // from carry, linking a run from cell 1 to the rest of the hour; when it is
                    // the end cell, marking keeps the 0 left by the previous hour's final step.
                    if (endReached == 1 && endMinuteIndex == 2) {
                        startReached = 0;
                    } else {
                        marking = carry;
                    }
                    // Cells 2 to 59 follow one pattern: stop the run at the end cell, then mark
                    // the cell when a run is on or it is the start cell in the start hour, and
                    // keep the run on for the next cell.
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 2) {
                        hourItem.min2 = 1;
                        hourItem.minIdx2 = 0;
                        hourItem.minColor2 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 3) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 3) {
                        hourItem.min3 = 1;
                        hourItem.minIdx3 = 0;
                        hourItem.minColor3 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 4) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 4) {
                        hourItem.min4 = 1;
                        hourItem.minIdx4 = 0;
                        hourItem.minColor4 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 5) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 5) {
                        hourItem.min5 = 1;
                        hourItem.minIdx5 = 0;
                        hourItem.minColor5 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 6) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 6) {
                        hourItem.min6 = 1;
                        hourItem.minIdx6 = 0;
                        hourItem.minColor6 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 7) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 7) {
                        hourItem.min7 = 1;
                        hourItem.minIdx7 = 0;
                        hourItem.minColor7 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 8) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 8) {
                        hourItem.min8 = 1;
                        hourItem.minIdx8 = 0;
                        hourItem.minColor8 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 9) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 9) {
                        hourItem.min9 = 1;
                        hourItem.minIdx9 = 0;
                        hourItem.minColor9 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 10) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 10) {
                        hourItem.min10 = 1;
                        hourItem.minIdx10 = 0;
                        hourItem.minColor10 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 11) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 11) {
                        hourItem.min11 = 1;
                        hourItem.minIdx11 = 0;
                        hourItem.minColor11 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 12) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 12) {
                        hourItem.min12 = 1;
                        hourItem.minIdx12 = 0;
                        hourItem.minColor12 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 13) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 13) {
                        hourItem.min13 = 1;
                        hourItem.minIdx13 = 0;
                        hourItem.minColor13 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 14) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 14) {
                        hourItem.min14 = 1;
                        hourItem.minIdx14 = 0;
                        hourItem.minColor14 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 15) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 15) {
                        hourItem.min15 = 1;
                        hourItem.minIdx15 = 0;
                        hourItem.minColor15 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 16) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 16) {
                        hourItem.min16 = 1;
                        hourItem.minIdx16 = 0;
                        hourItem.minColor16 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 17) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 17) {
                        hourItem.min17 = 1;
                        hourItem.minIdx17 = 0;
                        hourItem.minColor17 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 18) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 18) {
                        hourItem.min18 = 1;
                        hourItem.minIdx18 = 0;
                        hourItem.minColor18 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 19) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 19) {
                        hourItem.min19 = 1;
                        hourItem.minIdx19 = 0;
                        hourItem.minColor19 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 20) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 20) {
                        hourItem.min20 = 1;
                        hourItem.minIdx20 = 0;
                        hourItem.minColor20 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 21) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 21) {
                        hourItem.min21 = 1;
                        hourItem.minIdx21 = 0;
                        hourItem.minColor21 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 22) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 22) {
                        hourItem.min22 = 1;
                        hourItem.minIdx22 = 0;
                        hourItem.minColor22 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 23) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 23) {
                        hourItem.min23 = 1;
                        hourItem.minIdx23 = 0;
                        hourItem.minColor23 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 24) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 24) {
                        hourItem.min24 = 1;
                        hourItem.minIdx24 = 0;
                        hourItem.minColor24 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 25) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 25) {
                        hourItem.min25 = 1;
                        hourItem.minIdx25 = 0;
                        hourItem.minColor25 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 26) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 26) {
                        hourItem.min26 = 1;
                        hourItem.minIdx26 = 0;
                        hourItem.minColor26 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 27) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 27) {
                        hourItem.min27 = 1;
                        hourItem.minIdx27 = 0;
                        hourItem.minColor27 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 28) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 28) {
                        hourItem.min28 = 1;
                        hourItem.minIdx28 = 0;
                        hourItem.minColor28 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 29) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 29) {
                        hourItem.min29 = 1;
                        hourItem.minIdx29 = 0;
                        hourItem.minColor29 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 30) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 30) {
                        hourItem.min30 = 1;
                        hourItem.minIdx30 = 0;
                        hourItem.minColor30 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 31) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 31) {
                        hourItem.min31 = 1;
                        hourItem.minIdx31 = 0;
                        hourItem.minColor31 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 32) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 32) {
                        hourItem.min32 = 1;
                        hourItem.minIdx32 = 0;
                        hourItem.minColor32 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 33) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 33) {
                        hourItem.min33 = 1;
                        hourItem.minIdx33 = 0;
                        hourItem.minColor33 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 34) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 34) {
                        hourItem.min34 = 1;
                        hourItem.minIdx34 = 0;
                        hourItem.minColor34 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 35) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 35) {
                        hourItem.min35 = 1;
                        hourItem.minIdx35 = 0;
                        hourItem.minColor35 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 36) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 36) {
                        hourItem.min36 = 1;
                        hourItem.minIdx36 = 0;
                        hourItem.minColor36 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 37) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 37) {
                        hourItem.min37 = 1;
                        hourItem.minIdx37 = 0;
                        hourItem.minColor37 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 38) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 38) {
                        hourItem.min38 = 1;
                        hourItem.minIdx38 = 0;
                        hourItem.minColor38 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 39) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 39) {
                        hourItem.min39 = 1;
                        hourItem.minIdx39 = 0;
                        hourItem.minColor39 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 40) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 40) {
                        hourItem.min40 = 1;
                        hourItem.minIdx40 = 0;
                        hourItem.minColor40 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 41) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 41) {
                        hourItem.min41 = 1;
                        hourItem.minIdx41 = 0;
                        hourItem.minColor41 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 42) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 42) {
                        hourItem.min42 = 1;
                        hourItem.minIdx42 = 0;
                        hourItem.minColor42 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 43) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 43) {
                        hourItem.min43 = 1;
                        hourItem.minIdx43 = 0;
                        hourItem.minColor43 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 44) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 44) {
                        hourItem.min44 = 1;
                        hourItem.minIdx44 = 0;
                        hourItem.minColor44 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 45) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 45) {
                        hourItem.min45 = 1;
                        hourItem.minIdx45 = 0;
                        hourItem.minColor45 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 46) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 46) {
                        hourItem.min46 = 1;
                        hourItem.minIdx46 = 0;
                        hourItem.minColor46 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 47) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 47) {
                        hourItem.min47 = 1;
                        hourItem.minIdx47 = 0;
                        hourItem.minColor47 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 48) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 48) {
                        hourItem.min48 = 1;
                        hourItem.minIdx48 = 0;
                        hourItem.minColor48 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 49) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 49) {
                        hourItem.min49 = 1;
                        hourItem.minIdx49 = 0;
                        hourItem.minColor49 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 50) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 50) {
                        hourItem.min50 = 1;
                        hourItem.minIdx50 = 0;
                        hourItem.minColor50 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 51) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 51) {
                        hourItem.min51 = 1;
                        hourItem.minIdx51 = 0;
                        hourItem.minColor51 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 52) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 52) {
                        hourItem.min52 = 1;
                        hourItem.minIdx52 = 0;
                        hourItem.minColor52 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 53) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 53) {
                        hourItem.min53 = 1;
                        hourItem.minIdx53 = 0;
                        hourItem.minColor53 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 54) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 54) {
                        hourItem.min54 = 1;
                        hourItem.minIdx54 = 0;
                        hourItem.minColor54 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 55) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 55) {
                        hourItem.min55 = 1;
                        hourItem.minIdx55 = 0;
                        hourItem.minColor55 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 56) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 56) {
                        hourItem.min56 = 1;
                        hourItem.minIdx56 = 0;
                        hourItem.minColor56 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 57) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 57) {
                        hourItem.min57 = 1;
                        hourItem.minIdx57 = 0;
                        hourItem.minColor57 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 58) {
                        marking = 0;
                        startReached = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 58) {
                        hourItem.min58 = 1;
                        hourItem.minIdx58 = 0;
                        hourItem.minColor58 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 59) {
                        startReached = 0;
                        marking = 0;
                    }
                    if (marking == 1 || startReached == 1 && startMinuteIndex == 59) {
                        hourItem.min59 = 1;
                        hourItem.minIdx59 = 0;
                        hourItem.minColor59 = color;
                        marking = 1;
                    }
                    if (endReached == 1 && endMinuteIndex == 60) {
                        marking = 0;
                        startReached = 0;
                    }
                    // Cell 60 closes the hour: when it is marked, carry becomes 1 so cell 1 of the
                    // next hour continues the run; otherwise carry takes marking, which is 0 here.
                    // Both branches reset marking to 0, so every hour begins with marking 0.
                    if (marking != 1 && (startReached != 1 || startMinuteIndex != 60)) {
                        carry = marking;
                        marking = 0;
                    } else {
                        hourItem.min60 = 1;
                        marking = 0;
                        hourItem.minIdx60 = 0;
                        hourItem.minColor60 = color;
                        carry = 1;
                    }
                    // Trace for "09:30" to "10:15": hour 9 arms at cell 31, marks cells 31 to 60
                    // and hands carry 1 on; hour 10 marks cells 1 to 15 and stops at cell 16,
                    // giving 30 + 15 = 45 marked minutes. The loop covers hours 0 to 23 of a
                    // single day.
                    list.add(hourItem);
                }
                // Serialization: 24 hour groups joined by "|", each group holding the 60 cell
                // values in cell order, separated by commas.
                String minuteString = "";
                String colorString = "";
                String indexString = "";
                for (int index = 0; index < list.size(); index++) {
                    MinuteRecord hourItem = list.get(index);
                    // The "|" separator is added only once the string is non-empty, so it appears
                    // between groups and never before the first.
                    if (!ReminderUtils.nvl(minuteString).equals("")) {
                        minuteString = minuteString + "|";
                    }
                    if (!ReminderUtils.nvl(colorString).equals("")) {
                        colorString = colorString + "|";
                    }
                    if (!ReminderUtils.nvl(indexString).equals("")) {
                        indexString = indexString + "|";
                    }
                    // minuteString holds 0 or 1 per cell; an hour whose only marked minute is
                    // minute 0 serializes as "1,0,0,..." with 60 values.
                    minuteString = minuteString + hourItem.min1 + "," + hourItem.min2 + "," + hourItem.min3 + ","
                            + hourItem.min4 + "," + hourItem.min5 + "," + hourItem.min6 + "," + hourItem.min7 + ","
                            + hourItem.min8 + "," + hourItem.min9 + "," + hourItem.min10 + "," + hourItem.min11 + ","
                            + hourItem.min12 + "," + hourItem.min13 + "," + hourItem.min14 + "," + hourItem.min15 + ","
                            + hourItem.min16 + "," + hourItem.min17 + "," + hourItem.min18 + "," + hourItem.min19 + ","
                            + hourItem.min20 + "," + hourItem.min21 + "," + hourItem.min22 + "," + hourItem.min23 + ","
                            + hourItem.min24 + "," + hourItem.min25 + "," + hourItem.min26 + "," + hourItem.min27 + ","
                            + hourItem.min28 + "," + hourItem.min29 + "," + hourItem.min30 + "," + hourItem.min31 + ","
                            + hourItem.min32 + "," + hourItem.min33 + "," + hourItem.min34 + "," + hourItem.min35 + ","
                            + hourItem.min36 + "," + hourItem.min37 + "," + hourItem.min38 + "," + hourItem.min39 + ","
                            + hourItem.min40 + "," + hourItem.min41 + "," + hourItem.min42 + "," + hourItem.min43 + ","
                            + hourItem.min44 + "," + hourItem.min45 + "," + hourItem.min46 + "," + hourItem.min47 + ","
                            + hourItem.min48 + "," + hourItem.min49 + "," + hourItem.min50 + "," + hourItem.min51 + ","
                            + hourItem.min52 + "," + hourItem.min53 + "," + hourItem.min54 + "," + hourItem.min55 + ","
                            + hourItem.min56 + "," + hourItem.min57 + "," + hourItem.min58 + "," + hourItem.min59 + ","
                            + hourItem.min60;
                    // Unlike the other two strings, every color value is followed by a comma, so
                    // each color group ends in "," before the next "|". A marked cell writes
                    // planColor, or "0" when planColor is empty.
                    colorString += (!ReminderUtils.nvl(hourItem.minColor1).equals("") ? hourItem.minColor1 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor2).equals("") ? hourItem.minColor2 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor3).equals("") ? hourItem.minColor3 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor4).equals("") ? hourItem.minColor4 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor5).equals("") ? hourItem.minColor5 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor6).equals("") ? hourItem.minColor6 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor7).equals("") ? hourItem.minColor7 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor8).equals("") ? hourItem.minColor8 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor9).equals("") ? hourItem.minColor9 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor10).equals("") ? hourItem.minColor10 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor11).equals("") ? hourItem.minColor11 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor12).equals("") ? hourItem.minColor12 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor13).equals("") ? hourItem.minColor13 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor14).equals("") ? hourItem.minColor14 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor15).equals("") ? hourItem.minColor15 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor16).equals("") ? hourItem.minColor16 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor17).equals("") ? hourItem.minColor17 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor18).equals("") ? hourItem.minColor18 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor19).equals("") ? hourItem.minColor19 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor20).equals("") ? hourItem.minColor20 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor21).equals("") ? hourItem.minColor21 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor22).equals("") ? hourItem.minColor22 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor23).equals("") ? hourItem.minColor23 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor24).equals("") ? hourItem.minColor24 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor25).equals("") ? hourItem.minColor25 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor26).equals("") ? hourItem.minColor26 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor27).equals("") ? hourItem.minColor27 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor28).equals("") ? hourItem.minColor28 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor29).equals("") ? hourItem.minColor29 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor30).equals("") ? hourItem.minColor30 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor31).equals("") ? hourItem.minColor31 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor32).equals("") ? hourItem.minColor32 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor33).equals("") ? hourItem.minColor33 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor34).equals("") ? hourItem.minColor34 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor35).equals("") ? hourItem.minColor35 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor36).equals("") ? hourItem.minColor36 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor37).equals("") ? hourItem.minColor37 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor38).equals("") ? hourItem.minColor38 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor39).equals("") ? hourItem.minColor39 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor40).equals("") ? hourItem.minColor40 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor41).equals("") ? hourItem.minColor41 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor42).equals("") ? hourItem.minColor42 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor43).equals("") ? hourItem.minColor43 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor44).equals("") ? hourItem.minColor44 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor45).equals("") ? hourItem.minColor45 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor46).equals("") ? hourItem.minColor46 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor47).equals("") ? hourItem.minColor47 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor48).equals("") ? hourItem.minColor48 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor49).equals("") ? hourItem.minColor49 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor50).equals("") ? hourItem.minColor50 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor51).equals("") ? hourItem.minColor51 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor52).equals("") ? hourItem.minColor52 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor53).equals("") ? hourItem.minColor53 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor54).equals("") ? hourItem.minColor54 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor55).equals("") ? hourItem.minColor55 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor56).equals("") ? hourItem.minColor56 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor57).equals("") ? hourItem.minColor57 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor58).equals("") ? hourItem.minColor58 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor59).equals("") ? hourItem.minColor59 : "0") + ",";
                    colorString += (!ReminderUtils.nvl(hourItem.minColor60).equals("") ? hourItem.minColor60 : "0") + ",";
                    // Every minIdx is set to 0 in this method, so indexString is all zeros in the
                    // same 24 by 60 layout as minuteString.
                    indexString = indexString + hourItem.minIdx1 + "," + hourItem.minIdx2 + "," + hourItem.minIdx3 + ","
                            + hourItem.minIdx4 + "," + hourItem.minIdx5 + "," + hourItem.minIdx6 + "," + hourItem.minIdx7 + ","
                            + hourItem.minIdx8 + "," + hourItem.minIdx9 + "," + hourItem.minIdx10 + "," + hourItem.minIdx11 + ","
                            + hourItem.minIdx12 + "," + hourItem.minIdx13 + "," + hourItem.minIdx14 + "," + hourItem.minIdx15 + ","
                            + hourItem.minIdx16 + "," + hourItem.minIdx17 + "," + hourItem.minIdx18 + "," + hourItem.minIdx19 + ","
                            + hourItem.minIdx20 + "," + hourItem.minIdx21 + "," + hourItem.minIdx22 + "," + hourItem.minIdx23 + ","
                            + hourItem.minIdx24 + "," + hourItem.minIdx25 + "," + hourItem.minIdx26 + "," + hourItem.minIdx27 + ","
                            + hourItem.minIdx28 + "," + hourItem.minIdx29 + "," + hourItem.minIdx30 + "," + hourItem.minIdx31 + ","
                            + hourItem.minIdx32 + "," + hourItem.minIdx33 + "," + hourItem.minIdx34 + "," + hourItem.minIdx35 + ","
                            + hourItem.minIdx36 + "," + hourItem.minIdx37 + "," + hourItem.minIdx38 + "," + hourItem.minIdx39 + ","
                            + hourItem.minIdx40 + "," + hourItem.minIdx41 + "," + hourItem.minIdx42 + "," + hourItem.minIdx43 + ","
                            + hourItem.minIdx44 + "," + hourItem.minIdx45 + "," + hourItem.minIdx46 + "," + hourItem.minIdx47 + ","
                            + hourItem.minIdx48 + "," + hourItem.minIdx49 + "," + hourItem.minIdx50 + "," + hourItem.minIdx51 + ","
                            + hourItem.minIdx52 + "," + hourItem.minIdx53 + "," + hourItem.minIdx54 + "," + hourItem.minIdx55 + ","
                            + hourItem.minIdx56 + "," + hourItem.minIdx57 + "," + hourItem.minIdx58 + "," + hourItem.minIdx59 + ","
                            + hourItem.minIdx60;
                }
                // marking is 0 when the hour loop ends, so this sum covers every row; each marked
                // cell adds 1, giving the number of planned minutes, such as 45 for "09:30" to
                // "10:15".
                int totalMinutes = 0;
                for (int index = marking; index < list.size(); index++) {
                    MinuteRecord hourItem = list.get(index);
                    if (hourItem.min1 == 1) totalMinutes += hourItem.min1;
                    if (hourItem.min2 == 1) totalMinutes += hourItem.min2;
                    if (hourItem.min3 == 1) totalMinutes += hourItem.min3;
                    if (hourItem.min4 == 1) totalMinutes += hourItem.min4;
                    if (hourItem.min5 == 1) totalMinutes += hourItem.min5;
                    if (hourItem.min6 == 1) totalMinutes += hourItem.min6;
                    if (hourItem.min7 == 1) totalMinutes += hourItem.min7;
                    if (hourItem.min8 == 1) totalMinutes += hourItem.min8;
                    if (hourItem.min9 == 1) totalMinutes += hourItem.min9;
                    if (hourItem.min10 == 1) totalMinutes += hourItem.min10;
                    if (hourItem.min11 == 1) totalMinutes += hourItem.min11;
                    if (hourItem.min12 == 1) totalMinutes += hourItem.min12;
                    if (hourItem.min13 == 1) totalMinutes += hourItem.min13;
                    if (hourItem.min14 == 1) totalMinutes += hourItem.min14;
                    if (hourItem.min15 == 1) totalMinutes += hourItem.min15;
                    if (hourItem.min16 == 1) totalMinutes += hourItem.min16;
                    if (hourItem.min17 == 1) totalMinutes += hourItem.min17;
                    if (hourItem.min18 == 1) totalMinutes += hourItem.min18;
                    if (hourItem.min19 == 1) totalMinutes += hourItem.min19;
                    if (hourItem.min20 == 1) totalMinutes += hourItem.min20;
                    if (hourItem.min21 == 1) totalMinutes += hourItem.min21;
                    if (hourItem.min22 == 1) totalMinutes += hourItem.min22;
                    if (hourItem.min23 == 1) totalMinutes += hourItem.min23;
                    if (hourItem.min24 == 1) totalMinutes += hourItem.min24;
                    if (hourItem.min25 == 1) totalMinutes += hourItem.min25;
                    if (hourItem.min26 == 1) totalMinutes += hourItem.min26;
                    if (hourItem.min27 == 1) totalMinutes += hourItem.min27;
                    if (hourItem.min28 == 1) totalMinutes += hourItem.min28;
                    if (hourItem.min29 == 1) totalMinutes += hourItem.min29;
                    if (hourItem.min30 == 1) totalMinutes += hourItem.min30;
                    if (hourItem.min31 == 1) totalMinutes += hourItem.min31;
                    if (hourItem.min32 == 1) totalMinutes += hourItem.min32;
                    if (hourItem.min33 == 1) totalMinutes += hourItem.min33;
                    if (hourItem.min34 == 1) totalMinutes += hourItem.min34;
                    if (hourItem.min35 == 1) totalMinutes += hourItem.min35;
                    if (hourItem.min36 == 1) totalMinutes += hourItem.min36;
                    if (hourItem.min37 == 1) totalMinutes += hourItem.min37;
                    if (hourItem.min38 == 1) totalMinutes += hourItem.min38;
                    if (hourItem.min39 == 1) totalMinutes += hourItem.min39;
                    if (hourItem.min40 == 1) totalMinutes += hourItem.min40;
                    if (hourItem.min41 == 1) totalMinutes += hourItem.min41;
                    if (hourItem.min42 == 1) totalMinutes += hourItem.min42;
                    if (hourItem.min43 == 1) totalMinutes += hourItem.min43;
                    if (hourItem.min44 == 1) totalMinutes += hourItem.min44;
                    if (hourItem.min45 == 1) totalMinutes += hourItem.min45;
                    if (hourItem.min46 == 1) totalMinutes += hourItem.min46;
                    if (hourItem.min47 == 1) totalMinutes += hourItem.min47;
                    if (hourItem.min48 == 1) totalMinutes += hourItem.min48;
                    if (hourItem.min49 == 1) totalMinutes += hourItem.min49;
                    if (hourItem.min50 == 1) totalMinutes += hourItem.min50;
                    if (hourItem.min51 == 1) totalMinutes += hourItem.min51;
                    if (hourItem.min52 == 1) totalMinutes += hourItem.min52;
                    if (hourItem.min53 == 1) totalMinutes += hourItem.min53;
                    if (hourItem.min54 == 1) totalMinutes += hourItem.min54;
                    if (hourItem.min55 == 1) totalMinutes += hourItem.min55;
                    if (hourItem.min56 == 1) totalMinutes += hourItem.min56;
                    if (hourItem.min57 == 1) totalMinutes += hourItem.min57;
                    if (hourItem.min58 == 1) totalMinutes += hourItem.min58;
                    if (hourItem.min59 == 1) totalMinutes += hourItem.min59;
                    if (hourItem.min60 == 1) totalMinutes += hourItem.min60;
                }
                // timePlanTotal is a field written as a side effect: minToTime of the total when
                // it is above 0, otherwise empty, because the "0" placeholder is cleared again
                // below.
                timePlanTotal = "";
                if (totalMinutes > 0) {
                    timePlanTotal = ReminderUtils.minToTime(totalMinutes);
                } else {
                    timePlanTotal = "0";
                }
                if (ReminderUtils.nvl(timePlanTotal).equals("") || ReminderUtils.nvl(timePlanTotal).equals("0")) {
                    timePlanTotal = "";
                }
                // Result record: data1 and data2 tag it as time plan info, data3 is remindIdx as
                // text, data4 the start date, data5 minuteString, data6 indexString, data7
                // colorString, and data30 is empty.
                timePlanData = new PhotoItem();
                timePlanData.data1 = "TIME_PLAN";
                timePlanData.data2 = "TIME_PLAN_INFO";
                timePlanData.data3 = "" + remindIdx;
                timePlanData.data4 = this.startDate;
                timePlanData.data5 = minuteString;
                timePlanData.data6 = indexString;
                timePlanData.data7 = colorString;
                timePlanData.data30 = "";
            } catch (Exception e) {}
            // timePlanData is assigned only after all three strings are built, so a failure
            // anywhere inside this try returns null.
            return timePlanData;
        }
        return null;
    }

    /**
     * Fills the form from remindItem, which must be non-null and have a non-null eventFlag, since
     * eventFlag is compared without nvl. onCreate runs it once, after the default dates and times
     * are set, and it overwrites them only where the event has values: dates, times, repeat kind
     * with its rows and labels, habit settings, interval and start alarm. Visibility checks run in
     * order, so later ones win: the repeat section is hidden unless lastEventFlag is "ONE_DAY",
     * then shown again for a copy or insert.
     */
    public final void setRemindItemData() {
        if (!ReminderUtils.nvl(lastEventFlag).equals("ONE_DAY")) {
            llRepeat.setVisibility(View.GONE);
            llRepeatLine.setVisibility(View.GONE);
        }
        if (isCopy) {
            llRepeat.setVisibility(View.VISIBLE);
            llRepeatLine.setVisibility(View.VISIBLE);
        }
        if (isInsert) {
            llRepeat.setVisibility(View.VISIBLE);
            llRepeatLine.setVisibility(View.VISIBLE);
        }
        ScheduleEvent item = remindItem;
        remindIdx = item.idx;
        // The stored start date replaces the default only when present, and the Calendar parts are
        // refreshed from it so they agree with startDate.
        if (!ReminderUtils.nvl(item.oriEventStartDate).equals("")) {
            startDate = remindItem.oriEventStartDate;
            setStartDateText();
            Calendar dateCal = ReminderUtils.getDateCal(startDate);
            startYear = dateCal.get(Calendar.YEAR);
            startMonth = dateCal.get(Calendar.MONTH);
            startDay = dateCal.get(Calendar.DATE);
        }
        // A solar day or year repeat keeps the day of month of the event's start date.
        if (!ReminderUtils.nvl(remindItem.data12).equals("1")
                && (ReminderUtils.nvl(remindItem.eventFlag).equals("DAY") || ReminderUtils.nvl(remindItem.eventFlag).equals("DAY_YEAR"))
                && !ReminderUtils.nvl(remindItem.eventStartDate).equals("") && !ReminderUtils.nvl(startDate).equals("")) {
            // Only the day part is swapped while year and month stay, so a startDate ending in
            // "-03" for an event whose start day is "15" becomes the same year and month ending in
            // "-15". A lunar event, data12 "1", keeps startDate as loaded.
            String eventDay = remindItem.eventStartDate.split("-")[2];
            String currentDay = startDate.split("-")[2];
            if (!ReminderUtils.nvl(eventDay).equals(currentDay)) {
                String[] dateParts = startDate.split("-");
                startDate = dateParts[0] + "-" + dateParts[1] + "-" + eventDay;
                setStartDateText();
                Calendar dateCal = ReminderUtils.getDateCal(startDate);
                startYear = dateCal.get(Calendar.YEAR);
                startMonth = dateCal.get(Calendar.MONTH);
                startDay = dateCal.get(Calendar.DATE);
            }
        }
        // The stored end date replaces the default in the same way, refreshing endYear, endMonth
        // and endDay.
        if (!ReminderUtils.nvl(remindItem.oriEventEndDate).equals("")) {
            endDate = remindItem.oriEventEndDate;
            setEndDateText();
            Calendar dateCal = ReminderUtils.getDateCal(endDate);
            endYear = dateCal.get(Calendar.YEAR);
            endMonth = dateCal.get(Calendar.MONTH);
            endDay = dateCal.get(Calendar.DATE);
        }
        // With neither time stored the event is all day and the time labels and alarm text use
        // disableTextColor. With either time stored, all five turn baseTextColor and each stored
        // "HH:mm" replaces the default time and its label.
        if (ReminderUtils.nvl(remindItem.eventStartTime).equals("") && ReminderUtils.nvl(remindItem.eventEndTime).equals("")) {
            isAllDay = true;
            ivAllday.setImageResource(R.drawable.check_on);
            tvStartTimeTitle.setTextColor(StringUtil.getColor(this, R.color.disableTextColor));
            tvEndTimeTitle.setTextColor(StringUtil.getColor(this, R.color.disableTextColor));
            tvStartTime.setTextColor(StringUtil.getColor(this, R.color.disableTextColor));
            tvEndTime.setTextColor(StringUtil.getColor(this, R.color.disableTextColor));
            tvStartAlarm.setTextColor(StringUtil.getColor(this, R.color.disableTextColor));
        } else {
            isAllDay = false;
            ivAllday.setImageResource(R.drawable.check_off);
            tvStartTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            tvEndTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            tvStartTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            tvEndTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            tvStartAlarm.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            if (!ReminderUtils.nvl(remindItem.eventStartTime).equals("")) {
                startTime = remindItem.eventStartTime;
                String[] timeParts = startTime.split("[:]");
                // The stored time must be "HH:mm" with numeric parts; parseInt is called here
                // without a surrounding try.
                tvStartTime.setText(StringUtil.getNotiTime(this, Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), timeNotiType));
            }
            if (!ReminderUtils.nvl(remindItem.eventEndTime).equals("")) {
                endTime = remindItem.eventEndTime;
                String[] timeParts = endTime.split("[:]");
                tvEndTime.setText(StringUtil.getNotiTime(this, Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), timeNotiType));
            }
        }
        // "WEEK" shows the weekday picker with row 2 checked, the week comment, the habit section
        // and the interval row with the per-week label.
        if (remindItem.eventFlag.equals("WEEK")) {
            llRepeatLine.setVisibility(View.VISIBLE);
            llRepeatUpdate.setVisibility(View.VISIBLE);
            tvRepeatUpdateTitle.setText(getResources().getString(R.string.sch_repeat_title) + ": ");
            tvRepeatUpdate.setText(getResources().getString(R.string.repeat1));
            isRepeatWeek = true;
            this.repeatType = remindItem.eventFlag;
            llWeek.setVisibility(View.VISIBLE);
            llWeekTopMargin.setVisibility(View.VISIBLE);
            ivRepeat2.setImageResource(R.drawable.check_on);
            tvRepeatComment.setText(R.string.repeat_week_comment);
            tvRepeatComment.setVisibility(View.VISIBLE);
            // eventWeek is a comma list of lowercase three-letter day names such as "mon,wed,fri";
            // each known name turns its flag on and styles its label, unknown tokens are ignored
            // and unlisted days keep their defaults.
            String[] weekDays = remindItem.eventWeek.split(",");
            String eventWeek = remindItem.eventWeek;
            for (int i = 0; i < weekDays.length; i++) {
                if (weekDays[i].equals("mon")) {
                    isMon = true;
                    tvMon.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        // setTypeface sits in its own try, so a failure there still lets the
                        // remaining days load.
                        tvMon.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("tue")) {
                    isTue = true;
                    tvTue.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvTue.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("wed")) {
                    isWed = true;
                    tvWed.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvWed.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("thu")) {
                    isThu = true;
                    tvThu.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvThu.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("fri")) {
                    isFri = true;
                    tvFri.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvFri.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("sat")) {
                    isSat = true;
                    tvSat.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvSat.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                } else if (weekDays[i].equals("sun")) {
                    isSun = true;
                    tvSun.setTextColor(StringUtil.getColor(this, R.color.focusTextColor2));
                    try {
                        tvSun.setTypeface(boldTypeface);
                    } catch (Exception e) {}
                }
            }
            llHabit.setVisibility(View.VISIBLE);
            // data4 "Y" turns habit tracking on; the habit color then comes from data5, or from
            // the top background color when data5 is empty, used here without the translucent
            // conversion that onCreate applies.
            if (ReminderUtils.nvl(remindItem.data4).equals("Y")) {
                isHabitEnabled = true;
                ivHabit.setImageResource(R.drawable.check_on);
                tvBgComment.setVisibility(View.VISIBLE);
                habitColor = ReminderUtils.nvl(remindItem.data5);
                if (habitColor.equals("")) {
                    AppSettings.getInstance();
                    if (!ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
                        AppSettings.getInstance();
                        habitColor = AppSettings.topBgColor;
                    }
                }
                try {
                    ((GradientDrawable) ivColor.getBackground()).setColor(Color.parseColor(habitColor));
                } catch (Exception e) {}
                habitStyle = ReminderUtils.nvl(remindItem.data11);
                savedHabitStyle = habitStyle;
                // habitEndDate is filled from the stored end date only for a habit extension.
                if (isHabitExtension) {
                    habitEndDate = ReminderUtils.nvl(remindItem.oriEventEndDate);
                }
            }
            // Called even when habit tracking is off, so the style sample is always drawn, with
            // the rectangle look for an empty habitStyle.
            setHabitStyle(habitStyle);
            // The interval defaults to 1 and is replaced by data9 when it parses as an int: "3"
            // gives 3, while an empty or non-numeric value keeps 1.
            this.repeatInterval = 1;
            try {
                if (!ReminderUtils.nvl(remindItem.data9).equals("")) {
                    this.repeatInterval = Integer.parseInt(remindItem.data9);
                }
            } catch (Exception e) {}
            tvIntervalSelect.setText("" + this.repeatInterval);
            llInterval.setVisibility(View.VISIBLE);
            llUpdateInterval.setVisibility(View.VISIBLE);
            tvInterval.setText(getResources().getString(R.string.repeat_interval_week));
        } else if (remindItem.eventFlag.equals("DAY")) {
            llRepeatLineSpace.setVisibility(View.VISIBLE);
            llRepeatLine.setVisibility(View.VISIBLE);
            llRepeatUpdate.setVisibility(View.VISIBLE);
            tvRepeatUpdateTitle.setText(getResources().getString(R.string.sch_repeat_title) + ": ");
            tvRepeatUpdate.setText(getResources().getString(R.string.repeat2));
            this.isRepeatDay = true;
            this.repeatType = remindItem.eventFlag;
            ivRepeat3.setImageResource(R.drawable.check_on);
            // parseInt drops the leading zero, so a day part "05" shows as "5" in the comment.
            String day = "" + Integer.parseInt(startDate.split("-")[2]);
            tvRepeatComment.setText(String.format(getResources().getString(R.string.repeat_day_comment), day));
            tvRepeatComment.setVisibility(View.VISIBLE);
        } else if (remindItem.eventFlag.equals("DAY_YEAR")) {
            llRepeatLineSpace.setVisibility(View.VISIBLE);
            llRepeatLine.setVisibility(View.VISIBLE);
            llRepeatUpdate.setVisibility(View.VISIBLE);
            tvRepeatUpdateTitle.setText(getResources().getString(R.string.sch_repeat_title) + ": ");
            tvRepeatUpdate.setText(getResources().getString(R.string.repeat3));
            isRepeatDayYear = true;
            this.repeatType = remindItem.eventFlag;
            ivRepeat4.setImageResource(R.drawable.check_on);
            String month = "" + Integer.parseInt(startDate.split("-")[1]);
            String day = "" + Integer.parseInt(startDate.split("-")[2]);
            String monthDay = !ReminderUtils.nvl(locale).equals("ko") && !ReminderUtils.nvl(locale).equals("ja")
                    ? StringUtil.getTitleMonthDayFormat(this, locale, month, day, dateNotiType)
                    : StringUtil.getTitleMonthDayFormat(this, locale, month, day, 1);
            tvRepeatComment.setText(String.format(getResources().getString(R.string.repeat_day_year_comment),
                    monthDay));
            tvRepeatComment.setVisibility(View.VISIBLE);
            // A lunar "DAY_YEAR" event sets lunarFlag and appends the lunar name in brackets to
            // the repeat label.
            if (ReminderUtils.nvl(remindItem.data12).equals("1")) {
                lunarFlag = 1;
                tvRepeatUpdate.setText(getResources().getString(R.string.repeat3) + " ("
                        + getResources().getString(R.string.lunar_name) + ")");
            }
        } else if (remindItem.eventFlag.equals("DATE")) {
            llRepeatLineSpace.setVisibility(View.VISIBLE);
            llRepeatLine.setVisibility(View.VISIBLE);
            llRepeatUpdate.setVisibility(View.VISIBLE);
            tvRepeatUpdateTitle.setText(getResources().getString(R.string.sch_repeat_title) + ": ");
            tvRepeatUpdate.setText(getResources().getString(R.string.repeat5));
            isRepeatDate = true;
            this.repeatType = remindItem.eventFlag;
            ivRepeat1.setImageResource(R.drawable.check_on);
            tvRepeatComment.setText(R.string.repeat_date_comment);
            tvRepeatComment.setVisibility(View.VISIBLE);
            llHabit.setVisibility(View.VISIBLE);
            if (ReminderUtils.nvl(remindItem.data4).equals("Y")) {
                isHabitEnabled = true;
                ivHabit.setImageResource(R.drawable.check_on);
                tvBgComment.setVisibility(View.VISIBLE);
                habitColor = ReminderUtils.nvl(remindItem.data5);
                if (habitColor.equals("")) {
                    AppSettings.getInstance();
                    if (!ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
                        AppSettings.getInstance();
                        habitColor = AppSettings.topBgColor;
                    }
                }
                try {
                    ((GradientDrawable) ivColor.getBackground()).setColor(Color.parseColor(habitColor));
                } catch (Exception e) {}
                habitStyle = ReminderUtils.nvl(remindItem.data11);
                savedHabitStyle = habitStyle;
                if (isHabitExtension) {
                    habitEndDate = ReminderUtils.nvl(remindItem.oriEventEndDate);
                }
            }
            setHabitStyle(habitStyle);
            this.repeatInterval = 1;
            try {
                if (!ReminderUtils.nvl(remindItem.data9).equals("")) {
                    this.repeatInterval = Integer.parseInt(remindItem.data9);
                }
            } catch (Exception e) {}
            tvIntervalSelect.setText("" + this.repeatInterval);
            llInterval.setVisibility(View.VISIBLE);
            llUpdateInterval.setVisibility(View.VISIBLE);
            tvInterval.setText(getResources().getString(R.string.repeat_interval));
        }
        // The alarm repeat row starts hidden; it is shown for an active alarm with lead choice 1
        // to 6 or a custom time, or by the repeat block below.
        llStartRepeat.setVisibility(View.GONE);
        if (remindItem.startAlarmYn == 1) {
            llStartAlarm.setVisibility(View.VISIBLE);
            ivStartAlarm.setImageResource(R.drawable.check_on);
            startAlarmBefore = remindItem.startAlarmBefore;
            tvStartAlarm.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            // Lead choices 1 to 6 set their section text and show the repeat row; 0 sets the
            // no-alarm text and keeps the row hidden; -100 reads a custom "HH:mm" from data1. Any
            // other value leaves tvStartAlarm's text unchanged and the row hidden.
            int alarmBefore = startAlarmBefore;
            if (alarmBefore == 1) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section1));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 2) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section2));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 3) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section3));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 4) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section4));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 5) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section5));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 6) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_section6));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
                llStartRepeat.setVisibility(View.VISIBLE);
            } else if (alarmBefore == 0) {
                tvStartAlarm.setText(getResources().getString(R.string.alarm_before_no));
            } else if (alarmBefore == -100) {
                // The custom time goes into startAlarmTime, the same field onActivityResult fills
                // when timePickerTarget is -100.
                startAlarmTime = remindItem.data1;
                String[] timeParts = startAlarmTime.split(":");
                tvStartAlarm.setText(StringUtil.getNotiTime(this, Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), timeNotiType));
                llStartRepeat.setVisibility(View.VISIBLE);
                ivStartAlarm.setImageResource(R.drawable.check_on);
            }
        }
        // An alarm repeat shows the repeat row and its settings even when the alarm branch above
        // left the row hidden; the loaded minute and count replace the constructor's 1 and 1.
        if (remindItem.startAlarmRepeatYn == 1) {
            isStartAlarmRepeat = true;
            llStartRepeat.setVisibility(View.VISIBLE);
            ivStartRepeat.setImageResource(R.drawable.check_on);
            llStartRepeatSetting.setVisibility(View.VISIBLE);
            ScheduleEvent repeatItem = remindItem;
            int repeatMinute = repeatItem.startAlarmRepeatMinute;
            startAlarmRepeatMinute = repeatMinute;
            startAlarmRepeatCount = repeatItem.startAlarmRepeatCount;
            if (repeatMinute == 1) {
                tvStartRepeatMin.setText(getResources().getString(R.string.alarm_before_min1));
            } else if (repeatMinute == 2) {
                tvStartRepeatMin.setText(getResources().getString(R.string.alarm_before_min2));
            }
            int repeatCount = startAlarmRepeatCount;
            if (repeatCount == 1) {
                tvStartRepeatCount.setText(getResources().getString(R.string.alarm_before_count1));
            } else if (repeatCount == 2) {
                tvStartRepeatCount.setText(getResources().getString(R.string.alarm_before_count2));
            } else if (repeatCount == 3) {
                tvStartRepeatCount.setText(getResources().getString(R.string.alarm_before_count3));
            }
        } else {
            // Without the repeat flag, the repeat minute and count keep their current values; only
            // the toggle state is set off.
            isStartAlarmRepeat = false;
        }
    }

    /**
     * Formats endDate with the current locale and dateNotiType, so it must run again after endDate
     * or either of those changes; the end Calendar parts are not read here.
     */
    public final void setEndDateText() {
        String titleDateFormat = StringUtil.getTitleDateFormat(this, locale, endDate, 0, dateNotiType);
        tvEndDate.setText(titleDateFormat);
    }

    /**
     * Draws the habit style samples: every background, padding and visibility is reset first, then
     * one style is applied. "CIRCLE" shows circle samples in the habit color, "CHAR1" to "CHAR3"
     * show paired off and on icon backgrounds, and any other value, including empty, draws
     * rectangle samples filled with the habit color and stroked in pointColor. Each half sits in
     * its own try, so a failed reset still lets the style be drawn, while a failure inside a style
     * silently stops the rest of it.
     */
    public final void setHabitStyle(String style) {
        try {
            tvHabitStyle1.setBackgroundColor(0);
            tvHabitStyle2.setBackgroundColor(0);
            rlHabitStyle1.setBackgroundResource(0);
            rlHabitStyle2.setBackgroundResource(0);
            rlHabitStyle1.setPadding(0, 0, 0, 0);
            rlHabitStyle2.setPadding(0, 0, 0, 0);
            llHabitStyleBack1.setBackgroundResource(0);
            llHabitStyleBack2.setBackgroundResource(0);
            llHabitStyleBack1.setVisibility(View.GONE);
            llHabitStyleBack2.setVisibility(View.GONE);
            llHabitIconBack1.setVisibility(View.GONE);
            llHabitIconBack2.setVisibility(View.GONE);
        } catch (Exception e) {}
        try {
            if (ReminderUtils.nvl(style).equals("CIRCLE")) {
                llHabitStyleBack1.setVisibility(View.VISIBLE);
                llHabitStyleBack2.setVisibility(View.VISIBLE);
                llHabitStyleBack1.setBackgroundResource(R.drawable.h_circle_border_sample);
                llHabitStyleBack2.setBackgroundResource(R.drawable.h_circle_sample);
                // An empty habitColor falls back to the translucent top background color; when
                // that is missing too, Color.parseColor throws and the catch below ends the method
                // before the fill is applied.
                String color = ReminderUtils.nvl(habitColor);
                if (color.equals("")) {
                    AppSettings.getInstance();
                    if (!ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
                        AppSettings.getInstance();
                        color = StringUtil.getTranslucentColor(AppSettings.topBgColor);
                    }
                }
                // The ring is 1.2 dp converted to pixels; its own try lets the fill of the second
                // sample still run if the stroke fails.
                try {
                    ((GradientDrawable) llHabitStyleBack1.getBackground())
                            .setStroke((int) StringUtil.convertDpToPixel(1.2F, this), Color.parseColor(color));
                } catch (Exception e) {}
                ((GradientDrawable) llHabitStyleBack2.getBackground()).setColor(Color.parseColor(color));
            } else if (ReminderUtils.nvl(style).equals("CHAR1")) {
                llHabitIconBack1.setVisibility(View.VISIBLE);
                llHabitIconBack2.setVisibility(View.VISIBLE);
                llHabitIconBack1.setBackgroundResource(R.drawable.h_bg_off1);
                llHabitIconBack2.setBackgroundResource(R.drawable.h_bg1);
            } else if (ReminderUtils.nvl(style).equals("CHAR2")) {
                llHabitIconBack1.setVisibility(View.VISIBLE);
                llHabitIconBack2.setVisibility(View.VISIBLE);
                llHabitIconBack1.setBackgroundResource(R.drawable.h_bg_off2);
                llHabitIconBack2.setBackgroundResource(R.drawable.h_bg2);
            } else if (ReminderUtils.nvl(style).equals("CHAR3")) {
                llHabitIconBack1.setVisibility(View.VISIBLE);
                llHabitIconBack2.setVisibility(View.VISIBLE);
                llHabitIconBack1.setBackgroundResource(R.drawable.h_bg_off3);
                llHabitIconBack2.setBackgroundResource(R.drawable.h_bg3);
            } else {
                // The casts below require both rectangle backgrounds to be InsetDrawables wrapping
                // GradientDrawables. The strokes use pointColor, so a pointColor that parseColor
                // rejects skips them, and a failed fill color skips them as well, since the fill
                // comes first.
                rlHabitStyle1.setBackgroundResource(R.drawable.rect_left_border_sample);
                rlHabitStyle2.setBackgroundResource(R.drawable.rect_left_right_border_sample);
                String color = ReminderUtils.nvl(habitColor);
                if (color.equals("")) {
                    AppSettings.getInstance();
                    if (!ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
                        AppSettings.getInstance();
                        color = StringUtil.getTranslucentColor(AppSettings.topBgColor);
                    }
                }
                tvHabitStyle2.setBackgroundColor(Color.parseColor(color));
                ((GradientDrawable) ((InsetDrawable) rlHabitStyle1.getBackground()).getDrawable())
                        .setStroke((int) StringUtil.convertDpToPixel(1.0F, this), Color.parseColor(pointColor));
                ((GradientDrawable) ((InsetDrawable) rlHabitStyle2.getBackground()).getDrawable())
                        .setStroke((int) StringUtil.convertDpToPixel(1.0F, this), Color.parseColor(pointColor));
            }
        } catch (Exception e) {}
    }

    /**
     * Same as setEndDateText, for startDate and tvStartDate.
     */
    public final void setStartDateText() {
        String titleDateFormat = StringUtil.getTitleDateFormat(this, locale, startDate, 0, dateNotiType);
        tvStartDate.setText(titleDateFormat);
    }

    /**
     * Shows the time plan section and gives planColor a default: when it is empty, the top
     * background color with a 0x55 alpha, loading user data first if that color is not yet in
     * AppSettings. When isTimePlanAdd is true the box is checked and, if the form is still all
     * day, rlAllday.performClick() runs that row's click listener, the same path as a tap.
     */
    public final void setTimePlan() {
        llTimePlan.setVisibility(View.VISIBLE);
        if (ReminderUtils.nvl(planColor).equals("")) {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
                ReminderUtils.loadUserData(this);
            }
            AppSettings.getInstance();
            planColor = getTranslucentPlanColor(AppSettings.topBgColor);
        }
        // A color that parseColor rejects leaves the swatch's previous color in place.
        try {
            ((GradientDrawable) ivPlanColor.getBackground()).setColor(Color.parseColor(planColor));
        } catch (Exception e) {}
        if (isTimePlanAdd) {
            ivTimePlan.setImageResource(R.drawable.check_on);
            tvTimePlan.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
            if (isAllDay) {
                rlAllday.performClick();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode != 200) {
                if (requestCode == 300) {
                    // The returned color gets the 0x55 alpha before use, the same treatment
                    // setTimePlan gives its default.
                    planColor = intent.getStringExtra("bgColor");
                    planColor = getTranslucentPlanColor(planColor);
                    try {
                        ((GradientDrawable) ivPlanColor.getBackground()).setColor(Color.parseColor(planColor));
                    } catch (Exception e) {}
                }
            } else {
                // Missing extras default to 0, which reads as 00:00.
                int hour = intent.getIntExtra("hour", 0);
                int minute = intent.getIntExtra("minute", 0);
                int target = timePickerTarget;
                // Picking a start time also sets the end time to the same value, so a new start
                // never leaves an earlier end on the same day; it also leaves all-day mode,
                // restores the label colors and shows the alarm row.
                if (target == 1) {
                    startTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);
                    tvStartTime.setText(StringUtil.getNotiTime(this, hour, minute, timeNotiType));
                    endTime = startTime;
                    tvEndTime.setText(StringUtil.getNotiTime(this, hour, minute, timeNotiType));
                    isAllDay = false;
                    ivAllday.setImageResource(R.drawable.check_off);
                    tvStartTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvEndTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvStartTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvEndTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    llStartAlarm.setVisibility(View.VISIBLE);
                } else if (target == 2) {
                    // Times are compared as HHmm integers: start "09:30" is 930 and a pick of 9:15
                    // is 915, so on a single-day event that pick is refused with a toast and
                    // endTime stays as it was. When start and end dates differ, any end time is
                    // accepted. startTime must be "HH:mm" here.
                    String[] timeParts = startTime.split("[:]");
                    int startValue = Integer.parseInt(timeParts[0] + timeParts[1]);
                    int endValue = Integer.parseInt(StringUtil.dateNotiFormat(hour) + StringUtil.dateNotiFormat(minute));
                    if (ReminderUtils.nvl(startDate).equals(ReminderUtils.nvl(endDate)) && startValue > endValue) {
                        StringUtil.showToast(this, getResources().getString(R.string.end_time_over), 0);
                        return;
                    }
                    endTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);
                    tvEndTime.setText(StringUtil.getNotiTime(this, hour, minute, timeNotiType));
                    isAllDay = false;
                    ivAllday.setImageResource(R.drawable.check_off);
                    tvStartTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvEndTimeTitle.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvStartTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    tvEndTime.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    llStartAlarm.setVisibility(View.VISIBLE);
                } else if (target == -100) {
                    // Target -100 is the custom start-alarm time; it matches startAlarmBefore -100
                    // when an event is loaded.
                    startAlarmTime = StringUtil.dateNotiFormat(hour) + ":" + StringUtil.dateNotiFormat(minute);
                    tvStartAlarm.setText(StringUtil.getNotiTime(this, hour, minute, timeNotiType));
                    tvStartAlarm.setTextColor(StringUtil.getColor(this, R.color.baseTextColor));
                    ivStartAlarm.setImageResource(R.drawable.check_on);
                    llStartRepeat.setVisibility(View.VISIBLE);
                    // The scroll is posted 200 ms later, after the newly shown repeat row has had
                    // time to be laid out; ScrollView.scrollTo clamps the large y to the bottom of
                    // its content.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RemindRepeatEditActivity.this.scroll.scrollTo(0, 999999);
                        }
                    }, 200L);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_remind_repeat_edit);
        MyRemindApplication application = (MyRemindApplication) getApplication();
        Intent intent = getIntent();
        // Reads the extras: currentDate, remindItem as a Serializable ScheduleEvent, the copy,
        // insert and habit extension flags, lastEventFlag, the time plan flag, the plan color
        // under "bgColor" and planSum. Missing booleans default to false and planSum to 0.
        intentCurrentDate = intent.getStringExtra("currentDate");
        remindItem = (ScheduleEvent) intent.getSerializableExtra("remindItem");
        isCopy = intent.getBooleanExtra("isCopy", false);
        isInsert = intent.getBooleanExtra("isInsert", false);
        isHabitExtension = intent.getBooleanExtra("isHabitExtension", false);
        lastEventFlag = intent.getStringExtra("lastEventFlag");
        isTimePlanAdd = intent.getBooleanExtra("isTimePlanAdd", false);
        planColor = intent.getStringExtra("bgColor");
        planSum = intent.getIntExtra("planSum", 0);
        // Every view is bound here, before any method that touches views, so the fill and setup
        // steps further down can use them.
        llTop = findViewById(R.id.ll_top);
        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);
        rlSchClose = findViewById(R.id.rl_sch_close);
        rlRepeatSave = findViewById(R.id.rl_repeat_save);
        tvRepeatTitle = findViewById(R.id.tv_repeat_title);
        rlRepeat1 = findViewById(R.id.rl_repeat1);
        rlRepeat2 = findViewById(R.id.rl_repeat2);
        rlRepeat3 = findViewById(R.id.rl_repeat3);
        rlRepeat4 = findViewById(R.id.rl_repeat4);
        ivRepeat1 = findViewById(R.id.iv_repeat1);
        ivRepeat2 = findViewById(R.id.iv_repeat2);
        ivRepeat3 = findViewById(R.id.iv_repeat3);
        ivRepeat4 = findViewById(R.id.iv_repeat4);
        tvRepeat1 = findViewById(R.id.tv_repeat1);
        tvRepeat2 = findViewById(R.id.tv_repeat2);
        tvRepeat3 = findViewById(R.id.tv_repeat3);
        tvRepeat4 = findViewById(R.id.tv_repeat4);
        llWeek = findViewById(R.id.ll_week);
        tvMon = findViewById(R.id.tv_mon);
        tvTue = findViewById(R.id.tv_tue);
        tvWed = findViewById(R.id.tv_wed);
        tvThu = findViewById(R.id.tv_thu);
        tvFri = findViewById(R.id.tv_fri);
        tvSat = findViewById(R.id.tv_sat);
        tvSun = findViewById(R.id.tv_sun);
        tvWeekEmpty = findViewById(R.id.tv_week_empty);
        tvStartDateName = findViewById(R.id.tv_start_date_name);
        tvEndDateName = findViewById(R.id.tv_end_date_name);
        tvStartDate = findViewById(R.id.tv_s_date);
        tvEndDate = findViewById(R.id.tv_e_date);
        tvRepeatComment = findViewById(R.id.tv_repeat_comment);
        tvDateError = findViewById(R.id.tv_date_error);
        tvTime = findViewById(R.id.tv_time);
        LinearLayout llTime = findViewById(R.id.ll_time);
        tvStartTimeTitle = findViewById(R.id.tv_s_time_title);
        tvEndTimeTitle = findViewById(R.id.tv_e_time_title);
        tvStartTime = findViewById(R.id.tv_s_time);
        tvEndTime = findViewById(R.id.tv_e_time);
        llStartAlarm = findViewById(R.id.ll_start_alarm);
        tvStartAlarmTitle = findViewById(R.id.tv_start_alarm_title);
        rlStartAlarm = findViewById(R.id.rl_start_alarm);
        ivStartAlarm = findViewById(R.id.iv_start_alarm);
        tvStartAlarm = findViewById(R.id.tv_start_alarm);
        llStartRepeat = findViewById(R.id.ll_start_repeat);
        rlStartRepeat = findViewById(R.id.rl_start_repeat);
        ivStartRepeat = findViewById(R.id.iv_start_repeat);
        tvStartRepeat = findViewById(R.id.tv_start_repeat);
        llStartRepeatSetting = findViewById(R.id.ll_start_repeat_setting);
        tvStartRepeatTitle = findViewById(R.id.tv_start_repeat_title);
        tvStartRepeatMin = findViewById(R.id.tv_start_repeat_min);
        tvStartRepeatCountTitle = findViewById(R.id.tv_start_repeat_count_title);
        tvStartRepeatCount = findViewById(R.id.tv_start_repeat_count);
        scroll = findViewById(R.id.scroll);
        rlAllday = findViewById(R.id.rl_allday);
        ivAllday = findViewById(R.id.iv_allday);
        tvAllday = findViewById(R.id.tv_allday);
        llRepeat = findViewById(R.id.ll_repeat);
        llRepeatLine = findViewById(R.id.ll_repeat_line);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSave = findViewById(R.id.tv_save);
        llWeekTopMargin = findViewById(R.id.ll_week_top_margin);
        LinearLayout llBody = findViewById(R.id.ll_body);
        tvHabitTitle = findViewById(R.id.tv_habit_title);
        rlHabit = findViewById(R.id.rl_habit);
        ivHabit = findViewById(R.id.iv_habit);
        tvHabit = findViewById(R.id.tv_habit);
        llHabit = findViewById(R.id.ll_habit);
        llBgColor = findViewById(R.id.ll_bg_color);
        ivBgColor = findViewById(R.id.iv_bg_color);
        tvBgColor = findViewById(R.id.tv_bg_color);
        llBgCodeColor = findViewById(R.id.ll_bg_code_color);
        ivBgCodeColor = findViewById(R.id.iv_bg_code_color);
        tvBgCodeColor = findViewById(R.id.tv_bg_code_color);
        tvBgComment = findViewById(R.id.tv_bg_comment);
        ivColor = findViewById(R.id.iv_color);
        rlTimePlan = findViewById(R.id.rl_time_plan);
        ivTimePlan = findViewById(R.id.iv_time_plan);
        tvTimePlan = findViewById(R.id.tv_time_plan);
        llTimePlan = findViewById(R.id.ll_time_plan);
        ivPlanColor = findViewById(R.id.iv_plan_color);
        tvPlanComment = findViewById(R.id.tv_plan_comment);
        llInterval = findViewById(R.id.ll_interval);
        tvInterval = findViewById(R.id.tv_interval);
        LinearLayout llIntervalSelect = findViewById(R.id.ll_interval_select);
        tvIntervalSelect = findViewById(R.id.tv_interval_select);
        ImageView ivIntervalSelect = findViewById(R.id.iv_interval_select);
        llUpdateInterval = findViewById(R.id.ll_update_interval);
        llRepeatLineSpace = findViewById(R.id.ll_repeat_line_space);
        llRepeatUpdate = findViewById(R.id.ll_repeat_update);
        tvRepeatUpdateTitle = findViewById(R.id.tv_repeat_update_title);
        tvRepeatUpdate = findViewById(R.id.tv_repeat_update);
        tvHabitStyle = findViewById(R.id.tv_habit_style);
        llHabitStyle = findViewById(R.id.ll_habit_style);
        rlHabitStyle1 = findViewById(R.id.ll_habit_style1);
        rlHabitStyle2 = findViewById(R.id.ll_habit_style2);
        tvHabitStyle1 = findViewById(R.id.tv_habit_style1);
        tvHabitStyle2 = findViewById(R.id.tv_habit_style2);
        llHabitStyleBack1 = findViewById(R.id.ll_habit_style_back1);
        llHabitStyleBack2 = findViewById(R.id.ll_habit_style_back2);
        llHabitIconBack1 = findViewById(R.id.ll_habit_icon_back1);
        llHabitIconBack2 = findViewById(R.id.ll_habit_icon_back2);
        llLunar = findViewById(R.id.ll_lunar);
        RelativeLayout rlLunar = findViewById(R.id.rl_lunar);
        ivLunar = findViewById(R.id.iv_lunar);
        tvLunar = findViewById(R.id.tv_lunar);
        // Typeface choice by AppSettings.fontType: 2, 3, 4 and 5 load their own medium and bold
        // font pairs, any other value uses the system defaults, and an exception while loading
        // also falls back to the defaults. A font that loads as null leaves that field unchanged.
        try {
            AppSettings.getInstance();
            if (AppSettings.fontType == 2) {
                Typeface font = ResourcesCompat.getFont(this, R.font.font_medium);
                if (font != null) {
                    regularTypeface = font;
                }
                Typeface boldFont = ResourcesCompat.getFont(this, R.font.font_bold);
                if (boldFont != null) {
                    boldTypeface = boldFont;
                }
            } else {
                AppSettings.getInstance();
                if (AppSettings.fontType == 3) {
                    Typeface font = ResourcesCompat.getFont(this, R.font.font_medium_ja);
                    if (font != null) {
                        regularTypeface = font;
                    }
                    Typeface boldFont = ResourcesCompat.getFont(this, R.font.font_bold_ja);
                    if (boldFont != null) {
                        boldTypeface = boldFont;
                    }
                } else {
                    AppSettings.getInstance();
                    if (AppSettings.fontType == 4) {
                        Typeface font = ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                        if (font != null) {
                            regularTypeface = font;
                        }
                        Typeface boldFont = ResourcesCompat.getFont(this, R.font.font_bold_ko2);
                        if (boldFont != null) {
                            boldTypeface = boldFont;
                        }
                    } else {
                        AppSettings.getInstance();
                        if (AppSettings.fontType == 5) {
                            Typeface font = ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                            if (font != null) {
                                regularTypeface = font;
                            }
                            Typeface boldFont = ResourcesCompat.getFont(this, R.font.font_bold_ja2);
                            if (boldFont != null) {
                                boldTypeface = boldFont;
                            }
                        } else {
                            regularTypeface = Typeface.DEFAULT;
                            boldTypeface = Typeface.DEFAULT_BOLD;
                        }
                    }
                }
            }
        } catch (Exception e) {
            regularTypeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;
        }
        dbHelper = new RemindDao(this);
        // Only the language part of the first locale is kept, such as "ko";
        // Configuration.getLocales needs API level 24 or later.
        locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
        Calendar now = Calendar.getInstance();
        Calendar dateTimeCal;
        // The form starts at the given currentDate, or today, combined with the current hour and
        // minute, and start and end get the same values. Example: opened at 14:05, both times
        // become "14:05" and both dates equal currentDate.
        if (!ReminderUtils.nvl(intentCurrentDate).equals("")) {
            currentDate = intentCurrentDate;
            dateTimeCal = ReminderUtils.getDateTimeCal(currentDate + " " + StringUtil.dateNotiFormat(now.get(Calendar.HOUR_OF_DAY)) + ":"
                    + StringUtil.dateNotiFormat(now.get(Calendar.MINUTE)));
        } else {
            currentDate = StringUtil.currentDate();
            dateTimeCal = ReminderUtils.getDateTimeCal(currentDate + " " + StringUtil.dateNotiFormat(now.get(Calendar.HOUR_OF_DAY)) + ":"
                    + StringUtil.dateNotiFormat(now.get(Calendar.MINUTE)));
        }
        startYear = dateTimeCal.get(Calendar.YEAR);
        startMonth = dateTimeCal.get(Calendar.MONTH);
        startDay = dateTimeCal.get(Calendar.DATE);
        startHour = dateTimeCal.get(Calendar.HOUR_OF_DAY);
        startMinute = dateTimeCal.get(Calendar.MINUTE);
        endYear = dateTimeCal.get(Calendar.YEAR);
        endMonth = dateTimeCal.get(Calendar.MONTH);
        endDay = dateTimeCal.get(Calendar.DATE);
        endHour = dateTimeCal.get(Calendar.HOUR_OF_DAY);
        endMinute = dateTimeCal.get(Calendar.MINUTE);
        // Date strings are rebuilt from the Calendar parts with 1 added to the 0-based month.
        startDate = startYear + "-" + StringUtil.dateNotiFormat(startMonth + 1) + "-" + StringUtil.dateNotiFormat(startDay);
        setStartDateText();
        endDate = endYear + "-" + StringUtil.dateNotiFormat(endMonth + 1) + "-" + StringUtil.dateNotiFormat(endDay);
        setEndDateText();
        // These labels are formatted before dateNotiType and timeNotiType are read below, so they
        // use the constructor's 0; setRemindItemData runs later with the loaded values.
        tvStartTime.setText(StringUtil.getNotiTime(this, startHour, startMinute, timeNotiType));
        tvEndTime.setText(StringUtil.getNotiTime(this, endHour, endMinute, timeNotiType));
        startTime = StringUtil.dateNotiFormat(startHour) + ":" + StringUtil.dateNotiFormat(startMinute);
        endTime = StringUtil.dateNotiFormat(endHour) + ":" + StringUtil.dateNotiFormat(endMinute);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();
        AppSettings.getInstance();
        // The display format types are read here; every date and time label formatted from this
        // point on uses them.
        dateNotiType = AppSettings.dateNotiType;
        AppSettings.getInstance();
        timeNotiType = AppSettings.timeNotiType;
        // Each label gets the regular or bold app font; titles, dates and times use the bold
        // variant.
        ReminderUtils.setFontType(this, tvRepeat1);
        ReminderUtils.setFontType(this, tvRepeat2);
        ReminderUtils.setFontType(this, tvRepeat3);
        ReminderUtils.setFontType(this, tvRepeat4);
        ReminderUtils.setFontTypeBold(this, tvRepeatTitle);
        ReminderUtils.setFontType(this, tvMon);
        ReminderUtils.setFontType(this, tvTue);
        ReminderUtils.setFontType(this, tvWed);
        ReminderUtils.setFontType(this, tvThu);
        ReminderUtils.setFontType(this, tvFri);
        ReminderUtils.setFontType(this, tvSat);
        ReminderUtils.setFontType(this, tvSun);
        ReminderUtils.setFontType(this, tvWeekEmpty);
        ReminderUtils.setFontType(this, tvStartDateName);
        ReminderUtils.setFontType(this, tvEndDateName);
        ReminderUtils.setFontTypeBold(this, tvStartDate);
        ReminderUtils.setFontTypeBold(this, tvEndDate);
        ReminderUtils.setFontType(this, tvRepeatComment);
        ReminderUtils.setFontType(this, tvDateError);
        ReminderUtils.setFontTypeBold(this, tvTime);
        ReminderUtils.setFontType(this, tvStartTimeTitle);
        ReminderUtils.setFontTypeBold(this, tvStartTime);
        ReminderUtils.setFontType(this, tvEndTimeTitle);
        ReminderUtils.setFontTypeBold(this, tvEndTime);
        ReminderUtils.setFontTypeBold(this, tvStartAlarmTitle);
        ReminderUtils.setFontType(this, tvStartAlarm);
        ReminderUtils.setFontType(this, tvStartRepeat);
        ReminderUtils.setFontType(this, tvStartRepeatTitle);
        ReminderUtils.setFontType(this, tvStartRepeatMin);
        ReminderUtils.setFontType(this, tvStartRepeatCountTitle);
        ReminderUtils.setFontType(this, tvStartRepeatCount);
        ReminderUtils.setFontType(this, tvAllday);
        ReminderUtils.setFontType(this, tvCancel);
        ReminderUtils.setFontType(this, tvSave);
        ReminderUtils.setFontType(this, tvHabit);
        ReminderUtils.setFontType(this, tvHabitTitle);
        ReminderUtils.setFontType(this, tvBgColor);
        ReminderUtils.setFontType(this, tvBgCodeColor);
        ReminderUtils.setFontType(this, tvBgComment);
        ReminderUtils.setFontType(this, tvTimePlan);
        ReminderUtils.setFontType(this, tvPlanComment);
        ReminderUtils.setFontType(this, tvInterval);
        ReminderUtils.setFontType(this, tvIntervalSelect);
        ReminderUtils.setFontTypeBold(this, tvRepeatUpdateTitle);
        ReminderUtils.setFontType(this, tvRepeatUpdate);
        ReminderUtils.setFontType(this, tvHabitStyle);
        ReminderUtils.setFontType(this, tvHabitStyle1);
        ReminderUtils.setFontType(this, tvHabitStyle2);
        ReminderUtils.setFontType(this, tvLunar);
        // User data is loaded when the top background color is missing, then the habit swatch
        // defaults to that color's translucent form; setRemindItemData replaces it for a habit
        // event.
        AppSettings.getInstance();
        if (ReminderUtils.nvl(AppSettings.topBgColor).equals("")) {
            ReminderUtils.loadUserData(this);
        }
        AppSettings.getInstance();
        habitColor = StringUtil.getTranslucentColor(AppSettings.topBgColor);
        if (!ReminderUtils.nvl(habitColor).equals("")) {
            try {
                ((GradientDrawable) ivColor.getBackground()).setColor(Color.parseColor(habitColor));
            } catch (Exception e) {}
        }
        if (remindItem != null) {
            // Only the fields listed here are copied; every other field of remindItemCopy keeps
            // the ScheduleEvent defaults. The copy is taken before setRemindItemData fills the form.
            ScheduleEvent copy = new ScheduleEvent();
            remindItemCopy = copy;
            ScheduleEvent source = remindItem;
            copy.oriEventStartDate = source.oriEventStartDate;
            copy.oriEventEndDate = source.oriEventEndDate;
            copy.eventWeek = source.eventWeek;
            copy.eventStartTime = source.eventStartTime;
            copy.eventEndTime = source.eventEndTime;
            copy.startAlarmYn = source.startAlarmYn;
            copy.startAlarmRepeatYn = source.startAlarmRepeatYn;
            copy.startAlarmRepeatCount = source.startAlarmRepeatCount;
            copy.startAlarmBefore = source.startAlarmBefore;
            copy.startAlarmRepeatMinute = source.startAlarmRepeatMinute;
            copy.endAlarmYn = source.endAlarmYn;
            copy.endAlarmRepeatYn = source.endAlarmRepeatYn;
            copy.endAlarmRepeatCount = source.endAlarmRepeatCount;
            copy.endAlarmBefore = source.endAlarmBefore;
            copy.endAlarmRepeatMinute = source.endAlarmRepeatMinute;
            copy.beforeAlarmYn = source.beforeAlarmYn;
            copy.beforeAlarmType = source.beforeAlarmType;
            copy.beforeAlarmTime = source.beforeAlarmTime;
            copy.data4 = source.data4;
            setRemindItemData();
            // idx 0 shows the time plan section and hides the repeat-update row; any other idx
            // hides the time plan and shows the plan comment only when planSum is above 0.
            if (remindItem.idx == 0) {
                setTimePlan();
                llRepeatUpdate.setVisibility(View.GONE);
            } else {
                llTimePlan.setVisibility(View.GONE);
                if (planSum > 0) {
                    tvPlanComment.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without an event an empty ScheduleEvent is used, so remindItem is non-null
            // afterwards; setRemindItemData is not run, so the defaults set above stay and
            // remindItemCopy stays null.
            remindItem = new ScheduleEvent();
            setTimePlan();
        }
        // Each clickable row and its label get separate listener objects, each built with this
        // activity, and they work on the public fields above.
        llLunar.setOnClickListener(new RemindRepeatCheckListener(this));
        llHabitStyle.setOnClickListener(new RepeatColorDialogClick(this));
        llInterval.setOnClickListener(new RepeatIntervalDialogListener(this));
        ivColor.setOnClickListener(new RepeatEditToggleClick(this));
        llBgColor.setOnClickListener(new RemindRepeatOptionClickListener(this));
        llBgCodeColor.setOnClickListener(new RepeatCheckClickListener(this));
        llTop.setOnClickListener(new RemindRepeatEditCloseListener2(this));
        llLeft.setOnClickListener(new RemindRepeatCloseListener(this));
        llRight.setOnClickListener(new RemindRepeatEditCloseListener(this));
        rlRepeatSave.setOnClickListener(new RemindSaveClickListener(this));
        rlSchClose.setOnClickListener(new RemindRepeatCloseClickListener(this));
        rlHabit.setOnClickListener(new RepeatToggleClickListener(this));
        tvHabit.setOnClickListener(new RemindRepeatFirstClickListener(this));
        rlRepeat1.setOnClickListener(new RemindRepeatToggleListener4(this));
        rlRepeat2.setOnClickListener(new RemindRepeatWeekListener(this));
        rlRepeat3.setOnClickListener(new RepeatDayClickListener(this));
        rlRepeat4.setOnClickListener(new RepeatDayYearClickListener(this));
        tvRepeat1.setOnClickListener(new RemindRepeatProxyClickListener(this));
        tvRepeat2.setOnClickListener(new RepeatClickRelay(this));
        tvRepeat3.setOnClickListener(new RemindRepeatEditClickListener2(this));
        tvRepeat4.setOnClickListener(new RemindRepeatOpenListener(this));
        tvMon.setOnClickListener(new RepeatTextToggleClickListener(this));
        tvTue.setOnClickListener(new RemindRepeatEditToggleListener(this));
        tvWed.setOnClickListener(new RemindRepeatToggleListener6(this));
        tvThu.setOnClickListener(new RemindRepeatToggleListener7(this));
        tvFri.setOnClickListener(new RemindRepeatToggleListener8(this));
        tvSat.setOnClickListener(new RemindRepeatToggleListener(this));
        tvSun.setOnClickListener(new RemindRepeatToggleListener2(this));
        tvStartDate.setOnClickListener(new RemindRepeatClickListener(this));
        tvEndDate.setOnClickListener(new RepeatDateClickListener(this));
        tvStartDateName.setOnClickListener(new RemindRepeatEditSelectListener(this));
        tvEndDateName.setOnClickListener(new RemindRepeatEditClickListener(this));
        rlAllday.setOnClickListener(new RemindRepeatToggleListener3(this));
        tvAllday.setOnClickListener(new RepeatEditForwardClickListener(this));
        tvStartTime.setOnClickListener(new RemindRepeatTimeOpenClickListener(this));
        tvEndTime.setOnClickListener(new RepeatTimePickClickListener(this));
        tvStartTimeTitle.setOnClickListener(new RemindRepeatSecondClickListener(this));
        tvEndTimeTitle.setOnClickListener(new RemindRepeatForwardClickListener(this));
        rlStartAlarm.setOnClickListener(new AlarmBeforeClickListener(this));
        tvStartAlarm.setOnClickListener(new RepeatEditTriggerClickListener(this));
        rlStartRepeat.setOnClickListener(new RemindRepeatToggleListener5(this));
        tvStartRepeat.setOnClickListener(new RepeatSecondClickRelay(this));
        tvStartRepeatMin.setOnClickListener(new RemindRepeatAlarmClickListener(this));
        tvStartRepeatCount.setOnClickListener(new RemindRepeatCountDialogListener(this));
        rlTimePlan.setOnClickListener(new RepeatCheckToggleClickListener(this));
        tvTimePlan.setOnClickListener(new RemindRepeatEditClickListener3(this));
        ivPlanColor.setOnClickListener(new RemindRepeatColorPickListener(this));
        // pointColor defaults to "#232323" and is then replaced from the habit tracker setting:
        // with no setting, AppSettings.pointColor, loading user data if it is empty; with a
        // setting, its data4, or AppSettings.pointColor when data3 is "T". This runs after
        // setRemindItemData, so only later setHabitStyle calls see this value.
        this.pointColor = "#232323";
        // Any exception in this lookup is swallowed, leaving whatever value was assigned before
        // the failure.
        try {
            PhotoItem habitTrackerSetting = dbHelper.getHabitTrackerSetting();
            if (habitTrackerSetting == null) {
                AppSettings.getInstance();
                this.pointColor = AppSettings.pointColor;
                if (ReminderUtils.nvl(this.pointColor).equals("")) {
                    ReminderUtils.loadUserData(this);
                    AppSettings.getInstance();
                    this.pointColor = AppSettings.pointColor;
                }
            } else {
                this.pointColor = habitTrackerSetting.data4;
                if (ReminderUtils.nvl(habitTrackerSetting.data3).equals("T")) {
                    AppSettings.getInstance();
                    this.pointColor = ReminderUtils.nvl(AppSettings.pointColor);
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaid = ReminderUtils.paymentCheck(this);
        if (bgColorMode == 0) {
            ivBgColor.setImageResource(R.drawable.check_on);
            ivBgCodeColor.setImageResource(R.drawable.check_off);
        } else {
            ivBgColor.setImageResource(R.drawable.check_off);
            ivBgCodeColor.setImageResource(R.drawable.check_on);
        }
    }
}
