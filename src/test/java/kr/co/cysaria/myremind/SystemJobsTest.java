/*
 * Exercises the app's alarms, status-bar panel, PIN lock and backup through Robolectric shadows:
 * tests fire scheduled alarms, send broadcasts, build activities from captured intents and hand
 * their results back by hand. setUp stores a settings row with auto backup off. addReminder and
 * addMemo store rows as the editors do, and helpers such as armedFlags, pickSlot, tapSlot and
 * answer turn shadow state into the strings and intents the assertions compare. The RxJava
 * io-scheduler swap, the default time zone and FileProvider's static cache are all changed by some
 * tests and restored in tearDown. The panel notification uses id -1; a reminder's notification
 * uses its alarm's idx.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Consumer;

import androidx.core.content.FileProvider;

import app.model.AlarmItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.SettingItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.BackupActivity;
import kr.co.cysaria.myremind.activity.BackupSelectActivity;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.DummyActivity;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LockActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.NotiDummyActivity;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.StatusBarNotiActivity;
import kr.co.cysaria.myremind.activity.StatusBarNotiAddActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;
import kr.co.cysaria.myremind.activity.UnLockActivity;
import kr.co.cysaria.myremind.receiver.StatusNotificationReceiver;

/** Alarms, status-bar panel, lock and backup (JOBS.md §4, §5, §13, §14). */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    /**
     * Captured at class load, before any test changes it, so tearDown can restore the zone
     * smartStartAlarmRepeatsEachReplaceTheEarlierNotification sets.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private Context ctx;
    private RemindDao dao;
    private String today;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        // Today's date in the app's own format, used for alarm dates and for the date-keyed counts
        // the DAO returns.
        today = StringUtil.currentDate();
        // The settings row the splash screen writes on first run.
        SettingItem bean = new SettingItem();
        // Auto backup off with no time, so no AUTO_BACKUP alarm exists until a test switches it
        // on.
        bean.auto_backup = "N";
        bean.auto_backup_time = "";
        dao.setSetting(bean);
    }

    /** A reminder starting on date with a start alarm, stored as the editor stores it; returns the alarm. */
    private AlarmItem addReminder(String content, String date) {
        // Fields mirror a reminder from the editor: a 09:30 start with startAlarmYn 1, plus a
        // group colour for the panel cards.
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.schIdx = 1;
        ev.content = content;
        ev.eventStartDate = date;
        ev.eventEndDate = date;
        ev.eventStartTime = "09:30";
        ev.startAlarmYn = 1;
        ev.startAlarmBefore = 1;
        ev.groupColor = "#40782A";
        dao.setRemind(ev);
        // setRemind's result is not used. The stored row is read back as the first of
        // getRemindSchArr(1) to learn its generated idx, which the alarm must point to.
        ScheduleEvent stored = dao.getRemindSchArr(1).get(0);
        AlarmItem alarm = new AlarmItem();
        alarm.schIdx = stored.idx;
        alarm.schGroupIdx = 1;
        alarm.alarmFlag = "S";
        alarm.alarmDate = date;
        alarm.alarmTime = "09:30";
        alarm.regDate = StringUtil.dtCurrent();
        ArrayList<AlarmItem> list = new ArrayList<>();
        list.add(alarm);
        dao.setAlarm(list);
        // Returned as read back from the DAO, so its idx is the generated one that ReminderUtils
        // and the notification id use.
        return dao.getAlarmSch(stored.idx).get(0);
    }

    @After
    public void tearDown() {
        // Undoes the trampoline io scheduler, FileProvider's cached roots and the default time
        // zone, even for a test that failed before its own finally block.
        RxJavaPlugins.reset();
        clearFileProviderRoots();
        TimeZone.setDefault(ZONE);
    }

    /** The FileProvider keeps the folders it first saw; each test has folders of its own. */
    private static void clearFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Each armed alarm becomes "flag:idx" from its saved intent, e.g. "S:5" or "MIDNIGHT:-3"; a
     * missing idx reads as 0. It is a set, so two alarms with the same flag and idx count once.
     */
    private Set<String> armedFlags() {
        Set<String> flags = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            flags.add(i.getStringExtra("alarmFlag") + ":" + i.getIntExtra("idx", 0));
        }
        return flags;
    }

    private void idle() {
        // Runs the tasks now due on the paused main looper without moving the clock forward;
        // idleFor is used where time must pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reminderAlarmPostsNotificationAndTapOpensMainOnThatDate() {
        // Armed through ReminderUtils itself, so the fired alarm is exactly what the app
        // schedules.
        AlarmItem alarm = addReminder("Dentist", today);
        ReminderUtils.setAlarm(ctx, alarm);

        // The earliest scheduled alarm, the one just armed for today.
        ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
        alarms().fireAlarm(next);
        idle();

        // The notification is looked up by the alarm's idx, its id.
        Notification n = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(alarm.idx);
        assertNotNull(n);
        // contentView is a RemoteViews; applying it into a throwaway parent inflates real views
        // whose texts can be read.
        View panel = n.contentView.apply(ctx, new FrameLayout(ctx));
        assertEquals("Dentist", text(panel, R.id.tv_title));
        assertNull("the fired alarm row is removed", dao.getAlarm(alarm.idx));

        // The tap goes to DummyActivity, which must start MainActivity, store today's date under
        // alarmInfo/date and finish itself.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        DummyActivity dummy = Robolectric.buildActivity(DummyActivity.class, tap).setup().get();
        Intent started = shadowOf(dummy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(today, ctx.getSharedPreferences("alarmInfo", 0).getString("date", ""));
        assertTrue(dummy.isFinishing());
    }

    @Test
    public void midnightAlarmRefreshesWidgetsAndRearmsItself() {
        AlarmItem midnight = new AlarmItem();
        // The midnight alarm as the tests arm it: idx -3, no date, 00:00, flag MIDNIGHT. After
        // firing it must show up again as "MIDNIGHT:-3".
        midnight.idx = -3;
        midnight.alarmDate = "";
        midnight.alarmTime = "00:00";
        midnight.alarmFlag = "MIDNIGHT";
        ReminderUtils.setAlarm(ctx, midnight);
        // A stale widget date makes the refresh visible: after the alarm fires it must read today.
        ctx.getSharedPreferences("widgetInfo", 0).edit().putString("date", "2000-01-01").commit();

        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();

        assertEquals(today, ctx.getSharedPreferences("widgetInfo", 0).getString("date", ""));
        assertTrue(armedFlags().contains("MIDNIGHT:-3"));
        Set<String> refreshed = new HashSet<>();
        // Collects the distinct widget provider classes that got an explicit APPWIDGET_UPDATE;
        // seven different ones must have been told.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()) && i.getComponent() != null) {
                refreshed.add(i.getComponent().getShortClassName());
            }
        }
        assertEquals(7, refreshed.size());
    }

    @Test
    public void bootAndAppUpdateRearmStoredAlarms() {
        // Dated tomorrow so the stored alarm is still ahead of now for both broadcasts.
        AlarmItem alarm = addReminder("Exam", ReminderUtils.getNextDate(today));
        dao.setStatusNoti(dao.getStatusNoti().idx, "Y"); // the status panel is on
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each action starts with nothing armed and no notifications, so whatever is there
        // afterwards came from that broadcast alone.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) am.cancel(a.operation);
            nm.cancelAll();
            assertTrue(alarms().getScheduledAlarms().isEmpty());

            ctx.sendBroadcast(new Intent(action));
            idle();

            Set<String> flags = armedFlags();
            // The reminder's start alarm, the midnight alarm and the panel notification (id -1)
            // must all return after each broadcast.
            assertTrue(action, flags.contains("S:" + alarm.idx));
            assertTrue(action, flags.contains("MIDNIGHT:-3"));
            assertNotNull(action, shadowOf(nm).getNotification(-1));
        }
    }

    @Test
    public void statusPanelShowsTodaysCountsAndSlotsOpenTheirScreens() throws Exception {
        // Called first; panelToggleIsPremium shows that the rl_use toggle has no effect without
        // it.
        ServerJobsTest.buy();
        addReminder("Dentist", today);
        StatusBarNotiActivity screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        // rl_use switches the panel on, which posts notification -1.
        screen.findViewById(R.id.rl_use).performClick();

        Notification n = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(-1);
        assertNotNull(n);
        // Default slots: add, calendar, today's counts, then two empty ones.
        View panel = n.contentView.apply(ctx, new FrameLayout(ctx));
        // One reminder today, not yet finished, gives total 1 and unfinished 1 in the third
        // default slot.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_sch3).getVisibility());
        assertEquals(ctx.getString(R.string.noti_total) + " 1", text(panel, R.id.tv_sch3));
        assertEquals(ctx.getString(R.string.noti_no_finish) + " 1", text(panel, R.id.tv_sch3_3));

        String[] actions = {"kr.co.cysaria.myremind.add", "kr.co.cysaria.myremind.cal", "kr.co.cysaria.myremind.sch"};
        Class<?>[] screens = {RemindEditActivity.class, CalendarViewActivity.class, MainActivity.class};
        for (int i = 0; i < actions.length; i++) {
            // FLAG_NO_CREATE returns only an existing PendingIntent, so a non-null result shows
            // the panel registered a broadcast with this action, receiver and request code 0;
            // extras do not take part in the match.
            PendingIntent slot = PendingIntent.getBroadcast(ctx, 0,
                    new Intent(actions[i]).setClass(ctx, StatusNotificationReceiver.class), PendingIntent.FLAG_NO_CREATE);
            assertNotNull(actions[i], slot);
            slot.send();
            idle();
            // The receiver starts NotiDummyActivity, and that activity starts the slot's target
            // screen.
            Intent dummy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NotiDummyActivity.class.getName(), dummy.getComponent().getClassName());
            Activity router = Robolectric.buildActivity(NotiDummyActivity.class, dummy).setup().get();
            assertEquals(screens[i].getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private void tap(UnLockActivity lock, String pin) {
        for (char c : pin.toCharArray()) {
            // Each digit is resolved by resource name to its keypad view, so "12" clicks tv_1 then
            // tv_2.
            int id = ctx.getResources().getIdentifier("tv_" + c, "id", ctx.getPackageName());
            lock.findViewById(id).performClick();
        }
    }

    @Test
    public void pinSetInLockIsAskedAtNextStart() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("1234");
        ((EditText) lock.findViewById(R.id.et_hint)).setText("year");
        lock.findViewById(R.id.tv_lock_set).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // data3 of the lock row holds the PIN.
        assertEquals("1234", dao.getLockInfo().data3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent asked = shadowOf(main).getNextStartedActivity();
        // MainActivity may start other screens first, so intents are skipped until the
        // UnLockActivity one.
        while (asked != null && !UnLockActivity.class.getName().equals(asked.getComponent().getClassName())) {
            asked = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("UnLockActivity is started", asked);

        UnLockActivity unlock = Robolectric.buildActivity(UnLockActivity.class, asked).setup().get();
        assertFalse(unlock.findViewById(R.id.tv_error).isShown());
        // A wrong PIN shows tv_error and keeps the screen open.
        tap(unlock, "1235");
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.tv_error).getVisibility());
        assertFalse(unlock.isFinishing());
        // Four presses of ll_back remove the four wrong digits before the right PIN is typed.
        for (int i = 0; i < 4; i++) unlock.findViewById(R.id.ll_back).performClick();
        tap(unlock, "1234");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void lockAskedAgainStaysUntilThePinIsEnteredWhenTheEarlierLockCloses() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("1234");
        ((EditText) lock.findViewById(R.id.et_hint)).setText("year");
        lock.findViewById(R.id.tv_lock_set).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent asked = new Intent(ctx, UnLockActivity.class);
        // Two unlock screens from the same intent. Once the second is up, the first is finishing;
        // destroying it must not close the second, which only the PIN closes.
        ActivityController<UnLockActivity> first = Robolectric.buildActivity(UnLockActivity.class, asked).setup();
        UnLockActivity second = Robolectric.buildActivity(UnLockActivity.class, asked).setup().get();
        assertTrue(first.get().isFinishing());
        first.destroy();
        assertFalse(second.isFinishing());
        tap(second, "1234");
        assertTrue(second.isFinishing());
    }

    /** Runs the backup tasks in place and grants the storage permission the backup screen asks for. */
    private void backupInPlace() {
        // Trampoline runs io-scheduled work on the calling thread at once, so backup and restore
        // finish inside the click. Callers reset it in finally and tearDown resets it again.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void backupInAppFolderRestoresRemindersIntoEmptiedDatabase() throws Exception {
        backupInPlace();
        try {
            addReminder("Dentist", today);
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            backup.findViewById(R.id.ll_backup).performClick();
            // The backup screen asks BackupSelectActivity for a result. ll_app picks the app
            // folder, and the result is passed back by hand with receiveResult.
            Intent select = shadowOf(backup).getNextStartedActivityForResult().intent;
            BackupSelectActivity selectScreen = Robolectric.buildActivity(BackupSelectActivity.class, select).setup().get();
            selectScreen.findViewById(R.id.ll_app).performClick();
            shadowOf(backup).receiveResult(select, shadowOf(selectScreen).getResultCode(), shadowOf(selectScreen).getResultIntent());
            idle();
            // The backup lands as rebornBackup in the app's external files directory.
            assertTrue(new File(ctx.getExternalFilesDir(null), "rebornBackup").isFile());

            ctx.deleteDatabase("myremindDB");
            // With the database deleted the count is 0, so the 1 after the restore comes from the
            // backup.
            assertEquals(0, dao.getTodayRemindCount(today));

            backup.findViewById(R.id.ll_restore).performClick();
            // ll_server in the restore dialog reads that app-folder file, as the restored count
            // and content show.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_server).performClick();
            idle();
            assertEquals(1, dao.getTodayRemindCount(today));
            assertEquals("Dentist", dao.getRemindSchArr(1).get(0).content);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void backupIsSharedAndRestoredFromAPickedFile() throws Exception {
        backupInPlace();
        // The cache is cleared before the provider is built, so the provider resolves this test's
        // folders. It is created from the manifest entry for the authority, so the share Uri can
        // be handed out and read back.
        clearFileProviderRoots();
        Robolectric.buildContentProvider(FileProvider.class).create(ctx.getPackageManager()
                .resolveContentProvider("kr.co.cysaria.myremind.provider", android.content.pm.PackageManager.GET_META_DATA));
        try {
            addReminder("Dentist", today);
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            backup.findViewById(R.id.ll_email).performClick();
            idle();
            // ll_email shares the backup: an ACTION_SEND whose stream Uri comes from the app's
            // provider authority.
            Intent send = shadowOf(backup).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            android.net.Uri picked = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("kr.co.cysaria.myremind.provider", picked.getAuthority());

            ctx.deleteDatabase("myremindDB");
            // Clears earlier dialogs so getLatestDialog is the restore chooser.
            ShadowDialog.reset();
            backup.findViewById(R.id.ll_restore).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_file).performClick();
            Intent open = shadowOf(backup).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
            // The shared Uri comes back as the picked document. A confirm dialog follows, and the
            // restore runs only after its positive button.
            shadowOf(backup).receiveResult(open, Activity.RESULT_OK, new Intent().setData(picked));
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(1, dao.getTodayRemindCount(today));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void autoBackupSwitchArmsAlarmThatWritesTheBackup() throws Exception {
        backupInPlace();
        try {
            addReminder("Dentist", today);
            ServerJobsTest.buy();
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            // rl_use switches auto backup on: the stored flag becomes Y and an alarm with flag
            // AUTO_BACKUP is armed.
            backup.findViewById(R.id.rl_use).performClick();
            assertEquals("Y", dao.getAutoBackup().auto_backup);
            ShadowAlarmManager.ScheduledAlarm armed = null;
            for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
                if ("AUTO_BACKUP".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("alarmFlag"))) armed = a;
            }
            assertNotNull(armed);
            File file = new File(ctx.getExternalFilesDir(null), "rebornBackup");
            // Deleted so that the file found later was written by the fired alarm.
            file.delete();

            alarms().fireAlarm(armed);
            idle();
            // The backup is a zip whose entry databases/myremindDB holds the database.
            assertNotNull("holds the database", new java.util.zip.ZipFile(file).getEntry("databases/myremindDB"));
            // The auto-backup alarm uses idx -1, and firing it arms it again.
            assertTrue("re-armed for the next day", armedFlags().contains("AUTO_BACKUP:-1"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private Intent alarmIntent(AlarmItem a) {
        // A broadcast to AlarmReceiver carrying an alarm's fields as extras, so a test can deliver
        // one directly, with any field changed, without AlarmManager.
        return new Intent("kr.co.cysaria.myremind.alarm").setClass(ctx, kr.co.cysaria.myremind.receiver.AlarmReceiver.class)
                .putExtra("idx", a.idx).putExtra("schIdx", a.schIdx).putExtra("schGroupIdx", a.schGroupIdx)
                .putExtra("alarmFlag", a.alarmFlag).putExtra("alarmDate", a.alarmDate);
    }

    @Test
    public void alarmRulesOtherDayRearmsAndRepeatReplacesStartNotification() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        AlarmItem start = addReminder("Dentist", today);

        // A fire date other than today shows nothing and arms the alarm again.
        AlarmItem early = dao.getAlarm(start.idx);
        // Tomorrow instead of today: the receiver must show nothing and arm the alarm again.
        early.alarmDate = ReminderUtils.getNextDate(today);
        ctx.sendBroadcast(alarmIntent(early));
        idle();
        assertNull(nm.getNotification(start.idx));
        assertTrue(armedFlags().contains("S:" + start.idx));

        // The start alarm, then its repeat ("SR"): the repeat replaces the start's notification.
        ctx.sendBroadcast(alarmIntent(start));
        idle();
        assertNotNull(nm.getNotification(start.idx));
        assertNull("a shown alarm's row is deleted", dao.getAlarm(start.idx));
        // repeat is the same object as start, so start.idx changes with the next line; the
        // original id is kept here for the checks below.
        int startIdx = start.idx;
        AlarmItem repeat = start;
        // Gives the repeat an id distinct from the start's, with flag SR.
        repeat.idx = startIdx + 100;
        repeat.alarmFlag = "SR";
        ctx.sendBroadcast(alarmIntent(repeat));
        idle();
        assertNull(nm.getNotification(startIdx));
        assertNotNull(nm.getNotification(repeat.idx));

        // A repeat of another schedule than the last start alarm is not shown.
        repeat.idx = start.idx + 200;
        repeat.schIdx = start.schIdx + 1;
        ctx.sendBroadcast(alarmIntent(repeat));
        idle();
        assertNull(nm.getNotification(repeat.idx));
    }

    @Test
    public void panelToggleIsPremiumAndTurningOffRemovesIt() {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotiActivity screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        // Before buy() the click leaves no panel and data13 is not Y.
        screen.findViewById(R.id.rl_use).performClick();
        assertNull(shadowOf(nm).getNotification(-1));
        assertFalse("Y".equals(dao.getStatusNoti().data13));

        ServerJobsTest.buy();
        // The screen is rebuilt after buy() before toggling again.
        screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        screen.findViewById(R.id.rl_use).performClick();
        assertNotNull(shadowOf(nm).getNotification(-1));
        // A second click turns the panel off: notification -1 is cancelled and data13 is stored as
        // N.
        screen.findViewById(R.id.rl_use).performClick();
        assertNull(shadowOf(nm).getNotification(-1));
        assertEquals("N", dao.getStatusNoti().data13);
    }

    /** Taps a panel slot; true when the entry goes through UnLockActivity. */
    private boolean panelEntryAsksForPin(String action) {
        // Calls onReceive directly rather than through a PendingIntent, so the slot need not be on
        // the panel.
        new StatusNotificationReceiver().onReceive(ctx, new Intent(action));
        Intent dummy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(NotiDummyActivity.class, dummy).setup();
        boolean asked = false;
        // Drains every started intent, noting whether any was UnLockActivity, so nothing is left
        // over for the next call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            asked |= UnLockActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return asked;
    }

    @Test
    public void lockGuardsPanelEntriesUntilRemoved() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("12a4");
        ((EditText) lock.findViewById(R.id.et_hint)).setText("year");
        // The PIN "12a4" is refused: no lock row exists afterwards.
        lock.findViewById(R.id.tv_lock_set).performClick();
        assertNull("a PIN must be numeric", dao.getLockInfo());
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("1234");
        lock.findViewById(R.id.tv_lock_set).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // With a PIN set, opening settings from the panel goes through UnLockActivity.
        assertTrue(panelEntryAsksForPin("kr.co.cysaria.myremind.setting"));

        // tv_unlock_set plus confirm removes the lock row, after which the same entry opens
        // without the PIN.
        lock.findViewById(R.id.tv_unlock_set).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(dao.getLockInfo());
        assertFalse(panelEntryAsksForPin("kr.co.cysaria.myremind.setting"));
    }

    @Test
    public void restoreWithoutDeviceBackupSaysSoAndKeepsData() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            addReminder("Dentist", today);
            // No backup file in the app folder, so the restore has nothing to read.
            new File(ctx.getExternalFilesDir(null), "rebornBackup").delete();
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            backup.findViewById(R.id.ll_restore).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_server).performClick();
            idle();
            // The restore shows restore_no_file_msg and leaves the existing reminder in place.
            assertEquals(ctx.getString(R.string.restore_no_file_msg),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(1, dao.getTodayRemindCount(today));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void panelSlotIsChosenAndDraggedIntoPlace() throws Exception {
        ServerJobsTest.buy();
        StatusBarNotiActivity screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        screen.findViewById(R.id.rl_use).performClick();
        // One second of posted work so the list rows exist and are laid out before children are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ListView list = screen.findViewById(R.id.lv_info);

        // The fourth slot (empty) is set to open the ledger.
        list.getChildAt(3).findViewById(R.id.ll_touch).performClick();
        idle();
        // The slot click starts StatusBarNotiAddActivity for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        StatusBarNotiAddActivity add = Robolectric.buildActivity(StatusBarNotiAddActivity.class, pick).setup().get();
        add.findViewById(R.id.ll_other_menu).performClick();
        ListView menus = add.findViewById(R.id.lv_info);
        // Row 2 of the other-menu tab, which the ledger check below shows opens the ledger.
        menus.performItemClick(null, 2, 2);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        PendingIntent ledger = PendingIntent.getBroadcast(ctx, 0, new Intent("kr.co.cysaria.myremind.ledger")
                .setClass(ctx, StatusNotificationReceiver.class), PendingIntent.FLAG_NO_CREATE);
        ledger.send();
        idle();
        Intent dummy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(NotiDummyActivity.class, dummy).setup().get();
        assertEquals(LedgerMainActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());

        // The first slot is dragged by its handle onto the third.
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.iv_handle);
        // The touch x is the handle's centre in list coordinates: row left plus handle left plus
        // half its width. "from" is the first row's middle; "to" is the third row's top plus half
        // a row height.
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float from = first.getTop() + first.getHeight() / 2f;
        float to = list.getChildAt(2).getTop() + first.getHeight() / 2f;
        // Down, move, up sent to the list itself, 10 ms apart in event time.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, to, 0));
        StringBuilder order = new StringBuilder();
        // Each slot's data12 in stored order; "40 50 0 60 -100 " is the order the drag must leave.
        for (app.model.PhotoItem slot : dao.getNotiItemList()) order.append(slot.data12).append(' ');
        assertEquals("40 50 0 60 -100 ", order.toString());
        View panel = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(-1).contentView.apply(ctx, new FrameLayout(ctx));
        // After the move the first panel title is the calendar's.
        assertEquals(ctx.getString(R.string.noti_cal), text(panel, R.id.tv_title1));
    }

    /** A memo or (menu DDAY) a D-day, stored as the editor stores it; pwd locks a memo. */
    private ScheduleEvent addMemo(String menu, String content, String dday, String pwd) {
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = menu;
        ev.content = content;
        ev.dday = dday;
        // data7 holds the memo's PIN; empty means no PIN.
        ev.data7 = pwd;
        ev.groupColor = "#FFD966";
        ev.regDate = StringUtil.dtCurrent();
        dao.setMemo(ev);
        // Returns the first item the panel pick list offers for this menu.
        return dao.getStatusBarAddItem(menu).get(0);
    }

    /** Sets panel row pos through StatusBarNotiAddActivity: tab, then the tab's row. */
    private void pickSlot(StatusBarNotiActivity screen, int pos, int tab, int row) {
        ((ListView) screen.findViewById(R.id.lv_info)).getChildAt(pos).findViewById(R.id.ll_touch).performClick();
        // The slot click starts the pick screen for a result; the tab is chosen, then row "row" is
        // clicked.
        idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        StatusBarNotiAddActivity add = Robolectric.buildActivity(StatusBarNotiAddActivity.class, pick).setup().get();
        add.findViewById(tab).performClick();
        ((ListView) add.findViewById(R.id.lv_info)).performItemClick(null, row, row);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        // Cleared so later reads see only intents started after this pick.
        shadowOf(screen).clearNextStartedActivities();
    }

    /** Taps a panel slot's action and returns the screen the router opens. */
    private Intent tapSlot(String action) throws Exception {
        // The action is the package prefix plus the slot name, e.g. "ledger_add". The result is
        // the router's next started intent, null when it starts nothing.
        PendingIntent.getBroadcast(ctx, 0, new Intent("kr.co.cysaria.myremind." + action)
                .setClass(ctx, StatusNotificationReceiver.class), PendingIntent.FLAG_NO_CREATE).send();
        idle();
        Intent dummy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity router = Robolectric.buildActivity(NotiDummyActivity.class, dummy).setup().get();
        return shadowOf(router).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void panelMemoDdayAndReminderSlotsOpenTheirItems() throws Exception {
        ServerJobsTest.buy();
        addReminder("Dentist", today);
        addMemo("MEMO", "Bank codes", "", "2580");
        addMemo("DDAY", "Trip", ReminderUtils.getNextDate_More(today, 10), "");
        StatusBarNotiActivity screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        screen.findViewById(R.id.rl_use).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Slot 0 gets the reminder, slot 3 the memo and slot 4 the D-day. Panel views are numbered
        // from 1, so slot 0 shows in tv_memo1, slot 3 in tv_memo4 and slot 4 in tv_dday5.
        pickSlot(screen, 0, R.id.ll_remind_menu, 0);
        pickSlot(screen, 3, R.id.ll_memo_menu, 0);
        pickSlot(screen, 4, R.id.ll_dday_menu, 0);

        View panel = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(-1).contentView.apply(ctx, new FrameLayout(ctx));
        assertEquals("Dentist", text(panel, R.id.tv_memo1));
        assertEquals("Bank codes", text(panel, R.id.tv_memo4));
        // The memo card's background is the memo's group colour, #FFD966.
        assertEquals("the memo card takes the memo's colour", Color.parseColor("#FFD966"),
                ((ColorDrawable) ((View) panel.findViewById(R.id.tv_memo4).getParent()).getBackground()).getColor());
        assertEquals("Trip", text(panel, R.id.tv_dday5));

        // notimemoview4 is the fourth view, slot 3, which holds the memo.
        Intent memo = tapSlot("notimemoview4");
        assertEquals("MEMO", memo.getStringExtra("menu"));
        RemindEditActivity locked = Robolectric.buildActivity(RemindEditActivity.class, memo).setup().get();
        // The memo has PIN 2580, so the editor asks PwdCheckActivity first.
        assertEquals(PwdCheckActivity.class.getName(), shadowOf(locked).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("Trip", ((ScheduleEvent) tapSlot("notimemoview5").getSerializableExtra("remindItem")).content);
        assertEquals("Dentist", ((ScheduleEvent) tapSlot("notimemoview1").getSerializableExtra("remindItem")).content);
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void panelLedgerEntryAndSettingSlotsOpenTheirScreens() throws Exception {
        ServerJobsTest.buy();
        StatusBarNotiActivity screen = Robolectric.buildActivity(StatusBarNotiActivity.class).setup().visible().get();
        idle();
        screen.findViewById(R.id.rl_use).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Rows 3 and 4 of the other-menu tab become the ledger entry and settings slots, as the
        // taps below check.
        pickSlot(screen, 3, R.id.ll_other_menu, 3);
        pickSlot(screen, 4, R.id.ll_other_menu, 4);

        // Without a ledger the router starts nothing and shows ledger_list_empty.
        assertNull("no ledger yet: only a notice", tapSlot("ledger_add"));
        assertEquals(ctx.getString(R.string.ledger_list_empty), ShadowToast.getTextOfLatestToast());
        // A minimal ledger row named "Home" in data3; once it exists the slot opens the entry
        // editor with ledgerName "Home".
        PhotoItem ledger = new PhotoItem();
        ledger.data1 = "LEDGER_CATEGORY";
        ledger.data2 = "LEDGER_INFO";
        ledger.data3 = "Home";
        ledger.data5 = "1";
        dao.setMultiInfo4(ledger);
        Intent entry = tapSlot("ledger_add");
        assertEquals(LedgerDetailEditActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("Home", entry.getStringExtra("ledgerName"));
        assertEquals(SettingActivity.class.getName(), tapSlot("setting").getComponent().getClassName());
    }

    private void confirm(Activity screen, int button) {
        // Clicks the button, then the positive button of the dialog it opens, then runs the posted
        // work.
        screen.findViewById(button).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pinIsChangedRemovedAndSetAgainAndBackTwiceOnUnlockExits() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("1234");
        ((EditText) lock.findViewById(R.id.et_hint)).setText("year");
        confirm(lock, R.id.tv_lock_set);

        lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        // A fresh LockActivity opens with the stored PIN already in et_pwd.
        assertEquals("1234", ((EditText) lock.findViewById(R.id.et_pwd)).getText().toString());
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("5678");
        confirm(lock, R.id.tv_lock_set);
        assertEquals("5678", dao.getLockInfo().data3);
        // Removing the lock deletes the row, and setting "2468" afterwards stores a new one.
        confirm(lock, R.id.tv_unlock_set);
        assertNull(dao.getLockInfo());
        ((EditText) lock.findViewById(R.id.et_pwd)).setText("2468");
        ((EditText) lock.findViewById(R.id.et_hint)).setText("evens");
        confirm(lock, R.id.tv_lock_set);
        assertEquals("2468", dao.getLockInfo().data3);

        // Zeroes the singleton's last press time so the next back press counts as a first press,
        // whatever earlier tests did.
        app.util.BackPressExitHelper.getInstance().lastBackPressTime = 0;
        UnLockActivity unlock = Robolectric.buildActivity(UnLockActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows app_back_msg; a second one right after finishes the screen.
        unlock.onKeyDown(back.getKeyCode(), back);
        assertEquals(ctx.getString(R.string.app_back_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        unlock.onKeyDown(back.getKeyCode(), back);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void autoBackupTimeIsPickedInTimePickerOnAndroid10Screen() {
        ServerJobsTest.buy();
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Android 10+: no shared-storage folder to create, the app folder texts instead.
        assertEquals(View.GONE, backup.findViewById(R.id.ll_folder).getVisibility());
        assertEquals(ctx.getString(R.string.back_sub_msg_q), text(backup.getWindow().getDecorView(), R.id.tv_auto_backup_msg1));
        backup.findViewById(R.id.rl_use).performClick();

        backup.findViewById(R.id.tv_time).performClick();
        Intent ask = shadowOf(backup).getNextStartedActivityForResult().intent;
        TimePickerActivity picker = Robolectric.buildActivity(TimePickerActivity.class, ask).setup().get();
        TimePicker wheel = picker.findViewById(R.id.time_picker);
        // The picker opens at 23:00 here, the stored default.
        assertEquals("opens at the stored 23:00", 23, (int) wheel.getHour());
        wheel.setHour(6);
        wheel.setMinute(45);
        picker.findViewById(R.id.tv_ok).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is passed back by hand; the backup screen stores "06:45" and re-arms
        // its alarm.
        shadowOf(backup).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("06:45", dao.getAutoBackup().auto_backup_time);
        // Reads the AUTO_BACKUP alarm's trigger in the default zone; it must fall at 06:45.
        Calendar at = Calendar.getInstance();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if ("AUTO_BACKUP".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("alarmFlag"))) at.setTimeInMillis(a.triggerAtTime);
        }
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
    }

    /** Builds the screen that from asked for, then hands its result back after act runs on it. */
    private <T extends Activity> T answer(Activity from, Class<T> type, Consumer<T> act) {
        // Takes the next for-result start of "from", builds that screen, runs act on it, then
        // passes its result back.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        act.accept(screen);
        // The first idle lets act's posted work finish before the result is read; the second runs
        // what receiving the result posts. Calls can nest, as in the editor test.
        idle();
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    @Test
    public void smartStartAlarmRepeatsEachReplaceTheEarlierNotification() {
        // The app reads the wall clock in the default zone: in one where it is now 10 o'clock the
        // start and both repeats fall today at any hour.
        int offset = (10 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        // At 15:00 UTC, for example, the offset is (10-15+24)%24 = 19. Since that is above 12 it
        // becomes -5, giving "GMT-05", where it is 10:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        Calendar start = Calendar.getInstance();
        // Five minutes ahead, so the start alarm is in the future.
        start.add(Calendar.MINUTE, 5);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, new Intent()
                .putExtra("actName", "REMIND").putExtra("menu", "REMIND").putExtra("currentDate", StringUtil.currentDate())).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Dentist");
        editor.findViewById(R.id.rl_sch).performClick();
        idle();
        // The nested answers pick the start time, then set the start alarm and two repeats before
        // saving.
        answer(editor, RemindRepeatEditActivity.class, repeat -> {
            repeat.findViewById(R.id.tv_s_time).performClick();
            answer(repeat, TimePickerActivity.class, picker -> {
                ((TimePicker) picker.findViewById(R.id.time_picker)).setHour(start.get(Calendar.HOUR_OF_DAY));
                ((TimePicker) picker.findViewById(R.id.time_picker)).setMinute(start.get(Calendar.MINUTE));
                picker.findViewById(R.id.tv_ok).performClick();
            });
            repeat.findViewById(R.id.rl_start_alarm).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // at the start time
            repeat.findViewById(R.id.rl_start_repeat).performClick(); // every 5 minutes
            repeat.findViewById(R.id.tv_start_repeat_count).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // twice
            repeat.findViewById(R.id.rl_repeat_save).performClick();
        });
        editor.findViewById(R.id.rl_save).performClick();
        // One second for the save and its alarm arming to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<ShadowAlarmManager.ScheduledAlarm> armed = new ArrayList<>(alarms().getScheduledAlarms());
        // Sorted by trigger time, so the alarms fire as S, then each SR.
        armed.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
        StringBuilder flags = new StringBuilder();
        ShadowNotificationManager nm = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        int shown = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : armed) {
            Intent fired = shadowOf(a.operation).getSavedIntent();
            flags.append(fired.getStringExtra("alarmFlag")).append(' ');
            alarms().fireAlarm(a);
            idle();
            assertNotNull(nm.getNotification(fired.getIntExtra("idx", 0)));
            // shown is 0 before the first alarm, so that check is skipped once; after that each
            // newer notification must have replaced the one before.
            if (shown != 0) assertNull("the earlier one is replaced", nm.getNotification(shown));
            shown = fired.getIntExtra("idx", 0);
        }
        assertEquals("S SR SR ", flags.toString());
    }

    @Test
    public void backupSavedToAPickedDocument() throws Exception {
        backupInPlace();
        File saved = new File(ctx.getCacheDir(), "picked-backup.zip");
        try {
            addReminder("Dentist", today);
            BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
            backup.findViewById(R.id.ll_backup).performClick();
            // ll_download chooses saving to a picked document, which starts
            // ACTION_CREATE_DOCUMENT.
            answer(backup, BackupSelectActivity.class, select -> select.findViewById(R.id.ll_download).performClick());
            Intent create = shadowOf(backup).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
            saved.createNewFile(); // the picker creates the document it returns
            // The created file comes back as the picked document's Uri.
            shadowOf(backup).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));

            assertEquals(ctx.getString(R.string.backup_success_msg), ShadowToast.getTextOfLatestToast());
            // The backup is first written to files/rebornBackup in the app's data directory; the
            // saved document must be non-empty and equal to it byte for byte.
            File made = new File("/data/data/" + ctx.getPackageName() + "/files/rebornBackup");
            assertTrue(saved.length() > 0);
            assertTrue(Arrays.equals(Files.readAllBytes(made.toPath()), Files.readAllBytes(saved.toPath())));
        } finally {
            // Deleted in finally because this path is outside the folders the other tests clear.
            new File("/data/data/" + ctx.getPackageName() + "/files/rebornBackup").delete();
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void panelPickListShowsEachMemosOwnGroupColour() {
        String[][] memos = {{"Bank codes", "#FF8800"}, {"Recipes", "#0088FF"}};
        for (int i = 0; i < memos.length; i++) {
            ScheduleEvent ev = new ScheduleEvent();
            ev.menu = "MEMO";
            ev.content = memos[i][0];
            // Each memo gets its own group idx, name and colour.
            ev.groupIdx = i + 1;
            ev.groupName = memos[i][0] + " group";
            ev.groupColor = memos[i][1];
            ev.regDate = StringUtil.dtCurrent();
            dao.setMemo(ev);
        }
        StatusBarNotiAddActivity add = Robolectric.buildActivity(StatusBarNotiAddActivity.class,
                new Intent(ctx, StatusBarNotiAddActivity.class)).setup().visible().get();
        add.findViewById(R.id.ll_memo_menu).performClick();
        idle();
        ListView list = add.findViewById(R.id.lv_info);
        // Two memos give two rows on the memo tab.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String content = text(row, R.id.tv_content);
            // Rows may come in either order, so each row's expected colour is chosen by its text.
            String colour = content.equals(memos[0][0]) ? memos[0][1] : memos[1][1];
            ImageView icon = row.findViewById(R.id.iv_group);
            // The group icon's background is a GradientDrawable filled with the memo's own group
            // colour.
            assertEquals(content, Color.parseColor(colour), ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor());
        }
    }
}
