/*
 * Drives the app's list, calendar, search and habit screens end to end under Robolectric, and
 * checks both what the screens show and what RemindDao stores. Small helpers carry every step:
 * start builds a screen through its lifecycle and makes it visible, click and touch deliver input,
 * and idle runs the main looper for a second so posted work settles before anything is asserted. A
 * screen opened for a result is started by hand from the caller's recorded intent, and its result
 * is fed back with receiveResult, so each flow runs caller, then callee, then caller again. Data
 * is seeded straight through RemindDao, and reopening a screen is how the tests check what was
 * persisted.
 */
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
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.calendar.view.CalendarDayView;
import app.model.GroupItem;
import app.model.PhotoItem;
import app.model.ScheduleEvent;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.CalendarCaptureActivity;
import kr.co.cysaria.myremind.activity.CalendarPopMenuActivity;
import kr.co.cysaria.myremind.activity.CalendarSettingActivity;
import kr.co.cysaria.myremind.activity.CalendarViewActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.GroupActivity;
import kr.co.cysaria.myremind.activity.GroupEditActivity;
import kr.co.cysaria.myremind.activity.GroupListActivity;
import kr.co.cysaria.myremind.activity.HabitDetailActivity;
import kr.co.cysaria.myremind.activity.HabitDetailHorizontalViewActivity;
import kr.co.cysaria.myremind.activity.HabitDetailViewActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.MemoListActivity;
import kr.co.cysaria.myremind.activity.RemindEditActivity;
import kr.co.cysaria.myremind.activity.SearchActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;
import kr.co.cysaria.myremind.fragment.MonthlyFragment;

