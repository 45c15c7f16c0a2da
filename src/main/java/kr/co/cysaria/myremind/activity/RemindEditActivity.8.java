package kr.co.cysaria.myremind.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import app.listeners.BaseActivity;
import app.model.GroupItem;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.log.LogUtil;
import java.util.Calendar;
import java.util.Locale;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.BackPressEditText;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

/**
 * The edit screen for reminder, memo and D-day entries. Intent extras decide the mode, and
 * AppSettings supplies every colour and icon variant.
 */
public class RemindEditActivity extends BaseActivity {

    public RelativeLayout mainLayout, memoTab, ddayTab, dateSelectButton, addCheckButton, commentRelative, deleteButton, saveLayout2;
    public RelativeLayout timeTrackerLayout;
    public LinearLayout attachLayout, data2Layout;
    public RelativeLayout contentLayout2, contentLayout, backButton, lockLayout;
    public RelativeLayout menuLayout;
    public LinearLayout statusLayout, checkBoxSection, locationContainer;
    public ImageView backIcon, saveIcon, repeatIcon, startAlarmIcon, ddayIcon, locationTitleIcon, checkboxTitleIcon, arrowIcon, linkDeleteIcon, linkTitleIcon, habitIcon, habitTrackerTitleIcon, habitNextIcon, statusIcon, colorImage, saveIcon2, lockIcon;
    public ImageView commentTitleIcon, commentDeleteIcon, locationDeleteIcon, shareMsgIcon;

    public TextView dateText, statusText;
    public BackPressEditText contentEdit;
    public LinearLayout rootLayout, headLayout;
    public boolean isHabitStatusUpdateCheck;
    public boolean isHabitDetail;
    public String currentDate = "";
    public RemindDao dbHelper;
    public MyRemindApplication app;
    public ScheduleEvent remindItem;
    public String editType = "REMIND"; // 일정 타입
    public String lang = "";
    public int textColor = 0;
    public int hintColor2;
    public int hintColor = 0;
    public int accentColor = 0;
    public int groupIdx2 = 0;
    public int checkedPos = 0;
    public String schNotiType;
    public String calendarTagType;
    public int bgIconType = 0;
    public boolean calendarFlag = false;
    public boolean fromSearch = false;
    public boolean notiFlag;
    public LinearLayout colorLayout, shareMsgLayout, dateLayout, categoryLayout;
    public HorizontalScrollView imageScroll;
    public int ddayYear, ddayMonth, ddayDay;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;
    public String actName = "";
    public GroupItem currentGroup;
    public LinearLayout groupLayout, pieChartLayout;

    public PieChart pieChart;
    public int chartMode;
    public int insertSubClose = 0; //서브메뉴 닫기

    public TextView pieCenterText, pieSummaryText;
    public int dateNotiType, timeNotiType;
    public boolean isCopy = false; // 리마인드 복사 여부
    public RelativeLayout dateRangeLayout, ddayDateButton;
    public boolean isPaid = false;

    public ScrollView contentScroll;

    public RelativeLayout guideLayout;
    public ImageView guideIcon;
    public boolean isHabitViewDetail;
    public LinearLayout calendarLayout, memoLayout;
    public TextView optionWarningText;

    public LinearLayout checkListLayout, checkItemContainer;
    public ScrollView nameFilterScroll;
    public TextView addButton;
    public LinearLayout nameFilterTopLayout;

    public boolean filterEnabled;

    public boolean checkListVisible;
    public int checkItemCount = 0;
    public int enterKeyNextLine = 0;

    public Handler handler;

    public BackPressEditText.OnBackPressListener backPressListener;

    public TextView linkText;
    public LinearLayout commentLayout, checkBoxContainer, linkLayout, timeLayout,
            repeatLayout, bottomLayout, commentRow, alarmLayout, alarmLayout3,
            locationButtonRow, ddayDateRow, bottomMenuLayout, habitImageLayout,
            habitCheckLayout, stickerLayout, itemBarLayout;

