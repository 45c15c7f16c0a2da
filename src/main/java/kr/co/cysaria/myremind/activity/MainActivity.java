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

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import io.reactivex.rxjava3.core.Observable;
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
import app.util.ReminderUtils;
import app.calendar.view.WeekView;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

import org.json.JSONArray;
import org.json.JSONObject;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import app.listeners.MainRemindDeleteClickListener;
import app.listeners.MainDialogDismissListener;
import app.listeners.MainRemindDeleteListener;
import app.listeners.MainDismissListener;
import app.listeners.MainMemoDeleteListener;
import app.listeners.MainMemoDeleteListener2;
import app.listeners.MainDismissListener2;
import app.listeners.MainDialogDismissListener2;
import app.listeners.MainDrawerCloseTask;
import app.listeners.MainRemindDeleteListener2;
import app.listeners.RemindDeleteClickListener6;
import app.listeners.MainDismissListener3;
import app.listeners.MainRemindDeleteListener3;
import app.listeners.RemindDeleteListener5;
import app.listeners.RemindDeleteListener;
import android.app.Activity;
import android.app.NotificationManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import app.util.BackPressExitHelper.BackFinishListener;
import app.model.DiaryRange;
import app.drag.DragStartListener;
import app.util.HolidayDao;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.ump.ConsentRequestParameters;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.listeners.MainCalendarListener;
import app.listeners.NoticeInfoFetcher;
import app.listeners.MainDateResetListener;
import app.listeners.MainRemindAddListener;
import app.listeners.MainTimeViewListener;
import app.listeners.MainHabitDetailListener;
import app.listeners.MainNoOpClickListener;
import app.listeners.MainDrawerOpenListener;
import app.listeners.NoticeResponseConsumer;
import app.listeners.EditGuideOpenClickListener;
import app.listeners.PrevDateClickListener;
import app.listeners.MainNextDateListener;
import app.listeners.MainConsentUpdateListener;
import app.listeners.MainConsentFailureListener;
import app.listeners.MainBroadcastReceiver;
import app.listeners.MainErrorConsumer;
import app.listeners.MainRemindSortLongClickListener;
import app.drag.RemindDragCallback;
import app.model.PhotoItem;
import app.util.DropListener;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.WindowInsetsController;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.ErrorIgnoreConsumer;
import app.listeners.MainDataResultConsumer;
import app.listeners.PaymentSendTask;
import app.util.LogUtil;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Paint;
import java.util.Calendar;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import android.graphics.Typeface;
import android.net.Uri;
import androidx.core.content.res.ResourcesCompat;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import app.like.LikeStateListener;
import app.model.TaskStatistics;
import kr.co.cysaria.myremind.itemtouchhelper.swipe.SwipeLayout;
import kr.co.cysaria.myremind.like.LikeButton;
import kr.co.cysaria.myremind.util.RadiusImageView;
import androidx.viewpager.widget.PagerAdapter;
import app.model.CountRecord;
import java.text.SimpleDateFormat;

