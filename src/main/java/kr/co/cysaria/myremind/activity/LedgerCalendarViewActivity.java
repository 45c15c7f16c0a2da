/*
 * Shows a monthly ledger calendar with a row of filter chips, themed from AppSettings and
 * optionally topped by a banner ad. onCreate reads the intent extras, colors the status bar and
 * header, and builds the chip row from the ledger list. It then points the embedded
 * LedgerMonthlyFragment at a year and month and replays a saved chip selection. The fragment
 * reports month changes back through a listener that updates year, month and the title, and a
 * touched date is returned to the caller as the "date" result before the screen closes. onResume
 * reads app-level flags to jump the calendar, and pause, resume and destroy are forwarded to the
 * ad view.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.BaseActivity;
import app.listeners.FilterResetClickListener;
import app.listeners.LedgerCalendarAdListener;
import app.listeners.LedgerCalendarBackListener;
import app.listeners.LedgerCalendarFilterClickListener;
import app.listeners.LedgerCalendarTodayListener;
import app.listeners.LedgerCalendarViewDatePickerListener;
import app.listeners.LedgerCalendarViewFilterClickListener;
import app.listeners.LedgerCalendarViewResetListener;
import app.listeners.LedgerSearchOpenListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;

import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.fragment.LedgerMonthlyFragment;

/**
 * 가계부 캘린더 화면
 *
 */
public class LedgerCalendarViewActivity extends BaseActivity {
    public LinearLayout rootLayout;
    public RelativeLayout headLayout, backLayout;
    public ImageView backIcon, characterView, myPhotoView, stickerView, dotView, searchIcon;
    public LinearLayout stickerLayout, titleLayout;
    public HorizontalScrollView groupScroll;
    public LinearLayout groupContainer;
    public RemindDao ledgerDb;
    public RelativeLayout searchLayout;
    public MyRemindApplication app;
    public RelativeLayout adLayout;
    public AdView adView;
    public RelativeLayout daumAdLayout;

    public LedgerMonthlyFragment monthlyFragment;

