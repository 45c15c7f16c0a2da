/*
 * Edits the stored settings record of the "LINE" widget and pushes changes out to the home-screen
 * widgets. onCreate binds every view and applies the app theme through setThema. It then loads the
 * record from RemindDao, creating and saving defaults when none exists, mirrors its string slots
 * into switches, colour swatches and labels, and only then attaches listener objects that are each
 * handed this activity. Shared state sits in public fields, chiefly widgetSetting, settingStore,
 * isPaid and themeBgIcon, which showColorPicker, applyWidgetColor and setWidgetStyle read and
 * write. onResume refreshes isPaid, which decides whether setWidgetStyle saves the style index,
 * and onPause sends an update broadcast to six widget provider classes.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.color.ColorDialog;
import app.listeners.BaseActivity;
import app.listeners.WidgetCalColor1Listener;
import app.listeners.WidgetCalColor25Listener;
import app.listeners.WidgetCalColor26ClickListener;
import app.listeners.WidgetCalColor28Listener;
import app.listeners.WidgetCalColor30Listener;
import app.listeners.WidgetCalColor7Listener;
import app.listeners.WidgetCalColorClickListener;
import app.listeners.WidgetCalColorClickListener2;
import app.listeners.WidgetCalColorClickListener3;
import app.listeners.WidgetCalColorClickListener4;
import app.listeners.WidgetCalColorClickListener5;
import app.listeners.WidgetCalColorClickListener6;
import app.listeners.WidgetCalColorDialogListener;
import app.listeners.WidgetCalColorListener;
import app.listeners.WidgetCalColorListener2;
import app.listeners.WidgetCalColorListener3;
import app.listeners.WidgetCalColorListener4;
import app.listeners.WidgetCalColorListener5;
import app.listeners.WidgetCalColorListener6;
import app.listeners.WidgetCalColorPickListener2;
import app.listeners.WidgetCalColorPickListener3;
import app.listeners.WidgetCalColorPickListener4;
import app.listeners.WidgetCalColorPickListener5;
import app.listeners.WidgetCalColorPickerListener;
import app.listeners.WidgetCalColorSelectListener2;
import app.listeners.WidgetCalDataToggleListener;
import app.listeners.WidgetCalMemoSaveListener;
import app.listeners.WidgetCalOptionToggleListener;
import app.listeners.WidgetCalPremiumClickListener;
import app.listeners.WidgetCalSatSunToggleListener;
import app.listeners.WidgetCalSeekBarListener;
import app.listeners.WidgetCalSettingClickListener;
import app.listeners.WidgetCalSettingCloseClickListener;
import app.listeners.WidgetCalSettingColorListener;
import app.listeners.WidgetCalSettingColorListener2;
import app.listeners.WidgetCalSettingColorListener3;
import app.listeners.WidgetCalSettingNotiToggleListener;
import app.listeners.WidgetCalSettingPickListener;
import app.listeners.WidgetCalSettingResetListener;
import app.listeners.WidgetCalSettingTagColor29Listener;
import app.listeners.WidgetCalSettingTagColor6Listener;
import app.listeners.WidgetCalSettingToggleListener;
import app.listeners.WidgetCalTag27Listener;
import app.listeners.WidgetCalTag3Listener;
import app.listeners.WidgetCalToSettingListener;
import app.listeners.WidgetCalTransparentToggleListener;
import app.listeners.WidgetCalTypeListener;
import app.listeners.WidgetFontSizeDialogListener;
import app.listeners.WidgetFontSizeDialogListener2;
import app.listeners.WidgetColorPickListener2;
import app.listeners.WidgetLineClickListener;
import app.listeners.WidgetNoOpListener;
import app.listeners.TextColorWhiteClickListener;
import app.listeners.TodayTextColorWhiteClickListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * View references and setting state are public fields, and every listener built in onCreate or
 * showColorPicker receives this activity instance, which is how those listener classes can reach
 * this state.
 */
public class WidgetCalSettingActivity extends BaseActivity {

    /**
     * Labels whose typeface and colour setThema sets; fontSizeValue and weekFontSizeValue also
     * show the size names that onCreate picks from the data14 and data19 slots.
     */
    public TextView premiumGuideLabel, transparentTitle, transparentSubtitle, widgetCountLabel, blackWidgetLabel, whiteWidgetLabel, textColorWhiteLabel, textColorBlackLabel, remindMenuLabel, calendarMenuLabel,
            lineLabel, lineTitleSubLabel, todayBgColorLabel, todayBgColorSubLabel, fontSizeLabel, todayTextColorBlackLabel, todayTextColorWhiteLabel, fontSizeValue, holidayLabel, lineSectionStartSubLabel, lineSectionSubLabel, lineControlLabel,
            lineControlSubLabel, satSunLabel, mainTypeLabel, weekFontSizeLabel, weekFontSizeValue;

    public TextView titleText;
    /**
     * Shows the data16 slot of the record; onCreate hides the soft keyboard for it shortly after
     * the screen opens.
     */
    public EditText lineControlInput;

    /**
     * Every one of these rows gets a click listener in onCreate except headLayout, which only
     * receives the top background colour in setThema.
     */
    public RelativeLayout backLayout, blackWidgetLayout, whiteWidgetLayout, lineControlLayout, transparentLayout, textColorBlackLayout, textColorWhiteLayout, todayBgColorLayout, todayTextColorBlackLayout, todayTextColorWhiteLayout, lineSectionLayout,
            holidayLayout, lineLayout, headLayout, mainTypeLayout;

    public RelativeLayout satSunLayout;

    public LinearLayout lineSectionStartLayout;

    /**
     * Switch and check icons use the "_w" drawables when themeBgIcon is 0 and the plain ones
     * otherwise. The swatch images (text colour, today background and today text colour) are
     * recoloured through their backgrounds, so those backgrounds must be GradientDrawable for a
     * colour to show.
     */
    public ImageView widgetPreview, blackWidgetCheck, whiteWidgetCheck, transparentSwitch, textColorBlackImage, textColorWhiteImage, todayBgColorImage, stickerImage, dotImage, todayTextColorBlackImage, todayTextColorWhiteImage,
            lineSectionSwitch, lineControlIcon, fontSizeIcon, holidayIcon, mainTypeSwitch;

    public ImageView lineSectionStartSwitch;

    public LinearLayout mainTypeLine;
    /**
     * Divider rows painted with lineColor in setThema; line1, line3, line7 and line8 are also
     * hidden and shown together with their sections by applyLineVisibility.
     */
    public LinearLayout line1Layout, line2Layout, line3Layout, line4Layout, line5Layout, line6Layout, line7Layout, line8Layout, line9Layout, line10Layout, line11Layout;

    public ImageView satSunSwitch;

    /**
     * Section containers that applyLineVisibility hides or shows as one group depending on the
     * data18 slot.
     */
    public LinearLayout transparentMenu, transparentImageLayout, blackTagLayout, whiteTagLayout, todayBlackLayout, todayWhiteLayout, todayBgLayout;
    public LinearLayout rootLayout, stickerLayout, remindMenuLayout, calendarMenuLayout;
    public LinearLayout titleLayout;
    public LinearLayout remindMenuLine, calendarMenuLine;
    public LinearLayout fontSizeLayout, weekFontSizeLayout;

