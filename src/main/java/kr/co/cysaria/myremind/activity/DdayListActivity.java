/*
 * Shows the saved D-day reminders in a draggable RecyclerView, loaded from RemindDao. The screen
 * is styled from AppSettings and shows or hides ads depending on whether the user has paid. The
 * adapter is given the same items list and the main-thread handler. Message codes on that handler
 * toggle a pin, open a delete confirmation, mark other screens and home-screen widgets for
 * refresh, or handle a tap on an item. A tap normally opens RemindEditActivity and reloads the
 * list when a RESULT_OK comes back; in add mode it instead binds the tapped D-day to a widget id
 * and closes the task. After a change, most paths set application.isRemindListReload, and several
 * also broadcast widget updates through widgetUpdate.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.AdLoadLogListener;
import app.listeners.BaseActivity;
import app.listeners.DdayDeleteListener;
import app.listeners.DdayListAddListener;
import app.listeners.DdayListBackClickListener;
import app.listeners.DdayListClickListener;
import app.listeners.DdayListDismissListener;
import app.ledger.adapter.RemindAdapter;
import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

/**
 * Implements DragStartCallback so a drag can be started through itemTouchHelper, and DropListener
 * so the new order is written to the database after a drop.
 */
public class DdayListActivity extends BaseActivity implements DragStartCallback, DropListener {
    public RecyclerView recyclerView;
    public TextView titleText, emptyText;
    public Button addButton, addButton2;
    public RelativeLayout headLayout, backLayout, adLayout, daumAdLayout;
    public LinearLayout rootLayout, stickerLayout, titleLayout;
    public ImageView backImage, characterImage, stickerImage, myPhotoImage, dotImage;
    public RemindDao dataManager;
    public MyRemindApplication application;

    public RemindAdapter adapter;

    /**
     * Holds the list the adapter displays. listReload replaces this reference and hands the new
     * list to the adapter. The handler cases and onDrop read it directly, so it must stay in step
     * with what is on screen.
     */
    public ArrayList<ScheduleEvent> items = new ArrayList<>();

    public ItemTouchHelper itemTouchHelper;

    /**
     * One-shot flag read from the "showLastScroll" extra. The first listReload that sees it
     * scrolls to the last row and clears it, so later reloads keep the user's scroll position.
     */
    public boolean scrollToEnd = false;
    public boolean fromNoti = false;
    /**
     * Read from the "isAdd" extra. When true, tapping an item binds it to widgetId instead of
     * opening the editor.
     */
    public boolean addMode = false;
    /**
     * Read from the "appWidgetId" extra and 0 when that extra is absent. It is turned into a
     * string key in the "widgetDday" preferences when an item is chosen in add mode.
     */
    public int widgetId = 0;

    /**
     * Refreshed in onCreate and onResume. It decides the ad area visibility and which add button
     * is shown, and onPause and onDestroy use it to decide whether to touch adView.
     */
    public boolean paymentPaid = false;

    public static final int defaultValue = 0;

    public AdView adView;
    public AlertDialog dialog;
    /**
     * Set by the item-click message to the item whose idx matches, or left null when no item
     * matches.
     */
    public ScheduleEvent selectedItem;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;