public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

	public static final int DEFAULT_CODE = 0;

	public LinearLayout pinLayout;
	public Button addButton;
	public RelativeLayout headLayout;
	public TextView subtitleText;
	public LinearLayout syncLayout;
	public ImageView headerIconSecond, flagIcon, charImageView, clockView, checkIcon;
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
	public ItemTouchHelper itemTouchHelper;
	public ViewPager viewPager;
	public String selectedDate = "";
	public AlertDialog alertDialog;
	public RelativeLayout menuLayout;
	public LinearLayout extraLayout;
	public DrawerLayout drawerLayout;
	public MyRemindApplication app;
	public BroadcastReceiver mainReceiver;
	public String dateFormat = "";
	public ArrayList<PushInfo> pushItems = new ArrayList<PushInfo>();
	public LoadingDialog preferenceStore;
	public String pushUpdateFlag = "";
	public boolean isPaid = false;
	public int dayOfWeek;
	public boolean isSubscribed = false;
	public String keyword = "";
	public int currentPageIndex = 0;
	public HashMap<Integer, String> dateByIndex = new HashMap<>();
	public String lastAction = "";
	public int fontColorValue = 0, memoCount = 0, dDayCount = 0, groupTitleColor = 0, thema_idx = 0, bgIconType = 0, accentColor = 0;
	public int bgColorValue = 0, finishBgColor = 0, checkCount = 0, deleteBackgroundColor = 0, deferBgColor = 0, alarmCount = 0, deleteTextColor = 0;
	public int pinTextColor = 0, chartTextColor = 0, doneCount = 0;
	public String diaryStart = "";
	public String diaryEnd = "";
	public int diaryStartIdx = 0, diaryEndIdx = 0;
	public boolean animateCharts = true;
	public Button timeTrackerButton, habitButton;
	public RelativeLayout quickMenuLayout1, quickMenuLayout2, quickMenuLayout3;
	public ImageView settingIcon;
	public ImageView searchIcon;
	public LinearLayout bottomLayout;
	public ImageView closeIcon;
	public int holidayCount = 0;
	public ArrayList<CodeEntry> checkItems = new ArrayList<>();
	public Button datePrevButton, dateNextButton;
	public int  pendingRefresh = 0;
	public MessageDialog adapterHolder;
	public int pendingDelete = 0;
	public io.reactivex.rxjava3.disposables.Disposable loadDisposable;
	public int dateNotiTypeValue = 0;
	public ConsentInformation consentInfo;
	public ConsentForm consentForm;

	/**
	 * Bound to the main looper, so every case below runs on the UI thread, including the database
	 * writes, and may touch views directly. What arg1, arg2 and obj hold differs per code, as each
	 * case reads them.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper()) {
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
				String gubun = ReminderUtils.nvl((String)msg.obj);

				if(gubun.equals("SECTION")){
					dataManager.setRemindSectionCheck(pos, 1, StringUtil.dtCurrent());
				}else{
					dataManager.setRemindCheck(idx, 1, StringUtil.dtCurrent());
				}
				listReload();
				widgetUpdate();
				break;
			// Same addressing as 2000 with status 2. The status-bar notification is redrawn only
			// while at least one schedule still needs it, and the pager is rebuilt after the list.
			case 2001:
				idx = msg.arg1;
				int pos2 = msg.arg2;
				gubun = ReminderUtils.nvl((String)msg.obj);
				
				if(gubun.equals("SECTION")){
					dataManager.setRemindSectionCheck(pos2, 2, StringUtil.dtCurrent());
				}else{
					dataManager.setRemindCheck(idx, 2, StringUtil.dtCurrent());
				}

				if(dataManager.getStatusNotiSchCount() > 0){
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
				gubun = ReminderUtils.nvl((String)msg.obj);
				
				if(gubun.equals("SECTION")){
					dataManager.setRemindSectionCheck(pos3, 0, StringUtil.dtCurrent());
				}else{
					dataManager.setRemindCheck(idx, 0, StringUtil.dtCurrent());
				}
				
				if(dataManager.getStatusNotiSchCount() > 0){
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
				String pinYn = ReminderUtils.nvl((String) msg.obj).equals("Y") ? "N" : "Y";
				dataManager.setPin(position, pinYn);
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
				gubun = ReminderUtils.nvl((String)msg.obj);

				if(gubun.equals("SECTION")){
					dataManager.setRemindSectionCheck(pos013, 1, StringUtil.dtCurrent());
				}else{
					dataManager.setRemindCheck(idx, 1, StringUtil.dtCurrent());
				}

				if(dataManager.getStatusNotiSchCount() > 0){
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
					String scheduleType = dataManager.getCalShapeItem("" + ndItem.schIdx);
					// A schedule with no stored shape is sent to the defer screen as "RECT".
					if (ReminderUtils.nvl(scheduleType).equals("")) {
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
					habitIntent.putExtra("startDate", ReminderUtils.nvl(habitItem.habitStartDate));
					habitIntent.putExtra("schIdx", habitItem.schIdx);
					habitIntent.putExtra("habitBgColor", ReminderUtils.nvl(habitItem.data5));
					habitIntent.putExtra("content", ReminderUtils.nvl(habitItem.content));
					habitIntent.putExtra("type", ReminderUtils.nvl(habitItem.data11));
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
						Message message2 = mainHandler.obtainMessage();
						message2.what = 5000;
						mainHandler.sendMessage(message2);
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
					ReminderUtils.remindDelete(MainActivity.this, dataManager, remindAlarmLog);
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
					if (ReminderUtils.nvl(currentOrderId).equals("") || ReminderUtils.nvl(currentOrderId).equals("FREE")) {
						// 기본값이거나 FREE일 때
					} else {
						MainActivity activity = MainActivity.this;
						// The fetch runs on the io scheduler, and its result is handled by
						// MainResponseConsumer on the main thread.
						activity.loadDisposable = Observable.fromCallable(RefundListFetcher.INSTANCE)
								.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
								.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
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
							arrayList.add(ReminderUtils.nvl(orderId));
						}
					} catch (Exception ignored) {
					}
					SharedPreferences orderPref2 = getSharedPreferences("orderInfo", Context.MODE_PRIVATE);
					String currentOrderId2 = orderPref2.getString("orderId", "");
					for (int i = 0; i < arrayList.size(); i++) {
						// A match with the stored order id revokes premium. The id becomes "FREE"
						// and the purchase token is cleared, so the 20000 check is skipped from
						// then on.
						if (ReminderUtils.nvl(currentOrderId2).equals(ReminderUtils.nvl((String) arrayList.get(i)))) {
							SharedPreferences.Editor editor = orderPref2.edit();
							editor.putString("orderId", "FREE");
							editor.putString("purchaseToken", "");
							// commit() writes synchronously, so the downgrade is stored before any
							// view is touched below.
							editor.commit();
							Log.d("myLog", "프리미엄 거부");
							try {
								quickMenuLayout1.setVisibility(View.GONE);
								quickMenuLayout2.setVisibility(View.GONE);
								quickMenuLayout3.setVisibility(View.GONE);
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


    public AlertDialog confirmDialog;


    public RemindDao dataManager;






    public RelativeLayout drawerContainer;



    public LinearLayout contentLayout3;
    public TextView infoText;



    @SuppressWarnings("static-access")
    public Handler deleteHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the toast, widget and list refresh below all happen on the
        // UI thread. Codes 4000 and 5000 run the same steps; any other code is ignored.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 4000:

                    StringUtil.showToast(MainActivity.this, getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

                    try {
                        // The status bar notification is shown again only when at least one
                        // scheduled status notification remains. If the count lookup throws, only
                        // this step is skipped and the refresh still runs.
                        if (dataManager.getStatusNotiSchCount() > 0) {
                            StringUtil.showStatusBar(MainActivity.this);
                        }
                    } catch (Exception e) {

                    }

                    // The widget and list are refreshed first and the loading dialog is closed
                    // last, so it stays up until the views are rebuilt.
                    widgetUpdate();

                    listReload();
                    initViewPager();

                    dismissLoading(MainActivity.this);
                    break;
                case 5000:

                    StringUtil.showToast(MainActivity.this, getResources().getString(R.string.del_success), Toast.LENGTH_SHORT);

                    try {
                        if (dataManager.getStatusNotiSchCount() > 0) {
                            StringUtil.showStatusBar(MainActivity.this);
                        }
                    } catch (Exception e) {

                    }

                    widgetUpdate();

                    listReload();
                    initViewPager();

                    dismissLoading(MainActivity.this);

                    break;

            }
        }

    };

    public Handler resultHandler = new Handler(Looper.getMainLooper()) {
        // Code 2000 clears every key under "paymentSendInfo". Other codes are ignored.
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 2000:

                    /**
                     * Payment 후 Payment Data 삭제
                     */
                    SharedPreferences pref3;
                    SharedPreferences.Editor editor3;

                        pref3 = getSharedPreferences("paymentSendInfo", MODE_PRIVATE);
                        editor3 = pref3.edit();
                        editor3.clear();
                        // commit() writes synchronously, so the cleared data is on disk before the
                        // handler returns.
                        editor3.commit();

                    break;


            }
        }

    };

    public void drawerOpen() {
        drawerLayout.openDrawer(drawerContainer);
    }
    /**
     * Counts rows whose rl_check tag reads "1" and shows the count over the total number of rows.
     * For example, 3 rows with 2 checked show "(2/3)".
     */
    public static void updateCheckCount(MainActivity activity, LinearLayout l_Layout, TextView txt_cnt) {

        int checkCnt = 0;

        try {
            for (int a = 0; a < l_Layout.getChildCount(); a++) {

                RelativeLayout rl_checking = (RelativeLayout) l_Layout.getChildAt(a).findViewById(R.id.rl_check);

                String check;

                // Rows with no tag count as unchecked. Any exception, such as a row without
                // rl_check, leaves the text unchanged.
                if (rl_checking.getTag() != null) {
                    check = ReminderUtils.nvl(rl_checking.getTag().toString());
                    if (check.equals("1"))
                        checkCnt++;
                }
            }

            txt_cnt.setText("(" + checkCnt + "/" + l_Layout.getChildCount() + ")");
        } catch (Exception e) {
        }

    }

    /**
     * Opens the delete confirmation for one event, chosen by event.menu, and stores it in
     * confirmDialog.
     */
    public static void showDeleteDialog(final MainActivity activity, final ScheduleEvent event) {

        if (ReminderUtils.nvl(event.menu).equals("REMIND")) {
            // REMIND DELETE
            boolean detailRepeat = false;
            // Only these four repeat flags get the multi-choice dialog (this one, the next ones,
            // all, or cancel). Any other flag, including null, falls through to the plain
            // two-button confirm.
            if (ReminderUtils.nvl(event.eventFlag).equals("WEEK") || ReminderUtils.nvl(event.eventFlag).equals("DAY") || ReminderUtils.nvl(event.eventFlag).equals("DAY_YEAR") || ReminderUtils.nvl(event.eventFlag).equals("DATE")) {
                detailRepeat = true;
            }

            if (detailRepeat == true) {
                boolean reminderExt = false;
                try {
                    // A non-empty data3 or data6 selects a different set of listeners for the same
                    // four buttons. Null values count as empty through nvl.
                    if (!ReminderUtils.nvl(event.data3).equals("") || !ReminderUtils.nvl(event.data6).equals("")) {
                        reminderExt = true;

                    }
                } catch (Exception e) {
                }
                if (reminderExt == true) {

                    //선택 - 이번일정삭제 / 다음일정삭제 / 모든일정삭제 / 취소
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                    try{
                        // The cast works only when the layout background is a GradientDrawable.
                        // Otherwise the exception is swallowed and the background stays as
                        // inflated.
                        GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    }catch(Exception e){}

                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn_1);
                    ReminderUtils.setFontType(activity, btn_2);
                    ReminderUtils.setFontType(activity, btn_3);
                    ReminderUtils.setFontType(activity, btn_4);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    // Each call replaces confirmDialog, so the field always holds the most
                    // recently shown delete dialog.
                    activity.confirmDialog = builder.create();
                    activity.confirmDialog.show();

                    activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    //Dialog show 후 setting
                    try {
                        // A ColorDrawable of 0 is fully transparent, so only the rounded body
                        // background of the layout shows.
                        activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    }catch(Exception ex){}

                    title.setText(R.string.sch_delete_msg);
                    btn_1.setText(R.string.sch_delete);
                    btn_2.setText(R.string.sch_next_delete);
                    btn_3.setText(R.string.sch_all_delete);
                    btn_4.setText(R.string.cancel);

                    btn_1.setOnClickListener(new MainRemindDeleteClickListener(activity, event));
                    btn_2.setOnClickListener(new MainRemindDeleteListener2(activity, event));
                    btn_3.setOnClickListener(new RemindDeleteClickListener6(activity, event));
                    btn_4.setOnClickListener(new MainDismissListener3(activity));

                } else {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                    TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                    TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                    TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                    LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                    try{
                        GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                        drawable.setColor(Color.parseColor("#ffffff"));
                    }catch(Exception e){}

                    ReminderUtils.setFontType(activity, title);
                    ReminderUtils.setFontType(activity, btn_1);
                    ReminderUtils.setFontType(activity, btn_2);
                    ReminderUtils.setFontType(activity, btn_3);
                    ReminderUtils.setFontType(activity, btn_4);


                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                    builder.setView(layout);
                    activity.confirmDialog = builder.create();
                    activity.confirmDialog.show();

                    activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    //Dialog show 후 setting
                    try {
                        activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    }catch(Exception ex){}

                    title.setText(R.string.sch_delete_msg);
                    btn_1.setText(R.string.sch_delete);
                    btn_2.setText(R.string.sch_next_delete);
                    btn_3.setText(R.string.sch_all_delete);
                    btn_4.setText(R.string.cancel);

                    btn_2.setOnClickListener(new RemindDeleteListener5(activity, event));
                    btn_3.setOnClickListener(new RemindDeleteListener(activity, event));
                    btn_1.setOnClickListener(new MainRemindDeleteListener3(activity, event));
                    btn_4.setOnClickListener(new MainDialogDismissListener(activity));
                }

            } else {
                // 단순 삭제
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

                TextView title = (TextView) layout.findViewById(R.id.tv_title);
                TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
                TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
                TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
                TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
                LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

                try{
                    GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                    drawable.setColor(Color.parseColor("#ffffff"));
                }catch(Exception e){}

                ReminderUtils.setFontType(activity, title);
                ReminderUtils.setFontType(activity, btn_1);
                ReminderUtils.setFontType(activity, btn_2);
                ReminderUtils.setFontType(activity, btn_3);
                ReminderUtils.setFontType(activity, btn_4);


                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
                builder.setView(layout);
                activity.confirmDialog = builder.create();
                activity.confirmDialog.show();

                activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                //Dialog show 후 setting
                try {
                    activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                }catch(Exception ex){}

                // Single events get only OK and Cancel. Buttons 3 and 4 are set to GONE so they
                // take no space.
                title.setText(R.string.del_msg);
                btn_1.setText(R.string.ok);
                btn_2.setText(R.string.cancel);
                btn_3.setVisibility(View.GONE);
                btn_4.setVisibility(View.GONE);

                btn_1.setOnClickListener(new MainRemindDeleteListener(activity, event));
                btn_2.setOnClickListener(new MainDismissListener(activity));
            }
        } else if (ReminderUtils.nvl(event.menu).equals("MEMO")) {
            // MEMO DELETE
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
            TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
            TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
            TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
            LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

            try{
                GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                drawable.setColor(Color.parseColor("#ffffff"));
            }catch(Exception e){}

            ReminderUtils.setFontType(activity, title);
            ReminderUtils.setFontType(activity, btn_1);
            ReminderUtils.setFontType(activity, btn_2);
            ReminderUtils.setFontType(activity, btn_3);
            ReminderUtils.setFontType(activity, btn_4);


            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder.setView(layout);
            activity.confirmDialog = builder.create();
            activity.confirmDialog.show();

            activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            //Dialog show 후 setting
            try {
                activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }catch(Exception ex){}

            title.setText(R.string.del_msg);
            btn_1.setText(R.string.ok);
            btn_2.setText(R.string.cancel);
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);

            btn_1.setOnClickListener(new MainMemoDeleteListener(activity, event));
            btn_2.setOnClickListener(new MainDismissListener2(activity));
        } else if (ReminderUtils.nvl(event.menu).equals("DDAY")) {
            // DDAY DELETE
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.select_dialog, (ViewGroup) activity.findViewById(R.id.popup_root));

            TextView title = (TextView) layout.findViewById(R.id.tv_title);
            TextView btn_1 = (TextView) layout.findViewById(R.id.tv_btn1);
            TextView btn_2 = (TextView) layout.findViewById(R.id.tv_btn2);
            TextView btn_3 = (TextView) layout.findViewById(R.id.tv_btn3);
            TextView btn_4 = (TextView) layout.findViewById(R.id.tv_btn4);
            LinearLayout bodyLay = (LinearLayout) layout.findViewById(R.id.ll_body);

            try{
                GradientDrawable drawable = (GradientDrawable) bodyLay.getBackground();
                drawable.setColor(Color.parseColor("#ffffff"));
            }catch(Exception e){}

            ReminderUtils.setFontType(activity, title);
            ReminderUtils.setFontType(activity, btn_1);
            ReminderUtils.setFontType(activity, btn_2);
            ReminderUtils.setFontType(activity, btn_3);
            ReminderUtils.setFontType(activity, btn_4);


            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialog);
            builder.setView(layout);
            activity.confirmDialog = builder.create();
            activity.confirmDialog.show();

            activity.confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            //Dialog show 후 setting
            try {
                activity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.confirmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }catch(Exception ex){}

            title.setText(R.string.del_msg);
            btn_1.setText(R.string.ok);
            btn_2.setText(R.string.cancel);
            btn_3.setVisibility(View.GONE);
            btn_4.setVisibility(View.GONE);

            btn_1.setOnClickListener(new MainMemoDeleteListener2(activity, event));
            btn_2.setOnClickListener(new MainDialogDismissListener2(activity));
        }
    }

    /**
     * Closes the LoadingDialog if one is held. Any error while closing it is ignored.
     */
    public static void dismissProgress(final MainActivity act) {

        try {
            if (act.preferenceStore != null)
                act.preferenceStore.dismiss();
        } catch (Exception e) {
        }
    }
    /**
     * Shows a message dialog that cannot be cancelled, so only dismissLoading closes it.
     */
    public static void showLoading(final MainActivity act) {

        try {

            String message = act.getResources().getString(R.string.habit_extension_loading_msg);;

            act.adapterHolder = new MessageDialog(act, message);
            act.adapterHolder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            act.adapterHolder.setCancelable(false);
            act.adapterHolder.show();

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no message dialog was created or it is already hidden.
     */
    public static void dismissLoading(final MainActivity act){


        if (act.adapterHolder != null) {
            if(act.adapterHolder.isShowing()) {
                act.adapterHolder.dismiss();
            }
        }


    }

    /**
     * Any existing LoadingDialog is closed first, so preferenceStore refers to at most one shown
     * progress dialog.
     */
    public static void showProgress(final MainActivity act) {

        try {
            if (act.preferenceStore != null)
                act.preferenceStore.dismiss();
        } catch (Exception e) {
        }

        try {

            act.preferenceStore = LoadingDialog.show(act, "", "", true, true, null);

        } catch (Exception e) {
        }
    }

    /**
     * Closes every listed reminder, memo and d-day in storage, then reloads all views.
     */
    public static void closeAllItems(MainActivity activity) {

        // Builds comma-separated id lists. For example, reminder idx 3 and 7 give "3,7", and an
        // empty list leaves the string empty.
        String REMIND_IDS = "";
        String MEMO_IDS = "";

        /**
         * REMIND 설정
         */
        int al_remind_cnt = activity.remindItems.size();
        for(int i = 0; i < al_remind_cnt; i++){

            // A comma is added only after the first id, so the list never starts with a comma.
            if(!ReminderUtils.nvl(REMIND_IDS).equals("")){
                REMIND_IDS += ",";
            }

            REMIND_IDS += activity.remindItems.get(i).idx;

        }

        /**
         * MEMO 설정
         */
        int al_memo_cnt = activity.memoItems.size();
        for(int i = 0; i < al_memo_cnt; i++){

            if(!ReminderUtils.nvl(MEMO_IDS).equals("")){
                MEMO_IDS += ",";
            }

            MEMO_IDS += activity.memoItems.get(i).idx;
        }

        /**
         * DDAY 설정
         */
        int al_dday_cnt = activity.ddayItems.size();
        // D-day ids go into the same list as memo ids. With memo idx 5 and d-day idx 9, MEMO_IDS
        // becomes "5,9".
        for(int i = 0; i < al_dday_cnt; i++){

            if(!ReminderUtils.nvl(MEMO_IDS).equals("")){
                MEMO_IDS += ",";
            }

            MEMO_IDS += activity.ddayItems.get(i).idx;
        }

        // Steps run in order: close in storage, then rebuild the title, pages, list and widget
        // from the updated data.
        activity.dataManager.setItemAllClose(REMIND_IDS, MEMO_IDS);

        activity.updateTitleDate();
        //리스트 초기화
        activity.initViewPager();

        activity.listReload();
        activity.widgetUpdate();

    }

    public static void postDelayedReload(final MainActivity activity){

        try {
            final Runnable runnable = new MainDrawerCloseTask(activity);
            // The drawer-close task runs 500 ms later on mainHandler. If posting throws, nothing is
            // scheduled.
            activity.mainHandler.postDelayed(runnable, 500);
        }catch(Exception e){}
    }

    @Override
    public void backFinish() {

        try {
            // finishAffinity closes every activity in this task below this one as well. If
            // anything here throws, only this activity is finished.
            finishAffinity();
            System.runFinalization();
            // The application stack is cleared only when app was set.
            if (app != null) {
                app.actStackClear();
            }
        } catch (Exception e) {
            finish();
        }

    }


    public TextView emptyText2;







    /**
     * Rebuilds the list rows for selectedDate. Row types: 1 is the header at the top, 3 is a
     * finished item, 4 is the divider placed before the finished items. Color.parseColor throws on
     * a malformed setting, which aborts the reload before any data is read.
     */
    public void listReload() {
        finishBgColor = Color.parseColor(AppSettings.getInstance().finishBgColor);
        checkCount = Color.parseColor(AppSettings.getInstance().restoreBgColor);
        deleteBackgroundColor = Color.parseColor(AppSettings.getInstance().deleteBgColor);
        deferBgColor = Color.parseColor(AppSettings.getInstance().deferBgColor);
        alarmCount = Color.parseColor(AppSettings.getInstance().pinBgColor);
        Color.parseColor(AppSettings.getInstance().finishTextColor);
        Color.parseColor(AppSettings.getInstance().restoreTextColor);
        deleteTextColor = Color.parseColor(AppSettings.getInstance().deleteTextColor);
        Color.parseColor(AppSettings.getInstance().deferTextColor);
        pinTextColor = Color.parseColor(AppSettings.getInstance().pinTextColor);
        chartTextColor = Color.parseColor(AppSettings.getInstance().chartTextColor);
        doneCount = Color.parseColor(AppSettings.getInstance().nextDeferBgColor);
        Color.parseColor(AppSettings.getInstance().nextDeferTextColor);
        remindItems = dataManager.getRemindArr(selectedDate);

        try {
            // If there is no diary info or the lookup throws, the diary fields keep their values
            // from the previous reload rather than being cleared.
            DiaryRange info = dataManager.getDiaryInfo(selectedDate);
            if (info != null) {
                diaryStart = ReminderUtils.nvl(info.diaryStart);
                diaryEnd = ReminderUtils.nvl(info.diaryEnd);
                diaryStartIdx = info.sIdx;
                diaryEndIdx = info.eIdx;
            }
        } catch (Exception ignored) {
        }

        ArrayList<ScheduleEvent> remindItemArr2 = new ArrayList<>();
        ArrayList<ScheduleEvent> remindItemArr3 = new ArrayList<>();

        // items with checkYn 0, 2 or 3 stay in the main list, all others go to the finished section
        for (int i = 0; i < remindItems.size(); i++) {
            if (remindItems.get(i).checkYn != 0 && remindItems.get(i).checkYn != 2 && remindItems.get(i).checkYn != 3) {
                remindItems.get(i).itemType = 3;

                remindItemArr3.add(remindItems.get(i));
            } else {
                if (remindItems.get(i).itemType != 2) {
                    int todoCount = remindItems.get(i).orderNum;
                }
                remindItemArr2.add(remindItems.get(i));
            }
        }
        remindItems.clear();
        remindItems.addAll(remindItemArr2);

        // Finished items are shown in ascending checkDate order. A null checkDate on the left-hand
        // item throws here.
        Collections.sort(remindItemArr3, new CheckDateComparator());

        // The count is reset on every reload, but checkItems keeps its previous list when the
        // holiday database file is absent.
        holidayCount = 0;
        try {
            File f = new File("/data/data/" + getPackageName() + "/holiday_databases/holidayDB");
            if (f.isFile()) {
                HolidayDao dao = new HolidayDao(this);
                this.checkItems = dao.getHolidayDate(this.selectedDate);
                this.holidayCount = this.checkItems.size();
            }
        } catch (Exception ignored) {
        }

        ddayItems = dataManager.getPinDataArr("DDAY");
        try {
            // D-day items for the date are merged with the pinned "DDAY" items, skipping any whose
            // idx is already pinned. Each one is inserted at index 0, so they end up in reverse
            // order ahead of the pinned ones. For example, new [A, B] before pinned [P] gives [B,
            // A, P]. If this step throws, only the pinned list remains.
            ArrayList<ScheduleEvent> ddayItems2 = dataManager.getDdayItemArr(selectedDate);
            ArrayList<ScheduleEvent> ddayItems3 = new ArrayList<>();
            for (int i = 0; i < ddayItems2.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < ddayItems.size(); j++) {
                    if (ddayItems2.get(i).idx == ddayItems.get(j).idx) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    ddayItems3.add(ddayItems2.get(i));
                }
            }
            if (ddayItems3.size() > 0 && ddayItems == null) {
                ddayItems = new ArrayList<>();
            }
            for (int i = 0; i < ddayItems3.size(); i++) {
                ddayItems.add(0, ddayItems3.get(i));
            }
        } catch (Exception ignored) {
        }
        memoItems = dataManager.getPinDataArr("MEMO");

        int chartPos;
        // chartPos stays 0 and no header row is added only when every source is empty.
        if (ddayItems.size() <= 0 && memoItems.size() <= 0 && remindItems.size() <= 0 && remindItemArr3.size() <= 0 && ReminderUtils.nvl(diaryStart).equals("") && ReminderUtils.nvl(diaryEnd).equals("") && holidayCount <= 0) {
            chartPos = 0;
        } else {

            // This is counted before the header is inserted, so the header itself is not included.
            // For example, 2 d-days + 1 memo + 3 open + 1 finished + 0 + 0 diary + 1 holiday = 8.
            chartPos = ddayItems.size() + memoItems.size() + remindItems.size() + remindItemArr3.size() + diaryStartIdx + diaryEndIdx + holidayCount;

            ScheduleEvent item = new ScheduleEvent();
            item.itemType = 1;
            remindItems.add(0, item);

            buildContentLayout2();
        }

        // The divider exists only when there are finished items. It always follows the header,
        // because any finished item also causes the header to be added.
        if (remindItemArr3.size() > 0) {
            ScheduleEvent item = new ScheduleEvent();
            item.itemType = 4;
            remindItems.add(item);
        }
        boolean midText = false;
        for (int i = 0; i < remindItemArr3.size(); i++) {
            if (!midText) {
                // Only the first finished item under the divider is drawn without a top line.
                remindItemArr3.get(i).isTopLine = false;
                midText = true;
            } else {
                remindItemArr3.get(i).isTopLine = true;
            }
            remindItems.add(remindItemArr3.get(i));
        }

        AppSettings.getInstance().remindStartPos = 0;
        AppSettings.getInstance().remindEndPos = 0;
        AppSettings.getInstance().isDrag = false;
        boolean set = false;
        // remindEndPos marks the last row before the divider. With no divider it stays 0.
        for (int i = 0; i < remindItems.size(); i++) {
            if (!set && remindItems.get(i).itemType == 4 && i > 0) {
                AppSettings.getInstance().remindEndPos = i - 1;
                set = true;
            }
        }
        remindAdapter.setRemindItemArr(remindItems, contentLayout2, chartPos);
        remindAdapter.notifyDataSetChanged();

        // The list is empty only when there is nothing at all to show, since otherwise a header
        // row is present.
        if (remindItems.size() == 0) {
            emptyText2.setVisibility(View.VISIBLE);
        } else {
            emptyText2.setVisibility(View.GONE);
        }
        // This is restored after every reload, so a false value set by a caller lasts for a single
        // reload only.
        animateCharts = true;
    }



    /**
     * Loads the consent form and shows it while consent is REQUIRED. Dismissing the form reloads
     * it and checks the status again, so the form keeps coming back until the status changes.
     * Every other status, a load failure or a thrown exception all lead to ad initialization.
     */
    public void loadForm() {
        try {
            UserMessagingPlatform.loadConsentForm(MainActivity.this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                @Override
                public void onConsentFormLoadSuccess(ConsentForm con) {
                    consentForm = con;
                    if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                loadForm();
                            }
                        });
                    } else {
                        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            Log.d("myLog", "U4");
                            initAds();
                        } else if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                            Log.d("myLog", "U5");
                            initAds();
                        } else if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                            Log.d("myLog", "U6");
                            initAds();
                        }
                    }
                }
            }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                @Override
                public void onConsentFormLoadFailure(FormError formError) {
                    Log.d("myLog", "U7->"+formError.getMessage());
                    initAds();
                }
            });
        } catch (Exception e) {
            Log.d("myLog", "U8->"+e.getMessage());
            initAds();
        }
    }

    /**
     * Exceptions from the ads SDK are swallowed so that startup continues without ads.
     */
    public final void initAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d("myLog", "ad init");
                }
            });
        } catch (Exception ignored) {}
    }


    /**
     * Only a paid order id is passed to orderInfoSave. A non-empty lastAction takes
     * priority over today's date.
     */
    public final void resetOnResume() {
        SharedPreferences sf = getSharedPreferences("orderInfo", 0);
        String orderId = sf.getString("orderId", "");
        String purchaseToken = sf.getString("purchaseToken", "");
        if (ReminderUtils.paymentCheck(this)) {
            dataManager.orderInfoSave(orderId, purchaseToken);
        }
        selectedDate = StringUtil.currentDate();
        if (!ReminderUtils.nvl(lastAction).equals("")) {
            selectedDate = lastAction;
        }

        updateTitleDate();
        updateTimeTrackerIcon();
        updateHabitTrackerIcon();
        updatePrevNextIcon();

        dataManager.deletePushInfo();

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This clears every notification currently posted by the app, not just those for the
            // selected date.
            notificationManager.cancelAll();
        } catch (Exception ignored) {}

        StringUtil.showStatusBar(this);

        SharedPreferences pPrefs = getSharedPreferences("pushCidCheck", 0);
        SharedPreferences.Editor dataEditor = pPrefs.edit();
        // commit writes synchronously, so the cleared preferences are on disk before the method
        // returns.
        dataEditor.clear();
        dataEditor.commit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // A missing flag scrolls to the top. A value of 2 scrolls to the last row after
                // 100 ms. Any other value leaves the scroll position unchanged.
                int scrollFlag = data.getIntExtra("scrollFlag", 1);
                listReload();
                initViewPager();
                if (scrollFlag == 1) {
                    remindList.scrollToPosition(0);
                } else if (scrollFlag == 2) {
                    try {
                        mainHandler.postDelayed(new Runnable() {
                            public void run() {
                                remindList.scrollToPosition(remindItems.size() - 1);
                            }
                        }, 100);
                    } catch (Exception ignored) {}
                }
            } else if (requestCode == 200) {
                // selectedDate is overwritten even when the returned date is empty. In that case
                // no reload takes place.
                selectedDate = data.getStringExtra("date");
                if (!ReminderUtils.nvl(selectedDate).equals("")) {
                    listReload();
                    initViewPager();
                }
            } else if (requestCode == 300) {
                // This turns off chart animation for this single reload only.
                animateCharts = false;
                listReload();
            } else if (requestCode == 400) {
                String parseDate = data.getStringExtra("date");
                Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing ledger screen in the task is reused
                // and any activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("date", parseDate);
                startActivity(intent);
            } else if (requestCode == 500) {
                Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (requestCode == 600) {
                int ledgerIdx = data.getIntExtra("idx", 0);
                String ledgerName = data.getStringExtra("name");
                Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("currentDate", selectedDate);
                intent.putExtra("ledgerIdx", ledgerIdx);
                intent.putExtra("ledgerName", ledgerName);
                // This is started with request code 500, so an OK result from the edit screen then
                // opens the ledger main screen.
                startActivityForResult(intent, 500);
            }
        }
    }



    public ImageView dotImage;
    public IntentFilter receiverFilter;
    public TextView profileText;
    public TextView emptyText;
    public LinearLayout bottomBarLayout;
    public ImageView shareIconAlt;
    public LinearLayout contentLayout;
    public TextView dayText;
    public LinearLayout titleTouchLayout;
    public TextView bottomText;
    public LinearLayout navLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (MyRemindApplication)getApplication();

        Intent intent = getIntent();
        lastAction   = intent.getStringExtra("date");

        //notification check
        boolean cInst  = intent.getBooleanExtra("isSplash", false);
        boolean bHome  = intent.getBooleanExtra("isNotiHome", false);
        boolean bHome2  = intent.getBooleanExtra("isNotiLedgerAdd", false);

        String ledgerDate  = intent.getStringExtra("ledgerDate");

        slideMenuLayout11 = (LinearLayout)findViewById(R.id.ll_menu11);
        slideMenuLayout2 = (LinearLayout)findViewById(R.id.ll_menu2);
        slideMenuLayout3 = (LinearLayout)findViewById(R.id.ll_menu3);
        slideMenuLayout4 = (LinearLayout)findViewById(R.id.ll_menu4);
        slideMenuLayout5 = (LinearLayout)findViewById(R.id.ll_menu5);
        LinearLayout header3 = (LinearLayout)findViewById(R.id.ll_profile);
        LinearLayout pinLayout = (LinearLayout)findViewById(R.id.ll_pin);
        syncLayout = (LinearLayout)findViewById(R.id.ll_sync);
        slideMenuLayout9 = (LinearLayout)findViewById(R.id.ll_menu9);
        slideMenuText11 = (TextView)findViewById(R.id.tv_menu11);
        slideMenuText2 = (TextView)findViewById(R.id.tv_menu2);
        slideMenuText3 = (TextView)findViewById(R.id.tv_menu3);
        slideMenuText4 = (TextView)findViewById(R.id.tv_menu4);
        slideMenuText5 = (TextView)findViewById(R.id.tv_menu5);
        profileText = (TextView)findViewById(R.id.tv_profile);
        emptyText = (TextView)findViewById(R.id.tv_pin);
        syncText = (TextView)findViewById(R.id.tv_sync);
        slideMenuText9 = (TextView)findViewById(R.id.tv_menu9);

        bottomBarLayout = (LinearLayout)findViewById(R.id.ll_week_line);
        charPhotoView = (ImageView)findViewById(R.id.iv_my_photo);
        dotImage = (ImageView)findViewById(R.id.iv_dot);

        slideMenuLayout10 = (LinearLayout)findViewById(R.id.ll_menu10);
        slideMenuIcon10 = (ImageView)findViewById(R.id.iv_menu10);
        slideMenuText10 = (TextView)findViewById(R.id.tv_menu10);
        addButton = (Button)findViewById(R.id.bt_add);


        menuLayout = (RelativeLayout)findViewById(R.id.rl_menu);

        headLayout = (RelativeLayout)findViewById(R.id.rl_head);
        charImageView = (ImageView)findViewById(R.id.iv_character);

        shareIconAlt = (ImageView)findViewById(R.id.iv_sticker);
        dayText = (TextView)findViewById(R.id.tv_today);

        checkLayout = (LinearLayout)findViewById(R.id.ll_title);

        dateLabel = (TextView)findViewById(R.id.tv_title);
        titleTouchLayout = (LinearLayout)findViewById(R.id.ll_title_touch);
        emptyText2 = (TextView)findViewById(R.id.tv_empty);
        remindList = (RecyclerView)findViewById(R.id.lv_info);

        RelativeLayout bodyLayout = (RelativeLayout)findViewById(R.id.rl_body);
        contentLayout = (LinearLayout)findViewById(R.id.ll_sticker);
        checkIcon = (ImageView)findViewById(R.id.iv_menu);
        slideMenuIcon11 = (ImageView)findViewById(R.id.iv_menu11);

        slideMenuIcon2 = (ImageView)findViewById(R.id.iv_menu2);
        slideMenuIcon3 = (ImageView)findViewById(R.id.iv_menu3);
        slideMenuIcon4 = (ImageView)findViewById(R.id.iv_menu4);
        slideMenuIcon5 = (ImageView)findViewById(R.id.iv_menu5);
        slideMenuIcon9 = (ImageView)findViewById(R.id.iv_menu9);
        charPhotoView = (ImageView)findViewById(R.id.iv_my_photo);

        slideMenuLayout1 = (LinearLayout)findViewById(R.id.ll_menu1);
        slideMenuIcon1 = (ImageView)findViewById(R.id.iv_menu1);
        slideMenuText1 = (TextView)findViewById(R.id.tv_menu1);
        timeTrackerButton = (Button)findViewById(R.id.bt_time);
        habitButton = (Button)findViewById(R.id.bt_habit);
        slideMenuLayout6 = (LinearLayout)findViewById(R.id.ll_menu6);

        slideMenuIcon6 = (ImageView)findViewById(R.id.iv_menu6);
        slideMenuText6 = (TextView)findViewById(R.id.tv_menu6);
        quickMenuLayout1 = (RelativeLayout)findViewById(R.id.rl_quick1);
        quickMenuLayout2 = (RelativeLayout)findViewById(R.id.rl_quick2);
        quickMenuLayout3 = (RelativeLayout)findViewById(R.id.rl_quick3);

        quickMenuIcon1 = (ImageView)findViewById(R.id.iv_quick1);
        quickMenuIcon2 = (ImageView)findViewById(R.id.iv_quick2);
        quickMenuIcon3 = (ImageView)findViewById(R.id.iv_quick3);

        slideMenuLayout8 = (LinearLayout)findViewById(R.id.ll_menu8);
        slideMenuIcon8 = (ImageView)findViewById(R.id.iv_menu8);
        slideMenuText8 = (TextView)findViewById(R.id.tv_menu8);
        slideMenuLayout7 = (LinearLayout)findViewById(R.id.ll_menu7);
        slideMenuIcon7 = (ImageView)findViewById(R.id.iv_menu7);
        slideMenuText7 = (TextView)findViewById(R.id.tv_menu7);
        datePrevButton = (Button)findViewById(R.id.bt_prev);
        dateNextButton = (Button)findViewById(R.id.bt_next);
        footerLayout = (LinearLayout) findViewById(R.id.ll_bottom_btn);
        extraLayout = (LinearLayout) findViewById(R.id.ll_guide);
        bottomText = (TextView)findViewById(R.id.tv_guide);
        flagIcon = (ImageView)findViewById(R.id.iv_guide);
        LinearLayout bottomTitle = (LinearLayout) findViewById(R.id.ll_guide_line);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerContainer = (RelativeLayout)findViewById(R.id.rl_sliding_menu);
        navLayout = (LinearLayout)findViewById(R.id.ll_slide_root);
        viewPager = (ViewPager)findViewById(R.id.viewPager);

        dataManager = new RemindDao(MainActivity.this);
        isPaid = ReminderUtils.paymentCheck(MainActivity.this);
        setThemaCheck(); //테마를 체크하는 메소드


        if(!isPaid && cInst){ //유료가 아니면
            try {
                // Set tag for under age of consent. false means users are not under age
                // of consent.
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
                consentInfo = UserMessagingPlatform.getConsentInformation(this);
                consentInfo.requestConsentInfoUpdate(this, params,
                        new MainConsentUpdateListener(this),
                        new MainConsentFailureListener(this));
            }catch(Exception ex){
                Log.d("myLog", "U3->" + ex.getMessage()); //에러로그
                initAds();
            }

        }

        remindAdapter = new RemindAdapter3(this, Glide.with(this), this, remindItems, mainHandler, contentLayout2);
        remindList.setHasFixedSize(true);
        remindList.setAdapter(remindAdapter);
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        remindList.setLayoutManager(llm);

        //드래그 드랍 설정 하기
        RemindDragCallback callback = new RemindDragCallback(remindAdapter, this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(remindList);

        //드로잉 테마 설정
        setThema();
        resetOnResume();


        //slidding menu update
        int slidingMenuCnt = dataManager.getSlidingMenuList().size();
        if(slidingMenuCnt == 0){ //데이터가 없을때는 슬라이딩 메뉴 11 개를 insert 하기
            PhotoItem tData = new PhotoItem();
            String titleStr = "";
            String etcStr = "";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";

            //1 그룹 메뉴
            titleStr = "GROUP";
            etcStr = "1";
            tData.data3 = getResources().getString(R.string.group_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //2 메모 메뉴
            titleStr = "MEMO";
            etcStr = "2";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.memo_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //3 디데이 메뉴
            titleStr = "DDAY";
            etcStr = "3";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.dday_list);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //4 캘린더 메뉴
            titleStr = "CALENDAR";
            etcStr = "4";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.calendar_menu);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //5 검색 메뉴
            titleStr = "SEARCH";
            etcStr = "5";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.search);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //6  가계부 메뉴
            titleStr = "LEDGER";
            etcStr = "6";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.ledger_main);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //7  가계부 달력 메뉴
            titleStr = "LEDGER_CAL";
            etcStr = "7";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.ledger_cal_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //8  오늘 일기 메뉴
            titleStr = "TODAY_DIARY";
            etcStr = "8";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.today_diary_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //9  테마 메뉴
            titleStr = "THEMA";
            etcStr = "9";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.color_setting);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //10  위젯 설정 메뉴
            titleStr = "WIDGER";
            etcStr = "10";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.widget_setting);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //11 설정
            titleStr = "SETTING";
            etcStr = "11";
            tData.data1 = "SLIDING_MENU";
            tData.data2 = "SLIDING_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.setting_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
            tData = new PhotoItem();

            //퀵 메뉴: 오늘 일기
            titleStr = "TODAY_DIARY";
            etcStr = "0";
            tData.data1 = "QUICK_MENU";
            tData.data2 = "QUICK_MENU_SETTING";
            tData.data3 = getResources().getString(R.string.today_diary_title);
            tData.data4 = titleStr;
            tData.data5 = etcStr;
            tData.data3 = dataManager.setSinglequoteReplace_String_ACT(tData.data3);
            dataManager.setMultiInfo(tData);
        }

        refreshMenu();
        updateQuickMenu();

        initViewPager();
        viewPageChangeListener();

        try {
            mainReceiver = new MainBroadcastReceiver(this);
            receiverFilter = new IntentFilter();
            receiverFilter.addAction("kr.co.cysaria.myremind.br_main_act_push_receive");
            receiverFilter.addAction("kr.co.cysaria.myremind.br_main_act_reload");
            receiverFilter.addAction("kr.co.cysaria.myremind.br_pwd_check");

            if(receiverFilter != null && mainReceiver != null) LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver, receiverFilter);
        }catch (Exception ex){}

        listReload();

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //화면 너비 기준으로 메뉴 너비 결정하기
        int windowwidth = (int) (getResources().getDisplayMetrics().widthPixels / 1.6f);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerContainer.getLayoutParams();
        params.width = windowwidth;
        drawerContainer.setLayoutParams(params);

        timeTrackerButton.setOnLongClickListener(new MainRemindSortLongClickListener(this));
        charImageView.setOnClickListener(new MainNoOpClickListener(this));
        footerLayout.setOnClickListener(new MainNoOpClickListener(this));
        extraLayout.setOnClickListener(new EditGuideOpenClickListener(this));
        datePrevButton.setOnClickListener(new PrevDateClickListener(this));
        dateNextButton.setOnClickListener(new MainNextDateListener(this));
        titleTouchLayout.setOnClickListener(new MainCalendarListener(this));
        dayText.setOnClickListener(new MainDateResetListener(this));
        addButton.setOnClickListener(new MainRemindAddListener(this));
        timeTrackerButton.setOnClickListener(new MainTimeViewListener(this));
        habitButton.setOnClickListener(new MainHabitDetailListener(this));

        menuLayout.setOnClickListener(new MainDrawerOpenListener(this));

        //안드로이드11 이상에서는 위젯 글자 크기 설정을 한 번만 업데이트 한다.
        if(Build.VERSION.SDK_INT>=30){
            SharedPreferences os11= getSharedPreferences("osVersion11_check", Context.MODE_PRIVATE);
            int osInt = os11.getInt("check", 0); //0 or 1
            if(osInt != 1){
                try {
                    //디데이
                    SharedPreferences numPreferences  = getSharedPreferences("widgetDday", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    //메모
                    SharedPreferences numPreferences  = getSharedPreferences("widgetMemo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    //가계부
                    SharedPreferences numPreferences  = getSharedPreferences("widgetLedger", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit(); // 프리퍼런스 편집기 얻어옴
                    java.util.Map<String, ?> m = numPreferences.getAll(); // 저장된 컬렉션 값 얻어옴
                    java.util.Set<String> keyset = m.keySet(); // 키셋으로 변환함
                    for (String s : keyset) { // 반복문으로 키셋 순회함
                        String keyString = ReminderUtils.nvl(s);
                        if(keyString.indexOf("_fontSize") > -1){
                            e.putInt(s, 2);
                            e.commit();
                        }
                    }

                }catch (Exception e){

                }

                try {
                    SharedPreferences numPreferences  = getSharedPreferences("widgetMainOption", Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = numPreferences.edit();
                    e.putInt("widgetMainFontSize2", 1);
                    e.putInt("widgetMainFontSize1", 1);
                    e.commit();

                }catch (Exception e){

                }

                try {
                    dataManager.lineWidgetTextSizeUpdate(1);
                }catch (Exception e){

                }

                widgetUpdate();//위젯 업데이트

                Log.d("myLog", "text size update");
                SharedPreferences.Editor editor2 =  os11.edit();
                editor2.putInt("check", 1);
                editor2.commit(); //완료한다.

            }
        }
        widgetUpdate();

        app.isMainAct = true; //어플 전역에 홈화면 상태를 습득하고 있는 변수를 true 로 바꾼다.

        //최초로 열때는 기본 가이드 화면을 보여준다.
        SharedPreferences prefs = getSharedPreferences("showGuide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean showYN = prefs.getBoolean("show", false);
        if(!showYN){ //처음이면 가이드를 보여준다. false=처음, true가 두번째부터
            Intent intent22 = new Intent(MainActivity.this, AppGuideActivity.class);
            intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent22);
            overridePendingTransition(0, 0);
        }
        editor.putBoolean("show", true);
        editor.commit();



        try {
            //notice check
            loadDisposable = Observable.fromCallable(NoticeInfoFetcher.instance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoticeResponseConsumer(MainActivity.this), new MainErrorConsumer(MainActivity.this));
        }catch (Exception ex){ }

        //캘린더 바로 열기
        boolean calOpen = false;
        SharedPreferences optionData = getSharedPreferences("optionData", Context.MODE_PRIVATE);
        calOpen  = optionData.getBoolean("initCalLoad", false);

        //가계부 바로열기
        boolean ledgerOpen = false;
        SharedPreferences ledgerOptionData = getSharedPreferences("ledgerOptionData", Context.MODE_PRIVATE);
        ledgerOpen  = ledgerOptionData.getBoolean("initLedgerLoad", false);


        if(calOpen && cInst){
            Intent intentInfo = new Intent(MainActivity.this, CalendarViewActivity.class);
            intentInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentInfo);
        }
        if(ledgerOpen && cInst){
            //가계부도 같이 실행한다.
            Intent intentInfo = new Intent(MainActivity.this, LedgerMainActivity.class);
            intentInfo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentInfo);

        }

        //lock check
        if(!bHome){
            String lockStr = "";

            //lockCheck - default
            try {
                RemindDao dbHelper = new RemindDao(MainActivity.this);
                PhotoItem lockItem;
                lockItem = dbHelper.getLockInfo();
                if(lockItem!=null)lockStr = ReminderUtils.nvl(lockItem.data3);
            }catch (Exception e){

            }

            try {
                if(!ReminderUtils.nvl(lockStr).equals("")){
                    Intent pwdIntent = new Intent(MainActivity.this, UnLockActivity.class);
                    pwdIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(pwdIntent);
                    overridePendingTransition(0, 0);
                }
            }catch (Exception e){

            }

        }

        //가계부에 typing 하는 곳으로 이동
        if(bHome2){
            Intent ledgerIntent = new Intent(MainActivity.this, LedgerMainActivity.class);
            ledgerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ledgerIntent.putExtra("date", ledgerDate);
            startActivity(ledgerIntent);
        }

        try {
            sendPaymentInfo();
        }catch (Exception e){  }


    }











	public LinearLayout footerLayout;
	public WeekView[] pageAdapters;


	// Disposable 선언
	public Disposable paymentDisposable;

	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// BroadcastReceiver 해제
			if( receiverFilter!=null && mainReceiver!=null ) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver( mainReceiver );
			}
		}catch(Exception e){}
	}

	/**
	 * remind item drag 시 이벤트 처리
	 * @param currentSelected 확인할 아이템 위치
	 * @param lastSelected 드롭된 아이템 위치
	 */
	@Override
	public void onDrop( int currentSelected, int lastSelected ) {

		// Renumbers orderNum as 1..n in the list's current order, so positions 0, 1, 2 get 1, 2,
		// 3. The loop is bounded by the adapter count but reads remindItems, so both must be the
		// same size. Any exception, including an out-of-range index, drops the whole save
		// silently.
		try{
			ScheduleEvent item2 = remindItems.get(lastSelected);
			ScheduleEvent item1 = remindItems.get( currentSelected );

			if( item1!=null ) {

				// Saves the new order through the group sort when pendingRefresh is 1, and through
				// the plain list sort otherwise. onResume sets the value from remindGroupSort.
				for( int i=0; i< remindAdapter.getItemCount(); i++ ) {
					ScheduleEvent item = remindItems.get(i);
					item.orderNum = (i + 1);
				}

				// 그룹별 정렬인지 리스트 정렬인지 판단
				if( pendingRefresh==1 ) {
					// 그룹 정렬일 경우
					dataManager.setRemindGroupSort(remindItems);
				} else {
					// 일반 리스트 정렬일 경우
					dataManager.setRemindSort(remindItems);
				}
				animateCharts = false;
				listReload();

				// Runs only after the order has been saved and the list reloaded.
				widgetUpdate();
			}
		}catch( Exception e ){}
	}

	/**
	 * 디바이스 키 처리
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the drawer open, back only closes it and returns false without calling super.
		// Otherwise the app's main and sync flags are cleared before the exit helper handles the
		// press. The menu key is always consumed.
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (drawerLayout.isDrawerOpen(drawerContainer)) {
					drawerLayout.closeDrawers();
				}else{
					if( app!=null ) {
						app.isMainAct = false;
						app.isSyncNoti = false;
						app.isSyncMainNoti = false;
					}
					BackPressExitHelper.getInstance().onBackPressed(this);
					return true;
				}
				return false;

			case KeyEvent.KEYCODE_MENU:
				return true; // 메뉴 키 이벤트는 소비한다
		}

		return super.onKeyDown(keyCode, event);
	}


	/**
	 * 날짜 선택 이벤트 처리
	 */
	@Override
	public void onMyEvent( String eventDate ){

		// selectedDate must be set before updateTitleDate, which reads it. Every week page is
		// cleared before focus is set, so only one page shows a selection.
		selectedDate = eventDate;
		updateTitleDate();

		// 주간 달력 선택 표시 갱신
		for( int i=0; i<pageAdapters.length; i++ ) {
			pageAdapters[i].touchImageClear();
		}
		// currentPageIndex must be a valid index into pageAdapters.
		pageAdapters[currentPageIndex].setItemFocus( selectedDate );

		animateCharts = false;

		listReload();
		// Scrolls to the top after the reload, so a new date always starts at its first item.
		remindList.scrollToPosition(0);
	}


	@Override
	public void onPause(){
		super.onPause();
	}


	/********************/
	/* onResume         */
	/********************/
	@Override
	public void onResume(){
		super.onResume();

		// 유료버전 결제 확인
		isPaid = ReminderUtils.paymentCheck( this );

		// Unless the screen was reached by a widget touch, every activity held in baseActivityArr
		// is finished and the list is emptied. A failure partway leaves the list uncleared.
		try {
			// 열려 있는 화면들 다 종료 시킨다!!!!
			if( app!=null && !app.isWidgetTouch && app.baseActivityArr!=null ) {
				for( int i=0; i<app.baseActivityArr.size(); i++ ) {
					Activity act = app.baseActivityArr.get(i);
					act.finish();
				}
				app.baseActivityArr.clear();
			}
		}catch( Exception e ){}

		if( app!=null ) {
			try{
				// A pending mainCurrentDate replaces selectedDate and forces both the list and the
				// week calendar to reload. It is reset to "" below, so it applies to one resume
				// only.
				if( !ReminderUtils.nvl(app.mainCurrentDate).equals("") ) {
					selectedDate = app.mainCurrentDate;
					app.isRemindListReload = true;
					app.isWeekCalReload = true;
				}
			}catch( Exception e ){}

			if( app.gotoMemoList ) {
				Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
				intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP );
				startActivity(intent);
			}

			if( app.isRemindListReload ) {
				listReload();
			}
			if( app.isRemindListTop ) {
				remindList.scrollToPosition(0);
			}

			// A theme change reapplies colours before rebuilding the list, pager and menus. If
			// isWeekCalReload is also set, initViewPager runs twice.
			if( app.isThemaChange ) {
				setThema();

				listReload();
				initViewPager();
				refreshMenu();
				updateQuickMenu();
			}
			if( app.isWeekCalReload ) {
				initViewPager();
			}
			if( app.isTimeTrackerUpdate ) {
				animateCharts = false;
				listReload();
			}
			if( app.isTimeTrackerIconUpdate ) {
				updateTimeTrackerIcon(); // 타임트래커 아이콘 갱신!!!
			}
			if( app.isHabitTrackerIconUpdate ) {
				updateHabitTrackerIcon(); // 습관트래커 아이콘 갱신!!!
			}
			if( app.isSlidingMenuUpdate ) {
				refreshMenu();
			}
			if( app.isQuickMenuUpdate ) {
				updateQuickMenu();
			}

			if( app.isPrevNextIconUpdate ) {
				updatePrevNextIcon(); // 이전/다음 날짜 이동 아이콘 갱신!!!
			}

			// Every flag is reset after the checks above, so each request runs at most once per
			// resume. Flags that no branch here reads are still consumed.
			app.isRemindListReload = false;
			app.isMemoListReload   = false;
			app.isSyncNoti         = false;
			app.isSyncMainNoti     = false;
			app.isCalendarUpdate  = false;
			app.calUpdateDate = "";
			app.gotoMemoList       = false;
			app.isRemindListTop    = false;
			app.isMainSetting = false;
			app.isThemaChange = false;
			app.isWeekCalReload = false;
			app.isNextDefer = false;
			app.isSearchUpdate              = false;
			app.isTimeTrackerUpdate         = false;
			app.isTimeTrackerIconUpdate     = false;
			app.isHabitTrackerIconUpdate     = false;
			app.isHabitRemindUpdaeNexIdx =false;
			app.habitRemindUpdateSchIdx =0;
			app.habitRemindUpdateDate = "";

			app.isLedgerUpdate              = false;
			app.isSlidingMenuUpdate         = false;
			app.isQuickMenuUpdate           = false;
			app.isLedgerListUpdate          = false;
			app.isLedgerMonthUpdate         = false;
			app.ledgerBudgetDeleteIdx       = 0;
			app.ledgerCopyInserDate         = "";
			app.isPrevNextIconUpdate = false;
			app.mainCurrentDate       = "";
			app.isTimeTableUpdate         = false;

			// 비번체크 초기화
			app.isPwdCheckFinish = false;
			app.isPwdCheckOk = false;

			// 가계부 관련 갱신 여부
			app.isLedgerPayReload               = false;
			app.isLedgerPayBalanceReload        = false;
			app.isLedgerInoutReload             = false;
			app.isLedgerInoutBalanceReload      = false;
			app.isLedgerBalanceReload           = false;
			app.isHabitStatusUpdate = false;

			app.actArr.clear();
		}


		// 알람으로 실행 했을 경우 리마인드 등록창 오픈!!!
		SharedPreferences preferences = getSharedPreferences("alarmInfo", Context.MODE_PRIVATE );
		SharedPreferences.Editor editor = preferences.edit();

		// Only an idx greater than 0 counts as a pending alarm launch. selectedDate is taken from
		// the stored date whatever the menu key is.
		int remindIdx = preferences.getInt("idx", 0 );
		if( remindIdx>0 ) {
			String menuKey = preferences.getString("menu", "");
			selectedDate   = preferences.getString("date", "");

			// commit writes synchronously before the editor opens, so a later resume cannot reopen
			// the same alarm.
			editor.clear();
			editor.commit();

			if( ReminderUtils.nvl( menuKey ).equals("REMIND") ) {

				ScheduleEvent remindItem = dataManager.getRemind( remindIdx, 0, "", "");

				if( app!=null ) {
					app.isHabitStatusUpdate = false;
				}

				// 리마인드 편집 창 열기
				Intent intent = new Intent(MainActivity.this, RemindEditActivity.class);
				intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP );
				intent.putExtra("actName", "REMIND");
				intent.putExtra("menu", "REMIND" );
				intent.putExtra("currentDate", selectedDate );
				intent.putExtra("remindItem" , remindItem);
				// The result returns with request code 100.
				startActivityForResult( intent, 100 );

			}

		}

		// 동기화 설정 되어 있으면 버튼 활성화
		if( !ReminderUtils.nvl( AppSettings.getInstance().uid ).equals("") ) {
			syncLayout.setVisibility( View.VISIBLE );
		} else {
			syncLayout.setVisibility( View.GONE );
		}

		// 캘린더/리스트 그룹 정렬 판단
		try {
			// Read last, so the onDrop calls after this resume use the current grouping. On
			// failure the previous value is kept.
			pendingRefresh = AppSettings.getInstance().remindGroupSort;
		} catch ( Exception e ) {}
	}



	/**
	 * ItemTouchHelper Drag 이벤트 캐치~~~(DragStartListener.java)
	 * -> 아이템터치헬퍼로 drag 시작을 넘겨서 touch drag가 작동을 한다!!!
     */
	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// itemTouchHelper must be attached before any drag starts.
		itemTouchHelper.startDrag(viewHolder);
	}


	/**
	 * 결제 정보가 남아 있으면 전송
	 */
	public final void sendPaymentInfo() {
		// Sends only when both orderId and purchaseToken are non-empty. The callable runs on the
		// io scheduler and the result is handled on the main thread. Errors go to
		// ErrorIgnoreConsumer. Each call replaces the handle in paymentDisposable.
		try {
			SharedPreferences preferences = getSharedPreferences("paymentSendInfo", Context.MODE_PRIVATE);

			String orderId = preferences.getString("orderId", "");
			String purchaseToken = preferences.getString("purchaseToken", "");

			if (!ReminderUtils.nvl(orderId).equals("") && !ReminderUtils.nvl(purchaseToken).equals("")) {

				// 결제 정보 전송
				String         transMode = "A"; // 등록/수정/삭제
				paymentDisposable = Observable.fromCallable(new PaymentSendTask(MainActivity.this, transMode, orderId, purchaseToken))  // 백그라운드 작업을 수행하는 Callable 객체 생성
						.subscribeOn(Schedulers.io())                   // 백그라운드 작업을 수행할 스레드 지정 (메소드 실행 스레드 지정)
						.observeOn(AndroidSchedulers.mainThread())      // UI 업데이트 등을 처리할 스레드 지정
						.subscribe(new MainDataResultConsumer(MainActivity.this), ErrorIgnoreConsumer.INSTANCE);
			}

		} catch (Exception e) {}
	}


	/**
	 * 타이틀 날짜 표시!!!
	 */
	public final void updateTitleDate() {
		// Uses the language of the first configured locale. getLocales needs API 24 or later.
		String lang = getResources().getConfiguration().getLocales().get(0).getLanguage();
		dateLabel.setText(StringUtil.getTitleDateFormat(this, lang, selectedDate, 0, dateNotiTypeValue ) );
	}



	/**
	 * 습관 트래커 메인 아이콘 갱신
	 */
	public final void updateHabitTrackerIcon() {
		// Only the value 1 shows the button. Any other value hides it.
		if(AppSettings.getInstance().habitTrackerMainIcon==1) {
			habitButton.setVisibility(View.VISIBLE);
		}else{
			habitButton.setVisibility(View.GONE);
		}
	}


	// 이전/다음 날짜 이동 아이콘 표시 갱신
	public final void updatePrevNextIcon() {
		// Both buttons are always shown or hidden together.
		if( AppSettings.getInstance().prevNextMainIcon==1 ) {
			datePrevButton.setVisibility(View.VISIBLE);
			dateNextButton.setVisibility(View.VISIBLE);
		}else{
			datePrevButton.setVisibility(View.GONE);
			dateNextButton.setVisibility(View.GONE);
		}
	}


	/**
	 * 디자인 갱신 동작!!!
	 */
	public void setThema(){

		// Color.parseColor throws IllegalArgumentException on a malformed string, and the parses
		// below sit outside any try. Every colour setting must therefore hold a valid value such
		// as "#RRGGBB", or setThema fails before any view is styled.
		int sdk = Build.VERSION.SDK_INT;

		dateFormat = LogUtil.localeDateFormat( getApplicationContext().getResources().getConfiguration().getLocales().get(0) );

		accentColor           = Color.parseColor( AppSettings.getInstance().topBgColor );  // !!!앱 액센트 색깔
		groupTitleColor   = Color.parseColor( AppSettings.getInstance().topFontColor );     // !!!상단 폰트 색깔 !!!
		bgColorValue      = Color.parseColor( AppSettings.getInstance().bgColor );       // !!!default 배경 색깔
		fontColorValue     = Color.parseColor( AppSettings.getInstance().fontColor );    // !!!default 폰트 색깔
		memoCount          = Color.parseColor( AppSettings.getInstance().pointColor );         // 포인트 컬러
		dDayCount          = Color.parseColor( AppSettings.getInstance().lineColor );         // 라인 컬러
		int titleLineColor = Color.parseColor( AppSettings.getInstance().titleLineColor );
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;            // 상태바 폰트 색깔( 0 : default, 1 : black )

		thema_idx         = AppSettings.getInstance().topBgIcon;
		bgIconType       = AppSettings.getInstance().bgIcon;

		String btnType      = AppSettings.getInstance().btnType;
		String btnColor     = AppSettings.getInstance().btnColor;

		dateNotiTypeValue   = AppSettings.getInstance().dateNotiType;

		try{
			Window window = getWindow();
			// setStatusBarColor has no effect unless this flag is set.
			window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
			window.setStatusBarColor( accentColor );

			// API 30 and later use WindowInsetsController. The mask limits the change to the
			// light-status-bar bit. Older versions use setSystemUiVisibility, where passing 0
			// clears every system UI flag. statusBarFontColor 1 selects dark status bar icons.
			if (sdk >= Build.VERSION_CODES.R) {

				WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();

				if( statusBarFontColor==1 ) {
					controller.setSystemBarsAppearance( WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS );
				} else {
					controller.setSystemBarsAppearance( 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS );
				}

			} else {

				if( statusBarFontColor==1 ) {
					getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
				} else {
					getWindow().getDecorView().setSystemUiVisibility(0);
				}

			}
		}catch(Exception e){}

		navLayout.setBackgroundColor( accentColor );    // 액션바 배경 색
		headLayout.setBackgroundColor( accentColor );    // 액션바 배경 색
		drawerLayout.setBackgroundColor( bgColorValue );    // 드로어 배경 색
		footerLayout.setBackgroundColor( accentColor );    // 푸터 배경색

		try{
			// The cast fails if the background is not a GradientDrawable. The exception is caught,
			// and only this colour is skipped.
			GradientDrawable drawable = (GradientDrawable) contentLayout.getBackground();		// default
			drawable.setColor( bgColorValue );  // 리스트 영역 배경 색
		} catch( Exception e ){}

		try{
			// 상단 구분 라인 색깔
			GradientDrawable memoTitleLineDrawable = (GradientDrawable) checkLayout.getBackground();		// default
			memoTitleLineDrawable.setColor( titleLineColor );
		} catch( Exception e ){}


		// 폰트 타입 적용!!!!!
		ReminderUtils.setFontType(MainActivity.this, slideMenuText11 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText3 );
		ReminderUtils.setFontType( MainActivity.this, dayText );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText4 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText5 );
		ReminderUtils.setFontType( MainActivity.this, profileText );
		ReminderUtils.setFontType( MainActivity.this, emptyText );
		ReminderUtils.setFontType( MainActivity.this, syncText );
		ReminderUtils.setFontTypeBold( MainActivity.this, dateLabel );
		ReminderUtils.setFontTypeBold( MainActivity.this, slideMenuText2 );
		ReminderUtils.setFontType( MainActivity.this, emptyText2 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText9 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText10 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText6 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText8 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText1 );
		ReminderUtils.setFontType( MainActivity.this, slideMenuText7 );
		ReminderUtils.setFontType( MainActivity.this, bottomText );

		// 폰트 컬러 적용!!!
		slideMenuText2.setTextColor( groupTitleColor );
		slideMenuText11.setTextColor( groupTitleColor );
		slideMenuText3.setTextColor( groupTitleColor );
		dayText.setTextColor( groupTitleColor );
		slideMenuText4.setTextColor( groupTitleColor );
		slideMenuText5.setTextColor( groupTitleColor );
		profileText.setTextColor( groupTitleColor );
		syncText.setTextColor( groupTitleColor );
		dateLabel.setTextColor( groupTitleColor );
		slideMenuText9.setTextColor( groupTitleColor );
		slideMenuText10.setTextColor( groupTitleColor );
		slideMenuText6.setTextColor( groupTitleColor );
		emptyText2.setTextColor( fontColorValue ); // 텍스트 색깔 재설정
		slideMenuText8.setTextColor( groupTitleColor );
		slideMenuText1.setTextColor( groupTitleColor );
		slideMenuText7.setTextColor( groupTitleColor );
		bottomText.setTextColor( groupTitleColor );

		// 아이콘 적용!!!
		if( thema_idx==0 ) {
			checkIcon.setImageResource( R.drawable.menu_w );
			flagIcon.setImageResource( R.drawable.remind_guide_w );
		} else {
			checkIcon.setImageResource( R.drawable.menu );
			flagIcon.setImageResource( R.drawable.remind_guide );
		}

		// 캐릭터 표시
		if( ReminderUtils.nvl( AppSettings.getInstance().charType ).equals("C") ) {
			charPhotoView.setVisibility(View.GONE);
			charImageView.setVisibility(View.VISIBLE);
			charImageView.setImageResource( StringUtil.getCharImage( AppSettings.getInstance().charName ) );
		} else if( ReminderUtils.nvl( AppSettings.getInstance().charType ).equals("P") ) {
			charImageView.setVisibility(View.GONE);
			charPhotoView.setVisibility(View.VISIBLE);

			String path = "file://";
			// The photo is decoded at 300x300 with no transform applied.
			Glide.with(this).load( path + AppSettings.getInstance().charName).apply( new RequestOptions().override(300, 300).dontTransform() ).into( charPhotoView );
		} else {
			charPhotoView.setVisibility(View.GONE);
			charImageView.setVisibility(View.GONE);
		}

		// 스티커 적용!!!
		if( ReminderUtils.nvl( AppSettings.getInstance().stickerType ).equals("S") ) {
			shareIconAlt.setVisibility( View.VISIBLE );
			shareIconAlt.setImageResource( StringUtil.getStickerImage( AppSettings.getInstance().stickerName ) );

			dotImage.setVisibility( View.GONE );
		} else if( ReminderUtils.nvl( AppSettings.getInstance().stickerType ).equals("D") ) {
			dotImage.setVisibility( View.VISIBLE );
			dotImage.setImageResource( ReminderUtils.getDotImage( AppSettings.getInstance().stickerName ) );

			shareIconAlt.setVisibility( View.GONE );
		} else {
			dotImage.setVisibility( View.GONE );
			shareIconAlt.setVisibility( View.GONE );
		}

		// btnType "W" picks the _w add and tracker icons with the plain prev/next icons. Other
		// values pick the reverse. Icons are set before the background colours, so a bad btnColor
		// still leaves them applied. The parse failure is caught and the remaining button
		// backgrounds are skipped.
		try{
			// 하단 버튼 아이콘/배경 적용!!!!
			Drawable img;
			if( ReminderUtils.nvl( btnType ).equals("W") ) {
				img = getResources().getDrawable(R.drawable.main_add_w);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.habit_tracker2_w);
				habitButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.time_tracker2_w);
				timeTrackerButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.date_prev);
				datePrevButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.date_next);
				dateNextButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

			}else{
				img = getResources().getDrawable(R.drawable.main_add);
				addButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.habit_tracker2);
				habitButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.time_tracker2);
				timeTrackerButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.date_prev_b);
				datePrevButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);

				img = getResources().getDrawable(R.drawable.date_next_b);
				dateNextButton.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
			}

			((GradientDrawable) addButton.getBackground()).setColor( Color.parseColor(btnColor) );
			((GradientDrawable) habitButton.getBackground()).setColor( Color.parseColor(btnColor) );
			((GradientDrawable) timeTrackerButton.getBackground()).setColor( Color.parseColor(btnColor) );
			((GradientDrawable) datePrevButton.getBackground()).setColor( Color.parseColor(btnColor) );
			((GradientDrawable) dateNextButton.getBackground()).setColor( Color.parseColor(btnColor) );

		} catch( Exception e ) {}

	}



