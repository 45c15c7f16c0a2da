/*
 * Runs a settings screen where the user picks one of five font choices, numbered 1 to 5, and then
 * refreshes the home-screen widgets. onCreate reads colors, icon variants, the sticker and the
 * current font type from AppSettings, paints the status bar and views with them, and marks the
 * current choice. Each of the five option rows stores its number in AppSettings and in the
 * "appSetting" preferences, broadcasts an update to each widget provider through widgetUpdate, and
 * restarts this activity. Leaving through the back row or the back key runs leaveSettings, which
 * compares fontType with application.lastFontType and, if they differ, relaunches MainActivity in
 * a cleared task.
 */
package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/** 폰트 변경 클래스 */
public class FontSettingActivity extends BaseActivity {
    
    /**
     * Selected font type. The handlers write 1 to 5, while the value read at start may be anything
     * AppSettings holds.
     */
    public int fontType = 0;       /** 폰트 타입 */
    /**
     * A value of 0 selects the white "_w" push icons for the option rows; any other value selects
     * the plain ones. This is read once in onCreate and then used by every click handler.
     */
    public int bgIconType = 0;     /** 배경 아이콘 타입 */
    /**
     * A value of 0 selects the white back arrow; any other value selects the plain one.
     */
    public int topBgIconType = 0;  /** 상단 배경 아이콘 타입 */
    /**
     * Exactly one of the five option icons is set to a push_on drawable, the one matching
     * fontType, and the other four show push_off.
     */
    public ImageView useImage, koImage,ko2Image, jaImage, ja2Image, stickerImage, dotImage;              /** 이미지 뷰 */
    public LinearLayout koLine, ko2Line, jaLine, ja2Line, rootLayout, stickerLayout, titleLayout;    /** 구분선, 레이아웃 */
    public TextView titleText, msgText, useText, koText, ko2Text, jaText, ja2Text;         /** 텍스트 뷰 */
    public MyRemindApplication application;
    public RelativeLayout backLayout, useLayout, koLayout,ko2Layout, jaLayout, ja2Layout, headLayout;     /** 버튼, 상단 레이아웃 */
    public ImageView backImage;

    public static final int noFlag = 0;                       /** flag 없음 */

