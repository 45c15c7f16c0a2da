package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;

import app.listeners.HabitDetailCloseClickListener;
import app.listeners.BaseActivity;
import app.listeners.HabitDetailDatePickerListener;
import app.listeners.HabitDetailRefreshListener;
import app.listeners.HabitPrevMonthListener2;
import app.listeners.HabitNextMonthListener;
import app.model.PhotoItem;
import myremind.app.core.common.util.StringUtil;
import myremind.app.core.common.util.RemindDao;
import app.util.AppSettings;
import app.util.LoadingDialog;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class HabitDetailHorizontalViewActivity extends BaseActivity {

    /**
     * This request code must match the check in onActivityResult.
     */
    private static final int HABIT_DETAIL_RELOAD_CODE = 100;

    public Handler handler = new Handler();
    public LoadingDialog dataStore = null;
    public MyRemindApplication app14;

    public RelativeLayout backLayout, titleLayout, headLayout;
    public LinearLayout prevLayout, nextLayout, rootLayout, bodyLayout, contentLayout, footerLayout;
    public ScrollView habitTrackerScroll;
    public FrameLayout habitTrackerFrame;
    public TextView titleText, prevMonthText, nextMonthText, todayText, emptyText;
    public ImageView backIcon, prevIcon, nextIcon, backIcon2, addIcon, shareIcon, myPhotoView;

    public String language;

    public String pointColor;
    public int circleColor;
    public int fontColor;

    public String currentDate;
    public String currentDay;
    public String selectedDate;
    public int currentMonth;
    public int currentYear;
    public int selectedYear;
    public int selectedMonth;
    public boolean isPaid;

    public PhotoItem habitTrackerSetting;
    public RemindDao habitDataStore;
    public int dateNotiType;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_habit_detail_horizontal_view);

        app14 = (MyRemindApplication) getApplication();
        // selectedDate is a month key. "-01" is appended to it wherever the first day of that
        // month is needed.
        selectedDate = getIntent().getStringExtra("date");

        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);

        rootLayout = findViewById(R.id.ll_root);
        backIcon2 = findViewById(R.id.iv_character);
        shareIcon = findViewById(R.id.iv_sticker);
        bodyLayout = findViewById(R.id.ll_sticker);
        headLayout = findViewById(R.id.rl_head);
        contentLayout = findViewById(R.id.ll_title);
        backIcon = findViewById(R.id.iv_back);
        myPhotoView = findViewById(R.id.iv_my_photo);
        addIcon = findViewById(R.id.iv_dot);
        footerLayout = findViewById(R.id.ll_habit_tracker);
        habitTrackerScroll = findViewById(R.id.sv_habit_tracker);
        emptyText = findViewById(R.id.tv_empty);
        habitTrackerFrame = findViewById(R.id.fl_habit_tracker);

        prevLayout = findViewById(R.id.ll_prev);
        prevIcon = findViewById(R.id.iv_prev);
        prevMonthText = findViewById(R.id.tv_prev);

        nextLayout = findViewById(R.id.ll_next);
        nextIcon =  findViewById(R.id.iv_next);
        nextMonthText = findViewById(R.id.tv_next);

        todayText = findViewById(R.id.tv_today);
        titleLayout = findViewById(R.id.rl_title);

        currentDate = StringUtil.currentDate();
        // This is the day of the month without zero padding, for example "5" on the fifth.
        currentDay = "" + StringUtil.getDateCal(currentDate).get(Calendar.DATE);

        habitDataStore = new RemindDao(this);
        habitTrackerSetting = habitDataStore.getHabitTrackerSetting();
        // With no stored tracker setting, a default is built and saved so later launches read it.
        // The color falls back from the app point color, to the color after reloading user data,
        // to "#232323".
        if(habitTrackerSetting == null) {
            String bgColor = AppSettings.getInstance().pointColor;
            if((StringUtil.nvl(bgColor).equals(""))) {
                StringUtil.loadUserData(this);
                bgColor = AppSettings.getInstance().pointColor;

                if(StringUtil.nvl(bgColor).equals("")) {
                    bgColor = "#232323";
                }
            }
            habitTrackerSetting = new PhotoItem();
            habitTrackerSetting.data1 = "HABIT_TRACKER";
            habitTrackerSetting.data2 = "HABIT_TRACKER_SETTING";
            habitTrackerSetting.data3 = "T";
            habitTrackerSetting.data4 = bgColor;
            habitTrackerSetting.data5 = "Y";

            habitDataStore.setMultiInfo3(habitTrackerSetting);
        }

        // Stored types "S" and "C" both take their color from data4. Any other type, including the
        // default "T" written above, uses the app-wide point color, so the stored data4 is ignored
        // in that case.
        if(StringUtil.nvl(habitTrackerSetting.data3).equals("S")) {
            pointColor = habitTrackerSetting.data4;
        }
        else if(StringUtil.nvl(habitTrackerSetting.data3).equals("C")) {
            pointColor = habitTrackerSetting.data4;
        }
        else {
            pointColor = AppSettings.getInstance().pointColor;
        }

        isPaid = StringUtil.paymentCheck(this);

        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Color.parseColor throws on a malformed color string. These calls sit outside any try, so
        // a bad stored color stops onCreate.
        circleColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int backColorType = AppSettings.getInstance().topBgIcon;
        int fontColorType = AppSettings.getInstance().bgIcon;
        dateNotiType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        // Any failure while styling the window is ignored, so the screen still opens with default
        // bars.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(circleColor);

            // Android R and later use WindowInsetsController; older versions use the deprecated
            // system UI flags. A statusBarFontColor of 1 asks for dark status bar icons.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1) {
                    // The second argument is a mask, so only the light-status-bar bit changes.
                    // Passing 0 as the value clears that bit.
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
                else {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
            else {
                if(statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                else {
                    // This clears every system UI visibility flag, not only the light status bar
                    // flag.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch(Exception e) {
        }

        headLayout.setBackgroundColor(circleColor);
        rootLayout.setBackgroundColor(bgColor);
        // The background is recolored only when it is a GradientDrawable. A failed cast is
        // swallowed and the layout color stays as it is.
        try {
            GradientDrawable backShape = (GradientDrawable) bodyLayout.getBackground();
            backShape.setColor(bgColor);
        } catch(Exception e) { }
        try {
            GradientDrawable backShape = (GradientDrawable) contentLayout.getBackground();
            backShape.setColor(titleLineColor);
        } catch(Exception e) { }

        StringUtil.setFontTypeBold(this, titleText);
        StringUtil.setFontType(this, emptyText);
        StringUtil.setFontTypeBold(this, prevMonthText);
        StringUtil.setFontTypeBold(this, nextMonthText);
        StringUtil.setFontTypeBold(this, todayText);

        titleText.setTextColor(topFontColor);
        todayText.setTextColor(topFontColor);

        emptyText.setTextColor(fontColor);
        prevMonthText.setTextColor(fontColor);
        nextMonthText.setTextColor(fontColor);

        // Type 0 selects the _w icon variants.
        if(backColorType == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        }
        else {
            backIcon.setImageResource(R.drawable.back);
        }

        if(fontColorType == 0) {
            prevIcon.setImageResource(R.drawable.prev_w);
            nextIcon.setImageResource(R.drawable.next_w);
        }
        else {
            prevIcon.setImageResource(R.drawable.prev);
            nextIcon.setImageResource(R.drawable.next);
        }

        // Character type "C" shows a drawable resource and type "P" loads charName as a file path
        // through Glide, cropped to 300x300. Any other type hides both views.
        if(StringUtil.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            backIcon2.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(StringUtil.nvl(AppSettings.getInstance().charType).equals("P")) {
            backIcon2.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions().centerCrop().override(300, 300).dontTransform();
            Glide.with(this).load("file://"+AppSettings.getInstance().charName).apply(options).into(myPhotoView);
        }
        else {
            myPhotoView.setVisibility(View.GONE);
            backIcon2.setVisibility(View.GONE);
        }

        // Sticker type "S" shows a sticker image and type "D" shows a dot image. Any other type
        // hides both.
        if(StringUtil.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            addIcon.setVisibility(View.GONE);
            shareIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(StringUtil.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            shareIcon.setVisibility(View.GONE);
            addIcon.setImageResource(StringUtil.getDotImage(AppSettings.getInstance().stickerName));
        }
        else {
            addIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        updateMonthTitles();

        // Any earlier dialog is dismissed first, so dataStore holds at most one live dialog.
        dismissLoadingDialog();
        try {
            dataStore = LoadingDialog.show(this, "", "", true, true, null);
        } catch(Exception e) {
        }

        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, selectedDate+"-01", dateNotiType);
            titleText.setText(showDate);

        } catch(Exception e) {
        }

        // This relies on currentDate being dash-separated, with the year first and the month
        // second.
        String[] currentDateInfo = StringUtil.currentDate().split("-");
        currentYear = Integer.parseInt(currentDateInfo[0]);
        currentMonth = Integer.parseInt(currentDateInfo[1]);

        // The rows are filled 100 ms later on the main thread, after onCreate has returned and the
        // loading dialog has been requested.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                populateHabitRows();
            }
        }, 100);

        backLayout.setOnClickListener(new HabitDetailCloseClickListener(this));
        titleLayout.setOnClickListener(new HabitDetailDatePickerListener(this));
        todayText.setOnClickListener(new HabitDetailRefreshListener(this));
        prevLayout.setOnClickListener(new HabitPrevMonthListener2(this));
        nextLayout.setOnClickListener(new HabitNextMonthListener(this));
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override // onResume() 다음에 호출
    public void onPause() {
        super.onPause();
    }

    /**
     * Payment state is checked again here, so a change made on another screen is picked up on
     * return.
     */
    @Override public void onResume() {
        super.onResume();

        isPaid = StringUtil.paymentCheck(this);
    }

    /**
     * The prev and next labels fall back to the raw month string when formatting fails. The main
     * title keeps its old text in that case.
     */
    public final void updateMonthTitles() {
        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, selectedDate+"-01", dateNotiType);
            titleText.setText(showDate);
        } catch(Exception e) {
        }

        String prevDate = StringUtil.getPrevMonth(selectedDate);
        String nextDate = StringUtil.getNextMonth(selectedDate);

        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, prevDate+"-01", dateNotiType);
            prevMonthText.setText(showDate);
        } catch(Exception e) {
            prevMonthText.setText(prevDate);
        }

        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, nextDate+"-01", dateNotiType);
            nextMonthText.setText(showDate);
        } catch(Exception e) {
            nextMonthText.setText(nextDate);
        }
    }

    /**
     * Rows reload only for HABIT_DETAIL_RELOAD_CODE with RESULT_OK. The application flags tell the
     * list, week calendar and habit status screens to refresh.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(resultCode == RESULT_OK) {
            if(requestCode == HABIT_DETAIL_RELOAD_CODE) {
                populateHabitRows();

                if(app14 != null) {
                    app14.isRemindListReload = true;
                    app14.isWeekCalReload = true;
                    app14.isHabitStatusUpdate = true;
                }
            }
        }
    }

    /**
     * Errors while dismissing are ignored. dataStore keeps its reference afterwards.
     */
    public final void dismissLoadingDialog() {
        try {
            if(dataStore != null) {
                dataStore.dismiss();
            }
        } catch(Exception e) {
        }
    }
}
