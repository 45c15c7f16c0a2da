/*
 * Supplies the rows of a home-screen list widget that shows memos. The service hands out a
 * factory. On each data refresh, the factory copies theme and widget-style preferences into the
 * outer class's fields, resets the request-code counter and reloads the memos from RemindDao,
 * adding one placeholder item when there are none. getViewAt then turns one memo into RemoteViews:
 * it hides every section, applies one of two styles (widgetType "B" uses the widget's own
 * preferences, anything else uses the app theme), and reveals only the sections the memo fills.
 * Taps come back as fill-in intents or as broadcasts to WidgetProviderMemoList.
 */
package kr.co.cysaria.myremind;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holds all the state the factory reads and writes, because MemoListViewsFactory is an inner
 * class. memoDb, memoList and the style fields are shared by every factory this service creates.
 * getViewAt reads the values that onDataSetChanged stored here.
 */
public class WidgetRemoteViewsServiceMemoList extends RemoteViewsService {
    /**
     * Assigned in onCreate and null before that, so getMemoList and the new-badge clearing in
     * getViewAt both depend on onCreate having run first.
     */
    public RemindDao memoDb;
    /**
     * Empty until the first refresh, so getCount returns 0 until then. After a refresh getMemoList
     * guarantees at least one entry.
     */
    public ArrayList<ScheduleEvent> memoList = new ArrayList<>();
    /**
     * Source for getRequestCode. onDataSetChanged resets it to 100, so each refresh hands out
     * codes again from -101 downward.
     */
    public int requestCodeCounter = 100;
    /**
     * Read from appSetting; a value of 1 strikes through the text of checked checklist items
     * through getCancelContent.
     */
    public int remindCheckBoxCancel = 0;
    /**
     * dateNotiType and timeNotiType are read from appSetting and passed to the StringUtil
     * formatters that build the tv_date text.
     */
    public int dateNotiType = 0;
    public int timeNotiType = 0;
    /**
     * Language code of the first system locale, such as "en", passed to
     * StringUtil.getTitleDateFormat.
     */
    public String language = "";
    /**
     * Read per row from widgetMainOption key widgetMainFontSize1 in the app-theme style. 0 picks
     * the larger text sizes (content 18dp) and any other value picks sizes 2dp smaller.
     */
    public int widgetFontSize1 = 0;
    /**
     * Same rule as widgetFontSize1, but read from key widgetMainFontSize2 and used only when
     * widgetType is "B". The checklist item sizes read it back after the row styling has stored
     * it.
     */
    public int widgetFontSize2 = 0;

    public static final int defaultValue = 0;

    /**
     * Each call builds a new factory, but every factory reads and writes the same outer-class
     * fields.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MemoListViewsFactory();
    }

    public class MemoListViewsFactory implements RemoteViewsFactory {

        /**
         * The platform calls onCreate before the first onDataSetChanged, so the DAO exists when
         * getMemoList runs.
         */
        @Override
        public void onCreate() {
            memoDb = new RemindDao(WidgetRemoteViewsServiceMemoList.this);
        }

        /**
         * Runs when the host asks for fresh data, before any getViewAt for the new data set. The
         * fields it fills (fontColor, lineColor, pointColor, bgIcon, the notification formats and
         * the widget* style values) must be set before rows are built, because getViewAt reads
         * them without reloading, apart from the fontColor fallback.
         */
        @Override
        public void onDataSetChanged() {
            LayoutInflater inflater = LayoutInflater.from(WidgetRemoteViewsServiceMemoList.this);

            ReminderUtils.loadUserData(WidgetRemoteViewsServiceMemoList.this);

            // getLocales().get(0) is the highest-priority locale in the user's list.
            Locale systemLocale = getResources().getConfiguration().getLocales().get(0);
            language = systemLocale.getLanguage();

            SharedPreferences setPref = getSharedPreferences("appSetting", WidgetRemoteViewsServiceMemoList.this.MODE_PRIVATE);
            String topBgColor = setPref.getString("topBgColor", "#104376");
            String topFontColor = setPref.getString("topFontColor", "#ffffff");
            String bgColor = setPref.getString("bgColor", "#ffffff");
            // These assign the outer-class fields declared at the end of the file and drive the
            // style used when widgetType is not "B". Each default applies only when the key is
            // absent.
            fontColor = setPref.getString("fontColor", "#242424");
            lineColor = setPref.getString("lineColor", "#a4a4a4");
            pointColor = setPref.getString("pointColor", "#eaeaea");
            String titleLineColor = setPref.getString("titleLineColor", "#a4a4a4");
            int topBgIcon = setPref.getInt("topBgIcon", 0);
            bgIcon = setPref.getInt("bgIcon", 0);
            remindCheckBoxCancel = setPref.getInt("remindCheckBoxCancel", 0);
            timeNotiType = setPref.getInt("timeNotiType", 0);
            dateNotiType = setPref.getInt("dateNotiType", 0);

            //메모 위젯 설정
            SharedPreferences widgetFontPref = getSharedPreferences("widgetFont_MemoList", WidgetRemoteViewsServiceMemoList.this.MODE_PRIVATE);
            // Widget-only style: widgetFontColor colors main text and widgetFontColor2 colors
            // captions. widgetBgColor "B" selects the _w-suffixed icons, and widgetType "B"
            // selects this style over the app theme. With nothing stored, the type is "A", so the
            // theme style is used.
            widgetFontColor = widgetFontPref.getString("fontColor", "#000000");
            widgetFontColor2 = widgetFontPref.getString("fontColor2", "#a4a4a4");
            widgetBgColor = widgetFontPref.getString("bgColor", "B");
            widgetType = widgetFontPref.getString("widgetType", "A");

            // Resetting before the reload means request codes do not keep growing across
            // refreshes; they restart at -101.
            requestCodeCounter = 100;
            getMemoList();
        }

