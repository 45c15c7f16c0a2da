/*
 * Shows one payment method's income, expense and balance for a year, split into twelve periods,
 * with optional tabs to filter by ledger. onCreate reads the payment method, ledger and date from
 * the intent and applies the AppSettings theme. It then calls buildGroupTabs before
 * loadBalanceData, so the ledger selection is settled before totals are queried. loadBalanceData
 * builds the date ranges from year and standardDay, gets each range's entries from RemindDao, and
 * fills ledgerItems (shown by LedgerBalanceAdapter) and the yearly totals. Tab taps, the date
 * picker and onResume change ledgerIndex or year and reload; the adapter also gets handler, whose
 * message 2060 opens LedgerPayMonthActivity for one row's period.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.LedgerPayBalanceCloseListener;
import app.listeners.LedgerPayBalanceMonthListener;
import app.listeners.PayBalanceDatePickerListener;
import app.ledger.adapter.LedgerBalanceAdapter;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.LogUtil;
import app.util.ReminderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Screen state lives in public fields so listener objects built with this activity can reach them;
 * year, ledgerIndex and standardDay decide what loadBalanceData queries.
 */
public class LedgerPayBalanceActivity extends BaseActivity {
    public MyRemindApplication application;
    /**
     * The same list object is handed to the adapter in onCreate and again through setMultiItemArr,
     * and loadBalanceData clears and refills it on every call.
     */
    public ArrayList<PhotoItem> ledgerItems = new ArrayList<PhotoItem>(); // 월별 잔액 목록
    public TextView titleView, emptyView, monthText, inTitleView, inView, outTitleView, outView, totalTitleView, totalView, sumMenuView, listMenuView;
    public ImageView backIcon, dotImage, stickerImage;
    public RelativeLayout headLayout, backLayout;
    public LinearLayout rootLayout, stickerLayout, titleLayout, groupLayout, infoLayout, sumMenuBottomLayout, listMenuLayout, listMenuBottomLayout;
    public ListView infoList;
    public RemindDao ledgerDb;
    public LedgerBalanceAdapter adapter;
    /**
     * ledgerIndex 0 means every ledger (the total tab is tagged 0). year is the year being
     * summarized, while initialYear keeps the year of the starting date for the scroll decision.
     * month is used only to choose the first visible row. standardDay 1 means calendar months.
     */
    public int year = 0, ledgerIndex = 0, pointColor = 0, fontColor = 0, topBgColor = 0, standardDay = 1, initialYear = 0, month = 0, dateNotiType = 0;
    /**
     * payIndex and payName come from the intent and are passed on unchanged to the month screen;
     * language is the device's first locale language, used to format period labels.
     */
    public String payIndex = "", payName = "", dateString = "", language = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_pay_balance);

        application = (MyRemindApplication)getApplication();

        Intent passedInIntent = getIntent();
        // Only payIdx and payName are read here; a missing extra leaves the field null, and
        // payName is wrapped in nvl before it is shown.
        payIndex = passedInIntent.getStringExtra("payIdx");
        payName = passedInIntent.getStringExtra("payName");
        dateString = passedInIntent.getStringExtra("date");

        ledgerIndex = passedInIntent.getIntExtra("ledgerIdx", 0);

        // Records "balance" under payInfo in the ledgerLastViewPage preferences; commit writes it
        // synchronously before the screen is built.
        SharedPreferences pref = getSharedPreferences("ledgerLastViewPage", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("payInfo", "balance");
        editor.commit();

        ledgerDb = new RemindDao(this);

        titleView = (TextView) findViewById(R.id.tv_title);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        infoList = (ListView) findViewById(R.id.lv_info);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        HorizontalScrollView groupScroll = (HorizontalScrollView) findViewById(R.id.hs_group);
        groupLayout = (LinearLayout) findViewById(R.id.ll_group);
        infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        monthText = (TextView) findViewById(R.id.tv_month);
        inTitleView = (TextView) findViewById(R.id.tv_in_title);
        inView = (TextView) findViewById(R.id.tv_in);
        LinearLayout inOutLine1 = (LinearLayout) findViewById(R.id.ll_inout_line);
        outTitleView = (TextView) findViewById(R.id.tv_out_title);
        outView = (TextView) findViewById(R.id.tv_out);
        LinearLayout inOutLine2 = (LinearLayout) findViewById(R.id.ll_inout_line2);
        totalTitleView = (TextView) findViewById(R.id.tv_total_title);
        totalView = (TextView) findViewById(R.id.tv_total);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.ll_balance);
        LinearLayout sumMenuLayout = (LinearLayout) findViewById(R.id.ll_sum_menu);
        sumMenuView = (TextView) findViewById(R.id.tv_sum_menu);
        sumMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_sum_menu_bottom);
        listMenuLayout = (LinearLayout) findViewById(R.id.ll_list_menu);
        listMenuView = (TextView) findViewById(R.id.tv_list_menu);
        listMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_list_menu_bottom);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        emptyView = (TextView) findViewById(R.id.tv_empty);

        // paymentCheck runs here and again in onResume; on a first start both run, because
        // onResume always follows onCreate.
        ReminderUtils.paymentCheck(LedgerPayBalanceActivity.this);

        int currentVersion = Build.VERSION.SDK_INT;

        // getLocales needs API 24 or later; index 0 is the user's preferred locale.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();     // 단말 기본 언어

        AppSettings.getInstance();
        // Color.parseColor throws IllegalArgumentException for a malformed string, and these calls
        // sit outside any try, so the theme strings must be valid color strings.
        topBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int topFontColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int bgColor = Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        pointColor = Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        int lineColor = Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        int titleLineColor = Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        int statusBarFontColor = AppSettings.statusBarFontColor;
        AppSettings.getInstance();
        int topBgIcon = AppSettings.topBgIcon;
        AppSettings.getInstance();
        String stickerType = AppSettings.stickerType;
        AppSettings.getInstance();
        String stickerName = AppSettings.stickerName;
        AppSettings.getInstance();
        dateNotiType = AppSettings.dateNotiType;

        AppSettings.getInstance();
        // The window setup is wrapped in try, so any exception here leaves the system bars with
        // their default look while the rest of onCreate carries on.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // Below API 30 the light-status-bar flag is set through the older system UI visibility
            // flags; from API 30 WindowInsetsController is used. In both branches,
            // statusBarFontColor 1 selects the light status bar appearance (dark icons).
            if(currentVersion < 30) {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            } else {
                WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    // The second argument is the mask, so only the light-status-bar bit is
                    // changed; passing 0 with the same mask in the else branch clears just that
                    // bit.
                    windowInsetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                } else {
                    windowInsetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            }
        } catch(Exception e){}

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        try {
            // The background is cast to GradientDrawable so its shape is kept while only the fill
            // changes; if the layout background is not a GradientDrawable, the cast throws and the
            // default fill stays.
            GradientDrawable lineDrawable = (GradientDrawable) stickerLayout.getBackground();
            lineDrawable.setColor(bgColor);
        } catch(Exception e) {}
        try {
            GradientDrawable lineDrawable = (GradientDrawable) titleLayout.getBackground();
            lineDrawable.setColor(titleLineColor);
        } catch(Exception e) {}

        ReminderUtils.setFontTypeBold(this, titleView);
        StringUtil.setFontType(this, emptyView);
        StringUtil.setFontType(this, monthText);
        StringUtil.setFontType(this, inTitleView);
        StringUtil.setFontType(this, inView);
        StringUtil.setFontType(this, outTitleView);
        StringUtil.setFontType(this, outView);
        StringUtil.setFontType(this, totalView);
        StringUtil.setFontType(this, totalTitleView);
        ReminderUtils.setFontTypeBold(this, sumMenuView);
        StringUtil.setFontType(this, listMenuView);

        titleView.setTextColor(topFontColor);
        emptyView.setTextColor(fontColor);
        monthText.setTextColor(fontColor);
        sumMenuView.setTextColor(fontColor);
        listMenuView.setTextColor(fontColor);
        inView.setTextColor(topFontColor);
        outView.setTextColor(topFontColor);
        totalView.setTextColor(topFontColor);
        inTitleView.setTextColor(topFontColor);
        outTitleView.setTextColor(topFontColor);
        totalTitleView.setTextColor(topFontColor);
        // This overrides the fontColor set a few lines above, so monthText ends up in topFontColor
        // because it sits on the top-colored info bar.
        monthText.setTextColor(topFontColor);

        // topBgIcon 0 picks the back_w drawable; any other value picks back.
        if(topBgIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
        }

        // Sticker type "S" shows the sticker and hides the dot, "D" shows the dot and hides the
        // sticker, and any other value, including null through nvl, hides both.
        if(ReminderUtils.nvl(stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(stickerName));
        } else if(ReminderUtils.nvl(stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            dotImage.setImageResource(ReminderUtils.getDotImage(stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        try {
            GradientDrawable lineDrawable1 = (GradientDrawable) infoLayout.getBackground();
            lineDrawable1.setColor(topBgColor);
        } catch(Exception e) {}

        sumMenuBottomLayout.setBackgroundColor(topBgColor);
        listMenuBottomLayout.setBackgroundColor(topBgColor);

        // A missing or empty date falls back to today, so the screen opens on the current year.
        if(ReminderUtils.nvl(dateString).equals("")) {
            dateString = StringUtil.currentDate();
        }

        Calendar selectDate = ReminderUtils.getDateCal(dateString);

        year = selectDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12; month is used later only to
        // choose which row to scroll to.
        month = selectDate.get(Calendar.MONTH) + 1;
        initialYear = year;

        // If the stored standard day is missing or not a number, standardDay stays 1 (calendar months).
        try {
            String standardDayStr = ledgerDb.getStandardDay();

            if (!ReminderUtils.nvl(standardDayStr).equals("")) {
                standardDay = Integer.parseInt(standardDayStr);
            }
        } catch(Exception e) {}

        titleView.setText(ReminderUtils.nvl(payName));

        // Despite its name, monthText shows the year being summarized, and dateSetListener updates
        // it when the year changes.
        monthText.setText(year + "");

        // handler is a field initializer, so it already exists when it is passed to the adapter,
        // even though it is declared further down.
        adapter = new LedgerBalanceAdapter(this, ledgerItems, handler, standardDay);
        infoList.setAdapter(adapter);

        // buildGroupTabs must run before loadBalanceData, because with zero or one ledger it
        // replaces ledgerIndex with that ledger's idx.
        buildGroupTabs();

        loadBalanceData();

        // 월별 팝업 버튼
        listMenuLayout.setOnClickListener(new LedgerPayBalanceMonthListener(this));
        // 이전 화면 이동
        backLayout.setOnClickListener(new LedgerPayBalanceCloseListener(this));
        // 날짜 선택 팝업 호출
        infoLayout.setOnClickListener(new PayBalanceDatePickerListener(this));
    }

    /**
     * Rebuilds the ledger filter row from scratch each time it is called, so repeated calls from
     * dateSetListener do not stack tabs.
     */
    public final void buildGroupTabs() {
        groupLayout.removeAllViews();

        int bgColor = 0;
        try {
            AppSettings.getInstance();
            // Drops the leading character of pointColor and prefixes "#77" as the alpha byte; for
            // "#3366FF" this gives "#773366FF". A string that is not six hex digits makes
            // parseColor throw, and bgColor stays 0.
            String bgColorStr = AppSettings.pointColor;
            AppSettings.getInstance();
            String bgColorStr1 = bgColorStr.substring(1, AppSettings.pointColor.length());
            bgColor = Color.parseColor("#77" + bgColorStr1);
        } catch(Exception e) {}

        int ledgerCount = ledgerDb.getLedgerCount();
        // With zero or one ledger no tabs are shown; a single ledger becomes the filter by taking
        // its idx, and with none ledgerIndex is left as it was.
        if(ledgerCount == 0 || ledgerCount == 1) {
            // 가계부가 하나 이하인 경우
            ArrayList<PhotoItem> ledgerList = ledgerDb.getLedgerList("", false);

            if(ledgerList.size() > 0) {
                ledgerIndex = ledgerList.get(0).idx;
                String ledgerName = ledgerList.get(0).data3;
            }

            return;
        }

        ArrayList<PhotoItem> ledgerList = ledgerDb.getLedgerList("", false);

        // The first tab is the total tab, tagged 0 to match ledgerIndex 0; it starts highlighted
        // in pointColor.
        View payTabView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
        TextView payTabText = (TextView) payTabView.findViewById(R.id.tv_group);
        LinearLayout payLeftLine = (LinearLayout) payTabView.findViewById(R.id.ll_left);
        LinearLayout payRightLine = (LinearLayout) payTabView.findViewById(R.id.ll_right);
        ImageView payCircleImage = (ImageView) payTabView.findViewById(R.id.iv_group);
        LinearLayout payTouchLayout = (LinearLayout) payTabView.findViewById(R.id.ll_group_touch);

        payLeftLine.setVisibility(View.VISIBLE);

        StringUtil.setFontType(this, payTabText);

        payTabText.setText(getResources().getString(R.string.ledger_cal_total));
        payTabText.setTextColor(pointColor);
        payTabText.setTag(0);

        try {
            // Unlike the ledger tabs below, this background is not mutated, so setting its color
            // may also change other views that share the same drawable state.
            GradientDrawable lineDrawable1 = (GradientDrawable) payCircleImage.getBackground();
            lineDrawable1.setColor(topBgColor);
        } catch(Exception e) {}

        payTouchLayout.setOnClickListener(new View.OnClickListener() {
            // 전체
            @Override
            public void onClick(View v) {
                // Selecting the total tab sets ledgerIndex to 0 and reloads. It then recolors
                // every tab by its tag, so only the tag-0 tab keeps pointColor.
                ledgerIndex = 0;

                loadBalanceData();

                try {
                    for (int i = 0; i < groupLayout.getChildCount(); i++) {
                        View payTabView = groupLayout.getChildAt(i);
                        TextView payTabText = (TextView) payTabView.findViewById(R.id.tv_group);

                        if (payTabText.getTag() != null) {
                            if (((int) payTabText.getTag()) == 0) {
                                payTabText.setTextColor(pointColor);
                            } else {
                                payTabText.setTextColor(fontColor);
                            }
                        }
                    }
                } catch(Exception e) {
                }
            }
        });

        groupLayout.addView(payTabView);

        // One tab per ledger, labeled with data3. Each tab's circle takes the color string in
        // data7, and the text is tagged with the ledger idx so the tabs can be recolored by
        // comparing tags with ledgerIndex.
        for(int i = 0; i < ledgerList.size(); i++) {
            View payTabView1 = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
            final TextView payTabText1 = (TextView) payTabView1.findViewById(R.id.tv_group);
            LinearLayout payLeftLine1 = (LinearLayout) payTabView1.findViewById(R.id.ll_left);
            LinearLayout payRightLine1 = (LinearLayout) payTabView1.findViewById(R.id.ll_right);
            ImageView payCircleImage1 = (ImageView) payTabView1.findViewById(R.id.iv_group);
            LinearLayout payTouchLayout1 = (LinearLayout) payTabView1.findViewById(R.id.ll_group_touch);

            StringUtil.setFontType(this, payTabText1);

            payTabText1.setText(ledgerList.get(i).data3);

            payTabText1.setTextColor(fontColor);

            try {
                // mutate() gives this tab's circle its own drawable state, so each ledger's color
                // stays on its own tab instead of spreading to others inflated from the same
                // layout.
                GradientDrawable lineDrawable2 = (GradientDrawable) payCircleImage1.getBackground().mutate();
                lineDrawable2.setColor(Color.parseColor(ledgerList.get(i).data7));
            } catch(Exception e) {}

            payTabText1.setTag(ledgerList.get(i).idx);

            // The loop index is copied into a final local so the click listener can read it; the
            // listener looks up the idx from ledgerList each time it runs.
            final int payTabIndex1 = i;
            payTouchLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ledgerIndex = ledgerList.get(payTabIndex1).idx;

                    loadBalanceData();

                    try {
                        for (int i = 0; i < groupLayout.getChildCount(); i++) {
                            View payTabView = groupLayout.getChildAt(i);
                            TextView payTabText = (TextView) payTabView.findViewById(R.id.tv_group);

                            if (payTabText.getTag() != null) {
                                if (((int) payTabText.getTag()) == ledgerList.get(payTabIndex1).idx) {
                                    payTabText.setTextColor(pointColor);
                                } else {
                                    payTabText.setTextColor(fontColor);
                                }
                            }
                        }
                    } catch(Exception e) {}
                }
            });

            groupLayout.addView(payTabView1);
        }

        // When a specific ledger was already selected (from the intent or an earlier tab), this
        // moves the highlight from the total tab to the tab whose tag equals ledgerIndex. If no
        // tag matches, every tab is shown in fontColor.
        if(ledgerIndex > 0) {
            try {
                for(int i = 0; i < groupLayout.getChildCount(); i++) {
                    View payTabView2 = groupLayout.getChildAt(i);
                    TextView payTabText2 = (TextView) payTabView2.findViewById(R.id.tv_group);

                    if(payTabText2.getTag() != null) {
                        if (((int) payTabText2.getTag()) == ledgerIndex) {
                            payTabText2.setTextColor(pointColor);
                        } else {
                            payTabText2.setTextColor(fontColor);
                        }
                    }
                }
            } catch(Exception e) {}
        }
    }

    /**
     * Builds twelve date ranges for year, asks RemindDao for the entries of each, and turns them
     * into one row per period plus yearly totals. calList is expected to line up with monthArr by
     * index.
     */
    public final void loadBalanceData() {
        ArrayList<PhotoItem> monthArr = new ArrayList<PhotoItem>();

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date firstDate = formatter.parse(year + "-01-01");
            // The loop runs from January 1 to December 1 of year, one month per step;
            // Calendar.compareTo returns 1 once cal1 passes cal2, which gives twelve periods. If
            // parsing fails, monthArr stays empty.
            Date lastDate = formatter.parse(year + "-12-01");

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal1.setTime(firstDate);
            cal2.setTime(lastDate);

            do {
                PhotoItem item = new PhotoItem();
                String startDate = "", endDate = "";

                // With a standard day of 1 each period is the calendar month, ending on
                // ReminderUtils.getMonthLastDay. With any other value the period starts on that day
                // of the previous month and ends the day before it in this month. For example,
                // standard day 25 gives the March row 2024-02-25 to 2024-03-24.
                if(standardDay == 1) {
                    startDate = cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(standardDay);
                    endDate = cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(startDate));
                } else {
                    // beforeDate is the year-month string that getPrevMonth returns for this
                    // month, and the period start is formed by adding the standard day to it.
                    String beforeDate = StringUtil.getPrevMonth(cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1));

                    startDate = beforeDate + "-" + StringUtil.dateNotiFormat(standardDay);
                    endDate = cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(standardDay - 1);
                }

                item.data1 = startDate;
                item.data2 = endDate;

                monthArr.add(item);
                cal1.add(Calendar.MONTH, 1);

            } while(cal1.compareTo(cal2) != 1);
        } catch(Exception e) {}

        // 가계부 계산
        ArrayList<ArrayList<PhotoItem>> calList = ledgerDb.getPayInoutTotal(monthArr, ledgerIndex, payIndex);

        double totalIn = 0, totalOut = 0, total = 0;

        // Clearing ledgerItems before refilling it means every reload replaces the rows rather
        // than adding to them.
        ledgerItems.clear();

        for(int i = 0; i < calList.size(); i++) {
            double tempIncome = 0, tempExpense = 0, tempTotal = 0;

            ArrayList<PhotoItem> tempArr = calList.get(i);

            PhotoItem item = new PhotoItem();

            // With calendar months, row i is month i + 1, so data1 and data5 are that month's
            // first and last day; for i = 1 in 2024 this gives 2024-02-01 and the last day
            // returned for 2024-02.
            if(standardDay == 1) {
                item.data1 = year + "-" + StringUtil.dateNotiFormat(i + 1) + "-01";
                item.data5 = year + "-" + StringUtil.dateNotiFormat(i + 1) + "-" + ReminderUtils.getMonthLastDay(year + "-" + StringUtil.dateNotiFormat(i + 1));

                // data19 and data20 keep the raw start and end dates used by the 2060 message; if
                // monthArr has fewer entries than calList, they fall back to empty strings.
                try {
                    item.data19 = monthArr.get(i).data1;
                    item.data20 = monthArr.get(i).data2;
                } catch(Exception e) {
                    item.data19 = "";
                    item.data20 = "";
                }
            } else {
                try {
                    // With a custom standard day, the row label is the start and end dates, each
                    // formatted for the device language and dateNotiType and joined with "~";
                    // data5 holds the raw end date.
                    item.data1 = StringUtil.getTitleDateShortFormat(LedgerPayBalanceActivity.this, language, monthArr.get(i).data1, dateNotiType) + "~" + StringUtil.getTitleDateShortFormat(LedgerPayBalanceActivity.this, language, monthArr.get(i).data2, dateNotiType);
                    item.data5 = monthArr.get(i).data2;
                } catch (Exception e) {
                    item.data1 = "";
                    item.data5 = "";
                }

                try {
                    item.data19 = monthArr.get(i).data1;
                    item.data20 = monthArr.get(i).data2;
                } catch(Exception e) {
                    item.data19 = "";
                    item.data20 = "";
                }
            }

            item.data2 = "0";
            item.data3 = "0";
            item.data4 = "0";

            tempIncome = 0;
            tempExpense = 0;

            // 수입, 지출 계산
            for(int j = 0; j < tempArr.size(); j++) {
                if(ReminderUtils.nvl(tempArr.get(j).data3).equals("IN")) {
                    if(!ReminderUtils.nvl(tempArr.get(j).data2).equals("")) {
                        // Double.parseDouble throws NumberFormatException on a non-numeric amount,
                        // and there is no try here, so a bad stored amount stops the whole reload.
                        tempIncome += Double.parseDouble(tempArr.get(j).data2);
                    }
                } else if(ReminderUtils.nvl(tempArr.get(j).data3).equals("OUT")) {
                    if(!ReminderUtils.nvl(tempArr.get(j).data2).equals("")) {
                        tempExpense += Double.parseDouble(tempArr.get(j).data2);
                    }
                }
            }

            item.data2 = tempIncome + "";
            item.data3 = tempExpense + "";

            tempTotal = (tempIncome - tempExpense);

            // These overwrite the plain string values set just above; the "#.##" pattern keeps at
            // most two decimal places.
            item.data2 = LogUtil.format("#.##", tempIncome);
            item.data3 = LogUtil.format("#.##", tempExpense);
            item.data4 = LogUtil.format("#.##", tempTotal);

            // A formatted value of exactly "0" is shown as "-", so months with no activity show
            // dashes instead of zeros.
            if(ReminderUtils.nvl(item.data2).equals("0")) {
                item.data2 = "-";
            }

            if(ReminderUtils.nvl(item.data3).equals("0")) {
                item.data3 = "-";
            }

            if(ReminderUtils.nvl(item.data4).equals("0")) {
                item.data4 = "-";
            }

            ledgerItems.add(item);

            // The yearly totals add the raw doubles, not the rounded strings, so rounding is
            // applied only once when inStr, outStr and totalStr are formatted.
            totalIn += tempIncome;
            totalOut += tempExpense;
            total += tempTotal;
        }

        String inStr = LogUtil.format("#.##", totalIn);
        String outStr = LogUtil.format("#.##", totalOut);
        String totalStr = LogUtil.format("#.##", total);

        if(ReminderUtils.nvl(inStr).equals("0")) {
            inStr = "-";
        }

        if(ReminderUtils.nvl(outStr).equals("0")) {
            outStr = "-";
        }

        if(ReminderUtils.nvl(totalStr).equals("0")) {
            totalStr = "-";
        }

        // Only real amounts go through toMoneyFormat; the "-" placeholder is shown as it is.
        if(ReminderUtils.nvl(inStr).equals("-")) {
            inView.setText(inStr);
        } else {
            inView.setText(StringUtil.toMoneyFormat(inStr));
        }

        if(ReminderUtils.nvl(outStr).equals("-")) {
            outView.setText(outStr);
        } else {
            outView.setText(StringUtil.toMoneyFormat(outStr));
        }

        if(ReminderUtils.nvl(totalStr).equals("-")) {
            totalView.setText(totalStr);
        } else {
            totalView.setText(StringUtil.toMoneyFormat(totalStr));
        }

        adapter.setMultiItemArr(ledgerItems);
        adapter.notifyDataSetChanged();

        // calList sets the row count, so the empty view appears only when no periods came back,
        // not when every amount is zero.
        if(ledgerItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            infoList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            infoList.setVisibility(View.VISIBLE);
        }

        try {
            // The selection is posted through the main-looper handler, so it runs after this
            // method has returned and the adapter change has been handed to the list.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(initialYear == year) {
                        try {
                            // In the starting year the list opens one row before the current
                            // month; month 5 selects index 3 (April), so May is the second row.
                            // January gives -1, which is clamped to 0. Any other year scrolls to
                            // the top.
                            int scrollIndex = month - 2;

                            if(scrollIndex < 0) {
                                scrollIndex = 0;
                            }

                            infoList.setSelection(scrollIndex);
                        } catch (Exception e) {}
                    } else {
                        infoList.setSelection(0);
                    }
                }
            }, 10);
        } catch(Exception e) { }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // A reload request set on the application object is handled once: the flag is cleared
        // whether or not it was set, so later resumes do not reload again.
        super.onResume();

        if(application != null) {
            if(application.isLedgerPayBalanceReload) {
                // 데이터 갱신 요청이 있는 경우
                loadBalanceData();
            }

            application.isLedgerPayBalanceReload = false;
        }

        ReminderUtils.paymentCheck(LedgerPayBalanceActivity.this);
    }

    /**
     * Runs on the main looper so its work can touch views; the adapter holds this handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Message 2060 uses arg1 as a row index into ledgerItems and forwards arg2 as payFlag;
            // the local payIndex hides the field, so the field is read through
            // LedgerPayBalanceActivity.this.
            if(msg.what == 2060) {
                int payIndex = msg.arg1;
                int monthIndex = msg.arg2;

                Intent intent = new Intent(LedgerPayBalanceActivity.this, LedgerPayMonthActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, if LedgerPayMonthActivity is already in
                // the task, the activities above it are finished and the existing instance
                // receives this intent through onNewIntent instead of a new instance being
                // created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);      // 기존에 실행되었던 Activity 위의 모든 Activity 종료(?)

                // The period comes from data19 and data20, which hold the raw start and end dates
                // for both calendar and custom standard-day periods.
                intent.putExtra("startDate", ledgerItems.get(payIndex).data19);
                intent.putExtra("endDate", ledgerItems.get(payIndex).data20);
                intent.putExtra("ledgerIdx", ledgerIndex);
                intent.putExtra("payIdx", LedgerPayBalanceActivity.this.payIndex);
                intent.putExtra("payName", LedgerPayBalanceActivity.this.payName);
                intent.putExtra("date", dateString);
                intent.putExtra("month", true);
                intent.putExtra("payFlag", monthIndex);

                startActivityForResult(intent, 100);        // 이동 (결과값 받기)
            }
        }
    };

    // 일자 선택 다이얼로그 리스너
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, final int selectYear, final int selectMonth, final int selectDay) {
            // Only the year of the picked date is used; the filter goes back to all ledgers, but
            // buildGroupTabs sets it again when there is only one ledger.
            ledgerIndex = 0;
            year = selectYear;

            monthText.setText(year + "");

            // dateString becomes January 1 of the new year and is passed to the month screen.
            // Because year now usually differs from initialYear, the reload scrolls to the top
            // unless the starting year was picked again.
            dateString = year + "-01-01";

            buildGroupTabs();

            loadBalanceData();
        }
    };
}