    /** 설정 종료 */
    public final void leaveSettings() {

        // Stays 0 when application is null, so a current type of 0 then counts as unchanged.
        int lastFontType = 0;

        // lastFontType is the baseline kept on the Application object, so it outlives the restarts
        // each option click triggers.
        if(application!=null) {
            lastFontType = application.lastFontType;
        }

        // The baseline is reset to -1 before the comparison below, which uses the local copy taken
        // above.
        application.lastFontType = -1;

        // Example: baseline 2, user picks 4, so 4 != 2, and widgets are refreshed and MainActivity
        // restarts. If the user picks 4 and then 2 again, the values are equal and the screen just
        // closes, although each click already refreshed the widgets.
        if(fontType!=lastFontType) {
            widgetUpdate();

            Intent intent = new Intent(FontSettingActivity.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the existing task, so
            // the main screen is rebuilt fresh instead of resuming an old instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
            // Passing 0, 0 right after finish suppresses the closing animation so the swap to the
            // new task looks instant.
            overridePendingTransition(0, 0);
        } else {
            // With no change this returns to whatever activity lies below in the back stack.
            finish();
        }
    }

    /** 화면 생성 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those calls return
        // null.
        setContentView(R.layout.activity_font_setting);

        application = (MyRemindApplication) getApplication();

        // ui 설정
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        useLayout = (RelativeLayout) findViewById(R.id.rl_use);
        koLayout = (RelativeLayout) findViewById(R.id.rl_ko);
        ko2Layout = (RelativeLayout) findViewById(R.id.rl_ko2);
        jaLayout = (RelativeLayout) findViewById(R.id.rl_ja);
        ja2Layout = (RelativeLayout) findViewById(R.id.rl_ja2);
        useImage = (ImageView) findViewById(R.id.iv_use);
        koImage = (ImageView) findViewById(R.id.iv_ko);
        ko2Image = (ImageView) findViewById(R.id.iv_ko2);
        jaImage = (ImageView) findViewById(R.id.iv_ja);
        ja2Image = (ImageView) findViewById(R.id.iv_ja2);
        koLine = (LinearLayout) findViewById(R.id.ll_ko_line);
        ko2Line = (LinearLayout) findViewById(R.id.ll_ko_line2);
        jaLine = (LinearLayout) findViewById(R.id.ll_ja_line);
        ja2Line = (LinearLayout) findViewById(R.id.ll_ja_line2);
        titleText = (TextView) findViewById(R.id.tv_title);
        msgText = (TextView) findViewById(R.id.tv_msg3);
        useText = (TextView) findViewById(R.id.tv_use);
        koText = (TextView) findViewById(R.id.tv_ko);
        ko2Text = (TextView) findViewById(R.id.tv_ko2);
        jaText = (TextView) findViewById(R.id.tv_ja);
        ja2Text = (TextView) findViewById(R.id.tv_ja2);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        ImageView characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);

        characterImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);

        // Starting selection comes from AppSettings. Every handler writes its choice back there and
        // to the "appSetting" preferences under "fontType".
        fontType = AppSettings.getInstance().fontType;

        new RemindDao(FontSettingActivity.this);

        // ================================================================
        // 각각의 색상값 처리
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor); // 타이틀 상단
        // Each stored color string must be one Color.parseColor accepts, such as "#RRGGBB",
        // because these calls sit outside any try block.
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor); // 타이틀 상단 글자
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor); // 전체 배경
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor); // 일반 글자 (오늘)
        Color.parseColor(AppSettings.getInstance().pointColor); // 포인트 글자 (토요일)
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor); // 라인 색상
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor); // 타이틀라인 색상
        // ================================================================

// 글씨색
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        // These two values decide which icon variant is drawn against the top bar and against the
        // body background.
        topBgIconType = AppSettings.getInstance().topBgIcon;
        bgIconType = AppSettings.getInstance().bgIcon;

        // Any exception in the window styling is swallowed, and the bars keep their default look.
        try {
            int version = android.os.Build.VERSION.SDK_INT;

            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(topBgColor);

            // API 30 and above use WindowInsetsController, and older versions fall back to
            // setSystemUiVisibility. A statusBarFontColor of 1 requests a light status bar, which
            // means dark status icons.
            if (version >= Build.VERSION_CODES.R) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // Passing 0 as the value with the flag as the mask clears only the
                    // light-status-bar appearance.
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Setting 0 clears every system UI visibility flag, not only the light status
                    // bar.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch(Exception e) {

        }

        headLayout.setBackgroundColor(topBgColor); // 상단 배경색
        rootLayout.setBackgroundColor(bgColor); // 전체 배경색

        // The cast needs the layout background to be a GradientDrawable. Otherwise the exception
        // is swallowed and the background keeps its XML color.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor); // 스티커 배경
        } catch(Exception e) {

        }

        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor); // 타이틀 배경
        } catch(Exception e) {

        }

        // The title gets the bold variant and the message the regular variant, so both follow the
        // currently stored font type.
        ReminderUtils.setFontTypeBold(FontSettingActivity.this, titleText);
        StringUtil.setFontType(FontSettingActivity.this, msgText);
        titleText.setTextColor(topFontColor); // 타이틀 설정 글자색
        msgText.setTextColor(fontColor); // 메시지 글자색
        useText.setTextColor(fontColor); // 항목 글자색
        jaText.setTextColor(fontColor); // 항목 글자색
        koText.setTextColor(fontColor); // 항목 글자색
        ko2Text.setTextColor(fontColor); // 항목 글자색
        ja2Text.setTextColor(fontColor); // 항목 글자색


        if(topBgIconType==0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }

        // All five icons start in the off state, and the block at fontType below switches exactly
        // one of them on.
        if(bgIconType==0) {
            useImage.setImageResource(R.drawable.push_off_w);
            jaImage.setImageResource(R.drawable.push_off_w);
            koImage.setImageResource(R.drawable.push_off_w);
            ko2Image.setImageResource(R.drawable.push_off_w);
            ja2Image.setImageResource(R.drawable.push_off_w);
        } else {
            useImage.setImageResource(R.drawable.push_off);
            jaImage.setImageResource(R.drawable.push_off);
            koImage.setImageResource(R.drawable.push_off);
            ko2Image.setImageResource(R.drawable.push_off);
            ja2Image.setImageResource(R.drawable.push_off);
        }

        koLine.setBackgroundColor(lineColor); // 라인 색상
        ko2Line.setBackgroundColor(lineColor); // 라인 색상
        jaLine.setBackgroundColor(lineColor); // 라인 색상
        ja2Line.setBackgroundColor(lineColor); // 라인 색상

        // stickerType "S" shows the sticker and hides the dot, "D" shows the dot image and hides
        // the sticker, and any other value hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // Mapping: 2 marks the ko row, 3 ja, 4 ko2 and 5 ja2. Any other value, including 0 and 1,
        // marks the use row; for example, a stored 7 shows the use row as selected.
        if(fontType==2) {
            if(bgIconType==0) {
                koImage.setImageResource(R.drawable.push_on_w);
            } else {
                koImage.setImageResource(R.drawable.push_on);
            }
        } else if(fontType==3) {
            if(bgIconType==0) {
                jaImage.setImageResource(R.drawable.push_on_w);
            } else {
                jaImage.setImageResource(R.drawable.push_on);
            }
        } else if(fontType==4) {
            if(bgIconType==0) {
                ko2Image.setImageResource(R.drawable.push_on_w);
            } else {
                ko2Image.setImageResource(R.drawable.push_on);
            }
        } else if(fontType==5) {
            if(bgIconType==0) {
                ja2Image.setImageResource(R.drawable.push_on_w);
            } else {
                ja2Image.setImageResource(R.drawable.push_on);
            }
        } else {
            if(bgIconType==0) {
                useImage.setImageResource(R.drawable.push_on_w);
            } else {
                useImage.setImageResource(R.drawable.push_on);
            }
        }

        // 메뉴 클릭 이벤트
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back row runs the same change check as the hardware back key.
                leaveSettings();
            }
        });

        // Each option handler follows the same order: switch the other four icons off, set
        // fontType and its own icon on, write AppSettings and the preferences, refresh the
        // widgets, then restart the screen. This row stores 2.
        koLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgIconType==0) {
                    jaImage.setImageResource(R.drawable.push_off_w);
                    ja2Image.setImageResource(R.drawable.push_off_w);
                    useImage.setImageResource(R.drawable.push_off_w);
                    ko2Image.setImageResource(R.drawable.push_off_w);
                } else {
                    jaImage.setImageResource(R.drawable.push_off);
                    ja2Image.setImageResource(R.drawable.push_off);
                    useImage.setImageResource(R.drawable.push_off);
                    ko2Image.setImageResource(R.drawable.push_off);
                }

                fontType = 2;
                if(bgIconType==0) {
                    koImage.setImageResource(R.drawable.push_on_w);
                } else {
                    koImage.setImageResource(R.drawable.push_on);
                }

                AppSettings.getInstance().fontType = fontType;

                SharedPreferences setting = getSharedPreferences("appSetting", MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putInt("fontType", AppSettings.getInstance().fontType); // 폰트 타입
                // commit writes synchronously, so the new value is saved before the activity
                // restarts and reads settings again.
                editor.commit();

                widgetUpdate();

                // Finishing and then starting the same intent recreates the screen, so onCreate
                // runs again and redraws everything from the stored settings. The icon changes
                // made above are only briefly visible.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }
        });

        // This row stores 4 and is marked on when fontType is 4.
        ko2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgIconType==0) {
                    koImage.setImageResource(R.drawable.push_off_w);
                    jaImage.setImageResource(R.drawable.push_off_w);
                    ja2Image.setImageResource(R.drawable.push_off_w);
                    useImage.setImageResource(R.drawable.push_off_w);
                } else {
                    koImage.setImageResource(R.drawable.push_off);
                    jaImage.setImageResource(R.drawable.push_off);
                    ja2Image.setImageResource(R.drawable.push_off);
                    useImage.setImageResource(R.drawable.push_off);
                }

                fontType = 4;
                if(bgIconType==0) {
                    ko2Image.setImageResource(R.drawable.push_on_w);
                } else {
                    ko2Image.setImageResource(R.drawable.push_on);
                }

                AppSettings.getInstance().fontType = fontType;

                SharedPreferences setting = getSharedPreferences("appSetting", MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putInt("fontType", AppSettings.getInstance().fontType); // 폰트 타입
                editor.commit();

                widgetUpdate();

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }
        });

        // This row stores 3 and is marked on when fontType is 3.
        jaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgIconType==0) {
                    koImage.setImageResource(R.drawable.push_off_w);
                    useImage.setImageResource(R.drawable.push_off_w);
                    ko2Image.setImageResource(R.drawable.push_off_w);
                    ja2Image.setImageResource(R.drawable.push_off_w);
                } else {
                    koImage.setImageResource(R.drawable.push_off);
                    useImage.setImageResource(R.drawable.push_off);
                    ko2Image.setImageResource(R.drawable.push_off);
                    ja2Image.setImageResource(R.drawable.push_off);
                }

                fontType = 3;
                if(bgIconType==0) {
                    jaImage.setImageResource(R.drawable.push_on_w);
                } else {
                    jaImage.setImageResource(R.drawable.push_on);
                }

                AppSettings.getInstance().fontType = fontType;

                SharedPreferences setting = getSharedPreferences("appSetting", MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putInt("fontType", AppSettings.getInstance().fontType); // 폰트 타입
                editor.commit();

                widgetUpdate();

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }
        });

        // This row stores 5 and is marked on when fontType is 5.
        ja2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgIconType==0) {
                    koImage.setImageResource(R.drawable.push_off_w);
                    useImage.setImageResource(R.drawable.push_off_w);
                    ko2Image.setImageResource(R.drawable.push_off_w);
                    jaImage.setImageResource(R.drawable.push_off_w);
                } else {
                    koImage.setImageResource(R.drawable.push_off);
                    useImage.setImageResource(R.drawable.push_off);
                    ko2Image.setImageResource(R.drawable.push_off);
                    jaImage.setImageResource(R.drawable.push_off);
                }

                fontType = 5;
                if(bgIconType==0) {
                    ja2Image.setImageResource(R.drawable.push_on_w);
                } else {
                    ja2Image.setImageResource(R.drawable.push_on);
                }

                AppSettings.getInstance().fontType = fontType;

                SharedPreferences setting = getSharedPreferences("appSetting", MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putInt("fontType", AppSettings.getInstance().fontType); // 폰트 타입
                editor.commit();

                widgetUpdate();

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }
        });

        // This row stores 1. At startup it is also marked on for any value that is not 2 to 5.
        useLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bgIconType==0) {
                    koImage.setImageResource(R.drawable.push_off_w);
                    jaImage.setImageResource(R.drawable.push_off_w);
                    ja2Image.setImageResource(R.drawable.push_off_w);
                    ko2Image.setImageResource(R.drawable.push_off_w);
                } else {
                    koImage.setImageResource(R.drawable.push_off);
                    jaImage.setImageResource(R.drawable.push_off);
                    ja2Image.setImageResource(R.drawable.push_off);
                    ko2Image.setImageResource(R.drawable.push_off);
                }

                fontType = 1;
                if(bgIconType==0) {
                    useImage.setImageResource(R.drawable.push_on_w);
                } else {
                    useImage.setImageResource(R.drawable.push_on);
                }

                AppSettings.getInstance().fontType = fontType;

                SharedPreferences setting = getSharedPreferences("appSetting", MODE_PRIVATE);
                SharedPreferences.Editor editor = setting.edit();
                editor.putInt("fontType", AppSettings.getInstance().fontType); // 폰트 타입
                editor.commit();

                widgetUpdate();

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
            }

        });

    }

    /** 키 이벤트 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after running the change check, so the default back handling
        // never runs. The menu key is consumed and ignored, and all other keys go to the default
        // handling.
        if ( (keyCode == KeyEvent.KEYCODE_BACK) ) {
            leaveSettings();
            return true;
        } else if ( (keyCode == KeyEvent.KEYCODE_MENU) ) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 재개 */
    @Override
    public void onResume() {
        // Adds nothing beyond the base class; the screen is redrawn by the restart in the click
        // handlers, not here.
        super.onResume();
    }

    /** 위젯 업데이트 */
    public void widgetUpdate() {
        // Each of the seven widget providers is refreshed inside its own try block, so a failure
        // for one still lets the rest be updated. Each broadcast is an explicit intent to the
        // provider class, carrying the APPWIDGET_UPDATE action and the ids of that provider's
        // placed widgets.
        try {
            // 위젯 새로고침 (일반)
            Intent widgetIntentLine = new Intent(this, WidgetProviderLine.class);
            widgetIntentLine.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // The ids are looked up per provider class, so only instances of that widget type are
            // named in its broadcast.
            int[] idsLine = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            widgetIntentLine.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLine);
            sendBroadcast(widgetIntentLine);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (노트)
            Intent widgetIntentNote = new Intent(this, WidgetProvider.class);
            widgetIntentNote.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsNote = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            widgetIntentNote.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsNote);
            sendBroadcast(widgetIntentNote);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (디데이)
            Intent widgetIntentDday = new Intent(this, WidgetDdayProvider.class);
            widgetIntentDday.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsDDay = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            widgetIntentDday.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsDDay);
            sendBroadcast(widgetIntentDday);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (메모리스트)
            Intent widgetIntentMemoList = new Intent(this, WidgetProviderMemoList.class);
            widgetIntentMemoList.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsMemoList = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            widgetIntentMemoList.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsMemoList);
            sendBroadcast(widgetIntentMemoList);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (간편메모)
            Intent widgetIntentMemo = new Intent(this, WidgetMemoProvider.class);
            widgetIntentMemo.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsMemo = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            widgetIntentMemo.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsMemo);
            sendBroadcast(widgetIntentMemo);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (주간메모)
            Intent widgetIntentWeekLine = new Intent(this, WidgetProviderWeekLine.class);
            widgetIntentWeekLine.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsWeekLine = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            widgetIntentWeekLine.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsWeekLine);
            sendBroadcast(widgetIntentWeekLine);
        } catch(Exception e) {

        }

        try {
            // 위젯 새로고침 (가계부)
            Intent widgetIntentLedger = new Intent(this, WidgetLedgerProvider.class);
            widgetIntentLedger.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] idsLedger = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetLedgerProvider.class));
            widgetIntentLedger.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idsLedger);
            // sendBroadcast returns at once; the providers redraw asynchronously after this method
            // has already returned.
            sendBroadcast(widgetIntentLedger);
        } catch(Exception e) {

        }
    }

}
