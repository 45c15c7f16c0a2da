/*
 * Shows one month of reminders through MonthlyFragment, inside a screen coloured, iconed and
 * decorated from AppSettings before any content loads. onCreate reads the intent extras, builds
 * the group chip row from RemindDao, works out the starting year and zero-based month from today
 * or the "date" extra, and hands them to the fragment. The year and month fields are shared state:
 * the picker callback, the fragment's OnMonthChangeListener and onResume all write them, and
 * updateTitle reads them to rewrite the title. The banner ad's resume, pause and destroy calls run
 * only under the same unpaid, ad-setting-1 condition that loaded it.
 */
package kr.co.cysaria.myremind.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.listeners.BaseActivity;
import app.listeners.CalendarAdListener;
import app.listeners.CalendarDatePickerListener;
import app.listeners.CalendarTodayClickListener;
import app.listeners.CalendarViewCloseListener;
import app.listeners.CalendarViewResetListener;
import app.listeners.CalendarViewSearchClickListener;
import app.listeners.GroupFilterListener;
import app.model.GroupItem;
import app.util.AppSettings;
import app.util.LogUtil;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.fragment.MonthlyFragment;

/**
 * Month calendar of reminders, holidays and D-days (MonthlyFragment). The title opens a month
 * picker, "today" jumps back, the chip row filters by group and a tapped day goes back to the
 * caller as the "date" extra with RESULT_OK. Extras: "date" (yyyy-MM-dd, month shown first),
 * "isMain" (opened by MainActivity for a result), "isNoti" (opened from a widget or notification).
 * Without "isMain" a tapped day opens MainActivity at that date.
 */
public class CalendarViewActivity extends BaseActivity {

    public LinearLayout rootLayout, stickerLayout, titleLayout, groupLayout;
    public RelativeLayout headLayout, backLayout, searchLayout, adLayout, daumAdLayout;
    public ImageView backIcon, characterView, myPhotoView, stickerView, dotView, searchIcon;
    public HorizontalScrollView groupScroll;
    public TextView titleText, todayText;
    public AdView adView;
    /**
     * Created in onCreate before the chip row is built, because the group list comes from it.
     */
    public RemindDao dbHelper;
    public MyRemindApplication app;

    public MonthlyFragment monthlyFragment;

    /**
     * month is zero-based, as MonthlyFragment.gotoYearMonth and DatePickerFragment.setBaseDate
     * take it.
     */
    public int year = 0;
    public int month = 0;
    /** Group shown; 0 shows every group. */
    public int filterIdx = 0;
    /**
     * Parsed in onCreate; pointColor marks the "all" chip and fontColor every group chip, so the
     * default filter looks selected.
     */
    public int fontColor = 0, pointColor = 0;
    /**
     * Passed to StringUtil.getTitleDateShortFormat to choose how the month title is written.
     */
    public int dateNotiType = 0;
    /**
     * Taken from the first locale of the current configuration and passed to the title formatter.
     */
    public String localeCode = "";
    /**
     * From the "isNoti" extra; it swaps the back icon for the home icon.
     */
    public boolean fromNotification = false;
    /** Opened by MainActivity for a result. */
    public boolean isMain = false;
    /**
     * Recomputed in onCreate and onResume; it hides both ad layouts and skips the ad lifecycle
     * calls.
     */
    public boolean isPaid = false;

