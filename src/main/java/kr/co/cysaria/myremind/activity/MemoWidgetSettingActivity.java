/*
 * Provides a settings screen for one memo home-screen widget, identified by the widget id in the
 * launching intent, with a live preview of the memo's text, color and character image. onCreate
 * reads the widget's saved choices from the "widgetMemo" preferences, where every key is the
 * widget id plus a suffix such as "_color", "_char", "_pos" or "_fontSize". It then draws the
 * preview and colors the screen from the shared AppSettings theme. Taps are handed to separate
 * listener objects, each given this activity. Picker results come back through onActivityResult,
 * which stores the new value, refreshes the preview and calls widgetUpdate so the home-screen
 * widgets redraw.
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
import android.util.TypedValue;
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
import app.listeners.MemoWidgetSettingClickListener;
import app.listeners.MemoWidgetPosDialogListener;
import app.listeners.MemoWidgetFontSizeListener;
import app.listeners.MemoWidgetExitListener;
import app.listeners.WidgetColorClickListener3;
import app.listeners.MemoWidgetPhotoListener;
import app.listeners.MemoWidgetSettingPerformListener;
import app.listeners.MemoWidgetSettingClickListener2;
import app.listeners.MemoWidgetClickListener;

import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetMemoProvider;

/**
 * Public view and state fields let the listener objects, which each receive this activity, read
 * and change the preview.
 */
