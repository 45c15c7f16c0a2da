/*
 * Robolectric tests of the home-screen widgets. Each test places a widget through the shadow
 * AppWidgetManager and stores data through RemindDao or shared preferences. It then checks the
 * widget's drawn views, the rows its RemoteViewsService factory builds, or the screens a tap
 * starts. setUp writes the settings row, registers every AppWidgetProvider receiver again so that
 * only broadcasts naming it reach it, and points RxJava's io scheduler at trampoline so background
 * work runs inline; tearDown resets those RxJava hooks. Row taps are rebuilt by reflection from
 * the RemoteViews actions and sent as broadcasts, and taps that go through a trampoline activity
 * are followed by running it and reading what it started. Several tests compare what free users
 * get with what they get after ServerJobsTest.buy().
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.model.CheckItem;
import app.model.PhotoItem;
import app.model.PhotoItem2;
import app.model.ScheduleEvent;
import app.model.SettingItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.CustomPhotoSelectActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.DdayWidgetColorActivity;
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;
import kr.co.cysaria.myremind.activity.LocationSearchActivity;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;
import kr.co.cysaria.myremind.activity.LedgerWidgetSettingActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.MemoWidgetSettingActivity;
import kr.co.cysaria.myremind.activity.PhotoDetailActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.UnLockActivity;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import kr.co.cysaria.myremind.activity.WidgetDdayDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetLedgerDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetLineDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetMemoDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/** Home-screen widgets (JOBS.md §11), created through Robolectric's AppWidgetManager. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private Context ctx;
    private RemindDao dao;
    /**
     * Shadow of the AppWidgetManager: creates widgets, holds their drawn views and keeps each
     * widget's info, which place overwrites.
     */
    private ShadowAppWidgetManager widgets;
    /**
     * Today's date string; tests keep its first eight characters and append a day number such as
     * "01" or "15" to name a day in this month.
     */
    private String today;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
        widgets = shadowOf(AppWidgetManager.getInstance(ctx));
        today = StringUtil.currentDate();
        // The settings row the splash screen writes on first run.
        SettingItem bean = new SettingItem();
        bean.auto_backup = "N";
        bean.auto_backup_time = "";
        // data1 "0" and data2 "B" are the background values the settings test expects free users
        // to keep, and data7 "A" is the layout type the day-list widget first shows.
        bean.data1 = "0";
        bean.data2 = "B";
        bean.data3 = "#ffffff";
        bean.data4 = "#342E37";
        bean.data5 = "#a4a4a4";
        bean.data6 = "#a4a4a4";
        bean.data7 = "A";
        dao.setSetting(bean);
        // Must run before any widget is created, so that every later refresh reaches only the
        // provider it names.
        explicitBroadcastsOnly();
        // Trampoline runs io work on the calling thread, so stored changes and redraws are done by
        // the time the test reads them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Robolectric hands an explicit broadcast also to every receiver whose filter takes its action,
     * so a refresh meant for one provider would redraw every widget with every provider's layout.
     * A device gives it to the named provider alone: the providers are registered again so that
     * only their own name reaches them.
     */
    private void explicitBroadcastsOnly() {
        // The list is copied because unregistering a receiver changes the list being iterated.
        for (ShadowApplication.Wrapper w : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())) {
            if (w.broadcastReceiver instanceof AppWidgetProvider) {
                ctx.unregisterReceiver(w.broadcastReceiver);
                IntentFilter byNameOnly = new IntentFilter(w.intentFilter);
                // A filter with a data scheme matches only intents carrying data of that scheme;
                // the broadcasts here carry none, so matching by action stops while delivery by
                // component name still works.
                byNameOnly.addDataScheme("by-name-only");
                ctx.registerReceiver(w.broadcastReceiver, byNameOnly);
            }
        }
    }

    /** Runs what the main thread has due within a second (the editor saves a moment after the tap). */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Places a widget of provider as a launcher does: created with its first layout, bound to the
     * provider's info and given its size (which redraws it).
     */
    private int place(Class<? extends AppWidgetProvider> provider, int layout) throws Exception {
        // The shadow draws the widget with the given layout right away; its info and size are set
        // after that.
        int id = widgets.createWidget(provider, layout);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(ctx, provider);
        info.minWidth = 250;
        // The shadow keeps a private map from widget id to an entry with an info field, reached by
        // reflection because it has no setter for it.
        Object bound = ((Map<?, ?>) field(widgets, "widgetInfos")).get(id);
        Field f = bound.getClass().getDeclaredField("info");
        f.setAccessible(true);
        f.set(bound, info);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 360);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 300);
        // The sizes go through the real manager call, so the provider gets its options-changed
        // callback.
        AppWidgetManager.getInstance(ctx).updateAppWidgetOptions(id, size);
        return id;
    }

    /** The screen the last widget tap or trampoline started. */
    private Intent started() {
        // Each call removes and returns the latest started intent, so a second call gives the one
        // started before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every text the drawn widget shows. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden view and all its children give no text, so hidden parts never count as shown.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth first, so texts come in layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private void addReminder(String content, String date) {
        addReminder(content, date, "");
    }

    private void addReminder(String content, String date, String comment) {
        dao.setRemind(reminder(content, date, comment));
    }

    private ScheduleEvent reminder(String content, String date, String comment) {
        ScheduleEvent ev = new ScheduleEvent();
        ev.comment = comment;
        ev.menu = "REMIND";
        // The photo and check line in the link test use the same schIdx 1.
        ev.schIdx = 1;
        ev.content = content;
        ev.eventStartDate = date;
        ev.eventEndDate = date;
        // What the editor sets for a new one-day reminder in the default group.
        ev.eventFlag = "ONE_DAY";
        ev.calYn = 1;
        ev.groupIdx = 1;
        ev.groupColor = "#40782A";
        ev.groupTextColor = "#ffffff";
        return ev;
    }

    private ScheduleEvent addMemo(String content) {
        return addMemo("MEMO", content, "");
    }

    /** A memo or (menu DDAY) a D-day counting to dday, stored as the editor stores it. */
    private ScheduleEvent addMemo(String menu, String content, String dday) {
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = menu;
        ev.dday = dday;
        ev.content = content;
        ev.regDate = StringUtil.dtCurrent();
        dao.setMemo(ev);
        // The stored copy, with the idx the database gave it, is taken as the last item of the
        // list for its menu; any menu but MEMO reads the D-day list.
        ArrayList<ScheduleEvent> all = menu.equals("MEMO") ? dao.getMemoArr() : dao.getDdayArr();
        return all.get(all.size() - 1);
    }

    /** A ledger entry as the ledger's entry screen stores it. */
    private void addLedgerEntry(String date, String inOut, String money) {
        PhotoItem e = new PhotoItem();
        e.data1 = "LEDGER_DETAIL";
        e.data2 = "LEDGER_DETAIL_INFO";
        e.data3 = "1";
        e.data9 = money;
        // data20 is the entry's day and data23 its IN or OUT side, the two values the ledger tests
        // vary.
        e.data20 = date;
        e.data21 = StringUtil.dtCurrent();
        e.data23 = inOut;
        dao.setMultiInfo4(e);
    }

    /** The rows the list service gives the widget's list. */
    private List<RemoteViews> rows(Class<? extends RemoteViewsService> service) {
        RemoteViewsService svc = Robolectric.setupService(service);
        // The factory is asked for rows as a launcher asks: onCreate, then onDataSetChanged to
        // load the data, then getViewAt for each position up to getCount.
        RemoteViewsService.RemoteViewsFactory f = svc.onGetViewFactory(new Intent(ctx, service));
        f.onCreate();
        f.onDataSetChanged();
        List<RemoteViews> out = new ArrayList<>();
        for (int i = 0; i < f.getCount(); i++) out.add(f.getViewAt(i));
        return out;
    }

    private static String content(View row) {
        View v = row.findViewById(R.id.tv_content);
        // Null when the row lacks tv_content or hides it, so such a row never matches any content
        // string.
        return v != null && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private List<String> rowTexts(Class<? extends RemoteViewsService> service) {
        List<String> out = new ArrayList<>();
        // apply inflates each RemoteViews into real views under a throwaway parent, so their text
        // can be read.
        for (RemoteViews row : rows(service)) out.add(content(row.apply(ctx, new FrameLayout(ctx))));
        return out;
    }

    /**
     * The broadcast a tap on view id of the row showing content sends: the list's click template
     * (an ACTION_ITEM_TOUCH broadcast to provider) filled in with the row's extras.
     */
    private Intent tapRow(Class<? extends RemoteViewsService> service, Class<?> provider, String action,
                          String content, int id) throws Exception {
        for (RemoteViews row : rows(service)) {
            // Rows whose content does not match are skipped; a matching row without a fill-in for
            // id lets the search go on to later rows.
            if (!content.equals(content(row.apply(ctx, new FrameLayout(ctx))))) continue;
            Intent fill = fillIn(row, id);
            // The provider's item-touch action plus the fill-in's extras make the broadcast a real
            // tap would send through the list's click template.
            if (fill != null) return new Intent(ctx, provider).setAction(action).putExtras(fill);
        }
        throw new AssertionError("no tap on row " + content);
    }

    /**
     * The fill-in of view id in views, or else in the first view added into it (a check-list line).
     * A list row takes no pending intent of its own: its fill-in is what a tap sends.
     */
    private static Intent fillIn(RemoteViews views, int id) throws Exception {
        // mActions is RemoteViews' private list of recorded operations, read by reflection.
        List<?> actions = (List<?>) field(views, "mActions");
        for (Object a : actions) {
            // A click response on view id counts only when it carries a fill-in intent.
            if (a.getClass().getSimpleName().equals("SetOnClickResponse") && field(a, "mViewId").equals(id)
                    && field(field(a, "mResponse"), "mFillIntent") != null) {
                return (Intent) field(field(a, "mResponse"), "mFillIntent");
            }
        }
        // Only when no direct match exists are views added through addView searched, recursing
        // into each nested RemoteViews.
        for (Object a : actions) {
            if (a.getClass().getSimpleName().equals("ViewGroupActionAdd")) {
                Intent nested = fillIn((RemoteViews) field(a, "mNestedViews"), id);
                if (nested != null) return nested;
            }
        }
        return null;
    }

    /** The screen a widget tap's trampoline goes on to: the trampoline is run as the tap started it. */
    private Intent through(Class<? extends Activity> dummy) {
        Intent toDummy = started();
        // The tap must have started the expected trampoline; otherwise the test fails here rather
        // than on a later extra.
        assertEquals(dummy.getName(), toDummy.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(dummy, toDummy).setup().get();
        idle();
        // Runs what the trampoline posted, then reads the screen it went on to.
        return shadowOf(a).getNextStartedActivity();
    }

    private void tap(int widgetId, int viewId) {
        // Clicking the drawn view fires the pending intent attached to it; idle then runs the
        // broadcast and the redraw.
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        idle();
    }

    /** A row tap on the list of service, sent as the list sends it. */
    private void tapRow(Class<? extends RemoteViewsService> service, String content, int id) throws Exception {
        // The memo-list rows go to their own provider and action, and rows of any other service go
        // to the day-list provider.
        boolean memoList = service == WidgetRemoteViewsServiceMemoList.class;
        ctx.sendBroadcast(tapRow(service, memoList ? WidgetProviderMemoList.class : WidgetProvider.class,
                memoList ? WidgetProviderMemoList.ACTION_ITEM_TOUCH : WidgetProvider.ACTION_ITEM_TOUCH, content, id));
        idle();
    }

    private View row(Class<? extends RemoteViewsService> service, String content) {
        for (RemoteViews row : rows(service)) {
            View v = row.apply(ctx, new FrameLayout(ctx));
            if (content.equals(content(v))) return v;
        }
        throw new AssertionError("no row " + content);
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up the class chain because getDeclaredField finds only fields declared on the
        // class itself, such as mActions when the object is a subclass of RemoteViews.
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    @Test
    public void dayListWidgetListsTodaysReminders() {
        addReminder("Dentist", today);
        // Created bare; the rows are read straight from the list service.
        widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        assertTrue(rowTexts(WidgetRemoteViewsService.class).contains("Dentist"));
    }

    @Test
    public void dayListWidgetNextAndPreviousMoveTheDate() {
        addReminder("Plumber", "2025-03-05");
        // The widget's date sits in the default preferences, as the previous/next buttons leave it.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt("year_today", 2025).putInt("month_today", 2).putInt("day_today", 4).commit();
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        // The reminder sits on the day after the preset one, so the list leaves it out until next
        // is tapped.
        assertFalse(rowTexts(WidgetRemoteViewsService.class).contains("Plumber"));

        widgets.getViewFor(id).findViewById(R.id.next_date).performClick();
        idle();
        // Next moves the date one day ahead and stores it under "date" in widgetInfo, which the
        // list service then reads.
        assertEquals("2025-03-05", ctx.getSharedPreferences("widgetInfo", Context.MODE_PRIVATE).getString("date", ""));
        assertTrue(rowTexts(WidgetRemoteViewsService.class).contains("Plumber"));

        widgets.getViewFor(id).findViewById(R.id.prev_date).performClick();
        idle();
        assertEquals("2025-03-04", ctx.getSharedPreferences("widgetInfo", Context.MODE_PRIVATE).getString("date", ""));
    }

    @Test
    public void checkingAnItemInTheDayListWidgetIsStored() throws Exception {
        addReminder("Dentist", today);
        widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        ctx.sendBroadcast(tapRow(WidgetRemoteViewsService.class, WidgetProvider.class,
                WidgetProvider.ACTION_ITEM_TOUCH, "Dentist", R.id.rl_check));
        idle();
        // The row tap's broadcast stores checkYn 1 on the reminder.
        assertEquals(1, dao.getRemindArr(today).get(0).checkYn);
    }

    @Test
    public void memoListWidgetListsTheMemos() {
        addMemo("Shopping list");
        widgets.createWidget(WidgetProviderMemoList.class, R.layout.widget_layout_memo_list_en);
        assertTrue(rowTexts(WidgetRemoteViewsServiceMemoList.class).contains("Shopping list"));
    }

    @Test
    public void monthLineWidgetShowsRemindersOnTheirDaysAndMovesBetweenMonths() throws Exception {
        addReminder("Dentist", today);
        // The first of this month plus 31 days always falls in the next month (for a 30-day month
        // it is the 2nd); keeping its first eight characters and adding "10" names the 10th of
        // next month.
        String nextMonth = ReminderUtils.getNextDate_More(today.substring(0, 8) + "01", 31).substring(0, 8) + "10";
        addReminder("Checkup", nextMonth);
        // Placed with info and size, unlike the list widgets, which are created bare.
        int id = place(WidgetProviderLine.class, R.layout.widget_line_layout_eng);
        assertTrue(texts(widgets.getViewFor(id)).contains("Dentist"));
        assertFalse(texts(widgets.getViewFor(id)).contains("Checkup"));

        widgets.getViewFor(id).findViewById(R.id.next_month).performClick();
        idle();
        assertTrue(texts(widgets.getViewFor(id)).contains("Checkup"));
        assertFalse(texts(widgets.getViewFor(id)).contains("Dentist"));
    }

    @Test
    public void weekLineWidgetShowsRemindersOnTheirDaysAndMovesBetweenWeeks() throws Exception {
        addReminder("Dentist", today);
        // Seven days ahead always falls in the next week, so it stays hidden until next is tapped
        // once.
        addReminder("Checkup", ReminderUtils.getNextDate_More(today, 7));
        int id = place(WidgetProviderWeekLine.class, R.layout.widget_line_layout_eng);
        assertTrue(texts(widgets.getViewFor(id)).contains("Dentist"));
        assertFalse(texts(widgets.getViewFor(id)).contains("Checkup"));

        // The week widget's next button uses the same next_month id as the month widget.
        widgets.getViewFor(id).findViewById(R.id.next_month).performClick();
        idle();
        assertTrue(texts(widgets.getViewFor(id)).contains("Checkup"));
        assertFalse(texts(widgets.getViewFor(id)).contains("Dentist"));
    }

    @Test
    public void ddayWidgetBoundToADdayShowsItsCount() {
        ScheduleEvent dday = addMemo("DDAY", "Trip", ReminderUtils.getNextDate_More(today, 10));
        int id = widgets.createWidget(WidgetDdayProvider.class, R.layout.widget_dday_layout_eng);
        // Unbound: the "new" button opens the D-day list in bind mode through the trampoline.
        widgets.getViewFor(id).findViewById(R.id.tv_new).performClick();
        idle();
        Intent toDummy = started();
        assertEquals(WidgetDdayDummyActivity.class.getName(), toDummy.getComponent().getClassName());
        WidgetDdayDummyActivity dummy = Robolectric.buildActivity(WidgetDdayDummyActivity.class, toDummy).setup().get();
        // The trampoline goes on to the D-day list with isAdd set, so a row tap there binds the
        // widget.
        Intent toList = shadowOf(dummy).getNextStartedActivity();
        assertTrue(toList.getBooleanExtra("isAdd", false));
        DdayListActivity list = Robolectric.buildActivity(DdayListActivity.class, toList).setup().get();
        // The row tap of the list.
        list.handler.obtainMessage(2011, dday.idx, 0).sendToTarget();
        idle();

        TextView count = widgets.getViewFor(id).findViewById(R.id.tv_dday);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(StringUtil.getddayType(ctx, today, dday.dday), count.getText().toString());
        // The count is the same text getddayType gives for ten days ahead, and it holds the number
        // 10.
        assertTrue(count.getText().toString().contains("10"));
    }

    @Test
    public void ledgerWidgetShowsTheDaysTotals() {
        addLedgerEntry(today, "IN", "1500");
        addLedgerEntry(today, "OUT", "200");
        // A day-old entry must not count, so its 999 shows up nowhere below.
        addLedgerEntry(ReminderUtils.getNextDate_More(today, -1), "OUT", "999");
        int id = widgets.createWidget(WidgetLedgerProvider.class, R.layout.widget_ledger_layout_en);
        View widget = widgets.getViewFor(id);
        assertEquals("1,500", text(widget, R.id.tv_in));
        assertEquals("200", text(widget, R.id.tv_out));
        // In minus out for today only: 1500 − 200 = 1300, shown with a thousands separator.
        assertEquals("1,300", text(widget, R.id.tv_sum));
    }

    @Test
    public void widgetTapOpensTheAppThroughItsTrampolineAndTheLockWhenAPinIsSet() {
        PhotoItem lock = new PhotoItem();
        lock.data1 = "MYREMIND_LOCK";
        lock.data2 = "LOCK_INFO";
        // A lock row with a PIN in data3 makes the trampoline start the lock screen as well.
        lock.data3 = "1234";
        lock.data4 = "";
        dao.setMultiInfo(lock);
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);

        widgets.getViewFor(id).findViewById(R.id.ll_title_touch).performClick();
        idle();
        Intent toDummy = started();
        assertEquals(WidgetDummyActivity.class.getName(), toDummy.getComponent().getClassName());
        WidgetDummyActivity dummy = Robolectric.buildActivity(WidgetDummyActivity.class, toDummy).setup().get();
        // Started last, so the lock screen is the one in front of the day; getNextStartedActivity
        // gives the latest first.
        assertEquals(UnLockActivity.class.getName(), shadowOf(dummy).getNextStartedActivity().getComponent().getClassName());
        // The earlier start is the day itself: the main screen on today's date.
        Intent toMain = shadowOf(dummy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(today, toMain.getStringExtra("date"));
        // The trampoline finishes itself after starting both screens.
        assertTrue(dummy.isFinishing());
    }

    @Test
    public void widgetSettingsAreStoredAndRedrawTheWidgets() {
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.ll_type_A).getVisibility());

        ActivityController<WidgetSettingActivity> screen = Robolectric.buildActivity(WidgetSettingActivity.class).setup();
        screen.get().findViewById(R.id.rl_type2).performClick();
        // The chosen type is stored at once, but the widgets redraw only when the screen pauses.
        assertEquals("B", dao.getWidgetTrans().data7);
        screen.pause();
        idle();
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.ll_type_B).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.ll_type_A).getVisibility());
    }

    @Test
    public void ddayWidgetLookSettingIsStoredAndRedrawsTheWidget() {
        ScheduleEvent dday = addMemo("DDAY", "Trip", ReminderUtils.getNextDate_More(today, 10));
        int id = widgets.createWidget(WidgetDdayProvider.class, R.layout.widget_dday_layout_eng);
        // Bound as the D-day list binds it.
        ctx.getSharedPreferences("widgetDday", Context.MODE_PRIVATE).edit().putInt("" + id, dday.idx).commit();
        Intent toSetting = new Intent(ctx, DdayWidgetSettingActivity.class)
                .putExtra("idx", dday.idx).putExtra("isNoti", true).putExtra("appWidgetId", id);
        DdayWidgetSettingActivity screen = Robolectric.buildActivity(DdayWidgetSettingActivity.class, toSetting).setup().get();

        screen.findViewById(R.id.ll_font).performClick();
        // The first font choice is stored as 1 under the widget's id and redraws the count at a
        // text size of 16.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();
        idle();
        assertEquals(1, ctx.getSharedPreferences("widgetDday", Context.MODE_PRIVATE).getInt(id + "_fontSize", 0));
        TextView count = widgets.getViewFor(id).findViewById(R.id.tv_dday);
        assertEquals(16f, count.getTextSize(), 0.01f);
        assertEquals("Trip", text(widgets.getViewFor(id), R.id.tv_title));
    }

    @Test
    public void calendarWidgetLookIsStoredAndRedrawsTheWidget() throws Exception {
        addReminder("Dentist", today);
        addReminder("Plumber", today);
        int id = place(WidgetProviderLine.class, R.layout.widget_line_layout_eng);
        assertTrue(texts(widgets.getViewFor(id)).containsAll(Arrays.asList("Dentist", "Plumber")));

        ActivityController<WidgetCalSettingActivity> screen = Robolectric.buildActivity(WidgetCalSettingActivity.class).setup();
        // One event line a day.
        screen.get().findViewById(R.id.rl_line).performClick();
        // The first choice stores "1" in data5, and a day then shows one event line.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();
        idle();
        assertEquals("1", dao.getWidgetSetting("LINE").data5);
        List<String> shown = texts(widgets.getViewFor(id));
        // Exactly one of the two same-day reminders stays in view.
        assertTrue(shown.contains("Dentist") ^ shown.contains("Plumber"));

        screen.get().findViewById(R.id.rl_satsun).performClick(); // weekend colours off, and kept
        // A fresh settings screen reads the stored flag back as off.
        assertFalse(Robolectric.buildActivity(WidgetCalSettingActivity.class).setup().get().satSunColorOn);
    }

    @Test
    public void dayListWidgetAddsAReminderOnTheShownDateAndTodayComesBack() {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt("year_today", 2025).putInt("month_today", 2).putInt("day_today", 4).commit();
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        tap(id, R.id.remind_add);
        Intent toEditor = through(WidgetDummyActivity.class);
        // The editor is opened on the widget's shown day, not on today.
        assertEquals("2025-03-04", toEditor.getStringExtra("currentDate"));
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Plumber");
        editor.findViewById(R.id.rl_save).performClick();
        idle();
        // The saved reminder on that day appears in the list.
        assertTrue(rowTexts(WidgetRemoteViewsService.class).contains("Plumber"));

        // today_label sets the stored date back to today.
        tap(id, R.id.today_label);
        assertEquals(today, ctx.getSharedPreferences("widgetInfo", Context.MODE_PRIVATE).getString("date", ""));
    }

    @Test
    public void dayListWidgetRowExpandsAndOpensTheItemInTheEditor() throws Exception {
        addReminder("Dentist", today, "Bring the card");
        widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        // The row starts collapsed, and tapping rl_more expands it.
        assertEquals(View.GONE, row(WidgetRemoteViewsService.class, "Dentist").findViewById(R.id.expandableLayout).getVisibility());
        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.rl_more);
        assertEquals(View.VISIBLE, row(WidgetRemoteViewsService.class, "Dentist").findViewById(R.id.expandableLayout).getVisibility());

        // Tapping the content opens the editor on that reminder through the trampoline.
        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.tv_content);
        Intent toEditor = through(WidgetDummyActivity.class);
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, toEditor).setup().get();
        assertEquals("Dentist", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());

        // A D-day due today also appears in the day list and opens with menu DDAY and the event as
        // remindItem.
        addMemo("DDAY", "Trip", today);
        tapRow(WidgetRemoteViewsService.class, "Trip", R.id.tv_content);
        toEditor = through(WidgetDummyActivity.class);
        assertEquals("DDAY", toEditor.getStringExtra("menu"));
        assertEquals("Trip", ((ScheduleEvent) toEditor.getSerializableExtra("remindItem")).content);
    }

    @Test
    public void memoListWidgetAddsOpensChecksExpandsAndEditsMemos() throws Exception {
        ScheduleEvent memo = addMemo("Shopping");
        CheckItem line = new CheckItem();
        // The check line belongs to the memo through schIdx set to the memo's idx.
        line.schIdx = memo.idx;
        line.checkYn = "0";
        line.text = "Milk";
        line.useDate = "";
        line.menu = "MEMO";
        dao.setCheckBox(line);
        int id = widgets.createWidget(WidgetProviderMemoList.class, R.layout.widget_layout_memo_list_en);

        tap(id, R.id.memo_add);
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, through(WidgetDummyActivity.class)).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Call mum");
        editor.findViewById(R.id.rl_save).performClick();
        idle();
        assertTrue(rowTexts(WidgetRemoteViewsServiceMemoList.class).contains("Call mum"));

        tap(id, R.id.rl_title);
        // Tapping the title opens the memo list through the trampoline.
        assertEquals(MemoListActivity.class.getName(), through(WidgetDummyActivity.class).getComponent().getClassName());

        tapRow(WidgetRemoteViewsServiceMemoList.class, "Shopping", R.id.rl_check);
        // The row's check tap stores "1" on the memo's first check line.
        assertEquals("1", dao.getMemoArr().get(0).checkItemArr.get(0).checkYn);
        tapRow(WidgetRemoteViewsServiceMemoList.class, "Shopping", R.id.rl_more);
        assertEquals(View.VISIBLE, row(WidgetRemoteViewsServiceMemoList.class, "Shopping").findViewById(R.id.expandableLayout).getVisibility());
        tapRow(WidgetRemoteViewsServiceMemoList.class, "Shopping", R.id.tv_content);
        editor = Robolectric.buildActivity(RemindEditActivity.class, through(WidgetDummyActivity.class)).setup().get();
        assertEquals("Shopping", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void dayListWidgetPhotoPlaceLinkAndChecklistTapsReachTheirScreens() throws Exception {
        ScheduleEvent ev = reminder("Dentist", today, "");
        // The place, coordinates and data fields give the row the parts whose taps are checked
        // below.
        ev.location = "City clinic";
        ev.lat = "37.5";
        ev.lon = "127.0";
        ev.data2 = "https://clinic.example";
        ev.data6 = "1:30";
        dao.setRemind(ev);
        PhotoItem2 photo = new PhotoItem2();
        photo.schIdx = 1;
        photo.photo = "/sdcard/x-ray.jpg";
        photo.useDate = today;
        photo.menu = "REMIND";
        dao.setPhoto(photo);
        CheckItem line = new CheckItem();
        line.schIdx = 1;
        line.checkYn = "0";
        line.text = "Insurance card";
        line.useDate = today;
        line.menu = "REMIND";
        dao.setCheckBox(line);
        widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);

        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.tv_location);
        Intent toPlace = through(WidgetDummyActivity.class);
        assertEquals(LocationSearchActivity.class.getName(), toPlace.getComponent().getClassName());
        assertEquals("City clinic", toPlace.getStringExtra("location"));
        assertEquals("37.5", toPlace.getStringExtra("lat"));
        // Building the place screen from this intent checks that it starts with those extras.
        Robolectric.buildActivity(LocationSearchActivity.class, toPlace).setup();

        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.tv_link);
        Intent toLink = through(WidgetDummyActivity.class);
        assertEquals(Intent.ACTION_VIEW, toLink.getAction());
        // The data part opens as an ACTION_VIEW intent carrying that address.
        assertEquals("https://clinic.example", toLink.getDataString());

        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.ll_photo_more);
        Intent toPhoto = through(WidgetDummyActivity.class);
        assertEquals(PhotoDetailActivity.class.getName(), toPhoto.getComponent().getClassName());
        assertEquals("/sdcard/x-ray.jpg", ((PhotoItem2) ((List<?>) toPhoto.getSerializableExtra("photoItemArr")).get(0)).photo);
        // The photo screen gets the stored photo list and is built once to check that it starts.
        Robolectric.buildActivity(PhotoDetailActivity.class, toPhoto).setup();

        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.ll_time_tracker_title);
        assertEquals("Dentist", ((ScheduleEvent) through(WidgetDummyActivity.class).getSerializableExtra("remindItem")).content);

        tapRow(WidgetRemoteViewsService.class, "Dentist", R.id.tv_check);
        // A tap on a check line stores "1" on the reminder's first line.
        assertEquals("1", dao.getRemindArr(today).get(0).checkItemArr.get(0).checkYn);
    }

    /** The day cell of a line widget showing day. */
    private static View dayCell(View v, String day) {
        // Several views use ll_root, so a cell also needs a click listener and a text1 child
        // showing the day number.
        if (v.getId() == R.id.ll_root && v.hasOnClickListeners()) {
            TextView number = v.findViewById(android.R.id.text1);
            if (number != null && number.getText().toString().equals(day)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void monthLineWidgetOpensTheCalendarTheTappedDayAndTheEditor() throws Exception {
        int id = place(WidgetProviderLine.class, R.layout.widget_line_layout_eng);
        tap(id, R.id.month_label);
        Intent toCalendar = through(WidgetLineDummyActivity.class);
        assertEquals(CalendarViewActivity.class.getName(), toCalendar.getComponent().getClassName());
        // The month label opens the calendar on the first of this month.
        assertEquals(today.substring(0, 8) + "01", toCalendar.getStringExtra("date"));
        Robolectric.buildActivity(CalendarViewActivity.class, toCalendar).setup();

        // Day 15 exists in every month, so this cell is always present.
        dayCell(widgets.getViewFor(id), "15").performClick();
        idle();
        Intent toMain = through(WidgetLineDummyActivity.class);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(today.substring(0, 8) + "15", toMain.getStringExtra("date"));

        tap(id, R.id.cal_add);
        Intent toEditor = through(WidgetLineDummyActivity.class);
        // The month widget's add button opens the editor on today.
        assertEquals(today, toEditor.getStringExtra("currentDate"));
        RemindEditActivity editor = Robolectric.buildActivity(RemindEditActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Plumber");
        editor.findViewById(R.id.rl_save).performClick();
        idle();
        // The saved reminder is drawn in the month widget.
        assertTrue(texts(widgets.getViewFor(id)).contains("Plumber"));
    }

    @Test
    public void weekLineWidgetShowsFourLinesADayToFreeUsersAndUpToTwentyToPaidOnes() throws Exception {
        List<String> six = Arrays.asList("A1", "A2", "A3", "A4", "A5", "A6");
        for (String s : six) addReminder(s, today);
        int id = place(WidgetProviderWeekLine.class, R.layout.widget_line_layout_eng);
        List<String> shown = texts(widgets.getViewFor(id));
        shown.retainAll(six);
        // Free users see four of the six same-day reminders.
        assertEquals(4, shown.size());

        ServerJobsTest.buy();
        // today_label redraws the widget, which now shows all six.
        tap(id, R.id.today_label);
        shown = texts(widgets.getViewFor(id));
        shown.retainAll(six);
        assertEquals(6, shown.size());
    }

    @Test
    public void memoWidgetIsForPaidUsersWhoBindItOpenItsMemoAndSetItUp() {
        ScheduleEvent memo = addMemo("Shopping");
        int id = widgets.createWidget(WidgetMemoProvider.class, R.layout.widget_memo_layout_eng);
        tap(id, R.id.tv_new);
        WidgetMemoDummyActivity refused = Robolectric.buildActivity(WidgetMemoDummyActivity.class, started()).setup().get();
        // Without buying, the trampoline starts nothing and shows a dialog.
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ServerJobsTest.buy();
        tap(id, R.id.tv_new);
        Intent toList = through(WidgetMemoDummyActivity.class);
        assertTrue(toList.getBooleanExtra("isAdd", false));
        MemoListActivity list = Robolectric.buildActivity(MemoListActivity.class, toList).setup().get();
        // arg1 carries the memo's idx to the list's handler, which binds it to the widget.
        list.uiHandler.obtainMessage(2009, memo.idx, 0).sendToTarget();
        idle();
        assertEquals("Shopping", text(widgets.getViewFor(id), R.id.tv_memo));

        tap(id, R.id.ll_root);
        // Tapping the widget opens its memo in the editor through the trampoline.
        assertEquals("Shopping", ((ScheduleEvent) through(WidgetMemoDummyActivity.class).getSerializableExtra("remindItem")).content);

        tap(id, R.id.iv_char_center);
        MemoWidgetSettingActivity setting = Robolectric.buildActivity(MemoWidgetSettingActivity.class,
                through(WidgetMemoDummyActivity.class)).setup().get();
        setting.findViewById(R.id.ll_char_pos).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();
        idle();
        // The first position choice stores "L" under the widget's id, and the character moves to
        // the left image.
        assertEquals("L", ctx.getSharedPreferences("widgetMemo", Context.MODE_PRIVATE).getString(id + "_pos", ""));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.iv_char_left).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.iv_char_center).getVisibility());
    }

    @Test
    public void ledgerWidgetMovesByDayOrMonthAndBackToToday() {
        addLedgerEntry("2025-03-15", "IN", "1500");
        addLedgerEntry("2025-03-14", "OUT", "200");
        // The widget's date as the previous/next buttons leave it.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt("ledger_widget_year", 2025).putInt("ledger_widget_month", 2).putInt("ledger_widget_day", 15).commit();
        // The date the ledger widget draws is kept apart in widgetLedgerInfo and set to the same
        // day.
        ctx.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE).edit().putString("date", "2025-03-15").commit();
        int id = widgets.createWidget(WidgetLedgerProvider.class, R.layout.widget_ledger_layout_en);
        assertEquals("1,500", text(widgets.getViewFor(id), R.id.tv_in));

        tap(id, R.id.prev_month);
        // In day mode prev_month steps one day back, to the day with only the 200 out.
        assertEquals(Arrays.asList("0", "200"), Arrays.asList(text(widgets.getViewFor(id), R.id.tv_in), text(widgets.getViewFor(id), R.id.tv_out)));
        tap(id, R.id.next_month);
        assertEquals("1,500", text(widgets.getViewFor(id), R.id.tv_in));
        tap(id, R.id.ll_month_check);
        // ll_month_check switches to month totals: both entries count, 1500 − 200 = 1300.
        assertEquals(Arrays.asList("1,500", "200", "1,300"), Arrays.asList(text(widgets.getViewFor(id), R.id.tv_in),
                text(widgets.getViewFor(id), R.id.tv_out), text(widgets.getViewFor(id), R.id.tv_sum)));

        tap(id, R.id.ll_day_check);
        tap(id, R.id.prev_month);
        // After switching back to day mode, prev leads to the day before today, not to the day
        // before the preset date.
        assertEquals(ReminderUtils.getNextDate_More(today, -1), ctx.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE).getString("date", ""));
        tap(id, R.id.tv_date);
        // Tapping the date sets it back to today.
        assertEquals(today, ctx.getSharedPreferences("widgetLedgerInfo", Context.MODE_PRIVATE).getString("date", ""));
    }

    @Test
    public void ledgerWidgetAddsAnEntryAndOpensItsSettings() {
        // A ledger book as the ledger list's editor stores it.
        PhotoItem book = new PhotoItem();
        book.data1 = "LEDGER_CATEGORY";
        book.data2 = "LEDGER_INFO";
        book.data3 = "Home";
        book.data5 = "1";
        dao.setMultiInfo4(book);
        Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", today)).setup();
        int id = widgets.createWidget(WidgetLedgerProvider.class, R.layout.widget_ledger_layout_en);
        tap(id, R.id.rl_add);
        Intent toEntry = through(WidgetLedgerDummyActivity.class);
        LedgerDetailEditActivity entry = Robolectric.buildActivity(LedgerDetailEditActivity.class, toEntry).setup().get();
        ((TextView) entry.findViewById(R.id.et_title)).setText("Lunch");
        ((TextView) entry.findViewById(R.id.et_money)).setText("1200");
        entry.inoutTitleLayout.performClick();
        // The out tab and its first row are picked, and the pay screen's second row after that.
        pick(entry, LedgerInoutSelectActivity.class, R.id.ll_out, 0);
        entry.payTitleLayout.performClick();
        pick(entry, LedgerPaySelectActivity.class, 0, 1);
        entry.findViewById(R.id.rl_save).performClick();
        idle();
        // The saved 1200 shows as today's out total.
        assertEquals("1,200", text(widgets.getViewFor(id), R.id.tv_out));

        tap(id, R.id.iv_char_center);
        LedgerWidgetSettingActivity setting = Robolectric.buildActivity(LedgerWidgetSettingActivity.class,
                through(WidgetLedgerDummyActivity.class)).setup().get();
        setting.findViewById(R.id.ll_font).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn2).performClick();
        idle();
        // The second font choice stores 2 and draws the out total at a text size of 10.
        assertEquals(2, ctx.getSharedPreferences("widgetLedger", Context.MODE_PRIVATE).getInt(id + "_fontSize", 0));
        assertEquals(10f, ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_out)).getTextSize(), 0.01f);
    }

    /** Picks row of a selection screen the ledger entry screen opened (on tab, if not 0) and hands it back. */
    private void pick(Activity entry, Class<? extends Activity> screen, int tab, int row) {
        // Takes the latest intent the entry screen started for a result, so each pick must follow
        // its own tap.
        Intent asked = shadowOf(entry).getNextStartedActivityForResult().intent;
        Activity select = Robolectric.buildActivity(screen, asked).setup().get();
        if (tab != 0) select.findViewById(tab).performClick();
        ListView list = select.findViewById(R.id.lv_info);
        list.performItemClick(null, row, row);
        // The selection screen's result goes back to the entry screen as if it had returned.
        shadowOf(entry).receiveResult(asked, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
    }

    private int background(int widgetId) {
        // The cast holds only while the root background is a ColorDrawable.
        return ((ColorDrawable) widgets.getViewFor(widgetId).findViewById(R.id.ll_root).getBackground()).getColor();
    }

    @Test
    public void listWidgetsWhiteAndClearBackgroundsArePaidAndTheFontSizeIsForAll() {
        int day = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        int memos = widgets.createWidget(WidgetProviderMemoList.class, R.layout.widget_layout_memo_list_en);
        ActivityController<WidgetSettingActivity> screen = Robolectric.buildActivity(WidgetSettingActivity.class).setup();
        screen.get().findViewById(R.id.rl_type2).performClick();
        screen.get().findViewById(R.id.rl_widget_w).performClick();
        // For free users the white and clear choices each show a dialog and are not stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        screen.get().findViewById(R.id.rl_transparent).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The font size is open to all, and its second choice is stored.
        screen.get().findViewById(R.id.ll_font_size2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn2).performClick();
        screen.pause();
        idle();
        assertEquals(Arrays.asList("0", "B"), Arrays.asList(dao.getWidgetTrans().data1, dao.getWidgetTrans().data2));
        // The unchanged background values draw this colour on the day widget.
        assertEquals(0x10000000, background(day));
        assertEquals(16f, ((TextView) widgets.getViewFor(day).findViewById(R.id.tv_date_B)).getTextSize(), 0.01f);
        // The one font setting applies to both list widgets.
        assertEquals(16f, ((TextView) widgets.getViewFor(memos).findViewById(R.id.tv_title_B)).getTextSize(), 0.01f);

        ServerJobsTest.buy();
        screen = Robolectric.buildActivity(WidgetSettingActivity.class).setup();
        screen.get().findViewById(R.id.rl_widget_w).performClick();
        screen.get().findViewById(R.id.rl_transparent).performClick();
        screen.pause();
        idle();
        // After buying, the white and clear choices are stored as "100" and "W".
        assertEquals(Arrays.asList("100", "W"), Arrays.asList(dao.getWidgetTrans().data1, dao.getWidgetTrans().data2));
        assertEquals(0, background(day));
        // Both list widgets then draw a background colour of 0.
        assertEquals(0, background(memos));
    }

    /** Opens the screen setting asked for a result, lets pick work on it and hands its result back. */
    private void pickOn(Activity setting, java.util.function.Consumer<Activity> pick) {
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        // Colour screens are told apart by the started component's name; any other request is
        // handled as the photo-select screen.
        Class<? extends Activity> type = asked.getComponent().getClassName().endsWith("ColorActivity")
                ? DdayWidgetColorActivity.class : CustomPhotoSelectActivity.class;
        Activity screen = Robolectric.buildActivity(type, asked).setup().get();
        pick.accept(screen);
        // The selection screen's own result code and intent are handed back.
        shadowOf(setting).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    @Test
    public void ddayWidgetColourIsPaidWhileCharacterAndPositionAreForAll() {
        ScheduleEvent dday = addMemo("DDAY", "Trip", ReminderUtils.getNextDate_More(today, 10));
        int id = widgets.createWidget(WidgetDdayProvider.class, R.layout.widget_dday_layout_eng);
        SharedPreferences prefs = ctx.getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
        // Bound as the D-day list binds it, and redrawn by its refresh.
        prefs.edit().putInt("" + id, dday.idx).commit();
        // An explicit update broadcast for this id redraws the newly bound widget.
        ctx.sendBroadcast(new Intent(ctx, WidgetDdayProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        idle();
        tap(id, R.id.iv_char_center);
        DdayWidgetSettingActivity screen = Robolectric.buildActivity(DdayWidgetSettingActivity.class,
                through(WidgetDdayDummyActivity.class)).setup().get();

        screen.findViewById(R.id.ll_color).performClick();
        pickOn(screen, colours -> {
            colours.findViewById(R.id.ll_dday4).performClick();
            // For free users colour 4 shows a dialog, while colour 2 is accepted and stored as
            // "2".
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            colours.findViewById(R.id.ll_dday2).performClick();
        });
        assertEquals("2", prefs.getString(id + "_color", ""));

        ServerJobsTest.buy();
        screen.findViewById(R.id.ll_color).performClick();
        pickOn(screen, colours -> colours.findViewById(R.id.ll_dday4).performClick());
        assertEquals("4", prefs.getString(id + "_color", ""));
        // After buying, colour 4 is stored and the background is built from the resource
        // getDdayBottomColor gives for "4".
        assertEquals(ReminderUtils.getDdayBottomColor("4"),
                shadowOf(widgets.getViewFor(id).findViewById(R.id.ll_root).getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.ll_char).performClick();
        // The view tagged "7" holds the choice for character 7, and its first child is clicked.
        pickOn(screen, select -> ((ViewGroup) select.getWindow().getDecorView().findViewWithTag("7")).getChildAt(0).performClick());
        screen.findViewById(R.id.ll_char_pos).performClick();
        // The third position choice stores "R" and moves the character to the right image.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn3).performClick();
        idle();
        assertEquals(Arrays.asList("7", "R"), Arrays.asList(prefs.getString(id + "_char", ""), prefs.getString(id + "_pos", "")));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.iv_char_right).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.iv_char_center).getVisibility());
    }
}