    public ImageView backButton, weekNextIcon;

    public SeekBar widgetSeekBar;

    /**
     * colorDialog holds the dialog most recently created by showColorPicker; each call replaces
     * the reference.
     */
    public AlertDialog pickerDialog, colorDialog;
    public ColorDialog colorPicker;

    /**
     * Created in onCreate before any call to setWidgetStyle or applyWidgetColor, both of which
     * write the record back through it.
     */
    public RemindDao settingStore;

    /**
     * Settings record loaded for key "LINE"; its slots are strings. As read here, data3 is the
     * style index or 100 for transparent, data5 the line count, data6 "B" or another style letter,
     * data7 to data11 colour strings, data12, data13 and data18 "Y"/"N" switches, data14 and
     * data19 font size codes, data15 "1" for the holiday switch and data16 the line control text.
     */
    public PhotoItem widgetSetting = null;

    /**
     * Bound to the main looper so the delayed keyboard-hiding task in onCreate runs on the UI
     * thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays false until onResume calls paymentCheck, which runs after onCreate, so the
     * setWidgetStyle calls made during onCreate never save.
     */
    public boolean isPaid = false;

    /**
     * Style index 0 to 13 chosen on the seek bar, or 100 when the transparent style is stored;
     * setWidgetStyle keeps it in step with what it shows.
     */
    public int selectedWidgetIndex = 0;

    /**
     * True only when the stored data3 slot equals 100.
     */
    public boolean transparentOn = false;

    public int blackTextRed = 0;
    public int blackTextGreen = 0;
    public int blackTextBlue = 0;
    public int whiteTextRed = 0;
    public int whiteTextGreen = 0;
    public int whiteTextBlue = 0;
    public int todayBgRed = 0;
    public int todayBgGreen = 0;
    public int todayBgBlue = 0;
    public int blackTodayTextRed = 0;
    public int blackTodayTextGreen = 0;
    public int blackTodayTextBlue = 0;
    public int whiteTodayTextRed = 0;
    public int whiteTodayTextGreen = 0;
    public int whiteTodayTextBlue = 0;

    /**
     * Copied from AppSettings in setThema. 0 selects the "_w" icon variants and any other value the
     * plain ones, so setThema must run before any icon is chosen.
     */
    public int themeBgIcon = 0;

    /**
     * Read from the "widgetLineOption" SharedPreferences file rather than from widgetSetting; true
     * when the key has never been written.
     */
    public boolean satSunColorOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent onCreate runs first, and setContentView must come before the findViewById
        // calls, which return null until the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_cal_setting);

        // Each id must exist in activity_widget_cal_setting; a missing one leaves a null field
        // that setThema or the state code below dereferences without a guard.
        backLayout = findViewById(R.id.rl_back);
        widgetSeekBar = findViewById(R.id.sb_widget);
        widgetPreview = findViewById(R.id.iv_widget);
        widgetCountLabel = findViewById(R.id.tv_widget);
        premiumGuideLabel = findViewById(R.id.tv_premium_guide);
        blackWidgetLayout = findViewById(R.id.rl_widget_b);
        whiteWidgetLayout = findViewById(R.id.rl_widget_w);
        blackWidgetCheck = findViewById(R.id.iv_widget_b);
        whiteWidgetCheck = findViewById(R.id.iv_widget_w);
        transparentMenu = findViewById(R.id.ll_transparent);
        transparentLayout = findViewById(R.id.rl_transparent);
        transparentSwitch = findViewById(R.id.iv_transparent);
        titleText = findViewById(R.id.tv_title);
        transparentTitle = findViewById(R.id.tv_trans_title);
        transparentSubtitle = findViewById(R.id.tv_transparent2);
        blackWidgetLabel = findViewById(R.id.tv_widget_b);
        whiteWidgetLabel = findViewById(R.id.tv_widget_w);
        ImageView myPhoto = findViewById(R.id.iv_my_photo);
        textColorWhiteLabel = findViewById(R.id.tv_text_color_w);
        textColorBlackLabel = findViewById(R.id.tv_text_color_b);
        textColorBlackLayout = findViewById(R.id.rl_text_color_b);
        textColorWhiteLayout = findViewById(R.id.rl_text_color_w);
        textColorBlackImage = findViewById(R.id.iv_text_color_b);
        textColorWhiteImage = findViewById(R.id.iv_text_color_w);
        headLayout = findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = findViewById(R.id.rl_body);
        stickerImage = findViewById(R.id.iv_sticker);
        rootLayout = findViewById(R.id.ll_root);
        ImageView characterImage = findViewById(R.id.iv_character);
        stickerLayout = findViewById(R.id.ll_sticker);
        titleLayout = findViewById(R.id.ll_title);
        backButton = findViewById(R.id.iv_back);
        dotImage = findViewById(R.id.iv_dot);
        remindMenuLayout = findViewById(R.id.ll_remind_menu);
        remindMenuLabel = findViewById(R.id.tv_remind_menu);
        remindMenuLine = findViewById(R.id.ll_remind_menu_line);
        calendarMenuLayout = findViewById(R.id.ll_calendar_menu);
        calendarMenuLabel = findViewById(R.id.tv_calendar_menu);
        calendarMenuLine = findViewById(R.id.ll_calendar_menu_line);

        lineTitleSubLabel = findViewById(R.id.tv_line_title2);

        todayBgColorLabel = findViewById(R.id.tv_today_bg_color);
        todayBgColorLayout = findViewById(R.id.rl_today_bg_color);
        todayBgColorImage = findViewById(R.id.iv_today_bg_color);
        todayBgColorSubLabel = findViewById(R.id.tv_today_bg_color_sub);

        LinearLayout lineSectionContainer = findViewById(R.id.ll_line_section);
        lineSectionSubLabel = findViewById(R.id.tv_line_section2);
        lineSectionLayout = findViewById(R.id.rl_line_section);
        lineSectionSwitch = findViewById(R.id.iv_line_section);

        fontSizeLayout = findViewById(R.id.ll_font_size_w);
        fontSizeLabel = findViewById(R.id.tv_font_size_w);
        fontSizeValue = findViewById(R.id.tv_font_size_w_value);

        todayTextColorBlackLabel = findViewById(R.id.tv_today_text_color_b);
        todayTextColorWhiteLabel = findViewById(R.id.tv_today_text_color_w);
        todayTextColorBlackLayout = findViewById(R.id.rl_today_text_color_b);
        todayTextColorWhiteLayout = findViewById(R.id.rl_today_text_color_w);
        todayTextColorBlackImage = findViewById(R.id.iv_today_text_color_b);
        todayTextColorWhiteImage = findViewById(R.id.iv_today_text_color_w);

        LinearLayout holidayContainer = findViewById(R.id.ll_holiday);
        holidayLabel = findViewById(R.id.tv_holiday);
        holidayLayout = findViewById(R.id.rl_holiday);
        holidayIcon = findViewById(R.id.iv_holiday);

        lineSectionStartLayout = findViewById(R.id.ll_line_section_start);
        lineSectionStartSubLabel = findViewById(R.id.tv_line_section2_start);
        RelativeLayout lineSectionStartContainer = findViewById(R.id.rl_line_section_start);
        lineSectionStartSwitch = findViewById(R.id.iv_line_section_start);

