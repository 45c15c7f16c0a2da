package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import app.model.PhotoGroup;
import app.model.PhotoItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;
import kr.co.cysaria.myremind.activity.LedgerActivity;
import kr.co.cysaria.myremind.activity.LedgerBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerBudgetListActivity;
import kr.co.cysaria.myremind.activity.LedgerCalendarSettingActivity;
import kr.co.cysaria.myremind.activity.LedgerCalendarViewActivity;
import kr.co.cysaria.myremind.activity.LedgerChartActivity;
import kr.co.cysaria.myremind.activity.LedgerDeleteActivity;
import kr.co.cysaria.myremind.activity.LedgerDetailEditActivity;
import kr.co.cysaria.myremind.activity.LedgerEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutEditActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerPayActivity;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchActivity;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;

/** One test a job of JOBS.md §10, the household ledger, driven through its screens. */
@RunWith(RobolectricTestRunner.class)
public class LedgerJobsTest {
    static final String DATE = StringUtil.currentDate();
    Context ctx;
    RemindDao dao;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ReminderUtils.loadUserData(ctx);
        dao = new RemindDao(ctx);
        // The ledger home seeds the ledger setting, the categories and the payment methods.
        Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", DATE)).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the caller launched last, with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Adds a ledger book the way the user does: ledger list, add, name, save. */
    int addLedger(String name) {
        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        LedgerEditActivity edit = next(list, LedgerEditActivity.class);
        type(edit, R.id.et_title, name);
        click(edit, R.id.rl_save);
        assertTrue(edit.isFinishing());
        return dao.getLedgerList("", true).get(dao.getLedgerList("", true).size() - 1).idx;
    }

    /** Picks row `row` of a selection screen that the detail editor opened and hands its result back. */
    static void pick(Activity detail, Class<? extends Activity> cls, int tab, int row) {
        Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity select = next(detail, cls);
        if (tab != 0) click(select, tab);
        ListView list = select.findViewById(R.id.lv_info);
        list.performItemClick(null, row, row);
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
    }

    /** Enters an income or expense in the detail editor: name, amount, memo, category, payment method. */
    LedgerDetailEditActivity enter(int ledgerIdx, String name, String money, String memo, boolean income) {
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", ledgerIdx).putExtra("ledgerName", "Home");
        LedgerDetailEditActivity d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
        type(d, R.id.et_title, name);
        type(d, R.id.et_comment, memo);
        d.inoutTitleLayout.performClick();
        pick(d, LedgerInoutSelectActivity.class, income ? R.id.ll_in : R.id.ll_out, 0);
        d.payTitleLayout.performClick();
        pick(d, LedgerPaySelectActivity.class, 0, 1);
        type(d, R.id.et_money, money);
        click(d, R.id.rl_save);
        return d;
    }

    int seedLedger() {
        int idx = addLedger("Home");
        assertTrue(enter(idx, "Lunch", "12000", "noodles", false).isFinishing());
        assertTrue(enter(idx, "Salary", "50000", "", true).isFinishing());
        return idx;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ledger home's page for DATE. */
    View home() {
        LedgerMainActivity main = Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        idle();
        return main.currentFragment.getView();
    }

    @Test
    public void homeShowsTheDayAndMonthTotals() {
        seedLedger();
        View page = home();
        assertEquals("50,000", text(page, R.id.tv_in_today));
        assertEquals("12,000", text(page, R.id.tv_out_today));
        assertEquals("50,000", text(page, R.id.tv_in));
        assertEquals("12,000", text(page, R.id.tv_out));
        assertEquals("38,000", text(page, R.id.tv_total));
    }

    @Test
    public void entryIsEditedAndDeletedAndAnEmptyAmountRefused() {
        int idx = seedLedger();
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", idx).putExtra("ledgerName", "Home")
                .putExtra("idx", entry("Lunch").idx);
        LedgerDetailEditActivity d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
        type(d, R.id.et_money, "20000");
        click(d, R.id.rl_save);
        assertEquals("20,000", text(home(), R.id.tv_out_today));

        d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
        click(d, R.id.rl_delete);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        assertNull(entry("Lunch"));
        assertEquals("0", text(home(), R.id.tv_out));

        d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i.putExtra("idx", 0)).setup().get();
        type(d, R.id.et_title, "Taxi");
        click(d, R.id.rl_save);
        assertTrue(!d.isFinishing());
        assertNull(entry("Taxi"));
    }

