/*
 * Drives the chart settings screen, which has switches for whether the chart is shown, pie versus
 * bar style, two further chart toggles, and a swatch that opens a color picker for the chart text.
 * onCreate loads the chart row through RemindDao, storing defaults first if none exists. It then
 * themes every view from the static AppSettings fields and wires one click listener per row. Each
 * switch click flips an in-memory value, mirrors it into AppSettings, saves it (the database row
 * plus the "appSetting" preferences, or the preferences alone for the two extra toggles), and
 * raises the application's isRemindListReload flag. widgetUpdate sends an update broadcast to each
 * of six widget providers.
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
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.listeners.BaseActivity;
import app.listeners.ChartColorPickListener;
import app.listeners.ChartColorSelectListener;
import app.listeners.ChartSettingDialogClickListener;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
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
 * Each row's on/off state is shown by swapping one icon between push_on and push_off images, with
 * "_w" variants chosen by the theme's bgIcon value.
 */
public class ChartSettingActivity extends BaseActivity {
    /**
     * Theme icon selector copied from AppSettings in onCreate; 0 picks the "_w" drawables for
     * every switch icon, and any other value picks the plain ones.
     */
    public int bgIcon = 0;
    /**
     * Same selector for the header; 0 picks the back_w arrow, anything else the plain back arrow.
     */
    public int topBgIcon = 0;
    public RelativeLayout backLayout;
    public LinearLayout chartFlagLine;
    public RelativeLayout chartShowLayout;
    public LinearLayout chartShowLine;
    public TextView chartShowText;
    public TextView chartTextLabel;
    public ImageView dotImage;
    public ImageView titleBackImage;
    public RelativeLayout headLayout;
    public MyRemindApplication application;
    public LinearLayout pieLine;
    public RelativeLayout pieLayout;
    public RelativeLayout barLayout;
    public ImageView pieImage;
    public ImageView chartTextImage;
    public ImageView barImage;
    public RemindDao settingDatabase;
    public LinearLayout remindLine;
    public LinearLayout timeLine;
    public TextView remindChartText;
    public TextView timeChartText;
    public RelativeLayout remindChartLayout;
    public RelativeLayout timeChartLayout;
    public ImageView remindChartImage;
    public ImageView timeChartImage;
    public ImageView chartShowImage;
    public TextView titleText;
    public TextView pieText;
    public TextView barText;
    public LinearLayout titleLayout;
    public LinearLayout rootLayout;
    public ImageView stickerImage;
    public LinearLayout stickerLayout;

    /**
     * Stored chart row: data3 holds the show flag ("Y" means on), data4 the text color string, and
     * data5 the chart style ("P" for pie, anything else shown as bar).
     */
    public PhotoItem chartSetting = null;

