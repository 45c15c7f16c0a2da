package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.BaseActivity;
import app.listeners.TimeTableFinishListener;
import app.listeners.TimeTableDatePickerClickListener;
import app.listeners.TimeTablePrevDateClick;
import app.listeners.TimeTableNextDateClickListener;
import app.listeners.TimeTableToViewClickListener;
import app.listeners.TimeTableMenuPopupListener;
import app.listeners.TimeTableAdListener;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Day view that lays out 24 hour rows in an AM half and a PM half, with each row split into 60
 * per-minute cells. Colors, icons and the character or sticker come from AppSettings; the time
 * tracker line color comes from the stored setting record.
 */
public class TimeTableActivity extends BaseActivity {

    public LinearLayout stickerLayout;
    public LinearLayout hourLine17;
    public RelativeLayout hour18Row;
    public AdView adView;
    public LinearLayout titleLayout;
    public LinearLayout hourLine18;
    public RelativeLayout hour19Row;
    public RelativeLayout daumAdLayout;
    public ImageView backImage;
    public LinearLayout hourLine19;
    public RelativeLayout hour20Row;
    public ImageView myPhotoImage;
    public LinearLayout hourLine20;
    public RelativeLayout hour21Row;
    public RemindDao dataHelper;
    public LinearLayout hourLine21;
    public RelativeLayout hour22Row;
    public ImageView dotImage;
    public LinearLayout hourLine22;
    public RelativeLayout hour23Row;
    public TextView hourText1;
    public LinearLayout hourLine23;
    public RelativeLayout hour24Row;
    public TextView hourText2;
    public LinearLayout hourLine24;
    public TextView amText;
    public TextView hourText3;
    public LinearLayout rightLineEnd;
    public TextView pmText;
    public TextView hourText4;
    public LinearLayout remindLineAmEnd;
    public LinearLayout amRoot;
    public TextView hourText5;
    public LinearLayout remindLinePmEnd;
    public LinearLayout pmRoot;
    public TextView hourText6;
    public LinearLayout remindLine1;
    public RelativeLayout moreLayout;
    public TextView hourText7;
    public LinearLayout remindLine2;
    public RelativeLayout changeLayout;
    public TextView hourText8;
    public LinearLayout remindLine3;
    public ImageView changeImage;
    public TextView hourText9;
    public LinearLayout remindLine4;
    public ImageView moreImage;
    public TextView hourText10;
    public LinearLayout remindLine5;
    public TextView summaryView;
    public TextView hourText11;
    public LinearLayout remindLine6;
    public RelativeLayout prevLayout;
    public TextView hourText12;
    public LinearLayout remindLine7;
    public RelativeLayout nextLayout;
    public TextView hourText13;
    public LinearLayout remindLine8;
    public ImageView prevImage;
    public TextView hourText14;
    public LinearLayout remindLine9;
    public ImageView nextImage;
    public TextView hourText15;
    public LinearLayout remindLine10;
    public RelativeLayout titleBar;
    public TextView hourText16;
    public LinearLayout remindLine11;
    public TextView hourText17;
    public LinearLayout remindLine12;
    public TextView hourText18;
    public LinearLayout remindLine13;
    public TextView hourText19;
    public LinearLayout remindLine14;
    public TextView hourText20;
    public LinearLayout remindLine15;
    public TextView hourText21;
    public LinearLayout remindLine16;
    public int year;
    public TextView hourText22;
    public LinearLayout remindLine17;
    public int month;
    public TextView hourText23;
    public LinearLayout remindLine18;
    public int day;
    public TextView hourText24;
    public LinearLayout remindLine19;
    public LinearLayout trackerBar;
    public LinearLayout leftLineAm;
    public LinearLayout remindLine20;
    public TextView percentLabel;
    public LinearLayout rightLineAm;
    public LinearLayout remindLine21;
    public LinearLayout footerLayout;
    public LinearLayout leftLinePm;
    public LinearLayout remindLine22;
    public LinearLayout rightLinePm;
    public LinearLayout remindLine23;
    public LinearLayout hourLineAmEnd;
    public LinearLayout remindLine24;
    public LinearLayout hourLinePmEnd;
    public RelativeLayout hour1Row;
    public LinearLayout hourLine1;
    public RelativeLayout hour2Row;
    public LinearLayout hourLine2;
    public RelativeLayout hour3Row;
    public LinearLayout hourLine3;
    public RelativeLayout hour4Row;
    public LinearLayout hourLine4;
    public RelativeLayout hour5Row;
    public LinearLayout hourLine5;
    public RelativeLayout hour6Row;
    public LinearLayout hourLine6;
    public RelativeLayout hour7Row;
    public LinearLayout hourLine7;
    public RelativeLayout hour8Row;
    public LinearLayout hourLine8;
    public RelativeLayout hour9Row;
    public LinearLayout hourLine9;
    public RelativeLayout hour10Row;
    public LinearLayout hourLine10;
    public RelativeLayout hour11Row;
    public HorizontalBarChart timeChart;
    public RelativeLayout backLayout;
    public LinearLayout hourLine11;
    public RelativeLayout hour12Row;
    public LinearLayout secondFooterLayout;
    public TextView titleText;
    public LinearLayout hourLine12;
    public RelativeLayout hour13Row;
    public LinearLayout headerLayout2;
    public LinearLayout hourLine13;
    public RelativeLayout hour14Row;
    public RelativeLayout contentLayout;
    public LinearLayout hourLine14;
    public RelativeLayout hour15Row;
    public MyRemindApplication myRemindApplication;
    public ImageView characterImage;
    public LinearLayout hourLine15;
    public RelativeLayout hour16Row;
    public ImageView stickerImage;
    public LinearLayout hourLine16;
    public RelativeLayout hour17Row;
    public RelativeLayout adLayout;
    /**
     * Copied from AppSettings in onCreate.
     */
    public int isTimeChart = 0;
    public String currentDate = "";
    /**
     * Measured row width trimmed to a multiple of 60, and its row height. Both stay 0 until the
     * first layout pass.
     */
    public int blockWidth = 0;
    public int blockHeight = 0;
    /**
     * Pixel width of one minute, equal to blockWidth / 60. It is 0 before layout or for rows
     * narrower than 60 px.
     */
    public int cellWidth = 0;
    public boolean isPaid = false;
    public boolean isRefresh = false;
    /**
     * Reset to 0, together with isRefresh, whenever onResume redraws after an update.
     */
    public int tableMode = 0;
    public int topBgColor = 0;
    public int tableFontSize = 0;
    /**
     * Title date format type, passed to getTitleDateFormat.
     */
    public int dateNotiType = 0;
    public String languageCode = "";

