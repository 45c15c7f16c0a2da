/*
 * Shows the ledger in/out entries for one of two tabs, "IN" or "OUT", and returns the tapped entry
 * to the calling screen. The chosen tab is kept in the "ledgerOption" preferences under
 * "inoutTab". onCreate reads it, and selectTab writes it again on every call, so the screen
 * reopens on the last tab. selectTab reloads ledgerItems from RemindDao, gives the new list to the
 * SelectAdapter, and switches the underline views and the empty message. A row tap finishes with
 * RESULT_OK and the entry's fields. A RESULT_OK for request code 100 re-reads the saved tab and
 * reloads it.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LedgerInoutSelectInListener;
import app.listeners.LedgerInoutSelectOutListener;
import app.listeners.BaseActivity;
import app.listeners.LedgerInoutSelectCloseListener;
import app.listeners.LedgerInoutSelectCloseListener2;
import app.listeners.LedgerInoutSelectCloseListener3;
import app.listeners.InoutSelectCloseListener;
import app.listeners.LedgerInoutAddClickListener;
import app.ledger.adapter.SelectAdapter;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class LedgerInoutSelectActivity extends BaseActivity {

	public RemindDao ledgerRepository;
	/**
	 * Starts as "IN", is replaced by the saved value in onCreate, and is then set to exactly "IN"
	 * or "OUT" by selectTab.
	 */
	public String inoutTab = "IN";
	/**
	 * selectTab replaces this list instead of filling it, then hands the new list to the adapter.
	 * Row positions in itemClickListener line up with the adapter only because both are updated
	 * together.
	 */
	public ArrayList<PhotoItem> ledgerItems = new ArrayList<>();

	public Handler uiHandler;
	public SelectAdapter ledgerAdapter;

	public LinearLayout topLayout1, topLayout2, topLayout3, bottomLayout;
	public RelativeLayout addLayout;
	public TextView  titleText;
	/**
	 * Used as the color of all four tab underline views.
	 */
	public int topBgColor = 0;

	public TextView emptyText, inText, outText;
	public LinearLayout inLineOn, inLineOff, outLineOn, outLineOff;
	public LinearLayout inLayout, outLayout;
	public ListView ledgerList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ledger_inout_select);

		topLayout1  = (LinearLayout) findViewById(R.id.ll_top);
		topLayout2  = (LinearLayout) findViewById(R.id.ll_top);
		topLayout3  = (LinearLayout) findViewById(R.id.ll_top);
		bottomLayout  = (LinearLayout) findViewById(R.id.ll_bottom);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		titleText = (TextView) findViewById(R.id.tv_title);
		addLayout = (RelativeLayout) findViewById(R.id.rl_add);
		ImageView addImage = findViewById(R.id.iv_add);

		ledgerList = (ListView) findViewById(R.id.lv_info);
		inLayout = (LinearLayout) findViewById(R.id.ll_in);
		inText = (TextView) findViewById(R.id.tv_in);
		inLineOn = (LinearLayout) findViewById(R.id.ll_in_line_on);
		inLineOff = (LinearLayout) findViewById(R.id.ll_in_line_off);
		outLayout = (LinearLayout) findViewById(R.id.ll_out);
		outText = (TextView) findViewById(R.id.tv_out);
		outLineOn = (LinearLayout) findViewById(R.id.ll_out_line_on);
		outLineOff = (LinearLayout) findViewById(R.id.ll_out_line_off);

		ledgerRepository = new RemindDao(this);
		// Main-looper handler passed to the adapter, so anything it posts runs on the UI thread.
		uiHandler = new Handler(Looper.getMainLooper());
		SharedPreferences option = getSharedPreferences("ledgerOption", MODE_PRIVATE);
		// Falls back to "IN" when no tab has been saved yet.
		inoutTab = option.getString("inoutTab", "IN");
		// The adapter must exist before selectTab runs, because selectTab calls setMultiItemArr
		// and notifyDataSetChanged on it.
		ledgerAdapter = new SelectAdapter(LedgerInoutSelectActivity.this, ledgerItems, uiHandler);
		ledgerList.setAdapter(ledgerAdapter);
		// itemClickListener is a field initializer, so it is already set when onCreate runs even
		// though it is declared further down.
		ledgerList.setOnItemClickListener(itemClickListener);

		// Loads the rows for the saved tab and writes that tab back to preferences.
		selectTab(inoutTab);

		// Same rule selectTab applies: with no rows the list is hidden and the empty text is
		// shown.
		if(ledgerItems.size() == 0) {
			ledgerList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			ledgerList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}

		topLayout1.setOnClickListener(new LedgerInoutSelectCloseListener(LedgerInoutSelectActivity.this));
		topLayout2.setOnClickListener(new LedgerInoutSelectCloseListener2(LedgerInoutSelectActivity.this));
		topLayout3.setOnClickListener(new LedgerInoutSelectCloseListener3(LedgerInoutSelectActivity.this));
		bottomLayout.setOnClickListener(new InoutSelectCloseListener(LedgerInoutSelectActivity.this));
		addLayout.setOnClickListener(new LedgerInoutAddClickListener(LedgerInoutSelectActivity.this));
		inLayout.setOnClickListener(new LedgerInoutSelectInListener(LedgerInoutSelectActivity.this));
		outLayout.setOnClickListener(new LedgerInoutSelectOutListener(LedgerInoutSelectActivity.this));

		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, emptyText);
		ReminderUtils.setFontType(this, inText);
		ReminderUtils.setFontType(this, outText);

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
		// would end onCreate here.
		topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);

		LogUtil.parseColor(AppSettings.getInstance().titleLineColor);

		// All four underline views share one color; selectTab only changes which of them are
		// visible.
		inLineOn.setBackgroundColor(topBgColor);
		inLineOff.setBackgroundColor(topBgColor);
		outLineOn.setBackgroundColor(topBgColor);
		outLineOff.setBackgroundColor(topBgColor);
	}

	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			// position indexes ledgerItems, the list most recently loaded by selectTab.
			intent.putExtra("idx", ledgerItems.get(position).idx);
			intent.putExtra("name", ledgerItems.get(position).data3);
			intent.putExtra("inoutFlag", ledgerItems.get(position).data6);
			// The caller receives idx, name (data3) and inoutFlag (data6) with RESULT_OK.
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Re-reads the tab from preferences rather than using the field, then reloads that
			// tab's rows.
			if (requestCode == 100) {
				SharedPreferences option = getSharedPreferences("ledgerOption", MODE_PRIVATE);
				String inoutTab = option.getString("inoutTab", "IN");
				selectTab(inoutTab);
			}
		}
	}

	// 입출 탭 선택, 목록 갱신 및 선택 탭 저장
	public final void selectTab(String flag) {
		// Example: selectTab("OUT") loads the OUT rows, saves "OUT", shows outLineOn and
		// inLineOff, and hides inLineOn and outLineOff.
		ledgerItems = ledgerRepository.getLedgerInoutList(flag);
		ledgerAdapter.setMultiItemArr(ledgerItems);
		ledgerAdapter.notifyDataSetChanged();

		SharedPreferences option = getSharedPreferences("ledgerOption", MODE_PRIVATE);
		SharedPreferences.Editor editor = option.edit();
		editor.putString("inoutTab", flag);
		// commit writes synchronously, so the tab is stored before onActivityResult or a later
		// onCreate reads it.
		editor.commit();

		// Any flag other than "IN", including null or "", takes the OUT branch. The raw flag is
		// still what was saved above.
		if (ReminderUtils.nvl(flag).equals("IN")) {
			inoutTab = "IN";

			inLineOn.setVisibility(View.VISIBLE);
			inLineOff.setVisibility(View.GONE);
			outLineOn.setVisibility(View.GONE);
			outLineOff.setVisibility(View.VISIBLE);

			if(ledgerItems.size() == 0) {
				ledgerList.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			} else {
				ledgerList.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
			}
		} else {
			inoutTab = "OUT";

			inLineOn.setVisibility(View.GONE);
			inLineOff.setVisibility(View.VISIBLE);
			outLineOn.setVisibility(View.VISIBLE);
			outLineOff.setVisibility(View.GONE);

			if(ledgerItems.size() == 0) {
				ledgerList.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			} else {
				ledgerList.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Closes with a fade animation, the same as a row selection.
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
