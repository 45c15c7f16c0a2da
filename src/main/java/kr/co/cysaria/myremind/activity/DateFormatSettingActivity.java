/*
 * Shows a settings screen where the user picks one of eleven date display styles and one of two
 * time display styles, each previewed with the current date or time. onCreate binds the views and
 * paints them with colors from AppSettings. It then reads the saved choice from the "appSetting"
 * shared preferences (keys "dateNotiType" and "timeNotiType") and turns on the matching check
 * icon. Each row and each time check gets its own listener object built with this activity, so the
 * public view fields and type ints are state shared with those listeners. The two static helpers
 * reset the check icons to off in the variant picked by bgIconType. widgetUpdate sends an
 * APPWIDGET_UPDATE broadcast to each of the seven widget provider classes for their placed widget
 * ids.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.DateFormatClickListener;
import app.listeners.DateFormatCloseListener;
import app.listeners.DateFormatSaveClickListener;
import app.listeners.DateFormatSaveClickListener2;
import app.listeners.DateFormatSaveListener;
import app.listeners.DateFormatSaveListener2;
import app.listeners.DateFormatSaveListener3;
import app.listeners.DateFormatSaveListener4;
import app.listeners.DateFormatSaveListener5;
import app.listeners.DateFormatSaveListener6;
import app.listeners.DateFormatSaveListener7;
import app.listeners.DateFormatSaveListener8;
import app.listeners.DateFormatSelectListener;
import app.listeners.DateFormatSettingSaveListener;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * View references and the current type values are public so that the listener objects constructed
 * with this activity can reach them. Every view field is null until onCreate has run findViewById,
 * so nothing may touch them earlier.
 */
public class DateFormatSettingActivity extends BaseActivity {

    // 참조변수 ----------------------------------------------

    public MyRemindApplication application;

    /**
     * Whole back-button area; onCreate gives it a DateFormatCloseListener, so the tap target is
     * larger than the back arrow icon itself.
     */
    public RelativeLayout backLayout;

    /**
     * Receives the bgColor setting as its background in onCreate.
     */
    public LinearLayout rootLayout;

    /**
     * Visible only when the sticker type is "S"; for "D" or any other type onCreate hides it.
     */
    public ImageView stickerImage;
    /**
     * Its background is recolored to bgColor only if it is a GradientDrawable; otherwise it is
     * left as the layout defines it.
     */
    public LinearLayout stickerLayout;

    /**
     * Painted with topBgColor, the same color given to the status bar, so the bar and the header
     * read as one band.
     */
    public RelativeLayout headLayout;
    /**
     * Background is recolored with the titleLineColor setting when it is a GradientDrawable.
     */
    public LinearLayout titleLayout;
    /**
     * Uses back_w when topBgIconType is 0 and back for any other value.
     */
    public ImageView backIcon;

    /**
     * Visible only when the sticker type is "D"; its drawable comes from ReminderUtils.getDotImage
     * with the sticker name.
     */
    public ImageView dotImage;
    public TextView titleText;

