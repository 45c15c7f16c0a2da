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
import remind.app.base.common.util.RemindDao;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * 시간표를 보여주는 액티비티
 */
public class TimeTableActivity extends BaseActivity {
    public RelativeLayout titleLayout;
    public TextView titleText;
    public LinearLayout backLayout;
    public RelativeLayout moreLayout;
    public ImageView backImage;
    public ImageView moreImage;
    public LinearLayout prevLayout;
    public LinearLayout nextLayout;
    public ImageView prevImage;
    public ImageView nextImage;
    /**
     * 앱의 db 핸들러 클래스
     */
    public RemindDao dataHelper;
    public ImageView characterImage;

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

    public LinearLayout amRoot;
    public LinearLayout pmRoot;
    public LinearLayout hourLineAmEnd;
    public LinearLayout hourLinePmEnd;
    public LinearLayout remindLineAmEnd;
    public LinearLayout remindLinePmEnd;
    public LinearLayout rightLineEnd;
    public LinearLayout headerLayout;
    public LinearLayout headerLayout2;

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

    public TextView amText;
    public TextView pmText;
    public LinearLayout leftLineAm;
    public LinearLayout leftLinePm;
    public RelativeLayout changeLayout;
    public RelativeLayout dotLayout;
    public ImageView changeImage;
    public ImageView dotImage;
    public TextView summaryView;
    public RelativeLayout photoLayout;
    public RelativeLayout stickerLayout;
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
    public int blockWidth;
    public int blockHeight;
    public int cellWidth;
    /**
     * 트래커시간 표시 라인
     */
    public LinearLayout trackerBar;
    /**
     * 트래커 퍼센테이지 표시용
     */
    public TextView percentLabel;
    public LinearLayout trackerLayout;
    public PhotoItem trackerRecord = null;
    public PhotoItem planRecord = null;
    public String currentDate = "";
    public int textSizeMode = 0;
    public int textColor = 0;
    public int tableFontSize = 0;
    public int dateNotiType = 0;
    public int selectedPosition = 0;
    public boolean isPhotoClick = false;
    public boolean hasTrackerData = false;
    public boolean hasPlanData = false;
    public boolean initialized = false;
    /**
     * 뷰 모드
     */
    public int viewMode = 0;
    /**
     * 시간별 차트
     */
    public HorizontalBarChart timeChart;
    public LinearLayout chartLayout;
    public int startHour = 0;
    public int endHour = 0;
    public MyRemindApplication app;
    public AlertDialog dialog;
    public RelativeLayout adLayout;
    /**
     * 애드몹 광고 아이템
     */
    public AdView adView;
    public RelativeLayout bannerLayout;
    public int loadCount = 0;
    public String languageCode = "";

    /**
     * 리마인드 수정 액티비티 기동
     *
     * @param position: 아이템 포지션
     */
    public static void openRemindEdit(TimeTableActivity context, int position) {
        // The flag is cleared only when the application reference is set; a null app is skipped.
        if (context.app != null) {
            context.app.isHabitStatusUpdate = false;
        }
        // The remind is read once here and passed to the editor as an extra, so the editor works
        // from this snapshot.
        ScheduleEvent item = context.dataHelper.getRemind(position, 0, "", "");
        Intent intent = new Intent(context, RemindEditActivity.class);
        // If the editor is already running in this task, the flags bring that instance to the
        // front and close anything stacked above it, rather than starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("actName", "REMIND");
        intent.putExtra("menu", "REMIND");
        intent.putExtra("currentDate", context.currentDate);
        intent.putExtra("remindItem", item);
        // Request code 100 marks this result when it comes back to this activity.
        context.startActivityForResult(intent, 100);
    }

