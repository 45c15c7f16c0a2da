/*
 * Shows the ledger's payment methods as a reorderable list for the current ledger period, styled
 * from the theme values in AppSettings. onCreate binds and colors the views, sets up the adapter
 * and drag helper, then calls loadPayList. loadPayList works out the period from the stored start
 * day and refills payList from RemindDao. The adapter reports taps through handler messages that
 * open the edit screen or a report screen. An OK result from the edit screen, or the application's
 * isLedgerPayReload flag seen in onResume, runs loadPayList again, and a finished drag stores the
 * new order and reloads.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.LedgerPayAddListener;
import app.listeners.LedgerPayCloseListener;
import app.ledger.adapter.LedgerPayAdapter;
import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

/*
 * 결제수단
 * */
public class LedgerPayActivity extends BaseActivity implements DragStartCallback, DropListener {

    public RelativeLayout backLayout;

    public LinearLayout emptyLayout;
    public TextView titleText, emptyText;
    public Button addButton;
    public ImageView backImage, characterImage, myPhotoImage, dotImage, stickerImage;
    public LinearLayout stickerLayout, rootLayout, titleLayout;
    public RelativeLayout headLayout;
    public RemindDao ledgerDb;
    public MyRemindApplication app;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;

    public RecyclerView listView;
    /**
     * Rows shown by the list; loadPayList replaces this reference with each new query result, and
     * the handler and onDrop index into whatever it holds at that moment.
     */
    public ArrayList<PhotoItem> payList = new ArrayList<PhotoItem>();
    public LedgerPayAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    /**
     * Theme values copied from AppSettings in onCreate; topBgIconRes later picks which back arrow
     * image is drawn.
     */
    public int bgIconRes = 0, topBgIconRes = 0, fontColor = 0;

