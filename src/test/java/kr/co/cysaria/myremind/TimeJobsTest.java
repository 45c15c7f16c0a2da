/*
 * Robolectric tests that drive the time tracker, day view, time table, capture and settings
 * screens by clicks, then read back what was stored through RemindDao, the database helper and
 * shared preferences. setUp loads the user data and inserts one reminder row, and its index is
 * passed to the tracker as both idx and schIdx. Most tests start from planAndTrack, which plans
 * nine ten-minute blocks and tracks six on that reminder and then saves. The tap helpers build an
 * hour row from the tracker's adapter and click its block views, idling the main looper after each
 * click so posted work runs before the next step. The last tests check how slots are shared
 * between two reminders, and how delete and reset drop stored minutes.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.RemindDbHelper;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.activity.ChartSettingActivity;
import kr.co.cysaria.myremind.activity.TimeTableActivity;
import kr.co.cysaria.myremind.activity.TimeTableCaptureActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerCaptureActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerViewActivity;

/**
 * One test a job of JOBS.md §9 (time tracker, day view, time table, capture, tracker and chart
 * settings), then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeJobsTest {
    /**
     * All tests work on this one day; the time table test expects the next-day button to move it
     * exactly one day forward.
     */
    static final String DATE = "2024-05-14";
    /**
     * Block views of one hour row in order: index b is the b-th ten-minute block, so clicking all
     * six covers a whole hour.
     */
    static final int[] BLOCKS = {R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4, R.id.rl_item5, R.id.rl_item6};
    Context ctx;
    /**
     * Row id from the insert in setUp, shared by every test as the reminder that owns the stored
     * plan and tracking.
     */
    int remindIdx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Fills the static AppSettings values from storage; the tracker-settings test calls it
        // again to see what a later read returns.
        ReminderUtils.loadUserData(ctx);
        SQLiteDatabase db = new RemindDbHelper(ctx).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("menu", "REMIND");
        v.put("start_date", DATE);
        v.put("end_date", DATE);
        v.put("content", "Study");
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and it is
        // narrowed to int to match the int extras.
        remindIdx = (int) db.insert("REMIND_T", null, v);
        db.close();
    }

    /** Opens the tracker as the editor does for a stored reminder. */
    TimeTrackerActivity openTracker() {
        // isRepeat false lets save finish at once; the repeat test shows that true puts a scope
        // dialog first.
        Intent i = new Intent(ctx, TimeTrackerActivity.class).putExtra("date", DATE)
                .putExtra("idx", remindIdx).putExtra("schIdx", remindIdx).putExtra("isRepeat", false);
        return Robolectric.buildActivity(TimeTrackerActivity.class, i).setup().get();
    }

    TimeTrackerViewActivity openDayView() {
        return Robolectric.buildActivity(TimeTrackerViewActivity.class,
                new Intent(ctx, TimeTrackerViewActivity.class).putExtra("date", DATE)).setup().get();
    }

    TimeTableActivity openTable() {
        // visible() attaches the window so the screen lays out its hour rows, which the table
        // tests count.
        TimeTableActivity t = Robolectric.buildActivity(TimeTableActivity.class,
                new Intent(ctx, TimeTableActivity.class).putExtra("date", DATE)).setup().visible().get();
        // Runs work the screen posted while starting, before any test reads the hour rows.
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    /** Taps the first n ten-minute blocks of an hour row. */
    void tap(TimeTrackerActivity a, int hour, int n) {
        // The list position is the hour, so hour 9 is the tenth row; a null convertView makes the
        // adapter build a fresh row each call.
        View row = a.adapter.getView(hour, null, a.listView);
        for (int b = 0; b < n; b++) {
            // Blocks are clicked from the first one onward; n above six would run past BLOCKS.
            row.findViewById(BLOCKS[b]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void clickOk() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plans 09:00-10:30 and tracks 09:00-10:00, then saves. */
    void planAndTrack() {
        TimeTrackerActivity a = openTracker();
        // ll_plan makes the following taps count as plan, and ll_tracker below makes them count as
        // tracking.
        a.findViewById(R.id.ll_plan).performClick();
        tap(a, 9, 6);
        // Nine planned blocks in all: 6 + 3 = 9, times ten minutes = 90, which the reopened
        // tracker shows as "1:30".
        tap(a, 10, 3);
        a.findViewById(R.id.ll_tracker).performClick();
        tap(a, 9, 6);
        a.findViewById(R.id.rl_save).performClick();
        // A non-repeating reminder finishes on save with no dialog.
        assertTrue(a.isFinishing());
    }

    @Test
    public void planAndTrackingAreSavedAndComeBack() {
        planAndTrack();
        TimeTrackerActivity again = openTracker();
        // Totals read hours:minutes with the minutes unpadded, so the six tracked blocks, 60
        // minutes, read "1:0".
        assertEquals("1:30", again.getAllTotalTime());
        assertEquals("1:0", again.getTotalTime());
        // Hour 10 got three planned blocks and no tracked ones; these fields show where the plan
        // ends in that row and that tracking left it empty.
        assertEquals(1, again.planItems.get(10).min30);
        assertEquals(0, again.planItems.get(10).min31);
        assertEquals(0, again.trackerItems.get(10).min1);
    }

    @Test
    public void dayViewShowsTotalsAndDeleteEmptiesThem() {
        planAndTrack();
        TimeTrackerViewActivity v = openDayView();
        // The day view joins both totals in one line: 90 minutes read "1h 30m" and 60 minutes read
        // only "1h".
        assertEquals(ctx.getString(R.string.time_plan) + " - 1h 30m  |  " + ctx.getString(R.string.time_tracker) + " - 1h",
                v.totalText.getText().toString());
        v.findViewById(R.id.rl_more).performClick();
        // Delete sits in the second popup and asks for confirmation, which clickOk gives.
        v.secondPopup.getContentView().findViewById(R.id.ll_delete).performClick();
        clickOk();
        assertTrue(v.isFinishing());
        assertNull(new RemindDao(ctx).getTimePlan(DATE));
        v = openDayView();
        // A day view opened after the delete sums both totals to zero.
        assertEquals(0, v.planTotal + v.trackerTotal);
    }

    @Test
    public void timeTableShowsTheHourRowsAndMovesBetweenDays() {
        planAndTrack();
        TimeTableActivity t = openTable();
        // Hour 9 holds planned and tracked blocks, so its row has children, while hour 11 has
        // none.
        assertTrue(t.hour9Row.getChildCount() > 0);
        assertEquals(0, t.hour11Row.getChildCount());
        t.findViewById(R.id.rl_next).performClick();
        // rl_next moves the screen to the following day, and hour 9 empties because nothing is
        // stored for that day.
        assertEquals("2024-05-15", t.currentDate);
        assertEquals(0, t.hour9Row.getChildCount());
    }

    @Test
    public void captureFromTableAndDayViewWritesImages() {
        planAndTrack();
        TimeTableActivity t = openTable();
        t.findViewById(R.id.rl_more).performClick();
        t.popupWindow.getContentView().findViewById(R.id.ll_capture).performClick();
        // The capture item starts the capture screen, which is then built from the very intent the
        // table sent.
        save(Robolectric.buildActivity(TimeTableCaptureActivity.class, shadowOf(t).getNextStartedActivity()).setup().visible().get());
        TimeTrackerViewActivity v = openDayView();
        v.findViewById(R.id.rl_more).performClick();
        v.secondPopup.getContentView().findViewById(R.id.ll_capture).performClick();
        save(Robolectric.buildActivity(TimeTrackerCaptureActivity.class, shadowOf(v).getNextStartedActivity()).setup().visible().get());
        ShadowContentResolver r = shadowOf(ctx.getContentResolver());
        // Each capture save writes one image row through the content resolver, so two saves give
        // two inserts, the second from the day view.
        assertEquals(2, r.getInsertStatements().size());
        assertTrue(r.getInsertStatements().get(1).getContentValues()
                .getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME).endsWith(".jpg"));
    }

    void save(android.app.Activity capture) {
        // Lets the capture screen finish its posted drawing before the save tap.
        shadowOf(Looper.getMainLooper()).idle();
        capture.findViewById(R.id.rl_save).performClick();
        // The 200 ms wait runs work the save posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    @Test
    public void trackerSettingsAreStoredAndReadByTheTracker() {
        openTracker(); // the first tracker screen writes the default settings row
        TimeTrackerSettingActivity s = Robolectric.buildActivity(TimeTrackerSettingActivity.class).setup().get();
        // Chooses the custom option, taps its icon and confirms the dialog; leaving through
        // rl_main_icon then stores the choice.
        s.findViewById(R.id.ll_custom_check).performClick();
        s.findViewById(R.id.iv_custom).performClick();
        clickOk();
        s.findViewById(R.id.rl_main_icon).performClick();
        assertEquals("S", new RemindDao(ctx).getTimeTrackerSetting().data3);
        // A tracker opened after the change reads the stored setting and shows white lines.
        assertEquals("#FFFFFF", openTracker().lineColor);
        ReminderUtils.loadUserData(ctx);
        // Reloaded user data sees main icon 0.
        assertEquals(0, AppSettings.timeTrackerMainIcon);
    }

    @Test
    public void chartSettingIsStoredAndReadByTheTimeTable() {
        ChartSettingActivity c = Robolectric.buildActivity(ChartSettingActivity.class).setup().get();
        c.findViewById(R.id.rl_time_chart).performClick();
        // The default of 1 passed to getInt makes the assertion fail unless a single tap really
        // wrote 0 under isTimeChart.
        assertEquals(0, ctx.getSharedPreferences("appSetting", 0).getInt("isTimeChart", 1));
        // Reloaded so the table reads the new value rather than the one loaded in setUp.
        ReminderUtils.loadUserData(ctx);
        TimeTableActivity t = openTable();
        assertEquals(0, t.isTimeChart);
        // With isTimeChart 0 the table hides its chart layout.
        assertEquals(View.GONE, t.findViewById(R.id.ll_time_chart).getVisibility());
    }

    // Rules the jobs rest on: new and repeating reminders, slot ownership, delete and reset.

    int addReminder() {
        // Unlike the reminder in setUp, this one is stored with a start date only and no end date.
        SQLiteDatabase db = new RemindDbHelper(ctx).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("menu", "REMIND");
        v.put("start_date", DATE);
        v.put("content", "Other");
        int idx = (int) db.insert("REMIND_T", null, v);
        db.close();
        return idx;
    }

    TimeTrackerActivity open(Intent i) {
        return Robolectric.buildActivity(TimeTrackerActivity.class, i).setup().get();
    }

    Intent trackerIntent(int idx) {
        // No isRepeat extra, so these tracker screens save like the non-repeating one.
        return new Intent(ctx, TimeTrackerActivity.class).putExtra("date", DATE).putExtra("idx", idx).putExtra("schIdx", idx);
    }

    /** Plans the whole hour for reminder idx and saves. */
    void planHour(int idx, int hour) {
        TimeTrackerActivity a = open(trackerIntent(idx));
        a.findViewById(R.id.ll_plan).performClick();
        tap(a, hour, 6);
        a.findViewById(R.id.rl_save).performClick();
    }


    @Test
    public void newReminderGetsThePlanBackWithoutWriting() {
        // idx 0 with isInsert true stands for a reminder not yet stored: save hands the plan back
        // as the activity result instead of writing it.
        TimeTrackerActivity a = open(trackerIntent(0).putExtra("isInsert", true));
        // Three blocks are tapped without choosing a mode; the result below counts them as plan, 3
        // × 10 = 30 minutes, "0:30".
        tap(a, 9, 3);
        a.findViewById(R.id.rl_save).performClick();
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("0:30", s.getResultIntent().getStringExtra("timeCheck"));
        PhotoItem plan = (PhotoItem) s.getResultIntent().getSerializableExtra("planItem");
        assertEquals("TIME_PLAN", plan.data1);
        // Nothing reaches the database for this day.
        assertNull(new RemindDao(ctx).getTimePlan(DATE));
    }

    @Test
    public void repeatingReminderAsksForTheScopeAndThisDayOnlySaves() {
        // isRepeat true makes save show infoDialog instead of finishing, hence the isFinishing
        // check right after the save tap.
        TimeTrackerActivity a = open(trackerIntent(remindIdx).putExtra("isRepeat", true));
        a.findViewById(R.id.ll_plan).performClick();
        tap(a, 9, 6);
        a.findViewById(R.id.rl_save).performClick();
        assertFalse(a.isFinishing());
        // The dialog's second button saves and finishes; six planned blocks then read "1:0" in a
        // new tracker.
        a.infoDialog.findViewById(R.id.tv_btn2).performClick();
        assertTrue(a.isFinishing());
        assertEquals("1:0", open(trackerIntent(remindIdx)).getAllTotalTime());
    }

    @Test
    public void slotsOfAnotherReminderAreLeftAloneAndASecondTapClears() {
        planHour(remindIdx, 9);
        int other = addReminder();
        // A second reminder opens the same day, where hour 9 is already planned by the first.
        TimeTrackerActivity b = open(trackerIntent(other));
        b.findViewById(R.id.ll_plan).performClick();
        // Tapping a block owned by the other reminder changes neither this reminder's total nor
        // the block's owner index.
        tap(b, 9, 1);
        assertEquals("0", b.getTotalTime2());
        assertEquals(remindIdx, b.planItems.get(9).minIdx1);
        // A free block at hour 11 adds ten minutes, and tapping it again clears it back to zero.
        tap(b, 11, 1);
        assertEquals("0:10", b.getTotalTime2());
        tap(b, 11, 1);
        assertEquals("0", b.getTotalTime2());
    }

    @Test
    public void deleteInTheTrackerFreesThisReminderAndDropsEmptyRecords() {
        planAndTrack();
        int other = addReminder();
        planHour(other, 11);
        TimeTrackerActivity a = open(trackerIntent(remindIdx));
        // Delete asks for confirmation; afterwards only this reminder's minutes are freed.
        a.findViewById(R.id.rl_delete).performClick();
        clickOk();
        assertTrue(a.isFinishing());
        // The tracking record held only this reminder's minutes, so it is dropped whole, while the
        // other reminder's planned hour stays as "1:0".
        assertNull(new RemindDao(ctx).getTimeTracker(DATE));
        assertEquals("1:0", open(trackerIntent(other)).getAllTotalTime());
    }

    @Test
    public void resetInTheDayViewDropsMinutesOfRemovedReminders() {
        planAndTrack();
        int other = addReminder();
        planHour(other, 11);
        assertTrue(owns(other));
        SQLiteDatabase db = new RemindDbHelper(ctx).getWritableDatabase();
        // Removing the reminder row straight from the table leaves its minutes in the stored plan
        // until the day view's reset drops them.
        db.delete("REMIND_T", "idx = ?", new String[]{"" + other});
        db.close();
        TimeTrackerViewActivity v = openDayView();
        v.findViewById(R.id.rl_more).performClick();
        v.secondPopup.getContentView().findViewById(R.id.ll_reset).performClick();
        // Reset drops only the minutes whose reminder no longer exists; setUp's reminder keeps its
        // own.
        assertFalse(owns(other));
        assertTrue(owns(remindIdx));
    }

    /** Whether the stored plan of the day holds minutes of reminder idx. */
    boolean owns(int idx) {
        PhotoItem plan = new RemindDao(ctx).getTimePlan(DATE);
        // '|' becomes ',' and commas are added at both ends, so ",idx," matches a whole entry
        // only: for idx 2 an entry 12 gives ",12,", which does not contain ",2,".
        return ("," + plan.data6.replace('|', ',') + ",").contains("," + idx + ",");
    }
}
