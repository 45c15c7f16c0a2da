/*
 * Shows and edits the swipe-action settings of the reminder list: whether the finish swipe is on,
 * and the background and text colors of the finish, restore, delete, defer, pin and next-defer
 * swipe actions. onCreate loads the setting record through RemindDao, or creates and persists a
 * default record on first use. It then paints the screen from the theme and swipe colors held in
 * AppSettings and wires every control. Tapping a color swatch opens either the wheel picker of
 * showColorPicker or the RGB ColorDialog of showColorDialog, depending on colorSelectMode. A
 * chosen color is written by applyPickedColor to the swipeSetting record, the store, AppSettings
 * and the appSetting preferences, then previewed on screen, and each saved change raises the
 * application's isRemindListReload flag.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import app.util.LogUtil;

import app.color.ColorDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.BaseActivity;
import app.listeners.SwipeColorListener;
import app.listeners.SwipeColorPickListener;
import app.listeners.SwipeColorPickListener2;
import app.listeners.SwipeSettingDialogClick;
import app.listeners.SwipeSettingDismissListener;

import app.model.PhotoItem;

import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * The views live in fields because applyPickedColor and showColorDialog are static, receive the
 * activity as a parameter, and read or repaint these views long after onCreate has returned.
 */
public class SwipeSettingActivity extends BaseActivity {

    /**
     * Header and title area views, colored from the theme values in onCreate.
     */
    public RelativeLayout headLayout;
    public LinearLayout stickerLayout, titleLayout, rootLayout;
    public RelativeLayout backButton;
    public TextView titleText;
    public ImageView stickerImage;
    public ImageView backImage, dotImage;

    /**
     * swipeLine is the divider tinted with the theme line color. The two finish rows behave as an
     * on/off pair whose icons always show opposite states.
     */
    public LinearLayout swipeLine;
    public RelativeLayout finishPushOnRow, finishPushOffRow;
    public ImageView finishPushOnIcon, finishPushOffIcon;
    public TextView finishPushOnLabel, finishPushOffLabel;

    /**
     * Each of the five swipe actions has a label, a background swatch, a text swatch, a preview
     * box and a sample text. The swatches open a color chooser, and the box and sample show the
     * result.
     */
    public TextView finishLabel, restoreLabel, deleteLabel, deferLabel, pinLabel;

    public ImageView finishBgColorIcon, restoreBgColorIcon, deleteBgColorIcon, deferBgColorIcon, pinBgColorIcon;
    public ImageView finishFontColorIcon, restoreFontColorIcon, deleteFontColorIcon, deferFontColorIcon, pinFontColorIcon;
    public LinearLayout finishColorBox, restoreColorBox, deleteColorBox, deferColorBox, pinColorBox;
    public TextView finishSampleText, restoreSampleText, deleteSampleText, deferSampleText, pinSampleText;

    /**
     * The next-defer group has the same shape as the five action groups and is handled by types 11
     * and 12 in applyPickedColor.
     */
    public TextView nextDeferLabel;
    public ImageView nextDeferBgColorIcon, nextDeferFontColorIcon;
    public LinearLayout nextDeferColorBox;
    public TextView nextDeferSampleText;
    /**
     * These two rows choose which kind of color chooser a swatch tap opens, by setting
     * colorSelectMode.
     */
    public RelativeLayout colorSelectRow, colorCreateRow;
    public ImageView colorSelectIcon, colorCreateIcon;
    public TextView colorSelectLabel, colorCreateLabel;

    /**
     * Copied from AppSettings.bgIcon in onCreate. A value of 0 selects the drawables with the _w
     * suffix for icons on the page background, and any other value selects the plain ones.
     */
    public int bgIconTheme = 0;
    /**
     * Copied from AppSettings.topBgIcon. It chooses between back_w and back for the arrow on the
     * header in the same 0 / non-zero way.
     */
    public int topIconTheme = 0;

    /**
     * Created in onCreate and used by the toggle handlers and applyPickedColor, so both depend on
     * onCreate having run first.
     */
    public RemindDao settingStore;
    // data3 holds whether finish swipe is on ("Y"/"N"), data4..data15 the swipe colors
    public PhotoItem swipeSetting = null;

    /**
     * The RGB dialog most recently opened by showColorDialog. Each call replaces it with a new
     * instance.
     */
    public ColorDialog colorDialog;
    /**
     * true opens the wheel picker on a swatch tap, false opens the RGB ColorDialog. It starts true
     * and only turns false in the colorCreateRow handler after the premium check passes.
     */
    public boolean colorSelectMode = true;
    /**
     * Refreshed in every onResume. While false, tapping colorCreateRow offers the payment screen
     * instead of switching modes.
     */
    public boolean isPremium = false;

    /**
     * Application object whose isRemindListReload flag is set after every saved change on this
     * screen.
     */
    public MyRemindApplication app;

