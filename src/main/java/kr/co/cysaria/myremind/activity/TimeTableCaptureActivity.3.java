package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.listeners.BaseActivity;
import app.listeners.TimeTableCaptureCloseListener;
import app.listeners.TimeTableCaptureListener;
import app.listeners.TimeTableValueFormatter;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.TimeTrackerItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import kr.co.cysaria.myremind.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 *  캡쳐용 Activity
 * */
public class TimeTableCaptureActivity extends BaseActivity {

    public String exportLanguage = "";

    /**
     * 0 hides the plan/tracker chart. Any other value allows the chart when the remaining
     * conditions hold.
     */
    public int chartMode = 0;

    public int realTimeMinute = 0;           // 실제 트래커 합
    public int planTimeMinute = 0;           // 플래너 합
    public int cellWidth = 0;                // 시간별 셀 너비
    public int cellHeight = 0;               // 시간별 셀 높이
    /**
     * Stays 0 until the first layout pass sets the cell sizes.
     */
    public int cellTimeLine = 0;             // 1분당 너비

    public int fontColor = 0;
    public int pointColor = 0;
    public int bgColor = 0;

    public RemindDao dataHelper;

    public PhotoItem timeTrackerSetting;   // 트래커 조회값
    public PhotoItem timePlanSetting;      // 플랜 조회값

    /**
     * The order of this list determines the orderNum given to tracker rows.
     */
    public ArrayList<TimeTrackerItem> groupList = new ArrayList<>();

    public String remindInfoKey = "";

    public int graphType = 0;                    // 날짜 표시 형식
    public String dateValue = "";                // 달력에서 선택된 날짜 전달

    /**
     * Selects what the table shows: 0 both, 1 planner only, 2 tracker only.
     */
    public int amStatus = 0;
    public int tableFontSize = 0;

    public LinearLayout bodyContainer;                                           // body
    public RelativeLayout footerCell;                                            // 헤더 배경
    public TextView titleText;                                                   // 타이틀 날짜
    public ImageView saveImage;                                                  // 저장
    public TextView totalText;                                                   // 총시간
    public ScrollView scrollView;

    public LinearLayout stickerLayout;
    public LinearLayout titleLayout;

    public ImageView characterImage;
    public ImageView myPhotoImage;
    public ImageView stickerImage;
    public ImageView dotImage;
    public RelativeLayout saveLayout;
    public LinearLayout trackerContentLayout;
    public RelativeLayout backLayout;
    public ImageView backImage;

    /** 해당하는 시(hh) 텍스트  */
    public TextView hourLabel1, hourLabel2, hourLabel3, hourLabel4, hourLabel5, hourLabel6, hourLabel7, hourLabel8, hourLabel9, hourLabel10,
             hourLabel11, hourLabel12, hourLabel13, hourLabel14, hourLabel15, hourLabel16, hourLabel17, hourLabel18, hourLabel19, hourLabel20,
             hourLabel21, hourLabel22, hourLabel23, hourLabel24;

    /** am, pm 텍스트  */
    public TextView amLabel, pmLabel;

    /** 타임라인 직선 */
    public LinearLayout leftAmLineLayout, rightAmLineLayout,
                 leftPmLineLayout, rightPmLineLayout,
                 hourAmEndLayout, hourPmEndLayout;

    public LinearLayout hourLine1Layout,  hourLine2Layout,  hourLine3Layout,  hourLine4Layout,  hourLine5Layout,  hourLine6Layout,  hourLine7Layout,
                 hourLine8Layout,  hourLine9Layout,  hourLine10Layout, hourLine11Layout, hourLine12Layout, hourLine13Layout, hourLine14Layout,
                 hourLine15Layout, hourLine16Layout, hourLine17Layout, hourLine18Layout, hourLine19Layout, hourLine20Layout, hourLine21Layout,
                 hourLine22Layout, hourLine23Layout, hourLine24Layout;

    public LinearLayout rightLineEndLayout, remindAmEndLayout, remindPmEndLayout;

