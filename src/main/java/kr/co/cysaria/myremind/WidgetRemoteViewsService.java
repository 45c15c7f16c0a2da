/*
 * Builds the rows of a home-screen widget list for one day. A RemoteViewsService hands the host a
 * factory that gathers reminders, pinned DDAY and MEMO entries, holidays and a completed section,
 * then turns each into a RemoteViews row. On each onDataSetChanged the factory rereads theme,
 * widget font and date settings from SharedPreferences into the service's fields and rebuilds the
 * shared items list through getRemindData. getCount and getViewAt then read whatever that refresh
 * left, by position. Taps are wired as fill-in intents tagged with a "flag" extra, plus
 * per-checkbox broadcasts to WidgetProvider whose request codes come from a counter that each
 * refresh resets.
 */
package kr.co.cysaria.myremind;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.model.CodeEntry;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.HolidayDao;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * onGetViewFactory returns a new factory on every call, but each factory reads and writes the
 * fields declared here rather than its own. Two factories on one service instance therefore share
 * items, the theme values and the request counter, and the most recent refresh wins.
 */
public class WidgetRemoteViewsService extends RemoteViewsService {
    /**
     * Rows in display order once getRemindData has run. getCount returns its size and getViewAt
     * indexes it by position. Each refresh replaces it with the DAO's list and then clears and
     * refills that list in place.
     */
    ArrayList<ScheduleEvent> items = new ArrayList<>();
    /**
     * Rows whose checkYn is anything other than 0, 2 or 3, split out by getRemindData. They are
     * sorted by checkDate and appended after the finish header. The list is cleared before each
     * split, so it never carries rows over from an earlier day.
     */
    ArrayList<ScheduleEvent> completedItems = new ArrayList<>();

    /**
     * Created in the factory's onCreate. getRemindData queries it and getViewAt calls setNewClear
     * on it, so it must exist before the first onDataSetChanged.
     */
    private RemindDao reminderDatabase;
    /**
     * Reset to 100 in every onDataSetChanged and advanced once per getRequestCode call. One
     * refresh therefore hands out -101, -102 and so on, and the next refresh reuses the same
     * sequence in the same draw order.
     */
    int requestCounter = 100;												// RequestCode 계산용

    /**
     * Theme colours from the appSetting preferences, stored as strings and passed to
     * Color.parseColor. They are used when widgetType is not "B". They stay empty until the first
     * refresh, which is why getViewAt reloads them when fontColor is empty.
     */
    private String topFontColor = "";
    private String topBgColor = "";
    private String fontColor = "";
    private String lineColor = "";
    private String pointColor = "";
    /**
     * Icon-shade switches from appSetting. bgIcon 0 picks the white (_w) drawables for row icons
     * in the theme style, and topBgIcon 1 picks the dark finish icon for the finish header.
     */
    private int topBgIcon = 0;
    private int bgIcon = 0;
    /**
     * Widget-only colours from the widgetFont preferences, applied only when widgetType is "B".
     * widgetBgColor "B", which is also the default, selects the white (_w) icon set.
     */
    private String widgetFontColor = "";
    private String widgetFontColor2 = "";
    private String widgetBgColor = "";
    /**
     * widgetType "B" switches rows to the widgetFont colours and the widgetMainFontSize2 option.
     * Any other value uses the theme colours and widgetMainFontSize1. Separator lines are drawn
     * only when the value is exactly "A", the default.
     */
    private String widgetType = "";
    /**
     * Day the widget displays, read from widgetInfo, with StringUtil.currentDate() when none is
     * stored. It drives the reminder, D-day and holiday queries and the D-day label text.
     */
    private String date = "";
    private String holidayFontColor = "";
    /**
     * Language code of the first configured locale, set on each refresh. Date and repeat
     * formatters receive it, and the habit-tracker label uses it to choose its wording.
     */
    private String language = "";
    /**
     * Copied from remindCheckBoxCancel. A value of 1 makes ticked checklist entries render through
     * getCancelContent with a strikethrough span.
     */
    private int checkBoxCancel = 0;
    /**
     * Style codes passed unchanged to the StringUtil date and time formatting helpers.
     */
    private int dateNotiType = 0;
    private int timeNotiType = 0;
    /**
     * Size switches: 0 selects the larger text set and any other value the smaller one. fontSize1
     * applies to the theme style and fontSize2 to widgetType "B". Both are reread from
     * widgetMainOption inside getViewAt for every row, not on refresh.
     */
    private int fontSize1 = 0;
    private int fontSize2 = 0;
    /**
     * Copy of AppSettings.fontType taken on refresh. It decides which of the top1/top2 views
     * beside the time-tracker, habit-tracker and repeat labels are visible.
     */
    private int fontType = 0;

    /**
     * Services are instantiated by the system, which needs this public no-argument constructor.
     */
    public WidgetRemoteViewsService() {
    }

