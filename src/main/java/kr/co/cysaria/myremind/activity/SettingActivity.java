/*
 * Builds the settings screen, a long list of option rows whose clicks go to separate listener
 * objects, each given this activity. onCreate binds every row, title, chevron, leading icon and
 * separator view, attaches the listeners, fills in the version text, shows the notice-board and
 * terms-of-use rows only for Korean-language devices, paints the theme through setThema, and loads
 * payment orders from RemindDao into paymentOrders. onResume then uses the payment check and those
 * orders to choose which payment rows show, and repaints when the application flags a theme
 * change. setThema reads every colour and icon choice from the AppSettings singleton. widgetUpdate
 * asks seven home-screen widget providers to redraw.
 */
package kr.co.cysaria.myremind.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.BaseActivity;
import app.listeners.SettingClickListener;
import app.listeners.SettingClickListener6;
import app.listeners.SettingClickForwardListener;
import app.listeners.SettingFooterClickListener;
import app.listeners.SettingForwardClickListener;
import app.listeners.ProxyPerformClickListener;
import app.listeners.SettingForwardClickListener2;
import app.listeners.SettingClickListener2;
import app.listeners.SettingClickRelay;
import app.listeners.SettingForwardClickListener3;
import app.listeners.SettingClickListener3;
import app.listeners.SettingClickTrigger;
import app.listeners.SettingProxyClickListener;
import app.listeners.SettingClickRelay2;
import app.listeners.SettingClickListener4;
import app.listeners.SettingClickListener5;
import app.listeners.SettingHeaderClickListener;
import app.listeners.SettingPerformClickListener;
import app.listeners.SettingSwitchClickListener;
import app.listeners.SettingClickDelegate;
import app.listeners.SettingPaymentInfoListener;
import app.listeners.SettingRelayClickListener;
import app.listeners.SettingDateFormatListener;
import app.listeners.SettingRestoreClick;
import app.listeners.SettingTermsClickListener;
import app.listeners.SendFeedbackClickListener;
import app.listeners.SettingHolidayOpenListener;
import app.listeners.SettingWidgetListener;
import app.listeners.SettingLedgerListener;
import app.listeners.QuickMenuClickListener4;
import app.listeners.SettingMenuClickListener;
import app.listeners.SettingCalendarListener;
import app.listeners.SettingTimeTrackerClickListener;
import app.listeners.ChartSettingClickListener;
import app.listeners.SwipeSettingClickListener;
import app.listeners.StatusBarNotiOpenClickListener;
import app.listeners.SettingCalendarOpenListener;
import app.listeners.LockOpenClickListener;
import app.listeners.SettingPaymentClickListener;
import app.listeners.SettingFontListener;
import app.listeners.SettingNoticeBoardListener;
import app.listeners.SettingBackListener;
import app.listeners.SettingBackupOpener;
import app.listeners.SettingLicenceListener;
import app.listeners.SettingSortOpenListener;
import app.listeners.SettingTermsListener;
import app.listeners.SettingColorClick;
import app.model.PhotoItem;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetLedgerProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Activity whose public view fields are bound once in onCreate and then read by the click listener
 * classes and by setThema, so every field must be bound before setThema or any listener runs.
 */
public class SettingActivity extends BaseActivity {
	/**
	 * Created in onCreate before getPaymentOrderInfo is called on it; that call needs it to exist
	 * first.
	 */
	public RemindDao paymentManager;
	/**
	 * Application object whose actArr list of open activities is cleared on a notification launch
	 * and whose isThemaChange flag decides whether onResume repaints.
	 */
	public MyRemindApplication app;
	/**
	 * Header row holding the back control, and the header background that takes the top colour.
	 */
	public RelativeLayout backRow,headLayout;
	/**
	 * Rows, separator lines and boxes; for most options the plain line gets the theme line colour
	 * and the second line gets a click listener.
	 */
	public LinearLayout unlockRow,noticeBoardRow,paymentRow,rootLayout,fontRow,remindSortRow,termsRow,swipeRow,swipeLine,swipeLine2,chartRow,
			   backupLine,noticeBoardLine,noticeBoardLine2,versionLine,termsLine,termsLine2,licenceRow,backupRow,paymentInfoRow,paymentInfoLine,paymentInfoLine2,
			   lockLine,lockLine2,calRow,calLine,calLine2,notiRow,box0Layout,chartLine,chartLine2,timeTrackerRow,timeLine,timeLine2,ledgerCalRow,
			   slidingMenuLine,quickMenuRow,quickLine,quickLine2,slidingMenuRow,stickerLayout,titleLayout,ledgerRow,ledgerLine,ledgerLine2,notiLine,notiLine2,
			   widgetRow,widgetLine,widgetLine2,holidayRow,devMailLine,devMailLine2,devMailRow,colorRow,colorLine,colorLine2,termsOfUseRow,termsOfUseLine,termsOfUseLine2,
			   paymentRestoreRow,paymentRestoreLine,paymentRestoreLine2,fontLine,fontLine2,remindLine,remindLine2,ledgerCalLine,ledgerCalLine2,
			   datetimeLine,datetimeLine2,holidayLine,holidayLine2,licenceLine,licenceLine2,datetimeRow;
	/**
	 * Row captions, each given the app font and the body text colour in setThema; titleText alone
	 * takes the top font colour.
	 */
	public TextView titleText,paymentTitle,paymentMessage,backupTitle,lockTitle,noticeBoardTitle,versionTitle,licenceTitle,paymentInfoTitle,fontTitle,
			remindSortTitle,termsTitle,calTitle,notiTitle,swipeTitle,chartTitle,timeTrackerTitle,ledgerCalTitle,quickMenuTitle,slidingMenuTitle,ledgerTitle,
			widgetTitle,holidayTitle,devMailTitle,colorTitle,termsOfUseTitle,paymentRestoreTitle,datetimeTitle,versionValue;
	/**
	 * Header decoration views; setThema shows or hides them according to the stored character and
	 * sticker settings.
	 */
	public ImageView stickerImage,characterImage,myPhotoImage,dotImage;
	/**
	 * Trailing chevron of each row, switched between the light and dark next drawable by bgIcon.
	 */
	public ImageView backIcon,backupIcon,fontIcon,noticeBoardIcon,licenceIcon,paymentInfoIcon,remindSortIcon,termsIcon,lockIcon,calIcon,notiIcon,chartIcon,swipeIcon,
			  timeTrackerIcon,ledgerCalIcon,quickMenuIcon,slidingMenuIcon,devMailIcon,ledgerIcon,widgetIcon,holidayIcon,colorIcon,termsOfUseIcon,paymentRestoreIcon,datetimeIcon;
	/**
	 * Leading icon of each row, switched between the _w and plain drawable sets by bgIcon.
	 */
	public ImageView backupLeadIcon,fontLeadIcon,remindSortLeadIcon,paymentRestoreLeadIcon,chartMenuIcon,noticeBoardLeadIcon,licenceLeadIcon,paymentInfoLeadIcon,devMailLeadIcon,
			  colorLeadIcon,termsOfUseLeadIcon,calMenuIcon,swipeLeadIcon,timeTrackerMenuIcon,ledgerCalMenuIcon,quickMenuLeadIcon,slidingMenuLeadIcon,ledgerLeadIcon,widgetLeadIcon,
			  holidayLeadIcon,notiLeadIcon,termsLeadIcon,versionLeadIcon,datetimeLeadIcon,lockLeadIcon;
	
