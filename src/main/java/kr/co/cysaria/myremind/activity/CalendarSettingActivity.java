/*
 * Shows and edits the calendar display settings: line toggles, week-start day, font size and
 * colour options, lunar and D-day markers, block height, and a per-weekday background colour with
 * a transparency level. onCreate loads one PhotoItem settings record through RemindDao and writes
 * a default record first if none exists. It then themes the screen from the AppSettings singleton,
 * sets each toggle icon from the record's "Y"/"N" fields, and attaches one click listener per
 * option row. Each listener receives the activity itself, which gives it the public fields and the
 * colour methods as shared state. applyColorSelection, loadSavedColor and applyTransparency keep
 * currentColor (RGB only), savedColor (with an optional alpha prefix) and the preview swatch in
 * step. broadcastWidgetUpdates asks every home-screen widget type to redraw.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.color.ColorDialog;
import app.listeners.BaseActivity;
import app.listeners.BlockHeightDialogListener;
import app.listeners.CalendarCancelLineToggleClickListener;
import app.listeners.CalendarColorDialogClickListener;
import app.listeners.CalendarDayPickerListener;
import app.listeners.CalendarFontSizeListener;
import app.listeners.CalendarLedgerToggleListener;
import app.listeners.CalendarNextPrevToggleListener;
import app.listeners.CalendarPushToggleClickListener;
import app.listeners.CalendarPushToggleListener;
import app.listeners.CalendarPushToggleListener2;
import app.listeners.CalendarPushToggleListener3;
import app.listeners.CalendarPushToggleListener4;
import app.listeners.CalendarSettingCloseListener;
import app.listeners.CalendarSettingPushToggleClickListener;
import app.listeners.CalendarSettingPushToggleListener;
import app.listeners.CalendarSettingSaveClick;
import app.listeners.CalendarSettingSeekBarListener;
import app.listeners.CalendarSettingToggleListener;
import app.listeners.CalendarWeekStartClickListener;
import app.listeners.PushToggleListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import java.util.Objects;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Keeps every view reference and the colour-editing state as public fields, so the listener
 * objects that receive this activity can read and change them directly.
 */
public class CalendarSettingActivity extends BaseActivity {
    /**
     * Zero has several roles here: the selected colour meaning "no colour", the lowest
     * transparency step on the seek bar, and the empty flag set passed to setSystemUiVisibility.
     */
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout verticalLineLayout;
    public LinearLayout fontSizeLine;
    public ImageView lineIcon;
    public ImageView nextIcon;
    public ImageView verticalLineIcon;
    public ImageView weekColorSaveIcon;
    public TextView mondayText;
    public ImageView dayIcon;
    public RelativeLayout mondayLayout;
    public TextView cancelLineText;
    public ImageView mondayIcon;
    public RelativeLayout cancelLineLayout;
    public TextView weekColorText;
    public ImageView cancelLineIcon;
    public SeekBar transparencySeekBar;
    public LinearLayout cancelLineDivider;
    public TextView transparencyText;
    public TextView ddayText;
    public TextView dayText;
    public RelativeLayout ddayLayout;
    public LinearLayout dayLayout;
    public ImageView ddayIcon;
    public LinearLayout colorPreview;
    public LinearLayout ddayLine;
    public TextView colorHintText;
    public TextView weekStartText;
    public LinearLayout weekStartLine;
    public RelativeLayout weekStartLayout;
    public ImageView weekStartIcon;
    public TextView premiumItemText;
    public ColorDialog colorPickerView;
    public RelativeLayout lunarLayout;
    public RelativeLayout weekColorSaveLayout;
    public ImageView lunarIcon;
    public TextView useTagColorText;
    public TextView lunarText;
    public RelativeLayout useTagColorLayout;
    public LinearLayout lunarLine;
    public ImageView useTagColorIcon;
    public RelativeLayout lunar15Layout;
    public LinearLayout fontSizeLayout;
    public ImageView lunar15Icon;
    public TextView fontSizeText;
    public TextView lunar15Text;
    public LinearLayout useFontColorLayout;
    public LinearLayout lunar15Line;
    public TextView useFontColorText;
    public LinearLayout nextPrevCalLayout;
    public RelativeLayout useFontColorBox;
    public ImageView nextPrevCalIcon;
    public ImageView useFontColorIcon;
    public TextView nextPrevCalText;
    public AlertDialog infoDialog;
    public LinearLayout nextPrevCalLine;
    public TextView fontSizeValueText;
    public LinearLayout blockHeightLayout;
    public LinearLayout useFontColorLine;
    public TextView blockHeightText;
    public TextView titleText;
    public TextView blockHeightValueText;
    public TextView calCenterText;
    public ImageView blockHeightIcon;
    public RelativeLayout calCenterLayout;
    public LinearLayout blockHeightLine;
    public ImageView calCenterIcon;
    public MyRemindApplication application;
    public TextView initCalText;
    public RelativeLayout initCalLayout;
    public AlertDialog secondaryDialog;
    public ImageView initCalIcon;
    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public ImageView stickerIcon;
    public ImageView dotIcon;
    public LinearLayout titleLayout;
    public LinearLayout stickerLayout;
    public LinearLayout loadingLayout;
    public ImageView backIcon;
    public TextView loadingText;
    public LinearLayout lineDivider;
    public RelativeLayout backLayout;
    public LinearLayout verticalLineDivider;
    public RemindDao settingsDao;
    public LinearLayout mondayLine;
    public TextView lineText;
    public LinearLayout calCenterLine;
    public TextView verticalLineText;
    public LinearLayout initCalLine;
    public RelativeLayout lineLayout;
    public LinearLayout useTagColorLine;
    /**
     * Selects the weekday whose colour is being edited: 0 to 6 read settings.data11 to data17 in
     * loadSavedColor, and any other value falls back to fully transparent.
     */
    public int dayIndex = 0;
    /**
     * The chosen colour as "#RRGGBB" with no alpha; applyTransparency builds savedColor from it.
     */
    public String currentColor = "";
    /**
     * The colour as it would be stored: "#" plus an optional two-digit alpha from
     * applyTransparency plus the RGB digits, e.g. "#AA336699" at level 2.
     */
    public String savedColor = "";
    public int pendingValue = 0;
    public int pendingIndex = 0;
    public int pendingOption = 0;
    /**
     * Set from ReminderUtils.paymentCheck in onResume, and also in onCreate when AppSettings.ad is
     * 1; it decides how the back key treats the loading overlay and whether the premium label
     * shows.
     */
    public boolean isPaid = false;
    /**
     * Colour used when nothing is selected or stored; onCreate sets it to "#00000000" before its
     * first loadSavedColor call.
     */
    public String defaultColor = "";
    /**
     * True while the "no colour" state is active; applyTransparency then resets the seek bar to 0
     * and changes nothing else.
     */
    public boolean transparentMode = false;
    /**
     * Last transparency step, 0 to 9, passed to applyTransparency; applyColorSelection reapplies
     * it when a new colour is picked, so the step carries over.
     */
    public int transparencyLevel = 0;
    /**
     * The calendar settings record; data3 to data10 and data18 to data22 hold options, and data11
     * to data17 hold one colour string per weekday.
     */
    public PhotoItem settings = new PhotoItem();
    /**
     * Icon styles from AppSettings: 0 selects the "_w" drawables, and any other value selects the
     * plain ones.
     */
    public int topBgIconType = 0;
    public int bgIconType = 0;
    /**
     * Read from SharedPreferences rather than from the settings record, and defaults to true when
     * no value has been saved.
     */
    public boolean nextPrevCalEnabled = false;