    public TextView titleText, todayText;
    /**
     * Year and zero-based month currently shown: a date string whose second field is 03 gives
     * month 2. They are set from today, then the "date" extra, then fragment callbacks and
     * onResume.
     */
    public int year = 0;
    public int month = 0;
    /**
     * Comes from the "isNoti" extra; when true, the back icon is replaced by the home icon.
     */
    public boolean fromNoti = false;
    public boolean adFree = false;
    public String localeCode = "";
    /**
     * Starts at -200, the same value as the tag on the item-total chip's text.
     */
    public int filterIdx = -200;
    /**
     * Parsed from AppSettings in onCreate; fontColor and pointColor also color the chip texts and
     * icons.
     */
    public int fontColor = 0, topBgColor = 0, pointColor = 0;
    /**
     * Passed to StringUtil.getTitleDateShortFormat each time the month changes.
     */
    public int dateNotiType = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_calendar_view);

        app = (MyRemindApplication) getApplication();

        final Intent intent = getIntent();
        // Optional start date, split on "-" into year and month; when non-empty it replaces the
        // current month at the first gotoYearMonth call.
        String tempDate = intent.getStringExtra("date");
        // Handed to the fragment through setCallFlag before its listener is set and before it is
        // moved to a month.
        boolean isMain = intent.getBooleanExtra("isMain",false);
        this.fromNoti = intent.getBooleanExtra("isNoti",false);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        todayText = (TextView) findViewById(R.id.tv_today);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        characterView = (ImageView) findViewById(R.id.iv_character);
        myPhotoView = (ImageView) findViewById(R.id.iv_my_photo);
        stickerView = (ImageView) findViewById(R.id.iv_sticker);
        dotView = (ImageView) findViewById(R.id.iv_dot);
        groupScroll = (HorizontalScrollView) findViewById(R.id.hs_group);
        groupContainer = (LinearLayout) findViewById(R.id.ll_group);

        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        adLayout = (RelativeLayout) findViewById(R.id.rl_ad);
        adView = (AdView) findViewById(R.id.adview);
        daumAdLayout = (RelativeLayout) findViewById(R.id.rl_daum_ad);

        ledgerDb = new RemindDao(this);

        // DatePicker
        titleText.setOnClickListener(new LedgerCalendarViewDatePickerListener(this));

        // Today
        todayText.setOnClickListener(new LedgerCalendarTodayListener(this));

        // Back
        backLayout.setOnClickListener(new LedgerCalendarBackListener(this));

        // Search
        searchLayout.setOnClickListener(new LedgerSearchOpenListener(this));

        // Status Bar font
        int sdkVersion= Build.VERSION.SDK_INT;

        // Language code of the first configured locale, used when formatting the title in
        // onChange.
        localeCode = LogUtil.getLanguageCode(getApplicationContext().getResources().getConfiguration().getLocales().get(0));

        // Color.parseColor throws IllegalArgumentException on a malformed string, and these calls
        // sit outside any try, so a bad color setting ends onCreate with an exception.
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);

        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int grayColor = Color.parseColor(AppSettings.getInstance().lineColor);

        topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        int btnBgColor = Color.parseColor(AppSettings.getInstance().btnColor);

        dateNotiType = AppSettings.getInstance().dateNotiType;

        ///////////////////////////////////////////////////////////////////
        // 시스템바 칼라, 폰트색
        ///////////////////////////////////////////////////////////////////
            try {

                // All status bar changes sit in one try; any exception is swallowed and the bar
                // keeps its previous look.
                Window window = this.getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(topBgColor);

                // API 30 and later use WindowInsetsController. Older versions set the
                // light-status-bar flag through setSystemUiVisibility. statusBarFontColor 1 turns
                // on APPEARANCE_LIGHT_STATUS_BARS, which gives dark status bar icons.
                if(sdkVersion >= Build.VERSION_CODES.R) {
                    WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                    if (statusBarFontColor == 1) {
                        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        // A value of 0 with that mask clears only the light-status-bar bit and
                        // leaves other appearance bits as they are.
                        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else {
                    if (statusBarFontColor == 1) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        // Passing 0 clears every system UI visibility flag, not just the
                        // light-status-bar one.
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }

            } catch(Exception e) {
            }

        ///////////////////////////////////////////////////////////////////
        // 배경, 상단바 칼라
        ///////////////////////////////////////////////////////////////////
        rootLayout.setBackgroundColor(bgColor);
        headLayout.setBackgroundColor(topBgColor);

        // The cast needs the layout background to be a GradientDrawable; any other type throws
        // ClassCastException, which is swallowed, and the color stays unchanged.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
        } catch(Exception e) {
        }

        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor);
        } catch(Exception e) {
        }

        ///////////////////////////////////////////////////////////////////
        // 폰트, 폰트 색상
        ///////////////////////////////////////////////////////////////////
        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontTypeBold(this, todayText);
        titleText.setTextColor(topFontColor);
        todayText.setTextColor(topFontColor);

        // topBgIcon 0 picks the "_w" drawable variants for back and search; any other value picks
        // the plain ones.
        if(topBgIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
            searchIcon.setImageResource(R.drawable.search_w);
        } else {
            backIcon.setImageResource(R.drawable.back);
            searchIcon.setImageResource(R.drawable.search);
        }

        // Runs after the back icon was set above, so for notification launches the home icon
        // overrides it.
        if(fromNoti) {
            if(topBgIcon == 0) {
                backIcon.setImageResource(R.drawable.home_w);
            } else {
                backIcon.setImageResource(R.drawable.home);
            }
        }

        // charType "C" shows a bundled character image, "P" loads a photo from a file path through
        // Glide at 300x300 without a transform, and any other value hides both views.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            characterView.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterView.setVisibility(View.GONE);

            RequestManager requestManager = Glide.with(this);
            LogUtil.loadImage(LogUtil.newBuilder("file://"), AppSettings.getInstance().charName, requestManager)
                    .apply(((RequestOptions) LogUtil.newRequestOptions())
                            .override(300, 300)
                            .dontTransform()
                            )
                    .into(myPhotoView);
        } else {
            myPhotoView.setVisibility(View.GONE);
            characterView.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker image and "D" shows a dot image chosen by the same
        // stickerName; any other value hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            dotView.setVisibility(View.GONE);
            stickerView.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            stickerView.setVisibility(View.GONE);
            dotView.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        } else {
            // 사용안함
            dotView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
        }

        ///////////////////////////////////////////////////////////////////
        // 광고 호출
        ///////////////////////////////////////////////////////////////////
        adFree = ReminderUtils.paymentCheck(this);

        // A paid user hides both ad containers. Otherwise ad setting 1 shows and loads the AdMob
        // banner, and any other value leaves both containers as the layout declares them.
        if(adFree) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        } else {
            if (AppSettings.getInstance().ad == 1) {
                adLayout.setVisibility(View.VISIBLE);
                daumAdLayout.setVisibility(View.GONE);

                try {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();

                    // The listener receives this activity.
                    adView.setAdListener(new LedgerCalendarAdListener(this));

                    adView.loadAd(adRequest);
                } catch(Exception e) {
                }
            } else {

            }
        }

        ///////////////////////////////////////////////////////////////////
        // 카테고리 목록
        ///////////////////////////////////////////////////////////////////
        int itemIconColor = pointColor;
        // Builds a translucent point color by putting alpha 0x77 in front of the RGB part:
        // "#FF0000" becomes "#77FF0000". If parsing fails, for example when pointColor already has
        // 8 hex digits, the opaque pointColor is kept.
        try {
            itemIconColor = Color.parseColor("#77" + AppSettings.getInstance().pointColor.substring(1,AppSettings.getInstance().pointColor.length()));
        } catch(Exception e){}

        // The size of this list decides which chips are built below.
        ArrayList<PhotoItem> filterList = ledgerDb.getLedgerList("",false);

        // The overall-total chip is always added first. Its text tag is 0 and its touch tag is
        // 1000, and tapping it goes to LedgerCalendarViewResetListener.
        View sumView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
        final TextView sumText = (TextView) sumView.findViewById(R.id.tv_group);
        final LinearLayout groupLeftLayout = (LinearLayout) sumView.findViewById(R.id.ll_left);
        final LinearLayout groupRightLayout = (LinearLayout) sumView.findViewById(R.id.ll_right);
        ImageView groupIcon = (ImageView) sumView.findViewById(R.id.iv_group);
        LinearLayout groupTouchLayout = (LinearLayout) sumView.findViewById(R.id.ll_group_touch);

        groupLeftLayout.setVisibility(View.VISIBLE);
        ReminderUtils.setFontType(this, sumText);
        sumText.setText(this.getResources().getString(R.string.ledger_cal_total));
        sumText.setTextColor(pointColor);
        sumText.setTag(0);

        // Touch tags 1000, 2000 and 3000 identify the three fixed chips. They are matched against
        // the saved sumFlag at the end of onCreate.
        groupTouchLayout.setTag(1000);

        try {
            ((GradientDrawable) groupIcon.getBackground()).setColor(topBgColor);
        } catch(Exception e) {
        }

        groupTouchLayout.setOnClickListener(new LedgerCalendarViewResetListener(this));
        groupContainer.addView(sumView);

        // A ledger-total chip is added only when there is more than one ledger. Its text tag is
        // -100 and its touch tag is 2000.
        if(filterList.size() > 1) {
            View resetView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
            final TextView resetText = (TextView) resetView.findViewById(R.id.tv_group);
            final LinearLayout resetGroupLeftLayout = (LinearLayout) resetView.findViewById(R.id.ll_left);
            final LinearLayout resetGroupRightLayout = (LinearLayout) resetView.findViewById(R.id.ll_right);
            ImageView resetIcon = (ImageView) resetView.findViewById(R.id.iv_group);
            LinearLayout resetTouchLayout = (LinearLayout) resetView.findViewById(R.id.ll_group_touch);

            ReminderUtils.setFontType(this, resetText);
            resetText.setText(this.getResources().getString(R.string.ledger_cal_ledger_total));
            resetText.setTextColor(fontColor);

            resetText.setTag(-100);
            resetTouchLayout.setTag(2000);

            try {
                ((GradientDrawable) resetIcon.getBackground()).setColor(pointColor);
            } catch(Exception e) {
            }

            resetTouchLayout.setOnClickListener(new FilterResetClickListener(this));

            groupContainer.addView(resetView);
        }

        // An item-total chip is added whenever at least one ledger exists. Its text tag is -200,
        // its touch tag is 3000 and its icon uses the translucent point color.
        if(filterList.size() > 0) {
            View resetView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
            final TextView resetText = (TextView) resetView.findViewById(R.id.tv_group);
            final LinearLayout resetGroupLeftLayout = (LinearLayout) resetView.findViewById(R.id.ll_left);
            final LinearLayout resetGroupRightLayout = (LinearLayout) resetView.findViewById(R.id.ll_right);
            ImageView resetIcon = (ImageView) resetView.findViewById(R.id.iv_group);
            LinearLayout resetTouchLayout = (LinearLayout) resetView.findViewById(R.id.ll_group_touch);

            ReminderUtils.setFontType(this, resetText);
            resetText.setText(this.getResources().getString(R.string.ledger_cal_item_total));
            resetText.setTextColor(fontColor);

            resetText.setTag(-200);
            resetTouchLayout.setTag(3000);

            try {
                ((GradientDrawable) resetIcon.getBackground()).setColor(itemIconColor);
            } catch(Exception e) {
            }

            resetTouchLayout.setOnClickListener(new LedgerCalendarViewFilterClickListener(this));

            groupContainer.addView(resetView);
        }

        // Per-ledger chips appear only for two or more ledgers. With 1 ledger the row holds 2
        // chips (overall and item totals). With 3 ledgers it holds 1 + 1 + 1 + 3 = 6.
        if(filterList.size() > 1) {
            for (int i = 0; i < filterList.size(); i++) {
                View groupView = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
                final TextView groupText = (TextView) groupView.findViewById(R.id.tv_group);
                final LinearLayout filterLeftLayout = (LinearLayout) groupView.findViewById(R.id.ll_left);
                final LinearLayout filterRightLayout = (LinearLayout) groupView.findViewById(R.id.ll_right);
                ImageView filterIcon = (ImageView) groupView.findViewById(R.id.iv_group);
                LinearLayout filterTouchLayout = (LinearLayout) groupView.findViewById(R.id.ll_group_touch);

                ReminderUtils.setFontType(this, groupText);
                groupText.setText(filterList.get(i).data3);
                groupText.setTextColor(fontColor);

                // mutate() gives this chip its own drawable state, so setting its color does not
                // recolor other chips built from the same resource. A missing or invalid data7
                // color leaves the default.
                try {
                    ((GradientDrawable) filterIcon.getBackground().mutate()).setColor(Color.parseColor(filterList.get(i).data7));
                } catch(Exception e) {
                }

                // The text carries the ledger's idx, and the listener gets the whole list plus
                // this index. The touch layout gets no tag, so these chips are never matched by
                // the sumFlag replay.
                groupText.setTag(filterList.get(i).idx);
                filterTouchLayout.setOnClickListener(new LedgerCalendarFilterClickListener(this, filterList, i));
                groupContainer.addView(groupView);
            }
        }

        // With no ledgers the whole chip row is hidden, even though the overall-total chip was
        // added.
        if(filterList.size() == 0) {
            groupScroll.setVisibility(View.GONE);
        } else {
            groupScroll.setVisibility(View.VISIBLE);
        }

        ///////////////////////////////////////////////////////////////////
        // 달력
        ///////////////////////////////////////////////////////////////////
        String tempData[] = StringUtil.currentDate().split("-");
        // The first two "-" separated fields of StringUtil.currentDate() become the year and the
        // zero-based month.
        year = Integer.parseInt(tempData[0]);
        month = Integer.parseInt(tempData[1]) - 1;

        // The fragment is declared in the layout and looked up by id, so it exists after
        // setContentView.
        monthlyFragment = (LedgerMonthlyFragment) getSupportFragmentManager().findFragmentById(R.id.monthly);
        monthlyFragment.setCallFlag(isMain);

        // Registered before the first gotoYearMonth call.
        monthlyFragment.setOnMonthChangeListener(new LedgerMonthlyFragment.OnMonthChangeListener() {
            @Override
            public void onChange(int mYear, int mMonth) {
                year = mYear;
                month = mMonth;
                StringBuilder mBuilder = LogUtil.newBuilder(mYear, "-");
                // Builds a first-of-month string from the year, the one-based month (mMonth + 1)
                // and "-01", which the title formatter turns into display text.
                mBuilder.append(StringUtil.dateNotiFormat(mMonth+1)).append("-01");

                String titleDate = StringUtil.getTitleDateShortFormat(LedgerCalendarViewActivity.this, localeCode, mBuilder.toString(), dateNotiType);
                titleText.setText(titleDate);
            }

            @Override
            public void onTouch(String touchDate) {
                // Returns the touched date under the "date" extra with RESULT_OK and closes this
                // screen.
                Intent intent = LogUtil.newIntentWithExtra("date", touchDate);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The extra needs at least two "-" separated numeric fields. Otherwise the array access or
        // parseInt throws outside any try.
        if(!ReminderUtils.nvl(tempDate).equals("")) {
            String tempData2[] = tempDate.split("-");
            year = Integer.parseInt(tempData2[0]);
            month = Integer.parseInt(tempData2[1]) - 1;
        }

        monthlyFragment.gotoYearMonth(year, month);

        // sumFlag holds the touch tag of a previously chosen fixed chip; the default 0 means no
        // chip is replayed.
        final SharedPreferences sharedPref = this.getSharedPreferences("ledgerOptionData", Context.MODE_PRIVATE);
        int sumFlag = sharedPref.getInt("sumFlag", 0);

        if(sumFlag > 0) {
            try {
                // Walks every chip and clicks the one whose touch tag equals sumFlag, which runs
                // the same listener as a user tap. Chips without a tag are skipped, and any
                // exception ends the replay silently.
                for(int i=0; i<groupContainer.getChildCount(); i++) {
                    View linear = groupContainer.getChildAt(i);
                    LinearLayout realLinear = (LinearLayout) linear.findViewById(R.id.ll_group_touch);

                    if(realLinear.getTag() != null) {
                        if (((int) realLinear.getTag()) == sumFlag) {
                            realLinear.performClick();
                        } else if (((int) realLinear.getTag()) == sumFlag) {
                            realLinear.performClick();
                        } else if (((int) realLinear.getTag()) == sumFlag) {
                            realLinear.performClick();
                        }
                    }
                }
            } catch(Exception e){
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * 기준 월 Date Picker
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Moves the calendar to the picked year and to month minus one; the day is ignored.
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            monthlyFragment.gotoYearMonth(year, month - 1);
        }
    };

    /**
     * The ad view is destroyed only when ads were in use (not paid and ad setting 1), after a null
     * check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(!adFree) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if(adView == null) return;

                    adView.destroy();
                } else {

                }
            } catch(Exception e) {
            }
        }
    }

    /**
     * The menu key is consumed with no action. The back key finishes without setting a result, so
     * the caller gets no "date".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the banner under the same conditions that onDestroy uses.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(!adFree) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if(adView == null) return;

                    adView.pause();
                } else {

                }
            } catch(Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The payment check is repeated on each resume. A purchase made meanwhile hides the ads,
        // but nothing here shows them again.
        adFree = ReminderUtils.paymentCheck(this);

        if(adFree) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        // When another screen has set isCalendarUpdate, the calendar jumps to calUpdateDate, or to
        // today if that is empty. scrollSetting is set before the jump and the remind list is
        // marked for reload.
        if(app != null) {
            if(app.isCalendarUpdate) {
                if(app.calUpdateDate != null && !ReminderUtils.nvl(app.calUpdateDate).equals("") ) {
                    String tempData[] = app.calUpdateDate.split("-");
                    year = Integer.parseInt(tempData[0]);
                    month = Integer.parseInt(tempData[1]) - 1;
                } else {
                    String tempData[] = StringUtil.currentDate().split("-");
                    year = Integer.parseInt(tempData[0]);
                    month = Integer.parseInt(tempData[1]) - 1;
                }

                AppSettings.getInstance().scrollSetting = true;
                monthlyFragment.gotoYearMonth(year, month);

                if(app != null) {
                    app.isRemindListReload = true;
                }
            }

            // Both flags are cleared even when no update was pending, so each request causes one
            // jump only.
            app.isCalendarUpdate = false;

            app.calUpdateDate = "";
        }

        // Resumes the banner only when ads are in use; the early return is harmless because it is
        // the last step.
        if(!adFree) {
            try {
                if (AppSettings.getInstance().ad == 1) {
                    if(adView == null) return;

                    adView.resume();
                } else {

                }
            } catch(Exception e) {
            }
        }
    }
}
