package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import e.a.a.b.i0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.BaseUserActivity;
import app.listeners.ErrorIgnoreConsumer;
import app.listeners.MainDataResultConsumer;
import app.listeners.PaymentSendTask;
import app.calendar.view.WeekView;
import app.drag.DragStartListener;
import app.ledger.adapter.RemindAdapter3;
import app.model.ScheduleEvent;
import app.support.LogUtil;
import app.util.ActivityCallback;
import app.util.AppSettings;
import app.util.BackPressExitHelper;
import app.util.DropListener;
import app.util.RemindDao;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Main screen. It implements the back-press exit callback, the activity callback that delivers a
 * picked date, and the drag-start and drop callbacks for the remind list.
 */
public class MainActivity extends BaseUserActivity implements BackPressExitHelper.BackFinishListener, ActivityCallback, DragStartListener, DropListener {

	public MyRemindApplication		app;
	public RemindDao				dataManager;

	public IntentFilter 			mainFilter;
	public BroadcastReceiver 		mainReceiver;

	public ItemTouchHelper 		itemTouchHelper;


	public ArrayList<ScheduleEvent> remindItems = new ArrayList<>();
	public String selectedDate   = "";
	public String dateFormat     = "";
	public boolean isPaid        = false;
	public int currentPageIndex  = 0;
	public int fontColorValue     = 0;
	public int memoCount          = 0;
	public int dDayCount          = 0;
	public int groupTitleColor   = 0;
	public int iconTheme         = 0;
	public int bgIconType       = 0;
	public int accentColor           = 0;
	public int bgColorValue      = 0;
	public boolean animateCharts  = true;
	public int pendingRefresh   = 0;
	public int dateNotiTypeValue   = 0;

	public RemindAdapter3 remindAdapter;

	public Button addButton;
	public Button habitButton;
	public Button timeTrackerButton;
	public Button datePrevButton;
	public Button dateNextButton;
	public LinearLayout navLayout;
	public RelativeLayout drawerContainer;
	public TextView reminderText;
	public TextView menu3Text, menu11Text;
	public LinearLayout checkLayout;
	public TextView checkText;
	public ImageView dotImage, checkIcon, clockView, flagIcon;
	public ImageView shareIconAlt;
	public RecyclerView remindList;
	public LinearLayout contentLayout, contentLayout3;
	public TextView countText, countText2, emptyText, emptyText2, dayText, hintText, labelText, captionText, subText, dateLabel, menu7Text, bottomText;
	public RelativeLayout headLayout;
	public DrawerLayout drawerLayout;
	public TextView profileText, syncText;
	public ImageView charPhotoView;
	public ImageView charImageView;
	public LinearLayout syncLayout, footerLayout, bottomLayout;
	public WeekView[] pageAdapters;


	// Disposable 선언
	public Disposable loadDisposable;

	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			// BroadcastReceiver 해제
			if( mainFilter!=null && mainReceiver!=null ) {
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
		// ErrorIgnoreConsumer. Each call replaces the handle in loadDisposable.
		try {
			SharedPreferences preferences = getSharedPreferences("paymentSendInfo", Context.MODE_PRIVATE);

			String orderId = preferences.getString("orderId", "");
			String purchaseToken = preferences.getString("purchaseToken", "");

			if (!ReminderUtils.nvl(orderId).equals("") && !ReminderUtils.nvl(purchaseToken).equals("")) {

				// 결제 정보 전송
				String         transMode = "A"; // 등록/수정/삭제
				loadDisposable = i0.fromCallable(new PaymentSendTask(MainActivity.this, transMode, orderId, purchaseToken))  // 백그라운드 작업을 수행하는 Callable 객체 생성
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
		dateLabel.setText(ReminderUtils.getTitleDateFormat(this, lang, selectedDate, 0, dateNotiTypeValue ) );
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

		iconTheme         = AppSettings.getInstance().topBgIcon;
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
		ReminderUtils.setFontType(MainActivity.this, menu11Text );
		ReminderUtils.setFontType( MainActivity.this, menu3Text );
		ReminderUtils.setFontType( MainActivity.this, dayText );
		ReminderUtils.setFontType( MainActivity.this, countText );
		ReminderUtils.setFontType( MainActivity.this, countText2 );
		ReminderUtils.setFontType( MainActivity.this, profileText );
		ReminderUtils.setFontType( MainActivity.this, emptyText );
		ReminderUtils.setFontType( MainActivity.this, syncText );
		ReminderUtils.setFontTypeBold( MainActivity.this, dateLabel );
		ReminderUtils.setFontTypeBold( MainActivity.this, reminderText );
		ReminderUtils.setFontType( MainActivity.this, emptyText2 );
		ReminderUtils.setFontType( MainActivity.this, hintText );
		ReminderUtils.setFontType( MainActivity.this, labelText );
		ReminderUtils.setFontType( MainActivity.this, captionText );
		ReminderUtils.setFontType( MainActivity.this, subText );
		ReminderUtils.setFontType( MainActivity.this, checkText );
		ReminderUtils.setFontType( MainActivity.this, menu7Text );
		ReminderUtils.setFontType( MainActivity.this, bottomText );

		// 폰트 컬러 적용!!!
		reminderText.setTextColor( groupTitleColor );
		menu11Text.setTextColor( groupTitleColor );
		menu3Text.setTextColor( groupTitleColor );
		dayText.setTextColor( groupTitleColor );
		countText.setTextColor( groupTitleColor );
		countText2.setTextColor( groupTitleColor );
		profileText.setTextColor( groupTitleColor );
		syncText.setTextColor( groupTitleColor );
		dateLabel.setTextColor( groupTitleColor );
		hintText.setTextColor( groupTitleColor );
		labelText.setTextColor( groupTitleColor );
		captionText.setTextColor( groupTitleColor );
		emptyText2.setTextColor( fontColorValue ); // 텍스트 색깔 재설정
		subText.setTextColor( groupTitleColor );
		checkText.setTextColor( groupTitleColor );
		menu7Text.setTextColor( groupTitleColor );
		bottomText.setTextColor( groupTitleColor );

		// 아이콘 적용!!!
		if( iconTheme==0 ) {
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
			charImageView.setImageResource( ReminderUtils.getCharImage( AppSettings.getInstance().charName ) );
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
			shareIconAlt.setImageResource( ReminderUtils.getStickerImage( AppSettings.getInstance().stickerName ) );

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


}