    public LinearLayout remindLine1Layout, remindLine2Layout, remindLine3Layout, remindLine4Layout, remindLine5Layout, remindLine6Layout,
                 remindLine7Layout, remindLine8Layout, remindLine9Layout, remindLine10Layout, remindLine11Layout, remindLine12Layout,
                 remindLine13Layout, remindLine14Layout, remindLine15Layout, remindLine16Layout, remindLine17Layout, remindLine18Layout,
                 remindLine19Layout, remindLine20Layout, remindLine21Layout, headerContainer, remindLine23Layout, remindLine24Layout;

    public LinearLayout trackerChartLayout, trackerChartBodyLayout, amRootLayout, pmRootLayout;

    public RelativeLayout hourCell1, hourCell2, hourCell3, hourCell4, hourCell5, hourCell6, hourCell7, hourCell8, hourCell9, hourCell10,
                   hourCell11, hourCell12, hourCell13, hourCell14, hourCell15, hourCell16, hourCell17, hourCell18, hourCell19, hourCell20,
                   hourCell21, hourCell22, hourCell23, hourCell24;

    public HorizontalBarChart timeChart;                                  // 타임 차트
    public TextView trackerChartText;                                     // 타임차트 텍스트
    public LinearLayout timeChartLayout;

    /**
     * This reads the capture extras. "status" selects both planner and tracker (0), planner only
     * (1) or tracker only (2). "sum" and "planSum" are the tracker and planner totals in minutes
     * and drive the chart percentages. Missing int extras default to 0, so a missing "planSum"
     * hides the chart. All cell sizing and content rendering wait for the first layout pass,
     * because cell widths are unknown before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_capture);

        Intent intent = getIntent();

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
        headerContainer = findViewById(R.id.ll_remind_line22);
        remindLine23Layout = findViewById(R.id.ll_remind_line23);
        remindLine24Layout = findViewById(R.id.ll_remind_line24);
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

        dataHelper = new RemindDao(this);

        backLayout.setOnClickListener(new TimeTableCaptureCloseListener(this));
        saveLayout.setOnClickListener(new TimeTableCaptureListener(this));

        int version = Build.VERSION.SDK_INT;

        exportLanguage = getResources().getConfiguration().getLocales().get(0).getLanguage();

        /** 여러가지 설정값들 가져오기 */
        int basicBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int basicBgFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        int gridColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int barTypeFace1 = AppSettings.getInstance().statusBarFontColor;
        int backImageType = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();
        graphType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        try{
            Window window = getWindow();
            // This flag lets setStatusBarColor take effect. Any exception in this block is
            // swallowed and leaves the system bar styling unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(basicBgColor);

            // On API 30 and later the insets controller makes the same choice as the branch below.
            // barTypeFace1 == 1 sets appearance bit 8 and any other value clears it; the mask of 8
            // limits the change to that bit.
            if(version >= 30) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (barTypeFace1 == 1){
                    windowInsetsController.setSystemBarsAppearance(8, 8);
                } else {
                    windowInsetsController.setSystemBarsAppearance(0 , 8);
                }
            } else {
                if (barTypeFace1 == 1){//검은색 글자
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {//흰색 글자
                    // Zero clears every system UI visibility flag, not only the light status bar
                    // flag.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }catch(Exception e){
        }

        /** 배경 수정 */
        bodyContainer.setBackgroundColor(bgColor);
        /** 헤더 배경색 수정 */
        footerCell.setBackgroundColor(basicBgColor);

        GradientDrawable drawable;
        try{
            // The cast fails if the background is not a GradientDrawable. The exception is
            // swallowed and the background keeps its color.
            drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(bgColor);
        }catch(Exception e){
        }

        try{
            drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(gridColor);
        }catch(Exception e){
        }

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

        // Type 0 selects the "_w" variants of the back and save icons, and any other value selects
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
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(ReminderUtils.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")){             //개인사진
            characterImage.setVisibility(View.GONE);
            // For "P" the stored name is used as a local file path. The image is requested at
            // 300x300 px with no transformation.
            RequestManager requestManager = Glide.with(this);
            requestManager.load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions().override(300, 300)
                            .dontTransform()).into(myPhotoImage);
        } else {
            // Any other charType, including null, hides both the character and the photo view.
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }
        /** 스티커와 돗 세팅 */
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {                        // 스티커
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(ReminderUtils.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {                // 돗
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            // Any other stickerType, including null, hides both the sticker and the dot view.
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        /** 타임트레커 설정 값 조회 */
        PhotoItem trackerSetting = dataHelper.getTimeTrackerSetting();
        // When no tracker setting row exists, a default row is built and saved. Its color falls
        // back in order: the current point color, then the point color after reloading user data,
        // then a fixed default.
        if (trackerSetting == null) {//초기 없으면
            String pointColors = AppSettings.getInstance().pointColor;
            if(ReminderUtils.nvl(pointColors).equals("")) {
                ReminderUtils.loadUserData(this);
                pointColors = AppSettings.getInstance().pointColor;
                if(ReminderUtils.nvl(pointColors).equals("")) {
                    pointColors = "#232323";
                }
            }
            trackerSetting = new PhotoItem();
            trackerSetting.data1 = "TIME_TRACKER";
            trackerSetting.data2 = "TIME_TRACKER_SETTING";
            trackerSetting.data3 = "T";
            trackerSetting.data4 = pointColors;
            trackerSetting.data5 = "Y";
            trackerSetting.data6 = "0";
            dataHelper.setMultiInfo3(trackerSetting);
        }

        String lineColors = "";
        // Types "S" and "C" take the stored color in data4. Any other type, including the "T"
        // written by the default above, uses the current app point color.
        if(ReminderUtils.nvl(trackerSetting.data3).equals("S")) {
            lineColors = trackerSetting.data4;
        } else if(ReminderUtils.nvl(trackerSetting.data3).equals("C")) {
            lineColors = trackerSetting.data4;
        } else {
            lineColors = AppSettings.getInstance().pointColor;
        }

        /** AM, PM의 세로 직선 색 */
        leftAmLineLayout.setBackgroundColor(Color.parseColor(lineColors));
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

        chartMode = AppSettings.getInstance().isTimeChart;
        String langType = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        /** 타임테이블 글씨 세팅 */
        try {
                // Languages other than Korean and Japanese get a smaller total text.
                // setTextSize(float) takes sp units.
                if(!ReminderUtils.nvl(langType).equals("ko") && !ReminderUtils.nvl(langType).equals("ja")){
                    totalText.setTextSize(12);
                }
        }catch (Exception e){

        }

        // The labels use a 12-hour clock. The first twelve cells read 0:00 to 11:00, and the next
        // twelve read 12:00, then 1:00 to 11:00.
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
            String str = ReminderUtils.getTitleDateFormat(TimeTableCaptureActivity.this, exportLanguage, dateValue, 0, graphType);
            titleText.setText(str);
        }

        // A missing "total" extra shows as empty text rather than failing.
        totalText.setText(ReminderUtils.nvl(screenTitle));

        hourCell1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so this body runs only once. The
                // setLayoutParams calls below request another layout pass, and a second run would
                // query the database again and append every tracker row to trackerContentLayout a
                // second time.
                hourCell1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int baseHeight = Math.round(getResources().getDimension(R.dimen.dp38));
                Math.round(getResources().getDimension(R.dimen.dp2));
                int baseWidth = Math.round(getResources().getDimension(R.dimen.dp1));
                // The line thickness is half a dp, rounded half up. At density 3, 1.5 px becomes 2
                // px. At density 2 it is 1 px, and at density 1, 0.5 px becomes 1 px.
                int timeTableIconSize = Math.round(baseWidth/2f);

                cellWidth = hourCell1.getWidth();
                cellHeight = hourCell1.getHeight();

                // 셀 너비를 60(분)의 배수로 맞춤
                cellWidth = cellWidth-(cellWidth-(cellWidth-(cellWidth-(cellWidth/60*60))));
                cellTimeLine = cellWidth / 60;

                // One LayoutParams instance is shared by all 24 cells. Changing it later changes
                // every cell at once.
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

                // The AM column is one cell plus 38 dp plus 1 dp wide, and the PM column adds
                // another half dp using integer division. Example at density 3: 720 + 114 + 3 =
                // 837 px for AM and 838 px for PM.
                int amRootWidthPx = cellWidth + baseHeight + baseWidth;
                LinearLayout.LayoutParams amWidthParams = new LinearLayout.LayoutParams(amRootWidthPx, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
                amRootLayout.setLayoutParams(amWidthParams);

                int pmRootWidthPx = cellWidth + baseHeight + baseWidth + (baseWidth/2);
                LinearLayout.LayoutParams pmWidthParams = new LinearLayout.LayoutParams(pmRootWidthPx, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
                pmRootLayout.setLayoutParams(pmWidthParams);

                /** 가로 줄 두께 */
                LinearLayout.LayoutParams hourLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, timeTableIconSize);

                /** 세로 바 두께 */
                LinearLayout.LayoutParams hourVLineParams = new LinearLayout.LayoutParams(timeTableIconSize, ViewGroup.LayoutParams.MATCH_PARENT);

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
                leftPmLineLayout.setLayoutParams(hourVLineParams);
                rightAmLineLayout.setLayoutParams(hourVLineParams);
                rightPmLineLayout.setLayoutParams(hourVLineParams);
                rightLineEndLayout.setLayoutParams(hourVLineParams);

                // 트래커 설정 값 호출
                timeTrackerSetting = dataHelper.getTimeTracker(dateValue);

                // 플래너 설정 값 호출
                timePlanSetting = dataHelper.getTimePlan(dateValue);

                // Cells are cleared before rendering so each one shows only what the calls below
                // add.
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

                ArrayList<Integer> uniqueRemindIdxList = new ArrayList<>();

                // With amStatus 0 the planner is rendered before the tracker. The index list given
                // to both comes only from the tracker row and stays empty when there is none.
                // Status 1 passes an empty list. Any value other than 0, 1 or 2 leaves all 24
                // cells empty.
                if(amStatus == 0) {         // 플래너 트래커 모두 노출
                    if (timeTrackerSetting != null) {
                        uniqueRemindIdxList = parseUniqueMinuteIndexes(timeTrackerSetting);
                    }
                    renderTimeTable(timePlanSetting, true, false, uniqueRemindIdxList);
                    renderTimeTable(timeTrackerSetting, true, true, uniqueRemindIdxList);
                } else if(amStatus == 1) {  // 플래너만 노출
                    renderTimeTable(timePlanSetting, true, false, uniqueRemindIdxList);
                } else if(amStatus == 2) {  // 트래커만 노출
                    renderTimeTable(timeTrackerSetting, true, true, uniqueRemindIdxList);
                }

                // The chart appears only when three conditions hold: chartMode is non-zero, both
                // planner and tracker are shown (amStatus 0), and planTimeMinute is non-zero.
                // Every other case hides both chart containers.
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

                    Typeface font1 = null;

                    try {
                        // fontType 2 to 5 select bundled bold fonts for the bar value text. Any
                        // other value, or an exception while loading, falls back to the platform
                        // default bold typeface.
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
                        ArrayList<BarEntry> dataEntries = new ArrayList<>();

                        /** 타임 플래너 */
                        getResources().getString(R.string.time_plan);
                        /** 타임 트래커 */
                        String timeTrackerValueToDay = getResources().getString(R.string.time_tracker);

                        int trackerPercent = 100;
                        int plannerPercent;

                        if (planTimeMinute > 0 && realTimeMinute > 0) {
                            // 플래너 대비 트래커 비율
                            trackerPercent = (int) ((float) 100 / planTimeMinute * realTimeMinute);
                            plannerPercent = 100 - trackerPercent;
                            plannerPercent = plannerPercent < 0 ? 0 : plannerPercent;
                        } else if (planTimeMinute > 0 && realTimeMinute == 0) {
                            // 플래너만
                            plannerPercent = 100;
                            trackerPercent = 0;
                        } else {
                            // This branch is reached only when planTimeMinute is zero or negative.
                            // trackerPercent keeps its initial 100 only when the plan is exactly 0
                            // and the tracker is positive. Every other combination gives 0 for
                            // both segments.
                            if (planTimeMinute != 0 || realTimeMinute <= 0) {
                                trackerPercent = 0;
                            }
                            plannerPercent = 0;
                        }

                        int realTrackerChartColor = Color.parseColor(AppSettings.getInstance().topBgColor);
                        try {
                            // 반투명 컬러
                            if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals("")) {
                                String topBgColorStr = AppSettings.getInstance().topBgColor;
                                topBgColorStr = topBgColorStr.replaceAll("#", "");
                                // This prepends the alpha byte 60 hex (96 of 255, about 38 %
                                // opacity) to the header color, so "#1E88E5" becomes "#601E88E5".
                                // The result is a valid color only when topBgColor is a six-digit
                                // #RRGGBB value. Any other form makes parseColor throw, and the
                                // catch keeps the opaque color set just above.
                                realTrackerChartColor = Color.parseColor("#60" + topBgColorStr);
                            }
                        } catch (Exception e) {

                        }

                        try {
                            int realColor = Color.parseColor(AppSettings.getInstance().topBgColor);
                            int valueTextColor = Color.parseColor(AppSettings.getInstance().topFontColor);

                            int[] stackColorset = {
                                    realColor,
                                    realTrackerChartColor
                            };

                            String[] stackLabels = {
                                    timeTrackerValueToDay + ": " + trackerPercent + "%",
                                    ""
                            };

                            float[] stackValue = new float[2];
                            // The stack order is the tracker first and the plan remainder second.
                            // stackColorset and stackLabels are indexed the same way. The tracker
                            // segment is drawn in the opaque header color and the remainder in its
                            // translucent variant, and only the tracker segment carries a label.
                            stackValue[0] = (float) trackerPercent;
                            stackValue[1] = (float) plannerPercent;

                            dataEntries.add(new BarEntry(0, stackValue));

                            BarDataSet barDataSet;
                            barDataSet = new BarDataSet(dataEntries, "");
                            barDataSet.setColors(stackColorset);
                            barDataSet.setStackLabels(stackLabels);

                            barDataSet.setValueTypeface(font1);
                            barDataSet.setValueTextColor(valueTextColor);
                            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

                            TimeTableValueFormatter formatter = new TimeTableValueFormatter(TimeTableCaptureActivity.this);
                            barDataSet.setValueFormatter(formatter);

                            dataSets.add(barDataSet);

                            BarData data = new BarData(dataSets);

                            timeChart.setPinchZoom(false);
                            // A zero-length animation draws the final bars at once, so the view
                            // shows the finished chart.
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

                            YAxis chartYAxisLeft = timeChart.getAxisLeft();
                            chartYAxisLeft.setDrawGridLines(false);
                            chartYAxisLeft.setEnabled(false);
                            chartYAxisLeft.setAxisMinimum(0);
                            // The axis spans exactly the sum of both segments, so the stacked bar
                            // always fills the full width. Example: 75 + 25 gives a maximum of
                            // 100, and 125 + 0 gives 125. When both segments are 0 the maximum is
                            // also 0.
                            chartYAxisLeft.setAxisMaximum(plannerPercent + trackerPercent);

                            YAxis chartYAxisRight = timeChart.getAxisRight();
                            chartYAxisRight.setDrawGridLines(false);
                            chartYAxisRight.setEnabled(false);

                            XAxis chartXAxis = timeChart.getXAxis();
                            chartXAxis.setEnabled(false);

                            data.setValueTextSize(12);
                            timeChart.getLegend().setEnabled(false);

                            trackerChartLayout.setBackgroundColor(realColor);

                            // The caption repeats the first stack label, so both show the same
                            // percentage.
                            trackerChartText.setText(timeTrackerValueToDay + ": " + trackerPercent + "%");
                            timeChart.setFitBars(false);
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
                    // Rows are numbered in groupList order. Each group gives the next orderNum to
                    // the first still-unnumbered row whose idx matches, and the break keeps a
                    // group from numbering more than one row. Rows that match no group keep
                    // orderNum 0 and get no group colors here.
                    for(int groupIndex=0; groupIndex<groupList.size(); groupIndex++) {
                        for(int j=0; j<timeTrackerRemindInfo.size(); j++) {
                            if(timeTrackerRemindInfo.get(j).orderNum == 0
                                    && groupList.get(groupIndex).idx == timeTrackerRemindInfo.get(j).idx) {
                                timeTrackerRemindInfo.get(j).orderNum = orderNo;
                                // Masking with 0xFFFFFF drops the alpha byte, so the group color
                                // is always six hex digits. The planner circle color then gets
                                // alpha 55 hex (85 of 255, about 33 %). Example: 0xFF3366CC
                                // becomes "#3366CC" and "#553366CC".
                                timeTrackerRemindInfo.get(j).groupColor = String.format("#%06X", 0xFFFFFF & groupList.get(groupIndex).color);
                                String makeHex = timeTrackerRemindInfo.get(j).groupColor;
                                makeHex = makeHex.replaceAll("#", "");
                                timeTrackerRemindInfo.get(j).groupTextColor = "#55" + makeHex;
                                orderNo++;
                                break;
                            }
                        }
                    }

                    // Collections.sort is stable. Rows with equal orderNum, including all
                    // unnumbered rows at 0, keep their query order, and the unnumbered rows come
                    // before the numbered ones.
                    Collections.sort(timeTrackerRemindInfo, new ReminderOrderComparator());

                    LayoutInflater layoutInflater = LayoutInflater.from(TimeTableCaptureActivity.this);

                    String timeTrackerTimeText = "";

                    for(int i=0; i<timeTrackerRemindInfo.size(); i++) {
                        // Inflating with a null parent discards the layout_* attributes on the
                        // item's root view. addView then applies trackerContentLayout's default
                        // layout parameters.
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
                            // data3 and data6 are read as "hours:minutes". Only the exact text "0"
                            // counts as zero: "0:10" shows "10m", "2:0" shows "2h" and "1:10"
                            // shows "1h 10m", while a padded "00:10" shows "00h 10m". A value that
                            // does not split into exactly two parts leaves the text empty.
                            String[] timeTrackerTimeArray = timeTrackerTimeData.split("[:]");
                            // data6 is split before either text is set. If it throws, the whole
                            // block is abandoned and neither time view receives text from this
                            // row.
                            String[] planTimeArray = timeTrackerRemindInfo.get(i).data6.split("[:]");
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
                        tv.setText(timeTrackerRemindInfo.get(i).content);

                        // Visibility depends only on whether the raw data3 is empty, not on
                        // whether it parsed. A non-empty value that did not split into two parts
                        // shows a circle next to empty time text.
                        if (ReminderUtils.nvl(timeTrackerRemindInfo.get(i).data3).equals("")) {
                            iv.setVisibility(View.GONE);
                            time1.setVisibility(View.GONE);
                        } else {
                            iv.setVisibility(View.VISIBLE);
                            time1.setVisibility(View.VISIBLE);
                            try {
                                // If the background is not a GradientDrawable, or groupColor is
                                // absent or does not parse, the exception is swallowed and the
                                // circle keeps its drawable's own color.
                                GradientDrawable shapeDrawable = (GradientDrawable) iv.getBackground();
                                shapeDrawable.setColor(Color.parseColor(timeTrackerRemindInfo.get(i).groupColor));
                            } catch (Exception e1) {
                            }
                        }

                        // The planner side follows the same rule, using data6 and the translucent
                        // groupTextColor.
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

                        // Rows are only ever appended here. This is why the layout callback must
                        // run a single time per activity.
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

        @Override
        public int compare(ScheduleEvent item1, ScheduleEvent item2) {
            // The order is ascending by orderNum. Explicit comparisons rather than subtraction
            // cannot overflow int. Equal values return 0, so the stable sort keeps their relative
            // order.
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
