/*
 * Shows the ledger entries recorded under one payment method as a list split into date sections,
 * with income and expense totals above it. onCreate reads the launch extras into fields, applies
 * theme colors and icons from AppSettings, builds the ledger tab strip through refreshGroupTabs
 * unless month mode is on, and then calls reloadItems. reloadItems queries RemindDao with the
 * shared filter fields (date range, selectedLedgerIdx, payIdx, year, payFlag, filterKey,
 * searchKeyword), adds up the totals, inserts header rows and refreshes the adapter. Tab clicks,
 * the year picker and returning child screens change those fields and then call reloadItems again,
 * so those fields are the only input to each reload.
 */
package kr.co.cysaria.myremind.activity;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LedgerPayMonthCloseListener;
import app.listeners.LedgerFilterMenuListener;
import app.listeners.LedgerPayMonthDatePickListener;
import app.listeners.LedgerPayBalanceOpenListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.LedgerMonthAdapter;
import app.model.PhotoItem;
import app.model.PhotoGroup;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.PinnedSectionListView;

/**
 * Every view and state field is public, so any listener object that is given this activity (as the
 * four click listeners are in onCreate) can read or change them directly.
 */
public class LedgerPayMonthActivity extends BaseActivity {

    public TextView titleText, emptyText, sumMenuText, listMenuText, inTotalText, outTotalText, dateText;
    public LinearLayout rootLayout, titleLayout, emptyLayout, groupLayout, dateLayout,
            totalLayout, sumMenuLayout, sumMenuBottomLayout, listMenuBottomLayout, tabLayout,
            stickerLayout;
    /**
     * Flat list shown by the adapter, mixing date header rows (itemType 0) with entry rows
     * (itemType 1). The adapter gets this same instance in onCreate, and reloadItems clears and
     * refills it in place.
     */
    public ArrayList<PhotoGroup> items = new ArrayList<>();
    public PinnedSectionListView infoListView;
    public LedgerMonthAdapter ledgerAdapter;

    public RelativeLayout backLayout, moreLayout, headLayout;
    public ImageView backImage, dateImage, moreImage, myPhotoImage, characterImage, stickerImage, dotImage;
    public PopupWindow popupWindow;
    /**
     * Icon variant switches: 0 picks the white "_w" drawables, and any other value picks the plain
     * ones (topBgIcon for back/more, bgIcon for the date arrow).
     */
    public int topBgIcon = 0;
    public int bgIcon = 0;
    public String currentDate = "";
    /**
     * Holds the data20 value of the last header row that reloadItems added, so it can tell when
     * the next entry starts a new section.
     */
    public String lastGroupDate = "";
    /**
     * 0 means the combined total tab (all ledgers); any other value is the idx of one ledger,
     * matching the tag on its tab. onCreate also uses it to choose the adapter's sum flag.
     */
    public int selectedLedgerIdx = 0;
    /**
     * Comes from the "month" extra. When true, the tab strip, tab bar and year picker are hidden,
     * the last-view preference is not written, and the totals bar is hidden when the query returns
     * nothing.
     */
    public boolean monthMode = false;
    public String payIdx = "";
    public String payName = "";
    public String startDate = "";
    public String endDate = "";
    /**
     * Parsed by ReminderUtils.getDateCal only to get year. The year picker rewrites it as the
     * picked year plus "-01-01".
     */
    public String baseDate = "";
    public int year = 0;
    /**
     * Display switch for the totals, decoded in reloadItems, and also passed straight into the
     * query.
     */
    public int payFlag = 0;
    public String filterKey = "";
    /**
     * Set from the "keyword" extra of a request-200 result. The year picker clears it together
     * with filterKey.
     */
    public String searchKeyword = "";

    public RemindDao ledgerDatabase;
    public MyRemindApplication myRemindApp;

    /**
     * Theme colors parsed once in onCreate and reused later when tabs are built and
     * re-highlighted, with pointColor marking the selected tab.
     */
    public int pointColor = 0;
    public int fontColor = 0;
    public int topBgColor = 0;
    public HorizontalScrollView groupScrollView;