public class MemoWidgetSettingActivity extends BaseActivity
{
    public TextView titleText;
    public RelativeLayout headLayout;
    public ImageView myPhotoIcon, characterIcon, stickerIcon, dotIcon;
    public LinearLayout rootLayout, stickerLayout;
    public RelativeLayout backLayout;
    public LinearLayout titleLayout;
    public ImageView backIcon;
    public LinearLayout colorLayout, charLayout, colorLine, charLine, memoTopLayout, memoRootLayout, charPosLayout, fontLayout, fontLine;
    public TextView colorText, charText, memoText, charPosText, fontText;
    public ImageView colorNextIcon, charNextIcon, charLeftIcon, charCenterIcon, charRightIcon, charPosNextIcon, fontNextIcon;
    public RemindDao dbHelper;
    public MyRemindApplication app;
    /**
     * Row index of the memo to preview, read from the "idx" extra and passed to RemindDao.getMemo;
     * it stays 0 when the extra is absent.
     */
    public int memoIndex = 0;
    /**
     * Set from the "isNoti" extra; when true, onCreate closes the other activities that the
     * application tracks.
     */
    public boolean fromNotification = false;
    /**
     * Prefix for every preference key read or written here; if the launching intent has no widget
     * id, the keys begin with the invalid id instead.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Holds "C", "L" or "R" for the character's place in the preview; updateCharView turns an
     * empty value into "C".
     */
    public String charPos = "";
    /**
     * Image key passed to StringUtil.getCharImage; onCreate falls back to "31" when nothing is
     * stored.
     */
    public String charImage = "";


    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {

            }
        }
    };


    /**
     * Shows the character image in exactly one of the three preview slots chosen by charPos. All
     * three slots are hidden first, so a previous choice never stays visible. A value other than
     * C, L or R leaves every slot hidden. Example: charPos "" becomes "C", so only charCenterIcon
     * is shown, with the image for charImage.
     */
    public final void updateCharView()
    {
        if(ReminderUtils.nvl(charPos).equals("")) charPos = "C";

        charCenterIcon.setVisibility(View.GONE);
        charLeftIcon.setVisibility(View.GONE);
        charRightIcon.setVisibility(View.GONE);

        if(ReminderUtils.nvl(charPos).equals("C"))
        {
            charCenterIcon.setVisibility(View.VISIBLE);
            charCenterIcon.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPos).equals("L"))
        {
            charLeftIcon.setVisibility(View.VISIBLE);
            charLeftIcon.setImageResource(StringUtil.getCharImage(charImage));
        }
        else if(ReminderUtils.nvl(charPos).equals("R"))
        {
            charRightIcon.setVisibility(View.VISIBLE);
            charRightIcon.setImageResource(StringUtil.getCharImage(charImage));
        }
    }


    /**
     * Handles only RESULT_OK results, so a cancelled picker changes nothing. Request code 100
     * brings a color key in the "item" extra, and 200 brings a character image key in the "image"
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Each color key gives two backgrounds, one for the preview's top strip and
                    // one for its body. The same key is saved under "<id>_color" so that onCreate
                    // can restore it.
                    String tcolor = ReminderUtils.nvl(data.getStringExtra("item"));
                    memoTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor(tcolor));
                    memoRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor(tcolor));

                    SharedPreferences htpref = getSharedPreferences("widgetMemo", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ttedit = htpref.edit();
                    ttedit.putString(appWidgetId + "_color", tcolor);
                    // commit writes synchronously, so the value is on disk before widgetUpdate
                    // asks the widgets to redraw.
                    ttedit.commit();

                    widgetUpdate();
                    break;


                case 200:
                    charImage = ReminderUtils.nvl(data.getStringExtra("image"));
                    updateCharView();

                    // An empty image choice is saved as "NO_IMAGE" rather than as an empty string.
                    // onCreate treats an empty stored value as "use the fallback image", so the
                    // marker keeps a deliberate "no image" choice distinct from "never set".
                    if(ReminderUtils.nvl(charImage).equals(""))
                    {
                        SharedPreferences spref = getSharedPreferences("widgetMemo", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor sedit = spref.edit();
                        sedit.putString(appWidgetId + "_char", "NO_IMAGE");
                        sedit.commit();
                    }
                    else
                    {
                        SharedPreferences spref = getSharedPreferences("widgetMemo", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor sedit = spref.edit();
                        sedit.putString(appWidgetId + "_char", charImage);
                        sedit.commit();
                    }

                    widgetUpdate();
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo_widget_setting);

        app = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        memoIndex = intent.getIntExtra("idx", 0);
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        fromNotification = intent.getBooleanExtra("isNoti", false);

        // Finishes every activity held in the application's actArr list, then leaves only this one
        // in it. If any step throws, the rest of the loop and the list reset are skipped and the
        // screen still opens.
        if(fromNotification)
        {
            try {
                for (int i = 0; i < app.actArr.size(); i++) {
                    app.actArr.get(i).finish();
                }
                app.actArr.clear();
                app.actArr.add(this);
            } catch (Exception e) {}
        }


        titleText =(TextView) findViewById(R.id.tv_title);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        characterIcon = (ImageView) findViewById(R.id.iv_character);
        stickerIcon = (ImageView) findViewById(R.id.iv_sticker);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        myPhotoIcon = (ImageView) findViewById(R.id.iv_my_photo);
        dotIcon = (ImageView) findViewById(R.id.iv_dot);
        colorLayout = (LinearLayout) findViewById(R.id.ll_color);
        charLayout = (LinearLayout) findViewById(R.id.ll_char);
        colorText = (TextView) findViewById(R.id.tv_color);
        charText = (TextView) findViewById(R.id.tv_char);
        colorNextIcon = (ImageView) findViewById(R.id.iv_color_next);
        charNextIcon = (ImageView) findViewById(R.id.iv_char_next);
        colorLine = (LinearLayout) findViewById(R.id.ll_color_line);
        memoTopLayout = (LinearLayout) findViewById(R.id.ll_memo_top);
        charLeftIcon = (ImageView) findViewById(R.id.iv_char_left);
        charCenterIcon = (ImageView) findViewById(R.id.iv_char_center);
        charRightIcon = (ImageView) findViewById(R.id.iv_char_right);
        memoRootLayout = (LinearLayout) findViewById(R.id.ll_memo_root);
        memoText = (TextView) findViewById(R.id.tv_memo);
        charLine = (LinearLayout) findViewById(R.id.ll_char_line);
        charPosLayout = (LinearLayout) findViewById(R.id.ll_char_pos);
        charPosText = (TextView) findViewById(R.id.tv_char_pos);
        charPosNextIcon = (ImageView) findViewById(R.id.iv_char_next_pos);
        fontLine = (LinearLayout) findViewById(R.id.ll_font_line);
        fontLayout = (LinearLayout) findViewById(R.id.ll_font);
        fontText = (TextView) findViewById(R.id.tv_font);
        fontNextIcon = (ImageView) findViewById(R.id.iv_font_next);

        // Database helper for this screen; used below to load the memo being previewed.
        dbHelper = new RemindDao(this);

        // Runs here and again in onResume, so the check is repeated each time the screen returns
        // to the foreground.
        ReminderUtils.paymentCheck(this);

        backLayout.setOnClickListener(new MemoWidgetExitListener(this));
        colorLayout.setOnClickListener(new WidgetColorClickListener3(this));
        charLayout.setOnClickListener(new MemoWidgetPhotoListener(this));
        charLeftIcon.setOnClickListener(new MemoWidgetSettingPerformListener(this));
        charCenterIcon.setOnClickListener(new MemoWidgetSettingClickListener2(this));
        charRightIcon.setOnClickListener(new MemoWidgetClickListener(this));
        memoRootLayout.setOnClickListener(new MemoWidgetSettingClickListener(this));
        charPosLayout.setOnClickListener(new MemoWidgetPosDialogListener(this));
        fontLayout.setOnClickListener(new MemoWidgetFontSizeListener(this));

        // 위젯 글꼴크기
        int fontsize = getSharedPreferences("widgetMemo", Activity.MODE_PRIVATE).getInt(appWidgetId+"_fontSize", 0);
        // Maps the stored font-size choice to a text size in dp. 1 gives 13, 2 gives 11, 3 gives
        // 15, and any other nonzero value gives 13. With no stored value (0), the size is 11 on
        // Android 11 (API R) and newer and 13 on older versions. Example: a stored 3 gives 15 dp.
        int size = 11;
        if(fontsize == 0)
        {
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) size = 13;
        }
        else if(fontsize == 1) size = 13;
        else if(fontsize == 2) size = 11;
        else if(fontsize == 3) size = 15;
        else size = 13;
        memoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

        // 메모 글
        ScheduleEvent sevent = dbHelper.getMemo(memoIndex, "");
        // getMemo receives an empty second argument, and the memo content is passed through
        // ReminderUtils.nvl, like every string read here.
        memoText.setText(ReminderUtils.nvl(sevent.content));

        SharedPreferences spref = getSharedPreferences("widgetMemo", Activity.MODE_PRIVATE);
        String tcolor = spref.getString(appWidgetId + "_color", "");
        charImage = spref.getString(appWidgetId + "_char", "");
        charPos = spref.getString(appWidgetId + "_pos", "");
        // Position gets the same "C" default that updateCharView applies, so charPos is never
        // empty from here on.
        if(ReminderUtils.nvl(charPos).equals("")) charPos = "C";

        // With no saved color, the preview uses the backgrounds for key "1", so a new widget still
        // shows a colored preview.
        if(!ReminderUtils.nvl(tcolor).equals(""))
        {
            memoTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor(tcolor));
            memoRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor(tcolor));
        }
        else
        {
            memoTopLayout.setBackgroundResource(ReminderUtils.getDdayTopColor("1"));
            memoRootLayout.setBackgroundResource(ReminderUtils.getDdayBottomColor("1"));
        }

        // A missing character image falls back to key "31" before the preview is drawn. A stored
        // "NO_IMAGE" is not empty, so it is passed on as it is.
        if(!ReminderUtils.nvl(charImage).equals(""))
        {
            updateCharView();
        }
        else
        {
            charImage = "31";
            updateCharView();
        }


        // Theme colors are stored as strings and parsed with Color.parseColor. The icon and
        // status-bar settings are plain ints, where 0 or 1 selects between two drawable variants
        // or text styles.
        AppSettings settings = AppSettings.getInstance();
        int themeAppTopBackColor = Color.parseColor(settings.topBgColor);
        int themeAppTopFontColor = Color.parseColor(settings.topFontColor);
        int themeAppBackColor = Color.parseColor(settings.bgColor);
        int themeAppFontColor = Color.parseColor(settings.fontColor);
        Color.parseColor(settings.pointColor);
        int themeLineColor = Color.parseColor(settings.lineColor);
        int theme4LineColor = Color.parseColor(settings.titleLineColor);
        int statusBarFont = settings.statusBarFontColor;
        int themetopIcon = settings.topBgIcon;
        int themebackIcon = settings.bgIcon;

        // Paints the status bar in the top-bar color. When statusBarFont is 1, the
        // light-status-bar look (dark icons) is requested; otherwise it is cleared. Android 11 and
        // newer use WindowInsetsController. Older versions use setSystemUiVisibility, which
        // replaces all UI visibility flags with the value given. Any failure is ignored, leaving
        // the default status bar.
        try
        {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(themeAppTopBackColor);

            if (currentApiVersion >= Build.VERSION_CODES.R)
            {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFont == 1) wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                else wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
            else
            {
                if(statusBarFont == 1) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
        catch (Exception e) {}

        headLayout.setBackgroundColor(themeAppTopBackColor);
        rootLayout.setBackgroundColor(themeAppBackColor);
        // These backgrounds can be recolored only if they are GradientDrawables. If the cast or
        // the call fails, the layout's own background stays, and setup continues.
        try {((GradientDrawable) stickerLayout.getBackground()).setColor(themeAppBackColor);} catch (Exception e) {}
        try {((GradientDrawable) titleLayout.getBackground()).setColor(theme4LineColor);} catch (Exception e) {}

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, colorText);
        ReminderUtils.setFontType(this, charText);
        ReminderUtils.setFontType(this, memoText);
        ReminderUtils.setFontType(this, charPosText);
        ReminderUtils.setFontType(this, fontText);

        titleText.setTextColor(themeAppTopFontColor);
        colorText.setTextColor(themeAppFontColor);
        charText.setTextColor(themeAppFontColor);
        charPosText.setTextColor(themeAppFontColor);
        fontText.setTextColor(themeAppFontColor);

        // A theme value of 0 selects the "_w" icon variants; any other value selects the plain
        // ones.
        if(themetopIcon == 0) backIcon.setImageResource(R.drawable.delete2_w);
        else backIcon.setImageResource(R.drawable.delete2);

        if(themebackIcon == 0)
        {
            colorNextIcon.setImageResource(R.drawable.next_w);
            charNextIcon.setImageResource(R.drawable.next_w);
            charPosNextIcon.setImageResource(R.drawable.next_w);
            fontNextIcon.setImageResource(R.drawable.next_w);
        }
        else
        {
            colorNextIcon.setImageResource(R.drawable.next);
            charNextIcon.setImageResource(R.drawable.next);
            charPosNextIcon.setImageResource(R.drawable.next);
            fontNextIcon.setImageResource(R.drawable.next);
        }


        // Shows the app-wide character in the header. "C" uses a built-in image, and "P" loads
        // charName as a file path through Glide at 300x300 pixels with no transformation. Any
        // other type hides both image views.
        if(ReminderUtils.nvl(settings.charType).equals("C"))
        {
            myPhotoIcon.setVisibility(View.GONE);
            characterIcon.setImageResource(StringUtil.getCharImage(settings.charName));
        }
        else if(ReminderUtils.nvl(settings.charType).equals("P"))
        {
            characterIcon.setVisibility(View.GONE);
            Glide.with(this).load("file://" + settings.charName)
                    .apply(new RequestOptions().override(300, 300).dontTransform())
                    .into(myPhotoIcon);
        }
        else
        {
            myPhotoIcon.setVisibility(View.GONE);
            characterIcon.setVisibility(View.GONE);
        }



        // Same choice for the sticker. "S" shows a sticker resource, "D" shows a dot image, and
        // anything else hides both views.
        if(ReminderUtils.nvl(settings.stickerType).equals("S"))
        {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setImageResource(StringUtil.getStickerImage(settings.stickerName));
        }
        else if(ReminderUtils.nvl(settings.stickerType).equals("D"))
        {
            stickerIcon.setVisibility(View.GONE);
            dotIcon.setImageResource(ReminderUtils.getDotImage(settings.stickerName));
        }
        else
        {
            stickerIcon.setVisibility(View.GONE);
            dotIcon.setVisibility(View.GONE);
        }



        // Gives the separator a dashed 1 dp line in the theme line color, with 5 dp dashes and 5
        // dp gaps. Sizes are converted to pixels because setStroke takes pixel values.
        try {
            ((GradientDrawable) colorLine.getBackground())
                    .setStroke((int) StringUtil.convertDpToPixel(1.0f, this),
                            themeLineColor,
                            (int) StringUtil.convertDpToPixel(5.0f, this),
                            (int) StringUtil.convertDpToPixel(5.0f, this));
        } catch (Exception e) {}

        try {
            ((GradientDrawable) charLine.getBackground())
                    .setStroke((int) StringUtil.convertDpToPixel(1.0f, this),
                            themeLineColor,
                            (int) StringUtil.convertDpToPixel(5.0f, this),
                            (int) StringUtil.convertDpToPixel(5.0f, this));
        } catch (Exception e) {}

        try {
            ((GradientDrawable) fontLine.getBackground())
                    .setStroke((int) StringUtil.convertDpToPixel(1.0f, this),
                            themeLineColor,
                            (int) StringUtil.convertDpToPixel(5.0f, this),
                            (int) StringUtil.convertDpToPixel(5.0f, this));
        } catch (Exception e) {}
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

        ReminderUtils.paymentCheck(this);
    }


    /**
     * Sends the standard widget-update broadcast to WidgetMemoProvider. It carries the ids of
     * every placed memo widget, not only appWidgetId, so all of them are asked to refresh after a
     * setting is saved. Any exception is ignored, in which case the saved value takes effect only
     * on a later refresh.
     */
    public void widgetUpdate()
    {
        try
        {
            Intent intent = new Intent(MemoWidgetSettingActivity.this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int id[] = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, id);
            sendBroadcast(intent);
        }
        catch (Exception e) {}
    }


}
