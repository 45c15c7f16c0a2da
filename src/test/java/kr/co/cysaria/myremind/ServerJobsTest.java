/*
 * Runs screens that talk to an AppServer, which is started fresh before each test and stopped
 * after it. Each test first sets the server's fields or adds notices, shares, holiday files or
 * refunds. It then builds activities with Robolectric and checks shared preferences, started
 * intents, loaded page URLs and what the server recorded. Replacing the RxJava io scheduler makes
 * the app's server calls run in line, but what they post to the main looper still needs idle().
 * started() drains the application's queue of started activities, so tests call it to drop earlier
 * intents before the action they check. buy and StartJobsTest.start serve as shared steps across
 * tests.
 */
package kr.co.cysaria.myremind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.util.HolidayDao;
import app.util.RemindDao;
import app.util.ReminderUtils;
import app.util.StringUtil;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kr.co.cysaria.myremind.activity.ColorBoardActivity;
import kr.co.cysaria.myremind.activity.ColorBoardDetailActivity;
import kr.co.cysaria.myremind.activity.DdayListActivity;
import kr.co.cysaria.myremind.activity.EditGuideActivity;
import kr.co.cysaria.myremind.activity.MainActivity;
import kr.co.cysaria.myremind.activity.NoticeActivity;
import kr.co.cysaria.myremind.activity.NoticeBoardListActivity;
import kr.co.cysaria.myremind.activity.PaymentActivity;
import kr.co.cysaria.myremind.activity.PaymentInfoActivity;
import kr.co.cysaria.myremind.activity.PaymentRestoreActivity;
import kr.co.cysaria.myremind.activity.QuickMenuActivity;
import kr.co.cysaria.myremind.activity.SettingActivity;
import kr.co.cysaria.myremind.activity.SplashActivity;
import kr.co.cysaria.myremind.activity.TermsActivity;
import kr.co.cysaria.myremind.activity.TermsOfUsePopActivity;
import kr.co.cysaria.myremind.activity.UrlSchemeReceiver;
import standin.server.AppServer;

