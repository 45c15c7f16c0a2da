/*
 * Runs a search screen over saved reminders, memos, D-days and checklists: it colours and fills
 * its views from AppSettings, then shows query results from RemindDao in a RecyclerView. The
 * listener objects wired in onCreate are each handed this activity, and the public fields keyword,
 * orderClause, hideMode and collapseAll decide what listReload or reloadHiddenList fetch into
 * remindItems. The adapter gets messageHandler, whose cases read arg1 as a row index into
 * remindItems. Rows open RemindEditActivity with request code 100. An OK result from it, an
 * isSearchUpdate flag seen in onResume, or a share message then re-runs the query. Checklist
 * changes also push update broadcasts to six home-screen widget providers.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.SearchCloseListener;
import app.listeners.SearchClearClickListener;
import app.listeners.SearchHintColorTextWatcher;
import app.listeners.SearchFocusChangeListener;
import app.listeners.SearchSubmitListener;
import app.listeners.SearchEditorActionListener;
import app.listeners.SearchSortDialogListener;
import app.ledger.adapter.RemindListAdapter;
import app.model.ScheduleEvent;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;
import kr.co.cysaria.myremind.util.SoftKeyboardLsnedRelativeLayout;

/**
 * 메인화면 - 검색
 */
public class SearchActivity extends BaseActivity {
	
	public static final int defaultCode = 0;
	
	/**
	 * Rows shown by the adapter. The reload methods replace this reference with a fresh query
	 * result and pass it to adapter.setRemindItemArr, so handler positions always index the list
	 * last given to the adapter.
	 */
	public ArrayList<ScheduleEvent> remindItems = new ArrayList<>();
	
	/**
	 * Sort order passed with keyword to getSearch and getHideRemindSearch. The default puts the
	 * newest start date first, and rows with the same date are ordered by content A to Z.
	 */
	public String orderClause = " ORDER BY start_date DESC, content ASC ";
	/**
	 * Search text used by every reload; it starts empty until something assigns it.
	 */
	public String keyword = "";
	
	public RecyclerView resultList;
	public TextView emptyView;
	public EditText keywordInput;
	
	public RemindDao dbHelper;
	public RemindListAdapter adapter;
	
	public RelativeLayout backLayout;
	public RelativeLayout sortLayout;
	public RelativeLayout submitLayout;
	public RelativeLayout closeLayout;
	public TextView titleView;
	
	public AlertDialog dialog;
	
	public MyRemindApplication myRemindApplication;
	
	public SoftKeyboardLsnedRelativeLayout softKeyboardLayout;
	
	public LinearLayout rootLayout;
	public RelativeLayout headLayout;
	public LinearLayout stickerLayout;
	public LinearLayout searchBarLayout;
	public LinearLayout titleLayout;
	
	public ImageView backIcon;
	public ImageView sortIcon;
	public ImageView searchSubmitIcon;
	public ImageView closeIcon;
	public ImageView photoIcon;
	public ImageView characterIcon;
	public ImageView dotIcon;
	public ImageView stickerIcon;
	
