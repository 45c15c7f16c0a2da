/*
 * Shows the memos loaded from RemindDao in a RecyclerView that can be reordered by dragging.
 * Colours and icons come from AppSettings, and a banner ad is shown to users who have not paid.
 * onCreate reads the launch extras, builds the adapter and ItemTouchHelper, then fills the list
 * through listReload; onResume reloads again while the application's isMemoListReload flag is set.
 * The adapter and the listeners report back through uiHandler messages, and most message paths set
 * the application's isRemindListReload flag and call widgetUpdate so every home-screen widget
 * redraws. In add mode, picking a memo saves it for the requesting widget and closes the task
 * instead of opening the editor.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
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
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.MemoAdListener;
import app.listeners.MemoShareListener;
import app.listeners.MemoListAddListener;
import app.listeners.MemoListBackListener;
import app.listeners.MemoDeleteClickListener;
import app.listeners.MemoListDismissClickListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.MemoListAdapter;
import app.drag.DragStartCallback;
import app.drag.SimpleDragCallback;
import app.model.ScheduleEvent;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.DropListener;
import app.util.AppSettings;
import app.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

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
 * Serves as the DragStartCallback handed to the adapter, which forwards drags to touchHelper. It
 * is also the DropListener handed to SimpleDragCallback, and it saves the new order when a drop is
 * reported.
 */