    /**
     * The order matters here. Views are looked up first, then the setting record is loaded or
     * created, then AppSettings colors are painted, and only then are handlers attached that read
     * and write swipeSetting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById below, because those lookups search the view tree this
        // call builds.
        setContentView(R.layout.activity_swipe_setting);

        // The cast assumes the manifest registers MyRemindApplication as the application class. It
        // is kept so the handlers can set its reload flag.
        app = (MyRemindApplication) getApplication();

        // The lookups bind each layout id to its field. A cast fails at runtime if a layout
        // element's type differs from the one written here.
        backButton = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        ImageView characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);

        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);
        ImageView myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);

        LinearLayout oRow = (LinearLayout) findViewById(R.id.ll_finish1);
        LinearLayout xRow = (LinearLayout) findViewById(R.id.ll_finish2);

        // The whole row is the tap target for the finish-swipe toggle. The icon and label inside
        // it only show the state.
        finishPushOnRow = (RelativeLayout) findViewById(R.id.rl_finish1);
        finishPushOffRow = (RelativeLayout) findViewById(R.id.rl_finish2);

        finishPushOnIcon = (ImageView) findViewById(R.id.iv_finish1);
        finishPushOffIcon = (ImageView) findViewById(R.id.iv_finish2);
        finishPushOnLabel = (TextView) findViewById(R.id.tv_finish1);
        finishPushOffLabel = (TextView) findViewById(R.id.tv_finish2);

        swipeLine = (LinearLayout) findViewById(R.id.ll_swipe_line);

        finishLabel = (TextView) findViewById(R.id.tv_finish);
        restoreLabel = (TextView) findViewById(R.id.tv_restore);
        deleteLabel = (TextView) findViewById(R.id.tv_delete);
        deferLabel = (TextView) findViewById(R.id.tv_defer);
        pinLabel = (TextView) findViewById(R.id.tv_pin);

        finishBgColorIcon = (ImageView) findViewById(R.id.iv_finish_bg_color);
        restoreBgColorIcon = (ImageView) findViewById(R.id.iv_restore_bg_color);
        deleteBgColorIcon = (ImageView) findViewById(R.id.iv_delete_bg_color);
        deferBgColorIcon = (ImageView) findViewById(R.id.iv_defer_bg_color);
        pinBgColorIcon = (ImageView) findViewById(R.id.iv_pin_bg_color);

        finishFontColorIcon = (ImageView) findViewById(R.id.iv_finish_font_color);
        restoreFontColorIcon = (ImageView) findViewById(R.id.iv_restore_font_color);
        deleteFontColorIcon = (ImageView) findViewById(R.id.iv_delete_font_color);
        deferFontColorIcon = (ImageView) findViewById(R.id.iv_defer_font_color);
        pinFontColorIcon = (ImageView) findViewById(R.id.iv_pin_font_color);

        finishColorBox = (LinearLayout) findViewById(R.id.ll_finish_color);
        restoreColorBox = (LinearLayout) findViewById(R.id.ll_restore_color);
        deleteColorBox = (LinearLayout) findViewById(R.id.ll_delete_color);
        deferColorBox = (LinearLayout) findViewById(R.id.ll_defer_color);
        pinColorBox = (LinearLayout) findViewById(R.id.ll_pin_color);

        finishSampleText = (TextView) findViewById(R.id.tv_finish_sample);
        restoreSampleText = (TextView) findViewById(R.id.tv_restore_sample);
        deleteSampleText = (TextView) findViewById(R.id.tv_delete_sample);
        deferSampleText = (TextView) findViewById(R.id.tv_defer_sample);
        pinSampleText = (TextView) findViewById(R.id.tv_pin_sample);

        nextDeferLabel = (TextView) findViewById(R.id.tv_next_defer);
        nextDeferBgColorIcon = (ImageView) findViewById(R.id.iv_next_defer_bg_color);
        nextDeferFontColorIcon = (ImageView) findViewById(R.id.iv_next_defer_font_color);
        nextDeferColorBox = (LinearLayout) findViewById(R.id.ll_next_defer);
        nextDeferSampleText = (TextView) findViewById(R.id.tv_next_defer_sample);

        // Rows and labels for the two color chooser modes. The labels forward their clicks to the
        // rows further down.
        colorSelectRow = (RelativeLayout) findViewById(R.id.rl_color_select);
        colorCreateRow = (RelativeLayout) findViewById(R.id.rl_color_create);
        colorSelectIcon = (ImageView) findViewById(R.id.iv_color_select);
        colorCreateIcon = (ImageView) findViewById(R.id.iv_color_create);
        colorSelectLabel = (TextView) findViewById(R.id.tv_color_select);
        colorCreateLabel = (TextView) findViewById(R.id.tv_color_create);

        // A null result from getSwipeSetting is treated as first use and answered with the default
        // record built below.
        settingStore = new RemindDao(this);
        swipeSetting = settingStore.getSwipeSetting();

        if (swipeSetting == null) {
            // The default record holds fixed marker strings in data1 and data2 and "Y" in data3.
            // data4–data8 hold the five action backgrounds, data9–data13 their text colors, and
            // data14 and data15 the next-defer background and text.
            swipeSetting = new PhotoItem();

            swipeSetting.data1 = "SWIPE_SETTING";
            swipeSetting.data2 = "SWIPE_OPTION";
            swipeSetting.data3 = "Y";
            swipeSetting.data4 = "#D2E9E1";
            swipeSetting.data5 = "#B6DCB6";
            swipeSetting.data6 = "#FFDEE1";
            swipeSetting.data7 = "#F8DDA9";
            swipeSetting.data8 = "#D2E9E1";
            swipeSetting.data9 = "#292939";
            swipeSetting.data10 = "#292939";
            swipeSetting.data11 = "#292939";
            swipeSetting.data12 = "#292939";
            swipeSetting.data13 = "#292939";
            swipeSetting.data14 = "#E7E7F7";
            swipeSetting.data15 = "#292939";

            // The first insert uses setMultiInfo, while every later change in this class goes
            // through setSwipeSetting.
            settingStore.setMultiInfo(swipeSetting);

            // The defaults are mirrored into AppSettings because the painting code below reads
            // every swipe color from AppSettings, not from the record. The record, the singleton
            // and the preferences thus start out equal.
            AppSettings.getInstance().isFinishSiwpe = true;
            AppSettings.getInstance().finishBgColor = swipeSetting.data4;
            AppSettings.getInstance().restoreBgColor = swipeSetting.data5;
            AppSettings.getInstance().deleteBgColor = swipeSetting.data6;
            AppSettings.getInstance().deferBgColor = swipeSetting.data7;
            AppSettings.getInstance().pinBgColor = swipeSetting.data8;
            AppSettings.getInstance().finishTextColor = swipeSetting.data9;
            AppSettings.getInstance().restoreTextColor = swipeSetting.data10;
            AppSettings.getInstance().deleteTextColor = swipeSetting.data11;
            AppSettings.getInstance().deferTextColor = swipeSetting.data12;
            AppSettings.getInstance().pinTextColor = swipeSetting.data13;
            AppSettings.getInstance().nextDeferBgColor = swipeSetting.data14;
            AppSettings.getInstance().nextDeferTextColor = swipeSetting.data15;

            // LogUtil.getPrefs is used here as an editor on the private appSetting preferences.
            // commit writes synchronously, so the defaults are saved before the screen continues.
            SharedPreferences.Editor editor = LogUtil.getPrefs(SwipeSettingActivity.this, "appSetting", Activity.MODE_PRIVATE);

            // The key string isFinishSiwpe is spelled the same way in the toggle handlers below. A
            // changed spelling would store the flag under a second key.
            editor.putBoolean("isFinishSiwpe", AppSettings.isFinishSiwpe);
            editor.putString("finishBgColor", AppSettings.getInstance().finishBgColor);
            editor.putString("restoreBgColor", AppSettings.getInstance().restoreBgColor);
            editor.putString("deleteBgColor", AppSettings.getInstance().deleteBgColor);
            editor.putString("deferBgColor", AppSettings.getInstance().deferBgColor);
            editor.putString("pinBgColor", AppSettings.getInstance().pinBgColor);
            editor.putString("finishTextColor", AppSettings.getInstance().finishTextColor);
            editor.putString("restoreTextColor", AppSettings.getInstance().restoreTextColor);
            editor.putString("deleteTextColor", AppSettings.getInstance().deleteTextColor);
            editor.putString("deferTextColor", AppSettings.getInstance().deferTextColor);
            editor.putString("pinTextColor", AppSettings.getInstance().pinTextColor);
            editor.putString("nextDeferBgColor", AppSettings.getInstance().nextDeferBgColor);
            editor.putString("nextDeferTextColor", AppSettings.getInstance().nextDeferTextColor);

            editor.commit();

            // swipeSetting is reloaded after the insert, so later edits and setSwipeSetting calls
            // work on the object the store returns rather than on the locally built defaults.
            swipeSetting = settingStore.getSwipeSetting();
        }

        // Theme colors arrive from AppSettings as color strings such as "#292939" and are parsed
        // once here for reuse throughout onCreate.
        int heatBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int headFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        // A value of 1 asks for dark status bar icons, for a light header. Any other value asks
        // for the default light icons.
        int statusFontColor = AppSettings.getInstance().statusBarFontColor;

        topIconTheme = AppSettings.getInstance().topBgIcon;
        bgIconTheme = AppSettings.getInstance().bgIcon;

        // All status bar styling sits in one try with an empty catch, so any failure here keeps
        // the system's default bar look and the screen still opens.
        try {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;

            Window window = getWindow();
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds itself, so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(heatBgColor);

            // From Android 11 on, the icon appearance is set through WindowInsetsController. Older
            // versions use the system UI visibility flags in the else branches.
            if (SDK_INT >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                // The second argument is a mask. With value 1 the light-status-bar bit is set,
                // giving dark icons; with any other value it is cleared, and other appearance bits
                // stay untouched.
                if (statusFontColor == 1) {
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            } else if (statusFontColor == 1) {
                // On older versions the light-status-bar flag is set as the whole visibility
                // value.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // Passing 0 clears every system UI visibility flag, not only the light-status-bar
                // one.
                getWindow().getDecorView().setSystemUiVisibility(0);
            }

        } catch (Exception e) {

        }

        // The header takes topBgColor, the same color used for the status bar above, so both read
        // as one band.
        headLayout.setBackgroundColor(heatBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // The sticker and title backgrounds are shape drawables recolored in place. If a
        // background is not a GradientDrawable, the cast fails, the exception is swallowed and the
        // view keeps its layout color.
        try {
            Drawable background = stickerLayout.getBackground();
            ((GradientDrawable) background).setColor(bgColor);
        } catch (Exception e) {

        }

        try {
            Drawable background = titleLayout.getBackground();
            ((GradientDrawable) background).setColor(titleLineColor);
        } catch (Exception e) {

        }

        // The title gets the bold app font and every label and sample text the regular one,
        // through ReminderUtils.
        ReminderUtils.setFontTypeBold(this, titleText);

        ReminderUtils.setFontType(this, finishPushOnLabel);
        ReminderUtils.setFontType(this, finishPushOffLabel);
        ReminderUtils.setFontType(this, finishLabel);
        ReminderUtils.setFontType(this, restoreLabel);
        ReminderUtils.setFontType(this, deleteLabel);
        ReminderUtils.setFontType(this, deferLabel);
        ReminderUtils.setFontType(this, pinLabel);
        ReminderUtils.setFontType(this, nextDeferLabel);
        ReminderUtils.setFontType(this, colorSelectLabel);
        ReminderUtils.setFontType(this, colorCreateLabel);

        ReminderUtils.setFontType(this, finishSampleText);
        ReminderUtils.setFontType(this, restoreSampleText);
        ReminderUtils.setFontType(this, deleteSampleText);
        ReminderUtils.setFontType(this, deferSampleText);
        ReminderUtils.setFontType(this, pinSampleText);
        ReminderUtils.setFontType(this, nextDeferSampleText);

        // The title uses the header font color because it sits on the header, while the labels
        // below sit on the page background and use fontColor.
        titleText.setTextColor(headFontColor);

        finishPushOnLabel.setTextColor(fontColor);
        finishPushOffLabel.setTextColor(fontColor);
        finishLabel.setTextColor(fontColor);
        restoreLabel.setTextColor(fontColor);
        deleteLabel.setTextColor(fontColor);
        deferLabel.setTextColor(fontColor);
        pinLabel.setTextColor(fontColor);
        nextDeferLabel.setTextColor(fontColor);

        colorSelectLabel.setTextColor(fontColor);
        colorCreateLabel.setTextColor(fontColor);

        // The back arrow sits on the header, so it follows topIconTheme rather than bgIconTheme.
        if (topIconTheme == 0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }

        // The select row starts checked, matching the initial colorSelectMode of true.
        if (bgIconTheme == 0) {
            colorSelectIcon.setImageResource(R.drawable.check_on_w);
            colorCreateIcon.setImageResource(R.drawable.check_off_w);
        } else {
            colorSelectIcon.setImageResource(R.drawable.check_on);
            colorCreateIcon.setImageResource(R.drawable.check_off);
        }

        swipeLine.setBackgroundColor(lineColor);

        // stickerType "S" shows the sticker image and hides the dot, "D" shows the dot and hides
        // the sticker, and any other value hides both. stickerName picks the drawable in the first
        // two cases.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);

            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);

            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));

        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        // Each swatch's background drawable is tinted with its stored color. Every swatch has its
        // own try, so one that fails to cast or parse leaves the others painted.
        try {
            Drawable background = finishBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().finishBgColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = restoreBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().restoreBgColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = deleteBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().deleteBgColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = deferBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().deferBgColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = pinBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().pinBgColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = finishFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().finishTextColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = restoreFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().restoreTextColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = deleteFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().deleteTextColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = deferFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().deferTextColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = pinFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().pinTextColor));
        } catch (Exception e) {

        }
        try {
            Drawable background = nextDeferBgColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().nextDeferBgColor));
        } catch (Exception e) {

        }

        try {
            Drawable background = nextDeferFontColorIcon.getBackground();
            ((GradientDrawable) background).setColor(Color.parseColor(AppSettings.getInstance().nextDeferTextColor));
        } catch (Exception e) {

        }

        // The preview boxes take the five background colors and the next-defer background. These
        // parse calls are outside any try, so each AppSettings value must be a string
        // Color.parseColor accepts.
        finishColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().finishBgColor));
        restoreColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().restoreBgColor));
        deleteColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().deleteBgColor));
        deferColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().deferBgColor));
        pinColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().pinBgColor));
        nextDeferColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().nextDeferBgColor));

        // The sample texts take the text colors, so each action previews as a background box with
        // its text color on top.
        finishSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().finishTextColor));
        restoreSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().restoreTextColor));
        deleteSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().deleteTextColor));
        deferSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().deferTextColor));
        pinSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().pinTextColor));
        nextDeferSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().nextDeferTextColor));

        // The two icons form a radio pair. With data3 "Y" the on row shows push_on and the off row
        // push_off; otherwise the images are swapped, so the off row shows push_on.
        if (ReminderUtils.nvl(swipeSetting.data3).equals("Y")) {

            if (bgIconTheme == 0) {
                finishPushOnIcon.setImageResource(R.drawable.push_on_w);
                finishPushOffIcon.setImageResource(R.drawable.push_off_w);
            } else {
                finishPushOnIcon.setImageResource(R.drawable.push_on);
                finishPushOffIcon.setImageResource(R.drawable.push_off);
            }
        } else {

            if (bgIconTheme == 0) {
                finishPushOffIcon.setImageResource(R.drawable.push_on_w);
                finishPushOnIcon.setImageResource(R.drawable.push_off_w);
            } else {
                finishPushOffIcon.setImageResource(R.drawable.push_on);
                finishPushOnIcon.setImageResource(R.drawable.push_off);
            }
        }

        // Closing only finishes the activity. Every change is already saved at the moment it is
        // made, so there is nothing left to store here.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap flips the flag rather than forcing it on. For example, with data3 "Y", the tap
        // stores "N", sets isFinishSiwpe false and swaps the icons so the off row shows push_on.
        finishPushOnRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ReminderUtils.nvl(swipeSetting.data3).equals("Y")) {
                    swipeSetting.data3 = "N";

                    AppSettings.getInstance().isFinishSiwpe = false;

                    if (bgIconTheme == 0) {
                        finishPushOffIcon.setImageResource(R.drawable.push_on_w);
                        finishPushOnIcon.setImageResource(R.drawable.push_off_w);
                    } else {
                        finishPushOffIcon.setImageResource(R.drawable.push_on);
                        finishPushOnIcon.setImageResource(R.drawable.push_off);
                    }
                } else {
                    swipeSetting.data3 = "Y";

                    AppSettings.getInstance().isFinishSiwpe = true;

                    if (bgIconTheme == 0) {
                        finishPushOnIcon.setImageResource(R.drawable.push_on_w);
                        finishPushOffIcon.setImageResource(R.drawable.push_off_w);
                    } else {
                        finishPushOnIcon.setImageResource(R.drawable.push_on);
                        finishPushOffIcon.setImageResource(R.drawable.push_off);
                    }
                }

                // The flipped record is saved through the store, and only the isFinishSiwpe key is
                // rewritten in the preferences. The record, AppSettings and the preferences thus
                // hold the same flag.
                settingStore.setSwipeSetting(swipeSetting);

                SharedPreferences.Editor editor = LogUtil.getPrefs(SwipeSettingActivity.this, "appSetting", Activity.MODE_PRIVATE);
                editor.putBoolean("isFinishSiwpe", AppSettings.isFinishSiwpe);
                editor.commit();

                // The guard skips the reload flag if the application cast above ever produced
                // null.
                if (app != null) {
                    app.isRemindListReload = true;
                }
            }
        });

        // The handler body matches the one on the on row, so a tap on either row flips data3
        // between "Y" and "N".
        finishPushOffRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ReminderUtils.nvl(swipeSetting.data3).equals("Y")) {
                    swipeSetting.data3 = "N";

                    AppSettings.getInstance().isFinishSiwpe = false;

                    if (bgIconTheme == 0) {
                        finishPushOffIcon.setImageResource(R.drawable.push_on_w);
                        finishPushOnIcon.setImageResource(R.drawable.push_off_w);
                    } else {
                        finishPushOffIcon.setImageResource(R.drawable.push_on);
                        finishPushOnIcon.setImageResource(R.drawable.push_off);
                    }
                } else {
                    swipeSetting.data3 = "Y";

                    AppSettings.getInstance().isFinishSiwpe = true;

                    if (bgIconTheme == 0) {
                        finishPushOnIcon.setImageResource(R.drawable.push_on_w);
                        finishPushOffIcon.setImageResource(R.drawable.push_off_w);
                    } else {
                        finishPushOnIcon.setImageResource(R.drawable.push_on);
                        finishPushOffIcon.setImageResource(R.drawable.push_off);
                    }
                }

                // The store and the preferences are kept in step here in the same order as the
                // on-row handler.
                settingStore.setSwipeSetting(swipeSetting);

                SharedPreferences.Editor editor = LogUtil.getPrefs(SwipeSettingActivity.this, "appSetting", Activity.MODE_PRIVATE);
                editor.putBoolean("isFinishSiwpe", AppSettings.isFinishSiwpe);
                editor.commit();

                if (app != null) {
                    app.isRemindListReload = true;
                }
            }
        });

        // Type 1 is the finish background and maps to data4. In picker mode the picker opens on
        // white (see showColorPicker), while the RGB dialog opens on the current stored color.
        finishBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data4);

                    showColorPicker(1);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 1, ReminderUtils.nvl(swipeSetting.data4));
                }
            }
        });

        // Type 2 is the restore background, data5. It follows the same mode split as the finish
        // swatch.
        restoreBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data5);

                    showColorPicker(2);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 2, ReminderUtils.nvl(swipeSetting.data5));
                }
            }
        });

        // Type 3 is the delete background, data6.
        deleteBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data6);

                    showColorPicker(3);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 3, ReminderUtils.nvl(swipeSetting.data6));
                }
            }
        });

        // Type 4 is the defer background, data7.
        deferBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data7);

                    showColorPicker(4);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 4, ReminderUtils.nvl(swipeSetting.data7));
                }
            }
        });

        // Type 5 is the pin background, data8, the last of the background types.
        pinBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data8);

                    showColorPicker(5);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 5, ReminderUtils.nvl(swipeSetting.data8));
                }
            }
        });

        // Type 6 starts the text colors. It is the finish text, data9, so each text type n maps to
        // data(n+3) like the background types.
        finishFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data9);

                    showColorPicker(6);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 6, ReminderUtils.nvl(swipeSetting.data9));
                }
            }
        });

        // Type 7 is the restore text color, data10.
        restoreFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data10);

                    showColorPicker(7);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 7, ReminderUtils.nvl(swipeSetting.data10));
                }
            }
        });

        // Type 8 is the delete text color, data11.
        deleteFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data11);

                    showColorPicker(8);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 8, ReminderUtils.nvl(swipeSetting.data11));
                }
            }
        });

        // Type 9 is the defer text color, data12.
        deferFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data12);

                    showColorPicker(9);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 9, ReminderUtils.nvl(swipeSetting.data12));
                }
            }
        });

        // Type 10 is the pin text color, data13.
        pinFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data13);

                    showColorPicker(10);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 10, ReminderUtils.nvl(swipeSetting.data13));
                }
            }
        });

        // Type 11 is the next-defer background, data14.
        nextDeferBgColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data14);

                    showColorPicker(11);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 11, ReminderUtils.nvl(swipeSetting.data14));
                }
            }
        });

        // Type 12 is the next-defer text color, data15. It is the highest type applyPickedColor
        // handles.
        nextDeferFontColorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (colorSelectMode) {
                    String colorCode = ReminderUtils.nvl(swipeSetting.data15);

                    showColorPicker(12);
                } else {
                    showColorDialog(SwipeSettingActivity.this, 12, ReminderUtils.nvl(swipeSetting.data15));
                }
            }
        });

        // Switching back to the wheel picker needs no premium check and flips both check icons.
        colorSelectRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgIconTheme == 0) {
                    colorSelectIcon.setImageResource(R.drawable.check_on_w);
                    colorCreateIcon.setImageResource(R.drawable.check_off_w);
                } else {
                    colorSelectIcon.setImageResource(R.drawable.check_on);
                    colorCreateIcon.setImageResource(R.drawable.check_off);
                }

                colorSelectMode = true;
            }
        });

        // The RGB dialog mode is gated on isPremium. Without it, the handler shows a prompt and
        // returns before the icons or colorSelectMode change.
        colorCreateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPremium) {
                    new AlertDialog.Builder(SwipeSettingActivity.this, R.style.AppDialog)
                            .setMessage(getString(R.string.color_premium_alert_msg))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // With these flags, an existing PaymentActivity in the task is
                                    // brought forward and the activities above it are cleared
                                    // instead of stacking a new copy.
                                    Intent i = new Intent(SwipeSettingActivity.this, PaymentActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(i);
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                // Cancel only dismisses the prompt, leaving the wheel picker mode
                                // in place.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();

                    // Returning here keeps colorSelectMode true, so swatch taps keep opening the
                    // wheel picker.
                    return;
                }

                if (bgIconTheme == 0) {
                    colorCreateIcon.setImageResource(R.drawable.check_on_w);
                    colorSelectIcon.setImageResource(R.drawable.check_off_w);
                } else {
                    colorCreateIcon.setImageResource(R.drawable.check_on);
                    colorSelectIcon.setImageResource(R.drawable.check_off);
                }

                colorSelectMode = false;
            }
        });

        // The labels forward their taps with performClick, so tapping the text runs the row's
        // handler, premium gate included.
        colorSelectLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorSelectRow.performClick();
            }
        });

        colorCreateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorCreateRow.performClick();
            }
        });
    }

    /**
     * The premium state is rechecked on every resume. After returning from PaymentActivity, the
     * next tap on the create row sees the new state without recreating the screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPremium = ReminderUtils.paymentCheck(this);
    }

    /**
     * Builds the wheel color picker for one swatch. type is handed to the OK button's listener, so
     * the chosen color goes to the matching slot.
     */
    public final void showColorPicker(final int type) {

        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this, R.style.AppDialog);