    /**
     * Runs on the main looper and is handed to the adapter in onCreate. For message 2051, arg1
     * must be a position in items. That row's data3, data4 and idx are sent to the edit screen.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2051:

                    int tmpPos = msg.arg1;
                    // items.get throws if arg1 is out of range; this check only skips a null
                    // element.
                    if (items.get(tmpPos) != null) {
                        int ledgerIdx = 0;
                        try {
                            // A null or non-numeric data3 makes parseInt throw, the exception is
                            // swallowed, and ledgerIdx stays 0.
                            ledgerIdx = Integer.parseInt(items.get(tmpPos).data3);
                        } catch (Exception e) {
                        }

                        Intent intent = new Intent(LedgerPayMonthActivity.this, LedgerDetailEditActivity.class);
                        // With SINGLE_TOP | CLEAR_TOP, an edit screen already on the back stack is
                        // brought forward and the activities above it are removed, instead of a
                        // second copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("currentDate", currentDate);
                        intent.putExtra("ledgerIdx", ledgerIdx);
                        intent.putExtra("ledgerName", items.get(tmpPos).data4);
                        intent.putExtra("idx", items.get(tmpPos).idx);
                        // Request code 100 is what makes onActivityResult reload the list and
                        // raise the app-wide reload flags.
                        startActivityForResult(intent, 100);
                    }
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ledger_month);

        myRemindApp = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra. payName and baseDate go through nvl
        // later, but startDate, endDate and payIdx are passed on as they are.
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        selectedLedgerIdx = intent.getIntExtra("ledgerIdx", 0);
        payIdx = intent.getStringExtra("payIdx");
        payName = intent.getStringExtra("payName");
        baseDate = intent.getStringExtra("date");
        monthMode = intent.getBooleanExtra("month", false);
        payFlag = intent.getIntExtra("payFlag", 0);

        // Outside month mode, records "month" under "payInfo" in the ledgerLastViewPage
        // preferences. commit writes synchronously before the layout is set up.
        if (!monthMode) {
            SharedPreferences prefs = getSharedPreferences("ledgerLastViewPage", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("payInfo", "month");
            editor.commit();
        }

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backImage = (ImageView) findViewById(R.id.iv_back);

        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        infoListView = (PinnedSectionListView) findViewById(R.id.lv_info);

        totalLayout = (LinearLayout) findViewById(R.id.ll_total);
        inTotalText = (TextView) findViewById(R.id.tv_in_total);
        outTotalText = (TextView) findViewById(R.id.tv_out_total);

        groupScrollView = (HorizontalScrollView) findViewById(R.id.hs_group);
        groupLayout = (LinearLayout) findViewById(R.id.ll_group);
        sumMenuLayout = (LinearLayout) findViewById(R.id.ll_sum_menu);
        sumMenuText = (TextView) findViewById(R.id.tv_sum_menu);
        sumMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_sum_menu_bottom);
        LinearLayout listMenuLayout = (LinearLayout) findViewById(R.id.ll_list_menu);
        listMenuText = (TextView) findViewById(R.id.tv_list_menu);
        listMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_list_menu_bottom);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);

        dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        dateText = (TextView) findViewById(R.id.tv_date);
        dateImage = (ImageView) findViewById(R.id.iv_date);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        moreImage = (ImageView) findViewById(R.id.iv_more);
        characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        infoListView.initShadow(false);

        ledgerDatabase = new RemindDao(LedgerPayMonthActivity.this);

        // nvl keeps a missing payName from reaching setText as null.
        String titleStr = ReminderUtils.nvl(payName);
        titleText.setText(titleStr);
        ReminderUtils.paymentCheck(LedgerPayMonthActivity.this);

        boolean tempSum = false;
        // With no ledger selected at launch, the adapter is built in sum mode.
        if (selectedLedgerIdx == 0) {
            tempSum = true;
        }

        // The adapter keeps both items and messageHandler, so later in-place changes to items show
        // up after notifyDataSetChanged.
        ledgerAdapter = new LedgerMonthAdapter(LedgerPayMonthActivity.this, items, messageHandler, tempSum);
        infoListView.setAdapter(ledgerAdapter);

//      background Color(HEX)
        AppSettings.getInstance();
        // Each theme string goes straight to Color.parseColor, which throws
        // IllegalArgumentException on a malformed value, and none of these calls is inside a try.
        topBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int titleFontColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int rootBgColor = Color.parseColor(AppSettings.bgColor);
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
        topBgIcon = AppSettings.topBgIcon;
        AppSettings.getInstance();
        bgIcon = AppSettings.bgIcon;
        AppSettings.getInstance();
        AppSettings.getInstance();

        // Status bar styling is best effort: any exception here is swallowed and the window keeps
        // its current bar look.
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // On API 30+, setSystemBarsAppearance(value, mask) with the LIGHT_STATUS_BARS mask
            // changes only that bit. statusBarFontColor 1 sets it (dark icons) and any other value
            // clears it.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                // Before API 30, setSystemUiVisibility replaces the whole flag set, so passing 0
                // also clears any other UI visibility flags on the decor view.
                if (statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(rootBgColor);

        try {
            // This cast only works if the layout gives these views a GradientDrawable background.
            // Otherwise the ClassCastException is swallowed and the color is left as it is.
            GradientDrawable strokeGradient = (GradientDrawable) stickerLayout.getBackground();
            strokeGradient.setColor(rootBgColor);
        } catch (Exception e) {
        }
        try {
            GradientDrawable strokeGradient = (GradientDrawable) titleLayout.getBackground();
            strokeGradient.setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(LedgerPayMonthActivity.this, titleText);
        StringUtil.setFontType(LedgerPayMonthActivity.this, emptyText);
        StringUtil.setFontType(LedgerPayMonthActivity.this, sumMenuText);
        ReminderUtils.setFontTypeBold(LedgerPayMonthActivity.this, listMenuText);
        StringUtil.setFontType(LedgerPayMonthActivity.this, inTotalText);
        StringUtil.setFontType(LedgerPayMonthActivity.this, outTotalText);
        ReminderUtils.setFontTypeBold(LedgerPayMonthActivity.this, dateText);

        titleText.setTextColor(titleFontColor);
        emptyText.setTextColor(fontColor);
        sumMenuText.setTextColor(fontColor);
        listMenuText.setTextColor(fontColor);

        // Icon variants follow the theme: white back/more icons when topBgIcon is 0, and a white
        // date arrow when bgIcon is 0.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
            moreImage.setImageResource(R.drawable.more_w);
        } else {
            backImage.setImageResource(R.drawable.back);
            moreImage.setImageResource(R.drawable.more);
        }
        if (bgIcon == 0) {
            dateImage.setImageResource(R.drawable.expand_more_w);
        } else {
            dateImage.setImageResource(R.drawable.expand_more);
        }

        myPhotoImage.setVisibility(View.GONE);
        characterImage.setVisibility(View.GONE);

        AppSettings.getInstance();
        // Sticker type "S" shows the sticker image and hides the dot, "D" shows the dot and hides
        // the sticker, and any other value (including null via nvl) hides both.
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
        } else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        sumMenuBottomLayout.setBackgroundColor(topBgColor);
        listMenuBottomLayout.setBackgroundColor(topBgColor);

        // A missing or empty "date" extra falls back to the current date, so year is always set
        // before the first query.
        if (ReminderUtils.nvl(baseDate).equals("")) {
            baseDate = StringUtil.currentDate();
        }

        // Only the calendar year is kept. It is shown in the header and passed to the query.
        Calendar cal = ReminderUtils.getDateCal(baseDate);
        year = cal.get(Calendar.YEAR);
        dateText.setText(year + "");

        // The tabs are built before the first reloadItems because refreshGroupTabs may rewrite
        // selectedLedgerIdx when at most one ledger exists.
        if (!monthMode) {
            refreshGroupTabs();

            tabLayout.setVisibility(View.VISIBLE);
        } else {
            groupScrollView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
        }

        reloadItems();

        // Each listener is given the activity itself and works on the public fields and methods
        // above.
        backLayout.setOnClickListener(new LedgerPayMonthCloseListener(LedgerPayMonthActivity.this));
        moreLayout.setOnClickListener(new LedgerFilterMenuListener(LedgerPayMonthActivity.this));
        dateLayout.setOnClickListener(new LedgerPayMonthDatePickListener(LedgerPayMonthActivity.this));
        sumMenuLayout.setOnClickListener(new LedgerPayBalanceOpenListener(LedgerPayMonthActivity.this));
    }

    /**
     * Rebuilds the horizontal ledger tabs from scratch. With 0 or 1 ledgers no tab is added, and
     * with exactly one, selectedLedgerIdx is forced to that ledger's idx. With more, a total tab
     * tagged 0 comes first and then one tab per ledger tagged with its idx. Those tags are what
     * every highlight loop compares against selectedLedgerIdx. For example, ledgers with idx 4 and
     * 9 give tags 0, 4, 9.
     */
    public final void refreshGroupTabs() {
        groupLayout.removeAllViews();

        try {
            AppSettings.getInstance();
            String tmpPointColor = AppSettings.pointColor;
            AppSettings.getInstance();
            Color.parseColor("#77" + tmpPointColor.substring(1, AppSettings.pointColor.length()));
        } catch (Exception e) {
        }

        // A count of 0 or 1 leaves the strip empty. The early return skips all tab building.
        int ledgerCount = ledgerDatabase.getLedgerCount();
        if (ledgerCount == 0 || ledgerCount == 1) {
            ArrayList<PhotoItem> ledgerList = ledgerDatabase.getLedgerList("", false);

            if (ledgerList.size() > 0) {
                selectedLedgerIdx = ledgerList.get(0).idx;
                String payOption = ledgerList.get(0).data3;
            }

            return;
        } else {
            final ArrayList<PhotoItem> ledgerList = ledgerDatabase.getLedgerList("", false);

            // The first tab is the combined total. Only this tab shows its left spacer, and it
            // starts in pointColor because tag 0 is the default selection.
            View view = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_group);
            LinearLayout llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
            LinearLayout llRight = (LinearLayout) view.findViewById(R.id.ll_right);
            ImageView ivGroup = (ImageView) view.findViewById(R.id.iv_group);
            LinearLayout llGroupTouch = (LinearLayout) view.findViewById(R.id.ll_group_touch);

            llLeft.setVisibility(View.VISIBLE);

            StringUtil.setFontType(LedgerPayMonthActivity.this, textView);
            textView.setText(getResources().getString(R.string.ledger_cal_total));
            textView.setTextColor(pointColor);
            textView.setTag(0);

            // This background is not mutated, unlike the ledger tabs' backgrounds, so the fill
            // color goes to the drawable as loaded.
            try {
                GradientDrawable strokeGradient = (GradientDrawable) ivGroup.getBackground();
                strokeGradient.setColor(topBgColor);
            } catch (Exception e) {
            }

            // Choosing the total tab resets the filter to all ledgers, reloads, and then recolors
            // every tab so that only the one tagged 0 uses pointColor.
            llGroupTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedLedgerIdx = 0;

                    reloadItems();

                    try {
                        for (int i = 0; i < groupLayout.getChildCount(); i++) {
                            View view2 = groupLayout.getChildAt(i);
                            TextView groupText = (TextView) view2.findViewById(R.id.tv_group);

                            // Tags are stored as Integer, so the (int) cast unboxes them. Children
                            // without a tag are skipped, and any exception just stops the
                            // recoloring.
                            if (groupText.getTag() != null) {
                                if ((int) groupText.getTag() == 0) {
                                    groupText.setTextColor(pointColor);
                                } else {
                                    groupText.setTextColor(fontColor);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            groupLayout.addView(view);

            // One tab per ledger, labeled with its data3 and starting in fontColor.
            for (int i = 0; i < ledgerList.size(); i++) {
                view = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
                textView = (TextView) view.findViewById(R.id.tv_group);
                llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
                llRight = (LinearLayout) view.findViewById(R.id.ll_right);
                ivGroup = (ImageView) view.findViewById(R.id.iv_group);
                llGroupTouch = (LinearLayout) view.findViewById(R.id.ll_group_touch);

                StringUtil.setFontType(LedgerPayMonthActivity.this, textView);
                textView.setText(ledgerList.get(i).data3);
                textView.setTextColor(fontColor);

                try {
                    // mutate() gives each tab its own drawable state, so setting one ledger's
                    // data7 color does not recolor other tabs that share the same background
                    // resource. A data7 that is not a valid color throws, and the default fill
                    // stays.
                    GradientDrawable strokeGradient = (GradientDrawable) ivGroup.getBackground().mutate();
                    strokeGradient.setColor(Color.parseColor(ledgerList.get(i).data7));
                } catch (Exception e) {
                }

                textView.setTag(ledgerList.get(i).idx);

                final int tabIndex = i;
                // Each tab captures its own index tabIndex, so the click selects that tab's ledger,
                // reloads, and recolors the tabs against its idx.
                llGroupTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedLedgerIdx = ledgerList.get(tabIndex).idx;

                        String payOption = ledgerList.get(tabIndex).data3;

                        reloadItems();

                        try {
                            for (int i = 0; i < groupLayout.getChildCount(); i++) {
                                View view2 = groupLayout.getChildAt(i);
                                TextView groupText = (TextView) view2.findViewById(R.id.tv_group);

                                if (groupText.getTag() != null) {
                                    if ((int) groupText.getTag() == ledgerList.get(tabIndex).idx) {
                                        groupText.setTextColor(pointColor);
                                    } else {
                                        groupText.setTextColor(fontColor);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                groupLayout.addView(view);
            }

            // Once all tabs are built, the tab of a preset ledger selection is highlighted. When
            // the selection is 0, the initial colors already mark the total tab.
            if (selectedLedgerIdx > 0) {
                try {
                    for (int i = 0; i < groupLayout.getChildCount(); i++) {
                        View view2 = groupLayout.getChildAt(i);
                        TextView groupText = (TextView) view2.findViewById(R.id.tv_group);

                        if (groupText.getTag() != null) {
                            if ((int) groupText.getTag() == selectedLedgerIdx) {
                                groupText.setTextColor(pointColor);
                            } else {
                                groupText.setTextColor(fontColor);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Rebuilds items from the current filter fields. It sums the totals first, then interleaves
     * date headers with entries, pushes the list to the adapter, and switches between the list and
     * the empty view.
     */
    public final void reloadItems() {
        items.clear();

        // The "PAY" literal and payIdx scope the query to this payment method. The other arguments
        // are the shared filter fields.
        ArrayList<PhotoGroup> tmpItems = ledgerDatabase.getLedgerDetailList_Filter(startDate, endDate, selectedLedgerIdx, monthMode, "PAY", payIdx, year, payFlag, filterKey, searchKeyword);

        // Rows whose data23 is "IN" add their data9 amount to inTotal, "OUT" rows add to outTotal,
        // and empty amounts and other types are skipped. For example, IN "1500", IN "", OUT
        // "300.5" give inTotal 1500 and outTotal 300.5. parseDouble runs outside any try, so a
        // non-empty data9 must be numeric.
        if (tmpItems.size() > 0) {
            double inTotal = 0;
            double outTotal = 0;

            for (int i = 0; i < tmpItems.size(); i++) {
                if (ReminderUtils.nvl(tmpItems.get(i).data23).equals("IN")) {
                    if (!ReminderUtils.nvl(tmpItems.get(i).data9).equals("")) {
                        inTotal = inTotal + Double.parseDouble(tmpItems.get(i).data9);
                    }
                } else if (ReminderUtils.nvl(tmpItems.get(i).data23).equals("OUT")) {
                    if (!ReminderUtils.nvl(tmpItems.get(i).data9).equals("")) {
                        outTotal = outTotal + Double.parseDouble(tmpItems.get(i).data9);
                    }
                }
            }

            try {
                // "#.##" keeps at most two decimals and drops trailing zeros, so 1500.0 becomes
                // "1500" and 300.456 becomes "300.46" before money formatting.
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                String inTotalStr = decimalFormat.format(inTotal);
                String outTotalStr = decimalFormat.format(outTotal);

                inTotalText.setText(getResources().getString(R.string.ledger_in_total) + " " + StringUtil.toMoneyFormat(inTotalStr));
                outTotalText.setText(getResources().getString(R.string.ledger_out_total) + " " + StringUtil.toMoneyFormat(outTotalStr));

                totalLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        } else {
            // With no rows, both totals read 0. Only month mode hides the totals bar; otherwise it
            // keeps its previous visibility.
            inTotalText.setText(getResources().getString(R.string.ledger_in_total) + " 0");
            outTotalText.setText(getResources().getString(R.string.ledger_out_total) + " 0");

            if (monthMode) {
                totalLayout.setVisibility(View.GONE);
            }
        }

        // 0: all, 1: income only, 2: expense only
        if (payFlag == 0) {
            // Only payFlag 0 makes both totals visible again. Flags 1 and 2 hide one total and
            // leave the other as it was.
            inTotalText.setVisibility(View.VISIBLE);
            outTotalText.setVisibility(View.VISIBLE);
        } else if (payFlag == 1) {
            outTotalText.setVisibility(View.GONE);
        } else if (payFlag == 2) {
            inTotalText.setVisibility(View.GONE);
        }

        // item type 0 is a date section header, 1 is a ledger entry
        for (int i = 0; i < tmpItems.size(); i++) {
            // The first row always opens a section. After that, a header is added only when data20
            // differs from the previous row's, so rows A, A, B become header A, entry, entry,
            // header B, entry.
            if (i == 0) {
                lastGroupDate = tmpItems.get(i).data20;

                PhotoGroup photoGroup = new PhotoGroup();
                photoGroup.data20 = lastGroupDate;

                photoGroup.itemType = 0;
                items.add(photoGroup);

                tmpItems.get(i).itemType = 1;
                items.add(tmpItems.get(i));
            } else {
                // nvl keeps a null lastGroupDate from throwing here, but a null data20 on the
                // current row is always seen as a new section.
                if (!ReminderUtils.nvl(lastGroupDate).equals(tmpItems.get(i).data20)) {
                    lastGroupDate = tmpItems.get(i).data20;

                    PhotoGroup photoGroup = new PhotoGroup();
                    photoGroup.data20 = lastGroupDate;

                    photoGroup.itemType = 0;
                    items.add(photoGroup);

                    tmpItems.get(i).itemType = 1;
                    items.add(tmpItems.get(i));
                } else {
                    tmpItems.get(i).itemType = 1;
                    items.add(tmpItems.get(i));
                }
            }
        }

        // The adapter already holds this list, and setMultiItemArr plus notifyDataSetChanged makes
        // it pick up the rebuilt contents.
        ledgerAdapter.setMultiItemArr(items);
        ledgerAdapter.notifyDataSetChanged();

        // The empty view and the list are mutually exclusive and depend only on whether items was
        // filled.
        if (items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            infoListView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            infoListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 100 (the edit screen) reloads and raises three
     * reload flags on the application object. Code 200 takes the "keyword" extra as the new search
     * term and reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    reloadItems();

                    if (myRemindApp != null) {
                        myRemindApp.isLedgerMonthUpdate = true;
                        myRemindApp.isLedgerPayReload = true;
                        myRemindApp.isLedgerPayBalanceReload = true;
                    }
                    break;
                case 200:
                    searchKeyword = ReminderUtils.nvl(data.getStringExtra("keyword"));

                    reloadItems();
                    break;
            }
        }
    }

    /**
     * Only the picked year is used, and month and day are ignored. Picking a year resets the
     * selection to all ledgers, rebuilds the tabs (which may select the single ledger again),
     * clears both filters and reloads.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            LedgerPayMonthActivity.this.year = year;
            dateText.setText(LedgerPayMonthActivity.this.year + "");

            baseDate = year + "-01-01";

            selectedLedgerIdx = 0;
            refreshGroupTabs();

            filterKey = "";
            searchKeyword = "";

            reloadItems();
        }
    };

    /**
     * The payment check runs on every resume, so on the first launch it runs both here and in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        ReminderUtils.paymentCheck(LedgerPayMonthActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
