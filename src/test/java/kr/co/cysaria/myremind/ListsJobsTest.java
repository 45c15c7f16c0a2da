package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.view.CalendarDayView;
import app.model.GroupItem;
import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import kr.co.cysaria.myremind.activity.GroupListActivity;
import kr.co.cysaria.myremind.activity.HabitDetailActivity;
import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.SearchActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;

/** Memo, D-day and group lists, the month calendar, search and habits (JOBS.md §6, §7, §8). */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    private Context ctx;
    private RemindDao dao;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return screen;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** A finger on the view: a tap, or a press held past the long-press timeout. */
    private static void touch(View v, boolean hold) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        if (hold) idle();
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The screen the caller opened for a result, saved, and handed back. */
    private static void saveIn(Activity caller, Class<? extends Activity> type, int contentId, String text, int saveId) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        Activity screen = start(type, request.intent);
        ((EditText) screen.findViewById(contentId)).setText(text);
        if (screen instanceof RemindEditActivity && "DDAY".equals(request.intent.getStringExtra("menu"))) {
            click(screen.findViewById(R.id.rl_sch));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2031, 5, 20);
            click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        }
        click(screen.findViewById(saveId));
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static RecyclerView.ViewHolder row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.lv_info);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Drags the row at from onto the row at to with the screen's drag helper, then lets go. */
    private static void drag(Activity a, ItemTouchHelper helper, int from, int to) throws Exception {
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        RecyclerView list = a.findViewById(R.id.lv_info);
        RecyclerView.ViewHolder moving = row(a, from);
        // The helper moves the row one place at a time as the finger passes each neighbour.
        for (int at = from; at != to; at += Integer.signum(to - from)) {
            callback.onMove(list, row(a, at), row(a, at + Integer.signum(to - from)));
        }
        callback.clearView(list, moving);
        idle();
    }

    /** The delete button of a row, then OK in the confirmation dialog. */
    private static void deleteRow(Activity a, int position, int deleteId) {
        click(row(a, position).itemView.findViewById(deleteId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1));
    }

    private static List<String> contents(ArrayList<ScheduleEvent> items) {
        List<String> out = new ArrayList<>();
        for (ScheduleEvent e : items) out.add(e.content);
        return out;
    }

    private static String plusDays(String date, int days) {
        Calendar c = Calendar.getInstance();
        String[] p = date.split("-");
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        c.add(Calendar.DATE, days);
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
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
    public void memosAreAddedReorderedPinnedDeletedAndKeepTheirOrder() throws Exception {
        MemoListActivity list = start(MemoListActivity.class, new Intent(ctx, MemoListActivity.class));
        for (String title : new String[]{"Alpha", "Beta", "Gamma"}) {
            click(list.addButton);
            saveIn(list, RemindEditActivity.class, R.id.et_content, title, R.id.rl_save);
        }
        assertEquals(List.of("Alpha", "Beta", "Gamma"), contents(list.memoList));

        drag(list, list.touchHelper, 2, 0);
        click(row(list, 0).itemView.findViewById(R.id.tv_pin));
        deleteRow(list, 1, R.id.tv_delete);

        MemoListActivity again = start(MemoListActivity.class, new Intent(ctx, MemoListActivity.class));
        assertEquals(List.of("Gamma", "Beta"), contents(again.memoList));
        assertEquals("Y", again.memoList.get(0).flag);
    }

    @Test
    public void ddaysAreAddedReorderedPinnedDeletedAndKeepTheirOrder() throws Exception {
        DdayListActivity list = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class));
        for (String title : new String[]{"Exam", "Trip", "Party"}) {
            click(list.addButton);
            saveIn(list, RemindEditActivity.class, R.id.et_content, title, R.id.rl_save);
        }
        assertEquals(3, list.items.size());

        drag(list, list.itemTouchHelper, 2, 0);
        String first = list.items.get(0).content;
        click(row(list, 0).itemView.findViewById(R.id.tv_pin));
        String deleted = list.items.get(1).content;
        deleteRow(list, 1, R.id.tv_delete);

        DdayListActivity again = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class));
        assertEquals(2, again.items.size());
        assertEquals(first, again.items.get(0).content);
        assertEquals("Y", again.items.get(0).flag);
        assertFalse(contents(again.items).contains(deleted));
    }

    @Test
    public void groupIsAddedRenamedRecolouredAndASixthIsRefusedToFreeUsers() {
        GroupListActivity list = start(GroupListActivity.class, new Intent(ctx, GroupListActivity.class));
        click(list.addButton);
        saveIn(list, GroupEditActivity.class, R.id.et_group, "Work", R.id.rl_save);
        assertEquals("Work", list.groupItems.get(0).groupName);

        touch(row(list, 0).itemView.findViewById(R.id.drag_view), false);
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        GroupEditActivity edit = start(GroupEditActivity.class, request.intent);
        edit.groupNameEdit.setText("Office");
        click(edit.groupColorText);
        click(edit.colorDialog.findViewById(R.id.ll_color11));
        click(edit.findViewById(R.id.rl_save));
        GroupItem stored = dao.getGroupItemArr().get(0);
        assertEquals("Office", stored.groupName);
        assertEquals(String.format("#%06X", StringUtil.getColor(ctx, R.color.tag_color11) & 0xFFFFFF), stored.groupColor);

        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        for (int i = 2; i <= 5; i++) {
            GroupItem g = new GroupItem();
            g.groupName = "G" + i;
            g.orderNum = i;
            dao.setGroup(g);
        }
        GroupListActivity free = start(GroupListActivity.class, new Intent(ctx, GroupListActivity.class));
        click(free.addButton);
        assertNull(shadowOf(free).getNextStartedActivityForResult());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.group_premium_alert_msg), shadowOf(prompt).getMessage().toString());
        assertEquals(5, dao.getGroupCount());
    }

    @Test
    public void monthCalendarShowsRemindersAndHolidaysMovesAndReturnsATappedDay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.assetDbName = "holiday_us_2026";
        splash.assetCopyDB();
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.schIdx = 1;
        ev.content = "Dentist";
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = "2026-07-10";
        ev.eventFlag = "ONEDAY";
        ev.calYn = 1;
        dao.setRemind(ev);

        MainActivity main = start(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra("date", "2026-07-01"));
        click(main.findViewById(R.id.ll_title_touch));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CalendarViewActivity.class.getName(), request.intent.getComponent().getClassName());
        CalendarViewActivity calendar = start(CalendarViewActivity.class, request.intent);

        View month = calendar.monthlyFragment.getView();
        assertEquals("Independence Day", day(month, 2026, 6, 4).getTextAct());
        assertEquals("Dentist", day(month, 2026, 6, 10).userColorList.get(0).content);

        calendar.monthlyFragment.viewPager.setCurrentItem(calendar.monthlyFragment.viewPager.getCurrentItem() + 1, false);
        idle();
        assertEquals(7, calendar.month);
        calendar.monthlyFragment.viewPager.setCurrentItem(calendar.monthlyFragment.viewPager.getCurrentItem() - 1, false);
        idle();
        assertEquals(6, calendar.month);

        click(day(calendar.monthlyFragment.getView(), 2026, 6, 10));
        assertTrue(calendar.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
        assertEquals("2026-07-10", main.selectedDate);
    }

    @Test
    public void searchFindsAReminderByAWordAndNothingForAnEmptyKeyword() {
        ScheduleEvent ev = new ScheduleEvent();
        ev.menu = "REMIND";
        ev.schIdx = 1;
        ev.content = "Call the plumber";
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = StringUtil.currentDate();
        ev.eventFlag = "ONEDAY";
        dao.setRemind(ev);
        SearchActivity search = start(SearchActivity.class, new Intent(ctx, SearchActivity.class));

        search.keywordInput.setText("   ");
        click(search.findViewById(R.id.rl_search));
        assertTrue(search.remindItems.isEmpty());
        assertEquals(View.GONE, search.closeLayout.getVisibility());

        search.keywordInput.setText("plumber");
        click(search.findViewById(R.id.rl_search));
        assertEquals(List.of("Call the plumber"), contents(search.remindItems));
        assertEquals(View.GONE, search.emptyView.getVisibility());
    }

    /** A daily habit "Run" (schedule 7) over the last three days, stored as the editor stores it. */
    private void addHabit(String first, String today) {
        for (String date = first; date.compareTo(today) <= 0; date = plusDays(date, 1)) {
            ScheduleEvent ev = new ScheduleEvent();
            ev.menu = "REMIND";
            ev.schIdx = 7;
            ev.content = "Run";
            ev.eventStartDate = ev.eventEndDate = date;
            ev.oriEventStartDate = first;
            ev.oriEventEndDate = today;
            ev.eventFlag = "ONEDAY";
            ev.data4 = "Y";
            ev.data5 = StringUtil.getTranslucentColor("#FF8800");
            dao.setRemind(ev);
        }
    }

    private View dayCell(View row, String date) {
        return row.findViewById(ctx.getResources().getIdentifier("tv_day" + Integer.parseInt(date.substring(8)), "id", ctx.getPackageName()));
    }

    @Test
    public void tickingAHabitDayIsStoredAndCounted() {
        String today = StringUtil.currentDate();
        String first = plusDays(today, -2);
        addHabit(first, today);
        HabitDetailActivity habit = start(HabitDetailActivity.class, new Intent(ctx, HabitDetailActivity.class)
                .putExtra("schIdx", 7).putExtra("startDate", first).putExtra("currentDate", today)
                .putExtra("habitBgColor", "#FF8800").putExtra("content", "Run").putExtra("type", ""));
        assertEquals("0/3", ((TextView) habit.findViewById(R.id.tv_count)).getText().toString());

        ListView months = habit.findViewById(R.id.lv_info);
        touch(dayCell(months.getChildAt(0), today), true);

        assertEquals(1, dao.getRemind(0, 7, today, "").checkYn);
        assertEquals("1/3", ((TextView) habit.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void habitBoardAndStripTickTheDayHeldDown() {
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today);
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", today));
        touch(dayCell(((ListView) board.findViewById(R.id.lv_info)).getChildAt(0), today), true);
        assertEquals(1, dao.getRemind(0, 7, today, "").checkYn);

        click(board.rotateLayout);
        HabitDetailHorizontalViewActivity strip = start(HabitDetailHorizontalViewActivity.class, shadowOf(board).getNextStartedActivity());
        touch(dayCell(strip.footerLayout.getChildAt(0), today), true);
        assertEquals(0, dao.getRemind(0, 7, today, "").checkYn);
    }
}