        // The picker always starts on white, whatever color the slot currently holds.
        // LogUtil.createPicker applies the flower wheel style and the other arguments shown to the
        // builder.
        ColorPickerDialogBuilder builderInstance = LogUtil.createPicker(builder.initialColor(Color.WHITE), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false);

        // A selection listener is attached separately from the OK button, so picking on the wheel
        // and confirming are two different events.
        builderInstance.setOnColorSelectedListener(new SwipeColorListener(this));

        // Only the OK listener carries type. The selection and cancel listeners get just the
        // activity.
        builderInstance.setPositiveButton(getResources().getString(R.string.ok), new SwipeColorPickListener(this, type));

        builderInstance.setNegativeButton(getResources().getString(R.string.cancel), new SwipeSettingDialogClick(this));

        // The dialog is built only after all listeners are set, and is then shown at once.
        final AlertDialog d = builderInstance.build();

        d.show();
    }

    /**
     * Splits the starting color into its red, green and blue parts for ColorDialog. For example,
     * "#F8DDA9" gives red 248, green 221 and blue 169.
     */
    public static void showColorDialog(SwipeSettingActivity activity, final int type, String initialColor) {
        int colorRed = Color.red(Color.parseColor(initialColor));

        int colorGreen = Color.green(Color.parseColor(initialColor));

        int colorBlue = Color.blue(Color.parseColor(initialColor));

        // The new dialog replaces any earlier one in the activity's colorDialog field.
        activity.colorDialog = new ColorDialog(activity, colorRed, colorGreen, colorBlue);

        // The chained setters set the button text to OK, allow closing with Back, draw the button
        // transparent and close the dialog when the button is pressed.
        activity.colorDialog.setDialogButtonText(activity.getString(R.string.ok)).setCloseOnBackPressed(true).showButtonAsTransparent(true)
                .setCloseOnDialogButtonPressed(true);

        // The dismiss listener receives only the activity, not the type.
        activity.colorDialog.setOnDismissListener(new SwipeSettingDismissListener(activity));

        activity.colorDialog.show();

        // The result callback, which carries type, is attached after show() has been called.
        activity.colorDialog.setCallback(new SwipeColorPickListener2(activity, type));
    }

    // type 1-5: finish/restore/delete/defer/pin background, 6-10: their text colors,
    // 11: next-defer background, 12: next-defer text color
    public static void applyPickedColor(SwipeSettingActivity activity, int type, String color) {

        // Each branch runs the same steps for its slot. It tints the swatch, writes the record
        // field, saves the record, updates AppSettings, commits the preference key and repaints
        // the preview. For example, type 7 writes data10 and restoreTextColor and recolors
        // restoreSampleText.
        if (type == 1) {
            // The swatch tint is guarded, so a failed cast or parse here leaves the old swatch
            // color and the steps below still run.
            try {
                Drawable background = activity.finishBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // The string is stored as given. Store, singleton and preferences all receive this
            // same value.
            activity.swipeSetting.data4 = color;

            // The whole record is saved, not just the changed field, so any other edits already
            // made to swipeSetting are written too.
            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().finishBgColor = color;

            // A fresh editor is taken for each change, and only the one key for this slot is
            // rewritten.
            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("finishBgColor", AppSettings.finishBgColor);
            editor.commit();

            // Unlike the swatch tint, this parse is unguarded, so a string Color.parseColor
            // rejects throws here after the value has already been saved.
            activity.finishColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().finishBgColor));

        } else if (type == 2) {
            try {
                Drawable background = activity.restoreBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 2 writes the restore background to data5 and previews it on restoreColorBox.
            activity.swipeSetting.data5 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().restoreBgColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("restoreBgColor", AppSettings.restoreBgColor);
            editor.commit();

            activity.restoreColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().restoreBgColor));

        } else if (type == 3) {
            try {
                Drawable background = activity.deleteBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 3 writes the delete background to data6 and previews it on deleteColorBox.
            activity.swipeSetting.data6 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().deleteBgColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("deleteBgColor", AppSettings.deleteBgColor);
            editor.commit();

            activity.deleteColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().deleteBgColor));

        } else if (type == 4) {
            try {
                Drawable background = activity.deferBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 4 writes the defer background to data7 and previews it on deferColorBox.
            activity.swipeSetting.data7 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().deferBgColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("deferBgColor", AppSettings.deferBgColor);
            editor.commit();

            activity.deferColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().deferBgColor));

        } else if (type == 5) {
            try {
                Drawable background = activity.pinBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 5 writes the pin background to data8 and previews it on pinColorBox.
            activity.swipeSetting.data8 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().pinBgColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("pinBgColor", AppSettings.pinBgColor);
            editor.commit();

            activity.pinColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().pinBgColor));

        } else if (type == 6) {
            try {
                Drawable background = activity.finishFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // From type 6 on, the preview is a text color: the finish text goes to data9 and
            // recolors finishSampleText instead of a box.
            activity.swipeSetting.data9 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().finishTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("finishTextColor", AppSettings.finishTextColor);
            editor.commit();

            activity.finishSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().finishTextColor));

        } else if (type == 7) {
            try {
                Drawable background = activity.restoreFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 7 writes the restore text color to data10.
            activity.swipeSetting.data10 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().restoreTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("restoreTextColor", AppSettings.restoreTextColor);
            editor.commit();

            activity.restoreSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().restoreTextColor));

        } else if (type == 8) {
            try {
                Drawable background = activity.deleteFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 8 writes the delete text color to data11.
            activity.swipeSetting.data11 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().deleteTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("deleteTextColor", AppSettings.deleteTextColor);
            editor.commit();

            activity.deleteSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().deleteTextColor));

        } else if (type == 9) {
            try {
                Drawable background = activity.deferFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 9 writes the defer text color to data12.
            activity.swipeSetting.data12 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().deferTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("deferTextColor", AppSettings.deferTextColor);
            editor.commit();

            activity.deferSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().deferTextColor));

        } else if (type == 10) {
            try {
                Drawable background = activity.pinFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 10 writes the pin text color to data13.
            activity.swipeSetting.data13 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().pinTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("pinTextColor", AppSettings.pinTextColor);
            editor.commit();

            activity.pinSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().pinTextColor));

        } else if (type == 11) {
            try {
                Drawable background = activity.nextDeferBgColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 11 writes the next-defer background to data14 and previews it on
            // nextDeferColorBox.
            activity.swipeSetting.data14 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().nextDeferBgColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("nextDeferBgColor", AppSettings.nextDeferBgColor);
            editor.commit();

            activity.nextDeferColorBox.setBackgroundColor(Color.parseColor(AppSettings.getInstance().nextDeferBgColor));

        } else if (type == 12) {
            try {
                Drawable background = activity.nextDeferFontColorIcon.getBackground();

                ((GradientDrawable) background).setColor(Color.parseColor(color));
            } catch (Exception e) {

            }

            // Type 12 writes the next-defer text color to data15 and recolors nextDeferSampleText.
            activity.swipeSetting.data15 = color;

            activity.settingStore.setSwipeSetting(activity.swipeSetting);

            AppSettings.getInstance().nextDeferTextColor = color;

            SharedPreferences.Editor editor = LogUtil.getPrefs(activity, "appSetting", Activity.MODE_PRIVATE);

            editor.putString("nextDeferTextColor", AppSettings.nextDeferTextColor);
            editor.commit();

            activity.nextDeferSampleText.setTextColor(Color.parseColor(AppSettings.getInstance().nextDeferTextColor));
        }

        // The reload flag is set for any type. With a type outside 1–12 no branch runs and nothing
        // is saved, yet the flag is still raised.
        if (activity.app != null) {
            activity.app.isRemindListReload = true;
        }
    }

    /**
     * Asks each of six widget providers to redraw all of its placed widgets. Each provider has its
     * own try, so a failure for one still lets the others be updated.
     */
    public void widgetUpdate() {

        try {
            // The intent targets the provider class directly, so only that receiver gets this
            // update broadcast.
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetProviderLine.class);
            // The ids are those of every widget placed for this provider. With none placed the
            // array is empty and the broadcast is still sent.
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // The ids travel in EXTRA_APPWIDGET_IDS, the extra an app widget provider reads in its
            // update callback.
            sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // The same update steps, for WidgetProvider.
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetProvider.class);
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // The same update steps, for WidgetDdayProvider.
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetDdayProvider.class);
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // The same update steps, for WidgetProviderMemoList.
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetProviderMemoList.class);
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // The same update steps, for WidgetMemoProvider.
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetMemoProvider.class);
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // The same update steps, for WidgetProviderWeekLine, the last of the six providers.
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplication());
            ComponentName component = new ComponentName(getApplication(), WidgetProviderWeekLine.class);
            int[] ids = manager.getAppWidgetIds(component);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);

        } catch (Exception e) {

        }
    }
}
