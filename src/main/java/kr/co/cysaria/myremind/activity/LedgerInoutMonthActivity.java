/*
 * Shows the ledger entries for the category passed in the intent's inoutIdx, as a list of section
 * headers and entry rows with a running total, optionally filtered by ledger tab, year, filter
 * name and search keyword. onCreate reads the intent extras, applies the theme colours and icons,
 * builds the ledger tabs (skipped in month view) and calls loadDetails. The fields ledgerIdx,
 * year, filterName and searchKeyword hold the current query. Tab taps, the year picker, activity
 * results and the external listeners change them and then call loadDetails, which rebuilds items
 * and refreshes the adapter. Row taps come back from the adapter through messageHandler and open
 * the edit screen, whose OK result triggers another reload.
 */
package kr.co.cysaria.myremind.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LedgerInoutBackListener;
import app.listeners.LedgerInoutFilterMenuListener;
import app.listeners.DatePickerClickListener;
import app.listeners.LedgerInoutMonthBalanceClickListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.LedgerMonthAdapter;
import app.model.PhotoItem;
import app.model.PhotoGroup;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.PinnedSectionListView;

public class LedgerInoutMonthActivity extends BaseActivity {

	public RelativeLayout		backLayout;
	public RelativeLayout		moreLayout;
	public RelativeLayout		headLayout;
	
	public ImageView			backImage;
	public ImageView			moreImage;
	public ImageView			characterImage;
	public ImageView			stickerImage;
	public ImageView			myPhotoImage;
	public ImageView			dotImage;
	
	public LinearLayout		dateLayout;
	public LinearLayout		rootLayout;
	public LinearLayout		sumMenuBottomLayout;
	public LinearLayout		listMenuBottomLayout;
	public LinearLayout		sumMenuLayout;
	public LinearLayout		titleLayout;
	public LinearLayout		emptyLayout;
	public LinearLayout		totalLayout;
	public LinearLayout		groupLayout;
	public LinearLayout		stickerLayout;
	public LinearLayout		tabLayout;
	
	public TextView			titleText;
	public TextView			emptyText;
	public TextView			totalText;
	public TextView			sumMenuText;
	public TextView			listMenuText;
	public TextView			dateText;
	
	public HorizontalScrollView	groupScrollView;
	
	public ImageView			dateImage;
	
	public PinnedSectionListView listView;
	public LedgerMonthAdapter 	adapter;
	/**
	 * Flat list given to the adapter: header rows (itemType 0) and entry rows (itemType 1),
	 * cleared and rebuilt on every loadDetails call.
	 */
	public ArrayList<PhotoGroup> items = new ArrayList<PhotoGroup>();

	public PopupWindow 		popupWindow;

	public MyRemindApplication application;
	
	/**
	 * Index 0 selects the white back and more icons; any other value selects the dark ones.
	 */
	public int					topBgIconIndex = 0;
	/**
	 * Index 0 selects the white expand arrow beside the year; any other value selects the dark
	 * one.
	 */
	public int					bgIconIndex = 0;
	
	public RemindDao			database;

	/**
	 * Forwarded as the currentDate extra when an entry is opened for editing.
	 */
	public String				currentDate = "";

	/**
	 * data20 value of the most recent section header while loadDetails builds items.
	 */
	public String				lastGroupDate = "";
	
	/**
	 * 0 means the total tab, with no single ledger selected; otherwise the idx of the chosen
	 * ledger, passed straight to the detail query.
	 */
	public int					ledgerIdx = 0;
	
	/**
	 * True hides the tabs, year selector and group strip, and leaves the last-view preference
	 * untouched.
	 */
	public boolean				isMonthView = false;

	public String 		inoutIdx = "";
	public String 		inoutName = "";

	public String 		startDate = "";
	public String 		endDate = "";
	public String 		date = "";
	/**
	 * Year from date, passed to the query and shown in dateText; changed only through
	 * dateSetListener.
	 */
	public int  		year = 0;

	public String 		filterName = "";
	public String 		searchKeyword = "";

