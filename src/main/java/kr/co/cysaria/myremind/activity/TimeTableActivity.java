/*
 * Shows one day's plan and tracker records as 24 hour rows of 60 one-minute cells, plus a stacked
 * bar comparing tracked with planned minutes. onCreate themes the views and sizes the rows in a
 * layout callback before calling refreshTimeTable, since drawBlocks places cells by cellWidth.
 * refreshTimeTable loads both records for currentDate, clears the rows and calls drawBlocks per
 * viewMode. drawBlocks adds each record's minutes to dayTotalMin or trackedMinutes and draws one
 * clickable cell per run of minutes. The totals feed summaryText and updateTimeChart. A cell tap
 * opens the editor via openRemindEdit; a successful return or an application flag triggers another
 * refresh.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.ads.AdView;

import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import app.model.MinuteRecord;
import app.util.StringUtil;
import java.util.HashSet;
import java.util.Set;
import android.util.TypedValue;
import android.view.Gravity;
import app.util.LogUtil;
import app.model.TimeSlot;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import app.listeners.TimeTableFinishListener;
import app.listeners.TimeTableDatePickerClickListener;
import app.listeners.TimeTablePrevDateClick;
import app.listeners.TimeTableNextDateClickListener;
import app.listeners.TimeTableToViewClickListener;
import app.listeners.TimeTableMenuPopupListener;
import app.listeners.TimeTableAdListener;
import java.util.Calendar;

/**
 * 시간표를 보여주는 액티비티
 */
public class TimeTableActivity extends BaseActivity {
    /**
     * Header views bound in onCreate. titleLayout's background takes the title line color when it
     * is a GradientDrawable, and titleText gets the top font color and a bold face; the other
     * header views take their icons from the topBgIcon theme setting.
     */
    public LinearLayout titleLayout;
    public TextView titleText;
    /**
     * backLayout and moreLayout each receive a listener object built with this activity.
     * moreLayout becomes INVISIBLE when a date has neither a tracker nor a plan record, and
     * VISIBLE again as soon as either record exists.
     */
    public RelativeLayout backLayout;
    public RelativeLayout moreLayout;
    /**
     * Header icons; onCreate picks the _w drawable variants when topBgIcon is 0 and the plain ones
     * for any other value.
     */
    public ImageView backImage;
    public ImageView moreImage;
    /**
     * Previous and next date areas with their own listener objects. Their arrow images use the _w
     * drawables when bgIcon is 0 and the _b ones otherwise.
     */
    public RelativeLayout prevLayout;
    public RelativeLayout nextLayout;
    public ImageView prevImage;
    public ImageView nextImage;
    /**
     * 앱의 db 핸들러 클래스
     */
    public RemindDao dataHelper;
    /**
     * Given a built-in character image only when charType is "C"; hidden when charType is "P",
     * where the photo view takes its place, and for any other value.
     */
    public ImageView characterImage;

    /**
     * Hour labels for the 24 rows, filled in onCreate with 12-hour text: hourText1 reads 0:00,
     * hourText13 reads 12:00 and hourText14 starts again at 1:00. All use the regular app font and
     * the theme font color.
     */
    public TextView hourText1;
    public TextView hourText2;
    public TextView hourText3;
    public TextView hourText4;
    public TextView hourText5;
    public TextView hourText6;
    public TextView hourText7;
    public TextView hourText8;
    public TextView hourText9;
    public TextView hourText10;
    public TextView hourText11;
    public TextView hourText12;
    public TextView hourText13;
    public TextView hourText14;
    public TextView hourText15;
    public TextView hourText16;
    public TextView hourText17;
    public TextView hourText18;
    public TextView hourText19;
    public TextView hourText20;
    public TextView hourText21;
    public TextView hourText22;
    public TextView hourText23;
    public TextView hourText24;

    /**
     * Grid lines bound to ll_hour_line1 to ll_hour_line24. onCreate colors them with the tracker
     * setting color and the layout callback sets their height to timeTaleHeight.
     */
    public LinearLayout hourLine1;
    public LinearLayout hourLine2;
    public LinearLayout hourLine3;
    public LinearLayout hourLine4;
    public LinearLayout hourLine5;
    public LinearLayout hourLine6;
    public LinearLayout hourLine7;
    public LinearLayout hourLine8;
    public LinearLayout hourLine9;
    public LinearLayout hourLine10;
    public LinearLayout hourLine11;
    public LinearLayout hourLine12;
    public LinearLayout hourLine13;
    public LinearLayout hourLine14;
    public LinearLayout hourLine15;
    public LinearLayout hourLine16;
    public LinearLayout hourLine17;
    public LinearLayout hourLine18;
    public LinearLayout hourLine19;
    public LinearLayout hourLine20;
    public LinearLayout hourLine21;
    public LinearLayout hourLine22;
    public LinearLayout hourLine23;
    public LinearLayout hourLine24;

    /**
     * Second line set bound to ll_remind_line1 to ll_remind_line24, colored and sized exactly like
     * the hourLine views.
     */
    public LinearLayout remindLine1;
    public LinearLayout remindLine2;
    public LinearLayout remindLine3;
    public LinearLayout remindLine4;
    public LinearLayout remindLine5;
    public LinearLayout remindLine6;
    public LinearLayout remindLine7;
    public LinearLayout remindLine8;
    public LinearLayout remindLine9;
    public LinearLayout remindLine10;
    public LinearLayout remindLine11;
    public LinearLayout remindLine12;
    public LinearLayout remindLine13;
    public LinearLayout remindLine14;
    public LinearLayout remindLine15;
    public LinearLayout remindLine16;
    public LinearLayout remindLine17;
    public LinearLayout remindLine18;
    public LinearLayout remindLine19;
    public LinearLayout remindLine20;
    public LinearLayout remindLine21;
    public LinearLayout remindLine22;
    public LinearLayout remindLine23;
    public LinearLayout remindLine24;

    /**
     * amRoot and pmRoot get explicit widths in the layout callback, built from the trimmed row
     * width; the *End lines close the two halves of the grid and share the color and thickness of
     * the numbered lines.
     */
    public LinearLayout amRoot;
    public LinearLayout pmRoot;
    public LinearLayout hourLineAmEnd;
    public LinearLayout hourLinePmEnd;
    public LinearLayout remindLineAmEnd;
    public LinearLayout remindLinePmEnd;
    public LinearLayout rightLineEnd;
    public LinearLayout headerLayout;
    public LinearLayout headerLayout2;

    /**
     * One RelativeLayout per hour: hour0Row is bound to rl_remind1 and hour23Row to rl_remind24.
     * drawBlocks adds one TextView per block, positioned by leftMargin in whole minute cells, and
     * refreshTimeTable empties all 24 before each redraw. hour0Row is also the view whose measured
     * width decides cellWidth.
     */
    public RelativeLayout hour0Row;
    public RelativeLayout hour1Row;
    public RelativeLayout hour2Row;
    public RelativeLayout hour3Row;
    public RelativeLayout hour4Row;
    public RelativeLayout hour5Row;
    public RelativeLayout hour6Row;
    public RelativeLayout hour7Row;
    public RelativeLayout hour8Row;
    public RelativeLayout hour9Row;
    public RelativeLayout hour10Row;
    public RelativeLayout hour11Row;
    public RelativeLayout hour12Row;
    public RelativeLayout hour13Row;
    public RelativeLayout hour14Row;
    public RelativeLayout hour15Row;
    public RelativeLayout hour16Row;
    public RelativeLayout hour17Row;
    public RelativeLayout hour18Row;
    public RelativeLayout hour19Row;
    public RelativeLayout hour20Row;
    public RelativeLayout hour21Row;
    public RelativeLayout hour22Row;
    public RelativeLayout hour23Row;

    /**
     * AM and PM captions in bold with the vertical separators beside them; the separators take the
     * tracker setting color and get width timeTaleHeight in the layout callback.
     */
    public TextView amText;
    public TextView pmText;
    public LinearLayout leftLineAm;
    public LinearLayout leftLinePm;
    /**
     * changeLayout receives the view-switch listener; changeImage follows topBgIcon, and dotImage
     * is used only when stickerType is "D".
     */
    public RelativeLayout changeLayout;
    public RelativeLayout dotLayout;
    public ImageView changeImage;
    public ImageView dotImage;
    /**
     * Shows summaryText after each refresh, replaced by the no-data string on a first refresh of a
     * date without records.
     */
    public TextView summaryView;
    public RelativeLayout photoLayout;
    /**
     * stickerLayout's background takes bgColor when it is a GradientDrawable; stickerImage is used
     * only when stickerType is "S".
     */
    public LinearLayout stickerLayout;
    public ImageView photoImage;
    public ImageView stickerImage;
    public RelativeLayout menuLayout;
    /**
     * 팝업윈도우 클래스
     */
    public PopupWindow popupWindow;
    /**
     * 트래킹 타임
     */
    public int trackedMinutes = 0;
    /**
     * 트래킹 카운트, 플랜 타임 카운팅
     */
    public int dayTotalMin = 0;
    /**
     * 트래커, 플랜시간 요약
     */
    public String summaryText = "";
    /**
     * 타임표 체크변수
     */
    public int isTimeChart = 0;
    /**
     * Row width in pixels, measured from hour0Row in the layout callback and then trimmed to
     * cellWidth * 60. drawBlocks pads a block that ends on an hour's last minute by the difference
     * between blockWidth and 60 cells.
     */
    public int blockWidth;
    /**
     * Measured height of hour0Row, applied to all 24 rows.
     */
    public int blockHeight;
    /**
     * Pixels per minute, blockWidth / 60 with integer division. It is 0 until the layout callback
     * runs, and drawBlocks multiplies it into every cell width and left margin, so cells drawn
     * before that callback would have no width; the first refreshTimeTable is made from the
     * callback itself.
     */
    public int cellWidth;
    /**
     * 트래커시간 표시 라인
     */
    public LinearLayout trackerBar;
    /**
     * 트래커 퍼센테이지 표시용
     */
    public TextView percentLabel;
    /**
     * Records loaded for currentDate at the start of each refresh; null when the day has no record
     * of that kind. drawBlocks reads their data5, data6, data7 and data30 strings.
     */
    public PhotoItem trackerRecord = null;
    public PhotoItem planRecord = null;
    /**
     * Date from the "date" intent extra. It keys every RemindDao lookup for the day, feeds the
     * title and the year, month and day fields, and is passed on to RemindEditActivity.
     */
    public String currentDate = "";
    /**
     * Cell text size in dip, set in drawBlocks from tableFontSize: 0 gives 12, 1 gives 10, 2 gives
     * 8. Any other option value keeps the size from the previous call, which starts at 0.
     */
    public int textSizeMode = 0;
    /**
     * Cell text color; drawBlocks sets it to black on every call, independent of the theme font
     * color.
     */
    public int textColor = 0;
    /**
     * Font size option read from the timeTrackerOption preferences in onCreate, default 0; it is
     * read before the first drawBlocks call, which happens later in the layout callback.
     */
    public int tableFontSize = 0;
    /**
     * Date style from AppSettings, handed to StringUtil.getTitleDateFormat when the title is
     * built.
     */
    public int dateNotiType = 0;
    public int selectedPosition = 0;
    public boolean isPhotoClick = false;
    /**
     * Written only during a first refresh (initialized false); they tell whether the tracker and
     * plan records existed at that moment.
     */
    public boolean hasTrackerData = false;
    public boolean hasPlanData = false;
    /**
     * First-refresh gate. While false, refreshTimeTable also updates moreLayout, the no-data text
     * and the has* flags, then sets it to true. onActivityResult and the isTimeTableUpdate path in
     * onResume clear it right before refreshing.
     */
    public boolean initialized = false;
    /**
     * 뷰 모드
     */
    public int viewMode = 0;
    /**
     * 시간별 차트
     */
    public HorizontalBarChart timeChart;
    public int startHour = 0;
    public int endHour = 0;
    /**
     * Application object cast in onCreate. Its boolean flags pass reload requests between this
     * screen and others, and every use here checks for null first.
     */
    public MyRemindApplication app;
    public AlertDialog dialog;
    /**
     * AdMob container: hidden for paid users, shown when the ad setting is 1.
     */
    public RelativeLayout adLayout;
    /**
     * 애드몹 광고 아이템
     */
    public AdView adView;
    public RelativeLayout bannerLayout;
    public int loadCount = 0;
    /**
     * Language of the first configured locale. Languages other than ko and ja shrink the summary
     * text, and the title formatting receives the code.
     */
    public String languageCode = "";

