/*
 * Shows one ledger period as two donut charts, one from the getChartInoutData rows and one from
 * the getChartPayData rows, each followed by a total line and one detail row per entry with a
 * color swatch, amount and percentage. onCreate reads the date and ledger extras, themes the
 * screen from AppSettings, builds the title, wires the back button and both tab listeners, then
 * fires a click on the out tab. The static loadChart fills inData and payData through RemindDao,
 * writes each row's percentage into data4, and renders both charts and both lists. makeChartColors
 * supplies the per-slice colors, with defaultChartColors as the fallback, and isPaid decides how
 * the back key treats the loading overlay.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.listeners.BaseActivity;
import app.listeners.LedgerChartCloseListener;
import app.listeners.LedgerChartOutTabListener;
import app.listeners.LedgerChartTypeInListener;
import app.listeners.LedgerChartValueFormatter;
import app.listeners.RoundedValueFormatter;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Every field is public and loadChart is static, taking the activity as a parameter, so all chart
 * state is read and written through an activity reference rather than through this. The listener
 * classes receive that same reference.
 */
public class LedgerChartActivity extends BaseActivity {
    public ImageView stickerImage, dotImage, backImage, characterImage, myPhotoImage;
    public LinearLayout titleLayout, stickerLayout;
    public LinearLayout rootLayout;
    public RelativeLayout backButton, headLayout;
    public TextView titleText;

    public LinearLayout inLayout, outLayout;
    public TextView inText, outText;
    public LinearLayout inLineOn, inLineOff, outLineOn, outLineOff;
    public TextView emptyText;

    public LinearLayout chartDetailLayout;
    public PieChart inChart;

    public LinearLayout outChartDetailLayout;
    public PieChart outChart;

    /**
     * Rows for inChart and chartDetailLayout. data2 is the label, data3 is the amount as text and
     * is parsed as a double, and data4 is the percentage text that loadChart writes. Each
     * loadChart call replaces the whole list.
     */
    public ArrayList<PhotoItem> inData = new ArrayList<>();
    /**
     * Rows for outChart and outChartDetailLayout, read through getChartPayData. The fields are
     * used the same way as in inData.
     */
    public ArrayList<PhotoItem> payData = new ArrayList<>();

    /**
     * An overlay whose visibility onKeyDown checks. It is hidden during onCreate only when the ad
     * setting is 1; otherwise it starts in whatever state the layout gives it.
     */
    public LinearLayout loadingLayout;
    public TextView loadingText;

    public RelativeLayout titleRoot, titleRangeRoot;
    public TextView titleRangeText;

    public RemindDao ledgerDb;
    /**
     * Set by paymentCheck in onCreate when the ad setting is 1, and again on every onResume. Only
     * onKeyDown reads it.
     */
    public boolean isPaid = false;

    /**
     * Passed as the last argument to both DAO queries in loadChart. It starts as "IN", and nothing
     * in this class reassigns it.
     */
    public String currentType = "IN";
    /**
     * Copied from AppSettings. A value of 0 selects the back_w arrow, and any other value selects
     * back.
     */
    public int topBgIcon = 0;
    public int fontColor = 0;
    public int pointColor = 0;

    /**
     * Comes from the "currentDate" extra, so it is null when the extra is absent. It feeds the
     * title formatters, getSelectDate in month mode, and both chart queries.
     */
    public String dateString = "";
    public int ledgerIndex = 0;
    public boolean isMonthMode = false;
    /**
     * Read from the "standardDay" extra, defaulting to 0. In month mode it goes to getSelectDate,
     * and a value above 1 switches the header to the range title.
     */
    public int standardDay = 0;
    /**
     * startDate and endDate are assigned only in month mode. Otherwise both stay as empty strings
     * when loadChart passes them to the DAO.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * Passed unchanged to every title date formatter call in onCreate.
     */
    public int dateNotiType = 0;

    /**
     * Per-slice colors, where index i belongs to row i. loadChart reuses the same array for each
     * detail row's swatch so that swatch and slice match. Both arrays are null until loadChart
     * assigns them.
     */
    public int[] inColors = null;
    public int[] outColors = null;