    /**
     * Wraps the whole title in one strikethrough span. It is used for checked checklist entries
     * when remindCheckBoxCancel is 1, and callers pass the text through ReminderUtils.nvl first. An
     * empty title gives an empty span. SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at
     * either end unstruck.
     */
    public SpannableStringBuilder getCancelContent(String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        builder.setSpan(strikethroughSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Requestcode 계산 메소드
     */
    public int getRequestCode() {
        this.requestCounter++;	// 값 증가
        // Returns the negated counter. After the reset to 100, the first call raises the counter
        // to 101 and returns 101 - 202 = -101; the next call returns -102. Distinct codes keep
        // checklist PendingIntents apart, because PendingIntent matching ignores extras.
        int requestCode = this.requestCounter - (this.requestCounter * 2);
        return requestCode;
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The factory keeps no state of its own, so creating a fresh one each time costs only the
        // allocation.
        return new RemoteViewsFactoryImpl();
    }

    /**
     * Implements the collection-adapter contract. The host calls onCreate, then onDataSetChanged
     * before fetching rows, then getCount and getViewAt for each position.
     */
    private class RemoteViewsFactoryImpl implements RemoteViewsFactory {
        @Override
        public void onCreate() {
            // One DAO per factory, created before any refresh. Both getRemindData and the new-flag
            // clearing in getViewAt depend on it.
            reminderDatabase = new RemindDao(WidgetRemoteViewsService.this);
        }

        @Override
        public void onDataSetChanged() {
            LayoutInflater inflater = LayoutInflater.from(WidgetRemoteViewsService.this);

            ReminderUtils.loadUserData(WidgetRemoteViewsService.this);

            AppSettings.getInstance();
            fontType = AppSettings.fontType;

            // Only the first locale in the configuration list counts. Its language code becomes
            // the language field used by the date, repeat and habit-tracker text.
            Locale locale = getResources().getConfiguration().getLocales().get(0);

            language = locale.getLanguage();

            // Theme values come from the appSetting file with hard-coded fallbacks. These colours
            // and icon shades apply whenever widgetType is not "B", and the same reads are
            // repeated in getViewAt if fontColor is still empty.
            SharedPreferences themePref = getSharedPreferences("appSetting", MODE_PRIVATE);
            topBgColor = themePref.getString("topBgColor", "#104376");
            topFontColor = themePref.getString("topFontColor", "#ffffff");
            setBgColor(themePref.getString("bgColor", "#ffffff"));
            fontColor = themePref.getString("fontColor", "#242424");
            lineColor = themePref.getString("lineColor", "#a4a4a4");
            pointColor = themePref.getString("pointColor", "#eaeaea");
            setTitleLineColor(themePref.getString("titleLineColor", "#a4a4a4"));
            topBgIcon = themePref.getInt("topBgIcon", 0);
            bgIcon = themePref.getInt("bgIcon", 0);

            // Row options read once per refresh: strikethrough for ticked checklist entries, plus
            // the date and time formatting styles.
            checkBoxCancel = themePref.getInt("remindCheckBoxCancel", 0);
            timeNotiType = themePref.getInt("timeNotiType", 0);
            dateNotiType = themePref.getInt("dateNotiType", 0);

            // Widget-only appearance comes from widgetFont. The fallbacks give widgetType "A" and
            // widgetBgColor "B", so a fresh install uses the theme style.
            SharedPreferences fontPref = getSharedPreferences("widgetFont", MODE_PRIVATE);
            widgetFontColor = fontPref.getString("fontColor", "#000000");
            widgetFontColor2 = fontPref.getString("fontColor2", "#a4a4a4");
            widgetBgColor = fontPref.getString("bgColor", "B");
            widgetType = fontPref.getString("widgetType", "A");
            holidayFontColor = fontPref.getString("holidayFontColor", "#FF4B4B");

            // Restarts request codes before any row is built, so each refresh produces the same
            // codes in the same order. With FLAG_UPDATE_CURRENT, a matching PendingIntent from the
            // previous refresh keeps its identity and only has its extras replaced.
            requestCounter = 100;
            SharedPreferences spf = getSharedPreferences("widgetInfo", MODE_PRIVATE);
            int appWidgetID = spf.getInt("appWidgetId", 0);
            // The stored day, or today if none is saved, is passed to getRemindData. It stays in
            // the date field for the D-day and holiday lookups made there.
            date = spf.getString("date", StringUtil.currentDate());
            getRemindData(date);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            // Reads the list left by the last getRemindData. A completed refresh always leaves at
            // least one row, because an empty day gets the type-1000 placeholder.
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Guard for an empty list. Returning null lets the host use its loading view instead.
            // After a completed refresh the list is never empty, so this only applies if rows are
            // requested before data has loaded.
            if (getItems().size() <= 0) {
                return null;
            }

            // The row layout comes from StringUtil.getWidgetListLayout. Every view id used below
            // must exist in whichever layout it returns.
            int isMultiView = StringUtil.getWidgetListLayout(WidgetRemoteViewsService.this);
            RemoteViews rv = new RemoteViews(getPackageName(), isMultiView);

            // Every optional part starts hidden, and each type branch below switches on only what
            // its row uses. Showing a new view for a row type therefore means making it visible in
            // that branch.
            rv.setViewVisibility(R.id.ll_move_effect, View.GONE);
            rv.setViewVisibility(R.id.ll_time, View.GONE);
            rv.setViewVisibility(R.id.ll_start_alarm, View.GONE);
            rv.setViewVisibility(R.id.tv_start_time, View.GONE);
            rv.setViewVisibility(R.id.tv_end_time, View.GONE);
            rv.setViewVisibility(R.id.tv_dash, View.GONE);
            rv.setViewVisibility(R.id.tv_location, View.GONE);
            rv.setViewVisibility(R.id.ll_checkbox, View.GONE);
            rv.setViewVisibility(R.id.ll_photo, View.GONE);
            rv.setViewVisibility(R.id.ll_bottom, View.GONE);
            rv.setViewVisibility(R.id.tv_comment, View.GONE);
            rv.setViewVisibility(R.id.ll_comment_title, View.GONE);
            rv.setViewVisibility(R.id.ll_checkbox_title, View.GONE);
            rv.setViewVisibility(R.id.ll_location_title, View.GONE);
            rv.setViewVisibility(R.id.ll_link_title, View.GONE);
            rv.setViewVisibility(R.id.ll_finish_title, View.GONE);
            rv.setViewVisibility(R.id.ll_finish_title_b, View.GONE);
            rv.setViewVisibility(R.id.ll_dday, View.GONE);
            rv.setViewVisibility(R.id.ll_group, View.GONE);
            rv.setViewVisibility(R.id.ll_bottom_line, View.GONE);
            rv.setViewVisibility(R.id.ll_photo_more, View.GONE);
            rv.setViewVisibility(R.id.ll_empty, View.GONE);
            rv.setViewVisibility(R.id.rl_status, View.GONE);
            rv.setViewVisibility(R.id.tv_content_cancel, View.GONE);
            rv.setViewVisibility(R.id.tv_content, View.GONE);
            rv.setViewVisibility(R.id.iv_defer, View.GONE);
            rv.setViewVisibility(R.id.iv_new, View.GONE);
            rv.setViewVisibility(R.id.ll_repeat, View.GONE);
            rv.setViewVisibility(R.id.ll_repeat_layout, View.GONE);
            rv.setViewVisibility(R.id.tv_link, View.GONE);

            rv.setViewVisibility(R.id.ll_time_tracker_title, View.GONE);
            rv.setViewVisibility(R.id.ll_habit_tracker_title, View.GONE);

            rv.setViewVisibility(R.id.iv_lock, View.GONE);
            rv.setViewVisibility(R.id.tv_date, View.GONE);

            // Style pass. widgetType "B" colours primary text with widgetFontColor and label text
            // with widgetFontColor2, while the else branch uses the theme fontColor and
            // pointColor. Color.parseColor throws IllegalArgumentException on an unknown colour
            // string, and these calls are not inside a try.
            if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                rv.setTextColor(R.id.tv_start_time, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_end_time, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_dash, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_location, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_link, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_comment, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_content_cancel, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_content, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_start_alarm, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_dday, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_empty, Color.parseColor(getWidgetFontColor()));
                rv.setTextColor(R.id.tv_date, Color.parseColor(getWidgetFontColor()));

                rv.setTextColor(R.id.tv_dday_date, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_repeat, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_comment_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_checkbox_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_checkbox_count, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_location_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_link_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_photo_more, Color.parseColor(getWidgetFontColor2()));

                rv.setTextColor(R.id.tv_time_tracker_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_time_plan_title, Color.parseColor(getWidgetFontColor2()));
                rv.setTextColor(R.id.tv_habit_tracker_title, Color.parseColor(getWidgetFontColor2()));

                // The size option is read for every row. A value of 0 gives the larger set
                // (content 18 dip, start time 16, end time 14). Any other value gives a set 2 dip
                // smaller throughout (content 16 dip, start time 14, end time 12).
                SharedPreferences fontSizePref = getSharedPreferences("widgetMainOption", MODE_PRIVATE);
                setFontSize2(fontSizePref.getInt("widgetMainFontSize2", 0));

                if (getFontSize2() == 0) {
                    rv.setTextViewTextSize(R.id.tv_start_time, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_end_time, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dash, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_location, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_link, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_comment, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_content_cancel, COMPLEX_UNIT_DIP, 18);
                    rv.setTextViewTextSize(R.id.tv_content, COMPLEX_UNIT_DIP, 18);
                    rv.setTextViewTextSize(R.id.tv_start_alarm, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_dday, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_empty, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_finish_title_b, COMPLEX_UNIT_DIP, 18);

                    rv.setTextViewTextSize(R.id.tv_date, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dday_date, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_repeat, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_comment_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_checkbox_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_checkbox_count, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_location_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_link_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_photo_more, COMPLEX_UNIT_DIP, 16);

                    rv.setTextViewTextSize(R.id.tv_time_tracker_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_time_plan_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_habit_tracker_title, COMPLEX_UNIT_DIP, 15);
                } else {
                    rv.setTextViewTextSize(R.id.tv_start_time, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_end_time, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_dash, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_location, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_link, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_comment, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_content_cancel, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_content, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_start_alarm, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dday, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_empty, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_finish_title_b, COMPLEX_UNIT_DIP, 16);

                    rv.setTextViewTextSize(R.id.tv_date, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_dday_date, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_repeat, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_comment_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_checkbox_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_checkbox_count, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_location_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_link_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_photo_more, COMPLEX_UNIT_DIP, 14);

                    rv.setTextViewTextSize(R.id.tv_time_tracker_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_time_plan_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_habit_tracker_title, COMPLEX_UNIT_DIP, 13);
                }

                // widgetBgColor "B" selects the white _w drawables; any other value selects the
                // plain ones. The same choice is repeated later for the defer, checkbox and expand
                // icons.
                if (ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                    rv.setImageViewResource(R.id.iv_dday, R.drawable.dday_w);
                    rv.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h_w);
                    rv.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h_w);
                    rv.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h_w);
                    rv.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h_w);
                    rv.setImageViewResource(R.id.iv_location_title, R.drawable.location_h_w);
                    rv.setImageViewResource(R.id.iv_photo_more, R.drawable.next_w);
                    rv.setImageViewResource(R.id.iv_link_title, R.drawable.link_h_w);
                    rv.setImageViewResource(R.id.iv_status, R.drawable.pin_w);
                    rv.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h_w);
                    rv.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h_w);
                    rv.setImageViewResource(R.id.iv_lock, R.drawable.lock_w);
                } else {
                    rv.setImageViewResource(R.id.iv_dday, R.drawable.dday);
                    rv.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h);
                    rv.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h);
                    rv.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h);
                    rv.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h);
                    rv.setImageViewResource(R.id.iv_location_title, R.drawable.location_h);
                    rv.setImageViewResource(R.id.iv_photo_more, R.drawable.next);
                    rv.setImageViewResource(R.id.iv_link_title, R.drawable.link_h);
                    rv.setImageViewResource(R.id.iv_status, R.drawable.pin);
                    rv.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h);
                    rv.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h);
                    rv.setImageViewResource(R.id.iv_lock, R.drawable.lock);
                }
            }
            else{
                // 테마 색상이 비어 있으면 다시 읽음
                try{
                    // An empty fontColor means no refresh has filled the theme yet. The reload
                    // puts the stored or default strings in place before the parseColor calls
                    // below. Any exception during the reload is swallowed.
                    if(ReminderUtils.nvl(getFontColor()).equals("")){
                        SharedPreferences themePref = getSharedPreferences("appSetting", MODE_PRIVATE);
                        topBgColor = themePref.getString("topBgColor", "#104376");
                        topFontColor = themePref.getString("topFontColor", "#ffffff");
                        setBgColor(themePref.getString("bgColor", "#ffffff"));
                        fontColor = themePref.getString("fontColor", "#242424");
                        lineColor = themePref.getString("lineColor", "#a4a4a4");
                        pointColor = themePref.getString("pointColor", "#eaeaea");
                        setTitleLineColor(themePref.getString("titleLineColor", "#a4a4a4"));
                        topBgIcon = themePref.getInt("topBgIcon", 0);
                        bgIcon = themePref.getInt("bgIcon", 0);
                    }
                }
                catch(Exception e){

                }
                rv.setTextColor(R.id.tv_start_time, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_end_time, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_dash, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_location, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_link, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_comment, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_content_cancel, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_content, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_start_alarm, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_dday, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_empty, Color.parseColor(getFontColor()));
                rv.setTextColor(R.id.tv_date, Color.parseColor(getFontColor()));

                // In the theme style, every label text (repeat, memo, checklist, location, link,
                // photo, D-day date and tracker titles) takes pointColor instead of fontColor.
                rv.setTextColor(R.id.tv_repeat, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_comment_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_checkbox_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_checkbox_count, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_location_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_link_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_photo_more, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_dday_date, Color.parseColor(getPointColor()));

                rv.setTextColor(R.id.tv_time_tracker_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_time_plan_title, Color.parseColor(getPointColor()));
                rv.setTextColor(R.id.tv_habit_tracker_title, Color.parseColor(getPointColor()));

                try{
                    // The separator colour is applied only when a line colour is set. A parse
                    // failure is swallowed, which leaves ll_bottom_line with the layout's own
                    // background.
                    if(!ReminderUtils.nvl(getLineColor()).equals("")){
                        rv.setInt(R.id.ll_bottom_line, "setBackgroundColor", Color.parseColor(getLineColor()));
                    }
                }catch (Exception e){

                }

                // Same per-row read as the "B" branch, but from widgetMainFontSize1 and applied to
                // tv_finish_title instead of tv_finish_title_b. In its smaller set, tv_dday and
                // tv_empty drop 3 dip, from 16 to 13, rather than 2.
                SharedPreferences fontSizePref = getSharedPreferences("widgetMainOption", MODE_PRIVATE);
                setFontSize1(fontSizePref.getInt("widgetMainFontSize1", 0));

                if (getFontSize1() == 0) {
                    rv.setTextViewTextSize(R.id.tv_start_time, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_end_time, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dash, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_location, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_link, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_comment, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_content_cancel, COMPLEX_UNIT_DIP, 18);
                    rv.setTextViewTextSize(R.id.tv_content, COMPLEX_UNIT_DIP, 18);
                    rv.setTextViewTextSize(R.id.tv_start_alarm, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_dday, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_empty, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_finish_title, COMPLEX_UNIT_DIP, 18);

                    rv.setTextViewTextSize(R.id.tv_date, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dday_date, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_repeat, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_comment_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_checkbox_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_checkbox_count, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_location_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_link_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_photo_more, COMPLEX_UNIT_DIP, 16);

                    rv.setTextViewTextSize(R.id.tv_time_tracker_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_time_plan_title, COMPLEX_UNIT_DIP, 15);
                    rv.setTextViewTextSize(R.id.tv_habit_tracker_title, COMPLEX_UNIT_DIP, 15);
                } else {
                    rv.setTextViewTextSize(R.id.tv_start_time, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_end_time, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_dash, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_location, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_link, COMPLEX_UNIT_DIP, 14);

                    rv.setTextViewTextSize(R.id.tv_comment, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_content_cancel, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_content, COMPLEX_UNIT_DIP, 16);
                    rv.setTextViewTextSize(R.id.tv_start_alarm, COMPLEX_UNIT_DIP, 14);
                    rv.setTextViewTextSize(R.id.tv_dday, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_empty, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_finish_title, COMPLEX_UNIT_DIP, 16);

                    rv.setTextViewTextSize(R.id.tv_date, COMPLEX_UNIT_DIP, 12);
                    rv.setTextViewTextSize(R.id.tv_dday_date, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_repeat, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_comment_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_checkbox_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_checkbox_count, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_location_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_link_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_photo_more, COMPLEX_UNIT_DIP, 14);

                    rv.setTextViewTextSize(R.id.tv_time_tracker_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_time_plan_title, COMPLEX_UNIT_DIP, 13);
                    rv.setTextViewTextSize(R.id.tv_habit_tracker_title, COMPLEX_UNIT_DIP, 13);
                }

                // bgIcon 0 picks the white _w drawables in the theme style, mirroring
                // widgetBgColor "B" in the widget style.
                if(getBgIcon() == 0){
                    rv.setImageViewResource(R.id.iv_dday, R.drawable.dday_w);
                    rv.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h_w);
                    rv.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h_w);
                    rv.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h_w);
                    rv.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h_w);
                    rv.setImageViewResource(R.id.iv_location_title, R.drawable.location_h_w);
                    rv.setImageViewResource(R.id.iv_link_title, R.drawable.link_h_w);
                    rv.setImageViewResource(R.id.iv_photo_more, R.drawable.next_w);
                    rv.setImageViewResource(R.id.iv_status, R.drawable.pin_w);
                    rv.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h_w);
                    rv.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h_w);
                    rv.setImageViewResource(R.id.iv_lock, R.drawable.lock_w);
                }
                else{
                    rv.setImageViewResource(R.id.iv_dday, R.drawable.dday);
                    rv.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h);
                    rv.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h);
                    rv.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h);
                    rv.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h);
                    rv.setImageViewResource(R.id.iv_location_title, R.drawable.location_h);
                    rv.setImageViewResource(R.id.iv_link_title, R.drawable.link_h);
                    rv.setImageViewResource(R.id.iv_photo_more, R.drawable.next);
                    rv.setImageViewResource(R.id.iv_status, R.drawable.pin);
                    rv.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h);
                    rv.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h);
                    rv.setImageViewResource(R.id.iv_lock, R.drawable.lock);
                }
            }

            // Group badge colour. It stays 0 when groupColor is empty, and 0 is a fully
            // transparent colour, so such a row shows no badge behind rl_check_color.
            int colorBadge = 0;
            int colorBadgeFont = 0;

            if(!ReminderUtils.nvl(getItems().get(position).groupColor).equals("")){
                colorBadge = Color.parseColor(getItems().get(position).groupColor);
            }

            if(!ReminderUtils.nvl(getItems().get(position).groupTextColor).equals("")){
                colorBadgeFont = Color.parseColor(getItems().get(position).groupTextColor);
            }

            // Dispatch on listItemType. getRemindData assigns 1 (finish header), 2 (D-day), 3
            // (memo), 4 (holiday) and 1000 (empty placeholder); type 0 draws a reminder row. Any
            // other value returns the row with every optional view still hidden.
            if(getItems().get(position).listItemType == 0) {
                // An itemType 3 row skips every step below and is returned with its optional views
                // hidden.
                if(getItems().get(position).itemType == 3) { // 날짜리스트는 표시하지 않음
                } else{ // 일반리스트 표시
                    rv.setViewVisibility(R.id.ll_group, View.VISIBLE);

                    rv.setViewVisibility(R.id.iv_status, View.GONE);

                    rv.setViewVisibility(R.id.rl_check, View.VISIBLE);

                    // Separators are drawn only in widgetType "A". A row with checkYn 1 draws one
                    // unless it is flagged isTopLine; getRemindData sets that flag on the first
                    // completed row, right after the finish header. Other rows draw one from
                    // position 1 onward, so the first row never has one.
                    if(ReminderUtils.nvl(getWidgetType()).equals("A")){

                        if(getItems().get(position).checkYn == 1){
                            if(!getItems().get(position).isTopLine){
                                rv.setViewVisibility(R.id.ll_bottom_line, View.VISIBLE);
                            }
                        }
                        else{
                            if(position > 0){
                                rv.setViewVisibility(R.id.ll_bottom_line, View.VISIBLE);
                            }
                        }
                    }
                    // checkYn picks the content view and icon. Values 2 and 3 show tv_content with
                    // the defer icon, and 3 swaps in the next_defer art in the active shade. Value
                    // 1 uses the struck-through tv_content_cancel with the finish icon. Any other
                    // value shows plain tv_content with no check icon.
                    if(getItems().get(position).checkYn == 2){
                        rv.setTextViewText(R.id.tv_content, getItems().get(position).content);
                        rv.setViewVisibility(R.id.tv_content, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_defer, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_check, View.GONE);
                        rv.setImageViewResource(R.id.iv_defer, R.drawable.defer);
                    }
                    else if(getItems().get(position).checkYn == 3){
                        rv.setTextViewText(R.id.tv_content, getItems().get(position).content);
                        rv.setViewVisibility(R.id.tv_content, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_defer, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_check, View.GONE);

                        if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                            if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                rv.setImageViewResource(R.id.iv_defer, R.drawable.next_defer_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_defer, R.drawable.next_defer);
                            }
                        }
                        else{
                            if(getBgIcon() == 0){
                                rv.setImageViewResource(R.id.iv_defer, R.drawable.next_defer_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_defer, R.drawable.next_defer);
                            }
                        }
                    }
                    else if(getItems().get(position).checkYn == 1){
                        rv.setImageViewResource(R.id.iv_check, R.drawable.remind_finish_w);
                        rv.setTextViewText(R.id.tv_content_cancel, getItems().get(position).content);
                        rv.setViewVisibility(R.id.tv_content_cancel, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_check, View.VISIBLE);
                        // This strikethrough comes from the paint flag on the whole view, separate
                        // from the span getCancelContent applies to individual checklist entries.
                        rv.setInt(R.id.tv_content_cancel, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    else{
                        rv.setTextViewText(R.id.tv_content, getItems().get(position).content);
                        rv.setViewVisibility(R.id.tv_content, View.VISIBLE);
                        rv.setViewVisibility(R.id.iv_check, View.GONE);

                        // The new badge is set on this draw before setNewClear is called for this
                        // REMIND idx, so the badge still shows on this draw.
                        if(getItems().get(position).newYn == 1){
                            rv.setViewVisibility(R.id.iv_new, View.VISIBLE);
                            getReminderDatabase().setNewClear("REMIND", getItems().get(position).idx);
                        }
                    }
                    rv.setInt(R.id.rl_check_color, "setBackgroundColor", colorBadge);

                    // isExpand records whether any detail section below has content. At the end it
                    // decides whether the expand button rl_more is shown.
                    boolean isExpand = false;

                    if(!ReminderUtils.nvl(getItems().get(position).comment).equals("")){
                        isExpand = true;
                        rv.setTextViewText(R.id.tv_comment, getItems().get(position).comment);
                        rv.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                        rv.setViewVisibility(R.id.ll_comment_title, View.VISIBLE);
                    }

                    if(!ReminderUtils.nvl(getItems().get(position).location).equals("")){
                        isExpand = true;
                        rv.setTextViewText(R.id.tv_location, getItems().get(position).location);
                        rv.setViewVisibility(R.id.tv_location, View.VISIBLE);
                        rv.setViewVisibility(R.id.ll_location_title, View.VISIBLE);

                        // Fill-in intents are merged into the list's click template when tapped,
                        // and the "flag" extra identifies the kind of tap. This one carries lat,
                        // lon and the place name with the location flag.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "location");
                        bundle.putString("lat", getItems().get(position).lat);
                        bundle.putString("lon", getItems().get(position).lon);
                        bundle.putString("location", getItems().get(position).location);

                        Intent tempIntent = new Intent();
                        tempIntent.putExtras(bundle);

                        rv.setOnClickFillInIntent(R.id.tv_location, tempIntent);
                    }

                    if(!ReminderUtils.nvl(getItems().get(position).data2).equals("")){
                        isExpand = true;
                        rv.setTextViewText(R.id.tv_link, getItems().get(position).data2);
                        rv.setViewVisibility(R.id.tv_link, View.VISIBLE);
                        rv.setViewVisibility(R.id.ll_link_title, View.VISIBLE);

                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "link");
                        bundle.putString("url", getItems().get(position).data2);

                        Intent tempIntent = new Intent();
                        tempIntent.putExtras(bundle);

                        rv.setOnClickFillInIntent(R.id.tv_link, tempIntent);
                    }

                    boolean isTimeTracker = false;

                    // data6 and data3 hold "hours:minutes" strings. "0:30" gives "30m", "2:0"
                    // gives "2h" and "1:15" gives "1h 15m". A value that does not split into
                    // exactly two parts leaves the time empty, so the label ends in " - ".
                    if(!ReminderUtils.nvl(getItems().get(position).data6).equals("")){
                        isExpand = true;
                        try {
                            String[] timeStarts = getItems().get(position).data6.split("[:]");
                            String timeValue = "";

                            if(timeStarts.length == 2){
                                if (ReminderUtils.nvl(timeStarts[0]).equals("0")) {
                                    timeValue = timeStarts[1] + "m";
                                } else if (timeStarts[1].equals("0")) {
                                    timeValue = timeStarts[0] + "h";
                                } else {
                                    timeValue = timeStarts[0] + "h " + timeStarts[1] + "m";
                                }
                            }

                            // When data3 also has a value, its label appears in the same
                            // ll_time_tracker_title row, so a divider is appended after the
                            // planned time.
                            String andLabel = "";
                            if(!ReminderUtils.nvl(getItems().get(position).data3).equals("")){
                                andLabel = "  |  ";
                            }
                            rv.setTextViewText(R.id.tv_time_plan_title, getResources().getString(R.string.time_plan2) + " - " + timeValue + andLabel);
                            rv.setViewVisibility(R.id.tv_time_plan_title, View.VISIBLE);
                            rv.setViewVisibility(R.id.ll_time_tracker_title, View.VISIBLE);

                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "timeTracker");
                            bundle.putInt("idx", getItems().get(position).idx);

                            Intent tempIntent = new Intent();
                            tempIntent.putExtras(bundle);
                            rv.setOnClickFillInIntent(R.id.ll_time_tracker_title, tempIntent);
                            // Set only after the text, visibility and click intent are all in
                            // place. If the try throws earlier, this label is hidden, and the
                            // title row itself is hidden after both blocks unless the other block
                            // succeeded.
                            isTimeTracker = true;

                            // fontType decides which of ll_time_tracker_top1 and top2 shows: 2
                            // shows top1, 3 and 4 hide both, and 5 or any other value shows top2.
                            // The habit-tracker and repeat rows below repeat this same mapping.
                            if(getFontType() == 2){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.VISIBLE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 3){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 4){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 5){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.VISIBLE);
                            }
                            else{
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.VISIBLE);
                            }
                        }
                        catch (Exception e){
                            rv.setViewVisibility(R.id.tv_time_plan_title, View.GONE);
                        }

                    }
                    else{
                        rv.setViewVisibility(R.id.tv_time_plan_title, View.GONE);
                    }

                    // Parsed the same way as data6 and with the same fontType mapping. It fills
                    // tv_time_tracker_title in the shared ll_time_tracker_title row and sets the
                    // same timeTracker fill-in with the row's idx.
                    if(!ReminderUtils.nvl(getItems().get(position).data3).equals("")){
                        isExpand = true;
                        try {
                            String[] timeCounts = getItems().get(position).data3.split("[:]");
                            String timeValue = "";

                            if(timeCounts.length == 2){
                                if (ReminderUtils.nvl(timeCounts[0]).equals("0")) {
                                    timeValue = timeCounts[1] + "m";
                                } else if (timeCounts[1].equals("0")) {
                                    timeValue = timeCounts[0] + "h";
                                } else {
                                    timeValue = timeCounts[0] + "h " + timeCounts[1] + "m";
                                }
                            }

                            rv.setTextViewText(R.id.tv_time_tracker_title, getResources().getString(R.string.time_tracker2) + " - " + timeValue);
                            rv.setViewVisibility(R.id.tv_time_tracker_title, View.VISIBLE);
                            rv.setViewVisibility(R.id.ll_time_tracker_title, View.VISIBLE);

                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "timeTracker");
                            bundle.putInt("idx", getItems().get(position).idx);

                            Intent tempIntent = new Intent();
                            tempIntent.putExtras(bundle);
                            rv.setOnClickFillInIntent(R.id.ll_time_tracker_title, tempIntent);
                            isTimeTracker = true;

                            if(getFontType() == 2){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.VISIBLE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 3){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 4){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 5){
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.VISIBLE);
                            }
                            else{
                                rv.setViewVisibility(R.id.ll_time_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_time_tracker_top2, View.VISIBLE);
                            }
                        }
                        catch (Exception e){
                            rv.setViewVisibility(R.id.tv_time_tracker_title, View.GONE);
                        }

                    }
                    else{
                        rv.setViewVisibility(R.id.tv_time_tracker_title, View.GONE);
                    }

                    // The shared tracker title row stays visible only if at least one of the two
                    // labels above was filled without error.
                    if(!isTimeTracker){
                        rv.setViewVisibility(R.id.ll_time_tracker_title, View.GONE);
                    }

                    // The habit label needs both data4 and a habitStartDate. With either one
                    // empty, ll_habit_tracker_title keeps its hidden default.
                    if(!ReminderUtils.nvl(getItems().get(position).data4).equals("")){

                        if(!ReminderUtils.nvl(getItems().get(position).habitStartDate).equals("")) {
                            rv.setViewVisibility(R.id.ll_habit_tracker_title, View.VISIBLE);
                            // This local date shadows the field and counts days from
                            // habitStartDate to the event date inclusively. The +1 turns a
                            // difference of 0 into day 1 and a difference of 9 into day 10.
                            long date = StringUtil.calDateBetweenAandB(getItems().get(position).habitStartDate, getItems().get(position).eventStartDate) + 1;

                            // language is empty only if no refresh has set it yet. The locale
                            // field of the configuration then supplies the code.
                            if (ReminderUtils.nvl(getLanguage()).equals("")) {
                                Locale locale = getResources().getConfiguration().locale;
                                String country = locale.getCountry().toLowerCase();
                                setLanguage(locale.getLanguage());
                            }

                            try {
                                String tempStartDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), ReminderUtils.nvl(getItems().get(position).habitStartDate), 0, getDateNotiType());

                                // ko and ja put the day count directly before the
                                // habit_tracker_current suffix. Other languages format the count
                                // into habit_tracker_current2 when it is exactly 1 and into
                                // habit_tracker_current3 otherwise.
                                if (ReminderUtils.nvl(getLanguage()).equals("ko")) {
                                    rv.setTextViewText(R.id.tv_habit_tracker_title, getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + tempStartDate + " (" + date + getResources().getString(R.string.habit_tracker_current) + ")");
                                } else if (ReminderUtils.nvl(getLanguage()).equals("ja")) {
                                    rv.setTextViewText(R.id.tv_habit_tracker_title, getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + tempStartDate + " (" + date + getResources().getString(R.string.habit_tracker_current) + ")");
                                } else {
                                    if (date == 1) {
                                        rv.setTextViewText(R.id.tv_habit_tracker_title, getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + tempStartDate + " (" + String.format(getResources().getString(R.string.habit_tracker_current2), "" + date) + ")");
                                    } else {
                                        rv.setTextViewText(R.id.tv_habit_tracker_title, getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + tempStartDate + " (" + String.format(getResources().getString(R.string.habit_tracker_current3), "" + date) + ")");
                                    }
                                }
                            } catch (Exception e) {
                                // If formatting the start date throws, it falls back to
                                // getDateFormat_ENG, and the bare day count is shown without the
                                // localized suffix.
                                rv.setTextViewText(R.id.tv_habit_tracker_title, getResources().getString(R.string.habit_tracker) + " - " + getResources().getString(R.string.habit_tracker_start) + ": " + ReminderUtils.getDateFormat_ENG(getItems().get(position).habitStartDate, WidgetRemoteViewsService.this) + " (" + date + ")");
                            }

                            if(getFontType() == 2){
                                rv.setViewVisibility(R.id.ll_habit_tracker_top1, View.VISIBLE);
                                rv.setViewVisibility(R.id.ll_habit_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 3){
                                rv.setViewVisibility(R.id.ll_habit_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_habit_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 4){
                                rv.setViewVisibility(R.id.ll_habit_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_habit_tracker_top2, View.GONE);
                            }
                            else if(getFontType() == 5){
                                rv.setViewVisibility(R.id.ll_habit_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_habit_tracker_top2, View.VISIBLE);
                            }
                            else{
                                rv.setViewVisibility(R.id.ll_habit_tracker_top1, View.GONE);
                                rv.setViewVisibility(R.id.ll_habit_tracker_top2, View.VISIBLE);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "habitTracker");
                            bundle.putInt("idx", getItems().get(position).idx);

                            Intent tempIntent = new Intent();
                            tempIntent.putExtras(bundle);
                            rv.setOnClickFillInIntent(R.id.ll_habit_tracker_title, tempIntent);
                            isExpand = true;
                        }
                    }

                    // Checklist children are rebuilt on every draw. removeAllViews runs first so
                    // the added entries do not stack on top of whatever children ll_checkbox
                    // already holds.
                    if(getItems().get(position).checkItemArr != null){
                        if(getItems().get(position).checkItemArr.size() > 0){
                            int checkCount = 0;
                            isExpand = true;
                            rv.setViewVisibility(R.id.ll_checkbox, View.VISIBLE);
                            rv.setViewVisibility(R.id.ll_checkbox_title, View.VISIBLE);
                            rv.removeAllViews(R.id.ll_checkbox);
                            for (int i = 0; i < getItems().get(position).checkItemArr.size(); i++) {
                                try {
                                    // Each entry is its own child RemoteViews inflated from
                                    // getWidgetCheckLayout and added to ll_checkbox. A failure
                                    // anywhere inside an entry drops only that entry.
                                    int isLayout = StringUtil.getWidgetCheckLayout(WidgetRemoteViewsService.this);
                                    RemoteViews rvq = new RemoteViews(getPackageName(), isLayout);

                                    rvq.setTextViewText(R.id.tv_check, ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).text));

                                    // Entry text follows the same size option as the row's style:
                                    // 15 dip when the setting is 0, 13 dip otherwise.
                                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                        if (getFontSize2() == 0) {
                                            rvq.setTextViewTextSize(R.id.tv_check, COMPLEX_UNIT_DIP, 15);
                                        }
                                        else{
                                            rvq.setTextViewTextSize(R.id.tv_check, COMPLEX_UNIT_DIP, 13);
                                        }
                                    }
                                    else{
                                        if (getFontSize1() == 0) {
                                            rvq.setTextViewTextSize(R.id.tv_check, COMPLEX_UNIT_DIP, 15);
                                        }
                                        else{
                                            rvq.setTextViewTextSize(R.id.tv_check, COMPLEX_UNIT_DIP, 13);
                                        }
                                    }

                                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                        rvq.setTextColor(R.id.tv_check, Color.parseColor(getWidgetFontColor()));
                                    }
                                    else {
                                        rvq.setTextColor(R.id.tv_check, Color.parseColor(getFontColor()));
                                    }
                                    // checkYn is a string here. "0" draws the empty box. "1" draws
                                    // the ticked box, counts toward the total and strikes the text
                                    // when remindCheckBoxCancel is 1. Any other value gets no icon
                                    // from here and is not counted.
                                    if (ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).checkYn).equals("0")) {
                                        if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                            if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                            }
                                            else{
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                            }
                                        }
                                        else{
                                            if(getBgIcon() == 0){
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                            }
                                            else{
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                            }
                                        }
                                    } else if (ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).checkYn).equals("1")) {
                                        if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                            if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                            }
                                            else{
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                            }
                                        }
                                        else{
                                            if(getBgIcon() == 0){
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                            }
                                            else{
                                                rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                            }
                                        }

                                        try {
                                            if (getRemindCheckBoxCancel() == 1) {
                                                rvq.setTextViewText(R.id.tv_check, getCancelContent(ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).text)));
                                            }
                                        } catch (Exception e) {

                                        }

                                        checkCount = checkCount + 1;
                                    }

                                    // Each entry gets one broadcast to WidgetProvider per tap
                                    // target, each with its own request code. After a reset, the
                                    // first entry drawn gets -101 and -102 and the next one -103
                                    // and -104. Equal codes with FLAG_UPDATE_CURRENT would let
                                    // later entries replace earlier entries' extras.
                                    try {
                                        rvq.setOnClickPendingIntent(R.id.tv_check,
                                                PendingIntent.getBroadcast(WidgetRemoteViewsService.this, getRequestCode(), new Intent(WidgetRemoteViewsService.this, WidgetProvider.class)
                                                        .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH")
                                                        .putExtra("flag", "remindCheck")
                                                        .putExtra("checkYn", getItems().get(position).checkItemArr.get(i).checkYn)
                                                        .putExtra("idx", getItems().get(position).checkItemArr.get(i).idx)
                                                , PendingIntent.FLAG_UPDATE_CURRENT
                                                ));

                                        rvq.setOnClickPendingIntent(R.id.rl_check,
                                                PendingIntent.getBroadcast(WidgetRemoteViewsService.this, getRequestCode(), new Intent(WidgetRemoteViewsService.this, WidgetProvider.class)
                                                        .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH")
                                                        .putExtra("flag", "remindCheck")
                                                        .putExtra("checkYn", getItems().get(position).checkItemArr.get(i).checkYn)
                                                        .putExtra("idx", getItems().get(position).checkItemArr.get(i).idx)
                                                , PendingIntent.FLAG_UPDATE_CURRENT
                                                ));
                                    } catch (Exception e) {

                                    }


                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("flag", "remindCheck");
                                        bundle.putString("checkYn", getItems().get(position).checkItemArr.get(i).checkYn);
                                        bundle.putInt("idx", getItems().get(position).checkItemArr.get(i).idx);

                                        Intent tempIntent = new Intent();
                                        tempIntent.putExtras(bundle);

                                        rvq.setOnClickFillInIntent(R.id.tv_check, tempIntent);

                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("flag", "remindCheck");
                                        bundle2.putString("checkYn", getItems().get(position).checkItemArr.get(i).checkYn);
                                        bundle2.putInt("idx", getItems().get(position).checkItemArr.get(i).idx);

                                        Intent tempIntent2 = new Intent();
                                        tempIntent2.putExtras(bundle2);
                                        rvq.setOnClickFillInIntent(R.id.rl_check, tempIntent2);
                                    } catch (Exception e) {

                                    }

                                    rv.addView(R.id.ll_checkbox, rvq);

                                    // The counter text is rewritten after every entry, so it ends
                                    // up as ticked over total; two ticked of five shows "(2/5)".
                                    // The total uses the list size, so dropped entries still count
                                    // in it.
                                    rv.setTextViewText(R.id.tv_checkbox_count, "(" + checkCount + "/" + getItems().get(position).checkItemArr.size() + ")");
                                }catch(Exception e){

                                }
                            }

                        }
                    }

                    // The whole photo list travels in the fill-in as a Serializable extra, with
                    // pos 0 as the starting index.
                    if(getItems().get(position).photoItemArr != null){
                        if(getItems().get(position).photoItemArr.size() > 0){
                            isExpand = true;
                            rv.setViewVisibility(R.id.ll_photo_more, View.VISIBLE);

                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "photo");
                            bundle.putSerializable("photoItemArr", getItems().get(position).photoItemArr);
                            bundle.putInt("pos", 0);

                            Intent tempIntent = new Intent();
                            tempIntent.putExtras(bundle);

                            rv.setOnClickFillInIntent(R.id.ll_photo_more, tempIntent);
                        }
                    }

                    // ll_repeat starts visible here and ONE_DAY hides it. Each recognised repeat
                    // kind fills tv_repeat and sets isRepeatShow, which later shows the
                    // ll_repeat_layout container.
                    rv.setViewVisibility(R.id.ll_repeat, View.VISIBLE);

                    boolean isRepeatShow = false;
                    if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("WEEK")) {
                        isExpand = true;
                        isRepeatShow = true;
                        // WEEK formats eventWeek. DAY and DAY_YEAR format the original start date.
                        // SECTION and DATE join the original start and end dates with "~". Each
                        // kind uses its own repeat_title string.
                        rv.setTextViewText(R.id.tv_repeat, getResources().getString(R.string.repeat_title1) + " - " + StringUtil.geWeekRepeatDate(WidgetRemoteViewsService.this, getItems().get(position).eventWeek));
                    } else if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("DAY")) {
                        isExpand = true;
                        isRepeatShow = true;
                        rv.setTextViewText(R.id.tv_repeat, getResources().getString(R.string.repeat_title2) + " - " + ReminderUtils.getMonthRepeatDate(WidgetRemoteViewsService.this, getItems().get(position).oriEventStartDate, getLanguage()));
                    } else if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("DAY_YEAR")) {
                        isExpand = true;
                        isRepeatShow = true;
                        rv.setTextViewText(R.id.tv_repeat, getResources().getString(R.string.repeat_title3) + " - " + StringUtil.getYearRepeatDate(WidgetRemoteViewsService.this, getItems().get(position).oriEventStartDate, getDateNotiType(), getLanguage()));
                    } else if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("SECTION")) {
                        isExpand = true;
                        isRepeatShow = true;
                        String tempStartDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), getItems().get(position).oriEventStartDate, 0, getDateNotiType());
                        String tempEndDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), getItems().get(position).oriEventEndDate, 0, getDateNotiType());

                        tempStartDate = tempStartDate + "~" + tempEndDate;
                        rv.setTextViewText(R.id.tv_repeat, getResources().getString(R.string.repeat_title4) + " - " + tempStartDate);
                    } else if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("ONE_DAY")) {
                        rv.setViewVisibility(R.id.ll_repeat, View.GONE);
                    } else if (ReminderUtils.nvl(getItems().get(position).eventFlag).equals("DATE")) {
                        isExpand = true;
                        isRepeatShow = true;
                        String tempStartDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), getItems().get(position).oriEventStartDate, 0, getDateNotiType());
                        String tempEndDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), getItems().get(position).oriEventEndDate, 0, getDateNotiType());

                        tempStartDate = tempStartDate + "~" + tempEndDate;
                        rv.setTextViewText(R.id.tv_repeat, getResources().getString(R.string.repeat_title5) + " - " + tempStartDate);
                    }

                    if (isRepeatShow) {
                        if(getFontType() == 2){
                            rv.setViewVisibility(R.id.ll_repeat_top1, View.VISIBLE);
                            rv.setViewVisibility(R.id.ll_repeat_top2, View.GONE);
                        }
                        else if(getFontType() == 3){
                            rv.setViewVisibility(R.id.ll_repeat_top1, View.GONE);
                            rv.setViewVisibility(R.id.ll_repeat_top2, View.GONE);
                        }
                        else if(getFontType() == 4){
                            rv.setViewVisibility(R.id.ll_repeat_top1, View.GONE);
                            rv.setViewVisibility(R.id.ll_repeat_top2, View.GONE);
                        }
                        else if(getFontType() == 5){
                            rv.setViewVisibility(R.id.ll_repeat_top1, View.GONE);
                            rv.setViewVisibility(R.id.ll_repeat_top2, View.VISIBLE);
                        }
                        else{
                            rv.setViewVisibility(R.id.ll_repeat_top1, View.GONE);
                            rv.setViewVisibility(R.id.ll_repeat_top2, View.VISIBLE);
                        }
                    }

                    // ll_time_left follows isRepeatShow as it stands before the time and alarm
                    // checks below, so it reflects only the repeat kind.
                    try {
                        if (isRepeatShow) {
                            rv.setViewVisibility(R.id.ll_time_left, View.VISIBLE);
                        } else {
                            rv.setViewVisibility(R.id.ll_time_left, View.GONE);
                        }
                        // Different start and end times show both, with a dash between them;
                        // "09:00" and "10:30" show as a range. Equal times, including two empty
                        // ones, show only the start. Times must be numeric "H:M". A parse error is
                        // swallowed and skips the rest of this block.
                        if (!ReminderUtils.nvl(getItems().get(position).eventStartTime).equals(ReminderUtils.nvl(getItems().get(position).eventEndTime))) {
                            if (!ReminderUtils.nvl(getItems().get(position).eventStartTime).equals("")) {
                                isExpand = true;
                                isRepeatShow = true;
                                rv.setViewVisibility(R.id.ll_time, View.VISIBLE);
                                rv.setViewVisibility(R.id.tv_start_time, View.VISIBLE);
                                String[] timeStart = getItems().get(position).eventStartTime.split(":");
                                rv.setTextViewText(R.id.tv_start_time, StringUtil.getNotiTime(WidgetRemoteViewsService.this, Integer.parseInt(timeStart[0]), Integer.parseInt(timeStart[1]), getTimeNotiType()));
                            }
                            if (!ReminderUtils.nvl(getItems().get(position).eventEndTime).equals("")) {
                                isExpand = true;
                                isRepeatShow = true;
                                rv.setViewVisibility(R.id.ll_time, View.VISIBLE);
                                rv.setViewVisibility(R.id.tv_end_time, View.VISIBLE);
                                rv.setViewVisibility(R.id.tv_dash, View.VISIBLE);
                                String[] timeEnd = getItems().get(position).eventEndTime.split(":");
                                rv.setTextViewText(R.id.tv_end_time, StringUtil.getNotiTime(WidgetRemoteViewsService.this, Integer.parseInt(timeEnd[0]), Integer.parseInt(timeEnd[1]), getTimeNotiType()));
                            }
                        } else {
                            if (!ReminderUtils.nvl(getItems().get(position).eventStartTime).equals("")) {
                                isExpand = true;
                                isRepeatShow = true;
                                rv.setViewVisibility(R.id.ll_time, View.VISIBLE);
                                rv.setViewVisibility(R.id.tv_start_time, View.VISIBLE);
                                String[] timeStart = getItems().get(position).eventStartTime.split(":");
                                rv.setTextViewText(R.id.tv_start_time, StringUtil.getNotiTime(WidgetRemoteViewsService.this, Integer.parseInt(timeStart[0]), Integer.parseInt(timeStart[1]), getTimeNotiType()));
                            }
                        }
                    } catch (Exception e) {
                    }
                    String startAlarmText = "";
                    // startAlarmBefore values 1 to 6 pick a preset alarm_before_section label
                    // prefixed by the start string. -100 shows the custom time stored in data1,
                    // formatted like the event times. Any other value shows the alarm row with
                    // empty text.
                    if (getItems().get(position).startAlarmYn > 0) {
                        isExpand = true;
                        isRepeatShow = true;

                        if (getItems().get(position).startAlarmBefore == 1) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section1);
                        } else if (getItems().get(position).startAlarmBefore == 2) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section2);
                        } else if (getItems().get(position).startAlarmBefore == 3) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section3);
                        } else if (getItems().get(position).startAlarmBefore == 4) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section4);
                        } else if (getItems().get(position).startAlarmBefore == 5) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section5);
                        } else if (getItems().get(position).startAlarmBefore == 6) {
                            startAlarmText = getResources().getString(R.string.start) + " " + getResources().getString(R.string.alarm_before_section6);
                        } else if (getItems().get(position).startAlarmBefore == -100) {
                            if (!ReminderUtils.nvl(getItems().get(position).data1).equals("")) {
                                String[] startTime = getItems().get(position).data1.split(":");
                                startAlarmText = StringUtil.getNotiTime(WidgetRemoteViewsService.this, Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]), getTimeNotiType());
                            }
                        }
                        rv.setViewVisibility(R.id.ll_start_alarm, View.VISIBLE);
                        rv.setTextViewText(R.id.tv_start_alarm, startAlarmText);
                    }

                    // Times, alarms and repeat kinds all feed isRepeatShow, so the container
                    // appears if any one of them has content.
                    if (isRepeatShow) {
                        rv.setViewVisibility(R.id.ll_repeat_layout, View.VISIBLE);
                    }

                    if(isExpand){
                        rv.setViewVisibility(R.id.rl_more, View.VISIBLE);
                    }
                    else{
                        rv.setViewVisibility(R.id.rl_more, View.GONE);
                    }

                    // openYn 1 shows the expanded section with a collapse icon; otherwise the
                    // section is hidden and an expand icon is shown. The icon shade follows the
                    // same widgetType, widgetBgColor and bgIcon rules as the rest of the row.
                    if(getItems().get(position).openYn == 1){
                        rv.setViewVisibility(R.id.expandableLayout, View.VISIBLE);
                        if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                            if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                            }
                        }
                        else{
                            if(getBgIcon() == 0){
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                            }
                        }
                    }
                    else{
                        rv.setViewVisibility(R.id.expandableLayout, View.GONE);
                        if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                            if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                            }
                        }
                        else{
                            if(getBgIcon() == 0){
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                            }
                            else{
                                rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                            }
                        }
                    }

                    // The remindMore fill-in on rl_more carries the row's current openYn, its idx
                    // and its list position.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "remindMore");
                    bundle.putInt("openYn", getItems().get(position).openYn);
                    bundle.putInt("idx", getItems().get(position).idx);
                    bundle.putInt("pos", position);

                    Intent tempIntent = new Intent();
                    tempIntent.putExtras(bundle);

                    rv.setOnClickFillInIntent(R.id.rl_more, tempIntent);

                    // Tapping the text, struck or not, sends remindTouch with the idx. The check
                    // area sends check with the item's checkYn as remindCheckYn.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("flag", "remindTouch");
                    bundle2.putInt("idx", getItems().get(position).idx);

                    Intent tempIntent2 = new Intent();
                    tempIntent2.putExtras(bundle2);

                    rv.setOnClickFillInIntent(R.id.tv_content, tempIntent2);

                    Bundle bundle3 = new Bundle();
                    bundle3.putString("flag", "remindTouch");
                    bundle3.putInt("idx", getItems().get(position).idx);

                    Intent tempIntent3 = new Intent();
                    tempIntent3.putExtras(bundle3);

                    rv.setOnClickFillInIntent(R.id.tv_content_cancel, tempIntent3);

                    Bundle bundle4 = new Bundle();
                    bundle4.putString("flag", "check");
                    bundle4.putInt("idx", getItems().get(position).idx);
                    bundle4.putInt("remindCheckYn", getItems().get(position).checkYn);

                    Intent tempIntent4 = new Intent();
                    tempIntent4.putExtras(bundle4);

                    rv.setOnClickFillInIntent(R.id.rl_check, tempIntent4);

                }
            } else if(getItems().get(position).listItemType == 1) { // 완료 타이틀
                // The header is added by getRemindData just before the completed rows. Its top
                // margin is hidden at position 0, which happens only when no holiday, D-day, memo
                // or open reminder precedes it.
                if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                    rv.setViewVisibility(R.id.ll_finish_title_b, View.VISIBLE);
                    rv.setTextViewText(R.id.tv_finish_title_b, getResources().getString(R.string.remind_finish));
                    if (position == 0) {
                        rv.setViewVisibility(R.id.ll_finish_top_margin_b, View.GONE);
                    }
                    else{
                        rv.setViewVisibility(R.id.ll_finish_top_margin_b, View.VISIBLE);
                    }
                    // In the widget style the header text takes widgetFontColor, and widgetBgColor
                    // "B" picks the white finish icon.
                    rv.setTextColor(R.id.tv_finish_title_b, Color.parseColor(getWidgetFontColor()));
                    if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                        rv.setImageViewResource(R.id.iv_finish_title_b, R.drawable.remind_finish_w);
                    }
                    else {
                        rv.setImageViewResource(R.id.iv_finish_title_b, R.drawable.remind_finish);
                    }
                }
                else{
                    rv.setViewVisibility(R.id.ll_finish_title, View.VISIBLE);
                    rv.setTextViewText(R.id.tv_finish_title, getResources().getString(R.string.remind_finish));
                    if (position == 0) {
                        rv.setViewVisibility(R.id.ll_finish_top_margin, View.GONE);
                    }
                    else{
                        rv.setViewVisibility(R.id.ll_finish_top_margin, View.VISIBLE);
                    }
                    // The theme style paints the header with the top-bar colours. topBgIcon 1
                    // picks the dark finish icon, and any other value the white one.
                    rv.setInt(R.id.ll_group_bg, "setBackgroundColor", Color.parseColor(getTopBgColor()));
                    rv.setTextColor(R.id.tv_finish_title, Color.parseColor(getTopFontColor()));
                    if(getTopBgIcon() == 1) {
                        rv.setImageViewResource(R.id.iv_finish_title, R.drawable.remind_finish);
                    }
                    else {
                        rv.setImageViewResource(R.id.iv_finish_title, R.drawable.remind_finish_w);
                    }
                }

            } else if(getItems().get(position).listItemType == 2){ // 디데이

                // D-day rows show the status pin in place of the check area. A flag other than "Y"
                // replaces the pin image set earlier with dday_pin_icon.
                rv.setViewVisibility(R.id.ll_group, View.VISIBLE);
                rv.setViewVisibility(R.id.rl_status, View.VISIBLE);
                rv.setViewVisibility(R.id.iv_status, View.VISIBLE);

                rv.setViewVisibility(R.id.rl_check, View.GONE);

                rv.setViewVisibility(R.id.tv_content, View.VISIBLE);
                if(ReminderUtils.nvl(getWidgetType()).equals("A")) {
                    // Separators follow the same rule as open reminders: widgetType "A" only, and
                    // never on position 0.
                    if (position > 0) {
                        rv.setViewVisibility(R.id.ll_bottom_line, View.VISIBLE);
                    }
                }
                if(!ReminderUtils.nvl(getItems().get(position).flag).equals("Y")){
                    rv.setImageViewResource(R.id.iv_status, R.drawable.dday_pin_icon);
                }
                // tv_dday is computed from the widget date and the item's dday. tv_dday_date shows
                // that dday formatted with dateNotiType.
                String tempDate = StringUtil.getTitleDateFormat(WidgetRemoteViewsService.this, getLanguage(), getItems().get(position).dday, 0, getDateNotiType());

                rv.setViewVisibility(R.id.ll_dday, View.VISIBLE);
                rv.setTextViewText(R.id.tv_dday, StringUtil.getddayType(WidgetRemoteViewsService.this, getDate(), getItems().get(position).dday));
                rv.setTextViewText(R.id.tv_dday_date, tempDate);
                rv.setTextViewText(R.id.tv_content, getItems().get(position).content);

                // Only a comment can make a D-day row expandable; without one, rl_more stays
                // hidden.
                boolean isExpand = false;

                if(!ReminderUtils.nvl(getItems().get(position).comment).equals("")){
                    isExpand = true;
                    rv.setTextViewText(R.id.tv_comment, getItems().get(position).comment);
                    rv.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                    rv.setViewVisibility(R.id.ll_comment_title, View.VISIBLE);
                }
                if(isExpand){
                    rv.setViewVisibility(R.id.rl_more, View.VISIBLE);
                }
                else{
                    rv.setViewVisibility(R.id.rl_more, View.GONE);
                }
                if(getItems().get(position).openYn == 1){
                    rv.setViewVisibility(R.id.expandableLayout, View.VISIBLE);
                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                        }
                    }
                    else{
                        if(getBgIcon() == 0){
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                        }
                    }
                }
                else{
                    rv.setViewVisibility(R.id.expandableLayout, View.GONE);
                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                        }
                    }
                    else{
                        if(getBgIcon() == 0){
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                        }
                    }
                }

                // The ddayMore fill-in carries openYn and idx but no position, unlike the reminder
                // version.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "ddayMore");
                bundle.putInt("openYn", getItems().get(position).openYn);
                bundle.putInt("idx", getItems().get(position).idx);

                Intent tempIntent = new Intent();
                tempIntent.putExtras(bundle);

                rv.setOnClickFillInIntent(R.id.rl_more, tempIntent);

                Bundle bundle2 = new Bundle();
                bundle2.putString("flag", "ddayTouch");
                bundle2.putInt("idx", getItems().get(position).idx);

                Intent tempIntent2 = new Intent();
                tempIntent2.putExtras(bundle2);

                rv.setOnClickFillInIntent(R.id.tv_content, tempIntent2);

            }
            else if(getItems().get(position).listItemType == 3){ // 메모
                // Memo rows use the same status layout as D-day rows. A new memo shows the badge
                // and is cleared through setNewClear on MEMO.
                rv.setViewVisibility(R.id.ll_group, View.VISIBLE);
                rv.setViewVisibility(R.id.rl_status, View.VISIBLE);
                rv.setViewVisibility(R.id.iv_status, View.VISIBLE);

                rv.setViewVisibility(R.id.rl_check, View.GONE);

                rv.setViewVisibility(R.id.tv_content, View.VISIBLE);
                rv.setViewVisibility(R.id.tv_date, View.VISIBLE);

                if(getItems().get(position).newYn == 1){
                    rv.setViewVisibility(R.id.iv_new, View.VISIBLE);
                    reminderDatabase.setNewClear("MEMO", getItems().get(position).idx);
                }

                if(ReminderUtils.nvl(getWidgetType()).equals("A")) {
                    if (position > 0) {
                        rv.setViewVisibility(R.id.ll_bottom_line, View.VISIBLE);
                    }
                }

                rv.setTextViewText(R.id.tv_content, getItems().get(position).content);

                boolean isExpand = false;

                rv.setViewVisibility(R.id.tv_date, View.GONE);

                if(!ReminderUtils.nvl(getItems().get(position).comment).equals("")){
                    isExpand = true;
                    rv.setTextViewText(R.id.tv_comment, getItems().get(position).comment);
                    rv.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                    rv.setViewVisibility(R.id.ll_comment_title, View.VISIBLE);
                }
                if(!ReminderUtils.nvl(getItems().get(position).location).equals("")) {
                    isExpand = true;
                    rv.setTextViewText(R.id.tv_location, getItems().get(position).location);
                    rv.setViewVisibility(R.id.tv_location, View.VISIBLE);
                    rv.setViewVisibility(R.id.ll_location_title, View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "location");
                    bundle.putString("lat", getItems().get(position).lat);
                    bundle.putString("lon", getItems().get(position).lon);
                    bundle.putString("location", getItems().get(position).location);

                    Intent tempIntent = new Intent();
                    tempIntent.putExtras(bundle);

                    rv.setOnClickFillInIntent(R.id.tv_location, tempIntent);
                }
                if(!ReminderUtils.nvl(getItems().get(position).data2).equals("")) {
                    isExpand = true;
                    rv.setTextViewText(R.id.tv_link, getItems().get(position).data2);
                    rv.setViewVisibility(R.id.tv_link, View.VISIBLE);
                    rv.setViewVisibility(R.id.ll_link_title, View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "link");
                    bundle.putString("url", getItems().get(position).data2);

                    Intent tempIntent = new Intent();
                    tempIntent.putExtras(bundle);

                    rv.setOnClickFillInIntent(R.id.tv_link, tempIntent);
                }
                // Memo checklists are built like the reminder checklist but tagged memoCheck. They
                // have no text-size override, so entries keep the child layout's own size.
                if(getItems().get(position).checkItemArr != null){
                    if(getItems().get(position).checkItemArr.size() > 0){
                        int checkCount = 0;
                        isExpand = true;
                        rv.setViewVisibility(R.id.ll_checkbox, View.VISIBLE);
                        rv.setViewVisibility(R.id.ll_checkbox_title, View.VISIBLE);
                        rv.removeAllViews(R.id.ll_checkbox);
                        for (int i = 0; i < getItems().get(position).checkItemArr.size(); i++) {
                            try {
                                int isLayout = StringUtil.getWidgetCheckLayout(WidgetRemoteViewsService.this);
                                RemoteViews rvq = new RemoteViews(getPackageName(), isLayout);

                                rvq.setTextViewText(R.id.tv_check, ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).text));
                                rvq.setTextColor(R.id.tv_check, Color.parseColor(getWidgetFontColor()));
                                if(ReminderUtils.nvl(getWidgetType()).equals("B")) {
                                    rvq.setTextColor(R.id.tv_check, Color.parseColor(getWidgetFontColor()));
                                }
                                else{
                                    rvq.setTextColor(R.id.tv_check, Color.parseColor(getFontColor()));
                                }
                                if (ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).checkYn).equals("0")) {
                                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                        }
                                        else{
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                        }
                                    }
                                    else{
                                        if(getBgIcon() == 0){
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                        }
                                        else{
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                        }
                                    }

                                } else if (ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).checkYn).equals("1")) {

                                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                        }
                                        else{
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                        }
                                    }
                                    else{
                                        if(getBgIcon() == 0){
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                        }
                                        else{
                                            rvq.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                        }
                                    }

                                    try {
                                        if (getRemindCheckBoxCancel() == 1) {
                                            rvq.setTextViewText(R.id.tv_check, getCancelContent(ReminderUtils.nvl(getItems().get(position).checkItemArr.get(i).text)));
                                        }
                                    } catch (Exception e) {

                                    }
                                    checkCount = checkCount + 1;
                                }

                                try {
                                    // Memo entries draw request codes from the same counter, so
                                    // the codes continue after whatever rows were drawn earlier in
                                    // this refresh and depend on draw order.
                                    rvq.setOnClickPendingIntent(R.id.tv_check,
                                            PendingIntent.getBroadcast(WidgetRemoteViewsService.this, getRequestCode(), new Intent(WidgetRemoteViewsService.this, WidgetProvider.class)
                                                            .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH")
                                                            .putExtra("flag", "memoCheck")
                                                            .putExtra("checkYn", getItems().get(position).checkItemArr.get(i).checkYn)
                                                            .putExtra("idx", getItems().get(position).checkItemArr.get(i).idx)
                                                    , PendingIntent.FLAG_UPDATE_CURRENT
                                            ));

                                    rvq.setOnClickPendingIntent(R.id.rl_check,
                                            PendingIntent.getBroadcast(WidgetRemoteViewsService.this, getRequestCode(), new Intent(WidgetRemoteViewsService.this, WidgetProvider.class)
                                                            .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH")
                                                            .putExtra("flag", "memoCheck")
                                                            .putExtra("checkYn", getItems().get(position).checkItemArr.get(i).checkYn)
                                                            .putExtra("idx", getItems().get(position).checkItemArr.get(i).idx)
                                                    , PendingIntent.FLAG_UPDATE_CURRENT
                                            ));
                                } catch (Exception e) {

                                }


                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("flag", "memoCheck");
                                    bundle.putString("checkYn", getItems().get(position).checkItemArr.get(i).checkYn);
                                    bundle.putInt("idx", getItems().get(position).checkItemArr.get(i).idx);

                                    Intent tempIntent = new Intent();
                                    tempIntent.putExtras(bundle);

                                    rvq.setOnClickFillInIntent(R.id.tv_check, tempIntent);

                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("flag", "memoCheck");
                                    bundle2.putString("checkYn", getItems().get(position).checkItemArr.get(i).checkYn);
                                    bundle2.putInt("idx", getItems().get(position).checkItemArr.get(i).idx);

                                    Intent tempIntent2 = new Intent();
                                    tempIntent2.putExtras(bundle2);

                                    rvq.setOnClickFillInIntent(R.id.rl_check, tempIntent2);
                                } catch (Exception e) {

                                }

                                rv.addView(R.id.ll_checkbox, rvq);

                                rv.setTextViewText(R.id.tv_checkbox_count, "(" + checkCount + "/" + getItems().get(position).checkItemArr.size() + ")");
                            }catch(Exception e){

                            }
                        }
                    }
                }

                if(getItems().get(position).photoItemArr != null){
                    if(getItems().get(position).photoItemArr.size() > 0){
                        isExpand = true;
                        rv.setViewVisibility(R.id.ll_photo_more, View.VISIBLE);

                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "photo");
                        bundle.putSerializable("photoItemArr", getItems().get(position).photoItemArr);
                        bundle.putInt("pos", 0);

                        Intent tempIntent = new Intent();
                        tempIntent.putExtras(bundle);

                        rv.setOnClickFillInIntent(R.id.ll_photo_more, tempIntent);
                    }
                }

                // A non-empty data7 locks the memo. It sets openYn to 0 on the shared item, hides
                // the expand button and shows the lock, so the memoMore intent below also reports
                // openYn 0.
                if(!ReminderUtils.nvl(getItems().get(position).data7).equals("")){
                    getItems().get(position).openYn = 0;
                    isExpand = false;
                    rv.setViewVisibility(R.id.iv_lock, View.VISIBLE);
                }

                if(isExpand){
                    rv.setViewVisibility(R.id.rl_more, View.VISIBLE);
                }
                else{
                    rv.setViewVisibility(R.id.rl_more, View.GONE);
                }
                if(getItems().get(position).openYn == 1){
                    rv.setViewVisibility(R.id.expandableLayout, View.VISIBLE);
                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                        }
                    }
                    else{
                        if(getBgIcon() == 0){
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                        }
                    }
                }
                else{
                    rv.setViewVisibility(R.id.expandableLayout, View.GONE);
                    if(ReminderUtils.nvl(getWidgetType()).equals("B")){
                        if(ReminderUtils.nvl(getWidgetBgColor()).equals("B")) {
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                        }
                    }
                    else{
                        if(getBgIcon() == 0){
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                        }
                        else{
                            rv.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                        }
                    }
                }

                // Same tap pair as D-day rows: memoMore on the expand button with openYn and idx,
                // and memoTouch on the text.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "memoMore");
                bundle.putInt("openYn", getItems().get(position).openYn);
                bundle.putInt("idx", getItems().get(position).idx);

                Intent tempIntent = new Intent();
                tempIntent.putExtras(bundle);

                rv.setOnClickFillInIntent(R.id.rl_more, tempIntent);

                Bundle bundle2 = new Bundle();
                bundle2.putString("flag", "memoTouch");
                bundle2.putInt("idx", getItems().get(position).idx);

                Intent tempIntent2 = new Intent();
                tempIntent2.putExtras(bundle2);

                rv.setOnClickFillInIntent(R.id.tv_content, tempIntent2);
            } else if(getItems().get(position).listItemType == 4){ // 공휴일

                // Holiday rows are text only. rl_check is INVISIBLE rather than GONE, so it keeps
                // its space and the text lines up with rows that have a check area.
                rv.setViewVisibility(R.id.ll_group, View.VISIBLE);

                rv.setViewVisibility(R.id.tv_content, View.VISIBLE);

                rv.setViewVisibility(R.id.rl_check, View.INVISIBLE);

                rv.setViewVisibility(R.id.rl_more, View.GONE);

                rv.setTextViewText(R.id.tv_content, getItems().get(position).content);

                // The holiday colour overrides the style colour set earlier. Its fallback
                // "#FF4B4B" applies unless widgetFont stores another value.
                if(!ReminderUtils.nvl(getHolidayFontColor()).equals("")){
                    rv.setTextColor(R.id.tv_content, Color.parseColor(getHolidayFontColor()));
                }
            } else if(getItems().get(position).listItemType == 1000){
                // Placeholder row added by getRemindData when the day has nothing else; only
                // ll_empty is shown.
                rv.setViewVisibility(R.id.ll_empty, View.VISIBLE);
            }
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            // The host shows this layout while a row is being built or when getViewAt returns
            // null.
            return new RemoteViews(getPackageName(), R.layout.widget_list_loading);
        }

        @Override
        public int getViewTypeCount() {
            // A single view type is reported for all rows, whatever getWidgetListLayout returns.
            return 1;
        }

        @Override
        public long getItemId(int pos) {
            // Ids are positions. With hasStableIds true, an id names a slot in the list, not a
            // particular event, so a row that moves takes a different id.
            return pos;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * 날짜별 리마인드 리스트 DATA
         * @param parsedate DATE
         */
        void getRemindData(String parsedate){
            // Fetches the day's reminders and splits them. checkYn 0, 2 and 3 stay as open items,
            // and every other value goes to completedItems.
            items = reminderDatabase.getRemindArr(parsedate);
            Log.d("myLog", "-->" + items.size());
            ArrayList<ScheduleEvent> isItem = new ArrayList<ScheduleEvent>();
            ArrayList<ScheduleEvent> isCompletedItem = new ArrayList<ScheduleEvent>();

            for(int i=0; i< items.size(); i++){
                if(items.get(i).checkYn == 0 || items.get(i).checkYn == 2 || items.get(i).checkYn == 3){
                    isItem.add(items.get(i));
                }
                else{
                    isCompletedItem.add(items.get(i));
                }
            }
            // items still refers to the DAO's list, so it is cleared and refilled in place with
            // only the open rows.
            items.clear();
            completedItems.clear();

            items.addAll(isItem);
            completedItems.addAll(isCompletedItem);

            // Pinned memos are inserted at indexes 0 through n-1, which puts them ahead of the
            // open reminders in their own order.
            ArrayList<ScheduleEvent> itemsMemo = reminderDatabase.getPinDataArr("MEMO");
            for(int i=0; i< itemsMemo.size(); i++){
                itemsMemo.get(i).listItemType = 3;
                items.add(i, itemsMemo.get(i));
            }

            // D-days are the pinned entries plus the date's entries that are not already pinned,
            // matched by idx. Each extra is added at index 0, so extras [A, B] end up as B, A
            // ahead of the pins. An exception skips the extras and keeps the pins.
            ArrayList<ScheduleEvent> itemsDday = reminderDatabase.getPinDataArr("DDAY");
            try {
                ArrayList<ScheduleEvent> getDdayItemArr = reminderDatabase.getDdayItemArr(date);
                boolean isCheck = false;
                ArrayList<ScheduleEvent> isDday = new ArrayList<ScheduleEvent>();
                for (int i = 0; i < getDdayItemArr.size(); i++) {
                    isCheck = false;
                    for (int j = 0; j < itemsDday.size(); j++) {
                        if (getDdayItemArr.get(i).idx == itemsDday.get(j).idx) {
                            isCheck = true;
                            break;
                        }
                    }
                    if (isCheck == false) {
                        isDday.add(getDdayItemArr.get(i));
                    }
                }

                if (isDday != null && isDday.size() > 0) {
                    if (itemsDday == null) {
                        itemsDday = new ArrayList<>();
                    }
                }

                for (int k = 0; k < isDday.size(); k++) {
                    itemsDday.add(0, isDday.get(k));
                }
            }
            catch (Exception e){

            }

            // Inserted at the front like the memos, so D-days come before memos.
            for(int i=0; i< itemsDday.size(); i++){
                itemsDday.get(i).listItemType = 2;
                items.add(i, itemsDday.get(i));
            }

            //공휴일
            try{
                // Holidays are added only when the holiday database file exists at this path. They
                // go to the very front, giving the order holidays, D-days, memos, then open
                // reminders.
                File DB = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");

                if (DB.isFile()) {
                    ArrayList<CodeEntry> holidayArr = new HolidayDao(WidgetRemoteViewsService.this).getHolidayDate(date);

                    //Add holiday
                    if(holidayArr.size() > 0){
                        for (int k = 0; k < holidayArr.size(); k++) {
                            ScheduleEvent eventItem = new ScheduleEvent();
                            eventItem.content =  holidayArr.get(k).name;
                            eventItem.listItemType = 4;

                            items.add(k, eventItem);
                        }
                    }
                }
            }
            catch(Exception e){
            }

            // Completed rows are sorted by checkDate and appended after a single type-1 header.
            // The first of them gets isTopLine, so it draws no separator under the header.
            if(completedItems.size() > 0){
                Collections.sort(completedItems, new DateComparator());
                if(completedItems.size() > 0){
                    ScheduleEvent eventItem = new ScheduleEvent();
                    eventItem.listItemType = 1;
                    items.add(eventItem);
                }

                for (int k = 0; k < completedItems.size(); k++) {
                    if(k == 0){
                        completedItems.get(k).isTopLine = true;
                    }
                    items.add(completedItems.get(k));
                }
            }
            // An empty day gets one type-1000 row, so the list always has something to draw.
            if (items.size() == 0) {
                ScheduleEvent eventItem = new ScheduleEvent();
                eventItem.listItemType = 1000;
                items.add(eventItem);
            }
        }
    }

    /**
     * Orders rows by comparing checkDate strings lexicographically. For fixed-width date strings
     * this matches chronological order.
     */
    public static class DateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent obj1, ScheduleEvent obj2) {
            return obj1.checkDate.compareTo(obj2.checkDate);
        }
    }


    /**
     * Returns the live list, not a copy. getViewAt changes items through it, for example by
     * zeroing openYn on locked memos.
     */
    public ArrayList<ScheduleEvent> getItems() {
        return items;
    }

    public String getTopBgColor() {
        return topBgColor;
    }

    public String getTopFontColor() {
        return topFontColor;
    }

    public int getTopBgIcon() {
        return topBgIcon;
    }

    public int getBgIcon() {
        return bgIcon;
    }

    /**
     * Null until the factory's onCreate runs.
     */
    public RemindDao getReminderDatabase() {
        return reminderDatabase;
    }

    /**
     * Called from onDataSetChanged and from the reload in getViewAt with the appSetting bgColor
     * value.
     */
    public void setBgColor(String bgColor) {
        // 값은 보관하지 않음
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getLineColor() {
        return lineColor;
    }

    /**
     * Called alongside setBgColor with the appSetting titleLineColor value.
     */
    public void setTitleLineColor(String titleLineColor) {
        // 값은 보관하지 않음
    }

    public String getPointColor() {
        return pointColor;
    }

    /**
     * Returns the value read from remindCheckBoxCancel. 1 enables the strikethrough span on ticked
     * checklist entries.
     */
    public int getRemindCheckBoxCancel() {
        return checkBoxCancel;
    }

    public int getTimeNotiType() {
        return timeNotiType;
    }

    public int getDateNotiType() {
        return dateNotiType;
    }


    public String getWidgetFontColor() {
        return widgetFontColor;
    }

    public String getWidgetFontColor2() {
        return widgetFontColor2;
    }

    public String getWidgetBgColor() {
        return widgetBgColor;
    }

    public String getWidgetType() {
        return widgetType;
    }


    public String getHolidayFontColor() {
        return holidayFontColor;
    }

    /**
     * The day read from widgetInfo in the last refresh. The D-day label is computed against it.
     */
    public String getDate() {
        return date;
    }

    public int getFontSize2() {
        return fontSize2;
    }

    /**
     * Written from widgetMainFontSize2 inside getViewAt for each row in the widget style.
     */
    public void setFontSize2(int fontSize2) {
        this.fontSize2 = fontSize2;
    }

    public int getFontSize1() {
        return fontSize1;
    }

    /**
     * Written from widgetMainFontSize1 inside getViewAt for each row in the theme style.
     */
    public void setFontSize1(int fontSize1) {
        this.fontSize1 = fontSize1;
    }

    public int getFontType() {
        return fontType;
    }


    public String getLanguage() {
        return language;
    }

    /**
     * Used by getViewAt to fill an empty language from the configuration's locale.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

}