    /**
     * 시간별 막대차트를 표시한다.
     */
    public final void updateTimeChart() {
        // Each of the three checks below hides both the chart and the tracker bar, so they never
        // show stale values. Returning on a zero day total also keeps the percentage code from
        // dividing by zero.
        if (isTimeChart == 0) {
            chartLayout.setVisibility(View.GONE);
            trackerLayout.setVisibility(View.GONE);
            return;
        }

        if (viewMode != 0) {
            chartLayout.setVisibility(View.GONE);
            trackerLayout.setVisibility(View.GONE);
            return;
        }

        if (dayTotalMin == 0) {
            chartLayout.setVisibility(View.GONE);
            trackerLayout.setVisibility(View.GONE);
            return;
        } else {
            chartLayout.setVisibility(View.VISIBLE);
            trackerLayout.setVisibility(View.VISIBLE);
        }
        // 폰트 종류에 따른 굵은 서체
        Typeface typeface = null;
        try {
            // Font types 2 to 5 use the bold variant of the chosen family. A null result leaves
            // the typeface null.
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
            typeface = Typeface.DEFAULT;
            typeface = Typeface.DEFAULT_BOLD;
        }

        // Local copies keep the percentage math on the values read at this point.
        int dayTotal = dayTotalMin;

        int tracker = trackedMinutes; // 트래커 시간

        Resources res = getResources();

        // Any failure while building the chart is swallowed, and the chart is left as it was.
        try {
            ArrayList<BarEntry> entries = new ArrayList<>();

            int[] colors = new int[2];

            String[] tracker_labels = new String[2];

            float[] values = new float[2];

            String timePlan = res.getString(R.string.time_plan);

            String timeTracker = res.getString(R.string.time_tracker);

            int t_percent = 100;

            int p_percent = 0;

            // Percentages come from float math and are cut to int. For example, 90 tracked minutes
            // of a 300-minute day give 30 and 70, and 30 of 90 give 33 and 67. When tracked
            // minutes exceed the day total, t_percent goes past 100 (400 of 300 gives 133) and
            // p_percent is clamped to 0.
            if (dayTotal > 0 && tracker > 0) {
                t_percent = (int) ((100f / dayTotal) * tracker);

                p_percent = 100 - t_percent;
                if (p_percent < 0) {
                    p_percent = 0;
                }
            } else if (dayTotal > 0 && tracker == 0) {
                t_percent = 0;

                p_percent = 100;
            } else if (dayTotal != 0 || tracker <= 0) {
                t_percent = 0;

                p_percent = 0;
            }

            // parseColor throws on an empty or malformed colour string. The outer catch then skips
            // the whole chart update, so the chart keeps its previous data while its layouts are
            // already visible.
            int trackerBgcolor = Color.parseColor(AppSettings.getInstance().topBgColor);

            try {
                // Prefixing 60 makes an ARGB colour at about 38% opacity, e.g. #3366CC becomes
                // #603366CC. If the stored colour already has an alpha byte, the result has too
                // many digits to parse, and the inner catch keeps the opaque colour.
                if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                    // 상단 배경색에 알파 값 0x60을 붙인다
                    trackerBgcolor = Color.parseColor("#60" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
                }
            } catch (Exception ex) {
                // 알파 없는 상단 배경색을 유지한다
            }

            // 상단 배경색
            int topColor = Color.parseColor(AppSettings.getInstance().topBgColor);

            int fontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

            // Index 0 is the tracked share in the solid top colour and index 1 is the remainder in
            // the translucent one. Only the tracked share gets a label.
            colors[0] = topColor;
            tracker_labels[0] = timeTracker + ": " + t_percent + "%";
            values[0] = t_percent;

            colors[1] = trackerBgcolor;
            tracker_labels[1] = "";
            values[1] = p_percent;

            // A single stacked entry at x 0 holds both shares, so the chart shows one bar.
            entries.add(new BarEntry(0, values));

            BarDataSet set = new BarDataSet(entries, "");
            set.setColors(colors);
            set.setStackLabels(tracker_labels);

            set.setValueTypeface(typeface);
            set.setValueTextColor(fontColor);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            // Zero-width segments get no number, and visible ones show only the whole part.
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
            // A zero duration redraws without animation on every update.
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

            YAxis leftAxis = timeChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setEnabled(false);
            leftAxis.setAxisMinimum(0f);
            // The axis spans exactly the sum of both shares, so the stacked bar always fills the
            // full width. A tracker share above 100 still ends at the edge instead of overflowing.
            leftAxis.setAxisMaximum(p_percent + t_percent);

            YAxis rightAxis = timeChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setEnabled(false);

            timeChart.getXAxis().setEnabled(false);

            data.setValueTextSize(12f);

            Legend legend = timeChart.getLegend();
            legend.setEnabled(false); // 범례 숨기기

            // colorBar 설정
            trackerBar.setBackgroundColor(topColor);
            // The text above the bar repeats the first stack label, so both always show the same
            // percentage.
            percentLabel.setText(timeTracker + ": " + t_percent + "%");

            timeChart.setFitBars(false);
            // New data only shows after the redraw that follows.
            timeChart.setData(data);
            // 차트를 다시 그린다
            timeChart.invalidate();
        } catch (Exception e) {
            // 차트를 그리지 못하면 그대로 둔다
        }
    }
}
