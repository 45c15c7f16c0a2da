/*
 * Robolectric tests that drive the app's launch path and its main day screen end to end. Each test
 * seeds the database through RemindDao or shared preferences and opens MainActivity, mostly
 * through StartJobsTest.start. It then clicks, taps or swipes real views and checks both the
 * stored rows and the text on screen. The helpers share the context, dao and today's date set in
 * setUp: row lays out the RecyclerView so its holders exist, card finds a header child by its
 * text, and idle runs the main looper so posted work finishes before any assertion. Screens
 * started for a result are built from their intent, and their result is fed back through
 * receiveResult so the main screen's result handling runs.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.charts.PieChart;

import app.model.AlarmItem;
import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.AppGuideActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.GroupListActivity;
import kr.co.cysaria.myremind.activity.LedgerActivity;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.activity.SearchActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.DiaryEditActivity;
import kr.co.cysaria.myremind.activity.HabitDetailActivity;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;
import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

/** Start-up chores and the main day screen (JOBS.md §1, §2), run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * The application context, used for the dao, preferences, resources and the alarm service.
     */
    private Context ctx;
    /**
     * Built fresh in setUp on the application context, so each test reads and writes through a new
     * dao.
     */
    private RemindDao dao;
    /**
     * Today's date string from StringUtil.currentDate; the tests assume the main screen opens on
     * this day unless a date extra or a click moves it.
     */
    private String today;

    /**
     * Runs before every test, so each test starts with its own dao and its own reading of today.
     */
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        today = StringUtil.currentDate();
    }

    /**
     * Advances the main looper by one second, running tasks that were posted or delayed up to
     * then; click, tap and swipe all end with it so handlers settle before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A one-day reminder stored as the editor stores it (its schIdx is its own idx). */
    private ScheduleEvent remind(String title, String date, String time, String eventFlag) {
        // Setting start, end and both original dates to the same date makes the event span a
        // single day.
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.content = title;
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = date;
        // Start and end time are equal; tests pass an empty time for an untimed reminder.
        ev.eventStartTime = ev.eventEndTime = time;
        ev.eventFlag = eventFlag;
        // setRemind inserts the row, then getSchLastIdx reads back the newest idx so setSchIdx can
        // point the schedule index at the row's own idx.
        dao.setRemind(ev);
        int idx = dao.getSchLastIdx();
        dao.setSchIdx(idx, idx);
        // Returns the last event of that day's list, which is the newly stored one only while it
        // sorts after the day's earlier reminders.
        return dao.getRemindArr(date).get(dao.getRemindArr(date).size() - 1);
    }

    private void pinned(String menu, String title) {
        // Creates a pinned memo or D-day; flag "Y" is what makes it appear in getPinDataArr and in
        // the header cards.
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = menu;
        ev.content = title;
        ev.flag = "Y";
        // A fixed far-future target, so the D-day label asserted in the day test is derived from
        // today and this date.
        ev.dday = "2031-01-01";
        dao.setMemo(ev);
    }

    /**
     * Returns the class name of the next started intent, its action when it has no component (as
     * with the ACTION_VIEW link), or null when nothing was started; each call consumes one intent
     * from the queue.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** The screens opened so far, in order. */
    private static List<String> opened(Activity from) {
        List<String> names = new ArrayList<>();
        // Drains the shadow's queue of started intents, so a later call only sees screens started
        // after this one.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    /** Skips what the start itself opened (the guide), so the next started screen is the user's. */
    private static MainActivity start() {
        MainActivity main = StartJobsTest.start();
        // The empty body only consumes queued intents until the queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int position) {
        // The day's reminder list; tests address its first reminder at position 1.
        RecyclerView list = main.findViewById(R.id.lv_info);
        // An exact 480 by 4000 measure and layout pass makes the RecyclerView bind holders;
        // without it findViewHolderForAdapterPosition finds nothing in a test with no real
        // drawing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void click(View v) {
        // performClick runs the listener directly, and idle lets any work it posts complete.
        v.performClick();
        idle();
    }

    private static void tap(View v) {
        // Sends a real down and up pair at (1,1), ten milliseconds apart, instead of performClick,
        // for views that the tests reach through touch events.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static String shown(Activity a) {
        // For the main screen the list is laid out first (the returned holder is discarded), so
        // its rows are bound and their text is part of the view tree being read.
        if (a instanceof MainActivity) row((MainActivity) a, 0);
        // Collects the text of every view under the window's decor view through
        // StartJobsTest.screenText.
        return StartJobsTest.screenText(a.getWindow().getDecorView());
    }

    @Test
    public void firstOpenShowsTheGuideOnceAndTheGuidePagesFollowTheLanguage() {
        // The first start opens the guide and leaves one quick-menu entry stored; the second start
        // does not open the guide again, so the shown state persists between starts.
        assertTrue(opened(StartJobsTest.start()).contains(AppGuideActivity.class.getName()));
        assertEquals(1, dao.getQuickMenuList().size());
        assertFalse(opened(StartJobsTest.start()).contains(AppGuideActivity.class.getName()));

        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        // The guide has eight pages; in the default English configuration the first image is the
        // English variant.
        assertEquals(8, guide.pagerAdapter.getCount());
        assertEquals(R.drawable.guide1_en, (int) guide.guideImages.get(0));
        // Index 7 is the last page, where the skip label turns into the close label, and clicking
        // it finishes the guide.
        guide.viewPager.setCurrentItem(7);
        assertEquals(ctx.getString(R.string.app_guide_close), guide.skipOrCloseText.getText().toString());
        click(guide.skipOrCloseText);
        assertTrue(guide.isFinishing());
        // Switching resource qualifiers to Korean makes a newly built guide pick the image without
        // the language suffix.
        RuntimeEnvironment.setQualifiers("ko");
        guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        assertEquals(R.drawable.guide1, (int) guide.guideImages.get(0));
    }

    @Test
    public void startArmsFutureAndMidnightAlarmsAndClearsTempImages() throws Exception {
        // A stored alarm with flag "S" for tomorrow at 09:00, so start-up has a future alarm to
        // arm.
        AlarmItem future = new AlarmItem();
        future.schIdx = future.schGroupIdx = 1;
        future.alarmFlag = "S";
        future.alarmDate = ReminderUtils.getNextDate(today);
        future.alarmTime = "09:00";
        future.regDate = StringUtil.dtCurrent();
        ArrayList<AlarmItem> list = new ArrayList<>();
        list.add(future);
        dao.setAlarm(list);
        // Two files in the app's image folder: start-up must delete the first and leave the
        // second.
        File images = new File(ctx.getExternalFilesDir(null), "image");
        images.mkdirs();
        File temp = new File(images, "REMIND7280_1.jpg");
        File kept = new File(images, "cover.jpg");
        assertTrue(temp.createNewFile() && kept.createNewFile());

        StartJobsTest.start();
        ArrayList<Integer> armed = new ArrayList<>();
        // Reads the "idx" extra from the saved intent of each PendingIntent now scheduled in the
        // shadow alarm manager.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            armed.add(shadowOf(a.operation).getSavedIntent().getIntExtra("idx", 0));
        }
        // Start-up must arm an alarm carrying the fixed idx -3 as well as one for the stored
        // alarm's own idx.
        assertTrue(armed.toString(), armed.contains(-3) && armed.contains(dao.getAllAlarm().get(0).idx));
        assertFalse(temp.exists());
        // Deleting the kept file both proves it survived and cleans it up.
        assertTrue(kept.delete());
    }

    @Test
    public void calendarChosenInItsSettingsOpensAtLaunchThenTheLedgerInstead() {
        CalendarSettingActivity calSetting = Robolectric.buildActivity(CalendarSettingActivity.class).setup().get();
        // Choosing the calendar as the start screen in its settings makes the next launch open
        // CalendarViewActivity.
        click(calSetting.initCalLayout);
        assertTrue(opened(StartJobsTest.start()).contains(CalendarViewActivity.class.getName()));

        LedgerSettingActivity ledgerSetting = Robolectric.buildActivity(LedgerSettingActivity.class).setup().get();
        // Choosing the ledger in its settings replaces the calendar, so the next launch opens the
        // ledger and not the calendar.
        click(ledgerSetting.initRow);
        List<String> opened = opened(StartJobsTest.start());
        assertTrue(opened.contains(LedgerMainActivity.class.getName()));
        assertFalse(opened.contains(CalendarViewActivity.class.getName()));

        // From the status panel's "add ledger entry": Main goes on to the ledger at that date.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isNotiLedgerAdd", true).putExtra("ledgerDate", "2026-07-04")).setup();
        Intent ledger = null;
        // Screens started from this MainActivity are read from the application's shadow queue,
        // keeping the last LedgerMainActivity intent seen.
        for (Intent i; (i = shadowOf((android.app.Application) ctx).getNextStartedActivity()) != null; ) {
            if (LedgerMainActivity.class.getName().equals(i.getComponent().getClassName())) ledger = i;
        }
        // The ledger receives the ledgerDate extra of the launching intent as its own "date"
        // extra.
        assertEquals("2026-07-04", ledger.getStringExtra("date"));
    }

    @Test
    public void widgetFontSizesAreResetOnceOnNewerAndroid() {
        // Seeds a D-day widget's font size and color with 5, so the reset can be told apart from
        // untouched keys.
        ctx.getSharedPreferences("widgetDday", 0).edit().putInt("7_fontSize", 5).putInt("7_color", 5).commit();
        StartJobsTest.start();
        // Start-up resets only the font-size key to 2, keeps the color, and writes 1 as the main
        // widget's font size.
        assertEquals(2, ctx.getSharedPreferences("widgetDday", 0).getInt("7_fontSize", 0));
        assertEquals(5, ctx.getSharedPreferences("widgetDday", 0).getInt("7_color", 0));
        assertEquals(1, ctx.getSharedPreferences("widgetMainOption", 0).getInt("widgetMainFontSize1", 0));

        // After the reset has run, a new font size of 5 survives the next start, which shows the
        // reset happens once.
        ctx.getSharedPreferences("widgetDday", 0).edit().putInt("7_fontSize", 5).commit();
        StartJobsTest.start();
        assertEquals(5, ctx.getSharedPreferences("widgetDday", 0).getInt("7_fontSize", 0));
    }

    @Test
    public void freeUserStartsThroughConsentAndAdsAndLongPressOpensTheDiary() {
        MainActivity main = start();
        // With no purchase the user is free, and start-up logs "ad init" under the myLog tag.
        assertFalse(main.isPaid);
        assertTrue(ShadowLog.getLogsForTag("myLog").stream().anyMatch(l -> l.msg.equals("ad init")));
        // A long press on the add button opens the diary editor for a result with request code
        // 300.
        assertTrue(main.addButton.performLongClick());
        ShadowActivity.IntentForResult diary = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DiaryEditActivity.class.getName(), diary.intent.getComponent().getClassName());
        assertEquals(300, diary.requestCode);
    }

    @Test
    public void screensRegisterInTheApplicationAndMainConsumesItsReloadFlags() {
        // setup takes MainActivity through create, start and resume, which registers it in the
        // application.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MyRemindApplication app = (MyRemindApplication) ctx;
        assertTrue(app.isMainAct);
        assertTrue(app.mainActivityArr.contains(main));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Other screens register themselves in baseActivityArr, which the main screen clears
        // below.
        assertTrue(app.baseActivityArr.contains(settings));

        remind("Call the bank", today, "", "ONE_DAY");
        // Raising the reload flag and then pausing and resuming main makes it finish the
        // registered screens, empty the list, reset the flag and reload the day so the new
        // reminder appears.
        app.isRemindListReload = true;
        controller.pause().resume();
        idle();
        assertTrue(settings.isFinishing());
        assertTrue(app.baseActivityArr.isEmpty());
        assertFalse(app.isRemindListReload);
        assertTrue(shown(main).contains("Call the bank"));
    }

    @Test
    public void dayShowsItsRemindersPinnedItemsChartAndHolidaysAndTheCalendarPicksAnother() {
        remind("Water the plants", today, "09:00", "ONE_DAY");
        remind("Dentist", "2026-07-04", "", "ONE_DAY");
        pinned("MEMO", "Shopping list");
        pinned("DDAY", "Trip");
        MainActivity main = start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Copies the bundled holiday database through the splash screen's asset copy, so the main
        // screen can show holiday names for the chosen date.
        splash.assetDbName = "holiday_us_2026";
        splash.assetCopyDB();
        String screen = shown(main);
        // A timed reminder shows its time in a 12-hour form, here "AM 09:00".
        assertTrue(screen, screen.contains("Water the plants") && screen.contains("AM 09:00"));
        assertTrue(screen, screen.contains("Shopping list") && screen.contains("Trip"));
        // The D-day card shows the label that StringUtil.getddayType derives from today and the
        // pinned target date.
        assertTrue(screen, screen.contains(StringUtil.getddayType(ctx, today, "2031-01-01")));
        PieChart chart = find(main.contentLayout2, PieChart.class);
        // Entry index 2 of the chart holds the count of reminders not done yet; the single undone
        // reminder of today gives 1.
        assertEquals(1f, chart.getData().getDataSet().getEntryForIndex(2).getValue(), 0f); // not done yet

        // Touching the title opens the calendar for a result; the date returned through
        // receiveResult becomes the day shown.
        click(main.findViewById(R.id.ll_title_touch));
        ShadowActivity.IntentForResult calendar = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CalendarViewActivity.class.getName(), calendar.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(calendar.intent, Activity.RESULT_OK, new Intent().putExtra("date", "2026-07-04"));
        idle();
        screen = shown(main);
        // On the chosen date the list shows that day's reminder and the holiday from the copied
        // database, and not today's reminder.
        assertTrue(screen, screen.contains("Dentist") && screen.contains("Independence Day"));
        assertFalse(screen, screen.contains("Water the plants"));
    }

    @Test
    public void dateMovesByPrevNextWeekStripAndToday() {
        // prevNextMainIcon 1 makes the previous and next buttons visible on the main screen.
        ctx.getSharedPreferences("appSetting", 0).edit().putInt("prevNextMainIcon", 1).commit();
        String tomorrow = ReminderUtils.getNextDate(today);
        remind("Today's task", today, "", "ONE_DAY");
        remind("Tomorrow's task", tomorrow, "", "ONE_DAY");
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.dateNextButton.getVisibility());
        click(main.dateNextButton);
        // Next moves the selected date by exactly one day, and the list shows that day's reminders
        // only.
        assertEquals(tomorrow, main.selectedDate);
        assertTrue(shown(main).contains("Tomorrow's task"));
        assertFalse(shown(main).contains("Today's task"));
        click(main.datePrevButton);
        assertTrue(shown(main).contains("Today's task"));

        click(main.dateNextButton);
        // The today button returns the selection to today from any other day.
        click(main.findViewById(R.id.tv_today));
        assertEquals(today, main.selectedDate);
        // The view of the week strip's current page; each day cell's text view carries its date
        // string as a tag.
        View strip = main.pageAdapters[main.currentPageIndex];
        int[] days = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7};
        int[] cells = {R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7};
        String other = null;
        for (int i = 0; i < 7; i++) {
            String day = (String) strip.findViewById(days[i]).getTag();
            // Clicks the first cell of the strip whose date is not today, so the selection must
            // move to that date.
            if (!day.equals(today) && other == null) {
                other = day;
                click(strip.findViewById(cells[i]));
            }
        }
        assertEquals(other, main.selectedDate);
        // The title shows the chosen date formatted by getTitleDateFormat for English.
        assertEquals(StringUtil.getTitleDateFormat(ctx, "en", other, 0, 0), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(shown(main).contains("Today's task"));
    }

    @Test
    public void weekStripStartingOnSundayShowsTheWeekOfAChosenSunday() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The calendar row of settings starts CalendarSettingActivity, which is built from that
        // same intent.
        click(settings.calRow);
        CalendarSettingActivity s = Robolectric.buildActivity(CalendarSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Clicking the week start row stores 1 in weekCalendarStartItem.
        click(s.weekStartLayout);
        assertEquals(1, ctx.getSharedPreferences("appSetting", 0).getInt("weekCalendarStartItem", 0));
        // Opens main on a chosen Sunday through the "date" extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra("date", "2026-12-27")).setup().get();
        idle();
        View strip = main.pageAdapters[main.currentPageIndex];
        String first = (String) strip.findViewById(R.id.tv_day1).getTag();
        String last = (String) strip.findViewById(R.id.tv_day7).getTag();
        // The setting is switched back before the assertions, so it is restored even when they
        // fail.
        click(s.weekStartLayout); // back to Monday, for the screens of later tests
        // With a Sunday start the chosen Sunday is the first cell and the Saturday six days later,
        // in the next year, is the last.
        assertEquals("2026-12-27", first);
        assertEquals("2027-01-02", last);
    }

    private static void swipe(View row, int dx) {
        // The events go to the row's swipe_layout, not to the row itself.
        View swipe = row.findViewById(R.id.swipe_layout);
        long t = SystemClock.uptimeMillis();
        // Starts at x 240, the middle of the 480-wide row, moves halfway and then the full dx, and
        // lifts there; a positive dx swipes to the right.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 240 + dx / 2f, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 240 + dx, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 240 + dx, 10, 0));
        idle();
    }

    @Test
    public void reminderIsDeferredRestoredTickedAndFinishedBySwipe() {
        // A one-day reminder with one unticked checklist step stored under its schIdx for today.
        int schIdx = remind("Pay rent", today, "", "ONE_DAY").schIdx;
        CheckItem step = new CheckItem();
        step.text = "Transfer";
        step.checkYn = "0";
        ArrayList<CheckItem> steps = new ArrayList<>();
        steps.add(step);
        dao.setCheckBox_Direct(steps, schIdx, today, true, "REMIND", "");
        MainActivity main = start();

        // Defer sets the reminder's checkYn to 2 and the button turns into the restore label; a
        // second click sets it back to 0.
        click(row(main, 1).itemView.findViewById(R.id.tv_defer));
        assertEquals(2, dao.getRemindArr(today).get(0).checkYn);
        assertEquals(ctx.getString(R.string.remind_restore), ((TextView) row(main, 1).itemView.findViewById(R.id.tv_defer)).getText().toString());
        click(row(main, 1).itemView.findViewById(R.id.tv_defer));
        assertEquals(0, dao.getRemindArr(today).get(0).checkYn);

        // Expanding the row shows its checklist, and ticking the step stores "1" and updates the
        // count to "(1/1)".
        click(row(main, 1).itemView.findViewById(R.id.rl_more));
        click(row(main, 1).itemView.findViewById(R.id.ll_check));
        assertEquals("1", dao.getRemindArr(today).get(0).checkItemArr.get(0).checkYn);
        assertEquals("(1/1)", ((TextView) row(main, 1).itemView.findViewById(R.id.tv_checkbox_count)).getText().toString());

        // A right swipe finishes the reminder: checkYn becomes 1 and position 1 becomes the group
        // title row of finished items, with its swipe area hidden.
        swipe(row(main, 1).itemView, 300);
        assertEquals(1, dao.getRemindArr(today).get(0).checkYn);
        assertEquals(ctx.getString(R.string.remind_finish), ((TextView) row(main, 1).itemView.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("the Done row shows its title only", View.GONE, row(main, 1).itemView.findViewById(R.id.swipe_layout).getVisibility());
        // The finished reminder moves to position 2 and shows its cancel line; swiping it again
        // returns checkYn to 0.
        assertEquals(View.VISIBLE, row(main, 2).itemView.findViewById(R.id.tv_content_cancel).getVisibility());
        swipe(row(main, 2).itemView, 300);
        assertEquals(0, dao.getRemindArr(today).get(0).checkYn);
    }

    @Test
    public void rowsOpenTheirEditorAndTheListFollowsTheSavedResult() {
        remind("Dentist", today, "", "ONE_DAY");
        pinned("MEMO", "Shopping list");
        pinned("DDAY", "Trip");
        MainActivity main = start();

        // Tapping the drag handle opens the editor with request code 100, menu "REMIND" and the
        // event in the remindItem extra.
        tap(row(main, 1).itemView.findViewById(R.id.drag_view));
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        assertEquals("REMIND", open.intent.getStringExtra("menu"));
        assertEquals("Dentist", ((ScheduleEvent) open.intent.getSerializableExtra("remindItem")).content);
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, open.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Dentist at 3");
        // Saving shows a dialog whose first button confirms; the editor's result is then fed back
        // so main reloads and shows the new content.
        click(editor.findViewById(R.id.rl_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1));
        shadowOf(main).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        assertTrue(shown(main).contains("Dentist at 3"));

        // Both cards are found before any click; a memo card opens its editor with menu "MEMO",
        // and a D-day card passes its event as remindItem.
        View dday = card(main, "Trip");
        View memo = card(main, "Shopping list");
        click(memo.findViewById(R.id.drag_view));
        assertEquals("MEMO", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("menu"));
        click(dday.findViewById(R.id.drag_view));
        assertEquals("Trip", ((ScheduleEvent) shadowOf(main).getNextStartedActivityForResult().intent.getSerializableExtra("remindItem")).content);
    }

    @Test
    public void pinnedMemoIsUnpinnedDdayDeletedAndARepeatDeletedThisDayThenAll() {
        pinned("MEMO", "Shopping list");
        pinned("DDAY", "Trip");
        // Seven steps of getNextDate give the same weekday one week later.
        String nextWeek = today; for (int i = 0; i < 7; i++) nextWeek = ReminderUtils.getNextDate(nextWeek);
        ScheduleEvent first = remind("Swim", today, "", "WEEK");
        ScheduleEvent second = remind("Swim", nextWeek, "", "WEEK");
        // Giving the second reminder the first one's schIdx joins the two into one weekly series.
        dao.setSchIdx(second.idx, first.schIdx);
        MainActivity main = start();

        // The pin button unpins the memo, so it leaves the pinned list and the header.
        click(card(main, "Shopping list").findViewById(R.id.tv_pin));
        assertTrue(dao.getPinDataArr("MEMO").isEmpty());
        assertFalse(shown(main).contains("Shopping list"));
        // Deleting a D-day card needs the dialog's first button to confirm.
        click(card(main, "Trip").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1));
        assertTrue(dao.getPinDataArr("DDAY").isEmpty());

        click(row(main, 1).itemView.findViewById(R.id.tv_delete));
        // The first button of the repeat dialog deletes only the shown day's reminder, so next
        // week's copy remains.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1)); // this day only
        assertTrue(dao.getRemindArr(today).isEmpty());
        assertEquals(1, dao.getRemindArr(nextWeek).size());
        assertFalse(shown(main).contains("Swim"));
        // Sets the date and reloads directly instead of stepping through the UI.
        main.selectedDate = nextWeek;
        main.listReload();
        click(row(main, 1).itemView.findViewById(R.id.tv_delete));
        // The third button deletes every reminder of the series, leaving none under the first
        // schIdx.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn3)); // all
        assertTrue(dao.getRemindSchArr(first.schIdx).isEmpty());
    }

    @Test
    public void habitRowOpensTheHabitDetail() {
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.content = "Run";
        // data4 "Y" is what makes the row a habit, which adds the habit tracker title to the
        // expanded row.
        ev.data4 = "Y";
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = today;
        ev.eventFlag = "ONE_DAY";
        // Stored without setSchIdx, since only the habit link is needed here.
        dao.setRemind(ev);
        MainActivity main = start();
        click(row(main, 1).itemView.findViewById(R.id.rl_more));
        click(row(main, 1).itemView.findViewById(R.id.ll_habit_tracker_title));
        Intent habit = shadowOf(main).getNextStartedActivity();
        assertEquals(HabitDetailActivity.class.getName(), habit.getComponent().getClassName());
        // The habit detail receives the reminder's content and its start date.
        assertEquals("Run", habit.getStringExtra("content"));
        assertEquals(today, habit.getStringExtra("startDate"));
    }

    @Test
    public void longPressOnTheTimeButtonSortsByTimeAndDragMovesARow() throws Exception {
        remind("Late", today, "18:00", "ONE_DAY");
        remind("Early", today, "07:00", "ONE_DAY");
        remind("Noon", today, "12:00", "ONE_DAY");
        MainActivity main = start();
        // A long press on the time button sorts the day's reminders by time and saves that order,
        // earliest first.
        assertTrue(main.timeTrackerButton.performLongClick());
        idle();
        assertEquals(List.of("Early", "Noon", "Late"), contents(dao.getRemindArr(today)));

        // ItemTouchHelper keeps its callback in the private field mCallback; reading it by
        // reflection lets the test drive a drag without real touch gestures.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(main.itemTouchHelper);
        RecyclerView list = main.findViewById(R.id.lv_info);
        // Positions 1 to 3 hold the list's three reminders, so position 3 is the latest one.
        RecyclerView.ViewHolder moving = row(main, 3);
        // Moving the row up one place and then one more puts it first; clearView ends the drag,
        // after which the new order is stored.
        callback.onMove(list, moving, row(main, 2));
        callback.onMove(list, moving, row(main, 1));
        callback.clearView(list, moving);
        idle();
        assertEquals(List.of("Late", "Early", "Noon"), contents(dao.getRemindArr(today)));
    }

    /**
     * Lists the events' contents in their stored order, so whole orderings can be compared with
     * List.of.
     */
    private static List<String> contents(ArrayList<ScheduleEvent> items) {
        List<String> out = new ArrayList<>();
        for (ScheduleEvent e : items) out.add(e.content);
        return out;
    }

    @Test
    public void pinnedMemoCardExpandsTicksItsListAndOpensPhotoPlaceAndLink() {
        // A pinned memo with a place, coordinates and a link in data2, so its card has location
        // and link views.
        ScheduleEvent memo = new ScheduleEvent();
        memo.menu = "MEMO";
        memo.content = "Shopping list";
        memo.flag = "Y";
        memo.location = "City Hall";
        memo.lat = "37.56";
        memo.lon = "126.97";
        memo.data2 = "https://shop.example";
        dao.setMemo(memo);
        int idx = dao.getMemoLastIdx();
        // A checklist item and a photo tied to the memo's idx with an empty useDate, so they
        // belong to the memo and not to a day.
        CheckItem milk = new CheckItem();
        milk.schIdx = idx;
        milk.text = "Milk";
        milk.checkYn = "0";
        milk.useDate = "";
        milk.menu = "MEMO";
        dao.setCheckBox(milk);
        PhotoItem2 photo = new PhotoItem2();
        photo.schIdx = idx;
        photo.photo = "/data/data/kr.co.cysaria.myremind/photo/receipt.jpg";
        photo.useDate = "";
        photo.menu = "MEMO";
        dao.setPhoto(photo);
        MainActivity main = start();

        View card = card(main, "Shopping list");
        // The card starts collapsed; expanding it shows the details and stores openYn 1.
        assertEquals(View.GONE, card.findViewById(R.id.expandableLayout).getVisibility());
        click(card.findViewById(R.id.rl_more));
        assertEquals(View.VISIBLE, card.findViewById(R.id.expandableLayout).getVisibility());
        assertEquals(1, dao.getPinDataArr("MEMO").get(0).openYn);
        // Ticking the item stores "1" and updates the count to "(1/1)".
        click(card.findViewById(R.id.ll_check));
        assertEquals("1", dao.getPinDataArr("MEMO").get(0).checkItemArr.get(0).checkYn);
        assertEquals("(1/1)", ((TextView) card.findViewById(R.id.tv_checkbox_count)).getText().toString());

        // The photo opens PhotoDetailActivity, and the place passes its latitude as the "lat"
        // extra.
        click(card.findViewById(R.id.iv_photo1));
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photos.getComponent().getClassName());
        click(card.findViewById(R.id.tv_location));
        assertEquals("37.56", shadowOf(main).getNextStartedActivity().getStringExtra("lat"));
        // The link opens an ACTION_VIEW intent carrying the stored address as its data.
        click(card.findViewById(R.id.tv_link));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example", link.getDataString());

        // Collapsing the card stores openYn 0 again.
        click(card.findViewById(R.id.rl_more));
        assertEquals(0, dao.getPinDataArr("MEMO").get(0).openYn);
    }

    @Test
    public void diaryNoteWrittenFromTheLongPressShowsAsPreviewThatReopensIt() {
        MainActivity main = start();
        // The long press opens the diary editor for result code 300; its result is fed back below.
        assertTrue(main.addButton.performLongClick());
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(300, ask.requestCode);
        DiaryEditActivity diary = Robolectric.buildActivity(DiaryEditActivity.class, ask.intent).setup().get();
        ((EditText) diary.findViewById(R.id.et_diary)).setText("Didn't sleep");
        // Confirming with tv_ok sets the result that receiveResult hands back to main.
        click(diary.findViewById(R.id.tv_ok));
        shadowOf(main).receiveResult(ask.intent, shadowOf(diary).getResultCode(), shadowOf(diary).getResultIntent());
        idle();

        // The header then holds a diary preview with the written text and the today-diary label.
        View preview = card(main, "Didn't sleep");
        assertTrue(StartJobsTest.screenText(preview).contains(ctx.getString(R.string.today_diary_s)));
        // Touching the preview line reopens the diary with the text as diaryStart and flag "S".
        click(preview.findViewById(R.id.ll_diary_line));
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("Didn't sleep", again.intent.getStringExtra("diaryStart"));
        assertEquals("S", again.intent.getStringExtra("flag"));
    }

    @Test
    public void timeButtonOpensTheLastUsedTimeViewAndHabitButtonTheBoard() {
        MainActivity main = start();
        // With no time view used yet, the time button opens the time tracker view.
        click(main.timeTrackerButton);
        assertEquals(TimeTrackerViewActivity.class.getName(), started(main));
        // Opening the timetable once changes what the time button opens next: the timetable
        // itself, with today as its "date" extra.
        Robolectric.buildActivity(TimeTableActivity.class, new Intent().putExtra("date", today)).setup();
        click(main.timeTrackerButton);
        Intent table = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeTableActivity.class.getName(), table.getComponent().getClassName());
        assertEquals(today, table.getStringExtra("date"));
        // The habit button opens the habit board.
        click(main.habitButton);
        assertEquals(HabitDetailViewActivity.class.getName(), started(main));
    }

    @Test
    public void drawerOpensAndEachRowOpensItsScreen() {
        MainActivity main = start();
        click(main.menuLayout);
        // The drawer opens with an animation; for up to 20 rounds the clock is advanced 100
        // milliseconds and computeScroll is run until the drawer reports open.
        for (int i = 0; i < 20 && !main.drawerLayout.isDrawerOpen(main.drawerContainer); i++) {
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 100);
            main.drawerLayout.computeScroll();
            idle();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(main.drawerContainer));
        // The eleven drawer rows and the eleven screens line up by index, so each row must be
        // visible and start the screen at its index.
        View[] rows = {main.slideMenuLayout1, main.slideMenuLayout2, main.slideMenuLayout3, main.slideMenuLayout4, main.slideMenuLayout5,
                main.slideMenuLayout6, main.slideMenuLayout7, main.slideMenuLayout8, main.slideMenuLayout9, main.slideMenuLayout10, main.slideMenuLayout11};
        Class<?>[] screens = {GroupListActivity.class, MemoListActivity.class, DdayListActivity.class, CalendarViewActivity.class,
                SearchActivity.class, LedgerMainActivity.class, LedgerCalendarViewActivity.class, DiaryEditActivity.class,
                ColorSettingActivity.class, WidgetSettingActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, rows[i].getVisibility());
            click(rows[i]);
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void quickSlotsAddALedgerEntryAndCloseEveryOpenItem() {
        // Runs the purchase path from ServerJobsTest first.
        ServerJobsTest.buy();
        // Places the ledger-add action in quick slot 1 and the close-all action in slot 2.
        quick("LEDGER_ADD", "1");
        quick("ALL_CLOSE", "2");
        ScheduleEvent open = remind("Dentist", today, "", "ONE_DAY");
        // Marks the reminder open, so the close-all slot has an item to close.
        dao.setCommentOpen(open.idx, 1);
        addLedger("Home");
        addLedger("Trip");
        MainActivity main = start();

        // Slot 1 first asks for a ledger through LedgerSelectActivity; picking position 1 selects
        // the second ledger added.
        click(main.quickMenuLayout1);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LedgerSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        LedgerSelectActivity select = Robolectric.buildActivity(LedgerSelectActivity.class, pick.intent).setup().get();
        ((ListView) select.findViewById(R.id.lv_info)).performItemClick(null, 1, 1);
        // Returning the selection makes main open the ledger entry editor with request code 500
        // for the chosen ledger on today.
        shadowOf(main).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ShadowActivity.IntentForResult entry = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(500, entry.requestCode);
        LedgerDetailEditActivity edit = Robolectric.buildActivity(LedgerDetailEditActivity.class, entry.intent).setup().get();
        assertEquals("Trip", edit.ledgerName);
        assertEquals(today, edit.currentDate);

        assertEquals(1, dao.getRemindArr(today).get(0).openYn);
        // Slot 2 closes every open item, so the reminder's openYn falls from 1 to 0.
        click(main.quickMenuLayout2);
        assertEquals(0, dao.getRemindArr(today).get(0).openYn);
    }

    private void quick(String target, String slot) {
        // Stores a quick-menu setting row: data1 and data2 mark it as such, data3 and data4 hold
        // the action and data5 the slot.
        PhotoItem item = new PhotoItem();
        item.data1 = "QUICK_MENU";
        item.data2 = "QUICK_MENU_SETTING";
        item.data3 = target;
        item.data4 = target;
        item.data5 = slot;
        dao.setMultiInfo(item);
    }

    private void addLedger(String name) {
        // Adds a ledger through the UI: the add button of the ledger list starts the edit screen
        // for a result, which is built from that intent and saved with the given title.
        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", today)).setup().get();
        click(list.findViewById(R.id.bt_add));
        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_title)).setText(name);
        click(edit.findViewById(R.id.rl_save));
    }

    /** The pinned memo or D-day card of the day's header that shows the text. */
    private static View card(MainActivity main, String text) {
        // Only direct children of contentLayout2 are checked, and the first whose text contains
        // the given text is returned; no match fails the test with the text named.
        for (int i = 0; i < main.contentLayout2.getChildCount(); i++) {
            View c = main.contentLayout2.getChildAt(i);
            if (StartJobsTest.screenText(c).contains(text)) return c;
        }
        throw new AssertionError("no card " + text);
    }

    /**
     * Depth-first search that returns the first view of the type, v itself included, or null when
     * none of its descendants matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }


}