    /**
     * Toggle state read from preferences key "isRemindChart"; 1 means on, 0 off, and it defaults
     * to 1 when the key is absent.
     */
    public int remindChart = 1;
    /**
     * Same scheme as remindChart, read from preferences key "isTimeChart".
     */
    public int timeChart = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window;
        WindowInsetsController windowInsetsController;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_setting);
        this.application = (MyRemindApplication) getApplication();
        this.backLayout = findViewById(R.id.rl_back);
        this.titleText = findViewById(R.id.tv_title);
        this.rootLayout = findViewById(R.id.ll_root);
        ImageView characterImage = findViewById(R.id.iv_character);
        this.stickerImage = findViewById(R.id.iv_sticker);
        this.stickerLayout = findViewById(R.id.ll_sticker);
        this.headLayout = findViewById(R.id.rl_head);
        this.titleLayout = findViewById(R.id.ll_title);
        this.titleBackImage = findViewById(R.id.iv_back);
        ImageView myPhotoImage = findViewById(R.id.iv_my_photo);
        this.dotImage = findViewById(R.id.iv_dot);

        this.chartShowText = findViewById(R.id.tv_chart_show);
        this.chartShowLayout = findViewById(R.id.rl_chart_show);
        this.chartShowImage = findViewById(R.id.iv_chart_show);
        this.chartShowLine = findViewById(R.id.ll_chart_show_line);
        this.chartTextLabel = findViewById(R.id.tv_chart_text);
        this.chartTextImage = findViewById(R.id.iv_chart_text);
        this.pieText = findViewById(R.id.tv_pie);
        this.barText = findViewById(R.id.tv_bar);
        this.pieLayout = findViewById(R.id.rl_pie);
        this.barLayout = findViewById(R.id.rl_bar);
        this.pieImage = findViewById(R.id.iv_pie);
        this.barImage = findViewById(R.id.iv_bar);
        this.chartFlagLine = findViewById(R.id.ll_chart_flag_line);
        this.remindLine = findViewById(R.id.ll_remind_line);
        this.timeLine = findViewById(R.id.ll_time_line);
        this.remindChartText = findViewById(R.id.tv_remind_chart);
        this.timeChartText = findViewById(R.id.tv_time_chart);
        this.remindChartLayout = findViewById(R.id.rl_remind_chart);
        this.timeChartLayout = findViewById(R.id.rl_time_chart);
        this.remindChartImage = findViewById(R.id.iv_remind_chart);
        this.timeChartImage = findViewById(R.id.iv_time_chart);
        this.pieLine = findViewById(R.id.ll_pie_line);

        this.settingDatabase = new RemindDao(this);
        // May return null on first use, which the block below handles before any data3 or data5
        // access.
        this.chartSetting = this.settingDatabase.getChartSetting();
        // No stored chart setting yet: store the defaults and mirror them into the preferences
        if (this.chartSetting == null) {
            PhotoItem pItem = new PhotoItem();
            pItem.data1 = "CHART_SETTING";
            pItem.data2 = "CHART_OPTION";
            pItem.data3 = "Y";
            pItem.data4 = "#292939";
            pItem.data5 = "P";
            this.settingDatabase.setMultiInfo(pItem);
            // With data3 just set to "Y", this always takes the true branch, so a first run starts
            // with isChartShow true.
            if (ReminderUtils.nvl(pItem.data3).equals("Y")) {
                AppSettings.getInstance();
                AppSettings.isChartShow = true;
            } else {
                AppSettings.getInstance();
                AppSettings.isChartShow = false;
            }
            AppSettings.getInstance();
            AppSettings.chartTextColor = pItem.data4;
            AppSettings.getInstance();
            AppSettings.chartFlag = pItem.data5;
            // Mode 0 is MODE_PRIVATE; the same "appSetting" file and keys are rewritten by the
            // click listeners below, so defaults and later edits land in one place.
            SharedPreferences.Editor editor = getSharedPreferences("appSetting", 0).edit();
            AppSettings.getInstance();
            editor.putBoolean("isChartShow", AppSettings.isChartShow);
            AppSettings.getInstance();
            editor.putString("chartTextColor", AppSettings.chartTextColor);
            AppSettings.getInstance();
            editor.putString("chartFlag", AppSettings.chartFlag);
            // commit writes synchronously, so the values are on disk before the row is read back.
            editor.commit();
            // Reread so the rest of onCreate and every listener work on the row as the DAO returns
            // it, not on the locally built pItem.
            this.chartSetting = this.settingDatabase.getChartSetting();
        }
        AppSettings.getInstance();
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, and these
        // calls sit outside any try, so the AppSettings color fields must hold strings such as
        // "#RRGGBB" when the screen opens.
        int topBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int topFontColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int bgColor = Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        int fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        int lineColor = Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        int titleLineColor = Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        // A value of 1 asks for a light status bar, which makes the system draw dark icons over
        // topBgColor; any other value gives light icons.
        int statusBarColor = AppSettings.statusBarFontColor;
        AppSettings.getInstance();
        this.topBgIcon = AppSettings.topBgIcon;
        AppSettings.getInstance();
        this.bgIcon = AppSettings.bgIcon;
        // Styling the status bar is wrapped so a failure only leaves the default system bar look
        // and does not abort onCreate.
        try {
            int currentApiVersion = Build.VERSION.SDK_INT;
            window = getWindow();
            // Integer.MIN_VALUE is 0x80000000, the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS window flag,
            // which setStatusBarColor needs in order to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(topBgColor);
            // Light or dark status bar icons depending on the theme setting
            if (currentApiVersion >= 30) {
                // API 30 and above use WindowInsetsController; older releases take the
                // View.setSystemUiVisibility path below.
                windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarColor == 1) {
                    windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // Passing 0 as the value with the light flag as the mask clears only that
                    // appearance bit and leaves other appearance bits alone.
                    windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else if (statusBarColor == 1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }
        this.headLayout.setBackgroundColor(topBgColor);
        this.rootLayout.setBackgroundColor(bgColor);
        try {
            // The cast expects the layout background to be a shape drawable; if it is anything
            // else, the ClassCastException is caught and the background keeps its layout color.
            GradientDrawable drawable = (GradientDrawable) this.stickerLayout.getBackground();
            drawable.setColor(bgColor);
        } catch (Exception e2) {
        }
        try {
            GradientDrawable drawable2 = (GradientDrawable) this.titleLayout.getBackground();
            drawable2.setColor(titleLineColor);
        } catch (Exception e3) {
        }
        // The title gets the bold typeface and the six row labels the regular one, both applied
        // through ReminderUtils.
        ReminderUtils.setFontTypeBold(this, this.titleText);
        ReminderUtils.setFontType(this, this.chartShowText);
        ReminderUtils.setFontType(this, this.chartTextLabel);
        ReminderUtils.setFontType(this, this.pieText);
        ReminderUtils.setFontType(this, this.barText);
        ReminderUtils.setFontType(this, this.remindChartText);
        ReminderUtils.setFontType(this, this.timeChartText);

        this.titleText.setTextColor(topFontColor);
        this.chartShowText.setTextColor(fontColor);
        this.chartTextLabel.setTextColor(fontColor);
        this.pieText.setTextColor(fontColor);
        this.barText.setTextColor(fontColor);
        this.remindChartText.setTextColor(fontColor);
        this.timeChartText.setTextColor(fontColor);

        // A dark header (topBgIcon 0) gets the white arrow so it stays visible against topBgColor.
        if (this.topBgIcon == 0) {
            this.titleBackImage.setImageResource(R.drawable.back_w);
        } else {
            this.titleBackImage.setImageResource(R.drawable.back);
        }

        // Divider lines between rows all take the theme's lineColor.
        this.pieLine.setBackgroundColor(lineColor);
        this.chartShowLine.setBackgroundColor(lineColor);
        this.chartFlagLine.setBackgroundColor(lineColor);
        this.remindLine.setBackgroundColor(lineColor);
        this.timeLine.setBackgroundColor(lineColor);

        AppSettings.getInstance();
        // Sticker type "S" shows a sticker image and hides the dot, "D" shows a dot image and
        // hides the sticker, and any other value hides both.
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            this.dotImage.setVisibility(View.GONE);
            ImageView imageView = this.stickerImage;
            AppSettings.getInstance();
            imageView.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                this.stickerImage.setVisibility(View.GONE);
                ImageView imageView2 = this.dotImage;
                AppSettings.getInstance();
                imageView2.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
            } else {
                this.dotImage.setVisibility(View.GONE);
                this.stickerImage.setVisibility(View.GONE);
            }
        }
        // Initial switch icons come from the stored row: data3 "Y" shows on, and every other
        // value, including a missing one, shows off.
        if (ReminderUtils.nvl(this.chartSetting.data3).equals("Y")) {
            if (this.bgIcon == 0) {
                this.chartShowImage.setImageResource(R.drawable.push_on_w);
            } else {
                this.chartShowImage.setImageResource(R.drawable.push_on);
            }
        } else if (this.bgIcon == 0) {
            this.chartShowImage.setImageResource(R.drawable.push_off_w);
        } else {
            this.chartShowImage.setImageResource(R.drawable.push_off);
        }
        // Exactly one of the pie and bar icons shows on; data5 "P" selects pie, and any other
        // value selects bar.
        if (ReminderUtils.nvl(this.chartSetting.data5).equals("P")) {
            if (this.bgIcon == 0) {
                this.pieImage.setImageResource(R.drawable.push_on_w);
                this.barImage.setImageResource(R.drawable.push_off_w);
            } else {
                this.pieImage.setImageResource(R.drawable.push_on);
                this.barImage.setImageResource(R.drawable.push_off);
            }
        } else if (this.bgIcon == 0) {
            this.barImage.setImageResource(R.drawable.push_on_w);
            this.pieImage.setImageResource(R.drawable.push_off_w);
        } else {
            this.barImage.setImageResource(R.drawable.push_on);
            this.pieImage.setImageResource(R.drawable.push_off);
        }
        // The tap flips the style: "P" becomes "B" and any other value becomes "P".
        // AppSettings.chartFlag and both icons follow, so tapping the row that is already on also
        // switches the style.
        this.pieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReminderUtils.nvl(ChartSettingActivity.this.chartSetting.data5).equals("P")) {
                    ChartSettingActivity.this.chartSetting.data5 = "B";
                    AppSettings.getInstance();
                    AppSettings.chartFlag = "B";
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_on_w);
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_on);
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_off);
                    }
                } else {
                    ChartSettingActivity.this.chartSetting.data5 = "P";
                    AppSettings.getInstance();
                    AppSettings.chartFlag = "P";
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_on_w);
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_on);
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_off);
                    }
                }
                // The whole row is saved through the DAO and then only the changed key is written
                // to preferences, so both stores hold the new style before the reload flag is
                // raised.
                ChartSettingActivity.this.settingDatabase.setChartSetting(ChartSettingActivity.this.chartSetting);
                SharedPreferences.Editor editor = ChartSettingActivity.this.getSharedPreferences("appSetting", 0).edit();
                AppSettings.getInstance();
                editor.putString("chartFlag", AppSettings.chartFlag);
                editor.commit();
                // The reload flag lives on the application object and is only set here; the
                // application reference comes from getApplication in onCreate.
                if (ChartSettingActivity.this.application != null) {
                    ChartSettingActivity.this.application.isRemindListReload = true;
                }
            }
        });
        // Same flip as the pie row, so either row moves the style to the other option and repaints
        // both icons the same way.
        this.barLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReminderUtils.nvl(ChartSettingActivity.this.chartSetting.data5).equals("P")) {
                    ChartSettingActivity.this.chartSetting.data5 = "B";
                    AppSettings.getInstance();
                    AppSettings.chartFlag = "B";
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_on_w);
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_on);
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_off);
                    }
                } else {
                    ChartSettingActivity.this.chartSetting.data5 = "P";
                    AppSettings.getInstance();
                    AppSettings.chartFlag = "P";
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_on_w);
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.pieImage.setImageResource(R.drawable.push_on);
                        ChartSettingActivity.this.barImage.setImageResource(R.drawable.push_off);
                    }
                }
                ChartSettingActivity.this.settingDatabase.setChartSetting(ChartSettingActivity.this.chartSetting);
                SharedPreferences.Editor editor = ChartSettingActivity.this.getSharedPreferences("appSetting", 0).edit();
                AppSettings.getInstance();
                editor.putString("chartFlag", AppSettings.chartFlag);
                editor.commit();
                if (ChartSettingActivity.this.application != null) {
                    ChartSettingActivity.this.application.isRemindListReload = true;
                }
            }
        });
        // Leaving the screen needs no save step, since every switch persists its change at the
        // moment it is tapped.
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChartSettingActivity.this.finish();
            }
        });
        // Flips data3 between "Y" and "N" (any value other than "Y" becomes "Y"), keeps
        // AppSettings.isChartShow in step, and stores both the row and the "isChartShow"
        // preference.
        this.chartShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReminderUtils.nvl(ChartSettingActivity.this.chartSetting.data3).equals("Y")) {
                    ChartSettingActivity.this.chartSetting.data3 = "N";
                    AppSettings.getInstance();
                    AppSettings.isChartShow = false;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.chartShowImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.chartShowImage.setImageResource(R.drawable.push_off);
                    }
                } else {
                    ChartSettingActivity.this.chartSetting.data3 = "Y";
                    AppSettings.getInstance();
                    AppSettings.isChartShow = true;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.chartShowImage.setImageResource(R.drawable.push_on_w);
                    } else {
                        ChartSettingActivity.this.chartShowImage.setImageResource(R.drawable.push_on);
                    }
                }
                ChartSettingActivity.this.settingDatabase.setChartSetting(ChartSettingActivity.this.chartSetting);
                SharedPreferences.Editor editor = ChartSettingActivity.this.getSharedPreferences("appSetting", 0).edit();
                AppSettings.getInstance();
                editor.putBoolean("isChartShow", AppSettings.isChartShow);
                editor.commit();
                if (ChartSettingActivity.this.application != null) {
                    ChartSettingActivity.this.application.isRemindListReload = true;
                }
            }
        });
        // The swatch is painted from AppSettings.chartTextColor, not from chartSetting.data4; a
        // non-shape background or an unreadable color string is caught, and the swatch keeps its
        // layout look.
        try {
            GradientDrawable bgShape = (GradientDrawable) this.chartTextImage.getBackground();
            AppSettings.getInstance();
            bgShape.setColor(Color.parseColor(AppSettings.chartTextColor));
        } catch (Exception e4) {
        }
        // Tapping the swatch opens the picker with position 1, and that value is handed on to
        // ChartColorPickListener when the user confirms.
        this.chartTextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderUtils.nvl(ChartSettingActivity.this.chartSetting.data4);
                ChartSettingActivity.this.showColorPicker(1);
            }
        });

        // The remind and time toggles live only in preferences and are never written to the chart
        // row; a missing key reads as 1, so both start on.
        SharedPreferences prefs = getSharedPreferences("appSetting", 0);
        this.remindChart = prefs.getInt("isRemindChart", 1);
        this.timeChart = prefs.getInt("isTimeChart", 1);
        // Only the exact value 0 shows the off icon; any other stored integer is drawn as on.
        if (this.remindChart == 0) {
            if (this.bgIcon == 0) {
                this.remindChartImage.setImageResource(R.drawable.push_off_w);
            } else {
                this.remindChartImage.setImageResource(R.drawable.push_off);
            }
        } else if (this.bgIcon == 0) {
            this.remindChartImage.setImageResource(R.drawable.push_on_w);
        } else {
            this.remindChartImage.setImageResource(R.drawable.push_on);
        }
        if (this.timeChart == 0) {
            if (this.bgIcon == 0) {
                this.timeChartImage.setImageResource(R.drawable.push_off_w);
            } else {
                this.timeChartImage.setImageResource(R.drawable.push_off);
            }
        } else if (this.bgIcon == 0) {
            this.timeChartImage.setImageResource(R.drawable.push_on_w);
        } else {
            this.timeChartImage.setImageResource(R.drawable.push_on);
        }
        this.remindChartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 turns off, and any other value, including 0, turns on. The local
                // field, AppSettings.isRemindChart and the icon are changed together so the next
                // tap reads a consistent state.
                if (ChartSettingActivity.this.remindChart == 1) {
                    ChartSettingActivity.this.remindChart = 0;
                    AppSettings.getInstance();
                    AppSettings.isRemindChart = 0;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.remindChartImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.remindChartImage.setImageResource(R.drawable.push_off);
                    }
                } else {
                    ChartSettingActivity.this.remindChart = 1;
                    AppSettings.getInstance();
                    AppSettings.isRemindChart = 1;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.remindChartImage.setImageResource(R.drawable.push_on_w);
                    } else {
                        ChartSettingActivity.this.remindChartImage.setImageResource(R.drawable.push_on);
                    }
                }
                SharedPreferences.Editor editor = ChartSettingActivity.this.getSharedPreferences("appSetting", 0).edit();
                AppSettings.getInstance();
                // The preference is written from AppSettings rather than the local field; both
                // were just set to the same value above.
                editor.putInt("isRemindChart", AppSettings.isRemindChart);
                editor.commit();
                if (ChartSettingActivity.this.application != null) {
                    ChartSettingActivity.this.application.isRemindListReload = true;
                }
            }
        });
        this.timeChartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the remind row, applied to timeChart, AppSettings.isTimeChart and
                // the "isTimeChart" preference.
                if (ChartSettingActivity.this.timeChart == 1) {
                    ChartSettingActivity.this.timeChart = 0;
                    AppSettings.getInstance();
                    AppSettings.isTimeChart = 0;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.timeChartImage.setImageResource(R.drawable.push_off_w);
                    } else {
                        ChartSettingActivity.this.timeChartImage.setImageResource(R.drawable.push_off);
                    }
                } else {
                    ChartSettingActivity.this.timeChart = 1;
                    AppSettings.getInstance();
                    AppSettings.isTimeChart = 1;
                    if (ChartSettingActivity.this.bgIcon == 0) {
                        ChartSettingActivity.this.timeChartImage.setImageResource(R.drawable.push_on_w);
                    } else {
                        ChartSettingActivity.this.timeChartImage.setImageResource(R.drawable.push_on);
                    }
                }
                SharedPreferences.Editor editor = ChartSettingActivity.this.getSharedPreferences("appSetting", 0).edit();
                AppSettings.getInstance();
                editor.putInt("isTimeChart", AppSettings.isTimeChart);
                editor.commit();
                if (ChartSettingActivity.this.application != null) {
                    ChartSettingActivity.this.application.isRemindListReload = true;
                }
            }
        });
    }

    /**
     * initialColor(-1) is 0xFFFFFFFF, so the picker opens on opaque white rather than on the
     * current text color. density(12) sets how many color circles the flower wheel draws, and with
     * the alpha slider hidden every pick is fully opaque. This activity is passed to all three
     * listeners, with position going only to the confirm one.
     */
    public final void showColorPicker(int position) {
        ColorPickerDialogBuilder.with(this, R.style.AppDialog).initialColor(-1)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).showAlphaSlider(false)
                .setOnColorSelectedListener(new ChartColorSelectListener(this))
                .setPositiveButton(getResources().getString(R.string.ok), new ChartColorPickListener(this, position))
                .setNegativeButton(getResources().getString(R.string.cancel), new ChartSettingDialogClickListener(this))
                .build().show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Asks every home screen widget provider to redraw its widgets
    public void widgetUpdate() {
        // Each provider has its own try block, so a failure for one provider does not stop the
        // broadcasts to the others.
        try {
            // An explicit intent aimed at the provider class is delivered to that receiver only,
            // which then runs its normal update handling.
            Intent updateWidget = new Intent(this, WidgetProviderLine.class);
            updateWidget.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // "appWidgetIds" is the AppWidgetManager.EXTRA_APPWIDGET_IDS key; getAppWidgetIds
            // returns the ids of the widgets currently placed for that provider, and an empty
            // array when none are placed.
            updateWidget.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class)));
            sendBroadcast(updateWidget);
        } catch (Exception e) {
        }
        try {
            // Same broadcast for WidgetProvider, carrying only that provider's own widget ids.
            Intent updateWidget2 = new Intent(this, WidgetProvider.class);
            updateWidget2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            updateWidget2.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class)));
            sendBroadcast(updateWidget2);
        } catch (Exception e2) {
        }
        try {
            // Same broadcast for WidgetDdayProvider.
            Intent updateWidget3 = new Intent(this, WidgetDdayProvider.class);
            updateWidget3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            updateWidget3.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class)));
            sendBroadcast(updateWidget3);
        } catch (Exception e3) {
        }
        try {
            // Same broadcast for WidgetProviderMemoList.
            Intent updateWidget4 = new Intent(this, WidgetProviderMemoList.class);
            updateWidget4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            updateWidget4.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class)));
            sendBroadcast(updateWidget4);
        } catch (Exception e4) {
        }
        try {
            // Same broadcast for WidgetMemoProvider.
            Intent updateWidget5 = new Intent(this, WidgetMemoProvider.class);
            updateWidget5.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            updateWidget5.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class)));
            sendBroadcast(updateWidget5);
        } catch (Exception e5) {
        }
        try {
            // Same broadcast for WidgetProviderWeekLine, the last of the six providers refreshed
            // here.
            Intent updateWidget6 = new Intent(this, WidgetProviderWeekLine.class);
            updateWidget6.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            updateWidget6.putExtra("appWidgetIds", AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class)));
            sendBroadcast(updateWidget6);
        } catch (Exception e6) {
        }
    }
}
