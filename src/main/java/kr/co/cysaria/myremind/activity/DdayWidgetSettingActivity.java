/*
 * Settings screen for one D-day widget instance, with a live preview of that widget. onCreate
 * reads the memo index, widget id and notification flag from the launching intent, then paints the
 * chrome from the shared AppSettings theme and fills the preview from the memo that RemindDao
 * loads. Per-widget choices live in the "widgetDday" preferences under keys of the form
 * "<appWidgetId>_color", "_char", "_pos" and "_fontSize". Pickers opened by the listeners report
 * back through onActivityResult, with request code 100 for a colour and 200 for an image; each
 * result is applied to the preview, saved, and then broadcast so the widgets redraw. The fields
 * charPos and charImage are state shared between onCreate, onActivityResult and updateCharView.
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.DdayPositionListener;
import app.listeners.DdayWidgetSettingProxyClickListener;
import app.listeners.DdayWidgetClickListener;
import app.listeners.DdayWidgetSettingClickListener;
import app.listeners.DdayWidgetSettingClickListener2;
import app.listeners.DdayFontSizeClickListener;
import app.listeners.DdayWidgetExitListener;
import app.listeners.DdayWidgetColorOpenListener;
import app.listeners.DdayWidgetPhotoSelectListener;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;

public class DdayWidgetSettingActivity extends BaseActivity {
    public RemindDao remindDao;
    /**
     * Row index of the memo this widget shows, taken from the "idx" extra; 0 if the extra is
     * missing.
     */
    public int memoIndex = 0;
    /**
     * Overwritten in onCreate with the EXTRA_APPWIDGET_ID extra, or
     * AppWidgetManager.INVALID_APPWIDGET_ID when absent. Every preference key on this screen is
     * built from this value, so it decides which widget's settings are read and written.
     */
    public int appWidgetId=0;
    public MyRemindApplication app;

    public LinearLayout rootLayout;
    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public LinearLayout titleLayout;
    public TextView titleText;
    public ImageView backImage;
    public ImageView photoImage;
    public ImageView characterImage;
    public ImageView stickerImage;
    public ImageView dotImage;
    public LinearLayout colorLayout;
    public LinearLayout charLayout;
    public TextView colorText;
    public TextView charText;
    public ImageView colorNextImage;
    public ImageView charNextImage;
    public LinearLayout colorLineLayout;
    public LinearLayout ddayTopLayout;
    public ImageView charLeftImage;
    public ImageView charCenterImage;
    public ImageView charRightImage;
    public LinearLayout ddayRootLayout;
    public TextView ddayTitleText;
    public TextView ddayText;
    public LinearLayout charLineLayout;
    public LinearLayout charPosLayout;
    public TextView charPosText;
    public ImageView charPosNextImage;
    public LinearLayout fontLineLayout;
    public LinearLayout fontLayout;
    public TextView fontText;
    public ImageView fontNextImage;

    public LinearLayout stickerLayout;

    public boolean fromNotification = false;
    /**
     * Position code for the preview image: "L", "C" or "R". An empty value is treated as "C" both
     * in onCreate and in updateCharView.
     */
    public String charPos = "";
    /**
     * Image code passed to StringUtil.getCharImage when the preview image is drawn. It is filled
     * from the "_char" preference or from a picker result.
     */
    public String charImage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dday_widget_setting);

        app = (MyRemindApplication)getApplication();

        Intent intent = getIntent();
        memoIndex = intent.getIntExtra("idx", 0);
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        fromNotification = intent.getBooleanExtra("isNoti", false);

        // When opened from a notification, every activity tracked in app.actArr is finished, the
        // list is emptied, and this activity is registered as its only entry. Any exception during
        // that loop is swallowed, and setup carries on.
        if(fromNotification == true)
        {
            try
            {
                for(int i=0; i<app.actArr.size(); i++) {
                    app.actArr.get(i).finish();
                }
                app.actArr.clear();
                app.actArr.add(this);
            }
            catch(Exception e) {}
        }

        titleText = (TextView) findViewById(R.id.tv_title);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);
        photoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        colorLayout = (LinearLayout) findViewById(R.id.ll_color);
        charLayout = (LinearLayout) findViewById(R.id.ll_char);
        colorText = (TextView) findViewById(R.id.tv_color);
        charText = (TextView) findViewById(R.id.tv_char);
        colorNextImage = (ImageView) findViewById(R.id.iv_color_next);
        charNextImage = (ImageView) findViewById(R.id.iv_char_next);
        colorLineLayout = (LinearLayout) findViewById(R.id.ll_color_line);
        ddayTopLayout = (LinearLayout) findViewById(R.id.ll_dday_top);
        charLeftImage = (ImageView) findViewById(R.id.iv_char_left);
        charCenterImage = (ImageView) findViewById(R.id.iv_char_center);
        charRightImage = (ImageView) findViewById(R.id.iv_char_right);
        ddayRootLayout = (LinearLayout) findViewById(R.id.ll_dday_root);
        ddayTitleText = (TextView) findViewById(R.id.tv_dday_title);
        ddayText = (TextView) findViewById(R.id.tv_dday);
        charLineLayout = (LinearLayout) findViewById(R.id.ll_char_line);
        charPosLayout = (LinearLayout) findViewById(R.id.ll_char_pos);
        charPosText = (TextView) findViewById(R.id.tv_char_pos);
        charPosNextImage = (ImageView) findViewById(R.id.iv_char_next_pos);
        fontLineLayout = (LinearLayout) findViewById(R.id.ll_font_line);
        fontLayout = (LinearLayout) findViewById(R.id.ll_font);
        fontText = (TextView) findViewById(R.id.tv_font);
        fontNextImage = (ImageView) findViewById(R.id.iv_font_next);

        remindDao = new RemindDao(this);

        // This page shows no paid-only content of its own, so the return value is not kept here.
        ReminderUtils.paymentCheck(this);

        backLayout.setOnClickListener(new DdayWidgetExitListener(this));
        colorLayout.setOnClickListener(new DdayWidgetColorOpenListener(this));
        charLayout.setOnClickListener(new DdayWidgetPhotoSelectListener(this));
        charPosLayout.setOnClickListener(new DdayPositionListener(this));
        charLeftImage.setOnClickListener(new DdayWidgetSettingProxyClickListener(this));
        charCenterImage.setOnClickListener(new DdayWidgetClickListener(this));
        charRightImage.setOnClickListener(new DdayWidgetSettingClickListener(this));
        ddayRootLayout.setOnClickListener(new DdayWidgetSettingClickListener2(this));
        fontLayout.setOnClickListener(new DdayFontSizeClickListener(this));

        // Each theme string must be a format that Color.parseColor accepts, for example "#RRGGBB".
        // These calls sit outside any try block, so an unparsable value throws out of onCreate
        // before anything is drawn.
        int colorTop = Color.parseColor(AppSettings.getInstance().topBgColor);
        int colorTopFont = Color.parseColor(AppSettings.getInstance().topFontColor);
        int colorBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int colorFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        int colorLineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int colorTitleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int topFontIcon = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        int bgIcon = AppSettings.getInstance().bgIcon;

        //status bar 처리
        try {
            int version = Build.VERSION.SDK_INT;
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            // The whole block is wrapped in a try, so a failure only leaves the default status
            // bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorTop);//상태바 색상변경

            // On Android 11 and newer, status-bar icon tone goes through WindowInsetsController.
            // Older versions use the decor-view system UI flags instead. A topFontIcon of 1 asks
            // for dark icons; any other value asks for light ones.
            if (version >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (topFontIcon == 1) {
                    // dark icon
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // light icon
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else if (topFontIcon == 1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }catch(Exception e) {
        }

        headLayout.setBackgroundColor(colorTop);
        rootLayout.setBackgroundColor(colorBgColor);

        try {
            // The casts assume these backgrounds are GradientDrawables. If a layout uses another
            // drawable type, the ClassCastException is caught and that view simply keeps its
            // original colour.
            GradientDrawable stickerDrawable = (GradientDrawable) stickerLayout.getBackground();
            stickerDrawable.setColor(colorBgColor);
        } catch (Exception e) {}

        try {
            GradientDrawable titleDrawable = (GradientDrawable) titleLayout.getBackground();
            titleDrawable.setColor(colorTitleLineColor);
        } catch(Exception e) {}

        //폰트 세팅
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, colorText);
        ReminderUtils.setFontType(this, charText);
        ReminderUtils.setFontType(this, ddayTitleText);
        ReminderUtils.setFontType(this, ddayText);
        ReminderUtils.setFontType(this, charPosText);
        ReminderUtils.setFontType(this, fontText);

        //폰트 컬러 세팅
        titleText.setTextColor(colorTopFont);
        colorText.setTextColor(colorFontColor);
        charText.setTextColor(colorFontColor);
        charPosText.setTextColor(colorFontColor);
        fontText.setTextColor(colorFontColor);

        if(topBgIcon == 0) {
            //상단 backgroud가 검정색일 경우 흰색으로 표시
            backImage.setImageResource(R.drawable.delete2_w);
        } else {
            backImage.setImageResource(R.drawable.delete2);
        }
        if(bgIcon == 0){
            //하단 background가 검색색일 경우 흰색으로 표시
            colorNextImage.setImageResource(R.drawable.next_w);
            charNextImage.setImageResource(R.drawable.next_w);
            charPosNextImage.setImageResource(R.drawable.next_w);
            fontNextImage.setImageResource(R.drawable.next_w);
        } else {
            colorNextImage.setImageResource(R.drawable.next);
            charNextImage.setImageResource(R.drawable.next);
            charPosNextImage.setImageResource(R.drawable.next);
            fontNextImage.setImageResource(R.drawable.next);
        }

        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C"))
        {
            photoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P"))
        {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions().override(300, 300).dontTransform())
                    .into(photoImage);
        }
        else
        {
            photoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }


        // The same three-way choice applies to the sticker: "S" uses a sticker resource, "D" uses
        // a dot resource from ReminderUtils.getDotImage, and anything else hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S"))
        {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D"))
        {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else
        {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        try {
            GradientDrawable colorDrawable = (GradientDrawable) colorLineLayout.getBackground();
            // setStroke(width, color, dashWidth, dashGap) draws a dashed 1dp line with 5dp dashes
            // and 5dp gaps. The (int) casts truncate, so at a density of 2.75 the 1dp width
            // becomes 2.75 px and then 2 px.
            colorDrawable.setStroke((int) StringUtil.convertDpToPixel(1.0F, this), colorLineColor, (int)StringUtil.convertDpToPixel(5.0F, this), (int)StringUtil.convertDpToPixel(5.0F, this));
        } catch (Exception e) {}

        try {
            GradientDrawable charPosDrawable = (GradientDrawable) charLineLayout.getBackground();
            charPosDrawable.setStroke((int) StringUtil.convertDpToPixel(1.0F, this), colorLineColor, (int)StringUtil.convertDpToPixel(5.0F, this), (int)StringUtil.convertDpToPixel(5.0F, this));
        } catch (Exception e) {}

        try {
            GradientDrawable fontDrawable = (GradientDrawable) fontLineLayout.getBackground();
            fontDrawable.setStroke((int) StringUtil.convertDpToPixel(1.0F, this), colorLineColor, (int)StringUtil.convertDpToPixel(5.0F, this), (int)StringUtil.convertDpToPixel(5.0F, this));
        } catch (Exception e) {}

        // Font size code, per widget, with 0 when nothing is stored. Codes 0 and 2 give the small
        // pair 13/10 and code 1 gives 16/13. For code 0 this holds only on Android 11 and newer;
        // older versions get 16/13. Any other code also gets 16/13.
        int fontSize = getSharedPreferences("widgetDday", Activity.MODE_PRIVATE).getInt(appWidgetId + "_fontSize", 0);
        int fontMainSize;
        int fontSubSize;

        if(fontSize == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fontMainSize = 13;
                fontSubSize = 10;
            } else {
                fontMainSize = 16;
                fontSubSize = 13;
            }
        } else if (fontSize == 1) {
            fontMainSize = 16;
            fontSubSize = 13;
        } else if (fontSize == 2) {
            fontMainSize = 13;
            fontSubSize = 10;
        } else {
            fontMainSize = 16;
            fontSubSize = 13;
        }

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the sizes are in dp. For example, code 2 gives
        // a 13dp main line and a 10dp title.
        ddayText.setTextSize(1, fontMainSize);
        ddayTitleText.setTextSize(1, fontSubSize);

        // The preview shows the memo's content as the title. The remaining-time text comes from
        // StringUtil.getddayType, given today's date from StringUtil.currentDate and the memo's
        // dday value.
        ScheduleEvent item = remindDao.getMemo(memoIndex, "");

        ddayTitleText.setText(ReminderUtils.nvl(item.content));
        ddayText.setText(StringUtil.getddayType(DdayWidgetSettingActivity.this, StringUtil.currentDate(), item.dday));  //남은시간 텍스트 세팅

        SharedPreferences pref = getSharedPreferences("widgetDday", Activity.MODE_PRIVATE);

        String colorType = pref.getString(appWidgetId + "_color", "");
        charImage = pref.getString(appWidgetId + "_char", "");
        charPos = pref.getString(appWidgetId + "_pos", "");

        if(ReminderUtils.nvl(charPos).equals(""))
        {
            charPos = "C";
        }


        // An empty stored colour falls back to colour type "1" for both halves, so a widget that
        // was never configured still gets a top and bottom background.
        if(!ReminderUtils.nvl(colorType).equals("")) {
            ddayTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor(colorType));
            ddayRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor(colorType));
        } else {
            ddayTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor("1"));
            ddayRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor("1"));
        }

        // An empty "_char" preference falls back to image code "31". A stored "NO_IMAGE" is not
        // empty, so it skips this fallback and is passed to updateCharView as is.
        if(!ReminderUtils.nvl(charImage).equals("")) {
            updateCharView();
        } else {
            charImage = "31";
            updateCharView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        ReminderUtils.paymentCheck(this);
    }

    public DdayWidgetSettingActivity() {
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
            }
        };
    }

    public final void updateCharView()
    {
        //charPos = L:왼쪽 / R:오른쪽 / C:가운데

        if (ReminderUtils.nvl(charPos).equals(""))
        {
            charPos = "C";
        }

        // All three slots are hidden first, so at most one is visible afterwards. A charPos other
        // than L, C or R leaves all three hidden.
        charCenterImage.setVisibility(View.GONE);
        charLeftImage.setVisibility(View.GONE);
        charRightImage.setVisibility(View.GONE);

        if(ReminderUtils.nvl(charPos).equals("C"))
        {
            charCenterImage.setVisibility(View.VISIBLE);
            charCenterImage.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPos).equals("L"))
        {
            charLeftImage.setVisibility(View.VISIBLE);
            charLeftImage.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPos).equals("R"))
        {
            charRightImage.setVisibility(View.VISIBLE);
            charRightImage.setImageResource(StringUtil.getCharImage(charImage));
        }
    }

    public void widgetUpdate()
    {
        //위젯 갱신 처리
        try {
            // The update broadcast goes explicitly to WidgetDdayProvider and carries the ids of
            // every widget of that provider, not just appWidgetId, so all D-day widgets are asked
            // to redraw. Any exception is ignored.
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch(Exception e) {}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Cancelled pickers and unknown request codes leave
        // the preview and the preferences untouched.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 100){
                // Request 100 returns the colour type in the "item" extra. It is applied to both
                // preview halves before it is saved.
                String colorType = ReminderUtils.nvl(data.getStringExtra("item"));

                ddayTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor(colorType));
                ddayRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor(colorType));

                SharedPreferences pref = getSharedPreferences("widgetDday", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(appWidgetId + "_color", colorType);
                // commit writes synchronously, so the new value is already stored when
                // widgetUpdate sends its broadcast right after.
                editor.commit();

                widgetUpdate();
            } else if(requestCode == 200) {
                // Request 200 returns the chosen image code in the "image" extra. The preview is
                // redrawn with it before anything is saved.
                charImage = ReminderUtils.nvl(data.getStringExtra("image"));

                updateCharView();

                // An empty choice is stored as the marker "NO_IMAGE" rather than as "". If "" were
                // stored, the next onCreate would read it as unset and fall back to code "31".
                if(ReminderUtils.nvl(charImage).equals(""))
                {
                    SharedPreferences pref = getSharedPreferences("widgetDday", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(appWidgetId + "_char", "NO_IMAGE");
                    editor.commit();
                } else {
                    SharedPreferences pref = getSharedPreferences("widgetDday", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(appWidgetId + "_char", charImage);
                    editor.commit();
                }

                widgetUpdate();
            }
        }
    }
}
