/*
 * Shows one month of habit-tracker data as a list and lets the user move between months, open a
 * habit's remind for editing, or toggle its done state. The list is first filled in onCreate's
 * global-layout callback, once the day header has a measured width, and is refilled by
 * refreshHabitItems whenever yearMonth changes or a remind is edited or toggled. List rows talk
 * back through uiHandler messages carrying the remind index, event index and date. The remind edit
 * screen is started with request code 100, and onActivityResult reloads the list when it returns
 * RESULT_OK. Theme colours, icons, status bar style and the ad banner come from the shared
 * AppSettings values.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.HabitDetailCloseListener;
import app.listeners.HabitDatePickerClickListener;
import app.listeners.HabitDetailTodayListener;
import app.listeners.HabitPrevMonthListener;
import app.listeners.HabitDetailNextMonthListener;
import app.listeners.HabitDetailOpenHorizontalListener;
import app.listeners.BaseActivity;
import app.listeners.HabitDetailAdListener;
import app.ledger.adapter.HabitListAdapter2;
import app.model.HabitMonthData;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class HabitDetailViewActivity extends BaseActivity {
    /**
     * Zero sentinel: as a message's arg2 it means "no habit event index", so the remind is looked
     * up by index and date instead. It is also passed as the idx argument in event-index lookups,
     * and used as the first-child index and default scroll offset.
     */
    public static final int UNSET_VALUE = 0;
    public RelativeLayout rotateLayout;
    public RelativeLayout backButton;
    public RelativeLayout titleBarLayout;
    public RelativeLayout daumAdLayout;
    public TextView titleText;
    public TextView emptyText;
    public LinearLayout prevLayoutRef;
    public TextView prevText;
    public LinearLayout nextLayout;
    public TextView nextText;
    public TextView todayText;
    public ImageView backImage;
    public ImageView rotateImage;
    public ImageView prevImage;
    public ImageView nextImage;
    public RelativeLayout dayLayout;
    public RelativeLayout headLayout;
    public LinearLayout rootLayout;
    public RelativeLayout adLayout;
    public LinearLayout titleLayout;
    public ListView habitListView;
    /**
     * Starts empty and is only handed to the adapter at construction; refreshHabitItems pushes new
     * month data through setHabitItemArr rather than through this list.
     */
    public ArrayList<HabitMonthData> habitViewItems = new ArrayList<>();
    public String locale = "";
    /**
     * Month currently shown; set from the "date" intent extra in onCreate and rebuilt by the date
     * picker. Every title and data query reads it.
     */
    public String yearMonth = "";
    /**
     * Colour string later passed to Color.parseColor for the adapter, so it must hold a parseable
     * colour such as "#232323".
     */
    public String pointColor = "";
    public PhotoItem habitSetting;
    public ImageView myPhotoImage;
    public ImageView characterImage;
    public ImageView stickerImage;
    public ImageView dotImage;
    public LinearLayout stickerLayout;
    public HabitListAdapter2 habitAdapter;
    public RemindDao habitStore;
    public AdView adView;
    public MyRemindApplication application;
    public int fontColor = 0;
    public int selectedYear = 0;
    public int selectedMonth = 0;
    /**
     * Stays 0 until the day header has been laid out; the adapter receives this width with every
     * refresh.
     */
    public int dayLayoutWidth = 0;
    /**
     * Recomputed in onResume, so a purchase made on the payment screen takes effect when the user
     * comes back.
     */
    public boolean isPaidUser = false;
    public int dateNotiType = 0;
    /**
     * Date picker callback: stores the picked year and month, rebuilds yearMonth with day 01,
     * updates the three month labels right away and reloads the list after a short delay.
     */
    public DatePickerDialog.OnDateSetListener onDatePickedListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            HabitDetailViewActivity.this.selectedYear = year;
            HabitDetailViewActivity.this.selectedMonth = month;

            // For example year 2024 and month 3 give "2024-" + dateNotiFormat(3) + "-" +
            // dateNotiFormat(1); the day part is always the first of the month.
            HabitDetailViewActivity.this.yearMonth = HabitDetailViewActivity.this.selectedYear
                    + "-"
                    + StringUtil.dateNotiFormat(HabitDetailViewActivity.this.selectedMonth)
                    + "-"
                    + StringUtil.dateNotiFormat(1);

            HabitDetailViewActivity.this.updateMonthTitles();

            // The reload is posted 100 ms later on the main looper instead of running inside the
            // picker callback, so the titles change first and the database query runs after the
            // dialog's own handling.
            HabitDetailViewActivity.this.uiHandler.postDelayed(new Runnable() {
                public void run() {
                    HabitDetailViewActivity.this.refreshHabitItems();
                }
            }, 100L);
        }
    };
    /**
     * Runs on the main looper so the list adapter can post row actions that touch views and start
     * activities. Both handled codes read the message the same way: arg1 is the remind index, arg2
     * the habit event index, and obj the date string.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            int idx;
            int habitEventIdx;
            String itemDate;
            switch (message.what) {
                // open the selected remind for editing
                case 2046:
                    try {
                        idx = message.arg1;
                        habitEventIdx = message.arg2;
                        itemDate = (String) message.obj;

                        // A null or blank date makes nvl-based comparison yield "", so the message
                        // is dropped without a lookup.
                        if (!ReminderUtils.nvl(itemDate).equals("")) {
                            ScheduleEvent getItem;
                            // With no event index (arg2 == 0) the remind is found by its index
                            // plus date; otherwise the event index alone identifies it, and the
                            // date arguments are sent empty.
                            if (habitEventIdx == UNSET_VALUE) {
                                getItem = HabitDetailViewActivity.this.habitStore.getRemind(UNSET_VALUE, idx, itemDate, "");
                            } else {
                                getItem = HabitDetailViewActivity.this.habitStore.getRemind(habitEventIdx, UNSET_VALUE, "", "");
                            }

                            if (getItem != null) {
                                Intent intent = new Intent(HabitDetailViewActivity.this, RemindEditActivity.class);
                                intent.putExtra("actName", "REMIND");
                                intent.putExtra("menu", "REMIND");
                                intent.putExtra("currentDate", itemDate);
                                intent.putExtra("remindItem", getItem);
                                intent.putExtra("isHabitViewDetail", true);
                                // Request code 100 is the one onActivityResult checks before
                                // reloading the list and raising the application reload flags.
                                HabitDetailViewActivity.this.startActivityForResult(intent, 100);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    break;

                // quick toggle of the remind's check state (premium only)
                case 2061:
                    try {
                        idx = message.arg1;
                        habitEventIdx = message.arg2;
                        itemDate = (String) message.obj;

                        if (!ReminderUtils.nvl(itemDate).equals("")) {
                            ScheduleEvent getItem;
                            if (habitEventIdx == UNSET_VALUE) {
                                getItem = HabitDetailViewActivity.this.habitStore.getRemind(UNSET_VALUE, idx, itemDate, "");
                            } else {
                                getItem = HabitDetailViewActivity.this.habitStore.getRemind(habitEventIdx, UNSET_VALUE, "", "");
                            }

                            if (getItem != null) {
                                // Free users get a dialog instead of a toggle; OK opens the
                                // payment screen with CLEAR_TOP and SINGLE_TOP so an existing
                                // instance is reused, and Cancel just closes it. The return skips
                                // the toggle entirely.
                                if (!HabitDetailViewActivity.this.isPaidUser) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(HabitDetailViewActivity.this, R.style.AppDialog);
                                    builder.setMessage(HabitDetailViewActivity.this.getString(R.string.habit_quick_premium_msg));
                                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(HabitDetailViewActivity.this, PaymentActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            HabitDetailViewActivity.this.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                                    return;
                                }

                                // Flips the stored state: checkYn 1 becomes 0, and any other
                                // value, including 0, becomes 1. The current timestamp is saved
                                // with it.
                                if (getItem.checkYn == 1) {
                                    HabitDetailViewActivity.this.habitStore.setRemindCheck(getItem.idx, 0, StringUtil.dtCurrent());
                                } else {
                                    HabitDetailViewActivity.this.habitStore.setRemindCheck(getItem.idx, 1, StringUtil.dtCurrent());
                                }

                                // Raises shared flags so other screens reload their remind lists
                                // and habit status when they next resume.
                                if (HabitDetailViewActivity.this.application != null) {
                                    HabitDetailViewActivity.this.application.isRemindListReload = true;
                                    HabitDetailViewActivity.this.application.isHabitStatusUpdate = true;
                                }

                                StringUtil.showToast(HabitDetailViewActivity.this, HabitDetailViewActivity.this.getString(R.string.habit_quick_change), Toast.LENGTH_SHORT);

                                // Saves the scroll position, meaning the first visible row and
                                // that row's pixel offset from the top, before the refresh
                                // replaces the data. Restoring it afterwards keeps the toggled row
                                // in place; for example, row 12 with top -40 is set back to row 12
                                // at -40. An empty list gives offset 0.
                                int selection = HabitDetailViewActivity.this.habitListView.getFirstVisiblePosition();
                                View view = HabitDetailViewActivity.this.habitListView.getChildAt(UNSET_VALUE);

                                int top = (view == null) ? UNSET_VALUE : view.getTop();
                                HabitDetailViewActivity.this.refreshHabitItems();
                                HabitDetailViewActivity.this.habitListView.setSelectionFromTop(selection, top);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Reloads the month's habit rows for yearMonth from the DAO and swaps between the empty
     * message and the list. Rows are built from the month data, the measured header width, the
     * number of days in the month, and whether this month is today's month.
     */
    public final void refreshHabitItems() {
        ArrayList<HabitMonthData> monthDatas = this.habitStore.getHabitViewDataArr(this.yearMonth);
        // The DAO result is used without a null check, so getHabitViewDataArr must return a list,
        // possibly empty.
        if (monthDatas.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.habitListView.setVisibility(View.GONE);
        } else {
            this.emptyText.setVisibility(View.GONE);
            this.habitListView.setVisibility(View.VISIBLE);

            // Fills pointColor from the global setting only when it is still blank and the global
            // value is not blank; otherwise the value chosen in onCreate is kept.
            if (ReminderUtils.nvl(this.pointColor).equals("")) {
                AppSettings.getInstance();
                if (!ReminderUtils.nvl(AppSettings.pointColor).equals("")) {
                    AppSettings.getInstance();
                    this.pointColor = AppSettings.pointColor;
                }
            }

            int monthLastDay = ReminderUtils.getMonthLastDay(this.yearMonth);
            String yearMonthEng = StringUtil.getYearMonth_ENG(this.yearMonth, this);
            String currentYearMonthEng = StringUtil.getYearMonth_ENG(StringUtil.currentDate(), this);

            // The current month is detected by comparing the two formatted year-month strings, not
            // the raw dates, so any day within the same month matches.
            boolean isCurrentMonth = ReminderUtils.nvl(yearMonthEng).equals(ReminderUtils.nvl(currentYearMonthEng));

            this.habitAdapter.setHabitItemArr(monthDatas, this.dayLayoutWidth, monthLastDay, isCurrentMonth);
            this.habitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the centre title and the previous and next month labels from yearMonth. Each label
     * uses the short title format, which depends on locale and dateNotiType.
     */
    public final void updateMonthTitles() {
        try {
            String monthTitle = StringUtil.getTitleDateShortFormat(this, this.locale, this.yearMonth + "-01", this.dateNotiType);
            this.titleText.setText(monthTitle);
        } catch (Exception ignored) {
        }

        // The neighbouring months are computed before formatting, so if formatting throws, the
        // catch blocks still have the unformatted month string to show.
        String prevMonth = StringUtil.getPrevMonth(this.yearMonth);
        String nextMonth = StringUtil.getNextMonth(this.yearMonth);

        try {
            // prevMonth is only reassigned when formatting succeeds; on an exception the catch
            // displays the raw value returned by getPrevMonth. nextMonth below works the same way.
            prevMonth = StringUtil.getTitleDateShortFormat(this, this.locale, prevMonth + "-01", this.dateNotiType);
            this.prevText.setText(prevMonth);
        } catch (Exception e) {
            this.prevText.setText(prevMonth);
        }

        try {
            nextMonth = StringUtil.getTitleDateShortFormat(this, this.locale, nextMonth + "-01", this.dateNotiType);
            this.nextText.setText(nextMonth);
        } catch (Exception e) {
            this.nextText.setText(nextMonth);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the remind edit screen (request 100) triggers a reload; a
        // cancelled edit leaves the list and the shared flags untouched.
        if (resultCode == RESULT_OK && requestCode == 100) {
            this.refreshHabitItems();
            if (this.application != null) {
                this.application.isRemindListReload = true;
                this.application.isWeekCalReload = true;
                this.application.isHabitStatusUpdate = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_habit_detail_view);
        this.application = (MyRemindApplication) this.getApplication();

        // The month to show is taken from the launching intent's "date" extra; nothing here
        // supplies a default when the extra is missing.
        this.yearMonth = this.getIntent().getStringExtra("date");

        this.backButton = this.findViewById(R.id.rl_back);
        this.titleText = this.findViewById(R.id.tv_title);
        this.rootLayout = this.findViewById(R.id.ll_root);
        this.characterImage = this.findViewById(R.id.iv_character);
        this.stickerImage = this.findViewById(R.id.iv_sticker);
        this.stickerLayout = this.findViewById(R.id.ll_sticker);
        this.headLayout = this.findViewById(R.id.rl_head);
        this.titleLayout = this.findViewById(R.id.ll_title);
        this.backImage = this.findViewById(R.id.iv_back);
        this.myPhotoImage = this.findViewById(R.id.iv_my_photo);
        this.dotImage = this.findViewById(R.id.iv_dot);
        this.emptyText = this.findViewById(R.id.tv_empty);
        this.rotateLayout = this.findViewById(R.id.rl_rotate);
        this.rotateImage = this.findViewById(R.id.iv_rotate);
        this.habitListView = this.findViewById(R.id.lv_info);

        this.prevLayoutRef = this.findViewById(R.id.ll_prev);
        this.prevImage = this.findViewById(R.id.iv_prev);
        this.prevText = this.findViewById(R.id.tv_prev);

        this.nextLayout = this.findViewById(R.id.ll_next);
        this.nextImage = this.findViewById(R.id.iv_next);
        this.nextText = this.findViewById(R.id.tv_next);

        this.todayText = this.findViewById(R.id.tv_today);

        this.titleBarLayout = this.findViewById(R.id.rl_title);
        this.dayLayout = this.findViewById(R.id.rl_day);

        this.adLayout = this.findViewById(R.id.rl_ad);
        this.adView = this.findViewById(R.id.adview);
        this.daumAdLayout = this.findViewById(R.id.rl_daum_ad);

        this.habitStore = new RemindDao(this);
        // Loads the stored habit tracker setting. When there is none, a default record is built
        // and saved once, so later launches find it.
        this.habitSetting = this.habitStore.getHabitTrackerSetting();

        if (this.habitSetting == null) {
            AppSettings.getInstance();
            // Default colour fallback chain: first the in-memory global point colour, then the
            // same value after reloading user data, and finally "#232323" if both are blank.
            String defStatusBarColor = AppSettings.pointColor;
            if (ReminderUtils.nvl(defStatusBarColor).equals("")) {
                ReminderUtils.loadUserData(this);
                AppSettings.getInstance();
                defStatusBarColor = AppSettings.pointColor;
                if (ReminderUtils.nvl(defStatusBarColor).equals("")) {
                    defStatusBarColor = "#232323";
                }
            }

            this.habitSetting = new PhotoItem();
            this.habitSetting.data1 = "HABIT_TRACKER";
            this.habitSetting.data2 = "HABIT_TRACKER_SETTING";
            this.habitSetting.data3 = "T";
            this.habitSetting.data4 = defStatusBarColor;
            this.habitSetting.data5 = "Y";
            // Persists the default with data3 "T", meaning neither "S" nor "C", so the branch
            // below takes the global point colour rather than data4.
            this.habitStore.setMultiInfo3(this.habitSetting);
        }

        // Setting types "S" and "C" both use the colour stored in data4; every other type follows
        // the app-wide point colour.
        if (ReminderUtils.nvl(this.habitSetting.data3).equals("S")) {
            this.pointColor = this.habitSetting.data4;
        } else if (ReminderUtils.nvl(this.habitSetting.data3).equals("C")) {
            this.pointColor = this.habitSetting.data4;
        } else {
            AppSettings.getInstance();
            this.pointColor = AppSettings.pointColor;
        }

        // Paid users never see ads. For others, the banner loads only when AppSettings.ad is 1, and
        // load errors are ignored.
        this.isPaidUser = ReminderUtils.paymentCheck(this);
        if (this.isPaidUser) {
            this.adLayout.setVisibility(View.GONE);
            this.daumAdLayout.setVisibility(View.GONE);
        } else {
            AppSettings.getInstance();
            if (AppSettings.ad == 1) {
                this.adLayout.setVisibility(View.VISIBLE);
                this.daumAdLayout.setVisibility(View.GONE);

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    this.adView.setAdListener(new HabitDetailAdListener(this));
                    this.adView.loadAd(adRequest);
                } catch (Exception ignored) {
                }
            } else {
                AppSettings.getInstance();
            }
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        // Uses the language code of the first configured locale, which the month title formatter
        // receives as its locale argument.
        this.locale = this.getResources().getConfiguration().getLocales().get(0).getLanguage();

        AppSettings.getInstance();
        // Color.parseColor throws on a malformed string, and these theme reads sit outside any
        // try, so AppSettings colour strings must be valid colour values.
        int headBgColor = Color.parseColor(AppSettings.topBgColor);
        AppSettings.getInstance();
        int headFontColor = Color.parseColor(AppSettings.topFontColor);
        AppSettings.getInstance();
        int bgColor = Color.parseColor(AppSettings.bgColor);
        AppSettings.getInstance();
        this.fontColor = Color.parseColor(AppSettings.fontColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.pointColor);
        AppSettings.getInstance();
        Color.parseColor(AppSettings.lineColor);
        AppSettings.getInstance();
        int currentMonthBgColor = Color.parseColor(AppSettings.titleLineColor);
        AppSettings.getInstance();
        int statusBarFontColor = AppSettings.statusBarFontColor;
        AppSettings.getInstance();
        int iconColor = AppSettings.topBgIcon;
        AppSettings.getInstance();
        int monthIconColor = AppSettings.bgIcon;
        AppSettings.getInstance();
        this.dateNotiType = AppSettings.dateNotiType;
        AppSettings.getInstance();

        try {
            Window window = this.getWindow();
            // Integer.MIN_VALUE is the bit value of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the
            // window needs before setStatusBarColor has any visible effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(headBgColor);

            // statusBarFontColor 1 asks for the light-status-bar appearance, which gives dark
            // status icons. API 30 and later use WindowInsetsController; older versions use the
            // system UI visibility flags. Any failure leaves the default status bar.
            if (sdkVersion >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = this.getWindow().getDecorView().getWindowInsetsController();
                if (statusBarFontColor == 1) {
                    controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else if (statusBarFontColor == 1) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } catch (Exception ignored) {
        }

        this.headLayout.setBackgroundColor(headBgColor);
        this.rootLayout.setBackgroundColor(bgColor);

        try {
            // The background casts assume the layouts use shape drawables; if a background is some
            // other drawable, the cast fails and that tint is skipped.
            GradientDrawable drawable = (GradientDrawable) this.stickerLayout.getBackground();
            drawable.setColor(bgColor);
        } catch (Exception ignored) {
        }

        try {
            GradientDrawable drawable = (GradientDrawable) this.titleLayout.getBackground();
            drawable.setColor(currentMonthBgColor);
        } catch (Exception ignored) {
        }

        ReminderUtils.setFontTypeBold(this, this.titleText);
        StringUtil.setFontType(this, this.emptyText);
        ReminderUtils.setFontTypeBold(this, this.prevText);
        ReminderUtils.setFontTypeBold(this, this.nextText);
        ReminderUtils.setFontTypeBold(this, this.todayText);

        this.titleText.setTextColor(headFontColor);
        this.todayText.setTextColor(headFontColor);
        this.emptyText.setTextColor(this.fontColor);
        this.prevText.setTextColor(this.fontColor);
        this.nextText.setTextColor(this.fontColor);

        // Icon colour 0 selects the _w drawables for the back and rotate buttons and any other
        // value selects the plain ones; the month arrows below follow the same rule with bgIcon.
        if (iconColor == 0) {
            this.backImage.setImageResource(R.drawable.back_w);
            this.rotateImage.setImageResource(R.drawable.rotate_w);
        } else {
            this.backImage.setImageResource(R.drawable.back);
            this.rotateImage.setImageResource(R.drawable.rotate_b);
        }

        if (monthIconColor == 0) {
            this.prevImage.setImageResource(R.drawable.prev_w);
            this.nextImage.setImageResource(R.drawable.next_w);
        } else {
            this.prevImage.setImageResource(R.drawable.prev);
            this.nextImage.setImageResource(R.drawable.next);
        }

        AppSettings.getInstance();
        // Character type "C" shows a bundled character image, "P" loads the user's photo from the
        // file path in charName at 300x300 without transformation, and any other value hides both
        // views.
        if (ReminderUtils.nvl(AppSettings.charType).equals("C")) {
            this.myPhotoImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            this.characterImage.setImageResource(StringUtil.getCharImage(AppSettings.charName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.charType).equals("P")) {
                this.characterImage.setVisibility(View.GONE);

                Glide.with(this).load("file://" + AppSettings.charName).apply(new RequestOptions().override(300, 300)
                                .dontTransform())
                        .into(this.myPhotoImage);
            } else {
                this.myPhotoImage.setVisibility(View.GONE);
                this.characterImage.setVisibility(View.GONE);
            }
        }

        AppSettings.getInstance();
        // Sticker type "S" shows a sticker drawable and "D" a dot drawable, both chosen by
        // stickerName; any other value hides both views.
        if (ReminderUtils.nvl(AppSettings.stickerType).equals("S")) {
            this.dotImage.setVisibility(View.GONE);
            AppSettings.getInstance();
            this.stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
        } else {
            AppSettings.getInstance();
            if (ReminderUtils.nvl(AppSettings.stickerType).equals("D")) {
                this.stickerImage.setVisibility(View.GONE);
                AppSettings.getInstance();
                this.dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
            } else {
                this.dotImage.setVisibility(View.GONE);
                this.stickerImage.setVisibility(View.GONE);
            }
        }

        try {
            String monthTitle = StringUtil.getTitleDateShortFormat(this, this.locale, this.yearMonth + "-01", this.dateNotiType);
            this.titleText.setText(monthTitle);
        } catch (Exception ignored) {
        }

        // Splitting today's date on "-" assumes it starts with year then month; those two parts
        // seed selectedYear and selectedMonth, presumably for the date picker's starting value.
        String[] splitDate = StringUtil.currentDate().split("-");
        this.selectedYear = Integer.parseInt(splitDate[0]);
        this.selectedMonth = Integer.parseInt(splitDate[1]);

        this.updateMonthTitles();

        // The adapter gets uiHandler so its rows can send the open (2046) and toggle (2061)
        // messages handled above. The list stays empty here, because the first data load waits for
        // the header width.
        this.habitAdapter = new HabitListAdapter2(this, this.habitViewItems, this.uiHandler, Color.parseColor(this.pointColor));
        this.habitListView.setAdapter(this.habitAdapter);
        this.habitAdapter.notifyDataSetChanged();

        this.backButton.setOnClickListener(new HabitDetailCloseListener(this));
        this.titleBarLayout.setOnClickListener(new HabitDatePickerClickListener(this));
        this.todayText.setOnClickListener(new HabitDetailTodayListener(this));
        this.prevLayoutRef.setOnClickListener(new HabitPrevMonthListener(this));
        this.nextLayout.setOnClickListener(new HabitDetailNextMonthListener(this));
        this.rotateLayout.setOnClickListener(new HabitDetailOpenHorizontalListener(this));

        // the list needs the day header's width, so load it once the layout is measured
        try {
            this.dayLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so later layout
                    // changes do not trigger repeated database reloads.
                    HabitDetailViewActivity.this.dayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    HabitDetailViewActivity.this.dayLayoutWidth = HabitDetailViewActivity.this.dayLayout.getWidth();
                    HabitDetailViewActivity.this.refreshHabitItems();
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner exists only for free users with AppSettings.ad set to 1, so destroy is limited
        // to that case. The early return is harmless because super has already run.
        if (!this.isPaidUser) {
            try {
                AppSettings.getInstance();
                if (AppSettings.ad == 1) {
                    if (this.adView == null) {
                        return;
                    }
                    this.adView.destroy();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!this.isPaidUser) {
            try {
                AppSettings.getInstance();
                if (AppSettings.ad == 1) {
                    if (this.adView == null) {
                        return;
                    }
                    this.adView.pause();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaidUser = ReminderUtils.paymentCheck(this);
        if (this.isPaidUser) {
            this.adLayout.setVisibility(View.GONE);
            this.daumAdLayout.setVisibility(View.GONE);
        }

        // The shared reload flag is read here but not reset, so each resume reloads the list for
        // as long as it stays true.
        if (this.application != null && this.application.isRemindListReload) {
            this.refreshHabitItems();
        }

        if (!this.isPaidUser) {
            try {
                AppSettings.getInstance();
                if (AppSettings.ad == 1) {
                    // Returning early on a null banner is harmless here, because super.onResume
                    // and the list reload have already run.
                    if (this.adView == null) {
                        return;
                    }
                    this.adView.resume();
                } else {
                    AppSettings.getInstance();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
