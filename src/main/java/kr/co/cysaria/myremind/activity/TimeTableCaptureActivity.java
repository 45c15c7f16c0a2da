/*
 * Renders a day's plan and tracker data as a time table of 24 hour rows split into one-minute
 * columns, with an optional tracked-versus-planned bar and a reminder list. onCreate reads extras
 * and themes the views, then defers drawing to a one-shot layout listener on hourCell1, since
 * minute width needs a measured cell. That listener sets inx and cellSize, loads rows for
 * dateValue through RemindDao, and calls renderTimeTable per amStatus. renderTimeTable merges
 * equal-index minute runs into TimeSlot groups in the shared groupList and draws the listed ones
 * as colored TextViews. The reminder list then reads groupList as the last call left it.
 */
package kr.co.cysaria.myremind.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.TimeSlot;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import app.util.LogUtil;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import androidx.core.content.res.ResourcesCompat;
import app.listeners.TimeTableCaptureCloseListener;
import app.listeners.TimeTableCaptureListener;
import app.listeners.TimeTableValueFormatter;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import kr.co.cysaria.myremind.R;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps views and working values in fields shared by onCreate, its layout callback and
 * renderTimeTable. The callback writes inx and cellSize before renderTimeTable reads them.
 * groupList and remindNoList carry results from renderTimeTable into the chart and reminder list
 * built after it, so the order of these calls inside the callback decides what each step sees.
 */
public class TimeTableCaptureActivity extends BaseActivity {

    /**
     * Created in onCreate and used for the tracker setting, the day's plan and tracker rows, the
     * reminder text lookup in renderTimeTable and the reminder list; it must be set before the
     * layout callback runs.
     */
    public RemindDao dataHelper;
    public TextView titleText;
    public LinearLayout bodyContainer;
    public RelativeLayout footerCell;

    public ImageView backImage;
    public ImageView characterImage;
    public ImageView dotImage;
    public ImageView iconImage;
    public ScrollView scrollView;
    public RelativeLayout backLayout;
    public ImageView markImage;
    public LinearLayout labelLayout;



    public LinearLayout sectionLayout1;
    public LinearLayout sectionLayout2;
    public LinearLayout sectionLayout3;
    public LinearLayout sectionLayout4;
    public LinearLayout sectionLayout5;
    public LinearLayout sectionLayout6;
    public LinearLayout sectionLayout7;
    public LinearLayout sectionLayout8;
    public LinearLayout sectionLayout9;
    public LinearLayout sectionLayout10;
    public LinearLayout sectionLayout11;
    public LinearLayout sectionLayout12;
    public LinearLayout sectionLayout13;
    public LinearLayout sectionLayout14;
    public LinearLayout sectionLayout15;
    public LinearLayout sectionLayout16;
    public LinearLayout sectionLayout17;
    public LinearLayout sectionLayout18;
    public LinearLayout sectionLayout19;
    public LinearLayout sectionLayout20;
    public LinearLayout sectionLayout21;
    public LinearLayout sectionLayout22;
    public LinearLayout sectionLayout23;
    public LinearLayout sectionLayout24;
    public LinearLayout sectionLayout25;
    public LinearLayout sectionLayout26;
    public LinearLayout sectionLayout27;
    public LinearLayout sectionLayout28;
    public LinearLayout sectionLayout29;
    public LinearLayout sectionLayout30;
    public LinearLayout sectionLayout31;
    public LinearLayout sectionLayout32;
    public LinearLayout sectionLayout33;


    public TextView amLabel;
    public TextView pmLabel;
    public TextView summaryText;
    public RelativeLayout chartLayout;
    public ImageView chartImage;
    public HorizontalBarChart barChart;
    public LinearLayout legendLayout;

    /**
     * Set from the "date" extra; it keys getTimeTracker and getTimePlan and, when non-empty, the
     * title text. A missing extra makes getStringExtra return null, and that null reaches both
     * lookups as is.
     */
    public String dateValue = "";
    public int columnCount1 = 0;
    public int columnCount2 = 0;
    public int columnCount3 = 0;
    public int columnCount4 = 0;
    public int columnCount5 = 0;
    /**
     * Plan row for dateValue, loaded in the layout callback; when it is null, renderTimeTable
     * draws nothing for the plan.
     */
    public PhotoItem timePlanSetting;
    /**
     * Tracker row for dateValue, loaded next to the plan row; with amStatus 0 it feeds both
     * parseUniqueMinuteIndexes and the second renderTimeTable call.
     */
    public PhotoItem timeTrackerSetting;
    public int counter1 = 0;
    public int counter2 = 0;
    public int counter3 = 0;
    public int counter4 = 0;
    public String titleValue = "";
    /**
     * Minute groups of the most recent renderTimeTable call with a non-null item. That call clears
     * the list first, so drawing the plan and then the tracker leaves only tracker groups here for
     * the reminder list to number and color.
     */
    public ArrayList<TimeSlot> groupList = new ArrayList<>();
    public int index1 = 0;
    public int index2 = 0;
    public int index3 = 0;
    public LinearLayout footerLineLayout;
    public TextView messageText;
    public LinearLayout bottomLineLayout;
    public int count1 = 0;
    public int count2 = 0;
    public String messageValue = "";
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Reads the comma-separated minute indexes of each '|'-separated row in data6 and returns them without duplicates.
    public final ArrayList<Integer> parseUniqueMinuteIndexes(PhotoItem input) {
        // Collects into a plain list first and removes duplicates only at the end; a null input
        // skips parsing and yields an empty list.
        ArrayList<Integer> list = new ArrayList<>();
        try {
            if(input != null) {
                // The row count comes from data5 while the values come from data6, so data6 needs
                // at least as many '|'-separated rows as data5; a shorter data6 throws inside the
                // try.
                String[] splitRoadDate = ReminderUtils.nvl(input.data5).split("[|]");
                String[] splitRoadDetail = ReminderUtils.nvl(input.data6).split("[|]");

                MinuteRecord minuteData = null;
                for (int idx = 0; idx < splitRoadDate.length; idx++) {
                    // The record only carries the 60 parsed values of this row on their way into
                    // the list.
                    minuteData = new MinuteRecord();

                    // Each row needs at least 60 comma-separated integers. Extra entries are
                    // ignored. A short row or a non-numeric entry throws
                    // ArrayIndexOutOfBoundsException or NumberFormatException, which the catch at
                    // the end swallows.
                    String[] innerMinSplit = splitRoadDetail[idx].split(",");

                    minuteData.minIdx1 = Integer.parseInt(innerMinSplit[0]);
                    minuteData.minIdx2 = Integer.parseInt(innerMinSplit[1]);
                    minuteData.minIdx3 = Integer.parseInt(innerMinSplit[2]);
                    minuteData.minIdx4 = Integer.parseInt(innerMinSplit[3]);
                    minuteData.minIdx5 = Integer.parseInt(innerMinSplit[4]);
                    minuteData.minIdx6 = Integer.parseInt(innerMinSplit[5]);
                    minuteData.minIdx7 = Integer.parseInt(innerMinSplit[6]);
                    minuteData.minIdx8 = Integer.parseInt(innerMinSplit[7]);
                    minuteData.minIdx9 = Integer.parseInt(innerMinSplit[8]);
                    minuteData.minIdx10 = Integer.parseInt(innerMinSplit[9]);
                    minuteData.minIdx11 = Integer.parseInt(innerMinSplit[10]);
                    minuteData.minIdx12 = Integer.parseInt(innerMinSplit[11]);
                    minuteData.minIdx13 = Integer.parseInt(innerMinSplit[12]);
                    minuteData.minIdx14 = Integer.parseInt(innerMinSplit[13]);
                    minuteData.minIdx15 = Integer.parseInt(innerMinSplit[14]);
                    minuteData.minIdx16 = Integer.parseInt(innerMinSplit[15]);
                    minuteData.minIdx17 = Integer.parseInt(innerMinSplit[16]);
                    minuteData.minIdx18 = Integer.parseInt(innerMinSplit[17]);
                    minuteData.minIdx19 = Integer.parseInt(innerMinSplit[18]);
                    minuteData.minIdx20 = Integer.parseInt(innerMinSplit[19]);
                    minuteData.minIdx21 = Integer.parseInt(innerMinSplit[20]);
                    minuteData.minIdx22 = Integer.parseInt(innerMinSplit[21]);
                    minuteData.minIdx23 = Integer.parseInt(innerMinSplit[22]);
                    minuteData.minIdx24 = Integer.parseInt(innerMinSplit[23]);
                    minuteData.minIdx25 = Integer.parseInt(innerMinSplit[24]);
                    minuteData.minIdx26 = Integer.parseInt(innerMinSplit[25]);
                    minuteData.minIdx27 = Integer.parseInt(innerMinSplit[26]);
                    minuteData.minIdx28 = Integer.parseInt(innerMinSplit[27]);
                    minuteData.minIdx29 = Integer.parseInt(innerMinSplit[28]);
                    minuteData.minIdx30 = Integer.parseInt(innerMinSplit[29]);
                    minuteData.minIdx31 = Integer.parseInt(innerMinSplit[30]);
                    minuteData.minIdx32 = Integer.parseInt(innerMinSplit[31]);
                    minuteData.minIdx33 = Integer.parseInt(innerMinSplit[32]);
                    minuteData.minIdx34 = Integer.parseInt(innerMinSplit[33]);
                    minuteData.minIdx35 = Integer.parseInt(innerMinSplit[34]);
                    minuteData.minIdx36 = Integer.parseInt(innerMinSplit[35]);
                    minuteData.minIdx37 = Integer.parseInt(innerMinSplit[36]);
                    minuteData.minIdx38 = Integer.parseInt(innerMinSplit[37]);
                    minuteData.minIdx39 = Integer.parseInt(innerMinSplit[38]);
                    minuteData.minIdx40 = Integer.parseInt(innerMinSplit[39]);
                    minuteData.minIdx41 = Integer.parseInt(innerMinSplit[40]);
                    minuteData.minIdx42 = Integer.parseInt(innerMinSplit[41]);
                    minuteData.minIdx43 = Integer.parseInt(innerMinSplit[42]);
                    minuteData.minIdx44 = Integer.parseInt(innerMinSplit[43]);
                    minuteData.minIdx45 = Integer.parseInt(innerMinSplit[44]);
                    minuteData.minIdx46 = Integer.parseInt(innerMinSplit[45]);
                    minuteData.minIdx47 = Integer.parseInt(innerMinSplit[46]);
                    minuteData.minIdx48 = Integer.parseInt(innerMinSplit[47]);
                    minuteData.minIdx49 = Integer.parseInt(innerMinSplit[48]);
                    minuteData.minIdx50 = Integer.parseInt(innerMinSplit[49]);
                    minuteData.minIdx51 = Integer.parseInt(innerMinSplit[50]);
                    minuteData.minIdx52 = Integer.parseInt(innerMinSplit[51]);
                    minuteData.minIdx53 = Integer.parseInt(innerMinSplit[52]);
                    minuteData.minIdx54 = Integer.parseInt(innerMinSplit[53]);
                    minuteData.minIdx55 = Integer.parseInt(innerMinSplit[54]);
                    minuteData.minIdx56 = Integer.parseInt(innerMinSplit[55]);
                    minuteData.minIdx57 = Integer.parseInt(innerMinSplit[56]);
                    minuteData.minIdx58 = Integer.parseInt(innerMinSplit[57]);
                    minuteData.minIdx59 = Integer.parseInt(innerMinSplit[58]);
                    minuteData.minIdx60 = Integer.parseInt(innerMinSplit[59]);

                    // Values go in minute order, zero included; for a row starting "4,4,0,9" the
                    // list grows by 4, 4, 0, 9 and so on up to 60 entries, with duplicates kept
                    // until the set step below.
                    list.add(minuteData.minIdx1);
                    list.add(minuteData.minIdx2);
                    list.add(minuteData.minIdx3);
                    list.add(minuteData.minIdx4);
                    list.add(minuteData.minIdx5);
                    list.add(minuteData.minIdx6);
                    list.add(minuteData.minIdx7);
                    list.add(minuteData.minIdx8);
                    list.add(minuteData.minIdx9);
                    list.add(minuteData.minIdx10);
                    list.add(minuteData.minIdx11);
                    list.add(minuteData.minIdx12);
                    list.add(minuteData.minIdx13);
                    list.add(minuteData.minIdx14);
                    list.add(minuteData.minIdx15);
                    list.add(minuteData.minIdx16);
                    list.add(minuteData.minIdx17);
                    list.add(minuteData.minIdx18);
                    list.add(minuteData.minIdx19);
                    list.add(minuteData.minIdx20);
                    list.add(minuteData.minIdx21);
                    list.add(minuteData.minIdx22);
                    list.add(minuteData.minIdx23);
                    list.add(minuteData.minIdx24);
                    list.add(minuteData.minIdx25);
                    list.add(minuteData.minIdx26);
                    list.add(minuteData.minIdx27);
                    list.add(minuteData.minIdx28);
                    list.add(minuteData.minIdx29);
                    list.add(minuteData.minIdx30);
                    list.add(minuteData.minIdx31);
                    list.add(minuteData.minIdx32);
                    list.add(minuteData.minIdx33);
                    list.add(minuteData.minIdx34);
                    list.add(minuteData.minIdx35);
                    list.add(minuteData.minIdx36);
                    list.add(minuteData.minIdx37);
                    list.add(minuteData.minIdx38);
                    list.add(minuteData.minIdx39);
                    list.add(minuteData.minIdx40);
                    list.add(minuteData.minIdx41);
                    list.add(minuteData.minIdx42);
                    list.add(minuteData.minIdx43);
                    list.add(minuteData.minIdx44);
                    list.add(minuteData.minIdx45);
                    list.add(minuteData.minIdx46);
                    list.add(minuteData.minIdx47);
                    list.add(minuteData.minIdx48);
                    list.add(minuteData.minIdx49);
                    list.add(minuteData.minIdx50);
                    list.add(minuteData.minIdx51);
                    list.add(minuteData.minIdx52);
                    list.add(minuteData.minIdx53);
                    list.add(minuteData.minIdx54);
                    list.add(minuteData.minIdx55);
                    list.add(minuteData.minIdx56);
                    list.add(minuteData.minIdx57);
                    list.add(minuteData.minIdx58);
                    list.add(minuteData.minIdx59);
                    list.add(minuteData.minIdx60);
                }
            }

            // Deduplication through a HashSet loses the minute order: [4, 4, 0, 9, 4] becomes 0, 4
            // and 9 in an unspecified order. renderTimeTable only compares entries one by one, so
            // the order does not matter there.
            Set<Integer> dataSet = new HashSet<>(list);
            list = new ArrayList<>(dataSet);
        } catch (Exception e) {
        }
        // If any row threw, the set step was skipped and the caller gets the values of the rows
        // parsed before the failure, duplicates included.
        return list;
    }




	public int intentId = 0;
	/**
	 * Chooses the cell text size in renderTimeTable: 0, 1 and 2 map to 10, 8 and 7 dip.
	 */
	public int htTimetableType = 0;

	/**
	 * Cell text size in dip, written at the start of each renderTimeTable call.
	 */
	public int textSize = 0;
	/**
	 * Text color of every group cell; renderTimeTable sets it to opaque black on each call,
	 * independent of the theme colors.
	 */
	public int textColor = 0;
	/**
	 * Width in pixels of one hour cell, copied from the rounded cellWidth in the layout callback;
	 * renderTimeTable uses it to pad a group that ends at minute 60.
	 */
	public int cellSize = 0;

	/**
	 * Pixels per minute, cellWidth / 60 after rounding; a 960-pixel cell gives 16. Group widths
	 * and left margins in renderTimeTable are multiples of it, so it must be set before
	 * renderTimeTable runs or every cell gets zero width.
	 */
	public int inx = 0;
	/**
	 * While 0, renderTimeTable blanks plan-cell text for the reminder indexes passed in
	 * removeContentIdxList.
	 */
	public int inx2 = 0;
	/**
	 * Comma-separated reminder numbers passed to getRemindContent. renderTimeTable appends to it
	 * and does not clear it, so a second call in the same layout pass extends the first call's
	 * list.
	 */
	public String remindNoList = "";