	/**
	 * Starts as an empty list so that onResume's size check has a list to read even if loading in
	 * onCreate fails.
	 */
	public ArrayList<PhotoItem> paymentOrders = new ArrayList<PhotoItem>();
	
	/**
	 * Set from the "isNoti" extra; true also swaps the back chevron for the home drawable in
	 * setThema.
	 */
	public boolean fromNotification = false;
	/**
	 * Order matters here: the layout is set, the activity stack is trimmed if needed, views are
	 * bound, listeners are attached, and only then is the theme painted, because setThema
	 * dereferences the bound fields.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   	// Must come before the findViewById calls below, which return null without an inflated
	   	// layout.
	   	setContentView(R.layout.activity_setting);	

	   	app = (MyRemindApplication) getApplication();
	   	// Missing extra defaults to false, which means a normal launch that keeps the back stack.
	   	fromNotification = getIntent().getBooleanExtra("isNoti", false);
	   	// 알림에서 열린 경우 쌓여 있는 화면을 모두 닫고 이 화면만 남긴다
	   	if(fromNotification == true) {
	   		// Any exception stops the loop silently, so some earlier activities may already be
	   		// finished while others stay open and the list is not reset.
	   		try {
		   		// Each tracked activity is finished; this is safe for this activity only if it has
		   		// not yet been added, since the list is cleared and this is added afterwards.
		   		for(int i=0;i < app.actArr.size();i++) {
		   			app.actArr.get(i).finish();
		   		}
		   		// After this pair actArr holds exactly one entry, this screen.
		   		app.actArr.clear();
		   		app.actArr.add(this);
	   		}
	   		catch(Exception e) {
	   			
	   		}
	   	}
		// Binds every view the later code touches; an id missing from activity_setting would leave
		// a null field and crash at the first setOnClickListener or setThema call on it.
		backRow = findViewById(R.id.rl_back);
		// Locals used nowhere else here, so they are not reachable by setThema or the listeners.
		LinearLayout versionLayout = findViewById(R.id.ll_version);
		licenceRow = findViewById(R.id.ll_licence);
		backupRow = findViewById(R.id.ll_backup);
		paymentRow = findViewById(R.id.ll_payment);
		paymentInfoRow=findViewById(R.id.ll_payment_info);
		paymentInfoLine = findViewById(R.id.ll_payment_info_line);
		paymentInfoLine2 = findViewById(R.id.ll_payment_info_line2);
		unlockRow=(LinearLayout)findViewById(R.id.ll_lock);
		noticeBoardRow = findViewById(R.id.ll_notice_board);
		titleText=findViewById(R.id.tv_title);
		paymentTitle= findViewById(R.id.tv_payment_title);
		paymentMessage = findViewById(R.id.tv_payment_msg);
		backupTitle= findViewById(R.id.tv_backup);
		lockTitle= findViewById(R.id.tv_lock);
		noticeBoardTitle= findViewById(R.id.tv_notice_board);
		versionTitle= findViewById(R.id.tv_version_title);
		licenceTitle= findViewById(R.id.tv_licence);
		paymentInfoTitle= findViewById(R.id.tv_payment_info);
		fontTitle= findViewById(R.id.tv_font);
		fontRow=findViewById(R.id.ll_font);
		rootLayout = findViewById(R.id.ll_root);
		characterImage = findViewById(R.id.iv_character);
		stickerImage= findViewById(R.id.iv_sticker);
		stickerLayout = findViewById(R.id.ll_sticker);
		headLayout=findViewById(R.id.rl_head);
		titleLayout = findViewById(R.id.ll_title);
		backIcon= findViewById(R.id.iv_back);
		backupIcon= findViewById(R.id.iv_backup);
		fontIcon= findViewById(R.id.iv_font);
		noticeBoardIcon= findViewById(R.id.iv_notice_board);
		licenceIcon= findViewById(R.id.iv_licence);
		paymentInfoIcon= findViewById(R.id.iv_payment_info);
		backupLine =findViewById(R.id.ll_backup_line);
		LinearLayout backupLine2=findViewById(R.id.ll_backup_line2);
		noticeBoardLine =findViewById(R.id.ll_notice_board_line);
		noticeBoardLine2=findViewById(R.id.ll_notice_board_line2);
		versionLine =findViewById(R.id.ll_version_line);
		LinearLayout versionLine2=findViewById(R.id.ll_version_line2);
		myPhotoImage = findViewById(R.id.iv_my_photo);
		dotImage = findViewById(R.id.iv_dot);
		remindSortIcon = findViewById(R.id.iv_remind_sort);
		remindSortTitle = findViewById(R.id.tv_remind_sort);
		remindSortRow = findViewById(R.id.ll_remind_sort);
		termsIcon = findViewById(R.id.iv_terms);
		termsTitle = findViewById(R.id.tv_terms);
		termsRow = findViewById(R.id.ll_terms);
		termsLine = findViewById(R.id.ll_terms_line);
		termsLine2 = findViewById(R.id.ll_terms_line2);
		unlockRow=(LinearLayout)findViewById(R.id.ll_lock);
		lockTitle= findViewById(R.id.tv_lock);
		lockIcon= findViewById(R.id.iv_lock);
		lockLine = findViewById(R.id.ll_lock_line);
		lockLine2=findViewById(R.id.ll_lock_line2);
		calRow=(LinearLayout)findViewById(R.id.ll_cal);
		calTitle= findViewById(R.id.tv_cal);
		calIcon= findViewById(R.id.iv_cal);
		calLine =findViewById(R.id.ll_cal_line);
		calLine2=findViewById(R.id.ll_cal_line2);
		notiRow=(LinearLayout)findViewById(R.id.ll_noti);
		notiTitle= findViewById(R.id.tv_noti);
		notiIcon= findViewById(R.id.iv_noti);
		box0Layout = findViewById(R.id.ll_box0);
		swipeRow=findViewById(R.id.ll_swipe);
		swipeIcon= findViewById(R.id.iv_swipe);
		swipeTitle= findViewById(R.id.tv_swipe);
		swipeLine =findViewById(R.id.ll_swipe_line);
		swipeLine2=findViewById(R.id.ll_swipe_line2);
		chartRow=findViewById(R.id.ll_chart);
		chartTitle= findViewById(R.id.tv_chart);
		chartIcon= findViewById(R.id.iv_chart);
		chartLine =findViewById(R.id.ll_chart_line);
		chartLine2=findViewById(R.id.ll_chart_line2);
		timeTrackerRow=findViewById(R.id.ll_time_tracker);
		timeTrackerIcon= findViewById(R.id.iv_time_tracker);
		timeTrackerTitle= findViewById(R.id.tv_time_tracker);
		timeLine =findViewById(R.id.ll_time_line);
		timeLine2=findViewById(R.id.ll_time_line2);
		ledgerCalRow=findViewById(R.id.ll_ledger_cal);
		ledgerCalTitle= findViewById(R.id.tv_ledger_cal);
		ledgerCalIcon= findViewById(R.id.iv_ledger_cal);
		slidingMenuLine =findViewById(R.id.ll_sliding_menu_line);
		LinearLayout slidingMenuLine2=findViewById(R.id.ll_sliding_menu_line2);
		quickMenuRow=findViewById(R.id.ll_quick_menu);
		quickMenuTitle= findViewById(R.id.tv_quick_menu);
		quickMenuIcon= findViewById(R.id.iv_quick_menu);
		quickLine =findViewById(R.id.ll_quick_line);
		quickLine2=findViewById(R.id.ll_quick_line2);
		slidingMenuRow=findViewById(R.id.ll_sliding_menu);
		slidingMenuTitle= findViewById(R.id.tv_sliding_menu);
		slidingMenuIcon= findViewById(R.id.iv_sliding_menu);
		ledgerRow=findViewById(R.id.ll_ledger);
		ledgerTitle= findViewById(R.id.tv_ledger);
		ledgerIcon= findViewById(R.id.iv_ledger);
		ledgerLine =findViewById(R.id.ll_ledger_line);
		ledgerLine2=findViewById(R.id.ll_ledger_line2);
		notiLine =findViewById(R.id.ll_noti_line);
		notiLine2=findViewById(R.id.ll_noti_line2);
		widgetRow = findViewById(R.id.ll_widget);
		widgetTitle= findViewById(R.id.tv_widget);
		widgetIcon= findViewById(R.id.iv_widget);
		widgetLine =findViewById(R.id.ll_widget_line);
		widgetLine2=findViewById(R.id.ll_widget_line2);
		holidayRow= findViewById(R.id.ll_holiday);
		holidayIcon= findViewById(R.id.iv_holiday);
		holidayTitle= findViewById(R.id.tv_holiday);
		devMailLine = findViewById(R.id.ll_dev_mail_line);
		devMailLine2=findViewById(R.id.ll_dev_mail_line2);
		devMailRow= findViewById(R.id.ll_dev_mail);
		devMailTitle= findViewById(R.id.tv_dev_mail);
		devMailIcon= findViewById(R.id.iv_dev_mail);
		colorRow = findViewById(R.id.ll_color);
		colorTitle= findViewById(R.id.tv_color);
		colorIcon= findViewById(R.id.iv_color);
		colorLine = findViewById(R.id.ll_color_line);
		colorLine2=findViewById(R.id.ll_color_line2);
		termsOfUseRow = findViewById(R.id.ll_terms_of_use);
		termsOfUseTitle= findViewById(R.id.tv_terms_of_use);
		termsOfUseIcon= findViewById(R.id.iv_terms_of_use);
		termsOfUseLine = findViewById(R.id.ll_terms_of_use_line);
		termsOfUseLine2=findViewById(R.id.ll_terms_of_use_line2);
		paymentRestoreRow = findViewById(R.id.ll_payment_restore);
		paymentRestoreLine = findViewById(R.id.ll_payment_restore_line);
		paymentRestoreLine2 = findViewById(R.id.ll_payment_restore_line2);
		paymentRestoreTitle= findViewById(R.id.tv_payment_restore);
		paymentRestoreIcon= findViewById(R.id.iv_payment_restore);
		backupLeadIcon= findViewById(R.id.iv_backup_icon);
		paymentRestoreLeadIcon= findViewById(R.id.iv_payment_restore_icon);
		colorLeadIcon = findViewById(R.id.iv_color_icon);
		fontLeadIcon = findViewById(R.id.iv_font_icon);
		widgetLeadIcon = findViewById(R.id.iv_widget_icon);
		calMenuIcon= findViewById(R.id.iv_cal_icon);
		remindSortLeadIcon= findViewById(R.id.iv_remind_sort_icon);
		swipeLeadIcon=findViewById(R.id.iv_swipe_icon);
		chartMenuIcon = findViewById(R.id.iv_chart_icon);
		timeTrackerMenuIcon = findViewById(R.id.iv_time_tracker_icon);
		ledgerCalMenuIcon = findViewById(R.id.iv_ledger_cal_icon);
		quickMenuLeadIcon = findViewById(R.id.iv_quick_menu_icon);
		slidingMenuLeadIcon = findViewById(R.id.iv_sliding_menu_icon);
		datetimeLeadIcon = findViewById(R.id.iv_datetime_icon);
		holidayLeadIcon = findViewById(R.id.iv_holiday_icon);
		notiLeadIcon = findViewById(R.id.iv_noti_icon);
		noticeBoardLeadIcon = findViewById(R.id.iv_notice_board_icon);
		termsLeadIcon = findViewById(R.id.iv_terms_icon);
		licenceLeadIcon = findViewById(R.id.iv_licence_icon);
		paymentInfoLeadIcon = findViewById(R.id.iv_payment_info_icon);
		devMailLeadIcon = findViewById(R.id.iv_dev_mail_icon);
		datetimeTitle= findViewById(R.id.tv_datetime);
		versionValue = findViewById(R.id.tv_version_value);
		fontLine=findViewById(R.id.ll_font_line);
		fontLine2=findViewById(R.id.ll_font_line2);
		remindLine=findViewById(R.id.ll_remind_line);
		remindLine2=findViewById(R.id.ll_remind_line2);
		ledgerCalLine=findViewById(R.id.ll_ledger_cal_line);
		ledgerCalLine2=findViewById(R.id.ll_ledger_cal_line2);
		datetimeLine=findViewById(R.id.ll_datetime_line);
		datetimeLine2=findViewById(R.id.ll_datetime_line2);
		holidayLine=findViewById(R.id.ll_holiday_line);
		holidayLine2=findViewById(R.id.ll_holiday_line2);
		licenceLine=findViewById(R.id.ll_licence_line);
		licenceLine2=findViewById(R.id.ll_licence_line2);
		ledgerLeadIcon = findViewById(R.id.iv_ledger_icon);
		versionLeadIcon = findViewById(R.id.iv_version_icon);
		termsOfUseLeadIcon = findViewById(R.id.iv_terms_of_use_icon);
		datetimeRow = findViewById(R.id.ll_datetime);
		datetimeTitle = findViewById(R.id.tv_datetime);
		lockLeadIcon = findViewById(R.id.iv_lock_icon);
		datetimeIcon = findViewById(R.id.iv_datetime);
		
		// 결제 매니저 객체 생성
		paymentManager = new RemindDao(this);
		
		
		// Separator lines with the suffix 2 get their own listeners, so a tap on the gap below a
		// row is also handled; each listener receives this activity to reach its fields.
		paymentInfoLine2.setOnClickListener(new SettingClickListener6(SettingActivity.this));
		termsLine2.setOnClickListener(new SettingClickForwardListener(SettingActivity.this));
		lockLine2.setOnClickListener(new SettingFooterClickListener(SettingActivity.this));
		calLine2.setOnClickListener(new SettingForwardClickListener(SettingActivity.this));
		swipeLine2.setOnClickListener(new ProxyPerformClickListener(SettingActivity.this));
		chartLine2.setOnClickListener(new SettingForwardClickListener2(SettingActivity.this));
		timeLine2.setOnClickListener(new SettingClickListener2(SettingActivity.this));
		quickLine2.setOnClickListener(new SettingClickRelay(SettingActivity.this));
		ledgerLine2.setOnClickListener(new SettingForwardClickListener3(SettingActivity.this));
		notiLine2.setOnClickListener(new SettingClickListener3(SettingActivity.this));
		widgetLine2.setOnClickListener(new SettingClickTrigger(SettingActivity.this));
		devMailLine2.setOnClickListener(new SettingProxyClickListener(SettingActivity.this));
		colorLine2.setOnClickListener(new SettingClickRelay2(SettingActivity.this));
		termsOfUseLine2.setOnClickListener(new SettingClickListener4(SettingActivity.this));
		fontLine2.setOnClickListener(new SettingClickListener5(SettingActivity.this));
		remindLine2.setOnClickListener(new SettingHeaderClickListener(SettingActivity.this));
		ledgerCalLine2.setOnClickListener(new SettingPerformClickListener(SettingActivity.this));
		datetimeLine2.setOnClickListener(new SettingSwitchClickListener(SettingActivity.this));
		holidayLine2.setOnClickListener(new SettingClickDelegate(SettingActivity.this));
		licenceLine2.setOnClickListener(new SettingClickListener(SettingActivity.this));
		paymentRestoreLine2.setOnClickListener(new SettingRelayClickListener(SettingActivity.this));
		// Main row listeners; every row that setThema or onResume may hide still keeps its
		// listener, which simply cannot fire while the view is GONE.
		datetimeRow.setOnClickListener(new SettingDateFormatListener(SettingActivity.this));
		paymentRestoreRow.setOnClickListener(new SettingRestoreClick(SettingActivity.this));
		termsOfUseRow.setOnClickListener(new SettingTermsClickListener(SettingActivity.this));
		devMailRow.setOnClickListener(new SendFeedbackClickListener(SettingActivity.this));
		holidayRow.setOnClickListener(new SettingHolidayOpenListener(SettingActivity.this));
		widgetRow.setOnClickListener(new SettingWidgetListener(SettingActivity.this));
		ledgerRow.setOnClickListener(new SettingLedgerListener(SettingActivity.this));
		quickMenuRow.setOnClickListener(new QuickMenuClickListener4(SettingActivity.this));
		slidingMenuRow.setOnClickListener(new SettingMenuClickListener(SettingActivity.this));
		ledgerCalRow.setOnClickListener(new SettingCalendarListener(SettingActivity.this));
		timeTrackerRow.setOnClickListener(new SettingTimeTrackerClickListener(SettingActivity.this));
		chartRow.setOnClickListener(new ChartSettingClickListener(SettingActivity.this));
		swipeRow.setOnClickListener(new SwipeSettingClickListener(SettingActivity.this));
		notiRow.setOnClickListener(new StatusBarNotiOpenClickListener(SettingActivity.this));
		calRow.setOnClickListener(new SettingCalendarOpenListener(SettingActivity.this));
		unlockRow.setOnClickListener(new LockOpenClickListener(SettingActivity.this));
		paymentRow.setOnClickListener(new SettingPaymentClickListener(SettingActivity.this));
		fontRow.setOnClickListener(new SettingFontListener(SettingActivity.this));
		noticeBoardRow.setOnClickListener(new SettingNoticeBoardListener(SettingActivity.this));
		// The back row shares one listener whether the icon shows back or home; the icon choice is
		// made in setThema from fromNotification.
		backRow.setOnClickListener(new SettingBackListener(SettingActivity.this));
		backupRow.setOnClickListener(new SettingBackupOpener(SettingActivity.this));
		licenceRow.setOnClickListener(new SettingLicenceListener(SettingActivity.this));
		paymentInfoRow.setOnClickListener(new SettingPaymentInfoListener(SettingActivity.this));
		remindSortRow.setOnClickListener(new SettingSortOpenListener(SettingActivity.this));
		termsRow.setOnClickListener(new SettingTermsListener(SettingActivity.this));
		colorRow.setOnClickListener(new SettingColorClick(SettingActivity.this));
		
  
		// 버전정보 입력
		versionValue.setText(StringUtil.getAppVersion(this));
		
		
        // 공지사항 / 이용약관 설정
		Locale locale = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
		// Only the language code decides the branch below; for example, a device locale ko_KR
		// yields "ko" and shows both rows, while en_US leaves them as the layout defines them.
		String countryCode = locale.getCountry().toLowerCase();
		String languageCode = locale.getLanguage();
		// Passing the language through ReminderUtils.nvl before equals keeps the comparison on
		// that helper's result rather than on the raw value.
		if(ReminderUtils.nvl(languageCode).equals("ko")) {
			noticeBoardRow.setVisibility(View.VISIBLE);
			noticeBoardLine2.setVisibility(View.VISIBLE);
			
			termsOfUseRow.setVisibility(View.VISIBLE);
			termsOfUseLine2.setVisibility(View.VISIBLE);
		}
		
		// First paint of the theme; runs after binding so all fields are set.
		setThema();
		

		// A failed load leaves paymentOrders as the empty list, which onResume then treats as
		// having no orders.
		try {
			paymentOrders = paymentManager.getPaymentOrderInfo();
		}
		catch(Exception e) {
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// 결제에 따른 이이템 셋팅 
		if(!ReminderUtils.paymentCheck(SettingActivity.this )) {
			// Non-paying branch: the payment info row starts hidden and is shown only when at
			// least one stored order exists, e.g. one order in paymentOrders gives size 1 and
			// makes it visible.
			paymentInfoRow.setVisibility(View.GONE);
			paymentInfoLine2.setVisibility(View.GONE);
			try {
				// The try covers a null list returned by getPaymentOrderInfo, in which case the
				// row stays hidden.
				if(paymentOrders.size() > 0) {
					paymentInfoRow.setVisibility(View.VISIBLE);
					paymentInfoLine2.setVisibility(View.VISIBLE);
				}
			}
			catch(Exception e) {}
		}
		else {
			// Paying branch: the purchase row and its box are hidden and the payment info row is
			// always shown.
			paymentRow.setVisibility(View.GONE); 
			box0Layout.setVisibility(View.GONE);
			paymentInfoRow.setVisibility(View.VISIBLE);
			paymentInfoLine2.setVisibility(View.VISIBLE);
		}
		
		
		// Repaints only when the application flags a theme change; the null check covers the case
		// where app was never assigned.
		if(app != null && app.isThemaChange) setThema();

	}
	
	/**
	 * Paints status bar, header, backgrounds, fonts, text colours, icons, separator lines and the
	 * header character and sticker from the AppSettings singleton. It can run many times, so each
	 * view is set to an explicit value rather than toggled.
	 */
	public final void setThema(){
		int topBgColor,topFontColor,bgColor,fontColor,pointColor,lineColor,titleLineColor,statusBarFontColor,topBgIcon,bgIcon;
		
		// Color.parseColor throws on a string it cannot parse, and these calls sit outside any try
		// block, so every stored colour must be in a format it accepts, such as "#RRGGBB".
		topBgColor    = Color.parseColor(AppSettings.getInstance().topBgColor);
		topFontColor    = Color.parseColor(AppSettings.getInstance().topFontColor);
		bgColor    = Color.parseColor(AppSettings.getInstance().bgColor);
		fontColor    = Color.parseColor(AppSettings.getInstance().fontColor);
		pointColor    = Color.parseColor(AppSettings.getInstance().pointColor);
		lineColor    = Color.parseColor(AppSettings.getInstance().lineColor);
		titleLineColor    = Color.parseColor(AppSettings.getInstance().titleLineColor);
		// Plain ints rather than colours: statusBarFontColor is compared with 1, and topBgIcon and
		// bgIcon with 0, to choose between two icon sets.
		statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
		topBgIcon = AppSettings.getInstance().topBgIcon;
		bgIcon =AppSettings.getInstance().bgIcon;
		
		// Failures while styling the system bars are swallowed, so the rest of the theme still
		// gets applied.
		try {
			Window window = getWindow();
			// Required for setStatusBarColor to take effect, since the window must draw the system
			// bar background itself.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			// API 30 and above use WindowInsetsController; older versions fall back to the
			// deprecated system UI visibility flags.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
				final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
				// A value of 1 sets the light-status-bar appearance, which gives dark status bar
				// icons on the top colour; the second argument is a mask, so only that one flag
				// changes.
				if(statusBarFontColor == 1) {
					insetsController.setSystemBarsAppearance(
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
					);
				}
				else {
					// Passing 0 with the same mask clears just the light-status-bar flag and
					// leaves other bar appearance flags untouched.
					insetsController.setSystemBarsAppearance(
							0,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
					);
				}

			}else {
				// setSystemUiVisibility replaces the whole flag set, so the else branch with 0
				// also clears any other visibility flags on the decor view.
				if(statusBarFontColor == 1) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
				else getWindow().getDecorView().setSystemUiVisibility(0);
			}
		}
		catch(Exception e) {}

	
		// Header takes the top colour, matching the status bar painted above.
		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);
		try {
			// The cast works only if the layout background is a GradientDrawable; any other
			// drawable throws and the try skips this recolouring.
			GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
			drawable.setColor(bgColor); 

		}
		catch(Exception e) {}
		
		try {
			GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
			drawable.setColor(titleLineColor);
			 
		}
		catch(Exception e) {}
		
		try {
			GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
			drawable.setColor(bgColor); 

		}
		catch(Exception e) {}
		// Title gets the bold variant and every other caption the regular app font; fonts are
		// reapplied on each call so a font change elsewhere shows on the next repaint.
		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, paymentTitle);
		ReminderUtils.setFontType(this, paymentMessage);
		ReminderUtils.setFontType(this, backupTitle);
		ReminderUtils.setFontType(this, lockTitle);
		ReminderUtils.setFontType(this, noticeBoardTitle);
		ReminderUtils.setFontType(this, versionTitle);
		ReminderUtils.setFontType(this, licenceTitle);
		ReminderUtils.setFontType(this, paymentInfoTitle);
		ReminderUtils.setFontType(this, fontTitle);
		ReminderUtils.setFontType(this, remindSortTitle);
		ReminderUtils.setFontType(this, termsTitle);
		ReminderUtils.setFontType(this, lockTitle);
		ReminderUtils.setFontType(this, calTitle);
		ReminderUtils.setFontType(this, notiTitle);
		ReminderUtils.setFontType(this, swipeTitle);
		ReminderUtils.setFontType(this, chartTitle);
		ReminderUtils.setFontType(this, timeTrackerTitle);
		ReminderUtils.setFontType(this, ledgerCalTitle);
		ReminderUtils.setFontType(this, quickMenuTitle);
		ReminderUtils.setFontType(this, slidingMenuTitle);
		ReminderUtils.setFontType(this, ledgerTitle);
		ReminderUtils.setFontType(this, widgetTitle);
		ReminderUtils.setFontType(this, holidayTitle);
		ReminderUtils.setFontType(this, devMailTitle);
		ReminderUtils.setFontType(this, colorTitle);
		ReminderUtils.setFontType(this, termsOfUseTitle);
		ReminderUtils.setFontType(this, paymentRestoreTitle);
		ReminderUtils.setFontType(this, datetimeTitle);
		
		ReminderUtils.setFontType(this, versionValue);
		ReminderUtils.setFontType(this, datetimeTitle);
		
		
		// Title text sits on the header and so uses the top font colour, while row captions below
		// use fontColor against bgColor.
		titleText.setTextColor(topFontColor);
		
		paymentTitle.setTextColor(fontColor);
		paymentMessage.setTextColor(fontColor);
		backupTitle.setTextColor(fontColor);
		lockTitle.setTextColor(fontColor);
		noticeBoardTitle.setTextColor(fontColor);
		versionTitle.setTextColor(fontColor);
		licenceTitle.setTextColor(fontColor);
		paymentInfoTitle.setTextColor(fontColor);
		fontTitle.setTextColor(fontColor);
		remindSortTitle.setTextColor(fontColor);
		termsTitle.setTextColor(fontColor);
		lockTitle.setTextColor(fontColor);
		calTitle.setTextColor(fontColor);
		notiTitle.setTextColor(fontColor);
		swipeTitle.setTextColor(fontColor);
		chartTitle.setTextColor(fontColor);
		timeTrackerTitle.setTextColor(fontColor);
		ledgerCalTitle.setTextColor(fontColor);
		quickMenuTitle.setTextColor(fontColor);
		slidingMenuTitle.setTextColor(fontColor);
		ledgerTitle.setTextColor(fontColor);
		widgetTitle.setTextColor(fontColor);
		holidayTitle.setTextColor(fontColor);
		devMailTitle.setTextColor(fontColor);
		colorTitle.setTextColor(fontColor);
		termsOfUseTitle.setTextColor(fontColor);
		paymentRestoreTitle.setTextColor(fontColor);
		datetimeTitle.setTextColor(fontColor);
		versionValue.setTextColor(fontColor);

		// topBgIcon 0 selects the _w back or home drawable, any other value the plain one; a
		// notification launch overrides back with home in both cases.
		if(topBgIcon == 0) {
			backIcon.setImageResource(R.drawable.back_w);
			if(fromNotification == true) backIcon.setImageResource(R.drawable.home_w);
		}
		else {
			backIcon.setImageResource(R.drawable.back);
			if(fromNotification == true) backIcon.setImageResource(R.drawable.home);
		}
		
		
		// bgIcon 0 selects every _w drawable for chevrons and leading icons, any other value the
		// plain set; both branches must list the same views or some icons keep the previous
		// theme's image.
		if(bgIcon == 0) {

			backupIcon.setImageResource(R.drawable.next_w);
			fontIcon.setImageResource(R.drawable.next_w);
			noticeBoardIcon.setImageResource(R.drawable.next_w);
			licenceIcon.setImageResource(R.drawable.next_w);
			paymentInfoIcon.setImageResource(R.drawable.next_w);
			remindSortIcon.setImageResource(R.drawable.next_w);
			termsIcon.setImageResource(R.drawable.next_w);
			lockIcon.setImageResource(R.drawable.next_w);
			calIcon.setImageResource(R.drawable.next_w);
			notiIcon.setImageResource(R.drawable.next_w);
			swipeIcon.setImageResource(R.drawable.next_w);
			chartIcon.setImageResource(R.drawable.next_w);
			timeTrackerIcon.setImageResource(R.drawable.next_w);
			ledgerCalIcon.setImageResource(R.drawable.next_w);
			quickMenuIcon.setImageResource(R.drawable.next_w);
			slidingMenuIcon.setImageResource(R.drawable.next_w);
			ledgerIcon.setImageResource(R.drawable.next_w);
			widgetIcon.setImageResource(R.drawable.next_w);
			holidayIcon.setImageResource(R.drawable.next_w);
			devMailIcon.setImageResource(R.drawable.next_w);
			
			colorIcon.setImageResource(R.drawable.next_w);
			termsOfUseIcon.setImageResource(R.drawable.next_w);
			paymentRestoreIcon.setImageResource(R.drawable.next_w);
			datetimeIcon.setImageResource(R.drawable.next_w);
			
			
			backupLeadIcon.setImageResource(R.drawable.backup1_w);
			paymentRestoreLeadIcon.setImageResource(R.drawable.backup4_w);
			colorLeadIcon.setImageResource(R.drawable.setting2_w);
			fontLeadIcon.setImageResource(R.drawable.setting3_w);
			widgetLeadIcon.setImageResource(R.drawable.setting4_w);
			
			calMenuIcon.setImageResource(R.drawable.setting5_w);
			
			remindSortLeadIcon.setImageResource(R.drawable.setting6_w);
			swipeLeadIcon.setImageResource(R.drawable.setting7_w);
			
			chartMenuIcon.setImageResource(R.drawable.setting8_w);
			timeTrackerMenuIcon.setImageResource(R.drawable.setting9_w);
			ledgerCalMenuIcon.setImageResource(R.drawable.setting10_w);
			ledgerLeadIcon.setImageResource(R.drawable.setting11_w);
			quickMenuLeadIcon.setImageResource(R.drawable.setting12_w);
			slidingMenuLeadIcon.setImageResource(R.drawable.setting13_w);
			
			datetimeLeadIcon.setImageResource(R.drawable.setting16_w);
			holidayLeadIcon.setImageResource(R.drawable.setting17_w);
			notiLeadIcon.setImageResource(R.drawable.setting14_w);
			
			noticeBoardLeadIcon.setImageResource(R.drawable.setting18_w);
			versionLeadIcon.setImageResource(R.drawable.setting19_w);
			termsLeadIcon.setImageResource(R.drawable.setting23_w);
			licenceLeadIcon.setImageResource(R.drawable.setting24_w);
			
			paymentInfoLeadIcon.setImageResource(R.drawable.setting20_w);
			devMailLeadIcon.setImageResource(R.drawable.setting21_w);
			termsOfUseLeadIcon.setImageResource(R.drawable.setting22_w);
			
			
			
			lockLeadIcon.setImageResource(R.drawable.setting15_w);
		}
		else {

			backupIcon.setImageResource(R.drawable.next);
			fontIcon.setImageResource(R.drawable.next);
			noticeBoardIcon.setImageResource(R.drawable.next);
			licenceIcon.setImageResource(R.drawable.next);
			paymentInfoIcon.setImageResource(R.drawable.next);
			remindSortIcon.setImageResource(R.drawable.next);
			termsIcon.setImageResource(R.drawable.next);
			lockIcon.setImageResource(R.drawable.next);
			calIcon.setImageResource(R.drawable.next);
			notiIcon.setImageResource(R.drawable.next);
			swipeIcon.setImageResource(R.drawable.next);
			chartIcon.setImageResource(R.drawable.next);
			timeTrackerIcon.setImageResource(R.drawable.next);
			ledgerCalIcon.setImageResource(R.drawable.next);
			quickMenuIcon.setImageResource(R.drawable.next);
			slidingMenuIcon.setImageResource(R.drawable.next);
			ledgerIcon.setImageResource(R.drawable.next);
			widgetIcon.setImageResource(R.drawable.next);
			holidayIcon.setImageResource(R.drawable.next);
			devMailIcon.setImageResource(R.drawable.next);
			colorIcon.setImageResource(R.drawable.next);
			termsOfUseIcon.setImageResource(R.drawable.next);
			paymentRestoreIcon.setImageResource(R.drawable.next);
			datetimeIcon.setImageResource(R.drawable.next);
			
				
			backupLeadIcon.setImageResource(R.drawable.backup1);
			paymentRestoreLeadIcon.setImageResource(R.drawable.backup4);
			colorLeadIcon.setImageResource(R.drawable.setting2);
			fontLeadIcon.setImageResource(R.drawable.setting3);
			widgetLeadIcon.setImageResource(R.drawable.setting4);
			
			calMenuIcon.setImageResource(R.drawable.setting5);
			
			remindSortLeadIcon.setImageResource(R.drawable.setting6);
			swipeLeadIcon.setImageResource(R.drawable.setting7);
			
			chartMenuIcon.setImageResource(R.drawable.setting8);
			timeTrackerMenuIcon.setImageResource(R.drawable.setting9);
			ledgerCalMenuIcon.setImageResource(R.drawable.setting10);
			ledgerLeadIcon.setImageResource(R.drawable.setting11);
			quickMenuLeadIcon.setImageResource(R.drawable.setting12);
			slidingMenuLeadIcon.setImageResource(R.drawable.setting13);
			
			datetimeLeadIcon.setImageResource(R.drawable.setting16);
			holidayLeadIcon.setImageResource(R.drawable.setting17);
			notiLeadIcon.setImageResource(R.drawable.setting14);
			
			noticeBoardLeadIcon.setImageResource(R.drawable.setting18);
			versionLeadIcon.setImageResource(R.drawable.setting19);
			termsLeadIcon.setImageResource(R.drawable.setting23);
			licenceLeadIcon.setImageResource(R.drawable.setting24);
			
			paymentInfoLeadIcon.setImageResource(R.drawable.setting20);
			devMailLeadIcon.setImageResource(R.drawable.setting21);
			termsOfUseLeadIcon.setImageResource(R.drawable.setting22);
			
			
			lockLeadIcon.setImageResource(R.drawable.setting15);
		}
		
		
		// Box around the purchase row gets a 1 dp border in the top colour, converted to pixels by
		// StringUtil.convertDpToPixel, and the page background as fill.
		try {
			GradientDrawable drawable = (GradientDrawable) box0Layout.getBackground();
			drawable.setStroke((int)StringUtil.convertDpToPixel(1, this), topBgColor);
			drawable.setColor(bgColor);
			 
			 
		}
		catch(Exception e) {}
		
		
		
        // Plain separator lines take the theme line colour; the second lines with click listeners
        // are not recoloured here.
        backupLine.setBackgroundColor(lineColor);
    	
    	slidingMenuLine.setBackgroundColor(lineColor);
		noticeBoardLine.setBackgroundColor(lineColor);
		versionLine.setBackgroundColor(lineColor);
		
		paymentInfoLine.setBackgroundColor(lineColor);
		termsLine.setBackgroundColor(lineColor);
    	
        lockLine.setBackgroundColor(lineColor);
		calLine.setBackgroundColor(lineColor);
		
    	swipeLine.setBackgroundColor(lineColor);
		chartLine.setBackgroundColor(lineColor);
    	timeLine.setBackgroundColor(lineColor);
    	quickLine.setBackgroundColor(lineColor);
		ledgerLine.setBackgroundColor(lineColor);
		
    	notiLine.setBackgroundColor(lineColor);
    	widgetLine.setBackgroundColor(lineColor);
		devMailLine.setBackgroundColor(lineColor);
		colorLine.setBackgroundColor(lineColor);
		termsOfUseLine.setBackgroundColor(lineColor);
		
		
    	fontLine.setBackgroundColor(lineColor);
		remindLine.setBackgroundColor(lineColor);
		ledgerCalLine.setBackgroundColor(lineColor);
		datetimeLine.setBackgroundColor(lineColor);
		holidayLine.setBackgroundColor(lineColor);
		licenceLine.setBackgroundColor(lineColor);
		paymentRestoreLine.setBackgroundColor(lineColor);
		
		
		// charType "C" hides the photo view and shows a drawable resolved from charName by
		// StringUtil.getCharImage.
		if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C") == true) {
			myPhotoImage.setVisibility(View.GONE);
			characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
		}
		else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P") == true) {
			// charType "P" hides the drawable view and loads charName as a file path through
			// Glide.
			characterImage.setVisibility(View.GONE);
			// Glide decodes at 300 by 300 pixels without a transform, so the image is not cropped
			// before it is shown in myPhotoImage.
			Glide.with(this)
			.load("file://"+AppSettings.getInstance().charName)
			.apply(new RequestOptions().override(300, 300).dontTransform())
			.into(myPhotoImage);
		}
		else {
			// Any other charType, including null after nvl, hides both header images.
			myPhotoImage.setVisibility(View.GONE);
			characterImage.setVisibility(View.GONE);
		}

		// stickerType "S" shows a drawable from StringUtil.getStickerImage and hides the dot view.
		if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S") == true) {
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage( AppSettings.getInstance().stickerName ));
		}
		else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D") == true) {
			// stickerType "D" instead shows the dot drawable from ReminderUtils.getDotImage for
			// the same stickerName.
			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		}
		else {
			// Any other stickerType hides both sticker views.
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends one explicit ACTION_APPWIDGET_UPDATE broadcast to each of seven widget provider
	 * classes, each carrying that provider's current widget ids, and each send sits in its own try
	 * so a failure in one still lets the later ones go out.
	 */
	public void widgetUpdate() {
		// Pattern repeated for each provider: target the provider class, set the update action,
		// look up its ids through AppWidgetManager, attach them and broadcast.
		try {
	   		Intent intent1 = new Intent( this, WidgetProviderLine.class );
	   		intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		// The manager is taken from the application context; getAppWidgetIds returns the ids
	   		// of placed widgets for the given provider component, an empty array when none are
	   		// placed.
	   		AppWidgetManager mgr1 = AppWidgetManager.getInstance(this.getApplication());
	   		// The ids extra tells the provider which instances to redraw; the explicit component
	   		// means only that provider receives the broadcast.
	   		intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr1.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderLine.class)));
	   		sendBroadcast( intent1 );
		}
		catch(Exception e) {
		}
		// Second provider, same steps as above.
		try {
	   		Intent intent2 = new Intent( this, WidgetProvider.class );
	   		intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr2 = AppWidgetManager.getInstance(this.getApplication());
	   		intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr2.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProvider.class)));
	   		sendBroadcast( intent2 );
		}
    	catch(Exception e) {
   		}
		try {
	   		// 디데이 위젯 업데이트
	   		Intent intent3 = new Intent( this, WidgetDdayProvider.class );
	   		intent3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr3 = AppWidgetManager.getInstance(this.getApplication());
	   		intent3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr3.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetDdayProvider.class)));
	   		sendBroadcast( intent3 );
		}
		catch(Exception e) {
    		
		}
		// Fourth provider, same steps; the ids array again comes from its own component name.
		try {
	   		Intent intent4 = new Intent( this, WidgetProviderMemoList.class );
	   		intent4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr4 = AppWidgetManager.getInstance(this.getApplication());
	   		intent4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr4.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderMemoList.class)));
	   		sendBroadcast( intent4 );
		}
    	catch(Exception e) {
   		}
		try {
	   		// 메모장 위젯 업데이트
	   		Intent intent5 = new Intent( this, WidgetMemoProvider.class );
	   		intent5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr5 = AppWidgetManager.getInstance(this.getApplication());
	   		intent5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr5.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetMemoProvider.class)));
	   		sendBroadcast( intent5 );
		}
    	catch(Exception e) {
   		}
		// Sixth provider, same steps.
		try {
	   		Intent intent6 = new Intent( this, WidgetProviderWeekLine.class );
	   		intent6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr6 = AppWidgetManager.getInstance(this.getApplication());
	   		intent6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr6.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetProviderWeekLine.class)));
	   		sendBroadcast( intent6 );
		}
    	catch(Exception e) {
   		}
		// Last provider; its failure, like the others, is swallowed and leaves the earlier
		// broadcasts already sent.
		try {
	   		// 가계부 위젯 업데이트
	   		Intent intent7 = new Intent( this, WidgetLedgerProvider.class );
	   		intent7.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	   		AppWidgetManager mgr7 = AppWidgetManager.getInstance(this.getApplication());
	   		intent7.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr7.getAppWidgetIds(new ComponentName(this.getApplication(), WidgetLedgerProvider.class)));
	   		sendBroadcast( intent7 );
		}
    	catch(Exception e) {
   		}
	}
}
