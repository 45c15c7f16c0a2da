package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.model.SettingItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.DdayWidgetSettingActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.UnLockActivity;
import kr.co.cysaria.myremind.activity.WidgetCalSettingActivity;
import kr.co.cysaria.myremind.activity.WidgetDdayDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetDummyActivity;
import kr.co.cysaria.myremind.activity.WidgetSettingActivity;

/** Home-screen widgets (JOBS.md §11), created through Robolectric's AppWidgetManager. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private Context ctx;
    private RemindDao dao;
    private ShadowAppWidgetManager widgets;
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
        bean.data1 = "0";
        bean.data2 = "B";
        bean.data3 = "#ffffff";
        bean.data4 = "#342E37";
        bean.data5 = "#a4a4a4";
        bean.data6 = "#a4a4a4";
        bean.data7 = "A";
        dao.setSetting(bean);
        explicitBroadcastsOnly();
    }

    /**
     * Robolectric hands an explicit broadcast also to every receiver whose filter takes its action,
     * so a refresh meant for one provider would redraw every widget with every provider's layout.
     * A device gives it to the named provider alone: the providers are registered again so that
     * only their own name reaches them.
     */
    private void explicitBroadcastsOnly() {
        for (ShadowApplication.Wrapper w : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())) {
            if (w.broadcastReceiver instanceof AppWidgetProvider) {
                ctx.unregisterReceiver(w.broadcastReceiver);
                IntentFilter byNameOnly = new IntentFilter(w.intentFilter);
                byNameOnly.addDataScheme("by-name-only");
                ctx.registerReceiver(w.broadcastReceiver, byNameOnly);
            }
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Places a widget of provider as a launcher does: created with its first layout, bound to the
     * provider's info and given its size (which redraws it).
     */
    private int place(Class<? extends AppWidgetProvider> provider, int layout) throws Exception {
        int id = widgets.createWidget(provider, layout);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(ctx, provider);
        info.minWidth = 250;
        Object bound = ((Map<?, ?>) field(widgets, "widgetInfos")).get(id);
        Field f = bound.getClass().getDeclaredField("info");
        f.setAccessible(true);
        f.set(bound, info);
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 360);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 300);
        AppWidgetManager.getInstance(ctx).updateAppWidgetOptions(id, size);
        return id;
    }

    /** The screen the last widget tap or trampoline started. */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every text the drawn widget shows. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private void addReminder(String content, String date) {
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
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
        dao.setRemind(ev);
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
        e.data20 = date;
        e.data21 = StringUtil.dtCurrent();
        e.data23 = inOut;
        dao.setMultiInfo4(e);
    }

    /** The rows the list service gives the widget's list. */
    private List<RemoteViews> rows(Class<? extends RemoteViewsService> service) {
        RemoteViewsService svc = Robolectric.setupService(service);
        RemoteViewsService.RemoteViewsFactory f = svc.onGetViewFactory(new Intent(ctx, service));
        f.onCreate();
        f.onDataSetChanged();
        List<RemoteViews> out = new ArrayList<>();
        for (int i = 0; i < f.getCount(); i++) out.add(f.getViewAt(i));
        return out;
    }

    private static String content(View row) {
        View v = row.findViewById(R.id.tv_content);
        return v != null && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private List<String> rowTexts(Class<? extends RemoteViewsService> service) {
        List<String> out = new ArrayList<>();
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
            if (!content.equals(content(row.apply(ctx, new FrameLayout(ctx))))) continue;
            Field actions = RemoteViews.class.getDeclaredField("mActions");
            actions.setAccessible(true);
            for (Object a : (List<?>) actions.get(row)) {
                if (!a.getClass().getSimpleName().equals("SetOnClickResponse")) continue;
                if (field(a, "mViewId").equals(id)) {
                    return new Intent(ctx, provider).setAction(action)
                            .putExtras((Intent) field(field(a, "mResponse"), "mFillIntent"));
                }
            }
        }
        throw new AssertionError("no tap on row " + content);
    }

    private static Object field(Object o, String name) throws Exception {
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
        assertFalse(rowTexts(WidgetRemoteViewsService.class).contains("Plumber"));

        widgets.getViewFor(id).findViewById(R.id.next_date).performClick();
        idle();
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
        String nextMonth = ReminderUtils.getNextDate_More(today.substring(0, 8) + "01", 31).substring(0, 8) + "10";
        addReminder("Checkup", nextMonth);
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
        addReminder("Checkup", ReminderUtils.getNextDate_More(today, 7));
        int id = place(WidgetProviderWeekLine.class, R.layout.widget_line_layout_eng);
        assertTrue(texts(widgets.getViewFor(id)).contains("Dentist"));
        assertFalse(texts(widgets.getViewFor(id)).contains("Checkup"));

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
        Intent toList = shadowOf(dummy).getNextStartedActivity();
        assertTrue(toList.getBooleanExtra("isAdd", false));
        DdayListActivity list = Robolectric.buildActivity(DdayListActivity.class, toList).setup().get();
        // The row tap of the list.
        list.handler.obtainMessage(2011, dday.idx, 0).sendToTarget();
        idle();

        TextView count = widgets.getViewFor(id).findViewById(R.id.tv_dday);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(StringUtil.getddayType(ctx, today, dday.dday), count.getText().toString());
        assertTrue(count.getText().toString().contains("10"));
    }

    @Test
    public void ledgerWidgetShowsTheDaysTotals() {
        addLedgerEntry(today, "IN", "1500");
        addLedgerEntry(today, "OUT", "200");
        addLedgerEntry(ReminderUtils.getNextDate_More(today, -1), "OUT", "999");
        int id = widgets.createWidget(WidgetLedgerProvider.class, R.layout.widget_ledger_layout_en);
        View widget = widgets.getViewFor(id);
        assertEquals("1,500", text(widget, R.id.tv_in));
        assertEquals("200", text(widget, R.id.tv_out));
        assertEquals("1,300", text(widget, R.id.tv_sum));
    }

    @Test
    public void widgetTapOpensTheAppThroughItsTrampolineAndTheLockWhenAPinIsSet() {
        PhotoItem lock = new PhotoItem();
        lock.data1 = "MYREMIND_LOCK";
        lock.data2 = "LOCK_INFO";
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
        Intent toMain = shadowOf(dummy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(today, toMain.getStringExtra("date"));
        assertTrue(dummy.isFinishing());
    }

    @Test
    public void widgetSettingsAreStoredAndRedrawTheWidgets() {
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout_en);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.ll_type_A).getVisibility());

        ActivityController<WidgetSettingActivity> screen = Robolectric.buildActivity(WidgetSettingActivity.class).setup();
        screen.get().findViewById(R.id.rl_type2).performClick();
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
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();
        idle();
        assertEquals("1", dao.getWidgetSetting("LINE").data5);
        List<String> shown = texts(widgets.getViewFor(id));
        assertTrue(shown.contains("Dentist") ^ shown.contains("Plumber"));
    }
}