    /**
     * Setup runs in a fixed order: extras, view lookups, colors, status bar, backgrounds and
     * fonts, header images, payment state, title, and listeners. The out-tab click comes last so
     * that every view, color, date field and ledgerDb exists before any tab handler runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_chart);

        MyRemindApplication myRemindApplication = (MyRemindApplication) getApplication();

        // The extras fall back to defaults when missing: ledgerIdx becomes 0, month becomes false,
        // standardDay becomes 0, and currentDate becomes null.
        Intent intent = getIntent();
        dateString = intent.getStringExtra("currentDate");
        ledgerIndex = intent.getIntExtra("ledgerIdx", 0);
        isMonthMode = intent.getBooleanExtra("month", false);
        standardDay = intent.getIntExtra("standardDay", 0);

        backButton = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        headLayout = findViewById(R.id.rl_head);
        rootLayout = findViewById(R.id.ll_root);
        stickerImage = findViewById(R.id.iv_sticker);
        dotImage = findViewById(R.id.iv_dot);
        characterImage = findViewById(R.id.iv_character);
        myPhotoImage = findViewById(R.id.iv_my_photo);
        titleLayout = findViewById(R.id.ll_title);
        stickerLayout = findViewById(R.id.ll_sticker);
        backImage = findViewById(R.id.iv_back);

        inLayout = findViewById(R.id.ll_in);
        inText = findViewById(R.id.tv_in);
        inLineOn = findViewById(R.id.ll_in_line_on);
        inLineOff = findViewById(R.id.ll_in_line_off);

        outLayout = findViewById(R.id.ll_out);
        outText = findViewById(R.id.tv_out);
        outLineOn = findViewById(R.id.ll_out_line_on);
        outLineOff = findViewById(R.id.ll_out_line_off);

        emptyText = findViewById(R.id.tv_empty);

        chartDetailLayout = findViewById(R.id.ll_chart_detail);
        inChart = findViewById(R.id.chart);

        outChartDetailLayout = findViewById(R.id.ll_chart_detail2);
        outChart = findViewById(R.id.chart2);

        loadingLayout = findViewById(R.id.ll_loading);
        loadingText = findViewById(R.id.tv_loading);
        ImageView loadingImage = findViewById(R.id.iv_loading);

        titleRoot = findViewById(R.id.rl_title);
        titleRangeRoot = findViewById(R.id.rl_title_range);
        LinearLayout titleRangeLayout = findViewById(R.id.ll_title_range);
        titleRangeText = findViewById(R.id.tv_title_range);

        // Created before the click at the end of onCreate, because loadChart reads all of its data
        // through this DAO.
        ledgerDb = new RemindDao(this);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. None of
        // these calls is guarded, so a malformed color setting ends onCreate with that exception.
        int headBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int headFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bodyBgColor = Color.parseColor(AppSettings.getInstance().bgColor);

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int baseLineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleBoxColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        topBgIcon = AppSettings.getInstance().topBgIcon;
        dateNotiType = AppSettings.getInstance().dateNotiType;

        // Status bar styling sits in a try whose catch ignores everything. Any failure leaves the
        // window's default status bar while the rest of onCreate continues.
        try {
            int sdk = Build.VERSION.SDK_INT;
            Window window = getWindow();
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(headBgColor);

                if (sdk >= Build.VERSION_CODES.R) {
                    final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                    // A statusBarFontColor of 1 turns on the light-status-bar appearance; any
                    // other value turns it off. The mask argument limits the change to that one
                    // bit, so other appearance bits stay as they were.
                    if(statusBarFontColor == 1){
                        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else {
                    // Before API level R, the code writes the whole system UI visibility word. The
                    // else branch's 0 therefore clears every visibility flag, not only the
                    // light-status one.
                    if(statusBarFontColor == 1){
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
        } catch (Exception ignored){}

        headLayout.setBackgroundColor(headBgColor);
        rootLayout.setBackgroundColor(bodyBgColor);
        inLineOn.setBackgroundColor(headBgColor);
        inLineOff.setBackgroundColor(headBgColor);
        outLineOn.setBackgroundColor(headBgColor);
        outLineOff.setBackgroundColor(headBgColor);
        loadingLayout.setBackgroundColor(bodyBgColor);

        // Only a GradientDrawable background can be recolored. If the background is null or
        // another drawable type, the cast or call throws, the exception is swallowed, and the
        // layout keeps its own color.
        try {
            GradientDrawable wrap = (GradientDrawable) stickerLayout.getBackground();
            wrap.setColor(bodyBgColor);
        } catch (Exception ignored){}

        try {
            GradientDrawable wrap = (GradientDrawable) titleLayout.getBackground();
            wrap.setColor(titleBoxColor);
        } catch (Exception ignored){}

        ReminderUtils.setFontTypeBold(this, titleText);
        StringUtil.setFontType(this, emptyText);
        StringUtil.setFontType(this, inText);
        StringUtil.setFontType(this, outText);
        ReminderUtils.setFontTypeBold(this, loadingText);
        ReminderUtils.setFontTypeBold(this, titleRangeText);

        titleText.setTextColor(headFontColor);
        titleRangeText.setTextColor(headFontColor);
        emptyText.setTextColor(fontColor);
        inText.setTextColor(fontColor);
        outText.setTextColor(fontColor);
        loadingText.setTextColor(fontColor);

        // The arrow variant is chosen from topBgIcon alone, independently of the header color set
        // above.
        if(topBgIcon == 0){
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }

        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.getInstance().charName)
                    .apply(new RequestOptions().override(300,300).dontTransform()).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Same three-way choice for the sticker: "S" uses getStickerImage, "D" uses getDotImage,
        // and any other type hides both views.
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

        // When the ad setting is 1, payment state is checked here and the loading overlay is
        // hidden at once. Otherwise isPaid stays false until onResume, and the overlay keeps its
        // layout visibility.
        if (AppSettings.getInstance().ad == 1) {
            isPaid = ReminderUtils.paymentCheck(this);
            loadingLayout.setVisibility(View.GONE);
        }

        // Language code of the first configured locale, for example "ko" or "en". It is handed to
        // the title formatters.
        String lang = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // In month mode the period comes from getSelectDate as a map with "startDate" and
        // "endDate" keys, and those two values are also what loadChart later queries with.
        if(isMonthMode){
            HashMap<String, String> dateHash = StringUtil.getSelectDate(dateString, standardDay);
            startDate = dateHash.get("startDate");
            endDate = dateHash.get("endDate");

            // A standardDay above 1 shows the range header as "start~end", each side in the short
            // title format. Values of 0 or 1 show the single short title built from dateString
            // instead.
            if(standardDay > 1){
                titleRangeRoot.setVisibility(View.VISIBLE);
                titleRoot.setVisibility(View.GONE);

                String sDate = StringUtil.getTitleDateShortFormat(this, lang, startDate, dateNotiType);
                String eDate = StringUtil.getTitleDateShortFormat(this, lang, endDate, dateNotiType);

                titleRangeText.setText(sDate + "~" + eDate);
            } else {
                titleRangeRoot.setVisibility(View.GONE);
                titleRoot.setVisibility(View.VISIBLE);

                String getTitleDate = StringUtil.getTitleDateShortFormat(this, lang, dateString, dateNotiType);
                titleText.setText(getTitleDate);
            }

        } else {
            // When month mode is off, startDate and endDate are never set, and the title uses the
            // full format with 0 as its extra argument.
            titleRangeRoot.setVisibility(View.GONE);
            titleRoot.setVisibility(View.VISIBLE);

            String getTitleDate = StringUtil.getTitleDateFormat(this, lang, dateString, 0, dateNotiType);
            titleText.setText(getTitleDate);
        }

        // Each listener is constructed with this activity, which gives it access to the public
        // fields and to the static loadChart.
        backButton.setOnClickListener(new LedgerChartCloseListener(this));
        inLayout.setOnClickListener(new LedgerChartTypeInListener(this));
        outLayout.setOnClickListener(new LedgerChartOutTabListener(this));

        // performClick calls the out tab's OnClickListener directly on this thread. The tab
        // handler therefore runs once, before onCreate returns, just as if the user had tapped
        // that tab.
        outLayout.performClick();
    }

    /**
     * For the back key, an unpaid user with the loading overlay visible only gets the overlay
     * hidden, so a second press is needed to finish. Otherwise the activity finishes at once.
     * Returning true keeps the default back handling from also running. The menu key is consumed
     * and does nothing, and every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPaid) {
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Re-reads payment state every time the activity returns to the foreground, so the next back
     * press sees a change made while the user was away.
     */
    @Override
    public void onResume() {
        super.onResume();

        isPaid = ReminderUtils.paymentCheck(this);
    }

