/*
 * Drives the app's launch under Robolectric and checks what it leaves in the database and on the
 * main screen. The static start() mimics a launcher start. It builds the splash, goes through the
 * permission screen when the "permiCheck" preference records no version, polls the main looper
 * until a MainActivity intent appears, then builds that activity. screenText() flattens the
 * visible text of a view tree so tests can search it. Each test stores rows through RemindDao,
 * calls start(), then reads the DAO again, so the order store, start, assert matters.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import app.model.AlarmItem;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.RemindDbHelper;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;

/** Start of the app (JOBS.md §1): SplashActivity seeds the defaults and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private Application app;
    private RemindDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The DAO is built on the same application the activities run in, so it reads the rows
        // they write.
        dao = new RemindDao(app);
    }

    /** Starts the splash as the launcher does and follows it to MainActivity, granting permissions when asked (only on a first start). */
    static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the permission library's provider before any screen that may ask for
        // permissions.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // A missing permiVer reads as 0, which marks a first start; the assertion below requires
        // the splash to show tv_permi exactly then and hide it otherwise.
        boolean firstStart = app.getSharedPreferences("permiCheck", 0).getInt("permiVer", 0) == 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 300 ms of posted main-thread work so the splash has settled its views before
        // tv_permi is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View permi = splash.findViewById(R.id.tv_permi);
        assertEquals("permission screen shown", firstStart, permi.isShown());
        if (firstStart) {
            // The click starts the permission activity. Its intent is captured, both permissions
            // are granted in the shadow first, and only then is the activity built from that
            // intent, so it finds them already granted.
            permi.performClick();
            Intent ask = shadowOf(app).getNextStartedActivity();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        }
        Intent next = null;
        // Polls at most 40 times, 100 ms apart (4 s of simulated time). Each round drains every
        // started intent and keeps the last one aimed at MainActivity; intents for other
        // activities are dropped.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(started.getComponent().getClassName())) next = started;
            }
        }
        assertNotNull("splash opened no MainActivity", next);
        // Built from the splash's own intent so any extras it carries reach MainActivity; the
        // idle() that follows runs work posted during setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /**
     * Depth-first: each shown TextView adds its text and a newline, then a ViewGroup's children
     * follow in order. Visible texts "A" and "B" in one row give "A\nB\n". isShown() also checks
     * ancestors, so text under a hidden parent is skipped.
     */
    static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(screenText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void firstStartSeedsDefaultsAndSecondStartKeepsThem() {
        // start() twice in one test. The same counts after the second call (1 setting row, 1
        // group, 11 menu entries) show defaults are not added again. On the second call firstStart
        // is read from the preference the first run left.
        start();
        assertEquals(1, dao.getSettingCount());
        assertEquals(1, dao.getGroupItemArr().size());
        assertEquals(11, dao.getSlidingMenuList().size());
        assertEquals("#FD7065", app.getSharedPreferences("appSetting", 0).getString("topBgColor", ""));

        start();
        assertEquals(1, dao.getSettingCount());
        assertEquals(1, dao.getGroupItemArr().size());
        assertEquals(11, dao.getSlidingMenuList().size());
    }

    @Test
    public void reminderStoredForTodayIsListedOnMain() {
        // Stored before start() with today's dates, so the reminder falls on the day the main
        // screen opens on.
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.schIdx = 1;
        ev.content = "Water the plants";
        ev.eventStartDate = StringUtil.currentDate();
        ev.eventEndDate = StringUtil.currentDate();
        dao.setRemind(ev);

        MainActivity main = start();
        // Searching the whole decor view keeps the check independent of which view shows the text.
        String shown = screenText(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Water the plants"));
    }

    @Test
    public void pastAlarmIsDeletedAtStart() {
        // A 2020-01-01 alarm is in the past whenever the test runs, so start() must remove it.
        AlarmItem past = new AlarmItem();
        past.schIdx = 1;
        past.schGroupIdx = 1;
        past.alarmFlag = "S";
        past.alarmDate = "2020-01-01";
        past.alarmTime = "09:00";
        past.regDate = StringUtil.dtCurrent();
        ArrayList<AlarmItem> list = new ArrayList<>();
        list.add(past);
        dao.setAlarm(list);
        // Precondition: the row exists before the start, so the zero afterwards is due to the
        // start.
        assertEquals(1, dao.getAllAlarm().size());

        start();
        assertEquals(0, dao.getAllAlarm().size());
    }

    @Test
    public void startOverADatabaseOfTheFirstVersionSeedsTheDefaults() {
        // The database a version-1 install left behind.
        app.getDatabasePath("myremindDB").getParentFile().mkdirs();
        // Creates the schema with the helper's own onCreate and stamps version 1. The app's helper
        // then finds an existing version-1 database, not an empty file, and the assertions show
        // the defaults still appear.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("myremindDB"), null);
        new RemindDbHelper(app).onCreate(old);
        // Closing releases the file before the app opens it through its helper.
        old.setVersion(1);
        old.close();

        start();
        assertEquals(1, dao.getSettingCount());
        assertEquals(1, dao.getGroupItemArr().size());
        assertEquals(11, dao.getSlidingMenuList().size());
    }
}