        lineControlLabel = findViewById(R.id.tv_line_control);
        lineControlSubLabel = findViewById(R.id.tv_line_control2);
        LinearLayout lineControlContainer = findViewById(R.id.ll_line_control);
        lineControlInput = findViewById(R.id.et_line_control);
        lineControlLayout = findViewById(R.id.rl_line_control);

        lineLabel = findViewById(R.id.tv_line);
        lineLayout = findViewById(R.id.rl_line);

        line1Layout = findViewById(R.id.ll_line1);
        line2Layout = findViewById(R.id.ll_line2);
        line3Layout = findViewById(R.id.ll_line3);
        line4Layout = findViewById(R.id.ll_line4);
        line5Layout = findViewById(R.id.ll_line5);
        line6Layout = findViewById(R.id.ll_line6);
        line7Layout = findViewById(R.id.ll_line7);
        line8Layout = findViewById(R.id.ll_line8);
        line9Layout = findViewById(R.id.ll_line9);
        line10Layout = findViewById(R.id.ll_line10);
        line11Layout = findViewById(R.id.ll_line11);

        LinearLayout satSunContainer = findViewById(R.id.ll_satsun);
        satSunLabel = findViewById(R.id.tv_satsun);
        satSunLayout = findViewById(R.id.rl_satsun);
        satSunSwitch = findViewById(R.id.iv_satsun);

        LinearLayout mainTypeContainer = findViewById(R.id.ll_maintype);
        mainTypeLabel = findViewById(R.id.tv_maintype);
        mainTypeLayout = findViewById(R.id.rl_maintype);
        mainTypeSwitch = findViewById(R.id.iv_maintype);
        mainTypeLine = findViewById(R.id.ll_maintype_line);

        transparentImageLayout = findViewById(R.id.ll_transparent_img);

        blackTagLayout = findViewById(R.id.ll_tag_b);
        whiteTagLayout = findViewById(R.id.ll_tag_w);
        todayBlackLayout = findViewById(R.id.ll_today_b);
        todayWhiteLayout = findViewById(R.id.ll_today_w);
        todayBgLayout = findViewById(R.id.ll_today_bg);

        lineControlIcon = findViewById(R.id.iv_line_control);
        fontSizeIcon = findViewById(R.id.iv_font_size_w_value);
        weekFontSizeLayout = findViewById(R.id.ll_week_font_size_w);
        weekFontSizeLabel = findViewById(R.id.tv_week_font_size_w);
        weekFontSizeValue = findViewById(R.id.tv_week_font_size_w_value);
        weekNextIcon = findViewById(R.id.iv_week_next);

        // Runs after every view is bound because it writes to them, and before the record is read
        // because themeBgIcon, set inside it, picks the icon variants below. It also sets default
        // check and switch icons that the code below replaces from the stored values.
        setThema();

        // 설정 데이터 불러오기
        settingStore = new RemindDao(this);
        // Returns null when no "LINE" record is stored yet, which the next block handles.
        widgetSetting = settingStore.getWidgetSetting("LINE");


