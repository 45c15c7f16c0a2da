package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ledger.adapter.TimeTrackerAdapter;
import app.listeners.BaseActivity;
import app.listeners.TimeTrackerAdListener;
import app.listeners.TimeTrackerCheckListener2;
import app.listeners.TimeTrackerColorCheckListener;
import app.listeners.TimeTrackerDeleteClickListener;
import app.listeners.TimeTrackerFinishListener;
import app.listeners.TimeTrackerModeListener;
import app.listeners.TimeTrackerResetClickListener;
import app.listeners.TimeTrackerSaveListener;
import app.listeners.TimeTrackerToggleClick;
import app.listeners.TimeTrackerTypeClickListener;
import app.model.MinuteRecord;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;
import app.color.ColorDialog;

import java.util.ArrayList;

/**
 * Screen for one date's 24-hour plan and tracker grids. isInsert opens it in plan mode and hides
 * the tracker toggle; otherwise it opens in tracker mode.
 */
public class TimeTrackerActivity extends BaseActivity {

    public static final int HOUR_COUNT = 24;

    public ListView listView;

    public TextView tv_time_1, tv_time_2, tv_time_3;
    public TextView tv_time4, tv_time5, tv_time6;

    public TextView tv_total;

    public TextView tv_plan, tv_tracker;

    public RelativeLayout rl_ad, rl_daum_ad;

    public LinearLayout ll_root, ll_head;
    public RelativeLayout rl_back;
    public ImageView iv_back;

    public LinearLayout ll_title, ll_sticker;
    public RelativeLayout rl_save;
    public ImageView iv_save;

    public TextView tv_title;
    public RelativeLayout rl_delete;
    public ImageView iv_delete;

    public LinearLayout ll_bg_color;
    public ImageView iv_bg_color;
    public TextView tv_bg_color;

    public LinearLayout ll_bg_code_color;
    public ImageView iv_bg_code_color;
    public TextView tv_bg_code_color;

    public LinearLayout ll_default_color;
    public ImageView iv_default_color;
    public TextView tv_default_color;

    public ImageView iv_color;

    public LinearLayout ll_plan, ll_tracker;
    public ImageView iv_plan, iv_tracker;

    public RemindDao dbHelper;

    public TimeTrackerAdapter adapter;

    /**
     * Both lists feed one adapter. Every branch of onCreate leaves each list holding stored rows
     * or exactly 24 default rows, one per hour.
     */
    public ArrayList<MinuteRecord> trackerItems = new ArrayList<>();
    public ArrayList<MinuteRecord> planItems = new ArrayList<>();
    public PhotoItem tmpItem = null, saveItem = null;

    public ColorDialog colorDialog;

    public int idx = 0;
    public int schIdx = 0;
    public String date = "";
    public String bgColor = "", lineColor = "";

    public AdView adView;

    public boolean adRemove = false;

    public int checkState = 0, state_time_default = 0, settingIdx = 0;

