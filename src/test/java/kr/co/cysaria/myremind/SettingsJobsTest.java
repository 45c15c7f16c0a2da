package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import java.time.Duration;

import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.ColorSettingActivity;
import kr.co.cysaria.myremind.activity.DateFormatSettingActivity;
import kr.co.cysaria.myremind.activity.FontSettingActivity;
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

/** Settings, themes, holidays and image helpers (JOBS.md 12, 17). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private Context ctx;
    private RemindDao dao;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        AppSettings.ad = 0; // settings are read again from the preferences
        Robolectric.buildActivity(SplashActivity.class).setup(); // first start: default rows
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen the given one started last, created from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private SharedPreferences prefs() {
        return ctx.getSharedPreferences("appSetting", 0);
    }

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private MainActivity main(String date) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class).putExtra("date", date)).setup().visible().get();
        idle();
        return main;
    }

    /** Taps a view in row pos of the list, as the list shows it. */
    private static void tapInRow(ListView list, int pos, int viewId) {
        View row = list.getAdapter().getView(pos, null, list);
        row.findViewById(viewId).performClick();
        idle();
    }

    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void themeChosenInColorSettingIsStoredAndShownOnMainHeader() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.colorRow.performClick();
        ColorSettingActivity color = next(settings, ColorSettingActivity.class);
        tapInRow(color.infoList, 1, R.id.ll_body); // the second preset, red header
        color.saveLayout.performClick();
        idle();

        assertEquals("#FD7065", dao.getThemaColor().data6);
        assertEquals("#FD7065", ctx.getSharedPreferences("appSetting", 0).getString("topBgColor", ""));
        main.pause().resume();
        idle();
        assertEquals(Color.parseColor("#FD7065"), background(main.get().headLayout));
    }

    @Test
    public void themeSavedToMyThemesIsListedAndApplied() {
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 2, R.id.ll_body); // the third preset
        tapInRow(color.infoList, color.themaList.size() - 1, R.id.ll_my_thema); // save it to my themes
        color.myThemaMenu.performClick();
        MyThemaActivity mine = next(color, MyThemaActivity.class);
        assertEquals(1, mine.infoList.getAdapter().getCount());
        assertEquals("#F4E0DA", dao.getMyThemaColor().get(0).data6);

        tapInRow(mine.infoList, 0, R.id.ll_touch);
        assertEquals("#F4E0DA", dao.getThemaColor().data6);
        assertEquals("#F4E0DA", ctx.getSharedPreferences("appSetting", 0).getString("topBgColor", ""));
        assertEquals(Color.parseColor("#F4E0DA"), background(mine.headLayout));
    }

    @Test
    public void licenceScreenOpensFromSettingsAndCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.licenceRow.performClick();
        LicenceActivity licence = next(settings, LicenceActivity.class);
        assertTrue(licence.licenceText.getText().toString().contains("RxJava"));
        licence.backLayout.performClick();
        assertTrue(licence.isFinishing());
    }

    @Test
    public void freeUserKeepsOnlyTheFreeThemesAndGetsNoQuickSlots() {
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        String before = prefs().getString("topBgColor", "none");
        ColorSettingActivity color = Robolectric.buildActivity(ColorSettingActivity.class).setup().get();
        tapInRow(color.infoList, 2, R.id.ll_body); // a premium preset
        color.saveLayout.performClick();
        assertEquals(ctx.getString(R.string.color_premium_alert_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(before, prefs().getString("topBgColor", "none"));

        tapInRow(color.infoList, 1, R.id.ll_body); // a free preset is saved
        color.saveLayout.performClick();
        assertEquals("#FD7065", dao.getThemaColor().data6);

        QuickMenuActivity quick = Robolectric.buildActivity(QuickMenuActivity.class).setup().get();
        quick.ll_quick1.performClick();
        assertNull(shadowOf(quick).getNextStartedActivityForResult());
        assertEquals(ctx.getString(R.string.quick_premium_msg2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void fontChosenIsStoredAndTheAppReopensWithIt() {
        SettingActivity settings = settings();
        settings.fontRow.performClick();
        FontSettingActivity font = next(settings, FontSettingActivity.class);
        font.jaLayout.performClick();
        assertEquals(3, prefs().getInt("fontType", 0));

        FontSettingActivity again = next(font, FontSettingActivity.class); // the screen comes back in the new font
        again.backLayout.performClick();
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertSame(ResourcesCompat.getFont(ctx, R.font.font_bold_ja), settings().titleText.getTypeface());
    }

    @Test
    public void dateFormatChosenIsStoredAndUsedOnMain() {
        SettingActivity settings = settings();
        settings.datetimeRow.performClick();
        DateFormatSettingActivity format = next(settings, DateFormatSettingActivity.class);
        format.formatLayout10.performClick();
        assertEquals(10, prefs().getInt("dateNotiType", 0));
        assertTrue(main("2026-07-10").dateLabel.getText().toString().startsWith("10.7.2026"));
    }

    @Test
    public void addDefaultsAreStoredAndShownAgain() {
        SettingActivity settings = settings();
        settings.remindSortRow.performClick();
        RemindAddSortSettingActivity sort = next(settings, RemindAddSortSettingActivity.class);
        sort.sortLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn2).performClick();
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
        SettingActivity settings = settings();
        settings.swipeRow.performClick();
        SwipeSettingActivity swipe = next(settings, SwipeSettingActivity.class);
        swipe.colorCreateRow.performClick();
        swipe.deleteBgColorIcon.performClick();
        swipe.colorDialog.hexCode.setText("123456");
        swipe.colorDialog.okColorButton.performClick();

        assertEquals("#123456", dao.getSwipeSetting().data6.toUpperCase());
        assertEquals("#123456", prefs().getString("deleteBgColor", "").toUpperCase());
        SwipeSettingActivity again = Robolectric.buildActivity(SwipeSettingActivity.class).setup().get();
        assertEquals(Color.parseColor("#123456"), background(again.deleteColorBox));
    }

    @Test
    public void quickMenuSlotIsStoredAndShownOnMain() {
        SettingActivity settings = settings();
        settings.quickMenuRow.performClick();
        QuickMenuActivity quick = next(settings, QuickMenuActivity.class);
        quick.ll_quick2.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(quick).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("quickMenu", false));
        SlidingMenuSelectActivity select = Robolectric.buildActivity(SlidingMenuSelectActivity.class, pick.intent).setup().get();
        select.listView.performItemClick(null, 1, 1); // memo list
        shadowOf(quick).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        assertEquals(ctx.getString(R.string.memo_list), quick.tv_quick2.getText().toString());
        MainActivity main = main("2026-07-10");
        assertEquals(View.VISIBLE, main.quickMenuLayout2.getVisibility());
        main.quickMenuLayout2.performClick();
        assertEquals(MemoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerMenuOrderIsStoredAndShownInTheDrawer() {
        SettingActivity settings = settings();
        settings.slidingMenuRow.performClick();
        SlidingMenuActivity menu = next(settings, SlidingMenuActivity.class);
        menu.dropListener.drop(0, 2); // the first row dragged below the third

        assertEquals("MEMO", dao.getSlidingMenuList().get(0).data4);
        assertEquals("GROUP", dao.getSlidingMenuList().get(2).data4);
        MainActivity main = main("2026-07-10");
        assertEquals(ctx.getString(R.string.memo_list), main.slideMenuText1.getText().toString());
        assertEquals(ctx.getString(R.string.group_list), main.slideMenuText3.getText().toString());
    }

    private static CalendarDayView day(View v, int year, int month, int day) {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = settings();
        settings.holidayRow.performClick();
        HolidayActivity holiday = next(settings, HolidayActivity.class);
        holiday.krLayout.performClick();
        idle();
        assertEquals("kr", ctx.getSharedPreferences("holidayDbNmae", 0).getString("countryCode", ""));

        MainActivity main = main("2026-08-01");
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
        assertTrue(new File(app.util.DatabaseHelper.path(ctx)).exists());
        holiday.notSetLayout.performClick();
        assertFalse(new File(app.util.DatabaseHelper.path(ctx)).exists());
        assertEquals("", ctx.getSharedPreferences("holidayDbNmae", 0).getString("name", "x"));
        assertEquals(0, new app.util.HolidayDao(ctx).getHoliday("2026-05").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomCropSavesThePictureAtTheAskedSize() throws Exception {
        File photo = new File(ctx.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(ctx, ZoomCropImageActivity.class)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_URI, Uri.fromFile(photo))
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_OUTPUT_WIDTH, 200)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_OUTPUT_HEIGHT, 200)
                .putExtra(ZoomCropImageActivity.INTENT_EXTRA_CROP_SHAPE, 0);
        ZoomCropImageActivity crop = Robolectric.buildActivity(ZoomCropImageActivity.class, intent).setup().visible().get();
        idle();
        crop.rotateLayout.performClick();
        crop.saveLayout.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(shadowOf(crop).getResultIntent().getStringExtra("imagePath")));
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }
}
