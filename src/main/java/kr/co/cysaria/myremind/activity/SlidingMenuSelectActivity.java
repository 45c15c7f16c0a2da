/*
 * Shows a list of menu entries and returns the one picked to the activity that started it.
 * onCreate builds menuItems from string resources and binds it to a MenuAdapter together with the
 * main-thread handler made in the constructor. A boolean "quickMenu" intent extra adds extra
 * entries. Tapping a row sends that row's data3 and data4 back as "name" and "flag" with
 * RESULT_OK, then closes with a fade. The four edge layouts get their own click listeners from
 * app.listeners.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.SlidingMenuCloseClickListener;
import app.listeners.SlidingMenuSelectCloseListener;
import app.listeners.SlidingMenuCloseClickListener2;
import app.listeners.SlidingMenuSelectCloseClickListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.MenuAdapter;
import app.model.PhotoItem;
import app.util.ReminderUtils;

import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class SlidingMenuSelectActivity extends BaseActivity {

	/**
	 * The same list is passed to MenuAdapter, and click positions index into it directly, so its
	 * order decides which entry a tapped row returns.
	 */
	public ArrayList<PhotoItem> menuItems = new ArrayList<PhotoItem>();
	public MenuAdapter menuAdapter;
	public Handler handler;

	public LinearLayout topLayout;
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;
	public LinearLayout bottomLayout;

	public TextView titleView;
	public ListView listView;

	public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// "name" carries the row's label, read from a string resource, and "flag" its key such
			// as "GROUP" or "LEDGER_CAL", which the caller can branch on.
			Intent intent = new Intent();
			intent.putExtra("name", menuItems.get(position).data3);
			intent.putExtra("flag", menuItems.get(position).data4);

			// The result is set before finish so the caller receives it; the fade passed after
			// finish replaces the default exit animation.
			setResult(Activity.RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	};

	/**
	 * Bound to the main looper so work posted through it runs on the UI thread; it is built here
	 * so it already exists when onCreate hands it to MenuAdapter.
	 */
	public SlidingMenuSelectActivity() {
		super();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sliding_menu_select);

		// A missing extra reads as false, which leaves out the LEDGER_ADD, SETTING and ALL_CLOSE
		// entries.
		boolean quickMenu = getIntent().getBooleanExtra("quickMenu", false);


		topLayout = (LinearLayout) findViewById(R.id.ll_top);
		leftLayout = (LinearLayout) findViewById(R.id.ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.ll_right);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.lv_info);

		// Every entry shares the same data1 and data2 tags; only the data3 label and data4 key
		// differ. Each addAndCreateNext call takes menuItems and the entry just filled, and
		// returns the object filled next.
		PhotoItem item = new PhotoItem();
		item.data1 = "SLIDING_MENU";
		item.data2 = "SLIDING_MENU_SETTING";
		item.data3 = getResources().getString(R.string.group_list);
		item.data4 = "GROUP";

		PhotoItem item1 = LogUtil.addAndCreateNext(menuItems, item);
		item1.data1 = "SLIDING_MENU";
		item1.data2 = "SLIDING_MENU_SETTING";
		item1.data3 = getResources().getString(R.string.memo_list);
		item1.data4 = "MEMO";

		PhotoItem item2 = LogUtil.addAndCreateNext(menuItems, item1);
		item2.data1 = "SLIDING_MENU";
		item2.data2 = "SLIDING_MENU_SETTING";
		item2.data3 = getResources().getString(R.string.dday_list);
		item2.data4 = "DDAY";

		PhotoItem item3 = LogUtil.addAndCreateNext(menuItems, item2);
		item3.data1 = "SLIDING_MENU";
		item3.data2 = "SLIDING_MENU_SETTING";
		item3.data3 = getResources().getString(R.string.calendar_menu);
		item3.data4 = "CALENDAR";

		PhotoItem item4 = LogUtil.addAndCreateNext(menuItems, item3);
		item4.data1 = "SLIDING_MENU";
		item4.data2 = "SLIDING_MENU_SETTING";
		item4.data3 = getResources().getString(R.string.search);
		item4.data4 = "SEARCH";

		PhotoItem item5 = LogUtil.addAndCreateNext(menuItems, item4);
		item5.data1 = "SLIDING_MENU";
		item5.data2 = "SLIDING_MENU_SETTING";
		item5.data3 = getResources().getString(R.string.ledger_main);
		item5.data4 = "LEDGER";

		// The last object of the first chain is added directly, ahead of the optional LEDGER_ADD
		// entry.
		menuItems.add(item5);

		if (quickMenu) {
			PhotoItem item6 = new PhotoItem();
			item6.data1 = "SLIDING_MENU";
			item6.data2 = "SLIDING_MENU_SETTING";
			item6.data3 = getResources().getString(R.string.ledger_detail_edit_title);
			item6.data4 = "LEDGER_ADD";

			menuItems.add(item6);
		}

		// A second chain starts from a fresh object after the optional entry; its last object is
		// added directly below.
		PhotoItem item7 = new PhotoItem();
		item7.data1 = "SLIDING_MENU";
		item7.data2 = "SLIDING_MENU_SETTING";
		item7.data3 = getResources().getString(R.string.ledger_cal_title);
		item7.data4 = "LEDGER_CAL";

		PhotoItem item8 = LogUtil.addAndCreateNext(menuItems, item7);
		item8.data1 = "SLIDING_MENU";
		item8.data2 = "SLIDING_MENU_SETTING";
		item8.data3 = getResources().getString(R.string.today_diary_title);
		item8.data4 = "TODAY_DIARY";

		PhotoItem item9 = LogUtil.addAndCreateNext(menuItems, item8);
		item9.data1 = "SLIDING_MENU";
		item9.data2 = "SLIDING_MENU_SETTING";
		item9.data3 = getResources().getString(R.string.color_setting);
		item9.data4 = "THEMA";

		PhotoItem item10 = LogUtil.addAndCreateNext(menuItems, item9);
		item10.data1 = "SLIDING_MENU";
		item10.data2 = "SLIDING_MENU_SETTING";
		item10.data3 = getResources().getString(R.string.widget_setting);
		item10.data4 = "WIDGER";

		menuItems.add(item10);


		// In quick-menu mode SETTING is added, then ALL_CLOSE, in that order after WIDGER.
		if (quickMenu){
			PhotoItem item13 = new PhotoItem();
			item13.data1 = "SLIDING_MENU";
			item13.data2 = "SLIDING_MENU_SETTING";
			item13.data3 = getResources().getString(R.string.setting_title);
			item13.data4 = "SETTING";

			menuItems.add(item13);
		}

		if (quickMenu){
			PhotoItem item13 = new PhotoItem();
			item13.data1 = "SLIDING_MENU";
			item13.data2 = "SLIDING_MENU_SETTING";
			item13.data3 = getResources().getString(R.string.item_all_close);
			item13.data4 = "ALL_CLOSE";

			menuItems.add(item13);
		}

		// The adapter is built only after every entry has been added to the list.
		menuAdapter = new MenuAdapter(SlidingMenuSelectActivity.this, menuItems, handler);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(itemClickListener);

		topLayout.setOnClickListener(new SlidingMenuCloseClickListener(this));
		leftLayout.setOnClickListener(new SlidingMenuSelectCloseListener(this));
		rightLayout.setOnClickListener(new SlidingMenuCloseClickListener2(this));
		bottomLayout.setOnClickListener(new SlidingMenuSelectCloseClickListener(this));

		ReminderUtils.setFontTypeBold(this,titleView);

	}

	@Override
	public void onPause(){
		super.onPause();


	}

	/**
	 * No result is set on this path, so the caller gets RESULT_CANCELED. Passing 0, 0 turns off
	 * the exit animation, unlike the fade used when a row is picked.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(0, 0);
	}
}