public class MemoListActivity extends BaseActivity implements DragStartCallback, DropListener {
    public static final int DEFAULT_INT = 0;
    public LinearLayout rootLayout, stickerLayout, titleLayout;
    public RelativeLayout headLayout, backLayout, adLayout, daumAdLayout;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;
    public Button addButton, addButtonBottom;
    public ImageView backImage, characterImage, dotImage, stickerImage, myPhotoImage;
    public TextView titleText, emptyText;
    public RecyclerView recyclerView;
    /**
     * Reads memos and writes pin flags and sort order; it is created in onCreate before the first
     * listReload, which needs it.
     */
    public RemindDao memoStore;
    /**
     * Comes from the "showLastScroll" extra. The first listReload that sees it true scrolls to the
     * last row and clears it, so later reloads keep the user's scroll position.
     */
    public boolean showLastScroll = false;
    /**
     * Comes from the "isNoti" extra; when true, the back icon becomes a home icon and the other
     * tracked activities are finished in onCreate.
     */
    public boolean fromNotification = false;
    /**
     * Comes from the "isAdd" extra and switches the 2009 message from opening the editor to
     * binding the picked memo to widgetId.
     */
    public boolean isAddMode = false;
    /**
     * App-widget id from the "appWidgetId" extra, 0 when absent; in add mode it is the
     * SharedPreferences key under which the chosen memo idx is stored.
     */
    public int widgetId = 0;
    public MyRemindApplication myApp;
    /**
     * Each listReload replaces this list with a new one from memoStore and hands it to the
     * adapter; the pin case indexes it by adapter position, the other cases search it by idx.
     */
    public ArrayList<ScheduleEvent> memoList = new ArrayList<>();
    /**
     * Set by the 2009 message; it stays null when no loaded memo has the requested idx, and then
     * that message does nothing else.
     */
    public ScheduleEvent selectedMemo;
    public MemoListAdapter remindAdapter;
    /**
     * Holds the most recent delete confirmation dialog built in the 2008 case; each new request
     * replaces the reference.
     */
    public AlertDialog dialog;
    public AdView adView;
    /**
     * Built in onCreate around SimpleDragCallback and attached to recyclerView; onStartDrag
     * depends on it, so it must exist before the adapter asks for a drag.
     */
    public ItemTouchHelper touchHelper;
    /**
     * Set in onCreate and again in each onResume; it decides which add button is shown and whether
     * the ad lifecycle calls run.
     */
    public boolean isPaid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo_list);

        // The application object carries state shared across screens: the actArr list of open
        // activities and the reload flags this screen reads and sets.
        myApp = (MyRemindApplication) getApplication();
        Intent intent = getIntent();
        showLastScroll = intent.getBooleanExtra("showLastScroll", false);
        isAddMode = intent.getBooleanExtra("isAdd", false);
        intent.getBooleanExtra("isWidget", false);
        widgetId = intent.getIntExtra("appWidgetId", 0);
        fromNotification = intent.getBooleanExtra("isNoti", false);
        // When opened from a notification, every activity recorded in actArr is finished and the
        // list then holds only this one. Any exception while finishing is swallowed, which can
        // leave the list partly cleared.
        if (fromNotification) {
            try {
                for (int x = 0 ; x < myApp.actArr.size(); x++) myApp.actArr.get(x).finish();
                myApp.actArr.clear();
                myApp.actArr.add(this);
            } catch (Exception ignored) {}
        }

        titleText = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.lv_info);
        addButton = findViewById(R.id.bt_add);
        addButtonBottom = findViewById(R.id.bt_add2);
        backLayout = findViewById(R.id.rl_back);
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
        memoStore = new RemindDao(this);

        adLayout = findViewById(R.id.rl_ad);
        adView = findViewById(R.id.adview);
        daumAdLayout = findViewById(R.id.rl_daum_ad);

        // Paid users get the top add button and no ads. Unpaid users get the bottom add button,
        // and the banner loads only when AppSettings.ad is 1; with any other ad value, both ad
        // containers keep the visibility set in the layout.
        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
            addButtonBottom.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
            addButtonBottom.setVisibility(View.VISIBLE);

            if (AppSettings.getInstance().ad == 1) {
                adLayout.setVisibility(View.VISIBLE);
                daumAdLayout.setVisibility(View.GONE);
                try {
                    // Errors while building or loading the ad request are swallowed, so the rest
                    // of onCreate still runs.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new MemoAdListener(this));
                    adView.loadAd(adRequest);
                } catch (Exception ignored) {}
            }
        }

        // The adapter receives memoList, uiHandler for posting messages back, and this activity as
        // its drag-start callback. listReload later swaps in each new list through
        // setRemindItemArr.
        remindAdapter = new MemoListAdapter(this, Glide.with(this), memoList, uiHandler, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(remindAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // SimpleDragCallback gets the adapter and this activity as its DropListener, so drops come
        // back through onDrop.
        SimpleDragCallback dragCallback = new SimpleDragCallback(remindAdapter, this);
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // Needs remindAdapter, emptyText and recyclerView to be assigned, which is why it runs
        // after the adapter setup.
        listReload();

        // Both add buttons hide while the soft keyboard is open. When it closes, only the button
        // that matches isPaid is shown again.
        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardHide() {
                if (isPaid) {
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    addButtonBottom.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onSoftKeyboardShow() {
                addButton.setVisibility(View.GONE);
                addButtonBottom.setVisibility(View.GONE);
            }
        });

        // Color.parseColor throws IllegalArgumentException for a malformed string, and these calls
        // are not inside a try. Every colour stored in AppSettings must therefore be a parseable
        // value such as "#ffffff".
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int outBgColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int topFontType = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        String btnType = AppSettings.getInstance().btnType;
        String btnColor = AppSettings.getInstance().btnColor;

        // From API 30 (R) the light-status-bar look is set through WindowInsetsController; older
        // versions use setSystemUiVisibility. A topFontType of 1 turns on
        // APPEARANCE_LIGHT_STATUS_BARS, which gives dark icons; any other value turns it off.
        try {
            int sdk = Build.VERSION.SDK_INT;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            if (sdk >= Build.VERSION_CODES.R) {
                WindowInsetsController ic = getWindow().getDecorView().getWindowInsetsController();
                if (topFontType == 1) {
                    ic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }else{
                    // Passing 0 as the appearance with the LIGHT_STATUS_BARS mask clears only that
                    // bit and leaves the other appearance bits as they were.
                    ic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (topFontType == 1) {
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Setting 0 clears every system UI visibility flag on the decor view, not only
                    // the light status bar flag.
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception ignored) {}

        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);
        // These casts assume the layouts use GradientDrawable backgrounds; if a background is
        // another drawable type, the ClassCastException is swallowed and it keeps its own colour.
        try { ((GradientDrawable)stickerLayout.getBackground()).setColor(bgColor); } catch (Exception ignored) {}
        try { ((GradientDrawable)titleLayout.getBackground()).setColor(titleLineColor); } catch (Exception ignored) {}

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, emptyText);

        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor);

        // A topBgIcon of 0 picks the _w drawables and any other value the plain ones. Within
        // either set, the home icon replaces the back icon when the screen was opened from a
        // notification.
        if (topBgIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);
            if (fromNotification) {
                backImage.setImageResource(R.drawable.home_w);
            }
        } else {
            backImage.setImageResource(R.drawable.back);
            if (fromNotification) {
                backImage.setImageResource(R.drawable.home);
            }
        }

        // A charType of "C" shows the bundled image that StringUtil maps from charName. "P" loads
        // charName as a local file path with Glide, sized to 300x300 and without transformation.
        // Any other value hides both image views.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoImage);
        } else {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // Works the same way for the sticker: "S" shows a sticker image, "D" shows a dot image,
        // and any other value hides both.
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

        // A btnType of "W" selects main_add_w for both add buttons, and any other value selects
        // main_add; both backgrounds are then tinted with btnColor. A parse or cast failure is
        // swallowed, so the icons may be set while the tint is missing.
        try {
            if (ReminderUtils.nvl(btnType).equals("W")) {
                Drawable drawable = getResources().getDrawable(R.drawable.main_add_w);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                addButtonBottom.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.main_add);
                addButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                addButtonBottom.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
            ((GradientDrawable)addButton.getBackground()).setColor(Color.parseColor(btnColor));
            ((GradientDrawable)addButtonBottom.getBackground()).setColor(Color.parseColor(btnColor));
        } catch (Exception ignored) {}

        addButton.setOnClickListener(new MemoShareListener(this));
        addButtonBottom.setOnClickListener(new MemoListAddListener(this));
        // The back area is the only navigation control wired here; MemoListBackListener receives
        // this activity.
        backLayout.setOnClickListener(new MemoListBackListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Payment is checked again on every resume, so a change in status while the screen was
        // hidden hides the ads on return. The add buttons are not switched here.
        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        // The flag is only read here, not reset; it decides whether returning to this screen
        // triggers a reload from the store.
        if (myApp != null) {
            if (myApp.isMemoListReload) {
                listReload();
            }
        }

        // Uses the same condition as onCreate: only an unpaid user with AppSettings.ad equal to 1
        // has adView resumed.
        if (!isPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if (adView == null) return;
                    adView.resume();
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the banner under the same unpaid and ad == 1 condition used to load it.
        if (!isPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if (adView == null) return;
                    adView.pause();
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // isPaid holds the value from the last onResume, so a user who became paid in between
        // skips destroy().
        if (!isPaid) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if (adView == null) return;
                    adView.destroy();
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Bound to the main looper, so messages posted by the adapter or listeners from any thread are
     * handled on the UI thread, where views can be touched.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what) {
                // toggle the pin flag of the memo at position arg1
                case 2004: {
                    // Here arg1 is an adapter position, so an index outside memoList throws. A
                    // flag of "Y" becomes "N", and any other value becomes "Y"; for example, "N"
                    // is written as "Y" through setPin and then mirrored on the loaded item.
                    int position = msg.arg1;
                    int idx = memoList.get(position).idx;
                    String flag = ReminderUtils.nvl(memoList.get(position).flag);
                    if (flag.equals("Y")) flag = "N";
                    else flag = "Y";

                    memoStore.setPin(idx, flag);
                    memoList.get(position).flag = flag;
                    // Only the in-memory item is changed, not reloaded from the store, so the row
                    // order stays as it is until the next listReload.
                    remindAdapter.notifyDataSetChanged();

                    if (myApp != null) {
                        myApp.isRemindListReload = true;
                    }

                    widgetUpdate();


                } break;
                // ask for confirmation before deleting memo arg1
                case 2008: {

                    // Unlike the pin case, arg1 here is a memo idx, not a list position; it is
                    // passed unchanged to the delete listener.
                    int idx = msg.arg1;

                    LayoutInflater imputMethod = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // The shared select_dialog layout has four buttons; this confirmation uses the
                    // first two and hides the rest.
                    View layout = imputMethod.inflate(R.layout.select_dialog, (ViewGroup) findViewById(R.id.popup_root));
                    TextView title = layout.findViewById(R.id.tv_title);
                    TextView selectButton1 = layout.findViewById(R.id.tv_btn1);
                    TextView selectButton2 = layout.findViewById(R.id.tv_btn2);
                    TextView selectButton3 = layout.findViewById(R.id.tv_btn3);
                    TextView selectButton4 = layout.findViewById(R.id.tv_btn4);
                    LinearLayout ll_body = layout.findViewById(R.id.ll_body);

                    try { ((GradientDrawable)ll_body.getBackground()).setColor(Color.parseColor("#ffffff")); } catch (Exception ignored) { }

                    ReminderUtils.setFontType(MemoListActivity.this, title);
                    ReminderUtils.setFontType(MemoListActivity.this, selectButton1);
                    ReminderUtils.setFontType(MemoListActivity.this, selectButton2);
                    ReminderUtils.setFontType(MemoListActivity.this, selectButton3);
                    ReminderUtils.setFontType(MemoListActivity.this, selectButton4);

                    AlertDialog.Builder aDialog = new AlertDialog.Builder(MemoListActivity.this, R.style.AppDialog);
                    aDialog.setView(layout);
                    dialog = aDialog.create();
                    dialog.show();
                    // The window is adjusted after show(), once the dialog has one.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    try {
                        // The transparent background is set first, so it still applies if
                        // requestFeature, which the framework rejects once window content exists,
                        // throws.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception ignored) {}

                    title.setText(R.string.del_msg);
                    selectButton1.setText(R.string.ok);
                    selectButton2.setText(R.string.cancel);

                    selectButton3.setVisibility(View.GONE);
                    selectButton4.setVisibility(View.GONE);

                    // OK hands idx to MemoDeleteClickListener, and Cancel goes to the dismiss
                    // listener; both receive this activity.
                    selectButton1.setOnClickListener(new MemoDeleteClickListener(MemoListActivity.this, idx));
                    selectButton2.setOnClickListener(new MemoListDismissClickListener(MemoListActivity.this));

                    widgetUpdate();

                } break;
                // a memo was changed elsewhere
                case 2062: {

                    if (myApp != null) {
                        myApp.isRemindListReload = true;
                    }

                    widgetUpdate();

                } break;
                // memo arg1 was picked: bind it to the widget, or open it as a new remind
                case 2009: {

                    // Here arg1 is a memo idx. The search is linear and stops at the first match.
                    int idx = msg.arg1;
                    selectedMemo = null;
                    for (int i = 0; i < memoList.size(); i++) {
                        if (memoList.get(i).idx == idx) {
                            selectedMemo = memoList.get(i);
                            break;
                        }
                    }
                    if (selectedMemo != null) {

                        // Add mode stores the memo idx under the widget id written as text in the
                        // "widgetMemo" preferences; for example, widget 57 and memo 12 give the
                        // key "57" with the value 12. commit() writes synchronously, so the value
                        // is saved before WidgetMemoProvider is asked to redraw.
                        if (isAddMode) {
                            SharedPreferences widgetMemo = getSharedPreferences("widgetMemo", MODE_PRIVATE);
                            SharedPreferences.Editor editor = widgetMemo.edit();
                            editor.putInt(widgetId + "", selectedMemo.idx);
                            editor.commit();

                            try {
                                Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetMemoProvider.class);
                                biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
                                biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                                sendBroadcast(biWidgetUpdate);
                            } catch (Exception ignored) {
                            }

                            // Clears the application's isMainAct flag before the task is closed.
                            if (myApp != null) {
                                myApp.isMainAct = false;
                            }

                            // finishAffinity closes this activity and the ones below it in the
                            // task; if it throws, only this activity is finished.
                            try {
                                finishAffinity();
                                System.runFinalization();
                            } catch (Exception e) {
                                finish();
                            }

                            // Stops here so the add-mode pick never reaches the editor path below.
                            return;
                        }

                        // Outside add mode, the picked memo is turned into a one-day event for
                        // today. This changes the object that memoList holds, and that object is
                        // then sent to the editor.
                        selectedMemo.eventStartDate = StringUtil.currentDate();
                        selectedMemo.eventEndDate = StringUtil.currentDate();
                        selectedMemo.eventFlag = "ONEDAY";

                        Intent intent = new Intent(MemoListActivity.this, RemindEditActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, an editor already on the back stack is
                        // brought forward and receives the intent instead of a second one stacking
                        // on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("actName", "MEMO");
                        intent.putExtra("menu", "MEMO");
                        intent.putExtra("currentDate", StringUtil.currentDate());
                        intent.putExtra("remindItem", selectedMemo);
                        // Request code 100 is the only code onActivityResult acts on.
                        startActivityForResult(intent, 100);
                    }


                } break;
                // a memo was shared
                case 3100: {

                    // Shows a confirmation toast and marks the remind list for reload; no widget
                    // update is sent in this case.
                    StringUtil.showToast(MemoListActivity.this, getString(R.string.share_profile_send), Toast.LENGTH_SHORT);

                    if (myApp != null) {
                        myApp.isRemindListReload = true;
                    }


                } break;
                // check item arg2 of memo arg1 was toggled to obj
                case 2021: {

                    // arg1 is the memo idx, arg2 the check item idx, and obj the new check value.
                    // Every matching pair in the loaded list is updated, the adapter is not
                    // notified, and then the widgets are refreshed.
                    int memoId = msg.arg1;
                    int checkItemId = msg.arg2;
                    String checkYn = (String) msg.obj;
                    for (int i = 0; i < memoList.size(); i++) {
                        if (memoList.get(i).idx == memoId) {
                            for (int j = 0; j < memoList.get(i).checkItemArr.size(); j++) {
                                if (memoList.get(i).checkItemArr.get(j).idx == checkItemId) {
                                    memoList.get(i).checkItemArr.get(j).checkYn = checkYn;
                                }
                            }
                        }
                    }
                    widgetUpdate();

                } break;

            }
        }
    };

    /**
     * Reads the full memo list from memoStore, gives it to the adapter and shows the empty message
     * only when it holds no memos.
     */
    public void listReload() {

        memoList = memoStore.getMemoArr();

        remindAdapter.setRemindItemArr(memoList);
        remindAdapter.notifyDataSetChanged();

        if (memoList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        if (showLastScroll) {
            showLastScroll = false;
            // Posting with a zero delay runs the scroll after the current message, once the data
            // change has been handed to the RecyclerView. With 5 memos it scrolls to position 4.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(memoList.size() - 1);
                }
            }, 0);
        }
    }


    @Override
    public void onDrop(int startPos, int toPos) {

        try {

            int tmp=1;
            for (ScheduleEvent event : memoList) {
                event.orderNum=tmp++;
            }
            memoStore.setMemoSort(memoList);

            if (myApp != null) {
                myApp.isRemindListReload = true;
            }

            // Reloads from the store, so the list on screen reflects the sort order that was just
            // saved.
            listReload();

        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor started with request code 100 returns RESULT_OK, and then
        // marks the remind list for reload.
        if (resultCode == RESULT_OK && requestCode == 100) {
            listReload();
            if (myApp != null) {
                myApp.isRemindListReload = true;
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Lets the adapter start a drag on the given row through the ItemTouchHelper attached in
        // onCreate.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of six widget providers, each with all of that
     * provider's placed widget ids. Each send has its own try, so one failing provider does not
     * stop the others; a provider with no placed widgets still gets a broadcast with an empty id
     * array.
     */
    public void widgetUpdate() {
        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetProviderLine.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }

        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetProvider.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }

        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetDdayProvider.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }

        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetProviderMemoList.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }

        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetMemoProvider.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }

        try {
            Intent biWidgetUpdate = new Intent(MemoListActivity.this, WidgetProviderWeekLine.class);
            biWidgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            biWidgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(biWidgetUpdate);
        } catch (Exception ignored) { }
    }
}
