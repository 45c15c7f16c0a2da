/*
 * Shows a list of notices in a screen themed from AppSettings and opens a notice's link when its
 * row is tapped. onCreate binds the views and hands the adapter the shared notices list and
 * listHandler. It then shows a loading dialog and starts a background fetch whose result and error
 * go to listener objects built with this activity. listHandler, on message 1000 carrying a JSON
 * object, appends parsed NewsItems to notices and switches between the list and the empty text.
 * onDestroy cancels the fetch and closes the dialog.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.NoticeBoardListCallable;
import app.listeners.NoticeBoardLoadErrorListener;
import app.listeners.BaseActivity;
import app.listeners.NoticeBoardCloseListener;
import app.listeners.NoticeBoardResultConsumer;
import app.ledger.adapter.NoticeListAdapter;
import app.model.NewsItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.LoadingDialog;
import app.util.StringUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeBoardListActivity extends BaseActivity {
    /**
     * 플래그
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * 로딩 dialog
     */
    public LoadingDialog progressDialog;
    /**
     * 화면 상단 Layout
     */
    public RelativeLayout headLayout;
    /**
     * 배경 Layout
     */
    public LinearLayout rootLayout;
    /**
     * 상단 뒤로 Layout
     */
    public RelativeLayout backLayout;
    /**
     * 상단 뒤로 이미지
     */
    public ImageView backImage;
    /**
     * 상단 제목 Layout
     */
    public LinearLayout titleLayout;
    /**
     * 상단 제목
     */
    public TextView titleText;
    /**
     * 도트 이미지
     */
    public ImageView dotImage;
    /**
     * 스티커 이미지
     */
    public ImageView stickerImage;
    /**
     * 스티커 Layout
     */
    public LinearLayout stickerLayout;
    /**
     * subscription
     */
    public Disposable subscription;
    /**
     * 목록 List View
     */
    public ListView listView;
    /**
     * Adapter
     */
    public NoticeListAdapter adapter;
    /**
     * 데이터 없을 때 표시될 textview
     */
    public TextView emptyText;
    /**
     * 공지사항
     */
    public ArrayList<NewsItem> notices = new ArrayList<NewsItem>();

    /**
     * 현재 언어
     */
    public String language = "";

    /**
     * activity가 처음 생성될 때 실행됨
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_notice_board_list);

        MyRemindApplication app = (MyRemindApplication) this.getApplication();

        listView = findViewById(R.id.lv_info);
        emptyText = findViewById(R.id.tv_empty);
        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.ll_root);
        ImageView characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        stickerLayout = findViewById(R.id.ll_sticker);
        headLayout = findViewById(R.id.rl_head);
        titleLayout = findViewById(R.id.ll_title);
        backImage = findViewById(R.id.iv_back);
        ImageView myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);

        // The adapter gets the same notices instance that listHandler appends to, so
        // notifyDataSetChanged is enough to show new rows. Assigning a new list to notices would
        // leave the adapter on the old one. listHandler is already non-null here because field
        // initializers run at construction, before onCreate.
        adapter = new NoticeListAdapter(this, notices, listHandler);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this.itemClickListener);   //click 이벤트 리스너
        // Read once from the first locale of the app configuration. The click listener compares it
        // with "ko", so a language change while the screen is open has no effect until it is
        // recreated.
        language = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

        final RemindDao remindDao = new RemindDao(this);
        backLayout.setOnClickListener(new NoticeBoardCloseListener(this));
        //로딩다이얼로그 닫기
        dismissDialog();
        //로딩다이얼로그 열기
        try {
            // dismissDialog just above closes any earlier dialog, and does nothing on a fresh
            // instance. A failure to show is swallowed, and the fetch below still starts.
            progressDialog = LoadingDialog.show(NoticeBoardListActivity.this, "", "", true, true, null);
        } catch (Exception e) {
        }

        // The callable runs on an io thread and both callbacks run on the main thread. The
        // Disposable is kept so onDestroy can cancel a fetch still in flight.
        subscription = Observable
                .fromCallable(NoticeBoardListCallable.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new NoticeBoardResultConsumer(this),
                        new NoticeBoardLoadErrorListener(this)
                );


        //api 21이상 상단 statusbar 배경 이미지, 아이콘 색상 변경하기 위한 init
        int statusColor = 0;    //statusbar 색상(topmenu 배경 색상)
        // Every AppSettings color string must be one that Color.parseColor accepts, such as
        // "#RRGGBB". These calls sit outside any try, so an unparseable value throws
        // IllegalArgumentException out of onCreate.
        statusColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topMenuTextColor = 0;   //topmenu 글씨 색상
        topMenuTextColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int mainBgColor = 0;    //메인 바탕 색상
        mainBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int mainFontColor = 0;  //메인 글씨 색상
        mainFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = 0; //포커스된 디자인 색상
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = 0;  //디자인 라인 색상
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = 0; //타이틀밑 라인 색상
        titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int iconColor = 0;  //아이콘 색상
        // A value of 1 sets the light-status-bar appearance below, and any other value clears it.
        iconColor = AppSettings.getInstance().statusBarFontColor;
        int backIcon = 0;   //백버튼 아이콘 색상
        // A value of 0 picks the back_w image, and any other value picks back.
        backIcon = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();

        //statusbar 배경 및 아이콘 색상 변경
        try {
            int SDK_INT = Build.VERSION.SDK_INT;

            // Below API 21 the status bar is left as is. From 21 on,
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            if (SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            } else {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }

            // From API 30 the insets controller is used. The mask argument limits the change to
            // the light-status-bar bit, so iconColor 1 sets it and 0 clears it without touching
            // other appearance bits.
            if (SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if (iconColor == 1) {
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                // Below API 30 setSystemUiVisibility replaces the whole flag set. The light status
                // bar flag exists only from API 23, so on 21 and 22 the icons keep their default
                // look.
                if (iconColor == 1) {
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        View decor = getWindow().getDecorView();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    if (SDK_INT >= Build.VERSION_CODES.M) {
                        View decor = getWindow().getDecorView();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }

        } catch (Exception e) {

        }

        //상단
        headLayout.setBackgroundColor(statusColor);  //색상
        //배경
        rootLayout.setBackgroundColor(mainBgColor);
        //스티커 배경색상
        try {
            // If the background is not a GradientDrawable, the cast throws ClassCastException,
            // which is caught, and the sticker keeps its color.
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(mainBgColor);
        } catch (Exception e) {
        }
        //타이틀 밑 구분선design 색상
        try {
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        } catch (Exception e) {
        }


        //해당 디자인의 폰트타입 초기화
        ReminderUtils.setFontTypeBold(this, titleText);  //상단
        // Title and empty text get the design's typefaces here, and their colors just below.
        ReminderUtils.setFontType(this, emptyText); //목록

        //폰트 색상
        titleText.setTextColor(topMenuTextColor);
        emptyText.setTextColor(mainFontColor);

        if (backIcon == 0) {
            backImage.setImageResource(R.drawable.back_w);  //상단 뒤로
        } else {
            backImage.setImageResource(R.drawable.back);    //상단 뒤로
        }

        //타이틀 밑 구분선design(주사위) variable initialization
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(ImageView.GONE);     //도트 이미지 안보이게
            stickerImage.setImageResource(                  //이미지세팅
                    StringUtil.getStickerImage
                            (AppSettings.getInstance().stickerName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(ImageView.GONE);
            dotImage.setImageResource(
                    ReminderUtils.getDotImage
                            (AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(ImageView.GONE);
            stickerImage.setVisibility(ImageView.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a fetch still running so its consumer is not invoked after destroy.
        // The dialog is closed before super.onDestroy so it does not outlive the activity window.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Assigned at construction, so it is non-null when onCreate registers it at the
     * setOnItemClickListener call.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // "ko" opens url, and every other language opens
            // url_eng. A row whose chosen link is empty does nothing. position indexes notices
            // directly because the adapter shares that list.
            if(ReminderUtils.nvl(language).equals("ko")) {
                if(!ReminderUtils.nvl(notices.get(position).url).equals("")) {
                    // ACTION_VIEW with the parsed link lets the system pick the app that handles
                    // it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notices.get(position).url));
                    startActivity(intent);
                }
            } else {
                if(!ReminderUtils.nvl(notices.get(position).url_eng).equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notices.get(position).url_eng));
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch views. Only
     * what 1000 is handled, and other codes are ignored.
     */
    public Handler listHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // The cast is outside the try, so an obj of another type throws out of
                    // handleMessage. A null obj instead fails inside the try at getJSONArray and
                    // is swallowed.
                    JSONObject json = (JSONObject) msg.obj;
                    try {
                        // A missing "LIST" key or a bad element throws and is caught, and items
                        // parsed before it stay in notices. For example, with five elements where
                        // the third is not an object, two rows are added.
                        JSONArray listArray = json.getJSONArray("LIST");
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject tmpObj = listArray.getJSONObject(i);
                            NewsItem item = new NewsItem();
                            item.idx = JsonUtil.getInt(tmpObj, "IDX");
                            item.title = JsonUtil.getString(tmpObj, "TITLE");
                            item.title_eng = JsonUtil.getString(tmpObj, "TITLE_ENG");
                            item.content = JsonUtil.getString(tmpObj, "CONTENT");
                            // The field contnet_eng holds the CONTENT_ENG value.
                            item.contnet_eng = JsonUtil.getString(tmpObj, "CONTENT_ENG");
                            item.url = JsonUtil.getString(tmpObj, "URL");
                            item.url_eng = JsonUtil.getString(tmpObj, "URL_ENG");
                            item.regDate = JsonUtil.getString(tmpObj, "REG_DATE");

                            // Items are appended, not replaced, so a second 1000 message adds its
                            // rows after the existing ones, duplicates included.
                            notices.add(item);
                        }
                    } catch (Exception e) {
                    }

                    // Runs even after a parse failure, so the list shows whatever was appended
                    // before it.
                    adapter.notifyDataSetChanged();

                    // With zero notices, for example an empty LIST or an immediate parse failure,
                    // only the empty text shows. Otherwise only the list shows.
                    if (notices.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };

    /**
     * 로딩다이얼로그 닫기
     */
    public final void dismissDialog() {
        // Errors from dismiss are swallowed, and progressDialog is not cleared, so later calls
        // dismiss the same dialog again.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