    // 날짜 표시 형식
    public LinearLayout formatLayout1;
    /**
     * Rows 1 to 11 each have a clickable layout, a sample text rendered with style index n, a
     * check icon and a divider line. Row n stands for dateNotificationType n. Row 1 and its
     * divider are shown only when the device language is Korean or Japanese.
     */
    public TextView formatText1;
    public ImageView formatCheck1;
    public LinearLayout formatLine1;
    public LinearLayout formatLayout2;
    public TextView formatText2;
    public ImageView formatCheck2;
    public LinearLayout formatLine2;
    public LinearLayout formatLayout3;
    public TextView formatText3;
    public ImageView formatCheck3;
    public LinearLayout formatLine3;
    public LinearLayout formatLayout4;
    public TextView formatText4;
    public ImageView formatCheck4;
    public LinearLayout formatLine4;
    public LinearLayout formatLayout5;
    public TextView formatText5;
    public ImageView formatCheck5;
    public LinearLayout formatLine5;
    public LinearLayout formatLayout6;
    public TextView formatText6;
    public ImageView formatCheck6;
    public LinearLayout formatLine6;
    public LinearLayout formatLayout7;
    public TextView formatText7;
    public ImageView formatCheck7;
    public LinearLayout formatLine7;
    public LinearLayout formatLayout8;
    public TextView formatText8;
    public ImageView formatCheck8;
    public LinearLayout formatLine8;
    public LinearLayout formatLayout9;
    public TextView formatText9;
    public ImageView formatCheck9;
    public LinearLayout formatLine9;
    public LinearLayout formatLayout10;
    public TextView formatText10;
    public ImageView formatCheck10;
    public LinearLayout formatLine10;
    public LinearLayout formatLayout11;
    public TextView formatText11;
    public ImageView formatCheck11;
    public LinearLayout formatLine11;

    /**
     * Header above the date rows; gets the regular font and fontColor.
     */
    public TextView dateTitleText;

    // 알림 시간 표시 형식
    public TextView timeText1;
    /**
     * Preview of the current time rendered with time style 1; timeText1 uses style 0.
     */
    public TextView timeText2;
    /**
     * timeCheck1 marks timeNotificationType 0 and timeCheck2 marks 1. These icons themselves carry
     * the click listeners, unlike the date section where the whole row layout is the target.
     */
    public ImageView timeCheck1;
    public ImageView timeCheck2;
    /**
     * Single divider of the time section, colored lineColor like the date dividers.
     */
    public LinearLayout timeLine1;
    public TextView timeTitleText;

    // 상단 배경 타입
    public int topBgIconType = 0;

    /**
     * Value 1 to 11 selects date row n. Value 0 has no row of its own: it falls back to row 1 on
     * Korean or Japanese devices and to row 7 elsewhere. Values above 11 leave every date check
     * off.
     */
    public int dateNotificationType = 0; // 날짜 알림 형식
    /**
     * Value 0 checks timeCheck1 and value 1 checks timeCheck2; any other value leaves both off.
     */
    public int timeNotificationType = 0; // 시간 알림 형식

    /**
     * Value 0 selects the "_w" icon variants (check_off_w, check_on_w); any other value selects
     * check_off and check_on. onCreate sets it from AppSettings.bgIcon before any icon is chosen.
     */
    public int bgIconType = 0; // 배경 타입

    // 함수 ----------------------------------------------

    // 시간 형식 체크 해제
    public static void updateTimeFormatChecks(DateFormatSettingActivity activity) {
        // Turns both time checks off so that a caller can then switch exactly one on. It reads
        // bgIconType and the two time check views from the given activity, so it must only be
        // called after that activity's onCreate has bound them.
        if (activity.bgIconType == 0) {
            activity.timeCheck1.setImageResource(R.drawable.check_off_w);
            activity.timeCheck2.setImageResource(R.drawable.check_off_w);
        } else {
            activity.timeCheck1.setImageResource(R.drawable.check_off);
            activity.timeCheck2.setImageResource(R.drawable.check_off);
        }
    }

