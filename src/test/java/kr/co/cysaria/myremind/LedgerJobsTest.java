/*
 * Drives the household ledger through its screens under Robolectric and checks what the screens
 * show and what RemindDao reads back from the database. Tests build activities with intents, type
 * into fields and tap views. The static helpers chain screens the way a user moves between them:
 * next launches whatever the previous screen started, and pick and result replay a
 * start-for-result round trip by handing the child screen's result intent back to its caller.
 * After each tap, idle drains the main looper so posted work has finished before anything is
 * asserted. Most totals tests start from seedLedger, which adds a book called Home holding a
 * 12,000 expense and a 50,000 income.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import app.model.PhotoGroup;
import app.model.PhotoItem;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import kr.co.cysaria.myremind.Gallery.GalleryActivity;
import kr.co.cysaria.myremind.activity.BudgetEditActivity;
import kr.co.cysaria.myremind.activity.InstallmentEditActivity;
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
import kr.co.cysaria.myremind.activity.LedgerInoutBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerPayBalanceActivity;
import kr.co.cysaria.myremind.activity.LedgerPayMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerInoutIconActivity;
import kr.co.cysaria.myremind.activity.LedgerPayIconActivity;
import kr.co.cysaria.myremind.activity.LedgerMainActivity;
import kr.co.cysaria.myremind.activity.LedgerMonthActivity;
import kr.co.cysaria.myremind.activity.LedgerPayActivity;
import kr.co.cysaria.myremind.activity.LedgerPayEditActivity;
import kr.co.cysaria.myremind.activity.LedgerPaySelectActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchActivity;
import kr.co.cysaria.myremind.activity.LedgerSearchEditActivity;
import kr.co.cysaria.myremind.activity.LedgerSelectActivity;
import kr.co.cysaria.myremind.activity.LedgerSettingActivity;
import kr.co.cysaria.myremind.activity.LedgerTagActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.WidgetLedgerDummyActivity;
import kr.co.cysaria.myremind.crop.CropperActivitry;

/** One test a job of JOBS.md §10, the household ledger, driven through its screens. */
@RunWith(RobolectricTestRunner.class)
public class LedgerJobsTest {
    /**
     * Computed once, when the class loads, and used as "today" by every test. Intents pass it to
     * the screens, and assertions compare it with stored entry dates, so those comparisons assume
     * the stored dates use the same text form.
     */
    static final String DATE = StringUtil.currentDate();
    /**
     * The application context, taken again before each test. It is used for resources, shared
     * preferences, the content resolver and the database file.
     */
    Context ctx;
    /**
     * A fresh DAO for each test. Assertions read through it so they see what the screens actually
     * wrote, not what a screen holds in memory.
     */
    RemindDao dao;

    @Before
    public void setUp() {
        // Set first, because loadUserData and the DAO both need the context.
        ctx = RuntimeEnvironment.getApplication();
        // Runs before any screen is built, so the screens find the user data already loaded.
        ReminderUtils.loadUserData(ctx);
        // Built after the user data is loaded and before the ledger home is opened. The home then
        // writes its seed rows through the same database the DAO reads.
        dao = new RemindDao(ctx);
        // The ledger home seeds the ledger setting, the categories and the payment methods.
        Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", DATE)).setup();
    }

    /**
     * Robolectric keeps main-looper tasks queued until they are drained. Without this step,
     * handlers and dialogs posted by a tap would not have run when the test asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the caller launched last, with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the caller's started-activity queue, so the next call sees the
        // following start and not this one again.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails with a clear assertion when the tap started nothing. Without it, the next line
        // would throw a null dereference.
        assertNotNull(i);
        // Checks the target class by name before launching, so a tap that opens the wrong screen
        // fails here and not inside the wrong activity.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Builds the screen with the exact intent its caller sent, so every extra the caller added
        // reaches it.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Sets the text directly, without key events. Listeners that watch text changes still fire,
     * but no keyboard action does.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick runs the view's listener at once. The idle that follows lets any work the
        // listener posted finish before the caller goes on.
        a.findViewById(id).performClick();
        idle();
    }

    /** Adds a ledger book the way the user does: ledger list, add, name, save. */
    int addLedger(String name) {
        // A fresh list screen each time, so the add button acts on the current ledger count. A
        // second book is refused to a free user, as a later test shows.
        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        LedgerEditActivity edit = next(list, LedgerEditActivity.class);
        type(edit, R.id.et_title, name);
        click(edit, R.id.rl_save);
        // A finishing editor means the save was accepted. A refused save leaves the editor open.
        assertTrue(edit.isFinishing());
        // Returns the idx of the last book in the DAO's list. This is the one just added, because
        // new books take the next order number and the list comes back in that order, as
        // eachNewLedgerTakesTheNextOrderNumber checks.
        return dao.getLedgerList("", true).get(dao.getLedgerList("", true).size() - 1).idx;
    }

    /** Picks row `row` of a selection screen that the detail editor opened and hands its result back. */
    static void pick(Activity detail, Class<? extends Activity> cls, int tab, int row) {
        // Peeks at the request intent without removing it, so receiveResult below can match the
        // result to the detail editor's request.
        Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
        // Launches the selection screen from the same start. next takes it off the plain started
        // queue.
        Activity select = next(detail, cls);
        // Passing 0 keeps the screen's default tab. Otherwise the given tab view is clicked first,
        // for example the income or expense tab of the category list.
        if (tab != 0) click(select, tab);
        ListView list = select.findViewById(R.id.lv_info);
        // performItemClick with a null view still runs the list's item listener for that position.
        // The selection screen sets its result from that listener.
        list.performItemClick(null, row, row);
        // Hands back RESULT_OK with whatever result intent the selection screen set, as the system
        // would when it finishes.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
    }

    /** Enters an income or expense in the detail editor: name, amount, memo, category, payment method. */
    LedgerDetailEditActivity enter(int ledgerIdx, String name, String money, String memo, boolean income) {
        // Fills in everything but the amount, so a test can type a bad amount or leave it empty
        // and see the save refused.
        LedgerDetailEditActivity d = form(ledgerIdx, name, memo, income);
        type(d, R.id.et_money, money);
        // The returned editor tells the caller whether the save was accepted: isFinishing is true
        // only when it was.
        click(d, R.id.rl_save);
        return d;
    }

    /** The detail editor for a new entry, filled in but for the amount. */
    LedgerDetailEditActivity form(int ledgerIdx, String name, String memo, boolean income) {
        // The ledger name is always "Home" here, whatever the ledgerIdx. Tests that need another
        // book's name open stored entries through edit instead.
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", ledgerIdx).putExtra("ledgerName", "Home");
        return fill(Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get(), name, memo, income);
    }