        if (widgetSetting == null) {
            // Colours kept without alpha are masked to 24 bits and printed as six hex digits, so a
            // colour int of 0xFF123456 becomes "#123456".
            String data7 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(this, R.color.foreground_full)));
            String data8 = String.format("#%06X", (0xFFFFFF & StringUtil.getColor(this, R.color.foreground_full_black)));

            // The today background and today text colours keep all 32 bits with eight hex digits,
            // so 0x80123456 is stored as "#80123456" and Color.parseColor can read the alpha back.
            String data9 = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(this, R.color.widget_today_bg)));
            String data10 = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(this, R.color.foreground_full)));
            String data11 = String.format("#%08X", (0xFFFFFFFF & StringUtil.getColor(this, R.color.foreground_full_black)));


            // Default record whose values the reading code below falls back to: style 0, four
            // lines, style letter "B", section switch on, start switch off, font size code 0,
            // holiday switch on and line control text "0". The remaining slots are empty strings
            // rather than null.
            widgetSetting = new PhotoItem();
            widgetSetting.data1 = "WIDGET_SETTING";
            widgetSetting.data2 = "LINE";
            widgetSetting.data3 = "0";
            widgetSetting.data4 = "";
            widgetSetting.data5 = "4";
            widgetSetting.data6 = "B";
            widgetSetting.data7 = data7;
            widgetSetting.data8 = data8;
            widgetSetting.data9 = data9;

            widgetSetting.data10 = data10;
            widgetSetting.data11 = data11;
            widgetSetting.data12 = "Y";
            widgetSetting.data13 = "N";
            widgetSetting.data14 = "0";
            widgetSetting.data15 = "1";
            widgetSetting.data16 = "0";
            widgetSetting.data17 = "";
            widgetSetting.data18 = "";
            widgetSetting.data19 = "";
            widgetSetting.data20 = "";
            widgetSetting.data21 = "";
            widgetSetting.data22 = "";
            widgetSetting.data23 = "";
            widgetSetting.data24 = "";
            widgetSetting.data25 = "";
            widgetSetting.data26 = "";
            widgetSetting.data27 = "";
            widgetSetting.data28 = "";
            widgetSetting.data29 = "";
            widgetSetting.data30 = "";

            // The new record is saved through setMultiInfo; later writes in this class go through
            // setWidgetSetting instead.
            settingStore.setMultiInfo(widgetSetting);
        }


        // data3 must be empty or a decimal integer, because the Integer.parseInt calls in the else
        // branch sit outside any try. Empty means style 0 with the transparent switch off.
        if (ReminderUtils.nvl(widgetSetting.data3).equals("")) {
            setWidgetStyle(0);
            selectedWidgetIndex = 0;
            transparentOn = false;
            transparentSwitch.setImageResource(R.drawable.push_off);
        } else {
            selectedWidgetIndex = Integer.parseInt(widgetSetting.data3);

            // Transparent style: setWidgetStyle(100) shows the first preview and writes "0" plus
            // the unit into widgetCountLabel, and the setText below then overwrites that label, so
            // it must stay after the call.
            if (Integer.parseInt(widgetSetting.data3) == 100) {
                transparentOn = true;
                if (themeBgIcon == 0) {
                    transparentSwitch.setImageResource(R.drawable.push_on_w);
                } else {
                    transparentSwitch.setImageResource(R.drawable.push_on);
                }

                setWidgetStyle(selectedWidgetIndex);
                // The bar is reset to 0 and hidden because 100 is a marker value, not a position
                // on the bar.
                widgetSeekBar.setProgress(0);

                widgetCountLabel.setText(getResources().getString(R.string.transparent));
                widgetSeekBar.setVisibility(View.GONE);

            } else {
                transparentOn = false;
                transparentSwitch.setImageResource(R.drawable.push_off);

                // For a stored index the preview, count label and bar position follow it; for
                // example "5" shows widget6, labels "6" plus the unit and moves the bar to 5.
                setWidgetStyle(Integer.parseInt(widgetSetting.data3));
                widgetSeekBar.setProgress(Integer.parseInt(widgetSetting.data3));
            }
        }

        // Only "1" to "7" have their own label; any other value, empty included, shows the
        // four-line text, the same as the stored default "4".
        String data5 = ReminderUtils.nvl(widgetSetting.data5);

        if (data5.equals("1")) {
            lineLabel.setText(R.string.widget_line1);
        } else if (data5.equals("2")) {
            lineLabel.setText(R.string.widget_line2);
        } else if (data5.equals("3")) {
            lineLabel.setText(R.string.widget_line3);
        } else if (data5.equals("4")) {
            lineLabel.setText(R.string.widget_line4);
        } else if (data5.equals("5")) {
            lineLabel.setText(R.string.widget_line5);
        } else if (data5.equals("6")) {
            lineLabel.setText(R.string.widget_line6);
        } else if (data5.equals("7")) {
            lineLabel.setText(R.string.widget_line7);
        } else {
            lineLabel.setText(R.string.widget_line4);
        }


        // "B" checks the black row; any other value, including empty, checks the white row.
        if (ReminderUtils.nvl(widgetSetting.data6).equals("B")) {
            if (themeBgIcon == 0) {
                blackWidgetCheck.setImageResource(R.drawable.check_on_w);
                whiteWidgetCheck.setImageResource(R.drawable.check_off_w);
            } else {
                blackWidgetCheck.setImageResource(R.drawable.check_on);
                whiteWidgetCheck.setImageResource(R.drawable.check_off);
            }
        } else {
            if (themeBgIcon == 0) {
                whiteWidgetCheck.setImageResource(R.drawable.check_on_w);
                blackWidgetCheck.setImageResource(R.drawable.check_off_w);
            } else {
                whiteWidgetCheck.setImageResource(R.drawable.check_on);
                blackWidgetCheck.setImageResource(R.drawable.check_off);
            }
        }

        // Each swatch is coloured in its own try, so an empty or malformed colour string
        // (Color.parseColor throws) or a background that is not a GradientDrawable leaves that
        // swatch at its layout colour without affecting the others.
        try {
            String data7 = ReminderUtils.nvl(widgetSetting.data7);
            ((GradientDrawable) textColorBlackImage.getBackground()).setColor(Color.parseColor(data7));
        } catch (Exception e) {
        }

        try {
            String data8 = ReminderUtils.nvl(widgetSetting.data8);
            ((GradientDrawable) textColorWhiteImage.getBackground()).setColor(Color.parseColor(data8));
        } catch (Exception e) {
        }

        try {
            String data9 = ReminderUtils.nvl(widgetSetting.data9);
            ((GradientDrawable) todayBgColorImage.getBackground()).setColor(Color.parseColor(data9));
        } catch (Exception e) {
        }

        try {
            String data10 = ReminderUtils.nvl(widgetSetting.data10);
            ((GradientDrawable) todayTextColorBlackImage.getBackground()).setColor(Color.parseColor(data10));
        } catch (Exception e) {
        }

        try {
            String data11 = ReminderUtils.nvl(widgetSetting.data11);
            ((GradientDrawable) todayTextColorWhiteImage.getBackground()).setColor(Color.parseColor(data11));
        } catch (Exception e) {
        }


        // data12 "Y" turns the section switch on; anything else shows it off.
        if (ReminderUtils.nvl(widgetSetting.data12).equals("Y")) {
            if (themeBgIcon == 0) {
                lineSectionSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                lineSectionSwitch.setImageResource(R.drawable.push_on);
            }
        } else {
            lineSectionSwitch.setImageResource(R.drawable.push_off);
        }

        // data13 "Y" turns the section start switch on; anything else shows it off.
        if (ReminderUtils.nvl(widgetSetting.data13).equals("Y")) {
            if (themeBgIcon == 0) {
                lineSectionStartSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                lineSectionStartSwitch.setImageResource(R.drawable.push_on);
            }
        } else {
            lineSectionStartSwitch.setImageResource(R.drawable.push_off);
        }

        // Codes 0 to 3 map to normal, small, large and very small; any other value leaves the text
        // the layout gave fontSizeValue.
        if (ReminderUtils.nvl(widgetSetting.data14).equals("0")) {
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
        } else if (ReminderUtils.nvl(widgetSetting.data14).equals("1")) {
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));
        } else if (ReminderUtils.nvl(widgetSetting.data14).equals("2")) {
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_l));
        } else if (ReminderUtils.nvl(widgetSetting.data14).equals("3")) {
            fontSizeValue.setText(getResources().getString(R.string.cal_font_size_vs));
        }

        // Unlike data14, an unknown data19, including the empty default, gets a fallback: small on
        // API 30 and above, normal below. The catch block repeats the same choice.
        try {
            if (ReminderUtils.nvl(widgetSetting.data19).equals("0")) {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
            } else if (ReminderUtils.nvl(widgetSetting.data19).equals("1")) {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));
            } else if (ReminderUtils.nvl(widgetSetting.data19).equals("2")) {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_l));
            } else if (ReminderUtils.nvl(widgetSetting.data19).equals("3")) {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_vs));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));
                } else {
                    weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
                }
            }
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));
            } else {
                weekFontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
            }
        }


        // data15 "1" shows the holiday switch on; the default record stores "1".
        if (ReminderUtils.nvl(widgetSetting.data15).equals("1")) {
            if (themeBgIcon == 0) {
                holidayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                holidayIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            holidayIcon.setImageResource(R.drawable.push_off);
        }

        // nvl turns a missing value into text the EditText can show; the default record stores
        // "0".
        lineControlInput.setText(ReminderUtils.nvl(widgetSetting.data16));


        // The Saturday/Sunday colour option lives in SharedPreferences, not in widgetSetting, so
        // it has to be read separately from the record above.
        SharedPreferences widgetOption = getSharedPreferences("widgetLineOption", MODE_PRIVATE);
        satSunColorOn = widgetOption.getBoolean("isSatSunColor", true);

        if (satSunColorOn) {
            if (themeBgIcon == 0) {
                satSunSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                satSunSwitch.setImageResource(R.drawable.push_on);
            }
        } else {
            satSunSwitch.setImageResource(R.drawable.push_off);
        }


        // data18 "Y" hides the transparency, tag colour and today colour sections. This runs after
        // the data3 branch, so the visibility that applyLineVisibility sets on widgetSeekBar is
        // the one that stands.
        if (ReminderUtils.nvl(widgetSetting.data18).equals("Y")) {
            if (themeBgIcon == 0) {
                mainTypeSwitch.setImageResource(R.drawable.push_on_w);
            } else {
                mainTypeSwitch.setImageResource(R.drawable.push_on);
            }
            applyLineVisibility("Y");
        } else {
            mainTypeSwitch.setImageResource(R.drawable.push_off);
            applyLineVisibility("N");
        }


        // Listeners are attached only after all stored values are in the views. Each receives this
        // activity, which gives it access to the public fields and methods above.
        backLayout.setOnClickListener(new WidgetCalSettingCloseClickListener(this));
        mainTypeLayout.setOnClickListener(new WidgetCalDataToggleListener(this));
        satSunLayout.setOnClickListener(new WidgetCalSatSunToggleListener(this));
        remindMenuLayout.setOnClickListener(new WidgetCalToSettingListener(this));
        calendarMenuLayout.setOnClickListener(new WidgetNoOpListener(this));
        lineControlLayout.setOnClickListener(new WidgetCalMemoSaveListener(this));
        lineSectionStartLayout.setOnClickListener(new WidgetCalSettingNotiToggleListener(this));
        holidayLayout.setOnClickListener(new WidgetCalOptionToggleListener(this));
        todayTextColorBlackLayout.setOnClickListener(new WidgetCalSettingClickListener(this));
        todayTextColorWhiteLayout.setOnClickListener(new TodayTextColorWhiteClickListener(this));
        fontSizeLayout.setOnClickListener(new WidgetFontSizeDialogListener(this));
        weekFontSizeLayout.setOnClickListener(new WidgetFontSizeDialogListener2(this));
        lineSectionLayout.setOnClickListener(new WidgetCalSettingToggleListener(this));
        todayBgColorLayout.setOnClickListener(new WidgetCalSettingPickListener(this));
        textColorBlackLayout.setOnClickListener(new WidgetCalSettingResetListener(this));
        textColorWhiteLayout.setOnClickListener(new TextColorWhiteClickListener(this));
        // Set after the setProgress calls above, so positioning the bar from the stored value does
        // not reach this listener.
        widgetSeekBar.setOnSeekBarChangeListener(new WidgetCalSeekBarListener(this));
        lineLayout.setOnClickListener(new WidgetLineClickListener(this));
        blackWidgetLayout.setOnClickListener(new WidgetCalTypeListener(this));
        whiteWidgetLayout.setOnClickListener(new WidgetCalPremiumClickListener(this));
        transparentLayout.setOnClickListener(new WidgetCalTransparentToggleListener(this));


        // 키보드 숨기기
        try {
            // Waits 100 ms so the window is attached first; before that, getWindowToken returns
            // null. The Runnable goes through uiHandler, so it runs on the main thread.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(lineControlInput.getWindowToken(), 0);
                }
            }, 100);
        } catch (Exception e) {
        }

    }

    /**
     * "Y" hides fourteen views and any other value, including null through nvl, shows the same
     * fourteen. Both branches list them in the same order, and a view added to one list must also
     * be added to the other or it will stay in its last state.
     */
    public final void applyLineVisibility(String enabled) {
        if (ReminderUtils.nvl(enabled).equals("Y")) {
            transparentTitle.setVisibility(View.GONE);
            transparentImageLayout.setVisibility(View.GONE);
            widgetSeekBar.setVisibility(View.GONE);
            transparentMenu.setVisibility(View.GONE);
            line1Layout.setVisibility(View.GONE);
            blackTagLayout.setVisibility(View.GONE);
            whiteTagLayout.setVisibility(View.GONE);
            line7Layout.setVisibility(View.GONE);
            todayBlackLayout.setVisibility(View.GONE);
            todayWhiteLayout.setVisibility(View.GONE);
            line8Layout.setVisibility(View.GONE);
            todayBgColorSubLabel.setVisibility(View.GONE);
            todayBgLayout.setVisibility(View.GONE);
            line3Layout.setVisibility(View.GONE);
        } else {
            transparentTitle.setVisibility(View.VISIBLE);
            transparentImageLayout.setVisibility(View.VISIBLE);
            widgetSeekBar.setVisibility(View.VISIBLE);
            transparentMenu.setVisibility(View.VISIBLE);
            line1Layout.setVisibility(View.VISIBLE);
            blackTagLayout.setVisibility(View.VISIBLE);
            whiteTagLayout.setVisibility(View.VISIBLE);
            line7Layout.setVisibility(View.VISIBLE);
            todayBlackLayout.setVisibility(View.VISIBLE);
            todayWhiteLayout.setVisibility(View.VISIBLE);
            line8Layout.setVisibility(View.VISIBLE);
            todayBgColorSubLabel.setVisibility(View.VISIBLE);
            todayBgLayout.setVisibility(View.VISIBLE);
            line3Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every pause broadcasts an update, so leaving the screen or switching apps makes the placed
     * widgets redraw.
     */
    @Override
    public void onPause() {
        super.onPause();
        widgetUpdate();
    }

    /**
     * Checked on every resume so a purchase made elsewhere takes effect when the user returns. The
     * guide is only ever hidden here; there is no branch that shows it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPaid = ReminderUtils.paymentCheck(this);

        if (isPaid) {
            premiumGuideLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Builds and shows the colour dialog for one target. type is passed unchanged to every
     * listener and, as applyWidgetColor reads it, 0 and 1 are the two text colours, 100 the today
     * background, and 200 and 300 the two today text colours.
     */
    public static void showColorPicker(final WidgetCalSettingActivity activity, final int type) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.w_color_custom_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

        LinearLayout ll_color1 = (LinearLayout) layout.findViewById(R.id.ll_color1);
        LinearLayout ll_color2 = (LinearLayout) layout.findViewById(R.id.ll_color2);
        LinearLayout ll_color3 = (LinearLayout) layout.findViewById(R.id.ll_color3);
        LinearLayout ll_color4 = (LinearLayout) layout.findViewById(R.id.ll_color4);
        LinearLayout ll_color5 = (LinearLayout) layout.findViewById(R.id.ll_color5);
        LinearLayout ll_color6 = (LinearLayout) layout.findViewById(R.id.ll_color6);
        LinearLayout ll_color7 = (LinearLayout) layout.findViewById(R.id.ll_color7);
        LinearLayout ll_color8 = (LinearLayout) layout.findViewById(R.id.ll_color8);
        LinearLayout ll_color9 = (LinearLayout) layout.findViewById(R.id.ll_color9);
        LinearLayout ll_color10 = (LinearLayout) layout.findViewById(R.id.ll_color10);
        LinearLayout ll_color11 = (LinearLayout) layout.findViewById(R.id.ll_color11);
        LinearLayout ll_color12 = (LinearLayout) layout.findViewById(R.id.ll_color12);
        LinearLayout ll_color13 = (LinearLayout) layout.findViewById(R.id.ll_color13);
        LinearLayout ll_color14 = (LinearLayout) layout.findViewById(R.id.ll_color14);
        LinearLayout ll_color15 = (LinearLayout) layout.findViewById(R.id.ll_color15);
        LinearLayout ll_color16 = (LinearLayout) layout.findViewById(R.id.ll_color16);
        LinearLayout ll_color17 = (LinearLayout) layout.findViewById(R.id.ll_color17);
        LinearLayout ll_color18 = (LinearLayout) layout.findViewById(R.id.ll_color18);
        LinearLayout ll_color19 = (LinearLayout) layout.findViewById(R.id.ll_color19);
        LinearLayout ll_color20 = (LinearLayout) layout.findViewById(R.id.ll_color20);

        LinearLayout ll_color21 = (LinearLayout) layout.findViewById(R.id.ll_color21);
        LinearLayout ll_color22 = (LinearLayout) layout.findViewById(R.id.ll_color22);
        LinearLayout ll_color23 = (LinearLayout) layout.findViewById(R.id.ll_color23);
        LinearLayout ll_color24 = (LinearLayout) layout.findViewById(R.id.ll_color24);
        LinearLayout ll_color25 = (LinearLayout) layout.findViewById(R.id.ll_color25);
        LinearLayout ll_color26 = (LinearLayout) layout.findViewById(R.id.ll_color26);
        LinearLayout ll_color27 = (LinearLayout) layout.findViewById(R.id.ll_color27);
        LinearLayout ll_color28 = (LinearLayout) layout.findViewById(R.id.ll_color28);
        LinearLayout ll_color29 = (LinearLayout) layout.findViewById(R.id.ll_color29);
        LinearLayout ll_color30 = (LinearLayout) layout.findViewById(R.id.ll_color30);

        LinearLayout ll_custom = layout.findViewById(R.id.ll_custom);

        TextView tv_custom = layout.findViewById(R.id.tv_custom);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        LinearLayout ll_body = (LinearLayout) layout.findViewById(R.id.ll_body);
        TextView tv_custom_select = layout.findViewById(R.id.tv_custom_select);
        TextView tv_clear = layout.findViewById(R.id.tv_clear);
        LinearLayout ll_clear_weight = layout.findViewById(R.id.ll_clear_weight);

        // The dialog body is forced to white whatever the theme; a failing cast only keeps its
        // layout colour.
        try {
            ((GradientDrawable) ll_body.getBackground()).setColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
        }


        // The clear row is always shown; for type 100 it is labelled as clearing the colour,
        // matching applyWidgetColor, where colour 0 stores a fully transparent "#00000000". Other
        // types label it as restoring the default.
        tv_clear.setVisibility(View.VISIBLE);
        ll_clear_weight.setVisibility(View.VISIBLE);

        if (type == 100) {
            tv_clear.setText(R.string.widget_clear_color);
        } else {
            tv_clear.setText(R.string.widget_default_color);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
        builder.setView(layout);

        // The dialog is kept in activity.colorDialog, which gives the listeners below a reference
        // to it.
        activity.colorDialog = builder.create();
        activity.colorDialog.show();
        // Applied after show(), so the window exists; it keeps the soft keyboard visible while
        // this dialog is open.
        activity.colorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        try {
            // The background is set before requestFeature because requestFeature after show()
            // throws, as content is already added; in this order the catch absorbs that throw
            // without losing the transparent background.
            activity.colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.colorDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(activity, tv_title);
        ReminderUtils.setFontType(activity, tv_custom);
        ReminderUtils.setFontType(activity, tv_custom_select);
        ReminderUtils.setFontType(activity, tv_clear);


        // The thirty swatches map one to one onto thirty listener classes, each given the activity
        // and type, so changing a swatch means changing its paired class.
        ll_color1.setOnClickListener(new WidgetCalColor1Listener(activity, type));

        ll_color2.setOnClickListener(new WidgetCalColorPickListener4(activity, type));

        ll_color3.setOnClickListener(new WidgetCalTag3Listener(activity, type));

        ll_color4.setOnClickListener(new WidgetCalColorPickListener5(activity, type));

        ll_color5.setOnClickListener(new WidgetCalColorListener(activity, type));

        ll_color6.setOnClickListener(new WidgetCalSettingTagColor6Listener(activity, type));

        ll_color7.setOnClickListener(new WidgetCalColor7Listener(activity, type));

        ll_color8.setOnClickListener(new WidgetCalColorListener2(activity, type));

        ll_color9.setOnClickListener(new WidgetCalColorClickListener(activity, type));

        ll_color10.setOnClickListener(new WidgetCalColorClickListener3(activity, type));

        ll_color11.setOnClickListener(new WidgetCalColorListener3(activity, type));

        ll_color12.setOnClickListener(new WidgetCalColorListener4(activity, type));

        ll_color13.setOnClickListener(new WidgetCalColorPickListener2(activity, type));

        ll_color14.setOnClickListener(new WidgetCalSettingColorListener(activity, type));

        ll_color15.setOnClickListener(new WidgetColorPickListener2(activity, type));

        ll_color16.setOnClickListener(new WidgetCalColorSelectListener2(activity, type));

        ll_color17.setOnClickListener(new WidgetCalSettingColorListener2(activity, type));

        ll_color18.setOnClickListener(new WidgetCalSettingColorListener3(activity, type));

        ll_color19.setOnClickListener(new WidgetCalColorListener5(activity, type));

        ll_color20.setOnClickListener(new WidgetCalColorClickListener4(activity, type));

        ll_color21.setOnClickListener(new WidgetCalColorClickListener5(activity, type));

        ll_color22.setOnClickListener(new WidgetCalColorListener6(activity, type));

        ll_color23.setOnClickListener(new WidgetCalColorClickListener6(activity, type));

        ll_color24.setOnClickListener(new WidgetCalColorPickListener3(activity, type));

        ll_color25.setOnClickListener(new WidgetCalColor25Listener(activity, type));

        ll_color26.setOnClickListener(new WidgetCalColor26ClickListener(activity, type));

        ll_color27.setOnClickListener(new WidgetCalTag27Listener(activity, type));

        ll_color28.setOnClickListener(new WidgetCalColor28Listener(activity, type));
        ll_color29.setOnClickListener(new WidgetCalSettingTagColor29Listener(activity, type));

        ll_color30.setOnClickListener(new WidgetCalColor30Listener(activity, type));

        // The custom entry, custom select entry and clear row get their own listeners, with the
        // same activity and type as the swatches.
        tv_custom.setOnClickListener(new WidgetCalColorDialogListener(activity, type));

        tv_custom_select.setOnClickListener(new WidgetCalColorPickerListener(activity, type));

        tv_clear.setOnClickListener(new WidgetCalColorClickListener2(activity, type));

    }

    /**
     * Stores a chosen colour in the record slot matching type, recolours the matching swatch and
     * saves the record. Saving happens on every call, whatever isPaid is, and a type outside 0, 1,
     * 100, 200 and 300 saves the record unchanged.
     */
    public static void applyWidgetColor(WidgetCalSettingActivity activity, int type, int color) {

        if (type == 0) {
            // The stored string keeps only red, green and blue; 0xFF123456 becomes "#123456". The
            // swatch takes the int as given.
            activity.widgetSetting.data7 = String.format("#%06X", (0xFFFFFF & color));
            try {
                ((GradientDrawable) activity.textColorBlackImage.getBackground()).setColor(color);
            } catch (Exception e) {
            }
        } else if (type == 1) {
            activity.widgetSetting.data8 = String.format("#%06X", (0xFFFFFF & color));
            try {
                ((GradientDrawable) activity.textColorWhiteImage.getBackground()).setColor(color);
            } catch (Exception e) {
            }
        } else if (type == 100) {
            // Colour 0 stores fully transparent "#00000000". The test is on the whole int, so
            // opaque black 0xFF000000 is not 0 and takes the other branch.
            String transColor = "#00000000";

            if (color != 0) {
                // Any other colour gets a fixed alpha of 0x75 (117 of 255): 0xFF123456 gives
                // "#123456", then dropping the leading "#" and prefixing "#75" gives "#75123456".
                transColor = String.format("#%06X", (0xFFFFFF & color));
                try {
                    transColor = "#75" + transColor.substring(1, transColor.length());
                } catch (Exception e) {
                }
            }
            // The eight-digit string goes into data9 and is parsed back for the swatch, so the
            // preview shows the same alpha that is saved.
            activity.widgetSetting.data9 = transColor;
            try {
                ((GradientDrawable) activity.todayBgColorImage.getBackground()).setColor(Color.parseColor(transColor));
            } catch (Exception e) {
            }

        } else if (type == 200) {
            // Types 200 and 300 store six hex digits like types 0 and 1, so no alpha is saved for
            // the today text colours.
            activity.widgetSetting.data10 = String.format("#%06X", (0xFFFFFF & color));
            try {
                ((GradientDrawable) activity.todayTextColorBlackImage.getBackground()).setColor(color);
            } catch (Exception e) {
            }

        } else if (type == 300) {
            activity.widgetSetting.data11 = String.format("#%06X", (0xFFFFFF & color));
            try {
                ((GradientDrawable) activity.todayTextColorWhiteImage.getBackground()).setColor(color);
            } catch (Exception e) {
            }
        }

        // Saved with setWidgetSetting; the widgets only redraw when onPause sends the update
        // broadcast.
        activity.settingStore.setWidgetSetting(activity.widgetSetting);

    }

    /**
     * Shows the preview for a style index, updates the count label and selectedWidgetIndex, and
     * saves the index to data3 only when isPaid is true. For example 4 shows widget5 and labels
     * "5" plus the unit.
     */
    public final void setWidgetStyle(int index) {

        // Only 0 to 13 have a preview image; any other index leaves the current image in place,
        // although the label still shows index plus one.
        if (index == 0) {
            widgetPreview.setImageResource(R.drawable.widget1);
        } else if (index == 1) {
            widgetPreview.setImageResource(R.drawable.widget2);
        } else if (index == 2) {
            widgetPreview.setImageResource(R.drawable.widget3);
        } else if (index == 3) {
            widgetPreview.setImageResource(R.drawable.widget4);
        } else if (index == 4) {
            widgetPreview.setImageResource(R.drawable.widget5);
        } else if (index == 5) {
            widgetPreview.setImageResource(R.drawable.widget6);
        } else if (index == 6) {
            widgetPreview.setImageResource(R.drawable.widget7);
        } else if (index == 7) {
            widgetPreview.setImageResource(R.drawable.widget8);
        } else if (index == 8) {
            widgetPreview.setImageResource(R.drawable.widget9);
        } else if (index == 9) {
            widgetPreview.setImageResource(R.drawable.widgeta);
        } else if (index == 10) {
            widgetPreview.setImageResource(R.drawable.widgetb);
        } else if (index == 11) {
            widgetPreview.setImageResource(R.drawable.widgetc);
        } else if (index == 12) {
            widgetPreview.setImageResource(R.drawable.widgetd);
        } else if (index == 13) {
            widgetPreview.setImageResource(R.drawable.widgetf);
        }

        // 100 is checked on its own after the chain; it shows the first preview and labels "0"
        // instead of "101".
        if (index == 100) {
            widgetPreview.setImageResource(R.drawable.widget1);
            widgetCountLabel.setText("0 " + getResources().getString(R.string.widget_unit));
        } else {
            widgetCountLabel.setText((index + 1) + " " + getResources().getString(R.string.widget_unit));
        }

        // Updated for every index, paid or not, so the screen's state can differ from the saved
        // data3 until a paid call saves it.
        selectedWidgetIndex = index;

        // The index is written as a decimal string, the form onCreate parses back from data3.
        if (isPaid) {
            widgetSetting.data3 = "" + index;
            settingStore.setWidgetSetting(widgetSetting);
        }

    }

    /**
     * Applies the AppSettings theme: status bar colour and icon tone, backgrounds, fonts, text
     * colours and default icons. Each colour string must be accepted by Color.parseColor, since
     * those calls are outside any try.
     */
    public final void setThema() {

        // Each value is read from the AppSettings singleton on every call, so calling setThema
        // again picks up any change there.
        int topBgColorV = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColorV = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColorV = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColorV = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColorV = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColorV = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColorV = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        // Stored in a field because onCreate and the listeners choose icon variants from it after
        // setThema returns.
        themeBgIcon = AppSettings.getInstance().bgIcon;
        // 스테이터스바 배경색, 아이콘 색 설정
        try {
            // The window and status bar calls share one try, so a failure leaves the status bar as
            // it is while the rest of the theme is still applied.
            int sdk = Build.VERSION.SDK_INT;
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag has to be set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColorV);

            // API 30 and up set the light status bar flag through WindowInsetsController; older
            // versions use the decor view's system UI flags. statusBarFontColor 1 asks for dark status
            // bar icons on a light bar.
            if (sdk >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // A value of 0 with the light status bar mask clears only that appearance bit.
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // On older versions passing 0 clears every system UI flag on the decor view,
                    // not only the light status bar flag.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e1) {
        }

        // The header takes topBgColor and the main content takes bgColor; the menu underlines at
        // the end of this method use topBgColor too.
        headLayout.setBackgroundColor(topBgColorV);
        rootLayout.setBackgroundColor(bgColorV);

        // The sticker and title containers are recoloured through their GradientDrawable
        // backgrounds, each in its own try so that a different drawable type only skips that one.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColorV);
        } catch (Exception e) {
        }

        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColorV);
        } catch (Exception e) {
        }

        // The title, the two menu labels and the font size rows are bold; the other labels, and
        // the line control input, use the regular app font.
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, transparentTitle);
        ReminderUtils.setFontType(this, premiumGuideLabel);
        ReminderUtils.setFontType(this, transparentSubtitle);
        ReminderUtils.setFontType(this, widgetCountLabel);
        ReminderUtils.setFontType(this, blackWidgetLabel);
        ReminderUtils.setFontType(this, whiteWidgetLabel);
        ReminderUtils.setFontType(this, textColorWhiteLabel);
        ReminderUtils.setFontType(this, textColorBlackLabel);

        ReminderUtils.setFontTypeBold(this, remindMenuLabel);
        ReminderUtils.setFontTypeBold(this, calendarMenuLabel);

        ReminderUtils.setFontType(this, lineLabel);
        ReminderUtils.setFontType(this, lineTitleSubLabel);

        ReminderUtils.setFontType(this, todayBgColorLabel);
        ReminderUtils.setFontType(this, todayBgColorSubLabel);

        ReminderUtils.setFontType(this, lineSectionSubLabel);

        ReminderUtils.setFontTypeBold(this, fontSizeLabel);

        ReminderUtils.setFontType(this, todayTextColorBlackLabel);
        ReminderUtils.setFontType(this, todayTextColorWhiteLabel);
        ReminderUtils.setFontTypeBold(this, fontSizeValue);
        ReminderUtils.setFontType(this, holidayLabel);
        ReminderUtils.setFontType(this, lineSectionStartSubLabel);
        ReminderUtils.setFontType(this, lineControlLabel);
        ReminderUtils.setFontType(this, lineControlSubLabel);
        ReminderUtils.setFontType(this, lineControlInput);
        ReminderUtils.setFontType(this, satSunLabel);
        ReminderUtils.setFontType(this, mainTypeLabel);

        ReminderUtils.setFontTypeBold(this, weekFontSizeLabel);
        ReminderUtils.setFontTypeBold(this, weekFontSizeValue);

        // Only the title uses topFontColor because it sits on the header; every other label uses
        // fontColor for the body.
        titleText.setTextColor(topFontColorV);
        transparentTitle.setTextColor(fontColorV);
        transparentSubtitle.setTextColor(fontColorV);
        widgetCountLabel.setTextColor(fontColorV);
        blackWidgetLabel.setTextColor(fontColorV);
        whiteWidgetLabel.setTextColor(fontColorV);
        textColorWhiteLabel.setTextColor(fontColorV);
        textColorBlackLabel.setTextColor(fontColorV);
        remindMenuLabel.setTextColor(fontColorV);
        calendarMenuLabel.setTextColor(fontColorV);
        lineLabel.setTextColor(fontColorV);
        lineTitleSubLabel.setTextColor(fontColorV);
        todayBgColorLabel.setTextColor(fontColorV);
        todayBgColorSubLabel.setTextColor(fontColorV);
        lineSectionSubLabel.setTextColor(fontColorV);
        fontSizeLabel.setTextColor(fontColorV);
        todayTextColorBlackLabel.setTextColor(fontColorV);
        todayTextColorWhiteLabel.setTextColor(fontColorV);
        fontSizeValue.setTextColor(fontColorV);
        holidayLabel.setTextColor(fontColorV);
        lineSectionStartSubLabel.setTextColor(fontColorV);
        lineControlLabel.setTextColor(fontColorV);
        lineControlSubLabel.setTextColor(fontColorV);
        lineControlInput.setTextColor(fontColorV);
        satSunLabel.setTextColor(fontColorV);
        mainTypeLabel.setTextColor(fontColorV);
        weekFontSizeLabel.setTextColor(fontColorV);
        weekFontSizeValue.setTextColor(fontColorV);

        // The back icon follows topBgIcon, set for the header, not bgIcon: 0 selects back_w.
        if (topBgIcon == 0) {
            backButton.setImageResource(R.drawable.back_w);
        } else {
            backButton.setImageResource(R.drawable.back);
        }

        // Defaults only: onCreate replaces the check marks and the transparent switch from the
        // stored record, so of these only the save and next icons stay as set here.
        if (themeBgIcon == 0) {
            blackWidgetCheck.setImageResource(R.drawable.check_on_w);
            whiteWidgetCheck.setImageResource(R.drawable.check_off_w);
            transparentSwitch.setImageResource(R.drawable.push_on_w);
            lineControlIcon.setImageResource(R.drawable.save_w);
            fontSizeIcon.setImageResource(R.drawable.next_w);
            weekNextIcon.setImageResource(R.drawable.next_w);
        } else {
            blackWidgetCheck.setImageResource(R.drawable.check_on);
            whiteWidgetCheck.setImageResource(R.drawable.check_off);
            transparentSwitch.setImageResource(R.drawable.push_on);
            lineControlIcon.setImageResource(R.drawable.save);
            fontSizeIcon.setImageResource(R.drawable.next);
            weekNextIcon.setImageResource(R.drawable.next);
        }

        // All eleven dividers and the main type divider take lineColor.
        line1Layout.setBackgroundColor(lineColorV);
        line2Layout.setBackgroundColor(lineColorV);
        line3Layout.setBackgroundColor(lineColorV);
        line4Layout.setBackgroundColor(lineColorV);
        line5Layout.setBackgroundColor(lineColorV);
        line6Layout.setBackgroundColor(lineColorV);
        line7Layout.setBackgroundColor(lineColorV);
        line8Layout.setBackgroundColor(lineColorV);
        line9Layout.setBackgroundColor(lineColorV);
        line10Layout.setBackgroundColor(lineColorV);
        line11Layout.setBackgroundColor(lineColorV);
        mainTypeLine.setBackgroundColor(lineColorV);

        // Sticker type "S" shows the sticker image and hides the dot, "D" does the reverse, and
        // any other value, empty included, hides both.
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

        // The underline rows of the two menu tabs take the header colour.
        remindMenuLine.setBackgroundColor(topBgColorV);
        calendarMenuLine.setBackgroundColor(topBgColorV);
    }

    /**
     * Asks each of the six widget provider classes to redraw all of its placed instances. Each
     * request sits in its own try, so one failing does not stop the rest.
     */
    public void widgetUpdate() {

        // The intent names the provider class explicitly and carries ACTION_APPWIDGET_UPDATE with
        // the ids of that provider's placed widgets.
        try {
            // 위젯 업데이트
            Intent widgetLineIntent = new Intent(this, WidgetProviderLine.class);
            widgetLineIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetLineName = new ComponentName(this.getApplication(), WidgetProviderLine.class);
            // getAppWidgetIds returns the ids currently placed for that provider and an empty
            // array when none are placed.
            int[] ids = appWidgetManager.getAppWidgetIds(widgetLineName);
            widgetLineIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(widgetLineIntent);
        } catch (Exception e) {
        }

        // Same request for the WidgetProvider class.
        try {
            // 위젯 업데이트
            Intent widgetCalIntent = new Intent(this, WidgetProvider.class);
            widgetCalIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetCalName = new ComponentName(this.getApplication(), WidgetProvider.class);
            int[] ids2 = appWidgetManager2.getAppWidgetIds(widgetCalName);
            widgetCalIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
            this.sendBroadcast(widgetCalIntent);
        } catch (Exception e) {
        }


        // Same request for the WidgetDdayProvider class.
        try {
            // 위젯 업데이트
            Intent widgetDdayIntent = new Intent(this, WidgetDdayProvider.class);
            widgetDdayIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetDdayName = new ComponentName(this.getApplication(), WidgetDdayProvider.class);
            int[] ids3 = appWidgetManager3.getAppWidgetIds(widgetDdayName);
            widgetDdayIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
            this.sendBroadcast(widgetDdayIntent);
        } catch (Exception e) {
        }

        // Same request for the WidgetProviderMemoList class.
        try {
            // 위젯 업데이트
            Intent widgetMemoListIntent = new Intent(this, WidgetProviderMemoList.class);
            widgetMemoListIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager4 = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetMemoListName = new ComponentName(this.getApplication(), WidgetProviderMemoList.class);
            int[] ids4 = appWidgetManager4.getAppWidgetIds(widgetMemoListName);
            widgetMemoListIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids4);
            this.sendBroadcast(widgetMemoListIntent);
        } catch (Exception e) {
        }

        // Same request for the WidgetMemoProvider class.
        try {
            // 위젯 업데이트
            Intent widgetMemoIntent = new Intent(this, WidgetMemoProvider.class);
            widgetMemoIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager5 = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetMemoName = new ComponentName(this.getApplication(), WidgetMemoProvider.class);
            int[] ids5 = appWidgetManager5.getAppWidgetIds(widgetMemoName);
            widgetMemoIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids5);
            this.sendBroadcast(widgetMemoIntent);
        } catch (Exception e) {
        }

        // Same request for the WidgetProviderWeekLine class, the last of the six.
        try {
            // 위젯 업데이트
            Intent widgetWeekIntent = new Intent(this, WidgetProviderWeekLine.class);
            widgetWeekIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager6 = AppWidgetManager.getInstance(this.getApplication());
            ComponentName widgetWeekName = new ComponentName(this.getApplication(), WidgetProviderWeekLine.class);
            int[] ids6 = appWidgetManager6.getAppWidgetIds(widgetWeekName);
            widgetWeekIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids6);
            this.sendBroadcast(widgetWeekIntent);
        } catch (Exception e) {
        }
    }
}