/**
 * Main screen activity; it also serves as the item-dialog selection, update, data and refresh
 * listener.
 */


	public TextView titleTextView;
	
	/**
	 * Checks the seven theme colours. Any exception from parsing one resets every theme value to
	 * the defaults below, saves them, reapplies the theme and shows a notice.
	 */
	public void setThemaCheck() {
		// 칼라 값이 잘못되었을 때 기본값으로 재설정
		try {
		    // color check
            Color.parseColor(AppSettings.getInstance().topBgColor);
            Color.parseColor(AppSettings.getInstance().topFontColor);
            Color.parseColor(AppSettings.getInstance().bgColor);
            Color.parseColor(AppSettings.getInstance().fontColor);
            Color.parseColor(AppSettings.getInstance().pointColor);
            Color.parseColor(AppSettings.getInstance().lineColor);
            Color.parseColor(AppSettings.getInstance().titleLineColor);
            AppSettings.getInstance();
            AppSettings.getInstance();
            AppSettings.getInstance();
            AppSettings.getInstance();
            AppSettings.getInstance();


		} catch (Exception ex){
				
			// 기본 세팅셋
			PhotoItem themaItem = new PhotoItem();
			
			// The same item is stored by setThemaColorUpdate, so these fields must match the
			// values written to ThemaSetting.
			themaItem.data3 = "#000000"; // 글자 칼라
			themaItem.data4 = "#ffffff"; // top 글자 칼라
			themaItem.data5 = "#ffffff"; // bg 칼라
			themaItem.data6 = "#FD7065"; // top bg 칼라
			themaItem.data7 = "#ffffff"; // line 칼라
			themaItem.data8 = "#40782A"; // point 칼라
			themaItem.data9 = "#FD7065"; // titleLine 칼라
			themaItem.data11 = "#FEDE77"; // 오늘 날짜
            themaItem.data12 = "#ffffff"; // 오늘 날짜 font

            // These strings are run through Integer.parseInt below, outside the try, so they must
            // stay plain integers or the reset itself throws.
            themaItem.data13 = "0"; // 상단 배경 이미지
            themaItem.data14 = "0"; // 상태바 글자 색
            themaItem.data15 = "1"; // 배경 이미지
            themaItem.data16 = "W"; // 버튼 타입
            themaItem.data17 = "#40782A"; // 버튼 색

            // 세팅값 변경
			
			AppSettings.getInstance().fontColor = themaItem.data3;
            AppSettings.getInstance().topFontColor = themaItem.data4;
            AppSettings.getInstance().bgColor = themaItem.data5;
			AppSettings.getInstance().topBgColor = themaItem.data6;
			AppSettings.getInstance().lineColor = themaItem.data7;
			AppSettings.getInstance().pointColor = themaItem.data8;
			AppSettings.getInstance().titleLineColor = themaItem.data9;
			AppSettings.getInstance().calTodayColor = themaItem.data11;
			AppSettings.getInstance().calTodayFontColor = themaItem.data12;

            // The fallback of 1 applies only to an empty string, so "0" here gives topBgIcon 0.
            AppSettings.getInstance().topBgIcon = ReminderUtils.nvl(themaItem.data13).equals("") ? 1 : Integer.parseInt(themaItem.data13);
            AppSettings.getInstance().bgIcon = ReminderUtils.nvl(themaItem.data15).equals("") ? 0 : Integer.parseInt(themaItem.data15);

            AppSettings.getInstance().statusBarFontColor = ReminderUtils.nvl(themaItem.data14).equals("") ? 1 : Integer.parseInt(themaItem.data14);


            AppSettings.getInstance().btnType = themaItem.data16;
            AppSettings.getInstance().btnColor = themaItem.data17;

			// 저장
			SharedPreferences prefs = getSharedPreferences("appSetting", 0);
			SharedPreferences.Editor editor = prefs.edit();

			editor.putString("fontColor", AppSettings.getInstance().fontColor);
            editor.putString("topFontColor", AppSettings.getInstance().topFontColor);
            editor.putString("bgColor", AppSettings.getInstance().bgColor);
			editor.putString("topBgColor", AppSettings.getInstance().topBgColor);
			editor.putString("lineColor", AppSettings.getInstance().lineColor);
			editor.putString("pointColor", AppSettings.getInstance().pointColor);
			editor.putString("titleLineColor", AppSettings.getInstance().titleLineColor);
			editor.putString("calTodayColor", AppSettings.getInstance().calTodayColor);
			editor.putString("calTodayFontColor", AppSettings.getInstance().calTodayFontColor);

			// statusBarFontColor, topBgIcon and bgIcon are stored as ints, so they must be read
			// back with getInt.
			editor.putInt("statusBarFontColor", AppSettings.getInstance().statusBarFontColor);
			editor.putInt("topBgIcon", AppSettings.getInstance().topBgIcon);
            editor.putInt("bgIcon", AppSettings.getInstance().bgIcon);


            editor.putString("btnType", AppSettings.getInstance().btnType);
            editor.putString("btnColor", AppSettings.getInstance().btnColor);

            // commit() writes synchronously, so the defaults are stored before the theme is
            // reapplied.
            editor.commit();
			
			// 테마 재적용
            setThema();

            // message
            dataManager.setThemaColorUpdate(themaItem);
            // On OK this dialog opens a send intent addressed to the support mail; Cancel only
            // closes it.
            new android.app.AlertDialog.Builder(this, R.style.AppDialog)
	        .setMessage(getString(R.string.color_save_fail_msg))
	        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	        	public void onClick(
	        			DialogInterface dialog, int which){
	        		Intent it = new Intent(Intent.ACTION_SEND);
        			it.setType("plain/text");
        			it.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
        			it.putExtra(Intent.EXTRA_SUBJECT, "");
        			it.putExtra(Intent.EXTRA_TEXT, "");
        			startActivity(it);
	        	}
	        })
	        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			})
	        .show();
		}
	}
	


