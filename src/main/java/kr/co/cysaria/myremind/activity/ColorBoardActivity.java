/*
 * Shows a list of color-theme board posts fetched from a background call and paints the screen
 * with the theme colors held in AppSettings. onCreate binds the views, checks payment, builds the
 * adapter over the shared colorBoardItems list and the handler, then calls requestList("IDX") and
 * setThema. requestList runs ColorBoardFetcher on an io thread, and on the main thread a
 * RESULT_CODE of "00" is passed to the handler as message 1000, which rebuilds the list. Message
 * 2055 opens the detail screen with request code 100. When that screen returns with isThemaSave
 * set, onActivityResult reapplies the theme and redraws the rows.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import app.listeners.ColorBoardTouchHintListener;
import app.listeners.ColorBoardToastListener;
import app.listeners.ColorBoardTouchListener2;
import app.listeners.ColorBoardErrorConsumer;
import app.listeners.OpenColorSettingListener;
import app.listeners.ColorBoardFetcher;
import app.listeners.ColorBoardNoOpListener;
import app.listeners.ColorBoardThemaListener;
import app.listeners.ColorBoardCloseListener;
import app.listeners.ColorBoardSortDialogListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.ColorBoardAdapter;
import app.model.BoardPost;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.LoadingDialog;
import app.util.ReminderUtils;

import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorBoardActivity extends BaseActivity {

    public TextView titleView;
    public RelativeLayout headLayout;
    public RelativeLayout backLayout;
    public ImageView backButton;
    public ImageView sortView;
    public TextView premiumView;
    public ImageView characterView;
    public ImageView stickerView;
    public ImageView dotView;
    public LinearLayout rootLayout;
    public LinearLayout stickerLayout;
    public LinearLayout titleLayout;
    public ImageView myPhotoView;
    public LinearLayout colorMenuLayout;
    public LinearLayout colorMenuLine;
    public LinearLayout myThemaMenuLayout;
    public LinearLayout myThemaMenuLine;
    public TextView colorMenuView;
    public TextView myThemaMenuView;
    public LinearLayout colorBoardLayout;
    public LinearLayout colorBoardLine;
    public TextView colorBoardView;
    public RelativeLayout sortLayout;
    public TextView emptyView;
    public ListView infoList;
    /**
     * The same list instance is handed to the adapter and refilled in place by message 1000, so
     * the adapter and the handler always see the same items.
     */
    public ArrayList<BoardPost> colorBoardItems = new ArrayList<BoardPost>();
    public ColorBoardAdapter adapter;

    public LoadingDialog progressDialog;
    /**
     * Assigned by requestList and disposed in its success callback once a result has been handled.
     */
    public Disposable subscription;

    /**
     * Filled in onCreate from the first system locale through LogUtil.getLanguage.
     */
    public String locale = "";

    /**
     * Rechecked in onCreate and onResume; when true the premium label is hidden, and nothing in
     * this class makes it visible again.
     */
    public boolean isPaid = false;

    public AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_color_board);

        MyRemindApplication mApp = (MyRemindApplication) this.getApplication();

        titleView = (TextView) findViewById(R.id.tv_title);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.rl_body);
        characterView = (ImageView) findViewById(R.id.iv_character);
        stickerView = (ImageView) findViewById(R.id.iv_sticker);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        infoList = (ListView) findViewById(R.id.lv_info);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        myPhotoView = (ImageView) findViewById(R.id.iv_my_photo);

        dotView = (ImageView) findViewById(R.id.iv_dot);
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
        colorMenuLayout = (LinearLayout) findViewById(R.id.ll_color_menu);
        colorMenuLine = (LinearLayout) findViewById(R.id.ll_color_menu_line);
        myThemaMenuLayout = (LinearLayout) findViewById(R.id.ll_mythema_menu);
        myThemaMenuLine = (LinearLayout) findViewById(R.id.ll_mythema_menu_line);
        colorMenuView = (TextView) findViewById(R.id.tv_color_menu);
        myThemaMenuView = (TextView) findViewById(R.id.tv_mythema_menu);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        colorBoardLayout = (LinearLayout) findViewById(R.id.ll_color_board);
        colorBoardView = (TextView) findViewById(R.id.tv_color_board);
        colorBoardLine = (LinearLayout) findViewById(R.id.ll_color_board_line);
        sortLayout = (RelativeLayout) findViewById(R.id.rl_sort);
        sortView = (ImageView) findViewById(R.id.iv_sort);
        premiumView = (TextView) findViewById(R.id.tv_premium);

        RemindDao remindDao = new RemindDao(this);

        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            premiumView.setVisibility(View.GONE);
        }

        //기본로케일
        Configuration systemConfig = getApplicationContext().getResources().getConfiguration();

        // Entry 0 of the configuration's LocaleList is the user's highest-priority language.
        LocaleList localeList = systemConfig.getLocales();
        Locale systemLocale = localeList.get(0);
        locale = LogUtil.getLanguage(systemLocale);

        // The adapter receives the handler as well as the list; message 2055 expects a list
        // position in arg1.
        adapter = new ColorBoardAdapter(this, colorBoardItems, handler);
        infoList.setAdapter(adapter);

        dotView.setOnClickListener(new ColorBoardTouchHintListener(this));
        characterView.setOnClickListener(new ColorBoardTouchHintListener(this));
        myPhotoView.setOnClickListener(new ColorBoardToastListener(this));
        stickerView.setOnClickListener(new ColorBoardTouchListener2(this));
        colorMenuLayout.setOnClickListener(new OpenColorSettingListener(this));
        colorBoardLayout.setOnClickListener(new ColorBoardNoOpListener(this));
        myThemaMenuLayout.setOnClickListener(new ColorBoardThemaListener(this));
        backLayout.setOnClickListener(new ColorBoardCloseListener(this));
        sortLayout.setOnClickListener(new ColorBoardSortDialogListener(this));

        // The fetch is asynchronous, so setThema below runs before any rows arrive.
        requestList("IDX");

        setThema();
    }


    /**
     * Each call replaces any visible loading dialog with a new one and starts a new fetch, passing
     * orderBy unchanged to ColorBoardFetcher. If the dialog cannot be shown, the exception is
     * ignored and the fetch still runs.
     */
    public final void requestList(String orderBy) {

        dismissProgress();
        try {
            progressDialog = LoadingDialog.show(this, "", "", true, true, null);
        } catch (Exception ignored) {
        }

        // The callable runs on the io scheduler and the result is delivered on the main thread.
        // That delivery is posted, so by the time accept runs, subscription already holds the
        // value returned by subscribe.
        subscription = Observable.fromCallable(new ColorBoardFetcher(ColorBoardActivity.this, orderBy))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                String resultCode = JsonUtil.getString(jsonObject, "RESULT_CODE");
                                // Only code "00" counts as success. Any other code shows the
                                // server's message as a toast, if it is non-blank.
                                if (resultCode.equals("00")) {
                                    // Parsing is not done here but queued as message 1000 on the
                                    // main-looper handler, so it runs after this callback returns.
                                    Message message = handler.obtainMessage();
                                    message.what = 1000;
                                    message.obj = jsonObject;
                                    handler.sendMessage(message);
                                } else {
                                    // org.json's getString throws when "message" is missing, which
                                    // lands in the catch below and shows the generic network error
                                    // toast instead.
                                    String messageStr = jsonObject.getString("message");
                                    if (!ReminderUtils.nvl(messageStr).equals("")) {
                                        StringUtil.showToast(ColorBoardActivity.this, messageStr, Toast.LENGTH_SHORT);
                                    }
                                }
                            } catch (Exception e) {
                                StringUtil.showToast(ColorBoardActivity.this, getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
                            }
                        } else {
                            StringUtil.showToast(ColorBoardActivity.this, getString(R.string.network_error_msg), Toast.LENGTH_SHORT);
                        }
                        // Reached on every non-error result, including the toast paths, so the
                        // dialog never outlives a handled response; failures go to
                        // ColorBoardErrorConsumer instead.
                        dismissProgress();
                        subscription.dispose();
                    }
                }, new ColorBoardErrorConsumer(this));

    }


    /**
     * Does nothing when no dialog has been shown. progressDialog is not cleared, so later calls
     * dismiss the same dialog again, and any exception from dismiss is ignored.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the detail screen started by handler message 2055. Other codes and
        // non-OK results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data.getBooleanExtra("isThemaSave", false)) {
                        setThema();

                        // The list itself is unchanged; re-setting it and notifying forces the
                        // rows to be redrawn after the new theme is applied.
                        adapter.setColorBoardItemArr(colorBoardItems);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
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
        super.onResume();

        // Rechecked on every resume, so a purchase made on another screen hides the premium label
        // when the user comes back.
        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            premiumView.setVisibility(View.GONE);
        }
    }


    /**
     * This applies AppSettings theme values to the status bar, header, body, tabs and character and
     * sticker images. It runs on create and again after a theme is saved. Each color string must
     * be accepted by Color.parseColor, such as "#RRGGBB" or "#AARRGGBB". Otherwise it throws
     * before any view is changed.
     */
    public final void setThema() {

        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bodyBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int bodyFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int regPointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // 1 selects the light status bar appearance, meaning dark icons on a light bar; any other
        // value clears it.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;

        try {

            // The status bar steps are wrapped so that a failure here skips only the status bar
            // and leaves the view coloring below to run.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            //상단 - 색상변경
            final Window window = this.getWindow();
            // setStatusBarColor takes effect only when the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            //상단 - 글씨색상변경
            if (currentapiVersion >= Build.VERSION_CODES.R) {

                // From API 30 the insets controller is used. Its mask argument limits the change
                // to the light-status-bar bit, so passing zeroValue as the value clears just that
                // bit.
                WindowInsetsController wic = this.getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    wic.setSystemBarsAppearance(zeroValue, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }

            } else {

                if (statusBarFontColor == 1) {
                    // On older APIs setSystemUiVisibility replaces the whole flag set, so this
                    // sets only the light-status-bar flag and zeroValue clears every flag.
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    this.getWindow().getDecorView().setSystemUiVisibility(zeroValue);
                }
            }

        } catch (Exception ignored) {
        }


        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bodyBgColor);

        try {
            // The background is cast to GradientDrawable so only its fill color changes while its
            // shape is kept. If the background is some other drawable, the cast fails and the step
            // is skipped.
            GradientDrawable sd = (GradientDrawable) stickerLayout.getBackground();
            sd.setColor(bodyBgColor);
        } catch (Exception ignored) {
        }

        try {
            GradientDrawable sd3 = (GradientDrawable) titleLayout.getBackground();
            sd3.setColor(titleLineColor);
        } catch (Exception ignored) {
        }

        ReminderUtils.setFontTypeBold(this, titleView);
        ReminderUtils.setFontTypeBold(this, colorMenuView);
        ReminderUtils.setFontTypeBold(this, myThemaMenuView);
        StringUtil.setFontType(this, emptyView);
        ReminderUtils.setFontTypeBold(this, colorBoardView);
        StringUtil.setFontType(this, premiumView);

        titleView.setTextColor(topFontColor);
        colorMenuView.setTextColor(bodyFontColor);
        myThemaMenuView.setTextColor(bodyFontColor);
        emptyView.setTextColor(bodyFontColor);
        colorBoardView.setTextColor(bodyFontColor);

        // The premium label uses the header background color as its text color, not the header
        // font color.
        premiumView.setTextColor(topBgColor);

        // topBgIcon 0 picks the "_w" variants of the back and sort icons; any other value picks
        // the plain ones.
        if (topBgIcon == 0) {
            backButton.setImageResource(R.drawable.back_w);
            sortView.setImageResource(R.drawable.memo_sort_w);
        } else {
            backButton.setImageResource(R.drawable.back);
            sortView.setImageResource(R.drawable.memo_sort);
        }

        //캐릭터이미지
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            characterView.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterView.setVisibility(View.GONE);

            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            LogUtil.loadImage(LogUtil.newBuilder("file://"), AppSettings.getInstance().charName, requestManager)
                    .apply(((RequestOptions) ((RequestOptions) LogUtil.newRequestOptions()).override(300, 300)).dontTransform())
                    .into(myPhotoView);

        } else {
            myPhotoView.setVisibility(View.GONE);
            characterView.setVisibility(View.GONE);
        }

        //도장이미지
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotView.setVisibility(View.GONE);
            stickerView.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerView.setVisibility(View.GONE);
            dotView.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            dotView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
        }

        // The three tab underlines follow the header background color.
        colorMenuLine.setBackgroundColor(topBgColor);
        myThemaMenuLine.setBackgroundColor(topBgColor);
        colorBoardLine.setBackgroundColor(topBgColor);
    }


    /**
     * No flags set; used to clear the light status bar setting in setThema.
     */
    public static final int zeroValue = 0x00000000;


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts the
     * message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // list loaded from the server
                case 1000:
                    JSONObject jsonObject = (JSONObject) msg.obj;

                    // Cleared before parsing, so a response without "LIST" leaves the list empty
                    // and the empty view is shown.
                    colorBoardItems.clear();

                    // One try covers the whole loop, so a bad entry stops parsing but keeps the
                    // items read so far. For example, if entry 2 of 3 is not an object, only entry
                    // 1 stays, and the adapter refresh below still runs.
                    try {
                        JSONArray jArray = jsonObject.getJSONArray("LIST");
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj = jArray.getJSONObject(i);
                            BoardPost item = new BoardPost();
                            item.idx = JsonUtil.getInt(obj, "IDX");
                            // data1 and data2 carry the same two fixed keys on every item, and
                            // data10 is always blank; the other dataN fields carry theme colors
                            // and settings from the row.
                            item.data1 = "THEMA_COLOR_SAVE";
                            item.data2 = "THEMA_COLOR_SETTING_SAVE";
                            item.data3 = JsonUtil.getString(obj, "FONT_COLOR");
                            item.data4 = JsonUtil.getString(obj, "TOP_FONT_COLOR");
                            item.data5 = JsonUtil.getString(obj, "BG_COLOR");
                            item.data6 = JsonUtil.getString(obj, "TOP_BG_COLOR");
                            item.data7 = JsonUtil.getString(obj, "LINE_COLOR");
                            item.data8 = JsonUtil.getString(obj, "POINT_COLOR");
                            item.data9 = JsonUtil.getString(obj, "TITLE_LINE_COLOR");
                            item.data10 = "";
                            item.data11 = JsonUtil.getString(obj, "CAL_TODAY_COLOR");
                            item.data12= JsonUtil.getString(obj, "CAL_TODAY_FONT_COLOR");
                            item.data13 = JsonUtil.getString(obj, "TOP_BG_ICON");
                            item.data14 = JsonUtil.getString(obj, "STATUSBAR_FONT_COLOR");
                            item.data15 = JsonUtil.getString(obj, "BG_ICON");
                            item.data16 = JsonUtil.getString(obj, "ADD_BTN_TYPE");
                            item.data17 = JsonUtil.getString(obj, "ADD_BTN_COLOR");
                            // REG_DATE is copied into both data18 and regDate.
                            item.data18 = JsonUtil.getString(obj, "REG_DATE");

                            item.title = JsonUtil.getString(obj, "TITLE");
                            item.name = JsonUtil.getString(obj, "NAME");
                            item.email = JsonUtil.getString(obj, "EAMIL");
                            item.photo1 = JsonUtil.getString(obj, "PHOTO_1");
                            item.photo2 = JsonUtil.getString(obj, "PHOTO_2");
                            item.photo3 = JsonUtil.getString(obj, "PHOTO_3");
                            item.regDate = JsonUtil.getString(obj, "REG_DATE");
                            item.down = JsonUtil.getString(obj, "DOWN_COUNT");
                            item.view = JsonUtil.getString(obj, "VIEW_COUNT");

                            colorBoardItems.add(item);
                        }
                    } catch (Exception ignored) {
                    }

                    adapter.setColorBoardItemArr(colorBoardItems);
                    adapter.notifyDataSetChanged();

                    // Exactly one of the empty message and the list is visible, chosen by the item
                    // count after parsing.
                    if (colorBoardItems.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        infoList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        infoList.setVisibility(View.VISIBLE);
                    }
                    break;

                // open the detail screen of the tapped item
                case 2055:

                    // arg1 indexes colorBoardItems directly; a position outside the current list
                    // makes get throw.
                    int position = msg.arg1;

                    Intent intent = new Intent(ColorBoardActivity.this, ColorBoardDetailActivity.class);
                    // If a detail screen is already in the task, it is brought to the front and
                    // the activities above it are cleared, instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // putExtra accepts the item only as a Serializable or Parcelable, so BoardPost
                    // must implement one of them.
                    intent.putExtra("item", colorBoardItems.get(position));
                    // Request code 100 is the one onActivityResult checks for a saved theme.
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                    break;

                default:
                    break;
            }
        }
    };
}