        /**
         * Replaces memoList with the DAO result. An empty result gets one ScheduleEvent with
         * listItemType 1000, which getViewAt renders as the ll_empty message. For example, 0 memos
         * gives a count of 1 and one "empty" row instead of a blank list.
         */
        public void getMemoList() {
            memoList = memoDb.getMemoArr();
            Log.d("myLog", "-->"+memoList.size());
            if (memoList.size() == 0) {
                ScheduleEvent item = new ScheduleEvent();
                item.listItemType = 1000;
                memoList.add(item);
            }
        }

        @Override
        public void onDestroy() {
        }

        /**
         * At least 1 after any refresh, because of the placeholder added in getMemoList.
         */
        @Override
        public int getCount() {
            return memoList.size();
        }

        /**
         * Builds one row in five steps: hide every section, apply colors, sizes and icons for the
         * chosen style, apply the group color, reveal and fill the sections this memo has, and
         * attach click data. Type 0 rows are memos and type 1000 is the empty placeholder. Any
         * other type ends up with every section hidden.
         */
        @Override
        public RemoteViews getViewAt(int position) {
            // The null return is reached only when memoList is empty, which happens only before
            // the first refresh.
            if (memoList.size() > 0) {
                int layoutId = StringUtil.getWidgetListLayoutMemoList(WidgetRemoteViewsServiceMemoList.this);

                // Each call builds a fresh RemoteViews. Hiding every section first means only what
                // this memo fills becomes visible, whatever the layout's own defaults are.
                RemoteViews rowView = new RemoteViews(getPackageName(), layoutId);
                rowView.setViewVisibility(R.id.ll_move_effect, View.GONE);
                rowView.setViewVisibility(R.id.ll_time, View.GONE);
                rowView.setViewVisibility(R.id.ll_start_alarm, View.GONE);
                rowView.setViewVisibility(R.id.tv_start_time, View.GONE);
                rowView.setViewVisibility(R.id.tv_end_time, View.GONE);
                rowView.setViewVisibility(R.id.tv_dash, View.GONE);
                rowView.setViewVisibility(R.id.tv_location, View.GONE);
                rowView.setViewVisibility(R.id.ll_checkbox, View.GONE);
                rowView.setViewVisibility(R.id.ll_photo, View.GONE);
                rowView.setViewVisibility(R.id.ll_bottom, View.GONE);
                rowView.setViewVisibility(R.id.tv_comment, View.GONE);
                rowView.setViewVisibility(R.id.ll_comment_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_checkbox_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_location_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_link_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_finish_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_finish_title_b, View.GONE);
                rowView.setViewVisibility(R.id.ll_dday, View.GONE);
                rowView.setViewVisibility(R.id.ll_group, View.GONE);
                rowView.setViewVisibility(R.id.ll_bottom_line, View.GONE);
                rowView.setViewVisibility(R.id.ll_photo_more, View.GONE);
                rowView.setViewVisibility(R.id.ll_empty, View.GONE);
                rowView.setViewVisibility(R.id.tv_content_cancel, View.GONE);
                rowView.setViewVisibility(R.id.tv_content, View.GONE);
                rowView.setViewVisibility(R.id.iv_new, View.GONE);
                rowView.setViewVisibility(R.id.ll_repeat, View.GONE);
                rowView.setViewVisibility(R.id.ll_repeat_layout, View.GONE);
                rowView.setViewVisibility(R.id.tv_link, View.GONE);
                rowView.setViewVisibility(R.id.ll_time_tracker_title, View.GONE);
                rowView.setViewVisibility(R.id.ll_habit_tracker_title, View.GONE);
                rowView.setViewVisibility(R.id.iv_lock, View.GONE);
                rowView.setViewVisibility(R.id.tv_date, View.GONE);

                // Widget style. Color.parseColor throws IllegalArgumentException on a string it
                // cannot parse, and nothing in this branch catches it, so the stored widget colors
                // must be in a form parseColor accepts.
                if (ReminderUtils.nvl(widgetType).equals("B")) {
                    rowView.setTextColor(R.id.tv_start_time, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_end_time, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_dash, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_location, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_link, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_comment, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_content_cancel, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_content, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_start_alarm, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_dday, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_empty, Color.parseColor(widgetFontColor));

                    rowView.setTextColor(R.id.tv_date, Color.parseColor(widgetFontColor));
                    rowView.setTextColor(R.id.tv_dday_date, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_repeat, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_comment_title, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_checkbox_title, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_checkbox_count, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_location_title, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_link_title, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_photo_more, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_time_tracker_title, Color.parseColor(widgetFontColor2));
                    rowView.setTextColor(R.id.tv_habit_tracker_title, Color.parseColor(widgetFontColor2));

                    // Read per row, so a changed size setting takes effect the next time rows are
                    // rebuilt.
                    SharedPreferences setPref = getSharedPreferences("widgetMainOption", WidgetRemoteViewsServiceMemoList.this.MODE_PRIVATE);
                    widgetFontSize2 = setPref.getInt("widgetMainFontSize2", 0);
                    // 0 selects this larger table. The else branch uses sizes exactly 2dp smaller
                    // for each view; for example, tv_content is 18 here and 16 there, and tv_date
                    // is 14 here and 12 there.
                    if(widgetFontSize2 == 0) {
                        rowView.setTextViewTextSize(R.id.tv_start_time, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_end_time, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dash, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_location, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_link, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_content_cancel, TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        rowView.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        rowView.setTextViewTextSize(R.id.tv_start_alarm, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_empty, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_finish_title_b, TypedValue.COMPLEX_UNIT_DIP, 18.0f);

                        rowView.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday_date, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_repeat, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_count, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_location_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_link_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_photo_more, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_time_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_habit_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                    } else {
                        rowView.setTextViewTextSize(R.id.tv_start_time, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_end_time, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_dash, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_location, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_link, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_content_cancel, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_start_alarm, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_empty, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_finish_title_b, TypedValue.COMPLEX_UNIT_DIP, 16.0f);

                        rowView.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday_date, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_repeat, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_count, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_location_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_link_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_photo_more, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_time_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_habit_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                    }

                    // widgetBgColor "B" (the default) selects the _w-suffixed drawables. Any other
                    // value selects the plain ones, and the same choice is repeated for checkbox
                    // and expand icons further down.
                    if (ReminderUtils.nvl(widgetBgColor).equals("B")) {
                        rowView.setImageViewResource(R.id.iv_dday, R.drawable.dday_w);
                        rowView.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h_w);
                        rowView.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h_w);
                        rowView.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h_w);
                        rowView.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h_w);
                        rowView.setImageViewResource(R.id.iv_location_title, R.drawable.location_h_w);
                        rowView.setImageViewResource(R.id.iv_photo_more, R.drawable.next_w);
                        rowView.setImageViewResource(R.id.iv_link_title, R.drawable.link_h_w);
                        rowView.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h_w);
                        rowView.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h_w);
                        rowView.setImageViewResource(R.id.iv_lock, R.drawable.lock_w);
                        rowView.setImageViewResource(R.id.iv_date, R.drawable.edit_w);
                    } else {
                        rowView.setImageViewResource(R.id.iv_dday, R.drawable.dday);
                        rowView.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h);
                        rowView.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h);
                        rowView.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h);
                        rowView.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h);
                        rowView.setImageViewResource(R.id.iv_location_title, R.drawable.location_h);
                        rowView.setImageViewResource(R.id.iv_photo_more, R.drawable.next);
                        rowView.setImageViewResource(R.id.iv_link_title, R.drawable.link_h);
                        rowView.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h);
                        rowView.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h);
                        rowView.setImageViewResource(R.id.iv_lock, R.drawable.lock);
                        rowView.setImageViewResource(R.id.iv_date, R.drawable.edit_b);
                    }
                }

                else {

                    // Re-reads the theme values from appSetting when fontColor is empty. Any
                    // exception is swallowed, so the fields keep whatever values they had.
                    try {
                        if(ReminderUtils.nvl(fontColor).equals("")) {
                            SharedPreferences setPref = WidgetRemoteViewsServiceMemoList.this.getSharedPreferences("appSetting", WidgetRemoteViewsServiceMemoList.this.MODE_PRIVATE);
                            setPref.getString("topBgColor", "#104376");
                            setPref.getString("topFontColor", "#ffffff");
                            setPref.getString("bgColor", "#ffffff");
                            fontColor = setPref.getString("fontColor", "#242424");
                            lineColor = setPref.getString("lineColor", "#a4a4a4");
                            pointColor = setPref.getString("pointColor", "#eaeaea");
                            setPref.getString("titleLineColor", "#a4a4a4");
                            setPref.getInt("topBgIcon", 0);
                            bgIcon = setPref.getInt("bgIcon", 0);
                        }
                    } catch (Exception e) {}

                    // fontColor colors the main text and pointColor colors captions and titles.
                    // These parseColor calls are outside any try, so an unparseable theme color
                    // throws out of getViewAt.
                    rowView.setTextColor(R.id.tv_start_time, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_end_time, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_dash, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_location, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_link, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_comment, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_content_cancel, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_content, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_start_alarm, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_dday, Color.parseColor(fontColor));
                    rowView.setTextColor(R.id.tv_empty, Color.parseColor(fontColor));

                    rowView.setTextColor(R.id.tv_date, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_repeat, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_comment_title, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_checkbox_title, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_checkbox_count, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_location_title, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_link_title, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_photo_more, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_dday_date, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_time_tracker_title, Color.parseColor(pointColor));
                    rowView.setTextColor(R.id.tv_habit_tracker_title, Color.parseColor(pointColor));

                    // The line color is applied only when it is non-empty, and failures are
                    // ignored, so a bad value leaves ll_bottom_line with its layout background.
                    // The widget style branch never sets this color.
                    try {
                        if (!ReminderUtils.nvl(lineColor).equals("")) {
                            rowView.setInt(R.id.ll_bottom_line, "setBackgroundColor", Color.parseColor(lineColor));
                        }
                    } catch (Exception e) {
                    }

                    // Same per-row size read as the widget style, but from key
                    // widgetMainFontSize1.
                    SharedPreferences setPref = getSharedPreferences("widgetMainOption", WidgetRemoteViewsServiceMemoList.this.MODE_PRIVATE);
                    widgetFontSize1 = setPref.getInt("widgetMainFontSize1", 0);
                    if(widgetFontSize1 == 0) {
                        rowView.setTextViewTextSize(R.id.tv_start_time, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_end_time, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dash, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_location, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_link, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_content_cancel, TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        rowView.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                        rowView.setTextViewTextSize(R.id.tv_start_alarm, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_empty, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        // This style sizes tv_finish_title, while the widget style sizes
                        // tv_finish_title_b in the same slot.
                        rowView.setTextViewTextSize(R.id.tv_finish_title, TypedValue.COMPLEX_UNIT_DIP, 18.0f);

                        rowView.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday_date, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_repeat, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_count, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_location_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_link_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_photo_more, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_time_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                        rowView.setTextViewTextSize(R.id.tv_habit_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                    } else {
                        rowView.setTextViewTextSize(R.id.tv_start_time, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_end_time, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_dash, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_location, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_link, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_content_cancel, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                        rowView.setTextViewTextSize(R.id.tv_start_alarm, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_empty, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_finish_title, TypedValue.COMPLEX_UNIT_DIP, 16.0f);

                        rowView.setTextViewTextSize(R.id.tv_date, TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        rowView.setTextViewTextSize(R.id.tv_dday_date, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_repeat, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_comment_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_checkbox_count, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_location_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_link_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_photo_more, TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                        rowView.setTextViewTextSize(R.id.tv_time_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                        rowView.setTextViewTextSize(R.id.tv_habit_tracker_title, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                    }

                    // bgIcon 0, which is also the default, selects the _w-suffixed drawables and
                    // any other value the plain ones, in line with widgetBgColor in the other
                    // style.
                    if (bgIcon == 0) {
                        rowView.setImageViewResource(R.id.iv_dday, R.drawable.dday_w);
                        rowView.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h_w);
                        rowView.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h_w);
                        rowView.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h_w);
                        rowView.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h_w);
                        rowView.setImageViewResource(R.id.iv_location_title, R.drawable.location_h_w);
                        rowView.setImageViewResource(R.id.iv_link_title, R.drawable.link_h_w);
                        rowView.setImageViewResource(R.id.iv_photo_more, R.drawable.next_w);
                        rowView.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h_w);
                        rowView.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h_w);
                        rowView.setImageViewResource(R.id.iv_lock, R.drawable.lock_w);
                        rowView.setImageViewResource(R.id.iv_date, R.drawable.edit_w);
                    } else {
                        rowView.setImageViewResource(R.id.iv_dday, R.drawable.dday);
                        rowView.setImageViewResource(R.id.iv_repeat, R.drawable.calendar_h);
                        rowView.setImageViewResource(R.id.iv_start_alarm, R.drawable.list_alarm_h);
                        rowView.setImageViewResource(R.id.iv_comment_title, R.drawable.memo_h);
                        rowView.setImageViewResource(R.id.iv_checkbox_title, R.drawable.check_on_h);
                        rowView.setImageViewResource(R.id.iv_location_title, R.drawable.location_h);
                        rowView.setImageViewResource(R.id.iv_link_title, R.drawable.link_h);
                        rowView.setImageViewResource(R.id.iv_photo_more, R.drawable.next);
                        rowView.setImageViewResource(R.id.iv_time_tracker, R.drawable.time_tracker_h);
                        rowView.setImageViewResource(R.id.iv_habit_tracker, R.drawable.habit_tracker_h);
                        rowView.setImageViewResource(R.id.iv_lock, R.drawable.lock);
                        rowView.setImageViewResource(R.id.iv_date, R.drawable.edit_b);
                    }
                }

                // Stays 0 when the memo has no group color, and an ARGB int of 0 is fully
                // transparent, so iv_group shows no color. Otherwise it is whatever parseColor
                // returns for groupColor.
                int colorAlpha = 0;
                if(!ReminderUtils.nvl(memoList.get(position).groupColor).equals("")) {
                    colorAlpha = Color.parseColor(memoList.get(position).groupColor);
                }

                if(!ReminderUtils.nvl(memoList.get(position).groupTextColor).equals("")) {
                    int groupTextColor = Color.parseColor(memoList.get(position).groupTextColor);
                }

                // setInt calls setBackgroundColor on iv_group by reflection in the host. A failure
                // is ignored and leaves the layout's background.
                try {
                    rowView.setInt(R.id.iv_group, "setBackgroundColor", colorAlpha);
                } catch (Exception e) {}

                // From here on, the row shows the group marker, content and date.
                if(memoList.get(position).listItemType == 0) {
                    rowView.setViewVisibility(R.id.ll_group, View.VISIBLE);
                    rowView.setViewVisibility(R.id.tv_content, View.VISIBLE);
                    rowView.setViewVisibility(R.id.tv_date, View.VISIBLE);

                    // For a new memo, the badge is shown and the DAO's new flag is cleared at
                    // once, so the next refresh no longer shows the badge. The in-memory item
                    // keeps newYn 1, so rebuilding this same position before a refresh still shows
                    // it.
                    if(memoList.get(position).newYn == 1) {
                        rowView.setViewVisibility(R.id.iv_new, View.VISIBLE);

                        //NEW 삭제
                        memoDb.setNewClear("MEMO", memoList.get(position).idx);
                    }

                    // Becomes true when any expandable section (comment, location, link, checklist
                    // or photos) is present, and decides whether the rl_more toggle is shown.
                    boolean contentPass = false;

                    // The separator appears only for widgetType exactly "A" and never on the first
                    // row. For example, positions 1, 2 and onward get the line and position 0 does
                    // not.
                    if(ReminderUtils.nvl(widgetType).equals("A") && position > 0) {
                        rowView.setViewVisibility(R.id.ll_bottom_line, View.VISIBLE);
                    }

                    rowView.setTextViewText(R.id.tv_content,memoList.get(position).content);

                    // tv_date is already visible, so if regDate is empty or parsing throws, the
                    // row shows an empty date. Calendar.MONTH is zero-based, so the month gets +1
                    // (0 becomes 1) before formatting. The time part is formatted separately with
                    // timeNotiType and appended after a space.
                    try {
                        if(!ReminderUtils.nvl(memoList.get(position).regDate).equals("")) {
                            Calendar cal = ReminderUtils.getDateTimeCal(memoList.get(position).regDate);
                            String regDate = cal.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(cal.get(Calendar.DAY_OF_MONTH));
                            rowView.setTextViewText(R.id.tv_date, StringUtil.getTitleDateFormat(WidgetRemoteViewsServiceMemoList.this,language,regDate,0,dateNotiType)+" "+ StringUtil.getNotiTime(WidgetRemoteViewsServiceMemoList.this,cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),timeNotiType));
                        }
                    } catch(Exception e) {}

                    ///메모
                    if (!ReminderUtils.nvl(memoList.get(position).comment).equals("")) {
                        rowView.setTextViewText(R.id.tv_comment, memoList.get(position).comment);
                        rowView.setViewVisibility(R.id.tv_comment, View.VISIBLE);
                        rowView.setViewVisibility(R.id.ll_comment_title, View.VISIBLE);
                        contentPass = true;
                    }
                    // A fill-in intent only takes effect when the platform merges it with the
                    // list's pending-intent template, as the RemoteViews API defines. The "flag"
                    // extra tells the receiver which kind of tap this was.
                    if (!ReminderUtils.nvl(memoList.get(position).location).equals("")) {
                        rowView.setTextViewText(R.id.tv_location, memoList.get(position).location);
                        rowView.setViewVisibility(R.id.tv_location, View.VISIBLE);
                        rowView.setViewVisibility(R.id.ll_location_title, View.VISIBLE);

                        // Location taps carry the raw lat and lon strings and the location text,
                        // so the receiver can act without querying the DAO.
                        Bundle extras = new Bundle();
                        extras.putString("flag", "location");
                        extras.putString("lat", memoList.get(position).lat);
                        extras.putString("lon", memoList.get(position).lon);
                        extras.putString("location", memoList.get(position).location);
                        final Intent fillInIntent = new Intent();
                        fillInIntent.putExtras(extras);

                        rowView.setOnClickFillInIntent(R.id.tv_location, fillInIntent);

                        contentPass = true;
                    }

                    // data2 is shown as the link text and sent under the key "url" when tapped.
                    if (!ReminderUtils.nvl(memoList.get(position).data2).equals("")) {
                        rowView.setTextViewText(R.id.tv_link, memoList.get(position).data2);
                        rowView.setViewVisibility(R.id.tv_link, View.VISIBLE);
                        rowView.setViewVisibility(R.id.ll_link_title, View.VISIBLE);
                        Bundle extras = new Bundle();
                        extras.putString("flag", "link");
                        extras.putString("url", memoList.get(position).data2);

                        final Intent fillInIntent = new Intent();
                        fillInIntent.putExtras(extras);

                        rowView.setOnClickFillInIntent(R.id.tv_link, fillInIntent);

                        contentPass = true;
                    }
                    // The checklist counts as content only when the list is non-null and
                    // non-empty.
                    if (memoList.get(position).checkItemArr != null && memoList.get(position).checkItemArr.size() > 0) {
                        rowView.setViewVisibility(R.id.ll_checkbox, View.VISIBLE);
                        rowView.setViewVisibility(R.id.ll_checkbox_title, View.VISIBLE);

                        // Clearing the container before adding children keeps this freshly built
                        // row from holding more item views than the memo has.
                        rowView.removeAllViews(R.id.ll_checkbox);
                        // Counts the items whose checkYn is "1". It feeds the "(checked/total)"
                        // caption.
                        int count = 0;
                        for (int i = 0; i < memoList.get(position).checkItemArr.size(); i++) {
                            try {
                                //체크박스 layout 종류
                                int layoutItem = StringUtil.getWidgetCheckLayout(WidgetRemoteViewsServiceMemoList.this);
                                // Each checklist item is its own nested RemoteViews, added to
                                // ll_checkbox with addView below.
                                RemoteViews item = new RemoteViews(getPackageName(), layoutItem);
                                item.setTextViewText(R.id.tv_check, ReminderUtils.nvl(memoList.get(position).checkItemArr.get(i).text));
                                // Later in this iteration, the color is set again according to
                                // widgetType. Those later calls decide the final color.
                                item.setTextColor(R.id.tv_check, Color.parseColor(widgetFontColor));

                                if (ReminderUtils.nvl(widgetType).equals("B")) {
                                    if(widgetFontSize2 == 0) {
                                        item.setTextViewTextSize(R.id.tv_check, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                                    } else {
                                        item.setTextViewTextSize(R.id.tv_check, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                                    }
                                } else {
                                    if(widgetFontSize1 == 0) {
                                        item.setTextViewTextSize(R.id.tv_check, TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                                    } else {
                                        item.setTextViewTextSize(R.id.tv_check, TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                                    }
                                }

                                if (ReminderUtils.nvl(widgetType).equals("B")) {
                                    item.setTextColor(R.id.tv_check, Color.parseColor(widgetFontColor));
                                } else {
                                    item.setTextColor(R.id.tv_check, Color.parseColor(fontColor));
                                }

                                // checkYn "0" shows the unchecked icon and "1" the checked icon.
                                // Any other value keeps the layout's icon and is not counted.
                                if (ReminderUtils.nvl(memoList.get(position).checkItemArr.get(i).checkYn).equals("0")) {
                                    if (ReminderUtils.nvl(widgetType).equals("B")) {
                                        if (ReminderUtils.nvl(widgetBgColor).equals("B")) {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                        } else {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                        }
                                    } else {
                                        if (bgIcon == 0) {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_w);
                                        } else {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_off_left_b);
                                        }
                                    }

                                } else if (ReminderUtils.nvl(memoList.get(position).checkItemArr.get(i).checkYn).equals("1")) {
                                    if (ReminderUtils.nvl(widgetType).equals("B")) {
                                        if (ReminderUtils.nvl(widgetBgColor).equals("B")) {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                        } else {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                        }
                                    } else {
                                        if (bgIcon == 0) {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_w);
                                        } else {
                                            item.setImageViewResource(R.id.iv_check, R.drawable.check_on_left_b);
                                        }
                                    }

                                    // Strikethrough applies only to checked items, and only when
                                    // remindCheckBoxCancel is 1.
                                    try {
                                        //완료 시 취소선
                                        if (remindCheckBoxCancel == 1) {
                                            item.setTextViewText(R.id.tv_check, getCancelContent(ReminderUtils.nvl(memoList.get(position).checkItemArr.get(i).text)));
                                        }
                                    } catch (Exception e) {
                                    }

                                    count++;
                                }

                                try {
                                    // Two broadcasts, each with its own request code from
                                    // getRequestCode. PendingIntent identity ignores extras but
                                    // includes the request code, so distinct codes keep
                                    // FLAG_UPDATE_CURRENT from replacing another item's checkYn
                                    // and idx. For example, the first item gets -101 and -102 and
                                    // the next gets -103 and -104.
                                    item.setOnClickPendingIntent(R.id.tv_check, PendingIntent.getBroadcast(WidgetRemoteViewsServiceMemoList.this, getRequestCode(), new Intent(WidgetRemoteViewsServiceMemoList.this, WidgetProviderMemoList.class)
                                            .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH_MEMO_LIST")
                                            .putExtra("flag", "memoCheck")
                                            .putExtra("checkYn", memoList.get(position).checkItemArr.get(i).checkYn)
                                            .putExtra("idx", memoList.get(position).checkItemArr.get(i).idx)
                                            , PendingIntent.FLAG_UPDATE_CURRENT));

                                    item.setOnClickPendingIntent(R.id.rl_check, PendingIntent.getBroadcast(WidgetRemoteViewsServiceMemoList.this, getRequestCode(), new Intent(WidgetRemoteViewsServiceMemoList.this, WidgetProviderMemoList.class)
                                            .setAction("kr.co.cysaria.myremind.action.ACTION_ITEM_TOUCH_MEMO_LIST")
                                            .putExtra("flag", "memoCheck")
                                            .putExtra("checkYn", memoList.get(position).checkItemArr.get(i).checkYn)
                                            .putExtra("idx", memoList.get(position).checkItemArr.get(i).idx)
                                            , PendingIntent.FLAG_UPDATE_CURRENT));
                                } catch(Exception e) {}

                                // The same check data is also attached as fill-in intents on both
                                // tap targets. Here idx is stored with putInt, while the broadcast
                                // above uses putExtra with the item's own idx type.
                                try {
                                    Bundle extras = new Bundle();
                                    extras.putString("flag", "memoCheck");
                                    extras.putString("checkYn", memoList.get(position).checkItemArr.get(i).checkYn);
                                    extras.putInt("idx", memoList.get(position).checkItemArr.get(i).idx);

                                    final Intent fillInIntent = new Intent();
                                    fillInIntent.putExtras(extras);

                                    item.setOnClickFillInIntent(R.id.tv_check, fillInIntent);

                                    Bundle checkExtras = new Bundle();
                                    checkExtras.putString("flag", "memoCheck");
                                    checkExtras.putString("checkYn", memoList.get(position).checkItemArr.get(i).checkYn);
                                    checkExtras.putInt("idx", memoList.get(position).checkItemArr.get(i).idx);

                                    final Intent fillInIntent2 = new Intent();
                                    fillInIntent2.putExtras(checkExtras);
                                    item.setOnClickFillInIntent(R.id.rl_check, fillInIntent2);
                                } catch(Exception e) {}

                                // An item whose setup throws is skipped by the surrounding catch
                                // and is never added.
                                rowView.addView(R.id.ll_checkbox, item);

                                // The caption is rewritten on every iteration, so it ends with the
                                // totals after the last item. For example, 3 items with 2 checked
                                // end as "(2/3)".
                                rowView.setTextViewText(R.id.tv_checkbox_count, "(" + count + "/" + memoList.get(position).checkItemArr.size() + ")");
                            } catch (Exception e) {
                            }
                        }
                        contentPass = true;
                    }

                    // A photo tap sends the whole photoItemArr as a Serializable extra, with "pos"
                    // 0 as the starting index.
                    if (memoList.get(position).photoItemArr != null && memoList.get(position).photoItemArr.size() > 0) {
                        rowView.setViewVisibility(R.id.ll_photo_more, View.VISIBLE);

                        //사진 클릭
                        Bundle extras = new Bundle();
                        extras.putString("flag", "photo");
                        extras.putSerializable("photoItemArr", memoList.get(position).photoItemArr);
                        extras.putInt("pos",0);

                        final Intent fillInIntent = new Intent();
                        fillInIntent.putExtras(extras);

                        rowView.setOnClickFillInIntent(R.id.ll_photo_more, fillInIntent);
                        contentPass = true;
                    }

                    // A non-empty data7 shows the lock icon and sets openYn to 0 on the in-memory
                    // item, so the row stays collapsed. Because this check runs after every
                    // section, it also clears contentPass and hides the expand toggle, whatever
                    // content was found.
                    if (!ReminderUtils.nvl(memoList.get(position).data7).equals("")) {
                        memoList.get(position).openYn = 0;
                        rowView.setViewVisibility(R.id.iv_lock, View.VISIBLE);
                        contentPass = false;
                    }

                    if(contentPass) {
                        rowView.setViewVisibility(R.id.rl_more, View.VISIBLE);
                    } else {
                        rowView.setViewVisibility(R.id.rl_more, View.GONE);
                    }

                    // openYn 1 shows expandableLayout with the "less" arrow, and any other value
                    // collapses it with the "more" arrow. Arrow variants follow the same
                    // widgetBgColor and bgIcon rule as the other icons.
                    if(memoList.get(position).openYn == 1) {
                        rowView.setViewVisibility(R.id.expandableLayout, View.VISIBLE);

                        if (ReminderUtils.nvl(widgetType).equals("B")) {
                            if (ReminderUtils.nvl(widgetBgColor).equals("B")) {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                            } else {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                            }
                        } else {
                            if (bgIcon == 0) {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_less_w);
                            } else {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_less);
                            }
                        }
                    } else {
                        rowView.setViewVisibility(R.id.expandableLayout, View.GONE);

                        if (ReminderUtils.nvl(widgetType).equals("B")) {
                            if (ReminderUtils.nvl(widgetBgColor).equals("B")) {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                            } else {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                            }
                        } else {
                            if (bgIcon == 0) {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_more_w);
                            } else {
                                rowView.setImageViewResource(R.id.iv_more, R.drawable.expand_more);
                            }
                        }
                    }

                    // The toggle tap carries the openYn the row was drawn with (0 for locked
                    // memos, after the override above) and the memo idx.
                    Bundle moreExtras = new Bundle();
                    moreExtras.putString("flag", "memoMore");
                    moreExtras.putInt("openYn", memoList.get(position).openYn);
                    moreExtras.putInt("idx", memoList.get(position).idx);

                    Intent fillInIntent2 = new Intent();
                    fillInIntent2.putExtras(moreExtras);
                    rowView.setOnClickFillInIntent(R.id.rl_more, fillInIntent2);

                    // Tapping the content text sends memoTouch with the memo idx.
                    Bundle touchExtras = new Bundle();
                    touchExtras.putString("flag", "memoTouch");
                    touchExtras.putInt("idx", memoList.get(position).idx);

                    Intent fillInIntent3 = new Intent();
                    fillInIntent3.putExtras(touchExtras);
                    rowView.setOnClickFillInIntent(R.id.tv_content, fillInIntent3);

                } else if(memoList.get(position).listItemType == 1000) {
                    // The placeholder row shows only the ll_empty message; every other section
                    // stays hidden.
                    rowView.setViewVisibility(R.id.ll_empty, View.VISIBLE);
                }

                return rowView;
            }
            return null;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Shown by the host in place of a row until getViewAt returns it.
            return new RemoteViews(getPackageName(), R.layout.widget_list_loading);
        }

        @Override
        public int getViewTypeCount() {
            // Reports one view type. This holds as long as every row uses the same layout from
            // StringUtil.getWidgetListLayoutMemoList.
            return 1;
        }

        /**
         * The id is the position. Since hasStableIds returns true, the host treats the same
         * position as the same item across refreshes, even if the memo there changed.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * The span covers the whole string. The caller passes text through ReminderUtils.nvl, and an
     * empty string yields a zero-length span.
     */
    public SpannableStringBuilder getCancelContent(String content) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // The span runs from 0 to content.length(). With SPAN_EXCLUSIVE_EXCLUSIVE, text later
        // inserted at either end is not struck through.
        sb.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Draws a filled circle of the given ARGB color on a square bitmap whose side is 12dp
     * converted to pixels. The center and radius use integer division: a 24-pixel side gives
     * center (12,12) and radius 12, while a 25-pixel side gives center (12,12) and radius 12,
     * leaving the last column and row uncovered.
     */
    public Bitmap getCroppedBitmap(int pointColorAlpha) {
        int size = (int)StringUtil.convertDpToPixel(12.0f,WidgetRemoteViewsServiceMemoList.this);
        Bitmap output = Bitmap.createBitmap(size, size, null);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, size, size);

        paint.setColor(pointColorAlpha);

        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
        canvas.drawBitmap(output, rect, rect, paint);
        return output;
    }

    /**
     * Increments first, then returns the negated counter, because counter - counter*2 equals
     * -counter. For example, 100 becomes 101 and the method returns 101 - 202 = -101.
     */
    public int getRequestCode() {
        requestCodeCounter++;
        // negative request codes
        return requestCodeCounter-requestCodeCounter*2;
    }

    /**
     * Theme-style fields filled by onDataSetChanged from appSetting. getViewAt reads them for the
     * non-"B" style and for the checklist icons and arrows.
     */
    public String fontColor = "";
    public String lineColor = "";
    public String pointColor = "";
    public int bgIcon = 0;

    /**
     * Widget-style fields filled by onDataSetChanged from widgetFont_MemoList. widgetType "B"
     * makes getViewAt use them instead of the theme fields.
     */
    public String widgetFontColor = "";
    public String widgetFontColor2 = "";
    public String widgetBgColor = "";
    public String widgetType = "";

}