	/**
	 * pointColor, fontColor and topBgColor are parsed once in onCreate and reused by
	 * buildGroupTabs to colour and highlight tabs.
	 */
	public int					pointColor = 0;
	public int					fontColor = 0;
	public int					topBgColor = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inout_ledger_month);

		application = (MyRemindApplication) getApplication();
		
		Intent		intent = getIntent();

		// Missing string extras come back as null; inoutName goes through nvl for the title and
		// date falls back to today further down.
		startDate = intent.getStringExtra("startDate");
		endDate = intent.getStringExtra("endDate");
		ledgerIdx = intent.getIntExtra("ledgerIdx",0);
		inoutIdx = intent.getStringExtra("inoutIdx");
		inoutName = intent.getStringExtra("inoutName");
		date = intent.getStringExtra("date");
		isMonthView = intent.getBooleanExtra("month", false);

		// Only outside month view is "month" recorded under inoutInfo in the ledgerLastViewPage
		// preferences; commit writes it synchronously.
		if(!isMonthView){
			SharedPreferences sf = getSharedPreferences("ledgerLastViewPage", 0);
			SharedPreferences.Editor editor = sf.edit();
			editor.putString("inoutInfo", "month");
			editor.commit();
		}
		
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		backImage = (ImageView) findViewById(R.id.iv_back);
		emptyText = (TextView) findViewById(R.id.tv_empty);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		listView = (PinnedSectionListView) findViewById(R.id.lv_info);
		totalLayout = (LinearLayout) findViewById(R.id.ll_total);
		totalText = (TextView) findViewById(R.id.tv_total);
		groupScrollView = (HorizontalScrollView) findViewById(R.id.hs_group);
		groupLayout = (LinearLayout) findViewById(R.id.ll_group);
		sumMenuLayout = (LinearLayout) findViewById(R.id.ll_sum_menu);
		sumMenuText = (TextView) findViewById(R.id.tv_sum_menu);
		sumMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_sum_menu_bottom);
		listMenuBottomLayout = (LinearLayout) findViewById(R.id.ll_list_menu_bottom);
		LinearLayout listMenuLayout = (LinearLayout) findViewById(R.id.ll_list_menu);
		listMenuText = (TextView) findViewById(R.id.tv_list_menu);
		tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
		dateLayout = (LinearLayout) findViewById(R.id.ll_date);
		dateText = (TextView) findViewById(R.id.tv_date);
		dateImage = (ImageView) findViewById(R.id.iv_date);
		moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
		moreImage = (ImageView) findViewById(R.id.iv_more);
		characterImage = (ImageView) findViewById(R.id.iv_character);
		stickerImage = (ImageView) findViewById(R.id.iv_sticker);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
		dotImage = (ImageView) findViewById(R.id.iv_dot);

		listView.initShadow(false);

		database = new RemindDao(this);

		titleText.setText(ReminderUtils.nvl(inoutName));
		
		ReminderUtils.paymentCheck(this);
		
		// The adapter gets messageHandler so its rows can post message 2051 back here. The last
		// argument is computed once from the incoming ledgerIdx, and later tab changes do not
		// update it.
		adapter = new LedgerMonthAdapter(this, items, messageHandler,ledgerIdx == 0);

		listView.setAdapter(adapter);

		// getInstance's return value is ignored; the colours are read from static fields and must
		// be strings Color.parseColor accepts, such as #RRGGBB.
		AppSettings.getInstance();
		topBgColor = Color.parseColor(AppSettings.topBgColor);
		AppSettings.getInstance();
		int topFontColor = Color.parseColor(AppSettings.topFontColor);
		AppSettings.getInstance();
		int bgColor = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();
		fontColor = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();
		pointColor = Color.parseColor(AppSettings.pointColor);
		AppSettings.getInstance();
		int lineColor = Color.parseColor(AppSettings.lineColor);
		AppSettings.getInstance();
		int titleLineColor = Color.parseColor(AppSettings.titleLineColor);

		AppSettings.getInstance();
		int statusBarFontColor = AppSettings.statusBarFontColor;

		AppSettings.getInstance();
		topBgIconIndex = AppSettings.topBgIcon;
		AppSettings.getInstance();
		bgIconIndex = AppSettings.bgIcon;

		AppSettings.getInstance();
		AppSettings.getInstance();

		// On API 30 and up the status bar icon tone is set through WindowInsetsController, on
		// older versions through system UI flags. statusBarFontColor 1 requests dark icons on a
		// light bar. Any exception is swallowed, so the bar keeps its default look.
		try{
			int sdk = Build.VERSION.SDK_INT;
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			if (sdk >= Build.VERSION_CODES.R) {
				WindowInsetsController ic = getWindow().getDecorView().getWindowInsetsController();
				if (statusBarFontColor == 1) {
					ic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					ic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			} else {
				if (statusBarFontColor == 1) {
					getWindow().getDecorView().setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}

		}catch(Exception e){}
		
		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);
		
		// The casts only succeed when the layout background is a GradientDrawable; otherwise the
		// colour step is silently skipped.
		try{
			GradientDrawable draw = (GradientDrawable) stickerLayout.getBackground();
			draw.setColor(bgColor);
		}catch(Exception e){}
		
		try{
			GradientDrawable draw = (GradientDrawable) titleLayout.getBackground();
			draw.setColor(titleLineColor);
		}catch(Exception e){}

		ReminderUtils.setFontTypeBold(LedgerInoutMonthActivity.this,titleText);
		StringUtil.setFontType(LedgerInoutMonthActivity.this,emptyText);
		StringUtil.setFontType(LedgerInoutMonthActivity.this,sumMenuText);
		ReminderUtils.setFontTypeBold(LedgerInoutMonthActivity.this,listMenuText);
		StringUtil.setFontType(LedgerInoutMonthActivity.this,totalText);
		ReminderUtils.setFontTypeBold(LedgerInoutMonthActivity.this,dateText);
		
		titleText.setTextColor(topFontColor);

		emptyText.setTextColor(fontColor);

		sumMenuText.setTextColor(fontColor);

		listMenuText.setTextColor(fontColor);
		
		if(topBgIconIndex == 0){
			backImage.setImageResource(R.drawable.back_w);
			moreImage.setImageResource(R.drawable.more_w);
		}else{
			backImage.setImageResource(R.drawable.back);
			moreImage.setImageResource(R.drawable.more);
		}
		
		if(bgIconIndex == 0){
			dateImage.setImageResource(R.drawable.expand_more_w);
		}else{
			dateImage.setImageResource(R.drawable.expand_more);
		}
		
		myPhotoImage.setVisibility(View.GONE);
		characterImage.setVisibility(View.GONE);

		// stickerType "S" shows the sticker and hides the dot, "D" shows the dot and hides the
		// sticker, and any other value, null included, hides both.
		AppSettings.getInstance();
		if(ReminderUtils.nvl(AppSettings.stickerType).equals("S")){
			dotImage.setVisibility(View.GONE);
			AppSettings.getInstance();
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.stickerName));
		}else{
			AppSettings.getInstance();
			if(ReminderUtils.nvl(AppSettings.stickerType).equals("D")){
				stickerImage.setVisibility(View.GONE);
				AppSettings.getInstance();
				dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.stickerName));
			}else{
				dotImage.setVisibility(View.GONE);
				stickerImage.setVisibility(View.GONE);
			}
		}

		sumMenuBottomLayout.setBackgroundColor(topBgColor);
		
		listMenuBottomLayout.setBackgroundColor(topBgColor);

		// A null or empty date falls back to today; only its year is used from here on.
		if(ReminderUtils.nvl(date).equals("")){
			date = StringUtil.currentDate();
		}

		Calendar cal = ReminderUtils.getDateCal(date);

		year = cal.get(Calendar.YEAR);

		dateText.setText(""+year);

		// Tabs are built before loadDetails because, with at most one ledger, buildGroupTabs may
		// set ledgerIdx, which the first query must use.
		if(!isMonthView){
			buildGroupTabs();

			tabLayout.setVisibility(View.VISIBLE);
		}else{
			groupScrollView.setVisibility(View.GONE);
			tabLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
		}

		// Needs adapter, year and ledgerIdx in place, so it must stay after the steps above.
		loadDetails();


		// Each listener gets the activity itself, so it can read and change the public fields and
		// call loadDetails.
		backLayout.setOnClickListener(new LedgerInoutBackListener(this));

		moreLayout.setOnClickListener(new LedgerInoutFilterMenuListener(this));
		
		dateLayout.setOnClickListener(new DatePickerClickListener(this));

		sumMenuLayout.setOnClickListener(new LedgerInoutMonthBalanceClickListener(this));
	}

	/**
	 * Rebuilds the ledger tab strip. With zero or one ledger no tabs are added. Otherwise a total
	 * tab tagged 0 comes first, then one tab per ledger tagged with its idx. Tapping a tab sets
	 * ledgerIdx, reloads and recolours each tab by comparing its tag with the selection.
	 */
	public final void buildGroupTabs(){
		// Clears earlier tabs so that calls from the year picker don't add duplicates.
		groupLayout.removeAllViews();
		
		try{
			AppSettings.getInstance();
			int colorInt = Color.parseColor("#77" + AppSettings.pointColor.substring(1, AppSettings.pointColor.length()));
			
		}catch(Exception e){}

		int count = database.getLedgerCount();

		if(count == 0 || count == 1){
			// With at most one ledger no tabs are shown; the only ledger is selected
			final ArrayList<PhotoItem> details = database.getLedgerList("",false);

			// With zero ledgers the list is empty and ledgerIdx keeps its current value.
			if(details.size() > 0){
				ledgerIdx = details.get(0).idx;
				String ledgerStr = details.get(0).data3;
			}

		}else{
			final ArrayList<PhotoItem> details = database.getLedgerList("",false);

			// The first inflated item is the total tab; it alone shows its left spacer.
			View v = getLayoutInflater().inflate(R.layout.ledger_group_item, null);

			TextView groupText = (TextView) v.findViewById(R.id.tv_group);
			LinearLayout leftLayout = (LinearLayout) v.findViewById(R.id.ll_left);
			LinearLayout rightLayout = (LinearLayout) v.findViewById(R.id.ll_right);
			ImageView imageView = (ImageView) v.findViewById(R.id.iv_group);
			LinearLayout touchLayout = (LinearLayout) v.findViewById(R.id.ll_group_touch);

			leftLayout.setVisibility(View.VISIBLE);
			
			StringUtil.setFontType(LedgerInoutMonthActivity.this,groupText);

			groupText.setText(getResources().getString(R.string.ledger_cal_total));
			groupText.setTextColor(pointColor);
			// Tag 0 marks the total tab, matching ledgerIdx 0; it starts highlighted in
			// pointColor.
			groupText.setTag(0);
			try {
				GradientDrawable gd = (GradientDrawable) imageView.getBackground();
				gd.setColor(topBgColor);
			} catch (Exception e) {
			}
			touchLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					ledgerIdx = 0;
					
					loadDetails();

					try {
						for (int i = 0; i < groupLayout.getChildCount(); i++) {
							View v = groupLayout.getChildAt(i);
							TextView groupText = (TextView) v.findViewById(R.id.tv_group);

							if(groupText.getTag() != null){
								// Tags are Integers, so the cast unboxes them for comparison with
								// 0; children with no tag are left alone.
								if((Integer)groupText.getTag() == 0){
									groupText.setTextColor(pointColor);
								}else{
									groupText.setTextColor(fontColor);
								}
							}
						}
					}catch(Exception e){}
				}
			});

			groupLayout.addView(v);			

			for (int i = 0; i < details.size(); i++) {
				v = getLayoutInflater().inflate(R.layout.ledger_group_item, null);
				groupText = (TextView) v.findViewById(R.id.tv_group);
				leftLayout = (LinearLayout) v.findViewById(R.id.ll_left);
				rightLayout = (LinearLayout) v.findViewById(R.id.ll_right);
				imageView = (ImageView) v.findViewById(R.id.iv_group);
				touchLayout = (LinearLayout) v.findViewById(R.id.ll_group_touch);

				StringUtil.setFontType(LedgerInoutMonthActivity.this,groupText);

				groupText.setText(details.get(i).data3);

				groupText.setTextColor(fontColor);

				try {
					// mutate gives each tab its own drawable, so setting one ledger's colour from
					// data7 doesn't recolour the others. A data7 that fails to parse leaves the
					// default colour.
					GradientDrawable gd = (GradientDrawable) imageView.getBackground().mutate();
					gd.setColor(Color.parseColor(details.get(i).data7));
				} catch (Exception e) {
				}
				// Copies the loop index into a final local the click listener can capture.
				final int cnt = i;
				groupText.setTag(details.get(i).idx);
				touchLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ledgerIdx = details.get(cnt).idx;
						
						loadDetails();

						try {
							for (int i = 0; i < groupLayout.getChildCount(); i++) {
								View v = groupLayout.getChildAt(i);
								TextView groupText = (TextView) v.findViewById(R.id.tv_group);
								
								if(groupText.getTag() != null){
									// The highlighted tab is the one whose tag equals the tapped
									// ledger's idx; all others get fontColor.
									if((Integer)groupText.getTag() == details.get(cnt).idx){
										groupText.setTextColor(pointColor);
									}else{
										groupText.setTextColor(fontColor);
									}
								}
							}
						}catch(Exception e){}
					}
				});

				groupLayout.addView(v);
			}

			// Restores the highlight for a ledger preselected through the intent. For example,
			// ledgerIdx 7 colours the tab tagged 7 with pointColor and turns the total tab to
			// fontColor. When ledgerIdx is 0, the total tab keeps its initial highlight.
			if(ledgerIdx > 0) {
				try {
					for (int i = 0; i < groupLayout.getChildCount(); i++) {
						TextView childText = (TextView) groupLayout.getChildAt(i).findViewById(R.id.tv_group);

						if(childText.getTag() != null){
							if((Integer)childText.getTag() == ledgerIdx){
								childText.setTextColor(pointColor);
							}else{
								childText.setTextColor(fontColor);
							}
						}
					}
				}catch(Exception e){}
			}
		}
	}
	
	/**
	 * Runs the detail query with the current ledger, year, filter and keyword, sums the data9
	 * amounts into totalText, and turns the result into header and entry rows for the adapter.
	 */
	public final void loadDetails(){
		items.clear();
		
		ArrayList<PhotoGroup> groups = database.getLedgerDetailList_Filter(startDate, endDate, ledgerIdx, isMonthView, "INOUT", inoutIdx, year, 0, filterName, searchKeyword);

		if(groups.size() > 0){
			double totalAmt = 0;

			for(int i =0;i <groups.size();i++){
				// Blank or null amounts add nothing to the total; any other data9 must parse as a
				// double.
				if(ReminderUtils.nvl(groups.get(i).data9).equals("")){

				}else{
					totalAmt += Double.parseDouble(groups.get(i).data9);
				}
			}

			try {
				// "#.##" keeps at most two decimals and drops trailing zeros, e.g. 1234.567
				// becomes "1234.57" and 1200.0 becomes "1200", before toMoneyFormat adds grouping.
				DecimalFormat myFormatter = new DecimalFormat("#.##");
				String s = myFormatter.format(totalAmt);
				
				totalText.setText(getResources().getString(R.string.ledger_total) + " " + StringUtil.toMoneyFormat(s));
				totalLayout.setVisibility(View.VISIBLE);
			} catch(Exception e) {

			}
		}else {
			totalText.setText(getResources().getString(R.string.ledger_total) + " 0");
			if(isMonthView){
				totalLayout.setVisibility(View.GONE);
			}
		}
		
		// Insert a section header before each run of entries sharing the same data20 value
		for(int i =0;i < groups.size();i++){
			// Only adjacent rows are compared, so the query must return rows ordered by data20.
			// For example, data20 values A, A, B give five items: header A, row, row, header B,
			// row. A value that reappears later gets a second header.
			if(i == 0){
				lastGroupDate = groups.get(i).data20;

				PhotoGroup group = new PhotoGroup();

				group.itemType = 0;
				group.data20 = lastGroupDate;

				items.add(group);

				groups.get(i).itemType = 1;
				items.add(groups.get(i));
			}else{
				if(ReminderUtils.nvl(lastGroupDate).equals(groups.get(i).data20)) {
					groups.get(i).itemType = 1;
					items.add(groups.get(i));
				}else{					
					lastGroupDate = groups.get(i).data20;

					PhotoGroup group = new PhotoGroup();

					group.itemType = 0;
					group.data20 = lastGroupDate;

					items.add(group);

					groups.get(i).itemType = 1;
					items.add(groups.get(i));
				}
			}
		}

		// Gives the rebuilt list to the adapter before notifying it, so the pinned list redraws
		// from the new rows.
		adapter.setMultiItemArr(items);
		adapter.notifyDataSetChanged();

		// items is empty exactly when the query returned no rows, since each row adds at least
		// itself.
		if(items.size() == 0){
			emptyText.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			emptyText.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}		
		
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// The payment check runs again on every resume, not only at creation.
		ReminderUtils.paymentCheck(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results leave the list as it is.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 100 is the request code used when opening LedgerDetailEditActivity. After an
				// edit the list reloads, and the application flags tell other ledger screens to
				// reload too.
				case 100:
					loadDetails();
					if(application != null){
						application.isLedgerMonthUpdate = true;
						application.isLedgerInoutReload = true;
						application.isLedgerInoutBalanceReload = true;
					}
					break;
				// 200 carries a search keyword; a missing keyword becomes an empty string, which
				// loadDetails passes to the query as is. It expects a result Intent.
				case 200:
					searchKeyword = ReminderUtils.nvl(data.getStringExtra("keyword"));
					loadDetails();
					break;
			}
		}
	}
	
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread and can read items and
	 * start activities.
	 */
	public Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			go : switch (msg.what) {
				case 2051: // open the tapped entry for editing
					
					// arg1 is an index into items, which counts header rows as well as entry rows.
					int pos = msg.arg1;

					if(items.get(pos) == null){
						break go;
					}

					// This local shadows the field: it is the tapped row's own data3, and if data3
					// doesn't parse as an int it stays 0.
					int ledgerIdx = 0;

					try{
						ledgerIdx = Integer.parseInt(items.get(pos).data3);
					}catch(Exception e){}

					Intent i = new Intent(LedgerInoutMonthActivity.this, LedgerDetailEditActivity.class);
					// CLEAR_TOP with SINGLE_TOP reuses an edit screen already on the back stack
					// instead of stacking another.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_SINGLE_TOP);
					i.putExtra("currentDate", currentDate);
					i.putExtra("ledgerIdx", ledgerIdx);
					i.putExtra("ledgerName", items.get(pos).data4);
					i.putExtra("idx", items.get(pos).idx);
					// The result returns to onActivityResult as request 100, which reloads the
					// list.
					startActivityForResult(i, 100);
					
					break go;
			}
		}
	};
	
	/**
	 * Only the picked year is used: date becomes the first of January of that year, the tab
	 * selection goes back to the total, and the filter and keyword are cleared. buildGroupTabs
	 * runs before loadDetails because it may reassign ledgerIdx when there is at most one ledger.
	 */
	public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int the_year, int monthOfYear, int dayOfMonth) {
			year = the_year;
			
			dateText.setText(""+year);

			date = year+"-01-01";
			
			ledgerIdx = 0;

			buildGroupTabs();
			
			filterName = "";
			searchKeyword = "";
			loadDetails();
		}
	};

}
