/*
 * Shows a panel of 68 ledger icons and lets the user pick one. Each icon is a cell with a preview
 * image and a check mark. onCreate binds every view by id, sets the previews, turns every check
 * off, then turns on the check whose code matches the "iconName" intent extra. Tapping a cell
 * clears all checks, marks that cell, and posts the cell's code ("I" plus the number in its view
 * ids) and drawable to an InoutIconResultRunnable on the main-thread handler. The four frame bars
 * and the back key close the screen with a fade. The state shared by these methods is the view
 * fields, iconName and mainHandler, and the views must be bound before anything else touches them.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listeners.BaseActivity;
import app.listeners.InoutIconResultRunnable;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;
import kr.co.cysaria.myremind.R;

/**
 * Holds one cell, one check image and one preview image per icon. The three field groups line up
 * by name and by view id: coinsCell, coinsCheck and coinsPreview all belong to code I2 and to ids
 * ending in icon2. A maintainer adding an icon must add a field in each group, a findViewById call
 * for each, a line in clearCheckmarks, a preview drawable, a listener and a lookup branch. If any
 * of these is missing, the cell is left unbound, unlit, or unmarked on reopen.
 */
public class LedgerInoutIconActivity extends BaseActivity {

    /**
     * Code of the icon to mark as chosen when the screen opens, for example "I2" or "I70".
     * onCreate replaces the empty default with the "iconName" extra. Intent.getStringExtra returns
     * null when the caller sets no such extra, so after onCreate this field may hold null. The
     * lookup passes it through ReminderUtils.nvl before each equals call rather than calling
     * equals on the field itself.
     */
    public String iconName = "";

    /**
     * Handler bound to the main looper, so every runnable posted by postIconSelection runs on the
     * UI thread and may touch this activity's views. It is created as a field initializer, so it
     * already exists before onCreate and before any click can reach the static helper that posts
     * to it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Four layouts that frame the icon panel, bound to ll_top, ll_left, ll_right and ll_bottom.
     * Their listeners only finish the activity with a fade, so tapping outside the panel works as
     * a cancel and posts no selection to the handler.
     */
    public LinearLayout topBar;
    public LinearLayout leftBar;
    public LinearLayout rightBar;
    public LinearLayout bottomBar;

    /**
     * Tappable cells, one per icon, bound to rl_s_icon2 through rl_s_icon70. The number in each
     * cell's id is also the number in the code its listener sends. For example, bankCell is
     * rl_s_icon12 and sends "I12"; yogaCell is rl_s_icon70 and sends "I70". Keeping that pairing
     * is what lets onCreate find the right check from a stored code.
     */
    public RelativeLayout coinsCell;
    public RelativeLayout couponCell;
    public RelativeLayout currencyCell;
    public RelativeLayout fundsCell;
    public RelativeLayout heartCell;
    public RelativeLayout moneyCell;
    public RelativeLayout qrCell;
    public RelativeLayout refundCell;
    public RelativeLayout walletCell;
    public RelativeLayout auctionCell;
    public RelativeLayout bankCell;
    public RelativeLayout basketballCell;
    public RelativeLayout bikeCell;
    public RelativeLayout billiardsCell;
    public RelativeLayout bookCell;
    public RelativeLayout briefcaseCell;
    public RelativeLayout busCell;
    public RelativeLayout cakeCell;
    public RelativeLayout cake2Cell;
    public RelativeLayout carCell;
    public RelativeLayout caravanCell;
    public RelativeLayout cardCell;
    public RelativeLayout childCell;
    public RelativeLayout computerCell;
    public RelativeLayout cupCell;
    public RelativeLayout eBikeCell;
    public RelativeLayout fastfoodCell;
    public RelativeLayout footballCell;
    public RelativeLayout fridgeCell;
    public RelativeLayout gameCell;
    public RelativeLayout giftCell;
    public RelativeLayout gobletCell;
    public RelativeLayout groupCell;
    public RelativeLayout handHeartCell;
    public RelativeLayout homeCell;
    public RelativeLayout hospitalCell;
    public RelativeLayout hotelCell;
    public RelativeLayout lightCell;
    public RelativeLayout menCell;
    public RelativeLayout micCell;
    public RelativeLayout movieCell;
    public RelativeLayout musicCell;
    public RelativeLayout pingPongCell;
    public RelativeLayout petsCell;
    public RelativeLayout phoneCell;
    public RelativeLayout plantCell;
    public RelativeLayout recycleCell;
    /**
     * Second refund cell, bound to rl_s_icon49. It shows and sends the same refund_b drawable as
     * refundCell but with code I49 instead of I9. The two cells therefore look alike on screen and
     * can be told apart only by the code string.
     */
    public RelativeLayout refundCellAlt;
    public RelativeLayout restaurantCell;
    public RelativeLayout ringCell;
    public RelativeLayout savingCell;
    public RelativeLayout schoolCell;
    public RelativeLayout scissorsCell;
    public RelativeLayout shipCell;
    public RelativeLayout shirtCell;
    public RelativeLayout shoppingBagCell;
    /**
     * Bound to rl_s_icon59 and sending I59. No field in this class uses the number 58, so after
     * shoppingBagCell at 57 the numbering resumes here, and the id-to-code rule still holds for
     * this cell.
     */
    public RelativeLayout shoppingCartCell;
    public RelativeLayout smartphoneCell;
    public RelativeLayout storeCell;
    public RelativeLayout subwayCell;
    public RelativeLayout taxiCell;
    public RelativeLayout teamCell;
    public RelativeLayout truckCell;
    public RelativeLayout tvCell;
    public RelativeLayout userHeartCell;
    public RelativeLayout userStarCell;
    public RelativeLayout womenCell;
    public RelativeLayout yogaCell;

    /**
     * Check-mark images, bound to iv_s_icon2 through iv_s_icon70 with the same numbers as the
     * cells. Each one shows either check_off or check_on. clearCheckmarks together with the single
     * check_on call in each listener keeps at most one of them on at any time.
     */
    public ImageView coinsCheck;
    public ImageView couponCheck;
    public ImageView currencyCheck;
    public ImageView fundsCheck;
    public ImageView heartCheck;
    public ImageView moneyCheck;
    public ImageView qrCheck;
    public ImageView refundCheck;
    public ImageView walletCheck;
    public ImageView auctionCheck;
    public ImageView bankCheck;
    public ImageView basketballCheck;
    public ImageView bikeCheck;
    public ImageView billiardsCheck;
    public ImageView bookCheck;
    public ImageView briefcaseCheck;
    public ImageView busCheck;
    public ImageView cakeCheck;
    public ImageView cake2Check;
    public ImageView carCheck;
    public ImageView caravanCheck;
    public ImageView cardCheck;
    public ImageView childCheck;
    public ImageView computerCheck;
    public ImageView cupCheck;
    public ImageView eBikeCheck;
    public ImageView fastfoodCheck;
    public ImageView footballCheck;
    public ImageView fridgeCheck;
    public ImageView gameCheck;
    public ImageView giftCheck;
    public ImageView gobletCheck;
    public ImageView groupCheck;
    public ImageView handHeartCheck;
    public ImageView homeCheck;
    public ImageView hospitalCheck;
    public ImageView hotelCheck;
    public ImageView lightCheck;
    public ImageView menCheck;
    public ImageView micCheck;
    public ImageView movieCheck;
    public ImageView musicCheck;
    public ImageView petsCheck;
    public ImageView phoneCheck;
    public ImageView pingPongCheck;
    public ImageView plantCheck;
    public ImageView recycleCheck;
    public ImageView refundCheckAlt;
    public ImageView restaurantCheck;
    public ImageView ringCheck;
    public ImageView savingCheck;
    public ImageView schoolCheck;
    public ImageView scissorsCheck;
    public ImageView shipCheck;
    public ImageView shirtCheck;
    public ImageView shoppingBagCheck;
    public ImageView shoppingCartCheck;
    public ImageView smartphoneCheck;
    public ImageView storeCheck;
    public ImageView subwayCheck;
    public ImageView taxiCheck;
    public ImageView teamCheck;
    public ImageView truckCheck;
    public ImageView tvCheck;
    public ImageView userHeartCheck;
    public ImageView userStarCheck;
    public ImageView womenCheck;
    public ImageView yogaCheck;

