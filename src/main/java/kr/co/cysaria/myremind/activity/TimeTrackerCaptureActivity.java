/*
 * Renders one day's time plan and tracked time as a single styled screen: a header with the
 * formatted date, a character and a sticker, an optional stacked bar comparing tracked time with
 * plan, a legend of the events involved and a grid of hours split into sixty minute cells.
 * onCreate reads the intent extras, parses theme colours from AppSettings, binds the views and
 * loads the plan and tracker records through RemindDao according to status. It then hands them to
 * showTimeTrackerRecords, which parses minutes, fetches and orders events, calls updateBarChart
 * and inflates the rows.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.listeners.BaseActivity;
import app.listeners.CaptureClickListener;
import app.listeners.TimeTrackerCaptureFinishListener;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import kr.co.cysaria.myremind.R;

import static app.util.StringUtil.convertDpToPixel;
import static app.util.StringUtil.getCharImage;
import static app.util.ReminderUtils.getDotImage;
import static app.util.ReminderUtils.getHexColor;
import static app.util.ReminderUtils.getHourFormat;
import static app.util.StringUtil.getStickerImage;
import static app.util.ReminderUtils.nvl;
import static app.util.ReminderUtils.setFontType;
import static app.util.ReminderUtils.setFontTypeBold;

/**
 * Activity whose state is kept in public fields. onCreate fills the colours, extras, settings and
 * loaded records, and both rendering methods read them. The back and save layouts get listener
 * objects that are each given this activity.
 */
public class TimeTrackerCaptureActivity extends BaseActivity {
    /**
     * View references, each bound by findViewById in onCreate. They are null until then, so
     * updateBarChart and showTimeTrackerRecords must only run after that binding; onCreate calls
     * them only after binding every view.
     */
    public LinearLayout rootLayout;
    public RelativeLayout headLayout;
    public LinearLayout stickerContainer;
    public LinearLayout titleContainer;
    /**
     * characterView and myPhotoView are alternatives: onCreate shows at most one of them,
     * depending on the character type setting.
     */
    public ImageView characterView;
    public ImageView myPhotoView;
    /**
     * stickerView and dotView are alternatives in the same way, chosen by the sticker type
     * setting.
     */
    public ImageView stickerView;
    public ImageView dotView;
    public RelativeLayout saveButtonLayout;
    public ImageView saveIcon;
    /**
     * timeTrackerContainer holds the column header row and one grid row per hour.
     * timeTrackerContentContainer holds the legend rows, one per event.
     */
    public LinearLayout timeTrackerContainer;
    public LinearLayout timeTrackerContentContainer;
    public ScrollView scrollView;
    /**
     * Shows the total extra as passed in; its text size depends on the application language.
     */
    public TextView totalText;

    public RelativeLayout backLayout;
    public ImageView backIcon;

    /**
     * Wrapper around the stacked bar. updateBarChart hides it together with trackerChartBody
     * whenever no bar is drawn.
     */
    public LinearLayout timeChartContainer;
    public HorizontalBarChart timeChart;

    /**
     * Coloured block above the chart: updateBarChart paints it with the tracked colour and writes
     * the tracked percentage into trackerChartTitle.
     */
    public LinearLayout trackerChartContainer;
    public TextView trackerChartTitle;
    public LinearLayout trackerChartBody;

    /**
     * Database access object created in onCreate. It loads the day's plan and tracker records,
     * reads or creates the time tracker setting row, and fetches events by a comma-joined index
     * list.
     */
    public RemindDao dbHelper;
    public TextView titleText;
    /**
     * The day's plan record, looked up only when status is 0 or 1; otherwise it stays null.
     */
    public PhotoItem timePlan;
    /**
     * The day's tracker record, looked up only when status is 0 or 2; otherwise it stays null.
     */
    public PhotoItem timeTracker;
    /**
     * ARGB colour ints parsed from AppSettings in onCreate. They stay 0 until then, and the
     * legend, header and grid text colours are taken from them.
     */
    public int fontColor = 0;
    public int pointColor = 0;
    public int bgColor = 0;

    /**
     * From the status extra, defaulting to 0. onCreate loads only the plan for 1, only the tracker
     * for 2 and both for 0, and updateBarChart draws the bar only for 0.
     */
    public int status = 0;

