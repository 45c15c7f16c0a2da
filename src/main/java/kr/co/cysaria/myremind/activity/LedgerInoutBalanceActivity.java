/*
 * Shows a year of totals for one in/out category, one row per month or per custom period that
 * starts on the stored standard day. onCreate reads the category and ledger from the intent,
 * colours the screen from AppSettings, then calls buildGroupTabs and reloadBalanceList. Those two
 * methods share the fields year, ledgerIdx, inoutIdx and standardDay, and reloadBalanceList
 * refills the items list that the BalanceAdapter displays. Ledger tab clicks, the year picker and
 * onResume change those fields and then reload the list. The handler takes message 2059 with a row
 * index and opens LedgerInoutMonthActivity for that row's date range.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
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
import android.view.LayoutInflater;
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
import app.listeners.InoutBalanceMonthOpener;
import app.listeners.LedgerInoutBalanceDateListener;
import app.listeners.LedgerInoutBalanceFinishListener;
import app.ledger.adapter.BalanceAdapter;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.LogUtil;
import app.util.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class LedgerInoutBalanceActivity extends BaseActivity {
    public ListView listView;
    public LinearLayout titleBar;
    public LinearLayout rootLayout;
    public BalanceAdapter adapter;
    /**
     * Row data shared with the adapter: reloadBalanceList clears and refills this same list, then
     * hands it to the adapter and notifies it.
     */
    public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
    public RemindDao ledgerDb;
    public RelativeLayout backLayout;

    public TextView titleText;
    public RelativeLayout headLayout;
    public LinearLayout stickerLayout;
    public ImageView backButton;
    public TextView totalText;
    public TextView sumMenuText;
    public LinearLayout groupContainer;
    public MyRemindApplication app24;
    public ImageView stickerImage;

    public LinearLayout infoContainer;
    public TextView emptyText;
    public TextView monthText;
    public TextView inText;
    public int year = 0;
    /**
     * Ledger passed to getInoutItemTotal. The total tab sets it to 0, and buildGroupTabs sets it
     * to the first ledger when there is at most one ledger.
     */
    public int ledgerIdx = 0;
    public int pointTextColor = 0;
    public int fontColor = 0;
    public int topBgColor = 0;
    /**
     * Day of the month on which each period starts. It stays 1 unless the DAO returns a numeric
     * value, and 1 selects plain calendar months in reloadBalanceList.
     */
    public int standardDay = 1;
    /**
     * Year shown when the screen opened. The delayed scroll in reloadBalanceList only jumps near
     * the current month while year still equals this value.
     */
    public int baseYear = 0;
    /**
     * Current month as 1 to 12, used only to pick the row the list scrolls to.
     */
    public int month = 0;
    public ImageView dotImage;
    public String inoutIdx = "";
    public String inoutName = "";
    public String dateString = "";
    public TextView inTitleText;
    public TextView outTitleText;
    public TextView totalTitleText;


    public TextView outText;


    public LinearLayout sumMenuBottom;
    public LinearLayout listMenuLayout;
    public TextView listMenuText;
    public LinearLayout listMenuBottom;
    public int dateNotiType = 0;
    public String languageCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_ledger_inout_balance);
            app24 = (MyRemindApplication) this.getApplication();
            Intent intent = getIntent();
            // inoutIdx identifies the category whose totals are summed, and inoutName becomes the
            // title. The date extra is only kept so it can be forwarded to the month screen.
            inoutIdx = intent.getStringExtra("inoutIdx");
            inoutName = intent.getStringExtra("inoutName");
            dateString = intent.getStringExtra("date");
            ledgerIdx = intent.getIntExtra("ledgerIdx", 0);
            // Stores "balance" as the last viewed in/out page. commit writes synchronously before
            // the screen finishes building.
            SharedPreferences pref25 = getSharedPreferences("ledgerLastViewPage", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor25 = pref25.edit();
            editor25.putString("inoutInfo", "balance");
            editor25.commit();
            titleText = (TextView) findViewById(R.id.tv_title);
            headLayout = (RelativeLayout) findViewById(R.id.rl_head);
            RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
            stickerImage = (ImageView) findViewById(R.id.iv_sticker);
            rootLayout = (LinearLayout) findViewById(R.id.ll_root);
            stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
            backLayout = (RelativeLayout) findViewById(R.id.rl_back);
            listView = (ListView) findViewById(R.id.lv_info);
            titleBar = (LinearLayout) findViewById(R.id.ll_title);
            backButton = (ImageView) findViewById(R.id.iv_back);
            dotImage = (ImageView) findViewById(R.id.iv_dot);
            emptyText = (TextView) findViewById(R.id.tv_empty);
            HorizontalScrollView hs_group = (HorizontalScrollView) findViewById(R.id.hs_group);
            groupContainer = (LinearLayout) findViewById(R.id.ll_group);
            infoContainer = (LinearLayout) findViewById(R.id.ll_info);
            monthText = (TextView) findViewById(R.id.tv_month);
            inTitleText = (TextView) findViewById(R.id.tv_in_title);
            inText = (TextView) findViewById(R.id.tv_in);
            LinearLayout ll_inout_line = (LinearLayout) findViewById(R.id.ll_inout_line);
            outTitleText = (TextView) findViewById(R.id.tv_out_title);
            outText = (TextView) findViewById(R.id.tv_out);
            LinearLayout ll_inout_line2 = (LinearLayout) findViewById(R.id.ll_inout_line2);
            totalTitleText = (TextView) findViewById(R.id.tv_total_title);
            totalText = (TextView) findViewById(R.id.tv_total);
            LinearLayout ll_balance = (LinearLayout) findViewById(R.id.ll_balance);
            LinearLayout ll_sum_menu = (LinearLayout) findViewById(R.id.ll_sum_menu);
            sumMenuText = (TextView) findViewById(R.id.tv_sum_menu);
            sumMenuBottom = (LinearLayout) findViewById(R.id.ll_sum_menu_bottom);
            listMenuLayout = (LinearLayout) findViewById(R.id.ll_list_menu);
            listMenuText = (TextView) findViewById(R.id.tv_list_menu);
            listMenuBottom = (LinearLayout) findViewById(R.id.ll_list_menu_bottom);

        // The DAO is created before the payment check and before any query. buildGroupTabs and
        // reloadBalanceList both depend on it.
        ledgerDb = new RemindDao(this);
        // 인증 체크
        ReminderUtils.paymentCheck(this);
        int nowVersion = Build.VERSION.SDK_INT;
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        languageCode = locale.getLanguage();
        // 다국어 언어코드 추출

        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointTextColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        dateNotiType = AppSettings.getInstance().dateNotiType;

        // Status bar colour and icon brightness. statusBarFontColor 1 asks for dark icons on a
        // light bar, and any other value clears that flag. Errors are ignored, so the rest of the
        // screen still builds.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and above use WindowInsetsController. Older versions fall back to the decor
            // view's system UI visibility flags.
            if(nowVersion >= 30){
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1){
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }else{
                    insetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            }else{
                if(statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }catch(Exception e){}

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // These backgrounds are expected to be shape drawables. If the cast fails, the colour is
        // simply left as it is.
        try {
            GradientDrawable viewDrawable = (GradientDrawable) stickerLayout.getBackground();
            viewDrawable.setColor(bgColor);
        } catch (Exception e) {
        }
        try {
            GradientDrawable drawable7 = (GradientDrawable) titleBar.getBackground();
            drawable7.setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);
        ReminderUtils.setFontType(this, monthText);
        ReminderUtils.setFontType(this, inTitleText);
        ReminderUtils.setFontType(this, inText);
        ReminderUtils.setFontType(this, outTitleText);
        ReminderUtils.setFontType(this, outText);
        ReminderUtils.setFontType(this, totalText);
        ReminderUtils.setFontType(this, totalTitleText);
        ReminderUtils.setFontTypeBold(this, sumMenuText);
        ReminderUtils.setFontType(this, listMenuText);

        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);
        monthText.setTextColor(fontColor);
        sumMenuText.setTextColor(fontColor);
        listMenuText.setTextColor(fontColor);

        // The summary texts sit on the top background colour, so they use topFontColor. monthText
        // ends with topFontColor because the later call replaces the fontColor set above.
        inText.setTextColor(topFontColor);
        outText.setTextColor(topFontColor);
        totalText.setTextColor(topFontColor);
        inTitleText.setTextColor(topFontColor);
        outTitleText.setTextColor(topFontColor);
        totalTitleText.setTextColor(topFontColor);
        monthText.setTextColor(topFontColor);

        // topBgIcon 0 selects the white back arrow and any other value selects the normal one.
        if (topBgIcon == 0) {
            backButton.setImageResource(R.drawable.back_w);
        } else {
            backButton.setImageResource(R.drawable.back);
        }
        // Sticker type "S" shows a sticker image, "D" shows a dot image, and any other value,
        // including null via nvl, hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")){
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }else{
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }
        try {
            GradientDrawable drawable8 = (GradientDrawable) infoContainer.getBackground();
            drawable8.setColor(topBgColor);
        } catch (Exception e) {
        }
        sumMenuBottom.setBackgroundColor(topBgColor);
        listMenuBottom.setBackgroundColor(topBgColor);

        // 시작 날짜
        Calendar date = ReminderUtils.getDateCal(StringUtil.currentDate());
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH)+1;
        baseYear = year;

        try {
            // standardDay stays 1 when the stored value is empty or not a number; the parse error
            // is swallowed.
            String standardValue = ledgerDb.getStandardDay();
            if(!ReminderUtils.nvl(standardValue).equals("")) {
                standardDay = Integer.parseInt(standardValue);
            }
        }catch(Exception e){}

        titleText.setText(ReminderUtils.nvl(inoutName));
        monthText.setText(year+"");
        // The adapter receives the handler and standardDay. Message 2059 on this handler expects
        // arg1 to be an index into items.
        adapter = new BalanceAdapter(this, items, handler, standardDay);
        listView.setAdapter(adapter);
        // Tabs are built before the first load because with zero or one ledger buildGroupTabs sets
        // ledgerIdx, and the load then uses that value.
        buildGroupTabs();
        reloadBalanceList();

        listMenuLayout.setOnClickListener(new InoutBalanceMonthOpener(this));
        backLayout.setOnClickListener(new LedgerInoutBalanceFinishListener(this));
        infoContainer.setOnClickListener(new LedgerInoutBalanceDateListener(this));
    }

    /**
     * Rebuilds the ledger tab strip from scratch. With zero or one ledger no tab is added and
     * ledgerIdx becomes the first ledger's idx, if there is one. Otherwise a total tab tagged 0
     * comes first, followed by one tab per ledger tagged with its idx. The tag is how every
     * highlight loop finds the selected tab.
     */
    public final void buildGroupTabs(){
        groupContainer.removeAllViews();
        try {
            String pointColor = AppSettings.getInstance().pointColor;
            pointColor = "#77" + pointColor.substring(1, pointColor.length());
            int bgPointColor = Color.parseColor(pointColor);
        }catch(Exception e){}
        int ledgerCount = ledgerDb.getLedgerCount();
        // A ledger count of 0 or 1 means there is nothing to choose between, so the strip stays
        // empty. ledgerIdx keeps its old value when the list is empty.
        if(ledgerCount == 0 || ledgerCount == 1) {
            ArrayList<PhotoItem> photoItems = ledgerDb.getLedgerList("", false);
            if(photoItems.size() > 0){
                ledgerIdx = photoItems.get(0).idx;
                String ledgerName = photoItems.get(0).data3;
            }
        }else {
            final ArrayList<PhotoItem> photoItems2 = ledgerDb.getLedgerList("",false);
            LayoutInflater inflater25 = getLayoutInflater();
            final View convertView25 = inflater25.inflate(R.layout.ledger_group_item, null);
            final TextView groupName25 = (TextView) convertView25.findViewById(R.id.tv_group);
            final LinearLayout ll_left25 = (LinearLayout) convertView25.findViewById(R.id.ll_left);
            final LinearLayout ll_right25 = (LinearLayout) convertView25.findViewById(R.id.ll_right);
            final ImageView iv_group25 = (ImageView) convertView25.findViewById(R.id.iv_group);
            LinearLayout ll_group_touch25 = (LinearLayout) convertView25.findViewById(R.id.ll_group_touch);
            ll_left25.setVisibility(View.VISIBLE);
            ReminderUtils.setFontType(this, groupName25);
            // Total tab: tag 0 matches ledgerIdx 0, which is the value its click sets. It starts
            // in the point colour, and the loop at the end recolours it when a specific ledger is
            // already selected.
            groupName25.setText(getResources().getString(R.string.ledger_cal_total));
            groupName25.setTextColor(pointTextColor);
            groupName25.setTag(0);
            try {
                GradientDrawable iconDrawable25 = (GradientDrawable) iv_group25.getBackground();
                iconDrawable25.setColor(topBgColor);
            }catch(Exception e){
            }


            // Selecting the total tab reloads with ledgerIdx 0, then recolours every tab by
            // comparing its Integer tag with 0. Children without a tag are skipped.
            ll_group_touch25.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ledgerIdx = 0;
                    reloadBalanceList();
                    try {
                        for(int a=0; a<groupContainer.getChildCount(); a++){
                            View groupCon = groupContainer.getChildAt(a);
                            TextView tv_group2 = groupCon.findViewById(R.id.tv_group);
                            if(tv_group2.getTag() != null) {
                                if((int) tv_group2.getTag() == 0){
                                    tv_group2.setTextColor(pointTextColor);
                                }else{
                                    tv_group2.setTextColor(fontColor);
                                }
                            }
                        }
                    }catch(Exception e){}
                }
            });
            groupContainer.addView(convertView25);

            for (int i = 0; i < photoItems2.size(); i++) {
                LayoutInflater inflater2 = getLayoutInflater();
                final View convertView2 = inflater2.inflate(R.layout.ledger_group_item, null);
                final TextView groupName = (TextView) convertView2.findViewById(R.id.tv_group);
                final LinearLayout ll_left = (LinearLayout) convertView2.findViewById(R.id.ll_left);
                final LinearLayout ll_right = (LinearLayout) convertView2.findViewById(R.id.ll_right);
                final ImageView iv_group = (ImageView) convertView2.findViewById(R.id.iv_group);

                LinearLayout ll_group_touch = (LinearLayout) convertView2.findViewById(R.id.ll_group_touch);

                ReminderUtils.setFontType(this, groupName);
                groupName.setText(photoItems2.get(i).data3);
                groupName.setTextColor(fontColor);
                try {
                    // mutate gives this tab its own drawable, so setting the ledger's colour from
                    // data7 does not change other tabs inflated from the same layout. An
                    // unparseable colour leaves the default.
                    GradientDrawable iconDrawable = (GradientDrawable) iv_group.getBackground().mutate();
                    iconDrawable.setColor(Color.parseColor(photoItems2.get(i).data7));
                } catch (Exception e) {
                }
                groupName.setTag(photoItems2.get(i).idx);
                // The loop index is copied into a final local because the anonymous listener can
                // only capture effectively final variables.
                final int tabIndex = i;
                // Selects this ledger, reloads its totals, and highlights the tab whose tag equals
                // the ledger's idx.
                ll_group_touch.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ledgerIdx = photoItems2.get(tabIndex).idx;
                        String ledgerName = photoItems2.get(tabIndex).data3;
                        reloadBalanceList();
                        try {
                            for(int a=0; a<groupContainer.getChildCount(); a++){
                                View groupCon = groupContainer.getChildAt(a);
                                TextView tv_group2 = groupCon.findViewById(R.id.tv_group);
                                if(tv_group2.getTag() != null) {
                                    if((int) tv_group2.getTag() == photoItems2.get(tabIndex).idx){
                                        tv_group2.setTextColor(pointTextColor);
                                    }else{
                                        tv_group2.setTextColor(fontColor);
                                    }

                                }
                            }
                        }catch(Exception e){}
                    }
                });
                groupContainer.addView(convertView2);
            }
            // Restores the highlight for a ledger chosen earlier, for example from the intent.
            // With 0 the total tab keeps its initial highlight.
            if(ledgerIdx > 0) {
                try {
                    for (int a = 0; a < groupContainer.getChildCount(); a++) {
                        View groupCon = groupContainer.getChildAt(a);
                        TextView tv_group2 = groupCon.findViewById(R.id.tv_group);
                        if (tv_group2.getTag() != null) {
                            if ((int) tv_group2.getTag() == ledgerIdx) {

                                tv_group2.setTextColor(pointTextColor);
                            } else {
                                tv_group2.setTextColor(fontColor);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Computes twelve periods for year, asks the DAO for the in/out rows of each period, and turns
     * every group into a list row with its summed amount. It then updates the yearly total, the
     * empty view and the scroll position. It relies on adapter, handler and the views from
     * onCreate already being set.
     */
    public final void reloadBalanceList(){
        ArrayList<PhotoItem> photoList2 = new ArrayList<PhotoItem>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // cal1 steps from January 1 to December 1. compareTo returns 1 only once cal1 passes
            // cal2, so the loop runs exactly twelve times, once per month.
            Date d1 = sdf.parse(year+"-01-01");
            Date d2 = sdf.parse(year+"-12-01");

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(d1);
            cal2.setTime(d2);
            String nwYm;
            String stDate;
            String enDate;
            while (cal1.compareTo(cal2) != 1) {
                // Standard day 1 uses plain calendar months, for example "2024-02-01" to the last
                // day that getMonthLastDay reports for February.
                if(standardDay == 1){
                    stDate = cal1.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(standardDay);
                    enDate = cal1.get(Calendar.YEAR)+"-"+StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH)+1)+"-"+StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(stDate));
                }else{
                    // With any standard day other than 1, a period starts on that day in the month
                    // given by getPrevMonth and ends the day before it in the current month. For
                    // example, standardDay 25 in March 2024 ends on "2024-03-24". standardDay
                    // stays 1 when no value is stored, and then the branch above is taken.
                    nwYm = cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1);
                    nwYm = StringUtil.getPrevMonth(nwYm);
                    stDate = nwYm+"-"+ StringUtil.dateNotiFormat(standardDay);
                    enDate = cal1.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(cal1.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(standardDay-1);
                }
                PhotoItem tempData = new PhotoItem();
                tempData.data1 = stDate;
                tempData.data2 = enDate;
                photoList2.add(tempData);
                cal1.add(Calendar.MONTH, 1);
            }
        }catch(Exception e){}

        // photoList2 holds the period bounds in data1 and data2. The result is expected to have
        // one inner list per period, in the same order, so index a lines up with
        // photoList2.get(a).
        ArrayList<ArrayList<PhotoItem>> photoList = ledgerDb.getInoutItemTotal(photoList2, ledgerIdx, inoutIdx);
        items.clear();
        double yearTotal = 0;
        for(int a=0; a<photoList.size(); a++) {
            ArrayList<PhotoItem> tempList = photoList.get(a);
            PhotoItem item = new PhotoItem();
            // For calendar months data1 and data5 hold the first and last dates of month a+1. For
            // custom periods data1 is a formatted "start~end" label and data5 is the end date.
            // data19 and data20 always carry the raw bounds that the handler forwards.
            if(standardDay == 1){
                item.data1 = year+"-"+StringUtil.dateNotiFormat(a+1)+"-01";
                item.data5 = year+"-"+StringUtil.dateNotiFormat(a+1)+"-"+ReminderUtils.getMonthLastDay(year+"-"+StringUtil.dateNotiFormat(a+1));
                try {
                    item.data19 = photoList2.get(a).data1;
                    item.data20 = photoList2.get(a).data2;
                }catch(Exception e){
                    item.data19 = "";
                    item.data20 = "";
                }
            }else{
                try {
                    item.data1 = StringUtil.getTitleDateShortFormat(this, languageCode, photoList2.get(a).data1, dateNotiType) + "~" + StringUtil.getTitleDateShortFormat(this, languageCode, photoList2.get(a).data2, dateNotiType);
                    item.data5 = photoList2.get(a).data2;
                }catch(Exception e){
                    item.data1 = "";
                    item.data5 = "";
                }
                try {
                    item.data19 = photoList2.get(a).data1;
                    item.data20 = photoList2.get(a).data2;
                }catch(Exception e){
                    item.data19 = "";
                    item.data20 = "";
                }
            }
            // data2 and data3 are fixed at "0". Only data4 gets a real amount below.
            item.data2 = "0";
            item.data3 = "0";
            item.data4 = "0";

            double outPrice = 0;
            // Rows marked "IN" and rows marked "OUT" are both added to the same sum, and rows with
            // any other type are ignored. Rows with an empty amount are skipped. Other amounts go
            // to parseDouble without a try, so they must be numeric text.
            for (int i = 0; i < tempList.size(); i++) {
                if (ReminderUtils.nvl(tempList.get(i).data3).equals("IN")) {
                    if(!ReminderUtils.nvl(tempList.get(i).data2).equals("")) {
                        outPrice += Double.parseDouble(tempList.get(i).data2);
                    }
                } else if (ReminderUtils.nvl(tempList.get(i).data3).equals("OUT")) {
                    if(!ReminderUtils.nvl(tempList.get(i).data2).equals("")) {
                        outPrice += Double.parseDouble(tempList.get(i).data2);
                    }
                }
            }

            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 1500.50
            // becomes "1500.5". A zero sum becomes "0", which is shown as "-".
            item.data4 = LogUtil.formatDecimal("#.##", outPrice);
            if(ReminderUtils.nvl(item.data4).equals("0")){
                item.data4 = "-";
            }
            items.add(item);
            yearTotal += outPrice;
        }
        String inTotal = new DecimalFormat("#.##").format(0);
        String outTotal = new DecimalFormat("#.##").format(0);
        // The year total adds up the unrounded sums of all rows. A zero total becomes "-".
        String sumTotal = new DecimalFormat("#.##").format(yearTotal);
        if(ReminderUtils.nvl(sumTotal).equals("0")){
            sumTotal = "-";
        }
        if(ReminderUtils.nvl(sumTotal).equals("-")){
            totalText.setText(sumTotal);
        }else {
            totalText.setText(StringUtil.toMoneyFormat(sumTotal));
        }
        // This call runs after the branch above, so the final text is always what toMoneyFormat
        // returns for sumTotal, including the "-" case.
        totalText.setText(StringUtil.toMoneyFormat(sumTotal));

        adapter.setMultiItemArr(items);
        adapter.notifyDataSetChanged();


        // The empty text shows only when the DAO returned no groups, because a group with no rows
        // still produces a "-" row.
        if(items.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // 해당 위치로 이동

        try{

            // Posted 10 ms later so the selection is applied after the list has taken the new
            // data. For the starting year it selects month minus 2, clamped to 0. In May that is
            // index 3, the April row, so the row before the current month sits at the top. For any
            // other year the list goes back to the first row.
            handler.postDelayed(new Runnable() { @Override public void run() {
                if(baseYear == year){
                    try {
                        int reqMonth = month - 2;
                        if(reqMonth < 0){
                            reqMonth = 0;
                        }
                        listView.setSelection(reqMonth);
                    }catch(Exception e){}
                }else {
                    listView.setSelection(0);
                }
            } }, 10);

        }catch(Exception e){}

    }

    /**
     * Runs on the main looper, so the list access and the activity launch happen on the UI thread.
     * Message 2059 opens the month detail for row arg1, and any other message is ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2059:
                    int sendPage = (int) msg.arg1;

                    Intent intent5 = new Intent(LedgerInoutBalanceActivity.this,LedgerInoutMonthActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing month screen on the back stack
                    // instead of stacking a new copy. Request code 100 marks the result for this
                    // launch.
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // arg1 must be a valid index into items. The start and end dates come from the
                    // raw period bounds, not from the display label.
                    intent5.putExtra("startDate", items.get(sendPage).data19);
                    intent5.putExtra("endDate", items.get(sendPage).data20);
                    intent5.putExtra("ledgerIdx", ledgerIdx);
                    intent5.putExtra("inoutIdx", inoutIdx);
                    intent5.putExtra("inoutName", inoutName);
                    intent5.putExtra("date", dateString);
                    intent5.putExtra("month", true);
                    startActivityForResult(intent5, 100);
                    break;
            }
        }
    };

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Only the chosen year is used, and the month and day are ignored. ledgerIdx goes back to 0
     * before the tabs are rebuilt, so the total tab is selected unless there is at most one
     * ledger, in which case buildGroupTabs picks the first ledger again. baseYear is unchanged, so
     * a different year scrolls to the top.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year2, int monthOfYear, int dayOfMonth) {
            // 날짜 선택이 완료되었을 때
            /* Year, Month, Day 순서
             * view: DatePicker
             * year2: 선택한 연도
             * monthOfYear: 선택한 월 (0~11)
             * dayOfMonth: 선택한 일(1~31) */
            ledgerIdx = 0;
            year = year2;
            monthText.setText(""+year);
            dateString = year2+"-01-01";
            buildGroupTabs();
            reloadBalanceList();
        }
    };

    @Override
    public void onResume(){
        super.onResume();
        if (app24 != null) {
            if(app24.isLedgerInoutBalanceReload){
                reloadBalanceList();
            }
            app24.isLedgerInoutBalanceReload = false;
        }
        // 인증 체크
        ReminderUtils.paymentCheck(this);
    }
}
