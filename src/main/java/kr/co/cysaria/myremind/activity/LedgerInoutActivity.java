/*
 * Shows the ledger's IN or OUT items for the current accounting period in a drag-sortable list,
 * styled from AppSettings. onCreate styles the screen, wires the RecyclerView, adapter and
 * ItemTouchHelper, and then loads the IN list. loadInoutList works out the period from the stored
 * standard day, queries RemindDao and replaces the items field, which the handler and onDrop read
 * later. Handler messages open the detail or edit screens. The edit result chooses which tab to
 * show, and a drop renumbers and saves the sort order. The application's isLedgerInoutReload flag
 * is consumed in onResume, and isLedgerUpdate is raised after a reorder.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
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

import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.ledger.adapter.LedgerInoutAdapter;
import app.listeners.BaseActivity;
import app.listeners.LedgerInoutAddListener;
import app.listeners.LedgerInoutCloseListener2;
import app.listeners.LedgerInoutInListener;
import app.listeners.LedgerInoutOutListener;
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

public class LedgerInoutActivity extends BaseActivity implements DragStartCallback, DropListener {

    public MyRemindApplication application;

    public LinearLayout rootLayout, titleLayout, emptyLayout;
    public TextView titleText, emptyText;
    public RelativeLayout backLayout, headLayout;
    public ImageView backImage, myPhotoImage, characterImage, stickerImage, dotImage;
    public Button addButton;
    public RemindDao ledgerHelper;
    public LinearLayout stickerLayout;
    public LinearLayout inLayout, outLayout;
    public TextView inText, outText;
    public LinearLayout inLineOn, inLineOff;
    public LinearLayout outLineOn, outLineOff;

    public RecyclerView recyclerView;
    public LedgerInoutAdapter adapter;
    public ItemTouchHelper touchHelper;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;

    public int bgIconRes = 0;
    public int topBgIconRes = 0;
    public int fontColor = 0;
    /**
     * Replaced by a new list on every loadInoutList call, so the handler and onDrop always index
     * the most recently loaded list.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    /**
     * Holds "IN" or "OUT". Callers set it before calling loadInoutList, because the adapter is
     * given this field, not the method's parameter; onResume also reloads with it.
     */
    public String inoutType = "";

    /**
     * Both cases read a list position from arg1 and look it up in the current items. Returning
     * false lets Handler.handleMessage run afterwards as well.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Opens a detail screen for the row. The stored "inoutInfo" preference chooses
                // between the month view and the balance view.
                case 2058:
                    int position = msg.arg1;
                    if (items.get(position) != null) {
                        String inoutPageType = ReminderUtils.nvl(getSharedPreferences("ledgerLastViewPage", 0).getString("inoutInfo", "balance"));
                        // 수지현황(balance), 월별수지현황(month)
                        if (inoutPageType.equals("month")) {
                            Intent intent = new Intent(LedgerInoutActivity.this, LedgerInoutMonthActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The index is sent as a String here, while message 2049 puts idx in
                            // with its own type, so each receiving screen must read it in the
                            // matching type.
                            intent.putExtra("inoutIdx", "" + items.get(position).idx);
                            intent.putExtra("inoutName", items.get(position).data3);
                            // Only the month screen receives the "month" extra, and it is set to
                            // false.
                            intent.putExtra("month", false);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(LedgerInoutActivity.this, LedgerInoutBalanceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("inoutIdx", "" + items.get(position).idx);
                            intent.putExtra("inoutName", items.get(position).data3);
                            startActivity(intent);
                        }
                    }
                    break;
                // Opens the edit screen with request code 100. onActivityResult answers that code
                // by switching to the tab that the editor returns.
                case 2049:
                    int gotoPos = msg.arg1;
                    if (items.get(gotoPos) != null) {
                        Intent intent = new Intent(LedgerInoutActivity.this, LedgerInoutEditActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("idx", items.get(gotoPos).idx);
                        intent.putExtra("iconName", ReminderUtils.nvl(items.get(gotoPos).data7));
                        startActivityForResult(intent, 100);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inout_ledger);

        application = (MyRemindApplication) getApplication();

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
        addButton = (Button) findViewById(R.id.bt_add);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) findViewById(R.id.lv_info);
        inLayout = (LinearLayout) findViewById(R.id.ll_in);
        inText = (TextView) findViewById(R.id.tv_in);
        inLineOn = (LinearLayout) findViewById(R.id.ll_in_line_on);
        inLineOff = (LinearLayout) findViewById(R.id.ll_in_line_off);
        outLayout = (LinearLayout) findViewById(R.id.ll_out);
        outText = (TextView) findViewById(R.id.tv_out);
        outLineOn = (LinearLayout) findViewById(R.id.ll_out_line_on);
        outLineOff = (LinearLayout) findViewById(R.id.ll_out_line_off);
        keyboardLayout = (SoftKeyboardLsnedRelativeLayout) findViewById(R.id.sk_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);

        // Runs in both onCreate and onResume, so the check repeats each time the screen comes back
        // to the foreground.
        ReminderUtils.paymentCheck(this);

        // 키보드 리스너 연결
        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {
            }

            @Override
            public void onSoftKeyboardHide() {
            }
        });

        ledgerHelper = new RemindDao(this);

        // Info Load
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int basicBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        topBgIconRes = AppSettings.getInstance().topBgIcon;
        bgIconRes = AppSettings.getInstance().bgIcon;
        String btnType = AppSettings.getInstance().btnType;
        String btnColor = AppSettings.getInstance().btnColor;

        // Layout Setting
        try {
            // The whole status bar setup is in one try block, so a failure leaves the default bar
            // without stopping the screen from loading.
            int sdkVersion = Build.VERSION.SDK_INT;
            final Window window = getWindow();
            window.addFlags(0x80000000);
            window.setStatusBarColor(topBgColor);

            // From API R on, the WindowInsetsController sets the light status bar appearance;
            // older versions use the decor view's system UI visibility flag. In both paths a
            // statusBarFontColor of 1 turns on APPEARANCE_LIGHT_STATUS_BARS (dark icons), and any
            // other value clears it.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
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

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(basicBgColor);
        // The cast only works if the layout background is a GradientDrawable. Otherwise the
        // ClassCastException is swallowed and the background keeps its drawable colour.
        try {
            GradientDrawable bgShape = (GradientDrawable) stickerLayout.getBackground();
            bgShape.setColor(basicBgColor);
        } catch (Exception e) {
        }
        try {
            GradientDrawable bgShape = (GradientDrawable) titleLayout.getBackground();
            bgShape.setColor(titleLineColor);
        } catch (Exception e) {
        }
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);
        ReminderUtils.setFontTypeBold(this, inText);
        ReminderUtils.setFontTypeBold(this, outText);

        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);
        inText.setTextColor(fontColor);
        outText.setTextColor(fontColor);

        // A topBgIconRes of zero selects back_w; any other value selects back.
        if (topBgIconRes == 0) {
            backImage.setImageResource(R.drawable.back_w);
        } else {
            backImage.setImageResource(R.drawable.back);
        }
        // A charType of "C" shows a built-in character image, and "P" loads a photo file through
        // Glide at 300x300 without transformation. Any other value, including null (which nvl
        // normalises), hides both views.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.charName)
                    .apply(new RequestOptions().override(300, 300)
                            .dontTransform())
                    .into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // The sticker slot works the same way: "S" shows a sticker, "D" shows a dot image, and
        // anything else hides both.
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

        // The add icon and the background tint share one try block, so a failed cast or an
        // unparsable btnColor leaves the button with its layout defaults.
        try {
            if (ReminderUtils.nvl(btnType).equals("W")) {
                Drawable addIcon = getResources().getDrawable(R.drawable.main_add_w);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, addIcon, null, null);
            } else {
                Drawable addIcon = getResources().getDrawable(R.drawable.main_add);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, addIcon, null, null);
            }
            GradientDrawable bgShape = (GradientDrawable) addButton.getBackground();
            bgShape.setColor(Color.parseColor(btnColor));
        } catch (Exception e) {
        }

        // All four tab underline views use the top background colour. Which tab looks selected
        // depends only on which of the on/off views is visible.
        inLineOn.setBackgroundColor(topBgColor);
        inLineOff.setBackgroundColor(topBgColor);
        outLineOn.setBackgroundColor(topBgColor);
        outLineOff.setBackgroundColor(topBgColor);

        // This runs after the charType branch and overrides it: for any first locale other than
        // Korean or Japanese, both character views are hidden whatever charType says.
        String langStr = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
        if (!ReminderUtils.nvl(langStr).equals("ko") && !ReminderUtils.nvl(langStr).equals("ja")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }


        // The adapter receives the handler for row actions and this activity as its
        // DragStartCallback, which forwards drag starts to touchHelper.
        adapter = new LedgerInoutAdapter(this, items, handler, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // SimpleDragCallback also receives this activity, which appears to be where onDrop is
        // called after an item is moved. touchHelper must exist before any drag begins.
        SimpleDragCallback callback = new SimpleDragCallback(adapter, this);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The field is set before loading, so the adapter sees "IN". The underline views are then
        // switched to mark IN as the selected tab.
        inoutType = "IN";
        loadInoutList("IN");
        inLineOn.setVisibility(View.VISIBLE);
        inLineOff.setVisibility(View.GONE);
        outLineOn.setVisibility(View.GONE);
        outLineOff.setVisibility(View.VISIBLE);

        // Sets the empty or list visibility from the list just loaded, matching what loadInoutList
        // already did.
        if (items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        backLayout.setOnClickListener(new LedgerInoutCloseListener2(this));
        addButton.setOnClickListener(new LedgerInoutAddListener(this));
        inLayout.setOnClickListener(new LedgerInoutInListener(this));
        outLayout.setOnClickListener(new LedgerInoutOutListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (application != null) {
            // Reloads only when something else has set the application flag, and clears the flag
            // whether or not a reload happened, so one change causes one reload.
            if (application.isLedgerInoutReload) {
                loadInoutList(inoutType);
            }
            application.isLedgerInoutReload = false;
        }
        ReminderUtils.paymentCheck(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder host) {
        touchHelper.startDrag(host);
    }

    @Override
    public void onDrop(int fromPosition, int toPosition) {
        try {
            // Item 순서 변경
            int i = 1;
            // Sort keys are written as strings from 1 upward in list order: three items get "1",
            // "2" and "3" in data4.
            for (PhotoItem item : items) {
                item.data4 = "" + i;
                i++;
            }

            // Saves the new order, then reloads so that items matches what the DAO now returns.
            // isLedgerUpdate is raised only if both steps finish, because any exception skips the
            // rest of the block.
            ledgerHelper.setLedgerInoutSort(items);
            loadInoutList(inoutType);

            if (application != null) {
                application.isLedgerUpdate = true;
            }

        } catch (Exception e) {
        }
    }

    /**
     * The parameter is used for the DAO query, while the adapter gets the inoutType field, so
     * callers keep the two the same.
     */
    public final void loadInoutList(String inoutType) {
        // IN, OUT
        int standardDay = 1;
        try {
            String standardDayStr = ledgerHelper.getStandardDay();
            if (!ReminderUtils.nvl(standardDayStr).equals("")) {
                standardDay = Integer.parseInt(standardDayStr);
            }
        } catch (Exception e) {
        }

        String currDate = StringUtil.currentDate();
        Calendar mCal = ReminderUtils.getDateCal(currDate);
        int cYear = mCal.get(Calendar.YEAR);
        int cMonth = mCal.get(Calendar.MONTH) + 1;

        String sDate = "";
        String eDate = "";
        String syMonth = "";
        String eyMonth = "";

        try {
            // With a standard day of 1 the period is the whole current calendar month, from day 01
            // to the last day reported by getMonthLastDay, and both month labels are "year.month"
            // of the current month.
            if (standardDay == 1) {
                sDate = cYear + "-" + StringUtil.dateNotiFormat(cMonth) + "-" + StringUtil.dateNotiFormat(standardDay);
                eDate = cYear + "-" + StringUtil.dateNotiFormat(cMonth) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(sDate));
                syMonth = cYear + "." + cMonth;
                eyMonth = cYear + "." + cMonth;
            } else {
                // Otherwise the period runs from standardDay of one month to standardDay-1 of the
                // next. For example, with 25 the closing day is 24.
                int standardDayBefore = standardDay - 1;

                String periodDate = cYear + "-" + StringUtil.dateNotiFormat(cMonth) + "-" + StringUtil.dateNotiFormat(standardDayBefore);
                // When dateCompare returns 1 for this month's closing day against today, the
                // calendar moves to next month, so the period ends in the following month instead
                // of this one.
                if (StringUtil.dateCompare(periodDate, currDate) == 1) {
                    String nextMonthStr = StringUtil.getNextMonthDate(currDate);
                    mCal = ReminderUtils.getDateCal(nextMonthStr);
                }

                // The end month comes from mCal and the start is the month before it on
                // standardDay. With 25 and no shift in month M, sDate is the 25th of M-1 and eDate
                // is the 24th of M; with the shift it is the 25th of M to the 24th of M+1.
                String endYearMonth = mCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(mCal.get(Calendar.MONTH) + 1);
                sDate = StringUtil.getPrevMonth(endYearMonth) + "-" + StringUtil.dateNotiFormat(standardDay);

                eDate = mCal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat(mCal.get(Calendar.MONTH) + 1) + "-" + StringUtil.dateNotiFormat(standardDayBefore);

                Calendar cStartCal = ReminderUtils.getDateCal(sDate);
                Calendar cEndCal = ReminderUtils.getDateCal(eDate);

                int sMonth = cStartCal.get(Calendar.MONTH) + 1;
                int eMonth = cEndCal.get(Calendar.MONTH) + 1;

                // The labels use cYear with months that are not zero-padded, for example year Y
                // with start month 2 and end month 3 gives "Y.2" and "Y.3".
                syMonth = cYear + "." + sMonth;
                eyMonth = cYear + "." + eMonth;
            }
        } catch (Exception e) {
            sDate = cYear + "-" + StringUtil.dateNotiFormat(cMonth) + "-" + StringUtil.dateNotiFormat(standardDay);
            eDate = cYear + "-" + StringUtil.dateNotiFormat(cMonth) + "-" + StringUtil.dateNotiFormat(ReminderUtils.getMonthLastDay(sDate));
            syMonth = cYear + "." + cMonth;
            eyMonth = cYear + "." + cMonth;
        }

        // The DAO returns a new list that replaces the field. The adapter is handed that list and
        // the current tab type, then refreshed.
        items = ledgerHelper.getLedgerInoutTotalList(inoutType, sDate, eDate, syMonth, eyMonth);
        adapter.getMultiItemArr(items, this.inoutType);
        adapter.notifyDataSetChanged();

        // Shows the empty message or the list depending on the new list, so every reload keeps
        // this visibility in step.
        if (items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request 100 comes from the edit screen. Its "inoutFlag" result becomes the current
            // tab, and the list loads with it before the underlines are switched.
            if (requestCode == 100) {
                String inoutFlag = data.getStringExtra("inoutFlag");
                inoutType = inoutFlag;
                loadInoutList(inoutFlag);

                // Only "IN" and "OUT" change the underlines. Any other flag still reloads the
                // list, but the tab marks stay as they were.
                if (ReminderUtils.nvl(inoutFlag).equals("IN")) {
                    inLineOn.setVisibility(View.VISIBLE);
                    inLineOff.setVisibility(View.GONE);
                    outLineOn.setVisibility(View.GONE);
                    outLineOff.setVisibility(View.VISIBLE);
                } else if (ReminderUtils.nvl(inoutFlag).equals("OUT")) {
                    inLineOn.setVisibility(View.GONE);
                    inLineOff.setVisibility(View.VISIBLE);
                    outLineOn.setVisibility(View.VISIBLE);
                    outLineOff.setVisibility(View.GONE);
                }
            }
        }
    }
}
