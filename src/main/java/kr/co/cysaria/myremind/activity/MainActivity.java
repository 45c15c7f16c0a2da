package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.t.e.k;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import e.a.a.b.i0;
import app.listeners.RefundListFetcher;
import app.listeners.MainResponseConsumer;
import app.listeners.BaseUserActivity;
import app.listeners.ErrorConsumer;
import app.ledger.adapter.RemindAdapter3;
import app.drag.DragStartListener;
import app.model.CodeEntry;
import app.model.PushInfo;
import app.model.ScheduleEvent;
import app.util.BackPressExitHelper;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.MessageDialog;
import app.util.DropListener;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.ActivityCallback;
import app.util.LoadingDialog;
import app.calendar.view.WeekView;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

	public static final int DEFAULT_CODE = 0;

	public LinearLayout menu1Layout, menu2Layout, menu3Layout, menu4Layout, menu5Layout, menu6Layout, menu7Layout, menu8Layout, menu9Layout, menu10Layout;
	public TextView menu1Text, menu2Text, menu3Text, menu4Text, menu5Text, menu6Text, menu7Text, menu8Text, menu9Text, menu10Text, menu11Text, menu12Text;
	public LinearLayout pinLayout;
	public Button addButton;
	public RelativeLayout headLayout;
	public RelativeLayout headerLayout;
	public ImageView bellIcon, alarmIcon;
	public LinearLayout memoLayout;
	public TextView subtitleText;
	public LinearLayout syncLayout;
	public TextView hintText;
	public LinearLayout listLayout;
	public ImageView menu1Image, headerIconSecond, menu7Image, menu9Image, menu11Image, flagIcon, charImageView, clockView, checkIcon;
	public LinearLayout checkLayout, contentLayout2;
	public ImageView charPhotoView;
	public TextView syncText;
	public RemindAdapter3 remindAdapter;
	public ArrayList<ScheduleEvent> remindItems = new ArrayList<ScheduleEvent>();
	public ArrayList<ScheduleEvent> memoItems = new ArrayList<ScheduleEvent>();
	public ArrayList<ScheduleEvent> ddayItems = new ArrayList<ScheduleEvent>();
	public LinearLayout calendarLayout;
	public TextView dateLabel;
	public RecyclerView remindList;
	public k itemTouchHelper;
	public ViewPager viewPager;
	public ImageView bannerImage, doneIcon;
	public String selectedDate = "";
	public AlertDialog alertDialog;
	public RelativeLayout menuLayout;
	public LinearLayout extraLayout;
	public DrawerLayout drawerLayout;
	public ImageView deleteIcon;
	public MyRemindApplication app;
	public BroadcastReceiver mainReceiver;
	public IntentFilter intentFilter;
	public String dateFormat = "";
	public ArrayList<PushInfo> pushItems = new ArrayList<PushInfo>();
	public LoadingDialog preferenceStore;
	public String pushUpdateFlag = "";
	public boolean isPaid = false;
	public int dayOfWeek;
	public boolean isSubscribed = false;
	public MainPagerAdapter pagerAdapter;
	public String keyword = "";
	public WeekView[] weekViews;
	public int currentPageIndex = 0;
	public HashMap<Integer, String> dateByIndex = new HashMap<>();
	public String lastAction = "";
	public int fontColorValue = 0, memoCount = 0, dDayCount = 0, groupTitleColor = 0, iconTheme = 0, bgIconType = 0, accentColor = 0;
	public int bgColorValue = 0, finishBgColor = 0, checkCount = 0, deleteBackgroundColor = 0, deferBgColor = 0, alarmCount = 0, deleteTextColor = 0;
	public int pinTextColor = 0, chartTextColor = 0, doneCount = 0;
	public String diaryStart = "";
	public String diaryEnd = "";
	public int diaryStartIdx = 0, diaryEndIdx = 0;
	public boolean animateCharts = true;
	public Button timeTrackerButton, habitButton;
	public RelativeLayout proBannerLayout, proBannerLayoutTwo, proBannerLayoutThree;
	public ImageView arrowIcon, calendarIcon, settingIcon;
	public LinearLayout habitLayout;
	public ImageView searchIcon;
	public TextView countText;
	public LinearLayout bottomLayout;
	public ImageView closeIcon;
	public TextView reminderText;
	public int holidayCount = 0;
	public ArrayList<CodeEntry> checkItems = new ArrayList<>();
	public Button datePrevButton, dateNextButton;
	public int  pendingRefresh = 0;
	public MessageDialog adapterHolder;
	public int pendingDelete = 0;
	public e.a.a.c.e_2 loadDisposable;
	public int dateNotiTypeValue = 0;
	public ConsentInformation consentInfo;
	public ConsentForm consentForm;

	/**
	 * Bound to the main looper, so every case below runs on the UI thread, including the database
	 * writes, and may touch views directly. What arg1, arg2 and obj hold differs per code, as each
	 * case reads them.
	 */
	public Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			int position = 0;
			int idx = 0;
			
			switch (msg.what) {
			// Sets check status 1. A "SECTION" row is addressed by arg2; any other row, including
			// a null obj, is addressed by the idx in arg1.
			case 2000:
				idx = msg.arg1;
				int pos = msg.arg2;
				String gubun = StringUtil.nvl((String)msg.obj);

				if(gubun.equals("SECTION")){
					dbManager.setRemindSectionCheck(pos, 1, StringUtil.dtCurrent());
				}else{
					dbManager.setRemindCheck(idx, 1, StringUtil.dtCurrent());
				}
				listReload();
				widgetUpdate();
				break;
			// Same addressing as 2000 with status 2. The status-bar notification is redrawn only
			// while at least one schedule still needs it, and the pager is rebuilt after the list.
			case 2001:
				idx = msg.arg1;
				int pos2 = msg.arg2;
				gubun = StringUtil.nvl((String)msg.obj);
				
				if(gubun.equals("SECTION")){
					dbManager.setRemindSectionCheck(pos2, 2, StringUtil.dtCurrent());
				}else{
					dbManager.setRemindCheck(idx, 2, StringUtil.dtCurrent());
				}

				if(dbManager.getStatusNotiSchCount() > 0){
					StringUtil.showStatusBar(MainActivity.this);
				}
				listReload();
				widgetUpdate();
				initViewPager();
				break;
			// Same addressing with status 0, then the same status-bar, list and pager refresh as
			// 2001.
			case 2002:
				idx = msg.arg1;
				int pos3 = msg.arg2;
				gubun = StringUtil.nvl((String)msg.obj);
				
				if(gubun.equals("SECTION")){
					dbManager.setRemindSectionCheck(pos3, 0, StringUtil.dtCurrent());
				}else{
					dbManager.setRemindCheck(idx, 0, StringUtil.dtCurrent());
				}
				
				if(dbManager.getStatusNotiSchCount() > 0){
					StringUtil.showStatusBar(MainActivity.this);
				}
				listReload();
				widgetUpdate();
				initViewPager();
				break;
			case 2003:
				if (app != null) {
					app.isHabitStatusUpdate = false;
				}
				// arg1 must still index remindItems; a stale position makes get() throw here on
				// the UI thread.
				position = msg.arg1;
				ScheduleEvent item = remindItems.get(position);
				Intent tIntent = new Intent(MainActivity.this, RemindEditActivity.class);
				// SINGLE_TOP with CLEAR_TOP reuses an editor already in the task instead of
				// stacking a second one.
				tIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				tIntent.putExtra("actName", "REMIND");
				tIntent.putExtra("menu", "REMIND");
				tIntent.putExtra("currentDate", selectedDate);
				tIntent.putExtra("remindItem", item);
				// Request code 100 is shared by every editor launch in this handler, so results
				// cannot be told apart by code.
				startActivityForResult(tIntent, 100);
				break;
			case 2004:
				position = msg.arg1;
				// Toggles the pin: "Y" becomes "N"; anything else, null included, becomes "Y".
				String pinYn = StringUtil.nvl((String) msg.obj).equals("Y") ? "N" : "Y";
				dbManager.setPin(position, pinYn);
				listReload();
				widgetUpdate();
				break;
			case 2007:
				position = msg.arg1;
				ScheduleEvent item007 = remindItems.get(position);
				if (item007 != null) {
					showDeleteDialog(MainActivity.this, item007);
				}
				break;
			case 2008:
				position = msg.arg1;
				ScheduleEvent item008 = memoItems.get(position);
				if (item008 != null) {
					showDeleteDialog(MainActivity.this, item008);
				}
				break;
			case 2009:
				position = msg.arg1;
				if (app != null) {
					app.isHabitStatusUpdate = false;
				}
				ScheduleEvent item009 = memoItems.get(position);
				if (item009 != null) {
					Intent intent009 = new Intent(MainActivity.this, RemindEditActivity.class);
					intent009.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent009.putExtra("actName", "MEMO");
					intent009.putExtra("menu", "MEMO");
					intent009.putExtra("currentDate", selectedDate);
					intent009.putExtra("remindItem", item009);
					startActivityForResult(intent009, 100);

				}
				break;
			case 2010:
				position = msg.arg1;
				ScheduleEvent item010 = ddayItems.get(position);
				// Unlike 2007 and 2008, the D-day item is passed on without a null check.
				showDeleteDialog(MainActivity.this, item010);
				break;
			case 2011:
				position = msg.arg1;
				if (app != null) {
					app.isHabitStatusUpdate = false;
				}
				ScheduleEvent item011 = ddayItems.get(position);
				if (item011 != null) {
					Intent intent011 = new Intent(MainActivity.this, RemindEditActivity.class);
					intent011.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent011.putExtra("actName", "DDAY");
					intent011.putExtra("menu", "DDAY");
					intent011.putExtra("currentDate", selectedDate);
					intent011.putExtra("remindItem", item011);
					startActivityForResult(intent011, 100);
				}
				break;
			// Sets status 1 like 2000, but also refreshes the status bar and rebuilds the pager.
			case 2013:
				idx = msg.arg1;
				int pos013 = msg.arg2;
				gubun = StringUtil.nvl((String)msg.obj);

				if(gubun.equals("SECTION")){
					dbManager.setRemindSectionCheck(pos013, 1, StringUtil.dtCurrent());
				}else{
					dbManager.setRemindCheck(idx, 1, StringUtil.dtCurrent());
				}

				if(dbManager.getStatusNotiSchCount() > 0){
					StringUtil.showStatusBar(MainActivity.this);
				}
				listReload();
				widgetUpdate();
				initViewPager();
				break;
			// Only the in-memory item changes. Nothing is written to the database and the list is
			// not reloaded. Every checklist entry whose idx matches takes the new value.
			case 2016: // checklist item of a reminder changed
				position = msg.arg1;
				int item_idx = msg.arg2;
				String check_yn = (String)msg.obj;

				for(int i=0; i<remindItems.get(position).checkItemArr.size(); i++) {
					if(remindItems.get(position).checkItemArr.get(i).idx == item_idx) {
						remindItems.get(position).checkItemArr.get(i).checkYn = check_yn;
					}
				}
				widgetUpdate();
				break;
			case 2020:
				String msgString = getString(R.string.profile_delete_msg);
				AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(MainActivity.this,R.style.AppDialog);
				alertDialogBuilder3
						.setMessage(msgString)
						.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {

							}
						});
				AlertDialog alertDialog3 = alertDialogBuilder3.create();
				alertDialog3.show();
				break;
			// Same in-memory-only update as 2016, applied to memoItems.
			case 2021: // checklist item of a memo changed
				position = msg.arg1;
				item_idx = msg.arg2;
				check_yn = (String)msg.obj;

				for(int i=0; i<memoItems.get(position).checkItemArr.size(); i++) {
					if(memoItems.get(position).checkItemArr.get(i).idx == item_idx) {
						memoItems.get(position).checkItemArr.get(i).checkYn = check_yn;
					}
				}
				widgetUpdate();
				break;
			case 2044:
				position = msg.arg1;
				ScheduleEvent ndItem = remindItems.get(position);
				if (ndItem != null) {
					String scheduleType = dbManager.getCalShapeItem("" + ndItem.schIdx);
					// A schedule with no stored shape is sent to the defer screen as "RECT".
					if (StringUtil.nvl(scheduleType).equals("")) {
						scheduleType = "RECT";
					}
					Intent deferIntent = new Intent(MainActivity.this, NextDeferActivity.class);
					deferIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					deferIntent.putExtra("remindItem", ndItem);
					deferIntent.putExtra("date", selectedDate);
					deferIntent.putExtra("schNotiType", scheduleType);
					startActivity(deferIntent);
				}
				break;
			case 2047:
				position = msg.arg1;
				ScheduleEvent habitItem = remindItems.get(position);
				if (habitItem != null) {
					Intent habitIntent = new Intent(MainActivity.this, HabitDetailActivity.class);
					habitIntent.putExtra("currentDate", selectedDate);
					habitIntent.putExtra("startDate", StringUtil.nvl(habitItem.habitStartDate));
					habitIntent.putExtra("schIdx", habitItem.schIdx);
					habitIntent.putExtra("habitBgColor", StringUtil.nvl(habitItem.data5));
					habitIntent.putExtra("content", StringUtil.nvl(habitItem.content));
					habitIntent.putExtra("type", StringUtil.nvl(habitItem.data11));
					startActivity(habitIntent);
				}
				break;
			case 2062:
				widgetUpdate();
				break;
			// 3000 and 3100 are handled identically.
			case 3000:
				String msgString4 = getString(R.string.share_profile_send);
				StringUtil.showToast(MainActivity.this, msgString4, Toast.LENGTH_SHORT);
				listReload();
				break;
			case 3100:
				msgString4 = getString(R.string.share_profile_send);
				StringUtil.showToast(MainActivity.this, msgString4, Toast.LENGTH_SHORT);
				listReload();
				break;
			case 4000:
				try{
					// Report a finished sync once no push items remain
					if (pushItems.size() <= 0) {
						Message message2 = messageHandler.obtainMessage();
						message2.what = 5000;
						messageHandler.sendMessage(message2);
					}
				}catch(Exception ignored){
				}
				break;
			// Closes the progress dialog and reloads the list after the success toast.
			case 5000:
				msgString4 = getString(R.string.sync_success);
				StringUtil.showToast(MainActivity.this, msgString4, Toast.LENGTH_SHORT);
				dismissProgress(MainActivity.this);
				listReload();
				break;
			case 8000: // delete a synced item
				// The item is turned into a PushInfo carrying the current pushUpdateFlag and
				// passed to remindDelete. A null obj does nothing, with no toast and no reload.
				ScheduleEvent delItem = (ScheduleEvent)msg.obj;
				if(delItem != null) {
					PushInfo remindAlarmLog = new PushInfo();
					remindAlarmLog.menu = delItem.menu;
					remindAlarmLog.pushDate = delItem.eventStartDate;
					remindAlarmLog.serverIdx = delItem.serverIdx;
					remindAlarmLog.pushUpdateFlag = pushUpdateFlag;
					StringUtil.remindDelete(MainActivity.this, dbManager, remindAlarmLog);
					StringUtil.showToast(MainActivity.this, getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);
					listReload();
					widgetUpdate();
					initViewPager();
				}
				break;
			case 20000:
				try {
					SharedPreferences orderPref = getSharedPreferences("orderInfo", Context.MODE_PRIVATE);
					String currentOrderId = orderPref.getString("orderId", "");
					// The fetch is skipped when no order id is stored or it is already "FREE".
					if (StringUtil.nvl(currentOrderId).equals("") || StringUtil.nvl(currentOrderId).equals("FREE")) {
						// 기본값이거나 FREE일 때
					} else {
						MainActivity activity = MainActivity.this;
						// The fetch runs on the io scheduler, and its result is handled by
						// MainResponseConsumer on the main thread.
						activity.loadDisposable = i0.fromCallable(RefundListFetcher.INSTANCE)
								.subscribeOn(e.a.a.m.a_2.io())
								.observeOn(e.a.a.a.b.b_2.mainThread())
								.subscribe(new MainResponseConsumer(activity), ErrorConsumer.INSTANCE);
					}
				} catch (Exception e) {
				}
				break;
			case 20100:
				try {
					JSONObject orderJson = (JSONObject) msg.obj;
					ArrayList arrayList = new ArrayList();
					// If parsing fails partway, the ORDER_IDs read so far are still compared
					// below.
					try {
						JSONArray listArray = orderJson.getJSONArray("LIST");
						for (int i = 0; i < listArray.length(); i++) {
							JSONObject orderItem = listArray.getJSONObject(i);
							String orderId = JsonUtil.getString(orderItem, "ORDER_ID");
							arrayList.add(StringUtil.nvl(orderId));
						}
					} catch (Exception ignored) {
					}
					SharedPreferences orderPref2 = getSharedPreferences("orderInfo", Context.MODE_PRIVATE);
					String currentOrderId2 = orderPref2.getString("orderId", "");
					for (int i = 0; i < arrayList.size(); i++) {
						// A match with the stored order id revokes premium. The id becomes "FREE"
						// and the purchase token is cleared, so the 20000 check is skipped from
						// then on.
						if (StringUtil.nvl(currentOrderId2).equals(StringUtil.nvl((String) arrayList.get(i)))) {
							SharedPreferences.Editor editor = orderPref2.edit();
							editor.putString("orderId", "FREE");
							editor.putString("purchaseToken", "");
							// commit() writes synchronously, so the downgrade is stored before any
							// view is touched below.
							editor.commit();
							Log.d("myLog", "프리미엄 거부");
							try {
								proBannerLayout.setVisibility(View.GONE);
								proBannerLayoutTwo.setVisibility(View.GONE);
								proBannerLayoutThree.setVisibility(View.GONE);
								datePrevButton.setVisibility(View.GONE);
								dateNextButton.setVisibility(View.GONE);

								// The static value and the stored preference are both set to 0, so
								// the running session and later launches agree.
								AppSettings.getInstance();
								AppSettings.prevNextMainIcon = 0;
								SharedPreferences prefs = getSharedPreferences("appSetting", Context.MODE_PRIVATE);
								SharedPreferences.Editor editPrefs = prefs.edit();
								editPrefs.putInt("prevNextMainIcon", 0);
								editPrefs.commit();
								// If any of these view calls throws, the rest of this block is
								// skipped, but the preferences above are already saved.
								resetOnResume();
							}catch(Exception e){

							}
							// This break leaves only the for loop. "CHECK OK" below is still
							// logged whether or not an order matched.
							break;
						}
					}
					Log.d("myLog", "CHECK OK");
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	};
}