    @Test
    public void amountsKeepAtMostTwoDecimalsAndLedgerNamesStayUnique() {
        int idx = addLedger("Home");
        assertTrue(!enter(idx, "Pen", "12.345", "", false).isFinishing());
        assertNull(entry("Pen"));
        assertTrue(enter(idx, "Ink", "1200.00", "", false).isFinishing());
        assertEquals("1200", entry("Ink").data9);

        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        LedgerEditActivity edit = next(list, LedgerEditActivity.class);
        type(edit, R.id.et_title, "Home");
        click(edit, R.id.rl_save);
        assertTrue(!edit.isFinishing());
        assertEquals(1, dao.getLedgerCount());
    }

    /** The entry named name, as the search finds it, or null. */
    PhotoGroup entry(String name) {
        for (PhotoGroup g : dao.getLedgerSearchList(name)) if (name.equals(g.data10)) return g;
        return null;
    }

    @Test
    public void secondLedgerIsRefusedToAFreeUserAndABookIsDeletedByName() {
        int idx = addLedger("Home");
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        assertNull(shadowOf(list).getNextStartedActivity());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.ledger_add_premium_msg), shadowOf(prompt).getMessage().toString());

        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, new Intent().putExtra("idx", idx).putExtra("date", DATE)).setup().get();
        click(edit, R.id.rl_delete);
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        LedgerDeleteActivity del = next(edit, LedgerDeleteActivity.class);
        type(del, R.id.et_name, "Home");
        click(del, R.id.tv_ok);
        assertTrue(!del.isFinishing());
        type(del, R.id.et_name, "Home" + ctx.getString(R.string.ledger_delete));
        click(del, R.id.tv_ok);
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(del).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, dao.getLedgerCount());
    }

    @Test
    public void eachColourSwatchGivesTheLedgerItsOwnColour() {
        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        for (int n = 1; n <= 30; n++) {
            click(edit, R.id.tv_group_color);
            ShadowAlertDialog.getLatestAlertDialog().findViewById(ctx.getResources().getIdentifier("ll_color" + n, "id", ctx.getPackageName())).performClick();
            int tag = ctx.getResources().getIdentifier("tag_color" + n, "color", ctx.getPackageName());
            assertEquals("swatch " + n, String.format("#%06X", 0xFFFFFF & ctx.getColor(tag)), edit.groupColor);
        }
    }

    @Test
    public void budgetIsSavedAndListed() {
        int idx = addLedger("Home");
        Intent i = new Intent().putExtra("ledgerIdx", idx).putExtra("date", DATE);
        BudgetEditActivity b = Robolectric.buildActivity(BudgetEditActivity.class, i).setup().get();
        type(b, R.id.et_name, "Food");
        type(b, R.id.et_budget, "300000");
        click(b, R.id.tv_ok);
        assertTrue(b.isFinishing());
        LedgerBudgetListActivity list = Robolectric.buildActivity(LedgerBudgetListActivity.class, i).setup().get();
        ListView lv = list.findViewById(R.id.lv_info);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("Food", ((PhotoItem) lv.getAdapter().getItem(0)).data4);
    }

    @Test
    public void categoriesAreAddedReorderedAndDeleted() {
        int before = dao.getLedgerInoutList("OUT").size();
        LedgerInoutActivity list = Robolectric.buildActivity(LedgerInoutActivity.class).setup().get();
        click(list, R.id.ll_out);
        click(list, R.id.bt_add);
        LedgerInoutEditActivity edit = next(list, LedgerInoutEditActivity.class);
        type(edit, R.id.et_name, "Books");
        click(edit, R.id.tv_ok);
        ArrayList<PhotoItem> out = dao.getLedgerInoutList("OUT");
        assertEquals(before + 1, out.size());
        assertEquals("Books", out.get(out.size() - 1).data3);

        list = Robolectric.buildActivity(LedgerInoutActivity.class).setup().get();
        click(list, R.id.ll_out);
        PhotoItem books = list.items.get(list.items.size() - 1);
        list.adapter.onItemMove(list.items.size() - 1, 0);
        list.onDrop(list.items.size() - 1, 0);
        assertEquals("Books", dao.getLedgerInoutList("OUT").get(0).data3);

        Intent i = new Intent().putExtra("idx", books.idx).putExtra("inoutFlag", "OUT").putExtra("iconName", books.data7);
        edit = Robolectric.buildActivity(LedgerInoutEditActivity.class, i).setup().get();
        click(edit, R.id.rl_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(before, dao.getLedgerInoutList("OUT").size());
    }

    @Test
    public void paymentMethodsAreAddedReorderedAndDeleted() {
        int before = dao.getLedgerPayList().size();
        LedgerPayActivity list = Robolectric.buildActivity(LedgerPayActivity.class).setup().get();
        click(list, R.id.bt_add);
        LedgerPayEditActivity edit = next(list, LedgerPayEditActivity.class);
        type(edit, R.id.et_name, "Gift card");
        click(edit, R.id.tv_ok);
        ArrayList<PhotoItem> pays = dao.getLedgerPayList();
        assertEquals(before + 1, pays.size());

        list = Robolectric.buildActivity(LedgerPayActivity.class).setup().get();
        PhotoItem card = list.payList.get(list.payList.size() - 1);
        list.adapter.onItemMove(list.payList.size() - 1, 1);
        list.onDrop(list.payList.size() - 1, 1);
        assertEquals("Gift card", dao.getLedgerPayList().get(1).data3);

        Intent i = new Intent().putExtra("idx", card.idx).putExtra("iconName", card.data7);
        edit = Robolectric.buildActivity(LedgerPayEditActivity.class, i).setup().get();
        click(edit, R.id.rl_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(before, dao.getLedgerPayList().size());
    }

    @Test
    public void balanceScreenShowsTheSameFigures() {
        seedLedger();
        LedgerBalanceActivity b = Robolectric.buildActivity(LedgerBalanceActivity.class, new Intent().putExtra("standardDay", 1)).setup().get();
        assertEquals("50,000", b.inText.getText().toString());
        assertEquals("12,000", b.outText.getText().toString());
    }

    @Test
    public void monthScreenListsTheDaysEntries() {
        int idx = seedLedger();
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", idx).putExtra("month", true).putExtra("standardDay", 1);
        LedgerMonthActivity m = Robolectric.buildActivity(LedgerMonthActivity.class, i).setup().get();
        int entries = 0;
        for (PhotoGroup g : m.ledgerRows) if (g.itemType == 1) entries++;
        assertEquals(2, entries);
    }

    @Test
    public void chartsSplitTheMonthByCategoryAndPaymentMethod() {
        int idx = seedLedger();
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", idx).putExtra("month", true).putExtra("standardDay", 1);
        LedgerChartActivity c = Robolectric.buildActivity(LedgerChartActivity.class, i).setup().get();
        assertEquals(1, c.inData.size());
        assertEquals("12000", c.inData.get(0).data3);
        assertEquals(1, c.payData.size());
        assertEquals("12000", c.payData.get(0).data3);
    }

    @Test
    public void ledgerCalendarShowsEntriesOnTheirDay() {
        seedLedger();
        LedgerCalendarViewActivity cal = Robolectric.buildActivity(LedgerCalendarViewActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        idle();
        PhotoItem day = null;
        for (PhotoItem p : cal.monthlyFragment.monthAdapter.pageViews[2500 % 5].events) if (DATE.equals(p.data1)) day = p;
        assertEquals("50000", day.data2);
        assertEquals("12000", day.data3);
    }

    @Test
    public void searchFindsAnEntryByItsMemo() {
        seedLedger();
        LedgerSearchActivity s = Robolectric.buildActivity(LedgerSearchActivity.class).setup().get();
        type(s, R.id.et_keyword, "noodles");
        ((TextView) s.findViewById(R.id.et_keyword)).onEditorAction(3);
        idle();
        int found = 0;
        for (PhotoGroup g : s.groups) if (g.itemType == 1 && "Lunch".equals(g.data10)) found++;
        assertEquals(1, found);
    }

    @Test
    public void monthStartDayIsSaved() {
        LedgerSettingActivity s = Robolectric.buildActivity(LedgerSettingActivity.class).setup().get();
        click(s, R.id.ll_standard_value);
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(days).clickOnItem(24);
        assertEquals("25", dao.getStandardDay());
        assertEquals("25", s.standardValueText.getText().toString());
    }

    @Test
    public void ledgerCalendarWeekStartIsSaved() {
        LedgerCalendarSettingActivity s = Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get();
        int before = ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0);
        click(s, R.id.rl_week_start);
        assertEquals(1 - before, ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0));
    }

    @Test
    public void ledgerPickerReturnsTheChosenLedger() {
        addLedger("Home");
        int trip = addLedger("Trip");
        LedgerSelectActivity s = Robolectric.buildActivity(LedgerSelectActivity.class).setup().get();
        ListView lv = s.findViewById(R.id.lv_info);
        lv.performItemClick(null, 1, 1);
        assertEquals(trip, shadowOf(s).getResultIntent().getIntExtra("idx", 0));
    }
}