/** Premium, server content, terms, shared links and the server calls of start-up (JOBS.md §1, §12, §15, §16), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private Context ctx;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // A new server for each test, so notices, shares, payments and theme counts from one test
        // do not reach the next.
        server = AppServer.start();
        // The app's background calls run in line, their results still reach the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Removes the scheduler override, so later test classes get RxJava's default io scheduler.
        RxJavaPlugins.reset();
        server.stop();
    }

    private static void idle() {
        // 300 ms of main-looper time, enough here for posted results of the in-line server calls
        // to be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Every activity started since the last call. */
    private List<Intent> started() {
        // Each call empties the queue, so a second call returns only activities started after the
        // first.
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /**
     * Returns the first intent whose component class is type. Implicit intents are skipped, and
     * null means none matched.
     */
    private static Intent find(List<Intent> intents, Class<?> type) {
        for (Intent i : intents) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Buys premium as a user does: Settings' Buy row, the purchase screen, the store reporting the purchase. Returns the order id. */
    static String buy() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.paymentRow.performClick();
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The next billing flow reports this order and token. Without it, the flow ends unpaid, as
        // the purchase test below shows.
        BillingClient.queuePurchaseForNextFlowForTest("GPA.1234-5678", "token");
        pay.paymentCard.performClick();
        // The purchase card asks for confirmation first. Only its positive button starts the flow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not paid", ReminderUtils.paymentCheck(pay));
        return "GPA.1234-5678";
    }

    private SplashActivity splashWithStorage() {
        // With permiVer stored as 1 and storage permission granted, the splash goes on to its
        // server calls and then starts Main, which the holiday tests rely on.
        prefs("permiCheck").edit().putInt("permiVer", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    @Test
    public void versionCheckReachesTheServerAndANewerVersionAsksForTheUpdate() {
        // The server reports version 2 with updatePopup set to 1. The splash must then show the
        // new-version dialog and store 2 under the appSetting key version.
        server.latestVersion = 2;
        server.updatePopup = 1;
        splashWithStorage();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no update dialog", dialog);
        assertEquals(ctx.getString(R.string.new_version_msg), shadowOf(dialog).getMessage().toString());
        assertEquals(2, prefs("appSetting").getInt("version", 0));
    }

    @Test
    public void holidayFileNamedByTheServerReplacesTheBundledOne() {
        splashWithStorage();
        // The preference file name holidayDbNmae is used as the app spells it. The downloaded file
        // must yield two holidays in the month queried.
        assertEquals("holiday_us_2027", prefs("holidayDbNmae").getString("name", ""));
        assertEquals(2, new HolidayDao(ctx).getHoliday("2027-01").size());
        // Main is opened with a date extra, so its screen shows the month that holds the holiday
        // named by the downloaded file.
        Intent toMain = find(started(), MainActivity.class).putExtra("date", "2026-12-25");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue(StartJobsTest.screenText(main.getWindow().getDecorView()).contains("Christmas Day"));
    }

    @Test
    public void startGoesOnToMainWhenTheHolidayFileNamedByTheServerCannotBeDownloaded() {
        // Registers a holiday file under this name with null content. Start must still reach Main.
        server.addHolidayFile("holiday_us_2028", null);
        splashWithStorage();
        assertNotNull("main not opened", find(started(), MainActivity.class));
    }

    @Test
    public void launchNoticeShowsOnceAndNotAgain() {
        // The index the server gives the notice must come back as the idx extra. It also forms the
        // page URL, which ends in _en under the default English locale.
        int idx = server.addNotice("공지", "Quiet hours", "내용", "Alarms can now stay silent at night.");
        StartJobsTest.start();
        Intent notice = find(started(), NoticeActivity.class);
        assertNotNull("notice not shown", notice);
        assertEquals(idx, notice.getIntExtra("idx", 0));
        NoticeActivity shown = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        assertEquals(server.address + "/page/notice_" + idx + "_en.html", shadowOf(shown.webView).getLastLoadedUrl());

        // A second start opens no notice, so the app must remember the one already shown.
        StartJobsTest.start();
        assertNull("notice shown twice", find(started(), NoticeActivity.class));
    }

    @Test
    @Config(qualifiers = "ko") // Settings offers the board to Korean users only
    public void noticeBoardListsThePostsAndARowOpensItsLink() {
        server.addNotice("둘째", "Second post", "", "");
        NoticeBoardListActivity board = Robolectric.buildActivity(NoticeBoardListActivity.class).setup().get();
        idle();
        ListView list = board.findViewById(R.id.lv_info);
        // Two rows: the post added here plus what the server already holds. The one just added is
        // row 0.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("둘째", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Drains intents from building the board, so the next call holds only what the row click
        // starts.
        started();
        shadowOf(list).performItemClick(0);
        Intent open = started().get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Under the ko locale, the page URL carries no language suffix, unlike the _en notice page
        // above.
        assertEquals(server.address + "/page/notice_2.html", open.getDataString());
    }

    @Test
    public void purchaseEndsUnpaidUntilTheStoreReportsOneThenItIsStoredSentAndRestored() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        idle();
        assertEquals(server.address + "/page/payment_guide.html", shadowOf(pay.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, pay.paymentCard.getVisibility());

        // With no purchase queued, the flow ends unpaid and nothing is reported to the server.
        pay.paymentCard.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ReminderUtils.paymentCheck(ctx));
        assertTrue(server.payments().isEmpty());

        BillingClient.queuePurchaseForNextFlowForTest("GPA.1111-2222", "token-1");
        pay.paymentCard.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("GPA.1111-2222", prefs("orderInfo").getString("orderId", ""));
        Map<String, String> sent = server.payments().get(0);
        assertEquals("GPA.1111-2222", sent.get("orderId"));
        assertEquals("token-1", sent.get("token"));
        // The pending report in paymentSendInfo is cleared only once the server confirms receipt.
        assertTrue("report not confirmed", prefs("paymentSendInfo").getAll().isEmpty());

        // A new install restores the order from the store.
        prefs("orderInfo").edit().clear().commit();
        PaymentRestoreActivity restore = Robolectric.buildActivity(PaymentRestoreActivity.class).setup().get();
        idle();
        restore.findViewById(R.id.ll_payment_restore).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("GPA.1111-2222", prefs("orderInfo").getString("orderId", ""));
    }

    @Test
    public void refundListedByTheServerRevokesPremiumAtTheNextStart() {
        // buy's order id is marked refunded on the server. At the next start, the stored order id
        // becomes "FREE", and premium-only behaviour ends: the ad row shows and the quick menu's
        // long-touch row asks for premium.
        server.refund(buy());
        StartJobsTest.start();
        idle();
        assertEquals("FREE", prefs("orderInfo").getString("orderId", ""));

        DdayListActivity dday = Robolectric.buildActivity(DdayListActivity.class).setup().get();
        assertEquals(View.VISIBLE, dday.findViewById(R.id.rl_ad).getVisibility());
        QuickMenuActivity quick = Robolectric.buildActivity(QuickMenuActivity.class).setup().get();
        quick.findViewById(R.id.ll_long_touch).performClick();
        assertEquals(ctx.getString(R.string.quick_premium_msg2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unconfirmedPurchaseReportIsSentAgainAtLaunch() {
        // A report saved as unconfirmed from an earlier run is sent at launch and then cleared.
        prefs("paymentSendInfo").edit().putString("orderId", "GPA.5555").putString("purchaseToken", "t5").commit();
        StartJobsTest.start();
        idle();
        assertEquals("GPA.5555", server.payments().get(0).get("orderId"));
        assertTrue("report not confirmed", prefs("paymentSendInfo").getAll().isEmpty());
    }

    @Test
    public void paymentInfoShowsTheStoredOrders() {
        String order = buy();
        // An older order is stored after the purchase. The info text must list the bought order
        // first, followed by a newline, and include the older one.
        new RemindDao(ctx).orderInfoSave("GPA.0001", "old");
        PaymentInfoActivity info = Robolectric.buildActivity(PaymentInfoActivity.class).setup().get();
        String shown = ((TextView) info.findViewById(R.id.tv_order_id)).getText().toString();
        assertTrue(shown, shown.startsWith(order + "\n") && shown.contains("GPA.0001"));
    }

    @Test
    public void sharedLinkImportsItsItemAndMainShowsIt() {
        String today = StringUtil.currentDate();
        server.addShare("abc123", "REMIND", today, "Picnic in the park", "Don't forget");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/share?uid=abc123"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The link must resolve to UrlSchemeReceiver through the manifest's intent filter.
        ResolveInfo handler = ctx.getPackageManager().resolveActivity(link, 0);
        assertEquals(UrlSchemeReceiver.class.getName(), handler.activityInfo.name);

        UrlSchemeReceiver receiver = Robolectric.buildActivity(UrlSchemeReceiver.class, link).setup().get();
        idle();
        assertEquals("Don't forget", receiver.shareMsgView.getText().toString());
        File photo = new File("/data/data/" + ctx.getPackageName() + "/photo/share_abc123.png");
        // The photo file is deleted first, so its presence after the download click shows that the
        // click wrote it.
        photo.delete();
        receiver.downLayout.performClick();
        idle();
        assertEquals(View.VISIBLE, receiver.photoView.getVisibility());
        assertTrue(photo.isFile());

        // Drains earlier intents, so find sees only what the photo click starts.
        started();
        receiver.photoView.performClick();
        Intent main = find(started(), MainActivity.class);
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        String text = StartJobsTest.screenText(shown.getWindow().getDecorView());
        assertTrue(text, text.contains("Picnic in the park"));
    }

    @Test
    public void sharedPhotoTheServerCannotFindIsNotSavedAsAFile() {
        Map<String, Object> share = server.addShare("gone42", "REMIND", StringUtil.currentDate(), "Picnic", "Hi");
        // The share's photo list points at a location the server does not serve. The download
        // click must then leave no file behind.
        share.put("PHOTO_LIST", Collections.singletonList(
                Collections.singletonMap("PHOTO", "https://share.example/moved/share_gone42.png")));
        UrlSchemeReceiver receiver = Robolectric.buildActivity(UrlSchemeReceiver.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/share?uid=gone42"))).setup().get();
        idle();
        File photo = new File("/data/data/" + ctx.getPackageName() + "/photo/share_gone42.png");
        photo.delete();
        receiver.downLayout.performClick();
        idle();
        assertFalse(photo.exists());
    }

    @Test
    public void termsPageComesFromTheServer() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        String url = shadowOf(terms.webView).getLastLoadedUrl();
        assertEquals(server.address + "/terms_of_use_remind_en.html", url);
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // page.
            assertTrue(page.useDelimiter("\\A").next().contains("Terms of use"));
        }
    }

    @Test
    public void agreeingToTheSharingTermsIsStoredAndReturned() {
        TermsOfUsePopActivity pop = Robolectric.buildActivity(TermsOfUsePopActivity.class).setup().get();
        pop.agreeLayout.performClick();
        assertTrue(prefs("termsOfUse").getBoolean("isAgree", false));
        // The agreement is saved in preferences and returned as the isAgree result, and the screen
        // closes.
        assertTrue(shadowOf(pop).getResultIntent().getBooleanExtra("isAgree", false));
        assertTrue(pop.isFinishing());
    }

    @Test
    public void editGuideLoadsThePageTheServerNames() {
        EditGuideActivity guide = Robolectric.buildActivity(EditGuideActivity.class).setup().get();
        idle();
        assertEquals(server.address + "/page/edit_guide.html", shadowOf(guide.webView).getLastLoadedUrl());
    }

    @Test
    public void themeBoardListsTheServersThemesAndCountsAView() {
        ColorBoardActivity board = Robolectric.buildActivity(ColorBoardActivity.class).setup().get();
        idle();
        assertEquals(3, board.colorBoardItems.size());
        // The board's first item has idx 3, and touching its row opens the detail screen for it.
        assertEquals(3, board.colorBoardItems.get(0).idx);
        board.infoList.getAdapter().getView(0, null, board.infoList).findViewById(R.id.ll_touch).performClick();
        idle();
        Intent detail = find(started(), ColorBoardDetailActivity.class);
        // The count is read just before the detail screen is built, so the increase by one comes
        // from opening it.
        int views = server.themeCount(3, "VIEW");
        Robolectric.buildActivity(ColorBoardDetailActivity.class, detail).setup();
        idle();
        assertEquals(views + 1, server.themeCount(3, "VIEW"));
    }
}