    /**
     * 리마인드 수정 액티비티 기동
     *
     * @param position: 아이템 포지션
     */
    public static void openRemindEdit(TimeTableActivity context, int position) {
        // Static so the click listeners created in drawBlocks can call it with the activity;
        // position is the reminder idx of the tapped block. Before the lookup, isHabitStatusUpdate
        // on the application is reset, which is skipped when app is null.
        if (context.app != null) {
            context.app.isHabitStatusUpdate = false;
        }
        // getRemind receives the idx with fixed values for its other arguments; the ScheduleEvent
        // it returns travels as the remindItem extra together with currentDate.
        ScheduleEvent item = context.dataHelper.getRemind(position, 0, "", "");
        Intent intent = new Intent(context, RemindEditActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, a RemindEditActivity already in the task is reused and
        // the activities above it are removed, instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("actName", "REMIND");
        intent.putExtra("menu", "REMIND");
        intent.putExtra("currentDate", context.currentDate);
        intent.putExtra("remindItem", item);
        // Request code 100 is what onActivityResult matches; only RESULT_OK with this code
        // rebuilds the table.
        context.startActivityForResult(intent, 100);
    }

    /**
     * 시간별 막대차트를 표시한다.
     */
    public final void updateTimeChart() {
        // Chart switched off in the settings.
        if (isTimeChart == 0) {
            secondFooterLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }

        // Plan-only and tracker-only views never show the chart.
        if (viewMode != 0) {
            secondFooterLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }

        // With no planned minutes there is no base for a percentage, so a tracker-only day hides
        // the chart as well.
        if (dayTotalMin == 0) {
            secondFooterLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        } else {
            // The two footers are always shown or hidden together.
            secondFooterLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
        }
        // 폰트 종류에 따른 굵은 서체
        Typeface typeface = null;
        // fontType 2 to 5 each select one of the bundled bold fonts, and typeface stays null if
        // that lookup returns null; every other value uses the system bold face.
        try {
            if (AppSettings.getInstance().fontType == 2) {
                ResourcesCompat.getFont(this, R.font.font_medium);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold);
                if (font != null) {
                    typeface = font;
                }
            } else if (AppSettings.getInstance().fontType == 3) {
                ResourcesCompat.getFont(this, R.font.font_medium_ja);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ja);
                if (font != null) {
                    typeface = font;
                }
            } else if (AppSettings.getInstance().fontType == 4) {
                ResourcesCompat.getFont(this, R.font.font_medium_ko2);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ko2);
                if (font != null) {
                    typeface = font;
                }
            }else if (AppSettings.getInstance().fontType == 5) {
                ResourcesCompat.getFont(this, R.font.font_medium_ja2);
                Typeface font = ResourcesCompat.getFont(this, R.font.font_bold_ja2);
                if (font != null) {
                    typeface = font;
                }
            } else {
                typeface = Typeface.DEFAULT;
                typeface = Typeface.DEFAULT_BOLD;
            }
        } catch (Exception ex) {
            // Any failed font lookup falls back to the system bold face.
            typeface = Typeface.DEFAULT;
            typeface = Typeface.DEFAULT_BOLD;
        }

        // Local copies of the two totals for the percentage math.
        int dayTotal = dayTotalMin;

        int tracker = trackedMinutes; // 트래커 시간

        Resources res = getResources();

        try {
            ArrayList<BarEntry> entries = new ArrayList<>();

            int[] colors = new int[2];

            String[] tracker_labels = new String[2];

            float[] values = new float[2];

            String timePlan = res.getString(R.string.time_plan);

            String timeTracker = res.getString(R.string.time_tracker);

            // t_percent is the tracked share of the plan and p_percent what remains; both become
            // stack values and their sum becomes the axis maximum. The initial 100 and 0 are
            // always replaced by one of the branches below, because dayTotal 0 has already
            // returned.
            int t_percent = 100;

            int p_percent = 0;

            // Example: 480 planned and 120 tracked give (100 / 480) * 120 = 25, so 25 and 75; 300
            // planned and 100 tracked give 33.33, truncated by the int cast to 33, and 67. With
            // 600 tracked against 480, t_percent is 125 and p_percent is clamped to 0.
            if (dayTotal > 0 && tracker > 0) {
                t_percent = (int) ((100f / dayTotal) * tracker);

                p_percent = 100 - t_percent;
                if (p_percent < 0) {
                    p_percent = 0;
                }
            } else if (dayTotal > 0 && tracker == 0) {
                // Nothing tracked yet: the whole bar is the remainder segment.
                t_percent = 0;

                p_percent = 100;
            } else if (dayTotal != 0 || tracker <= 0) {
                // Reached only when a total is negative, since dayTotal 0 returned earlier; both
                // shares become 0.
                t_percent = 0;

                p_percent = 0;
            }

            // Starts as the opaque top color. Color.parseColor throws IllegalArgumentException for
            // a malformed setting, and the outer catch then leaves the chart as it was.
            int trackerBgcolor = Color.parseColor(AppSettings.getInstance().topBgColor);

            try {
                // Only a non-empty setting is rewritten. replaceAll drops every '#', so a value
                // like "#3366CC" becomes "#603366CC", which parseColor reads as ARGB. A setting
                // that already has eight digits would give ten, parseColor throws, and the opaque
                // color from above stays.
                if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    // 상단 배경색에 알파 값 0x60을 붙인다
                    trackerBgcolor = Color.parseColor("#60" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
                }
            } catch (Exception ex) {
                // 알파 없는 상단 배경색을 유지한다
            }

            // 상단 배경색
            int topColor = Color.parseColor(AppSettings.getInstance().topBgColor);

            // Value labels are drawn in the top font color.
            int fontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

            // Stack index 0 is the tracked share in the opaque top color and carries the only
            // label; index 1 is the remainder in the translucent color with an empty label.
            colors[0] = topColor;
            tracker_labels[0] = timeTracker + ": " + t_percent + "%";
            values[0] = t_percent;

            colors[1] = trackerBgcolor;
            tracker_labels[1] = "";
            values[1] = p_percent;

            // One entry at x 0 holding both values draws a single bar split into two segments.
            entries.add(new BarEntry(0, values));

            // The data set label stays empty; the legend is disabled further down.
            BarDataSet set = new BarDataSet(entries, "");
            set.setColors(colors);
            set.setStackLabels(tracker_labels);

            set.setValueTypeface(typeface);
            set.setValueTextColor(fontColor);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            // Returns no text for a zero segment and drops decimals otherwise, so 25.0 prints as
            // 25 and 0 prints nothing.
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value > 0) {
                        return (int) value + "";
                    }
                    return "";
                }
            });
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            // 차트의 설정을 변경합니다.
            timeChart.setPinchZoom(false);
            // Touch, zoom and highlighting are all switched off around this call, so taps on the
            // chart do nothing; the zero-length animation draws the bar at once.
            timeChart.animateY(0);
            timeChart.setDrawGridBackground(false);
            timeChart.setDrawValueAboveBar(false);
            timeChart.getDescription().setEnabled(false);
            timeChart.setHighlightPerTapEnabled(false);
            timeChart.setClickable(false);
            timeChart.setDoubleTapToZoomEnabled(false);
            timeChart.setScaleEnabled(false);
            timeChart.setPinchZoom(false);
            timeChart.setHighlightFullBarEnabled(false);
            timeChart.setMaxHighlightDistance(0f);

            // Both value axes are hidden, but the left one still fixes the range the bar is scaled
            // against.
            YAxis leftAxis = timeChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setEnabled(false);
            leftAxis.setAxisMinimum(0f);
            // The sum is 100 in the normal case, so the bar fills the width; when tracking exceeds
            // the plan it equals t_percent, e.g. 125 with p_percent 0, and the single segment
            // still fills the width.
            leftAxis.setAxisMaximum(p_percent + t_percent);

            YAxis rightAxis = timeChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setEnabled(false);

            // No x axis is drawn for the single bar.
            timeChart.getXAxis().setEnabled(false);

            // Applies a text size of 12 to the value labels of every data set.
            data.setValueTextSize(12f);

            Legend legend = timeChart.getLegend();
            legend.setEnabled(false); // 범례 숨기기

            // colorBar 설정
            trackerBar.setBackgroundColor(topColor);
            // percentLabel and trackerBar mirror the first segment outside the chart.
            percentLabel.setText(timeTracker + ": " + t_percent + "%");

            timeChart.setFitBars(false);
            // setData replaces any data from the previous refresh.
            timeChart.setData(data);
            // 차트를 다시 그린다
            timeChart.invalidate();
        } catch (Exception e) {
            // 차트를 그리지 못하면 그대로 둔다
        }
    }



	

	/**
	 * Chart footers: footerLayout is bound to ll_tracker_chart_body and secondFooterLayout to
	 * ll_time_chart. updateTimeChart and the no-data branch of refreshTimeTable always change both
	 * together.
	 */
	public LinearLayout footerLayout;
	public LinearLayout secondFooterLayout;
	

	/**
	 * Full redraw for currentDate. Order matters: totals are zeroed, records fetched and rows
	 * cleared before drawBlocks runs, and the summary and chart are built only after drawBlocks
	 * has added the minutes up. drawBlocks also needs cellWidth, so the first call comes from the
	 * layout callback in onCreate. Exceptions that drawBlocks throws on malformed records are not
	 * caught here and leave this method.
	 */
	public final void refreshTimeTable() {
		
		// drawBlocks only adds to these totals, so they must start from 0 on every refresh.
		trackedMinutes = 0;
		dayTotalMin = 0;
		// Either record may be null when the day has no data of that kind; drawBlocks then draws
		// nothing for it.
		trackerRecord = dataHelper.getTimeTracker(currentDate);
		planRecord = dataHelper.getTimePlan(currentDate);
		
		// Removes cells from a previous date or mode; drawBlocks only ever adds views.
		hour0Row.removeAllViews();
		hour1Row.removeAllViews();
		hour2Row.removeAllViews();
		hour3Row.removeAllViews();
		hour4Row.removeAllViews();
		hour5Row.removeAllViews();
		hour6Row.removeAllViews();
		hour7Row.removeAllViews();
		hour8Row.removeAllViews();
		hour9Row.removeAllViews();
		hour10Row.removeAllViews();
		hour11Row.removeAllViews();
		hour12Row.removeAllViews();
		hour13Row.removeAllViews();
		hour14Row.removeAllViews();
		hour15Row.removeAllViews();
		hour16Row.removeAllViews();
		hour17Row.removeAllViews();
		hour18Row.removeAllViews();
		hour19Row.removeAllViews();
		hour20Row.removeAllViews();
		hour21Row.removeAllViews();
		hour22Row.removeAllViews();
		hour23Row.removeAllViews();

		// Reminder ids that occur anywhere in the tracker record. drawBlocks receives this list as
		// vacaExistReminds and, in the combined view, blanks the text of plan blocks whose id is
		// in it; tracker blocks keep their text. It stays empty outside viewMode 0 and when the
		// tracker record is missing.
		ArrayList<Integer> arrMinIdx = new ArrayList<Integer>();
		
		if (viewMode == 0) {
			
			if (trackerRecord != null) {
				
				// Collect the tracked minute indexes of every record, without duplicates
				try {
					
					MinuteRecord minuteIdxs = null;

					// data5 splits into one entry per hour and data6 is read at the same index,
					// each data6 entry a comma list of 60 ids. A missing hour, a short list or a
					// non-number throws; the catch keeps the ids gathered until then and skips the
					// de-duplication.
					String[] arrStrMinIdx = ReminderUtils.nvl(trackerRecord.data5).split("[|]");		
					String[] arrStrMinCount = ReminderUtils.nvl(trackerRecord.data6).split("[|]");
					
					for (int i=0; i<arrStrMinIdx.length; i++) {
						// MinuteRecord serves only as a holder here; only its minIdx fields are
						// filled.
						minuteIdxs = new MinuteRecord();
						String[] minCountArray = arrStrMinCount[i].split(",");
						// minIdx n takes list position n - 1, so minIdx1 is the first minute of
						// the hour and minIdx60 the last.
						minuteIdxs.minIdx1= Integer.parseInt(minCountArray[0]);
						minuteIdxs.minIdx2= Integer.parseInt(minCountArray[1]);
						minuteIdxs.minIdx3= Integer.parseInt(minCountArray[2]);
						minuteIdxs.minIdx4= Integer.parseInt(minCountArray[3]);
						minuteIdxs.minIdx5= Integer.parseInt(minCountArray[4]);
						minuteIdxs.minIdx6= Integer.parseInt(minCountArray[5]);
						minuteIdxs.minIdx7= Integer.parseInt(minCountArray[6]);
						minuteIdxs.minIdx8= Integer.parseInt(minCountArray[7]);
						minuteIdxs.minIdx9= Integer.parseInt(minCountArray[8]);
						minuteIdxs.minIdx10= Integer.parseInt(minCountArray[9]);
						minuteIdxs.minIdx11= Integer.parseInt(minCountArray[10]);
						minuteIdxs.minIdx12= Integer.parseInt(minCountArray[11]);
						minuteIdxs.minIdx13= Integer.parseInt(minCountArray[12]);
						minuteIdxs.minIdx14= Integer.parseInt(minCountArray[13]);
						minuteIdxs.minIdx15= Integer.parseInt(minCountArray[14]);
						minuteIdxs.minIdx16= Integer.parseInt(minCountArray[15]);
						minuteIdxs.minIdx17= Integer.parseInt(minCountArray[16]);
						minuteIdxs.minIdx18= Integer.parseInt(minCountArray[17]);
						minuteIdxs.minIdx19= Integer.parseInt(minCountArray[18]);
						minuteIdxs.minIdx20= Integer.parseInt(minCountArray[19]);
						minuteIdxs.minIdx21= Integer.parseInt(minCountArray[20]);
						minuteIdxs.minIdx22= Integer.parseInt(minCountArray[21]);
						minuteIdxs.minIdx23= Integer.parseInt(minCountArray[22]);
						minuteIdxs.minIdx24= Integer.parseInt(minCountArray[23]);
						minuteIdxs.minIdx25= Integer.parseInt(minCountArray[24]);
						minuteIdxs.minIdx26= Integer.parseInt(minCountArray[25]);
						minuteIdxs.minIdx27= Integer.parseInt(minCountArray[26]);
						minuteIdxs.minIdx28= Integer.parseInt(minCountArray[27]);
						minuteIdxs.minIdx29= Integer.parseInt(minCountArray[28]);
						minuteIdxs.minIdx30= Integer.parseInt(minCountArray[29]);
						minuteIdxs.minIdx31= Integer.parseInt(minCountArray[30]);
						minuteIdxs.minIdx32= Integer.parseInt(minCountArray[31]);
						minuteIdxs.minIdx33= Integer.parseInt(minCountArray[32]);
						minuteIdxs.minIdx34= Integer.parseInt(minCountArray[33]);
						minuteIdxs.minIdx35= Integer.parseInt(minCountArray[34]);
						minuteIdxs.minIdx36= Integer.parseInt(minCountArray[35]);
						minuteIdxs.minIdx37= Integer.parseInt(minCountArray[36]);
						minuteIdxs.minIdx38= Integer.parseInt(minCountArray[37]);
						minuteIdxs.minIdx39= Integer.parseInt(minCountArray[38]);
						minuteIdxs.minIdx40= Integer.parseInt(minCountArray[39]);
						minuteIdxs.minIdx41= Integer.parseInt(minCountArray[40]);
						minuteIdxs.minIdx42= Integer.parseInt(minCountArray[41]);
						minuteIdxs.minIdx43= Integer.parseInt(minCountArray[42]);
						minuteIdxs.minIdx44= Integer.parseInt(minCountArray[43]);
						minuteIdxs.minIdx45= Integer.parseInt(minCountArray[44]);
						minuteIdxs.minIdx46= Integer.parseInt(minCountArray[45]);
						minuteIdxs.minIdx47= Integer.parseInt(minCountArray[46]);
						minuteIdxs.minIdx48= Integer.parseInt(minCountArray[47]);
						minuteIdxs.minIdx49= Integer.parseInt(minCountArray[48]);
						minuteIdxs.minIdx50= Integer.parseInt(minCountArray[49]);
						minuteIdxs.minIdx51= Integer.parseInt(minCountArray[50]);
						minuteIdxs.minIdx52= Integer.parseInt(minCountArray[51]);
						minuteIdxs.minIdx53= Integer.parseInt(minCountArray[52]);
						minuteIdxs.minIdx54= Integer.parseInt(minCountArray[53]);
						minuteIdxs.minIdx55= Integer.parseInt(minCountArray[54]);
						minuteIdxs.minIdx56= Integer.parseInt(minCountArray[55]);
						minuteIdxs.minIdx57= Integer.parseInt(minCountArray[56]);
						minuteIdxs.minIdx58= Integer.parseInt(minCountArray[57]);
						minuteIdxs.minIdx59= Integer.parseInt(minCountArray[58]);
						minuteIdxs.minIdx60= Integer.parseInt(minCountArray[59]);

						// All 60 ids go in, including 0 for minutes without a reminder. The 0
						// entries never matter, because drawBlocks drops idx-0 blocks before
						// consulting this list.
						arrMinIdx.add(minuteIdxs.minIdx1);
						arrMinIdx.add(minuteIdxs.minIdx2);
						arrMinIdx.add(minuteIdxs.minIdx3);
						arrMinIdx.add(minuteIdxs.minIdx4);
						arrMinIdx.add(minuteIdxs.minIdx5);
						arrMinIdx.add(minuteIdxs.minIdx6);
						arrMinIdx.add(minuteIdxs.minIdx7);
						arrMinIdx.add(minuteIdxs.minIdx8);
						arrMinIdx.add(minuteIdxs.minIdx9);
						arrMinIdx.add(minuteIdxs.minIdx10);
						arrMinIdx.add(minuteIdxs.minIdx11);
						arrMinIdx.add(minuteIdxs.minIdx12);
						arrMinIdx.add(minuteIdxs.minIdx13);
						arrMinIdx.add(minuteIdxs.minIdx14);
						arrMinIdx.add(minuteIdxs.minIdx15);
						arrMinIdx.add(minuteIdxs.minIdx16);
						arrMinIdx.add(minuteIdxs.minIdx17);
						arrMinIdx.add(minuteIdxs.minIdx18);
						arrMinIdx.add(minuteIdxs.minIdx19);
						arrMinIdx.add(minuteIdxs.minIdx20);
						arrMinIdx.add(minuteIdxs.minIdx21);
						arrMinIdx.add(minuteIdxs.minIdx22);
						arrMinIdx.add(minuteIdxs.minIdx23);
						arrMinIdx.add(minuteIdxs.minIdx24);
						arrMinIdx.add(minuteIdxs.minIdx25);
						arrMinIdx.add(minuteIdxs.minIdx26);
						arrMinIdx.add(minuteIdxs.minIdx27);
						arrMinIdx.add(minuteIdxs.minIdx28);
						arrMinIdx.add(minuteIdxs.minIdx29);
						arrMinIdx.add(minuteIdxs.minIdx30);
						arrMinIdx.add(minuteIdxs.minIdx31);
						arrMinIdx.add(minuteIdxs.minIdx32);
						arrMinIdx.add(minuteIdxs.minIdx33);
						arrMinIdx.add(minuteIdxs.minIdx34);
						arrMinIdx.add(minuteIdxs.minIdx35);
						arrMinIdx.add(minuteIdxs.minIdx36);
						arrMinIdx.add(minuteIdxs.minIdx37);
						arrMinIdx.add(minuteIdxs.minIdx38);
						arrMinIdx.add(minuteIdxs.minIdx39);
						arrMinIdx.add(minuteIdxs.minIdx40);
						arrMinIdx.add(minuteIdxs.minIdx41);
						arrMinIdx.add(minuteIdxs.minIdx42);
						arrMinIdx.add(minuteIdxs.minIdx43);
						arrMinIdx.add(minuteIdxs.minIdx44);
						arrMinIdx.add(minuteIdxs.minIdx45);
						arrMinIdx.add(minuteIdxs.minIdx46);
						arrMinIdx.add(minuteIdxs.minIdx47);
						arrMinIdx.add(minuteIdxs.minIdx48);
						arrMinIdx.add(minuteIdxs.minIdx49);
						arrMinIdx.add(minuteIdxs.minIdx50);
						arrMinIdx.add(minuteIdxs.minIdx51);
						arrMinIdx.add(minuteIdxs.minIdx52);
						arrMinIdx.add(minuteIdxs.minIdx53);
						arrMinIdx.add(minuteIdxs.minIdx54);
						arrMinIdx.add(minuteIdxs.minIdx55);
						arrMinIdx.add(minuteIdxs.minIdx56);
						arrMinIdx.add(minuteIdxs.minIdx57);
						arrMinIdx.add(minuteIdxs.minIdx58);
						arrMinIdx.add(minuteIdxs.minIdx59);
						arrMinIdx.add(minuteIdxs.minIdx60);
					}
					
					// A HashSet removes repeats and loses order, which is harmless because
					// drawBlocks only tests membership; 24 hours of 60 ids give 1440 entries
					// before and one per distinct id after.
					Set<Integer> hs = new HashSet<Integer>(arrMinIdx); 		
					arrMinIdx = new ArrayList<Integer>(hs);
					
				} catch (Exception ex) {
					
				} 
			}
			
			// Plan first, tracker second. Both add cells to the same hour rows and a
			// RelativeLayout draws later children on top, so tracker cells cover plan cells on
			// shared minutes. The plan call fills dayTotalMin, the tracker call trackedMinutes.
			drawBlocks(planRecord, true, false, arrMinIdx);
			drawBlocks(trackerRecord, true, true, arrMinIdx);
			
		} else if (viewMode == 1) {
			// Plan only: the empty id list blanks nothing and trackedMinutes stays 0.
			drawBlocks(planRecord, true, false, arrMinIdx);
			
		} else if (viewMode == 2) {
			// Tracker only: dayTotalMin stays 0, so updateTimeChart hides the chart.
			drawBlocks(trackerRecord, true, true, arrMinIdx);
		} 
		
		// summaryText is cleared here, so if both totals stay zero the summary is empty.
		summaryText = "";
		// Any exception while formatting is swallowed; summaryText is assigned only at the very
		// end, so it then stays empty.
		try {
			
			if (trackedMinutes > 0 || dayTotalMin > 0) {
				
				// minToTime is expected to give hours and minutes joined by ':'. A part equal to
				// "0" is left out of the text, so "0:45" shows as 45m, "2:0" as 2h and "2:30" as
				// 2h 30m.
				String strTotalTime = ReminderUtils.minToTime(trackedMinutes);
				String strTotalDayTime = ReminderUtils.minToTime(dayTotalMin);
				
				String[] arrTotalTime = strTotalTime.split("[:]");		
				String[] arrTotalDayTime = strTotalDayTime.split("[:]");		

				String strTotalTimeToShow = "";
				String strTotalDayTimeToShow = "";
				
				// A zero total or a string that does not split into exactly two parts leaves the
				// display string empty, and that decides the branch below.
				if (trackedMinutes > 0 && arrTotalTime.length == 2) {

					if (ReminderUtils.nvl(arrTotalTime[0]).equals("0")) {
						strTotalTimeToShow = arrTotalTime[1] + "m";
						
					} else if (ReminderUtils.nvl(arrTotalTime[1]).equals("0")) {
						strTotalTimeToShow = arrTotalTime[0] + "h";
						
					} else {
						strTotalTimeToShow = arrTotalTime[0] + "h " + arrTotalTime[1] + "m";
					}
				}
				
				if (dayTotalMin > 0 && arrTotalDayTime.length == 2) {

					if (ReminderUtils.nvl(arrTotalDayTime[0]).equals("0")) {
						strTotalDayTimeToShow = arrTotalDayTime[1] + "m";
						
					} else if (ReminderUtils.nvl(arrTotalDayTime[1]).equals("0")) {
						strTotalDayTimeToShow = arrTotalDayTime[0] + "h";
						
					} else {
						strTotalDayTimeToShow = arrTotalDayTime[0] + "h " + arrTotalDayTime[1] + "m";
					}
				}

				// Tracker only: e.g. "<tracker label> - 2h 30m".
				if (!ReminderUtils.nvl(strTotalTimeToShow).equals("") && ReminderUtils.nvl(strTotalDayTimeToShow).equals("")) {
					summaryText = getResources().getString(R.string.time_tracker) + " - " + strTotalTimeToShow;
					
				} else if (ReminderUtils.nvl(strTotalTimeToShow).equals("") && !ReminderUtils.nvl(strTotalDayTimeToShow).equals("")) {
					// Plan only, in the same form.
					summaryText = getResources().getString(R.string.time_plan) + " - " + strTotalDayTimeToShow;
					
				} else if (!ReminderUtils.nvl(strTotalTimeToShow).equals("") && !ReminderUtils.nvl(strTotalDayTimeToShow).equals("")) {
					// Both: the plan part first, then the tracker part, joined by a spaced
					// vertical bar.
					summaryText = getResources().getString(R.string.time_plan) + " - " + strTotalDayTimeToShow + "  |  " + getResources().getString(R.string.time_tracker) + " - " + strTotalTimeToShow;
				}
			}
			
		} catch (Exception e) {
			
		}
		
		// Runs once the totals are final and may hide the footers again.
		updateTimeChart();
		
		// A first refresh of an empty day replaces this text just below.
		summaryView.setText(summaryText);
		
		// Only a first refresh updates the more menu visibility, the empty-day message and the
		// has* flags.
		if (!initialized) {
			
			initialized = true;
			
			// No records at all: the more menu is hidden, the no-data message overrides the
			// summary and both chart footers are hidden.
			if (trackerRecord == null && planRecord == null) {
				moreLayout.setVisibility(View.INVISIBLE);
				String strTimeTrackerTodayNotTracked = getResources().getString(R.string.time_tracker_today_no_data);
				summaryView.setText(strTimeTrackerTodayNotTracked);
				secondFooterLayout.setVisibility(View.GONE);
				footerLayout.setVisibility(View.GONE);
				
			} else {
				moreLayout.setVisibility(View.VISIBLE);
			}
			
			// The flags describe the records found by this refresh.
			if (planRecord != null) hasPlanData = true;
			else hasPlanData = false;
			
			if (trackerRecord != null) hasTrackerData = true;
			else hasTrackerData = false;
		}
	}


	
	
	
	/**
	 * Header area behind the title, painted with topBgColor in onCreate.
	 */
	public RelativeLayout contentLayout;
	public TextView hourText0;
	
	/**
	 * Turns one record into cells. data5, data6 and data7 hold one '|'-separated entry per hour,
	 * each a comma list of 60 values: minute amounts, reminder ids and colors; data30 lists the
	 * ids allowed to appear. isWeekRemind picks the total (true adds to trackedMinutes, false to
	 * dayTotalMin) and exempts the record from blanking by vacaExistReminds; isLoop fetches block
	 * text from RemindDao. A null record draws nothing. Parse errors throw to the caller.
	 */
	public final void drawBlocks(PhotoItem dayRemind, boolean isLoop, boolean isWeekRemind, ArrayList<Integer> vacaExistReminds) {
		String[] arrRecord = null;	// 시간별 분 기록
		String[] arrRecordIdx = null;	// 시간별 분 리마인드 idx
		String[] arrRecordTime = null;	// 시간별 분 색상
		String[] splitIdx = null;	// 표시할 리마인드 idx
		ArrayList<MinuteRecord> minuteRecords = new ArrayList<>();
		ArrayList<TimeSlot> timeSlots = new ArrayList<>();
		ArrayList<String> distinctIdx = new ArrayList<>();
		// Comma-joined, distinct, non-zero ids for the RemindDao content query.
		String strIds = "";
		
		// Maps the font size option to dip: 0 gives 12, 1 gives 10, 2 gives 8.
		if(tableFontSize == 0)
			textSizeMode = 12;
		else if(tableFontSize == 1)
			textSizeMode = 10;
		else if(tableFontSize == 2)
			textSizeMode = 8;
		// Every cell uses black text.
		textColor = Color.parseColor("#000000");
		
		// A null record leaves the rows and totals untouched.
		if(dayRemind != null) {
			arrRecord = ReminderUtils.nvl(dayRemind.data5).split("[|]");	// "|" 기준으로 시간별로 나눈다.
			arrRecordIdx = ReminderUtils.nvl(dayRemind.data6).split("[|]");
			arrRecordTime = ReminderUtils.nvl(dayRemind.data7).split("[|]");
			// Only ids listed in data30 are drawn. An empty value splits into one empty item,
			// which the matching loop skips, so nothing is drawn.
			splitIdx = ReminderUtils.nvl(dayRemind.data30).split(",");
			
			// One MinuteRecord per hour entry, with i as the hour. An entry beyond the 24th yields
			// sMin values above 1440 that fall into no row: its minutes are counted in the totals
			// but not drawn.
			for(int i = 0; i < arrRecord.length; i++) {
				MinuteRecord record = new MinuteRecord();
				// record.time keeps the formatted hour for i.
				record.time = (ReminderUtils.getHourFormat(i + ""));
				// Each of the three hour strings must split into at least 60 items. String.split
				// drops trailing empty items, so a list ending in empty fields comes up short; a
				// short list throws ArrayIndexOutOfBoundsException and a non-number
				// NumberFormatException, both out of this method.
				String[] arrMinute = arrRecord[i].split(",");
				String[] arrIdx = arrRecordIdx[i].split(",");
				String arrColor = arrRecordTime[i];
				String[] arrColor2 = arrColor.split(",");
				
				// min1 to min60 hold the per-minute amounts that are added up into the day totals
				// further down.
				record.min1 = Integer.parseInt(arrMinute[0]);
				record.min2 = Integer.parseInt(arrMinute[1]);
				record.min3 = Integer.parseInt(arrMinute[2]);
				record.min4 = Integer.parseInt(arrMinute[3]);
				record.min5 = Integer.parseInt(arrMinute[4]);
				record.min6 = Integer.parseInt(arrMinute[5]);
				record.min7 = Integer.parseInt(arrMinute[6]);
				record.min8 = Integer.parseInt(arrMinute[7]);
				record.min9 = Integer.parseInt(arrMinute[8]);
				record.min10 = Integer.parseInt(arrMinute[9]);
				record.min11 = Integer.parseInt(arrMinute[10]);
				record.min12 = Integer.parseInt(arrMinute[11]);
				record.min13 = Integer.parseInt(arrMinute[12]);
				record.min14 = Integer.parseInt(arrMinute[13]);
				record.min15 = Integer.parseInt(arrMinute[14]);
				record.min16 = Integer.parseInt(arrMinute[15]);
				record.min17 = Integer.parseInt(arrMinute[16]);
				record.min18 = Integer.parseInt(arrMinute[17]);
				record.min19 = Integer.parseInt(arrMinute[18]);
				record.min20 = Integer.parseInt(arrMinute[19]);
				record.min21 = Integer.parseInt(arrMinute[20]);
				record.min22 = Integer.parseInt(arrMinute[21]);
				record.min23 = Integer.parseInt(arrMinute[22]);
				record.min24 = Integer.parseInt(arrMinute[23]);
				record.min25 = Integer.parseInt(arrMinute[24]);
				record.min26 = Integer.parseInt(arrMinute[25]);
				record.min27 = Integer.parseInt(arrMinute[26]);
				record.min28 = Integer.parseInt(arrMinute[27]);
				record.min29 = Integer.parseInt(arrMinute[28]);
				record.min30 = Integer.parseInt(arrMinute[29]);
				record.min21 = Integer.parseInt(arrMinute[20]);
				record.min22 = Integer.parseInt(arrMinute[21]);
				record.min23 = Integer.parseInt(arrMinute[22]);
				record.min24 = Integer.parseInt(arrMinute[23]);
				record.min25 = Integer.parseInt(arrMinute[24]);
				record.min26 = Integer.parseInt(arrMinute[25]);
				record.min27 = Integer.parseInt(arrMinute[26]);
				record.min28 = Integer.parseInt(arrMinute[27]);
				record.min29 = Integer.parseInt(arrMinute[28]);
				record.min30 = Integer.parseInt(arrMinute[29]);
				record.min31 = Integer.parseInt(arrMinute[30]);
				record.min32 = Integer.parseInt(arrMinute[31]);
				record.min33 = Integer.parseInt(arrMinute[32]);
				record.min34 = Integer.parseInt(arrMinute[33]);
				record.min35 = Integer.parseInt(arrMinute[34]);
				record.min36 = Integer.parseInt(arrMinute[35]);
				record.min37 = Integer.parseInt(arrMinute[36]);
				record.min38 = Integer.parseInt(arrMinute[37]);
				record.min39 = Integer.parseInt(arrMinute[38]);
				record.min40 = Integer.parseInt(arrMinute[39]);
				record.min41 = Integer.parseInt(arrMinute[40]);
				record.min42 = Integer.parseInt(arrMinute[41]);
				record.min43 = Integer.parseInt(arrMinute[42]);
				record.min44 = Integer.parseInt(arrMinute[43]);
				record.min45 = Integer.parseInt(arrMinute[44]);
				record.min46 = Integer.parseInt(arrMinute[45]);
				record.min47 = Integer.parseInt(arrMinute[46]);
				record.min48 = Integer.parseInt(arrMinute[47]);
				record.min49 = Integer.parseInt(arrMinute[48]);
				record.min50 = Integer.parseInt(arrMinute[49]);
				record.min51 = Integer.parseInt(arrMinute[50]);
				record.min52 = Integer.parseInt(arrMinute[51]);
				record.min53 = Integer.parseInt(arrMinute[52]);
				record.min54 = Integer.parseInt(arrMinute[53]);
				record.min55 = Integer.parseInt(arrMinute[54]);
				record.min56 = Integer.parseInt(arrMinute[55]);
				record.min57 = Integer.parseInt(arrMinute[56]);
				record.min58 = Integer.parseInt(arrMinute[57]);
				record.min59 = Integer.parseInt(arrMinute[58]);
				record.min60 = Integer.parseInt(arrMinute[59]);
				
				// minIdx1 to minIdx60 hold the reminder id of each minute; 0 means no reminder,
				// and neighbouring minutes with the same id form one block.
				record.minIdx1 = Integer.parseInt(arrIdx[0]);
				record.minIdx2 = Integer.parseInt(arrIdx[1]);
				record.minIdx3 = Integer.parseInt(arrIdx[2]);
				record.minIdx4 = Integer.parseInt(arrIdx[3]);
				record.minIdx5 = Integer.parseInt(arrIdx[4]);
				record.minIdx6 = Integer.parseInt(arrIdx[5]);
				record.minIdx7 = Integer.parseInt(arrIdx[6]);
				record.minIdx8 = Integer.parseInt(arrIdx[7]);
				record.minIdx9 = Integer.parseInt(arrIdx[8]);
				record.minIdx10 = Integer.parseInt(arrIdx[9]);
				record.minIdx11 = Integer.parseInt(arrIdx[10]);
				record.minIdx12 = Integer.parseInt(arrIdx[11]);
				record.minIdx13 = Integer.parseInt(arrIdx[12]);
				record.minIdx14 = Integer.parseInt(arrIdx[13]);
				record.minIdx15 = Integer.parseInt(arrIdx[14]);
				record.minIdx16 = Integer.parseInt(arrIdx[15]);
				record.minIdx17 = Integer.parseInt(arrIdx[16]);
				record.minIdx18 = Integer.parseInt(arrIdx[17]);
				record.minIdx19 = Integer.parseInt(arrIdx[18]);
				record.minIdx20 = Integer.parseInt(arrIdx[19]);
				record.minIdx21 = Integer.parseInt(arrIdx[20]);
				record.minIdx22 = Integer.parseInt(arrIdx[21]);
				record.minIdx23 = Integer.parseInt(arrIdx[22]);
				record.minIdx24 = Integer.parseInt(arrIdx[23]);
				record.minIdx25 = Integer.parseInt(arrIdx[24]);
				record.minIdx26 = Integer.parseInt(arrIdx[25]);
				record.minIdx27 = Integer.parseInt(arrIdx[26]);
				record.minIdx28 = Integer.parseInt(arrIdx[27]);
				record.minIdx29 = Integer.parseInt(arrIdx[28]);
				record.minIdx30 = Integer.parseInt(arrIdx[29]);
				record.minIdx21 = Integer.parseInt(arrIdx[20]);
				record.minIdx22 = Integer.parseInt(arrIdx[21]);
				record.minIdx23 = Integer.parseInt(arrIdx[22]);
				record.minIdx24 = Integer.parseInt(arrIdx[23]);
				record.minIdx25 = Integer.parseInt(arrIdx[24]);
				record.minIdx26 = Integer.parseInt(arrIdx[25]);
				record.minIdx27 = Integer.parseInt(arrIdx[26]);
				record.minIdx28 = Integer.parseInt(arrIdx[27]);
				record.minIdx29 = Integer.parseInt(arrIdx[28]);
				record.minIdx30 = Integer.parseInt(arrIdx[29]);
				record.minIdx31 = Integer.parseInt(arrIdx[30]);
				record.minIdx32 = Integer.parseInt(arrIdx[31]);
				record.minIdx33 = Integer.parseInt(arrIdx[32]);
				record.minIdx34 = Integer.parseInt(arrIdx[33]);
				record.minIdx35 = Integer.parseInt(arrIdx[34]);
				record.minIdx36 = Integer.parseInt(arrIdx[35]);
				record.minIdx37 = Integer.parseInt(arrIdx[36]);
				record.minIdx38 = Integer.parseInt(arrIdx[37]);
				record.minIdx39 = Integer.parseInt(arrIdx[38]);
				record.minIdx40 = Integer.parseInt(arrIdx[39]);
				record.minIdx41 = Integer.parseInt(arrIdx[40]);
				record.minIdx42 = Integer.parseInt(arrIdx[41]);
				record.minIdx43 = Integer.parseInt(arrIdx[42]);
				record.minIdx44 = Integer.parseInt(arrIdx[43]);
				record.minIdx45 = Integer.parseInt(arrIdx[44]);
				record.minIdx46 = Integer.parseInt(arrIdx[45]);
				record.minIdx47 = Integer.parseInt(arrIdx[46]);
				record.minIdx48 = Integer.parseInt(arrIdx[47]);
				record.minIdx49 = Integer.parseInt(arrIdx[48]);
				record.minIdx50 = Integer.parseInt(arrIdx[49]);
				record.minIdx51 = Integer.parseInt(arrIdx[50]);
				record.minIdx52 = Integer.parseInt(arrIdx[51]);
				record.minIdx53 = Integer.parseInt(arrIdx[52]);
				record.minIdx54 = Integer.parseInt(arrIdx[53]);
				record.minIdx55 = Integer.parseInt(arrIdx[54]);
				record.minIdx56 = Integer.parseInt(arrIdx[55]);
				record.minIdx57 = Integer.parseInt(arrIdx[56]);
				record.minIdx58 = Integer.parseInt(arrIdx[57]);
				record.minIdx59 = Integer.parseInt(arrIdx[58]);
				record.minIdx60 = Integer.parseInt(arrIdx[59]);
				
				LogUtil.collectIdx(arrIdx[0], distinctIdx);
				LogUtil.collectIdx(arrIdx[1], distinctIdx);
				LogUtil.collectIdx(arrIdx[2], distinctIdx);
				LogUtil.collectIdx(arrIdx[3], distinctIdx);
				LogUtil.collectIdx(arrIdx[4], distinctIdx);
				LogUtil.collectIdx(arrIdx[5], distinctIdx);
				LogUtil.collectIdx(arrIdx[6], distinctIdx);
				LogUtil.collectIdx(arrIdx[7], distinctIdx);
				LogUtil.collectIdx(arrIdx[8], distinctIdx);
				LogUtil.collectIdx(arrIdx[9], distinctIdx);
				LogUtil.collectIdx(arrIdx[10], distinctIdx);
				LogUtil.collectIdx(arrIdx[11], distinctIdx);
				LogUtil.collectIdx(arrIdx[12], distinctIdx);
				LogUtil.collectIdx(arrIdx[13], distinctIdx);
				LogUtil.collectIdx(arrIdx[14], distinctIdx);
				LogUtil.collectIdx(arrIdx[15], distinctIdx);
				LogUtil.collectIdx(arrIdx[16], distinctIdx);
				LogUtil.collectIdx(arrIdx[17], distinctIdx);
				LogUtil.collectIdx(arrIdx[18], distinctIdx);
				LogUtil.collectIdx(arrIdx[19], distinctIdx);
				LogUtil.collectIdx(arrIdx[20], distinctIdx);
				LogUtil.collectIdx(arrIdx[21], distinctIdx);
				LogUtil.collectIdx(arrIdx[22], distinctIdx);
				LogUtil.collectIdx(arrIdx[23], distinctIdx);
				LogUtil.collectIdx(arrIdx[24], distinctIdx);
				LogUtil.collectIdx(arrIdx[25], distinctIdx);
				LogUtil.collectIdx(arrIdx[26], distinctIdx);
				LogUtil.collectIdx(arrIdx[27], distinctIdx);
				LogUtil.collectIdx(arrIdx[28], distinctIdx);
				LogUtil.collectIdx(arrIdx[29], distinctIdx);
				LogUtil.collectIdx(arrIdx[30], distinctIdx);
				LogUtil.collectIdx(arrIdx[31], distinctIdx);
				LogUtil.collectIdx(arrIdx[32], distinctIdx);
				LogUtil.collectIdx(arrIdx[33], distinctIdx);
				LogUtil.collectIdx(arrIdx[34], distinctIdx);
				LogUtil.collectIdx(arrIdx[35], distinctIdx);
				LogUtil.collectIdx(arrIdx[36], distinctIdx);
				LogUtil.collectIdx(arrIdx[37], distinctIdx);
				LogUtil.collectIdx(arrIdx[38], distinctIdx);
				LogUtil.collectIdx(arrIdx[39], distinctIdx);
				LogUtil.collectIdx(arrIdx[40], distinctIdx);
				LogUtil.collectIdx(arrIdx[41], distinctIdx);
				LogUtil.collectIdx(arrIdx[42], distinctIdx);
				LogUtil.collectIdx(arrIdx[43], distinctIdx);
				LogUtil.collectIdx(arrIdx[44], distinctIdx);
				LogUtil.collectIdx(arrIdx[45], distinctIdx);
				LogUtil.collectIdx(arrIdx[46], distinctIdx);
				LogUtil.collectIdx(arrIdx[47], distinctIdx);
				LogUtil.collectIdx(arrIdx[48], distinctIdx);
				LogUtil.collectIdx(arrIdx[49], distinctIdx);
				LogUtil.collectIdx(arrIdx[50], distinctIdx);
				LogUtil.collectIdx(arrIdx[51], distinctIdx);
				LogUtil.collectIdx(arrIdx[52], distinctIdx);
				LogUtil.collectIdx(arrIdx[53], distinctIdx);
				LogUtil.collectIdx(arrIdx[54], distinctIdx);
				LogUtil.collectIdx(arrIdx[55], distinctIdx);
				LogUtil.collectIdx(arrIdx[56], distinctIdx);
				LogUtil.collectIdx(arrIdx[57], distinctIdx);
				LogUtil.collectIdx(arrIdx[58], distinctIdx);
				LogUtil.collectIdx(arrIdx[59], distinctIdx);
				
				// 빈 값이나 "0" 이 아닌 색상만 넣는다.
				if(!arrColor2[0].equals("") && !arrColor2[0].equals("0"))
					record.minColor1 = arrColor2[0];
				if(!arrColor2[1].equals("") && !arrColor2[1].equals("0"))
					record.minColor2 = arrColor2[1];
				if(!arrColor2[2].equals("") && !arrColor2[2].equals("0"))
					record.minColor3 = arrColor2[2];
				if(!arrColor2[3].equals("") && !arrColor2[3].equals("0"))
					record.minColor4 = arrColor2[3];
				if(!arrColor2[4].equals("") && !arrColor2[4].equals("0"))
					record.minColor5 = arrColor2[4];
				if(!arrColor2[5].equals("") && !arrColor2[5].equals("0"))
					record.minColor6 = arrColor2[5];
				if(!arrColor2[6].equals("") && !arrColor2[6].equals("0"))
					record.minColor7 = arrColor2[6];
				if(!arrColor2[7].equals("") && !arrColor2[7].equals("0"))
					record.minColor8 = arrColor2[7];
				if(!arrColor2[8].equals("") && !arrColor2[8].equals("0"))
					record.minColor9 = arrColor2[8];
				if(!arrColor2[9].equals("") && !arrColor2[9].equals("0"))
					record.minColor10 = arrColor2[9];
				if(!arrColor2[10].equals("") && !arrColor2[10].equals("0"))
					record.minColor11 = arrColor2[10];
				if(!arrColor2[11].equals("") && !arrColor2[11].equals("0"))
					record.minColor12 = arrColor2[11];
				if(!arrColor2[12].equals("") && !arrColor2[12].equals("0"))
					record.minColor13 = arrColor2[12];
				if(!arrColor2[13].equals("") && !arrColor2[13].equals("0"))
					record.minColor14 = arrColor2[13];
				if(!arrColor2[14].equals("") && !arrColor2[14].equals("0"))
					record.minColor15 = arrColor2[14];
				if(!arrColor2[15].equals("") && !arrColor2[15].equals("0"))
					record.minColor16 = arrColor2[15];
				if(!arrColor2[16].equals("") && !arrColor2[16].equals("0"))
					record.minColor17 = arrColor2[16];
				if(!arrColor2[17].equals("") && !arrColor2[17].equals("0"))
					record.minColor18 = arrColor2[17];
				if(!arrColor2[18].equals("") && !arrColor2[18].equals("0"))
					record.minColor19 = arrColor2[18];
				if(!arrColor2[19].equals("") && !arrColor2[19].equals("0"))
					record.minColor20 = arrColor2[19];
				if(!arrColor2[20].equals("") && !arrColor2[20].equals("0"))
					record.minColor21 = arrColor2[20];
				if(!arrColor2[21].equals("") && !arrColor2[21].equals("0"))
					record.minColor22 = arrColor2[21];
				if(!arrColor2[22].equals("") && !arrColor2[22].equals("0"))
					record.minColor23 = arrColor2[22];
				if(!arrColor2[23].equals("") && !arrColor2[23].equals("0"))
					record.minColor24 = arrColor2[23];
				if(!arrColor2[24].equals("") && !arrColor2[24].equals("0"))
					record.minColor25 = arrColor2[24];
				if(!arrColor2[25].equals("") && !arrColor2[25].equals("0"))
					record.minColor26 = arrColor2[25];
				if(!arrColor2[26].equals("") && !arrColor2[26].equals("0"))
					record.minColor27 = arrColor2[26];
				if(!arrColor2[27].equals("") && !arrColor2[27].equals("0"))
					record.minColor28 = arrColor2[27];
				if(!arrColor2[28].equals("") && !arrColor2[28].equals("0"))
					record.minColor29 = arrColor2[28];
				if(!arrColor2[29].equals("") && !arrColor2[29].equals("0"))
					record.minColor30 = arrColor2[29];
				if(!arrColor2[30].equals("") && !arrColor2[30].equals("0"))
					record.minColor31 = arrColor2[30];
				if(!arrColor2[31].equals("") && !arrColor2[31].equals("0"))
					record.minColor32 = arrColor2[31];
				if(!arrColor2[32].equals("") && !arrColor2[32].equals("0"))
					record.minColor33 = arrColor2[32];
				if(!arrColor2[33].equals("") && !arrColor2[33].equals("0"))
					record.minColor34 = arrColor2[33];
				if(!arrColor2[34].equals("") && !arrColor2[34].equals("0"))
					record.minColor35 = arrColor2[34];
				if(!arrColor2[35].equals("") && !arrColor2[35].equals("0"))
					record.minColor36 = arrColor2[35];
				if(!arrColor2[36].equals("") && !arrColor2[36].equals("0"))
					record.minColor37 = arrColor2[36];
				if(!arrColor2[37].equals("") && !arrColor2[37].equals("0"))
					record.minColor38 = arrColor2[37];
				if(!arrColor2[38].equals("") && !arrColor2[38].equals("0"))
					record.minColor39 = arrColor2[38];
				if(!arrColor2[39].equals("") && !arrColor2[39].equals("0"))
					record.minColor40 = arrColor2[39];
				if(!arrColor2[40].equals("") && !arrColor2[40].equals("0"))
					record.minColor41 = arrColor2[40];
				if(!arrColor2[41].equals("") && !arrColor2[41].equals("0"))
					record.minColor42 = arrColor2[41];
				if(!arrColor2[42].equals("") && !arrColor2[42].equals("0"))
					record.minColor43 = arrColor2[42];
				if(!arrColor2[43].equals("") && !arrColor2[43].equals("0"))
					record.minColor44 = arrColor2[43];
				if(!arrColor2[44].equals("") && !arrColor2[44].equals("0"))
					record.minColor45 = arrColor2[44];
				if(!arrColor2[45].equals("") && !arrColor2[45].equals("0"))
					record.minColor46 = arrColor2[45];
				if(!arrColor2[46].equals("") && !arrColor2[46].equals("0"))
					record.minColor47 = arrColor2[46];
				if(!arrColor2[47].equals("") && !arrColor2[47].equals("0"))
					record.minColor48 = arrColor2[47];
				if(!arrColor2[48].equals("") && !arrColor2[48].equals("0"))
					record.minColor49 = arrColor2[48];
				if(!arrColor2[49].equals("") && !arrColor2[49].equals("0"))
					record.minColor50 = arrColor2[49];
				if(!arrColor2[50].equals("") && !arrColor2[50].equals("0"))
					record.minColor51 = arrColor2[50];
				if(!arrColor2[51].equals("") && !arrColor2[51].equals("0"))
					record.minColor52 = arrColor2[51];
				if(!arrColor2[52].equals("") && !arrColor2[52].equals("0"))
					record.minColor53 = arrColor2[52];
				if(!arrColor2[53].equals("") && !arrColor2[53].equals("0"))
					record.minColor54 = arrColor2[53];
				if(!arrColor2[54].equals("") && !arrColor2[54].equals("0"))
					record.minColor55 = arrColor2[54];
				if(!arrColor2[55].equals("") && !arrColor2[55].equals("0"))
					record.minColor56 = arrColor2[55];
				if(!arrColor2[56].equals("") && !arrColor2[56].equals("0"))
					record.minColor57 = arrColor2[56];
				if(!arrColor2[57].equals("") && !arrColor2[57].equals("0"))
					record.minColor58 = arrColor2[57];
				if(!arrColor2[58].equals("") && !arrColor2[58].equals("0"))
					record.minColor59 = arrColor2[58];
				if(!arrColor2[59].equals("") && !arrColor2[59].equals("0"))
					record.minColor60 = arrColor2[59];
				// Records are added in hour order, so a list position equals the hour used for
				// sMin later.
				minuteRecords.add(record);
			}
			
			if(!isWeekRemind) {		// 일간 기록 합계
				// Adds every minute amount of every hour to dayTotalMin. Example: an hour whose
				// values are 1 for the first 30 minutes and 0 after adds 30, and 8 such hours add
				// 240.
				int l = 0;
				while(l < minuteRecords.size()) {
					dayTotalMin += minuteRecords.get(l).min1
						+ minuteRecords.get(l).min2
						+ minuteRecords.get(l).min3
						+ minuteRecords.get(l).min4
						+ minuteRecords.get(l).min5
						+ minuteRecords.get(l).min6
						+ minuteRecords.get(l).min7
						+ minuteRecords.get(l).min8
						+ minuteRecords.get(l).min9
						+ minuteRecords.get(l).min10
						+ minuteRecords.get(l).min11
						+ minuteRecords.get(l).min12
						+ minuteRecords.get(l).min13
						+ minuteRecords.get(l).min14
						+ minuteRecords.get(l).min15
						+ minuteRecords.get(l).min16
						+ minuteRecords.get(l).min17
						+ minuteRecords.get(l).min18
						+ minuteRecords.get(l).min19
						+ minuteRecords.get(l).min20
						+ minuteRecords.get(l).min21
						+ minuteRecords.get(l).min22
						+ minuteRecords.get(l).min23
						+ minuteRecords.get(l).min24
						+ minuteRecords.get(l).min25
						+ minuteRecords.get(l).min26
						+ minuteRecords.get(l).min27
						+ minuteRecords.get(l).min28
						+ minuteRecords.get(l).min29
						+ minuteRecords.get(l).min30
						+ minuteRecords.get(l).min31
						+ minuteRecords.get(l).min32
						+ minuteRecords.get(l).min33
						+ minuteRecords.get(l).min34
						+ minuteRecords.get(l).min35
						+ minuteRecords.get(l).min36
						+ minuteRecords.get(l).min37
						+ minuteRecords.get(l).min38
						+ minuteRecords.get(l).min39
						+ minuteRecords.get(l).min40
						+ minuteRecords.get(l).min41
						+ minuteRecords.get(l).min42
						+ minuteRecords.get(l).min43
						+ minuteRecords.get(l).min44
						+ minuteRecords.get(l).min45
						+ minuteRecords.get(l).min46
						+ minuteRecords.get(l).min47
						+ minuteRecords.get(l).min48
						+ minuteRecords.get(l).min49
						+ minuteRecords.get(l).min50
						+ minuteRecords.get(l).min51
						+ minuteRecords.get(l).min52
						+ minuteRecords.get(l).min53
						+ minuteRecords.get(l).min54
						+ minuteRecords.get(l).min55
						+ minuteRecords.get(l).min56
						+ minuteRecords.get(l).min57
						+ minuteRecords.get(l).min58
						+ minuteRecords.get(l).min59
						+ minuteRecords.get(l).min60;
					l++;
				}
			} else {	// 주간 기록 합계
				// The same sum goes into trackedMinutes for the tracker record.
				int l = 0;
				while(l < minuteRecords.size()) {
					trackedMinutes += minuteRecords.get(l).min1
							+ minuteRecords.get(l).min2
							+ minuteRecords.get(l).min3
							+ minuteRecords.get(l).min4
							+ minuteRecords.get(l).min5
							+ minuteRecords.get(l).min6
							+ minuteRecords.get(l).min7
							+ minuteRecords.get(l).min8
							+ minuteRecords.get(l).min9
							+ minuteRecords.get(l).min10
							+ minuteRecords.get(l).min11
							+ minuteRecords.get(l).min12
							+ minuteRecords.get(l).min13
							+ minuteRecords.get(l).min14
							+ minuteRecords.get(l).min15
							+ minuteRecords.get(l).min16
							+ minuteRecords.get(l).min17
							+ minuteRecords.get(l).min18
							+ minuteRecords.get(l).min19
							+ minuteRecords.get(l).min20
							+ minuteRecords.get(l).min21
							+ minuteRecords.get(l).min22
							+ minuteRecords.get(l).min23
							+ minuteRecords.get(l).min24
							+ minuteRecords.get(l).min25
							+ minuteRecords.get(l).min26
							+ minuteRecords.get(l).min27
							+ minuteRecords.get(l).min28
							+ minuteRecords.get(l).min29
							+ minuteRecords.get(l).min30
							+ minuteRecords.get(l).min31
							+ minuteRecords.get(l).min32
							+ minuteRecords.get(l).min33
							+ minuteRecords.get(l).min34
							+ minuteRecords.get(l).min35
							+ minuteRecords.get(l).min36
							+ minuteRecords.get(l).min37
							+ minuteRecords.get(l).min38
							+ minuteRecords.get(l).min39
							+ minuteRecords.get(l).min40
							+ minuteRecords.get(l).min41
							+ minuteRecords.get(l).min42
							+ minuteRecords.get(l).min43
							+ minuteRecords.get(l).min44
							+ minuteRecords.get(l).min45
							+ minuteRecords.get(l).min46
							+ minuteRecords.get(l).min47
							+ minuteRecords.get(l).min48
							+ minuteRecords.get(l).min49
							+ minuteRecords.get(l).min50
							+ minuteRecords.get(l).min51
							+ minuteRecords.get(l).min52
							+ minuteRecords.get(l).min53
							+ minuteRecords.get(l).min54
							+ minuteRecords.get(l).min55
							+ minuteRecords.get(l).min56
							+ minuteRecords.get(l).min57
							+ minuteRecords.get(l).min58
							+ minuteRecords.get(l).min59
							+ minuteRecords.get(l).min60;
					l++;
				}
			}
			
			// 같은 idx 가 이어지는 분들을 하나의 블록(TimeSlot)으로 묶는다.
			for(int i = 0; i < minuteRecords.size(); i++) {
				// Per-hour run state: lastIdx is the id of the current run, timeSlot the open
				// block or null while the hour has had only id 0, and endMin the absolute minute
				// where the run last matched, with 0 meaning the open block has only its start
				// minute. All three are reset for each hour, so blocks never cross into the next
				// hour.
				int endMin;
				TimeSlot timeSlot;
				int lastIdx;
				
				// Minute 1: id 0 opens nothing and only records the minute in endMin; any other id
				// opens a block starting at absolute minute i * 60 + 1, e.g. 121 for hour 2.
				if(minuteRecords.get(i).minIdx1 == 0) {
					endMin = i * 60 + 1;
					timeSlot = null;
					lastIdx = 0;
				} else {
					lastIdx = minuteRecords.get(i).minIdx1;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx1;
					timeSlot.sMin = i * 60 + 1;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor1);
					endMin = 0;
				}
				
				// Same id as the run: the run grows to this minute. This also applies to leading
				// id-0 minutes, which only move endMin.
				if(lastIdx == minuteRecords.get(i).minIdx2) {
					endMin = i * 60 + 2;
				} else if(timeSlot == null) {
					// First non-zero id of the hour opens a block. endMin is not cleared and still
					// holds the last id-0 minute, one below sMin, so if this block lasts only one
					// minute it later closes with eMin = sMin - 1, a case the drawing step turns
					// back into a one-minute block.
					lastIdx = minuteRecords.get(i).minIdx2;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx2;
					timeSlot.sMin = i * 60 + 2;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor2);
				} else {
					// A different id closes the open block; endMin 0 means it covered only its
					// start minute, so eMin becomes sMin. The closed block and the list go to
					// LogUtil.addAndCreate, and the TimeSlot it returns becomes the block for the
					// new id, which may be 0 for a gap.
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx2;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx2;
					timeSlot.sMin = i * 60 + 2;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor2);
					// The new block has only its start minute so far.
					endMin = 0;
				}
				
				// Minute 3 applies the same three cases. Trace for hour 1 with ids 7, 7, 7, 0:
				// minute 1 opened block 7 at 61, minute 2 set endMin to 62, and this minute sets
				// it to 63.
				if(lastIdx == minuteRecords.get(i).minIdx3) {
					endMin = i * 60 + 3;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx3;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx3;
					timeSlot.sMin = i * 60 + 3;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor3);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx3;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx3;
					timeSlot.sMin = i * 60 + 3;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor3);
					endMin = 0;
				}
				
				// Continuing that trace, id 0 differs from 7 while a block is open: block 7 closes
				// as 61 to 63, and an id-0 block opens at 64 for the gap.
				if(lastIdx == minuteRecords.get(i).minIdx4) {
					endMin = i * 60 + 4;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx4;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx4;
					timeSlot.sMin = i * 60 + 4;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor4);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx4;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx4;
					timeSlot.sMin = i * 60 + 4;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor4);
					endMin = 0;
				}
				
				// If minute 5 carried 7 again, it would not rejoin the earlier block: the gap
				// block closes as 64 to 64 and a new block 7 opens at 65, so one reminder can give
				// several blocks in an hour.
				if(lastIdx == minuteRecords.get(i).minIdx5) {
					endMin = i * 60 + 5;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx5;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx5;
					timeSlot.sMin = i * 60 + 5;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor5);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx5;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx5;
					timeSlot.sMin = i * 60 + 5;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor5);
					endMin = 0;
				}
				
				// Trace with ids 0 for minutes 1 to 5, then 9, then 4: minute 6 opens block 9 at i
				// * 60 + 6 while endMin still holds i * 60 + 5, and minute 7 closes it with eMin
				// one below its start.
				if(lastIdx == minuteRecords.get(i).minIdx6) {
					endMin = i * 60 + 6;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx6;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx6;
					timeSlot.sMin = i * 60 + 6;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor6);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx6;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx6;
					timeSlot.sMin = i * 60 + 6;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor6);
					endMin = 0;
				}
				
				// Minute 7: absolute i * 60 + 7, same rule as the minutes before.
				if(lastIdx == minuteRecords.get(i).minIdx7) {
					endMin = i * 60 + 7;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx7;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx7;
					timeSlot.sMin = i * 60 + 7;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor7);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx7;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx7;
					timeSlot.sMin = i * 60 + 7;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor7);
					endMin = 0;
				}
				
				// Minute 8. Ids 0 for minutes 1 to 7, then 3, then 0 give block 3 with sMin i * 60
				// + 8 and eMin i * 60 + 7 once minute 9 closes it.
				if(lastIdx == minuteRecords.get(i).minIdx8) {
					endMin = i * 60 + 8;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx8;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx8;
					timeSlot.sMin = i * 60 + 8;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor8);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx8;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx8;
					timeSlot.sMin = i * 60 + 8;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor8);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx9) {
					endMin = i * 60 + 9;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx9;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx9;
					timeSlot.sMin = i * 60 + 9;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor9);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx9;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx9;
					timeSlot.sMin = i * 60 + 9;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor9);
					endMin = 0;
				}
				
				// A block running from minute 1 through 10 of hour 0 has endMin 10 at this point
				// and later draws as 10 cells from margin 0.
				if(lastIdx == minuteRecords.get(i).minIdx10) {
					endMin = i * 60 + 10;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx10;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx10;
					timeSlot.sMin = i * 60 + 10;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor10);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx10;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx10;
					timeSlot.sMin = i * 60 + 10;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor10);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx11) {
					endMin = i * 60 + 11;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx11;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx11;
					timeSlot.sMin = i * 60 + 11;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor11);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx11;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx11;
					timeSlot.sMin = i * 60 + 11;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor11);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx12) {
					endMin = i * 60 + 12;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx12;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx12;
					timeSlot.sMin = i * 60 + 12;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor12);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx12;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx12;
					timeSlot.sMin = i * 60 + 12;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor12);
					endMin = 0;
				}
				
				// Minute 13; in hour 5 this is absolute minute 313.
				if(lastIdx == minuteRecords.get(i).minIdx13) {
					endMin = i * 60 + 13;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx13;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx13;
					timeSlot.sMin = i * 60 + 13;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor13);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx13;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx13;
					timeSlot.sMin = i * 60 + 13;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor13);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx14) {
					endMin = i * 60 + 14;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx14;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx14;
					timeSlot.sMin = i * 60 + 14;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor14);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx14;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx14;
					timeSlot.sMin = i * 60 + 14;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor14);
					endMin = 0;
				}
				
				// Example: ids 5 for minutes 1 to 14 and 8 from minute 15 close block 5 here as i
				// * 60 + 1 to i * 60 + 14 and open block 8 at i * 60 + 15.
				if(lastIdx == minuteRecords.get(i).minIdx15) {
					endMin = i * 60 + 15;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx15;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx15;
					timeSlot.sMin = i * 60 + 15;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor15);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx15;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx15;
					timeSlot.sMin = i * 60 + 15;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor15);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx16) {
					endMin = i * 60 + 16;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx16;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx16;
					timeSlot.sMin = i * 60 + 16;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor16);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx16;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx16;
					timeSlot.sMin = i * 60 + 16;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor16);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx17) {
					endMin = i * 60 + 17;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx17;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx17;
					timeSlot.sMin = i * 60 + 17;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor17);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx17;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx17;
					timeSlot.sMin = i * 60 + 17;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor17);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx18) {
					endMin = i * 60 + 18;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx18;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx18;
					timeSlot.sMin = i * 60 + 18;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor18);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx18;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx18;
					timeSlot.sMin = i * 60 + 18;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor18);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx19) {
					endMin = i * 60 + 19;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx19;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx19;
					timeSlot.sMin = i * 60 + 19;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor19);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx19;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx19;
					timeSlot.sMin = i * 60 + 19;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor19);
					endMin = 0;
				}
				
				// Minute 20; in hour 3 this is absolute minute 200.
				if(lastIdx == minuteRecords.get(i).minIdx20) {
					endMin = i * 60 + 20;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx20;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx20;
					timeSlot.sMin = i * 60 + 20;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor20);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx20;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx20;
					timeSlot.sMin = i * 60 + 20;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor20);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx21) {
					endMin = i * 60 + 21;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx21;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx21;
					timeSlot.sMin = i * 60 + 21;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor21);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx21;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx21;
					timeSlot.sMin = i * 60 + 21;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor21);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx22) {
					endMin = i * 60 + 22;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx22;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx22;
					timeSlot.sMin = i * 60 + 22;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor22);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx22;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx22;
					timeSlot.sMin = i * 60 + 22;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor22);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx23) {
					endMin = i * 60 + 23;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx23;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx23;
					timeSlot.sMin = i * 60 + 23;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor23);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx23;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx23;
					timeSlot.sMin = i * 60 + 23;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor23);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx24) {
					endMin = i * 60 + 24;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx24;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx24;
					timeSlot.sMin = i * 60 + 24;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor24);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx24;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx24;
					timeSlot.sMin = i * 60 + 24;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor24);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx25) {
					endMin = i * 60 + 25;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx25;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx25;
					timeSlot.sMin = i * 60 + 25;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor25);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx25;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx25;
					timeSlot.sMin = i * 60 + 25;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor25);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx26) {
					endMin = i * 60 + 26;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx26;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx26;
					timeSlot.sMin = i * 60 + 26;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor26);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx26;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx26;
					timeSlot.sMin = i * 60 + 26;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor26);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx27) {
					endMin = i * 60 + 27;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx27;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx27;
					timeSlot.sMin = i * 60 + 27;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor27);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx27;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx27;
					timeSlot.sMin = i * 60 + 27;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor27);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx28) {
					endMin = i * 60 + 28;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx28;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx28;
					timeSlot.sMin = i * 60 + 28;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor28);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx28;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx28;
					timeSlot.sMin = i * 60 + 28;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor28);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx29) {
					endMin = i * 60 + 29;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx29;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx29;
					timeSlot.sMin = i * 60 + 29;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor29);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx29;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx29;
					timeSlot.sMin = i * 60 + 29;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor29);
					endMin = 0;
				}
				
				// Minute 30: a block open since minute 1 with an unchanged id only moves endMin,
				// reaching 750 here in hour 12.
				if(lastIdx == minuteRecords.get(i).minIdx30) {
					endMin = i * 60 + 30;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx30;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx30;
					timeSlot.sMin = i * 60 + 30;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor30);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx30;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx30;
					timeSlot.sMin = i * 60 + 30;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor30);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx31) {
					endMin = i * 60 + 31;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx31;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx31;
					timeSlot.sMin = i * 60 + 31;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor31);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx31;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx31;
					timeSlot.sMin = i * 60 + 31;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor31);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx32) {
					endMin = i * 60 + 32;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx32;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx32;
					timeSlot.sMin = i * 60 + 32;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor32);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx32;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx32;
					timeSlot.sMin = i * 60 + 32;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor32);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx33) {
					endMin = i * 60 + 33;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx33;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx33;
					timeSlot.sMin = i * 60 + 33;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor33);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx33;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx33;
					timeSlot.sMin = i * 60 + 33;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor33);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx34) {
					endMin = i * 60 + 34;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx34;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx34;
					timeSlot.sMin = i * 60 + 34;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor34);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx34;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx34;
					timeSlot.sMin = i * 60 + 34;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor34);
					endMin = 0;
				}
				
				// Minute 35; in hour 10 this is absolute minute 635.
				if(lastIdx == minuteRecords.get(i).minIdx35) {
					endMin = i * 60 + 35;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx35;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx35;
					timeSlot.sMin = i * 60 + 35;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor35);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx35;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx35;
					timeSlot.sMin = i * 60 + 35;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor35);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx36) {
					endMin = i * 60 + 36;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx36;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx36;
					timeSlot.sMin = i * 60 + 36;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor36);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx36;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx36;
					timeSlot.sMin = i * 60 + 36;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor36);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx37) {
					endMin = i * 60 + 37;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx37;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx37;
					timeSlot.sMin = i * 60 + 37;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor37);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx37;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx37;
					timeSlot.sMin = i * 60 + 37;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor37);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx38) {
					endMin = i * 60 + 38;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx38;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx38;
					timeSlot.sMin = i * 60 + 38;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor38);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx38;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx38;
					timeSlot.sMin = i * 60 + 38;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor38);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx39) {
					endMin = i * 60 + 39;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx39;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx39;
					timeSlot.sMin = i * 60 + 39;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor39);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx39;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx39;
					timeSlot.sMin = i * 60 + 39;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor39);
					endMin = 0;
				}
				
				// Minute 40; in hour 23 this is absolute minute 1420.
				if(lastIdx == minuteRecords.get(i).minIdx40) {
					endMin = i * 60 + 40;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx40;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx40;
					timeSlot.sMin = i * 60 + 40;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor40);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx40;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx40;
					timeSlot.sMin = i * 60 + 40;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor40);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx41) {
					endMin = i * 60 + 41;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx41;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx41;
					timeSlot.sMin = i * 60 + 41;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor41);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx41;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx41;
					timeSlot.sMin = i * 60 + 41;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor41);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx42) {
					endMin = i * 60 + 42;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx42;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx42;
					timeSlot.sMin = i * 60 + 42;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor42);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx42;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx42;
					timeSlot.sMin = i * 60 + 42;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor42);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx43) {
					endMin = i * 60 + 43;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx43;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx43;
					timeSlot.sMin = i * 60 + 43;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor43);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx43;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx43;
					timeSlot.sMin = i * 60 + 43;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor43);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx44) {
					endMin = i * 60 + 44;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx44;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx44;
					timeSlot.sMin = i * 60 + 44;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor44);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx44;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx44;
					timeSlot.sMin = i * 60 + 44;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor44);
					endMin = 0;
				}
				
				// Minute 45, absolute i * 60 + 45, e.g. 525 in hour 8.
				if(lastIdx == minuteRecords.get(i).minIdx45) {
					endMin = i * 60 + 45;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx45;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx45;
					timeSlot.sMin = i * 60 + 45;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor45);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx45;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx45;
					timeSlot.sMin = i * 60 + 45;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor45);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx46) {
					endMin = i * 60 + 46;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx46;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx46;
					timeSlot.sMin = i * 60 + 46;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor46);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx46;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx46;
					timeSlot.sMin = i * 60 + 46;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor46);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx47) {
					endMin = i * 60 + 47;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx47;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx47;
					timeSlot.sMin = i * 60 + 47;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor47);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx47;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx47;
					timeSlot.sMin = i * 60 + 47;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor47);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx48) {
					endMin = i * 60 + 48;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx48;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx48;
					timeSlot.sMin = i * 60 + 48;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor48);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx48;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx48;
					timeSlot.sMin = i * 60 + 48;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor48);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx49) {
					endMin = i * 60 + 49;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx49;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx49;
					timeSlot.sMin = i * 60 + 49;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor49);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx49;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx49;
					timeSlot.sMin = i * 60 + 49;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor49);
					endMin = 0;
				}
				
				// Minute 50; the cases stay the same: extend the run, open the first block, or
				// close and reopen.
				if(lastIdx == minuteRecords.get(i).minIdx50) {
					endMin = i * 60 + 50;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx50;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx50;
					timeSlot.sMin = i * 60 + 50;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor50);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx50;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx50;
					timeSlot.sMin = i * 60 + 50;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor50);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx51) {
					endMin = i * 60 + 51;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx51;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx51;
					timeSlot.sMin = i * 60 + 51;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor51);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx51;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx51;
					timeSlot.sMin = i * 60 + 51;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor51);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx52) {
					endMin = i * 60 + 52;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx52;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx52;
					timeSlot.sMin = i * 60 + 52;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor52);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx52;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx52;
					timeSlot.sMin = i * 60 + 52;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor52);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx53) {
					endMin = i * 60 + 53;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx53;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx53;
					timeSlot.sMin = i * 60 + 53;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor53);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx53;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx53;
					timeSlot.sMin = i * 60 + 53;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor53);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx54) {
					endMin = i * 60 + 54;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx54;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx54;
					timeSlot.sMin = i * 60 + 54;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor54);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx54;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx54;
					timeSlot.sMin = i * 60 + 54;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor54);
					endMin = 0;
				}
				
				// Minute 55, absolute i * 60 + 55.
				if(lastIdx == minuteRecords.get(i).minIdx55) {
					endMin = i * 60 + 55;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx55;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx55;
					timeSlot.sMin = i * 60 + 55;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor55);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx55;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx55;
					timeSlot.sMin = i * 60 + 55;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor55);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx56) {
					endMin = i * 60 + 56;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx56;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx56;
					timeSlot.sMin = i * 60 + 56;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor56);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx56;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx56;
					timeSlot.sMin = i * 60 + 56;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor56);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx57) {
					endMin = i * 60 + 57;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx57;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx57;
					timeSlot.sMin = i * 60 + 57;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor57);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx57;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx57;
					timeSlot.sMin = i * 60 + 57;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor57);
					endMin = 0;
				}
				
				if(lastIdx == minuteRecords.get(i).minIdx58) {
					endMin = i * 60 + 58;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx58;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx58;
					timeSlot.sMin = i * 60 + 58;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor58);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx58;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx58;
					timeSlot.sMin = i * 60 + 58;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor58);
					endMin = 0;
				}
				
				// Minute 59, the last one that updates lastIdx.
				if(lastIdx == minuteRecords.get(i).minIdx59) {
					endMin = i * 60 + 59;
				} else if(timeSlot == null) {
					lastIdx = minuteRecords.get(i).minIdx59;
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx59;
					timeSlot.sMin = i * 60 + 59;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor59);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					lastIdx = minuteRecords.get(i).minIdx59;
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx59;
					timeSlot.sMin = i * 60 + 59;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor59);
					endMin = 0;
				}
				
				// Minute 60 follows the same rule but leaves lastIdx alone, since no later minute
				// of this hour compares against it.
				if(lastIdx == minuteRecords.get(i).minIdx60) {
					endMin = i * 60 + 60;
				} else if(timeSlot == null) {
					// A block opened on the last minute keeps endMin from the id-0 run, i * 60 +
					// 59, so it closes one below its start and is repaired when drawn.
					timeSlot = new TimeSlot();
					timeSlot.idx = minuteRecords.get(i).minIdx60;
					timeSlot.sMin = i * 60 + 60;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor60);
				} else {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					// Closes the block that ran up to minute 59 and opens one for the last minute.
					timeSlot.eMin = endMin;
					timeSlot = LogUtil.addAndCreate(timeSlots, timeSlot);
					timeSlot.idx = minuteRecords.get(i).minIdx60;
					timeSlot.sMin = i * 60 + 60;
					timeSlot.eMin = 0;
					timeSlot.color = ReminderUtils.getHexColor(minuteRecords.get(i).minColor60);
					endMin = 0;
				}
				
				// Closes whatever block is still open at the end of the hour and adds it straight
				// to timeSlots. An hour whose 60 ids are all 0 produces no block.
				if(timeSlot != null) {
					if(endMin == 0)
						endMin = timeSlot.sMin;
					timeSlot.eMin = endMin;
					timeSlots.add(timeSlot);
				}
			}
			
			// Collects every block id for one content query: duplicates and 0 are dropped and the
			// rest joined with commas through the LogUtil helpers, so blocks 7, 0, 7 and 12 leave
			// ids 7 and 12 for the query, in HashSet order.
			ArrayList<String> aryTmptIdx = new ArrayList<>();
			if(isLoop) {	// 블록의 리마인드 내용을 불러와 넣는다.
				for(int k=0; k < timeSlots.size(); k++) {
					aryTmptIdx.add(timeSlots.get(k).idx + "");
				}
				HashSet<String> hashSet = new HashSet<>(aryTmptIdx);
				ArrayList<String> resIds = new ArrayList<>(hashSet);
				
				for(int i = 0; i < resIds.size(); i++) {
					if(!resIds.get(i).equals("0")) {
						if(!ReminderUtils.nvl(strIds).equals("")) {
							strIds = LogUtil.concat(strIds, ",");
						}
						strIds = LogUtil.newBuilder(strIds).append(resIds.get(i)).toString();
					}
				}
				
				// Results are matched back by idx; a block whose id is not returned keeps its
				// content unchanged.
				ArrayList<PhotoItem> loopRemindList = dataHelper.getRemindContent(strIds);
				
				for(int i=0; i < timeSlots.size(); i++) {
					for(int j=0; j < loopRemindList.size(); j++) {
						if(timeSlots.get(i).idx == loopRemindList.get(j).idx) {
							// data1 of the matching record becomes the block text.
							timeSlots.get(i).content = loopRemindList.get(j).data1;
						}
					}
				}
			}
			else {
				// Without isLoop every block gets empty text.
				for(int i=0; i < timeSlots.size(); i++) {
					timeSlots.get(i).content = "";
				}
			}
			
			// Drawing pass: a block is drawn only when its id is listed in data30 and is not 0.
			for(int i = 0; i < timeSlots.size(); i++) {
				
				boolean result = false;
				for(int j=0; j < splitIdx.length; j++) {
					// Empty list items are skipped; a non-numeric item throws
					// NumberFormatException out of this method.
					if(!ReminderUtils.nvl(splitIdx[j]).equals("") && timeSlots.get(i).idx == Integer.parseInt(splitIdx[j])) {
						result = true;
						break;
					}
				}
				
				// idx-0 blocks, the gaps between reminders, are never drawn even if 0 is listed.
				if(timeSlots.get(i).idx == 0) {
					result = false;
				}
				
				if(result) {
					// In the combined view, plan blocks whose id also appears in the tracker keep
					// their color but lose their text; exceptions here are ignored and the block
					// is still drawn.
					try {
						if(viewMode == 0) {
							if(!isWeekRemind) {
								boolean isExceptIdx = false;
								
								for(int j=0; j < vacaExistReminds.size(); j++) {
									if(timeSlots.get(i).idx == vacaExistReminds.get(j)) {
										isExceptIdx = true;
										break;
									}
								}
								
								if(isExceptIdx)
									timeSlots.get(i).content = "";
							}
						}
					} catch(Exception e) {
					}
					
					// Absolute minutes of the day, from 1 to 1440.
					int sMin = timeSlots.get(i).sMin;
					int eMin = timeSlots.get(i).eMin;
					
					// Repairs the eMin = sMin - 1 left by a one-minute block that followed an id-0
					// run, e.g. 364 and 363 become 364 and 364.
					if(sMin == eMin + 1) {	// 1분짜리 블록
						eMin = sMin;
					}
					
					// sMin 이 속한 시간의 행에 블록을 그린다.
					if(60 >= timeSlots.get(i).sMin) {
						// Row 0 covers absolute minutes 1 to 60, so no offset is subtracted.
						// leftMarginHour0 pads only a block ending on minute 60, by the difference
						// between blockWidth and 60 cells.
						int leftMarginHour0 = 0;
						
						if(eMin == 60)
							leftMarginHour0 = Math.round((float) blockWidth - cellWidth * 60);
						
						// A block covering minutes s to e spans e - s + 1 cells; with cellWidth 6,
						// minutes 1 to 15 give 90 px.
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						// Zero-based cell index of the first minute; minute 1 starts at margin 0.
						int startMin = sMin - 1;
						
						// Each block is its own TextView with the block color as background,
						// centered text of at most four lines, and the app font applied through
						// ReminderUtils.
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						// Width is cells times cellWidth plus the end padding, height fills the
						// row, and leftMargin places the block from the row's left edge.
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour0, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						
						cell.setLayoutParams(lcellLayoutParams);
						hour0Row.addView(cell);
						
						// Copied into a final local so the listener opens the editor for this
						// block's reminder.
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(60 < timeSlots.get(i).sMin && 120 >= timeSlots.get(i).sMin) {
						// Row 1 covers absolute minutes 61 to 120; subtracting 60 maps them to 1
						// to 60 within the row.
						int leftMarginHour1 = 0;
						
						if(eMin == 120)
							leftMarginHour1 = Math.round((float) blockWidth - cellWidth * 60);
						
						// Example: 75 to 90 become 15 to 30, i.e. 16 cells from cell 14; with
						// cellWidth 6 that is margin 84 px and width 96 px.
						sMin = sMin - 60;
						eMin = eMin - 60;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour1, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						
						cell.setLayoutParams(lcellLayoutParams);
						hour1Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(120 < timeSlots.get(i).sMin && 180 >= timeSlots.get(i).sMin) {
						// Row 2 covers minutes 121 to 180, shifted by 120.
						int leftMarginHour2 = 0;
						
						if(eMin == 180)
							leftMarginHour2 = Math.round((float) blockWidth - cellWidth * 60);
						
						// Example: a single minute at 150 becomes 30 to 30, one cell at index 29.
						sMin = sMin - 120;
						eMin = eMin - 120;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour2, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour2Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(180 < timeSlots.get(i).sMin && 240 >= timeSlots.get(i).sMin) {
						// Row 3 covers minutes 181 to 240. A block 181 to 240 fills it: 60 cells
						// from margin 0, plus the end padding because eMin is 240.
						int leftMarginHour3 = 0;
						
						if(eMin == 240)
							leftMarginHour3 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 180;
						eMin = eMin - 180;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour3, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour3Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(240 < timeSlots.get(i).sMin && 300 >= timeSlots.get(i).sMin) {
						// Row 4 covers minutes 241 to 300; e.g. 245 to 259 become 5 to 19, 15
						// cells from cell 4.
						int leftMarginHour4 = 0;
						
						if(eMin == 300)
							leftMarginHour4 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 240;
						eMin = eMin - 240;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour4, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour4Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(300 < timeSlots.get(i).sMin && 360 >= timeSlots.get(i).sMin) {
						// Row 5 covers minutes 301 to 360, shifted by 300.
						int leftMarginHour5 = 0;
						
						if(eMin == 360)
							leftMarginHour5 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 300;
						eMin = eMin - 300;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour5, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour5Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(360 < timeSlots.get(i).sMin && 420 >= timeSlots.get(i).sMin) {
						// Row 6 covers minutes 361 to 420. The repaired one-minute block at 364
						// lands here as 4 to 4, one cell at index 3.
						int leftMarginHour6 = 0;
						
						if(eMin == 420)
							leftMarginHour6 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 360;
						eMin = eMin - 360;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour6, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour6Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(420 < timeSlots.get(i).sMin && 480 >= timeSlots.get(i).sMin) {
						// Row 7 covers minutes 421 to 480; a block ending at 480 takes the last
						// cell and the end padding.
						int leftMarginHour7 = 0;
						
						if(eMin == 480)
							leftMarginHour7 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 420;
						eMin = eMin - 420;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour7, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour7Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(480 < timeSlots.get(i).sMin && 540 >= timeSlots.get(i).sMin) {
						// Row 8 covers minutes 481 to 540; e.g. 481 to 510 is the first half of
						// the row, 30 cells from margin 0.
						int leftMarginHour8 = 0;
						
						if(eMin == 540)
							leftMarginHour8 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 480;
						eMin = eMin - 480;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour8, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour8Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(540 < timeSlots.get(i).sMin && 600 >= timeSlots.get(i).sMin) {
						// Row 9 covers minutes 541 to 600, shifted by 540.
						int leftMarginHour9 = 0;
						
						if(eMin == 600)
							leftMarginHour9 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 540;
						eMin = eMin - 540;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour9, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour9Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(600 < timeSlots.get(i).sMin && 660 >= timeSlots.get(i).sMin) {
						// Row 10 covers minutes 601 to 660; e.g. 630 to 660 become 30 to 60, 31
						// cells from cell 29 plus the end padding.
						int leftMarginHour10 = 0;
						
						if(eMin == 660)
							leftMarginHour10 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 600;
						eMin = eMin - 600;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour10, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour10Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(660 < timeSlots.get(i).sMin && 720 >= timeSlots.get(i).sMin) {
						// Row 11 covers minutes 661 to 720, the last hour before noon.
						int leftMarginHour11 = 0;
						
						if(eMin == 720)
							leftMarginHour11 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 660;
						eMin = eMin - 660;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour11, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour11Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(720 < timeSlots.get(i).sMin && 780 >= timeSlots.get(i).sMin) {
						// Row 12 covers minutes 721 to 780, the row labelled 12:00.
						int leftMarginHour12 = 0;
						
						if(eMin == 780)
							leftMarginHour12 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 720;
						eMin = eMin - 720;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour12, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour12Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(780 < timeSlots.get(i).sMin && 840 >= timeSlots.get(i).sMin) {
						// Row 13 covers minutes 781 to 840, shifted by 780.
						int leftMarginHour13 = 0;
						
						if(eMin == 840)
							leftMarginHour13 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 780;
						eMin = eMin - 780;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour13, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour13Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(840 < timeSlots.get(i).sMin && 900 >= timeSlots.get(i).sMin) {
						// Row 14 covers minutes 841 to 900.
						int leftMarginHour14 = 0;
						
						if(eMin == 900)
							leftMarginHour14 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 840;
						eMin = eMin - 840;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour14, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour14Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(900 < timeSlots.get(i).sMin && 960 >= timeSlots.get(i).sMin) {
						// Row 15 covers minutes 901 to 960; e.g. 915 to 944 become 15 to 44, 30
						// cells from cell 14.
						int leftMarginHour15 = 0;
						
						if(eMin == 960)
							leftMarginHour15 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 900;
						eMin = eMin - 900;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour15, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour15Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(960 < timeSlots.get(i).sMin && 1020 >= timeSlots.get(i).sMin) {
						// Row 16 covers minutes 961 to 1020.
						int leftMarginHour16 = 0;
						
						if(eMin == 1020)
							leftMarginHour16 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 960;
						eMin = eMin - 960;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour16, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour16Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1020 < timeSlots.get(i).sMin && 1080 >= timeSlots.get(i).sMin) {
						// Row 17 covers minutes 1021 to 1080.
						int leftMarginHour17 = 0;
						
						if(eMin == 1080)
							leftMarginHour17 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1020;
						eMin = eMin - 1020;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour17, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour17Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1080 < timeSlots.get(i).sMin && 1140 >= timeSlots.get(i).sMin) {
						// Row 18 covers minutes 1081 to 1140; with cellWidth 5, a block 1090 to
						// 1099 becomes 50 px wide at margin 45 px.
						int leftMarginHour18 = 0;
						
						if(eMin == 1140)
							leftMarginHour18 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1080;
						eMin = eMin - 1080;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour18, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour18Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1140 < timeSlots.get(i).sMin && 1200 >= timeSlots.get(i).sMin) {
						// Row 19 covers minutes 1141 to 1200.
						int leftMarginHour19 = 0;
						
						if(eMin == 1200)
							leftMarginHour19 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1140;
						eMin = eMin - 1140;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour19, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour19Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1200 < timeSlots.get(i).sMin && 1260 >= timeSlots.get(i).sMin) {
						// Row 20 covers minutes 1201 to 1260.
						int leftMarginHour20 = 0;
						
						if(eMin == 1260)
							leftMarginHour20 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1200;
						eMin = eMin - 1200;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour20, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour20Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1260 < timeSlots.get(i).sMin && 1320 >= timeSlots.get(i).sMin) {
						// Row 21 covers minutes 1261 to 1320.
						int leftMarginHour21 = 0;
						
						if(eMin == 1320)
							leftMarginHour21 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1260;
						eMin = eMin - 1260;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour21, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour21Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1320 < timeSlots.get(i).sMin && 1380 >= timeSlots.get(i).sMin) {
						// Row 22 covers minutes 1321 to 1380.
						int leftMarginHour22 = 0;
						
						if(eMin == 1380)
							leftMarginHour22 = Math.round((float) blockWidth - cellWidth * 60);
						
						sMin = sMin - 1320;
						eMin = eMin - 1320;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour22, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour22Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					} else if(1380 < timeSlots.get(i).sMin && 1440 >= timeSlots.get(i).sMin) {
						// Row 23 covers minutes 1381 to 1440, the last of the day; a block
						// starting after 1440 matches no branch and is not drawn.
						int leftMarginHour23 = 0;
						
						if(eMin == 1440)
							leftMarginHour23 = Math.round((float) blockWidth - cellWidth * 60);
							
						sMin = sMin - 1380;
						eMin = eMin - 1380;
						
						int width;
						
						if(sMin == eMin)
							width = 1;
						else
							width = eMin - sMin + 1;
						
						int startMin = sMin - 1;
						
						TextView cell = new TextView(this);
						cell.setTextColor(textColor);
						cell.setText(timeSlots.get(i).content);
						cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeMode);
						cell.setGravity(Gravity.CENTER);
						cell.setBackgroundColor(timeSlots.get(i).color);
						cell.setMaxLines(4);
						ReminderUtils.setFontTypeAll(TimeTableActivity.this, cell);
						
						RelativeLayout.LayoutParams lcellLayoutParams = new RelativeLayout.LayoutParams(cellWidth*width+leftMarginHour23, RelativeLayout.LayoutParams.MATCH_PARENT);
						lcellLayoutParams.leftMargin = cellWidth * startMin;
						cell.setLayoutParams(lcellLayoutParams);
						hour23Row.addView(cell);
						
						final int idx = timeSlots.get(i).idx;
						cell.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								TimeTableActivity.openRemindEdit(TimeTableActivity.this, idx);
							}
						});
					}
				}
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    // A canceled edit leaves the table as it is.
	    if(resultCode == RESULT_OK) {
	        switch (requestCode) {
	        	// 100 is the request code openRemindEdit uses.
	        	case 100:
	        		// Clearing initialized before refreshTimeTable lets the timetable be
	        		// rebuilt.
	        		initialized = false;
	        		refreshTimeTable();
	        		
	        		// Marks the reminder list and the week calendar to reload as well. This is
	        		// skipped when app is null.
	        		if(app != null) {
	        			app.isRemindListReload = true;
	        			app.isWeekCalReload = true;
	        		}
	        		
	        		break;
	       		default:
	       			break;
	       }
	    }
	}


    /**
     * Second ad container, hidden for paid users and whenever the AdMob banner is shown.
     */
    public RelativeLayout daumAdLayout;
    /**
     * Shows the user's photo when charType is "P".
     */
    public ImageView myPhotoImage;
    /**
     * Title bar; it receives the date picker listener.
     */
    public RelativeLayout titleBar;
    /**
     * Parts of currentDate set in onCreate; month comes from Calendar.MONTH and is zero-based,
     * January being 0.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Right-hand separators of the AM and PM halves, colored and sized like the left ones.
     */
    public LinearLayout rightLineAm;
    public LinearLayout rightLinePm;
    /**
     * Result of ReminderUtils.paymentCheck, refreshed in onResume; while true the ad lifecycle
     * calls are skipped.
     */
    public boolean isPaid = false;
    /**
     * Parsed top background color, used for the status bar and the header background.
     */
    public int topBgColor = 0;

    /**
     * Sets up the screen in a fixed order: view binding, theme colors, status bar, fonts, icons,
     * character and sticker images, tracker line color, hour labels, ads, listeners, title and an
     * early empty-day check. Row sizing and the first refreshTimeTable wait for a global layout
     * callback, because hour0Row has no measured width before layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);

        app = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // currentDate is null when the extra is missing; the title is set only for a non-empty
        // value.
        currentDate = intent.getStringExtra("date");

        // Writes "timeTable" as the "type" value in the timeViewType preferences; commit writes
        // synchronously.
        SharedPreferences prefs2 = getSharedPreferences("timeViewType", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("type", "timeTable");
        editor2.commit();

        // View lookups by id; a cast fails with ClassCastException if the layout's view type
        // differs.
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        headerLayout2 = (LinearLayout) findViewById(R.id.ll_root);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);
        myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);

        hourText1 = (TextView) findViewById(R.id.tv_hour1);
        hourText2 = (TextView) findViewById(R.id.tv_hour2);
        hourText3 = (TextView) findViewById(R.id.tv_hour3);
        hourText4 = (TextView) findViewById(R.id.tv_hour4);
        hourText5 = (TextView) findViewById(R.id.tv_hour5);
        hourText6 = (TextView) findViewById(R.id.tv_hour6);
        hourText7 = (TextView) findViewById(R.id.tv_hour7);
        hourText8 = (TextView) findViewById(R.id.tv_hour8);
        hourText9 = (TextView) findViewById(R.id.tv_hour9);
        hourText10 = (TextView) findViewById(R.id.tv_hour10);
        hourText11 = (TextView) findViewById(R.id.tv_hour11);
        hourText12 = (TextView) findViewById(R.id.tv_hour12);
        hourText13 = (TextView) findViewById(R.id.tv_hour13);
        hourText14 = (TextView) findViewById(R.id.tv_hour14);
        hourText15 = (TextView) findViewById(R.id.tv_hour15);
        hourText16 = (TextView) findViewById(R.id.tv_hour16);
        hourText17 = (TextView) findViewById(R.id.tv_hour17);
        hourText18 = (TextView) findViewById(R.id.tv_hour18);
        hourText19 = (TextView) findViewById(R.id.tv_hour19);
        hourText20 = (TextView) findViewById(R.id.tv_hour20);
        hourText21 = (TextView) findViewById(R.id.tv_hour21);
        hourText22 = (TextView) findViewById(R.id.tv_hour22);
        hourText23 = (TextView) findViewById(R.id.tv_hour23);
        hourText24 = (TextView) findViewById(R.id.tv_hour24);

        leftLineAm = (LinearLayout) findViewById(R.id.ll_left_line_am);
        rightLineAm = (LinearLayout) findViewById(R.id.ll_right_line_am);
        leftLinePm = (LinearLayout) findViewById(R.id.ll_left_line_pm);
        rightLinePm = (LinearLayout) findViewById(R.id.ll_right_line_pm);
        hourLineAmEnd = (LinearLayout) findViewById(R.id.ll_hour_line_am_end);
        hourLinePmEnd = (LinearLayout) findViewById(R.id.ll_hour_line_pm_end);
        hourLine1 = (LinearLayout) findViewById(R.id.ll_hour_line1);
        hourLine2 = (LinearLayout) findViewById(R.id.ll_hour_line2);
        hourLine3 = (LinearLayout) findViewById(R.id.ll_hour_line3);
        hourLine4 = (LinearLayout) findViewById(R.id.ll_hour_line4);
        hourLine5 = (LinearLayout) findViewById(R.id.ll_hour_line5);
        hourLine6 = (LinearLayout) findViewById(R.id.ll_hour_line6);
        hourLine7 = (LinearLayout) findViewById(R.id.ll_hour_line7);
        hourLine8 = (LinearLayout) findViewById(R.id.ll_hour_line8);
        hourLine9 = (LinearLayout) findViewById(R.id.ll_hour_line9);
        hourLine10 = (LinearLayout) findViewById(R.id.ll_hour_line10);
        hourLine11 = (LinearLayout) findViewById(R.id.ll_hour_line11);
        hourLine12 = (LinearLayout) findViewById(R.id.ll_hour_line12);
        hourLine13 = (LinearLayout) findViewById(R.id.ll_hour_line13);
        hourLine14 = (LinearLayout) findViewById(R.id.ll_hour_line14);
        hourLine15 = (LinearLayout) findViewById(R.id.ll_hour_line15);
        hourLine16 = (LinearLayout) findViewById(R.id.ll_hour_line16);
        hourLine17 = (LinearLayout) findViewById(R.id.ll_hour_line17);
        hourLine18 = (LinearLayout) findViewById(R.id.ll_hour_line18);
        hourLine19 = (LinearLayout) findViewById(R.id.ll_hour_line19);
        hourLine20 = (LinearLayout) findViewById(R.id.ll_hour_line20);
        hourLine21 = (LinearLayout) findViewById(R.id.ll_hour_line21);
        hourLine22 = (LinearLayout) findViewById(R.id.ll_hour_line22);
        hourLine23 = (LinearLayout) findViewById(R.id.ll_hour_line23);
        hourLine24 = (LinearLayout) findViewById(R.id.ll_hour_line24);

        rightLineEnd = (LinearLayout) findViewById(R.id.ll_right_line_end);
        remindLineAmEnd = (LinearLayout) findViewById(R.id.ll_remind_line_am_end);
        remindLinePmEnd = (LinearLayout) findViewById(R.id.ll_remind_line_pm_end);
        remindLine1 = (LinearLayout) findViewById(R.id.ll_remind_line1);
        remindLine2 = (LinearLayout) findViewById(R.id.ll_remind_line2);
        remindLine3 = (LinearLayout) findViewById(R.id.ll_remind_line3);
        remindLine4 = (LinearLayout) findViewById(R.id.ll_remind_line4);
        remindLine5 = (LinearLayout) findViewById(R.id.ll_remind_line5);
        remindLine6 = (LinearLayout) findViewById(R.id.ll_remind_line6);
        remindLine7 = (LinearLayout) findViewById(R.id.ll_remind_line7);
        remindLine8 = (LinearLayout) findViewById(R.id.ll_remind_line8);
        remindLine9 = (LinearLayout) findViewById(R.id.ll_remind_line9);
        remindLine10 = (LinearLayout) findViewById(R.id.ll_remind_line10);
        remindLine11 = (LinearLayout) findViewById(R.id.ll_remind_line11);
        remindLine12 = (LinearLayout) findViewById(R.id.ll_remind_line12);
        remindLine13 = (LinearLayout) findViewById(R.id.ll_remind_line13);
        remindLine14 = (LinearLayout) findViewById(R.id.ll_remind_line14);
        remindLine15 = (LinearLayout) findViewById(R.id.ll_remind_line15);
        remindLine16 = (LinearLayout) findViewById(R.id.ll_remind_line16);
        remindLine17 = (LinearLayout) findViewById(R.id.ll_remind_line17);
        remindLine18 = (LinearLayout) findViewById(R.id.ll_remind_line18);
        remindLine19 = (LinearLayout) findViewById(R.id.ll_remind_line19);
        remindLine20 = (LinearLayout) findViewById(R.id.ll_remind_line20);
        remindLine21 = (LinearLayout) findViewById(R.id.ll_remind_line21);
        remindLine22 = (LinearLayout) findViewById(R.id.ll_remind_line22);
        remindLine23 = (LinearLayout) findViewById(R.id.ll_remind_line23);
        remindLine24 = (LinearLayout) findViewById(R.id.ll_remind_line24);

        // Row fields count hours from 0 while the layout ids count from 1, so hour0Row is
        // rl_remind1.
        hour0Row = (RelativeLayout) findViewById(R.id.rl_remind1);
        hour1Row = (RelativeLayout) findViewById(R.id.rl_remind2);
        hour2Row = (RelativeLayout) findViewById(R.id.rl_remind3);
        hour3Row = (RelativeLayout) findViewById(R.id.rl_remind4);
        hour4Row = (RelativeLayout) findViewById(R.id.rl_remind5);
        hour5Row = (RelativeLayout) findViewById(R.id.rl_remind6);
        hour6Row = (RelativeLayout) findViewById(R.id.rl_remind7);
        hour7Row = (RelativeLayout) findViewById(R.id.rl_remind8);
        hour8Row = (RelativeLayout) findViewById(R.id.rl_remind9);
        hour9Row = (RelativeLayout) findViewById(R.id.rl_remind10);
        hour10Row = (RelativeLayout) findViewById(R.id.rl_remind11);
        hour11Row = (RelativeLayout) findViewById(R.id.rl_remind12);
        hour12Row = (RelativeLayout) findViewById(R.id.rl_remind13);
        hour13Row = (RelativeLayout) findViewById(R.id.rl_remind14);
        hour14Row = (RelativeLayout) findViewById(R.id.rl_remind15);
        hour15Row = (RelativeLayout) findViewById(R.id.rl_remind16);
        hour16Row = (RelativeLayout) findViewById(R.id.rl_remind17);
        hour17Row = (RelativeLayout) findViewById(R.id.rl_remind18);
        hour18Row = (RelativeLayout) findViewById(R.id.rl_remind19);
        hour19Row = (RelativeLayout) findViewById(R.id.rl_remind20);
        hour20Row = (RelativeLayout) findViewById(R.id.rl_remind21);
        hour21Row = (RelativeLayout) findViewById(R.id.rl_remind22);
        hour22Row = (RelativeLayout) findViewById(R.id.rl_remind23);
        hour23Row = (RelativeLayout) findViewById(R.id.rl_remind24);

        amText = (TextView) findViewById(R.id.tv_am);
        pmText = (TextView) findViewById(R.id.tv_pm);
        amRoot = (LinearLayout) findViewById(R.id.ll_am_root);
        pmRoot = (LinearLayout) findViewById(R.id.ll_pm_root);

        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        changeLayout = (RelativeLayout) findViewById(R.id.rl_change);
        changeImage = (ImageView) findViewById(R.id.iv_change);
        moreImage = (ImageView) findViewById(R.id.iv_more);
        summaryView = (TextView) findViewById(R.id.tv_total);

        prevLayout = (RelativeLayout) findViewById(R.id.rl_prev);
        nextLayout = (RelativeLayout) findViewById(R.id.rl_next);
        prevImage = (ImageView) findViewById(R.id.iv_prev);
        nextImage = (ImageView) findViewById(R.id.iv_next);

        // Chart views; the two footers are bound here and toggled together later.
        timeChart = (HorizontalBarChart) findViewById(R.id.time_chart);
        secondFooterLayout = (LinearLayout) findViewById(R.id.ll_time_chart);

        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        trackerBar = (LinearLayout) findViewById(R.id.ll_tracker_chart);

        percentLabel = (TextView) findViewById(R.id.tv_tracker_chart);
        footerLayout = (LinearLayout) findViewById(R.id.ll_tracker_chart_body);

        adLayout = (RelativeLayout) findViewById(R.id.rl_ad);
        adView = (AdView) findViewById(R.id.adview);
        daumAdLayout = (RelativeLayout) findViewById(R.id.rl_daum_ad);

        // Database helper used by every load and save in this activity.
        dataHelper = new RemindDao(this);

        // Theme values come from the AppSettings singleton. Color.parseColor throws
        // IllegalArgumentException on a malformed string, and these calls are outside any try, so
        // a bad theme color ends onCreate with an exception.
        AppSettings appSettings = AppSettings.getInstance();
        topBgColor = Color.parseColor(appSettings.topBgColor);

        appSettings = AppSettings.getInstance();
        int topFontColor = Color.parseColor(appSettings.topFontColor);

        appSettings = AppSettings.getInstance();
        int bgColor = Color.parseColor(appSettings.bgColor);

        appSettings = AppSettings.getInstance();
        int fontColor = Color.parseColor(appSettings.fontColor);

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
        int bgIcon = appSettings.bgIcon;

        // 날짜 설정 타입
        appSettings = AppSettings.getInstance();
        dateNotiType = appSettings.dateNotiType;

        appSettings = AppSettings.getInstance();
        try {
            appSettings = AppSettings.getInstance();
            String color = appSettings.fontColor;

            appSettings = AppSettings.getInstance();
            Color.parseColor("#75" + color.substring(1, appSettings.fontColor.length()));
        } catch (Exception e) {
            StringUtil.getColor(this, R.color.disableTextColor);
        }

        // Status bar in topBgColor, with dark icons when statusBarFontColor is 1. API 30 and later
        // use WindowInsetsController, older versions the system UI visibility flag; any failure is
        // ignored.
        try {
            int Version = Build.VERSION.SDK_INT;
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            if (Version >= 30) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // A value of 0 under the light-status-bar mask clears that appearance, giving
                    // light icons.
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }

        // Header in the top color, body in the general background color.
        contentLayout.setBackgroundColor(topBgColor);
        headerLayout2.setBackgroundColor(bgColor);

        // Recolors the background only if it is a GradientDrawable; any other drawable throws
        // ClassCastException, which is ignored, leaving the layout's own color.
        try {
            GradientDrawable background = (GradientDrawable) stickerLayout.getBackground();
            background.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable background = (GradientDrawable) titleLayout.getBackground();
            background.setColor(titleLineColor);
        } catch (Exception e) {
        }

        // Title and AM/PM captions bold, hour labels and footer texts in the regular app font.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, hourText1);
        ReminderUtils.setFontType(this, hourText2);
        ReminderUtils.setFontType(this, hourText3);
        ReminderUtils.setFontType(this, hourText4);
        ReminderUtils.setFontType(this, hourText5);
        ReminderUtils.setFontType(this, hourText6);
        ReminderUtils.setFontType(this, hourText7);
        ReminderUtils.setFontType(this, hourText8);
        ReminderUtils.setFontType(this, hourText9);
        ReminderUtils.setFontType(this, hourText10);
        ReminderUtils.setFontType(this, hourText11);
        ReminderUtils.setFontType(this, hourText12);
        ReminderUtils.setFontType(this, hourText13);
        ReminderUtils.setFontType(this, hourText14);
        ReminderUtils.setFontType(this, hourText15);
        ReminderUtils.setFontType(this, hourText16);
        ReminderUtils.setFontType(this, hourText17);
        ReminderUtils.setFontType(this, hourText18);
        ReminderUtils.setFontType(this, hourText19);
        ReminderUtils.setFontType(this, hourText20);
        ReminderUtils.setFontType(this, hourText21);
        ReminderUtils.setFontType(this, hourText22);
        ReminderUtils.setFontType(this, hourText23);
        ReminderUtils.setFontType(this, hourText24);
        ReminderUtils.setFontTypeBold(this, amText);
        ReminderUtils.setFontTypeBold(this, pmText);

        ReminderUtils.setFontType(this, summaryView);
        ReminderUtils.setFontType(this, percentLabel);

        // The title uses the top font color; labels and texts on the body use fontColor.
        titleText.setTextColor(topFontColor);
        hourText1.setTextColor(fontColor);
        hourText2.setTextColor(fontColor);
        hourText3.setTextColor(fontColor);
        hourText4.setTextColor(fontColor);
        hourText5.setTextColor(fontColor);
        hourText6.setTextColor(fontColor);
        hourText7.setTextColor(fontColor);
        hourText8.setTextColor(fontColor);
        hourText9.setTextColor(fontColor);
        hourText10.setTextColor(fontColor);
        hourText11.setTextColor(fontColor);
        hourText12.setTextColor(fontColor);
        hourText13.setTextColor(fontColor);
        hourText14.setTextColor(fontColor);
        hourText15.setTextColor(fontColor);
        hourText16.setTextColor(fontColor);
        hourText17.setTextColor(fontColor);
        hourText18.setTextColor(fontColor);
        hourText19.setTextColor(fontColor);
        hourText20.setTextColor(fontColor);
        hourText21.setTextColor(fontColor);
        hourText22.setTextColor(fontColor);
        hourText23.setTextColor(fontColor);
        hourText24.setTextColor(fontColor);

        summaryView.setTextColor(fontColor);
        amText.setTextColor(fontColor);
        pmText.setTextColor(fontColor);

        percentLabel.setTextColor(fontColor);

        // topBgIcon 0 picks the _w header icons, any other value the plain ones.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
            moreImage.setImageResource(R.drawable.more_w);
            changeImage.setImageResource(R.drawable.time_tracker_view_w);
        } else {
            backImage.setImageResource(R.drawable.back);
            moreImage.setImageResource(R.drawable.more);
            changeImage.setImageResource(R.drawable.time_tracker_view);
        }

        // bgIcon 0 picks the _w arrows, any other value the _b ones.
        if (bgIcon == 0) {
            prevImage.setImageResource(R.drawable.prev_w);
            nextImage.setImageResource(R.drawable.next_w);
        } else {
            prevImage.setImageResource(R.drawable.prev_b);
            nextImage.setImageResource(R.drawable.next_b);
        }

        String value = "";

        // charType "C" shows a built-in character chosen by charName; "P" loads charName as a file
        // path through Glide at 300 by 300 pixels without transformation; any other value hides
        // both images.
        appSettings = AppSettings.getInstance();
        if (ReminderUtils.nvl(appSettings.charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);

            appSettings = AppSettings.getInstance();
            characterImage.setImageResource(StringUtil.getCharImage(appSettings.charName));
        } else {
            appSettings = AppSettings.getInstance();
            value = appSettings.charType;
            value = ReminderUtils.nvl(value);
            if (value.equals("P")) {
                characterImage.setVisibility(View.GONE);

                Glide.with(this).load("file://" + appSettings.charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
            } else {
                myPhotoImage.setVisibility(View.GONE);
                characterImage.setVisibility(View.GONE);
            }
        }

        // stickerType "S" shows a sticker image, "D" a dot image, any other value neither; each
        // branch hides the view it does not use.
        appSettings = AppSettings.getInstance();
        value = appSettings.stickerType;
        value = ReminderUtils.nvl(value);
        if (value.equals("S")) {
            dotImage.setVisibility(View.GONE);

            appSettings = AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(appSettings.stickerName));
        } else {
            appSettings = AppSettings.getInstance();
            value = appSettings.stickerType;
            value = ReminderUtils.nvl(value);
            if (value.equals("D")) {
                stickerImage.setVisibility(View.GONE);

                appSettings = AppSettings.getInstance();
                dotImage.setImageResource(ReminderUtils.getDotImage(appSettings.stickerName));
            } else {
                dotImage.setVisibility(View.GONE);
                stickerImage.setVisibility(View.GONE);
            }
        }

        // Tracker setting record. When none exists, a default is built with the theme point color,
        // user data is reloaded once if that color is empty, a fixed fallback color is used if it
        // is still empty, and the record is saved with setMultiInfo3.
        PhotoItem pieData = dataHelper.getTimeTrackerSetting();

        if (pieData == null) {
            appSettings = AppSettings.getInstance();
            String color = appSettings.pointColor;
            if (ReminderUtils.nvl(color).equals("")) {
                ReminderUtils.loadUserData(this);
                appSettings = AppSettings.getInstance();
                color = appSettings.pointColor;
                if (ReminderUtils.nvl(color).equals("")) {
                    color = "#232323";
                }
            }

            pieData = new PhotoItem();
            pieData.data1 = "TIME_TRACKER";
            pieData.data2 = "TIME_TRACKER_SETTING";
            pieData.data3 = "T";
            pieData.data4 = color;
            pieData.data5 = "Y";
            pieData.data6 = "0";

            dataHelper.setMultiInfo3(pieData);
        }

        // Line color: data3 "S" or "C" use the stored data4 color; any other value, including the
        // "T" of the default record, uses the theme point color.
        String color = "";
        if (ReminderUtils.nvl(pieData.data3).equals("S")) {
            color = pieData.data4;
        } else {
            if (ReminderUtils.nvl(pieData.data3).equals("C")) {
                color = pieData.data4;
            } else {
                appSettings = AppSettings.getInstance();
                color = appSettings.pointColor;
            }
        }

        // Every grid and separator line gets the same color; an unparsable color throws here.
        leftLineAm.setBackgroundColor(Color.parseColor(color));
        rightLineAm.setBackgroundColor(Color.parseColor(color));
        leftLinePm.setBackgroundColor(Color.parseColor(color));
        rightLinePm.setBackgroundColor(Color.parseColor(color));

        hourLineAmEnd.setBackgroundColor(Color.parseColor(color));
        hourLinePmEnd.setBackgroundColor(Color.parseColor(color));
        hourLine1.setBackgroundColor(Color.parseColor(color));
        hourLine2.setBackgroundColor(Color.parseColor(color));
        hourLine3.setBackgroundColor(Color.parseColor(color));
        hourLine4.setBackgroundColor(Color.parseColor(color));
        hourLine5.setBackgroundColor(Color.parseColor(color));
        hourLine6.setBackgroundColor(Color.parseColor(color));
        hourLine7.setBackgroundColor(Color.parseColor(color));
        hourLine8.setBackgroundColor(Color.parseColor(color));
        hourLine9.setBackgroundColor(Color.parseColor(color));
        hourLine10.setBackgroundColor(Color.parseColor(color));
        hourLine11.setBackgroundColor(Color.parseColor(color));
        hourLine12.setBackgroundColor(Color.parseColor(color));
        hourLine13.setBackgroundColor(Color.parseColor(color));
        hourLine14.setBackgroundColor(Color.parseColor(color));
        hourLine15.setBackgroundColor(Color.parseColor(color));
        hourLine16.setBackgroundColor(Color.parseColor(color));
        hourLine17.setBackgroundColor(Color.parseColor(color));
        hourLine18.setBackgroundColor(Color.parseColor(color));
        hourLine19.setBackgroundColor(Color.parseColor(color));
        hourLine20.setBackgroundColor(Color.parseColor(color));
        hourLine21.setBackgroundColor(Color.parseColor(color));
        hourLine22.setBackgroundColor(Color.parseColor(color));
        hourLine23.setBackgroundColor(Color.parseColor(color));
        hourLine24.setBackgroundColor(Color.parseColor(color));
        rightLineEnd.setBackgroundColor(Color.parseColor(color));
        remindLineAmEnd.setBackgroundColor(Color.parseColor(color));
        remindLinePmEnd.setBackgroundColor(Color.parseColor(color));

        remindLine1.setBackgroundColor(Color.parseColor(color));
        remindLine2.setBackgroundColor(Color.parseColor(color));
        remindLine3.setBackgroundColor(Color.parseColor(color));
        remindLine4.setBackgroundColor(Color.parseColor(color));
        remindLine5.setBackgroundColor(Color.parseColor(color));
        remindLine6.setBackgroundColor(Color.parseColor(color));
        remindLine7.setBackgroundColor(Color.parseColor(color));
        remindLine8.setBackgroundColor(Color.parseColor(color));
        remindLine9.setBackgroundColor(Color.parseColor(color));
        remindLine10.setBackgroundColor(Color.parseColor(color));
        remindLine11.setBackgroundColor(Color.parseColor(color));
        remindLine12.setBackgroundColor(Color.parseColor(color));
        remindLine13.setBackgroundColor(Color.parseColor(color));
        remindLine14.setBackgroundColor(Color.parseColor(color));
        remindLine15.setBackgroundColor(Color.parseColor(color));
        remindLine16.setBackgroundColor(Color.parseColor(color));
        remindLine17.setBackgroundColor(Color.parseColor(color));
        remindLine18.setBackgroundColor(Color.parseColor(color));
        remindLine19.setBackgroundColor(Color.parseColor(color));
        remindLine20.setBackgroundColor(Color.parseColor(color));
        remindLine21.setBackgroundColor(Color.parseColor(color));
        remindLine22.setBackgroundColor(Color.parseColor(color));
        remindLine23.setBackgroundColor(Color.parseColor(color));
        remindLine24.setBackgroundColor(Color.parseColor(color));

        appSettings = AppSettings.getInstance();
        // Chart switch read for updateTimeChart.
        isTimeChart = appSettings.isTimeChart;

        // getLocales needs API 24; the first locale decides summary sizing and title formatting.
        languageCode = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        try {
            // setTextSize without a unit uses sp, so languages other than ko and ja get a 12 sp
            // summary.
            if (!ReminderUtils.nvl(languageCode).equals("ko") && !ReminderUtils.nvl(languageCode).equals("ja")) {
                summaryView.setTextSize(12);
            }

        } catch (Exception e) {
        }

        // Labels restart at 1:00 after 12:00, following the AM and PM halves of the grid.
        hourText1.setText("0:00");
        hourText2.setText("1:00");
        hourText3.setText("2:00");
        hourText4.setText("3:00");
        hourText5.setText("4:00");
        hourText6.setText("5:00");
        hourText7.setText("6:00");
        hourText8.setText("7:00");
        hourText9.setText("8:00");
        hourText10.setText("9:00");
        hourText11.setText("10:00");
        hourText12.setText("11:00");
        hourText13.setText("12:00");
        hourText14.setText("1:00");
        hourText15.setText("2:00");
        hourText16.setText("3:00");
        hourText17.setText("4:00");
        hourText18.setText("5:00");
        hourText19.setText("6:00");
        hourText20.setText("7:00");
        hourText21.setText("8:00");
        hourText22.setText("9:00");
        hourText23.setText("10:00");
        hourText24.setText("11:00");

        // Paid users see no ads. Otherwise ad setting 1 shows the AdMob banner, attaches a
        // TimeTableAdListener and loads a request, ignoring any failure; other values leave the ad
        // views as the layout defines them.
        isPaid = ReminderUtils.paymentCheck(this);

        if(isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }else {
            appSettings = AppSettings.getInstance();
            if(appSettings.ad == 1) {
                adLayout.setVisibility(View.VISIBLE);
                daumAdLayout.setVisibility(View.GONE);

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    adView.setAdListener(new TimeTableAdListener(this));
                    adView.loadAd(adRequest);
                }catch(Exception e) {}
            }else {
                appSettings = AppSettings.getInstance();
            }
        }

        // Each listener object receives this activity.
        backLayout.setOnClickListener(new TimeTableFinishListener(this));
        titleBar.setOnClickListener(new TimeTableDatePickerClickListener(this));
        prevLayout.setOnClickListener(new TimeTablePrevDateClick(this));
        nextLayout.setOnClickListener(new TimeTableNextDateClickListener(this));
        changeLayout.setOnClickListener(new TimeTableToViewClickListener(this));
        moreLayout.setOnClickListener(new TimeTableMenuPopupListener(this));

        // Read here, before the layout callback makes the first drawBlocks call.
        SharedPreferences prefs = getSharedPreferences("timeTrackerOption", MODE_PRIVATE);
        tableFontSize = prefs.getInt("tableFontSize", 0);

        // Title text from the date, the dateNotiType style and languageCode.
        if (!ReminderUtils.nvl(currentDate).equals("")) {
            String value2 = StringUtil.getTitleDateFormat(this, languageCode, currentDate, 0, dateNotiType);
            titleText.setText(value2);
        }

        // Year, month and day of currentDate.
        Calendar calendar = ReminderUtils.getDateCal(currentDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Early empty-day check, so the no-data text and hidden menu appear before the layout
        // pass; the first refreshTimeTable repeats the same check.
        PhotoItem trackerItem = dataHelper.getTimeTracker(currentDate);
        PhotoItem planItem = dataHelper.getTimePlan(currentDate);

        if (trackerItem == null && planItem == null) {
            moreLayout.setVisibility(View.INVISIBLE);
            summaryView.setText(getResources().getString(R.string.time_tracker_today_no_data));
        } else {
            moreLayout.setVisibility(View.VISIBLE);
        }

        // Row sizes depend on the measured width of hour0Row, so the work waits for the first
        // layout pass. The listener removes itself first, because the setLayoutParams calls below
        // trigger another layout and would otherwise call it again.
        hour0Row.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                         @Override
                                                                         public void onGlobalLayout() {
                                                                             hour0Row.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                             // Dimension resources rounded to whole pixels.
                                                                             // timeTaleWidth and timeTaleLineWidth widen the root
                                                                             // containers, and half the line width, rounded,
                                                                             // becomes the line thickness: a 3 px line width
                                                                             // gives Math.round(1.5) = 2.
                                                                             int timeTaleWidth = Math.round(getResources().getDimension(R.dimen.dp38));
                                                                             int timeTaleMargin = Math.round(getResources().getDimension(R.dimen.dp2));
                                                                             int timeTaleLineWidth = Math.round(getResources().getDimension(R.dimen.dp1));
                                                                             int timeTaleHeight = Math.round((float) timeTaleLineWidth / 2);

                                                                             // Measured size of the first hour row; all rows copy
                                                                             // it.
                                                                             blockWidth = hour0Row.getWidth();
                                                                             blockHeight = hour0Row.getHeight();

                                                                             // one cell per minute: trim the row width to a multiple of 60
                                                                             cellWidth = blockWidth / 60;
                                                                             // Example: a measured width of 365 px gives
                                                                             // cellWidth 6 and blockWidth 360, dropping 5 px so
                                                                             // all minute cells are equal.
                                                                             blockWidth = cellWidth * 60;

                                                                             // One LayoutParams instance sized blockWidth by
                                                                             // blockHeight is shared by all 24 rows.
                                                                             LinearLayout.LayoutParams blockParam = new LinearLayout.LayoutParams(blockWidth, blockHeight);
                                                                             hour0Row.setLayoutParams(blockParam);
                                                                             hour1Row.setLayoutParams(blockParam);
                                                                             hour2Row.setLayoutParams(blockParam);
                                                                             hour3Row.setLayoutParams(blockParam);
                                                                             hour4Row.setLayoutParams(blockParam);
                                                                             hour5Row.setLayoutParams(blockParam);
                                                                             hour6Row.setLayoutParams(blockParam);
                                                                             hour7Row.setLayoutParams(blockParam);
                                                                             hour8Row.setLayoutParams(blockParam);
                                                                             hour9Row.setLayoutParams(blockParam);
                                                                             hour10Row.setLayoutParams(blockParam);
                                                                             hour11Row.setLayoutParams(blockParam);
                                                                             hour12Row.setLayoutParams(blockParam);
                                                                             hour13Row.setLayoutParams(blockParam);
                                                                             hour14Row.setLayoutParams(blockParam);
                                                                             hour15Row.setLayoutParams(blockParam);
                                                                             hour16Row.setLayoutParams(blockParam);
                                                                             hour17Row.setLayoutParams(blockParam);
                                                                             hour18Row.setLayoutParams(blockParam);
                                                                             hour19Row.setLayoutParams(blockParam);
                                                                             hour20Row.setLayoutParams(blockParam);
                                                                             hour21Row.setLayoutParams(blockParam);
                                                                             hour22Row.setLayoutParams(blockParam);
                                                                             hour23Row.setLayoutParams(blockParam);

                                                                             // Root width is the trimmed rows plus timeTaleWidth
                                                                             // plus one line width, and pmRoot adds half a line
                                                                             // more: with 360 px rows, a 114 px timeTaleWidth and
                                                                             // 3 px lines that is 477 px and 478 px.
                                                                             int totalWidth = blockWidth + timeTaleWidth + timeTaleLineWidth;

                                                                             LinearLayout.LayoutParams amParam = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                                                                             amRoot.setLayoutParams(amParam);

                                                                             LinearLayout.LayoutParams pmParam = new LinearLayout.LayoutParams(timeTaleLineWidth / 2 + totalWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                                                                             pmRoot.setLayoutParams(pmParam);

                                                                             // Horizontal lines get height timeTaleHeight and
                                                                             // vertical separators the same value as width.
                                                                             LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, timeTaleHeight);
                                                                             LinearLayout.LayoutParams genMarginParam = new LinearLayout.LayoutParams(timeTaleHeight, LinearLayout.LayoutParams.MATCH_PARENT);

                                                                             hourLine1.setLayoutParams(lineParam);
                                                                             hourLine2.setLayoutParams(lineParam);
                                                                             hourLine3.setLayoutParams(lineParam);
                                                                             hourLine4.setLayoutParams(lineParam);
                                                                             hourLine5.setLayoutParams(lineParam);
                                                                             hourLine6.setLayoutParams(lineParam);
                                                                             hourLine7.setLayoutParams(lineParam);
                                                                             hourLine8.setLayoutParams(lineParam);
                                                                             hourLine9.setLayoutParams(lineParam);
                                                                             hourLine10.setLayoutParams(lineParam);
                                                                             hourLine11.setLayoutParams(lineParam);
                                                                             hourLine12.setLayoutParams(lineParam);
                                                                             hourLine13.setLayoutParams(lineParam);
                                                                             hourLine14.setLayoutParams(lineParam);
                                                                             hourLine15.setLayoutParams(lineParam);
                                                                             hourLine16.setLayoutParams(lineParam);
                                                                             hourLine17.setLayoutParams(lineParam);
                                                                             hourLine18.setLayoutParams(lineParam);
                                                                             hourLine19.setLayoutParams(lineParam);
                                                                             hourLine20.setLayoutParams(lineParam);
                                                                             hourLine21.setLayoutParams(lineParam);
                                                                             hourLine22.setLayoutParams(lineParam);
                                                                             hourLine23.setLayoutParams(lineParam);
                                                                             hourLine24.setLayoutParams(lineParam);

                                                                             remindLine1.setLayoutParams(lineParam);
                                                                             remindLine2.setLayoutParams(lineParam);
                                                                             remindLine3.setLayoutParams(lineParam);
                                                                             remindLine4.setLayoutParams(lineParam);
                                                                             remindLine5.setLayoutParams(lineParam);
                                                                             remindLine6.setLayoutParams(lineParam);
                                                                             remindLine7.setLayoutParams(lineParam);
                                                                             remindLine8.setLayoutParams(lineParam);
                                                                             remindLine9.setLayoutParams(lineParam);
                                                                             remindLine10.setLayoutParams(lineParam);
                                                                             remindLine11.setLayoutParams(lineParam);
                                                                             remindLine12.setLayoutParams(lineParam);
                                                                             remindLine13.setLayoutParams(lineParam);
                                                                             remindLine14.setLayoutParams(lineParam);
                                                                             remindLine15.setLayoutParams(lineParam);
                                                                             remindLine16.setLayoutParams(lineParam);
                                                                             remindLine17.setLayoutParams(lineParam);
                                                                             remindLine18.setLayoutParams(lineParam);
                                                                             remindLine19.setLayoutParams(lineParam);
                                                                             remindLine20.setLayoutParams(lineParam);
                                                                             remindLine21.setLayoutParams(lineParam);
                                                                             remindLine22.setLayoutParams(lineParam);
                                                                             remindLine23.setLayoutParams(lineParam);
                                                                             remindLine24.setLayoutParams(lineParam);

                                                                             remindLineAmEnd.setLayoutParams(lineParam);
                                                                             remindLinePmEnd.setLayoutParams(lineParam);
                                                                             hourLineAmEnd.setLayoutParams(lineParam);
                                                                             hourLinePmEnd.setLayoutParams(lineParam);

                                                                             leftLineAm.setLayoutParams(genMarginParam);
                                                                             leftLinePm.setLayoutParams(genMarginParam);
                                                                             rightLineAm.setLayoutParams(genMarginParam);
                                                                             rightLinePm.setLayoutParams(genMarginParam);
                                                                             rightLineEnd.setLayoutParams(genMarginParam);

                                                                             // First draw, now that cellWidth is known.
                                                                             refreshTimeTable();
                                                                         }
                                                                     }
        );
    }

    @Override
    public void onDestroy() {
        // Destroys the AdMob banner only when it was shown: not paid and ad setting 1. Errors are
        // ignored.
        super.onDestroy();

        if(!isPaid) {
            try {
                AppSettings appSettings = AppSettings.getInstance();
                if(appSettings.ad == 1) {
                    if(adView == null) {
                        return;
                    }
                    adView.destroy();
                }else {
                    appSettings = AppSettings.getInstance();
                }
            }catch(Exception e) {}
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner under the same conditions.
        super.onPause();

        if(!isPaid) {
            try {
                AppSettings appSettings = AppSettings.getInstance();
                if(appSettings.ad == 1) {
                    if(adView == null) {
                        return;
                    }
                    adView.pause();
                }else {
                    appSettings = AppSettings.getInstance();
                }
            }catch(Exception e) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Payment is checked again on every resume, so a purchase made meanwhile hides the ads on
        // return.
        isPaid = ReminderUtils.paymentCheck(this);

        if(isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        if(app != null) {
            // isTimeTableUpdate is consumed here: the flag is cleared, then the table is rebuilt
            // in the combined view with the first-refresh checks.
            if(app.isTimeTableUpdate) {
                app.isTimeTableUpdate = false;
                initialized = false;
                viewMode = 0;

                refreshTimeTable();
            }
        }

        if(!isPaid) {
            try {
                AppSettings appSettings = AppSettings.getInstance();
                // Resumes the banner when it is shown.
                if(appSettings.ad == 1) {
                    if(adView == null) {
                        return;
                    }
                    adView.resume();
                }else {
                    appSettings = AppSettings.getInstance();
                }
            }catch(Exception e) {

            }
        }
    }
}
