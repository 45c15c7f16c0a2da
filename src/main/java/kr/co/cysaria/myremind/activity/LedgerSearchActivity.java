/*
 * Searches ledger entries by keyword and shows the hits in a pinned-section list, grouped under
 * date header rows, with the screen themed from AppSettings. onCreate binds views, builds the
 * adapter over the shared groups list, opens the soft keyboard after a short delay, and colours
 * the status bar, header and backgrounds. It also picks the icon, character and sticker images.
 * Back, clear, text, focus, search and editor-action events are handed to listener objects that
 * receive this activity. refreshList queries the DAO with the keyword field and rebuilds groups in
 * place. A what-2051 message on handler opens LedgerDetailEditActivity for request 100, and a
 * RESULT_OK return reruns refreshList and sets the application's isLedgerMonthUpdate flag.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.LedgerSearchBackListener;
import app.listeners.LedgerSearchClearListener;
import app.listeners.SearchTextWatcher;
import app.listeners.LedgerSearchFocusListener;
import app.listeners.LedgerSearchClickListener;
import app.listeners.BaseActivity;
import app.listeners.LedgerSearchActionListener;
import app.ledger.adapter.LedgerMonthListAdapter;
import app.model.PhotoGroup;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.PinnedSectionListView;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

public class LedgerSearchActivity extends BaseActivity {

    public RemindDao ledgerManager;

    public RelativeLayout backLayout, searchButtonLayout, closeLayout;
    public ImageView backImage, searchSubmitImage, closeImage;
    public ImageView stickerImage, characterImage, myPhotoImage, dotImage;
    public EditText keywordInput;
    public TextView titleText, emptyText;
    public LinearLayout emptyLayout, searchLayout;
    public LinearLayout titleLayout, stickerLayout, rootLayout;
    public RelativeLayout headLayout;
    public PinnedSectionListView listView;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;

    /**
     * Flattened list rows: header rows (itemType 0) and entry rows (itemType 1) in display order.
     * The adapter was built over this same instance, and refreshList clears and refills it instead
     * of replacing it.
     */
    public ArrayList<PhotoGroup> groups = new ArrayList<>();

    /**
     * Read from AppSettings topBgIcon: 0 selects the "_w" icon drawables, any other value selects
     * the plain ones.
     */
    public int iconStyle = 0;

    /**
     * Parsed colour int for the title text and the search input's text and hint.
     */
    public int topFontColor = 0;

    public LedgerMonthListAdapter adapter;

    /**
     * Date of the most recent header row added by refreshList, used to notice when the next result
     * starts a new date.
     */
    public String currentDate = "";

    /**
     * Query passed to getLedgerSearchList by refreshList; this class itself only gives it the
     * empty default.
     */
    public String keyword = "";

    public MyRemindApplication app;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // list item tapped: open the entry editor
            if (msg.what == 2051) {
                // arg1 carries the tapped row's index into groups.
                int position = msg.arg1;

                if (groups.get(position)!=null) {
                    int ledgerIdx = 0;
                    // data3 holds the ledger index as text; if it is null or not a number,
                    // parseInt throws, ledgerIdx stays 0 and the editor still opens.
                    try{
                        ledgerIdx = Integer.parseInt(groups.get(position).data3);
                    }catch(Exception e){

                    }
                    Intent intent = new Intent(LedgerSearchActivity.this, LedgerDetailEditActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an editor already running above this activity
                    // in the task is brought forward and given the new extras instead of a second
                    // one being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("currentDate", groups.get(position).data20);
                    intent.putExtra("ledgerIdx", ledgerIdx);
                    intent.putExtra("ledgerName", ReminderUtils.nvl(groups.get(position).data4));
                    intent.putExtra("idx", groups.get(position).idx);
                    // Request code 100 is the one onActivityResult checks before refreshing.
                    startActivityForResult(intent, 100);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_search);

        app = (MyRemindApplication)getApplication();

        backLayout = (RelativeLayout)findViewById(R.id.rl_back);
        titleText = (TextView)findViewById(R.id.tv_title);
        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        rootLayout = (LinearLayout)findViewById(R.id.ll_root);
        stickerImage = (ImageView)findViewById(R.id.iv_sticker);
        dotImage = (ImageView)findViewById(R.id.iv_dot);
        characterImage = (ImageView)findViewById(R.id.iv_character);
        myPhotoImage = (ImageView)findViewById(R.id.iv_my_photo);
        titleLayout = (LinearLayout)findViewById(R.id.ll_title);
        stickerLayout = (LinearLayout)findViewById(R.id.ll_sticker);
        backImage = (ImageView)findViewById(R.id.iv_back);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_empty);
        listView = (PinnedSectionListView) findViewById(R.id.lv_info);
        RelativeLayout titleRowLayout = (RelativeLayout)findViewById(R.id.rl_title);
        searchLayout = (LinearLayout)findViewById(R.id.ll_search);
        keywordInput = (EditText)findViewById(R.id.et_keyword);
        searchButtonLayout = (RelativeLayout)findViewById(R.id.rl_search);
        searchSubmitImage = (ImageView)findViewById(R.id.iv_search_submit);
        closeLayout = (RelativeLayout)findViewById(R.id.rl_close);
        closeImage = (ImageView)findViewById(R.id.iv_close);
        keyboardLayout = (SoftKeyboardLsnedRelativeLayout)findViewById(R.id.sk_layout);

        listView.initShadow(false);

        ledgerManager = new RemindDao(LedgerSearchActivity.this);

        ReminderUtils.paymentCheck(LedgerSearchActivity.this);

        adapter = new LedgerMonthListAdapter(LedgerSearchActivity.this, groups, handler);
        listView.setAdapter(adapter);

        keyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow() {

            }

            @Override
            public void onSoftKeyboardHide() {

            }
        });

        // Focus and the keyboard are requested 100 ms later on the main-thread handler, because
        // showSoftInput called during onCreate, before the window has focus, is commonly ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                keywordInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(keywordInput, 0);
            }
        }, 100);

        String topBg = AppSettings.getInstance().topBgColor;
        String topFont = AppSettings.getInstance().topFontColor;
        String bg = AppSettings.getInstance().bgColor;
        String fontColor = AppSettings.getInstance().fontColor;
        String pointColor = AppSettings.getInstance().pointColor;
        String lineColor = AppSettings.getInstance().lineColor;
        String titleLineColor = AppSettings.getInstance().titleLineColor;
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        iconStyle = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();

        // parseColor is outside any try, so a setting it cannot parse throws
        // IllegalArgumentException out of onCreate.
        int topBg_color = Color.parseColor(topBg);
        topFontColor = Color.parseColor(topFont);
        int bg_color = Color.parseColor(bg);
        int fontColor_color = Color.parseColor(fontColor);
        int pointColor_color = Color.parseColor(pointColor);
        int lineColor_color = Color.parseColor(lineColor);
        int titleLineColor_color = Color.parseColor(titleLineColor);

        try{
            final int sdkVersion = Build.VERSION.SDK_INT;

            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBg_color);

            // API 30 and up use WindowInsetsController, older versions the system UI visibility
            // flag. In both cases statusBarFontColor 1 asks for dark status icons suited to a
            // light bar, and any other value clears that request.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = this.getWindow().getDecorView().getWindowInsetsController();

                if (statusBarFontColor == 1) {
                    // The second argument is a mask, so only the light-status-bar bit changes and
                    // other appearance bits stay as they were.
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if (statusBarFontColor == 1) {
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Zero clears every system UI visibility flag, not only the light-status-bar
                    // one.
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }catch (Exception e) {

        }

        headLayout.setBackgroundColor(topBg_color);

        rootLayout.setBackgroundColor(bg_color);

        // The sticker, title and search backgrounds are recoloured only when they are
        // GradientDrawables. A null or other drawable throws here, the exception is swallowed and
        // that view keeps its layout colour.
        try{
            GradientDrawable gd2 = (GradientDrawable) stickerLayout.getBackground();
            gd2.setColor(bg_color);
        }catch(Exception ex2){

        }

        try{
            GradientDrawable gd = (GradientDrawable) titleLayout.getBackground();
            gd.setColor(titleLineColor_color);
        }catch(Exception e){

        }

        try{
            GradientDrawable gd = (GradientDrawable) searchLayout.getBackground();
            gd.setColor(topBg_color);
        }catch(Exception e){

        }

        ReminderUtils.setFontTypeBold(LedgerSearchActivity.this, titleText);
        StringUtil.setFontType(LedgerSearchActivity.this, emptyText);
        StringUtil.setFontType(LedgerSearchActivity.this, keywordInput);

        titleText.setTextColor(topFontColor);
        emptyText.setTextColor(fontColor_color);
        keywordInput.setTextColor(topFontColor);
        keywordInput.setHintTextColor(topFontColor);

        if (iconStyle==0) {
            backImage.setImageResource(R.drawable.back_w);
            searchSubmitImage.setImageResource(R.drawable.search_w);
            closeImage.setImageResource(R.drawable.delete2_w);
        }else {
            backImage.setImageResource(R.drawable.back);
            searchSubmitImage.setImageResource(R.drawable.search);
            closeImage.setImageResource(R.drawable.delete2);
        }

        // charType "C" shows a bundled character image, "P" loads charName as a file path, and any
        // other value hides both views. In each branch the image view not used is hidden.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterImage.setVisibility(View.GONE);
            // Glide decodes the file at 300x300 and applies no transformation such as cropping.
            Glide.with(LedgerSearchActivity.this)
                    .load(Uri.parse("file://" + AppSettings.getInstance().charName))
                    .apply(new RequestOptions().override(300, 300).dontTransform())
                    .into(myPhotoImage);
        }else{
            myPhotoImage.setVisibility(View.GONE);
            characterImage.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker image, "D" a dot image, and any other value hides both.
        if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotImage.setVisibility(View.GONE);
            stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerImage.setVisibility(View.GONE);
            dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }else{
            dotImage.setVisibility(View.GONE);
            stickerImage.setVisibility(View.GONE);
        }

        backLayout.setOnClickListener(new LedgerSearchBackListener(LedgerSearchActivity.this));
        closeLayout.setOnClickListener(new LedgerSearchClearListener(LedgerSearchActivity.this));
        keywordInput.addTextChangedListener(new SearchTextWatcher(LedgerSearchActivity.this));
        keywordInput.setOnFocusChangeListener(new LedgerSearchFocusListener(LedgerSearchActivity.this));

        searchButtonLayout.setOnClickListener(new LedgerSearchClickListener(LedgerSearchActivity.this));
        keywordInput.setOnEditorActionListener(new LedgerSearchActionListener(LedgerSearchActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK){
            if(requestCode==100){
                // Reruns the search with the current keyword so edits made in the editor show up.
                refreshList();

                if(app!=null){
                    // The flag lives on the application object, which outlives this activity, so
                    // it is still set after this screen closes.
                    app.isLedgerMonthUpdate = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, not only when the activity is created.
        ReminderUtils.paymentCheck(LedgerSearchActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The DAO results are turned into header-plus-entry rows. For example, results dated A, A, B
     * become [header A, A1, A2, header B, B1]. Rows are expected in date order; results dated A,
     * B, A would produce a second header A.
     */
    public final void refreshList(){
        // The list is cleared in place because the adapter was constructed with this same object.
        groups.clear();

        // group the results by date, inserting a header row before each new date
        ArrayList<PhotoGroup> currentList = ledgerManager.getLedgerSearchList(keyword);
        for(int i=0; i<currentList.size(); i++){
            // The first result always opens a header, whatever currentDate was left at by an
            // earlier call.
            if(i==0){
                currentDate = currentList.get(i).data20;
                PhotoGroup groupMain = new PhotoGroup();
                groupMain.itemType = 0;
                groupMain.data20 = currentDate;
                groups.add(groupMain);

                // itemType is set on the DAO's own result objects, which are then added to groups
                // as they are.
                currentList.get(i).itemType = 1;
                groups.add(currentList.get(i));
            }else {
                // A date that differs from the previous row's starts a new header; a matching date
                // appends the entry under the current header.
                if(!ReminderUtils.nvl(currentDate).equals(currentList.get(i).data20)){
                    currentDate = currentList.get(i).data20;
                    PhotoGroup groupMain = new PhotoGroup();
                    groupMain.itemType = 0;
                    groupMain.data20 = currentDate;
                    groups.add(groupMain);

                    currentList.get(i).itemType = 1;
                    groups.add(currentList.get(i));
                }else{
                    currentList.get(i).itemType = 1;
                    groups.add(currentList.get(i));
                }
            }
        }

        adapter.setMultiItemArr(groups);
        adapter.notifyDataSetChanged();

        // Headers are only added alongside entries, so an empty result leaves zero rows and shows
        // both empty views.
        if(groups.size()==0){
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

}
