/*
 * Robolectric tests that drive the settings screens end to end. Each test builds an activity,
 * clicks its views, follows the intents it starts into the next screen, and then checks three
 * things: what RemindDao stored, what the "appSetting" preferences hold, and what a freshly built
 * screen shows. The helpers next and opened build the started screen from the caller's own intent,
 * and answer hands that screen's result back, so a chain of screens runs like on a device. setUp
 * seeds default rows through the splash screen and reroutes RxJava io work, and idle drains the
 * main looper after clicks that post work.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.Manifest;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import java.time.Duration;
import java.util.ArrayList;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.HolidayDao;
import app.util.RemindDao;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.activity.AddBtnSelectActivity;
import kr.co.cysaria.myremind.activity.BackupActivity;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.ChartSettingActivity;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;
import kr.co.cysaria.myremind.activity.CustomDotSelectActivity;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;
import kr.co.cysaria.myremind.activity.LockActivity;
import kr.co.cysaria.myremind.activity.NotiDummyActivity;
import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.PaymentInfoActivity;
import kr.co.cysaria.myremind.activity.PaymentRestoreActivity;
import kr.co.cysaria.myremind.activity.StatusBarNotiActivity;
import kr.co.cysaria.myremind.activity.TermsActivity;
import kr.co.cysaria.myremind.activity.TermsOfUseActivity;
import kr.co.cysaria.myremind.activity.TimeTrackerSettingActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import kr.co.cysaria.myremind.activity.FontSettingActivity;
import kr.co.cysaria.myremind.activity.GroupListActivity;
import kr.co.cysaria.myremind.activity.HolidayActivity;
import kr.co.cysaria.myremind.activity.LicenceActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MyThemaActivity;
import kr.co.cysaria.myremind.activity.QuickMenuActivity;
import kr.co.cysaria.myremind.activity.RemindAddSortSettingActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SlidingMenuActivity;
import kr.co.cysaria.myremind.activity.SlidingMenuSelectActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;
import kr.co.cysaria.myremind.activity.SwipeSettingActivity;
import app.calendar.view.CalendarDayView;
import kr.co.cysaria.myremind.crop.ZoomCropImageActivity;
import standin.server.AppServer;

/** Settings, themes, holidays and image helpers (JOBS.md 12, 17). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The Robolectric application. It is used for preferences, string resources, files and
     * building DAOs.
     */
    private Context ctx;
    /**
     * Built on the same context the screens use, so its reads see what they wrote. Most tests
     * check both this and the preferences, because the screens write a setting to both places.
     */
    private RemindDao dao;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        // Zero is set before the splash screen runs, so the splash screen and every screen built
        // later start from this value.
        AppSettings.ad = 0; // settings are read again from the preferences
        // Later tests read rows such as getThemaColor, getCharacter, getSlidingMenuList and
        // getQuickMenuList without creating them, so they rely on this start.
        Robolectric.buildActivity(SplashActivity.class).setup(); // first start: default rows
        // With trampoline as the io scheduler, work subscribed on Schedulers.io() runs
        // synchronously on the calling thread, so its results are stored by the time performClick
        // returns. The handler only affects schedulers fetched after this line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The plugin handlers are global static state. Resetting them keeps the trampoline
        // substitution from reaching tests that run later in the same JVM.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second and runs every task due by then.
        // That covers handler posts and short postDelayed calls made by a click. Anything delayed
        // longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen the given one started last, created from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // return successive starts. If nothing was started it returns null, and the next line then
        // fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the very intent the caller sent keeps its extras, so the new screen sees
        // exactly what the caller passed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the given one opened for a result, created from its intent. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Same as next, but for startActivityForResult. The request intent is kept on the new
        // screen so answer can later return it to the caller.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /** Hands the screen's result back to the one that opened it. */
    private static void answer(Activity screen, Activity caller) {
        // receiveResult matches the intent to the request code the caller used, so the screen must
        // have been built from that same intent, as opened does. If the screen never called
        // setResult, the code is RESULT_CANCELED and the data is null. The idle runs whatever
        // onActivityResult posts.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Taps tile n (0-based, three to a row) of a picker's grid. */
    private static void tapTile(Activity picker, int n) {
        ViewGroup rows = picker.findViewById(R.id.ll_photo);
        int[] tiles = {R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3};
        // Example: n = 4 gives row child 4 / 3 = 1 and tile index 4 % 3 = 1, so it clicks
        // iv_photo2 in the second row. A tile beyond the last built row makes getChildAt return
        // null.
        rows.getChildAt(n / 3).findViewById(tiles[n % 3]).performClick();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. This is the file the screens write, so tests read keys such as
        // topBgColor, fontType, charType and btnColor straight from it.
        return ctx.getSharedPreferences("appSetting", 0);
    }

    private SettingActivity settings() {
        // Each call builds a new screen, which reads the stored values again. The font test relies
        // on this to see the typeface chosen earlier.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private MainActivity main(String date) {
        // The date extra is given as year-month-day. visible() attaches the window so views are
        // laid out, and idle runs the work the screen posts while loading that day.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class).putExtra("date", date)).setup().visible().get();
        idle();
        return main;
    }

    /** Taps a view in row pos of the list, as the list shows it. */
    private static void tapInRow(ListView list, int pos, int viewId) {
        // Asks the adapter for a fresh row with convertView null instead of using the list's
        // on-screen children. This works for rows that are off screen and for lists never laid
        // out. The listeners are whatever getView sets for the data at pos.
        View row = list.getAdapter().getView(pos, null, list);
        row.findViewById(viewId).performClick();
        idle();
    }

    private static int background(View v) {
        // Cast without a check, so a background that is not a plain ColorDrawable throws
        // ClassCastException. That is why the swipe test reads the round icon through
        // GradientDrawable instead.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void themeChosenInColorSettingIsStoredAndShownOnMainHeader() {
        // Kept as a controller and built before the change, so the pause and resume later prove
        // the header picks up the new theme on resume, not only in onCreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.colorRow.performClick();
        ColorSettingActivity color = next(settings, ColorSettingActivity.class);
        tapInRow(color.infoList, 1, R.id.ll_body); // the second preset, red header
        color.saveLayout.performClick();
        idle();

        // The colour is stored as the same hex string in the theme row's data6 and in the
        // topBgColor preference.
        assertEquals("#FD7065", dao.getThemaColor().data6);
        assertEquals("#FD7065", ctx.getSharedPreferences("appSetting", 0).getString("topBgColor", ""));
        // Resuming the first main screen makes it read the settings again; the next idle runs what
        // that posts before the header is checked.
        main.pause().resume();
        idle();
        assertEquals(Color.parseColor("#FD7065"), background(main.get().headLayout));
    }

    @Test
    public void themeSavedToMyThemesIsListedAndApplied() {
        // Premium themes need the paid state. Without it, saving preset 2 only shows the premium
        // alert, as the free-user test checks.
        ServerJobsTest.buy();
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 2, R.id.ll_body); // the third preset
        // The last row of themaList is the entry being edited, which reflects the preset just
        // tapped. Its ll_my_thema control stores it as a My Theme.
        tapInRow(color.infoList, color.themaList.size() - 1, R.id.ll_my_thema); // save it to my themes
        color.myThemaMenu.performClick();
        MyThemaActivity mine = next(color, MyThemaActivity.class);
        assertEquals(1, mine.infoList.getAdapter().getCount());
        assertEquals("#F4E0DA", dao.getMyThemaColor().get(0).data6);

        // ll_touch applies a My Themes row: the theme row, the preference and the My Themes
        // screen's own header all change at once, without a restart.
        tapInRow(mine.infoList, 0, R.id.ll_touch);
        assertEquals("#F4E0DA", dao.getThemaColor().data6);
        assertEquals("#F4E0DA", ctx.getSharedPreferences("appSetting", 0).getString("topBgColor", ""));
        assertEquals(Color.parseColor("#F4E0DA"), background(mine.headLayout));
    }

    @Test
    public void calendarSettingAndThemeRowsKeepTheirLastColumnsWhenSavedAgain() {
        ServerJobsTest.buy();
        Robolectric.buildActivity(CalendarSettingActivity.class).setup(); // first open: the row
        // The row exists after the first open above. data28 and data29 are filled by hand so a
        // later save from the screen must carry these columns over from the loaded row instead of
        // blanking them.
        PhotoItem calendar = dao.getCalendarSetting();
        calendar.data28 = "A";
        calendar.data29 = "B";
        dao.setCalendarSetting(calendar);
        CalendarSettingActivity s = Robolectric.buildActivity(CalendarSettingActivity.class).setup().get();
        // Toggling the week start makes the screen save its row again. The two asserts below then
        // show A and B survived that write.
        s.mondayLayout.performClick();
        assertEquals("A", dao.getCalendarSetting().data28);
        assertEquals("B", dao.getCalendarSetting().data29);

        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 1, R.id.ll_body);
        color.saveLayout.performClick(); // the theme row
        PhotoItem saved = dao.getThemaColor();
        saved.data1 = "THEMA_COLOR_SAVE";
        saved.data2 = "THEMA_COLOR_SETTING_SAVE";
        saved.data28 = "C";
        saved.data29 = "D";
        // The theme row is written back with data1 and data2 given and C and D in data28 and
        // data29. The My Themes list read below is expected to hold a row at position 0 after
        // this, and applying it must keep C and D.
        dao.setMultiInfo(saved);
        color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        color.myThemaMenu.performClick();
        MyThemaActivity mine = next(color, MyThemaActivity.class);
        tapInRow(mine.infoList, 0, R.id.ll_touch); // apply it
        assertEquals("C", dao.getThemaColor().data28);
        assertEquals("D", dao.getThemaColor().data29);
    }

    @Test
    public void licenceScreenOpensFromSettingsAndCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.licenceRow.performClick();
        LicenceActivity licence = next(settings, LicenceActivity.class);
        // The licence text is expected to name the libraries in use; RxJava is checked because the
        // tests drive it through RxJavaPlugins.
        assertTrue(licence.licenceText.getText().toString().contains("RxJava"));
        licence.backLayout.performClick();
        assertTrue(licence.isFinishing());
    }

    @Test
    public void freeUserKeepsOnlyTheFreeThemesAndGetsQuickSlotsOnceBought() {
        // Read with the default "none", so the comparison holds whether or not the key was written
        // before.
        String before = prefs().getString("topBgColor", "none");
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 2, R.id.ll_body); // a premium preset
        color.saveLayout.performClick();
        assertEquals(ctx.getString(R.string.color_premium_alert_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The premium alert must leave the stored header colour untouched.
        assertEquals(before, prefs().getString("topBgColor", "none"));

        tapInRow(color.infoList, 1, R.id.ll_body); // a free preset is saved
        color.saveLayout.performClick();
        assertEquals("#FD7065", dao.getThemaColor().data6);
        color.addDotLayout.performClick();
        CustomDotSelectActivity tapes = opened(color, CustomDotSelectActivity.class);
        // Tile 6 is the first tile of the third row. The picker stays open and shows the payment
        // message instead of returning a tape.
        tapTile(tapes, 6); // a premium tape
        assertFalse(tapes.isFinishing());
        assertEquals(ctx.getString(R.string.premium_payment_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        QuickMenuActivity quick = Robolectric.buildActivity(QuickMenuActivity.class).setup().get();
        quick.ll_quick1.performClick();
        // A null here means the slot click started nothing for a result while unpaid. Since
        // nothing was queued, nothing is consumed either.
        assertNull(shadowOf(quick).getNextStartedActivityForResult());
        assertEquals(ctx.getString(R.string.quick_premium_msg2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ServerJobsTest.buy();
        quick.ll_quick1.performClick();
        // After the purchase, the same click now opens the picker, so the paid state is what gates
        // the slot.
        assertNotNull(shadowOf(quick).getNextStartedActivityForResult());
    }

    @Test
    public void fontChosenIsStoredAndTheAppReopensWithIt() {
        SettingActivity settings = settings();
        settings.fontRow.performClick();
        FontSettingActivity font = next(settings, FontSettingActivity.class);
        font.jaLayout.performClick();
        // The Japanese font is stored as fontType 3.
        assertEquals(3, prefs().getInt("fontType", 0));

        // Choosing a font makes the screen start itself again, so it is redrawn in the new font
        // before the user leaves.
        FontSettingActivity again = next(font, FontSettingActivity.class); // the screen comes back in the new font
        again.backLayout.performClick();
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        // CLEAR_TASK on the reopen intent drops the old stack, so every screen is created again
        // with the new font.
        assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // assertSame needs the title to carry the very Typeface object that ResourcesCompat
        // returns for that font resource, not just an equal one.
        assertSame(ResourcesCompat.getFont(ctx, R.font.font_bold_ja), settings().titleText.getTypeface());
    }

    @Test
    public void dateFormatChosenIsStoredAndUsedOnMain() {
        SettingActivity settings = settings();
        settings.datetimeRow.performClick();
        DateFormatSettingActivity format = next(settings, DateFormatSettingActivity.class);
        format.formatLayout10.performClick();
        // Layout 10 is stored as dateNotiType 10.
        assertEquals(10, prefs().getInt("dateNotiType", 0));
        // Worked example: main opened on 2026-07-10 must show a label starting "10.7.2026", that
        // is day, month without a leading zero, then year.
        assertTrue(main("2026-07-10").dateLabel.getText().toString().startsWith("10.7.2026"));
    }

    @Test
    public void addDefaultsAreStoredAndShownAgain() {
        SettingActivity settings = settings();
        settings.remindSortRow.performClick();
        RemindAddSortSettingActivity sort = next(settings, RemindAddSortSettingActivity.class);
        sort.sortLayout.performClick();
        // The sort option dialog opens on the click. tv_btn2 picks its second choice, which is
        // stored as "N" and labelled sch_sort_setting2.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn2).performClick();
        // Toggles the Enter key behaviour; the new mode is stored as contentEnterKeyNextLine 1.
        sort.enterLayout.performClick();

        assertEquals("N", dao.getRemindDefaultSort().data12);
        assertEquals("N", prefs().getString("remindAddSort", ""));
        assertEquals(1, prefs().getInt("contentEnterKeyNextLine", 0));
        RemindAddSortSettingActivity again = Robolectric.buildActivity(RemindAddSortSettingActivity.class).setup().get();
        assertEquals(ctx.getString(R.string.sch_sort_setting2), again.sortValueText.getText().toString());
        assertEquals(1, again.enterKeyNextLineMode);
    }

    @Test
    public void swipeColourMadeInTheDialogIsStored() {
        ServerJobsTest.buy();
        SettingActivity settings = settings();
        settings.swipeRow.performClick();
        SwipeSettingActivity swipe = next(settings, SwipeSettingActivity.class);
        swipe.colorCreateRow.performClick();
        swipe.deleteBgColorIcon.performClick();
        // The hex field takes the digits without '#', and the stored value gains it. The asserts
        // upper-case the stored value so letter case does not matter.
        swipe.colorDialog.hexCode.setText("123456");
        swipe.colorDialog.okColorButton.performClick();

        assertEquals("#123456", dao.getSwipeSetting().data6.toUpperCase());
        assertEquals("#123456", prefs().getString("deleteBgColor", "").toUpperCase());
        SwipeSettingActivity again = Robolectric.buildActivity(SwipeSettingActivity.class).setup().get();
        assertEquals(Color.parseColor("#123456"), background(again.deleteColorBox));
        // The same colour must reach both the square swatch, a ColorDrawable, and the round icon,
        // a GradientDrawable, of a newly built screen.
        assertEquals(Color.parseColor("#123456"), ((GradientDrawable) again.deleteBgColorIcon.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void quickMenuSlotIsStoredAndShownOnMain() {
        ServerJobsTest.buy();
        SettingActivity settings = settings();
        settings.quickMenuRow.performClick();
        QuickMenuActivity quick = next(settings, QuickMenuActivity.class);
        quick.ll_quick2.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(quick).getNextStartedActivityForResult();
        // This extra tells the select screen it is choosing for a quick slot.
        assertTrue(pick.intent.getBooleanExtra("quickMenu", false));
        SlidingMenuSelectActivity select = Robolectric.buildActivity(SlidingMenuSelectActivity.class, pick.intent).setup().get();
        // Position 1 of the select list is the memo list. The result is then returned by hand with
        // pick.intent, just as answer does.
        select.listView.performItemClick(null, 1, 1); // memo list
        shadowOf(quick).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        assertEquals(ctx.getString(R.string.memo_list), quick.tv_quick2.getText().toString());
        MainActivity main = main("2026-07-10");
        assertEquals(View.VISIBLE, main.quickMenuLayout2.getVisibility());
        main.quickMenuLayout2.performClick();
        // Clicking the filled slot on main starts the chosen menu's screen directly.
        assertEquals(MemoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerMenuOrderIsStoredAndShownInTheDrawer() {
        SettingActivity settings = settings();
        settings.slidingMenuRow.performClick();
        SlidingMenuActivity menu = next(settings, SlidingMenuActivity.class);
        // Worked example: with the default order GROUP, MEMO, DDAY at rows 0 to 2, moving row 0 to
        // 2 shifts the others up and gives MEMO, DDAY, GROUP. Both the stored list and the drawer
        // texts must follow that order.
        menu.dropListener.drop(0, 2); // the first row dragged below the third

        assertEquals("MEMO", dao.getSlidingMenuList().get(0).data4);
        assertEquals("GROUP", dao.getSlidingMenuList().get(2).data4);
        MainActivity main = main("2026-07-10");
        assertEquals(ctx.getString(R.string.memo_list), main.slideMenuText1.getText().toString());
        assertEquals(ctx.getString(R.string.group_list), main.slideMenuText3.getText().toString());
    }

    private static CalendarDayView day(View v, int year, int month, int day) {
        // Depth-first search of the view tree. It returns the first day cell in child order that
        // matches the date and is not a top-menu cell, or null if there is none. The month is
        // zero-based: the August calendar is searched with 7.
        if (v instanceof CalendarDayView) {
            CalendarDayView d = (CalendarDayView) v;
            if (!d.isTopMenu && d.getYear() == year && d.getMonth() == month && d.getDay() == day) return d;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CalendarDayView found = day(((ViewGroup) v).getChildAt(i), year, month, day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void holidayCountryChosenPutsItsHolidaysOnTheMonthCalendar() {
        // Storage is granted first, so picking a country goes straight to the holiday file instead
        // of stopping at the permission request seen in the last test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = settings();
        settings.holidayRow.performClick();
        HolidayActivity holiday = next(settings, HolidayActivity.class);
        holiday.krLayout.performClick();
        idle();
        // The preference file is named "holidayDbNmae" as it stands. The chosen country is stored
        // under countryCode.
        assertEquals("kr", ctx.getSharedPreferences("holidayDbNmae", 0).getString("countryCode", ""));

        MainActivity main = main("2026-08-01");
        // The title opens the calendar for a result. It is built from that request and made
        // visible so the month fragment lays out its day cells.
        main.findViewById(R.id.ll_title_touch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CalendarViewActivity calendar = Robolectric.buildActivity(CalendarViewActivity.class, request.intent).setup().visible().get();
        idle();
        assertEquals("Liberation Day", day(calendar.monthlyFragment.getView(), 2026, 7, 15).getTextAct());
    }

    @Test
    public void holidayResetTakesTheHolidaysOffAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HolidayActivity holiday = Robolectric.buildActivity(HolidayActivity.class).setup().get();
        holiday.jpLayout.performClick();
        idle();
        // Choosing a country writes a database file at DatabaseHelper.path.
        assertTrue(new File(app.util.DatabaseHelper.path(ctx)).exists());
        holiday.notSetLayout.performClick();
        assertFalse(new File(app.util.DatabaseHelper.path(ctx)).exists());
        // The default "x" shows the name key is set to an empty string rather than removed.
        assertEquals("", ctx.getSharedPreferences("holidayDbNmae", 0).getString("name", "x"));
        // With the file gone, a month lookup returns no holidays at all.
        assertEquals(0, new app.util.HolidayDao(ctx).getHoliday("2026-05").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomCropSavesThePictureAtTheAskedSize() throws Exception {
        File photo = new File(ctx.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 400 by 300 source with a different shape from the 200 by 200 output, so the result
            // size cannot come from the source.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(ctx, ZoomCropImageActivity.class)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_URI, Uri.fromFile(photo))
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_OUTPUT_WIDTH, 200)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_OUTPUT_HEIGHT, 200)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_CROP_SHAPE, 0);
        ZoomCropImageActivity crop = Robolectric.buildActivity(ZoomCropImageActivity.class, intent).setup().visible().get();
        idle();
        // Rotating first means the output size must still match the asked width and height after a
        // turn.
        crop.rotateLayout.performClick();
        crop.saveLayout.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result intent carries a file path under imagePath, not a content URI. It is read
        // with BitmapFactory to check the real size.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(shadowOf(crop).getResultIntent().getStringExtra("imagePath")));
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void everySettingsRowAndItsSecondLineOpenTheirScreen() {
        MainActivity main = main("2026-07-10");
        main.slideMenuLayout11.performClick(); // the drawer's last entry, Settings
        SettingActivity s = next(main, SettingActivity.class);
        Object[][] rows = {
            {s.paymentRow, null, PaymentActivity.class}, {s.paymentInfoRow, s.paymentInfoLine2, PaymentInfoActivity.class},
            {s.paymentRestoreRow, s.paymentRestoreLine2, PaymentRestoreActivity.class}, {s.backupRow, null, BackupActivity.class},
            {s.unlockRow, s.lockLine2, LockActivity.class}, {s.colorRow, s.colorLine2, ColorSettingActivity.class},
            {s.fontRow, s.fontLine2, FontSettingActivity.class}, {s.widgetRow, s.widgetLine2, WidgetSettingActivity.class},
            {s.calRow, s.calLine2, CalendarSettingActivity.class}, {s.remindSortRow, s.remindLine2, RemindAddSortSettingActivity.class},
            {s.swipeRow, s.swipeLine2, SwipeSettingActivity.class}, {s.chartRow, s.chartLine2, ChartSettingActivity.class},
            {s.timeTrackerRow, s.timeLine2, TimeTrackerSettingActivity.class}, {s.ledgerCalRow, s.ledgerCalLine2, LedgerCalendarSettingActivity.class},
            {s.ledgerRow, s.ledgerLine2, LedgerSettingActivity.class}, {s.quickMenuRow, s.quickLine2, QuickMenuActivity.class},
            {s.slidingMenuRow, null, SlidingMenuActivity.class}, {s.notiRow, s.notiLine2, StatusBarNotiActivity.class},
            {s.datetimeRow, s.datetimeLine2, DateFormatSettingActivity.class}, {s.holidayRow, s.holidayLine2, HolidayActivity.class},
            {s.noticeBoardRow, null, NoticeBoardListActivity.class}, {s.termsRow, s.termsLine2, TermsActivity.class},
            {s.termsOfUseRow, s.termsOfUseLine2, TermsOfUseActivity.class}, {s.licenceRow, s.licenceLine2, LicenceActivity.class}};
        for (Object[] row : rows) {
            // Clicks the row and then its second line, and stops at the first null. Each click
            // must start exactly the listed screen, and getNextStartedActivity consumes it, so a
            // missing start fails on that row.
            for (int i = 0; i < 2 && row[i] != null; i++) {
                ((View) row[i]).performClick();
                assertEquals(((Class<?>) row[2]).getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertEquals(View.GONE, s.noticeBoardRow.getVisibility()); // Korean only
        assertEquals(View.VISIBLE, s.paymentRow.getVisibility()); // not paid yet
        assertEquals(View.GONE, s.paymentInfoRow.getVisibility()); // no order stored

        // The second line under the mail entry builds an ACTION_SEND intent. The first recipient
        // is checked, and the subject is the app name in brackets followed by a space.
        s.devMailLine2.performClick();
        Intent mail = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[" + ctx.getString(R.string.app_name) + "] ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void settingsFromTheStatusPanelCloseTheOpenScreensAndGoBackHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MyRemindApplication) ctx).actArr.add(main);
        NotiDummyActivity panel = Robolectric.buildActivity(NotiDummyActivity.class,
                new Intent(ctx, NotiDummyActivity.class).putExtra("flag", "80")).setup().get();
        SettingActivity settings = next(panel, SettingActivity.class);
        assertTrue(main.isFinishing());
        settings.backRow.performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Coming from the panel, back from settings starts a new home screen marked isNotiHome
        // instead of only finishing.
        assertTrue(home.getBooleanExtra("isNotiHome", false));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void themeCharacterDotAndAddButtonAreSavedAndWidgetsRedrawn() {
        ServerJobsTest.buy();
        MainActivity main = main("2026-07-10");
        main.slideMenuLayout9.performClick(); // the drawer's theme entry
        ColorSettingActivity color = next(main, ColorSettingActivity.class);
        color.addImageLayout.performClick();
        CustomPhotoSelectActivity character = opened(color, CustomPhotoSelectActivity.class);
        // Tile 4 is the second row's middle tile. Its image name comes back in the "image" result
        // extra and is stored with charType "C".
        tapTile(character, 4);
        answer(character, color);
        color.addDotLayout.performClick();
        CustomDotSelectActivity dot = opened(color, CustomDotSelectActivity.class);
        dot.dotSelectLayout.performClick(); // dots instead of tapes
        // Worked example: after switching to dots, tile 4 is stored as stickerType "D" and
        // stickerName "5", one more than the zero-based tile index.
        tapTile(dot, 4);
        answer(dot, color);
        tapInRow(color.infoList, color.themaList.size() - 1, R.id.bt_add); // the row being edited
        AddBtnSelectActivity button = opened(color, AddBtnSelectActivity.class);
        button.colorCreateText.performClick();
        button.colorHelper.hexCode.setText("abcdef");
        // "abcdef" is stored as "#ABCDEF" with btnType "W", the type of the white icon picked
        // next.
        button.colorHelper.okColorButton.performClick();
        button.addButton2.performClick(); // the white icon
        answer(button, color);
        tapInRow(color.infoList, color.themaList.size() - 1, R.id.iv_color13); // background icons
        // The background-icon dialog opens from that row. tv_btn1 is stored as bgIcon 0.
        color.dialog.findViewById(R.id.tv_btn1).performClick();
        color.saveLayout.performClick();

        String name = shadowOf(character).getResultIntent().getStringExtra("image");
        assertEquals("C" + name, prefs().getString("charType", "") + prefs().getString("charName", ""));
        assertEquals("C" + name, dao.getCharacter().data8 + dao.getCharacter().data9);
        assertEquals("D5", prefs().getString("stickerType", "") + prefs().getString("stickerName", ""));
        assertEquals("W#ABCDEF", prefs().getString("btnType", "") + prefs().getString("btnColor", ""));
        assertEquals(0, prefs().getInt("bgIcon", -1));
        boolean widgetRedrawn = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Passes if any broadcast is an APPWIDGET_UPDATE aimed at WidgetProvider, so saving a
            // theme must refresh the home screen widgets.
            widgetRedrawn |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())
                    && sent.getComponent().getClassName().equals(WidgetProvider.class.getName());
        }
        assertTrue(widgetRedrawn);
        SettingActivity settings = settings();
        // Once a character and a dot are stored, the settings screen shows both previews.
        assertEquals(View.VISIBLE, settings.characterImage.getVisibility());
        assertEquals(View.VISIBLE, settings.dotImage.getVisibility());
    }

    /** The device's photos: one picture, as MediaStore lists it. */
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            // Whatever columns the caller asks for, one row comes back. Every column holds 1
            // except _display_name, which holds "me.png". The id 1 therefore matches the content
            // URI the gallery test registers. The write methods change nothing.
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = columns[i].equals("_display_name") ? "me.png" : 1;
            cursor.addRow(row);
            return cursor;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownPhotoIsPickedFromTheGalleryCroppedAndKeptAsTheCharacter() throws Exception {
        ServerJobsTest.buy();
        File picture = new File(ctx.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the "media" authority, so MediaStore image queries reach the Photos
        // provider.
        Robolectric.setupContentProvider(Photos.class, "media");
        // Opening that content URI streams the PNG from the cache. Any failure to open it is
        // rethrown unchecked, because the supplier cannot throw checked exceptions.
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1"), () -> {
            try {
                return new FileInputStream(picture);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        color.addImageLayout.performClick();
        CustomPhotoSelectActivity pick = opened(color, CustomPhotoSelectActivity.class);
        // Tile 0 is the own-photo tile. Returning it makes the theme screen request storage
        // permission before opening the gallery.
        tapTile(pick, 0); // "own photo"
        answer(pick, color);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(color).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand with the screen's request code 3000 and result 0, which
        // is PERMISSION_GRANTED. The screen then opens the gallery.
        color.onRequestPermissionsResult(3000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        GalleryActivity gallery = opened(color, GalleryActivity.class);
        idle();
        ((GridView) gallery.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ZoomCropImageActivity crop = opened(gallery, ZoomCropImageActivity.class);
        idle();
        crop.saveLayout.performClick();
        // Results are returned in reverse order, crop to gallery and then gallery to theme, so
        // each caller sees the screen it opened.
        answer(crop, gallery);
        answer(gallery, color);
        color.saveLayout.performClick();

        assertEquals("P", prefs().getString("charType", ""));
        File kept = new File(prefs().getString("charName", ""));
        assertTrue(kept.isFile());
        // The 300 by 300 source comes back 200 wide, so the stored picture is the cropped output.
        assertEquals(200, BitmapFactory.decodeStream(new FileInputStream(kept)).getWidth());
        // The kept file is deleted here so it does not remain once the check is done.
        kept.delete();
    }

    @Test
    public void freeUserSavingAThemeKeepsTheStoredPhotoCharacter() throws Exception {
        File photo = new File(ctx.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes are enough here: only the path and the file's presence are checked,
            // never the image.
            out.write(new byte[]{1, 2, 3});
        }
        // The character row is set by hand to the photo type while the app is unpaid, which is
        // what saving must then leave alone.
        dao.setCharacter(dao.getCharacter().idx, "P", photo.getPath()); // chosen while the app was bought
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 1, R.id.ll_body); // a free preset
        color.saveLayout.performClick();

        assertEquals("#FD7065", dao.getThemaColor().data6);
        assertEquals("P" + photo.getPath(), dao.getCharacter().data8 + dao.getCharacter().data9);
        // Saving a free theme must neither reset the character row nor delete its file.
        assertTrue(photo.isFile());
    }

    @Test
    public void themeBoardSortsSavesToMyThemesAndApplies() throws Exception {
        ServerJobsTest.buy();
        // The local server feeds the theme board, and the finally block stops it even when an
        // assertion fails.
        AppServer server = AppServer.start();
        try {
            ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
            color.colorBoard.performClick();
            ColorBoardActivity board = next(color, ColorBoardActivity.class);
            idle();
            // Unsorted, the board lists the newest first. The sort dialog's tv_btn1 orders by
            // downloads and tv_btn2 by views.
            assertEquals("Peach", board.colorBoardItems.get(0).title); // newest first
            board.sortLayout.performClick();
            board.alertDialog.findViewById(R.id.tv_btn1).performClick(); // most downloaded
            idle();
            assertEquals("Night", board.colorBoardItems.get(0).title);
            assertEquals("Mint", board.colorBoardItems.get(1).title);
            board.sortLayout.performClick();
            board.alertDialog.findViewById(R.id.tv_btn2).performClick(); // most viewed
            idle();
            assertEquals("Night", board.colorBoardItems.get(0).title);

            // Read before the download, so the assert can demand exactly one more.
            int downloads = server.themeCount(2, "DOWN");
            tapInRow(board.infoList, 0, R.id.ll_touch);
            ColorBoardDetailActivity detail = opened(board, ColorBoardDetailActivity.class);
            idle();
            detail.downLayout.performClick();
            idle();
            assertEquals(downloads + 1, server.themeCount(2, "DOWN"));
            // Downloading stores the theme in My Themes and then offers to apply it. The positive
            // button applies it to the topBgColor preference.
            assertEquals("#111318", dao.getMyThemaColor().get(0).data6);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // apply it now
            idle();
            assertEquals("#111318", prefs().getString("topBgColor", ""));
            answer(detail, board);
            assertEquals(Color.parseColor("#111318"), background(board.headLayout));
            // A second download of the same theme must not add a second My Themes row.
            detail.downLayout.performClick(); // saved once only
            assertEquals(1, dao.getMyThemaColor().size());

            board.myThemaMenuLayout.performClick();
            MyThemaActivity mine = next(board, MyThemaActivity.class);
            // rl_delete asks for confirmation, and only the positive button removes the row.
            tapInRow(mine.infoList, 0, R.id.rl_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(0, dao.getMyThemaColor().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void drawerEntriesAreDeletedAndAddedOnceEach() {
        SettingActivity settings = settings();
        settings.slidingMenuRow.performClick();
        SlidingMenuActivity menu = next(settings, SlidingMenuActivity.class);
        tapInRow(menu.menuListView, 1, R.id.rl_remove); // the memo list
        // With the memo row at 1 removed, the DDAY row moves up into position 1.
        assertEquals("DDAY", dao.getSlidingMenuList().get(1).data4);
        // The first pick appends the memo list again. The second is refused with the already-added
        // toast.
        for (int i = 0; i < 2; i++) { // the memo list, twice
            menu.addButton.performClick();
            SlidingMenuSelectActivity select = opened(menu, SlidingMenuSelectActivity.class);
            select.listView.performItemClick(null, 1, 1);
            answer(select, menu);
        }
        ArrayList<PhotoItem> entries = dao.getSlidingMenuList();
        // Worked example: 11 default entries, minus the removed one, plus one re-added, gives 11,
        // with the memo list last at index 10.
        assertEquals(11, entries.size());
        assertEquals("MEMO", entries.get(10).data4);
        assertEquals(ctx.getString(R.string.sliding_menu_already_item), ShadowToast.getTextOfLatestToast());
        MainActivity main = main("2026-07-10");
        assertEquals(ctx.getString(R.string.memo_list), main.slideMenuText11.getText().toString());
    }

    @Test
    public void eachQuickSlotTakesAMenuThatCanBeChangedAndRemoved() {
        ServerJobsTest.buy();
        MainActivity home = main("2026-07-10");
        home.slideMenuLayout11.performClick(); // Settings, from the drawer
        SettingActivity settings = next(home, SettingActivity.class);
        settings.quickMenuRow.performClick();
        QuickMenuActivity quick = next(settings, QuickMenuActivity.class);
        // ll_quick1 is chosen twice, so its second pick, SEARCH, replaces DDAY. rows holds each
        // pick's position in the select list.
        View[] slots = {quick.ll_long_touch, quick.ll_quick1, quick.ll_quick2, quick.ll_quick3, quick.ll_quick1};
        String[] menus = {"GROUP", "DDAY", "CALENDAR", "ALL_CLOSE", "SEARCH"};
        int[] rows = {0, 2, 3, 12, 4};
        for (int i = 0; i < slots.length; i++) {
            slots[i].performClick();
            SlidingMenuSelectActivity select = opened(quick, SlidingMenuSelectActivity.class);
            select.listView.performItemClick(null, rows[i], rows[i]);
            answer(select, quick);
        }
        // Clears slot 2 (CALENDAR), leaving three stored slots: long touch, 1 and 3.
        quick.rl_quick_remove2.performClick();

        ArrayList<PhotoItem> stored = dao.getQuickMenuList();
        assertEquals(3, stored.size());
        for (PhotoItem slot : stored) {
            // data5 holds the slot number. Slot "1" maps to menus[4] because it was reassigned;
            // the others index menus directly, for example "3" gives ALL_CLOSE.
            assertEquals(menus[slot.data5.equals("1") ? 4 : Integer.parseInt(slot.data5)], slot.data4);
        }
        assertEquals(ctx.getString(R.string.search), quick.tv_quick1.getText().toString());
        assertEquals(ctx.getString(R.string.quick_menu_add), quick.tv_quick2.getText().toString());
        MainActivity main = main("2026-07-10");
        assertEquals(View.VISIBLE, main.quickMenuLayout1.getVisibility());
        assertEquals(View.GONE, main.quickMenuLayout2.getVisibility());
        assertEquals(View.VISIBLE, main.quickMenuLayout3.getVisibility());
        // A long press on the add button runs the long-touch slot, here the group list.
        main.addButton.performLongClick(); // the long-touch slot
        assertEquals(GroupListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void holidaysOfANewerFileAreDownloadedOnceStorageIsAllowed() throws Exception {
        AppServer server = AppServer.start();
        try {
            SettingActivity settings = settings();
            settings.holidayRow.performClick();
            HolidayActivity holiday = next(settings, HolidayActivity.class);
            holiday.krLayout.performClick();
            // Without storage permission, the first tap only asks for it and stores no holiday
            // name.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(holiday).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals("", ctx.getSharedPreferences("holidayDbNmae", 0).getString("name", ""));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            holiday.krLayout.performClick();
            idle();

            // After the grant, the tap downloads the newer file from the server and stores its
            // name, whose August holidays can then be read.
            assertEquals("holiday_kr_2027", ctx.getSharedPreferences("holidayDbNmae", 0).getString("name", ""));
            assertEquals("Liberation Day", new HolidayDao(ctx).getHoliday("2027-08").get(0).name);
            // Clears the holiday choice, which deletes the downloaded database, before the server
            // stops.
            holiday.notSetLayout.performClick();
        } finally {
            server.stop();
        }
    }
}
