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
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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
import kr.co.cysaria.myremind.activity.DiaryEditActivity;
import kr.co.cysaria.myremind.activity.LinkEditActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.crop.CropperActivitry;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.NextDeferActivity;
import kr.co.cysaria.myremind.activity.PwdCheckActivity;
import kr.co.cysaria.myremind.activity.PwdEditActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.RemindRepeatEditActivity;
import kr.co.cysaria.myremind.activity.TimePickerActivity;

/** Item editor and the main screen's actions on items (JOBS.md §2, §3). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorJobsTest.AddressBook.class)
public class EditorJobsTest {
    /** The device's geocoder: every address lookup finds the places set here. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, double a, double b, double c, double d,
                Geocoder.GeocodeListener listener) {
            listener.onGeocode(places);
        }
    }

    /** The device's photo gallery: one picture. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            if (columns == null) {
                columns = new String[]{"_id", "_data", "_display_name", "bucket_id", "bucket_display_name"};
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_id": case "bucket_id": row[i] = 1; break;
                    case "_display_name": row[i] = "cat.png"; break;
                    case "_data": row[i] = picture.getPath(); break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "width": case "height": row[i] = 64; break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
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
        day = plusDays(StringUtil.currentDate(), 1);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static String plusDays(String date, int days) {
        Calendar c = Calendar.getInstance();
        String[] p = date.split("-");
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        c.add(Calendar.DATE, days);
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A screen opened for a result, with the intent it was opened with. */
    private static class Opened<T extends Activity> {
        final ShadowActivity.IntentForResult request;
        final T screen;

        Opened(ShadowActivity.IntentForResult request, T screen) {
            this.request = request;
            this.screen = screen;
        }

        /** Hands the screen's result back to the one that opened it. */
        void returnTo(Activity caller) {
            shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
    }

    private static <T extends Activity> Opened<T> next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return new Opened<>(request, Robolectric.buildActivity(type, request.intent).setup().get());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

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

    private Intent editorFor(String menu, ScheduleEvent item, String date) {
        return new Intent(ctx, RemindEditActivity.class).putExtra("actName", menu).putExtra("menu", menu)
                .putExtra("currentDate", date).putExtra("remindItem", item);
    }

    private RemindEditActivity open(Intent intent) {
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, intent).setup().get();
        idle();
        return editor;
    }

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
        click(editor, R.id.rl_sch);
        Opened<RemindRepeatEditActivity> repeat = next(editor, RemindRepeatEditActivity.class);
        click(repeat.screen, R.id.rl_repeat2);
        int[] weekdays = {R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat};
        click(repeat.screen, weekdays[ReminderUtils.getDateCal(day).get(Calendar.DAY_OF_WEEK) - 1]);
        click(repeat.screen, R.id.rl_repeat_save);
        repeat.returnTo(editor);
    }

    private ScheduleEvent onlyReminder(String date) {
        ArrayList<ScheduleEvent> items = dao.getRemindArr(date);
        assertEquals(1, items.size());
        return items.get(0);
    }

    @Test
    public void reminderWithTimeIsListedOnItsDayAndArmsItsAlarm() {
        MainActivity main = main(day);
        main.findViewById(R.id.bt_add).performClick();
        Opened<RemindEditActivity> editor = next(main, RemindEditActivity.class);
        type(editor.screen, R.id.et_content, "Dentist");
        click(editor.screen, R.id.rl_sch);
        Opened<RemindRepeatEditActivity> repeat = next(editor.screen, RemindRepeatEditActivity.class);
        click(repeat.screen, R.id.tv_s_time);
        Opened<TimePickerActivity> picker = next(repeat.screen, TimePickerActivity.class);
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
        assertEquals(day, dao.getAlarmSch(saved.idx).get(0).alarmDate);
        assertEquals("10:30", dao.getAlarmSch(saved.idx).get(0).alarmTime);
        AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        editor.returnTo(main);
        assertTrue(shows(main.getWindow().getDecorView(), "Dentist"));
    }

    @Test
    public void reminderMadeWeeklyShowsOnTheNextWeeksDay() {
        addReminder("Gym", false);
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
        assertEquals("Gym", onlyReminder(day).content);
        assertEquals("Gym", onlyReminder(plusDays(day, 7)).content);
    }

    @Test
    public void deletingThisDayOnlyThenAllRemovesWhatEachSays() {
        addReminder("Swim", true);
        String nextWeek = plusDays(day, 7);
        int series = onlyReminder(day).schIdx;

        RemindEditActivity editor = open(editorFor("REMIND", onlyReminder(day)));
        click(editor, R.id.rl_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick(); // this day only
        idle();
        assertTrue(dao.getRemindArr(day).isEmpty());
        assertEquals("Swim", onlyReminder(nextWeek).content);

        editor = open(editorFor("REMIND", onlyReminder(nextWeek)));
        click(editor, R.id.rl_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn3).performClick(); // all
        idle();
        assertTrue(dao.getRemindArr(nextWeek).isEmpty());
        assertTrue(dao.getRemindSchArr(series).isEmpty());
    }

    @Test
    public void titleChangedFromTheSecondWeekOnLeavesTheFirstWeek() {
        addReminder("Swim", true);
        String nextWeek = plusDays(day, 7);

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
    public void reminderFinishedBySwipeOnMainIsMarkedDone() {
        addReminder("Laundry", false);
        MainActivity main = main(day);
        click(main, R.id.tv_finish);
        assertEquals(1, dao.getRemindArr(day).get(0).checkYn);
    }

    @Test
    public void reminderMovedToTheNextDayFromMain() {
        addReminder("Taxes", false);
        MainActivity main = main(day);
        click(main, R.id.tv_next_defer);
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(NextDeferActivity.class.getName(), asked.getComponent().getClassName());
        NextDeferActivity defer = Robolectric.buildActivity(NextDeferActivity.class, asked).setup().get();
        click(defer, R.id.tv_ok);

        assertEquals(3, onlyReminder(day).checkYn);
        assertEquals("Taxes", onlyReminder(plusDays(day, 1)).content);
    }

    @Test
    public void diaryNoteOfTheDayIsSaved() {
        Intent intent = new Intent(ctx, DiaryEditActivity.class).putExtra("diaryStart", "").putExtra("diaryEnd", "")
                .putExtra("date", day).putExtra("flag", "E").putExtra("diaryStartIdx", 0).putExtra("diaryEndIdx", 0);
        DiaryEditActivity diary = Robolectric.buildActivity(DiaryEditActivity.class, intent).setup().get();
        type(diary, R.id.et_diary, "Good day");
        click(diary, R.id.tv_ok);
        assertTrue(diary.isFinishing());
        assertEquals("Good day", dao.getDiaryInfo(day).diaryEnd);
    }

    @Test
    public void emptyTitleIsRefusedAndMarked() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_save);
        assertFalse(editor.isFinishing());
        assertTrue(dao.getRemindArr(day).isEmpty());
        assertEquals(StringUtil.getColor(ctx, R.color.errorNotiColor),
                ((EditText) editor.findViewById(R.id.et_content)).getCurrentHintTextColor());
    }

    @Test
    public void memoWithChecklistIsSavedAndShownAgain() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_memo);
        type(editor, R.id.et_content, "Groceries");
        click(editor, R.id.rl_checkbox);
        ((EditText) editor.checkBoxContainer.getChildAt(0).findViewById(R.id.et_check)).setText("milk");
        click(editor, R.id.rl_checkbox);
        ((EditText) editor.checkBoxContainer.getChildAt(1).findViewById(R.id.et_check)).setText("eggs");
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());

        ScheduleEvent memo = dao.getMemoArr().get(0);
        assertEquals("Groceries", memo.content);
        RemindEditActivity again = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        assertEquals(2, again.checkBoxContainer.getChildCount());
        assertTrue(shows(again.checkBoxContainer, "milk"));
        assertTrue(shows(again.checkBoxContainer, "eggs"));
    }

    @Test
    public void ddayWithPickedDateIsSaved() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        click(editor, R.id.rl_tab_dday);
        type(editor, R.id.et_content, "Exam");
        click(editor, R.id.rl_sch);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, 5, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(editor, R.id.rl_save);
        assertTrue(editor.isFinishing());

        ScheduleEvent dday = dao.getDdayItemArr("2031-06-20").get(0);
        assertEquals("Exam", dday.content);
        RemindEditActivity again = open(editorFor("DDAY", dday));
        assertEquals("2031-06-20", again.ddayDate);
    }

    @Test
    public void linkIsSavedAndShown() {
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "Read article");
        click(editor, R.id.rl_menu);
        editor.popupWindow.getContentView().findViewById(R.id.ll_link).performClick();
        Opened<LinkEditActivity> link = next(editor, LinkEditActivity.class);
        type(link.screen, R.id.et_url, "https://news.example/a");
        click(link.screen, R.id.tv_ok);
        link.returnTo(editor);
        click(editor, R.id.rl_save);

        ScheduleEvent saved = onlyReminder(day);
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
        assertEquals("2580", memo.data7);

        RemindEditActivity locked = open(editorFor("MEMO", dao.getMemo(memo.idx, "")));
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.sv_scroll).getVisibility());
        Opened<PwdCheckActivity> check = next(locked, PwdCheckActivity.class);
        type(check.screen, R.id.et_pwd, "1111");
        assertFalse(check.screen.isFinishing());
        assertEquals(View.VISIBLE, check.screen.findViewById(R.id.tv_empty).getVisibility());
        type(check.screen, R.id.et_pwd, "2580");
        assertTrue(check.screen.isFinishing());
        check.returnTo(locked);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.sv_scroll).getVisibility());
        assertFalse(locked.isFinishing());
    }

    @Test
    public void placeFoundByAddressIsSavedAndShown() {
        Address place = new Address(Locale.KOREA);
        place.setAddressLine(0, "1 Sejong-daero, Seoul");
        place.setLatitude(37.57);
        place.setLongitude(126.98);
        AddressBook.places = Collections.singletonList(place);
        RemindEditActivity editor = open(editorFor("REMIND", null));
        type(editor, R.id.et_content, "City hall");
        click(editor, R.id.rl_menu);
        editor.popupWindow.getContentView().findViewById(R.id.ll_location).performClick();
        Opened<LocationSearchActivity> search = next(editor, LocationSearchActivity.class);
        search.screen.map = mapReady();
        type(search.screen, R.id.et_title, "Sejong-daero 1");
        click(search.screen, R.id.rl_search_submit);
        LinearLayout results = search.screen.findViewById(R.id.ll_location);
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).findViewById(R.id.ll_root).performClick();
        search.returnTo(editor);
        click(editor, R.id.rl_save);

        ScheduleEvent saved = onlyReminder(day);
        assertEquals("1 Sejong-daero, Seoul", saved.location);
        assertEquals(37.57, Double.parseDouble(saved.lat), 1e-6);
        RemindEditActivity again = open(editorFor("REMIND", saved));
        assertEquals("1 Sejong-daero, Seoul", ((TextView) again.findViewById(R.id.tv_location)).getText().toString());
    }

    /** The map the Maps SDK hands over once it is ready; it draws nothing here. */
    private static GoogleMap mapReady() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) inert(ICameraUpdateFactoryDelegate.class));
        return new GoogleMap((IGoogleMapDelegate) inert(IGoogleMapDelegate.class));
    }

    private static Object inert(Class<?> type) {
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

    @Test
    public void photoFromTheGalleryIsSavedAndShown() throws Exception {
        // The app keeps its photos in /data/data/<pkg>/photo, as on the device.
        new File("/data/data/" + ctx.getPackageName() + "/photo").mkdirs();
        Gallery.picture = File.createTempFile("cat", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> {
                    try {
                        return new java.io.FileInputStream(Gallery.picture);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            RemindEditActivity editor = open(editorFor("REMIND", null));
            type(editor, R.id.et_content, "Cat");
            click(editor, R.id.rl_menu);
            editor.popupWindow.getContentView().findViewById(R.id.ll_photo).performClick();
            Opened<GalleryActivity> gallery = next(editor, GalleryActivity.class);
            idle();
            GridView grid = gallery.screen.findViewById(R.id.gridview);
            grid.performItemClick(null, 0, 0);
            Opened<CropperActivitry> crop = next(gallery.screen, CropperActivitry.class);
            click(crop.screen, R.id.rl_save);
            crop.returnTo(gallery.screen);
            gallery.returnTo(editor);
            click(editor, R.id.rl_save);

            ScheduleEvent saved = onlyReminder(day);
            RemindEditActivity again = open(editorFor("REMIND", dao.getRemind(saved.idx, 0, "", "")));
            assertEquals(1, again.photoPaths.size());
            assertTrue(new File(again.photoPaths.get(0)).isFile());
            assertEquals(1, ((ViewGroup) again.findViewById(R.id.ll_photo)).getChildCount());
            new File(again.photoPaths.get(0)).delete();
        } finally {
            Gallery.picture.delete();
        }
    }
}
