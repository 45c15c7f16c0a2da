/*
 * Shows a picker with sixteen icon rows and marks the row whose code, read from the launching
 * Intent's "iconName" extra, is currently chosen. onCreate binds all views and gives the four
 * surrounding layouts and each row its own listener, each built with this activity. It then clears
 * every check mark, sets each row's fixed artwork and marks at most one row from the code. The
 * public view fields and selectIconDelayed let those listener classes reach the screen, while the
 * handler runs delayed tasks on the main thread. onResume runs ReminderUtils.paymentCheck, and the
 * back key closes the screen with a fade.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listeners.BaseActivity;
import app.listeners.LedgerPayIconClickListener;
import app.listeners.LedgerPayIconCloseListener;
import app.listeners.LedgerPayIconCloseListener2;
import app.listeners.LedgerPayIconCloseListener3;
import app.listeners.LedgerPayIconListener;
import app.listeners.LedgerPayIconReturnTask;
import app.listeners.LedgerPayIconSelectListener;
import app.listeners.LedgerPayIconSelectListener2;
import app.listeners.LedgerPayIconSelectListener3;
import app.listeners.LedgerPayIconSelectListener4;
import app.listeners.LedgerPayIconSelectListener5;
import app.listeners.LedgerPayIconSelectListener6;
import app.listeners.LedgerPayIconSelectListener7;
import app.listeners.LedgerPayIconSelectListener8;
import app.listeners.LedgerPayIconSelectListener9;
import app.listeners.LedgerPayIconSelectListener10;
import app.listeners.LedgerPayIconSelectListener11;
import app.listeners.LedgerPayIconSelectListener12;
import app.listeners.PayIconClickListener;
import app.listeners.PayIconCloseListener;
import app.listeners.PayIconSelectClickListener;
import app.util.AppSettings;
import app.util.ReminderUtils;
import kr.co.cysaria.myremind.R;

public class LedgerPayIconActivity extends BaseActivity {
	/**
	 * Gets the "iconName" extra in onCreate and becomes null when that extra is absent, so the
	 * comparisons pass it through ReminderUtils.nvl before calling equals.
	 */
	public String iconName = "";
	public static final int DEFAULT_INDEX;
	/**
	 * Each row container's number matches a code, so rlSIcon5 belongs to "I5"; the numbering runs
	 * 2 to 17, giving sixteen rows.
	 */
	public RelativeLayout rlSIcon2,rlSIcon3,rlSIcon4,rlSIcon5,rlSIcon6,rlSIcon7,rlSIcon8,
			rlSIcon9,rlSIcon10,rlSIcon11,rlSIcon12,rlSIcon13,rlSIcon14,rlSIcon15,rlSIcon16,rlSIcon17;
	/**
	 * Check-mark images that switch between check_off and check_on to show which row is selected.
	 */
	public ImageView ivSIcon2,ivSIcon3,ivSIcon4,ivSIcon5,ivSIcon6,ivSIcon7,ivSIcon8,
			ivSIcon9,ivSIcon10,ivSIcon11,ivSIcon12,ivSIcon13,ivSIcon14,ivSIcon15,ivSIcon16, ivSIcon17;
	/**
	 * Artwork images, set once in onCreate and never changed afterwards; row 17 gets the none
	 * drawable.
	 */
	public ImageView ivSIcon2Second,ivSIcon3Second,ivSIcon4Second,ivSIcon5Second,ivSIcon6Second,ivSIcon7Second,ivSIcon8Second,
			ivSIcon9Second,ivSIcon10Second,ivSIcon11Second,ivSIcon12Second,ivSIcon13Second,ivSIcon14Second,ivSIcon15Second,ivSIcon16Second, ivSIcon17Second;
	public LinearLayout layoutTop, layoutLeft, layoutRight,  layoutBottom;
	/**
	 * Bound to the main looper, so tasks posted through selectIconDelayed run on the UI thread,
	 * where views may be touched.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	static {
		DEFAULT_INDEX = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; calling it after the content is
		// set throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ledger_pay_icon);

		Intent getint = getIntent();
		// getStringExtra returns null rather than an empty string when the key is missing.
		iconName = getint.getStringExtra("iconName");
		getint.getIntExtra("idx", 0);

		// These lookups work only after setContentView; an id missing from the layout leaves its
		// field null, and the setOnClickListener calls below would then throw a
		// NullPointerException.
		layoutTop = findViewById(R.id.ll_top);
		layoutLeft = findViewById(R.id.ll_left);
		layoutRight = findViewById(R.id.ll_right);
		layoutBottom = findViewById(R.id.ll_bottom);

		rlSIcon2 	= findViewById(R.id.rl_s_icon2);
		rlSIcon3 	= findViewById(R.id.rl_s_icon3);
		rlSIcon4 	= findViewById(R.id.rl_s_icon4);
		rlSIcon5 	= findViewById(R.id.rl_s_icon5);
		rlSIcon6 	= findViewById(R.id.rl_s_icon6);
		rlSIcon7 	= findViewById(R.id.rl_s_icon7);
		rlSIcon8 	= findViewById(R.id.rl_s_icon8);
		rlSIcon9 	= findViewById(R.id.rl_s_icon9);
		rlSIcon10 	= findViewById(R.id.rl_s_icon10);
		rlSIcon11 	= findViewById(R.id.rl_s_icon11);
		rlSIcon12 	= findViewById(R.id.rl_s_icon12);
		rlSIcon13 	= findViewById(R.id.rl_s_icon13);
		rlSIcon14 	= findViewById(R.id.rl_s_icon14);
		rlSIcon15 	= findViewById(R.id.rl_s_icon15);
		rlSIcon16 	= findViewById(R.id.rl_s_icon16);
		rlSIcon17 	= findViewById(R.id.rl_s_icon17);

		ivSIcon2 	= findViewById(R.id.iv_s_icon2);
		ivSIcon3 	= findViewById(R.id.iv_s_icon3);
		ivSIcon4 	= findViewById(R.id.iv_s_icon4);
		ivSIcon5 	= findViewById(R.id.iv_s_icon5);
		ivSIcon6 	= findViewById(R.id.iv_s_icon6);
		ivSIcon7 	= findViewById(R.id.iv_s_icon7);
		ivSIcon8 	= findViewById(R.id.iv_s_icon8);
		ivSIcon9 	= findViewById(R.id.iv_s_icon9);
		ivSIcon10 	= findViewById(R.id.iv_s_icon10);
		ivSIcon11 	= findViewById(R.id.iv_s_icon11);
		ivSIcon12 	= findViewById(R.id.iv_s_icon12);
		ivSIcon13 	= findViewById(R.id.iv_s_icon13);
		ivSIcon14 	= findViewById(R.id.iv_s_icon14);
		ivSIcon15 	= findViewById(R.id.iv_s_icon15);
		ivSIcon16 	= findViewById(R.id.iv_s_icon16);
		ivSIcon17 	= findViewById(R.id.iv_s_icon17);

		ivSIcon2Second 	= findViewById(R.id.iv_s_icon2_2);
		ivSIcon3Second 	= findViewById(R.id.iv_s_icon3_2);
		ivSIcon4Second 	= findViewById(R.id.iv_s_icon4_2);
		ivSIcon5Second 	= findViewById(R.id.iv_s_icon5_2);
		ivSIcon6Second 	= findViewById(R.id.iv_s_icon6_2);
		ivSIcon7Second 	= findViewById(R.id.iv_s_icon7_2);
		ivSIcon8Second 	= findViewById(R.id.iv_s_icon8_2);
		ivSIcon9Second 	= findViewById(R.id.iv_s_icon9_2);
		ivSIcon10Second 	= findViewById(R.id.iv_s_icon10_2);
		ivSIcon11Second 	= findViewById(R.id.iv_s_icon11_2);
		ivSIcon12Second 	= findViewById(R.id.iv_s_icon12_2);
		ivSIcon13Second 	= findViewById(R.id.iv_s_icon13_2);
		ivSIcon14Second 	= findViewById(R.id.iv_s_icon14_2);
		ivSIcon15Second 	= findViewById(R.id.iv_s_icon15_2);
		ivSIcon16Second 	= findViewById(R.id.iv_s_icon16_2);
		ivSIcon17Second 	= findViewById(R.id.iv_s_icon17_2);

		findViewById(R.id.ll_body);

		// theme colors are parsed but not applied on this screen
		Color.parseColor(AppSettings.getInstance().topBgColor);
		Color.parseColor(AppSettings.getInstance().topFontColor);
		Color.parseColor(AppSettings.getInstance().bgColor);
		Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		Color.parseColor(AppSettings.getInstance().lineColor);
		Color.parseColor(AppSettings.getInstance().titleLineColor);

		// Each layout around the panel gets a separate listener instance that holds a reference to
		// this activity.
		layoutTop.setOnClickListener(new LedgerPayIconCloseListener(this));
		layoutLeft.setOnClickListener(new LedgerPayIconCloseListener2(this));
		layoutRight.setOnClickListener(new PayIconCloseListener(this));
		layoutBottom.setOnClickListener(new LedgerPayIconCloseListener3(this));

		// Listener class names don't follow the row numbers, so check this table before editing a
		// row; for example, rlSIcon7 uses LedgerPayIconClickListener and rlSIcon15 uses
		// PayIconClickListener.
		rlSIcon2.setOnClickListener(new LedgerPayIconSelectListener(this));
		rlSIcon3.setOnClickListener(new LedgerPayIconSelectListener2(this));
		rlSIcon4.setOnClickListener(new LedgerPayIconSelectListener3(this));
		rlSIcon5.setOnClickListener(new LedgerPayIconSelectListener4(this));
		rlSIcon6.setOnClickListener(new LedgerPayIconSelectListener5(this));
		rlSIcon7.setOnClickListener(new LedgerPayIconClickListener(this));
		rlSIcon8.setOnClickListener(new PayIconSelectClickListener(this));
		rlSIcon9.setOnClickListener(new LedgerPayIconListener(this));
		rlSIcon10.setOnClickListener(new LedgerPayIconSelectListener6(this));
		rlSIcon11.setOnClickListener(new LedgerPayIconSelectListener7(this));
		rlSIcon12.setOnClickListener(new LedgerPayIconSelectListener8(this));
		rlSIcon13.setOnClickListener(new LedgerPayIconSelectListener9(this));
		rlSIcon14.setOnClickListener(new LedgerPayIconSelectListener10(this));
		rlSIcon15.setOnClickListener(new PayIconClickListener(this));
		rlSIcon16.setOnClickListener(new LedgerPayIconSelectListener11(this));
		rlSIcon17.setOnClickListener(new LedgerPayIconSelectListener12(this));

		// Must run after the views are bound and before the check_on branch below; calling it
		// later would turn the mark for the current code back off.
		resetCheckIcons();

		// Only the artwork images are set here; the check images are left to resetCheckIcons and
		// the branch below.
		ivSIcon2Second.setImageResource(R.drawable.award_b);
		ivSIcon3Second.setImageResource(R.drawable.bank_b);
		ivSIcon4Second.setImageResource(R.drawable.card_b);
		ivSIcon5Second.setImageResource(R.drawable.coins_b);
		ivSIcon6Second.setImageResource(R.drawable.coupon_b);
		ivSIcon7Second.setImageResource(R.drawable.currency_b);
		ivSIcon8Second.setImageResource(R.drawable.funds_b);
		ivSIcon9Second.setImageResource(R.drawable.mastercard_b);
		ivSIcon10Second.setImageResource(R.drawable.money_b);
		ivSIcon11Second.setImageResource(R.drawable.paypal_b);
		ivSIcon12Second.setImageResource(R.drawable.qr_b);
		ivSIcon13Second.setImageResource(R.drawable.refund_b);
		ivSIcon14Second.setImageResource(R.drawable.transfer_b);
		ivSIcon15Second.setImageResource(R.drawable.visa_b);
		ivSIcon16Second.setImageResource(R.drawable.wallet_b);
		ivSIcon17Second.setImageResource(R.drawable.none);

		// With the else-if chain at most one row is marked. For example, "I5" sets only ivSIcon5
		// to check_on, while null, an empty value or any code outside "I2" to "I17" leaves every
		// row showing check_off.
		if(ReminderUtils.nvl(iconName).equals("I2")){
			ivSIcon2.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I3")){
			ivSIcon3.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I4")){
			ivSIcon4.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I5")){
			ivSIcon5.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I6")){
			ivSIcon6.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I7")){
			ivSIcon7.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I8")){
			ivSIcon8.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I9")){
			ivSIcon9.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I10")){
			ivSIcon10.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I11")){
			ivSIcon11.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I12")){
			ivSIcon12.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I13")){
			ivSIcon13.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I14")){
			ivSIcon14.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I15")){
			ivSIcon15.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I16")){
			ivSIcon16.setImageResource(R.drawable.check_on);
		}else if(ReminderUtils.nvl(iconName).equals("I17")){
			ivSIcon17.setImageResource(R.drawable.check_on);
		}

	}

	/**
	 * Posts a LedgerPayIconReturnTask that carries the activity, the code and the index, and runs
	 * it 100 ms later through the activity's main-thread handler; the method returns at once
	 * without waiting.
	 */
	public static void selectIconDelayed(LedgerPayIconActivity activity, String iconName, int index) {
		activity.handler.postDelayed(new LedgerPayIconReturnTask(activity, iconName, index), 100L);
	}

	/**
	 * Sets all sixteen check images to check_off, so a following single check_on leaves exactly
	 * one row marked.
	 */
	public final void resetCheckIcons() {
		ivSIcon2.setImageResource(R.drawable.check_off);
		ivSIcon3.setImageResource(R.drawable.check_off);
		ivSIcon4.setImageResource(R.drawable.check_off);
		ivSIcon5.setImageResource(R.drawable.check_off);
		ivSIcon6.setImageResource(R.drawable.check_off);
		ivSIcon7.setImageResource(R.drawable.check_off);
		ivSIcon8.setImageResource(R.drawable.check_off);
		ivSIcon9.setImageResource(R.drawable.check_off);
		ivSIcon10.setImageResource(R.drawable.check_off);
		ivSIcon11.setImageResource(R.drawable.check_off);
		ivSIcon12.setImageResource(R.drawable.check_off);
		ivSIcon13.setImageResource(R.drawable.check_off);
		ivSIcon14.setImageResource(R.drawable.check_off);
		ivSIcon15.setImageResource(R.drawable.check_off);
		ivSIcon16.setImageResource(R.drawable.check_off);
		ivSIcon17.setImageResource(R.drawable.check_off);
	}

	@Override
	public void onResume(){
		super.onResume();
		// Runs on every return to the foreground, not only the first time the screen opens.
		ReminderUtils.paymentCheck(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// finish comes before overridePendingTransition so the fade pair replaces the
				// default exit animation for this close.
				this.finish();

				overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
				// Returns false after finishing, so the back key is not passed to super and the
				// default back handling is skipped.
				return false;

		}

		// Every key other than back goes to the base class handling unchanged.
		return super.onKeyDown(keyCode, event);
	}
}