    public TextView colorText, dateHintText;
    public LinearLayout colorHintLayout;
    public EditText commentEdit;
    public RelativeLayout commentCancelButton, locationDeleteButton;
    public TextView ddayTypeText, locationText, groupNameText, repeatText, startTimeText, dashText, endTimeText, alarmText;
    public LinearLayout photoContainer, alarmLayout2, nameListLayout, alarmSectionLayout, habitTimeTexts, habitTimeTexts2;
    public TextView commentTitleText, checkboxTitleText, checkCountText, locationTitleText, ddayTitleText,
            shareText, titleText, shareMsgText, linkTitleText, habitTimeText, habitTimeText2, habitText, habitNotiText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_edit);

        app = (MyRemindApplication) getApplication();

        Intent intent2 = getIntent();
        // This is null when the extra is absent, which replaces the empty-string default.
        currentDate = intent2.getStringExtra("currentDate");
        remindItem = (ScheduleEvent) intent2.getSerializableExtra("remindItem");
        // getStringExtra returns null when the extra is absent, which replaces the "REMIND" field
        // default. That is why editType and actName are always compared through nvl.
        editType = intent2.getStringExtra("menu");
        actName = intent2.getStringExtra("actName");
        calendarFlag = intent2.getBooleanExtra("calendar", false);
        fromSearch = intent2.getBooleanExtra("search", false);
        isCopy = intent2.getBooleanExtra("isCopy", false);
        isHabitDetail = intent2.getBooleanExtra("isHabitDetail", false);
        isHabitViewDetail = intent2.getBooleanExtra("isHabitViewDetail", false);
        isHabitStatusUpdateCheck = intent2.getBooleanExtra("isHabitStatusUpdateCheck", false);

        try {
            // Opening from the calendar or from search clears the application's habit status
            // update flag. Any exception, including a null app, is swallowed.
            if (calendarFlag && app != null) {
                app.isHabitStatusUpdate = false;
            }

            if (fromSearch && app != null) {
                app.isHabitStatusUpdate = false;
            }
        } catch (Exception e) {
        }

        //noti 알림
        notiFlag = intent2.getBooleanExtra("isNoti", false);

        // The notification path also clears the habit status flag before the activity stack is
        // rebuilt.
        if(notiFlag) {
            try {
                if (app != null) {
                    app.isHabitStatusUpdate = false;
                }

                // Finishes every tracked activity, then clears the list and registers only this
                // one, so that the screen opened from a notification is the single tracked
                // activity. The loop must finish the activities before the clear. If app is null,
                // the exception is swallowed and nothing is finished.
                for (int i = 0; i < app.actArr.size(); i++) {
                    app.actArr.get(i).finish();
                }
                app.actArr.clear();
                app.actArr.add(this);
            } catch (Exception e) {
            }
        }

        mainLayout = (RelativeLayout) findViewById(R.id.rl_save);
        attachLayout = (LinearLayout) findViewById(R.id.ll_menu);
        contentLayout2 = findViewById(R.id.rl_tab_sch); // 탭1
        colorText = (TextView) findViewById(R.id.tv_tab_sch); // 탭1_text
        colorHintLayout = findViewById(R.id.ll_tab_sch_line); // 탭1_line
        memoTab = (RelativeLayout) findViewById(R.id.rl_tab_memo); // 탭2
        dateText = (TextView) findViewById(R.id.tv_tab_memo); // 탭2_text
        dateLayout = findViewById(R.id.ll_tab_memo_line); // 탭2_line
        ddayTab = (RelativeLayout) findViewById(R.id.rl_tab_dday); // 탭3
        dateHintText = (TextView) findViewById(R.id.tv_tab_dday); // 탭3_text
        categoryLayout = findViewById(R.id.ll_tab_dday_line); // 탭3_line
        contentEdit = (BackPressEditText) findViewById(R.id.et_content); // 일정 입력창
        commentLayout = findViewById(R.id.ll_comment); // 메모장 입력창
        commentEdit = (EditText) findViewById(R.id.et_comment);
        commentCancelButton = (RelativeLayout) findViewById(R.id.rl_comment_del);
        ddayTypeText = (TextView) findViewById(R.id.tv_dday);
        LinearLayout locationLayout = (LinearLayout) findViewById(R.id.ll_location);
        locationText = (TextView) findViewById(R.id.tv_location);
        locationDeleteButton = (RelativeLayout) findViewById(R.id.rl_location_del);
        checkBoxContainer = findViewById(R.id.ll_checkbox);
        groupNameText = (TextView) findViewById(R.id.tv_group);
        dateSelectButton = (RelativeLayout) findViewById(R.id.rl_sch);
        addCheckButton = (RelativeLayout) findViewById(R.id.rl_checkbox);
        commentRelative = (RelativeLayout) findViewById(R.id.rl_comment);
        imageScroll = findViewById(R.id.hs_photo);
        photoContainer = findViewById(R.id.ll_photo);
        repeatText = (TextView) findViewById(R.id.tv_repeat);
        timeLayout = findViewById(R.id.ll_time);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        dashText = (TextView) findViewById(R.id.tv_dash);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        alarmLayout2 = findViewById(R.id.ll_start_alarm);
        alarmText = (TextView) findViewById(R.id.tv_start_alarm);
        checkBoxSection = findViewById(R.id.ll_checkbox_layout);
        nameListLayout = findViewById(R.id.ll_photo_layout);
        locationContainer = findViewById(R.id.ll_location_layout);
        alarmSectionLayout = findViewById(R.id.ll_repeat_layout);
        bottomLayout = findViewById(R.id.tv_dday_layout);
        repeatLayout = findViewById(R.id.ll_repeat);
        commentRow = findViewById(R.id.ll_comment_title);
        commentTitleText = (TextView) findViewById(R.id.tv_comment_title);
        alarmLayout3 = findViewById(R.id.ll_checkbox_title);
        checkboxTitleText = (TextView) findViewById(R.id.tv_checkbox_title);
        checkCountText = (TextView) findViewById(R.id.tv_checkbox_count);
        locationButtonRow = findViewById(R.id.ll_location_title);
        locationTitleText = (TextView) findViewById(R.id.tv_location_title);
        ddayDateRow = findViewById(R.id.ll_dday_title);
        ddayTitleText = (TextView) findViewById(R.id.tv_dday_title);
        menuLayout = (RelativeLayout) findViewById(R.id.rl_menu);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status);
        statusText = (TextView) findViewById(R.id.tv_status);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        deleteButton = (RelativeLayout) findViewById(R.id.rl_delete);
        LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        HorizontalScrollView shareScroll = (HorizontalScrollView) findViewById(R.id.hs_scroll);
        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.ll_scroll);
        shareText = (TextView) findViewById(R.id.tv_share);
        LinearLayout shareImage = (LinearLayout) findViewById(R.id.ll_share);
        rootLayout = findViewById(R.id.ll_root);
        backButton = (RelativeLayout) findViewById(R.id.rl_back);
        colorImage = (ImageView) findViewById(R.id.iv_group);
        titleText = (TextView) findViewById(R.id.tv_title);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_title);
        headLayout = findViewById(R.id.ll_head);
        stickerLayout = findViewById(R.id.ll_sticker);
        bottomMenuLayout = findViewById(R.id.ll_bottom_menu);
        alarmLayout = findViewById(R.id.ll_title);
        colorLayout = findViewById(R.id.ll_menu_line);
        shareMsgLayout = findViewById(R.id.ll_share_msg);
        shareMsgText = (TextView) findViewById(R.id.tv_share_msg);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        saveIcon = (ImageView) findViewById(R.id.iv_save);
        repeatIcon = (ImageView) findViewById(R.id.iv_repeat);
        startAlarmIcon = (ImageView) findViewById(R.id.iv_start_alarm);
        ddayIcon = (ImageView) findViewById(R.id.iv_dday);
        commentTitleIcon = (ImageView) findViewById(R.id.iv_comment_title);
        commentDeleteIcon = (ImageView) findViewById(R.id.iv_comment_del);
        checkboxTitleIcon = (ImageView) findViewById(R.id.iv_checkbox_title);
        locationTitleIcon = (ImageView) findViewById(R.id.iv_location_title);
        locationDeleteIcon = (ImageView) findViewById(R.id.iv_location_del);
        shareMsgIcon = (ImageView) findViewById(R.id.iv_share_msg);
        ImageView repeatIcon2 = (ImageView) findViewById(R.id.iv_sch);
        ImageView startAlarmIcon2 = (ImageView) findViewById(R.id.iv_comment);
        ImageView ddayIcon2 = (ImageView) findViewById(R.id.iv_checkbox);
        ImageView deleteIcon = (ImageView) findViewById(R.id.iv_delete);
        ImageView menuIcon = (ImageView) findViewById(R.id.iv_menu);
        keyboardLayout = findViewById(R.id.sk_layout);
        dateRangeLayout = (RelativeLayout) findViewById(R.id.rl_dday_input);
        ImageView ddayInputIcon = (ImageView) findViewById(R.id.iv_dday_input);
        data2Layout = findViewById(R.id.ll_link_title);
        linkTitleIcon = (ImageView) findViewById(R.id.iv_link_title);
        linkTitleText = (TextView) findViewById(R.id.tv_link_title);
        ddayDateButton = (RelativeLayout) findViewById(R.id.rl_link_del);
        linkDeleteIcon = (ImageView) findViewById(R.id.iv_link_del);
        linkLayout = findViewById(R.id.ll_link_layout);
        linkText = (TextView) findViewById(R.id.tv_link);
        timeTrackerLayout = (RelativeLayout) findViewById(R.id.rl_time_tracker);
        ImageView habitTrackerIcon = (ImageView) findViewById(R.id.iv_time_tracker);
        itemBarLayout = findViewById(R.id.ll_time_tracker);
        habitTimeTexts = findViewById(R.id.ll_time_tracker_title);
        habitIcon = (ImageView) findViewById(R.id.iv_time_tracker_title);
        habitTimeText = (TextView) findViewById(R.id.tv_time_tracker_title);
        habitTimeText2 = (TextView) findViewById(R.id.tv_time_plan_title);
        habitImageLayout = findViewById(R.id.ll_habit_tracker_title);
        habitTrackerTitleIcon = (ImageView) findViewById(R.id.iv_habit_tracker_title);
        habitText = (TextView) findViewById(R.id.tv_habit_tracker_title);
        habitCheckLayout = findViewById(R.id.ll_habit_noti);
        arrowIcon = (ImageView) findViewById(R.id.iv_habit);
        habitNotiText = (TextView) findViewById(R.id.tv_habit_noti);
        habitNextIcon = (ImageView) findViewById(R.id.iv_habit_next);
        saveLayout2 = (RelativeLayout) findViewById(R.id.rl_save2);
        saveIcon2 = (ImageView) findViewById(R.id.iv_save2);
        groupLayout = findViewById(R.id.ll_group);

        pieChart = (PieChart) findViewById(R.id.time_chart);
        pieChartLayout = findViewById(R.id.ll_time_chart);
        pieCenterText = (TextView) findViewById(R.id.tv_plan_value);
        pieSummaryText = (TextView) findViewById(R.id.tv_tracker_value);
        lockLayout = (RelativeLayout) findViewById(R.id.rl_lock);
        lockIcon = (ImageView) findViewById(R.id.iv_lock);

        contentScroll = findViewById(R.id.sv_scroll);

        guideLayout = findViewById(R.id.rl_guide);
        guideIcon = (ImageView) findViewById(R.id.iv_guide);

        calendarLayout = findViewById(R.id.ll_type);
        memoLayout = findViewById(R.id.ll_type_sample);
        optionWarningText = (TextView) findViewById(R.id.tv_type_sample);

        checkListLayout = findViewById(R.id.ll_name_filter);
        checkItemContainer = findViewById(R.id.ll_name_filter_item);
        nameFilterScroll = findViewById(R.id.sv_name_filter);
        addButton = (TextView) findViewById(R.id.tv_name_filter_close);
        nameFilterTopLayout = (LinearLayout) findViewById(R.id.ll_name_filter_top);
        habitTimeTexts2 = (LinearLayout) findViewById(R.id.ll_time_left);

        contentEdit.setOnBackPressListener(backPressListener);

        // Payment status is read once at creation, and this value is used for the lifetime of the
        // screen.
        isPaid = ReminderUtils.paymentCheck(this);

        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
                // filterEnabled follows the soft keyboard: true while it is shown and false once
                // it hides.
                filterEnabled = true;
            }

            @Override
            public void onSoftKeyboardHide() {
                filterEnabled = false;

                try {
                    if (checkBoxContainer != null && checkBoxContainer.getChildCount() > 0) {
                        checkItemCount = checkBoxContainer.getChildCount();
                    }
                } catch (Exception e) {
                    checkItemCount = 0;
                }
            }
        });

        // The "appSetting" preference contentEnterKeyNextLine decides whether the content field
        // allows line breaks. Any value other than 0 keeps the layout's input type.
        SharedPreferences pref2 = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
        enterKeyNextLine = pref2.getInt("contentEnterKeyNextLine", 0);

        if (enterKeyNextLine == 0) {
            try {
                // 엔터키로 줄바꿈하지 않도록 멀티라인 플래그를 제거한다.
                contentEdit.setRawInputType(contentEdit.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } catch (Exception e) {
            }
        }

        dbHelper = new RemindDao(this);
        Configuration configuration = getApplicationContext().getResources().getConfiguration();
        // Only the first locale of the configuration's locale list is used to build the language
        // tag.
        Locale locale = configuration.getLocales().get(0);
        lang = LogUtil.getLocaleTag(locale);

        // Color.parseColor throws on a malformed value. Unlike the blocks below, these settings
        // reads are not wrapped in try/catch, so a bad stored colour stops onCreate here.
        textColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int textColor2 = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        hintColor = Color.parseColor(AppSettings.getInstance().fontColor);
        accentColor = Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        int lineColor2 = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int bgIcon2 = AppSettings.getInstance().topBgIcon;
        bgIconType = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().btnColor);

        dateNotiType = AppSettings.getInstance().dateNotiType;
        timeNotiType = AppSettings.getInstance().timeNotiType;

        //입력창 글씨 색 변경
        try {
            String text2 = AppSettings.getInstance().fontColor;
            String sub1 = text2.substring(1, AppSettings.getInstance().fontColor.length());

            // Builds the hint colour by putting the alpha byte 0x75 (117 of 255, about 46%
            // opacity) in front of the six hex digits of fontColor. For example, "#333333" becomes
            // "#75333333". If fontColor already carries an alpha byte or is malformed, the parse
            // or substring throws and the fallback colour below is used.
            hintColor2 = Color.parseColor("#75" + sub1);

        } catch (Exception e) {
            hintColor2 = ReminderUtils.getColor(this, R.color.disableTextColor);
        }

        //입력창 글씨 색 변경
        contentEdit.setHintTextColor(hintColor2);
        // The three tab labels start in the faded hint colour. In the reminder branch, colorText
        // is switched to the full font colour to mark its tab as current.
        colorText.setTextColor(hintColor2);
        dateText.setTextColor(hintColor2);
        dateHintText.setTextColor(hintColor2);
        commentEdit.setHintTextColor(hintColor2);

        // 상태바 색상과 글자색을 변경 해준다.
        // 글자색은 밝은 색상의 경우 어두운 색을 통해 변경한다.
        // 운영체제에 따라 글자색을 변경하는 방법이 다르다.

        try {

            int currentApiVersion = android.os.Build.VERSION.SDK_INT;

            Window window = getWindow();

            // setStatusBarColor has no effect unless the window draws the system bar backgrounds,
            // so this flag must be added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // textColor holds the top background colour, not a text colour. It tints the status
            // bar, the header, the tab underline layout and the habit notice row.
            window.setStatusBarColor(textColor);

            // R = 30
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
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

        headLayout.setBackgroundColor(textColor);
        rootLayout.setBackgroundColor(bgColor);
        bottomMenuLayout.setBackgroundColor(bgColor);
        colorLayout.setBackgroundColor(textColor);

        try {
            // The background is cast to GradientDrawable. If the layout gives this view another
            // drawable type, the cast throws, the exception is swallowed, and the layout colour
            // stays.
            GradientDrawable drawable2 = (GradientDrawable) stickerLayout.getBackground();
            drawable2.setColor(bgColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable drawable20 = (GradientDrawable) alarmLayout.getBackground();
            drawable20.setColor(lineColor2);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, colorText);
        ReminderUtils.setFontTypeBold(this, dateText);
        ReminderUtils.setFontTypeBold(this, dateHintText);

        ReminderUtils.setFontTypeBold(this, contentEdit);
        ReminderUtils.setFontType(this, commentEdit);
        ReminderUtils.setFontType(this, ddayTypeText);
        ReminderUtils.setFontType(this, locationText);
        ReminderUtils.setFontTypeBold(this, groupNameText);
        ReminderUtils.setFontType(this, commentTitleText);
        ReminderUtils.setFontType(this, checkboxTitleText);
        ReminderUtils.setFontType(this, checkCountText);
        ReminderUtils.setFontType(this, locationTitleText);
        ReminderUtils.setFontType(this, ddayTitleText);
        ReminderUtils.setFontType(this, statusText);
        ReminderUtils.setFontType(this, shareText);
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, startTimeText);
        ReminderUtils.setFontType(this, dashText);
        ReminderUtils.setFontType(this, endTimeText);
        ReminderUtils.setFontType(this, alarmText);
        ReminderUtils.setFontType(this, repeatText);
        ReminderUtils.setFontType(this, shareMsgText);
        ReminderUtils.setFontType(this, linkTitleText);
        ReminderUtils.setFontType(this, linkText);
        ReminderUtils.setFontType(this, habitTimeText);
        ReminderUtils.setFontType(this, habitTimeText2);
        ReminderUtils.setFontType(this, habitText);
        ReminderUtils.setFontType(this, habitNotiText);
        ReminderUtils.setFontType(this, pieCenterText);
        ReminderUtils.setFontType(this, pieSummaryText);
        ReminderUtils.setFontType(this, optionWarningText);
        ReminderUtils.setFontType(this, addButton);

        contentEdit.setTextColor(hintColor);
        commentEdit.setTextColor(hintColor);
        ddayTypeText.setTextColor(hintColor);
        locationText.setTextColor(hintColor);
        groupNameText.setTextColor(hintColor);
        statusText.setTextColor(hintColor);
        shareText.setTextColor(hintColor);
        startTimeText.setTextColor(hintColor);
        dashText.setTextColor(hintColor);
        endTimeText.setTextColor(hintColor);
        alarmText.setTextColor(hintColor);
        shareMsgText.setTextColor(hintColor);
        titleText.setTextColor(textColor2);
        linkText.setTextColor(hintColor);
        commentTitleText.setTextColor(accentColor);
        checkboxTitleText.setTextColor(accentColor);
        checkCountText.setTextColor(accentColor);
        locationTitleText.setTextColor(accentColor);
        ddayTitleText.setTextColor(accentColor);
        repeatText.setTextColor(accentColor);
        linkTitleText.setTextColor(accentColor);
        habitTimeText2.setTextColor(accentColor);
        habitTimeText.setTextColor(accentColor);
        habitText.setTextColor(accentColor);
        pieCenterText.setTextColor(accentColor);
        pieSummaryText.setTextColor(accentColor);
        habitNotiText.setTextColor(textColor2);
        habitCheckLayout.setBackgroundColor(textColor);
        optionWarningText.setTextColor(hintColor);
        addButton.setTextColor(hintColor);

        // A topBgIcon of 0 selects the "_w" icon variants for the header. For a screen opened from
        // a notification, the back icon becomes a home icon instead, since the earlier activities
        // were finished above.
        if (bgIcon2 == 0) {
            guideIcon.setImageResource(R.drawable.remind_guide_w);
            backIcon.setImageResource(R.drawable.back_w);
            saveIcon.setImageResource(R.drawable.save_w);
            arrowIcon.setImageResource(R.drawable.habit_tracker_w);
            habitNextIcon.setImageResource(R.drawable.next_w);

            if (notiFlag) {
                backIcon.setImageResource(R.drawable.home_w);
            }

        } else {
            guideIcon.setImageResource(R.drawable.remind_guide);
            backIcon.setImageResource(R.drawable.back);
            saveIcon.setImageResource(R.drawable.save);
            arrowIcon.setImageResource(R.drawable.habit_tracker);
            habitNextIcon.setImageResource(R.drawable.next);

            if (notiFlag) {
                backIcon.setImageResource(R.drawable.home);
            }
        }

        try {
            GradientDrawable drawable = (GradientDrawable) nameFilterScroll.getBackground();
            // The stroke width is 1 dp converted to pixels for the current density, for example 3
            // px at density 3.0.
            drawable.setStroke((int) ReminderUtils.convertDpToPixel(1.0F, this), textColor);
            drawable.setColor(bgColor);
        } catch (Exception e) {
        }

        // 아이콘 색상 반전
        if (bgIconType == 0) {
            statusIcon.setImageResource(R.drawable.expand_more_w);
            repeatIcon.setImageResource(R.drawable.calendar_h_w);
            startAlarmIcon.setImageResource(R.drawable.list_alarm_h_w);
            ddayIcon.setImageResource(R.drawable.dday_w);
            commentTitleIcon.setImageResource(R.drawable.memo_h_w);
            commentDeleteIcon.setImageResource(R.drawable.delete2_w);
            checkboxTitleIcon.setImageResource(R.drawable.check_on_h_w);
            locationTitleIcon.setImageResource(R.drawable.location_h_w);
            locationDeleteIcon.setImageResource(R.drawable.delete2_w);
            shareMsgIcon.setImageResource(R.drawable.message_w);
            linkDeleteIcon.setImageResource(R.drawable.delete2_w);
            linkTitleIcon.setImageResource(R.drawable.link_h_w);
            habitIcon.setImageResource(R.drawable.time_tracker_h_w);
            habitTrackerTitleIcon.setImageResource(R.drawable.habit_tracker_h_w);
            saveIcon2.setImageResource(R.drawable.save_w);

        } else {
            statusIcon.setImageResource(R.drawable.expand_more);
            repeatIcon.setImageResource(R.drawable.calendar_h);
            startAlarmIcon.setImageResource(R.drawable.list_alarm_h);
            ddayIcon.setImageResource(R.drawable.dday);
            commentTitleIcon.setImageResource(R.drawable.memo_h);
            commentDeleteIcon.setImageResource(R.drawable.delete2);
            checkboxTitleIcon.setImageResource(R.drawable.check_on_h);
            locationTitleIcon.setImageResource(R.drawable.location_h);
            locationDeleteIcon.setImageResource(R.drawable.delete2);
            shareMsgIcon.setImageResource(R.drawable.message);
            linkDeleteIcon.setImageResource(R.drawable.delete2);
            linkTitleIcon.setImageResource(R.drawable.link_h);
            habitIcon.setImageResource(R.drawable.time_tracker_h);
            habitTrackerTitleIcon.setImageResource(R.drawable.habit_tracker_h);
            saveIcon2.setImageResource(R.drawable.save);
        }

        // 시간 추적기 모드
        chartMode = AppSettings.getInstance().isRemindChart;
        // 리마인드 저장시 서브 메뉴 닫기
        insertSubClose = AppSettings.getInstance().remindInsertSubClose;

        try {
            SharedPreferences pref = getSharedPreferences("lastGroupInfo", Context.MODE_PRIVATE);
            int savedGroupIdx = pref.getInt("groupIdx", 0);
            boolean isGroupSave = pref.getBoolean("isGroupSave", true);

            // A stored index of 0 means no group was remembered. isGroupSave defaults to true, so
            // only an explicit false skips restoring the last group. A stored index whose group no
            // longer exists also falls back to the default group.
            if (isGroupSave && savedGroupIdx > 0) {
                currentGroup = dbHelper.getGroupItem(savedGroupIdx);

                if (currentGroup == null) {
                    ensureDefaultGroup();
                }
            } else {
                ensureDefaultGroup();
            }
        } catch (Exception e) {
            ensureDefaultGroup();
        }

        // currentGroup is read here with no guard. Every branch of the try/catch above either
        // loads a stored group or calls ensureDefaultGroup(), and that rule must hold for any new
        // branch.
        groupIdx2 = currentGroup.idx;
        loadGroup();

        // 제목 자동 설정
        String titleAutoSetting = ReminderUtils.nvl(dbHelper.getTitleAutoSetting());
        // Only the exact value "Y" turns the check list on. A null setting becomes an empty string
        // through nvl and leaves it off.
        if(titleAutoSetting.equals("Y")) {
            checkListVisible = true;
        } else {
            checkListVisible = false;
        }

        // A passed remindItem means an existing entry is being edited or copied. Without one, the
        // screen is set up as a new entry.
        if (remindItem != null) {
            loadRemind();
        } else {
            //내용
            try {
                contentEdit.requestFocus();

                // The keyboard is requested 100 ms after requestFocus, because showSoftInput can
                // be ignored if it runs before the edit text actually holds focus. Any failure
                // here is swallowed, so a new item simply opens without the keyboard.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(contentEdit, 0);
                    }
                }, 100);
            } catch (Exception e) {
            }

            // A new entry has nothing to delete and no status to expand, so both controls are
            // hidden.
            deleteButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);

            // ddayMonth comes from Calendar.MONTH and is zero-based, so January is 0 and December
            // is 11.
            Calendar cal = Calendar.getInstance();

            ddayYear = cal.get(Calendar.YEAR);
            ddayMonth = cal.get(Calendar.MONTH);
            ddayDay = cal.get(Calendar.DAY_OF_MONTH);

            // actName is checked before editType, so a MEMO or DDAY actName decides the layout
            // whatever menu value was passed. Only the final else branch consults editType.
            if (ReminderUtils.nvl(actName).equals("MEMO")) { // 메모
                titleText.setText(getResources().getString(R.string.memo_tab));
                contentLayout.setVisibility(View.VISIBLE);
                attachLayout.setVisibility(View.GONE);
                dateSelectButton.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                dateRangeLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                // Memos show the lock control. D-days and reminders hide it.
                lockLayout.setVisibility(View.VISIBLE);

                contentEdit.setHint(getResources().getString(R.string.memo_hint));

                calendarLayout.setVisibility(View.GONE);


            } else if (ReminderUtils.nvl(actName).equals("DDAY")) { // D-DAY
                titleText.setText(getResources().getString(R.string.dday_tab));
                contentLayout.setVisibility(View.VISIBLE);
                attachLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                addCheckButton.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                timeTrackerLayout.setVisibility(View.GONE);
                lockLayout.setVisibility(View.GONE);

                contentEdit.setHint(getResources().getString(R.string.dday_hint));

                calendarLayout.setVisibility(View.GONE);
            } else {
                colorLayout.setVisibility(View.VISIBLE);
                dateRangeLayout.setVisibility(View.GONE);
                colorText.setTextColor(hintColor);

                // 리마인드
                if (ReminderUtils.nvl(editType).equals("REMIND")) {
                    contentEdit.setHint(getResources().getString(R.string.remind_hint));
                    lockLayout.setVisibility(View.GONE);
                    // The block type starts as "RECT". It takes the saved schNotiType only when
                    // blockTypeSave is 0, and a null or empty saved value falls back to "RECT"
                    // again before the view is set.
                    schNotiType = "RECT";

                    try {
                        if (AppSettings.getInstance().blockTypeSave == 0) {
                            schNotiType = AppSettings.getInstance().schNotiType;
                        }
                    } catch (Exception e) {
                    }

                    if (ReminderUtils.nvl(schNotiType).equals("")) {
                        schNotiType = "RECT";
                    }

                    setNotiTypeView(schNotiType);
                    calendarLayout.setVisibility(View.VISIBLE);
                } else if (ReminderUtils.nvl(editType).equals("MEMO")) {
                    attachLayout.setVisibility(View.GONE);
                    dateSelectButton.setVisibility(View.GONE);
                    timeTrackerLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.VISIBLE);

                    calendarLayout.setVisibility(View.GONE);
                } else if (ReminderUtils.nvl(editType).equals("DDAY")) {
                    attachLayout.setVisibility(View.GONE);
                    addCheckButton.setVisibility(View.GONE);
                    timeTrackerLayout.setVisibility(View.GONE);
                    lockLayout.setVisibility(View.GONE);

                    calendarLayout.setVisibility(View.GONE);
                }
            }
            // The keyboard is shown only on the new-entry path. Existing items are loaded by
            // loadRemind() without forcing it.
            showKeyboard();
        }

        // Click listeners are attached only after all views, colours and the current group are set
        // up.
        setClickListeners();

        // The calendar tag type is read last, after both the new-entry and the load paths have
        // run.
        calendarTagType = ReminderUtils.nvl(dbHelper.getCalendarTagType());
    }

}