    /**
     * Icon images inside the cells, bound to ids ending in _2, such as iv_s_icon2_2. onCreate
     * assigns their drawables in code, and each is the same drawable its cell's listener sends.
     * What the user sees in a cell is therefore exactly the drawable id that reaches the runnable.
     */
    public ImageView coinsPreview;
    public ImageView couponPreview;
    public ImageView currencyPreview;
    public ImageView fundsPreview;
    public ImageView heartPreview;
    public ImageView moneyPreview;
    public ImageView qrPreview;
    public ImageView refundPreview;
    public ImageView walletPreview;
    public ImageView auctionPreview;
    public ImageView bankPreview;
    public ImageView basketballPreview;
    public ImageView bikePreview;
    public ImageView billiardsPreview;
    public ImageView bookPreview;
    public ImageView briefcasePreview;
    public ImageView busPreview;
    public ImageView cakePreview;
    public ImageView cake2Preview;
    public ImageView carPreview;
    public ImageView caravanPreview;
    public ImageView cardPreview;
    public ImageView childPreview;
    public ImageView computerPreview;
    public ImageView cupPreview;
    public ImageView eBikePreview;
    public ImageView fastfoodPreview;
    public ImageView footballPreview;
    public ImageView fridgePreview;
    public ImageView gamePreview;
    public ImageView giftPreview;
    public ImageView gobletPreview;
    public ImageView groupPreview;
    public ImageView handHeartPreview;
    public ImageView homePreview;
    public ImageView hospitalPreview;
    public ImageView hotelPreview;
    public ImageView lightPreview;
    public ImageView menPreview;
    public ImageView micPreview;
    public ImageView moviePreview;
    public ImageView musicPreview;
    public ImageView petsPreview;
    public ImageView phonePreview;
    public ImageView pingPongPreview;
    public ImageView plantPreview;
    public ImageView recyclePreview;
    public ImageView refundPreviewAlt;
    public ImageView restaurantPreview;
    public ImageView ringPreview;
    public ImageView savingPreview;
    public ImageView schoolPreview;
    public ImageView scissorsPreview;
    public ImageView shipPreview;
    public ImageView shirtPreview;
    public ImageView shoppingBagPreview;
    public ImageView shoppingCartPreview;
    public ImageView smartphonePreview;
    public ImageView storePreview;
    public ImageView subwayPreview;
    public ImageView taxiPreview;
    public ImageView teamPreview;
    public ImageView truckPreview;
    public ImageView tvPreview;
    public ImageView userHeartPreview;
    public ImageView userStarPreview;
    public ImageView womenPreview;
    public ImageView yogaPreview;

    // Hands the chosen icon to the result runnable after a short delay.
    public static void postIconSelection(LedgerInoutIconActivity activity, String resultIconName, int iconRes) {
        // The runnable receives the activity, a code such as "I2" and a drawable id such as
        // R.drawable.coins_b, and runs on the main thread 100 ms after the tap. Each tap posts its
        // own runnable. Two taps within that window post two, and they run in tap order because
        // both use the same delay. The method is static and takes the activity explicitly because
        // it is called from anonymous listener classes.
        activity.mainHandler.postDelayed(new InoutIconResultRunnable(activity, resultIconName, iconRes), 100L);
    }

    /**
     * Sets all 68 check images to check_off. Every cell listener calls it before turning its own
     * check on, and onCreate calls it before marking the current icon; that order keeps at most
     * one check lit. It dereferences every check field, so it must not run before onCreate has
     * bound them. If findViewById returned null for any id, the matching line here would throw
     * NullPointerException.
     */
    public final void clearCheckmarks() {
        // The order of these lines does not matter, but the list must cover every check field. A
        // check left out here would keep showing check_on after another cell is tapped, and two
        // icons would look selected.
        this.coinsCheck.setImageResource(R.drawable.check_off);
        this.couponCheck.setImageResource(R.drawable.check_off);
        this.currencyCheck.setImageResource(R.drawable.check_off);
        this.fundsCheck.setImageResource(R.drawable.check_off);
        this.heartCheck.setImageResource(R.drawable.check_off);
        this.moneyCheck.setImageResource(R.drawable.check_off);
        this.qrCheck.setImageResource(R.drawable.check_off);
        this.refundCheck.setImageResource(R.drawable.check_off);
        this.walletCheck.setImageResource(R.drawable.check_off);
        this.auctionCheck.setImageResource(R.drawable.check_off);
        this.bankCheck.setImageResource(R.drawable.check_off);
        this.basketballCheck.setImageResource(R.drawable.check_off);
        this.bikeCheck.setImageResource(R.drawable.check_off);
        this.billiardsCheck.setImageResource(R.drawable.check_off);
        this.bookCheck.setImageResource(R.drawable.check_off);
        this.briefcaseCheck.setImageResource(R.drawable.check_off);
        this.busCheck.setImageResource(R.drawable.check_off);
        this.cakeCheck.setImageResource(R.drawable.check_off);
        this.cake2Check.setImageResource(R.drawable.check_off);
        this.carCheck.setImageResource(R.drawable.check_off);
        this.caravanCheck.setImageResource(R.drawable.check_off);
        this.cardCheck.setImageResource(R.drawable.check_off);
        this.childCheck.setImageResource(R.drawable.check_off);
        this.computerCheck.setImageResource(R.drawable.check_off);
        this.cupCheck.setImageResource(R.drawable.check_off);
        this.eBikeCheck.setImageResource(R.drawable.check_off);
        this.fastfoodCheck.setImageResource(R.drawable.check_off);
        this.footballCheck.setImageResource(R.drawable.check_off);
        this.fridgeCheck.setImageResource(R.drawable.check_off);
        this.gameCheck.setImageResource(R.drawable.check_off);
        this.giftCheck.setImageResource(R.drawable.check_off);
        this.gobletCheck.setImageResource(R.drawable.check_off);
        this.groupCheck.setImageResource(R.drawable.check_off);
        this.handHeartCheck.setImageResource(R.drawable.check_off);
        this.homeCheck.setImageResource(R.drawable.check_off);
        this.hospitalCheck.setImageResource(R.drawable.check_off);
        this.hotelCheck.setImageResource(R.drawable.check_off);
        this.lightCheck.setImageResource(R.drawable.check_off);
        this.menCheck.setImageResource(R.drawable.check_off);
        this.micCheck.setImageResource(R.drawable.check_off);
        this.movieCheck.setImageResource(R.drawable.check_off);
        this.musicCheck.setImageResource(R.drawable.check_off);
        this.petsCheck.setImageResource(R.drawable.check_off);
        this.phoneCheck.setImageResource(R.drawable.check_off);
        this.pingPongCheck.setImageResource(R.drawable.check_off);
        this.plantCheck.setImageResource(R.drawable.check_off);
        this.recycleCheck.setImageResource(R.drawable.check_off);
        this.refundCheckAlt.setImageResource(R.drawable.check_off);
        this.restaurantCheck.setImageResource(R.drawable.check_off);
        this.ringCheck.setImageResource(R.drawable.check_off);
        this.savingCheck.setImageResource(R.drawable.check_off);
        this.schoolCheck.setImageResource(R.drawable.check_off);
        this.scissorsCheck.setImageResource(R.drawable.check_off);
        this.shipCheck.setImageResource(R.drawable.check_off);
        this.shirtCheck.setImageResource(R.drawable.check_off);
        this.shoppingBagCheck.setImageResource(R.drawable.check_off);
        this.shoppingCartCheck.setImageResource(R.drawable.check_off);
        this.smartphoneCheck.setImageResource(R.drawable.check_off);
        this.storeCheck.setImageResource(R.drawable.check_off);
        this.subwayCheck.setImageResource(R.drawable.check_off);
        this.taxiCheck.setImageResource(R.drawable.check_off);
        this.teamCheck.setImageResource(R.drawable.check_off);
        this.truckCheck.setImageResource(R.drawable.check_off);
        this.tvCheck.setImageResource(R.drawable.check_off);
        this.userHeartCheck.setImageResource(R.drawable.check_off);
        this.userStarCheck.setImageResource(R.drawable.check_off);
        this.womenCheck.setImageResource(R.drawable.check_off);
        this.yogaCheck.setImageResource(R.drawable.check_off);
    }