    public boolean isInsert = false;
    // 1: plan view, 2: tracker view
    public int viewState = 0;
    public PhotoItem planItemTmp = null;
    public boolean isRepeat = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_tracker);

        Intent intent = getIntent();
        // date keys both the tracker and the plan lookups below. If the extra is absent it is
        // null.
        date = intent.getStringExtra("date");
        idx = intent.getIntExtra("idx", 0);
        schIdx = intent.getIntExtra("schIdx", 0);

        isInsert = intent.getBooleanExtra("isInsert", false);
        // Only used in insert mode. When non-null it replaces the stored plan for this date.
        planItemTmp = (PhotoItem) intent.getSerializableExtra("planItemInputTmp");

        isRepeat = intent.getBooleanExtra("isRepeat", false);

        listView = (ListView) findViewById(R.id.lv_info);

        rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        ll_bg_color = (LinearLayout) findViewById(R.id.ll_bg_color);
        iv_bg_color = (ImageView) findViewById(R.id.iv_bg_color);
        tv_bg_color = (TextView) findViewById(R.id.tv_bg_color);

        ll_bg_code_color = (LinearLayout) findViewById(R.id.ll_bg_code_color);
        iv_bg_code_color = (ImageView) findViewById(R.id.iv_bg_code_color);
        tv_bg_code_color = (TextView) findViewById(R.id.tv_bg_code_color);

        tv_time_1 = (TextView) findViewById(R.id.tv_time1);
        tv_time_2 = (TextView) findViewById(R.id.tv_time2);
        tv_time_3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        tv_time5 = (TextView) findViewById(R.id.tv_time5);
        tv_time6 = (TextView) findViewById(R.id.tv_time6);
        tv_title = (TextView) findViewById(R.id.tv_title);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);

        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_save = (ImageView) findViewById(R.id.iv_save);
        ll_sticker = (LinearLayout) findViewById(R.id.ll_sticker);
        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        tv_total = (TextView) findViewById(R.id.tv_total);

        ll_default_color = (LinearLayout) findViewById(R.id.ll_default_color);
        iv_default_color = (ImageView) findViewById(R.id.iv_default_color);
        tv_default_color = (TextView) findViewById(R.id.tv_default_color);

        iv_color = (ImageView) findViewById(R.id.iv_color);

        RelativeLayout rl_default_color = (RelativeLayout) findViewById(R.id.rl_default_color);
        RelativeLayout rl_bg_color = (RelativeLayout) findViewById(R.id.rl_bg_color);
        RelativeLayout rl_bg_code_color = (RelativeLayout) findViewById(R.id.rl_bg_code_color);
        ll_plan = (LinearLayout) findViewById(R.id.ll_plan);
        ll_tracker = (LinearLayout) findViewById(R.id.ll_tracker);
        iv_plan = (ImageView) findViewById(R.id.iv_plan);
        iv_tracker = (ImageView) findViewById(R.id.iv_tracker);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        tv_tracker = (TextView) findViewById(R.id.tv_tracker);

        rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
        adView = findViewById(R.id.adview);
        rl_daum_ad = (RelativeLayout) findViewById(R.id.rl_daum_ad);

        dbHelper = new RemindDao(TimeTrackerActivity.this);

        PhotoItem item = dbHelper.getTimeTrackerSetting();

        // First run: write a default settings row so later reads find one. data3 "T" sends
        // lineColor to the global point color below, and data6 "0" selects the default-color
        // option.
        if(item == null){
            String pColor = AppSettings.getInstance().pointColor;
            // The point color may not be loaded yet. Load user data once, then fall back to
            // "#232323" so the stored row never holds an empty color.
            if(ReminderUtils.nvl(pColor).equals("")){
                ReminderUtils.loadUserData(TimeTrackerActivity.this);
                pColor = AppSettings.getInstance().pointColor;
                if(ReminderUtils.nvl(pColor).equals("")) pColor = "#232323";
            }
            item = new PhotoItem();
            item.data1 = "TIME_TRACKER";
            item.data2 = "TIME_TRACKER_SETTING";
            item.data3 = "T";
            item.data4 = pColor;
            item.data5 = "Y";
            item.data6 = "0";
            dbHelper.setMultiInfo3(item);

            settingIdx = dbHelper.getTimeTrackerIdx();
        }

        settingIdx = item.idx;

        // Only the "S" and "C" modes use the stored data4 color. "T", empty or any other mode
        // follows the global point color.
        if(ReminderUtils.nvl(item.data3).equals("S")) lineColor = item.data4;
        else if(ReminderUtils.nvl(item.data3).equals("C")) lineColor = item.data4;
        else lineColor = AppSettings.getInstance().pointColor;

        if(isInsert) {
            viewState = 1;
            tv_title.setText(getResources().getString(R.string.time_plan));
        }else{
            viewState = 2;
            tv_title.setText(getResources().getString(R.string.time_tracker));
        }

        // tmpItem is the saved tracker and saveItem the saved plan. Which of them exist decides
        // whether rows are loaded or built fresh.
        tmpItem = dbHelper.getTimeTracker(date);
        saveItem = dbHelper.getTimePlan(date);

        if(isInsert){
            if(planItemTmp != null){
                saveItem = planItemTmp;
            }
        }

        // Nothing stored for this date. Build both grids from defaults and hide delete, since
        // there is no record to remove.
        if (tmpItem == null && saveItem == null) {
            bgColor = AppSettings.getInstance().topBgColor;

            try {
                // A per-schedule color overrides the top-bar color. Any failure in the lookup is
                // swallowed and the top-bar color is kept.
                PhotoItem instacSch = dbHelper.getTimeTrackerColor("" + schIdx);
                if(instacSch != null) bgColor = instacSch.data4;
            } catch (Exception e) {
            }

            try {
                // parseColor throws on a malformed string. The catch leaves the swatch untinted
                // instead of aborting the screen.
                GradientDrawable baseDrawable = (GradientDrawable) iv_color.getBackground();
                baseDrawable.setColor(Color.parseColor(bgColor));
            } catch (Exception e) {
            }

            rl_delete.setVisibility(View.INVISIBLE);
            // Plan rows take the normalized color, while tracker rows keep the raw bgColor.
            String codeColor = normalizeColor(bgColor);

            for (int i = 0; i < 24; i++) {
                MinuteRecord item2 = new MinuteRecord();
                item2.time = ReminderUtils.getHourFormat("" + i);
                item2.color = codeColor;
                item2.lineColor = lineColor;
                planItems.add(item2);
            }

            for (int i = 0; i < 24; i++) {
                MinuteRecord item2 = new MinuteRecord();
                item2.time = ReminderUtils.getHourFormat("" + i);
                item2.color = bgColor;
                item2.lineColor = lineColor;
                trackerItems.add(item2);
            }
        } else {
            // bgColor is still empty here, so this starts from the top-bar color before the
            // per-schedule override.
            if (ReminderUtils.nvl(bgColor).equals("")) bgColor = AppSettings.getInstance().topBgColor;

            try {
                PhotoItem instacSch = dbHelper.getTimeTrackerColor("" + schIdx);
                if(instacSch != null) bgColor = instacSch.data4;
            } catch (Exception e) {
            }

            // Strings longer than 7 characters, the length of "#RRGGBB", go through
            // normalizeColor2. For example, a 9-character "#AARRGGBB" value takes this path.
            if (ReminderUtils.nvl(bgColor).length() > 7) bgColor = normalizeColor2(bgColor);

            if (saveItem == null) {
                String codeColor = normalizeColor(bgColor);

                for (int i = 0; i < 24; i++) {
                    MinuteRecord item2 = new MinuteRecord();
                    item2.time = ReminderUtils.getHourFormat("" + i);
                    item2.color = codeColor;
                    item2.lineColor = lineColor;
                    planItems.add(item2);
                }
            } else {
                try {
                    // loadTimeRows fills planItems. An empty result or an exception falls back to
                    // 24 default plan rows, so the adapter never gets an empty plan.
                    loadTimeRows();
                    if (planItems.size() == 0) {
                        String codeColor = normalizeColor(bgColor);

                        for (int i = 0; i < 24; i++) {
                            MinuteRecord item2 = new MinuteRecord();
                            item2.time = ReminderUtils.getHourFormat("" + i);
                            item2.color = codeColor;
                            item2.lineColor = lineColor;
                            planItems.add(item2);
                        }
                    }
                } catch (Exception e) {
                    String codeColor = normalizeColor(bgColor);

                    for (int i = 0; i < 24; i++) {
                        MinuteRecord item2 = new MinuteRecord();
                        item2.time = ReminderUtils.getHourFormat("" + i);
                        item2.color = codeColor;
                        item2.lineColor = lineColor;
                        planItems.add(item2);
                    }
                }
            }

            // No saved tracker: build default rows and tint the swatch. When a tracker is loaded,
            // the swatch is left as the layout draws it.
            if (tmpItem == null) {
                for (int i = 0; i < 24; i++) {
                    MinuteRecord item2 = new MinuteRecord();
                    item2.time = ReminderUtils.getHourFormat("" + i);
                    item2.color = bgColor;
                    item2.lineColor = lineColor;
                    trackerItems.add(item2);
                }

                try {
                    GradientDrawable baseDrawable = (GradientDrawable) iv_color.getBackground();
                    baseDrawable.setColor(Color.parseColor(bgColor));
                } catch (Exception e) {
                }
            } else {
                try {
                    // Same fallback as the plan: no rows or an exception means 24 default tracker
                    // rows.
                    loadTimeTable();

                    if (trackerItems.size() == 0) {
                        for (int i = 0; i < 24; i++) {
                            MinuteRecord item2 = new MinuteRecord();
                            item2.time = ReminderUtils.getHourFormat("" + i);
                            item2.color = bgColor;
                            item2.lineColor = lineColor;
                            trackerItems.add(item2);
                        }
                    }
                } catch (Exception e) {
                    for (int i = 0; i < 24; i++) {
                        MinuteRecord item2 = new MinuteRecord();
                        item2.time = ReminderUtils.getHourFormat("" + i);
                        item2.color = bgColor;
                        item2.lineColor = lineColor;
                        trackerItems.add(item2);
                    }
                }
            }

            // Totals are computed only for the mode being shown. Delete becomes visible because at
            // least one record exists.
            if (viewState == 1) updatePlanTime();
            else if (viewState == 2) updateTrackerTime();
            rl_delete.setVisibility(View.VISIBLE);
        }

        // The adapter shares these list instances, so later edits to trackerItems or planItems
        // show up in the list.
        adapter = new TimeTrackerAdapter(TimeTrackerActivity.this, trackerItems, planItems, uiHandler);
        listView.setAdapter(adapter);

        ll_default_color.setOnClickListener(new TimeTrackerResetClickListener(this));
        ll_bg_color.setOnClickListener(new TimeTrackerColorCheckListener(this));
        ll_bg_code_color.setOnClickListener(new TimeTrackerCheckListener2(this));

        iv_color.setOnClickListener(new TimeTrackerModeListener(this));
        rl_save.setOnClickListener(new TimeTrackerSaveListener(TimeTrackerActivity.this));
        rl_back.setOnClickListener(new TimeTrackerFinishListener(this));

        rl_delete.setOnClickListener(new TimeTrackerDeleteClickListener(this));

        ll_plan.setOnClickListener(new TimeTrackerToggleClick(this));
        ll_tracker.setOnClickListener(new TimeTrackerTypeClickListener(this));

        // A paid user hides both ad containers. Otherwise only ad == 1 requests a banner. Any
        // other value loads nothing and leaves both containers as the layout sets them.
        adRemove = ReminderUtils.paymentCheck(TimeTrackerActivity.this);

        if (adRemove) {
            rl_ad.setVisibility(View.GONE);
            rl_daum_ad.setVisibility(View.GONE);
        } else {
            if (AppSettings.getInstance().ad == 1)       //구글광고
            {
                rl_ad.setVisibility(View.VISIBLE);
                rl_daum_ad.setVisibility(View.GONE);

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdListener(new TimeTrackerAdListener(TimeTrackerActivity.this));
                    adView.loadAd(adRequest);
                } catch (Exception e) {
                }
            } else {
                AppSettings.getInstance();
            }
        }

        // These parses are outside any try. Each theme setting must hold a color string
        // Color.parseColor accepts, even where the result is discarded, or onCreate throws.
        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        Color.parseColor(AppSettings.getInstance().pointColor);

        Color.parseColor(AppSettings.getInstance().lineColor);
        int lineTitleColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int topFontColorState = AppSettings.getInstance().statusBarFontColor;

        int topBgIcon = AppSettings.getInstance().topBgIcon;
        checkState = AppSettings.getInstance().bgIcon;
        Color.parseColor(AppSettings.getInstance().btnColor);

        try {
            int currentApiVersion = Build.VERSION.SDK_INT;

            Window window = getWindow();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);

            // API 30 and up use WindowInsetsController. Older levels use the deprecated system UI
            // flags. statusBarFontColor 1 requests dark status-bar icons on the light-bar
            // appearance.
            if (currentApiVersion >= 30) {
                WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
                if (topFontColorState == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else{
                if (topFontColorState == 1)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else
                    getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception e) {
        }

        ll_head.setBackgroundColor(topBgColor);
        ll_root.setBackgroundColor(bgColor);

        try {
            GradientDrawable baseDrawable;
            baseDrawable = (GradientDrawable) ll_sticker.getBackground();
            baseDrawable.setColor(bgColor);
        }catch (Exception e){}

        try {
            GradientDrawable baseDrawable;
            baseDrawable = (GradientDrawable) ll_title.getBackground();
            baseDrawable.setColor(lineTitleColor);
        }catch (Exception e){}

        ReminderUtils.setFontTypeBold(this, tv_title);
        ReminderUtils.setFontType(this, tv_bg_color);
        ReminderUtils.setFontType(this, tv_bg_code_color);
        ReminderUtils.setFontType(this, tv_time_1);
        ReminderUtils.setFontType(this, tv_time_2);
        ReminderUtils.setFontType(this, tv_time_3);
        ReminderUtils.setFontType(this, tv_time4);
        ReminderUtils.setFontType(this, tv_time5);
        ReminderUtils.setFontType(this, tv_time6);
        ReminderUtils.setFontType(this, tv_total);
        ReminderUtils.setFontType(this, tv_default_color);
        ReminderUtils.setFontType(this, tv_plan);
        ReminderUtils.setFontType(this, tv_tracker);

        tv_title.setTextColor(topFontColor);
        tv_time_1.setTextColor(fontColor);
        tv_time_2.setTextColor(fontColor);
        tv_time_3.setTextColor(fontColor);
        tv_time4.setTextColor(fontColor);
        tv_time5.setTextColor(fontColor);
        tv_time6.setTextColor(fontColor);
        tv_bg_color.setTextColor(fontColor);
        tv_bg_code_color.setTextColor(fontColor);
        tv_total.setTextColor(fontColor);
        tv_default_color.setTextColor(fontColor);
        tv_plan.setTextColor(fontColor);

        tv_tracker.setTextColor(fontColor);

        // topBgIcon 0 selects the "_w" icon set. Any other value selects the plain set.
        if (topBgIcon == 0) {
            iv_back.setImageResource(R.drawable.back_w);
            iv_save.setImageResource(R.drawable.save_w);
            iv_delete.setImageResource(R.drawable.delete_w);
        } else {
            iv_back.setImageResource(R.drawable.back);
            iv_save.setImageResource(R.drawable.save);
            iv_delete.setImageResource(R.drawable.delete);
        }

        // checkState 0 selects "_w" check icons. Every check starts off here, and the blocks below
        // turn on the selected ones.
        if (checkState == 0) {
            iv_default_color.setImageResource(R.drawable.check_off_w);
            iv_bg_color.setImageResource(R.drawable.check_off_w);
            iv_bg_code_color.setImageResource(R.drawable.check_off_w);

            iv_plan.setImageResource(R.drawable.check_off_w);
            iv_tracker.setImageResource(R.drawable.check_off_w);
        } else {
            iv_default_color.setImageResource(R.drawable.check_off);
            iv_bg_color.setImageResource(R.drawable.check_off);
            iv_bg_code_color.setImageResource(R.drawable.check_off);

            iv_plan.setImageResource(R.drawable.check_off);
            iv_tracker.setImageResource(R.drawable.check_off);
        }

        // Insert mode hides the tracker toggle and pins viewState to plan, the same value set
        // earlier.
        if (isInsert) {
            ll_tracker.setVisibility(View.GONE);
            viewState = 1;
        } else {
            viewState = 2;
        }

        // The toggle check follows schIdx, not viewState. A positive schIdx checks tracker,
        // otherwise plan is checked.
        if (schIdx > 0) {
            if (checkState == 0) {
                iv_plan.setImageResource(R.drawable.check_off_w);
                iv_tracker.setImageResource(R.drawable.check_on_w);
            } else {
                iv_plan.setImageResource(R.drawable.check_off);
                iv_tracker.setImageResource(R.drawable.check_on);
            }
        }else{
            if (checkState == 0) {
                iv_plan.setImageResource(R.drawable.check_on_w);
                iv_tracker.setImageResource(R.drawable.check_off_w);
            } else {
                iv_plan.setImageResource(R.drawable.check_on);
                iv_tracker.setImageResource(R.drawable.check_off);
            }
        }

        // data6 picks the default color option. Empty and "0" both mean 0 (default color), "1"
        // means background color and "2" means code color. Any other value leaves all three
        // unchecked and state_time_default at 0.
        if(ReminderUtils.nvl(item.data6).equals("")) {
            if (checkState == 0) iv_default_color.setImageResource(R.drawable.check_on_w);
            else iv_default_color.setImageResource(R.drawable.check_on);
            state_time_default = 0;
        }else if(ReminderUtils.nvl(item.data6).equals("0")){
            if (checkState == 0) iv_default_color.setImageResource(R.drawable.check_on_w);
            else iv_default_color.setImageResource(R.drawable.check_on);
            state_time_default = 0;
        }else if(ReminderUtils.nvl(item.data6).equals("1")) {
            if (checkState == 0) iv_bg_color.setImageResource(R.drawable.check_on_w);
            else iv_bg_color.setImageResource(R.drawable.check_on);
            state_time_default = 1;
        }else if(ReminderUtils.nvl(item.data6).equals("2")){
            if (checkState == 0) iv_bg_code_color.setImageResource(R.drawable.check_on_w);
            else iv_bg_code_color.setImageResource(R.drawable.check_on);
            state_time_default = 2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A banner is only created when ads are not removed and ad == 1, so only that case needs
        // releasing. The null check covers a missing adview in the layout.
        if (!adRemove) {
            try {
                if (AppSettings.getInstance().ad == 1)       //구글광고
                {
                    if (adView == null) return;
                    adView.destroy();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!adRemove) {
            try {
                if (AppSettings.getInstance().ad == 1)       //구글광고
                {
                    // Pausing the banner stops its refresh while the screen is not in the
                    // foreground. The same ad == 1 guard as in onCreate applies.
                    if (adView == null) return;
                    adView.pause();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception e) {
            }
        }
    }

}