    // Fills the minute grid of the time table from the stored hour data, merges consecutive
    // minutes with the same reminder into groups, and places each group as a colored cell
    // in the matching hour row.
    public final void renderTimeTable(PhotoItem thisItem, boolean isDefaultCapture, boolean removeContent,
                                 ArrayList<Integer> removeContentIdxList) {
        // ------------------------시간표 유형에 따른 글자크기 설정---------------------
        // (10,8,7)
        if(htTimetableType==0) {
            // A type other than 0, 1 or 2 leaves textSize as the previous call set it, or 0 on the
            // first call.
            textSize = 10;
        } else if(htTimetableType==1) {
	        textSize = 8;
        } else if(htTimetableType==2) {
	        textSize = 7;
        }

        //글자 색상 설정
        textColor = Color.parseColor("#000000");

        // With a null item nothing below runs: groupList keeps whatever the previous call left and
        // no cells are added.
        PhotoItem detail = thisItem;
        if(detail!=null) {

            // data5, data6 and data7 hold one '|'-separated entry per hour, each a comma list of
            // 60 values: minute values, reminder indexes and colors. data30 is a single comma list
            // of the reminder indexes that may be drawn.
            String[] splitMin = ReminderUtils.nvl(detail.data5).split("[|]");
            String[] sidx = ReminderUtils.nvl(detail.data6).split("[|]");
            String[] scolor = ReminderUtils.nvl(detail.data7).split("[|]");
            String[] htempY = ReminderUtils.nvl(detail.data30).split(",");

            ArrayList<String> idxList = new ArrayList<String>();
            ArrayList<MinuteRecord> m = new ArrayList<MinuteRecord>();

            // Row j is hour j, so data6 and data7 need a j-th entry for every row of data5; with
            // 24 rows m ends up holding hours 0 to 23.
            for (int j = 0; j < splitMin.length; j++) {
                MinuteRecord mins = new MinuteRecord();

                mins.time = ReminderUtils.getHourFormat(j + "");// 시간

                // No try surrounds this parsing, so a short row or a non-numeric value throws out
                // of renderTimeTable and out of the layout callback that calls it.
                String[] sminu = splitMin[j].split(",");
                String[] sminu3 = sidx[j].split(",");
                String[] sminu2 = scolor[j].split(",");

                // Minute values are stored in the record, but the grouping below reads only minIdx
                // and minColor.
                mins.min1 = Integer.parseInt(sminu[0]);
                mins.min2 = Integer.parseInt(sminu[1]);
                mins.min3 = Integer.parseInt(sminu[2]);
                mins.min4 = Integer.parseInt(sminu[3]);
                mins.min5 = Integer.parseInt(sminu[4]);
                mins.min6 = Integer.parseInt(sminu[5]);
                mins.min7 = Integer.parseInt(sminu[6]);
                mins.min8 = Integer.parseInt(sminu[7]);
                mins.min9 = Integer.parseInt(sminu[8]);
                mins.min10 = Integer.parseInt(sminu[9]);
                mins.min11 = Integer.parseInt(sminu[10]);
                mins.min12 = Integer.parseInt(sminu[11]);
                mins.min13 = Integer.parseInt(sminu[12]);
                mins.min14 = Integer.parseInt(sminu[13]);
                mins.min15 = Integer.parseInt(sminu[14]);
                mins.min16 = Integer.parseInt(sminu[15]);
                mins.min17 = Integer.parseInt(sminu[16]);
                mins.min18 = Integer.parseInt(sminu[17]);
                mins.min19 = Integer.parseInt(sminu[18]);
                mins.min20 = Integer.parseInt(sminu[19]);
                mins.min21 = Integer.parseInt(sminu[20]);
                mins.min22 = Integer.parseInt(sminu[21]);
                mins.min23 = Integer.parseInt(sminu[22]);
                mins.min24 = Integer.parseInt(sminu[23]);
                mins.min25 = Integer.parseInt(sminu[24]);
                mins.min26 = Integer.parseInt(sminu[25]);
                mins.min27 = Integer.parseInt(sminu[26]);
                mins.min28 = Integer.parseInt(sminu[27]);
                mins.min29 = Integer.parseInt(sminu[28]);
                mins.min30 = Integer.parseInt(sminu[29]);
                mins.min21 = Integer.parseInt(sminu[20]);
                mins.min22 = Integer.parseInt(sminu[21]);
                mins.min23 = Integer.parseInt(sminu[22]);
                mins.min24 = Integer.parseInt(sminu[23]);
                mins.min25 = Integer.parseInt(sminu[24]);
                mins.min26 = Integer.parseInt(sminu[25]);
                mins.min27 = Integer.parseInt(sminu[26]);
                mins.min28 = Integer.parseInt(sminu[27]);
                mins.min29 = Integer.parseInt(sminu[28]);
                mins.min30 = Integer.parseInt(sminu[29]);
                mins.min31 = Integer.parseInt(sminu[30]);
                mins.min32 = Integer.parseInt(sminu[31]);
                mins.min33 = Integer.parseInt(sminu[32]);
                mins.min34 = Integer.parseInt(sminu[33]);
                mins.min35 = Integer.parseInt(sminu[34]);
                mins.min36 = Integer.parseInt(sminu[35]);
                mins.min37 = Integer.parseInt(sminu[36]);
                mins.min38 = Integer.parseInt(sminu[37]);
                mins.min39 = Integer.parseInt(sminu[38]);
                mins.min40 = Integer.parseInt(sminu[39]);
                mins.min41 = Integer.parseInt(sminu[40]);
                mins.min42 = Integer.parseInt(sminu[41]);
                mins.min43 = Integer.parseInt(sminu[42]);
                mins.min44 = Integer.parseInt(sminu[43]);
                mins.min45 = Integer.parseInt(sminu[44]);
                mins.min46 = Integer.parseInt(sminu[45]);
                mins.min47 = Integer.parseInt(sminu[46]);
                mins.min48 = Integer.parseInt(sminu[47]);
                mins.min49 = Integer.parseInt(sminu[48]);
                mins.min50 = Integer.parseInt(sminu[49]);
                mins.min51 = Integer.parseInt(sminu[50]);
                mins.min52 = Integer.parseInt(sminu[51]);
                mins.min53 = Integer.parseInt(sminu[52]);
                mins.min54 = Integer.parseInt(sminu[53]);
                mins.min55 = Integer.parseInt(sminu[54]);
                mins.min56 = Integer.parseInt(sminu[55]);
                mins.min57 = Integer.parseInt(sminu[56]);
                mins.min58 = Integer.parseInt(sminu[57]);
                mins.min59 = Integer.parseInt(sminu[58]);
                mins.min60 = Integer.parseInt(sminu[59]);

                // Reminder index per minute; 0 marks an empty minute, and equal neighbouring
                // indexes are merged into one group below.
                mins.minIdx1 = Integer.parseInt(sminu3[0]);
                mins.minIdx2 = Integer.parseInt(sminu3[1]);
                mins.minIdx3 = Integer.parseInt(sminu3[2]);
                mins.minIdx4 = Integer.parseInt(sminu3[3]);
                mins.minIdx5 = Integer.parseInt(sminu3[4]);
                mins.minIdx6 = Integer.parseInt(sminu3[5]);
                mins.minIdx7 = Integer.parseInt(sminu3[6]);
                mins.minIdx8 = Integer.parseInt(sminu3[7]);
                mins.minIdx9 = Integer.parseInt(sminu3[8]);
                mins.minIdx10 = Integer.parseInt(sminu3[9]);
                mins.minIdx11 = Integer.parseInt(sminu3[10]);
                mins.minIdx12 = Integer.parseInt(sminu3[11]);
                mins.minIdx13 = Integer.parseInt(sminu3[12]);
                mins.minIdx14 = Integer.parseInt(sminu3[13]);
                mins.minIdx15 = Integer.parseInt(sminu3[14]);
                mins.minIdx16 = Integer.parseInt(sminu3[15]);
                mins.minIdx17 = Integer.parseInt(sminu3[16]);
                mins.minIdx18 = Integer.parseInt(sminu3[17]);
                mins.minIdx19 = Integer.parseInt(sminu3[18]);
                mins.minIdx20 = Integer.parseInt(sminu3[19]);
                mins.minIdx21 = Integer.parseInt(sminu3[20]);
                mins.minIdx22 = Integer.parseInt(sminu3[21]);
                mins.minIdx23 = Integer.parseInt(sminu3[22]);
                mins.minIdx24 = Integer.parseInt(sminu3[23]);
                mins.minIdx25 = Integer.parseInt(sminu3[24]);
                mins.minIdx26 = Integer.parseInt(sminu3[25]);
                mins.minIdx27 = Integer.parseInt(sminu3[26]);
                mins.minIdx28 = Integer.parseInt(sminu3[27]);
                mins.minIdx29 = Integer.parseInt(sminu3[28]);
                mins.minIdx30 = Integer.parseInt(sminu3[29]);
                mins.minIdx21 = Integer.parseInt(sminu3[20]);
                mins.minIdx22 = Integer.parseInt(sminu3[21]);
                mins.minIdx23 = Integer.parseInt(sminu3[22]);
                mins.minIdx24 = Integer.parseInt(sminu3[23]);
                mins.minIdx25 = Integer.parseInt(sminu3[24]);
                mins.minIdx26 = Integer.parseInt(sminu3[25]);
                mins.minIdx27 = Integer.parseInt(sminu3[26]);
                mins.minIdx28 = Integer.parseInt(sminu3[27]);
                mins.minIdx29 = Integer.parseInt(sminu3[28]);
                mins.minIdx30 = Integer.parseInt(sminu3[29]);
                mins.minIdx31 = Integer.parseInt(sminu3[30]);
                mins.minIdx32 = Integer.parseInt(sminu3[31]);
                mins.minIdx33 = Integer.parseInt(sminu3[32]);
                mins.minIdx34 = Integer.parseInt(sminu3[33]);
                mins.minIdx35 = Integer.parseInt(sminu3[34]);
                mins.minIdx36 = Integer.parseInt(sminu3[35]);
                mins.minIdx37 = Integer.parseInt(sminu3[36]);
                mins.minIdx38 = Integer.parseInt(sminu3[37]);
                mins.minIdx39 = Integer.parseInt(sminu3[38]);
                mins.minIdx40 = Integer.parseInt(sminu3[39]);
                mins.minIdx41 = Integer.parseInt(sminu3[40]);
                mins.minIdx42 = Integer.parseInt(sminu3[41]);
                mins.minIdx43 = Integer.parseInt(sminu3[42]);
                mins.minIdx44 = Integer.parseInt(sminu3[43]);
                mins.minIdx45 = Integer.parseInt(sminu3[44]);
                mins.minIdx46 = Integer.parseInt(sminu3[45]);
                mins.minIdx47 = Integer.parseInt(sminu3[46]);
                mins.minIdx48 = Integer.parseInt(sminu3[47]);
                mins.minIdx49 = Integer.parseInt(sminu3[48]);
                mins.minIdx50 = Integer.parseInt(sminu3[49]);
                mins.minIdx51 = Integer.parseInt(sminu3[50]);
                mins.minIdx52 = Integer.parseInt(sminu3[51]);
                mins.minIdx53 = Integer.parseInt(sminu3[52]);
                mins.minIdx54 = Integer.parseInt(sminu3[53]);
                mins.minIdx55 = Integer.parseInt(sminu3[54]);
                mins.minIdx56 = Integer.parseInt(sminu3[55]);
                mins.minIdx57 = Integer.parseInt(sminu3[56]);
                mins.minIdx58 = Integer.parseInt(sminu3[57]);
                mins.minIdx59 = Integer.parseInt(sminu3[58]);
                mins.minIdx60 = Integer.parseInt(sminu3[59]);

                // idx갖고 있는 값들 수합을 위한 리스트
                LogUtil.addIndex(sminu3[0], idxList);
                LogUtil.addIndex(sminu3[1], idxList);
                LogUtil.addIndex(sminu3[2], idxList);
                LogUtil.addIndex(sminu3[3], idxList);
                LogUtil.addIndex(sminu3[4], idxList);
                LogUtil.addIndex(sminu3[5], idxList);
                LogUtil.addIndex(sminu3[6], idxList);
                LogUtil.addIndex(sminu3[7], idxList);
                LogUtil.addIndex(sminu3[8], idxList);
                LogUtil.addIndex(sminu3[9], idxList);
                LogUtil.addIndex(sminu3[10], idxList);
                LogUtil.addIndex(sminu3[11], idxList);
                LogUtil.addIndex(sminu3[12], idxList);
                LogUtil.addIndex(sminu3[13], idxList);
                LogUtil.addIndex(sminu3[14], idxList);
                LogUtil.addIndex(sminu3[15], idxList);
                LogUtil.addIndex(sminu3[16], idxList);
                LogUtil.addIndex(sminu3[17], idxList);
                LogUtil.addIndex(sminu3[18], idxList);
                LogUtil.addIndex(sminu3[19], idxList);
                LogUtil.addIndex(sminu3[20], idxList);
                LogUtil.addIndex(sminu3[21], idxList);
                LogUtil.addIndex(sminu3[22], idxList);
                LogUtil.addIndex(sminu3[23], idxList);
                LogUtil.addIndex(sminu3[24], idxList);
                LogUtil.addIndex(sminu3[25], idxList);
                LogUtil.addIndex(sminu3[26], idxList);
                LogUtil.addIndex(sminu3[27], idxList);
                LogUtil.addIndex(sminu3[28], idxList);
                LogUtil.addIndex(sminu3[29], idxList);
                LogUtil.addIndex(sminu3[30], idxList);
                LogUtil.addIndex(sminu3[31], idxList);
                LogUtil.addIndex(sminu3[32], idxList);
                LogUtil.addIndex(sminu3[33], idxList);
                LogUtil.addIndex(sminu3[34], idxList);
                LogUtil.addIndex(sminu3[35], idxList);
                LogUtil.addIndex(sminu3[36], idxList);
                LogUtil.addIndex(sminu3[37], idxList);
                LogUtil.addIndex(sminu3[38], idxList);
                LogUtil.addIndex(sminu3[39], idxList);
                LogUtil.addIndex(sminu3[40], idxList);
                LogUtil.addIndex(sminu3[41], idxList);
                LogUtil.addIndex(sminu3[42], idxList);
                LogUtil.addIndex(sminu3[43], idxList);
                LogUtil.addIndex(sminu3[44], idxList);
                LogUtil.addIndex(sminu3[45], idxList);
                LogUtil.addIndex(sminu3[46], idxList);
                LogUtil.addIndex(sminu3[47], idxList);
                LogUtil.addIndex(sminu3[48], idxList);
                LogUtil.addIndex(sminu3[49], idxList);
                LogUtil.addIndex(sminu3[50], idxList);
                LogUtil.addIndex(sminu3[51], idxList);
                LogUtil.addIndex(sminu3[52], idxList);
                LogUtil.addIndex(sminu3[53], idxList);
                LogUtil.addIndex(sminu3[54], idxList);
                LogUtil.addIndex(sminu3[55], idxList);
                LogUtil.addIndex(sminu3[56], idxList);
                LogUtil.addIndex(sminu3[57], idxList);
                LogUtil.addIndex(sminu3[58], idxList);
                LogUtil.addIndex(sminu3[59], idxList);

                // A color entry of "" or "0" leaves minColorN as MinuteRecord initialises it, and
                // ReminderUtils.getHexColor later receives that value for any slot that starts on
                // such a minute.
                if (!sminu2[0].equals("")) {
                    if(!sminu2[0].equals("0")) {
                        mins.minColor1 = sminu2[0];
                    }
                }
                if (!sminu2[1].equals("")) {
                    if(!sminu2[1].equals("0")) {
                        mins.minColor2 = sminu2[1];
                    }
                }
                if (!sminu2[2].equals("")) {
                    if(!sminu2[2].equals("0")) {
                        mins.minColor3 = sminu2[2];
                    }
                }
                if (!sminu2[3].equals("")) {
                    if(!sminu2[3].equals("0")) {
                        mins.minColor4 = sminu2[3];
                    }
                }
                if (!sminu2[4].equals("")) {
                    if(!sminu2[4].equals("0")) {
                        mins.minColor5 = sminu2[4];
                    }
                }
                if (!sminu2[5].equals("")) {
                    if(!sminu2[5].equals("0")) {
                        mins.minColor6 = sminu2[5];
                    }
                }
                if (!sminu2[6].equals("")) {
                    if(!sminu2[6].equals("0")) {
                        mins.minColor7 = sminu2[6];
                    }
                }
                if (!sminu2[7].equals("")) {
                    if(!sminu2[7].equals("0")) {
                        mins.minColor8 = sminu2[7];
                    }
                }
                if (!sminu2[8].equals("")) {
                    if(!sminu2[8].equals("0")) {
                        mins.minColor9 = sminu2[8];
                    }
                }
                if (!sminu2[9].equals("")) {
                    if(!sminu2[9].equals("0")) {
                        mins.minColor10 = sminu2[9];
                    }
                }
                if (!sminu2[10].equals("")) {
                    if(!sminu2[10].equals("0")) {
                        mins.minColor11 = sminu2[10];
                    }
                }
                if (!sminu2[11].equals("")) {
                    if(!sminu2[11].equals("0")) {
                        mins.minColor12 = sminu2[11];
                    }
                }
                if (!sminu2[12].equals("")) {
                    if(!sminu2[12].equals("0")) {
                        mins.minColor13 = sminu2[12];
                    }
                }
                if (!sminu2[13].equals("")) {
                    if(!sminu2[13].equals("0")) {
                        mins.minColor14 = sminu2[13];
                    }
                }
                if (!sminu2[14].equals("")) {
                    if(!sminu2[14].equals("0")) {
                        mins.minColor15 = sminu2[14];
                    }
                }
                if (!sminu2[15].equals("")) {
                    if(!sminu2[15].equals("0")) {
                        mins.minColor16 = sminu2[15];
                    }
                }
                if (!sminu2[16].equals("")) {
                    if(!sminu2[16].equals("0")) {
                        mins.minColor17 = sminu2[16];
                    }
                }
                if (!sminu2[17].equals("")) {
                    if(!sminu2[17].equals("0")) {
                        mins.minColor18 = sminu2[17];
                    }
                }
                if (!sminu2[18].equals("")) {
                    if(!sminu2[18].equals("0")) {
                        mins.minColor19 = sminu2[18];
                    }
                }
                if (!sminu2[19].equals("")) {
                    if(!sminu2[19].equals("0")) {
                        mins.minColor20 = sminu2[19];
                    }
                }
                if (!sminu2[20].equals("")) {
                    if(!sminu2[20].equals("0")) {
                        mins.minColor21 = sminu2[20];
                    }
                }
                if (!sminu2[21].equals("")) {
                    if(!sminu2[21].equals("0")) {
                        mins.minColor22 = sminu2[21];
                    }
                }
                if (!sminu2[22].equals("")) {
                    if(!sminu2[22].equals("0")) {
                        mins.minColor23 = sminu2[22];
                    }
                }
                if (!sminu2[23].equals("")) {
                    if(!sminu2[23].equals("0")) {
                        mins.minColor24 = sminu2[23];
                    }
                }
                if (!sminu2[24].equals("")) {
                    if(!sminu2[24].equals("0")) {
                        mins.minColor25 = sminu2[24];
                    }
                }
                if (!sminu2[25].equals("")) {
                    if(!sminu2[25].equals("0")) {
                        mins.minColor26 = sminu2[25];
                    }
                }
                if (!sminu2[26].equals("")) {
                    if(!sminu2[26].equals("0")) {
                        mins.minColor27 = sminu2[26];
                    }
                }
                if (!sminu2[27].equals("")) {
                    if(!sminu2[27].equals("0")) {
                        mins.minColor28 = sminu2[27];
                    }
                }
                if (!sminu2[28].equals("")) {
                    if(!sminu2[28].equals("0")) {
                        mins.minColor29 = sminu2[28];
                    }
                }
                if (!sminu2[29].equals("")) {
                    if(!sminu2[29].equals("0")) {
                        mins.minColor30 = sminu2[29];
                    }
                }
                if (!sminu2[30].equals("")) {
                    if(!sminu2[30].equals("0")) {
                        mins.minColor31 = sminu2[30];
                    }
                }
                if (!sminu2[31].equals("")) {
                    if(!sminu2[31].equals("0")) {
                        mins.minColor32 = sminu2[31];
                    }
                }
                if (!sminu2[32].equals("")) {
                    if(!sminu2[32].equals("0")) {
                        mins.minColor33 = sminu2[32];
                    }
                }
                if (!sminu2[33].equals("")) {
                    if(!sminu2[33].equals("0")) {
                        mins.minColor34 = sminu2[33];
                    }
                }
                if (!sminu2[34].equals("")) {
                    if(!sminu2[34].equals("0")) {
                        mins.minColor35 = sminu2[34];
                    }
                }
                if (!sminu2[35].equals("")) {
                    if(!sminu2[35].equals("0")) {
                        mins.minColor36 = sminu2[35];
                    }
                }
                if (!sminu2[36].equals("")) {
                    if(!sminu2[36].equals("0")) {
                        mins.minColor37 = sminu2[36];
                    }
                }
                if (!sminu2[37].equals("")) {
                    if(!sminu2[37].equals("0")) {
                        mins.minColor38 = sminu2[37];
                    }
                }
                if (!sminu2[38].equals("")) {
                    if(!sminu2[38].equals("0")) {
                        mins.minColor39 = sminu2[38];
                    }
                }
                if (!sminu2[39].equals("")) {
                    if(!sminu2[39].equals("0")) {
                        mins.minColor40 = sminu2[39];
                    }
                }
                if (!sminu2[40].equals("")) {
                    if(!sminu2[40].equals("0")) {
                        mins.minColor41 = sminu2[40];
                    }
                }
                if (!sminu2[41].equals("")) {
                    if(!sminu2[41].equals("0")) {
                        mins.minColor42 = sminu2[41];
                    }
                }
                if (!sminu2[42].equals("")) {
                    if(!sminu2[42].equals("0")) {
                        mins.minColor43 = sminu2[42];
                    }
                }
                if (!sminu2[43].equals("")) {
                    if(!sminu2[43].equals("0")) {
                        mins.minColor44 = sminu2[43];
                    }
                }
                if (!sminu2[44].equals("")) {
                    if(!sminu2[44].equals("0")) {
                        mins.minColor45 = sminu2[44];
                    }
                }
                if (!sminu2[45].equals("")) {
                    if(!sminu2[45].equals("0")) {
                        mins.minColor46 = sminu2[45];
                    }
                }
                if (!sminu2[46].equals("")) {
                    if(!sminu2[46].equals("0")) {
                        mins.minColor47 = sminu2[46];
                    }
                }
                if (!sminu2[47].equals("")) {
                    if(!sminu2[47].equals("0")) {
                        mins.minColor48 = sminu2[47];
                    }
                }
                if (!sminu2[48].equals("")) {
                    if(!sminu2[48].equals("0")) {
                        mins.minColor49 = sminu2[48];
                    }
                }
                if (!sminu2[49].equals("")) {
                    if(!sminu2[49].equals("0")) {
                        mins.minColor50 = sminu2[49];
                    }
                }
                if (!sminu2[50].equals("")) {
                    if(!sminu2[50].equals("0")) {
                        mins.minColor51 = sminu2[50];
                    }
                }
                if (!sminu2[51].equals("")) {
                    if(!sminu2[51].equals("0")) {
                        mins.minColor52 = sminu2[51];
                    }
                }
                if (!sminu2[52].equals("")) {
                    if(!sminu2[52].equals("0")) {
                        mins.minColor53 = sminu2[52];
                    }
                }
                if (!sminu2[53].equals("")) {
                    if(!sminu2[53].equals("0")) {
                        mins.minColor54 = sminu2[53];
                    }
                }
                if (!sminu2[54].equals("")) {
                    if(!sminu2[54].equals("0")) {
                        mins.minColor55 = sminu2[54];
                    }
                }
                if (!sminu2[55].equals("")) {
                    if(!sminu2[55].equals("0")) {
                        mins.minColor56 = sminu2[55];
                    }
                }
                if (!sminu2[56].equals("")) {
                    if(!sminu2[56].equals("0")) {
                        mins.minColor57 = sminu2[56];
                    }
                }
                if (!sminu2[57].equals("")) {
                    if(!sminu2[57].equals("0")) {
                        mins.minColor58 = sminu2[57];
                    }
                }
                if (!sminu2[58].equals("")) {
                    if(!sminu2[58].equals("0")) {
                        mins.minColor59 = sminu2[58];
                    }
                }
                if (!sminu2[59].equals("")) {
                    if(!sminu2[59].equals("0")) {
                        mins.minColor60 = sminu2[59];
                    }
                }

                // m gets one record per hour in order, so m.get(i) below is hour i.
                m.add(mins);
            }

            // Cleared per call, so with amStatus 0 the tracker call replaces the plan call's
            // groups; the plan cells already added to the hour cells stay on screen.
            groupList.clear();
            // Scans each hour left to right, turning runs of equal minIdx into TimeSlot ranges
            // whose sMin and eMin are 1-based minutes of the day: hour i, minute k maps to i*60+k,
            // so 10:00 is 601 and the last minute of 23:00 is 1440.
            for (int i = 0; i < m.size(); i++) {
                // ts is the open slot, oldIdx the index of the current run, and oldUnMin the last
                // minute of that run seen so far (0 right after a slot is closed); all three start
                // fresh each hour.
                TimeSlot ts = null;
                int oldIdx = 0;
                int oldUnMin = 0;

                // An empty first minute opens no slot; it only records minute 1 as the end of an
                // index-0 run, with oldIdx staying 0.
                if(m.get(i).minIdx1 == 0) {
                    oldUnMin = i * 60 + 1;
                } else {
                    // A non-zero first minute opens a slot at minute i*60+1 with its end left at 0
                    // until the run closes.
                    oldIdx = m.get(i).minIdx1;

                    ts = new TimeSlot();
                    ts.idx = m.get(i).minIdx1;
                    ts.sMin = i*60 + 1;
                    ts.eMin = 0;
                    // getHexColor turns the stored color string into the int that
                    // setBackgroundColor later receives.
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor1);
                }

                // Same index as the open run: only the run's last minute moves forward. For hour 2
                // with minutes 1 and 2 both index 5, oldUnMin becomes 122.
                if(oldIdx==m.get(i).minIdx2) {
                    oldUnMin = i * 60 + 2;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx2;

                    ts.idx = m.get(i).minIdx2;
                    ts.sMin = i*60 + 2;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor2);

                } else {
                    // Index changed with a slot open: the slot ends at oldUnMin, or at its own
                    // sMin when the run was one minute. Hour 2 with minute 1 index 5 and minute 2
                    // index 8 has oldUnMin 0, so the index-5 slot closes with eMin = sMin = 121.
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx2;

                    ts.eMin = useMin;
                    // The closed slot goes to LogUtil.mergeGroup together with groupList, and the
                    // scan continues with the slot that call returns, overwriting its idx, start,
                    // end and color for the run that begins at this minute.
                    ts = LogUtil.mergeGroup(groupList, ts);
                    // Reset so that a run lasting one minute falls back to ts.sMin when it closes.
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx2;
                    ts.sMin = i*60 + 2;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor2);
                }