    /**
     * Wires the four frame bars to close the screen and each of the 68 cells to select its icon.
     * onCreate calls it once, after every findViewById call, because each setOnClickListener needs
     * a bound view. Calling it a second time would just replace each listener with an identical
     * one.
     */
    public final void setOptionClickListeners() {
        // finish ends the activity, and the overridePendingTransition call right after it selects
        // fade_in and fade_out for leaving this screen instead of the default window animation.
        this.topBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LedgerInoutIconActivity.this.finish();
                LedgerInoutIconActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        this.leftBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LedgerInoutIconActivity.this.finish();
                LedgerInoutIconActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        this.rightBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LedgerInoutIconActivity.this.finish();
                LedgerInoutIconActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // All four bars and onKeyDown use the same finish-and-fade pair. Changing the close
        // animation means changing it in all five places so that every way out looks the same.
        this.bottomBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LedgerInoutIconActivity.this.finish();
                LedgerInoutIconActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // This block shows the pattern every cell listener follows: clear every check, turn on
        // this cell's check, then post the code and drawable. Tapping coins sets coinsCheck to
        // check_on at once, and 100 ms later a runnable receives "I2" and R.drawable.coins_b.
        this.coinsCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing first matters. Without it, the check lit by onCreate from iconName, or
                // by an earlier tap, would stay on next to this one.
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.coinsCheck.setImageResource(R.drawable.check_on);
                // This code must equal the string onCreate compares for coinsCheck, "I2".
                // Otherwise, reopening the screen with the code saved from this tap would light no
                // check.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I2", R.drawable.coins_b);
            }
        });
        this.couponCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.couponCheck.setImageResource(R.drawable.check_on);
                // Codes are plain strings that onCreate later compares with String.equals, which
                // is case-sensitive and exact. A stored "i3" or "I3 " would not light couponCheck
                // when the screen reopens.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I3", R.drawable.coupon_b);
            }
        });
        this.currencyCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.currencyCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I4", R.drawable.currency_b);
            }
        });
        this.fundsCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.fundsCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I5", R.drawable.funds_b);
            }
        });
        this.heartCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.heartCheck.setImageResource(R.drawable.check_on);
                // Tapping heart while heart is already lit still runs the full sequence: every
                // check goes off, heartCheck comes back on, and another I6 runnable is posted.
                // Repeated taps on one cell are not filtered out.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I6", R.drawable.heart_b);
            }
        });
        this.moneyCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.moneyCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I7", R.drawable.money_b);
            }
        });
        this.qrCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.qrCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I8", R.drawable.qr_b);
            }
        });
        this.refundCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.refundCheck.setImageResource(R.drawable.check_on);
                // Sends I9 with refund_b. refundCellAlt sends I49 with the same drawable id, so
                // the drawable alone does not identify which refund cell was tapped; only the code
                // does.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I9", R.drawable.refund_b);
            }
        });
        this.walletCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.walletCheck.setImageResource(R.drawable.check_on);
                // Codes from here on have two digits. onCreate compares whole strings, so "I10" is
                // never taken for an "I1" code, as a startsWith test could do.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I10", R.drawable.wallet_b);
            }
        });
        this.auctionCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.auctionCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I11", R.drawable.auction_b);
            }
        });
        this.bankCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.bankCheck.setImageResource(R.drawable.check_on);
                // Trace: if onCreate lit coinsCheck from iconName "I2" and the user then taps
                // bank, clearCheckmarks turns coinsCheck off, bankCheck comes on, and a runnable
                // for "I12" with bank_b is posted.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I12", R.drawable.bank_b);
            }
        });
        this.basketballCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.basketballCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I13", R.drawable.basketball_b);
            }
        });
        this.bikeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.bikeCheck.setImageResource(R.drawable.check_on);
                // bike sends I14 with bike_b, and eBikeCell sends I27 with e_bike_b. The two share
                // neither code nor drawable, even though their field names differ by one letter.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I14", R.drawable.bike_b);
            }
        });
        this.billiardsCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.billiardsCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I15", R.drawable.billiards_b);
            }
        });
        this.bookCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.bookCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I16", R.drawable.book_b);
            }
        });
        this.briefcaseCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.briefcaseCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I17", R.drawable.briefcase_b);
            }
        });
        this.busCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.busCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I18", R.drawable.bus_b);
            }
        });
        this.cakeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.cakeCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I19", R.drawable.cake_b);
            }
        });
        this.cake2Cell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.cake2Check.setImageResource(R.drawable.check_on);
                // Field names drop the underscores that drawable names keep. cake2Cell pairs with
                // cake_2_b, just as eBikeCell pairs with e_bike_b and handHeartCell with
                // hand_heart_b. Search by drawable name when tracing a code to its image.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I20", R.drawable.cake_2_b);
            }
        });
        this.carCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.carCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I21", R.drawable.car_b);
            }
        });
        this.caravanCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.caravanCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I22", R.drawable.caravan_b);
            }
        });
        this.cardCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.cardCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I23", R.drawable.card_b);
            }
        });
        this.childCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.childCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I24", R.drawable.child_b);
            }
        });
        this.computerCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.computerCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I25", R.drawable.computer_b);
            }
        });
        this.cupCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.cupCheck.setImageResource(R.drawable.check_on);
                // Trace of two quick taps: coins and then cup within 100 ms. After the second tap
                // only cupCheck is on. Both runnables are still pending, and the I2 one runs
                // before the I26 one because it was posted first with the same delay.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I26", R.drawable.cup_b);
            }
        });
        this.eBikeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.eBikeCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I27", R.drawable.e_bike_b);
            }
        });
        this.fastfoodCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.fastfoodCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I28", R.drawable.fastfood_b);
            }
        });
        this.footballCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.footballCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I29", R.drawable.football_b);
            }
        });
        this.fridgeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.fridgeCheck.setImageResource(R.drawable.check_on);
                // fridge sends I30. The code string and the drawable id are passed together in one
                // call, so they cannot get out of step between tap and runnable.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I30", R.drawable.fridge_b);
            }
        });
        this.gameCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.gameCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I31", R.drawable.game_b);
            }
        });
        this.giftCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.giftCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I32", R.drawable.gift_b);
            }
        });
        this.gobletCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.gobletCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I33", R.drawable.goblet_b);
            }
        });
        this.groupCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.groupCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I34", R.drawable.group_b);
            }
        });
        this.handHeartCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.handHeartCheck.setImageResource(R.drawable.check_on);
                // handHeart sends I35 with hand_heart_b. Its check field handHeartCheck is bound
                // to iv_s_icon35 in onCreate, which matches the number in the code.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I35", R.drawable.hand_heart_b);
            }
        });
        this.homeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.homeCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I36", R.drawable.home_b);
            }
        });
        this.hospitalCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.hospitalCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I37", R.drawable.hospital_b);
            }
        });
        this.hotelCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.hotelCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I38", R.drawable.hotel_b);
            }
        });
        this.lightCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.lightCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I39", R.drawable.light_b);
            }
        });
        this.menCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.menCheck.setImageResource(R.drawable.check_on);
                // men sends I40 and women sends I69. These codes are far apart because each code
                // follows its cell's id number, not the alphabetical order of the field names.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I40", R.drawable.men_b);
            }
        });
        this.micCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.micCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I41", R.drawable.mic_b);
            }
        });
        this.movieCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.movieCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I42", R.drawable.movie_b);
            }
        });
        this.musicCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.musicCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I43", R.drawable.music_b);
            }
        });
        this.petsCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.petsCheck.setImageResource(R.drawable.check_on);
                // pets is I44 and phone is I45. clearCheckmarks lists petsCheck before phoneCheck
                // before pingPongCheck, which differs from the field order, but the order there
                // has no effect.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I44", R.drawable.pets_b);
            }
        });
        this.phoneCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.phoneCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I45", R.drawable.phone_b);
            }
        });
        this.pingPongCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.pingPongCheck.setImageResource(R.drawable.check_on);
                // pingPong sends I46 with ping_pong_b. Like every listener, it reaches the
                // activity through LedgerInoutIconActivity.this, because the anonymous class has
                // no direct access to the outer instance's members otherwise.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I46", R.drawable.ping_pong_b);
            }
        });
        this.plantCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.plantCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I47", R.drawable.plant_b);
            }
        });
        this.recycleCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.recycleCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I48", R.drawable.recycle_b);
            }
        });
        this.refundCellAlt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.refundCheckAlt.setImageResource(R.drawable.check_on);
                // Same drawable as refundCell. onCreate also gives refundPreviewAlt the refund_b
                // image, so the two cells look identical and differ only by code: I9 for
                // refundCell, I49 here. Its own check, refundCheckAlt, keeps the two selections
                // apart on screen.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I49", R.drawable.refund_b);
            }
        });
        this.restaurantCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.restaurantCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I50", R.drawable.restaurant_b);
            }
        });
        this.ringCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.ringCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I51", R.drawable.ring_b);
            }
        });
        this.savingCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.savingCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I52", R.drawable.saving_b);
            }
        });
        this.schoolCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.schoolCheck.setImageResource(R.drawable.check_on);
                // school sends I53. When the screen is reopened with "I53", the lookup in onCreate
                // fails 51 comparisons (I2 through I52) before reaching the branch that lights
                // schoolCheck.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I53", R.drawable.school_b);
            }
        });
        this.scissorsCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.scissorsCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I54", R.drawable.scissors_b);
            }
        });
        this.shipCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.shipCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I55", R.drawable.ship_b);
            }
        });
        this.shirtCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.shirtCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I56", R.drawable.shirt_b);
            }
        });
        this.shoppingBagCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.shoppingBagCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I57", R.drawable.shopping_bag_b);
            }
        });
        this.shoppingCartCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.shoppingCartCheck.setImageResource(R.drawable.check_on);
                // The code jumps to I59 after shoppingBag's I57. It matches the 59 in rl_s_icon59
                // and iv_s_icon59, so the rule that a cell's code equals its id number still
                // holds.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I59", R.drawable.shopping_cart_b);
            }
        });
        this.smartphoneCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.smartphoneCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I60", R.drawable.smartphone_b);
            }
        });
        this.storeCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.storeCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I61", R.drawable.store_b);
            }
        });
        this.subwayCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.subwayCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I62", R.drawable.subway_b);
            }
        });
        this.taxiCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.taxiCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I63", R.drawable.taxi_b);
            }
        });
        this.teamCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.teamCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I64", R.drawable.team_b);
            }
        });
        this.truckCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.truckCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I65", R.drawable.truck_b);
            }
        });
        this.tvCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.tvCheck.setImageResource(R.drawable.check_on);
                // tv sends I66 with tv_b. Its check is tvCheck at iv_s_icon66, and its preview is
                // tvPreview at iv_s_icon66_2; all three ids carry the same number.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I66", R.drawable.tv_b);
            }
        });
        this.userHeartCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.userHeartCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I67", R.drawable.user_heart_b);
            }
        });
        this.userStarCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.userStarCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I68", R.drawable.user_star_b);
            }
        });
        this.womenCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.womenCheck.setImageResource(R.drawable.check_on);
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I69", R.drawable.women_b);
            }
        });
        this.yogaCell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LedgerInoutIconActivity.this.clearCheckmarks();
                LedgerInoutIconActivity.this.yogaCheck.setImageResource(R.drawable.check_on);
                // Last cell. I70 is the highest code sent and matches the final branch of the
                // lookup in onCreate.
                LedgerInoutIconActivity.postIconSelection(LedgerInoutIconActivity.this, "I70", R.drawable.yoga_b);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls BaseActivity's onCreate first; Android requires every Activity.onCreate override
        // to call through to super.
        super.onCreate(savedInstanceState);

        // Must come before setContentView. Android throws AndroidRuntimeException if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates the layout that holds every id looked up below. All the findViewById calls that
        // follow depend on this call having run first.
        setContentView(R.layout.activity_ledger_inout_icon);

        Intent intent = getIntent();
        // Stores the code of the icon to pre-select. If the caller passes no "iconName" extra,
        // this stores null, and the lookup further down then lights no check.
        this.iconName = intent.getStringExtra("iconName");
        intent.getIntExtra("idx", 0);
        // Views are bound in four groups: frame bars, cells (rl_s_iconN), checks (iv_s_iconN) and
        // previews (iv_s_iconN_2). A wrong id here makes findViewById return null without error.
        // The failure only shows up later, as a NullPointerException in setOptionClickListeners,
        // clearCheckmarks or the preview setup.
        this.topBar = (LinearLayout) findViewById(R.id.ll_top);
        this.leftBar = (LinearLayout) findViewById(R.id.ll_left);
        this.rightBar = (LinearLayout) findViewById(R.id.ll_right);
        this.bottomBar = (LinearLayout) findViewById(R.id.ll_bottom);
        this.coinsCell = (RelativeLayout) findViewById(R.id.rl_s_icon2);
        this.couponCell = (RelativeLayout) findViewById(R.id.rl_s_icon3);
        this.currencyCell = (RelativeLayout) findViewById(R.id.rl_s_icon4);
        this.fundsCell = (RelativeLayout) findViewById(R.id.rl_s_icon5);
        this.heartCell = (RelativeLayout) findViewById(R.id.rl_s_icon6);
        this.moneyCell = (RelativeLayout) findViewById(R.id.rl_s_icon7);
        this.qrCell = (RelativeLayout) findViewById(R.id.rl_s_icon8);
        this.refundCell = (RelativeLayout) findViewById(R.id.rl_s_icon9);
        this.walletCell = (RelativeLayout) findViewById(R.id.rl_s_icon10);
        this.auctionCell = (RelativeLayout) findViewById(R.id.rl_s_icon11);
        this.bankCell = (RelativeLayout) findViewById(R.id.rl_s_icon12);
        this.basketballCell = (RelativeLayout) findViewById(R.id.rl_s_icon13);
        this.bikeCell = (RelativeLayout) findViewById(R.id.rl_s_icon14);
        this.billiardsCell = (RelativeLayout) findViewById(R.id.rl_s_icon15);
        this.bookCell = (RelativeLayout) findViewById(R.id.rl_s_icon16);
        this.briefcaseCell = (RelativeLayout) findViewById(R.id.rl_s_icon17);
        this.busCell = (RelativeLayout) findViewById(R.id.rl_s_icon18);
        this.cakeCell = (RelativeLayout) findViewById(R.id.rl_s_icon19);
        this.cake2Cell = (RelativeLayout) findViewById(R.id.rl_s_icon20);
        this.carCell = (RelativeLayout) findViewById(R.id.rl_s_icon21);
        this.caravanCell = (RelativeLayout) findViewById(R.id.rl_s_icon22);
        this.cardCell = (RelativeLayout) findViewById(R.id.rl_s_icon23);
        this.childCell = (RelativeLayout) findViewById(R.id.rl_s_icon24);
        this.computerCell = (RelativeLayout) findViewById(R.id.rl_s_icon25);
        this.cupCell = (RelativeLayout) findViewById(R.id.rl_s_icon26);
        this.eBikeCell = (RelativeLayout) findViewById(R.id.rl_s_icon27);
        this.fastfoodCell = (RelativeLayout) findViewById(R.id.rl_s_icon28);
        this.footballCell = (RelativeLayout) findViewById(R.id.rl_s_icon29);
        this.fridgeCell = (RelativeLayout) findViewById(R.id.rl_s_icon30);
        this.gameCell = (RelativeLayout) findViewById(R.id.rl_s_icon31);
        this.giftCell = (RelativeLayout) findViewById(R.id.rl_s_icon32);
        this.gobletCell = (RelativeLayout) findViewById(R.id.rl_s_icon33);
        this.groupCell = (RelativeLayout) findViewById(R.id.rl_s_icon34);
        this.handHeartCell = (RelativeLayout) findViewById(R.id.rl_s_icon35);
        this.homeCell = (RelativeLayout) findViewById(R.id.rl_s_icon36);
        this.hospitalCell = (RelativeLayout) findViewById(R.id.rl_s_icon37);
        this.hotelCell = (RelativeLayout) findViewById(R.id.rl_s_icon38);
        this.lightCell = (RelativeLayout) findViewById(R.id.rl_s_icon39);
        this.menCell = (RelativeLayout) findViewById(R.id.rl_s_icon40);
        this.micCell = (RelativeLayout) findViewById(R.id.rl_s_icon41);
        this.movieCell = (RelativeLayout) findViewById(R.id.rl_s_icon42);
        this.musicCell = (RelativeLayout) findViewById(R.id.rl_s_icon43);
        this.petsCell = (RelativeLayout) findViewById(R.id.rl_s_icon44);
        this.phoneCell = (RelativeLayout) findViewById(R.id.rl_s_icon45);
        this.pingPongCell = (RelativeLayout) findViewById(R.id.rl_s_icon46);
        this.plantCell = (RelativeLayout) findViewById(R.id.rl_s_icon47);
        this.recycleCell = (RelativeLayout) findViewById(R.id.rl_s_icon48);
        this.refundCellAlt = (RelativeLayout) findViewById(R.id.rl_s_icon49);
        this.restaurantCell = (RelativeLayout) findViewById(R.id.rl_s_icon50);
        this.ringCell = (RelativeLayout) findViewById(R.id.rl_s_icon51);
        this.savingCell = (RelativeLayout) findViewById(R.id.rl_s_icon52);
        this.schoolCell = (RelativeLayout) findViewById(R.id.rl_s_icon53);
        this.scissorsCell = (RelativeLayout) findViewById(R.id.rl_s_icon54);
        this.shipCell = (RelativeLayout) findViewById(R.id.rl_s_icon55);
        this.shirtCell = (RelativeLayout) findViewById(R.id.rl_s_icon56);
        this.shoppingBagCell = (RelativeLayout) findViewById(R.id.rl_s_icon57);
        // Cell for code I59, the first binding after the number 57. The check and preview groups
        // below bind iv_s_icon59 and iv_s_icon59_2 for the same icon.
        this.shoppingCartCell = (RelativeLayout) findViewById(R.id.rl_s_icon59);
        this.smartphoneCell = (RelativeLayout) findViewById(R.id.rl_s_icon60);
        this.storeCell = (RelativeLayout) findViewById(R.id.rl_s_icon61);
        this.subwayCell = (RelativeLayout) findViewById(R.id.rl_s_icon62);
        this.taxiCell = (RelativeLayout) findViewById(R.id.rl_s_icon63);
        this.teamCell = (RelativeLayout) findViewById(R.id.rl_s_icon64);
        this.truckCell = (RelativeLayout) findViewById(R.id.rl_s_icon65);
        this.tvCell = (RelativeLayout) findViewById(R.id.rl_s_icon66);
        this.userHeartCell = (RelativeLayout) findViewById(R.id.rl_s_icon67);
        this.userStarCell = (RelativeLayout) findViewById(R.id.rl_s_icon68);
        this.womenCell = (RelativeLayout) findViewById(R.id.rl_s_icon69);
        this.yogaCell = (RelativeLayout) findViewById(R.id.rl_s_icon70);
        // Check images use the same numbers as the cells above, so coinsCheck (iv_s_icon2) sits in
        // coinsCell (rl_s_icon2).
        this.coinsCheck = (ImageView) findViewById(R.id.iv_s_icon2);
        this.couponCheck = (ImageView) findViewById(R.id.iv_s_icon3);
        this.currencyCheck = (ImageView) findViewById(R.id.iv_s_icon4);
        this.fundsCheck = (ImageView) findViewById(R.id.iv_s_icon5);
        this.heartCheck = (ImageView) findViewById(R.id.iv_s_icon6);
        this.moneyCheck = (ImageView) findViewById(R.id.iv_s_icon7);
        this.qrCheck = (ImageView) findViewById(R.id.iv_s_icon8);
        this.refundCheck = (ImageView) findViewById(R.id.iv_s_icon9);
        this.walletCheck = (ImageView) findViewById(R.id.iv_s_icon10);
        this.auctionCheck = (ImageView) findViewById(R.id.iv_s_icon11);
        this.bankCheck = (ImageView) findViewById(R.id.iv_s_icon12);
        this.basketballCheck = (ImageView) findViewById(R.id.iv_s_icon13);
        this.bikeCheck = (ImageView) findViewById(R.id.iv_s_icon14);
        this.billiardsCheck = (ImageView) findViewById(R.id.iv_s_icon15);
        this.bookCheck = (ImageView) findViewById(R.id.iv_s_icon16);
        this.briefcaseCheck = (ImageView) findViewById(R.id.iv_s_icon17);
        this.busCheck = (ImageView) findViewById(R.id.iv_s_icon18);
        this.cakeCheck = (ImageView) findViewById(R.id.iv_s_icon19);
        this.cake2Check = (ImageView) findViewById(R.id.iv_s_icon20);
        this.carCheck = (ImageView) findViewById(R.id.iv_s_icon21);
        this.caravanCheck = (ImageView) findViewById(R.id.iv_s_icon22);
        this.cardCheck = (ImageView) findViewById(R.id.iv_s_icon23);
        this.childCheck = (ImageView) findViewById(R.id.iv_s_icon24);
        this.computerCheck = (ImageView) findViewById(R.id.iv_s_icon25);
        this.cupCheck = (ImageView) findViewById(R.id.iv_s_icon26);
        this.eBikeCheck = (ImageView) findViewById(R.id.iv_s_icon27);
        this.fastfoodCheck = (ImageView) findViewById(R.id.iv_s_icon28);
        this.footballCheck = (ImageView) findViewById(R.id.iv_s_icon29);
        this.fridgeCheck = (ImageView) findViewById(R.id.iv_s_icon30);
        this.gameCheck = (ImageView) findViewById(R.id.iv_s_icon31);
        this.giftCheck = (ImageView) findViewById(R.id.iv_s_icon32);
        this.gobletCheck = (ImageView) findViewById(R.id.iv_s_icon33);
        this.groupCheck = (ImageView) findViewById(R.id.iv_s_icon34);
        this.handHeartCheck = (ImageView) findViewById(R.id.iv_s_icon35);
        this.homeCheck = (ImageView) findViewById(R.id.iv_s_icon36);
        this.hospitalCheck = (ImageView) findViewById(R.id.iv_s_icon37);
        this.hotelCheck = (ImageView) findViewById(R.id.iv_s_icon38);
        this.lightCheck = (ImageView) findViewById(R.id.iv_s_icon39);
        this.menCheck = (ImageView) findViewById(R.id.iv_s_icon40);
        this.micCheck = (ImageView) findViewById(R.id.iv_s_icon41);
        this.movieCheck = (ImageView) findViewById(R.id.iv_s_icon42);
        this.musicCheck = (ImageView) findViewById(R.id.iv_s_icon43);
        this.petsCheck = (ImageView) findViewById(R.id.iv_s_icon44);
        this.phoneCheck = (ImageView) findViewById(R.id.iv_s_icon45);
        this.pingPongCheck = (ImageView) findViewById(R.id.iv_s_icon46);
        this.plantCheck = (ImageView) findViewById(R.id.iv_s_icon47);
        this.recycleCheck = (ImageView) findViewById(R.id.iv_s_icon48);
        this.refundCheckAlt = (ImageView) findViewById(R.id.iv_s_icon49);
        this.restaurantCheck = (ImageView) findViewById(R.id.iv_s_icon50);
        this.ringCheck = (ImageView) findViewById(R.id.iv_s_icon51);
        this.savingCheck = (ImageView) findViewById(R.id.iv_s_icon52);
        this.schoolCheck = (ImageView) findViewById(R.id.iv_s_icon53);
        this.scissorsCheck = (ImageView) findViewById(R.id.iv_s_icon54);
        this.shipCheck = (ImageView) findViewById(R.id.iv_s_icon55);
        this.shirtCheck = (ImageView) findViewById(R.id.iv_s_icon56);
        this.shoppingBagCheck = (ImageView) findViewById(R.id.iv_s_icon57);
        this.shoppingCartCheck = (ImageView) findViewById(R.id.iv_s_icon59);
        this.smartphoneCheck = (ImageView) findViewById(R.id.iv_s_icon60);
        this.storeCheck = (ImageView) findViewById(R.id.iv_s_icon61);
        this.subwayCheck = (ImageView) findViewById(R.id.iv_s_icon62);
        this.taxiCheck = (ImageView) findViewById(R.id.iv_s_icon63);
        this.teamCheck = (ImageView) findViewById(R.id.iv_s_icon64);
        this.truckCheck = (ImageView) findViewById(R.id.iv_s_icon65);
        this.tvCheck = (ImageView) findViewById(R.id.iv_s_icon66);
        this.userHeartCheck = (ImageView) findViewById(R.id.iv_s_icon67);
        this.userStarCheck = (ImageView) findViewById(R.id.iv_s_icon68);
        this.womenCheck = (ImageView) findViewById(R.id.iv_s_icon69);
        this.yogaCheck = (ImageView) findViewById(R.id.iv_s_icon70);
        // Preview images take the cell number plus an "_2" suffix. They receive their drawables
        // further down in this method, not from the layout.
        this.coinsPreview = (ImageView) findViewById(R.id.iv_s_icon2_2);
        this.couponPreview = (ImageView) findViewById(R.id.iv_s_icon3_2);
        this.currencyPreview = (ImageView) findViewById(R.id.iv_s_icon4_2);
        this.fundsPreview = (ImageView) findViewById(R.id.iv_s_icon5_2);
        this.heartPreview = (ImageView) findViewById(R.id.iv_s_icon6_2);
        this.moneyPreview = (ImageView) findViewById(R.id.iv_s_icon7_2);
        this.qrPreview = (ImageView) findViewById(R.id.iv_s_icon8_2);
        this.refundPreview = (ImageView) findViewById(R.id.iv_s_icon9_2);
        this.walletPreview = (ImageView) findViewById(R.id.iv_s_icon10_2);
        this.auctionPreview = (ImageView) findViewById(R.id.iv_s_icon11_2);
        this.bankPreview = (ImageView) findViewById(R.id.iv_s_icon12_2);
        this.basketballPreview = (ImageView) findViewById(R.id.iv_s_icon13_2);
        this.bikePreview = (ImageView) findViewById(R.id.iv_s_icon14_2);
        this.billiardsPreview = (ImageView) findViewById(R.id.iv_s_icon15_2);
        this.bookPreview = (ImageView) findViewById(R.id.iv_s_icon16_2);
        this.briefcasePreview = (ImageView) findViewById(R.id.iv_s_icon17_2);
        this.busPreview = (ImageView) findViewById(R.id.iv_s_icon18_2);
        this.cakePreview = (ImageView) findViewById(R.id.iv_s_icon19_2);
        this.cake2Preview = (ImageView) findViewById(R.id.iv_s_icon20_2);
        this.carPreview = (ImageView) findViewById(R.id.iv_s_icon21_2);
        this.caravanPreview = (ImageView) findViewById(R.id.iv_s_icon22_2);
        this.cardPreview = (ImageView) findViewById(R.id.iv_s_icon23_2);
        this.childPreview = (ImageView) findViewById(R.id.iv_s_icon24_2);
        this.computerPreview = (ImageView) findViewById(R.id.iv_s_icon25_2);
        this.cupPreview = (ImageView) findViewById(R.id.iv_s_icon26_2);
        this.eBikePreview = (ImageView) findViewById(R.id.iv_s_icon27_2);
        this.fastfoodPreview = (ImageView) findViewById(R.id.iv_s_icon28_2);
        this.footballPreview = (ImageView) findViewById(R.id.iv_s_icon29_2);
        this.fridgePreview = (ImageView) findViewById(R.id.iv_s_icon30_2);
        this.gamePreview = (ImageView) findViewById(R.id.iv_s_icon31_2);
        this.giftPreview = (ImageView) findViewById(R.id.iv_s_icon32_2);
        this.gobletPreview = (ImageView) findViewById(R.id.iv_s_icon33_2);
        this.groupPreview = (ImageView) findViewById(R.id.iv_s_icon34_2);
        this.handHeartPreview = (ImageView) findViewById(R.id.iv_s_icon35_2);
        this.homePreview = (ImageView) findViewById(R.id.iv_s_icon36_2);
        this.hospitalPreview = (ImageView) findViewById(R.id.iv_s_icon37_2);
        this.hotelPreview = (ImageView) findViewById(R.id.iv_s_icon38_2);
        this.lightPreview = (ImageView) findViewById(R.id.iv_s_icon39_2);
        this.menPreview = (ImageView) findViewById(R.id.iv_s_icon40_2);
        this.micPreview = (ImageView) findViewById(R.id.iv_s_icon41_2);
        this.moviePreview = (ImageView) findViewById(R.id.iv_s_icon42_2);
        this.musicPreview = (ImageView) findViewById(R.id.iv_s_icon43_2);
        this.petsPreview = (ImageView) findViewById(R.id.iv_s_icon44_2);
        this.phonePreview = (ImageView) findViewById(R.id.iv_s_icon45_2);
        this.pingPongPreview = (ImageView) findViewById(R.id.iv_s_icon46_2);
        this.plantPreview = (ImageView) findViewById(R.id.iv_s_icon47_2);
        this.recyclePreview = (ImageView) findViewById(R.id.iv_s_icon48_2);
        this.refundPreviewAlt = (ImageView) findViewById(R.id.iv_s_icon49_2);
        this.restaurantPreview = (ImageView) findViewById(R.id.iv_s_icon50_2);
        this.ringPreview = (ImageView) findViewById(R.id.iv_s_icon51_2);
        this.savingPreview = (ImageView) findViewById(R.id.iv_s_icon52_2);
        this.schoolPreview = (ImageView) findViewById(R.id.iv_s_icon53_2);
        this.scissorsPreview = (ImageView) findViewById(R.id.iv_s_icon54_2);
        this.shipPreview = (ImageView) findViewById(R.id.iv_s_icon55_2);
        this.shirtPreview = (ImageView) findViewById(R.id.iv_s_icon56_2);
        this.shoppingBagPreview = (ImageView) findViewById(R.id.iv_s_icon57_2);
        this.shoppingCartPreview = (ImageView) findViewById(R.id.iv_s_icon59_2);
        this.smartphonePreview = (ImageView) findViewById(R.id.iv_s_icon60_2);
        this.storePreview = (ImageView) findViewById(R.id.iv_s_icon61_2);
        this.subwayPreview = (ImageView) findViewById(R.id.iv_s_icon62_2);
        this.taxiPreview = (ImageView) findViewById(R.id.iv_s_icon63_2);
        this.teamPreview = (ImageView) findViewById(R.id.iv_s_icon64_2);
        this.truckPreview = (ImageView) findViewById(R.id.iv_s_icon65_2);
        this.tvPreview = (ImageView) findViewById(R.id.iv_s_icon66_2);
        this.userHeartPreview = (ImageView) findViewById(R.id.iv_s_icon67_2);
        this.userStarPreview = (ImageView) findViewById(R.id.iv_s_icon68_2);
        this.womenPreview = (ImageView) findViewById(R.id.iv_s_icon69_2);
        this.yogaPreview = (ImageView) findViewById(R.id.iv_s_icon70_2);
        LinearLayout bodyLayout = (LinearLayout) findViewById(R.id.ll_body);

        // Runs before any listener is wired. Color.parseColor throws IllegalArgumentException for
        // a colour string it does not recognise, so a bad value in AppSettings stops onCreate
        // here, before setOptionClickListeners runs.
        setThema();
        // Must follow every findViewById call above, since each listener is attached to a field
        // that has to be bound already.
        setOptionClickListeners();
        // Turns every check off before the lookup below, so at most the one matched check ends up
        // lit when the screen first appears.
        clearCheckmarks();
        // Each preview gets the same drawable its cell's listener sends: coinsPreview shows
        // coins_b, and tapping coins posts R.drawable.coins_b.
        this.coinsPreview.setImageResource(R.drawable.coins_b);
        this.couponPreview.setImageResource(R.drawable.coupon_b);
        this.currencyPreview.setImageResource(R.drawable.currency_b);
        this.fundsPreview.setImageResource(R.drawable.funds_b);
        this.heartPreview.setImageResource(R.drawable.heart_b);
        this.moneyPreview.setImageResource(R.drawable.money_b);
        this.qrPreview.setImageResource(R.drawable.qr_b);
        this.refundPreview.setImageResource(R.drawable.refund_b);
        this.walletPreview.setImageResource(R.drawable.wallet_b);
        this.auctionPreview.setImageResource(R.drawable.auction_b);
        this.bankPreview.setImageResource(R.drawable.bank_b);
        this.basketballPreview.setImageResource(R.drawable.basketball_b);
        this.bikePreview.setImageResource(R.drawable.bike_b);
        this.billiardsPreview.setImageResource(R.drawable.billiards_b);
        this.bookPreview.setImageResource(R.drawable.book_b);
        this.briefcasePreview.setImageResource(R.drawable.briefcase_b);
        this.busPreview.setImageResource(R.drawable.bus_b);
        this.cakePreview.setImageResource(R.drawable.cake_b);
        this.cake2Preview.setImageResource(R.drawable.cake_2_b);
        this.carPreview.setImageResource(R.drawable.car_b);
        this.caravanPreview.setImageResource(R.drawable.caravan_b);
        this.cardPreview.setImageResource(R.drawable.card_b);
        this.childPreview.setImageResource(R.drawable.child_b);
        this.computerPreview.setImageResource(R.drawable.computer_b);
        this.cupPreview.setImageResource(R.drawable.cup_b);
        this.eBikePreview.setImageResource(R.drawable.e_bike_b);
        this.fastfoodPreview.setImageResource(R.drawable.fastfood_b);
        this.footballPreview.setImageResource(R.drawable.football_b);
        this.fridgePreview.setImageResource(R.drawable.fridge_b);
        this.gamePreview.setImageResource(R.drawable.game_b);
        this.giftPreview.setImageResource(R.drawable.gift_b);
        this.gobletPreview.setImageResource(R.drawable.goblet_b);
        this.groupPreview.setImageResource(R.drawable.group_b);
        this.handHeartPreview.setImageResource(R.drawable.hand_heart_b);
        this.homePreview.setImageResource(R.drawable.home_b);
        this.hospitalPreview.setImageResource(R.drawable.hospital_b);
        this.hotelPreview.setImageResource(R.drawable.hotel_b);
        this.lightPreview.setImageResource(R.drawable.light_b);
        this.menPreview.setImageResource(R.drawable.men_b);
        this.micPreview.setImageResource(R.drawable.mic_b);
        this.moviePreview.setImageResource(R.drawable.movie_b);
        this.musicPreview.setImageResource(R.drawable.music_b);
        this.petsPreview.setImageResource(R.drawable.pets_b);
        this.phonePreview.setImageResource(R.drawable.phone_b);
        this.pingPongPreview.setImageResource(R.drawable.ping_pong_b);
        this.plantPreview.setImageResource(R.drawable.plant_b);
        this.recyclePreview.setImageResource(R.drawable.recycle_b);
        // refundPreviewAlt also gets refund_b, the same image as refundPreview, so the two refund
        // cells look alike.
        this.refundPreviewAlt.setImageResource(R.drawable.refund_b);
        this.restaurantPreview.setImageResource(R.drawable.restaurant_b);
        this.ringPreview.setImageResource(R.drawable.ring_b);
        this.savingPreview.setImageResource(R.drawable.saving_b);
        this.schoolPreview.setImageResource(R.drawable.school_b);
        this.scissorsPreview.setImageResource(R.drawable.scissors_b);
        this.shipPreview.setImageResource(R.drawable.ship_b);
        this.shirtPreview.setImageResource(R.drawable.shirt_b);
        this.shoppingBagPreview.setImageResource(R.drawable.shopping_bag_b);
        // The shopping cart preview is assigned directly after the shopping bag's. No preview in
        // this list uses the number 58.
        this.shoppingCartPreview.setImageResource(R.drawable.shopping_cart_b);
        this.smartphonePreview.setImageResource(R.drawable.smartphone_b);
        this.storePreview.setImageResource(R.drawable.store_b);
        this.subwayPreview.setImageResource(R.drawable.subway_b);
        this.taxiPreview.setImageResource(R.drawable.taxi_b);
        this.teamPreview.setImageResource(R.drawable.team_b);
        this.truckPreview.setImageResource(R.drawable.truck_b);
        this.tvPreview.setImageResource(R.drawable.tv_b);
        this.userHeartPreview.setImageResource(R.drawable.user_heart_b);
        this.userStarPreview.setImageResource(R.drawable.user_star_b);
        this.womenPreview.setImageResource(R.drawable.women_b);
        this.yogaPreview.setImageResource(R.drawable.yoga_b);
        // Picks the check to light from iconName. The branches are tried in order,
        // ReminderUtils.nvl runs again in each, and the first equal string wins. With "I12", the
        // comparisons for I2 through I11 fail, the eleventh matches, and bankCheck turns on.
        // Because codes are distinct, at most one branch can match.
        if (ReminderUtils.nvl(this.iconName).equals("I2")) {
            this.coinsCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I3")) {
            this.couponCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I4")) {
            this.currencyCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I5")) {
            this.fundsCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I6")) {
            this.heartCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I7")) {
            this.moneyCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I8")) {
            this.qrCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I9")) {
            this.refundCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I10")) {
            this.walletCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I11")) {
            this.auctionCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I12")) {
            this.bankCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I13")) {
            this.basketballCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I14")) {
            this.bikeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I15")) {
            this.billiardsCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I16")) {
            this.bookCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I17")) {
            this.briefcaseCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I18")) {
            this.busCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I19")) {
            this.cakeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I20")) {
            this.cake2Check.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I21")) {
            this.carCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I22")) {
            this.caravanCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I23")) {
            this.cardCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I24")) {
            this.childCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I25")) {
            this.computerCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I26")) {
            this.cupCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I27")) {
            this.eBikeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I28")) {
            this.fastfoodCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I29")) {
            this.footballCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I30")) {
            this.fridgeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I31")) {
            this.gameCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I32")) {
            this.giftCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I33")) {
            this.gobletCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I34")) {
            this.groupCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I35")) {
            this.handHeartCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I36")) {
            this.homeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I37")) {
            this.hospitalCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I38")) {
            this.hotelCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I39")) {
            this.lightCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I40")) {
            this.menCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I41")) {
            this.micCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I42")) {
            this.movieCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I43")) {
            this.musicCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I44")) {
            this.petsCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I45")) {
            this.phoneCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I46")) {
            this.pingPongCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I47")) {
            this.plantCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I48")) {
            this.recycleCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I49")) {
            this.refundCheckAlt.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I50")) {
            this.restaurantCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I51")) {
            this.ringCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I52")) {
            this.savingCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I53")) {
            this.schoolCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I54")) {
            this.scissorsCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I55")) {
            this.shipCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I56")) {
            this.shirtCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I57")) {
            this.shoppingBagCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I59")) {
            this.shoppingCartCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I60")) {
            this.smartphoneCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I61")) {
            this.storeCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I62")) {
            this.subwayCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I63")) {
            this.taxiCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I64")) {
            this.teamCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I65")) {
            this.truckCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I66")) {
            this.tvCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I67")) {
            this.userHeartCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I68")) {
            this.userStarCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I69")) {
            this.womenCheck.setImageResource(R.drawable.check_on);
        } else if (ReminderUtils.nvl(this.iconName).equals("I70")) {
            this.yogaCheck.setImageResource(R.drawable.check_on);
        }
    }

    /**
     * Handles only the back key itself and passes every other key to the superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back is handed to BaseActivity's handling, so volume and other keys
        // keep their default behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back closes the screen the same way as the four frame bars: no selection is posted, and
        // the same fade is used.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Returning false tells Android the event was not consumed, even though finish has already
        // been called. The activity still closes, because finish does not depend on the return
        // value.
        return false;
    }

    @Override
    public void onResume() {
        // Android requires onResume overrides to call through to super, and this call comes before
        // the payment check.
        super.onResume();
        // Runs on every resume, so it runs right after onCreate and again each time the user comes
        // back to this screen from elsewhere.
        ReminderUtils.paymentCheck(this);
    }

    // Theme colors are parsed but not applied on this screen.
    public final void setThema() {
        // The colours are parsed in this order, and Color.parseColor throws
        // IllegalArgumentException on an unrecognised string. The first bad value stops the
        // method, and the later lines are not reached. Each line fetches AppSettings.getInstance()
        // again, so all seven reads use whatever the instance holds at that moment.
        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().topFontColor);
        Color.parseColor(AppSettings.getInstance().bgColor);
        Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        // titleLineColor goes through LogUtil.parseColor instead of Color.parseColor. What happens
        // with a bad value on this line depends on LogUtil, not on the Color rule above.
        LogUtil.parseColor(AppSettings.getInstance().titleLineColor);
    }
}
