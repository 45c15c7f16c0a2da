/*
 * Shows one year of ledger balances split into twelve periods, with income, spending and net
 * amount for each period and totals for the year. onCreate styles the screen from AppSettings,
 * then calls setLedgerGroupTab and loadLedgerData in that order. loadLedgerData builds the period
 * date ranges, asks RemindDao for the amounts and carry-forward entries, and fills balanceItems,
 * which the adapter shows. The adapter sends row taps back through the handler: message 2053
 * offers to carry a period's net amount forward as an income entry, and 2057 opens
 * LedgerMonthActivity for that period. The account tabs, the year picker and onResume all change
 * state and then reload through loadLedgerData.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.LedgerBalanceCloseListener;
import app.listeners.LedgerBalanceDateListener;
import app.ledger.adapter.BalanceListAdapter;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/*
    가계부 월 수입/지출 내역
 */
public class LedgerBalanceActivity extends BaseActivity {

    public TextView titleText;

    public RelativeLayout headLayout, backLayout;      // 탑

    public ImageView characterImage;                   // 이미지_캐릭터
    public ImageView stickerImage;                     // 이미지_스티커
    public LinearLayout rootLayout;                    // 루트 리니어
    public LinearLayout stickerLayout, titleLayout;    // 스티커 리니어

    public ListView infoList;                          // 리스트뷰

    public ImageView myPhotoImage;                     // 마이 포토 이미지
    public ImageView dotImage;                         // 도트 이미지

    public LinearLayout groupLayout;                   // 계좌 리니어레이아웃

    public LinearLayout infoLayout;                    // 조회 레이아웃
    public ImageView backButton;                       // 이전 버튼

    public TextView emptyText;
    public TextView monthText;
    public TextView inTitleText;
    public TextView inText;
    public TextView outTitleText;
    public TextView outText;
    public TextView totalTitleText;
    public TextView totalText;

    public RemindDao ledgerManager;

    public BalanceListAdapter adapter;
    public MyRemindApplication app;

    public ArrayList<PhotoItem> balanceItems = new ArrayList<>();

    public int year = 0;
    public int month = 0;

    /**
     * Passed to StringUtil.getTitleDateShortFormat to choose how the period labels are formatted
     * when standardDay is not 1.
     */
    public int dateNotiType = 0;
    public String language = "";

    public int pointColor = 0;
    public int fontColor = 0;
    public int topBgColor = 0;

    /**
     * Selects which account loadLedgerData and the carry-forward entry use. 0 means the combined
     * "total" tab; any other value is an account idx taken from getLedgerList.
     */
    public int ledgerIndex = 0;
    /**
     * Year at creation time. loadLedgerData compares it with year to decide whether to scroll to
     * the current month or to the top.
     */
    public int initialYear = 0;

    public String selectedGroupName = "";