	/**
	 * Kept as a field, unlike the other colours parsed in onCreate, so its value stays readable
	 * after onCreate returns.
	 */
	public int topFontColor = 0;
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_list);
		
		// The application object carries the flags isRemindListReload and isSearchUpdate, which
		// the handler, onActivityResult and onResume read or set.
		myRemindApplication = (MyRemindApplication) SearchActivity.this.getApplication();
		
		backLayout = findViewById(R.id.rl_back);
		titleView = findViewById(R.id.tv_title);
		sortLayout = findViewById(R.id.rl_sort);
		keywordInput = findViewById(R.id.et_keyword);
		submitLayout = findViewById(R.id.rl_search);
		resultList = findViewById(R.id.lv_info);
		emptyView = findViewById(R.id.tv_empty);
		closeLayout = findViewById(R.id.rl_close);
		
		rootLayout = findViewById(R.id.ll_root);
		headLayout = findViewById(R.id.rl_head);
		stickerLayout = findViewById(R.id.ll_sticker);
		
		searchBarLayout = findViewById(R.id.ll_search);
		titleLayout = findViewById(R.id.ll_title);
		backIcon = findViewById(R.id.iv_back);
		sortIcon = findViewById(R.id.iv_sort);
		searchSubmitIcon = findViewById(R.id.iv_search_submit);
		closeIcon = findViewById(R.id.iv_close);
		photoIcon = findViewById(R.id.iv_my_photo);
		dotIcon = findViewById(R.id.iv_dot);
		characterIcon = findViewById(R.id.iv_character);
		stickerIcon = findViewById(R.id.iv_sticker);
		
		softKeyboardLayout = findViewById(R.id.sk_layout);
		
		// 결제 체크
		ReminderUtils.paymentCheck(this);
		
		// Database 클래스 객체 생성
		dbHelper = new RemindDao(this);
		
		// Registered after dbHelper is created, so any listener that queries through the activity
		// finds the DAO in place.
		backLayout.setOnClickListener(new SearchCloseListener(this));
		closeLayout.setOnClickListener(new SearchClearClickListener(this));
		keywordInput.addTextChangedListener(new SearchHintColorTextWatcher(this));
		keywordInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		submitLayout.setOnClickListener(new SearchSubmitListener(this));
		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		sortLayout.setOnClickListener(new SearchSortDialogListener(this));
		
		// 환경설정 정보 
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, and these
		// calls are not inside a try, so each colour setting must hold a valid colour string.
		topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		// A value of 1 asks for dark status-bar icons (the light-status-bar appearance); any other
		// value gives light icons.
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
		// 0 selects the white "_w" icon drawables for a dark header; any other value selects the
		// regular ones.
		int topBgIcon = AppSettings.getInstance().topBgIcon;
		// Stored in the field declared further down; the remind-click handler uses it when it
		// formats dates for repeat occurrences.
		dateNotiType = AppSettings.getInstance().dateNotiType;
		
		////////////////////////////////////////////////////////////////////////////////
		// 환경설정 - 배경색상 조건에 따른 status bar 아이콘 색상 변경
		////////////////////////////////////////////////////////////////////////////////
		try {
			int sdkVer = Build.VERSION.SDK_INT;
			Window window = this.getWindow();
			// setStatusBarColor only takes effect when the window draws the system bar
			// backgrounds, so this flag must be set first.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			// API 30 and later use WindowInsetsController. The mask limits the change to the
			// light-status-bar bit, so passing 0 clears just that bit and leaves other appearance
			// bits alone.
			if(sdkVer >= Build.VERSION_CODES.R) {
				WindowInsetsController wic = this.getWindow().getDecorView().getWindowInsetsController();
				if(statusBarFontColor == 1) {
					wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			} else {
				if(statusBarFontColor == 1) {
					// On older APIs setSystemUiVisibility replaces the whole flag set, so the else
					// branch resets every system UI flag, not only the icon colour.
					this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else { 
					this.getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		} catch(Exception e) {}
		//------------------------------------------------------------------------------
		
		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);
		
		GradientDrawable gDrawable;
		// Each background is cast to GradientDrawable. If a layout uses another drawable type, the
		// cast throws and that view keeps its colour; separate try blocks let the other two still
		// be tinted.
		try { gDrawable = (GradientDrawable) stickerLayout.getBackground(); gDrawable.setColor(bgColor); } catch(Exception e) {}
		try { gDrawable = (GradientDrawable) titleLayout.getBackground(); gDrawable.setColor(titleLineColor); } catch(Exception e) {}
		try { gDrawable = (GradientDrawable) searchBarLayout.getBackground(); gDrawable.setColor(topBgColor); } catch(Exception e) {}
		
		// The header title uses the bold app font, while the input and the empty-result text use
		// the regular one.
		ReminderUtils.setFontTypeBold(this, titleView);					
		StringUtil.setFontType(this, keywordInput);
		StringUtil.setFontType(this, emptyView);
		
		titleView.setTextColor(topFontColor);
		keywordInput.setTextColor(topFontColor);
		// The hint uses the same colour as typed text, so it differs from the text only by its
		// content.
		keywordInput.setHintTextColor(topFontColor);
		emptyView.setTextColor(fontColor);
		
		// Same topBgIcon rule as the icons below: 0 gives the white variant.
		if(topBgIcon == 0) backIcon.setImageResource(R.drawable.back_w);
		else backIcon.setImageResource(R.drawable.back);
		
		if(topBgIcon == 0) {
			sortIcon.setImageResource(R.drawable.memo_sort_w);
			searchSubmitIcon.setImageResource(R.drawable.search_w);
			closeIcon.setImageResource(R.drawable.delete2_w);
		} else {
			sortIcon.setImageResource(R.drawable.memo_sort);
			searchSubmitIcon.setImageResource(R.drawable.search);
			closeIcon.setImageResource(R.drawable.delete2);
		}
		
		// 캐릭터 / 사진 사용 여부 설정
		if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
			photoIcon.setVisibility(View.GONE);
			characterIcon.setVisibility(View.VISIBLE);
			characterIcon.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
		} else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
			characterIcon.setVisibility(View.GONE);
			photoIcon.setVisibility(View.VISIBLE);
			Glide.with(this).load("file://" + AppSettings.charName).apply(((RequestOptions) LogUtil.defaultOptions()).override(300, 300).dontTransform()).into(photoIcon);
		} else {
			photoIcon.setVisibility(View.GONE);
			characterIcon.setVisibility(View.GONE);
		}
		
		// 스티커 / 도트 사용 여부 설정
		if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
			dotIcon.setVisibility(View.GONE);
			stickerIcon.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		} else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
			stickerIcon.setVisibility(View.GONE);
			dotIcon.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		} else {
			dotIcon.setVisibility(View.GONE);
			stickerIcon.setVisibility(View.GONE);
		}
		
		// The adapter starts with the same remindItems list and is given messageHandler, whose
		// cases below treat arg1 as a row index.
		adapter = new RemindListAdapter(this, remindItems, messageHandler);
		
		// Tells RecyclerView that content changes do not resize the list view itself, so it can
		// skip re-measuring on each notifyDataSetChanged.
		resultList.setHasFixedSize(true);
		resultList.setAdapter(adapter);
		resultList.setLayoutManager(new LinearLayoutManager(this));
		
		// 키보드 활성화 이벤트를 받는 레이아웃에 리스너 등록
		softKeyboardLayout.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.SoftKeyboardListener() {
			@Override
			public void onSoftKeyboardHide() {}
			@Override
			public void onSoftKeyboardShow() {}
		});
		
		// 키워드 입력창에 포커스 후 키보드 표시
		messageHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				keywordInput.requestFocus();    
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				mgr.showSoftInput(keywordInput, 0);
			}
		}, 100);
	}
	
	/**
	 * As a field initializer this Handler exists before onCreate runs, so it is non-null when
	 * onCreate passes it to the adapter and posts to it. Bound to the main looper, handleMessage
	 * runs on the UI thread and may touch views and the adapter.
	 */
	@SuppressLint("HandlerLeak")
	public Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			ScheduleEvent remindItem;
			
			switch(msg.what) {
			 // A schIdx of 0 marks an item outside any repeat series, so it becomes its own
			 // repeatIdx. The series is then loaded by schIdx in ascending date order. Exactly one
			 // occurrence opens the editor directly; any other count, zero included, shows a
			 // picker. Example: three occurrences give three date labels, and tapping the second
			 // opens repeatRemindItemArr.get(1).
			 case 2003:// 리마인드 클릭
				 int position = msg.arg1;
				 remindItem = remindItems.get(position);
				 
				 if(remindItem != null) {
					 int schIdx = remindItem.schIdx;
					 if(schIdx==0) {
						 remindItem.repeatIdx = remindItem.idx;
					 }
					 final ArrayList<ScheduleEvent> repeatRemindItemArr = dbHelper.getRemindSchArr_dateASC(schIdx);
					 
					 if(repeatRemindItemArr.size() == 1) {
						 // 해당 일자 데이터보기
						 Intent intent = new Intent(SearchActivity.this, RemindEditActivity.class);
						 // With CLEAR_TOP and SINGLE_TOP, an editor already in the task has the
						 // activities above it cleared and receives the intent in onNewIntent
						 // instead of a new instance being created.
						 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						 intent.putExtra("actName", "REMIND");
						 intent.putExtra("menu", "REMIND");
						 intent.putExtra("currentDate", ReminderUtils.nvl(remindItem.eventStartDate));
						 intent.putExtra("remindItem", remindItem);
						 intent.putExtra("calendar", true);
						 intent.putExtra("search", true);
						 
						 // Request code 100 is the only one onActivityResult reacts to, so an OK
						 // result from the editor reloads this list.
						 startActivityForResult(intent, 100);
					 } else {
						 try {
					             String currentLocale = SearchActivity.this.getApplicationContext()
					                     .getResources()
					                     .getConfiguration()
					                     .getLocales()
					                     .get(0).getCountry()
					                     .toLowerCase();
					             String currentLanguage = SearchActivity.this.getApplicationContext()
					                     .getResources()
					                     .getConfiguration()
					                     .getLocales().get(0)
					                     .getLanguage();

					         
							 String[] filterArr = new String[repeatRemindItemArr.size()];
							 // Identity mapping from list position to occurrence index, so dialog
							 // index n selects repeatRemindItemArr.get(n).
							 final int[] repeatIdxArr = new int[repeatRemindItemArr.size()];
							 
							 for(int i=0; i< repeatRemindItemArr.size(); i++) {
								 // Each label is that occurrence's start date, formatted for the
								 // device language and the dateNotiType setting.
								 filterArr[i] = StringUtil.getTitleDateFormat(SearchActivity.this, currentLanguage, ReminderUtils.nvl(repeatRemindItemArr.get(i).eventStartDate), 0, dateNotiType);
								 repeatIdxArr[i] = i;
								 
							 }
							
							 AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);			            
							 builder.setTitle(SearchActivity.this.getResources().getString(R.string.search_repeat_select));
							 builder.setItems(filterArr, new DialogInterface.OnClickListener() {
								 @Override
								 public void onClick(DialogInterface dialog, int index) {
									 ScheduleEvent remindItem = repeatRemindItemArr.get(repeatIdxArr[index]);
									 
									 // 해당 일자 데이터보기
									 Intent intent = new Intent(SearchActivity.this, RemindEditActivity.class);
									 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
									 intent.putExtra("actName", "REMIND");
									 intent.putExtra("menu", "REMIND");
									 intent.putExtra("currentDate", ReminderUtils.nvl(remindItem.eventStartDate));
									 intent.putExtra("remindItem", remindItem);
									 intent.putExtra("calendar", true);
									 intent.putExtra("search", true);
									 
									 startActivityForResult(intent, 100);
								 }
							 });
							 
							 builder.show();
						 } catch(Exception e) {
						 }
					 }
				 }
				 
				 break;
			 // Memos open in MEMO mode with today's date as currentDate instead of the item's
			 // start date.
			 case 2009:// 목록에서 메모 클릭
				 
				 position = msg.arg1;
				 remindItem = remindItems.get(position);
				 
				 if(remindItem != null) {
					 // 해당 일자 데이터보기
					 Intent intent = new Intent(SearchActivity.this, RemindEditActivity.class);
					 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					 intent.putExtra("actName", "MEMO");
					 intent.putExtra("menu", "MEMO");
					 intent.putExtra("currentDate", StringUtil.currentDate());
					 intent.putExtra("remindItem", remindItem);
					 intent.putExtra("calendar", true);
					 intent.putExtra("search", true);
					 
					 startActivityForResult(intent, 100);
				 }
				 
				 break;
			 // D-days open in DDAY mode with today's date, like memos.
			 case 2011: // D-DAY 클릭
				 
				 position = msg.arg1;
				 remindItem = remindItems.get(position);
				 
				 if(remindItem != null) {
					 // 해당 일자 데이터보기
					 Intent intent = new Intent(SearchActivity.this, RemindEditActivity.class);
					 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					 intent.putExtra("actName", "DDAY");
					 intent.putExtra("menu", "DDAY");
					 intent.putExtra("currentDate", StringUtil.currentDate());
					 intent.putExtra("remindItem", remindItem);
					 intent.putExtra("calendar", true);
					 intent.putExtra("search", true);
					 
					 startActivityForResult(intent, 100);
				 }
				
				 break;
			 // arg1 is the row, arg2 is the checklist item idx and obj is its new checkYn string.
			 // Each check item with a matching idx in that row is updated in memory. The widgets
			 // are then refreshed and the application reload flag is raised.
			 case 2016: // 체크리스트 세부 클릭
				 int currentPosition = msg.arg1;
				 int checkIdx = msg.arg2;
				 String checkYn = (String) msg.obj;
				 
				 // Read before any re-query, because re-querying replaces remindItems and may move
				 // the row to another position.
				 int schedIdx = remindItems.get(currentPosition).idx;
				 String menu = remindItems.get(currentPosition).menu;
				 
				 for(int i=0; i<remindItems.get(currentPosition).checkItemArr.size(); i++) {
					 if(remindItems.get(currentPosition).checkItemArr.get(i).idx == checkIdx) {
						 remindItems.get(currentPosition).checkItemArr.get(i).checkYn = checkYn;
					 }
				 }
				 
				 if(myRemindApplication != null) {
					 myRemindApplication.isRemindListReload = true;
				 }
				 
				 widgetUpdate();
				 
				 // Only REMIND rows re-run the search. The row whose idx matches the one just
				 // edited stays expanded (openYn 1) and the rest collapse. Other kinds keep only
				 // the in-memory change, without a notify here.
				 if(ReminderUtils.nvl(menu).equals("REMIND")) {
					 remindItems = dbHelper.getSearch(keyword, orderClause);
					 
					 for(int j=0; j<remindItems.size(); j++) {
						 if(schedIdx == remindItems.get(j).idx) {
							 remindItems.get(j).openYn = 1;
						 } else {
							 remindItems.get(j).openYn = 0;
						 }
					 }
					 adapter.setRemindItemArr(remindItems);
					 adapter.notifyDataSetChanged();
				 }
				 
				 break;
			 // Both share codes show the same toast, then reload in whichever mode, hidden or
			 // normal, is active.
			 case 3000:	// 프로필 전송
			 case 3100:	// 프로필 전송
				 StringUtil.showToast(SearchActivity.this, SearchActivity.this.getString(R.string.share_profile_send), Toast.LENGTH_SHORT);
				 if(!hideMode) listReload();
				 else reloadHiddenList();
				 break;
			}
		}
	};
	
	/**
	 * Stays 0 until onCreate copies the setting.
	 */
	public int dateNotiType = 0;
	
	/**
	 * Re-queries the normal search. collapseAll is a one-shot request: when set it zeroes openYn
	 * on every row, and it is then cleared so the next reload keeps the expanded state. An empty
	 * result shows emptyView instead of an empty list.
	 */
	public final void listReload() {
		remindItems = dbHelper.getSearch(keyword, orderClause);
		if(collapseAll) {
			for(int i=0; i<remindItems.size(); i++) {
				remindItems.get(i).openYn = 0;
			}
		}
		collapseAll = false;
		adapter.setRemindItemArr(remindItems);
		adapter.notifyDataSetChanged();
		
		
		if(remindItems.size()==0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Same flow as listReload, but the rows come from getHideRemindSearch with the same keyword
	 * and order.
	 */
	public final void reloadHiddenList() {
		remindItems = dbHelper.getHideRemindSearch(keyword, orderClause);
		if(collapseAll) {
			for(int i=0; i<remindItems.size(); i++) {
				remindItems.get(i).openYn = 0;
			}
		}
		collapseAll = false;
		adapter.setRemindItemArr(remindItems);
		adapter.notifyDataSetChanged();
		
		if(remindItems.size()==0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode) {
		 case RESULT_OK:
			 if(requestCode == 100) {
				 if(!hideMode) listReload();
				 else reloadHiddenList();
				 
				 if(myRemindApplication != null) myRemindApplication.isRemindListReload = true;
			 }
			 break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// The payment check runs on every resume, as well as in onCreate.
		super.onResume();
		
		// 결제 정보 체크
		ReminderUtils.paymentCheck(this);
		
		// isSearchUpdate is consumed here: it causes at most one reload and is then cleared, even
		// when it was already false.
		if(myRemindApplication != null) {
			if(myRemindApplication.isSearchUpdate) {
				if(!hideMode) listReload();
				else reloadHiddenList();
			}
			myRemindApplication.isSearchUpdate = false;
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen at once, Menu is consumed with no action, and any other key
		// goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else if(keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}	
	
	
	/**
	 * hideMode chooses between getSearch and getHideRemindSearch in every reload path; collapseAll
	 * asks the next reload to collapse all rows.
	 */
	public boolean hideMode = false;
	public boolean collapseAll = false;
	
	/**
	 * Sends ACTION_APPWIDGET_UPDATE broadcasts to six widget provider classes in turn, each
	 * carrying the ids of that provider's placed widgets. Each send sits in its own try block, so
	 * a failure for one provider does not stop the rest. When none of a provider's widgets are
	 * placed, the id array is empty and the broadcast is still sent.
	 */
	public void widgetUpdate() {
		try {
			 // 위젯 정보 업데이트하는 부분
			 Intent intent = new Intent(this, WidgetProviderLine.class);
			 // The explicit component means only this provider receives the broadcast.
			 intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			 AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			 // Widget ids are looked up per provider class, so each broadcast names only that
			 // provider's widgets.
			 int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderLine.class));
			 intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			 this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}
		
		try {
			// 위젯 정보 업데이트하는 부분
			Intent intent = new Intent(this, WidgetProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProvider.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}
		
		try {
			// 위젯 정보 업데이트하는 부분
			Intent intent = new Intent(this, WidgetDdayProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetDdayProvider.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}

		
		try {
			// 위젯 정보 업데이트하는 부분
			Intent intent = new Intent(this, WidgetProviderMemoList.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderMemoList.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}

		try {
			// 위젯 정보 업데이트하는 부분
			Intent intent = new Intent(this, WidgetMemoProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetMemoProvider.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}
    
		try {
			// 위젯 정보 업데이트하는 부분
			Intent intent = new Intent(this, WidgetProviderWeekLine.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplication());
			int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderWeekLine.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			this.sendBroadcast(intent);
		} catch(Exception e) {
			
		}
    
	}
}
