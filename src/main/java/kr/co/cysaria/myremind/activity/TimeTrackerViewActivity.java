/*
 * Shows one day's time plan and time tracker as hourly rows of 60 per-minute values, with a totals
 * line and an optional stacked percentage bar. onCreate reads the date extra, applies theme colors
 * and icons from AppSettings, deletes stored day records whose minute indexes match none of their
 * own listed indexes, and then calls loadData(0). loadData pulls both day records from RemindDao
 * and parses their pipe- and comma-separated fields into MinuteRecord rows in planSlots and
 * trackerSlots. It then runs updateTotals and after it updateChart, which reads the totals just
 * computed. The list adapter shares both lists and messageHandler, whose message 2045 opens a
 * popup for a tapped entry; onActivityResult and onResume repeat the same reload-and-notify
 * sequence.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.listeners.BaseActivity;
import app.listeners.TimeTrackerDateListener;
import app.listeners.TimeTrackerViewPrevListener;
import app.listeners.TimeTrackerNextDateListener;
import app.listeners.TimeTrackerViewTimeTableClickListener;
import app.listeners.TimeTrackerViewCloseListener;
import app.listeners.TimeTrackerMenuListener;
import app.listeners.TimeTrackerViewRemindListener;
import app.ledger.adapter.TimeTrackerAdapter2;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.MinuteRecord;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Every field is public, and each click listener built at the end of onCreate receives this
 * activity. The view fields are bound once in onCreate, so nothing may touch them before that
 * runs.
 */
public class TimeTrackerViewActivity extends BaseActivity {

    public LinearLayout rootLayout;
    public RelativeLayout headLayout;
    public LinearLayout stickerLayout;
    public RelativeLayout titleLayout;
    public LinearLayout titleBar;
    public LinearLayout trackerChartLayout;
    public LinearLayout trackerChartBody;
    public RelativeLayout backLayout;
    public RelativeLayout moreLayout;
    public RelativeLayout changeLayout;
    public RelativeLayout prevLayout;
    public RelativeLayout nextLayout;
    public LinearLayout timeChartLayout;

    public ListView infoList;
    /**
     * loadData fills this with the rows parsed from the tracker record (getTimeTracker), or with
     * 24 blank hour rows when that record is absent, and fillEmptyRows also refills it. The
     * adapter was built with this same instance, and the shown code clears and refills it in place
     * rather than reassigning it.
     */
    public ArrayList<MinuteRecord> planSlots = new ArrayList();
    /**
     * loadData fills this with the rows parsed from the plan record (getTimePlan). It stays empty
     * when that record is absent, and updateTotals sums it into trackerTotal.
     */
    public ArrayList<MinuteRecord> trackerSlots = new ArrayList();
    public TimeTrackerAdapter2 adapter;

    /**
     * Year, zero-based Calendar month and day of the shown date, taken from dateString in
     * onCreate.
     */
    public int year, month, day;
    /**
     * Language of the first configured locale. A value other than ko or ja shrinks totalText, and
     * the value is also passed to the title date formatter.
     */
    public String languageCode = "";

    public ImageView characterImage, photoImage, dotImage, stickerImage;
    public ImageView backIcon, moreIcon, changeIcon;
    public ImageView prevIcon, nextIcon;

    public TextView titleText;
    public TextView time1Text, time2Text, time3Text, time4Text, time5Text, time6Text;
    public TextView totalText, trackerChartText;

    public RemindDao dbHelper;
    public PopupWindow popup;
    public PopupWindow secondPopup;

    /**
     * Tracker record for dateString. loadData mode 1 sets it to null, and mode 2 reloads only this
     * record.
     */
    public PhotoItem trackerRecord = null;
    /**
     * Plan record for dateString. loadData mode 2 sets it to null, and mode 1 reloads only this
     * record.
     */
    public PhotoItem planRecord = null;

    public MyRemindApplication application;

    /**
     * Date key from the "date" intent extra. Every RemindDao day lookup and the title text use it.
     */
    public String dateString = "";
    /**
     * Line color copied into each MinuteRecord row. onCreate picks it from the time tracker
     * setting record or, failing that, from the app point color.
     */
    public String lineColorValue = "";

    public boolean paymentChecked = false;

    /**
     * Presence flags for the two day records. Only loadData mode 0 updates them; modes 1 and 2
     * leave the previous values in place.
     */
    public boolean trackerExists = false;
    public boolean planExists = false;

    public int dateNotiType;
    /**
     * Every reload path shown here sets this to 0 before calling loadData. Any nonzero value makes
     * updateChart hide the chart and return early.
     */
    public int pendingReload = 0;
    /**
     * Minute sum of trackerSlots, written by updateTotals and reset to 0 by loadData. A zero here
     * hides the chart, and the value is the denominator of the chart percentage.
     */
    public int trackerTotal = 0;
    /**
     * Minute sum of planSlots, written by updateTotals. It is the numerator of the chart
     * percentage.
     */
    public int planTotal = 0;
    /**
     * statusBarColor holds the parsed header background color and fontColorValue the body text
     * color; onCreate sets both.
     */
    public int statusBarColor = 0, fontColorValue = 0;

    public HorizontalBarChart barChart;
    /**
     * Copied from AppSettings in onCreate. A value of 0 turns the chart off in updateChart.
     */
    public int isTimeChart = 0;