    /**
     * Copied from AppSettings in onCreate before the records are rendered. A value of 0 keeps the
     * bar chart hidden whatever the sums are.
     */
    public int isTimeChart = 0;
    /**
     * From the sum extra. updateBarChart compares it with planSum as the tracked amount, and only
     * their ratio matters, so the two need the same unit.
     */
    public int sum = 0;
    /**
     * From the planSum extra. A value of 0 hides the bar chart, so the percentage division below
     * never runs with a zero plan.
     */
    public int planSum = 0;

    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copied from AppSettings and passed to StringUtil.getTitleDateFormat to choose how the title
     * date is written.
     */
    public int dateNotiType = 0;
    /**
     * Language code of the first locale in the activity's resource configuration. It is passed to
     * the title date formatter.
     */
    public String language = "";

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Draws one horizontal stacked bar of tracked time (sum) against planned time (planSum) as
     * whole percentages, and shows or hides the chart containers. It reads isTimeChart, status,
     * sum and planSum, so onCreate must set them first. showTimeTrackerRecords calls it after
     * sorting the events. An exception while building the data ends the method without a message;
     * by then the containers are already visible.
     */
    public final void updateBarChart() {
        // Three guards each hide the chart and its body and return: the chart setting is off, the
        // screen shows only one of the two records, or there is no plan to measure against.
        if (isTimeChart == 0) {
            timeChartContainer.setVisibility(View.GONE);
            trackerChartBody.setVisibility(View.GONE);
            return;
        }
        if (status != 0) {
            timeChartContainer.setVisibility(View.GONE);
            trackerChartBody.setVisibility(View.GONE);
            return;
        }
        if (planSum == 0) {
            timeChartContainer.setVisibility(View.GONE);
            trackerChartBody.setVisibility(View.GONE);
            return;
        } else {
            // Reached only when the setting is on, both records are requested and the plan sum is
            // nonzero, so both parts are made visible before the data is built.
            timeChartContainer.setVisibility(View.VISIBLE);
            trackerChartBody.setVisibility(View.VISIBLE);
        }

        // Chooses the bold face for the value labels from the font setting. Codes 2 to 5 each load
        // a bundled bold font, and any other code uses the platform default bold. A thrown
        // exception falls back to default bold, but a null from getFont leaves the face null.
        Typeface boldTypeface = null;
        try {
            if (AppSettings.getInstance().fontType == 2) {
                ResourcesCompat.getFont(this, R.font.font_medium);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold);
                if (font != null) boldTypeface = font;
            } else if (AppSettings.getInstance().fontType == 3) {
                ResourcesCompat.getFont(this, R.font.font_medium_ja);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ja);
                if (font != null) boldTypeface = font;
            } else if (AppSettings.getInstance().fontType == 4) {
                ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ko2);
                if (font != null) boldTypeface = font;
            } else if (AppSettings.getInstance().fontType == 5) {
                ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ja2);
                if (font != null) boldTypeface = font;
            } else {
                boldTypeface = Typeface.DEFAULT_BOLD;
            }
        } catch (Exception ex) {
            boldTypeface = Typeface.DEFAULT_BOLD;
        }

        // Local copies of the two shared sums, used for the whole percentage calculation below.
        int tracker = sum;
        int plan = planSum;

        try {
            // One BarEntry holds a two-value stack: index 0 is the tracked share and index 1 is
            // the remaining plan share. The colour, label and value arrays all use this index
            // order.
            ArrayList<BarEntry> yVals = new ArrayList<>();
            int[] stackTrack = new int[2];
            String[] stackLabel = new String[2];
            float[] stackValue = new float[2];
            getResources().getString(R.string.time_plan);
            String timeTrackerString = getResources().getString(R.string.time_tracker);
            int planLength = 0;
            int trackerLength = 0;
            // Tracked time as a percentage of plan, truncated to an int. Example: plan 120 and
            // tracker 90 give 100/120*90 = 75, so tracker 75 and plan 25. Over plan, plan 60 and
            // tracker 90 give 150 and plan -50, which is clamped to 0, so the bar is all tracker.
            if (plan > 0 && tracker > 0) {
                float Percent = (100.f / plan) * tracker;
                trackerLength = (int) Percent;
                planLength = 100 - trackerLength;
                if (planLength < 0) planLength = 0;
            } else if (plan > 0 && tracker == 0) {
                planLength = 100;
                trackerLength = 0;
            } else if (plan == 0 && tracker > 0) {
                trackerLength = 100;
            }
            
            // The plan segment starts as the opaque top bar colour. If that setting cannot be
            // parsed, parseColor throws and the outer catch ends the method before any data is
            // set.
            int planColor = Color.parseColor(AppSettings.getInstance().topBgColor);
            try {
                // Putting 60 in front as the alpha byte turns an RRGGBB setting into a translucent
                // AARRGGBB colour; for example #3366CC becomes #603366CC. If the setting already
                // carries an alpha byte, the longer string fails to parse and the opaque colour is
                // kept.
                if (!nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    planColor = Color.parseColor("#60" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
                }
            } catch (Exception e) {
            }
            // The tracked segment uses the same top bar colour at full opacity, so tracked time is
            // solid and the remaining plan is faded.
            int trackerColor = Color.parseColor(AppSettings.getInstance().topBgColor);
            
            // Value labels use the top bar's font colour, because setDrawValueAboveBar(false)
            // draws them inside bars filled with the top bar colour.
            int chartFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
            
            // Colours are listed in stack order: solid for the tracked value at index 0 and
            // translucent for the plan value at index 1.
            stackTrack[0] = trackerColor;
            stackTrack[1] = planColor;
            // Only the tracked segment has label text, built from the same string and percentage
            // as trackerChartTitle; the plan label is empty.
            stackLabel[0] = timeTrackerString + ": " + trackerLength + "%";
            stackLabel[1] = "";
            stackValue[0] = trackerLength;
            stackValue[1] = planLength;

            // x position 0 for the single bar; with a horizontal bar chart the stacked values run
            // along the bar's length.
            yVals.add(new BarEntry(
                    0,
                    stackValue));

            // The data set label is empty; the legend is disabled further down.
            BarDataSet yValues = new BarDataSet(yVals, "");
            // Applies the two stack colours and labels and the label face and colour chosen above
            // to every value drawn for this set.
            yValues.setColors(stackTrack);
            yValues.setStackLabels(stackLabel);
            yValues.setValueTypeface(boldTypeface);
            yValues.setValueTextColor(chartFontColor);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            // Labels each stacked segment with its whole percentage and leaves zero-width segments
            // blank, so a 0 never appears on the bar. Example: 75.0 is shown as 75, and 0.0 is
            // shown as nothing.
            yValues.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    if (value > 0) {
                        return (int) value + "";
                    } else {
                        return "";
                    }
                }
            });
            dataSets.add(yValues);

            // Wraps the one data set; setData further down attaches it to the chart after all
            // styling is in place.
            BarData data = new BarData(dataSets);

            // Disables zooming, tapping, highlighting and the description text, so the bar
            // responds to no touch and shows no selection.
            timeChart.setPinchZoom(false);
            // A zero-length animation draws the bar at its final size right away.
            timeChart.animateY(0);
            timeChart.setDrawGridBackground(false);
            // Values are drawn inside their segments instead of beyond the bar's end.
            timeChart.setDrawValueAboveBar(false);
            timeChart.getDescription().setEnabled(false);
            timeChart.setHighlightPerTapEnabled(false);
            timeChart.setClickable(false);
            timeChart.setDoubleTapToZoomEnabled(false);
            timeChart.setScaleEnabled(false);
            timeChart.setPinchZoom(false);
            timeChart.setHighlightFullBarEnabled(false);
            timeChart.setMaxHighlightDistance(0);


            // The left axis is hidden, but its range fixes the bar's scale: 0 to planLength +
            // trackerLength. That sum is 100 when tracked time is within plan, so the two segments
            // fill the width. Over plan it is 150 + 0, and the single tracker segment still fills
            // the width.
            YAxis yAxisLeft = timeChart.getAxisLeft();
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setEnabled(false);
            yAxisLeft.setAxisMinimum(0);
            yAxisLeft.setAxisMaximum(planLength + trackerLength);


            // The right axis and the x axis are also disabled, leaving only the bar without labels
            // or grid lines.
            YAxis yAxisRight = timeChart.getAxisRight();
            yAxisRight.setDrawGridLines(false);
            yAxisRight.setEnabled(false);

            XAxis xAxis = timeChart.getXAxis();
            xAxis.setEnabled(false);

            // Sets the value text size once on the data; it applies to every data set the data
            // holds.
            data.setValueTextSize(12);

            // The legend is off, so the stack labels set earlier do not appear in it; the tracked
            // text is shown through trackerChartTitle instead.
            Legend legend = timeChart.getLegend();
            legend.setEnabled(false);

            // Repeats the tracked colour and percentage in the separate title block next to the
            // chart body.
            trackerChartContainer.setBackgroundColor(trackerColor);

            trackerChartTitle.setText(timeTrackerString + ": " + trackerLength + "%");

            // Assigning the data and invalidating are the last steps, so the redraw uses every
            // axis and style setting above.
            timeChart.setFitBars(false);
            timeChart.setData(data);
            timeChart.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the whole record area from a plan record, a tracker record or both. It parses every
     * hour's minute values, event indexes and colours into MinuteRecord rows, fetches the events
     * those indexes name, numbers them by first appearance and gives each its plan and tracker
     * colour. It then refreshes the bar chart and inflates one legend row per event and one grid
     * row per hour. It returns at once when both records are null.
     */
    public final void showTimeTrackerRecords(PhotoItem plan, PhotoItem tracker) {


        if (plan == null && tracker == null) {
            return;
        }

        // The grid border colour comes from the time tracker setting row. If no row exists, a
        // default row is built from the point colour and stored, so later calls read it back from
        // the DAO.
        String subTitleColor = "";
        PhotoItem subTitle = dbHelper.getTimeTrackerSetting();
        if (subTitle == null) {
            // The point colour can be unset when user data has not been loaded yet. loadUserData
            // is tried once, and only then does the code fall back to the fixed dark grey string.
            String pntTxtColor = AppSettings.getInstance().pointColor;
            if (nvl(pntTxtColor).equals("")) {
                ReminderUtils.loadUserData(this);
                pntTxtColor = AppSettings.getInstance().pointColor;
                if (nvl(pntTxtColor).equals("")) {
                    pntTxtColor = "#232323";
                }
            }

            // Default setting row: data4 carries the colour picked above, and data3 holds the mode
            // code read just below, so a fresh row resolves to that colour.
            subTitle = new PhotoItem();
            subTitle.data1 = "TIME_TRACKER";
            subTitle.data2 = "TIME_TRACKER_SETTING";
            subTitle.data3 = "T";
            subTitle.data4 = pntTxtColor;
            subTitle.data5 = "Y";
            subTitle.data6 = "0";

            // Stored through the DAO so that the next call to this method finds the row instead of
            // building it again.
            dbHelper.setMultiInfo3(subTitle);
        }

        // Modes S and C both take the stored colour from data4; any other mode uses the current
        // point colour from AppSettings.
        if (nvl(subTitle.data3).equals("S")) {
            subTitleColor = subTitle.data4;
        } else if (nvl(subTitle.data3).equals("C")) {
            subTitleColor = subTitle.data4;
        } else {
            subTitleColor = AppSettings.getInstance().pointColor;
        }

        // Clears the grid container first, so calling this method again does not stack a second
        // header and set of hour rows.
        timeTrackerContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);

        // Header row with six column labels that sit above the hour rows added later. The labels
        // use the screen font and the body font colour.
        View topView = inflater.inflate(R.layout.time_tracker_view_top_item, null);
        TextView time1Text = topView.findViewById(R.id.tv_time1);
        TextView time2Text = topView.findViewById(R.id.tv_time2);
        TextView time3Text = topView.findViewById(R.id.tv_time3);
        TextView time4Text = topView.findViewById(R.id.tv_time4);
        TextView time5Text = topView.findViewById(R.id.tv_time5);
        TextView time6Text = topView.findViewById(R.id.tv_time6);

        setFontType(this, time1Text);
        setFontType(this, time2Text);
        setFontType(this, time3Text);
        setFontType(this, time4Text);
        setFontType(this, time5Text);
        setFontType(this, time6Text);

        time1Text.setTextColor(fontColor);
        time2Text.setTextColor(fontColor);
        time3Text.setTextColor(fontColor);
        time4Text.setTextColor(fontColor);
        time5Text.setTextColor(fontColor);
        time6Text.setTextColor(fontColor);

        timeTrackerContainer.addView(topView);

        // Each record stores its day in three strings: data5 holds the minute values, data6 the
        // minute event indexes and data7 the minute colours. Each string is split on '|' into
        // hours, and each hour on ',' into sixty entries. The three arrays are walked in step,
        // hour by hour and minute by minute.
        String[] planTimeArray = null;
        String[] planMinuteIdxArray = null;
        String[] planMinuteColorArray = null;

        String[] trackerTimeArray = null;
        String[] trackerMinuteIdxArray = null;
        String[] trackerMinuteColorArray = null;

        // Row source: it takes the plan's hours and, when a tracker is present, the tracker's
        // hours replace them, so the tracker decides the number of rows.
        String[] timeArray = null;

        // scheduleIndexList collects the event index of every coloured minute in reading order,
        // with repeats. Its order later decides the legend order, and the distinct indexes drive
        // the event query.
        ArrayList<String> scheduleIndexList = new ArrayList<>();
        ArrayList<String> colorList = new ArrayList<>();

        ArrayList<String> indexList = new ArrayList<>();
        // One MinuteRecord per hour in row order. The grid section turns each into one inflated
        // row.
        ArrayList<MinuteRecord> minuteRecordList = new ArrayList<>();

        if (plan != null) {
            // The regex class [|] splits on a literal bar. A bare "|" is an empty alternation in a
            // regex and would split between every character.
            planTimeArray = nvl(plan.data5).split("[|]");
            planMinuteIdxArray = nvl(plan.data6).split("[|]");
            planMinuteColorArray = nvl(plan.data7).split("[|]");

            if (planTimeArray != null) {
                timeArray = planTimeArray;
            }
        }

        if (tracker != null) {
            trackerTimeArray = nvl(tracker.data5).split("[|]");
            trackerMinuteIdxArray = nvl(tracker.data6).split("[|]");
            trackerMinuteColorArray = nvl(tracker.data7).split("[|]");

            if (trackerTimeArray != null) {
                timeArray = trackerTimeArray;
            }
        }

        try {
            // One MinuteRecord per hour index, labelled with getHourFormat of that index. If the
            // tracker has more hours than the plan, planTimeArray[i] goes out of range and the
            // catch below ends the loop at that hour.
            for (int i = 0; i < timeArray.length; i++) {

                MinuteRecord minuteRecord = new MinuteRecord();
                // Plan values are written first. When a tracker is also present, its block below
                // overwrites the same minute and index fields, but each colour field is written
                // only for a colour that is neither empty nor "0". So a plan colour stays in
                // minutes the tracker leaves uncoloured.
                if (plan != null) {
                    minuteRecord.time = getHourFormat("" + i);
                    minuteRecord.color = nvl(plan.data6);
                    // Every row gets the same border colour, resolved from the setting row above;
                    // the grid section strokes each column with it.
                    minuteRecord.lineColor = nvl(subTitleColor);
                    // The sixty comma-separated minute values of hour i. A shorter list or a
                    // non-numeric entry throws, and the catch ends parsing at this hour.
                    String[] min1Array = planTimeArray[i].split(",");

                    minuteRecord.min1 = Integer.parseInt(min1Array[0]);
                    minuteRecord.min2 = Integer.parseInt(min1Array[1]);
                    minuteRecord.min3 = Integer.parseInt(min1Array[2]);
                    minuteRecord.min4 = Integer.parseInt(min1Array[3]);
                    minuteRecord.min5 = Integer.parseInt(min1Array[4]);
                    minuteRecord.min6 = Integer.parseInt(min1Array[5]);
                    minuteRecord.min7 = Integer.parseInt(min1Array[6]);
                    minuteRecord.min8 = Integer.parseInt(min1Array[7]);
                    minuteRecord.min9 = Integer.parseInt(min1Array[8]);
                    minuteRecord.min10 = Integer.parseInt(min1Array[9]);
                    minuteRecord.min11 = Integer.parseInt(min1Array[10]);
                    minuteRecord.min12 = Integer.parseInt(min1Array[11]);
                    minuteRecord.min13 = Integer.parseInt(min1Array[12]);
                    minuteRecord.min14 = Integer.parseInt(min1Array[13]);
                    minuteRecord.min15 = Integer.parseInt(min1Array[14]);
                    minuteRecord.min16 = Integer.parseInt(min1Array[15]);
                    minuteRecord.min17 = Integer.parseInt(min1Array[16]);
                    minuteRecord.min18 = Integer.parseInt(min1Array[17]);
                    minuteRecord.min19 = Integer.parseInt(min1Array[18]);
                    minuteRecord.min20 = Integer.parseInt(min1Array[19]);
                    minuteRecord.min21 = Integer.parseInt(min1Array[20]);
                    minuteRecord.min22 = Integer.parseInt(min1Array[21]);
                    minuteRecord.min23 = Integer.parseInt(min1Array[22]);
                    minuteRecord.min24 = Integer.parseInt(min1Array[23]);
                    minuteRecord.min25 = Integer.parseInt(min1Array[24]);
                    minuteRecord.min26 = Integer.parseInt(min1Array[25]);
                    minuteRecord.min27 = Integer.parseInt(min1Array[26]);
                    minuteRecord.min28 = Integer.parseInt(min1Array[27]);
                    minuteRecord.min29 = Integer.parseInt(min1Array[28]);
                    minuteRecord.min30 = Integer.parseInt(min1Array[29]);
                    minuteRecord.min21 = Integer.parseInt(min1Array[20]);
                    minuteRecord.min22 = Integer.parseInt(min1Array[21]);
                    minuteRecord.min23 = Integer.parseInt(min1Array[22]);
                    minuteRecord.min24 = Integer.parseInt(min1Array[23]);
                    minuteRecord.min25 = Integer.parseInt(min1Array[24]);
                    minuteRecord.min26 = Integer.parseInt(min1Array[25]);
                    minuteRecord.min27 = Integer.parseInt(min1Array[26]);
                    minuteRecord.min28 = Integer.parseInt(min1Array[27]);
                    minuteRecord.min29 = Integer.parseInt(min1Array[28]);
                    minuteRecord.min30 = Integer.parseInt(min1Array[29]);
                    minuteRecord.min31 = Integer.parseInt(min1Array[30]);
                    minuteRecord.min32 = Integer.parseInt(min1Array[31]);
                    minuteRecord.min33 = Integer.parseInt(min1Array[32]);
                    minuteRecord.min34 = Integer.parseInt(min1Array[33]);
                    minuteRecord.min35 = Integer.parseInt(min1Array[34]);
                    minuteRecord.min36 = Integer.parseInt(min1Array[35]);
                    minuteRecord.min37 = Integer.parseInt(min1Array[36]);
                    minuteRecord.min38 = Integer.parseInt(min1Array[37]);
                    minuteRecord.min39 = Integer.parseInt(min1Array[38]);
                    minuteRecord.min40 = Integer.parseInt(min1Array[39]);
                    minuteRecord.min41 = Integer.parseInt(min1Array[40]);
                    minuteRecord.min42 = Integer.parseInt(min1Array[41]);
                    minuteRecord.min43 = Integer.parseInt(min1Array[42]);
                    minuteRecord.min44 = Integer.parseInt(min1Array[43]);
                    minuteRecord.min45 = Integer.parseInt(min1Array[44]);
                    minuteRecord.min46 = Integer.parseInt(min1Array[45]);
                    minuteRecord.min47 = Integer.parseInt(min1Array[46]);
                    minuteRecord.min48 = Integer.parseInt(min1Array[47]);
                    minuteRecord.min49 = Integer.parseInt(min1Array[48]);
                    minuteRecord.min50 = Integer.parseInt(min1Array[49]);
                    minuteRecord.min51 = Integer.parseInt(min1Array[50]);
                    minuteRecord.min52 = Integer.parseInt(min1Array[51]);
                    minuteRecord.min53 = Integer.parseInt(min1Array[52]);
                    minuteRecord.min54 = Integer.parseInt(min1Array[53]);
                    minuteRecord.min55 = Integer.parseInt(min1Array[54]);
                    minuteRecord.min56 = Integer.parseInt(min1Array[55]);
                    minuteRecord.min57 = Integer.parseInt(min1Array[56]);
                    minuteRecord.min58 = Integer.parseInt(min1Array[57]);
                    minuteRecord.min59 = Integer.parseInt(min1Array[58]);
                    minuteRecord.min60 = Integer.parseInt(min1Array[59]);

                    // Sixty event indexes for the same hour; entry k names the event behind minute
                    // k+1 and lines up with entry k of the colour list.
                    String[] minIdx1Array = planMinuteIdxArray[i].split(",");

                    minuteRecord.minIdx1 = Integer.parseInt(minIdx1Array[0]);
                    minuteRecord.minIdx2 = Integer.parseInt(minIdx1Array[1]);
                    minuteRecord.minIdx3 = Integer.parseInt(minIdx1Array[2]);
                    minuteRecord.minIdx4 = Integer.parseInt(minIdx1Array[3]);
                    minuteRecord.minIdx5 = Integer.parseInt(minIdx1Array[4]);
                    minuteRecord.minIdx6 = Integer.parseInt(minIdx1Array[5]);
                    minuteRecord.minIdx7 = Integer.parseInt(minIdx1Array[6]);
                    minuteRecord.minIdx8 = Integer.parseInt(minIdx1Array[7]);
                    minuteRecord.minIdx9 = Integer.parseInt(minIdx1Array[8]);
                    minuteRecord.minIdx10 = Integer.parseInt(minIdx1Array[9]);
                    minuteRecord.minIdx11 = Integer.parseInt(minIdx1Array[10]);
                    minuteRecord.minIdx12 = Integer.parseInt(minIdx1Array[11]);
                    minuteRecord.minIdx13 = Integer.parseInt(minIdx1Array[12]);
                    minuteRecord.minIdx14 = Integer.parseInt(minIdx1Array[13]);
                    minuteRecord.minIdx15 = Integer.parseInt(minIdx1Array[14]);
                    minuteRecord.minIdx16 = Integer.parseInt(minIdx1Array[15]);
                    minuteRecord.minIdx17 = Integer.parseInt(minIdx1Array[16]);
                    minuteRecord.minIdx18 = Integer.parseInt(minIdx1Array[17]);
                    minuteRecord.minIdx19 = Integer.parseInt(minIdx1Array[18]);
                    minuteRecord.minIdx20 = Integer.parseInt(minIdx1Array[19]);
                    minuteRecord.minIdx21 = Integer.parseInt(minIdx1Array[20]);
                    minuteRecord.minIdx22 = Integer.parseInt(minIdx1Array[21]);
                    minuteRecord.minIdx23 = Integer.parseInt(minIdx1Array[22]);
                    minuteRecord.minIdx24 = Integer.parseInt(minIdx1Array[23]);
                    minuteRecord.minIdx25 = Integer.parseInt(minIdx1Array[24]);
                    minuteRecord.minIdx26 = Integer.parseInt(minIdx1Array[25]);
                    minuteRecord.minIdx27 = Integer.parseInt(minIdx1Array[26]);
                    minuteRecord.minIdx28 = Integer.parseInt(minIdx1Array[27]);
                    minuteRecord.minIdx29 = Integer.parseInt(minIdx1Array[28]);
                    minuteRecord.minIdx30 = Integer.parseInt(minIdx1Array[29]);
                    minuteRecord.minIdx21 = Integer.parseInt(minIdx1Array[20]);
                    minuteRecord.minIdx22 = Integer.parseInt(minIdx1Array[21]);
                    minuteRecord.minIdx23 = Integer.parseInt(minIdx1Array[22]);
                    minuteRecord.minIdx24 = Integer.parseInt(minIdx1Array[23]);
                    minuteRecord.minIdx25 = Integer.parseInt(minIdx1Array[24]);
                    minuteRecord.minIdx26 = Integer.parseInt(minIdx1Array[25]);
                    minuteRecord.minIdx27 = Integer.parseInt(minIdx1Array[26]);
                    minuteRecord.minIdx28 = Integer.parseInt(minIdx1Array[27]);
                    minuteRecord.minIdx29 = Integer.parseInt(minIdx1Array[28]);
                    minuteRecord.minIdx30 = Integer.parseInt(minIdx1Array[29]);
                    minuteRecord.minIdx31 = Integer.parseInt(minIdx1Array[30]);
                    minuteRecord.minIdx32 = Integer.parseInt(minIdx1Array[31]);
                    minuteRecord.minIdx33 = Integer.parseInt(minIdx1Array[32]);
                    minuteRecord.minIdx34 = Integer.parseInt(minIdx1Array[33]);
                    minuteRecord.minIdx35 = Integer.parseInt(minIdx1Array[34]);
                    minuteRecord.minIdx36 = Integer.parseInt(minIdx1Array[35]);
                    minuteRecord.minIdx37 = Integer.parseInt(minIdx1Array[36]);
                    minuteRecord.minIdx38 = Integer.parseInt(minIdx1Array[37]);
                    minuteRecord.minIdx39 = Integer.parseInt(minIdx1Array[38]);
                    minuteRecord.minIdx40 = Integer.parseInt(minIdx1Array[39]);
                    minuteRecord.minIdx41 = Integer.parseInt(minIdx1Array[40]);
                    minuteRecord.minIdx42 = Integer.parseInt(minIdx1Array[41]);
                    minuteRecord.minIdx43 = Integer.parseInt(minIdx1Array[42]);
                    minuteRecord.minIdx44 = Integer.parseInt(minIdx1Array[43]);
                    minuteRecord.minIdx45 = Integer.parseInt(minIdx1Array[44]);
                    minuteRecord.minIdx46 = Integer.parseInt(minIdx1Array[45]);
                    minuteRecord.minIdx47 = Integer.parseInt(minIdx1Array[46]);
                    minuteRecord.minIdx48 = Integer.parseInt(minIdx1Array[47]);
                    minuteRecord.minIdx49 = Integer.parseInt(minIdx1Array[48]);
                    minuteRecord.minIdx50 = Integer.parseInt(minIdx1Array[49]);
                    minuteRecord.minIdx51 = Integer.parseInt(minIdx1Array[50]);
                    minuteRecord.minIdx52 = Integer.parseInt(minIdx1Array[51]);
                    minuteRecord.minIdx53 = Integer.parseInt(minIdx1Array[52]);
                    minuteRecord.minIdx54 = Integer.parseInt(minIdx1Array[53]);
                    minuteRecord.minIdx55 = Integer.parseInt(minIdx1Array[54]);
                    minuteRecord.minIdx56 = Integer.parseInt(minIdx1Array[55]);
                    minuteRecord.minIdx57 = Integer.parseInt(minIdx1Array[56]);
                    minuteRecord.minIdx58 = Integer.parseInt(minIdx1Array[57]);
                    minuteRecord.minIdx59 = Integer.parseInt(minIdx1Array[58]);
                    minuteRecord.minIdx60 = Integer.parseInt(minIdx1Array[59]);

                    // A minute counts as coloured only if its colour is neither empty nor "0".
                    // Each coloured minute also records its event index in scheduleIndexList and
                    // its colour in colorList. Example: colours "", "0" and "#FF0000" for minutes
                    // 1 to 3 set only minColor3, and add only the third index.
                    String[] minColor1Array = planMinuteColorArray[i].split(",");

                    if (!minColor1Array[0].equals("") && !minColor1Array[0].equals("0")) {
                        minuteRecord.minColor1 = minColor1Array[0];
                        scheduleIndexList.add(minIdx1Array[0]);
                        colorList.add(minColor1Array[0]);
                    }
                    if (!minColor1Array[1].equals("") && !minColor1Array[1].equals("0")) {
                        minuteRecord.minColor2 = minColor1Array[1];
                        scheduleIndexList.add(minIdx1Array[1]);
                        colorList.add(minColor1Array[1]);
                    }
                    if (!minColor1Array[2].equals("") && !minColor1Array[2].equals("0")) {
                        minuteRecord.minColor3 = minColor1Array[2];
                        scheduleIndexList.add(minIdx1Array[2]);
                        colorList.add(minColor1Array[2]);
                    }
                    if (!minColor1Array[3].equals("") && !minColor1Array[3].equals("0")) {
                        minuteRecord.minColor4 = minColor1Array[3];
                        scheduleIndexList.add(minIdx1Array[3]);
                        colorList.add(minColor1Array[3]);
                    }
                    if (!minColor1Array[4].equals("") && !minColor1Array[4].equals("0")) {
                        minuteRecord.minColor5 = minColor1Array[4];
                        scheduleIndexList.add(minIdx1Array[4]);
                        colorList.add(minColor1Array[4]);
                    }
                    if (!minColor1Array[5].equals("") && !minColor1Array[5].equals("0")) {
                        minuteRecord.minColor6 = minColor1Array[5];
                        scheduleIndexList.add(minIdx1Array[5]);
                        colorList.add(minColor1Array[5]);
                    }
                    if (!minColor1Array[6].equals("") && !minColor1Array[6].equals("0")) {
                        minuteRecord.minColor7 = minColor1Array[6];
                        scheduleIndexList.add(minIdx1Array[6]);
                        colorList.add(minColor1Array[6]);
                    }
                    if (!minColor1Array[7].equals("") && !minColor1Array[7].equals("0")) {
                        minuteRecord.minColor8 = minColor1Array[7];
                        scheduleIndexList.add(minIdx1Array[7]);
                        colorList.add(minColor1Array[7]);
                    }
                    if (!minColor1Array[8].equals("") && !minColor1Array[8].equals("0")) {
                        minuteRecord.minColor9 = minColor1Array[8];
                        scheduleIndexList.add(minIdx1Array[8]);
                        colorList.add(minColor1Array[8]);
                    }
                    if (!minColor1Array[9].equals("") && !minColor1Array[9].equals("0")) {
                        minuteRecord.minColor10 = minColor1Array[9];
                        scheduleIndexList.add(minIdx1Array[9]);
                        colorList.add(minColor1Array[9]);
                    }

                    // Minutes 11 to 20 get the same test; the grid places them in its second
                    // column.
                    if (!minColor1Array[10].equals("") && !minColor1Array[10].equals("0")) {
                        minuteRecord.minColor11 = minColor1Array[10];
                        scheduleIndexList.add(minIdx1Array[10]);
                        colorList.add(minColor1Array[10]);
                    }
                    if (!minColor1Array[11].equals("") && !minColor1Array[11].equals("0")) {
                        minuteRecord.minColor12 = minColor1Array[11];
                        scheduleIndexList.add(minIdx1Array[11]);
                        colorList.add(minColor1Array[11]);
                    }
                    if (!minColor1Array[12].equals("") && !minColor1Array[12].equals("0")) {
                        minuteRecord.minColor13 = minColor1Array[12];
                        scheduleIndexList.add(minIdx1Array[12]);
                        colorList.add(minColor1Array[12]);
                    }
                    if (!minColor1Array[13].equals("") && !minColor1Array[13].equals("0")) {
                        minuteRecord.minColor14 = minColor1Array[13];
                        scheduleIndexList.add(minIdx1Array[13]);
                        colorList.add(minColor1Array[13]);
                    }
                    if (!minColor1Array[14].equals("") && !minColor1Array[14].equals("0")) {
                        minuteRecord.minColor15 = minColor1Array[14];
                        scheduleIndexList.add(minIdx1Array[14]);
                        colorList.add(minColor1Array[14]);
                    }
                    if (!minColor1Array[15].equals("") && !minColor1Array[15].equals("0")) {
                        minuteRecord.minColor16 = minColor1Array[15];
                        scheduleIndexList.add(minIdx1Array[15]);
                        colorList.add(minColor1Array[15]);
                    }
                    if (!minColor1Array[16].equals("") && !minColor1Array[16].equals("0")) {
                        minuteRecord.minColor17 = minColor1Array[16];
                        scheduleIndexList.add(minIdx1Array[16]);
                        colorList.add(minColor1Array[16]);
                    }
                    if (!minColor1Array[17].equals("") && !minColor1Array[17].equals("0")) {
                        minuteRecord.minColor18 = minColor1Array[17];
                        scheduleIndexList.add(minIdx1Array[17]);
                        colorList.add(minColor1Array[17]);
                    }
                    if (!minColor1Array[18].equals("") && !minColor1Array[18].equals("0")) {
                        minuteRecord.minColor19 = minColor1Array[18];
                        scheduleIndexList.add(minIdx1Array[18]);
                        colorList.add(minColor1Array[18]);
                    }
                    if (!minColor1Array[19].equals("") && !minColor1Array[19].equals("0")) {
                        minuteRecord.minColor20 = minColor1Array[19];
                        scheduleIndexList.add(minIdx1Array[19]);
                        colorList.add(minColor1Array[19]);
                    }

                    // Minutes 21 to 30, which the grid places in its third column.
                    if (!minColor1Array[20].equals("") && !minColor1Array[20].equals("0")) {
                        minuteRecord.minColor21 = minColor1Array[20];
                        scheduleIndexList.add(minIdx1Array[20]);
                        colorList.add(minColor1Array[20]);
                    }
                    if (!minColor1Array[21].equals("") && !minColor1Array[21].equals("0")) {
                        minuteRecord.minColor22 = minColor1Array[21];
                        scheduleIndexList.add(minIdx1Array[21]);
                        colorList.add(minColor1Array[21]);
                    }
                    if (!minColor1Array[22].equals("") && !minColor1Array[22].equals("0")) {
                        minuteRecord.minColor23 = minColor1Array[22];
                        scheduleIndexList.add(minIdx1Array[22]);
                        colorList.add(minColor1Array[22]);
                    }
                    if (!minColor1Array[23].equals("") && !minColor1Array[23].equals("0")) {
                        minuteRecord.minColor24 = minColor1Array[23];
                        scheduleIndexList.add(minIdx1Array[23]);
                        colorList.add(minColor1Array[23]);
                    }
                    if (!minColor1Array[24].equals("") && !minColor1Array[24].equals("0")) {
                        minuteRecord.minColor25 = minColor1Array[24];
                        scheduleIndexList.add(minIdx1Array[24]);
                        colorList.add(minColor1Array[24]);
                    }
                    if (!minColor1Array[25].equals("") && !minColor1Array[25].equals("0")) {
                        minuteRecord.minColor26 = minColor1Array[25];
                        scheduleIndexList.add(minIdx1Array[25]);
                        colorList.add(minColor1Array[25]);
                    }
                    if (!minColor1Array[26].equals("") && !minColor1Array[26].equals("0")) {
                        minuteRecord.minColor27 = minColor1Array[26];
                        scheduleIndexList.add(minIdx1Array[26]);
                        colorList.add(minColor1Array[26]);
                    }
                    if (!minColor1Array[27].equals("") && !minColor1Array[27].equals("0")) {
                        minuteRecord.minColor28 = minColor1Array[27];
                        scheduleIndexList.add(minIdx1Array[27]);
                        colorList.add(minColor1Array[27]);
                    }
                    if (!minColor1Array[28].equals("") && !minColor1Array[28].equals("0")) {
                        minuteRecord.minColor29 = minColor1Array[28];
                        scheduleIndexList.add(minIdx1Array[28]);
                        colorList.add(minColor1Array[28]);
                    }
                    if (!minColor1Array[29].equals("") && !minColor1Array[29].equals("0")) {
                        minuteRecord.minColor30 = minColor1Array[29];
                        scheduleIndexList.add(minIdx1Array[29]);
                        colorList.add(minColor1Array[29]);
                    }

                    // Minutes 31 to 40, for the fourth grid column.
                    if (!minColor1Array[30].equals("") && !minColor1Array[30].equals("0")) {
                        minuteRecord.minColor31 = minColor1Array[30];
                        scheduleIndexList.add(minIdx1Array[30]);
                        colorList.add(minColor1Array[30]);
                    }
                    if (!minColor1Array[31].equals("") && !minColor1Array[31].equals("0")) {
                        minuteRecord.minColor32 = minColor1Array[31];
                        scheduleIndexList.add(minIdx1Array[31]);
                        colorList.add(minColor1Array[31]);
                    }
                    if (!minColor1Array[32].equals("") && !minColor1Array[32].equals("0")) {
                        minuteRecord.minColor33 = minColor1Array[32];
                        scheduleIndexList.add(minIdx1Array[32]);
                        colorList.add(minColor1Array[32]);
                    }
                    if (!minColor1Array[33].equals("") && !minColor1Array[33].equals("0")) {
                        minuteRecord.minColor34 = minColor1Array[33];
                        scheduleIndexList.add(minIdx1Array[33]);
                        colorList.add(minColor1Array[33]);
                    }
                    if (!minColor1Array[34].equals("") && !minColor1Array[34].equals("0")) {
                        minuteRecord.minColor35 = minColor1Array[34];
                        scheduleIndexList.add(minIdx1Array[34]);
                        colorList.add(minColor1Array[34]);
                    }
                    if (!minColor1Array[35].equals("") && !minColor1Array[35].equals("0")) {
                        minuteRecord.minColor36 = minColor1Array[35];
                        scheduleIndexList.add(minIdx1Array[35]);
                        colorList.add(minColor1Array[35]);
                    }
                    if (!minColor1Array[36].equals("") && !minColor1Array[36].equals("0")) {
                        minuteRecord.minColor37 = minColor1Array[36];
                        scheduleIndexList.add(minIdx1Array[36]);
                        colorList.add(minColor1Array[36]);
                    }
                    if (!minColor1Array[37].equals("") && !minColor1Array[37].equals("0")) {
                        minuteRecord.minColor38 = minColor1Array[37];
                        scheduleIndexList.add(minIdx1Array[37]);
                        colorList.add(minColor1Array[37]);
                    }
                    if (!minColor1Array[38].equals("") && !minColor1Array[38].equals("0")) {
                        minuteRecord.minColor39 = minColor1Array[38];
                        scheduleIndexList.add(minIdx1Array[38]);
                        colorList.add(minColor1Array[38]);
                    }
                    if (!minColor1Array[39].equals("") && !minColor1Array[39].equals("0")) {
                        minuteRecord.minColor40 = minColor1Array[39];
                        scheduleIndexList.add(minIdx1Array[39]);
                        colorList.add(minColor1Array[39]);
                    }

                    // Minutes 41 to 49 of the fifth grid column; minute 50 follows after the break
                    // below and still belongs to that column.
                    if (!minColor1Array[40].equals("") && !minColor1Array[40].equals("0")) {
                        minuteRecord.minColor41 = minColor1Array[40];
                        scheduleIndexList.add(minIdx1Array[40]);
                        colorList.add(minColor1Array[40]);
                    }
                    if (!minColor1Array[41].equals("") && !minColor1Array[41].equals("0")) {
                        minuteRecord.minColor42 = minColor1Array[41];
                        scheduleIndexList.add(minIdx1Array[41]);
                        colorList.add(minColor1Array[41]);
                    }
                    if (!minColor1Array[42].equals("") && !minColor1Array[42].equals("0")) {
                        minuteRecord.minColor43 = minColor1Array[42];
                        scheduleIndexList.add(minIdx1Array[42]);
                        colorList.add(minColor1Array[42]);
                    }
                    if (!minColor1Array[43].equals("") && !minColor1Array[43].equals("0")) {
                        minuteRecord.minColor44 = minColor1Array[43];
                        scheduleIndexList.add(minIdx1Array[43]);
                        colorList.add(minColor1Array[43]);
                    }
                    if (!minColor1Array[44].equals("") && !minColor1Array[44].equals("0")) {
                        minuteRecord.minColor45 = minColor1Array[44];
                        scheduleIndexList.add(minIdx1Array[44]);
                        colorList.add(minColor1Array[44]);
                    }
                    if (!minColor1Array[45].equals("") && !minColor1Array[45].equals("0")) {
                        minuteRecord.minColor46 = minColor1Array[45];
                        scheduleIndexList.add(minIdx1Array[45]);
                        colorList.add(minColor1Array[45]);
                    }
                    if (!minColor1Array[46].equals("") && !minColor1Array[46].equals("0")) {
                        minuteRecord.minColor47 = minColor1Array[46];
                        scheduleIndexList.add(minIdx1Array[46]);
                        colorList.add(minColor1Array[46]);
                    }
                    if (!minColor1Array[47].equals("") && !minColor1Array[47].equals("0")) {
                        minuteRecord.minColor48 = minColor1Array[47];
                        scheduleIndexList.add(minIdx1Array[47]);
                        colorList.add(minColor1Array[47]);
                    }
                    if (!minColor1Array[48].equals("") && !minColor1Array[48].equals("0")) {
                        minuteRecord.minColor49 = minColor1Array[48];
                        scheduleIndexList.add(minIdx1Array[48]);
                        colorList.add(minColor1Array[48]);
                    }

                    // Minutes 50 to 60: minute 50 ends the fifth grid column and 51 to 60 fill the
                    // sixth.
                    if (!minColor1Array[49].equals("") && !minColor1Array[49].equals("0")) {
                        minuteRecord.minColor50 = minColor1Array[49];
                        scheduleIndexList.add(minIdx1Array[49]);
                        colorList.add(minColor1Array[49]);
                    }
                    if (!minColor1Array[50].equals("") && !minColor1Array[50].equals("0")) {
                        minuteRecord.minColor51 = minColor1Array[50];
                        scheduleIndexList.add(minIdx1Array[50]);
                        colorList.add(minColor1Array[50]);
                    }
                    if (!minColor1Array[51].equals("") && !minColor1Array[51].equals("0")) {
                        minuteRecord.minColor52 = minColor1Array[51];
                        scheduleIndexList.add(minIdx1Array[51]);
                        colorList.add(minColor1Array[51]);
                    }
                    if (!minColor1Array[52].equals("") && !minColor1Array[52].equals("0")) {
                        minuteRecord.minColor53 = minColor1Array[52];
                        scheduleIndexList.add(minIdx1Array[52]);
                        colorList.add(minColor1Array[52]);
                    }
                    if (!minColor1Array[53].equals("") && !minColor1Array[53].equals("0")) {
                        minuteRecord.minColor54 = minColor1Array[53];
                        scheduleIndexList.add(minIdx1Array[53]);
                        colorList.add(minColor1Array[53]);
                    }
                    if (!minColor1Array[54].equals("") && !minColor1Array[54].equals("0")) {
                        minuteRecord.minColor55 = minColor1Array[54];
                        scheduleIndexList.add(minIdx1Array[54]);
                        colorList.add(minColor1Array[54]);
                    }
                    if (!minColor1Array[55].equals("") && !minColor1Array[55].equals("0")) {
                        minuteRecord.minColor56 = minColor1Array[55];
                        scheduleIndexList.add(minIdx1Array[55]);
                        colorList.add(minColor1Array[55]);
                    }
                    if (!minColor1Array[56].equals("") && !minColor1Array[56].equals("0")) {
                        minuteRecord.minColor57 = minColor1Array[56];
                        scheduleIndexList.add(minIdx1Array[56]);
                        colorList.add(minColor1Array[56]);
                    }
                    if (!minColor1Array[57].equals("") && !minColor1Array[57].equals("0")) {
                        minuteRecord.minColor58 = minColor1Array[57];
                        scheduleIndexList.add(minIdx1Array[57]);
                        colorList.add(minColor1Array[57]);
                    }
                    if (!minColor1Array[58].equals("") && !minColor1Array[58].equals("0")) {
                        minuteRecord.minColor59 = minColor1Array[58];
                        scheduleIndexList.add(minIdx1Array[58]);
                        colorList.add(minColor1Array[58]);
                    }
                    if (!minColor1Array[59].equals("") && !minColor1Array[59].equals("0")) {
                        minuteRecord.minColor60 = minColor1Array[59];
                        scheduleIndexList.add(minIdx1Array[59]);
                        colorList.add(minColor1Array[59]);
                    }
                }

                // Tracker pass for the same hour, parsed the same way as the plan pass. Its minute
                // and index fields replace any plan values unconditionally, while its colours only
                // overwrite where a tracker colour exists.
                if (tracker != null) {
                    minuteRecord.time = getHourFormat("" + i);
                    minuteRecord.color = nvl(tracker.data6);
                    minuteRecord.lineColor = nvl(subTitleColor);
                    // Indexed by the same hour i as the tracker's own hour array, which is the
                    // array driving the loop, so this lookup stays in range when the strings are
                    // well formed.
                    String[] min1Array = trackerTimeArray[i].split(",");

                    minuteRecord.min1 = Integer.parseInt(min1Array[0]);
                    minuteRecord.min2 = Integer.parseInt(min1Array[1]);
                    minuteRecord.min3 = Integer.parseInt(min1Array[2]);
                    minuteRecord.min4 = Integer.parseInt(min1Array[3]);
                    minuteRecord.min5 = Integer.parseInt(min1Array[4]);
                    minuteRecord.min6 = Integer.parseInt(min1Array[5]);
                    minuteRecord.min7 = Integer.parseInt(min1Array[6]);
                    minuteRecord.min8 = Integer.parseInt(min1Array[7]);
                    minuteRecord.min9 = Integer.parseInt(min1Array[8]);
                    minuteRecord.min10 = Integer.parseInt(min1Array[9]);
                    minuteRecord.min11 = Integer.parseInt(min1Array[10]);
                    minuteRecord.min12 = Integer.parseInt(min1Array[11]);
                    minuteRecord.min13 = Integer.parseInt(min1Array[12]);
                    minuteRecord.min14 = Integer.parseInt(min1Array[13]);
                    minuteRecord.min15 = Integer.parseInt(min1Array[14]);
                    minuteRecord.min16 = Integer.parseInt(min1Array[15]);
                    minuteRecord.min17 = Integer.parseInt(min1Array[16]);
                    minuteRecord.min18 = Integer.parseInt(min1Array[17]);
                    minuteRecord.min19 = Integer.parseInt(min1Array[18]);
                    minuteRecord.min20 = Integer.parseInt(min1Array[19]);
                    minuteRecord.min21 = Integer.parseInt(min1Array[20]);
                    minuteRecord.min22 = Integer.parseInt(min1Array[21]);
                    minuteRecord.min23 = Integer.parseInt(min1Array[22]);
                    minuteRecord.min24 = Integer.parseInt(min1Array[23]);
                    minuteRecord.min25 = Integer.parseInt(min1Array[24]);
                    minuteRecord.min26 = Integer.parseInt(min1Array[25]);
                    minuteRecord.min27 = Integer.parseInt(min1Array[26]);
                    minuteRecord.min28 = Integer.parseInt(min1Array[27]);
                    minuteRecord.min29 = Integer.parseInt(min1Array[28]);
                    minuteRecord.min30 = Integer.parseInt(min1Array[29]);
                    minuteRecord.min21 = Integer.parseInt(min1Array[20]);
                    minuteRecord.min22 = Integer.parseInt(min1Array[21]);
                    minuteRecord.min23 = Integer.parseInt(min1Array[22]);
                    minuteRecord.min24 = Integer.parseInt(min1Array[23]);
                    minuteRecord.min25 = Integer.parseInt(min1Array[24]);
                    minuteRecord.min26 = Integer.parseInt(min1Array[25]);
                    minuteRecord.min27 = Integer.parseInt(min1Array[26]);
                    minuteRecord.min28 = Integer.parseInt(min1Array[27]);
                    minuteRecord.min29 = Integer.parseInt(min1Array[28]);
                    minuteRecord.min30 = Integer.parseInt(min1Array[29]);
                    minuteRecord.min31 = Integer.parseInt(min1Array[30]);
                    minuteRecord.min32 = Integer.parseInt(min1Array[31]);
                    minuteRecord.min33 = Integer.parseInt(min1Array[32]);
                    minuteRecord.min34 = Integer.parseInt(min1Array[33]);
                    minuteRecord.min35 = Integer.parseInt(min1Array[34]);
                    minuteRecord.min36 = Integer.parseInt(min1Array[35]);
                    minuteRecord.min37 = Integer.parseInt(min1Array[36]);
                    minuteRecord.min38 = Integer.parseInt(min1Array[37]);
                    minuteRecord.min39 = Integer.parseInt(min1Array[38]);
                    minuteRecord.min40 = Integer.parseInt(min1Array[39]);
                    minuteRecord.min41 = Integer.parseInt(min1Array[40]);
                    minuteRecord.min42 = Integer.parseInt(min1Array[41]);
                    minuteRecord.min43 = Integer.parseInt(min1Array[42]);
                    minuteRecord.min44 = Integer.parseInt(min1Array[43]);
                    minuteRecord.min45 = Integer.parseInt(min1Array[44]);
                    minuteRecord.min46 = Integer.parseInt(min1Array[45]);
                    minuteRecord.min47 = Integer.parseInt(min1Array[46]);
                    minuteRecord.min48 = Integer.parseInt(min1Array[47]);
                    minuteRecord.min49 = Integer.parseInt(min1Array[48]);
                    minuteRecord.min50 = Integer.parseInt(min1Array[49]);
                    minuteRecord.min51 = Integer.parseInt(min1Array[50]);
                    minuteRecord.min52 = Integer.parseInt(min1Array[51]);
                    minuteRecord.min53 = Integer.parseInt(min1Array[52]);
                    minuteRecord.min54 = Integer.parseInt(min1Array[53]);
                    minuteRecord.min55 = Integer.parseInt(min1Array[54]);
                    minuteRecord.min56 = Integer.parseInt(min1Array[55]);
                    minuteRecord.min57 = Integer.parseInt(min1Array[56]);
                    minuteRecord.min58 = Integer.parseInt(min1Array[57]);
                    minuteRecord.min59 = Integer.parseInt(min1Array[58]);
                    minuteRecord.min60 = Integer.parseInt(min1Array[59]);

                    // Tracker event indexes for hour i. These become the indexes the legend scan
                    // later matches against tracked colours.
                    String[] minIdx1Array = trackerMinuteIdxArray[i].split(",");

                    minuteRecord.minIdx1 = Integer.parseInt(minIdx1Array[0]);
                    minuteRecord.minIdx2 = Integer.parseInt(minIdx1Array[1]);
                    minuteRecord.minIdx3 = Integer.parseInt(minIdx1Array[2]);
                    minuteRecord.minIdx4 = Integer.parseInt(minIdx1Array[3]);
                    minuteRecord.minIdx5 = Integer.parseInt(minIdx1Array[4]);
                    minuteRecord.minIdx6 = Integer.parseInt(minIdx1Array[5]);
                    minuteRecord.minIdx7 = Integer.parseInt(minIdx1Array[6]);
                    minuteRecord.minIdx8 = Integer.parseInt(minIdx1Array[7]);
                    minuteRecord.minIdx9 = Integer.parseInt(minIdx1Array[8]);
                    minuteRecord.minIdx10 = Integer.parseInt(minIdx1Array[9]);
                    minuteRecord.minIdx11 = Integer.parseInt(minIdx1Array[10]);
                    minuteRecord.minIdx12 = Integer.parseInt(minIdx1Array[11]);
                    minuteRecord.minIdx13 = Integer.parseInt(minIdx1Array[12]);
                    minuteRecord.minIdx14 = Integer.parseInt(minIdx1Array[13]);
                    minuteRecord.minIdx15 = Integer.parseInt(minIdx1Array[14]);
                    minuteRecord.minIdx16 = Integer.parseInt(minIdx1Array[15]);
                    minuteRecord.minIdx17 = Integer.parseInt(minIdx1Array[16]);
                    minuteRecord.minIdx18 = Integer.parseInt(minIdx1Array[17]);
                    minuteRecord.minIdx19 = Integer.parseInt(minIdx1Array[18]);
                    minuteRecord.minIdx20 = Integer.parseInt(minIdx1Array[19]);
                    minuteRecord.minIdx21 = Integer.parseInt(minIdx1Array[20]);
                    minuteRecord.minIdx22 = Integer.parseInt(minIdx1Array[21]);
                    minuteRecord.minIdx23 = Integer.parseInt(minIdx1Array[22]);
                    minuteRecord.minIdx24 = Integer.parseInt(minIdx1Array[23]);
                    minuteRecord.minIdx25 = Integer.parseInt(minIdx1Array[24]);
                    minuteRecord.minIdx26 = Integer.parseInt(minIdx1Array[25]);
                    minuteRecord.minIdx27 = Integer.parseInt(minIdx1Array[26]);
                    minuteRecord.minIdx28 = Integer.parseInt(minIdx1Array[27]);
                    minuteRecord.minIdx29 = Integer.parseInt(minIdx1Array[28]);
                    minuteRecord.minIdx30 = Integer.parseInt(minIdx1Array[29]);
                    minuteRecord.minIdx21 = Integer.parseInt(minIdx1Array[20]);
                    minuteRecord.minIdx22 = Integer.parseInt(minIdx1Array[21]);
                    minuteRecord.minIdx23 = Integer.parseInt(minIdx1Array[22]);
                    minuteRecord.minIdx24 = Integer.parseInt(minIdx1Array[23]);
                    minuteRecord.minIdx25 = Integer.parseInt(minIdx1Array[24]);
                    minuteRecord.minIdx26 = Integer.parseInt(minIdx1Array[25]);
                    minuteRecord.minIdx27 = Integer.parseInt(minIdx1Array[26]);
                    minuteRecord.minIdx28 = Integer.parseInt(minIdx1Array[27]);
                    minuteRecord.minIdx29 = Integer.parseInt(minIdx1Array[28]);
                    minuteRecord.minIdx30 = Integer.parseInt(minIdx1Array[29]);
                    minuteRecord.minIdx31 = Integer.parseInt(minIdx1Array[30]);
                    minuteRecord.minIdx32 = Integer.parseInt(minIdx1Array[31]);
                    minuteRecord.minIdx33 = Integer.parseInt(minIdx1Array[32]);
                    minuteRecord.minIdx34 = Integer.parseInt(minIdx1Array[33]);
                    minuteRecord.minIdx35 = Integer.parseInt(minIdx1Array[34]);
                    minuteRecord.minIdx36 = Integer.parseInt(minIdx1Array[35]);
                    minuteRecord.minIdx37 = Integer.parseInt(minIdx1Array[36]);
                    minuteRecord.minIdx38 = Integer.parseInt(minIdx1Array[37]);
                    minuteRecord.minIdx39 = Integer.parseInt(minIdx1Array[38]);
                    minuteRecord.minIdx40 = Integer.parseInt(minIdx1Array[39]);
                    minuteRecord.minIdx41 = Integer.parseInt(minIdx1Array[40]);
                    minuteRecord.minIdx42 = Integer.parseInt(minIdx1Array[41]);
                    minuteRecord.minIdx43 = Integer.parseInt(minIdx1Array[42]);
                    minuteRecord.minIdx44 = Integer.parseInt(minIdx1Array[43]);
                    minuteRecord.minIdx45 = Integer.parseInt(minIdx1Array[44]);
                    minuteRecord.minIdx46 = Integer.parseInt(minIdx1Array[45]);
                    minuteRecord.minIdx47 = Integer.parseInt(minIdx1Array[46]);
                    minuteRecord.minIdx48 = Integer.parseInt(minIdx1Array[47]);
                    minuteRecord.minIdx49 = Integer.parseInt(minIdx1Array[48]);
                    minuteRecord.minIdx50 = Integer.parseInt(minIdx1Array[49]);
                    minuteRecord.minIdx51 = Integer.parseInt(minIdx1Array[50]);
                    minuteRecord.minIdx52 = Integer.parseInt(minIdx1Array[51]);
                    minuteRecord.minIdx53 = Integer.parseInt(minIdx1Array[52]);
                    minuteRecord.minIdx54 = Integer.parseInt(minIdx1Array[53]);
                    minuteRecord.minIdx55 = Integer.parseInt(minIdx1Array[54]);
                    minuteRecord.minIdx56 = Integer.parseInt(minIdx1Array[55]);
                    minuteRecord.minIdx57 = Integer.parseInt(minIdx1Array[56]);
                    minuteRecord.minIdx58 = Integer.parseInt(minIdx1Array[57]);
                    minuteRecord.minIdx59 = Integer.parseInt(minIdx1Array[58]);
                    minuteRecord.minIdx60 = Integer.parseInt(minIdx1Array[59]);

                    // Tracker colours use the same empty or "0" test. Coloured minutes add their
                    // event index to scheduleIndexList, but nothing is added to colorList here.
                    String[] minColor1Array = trackerMinuteColorArray[i].split(",");

                    if (!minColor1Array[0].equals("") && !minColor1Array[0].equals("0")) {
                        minuteRecord.minColor1 = minColor1Array[0];
                        scheduleIndexList.add(minIdx1Array[0]);
                    }
                    if (!minColor1Array[1].equals("") && !minColor1Array[1].equals("0")) {
                        minuteRecord.minColor2 = minColor1Array[1];
                        scheduleIndexList.add(minIdx1Array[1]);
                    }
                    if (!minColor1Array[2].equals("") && !minColor1Array[2].equals("0")) {
                        minuteRecord.minColor3 = minColor1Array[2];
                        scheduleIndexList.add(minIdx1Array[2]);
                    }
                    if (!minColor1Array[3].equals("") && !minColor1Array[3].equals("0")) {
                        minuteRecord.minColor4 = minColor1Array[3];
                        scheduleIndexList.add(minIdx1Array[3]);
                    }
                    if (!minColor1Array[4].equals("") && !minColor1Array[4].equals("0")) {
                        minuteRecord.minColor5 = minColor1Array[4];
                        scheduleIndexList.add(minIdx1Array[4]);
                    }
                    if (!minColor1Array[5].equals("") && !minColor1Array[5].equals("0")) {
                        minuteRecord.minColor6 = minColor1Array[5];
                        scheduleIndexList.add(minIdx1Array[5]);
                    }
                    if (!minColor1Array[6].equals("") && !minColor1Array[6].equals("0")) {
                        minuteRecord.minColor7 = minColor1Array[6];
                        scheduleIndexList.add(minIdx1Array[6]);
                    }
                    if (!minColor1Array[7].equals("") && !minColor1Array[7].equals("0")) {
                        minuteRecord.minColor8 = minColor1Array[7];
                        scheduleIndexList.add(minIdx1Array[7]);
                    }
                    if (!minColor1Array[8].equals("") && !minColor1Array[8].equals("0")) {
                        minuteRecord.minColor9 = minColor1Array[8];
                        scheduleIndexList.add(minIdx1Array[8]);
                    }
                    if (!minColor1Array[9].equals("") && !minColor1Array[9].equals("0")) {
                        minuteRecord.minColor10 = minColor1Array[9];
                        scheduleIndexList.add(minIdx1Array[9]);
                    }

                    // Minutes 11 to 20 of the tracker hour, for the second grid column.
                    if (!minColor1Array[10].equals("") && !minColor1Array[10].equals("0")) {
                        minuteRecord.minColor11 = minColor1Array[10];
                        scheduleIndexList.add(minIdx1Array[10]);
                    }
                    if (!minColor1Array[11].equals("") && !minColor1Array[11].equals("0")) {
                        minuteRecord.minColor12 = minColor1Array[11];
                        scheduleIndexList.add(minIdx1Array[11]);
                    }
                    if (!minColor1Array[12].equals("") && !minColor1Array[12].equals("0")) {
                        minuteRecord.minColor13 = minColor1Array[12];
                        scheduleIndexList.add(minIdx1Array[12]);
                    }
                    if (!minColor1Array[13].equals("") && !minColor1Array[13].equals("0")) {
                        minuteRecord.minColor14 = minColor1Array[13];
                        scheduleIndexList.add(minIdx1Array[13]);
                    }
                    if (!minColor1Array[14].equals("") && !minColor1Array[14].equals("0")) {
                        minuteRecord.minColor15 = minColor1Array[14];
                        scheduleIndexList.add(minIdx1Array[14]);
                    }
                    if (!minColor1Array[15].equals("") && !minColor1Array[15].equals("0")) {
                        minuteRecord.minColor16 = minColor1Array[15];
                        scheduleIndexList.add(minIdx1Array[15]);
                    }
                    if (!minColor1Array[16].equals("") && !minColor1Array[16].equals("0")) {
                        minuteRecord.minColor17 = minColor1Array[16];
                        scheduleIndexList.add(minIdx1Array[16]);
                    }
                    if (!minColor1Array[17].equals("") && !minColor1Array[17].equals("0")) {
                        minuteRecord.minColor18 = minColor1Array[17];
                        scheduleIndexList.add(minIdx1Array[17]);
                    }
                    if (!minColor1Array[18].equals("") && !minColor1Array[18].equals("0")) {
                        minuteRecord.minColor19 = minColor1Array[18];
                        scheduleIndexList.add(minIdx1Array[18]);
                    }
                    if (!minColor1Array[19].equals("") && !minColor1Array[19].equals("0")) {
                        minuteRecord.minColor20 = minColor1Array[19];
                        scheduleIndexList.add(minIdx1Array[19]);
                    }

                    // Minutes 21 to 30 of the tracker hour, for the third grid column.
                    if (!minColor1Array[20].equals("") && !minColor1Array[20].equals("0")) {
                        minuteRecord.minColor21 = minColor1Array[20];
                        scheduleIndexList.add(minIdx1Array[20]);
                    }
                    if (!minColor1Array[21].equals("") && !minColor1Array[21].equals("0")) {
                        minuteRecord.minColor22 = minColor1Array[21];
                        scheduleIndexList.add(minIdx1Array[21]);
                    }
                    if (!minColor1Array[22].equals("") && !minColor1Array[22].equals("0")) {
                        minuteRecord.minColor23 = minColor1Array[22];
                        scheduleIndexList.add(minIdx1Array[22]);
                    }
                    if (!minColor1Array[23].equals("") && !minColor1Array[23].equals("0")) {
                        minuteRecord.minColor24 = minColor1Array[23];
                        scheduleIndexList.add(minIdx1Array[23]);
                    }
                    if (!minColor1Array[24].equals("") && !minColor1Array[24].equals("0")) {
                        minuteRecord.minColor25 = minColor1Array[24];
                        scheduleIndexList.add(minIdx1Array[24]);
                    }
                    if (!minColor1Array[25].equals("") && !minColor1Array[25].equals("0")) {
                        minuteRecord.minColor26 = minColor1Array[25];
                        scheduleIndexList.add(minIdx1Array[25]);
                    }
                    if (!minColor1Array[26].equals("") && !minColor1Array[26].equals("0")) {
                        minuteRecord.minColor27 = minColor1Array[26];
                        scheduleIndexList.add(minIdx1Array[26]);
                    }
                    if (!minColor1Array[27].equals("") && !minColor1Array[27].equals("0")) {
                        minuteRecord.minColor28 = minColor1Array[27];
                        scheduleIndexList.add(minIdx1Array[27]);
                    }
                    if (!minColor1Array[28].equals("") && !minColor1Array[28].equals("0")) {
                        minuteRecord.minColor29 = minColor1Array[28];
                        scheduleIndexList.add(minIdx1Array[28]);
                    }
                    if (!minColor1Array[29].equals("") && !minColor1Array[29].equals("0")) {
                        minuteRecord.minColor30 = minColor1Array[29];
                        scheduleIndexList.add(minIdx1Array[29]);
                    }

                    // Minutes 31 to 40 of the tracker hour, for the fourth grid column.
                    if (!minColor1Array[30].equals("") && !minColor1Array[30].equals("0")) {
                        minuteRecord.minColor31 = minColor1Array[30];
                        scheduleIndexList.add(minIdx1Array[30]);
                    }
                    if (!minColor1Array[31].equals("") && !minColor1Array[31].equals("0")) {
                        minuteRecord.minColor32 = minColor1Array[31];
                        scheduleIndexList.add(minIdx1Array[31]);
                    }
                    if (!minColor1Array[32].equals("") && !minColor1Array[32].equals("0")) {
                        minuteRecord.minColor33 = minColor1Array[32];
                        scheduleIndexList.add(minIdx1Array[32]);
                    }
                    if (!minColor1Array[33].equals("") && !minColor1Array[33].equals("0")) {
                        minuteRecord.minColor34 = minColor1Array[33];
                        scheduleIndexList.add(minIdx1Array[33]);
                    }
                    if (!minColor1Array[34].equals("") && !minColor1Array[34].equals("0")) {
                        minuteRecord.minColor35 = minColor1Array[34];
                        scheduleIndexList.add(minIdx1Array[34]);
                    }
                    if (!minColor1Array[35].equals("") && !minColor1Array[35].equals("0")) {
                        minuteRecord.minColor36 = minColor1Array[35];
                        scheduleIndexList.add(minIdx1Array[35]);
                    }
                    if (!minColor1Array[36].equals("") && !minColor1Array[36].equals("0")) {
                        minuteRecord.minColor37 = minColor1Array[36];
                        scheduleIndexList.add(minIdx1Array[36]);
                    }
                    if (!minColor1Array[37].equals("") && !minColor1Array[37].equals("0")) {
                        minuteRecord.minColor38 = minColor1Array[37];
                        scheduleIndexList.add(minIdx1Array[37]);
                    }
                    if (!minColor1Array[38].equals("") && !minColor1Array[38].equals("0")) {
                        minuteRecord.minColor39 = minColor1Array[38];
                        scheduleIndexList.add(minIdx1Array[38]);
                    }
                    if (!minColor1Array[39].equals("") && !minColor1Array[39].equals("0")) {
                        minuteRecord.minColor40 = minColor1Array[39];
                        scheduleIndexList.add(minIdx1Array[39]);
                    }

                    // Minutes 41 to 49 of the tracker hour, for the fifth grid column.
                    if (!minColor1Array[40].equals("") && !minColor1Array[40].equals("0")) {
                        minuteRecord.minColor41 = minColor1Array[40];
                        scheduleIndexList.add(minIdx1Array[40]);
                    }
                    if (!minColor1Array[41].equals("") && !minColor1Array[41].equals("0")) {
                        minuteRecord.minColor42 = minColor1Array[41];
                        scheduleIndexList.add(minIdx1Array[41]);
                    }
                    if (!minColor1Array[42].equals("") && !minColor1Array[42].equals("0")) {
                        minuteRecord.minColor43 = minColor1Array[42];
                        scheduleIndexList.add(minIdx1Array[42]);
                    }
                    if (!minColor1Array[43].equals("") && !minColor1Array[43].equals("0")) {
                        minuteRecord.minColor44 = minColor1Array[43];
                        scheduleIndexList.add(minIdx1Array[43]);
                    }
                    if (!minColor1Array[44].equals("") && !minColor1Array[44].equals("0")) {
                        minuteRecord.minColor45 = minColor1Array[44];
                        scheduleIndexList.add(minIdx1Array[44]);
                    }
                    if (!minColor1Array[45].equals("") && !minColor1Array[45].equals("0")) {
                        minuteRecord.minColor46 = minColor1Array[45];
                        scheduleIndexList.add(minIdx1Array[45]);
                    }
                    if (!minColor1Array[46].equals("") && !minColor1Array[46].equals("0")) {
                        minuteRecord.minColor47 = minColor1Array[46];
                        scheduleIndexList.add(minIdx1Array[46]);
                    }
                    if (!minColor1Array[47].equals("") && !minColor1Array[47].equals("0")) {
                        minuteRecord.minColor48 = minColor1Array[47];
                        scheduleIndexList.add(minIdx1Array[47]);
                    }
                    if (!minColor1Array[48].equals("") && !minColor1Array[48].equals("0")) {
                        minuteRecord.minColor49 = minColor1Array[48];
                        scheduleIndexList.add(minIdx1Array[48]);
                    }

                    // Minutes 50 to 60 of the tracker hour: minute 50 closes the fifth column and
                    // the rest fill the sixth.
                    if (!minColor1Array[49].equals("") && !minColor1Array[49].equals("0")) {
                        minuteRecord.minColor50 = minColor1Array[49];
                        scheduleIndexList.add(minIdx1Array[49]);
                    }
                    if (!minColor1Array[50].equals("") && !minColor1Array[50].equals("0")) {
                        minuteRecord.minColor51 = minColor1Array[50];
                        scheduleIndexList.add(minIdx1Array[50]);
                    }
                    if (!minColor1Array[51].equals("") && !minColor1Array[51].equals("0")) {
                        minuteRecord.minColor52 = minColor1Array[51];
                        scheduleIndexList.add(minIdx1Array[51]);
                    }
                    if (!minColor1Array[52].equals("") && !minColor1Array[52].equals("0")) {
                        minuteRecord.minColor53 = minColor1Array[52];
                        scheduleIndexList.add(minIdx1Array[52]);
                    }
                    if (!minColor1Array[53].equals("") && !minColor1Array[53].equals("0")) {
                        minuteRecord.minColor54 = minColor1Array[53];
                        scheduleIndexList.add(minIdx1Array[53]);
                    }
                    if (!minColor1Array[54].equals("") && !minColor1Array[54].equals("0")) {
                        minuteRecord.minColor55 = minColor1Array[54];
                        scheduleIndexList.add(minIdx1Array[54]);
                    }
                    if (!minColor1Array[55].equals("") && !minColor1Array[55].equals("0")) {
                        minuteRecord.minColor56 = minColor1Array[55];
                        scheduleIndexList.add(minIdx1Array[55]);
                    }
                    if (!minColor1Array[56].equals("") && !minColor1Array[56].equals("0")) {
                        minuteRecord.minColor57 = minColor1Array[56];
                        scheduleIndexList.add(minIdx1Array[56]);
                    }
                    if (!minColor1Array[57].equals("") && !minColor1Array[57].equals("0")) {
                        minuteRecord.minColor58 = minColor1Array[57];
                        scheduleIndexList.add(minIdx1Array[57]);
                    }
                    if (!minColor1Array[58].equals("") && !minColor1Array[58].equals("0")) {
                        minuteRecord.minColor59 = minColor1Array[58];
                        scheduleIndexList.add(minIdx1Array[58]);
                    }
                    if (!minColor1Array[59].equals("") && !minColor1Array[59].equals("0")) {
                        minuteRecord.minColor60 = minColor1Array[59];
                        scheduleIndexList.add(minIdx1Array[59]);
                    }
                }

                // The record is added only after both passes finish, so an hour that throws
                // partway through is dropped rather than half shown.
                minuteRecordList.add(minuteRecord);
            }
        } catch (Exception e) {
            // a malformed hour ends parsing; the hours read so far are still shown
        }


        // Removes repeated indexes through a HashSet. A HashSet's iteration order is unspecified,
        // so the joined string's order means nothing; the legend order is rebuilt below from
        // scheduleIndexList.
        indexList.addAll(scheduleIndexList);
        HashSet<String> hashSet = new HashSet<>(indexList);
        indexList = new ArrayList<>(hashSet);

        // Joins the distinct indexes into one comma list for a single DAO query. Example: ["7",
        // "3"] becomes "7,3". With no coloured minutes at all, the string stays empty.
        String eventIdx = "";
        for (int i = 0; i < indexList.size(); i++) {
            if (!nvl(eventIdx).equals("")) {
                eventIdx = eventIdx + ",";
            }
            eventIdx = eventIdx + indexList.get(i);
        }
        ArrayList<ScheduleEvent> eventList = dbHelper.getTimeTrackerRemindInfo(eventIdx);

        // Numbers events by first appearance. Walking every index in reading order, repeats
        // included, each event still at orderNum 0 gets the next number the first time its idx
        // matches. Example: indexes 7, 7, 3, 7 give event 7 the number 1 and event 3 the number 2.
        // This relies on events arriving with orderNum 0, and an event never matched keeps 0.
        int orderNum = 0;
        for (int j = 0; j < scheduleIndexList.size(); j++) {
            for (int i = 0; i < eventList.size(); i++) {
                // Skipping events that are already numbered lets later repeats of the same index
                // fall through, so each event is numbered exactly once.
                if (eventList.get(i).orderNum == 0) {
                    if (scheduleIndexList.get(j).equals(eventList.get(i).idx + "")) {
                        orderNum++;
                        eventList.get(i).orderNum = orderNum;
                        break;
                    }
                }
            }
        }

        // Gives each event its plan colour by scanning every plan hour for a minute that carries
        // its idx. break stops only the minute scan, so the search continues through later hours,
        // and the last plan hour containing the event decides groupTextColor.
        if (plan != null) {
            try {
                if (planTimeArray != null && planTimeArray.length > 0) {
                    for (int i = 0; i < eventList.size(); i++) {
                        for (int j = 0; j < planTimeArray.length; j++) {
                            // Index and colour arrays are re-split per hour here. A colour list
                            // shorter than its index list throws, and the catch stops the scan for
                            // all remaining events.
                            String[] minIdx1Array = planMinuteIdxArray[j].split(",");
                            String[] minColor1Array = planMinuteColorArray[j].split(",");
                            for (int k = 0; k < minIdx1Array.length; k++) {
                                if (nvl(minIdx1Array[k]).equals("" + eventList.get(i).idx)) {
                                    String colorText = minColor1Array[k];
                                    eventList.get(i).groupTextColor = colorText;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Same scan over the tracker strings, writing groupColor instead. Events that appear in no
        // tracker minute get no groupColor from this scan.
        if (tracker != null) {

            try {
                if (trackerTimeArray != null && trackerTimeArray.length > 0) {
                    for (int i = 0; i < eventList.size(); i++) {
                        for (int j = 0; j < trackerTimeArray.length; j++) {
                            String[] minIdx1Array = trackerMinuteIdxArray[j].split(",");
                            String[] minColor1Array = trackerMinuteColorArray[j].split(",");
                            for (int k = 0; k < minIdx1Array.length; k++) {
                                if (nvl(minIdx1Array[k]).equals("" + eventList.get(i).idx)) {
                                    String colorText = minColor1Array[k];
                                    eventList.get(i).groupColor = colorText;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Sorts the legend into first-appearance order using the numbers assigned above. An event
        // still at 0 sorts first, and equal numbers keep their query order because
        // Collections.sort is stable.
        Collections.sort(eventList, new OrderNumComparator());

        // Refreshes the chart here, after the records are parsed; it depends only on the shared
        // fields set in onCreate, not on the parsed minutes.
        updateBarChart();

        // One legend row per sorted event: its content text, a tracked circle and time shown only
        // when groupColor is set, and a plan circle and time shown only when groupTextColor is
        // set.
        for (int idx = 0; idx < eventList.size(); idx++) {

            View titleView = inflater.inflate(R.layout.time_tracker_capture_title_item, null);
            ImageView circleImage = titleView.findViewById(R.id.iv_circle);
            ImageView planCircleImage = titleView.findViewById(R.id.iv_plan_circle);
            TextView contentText = titleView.findViewById(R.id.tv_content);
            TextView timeText = titleView.findViewById(R.id.tv_time);
            TextView planText = titleView.findViewById(R.id.tv_plan);

            setFontType(this, contentText);
            setFontType(this, timeText);
            setFontType(this, planText);

            // Event text uses the body font colour, and both duration texts use the point colour.
            contentText.setTextColor(fontColor);
            timeText.setTextColor(pointColor);
            planText.setTextColor(pointColor);

            String pValue = "";
            String p2Value = "";

            try {
                // data3 and data6 each hold a duration as hours:minutes; data3 feeds the tracked
                // time text and data6 the plan text. Examples: "1:30" becomes "1h 30m", "0:45"
                // becomes "45m" and "2:0" becomes "2h". Any other part count leaves the text
                // empty, and a null field throws, so both texts are left unset.
                String[] valueArray = eventList.get(idx).data3.split("[:]");
                String[] valueArray2 = eventList.get(idx).data6.split("[:]");

                if (valueArray.length == 2) {
                    if (nvl(valueArray[0]).equals("0")) {
                        p2Value = valueArray[1] + "m";
                    } else {
                        if (valueArray[1].equals("0")) {
                            p2Value = valueArray[0] + "h";
                        } else {
                            p2Value = valueArray[0] + "h " + valueArray[1] + "m";
                        }
                    }
                }

                if (valueArray2.length == 2) {
                    if (nvl(valueArray2[0]).equals("0")) {
                        pValue = valueArray2[1] + "m";
                    } else {
                        if (valueArray2[1].equals("0")) {
                            pValue = valueArray2[0] + "h";
                        } else {
                            pValue = valueArray2[0] + "h " + valueArray2[1] + "m";
                        }
                    }
                }

                timeText.setText(nvl(p2Value));
                planText.setText(nvl(pValue));

            } catch (Exception e) {

            }

            // The content is set outside the duration try, so it still appears when the duration
            // fields fail to parse.
            contentText.setText(eventList.get(idx).content);

            // Tints the tracked circle's GradientDrawable background with the event's tracker
            // colour. A background of another type, or a colour string parseColor rejects, leaves
            // the layout's own fill while the circle stays visible.
            if (!nvl(eventList.get(idx).groupColor).equals("")) {
                circleImage.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                try {
                    ((GradientDrawable) circleImage.getBackground()).setColor(Color.parseColor(eventList.get(idx).groupColor));
                } catch (Exception e) {

                }
            } else {
                circleImage.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
            }

            // The plan circle and plan duration depend on the plan colour in the same way: tinted
            // and shown when one was found, hidden otherwise.
            if (!nvl(eventList.get(idx).groupTextColor).equals("")) {
                planCircleImage.setVisibility(View.VISIBLE);
                planText.setVisibility(View.VISIBLE);
                try {
                    ((GradientDrawable) planCircleImage.getBackground()).setColor(Color.parseColor(eventList.get(idx).groupTextColor));
                } catch (Exception e) {

                }
            } else {
                planCircleImage.setVisibility(View.GONE);
                planText.setVisibility(View.GONE);
            }

            // Legend rows go to the content container, which is separate from the grid container
            // cleared at the start.
            timeTrackerContentContainer.addView(titleView);
        }

        // Grid rows. Each hour's view has six columns of ten cells, so minute m sits in column
        // (m-1)/10+1, cell (m-1)%10+1. Example: minute 37 is column 4, cell 7, filled from
        // minColor37.
        try {
            // Stays false only until the first row is built, which gives the first row its own
            // border drawables.
            boolean isFirstLast = false;
            for (int i = 0; i < minuteRecordList.size(); i++) {

                View timeItemView = inflater.inflate(R.layout.time_tracker_capture_item, null);

                // Hour label holding the string getHourFormat produced during parsing.
                TextView timeText = timeItemView.findViewById(R.id.tv_time);

                TextView time10Text = timeItemView.findViewById(R.id.tv_time10);
                TextView time20Text = timeItemView.findViewById(R.id.tv_time20);
                TextView time30Text = timeItemView.findViewById(R.id.tv_time30);
                TextView time40Text = timeItemView.findViewById(R.id.tv_time40);
                TextView time50Text = timeItemView.findViewById(R.id.tv_time50);
                TextView time60Text = timeItemView.findViewById(R.id.tv_time60);

                // Six column wrappers, six bordered column backgrounds and sixty minute cells, all
                // looked up by id in the row just inflated.
                LinearLayout item1Layout = timeItemView.findViewById(R.id.ll_item1);
                LinearLayout item2Layout = timeItemView.findViewById(R.id.ll_item2);
                LinearLayout item3Layout = timeItemView.findViewById(R.id.ll_item3);
                LinearLayout item4Layout = timeItemView.findViewById(R.id.ll_item4);
                LinearLayout item5Layout = timeItemView.findViewById(R.id.ll_item5);
                LinearLayout item6Layout = timeItemView.findViewById(R.id.ll_item6);

                RelativeLayout rlItem1Layout = timeItemView.findViewById(R.id.rl_item1);
                RelativeLayout rlItem2Layout = timeItemView.findViewById(R.id.rl_item2);
                RelativeLayout rlItem3Layout = timeItemView.findViewById(R.id.rl_item3);
                RelativeLayout rlItem4Layout = timeItemView.findViewById(R.id.rl_item4);
                RelativeLayout rlItem5Layout = timeItemView.findViewById(R.id.rl_item5);
                RelativeLayout rlItem6Layout = timeItemView.findViewById(R.id.rl_item6);

                LinearLayout item1Sub1Layout = timeItemView.findViewById(R.id.ll_item1_sub1);
                LinearLayout item1Sub2Layout = timeItemView.findViewById(R.id.ll_item1_sub2);
                LinearLayout item1Sub3Layout = timeItemView.findViewById(R.id.ll_item1_sub3);
                LinearLayout item1Sub4Layout = timeItemView.findViewById(R.id.ll_item1_sub4);
                LinearLayout item1Sub5Layout = timeItemView.findViewById(R.id.ll_item1_sub5);
                LinearLayout item1Sub6Layout = timeItemView.findViewById(R.id.ll_item1_sub6);
                LinearLayout item1Sub7Layout = timeItemView.findViewById(R.id.ll_item1_sub7);
                LinearLayout item1Sub8Layout = timeItemView.findViewById(R.id.ll_item1_sub8);
                LinearLayout item1Sub9Layout = timeItemView.findViewById(R.id.ll_item1_sub9);
                LinearLayout item1Sub10Layout = timeItemView.findViewById(R.id.ll_item1_sub10);

                LinearLayout item2Sub1Layout = timeItemView.findViewById(R.id.ll_item2_sub1);
                LinearLayout item2Sub2Layout = timeItemView.findViewById(R.id.ll_item2_sub2);
                LinearLayout item2Sub3Layout = timeItemView.findViewById(R.id.ll_item2_sub3);
                LinearLayout item2Sub4Layout = timeItemView.findViewById(R.id.ll_item2_sub4);
                LinearLayout item2Sub5Layout = timeItemView.findViewById(R.id.ll_item2_sub5);
                LinearLayout item2Sub6Layout = timeItemView.findViewById(R.id.ll_item2_sub6);
                LinearLayout item2Sub7Layout = timeItemView.findViewById(R.id.ll_item2_sub7);
                LinearLayout item2Sub8Layout = timeItemView.findViewById(R.id.ll_item2_sub8);
                LinearLayout item2Sub9Layout = timeItemView.findViewById(R.id.ll_item2_sub9);
                LinearLayout item2Sub10Layout = timeItemView.findViewById(R.id.ll_item2_sub10);

                LinearLayout item3Sub1Layout = timeItemView.findViewById(R.id.ll_item3_sub1);
                LinearLayout item3Sub2Layout = timeItemView.findViewById(R.id.ll_item3_sub2);
                LinearLayout item3Sub3Layout = timeItemView.findViewById(R.id.ll_item3_sub3);
                LinearLayout item3Sub4Layout = timeItemView.findViewById(R.id.ll_item3_sub4);
                LinearLayout item3Sub5Layout = timeItemView.findViewById(R.id.ll_item3_sub5);
                LinearLayout item3Sub6Layout = timeItemView.findViewById(R.id.ll_item3_sub6);
                LinearLayout item3Sub7Layout = timeItemView.findViewById(R.id.ll_item3_sub7);
                LinearLayout item3Sub8Layout = timeItemView.findViewById(R.id.ll_item3_sub8);
                LinearLayout item3Sub9Layout = timeItemView.findViewById(R.id.ll_item3_sub9);
                LinearLayout item3Sub10Layout = timeItemView.findViewById(R.id.ll_item3_sub10);

                LinearLayout item4Sub1Layout = timeItemView.findViewById(R.id.ll_item4_sub1);
                LinearLayout item4Sub2Layout = timeItemView.findViewById(R.id.ll_item4_sub2);
                LinearLayout item4Sub3Layout = timeItemView.findViewById(R.id.ll_item4_sub3);
                LinearLayout item4Sub4Layout = timeItemView.findViewById(R.id.ll_item4_sub4);
                LinearLayout item4Sub5Layout = timeItemView.findViewById(R.id.ll_item4_sub5);
                LinearLayout item4Sub6Layout = timeItemView.findViewById(R.id.ll_item4_sub6);
                LinearLayout item4Sub7Layout = timeItemView.findViewById(R.id.ll_item4_sub7);
                LinearLayout item4Sub8Layout = timeItemView.findViewById(R.id.ll_item4_sub8);
                LinearLayout item4Sub9Layout = timeItemView.findViewById(R.id.ll_item4_sub9);
                LinearLayout item4Sub10Layout = timeItemView.findViewById(R.id.ll_item4_sub10);

                LinearLayout item5Sub1Layout = timeItemView.findViewById(R.id.ll_item5_sub1);
                LinearLayout item5Sub2Layout = timeItemView.findViewById(R.id.ll_item5_sub2);
                LinearLayout item5Sub3Layout = timeItemView.findViewById(R.id.ll_item5_sub3);
                LinearLayout item5Sub4Layout = timeItemView.findViewById(R.id.ll_item5_sub4);
                LinearLayout item5Sub5Layout = timeItemView.findViewById(R.id.ll_item5_sub5);
                LinearLayout item5Sub6Layout = timeItemView.findViewById(R.id.ll_item5_sub6);
                LinearLayout item5Sub7Layout = timeItemView.findViewById(R.id.ll_item5_sub7);
                LinearLayout item5Sub8Layout = timeItemView.findViewById(R.id.ll_item5_sub8);
                LinearLayout item5Sub9Layout = timeItemView.findViewById(R.id.ll_item5_sub9);
                LinearLayout item5Sub10Layout = timeItemView.findViewById(R.id.ll_item5_sub10);

                LinearLayout item6Sub1Layout = timeItemView.findViewById(R.id.ll_item6_sub1);
                LinearLayout item6Sub2Layout = timeItemView.findViewById(R.id.ll_item6_sub2);
                LinearLayout item6Sub3Layout = timeItemView.findViewById(R.id.ll_item6_sub3);
                LinearLayout item6Sub4Layout = timeItemView.findViewById(R.id.ll_item6_sub4);
                LinearLayout item6Sub5Layout = timeItemView.findViewById(R.id.ll_item6_sub5);
                LinearLayout item6Sub6Layout = timeItemView.findViewById(R.id.ll_item6_sub6);
                LinearLayout item6Sub7Layout = timeItemView.findViewById(R.id.ll_item6_sub7);
                LinearLayout item6Sub8Layout = timeItemView.findViewById(R.id.ll_item6_sub8);
                LinearLayout item6Sub9Layout = timeItemView.findViewById(R.id.ll_item6_sub9);
                LinearLayout item6Sub10Layout = timeItemView.findViewById(R.id.ll_item6_sub10);

                setFontType(this, timeText);
                timeText.setText(minuteRecordList.get(i).time);
                timeText.setTextColor(fontColor);

                // the first row gets the bordered backgrounds, later rows the second variant
                if (!isFirstLast) {
                    rlItem1Layout.setBackgroundResource(R.drawable.rect_left_border);
                    rlItem2Layout.setBackgroundResource(R.drawable.rect_left_border);
                    rlItem3Layout.setBackgroundResource(R.drawable.rect_left_border);
                    rlItem4Layout.setBackgroundResource(R.drawable.rect_left_border);
                    rlItem5Layout.setBackgroundResource(R.drawable.rect_left_border);
                    rlItem6Layout.setBackgroundResource(R.drawable.rect_left_right_border);
                    isFirstLast = true;
                } else {
                    rlItem1Layout.setBackgroundResource(R.drawable.rect_left_border2);
                    rlItem2Layout.setBackgroundResource(R.drawable.rect_left_border2);
                    rlItem3Layout.setBackgroundResource(R.drawable.rect_left_border2);
                    rlItem4Layout.setBackgroundResource(R.drawable.rect_left_border2);
                    rlItem5Layout.setBackgroundResource(R.drawable.rect_left_border2);
                    rlItem6Layout.setBackgroundResource(R.drawable.rect_left_right_border2);
                }

                try {
                    // Restrokes each column border at 1 dp in the row's line colour, reaching the
                    // GradientDrawable inside each InsetDrawable background. A background of
                    // another type, or a line colour that cannot be parsed, ends the block at the
                    // first failure, so the remaining columns keep their drawable's own stroke.
                    int strokeWidth = (int) convertDpToPixel(1, this);
                    ((GradientDrawable) ((InsetDrawable) rlItem1Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                    ((GradientDrawable) ((InsetDrawable) rlItem2Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                    ((GradientDrawable) ((InsetDrawable) rlItem3Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                    ((GradientDrawable) ((InsetDrawable) rlItem4Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                    ((GradientDrawable) ((InsetDrawable) rlItem5Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                    ((GradientDrawable) ((InsetDrawable) rlItem6Layout.getBackground()).getDrawable()).setStroke(strokeWidth, Color.parseColor(minuteRecordList.get(i).lineColor));
                } catch (Exception e) {

                }

                // Each cell's background is the result of getHexColor on its minute colour. A
                // minute coloured in neither pass passes MinuteRecord's unset field value.
                item1Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor1));
                item1Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor2));
                item1Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor3));
                item1Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor4));
                item1Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor5));
                item1Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor6));
                item1Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor7));
                item1Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor8));
                item1Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor9));
                item1Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor10));

                // Cells of the second column, minutes 11 to 20.
                item2Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor11));
                item2Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor12));
                item2Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor13));
                item2Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor14));
                item2Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor15));
                item2Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor16));
                item2Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor17));
                item2Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor18));
                item2Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor19));
                item2Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor20));

                // Cells of the third column, minutes 21 to 30.
                item3Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor21));
                item3Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor22));
                item3Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor23));
                item3Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor24));
                item3Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor25));
                item3Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor26));
                item3Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor27));
                item3Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor28));
                item3Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor29));
                item3Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor30));

                // Cells of the fourth column, minutes 31 to 40.
                item4Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor31));
                item4Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor32));
                item4Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor33));
                item4Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor34));
                item4Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor35));
                item4Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor36));
                item4Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor37));
                item4Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor38));
                item4Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor39));
                item4Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor40));

                // Cells of the fifth column, minutes 41 to 50.
                item5Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor41));
                item5Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor42));
                item5Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor43));
                item5Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor44));
                item5Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor45));
                item5Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor46));
                item5Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor47));
                item5Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor48));
                item5Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor49));
                item5Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor50));

                // Cells of the sixth column, minutes 51 to 60.
                item6Sub1Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor51));
                item6Sub2Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor52));
                item6Sub3Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor53));
                item6Sub4Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor54));
                item6Sub5Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor55));
                item6Sub6Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor56));
                item6Sub7Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor57));
                item6Sub8Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor58));
                item6Sub9Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor59));
                item6Sub10Layout.setBackgroundColor(getHexColor(minuteRecordList.get(i).minColor60));

                // Rows are added in hour order below the header row that was added after clearing
                // the container.
                timeTrackerContainer.addView(timeItemView);
            }

        } catch (Exception e) {
            // The failure is only logged. Rows already added stay on screen, and no later hour is
            // drawn.
            Log.d("myLog", "11-->" + e.toString());
        }
    }

    /**
     * Orders events by ascending orderNum, so the event whose index appeared first in the minute
     * data comes first. It returns -1, 0 or 1 from direct comparisons.
     */
    public class OrderNumComparator implements Comparator<ScheduleEvent> {

        @Override
        public int compare(ScheduleEvent record1, ScheduleEvent record2) {

            int idx1 = record1.orderNum;
            int idx2 = record2.orderNum;

            if (idx1 < idx2) {
                return -1;
            } else if (idx1 > idx2) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sets up the screen from the intent extras and AppSettings, then loads and renders the day's
     * records.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_time_tracker_capture);

        // date selects the records and the title, total is shown as given, status chooses which
        // records load, and sum and planSum feed the bar chart. A missing status defaults to 0,
        // which loads both records, and a missing planSum defaults to 0, which hides the chart.
        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        String total = intent.getStringExtra("total");
        status = intent.getIntExtra("status", 0);
        sum = intent.getIntExtra("sum", 0);
        planSum = intent.getIntExtra("planSum", 0);

        titleText = (TextView) findViewById(R.id.tv_title);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        stickerContainer = (LinearLayout) findViewById(R.id.ll_sticker);
        titleContainer = (LinearLayout) findViewById(R.id.ll_title);
        characterView = (ImageView) findViewById(R.id.iv_character);
        myPhotoView = (ImageView) findViewById(R.id.iv_my_photo);
        stickerView = (ImageView) findViewById(R.id.iv_sticker);
        dotView = (ImageView) findViewById(R.id.iv_dot);
        saveButtonLayout = (RelativeLayout) findViewById(R.id.rl_save);
        saveIcon = (ImageView) findViewById(R.id.iv_save);
        timeTrackerContainer = (LinearLayout) findViewById(R.id.ll_time_tracker);
        timeTrackerContentContainer = (LinearLayout) findViewById(R.id.ll_time_tracker_content);
        scrollView = (ScrollView) findViewById(R.id.sv_scroll);
        totalText = (TextView) findViewById(R.id.tv_total);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backIcon = (ImageView) findViewById(R.id.iv_back);

        // Bound without a cast, because findViewById's generic return type is inferred from the
        // field.
        timeChart = findViewById(R.id.time_chart);

        timeChartContainer = (LinearLayout) findViewById(R.id.ll_time_chart);

        trackerChartContainer = (LinearLayout) findViewById(R.id.ll_tracker_chart);
        trackerChartTitle = (TextView) findViewById(R.id.tv_tracker_chart);
        trackerChartBody = (LinearLayout) findViewById(R.id.ll_tracker_chart_body);

        // Created before any record lookup; showTimeTrackerRecords and the status branches below
        // both go through it.
        dbHelper = new RemindDao(this);


        // Click handling for back and save lives in the two listener classes, and each is given
        // this activity.
        backLayout.setOnClickListener(new TimeTrackerCaptureFinishListener(this));
        saveButtonLayout.setOnClickListener(new CaptureClickListener(this));

        // The SDK level decides which status bar API is used further down.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // Read from the activity's own configuration. The application-level language read later is
        // used for the total text size instead.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Each colour setting must be a string Color.parseColor accepts, because none of these
        // calls is guarded. The results are stored in fields used by the rendering methods.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // Plain ints from settings: the status bar mode is used below, and the icon flag chooses
        // the back and save drawables.
        int statusBarFontType = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;

        dateNotiType = AppSettings.getInstance().dateNotiType;

        // Colours the status bar with the top bar colour. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // the window draw that colour behind the status bar, which setStatusBarColor needs.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(topBgColor);

            // On Android 11 and later the insets controller sets or clears the light status bar
            // appearance, which draws dark icons. A mode of 1 sets it, and any other value clears
            // only that bit through the mask.
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController =
                        getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontType == 1)
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                else insetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                // Older versions use the system UI visibility flag instead. The else branch passes
                // 0, which clears every visibility flag, not only the light status bar one.
                if (statusBarFontType == 1)
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception ex) {

        }

        // The page takes the background colour and the header takes the top bar colour, matching
        // the status bar set above.
        rootLayout.setBackgroundColor(bgColor);
        headLayout.setBackgroundColor(topBgColor);

        // Both containers are cast to GradientDrawable so only their fill changes and their shape
        // stays. A background of any other type is skipped by the catch.
        try {
            ((GradientDrawable) stickerContainer.getBackground()).setColor(bgColor);
        } catch (Exception e) {

        }
        try {
            ((GradientDrawable) titleContainer.getBackground()).setColor(titleLineColor);
        } catch (Exception e) {

        }

        // Title in the bold face and top font colour; the total and chart title use the regular
        // face and body font colour.
        setFontTypeBold(this, titleText);
        setFontType(this, totalText);
        setFontType(this, trackerChartTitle);

        titleText.setTextColor(topFontColor);
        totalText.setTextColor(fontColor);
        trackerChartTitle.setTextColor(fontColor);

        // A topBgIcon of 0 picks the _w drawables for back and save, and any other value picks the
        // plain ones.
        if (topBgIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
            saveIcon.setImageResource(R.drawable.save_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
            saveIcon.setImageResource(R.drawable.save);
        }

        // Character type C shows a bundled character image, P loads a photo file into myPhotoView,
        // and anything else hides both views.
        if (nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            characterView.setImageResource(getCharImage(AppSettings.getInstance().charName));
        } else if (nvl(AppSettings.getInstance().charType).equals("P")) {
            characterView.setVisibility(View.GONE);
            // Loads the photo from the stored file path, sized to 300 by 300 pixels, with Glide's
            // default transformation turned off.
            Glide.with(this)
                    .load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions().override(300, 300).dontTransform())
                    .into(myPhotoView);
        } else {
            myPhotoView.setVisibility(View.GONE);
            characterView.setVisibility(View.GONE);
        }

        // Sticker type S shows a sticker image, D shows a dot image, and anything else hides both.
        if (nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotView.setVisibility(View.GONE);
            stickerView.setImageResource(getStickerImage(AppSettings.getInstance().stickerName));
        } else if (nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerView.setVisibility(View.GONE);
            dotView.setImageResource(getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
        }

        // Must be set before showTimeTrackerRecords runs, because that method calls
        // updateBarChart, which checks this flag first.
        isTimeChart = AppSettings.getInstance().isTimeChart;

        // Application-level language. For any language other than ko or ja the total text is set
        // to 12 sp, since setTextSize(float) takes scaled pixels.
        String appLanguage = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        try {
            if (!nvl(appLanguage).equals("ko") && !nvl(appLanguage).equals("ja")) {
                totalText.setTextSize(12);
            }
        } catch (Exception ex) {

        }

        // The title is written only when a date was passed; the same date string is then used for
        // the record lookups.
        if (!nvl(date).equals("")) {
            String str_date = StringUtil.getTitleDateFormat(this,language,date,0,dateNotiType);

            titleText.setText(str_date);
        }

        // Loads the records status asks for: 1 loads the plan, 2 the tracker and 0 both. Any other
        // value loads nothing, so the method returns below.
        if (status == 1) {
            timePlan = dbHelper.getTimePlan(date);
        } else if (status == 2) {
            timeTracker = dbHelper.getTimeTracker(date);
        } else if (status == 0) {
            timePlan = dbHelper.getTimePlan(date);
            timeTracker = dbHelper.getTimeTracker(date);
        }

        // With no record at all the method returns before the total text is set, so totalText
        // keeps the text it already had.
        if (timeTracker != null || timePlan != null) {
            showTimeTrackerRecords(timePlan, timeTracker);
        } else {
            return;
        }

        // The total string is shown exactly as passed; an empty extra leaves the text unchanged.
        if (!nvl(total).equals("")) {
            totalText.setText(total);
        }
    }
}