    /**
     * The picker gives the month counted from 1.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int pickYear, int pickMonth, int dayOfMonth) {
            year = pickYear;
            // For example, a pickMonth of 12 becomes month 11, the zero-based value that
            // gotoYearMonth expects.
            month = pickMonth - 1;
            monthlyFragment.gotoYearMonth(year, month);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_calendar_view);

        // Kept so onResume can read and clear the calendar-update flags stored on the application
        // object.
        app = (MyRemindApplication) getApplication();

        Intent intent = getIntent();
        // May be null when the caller sent no date; the nvl check further down treats null and
        // empty alike.
        String tempDate = intent.getStringExtra("date");
        isMain = intent.getBooleanExtra("isMain", false);
        fromNotification = intent.getBooleanExtra("isNoti", false);

        rootLayout = findViewById(R.id.ll_root);
        headLayout = findViewById(R.id.rl_head);
        backLayout = findViewById(R.id.rl_back);
        backIcon = findViewById(R.id.iv_back);
        titleLayout = findViewById(R.id.ll_title);
        titleText = findViewById(R.id.tv_title);
        todayText = findViewById(R.id.tv_today);
        searchLayout = findViewById(R.id.rl_search);
        searchIcon = findViewById(R.id.iv_search);
        stickerLayout = findViewById(R.id.ll_sticker);
        characterView = findViewById(R.id.iv_character);
        myPhotoView = findViewById(R.id.iv_my_photo);
        stickerView = findViewById(R.id.iv_sticker);
        dotView = findViewById(R.id.iv_dot);
        groupScroll = findViewById(R.id.hs_group);
        groupLayout = findViewById(R.id.ll_group);
        adLayout = findViewById(R.id.rl_ad);
        adView = findViewById(R.id.adview);
        daumAdLayout = findViewById(R.id.rl_daum_ad);

        dbHelper = new RemindDao(this);

        titleText.setOnClickListener(new CalendarDatePickerListener(this));
        todayText.setOnClickListener(new CalendarTodayClickListener(this));
        backLayout.setOnClickListener(new CalendarViewCloseListener(this));
        searchLayout.setOnClickListener(new CalendarViewSearchClickListener(this));

        // Uses only the first, highest-priority locale of the configuration.
        localeCode = LogUtil.getLanguageCode(getResources().getConfiguration().getLocales().get(0));

        // An empty fontColor means the user settings are not loaded yet. Loading them first gives
        // the Color.parseColor calls below values to parse, since parseColor throws on a string it
        // cannot read.
        if (ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
            ReminderUtils.loadUserData(this);

        int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        dateNotiType = AppSettings.getInstance().dateNotiType;

        // A failure anywhere in the window styling is swallowed, and the status bar keeps whatever
        // it already had.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(topBgColor);
            // API 30 and later set the status bar appearance through WindowInsetsController; older
            // versions use system UI visibility flags. A statusBarFontColor of 1 asks for a light
            // status bar, which draws the icons dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // Passing 0 as the value with APPEARANCE_LIGHT_STATUS_BARS as the mask clears
                    // only that flag and leaves the other appearance bits alone.
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                // setSystemUiVisibility replaces all the flags at once, so this sets the
                // light-status-bar flag or clears every flag.
                window.getDecorView().setSystemUiVisibility(statusBarFontColor == 1 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            }
        } catch (Exception e) {
        }

        rootLayout.setBackgroundColor(bgColor);
        headLayout.setBackgroundColor(topBgColor);
        // The cast holds only when the layout's background is a GradientDrawable. Any other
        // drawable throws, and the sticker strip keeps its own colour.
        try {
            ((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
        } catch (Exception e) {
        }
        try {
            ((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor);
        } catch (Exception e) {
        }

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontTypeBold(this, todayText);
        titleText.setTextColor(topFontColor);
        todayText.setTextColor(topFontColor);

        // topBgIcon 0 takes the _w icons; opened from a notification, back becomes home.
        if (topBgIcon == 0) {
            backIcon.setImageResource(fromNotification ? R.drawable.home_w : R.drawable.back_w);
            searchIcon.setImageResource(R.drawable.search_w);
        } else {
            backIcon.setImageResource(fromNotification ? R.drawable.home : R.drawable.back);
            searchIcon.setImageResource(R.drawable.search);
        }

        // A charType of "C" shows a built-in character image chosen by charName, "P" loads
        // charName as a photo file path, and anything else hides both views.
        if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            characterView.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        } else if (ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            characterView.setVisibility(View.GONE);
            // Glide loads the file scaled to 300 by 300 without any transform into the photo view.
            Glide.with(this).load("file://" + AppSettings.getInstance().charName).apply(new RequestOptions().override(300, 300).dontTransform()).into(myPhotoView);
        } else {
            myPhotoView.setVisibility(View.GONE);
            characterView.setVisibility(View.GONE);
        }

        // A stickerType of "S" shows a sticker image and "D" a dot image, both chosen by
        // stickerName; any other value hides both.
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

        // Banner ads for free users when the ad setting is 1; a failed load leaves the screen as is.
        isPaid = ReminderUtils.paymentCheck(this);
        // Paid users never see ads. Free users see the banner only when the ad setting is 1;
        // otherwise the layouts keep the visibility set in the layout file.
        if (isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        } else if (AppSettings.getInstance().ad == 1) {
            adLayout.setVisibility(View.VISIBLE);
            daumAdLayout.setVisibility(View.GONE);
            try {
                adView.setAdListener(new CalendarAdListener(this));
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
            }
        }

        // Group chips: the first, tagged 0, shows every group; each other is tagged with its
        // group idx.
        View allView = getLayoutInflater().inflate(R.layout.calendar_group_item, null);
        TextView allText = allView.findViewById(R.id.tv_group);
        ReminderUtils.setFontType(this, allText);
        allText.setText(R.string.total);
        allText.setTextColor(pointColor);
        allText.setTag(0);
        allView.setOnClickListener(new CalendarViewResetListener(this));
        groupLayout.addView(allView);

        ArrayList<GroupItem> groupList = dbHelper.getGroupItemArr();
        for (int i = 0; i < groupList.size(); i++) {
            View groupView = getLayoutInflater().inflate(R.layout.calendar_group_item, null);
            TextView groupText = groupView.findViewById(R.id.tv_group);
            ReminderUtils.setFontType(this, groupText);
            groupText.setText(groupList.get(i).groupName);
            groupText.setTextColor(fontColor);
            groupText.setTag(groupList.get(i).idx);
            // Each listener gets the whole list and this chip's index, not only the group's idx.
            groupView.setOnClickListener(new GroupFilterListener(this, groupList, i));
            groupLayout.addView(groupView);
        }
        // With no groups the whole scroll row is hidden, including the "all" chip.
        if (groupList.size() == 0) groupScroll.setVisibility(View.GONE);

        // This relies on currentDate returning yyyy-MM-dd. For example, a current month of "07"
        // gives month 6.
        String[] today = StringUtil.currentDate().split("-");
        year = Integer.parseInt(today[0]);
        month = Integer.parseInt(today[1]) - 1;
        // A "date" extra overrides only the year and month; its day part is ignored.
        if (!ReminderUtils.nvl(tempDate).equals("")) {
            String[] start = tempDate.split("-");
            year = Integer.parseInt(start[0]);
            month = Integer.parseInt(start[1]) - 1;
        }

        // The fragment is declared in the layout, so it already exists once setContentView has
        // run.
        monthlyFragment = (MonthlyFragment) getSupportFragmentManager().findFragmentById(R.id.monthly);
        // Set before the listener and the first gotoYearMonth call, so the fragment knows from the
        // start whether a result is awaited.
        monthlyFragment.setCallFlag(isMain);
        monthlyFragment.setOnMonthChangeListener(new MonthlyFragment.OnMonthChangeListener() {
            @Override
            public void onChange(int mYear, int mMonth) {
                // mMonth is stored as it arrives into the zero-based month field that updateTitle
                // reads.
                year = mYear;
                month = mMonth;
                updateTitle();
            }

            // A tapped day goes back to the caller, which shows that date. Opened by anything else
            // (widget, notification, launch), nothing waits for a result: Main opens at that date.
            @Override
            public void onTouch(String touchDate) {
                if (!isMain) {
                    Intent mainIntent = new Intent(CalendarViewActivity.this, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.putExtra("date", touchDate);
                    startActivity(mainIntent);
                }
                // The result is set and the activity finished in both cases, so the calendar
                // always closes after a day is tapped.
                setResult(RESULT_OK, LogUtil.newIntentWithExtra("date", touchDate));
                finish();
            }
        });
        // This first move and the explicit updateTitle call set the starting month and title.
        monthlyFragment.gotoYearMonth(year, month);
        updateTitle();
    }

    /** Writes the shown month into the title. */
    public final void updateTitle() {
        try {
            // Builds the first day of the shown month. For example, month 0 passes 1 to
            // dateNotiFormat for the month part. Any exception leaves the previous title in place.
            String titleDate = StringUtil.getTitleDateShortFormat(this, localeCode, year + "-" + StringUtil.dateNotiFormat(month + 1) + "-01", dateNotiType);
            titleText.setText(titleDate);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This check only hides the ads when the user has paid since onCreate; it never shows them
        // again.
        isPaid = ReminderUtils.paymentCheck(this);
        if (isPaid) {
            adLayout.setVisibility(View.GONE);
            daumAdLayout.setVisibility(View.GONE);
        }

        // A reminder saved or deleted elsewhere sets isCalendarUpdate with its date; the calendar
        // then redraws that month once.
        if (app != null) {
            if (app.isCalendarUpdate) {
                // When no date came with the update flag, the calendar falls back to today's
                // month.
                String update = ReminderUtils.nvl(app.calUpdateDate).equals("") ? StringUtil.currentDate() : app.calUpdateDate;
                String[] tempData = update.split("-");
                year = Integer.parseInt(tempData[0]);
                month = Integer.parseInt(tempData[1]) - 1;
                monthlyFragment.gotoYearMonth(year, month);
                updateTitle();
            }
            // Both flags are cleared on every resume, so one update causes at most one redraw.
            app.isCalendarUpdate = false;
            app.calUpdateDate = "";
        }

        // Same condition under which onCreate loaded the ad, so resume runs only on a banner that
        // was set up.
        if (!isPaid && adView != null && AppSettings.getInstance().ad == 1) {
            try {
                adView.resume();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isPaid && adView != null && AppSettings.getInstance().ad == 1) {
            try {
                adView.pause();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isPaid && adView != null && AppSettings.getInstance().ad == 1) {
            try {
                adView.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing here.
        if (keyCode == KeyEvent.KEYCODE_MENU) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routing back through backLayout's click listener makes the hardware back key behave
            // exactly like the on-screen back button.
            backLayout.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
