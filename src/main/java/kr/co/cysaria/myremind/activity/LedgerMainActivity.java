/*
 * Hosts the main ledger screen for one date: a week strip that pages through weeks, and a tabbed
 * pager with one page per ledger. onCreate seeds default categories on first use, builds both
 * pagers, themes the views from AppSettings and attaches click listeners. Changes of date arrive
 * from tapped week cells (onMyEvent), activity results, changeDate and flags on the application
 * object read in onResume. Each path sets currentDate and then rebuilds the week strip, the title
 * and the ledger pages. The ledger list is held in ledgerList and read by LedgerPagerAdapter when
 * it is built, so the list must be loaded before a new adapter is created.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.LedgerAddClickListener;
import app.listeners.LedgerMainBackListener;
import app.listeners.LedgerMainCalendarListener;
import app.listeners.LedgerMainNextDateListener;
import app.listeners.LedgerMainNoOpListener;
import app.listeners.LedgerMainOpenListener;
import app.listeners.LedgerMainTodayListener;
import app.listeners.LedgerPopupMenuClickListener;
import app.listeners.LedgerPrevDateClickListener;
import app.calendar.view.WeekDayView;
import app.ledger.ui.LedgerPageFragment;
import app.model.CodeEntry;
import app.model.CountRecord;
import app.model.PhotoItem;
import app.util.ActivityCallback;
import app.util.AppSettings;
import app.util.HolidayDao;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.PagerSlidingTabStrip;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

public class LedgerMainActivity extends BaseActivity implements ActivityCallback {

    public static final int DEFAULT_PAGE = 0;
    public TextView titleText;
    public TextView todayText;
    public LinearLayout rootLayout;
    public LinearLayout emptyLayout;
    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public RelativeLayout moreLayout;
    public LinearLayout stickerLayout;
    public RelativeLayout addLayout;
    public LinearLayout weekLine;
    public LinearLayout titleLayout;
    public LinearLayout bottomButtonLayout;
    public Button addButton;
    public Button nextButton;
    public Button prevButton;
    public LinearLayout titleTouchLayout;
    public MyRemindApplication remindApp;
    public ViewPager weekPager;
    public ImageView backImage;
    public ImageView moreImage;
    public ImageView characterImage;
    public ImageView stickerImage;
    public ImageView dotImage;
    public ImageView myPhotoImage;
    public ViewPager dayPager;
    public PagerSlidingTabStrip tabStrip;
    public TextView emptyText;
    public TextView addText;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;
    public int fontColor;

    public RemindDao ledgerDb;
    public LedgerPagerAdapter pagerAdapter;
    /**
     * Ledgers shown as pages for currentDate, reloaded by setupPager and refreshLedgerList. When
     * the user has paid and there is more than one ledger, index 0 holds a synthetic total entry.
     */
    public ArrayList<PhotoItem> ledgerList = new ArrayList<>();

    /**
     * Date the screen shows; it drives the title, the week strip's base week and the ledger query.
     */
    public String currentDate = "";

    /**
     * Page fragment taken as current: first set through setFragment, then replaced on each tab
     * selection.
     */
    public Fragment currentFragment;
    public String ledgerName = "";
    public int ledgerIdx = 0;

    /**
     * Replaced by a new adapter on every setupWeekCalendar call.
     */
    public WeekPagerAdapter weekAdapter;
    /**
     * Five recycled week views, created by WeekPagerAdapter's constructor and indexed by pager
     * position modulo 5.
     */
    public WeekDayView[] weekViews;
    public int weekStartDay = 0; // 일:1, 월:2, 화:3, 수:4, 목:5, 금:6, 토:7
    /**
     * Index into weekViews of the selected week page; onMyEvent focuses the view at this index.
     */
    public int selectedWeekIndex = 0;
    /**
     * Set on any scroll-state change of either pager and cleared when a week page is selected.
     */
    public boolean userScrolling = false;
    public String selectedDate = "";

    /**
     * Maps a recycled week-view index (0 to 4) to the date picked for the page that view last
     * showed.
     */
    public HashMap<Integer, String> pageDates = new HashMap<>();

    /**
     * Pager position to fragment, filled by LedgerPagerAdapter so the tab listener can find the
     * fragment for a selected page.
     */
    public SparseArray<Fragment> fragmentMap = new SparseArray<>();
    /**
     * Once true, later setFragment calls are ignored; nothing shown here resets it.
     */
    public boolean fragmentSet = false;
    /**
     * True when setupPager found no ledgers and showed the empty layout instead of the pager.
     */
    public boolean emptyState = false;
    public boolean paymentPaid = false;
    public boolean fromNotification = false;
    /**
     * Passed to every ledger page fragment; stays 1 when the stored value is empty or not a
     * number.
     */
    public int standardDay = 1;
    public PopupWindow popup;
    /**
     * Copy of the ledger week-start setting, refreshed in setupWeekCalendar; 0 starts weeks on
     * Monday, any other value on Sunday.
     */
    public int weekStartOption = 0;

    public int bgIconType;
    public int topBgIconType;
    public int dateNotiType = 0;
    public String language = "";

    /**
     * Steps run in a set order: views are bound first, then the database is seeded and pages
     * built, then colours and icons applied, and click listeners are attached last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_main);

        remindApp = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        fromNotification = intent.getBooleanExtra("isNoti", false);

        // Opened from a notification: every activity tracked on the application is finished and
        // this one becomes the only entry, so back leaves the app; the back icon becomes a home
        // icon further down.
        if (fromNotification) {
            try {
                for (int i = 0; i < remindApp.actArr.size(); i++) {
                    remindApp.actArr.get(i).finish();
                }
                remindApp.actArr.clear();
                remindApp.actArr.add(this);
            } catch (Exception e) {
            }
        }

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);

        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);

        backImage = (ImageView) findViewById(R.id.iv_back);
        myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        dayPager = (ViewPager) findViewById(R.id.pager);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        moreImage = (ImageView) findViewById(R.id.iv_more);
        addButton = (Button) findViewById(R.id.bt_add);
        weekPager = (ViewPager) findViewById(R.id.viewPager);
        weekLine = (LinearLayout) findViewById(R.id.ll_week_line);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        addText = (TextView) findViewById(R.id.tv_add);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        addLayout = (RelativeLayout) findViewById(R.id.rl_add);

        keyboardLayout = (SoftKeyboardLsnedRelativeLayout) findViewById(R.id.sk_layout);
        todayText = (TextView) findViewById(R.id.tv_today);
        titleTouchLayout = (LinearLayout) findViewById(R.id.ll_title_touch);

        nextButton = (Button) findViewById(R.id.bt_next);
        prevButton = (Button) findViewById(R.id.bt_prev);

        bottomButtonLayout = (LinearLayout) findViewById(R.id.ll_bottom_btn);

        keyboardLayout.addSoftKeyboardLsner(
                new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
                    @Override
                    public void onSoftKeyboardHide() {}

                    @Override
                    public void onSoftKeyboardShow() {}
                });

        // Read once here and again in onResume; it gates the total page and the prev/next buttons.
        paymentPaid = ReminderUtils.paymentCheck(this);

        // A missing or empty "date" extra falls back to today.
        if (ReminderUtils.nvl(date).equals("")) {
            currentDate = StringUtil.currentDate();
        } else {
            currentDate = date;
        }

        ledgerDb = new RemindDao(this);
        // A count of zero means nothing has been stored yet, so default rows are written once: one
        // setting row, ten income/expense categories and five payment categories.
        if (ledgerDb.getLedgerSettingCount() == 0) {

            // The setting row stores "Y" in data3 and empty strings in every other slot from data4
            // to data30.
            PhotoItem settingItem = new PhotoItem();
            settingItem.data1 = "LEDGER_SETTING";
            settingItem.data2 = "LEDGER_SETTING_INFO";
            settingItem.data3 = "Y";
            settingItem.data4 = "";
            settingItem.data5 = "";
            settingItem.data6 = "";
            settingItem.data7 = "";
            settingItem.data8 = "";
            settingItem.data9 = "";
            settingItem.data10 = "";
            settingItem.data11 = "";
            settingItem.data12 = "";
            settingItem.data13 = "";
            settingItem.data14 = "";
            settingItem.data15 = "";
            settingItem.data16 = "";
            settingItem.data17 = "";
            settingItem.data18 = "";
            settingItem.data19 = "";
            settingItem.data20 = "";
            settingItem.data21 = "";
            settingItem.data22 = "";
            settingItem.data23 = "";
            settingItem.data24 = "";
            settingItem.data25 = "";
            settingItem.data26 = "";
            settingItem.data27 = "";
            settingItem.data28 = "";
            settingItem.data29 = "";
            settingItem.data30 = "";
            ledgerDb.setMultiInfo4(settingItem);

            // Each category row keeps the same order of fields: group keys in data1 and data2, a
            // localized name, an order number counting from 1 within IN, OUT or the payment group,
            // a timestamp, a kind and an icon code.
            PhotoItem item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.in_item1);
            item1.data4 = "1";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "IN";
            item1.data7 = "I12";
            // Every seeded name goes through setSinglequoteReplace_String before it is stored.
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.in_item2);
            item1.data4 = "2";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "IN";
            item1.data7 = "I7";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.in_item3);
            item1.data4 = "3";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "IN";
            item1.data7 = "I2";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.in_item4);
            item1.data4 = "4";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "IN";
            item1.data7 = "I6";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item1);
            item1.data4 = "1";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I50";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item2);
            item1.data4 = "2";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I62";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item3);
            item1.data4 = "3";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I60";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item4);
            item1.data4 = "4";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I34";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item5);
            item1.data4 = "5";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I52";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            item1 = new PhotoItem();
            item1.data1 = "INOUT_CATEGORY";
            item1.data2 = "INOUT_INFO";
            item1.data3 = getResources().getString(R.string.out_item6);
            item1.data4 = "6";
            item1.data5 = StringUtil.dtCurrent();
            item1.data6 = "OUT";
            item1.data7 = "I6";
            item1.data3 = StringUtil.setSinglequoteReplace_String(item1.data3);
            ledgerDb.setMultiInfo4(item1);

            // The first payment row gets data6 "NONE" and order 1, and the other four get an empty
            // data6 and orders 2 to 5.
            PhotoItem item2 = new PhotoItem();
            item2.data1 = "PAY_CATEGORY";
            item2.data2 = "PAY_INFO";
            item2.data3 = getResources().getString(R.string.pay_item5);
            item2.data4 = "1";
            item2.data5 = StringUtil.dtCurrent();
            item2.data6 = "NONE";
            item2.data7 = "I17";
            item2.data3 = StringUtil.setSinglequoteReplace_String(item2.data3);
            ledgerDb.setMultiInfo4(item2);

            item2 = new PhotoItem();
            item2.data1 = "PAY_CATEGORY";
            item2.data2 = "PAY_INFO";
            item2.data3 = getResources().getString(R.string.pay_item1);
            item2.data4 = "2";
            item2.data5 = StringUtil.dtCurrent();
            item2.data6 = "";
            item2.data7 = "I5";
            item2.data3 = StringUtil.setSinglequoteReplace_String(item2.data3);
            ledgerDb.setMultiInfo4(item2);

            item2 = new PhotoItem();
            item2.data1 = "PAY_CATEGORY";
            item2.data2 = "PAY_INFO";
            item2.data3 = getResources().getString(R.string.pay_item2);
            item2.data4 = "3";
            item2.data5 = StringUtil.dtCurrent();
            item2.data6 = "";
            item2.data7 = "I4";
            item2.data3 = StringUtil.setSinglequoteReplace_String(item2.data3);
            ledgerDb.setMultiInfo4(item2);

            item2 = new PhotoItem();
            item2.data1 = "PAY_CATEGORY";
            item2.data2 = "PAY_INFO";
            item2.data3 = getResources().getString(R.string.pay_item3);
            item2.data4 = "4";
            item2.data5 = StringUtil.dtCurrent();
            item2.data6 = "";
            item2.data7 = "I13";
            item2.data3 = StringUtil.setSinglequoteReplace_String(item2.data3);
            ledgerDb.setMultiInfo4(item2);

            item2 = new PhotoItem();
            item2.data1 = "PAY_CATEGORY";
            item2.data2 = "PAY_INFO";
            item2.data3 = getResources().getString(R.string.pay_item4);
            item2.data4 = "5";
            item2.data5 = StringUtil.dtCurrent();
            item2.data6 = "";
            item2.data7 = "I3";
            item2.data3 = StringUtil.setSinglequoteReplace_String(item2.data3);
            ledgerDb.setMultiInfo4(item2);
        }

        // language is still empty at this point; setupWeekCalendar calls updateTitle again after
        // language is read, so the final title uses the device locale.
        updateTitle();

        // Any parse failure is swallowed, which leaves standardDay at 1.
        try {
            String day = ledgerDb.getStandardDay();
            if (!ReminderUtils.nvl(day).equals("")) {
                standardDay = Integer.parseInt(day);
            }

        } catch (Exception e) {
        }

        // Must run before the listener below is attached, because setupPager attaches the pager to
        // tabStrip.
        setupPager();

        ledgerViewPageChangeListener();

        // Every colour is parsed from a string setting with Color.parseColor, which throws on a
        // malformed value; these parses are not guarded.
        AppSettings.getInstance();
        int topBarColor = Color.parseColor(AppSettings.topBgColor);

        AppSettings.getInstance();
        int topBarFontColor = Color.parseColor(AppSettings.topFontColor);

        AppSettings.getInstance();
        int baseColor = Color.parseColor(AppSettings.bgColor);

        AppSettings.getInstance();
        fontColor = Color.parseColor(AppSettings.fontColor);

        AppSettings.getInstance();
        int pointColor = Color.parseColor(AppSettings.pointColor);

        AppSettings.getInstance();
        int lineColor = Color.parseColor(AppSettings.lineColor);

        AppSettings.getInstance();
        int titleLineColor = Color.parseColor(AppSettings.titleLineColor);

        AppSettings.getInstance();
        int fontType = AppSettings.statusBarFontColor;

        AppSettings.getInstance();
        topBgIconType = AppSettings.topBgIcon;

        AppSettings.getInstance();
        bgIconType = AppSettings.bgIcon;

        AppSettings.getInstance();
        String btnType = AppSettings.btnType;

        AppSettings.getInstance();
        String btnColor = AppSettings.btnColor;

        AppSettings.getInstance();
        dateNotiType = AppSettings.dateNotiType;

        AppSettings.getInstance();
        try {
            // The status bar takes the top-bar colour; any failure leaves the window at its
            // default colour.
            int sdkVer = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBarColor);

            // API 30 and later use WindowInsetsController; older versions use the deprecated
            // system UI visibility flags. With fontType 1 the bar gets the light appearance (dark
            // icons), and with any other value the flag is cleared.
            if (sdkVer >= 30) {
                WindowInsetsController controller =
                        getWindow().getDecorView().getWindowInsetsController();
                if (fontType == 1) { // LIGHT_STATUS_BAR
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (fontType == 1) { // LIGHT_STATUS_BAR
                    getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }

        headLayout.setBackgroundColor(topBarColor);
        rootLayout.setBackgroundColor(baseColor);
        weekLine.setBackgroundColor(topBarColor);

        // Each cast is guarded so that a background which is not a GradientDrawable is left
        // unchanged rather than crashing.
        try {
            GradientDrawable imgBg = (GradientDrawable) stickerLayout.getBackground();
            imgBg.setColor(baseColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable imgBg = (GradientDrawable) titleLayout.getBackground();
            imgBg.setColor(titleLineColor);
        } catch (Exception e) {
        }

        try {
            GradientDrawable iconBg = (GradientDrawable) addLayout.getBackground();
            iconBg.setColor(topBarColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);
        ReminderUtils.setFontType(this, addText);
        ReminderUtils.setFontTypeBold(this, todayText);

        titleText.setTextColor(topBarFontColor);
        emptyText.setTextColor(fontColor);
        addText.setTextColor(topBarFontColor);
        todayText.setTextColor(topBarFontColor);

        // topBgIconType 0 selects the white icon set; any other value selects the dark set.
        if (topBgIconType == 0) { // 다크
            backImage.setImageResource(R.drawable.back_w);
            moreImage.setImageResource(R.drawable.more_w);

            if (fromNotification) {
                backImage.setImageResource(R.drawable.home_w);
            }
        } else {
            backImage.setImageResource(R.drawable.back);
            moreImage.setImageResource(R.drawable.more);
            if (fromNotification) {
                backImage.setImageResource(R.drawable.home);
            }
        }

        AppSettings.getInstance();
        // charType "C" shows a built-in character image, "P" loads a photo file whose path is
        // stored in charName, and any other value hides both images.
        if (ReminderUtils.nvl(AppSettings.charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.charName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.charType).equals("P")) {

                characterImage.setVisibility(View.GONE);

                // The stored path is turned into a file URI and loaded at 300 by 300 without any
                // transformation.
                Glide.with(this)
                        .load("file://" + AppSettings.charName)
                        .apply(
                                new RequestOptions()
                                        .override(300, 300)
                                        .dontTransform())
                        .into(myPhotoImage);
            } else {
                myPhotoImage.setVisibility(View.GONE);
                characterImage.setVisibility(View.GONE);
            }
        }

        AppSettings.getInstance();
        // stickerType "S" shows a sticker and "D" a dot image, both named by stickerName; any
        // other value hides both.
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                stickerImage.setVisibility(View.GONE);
                AppSettings.getInstance();
                dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
            } else {
                dotImage.setVisibility(View.GONE);
                stickerImage.setVisibility(View.GONE);
            }
        }

        // One try block covers the icons and the tints, so a failure at any step, such as a
        // malformed btnColor, skips every step after it.
        try {
            if (ReminderUtils.nvl(btnType).equals("W")) {
                Drawable addIcon = getResources().getDrawable(R.drawable.main_add_w);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, addIcon, null, null);

                Drawable dateIcon1 = getResources().getDrawable(R.drawable.date_prev);
                prevButton.setCompoundDrawablesWithIntrinsicBounds(null, dateIcon1, null, null);

                Drawable dateIcon2 = getResources().getDrawable(R.drawable.date_next);
                nextButton.setCompoundDrawablesWithIntrinsicBounds(null, dateIcon2, null, null);
            } else {
                Drawable addIcon = getResources().getDrawable(R.drawable.main_add);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, addIcon, null, null);

                Drawable dateIcon1 = getResources().getDrawable(R.drawable.date_prev_b);
                prevButton.setCompoundDrawablesWithIntrinsicBounds(null, dateIcon1, null, null);

                Drawable dateIcon2 = getResources().getDrawable(R.drawable.date_next_b);
                nextButton.setCompoundDrawablesWithIntrinsicBounds(null, dateIcon2, null, null);
            }

            // The three buttons share one background colour taken from btnColor.
            GradientDrawable bgAddShape = (GradientDrawable) addButton.getBackground();
            bgAddShape.setColor(Color.parseColor(btnColor));

            GradientDrawable bgPrevShape = (GradientDrawable) prevButton.getBackground();
            bgPrevShape.setColor(Color.parseColor(btnColor));

            GradientDrawable bgNextShape = (GradientDrawable) nextButton.getBackground();
            bgNextShape.setColor(Color.parseColor(btnColor));
        } catch (Exception ee) {
        }

        // Needs API 24 for getLocales; the language code is passed to the title formatter.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        AppSettings.getInstance();
        // Prev/next buttons show only when the setting is 1 and the user has paid; otherwise they
        // are hidden.
        if (AppSettings.prevNextMainIcon == 1) {
            if (paymentPaid) {
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            } else {
                prevButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }
        } else {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

        // Builds the week strip for currentDate and also re-runs updateTitle with the language
        // read above.
        setupWeekCalendar();

        viewPageChangeListener();

        // Each listener gets this activity and acts on its public fields and methods.
        backLayout.setOnClickListener(new LedgerMainBackListener(this));
        titleTouchLayout.setOnClickListener(new LedgerMainCalendarListener(this));
        todayText.setOnClickListener(new LedgerMainTodayListener(this));
        moreLayout.setOnClickListener(new LedgerPopupMenuClickListener(this));
        addButton.setOnClickListener(new LedgerAddClickListener(this));
        bottomButtonLayout.setOnClickListener(new LedgerMainNoOpListener(this));
        prevButton.setOnClickListener(new LedgerPrevDateClickListener(this));
        nextButton.setOnClickListener(new LedgerMainNextDateListener(this));
        emptyLayout.setOnClickListener(new LedgerMainOpenListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats currentDate with the current language and dateNotiType into the header.
     */
    public final void updateTitle() {
        String title =
                StringUtil.getTitleDateFormat(this, language, currentDate, 0, dateNotiType);
        titleText.setText(title);
    }

    /**
     * An empty or null date is ignored. Otherwise the week strip, title and ledger pages are
     * rebuilt, and the first page is selected, which is the total page when there is one.
     */
    public final void changeDate(String date) {
        if (!ReminderUtils.nvl(date).equals("")) {

            currentDate = date;

            // setupWeekCalendar already calls updateTitle, so the next call sets the same text a
            // second time.
            setupWeekCalendar();
            updateTitle();
            refreshLedgerList();
            // Jumps to page 0 with no animation.
            dayPager.setCurrentItem(0, false);
        }
    }

    /**
     * Reloads the ledgers for currentDate into the strip and the adapter, building a new adapter
     * when the page count changed. While no adapter exists yet, setupPager does the work instead;
     * otherwise the empty layout is neither shown nor hidden.
     */
    public final void refreshLedgerList() {

        if (pagerAdapter == null) {
            setupPager();
            return;
        }

        // Called with false, as in setupPager, so both methods query the same set of ledgers.
        ledgerList = ledgerDb.getLedgerList(currentDate, false);

        // Example: three ledgers whose data30 values are "0", "0" and "2" give a total entry with
        // data30 "1", and the list grows to four pages. A single ledger gets no total entry.
        if (paymentPaid && ledgerList.size() > 1) {
            PhotoItem item = new PhotoItem();
            item.idx = 0;
            item.data1 = "LEDGER_CATEGORY";
            item.data2 = "LEDGER_INFO";
            item.data3 = getResources().getString(R.string.ledger_total);
            boolean isLedgerData = false;
            // Stops at the first ledger whose data30 is anything other than "0".
            for (int k = 0; k < ledgerList.size(); k++) {
                if (!ReminderUtils.nvl(ledgerList.get(k).data30).equals("0")) {
                    isLedgerData = true;
                    break;
                }
            }

            if (isLedgerData == true) {
                item.data30 = "1";
            } else {
                item.data30 = "0";
            }

            // Inserted at index 0 so the total is the first tab.
            ledgerList.add(0, item);
        }

        // An empty result leaves the old adapter and strip as they were.
        if (ledgerList.size() > 0) {
            tabStrip.setMultiItemArr(ledgerList);
            // A new adapter is built only when the page count changes; with the same count, the
            // existing adapter is only notified, and its getItemPosition makes every page be
            // rebuilt.
            if (pagerAdapter.getCount() != ledgerList.size()) {
                pagerAdapter = new LedgerPagerAdapter(getSupportFragmentManager(), 1);
                dayPager.setAdapter(pagerAdapter);
                tabStrip.setViewPager(dayPager);
            }
            tabStrip.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the ledgers, adds the total entry when allowed, and either shows the empty layout or
     * builds a fresh adapter attached to the tab strip. On an empty result pagerAdapter stays as
     * it was, so refreshLedgerList keeps delegating here while it is null.
     */
    public final void setupPager() {

        boolean pageIndicatorView = true;

        ledgerList = ledgerDb.getLedgerList(currentDate, false);

        // Worked out before the total entry is added, so it reflects the real ledger count: one
        // ledger hides the tab strip.
        if (ledgerList.size() > 1) {
            pageIndicatorView = true;
        } else {
            pageIndicatorView = false;
        }

        // Same total-entry rule as in refreshLedgerList.
        if (paymentPaid && ledgerList.size() > 1) {
            PhotoItem item = new PhotoItem();
            item.idx = 0;
            item.data1 = "LEDGER_CATEGORY";
            item.data2 = "LEDGER_INFO";
            item.data3 = getResources().getString(R.string.ledger_total);
            boolean isLedgerData = false;
            for (int k = 0; k < ledgerList.size(); k++) {
                if (!ReminderUtils.nvl(ledgerList.get(k).data30).equals("0")) {
                    isLedgerData = true;
                    break;
                }
            }

            if (isLedgerData == true) {
                item.data30 = "1";
            } else {
                item.data30 = "0";
            }

            ledgerList.add(0, item);
        }

        // Returns before any adapter is made; the empty layout has its own click listener.
        if (ledgerList.size() == 0) {
            emptyState = true;
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyState = false;
            emptyLayout.setVisibility(View.GONE);
        }

        tabStrip.setMultiItemArr(ledgerList);

        // 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page
        // on screen is resumed.
        pagerAdapter = new LedgerPagerAdapter(getSupportFragmentManager(), 1);

        dayPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(dayPager);

        // This method only ever hides the strip; onResume calls it again once a paid user's strip
        // is hidden.
        if (!pageIndicatorView) {
            tabStrip.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the week strip from scratch: a new adapter whose base is the week of currentDate,
     * shown at its middle page.
     */
    public final void setupWeekCalendar() {
        try {
            AppSettings.getInstance();
            weekStartOption = AppSettings.ledgerWeekCalendarStartItem;
        } catch (Exception e) {
        }

        updateTitle();

        Calendar today = Calendar.getInstance();
        // The Calendar from getDateCal is handed to the adapter, whose constructor moves it to the
        // start of the week.
        Calendar dateCal = ReminderUtils.getDateCal(currentDate);
        weekStartDay = dateCal.get(Calendar.DAY_OF_WEEK);

        // Creating the adapter also replaces weekViews with five new views.
        weekAdapter = new WeekPagerAdapter(this, dateCal);
        weekPager.setAdapter(weekAdapter);
        // Page 7500 is the base week, which leaves about 7500 weeks to either side.
        weekPager.setCurrentItem(weekAdapter.getPosition());
        weekPager.setOffscreenPageLimit(1);
        weekAdapter.notifyDataSetChanged();
    }

    /**
     * Tracks which recycled week view is on screen so that onMyEvent can focus a date in it.
     */
    public void viewPageChangeListener() {
        weekPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Uses the same modulo 5 as instantiateItem, so the index points at the
                        // view drawn for this page.
                        selectedWeekIndex = position % 5;
                        if (userScrolling) {
                            userScrolling = false;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Raised for every scroll state, including idle.
                        userScrolling = true;
                    }

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}
                });
    }

    /**
     * Called by a WeekDayView when a date is picked; the activity registers itself on each view in
     * WeekPagerAdapter's constructor.
     */
    @Override
    public void onMyEvent(String date) {
        currentDate = date;

        updateTitle();

        // Clears the touch mark on all five views before marking the new date, so only one cell
        // stays marked across pages.
        for (int i = 0; i < weekViews.length; i++) {
            weekViews[i].touchImageClear();
        }

        // Unlike changeDate, this keeps the current week adapter and only refreshes the title, the
        // focus and the ledger pages.
        weekViews[selectedWeekIndex].setItemFocus(currentDate);

        refreshLedgerList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-checks payment and handles refresh flags that other screens set on the application
     * object.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-read here so that a purchase made on another screen takes effect.
        paymentPaid = ReminderUtils.paymentCheck(this);

        // A paid user whose strip is hidden gets the pager rebuilt, which adds the total page and
        // re-runs the strip visibility rule.
        if (paymentPaid) {
            if (tabStrip.getVisibility() == View.GONE) {
                setupPager();
            }
        }

        if (remindApp != null) {
            // Restarts this screen on the same date with no transition; the code below still runs
            // after finish().
            if (remindApp.isLedgerUpdate) {
                Intent intent = new Intent(this, LedgerMainActivity.class);
                intent.putExtra("date", currentDate);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }

            // Flags are cleared after they are read, so each request runs only once.
            remindApp.isLedgerUpdate = false;

            // Rebuilds the week strip and the ledger pages without restarting the activity.
            if (remindApp.isLedgerMonthUpdate) {
                setupWeekCalendar();
                refreshLedgerList();
            }

            remindApp.isLedgerMonthUpdate = false;

            // A non-empty copy date moves the screen to that date; the field is then cleared to an
            // empty string so it runs only once.
            try {
                if (remindApp.ledgerCopyInserDate != null) {
                    if (!ReminderUtils.nvl(remindApp.ledgerCopyInserDate).equals("")) {
                        changeDate(remindApp.ledgerCopyInserDate);
                    }

                    remindApp.ledgerCopyInserDate = "";
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Only RESULT_OK results are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the detail editor, which both ledgerDetailEdit and case 300 start with
                // request code 100.
                case 100:
                    try {
                        String selectDate = data.getStringExtra("date");

                        // Changes date only when the returned date is non-empty and differs from
                        // the one shown.
                        if (!ReminderUtils.nvl(selectDate).equals("")
                                && !ReminderUtils.nvl(currentDate).equals(selectDate)) {
                            changeDate(selectDate);
                        }

                    } catch (Exception e) {
                    }

                    // Runs even when the date did not change or the extra could not be read, so
                    // edits on the same day are shown.
                    setupWeekCalendar();
                    refreshLedgerList();
                    break;
                // currentDate is overwritten with the returned value before it is checked, and
                // views refresh only when that value is non-empty.
                case 200:
                    currentDate = data.getStringExtra("date");
                    if (!ReminderUtils.nvl(currentDate).equals("")) {
                        setupWeekCalendar();
                        updateTitle();
                        refreshLedgerList();
                        dayPager.setCurrentItem(0, false);
                    }
                    break;

                // A ledger picked on another screen opens the detail editor for currentDate, and
                // its result comes back through case 100.
                case 300:
                    int siteIdx = data.getIntExtra("idx", 0);
                    String siteName = data.getStringExtra("name");

                    Intent intent = new Intent(this, LedgerDetailEditActivity.class);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("currentDate", currentDate);
                    intent.putExtra("ledgerIdx", siteIdx);
                    intent.putExtra("ledgerName", siteName);
                    startActivityForResult(intent, 100);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Records the fragment and ledger that the add and popup listeners act on until a tab is
     * selected.
     */
    public void setFragment(Fragment fragment, int ledgerIdx, String ledgerName) {
        // Only the first call counts; page fragments that call this afterwards are ignored.
        if (fragmentSet) {
            return;
        }

        fragmentSet = true;
        currentFragment = fragment;
        this.ledgerIdx = ledgerIdx;
        this.ledgerName = ledgerName;
    }

    /**
     * Opens the detail editor for one entry of a ledger on currentDate; CLEAR_TOP with SINGLE_TOP
     * reuses an editor already on top of the back stack instead of stacking another.
     */
    public void ledgerDetailEdit(int selectItem, int ledgerIdx, String ledgerName) {
        Intent intent = new Intent(this, LedgerDetailEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("currentDate", currentDate);
        intent.putExtra("ledgerIdx", ledgerIdx);
        intent.putExtra("ledgerName", ledgerName);
        intent.putExtra("idx", selectItem);
        startActivityForResult(intent, 100);
    }

    /**
     * Keeps currentFragment, ledgerIdx and ledgerName in step with the selected ledger tab.
     */
    public void ledgerViewPageChangeListener() {
        tabStrip.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        userScrolling = true;
                    }

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        // fragmentMap is filled in getItem and instantiateItem, and the casts
                        // assume every page is a LedgerPageFragment.
                        currentFragment = fragmentMap.get(position);

                        ledgerIdx = ((LedgerPageFragment) currentFragment).getLedgerIdx();
                        ledgerName = ((LedgerPageFragment) currentFragment).getLedgerName();
                    }
                });
    }

    /**
     * Page titles, ledger ids and names are copied out of ledgerList when the adapter is built;
     * later changes to the list reach it only through a new adapter.
     */
    public class LedgerPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Sized from ledgerList at construction; its length is the page count that
         * refreshLedgerList compares against.
         */
        public String[] titles = new String[ledgerList.size()];
        public int[] indexes;
        public String[] titleNames;

        public LedgerPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);

            for (int i = 0; i < ledgerList.size(); i++) {
                titles[i] = ledgerList.get(i).data3;
            }

            indexes = new int[ledgerList.size()];
            titleNames = new String[ledgerList.size()];
            for (int i = 0; i < ledgerList.size(); i++) {
                indexes[i] = ledgerList.get(i).idx;
                titleNames[i] = ledgerList.get(i).data3;
            }
        }

        /**
         * The fixed page count taken when the adapter was built.
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Each page gets its position, its ledger id (0 for the total entry), its name and
         * standardDay.
         */
        @Override
        public Fragment getItem(int position) {
            LedgerPageFragment pageFragment =
                    LedgerPageFragment.newInstance(
                            position, indexes[position], titleNames[position], standardDay);

            fragmentMap.put(position, pageFragment); // 프래그먼트를 미리 저장해둡니다.

            return pageFragment;
        }

        /**
         * FragmentStatePagerAdapter can bring a fragment back from saved state without calling
         * getItem, so the map is also filled here to keep every live page findable.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            fragmentMap.put(position, (Fragment) item);
            return item;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged discard and recreate every page, so the pages
         * reload their data.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * An endless-looking week strip: 15000 virtual pages centred on the base week, drawn with five
     * WeekDayView objects that are reused.
     */
    public class WeekPagerAdapter extends PagerAdapter {

        /**
         * First day of the base week; the Calendar passed in is changed in place.
         */
        public final Calendar baseCalendar;
        public Context context;

        /**
         * Moves the given Calendar to the first day of its week and creates the five shared views.
         */
        public WeekPagerAdapter(Context context, Calendar baseCalendar) {
            this.context = context;

            // 주의 시작일(월요일 또는 일요일)로 이동
            if (weekStartOption == 0) {
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Example: a Wednesday (4) moves by
                // 2 - 4 = -2 days to Monday; a Sunday (1) moves by +1 to the following Monday,
                // which instantiateItem makes up for.
                baseCalendar.add(Calendar.DAY_OF_MONTH, 2 - baseCalendar.get(Calendar.DAY_OF_WEEK));
            } else {
                baseCalendar.add(Calendar.DAY_OF_MONTH, 1 - baseCalendar.get(Calendar.DAY_OF_WEEK));
            }

            this.baseCalendar = baseCalendar;
            // Five is enough for this pager: with an offscreen limit of 1, at most three
            // neighbouring positions are live, and these never share a remainder modulo 5.
            weekViews = new WeekDayView[5]; // 5개의 뷰만 생성

            for (int i = 0; i < 5; i++) {
                WeekDayView weekDayView = new WeekDayView(LedgerMainActivity.this);
                weekDayView.setMyEventListener(LedgerMainActivity.this);
                weekViews[i] = weekDayView;
            }
        }

        /**
         * About 143 years of weeks on each side of the base page.
         */
        @Override
        public int getCount() {
            return 15000; // 가상의 큰 값
        }

        /**
         * Centre page, showing the base week.
         */
        public int getPosition() {
            return 7500;
        }

        /**
         * Builds page position as a week offset from the base week, fills one of the shared views
         * with its seven dates, ledger events and holidays, and adds that view to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Example: page 7501 is one week after the base and page 7499 one week before.
            int weeksFromBase = position - 7500;
            // 선택한 날짜가 일요일이면 한 주 이전으로 이동
            if (weekStartDay == Calendar.SUNDAY && weekStartOption == 0) {
                // This shift applies only under start option 0. With option 1, a Sunday date's
                // base is that same Sunday, so page 7500 already starts on it.
                weeksFromBase -= 1;
            }

            // Cloned so that stepping through the days never moves baseCalendar.
            Calendar calendar = (Calendar) baseCalendar.clone();
            calendar.add(Calendar.DAY_OF_MONTH, weeksFromBase * 7);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            // 날짜를 문자열로 만든 뒤 하루씩 이동
            String sunDate = dateFormat.format(calendar.getTime());
            // The seven strings are consecutive days starting on the page's first day; under
            // option 0 the first of them is a Monday, whatever its variable name says.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String monDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String tueDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String wedDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String thuDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String friDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String satDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // Takes the string at offset weekStartDay - 1 among the seven; for example Wednesday
            // (4) takes the fourth string.
            String pageDate;
            switch (weekStartDay) {
                case Calendar.SUNDAY: // 일요일
                    pageDate = sunDate;
                    break;
                case Calendar.MONDAY: // 월요일
                    pageDate = monDate;
                    break;
                case Calendar.TUESDAY: // 화요일
                    pageDate = tueDate;
                    break;
                case Calendar.WEDNESDAY: // 수요일
                    pageDate = wedDate;
                    break;
                case Calendar.THURSDAY: // 목요일
                    pageDate = thuDate;
                    break;
                case Calendar.FRIDAY: // 금요일
                    pageDate = friDate;
                    break;
                case Calendar.SATURDAY: // 토요일
                    pageDate = satDate;
                    break;
                default:
                    pageDate = "";
                    break;
            }

            // Matches selectedWeekIndex in the page-change listener.
            int weekViewIndex = position % 5; // 5개의 weekview만 사용됩니다.

            // Records which date this recycled view was built for.
            pageDates.put(weekViewIndex, pageDate);

            // 기존에 만들어둔 weekViews 중 하나를 재사용합니다.
            WeekDayView weekView = weekViews[weekViewIndex];
            container.addView(weekView);

            // Ledger events are fetched for the page's first through seventh day.
            ArrayList<CountRecord> ledgerEventList = ledgerDb.getLedgerEvent(sunDate, satDate);

            ArrayList<CodeEntry> holidayEventList = new ArrayList<>();

            // Holidays are looked up only when the holiday database file exists. The range runs
            // from a month before to a month after pageDate, and any failure leaves the list
            // empty.
            try {
                File f =
                        new File(
                                "/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
                if (f.isFile()) {

                    HolidayDao holidayDao = new HolidayDao(context);

                    String prevMonthDate = StringUtil.getPrevMonthDate(pageDate);
                    String nextMonthDate = StringUtil.getNextMonthDate(pageDate);

                    holidayEventList = holidayDao.getHolidayDateRange(prevMonthDate, nextMonthDate);
                }
            } catch (Exception e) {
            }

            // The view is redrawn on every instantiation, because the same five objects are used
            // across all pages.
            weekView.make(
                    sunDate,
                    monDate,
                    tueDate,
                    wedDate,
                    thuDate,
                    friDate,
                    satDate,
                    weekStartDay,
                    currentDate,
                    selectedDate,
                    ledgerEventList,
                    holidayEventList,
                    weekStartOption);

            return weekView;
        }

        /**
         * Only detaches the shared view; it is added back and redrawn the next time its slot is
         * instantiated.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 페이지를 재사용하지만 컨테이너에서 제거
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Together with notifyDataSetChanged in setupWeekCalendar, this makes every live page be
         * rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // 항상 새로고침
        }
    }
}
