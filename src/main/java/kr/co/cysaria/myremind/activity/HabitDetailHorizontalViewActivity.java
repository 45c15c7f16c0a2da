/*
 * Shows one month of habit tracking as a vertical list of rows, one per habit record returned for
 * the selected month, each row holding a horizontally scrolling strip of 31 day cells and a
 * check-count progress bar. onCreate binds the views, resolves the theme colors and the point
 * color, shows a loading dialog and posts populateHabitRows to the handler. populateHabitRows
 * clears and rebuilds the rows, scrolls each strip toward the selected day, then reveals the
 * content and closes the dialog. The main-thread handler built in the constructor serves two
 * message codes: one opens the reminder edit screen for a day, the other toggles that day's check
 * for paid users and rebuilds. Picking a month in the date picker and a successful return from the
 * edit screen also end in populateHabitRows, which reads the shared selectedDate, currentDate,
 * currentDay and color fields that the other methods set.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import app.listeners.BaseActivity;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.LoadingDialog;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import app.model.HabitMonthData;
import app.util.AppSettings;
import app.util.LogUtil;
import java.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.HabitDetailCloseClickListener;
import app.listeners.HabitDetailDatePickerListener;
import app.listeners.HabitDetailRefreshListener;
import app.listeners.HabitPrevMonthListener2;
import app.listeners.HabitNextMonthListener;

/**
 * The listener objects built in onCreate and populateHabitRows receive this activity itself as an
 * argument, so these public fields and methods are the state they are given. View fields are bound
 * in onCreate; populateHabitRows, the handler and dateSetListener then read and write the shared
 * date and color fields, and every delayed step of the screen runs through the single handler
 * field.
 */
public class HabitDetailHorizontalViewActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public LoadingDialog loadingDialog;
    /**
     * Header container, painted in circleColor by onCreate together with the status bar, so the
     * top of the screen and the system bar share one color.
     */
    public RelativeLayout headLayout;
    /**
     * Month title on the top bar, bold and in topFontColor; set from selectedDate by
     * updateMonthTitles and once more directly in onCreate.
     */
    public TextView titleText;
    public LinearLayout bodyLayout;
    /**
     * Character image on the header; shown with a built-in image only when AppSettings.charType is
     * "C", hidden otherwise.
     */
    public ImageView backIcon2;
    /**
     * Not bound or used in the code shown here; it stays null.
     */
    public ImageView editIcon;
    /**
     * Dot sticker image; shown only when AppSettings.stickerType is "D", hidden for the other
     * sticker types.
     */
    public ImageView addIcon;
    /**
     * Habit tracker setting record loaded in onCreate; when the store returns none, a default
     * record is built and saved there. Its data3 value decides whether pointColor comes from its
     * own data4 or from AppSettings.
     */
    public PhotoItem habitTrackerSetting;
    /**
     * Title line container whose GradientDrawable background onCreate recolors with
     * titleLineColor; a different background type is left as drawn.
     */
    public LinearLayout contentLayout;
    /**
     * Vertical scroller around the habit rows. The check-toggle path reads its scrollY before
     * rebuilding and writes it back after, to keep the vertical position across the rebuild.
     */
    public ScrollView habitTrackerScroll;
    /**
     * Empty-state text; after a rebuild either this or contentFrame is shown, this one when the
     * month has no habit rows.
     */
    public TextView emptyText;
    /**
     * Frame holding the rows. populateHabitRows sets it INVISIBLE while building and makes it
     * VISIBLE 100 ms later; for an empty month it is set GONE instead.
     */
    public FrameLayout contentFrame;
    /**
     * Container the inflated rows are added to; populateHabitRows empties it first so rows from an
     * earlier build do not remain.
     */
    public LinearLayout footerLayout;
    /**
     * Sticker image; shown only when AppSettings.stickerType is "S", hidden for the other sticker
     * types.
     */
    public ImageView shareIcon;
    /**
     * Label naming the previous month, formatted by updateMonthTitles; on a formatting failure it
     * shows the raw string from StringUtil.getPrevMonth.
     */
    public TextView prevMonthText;
    /**
     * Clickable area for the previous month; onCreate gives it a HabitPrevMonthListener2 built
     * with this activity.
     */
    public LinearLayout prevLayout;
    /**
     * Back arrow on the header; its drawable is chosen in onCreate by AppSettings.topBgIcon.
     */
    public ImageView backIcon;
    /**
     * Button on the top bar that gets a HabitDetailRefreshListener built with this activity; bold
     * and in topFontColor.
     */
    public TextView todayText;
    public TextView bottomTitleText;
    public RelativeLayout bottomBarLayout;
    public LinearLayout dayRowLayout;
    public RelativeLayout titleBarLayout;
    public ImageView checkIcon;
    public ImageView backIcon3;
    /**
     * Clickable area for the next month; onCreate gives it a HabitNextMonthListener built with
     * this activity.
     */
    public LinearLayout nextLayout;
    public String habitIndex;
    /**
     * Today's date from StringUtil.currentDate(), set in onCreate. Each cell's non-empty date
     * field is compared with it in full to place the today marker, and currentDay is derived from
     * it.
     */
    public String currentDate;
    public String fromTable;
    /**
     * Year and month set in onCreate by splitting today's date string on '-', so the month is the
     * number as written in that string; the date picker callback replaces both with the values it
     * receives.
     */
    public int currentYear;
    public int currentMonth;
    public int dayOffset;
    /**
     * Opaque top-bar color, recomputed from AppSettings at each populateHabitRows call; it fills
     * the progress part of every progress bar.
     */
    public int topBgColor;
    /**
     * Parsed from AppSettings.topBgColor in onCreate; colors the status bar, the header and the
     * today marker circles in each row.
     */
    public int circleColor;
    /**
     * Color string for the borders of default-type cells. Set in onCreate from the habit tracker
     * setting or AppSettings, and filled from AppSettings at rebuild time if still empty; it is
     * parsed inside a try, so a value parseColor rejects leaves the border strokes as the drawable
     * defines them.
     */
    public String pointColor;
    public int nullColor;
    public int activeStreak;
    public int colorIndex;
    /**
     * Date display type from AppSettings, passed to StringUtil.getTitleDateShortFormat for the
     * title and for the previous and next month labels.
     */
    public int dateNotiType;
    /**
     * Result of ReminderUtils.paymentCheck, read in onCreate and again in onResume. While it is
     * false the check-toggle message shows a payment dialog and changes nothing.
     */
    public boolean isPaid;
    public int fontColor2;
    /**
     * Callback for a DatePickerDialog: stores the year and month it receives, rewrites
     * selectedDate, refreshes the three month labels at once and rebuilds the rows 100 ms later on
     * the handler.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Runs before onCreate, so handler and dateSetListener already exist when onCreate posts the
     * first rebuild to the handler. The assignments give the fields starting values; fontColor and
     * currentDay are assigned here although their declarations appear further down, which Java
     * allows for instance fields.
     */
    public HabitDetailHorizontalViewActivity() {
        new ArrayList<>();
        habitIndex = "";
        currentDate = "";
        new ArrayList<>();
        fontColor = 0;
        fromTable = "";
        currentYear = 0;
        currentMonth = 0;
        dayOffset = 0;
        topBgColor = 0;
        circleColor = 0;
        pointColor = "";
        currentDay = "";
        nullColor = 0;
        activeStreak = 0;
        colorIndex = 0;
        dateNotiType = 0;
        isPaid = false;
        fontColor2 = 0;
        // Main-looper handler. Its messages carry arg1 as a remind index, arg2 as an item index
        // and obj as the day's date string. The same handler runs all the delayed Runnables of
        // this class, so rebuilds, scrolls and reveals all happen on the main thread in the order
        // of their due times.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                // Code 2046 ends in RemindEditActivity for the tapped day's reminder; nothing
                // happens when the date string is empty or no reminder is found, and any exception
                // drops the message silently.
                if (what == 2046) {
                    // 습관 항목 편집 화면 열기
                    try {
                        // obj must be a String; any other type makes the cast throw, and the catch
                        // at the end of this branch swallows it so the message is ignored.
                        int remindIdx = message.arg1;
                        int itemIdx = message.arg2;
                        String date = (String) message.obj;
                        if (!ReminderUtils.nvl(date).equals("")) {
                            ScheduleEvent remind;
                            // With arg2 zero the lookup goes by remind index and date; with a
                            // nonzero arg2 it goes by that item index alone, the other arguments
                            // zero and empty. For arg1 7 and arg2 0 the call is getRemind(0, 7,
                            // date, ""); for arg2 42 it is getRemind(42, 0, "", "").
                            if (itemIdx == 0) {
                                remind = habitDataStore.getRemind(0, remindIdx, date, "");
                            } else {
                                remind = habitDataStore.getRemind(itemIdx, 0, "", "");
                            }
                            if (remind != null) {
                                // The extras name the menu, the day and the reminder, and flag the
                                // habit-detail origin; their keys must match what
                                // RemindEditActivity reads.
                                Intent intent = new Intent(HabitDetailHorizontalViewActivity.this, RemindEditActivity.class);
                                intent.putExtra("actName", "REMIND");
                                intent.putExtra("menu", "REMIND");
                                intent.putExtra("currentDate", date);
                                intent.putExtra("remindItem", remind);
                                intent.putExtra("isHabitDetail", true);
                                // Request code 100 equals HABIT_DETAIL_RELOAD_CODE, so a RESULT_OK
                                // return from the edit screen rebuilds the rows and raises the
                                // application reload flags in onActivityResult.
                                startActivityForResult(intent, 100);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else if (what == 2061) {
                    // 체크 상태 변경 (유료 사용자만 가능)
                    try {
                        // Same message layout and the same two-way lookup as code 2046; the check
                        // state changes only after the paid test below passes.
                        int remindIdx = message.arg1;
                        int itemIdx = message.arg2;
                        String date = (String) message.obj;
                        if (!ReminderUtils.nvl(date).equals("")) {
                            ScheduleEvent remind;
                            if (itemIdx == 0) {
                                remind = habitDataStore.getRemind(0, remindIdx, date, "");
                            } else {
                                remind = habitDataStore.getRemind(itemIdx, 0, "", "");
                            }
                            if (remind != null) {
                                // Unpaid users get a dialog instead: OK opens PaymentActivity,
                                // Cancel only closes it, and the return skips the toggle, the
                                // flags and the rebuild. Because onResume re-reads isPaid, a
                                // purchase made on the payment screen applies once this screen
                                // resumes.
                                if (!isPaid) {
                                    new AlertDialog.Builder(HabitDetailHorizontalViewActivity.this, R.style.AppDialog)
                                            .setMessage(getString(R.string.habit_quick_premium_msg))
                                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(HabitDetailHorizontalViewActivity.this, PaymentActivity.class);
                                                    // SINGLE_TOP with CLEAR_TOP reuses a PaymentActivity
                                                    // already in the task and closes the activities
                                                    // above it, instead of stacking another copy.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                    return;
                                }
                                // Toggle rule: a checkYn of 1 becomes 0, and any other value, 0
                                // included, becomes 1. StringUtil.dtCurrent() is passed with it as
                                // the change time, and the reminder is addressed by its own idx
                                // rather than by the message indexes.
                                if (remind.checkYn == 1) {
                                    habitDataStore.setRemindCheck(remind.idx, 0, StringUtil.dtCurrent());
                                } else {
                                    habitDataStore.setRemindCheck(remind.idx, 1, StringUtil.dtCurrent());
                                }
                                // Raises the application-wide flags isRemindListReload and
                                // isHabitStatusUpdate after the change; the null test covers a
                                // handler message arriving before onCreate has set application.
                                if (application != null) {
                                    application.isRemindListReload = true;
                                    application.isHabitStatusUpdate = true;
                                }
                                // Confirms the change with a toast before the rows are rebuilt;
                                // the third argument is passed through to StringUtil.showToast.
                                StringUtil.showToast(HabitDetailHorizontalViewActivity.this,
                                        getString(R.string.habit_quick_change), 0);
                                // populateHabitRows empties and refills the list, so the vertical
                                // offset is saved first and set back right after the rebuild call
                                // returns.
                                int scrollY = habitTrackerScroll.getScrollY();
                                populateHabitRows();
                                habitTrackerScroll.setScrollY(scrollY);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Stored exactly as the picker delivers them; currentMonth is written here without
                // adjustment, so its meaning follows the picker's month argument.
                currentYear = year;
                currentMonth = month;
                // selectedDate becomes the year, the month and the day 1 joined with '-', each
                // number part passed through StringUtil.dateNotiFormat.
                selectedDate = currentYear + "-" + StringUtil.dateNotiFormat(currentMonth) + "-" + StringUtil.dateNotiFormat(1);
                // Labels change at once, before the rebuild, so the title already names the new
                // month while the rows are rebuilt.
                updateMonthTitles();
                // The rebuild is posted 100 ms later rather than run inline, so the picker
                // callback returns before populateHabitRows starts its work.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        populateHabitRows();
                    }
                }, 100L);
            }
        };
    }


	/**
	 * Data access object created in onCreate; the handler and populateHabitRows read habit rows
	 * and reminders through it, so neither can do its work before onCreate has set it.
	 */
	public RemindDao habitDataStore;
	/**
	 * Month being shown. The code reads its first 7 characters as year-month and appends "-01" to
	 * it for title formatting; it comes from the intent extra "date" or from the date picker
	 * callback.
	 */
	public String selectedDate;
	/**
	 * Text color from AppSettings.fontColor. populateHabitRows overwrites it with darkTextColor
	 * for character-type rows and sets it back from baseFontColor at the start of each row.
	 */
	public int fontColor;
	/**
	 * Top-bar color with alpha byte 0x50 (80 of 255), used for the track and secondary layers of
	 * the progress bars; it stays opaque when building the translucent string fails.
	 */
	public int translucentTopBgColor;
	/**
	 * Today's day of month as a string, such as "9". populateHabitRows sets it to "" when the
	 * shown month is not the current one, so the day-number comparison has no today to match
	 * there.
	 */
	public String currentDay;
	/**
	 * Fixed text colors for CHAR1, CHAR2 and CHAR3 rows, used in place of baseFontColor and
	 * fadedFontColor; the translucent one carries alpha byte 0x75.
	 */
	public int darkTextColor;
	public int darkTranslucentColor;
	/**
	 * Copy of fontColor taken near the start of populateHabitRows; each row restores fontColor
	 * from it before deciding its own text color.
	 */
	public int baseFontColor;
	/**
	 * fontColor with alpha byte 0x75 (117 of 255), passed with each day cell to
	 * LogUtil.textWithColor when no date is stored for that day.
	 */
	public int fadedFontColor;
	public Handler handler;

	// Builds one horizontally scrollable row with 31 day cells for every habit of the selected month.
	public final void populateHabitRows() {
		// Old rows are removed first; a month change, a check toggle and an edit result all
		// rebuild the list from scratch through this method.
		footerLayout.removeAllViews();
		// One HabitMonthData per row, each holding per-day fields dateN and idxN for N from 1 to
		// 31, plus type, content, habitBgColor, checkCount and dayMax.
		ArrayList<HabitMonthData> habitRows = this.habitDataStore.getHabitViewDataArr(this.selectedDate);

		// Empty month: show emptyText, hide the frame and close the loading dialog here, because
		// the return skips the delayed close at the end of the method.
		if (habitRows.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			contentFrame.setVisibility(View.GONE);
			dismissLoadingDialog();
			return;
		}
		emptyText.setVisibility(View.GONE);
		contentFrame.setVisibility(View.VISIBLE);

		// The frame is hidden again right after being made visible: rows are built and scrolled
		// while it is INVISIBLE, and the Runnable posted at the end shows it 100 ms later.
		// INVISIBLE, unlike GONE, keeps it in layout, so the rows can still be measured before the
		// scroll offsets apply.
		contentFrame.setVisibility(View.INVISIBLE);

		// A width of 0 means the per-day width is not yet in AppSettings, so loadUserData is
		// called before it is read again; if it stays 0, every strip's scroll offset comes out as
		// 0.
		if (AppSettings.getInstance().habitViewItemWidth == 0)
			ReminderUtils.loadUserData(HabitDetailHorizontalViewActivity.this);

		// Held in a final local because the scroll Runnables posted below capture it; each strip's
		// offset is this width times a day count.
		final int itemWidth = AppSettings.getInstance().habitViewItemWidth;

		// pointColor falls back to AppSettings.pointColor only when it is empty and that setting
		// is not; a non-empty value chosen in onCreate is kept.
		if (ReminderUtils.nvl(pointColor).equals("") && !ReminderUtils.nvl(AppSettings.getInstance().pointColor).equals(""))
			pointColor = AppSettings.getInstance().pointColor;

		// Number of days in the selected month, from its year-month prefix. 28, 29 and 30 hide the
		// trailing cells in the branches below; 31 or any other value leaves all 31 cells visible.
		int monthDay = ReminderUtils.getMonthLastDay(selectedDate.substring(0, 7));

		// Default is the opaque font color; the try swaps in the same RGB with alpha byte 0x75.
		// For "#336699" the string becomes "#75336699". A color already written with eight hex
		// digits gives ten, parseColor throws, and the opaque value stays.
		int fadedColor = Color.parseColor(AppSettings.getInstance().fontColor);
		try {
			if (!ReminderUtils.nvl(AppSettings.getInstance().fontColor).equals(""))
				fadedColor = Color.parseColor("#75" + AppSettings.getInstance().fontColor.replaceAll("#", ""));
		} catch (Exception ex) {
		}

		// Same scheme as fadedColor with alpha byte 0x50: "#336699" becomes "#50336699", and a
		// failure leaves the opaque color from the line above.
		translucentTopBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		try {
			if (!ReminderUtils.nvl(AppSettings.getInstance().topBgColor).equals(""))
				translucentTopBgColor = Color.parseColor("#50" + AppSettings.getInstance().topBgColor.replaceAll("#", ""));
		} catch (Exception ex) {
		}

		// Opaque counterpart of translucentTopBgColor, used for the filled part of the progress
		// bars.
		topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		baseFontColor = fontColor;
		fadedFontColor = fadedColor;
		// Fixed text color for character-type rows; the next line is the same RGB with alpha byte
		// 0x75 for the faded variant.
		darkTextColor = Color.parseColor("#292939");
		darkTranslucentColor = Color.parseColor("#75292939");

		// Both months go through the same formatter, so the test is whether the shown month's
		// label equals the current month's label.
		String selectedYearMonth = StringUtil.getYearMonth_ENG(selectedDate, HabitDetailHorizontalViewActivity.this);
		String currentYearMonth = StringUtil.getYearMonth_ENG(StringUtil.currentDate(), HabitDetailHorizontalViewActivity.this);
		if (ReminderUtils.nvl(selectedYearMonth).equals(ReminderUtils.nvl(currentYearMonth))) {
			// Day of month of currentDate; when currentDate falls on the 9th, currentDay becomes
			// "9".
			currentDay = "" + ReminderUtils.getDateCal(currentDate).get(Calendar.DAY_OF_MONTH);
		} else {
			currentDay = "";
		}

		// One inflated row per habit record. Views are looked up fresh on each pass, so the resets
		// below start from the layout defaults of a brand-new view rather than from an earlier
		// build.
		for (int a = 0; a < habitRows.size(); a++) {
			// Inflated with a null parent, so the root's own layout parameters from the XML are
			// dropped and the row gets the container's defaults when added at the end of the loop.
			View rowId = LayoutInflater.from(HabitDetailHorizontalViewActivity.this).inflate(R.layout.habit_list_view_item, null);

			// hs is final because the delayed scroll Runnable for this row captures it.
			final HorizontalScrollView hs = (HorizontalScrollView) rowId.findViewById(R.id.hs_view);
			TextView tvTitle = (TextView) rowId.findViewById(R.id.tv_content);
			// For each day N from 1 to 31 the lookups bind the cell container ll_dayN, its number
			// tv_dayN, a today marker iv_todayN, a circle backdrop ll_day_backN and an icon
			// backdrop ll_day_iconN; a missing id would make the later calls on that view throw.
			RelativeLayout ll_day1 = (RelativeLayout) rowId.findViewById(R.id.ll_day1);
			RelativeLayout ll_day2 = (RelativeLayout) rowId.findViewById(R.id.ll_day2);
			RelativeLayout ll_day3 = (RelativeLayout) rowId.findViewById(R.id.ll_day3);
			RelativeLayout ll_day4 = (RelativeLayout) rowId.findViewById(R.id.ll_day4);
			RelativeLayout ll_day5 = (RelativeLayout) rowId.findViewById(R.id.ll_day5);
			RelativeLayout ll_day6 = (RelativeLayout) rowId.findViewById(R.id.ll_day6);
			RelativeLayout ll_day7 = (RelativeLayout) rowId.findViewById(R.id.ll_day7);
			RelativeLayout ll_day8 = (RelativeLayout) rowId.findViewById(R.id.ll_day8);
			RelativeLayout ll_day9 = (RelativeLayout) rowId.findViewById(R.id.ll_day9);
			RelativeLayout ll_day10 = (RelativeLayout) rowId.findViewById(R.id.ll_day10);
			RelativeLayout ll_day11 = (RelativeLayout) rowId.findViewById(R.id.ll_day11);
			RelativeLayout ll_day12 = (RelativeLayout) rowId.findViewById(R.id.ll_day12);
			RelativeLayout ll_day13 = (RelativeLayout) rowId.findViewById(R.id.ll_day13);
			RelativeLayout ll_day14 = (RelativeLayout) rowId.findViewById(R.id.ll_day14);
			RelativeLayout ll_day15 = (RelativeLayout) rowId.findViewById(R.id.ll_day15);
			RelativeLayout ll_day16 = (RelativeLayout) rowId.findViewById(R.id.ll_day16);
			RelativeLayout ll_day17 = (RelativeLayout) rowId.findViewById(R.id.ll_day17);
			RelativeLayout ll_day18 = (RelativeLayout) rowId.findViewById(R.id.ll_day18);
			RelativeLayout ll_day19 = (RelativeLayout) rowId.findViewById(R.id.ll_day19);
			RelativeLayout ll_day20 = (RelativeLayout) rowId.findViewById(R.id.ll_day20);
			RelativeLayout ll_day21 = (RelativeLayout) rowId.findViewById(R.id.ll_day21);
			RelativeLayout ll_day22 = (RelativeLayout) rowId.findViewById(R.id.ll_day22);
			RelativeLayout ll_day23 = (RelativeLayout) rowId.findViewById(R.id.ll_day23);
			RelativeLayout ll_day24 = (RelativeLayout) rowId.findViewById(R.id.ll_day24);
			RelativeLayout ll_day25 = (RelativeLayout) rowId.findViewById(R.id.ll_day25);
			RelativeLayout ll_day26 = (RelativeLayout) rowId.findViewById(R.id.ll_day26);
			RelativeLayout ll_day27 = (RelativeLayout) rowId.findViewById(R.id.ll_day27);
			RelativeLayout ll_day28 = (RelativeLayout) rowId.findViewById(R.id.ll_day28);
			RelativeLayout ll_day29 = (RelativeLayout) rowId.findViewById(R.id.ll_day29);
			RelativeLayout ll_day30 = (RelativeLayout) rowId.findViewById(R.id.ll_day30);
			RelativeLayout ll_day31 = (RelativeLayout) rowId.findViewById(R.id.ll_day31);
			TextView tv_day1 = (TextView) rowId.findViewById(R.id.tv_day1);
			TextView tv_day2 = (TextView) rowId.findViewById(R.id.tv_day2);
			TextView tv_day3 = (TextView) rowId.findViewById(R.id.tv_day3);
			TextView tv_day4 = (TextView) rowId.findViewById(R.id.tv_day4);
			TextView tv_day5 = (TextView) rowId.findViewById(R.id.tv_day5);
			TextView tv_day6 = (TextView) rowId.findViewById(R.id.tv_day6);
			TextView tv_day7 = (TextView) rowId.findViewById(R.id.tv_day7);
			TextView tv_day8 = (TextView) rowId.findViewById(R.id.tv_day8);
			TextView tv_day9 = (TextView) rowId.findViewById(R.id.tv_day9);
			TextView tv_day10 = (TextView) rowId.findViewById(R.id.tv_day10);
			TextView tv_day11 = (TextView) rowId.findViewById(R.id.tv_day11);
			TextView tv_day12 = (TextView) rowId.findViewById(R.id.tv_day12);
			TextView tv_day13 = (TextView) rowId.findViewById(R.id.tv_day13);
			TextView tv_day14 = (TextView) rowId.findViewById(R.id.tv_day14);
			TextView tv_day15 = (TextView) rowId.findViewById(R.id.tv_day15);
			TextView tv_day16 = (TextView) rowId.findViewById(R.id.tv_day16);
			TextView tv_day17 = (TextView) rowId.findViewById(R.id.tv_day17);
			TextView tv_day18 = (TextView) rowId.findViewById(R.id.tv_day18);
			TextView tv_day19 = (TextView) rowId.findViewById(R.id.tv_day19);
			TextView tv_day20 = (TextView) rowId.findViewById(R.id.tv_day20);
			TextView tv_day21 = (TextView) rowId.findViewById(R.id.tv_day21);
			TextView tv_day22 = (TextView) rowId.findViewById(R.id.tv_day22);
			TextView tv_day23 = (TextView) rowId.findViewById(R.id.tv_day23);
			TextView tv_day24 = (TextView) rowId.findViewById(R.id.tv_day24);
			TextView tv_day25 = (TextView) rowId.findViewById(R.id.tv_day25);
			TextView tv_day26 = (TextView) rowId.findViewById(R.id.tv_day26);
			TextView tv_day27 = (TextView) rowId.findViewById(R.id.tv_day27);
			TextView tv_day28 = (TextView) rowId.findViewById(R.id.tv_day28);
			TextView tv_day29 = (TextView) rowId.findViewById(R.id.tv_day29);
			TextView tv_day30 = (TextView) rowId.findViewById(R.id.tv_day30);
			TextView tv_day31 = (TextView) rowId.findViewById(R.id.tv_day31);
			// Progress bar, its count text and the layout wrapping both; the wrapper is hidden
			// when setting up the bar fails.
			ProgressBar progressBar = (ProgressBar) rowId.findViewById(R.id.progress);
			TextView tv_result = (TextView) rowId.findViewById(R.id.tv_count);
			LinearLayout ll_count = (LinearLayout) rowId.findViewById(R.id.ll_progress);
			ImageView iv_today1 = (ImageView) rowId.findViewById(R.id.iv_today1);
			ImageView iv_today2 = (ImageView) rowId.findViewById(R.id.iv_today2);
			ImageView iv_today3 = (ImageView) rowId.findViewById(R.id.iv_today3);
			ImageView iv_today4 = (ImageView) rowId.findViewById(R.id.iv_today4);
			ImageView iv_today5 = (ImageView) rowId.findViewById(R.id.iv_today5);
			ImageView iv_today6 = (ImageView) rowId.findViewById(R.id.iv_today6);
			ImageView iv_today7 = (ImageView) rowId.findViewById(R.id.iv_today7);
			ImageView iv_today8 = (ImageView) rowId.findViewById(R.id.iv_today8);
			ImageView iv_today9 = (ImageView) rowId.findViewById(R.id.iv_today9);
			ImageView iv_today10 = (ImageView) rowId.findViewById(R.id.iv_today10);
			ImageView iv_today11 = (ImageView) rowId.findViewById(R.id.iv_today11);
			ImageView iv_today12 = (ImageView) rowId.findViewById(R.id.iv_today12);
			ImageView iv_today13 = (ImageView) rowId.findViewById(R.id.iv_today13);
			ImageView iv_today14 = (ImageView) rowId.findViewById(R.id.iv_today14);
			ImageView iv_today15 = (ImageView) rowId.findViewById(R.id.iv_today15);
			ImageView iv_today16 = (ImageView) rowId.findViewById(R.id.iv_today16);
			ImageView iv_today17 = (ImageView) rowId.findViewById(R.id.iv_today17);
			ImageView iv_today18 = (ImageView) rowId.findViewById(R.id.iv_today18);
			ImageView iv_today19 = (ImageView) rowId.findViewById(R.id.iv_today19);
			ImageView iv_today20 = (ImageView) rowId.findViewById(R.id.iv_today20);
			ImageView iv_today21 = (ImageView) rowId.findViewById(R.id.iv_today21);
			ImageView iv_today22 = (ImageView) rowId.findViewById(R.id.iv_today22);
			ImageView iv_today23 = (ImageView) rowId.findViewById(R.id.iv_today23);
			ImageView iv_today24 = (ImageView) rowId.findViewById(R.id.iv_today24);
			ImageView iv_today25 = (ImageView) rowId.findViewById(R.id.iv_today25);
			ImageView iv_today26 = (ImageView) rowId.findViewById(R.id.iv_today26);
			ImageView iv_today27 = (ImageView) rowId.findViewById(R.id.iv_today27);
			ImageView iv_today28 = (ImageView) rowId.findViewById(R.id.iv_today28);
			ImageView iv_today29 = (ImageView) rowId.findViewById(R.id.iv_today29);
			ImageView iv_today30 = (ImageView) rowId.findViewById(R.id.iv_today30);
			ImageView iv_today31 = (ImageView) rowId.findViewById(R.id.iv_today31);

			LinearLayout day_back1 = (LinearLayout) rowId.findViewById(R.id.ll_day_back1);
			LinearLayout day_back2 = (LinearLayout) rowId.findViewById(R.id.ll_day_back2);
			LinearLayout day_back3 = (LinearLayout) rowId.findViewById(R.id.ll_day_back3);
			LinearLayout day_back4 = (LinearLayout) rowId.findViewById(R.id.ll_day_back4);
			LinearLayout day_back5 = (LinearLayout) rowId.findViewById(R.id.ll_day_back5);
			LinearLayout day_back6 = (LinearLayout) rowId.findViewById(R.id.ll_day_back6);
			LinearLayout day_back7 = (LinearLayout) rowId.findViewById(R.id.ll_day_back7);
			LinearLayout day_back8 = (LinearLayout) rowId.findViewById(R.id.ll_day_back8);
			LinearLayout day_back9 = (LinearLayout) rowId.findViewById(R.id.ll_day_back9);
			LinearLayout day_back10 = (LinearLayout) rowId.findViewById(R.id.ll_day_back10);
			LinearLayout day_back11 = (LinearLayout) rowId.findViewById(R.id.ll_day_back11);
			LinearLayout day_back12 = (LinearLayout) rowId.findViewById(R.id.ll_day_back12);
			LinearLayout day_back13 = (LinearLayout) rowId.findViewById(R.id.ll_day_back13);
			LinearLayout day_back14 = (LinearLayout) rowId.findViewById(R.id.ll_day_back14);
			LinearLayout day_back15 = (LinearLayout) rowId.findViewById(R.id.ll_day_back15);
			LinearLayout day_back16 = (LinearLayout) rowId.findViewById(R.id.ll_day_back16);
			LinearLayout day_back17 = (LinearLayout) rowId.findViewById(R.id.ll_day_back17);
			LinearLayout day_back18 = (LinearLayout) rowId.findViewById(R.id.ll_day_back18);
			LinearLayout day_back19 = (LinearLayout) rowId.findViewById(R.id.ll_day_back19);
			LinearLayout day_back20 = (LinearLayout) rowId.findViewById(R.id.ll_day_back20);
			LinearLayout day_back21 = (LinearLayout) rowId.findViewById(R.id.ll_day_back21);
			LinearLayout day_back22 = (LinearLayout) rowId.findViewById(R.id.ll_day_back22);
			LinearLayout day_back23 = (LinearLayout) rowId.findViewById(R.id.ll_day_back23);
			LinearLayout day_back24 = (LinearLayout) rowId.findViewById(R.id.ll_day_back24);
			LinearLayout day_back25 = (LinearLayout) rowId.findViewById(R.id.ll_day_back25);
			LinearLayout day_back26 = (LinearLayout) rowId.findViewById(R.id.ll_day_back26);
			LinearLayout day_back27 = (LinearLayout) rowId.findViewById(R.id.ll_day_back27);
			LinearLayout day_back28 = (LinearLayout) rowId.findViewById(R.id.ll_day_back28);
			LinearLayout day_back29 = (LinearLayout) rowId.findViewById(R.id.ll_day_back29);
			LinearLayout day_back30 = (LinearLayout) rowId.findViewById(R.id.ll_day_back30);
			LinearLayout day_back31 = (LinearLayout) rowId.findViewById(R.id.ll_day_back31);

			LinearLayout day_icon1 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon1);
			LinearLayout day_icon2 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon2);
			LinearLayout day_icon3 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon3);
			LinearLayout day_icon4 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon4);
			LinearLayout day_icon5 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon5);
			LinearLayout day_icon6 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon6);
			LinearLayout day_icon7 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon7);
			LinearLayout day_icon8 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon8);
			LinearLayout day_icon9 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon9);
			LinearLayout day_icon10 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon10);
			LinearLayout day_icon11 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon11);
			LinearLayout day_icon12 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon12);
			LinearLayout day_icon13 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon13);
			LinearLayout day_icon14 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon14);
			LinearLayout day_icon15 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon15);
			LinearLayout day_icon16 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon16);
			LinearLayout day_icon17 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon17);
			LinearLayout day_icon18 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon18);
			LinearLayout day_icon19 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon19);
			LinearLayout day_icon20 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon20);
			LinearLayout day_icon21 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon21);
			LinearLayout day_icon22 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon22);
			LinearLayout day_icon23 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon23);
			LinearLayout day_icon24 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon24);
			LinearLayout day_icon25 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon25);
			LinearLayout day_icon26 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon26);
			LinearLayout day_icon27 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon27);
			LinearLayout day_icon28 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon28);
			LinearLayout day_icon29 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon29);
			LinearLayout day_icon30 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon30);
			LinearLayout day_icon31 = (LinearLayout) rowId.findViewById(R.id.ll_day_icon31);

			// Fills each today marker's GradientDrawable with circleColor. One try covers all 31,
			// so if a background is not a GradientDrawable the cast throws and the markers after
			// it keep their layout color.
			try {
				((GradientDrawable) iv_today1.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today2.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today3.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today4.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today5.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today6.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today7.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today8.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today9.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today10.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today11.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today12.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today13.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today14.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today15.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today16.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today17.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today18.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today19.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today20.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today21.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today22.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today23.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today24.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today25.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today26.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today27.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today28.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today29.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today30.getBackground()).setColor(circleColor);
				((GradientDrawable) iv_today31.getBackground()).setColor(circleColor);
			} catch (Exception e) {
			}

			// Applies the app font to the title, the 31 day numbers and the count text before
			// their colors are set.
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tvTitle);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day1);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day2);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day3);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day4);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day5);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day6);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day7);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day8);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day9);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day10);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day11);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day12);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day13);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day14);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day15);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day16);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day17);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day18);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day19);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day20);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day21);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day22);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day23);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day24);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day25);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day26);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day27);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day28);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day29);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day30);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_day31);
			ReminderUtils.setFontType(HabitDetailHorizontalViewActivity.this, tv_result);

			// fontColor is reset at the start of each row, because a CHAR row below switches it to
			// darkTextColor and the following row must start from the base color again.
			fontColor = baseFontColor;
			int fadedDayColor = fadedFontColor;
			// Title and count text use the base color; only the day numbers and their faded
			// variant switch for character rows.
			tvTitle.setTextColor(fontColor);

			tv_result.setTextColor(fontColor);
			// character types use dark text on their icons
			if (ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR1") || ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR2")
					|| ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR3")) {
				fontColor = darkTextColor;
				fadedDayColor = darkTranslucentColor;
			}

			// Day numbers take fontColor as settled above: the base color, or darkTextColor for
			// CHAR1 to CHAR3.
			tv_day1.setTextColor(fontColor);
			tv_day2.setTextColor(fontColor);
			tv_day3.setTextColor(fontColor);
			tv_day4.setTextColor(fontColor);
			tv_day5.setTextColor(fontColor);
			tv_day6.setTextColor(fontColor);
			tv_day7.setTextColor(fontColor);
			tv_day8.setTextColor(fontColor);
			tv_day9.setTextColor(fontColor);
			tv_day10.setTextColor(fontColor);
			tv_day11.setTextColor(fontColor);
			tv_day12.setTextColor(fontColor);
			tv_day13.setTextColor(fontColor);
			tv_day14.setTextColor(fontColor);
			tv_day15.setTextColor(fontColor);
			tv_day16.setTextColor(fontColor);
			tv_day17.setTextColor(fontColor);
			tv_day18.setTextColor(fontColor);
			tv_day19.setTextColor(fontColor);
			tv_day20.setTextColor(fontColor);
			tv_day21.setTextColor(fontColor);
			tv_day22.setTextColor(fontColor);
			tv_day23.setTextColor(fontColor);
			tv_day24.setTextColor(fontColor);
			tv_day25.setTextColor(fontColor);
			tv_day26.setTextColor(fontColor);
			tv_day27.setTextColor(fontColor);
			tv_day28.setTextColor(fontColor);
			tv_day29.setTextColor(fontColor);
			tv_day30.setTextColor(fontColor);
			tv_day31.setTextColor(fontColor);

			// All today markers start hidden and are shown only by the per-day checks further
			// down.
			iv_today1.setVisibility(View.GONE);
			iv_today2.setVisibility(View.GONE);
			iv_today3.setVisibility(View.GONE);
			iv_today4.setVisibility(View.GONE);
			iv_today5.setVisibility(View.GONE);
			iv_today6.setVisibility(View.GONE);
			iv_today7.setVisibility(View.GONE);
			iv_today8.setVisibility(View.GONE);
			iv_today9.setVisibility(View.GONE);
			iv_today10.setVisibility(View.GONE);
			iv_today11.setVisibility(View.GONE);
			iv_today12.setVisibility(View.GONE);
			iv_today13.setVisibility(View.GONE);
			iv_today14.setVisibility(View.GONE);
			iv_today15.setVisibility(View.GONE);
			iv_today16.setVisibility(View.GONE);
			iv_today17.setVisibility(View.GONE);
			iv_today18.setVisibility(View.GONE);
			iv_today19.setVisibility(View.GONE);
			iv_today20.setVisibility(View.GONE);
			iv_today21.setVisibility(View.GONE);
			iv_today22.setVisibility(View.GONE);
			iv_today23.setVisibility(View.GONE);
			iv_today24.setVisibility(View.GONE);
			iv_today25.setVisibility(View.GONE);
			iv_today26.setVisibility(View.GONE);
			iv_today27.setVisibility(View.GONE);
			iv_today28.setVisibility(View.GONE);
			iv_today29.setVisibility(View.GONE);
			iv_today30.setVisibility(View.GONE);
			iv_today31.setVisibility(View.GONE);

			// Cell and number backgrounds start transparent before the type branches draw their
			// own; one try covers both sets of 31.
			try {
				tv_day1.setBackgroundColor(Color.TRANSPARENT);
				tv_day2.setBackgroundColor(Color.TRANSPARENT);
				tv_day3.setBackgroundColor(Color.TRANSPARENT);
				tv_day4.setBackgroundColor(Color.TRANSPARENT);
				tv_day5.setBackgroundColor(Color.TRANSPARENT);
				tv_day6.setBackgroundColor(Color.TRANSPARENT);
				tv_day7.setBackgroundColor(Color.TRANSPARENT);
				tv_day8.setBackgroundColor(Color.TRANSPARENT);
				tv_day9.setBackgroundColor(Color.TRANSPARENT);
				tv_day10.setBackgroundColor(Color.TRANSPARENT);
				tv_day11.setBackgroundColor(Color.TRANSPARENT);
				tv_day12.setBackgroundColor(Color.TRANSPARENT);
				tv_day13.setBackgroundColor(Color.TRANSPARENT);
				tv_day14.setBackgroundColor(Color.TRANSPARENT);
				tv_day15.setBackgroundColor(Color.TRANSPARENT);
				tv_day16.setBackgroundColor(Color.TRANSPARENT);
				tv_day17.setBackgroundColor(Color.TRANSPARENT);
				tv_day18.setBackgroundColor(Color.TRANSPARENT);
				tv_day19.setBackgroundColor(Color.TRANSPARENT);
				tv_day20.setBackgroundColor(Color.TRANSPARENT);
				tv_day21.setBackgroundColor(Color.TRANSPARENT);
				tv_day22.setBackgroundColor(Color.TRANSPARENT);
				tv_day23.setBackgroundColor(Color.TRANSPARENT);
				tv_day24.setBackgroundColor(Color.TRANSPARENT);
				tv_day25.setBackgroundColor(Color.TRANSPARENT);
				tv_day26.setBackgroundColor(Color.TRANSPARENT);
				tv_day27.setBackgroundColor(Color.TRANSPARENT);
				tv_day28.setBackgroundColor(Color.TRANSPARENT);
				tv_day29.setBackgroundColor(Color.TRANSPARENT);
				tv_day30.setBackgroundColor(Color.TRANSPARENT);
				tv_day31.setBackgroundColor(Color.TRANSPARENT);
				ll_day1.setBackgroundColor(Color.TRANSPARENT);
				ll_day2.setBackgroundColor(Color.TRANSPARENT);
				ll_day3.setBackgroundColor(Color.TRANSPARENT);
				ll_day4.setBackgroundColor(Color.TRANSPARENT);
				ll_day5.setBackgroundColor(Color.TRANSPARENT);
				ll_day6.setBackgroundColor(Color.TRANSPARENT);
				ll_day7.setBackgroundColor(Color.TRANSPARENT);
				ll_day8.setBackgroundColor(Color.TRANSPARENT);
				ll_day9.setBackgroundColor(Color.TRANSPARENT);
				ll_day10.setBackgroundColor(Color.TRANSPARENT);
				ll_day11.setBackgroundColor(Color.TRANSPARENT);
				ll_day12.setBackgroundColor(Color.TRANSPARENT);
				ll_day13.setBackgroundColor(Color.TRANSPARENT);
				ll_day14.setBackgroundColor(Color.TRANSPARENT);
				ll_day15.setBackgroundColor(Color.TRANSPARENT);
				ll_day16.setBackgroundColor(Color.TRANSPARENT);
				ll_day17.setBackgroundColor(Color.TRANSPARENT);
				ll_day18.setBackgroundColor(Color.TRANSPARENT);
				ll_day19.setBackgroundColor(Color.TRANSPARENT);
				ll_day20.setBackgroundColor(Color.TRANSPARENT);
				ll_day21.setBackgroundColor(Color.TRANSPARENT);
				ll_day22.setBackgroundColor(Color.TRANSPARENT);
				ll_day23.setBackgroundColor(Color.TRANSPARENT);
				ll_day24.setBackgroundColor(Color.TRANSPARENT);
				ll_day25.setBackgroundColor(Color.TRANSPARENT);
				ll_day26.setBackgroundColor(Color.TRANSPARENT);
				ll_day27.setBackgroundColor(Color.TRANSPARENT);
				ll_day28.setBackgroundColor(Color.TRANSPARENT);
				ll_day29.setBackgroundColor(Color.TRANSPARENT);
				ll_day30.setBackgroundColor(Color.TRANSPARENT);
				ll_day31.setBackgroundColor(Color.TRANSPARENT);
			} catch (Exception e) {
			}

			// Both backdrop sets start hidden; the CIRCLE branch shows the ll_day_backN set and
			// the CHAR branches show the ll_day_iconN set, so the default branch shows neither.
			day_back1.setVisibility(View.GONE);
			day_back2.setVisibility(View.GONE);
			day_back3.setVisibility(View.GONE);
			day_back4.setVisibility(View.GONE);
			day_back5.setVisibility(View.GONE);
			day_back6.setVisibility(View.GONE);
			day_back7.setVisibility(View.GONE);
			day_back8.setVisibility(View.GONE);
			day_back9.setVisibility(View.GONE);
			day_back10.setVisibility(View.GONE);
			day_back11.setVisibility(View.GONE);
			day_back12.setVisibility(View.GONE);
			day_back13.setVisibility(View.GONE);
			day_back14.setVisibility(View.GONE);
			day_back15.setVisibility(View.GONE);
			day_back16.setVisibility(View.GONE);
			day_back17.setVisibility(View.GONE);
			day_back18.setVisibility(View.GONE);
			day_back19.setVisibility(View.GONE);
			day_back20.setVisibility(View.GONE);
			day_back21.setVisibility(View.GONE);
			day_back22.setVisibility(View.GONE);
			day_back23.setVisibility(View.GONE);
			day_back24.setVisibility(View.GONE);
			day_back25.setVisibility(View.GONE);
			day_back26.setVisibility(View.GONE);
			day_back27.setVisibility(View.GONE);
			day_back28.setVisibility(View.GONE);
			day_back29.setVisibility(View.GONE);
			day_back30.setVisibility(View.GONE);
			day_back31.setVisibility(View.GONE);

			day_icon1.setVisibility(View.GONE);
			day_icon2.setVisibility(View.GONE);
			day_icon3.setVisibility(View.GONE);
			day_icon4.setVisibility(View.GONE);
			day_icon5.setVisibility(View.GONE);
			day_icon6.setVisibility(View.GONE);
			day_icon7.setVisibility(View.GONE);
			day_icon8.setVisibility(View.GONE);
			day_icon9.setVisibility(View.GONE);
			day_icon10.setVisibility(View.GONE);
			day_icon11.setVisibility(View.GONE);
			day_icon12.setVisibility(View.GONE);
			day_icon13.setVisibility(View.GONE);
			day_icon14.setVisibility(View.GONE);
			day_icon15.setVisibility(View.GONE);
			day_icon16.setVisibility(View.GONE);
			day_icon17.setVisibility(View.GONE);
			day_icon18.setVisibility(View.GONE);
			day_icon19.setVisibility(View.GONE);
			day_icon20.setVisibility(View.GONE);
			day_icon21.setVisibility(View.GONE);
			day_icon22.setVisibility(View.GONE);
			day_icon23.setVisibility(View.GONE);
			day_icon24.setVisibility(View.GONE);
			day_icon25.setVisibility(View.GONE);
			day_icon26.setVisibility(View.GONE);
			day_icon27.setVisibility(View.GONE);
			day_icon28.setVisibility(View.GONE);
			day_icon29.setVisibility(View.GONE);
			day_icon30.setVisibility(View.GONE);
			day_icon31.setVisibility(View.GONE);

			// mark today: by the cell's day number when there is no date, else by the date itself
			if (ReminderUtils.nvl(habitRows.get(a).date1).equals(""))
				 {if (LogUtil.textWithColor(tv_day1, fadedDayColor).equals(currentDay)) iv_today1.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date1).equals(currentDate)) iv_today1.setVisibility(View.VISIBLE);
			// Day 2 follows the same pattern as days 1 to 31: when date2 is empty, textWithColor's
			// result for tv_day2 is compared with currentDay, which is empty for any month other
			// than the current one; when date2 is set, only equality with currentDate counts,
			// whichever month is shown.
			if (ReminderUtils.nvl(habitRows.get(a).date2).equals(""))
				 {if (LogUtil.textWithColor(tv_day2, fadedDayColor).equals(currentDay)) iv_today2.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date2).equals(currentDate)) iv_today2.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date3).equals(""))
				 {if (LogUtil.textWithColor(tv_day3, fadedDayColor).equals(currentDay)) iv_today3.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date3).equals(currentDate)) iv_today3.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date4).equals(""))
				 {if (LogUtil.textWithColor(tv_day4, fadedDayColor).equals(currentDay)) iv_today4.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date4).equals(currentDate)) iv_today4.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date5).equals(""))
				 {if (LogUtil.textWithColor(tv_day5, fadedDayColor).equals(currentDay)) iv_today5.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date5).equals(currentDate)) iv_today5.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date6).equals(""))
				 {if (LogUtil.textWithColor(tv_day6, fadedDayColor).equals(currentDay)) iv_today6.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date6).equals(currentDate)) iv_today6.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date7).equals(""))
				 {if (LogUtil.textWithColor(tv_day7, fadedDayColor).equals(currentDay)) iv_today7.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date7).equals(currentDate)) iv_today7.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date8).equals(""))
				 {if (LogUtil.textWithColor(tv_day8, fadedDayColor).equals(currentDay)) iv_today8.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date8).equals(currentDate)) iv_today8.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date9).equals(""))
				 {if (LogUtil.textWithColor(tv_day9, fadedDayColor).equals(currentDay)) iv_today9.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date9).equals(currentDate)) iv_today9.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date10).equals(""))
				 {if (LogUtil.textWithColor(tv_day10, fadedDayColor).equals(currentDay)) iv_today10.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date10).equals(currentDate)) iv_today10.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date11).equals(""))
				 {if (LogUtil.textWithColor(tv_day11, fadedDayColor).equals(currentDay)) iv_today11.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date11).equals(currentDate)) iv_today11.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date12).equals(""))
				 {if (LogUtil.textWithColor(tv_day12, fadedDayColor).equals(currentDay)) iv_today12.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date12).equals(currentDate)) iv_today12.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date13).equals(""))
				 {if (LogUtil.textWithColor(tv_day13, fadedDayColor).equals(currentDay)) iv_today13.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date13).equals(currentDate)) iv_today13.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date14).equals(""))
				 {if (LogUtil.textWithColor(tv_day14, fadedDayColor).equals(currentDay)) iv_today14.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date14).equals(currentDate)) iv_today14.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date15).equals(""))
				 {if (LogUtil.textWithColor(tv_day15, fadedDayColor).equals(currentDay)) iv_today15.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date15).equals(currentDate)) iv_today15.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date16).equals(""))
				 {if (LogUtil.textWithColor(tv_day16, fadedDayColor).equals(currentDay)) iv_today16.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date16).equals(currentDate)) iv_today16.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date17).equals(""))
				 {if (LogUtil.textWithColor(tv_day17, fadedDayColor).equals(currentDay)) iv_today17.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date17).equals(currentDate)) iv_today17.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date18).equals(""))
				 {if (LogUtil.textWithColor(tv_day18, fadedDayColor).equals(currentDay)) iv_today18.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date18).equals(currentDate)) iv_today18.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date19).equals(""))
				 {if (LogUtil.textWithColor(tv_day19, fadedDayColor).equals(currentDay)) iv_today19.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date19).equals(currentDate)) iv_today19.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date20).equals(""))
				 {if (LogUtil.textWithColor(tv_day20, fadedDayColor).equals(currentDay)) iv_today20.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date20).equals(currentDate)) iv_today20.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date21).equals(""))
				 {if (LogUtil.textWithColor(tv_day21, fadedDayColor).equals(currentDay)) iv_today21.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date21).equals(currentDate)) iv_today21.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date22).equals(""))
				 {if (LogUtil.textWithColor(tv_day22, fadedDayColor).equals(currentDay)) iv_today22.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date22).equals(currentDate)) iv_today22.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date23).equals(""))
				 {if (LogUtil.textWithColor(tv_day23, fadedDayColor).equals(currentDay)) iv_today23.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date23).equals(currentDate)) iv_today23.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date24).equals(""))
				 {if (LogUtil.textWithColor(tv_day24, fadedDayColor).equals(currentDay)) iv_today24.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date24).equals(currentDate)) iv_today24.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date25).equals(""))
				 {if (LogUtil.textWithColor(tv_day25, fadedDayColor).equals(currentDay)) iv_today25.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date25).equals(currentDate)) iv_today25.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date26).equals(""))
				 {if (LogUtil.textWithColor(tv_day26, fadedDayColor).equals(currentDay)) iv_today26.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date26).equals(currentDate)) iv_today26.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date27).equals(""))
				 {if (LogUtil.textWithColor(tv_day27, fadedDayColor).equals(currentDay)) iv_today27.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date27).equals(currentDate)) iv_today27.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date28).equals(""))
				 {if (LogUtil.textWithColor(tv_day28, fadedDayColor).equals(currentDay)) iv_today28.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date28).equals(currentDate)) iv_today28.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date29).equals(""))
				 {if (LogUtil.textWithColor(tv_day29, fadedDayColor).equals(currentDay)) iv_today29.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date29).equals(currentDate)) iv_today29.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date30).equals(""))
				 {if (LogUtil.textWithColor(tv_day30, fadedDayColor).equals(currentDay)) iv_today30.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date30).equals(currentDate)) iv_today30.setVisibility(View.VISIBLE);
			if (ReminderUtils.nvl(habitRows.get(a).date31).equals(""))
				 {if (LogUtil.textWithColor(tv_day31, fadedDayColor).equals(currentDay)) iv_today31.setVisibility(View.VISIBLE);} else if (ReminderUtils.nvl(habitRows.get(a).date31).equals(currentDate)) iv_today31.setVisibility(View.VISIBLE);

			// CIRCLE rows: every day gets a bordered circle in habitBgColor, days with a record
			// get a filled circle instead, and the number cell of each recorded day carries the
			// record index as its tag.
			if (ReminderUtils.nvl(habitRows.get(a).type).equals("CIRCLE")) {
				day_back1.setVisibility(View.VISIBLE);
				day_back2.setVisibility(View.VISIBLE);
				day_back3.setVisibility(View.VISIBLE);
				day_back4.setVisibility(View.VISIBLE);
				day_back5.setVisibility(View.VISIBLE);
				day_back6.setVisibility(View.VISIBLE);
				day_back7.setVisibility(View.VISIBLE);
				day_back8.setVisibility(View.VISIBLE);
				day_back9.setVisibility(View.VISIBLE);
				day_back10.setVisibility(View.VISIBLE);
				day_back11.setVisibility(View.VISIBLE);
				day_back12.setVisibility(View.VISIBLE);
				day_back13.setVisibility(View.VISIBLE);
				day_back14.setVisibility(View.VISIBLE);
				day_back15.setVisibility(View.VISIBLE);
				day_back16.setVisibility(View.VISIBLE);
				day_back17.setVisibility(View.VISIBLE);
				day_back18.setVisibility(View.VISIBLE);
				day_back19.setVisibility(View.VISIBLE);
				day_back20.setVisibility(View.VISIBLE);
				day_back21.setVisibility(View.VISIBLE);
				day_back22.setVisibility(View.VISIBLE);
				day_back23.setVisibility(View.VISIBLE);
				day_back24.setVisibility(View.VISIBLE);
				day_back25.setVisibility(View.VISIBLE);
				day_back26.setVisibility(View.VISIBLE);
				day_back27.setVisibility(View.VISIBLE);
				day_back28.setVisibility(View.VISIBLE);
				day_back29.setVisibility(View.VISIBLE);
				day_back30.setVisibility(View.VISIBLE);
				day_back31.setVisibility(View.VISIBLE);
				// Hide the cells past the month's end: 28 hides days 29 to 31, 29 hides 30 and 31,
				// 30 hides 31. The CHAR branches repeat this ladder, and the default branch
				// repeats it with border changes.
				if (monthDay == 28) {
					ll_day29.setVisibility(View.GONE);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 29) {
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 30) {
					ll_day31.setVisibility(View.GONE);
				}
				// Each circle gets the border resource and a 1.2 dp stroke in habitBgColor.
				// mutate() gives the cell its own drawable state, so recoloring one cell does not
				// recolor other views loaded from the same resource. One try covers all 31, so a
				// habitBgColor that parseColor rejects stops the strokes at day 1.
				try {
					day_back1.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back1.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back2.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back2.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back3.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back3.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back4.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back4.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back5.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back5.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back6.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back6.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back7.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back7.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back8.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back8.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back9.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back9.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back10.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back10.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back11.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back11.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back12.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back12.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back13.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back13.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back14.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back14.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back15.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back15.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back16.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back16.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back17.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back17.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back18.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back18.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back19.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back19.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back20.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back20.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back21.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back21.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back22.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back22.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back23.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back23.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back24.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back24.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back25.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back25.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back26.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back26.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back27.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back27.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back28.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back28.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back29.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back29.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back30.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back30.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
					day_back31.setBackgroundResource(R.drawable.h_circle_border);
					((GradientDrawable) day_back31.getBackground().mutate())
							.setStroke((int) StringUtil.convertDpToPixel(1.2f, HabitDetailHorizontalViewActivity.this),
									Color.parseColor(habitRows.get(a).habitBgColor));
				} catch (Exception e) {
				}
				// idxN > 0 marks a day with a record: its circle switches to the filled resource
				// in habitBgColor and tv_dayN gets idxN as its tag. Each day has its own try, so a
				// color failure on one day still sets that day's tag; days with idxN of 0 or less
				// keep the border-only circle and no tag.
				if (habitRows.get(a).idx1 > 0) {
					try {
						day_back1.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back1.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day1.setTag(habitRows.get(a).idx1);
				}
				if (habitRows.get(a).idx2 > 0) {
					try {
						day_back2.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back2.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day2.setTag(habitRows.get(a).idx2);
				}
				if (habitRows.get(a).idx3 > 0) {
					try {
						day_back3.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back3.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day3.setTag(habitRows.get(a).idx3);
				}
				if (habitRows.get(a).idx4 > 0) {
					try {
						day_back4.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back4.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day4.setTag(habitRows.get(a).idx4);
				}
				if (habitRows.get(a).idx5 > 0) {
					try {
						day_back5.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back5.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day5.setTag(habitRows.get(a).idx5);
				}
				if (habitRows.get(a).idx6 > 0) {
					try {
						day_back6.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back6.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day6.setTag(habitRows.get(a).idx6);
				}
				if (habitRows.get(a).idx7 > 0) {
					try {
						day_back7.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back7.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day7.setTag(habitRows.get(a).idx7);
				}
				if (habitRows.get(a).idx8 > 0) {
					try {
						day_back8.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back8.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day8.setTag(habitRows.get(a).idx8);
				}
				if (habitRows.get(a).idx9 > 0) {
					try {
						day_back9.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back9.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day9.setTag(habitRows.get(a).idx9);
				}
				if (habitRows.get(a).idx10 > 0) {
					try {
						day_back10.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back10.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day10.setTag(habitRows.get(a).idx10);
				}
				if (habitRows.get(a).idx11 > 0) {
					try {
						day_back11.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back11.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day11.setTag(habitRows.get(a).idx11);
				}
				if (habitRows.get(a).idx12 > 0) {
					try {
						day_back12.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back12.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day12.setTag(habitRows.get(a).idx12);
				}
				if (habitRows.get(a).idx13 > 0) {
					try {
						day_back13.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back13.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day13.setTag(habitRows.get(a).idx13);
				}
				if (habitRows.get(a).idx14 > 0) {
					try {
						day_back14.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back14.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day14.setTag(habitRows.get(a).idx14);
				}
				if (habitRows.get(a).idx15 > 0) {
					try {
						day_back15.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back15.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day15.setTag(habitRows.get(a).idx15);
				}
				if (habitRows.get(a).idx16 > 0) {
					try {
						day_back16.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back16.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day16.setTag(habitRows.get(a).idx16);
				}
				if (habitRows.get(a).idx17 > 0) {
					try {
						day_back17.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back17.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day17.setTag(habitRows.get(a).idx17);
				}
				if (habitRows.get(a).idx18 > 0) {
					try {
						day_back18.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back18.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day18.setTag(habitRows.get(a).idx18);
				}
				if (habitRows.get(a).idx19 > 0) {
					try {
						day_back19.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back19.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day19.setTag(habitRows.get(a).idx19);
				}
				if (habitRows.get(a).idx20 > 0) {
					try {
						day_back20.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back20.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day20.setTag(habitRows.get(a).idx20);
				}
				if (habitRows.get(a).idx21 > 0) {
					try {
						day_back21.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back21.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day21.setTag(habitRows.get(a).idx21);
				}
				if (habitRows.get(a).idx22 > 0) {
					try {
						day_back22.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back22.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day22.setTag(habitRows.get(a).idx22);
				}
				if (habitRows.get(a).idx23 > 0) {
					try {
						day_back23.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back23.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day23.setTag(habitRows.get(a).idx23);
				}
				if (habitRows.get(a).idx24 > 0) {
					try {
						day_back24.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back24.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day24.setTag(habitRows.get(a).idx24);
				}
				if (habitRows.get(a).idx25 > 0) {
					try {
						day_back25.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back25.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day25.setTag(habitRows.get(a).idx25);
				}
				if (habitRows.get(a).idx26 > 0) {
					try {
						day_back26.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back26.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day26.setTag(habitRows.get(a).idx26);
				}
				if (habitRows.get(a).idx27 > 0) {
					try {
						day_back27.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back27.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day27.setTag(habitRows.get(a).idx27);
				}
				if (habitRows.get(a).idx28 > 0) {
					try {
						day_back28.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back28.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day28.setTag(habitRows.get(a).idx28);
				}
				if (habitRows.get(a).idx29 > 0) {
					try {
						day_back29.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back29.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day29.setTag(habitRows.get(a).idx29);
				}
				if (habitRows.get(a).idx30 > 0) {
					try {
						day_back30.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back30.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day30.setTag(habitRows.get(a).idx30);
				}
				if (habitRows.get(a).idx31 > 0) {
					try {
						day_back31.setBackgroundResource(R.drawable.h_circle);
						((GradientDrawable) day_back31.getBackground().mutate()).setColor(Color.parseColor(habitRows.get(a).habitBgColor));
					} catch (Exception e) {
					}
					tv_day31.setTag(habitRows.get(a).idx31);
				}
			} else if (ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR1")) {
				// CHAR1 rows: icon backdrops instead of circles, with the text colors chosen
				// earlier. All 31 icons are shown, the trailing days are hidden as in the CIRCLE
				// branch, each icon starts on h_bg_off1, and recorded days switch to h_bg1 and get
				// their tag.
				day_icon1.setVisibility(View.VISIBLE);
				day_icon2.setVisibility(View.VISIBLE);
				day_icon3.setVisibility(View.VISIBLE);
				day_icon4.setVisibility(View.VISIBLE);
				day_icon5.setVisibility(View.VISIBLE);
				day_icon6.setVisibility(View.VISIBLE);
				day_icon7.setVisibility(View.VISIBLE);
				day_icon8.setVisibility(View.VISIBLE);
				day_icon9.setVisibility(View.VISIBLE);
				day_icon10.setVisibility(View.VISIBLE);
				day_icon11.setVisibility(View.VISIBLE);
				day_icon12.setVisibility(View.VISIBLE);
				day_icon13.setVisibility(View.VISIBLE);
				day_icon14.setVisibility(View.VISIBLE);
				day_icon15.setVisibility(View.VISIBLE);
				day_icon16.setVisibility(View.VISIBLE);
				day_icon17.setVisibility(View.VISIBLE);
				day_icon18.setVisibility(View.VISIBLE);
				day_icon19.setVisibility(View.VISIBLE);
				day_icon20.setVisibility(View.VISIBLE);
				day_icon21.setVisibility(View.VISIBLE);
				day_icon22.setVisibility(View.VISIBLE);
				day_icon23.setVisibility(View.VISIBLE);
				day_icon24.setVisibility(View.VISIBLE);
				day_icon25.setVisibility(View.VISIBLE);
				day_icon26.setVisibility(View.VISIBLE);
				day_icon27.setVisibility(View.VISIBLE);
				day_icon28.setVisibility(View.VISIBLE);
				day_icon29.setVisibility(View.VISIBLE);
				day_icon30.setVisibility(View.VISIBLE);
				day_icon31.setVisibility(View.VISIBLE);
				// Same month-length ladder as the CIRCLE branch; for a 29-day month ll_day30 and
				// ll_day31 are hidden.
				if (monthDay == 28) {
					ll_day29.setVisibility(View.GONE);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 29) {
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 30) {
					ll_day31.setVisibility(View.GONE);
				}
				// Off backgrounds go on first so that days without a record keep them; the idxN
				// checks below overwrite only the recorded days.
				day_icon1.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon2.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon3.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon4.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon5.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon6.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon7.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon8.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon9.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon10.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon11.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon12.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon13.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon14.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon15.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon16.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon17.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon18.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon19.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon20.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon21.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon22.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon23.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon24.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon25.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon26.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon27.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon28.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon29.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon30.setBackgroundResource(R.drawable.h_bg_off1);
				day_icon31.setBackgroundResource(R.drawable.h_bg_off1);
				// Day 1 recorded: on background and idx1 as tv_day1's tag; days 2 to 31 repeat
				// this. No try is needed here, since setBackgroundResource takes a resource id and
				// parses no color string.
				if (habitRows.get(a).idx1 > 0) {
					day_icon1.setBackgroundResource(R.drawable.h_bg1);
					tv_day1.setTag(habitRows.get(a).idx1);
				}
				if (habitRows.get(a).idx2 > 0) {
					day_icon2.setBackgroundResource(R.drawable.h_bg1);
					tv_day2.setTag(habitRows.get(a).idx2);
				}
				if (habitRows.get(a).idx3 > 0) {
					day_icon3.setBackgroundResource(R.drawable.h_bg1);
					tv_day3.setTag(habitRows.get(a).idx3);
				}
				if (habitRows.get(a).idx4 > 0) {
					day_icon4.setBackgroundResource(R.drawable.h_bg1);
					tv_day4.setTag(habitRows.get(a).idx4);
				}
				if (habitRows.get(a).idx5 > 0) {
					day_icon5.setBackgroundResource(R.drawable.h_bg1);
					tv_day5.setTag(habitRows.get(a).idx5);
				}
				if (habitRows.get(a).idx6 > 0) {
					day_icon6.setBackgroundResource(R.drawable.h_bg1);
					tv_day6.setTag(habitRows.get(a).idx6);
				}
				if (habitRows.get(a).idx7 > 0) {
					day_icon7.setBackgroundResource(R.drawable.h_bg1);
					tv_day7.setTag(habitRows.get(a).idx7);
				}
				if (habitRows.get(a).idx8 > 0) {
					day_icon8.setBackgroundResource(R.drawable.h_bg1);
					tv_day8.setTag(habitRows.get(a).idx8);
				}
				if (habitRows.get(a).idx9 > 0) {
					day_icon9.setBackgroundResource(R.drawable.h_bg1);
					tv_day9.setTag(habitRows.get(a).idx9);
				}
				if (habitRows.get(a).idx10 > 0) {
					day_icon10.setBackgroundResource(R.drawable.h_bg1);
					tv_day10.setTag(habitRows.get(a).idx10);
				}
				if (habitRows.get(a).idx11 > 0) {
					day_icon11.setBackgroundResource(R.drawable.h_bg1);
					tv_day11.setTag(habitRows.get(a).idx11);
				}
				if (habitRows.get(a).idx12 > 0) {
					day_icon12.setBackgroundResource(R.drawable.h_bg1);
					tv_day12.setTag(habitRows.get(a).idx12);
				}
				if (habitRows.get(a).idx13 > 0) {
					day_icon13.setBackgroundResource(R.drawable.h_bg1);
					tv_day13.setTag(habitRows.get(a).idx13);
				}
				if (habitRows.get(a).idx14 > 0) {
					day_icon14.setBackgroundResource(R.drawable.h_bg1);
					tv_day14.setTag(habitRows.get(a).idx14);
				}
				if (habitRows.get(a).idx15 > 0) {
					day_icon15.setBackgroundResource(R.drawable.h_bg1);
					tv_day15.setTag(habitRows.get(a).idx15);
				}
				if (habitRows.get(a).idx16 > 0) {
					day_icon16.setBackgroundResource(R.drawable.h_bg1);
					tv_day16.setTag(habitRows.get(a).idx16);
				}
				if (habitRows.get(a).idx17 > 0) {
					day_icon17.setBackgroundResource(R.drawable.h_bg1);
					tv_day17.setTag(habitRows.get(a).idx17);
				}
				if (habitRows.get(a).idx18 > 0) {
					day_icon18.setBackgroundResource(R.drawable.h_bg1);
					tv_day18.setTag(habitRows.get(a).idx18);
				}
				if (habitRows.get(a).idx19 > 0) {
					day_icon19.setBackgroundResource(R.drawable.h_bg1);
					tv_day19.setTag(habitRows.get(a).idx19);
				}
				if (habitRows.get(a).idx20 > 0) {
					day_icon20.setBackgroundResource(R.drawable.h_bg1);
					tv_day20.setTag(habitRows.get(a).idx20);
				}
				if (habitRows.get(a).idx21 > 0) {
					day_icon21.setBackgroundResource(R.drawable.h_bg1);
					tv_day21.setTag(habitRows.get(a).idx21);
				}
				if (habitRows.get(a).idx22 > 0) {
					day_icon22.setBackgroundResource(R.drawable.h_bg1);
					tv_day22.setTag(habitRows.get(a).idx22);
				}
				if (habitRows.get(a).idx23 > 0) {
					day_icon23.setBackgroundResource(R.drawable.h_bg1);
					tv_day23.setTag(habitRows.get(a).idx23);
				}
				if (habitRows.get(a).idx24 > 0) {
					day_icon24.setBackgroundResource(R.drawable.h_bg1);
					tv_day24.setTag(habitRows.get(a).idx24);
				}
				if (habitRows.get(a).idx25 > 0) {
					day_icon25.setBackgroundResource(R.drawable.h_bg1);
					tv_day25.setTag(habitRows.get(a).idx25);
				}
				if (habitRows.get(a).idx26 > 0) {
					day_icon26.setBackgroundResource(R.drawable.h_bg1);
					tv_day26.setTag(habitRows.get(a).idx26);
				}
				if (habitRows.get(a).idx27 > 0) {
					day_icon27.setBackgroundResource(R.drawable.h_bg1);
					tv_day27.setTag(habitRows.get(a).idx27);
				}
				if (habitRows.get(a).idx28 > 0) {
					day_icon28.setBackgroundResource(R.drawable.h_bg1);
					tv_day28.setTag(habitRows.get(a).idx28);
				}
				if (habitRows.get(a).idx29 > 0) {
					day_icon29.setBackgroundResource(R.drawable.h_bg1);
					tv_day29.setTag(habitRows.get(a).idx29);
				}
				if (habitRows.get(a).idx30 > 0) {
					day_icon30.setBackgroundResource(R.drawable.h_bg1);
					tv_day30.setTag(habitRows.get(a).idx30);
				}
				if (habitRows.get(a).idx31 > 0) {
					day_icon31.setBackgroundResource(R.drawable.h_bg1);
					tv_day31.setTag(habitRows.get(a).idx31);
				}
			} else if (ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR2")) {
				// CHAR2 rows: the same steps as CHAR1, using the h_bg_off2 and h_bg2 drawables.
				day_icon1.setVisibility(View.VISIBLE);
				day_icon2.setVisibility(View.VISIBLE);
				day_icon3.setVisibility(View.VISIBLE);
				day_icon4.setVisibility(View.VISIBLE);
				day_icon5.setVisibility(View.VISIBLE);
				day_icon6.setVisibility(View.VISIBLE);
				day_icon7.setVisibility(View.VISIBLE);
				day_icon8.setVisibility(View.VISIBLE);
				day_icon9.setVisibility(View.VISIBLE);
				day_icon10.setVisibility(View.VISIBLE);
				day_icon11.setVisibility(View.VISIBLE);
				day_icon12.setVisibility(View.VISIBLE);
				day_icon13.setVisibility(View.VISIBLE);
				day_icon14.setVisibility(View.VISIBLE);
				day_icon15.setVisibility(View.VISIBLE);
				day_icon16.setVisibility(View.VISIBLE);
				day_icon17.setVisibility(View.VISIBLE);
				day_icon18.setVisibility(View.VISIBLE);
				day_icon19.setVisibility(View.VISIBLE);
				day_icon20.setVisibility(View.VISIBLE);
				day_icon21.setVisibility(View.VISIBLE);
				day_icon22.setVisibility(View.VISIBLE);
				day_icon23.setVisibility(View.VISIBLE);
				day_icon24.setVisibility(View.VISIBLE);
				day_icon25.setVisibility(View.VISIBLE);
				day_icon26.setVisibility(View.VISIBLE);
				day_icon27.setVisibility(View.VISIBLE);
				day_icon28.setVisibility(View.VISIBLE);
				day_icon29.setVisibility(View.VISIBLE);
				day_icon30.setVisibility(View.VISIBLE);
				day_icon31.setVisibility(View.VISIBLE);
				// Hides days past the month's end, exactly as in the CIRCLE and CHAR1 branches.
				if (monthDay == 28) {
					ll_day29.setVisibility(View.GONE);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 29) {
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 30) {
					ll_day31.setVisibility(View.GONE);
				}
				// Off state for every CHAR2 day before the recorded days are switched on below.
				day_icon1.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon2.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon3.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon4.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon5.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon6.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon7.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon8.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon9.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon10.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon11.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon12.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon13.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon14.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon15.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon16.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon17.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon18.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon19.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon20.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon21.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon22.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon23.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon24.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon25.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon26.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon27.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon28.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon29.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon30.setBackgroundResource(R.drawable.h_bg_off2);
				day_icon31.setBackgroundResource(R.drawable.h_bg_off2);
				// Recorded day 1 for CHAR2: on drawable plus idx1 as the tag; the other days
				// repeat this.
				if (habitRows.get(a).idx1 > 0) {
					day_icon1.setBackgroundResource(R.drawable.h_bg2);
					tv_day1.setTag(habitRows.get(a).idx1);
				}
				if (habitRows.get(a).idx2 > 0) {
					day_icon2.setBackgroundResource(R.drawable.h_bg2);
					tv_day2.setTag(habitRows.get(a).idx2);
				}
				if (habitRows.get(a).idx3 > 0) {
					day_icon3.setBackgroundResource(R.drawable.h_bg2);
					tv_day3.setTag(habitRows.get(a).idx3);
				}
				if (habitRows.get(a).idx4 > 0) {
					day_icon4.setBackgroundResource(R.drawable.h_bg2);
					tv_day4.setTag(habitRows.get(a).idx4);
				}
				if (habitRows.get(a).idx5 > 0) {
					day_icon5.setBackgroundResource(R.drawable.h_bg2);
					tv_day5.setTag(habitRows.get(a).idx5);
				}
				if (habitRows.get(a).idx6 > 0) {
					day_icon6.setBackgroundResource(R.drawable.h_bg2);
					tv_day6.setTag(habitRows.get(a).idx6);
				}
				if (habitRows.get(a).idx7 > 0) {
					day_icon7.setBackgroundResource(R.drawable.h_bg2);
					tv_day7.setTag(habitRows.get(a).idx7);
				}
				if (habitRows.get(a).idx8 > 0) {
					day_icon8.setBackgroundResource(R.drawable.h_bg2);
					tv_day8.setTag(habitRows.get(a).idx8);
				}
				if (habitRows.get(a).idx9 > 0) {
					day_icon9.setBackgroundResource(R.drawable.h_bg2);
					tv_day9.setTag(habitRows.get(a).idx9);
				}
				if (habitRows.get(a).idx10 > 0) {
					day_icon10.setBackgroundResource(R.drawable.h_bg2);
					tv_day10.setTag(habitRows.get(a).idx10);
				}
				if (habitRows.get(a).idx11 > 0) {
					day_icon11.setBackgroundResource(R.drawable.h_bg2);
					tv_day11.setTag(habitRows.get(a).idx11);
				}
				if (habitRows.get(a).idx12 > 0) {
					day_icon12.setBackgroundResource(R.drawable.h_bg2);
					tv_day12.setTag(habitRows.get(a).idx12);
				}
				if (habitRows.get(a).idx13 > 0) {
					day_icon13.setBackgroundResource(R.drawable.h_bg2);
					tv_day13.setTag(habitRows.get(a).idx13);
				}
				if (habitRows.get(a).idx14 > 0) {
					day_icon14.setBackgroundResource(R.drawable.h_bg2);
					tv_day14.setTag(habitRows.get(a).idx14);
				}
				if (habitRows.get(a).idx15 > 0) {
					day_icon15.setBackgroundResource(R.drawable.h_bg2);
					tv_day15.setTag(habitRows.get(a).idx15);
				}
				if (habitRows.get(a).idx16 > 0) {
					day_icon16.setBackgroundResource(R.drawable.h_bg2);
					tv_day16.setTag(habitRows.get(a).idx16);
				}
				if (habitRows.get(a).idx17 > 0) {
					day_icon17.setBackgroundResource(R.drawable.h_bg2);
					tv_day17.setTag(habitRows.get(a).idx17);
				}
				if (habitRows.get(a).idx18 > 0) {
					day_icon18.setBackgroundResource(R.drawable.h_bg2);
					tv_day18.setTag(habitRows.get(a).idx18);
				}
				if (habitRows.get(a).idx19 > 0) {
					day_icon19.setBackgroundResource(R.drawable.h_bg2);
					tv_day19.setTag(habitRows.get(a).idx19);
				}
				if (habitRows.get(a).idx20 > 0) {
					day_icon20.setBackgroundResource(R.drawable.h_bg2);
					tv_day20.setTag(habitRows.get(a).idx20);
				}
				if (habitRows.get(a).idx21 > 0) {
					day_icon21.setBackgroundResource(R.drawable.h_bg2);
					tv_day21.setTag(habitRows.get(a).idx21);
				}
				if (habitRows.get(a).idx22 > 0) {
					day_icon22.setBackgroundResource(R.drawable.h_bg2);
					tv_day22.setTag(habitRows.get(a).idx22);
				}
				if (habitRows.get(a).idx23 > 0) {
					day_icon23.setBackgroundResource(R.drawable.h_bg2);
					tv_day23.setTag(habitRows.get(a).idx23);
				}
				if (habitRows.get(a).idx24 > 0) {
					day_icon24.setBackgroundResource(R.drawable.h_bg2);
					tv_day24.setTag(habitRows.get(a).idx24);
				}
				if (habitRows.get(a).idx25 > 0) {
					day_icon25.setBackgroundResource(R.drawable.h_bg2);
					tv_day25.setTag(habitRows.get(a).idx25);
				}
				if (habitRows.get(a).idx26 > 0) {
					day_icon26.setBackgroundResource(R.drawable.h_bg2);
					tv_day26.setTag(habitRows.get(a).idx26);
				}
				if (habitRows.get(a).idx27 > 0) {
					day_icon27.setBackgroundResource(R.drawable.h_bg2);
					tv_day27.setTag(habitRows.get(a).idx27);
				}
				if (habitRows.get(a).idx28 > 0) {
					day_icon28.setBackgroundResource(R.drawable.h_bg2);
					tv_day28.setTag(habitRows.get(a).idx28);
				}
				if (habitRows.get(a).idx29 > 0) {
					day_icon29.setBackgroundResource(R.drawable.h_bg2);
					tv_day29.setTag(habitRows.get(a).idx29);
				}
				if (habitRows.get(a).idx30 > 0) {
					day_icon30.setBackgroundResource(R.drawable.h_bg2);
					tv_day30.setTag(habitRows.get(a).idx30);
				}
				if (habitRows.get(a).idx31 > 0) {
					day_icon31.setBackgroundResource(R.drawable.h_bg2);
					tv_day31.setTag(habitRows.get(a).idx31);
				}
			} else if (ReminderUtils.nvl(habitRows.get(a).type).equals("CHAR3")) {
				// CHAR3 rows: the same steps as CHAR1, using the h_bg_off3 and h_bg3 drawables.
				day_icon1.setVisibility(View.VISIBLE);
				day_icon2.setVisibility(View.VISIBLE);
				day_icon3.setVisibility(View.VISIBLE);
				day_icon4.setVisibility(View.VISIBLE);
				day_icon5.setVisibility(View.VISIBLE);
				day_icon6.setVisibility(View.VISIBLE);
				day_icon7.setVisibility(View.VISIBLE);
				day_icon8.setVisibility(View.VISIBLE);
				day_icon9.setVisibility(View.VISIBLE);
				day_icon10.setVisibility(View.VISIBLE);
				day_icon11.setVisibility(View.VISIBLE);
				day_icon12.setVisibility(View.VISIBLE);
				day_icon13.setVisibility(View.VISIBLE);
				day_icon14.setVisibility(View.VISIBLE);
				day_icon15.setVisibility(View.VISIBLE);
				day_icon16.setVisibility(View.VISIBLE);
				day_icon17.setVisibility(View.VISIBLE);
				day_icon18.setVisibility(View.VISIBLE);
				day_icon19.setVisibility(View.VISIBLE);
				day_icon20.setVisibility(View.VISIBLE);
				day_icon21.setVisibility(View.VISIBLE);
				day_icon22.setVisibility(View.VISIBLE);
				day_icon23.setVisibility(View.VISIBLE);
				day_icon24.setVisibility(View.VISIBLE);
				day_icon25.setVisibility(View.VISIBLE);
				day_icon26.setVisibility(View.VISIBLE);
				day_icon27.setVisibility(View.VISIBLE);
				day_icon28.setVisibility(View.VISIBLE);
				day_icon29.setVisibility(View.VISIBLE);
				day_icon30.setVisibility(View.VISIBLE);
				day_icon31.setVisibility(View.VISIBLE);
				// Hides days past the month's end, exactly as in the other branches.
				if (monthDay == 28) {
					ll_day29.setVisibility(View.GONE);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 29) {
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 30) {
					ll_day31.setVisibility(View.GONE);
				}
				// Off state for every CHAR3 day before the recorded days are switched on below.
				day_icon1.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon2.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon3.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon4.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon5.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon6.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon7.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon8.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon9.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon10.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon11.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon12.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon13.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon14.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon15.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon16.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon17.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon18.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon19.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon20.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon21.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon22.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon23.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon24.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon25.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon26.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon27.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon28.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon29.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon30.setBackgroundResource(R.drawable.h_bg_off3);
				day_icon31.setBackgroundResource(R.drawable.h_bg_off3);
				// Recorded day 1 for CHAR3: on drawable plus idx1 as the tag; the other days
				// repeat this.
				if (habitRows.get(a).idx1 > 0) {
					day_icon1.setBackgroundResource(R.drawable.h_bg3);
					tv_day1.setTag(habitRows.get(a).idx1);
				}
				if (habitRows.get(a).idx2 > 0) {
					day_icon2.setBackgroundResource(R.drawable.h_bg3);
					tv_day2.setTag(habitRows.get(a).idx2);
				}
				if (habitRows.get(a).idx3 > 0) {
					day_icon3.setBackgroundResource(R.drawable.h_bg3);
					tv_day3.setTag(habitRows.get(a).idx3);
				}
				if (habitRows.get(a).idx4 > 0) {
					day_icon4.setBackgroundResource(R.drawable.h_bg3);
					tv_day4.setTag(habitRows.get(a).idx4);
				}
				if (habitRows.get(a).idx5 > 0) {
					day_icon5.setBackgroundResource(R.drawable.h_bg3);
					tv_day5.setTag(habitRows.get(a).idx5);
				}
				if (habitRows.get(a).idx6 > 0) {
					day_icon6.setBackgroundResource(R.drawable.h_bg3);
					tv_day6.setTag(habitRows.get(a).idx6);
				}
				if (habitRows.get(a).idx7 > 0) {
					day_icon7.setBackgroundResource(R.drawable.h_bg3);
					tv_day7.setTag(habitRows.get(a).idx7);
				}
				if (habitRows.get(a).idx8 > 0) {
					day_icon8.setBackgroundResource(R.drawable.h_bg3);
					tv_day8.setTag(habitRows.get(a).idx8);
				}
				if (habitRows.get(a).idx9 > 0) {
					day_icon9.setBackgroundResource(R.drawable.h_bg3);
					tv_day9.setTag(habitRows.get(a).idx9);
				}
				if (habitRows.get(a).idx10 > 0) {
					day_icon10.setBackgroundResource(R.drawable.h_bg3);
					tv_day10.setTag(habitRows.get(a).idx10);
				}
				if (habitRows.get(a).idx11 > 0) {
					day_icon11.setBackgroundResource(R.drawable.h_bg3);
					tv_day11.setTag(habitRows.get(a).idx11);
				}
				if (habitRows.get(a).idx12 > 0) {
					day_icon12.setBackgroundResource(R.drawable.h_bg3);
					tv_day12.setTag(habitRows.get(a).idx12);
				}
				if (habitRows.get(a).idx13 > 0) {
					day_icon13.setBackgroundResource(R.drawable.h_bg3);
					tv_day13.setTag(habitRows.get(a).idx13);
				}
				if (habitRows.get(a).idx14 > 0) {
					day_icon14.setBackgroundResource(R.drawable.h_bg3);
					tv_day14.setTag(habitRows.get(a).idx14);
				}
				if (habitRows.get(a).idx15 > 0) {
					day_icon15.setBackgroundResource(R.drawable.h_bg3);
					tv_day15.setTag(habitRows.get(a).idx15);
				}
				if (habitRows.get(a).idx16 > 0) {
					day_icon16.setBackgroundResource(R.drawable.h_bg3);
					tv_day16.setTag(habitRows.get(a).idx16);
				}
				if (habitRows.get(a).idx17 > 0) {
					day_icon17.setBackgroundResource(R.drawable.h_bg3);
					tv_day17.setTag(habitRows.get(a).idx17);
				}
				if (habitRows.get(a).idx18 > 0) {
					day_icon18.setBackgroundResource(R.drawable.h_bg3);
					tv_day18.setTag(habitRows.get(a).idx18);
				}
				if (habitRows.get(a).idx19 > 0) {
					day_icon19.setBackgroundResource(R.drawable.h_bg3);
					tv_day19.setTag(habitRows.get(a).idx19);
				}
				if (habitRows.get(a).idx20 > 0) {
					day_icon20.setBackgroundResource(R.drawable.h_bg3);
					tv_day20.setTag(habitRows.get(a).idx20);
				}
				if (habitRows.get(a).idx21 > 0) {
					day_icon21.setBackgroundResource(R.drawable.h_bg3);
					tv_day21.setTag(habitRows.get(a).idx21);
				}
				if (habitRows.get(a).idx22 > 0) {
					day_icon22.setBackgroundResource(R.drawable.h_bg3);
					tv_day22.setTag(habitRows.get(a).idx22);
				}
				if (habitRows.get(a).idx23 > 0) {
					day_icon23.setBackgroundResource(R.drawable.h_bg3);
					tv_day23.setTag(habitRows.get(a).idx23);
				}
				if (habitRows.get(a).idx24 > 0) {
					day_icon24.setBackgroundResource(R.drawable.h_bg3);
					tv_day24.setTag(habitRows.get(a).idx24);
				}
				if (habitRows.get(a).idx25 > 0) {
					day_icon25.setBackgroundResource(R.drawable.h_bg3);
					tv_day25.setTag(habitRows.get(a).idx25);
				}
				if (habitRows.get(a).idx26 > 0) {
					day_icon26.setBackgroundResource(R.drawable.h_bg3);
					tv_day26.setTag(habitRows.get(a).idx26);
				}
				if (habitRows.get(a).idx27 > 0) {
					day_icon27.setBackgroundResource(R.drawable.h_bg3);
					tv_day27.setTag(habitRows.get(a).idx27);
				}
				if (habitRows.get(a).idx28 > 0) {
					day_icon28.setBackgroundResource(R.drawable.h_bg3);
					tv_day28.setTag(habitRows.get(a).idx28);
				}
				if (habitRows.get(a).idx29 > 0) {
					day_icon29.setBackgroundResource(R.drawable.h_bg3);
					tv_day29.setTag(habitRows.get(a).idx29);
				}
				if (habitRows.get(a).idx30 > 0) {
					day_icon30.setBackgroundResource(R.drawable.h_bg3);
					tv_day30.setTag(habitRows.get(a).idx30);
				}
				if (habitRows.get(a).idx31 > 0) {
					day_icon31.setBackgroundResource(R.drawable.h_bg3);
					tv_day31.setTag(habitRows.get(a).idx31);
				}
			} else {
				// bordered cells; the last day of the month gets a right border too
				ll_day1.setBackgroundResource(R.drawable.rect_left_border);
				// Days 1 to 30 get the left border only; the visible strip is closed by a right
				// border on its last cell, set next.
				ll_day2.setBackgroundResource(R.drawable.rect_left_border);
				ll_day3.setBackgroundResource(R.drawable.rect_left_border);
				ll_day4.setBackgroundResource(R.drawable.rect_left_border);
				ll_day5.setBackgroundResource(R.drawable.rect_left_border);
				ll_day6.setBackgroundResource(R.drawable.rect_left_border);
				ll_day7.setBackgroundResource(R.drawable.rect_left_border);
				ll_day8.setBackgroundResource(R.drawable.rect_left_border);
				ll_day9.setBackgroundResource(R.drawable.rect_left_border);
				ll_day10.setBackgroundResource(R.drawable.rect_left_border);
				ll_day11.setBackgroundResource(R.drawable.rect_left_border);
				ll_day12.setBackgroundResource(R.drawable.rect_left_border);
				ll_day13.setBackgroundResource(R.drawable.rect_left_border);
				ll_day14.setBackgroundResource(R.drawable.rect_left_border);
				ll_day15.setBackgroundResource(R.drawable.rect_left_border);
				ll_day16.setBackgroundResource(R.drawable.rect_left_border);
				ll_day17.setBackgroundResource(R.drawable.rect_left_border);
				ll_day18.setBackgroundResource(R.drawable.rect_left_border);
				ll_day19.setBackgroundResource(R.drawable.rect_left_border);
				ll_day20.setBackgroundResource(R.drawable.rect_left_border);
				ll_day21.setBackgroundResource(R.drawable.rect_left_border);
				ll_day22.setBackgroundResource(R.drawable.rect_left_border);
				ll_day23.setBackgroundResource(R.drawable.rect_left_border);
				ll_day24.setBackgroundResource(R.drawable.rect_left_border);
				ll_day25.setBackgroundResource(R.drawable.rect_left_border);
				ll_day26.setBackgroundResource(R.drawable.rect_left_border);
				ll_day27.setBackgroundResource(R.drawable.rect_left_border);
				ll_day28.setBackgroundResource(R.drawable.rect_left_border);
				ll_day29.setBackgroundResource(R.drawable.rect_left_border);
				ll_day30.setBackgroundResource(R.drawable.rect_left_border);
				// Day 31 carries the closing right border, which stands for a 31-day month; the
				// ladder below moves it for shorter months.
				ll_day31.setBackgroundResource(R.drawable.rect_left_right_border);
				// For a 30-day month ll_day30 gets the left-right border and ll_day31 is hidden,
				// so the visible strip closes on day 30; 28 and 29 do the same on day 28 and day
				// 29.
				if (monthDay == 28) {
					ll_day28.setBackgroundResource(R.drawable.rect_left_right_border);
					ll_day29.setVisibility(View.GONE);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 29) {
					ll_day29.setBackgroundResource(R.drawable.rect_left_right_border);
					ll_day30.setVisibility(View.GONE);
					ll_day31.setVisibility(View.GONE);
				} else if (monthDay == 30) {
					ll_day30.setBackgroundResource(R.drawable.rect_left_right_border);
					ll_day31.setVisibility(View.GONE);
				}
				// Borders take pointColor at 1 dp. Each cell background is cast as an
				// InsetDrawable wrapping a GradientDrawable; the whole chain sits in one try, so a
				// different drawable shape or a pointColor that parseColor rejects stops the
				// strokes for this row at that day.
				try {
					((GradientDrawable) ((InsetDrawable) ll_day1.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day2.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day3.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day4.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day5.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day6.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day7.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day8.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day9.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day10.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day11.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day12.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day13.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day14.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day15.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day16.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day17.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day18.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day19.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day20.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day21.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day22.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day23.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day24.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day25.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day26.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day27.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day28.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day29.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day30.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
					((GradientDrawable) ((InsetDrawable) ll_day31.getBackground()).getDrawable())
							.setStroke((int) StringUtil.convertDpToPixel(1.0f, HabitDetailHorizontalViewActivity.this), Color.parseColor(pointColor));
				} catch (Exception e) {
				}
				// Default type: a recorded day fills its number cell with habitBgColor, days with
				// idxN of 0 or less stay transparent from the reset above, and no tag is set in
				// this branch.
				if (habitRows.get(a).idx1 > 0)
					tv_day1.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx2 > 0)
					tv_day2.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx3 > 0)
					tv_day3.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx4 > 0)
					tv_day4.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx5 > 0)
					tv_day5.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx6 > 0)
					tv_day6.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx7 > 0)
					tv_day7.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx8 > 0)
					tv_day8.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx9 > 0)
					tv_day9.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx10 > 0)
					tv_day10.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx11 > 0)
					tv_day11.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx12 > 0)
					tv_day12.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx13 > 0)
					tv_day13.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx14 > 0)
					tv_day14.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx15 > 0)
					tv_day15.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx16 > 0)
					tv_day16.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx17 > 0)
					tv_day17.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx18 > 0)
					tv_day18.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx19 > 0)
					tv_day19.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx20 > 0)
					tv_day20.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx21 > 0)
					tv_day21.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx22 > 0)
					tv_day22.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx23 > 0)
					tv_day23.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx24 > 0)
					tv_day24.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx25 > 0)
					tv_day25.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx26 > 0)
					tv_day26.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx27 > 0)
					tv_day27.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx28 > 0)
					tv_day28.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx29 > 0)
					tv_day29.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx30 > 0)
					tv_day30.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
				if (habitRows.get(a).idx31 > 0)
					tv_day31.setBackgroundColor(Color.parseColor(habitRows.get(a).habitBgColor));
			}

			// Progress setup: the bar is drawn at 60% height, max and progress come from dayMax
			// and checkCount, and the text reads checkCount/dayMax. For checkCount 12 and dayMax
			// 20 the text is "12/20" and the bar is 60% filled.
			try {
				progressBar.setScaleY(0.6f);
				progressBar.setMax(habitRows.get(a).dayMax);
				progressBar.setProgress(habitRows.get(a).checkCount);
				tv_result.setText(habitRows.get(a).checkCount + "/" + habitRows.get(a).dayMax);
				// Track and secondary layers use translucentTopBgColor and the progress layer uses
				// the opaque topBgColor, so the filled part stands out against the track.
				ColorDrawable backgroundDrawable = new ColorDrawable(translucentTopBgColor);
				ColorDrawable secondaryDrawable = new ColorDrawable(translucentTopBgColor);
				ColorDrawable progressDrawable = new ColorDrawable(topBgColor);
				// ScaleDrawable(progress, 3, 1.0f, -1.0f): gravity 3 is Gravity.LEFT, the width
				// scales fully with the drawable level and -1 leaves the height unscaled, so the
				// filled part grows from the left as ProgressBar sets the level from progress over
				// max.
				Drawable[] drawables = {backgroundDrawable, secondaryDrawable,
						new ScaleDrawable(progressDrawable, 3, 1.0f, -1.0f)};
				LayerDrawable layerDrawable = new LayerDrawable(drawables);
				// These ids let ProgressBar find its background, secondaryProgress and progress
				// layers in the LayerDrawable; without the progress id it would not know which
				// layer to scale.
				layerDrawable.setId(0, android.R.id.background);
				layerDrawable.setId(1, android.R.id.secondaryProgress);
				layerDrawable.setId(2, android.R.id.progress);
				progressBar.setProgressDrawable(layerDrawable);
				ll_count.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				// Any failure above hides the whole count area for this row instead of showing a
				// half-styled bar.
				ll_count.setVisibility(View.GONE);
			}

			// Row title is the habit's content text.
			tvTitle.setText(habitRows.get(a).content);

			// Each of the 31 number cells gets its own listener class, constructed with this
			// activity, the whole row list and the row index a. Each assignment has its own try,
			// so one failing listener does not stop the cells after it.
			try { tv_day1.setOnTouchListener(new CellTouchListener1(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day2.setOnTouchListener(new YearCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day3.setOnTouchListener(new FourthCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day4.setOnTouchListener(new EighthCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day5.setOnTouchListener(new Slot5TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day6.setOnTouchListener(new Slot6TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day7.setOnTouchListener(new Slot7TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day8.setOnTouchListener(new Slot8TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day9.setOnTouchListener(new FirstCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day10.setOnTouchListener(new SecondCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day11.setOnTouchListener(new ThirdCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day12.setOnTouchListener(new FifthCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day13.setOnTouchListener(new SixthCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day14.setOnTouchListener(new SeventhCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day15.setOnTouchListener(new Slot15TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day16.setOnTouchListener(new Slot16TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day17.setOnTouchListener(new Slot17TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day18.setOnTouchListener(new Slot18TouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day19.setOnTouchListener(new CellTouchListener19(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day20.setOnTouchListener(new CellTouchListener20(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day21.setOnTouchListener(new CellTouchListener21(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day22.setOnTouchListener(new CellTouchListener22(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day23.setOnTouchListener(new CellTouchListener23(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day24.setOnTouchListener(new CellTouchListener24(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day25.setOnTouchListener(new CellTouchListener25(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day26.setOnTouchListener(new DayCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day27.setOnTouchListener(new WeekCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day28.setOnTouchListener(new MonthCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day29.setOnTouchListener(new HeaderCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day30.setOnTouchListener(new FooterCellTouchListener(this, habitRows, a)); } catch (Exception e) { }
			try { tv_day31.setOnTouchListener(new SummaryCellTouchListener(this, habitRows, a)); } catch (Exception e) { }

			// The row is added only after it is fully styled and wired, while the frame around the
			// list is still INVISIBLE.
			footerLayout.addView(rowId);

			try {
				// The scroll is posted 10 ms later so it runs after this build returns and the new
				// row can be measured; HorizontalScrollView limits scrollTo by its content width,
				// so an unmeasured row would not move.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// scroll so that the week before today is in view
						int startDay = StringUtil.getToday_DAY(HabitDetailHorizontalViewActivity.this.selectedDate) - 7;
						// The strip starts 7 days before the selected date's day, clamped at 0.
						// For day 20 and an itemWidth of 90 px: 20 - 7 = 13, scrollTo(1170, 0).
						// For day 3: 3 - 7 = -4, clamped to 0, so the strip stays at day 1.
						int scrollDay = startDay < 0 ? 0 : startDay;
						hs.scrollTo(itemWidth * scrollDay, 0);
					}
				}, 10L);
			} catch (Exception e) {
			}
		}

		// Posted after all the per-row scrolls with a longer delay, so the 10 ms scrolls run
		// first; the rows are then revealed and the loading dialog closes.
		try {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Reveals the rows built and scrolled while the frame was INVISIBLE.
					contentFrame.setVisibility(View.VISIBLE);
					// Closes the dialog shown in onCreate; for rebuilds after that, dataStore
					// still holds the same dialog, so this repeats the dismiss.
					dismissLoadingDialog();
				}
			}, 100L);
		} catch (Exception e) {
		}
	}


    /**
     * Request code used for RemindEditActivity; onActivityResult rebuilds only for this code with
     * RESULT_OK.
     */
    private static final int HABIT_DETAIL_RELOAD_CODE = 100;

    /**
     * Loading dialog shown by onCreate and closed through dismissLoadingDialog; habit data itself
     * goes through habitDataStore.
     */
    public LoadingDialog dataStore = null;
    /**
     * Application object set in onCreate; its reload flags are raised after a check toggle or a
     * successful edit result.
     */
    public MyRemindApplication application;

    public RelativeLayout backLayout, titleLayout;
    public LinearLayout rootLayout;
    public FrameLayout habitTrackerFrame;
    public TextView nextMonthText;
    public ImageView prevIcon, nextIcon, myPhotoView;

    /**
     * Language of the first configured locale, passed to the title formatter with dateNotiType.
     */
    public String language;


    public int selectedYear;
    public int selectedMonth;


    /**
     * Order matters here: views are bound before they are styled, habitDataStore exists before the
     * setting lookup, pointColor is settled before the first rebuild, and that rebuild is posted
     * last, after the loading dialog is up.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_habit_detail_horizontal_view);

        // The cast requires the application object to be a MyRemindApplication, otherwise it
        // throws here.
        application = (MyRemindApplication) getApplication();
        // Month to show comes from the intent extra "date"; it is read as year-month, with "-01"
        // appended for formatting. Without the extra, getStringExtra returns null.
        selectedDate = getIntent().getStringExtra("date");

        // View binding: every field styled below must be found here first, otherwise the later
        // calls on it throw.
        backLayout = findViewById(R.id.rl_back);
        titleText = findViewById(R.id.tv_title);

        rootLayout = findViewById(R.id.ll_root);
        backIcon2 = findViewById(R.id.iv_character);
        shareIcon = findViewById(R.id.iv_sticker);
        bodyLayout = findViewById(R.id.ll_sticker);
        headLayout = findViewById(R.id.rl_head);
        contentLayout = findViewById(R.id.ll_title);
        backIcon = findViewById(R.id.iv_back);
        myPhotoView = findViewById(R.id.iv_my_photo);
        addIcon = findViewById(R.id.iv_dot);
        footerLayout = findViewById(R.id.ll_habit_tracker);
        habitTrackerScroll = findViewById(R.id.sv_habit_tracker);
        emptyText = findViewById(R.id.tv_empty);
        contentFrame = findViewById(R.id.fl_habit_tracker);

        prevLayout = findViewById(R.id.ll_prev);
        prevIcon = findViewById(R.id.iv_prev);
        prevMonthText = findViewById(R.id.tv_prev);

        nextLayout = findViewById(R.id.ll_next);
        nextIcon =  findViewById(R.id.iv_next);
        nextMonthText = findViewById(R.id.tv_next);

        todayText = findViewById(R.id.tv_today);
        titleLayout = findViewById(R.id.rl_title);

        // Today from StringUtil; currentDay is its day of month, since Calendar.DATE equals
        // DAY_OF_MONTH, and each rebuild recomputes it.
        currentDate = StringUtil.currentDate();
        currentDay = "" + ReminderUtils.getDateCal(currentDate).get(Calendar.DATE);

        // The store is opened with this activity as context before any data is read.
        habitDataStore = new RemindDao(this);
        habitTrackerSetting = habitDataStore.getHabitTrackerSetting();
        // No stored setting: build a default whose data4 is the app point color, loading user data
        // once if that is empty and using "#232323" if it is still empty, then save it with
        // setMultiInfo3 so the next visit finds a stored record.
        if(habitTrackerSetting == null) {
            String bgColor = AppSettings.getInstance().pointColor;
            if((ReminderUtils.nvl(bgColor).equals(""))) {
                ReminderUtils.loadUserData(this);
                bgColor = AppSettings.getInstance().pointColor;

                if(ReminderUtils.nvl(bgColor).equals("")) {
                    bgColor = "#232323";
                }
            }
            habitTrackerSetting = new PhotoItem();
            habitTrackerSetting.data1 = "HABIT_TRACKER";
            habitTrackerSetting.data2 = "HABIT_TRACKER_SETTING";
            habitTrackerSetting.data3 = "T";
            habitTrackerSetting.data4 = bgColor;
            habitTrackerSetting.data5 = "Y";

            habitDataStore.setMultiInfo3(habitTrackerSetting);
        }

        // data3 "S" and "C" take the stored data4 as pointColor; any other value, including the
        // "T" of the default record built above, uses AppSettings.pointColor.
        if(ReminderUtils.nvl(habitTrackerSetting.data3).equals("S")) {
            pointColor = habitTrackerSetting.data4;
        }
        else if(ReminderUtils.nvl(habitTrackerSetting.data3).equals("C")) {
            pointColor = habitTrackerSetting.data4;
        }
        else {
            pointColor = AppSettings.getInstance().pointColor;
        }

        // Paid state read now and again in onResume; the handler's toggle path tests it.
        isPaid = ReminderUtils.paymentCheck(this);

        // getLocales needs API level 24 or higher.
        language = getResources().getConfiguration().getLocales().get(0).getLanguage();

        // Color.parseColor throws on a malformed color string. These calls, but for the point
        // color one, sit outside any try, so a bad stored color stops onCreate.
        circleColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        // Theme colors from AppSettings; together with circleColor and fontColor these locals
        // style the header, the page and the texts below.
        int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        try { Color.parseColor(AppSettings.getInstance().pointColor); } catch(Exception e) { }
        Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // A value of 1 asks for the light status bar appearance, meaning dark icons on the bar;
        // other values clear it.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        int bgIcon = AppSettings.getInstance().bgIcon;
        // dateNotiType feeds the title formatter in updateMonthTitles.
        dateNotiType = AppSettings.getInstance().dateNotiType;
        AppSettings.getInstance();

        // Status bar painted in circleColor; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect. Any failure in this block leaves the default bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(circleColor);

            // API 30 and up use WindowInsetsController: passing the flag as both value and mask
            // sets it, passing 0 with the mask clears it. Older versions use
            // setSystemUiVisibility, where 0 clears every flag set there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
                else {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
            else {
                if(statusBarFontColor == 1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch(Exception e) {
        }

        // Header in circleColor, page in bgColor; the two shaped backgrounds below are recolored
        // only if they are GradientDrawables, otherwise the catch leaves them as drawn.
        headLayout.setBackgroundColor(circleColor);
        rootLayout.setBackgroundColor(bgColor);
        try {
            GradientDrawable backShape = (GradientDrawable) bodyLayout.getBackground();
            backShape.setColor(bgColor);
        } catch(Exception e) { }
        try {
            GradientDrawable backShape = (GradientDrawable) contentLayout.getBackground();
            backShape.setColor(titleLineColor);
        } catch(Exception e) { }

        // Fonts: bold for the title, the month labels and the today button; regular for the
        // empty-state text.
        ReminderUtils.setFontTypeBold(this, titleText);
        StringUtil.setFontType(this, emptyText);
        ReminderUtils.setFontTypeBold(this, prevMonthText);
        ReminderUtils.setFontTypeBold(this, nextMonthText);
        ReminderUtils.setFontTypeBold(this, todayText);

        // Texts on the top bar use topFontColor; those on the page body use fontColor.
        titleText.setTextColor(topFontColor);
        todayText.setTextColor(topFontColor);

        emptyText.setTextColor(fontColor);
        prevMonthText.setTextColor(fontColor);
        nextMonthText.setTextColor(fontColor);

        // topBgIcon and bgIcon choose between the _w and the plain drawables for the back arrow
        // and the month arrows; 0 selects the _w set.
        if(topBgIcon == 0) {
            backIcon.setImageResource(R.drawable.back_w);
        }
        else {
            backIcon.setImageResource(R.drawable.back);
        }

        if(bgIcon == 0) {
            prevIcon.setImageResource(R.drawable.prev_w);
            nextIcon.setImageResource(R.drawable.next_w);
        }
        else {
            prevIcon.setImageResource(R.drawable.prev);
            nextIcon.setImageResource(R.drawable.next);
        }

        // charType "C": a built-in character image named by charName; "P": charName is a file path
        // loaded by Glide; anything else hides both views.
        if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
            myPhotoView.setVisibility(View.GONE);
            backIcon2.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
            backIcon2.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions().centerCrop().override(300, 300).dontTransform();
            Glide.with(this).load("file://"+AppSettings.getInstance().charName).apply(options).into(myPhotoView);
        }
        else {
            myPhotoView.setVisibility(View.GONE);
            backIcon2.setVisibility(View.GONE);
        }

        // stickerType "S" shows a sticker image and "D" a dot image, each chosen by stickerName;
        // anything else hides both.
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
            addIcon.setVisibility(View.GONE);
            shareIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
        }
        else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
            shareIcon.setVisibility(View.GONE);
            addIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
        }
        else {
            addIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        // Fills the title and the previous and next month labels from selectedDate before the rows
        // exist.
        updateMonthTitles();

        // dataStore is still null on first creation, so this close does nothing then; the dialog
        // shown next is closed by populateHabitRows, either at once for an empty month or in its
        // final delayed Runnable.
        dismissLoadingDialog();
        try {
            dataStore = LoadingDialog.show(this, "", "", true, true, null);
        } catch(Exception e) {
        }

        // Sets the title once more with the same formatting updateMonthTitles used above.
        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, selectedDate+"-01", dateNotiType);
            titleText.setText(showDate);

        } catch(Exception e) {
        }

        // Splitting today's date on '-' gives the year and month as written there; parseInt throws
        // if a part is not numeric.
        String[] currentDateInfo = StringUtil.currentDate().split("-");
        currentYear = Integer.parseInt(currentDateInfo[0]);
        currentMonth = Integer.parseInt(currentDateInfo[1]);

        // First build is posted 100 ms later instead of run inline, so onCreate returns and the
        // loading dialog can appear before the rows are built.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                populateHabitRows();
            }
        }, 100);

        // Each click listener is built with this activity, through which it reaches the fields and
        // methods here.
        backLayout.setOnClickListener(new HabitDetailCloseClickListener(this));
        titleLayout.setOnClickListener(new HabitDetailDatePickerListener(this));
        todayText.setOnClickListener(new HabitDetailRefreshListener(this));
        prevLayout.setOnClickListener(new HabitPrevMonthListener2(this));
        nextLayout.setOnClickListener(new HabitNextMonthListener(this));
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override // onResume() 다음에 호출
    public void onPause() {
        super.onPause();
    }

    /**
     * Paid state is re-read on every resume, so a purchase made in PaymentActivity applies to the
     * next check toggle.
     */
    @Override public void onResume() {
        super.onResume();

        isPaid = ReminderUtils.paymentCheck(this);
    }

    /**
     * Formats three labels from selectedDate, each with "-01" appended: the title, and the
     * previous and next months from StringUtil.getPrevMonth and getNextMonth. A title failure
     * leaves the old text in place.
     */
    public final void updateMonthTitles() {
        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, selectedDate+"-01", dateNotiType);
            titleText.setText(showDate);
        } catch(Exception e) {
        }

        String prevDate = StringUtil.getPrevMonth(selectedDate);
        String nextDate = StringUtil.getNextMonth(selectedDate);

        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, prevDate+"-01", dateNotiType);
            prevMonthText.setText(showDate);
        } catch(Exception e) {
            // Formatting failed, so the label shows the unformatted prevDate string instead of
            // staying blank.
            prevMonthText.setText(prevDate);
        }

        try {
            String showDate = StringUtil.getTitleDateShortFormat(this, language, nextDate+"-01", dateNotiType);
            nextMonthText.setText(showDate);
        } catch(Exception e) {
            // Same fallback for the next month: the unformatted nextDate string.
            nextMonthText.setText(nextDate);
        }
    }

    /**
     * Only a RESULT_OK return from request 100, the edit screen opened by the handler, rebuilds
     * the rows; other results and codes change nothing here.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(resultCode == RESULT_OK) {
            if(requestCode == HABIT_DETAIL_RELOAD_CODE) {
                populateHabitRows();

                // After an edit, the remind-list, week-calendar and habit-status reload flags are
                // raised on the application, one more than the check-toggle path raises.
                if(application != null) {
                    application.isRemindListReload = true;
                    application.isWeekCalReload = true;
                    application.isHabitStatusUpdate = true;
                }
            }
        }
    }

    /**
     * Closes the loading dialog if there is one and swallows any exception. dataStore is not set
     * back to null, so later calls dismiss the same dialog again, and the catch covers those calls
     * too.
     */
    public final void dismissLoadingDialog() {
        try {
            if(dataStore != null) {
                dataStore.dismiss();
            }
        } catch(Exception e) {
        }
    }
}