                // Minute 3 repeats the three cases of minute 2; every block through minute 60
                // differs only in the minute number k in i*60+k and the minIdxk and minColork
                // fields it reads, so a change to the rule must be made in all of them.
                if(oldIdx==m.get(i).minIdx3) {
                    oldUnMin = i * 60 + 3;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx3;

                    ts.idx = m.get(i).minIdx3;
                    ts.sMin = i*60 + 3;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor3);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx3;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx3;
                    ts.sMin = i*60 + 3;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor3);
                }

                // Minute 4 example, hour 0: minutes 1-3 at index 0 and minute 4 at index 6 reach
                // the null-slot case, open index 6 at sMin 4, and leave oldUnMin at 3 from minute
                // 3.
                if(oldIdx==m.get(i).minIdx4) {
                    oldUnMin = i * 60 + 4;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx4;

                    ts.idx = m.get(i).minIdx4;
                    ts.sMin = i*60 + 4;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor4);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx4;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx4;
                    ts.sMin = i*60 + 4;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor4);
                }

                // Continuing that example, a different index at minute 5 closes the index-6 slot
                // with eMin = oldUnMin = 3, one less than its sMin of 4; the drawing loop below
                // turns such an end back into a one-minute slot.
                if(oldIdx==m.get(i).minIdx5) {
                    oldUnMin = i * 60 + 5;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx5;

                    ts.idx = m.get(i).minIdx5;
                    ts.sMin = i*60 + 5;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor5);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx5;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx5;
                    ts.sMin = i*60 + 5;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor5);
                }

                // If minute 5 had repeated index 6, oldUnMin would be 5 by now, so a change at
                // minute 6 would close the slot at 5 with no adjustment needed.
                if(oldIdx==m.get(i).minIdx6) {
                    oldUnMin = i * 60 + 6;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx6;

                    ts.idx = m.get(i).minIdx6;
                    ts.sMin = i*60 + 6;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor6);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx6;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx6;
                    ts.sMin = i*60 + 6;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor6);
                }

                if(oldIdx==m.get(i).minIdx7) {
                    oldUnMin = i * 60 + 7;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx7;

                    ts.idx = m.get(i).minIdx7;
                    ts.sMin = i*60 + 7;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor7);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx7;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx7;
                    ts.sMin = i*60 + 7;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor7);
                }

                if(oldIdx==m.get(i).minIdx8) {
                    oldUnMin = i * 60 + 8;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx8;

                    ts.idx = m.get(i).minIdx8;
                    ts.sMin = i*60 + 8;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor8);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx8;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx8;
                    ts.sMin = i*60 + 8;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor8);
                }

                if(oldIdx==m.get(i).minIdx9) {
                    oldUnMin = i * 60 + 9;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx9;

                    ts.idx = m.get(i).minIdx9;
                    ts.sMin = i*60 + 9;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor9);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx9;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx9;
                    ts.sMin = i*60 + 9;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor9);
                }

                // Minute 10 of hour 9 is day minute 550; a run of one index over minutes 1-10 of
                // that hour has oldUnMin 550 here and closes there if minute 11 changes.
                if(oldIdx==m.get(i).minIdx10) {
                    oldUnMin = i * 60 + 10;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx10;

                    ts.idx = m.get(i).minIdx10;
                    ts.sMin = i*60 + 10;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor10);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx10;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx10;
                    ts.sMin = i*60 + 10;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor10);
                }

                if(oldIdx==m.get(i).minIdx11) {
                    oldUnMin = i * 60 + 11;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx11;

                    ts.idx = m.get(i).minIdx11;
                    ts.sMin = i*60 + 11;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor11);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx11;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx11;
                    ts.sMin = i*60 + 11;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor11);
                }

                if(oldIdx==m.get(i).minIdx12) {
                    oldUnMin = i * 60 + 12;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx12;

                    ts.idx = m.get(i).minIdx12;
                    ts.sMin = i*60 + 12;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor12);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx12;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx12;
                    ts.sMin = i*60 + 12;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor12);
                }

                if(oldIdx==m.get(i).minIdx13) {
                    oldUnMin = i * 60 + 13;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx13;

                    ts.idx = m.get(i).minIdx13;
                    ts.sMin = i*60 + 13;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor13);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx13;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx13;
                    ts.sMin = i*60 + 13;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor13);
                }

                if(oldIdx==m.get(i).minIdx14) {
                    oldUnMin = i * 60 + 14;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx14;

                    ts.idx = m.get(i).minIdx14;
                    ts.sMin = i*60 + 14;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor14);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx14;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx14;
                    ts.sMin = i*60 + 14;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor14);
                }

                // A change at minute 15 after a run that covered minute 14 hands mergeGroup a slot
                // ending at i*60+14; for hour 0 that is day minute 14, the 14th column of the
                // first row.
                if(oldIdx==m.get(i).minIdx15) {
                    oldUnMin = i * 60 + 15;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx15;

                    ts.idx = m.get(i).minIdx15;
                    ts.sMin = i*60 + 15;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor15);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx15;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx15;
                    ts.sMin = i*60 + 15;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor15);
                }

                if(oldIdx==m.get(i).minIdx16) {
                    oldUnMin = i * 60 + 16;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx16;

                    ts.idx = m.get(i).minIdx16;
                    ts.sMin = i*60 + 16;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor16);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx16;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx16;
                    ts.sMin = i*60 + 16;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor16);
                }

                if(oldIdx==m.get(i).minIdx17) {
                    oldUnMin = i * 60 + 17;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx17;

                    ts.idx = m.get(i).minIdx17;
                    ts.sMin = i*60 + 17;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor17);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx17;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx17;
                    ts.sMin = i*60 + 17;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor17);
                }

                if(oldIdx==m.get(i).minIdx18) {
                    oldUnMin = i * 60 + 18;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx18;

                    ts.idx = m.get(i).minIdx18;
                    ts.sMin = i*60 + 18;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor18);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx18;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx18;
                    ts.sMin = i*60 + 18;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor18);
                }

                if(oldIdx==m.get(i).minIdx19) {
                    oldUnMin = i * 60 + 19;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx19;

                    ts.idx = m.get(i).minIdx19;
                    ts.sMin = i*60 + 19;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor19);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx19;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx19;
                    ts.sMin = i*60 + 19;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor19);
                }

                // Runs of index 0 after a non-zero run do open slots: an hour whose minutes 1-19
                // are index 3 and 20-60 index 0 yields an index-3 slot closed here and an index-0
                // slot opened here, and the drawing loop skips the latter.
                if(oldIdx==m.get(i).minIdx20) {
                    oldUnMin = i * 60 + 20;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx20;

                    ts.idx = m.get(i).minIdx20;
                    ts.sMin = i*60 + 20;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor20);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx20;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx20;
                    ts.sMin = i*60 + 20;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor20);
                }

                if(oldIdx==m.get(i).minIdx21) {
                    oldUnMin = i * 60 + 21;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx21;

                    ts.idx = m.get(i).minIdx21;
                    ts.sMin = i*60 + 21;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor21);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx21;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx21;
                    ts.sMin = i*60 + 21;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor21);
                }

                if(oldIdx==m.get(i).minIdx22) {
                    oldUnMin = i * 60 + 22;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx22;

                    ts.idx = m.get(i).minIdx22;
                    ts.sMin = i*60 + 22;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor22);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx22;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx22;
                    ts.sMin = i*60 + 22;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor22);
                }

                if(oldIdx==m.get(i).minIdx23) {
                    oldUnMin = i * 60 + 23;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx23;

                    ts.idx = m.get(i).minIdx23;
                    ts.sMin = i*60 + 23;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor23);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx23;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx23;
                    ts.sMin = i*60 + 23;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor23);
                }

                if(oldIdx==m.get(i).minIdx24) {
                    oldUnMin = i * 60 + 24;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx24;

                    ts.idx = m.get(i).minIdx24;
                    ts.sMin = i*60 + 24;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor24);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx24;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx24;
                    ts.sMin = i*60 + 24;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor24);
                }

                // A run that started at minute 1 and continues through minute 25 has oldUnMin
                // i*60+25 after this block; for hour 4 that is 265, the 25th column of hourCell5.
                if(oldIdx==m.get(i).minIdx25) {
                    oldUnMin = i * 60 + 25;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx25;

                    ts.idx = m.get(i).minIdx25;
                    ts.sMin = i*60 + 25;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor25);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx25;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx25;
                    ts.sMin = i*60 + 25;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor25);
                }

                if(oldIdx==m.get(i).minIdx26) {
                    oldUnMin = i * 60 + 26;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx26;

                    ts.idx = m.get(i).minIdx26;
                    ts.sMin = i*60 + 26;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor26);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx26;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx26;
                    ts.sMin = i*60 + 26;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor26);
                }

                if(oldIdx==m.get(i).minIdx27) {
                    oldUnMin = i * 60 + 27;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx27;

                    ts.idx = m.get(i).minIdx27;
                    ts.sMin = i*60 + 27;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor27);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx27;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx27;
                    ts.sMin = i*60 + 27;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor27);
                }

                if(oldIdx==m.get(i).minIdx28) {
                    oldUnMin = i * 60 + 28;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx28;

                    ts.idx = m.get(i).minIdx28;
                    ts.sMin = i*60 + 28;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor28);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx28;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx28;
                    ts.sMin = i*60 + 28;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor28);
                }

                if(oldIdx==m.get(i).minIdx29) {
                    oldUnMin = i * 60 + 29;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx29;

                    ts.idx = m.get(i).minIdx29;
                    ts.sMin = i*60 + 29;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor29);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx29;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx29;
                    ts.sMin = i*60 + 29;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor29);
                }

                // Minute 30 of hour 12 is day minute 750, the 30th column of the row labelled
                // 12:00.
                if(oldIdx==m.get(i).minIdx30) {
                    oldUnMin = i * 60 + 30;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx30;

                    ts.idx = m.get(i).minIdx30;
                    ts.sMin = i*60 + 30;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor30);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx30;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx30;
                    ts.sMin = i*60 + 30;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor30);
                }

                if(oldIdx==m.get(i).minIdx31) {
                    oldUnMin = i * 60 + 31;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx31;

                    ts.idx = m.get(i).minIdx31;
                    ts.sMin = i*60 + 31;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor31);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx31;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx31;
                    ts.sMin = i*60 + 31;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor31);
                }

                if(oldIdx==m.get(i).minIdx32) {
                    oldUnMin = i * 60 + 32;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx32;

                    ts.idx = m.get(i).minIdx32;
                    ts.sMin = i*60 + 32;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor32);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx32;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx32;
                    ts.sMin = i*60 + 32;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor32);
                }

                if(oldIdx==m.get(i).minIdx33) {
                    oldUnMin = i * 60 + 33;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx33;

                    ts.idx = m.get(i).minIdx33;
                    ts.sMin = i*60 + 33;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor33);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx33;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx33;
                    ts.sMin = i*60 + 33;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor33);
                }

                if(oldIdx==m.get(i).minIdx34) {
                    oldUnMin = i * 60 + 34;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx34;

                    ts.idx = m.get(i).minIdx34;
                    ts.sMin = i*60 + 34;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor34);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx34;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx34;
                    ts.sMin = i*60 + 34;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor34);
                }

                // Each closing step passes the slot on before rewriting idx, sMin, eMin and color;
                // a field added to TimeSlot that is not set in these steps keeps whatever the slot
                // returned by LogUtil.mergeGroup holds.
                if(oldIdx==m.get(i).minIdx35) {
                    oldUnMin = i * 60 + 35;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx35;

                    ts.idx = m.get(i).minIdx35;
                    ts.sMin = i*60 + 35;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor35);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx35;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx35;
                    ts.sMin = i*60 + 35;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor35);
                }

                if(oldIdx==m.get(i).minIdx36) {
                    oldUnMin = i * 60 + 36;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx36;

                    ts.idx = m.get(i).minIdx36;
                    ts.sMin = i*60 + 36;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor36);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx36;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx36;
                    ts.sMin = i*60 + 36;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor36);
                }

                if(oldIdx==m.get(i).minIdx37) {
                    oldUnMin = i * 60 + 37;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx37;

                    ts.idx = m.get(i).minIdx37;
                    ts.sMin = i*60 + 37;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor37);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx37;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx37;
                    ts.sMin = i*60 + 37;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor37);
                }

                if(oldIdx==m.get(i).minIdx38) {
                    oldUnMin = i * 60 + 38;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx38;

                    ts.idx = m.get(i).minIdx38;
                    ts.sMin = i*60 + 38;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor38);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx38;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx38;
                    ts.sMin = i*60 + 38;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor38);
                }

                if(oldIdx==m.get(i).minIdx39) {
                    oldUnMin = i * 60 + 39;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx39;

                    ts.idx = m.get(i).minIdx39;
                    ts.sMin = i*60 + 39;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor39);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx39;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx39;
                    ts.sMin = i*60 + 39;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor39);
                }

                // A slot opened at minute 40 of hour 1 has sMin 100, which the drawing loop places
                // in hourCell2 at a 0-based offset of 39 columns.
                if(oldIdx==m.get(i).minIdx40) {
                    oldUnMin = i * 60 + 40;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx40;

                    ts.idx = m.get(i).minIdx40;
                    ts.sMin = i*60 + 40;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor40);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx40;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx40;
                    ts.sMin = i*60 + 40;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor40);
                }

                if(oldIdx==m.get(i).minIdx41) {
                    oldUnMin = i * 60 + 41;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx41;

                    ts.idx = m.get(i).minIdx41;
                    ts.sMin = i*60 + 41;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor41);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx41;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx41;
                    ts.sMin = i*60 + 41;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor41);
                }

                if(oldIdx==m.get(i).minIdx42) {
                    oldUnMin = i * 60 + 42;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx42;

                    ts.idx = m.get(i).minIdx42;
                    ts.sMin = i*60 + 42;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor42);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx42;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx42;
                    ts.sMin = i*60 + 42;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor42);
                }

                if(oldIdx==m.get(i).minIdx43) {
                    oldUnMin = i * 60 + 43;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx43;

                    ts.idx = m.get(i).minIdx43;
                    ts.sMin = i*60 + 43;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor43);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx43;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx43;
                    ts.sMin = i*60 + 43;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor43);
                }

                if(oldIdx==m.get(i).minIdx44) {
                    oldUnMin = i * 60 + 44;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx44;

                    ts.idx = m.get(i).minIdx44;
                    ts.sMin = i*60 + 44;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor44);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx44;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx44;
                    ts.sMin = i*60 + 44;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor44);
                }

                // Minute 45 of hour 20 is day minute 1245, drawn in hourCell21 at offset 44.
                if(oldIdx==m.get(i).minIdx45) {
                    oldUnMin = i * 60 + 45;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx45;

                    ts.idx = m.get(i).minIdx45;
                    ts.sMin = i*60 + 45;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor45);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx45;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx45;
                    ts.sMin = i*60 + 45;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor45);
                }

                if(oldIdx==m.get(i).minIdx46) {
                    oldUnMin = i * 60 + 46;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx46;

                    ts.idx = m.get(i).minIdx46;
                    ts.sMin = i*60 + 46;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor46);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx46;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx46;
                    ts.sMin = i*60 + 46;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor46);
                }

                if(oldIdx==m.get(i).minIdx47) {
                    oldUnMin = i * 60 + 47;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx47;

                    ts.idx = m.get(i).minIdx47;
                    ts.sMin = i*60 + 47;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor47);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx47;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx47;
                    ts.sMin = i*60 + 47;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor47);
                }

                if(oldIdx==m.get(i).minIdx48) {
                    oldUnMin = i * 60 + 48;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx48;

                    ts.idx = m.get(i).minIdx48;
                    ts.sMin = i*60 + 48;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor48);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx48;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx48;
                    ts.sMin = i*60 + 48;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor48);
                }

                if(oldIdx==m.get(i).minIdx49) {
                    oldUnMin = i * 60 + 49;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx49;

                    ts.idx = m.get(i).minIdx49;
                    ts.sMin = i*60 + 49;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor49);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx49;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx49;
                    ts.sMin = i*60 + 49;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor49);
                }

                // With alternating indexes every minute, each change closes a slot, so the scan
                // can produce up to 60 slots for a single hour.
                if(oldIdx==m.get(i).minIdx50) {
                    oldUnMin = i * 60 + 50;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx50;

                    ts.idx = m.get(i).minIdx50;
                    ts.sMin = i*60 + 50;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor50);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx50;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx50;
                    ts.sMin = i*60 + 50;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor50);
                }

                if(oldIdx==m.get(i).minIdx51) {
                    oldUnMin = i * 60 + 51;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx51;

                    ts.idx = m.get(i).minIdx51;
                    ts.sMin = i*60 + 51;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor51);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx51;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx51;
                    ts.sMin = i*60 + 51;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor51);
                }

                if(oldIdx==m.get(i).minIdx52) {
                    oldUnMin = i * 60 + 52;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx52;

                    ts.idx = m.get(i).minIdx52;
                    ts.sMin = i*60 + 52;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor52);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx52;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx52;
                    ts.sMin = i*60 + 52;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor52);
                }

                if(oldIdx==m.get(i).minIdx53) {
                    oldUnMin = i * 60 + 53;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx53;

                    ts.idx = m.get(i).minIdx53;
                    ts.sMin = i*60 + 53;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor53);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx53;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx53;
                    ts.sMin = i*60 + 53;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor53);
                }

                if(oldIdx==m.get(i).minIdx54) {
                    oldUnMin = i * 60 + 54;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx54;

                    ts.idx = m.get(i).minIdx54;
                    ts.sMin = i*60 + 54;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor54);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx54;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx54;
                    ts.sMin = i*60 + 54;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor54);
                }

                // A run over minutes 50-54 that changes here closes at i*60+54 and later covers
                // five columns.
                if(oldIdx==m.get(i).minIdx55) {
                    oldUnMin = i * 60 + 55;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx55;

                    ts.idx = m.get(i).minIdx55;
                    ts.sMin = i*60 + 55;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor55);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx55;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx55;
                    ts.sMin = i*60 + 55;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor55);
                }

                if(oldIdx==m.get(i).minIdx56) {
                    oldUnMin = i * 60 + 56;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx56;

                    ts.idx = m.get(i).minIdx56;
                    ts.sMin = i*60 + 56;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor56);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx56;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx56;
                    ts.sMin = i*60 + 56;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor56);
                }

                if(oldIdx==m.get(i).minIdx57) {
                    oldUnMin = i * 60 + 57;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx57;

                    ts.idx = m.get(i).minIdx57;
                    ts.sMin = i*60 + 57;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor57);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx57;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx57;
                    ts.sMin = i*60 + 57;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor57);
                }

                if(oldIdx==m.get(i).minIdx58) {
                    oldUnMin = i * 60 + 58;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx58;

                    ts.idx = m.get(i).minIdx58;
                    ts.sMin = i*60 + 58;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor58);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx58;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx58;
                    ts.sMin = i*60 + 58;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor58);
                }

                if(oldIdx==m.get(i).minIdx59) {
                    oldUnMin = i * 60 + 59;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx59;

                    ts.idx = m.get(i).minIdx59;
                    ts.sMin = i*60 + 59;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor59);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx59;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx59;
                    ts.sMin = i*60 + 59;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor59);
                }

                // Minute 60 is the hour's last column, day minute i*60+60; a run still continuing
                // here is closed by the end-of-hour step below rather than in this block.
                if(oldIdx==m.get(i).minIdx60) {
                    oldUnMin = i * 60 + 60;
                } else if( ts == null ) {
                    ts = new TimeSlot();
                    oldIdx = m.get(i).minIdx60;

                    ts.idx = m.get(i).minIdx60;
                    ts.sMin = i*60 + 60;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor60);

                } else {
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;
                    oldIdx = m.get(i).minIdx60;

                    ts.eMin = useMin;
                    ts = LogUtil.mergeGroup(groupList, ts);
                    oldUnMin=0;

                    ts.idx = m.get(i).minIdx60;
                    ts.sMin = i*60 + 60;
                    ts.eMin = 0;
                    ts.color = ReminderUtils.getHexColor(m.get(i).minColor60);
                }

                // The slot still open at the end of the hour is added to groupList directly,
                // without LogUtil.mergeGroup. Example: index 4 over minutes 31-60 of hour 7 gives
                // sMin 451 and eMin 480.
                if(ts!=null) {
                    // 시간 끝에 열려 있는 그룹 마무리
                    int useMin = (oldUnMin!=0) ? oldUnMin : ts.sMin;

                    ts.eMin = useMin;
                    groupList.add(ts);
                }
            }

            if(isDefaultCapture) {
                // 컨텐츠 가지고 오기
                ArrayList<String> list = new ArrayList<String>();

                // Gathers every group's index as a string, index 0 included.
                for(int i=0 ; i < groupList.size() ; i++) {
                    list.add(groupList.get(i).idx+"");
                }

                // 아이템 중복 제거하고 리스트 다시 온입
                HashSet<String> set = new HashSet<String>(list);
                // The HashSet removes repeated indexes, so the order of the numbers in
                // remindNoList is unspecified.
                list = new ArrayList<String>(set);

                for(int i=0 ; i < list.size() ; i++) {
                    // Index 0 marks empty minutes and is left out of the query list.
                    if(!list.get(i).equals("0")) {
                        if(!ReminderUtils.nvl(remindNoList).equals("")) {
                        // Only a non-empty remindNoList goes through LogUtil.appendSeparated with
                        // "," before the next number is added, so the first number of an empty
                        // list is appended without that step.
                        remindNoList = LogUtil.appendSeparated(new StringBuilder(), remindNoList, ",");
                    }
                    remindNoList += list.get(i);
                }
                }

                // One query fetches the content rows for all listed reminder numbers; each row's
                // idx is matched against the groups below.
                ArrayList<PhotoItem> data = dataHelper.getRemindContent(remindNoList);

                // Every group is compared with every row; when several rows share an idx the last
                // one's data1 wins, and a group with no matching row keeps its content unchanged.
                for(int i=0 ; i < groupList.size() ; i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (groupList.get(i).idx == data.get(j).idx) {
                            groupList.get(i).content = data.get(j).data1;
                        }
                    }
                }
            } else {
                // 가져오 컨텐츠 없애기
                for(int i=0 ; i < groupList.size() ; i++) {
                    // Without a default capture, every group is drawn with an empty text.
                    groupList.get(i).content = "";
                }
            }

            // Draws groups in groupList order; later views in the same hour cell are added on top
            // of earlier ones.
            for(int i=0 ; i < groupList.size() ; i++) {
                boolean boolCheck = false;

                // data30 acts as the list of drawable indexes; blank entries are skipped, while a
                // non-numeric one throws NumberFormatException out of this method because no try
                // covers it.
                for (int p = 0; p < htempY.length; p++) {
                    if(!ReminderUtils.nvl(htempY[p]).equals("")) {
                        if(groupList.get(i).idx == Integer.parseInt(htempY[p])) {
                            boolCheck = true;
                            break;
                        }
                    }
                }

                // Index-0 groups and groups not named in data30 get no cell.
                if(groupList.get(i).idx==0 || !boolCheck) {
                } else {
                    try {
                        // In the plan call (removeContent false) with inx2 at 0, a group whose
                        // index also appears in the tracker's index list loses its text, leaving
                        // the text of a shared reminder to the tracker call. An exception here,
                        // such as a null list, is caught and the content kept.
                        if (inx2 == 0 && !removeContent) {
                            for (int j = 0; j < removeContentIdxList.size(); j++) {
                                if (groupList.get(i).idx == removeContentIdxList.get(j)) {
                                    groupList.get(i).content = "";
                                    break;
                                }
                            }
                        }
                    } catch(Exception e) {}

                    // s and e are the group's day minutes; e may be adjusted and is shifted into
                    // the hour before widths are computed.
                    int s = groupList.get(i).sMin;
                    int e = groupList.get(i).eMin;

                    // A slot opened right after index-0 minutes and closed after one minute ends
                    // one before it starts, because oldUnMin still held the preceding minute;
                    // setting e to s draws it as one minute. Example: sMin 4 and eMin 3 become 4
                    // to 4.
                    if(s==e+1) {
                    e = s;
                }

                    // 첫번째 시간
                    if (60 >= groupList.get(i).sMin) {
                        // Hour 0 row, day minutes 1-60: s and e are already positions within the
                        // hour, so no offset is subtracted.
                        int addPx = 0;

                        // Extra pixels for a group reaching minute 60: cellSize minus 60 columns
                        // of inx. With cellSize rounded to a multiple of 60 in the layout
                        // callback, 960 - 16*60 gives 0; it only adds width if the two values come
                        // from different sizes.
                        if (e == 60) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s;
                        // Columns covered, both ends inclusive: minutes 10 to 30 give 21.
                        cntMin = e - s + 1;

                        // Also covers a group whose e was raised to s above, which is one column
                        // wide.
                        if (s == e) {
                            cntMin = 1;
                        }

                        // Turns the 1-based start minute into a 0-based column offset, so minute 1
                        // sits at the left edge of the cell.
                        sMin--;

                        // One TextView per group shows the looked-up content over the group color.
                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        // Text beyond four lines is cut off, as the view's height fills the hour
                        // row.
                        a1.setMaxLines(4);
                        // Applies the app font through ReminderUtils after size and color are set.
                        ReminderUtils.setFontTypeAll(this, a1);

                        // Width is inx pixels per covered minute plus addPx; height fills the hour
                        // cell. Minutes 10 to 30 at 16 pixels per minute give 336 pixels.
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        // The left margin positions the group inside the RelativeLayout: offset 9
                        // at 16 pixels is 144 pixels.
                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        // Added to the hour-0 cell; in amStatus 0 the tracker call adds its views
                        // after the plan's, so they are drawn over them.
                        hourCell1.addView(a1);
                    } else if (60 < groupList.get(i).sMin && 120 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 120)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        // Example: a group over day minutes 75 to 90 becomes 15 to 30, covering 16
                        // columns from offset 14.
                        sMin = s - 60;
                        e = e - 60;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell2.addView(a1);
                    } else if (120 < groupList.get(i).sMin && 180 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 180)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 120;
                        e = e - 120;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell3.addView(a1);
                    } else if (180 < groupList.get(i).sMin && 240 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 240)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 180;
                        e = e - 180;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell4.addView(a1);
                    } else if (240 < groupList.get(i).sMin && 300 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 300) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 240;
                        e = e - 240;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell5.addView(a1);
                    } else if (300 < groupList.get(i).sMin && 360 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 360)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 300;
                        e = e - 300;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell6.addView(a1);
                    } else if (360 < groupList.get(i).sMin && 420 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 420)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 360;
                        e = e - 360;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell7.addView(a1);
                    } else if (420 < groupList.get(i).sMin && 480 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 480)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 420;
                        e = e - 420;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell8.addView(a1);
                    } else if (480 < groupList.get(i).sMin && 540 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 540)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 480;
                        e = e - 480;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell9.addView(a1);
                    } else if (540 < groupList.get(i).sMin && 600 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 600)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 540;
                        e = e - 540;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell10.addView(a1);
                    } else if (600 < groupList.get(i).sMin && 660 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 660)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 600;
                        e = e - 600;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell11.addView(a1);
                    } else if (660 < groupList.get(i).sMin && 720 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 720)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 660;
                        e = e - 660;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell12.addView(a1);
                    } else if (720 < groupList.get(i).sMin && 780 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 780)
                            addPx = Math.round(cellSize - (inx * 60));

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 720;
                        e = e - 720;

                        cntMin = e - sMin + 1;

                        if (sMin == e)
                            cntMin = 1;

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell13.addView(a1);
                    } else if (780 < groupList.get(i).sMin && 840 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 840) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 780;
                        e = e - 780;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell14.addView(a1);
                    } else if (840 < groupList.get(i).sMin && 900 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 900) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 840;
                        e = e - 840;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell15.addView(a1);
                    } else if (900 < groupList.get(i).sMin && 960 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 960) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 900;
                        e = e - 900;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell16.addView(a1);
                    } else if (960 < groupList.get(i).sMin && 1020 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1020) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 960;
                        e = e - 960;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell17.addView(a1);
                    } else if (1020 < groupList.get(i).sMin && 1080 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1080) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1020;
                        e = e - 1020;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell18.addView(a1);
                    } else if (1080 < groupList.get(i).sMin && 1140 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1140) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1080;
                        e = e - 1080;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell19.addView(a1);
                    } else if (1140 < groupList.get(i).sMin && 1200 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1200) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1140;
                        e = e - 1140;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell20.addView(a1);
                    } else if (1200 < groupList.get(i).sMin && 1260 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1260) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1200;
                        e = e - 1200;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell21.addView(a1);
                    } else if (1260 < groupList.get(i).sMin && 1320 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1320) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1260;
                        e = e - 1260;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell22.addView(a1);
                    } else if (1320 < groupList.get(i).sMin && 1380 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1380) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1320;
                        e = e - 1320;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell23.addView(a1);
                    } else if (1380 < groupList.get(i).sMin && 1440 >= groupList.get(i).sMin) {
                        int addPx = 0;

                        if (e == 1440) {
                            addPx = Math.round(cellSize - (inx * 60));
                        }

                        int sMin = 1;
                        int cntMin = 1;

                        sMin = s - 1380;
                        e = e - 1380;

                        cntMin = e - sMin + 1;

                        if (sMin == e) {
                            cntMin = 1;
                        }

                        sMin--;

                        TextView a1 = new TextView(TimeTableCaptureActivity.this);
                        a1.setTextColor(textColor);
                        a1.setText(groupList.get(i).content);
                        a1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        a1.setGravity(Gravity.CENTER);
                        a1.setBackgroundColor(groupList.get(i).color);
                        a1.setMaxLines(4);
                        ReminderUtils.setFontTypeAll(this, a1);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                                inx * cntMin + addPx, LayoutParams.FILL_PARENT);

                        lp1.leftMargin = inx * sMin;

                        a1.setLayoutParams(lp1);

                        hourCell24.addView(a1);
                    }
                }
            }
        }
    }