    // ================================================================================================
    // Override Functions
    // ================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dday_list);
        application = (MyRemindApplication) getApplication();
        Intent intent = getIntent();
        scrollToEnd = intent.getBooleanExtra("showLastScroll", false);
        addMode = intent.getBooleanExtra("isAdd", false);
        boolean isWidget = intent.getBooleanExtra("isWidget", false);
        widgetId = intent.getIntExtra("appWidgetId", 0);
        fromNoti = intent.getBooleanExtra("isNoti", false);
        // When launched from a notification, finishes every activity tracked in application.actArr
        // and leaves this one as its only entry. Exceptions are swallowed, so a failure partway
        // can leave the list only partly cleared.
        if(fromNoti) {
            try {
                for (int i = 0; i < application.actArr.size(); i++)
                    application.actArr.get(i).finish();
                application.actArr.clear();
                application.actArr.add(this);
            } catch(Exception e){}
        }
        titleText = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.lv_info);
        addButton = findViewById(R.id.bt_add);
        addButton2 = findViewById(R.id.bt_add2);
        backLayout = findViewById(R.id.rl_back);
        keyboardLayout = findViewById(R.id.sk_layout);
        emptyText = findViewById(R.id.tv_empty);
        headLayout = findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = findViewById(R.id.rl_body);
        characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        rootLayout = findViewById(R.id.ll_root);
        stickerLayout = findViewById(R.id.ll_sticker);
        titleLayout = findViewById(R.id.ll_title);
        backImage = findViewById(R.id.iv_back);
        myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);

        dataManager = new RemindDao(this);
        adLayout = findViewById(R.id.rl_ad);
        adView = findViewById(R.id.adview);
        daumAdLayout = findViewById(R.id.rl_daum_ad);

        //결제 여부 받아오기
        paymentPaid = ReminderUtils.paymentCheck(this);
        // Paid users get no ad areas and see addButton. Unpaid users see addButton2 and, when the
        // ad setting is 1, the AdView banner. With setting 2, both ad layouts keep the visibility
        // given in the layout file.
        if(paymentPaid)
        {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
            addButton2.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
        else
        {
            addButton.setVisibility(View.GONE);
            addButton2.setVisibility(View.VISIBLE);
            if(AppSettings.getInstance().ad == 1)
            {
                adLayout.setVisibility(View.VISIBLE);
                daumAdLayout.setVisibility(View.GONE);

                try
                {
                    // Load results are reported to AdLoadLogListener, and any exception here is
                    // ignored so the screen still opens without an ad.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new AdLoadLogListener(this));
                    adView.loadAd(adRequest);
                }
                catch(Exception ex) { }
            }
            else if(AppSettings.getInstance().ad == 2)
            {
            }
        }

        // The adapter receives the shared items list, the handler below and this activity as its
        // drag callback.
        adapter = new RemindAdapter(this, items, handler, this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // ItemTouchHelper only responds to the drags that onStartDrag starts once it is attached
        // here with SimpleDragCallback wrapping the adapter.
        ItemTouchHelper.Callback callback = new SimpleDragCallback(adapter, this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Must run after the adapter is created, because listReload calls adapter.setRemindItemArr
        // and notifyDataSetChanged.
        listReload();


        if(items.size() == 0)
        {
            emptyText.setVisibility(View.VISIBLE);
        }

        // Hides both add buttons while the soft keyboard is up. When it hides, only the button
        // that matches paymentPaid is shown again, so the other one stays gone.
        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {

            @Override
            public void onSoftKeyboardShow() {
                addButton.setVisibility(View.GONE);
                addButton2.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardHide() {
                if(paymentPaid) {
                    addButton.setVisibility(View.VISIBLE);
                }
                else {
                    addButton2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each theme color goes through Color.parseColor, which throws IllegalArgumentException on
        // a string it cannot parse. These calls sit outside any try block, so such a value ends
        // onCreate with an exception.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        String charType = AppSettings.getInstance().charType;
        String charName = AppSettings.getInstance().charName;
        String btnType = AppSettings.getInstance().btnType;
        String btnColor = AppSettings.getInstance().btnColor;

        try {
            int currentApiVersion = Build.VERSION.SDK_INT;
            final Window window = getWindow();

            // The window must draw the system bar backgrounds, or the following setStatusBarColor
            // call has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(topBgColor);

            // API 30 and above use WindowInsetsController; older versions use
            // setSystemUiVisibility. In both paths a statusBarFontColor of 1 requests the light
            // status bar appearance, which draws dark icons, and any other value requests light
            // icons.
            if (currentApiVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1) {
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
                else {
                    // Passing 0 as the value with the light-status-bar mask clears only that flag
                    // and leaves other appearance bits alone.
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if(statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                else {
                    // Unlike the branch for API 30 and above, setting 0 here clears every system
                    // UI visibility flag, not just the light-status-bar one.
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) { }

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        try {
            // The background is cast to GradientDrawable so it can be recolored while keeping its
            // shape. If the background is another drawable type, the cast throws and the color
            // from the layout stays.
            GradientDrawable stickerDrawable = (GradientDrawable) stickerLayout.getBackground();
            stickerDrawable.setColor(bgColor);
        } catch (Exception e) { }

        try {
            GradientDrawable titleDrawable = (GradientDrawable) titleLayout.getBackground();
            titleDrawable.setColor(titleLineColor);
        } catch (Exception e) { }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);

        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);

        // A topBgIcon of 0 selects the white "_w" icons, and any other value selects the plain
        // ones. A notification launch swaps the back arrow for a home icon in either case.
        if(topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
            if(fromNoti)
                backImage.setImageResource(R.drawable.home_w);
        }
        else {
            backImage.setImageResource(R.drawable.back);
            if(fromNoti)
                backImage.setImageResource(R.drawable.home);
        }

        // After nvl, charType "C" shows a built-in character image looked up by charName. "P"
        // loads charName as a local file path through Glide, resized to 300x300 with no
        // transformation. Any other value hides both image views.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")){
            characterImage.setVisibility(View.GONE);
            RequestManager mng = Glide.with(this);
            mng.load("file://" + AppSettings.charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
        }
        else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // After nvl, stickerType "S" shows a sticker image and "D" shows a dot image, both looked
        // up by stickerName; any other value hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else {
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        try {
            // A btnType of "W" picks the white plus icon for the top drawable of both add buttons.
            // Both button backgrounds are then tinted with btnColor. Everything is inside one try,
            // so an unparsable btnColor or a background that is not a GradientDrawable leaves the
            // remaining styling at its layout defaults.
            if(ReminderUtils.nvl(btnType).equals("W"))
            {
                Drawable dr = getResources().getDrawable( R.drawable.main_add_w);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null,dr,null,null);
                addButton2.setCompoundDrawablesWithIntrinsicBounds(null,dr,null,null);
            }
            else
            {
                Drawable dr = getResources().getDrawable( R.drawable.main_add);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null,dr,null,null);
                addButton2.setCompoundDrawablesWithIntrinsicBounds(null,dr,null,null);
            }

            GradientDrawable drawable = (GradientDrawable) addButton.getBackground();
            drawable.setColor(Color.parseColor(btnColor));

            GradientDrawable drawable2 = (GradientDrawable) addButton2.getBackground();
            drawable2.setColor(Color.parseColor(btnColor));

        } catch (Exception e) { }

        //하단 메뉴 버튼 처리
        addButton.setOnClickListener(new DdayListAddListener(this));

        //하단 메뉴 버튼 처리
        addButton2.setOnClickListener(new DdayListClickListener(this));

        // The back area's behavior lives in DdayListBackClickListener, which is given this
        // activity.
        backLayout.setOnClickListener(new DdayListBackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        //결제 여부 받아오기
        paymentPaid = ReminderUtils.paymentCheck(this);
        // Re-checks payment on every resume, so a purchase made on another screen hides the ad
        // areas when the user returns. Add button visibility is not switched here; onCreate and
        // the keyboard listener set it.
        if(paymentPaid)
        {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        if(!paymentPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    // The early return leaves only the rest of onResume; super.onResume has
                    // already run above.
                    if(adView == null) return;
                    adView.resume();
                } else if (AppSettings.getInstance().ad == 2) {
                }
            }
            catch(Exception ex) { }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the cached paymentPaid, so once it turns true the banner is no longer paused here
        // or destroyed in onDestroy.
        if(!paymentPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if (adView == null) return;
                    adView.pause();
                } else if (AppSettings.getInstance().ad == 2) {
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!paymentPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if (adView == null) return;
                    adView.destroy();
                } else if (AppSettings.getInstance().ad == 2) {
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -1 is Activity.RESULT_OK. Request 100 is the edit screen opened by the
        // item-click message, so a saved edit reloads this list and flags other screens to reload.
        if(resultCode == -1) {
            if(requestCode == 100) {
                listReload();
                if(application != null)
                    application.isRemindListReload = true;
            }
        }
    }

    /**
     * Fetches a fresh D-day list from dataManager, points both items and the adapter at it,
     * redraws, and shows the empty text only when the list has no rows.
     */
    public void listReload() {
        items = dataManager.getDdayArr();
        adapter.setRemindItemArr(items);

        adapter.notifyDataSetChanged();
        if(items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            emptyText.setVisibility(View.GONE);
        }
        if(scrollToEnd) {
            scrollToEnd = false;
                // Posting with a 0 ms delay runs the scroll on a later main-loop turn, after the
                // layout triggered by notifyDataSetChanged. With 5 items, it scrolls to position
                // 4.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(items.size()-1);
                    }
                }, 0);

        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE with all current ids to each of six widget provider classes.
     * Each send sits in its own try, so one failing provider does not stop the rest, and a
     * provider with no placed widgets still gets a broadcast with an empty id array.
     */
    public void widgetUpdate() {
        try {
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }

        try {
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }

        try {
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }

        try {
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }

        try {
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }

        try {
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
            int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
            sendBroadcast(intent);
        }
        catch(Exception ex) { }
    }

    /**
     * Runs on the main looper, so every case may touch views and items directly. The meaning of
     * arg1 depends on the code: a list position for 2004, and an item idx for 2010 and 2011.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                // toggle pin
                case 2004 : {
                    // arg1 is used as an index into items, so it must be a valid position in the
                    // current list.
                    int position = msg.arg1;

                    int itemIdx = items.get(position).idx;
                    String pinChk = ReminderUtils.nvl(items.get(position).flag);
                    String pinUpdate = "Y";

                    // Only "Y" flips to "N"; any other stored flag, including a missing one after
                    // nvl, becomes "Y".
                    if(pinChk.equals("Y"))
                        pinUpdate = "N";

                    // Writes the new flag to the database first, then patches the in-memory item,
                    // so the list shows the change without a full reload.
                    dataManager.setPin(itemIdx, pinUpdate);
                    items.get(position).flag = pinUpdate;
                    adapter.notifyDataSetChanged();

                    if(application != null)
                        application.isRemindListReload = true;

                    widgetUpdate();
                    break;
                }

                // Changes no local data; it only flags other screens to reload and refreshes the
                // widgets.
                case 2062 : {
                    if(application != null)
                        application.isRemindListReload = true;

                    widgetUpdate();
                    break;
                }

                //D-day 삭제 메시지
                case 2010 : {
                    // Here arg1 is the item's idx, not its list position. It is passed to
                    // DdayDeleteListener, which receives this activity and acts when OK is tapped.
                    int idx = msg.arg1;

                    LayoutInflater factory = (LayoutInflater) DdayListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflates the shared select_dialog layout, attached under this activity's
                    // popup_root view when that view exists.
                    final View alertDialogUI = factory.inflate(R.layout.select_dialog, (ViewGroup) DdayListActivity.this.findViewById(R.id.popup_root));

                    TextView tvTitle = alertDialogUI.findViewById(R.id.tv_title);
                    TextView tvButton1 = alertDialogUI.findViewById(R.id.tv_btn1);
                    TextView tvButton2 = alertDialogUI.findViewById(R.id.tv_btn2);
                    TextView tvButton3 = alertDialogUI.findViewById(R.id.tv_btn3);
                    TextView tvButton4 = alertDialogUI.findViewById(R.id.tv_btn4);
                    LinearLayout llBody = alertDialogUI.findViewById(R.id.ll_body);

                    try {
                        GradientDrawable bgShape = (GradientDrawable) llBody.getBackground();
                        bgShape.setColor(Color.parseColor("#ffffff"));
                    } catch (Exception e) { }

                    ReminderUtils.setFontType(DdayListActivity.this, tvTitle);
                    ReminderUtils.setFontType(DdayListActivity.this, tvButton1);
                    ReminderUtils.setFontType(DdayListActivity.this, tvButton2);
                    ReminderUtils.setFontType(DdayListActivity.this, tvButton3);
                    ReminderUtils.setFontType(DdayListActivity.this, tvButton4);

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(DdayListActivity.this, R.style.AppDialog);
                    alertDialog.setView(alertDialogUI);

                    dialog = alertDialog.create();
                    dialog.show();
                    dialog.getWindow().setSoftInputMode(5);

                    try {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception e) { }

                    // Only the first two buttons are used, as OK and cancel; the third and fourth
                    // are hidden.
                    tvTitle.setText(R.string.del_msg);
                    tvButton1.setText(R.string.ok);
                    tvButton2.setText(R.string.cancel);
                    tvButton3.setVisibility(View.GONE);
                    tvButton4.setVisibility(View.GONE);

                    tvButton1.setOnClickListener(new DdayDeleteListener(DdayListActivity.this, idx));
                    tvButton2.setOnClickListener(new DdayListDismissListener(DdayListActivity.this));

                    widgetUpdate();
                    break;
                }

                // item click
                case 2011 : {
                    // Finds the tapped item by idx with a linear search. With duplicate idx values
                    // the first match wins, and with no match selectedItem stays null and nothing
                    // happens.
                    int idx = msg.arg1;
                    selectedItem = null;
                    for(int i=0; i<items.size(); i++)
                    {
                        if(items.get(i).idx == idx) {
                            selectedItem = items.get(i);
                            break;
                        }
                    }

                    if(selectedItem != null) {
                        if(addMode)
                        {
                            // Stores the chosen idx under the widget id as a string key. For
                            // example, widget 42 picking idx 7 stores "42" mapped to 7. commit
                            // writes synchronously, so the value is on disk before the update
                            // broadcast below.
                            SharedPreferences idPrefs = getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                            SharedPreferences.Editor idEditor = idPrefs.edit();
                            idEditor.putInt(widgetId + "", selectedItem.idx);
                            idEditor.commit();

                            try {
                                // Only WidgetDdayProvider is refreshed on this path, not the other
                                // widget types that widgetUpdate covers.
                                Intent updateIntent = new Intent(DdayListActivity.this, WidgetDdayProvider.class);
                                updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

                                AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
                                int[] widgetIds2 = widgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));

                                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds2);
                                sendBroadcast(updateIntent);
                            } catch (Exception e) {}

                            if(application != null)
                                application.isMainAct = false;
                            // finishAffinity closes this activity and those below it in the task
                            // that share its affinity. If it throws, only this activity is
                            // finished.
                            try {
                                finishAffinity();
                                System.runFinalization();
                            }
                            catch(Exception ex) {
                                finish();
                            }
                        }
                        else
                        {
                            // CLEAR_TOP with SINGLE_TOP reuses an existing RemindEditActivity in
                            // the task and clears the activities above it. The request code 100 is
                            // what onActivityResult checks before reloading.
                            Intent intent = new Intent(DdayListActivity.this, RemindEditActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("actName", "DDAY");
                            intent.putExtra("menu", "DDAY");
                            intent.putExtra("remindItem", selectedItem);
                            startActivityForResult(intent, 100);
                        }

                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called through DragStartCallback; the drag is handled by the ItemTouchHelper attached in
        // onCreate.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDrop(int fromPosition, int toPosition) {
        // Ignores fromPosition and toPosition and renumbers items from their current order,
        // starting at 1. With three items, they get orderNum 1, 2 and 3. It then saves that order,
        // flags other screens and reloads the list from the database. Any exception is swallowed,
        // so a failed save leaves the list unchanged.
        try {
            for(int i=0; i<items.size(); i++)
            {
                items.get(i).orderNum = i+1;
            }

            dataManager.setDdaySort(items);

            if(application != null)
                application.isRemindListReload = true;

            listReload();
        }
        catch(Exception ex) { }
    }
}