    /**
     * Binds the views, applies theme colors and icons, makes sure a time tracker setting record
     * exists, sets up ads and listeners, and then waits for the first layout to size the rows and
     * draw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);

        myRemindApplication = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // Stays null when the starting intent has no "date" extra. The title at 747 is set only
        // for a non-empty value.
        currentDate = intent.getStringExtra("date");

        // Records "timeTable" under key "type" in the "timeViewType" preferences. commit writes
        // synchronously before the rest of the screen is built.
        SharedPreferences prefs2 = getSharedPreferences("timeViewType", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("type", "timeTable");
        editor2.commit();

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

        hour1Row = (RelativeLayout) findViewById(R.id.rl_remind1);
        hour2Row = (RelativeLayout) findViewById(R.id.rl_remind2);
        hour3Row = (RelativeLayout) findViewById(R.id.rl_remind3);
        hour4Row = (RelativeLayout) findViewById(R.id.rl_remind4);
        hour5Row = (RelativeLayout) findViewById(R.id.rl_remind5);
        hour6Row = (RelativeLayout) findViewById(R.id.rl_remind6);
        hour7Row = (RelativeLayout) findViewById(R.id.rl_remind7);
        hour8Row = (RelativeLayout) findViewById(R.id.rl_remind8);
        hour9Row = (RelativeLayout) findViewById(R.id.rl_remind9);
        hour10Row = (RelativeLayout) findViewById(R.id.rl_remind10);
        hour11Row = (RelativeLayout) findViewById(R.id.rl_remind11);
        hour12Row = (RelativeLayout) findViewById(R.id.rl_remind12);
        hour13Row = (RelativeLayout) findViewById(R.id.rl_remind13);
        hour14Row = (RelativeLayout) findViewById(R.id.rl_remind14);
        hour15Row = (RelativeLayout) findViewById(R.id.rl_remind15);
        hour16Row = (RelativeLayout) findViewById(R.id.rl_remind16);
        hour17Row = (RelativeLayout) findViewById(R.id.rl_remind17);
        hour18Row = (RelativeLayout) findViewById(R.id.rl_remind18);
        hour19Row = (RelativeLayout) findViewById(R.id.rl_remind19);
        hour20Row = (RelativeLayout) findViewById(R.id.rl_remind20);
        hour21Row = (RelativeLayout) findViewById(R.id.rl_remind21);
        hour22Row = (RelativeLayout) findViewById(R.id.rl_remind22);
        hour23Row = (RelativeLayout) findViewById(R.id.rl_remind23);
        hour24Row = (RelativeLayout) findViewById(R.id.rl_remind24);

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

        timeChart = (HorizontalBarChart) findViewById(R.id.time_chart);
        secondFooterLayout = (LinearLayout) findViewById(R.id.ll_time_chart);

        titleBar = (RelativeLayout) findViewById(R.id.rl_title);
        trackerBar = (LinearLayout) findViewById(R.id.ll_tracker_chart);

        percentLabel = (TextView) findViewById(R.id.tv_tracker_chart);
        footerLayout = (LinearLayout) findViewById(R.id.ll_tracker_chart_body);

        adLayout = (RelativeLayout) findViewById(R.id.rl_ad);
        adView = (AdView) findViewById(R.id.adview);
        daumAdLayout = (RelativeLayout) findViewById(R.id.rl_daum_ad);

        dataHelper = new RemindDao(this);

        AppSettings appSettings = AppSettings.getInstance();
        // Each theme color setting must be a string that Color.parseColor accepts, such as #RRGGBB
        // or #AARRGGBB. Otherwise IllegalArgumentException stops onCreate here.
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
            ReminderUtils.getColor(this, R.color.disableTextColor);
        }

        // Status bar styling is best effort. Any exception in this block is swallowed, and the
        // screen keeps whatever the system bar already shows.
        try {
            int Version = Build.VERSION.SDK_INT;
            Window window = getWindow();
            // setStatusBarColor takes effect only while this window flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and up uses WindowInsetsController. Older levels fall back to the system UI
            // visibility flags.
            if (Version >= 30) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                // A value of 1 requests a light status bar appearance, which means dark icons. Any
                // other value requests light icons.
                if (statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // The mask limits the change to the light status bar bit, so a value of 0
                    // clears only that bit.
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Passing 0 clears every system UI visibility flag on the decor view, not only
                    // the light status bar flag.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }

        contentLayout.setBackgroundColor(topBgColor);
        headerLayout2.setBackgroundColor(bgColor);

        try {
            // This works only when the layout background is a GradientDrawable. With any other
            // drawable type the cast throws, and the tint is skipped.
            GradientDrawable background = (GradientDrawable) stickerLayout.getBackground();
            background.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable background = (GradientDrawable) titleLayout.getBackground();
            background.setColor(titleLineColor);
        } catch (Exception e) {
        }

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

        // A value of 0 selects the *_w drawables for the header icons. Any other value selects the
        // plain ones.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
            moreImage.setImageResource(R.drawable.more_w);
            changeImage.setImageResource(R.drawable.time_tracker_view_w);
        } else {
            backImage.setImageResource(R.drawable.back);
            moreImage.setImageResource(R.drawable.more);
            changeImage.setImageResource(R.drawable.time_tracker_view);
        }

        // The same rule applies to the date arrows: 0 selects the *_w drawables, any other value
        // the *_b ones.
        if (bgIcon == 0) {
            prevImage.setImageResource(R.drawable.prev_w);
            nextImage.setImageResource(R.drawable.next_w);
        } else {
            prevImage.setImageResource(R.drawable.prev_b);
            nextImage.setImageResource(R.drawable.next_b);
        }

        String value = "";

        appSettings = AppSettings.getInstance();
        // charType "C" shows the built-in character image and hides the photo. "P" loads the file
        // path stored in charName into the photo view. Any other value hides both.
        if (ReminderUtils.nvl(appSettings.charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);

            appSettings = AppSettings.getInstance();
            characterImage.setImageResource(ReminderUtils.getCharImage(appSettings.charName));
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

        appSettings = AppSettings.getInstance();
        value = appSettings.stickerType;
        value = ReminderUtils.nvl(value);
        // stickerType "S" shows a sticker and "D" shows a dot, each chosen by stickerName. Any
        // other value hides both.
        if (value.equals("S")) {
            dotImage.setVisibility(View.GONE);

            appSettings = AppSettings.getInstance();
            stickerImage.setImageResource(ReminderUtils.getStickerImage(appSettings.stickerName));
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

        // The time tracker setting record decides the line color. If no record is stored, a
        // default one is built and written back through the DAO, so later reads of this screen
        // find a record.
        PhotoItem pieData = dataHelper.getTimeTrackerSetting();

        if (pieData == null) {
            appSettings = AppSettings.getInstance();
            String color = appSettings.pointColor;
            // An empty theme point color triggers one reload of user data and a second read. If
            // that is still empty, the color falls back to a fixed hex value for data4.
            if (ReminderUtils.nvl(color).equals("")) {
                ReminderUtils.loadUserData(this);
                appSettings = AppSettings.getInstance();
                color = appSettings.pointColor;
                if (ReminderUtils.nvl(color).equals("")) {
                    color = "#232323";
                }
            }

            // The default record has data3 "T". That routes the color choice below to the theme
            // pointColor instead of data4.
            pieData = new PhotoItem();
            pieData.data1 = "TIME_TRACKER";
            pieData.data2 = "TIME_TRACKER_SETTING";
            pieData.data3 = "T";
            pieData.data4 = color;
            pieData.data5 = "Y";
            pieData.data6 = "0";

            dataHelper.setMultiInfo3(pieData);
        }

        String color = "";
        // Both "S" and "C" use the color stored in data4. Any other value uses the theme
        // pointColor, read at this point, so the lines follow the current theme.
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

        // The color must be a string that Color.parseColor accepts. It is parsed once for each
        // view below.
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
        isTimeChart = appSettings.isTimeChart;

        // The language comes from the first locale in the app configuration. Only "ko" and "ja"
        // keep the summary text size from the layout.
        languageCode = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        try {
            if (!ReminderUtils.nvl(languageCode).equals("ko") && !ReminderUtils.nvl(languageCode).equals("ja")) {
                // setTextSize with a single argument is in sp, so the summary text becomes 12sp.
                summaryView.setTextSize(12);
            }

        } catch (Exception e) {
        }

        // Rows 1 to 12 are labelled 0:00 to 11:00, and rows 13 to 24 restart at 12:00, 1:00 and
        // onward. Morning and afternoon are told apart by the AM and PM headers, not by the
        // labels.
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

        // Paid users never see either ad container. For others, ad == 1 shows the AdMob container,
        // hides the other one and loads a banner. Any other value leaves both containers as the
        // layout declares them.
        isPaid = ReminderUtils.paymentCheck(this);

        if(isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }else {
            appSettings = AppSettings.getInstance();
            if(appSettings.ad == 1) {
                adLayout.setVisibility(View.VISIBLE);
                daumAdLayout.setVisibility(View.GONE);

                // Ad setup failures are swallowed, so the screen still opens without a banner.
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    adView.setAdListener(new TimeTableAdListener(this));
                    adView.loadAd(adRequest);
                }catch(Exception e) {}
            }else {
                appSettings = AppSettings.getInstance();
            }
        }

        // Each listener receives this activity and works through its public fields.
        backLayout.setOnClickListener(new TimeTableFinishListener(this));
        titleBar.setOnClickListener(new TimeTableDatePickerClickListener(this));
        prevLayout.setOnClickListener(new TimeTablePrevDateClick(this));
        nextLayout.setOnClickListener(new TimeTableNextDateClickListener(this));
        changeLayout.setOnClickListener(new TimeTableToViewClickListener(this));
        moreLayout.setOnClickListener(new TimeTableMenuPopupListener(this));

        // Defaults to 0 when "tableFontSize" has never been stored in "timeTrackerOption".
        SharedPreferences prefs = getSharedPreferences("timeTrackerOption", MODE_PRIVATE);
        tableFontSize = prefs.getInt("tableFontSize", 0);

        if (!ReminderUtils.nvl(currentDate).equals("")) {
            String value2 = ReminderUtils.getTitleDateFormat(this, languageCode, currentDate, 0, dateNotiType);
            titleText.setText(value2);
        }

        // Calendar.MONTH is zero-based, so month holds 0 for January through 11 for December.
        Calendar calendar = ReminderUtils.getDateCal(currentDate);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        PhotoItem trackerItem = dataHelper.getTimeTracker(currentDate);
        PhotoItem planItem = dataHelper.getTimePlan(currentDate);

        // When neither a tracker entry nor a plan exists for the date, the menu is hidden but
        // keeps its space (INVISIBLE), and the summary shows the no-data text.
        if (trackerItem == null && planItem == null) {
            moreLayout.setVisibility(View.INVISIBLE);
            summaryView.setText(getResources().getString(R.string.time_tracker_today_no_data));
        } else {
            moreLayout.setVisibility(View.VISIBLE);
        }

        // Row sizes depend on the measured width of hour1Row, so the work waits for the first
        // layout pass. The listener removes itself first, because the setLayoutParams calls below
        // trigger another layout and would otherwise call it again.
        hour1Row.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                         @Override
                                                                         public void onGlobalLayout() {
                                                                             hour1Row.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                             int timeTaleWidth = Math.round(getResources().getDimension(R.dimen.dp38));
                                                                             int timeTaleMargin = Math.round(getResources().getDimension(R.dimen.dp2));
                                                                             int timeTaleLineWidth = Math.round(getResources().getDimension(R.dimen.dp1));
                                                                             // This is half of the line width, rounded half up by
                                                                             // Math.round. A 3 px line gives 1.5, which rounds to
                                                                             // 2. A 2 px line gives 1. A 1 px line gives 0.5,
                                                                             // which rounds to 1.
                                                                             int timeTaleHeight = Math.round((float) timeTaleLineWidth / 2);

                                                                             blockWidth = hour1Row.getWidth();
                                                                             blockHeight = hour1Row.getHeight();

                                                                             // one cell per minute: trim the row width to a multiple of 60
                                                                             cellWidth = blockWidth / 60;
                                                                             // With a measured width of 1000 px, cellWidth is 16
                                                                             // and blockWidth becomes 960, leaving 40 px unused.
                                                                             // A row narrower than 60 px gives 0 for both values,
                                                                             // and every row collapses to zero width.
                                                                             blockWidth = cellWidth * 60;

                                                                             // All 24 rows share this one LayoutParams object, so
                                                                             // any later change to blockParam applies to every
                                                                             // row at once.
                                                                             LinearLayout.LayoutParams blockParam = new LinearLayout.LayoutParams(blockWidth, blockHeight);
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
                                                                             hour24Row.setLayoutParams(blockParam);

                                                                             // The width of a half is the trimmed minute row plus
                                                                             // the hour label column and one line. At density 2,
                                                                             // 960 + 76 + 2 gives 1038 px.
                                                                             int totalWidth = blockWidth + timeTaleWidth + timeTaleLineWidth;

                                                                             LinearLayout.LayoutParams amParam = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                                                                             amRoot.setLayoutParams(amParam);

                                                                             // The PM half is wider by half a line width, using
                                                                             // integer division. In the example above, a 2 px
                                                                             // line adds 1 px, so the PM half is 1039 px.
                                                                             LinearLayout.LayoutParams pmParam = new LinearLayout.LayoutParams(timeTaleLineWidth / 2 + totalWidth, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f);
                                                                             pmRoot.setLayoutParams(pmParam);

                                                                             // Horizontal separators take the half-line thickness
                                                                             // across the full width. Vertical separators use the
                                                                             // same thickness down the full height.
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

                                                                             // Runs only after cellWidth and blockWidth have been
                                                                             // set above.
                                                                             refreshTimeTable();
                                                                         }
                                                                     }
        );
    }

    /**
     * Destroys the AdView only when a banner was set up, which means unpaid and ad == 1.
     * Exceptions are swallowed.
     */
    @Override
    public void onDestroy() {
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

    /**
     * Pauses the banner under the same conditions that created it.
     */
    @Override
    public void onPause() {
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

    /**
     * Checks payment again, so a purchase made elsewhere hides both ad containers on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPaid = ReminderUtils.paymentCheck(this);

        if(isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        // The application-wide update flag is cleared before the redraw, so one update triggers
        // exactly one refresh.
        if(myRemindApplication != null) {
            if(myRemindApplication.isTimeTableUpdate) {
                myRemindApplication.isTimeTableUpdate = false;
                isRefresh = false;
                tableMode = 0;

                refreshTimeTable();
            }
        }

        // Resumes the banner only for unpaid users with ad == 1. Any exception is swallowed.
        if(!isPaid) {
            try {
                AppSettings appSettings = AppSettings.getInstance();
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