/**
 * Main screen. updateQuickMenu rebinds the long-press of quickButton and the three quick-menu
 * slots from dao.getQuickMenuList(). Slot icons, slot visibility and these listeners change only
 * when it runs.
 */

	/**
	 * Sent as "date" to DiaryEditActivity and LedgerCalendarViewActivity, and as "currentDate" to
	 * LedgerDetailEditActivity.
	 */
    /**
     * Read on every call to updateQuickMenu. While false, the stored quick-menu list is never
     * queried.
     */
    /**
     * 0 selects the slot icons ending in _w; every other value selects the plain set, so there are
     * only two icon sets.
     */

    public TextView textView;

	public ImageView quickMenuIcon3;

	// 퀵 메뉴
	
	public ImageView quickMenuIcon1;
	public ImageView quickMenuIcon2;

	/**
	 * This must be set before updateQuickMenu runs with the quick menu on. The ledger-add
	 * shortcuts also use it again at the moment of each press.
	 */


	/**
	 * 퀵메뉴 처리
	 */
	public final void updateQuickMenu() {
		// When the quick menu is off, the long-press always opens today's diary. This branch
		// changes only addButton's long-press, so slot visibility stays as the layout or an
		// earlier call left it.
		if(!isPaid) {
			//퀵메뉴 사용하지 않기로 세팅되어 있으면 기본화면으로 설정
			 addButton.setOnLongClickListener(new View.OnLongClickListener() {
				 public boolean onLongClick(View v) {
				 	// 오늘 일기로 이동
				 	Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
					// The listener reads diaryStart, diaryEnd, selectedDate and both idx fields
					// from the activity at the moment of the press, not when the listener is set.
					// Later changes to these fields reach the editor without calling
					// updateQuickMenu again.
					intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
					intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
					intent.putExtra("date", ReminderUtils.nvl(selectedDate));
					intent.putExtra("flag", "S");
					intent.putExtra("diaryStartIdx", diaryStartIdx);
					intent.putExtra("diaryEndIdx", diaryEndIdx);
					// The result comes back to this activity's onActivityResult under request code
					// 300. The other codes started from this method are 200 for the calendar, 400
					// for the ledger calendar, 500 for the ledger detail editor and 600 for the
					// ledger picker. Each must stay distinct so the results can be told apart.
					// Unlike the other targets, the diary intent sets no launch flags.
					startActivityForResult(intent, 300);
				 	// Returning true marks the long press as consumed, so addButton's ordinary
				 	// click does not also fire when the finger lifts.
				 	return true; 
				 } 
			 });
		}
		else if(isPaid) {
			//퀵메뉴 세팅되어 있으면 세팅된 메뉴로 적용
			ArrayList<PhotoItem> quickList = dataManager.getQuickMenuList();
			
			// An empty list skips the loop. It ends the same way as a list with no data5 "0" entry
			// and no slot entries: every slot hidden and the long-press opening QuickMenuActivity.
			if(quickList.size() == 0) {
				//설정된 퀵메뉴가 없을 때
				 addButton.setOnLongClickListener(new View.OnLongClickListener() {
					 public boolean onLongClick(View v) { 
						 Intent intent = new Intent(MainActivity.this, QuickMenuActivity.class);
						 // With CLEAR_TOP and SINGLE_TOP together, a target already in the task
						 // has the activities above it finished. The existing instance then gets
						 // this intent through onNewIntent instead of a new instance being
						 // created. Every target in this method except the diary editor uses the
						 // same pair.
						 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 startActivity(intent);
						 return true; 
					 } 
				 });
				 // The early return skips both the loop and the isHasContext fallback. That is why
				 // this branch sets the long-press target and hides the slots by itself.
				 quickMenuLayout1.setVisibility(View.GONE);
				 quickMenuLayout2.setVisibility(View.GONE);
				 quickMenuLayout3.setVisibility(View.GONE);
				
				return;
			}
			
			// Every slot is hidden before the loop, and only slots named by some entry are shown
			// again. A slot dropped from the list since the last call therefore disappears.
			// Listeners from earlier calls stay attached to hidden slots, but a GONE view gets no
			// touches.
			quickMenuLayout1.setVisibility(View.GONE);
			quickMenuLayout2.setVisibility(View.GONE);
			quickMenuLayout3.setVisibility(View.GONE);

			// This stays false unless some entry has data5 "0", meaning it claims the long-press
			// of addButton.
			boolean isHasContext = false;
			// data5 goes through ReminderUtils.nvl before it is compared, but data4 is compared by
			// calling equals on it directly. So every entry whose data5 is "0" to "3" needs a
			// non-null data4, or this loop throws NullPointerException partway through. Any slots
			// or listeners bound before that point would keep their new state.
			for (int i = 0; i < quickList.size(); i++) {
				// The data5 value of each entry picks what it binds. "0" binds the long-press of
				// addButton, "1" to "3" bind the matching slot layout, and any other value is
				// skipped. Entries are handled in list order, so when two entries share a data5
				// value, the later one's icon and listener replace the earlier one's.
				if(ReminderUtils.nvl(quickList.get(i).data5).equals("0")) {
					// This flag is set before data4 is checked. An entry with data5 "0" and a
					// data4 matching none of the branches below still stops the QuickMenuActivity
					// fallback after the loop. It also leaves whatever long-press listener
					// addButton already had from an earlier call.
					isHasContext = true;
					
					//퀵리스트를 돌면서 퀵메뉴에 해당하는 메뉴와 연결
					if(quickList.get(i).data4.equals("GROUP")) {
						//주제별 다이어리로 설정하기
						 addButton.setOnLongClickListener(new View.OnLongClickListener() {
							 public boolean onLongClick(View v) { 
								 Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								 startActivity(intent);
								 return true; 
							 } 
						 });
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});						
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});						
						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								// Only the calendar targets carry isMain. The calendar is started
								// for a result under code 200, not with startActivity like the
								// other list screens.
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);								
								return true; 
							} 
						});						
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);								
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);								
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								// selectedDate is passed here as it stands, while the diary intents
								// pass ReminderUtils.nvl(selectedDate). The key is "date" here, but
								// "currentDate" for the ledger detail editor.
								intent.putExtra("date", selectedDate);
								startActivityForResult(intent, 400);
								return true;
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						// 오늘 일기로 이동
						addButton.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
							 	Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
								intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
								intent.putExtra("date", ReminderUtils.nvl(selectedDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
								return true;
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
								return true; 
							} 
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
                                // The ledger count is read on every press, not when the listener
                                // is set. So ledgers added or removed after updateQuickMenu ran
                                // are taken into account.
                                int count = dataManager.getLedgerCount();
                                // More than one ledger opens the picker. Zero shows a toast and
                                // starts nothing. Exactly one, or any negative count, goes
                                // straight to the editor for the first ledger in the list.
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
                                    ArrayList<PhotoItem> list = dataManager.getLedgerList("", false);
                                    // The list is fetched apart from the count, so this size check
                                    // guards get(0) in case the two queries disagree. An empty
                                    // list leaves the press with no visible effect.
                                    if(list.size() > 0) {
                                        Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("currentDate", selectedDate); // 현재 날짜 넘겨주기
                                        intent.putExtra("ledgerIdx", list.get(0).idx);
                                        intent.putExtra("ledgerName", list.get(0).data3);
                                        startActivityForResult(intent, 500);
                                    }
                                }
								// True is returned on every path, including the toast and
								// empty-list paths, so the long press is always consumed.
								return true;
							} 
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						addButton.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
								return true; 
							} 
						});
					}
				}
				else if(ReminderUtils.nvl(quickList.get(i).data5).equals("1")) {
					//첫번째 퀵메뉴 활성화 하기
					quickMenuLayout1.setVisibility(View.VISIBLE);
					
					// The slot was made visible just above. A data4 value matching none of these
					// branches leaves slot 1 showing, with the icon and click listener from an
					// earlier call, or with none if this slot was never bound.
					if(quickList.get(i).data4.equals("GROUP")) {
						if(thema_idx == 0) {
							// thema_idx 0 picks the drawable ending in _w, and any other value
							// picks the plain one. The three slots repeat this choice for every
							// data4 value. So a new menu type needs its own branch in the "0"
							// block and in each of the three slot blocks, or it binds nothing
							// there.
							quickMenuIcon1.setImageResource(R.drawable.group_icon_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.memo_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.dday_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.calendar_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.search_w);	
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", selectedDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
								intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
								intent.putExtra("date", ReminderUtils.nvl(selectedDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dataManager.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dataManager.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", selectedDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(thema_idx == 0) {
							quickMenuIcon1.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon1.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
				else if(ReminderUtils.nvl(quickList.get(i).data5).equals("2")) {
					// Slot 2 mirrors slot 1 with quickMenuLayout2 and quickMenuIcon2. The targets,
					// request codes, extras and icon pairs are the same as for slot 1.
					quickMenuLayout2.setVisibility(View.VISIBLE);
					
					if(quickList.get(i).data4.equals("GROUP")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.group_icon_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.memo_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.dday_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.calendar_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.search_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", selectedDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
								intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
								intent.putExtra("date", ReminderUtils.nvl(selectedDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dataManager.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dataManager.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", selectedDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(thema_idx == 0) {
							quickMenuIcon2.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon2.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
				else if(ReminderUtils.nvl(quickList.get(i).data5).equals("3")) {
					// Slot 3 mirrors slot 1 with quickMenuLayout3 and quickMenuIcon3. The targets,
					// request codes, extras and icon pairs are the same as for slot 1.
					quickMenuLayout3.setVisibility(View.VISIBLE);
					
					if(quickList.get(i).data4.equals("GROUP")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.group_icon_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.group_icon);
						}
						
						//퀵메뉴 클릭시 액션
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("MEMO")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.memo_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.memo);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
						
					}
					else if(quickList.get(i).data4.equals("DDAY")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.dday_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.dday);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});						
					}
					else if(quickList.get(i).data4.equals("CALENDAR")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.calendar_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.calendar);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("isMain", true);
								startActivityForResult(intent, 200);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SEARCH")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.search_w);	
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.search);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SearchActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_CAL")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_cal_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger_cal);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								intent.putExtra("date", selectedDate);
								startActivityForResult(intent, 400);
							}
						});
					}
					else if(quickList.get(i).data4.equals("TODAY_DIARY")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.today_diary_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.today_diary);
						}

						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
								intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
								intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
								intent.putExtra("date", ReminderUtils.nvl(selectedDate));
								intent.putExtra("flag", "S");
								intent.putExtra("diaryStartIdx", diaryStartIdx);
								intent.putExtra("diaryEndIdx", diaryEndIdx);
								startActivityForResult(intent, 300);
							}
						});
					}
					else if(quickList.get(i).data4.equals("THEMA")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.palette_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.palette_b);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("WIDGER")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.widget_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.widget);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("SETTING")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.setting_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.setting);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this, SettingActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						});
					}
					else if(quickList.get(i).data4.equals("LEDGER_ADD")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.ledger_add_quick_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.ledger_add_quick);
						}
						
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
                                int count = dataManager.getLedgerCount();
                                if(count > 1) {
                                    Intent intent = new Intent(MainActivity.this, LedgerSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, 600);
                                }
                                else if(count == 0) {
                                    StringUtil.showToast(MainActivity.this, getString(R.string.ledger_list_empty), Toast.LENGTH_SHORT);
                                }
                                else {
									ArrayList<PhotoItem> list = dataManager.getLedgerList("", false);
									if(list.size() > 0) {
										Intent intent = new Intent(MainActivity.this, LedgerDetailEditActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
										intent.putExtra("currentDate", selectedDate); // 현재 날짜 넘겨주기
										intent.putExtra("ledgerIdx", list.get(0).idx);
										intent.putExtra("ledgerName", list.get(0).data3);
										startActivityForResult(intent, 500);
									}
                                }
							}
						});
					}
					else if(quickList.get(i).data4.equals("ALL_CLOSE")) {
						if(thema_idx == 0) {
							quickMenuIcon3.setImageResource(R.drawable.all_close_w);
						}
						else {
							quickMenuIcon3.setImageResource(R.drawable.all_close_b);
						}
						quickMenuLayout3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MainActivity.closeAllItems(MainActivity.this);
							}
						});
					}
				}
			}
			
			// This is reached only for a non-empty list with no data5 "0" entry. Any such entry,
			// recognized or not, skips this fallback and keeps the long-press bound above or from
			// an earlier call.
			if(!isHasContext) {
				//메뉴는 세팅되어 있지만 컨텐츠가 없는경우 페이지를 연결해줘야 함.
				 addButton.setOnLongClickListener(new View.OnLongClickListener() {
					 public boolean onLongClick(View v) { 
						 Intent intent = new Intent(MainActivity.this, QuickMenuActivity.class);
						 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 startActivity(intent);
						 return true; 
					 } 
				 });
			}
		}
	}