    /**
     * Bound to the main looper, so the popup it builds can touch views; onCreate passes this
     * handler to the adapter. Only what == 2045 is handled: arg1 and arg2 are the two candidate
     * ids for getRemind, and obj is the tapped row layout.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2045) { //타임라인 팝업 표시
                int idx = msg.arg1;
                int childIdx = msg.arg2;
                LinearLayout ll = (LinearLayout) msg.obj;

                // A tap while the popup is open only closes it. No new popup is built in that
                // case, so another tap is needed to open one.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    int[] loc = new int[2];
                    // The screen coordinates of the tapped row's top-left corner become the popup
                    // position, so the popup opens over that row.
                    ll.getLocationOnScreen(loc);

                    Point showPoint = new Point();
                    showPoint.x = loc[0];
                    showPoint.y = loc[1];

                    // Picks the id to look up. Traced cases: idx 5 with childIdx 0 keeps 5; idx 5
                    // with childIdx 8 gives 8; idx 0 with childIdx 8 gives 8. idx 0 with childIdx
                    // 0, any negative idx, or a negative childIdx gives 0.
                    if (idx <= 0 || childIdx != 0) {
                        if (idx == 0 && childIdx > 0) {
                            idx = childIdx;
                        } else if (idx > 0 && childIdx > 0) {
                            idx = childIdx;
                        } else {
                            idx = 0;
                        }
                    }

                    // The popup is built only when getRemind returns a record for the chosen id;
                    // otherwise the tap shows nothing.
                    ScheduleEvent record = dbHelper.getRemind(idx, 0, "", "");
                    if (record != null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.popup_time_tracker, null);

                        TextView contentText = (TextView) popupView.findViewById(R.id.tv_content);
                        ReminderUtils.setFontType(TimeTrackerViewActivity.this, contentText);

                        contentText.setText(ReminderUtils.nvl(record.content));
                        // data3 holds a duration as two colon-separated parts, hours then minutes.
                        // "0:45" shows "45m", "2:0" shows "2h" and "1:30" shows "1h 30m". Any
                        // other part count leaves just the content, and parse failures are
                        // swallowed.
                        if (!ReminderUtils.nvl(record.data3).equals("")) {
                            try {
                                String timeStr = "";
                                String[] timeArr = record.data3.split("[:]");
                                if (timeArr.length == 2) {
                                    if (ReminderUtils.nvl(timeArr[0]).equals("0")) {
                                        timeStr = timeArr[1] + "m";
                                    } else {
                                        if (timeArr[1].equals("0")) {
                                            timeStr = timeArr[0] + "h";
                                        } else {
                                            timeStr = timeArr[0] + "h " + timeArr[1] + "m";
                                        }
                                    }

                                    contentText.setText(ReminderUtils.nvl(record.content) + " - " + timeStr);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // A fresh PopupWindow replaces the field on each open, so the next message
                        // can find it and dismiss it.
                        popup = new PopupWindow(TimeTrackerViewActivity.this);
                        popup.setContentView(popupView);

                        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.setFocusable(true);

                        int OFFSET_X = showPoint.x;
                        int OFFSET_Y = showPoint.y;

                        try {
                            // With the background drawable cleared, only the inflated popup
                            // layout's own look shows around the content.
                            popup.setBackgroundDrawable(null);
                        } catch (Exception e) {

                        }

                        // Tapping the popup body hands the looked-up record to
                        // TimeTrackerViewRemindListener.
                        popupView.setOnClickListener(new TimeTrackerViewRemindListener(TimeTrackerViewActivity.this, record));

                        // With NO_GRAVITY the offsets count from the screen's top-left corner,
                        // which matches the getLocationOnScreen values read above.
                        popup.showAtLocation(popupView, Gravity.NO_GRAVITY, OFFSET_X, OFFSET_Y);
                    }
                }
            }
        }
    };

    /**
     * Sums all 60 minute fields of every row in both lists, stores the sums and writes a summary
     * into totalText. It must run after loadData fills the lists and before updateChart reads the
     * totals. The sum named timeTrackerSum comes from planSlots and goes to planTotal; timePlanSum
     * comes from trackerSlots and goes to trackerTotal.
     */
    public final void updateTotals() {
        int timeTrackerSum = 0;
        int timePlanSum = 0;

        // Each row adds the plain sum of its min1 to min60 values, so a row with 45 fields set to
        // 1 adds 45.
        for (int tco = 0; tco < this.planSlots.size(); tco++) {
            timeTrackerSum = timeTrackerSum + planSlots.get(tco).min1 + planSlots.get(tco).min2 + planSlots.get(tco).min3
                    + planSlots.get(tco).min4 + planSlots.get(tco).min5 + planSlots.get(tco).min6
                    + planSlots.get(tco).min7 + planSlots.get(tco).min8 + planSlots.get(tco).min9
                    + planSlots.get(tco).min10 + planSlots.get(tco).min11 + planSlots.get(tco).min12
                    + planSlots.get(tco).min13 + planSlots.get(tco).min14 + planSlots.get(tco).min15
                    + planSlots.get(tco).min16 + planSlots.get(tco).min17 + planSlots.get(tco).min18
                    + planSlots.get(tco).min19 + planSlots.get(tco).min20 + planSlots.get(tco).min21
                    + planSlots.get(tco).min22 + planSlots.get(tco).min23 + planSlots.get(tco).min24
                    + planSlots.get(tco).min25 + planSlots.get(tco).min26 + planSlots.get(tco).min27
                    + planSlots.get(tco).min28 + planSlots.get(tco).min29 + planSlots.get(tco).min30
                    + planSlots.get(tco).min31 + planSlots.get(tco).min32 + planSlots.get(tco).min33
                    + planSlots.get(tco).min34 + planSlots.get(tco).min35 + planSlots.get(tco).min36
                    + planSlots.get(tco).min37 + planSlots.get(tco).min38 + planSlots.get(tco).min39
                    + planSlots.get(tco).min40 + planSlots.get(tco).min41 + planSlots.get(tco).min42
                    + planSlots.get(tco).min43 + planSlots.get(tco).min44 + planSlots.get(tco).min45
                    + planSlots.get(tco).min46 + planSlots.get(tco).min47 + planSlots.get(tco).min48
                    + planSlots.get(tco).min49 + planSlots.get(tco).min50 + planSlots.get(tco).min51
                    + planSlots.get(tco).min52 + planSlots.get(tco).min53 + planSlots.get(tco).min54
                    + planSlots.get(tco).min55 + planSlots.get(tco).min56 + planSlots.get(tco).min57
                    + planSlots.get(tco).min58 + planSlots.get(tco).min59 + planSlots.get(tco).min60;
        }

        // Stored before formatting, so updateChart sees the total even if formatting below throws.
        this.planTotal = timeTrackerSum;

        for (int tco = 0; tco < this.trackerSlots.size(); tco++) {
            timePlanSum = timePlanSum + trackerSlots.get(tco).min1 + trackerSlots.get(tco).min2 + trackerSlots.get(tco).min3
                    + trackerSlots.get(tco).min4 + trackerSlots.get(tco).min5 + trackerSlots.get(tco).min6
                    + trackerSlots.get(tco).min7 + trackerSlots.get(tco).min8 + trackerSlots.get(tco).min9
                    + trackerSlots.get(tco).min10 + trackerSlots.get(tco).min11 + trackerSlots.get(tco).min12
                    + trackerSlots.get(tco).min13 + trackerSlots.get(tco).min14 + trackerSlots.get(tco).min15
                    + trackerSlots.get(tco).min16 + trackerSlots.get(tco).min17 + trackerSlots.get(tco).min18
                    + trackerSlots.get(tco).min19 + trackerSlots.get(tco).min20 + trackerSlots.get(tco).min21
                    + trackerSlots.get(tco).min22 + trackerSlots.get(tco).min23 + trackerSlots.get(tco).min24
                    + trackerSlots.get(tco).min25 + trackerSlots.get(tco).min26 + trackerSlots.get(tco).min27
                    + trackerSlots.get(tco).min28 + trackerSlots.get(tco).min29 + trackerSlots.get(tco).min30
                    + trackerSlots.get(tco).min31 + trackerSlots.get(tco).min32 + trackerSlots.get(tco).min33
                    + trackerSlots.get(tco).min34 + trackerSlots.get(tco).min35 + trackerSlots.get(tco).min36
                    + trackerSlots.get(tco).min37 + trackerSlots.get(tco).min38 + trackerSlots.get(tco).min39
                    + trackerSlots.get(tco).min40 + trackerSlots.get(tco).min41 + trackerSlots.get(tco).min42
                    + trackerSlots.get(tco).min43 + trackerSlots.get(tco).min44 + trackerSlots.get(tco).min45
                    + trackerSlots.get(tco).min46 + trackerSlots.get(tco).min47 + trackerSlots.get(tco).min48
                    + trackerSlots.get(tco).min49 + trackerSlots.get(tco).min50 + trackerSlots.get(tco).min51
                    + trackerSlots.get(tco).min52 + trackerSlots.get(tco).min53 + trackerSlots.get(tco).min54
                    + trackerSlots.get(tco).min55 + trackerSlots.get(tco).min56 + trackerSlots.get(tco).min57
                    + trackerSlots.get(tco).min58 + trackerSlots.get(tco).min59 + trackerSlots.get(tco).min60;
        }

        // Written before the formatting try, for the same reason as planTotal above.
        this.trackerTotal = timePlanSum;

        // When both sums are 0 the text is left as it was. The empty-day path in loadData sets the
        // no-data text through fillEmptyRows instead.
        if (timeTrackerSum > 0 || timePlanSum > 0) {
            try {
                // minToTime is expected to return two colon-separated parts. Any other shape
                // leaves that side's string empty and drops it from the summary.
                String timeTrackerTime = ReminderUtils.minToTime(timeTrackerSum);
                String timePlanTime = ReminderUtils.minToTime(timePlanSum);

                String timeTrackerString = "";
                String timePlanString = "";

                String[] timeArr = timeTrackerTime.split("[:]");
                String[] timeArr2 = timePlanTime.split("[:]");

                // Same rules as the popup: 0 hours shows only minutes and 0 minutes shows only
                // hours. If minToTime gave "1:30" for 90 minutes, the result would be "1h 30m".
                if (timeTrackerSum > 0) {
                    if (timeArr.length == 2) {
                        if (ReminderUtils.nvl(timeArr[0]).equals("0")) {
                            timeTrackerString = timeArr[1] + "m";
                        } else {
                            if (ReminderUtils.nvl(timeArr[1]).equals("0")) {
                                timeTrackerString = timeArr[0] + "h";
                            } else {
                                timeTrackerString = timeArr[0] + "h " + timeArr[1] + "m";
                            }
                        }
                    }
                }

                if (timePlanSum > 0) {
                    if (timeArr2.length == 2) {
                        if (ReminderUtils.nvl(timeArr2[0]).equals("0")) {
                            timePlanString = timeArr2[1] + "m";
                        } else {
                            if (ReminderUtils.nvl(timeArr2[1]).equals("0")) {
                                timePlanString = timeArr2[0] + "h";
                            } else {
                                timePlanString = timeArr2[0] + "h " + timeArr2[1] + "m";
                            }
                        }
                    }
                }

                String resultTotal = "";

                // Picks the summary by which strings are non-empty. Tracker only gives
                // "time_tracker - X" and plan only gives "time_plan - Y". Both give the plan part
                // first, then the tracker part after a " | " separator.
                if (!ReminderUtils.nvl(timeTrackerString).equals("") && ReminderUtils.nvl(timePlanString).equals("")) {
                    resultTotal = getResources().getString(R.string.time_tracker) + " - " + timeTrackerString;
                } else if (ReminderUtils.nvl(timeTrackerString).equals("") && !ReminderUtils.nvl(timePlanString).equals("")) {
                    resultTotal = getResources().getString(R.string.time_plan) + " - " + timePlanString;
                } else if (!ReminderUtils.nvl(timeTrackerString).equals("") && !ReminderUtils.nvl(timePlanString).equals("")) {
                    resultTotal = getResources().getString(R.string.time_plan) + " - " + timePlanString + "  |  ";
                    resultTotal = resultTotal + getResources().getString(R.string.time_tracker) + " - " + timeTrackerString;
                }

                // Any exception while formatting is swallowed, and totalText keeps its previous
                // text.
                totalText.setText(resultTotal);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Reloads records and rebuilds both row lists. Mode 1 re-reads only the plan record and nulls
     * the tracker record, mode 2 does the reverse, and mode 0 re-reads both and refreshes the
     * exists flags. Any other value keeps the records already held. Afterwards the lists and
     * totals are cleared, and then either the empty-day layout is drawn or the records are parsed
     * and updateTotals and updateChart run.
     */
    public final void loadData(int plusLoadMode) {
        if (plusLoadMode == 1) {
            this.planRecord = dbHelper.getTimePlan(dateString);
            this.trackerRecord = null;
        } else if (plusLoadMode == 2) {
            this.trackerRecord = dbHelper.getTimeTracker(dateString);
            this.planRecord = null;
        } else if (plusLoadMode == 0) {
            this.planRecord = dbHelper.getTimePlan(dateString);
            this.trackerRecord = dbHelper.getTimeTracker(dateString);

            if (this.planRecord != null) {
                planExists = true;
            } else {
                planExists = false;
            }

            if (this.trackerRecord != null) {
                trackerExists = true;
            } else {
                trackerExists = false;
            }
        }

        // Cleared in place because the adapter was built with these instances, and callers pass
        // the same instances again to setTimeTrackerItemArr.
        this.trackerSlots.clear();
        this.planSlots.clear();

        this.planTotal = 0;
        this.trackerTotal = 0;

        // With neither record there is nothing to parse. fillEmptyRows draws blank rows and the
        // no-data text, the more button is hidden, and the totals stay at the 0 set just above.
        if (this.trackerRecord == null && this.planRecord == null) {
            fillEmptyRows();
            moreLayout.setVisibility(View.INVISIBLE);
            return;
        } else {
            moreLayout.setVisibility(View.VISIBLE);
        }

        // The whole parse runs in one try. A short or malformed field throws, abandons the
        // remaining rows, and skips updateTotals and updateChart, leaving the lists partly filled.
        try {
            if (this.planRecord != null) {
                // Record layout: data5 holds one group per hour separated by "|", each a comma
                // list of 60 minute values. data6 has the same shape with an entry index per
                // minute, and data7 the same with a color per minute. data30 is a comma list of
                // entry indexes.
                String[] hourArr = ReminderUtils.nvl(this.planRecord.data5).split("[|]");
                String[] minIdxArr = ReminderUtils.nvl(this.planRecord.data6).split("[|]");
                String[] minColorArr = ReminderUtils.nvl(this.planRecord.data7).split("[|]");
                String[] calIdxArr = ReminderUtils.nvl(this.planRecord.data30).split(",");

                // Rows from the plan record are appended to trackerSlots, one row per hour group.
                // The hour label comes from getHourFormat of the group position, starting at 0.
                for (int i = 0; i < hourArr.length; i++) {
                    MinuteRecord item = new MinuteRecord();
                    item.time = ReminderUtils.getHourFormat("" + i);
                    item.lineColor = ReminderUtils.nvl(this.lineColorValue);

                    String[] tempMinArr = hourArr[i].split(",");
                    // minIdxArr needs at least as many groups as hourArr, or minIdxArr[i] throws
                    // and ends the parse.
                    String[] tempMinIdxArr = minIdxArr[i].split(",");

                    boolean calResult = false;
                    // calResult becomes true when any minute index of this hour equals any
                    // non-empty data30 entry, compared as integers. For minute indexes "0,0,4,..."
                    // and data30 "4,9" the hour matches. The break leaves only the inner loop; the
                    // outer loop runs on but cannot reset the flag.
                    for (int j = 0; j < tempMinIdxArr.length; j++) {
                        for (int k = 0; k < calIdxArr.length; k++) {
                            if (!ReminderUtils.nvl(calIdxArr[k]).equals("")) {
                                if (Integer.parseInt(tempMinIdxArr[j]) == Integer.parseInt(calIdxArr[k])) {
                                    calResult = true;
                                    break;
                                }
                            }
                        }
                    }

                    // An hour with no matching index keeps every minute at the MinuteRecord
                    // defaults, so its entries add nothing in updateTotals.
                    if (calResult == true) {
                        // Minute N comes from entry N-1 of the hour group. Fewer than 60 entries
                        // throws ArrayIndexOutOfBoundsException and a non-numeric entry throws
                        // NumberFormatException; either ends the parse.
                        item.min1 = Integer.parseInt(tempMinArr[0]);
                        item.min2 = Integer.parseInt(tempMinArr[1]);
                        item.min3 = Integer.parseInt(tempMinArr[2]);
                        item.min4 = Integer.parseInt(tempMinArr[3]);
                        item.min5 = Integer.parseInt(tempMinArr[4]);
                        item.min6 = Integer.parseInt(tempMinArr[5]);
                        item.min7 = Integer.parseInt(tempMinArr[6]);
                        item.min8 = Integer.parseInt(tempMinArr[7]);
                        item.min9 = Integer.parseInt(tempMinArr[8]);
                        item.min10 = Integer.parseInt(tempMinArr[9]);
                        item.min11 = Integer.parseInt(tempMinArr[10]);
                        item.min12 = Integer.parseInt(tempMinArr[11]);
                        item.min13 = Integer.parseInt(tempMinArr[12]);
                        item.min14 = Integer.parseInt(tempMinArr[13]);
                        item.min15 = Integer.parseInt(tempMinArr[14]);
                        item.min16 = Integer.parseInt(tempMinArr[15]);
                        item.min17 = Integer.parseInt(tempMinArr[16]);
                        item.min18 = Integer.parseInt(tempMinArr[17]);
                        item.min19 = Integer.parseInt(tempMinArr[18]);
                        item.min20 = Integer.parseInt(tempMinArr[19]);
                        item.min21 = Integer.parseInt(tempMinArr[20]);
                        item.min22 = Integer.parseInt(tempMinArr[21]);
                        item.min23 = Integer.parseInt(tempMinArr[22]);
                        item.min24 = Integer.parseInt(tempMinArr[23]);
                        item.min25 = Integer.parseInt(tempMinArr[24]);
                        item.min26 = Integer.parseInt(tempMinArr[25]);
                        item.min27 = Integer.parseInt(tempMinArr[26]);
                        item.min28 = Integer.parseInt(tempMinArr[27]);
                        item.min29 = Integer.parseInt(tempMinArr[28]);
                        item.min30 = Integer.parseInt(tempMinArr[29]);
                        item.min21 = Integer.parseInt(tempMinArr[20]);
                        item.min22 = Integer.parseInt(tempMinArr[21]);
                        item.min23 = Integer.parseInt(tempMinArr[22]);
                        item.min24 = Integer.parseInt(tempMinArr[23]);
                        item.min25 = Integer.parseInt(tempMinArr[24]);
                        item.min26 = Integer.parseInt(tempMinArr[25]);
                        item.min27 = Integer.parseInt(tempMinArr[26]);
                        item.min28 = Integer.parseInt(tempMinArr[27]);
                        item.min29 = Integer.parseInt(tempMinArr[28]);
                        item.min30 = Integer.parseInt(tempMinArr[29]);
                        item.min31 = Integer.parseInt(tempMinArr[30]);
                        item.min32 = Integer.parseInt(tempMinArr[31]);
                        item.min33 = Integer.parseInt(tempMinArr[32]);
                        item.min34 = Integer.parseInt(tempMinArr[33]);
                        item.min35 = Integer.parseInt(tempMinArr[34]);
                        item.min36 = Integer.parseInt(tempMinArr[35]);
                        item.min37 = Integer.parseInt(tempMinArr[36]);
                        item.min38 = Integer.parseInt(tempMinArr[37]);
                        item.min39 = Integer.parseInt(tempMinArr[38]);
                        item.min40 = Integer.parseInt(tempMinArr[39]);
                        item.min41 = Integer.parseInt(tempMinArr[40]);
                        item.min42 = Integer.parseInt(tempMinArr[41]);
                        item.min43 = Integer.parseInt(tempMinArr[42]);
                        item.min44 = Integer.parseInt(tempMinArr[43]);
                        item.min45 = Integer.parseInt(tempMinArr[44]);
                        item.min46 = Integer.parseInt(tempMinArr[45]);
                        item.min47 = Integer.parseInt(tempMinArr[46]);
                        item.min48 = Integer.parseInt(tempMinArr[47]);
                        item.min49 = Integer.parseInt(tempMinArr[48]);
                        item.min50 = Integer.parseInt(tempMinArr[49]);
                        item.min51 = Integer.parseInt(tempMinArr[50]);
                        item.min52 = Integer.parseInt(tempMinArr[51]);
                        item.min53 = Integer.parseInt(tempMinArr[52]);
                        item.min54 = Integer.parseInt(tempMinArr[53]);
                        item.min55 = Integer.parseInt(tempMinArr[54]);
                        item.min56 = Integer.parseInt(tempMinArr[55]);
                        item.min57 = Integer.parseInt(tempMinArr[56]);
                        item.min58 = Integer.parseInt(tempMinArr[57]);
                        item.min59 = Integer.parseInt(tempMinArr[58]);
                        item.min60 = Integer.parseInt(tempMinArr[59]);

                        // The entry indexes sit in the same positions as the minute values, so
                        // minIdxN belongs to minN.
                        item.minIdx1 = Integer.parseInt(tempMinIdxArr[0]);
                        item.minIdx2 = Integer.parseInt(tempMinIdxArr[1]);
                        item.minIdx3 = Integer.parseInt(tempMinIdxArr[2]);
                        item.minIdx4 = Integer.parseInt(tempMinIdxArr[3]);
                        item.minIdx5 = Integer.parseInt(tempMinIdxArr[4]);
                        item.minIdx6 = Integer.parseInt(tempMinIdxArr[5]);
                        item.minIdx7 = Integer.parseInt(tempMinIdxArr[6]);
                        item.minIdx8 = Integer.parseInt(tempMinIdxArr[7]);
                        item.minIdx9 = Integer.parseInt(tempMinIdxArr[8]);
                        item.minIdx10 = Integer.parseInt(tempMinIdxArr[9]);
                        item.minIdx11 = Integer.parseInt(tempMinIdxArr[10]);
                        item.minIdx12 = Integer.parseInt(tempMinIdxArr[11]);
                        item.minIdx13 = Integer.parseInt(tempMinIdxArr[12]);
                        item.minIdx14 = Integer.parseInt(tempMinIdxArr[13]);
                        item.minIdx15 = Integer.parseInt(tempMinIdxArr[14]);
                        item.minIdx16 = Integer.parseInt(tempMinIdxArr[15]);
                        item.minIdx17 = Integer.parseInt(tempMinIdxArr[16]);
                        item.minIdx18 = Integer.parseInt(tempMinIdxArr[17]);
                        item.minIdx19 = Integer.parseInt(tempMinIdxArr[18]);
                        item.minIdx20 = Integer.parseInt(tempMinIdxArr[19]);
                        item.minIdx21 = Integer.parseInt(tempMinIdxArr[20]);
                        item.minIdx22 = Integer.parseInt(tempMinIdxArr[21]);
                        item.minIdx23 = Integer.parseInt(tempMinIdxArr[22]);
                        item.minIdx24 = Integer.parseInt(tempMinIdxArr[23]);
                        item.minIdx25 = Integer.parseInt(tempMinIdxArr[24]);
                        item.minIdx26 = Integer.parseInt(tempMinIdxArr[25]);
                        item.minIdx27 = Integer.parseInt(tempMinIdxArr[26]);
                        item.minIdx28 = Integer.parseInt(tempMinIdxArr[27]);
                        item.minIdx29 = Integer.parseInt(tempMinIdxArr[28]);
                        item.minIdx30 = Integer.parseInt(tempMinIdxArr[29]);
                        item.minIdx21 = Integer.parseInt(tempMinIdxArr[20]);
                        item.minIdx22 = Integer.parseInt(tempMinIdxArr[21]);
                        item.minIdx23 = Integer.parseInt(tempMinIdxArr[22]);
                        item.minIdx24 = Integer.parseInt(tempMinIdxArr[23]);
                        item.minIdx25 = Integer.parseInt(tempMinIdxArr[24]);
                        item.minIdx26 = Integer.parseInt(tempMinIdxArr[25]);
                        item.minIdx27 = Integer.parseInt(tempMinIdxArr[26]);
                        item.minIdx28 = Integer.parseInt(tempMinIdxArr[27]);
                        item.minIdx29 = Integer.parseInt(tempMinIdxArr[28]);
                        item.minIdx30 = Integer.parseInt(tempMinIdxArr[29]);
                        item.minIdx31 = Integer.parseInt(tempMinIdxArr[30]);
                        item.minIdx32 = Integer.parseInt(tempMinIdxArr[31]);
                        item.minIdx33 = Integer.parseInt(tempMinIdxArr[32]);
                        item.minIdx34 = Integer.parseInt(tempMinIdxArr[33]);
                        item.minIdx35 = Integer.parseInt(tempMinIdxArr[34]);
                        item.minIdx36 = Integer.parseInt(tempMinIdxArr[35]);
                        item.minIdx37 = Integer.parseInt(tempMinIdxArr[36]);
                        item.minIdx38 = Integer.parseInt(tempMinIdxArr[37]);
                        item.minIdx39 = Integer.parseInt(tempMinIdxArr[38]);
                        item.minIdx40 = Integer.parseInt(tempMinIdxArr[39]);
                        item.minIdx41 = Integer.parseInt(tempMinIdxArr[40]);
                        item.minIdx42 = Integer.parseInt(tempMinIdxArr[41]);
                        item.minIdx43 = Integer.parseInt(tempMinIdxArr[42]);
                        item.minIdx44 = Integer.parseInt(tempMinIdxArr[43]);
                        item.minIdx45 = Integer.parseInt(tempMinIdxArr[44]);
                        item.minIdx46 = Integer.parseInt(tempMinIdxArr[45]);
                        item.minIdx47 = Integer.parseInt(tempMinIdxArr[46]);
                        item.minIdx48 = Integer.parseInt(tempMinIdxArr[47]);
                        item.minIdx49 = Integer.parseInt(tempMinIdxArr[48]);
                        item.minIdx50 = Integer.parseInt(tempMinIdxArr[49]);
                        item.minIdx51 = Integer.parseInt(tempMinIdxArr[50]);
                        item.minIdx52 = Integer.parseInt(tempMinIdxArr[51]);
                        item.minIdx53 = Integer.parseInt(tempMinIdxArr[52]);
                        item.minIdx54 = Integer.parseInt(tempMinIdxArr[53]);
                        item.minIdx55 = Integer.parseInt(tempMinIdxArr[54]);
                        item.minIdx56 = Integer.parseInt(tempMinIdxArr[55]);
                        item.minIdx57 = Integer.parseInt(tempMinIdxArr[56]);
                        item.minIdx58 = Integer.parseInt(tempMinIdxArr[57]);
                        item.minIdx59 = Integer.parseInt(tempMinIdxArr[58]);
                        item.minIdx60 = Integer.parseInt(tempMinIdxArr[59]);

                        // Colors are optional per minute: "" or "0" keeps the MinuteRecord
                        // default. String.split drops trailing empty strings, so the last entry in
                        // the group must be non-empty, such as "0", or reading index 59 throws.
                        String[] tempMinColorArr = minColorArr[i].split(",");

                        if (!tempMinColorArr[0].equals("") && !tempMinColorArr[0].equals("0")) {
                            item.minColor1 = tempMinColorArr[0];
                        }

                        if (!tempMinColorArr[1].equals("") && !tempMinColorArr[1].equals("0")) {
                            item.minColor2 = tempMinColorArr[1];
                        }

                        if (!tempMinColorArr[2].equals("") && !tempMinColorArr[2].equals("0")) {
                            item.minColor3 = tempMinColorArr[2];
                        }

                        if (!tempMinColorArr[3].equals("") && !tempMinColorArr[3].equals("0")) {
                            item.minColor4 = tempMinColorArr[3];
                        }

                        if (!tempMinColorArr[4].equals("") && !tempMinColorArr[4].equals("0")) {
                            item.minColor5 = tempMinColorArr[4];
                        }

                        if (!tempMinColorArr[5].equals("") && !tempMinColorArr[5].equals("0")) {
                            item.minColor6 = tempMinColorArr[5];
                        }

                        if (!tempMinColorArr[6].equals("") && !tempMinColorArr[6].equals("0")) {
                            item.minColor7 = tempMinColorArr[6];
                        }

                        if (!tempMinColorArr[7].equals("") && !tempMinColorArr[7].equals("0")) {
                            item.minColor8 = tempMinColorArr[7];
                        }

                        if (!tempMinColorArr[8].equals("") && !tempMinColorArr[8].equals("0")) {
                            item.minColor9 = tempMinColorArr[8];
                        }

                        if (!tempMinColorArr[9].equals("") && !tempMinColorArr[9].equals("0")) {
                            item.minColor10 = tempMinColorArr[9];
                        }

                        if (!tempMinColorArr[10].equals("") && !tempMinColorArr[10].equals("0")) {
                            item.minColor11 = tempMinColorArr[10];
                        }

                        if (!tempMinColorArr[11].equals("") && !tempMinColorArr[11].equals("0")) {
                            item.minColor12 = tempMinColorArr[11];
                        }

                        if (!tempMinColorArr[12].equals("") && !tempMinColorArr[12].equals("0")) {
                            item.minColor13 = tempMinColorArr[12];
                        }

                        if (!tempMinColorArr[13].equals("") && !tempMinColorArr[13].equals("0")) {
                            item.minColor14 = tempMinColorArr[13];
                        }

                        if (!tempMinColorArr[14].equals("") && !tempMinColorArr[14].equals("0")) {
                            item.minColor15 = tempMinColorArr[14];
                        }

                        if (!tempMinColorArr[15].equals("") && !tempMinColorArr[15].equals("0")) {
                            item.minColor16 = tempMinColorArr[15];
                        }

                        if (!tempMinColorArr[16].equals("") && !tempMinColorArr[16].equals("0")) {
                            item.minColor17 = tempMinColorArr[16];
                        }

                        if (!tempMinColorArr[17].equals("") && !tempMinColorArr[17].equals("0")) {
                            item.minColor18 = tempMinColorArr[17];
                        }

                        if (!tempMinColorArr[18].equals("") && !tempMinColorArr[18].equals("0")) {
                            item.minColor19 = tempMinColorArr[18];
                        }

                        if (!tempMinColorArr[19].equals("") && !tempMinColorArr[19].equals("0")) {
                            item.minColor20 = tempMinColorArr[19];
                        }

                        if (!tempMinColorArr[20].equals("") && !tempMinColorArr[20].equals("0")) {
                            item.minColor21 = tempMinColorArr[20];
                        }

                        if (!tempMinColorArr[21].equals("") && !tempMinColorArr[21].equals("0")) {
                            item.minColor22 = tempMinColorArr[21];
                        }

                        if (!tempMinColorArr[22].equals("") && !tempMinColorArr[22].equals("0")) {
                            item.minColor23 = tempMinColorArr[22];
                        }

                        if (!tempMinColorArr[23].equals("") && !tempMinColorArr[23].equals("0")) {
                            item.minColor24 = tempMinColorArr[23];
                        }

                        if (!tempMinColorArr[24].equals("") && !tempMinColorArr[24].equals("0")) {
                            item.minColor25 = tempMinColorArr[24];
                        }

                        if (!tempMinColorArr[25].equals("") && !tempMinColorArr[25].equals("0")) {
                            item.minColor26 = tempMinColorArr[25];
                        }

                        if (!tempMinColorArr[26].equals("") && !tempMinColorArr[26].equals("0")) {
                            item.minColor27 = tempMinColorArr[26];
                        }

                        if (!tempMinColorArr[27].equals("") && !tempMinColorArr[27].equals("0")) {
                            item.minColor28 = tempMinColorArr[27];
                        }

                        if (!tempMinColorArr[28].equals("") && !tempMinColorArr[28].equals("0")) {
                            item.minColor29 = tempMinColorArr[28];
                        }

                        if (!tempMinColorArr[29].equals("") && !tempMinColorArr[29].equals("0")) {
                            item.minColor30 = tempMinColorArr[29];
                        }

                        if (!tempMinColorArr[30].equals("") && !tempMinColorArr[30].equals("0")) {
                            item.minColor31 = tempMinColorArr[30];
                        }

                        if (!tempMinColorArr[31].equals("") && !tempMinColorArr[31].equals("0")) {
                            item.minColor32 = tempMinColorArr[31];
                        }

                        if (!tempMinColorArr[32].equals("") && !tempMinColorArr[32].equals("0")) {
                            item.minColor33 = tempMinColorArr[32];
                        }

                        if (!tempMinColorArr[33].equals("") && !tempMinColorArr[33].equals("0")) {
                            item.minColor34 = tempMinColorArr[33];
                        }

                        if (!tempMinColorArr[34].equals("") && !tempMinColorArr[34].equals("0")) {
                            item.minColor35 = tempMinColorArr[34];
                        }

                        if (!tempMinColorArr[35].equals("") && !tempMinColorArr[35].equals("0")) {
                            item.minColor36 = tempMinColorArr[35];
                        }

                        if (!tempMinColorArr[36].equals("") && !tempMinColorArr[36].equals("0")) {
                            item.minColor37 = tempMinColorArr[36];
                        }

                        if (!tempMinColorArr[37].equals("") && !tempMinColorArr[37].equals("0")) {
                            item.minColor38 = tempMinColorArr[37];
                        }

                        if (!tempMinColorArr[38].equals("") && !tempMinColorArr[38].equals("0")) {
                            item.minColor39 = tempMinColorArr[38];
                        }

                        if (!tempMinColorArr[39].equals("") && !tempMinColorArr[39].equals("0")) {
                            item.minColor40 = tempMinColorArr[39];
                        }

                        if (!tempMinColorArr[40].equals("") && !tempMinColorArr[40].equals("0")) {
                            item.minColor41 = tempMinColorArr[40];
                        }

                        if (!tempMinColorArr[41].equals("") && !tempMinColorArr[41].equals("0")) {
                            item.minColor42 = tempMinColorArr[41];
                        }

                        if (!tempMinColorArr[42].equals("") && !tempMinColorArr[42].equals("0")) {
                            item.minColor43 = tempMinColorArr[42];
                        }

                        if (!tempMinColorArr[43].equals("") && !tempMinColorArr[43].equals("0")) {
                            item.minColor44 = tempMinColorArr[43];
                        }

                        if (!tempMinColorArr[44].equals("") && !tempMinColorArr[44].equals("0")) {
                            item.minColor45 = tempMinColorArr[44];
                        }

                        if (!tempMinColorArr[45].equals("") && !tempMinColorArr[45].equals("0")) {
                            item.minColor46 = tempMinColorArr[45];
                        }

                        if (!tempMinColorArr[46].equals("") && !tempMinColorArr[46].equals("0")) {
                            item.minColor47 = tempMinColorArr[46];
                        }

                        if (!tempMinColorArr[47].equals("") && !tempMinColorArr[47].equals("0")) {
                            item.minColor48 = tempMinColorArr[47];
                        }

                        if (!tempMinColorArr[48].equals("") && !tempMinColorArr[48].equals("0")) {
                            item.minColor49 = tempMinColorArr[48];
                        }

                        if (!tempMinColorArr[49].equals("") && !tempMinColorArr[49].equals("0")) {
                            item.minColor50 = tempMinColorArr[49];
                        }

                        if (!tempMinColorArr[50].equals("") && !tempMinColorArr[50].equals("0")) {
                            item.minColor51 = tempMinColorArr[50];
                        }

                        if (!tempMinColorArr[51].equals("") && !tempMinColorArr[51].equals("0")) {
                            item.minColor52 = tempMinColorArr[51];
                        }

                        if (!tempMinColorArr[52].equals("") && !tempMinColorArr[52].equals("0")) {
                            item.minColor53 = tempMinColorArr[52];
                        }

                        if (!tempMinColorArr[53].equals("") && !tempMinColorArr[53].equals("0")) {
                            item.minColor54 = tempMinColorArr[53];
                        }

                        if (!tempMinColorArr[54].equals("") && !tempMinColorArr[54].equals("0")) {
                            item.minColor55 = tempMinColorArr[54];
                        }

                        if (!tempMinColorArr[55].equals("") && !tempMinColorArr[55].equals("0")) {
                            item.minColor56 = tempMinColorArr[55];
                        }

                        if (!tempMinColorArr[56].equals("") && !tempMinColorArr[56].equals("0")) {
                            item.minColor57 = tempMinColorArr[56];
                        }

                        if (!tempMinColorArr[57].equals("") && !tempMinColorArr[57].equals("0")) {
                            item.minColor58 = tempMinColorArr[57];
                        }

                        if (!tempMinColorArr[58].equals("") && !tempMinColorArr[58].equals("0")) {
                            item.minColor59 = tempMinColorArr[58];
                        }

                        if (!tempMinColorArr[59].equals("") && !tempMinColorArr[59].equals("0")) {
                            item.minColor60 = tempMinColorArr[59];
                        }
                    }

                    // Each hour is appended even when it did not match, so the list keeps one row
                    // per hour group.
                    this.trackerSlots.add(item);
                }
            }

            // The tracker record is parsed the same way as the plan record above, but its rows go
            // to planSlots.
            if (this.trackerRecord != null) {
                String[] hourArr = ReminderUtils.nvl(this.trackerRecord.data5).split("[|]");
                String[] minIdxArr = ReminderUtils.nvl(this.trackerRecord.data6).split("[|]");
                String[] minColorArr = ReminderUtils.nvl(this.trackerRecord.data7).split("[|]");
                String[] calIdxArr = ReminderUtils.nvl(this.trackerRecord.data30).split(",");

                // Same per-hour matching: an hour gets its values only if one of its minute
                // indexes is listed in this record's own data30.
                for (int i = 0; i < hourArr.length; i++) {
                    MinuteRecord item = new MinuteRecord();
                    item.time = ReminderUtils.getHourFormat("" + i);
                    item.lineColor = ReminderUtils.nvl(this.lineColorValue);

                    String[] tempMinArr = hourArr[i].split(",");
                    String[] tempMinIdxArr = minIdxArr[i].split(",");

                    boolean calResult = false;
                    for (int j = 0; j < tempMinIdxArr.length; j++) {
                        for (int k = 0; k < calIdxArr.length; k++) {
                            if (!ReminderUtils.nvl(calIdxArr[k]).equals("")) {
                                if (Integer.parseInt(tempMinIdxArr[j]) == Integer.parseInt(calIdxArr[k])) {
                                    calResult = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Same 60-entry requirement on the data5 and data6 groups as the plan pass.
                    if (calResult == true) {
                        item.min1 = Integer.parseInt(tempMinArr[0]);
                        item.min2 = Integer.parseInt(tempMinArr[1]);
                        item.min3 = Integer.parseInt(tempMinArr[2]);
                        item.min4 = Integer.parseInt(tempMinArr[3]);
                        item.min5 = Integer.parseInt(tempMinArr[4]);
                        item.min6 = Integer.parseInt(tempMinArr[5]);
                        item.min7 = Integer.parseInt(tempMinArr[6]);
                        item.min8 = Integer.parseInt(tempMinArr[7]);
                        item.min9 = Integer.parseInt(tempMinArr[8]);
                        item.min10 = Integer.parseInt(tempMinArr[9]);
                        item.min11 = Integer.parseInt(tempMinArr[10]);
                        item.min12 = Integer.parseInt(tempMinArr[11]);
                        item.min13 = Integer.parseInt(tempMinArr[12]);
                        item.min14 = Integer.parseInt(tempMinArr[13]);
                        item.min15 = Integer.parseInt(tempMinArr[14]);
                        item.min16 = Integer.parseInt(tempMinArr[15]);
                        item.min17 = Integer.parseInt(tempMinArr[16]);
                        item.min18 = Integer.parseInt(tempMinArr[17]);
                        item.min19 = Integer.parseInt(tempMinArr[18]);
                        item.min20 = Integer.parseInt(tempMinArr[19]);
                        item.min21 = Integer.parseInt(tempMinArr[20]);
                        item.min22 = Integer.parseInt(tempMinArr[21]);
                        item.min23 = Integer.parseInt(tempMinArr[22]);
                        item.min24 = Integer.parseInt(tempMinArr[23]);
                        item.min25 = Integer.parseInt(tempMinArr[24]);
                        item.min26 = Integer.parseInt(tempMinArr[25]);
                        item.min27 = Integer.parseInt(tempMinArr[26]);
                        item.min28 = Integer.parseInt(tempMinArr[27]);
                        item.min29 = Integer.parseInt(tempMinArr[28]);
                        item.min30 = Integer.parseInt(tempMinArr[29]);
                        item.min21 = Integer.parseInt(tempMinArr[20]);
                        item.min22 = Integer.parseInt(tempMinArr[21]);
                        item.min23 = Integer.parseInt(tempMinArr[22]);
                        item.min24 = Integer.parseInt(tempMinArr[23]);
                        item.min25 = Integer.parseInt(tempMinArr[24]);
                        item.min26 = Integer.parseInt(tempMinArr[25]);
                        item.min27 = Integer.parseInt(tempMinArr[26]);
                        item.min28 = Integer.parseInt(tempMinArr[27]);
                        item.min29 = Integer.parseInt(tempMinArr[28]);
                        item.min30 = Integer.parseInt(tempMinArr[29]);
                        item.min31 = Integer.parseInt(tempMinArr[30]);
                        item.min32 = Integer.parseInt(tempMinArr[31]);
                        item.min33 = Integer.parseInt(tempMinArr[32]);
                        item.min34 = Integer.parseInt(tempMinArr[33]);
                        item.min35 = Integer.parseInt(tempMinArr[34]);
                        item.min36 = Integer.parseInt(tempMinArr[35]);
                        item.min37 = Integer.parseInt(tempMinArr[36]);
                        item.min38 = Integer.parseInt(tempMinArr[37]);
                        item.min39 = Integer.parseInt(tempMinArr[38]);
                        item.min40 = Integer.parseInt(tempMinArr[39]);
                        item.min41 = Integer.parseInt(tempMinArr[40]);
                        item.min42 = Integer.parseInt(tempMinArr[41]);
                        item.min43 = Integer.parseInt(tempMinArr[42]);
                        item.min44 = Integer.parseInt(tempMinArr[43]);
                        item.min45 = Integer.parseInt(tempMinArr[44]);
                        item.min46 = Integer.parseInt(tempMinArr[45]);
                        item.min47 = Integer.parseInt(tempMinArr[46]);
                        item.min48 = Integer.parseInt(tempMinArr[47]);
                        item.min49 = Integer.parseInt(tempMinArr[48]);
                        item.min50 = Integer.parseInt(tempMinArr[49]);
                        item.min51 = Integer.parseInt(tempMinArr[50]);
                        item.min52 = Integer.parseInt(tempMinArr[51]);
                        item.min53 = Integer.parseInt(tempMinArr[52]);
                        item.min54 = Integer.parseInt(tempMinArr[53]);
                        item.min55 = Integer.parseInt(tempMinArr[54]);
                        item.min56 = Integer.parseInt(tempMinArr[55]);
                        item.min57 = Integer.parseInt(tempMinArr[56]);
                        item.min58 = Integer.parseInt(tempMinArr[57]);
                        item.min59 = Integer.parseInt(tempMinArr[58]);
                        item.min60 = Integer.parseInt(tempMinArr[59]);

                        item.minIdx1 = Integer.parseInt(tempMinIdxArr[0]);
                        item.minIdx2 = Integer.parseInt(tempMinIdxArr[1]);
                        item.minIdx3 = Integer.parseInt(tempMinIdxArr[2]);
                        item.minIdx4 = Integer.parseInt(tempMinIdxArr[3]);
                        item.minIdx5 = Integer.parseInt(tempMinIdxArr[4]);
                        item.minIdx6 = Integer.parseInt(tempMinIdxArr[5]);
                        item.minIdx7 = Integer.parseInt(tempMinIdxArr[6]);
                        item.minIdx8 = Integer.parseInt(tempMinIdxArr[7]);
                        item.minIdx9 = Integer.parseInt(tempMinIdxArr[8]);
                        item.minIdx10 = Integer.parseInt(tempMinIdxArr[9]);
                        item.minIdx11 = Integer.parseInt(tempMinIdxArr[10]);
                        item.minIdx12 = Integer.parseInt(tempMinIdxArr[11]);
                        item.minIdx13 = Integer.parseInt(tempMinIdxArr[12]);
                        item.minIdx14 = Integer.parseInt(tempMinIdxArr[13]);
                        item.minIdx15 = Integer.parseInt(tempMinIdxArr[14]);
                        item.minIdx16 = Integer.parseInt(tempMinIdxArr[15]);
                        item.minIdx17 = Integer.parseInt(tempMinIdxArr[16]);
                        item.minIdx18 = Integer.parseInt(tempMinIdxArr[17]);
                        item.minIdx19 = Integer.parseInt(tempMinIdxArr[18]);
                        item.minIdx20 = Integer.parseInt(tempMinIdxArr[19]);
                        item.minIdx21 = Integer.parseInt(tempMinIdxArr[20]);
                        item.minIdx22 = Integer.parseInt(tempMinIdxArr[21]);
                        item.minIdx23 = Integer.parseInt(tempMinIdxArr[22]);
                        item.minIdx24 = Integer.parseInt(tempMinIdxArr[23]);
                        item.minIdx25 = Integer.parseInt(tempMinIdxArr[24]);
                        item.minIdx26 = Integer.parseInt(tempMinIdxArr[25]);
                        item.minIdx27 = Integer.parseInt(tempMinIdxArr[26]);
                        item.minIdx28 = Integer.parseInt(tempMinIdxArr[27]);
                        item.minIdx29 = Integer.parseInt(tempMinIdxArr[28]);
                        item.minIdx30 = Integer.parseInt(tempMinIdxArr[29]);
                        item.minIdx21 = Integer.parseInt(tempMinIdxArr[20]);
                        item.minIdx22 = Integer.parseInt(tempMinIdxArr[21]);
                        item.minIdx23 = Integer.parseInt(tempMinIdxArr[22]);
                        item.minIdx24 = Integer.parseInt(tempMinIdxArr[23]);
                        item.minIdx25 = Integer.parseInt(tempMinIdxArr[24]);
                        item.minIdx26 = Integer.parseInt(tempMinIdxArr[25]);
                        item.minIdx27 = Integer.parseInt(tempMinIdxArr[26]);
                        item.minIdx28 = Integer.parseInt(tempMinIdxArr[27]);
                        item.minIdx29 = Integer.parseInt(tempMinIdxArr[28]);
                        item.minIdx30 = Integer.parseInt(tempMinIdxArr[29]);
                        item.minIdx31 = Integer.parseInt(tempMinIdxArr[30]);
                        item.minIdx32 = Integer.parseInt(tempMinIdxArr[31]);
                        item.minIdx33 = Integer.parseInt(tempMinIdxArr[32]);
                        item.minIdx34 = Integer.parseInt(tempMinIdxArr[33]);
                        item.minIdx35 = Integer.parseInt(tempMinIdxArr[34]);
                        item.minIdx36 = Integer.parseInt(tempMinIdxArr[35]);
                        item.minIdx37 = Integer.parseInt(tempMinIdxArr[36]);
                        item.minIdx38 = Integer.parseInt(tempMinIdxArr[37]);
                        item.minIdx39 = Integer.parseInt(tempMinIdxArr[38]);
                        item.minIdx40 = Integer.parseInt(tempMinIdxArr[39]);
                        item.minIdx41 = Integer.parseInt(tempMinIdxArr[40]);
                        item.minIdx42 = Integer.parseInt(tempMinIdxArr[41]);
                        item.minIdx43 = Integer.parseInt(tempMinIdxArr[42]);
                        item.minIdx44 = Integer.parseInt(tempMinIdxArr[43]);
                        item.minIdx45 = Integer.parseInt(tempMinIdxArr[44]);
                        item.minIdx46 = Integer.parseInt(tempMinIdxArr[45]);
                        item.minIdx47 = Integer.parseInt(tempMinIdxArr[46]);
                        item.minIdx48 = Integer.parseInt(tempMinIdxArr[47]);
                        item.minIdx49 = Integer.parseInt(tempMinIdxArr[48]);
                        item.minIdx50 = Integer.parseInt(tempMinIdxArr[49]);
                        item.minIdx51 = Integer.parseInt(tempMinIdxArr[50]);
                        item.minIdx52 = Integer.parseInt(tempMinIdxArr[51]);
                        item.minIdx53 = Integer.parseInt(tempMinIdxArr[52]);
                        item.minIdx54 = Integer.parseInt(tempMinIdxArr[53]);
                        item.minIdx55 = Integer.parseInt(tempMinIdxArr[54]);
                        item.minIdx56 = Integer.parseInt(tempMinIdxArr[55]);
                        item.minIdx57 = Integer.parseInt(tempMinIdxArr[56]);
                        item.minIdx58 = Integer.parseInt(tempMinIdxArr[57]);
                        item.minIdx59 = Integer.parseInt(tempMinIdxArr[58]);
                        item.minIdx60 = Integer.parseInt(tempMinIdxArr[59]);

                        // Same color rules as the plan pass, including the non-empty last entry.
                        String[] tempMinColorArr = minColorArr[i].split(",");

                        if (!tempMinColorArr[0].equals("") && !tempMinColorArr[0].equals("0")) {
                            item.minColor1 = tempMinColorArr[0];
                        }

                        if (!tempMinColorArr[1].equals("") && !tempMinColorArr[1].equals("0")) {
                            item.minColor2 = tempMinColorArr[1];
                        }

                        if (!tempMinColorArr[2].equals("") && !tempMinColorArr[2].equals("0")) {
                            item.minColor3 = tempMinColorArr[2];
                        }

                        if (!tempMinColorArr[3].equals("") && !tempMinColorArr[3].equals("0")) {
                            item.minColor4 = tempMinColorArr[3];
                        }

                        if (!tempMinColorArr[4].equals("") && !tempMinColorArr[4].equals("0")) {
                            item.minColor5 = tempMinColorArr[4];
                        }

                        if (!tempMinColorArr[5].equals("") && !tempMinColorArr[5].equals("0")) {
                            item.minColor6 = tempMinColorArr[5];
                        }

                        if (!tempMinColorArr[6].equals("") && !tempMinColorArr[6].equals("0")) {
                            item.minColor7 = tempMinColorArr[6];
                        }

                        if (!tempMinColorArr[7].equals("") && !tempMinColorArr[7].equals("0")) {
                            item.minColor8 = tempMinColorArr[7];
                        }

                        if (!tempMinColorArr[8].equals("") && !tempMinColorArr[8].equals("0")) {
                            item.minColor9 = tempMinColorArr[8];
                        }

                        if (!tempMinColorArr[9].equals("") && !tempMinColorArr[9].equals("0")) {
                            item.minColor10 = tempMinColorArr[9];
                        }

                        if (!tempMinColorArr[10].equals("") && !tempMinColorArr[10].equals("0")) {
                            item.minColor11 = tempMinColorArr[10];
                        }

                        if (!tempMinColorArr[11].equals("") && !tempMinColorArr[11].equals("0")) {
                            item.minColor12 = tempMinColorArr[11];
                        }

                        if (!tempMinColorArr[12].equals("") && !tempMinColorArr[12].equals("0")) {
                            item.minColor13 = tempMinColorArr[12];
                        }

                        if (!tempMinColorArr[13].equals("") && !tempMinColorArr[13].equals("0")) {
                            item.minColor14 = tempMinColorArr[13];
                        }

                        if (!tempMinColorArr[14].equals("") && !tempMinColorArr[14].equals("0")) {
                            item.minColor15 = tempMinColorArr[14];
                        }

                        if (!tempMinColorArr[15].equals("") && !tempMinColorArr[15].equals("0")) {
                            item.minColor16 = tempMinColorArr[15];
                        }

                        if (!tempMinColorArr[16].equals("") && !tempMinColorArr[16].equals("0")) {
                            item.minColor17 = tempMinColorArr[16];
                        }

                        if (!tempMinColorArr[17].equals("") && !tempMinColorArr[17].equals("0")) {
                            item.minColor18 = tempMinColorArr[17];
                        }

                        if (!tempMinColorArr[18].equals("") && !tempMinColorArr[18].equals("0")) {
                            item.minColor19 = tempMinColorArr[18];
                        }

                        if (!tempMinColorArr[19].equals("") && !tempMinColorArr[19].equals("0")) {
                            item.minColor20 = tempMinColorArr[19];
                        }

                        if (!tempMinColorArr[20].equals("") && !tempMinColorArr[20].equals("0")) {
                            item.minColor21 = tempMinColorArr[20];
                        }

                        if (!tempMinColorArr[21].equals("") && !tempMinColorArr[21].equals("0")) {
                            item.minColor22 = tempMinColorArr[21];
                        }

                        if (!tempMinColorArr[22].equals("") && !tempMinColorArr[22].equals("0")) {
                            item.minColor23 = tempMinColorArr[22];
                        }

                        if (!tempMinColorArr[23].equals("") && !tempMinColorArr[23].equals("0")) {
                            item.minColor24 = tempMinColorArr[23];
                        }

                        if (!tempMinColorArr[24].equals("") && !tempMinColorArr[24].equals("0")) {
                            item.minColor25 = tempMinColorArr[24];
                        }

                        if (!tempMinColorArr[25].equals("") && !tempMinColorArr[25].equals("0")) {
                            item.minColor26 = tempMinColorArr[25];
                        }

                        if (!tempMinColorArr[26].equals("") && !tempMinColorArr[26].equals("0")) {
                            item.minColor27 = tempMinColorArr[26];
                        }

                        if (!tempMinColorArr[27].equals("") && !tempMinColorArr[27].equals("0")) {
                            item.minColor28 = tempMinColorArr[27];
                        }

                        if (!tempMinColorArr[28].equals("") && !tempMinColorArr[28].equals("0")) {
                            item.minColor29 = tempMinColorArr[28];
                        }

                        if (!tempMinColorArr[29].equals("") && !tempMinColorArr[29].equals("0")) {
                            item.minColor30 = tempMinColorArr[29];
                        }

                        if (!tempMinColorArr[30].equals("") && !tempMinColorArr[30].equals("0")) {
                            item.minColor31 = tempMinColorArr[30];
                        }

                        if (!tempMinColorArr[31].equals("") && !tempMinColorArr[31].equals("0")) {
                            item.minColor32 = tempMinColorArr[31];
                        }

                        if (!tempMinColorArr[32].equals("") && !tempMinColorArr[32].equals("0")) {
                            item.minColor33 = tempMinColorArr[32];
                        }

                        if (!tempMinColorArr[33].equals("") && !tempMinColorArr[33].equals("0")) {
                            item.minColor34 = tempMinColorArr[33];
                        }

                        if (!tempMinColorArr[34].equals("") && !tempMinColorArr[34].equals("0")) {
                            item.minColor35 = tempMinColorArr[34];
                        }

                        if (!tempMinColorArr[35].equals("") && !tempMinColorArr[35].equals("0")) {
                            item.minColor36 = tempMinColorArr[35];
                        }

                        if (!tempMinColorArr[36].equals("") && !tempMinColorArr[36].equals("0")) {
                            item.minColor37 = tempMinColorArr[36];
                        }

                        if (!tempMinColorArr[37].equals("") && !tempMinColorArr[37].equals("0")) {
                            item.minColor38 = tempMinColorArr[37];
                        }

                        if (!tempMinColorArr[38].equals("") && !tempMinColorArr[38].equals("0")) {
                            item.minColor39 = tempMinColorArr[38];
                        }

                        if (!tempMinColorArr[39].equals("") && !tempMinColorArr[39].equals("0")) {
                            item.minColor40 = tempMinColorArr[39];
                        }

                        if (!tempMinColorArr[40].equals("") && !tempMinColorArr[40].equals("0")) {
                            item.minColor41 = tempMinColorArr[40];
                        }

                        if (!tempMinColorArr[41].equals("") && !tempMinColorArr[41].equals("0")) {
                            item.minColor42 = tempMinColorArr[41];
                        }

                        if (!tempMinColorArr[42].equals("") && !tempMinColorArr[42].equals("0")) {
                            item.minColor43 = tempMinColorArr[42];
                        }

                        if (!tempMinColorArr[43].equals("") && !tempMinColorArr[43].equals("0")) {
                            item.minColor44 = tempMinColorArr[43];
                        }

                        if (!tempMinColorArr[44].equals("") && !tempMinColorArr[44].equals("0")) {
                            item.minColor45 = tempMinColorArr[44];
                        }

                        if (!tempMinColorArr[45].equals("") && !tempMinColorArr[45].equals("0")) {
                            item.minColor46 = tempMinColorArr[45];
                        }

                        if (!tempMinColorArr[46].equals("") && !tempMinColorArr[46].equals("0")) {
                            item.minColor47 = tempMinColorArr[46];
                        }

                        if (!tempMinColorArr[47].equals("") && !tempMinColorArr[47].equals("0")) {
                            item.minColor48 = tempMinColorArr[47];
                        }

                        if (!tempMinColorArr[48].equals("") && !tempMinColorArr[48].equals("0")) {
                            item.minColor49 = tempMinColorArr[48];
                        }

                        if (!tempMinColorArr[49].equals("") && !tempMinColorArr[49].equals("0")) {
                            item.minColor50 = tempMinColorArr[49];
                        }

                        if (!tempMinColorArr[50].equals("") && !tempMinColorArr[50].equals("0")) {
                            item.minColor51 = tempMinColorArr[50];
                        }

                        if (!tempMinColorArr[51].equals("") && !tempMinColorArr[51].equals("0")) {
                            item.minColor52 = tempMinColorArr[51];
                        }

                        if (!tempMinColorArr[52].equals("") && !tempMinColorArr[52].equals("0")) {
                            item.minColor53 = tempMinColorArr[52];
                        }

                        if (!tempMinColorArr[53].equals("") && !tempMinColorArr[53].equals("0")) {
                            item.minColor54 = tempMinColorArr[53];
                        }

                        if (!tempMinColorArr[54].equals("") && !tempMinColorArr[54].equals("0")) {
                            item.minColor55 = tempMinColorArr[54];
                        }

                        if (!tempMinColorArr[55].equals("") && !tempMinColorArr[55].equals("0")) {
                            item.minColor56 = tempMinColorArr[55];
                        }

                        if (!tempMinColorArr[56].equals("") && !tempMinColorArr[56].equals("0")) {
                            item.minColor57 = tempMinColorArr[56];
                        }

                        if (!tempMinColorArr[57].equals("") && !tempMinColorArr[57].equals("0")) {
                            item.minColor58 = tempMinColorArr[57];
                        }

                        if (!tempMinColorArr[58].equals("") && !tempMinColorArr[58].equals("0")) {
                            item.minColor59 = tempMinColorArr[58];
                        }

                        if (!tempMinColorArr[59].equals("") && !tempMinColorArr[59].equals("0")) {
                            item.minColor60 = tempMinColorArr[59];
                        }
                    }

                    // planSlots receives one row per hour group of the tracker record.
                    this.planSlots.add(item);
                }
            } else {
                // Without a tracker record, planSlots still gets 24 blank hour rows. trackerSlots
                // keeps only what the plan record produced and stays empty when that record is
                // null too.
                for (int i = 0; i < 24; i++) {
                    MinuteRecord item = new MinuteRecord();
                    item.time = ReminderUtils.getHourFormat("" + i);
                    item.lineColor = this.lineColorValue;
                    this.planSlots.add(item);
                }
            }

            // Order matters: updateChart reads the trackerTotal and planTotal that updateTotals
            // has just written.
            updateTotals();
            updateChart();
        } catch (Exception e) {

        }
    }

    /**
     * Draws the empty-day layout. It hides both chart containers, shows the no-data text and fills
     * planSlots with 24 hour rows colored with the header background color. trackerSlots is not
     * touched here because loadData has already cleared it.
     */
    public final void fillEmptyRows() {
        this.planSlots.clear();

        timeChartLayout.setVisibility(View.GONE);
        trackerChartBody.setVisibility(View.GONE);

        String topBgColor = AppSettings.getInstance().topBgColor;
        totalText.setText(getResources().getString(R.string.time_tracker_today_no_data));

        // Fixed at 24 rows with hour labels from position 0 onward, independent of any stored
        // record.
        for (int i = 0; i < 24; i++) {
            MinuteRecord item = new MinuteRecord();
            item.time = ReminderUtils.getHourFormat("" + i);
            item.color = topBgColor;
            item.lineColor = this.lineColorValue;
            this.planSlots.add(item);
        }
    }

    /**
     * Draws one horizontal stacked bar showing planTotal as a percentage of trackerTotal. It hides
     * the chart and builds nothing when isTimeChart is 0, pendingReload is nonzero or trackerTotal
     * is 0. Those checks run first, so a zero denominator never reaches the percentage math.
     */
    public final void updateChart() {
        if (this.isTimeChart == 0) {
            timeChartLayout.setVisibility(View.GONE);
            trackerChartBody.setVisibility(View.GONE);
            return;
        } else {
            if (this.pendingReload != 0) {
                timeChartLayout.setVisibility(View.GONE);
                trackerChartBody.setVisibility(View.GONE);
                return;
            } else {
                if (this.trackerTotal == 0) {
                    timeChartLayout.setVisibility(View.GONE);
                    trackerChartBody.setVisibility(View.GONE);
                    return;
                } else {
                    timeChartLayout.setVisibility(View.VISIBLE);
                    trackerChartBody.setVisibility(View.VISIBLE);
                }
            }
        }

        // Font pair for the bar values follows AppSettings.fontType. Types 2 to 5 each load a
        // medium and a bold resource and keep the previous value when a load returns null; any
        // other type uses the platform defaults. An exception during loading also falls back to
        // the defaults.
        Typeface regularTypeface = Typeface.DEFAULT;
        Typeface boldTypeface = null;

        try {
            if (AppSettings.getInstance().fontType == 2) {
                Typeface tempTypeface = ResourcesCompat.getFont(this, R.font.font_medium);
                if (tempTypeface != null) {
                    regularTypeface = tempTypeface;
                }

                tempTypeface = ResourcesCompat.getFont(this, R.font.font_bold);
                if (tempTypeface != null) {
                    boldTypeface = tempTypeface;
                }
            } else if (AppSettings.getInstance().fontType == 3) {
                Typeface tempTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ja);
                if (tempTypeface != null) {
                    regularTypeface = tempTypeface;
                }

                tempTypeface = ResourcesCompat.getFont(this, R.font.font_bold_ja);
                if (tempTypeface != null) {
                    boldTypeface = tempTypeface;
                }
            } else if (AppSettings.getInstance().fontType == 4) {
                Typeface tempTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                if (tempTypeface != null) {
                    regularTypeface = tempTypeface;
                }

                tempTypeface = ResourcesCompat.getFont(this, R.font.font_bold_ko2);
                if (tempTypeface != null) {
                    boldTypeface = tempTypeface;
                }
            } else if (AppSettings.getInstance().fontType == 5) {
                Typeface tempTypeface = ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                if (tempTypeface != null) {
                    regularTypeface = tempTypeface;
                }

                tempTypeface = ResourcesCompat.getFont(this, R.font.font_bold_ja2);
                if (tempTypeface != null) {
                    boldTypeface = tempTypeface;
                }
            } else {
                regularTypeface = Typeface.DEFAULT;
                boldTypeface = Typeface.DEFAULT_BOLD;
            }
        } catch (Exception e) {
            regularTypeface = Typeface.DEFAULT;
            boldTypeface = Typeface.DEFAULT_BOLD;
        }

        // Local copies of the totals updateTotals wrote. The denominator is trackerTotal, which
        // the checks above ensure is positive.
        int timeTrackerChartMinutes = this.trackerTotal;
        int timePlanChartMinutes = this.planTotal;

        try {
            ArrayList<BarEntry> entries = new ArrayList<>();
            int[] colorArr = new int[2];
            String[] label = new String[2];
            float[] array = new float[2];

            String timePlanTitle = getResources().getString(R.string.time_plan);
            String timeTrackerTitle = getResources().getString(R.string.time_tracker);

            int timePlanPercent = 0;
            int remainPercent = 0;

            // Truncated percentage of planTotal over trackerTotal. trackerTotal 120 and planTotal
            // 90 give 100/120*90 = 75 with a remainder of 25. planTotal 150 gives 125, and the
            // remainder of -25 is clamped to 0.
            if (timeTrackerChartMinutes > 0 && timePlanChartMinutes > 0) {
                float tempFloat = 100f / timeTrackerChartMinutes * timePlanChartMinutes;
                timePlanPercent = (int) tempFloat;
                remainPercent = 100 - timePlanPercent;
                if (remainPercent < 0) {
                    remainPercent = 0;
                }
            } else if (timeTrackerChartMinutes > 0 && timePlanChartMinutes == 0) {
                timePlanPercent = 0;
                remainPercent = 100;
            } else if (timeTrackerChartMinutes == 0 && timePlanChartMinutes > 0) {
                timePlanPercent = 100;
                remainPercent = 0;
            } else {
                timePlanPercent = 0;
                remainPercent = 0;
            }

            // A bad stored color throws here, inside the outer try, and aborts the chart build.
            // Next, "#60" is put before the hex digits to make an ARGB color with alpha 0x60, so
            // "#3A7BD5" becomes "#603A7BD5". If topBgColor already has eight digits the result is
            // invalid, the exception is swallowed and the opaque color stays.
            int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

            try {
                if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    topBgColor = Color.parseColor("#60" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
                }
            } catch (Exception e) {

            }

            int headerColor = Color.parseColor(AppSettings.getInstance().topBgColor);
            int headerFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

            // Segment 0 is the percentage in the opaque header color and segment 1 the remainder
            // in the translucent one. Both go into one BarEntry at x 0, which makes a single
            // stacked bar.
            colorArr[0] = headerColor;
            label[0] = timeTrackerTitle + ": " + timePlanPercent + "%";
            array[0] = timePlanPercent;
            colorArr[1] = topBgColor;
            label[1] = "";
            array[1] = remainPercent;
            entries.add(new BarEntry(0f, array));
            BarDataSet set = new BarDataSet(entries, "");
            set.setColors(colorArr);
            // Stack labels mirror the segments: the first carries the caption with the percentage,
            // and the remainder has no label.
            set.setStackLabels(label);
            set.setValueTypeface(boldTypeface);
            set.setValueTextColor(headerFontColor);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            // Zero segments print no value label, and labels drop the fraction, so 75.0 prints
            // "75".
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value > 0) {
                        return (int) value + "";
                    } else {
                        return "";
                    }
                }
            });
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            // Taps, zoom, scaling and highlighting are turned off and the animation lasts 0 ms, so
            // the bar is a static indicator.
            barChart.setPinchZoom(false);
            barChart.animateY(0);
            barChart.setDrawGridBackground(false);
            barChart.setDrawValueAboveBar(false);
            barChart.getDescription().setEnabled(false);
            barChart.setHighlightPerTapEnabled(false);
            barChart.setClickable(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setScaleEnabled(false);
            barChart.setPinchZoom(false);
            barChart.setHighlightFullBarEnabled(false);
            barChart.setMaxHighlightDistance(0f);
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setEnabled(false);
            // The axis spans 0 to the sum of the two segments, so the bar fills the width: 75 + 25
            // gives 100, and an over-plan 125 + 0 gives 125.
            leftAxis.setAxisMinimum(0);
            leftAxis.setAxisMaximum(timePlanPercent + remainPercent);
            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setDrawGridLines(false);

            rightAxis.setEnabled(false);

            XAxis xAxis = barChart.getXAxis();
            // The x axis, both y axes and the legend are disabled, so only the bar and its value
            // labels show.
            xAxis.setEnabled(false);
            data.setValueTextSize(12f);
            barChart.getLegend().setEnabled(false);
            // The text row above the chart repeats the percentage caption on the header color.
            this.trackerChartLayout.setBackgroundColor(headerColor);
            this.trackerChartText.setText(timeTrackerTitle + ": " + timePlanPercent + "%");

            // setData followed by invalidate redraws the chart with the new data. A failure
            // anywhere in this block is swallowed, with the chart containers already visible.
            barChart.setFitBars(false);
            barChart.setData(data);
            barChart.invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Only request code 100 with RESULT_OK does any work. It raises the application's
     * reminder-list and week-calendar reload flags, reloads both records and refreshes the
     * adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (application != null) {
                    application.isRemindListReload = true;
                    application.isWeekCalReload = true;
                }

                this.pendingReload = 0;
                loadData(0);

                this.adapter.setTimeTrackerItemArr(planSlots, trackerSlots);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Setup order matters. Views are bound before records are read, and the adapter is attached
     * before loadData so the refill is shown. Stale records are deleted before the first load, and
     * click listeners are wired last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_tracker_view);

        application = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // The "date" extra is read once here. The title is set only when it is non-empty, while
        // RemindDao lookups and getDateCal receive it as it is.
        dateString = intent.getStringExtra("date");

        // Stores "timeTracker" under key "type" in the "timeViewType" preferences. commit writes
        // synchronously before setup continues.
        SharedPreferences viewTypePrefs = getSharedPreferences("timeViewType", Activity.MODE_PRIVATE);
        SharedPreferences.Editor dateEditor = viewTypePrefs.edit();
        dateEditor.putString("type", "timeTracker");
        dateEditor.commit();

        infoList = (ListView) findViewById(R.id.lv_info);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);

        time1Text = (TextView) findViewById(R.id.tv_time1);
        time2Text = (TextView) findViewById(R.id.tv_time2);
        time3Text = (TextView) findViewById(R.id.tv_time3);
        time4Text = (TextView) findViewById(R.id.tv_time4);
        time5Text = (TextView) findViewById(R.id.tv_time5);
        time6Text = (TextView) findViewById(R.id.tv_time6);
        titleText = (TextView) findViewById(R.id.tv_title);

        LinearLayout topTitleMinLayout = (LinearLayout) findViewById(R.id.ll_top_min);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        // This local titleLayout shadows the field of the same name and is not stored. The field
        // itself is bound to R.id.rl_title a few lines below.
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_head);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        this.titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleBar = (LinearLayout) findViewById(R.id.ll_title);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        photoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        changeLayout = (RelativeLayout) findViewById(R.id.rl_change);
        changeIcon = (ImageView) findViewById(R.id.iv_change);
        totalText = (TextView) findViewById(R.id.tv_total);
        prevLayout = (RelativeLayout) findViewById(R.id.rl_prev);
        nextLayout = (RelativeLayout) findViewById(R.id.rl_next);
        prevIcon = (ImageView) findViewById(R.id.iv_prev);
        nextIcon = (ImageView) findViewById(R.id.iv_next);

        barChart = (HorizontalBarChart) findViewById(R.id.time_chart);
        timeChartLayout = (LinearLayout) findViewById(R.id.ll_time_chart);
        trackerChartLayout = (LinearLayout) findViewById(R.id.ll_tracker_chart);
        trackerChartText = (TextView) findViewById(R.id.tv_tracker_chart);
        trackerChartBody = (LinearLayout) findViewById(R.id.ll_tracker_chart_body);

        dbHelper = new RemindDao(TimeTrackerViewActivity.this);

        // year, month and day come from the parsed date. Calendar.MONTH is zero-based, so March
        // gives 2.
        Calendar todayCal = ReminderUtils.getDateCal(this.dateString);
        this.year = todayCal.get(Calendar.YEAR);
        this.month = todayCal.get(Calendar.MONTH);
        this.day = todayCal.get(Calendar.DAY_OF_MONTH);

        // These reads only feed the cleanup checks further down. loadData(0) reads both records
        // again after any deletion.
        this.trackerRecord = dbHelper.getTimeTracker(this.dateString);
        this.planRecord = dbHelper.getTimePlan(this.dateString);

        // The adapter gets both lists and messageHandler, the handler that shows the popup for a
        // tapped entry.
        this.adapter = new TimeTrackerAdapter2(this, this.planSlots, this.trackerSlots, this.messageHandler);
        this.infoList.setAdapter(this.adapter);

        // Creates a default setting record on first use. The point color falls back from
        // AppSettings to freshly loaded user data and then to "#232323". The default's data3 is
        // "T", so a new default always takes the AppSettings point-color branch below.
        PhotoItem settingRecord = dbHelper.getTimeTrackerSetting();
        if (settingRecord == null) {
            String pointColor = AppSettings.getInstance().pointColor;
            if (ReminderUtils.nvl(pointColor).equals("")) {
                ReminderUtils.loadUserData(TimeTrackerViewActivity.this);
                pointColor = AppSettings.getInstance().pointColor;
                if (ReminderUtils.nvl(pointColor).equals("")) {
                    pointColor = "#232323";
                }
            }

            settingRecord = new PhotoItem();
            settingRecord.data1 = "TIME_TRACKER";
            settingRecord.data2 = "TIME_TRACKER_SETTING";
            settingRecord.data3 = "T";
            settingRecord.data4 = pointColor;
            settingRecord.data5 = "Y";
            settingRecord.data6 = "0";

            // The in-memory default is used right away, whatever setMultiInfo3 does with it.
            dbHelper.setMultiInfo3(settingRecord);
        }

        // "S" and "C" both use the color stored in data4; any other value uses
        // AppSettings.pointColor.
        if (ReminderUtils.nvl(settingRecord.data3).equals("S")) {
            this.lineColorValue = settingRecord.data4;
        } else if (ReminderUtils.nvl(settingRecord.data3).equals("C")) {
            this.lineColorValue = settingRecord.data4;
        } else {
            this.lineColorValue = AppSettings.getInstance().pointColor;
        }

        int titleTopLineColor = 0;
        int topIcon = 0;

        // These parseColor calls are outside any try, so an invalid stored color string throws
        // IllegalArgumentException out of onCreate.
        statusBarColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int statusFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        this.fontColorValue = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // A statusBarFontColor of 1 selects the light status bar appearance below, which gives
        // dark icons.
        titleTopLineColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        topIcon = AppSettings.getInstance().bgIcon;
        int btnColor = Color.parseColor(AppSettings.getInstance().btnColor);
        dateNotiType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        // On API 21 and up the status bar takes the header color. From API 30 the light appearance
        // is set or cleared through WindowInsetsController, and on API 23 to 29 the system UI
        // visibility is set to the light flag or reset to 0. Any exception is swallowed, leaving
        // the platform's default bars.
        try {
            int sdkVersion = Build.VERSION.SDK_INT;

            Window window = getWindow();

            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);

                if (sdkVersion >= Build.VERSION_CODES.R) {
                    WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                    if (titleTopLineColor == 1) {
                        wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else {
                    if (titleTopLineColor == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }


        headLayout.setBackgroundColor(statusBarColor);
        rootLayout.setBackgroundColor(bgColor);

        try {
            // The layout backgrounds are expected to be GradientDrawable shapes. Any other type
            // throws on the cast, and that recolor is skipped.
            GradientDrawable shape = (GradientDrawable) stickerLayout.getBackground();
            shape.setColor(bgColor);
        } catch (Exception e) {

        }

        try {
            GradientDrawable shape2 = (GradientDrawable) titleBar.getBackground();
            shape2.setColor(titleLineColor);
        } catch (Exception e) {

        }

        // The title uses the bold font and the header text color. The time labels, totals and
        // chart caption use the regular font and the body text color.
        ReminderUtils.setFontTypeBold(TimeTrackerViewActivity.this, titleText);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time1Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time2Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time3Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time4Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time5Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, time6Text);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, totalText);
        ReminderUtils.setFontType(TimeTrackerViewActivity.this, trackerChartText);

        titleText.setTextColor(statusFontColor);

        time1Text.setTextColor(fontColorValue);
        time2Text.setTextColor(fontColorValue);
        time3Text.setTextColor(fontColorValue);
        time4Text.setTextColor(fontColorValue);
        time5Text.setTextColor(fontColorValue);
        time6Text.setTextColor(fontColorValue);
        totalText.setTextColor(fontColorValue);
        trackerChartText.setTextColor(fontColorValue);

        // A topBgIcon of 0 selects the "_w" header icons. topIcon makes the same choice
        // for prev and next.
        if (topBgIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
            moreIcon.setImageResource(R.drawable.more_w);
            changeIcon.setImageResource(R.drawable.time_table_view_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
            moreIcon.setImageResource(R.drawable.more);
            changeIcon.setImageResource(R.drawable.time_table_view);
        }

        if (topIcon == 0) {
            prevIcon.setImageResource(R.drawable.prev_w);
            nextIcon.setImageResource(R.drawable.next_w);
        } else {
            prevIcon.setImageResource(R.drawable.prev_b);
            nextIcon.setImageResource(R.drawable.next_b);
        }

        // Header avatar: "C" shows a bundled character image and "P" loads a photo from the file
        // path in charName through Glide, sized 300 by 300 with no transformation. Any other value
        // hides both views.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            photoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);

            RequestManager requestManager = Glide.with(this);
            requestManager.load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions()
                            .override(300, 300)
                            .dontTransform()
                    )
                    .into(photoImage);
        } else {
            photoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Sticker area: "S" shows a bundled sticker and "D" a dot image; any other value hides
        // both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        this.isTimeChart = AppSettings.getInstance().isTimeChart;
        // Language of the first locale in the app configuration. Any language other than ko or ja
        // shrinks totalText to 12 scaled pixels, the default unit of setTextSize.
        this.languageCode = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        try {
            if (!ReminderUtils.nvl(this.languageCode).equals("ko") && !ReminderUtils.nvl(this.languageCode).equals("ja")) {
                this.totalText.setTextSize(12);
            }
        } catch (Exception e) {

        }

        if (!ReminderUtils.nvl(dateString).equals("")) {
            // The title text comes from StringUtil with offset 0 and the user's date notation
            // type.
            String tempString = StringUtil.getTitleDateFormat(this, this.languageCode, dateString, 0, this.dateNotiType);
            titleText.setText(tempString);
        }

        // Delete a stored record when none of its minute entries match its listed indexes
        try {
            // Indexes are gathered as strings from every hour group, skipping "0", and
            // deduplicated through a HashSet. data6 "0,3,3|7,0" gives {3, 7}: data30 "3,9" counts
            // 1 match and keeps the record, while data30 "9" counts 0 and deletes it. Matching is
            // by string, so "03" does not match "3", unlike loadData's integer comparison. A
            // record whose indexes are all "0" yields an empty set and is deleted.
            if (trackerRecord != null) {
                ArrayList forCompareMinArr = new ArrayList();

                String[] hourArr1 = ReminderUtils.nvl(trackerRecord.data5).split("[|]");
                String[] minIdxArr1 = ReminderUtils.nvl(trackerRecord.data6).split("[|]");
                String[] calIdxArr1 = ReminderUtils.nvl(trackerRecord.data30).split(",");

                for (int i = 0; i < hourArr1.length; i++) {
                    String[] tempArr = minIdxArr1[i].split(",");
                    for (int j = 0; j < tempArr.length; j++) {
                        if (!tempArr[j].equals("0")) {
                            forCompareMinArr.add(tempArr[j]);
                        }
                    }
                }

                Set collectionSet = new HashSet(forCompareMinArr);
                ArrayList newListFrom = new ArrayList(collectionSet);
                int totalCalCount = 0;

                for (int i = 0; i < newListFrom.size(); i++) {
                    for (int j = 0; j < calIdxArr1.length; j++) {
                        if (((String) newListFrom.get(i)).equals(calIdxArr1[j])) {
                            totalCalCount++;
                        }
                    }
                }

                if (totalCalCount == 0) {
                    dbHelper.deleteTimeTracker(trackerRecord.idx);
                }
            }
        } catch (Exception e) {
        }

        try {
            // Same check for the plan record. Both checks swallow exceptions, so a malformed
            // record is left in storage.
            if (planRecord != null) {
                ArrayList forCompareMinArr = new ArrayList();

                String[] hourArr1 = ReminderUtils.nvl(planRecord.data5).split("[|]");
                String[] minIdxArr1 = ReminderUtils.nvl(planRecord.data6).split("[|]");
                String[] calIdxArr1 = ReminderUtils.nvl(planRecord.data30).split(",");

                for (int i = 0; i < hourArr1.length; i++) {
                    String[] tempArr = minIdxArr1[i].split(",");
                    for (int j = 0; j < tempArr.length; j++) {
                        if (!tempArr[j].equals("0")) {
                            forCompareMinArr.add(tempArr[j]);
                        }
                    }
                }

                Set collectionSet = new HashSet(forCompareMinArr);
                ArrayList newListFrom = new ArrayList(collectionSet);
                int totalCalCount = 0;

                for (int i = 0; i < newListFrom.size(); i++) {
                    for (int j = 0; j < calIdxArr1.length; j++) {
                        if (((String) newListFrom.get(i)).equals(calIdxArr1[j])) {
                            totalCalCount++;
                        }
                    }
                }

                if (totalCalCount == 0) {
                    dbHelper.deleteTimePlan(planRecord.idx);
                }
            }
        } catch (Exception e) {
        }

        // Reloads after the cleanup so deleted records are not shown; pendingReload 0 lets
        // updateChart draw.
        this.pendingReload = 0;
        loadData(0);

        // Hands the refilled lists to the adapter and makes the list redraw.
        this.adapter.setTimeTrackerItemArr(planSlots, trackerSlots);
        this.adapter.notifyDataSetChanged();

        this.titleLayout.setOnClickListener(new TimeTrackerDateListener(this));
        prevLayout.setOnClickListener(new TimeTrackerViewPrevListener(this));
        nextLayout.setOnClickListener(new TimeTrackerNextDateListener(this));
        changeLayout.setOnClickListener(new TimeTrackerViewTimeTableClickListener(this));
        backLayout.setOnClickListener(new TimeTrackerViewCloseListener(this));
        // loadData has already shown or hidden the more button, depending on whether any record
        // exists.
        moreLayout.setOnClickListener(new TimeTrackerMenuListener(this));

        // The payment check runs at the end of onCreate and again on every onResume.
        paymentChecked = ReminderUtils.paymentCheck(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume, so the value reflects the latest result whenever the screen
        // returns to the foreground.
        paymentChecked = ReminderUtils.paymentCheck(this);

        // Reloads on every resume while application.isTimeTrackerUpdate is true; the flag is not cleared
        // here.
        if (application != null) {
            if (application.isTimeTrackerUpdate == true) {
                // Same reload sequence as onCreate and onActivityResult: reset pendingReload,
                // reload both records, then refresh the adapter.
                this.pendingReload = 0;
                loadData(0);

                this.adapter.setTimeTrackerItemArr(planSlots, trackerSlots);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