    /**
     * Day of the month on which each period starts, read from the launching intent (0 if absent).
     * 1 gives calendar months; any other value gives periods that run from that day in the
     * previous month to the day before it in this month.
     */
    public int standardDay = 0;        // 기존 설정 시작일

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_balance);

        app = (MyRemindApplication) getApplication();

        // Read before the adapter is built because BalanceListAdapter receives it too, and both
        // period building and the 2057 intent depend on it.
        standardDay = getIntent().getIntExtra("standardDay", 0);

        titleText = findViewById(R.id.tv_title);

        headLayout = findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = findViewById(R.id.rl_body);

        characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);

        rootLayout = findViewById(R.id.ll_root);
        stickerLayout = findViewById(R.id.ll_sticker);

        backLayout = findViewById(R.id.rl_back);
        infoList = findViewById(R.id.lv_info);

        titleLayout = findViewById(R.id.ll_title);

        backButton = findViewById(R.id.iv_back);

        myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);

        emptyText = findViewById(R.id.tv_empty);

        HorizontalScrollView group = findViewById(R.id.hs_group);     // 계좌 스크롤뷰
        groupLayout = findViewById(R.id.ll_group);

        infoLayout = findViewById(R.id.ll_info);

        monthText = findViewById(R.id.tv_month);
        inTitleText = findViewById(R.id.tv_in_title);
        inText = findViewById(R.id.tv_in);

        LinearLayout inoutLayout = findViewById(R.id.ll_inout_line);

        outTitleText = findViewById(R.id.tv_out_title);
        outText = findViewById(R.id.tv_out);

        LinearLayout inoutLayout2 = findViewById(R.id.ll_inout_line2);

        totalTitleText = findViewById(R.id.tv_total_title);
        totalText = findViewById(R.id.tv_total);

        LinearLayout balanceLayout = findViewById(R.id.ll_balance);

        ledgerManager = new RemindDao(this);

        // Runs again in onResume, so the check happens both when the screen is created and each
        // time it returns to the foreground.
        ReminderUtils.paymentCheck(this);

        int currentapiVersion = Build.VERSION.SDK_INT;

        // Language code of the first configured locale, used later when formatting period labels.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);

        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);

        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);

        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;

        int topBgIcon = AppSettings.getInstance().topBgIcon;

        AppSettings.getInstance();

        dateNotiType = AppSettings.getInstance().dateNotiType;

        AppSettings.getInstance();

        // Any exception here is swallowed, so the status bar keeps its default look and the rest
        // of onCreate still runs.
        try {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and above set icon appearance through WindowInsetsController; older versions
            // use the deprecated system UI visibility flags. In both branches statusBarFontColor 1
            // requests dark status bar icons, and any other value clears that request.
            if(currentapiVersion >= 30) {

                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            , WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }

        }catch(Exception e) {}

        // 상단 부 배경색 설정
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // The cast only works when the layout's background is a GradientDrawable; otherwise the
        // catch leaves the background unchanged.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
        } catch (Exception e) { }

        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor);
        } catch (Exception e) { }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);
        ReminderUtils.setFontType(this, monthText);
        ReminderUtils.setFontType(this, inTitleText);
        ReminderUtils.setFontType(this, inText);
        ReminderUtils.setFontType(this, outTitleText);
        ReminderUtils.setFontType(this, outText);
        ReminderUtils.setFontType(this, totalText);
        ReminderUtils.setFontType(this, totalTitleText);

        // 상단 폰트 색상 지정
        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);
        monthText.setTextColor(fontColor);
        inText.setTextColor(topFontColor);
        outText.setTextColor(topFontColor);
        totalText.setTextColor(topFontColor);

        inTitleText.setTextColor(topFontColor);
        outTitleText.setTextColor(topFontColor);
        totalTitleText.setTextColor(topFontColor);

        // Overrides the fontColor set a few lines above, so the year text always ends up in the
        // top font color.
        monthText.setTextColor(topFontColor);

        // 상단 배경 이미지 지정
        if(topBgIcon == 0) {
            // topBgIcon 0 picks the back_w drawable; any other value picks back.
            backButton.setImageResource(R.drawable.back_w);
        } else {
            backButton.setImageResource(R.drawable.back);
        }

        // 이미지 타입에 따라 지정
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.charName)
                    .apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // 스티커 타입에 따라 지정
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

        // 조회 레이아웃 배경색 지정
        try {
            ((GradientDrawable) infoLayout.getBackground()).setColor(topBgColor);
        } catch (Exception e) { }

        String paramLang = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
        // The character or photo chosen above stays visible only for Korean and Japanese locales;
        // every other language hides both images.
        if(ReminderUtils.nvl(paramLang).equals("ko") || ReminderUtils.nvl(paramLang).equals("ja")) {

        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }
        
        // month is stored 1-based (Calendar.MONTH plus one) and is only used by the initial scroll
        // in loadLedgerData. The header shows the year alone.
        Calendar cal = ReminderUtils.getDateCal(StringUtil.currentDate());
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        initialYear = year;
        monthText.setText("" + year);

        // The adapter shares the balanceItems list and receives the handler, so row actions come
        // back here as messages 2053 and 2057.
        adapter = new BalanceListAdapter(this, balanceItems, handler, standardDay);

        infoList.setAdapter(adapter);

        // 가계부 탭바 설정
        setLedgerGroupTab();

        // 가계부 데이터 호출
        loadLedgerData();

        backLayout.setOnClickListener(new LedgerBalanceCloseListener(this));
        infoLayout.setOnClickListener(new LedgerBalanceDateListener(this));

    }

    /**
     *  가계부 그룹 탭 설정
     */
    public final void setLedgerGroupTab() {
        
        // Clears the old tabs so that calling this again after a year change does not add a second
        // set.
        groupLayout.removeAllViews();
        
        try {
            String colorData = "#77" + AppSettings.getInstance().pointColor.substring(1, AppSettings.getInstance().pointColor.length());
            int focusColor = Color.parseColor(colorData);
        } catch (Exception e) { }

        int ledgerCount = ledgerManager.getLedgerCount();

        // 전체 0 인 경우 기본값 설정
        if(ledgerCount == 0 || ledgerCount == 1) {
            final ArrayList<PhotoItem> arrData = ledgerManager.getLedgerList("", false);

            // 기본값 설정
            if (arrData.size() > 0) {
                ledgerIndex = arrData.get(0).idx;
                selectedGroupName = arrData.get(0).data3;
            }
            return;
        } else {
            // 그룹 리스트
            final ArrayList<PhotoItem> arrData = ledgerManager.getLedgerList("", false);
            View gView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);

            TextView tvGroup = gView.findViewById(R.id.tv_group);
            LinearLayout llLeft = gView.findViewById(R.id.ll_left);
            LinearLayout llRight = gView.findViewById(R.id.ll_right);
            ImageView ivGroup = gView.findViewById(R.id.iv_group);
            LinearLayout llGroupTouch = gView.findViewById(R.id.ll_group_touch);

            llLeft.setVisibility(View.VISIBLE);

            ReminderUtils.setFontType(this, tvGroup);

            // The first tab is the combined "total" tab. Its tag 0 matches ledgerIndex 0, and it
            // starts highlighted in pointColor.
            tvGroup.setText(getResources().getString(R.string.ledger_cal_total));
            tvGroup.setTextColor(pointColor);
            tvGroup.setTag(0);

            try {
                ((GradientDrawable) ivGroup.getBackground()).setColor(topBgColor);
            } catch (Exception e) { }

            // Selecting total resets ledgerIndex to 0 and clears the group name, reloads, then
            // recolors every tab by tag so only the tag-0 tab uses pointColor.
            llGroupTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ledgerIndex = 0;
                    selectedGroupName = "";

                    loadLedgerData();

                    try {
                        for (int i = 0; i < groupLayout.getChildCount(); i++) {

                            View view = groupLayout.getChildAt(i);
                            TextView textView = view.findViewById(R.id.tv_group);

                            if(textView.getTag() != null) {
                                if ((int) textView.getTag() == 0) {
                                    textView.setTextColor(pointColor);
                                } else {
                                    textView.setTextColor(fontColor);
                                }
                            }

                        }
                    } catch (Exception e) { }

                }
            });

            groupLayout.addView(gView);

            // One tab per ledger. data3 is the label and data7 is parsed as that ledger's color;
            // the tag holds idx so click handlers can find the selected tab.
            for (int i = 0; i < arrData.size(); i++) {

                // Copied into a final local so each anonymous listener keeps its own row of
                // arrData.
                final int index = i;

                gView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);

                tvGroup = gView.findViewById(R.id.tv_group);
                llLeft = gView.findViewById(R.id.ll_left);
                llRight = gView.findViewById(R.id.ll_right);
                ivGroup = gView.findViewById(R.id.iv_group);
                llGroupTouch = gView.findViewById(R.id.ll_group_touch);

                ReminderUtils.setFontType(this, tvGroup);

                tvGroup.setText(arrData.get(i).data3);
                tvGroup.setTextColor(fontColor);

                try {
                    ((GradientDrawable) ivGroup.getBackground().mutate()).setColor(Color.parseColor(arrData.get(i).data7));
                } catch (Exception e) { }

                tvGroup.setTag(arrData.get(i).idx);

                llGroupTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ledgerIndex = arrData.get(index).idx;
                        selectedGroupName = arrData.get(index).data3;

                        loadLedgerData();

                        try {
                            for (int i = 0; i < groupLayout.getChildCount(); i++) {

                                View view = groupLayout.getChildAt(i);
                                TextView textView = view.findViewById(R.id.tv_group);

                                if(textView.getTag() != null) {
                                    // Highlights only the tab whose tag equals the clicked
                                    // ledger's idx. Every other tab, including total, goes back to
                                    // fontColor.
                                    if ((int) textView.getTag() == arrData.get(index).idx) {
                                        textView.setTextColor(pointColor);
                                    } else {
                                        textView.setTextColor(fontColor);
                                    }
                                }

                            }
                        } catch (Exception e) { }
                    }
                });

                groupLayout.addView(gView);
            }
        }

    }

    /**
     *  가계부 데이터 호출
     */
    public final void loadLedgerData() {

        // Holds one entry per period, with data1 as the start date and data2 as the end date.
        // These are passed to both DAO queries and reused for the row dates.
        ArrayList<PhotoItem> data = new ArrayList<>();

        try {

            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The loop advances from January 1 to December 1 one month at a time while the start
            // is not after the end, so it normally makes exactly twelve periods. If an exception
            // occurs, only the periods already added are kept.
            Date startDate = dateFormat.parse(year + "-01-01");
            Date endDate = dateFormat.parse(year + "-12-01");

            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            startCal.setTime(startDate);
            endCal.setTime(endDate);

            while (startCal.compareTo(endCal) != 1) {

                String startDt = "";
                String endDt = "";

                // With standardDay 1, a period is day 1 through the month's last day from
                // getMonthLastDay. Otherwise, for example, standardDay 25 and month 3 give
                // previous-month day 25 to month 3 day 24.
                if(standardDay == 1) {
                    startDt = startCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(1);
                    endDt = startCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(startDt));
                } else {
                    startDt = StringUtil.getPrevMonth(startCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH) + 1)) + "-" + StringUtil.dateNotiFormat(standardDay);
                    endDt = startCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(startCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(standardDay - 1);
                }

                PhotoItem item = new PhotoItem();
                item.data1 = startDt;
                item.data2 = endDt;

                data.add(item);

                // 1달 증가하기
                startCal.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) { }

        // 가계부 월 수입/지출 데이터 조회
        ArrayList<ArrayList<PhotoItem>> balanceData = ledgerManager.getInoutTotal(data, ledgerIndex);

        // 이월 금액 조회
        ArrayList<PhotoItem> forwardData = ledgerManager.getForwardTotal(data, ledgerIndex);

        // balanceItems is the same list the adapter holds, so it is cleared and refilled in place.
        balanceItems.clear();

        double total  = 0;

        double outTotal = 0;
        double inTotal  = 0;

        for(int i = 0; i < balanceData.size(); i++) {
            ArrayList<PhotoItem> monthData = balanceData.get(i);

            PhotoItem item = new PhotoItem();

            // For calendar months, data1 and data5 are the month's first and last day. data19 and
            // data20 keep the raw period range that message 2057 passes to LedgerMonthActivity.
            if(standardDay == 1) {
                item.data1 = year + "-" + StringUtil.dateNotiFormat(i + 1) + "-01";
                item.data5 = year + "-" + StringUtil.dateNotiFormat(i + 1) + "-" + ReminderUtils.getMonthLastDay(year + "-" + StringUtil.dateNotiFormat(i + 1));

                try {
                    item.data19 = data.get(i).data1;
                    item.data20 = data.get(i).data2;
                } catch (Exception e) {
                    item.data19 = "";
                    item.data20 = "";
                }
            } else {

                // For custom periods, data1 becomes a formatted "start~end" label and data5 the
                // raw end date. If formatting fails, both are empty, and message 2053 then ignores
                // the row because data5 is empty.
                try {
                    item.data1 = StringUtil.getTitleDateShortFormat(this, language, data.get(i).data1, dateNotiType) + "~" + StringUtil.getTitleDateShortFormat(this, language, data.get(i).data2, dateNotiType);
                    item.data5 = data.get(i).data2;
                } catch (Exception e) {
                    item.data1 = "";
                    item.data5 = "";
                }

                try {
                    item.data19 = data.get(i).data1;
                    item.data20 = data.get(i).data2;
                } catch (Exception e) {
                    item.data19 = "";
                    item.data20 = "";
                }
            }


            // 입금 출금
            double dIN = 0;
            double dOUT = 0;

            item.data2 = "0";
            item.data3 = "0";
            item.data4 = "0";

            double iForward = 0;

            // Sums the period's amounts and skips empty amount strings. A non-numeric amount
            // throws NumberFormatException out of loadLedgerData, because no catch surrounds this
            // loop.
            for(int j = 0; j < monthData.size(); j++) {

                if(ReminderUtils.nvl(monthData.get(j).data3).equals("IN")) {

                    if(!ReminderUtils.nvl(monthData.get(j).data2).equals("")) {
                        dIN = dIN + Double.parseDouble(monthData.get(j).data2);
                    }

                    // For each IN row, adds the amount of every carry-forward entry whose data1
                    // equals both the row's data1 and the year-month of the period start. This
                    // collects how much of dIN was carried in.
                    if(forwardData.size() > 0) {
                        for(int h = 0; h < forwardData.size(); h++) {

                            if(ReminderUtils.nvl(monthData.get(j).data1).equals(ReminderUtils.nvl(forwardData.get(h).data1)) &&
                                    ReminderUtils.nvl(StringUtil.getYearMonthType(ReminderUtils.nvl(item.data19))).equals(ReminderUtils.nvl(forwardData.get(h).data1))) {

                                if(!ReminderUtils.nvl(forwardData.get(h).data2).equals("")) {
                                    iForward = iForward + Double.parseDouble(forwardData.get(h).data2);
                                }
                            }

                        }
                    }

                } else if(ReminderUtils.nvl(monthData.get(j).data3).equals("OUT")) {
                    if(!ReminderUtils.nvl(monthData.get(j).data2).equals("")) {
                        dOUT = dOUT + Double.parseDouble(monthData.get(j).data2);
                    }
                }
            }

            item.data2 = "" + dIN;
            item.data3 = "" + dOUT;

            // The net includes carried-in income. For example, 1000 in (200 of it carried forward)
            // and 300 out gives 700.
            double iTotal = dIN - dOUT;

            // "#.##" with US symbols gives at most two decimals, a dot separator and no grouping.
            // For example, 1500.0 becomes "1500", 1234.5 stays "1234.5", and zero becomes "0",
            // which is then shown as "-".
            item.data2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dIN);
            item.data3 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(dOUT);
            item.data4 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(iTotal);
            // data6 is set only when something was carried into this period, so it stays unset
            // otherwise.
            if(iForward != 0) {
                item.data6 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(iForward);
            }

            if(ReminderUtils.nvl(item.data2).equals("0")) {
                item.data2 = "-";
            }

            if(ReminderUtils.nvl(item.data3).equals("0")) {
                item.data3 = "-";
            }

            if(ReminderUtils.nvl(item.data4).equals("0")) {
                item.data4 = "-";
            }

            balanceItems.add(item);

            // 소계
            inTotal = inTotal + dIN;
            outTotal = outTotal + dOUT;

            total = total + iTotal;

            if(iForward != 0) {
                inTotal = inTotal - iForward;
                total = total - iForward;
            }

        }

        // The year totals are formatted the same way as the rows. A "0" result becomes "-", and
        // only values other than "-" go through toMoneyFormat.
        String sIN = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(inTotal);
        String sOUT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(outTotal);
        String sTotal = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(total);

        if(ReminderUtils.nvl(sIN).equals("0")) {
            sIN = "-";
        }

        if(ReminderUtils.nvl(sOUT).equals("0")) {
            sOUT = "-";
        }

        if(ReminderUtils.nvl(sTotal).equals("0")) {
            sTotal = "-";
        }

        if(ReminderUtils.nvl(sIN).equals("-")) {
            inText.setText(sIN);
        } else {
            inText.setText(StringUtil.toMoneyFormat(sIN));
        }

        if(ReminderUtils.nvl(sOUT).equals("-")) {
            outText.setText(sOUT);
        } else {
            outText.setText(StringUtil.toMoneyFormat(sOUT));
        }

        if(ReminderUtils.nvl(sTotal).equals("-")) {
            totalText.setText(sTotal);
        } else {
            totalText.setText(StringUtil.toMoneyFormat(sTotal));
        }

        // Hands the refilled list to the adapter before notifying it, so the rows redraw with the
        // new amounts.
        adapter.setMultiItemArr(balanceItems);
        adapter.notifyDataSetChanged();

        // The empty text appears only when the DAO returns no periods. Otherwise the list is
        // shown.
        if(balanceItems.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            infoList.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            infoList.setVisibility(View.VISIBLE);
        }

        // 초기 스크롤 이동 (현재월 선택)
        try {

            // Posting with a short delay lets the selection apply after the list takes the new
            // data. In another year the list scrolls to the top. In the starting year it selects
            // month minus 2 (clamped at 0) so the previous period sits above the current one:
            // month 5 gives row 3, and month 1 gives row 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(initialYear != year) {
                        infoList.setSelection(0);
                    } else {
                        try {
                            int selectIndex = (month - 2);
                            if(selectIndex < 0) {
                                selectIndex = 0;
                            }
                            infoList.setSelection(selectIndex);
                        } catch (Exception e) { }
                    }
                }
            }, 10);

        } catch (Exception e) { }
    }

    /**
     * Runs on the main looper. The adapter sends the row index in arg1 with message code 2053
     * (carry forward) or 2057 (open period detail).
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch(msg.what) {

                case 2053:
                {

                    final int index = msg.arg1;

                    final String periodEndDate = balanceItems.get(index).data5;
                    final String fwMoney = balanceItems.get(index).data4;

                    // Rows with no end date, or whose net shows "-" or empty, are ignored. Only a
                    // nonzero net can be carried forward.
                    if(ReminderUtils.nvl(periodEndDate).equals("") || ReminderUtils.nvl(fwMoney).equals("-")
                            || ReminderUtils.nvl(fwMoney).equals("")) {

                    } else {

                        // 0인 경우 계좌 이동 불가
                        if(ledgerIndex == 0) {

                            AlertDialog.Builder alert = new AlertDialog.Builder(LedgerBalanceActivity.this, R.style.AppDialog);
                            alert.setMessage(R.string.ledger_balance_forward_select_msg);
                            alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {}
                            });
                            alert.show();

                            return;
                        }

                        // 해당하는 월의 가장 마지막 다음날로 지정
                        final String forwardDate = ReminderUtils.getNextDate(periodEndDate);

                        AlertDialog.Builder alert = new AlertDialog.Builder(LedgerBalanceActivity.this, R.style.AppDialog);
                        alert.setMessage(R.string.ledger_balance_forward_msg);
                        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // 가계부 반복 상세 최대값 호출
                                int order = ledgerManager.getLedgerDetailMaxOrder(forwardDate);

                                PhotoItem ledgerNoneInfo = ledgerManager.getPayNoneInfo();

                                if(ledgerNoneInfo == null) {
                                    return;
                                }

                                PhotoItem dItem = new PhotoItem();

                                dItem.data1 = "LEDGER_DETAIL";
                                dItem.data2 = "LEDGER_DETAIL_INFO";
                                dItem.data3 = ledgerIndex + "";
                                dItem.data4 = selectedGroupName;                           // 그룹명

                                dItem.data5 = "-100";
                                dItem.data6 = getResources().getString(R.string.ledger_balance_name);
                                dItem.data7 = ledgerNoneInfo.idx + "";
                                dItem.data8 = ledgerNoneInfo.data3;                        // 상세 분류값

                                // fwMoney is the row's "#.##" net string, so a negative net is
                                // stored as a negative income amount.
                                dItem.data9 = fwMoney;

                                dItem.data10 = getResources().getString(R.string.ledger_balance_name);
                                dItem.data11 = "";
                                dItem.data12 = "";
                                dItem.data13 = "";
                                dItem.data14 = "";
                                dItem.data15 = "";
                                dItem.data16 = "";
                                dItem.data17 = "";
                                dItem.data18 = "";
                                dItem.data19 = "";
                                dItem.data20 = forwardDate;
                                dItem.data21 = StringUtil.dtCurrent();
                                dItem.data22 = ((order+1) + "");

                                // 입금 / 출금
                                dItem.data23 = "IN";

                                dItem.data24 = "";
                                dItem.data25 = "";
                                dItem.data26 = "";

                                // Single quotes in the free-text fields are replaced through
                                // setSinglequoteReplace_String before the item is handed to
                                // setMultiInfo4.
                                dItem.data4 = StringUtil.setSinglequoteReplace_String(dItem.data4);
                                dItem.data6 = StringUtil.setSinglequoteReplace_String(dItem.data6);
                                dItem.data8 = StringUtil.setSinglequoteReplace_String(dItem.data8);
                                dItem.data10 = StringUtil.setSinglequoteReplace_String(dItem.data10);
                                dItem.data11 = StringUtil.setSinglequoteReplace_String(dItem.data11);

                                // 이월 데이터 추가
                                ledgerManager.setMultiInfo4(dItem);

                                // Reloads so the carried amount shows at once, then sets the
                                // application flag so the month screen knows to refresh.
                                loadLedgerData();

                                if(app != null) {
                                    app.isLedgerMonthUpdate = true;
                                }

                            }
                        });
                        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                        alert.show();

                    }
                }
                break;

                case 2057:
                {
                    int index = msg.arg1;

                    // CLEAR_TOP with SINGLE_TOP reuses an existing LedgerMonthActivity in the task
                    // instead of stacking a new one. It receives the raw period range from data19
                    // and data20, the current account and standardDay.
                    Intent intent = new Intent(LedgerBalanceActivity.this, LedgerMonthActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("currentDate", "");
                    intent.putExtra("startDate", balanceItems.get(index).data19);
                    intent.putExtra("endDate", balanceItems.get(index).data20);
                    intent.putExtra("ledgerIdx", ledgerIndex);
                    intent.putExtra("month", true);

                    intent.putExtra("standardDay", standardDay);

                    startActivity(intent);

                }
                break;

                default:
                    break;

            }

        }
    };

    /**
     * Only the picked year is used; the month and day are ignored. ledgerIndex resets to 0 before
     * setLedgerGroupTab, so with several ledgers the highlighted total tab matches the loaded
     * data, and with zero or one ledger the tab setup puts the single ledger back before loading.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {

            ledgerIndex = 0;

            year = years;

            monthText.setText(year + "");

            setLedgerGroupTab();
            loadLedgerData();
        }
    };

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
        super.onResume();
        // Reloads only when isLedgerBalanceReload is set, and always clears it, so each raised
        // flag causes a single reload on return.
        if(app != null) {
            if(app.isLedgerBalanceReload) {
                loadLedgerData();
            }
            app.isLedgerBalanceReload = false;
        }

        // 결제 정보 확인
        ReminderUtils.paymentCheck(this);
    }


}
