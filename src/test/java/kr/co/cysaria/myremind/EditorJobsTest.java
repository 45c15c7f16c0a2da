/*
 * Robolectric tests that drive the item editor and the screens it opens by clicking their views.
 * They then check what reached the database through RemindDao, the alarm manager and the started
 * intents. A screen opened for a result is built from the intent its caller started, and
 * Opened.returnTo hands its result back, so each step follows the order a user takes. AddressBook
 * shadows the geocoder so place searches find the address set in places, and Gallery answers the
 * media provider's queries for the photo tests. RxJava's io work runs on the calling thread and
 * idle() runs the main looper, so a click's effects are visible once the helper returns.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.LinkEditActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.NextDeferActivity;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;
import kr.co.cysaria.myremind.activity.PwdEditActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;
import app.model.GroupItem;
import app.model.PhotoItem2;
import com.flask.colorpicker.ColorPickerView;
import kr.co.cysaria.myremind.Gallery.BucketActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.DdayAutoEditActivity;
import kr.co.cysaria.myremind.activity.EditGuideActivity;
import kr.co.cysaria.myremind.activity.GroupActivity;
import kr.co.cysaria.myremind.activity.HabitDetailActivity;
import kr.co.cysaria.myremind.activity.LocationNameEditActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.activity.RemindAddSortSettingActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerActivity;

/** Item editor, the main screen's actions on items, and the media and place helpers (JOBS.md §2, §3, §17). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorJobsTest.AddressBook.class)
public class EditorJobsTest {
    /** The device's geocoder: every address lookup finds the places set here. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        /**
         * Static, so it keeps its value from one test to the next; only searchPlace sets it,
         * always to one address.
         */
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Answers the listener form of the lookup at once, on the calling thread, with every place
         * set, whatever the name, count limit or bounding coordinates.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double a, double b, double c, double d,
                Geocoder.GeocodeListener listener) {
            listener.onGeocode(places);
        }
    }

    /** The device's photo gallery: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Both set by devicePhotos: picture is always served, album only when two albums are asked
         * for.
         */
        static File picture;
        static File album;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * A new entry, like the one the camera path on Android 10 and later makes, gets id 3;
         * devicePhotos registers content for ids 1 to 3, so that entry reads back as picture.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "3"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            // A query without a projection gets these five columns.
            if (columns == null) {
                columns = new String[]{"_id", "_data", "_display_name", "bucket_id", "bucket_display_name"};
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            List<File> all = new ArrayList<>(Collections.singletonList(picture));
            if (album != null) all.add(album);
            // Gives one row per file whatever the selection or sort. Row n has _id and bucket_id n
            // + 1, so picture is id 1 in bucket "Camera" and album id 2 in bucket "Cats"; unknown
            // columns get 0.
            for (int n = 0; n < all.size(); n++) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_id": case "bucket_id": row[i] = n + 1; break;
                        case "_display_name": row[i] = all.get(n).getName(); break;
                        case "_data": row[i] = all.get(n).getPath(); break;
                        case "bucket_display_name": row[i] = n == 0 ? "Camera" : "Cats"; break;
                        case "width": case "height": row[i] = 64; break;
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

    }

    private Context ctx;
    private RemindDao dao;
    private String day;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        // Items are made for the day after the current date unless a test passes its own date.
        day = plusDays(StringUtil.currentDate(), 1);
        // io work then runs synchronously on the thread that schedules it, so database writes a
        // click starts are done before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The FileProvider keeps the folders it first saw; each test has folders of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // Restores RxJava's schedulers so the trampoline does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Adds days to a yyyy-MM-dd date; Calendar carries over months and years, so "2030-01-31" plus
     * 1 gives "2030-02-01", zero-padded back into the same form.
     */
    private static String plusDays(String date, int days) {
        Calendar c = Calendar.getInstance();
        String[] p = date.split("-");
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        c.add(Calendar.DATE, days);
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    private static void idle() {
        // Advances the paused main looper by one second, running everything posted, delayed posts
        // due within that second included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A screen opened for a result, with the intent it was opened with. */
    private static class Opened<T extends Activity> {
        /**
         * The intent and request code the caller used; returnTo needs them to route the result.
         */
        final ShadowActivity.IntentForResult request;
        final T screen;

        Opened(ShadowActivity.IntentForResult request, T screen) {
            this.request = request;
            this.screen = screen;
        }

        /** Hands the screen's result back to the one that opened it. */
        void returnTo(Activity caller) {
            // receiveResult delivers the screen's result code and data to the caller's
            // onActivityResult under the original request; the looper run after it lets the
            // caller's follow-up work finish.
            shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
    }

    /**
     * Takes the caller's next for-result start off its queue, so consecutive calls see consecutive
     * screens. It asserts the expected class and builds that screen through create, start and
     * resume with the same intent. Plain startActivity calls do not appear here; tests read them
     * with getNextStartedActivity.
     */
    private static <T extends Activity> Opened<T> next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return new Opened<>(request, Robolectric.buildActivity(type, request.intent).setup().get());
    }

    private static void click(Activity a, int id) {
        // performClick runs the listener at once; idle then runs whatever it posted.
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * setText fires the field's text watchers synchronously; no looper run follows, so posted work
     * waits for the next click or idle.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; a partial match does
     * not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private Intent editorFor(String menu, ScheduleEvent item) {
        return editorFor(menu, item, day);
    }

    /**
     * A null item opens the editor on a new item; the menu goes in both as actName and as menu,
     * and the date is the one the editor works on.
     */
    private Intent editorFor(String menu, ScheduleEvent item, String date) {
        return new Intent(ctx, RemindEditActivity.class).putExtra("actName", menu).putExtra("menu", menu)
                .putExtra("currentDate", date).putExtra("remindItem", item);
    }

    private RemindEditActivity open(Intent intent) {
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /**
     * Opens the main screen on the date with its window visible, so its views can be searched and
     * clicked.
     */
    private MainActivity main(String date) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class).putExtra("date", date)).setup().visible().get();
        idle();
        return main;
    }

    /** Main's add button, a title, an optional repeat set on the repeat screen, save. */
    private RemindEditActivity addReminder(String title, boolean weekly) {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, title);
        if (weekly) {
            repeatWeekly(editor);
        }
        click(editor, R.id.rl_save);
        return editor;
    }

    /** On the repeat screen: weekly, on the weekday of the item's date. */
    private void repeatWeekly(RemindEditActivity editor) {
        // rl_repeat2 picks the weekly kind and the weekday button toggled is that of day; the
        // choice reaches the editor only through returnTo.
        click(editor, R.id.rl_sch);
        Opened<RemindRepeatEditActivity> repeat = next(editor, RemindRepeatEditActivity.class);
        click(repeat.screen, R.id.rl_repeat2);
        click(repeat.screen, weekdayOf(day));
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(editor);
    }

    /** The repeat screen's button for the weekday of the date. */
    private static int weekdayOf(String date) {
        int[] weekdays = {R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array: a Monday (2) gives tv_mon.
        return weekdays[ReminderUtils.getDateCal(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    private ScheduleEvent onlyReminder(String date) {
        // Fails unless exactly one reminder is listed on the date.
        ArrayList<ScheduleEvent> items = dao.getRemindArr(date);
        assertEquals(1, items.size());
        return items.get(0);
    }

    @Test
    public void reminderWithTimeIsListedOnItsDayAndArmsItsAlarm() {
        MainActivity main = main(day);
        // The add button starts the editor for a result, which next then picks up.
        main.findViewById(R.id.bt_add).performClick();
        Opened<RemindEditActivity> editor = next(main, RemindEditActivity.class);
        type(editor.screen, R.id.et_content, "Dentist");
        click(editor.screen, R.id.rl_sch);
        Opened<RemindRepeatEditActivity> repeat = next(editor.screen, RemindRepeatEditActivity.class);
        click(repeat.screen, R.id.tv_s_time);
        Opened<TimePickerActivity> picker = next(repeat.screen, TimePickerActivity.class);
        // The wheel is set directly; tv_ok returns 10:30 to the repeat screen.
        TimePicker wheel = picker.screen.findViewById(R.id.time_picker);
        wheel.setHour(10);
        wheel.setMinute(30);
        click(picker.screen, R.id.tv_ok);
        picker.returnTo(repeat.screen);
        click(repeat.screen, R.id.rl_start_alarm);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // at the start time
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(editor.screen);
        click(editor.screen, R.id.rl_save);
        assertTrue(editor.screen.isFinishing());

        ScheduleEvent saved = onlyReminder(day);
        assertEquals("Dentist", saved.content);
        assertEquals("10:30", saved.eventStartTime);
        // The alarm row carries the item's own day and start time.
        assertEquals(day, dao.getAlarmSch(saved.idx).get(0).alarmDate);
        assertEquals("10:30", dao.getAlarmSch(saved.idx).get(0).alarmTime);
        AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // At least one alarm is actually set with the system, not only stored.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // Handing the editor's result back makes main reload, so the new title appears in its
        // window.
        editor.returnTo(main);
        assertTrue(shows(main.getWindow().getDecorView(), "Dentist"));
    }

    @Test
    public void reminderMadeWeeklyShowsOnTheNextWeeksDay() {
        addReminder("Gym", false);
        // With no repeat the item is listed on its own day only.
        assertTrue(dao.getRemindArr(plusDays(day, 7)).isEmpty());

        MainActivity main = main(day);
        click(main, R.id.ll_photo); // tap on the row
        RemindEditActivity editor = next(main, RemindEditActivity.class).screen;
        assertEquals("Gym", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        repeatWeekly(editor);
        click(editor, R.id.rl_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick(); // change the kind of repeat
        idle();

        assertTrue(editor.isFinishing());
        // After the change to weekly the item stays on its day and also appears a week later.
        assertEquals("Gym", onlyReminder(day).content);
        assertEquals("Gym", onlyReminder(plusDays(day, 7)).content);
    }

    @Test
    public void deletingThisDayOnlyThenAllRemovesWhatEachSays() {
        addReminder("Swim", true);
        String nextWeek = plusDays(day, 7);
        // schIdx ties every day of the series together; after the last delete it checks that the
        // series rows are gone.
        int series = onlyReminder(day).schIdx;

        RemindEditActivity editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.rl_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick(); // this day only
        idle();
        // tv_btn1 removes only the chosen day; the next week's day stays.
        assertTrue(dao.getRemindArr(day).isEmpty());
        assertEquals("Swim", onlyReminder(nextWeek).content);

        editor = open(editorFor("REMIND", onlyReminder(nextWeek)));
        click(editor, R.id.rl_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn3).performClick(); // all
        idle();
        assertTrue(dao.getRemindArr(nextWeek).isEmpty());
        // tv_btn3 removes every day and the series rows as well.
        assertTrue(dao.getRemindSchArr(series).isEmpty());
    }

    @Test
    public void titleChangedFromTheSecondWeekOnLeavesTheFirstWeek() {
        addReminder("Swim", true);
        String nextWeek = plusDays(day, 7);

        // Opened on the second week's day with that date, so "this and later" splits the series
        // there.
        RemindEditActivity editor = open(editorFor("REMIND", onlyReminder(nextWeek), nextWeek));
        type(editor, R.id.et_content, "Swim laps");
        click(editor, R.id.rl_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn2).performClick(); // this and later
        idle();

        assertTrue(editor.isFinishing());
        assertEquals("Swim", onlyReminder(day).content);
        assertEquals("Swim laps", onlyReminder(nextWeek).content);
    }

    @Test
    public void reminderMovedToTheNextDayFromMain() {
        addReminder("Taxes", false);
        MainActivity main = main(day);
        // The move to the next day is a plain start, not one for a result, so
        // getNextStartedActivity reads it.
        click(main, R.id.tv_next_defer);
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(NextDeferActivity.class.getName(), asked.getComponent().getClassName());
        NextDeferActivity defer = Robolectric.buildActivity(NextDeferActivity.class, asked).setup().get();
        click(defer, R.id.tv_ok);

        // The original stays on its day with checkYn 3, and a reminder with the same title is
        // listed on the next day.
        assertEquals(3, onlyReminder(day).checkYn);
        assertEquals("Taxes", onlyReminder(plusDays(day, 1)).content);
    }

    @Test
    public void emptyTitleIsRefusedAndMarked() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_save);
        // Saving with no title keeps the editor open, stores nothing and turns the hint the error
        // color.
        assertFalse(editor.isFinishing());
        assertTrue(dao.getRemindArr(day).isEmpty());
        assertEquals(StringUtil.getColor(ctx, R.color.errorNotiColor),
                ((EditText) editor.findViewById(R.id.et_content)).getCurrentHintTextColor());
    }

    /** The list screen the editor went on to after saving, as it shows. */
    private static View listOpened(Activity editor, Class<? extends Activity> type) {
        // After saving a memo or D-day, the editor starts the list screen with a plain start and
        // showLastScroll set. The screen is built from that intent, and its view tree is returned
        // for shows.
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(type.getName(), asked.getComponent().getClassName());
        assertTrue(asked.getBooleanExtra("showLastScroll", false));
        Activity list = Robolectric.buildActivity(type, asked).setup().get();
        idle();
        return list.getWindow().getDecorView();
    }

    @Test
    public void memoWithChecklistIsSavedAndShownAgain() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_memo);
        type(editor, R.id.et_content, "Groceries");
        // Each click on rl_checkbox appends one check row, whose text is then set on its et_check
        // field.
        click(editor, R.id.rl_checkbox);
        ((EditText) editor.checkBoxContainer.getChildAt(0).findViewById(R.id.et_check)).setText("milk");
        click(editor, R.id.rl_checkbox);
        ((EditText) editor.checkBoxContainer.getChildAt(1).findViewById(R.id.et_check)).setText("eggs");
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());
        assertTrue(shows(listOpened(editor, MemoListActivity.class), "Groceries"));

        ScheduleEvent memo = dao.getMemoArr().get(0);
        assertEquals("Groceries", memo.content);
        // getMemo reloads the stored memo with its check rows, so the editor rebuilds both.
        RemindEditActivity again = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        assertEquals(2, again.checkBoxContainer.getChildCount());
        assertTrue(shows(again.checkBoxContainer, "milk"));
        assertTrue(shows(again.checkBoxContainer, "eggs"));
    }

    @Test
    public void checkRowAddedAfterADeleteIsTheOneItsDeleteRemoves() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_memo);
        type(editor, R.id.et_content, "Packing");
        String[] rows = {"socks", "hat", "map"};
        for (int i = 0; i < rows.length; i++) {
            click(editor, R.id.rl_checkbox);
            ((EditText) editor.checkBoxContainer.getChildAt(i).findViewById(R.id.et_check)).setText(rows[i]);
        }
        click(editor, R.id.rl_save);
        ScheduleEvent memo = dao.getMemoArr().get(0);

        RemindEditActivity again = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        // Deleting the first stored row, adding one and deleting the added row must remove the
        // added one, leaving hat and map.
        again.checkBoxContainer.getChildAt(0).findViewById(R.id.rl_del).performClick();
        click(again, R.id.rl_checkbox);
        View added = again.checkBoxContainer.getChildAt(again.checkBoxContainer.getChildCount() - 1);
        assertEquals("", ((EditText) added.findViewById(R.id.et_check)).getText().toString());
        added.findViewById(R.id.rl_del).performClick();
        assertEquals(2, again.checkBoxContainer.getChildCount());
        assertTrue(shows(again.checkBoxContainer, "hat"));
        assertTrue(shows(again.checkBoxContainer, "map"));

        // the same on rows added in one sitting
        RemindEditActivity fresh = open(editorFor("REMIND", null));
        for (int i = 0; i < rows.length; i++) {
            click(fresh, R.id.rl_checkbox);
            ((EditText) fresh.checkBoxContainer.getChildAt(i).findViewById(R.id.et_check)).setText(rows[i]);
        }
        fresh.checkBoxContainer.getChildAt(0).findViewById(R.id.rl_del).performClick();
        click(fresh, R.id.rl_checkbox);
        added = fresh.checkBoxContainer.getChildAt(fresh.checkBoxContainer.getChildCount() - 1);
        added.findViewById(R.id.rl_del).performClick();
        assertEquals(2, fresh.checkBoxContainer.getChildCount());
        assertTrue(shows(fresh.checkBoxContainer, "hat"));
        assertTrue(shows(fresh.checkBoxContainer, "map"));
    }

    @Test
    public void ddayWithPickedDateIsSaved() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_dday);
        type(editor, R.id.et_content, "Exam");
        click(editor, R.id.rl_sch);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 5 is June and the D-day is stored for
        // 2031-06-20.
        picker.updateDate(2031, 5, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());
        assertTrue(shows(listOpened(editor, DdayListActivity.class), "Exam"));

        ScheduleEvent dday = dao.getDdayItemArr("2031-06-20").get(0);
        assertEquals("Exam", dday.content);
        RemindEditActivity again = open(editorFor("DDAY", dday));
        // The reopened editor holds the stored date in ddayDate.
        assertEquals("2031-06-20", again.ddayDate);
    }

    @Test
    public void linkIsSavedAndShown() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Read article");
        click(editor, R.id.rl_menu);
        // The link entry sits in the menu's popup; its click starts the link screen for a result.
        editor.popupWindow.getContentView().findViewById(R.id.ll_link).performClick();
        Opened<LinkEditActivity> link = next(editor, LinkEditActivity.class);
        type(link.screen, R.id.et_url, "https://news.example/a");
        click(link.screen, R.id.tv_ok);
        link.returnTo(editor);
        click(editor, R.id.rl_save);

        ScheduleEvent saved = onlyReminder(day);
        // The URL is stored in data2 and shown again in tv_link.
        assertEquals("https://news.example/a", saved.data2);
        RemindEditActivity again = open(editorFor("REMIND", saved));
        assertEquals("https://news.example/a", ((TextView) again.findViewById(R.id.tv_link)).getText().toString());
    }

    @Test
    public void lockedMemoOpensOnlyWithItsPassword() {
        RemindEditActivity editor = open(editorFor("MEMO", null));
        type(editor, R.id.et_content, "Bank codes");
        click(editor, R.id.rl_lock);
        Opened<PwdEditActivity> lock = next(editor, PwdEditActivity.class);
        type(lock.screen, R.id.et_pwd, "2580");
        type(lock.screen, R.id.et_hint, "keypad");
        click(lock.screen, R.id.tv_ok);
        lock.returnTo(editor);
        click(editor, R.id.rl_save);
        ScheduleEvent memo = dao.getMemoArr().get(0);
        // The password is stored in data7.
        assertEquals("2580", memo.data7);

        RemindEditActivity locked = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        // A locked memo opens with its contents hidden and starts the password check at once.
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.sv_scroll).getVisibility());
        Opened<PwdCheckActivity> check = next(locked, PwdCheckActivity.class);
        // The check screen reacts to typed text: a wrong code shows tv_empty and keeps the screen
        // open, and the right one finishes it with no button press.
        type(check.screen, R.id.et_pwd, "1111");
        assertFalse(check.screen.isFinishing());
        assertEquals(View.VISIBLE, check.screen.findViewById(R.id.tv_empty).getVisibility());
        type(check.screen, R.id.et_pwd, "2580");
        assertTrue(check.screen.isFinishing());
        check.returnTo(locked);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.sv_scroll).getVisibility());
        assertFalse(locked.isFinishing());
    }

    /** Opens the place search from the editor's menu and looks up an address the geocoder knows. */
    private static Opened<LocationSearchActivity> searchPlace(RemindEditActivity editor) {
        // The address the geocoder returns, set before the search screen opens.
        Address place = new Address(Locale.KOREA);
        place.setAddressLine(0, "1 Sejong-daero, Seoul");
        place.setLatitude(37.57);
        place.setLongitude(126.98);
        AddressBook.places = Collections.singletonList(place);
        click(editor, R.id.rl_menu);
        editor.popupWindow.getContentView().findViewById(R.id.ll_location).performClick();
        Opened<LocationSearchActivity> search = next(editor, LocationSearchActivity.class);
        // The screen gets a map before the search runs, as if the map had loaded.
        search.screen.map = mapReady();
        type(search.screen, R.id.et_title, "Sejong-daero 1");
        click(search.screen, R.id.rl_search_submit);
        return search;
    }

    @Test
    public void placeFoundByAddressIsSavedAndShown() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "City hall");
        Opened<LocationSearchActivity> search = searchPlace(editor);
        LinearLayout results = search.screen.findViewById(R.id.ll_location);
        // One geocoder place gives one result row; clicking its ll_root picks it and returns it to
        // the editor.
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).findViewById(R.id.ll_root).performClick();
        search.returnTo(editor);
        click(editor, R.id.rl_save);

        ScheduleEvent saved = onlyReminder(day);
        assertEquals("1 Sejong-daero, Seoul", saved.location);
        // The address line becomes location, and the coordinates are stored as strings.
        assertEquals(37.57, Double.parseDouble(saved.lat), 1e-6);
        RemindEditActivity again = open(editorFor("REMIND", saved));
        assertEquals("1 Sejong-daero, Seoul", ((TextView) again.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void placeSearchNextNamesThePlaceFound() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        Opened<LocationSearchActivity> search = searchPlace(editor);
        // Saving from the search screen opens the naming screen with the found address filled in
        // as the name.
        click(search.screen, R.id.rl_save);
        Opened<LocationNameEditActivity> name = next(search.screen, LocationNameEditActivity.class);
        assertEquals("1 Sejong-daero, Seoul", ((EditText) name.screen.findViewById(R.id.et_name)).getText().toString());
    }

    /** The map the Maps SDK hands over once it is ready; it draws nothing here. */
    private static GoogleMap mapReady() {
        // CameraUpdateFactory.zza gets one inert delegate and GoogleMap wraps another, so map
        // calls the screen makes return defaults.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) inert(ICameraUpdateFactoryDelegate.class));
        return new GoogleMap((IGoogleMapDelegate) inert(IGoogleMapDelegate.class));
    }

    private static Object inert(Class<?> type) {
        // Answers every interface method by its return type: a camera position at the searched
        // coordinates with zoom 15, a wrapped plain object where an IObjectWrapper is expected,
        // zero or false for primitives, and null for anything else, void methods included.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == CameraPosition.class) return new CameraPosition(new LatLng(37.57, 126.98), 15, 0, 0);
            if (r.getName().equals("com.google.android.gms.dynamic.IObjectWrapper")) return ObjectWrapper.wrap(new Object());
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            return null;
        });
    }

    /** The device's photos: one picture per album, 64 x 32, readable through the media provider. */
    private void devicePhotos(boolean twoAlbums) throws Exception {
        // The app keeps its photos in /data/data/<pkg>/photo, as on the device.
        new File("/data/data/" + ctx.getPackageName() + "/photo").mkdirs();
        Gallery.picture = picture("cat");
        Gallery.album = twoAlbums ? picture("kitten") : null;
        // Registers Gallery under the media authority, so the app's media queries and inserts
        // reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Content ids 1 to 3 each read a file: with two albums id 2 reads album, and every other
        // id reads picture; id 3 is the one Gallery.insert returns for a camera shot.
        for (int n = 1; n <= 3; n++) {
            final File f = n == 2 && twoAlbums ? Gallery.album : Gallery.picture;
            shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://media/external/images/media/" + n), () -> {
                        try {
                            return new java.io.FileInputStream(f);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
        }
        // Granted so the app's storage and camera permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static File picture(String name) throws Exception {
        // A 64 x 32 PNG in a temp file, removed when the JVM exits unless a test deletes it
        // sooner.
        File f = File.createTempFile(name, ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static BitmapFactory.Options size(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the header: decodeFile returns no bitmap but fills outWidth and outHeight.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o;
    }

    @Test
    public void photoFromTheGalleryIsSavedAndShown() throws Exception {
        devicePhotos(false);
        try {
            RemindEditActivity editor = open(editorFor("REMIND", null));
            type(editor, R.id.et_content, "Cat");
            click(editor, R.id.rl_menu);
            editor.popupWindow.getContentView().findViewById(R.id.ll_photo).performClick();
            Opened<GalleryActivity> gallery = next(editor, GalleryActivity.class);
            idle();
            GridView grid = gallery.screen.findViewById(R.id.gridview);
            // Clicking the first grid cell opens the cropper for the picture.
            grid.performItemClick(null, 0, 0);
            Opened<CropperActivitry> crop = next(gallery.screen, CropperActivitry.class);
            click(crop.screen, R.id.rl_save);
            // The crop goes back to the gallery, which passes it on to the editor.
            crop.returnTo(gallery.screen);
            gallery.returnTo(editor);
            click(editor, R.id.rl_save);

            ScheduleEvent saved = onlyReminder(day);
            // getRemind reloads the item with its photo rows, so the editor lists one stored photo
            // file.
            RemindEditActivity again = open(editorFor("REMIND", dao.getRemind(saved.idx, 0, "", "")));
            assertEquals(1, again.photoPaths.size());
            assertTrue(new File(again.photoPaths.get(0)).isFile());
            assertEquals(1, ((ViewGroup) again.findViewById(R.id.ll_photo)).getChildCount());
            // The stored copy is deleted here; the finally block deletes the source even when an
            // assertion fails.
            new File(again.photoPaths.get(0)).delete();
        } finally {
            Gallery.picture.delete();
        }
    }

    @Test
    public void ddayCountedFromAStartDateIsSaved() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_dday);
        type(editor, R.id.et_content, "100 days");
        click(editor, R.id.rl_dday_input);
        Opened<DdayAutoEditActivity> auto = next(editor, DdayAutoEditActivity.class);
        click(auto.screen, R.id.ll_cal);
        pickDate(2030, 1, 1); // the start date counts as day 1
        type(auto.screen, R.id.et_count, "100");
        click(auto.screen, R.id.rl_save);
        auto.returnTo(editor);
        // With 2030-01-01 as day 1, day 100 is 2030-04-10: January covers days 1 to 31, February
        // 32 to 59, March 60 to 90, and April 10 is day 100.
        assertEquals("2030-04-10", editor.ddayDate);
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());

        ScheduleEvent dday = dao.getDdayItemArr("2030-04-10").get(0);
        assertEquals("100 days", dday.content);
        RemindEditActivity again = open(editorFor("DDAY", dday));
        click(again, R.id.rl_dday_input);
        Opened<DdayAutoEditActivity> reopened = next(again, DdayAutoEditActivity.class);
        // The reopened counting screen shows the stored count of 100.
        assertEquals("100", ((EditText) reopened.screen.findViewById(R.id.et_count)).getText().toString());
    }

    @Test
    public void copiedReminderIsSavedAsANewItem() {
        addReminder("Call mum", false);
        RemindEditActivity editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.rl_menu);
        // Copy finishes this editor and starts a new one with a plain start; that intent opens the
        // copy.
        editor.popupWindow.getContentView().findViewById(R.id.ll_copy).performClick();
        idle();
        assertTrue(editor.isFinishing());
        Intent asked = shadowOf(editor).getNextStartedActivity();
        RemindEditActivity copy = open(asked);
        click(copy, R.id.rl_save);
        assertTrue(copy.isFinishing());
        ArrayList<ScheduleEvent> items = dao.getRemindArr(day);
        assertEquals(2, items.size());
        // The copy is saved as a second row with the same title, expected second in the day's
        // list.
        assertEquals("Call mum", items.get(1).content);
    }

    @Test
    public void habitUpdateReloadShowsTheItemOnceAndLeavesWithoutAsking() {
        RemindEditActivity first = open(editorFor("REMIND", null));
        type(first, R.id.et_content, "Run");
        click(first, R.id.rl_checkbox);
        ((EditText) first.checkBoxContainer.getChildAt(0).findViewById(R.id.et_check)).setText("shoes");
        click(first, R.id.rl_save);
        ScheduleEvent saved = onlyReminder(day);
        // A photo row is stored directly for the item's series and start date, so the editor opens
        // with one photo.
        PhotoItem2 photo = new PhotoItem2();
        photo.schIdx = saved.schIdx;
        photo.photo = "/data/data/" + ctx.getPackageName() + "/photo/run.jpg";
        photo.useDate = saved.eventStartDate;
        photo.menu = "REMIND";
        dao.setPhoto(photo);

        ActivityController<RemindEditActivity> opened = Robolectric.buildActivity(RemindEditActivity.class,
                editorFor("REMIND", dao.getRemind(saved.idx, 0, "", ""))).setup();
        idle();
        RemindEditActivity editor = opened.get();
        assertEquals(1, editor.photoPaths.size());
        ((MyRemindApplication) ctx).isHabitStatusUpdate = true; // a habit's status changed elsewhere
        // With isHabitStatusUpdate set, pausing and resuming makes the editor reload; paths, items
        // and tiles must still hold one entry each, not a doubled set.
        opened.pause().resume();
        idle();
        assertEquals(1, editor.photoPaths.size());
        assertEquals(1, editor.photoItems.size());
        assertEquals(1, editor.photoContainer.getChildCount());
        // Back then finishes the editor without a question.
        editor.onBackPressed();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void statusButtonsFinishDeferAndMoveToTheNextDay() {
        addReminder("Bills", false);
        RemindEditActivity editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.ll_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick(); // finish
        idle();
        assertTrue(editor.isFinishing());
        // checkYn 1 marks finished, 2 deferred and 3 moved to the next day, where a reminder with
        // the same title appears.
        assertEquals(1, onlyReminder(day).checkYn);

        editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.ll_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn2).performClick(); // defer
        idle();
        assertEquals(2, onlyReminder(day).checkYn);

        editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.ll_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn3).performClick(); // to the next day
        idle();
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(NextDeferActivity.class.getName(), asked.getComponent().getClassName());
        NextDeferActivity defer = Robolectric.buildActivity(NextDeferActivity.class, asked).setup().get();
        click(defer, R.id.tv_ok);
        assertEquals(3, onlyReminder(day).checkYn);
        assertEquals("Bills", onlyReminder(plusDays(day, 1)).content);
    }

    @Test
    public void pickedGroupIsSaved() {
        GroupItem work = new GroupItem();
        work.groupName = "Work";
        work.groupColor = "#ff0000";
        work.groupTextColor = "#ffffff";
        work.regDate = day;
        // Every data field gets an empty string before the group is stored.
        work.data1 = work.data2 = work.data3 = work.data4 = work.data5 = "";
        work.data6 = work.data7 = work.data8 = work.data9 = work.data10 = "";
        dao.setGroup(work);
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Report");
        click(editor, R.id.ll_group);
        Opened<GroupActivity> groups = next(editor, GroupActivity.class);
        ViewGroup tags = groups.screen.findViewById(R.id.chip_main_cloud);
        // Clicks the chip showing Work; the choice reaches the editor through returnTo and appears
        // in tv_group.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (shows(tags.getChildAt(i), "Work")) tags.getChildAt(i).performClick();
        }
        groups.returnTo(editor);
        assertEquals("Work", ((TextView) editor.findViewById(R.id.tv_group)).getText().toString());
        click(editor, R.id.rl_save);
        assertEquals("Work", onlyReminder(day).groupName);
    }

    @Test
    public void calendarAndListTogglesAreSaved() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Hidden");
        click(editor, R.id.rl_menu);
        // The calendar toggle in the menu stores calYn 0 for the item.
        editor.popupWindow.getContentView().findViewById(R.id.ll_cal_noti).performClick();
        click(editor, R.id.rl_save);
        assertEquals(0, onlyReminder(day).calYn);

        editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.rl_menu);
        // The list toggle, saved on an existing item, leaves the item out of the day's list.
        editor.popupWindow.getContentView().findViewById(R.id.ll_list_noti).performClick();
        click(editor, R.id.rl_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertTrue(dao.getRemindArr(day).isEmpty());
    }

    /** Types the title and opens the repeat screen. */
    private Opened<RemindRepeatEditActivity> repeatScreen(RemindEditActivity editor, String title) {
        type(editor, R.id.et_content, title);
        click(editor, R.id.rl_sch);
        return next(editor, RemindRepeatEditActivity.class);
    }

    private static void pickDate(int year, int month, int dayOfMonth) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Takes a month counted from 1 and passes it counted from 0, so pickDate(2030, 1, 7) picks
        // 7 January 2030.
        picker.updateDate(year, month - 1, dayOfMonth);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void saveRepeat(RemindEditActivity editor, Opened<RemindRepeatEditActivity> repeat) {
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(editor);
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());
    }

    /** Whether a reminder is listed on the date. */
    private boolean on(String date) {
        return !dao.getRemindArr(date).isEmpty();
    }

    @Test
    public void everySecondDayUntilAnEndDate() {
        RemindEditActivity editor = open(editorFor("REMIND", null, "2030-01-01"));
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Water plants");
        click(repeat.screen, R.id.rl_repeat1);
        // Picks the second entry of the interval list; the dates checked below show a two-day step
        // from the start.
        click(repeat.screen, R.id.ll_interval);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_info)).performItemClick(null, 1, 1);
        click(repeat.screen, R.id.tv_e_date);
        pickDate(2030, 1, 7);
        saveRepeat(editor, repeat);
        // From 1 January every two days up to the end date: 1, 3, 5 and 7. The 9th lies past the
        // end and the 2nd falls between steps.
        assertTrue(on("2030-01-01") && on("2030-01-03") && on("2030-01-05") && on("2030-01-07"));
        assertFalse(on("2030-01-02") || on("2030-01-09"));
    }

    @Test
    public void weekdaysOnlyUntilAnEndDate() {
        RemindEditActivity editor = open(editorFor("REMIND", null, "2030-01-07")); // a Monday
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Standup");
        click(repeat.screen, R.id.rl_repeat2);
        for (int id : new int[]{R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri}) click(repeat.screen, id);
        click(repeat.screen, R.id.tv_e_date);
        pickDate(2030, 1, 20);
        saveRepeat(editor, repeat);
        // Mondays to Fridays up to Sunday 20 January: both weeks' Monday and Friday are listed,
        // the weekend is not, and Monday the 21st lies past the end.
        assertTrue(on("2030-01-07") && on("2030-01-11") && on("2030-01-14") && on("2030-01-18"));
        assertFalse(on("2030-01-12") || on("2030-01-13") || on("2030-01-21"));
    }

    @Test
    public void monthlyAndLunarYearlyRepeats() {
        RemindEditActivity editor = open(editorFor("REMIND", null, "2030-01-15"));
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Rent");
        click(repeat.screen, R.id.rl_repeat3);
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(editor);
        // The repeat label names the day of the month taken from the start date.
        assertEquals("Monthly - 15th", ((TextView) editor.findViewById(R.id.tv_repeat)).getText().toString());
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());
        assertTrue(on("2030-02-15") && on("2030-12-15"));
        assertFalse(on("2030-02-16"));

        editor = open(editorFor("REMIND", null, "2030-01-01"));
        repeat = repeatScreen(editor, "New year");
        // rl_repeat4 with ll_lunar repeats yearly on the lunar date of the start, so the item
        // lands on 2030-02-03 and 2031-01-23 rather than on 1 January.
        click(repeat.screen, R.id.rl_repeat4);
        click(repeat.screen, R.id.ll_lunar);
        saveRepeat(editor, repeat);
        assertEquals("New year", onlyReminder("2030-02-03").content);
        assertEquals("New year", onlyReminder("2031-01-23").content);
    }

    @Test
    public void endTimeAndARepeatedAlarmAreSaved() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Meds");
        // Each triple is a time field with the hour and minute to pick for it: 09:00 start, 11:15
        // end.
        for (int[] t : new int[][]{{R.id.tv_s_time, 9, 0}, {R.id.tv_e_time, 11, 15}}) {
            click(repeat.screen, t[0]);
            Opened<TimePickerActivity> picker = next(repeat.screen, TimePickerActivity.class);
            TimePicker wheel = picker.screen.findViewById(R.id.time_picker);
            wheel.setHour(t[1]);
            wheel.setMinute(t[2]);
            click(picker.screen, R.id.tv_ok);
            picker.returnTo(repeat.screen);
        }
        click(repeat.screen, R.id.rl_start_alarm);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(repeat.screen, R.id.rl_start_repeat);
        click(repeat.screen, R.id.tv_start_repeat_min);
        // The repeat minute and count are picked by list position; the stored values asserted
        // below are what those positions give.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(repeat.screen, R.id.tv_start_repeat_count);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        saveRepeat(editor, repeat);
        ScheduleEvent saved = onlyReminder(day);
        assertEquals("09:00", saved.eventStartTime);
        assertEquals("11:15", saved.eventEndTime);
        assertEquals(1, saved.startAlarmRepeatYn);
        assertEquals(2, saved.startAlarmRepeatMinute);
        assertEquals(3, saved.startAlarmRepeatCount);
    }

    @Test
    public void habitStyleAndColourAreSavedAndStylesTwoToFiveAskFreeUsersToPay() {
        // ServerJobsTest.buy runs first; the first item is saved with the second style and a
        // picked colour.
        ServerJobsTest.buy();
        RemindEditActivity editor = open(editorFor("REMIND", null));
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Run");
        click(repeat.screen, R.id.rl_repeat2);
        click(repeat.screen, weekdayOf(day));
        click(repeat.screen, R.id.ll_habit_style);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_type2).performClick();
        idle();
        click(repeat.screen, R.id.ll_bg_color);
        AlertDialog colours = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView wheel = findOf(colours.getWindow().getDecorView(), ColorPickerView.class);
        // selectColor sets the wheel and the positive button applies it; the stored colour is the
        // translucent form StringUtil makes of #336699.
        wheel.selectColor(0xFF336699);
        colours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        saveRepeat(editor, repeat);
        ScheduleEvent saved = onlyReminder(day);
        // data4 "Y" and data11 "CIRCLE" are what the second style stores.
        assertEquals("Y", saved.data4);
        assertEquals("CIRCLE", saved.data11);
        assertEquals(StringUtil.getTranslucentColor("#336699"), saved.data5);

        // With orderId FREE in orderInfo, the third style is refused: the style dialog stays open
        // and the premium message shows.
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        editor = open(editorFor("REMIND", null));
        repeat = repeatScreen(editor, "Read");
        click(repeat.screen, R.id.rl_repeat2);
        click(repeat.screen, R.id.ll_habit_style);
        Dialog styles = ShadowDialog.getLatestDialog();
        styles.findViewById(R.id.ll_type3).performClick();
        idle();
        assertTrue(styles.isShowing());
        assertEquals(ctx.getString(R.string.color_premium_alert_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findOf(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ShadowActivity.IntentForResult openCamera(RemindEditActivity editor) {
        click(editor, R.id.rl_menu);
        editor.popupWindow.getContentView().findViewById(R.id.ll_camera).performClick();
        // The camera is started for a result with the image capture action; the test delivers
        // RESULT_OK itself.
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        return camera;
    }

    private static void cropAndKeep(RemindEditActivity editor, int cropMode) {
        // Expects the cropper next, picks the given crop mode, saves and returns the crop to the
        // editor.
        Opened<CropperActivitry> crop = next(editor, CropperActivitry.class);
        idle();
        click(crop.screen, cropMode);
        click(crop.screen, R.id.rl_save);
        crop.returnTo(editor);
    }

    @Test
    public void cameraPhotosAreCroppedAndAttachedAndATileIsCroppedAgain() throws Exception {
        devicePhotos(false);
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Receipt");
        // Android 10 and later: the camera writes into a new media store entry.
        ShadowActivity.IntentForResult camera = openCamera(editor);
        // With the SDK the test runs on, the capture output is a media store entry, which
        // Gallery.insert answers.
        assertEquals("media", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        cropAndKeep(editor, R.id.ll_crop2); // square
        String first = editor.photoPaths.get(0);
        // The square crop mode gives equal width and height.
        assertEquals(size(first).outWidth, size(first).outHeight);

        // Before Android 10: it writes a file under DCIM/Camera, shared through the FileProvider.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is 28 for the second shot only; the finally block restores it so later code and
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File shot;
        try {
            camera = openCamera(editor);
            assertEquals("kr.co.cysaria.myremind.provider",
                    ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
            // The path the editor asked the camera to write is read back from cameraInfo; copying
            // picture there gives the shot its content.
            shot = new File(ctx.getSharedPreferences("cameraInfo", 0).getString("photo", ""));
            Files.copy(Gallery.picture.toPath(), shot.toPath());
            shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        cropAndKeep(editor, R.id.ll_crop1); // free
        assertEquals(2, editor.photoPaths.size());

        ((ViewGroup) editor.findViewById(R.id.ll_photo)).getChildAt(0).findViewById(R.id.iv_photo).performClick();
        cropAndKeep(editor, R.id.ll_crop3); // the tile is cropped again and replaced
        // Cropping a tile again replaces its photo, so there are still two.
        assertEquals(2, editor.photoPaths.size());
        click(editor, R.id.rl_save);
        assertEquals(2, onlyReminder(day).photoItemArr.size());
        for (String p : editor.photoPaths) new File(p).delete();
        new File(first).delete();
        shot.delete();
    }

    @Test
    public void galleryAlbumPickedNarrowsTheGrid() throws Exception {
        devicePhotos(true);
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_menu);
        editor.popupWindow.getContentView().findViewById(R.id.ll_photo).performClick();
        Opened<GalleryActivity> gallery = next(editor, GalleryActivity.class);
        idle();
        GridView grid = gallery.screen.findViewById(R.id.gridview);
        // Both files show in the grid before an album is picked.
        assertEquals(2, grid.getAdapter().getCount());
        click(gallery.screen, R.id.rl_album);
        Opened<BucketActivity> albums = next(gallery.screen, BucketActivity.class);
        idle();
        ListView list = albums.screen.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount()); // all, Camera, Cats
        int cats = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The Cats row is found by its text, not by its position.
            if (shows(list.getAdapter().getView(i, null, list), "Cats")) cats = i;
        }
        list.getAdapter().getView(cats, null, list).performClick();
        idle();
        albums.returnTo(gallery.screen);
        // After the album pick only the Cats picture stays in the grid.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void lockHintIsShownAndThirdWrongTryOffersToDeleteTheMemo() {
        RemindEditActivity editor = open(editorFor("MEMO", null));
        type(editor, R.id.et_content, "Diary");
        click(editor, R.id.rl_lock);
        Opened<PwdEditActivity> lock = next(editor, PwdEditActivity.class);
        type(lock.screen, R.id.et_pwd, "1357");
        type(lock.screen, R.id.et_hint, "odd");
        click(lock.screen, R.id.tv_ok);
        lock.returnTo(editor);
        click(editor, R.id.rl_save);
        ScheduleEvent memo = dao.getMemoArr().get(0);
        // The hint is stored in data8.
        assertEquals("odd", memo.data8);

        RemindEditActivity locked = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        Opened<PwdCheckActivity> check = next(locked, PwdCheckActivity.class);
        // tv_hint fills et_hint with the stored hint.
        click(check.screen, R.id.tv_hint);
        assertEquals("odd", ((EditText) check.screen.findViewById(R.id.et_hint)).getText().toString());
        for (String wrong : new String[]{"1111", "2222"}) type(check.screen, R.id.et_pwd, wrong);
        // Two wrong codes do not yet offer deletion; the third shows tv_delete.
        assertEquals(View.GONE, check.screen.findViewById(R.id.tv_delete).getVisibility());
        type(check.screen, R.id.et_pwd, "3333");
        assertEquals(View.VISIBLE, check.screen.findViewById(R.id.tv_delete).getVisibility());
        click(check.screen, R.id.tv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(check.screen.isFinishing());
        check.returnTo(locked);
        assertTrue(locked.isFinishing());
        // Confirming the delete closes the check screen and, through its result, the editor, and
        // removes the memo.
        assertTrue(dao.getMemoArr().isEmpty());
    }

    @Test
    public void savedTitlesAreSuggestedWhileTypingAndCanBeRemoved() {
        Robolectric.buildActivity(SplashActivity.class).setup(); // first start: default rows
        RemindAddSortSettingActivity settings = Robolectric.buildActivity(RemindAddSortSettingActivity.class).setup().get();
        click(settings, R.id.rl_name_filter); // title suggestions on
        addReminder("Dentist", false);

        RemindEditActivity editor = open(editorFor("REMIND", null));
        View root = editor.findViewById(R.id.sk_layout);
        root.layout(0, 0, root.getWidth(), root.getHeight() / 2); // the keyboard opens
        type(editor, R.id.et_content, "Den");
        ViewGroup rows = editor.findViewById(R.id.ll_name_filter_item);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_name_filter).getVisibility());
        // Typing the start of a saved title lists it as a single suggestion row.
        assertEquals(1, rows.getChildCount());
        // Picking the suggestion puts the full title in the field and hides the list.
        rows.getChildAt(0).findViewById(R.id.tv_name).performClick();
        assertEquals("Dentist", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_name_filter).getVisibility());

        type(editor, R.id.et_content, "De");
        // rl_del removes the suggestion from the screen and from the stored titles.
        rows.getChildAt(0).findViewById(R.id.rl_del).performClick();
        assertEquals(0, rows.getChildCount());
        assertTrue(dao.getTitleNameFilter("De", "REMIND").isEmpty());
    }

    @Test
    public void habitOpensItsDetailAndIsExtendedOnItsLastDay() {
        RemindEditActivity editor = open(editorFor("REMIND", null, "2030-03-01"));
        Opened<RemindRepeatEditActivity> repeat = repeatScreen(editor, "Stretch");
        click(repeat.screen, R.id.rl_repeat1); // daily
        // rl_habit makes the daily repeat a habit, ending 3 March.
        click(repeat.screen, R.id.rl_habit);
        click(repeat.screen, R.id.tv_e_date);
        pickDate(2030, 3, 3);
        saveRepeat(editor, repeat);
        assertFalse(on("2030-03-04"));

        RemindEditActivity last = open(editorFor("REMIND", onlyReminder("2030-03-03"), "2030-03-03"));
        // On the habit's last day the editor shows the tracker title and the extend notice.
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_habit_tracker_title).getVisibility());
        click(last, R.id.ll_habit_tracker_title);
        Opened<HabitDetailActivity> detail = next(last, HabitDetailActivity.class);
        assertEquals("Stretch", ((TextView) detail.screen.findViewById(R.id.tv_content)).getText().toString());

        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_habit_noti).getVisibility());
        click(last, R.id.ll_habit_noti);
        repeat = next(last, RemindRepeatEditActivity.class);
        click(repeat.screen, R.id.tv_e_date);
        pickDate(2030, 3, 6);
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(last);
        click(last, R.id.rl_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick(); // extend
        idle();
        assertTrue(last.isFinishing());
        // After extending to 6 March, the item is listed from the 1st to the 6th and not on the
        // 7th.
        assertTrue(on("2030-03-01") && on("2030-03-04") && on("2030-03-06"));
        assertFalse(on("2030-03-07"));
    }

    @Test
    public void timeTrackerAndEditGuideOpenFromTheEditor() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_time_tracker);
        Opened<TimeTrackerActivity> tracker = next(editor, TimeTrackerActivity.class);
        // The tracker is started for a result with isInsert and the editor's date; the guide is
        // started with a plain start.
        assertTrue(tracker.request.intent.getBooleanExtra("isInsert", false));
        assertEquals(day, tracker.request.intent.getStringExtra("date"));
        click(editor, R.id.rl_guide);
        assertEquals(EditGuideActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoPagerPagesThroughTheItemsPhotosAndSharesTheShownOne() throws Exception {
        addReminder("Trip", false);
        ScheduleEvent trip = onlyReminder(day);
        List<File> files = new ArrayList<>();
        // Two photo rows are stored for the item's series on its day, beach first and hill second.
        for (String name : new String[]{"beach", "hill"}) {
            File f = picture(name);
            files.add(f);
            PhotoItem2 photo = new PhotoItem2();
            photo.schIdx = trip.schIdx;
            photo.photo = f.getPath();
            photo.useDate = day;
            photo.menu = "REMIND";
            photo.regDate = StringUtil.dtCurrent();
            dao.setPhoto(photo);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main(day);
        main.findViewById(R.id.iv_photo1).performClick(); // the first photo on the item's row
        ActivityController<PhotoDetailActivity> opened =
                Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PhotoDetailActivity pager = opened.get();
        ViewPager pages = pager.findViewById(R.id.view_pager);
        // Each of the item's photos is a page.
        assertEquals(2, pages.getAdapter().getCount());
        // The second page is shown before sharing, so the shared copy must match hill's length.
        pages.setCurrentItem(1);
        idle();
        click(pager, R.id.rl_share);
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        // The share goes through a chooser whose EXTRA_INTENT holds a send intent with a
        // FileProvider stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("kr.co.cysaria.myremind.provider", stream.getAuthority());
        File copy = new File(pager.savedPhotoPath);
        assertEquals(files.get(1).length(), copy.length());
        opened.destroy(); // the shared copy goes with the screen
        assertFalse(copy.exists());
    }

    @Test
    public void characterIsPickedForTheThemeAndPremiumOnesAskFreeUsersToPay() {
        ServerJobsTest.buy();
        Robolectric.buildActivity(SplashActivity.class).setup(); // first start: default rows
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        click(color, R.id.ll_add_image);
        Opened<CustomPhotoSelectActivity> pick = next(color, CustomPhotoSelectActivity.class);
        ViewGroup rows = pick.screen.findViewById(R.id.ll_photo);
        rows.getChildAt(0).findViewById(R.id.iv_photo2).performClick(); // character "1"
        assertTrue(pick.screen.isFinishing());
        // The pick returns the character name "1" in the image extra, and the theme screen then
        // shows it.
        assertEquals("1", shadowOf(pick.screen).getResultIntent().getStringExtra("image"));
        pick.returnTo(color);
        assertEquals(View.VISIBLE, color.findViewById(R.id.iv_character).getVisibility());

        // With orderId FREE, a character pick in the widget form does not finish the screen but
        // asks to pay, and confirming starts the payment screen.
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        CustomPhotoSelectActivity free = Robolectric.buildActivity(
                CustomPhotoSelectActivity.class,
                new Intent(ctx, CustomPhotoSelectActivity.class).putExtra("isWidget", true)).setup().get();
        while (shadowOf(free).getNextStartedActivity() != null) ; // screens opened before
        ((ViewGroup) free.findViewById(R.id.ll_photo)).getChildAt(0).findViewById(R.id.iv_photo2).performClick();
        assertFalse(free.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PaymentActivity.class.getName(),
                shadowOf(free).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeFoundIsRenamedBeforeItIsAttached() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Meeting");
        Opened<LocationSearchActivity> search = searchPlace(editor);
        ((LinearLayout) search.screen.findViewById(R.id.ll_location)).getChildAt(0).findViewById(R.id.rl_map).performClick(); // name it
        // rl_map on the result row opens the naming screen for that place.
        Opened<LocationNameEditActivity> name = next(search.screen, LocationNameEditActivity.class);
        type(name.screen, R.id.et_name, "");
        // An empty name is refused: tv_empty shows and the screen stays open.
        click(name.screen, R.id.tv_ok);
        assertEquals(View.VISIBLE, name.screen.findViewById(R.id.tv_empty).getVisibility());
        type(name.screen, R.id.et_name, "City hall");
        click(name.screen, R.id.tv_ok);
        name.returnTo(search.screen);
        search.returnTo(editor);
        click(editor, R.id.rl_save);

        ScheduleEvent saved = onlyReminder(day);
        // The typed name replaces the address as location, and the found coordinates are kept.
        assertEquals("City hall", saved.location);
        assertEquals(126.98, Double.parseDouble(saved.lon), 1e-6);
    }
}