/**
 * 메인 화면
 */

    /**
     * These rows, together with the seventh and eighth slot fields declared separately below, make
     * eleven drawer slots. Slot n is the icon, text and layout with suffix n. All eleven of each
     * kind must be bound to views before refreshMenu first runs, because it calls setVisibility,
     * setText and setImageResource on them without null checks.
     */
    public ImageView slideMenuIcon1, slideMenuIcon2, slideMenuIcon3, slideMenuIcon4, slideMenuIcon5, slideMenuIcon6, slideMenuIcon9, slideMenuIcon10, slideMenuIcon11;
    /**
     * Each text view receives the entry's data3 as-is. Nothing clears the text of a slot that ends
     * up hidden, so a hidden slot keeps the last label it showed until it is filled again.
     */
    public TextView slideMenuText1, slideMenuText2, slideMenuText3, slideMenuText4, slideMenuText5, slideMenuText6, slideMenuText9, slideMenuText10, slideMenuText11;
    /**
     * These layouts are the tappable rows. Each time a slot is filled, a new listener replaces the
     * old one. A hidden row keeps its old listener, but a GONE view receives no touches, so that
     * listener cannot fire while the row stays hidden.
     */
    public LinearLayout slideMenuLayout1, slideMenuLayout2, slideMenuLayout3, slideMenuLayout4, slideMenuLayout5, slideMenuLayout6, slideMenuLayout9, slideMenuLayout10, slideMenuLayout11;

    /**
     * Slots seven and eight play the same roles as the slots declared above; only the declaration
     * is split. They are filled by the i==6 and i==7 branches, which have no ordinal comment.
     */
    public ImageView slideMenuIcon7, slideMenuIcon8;
    public TextView slideMenuText7, slideMenuText8;
    public LinearLayout slideMenuLayout7, slideMenuLayout8;

    /**
     * Source of the drawer entries. It must be assigned before refreshMenu runs, because
     * refreshMenu calls getSlidingMenuList on it directly and then calls size() on the result.
     * Neither the DAO nor the returned list may be null.
     */




    /**
     * 다이어리 시작 인덱스
     */

    /**
     * 다이어리 종료 인덱스
     */

    /**
     * 색상 테마 인덱스
     */


    /**
     * sliding 메뉴 갱신
     */
    public final void refreshMenu() {

        // Every slot is hidden before the list is read, so the visible rows always match the
        // current list and nothing left from an earlier call. Without this, going from a list of 9
        // entries to one of 6 would leave slots 7 to 9 on screen, with their old labels and old
        // click targets. The loop below shows only the slots it fills.
        slideMenuLayout1.setVisibility(View.GONE);
        slideMenuLayout2.setVisibility(View.GONE);
        slideMenuLayout3.setVisibility(View.GONE);
        slideMenuLayout4.setVisibility(View.GONE);
        slideMenuLayout5.setVisibility(View.GONE);
        slideMenuLayout6.setVisibility(View.GONE);

        // Slots seven to eleven are hidden here as well. Leaving any of them out would let that
        // row survive when the list shrinks below its position.
        slideMenuLayout7.setVisibility(View.GONE);
        slideMenuLayout8.setVisibility(View.GONE);
        slideMenuLayout9.setVisibility(View.GONE);
        slideMenuLayout10.setVisibility(View.GONE);
        slideMenuLayout11.setVisibility(View.GONE);

        // The list is fetched again on every refresh, so labels, types and order follow whatever
        // the store holds at that moment. An empty list leaves all eleven slots hidden and
        // replaces no listener.
        ArrayList<PhotoItem> slidingMenuList = dataManager.getSlidingMenuList();

        // Position in the list, not the entry's type, decides which slot is filled: entry i goes
        // to slot i+1. Only positions 0 to 10 have a branch. An entry at position 11 or later
        // matches its type but no i case, so it is skipped without error and never shown. An entry
        // whose data4 matches none of the codes below leaves its own slot hidden, and the entries
        // after it keep their positions instead of moving up. For example, codes MEMO, X, DDAY
        // fill slots one and three and leave slot two hidden. Duplicate codes are not merged: two
        // GROUP entries fill two slots that open the same screen.
        for(int i=0; i<slidingMenuList.size(); i++) {

            // 그룹
            if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("GROUP")) {

                // data4 selects the entry type. Each check is an exact, case-sensitive equals on
                // the value ReminderUtils.nvl returns, so the stored codes must match the strings in
                // these branches character for character, and nvl must hand back a non-null string
                // for equals to be callable. data3 is used only as the visible label.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    // Theme index 0 takes the _w drawable, and every other index takes the plain
                    // one, not just index 1. The icon is chosen while the menu is refreshed, so a
                    // later change to thema_idx shows only after refreshMenu runs again.
                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.group_icon);
                    }

                    // The row's listener is replaced on every refresh, so the action always
                    // follows the entry now at this position. When the order changes, a slot that
                    // opened one screen before may open another afterwards.
                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The target screen is fixed by the entry type, not by the slot. Every
                            // GROUP entry opens the same GroupListActivity, whichever slot it
                            // lands in.
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP together, if a GroupListActivity
                            // already sits in the task, the activities above it are finished and
                            // that instance receives the intent through onNewIntent instead of a
                            // new copy being created. Repeated taps from the drawer therefore do
                            // not stack duplicate screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            // This call comes after the launch has been requested, never before.
                            // Every entry type except TODAY_DIARY makes the same call in the same
                            // place, so a change to one click path should be repeated in all of
                            // them.
                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    // Position 6 fills slot seven. The branches from here up to position 10 follow
                    // the same steps as the first six; only the ordinal comments are missing.
                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    // Position 10 is the last one with a slot. With twelve or more entries, the
                    // twelfth and every later entry are not shown anywhere in the drawer.
                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.group_icon_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.group_icon);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, GroupListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("MEMO")) { // 메모

                // MEMO entries use the memo icons and open MemoListActivity. Apart from the icon
                // and the target screen, each step matches the GROUP branch, including the task
                // flags and the call that follows the launch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        // As with every type except THEMA, the non-zero theme icon is the drawable
                        // without the _w suffix.
                        slideMenuIcon1.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The target is fixed by the type, so moving a MEMO entry to another
                            // position changes only which row opens the memo list.
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            // The same flag pair as the group entry. A memo list already in the
                            // task is brought forward with the screens above it finished, rather
                            // than being opened a second time.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.memo_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.memo);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, MemoListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("DDAY")) { // 디데이

                // DDAY entries use the dday icons and open DdayListActivity, following the same
                // steps as the GROUP branch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No extras are passed, so the list screen opens the same way from any
                            // slot.
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.dday_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.dday);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, DdayListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("CALENDAR")) { // 달력

                // CALENDAR entries differ from the plain list screens in two ways: they pass an
                // extra, and they launch for a result.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The calendar is launched for a result, so its reply returns to this
                            // activity's onActivityResult under request code 200.
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // isMain is always true from the drawer. The receiving screen gets a
                            // boolean it can tell apart from launches that leave the extra out.
                            intent.putExtra("isMain", true);
                            // Request code 200 identifies the calendar launch. It must stay
                            // distinct from 300, used by the diary entry, and 400, used by the
                            // ledger calendar, or the result handler cannot tell the replies
                            // apart.
                            startActivityForResult(intent, 200);

                            // The call that follows the launch comes after startActivityForResult
                            // here, just as it comes after startActivity in the plain branches.
                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.calendar_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.calendar);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, CalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isMain", true);
                            startActivityForResult(intent, 200);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("SEARCH")) { // 검색

                // SEARCH entries use the search icons and open SearchActivity with the same flags
                // and the same follow-up call as the GROUP branch.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No search term or date is passed from the drawer, so the search
                            // screen starts from whatever state it sets up for itself.
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.search_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.search);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("LEDGER")) { // 가계부

                // LEDGER entries use the ledger icons and open LedgerMainActivity. Like the GROUP
                // branch, this is a plain start, not a launch for a result.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the ledger calendar entry below passes a date. This main ledger
                            // screen receives no extras.
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.ledger_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.ledger);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("LEDGER_CAL")) { // 가계부 달력

                // LEDGER_CAL entries pass the current selectedDate and launch for a result with
                // request code 400.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Because this uses startActivityForResult, the task flags still
                            // apply. An existing ledger calendar in the task is reused, and the
                            // date extra arrives through onNewIntent rather than through a fresh
                            // start.
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // selectedDate is read when the row is tapped, not when the menu is
                            // refreshed, because the listener reads the field through the
                            // enclosing activity. The calendar therefore opens on the date
                            // selected at tap time. Unlike the diary entry, this value is passed
                            // without ReminderUtils.nvl, and it is the empty string until something
                            // assigns it.
                            intent.putExtra("date", selectedDate);
                            // Request code 400 identifies the ledger calendar reply in
                            // onActivityResult. It is kept apart from 200, the calendar, and 300,
                            // the diary.
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.ledger_cal_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.ledger_cal);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, LedgerCalendarViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("date", selectedDate);
                            startActivityForResult(intent, 400);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("TODAY_DIARY")) { // 오늘의 일기

                // TODAY_DIARY entries are the only ones that close the drawer, pass the diary
                // range and skip both the task flags and the follow-up call.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The diary entry closes the drawer itself before launching. It also
                            // sets no task flags and, unlike every other entry type, does not call
                            // postDelayedReload after the launch. Keep this order if the branch is
                            // reworked, so the drawer is already closing when the editor opens.
                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            // The start, end and date strings go through ReminderUtils.nvl before
                            // being put in the intent. All three are read from the fields at tap
                            // time, so they reflect the last values assigned, which are empty
                            // strings until set.
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            // The flag value "S" is sent as-is. The receiving screen decides what
                            // it means, and every diary slot sends the same value.
                            intent.putExtra("flag", "S");
                            // diaryStartIdx and diaryEndIdx are ints that stay 0 until assigned.
                            // They are sent as ints under these keys, so the reader must fetch
                            // them as ints.
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            // Request code 300 marks the diary editor's reply. It must not collide
                            // with 200 or 400.
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.today_diary_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.today_diary);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            drawerLayout.closeDrawers();

                            Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                            intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                            intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                            intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                            intent.putExtra("flag", "S");
                            intent.putExtra("diaryStartIdx", diaryStartIdx);
                            intent.putExtra("diaryEndIdx", diaryEndIdx);
                            startActivityForResult(intent, 300);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("THEMA")) { // 색깔 테마

                // THEMA entries open ColorSettingActivity. This is the only type whose non-zero
                // theme icon is named with a _b suffix rather than the bare name.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        // palette_w for theme 0 and palette_b for any other index. Renaming the
                        // drawable means changing all eleven slots in this branch.
                        slideMenuIcon1.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The theme index is read only while refreshMenu runs. After the theme
                            // changes on the settings screen, the drawer icons keep the old
                            // variant until refreshMenu is called again with the new thema_idx.
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.palette_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.palette_b);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, ColorSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("WIDGER")) { // 위젯 보기

                // Entries whose code equals WIDGER open WidgetSettingActivity with the widget
                // icons. The code must be stored exactly as spelled here for the branch to match.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same launch pattern as the plain screens: task flags, startActivity,
                            // then the follow-up call.
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.widget_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.widget);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, WidgetSettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            } else if(ReminderUtils.nvl(slidingMenuList.get(i).data4).equals("SETTING")) { // 환경 설정

                // SETTING entries open SettingActivity with the setting icons. This is the last
                // type in the chain, so an entry with any other code falls through and leaves its
                // slot hidden.
                if(i==0) { // 첫번째

                    slideMenuLayout1.setVisibility(View.VISIBLE);

                    slideMenuText1.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon1.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon1.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The settings screen is started, not launched for a result, so
                            // nothing it does is reported back through onActivityResult from this
                            // entry.
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==1) { // 두번째

                    slideMenuLayout2.setVisibility(View.VISIBLE);

                    slideMenuText2.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon2.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon2.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==2) { // 세번째

                    slideMenuLayout3.setVisibility(View.VISIBLE);

                    slideMenuText3.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon3.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon3.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==3) { // 네번째

                    slideMenuLayout4.setVisibility(View.VISIBLE);

                    slideMenuText4.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon4.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon4.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==4) { // 다섯번째

                    slideMenuLayout5.setVisibility(View.VISIBLE);

                    slideMenuText5.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon5.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon5.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==5) { // 여섯번째

                    slideMenuLayout6.setVisibility(View.VISIBLE);

                    slideMenuText6.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon6.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon6.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });


                } else if(i==6) {

                    slideMenuLayout7.setVisibility(View.VISIBLE);

                    slideMenuText7.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon7.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon7.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==7) {

                    slideMenuLayout8.setVisibility(View.VISIBLE);

                    slideMenuText8.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon8.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon8.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==8) {

                    slideMenuLayout9.setVisibility(View.VISIBLE);

                    slideMenuText9.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon9.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon9.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==9) {

                    slideMenuLayout10.setVisibility(View.VISIBLE);

                    slideMenuText10.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon10.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon10.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                } else if(i==10) {

                    // The eleventh slot is the final row in every branch. Supporting a twelfth
                    // entry would need a new slot of views, a hide call at the top, and a new i
                    // case in every type branch.
                    slideMenuLayout11.setVisibility(View.VISIBLE);

                    slideMenuText11.setText(slidingMenuList.get(i).data3);

                    if(thema_idx==0) { // 흰색
                        slideMenuIcon11.setImageResource(R.drawable.setting_w);
                    } else { // 검정
                        slideMenuIcon11.setImageResource(R.drawable.setting);
                    }

                    slideMenuLayout11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                            MainActivity.postDelayedReload(MainActivity.this);
                        }
                    });

                }

            }

        }

    }


    public boolean pageScrolling = false;
    public int weekStartItem = 0;
    public WeekPagerAdapter pagerAdapter;

    public LinearLayout mainLayout;
    public LinearLayout subLayout;


    // Strikes the text through when the flag is "1" and the setting allows it
    public final void applyStrikethrough(String memoDisp, TextView memoText) {
        // Any failure here is swallowed and the text is left unchanged.
        try {
            AppSettings.getInstance();
            // When this setting is 0 the paint flags are left exactly as they were, so earlier
            // strike-through stays.
            if (AppSettings.remindCheckBoxCancel != 0) {
                if (ReminderUtils.nvl(memoDisp).equals("1")) {
                    memoText.setPaintFlags(memoText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    try {
                        // Clears only the strike-through bit and keeps the other paint flags.
                        memoText.setPaintFlags(memoText.getPaintFlags() &~ Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        // Fallback that drops every paint flag, not just strike-through.
                        memoText.setPaintFlags(0);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void viewPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int onpageindex) {
                // Set on every scroll state change, including the return to idle, and cleared only
                // when a page is selected.
                pageScrolling = true;
            }

            @Override
            public void onPageScrolled(int onpageindex, float offset, int onpageOffsetPixels) {
            }

            @Override
            public void onPageSelected(int onpageindex) {
                // Keeps currentPageIndex in 0..4 for non-negative positions, e.g. position 7 gives 2.
                currentPageIndex = onpageindex % 5;
                if (pageScrolling) {
                    pageScrolling = false;
                }
            }
        });
    }

    public final void updateTimeTrackerIcon() {
        AppSettings.getInstance();
        // Only the value 1 shows the button; any other value hides it without reserving space.
        if (AppSettings.timeTrackerMainIcon == 1) {
            timeTrackerButton.setVisibility(View.VISIBLE);
        } else {
            timeTrackerButton.setVisibility(View.GONE);
        }
    }

    public void widgetUpdate() {

        // Each provider is refreshed in its own try block, so a failure for one widget type does
        // not stop the others.
        try {
            Intent intent = new Intent(this, WidgetProviderLine.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            // Only ids of this provider's widgets are sent; with none placed, an empty array is
            // still broadcast.
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetDdayProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProviderMemoList.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetMemoProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetProviderWeekLine.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(this, WidgetLedgerProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), WidgetLedgerProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }

    }

    public final void initViewPager() {
        // If the setting cannot be read, weekStartItem keeps its previous value, 0 at first. It is
        // read before updateTitleDate runs.
        try {
            AppSettings.getInstance();
            weekStartItem = AppSettings.weekCalendarStartItem;
        } catch (Exception e) {

        }
        updateTitleDate();
        Calendar.getInstance();
        Calendar dateCal = ReminderUtils.getDateCal(selectedDate);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        dayOfWeek = dateCal.get(Calendar.DAY_OF_WEEK);
        pagerAdapter = new WeekPagerAdapter(this, dateCal);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is attached before jumping to its starting position.
        viewPager.setCurrentItem(pagerAdapter.getPosition());
        // Keeps one page on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();
    }


/**
 * Main screen activity. It also acts as back-press exit listener, activity callback, drag start
 * listener and drop listener.
 */

    public TextView topTitleView;
    public TextView topDateView;
    public ImageView topImageView;

    ///////////////////////////////////////////////////////////////////////////////////
    // 메인
    ///////////////////////////////////////////////////////////////////////////////////




    // 미리 보기 관련

    // 다이어리 관련 ---------------------------------------------------------------------
    //-----------------------------------------------------------------------------------

    //일정차트 관련

    // 공휴일 목록

    // 날짜정보 타입

    /**
     * Builds a fresh vertical container in this order: first and last diary previews, task chart,
     * holidays, d-day rows, memo rows. Each call replaces contentLayout2, and nothing here
     * attaches it to a parent. Sections with no data add nothing. d-day and memo rows read
     * ddayItems, memoItems and remindItems, so those lists must be filled before the call.
     */
    public final void buildContentLayout2() {

        // 메인 레이아웃
        contentLayout2 = new LinearLayout(this);
        LinearLayout.LayoutParams contentLayoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout2.setLayoutParams(contentLayoutParams2);
        contentLayout2.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(this);

        // 오늘의 처음 일기 미리보기
        if(!ReminderUtils.nvl(diaryStart).equals("")) {
            // 메인 레이아웃
            View diaryItem = inflater.inflate(R.layout.diary_item, null);
            LinearLayout diaryLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary);
            LinearLayout diaryLineLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary_line);
            TextView tv_diary_title = (TextView) diaryItem.findViewById(R.id.tv_diary_title);
            TextView tv_diary = (TextView) diaryItem.findViewById(R.id.tv_diary);
            ImageView iv_diary = (ImageView) diaryItem.findViewById(R.id.iv_diary);
            LinearLayout ll_bottom = (LinearLayout) diaryItem.findViewById(R.id.ll_bottom);
            RelativeLayout rl_del = (RelativeLayout) diaryItem.findViewById(R.id.rl_del);
            ImageView iv_del = (ImageView) diaryItem.findViewById(R.id.iv_del);

            StringUtil.setFontType(MainActivity.this, tv_diary_title);
            StringUtil.setFontType(MainActivity.this, tv_diary);
            tv_diary_title.setTextColor(memoCount);
            tv_diary.setTextColor(fontColorValue);

            tv_diary_title.setText(getResources().getString(R.string.today_diary_s));
            tv_diary.setText(diaryStart);

            if(bgIconType == 0){
                iv_diary.setImageResource(R.drawable.diary_s_w);
            }else{
                iv_diary.setImageResource(R.drawable.diary_s);
            }

            // The cast fails if the row background is not a GradientDrawable. The exception is
            // swallowed, and the card keeps its default stroke and fill.
            try {
                GradientDrawable gd = (GradientDrawable) diaryLineLayout.getBackground();
                gd.setStroke((int) StringUtil.convertDpToPixel(1, MainActivity.this), accentColor);
                gd.setColor(bgColorValue);
            } catch (Exception ex) {
            }

            // The bottom area under the first diary card is shown only when no last-of-day card
            // follows. Otherwise the second card carries it, so it appears once, under whichever
            // diary card is last.
            if(ReminderUtils.nvl(diaryEnd).equals("")){
                ll_bottom.setVisibility(View.VISIBLE);
            }

            // 클릭
            diaryLineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                    intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                    intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                    intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                    intent.putExtra("flag", "S");
                    intent.putExtra("diaryStartIdx", diaryStartIdx);
                    intent.putExtra("diaryEndIdx", diaryEndIdx);
                    // Both diary cards start the same editor with request code 300. Only the flag
                    // extra tells which entry was tapped: "S" for the first card, "E" for the
                    // last. Both texts and both indices are always sent.
                    startActivityForResult(intent, 300);
                }
            });

            contentLayout2.addView(diaryItem);
        }

        // 오늘의 마지막 일기 미리보기
        if(!ReminderUtils.nvl(diaryEnd).equals("")) {
            // 메인 레이아웃
            View diaryItem = inflater.inflate(R.layout.diary_item, null);
            LinearLayout diaryLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary);
            LinearLayout diaryLineLayout = (LinearLayout) diaryItem.findViewById(R.id.ll_diary_line);
            TextView tv_diary_title = (TextView) diaryItem.findViewById(R.id.tv_diary_title);
            TextView tv_diary = (TextView) diaryItem.findViewById(R.id.tv_diary);
            ImageView iv_diary = (ImageView) diaryItem.findViewById(R.id.iv_diary);
            LinearLayout ll_bottom = (LinearLayout) diaryItem.findViewById(R.id.ll_bottom);

            StringUtil.setFontType(MainActivity.this, tv_diary_title);
            StringUtil.setFontType(MainActivity.this, tv_diary);
            tv_diary_title.setTextColor(memoCount);
            tv_diary.setTextColor(fontColorValue);

            tv_diary_title.setText(getResources().getString(R.string.today_diary_e));
            tv_diary.setText(diaryEnd);

            if(bgIconType == 0){
                iv_diary.setImageResource(R.drawable.diary_e_w);
            }else{
                iv_diary.setImageResource(R.drawable.diary_e);
            }

            try {
                GradientDrawable gd = (GradientDrawable) diaryLineLayout.getBackground();
                gd.setStroke((int) StringUtil.convertDpToPixel(1, MainActivity.this), accentColor);
                gd.setColor(bgColorValue);
            } catch (Exception ex) {
            }

            // The last-of-day card always shows its bottom area, because no other diary card can
            // follow it.
            ll_bottom.setVisibility(View.VISIBLE);

            // 클릭
            diaryLineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, DiaryEditActivity.class);
                    intent.putExtra("diaryStart", ReminderUtils.nvl(diaryStart));
                    intent.putExtra("diaryEnd", ReminderUtils.nvl(diaryEnd));
                    intent.putExtra("date", ReminderUtils.nvl(selectedDate));
                    intent.putExtra("flag", "E");
                    intent.putExtra("diaryStartIdx", diaryStartIdx);
                    intent.putExtra("diaryEndIdx", diaryEndIdx);
                    startActivityForResult(intent, 300);
                }
            });

            contentLayout2.addView(diaryItem);
        }

        // 오늘의 일정 개수 차트
        // 일정이 없는 경우 차트 표시 x
        if(AppSettings.getInstance().isChartShow){
            TaskStatistics taskStatistics = dataManager.getRemindStatusCount(selectedDate);
            // No chart is built when the selected date has no tasks. Both chart types rely on a
            // total above zero.
            if (taskStatistics.totalCount > 0) {
                // chartFlag "B" builds a stacked horizontal bar and "P" a half pie. Any other
                // value, including null, shows no chart.
                if (ReminderUtils.nvl(AppSettings.getInstance().chartFlag).equals("B")) {
                    try {
                        // 폰트
                        Typeface mFont;
                        Typeface mFontBold;
                        try {
                            // fontType 2 to 5 each pick a medium and bold font pair. Any other
                            // value, or any exception while loading, falls back to the system
                            // default and default bold.
                            if(AppSettings.getInstance().fontType == 2){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 3){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 4){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ko2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ko2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 5){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else {
                                mFont = Typeface.DEFAULT;
                                mFontBold = Typeface.DEFAULT_BOLD;
                            }
                        } catch (Exception e) {
                            mFont = Typeface.DEFAULT;
                            mFontBold = Typeface.DEFAULT_BOLD;
                        }

                        // 막대바
                        View chartBarItem = inflater.inflate(R.layout.main_chear_item_bar, null);
                        HorizontalBarChart chartBar = (HorizontalBarChart) chartBarItem.findViewById(R.id.chart);

                        ArrayList<BarEntry> yVals1 = new ArrayList<>();

                        String remind_finish = getResources().getString(R.string.remind_finish);
                        String remind_defer = getResources().getString(R.string.remind_defer);
                        String remind_no_finish = getResources().getString(R.string.remind_no_finish);
                        String remind_next_defer2 = getResources().getString(R.string.remind_next_defer2);

                        int chartStatusCount = 0;

                        if (taskStatistics.finishCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.deferCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.normalCount > 0) {
                            chartStatusCount++;
                        }
                        if (taskStatistics.nextDeferCount > 0) {
                            chartStatusCount++;
                        }
                        chartStatusCount++;

                        int[] colors = new int[chartStatusCount];
                        String[] stackLabels = new String[chartStatusCount];
                        float[] progressValues = new float[chartStatusCount];

                        // 완료
                        int index = 0;
                        // index moves forward only for nonzero statuses, in the same order they
                        // were counted above. This keeps colors, labels and values aligned, and
                        // the total always lands in the last slot, at chartStatusCount - 1. Adding
                        // a status here means adding a matching count check above, or the arrays
                        // overflow.
                        if(taskStatistics.finishCount > 0) {
                            colors[index] = finishBgColor;
                            stackLabels[index] = remind_finish;
                            progressValues[index] = taskStatistics.finishCount;

                            index++;
                        }

                        // 연기
                        if(taskStatistics.deferCount > 0) {
                            colors[index] = deferBgColor;
                            stackLabels[index] = remind_defer;
                            progressValues[index] = taskStatistics.deferCount;

                            index++;
                        }

                        // 미처리
                        if(taskStatistics.normalCount > 0){
                            colors[index] = checkCount;
                            stackLabels[index] = remind_no_finish;
                            progressValues[index] = taskStatistics.normalCount;

                            index++;
                        }

                        // 다음 연기
                        if(taskStatistics.nextDeferCount > 0){
                            colors[index] = doneCount;
                            stackLabels[index] = remind_next_defer2;
                            progressValues[index] = taskStatistics.nextDeferCount;

                            index++;
                        }

                        // 총개수
                        colors[index] = accentColor;
                        // The total segment's label carries the number itself, for example "…: 6".
                        stackLabels[index] = getResources().getString(R.string.remind_total) + ": " + taskStatistics.totalCount;
                        progressValues[index] = taskStatistics.totalCount;

                        // All values go into one stacked entry at x = 0, so the chart is a single
                        // bar split into colored segments.
                        BarEntry entry = new BarEntry(0, progressValues);
                        yVals1.add(entry);

                        BarDataSet set1 = new BarDataSet(yVals1, "");
                        set1.setColors(colors); // 색상 배열 설정
                        set1.setStackLabels(stackLabels); // 스택 라벨 설정
                        set1.setValueTypeface(mFontBold);
                        set1.setValueTextColor(chartTextColor);

                        ArrayList<IBarDataSet> dataSetList = new ArrayList<>();

                        set1.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // Counts are whole numbers, so the int cast loses nothing. A
                                // zero-size segment gets an empty label instead of "0".
                                if (value > 0) {
                                    return (int) value + "";
                                } else {
                                    return "";
                                }
                            }
                        });

                        dataSetList.add(set1);

                        BarData data = new BarData(dataSetList);

                        // chart의 터치 이벤트
                        chartBar.setPinchZoom(false);
                        //animation
                        chartBar.animateY(0);
                        chartBar.setDrawGridBackground(false);
                        // Values are drawn inside their segments, not past the end of the bar.
                        chartBar.setDrawValueAboveBar(false);

                        //x, y축
                        chartBar.getDescription().setEnabled(false);
                        // With the calls below, tap highlighting, zoom and scaling are all off, so
                        // the bar chart is display only.
                        chartBar.setHighlightPerTapEnabled(false);
                        chartBar.setClickable(false);
                        chartBar.setDoubleTapToZoomEnabled(false);
                        chartBar.setScaleEnabled(false);
                        chartBar.setPinchZoom(false);

                        chartBar.setHighlightFullBarEnabled(false);

                        chartBar.setMaxHighlightDistance(0f);

                        // 좌측 Y 설정
                        YAxis leftAxis = chartBar.getAxisLeft();
                        leftAxis.setDrawGridLines(false);
                        leftAxis.setEnabled(false);
                        leftAxis.setAxisMinimum(0f);
                        leftAxis.setAxisMaximum(taskStatistics.totalCount);

                        // 우측 Y 설정
                        YAxis rightAxis = chartBar.getAxisRight();
                        rightAxis.setDrawGridLines(false);
                        rightAxis.setEnabled(false);

                        //X축 설정
                        XAxis xAxis = chartBar.getXAxis();
                        xAxis.setEnabled(false);

                        data.setValueTextSize(12f);

                        //범례 설정
                        Legend l = chartBar.getLegend();
                        l.setTextColor(fontColorValue);
                        l.setTextSize(11f);
                        l.setTypeface(mFont);

                        chartBar.setFitBars(false);
                        chartBar.setData(data);
                        chartBar.invalidate();

                        // addView is the last step inside the try. If any chart call throws, no
                        // half-built chart is added, and the holiday, d-day and memo sections
                        // below still render.
                        contentLayout2.addView(chartBarItem);
                    } catch (Exception ex) {
                    }
                } else if (ReminderUtils.nvl(AppSettings.getInstance().chartFlag).equals("P")) {
                    try {
                        // 폰트
                        Typeface mFont;
                        Typeface mFontBold;
                        try {
                            if(AppSettings.getInstance().fontType == 2){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 3){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 4){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ko2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ko2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else if(AppSettings.getInstance().fontType == 5){
                                mFont = ResourcesCompat.getFont(MainActivity.this, R.font.font_medium_ja2);
                                if (mFont == null) {
                                    mFont = null;
                                }
                                mFontBold = ResourcesCompat.getFont(MainActivity.this, R.font.font_bold_ja2);
                                if (mFontBold == null) {
                                    mFontBold = null;
                                }
                            }else {
                                mFont = Typeface.DEFAULT;
                                mFontBold = Typeface.DEFAULT_BOLD;
                            }
                        } catch(Exception e){
                            mFont = Typeface.DEFAULT;
                            mFontBold = Typeface.DEFAULT_BOLD;
                        }

                        // 파이
                        View chartItem = inflater.inflate(R.layout.main_chear_item, null);
                        PieChart chart = (PieChart) chartItem.findViewById(R.id.chart);

                        chart.setUsePercentValues(true);
                        chart.getDescription().setEnabled(false);
                        chart.setCenterTextTypeface(mFont);

                        chart.setDrawHoleEnabled(true);
                        // A fully transparent hole and ring let the card background show through
                        // the center.
                        chart.setHoleColor(Color.parseColor("#00000000"));
                        chart.setTransparentCircleColor(Color.parseColor("#00000000"));
                        chart.setTransparentCircleAlpha(110);
                        chart.setHoleRadius(58f);
                        chart.setTransparentCircleRadius(61f);
                        chart.setDrawCenterText(true);
                        chart.setRotationEnabled(false);
                        chart.setHighlightPerTapEnabled(true);
                        // 부채꼴 모양 형태
                        chart.setMaxAngle(180f);
                        // Together with the 180 degree max angle just set, the chart draws a half
                        // ring. The center text offset and the negative bottom offset below are
                        // tuned to that half shape.
                        chart.setRotationAngle(180f);
                        chart.setCenterTextOffset(0, -15);
                        // This later call wins over the 58f radius set above.
                        chart.setHoleRadius(64f);
                        chart.setCenterTextSize(11f);
                        chart.setCenterText(getResources().getString(R.string.remind_total) + ": " + taskStatistics.totalCount);
                        chart.setExtraOffsets(0, 0, 0, -100); // 차트 크기 및 위치 조절
                        // This overrides the setUsePercentValues(true) call above, because the
                        // later call wins. Slices carry raw counts, which the formatter prints as
                        // whole numbers.
                        chart.setUsePercentValues(false); // 퍼센트 사용 비활성화
                        chart.setCenterTextColor(fontColorValue);
                        // This overrides the earlier setHighlightPerTapEnabled(true), so taps
                        // never highlight a slice.
                        chart.setHighlightPerTapEnabled(false); // 터치 감지 비활성화

                        ArrayList<PieEntry> entries = new ArrayList<>();

                        String remind_finish = getResources().getString(R.string.remind_finish);
                        String remind_defer = getResources().getString(R.string.remind_defer);
                        String remind_no_finish = getResources().getString(R.string.remind_no_finish);
                        String remind_next_defer2 = getResources().getString(R.string.remind_next_defer2);

                        // Labels of zero counts are emptied so no label text is drawn for a slice
                        // that has no size.
                        remind_finish = taskStatistics.finishCount == 0 ? "" : remind_finish;
                        remind_defer = taskStatistics.deferCount == 0 ? "" : remind_defer;
                        remind_no_finish = taskStatistics.normalCount == 0 ? "" : remind_no_finish;
                        remind_next_defer2 = taskStatistics.nextDeferCount == 0 ? "" : remind_next_defer2;

                        // All four entries are added even when a count is zero, so their positions
                        // always match the four colors. A zero entry takes no angle, and its label
                        // was emptied above.
                        entries.add(new PieEntry(taskStatistics.finishCount, remind_finish));
                        entries.add(new PieEntry(taskStatistics.deferCount, remind_defer));
                        entries.add(new PieEntry(taskStatistics.normalCount, remind_no_finish));
                        entries.add(new PieEntry(taskStatistics.nextDeferCount, remind_next_defer2));

                        // Color order is positional and must follow the entry order above: finish,
                        // defer, not finished, next defer. The same four color fields are used for
                        // the bar segments.
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(3f); // 슬라이스 간의 간격 설정
                        dataSet.setSelectionShift(5f); // 선택 시 슬라이스 이동 거리 설정
                        dataSet.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                // 퍼센트 대신 절대 값을 표시
                                if (value > 0) {
                                    return (int) value + "";
                                } else {
                                    return "";
                                }
                            }
                        });

                        // 각 슬라이스의 색상 설정
                        dataSet.setColors(finishBgColor, deferBgColor, checkCount, doneCount);
                        dataSet.setValueTextColor(chartTextColor);

                        PieData data = new PieData(dataSet);
                        data.setValueTextSize(10f);

                        // 각 항목의 글자 색상 설정
                        chart.setEntryLabelColor(chartTextColor);
                        data.setValueTypeface(mFontBold);

                        chart.setData(data);
                        chart.invalidate();

                        // 애니메이션
                        if(animateCharts){
                            // animateCharts only chooses between a one-second eased reveal and an
                            // immediate draw of the pie. The bar chart above never animates.
                            chart.animateY(1000, Easing.EaseInOutQuad);
                        }else{
                            chart.animateY(0);
                        }

                        //범례 설정
                        Legend l = chart.getLegend();
                        l.setEnabled(false);

                        chart.setEntryLabelTypeface(mFont);
                        chart.setEntryLabelTextSize(9.5f);

                        contentLayout2.addView(chartItem);
                    } catch (Exception ex) {
                    }
                }
            }
        }

        // 공휴일
        try {
            // One try covers the whole loop. An exception on one holiday stops the remaining
            // holidays, but not the d-day and memo sections after it.
            if (checkItems != null && checkItems.size() > 0) {
                for (int u = 0; u < checkItems.size(); u++) {
                    // 메인 레이아웃
                    View holidayItem = inflater.inflate(R.layout.holiday_main_item, null);
                    TextView tvHoliday = (TextView) holidayItem.findViewById(R.id.tv_holiday);
                    LinearLayout ll_bottom_margin = (LinearLayout) holidayItem.findViewById(R.id.ll_bottom_margin);
                    LinearLayout ll_bottom_line = (LinearLayout) holidayItem.findViewById(R.id.ll_bottom_line);

                    tvHoliday.setText(checkItems.get(u).name);
                    ReminderUtils.setFontTypeBold(MainActivity.this, tvHoliday);
                    tvHoliday.setTextColor(memoCount);
                    ll_bottom_line.setBackgroundColor(dDayCount);

                    // 디데이와 메모가 없으면 하단 라인 숨김
                    if(ddayItems.size() == 0 && memoItems.size() == 0){
                        // The holiday separator is hidden when no d-day or memo row follows.
                        ll_bottom_line.setVisibility(View.GONE);
                    }
                    contentLayout2.addView(holidayItem);
                }
            }
        } catch(Exception e){

        }

        // 디데이
        if(ddayItems.size() > 0){
            for(int a = 0; a < ddayItems.size(); a++) {
                // position is captured per row and looked up in ddayItems only when a listener
                // fires. The list must keep its order and size until these rows are rebuilt, or
                // the handlers act on a different item.
                final int position = a;
                final View dDayItem = inflater.inflate(R.layout.dday_select_item, null);
                TextView tv_content = (TextView) dDayItem.findViewById(R.id.tv_content);
                LinearLayout ll_touch = (LinearLayout) dDayItem.findViewById(R.id.ll_touch);
                LinearLayout ll_group = (LinearLayout) dDayItem.findViewById(R.id.ll_group);
                RelativeLayout rl_check = (RelativeLayout) dDayItem.findViewById(R.id.rl_check);
                ImageView iv_check = (ImageView) dDayItem.findViewById(R.id.iv_check);
                TextView tv_comment = (TextView) dDayItem.findViewById(R.id.tv_comment);

                final SwipeLayout swipeLayout = (SwipeLayout) dDayItem.findViewById(R.id.swipe_layout);

                LinearLayout leftView = (LinearLayout) dDayItem.findViewById(R.id.left_view);
                LinearLayout reftView = (LinearLayout) dDayItem.findViewById(R.id.right_view);

                final LinearLayout hideLayout = (LinearLayout) dDayItem.findViewById(R.id.ll_move_effect);

                final LinearLayout llGroupTitle = (LinearLayout) dDayItem.findViewById(R.id.ll_group_title);
                final TextView tvGroupTitle = (TextView) dDayItem.findViewById(R.id.tv_group_title);
                final LinearLayout expandableLayout = (LinearLayout) dDayItem.findViewById(R.id.expandableLayout);

                final LinearLayout ll_bottom = (LinearLayout) dDayItem.findViewById(R.id.ll_bottom);
                final RelativeLayout rl_more = (RelativeLayout) dDayItem.findViewById(R.id.rl_more);
                final ImageView iv_more = (ImageView) dDayItem.findViewById(R.id.iv_more);

                // 드래그 레이아웃
                final LinearLayout drag_view = (LinearLayout) dDayItem.findViewById(R.id.drag_view);

                final TextView tv_pin = (TextView) dDayItem.findViewById(R.id.tv_pin);
                final TextView tv_delete = (TextView) dDayItem.findViewById(R.id.tv_delete);
                final LinearLayout ll_bottom_line = (LinearLayout) dDayItem.findViewById(R.id.ll_bottom_line);

                final LinearLayout ll_status = (LinearLayout) dDayItem.findViewById(R.id.ll_status);
                final ImageView iv_status = (ImageView) dDayItem.findViewById(R.id.iv_status);

                TextView tv_dday = (TextView) dDayItem.findViewById(R.id.tv_dday);

                final LinearLayout ll_comment_title = (LinearLayout) dDayItem.findViewById(R.id.ll_comment_title);
                TextView tv_comment_title = (TextView) dDayItem.findViewById(R.id.tv_comment_title);

                final ImageView iv_group_tag = (ImageView) dDayItem.findViewById(R.id.iv_group_tag);
                final ImageView iv_dday = (ImageView) dDayItem.findViewById(R.id.iv_dday);
                final ImageView iv_comment = (ImageView) dDayItem.findViewById(R.id.iv_comment);

                TextView tvDday = (TextView) dDayItem.findViewById(R.id.tv_dday_date);

                final LinearLayout backgroundView = (LinearLayout) dDayItem.findViewById(R.id.ll_touch_cover);

                ReminderUtils.setFontTypeBold(MainActivity.this, tv_content);
                StringUtil.setFontType(MainActivity.this, tv_comment);
                StringUtil.setFontType(MainActivity.this, tvGroupTitle);
                StringUtil.setFontType(MainActivity.this, tv_pin);
                StringUtil.setFontType(MainActivity.this, tv_delete);
                StringUtil.setFontType(MainActivity.this, tv_dday);
                StringUtil.setFontType(MainActivity.this, tv_comment_title);
                StringUtil.setFontType(MainActivity.this, tvDday);

                tv_content.setTextColor(fontColorValue);
                tv_comment.setTextColor(fontColorValue);
                tvGroupTitle.setTextColor(groupTitleColor);
                tv_comment_title.setTextColor(memoCount);
                tvDday.setTextColor(memoCount);
                ll_bottom_line.setBackgroundColor(dDayCount);
                tv_dday.setTextColor(fontColorValue);

                try {
                    tv_delete.setBackgroundColor(deleteBackgroundColor);
                    tv_pin.setBackgroundColor(alarmCount);

                    tv_delete.setTextColor(deleteTextColor);
                    tv_pin.setTextColor(pinTextColor);
                } catch (Exception e) {

                }

                if (bgIconType == 0) {
                    iv_comment.setImageResource(R.drawable.memo_h_w);
                    iv_dday.setImageResource(R.drawable.dday_w);
                    iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    iv_status.setImageResource(R.drawable.pin_w);
                } else {
                    iv_comment.setImageResource(R.drawable.memo_h);
                    iv_dday.setImageResource(R.drawable.dday);
                    iv_more.setBackgroundResource(R.drawable.expand_more);
                    iv_status.setImageResource(R.drawable.pin);
                }

                // Rotation starts at 0 so the icon chosen below alone shows the state. The toggle
                // listener rotates it afterwards.
                iv_more.setRotation(0);

                // 스와이프 닫기
                swipeLayout.reset();

                // The first d-day row hides its separator and every later row shows it. Separators
                // therefore appear only between d-day rows, whatever sits above the section.
                if (a == 0) {
                    ll_bottom_line.setVisibility(View.GONE);
                } else {
                    ll_bottom_line.setVisibility(View.VISIBLE);
                }

                // Only d-days whose flag is "Y" can be swiped open to reveal pin and delete. Every
                // other d-day gets a fixed status icon instead.
                if (!ReminderUtils.nvl(ddayItems.get(a).flag).equals("Y")) {
                    // 스와이프 막기
                    swipeLayout.setSwipeEnabled(false);
                    iv_status.setImageResource(R.drawable.dday_pin_icon);
                }

                tv_content.setText(ddayItems.get(a).content);

                // tv_dday shows the d-day type relative to selectedDate. tvDday shows the target
                // date itself, formatted with dateFormat and dateNotiTypeValue.
                tv_dday.setText(StringUtil.getddayType(MainActivity.this, selectedDate, ddayItems.get(a).dday));
                tvDday.setText(StringUtil.getTitleDateFormat(MainActivity.this, dateFormat, ddayItems.get(a).dday, 0, dateNotiTypeValue));

                boolean isMoreBtnShow = false;
                if (!ReminderUtils.nvl(ddayItems.get(a).comment).equals("")) {
                    tv_comment.setText(ddayItems.get(a).comment);
                    tv_comment.setVisibility(View.VISIBLE);
                    ll_comment_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                // INVISIBLE, unlike GONE, keeps the button's space, so rows with and without
                // details line up the same.
                if (isMoreBtnShow) {
                    rl_more.setVisibility(View.VISIBLE);
                } else {
                    rl_more.setVisibility(View.INVISIBLE);
                }

                if (ddayItems.get(a).openYn == 1) {
                    expandableLayout.setVisibility(View.VISIBLE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_less_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_less);
                    }
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                }

                tv_pin.setText(getResources().getString(R.string.pin_off));

                rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle updates the in-memory openYn and also stores it, so the next
                        // rebuild restores the same expanded state. Both branches set the down
                        // arrow and only the rotation differs. At 180 degrees it stands for the up
                        // arrow that expand_less shows on a fresh render.
                        if (ddayItems.get(position).openYn == 1) {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 180f, 0f, 200).start();
                            StringUtil.collapse(expandableLayout);

                            ddayItems.get(position).openYn = 0;
                            dataManager.setCommentOpenMemo(ddayItems.get(position).idx, 0);
                        } else {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 0f, 180f, 200).start();
                            StringUtil.expand(expandableLayout);

                            ddayItems.get(position).openYn = 1;
                            dataManager.setCommentOpenMemo(ddayItems.get(position).idx, 1);
                        }

                        // After each toggle, a message with what = 2062 and the row position is
                        // posted to mainHandler.
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2062;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                drag_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a swiped-open row first closes it. Only a tap on a closed row
                        // is forwarded to the handler.
                        if (swipeLayout.getOffset() != 0) {
                            // 슬라이딩 위치가 있으면, 복원
                            swipeLayout.animateReset();
                        } else {
                            // 슬라이딩 위치가 기본값일 경우, 핸들러로 전달
                            Message msg = mainHandler.obtainMessage();
                            msg.what = 2011;
                            msg.arg1 = position;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2010;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                tv_pin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2004;
                        // Unlike the other row actions, the pin message carries the item's idx and
                        // flag, not its list position.
                        msg.arg1 = ddayItems.get(position).idx;
                        msg.obj = ddayItems.get(position).flag;
                        mainHandler.sendMessage(msg);
                    }
                });

                backgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swipeLayout.animateReset();
                        backgroundView.setVisibility(View.GONE);
                    }
                });

                swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onBeginSwipe(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onSwipeClampReached(SwipeLayout swipeView, boolean moveToRight) {
                        // Once the swipe reaches its limit, the covering view is shown. A tap on
                        // it closes the row and hides the cover again.
                        backgroundView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeftStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onRightStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }
                });

                // The footer goes only under the last row of the whole list. A d-day row gets it
                // only when it is the last d-day and no memo or remind items exist.
                if (remindItems.size() == 0 && memoItems.size() == 0 && ddayItems.size() - 1 == a) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

                contentLayout2.addView(dDayItem);
            }
        }

        // 메모
        if(memoItems.size() > 0) {
            dataManager.getDeleteUidArr();

            for(int i = 0; i < memoItems.size(); i++) {
                final View memoItem = inflater.inflate(R.layout.memo_select_item, null);
                TextView tv_content = (TextView) memoItem.findViewById(R.id.tv_content);
                LinearLayout ll_touch = (LinearLayout) memoItem.findViewById(R.id.ll_touch);
                LinearLayout ll_group = (LinearLayout) memoItem.findViewById(R.id.ll_group);
                TextView tv_comment = (TextView) memoItem.findViewById(R.id.tv_comment);
                TextView tv_location = (TextView) memoItem.findViewById(R.id.tv_location);
                LinearLayout ll_checkbox = (LinearLayout) memoItem.findViewById(R.id.ll_checkbox);
                LinearLayout ll_photo = (LinearLayout) memoItem.findViewById(R.id.ll_photo);

                final SwipeLayout swipeLayout = (SwipeLayout) memoItem.findViewById(R.id.swipe_layout);

                LinearLayout leftView = (LinearLayout) memoItem.findViewById(R.id.left_view);
                LinearLayout reftView = (LinearLayout) memoItem.findViewById(R.id.right_view);

                final LinearLayout hideLayout = (LinearLayout) memoItem.findViewById(R.id.ll_move_effect);

                final LinearLayout llGroupTitle = (LinearLayout) memoItem.findViewById(R.id.ll_group_title);
                final TextView tvGroupTitle = (TextView) memoItem.findViewById(R.id.tv_group_title);
                final LinearLayout expandableLayout = (LinearLayout) memoItem.findViewById(R.id.expandableLayout);

                final RelativeLayout rl_more = (RelativeLayout) memoItem.findViewById(R.id.rl_more);
                final ImageView iv_more = (ImageView) memoItem.findViewById(R.id.iv_more);

                final LinearLayout ll_bottom = (LinearLayout) memoItem.findViewById(R.id.ll_bottom);

                // 드래그 레이아웃
                final LinearLayout drag_view = (LinearLayout) memoItem.findViewById(R.id.drag_view);

                final TextView tv_delete = (TextView) memoItem.findViewById(R.id.tv_delete);
                final LinearLayout ll_bottom_line = (LinearLayout) memoItem.findViewById(R.id.ll_bottom_line);

                final LinearLayout ll_comment_title = (LinearLayout) memoItem.findViewById(R.id.ll_comment_title);
                TextView tv_comment_title = (TextView) memoItem.findViewById(R.id.tv_comment_title);

                final LinearLayout ll_checkbox_title = (LinearLayout) memoItem.findViewById(R.id.ll_checkbox_title);
                TextView tv_checkbox_title = (TextView) memoItem.findViewById(R.id.tv_checkbox_title);

                final LinearLayout ll_location_title = (LinearLayout) memoItem.findViewById(R.id.ll_location_title);
                TextView tv_location_title = (TextView) memoItem.findViewById(R.id.tv_location_title);

                final ImageView iv_status = (ImageView) memoItem.findViewById(R.id.iv_status);

                LinearLayout ll_group_top = (LinearLayout) memoItem.findViewById(R.id.ll_group_top);

                ImageView iv_group = (ImageView) memoItem.findViewById(R.id.iv_group);

                RadiusImageView iv_photo1 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo1);
                RadiusImageView iv_photo2 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo2);
                RadiusImageView iv_photo3 = (RadiusImageView) memoItem.findViewById(R.id.iv_photo3);

                final TextView tv_pin = (TextView) memoItem.findViewById(R.id.tv_pin);

                final ImageView iv_new = (ImageView) memoItem.findViewById(R.id.iv_new);

                final ImageView iv_comment = (ImageView) memoItem.findViewById(R.id.iv_comment);
                final ImageView iv_check_title = (ImageView) memoItem.findViewById(R.id.iv_check_title);
                final ImageView iv_location = (ImageView) memoItem.findViewById(R.id.iv_location);

                final LinearLayout backgroundView = (LinearLayout) memoItem.findViewById(R.id.ll_touch_cover);

                final LinearLayout llLinkTitle = (LinearLayout) memoItem.findViewById(R.id.ll_link_title);
                final ImageView iv_link = (ImageView) memoItem.findViewById(R.id.iv_link);
                TextView tv_link_title = (TextView) memoItem.findViewById(R.id.tv_link_title);
                TextView tv_link = (TextView) memoItem.findViewById(R.id.tv_link);

                final ImageView iv_lock = (ImageView) memoItem.findViewById(R.id.iv_lock);

                TextView tvDate = (TextView) memoItem.findViewById(R.id.tv_date);

                final TextView tvCheckBoxCount = (TextView) memoItem.findViewById(R.id.tv_checkbox_count);
                final LinearLayout llDate = (LinearLayout) memoItem.findViewById(R.id.ll_date);
                final ImageView ivDate = (ImageView) memoItem.findViewById(R.id.iv_date);

                // Every optional part starts hidden. Each is shown below only when its field has
                // content.
                tv_location.setVisibility(View.GONE);
                ll_checkbox.setVisibility(View.GONE);
                ll_photo.setVisibility(View.GONE);
                llGroupTitle.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                ll_comment_title.setVisibility(View.GONE);
                ll_checkbox_title.setVisibility(View.GONE);
                ll_location_title.setVisibility(View.GONE);
                iv_new.setVisibility(View.GONE);
                llLinkTitle.setVisibility(View.GONE);
                tv_link.setVisibility(View.GONE);
                iv_lock.setVisibility(View.GONE);

                ReminderUtils.setFontTypeBold(MainActivity.this, tv_content);
                StringUtil.setFontType(MainActivity.this, tv_comment);
                StringUtil.setFontType(MainActivity.this, tv_location);
                StringUtil.setFontType(MainActivity.this, tvGroupTitle);
                StringUtil.setFontType(MainActivity.this, tv_delete);
                StringUtil.setFontType(MainActivity.this, tv_comment_title);
                StringUtil.setFontType(MainActivity.this, tv_checkbox_title);
                StringUtil.setFontType(MainActivity.this, tv_location_title);
                StringUtil.setFontType(MainActivity.this, tv_pin);
                StringUtil.setFontType(MainActivity.this, tv_link_title);
                StringUtil.setFontType(MainActivity.this, tv_link);
                StringUtil.setFontType(MainActivity.this, tvDate);
                StringUtil.setFontType(MainActivity.this, tvCheckBoxCount);

                tv_content.setTextColor(fontColorValue);
                tv_comment.setTextColor(fontColorValue);
                tv_location.setTextColor(fontColorValue);
                tvGroupTitle.setTextColor(groupTitleColor);
                tv_link.setTextColor(fontColorValue);
                tvDate.setTextColor(fontColorValue);
                tv_location_title.setTextColor(memoCount);
                tv_checkbox_title.setTextColor(memoCount);
                tvCheckBoxCount.setTextColor(memoCount);
                tv_comment_title.setTextColor(memoCount);
                ll_bottom_line.setBackgroundColor(dDayCount);
                tv_link_title.setTextColor(memoCount);

                try {
                    tv_delete.setBackgroundColor(deleteBackgroundColor);
                    tv_pin.setBackgroundColor(alarmCount);

                    tv_delete.setTextColor(deleteTextColor);
                    tv_pin.setTextColor(pinTextColor);
                } catch (Exception e) {

                }

                if(bgIconType == 0){
                    iv_comment.setImageResource(R.drawable.memo_h_w);
                    iv_check_title.setImageResource(R.drawable.check_on_h_w);
                    iv_location.setImageResource(R.drawable.location_h_w);
                    iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    iv_link.setImageResource(R.drawable.link_h_w);
                    iv_status.setImageResource(R.drawable.pin_w);
                    iv_lock.setImageResource(R.drawable.lock_w);
                }else{
                    iv_comment.setImageResource(R.drawable.memo_h);
                    iv_check_title.setImageResource(R.drawable.check_on_h);
                    iv_location.setImageResource(R.drawable.location_h);
                    iv_more.setBackgroundResource(R.drawable.expand_more);
                    iv_link.setImageResource(R.drawable.link_h);
                    iv_status.setImageResource(R.drawable.pin);
                    iv_lock.setImageResource(R.drawable.lock);
                }

                // The first memo hides its separator only when no d-day row is above it. Later
                // memos always show theirs.
                if(i == 0){
                    // 디데이가 없는 경우
                    if(ddayItems.size() == 0){
                        ll_bottom_line.setVisibility(View.GONE);
                    }else {
                        ll_bottom_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_bottom_line.setVisibility(View.VISIBLE);
                }

                iv_more.setRotation(0);

                // 스와이프 닫기
                swipeLayout.reset();

                tv_content.setText(memoItems.get(i).content);

                // Memo rows never show a date.
                tvDate.setVisibility(View.GONE);
                llDate.setVisibility(View.GONE);
                ivDate.setVisibility(View.GONE);

                // isMoreBtnShow becomes true when any of comment, location, link, checklist or
                // photos is present.
                boolean isMoreBtnShow = false;
                if (!ReminderUtils.nvl(memoItems.get(i).comment).equals("")) {
                    tv_comment.setText(memoItems.get(i).comment);
                    tv_comment.setVisibility(View.VISIBLE);
                    ll_comment_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                if (!ReminderUtils.nvl(memoItems.get(i).location).equals("")) {
                    tv_location.setText(memoItems.get(i).location);
                    tv_location.setVisibility(View.VISIBLE);
                    ll_location_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                if (!ReminderUtils.nvl(memoItems.get(i).data2).equals("")) {
                    tv_link.setText(memoItems.get(i).data2);
                    tv_link.setVisibility(View.VISIBLE);
                    llLinkTitle.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;
                }

                // The stored new flag is cleared as soon as the badge is shown. The in-memory
                // newYn stays 1, so a rebuild from this same list still shows the badge.
                if(memoItems.get(i).newYn == 1){
                    iv_new.setVisibility(View.VISIBLE);
                    dataManager.setNewClear("MEMO", memoItems.get(i).idx);
                }

                // Only a non-null, non-empty checklist adds rows. Null and empty lists both leave
                // the checklist hidden.
                if (memoItems.get(i).checkItemArr != null && memoItems.get(i).checkItemArr.size() > 0) {
                    ll_checkbox.removeAllViews();
                    ll_checkbox.setVisibility(View.VISIBLE);
                    ll_checkbox_title.setVisibility(View.VISIBLE);
                    isMoreBtnShow = true;

                    int count = 0;
                    for (int j = 0; j < memoItems.get(i).checkItemArr.size(); j++) {
                        try {
                            final View checkboxItem = inflater.inflate(R.layout.checkbox_read_item, null);
                            final RelativeLayout rl_check = (RelativeLayout) checkboxItem.findViewById(R.id.rl_check);
                            final LikeButton iv_check = (LikeButton) checkboxItem.findViewById(R.id.iv_check);
                            final TextView tv_check = (TextView) checkboxItem.findViewById(R.id.tv_check);
                            final LinearLayout ll_check = (LinearLayout) checkboxItem.findViewById(R.id.ll_check);

                            // These indices are resolved against memoItems only when a listener
                            // fires. The memo and its checklist must keep their order until the
                            // rows are rebuilt.
                            final int position = i;
                            final int subPosition = j;

                            tv_check.setText(ReminderUtils.nvl(memoItems.get(i).checkItemArr.get(j).text));
                            tv_check.setTextColor(fontColorValue);
                            iv_check.setCircleStartColorInt(accentColor);
                            iv_check.setCircleEndColorInt(accentColor);
                            iv_check.setExplodingDotColorsInt(accentColor, accentColor);

                            StringUtil.setFontType(MainActivity.this, tv_check);

                            if (bgIconType == 0) {
                                iv_check.setLikeDrawableRes(R.drawable.check_on_w);
                                iv_check.setUnlikeDrawableRes(R.drawable.check_off_w);
                            } else {
                                iv_check.setLikeDrawableRes(R.drawable.check_on);
                                iv_check.setUnlikeDrawableRes(R.drawable.check_off);
                            }

                            // The tag holds this checkbox's own idx as text. The listeners parse
                            // it back and skip the database write when it is null or empty.
                            iv_check.setTag(memoItems.get(i).checkItemArr.get(j).idx + "");

                            iv_check.setOnLikeListener(new LikeStateListener() {
                                @Override
                                public void liked(LikeButton likeButton) {
                                    // Order inside each listener: mirror the state in rl_check's
                                    // tag, set the button, strike or unstrike the text, refresh
                                    // the count, then persist and notify.
                                    rl_check.setTag("1");
                                    iv_check.setLiked(true);
                                    applyStrikethrough("1", tv_check);

                                    // 텍스트 업데이트
                                    updateCheckCount(MainActivity.this, ll_checkbox, tvCheckBoxCount);

                                    if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {
                                        // This writes the new state by checkbox idx, then posts
                                        // what = 2021 with the memo position, the checkbox idx and
                                        // the new state as "1" or "0".
                                        dataManager.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "1");

                                        Message msg = mainHandler.obtainMessage();
                                        msg.what = 2021;
                                        msg.arg1 = position;
                                        // The idx is looked up again by subPosition at click time,
                                        // not taken from the tag.
                                        msg.arg2 = memoItems.get(position).checkItemArr.get(subPosition).idx;
                                        msg.obj = "1";
                                        mainHandler.sendMessage(msg);
                                    }
                                }

                                @Override
                                public void unLiked(LikeButton likeButton) {
                                    rl_check.setTag("0");
                                    iv_check.setLiked(false);
                                    applyStrikethrough("0", tv_check);

                                    // 텍스트 업데이트
                                    updateCheckCount(MainActivity.this, ll_checkbox, tvCheckBoxCount);

                                    if (iv_check.getTag() != null && !iv_check.getTag().toString().equals("")) {
                                        dataManager.setCheckBoxYn(Integer.parseInt(iv_check.getTag().toString()), "0");
                                        Message msg = mainHandler.obtainMessage();
                                        msg.what = 2021;
                                        msg.arg1 = position;
                                        msg.arg2 = memoItems.get(position).checkItemArr.get(subPosition).idx;
                                        msg.obj = "0";
                                        mainHandler.sendMessage(msg);
                                    }
                                }
                            });


                            // A checkYn other than "0" or "1" leaves the button in its default
                            // state, and that item is not counted as checked.
                            if (ReminderUtils.nvl(memoItems.get(i).checkItemArr.get(j).checkYn).equals("0")) {
                                rl_check.setTag("0");
                                iv_check.setLiked(false);
                                applyStrikethrough("0", tv_check);
                            } else if (ReminderUtils.nvl(memoItems.get(i).checkItemArr.get(j).checkYn).equals("1")) {
                                rl_check.setTag("1");
                                iv_check.setLiked(true);
                                applyStrikethrough("1", tv_check);

                                count++;
                            }


                            rl_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Taps on the row and on its text are forwarded to the button,
                                    // so they run through the same like and unlike listener.
                                    iv_check.performClick();
                                }
                            });

                            ll_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    iv_check.performClick();
                                }
                            });

                            ll_checkbox.addView(checkboxItem);

                            // The count text is rewritten after every row, so the last write shows
                            // the final tally. For example, 2 of 5 checked gives "(2/5)". A row
                            // that throws is skipped and not counted.
                            tvCheckBoxCount.setText("(" + count + "/" + memoItems.get(i).checkItemArr.size() + ")");
                        } catch (Exception ex) {
                        }
                    }
                }

                if(memoItems.get(i).photoItemArr != null && memoItems.get(i).photoItemArr.size() > 0) {
                    isMoreBtnShow = true;

                    ll_photo.setVisibility(View.VISIBLE);
                    // Image resources are cleared before loading, so a slot left unused by a memo
                    // with fewer than three photos stays empty.
                    iv_photo1.setImageResource(0);
                    iv_photo2.setImageResource(0);
                    iv_photo3.setImageResource(0);

                    // Only the first three photos get thumbnails; later entries match none of the
                    // k branches. Each photo is loaded as a file URI at 300 by 300 with no
                    // transformation.
                    for (int k = 0; k < memoItems.get(i).photoItemArr.size(); k++) {
                        if (k == 0) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo1);

                            final int position = i;

                            iv_photo1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The size is checked again at click time. pos is the index
                                    // the detail screen opens at.
                                    if (memoItems.get(position).photoItemArr.size() > 0) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 0);

                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (k == 1) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo2);

                            final int position = i;

                            iv_photo2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (memoItems.get(position).photoItemArr.size() > 1) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 1);

                                        startActivity(intent);
                                    }
                                }
                            });
                        } else if (k == 2) {
                            Glide.with(MainActivity.this)
                                    .load("file://" + memoItems.get(i).photoItemArr.get(k).photo)
                                    .apply(new RequestOptions().override(300, 300).dontTransform())
                                    .into(iv_photo3);

                            final int position = i;

                            iv_photo3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (memoItems.get(position).photoItemArr.size() > 2) {
                                        Intent intent = new Intent(MainActivity.this, PhotoDetailActivity.class);
                                        intent.putExtra("photoItemArr", memoItems.get(position).photoItemArr);
                                        intent.putExtra("pos", 2);

                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }

                // 잠금표시
                if(!ReminderUtils.nvl(memoItems.get(i).data7).equals("")) {
                    // 잠긴 메모는 닫힌 상태로 두고 더보기 버튼을 숨김
                    memoItems.get(i).openYn = 0;

                    // This must come after every other isMoreBtnShow assignment and before the
                    // openYn check below. A locked memo then always ends with the more button
                    // hidden and the body collapsed. openYn is reset in memory only and is not
                    // stored.
                    isMoreBtnShow = false;

                    iv_lock.setVisibility(View.VISIBLE);
                }

                // INVISIBLE keeps the button's space, so memos with and without details keep the
                // same row layout.
                if (isMoreBtnShow) {
                    rl_more.setVisibility(View.VISIBLE);
                } else {
                    rl_more.setVisibility(View.INVISIBLE);
                }

                if (memoItems.get(i).openYn == 1) {
                    expandableLayout.setVisibility(View.VISIBLE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_less_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_less);
                    }
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    if (bgIconType == 0) {
                        iv_more.setBackgroundResource(R.drawable.expand_more_w);
                    } else {
                        iv_more.setBackgroundResource(R.drawable.expand_more);
                    }
                }

                tv_pin.setText(getResources().getString(R.string.pin_off));

                // 주소
                final int position = i;
                // The memo's lat, lon and location go out as strings, with null turned into "" by
                // nvl.
                tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, LocationSearchActivity.class);
                        // SINGLE_TOP with CLEAR_TOP brings an existing LocationSearchActivity to
                        // the front and drops activities above it, instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("lat", ReminderUtils.nvl(memoItems.get(position).lat));
                        intent.putExtra("lon", ReminderUtils.nvl(memoItems.get(position).lon));
                        intent.putExtra("location", ReminderUtils.nvl(memoItems.get(position).location));
                        startActivity(intent);
                    }
                });

                tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ReminderUtils.nvl(memoItems.get(position).data2)));
                            startActivity(intent);
                        }catch(Exception e1){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://" + ReminderUtils.nvl(memoItems.get(position).data2)));
                            startActivity(intent);
                        }
                    }
                });

                // Same toggle as for d-days: openYn is updated in memory and stored, the arrow
                // rotates, and what = 2062 is posted with the memo position.
                rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (memoItems.get(position).openYn == 1) {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 180f, 0f, 200).start();
                            StringUtil.collapse(expandableLayout);

                            memoItems.get(position).openYn = 0;
                            dataManager.setCommentOpenMemo(memoItems.get(position).idx, 0);
                        } else {
                            if (bgIconType == 0) {
                                iv_more.setBackgroundResource(R.drawable.expand_more_w);
                            } else {
                                iv_more.setBackgroundResource(R.drawable.expand_more);
                            }

                            StringUtil.createRotateAnimator(iv_more, 0f, 180f, 200).start();
                            StringUtil.expand(expandableLayout);

                            memoItems.get(position).openYn = 1;
                            dataManager.setCommentOpenMemo(memoItems.get(position).idx, 1);
                        }

                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2062;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                // A tap on the photo strip and a tap on a closed row both post what = 2009 with
                // the memo position.
                ll_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2009;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                drag_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 슬라이딩 위치가 있으면, 복원
                        if(swipeLayout.getOffset() != 0){
                            swipeLayout.animateReset();
                        }else {
                            Message msg = mainHandler.obtainMessage();
                            msg.what = 2009;
                            msg.arg1 = position;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });

                // Memo delete posts what = 2008, while d-day delete posts what = 2010. Both carry
                // the list position.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2008;
                        msg.arg1 = position;
                        mainHandler.sendMessage(msg);
                    }
                });

                tv_pin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = mainHandler.obtainMessage();
                        msg.what = 2004;
                        msg.arg1 = memoItems.get(position).idx;
                        msg.obj = memoItems.get(position).flag;
                        mainHandler.sendMessage(msg);
                    }
                });

                backgroundView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swipeLayout.animateReset();
                        backgroundView.setVisibility(View.GONE);
                    }
                });

                swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onBeginSwipe(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onSwipeClampReached(SwipeLayout swipeView, boolean moveToRight) {
                        backgroundView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeftStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }

                    @Override
                    public void onRightStickyEdge(SwipeLayout swipeView, boolean moveToRight) {
                    }
                });

                // The last memo row gets the footer only when there are no remind items.
                if (remindItems.size() == 0 && memoItems.size() - 1 == i) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

                contentLayout2.addView(memoItem);
            }
        }
    }

    public ImageView IV_banner;
    public LinearLayout LL_memo;
    public LinearLayout LL_checkList;
    public LinearLayout LL_bottomBtnLayout;






    public class WeekPagerAdapter extends PagerAdapter {
        public final Calendar calendar;
        public Context context;

        public WeekPagerAdapter(Context context, Calendar calendar) {
            this.context = context;

            // This shifts the caller's calendar in place to the week start. A Wednesday (4) moves
            // by 2 - 4 = -2 days to Monday, but a Sunday (1) moves by +1 to the following Monday.
            if (weekStartItem == 0) {
                // 월요일부터
                calendar.add(Calendar.DATE, Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
            } else {
                // 일요일부터
                calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
            }

            this.calendar = calendar;
            // Five views are reused by position % 5, so no more than five pages may be attached at
            // once. A sixth page would add a view that still has a parent, which addView rejects.
            pageAdapters = new WeekView[5];
            for (int i = 0; i < 5; i++) {
                WeekView weekView = new WeekView(MainActivity.this);
                weekView.setMyEventListener(MainActivity.this);
                pageAdapters[i] = weekView;
            }
        }

        @Override
        public int getCount() {
            // Paging starts at the middle, 7500, which leaves about 7500 weeks (roughly 143 years)
            // to swipe in each direction.
            return 15000;
        }

        public int getPosition() {
            return getCount() / 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // Trigger redraw
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page 7500 is the anchor week, and each page away from it adds or subtracts seven
            // days.
            int week = position - getPosition();

            // With a Monday start, a Sunday was shifted to the following Monday, so the whole
            // range moves back one week.
            if (dayOfWeek == 1 && weekStartItem == 0) {
                week = week - 1;
            }

            Calendar offset = (Calendar) calendar.clone();
            offset.add(Calendar.DATE, week * 7);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String sun = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String mon = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String tue = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String wed = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String thu = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String fri = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);
            String sat = LogUtil.addAndFormat(offset, dateFormat, Calendar.DAY_OF_MONTH, 1);

            String date = "";

            // A dayOfWeek outside 1..7 leaves date empty.
            if (dayOfWeek == Calendar.SUNDAY) {
                date = sun;
            } else if (dayOfWeek == Calendar.MONDAY) {
                date = mon;
            } else if (dayOfWeek == Calendar.TUESDAY) {
                date = tue;
            } else if (dayOfWeek == Calendar.WEDNESDAY) {
                date = wed;
            } else if (dayOfWeek == Calendar.THURSDAY) {
                date = thu;
            } else if (dayOfWeek == Calendar.FRIDAY) {
                date = fri;
            } else if (dayOfWeek == Calendar.SATURDAY) {
                date = sat;
            }

            // The key is the view slot, so this entry is overwritten whenever the slot is reused.
            dateByIndex.put(position % 5, date);

            WeekView weekView = pageAdapters[position % 5];
            container.addView(weekView);

            ArrayList<CountRecord> countRecords = dataManager.getRemindEvent(sun, sat);

            // 기준 날짜 전후 한 달 범위의 공휴일
            ArrayList<CodeEntry> holidayArrayList = new ArrayList<CodeEntry>();
            try {
                File file = new File("/data/data/kr.co.cysaria.myremind/holiday_databases/holidayDB");
                // If the holiday file is missing or reading it fails, the week is drawn with an
                // empty holiday list.
                if (file.isFile()) {
                    HolidayDao holidayDao = new HolidayDao(context);
                    holidayArrayList = holidayDao.getHolidayDateRange(StringUtil.getPrevMonthDate(date), StringUtil.getNextMonthDate(date));
                }
            } catch (Exception e) {
                // 공휴일을 읽지 못하면 공휴일 없이 표시
            }

            pageAdapters[position % 5].make(sun, mon, tue, wed, thu, fri, sat, dayOfWeek, selectedDate, keyword, countRecords, holidayArrayList, weekStartItem);
            return weekView;
        }
    }

    public static class CheckDateComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent e1, ScheduleEvent e2) {
            // A null checkDate on the first event throws here.
            return e1.checkDate.compareTo(e2.checkDate);
        }
    }

    public class EventStartComparator implements Comparator<ScheduleEvent> {
        @Override
        public int compare(ScheduleEvent e1, ScheduleEvent e2) {
            // Comparison is lexicographic, so start times sort in time order only when they share
            // one fixed-width format, e.g. "09:00" before "13:30".
            String st1 = ReminderUtils.nvl(e1.eventStartTime);
            String st2 = ReminderUtils.nvl(e2.eventStartTime);
            return st1.compareTo(st2);
        }
    }

}