    /**
     * Bound to the main looper, so adapter messages can start activities directly; msg.arg1
     * carries the tapped row's position in payList.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 2050 opens the edit screen for the tapped row with request code 100, so a
                // RESULT_OK return reaches onActivityResult and reloads the list.
                case 2050:
                    int pay = msg.arg1;
                    if (payList.get(pay) != null) {
                        Intent i = new Intent(LedgerPayActivity.this, LedgerPayEditActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        i.putExtra("idx", payList.get(pay).idx);
                        // The row's icon key (data7) goes along with the id because the edit
                        // screen draws its icon from this extra, not from the row it loads.
                        i.putExtra("iconName", ReminderUtils.nvl(payList.get(pay).data7));

                        startActivityForResult(i, 100);
                    }
                    break;
                // 2056 opens a report for the row; the report type remembered under payInfo in the
                // ledgerLastViewPage preferences chooses it, month giving the month view and any
                // other value, including the default balance, giving the balance view.
                case 2056:
                    int payReport = msg.arg1;
                    if (payList.get(payReport) != null) {
                        SharedPreferences pref2 = getSharedPreferences("ledgerLastViewPage", MODE_PRIVATE);
                        String pageType = ReminderUtils.nvl(pref2.getString("payInfo", "balance"));

                        if (pageType.equals("month")) {
                            Intent i = new Intent(LedgerPayActivity.this, LedgerPayMonthActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            // The id is sent as a String here, unlike the int idx extra used for
                            // the edit screen.
                            i.putExtra("payIdx", "" + payList.get(payReport).idx);
                            i.putExtra("payName", payList.get(payReport).data3);
                            i.putExtra("month", false);

                            startActivity(i);
                        } else {
                            Intent i = new Intent(LedgerPayActivity.this, LedgerPayBalanceActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            i.putExtra("payIdx", "" + payList.get(payReport).idx);
                            i.putExtra("payName", payList.get(payReport).data3);

                            startActivity(i);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ledger_pay);

        app = (MyRemindApplication) getApplication();

        /* 화면 구성 */
        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.ll_root);
        characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);
        headLayout = findViewById(R.id.rl_head);
        titleLayout = findViewById(R.id.ll_title);
        backImage = findViewById(R.id.iv_back);
        myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);
        addButton = findViewById(R.id.bt_add);
        emptyText = findViewById(R.id.tv_empty);
        listView = findViewById(R.id.lv_info);
        keyboardLayout = findViewById(R.id.sk_layout);
        emptyLayout = findViewById(R.id.ll_empty);

        /* 결제여부 체크 */
        ReminderUtils.paymentCheck(LedgerPayActivity.this);

        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            public void onSoftKeyboardShow() {

            }

            public void onSoftKeyboardHide() {

            }
        });

        /* 데이터베이스 init */
        ledgerDb = new RemindDao(this);

        /* 색상설정 가져오기 */
        AppSettings.getInstance();
        // Each theme value is read from a static field on AppSettings; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and these calls sit outside any
        // try block.
        int topBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int topFontColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int bgColor = Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        int titleLineColor = Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        // statusBarFontColor is an int flag, not a color: 1 asks for dark status bar icons below.
        int statusBarFontColor = AppSettings.statusBarFontColor;
        AppSettings.getInstance();
        topBgIconRes = AppSettings.topBgIcon;
        AppSettings.getInstance();
        bgIconRes = AppSettings.bgIcon;
        AppSettings.getInstance();
        String btnType = AppSettings.btnType;
        AppSettings.getInstance();
        String btnColor = AppSettings.btnColor;

        /* Android API 버전 체크 */
        try {
            int sdk = Build.VERSION.SDK_INT;
            Window w = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect;
            // the bar takes the header background color.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(topBgColor);
            // API 30 and above set icon appearance through WindowInsetsController, older versions
            // through system UI visibility flags; any failure is swallowed and the default status
            // bar stays.
            if (sdk >= 30) {
                View view = getWindow().getDecorView();
                WindowInsetsController insetsController = view.getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    // Passing APPEARANCE_LIGHT_STATUS_BARS as both value and mask turns on dark
                    // icons; passing 0 with the same mask clears it.
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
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

        } catch (Exception e) {

        }

        // 색상설정
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        try {
            // The backgrounds are recolored only if they are GradientDrawable shapes; a failed
            // cast is caught and the layout keeps its resource color.
            GradientDrawable sticker = (GradientDrawable) stickerLayout.getBackground();
            sticker.setColor(bgColor);
        } catch (Exception e) {

        }
        try {
            GradientDrawable btitle = (GradientDrawable) titleLayout.getBackground();
            btitle.setColor(titleLineColor);
        } catch (Exception e) {

        }
        ReminderUtils.setFontTypeBold(LedgerPayActivity.this, titleText);
        ReminderUtils.setFontType(LedgerPayActivity.this, emptyText);
        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);

        // 이미지설정
        if (topBgIconRes == 0) {
            // A topBgIcon of 0 selects back_w, any other value selects back.
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }

        /* 캐릭터, 스티커 설정 */
        AppSettings.getInstance();
        // charType C shows a built-in character picked by charName, P treats charName as a file
        // path for the user's photo, and any other value hides both views.
        if (ReminderUtils.nvl(AppSettings.charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.charName));

        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.charType).equals("P")) {
                characterImage.setVisibility(View.GONE);

                Glide.with(this).load("file://" + AppSettings.charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);

            } else {
                myPhotoImage.setVisibility(View.GONE);
                characterImage.setVisibility(View.GONE);
            }
        }

        AppSettings.getInstance();
        // stickerType follows the same pattern: S shows a sticker from stickerName, D shows a dot
        // image from the same name, anything else hides both.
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

        // 퀵실행 버튼 색상설정
        try {
            Drawable drawable;
            // btnType W picks main_add_w as the add button's top drawable and any other value
            // main_add; btnColor then fills the button's GradientDrawable background, and a bad
            // cast or color string is swallowed.
            if (ReminderUtils.nvl(btnType).equals("W")) {
                drawable = getResources().getDrawable(R.drawable.main_add_w);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.main_add);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            GradientDrawable addBtn = (GradientDrawable) addButton.getBackground();
            addBtn.setColor(Color.parseColor(btnColor));
        } catch (Exception e) {

        }

        /* 한국어, 일본어 외에는 캐릭터 미사용 처리 */
        String locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Runs after the charType branch and overrides it: outside Korean and Japanese locales
        // neither the character nor the photo is shown.
        if (!ReminderUtils.nvl(locale).equals("ko") && !ReminderUtils.nvl(locale).equals("ja")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }


        // The adapter receives the handler for tap messages and this activity as its
        // DragStartCallback; setHasFixedSize tells RecyclerView that item changes never resize the
        // list itself.
        adapter = new LedgerPayAdapter(this, payList, handler, this);
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // SimpleDragCallback receives this activity as its DropListener, so onDrop runs after a
        // drag; onStartDrag passes holders to this same ItemTouchHelper.
        SimpleDragCallback callback = new SimpleDragCallback(adapter, this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(listView);

        // The adapter must exist before this first load, which pushes rows into it.
        loadPayList();

        backLayout.setOnClickListener(new LedgerPayCloseListener(this));
        addButton.setOnClickListener(new LedgerPayAddListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLedgerPayReload lives on the shared application object; it is cleared after every
        // check, so one set flag causes exactly one reload.
        if (app != null) {
            if (app.isLedgerPayReload) {
                loadPayList();
            }

            app.isLedgerPayReload = false;
        }

        /* 결제여부 체크 */
        ReminderUtils.paymentCheck(LedgerPayActivity.this);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    /**
     * Works out the ledger period from the stored start day, queries payment rows for that period
     * and swaps them into the adapter. For start day 1 the period is the current calendar month;
     * for start day 25 it runs from day 25 of one month to day 24 of the next.
     */
    public final void loadPayList() {
        // Start day of the ledger period; a blank or unparseable stored value falls back to 1.
        int week_day = 1;   // default
        try {
            String startDay = ledgerDb.getStandardDay();

            if (!ReminderUtils.nvl(startDay).equals("")) {
                week_day = Integer.parseInt(startDay);
            } else {
                week_day = 1;   // default
            }
        } catch (Exception e) {
            week_day = 1;   // default
        }

        int month;
        String start, end, startDate, endDate, today;

        today = StringUtil.currentDate();
        Calendar pCal = ReminderUtils.getDateCal(today);
        final int year = pCal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to get the month number used in the date
        // strings.
        month = pCal.get(Calendar.MONTH) + 1;

        try {
            if (week_day == 1) {
                // Start day 1 means calendar months: startDate is day 01 and endDate the month's
                // last day from getMonthLastDay, both zero-padded by dateNotiFormat, while the
                // start and end labels are an unpadded year.month.
                startDate = year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(week_day);
                endDate = year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(startDate));
                start = year + "." + month;
                end = year + "." + month;
            } else {
                int mm = 0, yy = pCal.get(Calendar.YEAR);
                mm = pCal.get(Calendar.MONTH) + 1;

                // checkDate is day week_day-1 of the current month, the last day of a period
                // ending this month; with week_day 25 it is day 24.
                String checkDate = "" + yy + "-" + StringUtil.dateNotiFormat(mm) + "-" + StringUtil.dateNotiFormat(week_day - 1);
                // When dateCompare returns 1 for checkDate against today, the reference date moves
                // one month ahead, so the period ends in the following month.
                if (StringUtil.dateCompare(checkDate, today) == 1) {
                    today = StringUtil.getNextMonthDate(today);
                    pCal = ReminderUtils.getDateCal(today);
                }

                // startDate is day week_day of the month before the reference month, and endDate
                // is day week_day-1 of the reference month; week_day 25 with reference month 4
                // gives day 25 of month 3 through day 24 of month 4.
                startDate = StringUtil.getPrevMonth("" + pCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(pCal.get(Calendar.MONTH) + 1)) + "-" + StringUtil.dateNotiFormat(week_day);
                endDate = "" + pCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(pCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(week_day - 1);

                // The labels take year and month from the parsed boundary dates, so start and end
                // name different months here.
                int stMon = ReminderUtils.getDateCal(startDate).get(Calendar.MONTH) + 1;
                int enMon = ReminderUtils.getDateCal(endDate).get(Calendar.MONTH) + 1;

                start = ReminderUtils.getDateCal(startDate).get(Calendar.YEAR) + "." + stMon;
                end = ReminderUtils.getDateCal(endDate).get(Calendar.YEAR) + "." + enMon;
            }
        } catch (Exception e) {
            // On any failure, the fallback period starts on day week_day of the current month and
            // ends on that month's last day.
            startDate = "" + year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(week_day);
            endDate = "" + year + "-" + StringUtil.dateNotiFormat(month) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(startDate));
            start = year + "." + month;
            end = year + "." + month;
        }

        // The field now points at a new list, so getMultiItemArr hands it to the adapter before
        // notifyDataSetChanged redraws the rows.
        payList = ledgerDb.getLedgerPayTotalList(startDate, endDate, start, end);

        adapter.getMultiItemArr(payList);
        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the empty message instead.
        if (payList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100, the edit screen opened by message 2050, triggers a reload, and only on
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadPayList();
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter, which holds this activity as its DragStartCallback, to begin a
        // drag on the attached helper.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDrop(int fromPosition, int toPosition) {
        // Writes 1, 2, 3 and so on into data4 in payList's current order, stores that order with
        // setLedgerPaySort, then reloads from the database.
        int i = 1;
        try {
            for (PhotoItem item : payList) {
                item.data4 = i++ + "";
            }

            ledgerDb.setLedgerPaySort(payList);

            loadPayList();

            //  가계부 수동 업데이트 처리
            if (app != null) {
                // The application's isLedgerUpdate flag is set only after the order is saved; any
                // failure while saving is swallowed and leaves the flag untouched.
                app.isLedgerUpdate = true;
            }
        } catch (Exception e) {

        }
    }
}