    // 날짜 형식 체크 해제
    public static void updateDateFormatChecks(DateFormatSettingActivity activity) {
        // Turns all eleven date checks off in the icon variant chosen by bgIconType, ready for one
        // row to be switched on. Like the time helper, it needs an activity whose onCreate has
        // already run.
        if (activity.bgIconType == 0) {
            activity.formatCheck1.setImageResource(R.drawable.check_off_w);
            activity.formatCheck2.setImageResource(R.drawable.check_off_w);
            activity.formatCheck3.setImageResource(R.drawable.check_off_w);
            activity.formatCheck4.setImageResource(R.drawable.check_off_w);
            activity.formatCheck5.setImageResource(R.drawable.check_off_w);
            activity.formatCheck6.setImageResource(R.drawable.check_off_w);
            activity.formatCheck7.setImageResource(R.drawable.check_off_w);
            activity.formatCheck8.setImageResource(R.drawable.check_off_w);
            activity.formatCheck9.setImageResource(R.drawable.check_off_w);
            activity.formatCheck10.setImageResource(R.drawable.check_off_w);
            activity.formatCheck11.setImageResource(R.drawable.check_off_w);
        } else {
            activity.formatCheck1.setImageResource(R.drawable.check_off);
            activity.formatCheck2.setImageResource(R.drawable.check_off);
            activity.formatCheck3.setImageResource(R.drawable.check_off);
            activity.formatCheck4.setImageResource(R.drawable.check_off);
            activity.formatCheck5.setImageResource(R.drawable.check_off);
            activity.formatCheck6.setImageResource(R.drawable.check_off);
            activity.formatCheck7.setImageResource(R.drawable.check_off);
            activity.formatCheck8.setImageResource(R.drawable.check_off);
            activity.formatCheck9.setImageResource(R.drawable.check_off);
            activity.formatCheck10.setImageResource(R.drawable.check_off);
            activity.formatCheck11.setImageResource(R.drawable.check_off);
        }
    }