/**
 *  캡쳐용 Activity
 * */

    public String exportLanguage = "";

    /**
     * Copied from AppSettings.isTimeChart in onCreate; 0 keeps the bar chart hidden.
     */
    public int chartMode = 0;

    public int realTimeMinute = 0;           // 실제 트래커 합
    public int planTimeMinute = 0;           // 플래너 합
    public int cellWidth = 0;                // 시간별 셀 너비
    public int cellHeight = 0;               // 시간별 셀 높이
    public int cellTimeLine = 0;             // 1분당 너비

    /**
     * Theme colors parsed from AppSettings in onCreate: fontColor for labels and list text,
     * pointColor for list times, bgColor for the body and sticker backgrounds.
     */
    public int fontColor = 0;
    public int pointColor = 0;
    public int bgColor = 0;




    /**
     * Key passed to getTimeTrackerRemindInfo when the reminder list is built.
     */
    public String remindInfoKey = "";

    public int graphType = 0;                    // 날짜 표시 형식

    /**
     * From the "status" extra: 0 draws plan and tracker, 1 the plan only, 2 the tracker only, and
     * any other value draws neither; the bar chart needs 0.
     */
    public int amStatus = 0;
    public int tableFontSize = 0;

    public ImageView saveImage;                                                  // 저장
    public TextView totalText;                                                   // 총시간

    public LinearLayout stickerLayout;
    public LinearLayout titleLayout;

    public ImageView myPhotoImage;
    public ImageView stickerImage;
    public RelativeLayout saveLayout;
    public LinearLayout trackerContentLayout;

    /** 해당하는 시(hh) 텍스트  */
    public TextView hourLabel1, hourLabel2, hourLabel3, hourLabel4, hourLabel5, hourLabel6, hourLabel7, hourLabel8, hourLabel9, hourLabel10,
             hourLabel11, hourLabel12, hourLabel13, hourLabel14, hourLabel15, hourLabel16, hourLabel17, hourLabel18, hourLabel19, hourLabel20,
             hourLabel21, hourLabel22, hourLabel23, hourLabel24;


    /** 타임라인 직선 */
    public LinearLayout leftAmLineLayout, rightAmLineLayout,
                 leftPmLineLayout, rightPmLineLayout,
                 hourAmEndLayout, hourPmEndLayout;

    /**
     * Horizontal hour lines; onCreate colors them with lineColors and the layout callback sets
     * their thickness.
     */
    public LinearLayout hourLine1Layout,  hourLine2Layout,  hourLine3Layout,  hourLine4Layout,  hourLine5Layout,  hourLine6Layout,  hourLine7Layout,
                 hourLine8Layout,  hourLine9Layout,  hourLine10Layout, hourLine11Layout, hourLine12Layout, hourLine13Layout, hourLine14Layout,
                 hourLine15Layout, hourLine16Layout, hourLine17Layout, hourLine18Layout, hourLine19Layout, hourLine20Layout, hourLine21Layout,
                 hourLine22Layout, hourLine23Layout, hourLine24Layout;

    public LinearLayout rightLineEndLayout, remindAmEndLayout, remindPmEndLayout;

    /**
     * Horizontal lines of the reminder area; headerContainer, bound to R.id.ll_remind_line22,
     * takes the 22nd place and is colored and sized like the others.
     */
    public LinearLayout remindLine1Layout, remindLine2Layout, remindLine3Layout, remindLine4Layout, remindLine5Layout, remindLine6Layout,
                 remindLine7Layout, remindLine8Layout, remindLine9Layout, remindLine10Layout, remindLine11Layout, remindLine12Layout,
                 remindLine13Layout, remindLine14Layout, remindLine15Layout, remindLine16Layout, remindLine17Layout, remindLine18Layout,
                 remindLine19Layout, remindLine20Layout, remindLine21Layout, headerContainer, remindLine23Layout, remindLine24Layout;

    /**
     * Chart containers and the AM/PM column roots, whose widths the layout callback sets from the
     * measured cell.
     */
    public LinearLayout trackerChartLayout, trackerChartBodyLayout, amRootLayout, pmRootLayout;

    /**
     * The 24 hour rows, 0:00 to 23:00, into which renderTimeTable adds one TextView per drawn
     * group; hourCell1 is also the view whose first layout triggers all drawing.
     */
    public RelativeLayout hourCell1, hourCell2, hourCell3, hourCell4, hourCell5, hourCell6, hourCell7, hourCell8, hourCell9, hourCell10,
                   hourCell11, hourCell12, hourCell13, hourCell14, hourCell15, hourCell16, hourCell17, hourCell18, hourCell19, hourCell20,
                   hourCell21, hourCell22, hourCell23, hourCell24;

    public HorizontalBarChart timeChart;                                  // 타임 차트
    public TextView trackerChartText;                                     // 타임차트 텍스트
    public LinearLayout timeChartLayout;

    /**
     * Reads extras, binds and themes the views and registers the layout callback; no time table
     * cell is drawn before that callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_capture);

        Intent intent = getIntent();

        // "date" keys the data lookups and title, "total" is shown as is in totalText, and "sum"
        // and "planSum" are tracked and planned minutes for the chart; missing int extras default
        // to 0.
        dateValue = intent.getStringExtra("date");
        String screenTitle = intent.getStringExtra("total");
        amStatus = intent.getIntExtra("status", 0);
        realTimeMinute = intent.getIntExtra("sum", 0);
        planTimeMinute = intent.getIntExtra("planSum", 0);
        tableFontSize = intent.getIntExtra("tableFontSize", 0);

        /* 제목 텍스트 */
        titleText = findViewById(R.id.tv_title);
        /** 가장 상위의 레이아웃 */
        bodyContainer = findViewById(R.id.ll_root);
        /** 헤더 레이아웃 */
        footerCell = findViewById(R.id.rl_head);
        stickerLayout = findViewById(R.id.ll_sticker);
        titleLayout = findViewById(R.id.ll_title);
        /** 캐릭터 이미지 */
        characterImage = findViewById(R.id.iv_character);
        /** 개인 사진 이미지 */
        myPhotoImage = findViewById(R.id.iv_my_photo);
        /** 스티커 이미지 */
        stickerImage = findViewById(R.id.iv_sticker);
        /** 돗 이미지 */
        dotImage = findViewById(R.id.iv_dot);
        /** 저장 버튼 루트 레이어 */
        saveLayout = findViewById(R.id.rl_save);
        /** 저장 버튼 */
        saveImage = findViewById(R.id.iv_save);
        /** 타임트레커 내용 레이아웃*/
        trackerContentLayout = findViewById(R.id.ll_time_tracker_content);
        /** 스크롤 View */
        scrollView = findViewById(R.id.sv_scroll);
        /** 총시간 */
        totalText = findViewById(R.id.tv_total);

        // Hour labels for rows 0-23; their texts are set further down.
        hourLabel1 = findViewById(R.id.tv_hour1);
        hourLabel2 = findViewById(R.id.tv_hour2);
        hourLabel3 = findViewById(R.id.tv_hour3);
        hourLabel4 = findViewById(R.id.tv_hour4);
        hourLabel5 = findViewById(R.id.tv_hour5);
        hourLabel6 = findViewById(R.id.tv_hour6);
        hourLabel7 = findViewById(R.id.tv_hour7);
        hourLabel8 = findViewById(R.id.tv_hour8);
        hourLabel9 = findViewById(R.id.tv_hour9);
        hourLabel10 = findViewById(R.id.tv_hour10);
        hourLabel11 = findViewById(R.id.tv_hour11);
        hourLabel12 = findViewById(R.id.tv_hour12);
        hourLabel13 = findViewById(R.id.tv_hour13);
        hourLabel14 = findViewById(R.id.tv_hour14);
        hourLabel15 = findViewById(R.id.tv_hour15);
        hourLabel16 = findViewById(R.id.tv_hour16);
        hourLabel17 = findViewById(R.id.tv_hour17);
        hourLabel18 = findViewById(R.id.tv_hour18);
        hourLabel19 = findViewById(R.id.tv_hour19);
        hourLabel20 = findViewById(R.id.tv_hour20);
        hourLabel21 = findViewById(R.id.tv_hour21);
        hourLabel22 = findViewById(R.id.tv_hour22);
        hourLabel23 = findViewById(R.id.tv_hour23);
        hourLabel24 = findViewById(R.id.tv_hour24);

        leftAmLineLayout = findViewById(R.id.ll_left_line_am);
        rightAmLineLayout = findViewById(R.id.ll_right_line_am);

        leftPmLineLayout = findViewById(R.id.ll_left_line_pm);
        rightPmLineLayout = findViewById(R.id.ll_right_line_pm);

        hourAmEndLayout = findViewById(R.id.ll_hour_line_am_end);
        hourPmEndLayout = findViewById(R.id.ll_hour_line_pm_end);

        hourLine1Layout = findViewById(R.id.ll_hour_line1);
        hourLine2Layout = findViewById(R.id.ll_hour_line2);
        hourLine3Layout = findViewById(R.id.ll_hour_line3);
        hourLine4Layout = findViewById(R.id.ll_hour_line4);
        hourLine5Layout = findViewById(R.id.ll_hour_line5);
        hourLine6Layout = findViewById(R.id.ll_hour_line6);
        hourLine7Layout = findViewById(R.id.ll_hour_line7);
        hourLine8Layout = findViewById(R.id.ll_hour_line8);
        hourLine9Layout = findViewById(R.id.ll_hour_line9);
        hourLine10Layout = findViewById(R.id.ll_hour_line10);
        hourLine11Layout = findViewById(R.id.ll_hour_line11);
        hourLine12Layout = findViewById(R.id.ll_hour_line12);
        hourLine13Layout = findViewById(R.id.ll_hour_line13);
        hourLine14Layout = findViewById(R.id.ll_hour_line14);
        hourLine15Layout = findViewById(R.id.ll_hour_line15);
        hourLine16Layout = findViewById(R.id.ll_hour_line16);
        hourLine17Layout = findViewById(R.id.ll_hour_line17);
        hourLine18Layout = findViewById(R.id.ll_hour_line18);
        hourLine19Layout = findViewById(R.id.ll_hour_line19);
        hourLine20Layout = findViewById(R.id.ll_hour_line20);
        hourLine21Layout = findViewById(R.id.ll_hour_line21);
        hourLine22Layout = findViewById(R.id.ll_hour_line22);
        hourLine23Layout = findViewById(R.id.ll_hour_line23);
        hourLine24Layout = findViewById(R.id.ll_hour_line24);
        rightLineEndLayout = findViewById(R.id.ll_right_line_end);
        remindAmEndLayout = findViewById(R.id.ll_remind_line_am_end);
        remindPmEndLayout = findViewById(R.id.ll_remind_line_pm_end);
        remindLine1Layout = findViewById(R.id.ll_remind_line1);
        remindLine2Layout = findViewById(R.id.ll_remind_line2);

        remindLine3Layout = findViewById(R.id.ll_remind_line3);
        remindLine4Layout = findViewById(R.id.ll_remind_line4);
        remindLine5Layout = findViewById(R.id.ll_remind_line5);
        remindLine6Layout = findViewById(R.id.ll_remind_line6);
        remindLine7Layout = findViewById(R.id.ll_remind_line7);
        remindLine8Layout = findViewById(R.id.ll_remind_line8);
        remindLine9Layout = findViewById(R.id.ll_remind_line9);
        remindLine10Layout = findViewById(R.id.ll_remind_line10);
        remindLine11Layout = findViewById(R.id.ll_remind_line11);
        remindLine12Layout = findViewById(R.id.ll_remind_line12);
        remindLine13Layout = findViewById(R.id.ll_remind_line13);
        remindLine14Layout = findViewById(R.id.ll_remind_line14);
        remindLine15Layout = findViewById(R.id.ll_remind_line15);
        remindLine16Layout = findViewById(R.id.ll_remind_line16);
        remindLine17Layout = findViewById(R.id.ll_remind_line17);
        remindLine18Layout = findViewById(R.id.ll_remind_line18);
        remindLine19Layout = findViewById(R.id.ll_remind_line19);
        remindLine20Layout = findViewById(R.id.ll_remind_line20);
        remindLine21Layout = findViewById(R.id.ll_remind_line21);
        // The view with id ll_remind_line22 is kept in headerContainer and treated as the 22nd
        // remind line everywhere below.
        headerContainer = findViewById(R.id.ll_remind_line22);
        remindLine23Layout = findViewById(R.id.ll_remind_line23);
        remindLine24Layout = findViewById(R.id.ll_remind_line24);
        // Hour rows in day order: rl_remind1 is hour 0 and rl_remind24 is hour 23, matching the
        // branch order in renderTimeTable.
        hourCell1 = findViewById(R.id.rl_remind1);
        hourCell2 = findViewById(R.id.rl_remind2);
        hourCell3 = findViewById(R.id.rl_remind3);
        hourCell4 = findViewById(R.id.rl_remind4);
        hourCell5 = findViewById(R.id.rl_remind5);
        hourCell6 = findViewById(R.id.rl_remind6);
        hourCell7 = findViewById(R.id.rl_remind7);
        hourCell8 = findViewById(R.id.rl_remind8);
        hourCell9 = findViewById(R.id.rl_remind9);
        hourCell10 = findViewById(R.id.rl_remind10);
        hourCell11 = findViewById(R.id.rl_remind11);
        hourCell12 = findViewById(R.id.rl_remind12);
        hourCell13 = findViewById(R.id.rl_remind13);
        hourCell14 = findViewById(R.id.rl_remind14);
        hourCell15 = findViewById(R.id.rl_remind15);
        hourCell16 = findViewById(R.id.rl_remind16);
        hourCell17 = findViewById(R.id.rl_remind17);
        hourCell18 = findViewById(R.id.rl_remind18);
        hourCell19 = findViewById(R.id.rl_remind19);
        hourCell20 = findViewById(R.id.rl_remind20);
        hourCell21 = findViewById(R.id.rl_remind21);
        hourCell22 = findViewById(R.id.rl_remind22);
        hourCell23 = findViewById(R.id.rl_remind23);
        hourCell24 = findViewById(R.id.rl_remind24);

        amLabel = findViewById(R.id.tv_am);
        pmLabel = findViewById(R.id.tv_pm);
        amRootLayout = findViewById(R.id.ll_am_root);
        pmRootLayout = findViewById(R.id.ll_pm_root);

        backLayout = findViewById(R.id.rl_back);
        backImage = findViewById(R.id.iv_back);

        timeChart = findViewById(R.id.time_chart);
        timeChartLayout = findViewById(R.id.ll_time_chart);

        trackerChartLayout = findViewById(R.id.ll_tracker_chart);
        trackerChartText = findViewById(R.id.tv_tracker_chart);

        trackerChartBodyLayout = findViewById(R.id.ll_tracker_chart_body);

        // Must exist before the layout callback, which reads settings and rows through it.
        dataHelper = new RemindDao(this);

        // Back and save clicks go to listener objects that receive this activity.
        backLayout.setOnClickListener(new TimeTableCaptureCloseListener(this));
        saveLayout.setOnClickListener(new TimeTableCaptureListener(this));

        // Used by the status-bar branch below to choose the insets-controller call on API 30 and
        // later.
        int version = Build.VERSION.SDK_INT;

        // Language of the first configured locale, passed to the title date formatter.
        exportLanguage = getResources().getConfiguration().getLocales().get(0).getLanguage();

        /** 여러가지 설정값들 가져오기 */
        int basicBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        // Color.parseColor throws IllegalArgumentException for an unparseable string, and these
        // theme reads are not inside a try, so every AppSettings color read here must be a valid
        // color string.
        int basicBgFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        int gridColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int backImageType = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();
        graphType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        // Window styling failures are swallowed, so the screen still opens with the default status
        // bar.
        try{
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(basicBgColor);

            // On API 30 and later the insets controller makes the same choice as the branch below.
            // statusBarFontColor == 1 sets appearance bit 8 and any other value clears it; the mask of 8
            // limits the change to that bit.
            if(version >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1){
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    windowInsetsController.setSystemBarsAppearance(0 , WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1){//검은색 글자
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {//흰색 글자
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }catch(Exception e){
        }

        /** 배경 수정 */
        bodyContainer.setBackgroundColor(bgColor);
        /** 헤더 배경색 수정 */
        footerCell.setBackgroundColor(basicBgColor);

        // The sticker and title backgrounds are recolored in place only when they are
        // GradientDrawable shapes; any other background type throws ClassCastException, which is
        // ignored and leaves the original color.
        GradientDrawable drawable;
        try{
            drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(bgColor);
        }catch(Exception e){
        }

        try{
            drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(gridColor);
        }catch(Exception e){
        }

        // Applies the app fonts: bold for the title and AM/PM labels, regular for the total, hour
        // labels and chart text.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, totalText);

        titleText.setTextColor(basicBgFontColor);
        totalText.setTextColor(fontColor);

        ReminderUtils.setFontTypeBold(this, titleText);

        ReminderUtils.setFontType(this, hourLabel1);
        ReminderUtils.setFontType(this, hourLabel2);
        ReminderUtils.setFontType(this, hourLabel3);
        ReminderUtils.setFontType(this, hourLabel4);
        ReminderUtils.setFontType(this, hourLabel5);
        ReminderUtils.setFontType(this, hourLabel6);
        ReminderUtils.setFontType(this, hourLabel7);
        ReminderUtils.setFontType(this, hourLabel8);
        ReminderUtils.setFontType(this, hourLabel9);
        ReminderUtils.setFontType(this, hourLabel10);

        ReminderUtils.setFontType(this, hourLabel11);
        ReminderUtils.setFontType(this, hourLabel12);
        ReminderUtils.setFontType(this, hourLabel13);
        ReminderUtils.setFontType(this, hourLabel14);
        ReminderUtils.setFontType(this, hourLabel15);
        ReminderUtils.setFontType(this, hourLabel16);
        ReminderUtils.setFontType(this, hourLabel17);
        ReminderUtils.setFontType(this, hourLabel18);
        ReminderUtils.setFontType(this, hourLabel19);
        ReminderUtils.setFontType(this, hourLabel20);

        ReminderUtils.setFontType(this, hourLabel21);
        ReminderUtils.setFontType(this, hourLabel22);
        ReminderUtils.setFontType(this, hourLabel23);
        ReminderUtils.setFontType(this, hourLabel24);

        ReminderUtils.setFontTypeBold(this, amLabel);
        ReminderUtils.setFontTypeBold(this, pmLabel);

        ReminderUtils.setFontType(this, trackerChartText);

        titleText.setTextColor(basicBgFontColor);
        hourLabel1.setTextColor(fontColor);
        hourLabel2.setTextColor(fontColor);
        hourLabel3.setTextColor(fontColor);
        hourLabel4.setTextColor(fontColor);
        hourLabel5.setTextColor(fontColor);
        hourLabel6.setTextColor(fontColor);
        hourLabel7.setTextColor(fontColor);
        hourLabel8.setTextColor(fontColor);
        hourLabel9.setTextColor(fontColor);
        hourLabel10.setTextColor(fontColor);

        hourLabel11.setTextColor(fontColor);
        hourLabel12.setTextColor(fontColor);
        hourLabel13.setTextColor(fontColor);
        hourLabel14.setTextColor(fontColor);
        hourLabel15.setTextColor(fontColor);
        hourLabel16.setTextColor(fontColor);
        hourLabel17.setTextColor(fontColor);
        hourLabel18.setTextColor(fontColor);
        hourLabel19.setTextColor(fontColor);
        hourLabel20.setTextColor(fontColor);

        hourLabel21.setTextColor(fontColor);
        hourLabel22.setTextColor(fontColor);
        hourLabel23.setTextColor(fontColor);
        hourLabel24.setTextColor(fontColor);

        amLabel.setTextColor(fontColor);
        pmLabel.setTextColor(fontColor);
        trackerChartText.setTextColor(fontColor);

        // topBgIcon 0 selects the _w variants of the back and save icons; any other value selects
        // the plain ones.
        if(backImageType == 0) {
            backImage.setImageResource(R.drawable.back_w);
            saveImage.setImageResource(R.drawable.save_w);
        } else {
            backImage.setImageResource(R.drawable.back);
            saveImage.setImageResource(R.drawable.save);
        }

        /** 캐릭터 / 개인 사진 이미지 세팅 */
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {                    // 캐릭터
            // charType "C" shows a bundled character image chosen by name, "P" loads a personal
            // photo file, and anything else hides both views.
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")){             //개인사진
            characterImage.setVisibility(View.GONE);
            // The photo path is loaded as a local file URI and decoded at 300×300 without
            // transformation.
            RequestManager requestManager = Glide.with(this);
            requestManager.load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions().override(300, 300)
                            .dontTransform()).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }
        /** 스티커와 돗 세팅 */
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {                        // 스티커
            // stickerType "S" shows a sticker, "D" a dot image, and any other value hides both.
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {                // 돗
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        /** 타임트레커 설정 값 조회 */
        PhotoItem trackerSetting = dataHelper.getTimeTrackerSetting();
        // With no stored tracker setting, a default record is built here and saved through
        // setMultiInfo3.
        if (trackerSetting == null) {//초기 없으면
            String pointColors = AppSettings.getInstance().pointColor;
            // An empty point color triggers a reload of user data; if it is still empty, the
            // literal #232323 is used.
            if(ReminderUtils.nvl(pointColors).equals("")) {
                ReminderUtils.loadUserData(this);
                pointColors = AppSettings.getInstance().pointColor;
                if(ReminderUtils.nvl(pointColors).equals("")) {
                    pointColors = "#232323";
                }
            }
            // In the default record data3 is "T", which matches neither the S nor the C branch
            // below, so the lines use AppSettings.pointColor; data4 keeps the point color found
            // above.
            trackerSetting = new PhotoItem();
            trackerSetting.data1 = "TIME_TRACKER";
            trackerSetting.data2 = "TIME_TRACKER_SETTING";
            trackerSetting.data3 = "T";
            trackerSetting.data4 = pointColors;
            trackerSetting.data5 = "Y";
            trackerSetting.data6 = "0";
            dataHelper.setMultiInfo3(trackerSetting);
        }

        // data3 "S" or "C" takes the line color from data4; any other value falls back to
        // AppSettings.pointColor.
        String lineColors = "";
        if(ReminderUtils.nvl(trackerSetting.data3).equals("S")) {
            lineColors = trackerSetting.data4;
        } else if(ReminderUtils.nvl(trackerSetting.data3).equals("C")) {
            lineColors = trackerSetting.data4;
        } else {
            lineColors = AppSettings.getInstance().pointColor;
        }

        /** AM, PM의 세로 직선 색 */
        leftAmLineLayout.setBackgroundColor(Color.parseColor(lineColors));
        // Every line view gets lineColors; Color.parseColor throws outside any try if data4 or
        // pointColor is not a valid color string.
        rightAmLineLayout.setBackgroundColor(Color.parseColor(lineColors));
        leftPmLineLayout.setBackgroundColor(Color.parseColor(lineColors));
        rightPmLineLayout.setBackgroundColor(Color.parseColor(lineColors));

        /** AM, PM 끝나는 레이아웃 색 */
        hourAmEndLayout.setBackgroundColor(Color.parseColor(lineColors));
        hourPmEndLayout.setBackgroundColor(Color.parseColor(lineColors));

        hourLine1Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine2Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine3Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine4Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine5Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine6Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine7Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine8Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine9Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine10Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine11Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine12Layout.setBackgroundColor(Color.parseColor(lineColors));

        hourLine13Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine14Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine15Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine16Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine17Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine18Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine19Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine20Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine21Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine22Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine23Layout.setBackgroundColor(Color.parseColor(lineColors));
        hourLine24Layout.setBackgroundColor(Color.parseColor(lineColors));

        rightLineEndLayout.setBackgroundColor(Color.parseColor(lineColors));
        remindAmEndLayout.setBackgroundColor(Color.parseColor(lineColors));
        remindPmEndLayout.setBackgroundColor(Color.parseColor(lineColors));

        remindLine1Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine2Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine3Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine4Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine5Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine6Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine7Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine8Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine9Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine10Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine11Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine12Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine13Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine14Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine15Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine16Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine17Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine18Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine19Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine20Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine21Layout.setBackgroundColor(Color.parseColor(lineColors));
        headerContainer.setBackgroundColor(Color.parseColor(lineColors));
        remindLine23Layout.setBackgroundColor(Color.parseColor(lineColors));
        remindLine24Layout.setBackgroundColor(Color.parseColor(lineColors));

        // chartMode and amStatus together decide in the layout callback whether the bar chart is
        // shown.
        chartMode = AppSettings.getInstance().isTimeChart;
        // Read from the application context's first locale; only "ko" and "ja" keep totalText at
        // its layout size.
        String langType = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        /** 타임테이블 글씨 세팅 */
        try {
                // setTextSize(float) is in sp, so other languages get a 12 sp total line.
                if(!ReminderUtils.nvl(langType).equals("ko") && !ReminderUtils.nvl(langType).equals("ja")){
                    totalText.setTextSize(12);
                }
        }catch (Exception e){

        }

        // Rows 12-23 reuse twelve-hour texts: row 12 reads 12:00 and row 13 restarts at 1:00.
        hourLabel1.setText("0:00");
        hourLabel2.setText("1:00");
        hourLabel3.setText("2:00");
        hourLabel4.setText("3:00");
        hourLabel5.setText("4:00");
        hourLabel6.setText("5:00");
        hourLabel7.setText("6:00");
        hourLabel8.setText("7:00");
        hourLabel9.setText("8:00");
        hourLabel10.setText("9:00");
        hourLabel11.setText("10:00");
        hourLabel12.setText("11:00");
        hourLabel13.setText("12:00");
        hourLabel14.setText("1:00");
        hourLabel15.setText("2:00");
        hourLabel16.setText("3:00");
        hourLabel17.setText("4:00");
        hourLabel18.setText("5:00");
        hourLabel19.setText("6:00");
        hourLabel20.setText("7:00");
        hourLabel21.setText("8:00");
        hourLabel22.setText("9:00");
        hourLabel23.setText("10:00");
        hourLabel24.setText("11:00");

        // 제목 내용 설정
        if (!ReminderUtils.nvl(dateValue).equals("")) {
            // The title is set only for a non-empty date; otherwise the layout's text stays.
            titleText.setText(StringUtil.getTitleDateFormat(TimeTableCaptureActivity.this, exportLanguage, dateValue, 0, graphType));
        }

        totalText.setText(ReminderUtils.nvl(screenTitle));

        // Drawing waits for the first global layout of hourCell1, because the per-minute width is
        // derived from its measured width.
        hourCell1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on the UI thread after layout; sizing, database reads, drawing, the chart and
            // the reminder list all happen inside this one call.
            @Override
            public void onGlobalLayout() {
                // Removed first so the setLayoutParams calls below, which cause another layout
                // pass, do not run this body again and add every cell twice.
                hourCell1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // dp38 and dp1 are read as pixel sizes and rounded to whole pixels.
                int baseHeight = Math.round(getResources().getDimension(R.dimen.dp38));
                Math.round(getResources().getDimension(R.dimen.dp2));
                int baseWidth = Math.round(getResources().getDimension(R.dimen.dp1));
                // Line thickness is half of dp1, rounded: at 3 pixels per dp, round(1.5) gives 2.
                int timeTableIconSize = Math.round(baseWidth/2f);

                // The measured size of the first hour cell is used for all 24 cells.
                cellWidth = hourCell1.getWidth();
                cellHeight = hourCell1.getHeight();

                // 셀 너비를 60(분)의 배수로 맞춤
                cellWidth = cellWidth-(cellWidth-(cellWidth-(cellWidth-(cellWidth/60*60))));
                // The nested subtraction above reduces to cellWidth / 60 * 60: a 1000-pixel cell
                // becomes 960, so each minute is 16 pixels wide and 60 columns fill the cell with
                // no remainder.
                cellTimeLine = cellWidth / 60;
                inx = cellTimeLine;
                // inx and cellSize copy these values for renderTimeTable, which must not run
                // before this point.
                cellSize = cellWidth;

                // One LayoutParams instance is shared by all 24 cells, giving each the rounded
                // width and the measured height.
                LinearLayout.LayoutParams hourLayout = new LinearLayout.LayoutParams(cellWidth, cellHeight);

                hourCell1.setLayoutParams(hourLayout);
                hourCell2.setLayoutParams(hourLayout);
                hourCell3.setLayoutParams(hourLayout);
                hourCell4.setLayoutParams(hourLayout);
                hourCell5.setLayoutParams(hourLayout);
                hourCell6.setLayoutParams(hourLayout);
                hourCell7.setLayoutParams(hourLayout);
                hourCell8.setLayoutParams(hourLayout);
                hourCell9.setLayoutParams(hourLayout);
                hourCell10.setLayoutParams(hourLayout);
                hourCell11.setLayoutParams(hourLayout);
                hourCell12.setLayoutParams(hourLayout);
                hourCell13.setLayoutParams(hourLayout);
                hourCell14.setLayoutParams(hourLayout);
                hourCell15.setLayoutParams(hourLayout);
                hourCell16.setLayoutParams(hourLayout);
                hourCell17.setLayoutParams(hourLayout);
                hourCell18.setLayoutParams(hourLayout);
                hourCell19.setLayoutParams(hourLayout);
                hourCell20.setLayoutParams(hourLayout);
                hourCell21.setLayoutParams(hourLayout);
                hourCell22.setLayoutParams(hourLayout);
                hourCell23.setLayoutParams(hourLayout);
                hourCell24.setLayoutParams(hourLayout);

                // The AM column is the cell plus dp38 and dp1 pixels: at 3 pixels per dp, 960 +
                // 114 + 3 gives 1077.
                int amRootWidthPx = cellWidth + baseHeight + baseWidth;
                LinearLayout.LayoutParams amWidthParams = new LinearLayout.LayoutParams(amRootWidthPx, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
                amRootLayout.setLayoutParams(amWidthParams);

                // The PM column adds half of dp1 with integer division: 3 / 2 adds 1 pixel, giving
                // 1078 in the same example.
                int pmRootWidthPx = cellWidth + baseHeight + baseWidth + (baseWidth/2);
                LinearLayout.LayoutParams pmWidthParams = new LinearLayout.LayoutParams(pmRootWidthPx, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
                pmRootLayout.setLayoutParams(pmWidthParams);

                /** 가로 줄 두께 */
                LinearLayout.LayoutParams hourLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, timeTableIconSize);

                /** 세로 바 두께 */
                LinearLayout.LayoutParams hourVLineParams = new LinearLayout.LayoutParams(timeTableIconSize, ViewGroup.LayoutParams.MATCH_PARENT);

                // Horizontal hour and remind lines and the AM/PM end lines all get the same
                // thickness.
                hourLine1Layout.setLayoutParams(hourLineParams);
                hourLine2Layout.setLayoutParams(hourLineParams);
                hourLine3Layout.setLayoutParams(hourLineParams);
                hourLine4Layout.setLayoutParams(hourLineParams);
                hourLine5Layout.setLayoutParams(hourLineParams);
                hourLine6Layout.setLayoutParams(hourLineParams);
                hourLine7Layout.setLayoutParams(hourLineParams);
                hourLine8Layout.setLayoutParams(hourLineParams);
                hourLine9Layout.setLayoutParams(hourLineParams);
                hourLine10Layout.setLayoutParams(hourLineParams);
                hourLine11Layout.setLayoutParams(hourLineParams);
                hourLine12Layout.setLayoutParams(hourLineParams);

                hourLine13Layout.setLayoutParams(hourLineParams);
                hourLine14Layout.setLayoutParams(hourLineParams);
                hourLine15Layout.setLayoutParams(hourLineParams);
                hourLine16Layout.setLayoutParams(hourLineParams);
                hourLine17Layout.setLayoutParams(hourLineParams);
                hourLine18Layout.setLayoutParams(hourLineParams);
                hourLine19Layout.setLayoutParams(hourLineParams);
                hourLine20Layout.setLayoutParams(hourLineParams);
                hourLine21Layout.setLayoutParams(hourLineParams);
                hourLine22Layout.setLayoutParams(hourLineParams);
                hourLine23Layout.setLayoutParams(hourLineParams);
                hourLine24Layout.setLayoutParams(hourLineParams);

                remindLine1Layout.setLayoutParams(hourLineParams);
                remindLine2Layout.setLayoutParams(hourLineParams);
                remindLine3Layout.setLayoutParams(hourLineParams);
                remindLine4Layout.setLayoutParams(hourLineParams);
                remindLine5Layout.setLayoutParams(hourLineParams);
                remindLine6Layout.setLayoutParams(hourLineParams);
                remindLine7Layout.setLayoutParams(hourLineParams);
                remindLine8Layout.setLayoutParams(hourLineParams);
                remindLine9Layout.setLayoutParams(hourLineParams);
                remindLine10Layout.setLayoutParams(hourLineParams);
                remindLine11Layout.setLayoutParams(hourLineParams);
                remindLine12Layout.setLayoutParams(hourLineParams);

                remindLine13Layout.setLayoutParams(hourLineParams);
                remindLine14Layout.setLayoutParams(hourLineParams);
                remindLine15Layout.setLayoutParams(hourLineParams);
                remindLine16Layout.setLayoutParams(hourLineParams);
                remindLine17Layout.setLayoutParams(hourLineParams);
                remindLine18Layout.setLayoutParams(hourLineParams);
                remindLine19Layout.setLayoutParams(hourLineParams);
                remindLine20Layout.setLayoutParams(hourLineParams);
                remindLine21Layout.setLayoutParams(hourLineParams);
                headerContainer.setLayoutParams(hourLineParams);
                remindLine23Layout.setLayoutParams(hourLineParams);
                remindLine24Layout.setLayoutParams(hourLineParams);
                remindAmEndLayout.setLayoutParams(hourLineParams);
                remindPmEndLayout.setLayoutParams(hourLineParams);
                hourAmEndLayout.setLayoutParams(hourLineParams);
                hourPmEndLayout.setLayoutParams(hourLineParams);

                /** 세로 직선 바 */
                leftAmLineLayout.setLayoutParams(hourVLineParams);
                // Vertical lines share the same half-dp1 width.
                leftPmLineLayout.setLayoutParams(hourVLineParams);
                rightAmLineLayout.setLayoutParams(hourVLineParams);
                rightPmLineLayout.setLayoutParams(hourVLineParams);
                rightLineEndLayout.setLayoutParams(hourVLineParams);

                // 트래커 설정 값 호출
                timeTrackerSetting = dataHelper.getTimeTracker(dateValue);

                // 플래너 설정 값 호출
                timePlanSetting = dataHelper.getTimePlan(dateValue);

                // Existing group views are removed before drawing, so the hour cells hold only
                // this pass's groups.
                hourCell1.removeAllViews();
                hourCell2.removeAllViews();
                hourCell3.removeAllViews();
                hourCell4.removeAllViews();
                hourCell5.removeAllViews();
                hourCell6.removeAllViews();
                hourCell7.removeAllViews();
                hourCell8.removeAllViews();
                hourCell9.removeAllViews();
                hourCell10.removeAllViews();
                hourCell11.removeAllViews();
                hourCell12.removeAllViews();
                hourCell13.removeAllViews();
                hourCell14.removeAllViews();
                hourCell15.removeAllViews();
                hourCell16.removeAllViews();
                hourCell17.removeAllViews();
                hourCell18.removeAllViews();
                hourCell19.removeAllViews();
                hourCell20.removeAllViews();
                hourCell21.removeAllViews();
                hourCell22.removeAllViews();
                hourCell23.removeAllViews();
                hourCell24.removeAllViews();

                // Starts empty; only amStatus 0 with a tracker row fills it, so the other cases
                // blank no text.
                ArrayList<Integer> uniqueRemindIdxList = new ArrayList<>();

                if(amStatus == 0) {         // 플래너 트래커 모두 노출
                    // Tracker indexes are computed only when a tracker row exists; otherwise the
                    // plan is drawn with an empty list and keeps all its text.
                    if (timeTrackerSetting != null) {
                        uniqueRemindIdxList = parseUniqueMinuteIndexes(timeTrackerSetting);
                    }
                    // Plan first, tracker second: the tracker views go on top, and groupList ends
                    // with the tracker's groups for the reminder list below.
                    renderTimeTable(timePlanSetting, true, false, uniqueRemindIdxList);
                    renderTimeTable(timeTrackerSetting, true, true, uniqueRemindIdxList);
                } else if(amStatus == 1) {  // 플래너만 노출
                    // Plan only; the empty list means nothing is blanked.
                    renderTimeTable(timePlanSetting, true, false, uniqueRemindIdxList);
                } else if(amStatus == 2) {  // 트래커만 노출
                    // Tracker only; removeContent true skips the blanking step.
                    renderTimeTable(timeTrackerSetting, true, true, uniqueRemindIdxList);
                }

                // The chart is shown only with chartMode non-zero, amStatus 0 and a non-zero
                // planned total; every other case hides both chart layouts.
                if(chartMode == 0) {
                    timeChartLayout.setVisibility(View.GONE);
                    trackerChartBodyLayout.setVisibility(View.GONE);
                } else if(amStatus != 0) {          // 트래커 or 플랜만 있을 경우 -> 차트 레이아웃 GONE
                    timeChartLayout.setVisibility(View.GONE);
                    trackerChartBodyLayout.setVisibility(View.GONE);
                } else if(planTimeMinute == 0) {    // 플래너 시간이 없는 경우 -> 차트 레이아웃 GONE
                    timeChartLayout.setVisibility(View.GONE);
                    trackerChartBodyLayout.setVisibility(View.GONE);
                } else {                            // 차트 레이아웃 노출
                    timeChartLayout.setVisibility(View.VISIBLE);
                    trackerChartBodyLayout.setVisibility(View.VISIBLE);

                    // Value font for the bar: fontType 2 to 5 load bold resource fonts, and any
                    // other type or a thrown exception uses Typeface.DEFAULT_BOLD.
                    Typeface font1 = null;

                    try {
                        if (AppSettings.getInstance().fontType == 2) {
                            Typeface tf1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_medium);
                            font1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_bold);
                            if (font1 == null) {
                                font1 = null;
                            }
                        } else if (AppSettings.getInstance().fontType == 3) {
                            Typeface tf1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_medium_ja);
                            font1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_bold_ja);
                            if (font1 == null) {
                                font1 = null;
                            }
                        } else if (AppSettings.getInstance().fontType == 4) {
                            Typeface tf1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_medium_ko2);
                            font1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_bold_ko2);
                            if (font1 == null) {
                                font1 = null;
                            }
                        } else if (AppSettings.getInstance().fontType == 5) {
                            Typeface tf1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_medium_ja2);
                            font1 = ResourcesCompat.getFont(TimeTableCaptureActivity.this, R.font.font_bold_ja2);
                            if (font1 == null) {
                                font1 = null;
                            }
                        } else {
                            // 볼드
                            Typeface tf1 = Typeface.DEFAULT;
                            font1 = Typeface.DEFAULT_BOLD;
                        }

                    } catch (Exception e) {
                        // 볼드
                        Typeface tf1 = Typeface.DEFAULT;
                        font1 = Typeface.DEFAULT_BOLD;
                    }

                    try {
                        // If building the chart throws, the catch leaves the chart layouts visible
                        // as set above but without the data.
                        ArrayList<BarEntry> dataEntries = new ArrayList<>();

                        /** 타임 플래너 */
                        getResources().getString(R.string.time_plan);
                        /** 타임 트래커 */
                        String timeTrackerValueToDay = getResources().getString(R.string.time_tracker);

                        int trackerPercent = 100;
                        int plannerPercent;

                        // Tracked minutes as a truncated percent of planned: 150 of 200 gives 75
                        // with a remainder of 25; 130 of 100 gives 130.
                        if (planTimeMinute > 0 && realTimeMinute > 0) {
                            // 플래너 대비 트래커 비율
                            trackerPercent = (int) ((float) 100 / planTimeMinute * realTimeMinute);
                            plannerPercent = 100 - trackerPercent;
                            // Clamped because tracked time can exceed planned time, and the
                            // remainder segment cannot be negative; 130 of 100 leaves 0.
                            plannerPercent = plannerPercent < 0 ? 0 : plannerPercent;
                        } else if (planTimeMinute > 0 && realTimeMinute == 0) {
                            // 플래너만
                            plannerPercent = 100;
                            // Nothing tracked: the planner part is the full bar.
                            trackerPercent = 0;
                        } else {
                            // Reached when planTimeMinute is not positive or realTimeMinute is
                            // negative; trackerPercent stays 100 only when planTimeMinute is 0 and
                            // realTimeMinute is positive.
                            if (planTimeMinute != 0 || realTimeMinute <= 0) {
                                trackerPercent = 0;
                            }
                            plannerPercent = 0;
                        }

                        // Opaque header color by default; replaced by a translucent version below
                        // when possible.
                        int realTrackerChartColor = Color.parseColor(AppSettings.getInstance().topBgColor);
                        try {
                            // 반투명 컬러
                            if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                                String topBgColorStr = AppSettings.getInstance().topBgColor;
                                topBgColorStr = topBgColorStr.replaceAll("#", "");
                                // Prefixing "60" to the six hex digits gives #AARRGGBB with alpha
                                // 0x60, about 38% opaque: #3366CC becomes #603366CC. A color
                                // string that already carries alpha gives ten digits, parseColor
                                // throws, and the opaque color stays.
                                realTrackerChartColor = Color.parseColor("#60" + topBgColorStr);
                            }
                        } catch (Exception e) {

                        }

                        try {
                            int realColor = Color.parseColor(AppSettings.getInstance().topBgColor);
                            int valueTextColor = Color.parseColor(AppSettings.getInstance().topFontColor);

                            // Stack colors follow the value order: tracked share in the header
                            // color, planned remainder in its translucent form.
                            int[] stackColorset = {
                                    realColor,
                                    realTrackerChartColor
                            };

                            // Only the tracked segment has a label; the remainder's label is
                            // empty.
                            String[] stackLabels = {
                                    timeTrackerValueToDay + ": " + trackerPercent + "%",
                                    ""
                            };

                            // One bar at x 0 stacks trackerPercent then plannerPercent, for
                            // example 75 and 25.
                            float[] stackValue = new float[2];
                            stackValue[0] = (float) trackerPercent;
                            stackValue[1] = (float) plannerPercent;

                            dataEntries.add(new BarEntry(0, stackValue));

                            BarDataSet barDataSet;
                            // A single data set with an empty label; its colors and stack labels
                            // apply to the stack segments in order.
                            barDataSet = new BarDataSet(dataEntries, "");
                            barDataSet.setColors(stackColorset);
                            barDataSet.setStackLabels(stackLabels);

                            barDataSet.setValueTypeface(font1);
                            barDataSet.setValueTextColor(valueTextColor);
                            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

                            // Value texts on the bar are formatted by TimeTableValueFormatter.
                            TimeTableValueFormatter formatter = new TimeTableValueFormatter(TimeTableCaptureActivity.this);
                            barDataSet.setValueFormatter(formatter);

                            dataSets.add(barDataSet);

                            BarData data = new BarData(dataSets);

                            // No zoom, scaling, highlights or click handling, so the chart behaves
                            // as a static picture.
                            timeChart.setPinchZoom(false);
                            timeChart.animateY(0);
                            timeChart.setDrawGridBackground(false);
                            timeChart.setDrawValueAboveBar(false);
                            timeChart.getDescription().setEnabled(false);

                            /** 차트 터치 비활성화 */
                            timeChart.setHighlightPerTapEnabled(false);
                            timeChart.setClickable(false);
                            timeChart.setDoubleTapToZoomEnabled(false);
                            timeChart.setScaleEnabled(false);
                            timeChart.setPinchZoom(false);
                            timeChart.setHighlightFullBarEnabled(false);
                            timeChart.setMaxHighlightDistance(0f);

                            // Axes, grid and legend are hidden, leaving only the bar and its
                            // values.
                            YAxis chartYAxisLeft = timeChart.getAxisLeft();
                            chartYAxisLeft.setDrawGridLines(false);
                            chartYAxisLeft.setEnabled(false);
                            chartYAxisLeft.setAxisMinimum(0);
                            // The axis spans exactly the stacked total so the bar fills the chart:
                            // 100 for 75 + 25, 130 for 130 + 0.
                            chartYAxisLeft.setAxisMaximum(plannerPercent + trackerPercent);

                            YAxis chartYAxisRight = timeChart.getAxisRight();
                            chartYAxisRight.setDrawGridLines(false);
                            chartYAxisRight.setEnabled(false);

                            XAxis chartXAxis = timeChart.getXAxis();
                            chartXAxis.setEnabled(false);

                            // Value text size 12 is set on the BarData after the data set is
                            // added.
                            data.setValueTextSize(12);
                            timeChart.getLegend().setEnabled(false);

                            // The container behind the chart text takes the opaque header color.
                            trackerChartLayout.setBackgroundColor(realColor);

                            // The text line repeats the tracked label: the time_tracker string
                            // followed by ": 75%" in the first example.
                            trackerChartText.setText(timeTrackerValueToDay + ": " + trackerPercent + "%");
                            timeChart.setFitBars(false);
                            // Data is set after all settings and invalidate redraws; animateY(0)
                            // draws without animation.
                            timeChart.setData(data);
                            timeChart.invalidate();
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                    }
                }

                /** 타임트레커 */
                try {
                    /** 타임트레커 리마인드 조회 */
                    ArrayList<ScheduleEvent> timeTrackerRemindInfo = dataHelper.getTimeTrackerRemindInfo(remindInfoKey);

                    // 그룹 순서대로 정렬 번호와 그룹 색을 지정
                    int orderNo = 1;
                    // Walks groups in groupList order and gives each not-yet-numbered reminder
                    // with a matching idx the next number, so a reminder is numbered by its first
                    // group; break lets one group number at most one reminder.
                    for(int groupIndex=0; groupIndex<groupList.size(); groupIndex++) {
                        for(int j=0; j<timeTrackerRemindInfo.size(); j++) {
                            // orderNum 0 marks a reminder not yet numbered; reminders that match
                            // no group keep the orderNum they arrived with.
                            if(timeTrackerRemindInfo.get(j).orderNum == 0
                                    && groupList.get(groupIndex).idx == timeTrackerRemindInfo.get(j).idx) {
                                timeTrackerRemindInfo.get(j).orderNum = orderNo;
                                // The int group color is written as six hex digits with the alpha
                                // byte masked off: 0xFF3366CC gives #3366CC.
                                timeTrackerRemindInfo.get(j).groupColor = String.format("#%06X", 0xFFFFFF & groupList.get(groupIndex).color);
                                String makeHex = timeTrackerRemindInfo.get(j).groupColor;
                                makeHex = makeHex.replaceAll("#", "");
                                // Adds alpha 0x55, about 33% opacity, for the plan circle: #3366CC
                                // becomes #553366CC.
                                timeTrackerRemindInfo.get(j).groupTextColor = "#55" + makeHex;
                                orderNo++;
                                break;
                            }
                        }
                    }

                    // Ascending orderNum, so numbered reminders follow their first group's
                    // position and any still at 0 come first; Collections.sort is stable, so equal
                    // numbers keep their query order.
                    Collections.sort(timeTrackerRemindInfo, new ReminderOrderComparator());

                    LayoutInflater layoutInflater = LayoutInflater.from(TimeTableCaptureActivity.this);

                    String timeTrackerTimeText = "";

                    for(int i=0; i<timeTrackerRemindInfo.size(); i++) {
                        // Inflating with a null parent ignores the item root's layout_*
                        // attributes, so addView gives it default parameters.
                        View vg = layoutInflater.inflate(R.layout.time_tracker_capture_title_item, null);
                        ImageView iv=(ImageView)vg.findViewById(R.id.iv_circle);
                        ImageView iv2=(ImageView)vg.findViewById(R.id.iv_plan_circle);
                        TextView tv=(TextView)vg.findViewById(R.id.tv_content);
                        TextView time1=(TextView)vg.findViewById(R.id.tv_time);
                        TextView time2=(TextView)vg.findViewById(R.id.tv_plan);

                        ReminderUtils.setFontType(TimeTableCaptureActivity.this, tv);
                        ReminderUtils.setFontType(TimeTableCaptureActivity.this, time1);
                        ReminderUtils.setFontType(TimeTableCaptureActivity.this, time2);

                        tv.setTextColor(fontColor);
                        time1.setTextColor(pointColor);
                        time2.setTextColor(pointColor);
                        timeTrackerTimeText = "";
                        try {
                            String timeTrackerTimeData = timeTrackerRemindInfo.get(i).data3;
                            // data3 holds tracked time and data6 planned time as "h:m"; a null
                            // data3 or data6 throws, the catch skips both setText calls, and the
                            // views keep their layout text.
                            String[] timeTrackerTimeArray = timeTrackerTimeData.split("[:]");
                            String[] planTimeArray = timeTrackerRemindInfo.get(i).data6.split("[:]");
                            // "0:10" gives "10m", "2:0" gives "2h", and "1:10" gives "1h 10m"; a
                            // string without exactly one ':' leaves the text empty.
                            if(timeTrackerTimeArray.length == 2) {
                                if (ReminderUtils.nvl(timeTrackerTimeArray[0]).equals("0")) {      // 00:10
                                    timeTrackerTimeText = (timeTrackerTimeArray[1] + "m");
                                } else if (timeTrackerTimeArray[1].equals("0")) {                  // 02:00
                                    timeTrackerTimeText = (timeTrackerTimeArray[0] + "h");
                                } else {                                                                            // 01:10
                                    timeTrackerTimeText = (timeTrackerTimeArray[0] + "h " + timeTrackerTimeArray[1] + "m");
                                }
                            }

                            String planTimeText = "";
                            // Planned time uses the same three cases as tracked time.
                            if(planTimeArray.length == 2) {
                                if (ReminderUtils.nvl(planTimeArray[0]).equals("0")) {      // 00:10
                                    planTimeText = (planTimeArray[1] + "m");
                                } else if (planTimeArray[1].equals("0")) {                  // 02:00
                                    planTimeText = (planTimeArray[0] + "h");
                                } else {                                                                            // 01:10
                                    planTimeText = (planTimeArray[0] + "h " + planTimeArray[1] + "m");
                                }
                            }
                            time1.setText(ReminderUtils.nvl(timeTrackerTimeText));
                            time2.setText(ReminderUtils.nvl(planTimeText));
                        } catch (Exception e1) {
                        }
                        // Content text is set outside the try, so it shows even when the time
                        // parsing failed.
                        tv.setText(timeTrackerRemindInfo.get(i).content);

                        // An empty tracked time hides the tracker circle and time; otherwise the
                        // circle takes the group color assigned above.
                        if (ReminderUtils.nvl(timeTrackerRemindInfo.get(i).data3).equals("")) {
                            iv.setVisibility(View.GONE);
                            time1.setVisibility(View.GONE);
                        } else {
                            iv.setVisibility(View.VISIBLE);
                            time1.setVisibility(View.VISIBLE);
                            try {
                                // A groupColor that parseColor cannot read is caught, leaving the
                                // circle's drawable color as it was.
                                GradientDrawable shapeDrawable = (GradientDrawable) iv.getBackground();
                                shapeDrawable.setColor(Color.parseColor(timeTrackerRemindInfo.get(i).groupColor));
                            } catch (Exception e1) {
                            }
                        }

                        // An empty planned time hides the plan circle and time; otherwise the
                        // circle takes the translucent groupTextColor.
                        if (ReminderUtils.nvl(timeTrackerRemindInfo.get(i).data6).equals("")) {
                            iv2.setVisibility(View.GONE);
                            time2.setVisibility(View.GONE);
                        } else {
                            iv2.setVisibility(View.VISIBLE);
                            time2.setVisibility(View.VISIBLE);
                            try {
                                GradientDrawable shapeDrawable = (GradientDrawable) iv2.getBackground();
                                shapeDrawable.setColor(Color.parseColor(timeTrackerRemindInfo.get(i).groupTextColor));
                            } catch (Exception e1) {
                            }
                        }

                        // Rows are appended in sorted order; an exception anywhere in this block
                        // stops further rows and keeps those already added.
                        trackerContentLayout.addView(vg);
                    }
                } catch (Exception e) {

                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** 정렬을 위한 comparator (orderNum 오름차순) */
    public class ReminderOrderComparator implements Comparator<ScheduleEvent> {

        /**
         * Orders by orderNum ascending and returns 0 for equal numbers, so Collections.sort keeps
         * their existing relative order.
         */
        @Override
        public int compare(ScheduleEvent item1, ScheduleEvent item2) {
            int value = 0;

            if (item1.orderNum < item2.orderNum) {
                value = -1;
            } else if (item1.orderNum > item2.orderNum) {
                value = 1;
            }

            return value;
        }

    }

}
