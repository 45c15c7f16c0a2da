package kr.co.cysaria.myremind.activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import app.listeners.BaseUserActivity;
import app.drag.DragStartListener;
import app.model.CodeEntry;
import app.model.ScheduleEvent;
import app.util.BackPressExitHelper;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.DropListener;
import app.util.AppSettings;
import app.util.ActivityCallback;
import app.like.LikeStateListener;
import app.model.TaskStatistics;
import java.util.ArrayList;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.itemtouchhelper.swipe.SwipeLayout;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.RadiusImageView;

/**
 * Main screen activity. It also acts as back-press exit listener, activity callback, drag start
 * listener and drop listener.
 */
public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {
    public static final int CHECK_STATE_MODE;

    public TextView topTitleView;
    public TextView topDateView;
    public ImageView topImageView;

    ///////////////////////////////////////////////////////////////////////////////////
    // 메인
    ///////////////////////////////////////////////////////////////////////////////////
    public ArrayList<ScheduleEvent> remindItems = new ArrayList<>();
    public ArrayList<ScheduleEvent> memoItems = new ArrayList<>();
    public ArrayList<ScheduleEvent> ddayItems = new ArrayList<>();

    /**
     * This is used here for chart counts, expand and checkbox state writes, and clearing new
     * flags. It must be set before buildContentLayout2 whenever the chart, d-days or memos are
     * shown.
     */
    public RemindDao dataManager;

    public LinearLayout contentLayout;
    public LinearLayout contentLayout2;

    /**
     * This date string feeds the chart counts, the d-day type text and the diary editor extras.
     */
    public String selectedDate = "";
    public String dateFormat = "";

    // 미리 보기 관련
    public int fontColorValue = 0; // 내용 글자색
    public int memoCount = 0; // 제목 글자색
    public int dDayCount = 0; // 구분선 색
    public int groupTitleColor = 0; // 그룹 글자색
    public int bgIconType = 0; // 아이콘 타입 (0이면 흰색 아이콘)
    public int accentColor = 0; // 테두리 및 체크 버튼 효과 색
    public int bgColorValue = 0; // 일기 배경색
    public int finishBgColor = 0; // 차트 완료 색
    public int checkCount = 0; // 차트 미완료 색
    public int deleteBackgroundColor = 0; // 삭제 버튼 배경색
    public int deferBgColor = 0; // 차트 연기 색
    public int alarmCount = 0; // 고정 버튼 배경색
    public int deleteTextColor = 0; // 삭제 글자색
    public int pinTextColor = 0; // 고정 글자색
    public int chartTextColor = 0; // 차트 값 글자색
    public int doneCount = 0; // 차트 다음 연기 색

    // 다이어리 관련 ---------------------------------------------------------------------
    public String diaryStart = ""; // 메인 화면에 뿌려질 내용
    public String diaryEnd = "";
    public int diaryStartIdx = 0;
    public int diaryEndIdx = 0;
    //-----------------------------------------------------------------------------------

    //일정차트 관련
    public boolean animateCharts = true;

    // 공휴일 목록
    public ArrayList<CodeEntry> checkItems = new ArrayList<>();

    // 날짜정보 타입
    public int dateNotiTypeValue = 0;

    /**
     * Builds a fresh vertical container in this order: first and last diary previews, task chart,
     * holidays, d-day rows, memo rows. Each call replaces contentLayout2, and nothing here
     * attaches it to a parent. Sections with no data add nothing. d-day and memo rows read
     * ddayItems, memoItems and remindItems, so those lists must be filled before the call.
     */
    public final void buildContentLayout2() {

        // 메인 레이아웃
        contentLayout2 = new LinearLayout(this);
        LinearLayout.LayoutParams contentLayoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout2.setLayoutParams(contentLayoutParams2);
        contentLayout2.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(this);

        // 오늘의 처음 일기 미리보기
        if(!StringUtil.nvl(diaryStart).equals("")) {
            // 메인 레이아웃
            View diaryItem = inflater.inflate(R.layout.diary_item, null);
            LinearLayout diaryLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary);
            LinearLayout diaryLineLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary_line);
            TextView tv_diary_title = (TextView) diaryItem.findViewById(R.id.tv_diary_title);
            TextView tv_diary = (TextView) diaryItem.findViewById(R.id.tv_diary);
            ImageView iv_diary = (ImageView) diaryItem.findViewById(R.id.iv_diary);
            LinearLayout ll_bottom = (LinearLayout) diaryItem.findViewById(R.id.ll_bottom);
            RelativeLayout rl_del = (RelativeLayout) diaryItem.findViewById(R.id.rl_del);
            ImageView iv_del = (ImageView) diaryItem.findViewById(R.id.iv_del);

            StringUtil.setFontType(MainActivity.this, tv_diary_title);
            StringUtil.setFontType(MainActivity.this, tv_diary);
            tv_diary_title.setTextColor(memoCount);
            tv_diary.setTextColor(fontColorValue);

            tv_diary_title.setText(getResources().getString(R.string.today_diary_s));
            tv_diary.setText(diaryStart);

            if(bgIconType == 0){
                iv_diary.setImageResource(R.drawable.diary_s_w);
            }else{
                iv_diary.setImageResource(R.drawable.diary_s);
            }

            // The cast fails if the row background is not a GradientDrawable. The exception is
            // swallowed, and the card keeps its default stroke and fill.
            try {
                GradientDrawable gd = (GradientDrawable) diaryLineLayout.getBackground();
                gd.setStroke((int) StringUtil.convertDpToPixel(1, MainActivity.this), accentColor);
                gd.setColor(bgColorValue);
            } catch (Exception ex) {
            }

            // The bottom area under the first diary card is shown only when no last-of-day card
            // follows. Otherwise the second card carries it, so it appears once, under whichever
            // diary card is last.
            if(StringUtil.nvl(diaryEnd).equals("")){
                ll_bottom.setVisibility(View.VISIBLE);
            }

            // 클릭
            diaryLineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                    intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                    intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                    intent.putExtra("date", StringUtil.nvl(selectedDate));
                    intent.putExtra("flag", "S");
                    intent.putExtra("diaryStartIdx", diaryStartIdx);
                    intent.putExtra("diaryEndIdx", diaryEndIdx);
                    // Both diary cards start the same editor with request code 300. Only the flag
                    // extra tells which entry was tapped: "S" for the first card, "E" for the
                    // last. Both texts and both indices are always sent.
                    startActivityForResult(intent, 300);
                }
            });

            contentLayout2.addView(diaryItem);
        }

        // 오늘의 마지막 일기 미리보기
        if(!StringUtil.nvl(diaryEnd).equals("")) {
            // 메인 레이아웃
            View diaryItem = inflater.inflate(R.layout.diary_item, null);
            LinearLayout diaryLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary);
            LinearLayout diaryLineLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary_line);
            TextView tv_diary_title = (TextView) diaryItem.findViewById(R.id.tv_diary_title);
            TextView tv_diary = (TextView) diaryItem.findViewById(R.id.tv_diary);
            ImageView iv_diary = (ImageView) diaryItem.findViewById(R.id.iv_diary);
            LinearLayout ll_bottom = (LinearLayout) diaryItem.findViewById(R.id.ll_bottom);

            StringUtil.setFontType(MainActivity.this, tv_diary_title);
            StringUtil.setFontType(MainActivity.this, tv_diary);
            tv_diary_title.setTextColor(memoCount);
            tv_diary.setTextColor(fontColorValue);

            tv_diary_title.setText(getResources().getString(R.string.today_diary_e));
            tv_diary.setText(diaryEnd);

            if(bgIconType == 0){
                iv_diary.setImageResource(R.drawable.diary_e_w);
            }else{
                iv_diary.setImageResource(R.drawable.diary_e);
            }

            try {
                GradientDrawable gd = (GradientDrawable) diaryLineLayout.getBackground();
                gd.setStroke((int) StringUtil.convertDpToPixel(1, MainActivity.this), accentColor);
                gd.setColor(bgColorValue);
            } catch (Exception ex) {
            }

            // The last-of-day card always shows its bottom area, because no other diary card can
            // follow it.
            ll_bottom.setVisibility(View.VISIBLE);

            // 클릭
            diaryLineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                    intent.putExtra("diaryStart", StringUtil.nvl(diaryStart));
                    intent.putExtra("diaryEnd", StringUtil.nvl(diaryEnd));
                    intent.putExtra("date", StringUtil.nvl(selectedDate));
                    intent.putExtra("flag", "E");
                    intent.putExtra("diaryStartIdx", diaryStartIdx);
                    intent.putExtra("diaryEndIdx", diaryEndIdx);
                    startActivityForResult(intent, 300);
                }
            });

            contentLayout2.addView(diaryItem);
        }

        // 오늘의 일정 개수 차트
        // 일정이 없는 경우 차트 표시 x
        if(AppSettings.getInstance().isChartShow){
            TaskStatistics taskStatistics = dataManager.getRemindStatusCount(selectedDate);
            // No chart is built when the selected date has no tasks. Both chart types rely on a
            // total above zero.
            if (taskStatistics.totalCount > 0) {
                // chartFlag "B" builds a stacked horizontal bar and "P" a half pie. Any other
                // value, including null, shows no chart.
                if (StringUtil.nvl(AppSettings.getInstance().chartFlag).equals("B")) {
                    try {
                        // 폰트
                        Typeface mFont;
                        Typeface mFontBold;
                        try {
                            // fontType 2 to 5 each pick a medium and bold font pair. Any other
                            // value, or any exception while loading, falls back to the system
                            // default and default bold.
                            if(AppSettings.getInstance().fontType == 2){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 3){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 4){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ko2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ko2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 5){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else {
                                mFont = Typeface.DEFAULT;
                                mFontBold = Typeface.DEFAULT_BOLD;
                            }
                        } catch (Exception e) {
                            mFont = Typeface.DEFAULT;
                            mFontBold = Typeface.DEFAULT_BOLD;
                        }

                        // 막대바
                        View chartBarItem = inflater.inflate(R.layout.main_chear_item_bar, null);
                        HorizontalBarChart chartBar = (HorizontalBarChart) chartBarItem.findViewById(R.id.chart);

                        ArrayList<BarEntry> yVals1 = new ArrayList<>();

                        String remind_finish = getResources().getString(R.string.remind_finish);
                        String remind_defer = getResources().getString(R.string.remind_defer);
                        String remind_no_finish = getResources().getString(R.string.remind_no_finish);
                        String remind_next_defer2 = getResources().getString(R.string.remind_next_defer2);

                        int chartStatusCount = 0;

                        if (taskStatistics.finishCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.deferCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.normalCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.nextDeferCount > 0) {
                            chartStatusCount++;
                        }
                        chartStatusCount++;

                        int[] colors = new int[chartStatusCount];
                        String[] stackLabels = new String[chartStatusCount];
                        float[] progressValues = new float[chartStatusCount];

                        // 완료
                        int index = 0;
                        // index moves forward only for nonzero statuses, in the same order they
                        // were counted above. This keeps colors, labels and values aligned, and
                        // the total always lands in the last slot, at chartStatusCount - 1. Adding
                        // a status here means adding a matching count check above, or the arrays
                        // overflow.
                        if(taskStatistics.finishCount > 0) {
                            colors[index] = finishBgColor;
                            stackLabels[index] = remind_finish;
                            progressValues[index] = taskStatistics.finishCount;

                            index++;
                        }

                        // 연기
                        if(taskStatistics.deferCount > 0) {
                            colors[index] = deferBgColor;
                            stackLabels[index] = remind_defer;
                            progressValues[index] = taskStatistics.deferCount;

                            index++;
                        }

                        // 미처리
                        if(taskStatistics.normalCount > 0){
                            colors[index] = checkCount;
                            stackLabels[index] = remind_no_finish;
                            progressValues[index] = taskStatistics.normalCount;

                            index++;
                        }

                        // 다음 연기
                        if(taskStatistics.nextDeferCount > 0){
                            colors[index] = doneCount;
                            stackLabels[index] = remind_next_defer2;
                            progressValues[index] = taskStatistics.nextDeferCount;

                            index++;
                        }

                        // 총개수
                        colors[index] = accentColor;
                        // The total segment's label carries the number itself, for example "…: 6".
                        stackLabels[index] = getResources().getString(R.string.remind_total) + ": " + taskStatistics.totalCount;
                        progressValues[index] = taskStatistics.totalCount;

                        // All values go into one stacked entry at x = 0, so the chart is a single
                        // bar split into colored segments.
                        BarEntry entry = new BarEntry(0, progressValues);
                        yVals1.add(entry);

                        BarDataSet set1 = new BarDataSet(yVals1, "");
                        set1.setColors(colors); // 색상 배열 설정
                        set1.setStackLabels(stackLabels); // 스택 라벨 설정
                        set1.setValueTypeface(mFontBold);
                        set1.setValueTextColor(chartTextColor);

                        ArrayList<IBarDataSet> dataSetList = new ArrayList<>();

                        set1.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // Counts are whole numbers, so the int cast loses nothing. A
                                // zero-size segment gets an empty label instead of "0".
                                if (value > 0) {
                                    return (int) value + "";
                                } else {
                                    return "";
                                }
                            }
                        });

                        dataSetList.add(set1);

                        BarData data = new BarData(dataSetList);

                        // chart의 터치 이벤트
                        chartBar.setPinchZoom(false);
                        //animation
                        chartBar.animateY(0);
                        chartBar.setDrawGridBackground(false);
                        // Values are drawn inside their segments, not past the end of the bar.
                        chartBar.setDrawValueAboveBar(false);

                        //x, y축
                        chartBar.getDescription().setEnabled(false);
                        // With the calls below, tap highlighting, zoom and scaling are all off, so
                        // the bar chart is display only.
                        chartBar.setHighlightPerTapEnabled(false);
                        chartBar.setClickable(false);
                        chartBar.setDoubleTapToZoomEnabled(false);
                        chartBar.setScaleEnabled(false);
                        chartBar.setPinchZoom(false);

                        chartBar.setHighlightFullBarEnabled(false);

                        chartBar.setMaxHighlightDistance(0f);

                        // 좌측 Y 설정
                        YAxis leftAxis = chartBar.getAxisLeft();
                        leftAxis.setDrawGridLines(false);
                        leftAxis.setEnabled(false);
                        leftAxis.setAxisMinimum(0f);
                        leftAxis.setAxisMaximum(taskStatistics.totalCount);

                        // 우측 Y 설정
                        YAxis rightAxis = chartBar.getAxisRight();
                        rightAxis.setDrawGridLines(false);
                        rightAxis.setEnabled(false);

                        //X축 설정
                        XAxis xAxis = chartBar.getXAxis();
                        xAxis.setEnabled(false);

                        data.setValueTextSize(12f);

                        //범례 설정
                        Legend l = chartBar.getLegend();
                        l.setTextColor(fontColorValue);
                        l.setTextSize(11f);
                        l.setTypeface(mFont);

                        chartBar.setFitBars(false);
                        chartBar.setData(data);
                        chartBar.invalidate();

                        // addView is the last step inside the try. If any chart call throws, no
                        // half-built chart is added, and the holiday, d-day and memo sections
                        // below still render.
                        contentLayout2.addView(chartBarItem);
                    } catch (Exception ex) {
                    }
                } else if (StringUtil.nvl(AppSettings.getInstance().chartFlag).equals("P")) {
                    try {
                        // 폰트
                        Typeface mFont;
                        Typeface mFontBold;
                        try {
                            if(AppSettings.getInstance().fontType == 2){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 3){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 4){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ko2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ko2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 5){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else {
                                mFont = Typeface.DEFAULT;
                                mFontBold = Typeface.DEFAULT_BOLD;
                            }
                        } catch(Exception e){
                            mFont = Typeface.DEFAULT;
                            mFontBold = Typeface.DEFAULT_BOLD;
                        }

                        // 파이
                        View chartItem = inflater.inflate(R.layout.main_chear_item, null);
                        PieChart chart = (PieChart) chartItem.findViewById(R.id.chart);

                        chart.setUsePercentValues(true);
                        chart.getDescription().setEnabled(false);
                        chart.setCenterTextTypeface(mFont);

                        chart.setDrawHoleEnabled(true);
                        // A fully transparent hole and ring let the card background show through
                        // the center.
                        chart.setHoleColor(Color.parseColor("#00000000"));
                        chart.setTransparentCircleColor(Color.parseColor("#00000000"));
                        chart.setTransparentCircleAlpha(110);
                        chart.setHoleRadius(58f);
                        chart.setTransparentCircleRadius(61f);
                        chart.setDrawCenterText(true);
                        chart.setRotationEnabled(false);
                        chart.setHighlightPerTapEnabled(true);
                        // 부채꼴 모양 형태
                        chart.setMaxAngle(180f);
                        // Together with the 180 degree max angle just set, the chart draws a half
                        // ring. The center text offset and the negative bottom offset below are
                        // tuned to that half shape.
                        chart.setRotationAngle(180f);
                        chart.setCenterTextOffset(0, -15);
                        // This later call wins over the 58f radius set above.
                        chart.setHoleRadius(64f);
                        chart.setCenterTextSize(11f);
                        chart.setCenterText(getResources().getString(R.string.remind_total) + ": " + taskStatistics.totalCount);
                        chart.setExtraOffsets(0, 0, 0, -100); // 차트 크기 및 위치 조절
                        // This overrides the setUsePercentValues(true) call above, because the
                        // later call wins. Slices carry raw counts, which the formatter prints as
                        // whole numbers.
                        chart.setUsePercentValues(false); // 퍼센트 사용 비활성화
                        chart.setCenterTextColor(fontColorValue);
                        // This overrides the earlier setHighlightPerTapEnabled(true), so taps
                        // never highlight a slice.
                        chart.setHighlightPerTapEnabled(false); // 터치 감지 비활성화

                        ArrayList<PieEntry> entries = new ArrayList<>();

                        String remind_finish = getResources().getString(R.string.remind_finish);
                        String remind_defer = getResources().getString(R.string.remind_defer);
                        String remind_no_finish = getResources().getString(R.string.remind_no_finish);
                        String remind_next_defer2 = getResources().getString(R.string.remind_next_defer2);

                        // Labels of zero counts are emptied so no label text is drawn for a slice
                        // that has no size.
                        remind_finish = taskStatistics.finishCount == 0 ? "" : remind_finish;
                        remind_defer = taskStatistics.deferCount == 0 ? "" : remind_defer;
                        remind_no_finish = taskStatistics.normalCount == 0 ? "" : remind_no_finish;
                        remind_next_defer2 = taskStatistics.nextDeferCount == 0 ? "" : remind_next_defer2;

                        // All four entries are added even when a count is zero, so their positions
                        // always match the four colors. A zero entry takes no angle, and its label
                        // was emptied above.
                        entries.add(new PieEntry(taskStatistics.finishCount, remind_finish));
                        entries.add(new PieEntry(taskStatistics.deferCount, remind_defer));
                        entries.add(new PieEntry(taskStatistics.normalCount, remind_no_finish));
                        entries.add(new PieEntry(taskStatistics.nextDeferCount, remind_next_defer2));

                        // Color order is positional and must follow the entry order above: finish,
                        // defer, not finished, next defer. The same four color fields are used for
                        // the bar segments.
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(3f); // 슬라이스 간의 간격 설정
                        dataSet.setSelectionShift(5f); // 선택 시 슬라이스 이동 거리 설정
                        dataSet.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 퍼센트 대신 절대 값을 표시
                                if (value > 0) {
                                    return (int) value + "";
                                } else {
                                    return "";
                                }
                            }
                        });

                        // 각 슬라이스의 색상 설정
                        dataSet.setColors(finishBgColor, deferBgColor, checkCount, doneCount);
                        dataSet.setValueTextColor(chartTextColor);

                        PieData data = new PieData(dataSet);
                        data.setValueTextSize(10f);

                        // 각 항목의 글자 색상 설정
                        chart.setEntryLabelColor(chartTextColor);
                        data.setValueTypeface(mFontBold);

                        chart.setData(data);
                        chart.invalidate();

                        // 애니메이션
                        if(animateCharts){
                            // animateCharts only chooses between a one-second eased reveal and an
                            // immediate draw of the pie. The bar chart above never animates.
                            chart.animateY(1000, Easing.EaseInOutQuad);
                        }else{
                            chart.animateY(0);
                        }

                        //범례 설정
                        Legend l = chart.getLegend();
                        l.setEnabled(false);

                        chart.setEntryLabelTypeface(mFont);
                        chart.setEntryLabelTextSize(9.5f);

                        contentLayout2.addView(chartItem);
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // 공휴일
        try {
            // One try covers the whole loop. An exception on one holiday stops the remaining
            // holidays, but not the d-day and memo sections after it.
            if (checkItems != null && checkItems.size() > 0) {
                for (int u = 0; u < checkItems.size(); u++) {
                    // 메인 레이아웃
                    View holidayItem = inflater.inflate(R.layout.holiday_main_item, null);
                    TextView tvHoliday = (TextView) holidayItem.findViewById(R.id.tv_holiday);
                    LinearLayout ll_bottom_margin = (LinearLayout) holidayItem.findViewById(R.id.ll_bottom_margin);
                    LinearLayout ll_bottom_line = (LinearLayout) holidayItem.findViewById(R.id.ll_bottom_line);

                    tvHoliday.setText(checkItems.get(u).name);
                    StringUtil.setFontTypeBold(MainActivity.this, tvHoliday);
                    tvHoliday.setTextColor(memoCount);
                    ll_bottom_line.setBackgroundColor(dDayCount);

                    // 디데이와 메모가 없으면 하단 라인 숨김
                    if(ddayItems.size() == 0 && memoItems.size() == 0){
                        // The holiday separator is hidden when no d-day or memo row follows.
                        ll_bottom_line.setVisibility(View.GONE);
                    }
                    contentLayout2.addView(holidayItem);
                }
            }
        } catch(Exception e){

        }

        // 디데이
        if(ddayItems.size() > 0){
            for(int a = 0; a < ddayItems.size(); a++) {
                // position is captured per row and looked up in ddayItems only when a listener
                // fires. The list must keep its order and size until these rows are rebuilt, or
                // the handlers act on a different item.
                final int position = a;
                final View dDayItem = inflater.inflate(R.layout.dday_select_item, null);
                TextView tv_content = (TextView) dDayItem.findViewById(R.id.tv_content);
                LinearLayout ll_touch = (LinearLayout) dDayItem.findViewById(R.id.ll_touch);
                LinearLayout ll_group = (LinearLayout) dDayItem.findViewById(R.id.ll_group);
                RelativeLayout rl_check = (RelativeLayout) dDayItem.findViewById(R.id.rl_check);
                ImageView iv_check = (ImageView) dDayItem.findViewById(R.id.iv_check);
                TextView tv_comment = (TextView) dDayItem.findViewById(R.id.tv_comment);

                final SwipeLayout swipeLayout = (SwipeLayout) dDayItem.findViewById(R.id.swipe_layout);

                LinearLayout leftView = (LinearLayout) dDayItem.findViewById(R.id.left_view);
                LinearLayout reftView = (LinearLayout) dDayItem.findViewById(R.id.right_view);

                final LinearLayout hideLayout = (LinearLayout) dDayItem.findViewById(R.id.ll_move_effect);

                final LinearLayout llGroupTitle = (LinearLayout) dDayItem.findViewById(R.id.ll_group_title);
                final TextView tvGroupTitle = (TextView) dDayItem.findViewById(R.id.tv_group_title);
                final LinearLayout expandableLayout = (LinearLayout) dDayItem.findViewById(R.id.expandableLayout);

                final LinearLayout ll_bottom = (LinearLayout) dDayItem.findViewById(R.id.ll_bottom);
                final RelativeLayout rl_more = (RelativeLayout) dDayItem.findViewById(R.id.rl_more);
                final ImageView iv_more = (ImageView) dDayItem.findViewById(R.id.iv_more);

                // 드래그 레이아웃
                final LinearLayout drag_view = (LinearLayout) dDayItem.findViewById(R.id.drag_view);

                final TextView tv_pin = (TextView) dDayItem.findViewById(R.id.tv_pin);
                final TextView tv_delete = (TextView) dDayItem.findViewById(R.id.tv_delete);
                final LinearLayout ll_bottom_line = (LinearLayout) dDayItem.findViewById(R.id.ll_bottom_line);

                final LinearLayout ll_status = (LinearLayout) dDayItem.findViewById(R.id.ll_status);
                final ImageView iv_status = (ImageView) dDayItem.findViewById(R.id.iv_status);

                TextView tv_dday = (TextView) dDayItem.findViewById(R.id.tv_dday);

                final LinearLayout ll_comment_title = (LinearLayout) dDayItem.findViewById(R.id.ll_comment_title);
                TextView tv_comment_title = (TextView) dDayItem.findViewById(R.id.tv_comment_title);

                final ImageView iv_group_tag = (ImageView) dDayItem.findViewById(R.id.iv_group_tag);
                final ImageView iv_dday = (ImageView) dDayItem.findViewById(R.id.iv_dday);
                final ImageView iv_comment = (ImageView) dDayItem.findViewById(R.id.iv_comment);

                TextView tvDday = (TextView) dDayItem.findViewById(R.id.tv_dday_date);

                final LinearLayout backgroundView = (LinearLayout) dDayItem.findViewById(R.id.ll_touch_cover);

                StringUtil.setFontTypeBold(MainActivity.this, tv_content);
                StringUtil.setFontType(MainActivity.this, tv_comment);
                StringUtil.setFontType(MainActivity.this, tvGroupTitle);
                StringUtil.setFontType(MainActivity.this, tv_pin);
                StringUtil.setFontType(MainActivity.this, tv_delete);
                StringUtil.setFontType(MainActivity.this, tv_dday);
                StringUtil.setFontType(MainActivity.this, tv_comment_title);
                StringUtil.setFontType(MainActivity.this, tvDday);

                tv_content.setTextColor(fontColorValue);
                tv_comment.setTextColor(fontColorValue);
                tvGroupTitle.setTextColor(groupTitleColor);
                tv_comment_title.setTextColor(memoCount);
                tvDday.setTextColor(memoCount);
                ll_bottom_line.setBackgroundColor(dDayCount);
                tv_dday.setTextColor(fontColorValue);

                try {
                    tv_delete.setBackgroundColor(deleteBackgroundColor);
                    tv_pin.setBackgroundColor(alarmCount);

                    tv_delete.setTextColor(deleteTextColor);
                    tv_pin.setTextColor(pinTextColor);
                } catch (Exception e) {

                }

                if (bgIconType == 0) {
                    iv_comment.setImageResource(R.drawable.memo_h_w);
                    iv_dday.setImageResource(R.drawable.dday_w);
                    iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    iv_status.setImageResource(R.drawable.pin_w);
                } else {
                    iv_comment.setImageResource(R.drawable.memo_h);
                    iv_dday.setImageResource(R.drawable.dday);
                    iv_more.setBackgroundResource(R.drawable.expand_more);
                    iv_status.setImageResource(R.drawable.pin);
                }

                // Rotation starts at 0 so the icon chosen below alone shows the state. The toggle
                // listener rotates it afterwards.
                iv_more.setRotation(0);

                // 스와이프 닫기
                swipeLayout.reset();

                // The first d-day row hides its separator and every later row shows it. Separators
                // therefore appear only between d-day rows, whatever sits above the section.
                if (a == 0) {
                    ll_bottom_line.setVisibility(View.GONE);
                } else {
                    ll_bottom_line.setVisibility(View.VISIBLE);
                }

                // Only d-days whose flag is "Y" can be swiped open to reveal pin and delete. Every
                // other d-day gets a fixed status icon instead.
                if (!StringUtil.nvl(ddayItems.get(a).flag).equals("Y")) {
                    // 스와이프 막기
                    swipeLayout.setSwipeEnabled(false);
                    iv_status.setImageResource(R.drawable.dday_pin_icon);
                }

                tv_content.setText(ddayItems.get(a).content);

                // tv_dday shows the d-day type relative to selectedDate. tvDday shows the target
                // date itself, formatted with dateFormat and dateNotiTypeValue.
                tv_dday.setText(StringUtil.getddayType(MainActivity.this, selectedDate, ddayItems.get(a).dday));
                tvDday.setText(StringUtil.getTitleDateFormat(MainActivity.this, dateFormat, ddayItems.get(a).dday, 0, dateNotiTypeValue));

                boolean isMoreBtnShow = false;
                if (!StringUtil.nvl(ddayItems.get(a).comment).equals("")) {
                    tv_comment.setText(ddayItems.get(a).comment);
                    tv_comment.setVisibility(View.VISIBLE);
                    ll_comment_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                // INVISIBLE, unlike GONE, keeps the button's space, so rows with and without
                // details line up the same.
                if (isMoreBtnShow) {
                    rl_more.setVisibility(View.VISIBLE);
                } else {
                    rl_more.setVisibility(View.INVISIBLE);
                }

                if (ddayItems.get(a).openYn == 1) {
                    expandableLayout.setVisibility(View.VISIBLE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_less_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_less);
                    }
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                }

                tv_pin.setText(getResources().getString(R.string.pin_off));

                rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle updates the in-memory openYn and also stores it, so the next
                        // rebuild restores the same expanded state. Both branches set the down
                        // arrow and only the rotation differs. At 180 degrees it stands for the up
                        // arrow that expand_less shows on a fresh render.
                        if (ddayItems.get(position).openYn == 1) {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 180f, 0f, 200).start();
                            StringUtil.collapse(expandableLayout);

                            ddayItems.get(position).openYn = 0;
                            dataManager.setCommentOpenMemo(ddayItems.get(position).idx, 0);
                        } else {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 0f, 180f, 200).start();
                            StringUtil.expand(expandableLayout);

                            ddayItems.get(position).openYn = 1;
                            dataManager.setCommentOpenMemo(ddayItems.get(position).idx, 1);
                        }

                        // After each toggle, a message with what = 2062 and the row position is
                        // posted to mainHandler.
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2062;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                drag_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a swiped-open row first closes it. Only a tap on a closed row
                        // is forwarded to the handler.
                        if (swipeLayout.getOffset() != 0) {
                            // 슬라이딩 위치가 있으면, 복원
                            swipeLayout.animateReset();
                        } else {
                            // 슬라이딩 위치가 기본값일 경우, 핸들러로 전달
                            Message msg = mainHandler.obtainMessage();
                            msg.what = 2011;
                            msg.arg1 = position;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2010;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                tv_pin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2004;
                        // Unlike the other row actions, the pin message carries the item's idx and
                        // flag, not its list position.
                        msg.arg1 = ddayItems.get(position).idx;
                        msg.obj = ddayItems.get(position).flag;
                        mainHandler.sendMessage(msg);
                    }
                });

                backgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swipeLayout.animateReset();
                        backgroundView.setVisibility(View.GONE);
                    }
                });

                swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onBeginSwipe(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onSwipeClampReached(SwipeLayout swipeView, boolean moveToRight) {
                        // Once the swipe reaches its limit, the covering view is shown. A tap on
                        // it closes the row and hides the cover again.
                        backgroundView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeftStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onRightStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }
                });

                // The footer goes only under the last row of the whole list. A d-day row gets it
                // only when it is the last d-day and no memo or remind items exist.
                if (remindItems.size() == 0 && memoItems.size() == 0 && ddayItems.size() - 1 == a) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

                contentLayout2.addView(dDayItem);
            }
        }

        // 메모
        if(memoItems.size() > 0) {
            dataManager.getDeleteUidArr();

            for(int i = 0; i < memoItems.size(); i++) {
                final View memoItem = inflater.inflate(R.layout.memo_select_item, null);
                TextView tv_content = (TextView) memoItem.findViewById(R.id.tv_content);
                LinearLayout ll_touch = (LinearLayout) memoItem.findViewById(R.id.ll_touch);
                LinearLayout ll_group = (LinearLayout) memoItem.findViewById(R.id.ll_group);
                TextView tv_comment = (TextView) memoItem.findViewById(R.id.tv_comment);
                TextView tv_location = (TextView) memoItem.findViewById(R.id.tv_location);
                LinearLayout ll_checkbox = (LinearLayout) memoItem.findViewById(R.id.ll_checkbox);
                LinearLayout ll_photo = (LinearLayout) memoItem.findViewById(R.id.ll_photo);

                final SwipeLayout swipeLayout = (SwipeLayout) memoItem.findViewById(R.id.swipe_layout);

                LinearLayout leftView = (LinearLayout) memoItem.findViewById(R.id.left_view);
                LinearLayout reftView = (LinearLayout) memoItem.findViewById(R.id.right_view);

                final LinearLayout hideLayout = (LinearLayout) memoItem.findViewById(R.id.ll_move_effect);

                final LinearLayout llGroupTitle = (LinearLayout) memoItem.findViewById(R.id.ll_group_title);
                final TextView tvGroupTitle = (TextView) memoItem.findViewById(R.id.tv_group_title);
                final LinearLayout expandableLayout = (LinearLayout) memoItem.findViewById(R.id.expandableLayout);

                final RelativeLayout rl_more = (RelativeLayout) memoItem.findViewById(R.id.rl_more);
                final ImageView iv_more = (ImageView) memoItem.findViewById(R.id.iv_more);

                final LinearLayout ll_bottom = (LinearLayout) memoItem.findViewById(R.id.ll_bottom);

                // 드래그 레이아웃
                final LinearLayout drag_view = (LinearLayout) memoItem.findViewById(R.id.drag_view);

                final TextView tv_delete = (TextView) memoItem.findViewById(R.id.tv_delete);
                final LinearLayout ll_bottom_line = (LinearLayout) memoItem.findViewById(R.id.ll_bottom_line);

                final LinearLayout ll_comment_title = (LinearLayout) memoItem.findViewById(R.id.ll_comment_title);
                TextView tv_comment_title = (TextView) memoItem.findViewById(R.id.tv_comment_title);

                final LinearLayout ll_checkbox_title = (LinearLayout) memoItem.findViewById(R.id.ll_checkbox_title);
                TextView tv_checkbox_title = (TextView) memoItem.findViewById(R.id.tv_checkbox_title);

                final LinearLayout ll_location_title = (LinearLayout) memoItem.findViewById(R.id.ll_location_title);
                TextView tv_location_title = (TextView) memoItem.findViewById(R.id.tv_location_title);

                final ImageView iv_status = (ImageView) memoItem.findViewById(R.id.iv_status);

                LinearLayout ll_group_top = (LinearLayout) memoItem.findViewById(R.id.ll_group_top);

                ImageView iv_group = (ImageView) memoItem.findViewById(R.id.iv_group);

                RadiusImageView iv_photo1 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo1);
                RadiusImageView iv_photo2 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo2);
                RadiusImageView iv_photo3 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo3);

                final TextView tv_pin = (TextView) memoItem.findViewById(R.id.tv_pin);

                final ImageView iv_new = (ImageView) memoItem.findViewById(R.id.iv_new);

                final ImageView iv_comment = (ImageView) memoItem.findViewById(R.id.iv_comment);
                final ImageView iv_check_title = (ImageView) memoItem.findViewById(R.id.iv_check_title);
                final ImageView iv_location = (ImageView) memoItem.findViewById(R.id.iv_location);

                final LinearLayout backgroundView = (LinearLayout) memoItem.findViewById(R.id.ll_touch_cover);

                final LinearLayout llLinkTitle = (LinearLayout) memoItem.findViewById(R.id.ll_link_title);
                final ImageView iv_link = (ImageView) memoItem.findViewById(R.id.iv_link);
                TextView tv_link_title = (TextView) memoItem.findViewById(R.id.tv_link_title);
                TextView tv_link = (TextView) memoItem.findViewById(R.id.tv_link);

                final ImageView iv_lock = (ImageView) memoItem.findViewById(R.id.iv_lock);

                TextView tvDate = (TextView) memoItem.findViewById(R.id.tv_date);

                final TextView tvCheckBoxCount = (TextView) memoItem.findViewById(R.id.tv_checkbox_count);
                final LinearLayout llDate = (LinearLayout) memoItem.findViewById(R.id.ll_date);
                final ImageView ivDate = (ImageView) memoItem.findViewById(R.id.iv_date);

                // Every optional part starts hidden. Each is shown below only when its field has
                // content.
                tv_location.setVisibility(View.GONE);
                ll_checkbox.setVisibility(View.GONE);
                ll_photo.setVisibility(View.GONE);
                llGroupTitle.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                ll_comment_title.setVisibility(View.GONE);
                ll_checkbox_title.setVisibility(View.GONE);
                ll_location_title.setVisibility(View.GONE);
                iv_new.setVisibility(View.GONE);
                llLinkTitle.setVisibility(View.GONE);
                tv_link.setVisibility(View.GONE);
                iv_lock.setVisibility(View.GONE);

                StringUtil.setFontTypeBold(MainActivity.this, tv_content);
                StringUtil.setFontType(MainActivity.this, tv_comment);
                StringUtil.setFontType(MainActivity.this, tv_location);
                StringUtil.setFontType(MainActivity.this, tvGroupTitle);
                StringUtil.setFontType(MainActivity.this, tv_delete);
                StringUtil.setFontType(MainActivity.this, tv_comment_title);
                StringUtil.setFontType(MainActivity.this, tv_checkbox_title);
                StringUtil.setFontType(MainActivity.this, tv_location_title);
                StringUtil.setFontType(MainActivity.this, tv_pin);
                StringUtil.setFontType(MainActivity.this, tv_link_title);
                StringUtil.setFontType(MainActivity.this, tv_link);
                StringUtil.setFontType(MainActivity.this, tvDate);
                StringUtil.setFontType(MainActivity.this, tvCheckBoxCount);

                tv_content.setTextColor(fontColorValue);
                tv_comment.setTextColor(fontColorValue);
                tv_location.setTextColor(fontColorValue);
                tvGroupTitle.setTextColor(groupTitleColor);
                tv_link.setTextColor(fontColorValue);
                tvDate.setTextColor(fontColorValue);
                tv_location_title.setTextColor(memoCount);
                tv_checkbox_title.setTextColor(memoCount);
                tvCheckBoxCount.setTextColor(memoCount);
                tv_comment_title.setTextColor(memoCount);
                ll_bottom_line.setBackgroundColor(dDayCount);
                tv_link_title.setTextColor(memoCount);

                try {
                    tv_delete.setBackgroundColor(deleteBackgroundColor);
                    tv_pin.setBackgroundColor(alarmCount);

                    tv_delete.setTextColor(deleteTextColor);
                    tv_pin.setTextColor(pinTextColor);
                } catch (Exception e) {

                }

                if(bgIconType == 0){
                    iv_comment.setImageResource(R.drawable.memo_h_w);
                    iv_check_title.setImageResource(R.drawable.check_on_h_w);
                    iv_location.setImageResource(R.drawable.location_h_w);
                    iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    iv_link.setImageResource(R.drawable.link_h_w);
                    iv_status.setImageResource(R.drawable.pin_w);
                    iv_lock.setImageResource(R.drawable.lock_w);
                }else{
                    iv_comment.setImageResource(R.drawable.memo_h);
                    iv_check_title.setImageResource(R.drawable.check_on_h);
                    iv_location.setImageResource(R.drawable.location_h);
                    iv_more.setBackgroundResource(R.drawable.expand_more);
                    iv_link.setImageResource(R.drawable.link_h);
                    iv_status.setImageResource(R.drawable.pin);
                    iv_lock.setImageResource(R.drawable.lock);
                }

                // The first memo hides its separator only when no d-day row is above it. Later
                // memos always show theirs.
                if(i == 0){
                    // 디데이가 없는 경우
                    if(ddayItems.size() == 0){
                        ll_bottom_line.setVisibility(View.GONE);
                    }else {
                        ll_bottom_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_bottom_line.setVisibility(View.VISIBLE);
                }

                iv_more.setRotation(0);

                // 스와이프 닫기
                swipeLayout.reset();

                tv_content.setText(memoItems.get(i).content);

                // Memo rows never show a date.
                tvDate.setVisibility(View.GONE);
                llDate.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);

                // isMoreBtnShow becomes true when any of comment, location, link, checklist or
                // photos is present.
                boolean isMoreBtnShow = false;
                if (!StringUtil.nvl(memoItems.get(i).comment).equals("")) {
                    tv_comment.setText(memoItems.get(i).comment);
                    tv_comment.setVisibility(View.VISIBLE);
                    ll_comment_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                if (!StringUtil.nvl(memoItems.get(i).location).equals("")) {
                    tv_location.setText(memoItems.get(i).location);
                    tv_location.setVisibility(View.VISIBLE);
                    ll_location_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                if (!StringUtil.nvl(memoItems.get(i).data2).equals("")) {
                    tv_link.setText(memoItems.get(i).data2);
                    tv_link.setVisibility(View.VISIBLE);
                    llLinkTitle.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                // The stored new flag is cleared as soon as the badge is shown. The in-memory
                // newYn stays 1, so a rebuild from this same list still shows the badge.
                if(memoItems.get(i).newYn == 1){
                    iv_new.setVisibility(View.VISIBLE);
                    dataManager.setNewClear("MEMO", memoItems.get(i).idx);
                }

                // Only a non-null, non-empty checklist adds rows. Null and empty lists both leave
                // the checklist hidden.
                if (memoItems.get(i).checkItemArr != null && memoItems.get(i).checkItemArr.size() > 0) {
                    ll_checkbox.removeAllViews();
                    ll_checkbox.setVisibility(View.VISIBLE);
                    ll_checkbox_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;

                    int count = 0;
                    for (int j = 0; j < memoItems.get(i).checkItemArr.size(); j++) {
                        try {
                            final View checkboxItem = inflater.inflate(R.layout.checkbox_read_item, null);
                            final RelativeLayout rl_check = (RelativeLayout) checkboxItem.findViewById(R.id.rl_check);
                            final LikeButton iv_check = (LikeButton) checkboxItem.findViewById(R.id.iv_check);
                            final TextView tv_check = (TextView) checkboxItem.findViewById(R.id.tv_check);
                            final LinearLayout ll_check = (LinearLayout) checkboxItem.findViewById(R.id.ll_check);

                            // These indices are resolved against memoItems only when a listener
                            // fires. The memo and its checklist must keep their order until the
                            // rows are rebuilt.
                            final int position = i;
                            final int subPosition = j;

                            tv_check.setText(StringUtil.nvl(memoItems.get(i).checkItemArr.get(j).text));
                            tv_check.setTextColor(fontColorValue);
                            iv_check.setCircleStartColorInt(accentColor);
                            iv_check.setCircleEndColorInt(accentColor);
                            iv_check.setExplodingDotColorsInt(accentColor, accentColor);

                            StringUtil.setFontType(MainActivity.this, tv_check);

                            if (bgIconType == 0) {
                                iv_check.setLikeDrawableRes(R.drawable.check_on_w);
                                iv_check.setUnlikeDrawableRes(R.drawable.check_off_w);
                            } else {
                                iv_check.setLikeDrawableRes(R.drawable.check_on);
                                iv_check.setUnlikeDrawableRes(R.drawable.check_off);
                            }

                            // The tag holds this checkbox's own idx as text. The listeners parse
                            // it back and skip the database write when it is null or empty.
                            iv_check.setTag(memoItems.get(i).checkItemArr.get(j).idx + "");

                            iv_check.setOnLikeListener(new LikeStateListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    // Order inside each listener: mirror the state in rl_check's
                                    // tag, set the button, strike or unstrike the text, refresh
                                    // the count, then persist and notify.
                                    rl_check.setTag("1");
                                    iv_check.setLiked(true);
                                    applyStrikethrough("1", tv_check);

                                    // 텍스트 업데이트
                                    updateCheckCount(MainActivity.this, ll_checkbox, tvCheckBoxCount);

                                    if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {
                                        // This writes the new state by checkbox idx, then posts
                                        // what = 2021 with the memo position, the checkbox idx and
                                        // the new state as "1" or "0".
                                        dataManager.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "1");

                                        Message msg = mainHandler.obtainMessage();
                                        msg.what = 2021;
                                        msg.arg1 = position;
                                        // The idx is looked up again by subPosition at click time,
                                        // not taken from the tag.
                                        msg.arg2 = memoItems.get(position).checkItemArr.get(subPosition).idx;
                                        msg.obj = "1";
                                        mainHandler.sendMessage(msg);
                                    }
                                }

                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    rl_check.setTag("0");
                                    iv_check.setLiked(false);
                                    applyStrikethrough("0", tv_check);

                                    // 텍스트 업데이트
                                    updateCheckCount(MainActivity.this, ll_checkbox, tvCheckBoxCount);

                                    if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {
                                        dataManager.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "0");
                                        Message msg = mainHandler.obtainMessage();
                                        msg.what = 2021;
                                        msg.arg1 = position;
                                        msg.arg2 = memoItems.get(position).checkItemArr.get(subPosition).idx;
                                        msg.obj = "0";
                                        mainHandler.sendMessage(msg);
                                    }
                                }
                            });


                            // A checkYn other than "0" or "1" leaves the button in its default
                            // state, and that item is not counted as checked.
                            if (StringUtil.nvl(memoItems.get(i).checkItemArr.get(j).checkYn).equals("0")) {
                                rl_check.setTag("0");
                                iv_check.setLiked(false);
                                applyStrikethrough("0", tv_check);
                            } else if (StringUtil.nvl(memoItems.get(i).checkItemArr.get(j).checkYn).equals("1")) {
                                rl_check.setTag("1");
                                iv_check.setLiked(true);
                                applyStrikethrough("1", tv_check);

                                count++;
                            }


                            rl_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Taps on the row and on its text are forwarded to the button,
                                    // so they run through the same like and unlike listener.
                                    iv_check.performClick();
                                }
                            });

                            ll_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    iv_check.performClick();
                                }
                            });

                            ll_checkbox.addView(checkboxItem);

                            // The count text is rewritten after every row, so the last write shows
                            // the final tally. For example, 2 of 5 checked gives "(2/5)". A row
                            // that throws is skipped and not counted.
                            tvCheckBoxCount.setText("(" + count + "/" + memoItems.get(i).checkItemArr.size() + ")");
                        } catch (Exception ex) {
                        }
                    }
                }

                if(memoItems.get(i).photoItemArr != null && memoItems.get(i).photoItemArr.size() > 0) {
                    isMoreBtnShow = true;

                    ll_photo.setVisibility(View.VISIBLE);
                    // Image resources are cleared before loading, so a slot left unused by a memo
                    // with fewer than three photos stays empty.
                    iv_photo1.setImageResource(0);
                    iv_photo2.setImageResource(0);
                    iv_photo3.setImageResource(0);

                    // Only the first three photos get thumbnails; later entries match none of the
                    // k branches. Each photo is loaded as a file URI at 300 by 300 with no
                    // transformation.
                    for (int k = 0; k < memoItems.get(i).photoItemArr.size(); k++) {
                        if (k == 0) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo1);

                            final int position = i;

                            iv_photo1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The size is checked again at click time. pos is the index
                                    // the detail screen opens at.
                                    if (memoItems.get(position).photoItemArr.size() > 0) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 0);

                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (k == 1) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo2);

                            final int position = i;

                            iv_photo2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (memoItems.get(position).photoItemArr.size() > 1) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 1);

                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (k == 2) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo3);

                            final int position = i;

                            iv_photo3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (memoItems.get(position).photoItemArr.size() > 2) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 2);

                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }

                // 잠금표시
                if(!StringUtil.nvl(memoItems.get(i).data7).equals("")) {
                    // 잠긴 메모는 닫힌 상태로 두고 더보기 버튼을 숨김
                    memoItems.get(i).openYn = 0;

                    // This must come after every other isMoreBtnShow assignment and before the
                    // openYn check below. A locked memo then always ends with the more button
                    // hidden and the body collapsed. openYn is reset in memory only and is not
                    // stored.
                    isMoreBtnShow = false;

                    iv_lock.setVisibility(View.VISIBLE);
                }

                // INVISIBLE keeps the button's space, so memos with and without details keep the
                // same row layout.
                if (isMoreBtnShow) {
                    rl_more.setVisibility(View.VISIBLE);
                } else {
                    rl_more.setVisibility(View.INVISIBLE);
                }

                if (memoItems.get(i).openYn == 1) {
                    expandableLayout.setVisibility(View.VISIBLE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_less_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_less);
                    }
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                }

                tv_pin.setText(getResources().getString(R.string.pin_off));

                // 주소
                final int position = i;
                // The memo's lat, lon and location go out as strings, with null turned into "" by
                // nvl.
                tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, LocationSearchActivity.class);
                        // SINGLE_TOP with CLEAR_TOP brings an existing LocationSearchActivity to
                        // the front and drops activities above it, instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("lat", StringUtil.nvl(memoItems.get(position).lat));
                        intent.putExtra("lon", StringUtil.nvl(memoItems.get(position).lon));
                        intent.putExtra("location", StringUtil.nvl(memoItems.get(position).location));
                        startActivity(intent);
                    }
                });

                tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(StringUtil.nvl(memoItems.get(position).data2)));
                            startActivity(intent);
                        }catch(Exception e1){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://" + StringUtil.nvl(memoItems.get(position).data2)));
                            startActivity(intent);
                        }
                    }
                });

                // Same toggle as for d-days: openYn is updated in memory and stored, the arrow
                // rotates, and what = 2062 is posted with the memo position.
                rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (memoItems.get(position).openYn == 1) {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 180f, 0f, 200).start();
                            StringUtil.collapse(expandableLayout);

                            memoItems.get(position).openYn = 0;
                            dataManager.setCommentOpenMemo(memoItems.get(position).idx, 0);
                        } else {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 0f, 180f, 200).start();
                            StringUtil.expand(expandableLayout);

                            memoItems.get(position).openYn = 1;
                            dataManager.setCommentOpenMemo(memoItems.get(position).idx, 1);
                        }

                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2062;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                // A tap on the photo strip and a tap on a closed row both post what = 2009 with
                // the memo position.
                ll_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2009;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                drag_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 슬라이딩 위치가 있으면, 복원
                        if(swipeLayout.getOffset() != 0){
                            swipeLayout.animateReset();
                        }else {
                            Message msg = mainHandler.obtainMessage();
                            msg.what = 2009;
                            msg.arg1 = position;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });

                // Memo delete posts what = 2008, while d-day delete posts what = 2010. Both carry
                // the list position.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2008;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                tv_pin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2004;
                        msg.arg1 = memoItems.get(position).idx;
                        msg.obj = memoItems.get(position).flag;
                        mainHandler.sendMessage(msg);
                    }
                });

                backgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swipeLayout.animateReset();
                        backgroundView.setVisibility(View.GONE);
                    }
                });

                swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onBeginSwipe(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onSwipeClampReached(SwipeLayout swipeView, boolean moveToRight) {
                        backgroundView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeftStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onRightStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }
                });

                // The last memo row gets the footer only when there are no remind items.
                if (remindItems.size() == 0 && memoItems.size() - 1 == i) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

                contentLayout2.addView(memoItem);
            }
        }
    }
}