    /**
     * Takes an editor that is already open, so entries started from the quick menu or the widget
     * can be filled the same way as new ones.
     */
    static LedgerDetailEditActivity fill(LedgerDetailEditActivity d, String name, String memo, boolean income) {
        type(d, R.id.et_title, name);
        type(d, R.id.et_comment, memo);
        // The category and the payment method are chosen on their own screens, so each pick is a
        // full start-for-result round trip.
        d.inoutTitleLayout.performClick();
        // Chooses the first row under the income or expense tab. Every entry a test makes
        // therefore gets the first category of its kind.
        pick(d, LedgerInoutSelectActivity.class, income ? R.id.ll_in : R.id.ll_out, 0);
        d.payTitleLayout.performClick();
        // Chooses row 1, the second payment method, for every entry. Income and expense then share
        // one method, which lets the payment balance test see both.
        pick(d, LedgerPaySelectActivity.class, 0, 1);
        return d;
    }

    /** Opens a screen for a result from `from`, lets `act` work on it, and hands its result back. */
    static <T extends Activity> T result(Activity from, Class<T> cls, java.util.function.Consumer<T> act) {
        // Removes the request from the for-result queue, and next removes it from the plain
        // started queue, so both queues stay in step for the calls that follow.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        T screen = next(from, cls);
        // act runs while the child screen is open, so it may type, tap, or open its own child
        // screens before the result is returned.
        act.accept(screen);
        // Passes back the child's own result code, not a fixed RESULT_OK. A screen that was
        // cancelled is therefore replayed as cancelled.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /** The detail editor on a stored entry. */
    static LedgerDetailEditActivity edit(PhotoGroup e) {
        // Reads the stored entry's ledger idx from data3 and its ledger name from data4.
        // entryIsCopiedAndMovedToAnotherLedger checks that these two fields change when an entry
        // moves to another book. Passing a nonzero idx opens the editor on that stored entry.
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", Integer.parseInt(e.data3))
                .putExtra("ledgerName", e.data4).putExtra("idx", e.idx);
        return Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
    }

    /** Every entry named name. */
    ArrayList<PhotoGroup> entries(String name) {
        // Returns an empty list when nothing matches. It never returns null.
        ArrayList<PhotoGroup> all = new ArrayList<>();
        // Search also matches the memo, as searchFindsAnEntryByItsMemo shows, so only rows whose
        // data10 equals the name exactly are kept. A search for "Lunch" therefore skips an entry
        // whose memo merely mentions lunch.
        for (PhotoGroup g : dao.getLedgerSearchList(name)) if (name.equals(g.data10)) all.add(g);
        return all;
    }

    int seedLedger() {
        // Every test that seeds gets a fresh book. The 12,000 expense and the 50,000 income give a
        // balance of 50,000 − 12,000 = 38,000.
        int idx = addLedger("Home");
        // The asserts make the seed fail loudly here when a save is refused, rather than letting a
        // later totals check fail with a misleading number.
        assertTrue(enter(idx, "Lunch", "12000", "noodles", false).isFinishing());
        assertTrue(enter(idx, "Salary", "50000", "", true).isFinishing());
        return idx;
    }

    static String text(View root, int id) {
        // Reads the text as the user sees it, with grouping commas, for example "50,000". The DAO
        // fields the tests compare elsewhere hold plain digits such as "50000".
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Looks the id up from the decor view, so this overload works the same way as the View
        // overload for any view in the activity window.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The ledger home's page for DATE. */
    View home() {
        // A new activity on every call, so the figures are read again from the database and
        // reflect the latest save or delete.
        LedgerMainActivity main = Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        // Lets the home's pager attach its fragment before currentFragment is read.
        idle();
        return main.currentFragment.getView();
    }

    @Test
    public void homeShowsTheDayAndMonthTotals() {
        seedLedger();
        View page = home();
        // The day row and the month row show the same figures, because both seeded entries fall on
        // DATE. The total is 50,000 − 12,000 = 38,000.
        assertEquals("50,000", text(page, R.id.tv_in_today));
        assertEquals("12,000", text(page, R.id.tv_out_today));
        assertEquals("50,000", text(page, R.id.tv_in));
        assertEquals("12,000", text(page, R.id.tv_out));
        assertEquals("38,000", text(page, R.id.tv_total));
    }

    @Test
    public void entryIsEditedAndDeletedAndAnEmptyAmountRefused() {
        int idx = seedLedger();
        // Passing the stored entry's idx opens the editor in edit mode. The same intent is reused
        // below for the delete.
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", idx).putExtra("ledgerName", "Home")
                .putExtra("idx", entry("Lunch").idx);
        LedgerDetailEditActivity d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
        type(d, R.id.et_money, "20000");
        click(d, R.id.rl_save);
        // Only the amount changed, from 12,000 to 20,000. The reloaded home shows the new day
        // figure.
        assertEquals("20,000", text(home(), R.id.tv_out_today));

        d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i).setup().get();
        click(d, R.id.rl_delete);
        // tv_btn1 is the confirming button of the app's own delete dialog, which is found by view
        // id and not through AlertDialog's standard buttons.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        assertNull(entry("Lunch"));
        // With the only expense deleted, the month's expense total falls to "0".
        assertEquals("0", text(home(), R.id.tv_out));

        // An idx of 0 turns the same intent into a new entry. With no amount typed, the save must
        // be refused.
        d = Robolectric.buildActivity(LedgerDetailEditActivity.class, i.putExtra("idx", 0)).setup().get();
        type(d, R.id.et_title, "Taxi");
        click(d, R.id.rl_save);
        // The editor stays open and nothing is stored under the new name.
        assertTrue(!d.isFinishing());
        assertNull(entry("Taxi"));
    }

    @Test
    public void amountsKeepAtMostTwoDecimalsAndLedgerNamesStayUnique() {
        // Called first, because the test adds a second book named Home later and needs the add
        // screen to open. A free user gets a premium prompt instead.
        ServerJobsTest.buy();
        int idx = addLedger("Home");
        // 12.345 has three decimals, one more than allowed, so the save is refused and no entry is
        // written.
        assertTrue(!enter(idx, "Pen", "12.345", "", false).isFinishing());
        assertNull(entry("Pen"));
        assertTrue(enter(idx, "Ink", "1200.00", "", false).isFinishing());
        // 1200.00 is accepted and stored without its zero fraction, as "1200".
        assertEquals("1200", entry("Ink").data9);

        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        LedgerEditActivity edit = next(list, LedgerEditActivity.class);
        type(edit, R.id.et_title, "Home");
        click(edit, R.id.rl_save);
        // A second book called Home is refused: the editor stays open and the count stays at 1.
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
        LedgerActivity list = Robolectric.buildActivity(LedgerActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        click(list, R.id.bt_add);
        // Without buy, the add tap starts no screen. It shows a prompt instead, and the message
        // text is checked next.
        assertNull(shadowOf(list).getNextStartedActivity());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.ledger_add_premium_msg), shadowOf(prompt).getMessage().toString());

        // Opens the editor on the existing book by passing its idx.
        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, new Intent().putExtra("idx", idx).putExtra("date", DATE)).setup().get();
        click(edit, R.id.rl_delete);
        // Peeked so the delete screen's result can be matched to the editor's request later.
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        LedgerDeleteActivity del = next(edit, LedgerDeleteActivity.class);
        // The bare name is not accepted. The editor keeps running because tv_ok does not finish
        // the delete screen.
        type(del, R.id.et_name, "Home");
        click(del, R.id.tv_ok);
        assertTrue(!del.isFinishing());
        // The delete is confirmed only when the typed text is the book's name followed by the
        // string resource appended here.
        type(del, R.id.et_name, "Home" + ctx.getString(R.string.ledger_delete));
        click(del, R.id.tv_ok);
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(del).getResultIntent());
        // Idles for a second of clock time, not just the pending queue, because the delete is
        // completed by work posted after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, dao.getLedgerCount());
    }

    @Test
    public void eachColourSwatchGivesTheLedgerItsOwnColour() {
        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        // Tries all 30 swatches, ll_color1 to ll_color30, resolving each view id and colour
        // resource by name at run time.
        for (int n = 1; n <= 30; n++) {
            click(edit, R.id.tv_group_color);
            ShadowAlertDialog.getLatestAlertDialog().findViewById(ctx.getResources().getIdentifier("ll_color" + n, "id", ctx.getPackageName())).performClick();
            int tag = ctx.getResources().getIdentifier("tag_color" + n, "color", ctx.getPackageName());
            // The colour is masked to its low 24 bits, which drops the alpha, and formatted as six
            // uppercase hex digits. A colour of 0xFF1A2B3C becomes "#1A2B3C", the string the
            // editor must hold.
            assertEquals("swatch " + n, String.format("#%06X", 0xFFFFFF & ctx.getColor(tag)), edit.groupColor);
        }
    }

    @Test
    public void budgetIsSavedAndListed() {
        int idx = addLedger("Home");
        // The list screen below is built with the same intent, so it shows the book the budget was
        // saved to.
        Intent i = new Intent().putExtra("ledgerIdx", idx).putExtra("date", DATE);
        BudgetEditActivity b = Robolectric.buildActivity(BudgetEditActivity.class, i).setup().get();
        type(b, R.id.et_name, "Food");
        type(b, R.id.et_budget, "300000");
        click(b, R.id.tv_ok);
        assertTrue(b.isFinishing());
        LedgerBudgetListActivity list = Robolectric.buildActivity(LedgerBudgetListActivity.class, i).setup().get();
        ListView lv = list.findViewById(R.id.lv_info);
        assertEquals(1, lv.getAdapter().getCount());
        // data4 of a budget row holds the name typed into et_name.
        assertEquals("Food", ((PhotoItem) lv.getAdapter().getItem(0)).data4);
    }

    @Test
    public void categoriesAreAddedReorderedAndDeleted() {
        // Counts the expense categories that setUp seeded, so the test does not depend on how many
        // there are.
        int before = dao.getLedgerInoutList("OUT").size();
        LedgerInoutActivity list = Robolectric.buildActivity(LedgerInoutActivity.class).setup().get();
        // Switches to the expense tab first, so the add screen and the list both work on OUT
        // categories.
        click(list, R.id.ll_out);
        click(list, R.id.bt_add);
        LedgerInoutEditActivity edit = next(list, LedgerInoutEditActivity.class);
        type(edit, R.id.et_name, "Books");
        click(edit, R.id.tv_ok);
        ArrayList<PhotoItem> out = dao.getLedgerInoutList("OUT");
        assertEquals(before + 1, out.size());
        // A new category goes to the end of the list. data3 holds its name.
        assertEquals("Books", out.get(out.size() - 1).data3);

        list = Robolectric.buildActivity(LedgerInoutActivity.class).setup().get();
        click(list, R.id.ll_out);
        // Kept before the move, because after the move the last position holds a different item.
        PhotoItem books = list.items.get(list.items.size() - 1);
        // Replays a drag: onItemMove reorders the adapter, and onDrop stores the new order. The
        // last category moves to position 0.
        list.adapter.onItemMove(list.items.size() - 1, 0);
        list.onDrop(list.items.size() - 1, 0);
        assertEquals("Books", dao.getLedgerInoutList("OUT").get(0).data3);

        // Deleting needs the category's idx, its flag and its icon name. All three are read from
        // the row kept before the move.
        Intent i = new Intent().putExtra("idx", books.idx).putExtra("inoutFlag", "OUT").putExtra("iconName", books.data7);
        edit = Robolectric.buildActivity(LedgerInoutEditActivity.class, i).setup().get();
        click(edit, R.id.rl_delete);
        // This dialog confirms through the standard positive button, unlike the app's custom
        // dialogs that use tv_btn1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After the delete, the count is back to the seeded number.
        assertEquals(before, dao.getLedgerInoutList("OUT").size());
    }

    @Test
    public void paymentMethodsAreAddedReorderedAndDeleted() {
        // Counts the seeded payment methods, so the result does not depend on how many exist.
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
        // Drops the new method into position 1, the second row, which is also the row pick chooses
        // for entries.
        list.adapter.onItemMove(list.payList.size() - 1, 1);
        list.onDrop(list.payList.size() - 1, 1);
        assertEquals("Gift card", dao.getLedgerPayList().get(1).data3);

        // Opens the editor on the moved method using the idx and icon name kept before the move.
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
        // With standardDay 1 the period is the calendar month, so the balance covers both seeded
        // entries.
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
        // Only rows with itemType 1 are counted. Other row types are skipped, so exactly the two
        // seeded entries are found.
        for (PhotoGroup g : m.ledgerRows) if (g.itemType == 1) entries++;
        assertEquals(2, entries);
    }

    @Test
    public void chartsSplitTheMonthByCategoryAndPaymentMethod() {
        int idx = seedLedger();
        Intent i = new Intent().putExtra("currentDate", DATE).putExtra("ledgerIdx", idx).putExtra("month", true).putExtra("standardDay", 1);
        LedgerChartActivity c = Robolectric.buildActivity(LedgerChartActivity.class, i).setup().get();
        // Both lists hold a single row of 12000, the expense amount, so the 50,000 income appears
        // in neither chart.
        assertEquals(1, c.inData.size());
        assertEquals("12000", c.inData.get(0).data3);
        assertEquals(1, c.payData.size());
        assertEquals("12000", c.payData.get(0).data3);
    }

    @Test
    public void ledgerCalendarShowsEntriesOnTheirDay() {
        seedLedger();
        // Idled after setup so the month pages have been filled before their events are read.
        LedgerCalendarViewActivity cal = Robolectric.buildActivity(LedgerCalendarViewActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        idle();
        PhotoItem day = null;
        // 2500 % 5 is 0, so this reads the first of the five page views. Its events are searched
        // for the row whose data1 equals DATE.
        for (PhotoItem p : cal.monthlyFragment.monthAdapter.pageViews[2500 % 5].events) if (DATE.equals(p.data1)) day = p;
        // The day row holds the income in data2 and the expense in data3, as plain digits.
        assertEquals("50000", day.data2);
        assertEquals("12000", day.data3);
    }

    @Test
    public void ledgerCalendarShowsNoAdToPaidUsers() {
        ServerJobsTest.buy();
        LedgerCalendarViewActivity cal = Robolectric.buildActivity(LedgerCalendarViewActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        // isShown is false when the ad view or any of its ancestors is not visible.
        assertTrue(!cal.findViewById(R.id.adview).isShown());
    }

    @Test
    public void searchFindsAnEntryByItsMemo() {
        seedLedger();
        LedgerSearchActivity s = Robolectric.buildActivity(LedgerSearchActivity.class).setup().get();
        type(s, R.id.et_keyword, "noodles");
        ((TextView) s.findViewById(R.id.et_keyword)).onEditorAction(3);
        idle();
        int found = 0;
        // Lunch must appear exactly once among the entry rows of the results.
        for (PhotoGroup g : s.groups) if (g.itemType == 1 && "Lunch".equals(g.data10)) found++;
        assertEquals(1, found);
    }

    @Test
    public void monthStartDayIsSavedEvenBeforeTheLedgerWasOpened() {
        // Removes the database, including the rows setUp seeded, so the save must work when no
        // ledger setting row exists yet.
        ctx.deleteDatabase("myremindDB");
        LedgerSettingActivity s = Robolectric.buildActivity(LedgerSettingActivity.class).setup().get();
        click(s, R.id.ll_standard_value);
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        // Item 24 is the 25th row of the day list, so day 25 is saved and shown.
        shadowOf(days).clickOnItem(24);
        assertEquals("25", dao.getStandardDay());
        assertEquals("25", s.standardValueText.getText().toString());
    }

    @Test
    public void ledgerCalendarWeekStartIsSaved() {
        LedgerCalendarSettingActivity s = Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get();
        // The stored value toggles between 0 and 1. A tap must turn the previous value into 1 −
        // before, whatever it was to start with.
        int before = ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0);
        click(s, R.id.rl_week_start);
        assertEquals(1 - before, ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0));
    }

    @Test
    public void ledgerHomeWeekStripHoldsAPickedSundayWhenWeeksStartOnSunday() {
        LedgerCalendarSettingActivity s = Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get();
        click(s, R.id.rl_week_start);
        // The first tap may have turned 1 into 0. A second tap then brings it to 1, so the test
        // always ends with weeks starting on Sunday.
        if (ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0) == 0) click(s, R.id.rl_week_start);
        assertEquals(1, ctx.getSharedPreferences("appSetting", 0).getInt("ledgerWeekCalendarStartItem", 0));
        LedgerMainActivity main = Robolectric.buildActivity(LedgerMainActivity.class, new Intent().putExtra("date", "2026-03-01")).setup().get();
        idle();
        // The strip page is found as the pager's current item mod 5. Its first day must be the
        // date passed in, because a week that starts on Sunday begins on that date.
        assertEquals("2026-03-01", main.weekViews[main.weekPager.getCurrentItem() % 5].getFirstDay());
    }

    @Test
    public void ledgerPickerReturnsTheChosenLedger() {
        ServerJobsTest.buy();
        addLedger("Home");
        int trip = addLedger("Trip");
        LedgerSelectActivity s = Robolectric.buildActivity(LedgerSelectActivity.class).setup().get();
        ListView lv = s.findViewById(R.id.lv_info);
        // Row 1 is the second book, Trip, because books are listed in the order they were added.
        // The result carries its idx under "idx".
        lv.performItemClick(null, 1, 1);
        assertEquals(trip, shadowOf(s).getResultIntent().getIntExtra("idx", 0));
    }

    @Test
    public void eachNewLedgerTakesTheNextOrderNumber() {
        ServerJobsTest.buy();
        addLedger("Home");
        addLedger("Trip");
        addLedger("Car");
        java.util.List<String> order = new ArrayList<>();
        java.util.List<String> names = new ArrayList<>();
        for (PhotoItem l : dao.getLedgerList("", true)) {
            // data5 holds the order number and data3 the name, both as strings.
            order.add(l.data5);
            names.add(l.data3);
        }
        // Three books added one after another get orders 1, 2 and 3, in the same sequence as their
        // names.
        assertEquals(java.util.Arrays.asList("1", "2", "3"), order);
        assertEquals(java.util.Arrays.asList("Home", "Trip", "Car"), names);
    }

    @Test
    public void entryIsCopiedAndMovedToAnotherLedger() {
        ServerJobsTest.buy();
        int home = seedLedger();
        int trip = addLedger("Trip");
        LedgerDetailEditActivity d = edit(entry("Lunch"));
        // Copying finishes the editor on the original and starts a new editor on the copy, which
        // is saved unchanged.
        click(d, R.id.rl_copy);
        assertTrue(d.isFinishing());
        LedgerDetailEditActivity copy = next(d, LedgerDetailEditActivity.class);
        click(copy, R.id.rl_save);
        // Both the original and the copy are named Lunch and both keep the amount 12000.
        assertEquals(2, entries("Lunch").size());
        for (PhotoGroup g : entries("Lunch")) assertEquals("12000", g.data9);

        d = edit(entry("Salary"));
        click(d, R.id.tv_group);
        // Child 1 of the first chip group is the chip for Trip, the second book. Tapping it sets
        // the editor's book before save.
        result(d, LedgerTagActivity.class, t -> ((ViewGroup) t.findViewById(R.id.chip_main_cloud1)).getChildAt(1).performClick());
        assertEquals("Trip", text(d, R.id.tv_group));
        click(d, R.id.rl_save);
        // After the move, data3 holds Trip's idx and data4 its name, while Lunch stays in Home.
        assertEquals(trip + "", entry("Salary").data3);
        assertEquals("Trip", entry("Salary").data4);
        assertEquals(home + "", entry("Lunch").data3);
    }

    @Test
    public void installmentSplitsTheTotalOverMonths() {
        int idx = addLedger("Home");
        LedgerDetailEditActivity d = form(idx, "Laptop", "", false);
        type(d, R.id.et_money, "30000");
        // Opens the installment screen with 30,000 already typed.
        click(d, R.id.rl_installment);
        result(d, InstallmentEditActivity.class, inst -> {
            click(inst, R.id.ll_monthly);
            // Picking option 1 of the months dialog gives three months in this test. The shown
            // monthly amount is 30,000 / 3 = 10,000.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertEquals("10,000", text(inst, R.id.et_money));
            click(inst, R.id.tv_ok);
        });
        // The editor's amount becomes the monthly share. The full amount is kept separately, as
        // data26 shows below.
        assertEquals("10,000", text(d, R.id.et_money));
        click(d, R.id.rl_save);
        ArrayList<PhotoGroup> rows = entries("Laptop");
        // Saving writes one row per month: three rows, each worth 10000, and each keeping the
        // total 30000 in data26.
        assertEquals(3, rows.size());
        java.util.HashSet<String> months = new java.util.HashSet<>();
        for (PhotoGroup g : rows) {
            assertEquals("10000", g.data9);
            assertEquals("30000", g.data26);
            months.add(g.data20.substring(0, 7));
        }
        // The first seven characters of data20 are the year and month, so three distinct prefixes
        // mean the rows fall in three different months.
        assertEquals(3, months.size());

        PhotoGroup first = rows.get(0);
        LedgerDetailEditActivity d2 = edit(first);
        type(d2, R.id.et_money, "12000");
        click(d2, R.id.rl_save);
        // Confirming with tv_btn1 applies the new amount to every row of the installment, so all
        // three rows change from 10000 to 12000.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        rows = entries("Laptop");
        assertEquals(3, rows.size());
        for (PhotoGroup g : rows) assertEquals("12000", g.data9);

        d2 = edit(rows.get(0));
        click(d2, R.id.rl_installment_del);
        // Removing the installment is confirmed through the positive button. The save below asks
        // once more before it writes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(d2, R.id.rl_save);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        rows = entries("Laptop");
        // One row remains with 30000, the stored total. It is not the sum of the edited rows, 3 ×
        // 12,000 = 36,000, so the amount comes back from data26, which is then cleared.
        assertEquals(1, rows.size());
        assertEquals("30000", rows.get(0).data9);
        assertEquals("", rows.get(0).data26);
    }

    @Test
    public void installmentKeepsTheCentsOfAnUnevenSplit() {
        int idx = addLedger("Home");
        LedgerDetailEditActivity d = form(idx, "Phone", "", false);
        type(d, R.id.et_money, "30001");
        click(d, R.id.rl_installment);
        result(d, InstallmentEditActivity.class, inst -> {
            // Without picking a month count the split is over two months: 30,001 / 2 = 15,000.5.
            // The half is kept on screen, not rounded away.
            assertEquals("15,000.5", text(inst, R.id.et_money));
            click(inst, R.id.tv_ok);
        });
        click(d, R.id.rl_save);
        ArrayList<PhotoGroup> rows = entries("Phone");
        assertEquals(2, rows.size());
        // The two rows store 15000.5 each, which adds back up to the full 30001.
        for (PhotoGroup g : rows) assertEquals("15000.5", g.data9);
    }

    /** A small picture as the camera or the gallery would hand it over. */
    static byte[] picture() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A blank 64×64 bitmap, compressed to PNG. Only valid image bytes are needed, not any
        // particular picture.
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void photosComeFromTheGalleryAndTheCameraAndAreDeleted() throws Exception {
        // Creates the app's photo folder so saving a cropped picture has a place to write.
        new File("/data/data/" + ctx.getPackageName() + "/photo").mkdirs();
        // Granted up front, so the camera tap starts the capture intent instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        byte[] png = picture();
        LedgerDetailEditActivity d = form(addLedger("Home"), "Receipt", "", false);
        type(d, R.id.et_money, "5000");

        click(d, R.id.rl_camera);
        // The capture is started for a result. The plain started queue is drained next so a later
        // next call does not pick up the camera intent.
        Intent shot = shadowOf(d).getNextStartedActivityForResult().intent;
        shadowOf(d).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The app chooses where the camera writes, and the test reads that uri back from the
        // intent.
        Uri taken = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Serves the PNG bytes whenever the app opens the output uri, standing in for the file a
        // camera would write.
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(taken, () -> new ByteArrayInputStream(png));
        // With EXTRA_OUTPUT set, a camera returns no data intent, so null is passed back as the
        // camera would.
        shadowOf(d).receiveResult(shot, Activity.RESULT_OK, null);
        idle();
        result(d, CropperActivitry.class, c -> click(c, R.id.rl_save));
        Thread.sleep(1000); // the cropper names its files by the second

        EditorJobsTest.Gallery.picture = File.createTempFile("receipt", ".png");
        java.nio.file.Files.write(EditorJobsTest.Gallery.picture.toPath(), png);
        // Registers the Gallery provider from EditorJobsTest under the authority "media", so the
        // gallery screen has an image to list.
        Robolectric.setupContentProvider(EditorJobsTest.Gallery.class, "media");
        shadowOf(ctx.getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> new ByteArrayInputStream(png));
        d.photoAddLayout.performClick();
        result(d, GalleryActivity.class, g -> {
            // Idles a second so the gallery's delayed loading fills the grid before the first item
            // is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            ((GridView) g.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
            // The gallery opens the cropper itself, so the nested result call replays that inner
            // round trip before the gallery returns to the editor.
            result(g, CropperActivitry.class, c -> click(c, R.id.rl_save));
        });
        // Deleted only after the gallery and the cropper are done with the source file.
        EditorJobsTest.Gallery.picture.delete();
        // One view for the camera photo and one for the gallery photo.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.ll_photo)).getChildCount());
        click(d, R.id.rl_save);

        PhotoGroup saved = entry("Receipt");
        ArrayList<PhotoItem> photos = dao.getLedgerPhotoList(saved.idx);
        assertEquals(2, photos.size());
        // data4 of a photo row holds the saved file's path. Both files must exist after the save.
        File first = new File(photos.get(0).data4), second = new File(photos.get(1).data4);
        assertTrue(first.isFile() && second.isFile());

        d = edit(saved);
        ((ViewGroup) d.findViewById(R.id.ll_photo)).getChildAt(0).findViewById(R.id.rl_del).performClick();
        click(d, R.id.rl_save);
        assertEquals(1, dao.getLedgerPhotoList(saved.idx).size());
        // The saved photo row and the file on disk are both removed. The second file is deleted by
        // hand only to tidy up.
        assertTrue(!first.exists());
        second.delete();
    }

    @Test
    public void beforeAndroid10TheCameraWritesThroughTheFileProvider() throws Exception {
        new File("/data/data/" + ctx.getPackageName() + "/photo").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LedgerDetailEditActivity d = form(addLedger("Home"), "Receipt", "", false);
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Forces SDK_INT to 28 so the camera path taken is the one for versions below Android 10.
        // The finally block puts the real value back so later tests are not affected.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        try {
            click(d, R.id.rl_camera);
            Intent shot = shadowOf(d).getNextStartedActivityForResult().intent;
            // Drains the plain queue as well, so both start queues stay in step for the cropper's
            // result call.
            shadowOf(d).getNextStartedActivity();
            Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Below Android 10 the output uri comes from the app's file provider, under this
            // authority.
            assertEquals("kr.co.cysaria.myremind.provider", out.getAuthority());
            // The app saves the target file path in shared preferences. The test writes the
            // picture there, where a camera would.
            File taken = new File(ctx.getSharedPreferences("cameraInfo", 0).getString("photo", ""));
            java.nio.file.Files.write(taken.toPath(), picture());
            shadowOf(d).receiveResult(shot, Activity.RESULT_OK, null);
            idle();
            result(d, CropperActivitry.class, c -> click(c, R.id.rl_save));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        // One cropped photo is held by the editor. Deleting its file at the end both checks that
        // it exists and tidies up.
        assertEquals(1, d.photoPaths.size());
        assertTrue(new File(d.photoPaths.get(0)).delete());
        new File(ctx.getSharedPreferences("cameraInfo", 0).getString("photo", "")).delete();
    }

    /** Taps the totals of the row whose item has idx, in a category or payment-method list. */
    static void tapTotals(Activity list, ArrayList<PhotoItem> items, int idx) {
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.lv_info);
        // The RecyclerView must be measured and laid out before it creates row views. Without
        // this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        int pos = 0;
        while (items.get(pos).idx != idx) pos++;
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_total).performClick();
        idle();
    }

    /** Taps month row `row` of a balance list. */
    static void tapMonth(ListView list, int row) {
        // Builds the row's view straight from the adapter, so the tap works without a laid-out
        // ListView.
        list.getAdapter().getView(row, null, list).findViewById(R.id.ll_info).performClick();
        idle();
    }

    static int entryCount(ArrayList<PhotoGroup> rows, String name) {
        int n = 0;
        // Only rows with itemType 1 are counted, and only when data10 equals the name exactly.
        for (PhotoGroup g : rows) if (g.itemType == 1 && name.equals(g.data10)) n++;
        return n;
    }

    @Test
    public void categoryBalanceShowsTheMonthAndDrillsDownToItsEntries() {
        seedLedger();
        // Characters 5 and 6 of DATE give the month, so for a March date month is 3, and month −
        // 1, which is 2, is its row in the twelve-month lists.
        int month = Integer.parseInt(DATE.substring(5, 7));
        LedgerInoutActivity list = Robolectric.buildActivity(LedgerInoutActivity.class).setup().get();
        click(list, R.id.ll_out);
        // data5 of the entry holds its category idx as text. That category's totals row is the one
        // tapped.
        tapTotals(list, list.items, Integer.parseInt(entry("Lunch").data5));
        LedgerInoutBalanceActivity b = next(list, LedgerInoutBalanceActivity.class);
        // The category's row for this month holds 12000, and the header shows the same total with
        // grouping.
        assertEquals("12000", b.items.get(month - 1).data4);
        assertEquals("12,000", b.totalText.getText().toString());

        tapMonth(b.listView, month - 1);
        LedgerInoutMonthActivity m = next(b, LedgerInoutMonthActivity.class);
        // Only Lunch belongs to the expense category. Salary uses an income category, so it is not
        // in this list.
        assertEquals(1, entryCount(m.items, "Lunch"));
        assertEquals(0, entryCount(m.items, "Salary"));

        // ll_list_menu opens the year's entries from the balance screen, and ll_sum_menu leads
        // back to a balance screen.
        click(b, R.id.ll_list_menu);
        LedgerInoutMonthActivity year = next(b, LedgerInoutMonthActivity.class);
        assertEquals(1, entryCount(year.items, "Lunch"));
        click(year, R.id.ll_sum_menu);
        assertNotNull(next(year, LedgerInoutBalanceActivity.class));
    }

    @Test
    public void paymentMethodBalanceShowsTheMonthAndDrillsDownToItsEntries() {
        seedLedger();
        int month = Integer.parseInt(DATE.substring(5, 7));
        LedgerPayActivity list = Robolectric.buildActivity(LedgerPayActivity.class).setup().get();
        // data7 of the entry holds its payment-method idx as text.
        tapTotals(list, list.payList, Integer.parseInt(entry("Lunch").data7));
        LedgerPayBalanceActivity b = next(list, LedgerPayBalanceActivity.class);
        PhotoItem row = b.ledgerItems.get(month - 1);
        // Both entries used the same payment method, so this month's row has the income 50000, the
        // expense 12000, and 50000 − 12000 = 38000.
        assertEquals("50000", row.data2);
        assertEquals("12000", row.data3);
        assertEquals("38000", row.data4);

        tapMonth(b.infoList, month - 1);
        LedgerPayMonthActivity m = next(b, LedgerPayMonthActivity.class);
        assertEquals(1, entryCount(m.items, "Lunch"));
        // Unlike the category drill-down, both entries show up here because they share the payment
        // method.
        assertEquals(1, entryCount(m.items, "Salary"));

        click(b, R.id.ll_list_menu);
        LedgerPayMonthActivity year = next(b, LedgerPayMonthActivity.class);
        assertEquals(2, entryCount(year.items, "Lunch") + entryCount(year.items, "Salary"));
        click(year, R.id.ll_sum_menu);
        assertNotNull(next(year, LedgerPayBalanceActivity.class));
    }

    @Test
    public void categoryAndPaymentMethodIconsAreChosen() {
        // The first expense category. Its idx and icon name open the editor.
        PhotoItem food = dao.getLedgerInoutList("OUT").get(0);
        Intent i = new Intent().putExtra("idx", food.idx).putExtra("inoutFlag", "OUT").putExtra("iconName", food.data7);
        LedgerInoutEditActivity edit = Robolectric.buildActivity(LedgerInoutEditActivity.class, i).setup().get();
        click(edit, R.id.rl_icon);
        result(edit, LedgerInoutIconActivity.class, icons -> {
            click(icons, R.id.rl_s_icon16);
            // Idles 200 ms of clock time so the icon screen's posted work finishes before it
            // returns its result.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        });
        click(edit, R.id.tv_ok);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        // Picking rl_s_icon16 stores "I16" as the category's icon name.
        assertEquals("I16", dao.getLedgerInoutList("OUT").get(0).data7);

        PhotoItem cash = dao.getLedgerPayList().get(0);
        LedgerPayEditActivity pay = Robolectric.buildActivity(LedgerPayEditActivity.class,
                new Intent().putExtra("idx", cash.idx).putExtra("iconName", cash.data7)).setup().get();
        click(pay, R.id.rl_icon);
        result(pay, LedgerPayIconActivity.class, icons -> {
            click(icons, R.id.rl_s_icon6);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        });
        click(pay, R.id.tv_ok);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        // Picking rl_s_icon6 stores "I6" as the payment method's icon name.
        assertEquals("I6", dao.getLedgerPayList().get(0).data7);
    }

    static ArrayList<String> names(ArrayList<PhotoGroup> rows) {
        ArrayList<String> n = new ArrayList<>();
        // Keeps only entry rows, in the order the screen holds them, so tests can compare the sort
        // order by name.
        for (PhotoGroup g : rows) if (g.itemType == 1) n.add(g.data10);
        return n;
    }

    @Test
    public void entryListIsSortedByDateAndFilteredByName() {
        int idx = seedLedger();
        java.util.Calendar c = ReminderUtils.getDateCal(DATE);
        // One day before DATE, so Salary sorts apart from Lunch by date.
        c.add(java.util.Calendar.DATE, -1);
        LedgerDetailEditActivity d = edit(entry("Salary"));
        click(d, R.id.tv_date);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DATE));
        // The picker's positive button confirms the date. idle lets the editor update its date
        // before saving.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(d, R.id.rl_save);
        String before = entry("Salary").data20;
        // Plain string comparison orders the stored dates the same way as calendar order for this
        // check.
        assertTrue(before.compareTo(DATE) < 0);

        // The range runs from Salary's new date to DATE, so it covers both entries.
        Intent i = new Intent().putExtra("ledgerIdx", idx).putExtra("startDate", before).putExtra("endDate", DATE);
        LedgerMonthActivity m = Robolectric.buildActivity(LedgerMonthActivity.class, i).setup().get();
        // By default the later entry, Lunch on DATE, comes first. The ascending option reverses
        // the order.
        assertEquals(java.util.Arrays.asList("Lunch", "Salary"), names(m.ledgerRows));
        click(m, R.id.rl_more);
        m.popup.getContentView().findViewById(R.id.ll_asc).performClick();
        assertEquals(java.util.Arrays.asList("Salary", "Lunch"), names(m.ledgerRows));

        click(m, R.id.rl_more);
        m.popup.getContentView().findViewById(R.id.ll_search).performClick();
        result(m, LedgerSearchEditActivity.class, s -> {
            // Confirming with no name shows tv_empty and keeps the screen open, so the name is
            // typed and confirmed again.
            click(s, R.id.tv_ok);
            assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());
            type(s, R.id.et_name, "Lun");
            click(s, R.id.tv_ok);
        });
        // The filter "Lun" leaves only Lunch.
        assertEquals(java.util.Arrays.asList("Lunch"), names(m.ledgerRows));
        click(m, R.id.rl_more);
        m.popup.getContentView().findViewById(R.id.ll_search).performClick();
        // Cancelling the search returns both entries, so the earlier filter is dropped.
        result(m, LedgerSearchEditActivity.class, s -> click(s, R.id.tv_cancel));
        assertEquals(2, names(m.ledgerRows).size());
    }

    @Test
    public void repeatingBudgetFillsEachMonthAndItsDeleteEndsTheRepeat() {
        int idx = addLedger("Home");
        java.util.Calendar c = ReminderUtils.getDateCal(DATE);
        // Two months back. The start is the first day of that month, so the repeat covers that
        // month, the next one and the current one.
        c.add(java.util.Calendar.MONTH, -2);
        String start = String.format("%04d-%02d-01", c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        // The book's editor is opened with the early start date, and the budget screen takes its
        // dates from there.
        LedgerEditActivity edit = Robolectric.buildActivity(LedgerEditActivity.class, new Intent().putExtra("idx", idx).putExtra("date", start)).setup().get();
        click(edit, R.id.rl_budget);
        result(edit, BudgetEditActivity.class, b -> {
            type(b, R.id.et_name, "Food");
            type(b, R.id.et_budget, "300000");
            click(b, R.id.rl_check);
            click(b, R.id.ll_repeat_date);
            // Item 4 of the repeat-day dialog is chosen before the check is turned off and on
            // again.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
            click(b, R.id.rl_check);
            click(b, R.id.rl_check); // off and on again: the repeat starts on day 1, as shown
            assertEquals("1", ((TextView) b.findViewById(R.id.tv_repeat_date)).getText().toString());
            click(b, R.id.tv_ok);
        });
        Intent i = new Intent().putExtra("ledgerIdx", idx).putExtra("date", DATE);
        LedgerBudgetListActivity list = Robolectric.buildActivity(LedgerBudgetListActivity.class, i).setup().get();
        ArrayList<PhotoItem> budgets = list.budgetList;
        // Three monthly budgets, all marked "Y" in data10. Their start dates in data6 include the
        // first month and the first day of the current month.
        assertEquals(3, budgets.size());
        java.util.HashSet<String> starts = new java.util.HashSet<>();
        for (PhotoItem b : budgets) {
            assertEquals("Y", b.data10);
            starts.add(b.data6);
        }
        // The current month's first day is built from the first eight characters of DATE followed
        // by "01".
        assertTrue(starts.contains(start) && starts.contains(DATE.substring(0, 8) + "01"));

        int newest = dao.ledgerBudgetLastIdx(idx);
        int row = 0;
        while (budgets.get(row).idx != newest) row++;
        ListView lv = list.findViewById(R.id.lv_info);
        lv.getAdapter().getView(row, null, lv).findViewById(R.id.rl_delete).performClick();
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // A repeating budget asks with its own message before it is deleted.
        assertEquals(ctx.getString(R.string.ledger_budget_repeat_delete_msg), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list.budgetList.size());
        // The delete leaves two budgets, and budgetUseCount reads 0.
        assertEquals(0, dao.budgetUseCount(idx));
        // Running the repeat update after the delete still leaves two budgets, so no new month is
        // added.
        dao.setBudgerRepeatUpdate();
        assertEquals(2, dao.getBudgetList(idx).size());
    }

    /** The screens `from` has started, by class name. */
    static ArrayList<String> started(Activity from) {
        ArrayList<String> names = new ArrayList<>();
        // Drains every start that has been recorded. Calling it also empties the queue, so later
        // next calls only see what happens afterwards.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void ledgerOpensAtLaunchOnlyWhenChosen() {
        // isSplash marks the launch path. The ledger home opens only on that path, and only when
        // the setting is on.
        Intent launch = new Intent(ctx, MainActivity.class).putExtra("isSplash", true);
        assertTrue(!started(Robolectric.buildActivity(MainActivity.class, launch).setup().get()).contains(LedgerMainActivity.class.getName()));

        LedgerSettingActivity s = Robolectric.buildActivity(LedgerSettingActivity.class).setup().get();
        click(s, R.id.rl_init);
        // rl_init turns the setting on, and data4 of the ledger setting becomes "Y".
        assertEquals("Y", dao.getLedgerSetting().data4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        assertTrue(started(main).contains(LedgerMainActivity.class.getName()));
        // A launch without isSplash opens no ledger home, even with the setting on.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class)).setup().get();
        idle();
        assertTrue(!started(main).contains(LedgerMainActivity.class.getName()));

        // A second tap turns the setting off again, and the preference initLedgerLoad becomes
        // false.
        click(s, R.id.rl_init);
        assertTrue(!ctx.getSharedPreferences("ledgerOptionData", 0).getBoolean("initLedgerLoad", true));
    }

    /** Gives the chosen weekday a colour at 20% transparency and saves it. */
    static void colourWeekday(LedgerCalendarSettingActivity s, int weekday) {
        click(s, R.id.ll_day);
        // The weekday is chosen by its index in the dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(weekday);
        click(s, R.id.ll_color);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ll_color1).performClick();
        // Progress 2 is the transparency step the helper's comment calls 20%.
        s.transparencySeekBar.setProgress(2);
        click(s, R.id.rl_calendar_week_color_save);
    }

    @Test
    public void ledgerCalendarLookIsSavedAndDrawnAndWeekdayColoursArePremium() {
        ServerJobsTest.buy();
        LedgerCalendarSettingActivity s = Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get();
        click(s, R.id.ll_font_size);
        // The font-size dialog is confirmed with tv_btn1, and the stored data10 becomes "2".
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_btn1).performClick();
        click(s, R.id.rl_calendar_monday);
        colourWeekday(s, 1);
        // The expected string is the alpha prefix AA followed by the masked six-digit colour of
        // tag_color1.
        String tuesday = String.format("#AA%06X", 0xFFFFFF & ctx.getColor(R.color.tag_color1));
        PhotoItem look = dao.getLedgerCalendarSetting();
        assertEquals("2", look.data10);
        assertEquals("Y", look.data5);
        assertEquals(tuesday, look.data12);

        LedgerCalendarViewActivity cal = Robolectric.buildActivity(LedgerCalendarViewActivity.class, new Intent().putExtra("date", DATE)).setup().get();
        idle();
        // 2500 % 5 is 0, the same page slot the other calendar test reads.
        app.calendar.view.MonthCalendarView page = cal.monthlyFragment.monthAdapter.pageViews[2500 % 5];
        assertEquals(2, page.themeType);
        assertTrue(page.mondayFirst);
        // The page draws the saved weekday colour, parsed back into an int.
        assertEquals(android.graphics.Color.parseColor(tuesday), page.bgColor2);

        // With "FREE" as the order id, the next weekday-colour save gets the premium prompt
        // instead of being stored.
        ctx.getSharedPreferences("orderInfo", 0).edit().putString("orderId", "FREE").commit();
        s = Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get();
        colourWeekday(s, 2);
        assertEquals(ctx.getString(R.string.premium_payment_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused save leaves data13 empty.
        assertEquals("", dao.getLedgerCalendarSetting().data13);
    }

    @Test
    public void mondayFirstLedgerCalendarGivesTheNextMonthsDayTappedInTheLastWeek() {
        click(Robolectric.buildActivity(LedgerCalendarSettingActivity.class).setup().get(), R.id.rl_calendar_monday);
        // data5 of the calendar setting holds "Y" once Monday-first is on.
        assertEquals("Y", dao.getLedgerCalendarSetting().data5);
        // June 2026 starts on a Monday, so its last row ends on 5 July.
        LedgerCalendarViewActivity cal = Robolectric.buildActivity(LedgerCalendarViewActivity.class, new Intent().putExtra("date", "2026-06-15")).setup().get();
        idle();
        app.calendar.view.MonthCalendarView page = cal.monthlyFragment.monthAdapter.pageViews[2500 % 5];
        // The day cells' ids run from 0, so the last label's id is size − 1: the last cell of the
        // last row.
        page.findViewById(page.dayLabels.size() - 1).performClick();
        // That cell belongs to the next month, and its date is returned under "date".
        assertEquals("2026-07-05", shadowOf(cal).getResultIntent().getStringExtra("date"));
    }

    /** Fills the opened entry editor and saves it. */
    static void fillAndSave(LedgerDetailEditActivity d, String name, String money) {
        // fill returns the same editor, so the amount is typed into it before the save.
        type(fill(d, name, "", false), R.id.et_money, money);
        click(d, R.id.rl_save);
    }

    @Test
    public void entryAddedFromTheQuickMenuOrTheWidgetLandsInItsLedger() {
        ServerJobsTest.buy();
        addLedger("Home");
        int trip = addLedger("Trip");
        // A quick-menu setting row for LEDGER_ADD with data5 "1". quickMenuLayout1 is then tapped
        // to trigger it.
        PhotoItem slot = new PhotoItem();
        slot.data1 = "QUICK_MENU";
        slot.data2 = "QUICK_MENU_SETTING";
        slot.data3 = slot.data4 = "LEDGER_ADD";
        slot.data5 = "1";
        dao.setMultiInfo(slot);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class)).setup().get();
        idle();
        // Drains what MainActivity started on launch, so the result calls below see only the quick
        // menu's starts.
        started(main);
        main.quickMenuLayout1.performClick();
        idle();
        // Row 1 is Trip, so the entry saved next belongs to Trip.
        result(main, LedgerSelectActivity.class, sel -> ((ListView) sel.findViewById(R.id.lv_info)).performItemClick(null, 1, 1));
        result(main, LedgerDetailEditActivity.class, d -> fillAndSave(d, "Taxi", "9000"));
        assertEquals(trip + "", entry("Taxi").data3);
        // After the save, the main screen opens the ledger home.
        assertEquals(LedgerMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Intent widget = new Intent(ctx, WidgetLedgerDummyActivity.class).putExtra("flag", "LEDGER_ADD").putExtra("date", DATE);
        WidgetLedgerDummyActivity dummy = Robolectric.buildActivity(WidgetLedgerDummyActivity.class, widget).setup().get();
        // The widget's dummy activity opens the entry editor straight away.
        LedgerDetailEditActivity d = next(dummy, LedgerDetailEditActivity.class);
        fillAndSave(d, "Bus", "1500");
        // The entry is dated with the date the widget passed in.
        assertEquals(DATE, entry("Bus").data20);
        main = next(d, MainActivity.class);
        idle();
        Intent home = null;
        // Keeps the last ledger-home start among everything the main screen started, then checks
        // that it carries DATE.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (LedgerMainActivity.class.getName().equals(i.getComponent().getClassName())) home = i;
        assertEquals(DATE, home.getStringExtra("date"));
    }
}