    public CalendarSettingActivity() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Called with the colour returned by the picker. Zero switches to the "no colour" state:
     * transparency is reset to 0%, the preview shows defaultColor and the hint text appears. Any
     * other value keeps only its RGB part and then reapplies the current transparency step.
     */
    public static void applyColorSelection(CalendarSettingActivity activity, int selectedColor) {
        // Masking off the top byte drops any alpha, e.g. 0xFF336699 becomes 0x336699, so
        // transparency comes only from the seek bar.
        int colorOnly = selectedColor & 0xFFFFFF;
        if (selectedColor == DEFAULT_VALUE) {
            activity.transparentMode = true;
            activity.transparencyLevel = DEFAULT_VALUE;
            // The preview is updated inside a try, so a background that is not a GradientDrawable,
            // or an unparsable colour, leaves the swatch as it was without stopping the rest of
            // the method.
            activity.currentColor = activity.defaultColor;
            activity.colorHintText.setVisibility(View.VISIBLE);
            try {
                GradientDrawable grad = (GradientDrawable) activity.colorPreview.getBackground();
                grad.setColor(Color.parseColor(activity.currentColor));
            } catch (Exception e) {
            }
            // The label is written directly here because applyTransparency would return early once
            // transparentMode is true.
            activity.transparencySeekBar.setProgress(DEFAULT_VALUE);
            String msg = activity.getResources().getString(R.string.calendar_transparency)
                    + ": 0%";
            activity.transparencyText.setText(msg);
        } else {
            activity.transparentMode = false;
            // "%06X" always gives six uppercase hex digits, so 0x0000FF becomes "#0000FF", which
            // loadSavedColor's length check later reads as a colour without alpha.
            activity.currentColor = String.format("#%06X", colorOnly);
            activity.colorHintText.setVisibility(View.GONE);
            try {
                GradientDrawable grad = (GradientDrawable) activity.colorPreview.getBackground();
                grad.setColor(Color.parseColor(activity.currentColor));
            } catch (Exception e) {
            }
            // Clearing transparentMode first matters; otherwise applyTransparency would return
            // before it rebuilds savedColor, e.g. currentColor "#336699" at level 2 gives
            // savedColor "#AA336699".
            activity.applyTransparency(activity.transparencyLevel);
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to six widget provider classes, each with the ids of its own
     * placed widgets, so every widget redraws with the new settings.
     */
    public static void broadcastWidgetUpdates(CalendarSettingActivity activity) {
        // A null activity throws here, before any broadcast is sent.
        Objects.requireNonNull(activity);
        // Each provider has its own try, so a failure for one widget type does not stop the
        // broadcasts to the others.
        try {
            Intent intent = new Intent(activity, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The ids are looked up per provider ComponentName; with no widgets placed the array
            // is empty, and the broadcast is still sent.
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(activity, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(activity, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(activity, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(activity, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
        try {
            Intent intent = new Intent(activity, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(
                    new ComponentName(activity.getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            activity.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Loads the stored colour for the weekday in dayIndex into the seek bar, transparency label,
     * preview swatch and colour fields. A stored string longer than seven characters is read as
     * "#AARRGGBB", e.g. "#AA336699" gives step 2, savedColor "#AA336699" and currentColor
     * "#336699". The whole body is in one try, so a bad value stops the load partway without an
     * error.
     */
    public final void loadSavedColor() {
        try {
            // Cleared first so the checks at the end can set it again for a transparent or empty
            // colour.
            transparentMode = false;
            String colorValue;
            if (dayIndex == 0) {
                colorValue = settings.data11;
            } else if (dayIndex == 1) {
                colorValue = settings.data12;
            } else if (dayIndex == 2) {
                colorValue = settings.data13;
            } else if (dayIndex == 3) {
                colorValue = settings.data14;
            } else if (dayIndex == 4) {
                colorValue = settings.data15;
            } else if (dayIndex == 5) {
                colorValue = settings.data16;
            } else if (dayIndex == 6) {
                colorValue = settings.data17;
            } else {
                // An index outside 0 to 6 behaves like a stored fully transparent colour.
                colorValue = "#00000000";
            }
            if (ReminderUtils.nvl(colorValue).length() > 7) {
                // Characters 1 to 2 are the alpha digits. Each code matches the one
                // applyTransparency writes for steps 1 to 9; an alpha with no match, such as "00",
                // leaves the seek bar where it was.
                String alphaCode = ReminderUtils.nvl(colorValue.substring(1, 3));
                if (alphaCode.equals("BB")) {
                    transparencySeekBar.setProgress(1);
                } else if (alphaCode.equals("AA")) {
                    transparencySeekBar.setProgress(2);
                } else if (alphaCode.equals("90")) {
                    transparencySeekBar.setProgress(3);
                } else if (alphaCode.equals("80")) {
                    transparencySeekBar.setProgress(4);
                } else if (alphaCode.equals("70")) {
                    transparencySeekBar.setProgress(5);
                } else if (alphaCode.equals("50")) {
                    transparencySeekBar.setProgress(6);
                } else if (alphaCode.equals("40")) {
                    transparencySeekBar.setProgress(7);
                } else if (alphaCode.equals("30")) {
                    transparencySeekBar.setProgress(8);
                } else if (alphaCode.equals("20")) {
                    transparencySeekBar.setProgress(9);
                }
                // currentColor keeps only the six RGB digits after the alpha, matching the form
                // applyColorSelection produces.
                savedColor = colorValue;
                currentColor = "#" + colorValue.substring(3, colorValue.length());
            } else {
                // Shorter values, such as "#RRGGBB" or an empty string, have no alpha, so
                // transparency shows 0% and the value becomes currentColor as it is.
                transparencySeekBar.setProgress(DEFAULT_VALUE);
                String msg = getResources().getString(R.string.calendar_transparency) + ": 0%";
                transparencyText.setText(msg);
                currentColor = colorValue;
            }
            // An empty stored colour is previewed with defaultColor, and currentColor is set
            // separately below.
            if (ReminderUtils.nvl(colorValue).equals("")) colorValue = defaultColor;
            GradientDrawable grad = (GradientDrawable) colorPreview.getBackground();
            grad.setColor(Color.parseColor(colorValue));
            // A stored "#00000000" passes the length check and becomes currentColor "#000000", but
            // it is still treated as "no colour": the hint shows and transparentMode is set.
            if (ReminderUtils.nvl(colorValue).equals("#00000000")) {
                colorHintText.setVisibility(View.VISIBLE);
                transparentMode = true;
            } else {
                colorHintText.setVisibility(View.GONE);
            }
            // An empty stored value is turned into the transparent colour, so later code never
            // builds savedColor from an empty string.
            if (ReminderUtils.nvl(currentColor).equals("")) {
                currentColor = "#00000000";
                transparentMode = true;
            }
        } catch (Exception e) {
        }
    }

    public final void applyTransparency(int level) { //색 지정시 투명도 적용
        // In the "no colour" state the slider is pushed back to 0 and savedColor keeps its
        // previous value.
        if (transparentMode) {
            transparencySeekBar.setProgress(DEFAULT_VALUE);
            return;
        }
        String percentDisplay = "0%";
        String alphaHex = "";
        // The level is stored even when it matches none of the branches below; such a value keeps
        // the "0%" label and an empty alpha, so savedColor gets no prefix.
        transparencyLevel = level;
        // Steps 1 to 9 pair a label from 10% to 90% with an alpha code, and loadSavedColor maps
        // the same codes back to these steps.
        if (level == DEFAULT_VALUE) {
            percentDisplay = "0%";
            alphaHex = "";
        } else if (level == 1) {
            percentDisplay = "10%";
            alphaHex = "BB";
        } else if (level == 2) {
            percentDisplay = "20%";
            alphaHex = "AA";
        } else if (level == 3) {
            percentDisplay = "30%";
            alphaHex = "90";
        } else if (level == 4) {
            percentDisplay = "40%";
            alphaHex = "80";
        } else if (level == 5) {
            percentDisplay = "50%";
            alphaHex = "70";
        } else if (level == 6) {
            percentDisplay = "60%";
            alphaHex = "50";
        } else if (level == 7) {
            percentDisplay = "70%";
            alphaHex = "40";
        } else if (level == 8) {
            percentDisplay = "80%";
            alphaHex = "30";
        } else if (level == 9) {
            percentDisplay = "90%";
            alphaHex = "20";
        }
        // The label shows the step percentage after the localized transparency caption, e.g. level
        // 4 shows ": 40%".
        String msg = getResources().getString(R.string.calendar_transparency) + ": " + percentDisplay;
        transparencyText.setText(msg);

        // Removing "#" and adding the alpha in front gives the "#AARRGGBB" form Color.parseColor
        // accepts, e.g. "#336699" at level 1 becomes "#BB336699"; at level 0 it stays "#336699".
        savedColor = currentColor.replaceAll("#", "");
        savedColor = "#" + alphaHex + savedColor;

        // The swatch shows the colour with its alpha, so the preview matches what would be saved.
        try {
            GradientDrawable grad = (GradientDrawable) colorPreview.getBackground();
            grad.setColor(Color.parseColor(savedColor));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.activity_calendar_setting);
        application = (MyRemindApplication) getApplication();

        backLayout = findViewById(R.id.rl_back);
        LinearLayout lineContainerLayout = findViewById(R.id.ll_calendar_line);
        LinearLayout verticalLineContainerLayout = findViewById(R.id.ll_calendar_line_ver);
        lineText = findViewById(R.id.tv_calendar_line);
        verticalLineText = findViewById(R.id.tv_calendar_line_ver);
        lineLayout = findViewById(R.id.rl_calendar_line);
        verticalLineLayout = findViewById(R.id.rl_calendar_line_ver);
        lineIcon = findViewById(R.id.iv_calendar_line);
        verticalLineIcon = findViewById(R.id.iv_calendar_line_ver);
        LinearLayout mondayContainerLayout = findViewById(R.id.ll_calendar_monday);
        mondayText = findViewById(R.id.tv_calendar_monday);
        mondayLayout = findViewById(R.id.rl_calendar_monday);
        mondayIcon = findViewById(R.id.iv_calendar_monday);
        LinearLayout weekColorContainerLayout = findViewById(R.id.ll_calendar_week_color);
        weekColorText = findViewById(R.id.tv_calendar_week_color);
        transparencySeekBar = findViewById(R.id.sb_calendar_week_color);
        transparencyText = findViewById(R.id.tv_transparency);
        dayText = findViewById(R.id.tv_day);
        dayLayout = findViewById(R.id.ll_day);
        colorPreview = findViewById(R.id.ll_color);
        weekColorSaveLayout = findViewById(R.id.rl_calendar_week_color_save);
        LinearLayout useTagColorContainerLayout = findViewById(R.id.ll_use_tag_color);
        useTagColorText = findViewById(R.id.tv_use_tag_color);
        useTagColorLayout = findViewById(R.id.rl_use_tag_color);
        useTagColorIcon = findViewById(R.id.iv_use_tag_color);
        fontSizeLayout = findViewById(R.id.ll_font_size);
        fontSizeText = findViewById(R.id.tv_font_size);
        useFontColorLayout = findViewById(R.id.ll_use_font_color);
        useFontColorText = findViewById(R.id.tv_use_font_color);
        useFontColorBox = findViewById(R.id.rl_use_font_color);
        useFontColorIcon = findViewById(R.id.iv_use_font_color);
        fontSizeValueText = findViewById(R.id.tv_font_size_value);
        useFontColorLine = findViewById(R.id.ll_use_font_color_line);
        titleText = findViewById(R.id.tv_title);
        LinearLayout calCenterContainerLayout = findViewById(R.id.ll_cal_center);
        calCenterText = findViewById(R.id.tv_cal_center);
        calCenterLayout = findViewById(R.id.rl_cal_center);
        calCenterIcon = findViewById(R.id.iv_cal_center);
        LinearLayout initCalContainerLayout = findViewById(R.id.ll_init_cal);
        initCalText = findViewById(R.id.tv_init_cal);
        initCalLayout = findViewById(R.id.rl_init_cal);
        initCalIcon = findViewById(R.id.iv_init_cal);
        headLayout = findViewById(R.id.rl_head);
        rootLayout = findViewById(R.id.ll_root);
        stickerIcon = findViewById(R.id.iv_sticker);
        dotIcon = findViewById(R.id.iv_dot);

        ImageView characterIcon = findViewById(R.id.iv_character);
        ImageView myPhotoIcon = findViewById(R.id.iv_my_photo);

        titleLayout = findViewById(R.id.ll_title);
        stickerLayout = findViewById(R.id.ll_sticker);
        backIcon = findViewById(R.id.iv_back);
        lineDivider = findViewById(R.id.ll_calendar_line_line);
        verticalLineDivider = findViewById(R.id.ll_calendar_line_ver_line);
        mondayLine = findViewById(R.id.ll_calendar_monday_line);
        calCenterLine = findViewById(R.id.ll_cal_center_line);
        initCalLine = findViewById(R.id.ll_init_cal_line);
        useTagColorLine = findViewById(R.id.ll_use_tag_color_line);
        fontSizeLine = findViewById(R.id.ll_font_size_line);
        nextIcon = findViewById(R.id.iv_next);
        weekColorSaveIcon = findViewById(R.id.iv_calendar_week_color_save);
        dayIcon = findViewById(R.id.iv_day);
        LinearLayout cancelLineContainerLayout = findViewById(R.id.ll_cancel_line);
        cancelLineText = findViewById(R.id.tv_cancel_line);
        cancelLineLayout = findViewById(R.id.rl_cancel_line);
        cancelLineIcon = findViewById(R.id.iv_cancel_line);
        cancelLineDivider = findViewById(R.id.ll_cancel_line_line);

        loadingLayout = findViewById(R.id.ll_loading);
        loadingText = findViewById(R.id.tv_loading);
        ImageView loadingImage = findViewById(R.id.iv_loading);

        LinearLayout ddayContainerLayout = findViewById(R.id.ll_dday);
        ddayText = findViewById(R.id.tv_dday);
        ddayLayout = findViewById(R.id.rl_dday);
        ddayIcon = findViewById(R.id.iv_dday);
        ddayLine = findViewById(R.id.ll_dday_line);
        colorHintText = findViewById(R.id.tv_color);

        LinearLayout weekStartContainerLayout = findViewById(R.id.ll_week_start);
        weekStartText = findViewById(R.id.tv_week_start);
        weekStartLayout = findViewById(R.id.rl_week_start);
        weekStartIcon = findViewById(R.id.iv_week_start);
        weekStartLine = findViewById(R.id.ll_week_start_line);

        premiumItemText = findViewById(R.id.tv_premium_item);

        LinearLayout lunarContainerLayout = findViewById(R.id.ll_lunar);
        lunarLayout = findViewById(R.id.rl_lunar);
        lunarIcon = findViewById(R.id.iv_lunar);
        lunarText = findViewById(R.id.tv_lunar);
        lunarLine = findViewById(R.id.ll_lunar_line);

        LinearLayout lunar15ContainerLayout = findViewById(R.id.ll_lunar15);
        lunar15Layout = findViewById(R.id.rl_lunar15);
        lunar15Icon = findViewById(R.id.iv_lunar15);
        lunar15Text = findViewById(R.id.tv_lunar15);
        lunar15Line = findViewById(R.id.ll_lunar_line15);

        nextPrevCalLayout = findViewById(R.id.ll_next_prev_cal);
        RelativeLayout nextPrevCalCategoryLayout = findViewById(R.id.rl_next_prev_cal);
        nextPrevCalIcon = findViewById(R.id.iv_next_prev_cal);
        nextPrevCalText = findViewById(R.id.tv_next_prev_cal);
        nextPrevCalLine = findViewById(R.id.ll_next_prev_cal_line);

        blockHeightLayout = findViewById(R.id.ll_block_height);
        blockHeightText = findViewById(R.id.tv_block_height);
        blockHeightValueText = findViewById(R.id.tv_block_height_value);
        blockHeightIcon = findViewById(R.id.iv_block_height);
        blockHeightLine = findViewById(R.id.ll_block_height_line);

        // The DAO is created with this activity and keeps its settings record in the settings
        // field that the rest of the screen reads.
        settingsDao = new RemindDao(this);
        this.settings = settingsDao.getCalendarSetting();

        // With no stored record, a default one is built and saved right away, so later saves have
        // a record to work on. data18 to data22 are not assigned here.
        if (this.settings == null) {
            PhotoItem pi = new PhotoItem();
            this.settings = pi;
            pi.data1 = "CALENDAR";
            this.settings.data2 = "CALENDAR_SETTING";
            this.settings.data3 = "N";
            this.settings.data4 = "N";
            this.settings.data5 = "N";
            this.settings.data6 = "Y"; //달력 중앙 정보 보이기
            this.settings.data7 = "N";
            this.settings.data8 = "Y";
            this.settings.data9 = "Y"; //달력날짜 글씨색 적용
            this.settings.data10 = "0"; //0=보통 1,2 //글씨 크기
            this.settings.data11 = "";
            this.settings.data12 = "";
            this.settings.data13 = "";
            this.settings.data14 = "";
            this.settings.data15 = "";
            this.settings.data16 = "";
            this.settings.data17 = "";
            // pi and this.settings are the same object here, so every field set through either
            // name is included in the write.
            this.settingsDao.setMultiInfo(pi);
        }

        // These theme strings are parsed outside any try, so a malformed value stops onCreate.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // A statusBarFontColor of 1 selects dark status-bar icons further down, and any other
        // value selects light ones.
        int statusBarType = AppSettings.getInstance().statusBarFontColor;

        this.topBgIconType = AppSettings.getInstance().topBgIcon;
        this.bgIconType = AppSettings.getInstance().bgIcon;
        // Status-bar styling is wrapped in a try, so a failure here leaves the default bar and
        // does not stop onCreate.
        try {
            int versionCode = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(topBgColor);
            // API level 30 and up uses WindowInsetsController; older versions use the system UI
            // visibility flag instead.
            if (versionCode >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                // Passing the appearance flag as both value and mask turns on light-status-bar
                // mode; passing 0 with the same mask turns it off.
                if (statusBarType == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else if (statusBarType == 1) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                View decor = getWindow().getDecorView();
                // Clears all system UI visibility flags, which also removes the light-status-bar
                // flag.
                decor.setSystemUiVisibility(DEFAULT_VALUE);
            }
        } catch (Exception e) {
        }
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        loadingLayout.setBackgroundColor(bgColor);
        // These backgrounds are cast to GradientDrawable inside a try, so a different drawable
        // type keeps its own colour.
        try {
            GradientDrawable stickerDrawable = (GradientDrawable) stickerLayout.getBackground();
            stickerDrawable.setColor(bgColor);
        } catch (Exception e) {
        }
        try {
            GradientDrawable titleDrawable = (GradientDrawable) titleLayout.getBackground();
            titleDrawable.setColor(titleLineColor);
        } catch (Exception e) {
        }
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, lineText);
        ReminderUtils.setFontType(this, mondayText);
        ReminderUtils.setFontType(this, transparencyText);

        ReminderUtils.setFontType(this, verticalLineText);
        ReminderUtils.setFontType(this, fontSizeText);
        ReminderUtils.setFontType(this, useFontColorText);
        ReminderUtils.setFontType(this, weekColorText);
        ReminderUtils.setFontType(this, dayText);
        ReminderUtils.setFontType(this, fontSizeValueText);
        ReminderUtils.setFontType(this, useTagColorText);
        ReminderUtils.setFontType(this, calCenterText);
        ReminderUtils.setFontType(this, initCalText);
        ReminderUtils.setFontType(this, cancelLineText);
        ReminderUtils.setFontTypeBold(this, loadingText);
        ReminderUtils.setFontType(this, ddayText);
        ReminderUtils.setFontType(this, colorHintText);
        ReminderUtils.setFontType(this, weekStartText);
        ReminderUtils.setFontType(this, premiumItemText);
        ReminderUtils.setFontType(this, lunarText);
        ReminderUtils.setFontType(this, lunar15Text);
        ReminderUtils.setFontType(this, nextPrevCalText);
        ReminderUtils.setFontType(this, blockHeightText);

        ReminderUtils.setFontType(this, blockHeightValueText);

        titleText.setTextColor(topFontColor);
        lineText.setTextColor(fontColor);
        mondayText.setTextColor(fontColor);
        transparencyText.setTextColor(fontColor);

        verticalLineText.setTextColor(fontColor);
        fontSizeText.setTextColor(fontColor);
        useFontColorText.setTextColor(fontColor);
        weekColorText.setTextColor(fontColor);
        dayText.setTextColor(fontColor);
        fontSizeValueText.setTextColor(fontColor);
        useTagColorText.setTextColor(fontColor);
        calCenterText.setTextColor(fontColor);
        initCalText.setTextColor(fontColor);
        cancelLineText.setTextColor(fontColor);
        loadingText.setTextColor(fontColor);

        ddayText.setTextColor(fontColor);
        colorHintText.setTextColor(fontColor);
        weekStartText.setTextColor(fontColor);
        premiumItemText.setTextColor(topBgColor);
        lunarText.setTextColor(fontColor);
        lunar15Text.setTextColor(fontColor);
        nextPrevCalText.setTextColor(fontColor);
        blockHeightText.setTextColor(fontColor);
        blockHeightValueText.setTextColor(fontColor);

        // Icon styles follow the theme: type 0 uses the "_w" drawables for the header and list
        // arrows.
        if (this.topBgIconType == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
        }
        if (this.bgIconType == 0) {
            nextIcon.setImageResource(R.drawable.next_w);
            weekColorSaveIcon.setImageResource(R.drawable.save_w);
            dayIcon.setImageResource(R.drawable.expand_more_w);
            weekStartIcon.setImageResource(R.drawable.next_w);
            blockHeightIcon.setImageResource(R.drawable.next_w);
        } else {
            nextIcon.setImageResource(R.drawable.next);
            weekColorSaveIcon.setImageResource(R.drawable.save);
            dayIcon.setImageResource(R.drawable.expand_more);
            weekStartIcon.setImageResource(R.drawable.next);
            blockHeightIcon.setImageResource(R.drawable.next);
        }
        lineDivider.setBackgroundColor(lineColor);
        verticalLineDivider.setBackgroundColor(lineColor);
        mondayLine.setBackgroundColor(lineColor);
        calCenterLine.setBackgroundColor(lineColor);
        initCalLine.setBackgroundColor(lineColor);
        useTagColorLine.setBackgroundColor(lineColor);
        fontSizeLine.setBackgroundColor(lineColor);
        useFontColorLine.setBackgroundColor(lineColor);
        cancelLineDivider.setBackgroundColor(lineColor);
        ddayLine.setBackgroundColor(lineColor);
        lunarLine.setBackgroundColor(lineColor);
        weekStartLine.setBackgroundColor(lineColor);
        lunar15Line.setBackgroundColor(lineColor);
        nextPrevCalLine.setBackgroundColor(lineColor);

        blockHeightLine.setBackgroundColor(lineColor);

        //스티커 설정하자
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerIcon.setVisibility(View.GONE);
            dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotIcon.setVisibility(View.GONE);
            stickerIcon.setVisibility(View.GONE);
        }

        // Every on/off row follows the same rule: "Y" shows the on icon in the style set by
        // bgIconType, and any other value shows push_off.
        if (ReminderUtils.nvl(settings.data3).equals("Y")) {
            if (bgIconType == 0) {
                lineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                lineIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            lineIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data4).equals("Y")) {
            if (bgIconType == 0) {
                verticalLineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                verticalLineIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            verticalLineIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data5).equals("Y")) {
            if (bgIconType == 0) {
                mondayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                mondayIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            mondayIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data6).equals("Y")) {
            if (bgIconType == 0) {
                calCenterIcon.setImageResource(R.drawable.push_on_w);
            } else {
                calCenterIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            calCenterIcon.setImageResource(R.drawable.push_off);
        }
        if (ReminderUtils.nvl(settings.data7).equals("Y")) {
            if (bgIconType == 0) {
                initCalIcon.setImageResource(R.drawable.push_on_w);
            } else {
                initCalIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            initCalIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data8).equals("Y")) {
            if (bgIconType == 0) {
                useTagColorIcon.setImageResource(R.drawable.push_on_w);
            } else {
                useTagColorIcon.setImageResource(R.drawable.push_on);
            }
            // When tag colours are on (data8 "Y"), the font-colour row and its divider are hidden,
            // because that option only shows while tag colours are off.
            useFontColorLayout.setVisibility(View.GONE);
            useFontColorLine.setVisibility(View.GONE);
        } else {
            useTagColorIcon.setImageResource(R.drawable.push_off);
            useFontColorLayout.setVisibility(View.VISIBLE);
            useFontColorLine.setVisibility(View.VISIBLE);
        }

        if (ReminderUtils.nvl(settings.data9).equals("Y")) {
            if (bgIconType == 0) {
                useFontColorIcon.setImageResource(R.drawable.push_on_w);
            } else {
                useFontColorIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            useFontColorIcon.setImageResource(R.drawable.push_off);
        }

        // Values "0", "1" and "2" select the normal, small and large labels; any other value
        // leaves the text the layout provides.
        String fontSize = settings.data10;
        if (ReminderUtils.nvl(fontSize).equals("0")) {
            fontSizeValueText.setText(getResources().getString(R.string.cal_font_size_n));
        } else if (ReminderUtils.nvl(fontSize).equals("1")) {
            fontSizeValueText.setText(getResources().getString(R.string.cal_font_size_s));
        } else if (ReminderUtils.nvl(fontSize).equals("2")) {
            fontSizeValueText.setText(getResources().getString(R.string.cal_font_size_l));
        }

        if (ReminderUtils.nvl(settings.data18).equals("Y")) {
            if (bgIconType == 0) {
                cancelLineIcon.setImageResource(R.drawable.push_on_w);
            } else {
                cancelLineIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            cancelLineIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data19).equals("Y")) {
            if (bgIconType == 0) {
                ddayIcon.setImageResource(R.drawable.push_on_w);
            } else {
                ddayIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            ddayIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data20).equals("Y")) {
            if (bgIconType == 0) {
                lunarIcon.setImageResource(R.drawable.push_on_w);
            } else {
                lunarIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            lunarIcon.setImageResource(R.drawable.push_off);
        }

        if (ReminderUtils.nvl(settings.data21).equals("Y")) {
            if (bgIconType == 0) {
                lunar15Icon.setImageResource(R.drawable.push_on_w);
            } else {
                lunar15Icon.setImageResource(R.drawable.push_on);
            }
        } else {
            lunar15Icon.setImageResource(R.drawable.push_off);
        }

        // This option is kept in the private "optionData" preferences instead of the settings
        // record, and is on until a false value is saved.
        SharedPreferences pref = getSharedPreferences("optionData", Context.MODE_PRIVATE);
        nextPrevCalEnabled = pref.getBoolean("isNextPrevCal", true);

        if (nextPrevCalEnabled) {
            if (bgIconType == 0) {
                nextPrevCalIcon.setImageResource(R.drawable.push_on_w);
            } else {
                nextPrevCalIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            nextPrevCalIcon.setImageResource(R.drawable.push_off);
        }

        // Block height "1" shows the first label, and any other value, including an unset one,
        // shows the second.
        if (ReminderUtils.nvl(settings.data22).equals("1")) {
            blockHeightValueText.setText(getResources().getString(R.string.cal_block_height_setting_value1));
        } else {
            blockHeightValueText.setText(getResources().getString(R.string.cal_block_height_setting_value2));
        }

        // Both colours are set to the transparent value before loadSavedColor runs below, so an
        // empty stored colour is previewed with a colour that parses.
        currentColor = "#00000000";
        defaultColor = "#00000000";

        // Each listener gets this activity, so it can reach the public views, fields and methods
        // declared here.
        blockHeightLayout.setOnClickListener(new BlockHeightDialogListener(this));

        backLayout.setOnClickListener(new CalendarSettingCloseListener(this));

        nextPrevCalLayout.setOnClickListener(new CalendarNextPrevToggleListener(this));

        lunarLayout.setOnClickListener(new CalendarSettingToggleListener(this));

        lunar15Layout.setOnClickListener(new CalendarPushToggleListener(this));

        weekStartLayout.setOnClickListener(new CalendarWeekStartClickListener(this));

        ddayLayout.setOnClickListener(new CalendarSettingPushToggleListener(this));

        cancelLineLayout.setOnClickListener(new CalendarCancelLineToggleClickListener(this));

        initCalLayout.setOnClickListener(new CalendarLedgerToggleListener(this));

        calCenterLayout.setOnClickListener(new CalendarSettingPushToggleClickListener(this));

        fontSizeLayout.setOnClickListener(new CalendarFontSizeListener(this));

        mondayLayout.setOnClickListener(new CalendarPushToggleClickListener(this));

        lineLayout.setOnClickListener(new CalendarPushToggleListener2(this));

        verticalLineLayout.setOnClickListener(new CalendarPushToggleListener3(this));

        useTagColorLayout.setOnClickListener(new CalendarPushToggleListener4(this));

        useFontColorBox.setOnClickListener(new PushToggleListener(this));

        // Seek bar moves go to CalendarSettingSeekBarListener.
        transparencySeekBar.setOnSeekBarChangeListener(new CalendarSettingSeekBarListener(this));

        dayLayout.setOnClickListener(new CalendarDayPickerListener(this));

        colorPreview.setOnClickListener(new CalendarColorDialogClickListener(this));

        weekColorSaveLayout.setOnClickListener(new CalendarSettingSaveClick(this));

        // The colour editor starts on weekday 0, and loadSavedColor must run after
        // transparencySeekBar, transparencyText, colorPreview and colorHintText are bound above.
        dayIndex = 0;
        loadSavedColor();

        // The week-start icon is on only when weekCalendarStartItem is 0.
        if (AppSettings.getInstance().weekCalendarStartItem == 0) {
            if (bgIconType == 0) {
                weekStartIcon.setImageResource(R.drawable.push_on_w);
            } else {
                weekStartIcon.setImageResource(R.drawable.push_on);
            }
        } else {
            weekStartIcon.setImageResource(R.drawable.push_off);
        }

        // When AppSettings.ad is 1, payment is checked here and the loading overlay is hidden at
        // once; otherwise the overlay keeps whatever visibility the layout gives it.
        if (AppSettings.getInstance().ad == 1) {
            this.isPaid = ReminderUtils.paymentCheck(this);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For users who have not paid, the back key first hides a visible loading overlay and
        // closes the screen only on the next press; paid users always close at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPaid) {
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment status is checked on every resume, so it also updates after returning from
        // another screen.
        this.isPaid = ReminderUtils.paymentCheck(this);
        // The premium label shows only when payment has not been confirmed.
        if (!this.isPaid) {
            premiumItemText.setVisibility(View.VISIBLE);
        } else {
            premiumItemText.setVisibility(View.GONE);
        }
    }
}
