/*
 * Runs the screen that creates or edits one ledger income/expense entry. onCreate reads "idx",
 * "inoutFlag" and "iconName" from the launching intent. A positive idx loads the stored row
 * through RemindDao, fills the name, comment, in/out checks and icon, and shows the delete
 * controls; otherwise a new entry starts with icon "I7". Clicks go to separate listener classes
 * that each receive this activity, so views and state are public fields they can read and change.
 * The icon picker reports back through onActivityResult with request code 100.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.InoutCheckClickListener;
import app.listeners.InoutTypeClickListener;
import app.listeners.LedgerInoutClearListener;
import app.listeners.LedgerInoutDeleteListener;
import app.listeners.LedgerInoutEditCloseListener;
import app.listeners.LedgerInoutEditCloseListener2;
import app.listeners.LedgerInoutEditCloseListener3;
import app.listeners.LedgerInoutCloseListener;
import app.listeners.LedgerInoutHintColorWatcher;
import app.listeners.LedgerInoutIconOpenListener;
import app.listeners.LedgerInoutSaveListener;
import app.listeners.LedgerInoutShowKeyboardListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class LedgerInoutEditActivity extends BaseActivity {

	/**
	 * All three fields are bound to the same view, R.id.ll_top, in onCreate, and each is given a
	 * different close listener.
	 */
	public LinearLayout topLayout1;
	public LinearLayout topLayout2;
	public LinearLayout topLayout3;

	public LinearLayout bottomLayout;

	/**
	 * Stays 0 when the intent carries no "idx", which selects new-entry mode; a positive value is
	 * the row looked up in onCreate.
	 */
	public int ledgerIndex = 0;
	/**
	 * Stays null for a new entry or when getLedgerInoutItem finds nothing for ledgerIndex.
	 */
	public PhotoItem ledgerItem = null;

	public EditText nameEdit;
	public TextView okText;

	public TextView titleText;

	public RelativeLayout deleteLayout;

	public LinearLayout inLayout;
	public ImageView inIcon;
	public TextView inText;

	public LinearLayout outLayout;
	public ImageView outIcon;
	public TextView outText;

	public RelativeLayout iconLayout;
	public ImageView iconView;

	public RelativeLayout tmpLayout;

	public RemindDao dbHelper;

	public AlertDialog alertDialog;

	public MyRemindApplication application;

	/**
	 * Compared against "IN" and "OUT"; onCreate overwrites this default with the intent extra,
	 * which may be null, so reads go through ReminderUtils.nvl.
	 */
	public String inoutFlag = "IN";

	/**
	 * Key handed to ReminderUtils.setLedgerInoutIcon to pick the drawable, and replaced when the
	 * icon picker returns a result.
	 */
	public String iconName = "";

	/**
	 * Name as loaded from the stored row (data3); it stays empty for a new entry.
	 */
	public String originalName = "";

	public RelativeLayout commentLayout;

	public LinearLayout commentTitleLayout;

	public TextView commentTitleText;

	//삭제 레이아웃
	public RelativeLayout commentDeleteLayout;

	public LinearLayout commentBodyLayout;

	public EditText commentEdit;

	/**
	 * Bound to the main looper so the delayed keyboard runnable in onCreate runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == 100){

				iconName = data.getStringExtra("iconName");
				int icon = data.getIntExtra("icon",0);

				iconView.setImageResource(icon);

			}

		}

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ledger_inout_edit);

		//전달받은 파라메터
		Intent intent = getIntent();
		// A missing extra yields 0, which takes the new-entry branch below.
		ledgerIndex = intent.getIntExtra("idx", 0);

		// May be null when the caller omits it, so later checks go through ReminderUtils.nvl.
		inoutFlag = intent.getStringExtra("inoutFlag");
		// In edit mode this intent value, not a stored column, chooses the icon; in new mode it is
		// replaced by "I7".
		iconName = intent.getStringExtra("iconName");

		application = (MyRemindApplication)this.getApplication();

		topLayout1 = (LinearLayout) findViewById(R.id.ll_top);
		topLayout2 = (LinearLayout) findViewById(R.id.ll_top);
		topLayout3 = (LinearLayout) findViewById(R.id.ll_top);

		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

		nameEdit = (EditText) findViewById(R.id.et_name);

		okText = (TextView) findViewById(R.id.tv_ok);

		titleText = (TextView) findViewById(R.id.tv_title);

		deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);
		ImageView deleteIcon = (ImageView) findViewById(R.id.iv_delete);

		inLayout = (LinearLayout) findViewById(R.id.ll_in);
		inIcon = (ImageView) findViewById(R.id.iv_in);
		inText = (TextView) findViewById(R.id.tv_in);

		outLayout = (LinearLayout) findViewById(R.id.ll_out);
		outIcon = (ImageView) findViewById(R.id.iv_out);
		outText = (TextView) findViewById(R.id.tv_out);

		iconLayout = (RelativeLayout) findViewById(R.id.rl_icon);
		iconView = (ImageView) findViewById(R.id.iv_icon);

		iconView = (ImageView) findViewById(R.id.iv_icon);

		tmpLayout = (RelativeLayout) findViewById(R.id.rl_tmp);

		commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		ImageView commentIcon = (ImageView) findViewById(R.id.iv_comment);

		commentTitleLayout = (LinearLayout) findViewById(R.id.ll_comment_title);
		ImageView commentTitleIcon = (ImageView) findViewById(R.id.iv_comment_title);
		commentTitleText = (TextView) findViewById(R.id.tv_comment_title);

		commentDeleteLayout = (RelativeLayout) findViewById(R.id.rl_comment_del);
		ImageView commentDeleteIcon = (ImageView) findViewById(R.id.iv_comment_del);

		commentBodyLayout = (LinearLayout) findViewById(R.id.ll_comment);
		commentEdit = (EditText) findViewById(R.id.et_comment);

		dbHelper = new RemindDao(this);

		if (ledgerIndex > 0){

			//데이터 셋팅
			ledgerItem = dbHelper.getLedgerInoutItem(ledgerIndex);

			if (ledgerItem != null){

				nameEdit.setText(ReminderUtils.nvl(ledgerItem.data3));
				// The stored data6 replaces the flag from the intent; nvl turns null into "", so a
				// missing value checks OUT below.
				inoutFlag = ReminderUtils.nvl(ledgerItem.data6);
				originalName = ReminderUtils.nvl(ledgerItem.data3);

				// The comment title and body stay in their layout state unless data8 holds text.
				if (!ReminderUtils.nvl(ledgerItem.data8).equals("")){

					commentEdit.setText(ledgerItem.data8);

					commentTitleLayout.setVisibility(View.VISIBLE);
					commentBodyLayout.setVisibility(View.VISIBLE);

				}

				// In edit mode every flag except "IN", including "", checks OUT; the new-entry
				// branch instead leaves both checks alone for anything other than "IN" or "OUT".
				if (ReminderUtils.nvl(inoutFlag).equals("IN")){

					inIcon.setImageResource(R.drawable.check_on);
					outIcon.setImageResource(R.drawable.check_off);

				}else{

					inIcon.setImageResource(R.drawable.check_off);
					outIcon.setImageResource(R.drawable.check_on);
				}

				iconView.setImageResource(ReminderUtils.setLedgerInoutIcon(LedgerInoutEditActivity.this, ReminderUtils.nvl(iconName), 1, inoutFlag));

			}

			// Both layouts become visible whenever idx is positive, even if the row lookup
			// returned null.
			deleteLayout.setVisibility(View.VISIBLE);

			tmpLayout.setVisibility(View.VISIBLE);

		}else{

			iconName = "I7";

			// A null or empty flag leaves the in/out check images as the layout defines them.
			if (!ReminderUtils.nvl(inoutFlag).equals("")){ //수입 지출 여부

				if (ReminderUtils.nvl(inoutFlag).equals("IN")){ //수입

					inIcon.setImageResource(R.drawable.check_on);
					outIcon.setImageResource(R.drawable.check_off);

				}else if (ReminderUtils.nvl(inoutFlag).equals("OUT")){ //지출

					inIcon.setImageResource(R.drawable.check_off);
					outIcon.setImageResource(R.drawable.check_on);

				}

			}

			// Same call as the edit branch, here always with the "I7" key and the flag from the
			// intent.
			iconView.setImageResource(ReminderUtils.setLedgerInoutIcon(LedgerInoutEditActivity.this, ReminderUtils.nvl(iconName), 1, inoutFlag));

		}

		nameEdit.requestFocus();

		// The keyboard request is posted 100 ms after focus moves to nameEdit; any exception from
		// posting is ignored.
		try {

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(nameEdit, 0);

				}
			}, 100);

		}catch(Exception e){}

		iconLayout.setOnClickListener(new LedgerInoutIconOpenListener(this));

		// Each listener below is constructed with this activity and works through its public
		// fields.
		topLayout1.setOnClickListener(new LedgerInoutEditCloseListener(this));
		topLayout2.setOnClickListener(new LedgerInoutEditCloseListener2(this));
		topLayout3.setOnClickListener(new LedgerInoutEditCloseListener3(this));

		bottomLayout.setOnClickListener(new LedgerInoutCloseListener(this));

		inLayout.setOnClickListener(new InoutCheckClickListener(this));
		// The OUT row uses a different listener class from the IN row above.
		outLayout.setOnClickListener(new InoutTypeClickListener(this));

		deleteLayout.setOnClickListener(new LedgerInoutDeleteListener(this));

		okText.setOnClickListener(new LedgerInoutSaveListener(this));

		// Watches every text change in the name field.
		nameEdit.addTextChangedListener(new LedgerInoutHintColorWatcher(this));

		commentLayout.setOnClickListener(new LedgerInoutShowKeyboardListener(this));
		commentDeleteLayout.setOnClickListener(new LedgerInoutClearListener(this));

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
		// would end onCreate here; of these colors only pointColor is applied below.
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);

		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();

		//typeface style
		ReminderUtils.setFontTypeBold(LedgerInoutEditActivity.this, titleText);
		StringUtil.setFontType(LedgerInoutEditActivity.this, nameEdit);
		StringUtil.setFontType(LedgerInoutEditActivity.this, okText);

		StringUtil.setFontType(LedgerInoutEditActivity.this, inText);
		StringUtil.setFontType(LedgerInoutEditActivity.this, outText);

		StringUtil.setFontType(LedgerInoutEditActivity.this, commentTitleText);
		StringUtil.setFontType(LedgerInoutEditActivity.this, commentEdit);

		commentTitleText.setTextColor(pointColor);

	}

	@Override
	public void onPause() {
		super.onPause();

		// Hides any soft keyboard on this window, using nameEdit's window token, whenever the
		// screen leaves the foreground.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);

	}
}