/** Memo, D-day and group lists, the month calendar, search and habits (JOBS.md §6, §7, §8). */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {
    /**
     * Application context from Robolectric, set again by setUp before each test; used for intents,
     * resources and SharedPreferences.
     */
    private Context ctx;
    /**
     * A new DAO for each test, used to seed groups, reminders and memos and to read back what the
     * screens stored.
     */
    private RemindDao dao;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        dao = new RemindDao(ctx);
    }

    /**
     * Robolectric's paused main looper runs nothing by itself. Advancing it one second runs every
     * task posted or delayed within that window, such as list rebinds and long-press callbacks, so
     * each input helper ends with this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * setup takes the activity through create, start, postCreate and resume, and visible attaches
     * its window, which views need before they take touches. The intent is handed over as it is,
     * so its extras reach the screen.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return screen;
    }

    /**
     * performClick runs the view's click listener synchronously; the idle afterwards lets any work
     * the listener posts finish.
     */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** A finger on the view: a tap, or a press held past the long-press timeout. */
    private static void touch(View v, boolean hold) {
        // Both events share the down time t and only the up's event time differs, so with hold
        // true the gesture spans the idled second.
        long t = SystemClock.uptimeMillis();
        // Coordinates (1,1) lie inside any view at least two pixels wide, so the view itself takes
        // the down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling between down and up lets the long-press callback posted on the down run before
        // the finger lifts; without it the pair is a plain tap.
        if (hold) idle();
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The screen the caller opened for a result, saved, and handed back. */
    private static void saveIn(Activity caller, Class<? extends Activity> type, int contentId, String text, int saveId) {
        // Takes and consumes the caller's oldest pending startActivityForResult, so repeated calls
        // in a loop each see their own request.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // Started from the recorded intent so the callee gets exactly the extras the caller set.
        Activity screen = start(type, request.intent);
        ((EditText) screen.findViewById(contentId)).setText(text);
        // The D-day editor gets a date before saving, so only when menu is DDAY is the date row
        // opened and a date chosen.
        if (screen instanceof RemindEditActivity && "DDAY".equals(request.intent.getStringExtra("menu"))) {
            click(screen.findViewById(R.id.rl_sch));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 5 here is June and the picked date is
            // 2031-06-20.
            picker.updateDate(2031, 5, 20);
            click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        }
        click(screen.findViewById(saveId));
        // Hands the callee's result code and data to the caller's onActivityResult, as the system
        // would after the callee finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static RecyclerView.ViewHolder row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.lv_info);
        // An exact 480 by 2000 pass makes the RecyclerView lay out and bind its rows; without a
        // layout, findViewHolderForAdapterPosition finds no holder. The height fits the few rows
        // these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Null when the position is not among the laid-out rows.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Drags the row at from onto the row at to with the screen's drag helper, then lets go. */
    private static void drag(Activity a, ItemTouchHelper helper, int from, int to) throws Exception {
        // ItemTouchHelper keeps its callback in a private field, so reflection is how the screen's
        // own onMove and clearView are reached.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        RecyclerView list = a.findViewById(R.id.lv_info);
        RecyclerView.ViewHolder moving = row(a, from);
        // The helper moves the row one place at a time as the finger passes each neighbour.
        for (int at = from; at != to; at += Integer.signum(to - from)) {
            // Worked example, from 2 to 0: signum is -1, so onMove runs for rows (2,1) and then
            // (1,0), and the loop stops at 0. row lays the list out again before each step, so the
            // holders match the adapter positions after the previous move.
            callback.onMove(list, row(a, at), row(a, at + Integer.signum(to - from)));
        }
        // clearView is what ItemTouchHelper calls when a drag ends, so the screen's end-of-drag
        // handling runs here once, after all the steps.
        callback.clearView(list, moving);
        idle();
    }

    /** The delete button of a row, then OK in the confirmation dialog. */
    private static void deleteRow(Activity a, int position, int deleteId) {
        click(row(a, position).itemView.findViewById(deleteId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1));
    }

    /**
     * Contents in list order, so comparing with List.of checks both which items are there and
     * their order.
     */
    private static List<String> contents(ArrayList<ScheduleEvent> items) {
        List<String> out = new ArrayList<>();
        for (ScheduleEvent e : items) out.add(e.content);
        return out;
    }

    /**
     * Adds days to a yyyy-MM-dd date with Calendar, which rolls over month and year ends:
     * plusDays("2026-02-27", 3) gives 2026-03-02, and a negative count goes back. The time of day
     * from getInstance is left in place but never read.
     */
    private static String plusDays(String date, int days) {
        Calendar c = Calendar.getInstance();
        String[] p = date.split("-");
        // The month is one-based in the string and zero-based in Calendar, hence the minus one
        // here and the plus one when formatting.
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        c.add(Calendar.DATE, days);
        // Zero padding keeps the result in yyyy-MM-dd form, which addHabit relies on when it
        // compares dates as strings.
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    /**
     * Depth-first search of the view tree for the first day cell on the given date. month is
     * zero-based, so July 10, 2026 is (2026, 6, 10); returns null when no cell matches.
     */
    private static CalendarDayView day(View v, int year, int month, int day) {
        if (v instanceof CalendarDayView) {
            CalendarDayView d = (CalendarDayView) v;
            // Cells flagged isTopMenu are skipped even when their date matches.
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

    /** The group "Home" (orange); returns its idx. */
    private int addHomeGroup() {
        GroupItem home = new GroupItem();
        home.groupName = "Home";
        home.groupColor = "#FF8800";
        home.groupTextColor = "#FFFFFF";
        dao.setGroup(home);
        // Element 0 is the group just added only while it is the sole stored group; each caller
        // adds it before any other group.
        return dao.getGroupItemArr().get(0).idx;
    }

    /**
     * A reminder with no group, groupIdx 0.
     */
    private void addReminder(int schIdx, String content, String date) {
        addReminder(schIdx, content, date, 0);
    }

    private void addReminder(int schIdx, String content, String date, int groupIdx) {
        ScheduleEvent ev = new ScheduleEvent();
        ev.groupIdx = groupIdx;
        ev.menu = "REMIND";
        ev.schIdx = schIdx;
        ev.content = content;
        // All four start and end dates are the same day, making a one-day reminder that the
        // calendar and search find on that date.
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = date;
        ev.eventFlag = "ONEDAY";
        ev.calYn = 1;
        dao.setRemind(ev);
    }

    /**
     * Adds Alpha, Beta and Gamma through the editor, then drags Gamma from row 2 to row 0, giving
     * Gamma, Alpha, Beta. It pins Gamma, deletes Alpha at row 1, and reads a new list screen to
     * see that the order, the pin and the deletion were stored.
     */
    @Test
    public void memosAreAddedReorderedPinnedDeletedAndKeepTheirOrder() throws Exception {
        MemoListActivity list = start(MemoListActivity.class, new Intent(ctx, MemoListActivity.class));
        for (String title : new String[]{"Alpha", "Beta", "Gamma"}) {
            // Each add opens the editor for a result, and saveIn completes that round trip before
            // the next add.
            click(list.addButton);
            saveIn(list, RemindEditActivity.class, R.id.et_content, title, R.id.rl_save);
        }
        assertEquals(List.of("Alpha", "Beta", "Gamma"), contents(list.memoList));

        drag(list, list.touchHelper, 2, 0);
        click(row(list, 0).itemView.findViewById(R.id.tv_pin));
        deleteRow(list, 1, R.id.tv_delete);

        // A second screen loads from storage, so this checks persistence rather than the first
        // screen's in-memory list.
        MemoListActivity again = start(MemoListActivity.class, new Intent(ctx, MemoListActivity.class));
        assertEquals(List.of("Gamma", "Beta"), contents(again.memoList));
        // flag Y is what the pin leaves on the stored memo.
        assertEquals("Y", again.memoList.get(0).flag);
    }

    /**
     * The same flow for D-days, with the checks tied to whichever item sits at each position
     * rather than to fixed names.
     */
    @Test
    public void ddaysAreAddedReorderedPinnedDeletedAndKeepTheirOrder() throws Exception {
        DdayListActivity list = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class));
        for (String title : new String[]{"Exam", "Trip", "Party"}) {
            click(list.addButton);
            saveIn(list, RemindEditActivity.class, R.id.et_content, title, R.id.rl_save);
        }
        assertEquals(3, list.items.size());

        drag(list, list.itemTouchHelper, 2, 0);
        // Recorded after the drag and before pinning; this is the item expected first on the
        // reopened screen.
        String first = list.items.get(0).content;
        click(row(list, 0).itemView.findViewById(R.id.tv_pin));
        // Row 1 after the pin is the one deleted, and its name must be gone after reopening.
        String deleted = list.items.get(1).content;
        deleteRow(list, 1, R.id.tv_delete);

        DdayListActivity again = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class));
        assertEquals(2, again.items.size());
        assertEquals(first, again.items.get(0).content);
        assertEquals("Y", again.items.get(0).flag);
        assertFalse(contents(again.items).contains(deleted));
    }

    /**
     * Seeds a memo-table item through setMemo. menu picks MEMO or DDAY, and every item gets the
     * same one-day date, 2031-06-20.
     */
    private void listItem(String menu, String content) {
        ScheduleEvent e = new ScheduleEvent();
        e.menu = menu;
        e.content = content;
        e.dday = "2031-06-20";
        e.eventStartDate = e.eventEndDate = e.oriEventStartDate = e.oriEventEndDate = "2031-06-20";
        e.eventFlag = "ONEDAY";
        dao.setMemo(e);
    }

    /**
     * Opened with a widget id, a list acts as a picker: tapping a row stores that item's idx under
     * the widget id and closes the screen.
     */
    @Test
    public void memoAndDdayListsOpenedFromAWidgetBindThePickedItemToIt() {
        listItem("MEMO", "Groceries");
        listItem("DDAY", "Wedding");
        MemoListActivity memos = start(MemoListActivity.class, new Intent(ctx, MemoListActivity.class)
                .putExtra("isAdd", true).putExtra("isNoti", true).putExtra("appWidgetId", 17));
        // A tap (hold false) on the row's drag handle is what picks the row here.
        touch(row(memos, 0).itemView.findViewById(R.id.drag_view), false);
        // The preference key is the widget id as a string; the -1 default makes a missing entry
        // fail.
        assertEquals(memos.memoList.get(0).idx, ctx.getSharedPreferences("widgetMemo", 0).getInt("17", -1));
        assertTrue(memos.isFinishing());

        // The D-day list does the same with its own preference file, under widget id 18.
        DdayListActivity ddays = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class)
                .putExtra("isAdd", true).putExtra("isNoti", true).putExtra("appWidgetId", 18));
        touch(row(ddays, 0).itemView.findViewById(R.id.drag_view), false);
        assertEquals(ddays.items.get(0).idx, ctx.getSharedPreferences("widgetDday", 0).getInt("18", -1));
        assertTrue(ddays.isFinishing());
    }

    /**
     * Picks a group in the reminder editor through the group picker and saves a reminder in it.
     * The group is then deleted from the group list, and the reminder must be left with no group.
     */
    @Test
    public void groupPickedInTheEditorIsTakenOffItsRemindersWhenTheGroupIsDeleted() {
        GroupItem home = new GroupItem();
        home.groupName = "Home";
        home.groupColor = "#FF8800";
        home.groupTextColor = "#FFFFFF";
        home.orderNum = 1;
        dao.setGroup(home);
        RemindEditActivity editor = start(RemindEditActivity.class, new Intent(ctx, RemindEditActivity.class)
                .putExtra("actName", "REMIND").putExtra("menu", "REMIND").putExtra("currentDate", StringUtil.currentDate()));
        // Tapping the group name starts the group picker for a result.
        click(editor.groupNameText);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        GroupActivity picker = start(GroupActivity.class, request.intent);
        // The first tag is Home, the only stored group.
        click(picker.tagLayout.getChildAt(0));
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("Home", editor.groupNameText.getText().toString());
        ((EditText) editor.findViewById(R.id.et_content)).setText("Laundry");
        click(editor.findViewById(R.id.rl_save));
        // getSearch takes a keyword and an ORDER BY clause; the first hit is the reminder just
        // saved.
        assertEquals("Home", dao.getSearch("Laundry", " ORDER BY content ASC ").get(0).groupName);

        GroupListActivity list = start(GroupListActivity.class, new Intent(ctx, GroupListActivity.class));
        // Tapping a group row opens that group's editor for a result.
        touch(row(list, 0).itemView.findViewById(R.id.drag_view), false);
        request = shadowOf(list).getNextStartedActivityForResult();
        GroupEditActivity edit = start(GroupEditActivity.class, request.intent);
        click(edit.deleteLayout);
        // Confirming the delete dialog with its positive button is what removes the group.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        assertTrue(list.groupItems.isEmpty());
        // The reminder outlives its group: its group index falls back to 0 and its name to the
        // no_group string.
        ScheduleEvent freed = dao.getSearch("Laundry", " ORDER BY content ASC ").get(0);
        assertEquals(0, freed.groupIdx);
        assertEquals(ctx.getString(R.string.no_group), freed.groupName);
    }

    /**
     * Runs without a purchase. It adds Work, renames it Office with colour 11, then stores four
     * more groups directly to reach five, and checks that a sixth add is refused.
     */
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
        // The colour dialog is the screen's colorDialog field, opened by tapping the colour text.
        click(edit.colorDialog.findViewById(R.id.ll_color11));
        click(edit.findViewById(R.id.rl_save));
        GroupItem stored = dao.getGroupItemArr().get(0);
        assertEquals("Office", stored.groupName);
        // Colours are stored as #RRGGBB with the alpha byte masked off; for example, 0xFF123456 is
        // stored as #123456.
        assertEquals(String.format("#%06X", StringUtil.getColor(ctx, R.color.tag_color11) & 0xFFFFFF), stored.groupColor);

        // Together with the renamed group, i from 2 to 5 makes five groups in all.
        for (int i = 2; i <= 5; i++) {
            GroupItem g = new GroupItem();
            g.groupName = "G" + i;
            g.orderNum = i;
            dao.setGroup(g);
        }
        // A new screen, so its count comes from the five stored groups.
        GroupListActivity free = start(GroupListActivity.class, new Intent(ctx, GroupListActivity.class));
        click(free.addButton);
        // Null means the add started no editor; the premium alert came instead.
        assertNull(shadowOf(free).getNextStartedActivityForResult());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.group_premium_alert_msg), shadowOf(prompt).getMessage().toString());
        // The refused add stored nothing, so the count stays at five.
        assertEquals(5, dao.getGroupCount());
    }

    /**
     * Opens the month calendar from the main screen's title and checks a holiday and a reminder on
     * their July 2026 cells. It then pages a month each way, taps a day, and checks that the main
     * screen takes that day as its selected date.
     */
    @Test
    public void monthCalendarShowsRemindersAndHolidaysMovesAndReturnsATappedDay() {
        // The splash screen is only built, not set up, so none of its lifecycle runs; its asset
        // copy is called directly to load the holiday_us_2026 database.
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

        // The date 2026-07-01 makes the calendar open on July 2026.
        MainActivity main = start(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra("date", "2026-07-01"));
        click(main.findViewById(R.id.ll_title_touch));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CalendarViewActivity.class.getName(), request.intent.getComponent().getClassName());
        CalendarViewActivity calendar = start(CalendarViewActivity.class, request.intent);

        View month = calendar.monthlyFragment.getView();
        // Months are zero-based in day and in the calendar's month field, so 6 is July and this
        // cell is July 4.
        assertEquals("Independence Day", day(month, 2026, 6, 4).getTextAct());
        assertEquals("Dentist", day(month, 2026, 6, 10).userColorList.get(0).content);

        // With smoothScroll false the page changes at once; one page forward moves month from 6 to
        // 7, which is August.
        calendar.monthlyFragment.viewPager.setCurrentItem(calendar.monthlyFragment.viewPager.getCurrentItem() + 1, false);
        idle();
        assertEquals(7, calendar.month);
        calendar.monthlyFragment.viewPager.setCurrentItem(calendar.monthlyFragment.viewPager.getCurrentItem() - 1, false);
        idle();
        assertEquals(6, calendar.month);

        // After paging, the cell is looked up again in the fragment's current view rather than
        // reused from before.
        click(day(calendar.monthlyFragment.getView(), 2026, 6, 10));
        assertTrue(calendar.isFinishing());
        // The tapped date reaches main only through this result.
        shadowOf(main).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
        assertEquals("2026-07-10", main.selectedDate);
    }

    /**
     * Depth-first search for the first view of a given type, the root included; null if there is
     * none. The date dialogs rely on the first NumberPicker found being the year.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Names of the events a day cell holds, in the cell's order.
     */
    private static List<String> contentsOn(CalendarDayView day) {
        List<String> out = new ArrayList<>();
        for (ScheduleEvent e : day.userColorList) out.add(e.content);
        return out;
    }

    /**
     * Covers the group filter, the year-and-month picker, the today button and the search button
     * of the month calendar.
     */
    @Test
    public void calendarFiltersByGroupPicksAMonthGoesBackToTodayAndOpensSearch() {
        addReminder(1, "Dentist", "2026-07-10", addHomeGroup());
        addReminder(2, "Gym", "2026-07-10");
        CalendarViewActivity calendar = start(CalendarViewActivity.class, new Intent(ctx, CalendarViewActivity.class)
                .putExtra("date", "2026-07-01").putExtra("isMain", true));
        // Child 1 of the group bar filters to the Home group; child 0 shows every group, as both
        // reminders are back after tapping it.
        click(calendar.groupLayout.getChildAt(1));
        assertEquals(List.of("Dentist"), contentsOn(day(calendar.monthlyFragment.getView(), 2026, 6, 10)));
        click(calendar.groupLayout.getChildAt(0));
        assertEquals(2, day(calendar.monthlyFragment.getView(), 2026, 6, 10).userColorList.size());

        click(calendar.titleText);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first NumberPicker is the year, and its sibling at index 1 is the month.
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        ViewGroup pickers = (ViewGroup) year.getParent();
        year.setValue(2027);
        ((NumberPicker) pickers.getChildAt(1)).setValue(3);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2027, calendar.year);
        assertEquals(2, calendar.month);
        assertEquals(StringUtil.getTitleDateShortFormat(ctx, calendar.localeCode, "2027-03-01", calendar.dateNotiType), calendar.titleText.getText().toString());
        // March has a 31st, so a cell for (2027, 2, 31) shows the calendar moved to the picked
        // month.
        assertNotNull(day(calendar.monthlyFragment.getView(), 2027, 2, 31));

        click(calendar.todayText);
        // The month in today's string is one-based, hence the minus one when it is compared with
        // calendar.month.
        String[] today = StringUtil.currentDate().split("-");
        assertEquals(Integer.parseInt(today[0]), calendar.year);
        assertEquals(Integer.parseInt(today[1]) - 1, calendar.month);
        assertEquals(StringUtil.getTitleDateShortFormat(ctx, calendar.localeCode, StringUtil.currentDate(), calendar.dateNotiType), calendar.titleText.getText().toString());

        click(calendar.searchLayout);
        // Search is started with a plain startActivity, not for a result.
        assertEquals(SearchActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A reminder's data8 to data10 must reach the cell's event in the all-groups view, and data9
     * and data10 must reach it in the one-group view.
     */
    @Test
    public void monthCalendarItemsCarryTheirOwnDataForAllGroupsAndForOneGroup() {
        ScheduleEvent ev = new ScheduleEvent();
        ev.groupIdx = addHomeGroup();
        ev.menu = "REMIND";
        ev.schIdx = 1;
        ev.content = "Dentist";
        ev.eventStartDate = ev.eventEndDate = ev.oriEventStartDate = ev.oriEventEndDate = "2026-07-10";
        ev.eventFlag = "ONEDAY";
        ev.calYn = 1;
        // Arbitrary values that only need to come back unchanged.
        ev.data8 = "2026-07-20";
        ev.data9 = "2";
        ev.data10 = "0";
        dao.setRemind(ev);
        CalendarViewActivity calendar = start(CalendarViewActivity.class, new Intent(ctx, CalendarViewActivity.class)
                .putExtra("date", "2026-07-01").putExtra("isMain", true));
        ScheduleEvent all = day(calendar.monthlyFragment.getView(), 2026, 6, 10).userColorList.get(0);
        assertEquals(Arrays.asList("2026-07-20", "2", "0"), Arrays.asList(all.data8, all.data9, all.data10));
        click(calendar.groupLayout.getChildAt(1));
        ScheduleEvent group = day(calendar.monthlyFragment.getView(), 2026, 6, 10).userColorList.get(0);
        assertEquals(List.of("2", "0"), List.of(group.data9, group.data10));
    }

    @Test
    public void longPressedDayOpensTheMenuWhoseCaptureSavesTheMonthForPaidUsersOnly() throws Exception {
        // Starts from the state ServerJobsTest.buy leaves; later the orderInfo orderId is set to
        // FREE to see the refusal.
        ServerJobsTest.buy();
        CalendarViewActivity calendar = start(CalendarViewActivity.class, new Intent(ctx, CalendarViewActivity.class).putExtra("date", "2026-07-01"));
        // A long click on the July 10 cell starts the pop-up menu screen.
        day(calendar.monthlyFragment.getView(), 2026, 6, 10).performLongClick();
        idle();
        Intent popup = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarPopMenuActivity.class.getName(), popup.getComponent().getClassName());
        CalendarPopMenuActivity menu = start(CalendarPopMenuActivity.class, popup);
        click(menu.captureLayout);
        // The menu closes itself as it starts the capture screen with the held day's date.
        assertTrue(menu.isFinishing());
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals("2026-07-10", open.getStringExtra("date"));
        CalendarCaptureActivity capture = start(CalendarCaptureActivity.class, open);
        click(capture.saveLayout);
        assertEquals(ctx.getString(R.string.calendar_capture_save_msg), ShadowToast.getTextOfLatestToast());
        // Images on the primary external volume, where the capture is expected under DCIM/Camera.
        Uri images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        try (Cursor saved = ctx.getContentResolver().query(images, new String[]{MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.RELATIVE_PATH}, null, null, null);
             InputStream jpeg = ctx.getContentResolver().openInputStream(ContentUris.withAppendedId(images, saved.moveToFirst() ? saved.getLong(0) : -1))) {
            // The display name must be REMIND7280_ followed by digits and .jpg.
            assertTrue(saved.getString(1).matches("REMIND7280_\\d+\\.jpg"));
            assertEquals("DCIM/Camera", saved.getString(2));
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored bytes begin as a JPEG
            // file.
            assertEquals(0xFF, jpeg.read());
            assertEquals(0xD8, jpeg.read());
        }

        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        // A new menu from the same pop-up intent, now as a free user: capture starts nothing and
        // shows the premium alert.
        CalendarPopMenuActivity free = start(CalendarPopMenuActivity.class, popup);
        click(free.captureLayout);
        assertNull(shadowOf(free).getNextStartedActivity());
        assertEquals(ctx.getString(R.string.color_premium_alert_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void captureOfASixWeekMonthWithMondayFirstShowsItsLastWeek() {
        // Monday-first weeks are turned on through the settings screen and stored as data5 Y
        // before the capture screen builds its month table.
        CalendarSettingActivity s = start(CalendarSettingActivity.class, new Intent(ctx, CalendarSettingActivity.class));
        click(s.mondayLayout);
        assertEquals("Y", dao.getCalendarSetting().data5);
        // August 2026 starts on a Saturday, so its 31st falls in a sixth Monday-first week.
        CalendarCaptureActivity capture = start(CalendarCaptureActivity.class,
                new Intent(ctx, CalendarCaptureActivity.class).putExtra("date", "2026-08-10"));
        // 7 is August, zero-based.
        assertNotNull(day(capture.monthTable, 2026, 7, 30));
        assertNotNull(day(capture.monthTable, 2026, 7, 31));
    }

    /**
     * Goes from the settings screen into the calendar settings, flips every option and checks the
     * stored values. It then checks that the month view reads those values, that main opens the
     * calendar at launch, and that a tapped day opens main on that date.
     */
    @Test
    public void calendarSettingsAreStoredAndReadByTheCalendarWhichOpensAtLaunchAndOpensMainAtATappedDay() {
        SettingActivity settingsScreen = start(SettingActivity.class, new Intent(ctx, SettingActivity.class));
        click(settingsScreen.calRow);
        CalendarSettingActivity s = start(CalendarSettingActivity.class, shadowOf(settingsScreen).getNextStartedActivity());
        // Each of these eleven options is tapped once, flipping it from its starting value.
        for (View option : new View[]{s.mondayLayout, s.lineLayout, s.verticalLineLayout, s.calCenterLayout, s.useTagColorLayout,
                s.useFontColorBox, s.cancelLineLayout, s.ddayLayout, s.lunarLayout, s.nextPrevCalLayout, s.initCalLayout}) {
            click(option);
        }
        // Font size and block height each open infoDialog; tv_btn1 and tv_btn2 pick an entry in
        // each.
        click(s.fontSizeLayout);
        click(s.infoDialog.findViewById(R.id.tv_btn1));
        click(s.blockHeightLayout);
        click(s.infoDialog.findViewById(R.id.tv_btn2));
        // The week start is kept in AppSettings and in the appSetting preferences. One tap flips
        // it between 0 and 1, so the stored value is 1 minus the value before.
        int weekStart = AppSettings.weekCalendarStartItem;
        click(s.weekStartLayout);
        assertEquals(1 - weekStart, ctx.getSharedPreferences("appSetting", 0).getInt("weekCalendarStartItem", 0));
        click(s.weekStartLayout); // back as it was, for the screens of later tests
        PhotoItem stored = dao.getCalendarSetting();
        // Expected stored values after the taps above, in the order the fields are listed.
        assertEquals(List.of("Y", "Y", "Y", "N", "Y", "N", "N", "2", "Y", "Y", "Y", "1"), List.of(stored.data3, stored.data4, stored.data5,
                stored.data6, stored.data7, stored.data8, stored.data9, stored.data10, stored.data18, stored.data19, stored.data20, stored.data22));

        CalendarViewActivity calendar = start(CalendarViewActivity.class, new Intent(ctx, CalendarViewActivity.class).putExtra("date", "2026-07-01"));
        MonthlyFragment month = calendar.monthlyFragment;
        // The month view takes these flags from the stored settings when the calendar opens.
        assertTrue(month.startOnMonday && month.showEventText && month.extraInfoMode == 1 && !month.nextPrevCalendar);
        CalendarDayView tenth = day(month.getView(), 2026, 6, 10);
        assertTrue(tenth.showTopLine && tenth.showRightLine && tenth.strikeCheck);
        assertFalse(tenth.centerText || tenth.notiTypeEnabled || tenth.textTagEnabled);

        // With the settings stored above, main started with isSplash starts the calendar right
        // away.
        MainActivity main = start(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra("isSplash", true));
        Intent atLaunch = shadowOf(main).getNextStartedActivity();
        assertEquals(CalendarViewActivity.class.getName(), atLaunch.getComponent().getClassName());
        CalendarViewActivity opened = start(CalendarViewActivity.class, atLaunch);
        // currentDate is yyyy-MM-dd, so the first eight characters keep yyyy-MM- and the day
        // becomes 10; for example, 2026-07-23 gives 2026-07-10.
        String tenthOfThisMonth = StringUtil.currentDate().substring(0, 8) + "10";
        // This calendar was opened without a date, so year and month are today's, and the tap
        // starts main with that day's date.
        click(day(opened.monthlyFragment.getView(), opened.year, opened.month, 10));
        Intent back = shadowOf(opened).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(tenthOfThisMonth, back.getStringExtra("date"));
    }

    /**
     * A weekday colour with transparency is saved for a paid user and drawn on that weekday's
     * cells. Reopening keeps the transparency, and a free user's save is refused without storing
     * anything.
     */
    @Test
    public void weekdayColourIsSavedForPaidUsersAndReadByTheCalendarButRefusedToFreeUsers() {
        ServerJobsTest.buy();
        CalendarSettingActivity s = start(CalendarSettingActivity.class, new Intent(ctx, CalendarSettingActivity.class));
        click(s.dayLayout);
        // Item 1 of the day dialog is Tuesday, the day whose colour is stored in data12.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        click(s.colorPreview);
        click(s.secondaryDialog.findViewById(R.id.ll_color11));
        // Transparency step 2 is expected to store alpha AA in front of the six hex digits of
        // colour 11.
        s.transparencySeekBar.setProgress(2);
        click(s.weekColorSaveLayout);
        String tuesday = String.format("#AA%06X", StringUtil.getColor(ctx, R.color.tag_color11) & 0xFFFFFF);
        assertEquals(tuesday, dao.getCalendarSetting().data12);
        CalendarViewActivity calendar = start(CalendarViewActivity.class, new Intent(ctx, CalendarViewActivity.class).putExtra("date", "2026-07-01"));
        // 2026-07-07 is a Tuesday, so its cell background takes the saved colour; Color.parseColor
        // reads the #AARRGGBB string.
        assertEquals(Color.parseColor(tuesday), day(calendar.monthlyFragment.getView(), 2026, 6, 7).bgColor3);

        // Reopened, it shows Monday, which has no colour; Tuesday picked then saved unchanged keeps its transparency.
        CalendarSettingActivity again = start(CalendarSettingActivity.class, new Intent(ctx, CalendarSettingActivity.class));
        click(again.dayLayout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // Picking Tuesday again restores the stored transparency to the seek bar.
        assertEquals(2, again.transparencySeekBar.getProgress());
        click(again.weekColorSaveLayout);
        assertEquals(tuesday, dao.getCalendarSetting().data12);

        // From here on the orderId FREE is what these checks use for a user without a purchase.
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        CalendarSettingActivity free = start(CalendarSettingActivity.class, new Intent(ctx, CalendarSettingActivity.class));
        click(free.colorPreview);
        click(free.secondaryDialog.findViewById(R.id.ll_color1));
        // No day is picked, so the save targets the day the screen opens on, whose column data11
        // must stay empty after the refusal.
        click(free.weekColorSaveLayout);
        assertEquals(ctx.getString(R.string.premium_payment_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", dao.getCalendarSetting().data11);
    }

    @Test
    public void searchFindsAReminderByAWordAndNothingForAnEmptyKeyword() {
        addReminder(1, "Call the plumber", StringUtil.currentDate());
        SearchActivity search = start(SearchActivity.class, new Intent(ctx, SearchActivity.class));

        // A keyword of spaces only finds nothing, and closeLayout stays gone.
        search.keywordInput.setText("   ");
        click(search.findViewById(R.id.rl_search));
        assertTrue(search.remindItems.isEmpty());
        assertEquals(View.GONE, search.closeLayout.getVisibility());

        // A single word matches a reminder whose content contains it.
        search.keywordInput.setText("plumber");
        click(search.findViewById(R.id.rl_search));
        assertEquals(List.of("Call the plumber"), contents(search.remindItems));
        assertEquals(View.GONE, search.emptyView.getVisibility());
    }

    /**
     * Search results are first shown with the later date first, and the sort dialog switches the
     * order both ways. A tapped result opens the editor with that item and its date.
     */
    @Test
    public void searchResultsAreSortedAsChosenAndOpenInTheEditor() {
        addReminder(11, "Pay the plumber", "2026-03-01");
        addReminder(12, "Call the plumber", "2026-05-01");
        SearchActivity search = start(SearchActivity.class, new Intent(ctx, SearchActivity.class));
        search.keywordInput.setText("plumber");
        click(search.findViewById(R.id.rl_search));
        // The default order puts the later date first: the May reminder before the March one.
        assertEquals(List.of("Call the plumber", "Pay the plumber"), contents(search.remindItems));

        click(search.sortLayout);
        // tv_btn1 of the sort dialog gives the earlier date first, and tv_btn2 switches back.
        click(search.dialog.findViewById(R.id.tv_btn1));
        assertEquals(List.of("Pay the plumber", "Call the plumber"), contents(search.remindItems));
        click(search.sortLayout);
        click(search.dialog.findViewById(R.id.tv_btn2));
        assertEquals(List.of("Call the plumber", "Pay the plumber"), contents(search.remindItems));

        // Row 1 is Pay the plumber, dated 2026-03-01; tapping it opens the editor for a result.
        click(row(search, 1).itemView.findViewById(R.id.drag_view));
        Intent open = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(RemindEditActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Pay the plumber", ((ScheduleEvent) open.getSerializableExtra("remindItem")).content);
        assertEquals("2026-03-01", open.getStringExtra("currentDate"));
    }

    /** A daily habit "Run" (schedule 7) over the last three days, stored as the editor stores it. */
    private void addHabit(String first, String today) {
        // The default colour is the translucent form of #FF8800, made by StringUtil the same way
        // for every row.
        addHabit(first, today, StringUtil.getTranslucentColor("#FF8800"));
    }

    private void addHabit(String first, String today, String colour) {
        // One row per day from first to today inclusive; the string compare works because dates
        // are zero-padded yyyy-MM-dd. If first is after today, no row is stored.
        for (String date = first; date.compareTo(today) <= 0; date = plusDays(date, 1)) {
            ScheduleEvent ev = new ScheduleEvent();
            ev.menu = "REMIND";
            ev.schIdx = 7;
            ev.content = "Run";
            // Each row's event date is its own day, while the ori dates span the whole habit,
            // giving one habit of several days under schedule 7.
            ev.eventStartDate = ev.eventEndDate = date;
            ev.oriEventStartDate = first;
            ev.oriEventEndDate = today;
            ev.eventFlag = "ONEDAY";
            ev.data4 = "Y";
            ev.data5 = colour;
            dao.setRemind(ev);
        }
    }

    /**
     * Finds a day cell by the id tv_day plus the day of the month: for 2026-07-05, substring(8) is
     * "05" and parseInt gives 5, so the id is tv_day5.
     */
    private View dayCell(View row, String date) {
        return row.findViewById(ctx.getResources().getIdentifier("tv_day" + Integer.parseInt(date.substring(8)), "id", ctx.getPackageName()));
    }

    /**
     * Holding today's cell on the habit calendar ticks that day in storage and raises the shown
     * count.
     */
    @Test
    public void tickingAHabitDayIsStoredAndCounted() {
        ServerJobsTest.buy();
        String today = StringUtil.currentDate();
        String first = plusDays(today, -2);
        addHabit(first, today);
        HabitDetailActivity habit = start(HabitDetailActivity.class, new Intent(ctx, HabitDetailActivity.class)
                .putExtra("schIdx", 7).putExtra("startDate", first).putExtra("currentDate", today)
                .putExtra("habitBgColor", "#FF8800").putExtra("content", "Run").putExtra("type", ""));
        // The count reads ticked days over total days: none of the three is ticked yet.
        assertEquals("0/3", ((TextView) habit.findViewById(R.id.tv_count)).getText().toString());

        ListView months = habit.findViewById(R.id.lv_info);
        // Row 0 of the months list is today's month; holding the cell, not tapping it, is what
        // ticks it.
        touch(dayCell(months.getChildAt(0), today), true);

        // checkYn 1 on today's stored row is the tick.
        assertEquals(1, dao.getRemind(0, 7, today, "").checkYn);
        assertEquals("1/3", ((TextView) habit.findViewById(R.id.tv_count)).getText().toString());
    }

    /**
     * Holding a day on the board ticks it, and holding the same day on the horizontal strip opened
     * from the board unticks it.
     */
    @Test
    public void habitBoardAndStripTickTheDayHeldDown() {
        ServerJobsTest.buy();
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today);
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", today));
        touch(dayCell(((ListView) board.findViewById(R.id.lv_info)).getChildAt(0), today), true);
        assertEquals(1, dao.getRemind(0, 7, today, "").checkYn);

        // The rotate button opens the horizontal strip with a plain startActivity.
        click(board.rotateLayout);
        HabitDetailHorizontalViewActivity strip = start(HabitDetailHorizontalViewActivity.class, shadowOf(board).getNextStartedActivity());
        // Holding the same day again on the strip takes the tick off, so checkYn goes back to 0.
        touch(dayCell(strip.footerLayout.getChildAt(0), today), true);
        assertEquals(0, dao.getRemind(0, 7, today, "").checkYn);
    }

    /**
     * An empty colour string makes the board use the translucent form of the theme's topBgColor
     * for the habit.
     */
    @Test
    public void habitWithoutItsOwnColourTakesTheThemeColourOnTheBoard() {
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today, "");
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", today));
        String theme = StringUtil.getTranslucentColor(AppSettings.getInstance().topBgColor);
        assertEquals(theme, board.habitAdapter.items.get(0).habitBgColor);
    }

    /**
     * For a paid user the board's ad view is not shown.
     */
    @Test
    public void habitBoardShowsNoAdToPaidUsers() {
        ServerJobsTest.buy();
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", StringUtil.currentDate()));
        assertFalse(board.adView.isShown());
    }

    /**
     * The board pages between months and jumps to a picked month, also after a cancelled pick, and
     * the today button brings it back to the current month.
     */
    @Test
    public void habitBoardMovesBetweenMonthsAndToAPickedOneEvenAfterACancelledPickAndBackToToday() {
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today);
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", today));
        // Only this month has habit rows, so the next month shows the empty text.
        click(board.nextLayout);
        assertEquals(StringUtil.getNextMonth(today), board.yearMonth);
        assertEquals(View.VISIBLE, board.emptyText.getVisibility());
        click(board.prevLayoutRef);
        assertEquals(View.VISIBLE, board.habitListView.getVisibility());
        // One row, because the three days under schedule 7 form a single habit.
        assertEquals(1, board.habitListView.getAdapter().getCount());

        click(board.titleBarLayout);
        // A pick is cancelled first; the picker opened after it must still show the current month.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        click(board.titleBarLayout);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        NumberPicker month = (NumberPicker) ((ViewGroup) year.getParent()).getChildAt(1);
        // The month picker is one-based, like the month in today's string.
        assertEquals(Integer.parseInt(today.substring(5, 7)), month.getValue());
        year.setValue(2030);
        month.setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // The title follows the picked month, and the empty text shows because that month has no
        // habit.
        assertEquals(StringUtil.getTitleDateShortFormat(ctx, board.locale, "2030-02-01", board.dateNotiType), board.titleText.getText().toString());
        assertEquals(View.VISIBLE, board.emptyText.getVisibility());

        click(board.todayText);
        assertEquals(StringUtil.getTitleDateShortFormat(ctx, board.locale, today, board.dateNotiType), board.titleText.getText().toString());
        assertEquals(View.VISIBLE, board.habitListView.getVisibility());
    }

    /**
     * The strip's picker also opens on the held year and month after a cancelled pick, and a pick
     * moves the strip.
     */
    @Test
    public void habitStripPickerOpensOnTheHeldMonthAfterACancelledPickAndAPickMovesTheStrip() {
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today);
        HabitDetailHorizontalViewActivity strip = start(HabitDetailHorizontalViewActivity.class,
                new Intent(ctx, HabitDetailHorizontalViewActivity.class).putExtra("date", today));
        click(strip.titleLayout);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        click(strip.titleLayout);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        NumberPicker month = (NumberPicker) ((ViewGroup) year.getParent()).getChildAt(1);
        assertEquals(Integer.parseInt(today.substring(0, 4)), year.getValue());
        assertEquals(Integer.parseInt(today.substring(5, 7)), month.getValue());
        year.setValue(2030);
        month.setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Unlike the month calendar, the strip's currentMonth is one-based: February is 2.
        assertEquals("2030-02-01", strip.selectedDate);
        assertEquals(2, strip.currentMonth);
    }

    /**
     * A habit calendar reached from the board refuses to open a day, while one reached from an
     * editor opened directly opens that day in a new editor.
     */
    @Test
    public void habitDayOpensTheEditorFromTheHabitCalendarButNotWhenItWasReachedFromTheBoard() {
        String today = StringUtil.currentDate();
        addHabit(plusDays(today, -2), today);
        HabitDetailViewActivity board = start(HabitDetailViewActivity.class,
                new Intent(ctx, HabitDetailViewActivity.class).putExtra("date", today));
        // A tap, not a hold, on a board cell opens the editor for that day.
        touch(dayCell(((ListView) board.findViewById(R.id.lv_info)).getChildAt(0), today), false);
        RemindEditActivity fromBoard = start(RemindEditActivity.class, shadowOf(board).getNextStartedActivityForResult().intent);
        click(fromBoard.habitImageLayout);
        // The habit calendar reached from that editor is view-only.
        HabitDetailActivity viewOnly = start(HabitDetailActivity.class, shadowOf(fromBoard).getNextStartedActivityForResult().intent);
        touch(dayCell(((ListView) viewOnly.findViewById(R.id.lv_info)).getChildAt(0), today), false);
        // Tapping a day here starts nothing and shows the habit_cannot_move_detail toast instead.
        assertNull(shadowOf(viewOnly).getNextStartedActivityForResult());
        assertEquals(ctx.getString(R.string.habit_cannot_move_detail), ShadowToast.getTextOfLatestToast());

        // An editor opened directly with today's stored habit row, not from the board.
        RemindEditActivity editor = start(RemindEditActivity.class, new Intent(ctx, RemindEditActivity.class).putExtra("actName", "REMIND")
                .putExtra("menu", "REMIND").putExtra("currentDate", today).putExtra("remindItem", dao.getRemind(0, 7, today, "")));
        click(editor.habitImageLayout);
        HabitDetailActivity habit = start(HabitDetailActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
        touch(dayCell(((ListView) habit.findViewById(R.id.lv_info)).getChildAt(0), today), false);
        Intent open = shadowOf(habit).getNextStartedActivityForResult().intent;
        // isHabitDetail marks the day editor as opened from the habit calendar.
        assertTrue(open.getBooleanExtra("isHabitDetail", false));
        assertEquals(today, open.getStringExtra("currentDate"));
        RemindEditActivity dayEditor = start(RemindEditActivity.class, open);
        assertEquals("Run", ((EditText) dayEditor.findViewById(R.id.et_content)).getText().toString());
    }

    /**
     * Each D-day row's group tag must be drawn in that D-day's own stored group colour.
     */
    @Test
    public void ddayListShowsEachDdaysOwnGroupColourOnItsTag() {
        String[][] ddays = {{"Exam", "#FF8800"}, {"Trip", "#0088FF"}};
        for (int i = 0; i < ddays.length; i++) {
            ScheduleEvent e = new ScheduleEvent();
            e.menu = "DDAY";
            e.content = ddays[i][0];
            // Each D-day carries its own group idx, name and colour, stored with setMemo; orderNum
            // puts Exam at row 0 and Trip at row 1.
            e.groupIdx = i + 1;
            e.groupName = ddays[i][0] + " group";
            e.groupColor = ddays[i][1];
            e.dday = e.eventStartDate = e.eventEndDate = e.oriEventStartDate = e.oriEventEndDate = "2031-06-20";
            e.eventFlag = "ONEDAY";
            e.orderNum = i + 1;
            dao.setMemo(e);
        }
        DdayListActivity list = start(DdayListActivity.class, new Intent(ctx, DdayListActivity.class));
        for (int i = 0; i < ddays.length; i++) {
            ImageView tag = row(list, i).itemView.findViewById(R.id.iv_group_tag);
            // The tag's background is a GradientDrawable whose colour must match the D-day's group
            // colour; the first argument labels a failure with the D-day's name.
            assertEquals(ddays[i][0], Color.parseColor(ddays[i][1]), ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
        }
    }
}
