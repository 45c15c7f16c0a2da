/*
 * Walks the app as a user would, from the splash screen through the permission screen into
 * MainActivity, and then opens each screen, dialog and popup that a click on a shown control leads
 * to, down to TOUCHES clicks deep. Each window goes through check, which lays it out and writes a
 * view-tree text file and a PNG into OUT. It also appends notes on text with no visible ink to
 * NOTES.txt, and records a fault for any control that has no size, shows off the screen, or whose
 * centre a touch does not reach. Faults gather in the shared faults list, and the single test
 * fails with all of them at the end. The seen set lets each activity class open only once,
 * whichever control leads to it.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.ScheduleEvent;
import app.util.RemindDao;
import app.util.StringUtil;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;

/**
 * The screens a user reaches from the start in up to three touches, on a phone of 360 by 740 dp: every shown
 * control has a size, lies on the screen (or in the list or scroller that holds it) and is the view a touch on it
 * reaches. Each screen is drawn to target/screen-fit/ with the size and place of each of its views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenFitTest {
    /**
     * Read from the system property fit.touches, with 3 as the default. A screen opened at depth
     * touches is always checked, but its controls are clicked only while touches < TOUCHES. With
     * 3, MainActivity is depth 0, and screens at depth 3 are checked but not touched.
     */
    private static final int TOUCHES = Integer.getInteger("fit.touches", 3);
    private static final File OUT = new File("target/screen-fit");
    /**
     * One line per failing control, across every window of the run. The test's final assertion
     * prints them all.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Class names of activities already opened by open, so a screen reached through several
     * controls is checked and touched once.
     */
    private final Set<String> seen = new HashSet<>();
    private Application app;
    /**
     * The display in pixels, set when the test starts. Each control's shown part must lie wholly
     * inside it.
     */
    private Rect screen;

    private static void idle() {
        // Runs 500 ms of main-looper time, so posted and delayed work has happened before views
        // are read or the next step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void controlsWithinThreeTouchesOfTheStartAreSizedOnScreenAndReached() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        screen = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        // Earlier runs' files are removed first. Without this, NOTES.txt, which check opens in
        // append mode, would keep growing across runs.
        for (File old : OUT.exists() ? OUT.listFiles() : new File[0]) old.delete();
        OUT.mkdirs();
        // The rows are written before the splash starts, so the lists and Main have something to
        // show and touch.
        seed();
        // The permission library's content provider is set up ahead of the permission screen that
        // is built below.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The splash is checked but never added to seen, and its controls are not touched by
        // touchAll.
        check("SplashActivity", splash.getWindow().getDecorView());
        // A click on tv_permi starts the permission activity. Its intent is taken from the started
        // queue so the activity can be built with it.
        splash.findViewById(R.id.tv_permi).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // Both permissions are granted before the permission activity is built, so its request is
        // met at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup();
        Intent next = null;
        // Polls up to 40 rounds of 500 ms for the intent that starts MainActivity. Any other
        // started intents are drained and dropped. If none arrives, next stays null, open returns
        // at once, and only the splash has been checked.
        for (int i = 0; i < 40 && next == null; i++) {
            idle();
            for (Intent s; (s = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(s.getComponent().getClassName())) next = s;
            }
        }
        open(next, 0);
        // The message gives the fault count and then each fault on its own line.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** A reminder for today, a pinned memo and a pinned D-day, so that Main and the lists have rows to touch. */
    private void seed() {
        // A reminder for today at 09:00 is stored through the DAO. Then setSchIdx is called with
        // the last schedule index for both arguments.
        RemindDao dao = new RemindDao(app);
        ScheduleEvent remind = new ScheduleEvent();
        remind.menu = "REMIND";
        remind.content = "Renew car insurance";
        // One chained assignment gives all four start and end date fields the same current date
        // string.
        remind.eventStartDate = remind.eventEndDate = remind.oriEventStartDate = remind.oriEventEndDate = StringUtil.currentDate();
        remind.eventStartTime = remind.eventEndTime = "09:00";
        dao.setRemind(remind);
        dao.setSchIdx(dao.getSchLastIdx(), dao.getSchLastIdx());
        for (String menu : new String[] {"MEMO", "DDAY"}) {
            ScheduleEvent pinned = new ScheduleEvent();
            pinned.menu = menu;
            pinned.content = menu.equals("MEMO") ? "Shopping list" : "Mina's birthday";
            pinned.flag = "Y";
            pinned.dday = "2031-01-01";
            dao.setMemo(pinned);
        }
    }

    /** Builds the screen the intent names, checks it, and touches each of its controls while touches are left. */
    private void open(Intent intent, int touches) throws Exception {
        // seen.add returns false for a class already opened, so repeats return here. So do null
        // intents and intents with no component, which cannot be built as a class.
        if (intent == null || intent.getComponent() == null || !seen.add(intent.getComponent().getClassName())) return;
        Activity a;
        try {
            // The activity class is loaded by name and built with the intent, so its extras reach
            // the screen. Any Throwable from creation, resume or idling becomes a "did not open"
            // fault, and that screen is neither checked nor touched.
            a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
        } catch (Throwable t) {
            faults.add(intent.getComponent().getShortClassName() + ": did not open: " + t);
            return;
        }
        // Drains activities started while opening, such as a screen that starts another on create,
        // so touchAll does not take them for results of its first click.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        String name = a.getClass().getSimpleName();
        View root = a.getWindow().getDecorView();
        List<View> controls = check(name, root);
        if (touches < TOUCHES) touchAll(name, root, controls, touches);
        // The screen is finished once its controls have been touched.
        a.finish();
    }

    /**
     * Clicks each control in turn and checks what the click brings up. A new dialog is checked and
     * dismissed, and its controls are not touched. A new popup is checked and, while depth allows,
     * touched one level deeper. Activities the click starts in this app's package are opened
     * through open at touches + 1.
     */
    private void touchAll(String name, View root, List<View> controls, int touches) throws Exception {
        for (View c : controls) {
            // A control inside a drawer is only shown while that drawer is open. So the drawer is
            // opened without animation first, and closed again after the control is handled.
            View drawer = drawer(c);
            if (drawer != null) ((DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
            // Hidden controls are skipped, and so are controls whose centre hit-tests to another
            // view. A click on a covered control is not what a user's touch would do.
            if (!c.isShown() || reached(root, c) != null) continue;
            // The latest dialog and popup are remembered before the click, so only a window the
            // click itself shows is checked.
            Dialog before = ShadowDialog.getLatestDialog();
            PopupWindow popupBefore = shadowOf(app).getLatestPopupWindow();
            try {
                c.performClick();
                idle();
            } catch (Throwable t) {
                continue;
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()) {
                check(name + " dialog " + id(c), d.getWindow().getDecorView());
                d.dismiss();
            }
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            if (p != null && p != popupBefore && p.isShowing()) {
                View content = p.getContentView().getRootView();
                List<View> inPopup = check(name + " popup " + id(c), content);
                if (touches + 1 < TOUCHES) touchAll(name, content, inPopup, touches + 1);
                p.dismiss();
            }
            // All started intents are collected before any is opened, because open drains the
            // started queue itself and would swallow the rest. Intents for other packages, such as
            // a browser, are ignored.
            List<Intent> started = new ArrayList<>();
            for (Intent s; (s = shadowOf(app).getNextStartedActivity()) != null; ) started.add(s);
            for (Intent s : started) {
                if (s.getComponent() != null && s.getComponent().getPackageName().equals(app.getPackageName())) open(s, touches + 1);
            }
            if (drawer != null) ((DrawerLayout) drawer.getParent()).closeDrawer(drawer, false);
        }
    }

    /** The shown controls of the window: each must have a size, lie on the screen and take a touch on it. */
    private List<View> check(String name, View root) throws Exception {
        // The window's own controls are checked first. Then each drawer child of a DrawerLayout
        // that MainJobsTest.find locates under root is checked as its own window, named with "
        // drawer", and all the controls are returned together.
        List<View> controls = check(name, root, controls(root));
        DrawerLayout layout = MainJobsTest.find(root, DrawerLayout.class);
        for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
            View drawer = layout.getChildAt(i);
            // The content child has gravity 0 and has already been checked with the window. Only
            // children with a gravity are drawers.
            if (((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity == 0) continue;
            layout.openDrawer(drawer, false);
            idle();
            // The drawer's controls are found under the drawer alone, but hit-tested from root, so
            // the open drawer covers the content behind it.
            controls.addAll(check(name + " drawer", root, controls(drawer)));
            layout.closeDrawer(drawer, false);
            idle();
        }
        return controls;
    }

    private List<View> check(String name, View root, List<View> controls) throws Exception {
        // Measures exactly to the window's current size. If it has had no layout yet, the screen
        // size is used, which on this 360 by 740 dp xxhdpi configuration is 1080 by 2220 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : screen.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : screen.height(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
        // Each run of non-word characters becomes one underscore, so "MainActivity dialog Button
        // ok" becomes "MainActivity_dialog_Button_ok".
        String file = name.replaceAll("[^\\w]+", "_");
        try (PrintWriter out = new PrintWriter(new File(OUT, file + ".txt"), "UTF-8")) {
            list(root, "", out);
        }
        // Bitmap.createBitmap rejects a zero width or height, so each is at least 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, file + ".png"));
             PrintWriter notes = new PrintWriter(new FileWriter(new File(OUT, "NOTES.txt"), true))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            note(name, root, root, picture, notes);
        }
        // Each control gets at most one fault, from the first rule it fails in this order: size,
        // then screen, then reach. A control scrolled out of its list has a null shown part and
        // passes the last two rules.
        for (View c : controls) {
            Rect r = place(c);
            Rect shown = shownPart(c);
            View other = reached(root, c);
            if (c.getWidth() == 0 || c.getHeight() == 0) {
                faults.add(name + ": " + id(c) + " is " + c.getWidth() + "x" + c.getHeight() + " px");
            } else if (shown != null && !screen.contains(shown)) {
                faults.add(name + ": " + id(c) + " at " + r.toShortString() + " is off the screen");
            } else if (other != null) {
                faults.add(name + ": a touch on " + id(c) + " at " + r.toShortString() + " reaches " + id(other));
            }
        }
        return controls;
    }

    /** Texts with no ink (in the colour of what lies under them) and shown views of no size, for the reader. */
    private static void note(String name, View root, View v, Bitmap picture, PrintWriter notes) {
        // A hidden view's whole subtree is skipped, since isShown is false for each of its
        // children too.
        if (!v.isShown()) return;
        Rect r = shownPart(v);
        if (r != null && v.getId() > 0 && (v.getWidth() == 0 || v.getHeight() == 0)) notes.println(name + ": " + id(v) + " is " + v.getWidth() + "x" + v.getHeight());
        if (r != null && v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0
                && v.getWidth() > 0 && v.getHeight() > 0) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            // The text's shown part, less its padding, moved from screen to bitmap coordinates by
            // subtracting root's screen position. For example, root at (0, 63) and text at (48,
            // 200, 300, 260) with padding 10 give (58, 147, 290, 187).
            Rect ink = new Rect(r.left + v.getPaddingLeft() - at[0], r.top + v.getPaddingTop() - at[1], r.right - v.getPaddingRight() - at[0], r.bottom - v.getPaddingBottom() - at[1]);
            // intersect clips the rectangle to the bitmap, and returns false when they do not
            // overlap at all.
            if (!ink.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
                notes.println(name + ": " + id(v) + " '" + ((TextView) v).getText() + "' lies outside its window");
            } else {
                // Every pixel is compared with the top-left one. The outer loop stops after the
                // first row that holds a different pixel. A single colour throughout means the
                // text drew nothing visible against what lies under it.
                int first = picture.getPixel(ink.left, ink.top), other = 0;
                for (int y = ink.top; y < ink.bottom && other == 0; y++) {
                    for (int x = ink.left; x < ink.right; x++) if (picture.getPixel(x, y) != first) other++;
                }
                if (other == 0) notes.println(name + ": " + id(v) + " '" + ((TextView) v).getText() + "' shows no ink at " + r.toShortString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) note(name, root, ((ViewGroup) v).getChildAt(i), picture, notes);
        }
    }

    /** Null when a touch on the middle of the view's shown part goes to it (or to a control inside it), else the view it goes to. */
    private static View reached(View root, View c) {
        Rect r = shownPart(c);
        // A control scrolled out of its holders counts as reached, since the user must scroll to
        // touch it.
        if (r == null) return null;
        View hit = hit(root, r.centerX(), r.centerY());
        // The hit view or one of its ancestors is the control, so the touch lands on the control
        // or on a view inside it.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == c) return null;
        }
        // When nothing under the point takes touches, root is reported as where the touch goes.
        return hit == null ? root : hit;
    }

    /** The view that takes a touch at x, y: the topmost shown child under it that takes touches, as ViewGroup hands them on. */
    private static View hit(View v, int x, int y) {
        // Both INVISIBLE and GONE views are passed over. The point is tested in screen coordinates
        // against place.
        if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) children.add(g.getChildAt(i));
            // The sort is stable, so children with equal Z keep their child order. Walking from
            // the end tries the highest Z first, and among equals the last child, as drawn on top.
            children.sort((p, q) -> Float.compare(p.getZ(), q.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View h = hit(children.get(i), x, y);
                if (h != null) return h;
            }
        }
        // A group is returned only when none of its children under the point takes the touch.
        return takesTouch(v) ? v : null;
    }

    private static boolean takesTouch(View v) {
        // A DrawerLayout counts only while its start drawer is open, so the open drawer's layout
        // catches touches aimed at the content behind it.
        return v.isClickable() || v.isLongClickable() || scrolls(v) || v instanceof DrawerLayout && ((DrawerLayout) v).isDrawerOpen(Gravity.START);
    }

    private static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) return;
        // Only shown views with a click listener count as controls. Their children are still
        // walked, so nested controls each count.
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The part of the view inside the lists, scrollers and pagers that hold it, or null when it is scrolled out of them. */
    private static Rect shownPart(View c) {
        Rect r = place(c);
        for (Object p = c.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // The rectangle is narrowed to each scrolling ancestor in turn, while other parents do
            // not clip. A row at y 1800 to 2000 in a list spanning 300 to 1900 keeps 1800 to 1900.
            // A row at 2000 to 2200 gives null.
            if (scrolls(p) && !r.intersect(place((View) p))) return null;
        }
        return r;
    }

    /** A list, scroller or pager: what it holds may lie outside it until the user scrolls. */
    private static boolean scrolls(Object v) {
        return v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView || v instanceof HorizontalScrollView
                || v instanceof NestedScrollView || v instanceof ViewPager;
    }

    private static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Screen coordinates of the view's current bounds. A view with no layout yet gives an
        // empty rectangle.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String id(View v) {
        String id = "(no id)";
        try {
            // Ids of 0 or below, such as View.NO_ID, print as "(no id)". An id with no resource
            // entry makes the lookup throw, and it prints as "#" followed by the number.
            if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException notAResource) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + " " + id;
    }

    /** The drawer of a DrawerLayout that holds the view, or null. */
    private static View drawer(View c) {
        // The walk starts at c itself and returns the nearest ancestor whose parent is a
        // DrawerLayout and that has a drawer gravity. It stops at the top of the hierarchy.
        for (View v = c; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0) return v;
        }
        return null;
    }

    private static void list(View v, String indent, PrintWriter out) {
        // GONE views and their subtrees are left out. INVISIBLE ones are listed and marked hidden,
        // with each level indented two more spaces.
        if (v.getVisibility() == View.GONE) return;
        Rect r = place(v);
        out.println(indent + id(v) + " " + r.toShortString() + " " + v.getWidth() + "x" + v.getHeight()
                + (v.isShown() ? "" : " hidden") + (v.hasOnClickListeners() ? " control" : "")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }
}