    public LedgerChartActivity() {
        // main-thread handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    /**
     * Builds both data sets and draws both charts and lists. It needs ledgerDb, the date fields,
     * ledgerIndex, currentType, fontColor and pointColor already set, as onCreate does before its
     * tab click. It touches views, so it must run on the thread that owns them.
     */
    public static void loadChart(LedgerChartActivity activity){
        // The query takes the date range, the single date, the ledger index and currentType. In
        // non-month mode the range arguments are empty strings.
        activity.inData = activity.ledgerDb.getChartInoutData(activity.startDate, activity.endDate, activity.dateString, activity.ledgerIndex, activity.currentType);
        // First pass: sum every amount into totalBig. No try surrounds this loop, so a data3 that
        // is not a number throws NumberFormatException, and a null data3 throws
        // NullPointerException from Double.parseDouble; either one ends loadChart.
        double totalBig = 0;
        for (int i = 0; i < activity.inData.size(); i++) {
            totalBig += Double.parseDouble(activity.inData.get(i).data3);
        }
        // Second pass: each share is amount / total × 100, formatted with at most two decimals.
        // With amounts 300 and 100 the total is 400, giving 75 and 25, which print as "75" and
        // "25" because the pattern drops a zero fraction. With amounts 1 and 2 the shares print as
        // "33.33" and "66.67". US symbols keep '.' as the decimal separator, which lets
        // Float.parseFloat read data4 back when the pie entries are built.
        for (int i = 0; i < activity.inData.size(); i++) {
            double percent = Double.parseDouble(activity.inData.get(i).data3) / totalBig * 100;
            String percentString = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(percent);
            activity.inData.get(i).data4 = percentString;
        }
        // Repeats the same sum-then-share computation for the payment rows, with the same
        // exceptions on unparsable amounts.
        activity.payData = activity.ledgerDb.getChartPayData(activity.startDate, activity.endDate, activity.dateString, activity.ledgerIndex, activity.currentType);
        double payTotalBig = 0;
        for (int i = 0; i < activity.payData.size(); i++) {
            payTotalBig += Double.parseDouble(activity.payData.get(i).data3);
        }
        for (int i = 0; i < activity.payData.size(); i++) {
            double percent = Double.parseDouble(activity.payData.get(i).data3) / payTotalBig * 100;
            String percentString = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(percent);
            activity.payData.get(i).data4 = percentString;
        }
        // fontType values 2 to 5 each select a medium and bold font resource pair, and any other
        // value uses the system defaults. ResourcesCompat.getFont throws
        // Resources.NotFoundException for a missing font, and the catch then falls back to the
        // defaults.
        Typeface nanumGothic = null;
        Typeface nanumGothicBold = null;

        try {
            if(AppSettings.getInstance().fontType == 2){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 3){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ja);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ja);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 4){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ko2);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ko2);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 5){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ja2);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ja2);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else {
                nanumGothic = Typeface.DEFAULT;
                nanumGothicBold = Typeface.DEFAULT_BOLD;
            }
        } catch (Exception e) {
            nanumGothic = Typeface.DEFAULT;
            nanumGothicBold = Typeface.DEFAULT_BOLD;
        }

        // Everything that configures inChart shares one try with an empty catch. A failure
        // anywhere stops the remaining chart setup silently, but the total row and detail rows
        // below are still built.
        try {
            // The entries already hold percentages, and percent mode rescales them to their share
            // of the entry sum. Shares of 75 and 25 therefore draw as 75% and 25%.
            activity.inChart.setUsePercentValues(true);
            activity.inChart.getDescription().setEnabled(false);
            activity.inChart.setCenterTextTypeface(nanumGothic);
            activity.inChart.setDrawHoleEnabled(true);
            // A fully transparent hole and ring let the body background show through the donut
            // center.
            activity.inChart.setHoleColor(Color.parseColor("#00000000"));
            activity.inChart.setTransparentCircleColor(Color.parseColor("#00000000"));
            activity.inChart.setDrawCenterText(true);
            // The hole takes 55 percent of the pie radius, which leaves a ring wide enough for the
            // slices.
            activity.inChart.setHoleRadius(55f);
            activity.inChart.setCenterTextSize(15f);
            // The center text shows how many rows there are, not the money total. The money total
            // goes in the separate total row added below.
            activity.inChart.setCenterText(activity.getResources().getString(R.string.ledger_total) + ": " + activity.inData.size());
            activity.inChart.setUsePercentValues(true);
            activity.inChart.setCenterTextColor(activity.fontColor);
            activity.inChart.setHighlightPerTapEnabled(false);
            // The 25 offset on each side leaves room for the values and connector lines drawn
            // outside the slices.
            activity.inChart.setExtraOffsets(25, 25, 25, 25);

            // Each slice's value is data4 parsed back to a float, and its label is data2. The loop
            // sits inside a try, so the first unparsable row stops adding entries while earlier
            // ones are kept. For example, if the third row fails, the chart has two slices, but
            // the detail list still shows every row.
            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            try {
                for (int i = 0; i < activity.inData.size(); i++) {
                    pieEntries.add(new PieEntry(Float.parseFloat(activity.inData.get(i).data4), activity.inData.get(i).data2));
                }
            } catch (Exception e) {
            }
            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            // The two charts use different formatter classes for their slice values: this one for
            // inChart, and RoundedValueFormatter for outChart.
            dataSet.setValueFormatter(new LedgerChartValueFormatter(activity));

            // One color per row. If makeChartColors throws, the fixed defaultChartColors palette
            // is used instead.
            try{
                activity.inColors = activity.makeChartColors(activity.inData.size());
            }catch (Exception e){
                activity.inColors = activity.defaultChartColors();
            }

            // This is the same array object stored in inColors, so the slice colors set here are
            // exactly the ones the detail swatches read later.
            int[] colors = activity.inColors;
            dataSet.setColors(colors);

            dataSet.setDrawValues(true);
            // Values are drawn outside the slices. A line part-1 offset of 100 starts each
            // connector at the slice edge, and each connector takes its slice's color.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setUsingSliceColorAsValueLineColor(true);

            dataSet.setValueTextColor(activity.fontColor);

            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            // Entry labels use the baseTextColor resource, while values use the theme's fontColor.
            // The two text kinds can therefore differ in color.
            activity.inChart.setEntryLabelColor(StringUtil.getColor(activity, R.color.baseTextColor));
            data.setValueTypeface(nanumGothicBold);
            activity.inChart.setData(data);
            activity.inChart.getLegend().setEnabled(false);
            activity.inChart.setEntryLabelTypeface(nanumGothic);
            activity.inChart.setEntryLabelTextSize(11f);
            // Forces a redraw so that the new data is shown right away.
            activity.inChart.invalidate();
        } catch (Exception ignored){}

        // The total row is added only when there is at least one row. Rows whose data3 is blank
        // are skipped here, unlike the percentage pass. With amounts 300 and 100, total becomes
        // 400.0, and toMoneyFormat receives the string "400.0".
        if (activity.inData.size() > 0) {
            double total = 0;
            for (int i = 0; i < activity.inData.size(); i++) {
                if (!ReminderUtils.nvl(activity.inData.get(i).data3).equals("")) {
                    total = total + Double.parseDouble(activity.inData.get(i).data3);
                }
            }
            // Inflating with a null parent drops the root's layout_ attributes from the XML.
            // addView then gives the view default LinearLayout parameters.
            View totalView = activity.getLayoutInflater().inflate(R.layout.chart_detail_total_item, null);
            TextView totalText = totalView.findViewById(R.id.tv_total);

            StringUtil.setFontType(activity, totalText);
            totalText.setTextColor(activity.fontColor);

            totalText.setText(activity.getResources().getString(R.string.ledger_total) + ": " + StringUtil.toMoneyFormat(total + ""));
            // loadChart never removes earlier children. Each call appends a further total row and
            // item rows after any that are already there.
            activity.chartDetailLayout.addView(totalView);
        }

        // Row i reads inColors[i], so each swatch matches its slice. This indexing requires
        // inColors to hold at least inData.size() colors.
        for (int i = 0; i < activity.inData.size(); i++) {
            View childView = activity.getLayoutInflater().inflate(R.layout.chart_detail_item, null);
            TextView tv_name = childView.findViewById(R.id.tv_name);
            TextView tv_money = childView.findViewById(R.id.tv_money);
            TextView tv_percent = childView.findViewById(R.id.tv_percent);
            ImageView iv_color = childView.findViewById(R.id.iv_color);

            StringUtil.setFontType(activity, tv_name);
            StringUtil.setFontType(activity, tv_money);
            StringUtil.setFontType(activity, tv_percent);

            tv_name.setTextColor(activity.fontColor);
            tv_money.setTextColor(activity.fontColor);
            tv_percent.setTextColor(activity.pointColor);

            iv_color.setBackgroundColor(activity.inColors[i]);

            tv_name.setText(activity.inData.get(i).data2 + "");
            tv_money.setText(StringUtil.toMoneyFormat(activity.inData.get(i).data3) + "");
            // data4 is shown with a "%" suffix, for example "75%" for the 300 of 400 case.
            tv_percent.setText(activity.inData.get(i).data4 + "%");

            activity.chartDetailLayout.addView(childView);
        }
        // Recomputes the same typefaces from the same fontType for the second chart. The result is
        // the same pair chosen for inChart.
        try {
            if(AppSettings.getInstance().fontType == 2){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 3){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ja);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ja);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 4){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ko2);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ko2);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else if(AppSettings.getInstance().fontType == 5){
                nanumGothic = ResourcesCompat.getFont(activity, R.font.font_medium_ja2);
                if(nanumGothic == null){
                    nanumGothic = null;
                }

                nanumGothicBold = ResourcesCompat.getFont(activity, R.font.font_bold_ja2);
                if(nanumGothicBold == null){
                    nanumGothicBold = null;
                }
            } else {
                nanumGothic = Typeface.DEFAULT;
                nanumGothicBold = Typeface.DEFAULT_BOLD;
            }
        } catch (Exception e) {
            nanumGothic = Typeface.DEFAULT;
            nanumGothicBold = Typeface.DEFAULT_BOLD;
        }

        // Configures outChart the same way as inChart, but with payData, outColors,
        // RoundedValueFormatter and outChartDetailLayout. It also has its own try, so a failure
        // here leaves the in chart untouched.
        try {
            activity.outChart.setUsePercentValues(true);
            activity.outChart.getDescription().setEnabled(false);
            activity.outChart.setCenterTextTypeface(nanumGothic);
            activity.outChart.setDrawHoleEnabled(true);
            activity.outChart.setHoleColor(Color.parseColor("#00000000"));
            activity.outChart.setTransparentCircleColor(Color.parseColor("#00000000"));
            activity.outChart.setDrawCenterText(true);
            activity.outChart.setHoleRadius(55f);
            activity.outChart.setCenterTextSize(15f);
            // As with inChart, the center shows the row count of payData, not its money total.
            activity.outChart.setCenterText(activity.getResources().getString(R.string.ledger_total) + ": " + activity.payData.size());
            activity.outChart.setUsePercentValues(true);
            activity.outChart.setCenterTextColor(activity.fontColor);
            activity.outChart.setHighlightPerTapEnabled(false);
            activity.outChart.setExtraOffsets(25, 25, 25, 25);

            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            // The same rule applies: the first data4 that fails to parse stops adding slices,
            // while earlier slices are kept.
            try {
                for (int i = 0; i < activity.payData.size(); i++) {
                    pieEntries.add(new PieEntry(Float.parseFloat(activity.payData.get(i).data4), activity.payData.get(i).data2));
                }
            } catch (Exception e) {
            }
            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setValueFormatter(new RoundedValueFormatter(activity));

            // outColors is drawn separately from inColors, so a label that appears in both charts
            // can get different colors.
            try{
                activity.outColors = activity.makeChartColors(activity.payData.size());
            }catch (Exception e){
                activity.outColors = activity.defaultChartColors();
            }

            int[] colors = activity.outColors;
            dataSet.setColors(colors);

            dataSet.setDrawValues(true);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            dataSet.setValueLinePart1OffsetPercentage(100.f);
            dataSet.setUsingSliceColorAsValueLineColor(true);

            dataSet.setValueTextColor(activity.fontColor);

            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            activity.outChart.setEntryLabelColor(StringUtil.getColor(activity, R.color.baseTextColor));
            data.setValueTypeface(nanumGothicBold);
            activity.outChart.setData(data);
            activity.outChart.getLegend().setEnabled(false);
            activity.outChart.setEntryLabelTypeface(nanumGothic);
            activity.outChart.setEntryLabelTextSize(11f);
            activity.outChart.invalidate();
        } catch (Exception ignored){}

        // The payment total row follows the same rule: present only for a non-empty list, with
        // blank amounts skipped.
        if (activity.payData.size() > 0) {
            double payTotal = 0;
            for (int i = 0; i < activity.payData.size(); i++) {
                if (!ReminderUtils.nvl(activity.payData.get(i).data3).equals("")) {
                    payTotal = payTotal + Double.parseDouble(activity.payData.get(i).data3);
                }
            }
            View totalView = activity.getLayoutInflater().inflate(R.layout.chart_detail_total_item, null);
            TextView totalText = totalView.findViewById(R.id.tv_total);

            StringUtil.setFontType(activity, totalText);
            totalText.setTextColor(activity.fontColor);

            totalText.setText(activity.getResources().getString(R.string.ledger_total) + ": " + StringUtil.toMoneyFormat(payTotal + ""));
            activity.outChartDetailLayout.addView(totalView);
        }

        // One detail row per payment entry, colored with outColors[i] to match its slice.
        for (int i = 0; i < activity.payData.size(); i++) {
            View childView = activity.getLayoutInflater().inflate(R.layout.chart_detail_item, null);
            TextView tv_name = childView.findViewById(R.id.tv_name);
            TextView tv_money = childView.findViewById(R.id.tv_money);
            TextView tv_percent = childView.findViewById(R.id.tv_percent);
            ImageView iv_color = childView.findViewById(R.id.iv_color);

            StringUtil.setFontType(activity, tv_name);
            StringUtil.setFontType(activity, tv_money);
            StringUtil.setFontType(activity, tv_percent);

            tv_name.setTextColor(activity.fontColor);
            tv_money.setTextColor(activity.fontColor);
            tv_percent.setTextColor(activity.pointColor);

            iv_color.setBackgroundColor(activity.outColors[i]);

            tv_name.setText(activity.payData.get(i).data2 + "");
            tv_money.setText(StringUtil.toMoneyFormat(activity.payData.get(i).data3) + "");
            tv_percent.setText(activity.payData.get(i).data4 + "%");

            activity.outChartDetailLayout.addView(childView);
        }
    }

    /**
     * Returns size colors, one per slice, picked at random from a 69-way palette mapping. A size
     * of 0 yields an empty array. Any exception inside the loop is swallowed, and the slots not
     * yet filled stay 0, which as a color is fully transparent.
     */
    public final int[] makeChartColors(int size){
        int[] result = new int[size];

        try {
            List<Integer> randomIntList = new ArrayList<>();

            int count = 0;
            for (int i = 0; i < size; i++) {
                // Math.random is in [0, 1), so the pick is an integer from 1 to 69 inclusive.
                int random = (int) (Math.random() * 69) + 1;

                // The pick is compared with earlier picks. On the first match it is bumped by one,
                // with 69 wrapping to 1, and the check stops without testing the bumped value
                // again. With earlier picks 5 and 6, a new draw of 5 becomes 6 and is kept even
                // though 6 is already taken.
                for (int n = 0; n < randomIntList.size(); n++) {
                    if (randomIntList.get(n) == random) {
                        random = random + 1;
                        if (69 < random) {
                            random = 1;
                        }

                        break;
                    }
                }
                randomIntList.add(random);

                // Numbers 1 to 36 and 37 to 69 walk largely the same chart_color and tag_color
                // resources in the same order. For example, both 1 and 38 give chart_color2, so
                // distinct numbers can still give equal colors.
                if(random == 1){
                    result[count] = StringUtil.getColor(this, R.color.chart_color2);
                }else if(random == 2){
                    result[count] = StringUtil.getColor(this, R.color.chart_color3);
                }else if(random == 3){
                    result[count] = StringUtil.getColor(this, R.color.chart_color4);
                }else if(random == 4){
                    result[count] = StringUtil.getColor(this, R.color.chart_color5);
                }else if(random == 5){
                    result[count] = StringUtil.getColor(this, R.color.chart_color6);
                }else if(random == 6){
                    result[count] = StringUtil.getColor(this, R.color.chart_color7);
                }else if(random == 7){
                    result[count] = StringUtil.getColor(this, R.color.chart_color8);
                }else if(random == 8){
                    result[count] = StringUtil.getColor(this, R.color.chart_color9);
                }else if(random == 9){
                    result[count] = StringUtil.getColor(this, R.color.chart_color10);
                }else if(random == 10){
                    result[count] = StringUtil.getColor(this, R.color.chart_color11);
                }else if(random == 11){
                    result[count] = StringUtil.getColor(this, R.color.chart_color12);
                }else if(random == 12){
                    result[count] = StringUtil.getColor(this, R.color.chart_color13);
                }else if(random == 13){
                    result[count] = StringUtil.getColor(this, R.color.chart_color14);
                }else if(random == 14){
                    result[count] = StringUtil.getColor(this, R.color.chart_color15);
                }else if(random == 15){
                    result[count] = StringUtil.getColor(this, R.color.chart_color1);
                }else if(random == 16){
                    result[count] = StringUtil.getColor(this, R.color.tag_color1);
                }else if(random == 17){
                    result[count] = StringUtil.getColor(this, R.color.tag_color2);
                }else if(random == 18){
                    result[count] = StringUtil.getColor(this, R.color.tag_color3);
                }else if(random == 19){
                    result[count] = StringUtil.getColor(this, R.color.tag_color4);
                }else if(random == 20){
                    result[count] = StringUtil.getColor(this, R.color.tag_color5);
                }else if(random == 21){
                    result[count] = StringUtil.getColor(this, R.color.tag_color6);
                }else if(random == 22){
                    result[count] = StringUtil.getColor(this, R.color.tag_color8);
                }else if(random == 23){
                    result[count] = StringUtil.getColor(this, R.color.tag_color11);
                }else if(random == 24){
                    result[count] = StringUtil.getColor(this, R.color.tag_color12);
                }else if(random == 25){
                    result[count] = StringUtil.getColor(this, R.color.tag_color13);
                }else if(random == 26){
                    result[count] = StringUtil.getColor(this, R.color.tag_color14);
                }else if(random == 27){
                    result[count] = StringUtil.getColor(this, R.color.tag_color15);
                }else if(random == 28){
                    result[count] = StringUtil.getColor(this, R.color.tag_color16);
                }else if(random == 29){
                    result[count] = StringUtil.getColor(this, R.color.tag_color17);
                }else if(random == 30){
                    result[count] = StringUtil.getColor(this, R.color.tag_color19);
                }else if(random == 31){
                    result[count] = StringUtil.getColor(this, R.color.tag_color20);
                }else if(random == 32){
                    result[count] = StringUtil.getColor(this, R.color.tag_color22);
                }else if(random == 33){
                    result[count] = StringUtil.getColor(this, R.color.tag_color23);
                }else if(random == 34){
                    result[count] = StringUtil.getColor(this, R.color.tag_color24);
                }else if(random == 35){
                    result[count] = StringUtil.getColor(this, R.color.tag_color25);
                }else if(random == 36){
                    result[count] = StringUtil.getColor(this, R.color.tag_color28);
                }else if(random == 37){
                    result[count] = StringUtil.getColor(this, R.color.chart_color1);
                }else if(random == 38){
                    result[count] = StringUtil.getColor(this, R.color.chart_color2);
                }else if(random == 39){
                    result[count] = StringUtil.getColor(this, R.color.chart_color3);
                }else if(random == 40){
                    result[count] = StringUtil.getColor(this, R.color.chart_color4);
                }else if(random == 41){
                    result[count] = StringUtil.getColor(this, R.color.chart_color5);
                }else if(random == 42){
                    result[count] = StringUtil.getColor(this, R.color.chart_color6);
                }else if(random == 43){
                    result[count] = StringUtil.getColor(this, R.color.chart_color7);
                }else if(random == 44){
                    result[count] = StringUtil.getColor(this, R.color.chart_color8);
                }else if(random == 45){
                    result[count] = StringUtil.getColor(this, R.color.chart_color9);
                }else if(random == 46){
                    result[count] = StringUtil.getColor(this, R.color.chart_color10);
                }else if(random == 47){
                    result[count] = StringUtil.getColor(this, R.color.chart_color11);
                }else if(random == 48){
                    result[count] = StringUtil.getColor(this, R.color.chart_color12);
                }else if(random == 49){
                    result[count] = StringUtil.getColor(this, R.color.chart_color13);
                }else if(random == 50){
                    result[count] = StringUtil.getColor(this, R.color.chart_color14);
                }else if(random == 51){
                    result[count] = StringUtil.getColor(this, R.color.chart_color15);
                }else if(random == 52){
                    result[count] = StringUtil.getColor(this, R.color.tag_color1);
                }else if(random == 53){
                    result[count] = StringUtil.getColor(this, R.color.tag_color2);
                }else if(random == 54){
                    result[count] = StringUtil.getColor(this, R.color.tag_color3);
                }else if(random == 55){
                    result[count] = StringUtil.getColor(this, R.color.tag_color4);
                }else if(random == 56){
                    result[count] = StringUtil.getColor(this, R.color.tag_color5);
                }else if(random == 57){
                    result[count] = StringUtil.getColor(this, R.color.tag_color6);
                }else if(random == 58){
                    result[count] = StringUtil.getColor(this, R.color.tag_color8);
                }else if(random == 59){
                    result[count] = StringUtil.getColor(this, R.color.tag_color11);
                }else if(random == 60){
                    result[count] = StringUtil.getColor(this, R.color.tag_color12);
                }else if(random == 61){
                    result[count] = StringUtil.getColor(this, R.color.tag_color13);
                }else if(random == 62){
                    result[count] = StringUtil.getColor(this, R.color.tag_color14);
                }else if(random == 63){
                    result[count] = StringUtil.getColor(this, R.color.tag_color15);
                }else if(random == 64){
                    result[count] = StringUtil.getColor(this, R.color.tag_color16);
                }else if(random == 65){
                    result[count] = StringUtil.getColor(this, R.color.tag_color17);
                }else if(random == 66){
                    result[count] = StringUtil.getColor(this, R.color.tag_color19);
                }else if(random == 67){
                    result[count] = StringUtil.getColor(this, R.color.tag_color20);
                }else if(random == 68){
                    result[count] = StringUtil.getColor(this, R.color.tag_color23);
                }else if(random == 69){
                    result[count] = StringUtil.getColor(this, R.color.tag_color24);
                }else {
                    result[count] = StringUtil.getColor(this, R.color.tag_color25);
                }

                // count advances once per iteration, so it always equals i, and result is filled
                // in slice order.
                count++;
            }
        }catch (Exception ignored){}

        return result;
    }

    /**
     * A fixed palette returned in the same order on every call. It starts at chart_color2 and
     * repeatedly cycles through chart colors and a subset of tag colors. Both calls to it in
     * loadChart sit in the catch for a failed makeChartColors.
     */
    public final int[] defaultChartColors(){
        return new int[] {
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28),
                StringUtil.getColor(this, R.color.chart_color1),
                StringUtil.getColor(this, R.color.chart_color2),
                StringUtil.getColor(this, R.color.chart_color3),
                StringUtil.getColor(this, R.color.chart_color4),
                StringUtil.getColor(this, R.color.chart_color5),
                StringUtil.getColor(this, R.color.chart_color6),
                StringUtil.getColor(this, R.color.chart_color7),
                StringUtil.getColor(this, R.color.chart_color8),
                StringUtil.getColor(this, R.color.chart_color9),
                StringUtil.getColor(this, R.color.chart_color10),
                StringUtil.getColor(this, R.color.chart_color11),
                StringUtil.getColor(this, R.color.chart_color12),
                StringUtil.getColor(this, R.color.chart_color13),
                StringUtil.getColor(this, R.color.chart_color14),
                StringUtil.getColor(this, R.color.chart_color15),
                StringUtil.getColor(this, R.color.tag_color1),
                StringUtil.getColor(this, R.color.tag_color2),
                StringUtil.getColor(this, R.color.tag_color3),
                StringUtil.getColor(this, R.color.tag_color4),
                StringUtil.getColor(this, R.color.tag_color5),
                StringUtil.getColor(this, R.color.tag_color6),
                StringUtil.getColor(this, R.color.tag_color8),
                StringUtil.getColor(this, R.color.tag_color11),
                StringUtil.getColor(this, R.color.tag_color12),
                StringUtil.getColor(this, R.color.tag_color13),
                StringUtil.getColor(this, R.color.tag_color14),
                StringUtil.getColor(this, R.color.tag_color15),
                StringUtil.getColor(this, R.color.tag_color16),
                StringUtil.getColor(this, R.color.tag_color17),
                StringUtil.getColor(this, R.color.tag_color19),
                StringUtil.getColor(this, R.color.tag_color20),
                StringUtil.getColor(this, R.color.tag_color22),
                StringUtil.getColor(this, R.color.tag_color23),
                StringUtil.getColor(this, R.color.tag_color24),
                StringUtil.getColor(this, R.color.tag_color25),
                StringUtil.getColor(this, R.color.tag_color28)
        };
    }
}