    /**
     * setContentView has to precede every findViewById. The theme colors are parsed before any
     * view is painted. The off pass for the check icons runs before the preferences are read, so
     * the single "on" icon set afterwards is not overwritten.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_date_format_setting);

        // The cast throws ClassCastException if the application object is not a
        // MyRemindApplication.
        application = (MyRemindApplication) getApplication(); // 전역 변수

        // Each lookup is cast to the view class the layout is expected to declare for that id; a
        // mismatch throws ClassCastException here.
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        ImageView characterImage = (ImageView) findViewById(R.id.iv_character);

        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);

        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        ImageView myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        titleText = (TextView) findViewById(R.id.tv_title);

        // 날짜 표시 형식
        formatLayout1 = (LinearLayout) findViewById(R.id.ll_format_1);
        // Row n always pairs tv_format_n, iv_format_n and ll_format_line_n with ll_format_n, and
        // the click listener goes on the ll_format_n layout.
        formatText1 = (TextView) findViewById(R.id.tv_format_1);
        RelativeLayout formatRelative1 = (RelativeLayout) findViewById(R.id.rl_format_1);
        formatCheck1 = (ImageView) findViewById(R.id.iv_format_1);
        formatLine1 = (LinearLayout) findViewById(R.id.ll_format_line_1);

        formatLayout2 = (LinearLayout) findViewById(R.id.ll_format_2);
        formatText2 = (TextView) findViewById(R.id.tv_format_2);
        RelativeLayout formatRelative2 = (RelativeLayout) findViewById(R.id.rl_format_2);
        formatCheck2 = (ImageView) findViewById(R.id.iv_format_2);
        formatLine2 = (LinearLayout) findViewById(R.id.ll_format_line_2);

        formatLayout3 = (LinearLayout) findViewById(R.id.ll_format_3);
        formatText3 = (TextView) findViewById(R.id.tv_format_3);
        RelativeLayout formatRelative3 = (RelativeLayout) findViewById(R.id.rl_format_3);
        formatCheck3 = (ImageView) findViewById(R.id.iv_format_3);
        formatLine3 = (LinearLayout) findViewById(R.id.ll_format_line_3);

        formatLayout4 = (LinearLayout) findViewById(R.id.ll_format_4);
        formatText4 = (TextView) findViewById(R.id.tv_format_4);
        RelativeLayout formatRelative4 = (RelativeLayout) findViewById(R.id.rl_format_4);
        formatCheck4 = (ImageView) findViewById(R.id.iv_format_4);
        formatLine4 = (LinearLayout) findViewById(R.id.ll_format_line_4);

        formatLayout5 = (LinearLayout) findViewById(R.id.ll_format_5);
        formatText5 = (TextView) findViewById(R.id.tv_format_5);
        RelativeLayout formatRelative5 = (RelativeLayout) findViewById(R.id.rl_format_5);
        formatCheck5 = (ImageView) findViewById(R.id.iv_format_5);
        formatLine5 = (LinearLayout) findViewById(R.id.ll_format_line_5);

        formatLayout6 = (LinearLayout) findViewById(R.id.ll_format_6);
        formatText6 = (TextView) findViewById(R.id.tv_format_6);
        RelativeLayout formatRelative6 = (RelativeLayout) findViewById(R.id.rl_format_6);
        formatCheck6 = (ImageView) findViewById(R.id.iv_format_6);
        formatLine6 = (LinearLayout) findViewById(R.id.ll_format_line_6);

        formatLayout7 = (LinearLayout) findViewById(R.id.ll_format_7);
        formatText7 = (TextView) findViewById(R.id.tv_format_7);
        RelativeLayout formatRelative7 = (RelativeLayout) findViewById(R.id.rl_format_7);
        formatCheck7 = (ImageView) findViewById(R.id.iv_format_7);
        formatLine7 = (LinearLayout) findViewById(R.id.ll_format_line_7);

        formatLayout8 = (LinearLayout) findViewById(R.id.ll_format_8);
        formatText8 = (TextView) findViewById(R.id.tv_format_8);
        RelativeLayout formatRelative8 = (RelativeLayout) findViewById(R.id.rl_format_8);
        formatCheck8 = (ImageView) findViewById(R.id.iv_format_8);
        formatLine8 = (LinearLayout) findViewById(R.id.ll_format_line_8);

        formatLayout9 = (LinearLayout) findViewById(R.id.ll_format_9);
        formatText9 = (TextView) findViewById(R.id.tv_format_9);
        RelativeLayout formatRelative9 = (RelativeLayout) findViewById(R.id.rl_format_9);
        formatCheck9 = (ImageView) findViewById(R.id.iv_format_9);
        formatLine9 = (LinearLayout) findViewById(R.id.ll_format_line_9);

        formatLayout10 = (LinearLayout) findViewById(R.id.ll_format_10);
        formatText10 = (TextView) findViewById(R.id.tv_format_10);
        RelativeLayout formatRelative10 = (RelativeLayout) findViewById(R.id.rl_format_10);
        formatCheck10 = (ImageView) findViewById(R.id.iv_format_10);
        formatLine10 = (LinearLayout) findViewById(R.id.ll_format_line_10);

        formatLayout11 = (LinearLayout) findViewById(R.id.ll_format_11);
        formatText11 = (TextView) findViewById(R.id.tv_format_11);
        RelativeLayout formatRelative11 = (RelativeLayout) findViewById(R.id.rl_format_11);
        formatCheck11 = (ImageView) findViewById(R.id.iv_format_11);
        formatLine11 = (LinearLayout) findViewById(R.id.ll_format_line_11);

        dateTitleText = (TextView) findViewById(R.id.tv_date_title);

        timeTitleText = (TextView) findViewById(R.id.tv_time_title);
        // Time section lookups; only the texts, checks and divider are kept in fields.
        LinearLayout timeFormatLayout1 = (LinearLayout) findViewById(R.id.ll_time_format_1);
        LinearLayout timeFormatLayout2 = (LinearLayout) findViewById(R.id.ll_time_format_2);
        timeText1 = (TextView) findViewById(R.id.tv_time_format_1);
        timeText2 = (TextView) findViewById(R.id.tv_time_format_2);
        RelativeLayout timeFormatRelative1 = (RelativeLayout) findViewById(R.id.rl_time_format_1);
        RelativeLayout timeFormatRelative2 = (RelativeLayout) findViewById(R.id.rl_time_format_2);
        timeCheck1 = (ImageView) findViewById(R.id.iv_time_format_1);
        timeCheck2 = (ImageView) findViewById(R.id.iv_time_format_2);
        timeLine1 = (LinearLayout) findViewById(R.id.ll_time_format_line_1);

        RemindDao remindDao = new RemindDao(this);

        // 옵션 설정값 ----------------------------------------------

        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a supported color name and throws
        // IllegalArgumentException otherwise. None of these calls is inside a try, so a malformed
        // stored color ends onCreate with that exception.
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int menuLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        // 1 asks for a light status bar with dark icons; any other value clears that appearance.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor; // 상태 표시줄 글자 색상

        topBgIconType = AppSettings.getInstance().topBgIcon; // 상단 배경 아이콘 타입

        bgIconType = AppSettings.getInstance().bgIcon; // 바탕 아이콘 타입

        // All status bar styling sits in one try whose exceptions are swallowed, so any failure
        // here only leaves the system default status bar look.
        try {
            int versionCode = Build.VERSION.SDK_INT;
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // From API 30 the light-status-bar look is controlled through WindowInsetsController;
            // older releases use the system UI visibility flags below.
            if (versionCode >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    // The second argument is the mask and the first the value. Passing the flag in
                    // both sets only the light-status-bar bit and leaves other appearance bits
                    // untouched.
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // Value 0 under the same mask clears just the light-status-bar bit.
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    // On releases before API 30 this replaces the whole visibility flag set with
                    // only the light-status-bar flag.
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Setting 0 clears every system UI visibility flag on the decor view, not only
                    // the light-status-bar one.
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {}

        // The header gets the same topBgColor as the status bar above it.
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // 스티커 영역 배경색
        try {
            // If the background is not a GradientDrawable the cast throws ClassCastException, and
            // a missing background throws NullPointerException. Either is swallowed and the
            // sticker area keeps its layout color.
            GradientDrawable lineShape00 = (GradientDrawable) stickerLayout.getBackground();
            lineShape00.setColor(bgColor);
        } catch (Exception e) {}

        // 타이틀 영역 배경색
        try {
            // Same guarded recolor as the sticker area, using the titleLineColor setting.
            GradientDrawable lineShape00 = (GradientDrawable) titleLayout.getBackground();
            lineShape00.setColor(menuLineColor);
        } catch (Exception e) {}

        // Only the screen title gets the bold font; the section headers and the row texts use the
        // regular one.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, dateTitleText);

        ReminderUtils.setFontType(this, formatText1);
        ReminderUtils.setFontType(this, formatText2);
        ReminderUtils.setFontType(this, formatText3);
        ReminderUtils.setFontType(this, formatText4);
        ReminderUtils.setFontType(this, formatText5);
        ReminderUtils.setFontType(this, formatText6);
        ReminderUtils.setFontType(this, formatText7);
        ReminderUtils.setFontType(this, formatText8);
        ReminderUtils.setFontType(this, formatText9);
        ReminderUtils.setFontType(this, formatText10);
        ReminderUtils.setFontType(this, formatText11);

        ReminderUtils.setFontType(this, timeTitleText);
        ReminderUtils.setFontType(this, timeText1);
        ReminderUtils.setFontType(this, timeText2);

        // The title sits on the header, so it uses topFontColor. Everything else sits on the body
        // background and uses fontColor.
        titleText.setTextColor(topFontColor);
        dateTitleText.setTextColor(fontColor);

        formatText1.setTextColor(fontColor);
        formatText2.setTextColor(fontColor);
        formatText3.setTextColor(fontColor);
        formatText4.setTextColor(fontColor);
        formatText5.setTextColor(fontColor);
        formatText6.setTextColor(fontColor);
        formatText7.setTextColor(fontColor);
        formatText8.setTextColor(fontColor);
        formatText9.setTextColor(fontColor);
        formatText10.setTextColor(fontColor);
        formatText11.setTextColor(fontColor);

        timeText1.setTextColor(fontColor);
        timeText2.setTextColor(fontColor);
        timeTitleText.setTextColor(fontColor);

        // 상단 배경 타입
        if (topBgIconType == 0) {
            // The back arrow variant follows topBgIconType, independent of bgIconType, which
            // drives the check icons.
            backIcon.setImageResource(R.drawable.back_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
        }

        // 날짜, 시간 체크
        if (bgIconType == 0) {
            // Off pass for the date checks listed here and both time checks. The preference-driven
            // branches below then switch one date check and one time check on.
            formatCheck1.setImageResource(R.drawable.check_off_w);
            formatCheck2.setImageResource(R.drawable.check_off_w);
            formatCheck3.setImageResource(R.drawable.check_off_w);
            formatCheck4.setImageResource(R.drawable.check_off_w);
            formatCheck5.setImageResource(R.drawable.check_off_w);
            formatCheck6.setImageResource(R.drawable.check_off_w);
            formatCheck7.setImageResource(R.drawable.check_off_w);
            formatCheck8.setImageResource(R.drawable.check_off_w);
            formatCheck9.setImageResource(R.drawable.check_off_w);
            formatCheck10.setImageResource(R.drawable.check_off_w);
            timeCheck1.setImageResource(R.drawable.check_off_w);
            timeCheck2.setImageResource(R.drawable.check_off_w);
        } else {
            formatCheck1.setImageResource(R.drawable.check_off);
            formatCheck2.setImageResource(R.drawable.check_off);
            formatCheck3.setImageResource(R.drawable.check_off);
            formatCheck4.setImageResource(R.drawable.check_off);
            formatCheck5.setImageResource(R.drawable.check_off);
            formatCheck6.setImageResource(R.drawable.check_off);
            formatCheck7.setImageResource(R.drawable.check_off);
            formatCheck8.setImageResource(R.drawable.check_off);
            formatCheck9.setImageResource(R.drawable.check_off);
            formatCheck10.setImageResource(R.drawable.check_off);
            timeCheck1.setImageResource(R.drawable.check_off);
            timeCheck2.setImageResource(R.drawable.check_off);
        }

        // 구분선
        formatLine1.setBackgroundColor(lineColor);
        // Dividers share one color so the rows read as a list on any background.
        formatLine2.setBackgroundColor(lineColor);
        formatLine3.setBackgroundColor(lineColor);
        formatLine4.setBackgroundColor(lineColor);
        formatLine5.setBackgroundColor(lineColor);
        formatLine6.setBackgroundColor(lineColor);
        formatLine7.setBackgroundColor(lineColor);
        formatLine8.setBackgroundColor(lineColor);
        formatLine9.setBackgroundColor(lineColor);
        formatLine10.setBackgroundColor(lineColor);
        formatLine11.setBackgroundColor(lineColor);
        timeLine1.setBackgroundColor(lineColor);

        // 스티커
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            // Type "S" shows a sticker image and hides the dot, "D" shows a dot and hides the
            // sticker, and any other value hides both.
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // 날짜, 시간 체크
        SharedPreferences pref_setting = getSharedPreferences("appSetting", Activity.MODE_PRIVATE);
        // getInt returns the default 0 when a key is missing. For example, on a first run both
        // types are 0: timeCheck1 is checked, and the date check follows the language fallback
        // further down.
        dateNotificationType = pref_setting.getInt("dateNotiType", 0);
        timeNotificationType = pref_setting.getInt("timeNotiType", 0);

        // Values 1 to 11 switch on exactly the check of row n; 0 and out-of-range values switch
        // nothing on in this chain.
        if (dateNotificationType == 1) {
            if (bgIconType == 0) {
                formatCheck1.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck1.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 2) {
            if (bgIconType == 0) {
                formatCheck2.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck2.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 3) {
            if (bgIconType == 0) {
                formatCheck3.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck3.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 4) {
            if (bgIconType == 0) {
                formatCheck4.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck4.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 5) {
            if (bgIconType == 0) {
                formatCheck5.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck5.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 6) {
            if (bgIconType == 0) {
                formatCheck6.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck6.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 7) {
            if (bgIconType == 0) {
                formatCheck7.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck7.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 8) {
            if (bgIconType == 0) {
                formatCheck8.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck8.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 9) {
            if (bgIconType == 0) {
                formatCheck9.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck9.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 10) {
            if (bgIconType == 0) {
                formatCheck10.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck10.setImageResource(R.drawable.check_on);
            }
        } else if (dateNotificationType == 11) {
            if (bgIconType == 0) {
                formatCheck11.setImageResource(R.drawable.check_on_w);
            } else {
                formatCheck11.setImageResource(R.drawable.check_on);
            }
        }

        // Time type 0 lights the first time option and 1 the second; other values leave both off.
        if (timeNotificationType == 0) {
            if (bgIconType == 0) {
                timeCheck1.setImageResource(R.drawable.check_on_w);
            } else {
                timeCheck1.setImageResource(R.drawable.check_on);
            }
        } else if (timeNotificationType == 1) {
            if (bgIconType == 0) {
                timeCheck2.setImageResource(R.drawable.check_on_w);
            } else {
                timeCheck2.setImageResource(R.drawable.check_on);
            }
        }

        // 뒤로 가기 버튼
        backLayout.setOnClickListener(new DateFormatCloseListener(this)); // 버튼 클릭

        // Each option has its own listener class, and each receives this activity so it can reach
        // the shared fields. The mapping from row to class is not in numeric order: row 1 uses
        // DateFormatSelectListener, row 7 uses DateFormatSaveClickListener and row 11 uses
        // DateFormatSettingSaveListener. Check this list before changing one row's behavior.
        timeCheck1.setOnClickListener(new DateFormatSaveListener4(this));
        timeCheck2.setOnClickListener(new DateFormatSaveListener5(this));

        formatLayout1.setOnClickListener(new DateFormatSelectListener(this));
        formatLayout2.setOnClickListener(new DateFormatSaveListener6(this));
        formatLayout3.setOnClickListener(new DateFormatSaveListener7(this));

        formatLayout4.setOnClickListener(new DateFormatSaveClickListener2(this));
        formatLayout5.setOnClickListener(new DateFormatClickListener(this));
        formatLayout6.setOnClickListener(new DateFormatSaveListener8(this));
        formatLayout7.setOnClickListener(new DateFormatSaveClickListener(this));
        formatLayout8.setOnClickListener(new DateFormatSaveListener(this));
        formatLayout9.setOnClickListener(new DateFormatSaveListener2(this));
        formatLayout10.setOnClickListener(new DateFormatSaveListener3(this));

        formatLayout11.setOnClickListener(new DateFormatSettingSaveListener(this));

        // 기기의 언어 설정 가져오기
        String deviceLanguage = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // The first preferred locale decides two things. It decides whether row 1 appears, and
        // which row stands in for a type of 0. For example, an English device with no saved type
        // hides row 1 and checks row 7. A saved type of 1 on such a device checks a hidden row, so
        // no check is visible.
        if (ReminderUtils.nvl(deviceLanguage).equals("ko") || ReminderUtils.nvl(deviceLanguage).equals("ja")) {
            formatLayout1.setVisibility(View.VISIBLE);
            formatLine1.setVisibility(View.VISIBLE);

            // Default for Korean or Japanese when nothing was saved: row 1 is shown checked.
            if (dateNotificationType == 0) {
                if (bgIconType == 0) {
                    formatCheck1.setImageResource(R.drawable.check_on_w);
                } else {
                    formatCheck1.setImageResource(R.drawable.check_on);
                }
            }

        } else {
            formatLayout1.setVisibility(View.GONE);
            formatLine1.setVisibility(View.GONE);

            // Default for other languages when nothing was saved: row 7 is shown checked, since
            // row 1 is hidden.
            if (dateNotificationType == 0) {
                if (bgIconType == 0) {
                    formatCheck7.setImageResource(R.drawable.check_on_w);
                } else {
                    formatCheck7.setImageResource(R.drawable.check_on);
                }
            }
        }

        // Every row previews the same current date through getTitleDateFormat with the device
        // language, a fourth argument of 0 and the row number as style index. The preview
        // therefore always shows the style the row selects.
        String currentDate = StringUtil.currentDate();
        // Row 1 alone gets the date_format_widget_ymd string appended after a space.
        formatText1.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 1) + " " + getResources().getString(R.string.date_format_widget_ymd));
        formatText2.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 2));
        formatText3.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 3));
        formatText4.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 4));
        formatText5.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 5));
        formatText6.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 6));
        formatText7.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 7));
        formatText8.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 8));
        formatText9.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 9));
        formatText10.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 10));
        formatText11.setText(StringUtil.getTitleDateFormat(DateFormatSettingActivity.this, deviceLanguage, currentDate, 0, 11));

        // The hour (0 to 23) and minute come from the Calendar built from StringUtil.dtCurrent.
        // The last argument of getNotiTime, 0 or 1, matches the timeNotificationType value each
        // row stands for.
        String dtCurrent = StringUtil.dtCurrent();
        Calendar calendar = ReminderUtils.getDateTimeCal(dtCurrent);

        timeText1.setText(StringUtil.getNotiTime(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0));
        timeText2.setText(StringUtil.getNotiTime(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 1));
    }

    /**
     * Nothing is re-read here, so the checks keep the state set in onCreate or by the listeners
     * while the screen is open.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every provider gets its own try block, so a failure for one widget type does not stop the
     * broadcasts to the rest.
     */
    public void widgetUpdate() {
        try {
            // Each block follows one pattern: an explicit intent to the provider class with
            // ACTION_APPWIDGET_UPDATE, plus the ids of that provider's placed widgets.
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetProviderLine.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            // getAppWidgetIds returns the ids of the widgets of this provider that are currently
            // placed, or an empty array when there are none.
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            // The intent names its target class, so only that one provider receives this
            // broadcast.
            sendBroadcast(intent);
        } catch (Exception e) {}
        try {
            // Same update for the widget served by WidgetProvider.
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cn = new ComponentName(getApplication(), WidgetProvider.class);
            AppWidgetManager awm = AppWidgetManager.getInstance(getApplication());
            int[] ids = awm.getAppWidgetIds(cn);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {}
        try { // D-Day 위젯
            // D-Day widget ids are looked up through WidgetDdayProvider before the update is sent.
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetDdayProvider.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(intent);
        } catch (Exception e) {}
        try { // 메모 목록 위젯
            // Memo list widget update, sent only to WidgetProviderMemoList.
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetProviderMemoList.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(intent);
        } catch (Exception e) {}
        try { // 메모장 위젯
            // Memo pad widget update, sent only to WidgetMemoProvider.
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetMemoProvider.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(intent);
        } catch (Exception e) {}
        try { // 주간 라인 위젯
            // Week line widget update, sent only to WidgetProviderWeekLine.
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetProviderWeekLine.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(intent);
        } catch (Exception e) {}
        try { // 가계부 위젯
            // Ledger widget update, the last of the seven providers.
            Intent intent = new Intent(this, WidgetLedgerProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            ComponentName cnLine = new ComponentName(getApplication(), WidgetLedgerProvider.class);
            AppWidgetManager awmLine = AppWidgetManager.getInstance(getApplication());
            int[] idsLine = awmLine.getAppWidgetIds(cnLine);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(intent);
        } catch (Exception e) {}
    }
}
