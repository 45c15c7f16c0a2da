/*
 * Edits a ledger calendar's display options and a color for each weekday, all stored in one
 * settings row that is read and written through RemindDao. onCreate binds the views, loads the row
 * or seeds it with defaults, and themes every view from the AppSettings singleton. It then paints
 * each Y/N toggle icon and registers the click and seek listeners before it calls loadColorSetting
 * for weekday 0. The color fields currentColor, colorWithAlpha, isTransparent and
 * transparencyLevel are shared state: loadColorSetting fills them from a stored color string,
 * applyPickedColor replaces the base color, and applyTransparency adds an alpha code chosen by the
 * seek bar step. isPaid is refreshed in onResume and decides whether the back key first dismisses
 * the loading overlay.
 */
package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.color.ColorDialog;
import app.listeners.BaseActivity;
import app.listeners.CustomColorClickListener;
import app.listeners.LedgerCalendarCloseListener;
import app.listeners.LedgerCalendarPushToggleListener;
import app.listeners.LedgerCalendarPushToggleListener2;
import app.listeners.LedgerCalendarPushToggleListener3;
import app.listeners.LedgerCalendarSeekBarListener;
import app.listeners.LedgerCalendarSettingToggleListener;
import app.listeners.LedgerCalendarToggleListener;
import app.listeners.LedgerCalendarToggleListener2;
import app.listeners.LedgerCalendarWeekdayPicker;
import app.listeners.LedgerFontSizeDialogListener;
import app.listeners.LedgerPaymentListener;
import app.listeners.LedgerWeekStartToggleListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class LedgerCalendarSettingActivity extends BaseActivity {

	public ImageView backIcon;
	public ImageView nextIcon;
	public TextView titleLabel;
	public TextView lineLabel;
	public TextView mondayLabel;
	public TextView transparencyText;
	public RelativeLayout backLayout;
	public RemindDao settingRepository;
	public LinearLayout lineDivider;
	public LinearLayout mondayDivider;
	public LinearLayout dayLayout ;
	public TextView dayLabel  ;
	public RelativeLayout lineLayout;
	public RelativeLayout mondayLayout;
	public ImageView saveIcon;
	public TextView weekColorLabel;
	public SeekBar transparencySeekBar;
	public LinearLayout colorLayout;
	public RelativeLayout saveLayout;
	public ImageView lineIcon;
	public ImageView mondayIcon;
	public AlertDialog pickerDialog;
	public ImageView calCenterIcon;
	public TextView loadingLabel;
	public TextView fontSizeLabel;
	public RelativeLayout calCenterLayout;
	public TextView calCenterLabel;
	public LinearLayout verticalLineDivider;
	public LinearLayout calCenterDivider;
	public RelativeLayout verticalLineLayout;
	public TextView verticalLineLabel;
	public ImageView verticalLineIcon;
	public LinearLayout fontSizeDivider;
	public ImageView dayIcon;
	public TextView useFontColorLabel;
	public RelativeLayout useFontColorLayout2;
	public ImageView useFontColorIcon;
	public ImageView useCommaIcon;
	public TextView useCommaLabel;
	public RelativeLayout useCommaLayout2;
	public LinearLayout useFontColorLine;
	public LinearLayout useCommaDivider;
	public TextView fontSizeValue;
	public LinearLayout fontSizeLayout;
	public RelativeLayout headLayout;
	public LinearLayout rootLayout;
	public LinearLayout titleLayout;
	public LinearLayout stickerLayout;
	public RelativeLayout weekStartLayout;
	public ImageView weekStartIcon;
	public LinearLayout weekStartDivider;
	public TextView weekStartLabel;
	public LinearLayout loadingLayout;
	public TextView colorLabel;
	public TextView premiumLabel;
	/**
	 * Index 0 to 6 that picks which of data11 through data17 loadColorSetting reads; any other
	 * value leaves the color at #00000000.
	 */
	public int weekday = 0;
	/**
	 * Base color without alpha, normally #RRGGBB, or #00000000 when nothing is stored;
	 * applyTransparency builds colorWithAlpha from it.
	 */
	public String currentColor = "";
	/**
	 * Base color with the alpha code in front, for example #903366CC for seek bar step 3.
	 */
	public String colorWithAlpha = "";
	public int progressValue = 0;
	public int savedIndex = 0;
	public int pendingIndex = 0;
	/**
	 * Result of ReminderUtils.paymentCheck, refreshed in every onResume; it drives the premium
	 * label and what the back key does.
	 */
	public boolean isPaid = false;
	/**
	 * Color used when none is stored or the picker returns 0; onCreate sets it to #00000000 before
	 * loadColorSetting relies on it.
	 */
	public String defaultColor = "";
	/**
	 * True when the selected day has no color; while it is set, applyTransparency only snaps the
	 * seek bar back to 0 and changes nothing else.
	 */
	public boolean isTransparent = false;
	/**
	 * Last seek bar step, 0 to 9, accepted by applyTransparency; applyPickedColor applies it again
	 * to a newly picked color.
	 */
	public int transparencyLevel = 0;
	public int blueValue = 0;
	/**
	 * The single settings row: data3 to data10 hold the options and data11 to data17 the seven
	 * weekday colors.
	 */
	public PhotoItem ledgerSetting = new PhotoItem();
	public MyRemindApplication application;
	public static final int INITIAL_VALUE ;
	/**
	 * A value of 0 selects the white _w drawable for the header back icon; any other value selects
	 * the plain one.
	 */
	public int topIconStyle = 0;
	/**
	 * A value of 0 selects the white _w drawables for icons on the page body; any other value
	 * selects the plain ones.
	 */
	public int iconStyle = 0;
	public ColorDialog colorPicker;
	public AlertDialog confirmDialog;
	public ImageView dotImage;
	public ImageView stickerImage;

	static {
		INITIAL_VALUE = 0;
	}

	public LedgerCalendarSettingActivity() {
		new Handler(Looper.getMainLooper());
	}

	// Applies a color chosen in the color picker; 0 means transparent (no color)
	public static void applyPickedColor(LedgerCalendarSettingActivity activity, int color) {
		// A zero color falls back to defaultColor, shows colorLabel and forces the seek bar and
		// its text to 0 percent, so no alpha is kept.
		if (color == 0) {
			activity.isTransparent = true;
			activity.transparencyLevel = 0;
			activity.currentColor = activity.defaultColor;
			activity.colorLabel.setVisibility(View.VISIBLE);
			try {
				GradientDrawable gradientDrawable = (GradientDrawable) activity.colorLayout.getBackground();
				gradientDrawable.setColor(Color.parseColor(activity.currentColor));
			} catch (Exception e) {

			}
			activity.transparencySeekBar.setProgress(0);
			activity.transparencyText.setText(activity.getResources().getString(R.string.calendar_transparency) + ": 0%");
		} else {
			activity.isTransparent = false;
			// Only the low 24 bits are formatted, so any alpha in the picked value is dropped;
			// 0xFF3366CC becomes #3366CC, and the saved transparency step is then added on top.
			activity.currentColor = String.format("#%06X", color & 0xFFFFFF);
			activity.colorLabel.setVisibility(View.GONE);
			// If the background is not a GradientDrawable or the color fails to parse, the
			// exception is swallowed and the swatch keeps its old color.
			try {
				GradientDrawable gradientDrawable = (GradientDrawable) activity.colorLayout.getBackground();
				gradientDrawable.setColor(Color.parseColor(activity.currentColor));
			} catch (Exception e) {

			}
			activity.applyTransparency(activity.transparencyLevel);
		}
	}

	/**
	 * Builds the whole screen in a fixed order: bind views, load or seed the settings row, apply
	 * theme colors and fonts, paint toggle states, attach listeners, then load weekday 0's color
	 * and settle the payment state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ledger_calendar_setting);
		this.application = (MyRemindApplication)getApplication();

		backLayout = (RelativeLayout)findViewById(R.id.rl_back);
		LinearLayout lineLayoutContainer = (LinearLayout)findViewById(R.id.ll_calendar_line);
		LinearLayout verticalLineLayoutContainer = (LinearLayout)findViewById(R.id.ll_calendar_line_ver);
		lineLabel = (TextView)findViewById(R.id.tv_calendar_line);
		verticalLineLabel = (TextView)findViewById(R.id.tv_calendar_line_ver);
		lineLayout = (RelativeLayout)findViewById(R.id.rl_calendar_line);
		verticalLineLayout = (RelativeLayout)findViewById(R.id.rl_calendar_line_ver);
		lineIcon = (ImageView)findViewById(R.id.iv_calendar_line);
		verticalLineIcon = (ImageView)findViewById(R.id.iv_calendar_line_ver);
		LinearLayout mondayLayoutContainer = (LinearLayout)findViewById(R.id.ll_calendar_monday);
		mondayLabel = (TextView)findViewById(R.id.tv_calendar_monday);
		mondayLayout = (RelativeLayout)findViewById(R.id.rl_calendar_monday);
		mondayIcon = (ImageView)findViewById(R.id.iv_calendar_monday);
		LinearLayout weekColorLayout = (LinearLayout)findViewById(R.id.ll_calendar_week_color);
		weekColorLabel = (TextView)findViewById(R.id.tv_calendar_week_color);
		transparencySeekBar = (SeekBar)findViewById(R.id.sb_calendar_week_color);
		transparencyText = (TextView)findViewById(R.id.tv_transparency);
		this.dayLabel =  (TextView)findViewById(R.id.tv_day);
		this.dayLayout = (LinearLayout)findViewById(R.id.ll_day);
		colorLayout = (LinearLayout)findViewById(R.id.ll_color);
		saveLayout = (RelativeLayout)findViewById(R.id.rl_calendar_week_color_save);
		fontSizeLayout = (LinearLayout)findViewById(R.id.ll_font_size);
		fontSizeLabel = (TextView)findViewById(R.id.tv_font_size);
		LinearLayout useFontColorLayoutContainer = (LinearLayout)findViewById(R.id.ll_use_font_color);
		useFontColorLabel = (TextView)findViewById(R.id.tv_use_font_color);
		useFontColorLayout2 = (RelativeLayout)findViewById(R.id.rl_use_font_color);
		useFontColorIcon = (ImageView)findViewById(R.id.iv_use_font_color);
		fontSizeValue = (TextView)findViewById(R.id.tv_font_size_value);
		useFontColorLine = (LinearLayout)findViewById(R.id.ll_use_font_color_line);
		titleLabel = (TextView)findViewById(R.id.tv_title);
		LinearLayout calCenterLayoutContainer = (LinearLayout)findViewById(R.id.ll_cal_center);
		calCenterLabel = (TextView)findViewById(R.id.tv_cal_center);
		calCenterLayout = (RelativeLayout)findViewById(R.id.rl_cal_center);
		calCenterIcon = (ImageView)findViewById(R.id.iv_cal_center);
		headLayout = (RelativeLayout)findViewById(R.id.rl_head);
		rootLayout = (LinearLayout)findViewById(R.id.ll_root);
		 stickerImage = (ImageView)findViewById(R.id.iv_sticker);
		 dotImage = (ImageView)findViewById(R.id.iv_dot);
		ImageView characterImage = (ImageView)findViewById(R.id.iv_character);
		ImageView myPhotoImage = (ImageView)findViewById(R.id.iv_my_photo);
		titleLayout = (LinearLayout)findViewById(R.id.ll_title);
		stickerLayout = (LinearLayout)findViewById(R.id.ll_sticker);
		backIcon = (ImageView)findViewById(R.id.iv_back);
		lineDivider = (LinearLayout)findViewById(R.id.ll_calendar_line_line);
		verticalLineDivider = (LinearLayout)findViewById(R.id.ll_calendar_line_ver_line);
		mondayDivider = (LinearLayout)findViewById(R.id.ll_calendar_monday_line);
		calCenterDivider = (LinearLayout)findViewById(R.id.ll_cal_center_line);
		fontSizeDivider = (LinearLayout)findViewById(R.id.ll_font_size_line);
		nextIcon = (ImageView)findViewById(R.id.iv_next);
		saveIcon = (ImageView)findViewById(R.id.iv_calendar_week_color_save);
		dayIcon = (ImageView)findViewById(R.id.iv_day);
		LinearLayout useCommaLayoutContainer = (LinearLayout)findViewById(R.id.ll_use_comma);
		useCommaLabel = (TextView)findViewById(R.id.tv_use_comma);
		useCommaLayout2 = (RelativeLayout)findViewById(R.id.rl_use_comma);
		useCommaIcon = (ImageView)findViewById(R.id.iv_use_comma);
		useCommaDivider = (LinearLayout)findViewById(R.id.ll_use_comma_line);
		loadingLayout = (LinearLayout)findViewById(R.id.ll_loading);
		loadingLabel = (TextView)findViewById(R.id.tv_loading);
		ImageView loadingIcon = (ImageView)findViewById(R.id.iv_loading);
		colorLabel = (TextView)findViewById(R.id.tv_color);
		LinearLayout weekStartLayoutContainer = (LinearLayout)findViewById(R.id.ll_week_start);
		weekStartLabel = (TextView)findViewById(R.id.tv_week_start);
		weekStartLayout = (RelativeLayout)findViewById(R.id.rl_week_start);
		weekStartIcon = (ImageView)findViewById(R.id.iv_week_start);
		weekStartDivider = (LinearLayout)findViewById(R.id.ll_week_start_line);
		premiumLabel = (TextView)findViewById(R.id.tv_premium_item);

		settingRepository = new RemindDao(this);

		ledgerSetting = settingRepository.getLedgerCalendarSetting() ;
		// When no row exists, a default row is written with setMultiInfo4 and read back, so
		// ledgerSetting always ends up as the stored object rather than the local one.
		if(ledgerSetting == null){
			this.ledgerSetting = new PhotoItem();
			this.ledgerSetting.data1 = "LEDGER_CALENDAR" ;
			this.ledgerSetting.data2 = "LEDGER_CALENDAR_SETTING" ;	//구분
			this.ledgerSetting.data3 = "N" ;						//실선사용여부
			this.ledgerSetting.data4 = "N" ;						//세로실선사용
			this.ledgerSetting.data5 = "N" ;						//월요일기준
			this.ledgerSetting.data6 = "Y" ;						//달력중앙
			this.ledgerSetting.data7 = "N" ;
			this.ledgerSetting.data8 = "Y" ;						//1000단위구분자
			this.ledgerSetting.data9 = "Y" ;						//글자색상
			this.ledgerSetting.data10 = "0" ;						//글자크기
			this.ledgerSetting.data11 = "" ;						//일요일색상
			this.ledgerSetting.data12 = "" ;						//월요일색상
			this.ledgerSetting.data13 = "" ;						//화요일색상
			this.ledgerSetting.data14 = "" ;						//수요일색상
			this.ledgerSetting.data15 = "" ;						//목요일색상
			this.ledgerSetting.data16 = "" ;						//금요일색상
			this.ledgerSetting.data17 = "" ;						//토요일색상
			settingRepository.setMultiInfo4(this.ledgerSetting);
			ledgerSetting = settingRepository.getLedgerCalendarSetting() ;
		}

		// Theme colors come from the AppSettings singleton as color strings and are parsed once
		// here for use below.
		AppSettings config = AppSettings.getInstance();
		int topBgColor = Color.parseColor(config.topBgColor);

		config = AppSettings.getInstance();
		int topFontColor = Color.parseColor(config.topFontColor);

		config = AppSettings.getInstance();
		int bgColor = Color.parseColor(config.bgColor);

		config = AppSettings.getInstance();
		int fontColor = Color.parseColor(config.fontColor);

		AppSettings config2 = AppSettings.getInstance();
		Color.parseColor(config2.pointColor);

		config = AppSettings.getInstance();
		int lineColor = Color.parseColor(config.lineColor);

		config = AppSettings.getInstance();
		int titleLineColor = Color.parseColor(config.titleLineColor);

		config = AppSettings.getInstance();
		int statusBarFontColor = config.statusBarFontColor;

		config = AppSettings.getInstance();
		topIconStyle = config.topBgIcon ;

		config = AppSettings.getInstance();
		iconStyle = config.bgIcon ;

		// The status bar takes the header color. A statusBarFontColor of 1 asks for dark status
		// bar icons on a light bar. From API level R this goes through WindowInsetsController, and
		// below that through the older system UI visibility flag. Any exception is swallowed, and
		// the bar then keeps its system look.
		try {
			// 실행 중인 OS의 버전을 가져옵니다.
			int currentApiVersion = android.os.Build.VERSION.SDK_INT;
			// 버전 확인
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			if(currentApiVersion >= Build.VERSION_CODES.R) {
				final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();

				if (statusBarFontColor == 1 ) {
					insetsController.setSystemBarsAppearance(
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}else{
					insetsController.setSystemBarsAppearance(
							0,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			}else{
				if(statusBarFontColor == 1 ){
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}else{
					getWindow().getDecorView().setSystemUiVisibility(0);

				}
			}

		} catch (Exception e){
		}



		headLayout.setBackgroundColor(topBgColor) ;
		rootLayout.setBackgroundColor(bgColor) ;
		loadingLayout.setBackgroundColor(bgColor) ;
		// The cast is guarded: if the layout background is not a GradientDrawable, the tint is
		// skipped and the layout's own color stays.
		try {
			GradientDrawable gradientDrawable = (GradientDrawable) stickerLayout.getBackground();
			gradientDrawable.setColor(bgColor);
		} catch (Exception e) {

		}

		try {
			GradientDrawable gradientDrawable = (GradientDrawable) titleLayout.getBackground();
			gradientDrawable.setColor(titleLineColor);
		} catch (Exception e) {

		}
		// Fonts are set first and text colors after; labels take the body font color, while the
		// title and premium label take the header font color.
		ReminderUtils.setFontTypeBold(this, titleLabel);
		ReminderUtils.setFontType(this, lineLabel);
		ReminderUtils.setFontType(this, mondayLabel);
		ReminderUtils.setFontType(this, transparencyText);
		ReminderUtils.setFontType(this, verticalLineLabel);
		ReminderUtils.setFontType(this, fontSizeLabel);
		ReminderUtils.setFontType(this, useFontColorLabel);
		ReminderUtils.setFontType(this, weekColorLabel);
		ReminderUtils.setFontType(this, dayLabel);
		ReminderUtils.setFontType(this, fontSizeValue);
		ReminderUtils.setFontType(this, calCenterLabel);
		ReminderUtils.setFontType(this, useCommaLabel);
		ReminderUtils.setFontTypeBold(this, loadingLabel);
		ReminderUtils.setFontType(this, colorLabel);
		ReminderUtils.setFontType(this, weekStartLabel);
		ReminderUtils.setFontType(this, premiumLabel);
		titleLabel.setTextColor(topFontColor);
		lineLabel.setTextColor(fontColor);
		mondayLabel.setTextColor(fontColor);
		transparencyText.setTextColor(fontColor);
		verticalLineLabel.setTextColor(fontColor);
		fontSizeLabel.setTextColor(fontColor);
		useFontColorLabel.setTextColor(fontColor);
		weekColorLabel.setTextColor(fontColor);
		dayLabel.setTextColor(fontColor);
		fontSizeValue.setTextColor(fontColor);
		calCenterLabel.setTextColor(fontColor);
		useCommaLabel.setTextColor(fontColor);
		loadingLabel.setTextColor(fontColor);
		colorLabel.setTextColor(fontColor);
		weekStartLabel.setTextColor(fontColor);
		premiumLabel.setTextColor(topFontColor);
		// Header and body icons are themed independently, because topIconStyle and iconStyle come
		// from separate settings.
		if(topIconStyle == 0){
			backIcon.setImageResource(R.drawable.back_w);
		}else{
			backIcon.setImageResource(R.drawable.back);
		}
		if(iconStyle == 0){
			nextIcon.setImageResource(R.drawable.next_w);
			saveIcon.setImageResource(R.drawable.save_w);
			dayIcon.setImageResource(R.drawable.expand_more_w);
			weekStartIcon.setImageResource(R.drawable.next_w);
		}else{
			nextIcon.setImageResource(R.drawable.next);
			saveIcon.setImageResource(R.drawable.save);
			dayIcon.setImageResource(R.drawable.expand_more);
			weekStartIcon.setImageResource(R.drawable.next);
		}


		// Every divider takes the same line color, so rows look alike whatever the theme.
		lineDivider.setBackgroundColor(lineColor);
		verticalLineDivider.setBackgroundColor(lineColor);
		mondayDivider.setBackgroundColor(lineColor);
		calCenterDivider.setBackgroundColor(lineColor);
		fontSizeDivider.setBackgroundColor(lineColor);
		useFontColorLine.setBackgroundColor(lineColor);
		useCommaDivider.setBackgroundColor(lineColor);
		weekStartDivider.setBackgroundColor(lineColor);


		AppSettings config4 = AppSettings.getInstance();
		// Sticker type S shows the sticker image and hides the dot, D shows the dot and hides the
		// sticker, and any other value hides both.
		if(ReminderUtils.nvl(config4.stickerType).equals("S")) {

			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		}else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {

			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		}else{
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}


		// Each Y/N option shows push_on for Y, in its white variant when iconStyle is 0, and
		// push_off otherwise, whatever the style; data3, data4, data5, data6, data9 and data8
		// drive the line, vertical line, monday, center, font color and comma icons in that order.
		if( ReminderUtils.nvl(ledgerSetting.data3).equals("Y")){
			if(iconStyle ==0 ){
				lineIcon.setImageResource(R.drawable.push_on_w);
			}else{
				lineIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			lineIcon.setImageResource(R.drawable.push_off);
		}
		if( ReminderUtils.nvl(ledgerSetting.data4).equals("Y")){
			if(iconStyle ==0 ){
				verticalLineIcon.setImageResource(R.drawable.push_on_w);
			}else{
				verticalLineIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			verticalLineIcon.setImageResource(R.drawable.push_off);
		}

		if( ReminderUtils.nvl(ledgerSetting.data5).equals("Y")){
			if(iconStyle ==0 ){
				mondayIcon.setImageResource(R.drawable.push_on_w);
			}else{
				mondayIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			mondayIcon.setImageResource(R.drawable.push_off);
		}

		if( ReminderUtils.nvl(ledgerSetting.data6).equals("Y")){
			if(iconStyle ==0 ){
				calCenterIcon.setImageResource(R.drawable.push_on_w);
			}else{
				calCenterIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			calCenterIcon.setImageResource(R.drawable.push_off);
		}

		if( ReminderUtils.nvl(ledgerSetting.data9).equals("Y")){
			if(iconStyle ==0 ){
				useFontColorIcon.setImageResource(R.drawable.push_on_w);
			}else{
				useFontColorIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			useFontColorIcon.setImageResource(R.drawable.push_off);
		}


		if( ReminderUtils.nvl(ledgerSetting.data8).equals("Y")){
			if(iconStyle ==0 ){
				useCommaIcon.setImageResource(R.drawable.push_on_w);
			}else{
				useCommaIcon.setImageResource(R.drawable.push_on);
			}
		}else{

			useCommaIcon.setImageResource(R.drawable.push_off);
		}

		String fontSizeVal = ledgerSetting.data10;
		// Codes 0, 1 and 2 pick the matching font size string; any other code leaves the text the
		// layout supplies.
		if(ReminderUtils.nvl(fontSizeVal).equals("0")) {
			fontSizeValue.setText(getResources().getString(R.string.cal_font_size_n));
		}else if(ReminderUtils.nvl(fontSizeVal).equals("1")) {
			fontSizeValue.setText(getResources().getString(R.string.cal_font_size_s));

		}else if(ReminderUtils.nvl(fontSizeVal).equals("2")) {
			fontSizeValue.setText(getResources().getString(R.string.cal_font_size_l));
		}

		// Must be set before loadColorSetting, which paints an empty stored color with
		// defaultColor.
		this.defaultColor = "#00000000" ;
		this.currentColor = "#00000000";

		// The listeners are attached before loadColorSetting, so the seek bar progress changes it
		// makes happen with the seek bar listener already in place.
		backLayout.setOnClickListener(new LedgerCalendarCloseListener(this));
		weekStartLayout.setOnClickListener(new LedgerWeekStartToggleListener(this));
		useCommaLayout2.setOnClickListener(new LedgerCalendarPushToggleListener3(this));
		calCenterLayout.setOnClickListener(new LedgerCalendarPushToggleListener(this));
		fontSizeLayout.setOnClickListener(new LedgerFontSizeDialogListener(this));
		mondayLayout.setOnClickListener(new LedgerCalendarSettingToggleListener(this));
		lineLayout.setOnClickListener(new LedgerCalendarToggleListener(this));
		verticalLineLayout.setOnClickListener(new LedgerCalendarPushToggleListener2(this));
		useFontColorLayout2.setOnClickListener(new LedgerCalendarToggleListener2(this));
		transparencySeekBar.setOnSeekBarChangeListener(new LedgerCalendarSeekBarListener(this));
		dayLayout.setOnClickListener(new LedgerCalendarWeekdayPicker(this));
		colorLayout.setOnClickListener(new CustomColorClickListener(this));
		saveLayout.setOnClickListener(new LedgerPaymentListener(this));
		// Opens on weekday 0, whose color is stored in data11.
		this.weekday = 0;
		loadColorSetting();

		AppSettings config3 = AppSettings.getInstance();
		// A start item of 0 shows the on icon, and any other value shows push_off.
		if(config3.ledgerWeekCalendarStartItem  == 0)	{		//일요일시작
			if(iconStyle == 0){
				weekStartIcon.setImageResource(R.drawable.push_on_w);
			}else{
				weekStartIcon.setImageResource(R.drawable.push_on);
			}
		}else{
			weekStartIcon.setImageResource(R.drawable.push_off);
		}
		AppSettings config5 = AppSettings.getInstance();
		// Only when ad is 1 is payment checked here and the loading overlay hidden; otherwise the
		// overlay keeps the visibility the layout gives it.
		if(config5.ad == 1){
			isPaid = ReminderUtils.paymentCheck(this);
			loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the color of the current weekday in the swatch, seek bar and color fields. A stored
	 * value longer than 7 characters is read as #AARRGGBB: its alpha code selects the seek bar
	 * step from the same table applyTransparency uses, and the remaining digits become
	 * currentColor. For example, #AA3366CC gives step 2 and #3366CC. A shorter value is used as
	 * the base color, with step 0.
	 */
	public final void loadColorSetting() {
		try {
			String dayColor = "#00000000";
			if (weekday == 0) {
				dayColor = ledgerSetting.data11;
			} else if (weekday == 1) {
				dayColor = ledgerSetting.data12;
			} else if (weekday == 2) {
				dayColor = ledgerSetting.data13;
			} else if (weekday == 3) {
				dayColor = ledgerSetting.data14;
			} else if (weekday == 4) {
				dayColor = ledgerSetting.data15;
			} else if (weekday == 5) {
				dayColor = ledgerSetting.data16;
			} else if (weekday == 6) {
				dayColor = ledgerSetting.data17;
			}

			// Cleared first so that only the checks below can mark the day as transparent.
			this.isTransparent = false;

			// The stored #00000000 also takes this branch; its 00 code matches no step, so the
			// seek bar keeps its position and currentColor becomes #000000.
			if (ReminderUtils.nvl(dayColor).length() > 7) {

				String transparency = ReminderUtils.nvl(dayColor.substring(1, 3));

				if (transparency.equals("BB")) {
					this.transparencySeekBar.setProgress(1);
				} else if (transparency.equals("AA")) {
					this.transparencySeekBar.setProgress(2);
				} else if (transparency.equals("90")) {
					this.transparencySeekBar.setProgress(3);
				} else if (transparency.equals("80")) {
					this.transparencySeekBar.setProgress(4);
				} else if (transparency.equals("70")) {
					this.transparencySeekBar.setProgress(5);
				} else if (transparency.equals("50")) {
					this.transparencySeekBar.setProgress(6);
				} else if (transparency.equals("40")) {
					this.transparencySeekBar.setProgress(7);
				} else if (transparency.equals("30")) {
					this.transparencySeekBar.setProgress(8);
				} else if (transparency.equals("20")) {
					this.transparencySeekBar.setProgress(9);
				}

				this.colorWithAlpha = dayColor;
				this.currentColor = "#" + dayColor.substring(3, dayColor.length());
			} else {
				this.transparencySeekBar.setProgress(0);
				transparencyText.setText(getResources().getString(R.string.calendar_transparency) + ": " + "0" + "%");
				this.currentColor = dayColor;
			}

			// An empty stored color is painted with defaultColor, and the check below then marks
			// the day as transparent.
			if (ReminderUtils.nvl(dayColor).equals("")) {
				dayColor = this.defaultColor;
			}


			// Color.parseColor throws on a malformed string, and the catch then skips the label
			// and transparency updates that follow.
			GradientDrawable gradientDrawable = (GradientDrawable) colorLayout.getBackground();
			gradientDrawable.setColor(Color.parseColor(dayColor));

			if (ReminderUtils.nvl(dayColor).equals("#00000000")) {
				colorLabel.setVisibility(View.VISIBLE);
				this.isTransparent = true;
			} else {
				colorLabel.setVisibility(View.GONE);
			}


			// An empty currentColor, which can only come from the short-value branch, is replaced
			// so that applyTransparency always has a base string to work with.
			if (ReminderUtils.nvl(this.currentColor).equals("")) {
				this.currentColor = "#00000000";
				this.isTransparent = true;
			}


		} catch (Exception e) {

		}

	}

	/**
	 * Turns seek bar step 0 to 9 into an alpha code and a percent label, then repaints the swatch
	 * with the alpha code placed before the RRGGBB digits.
	 */
	public final void applyTransparency(int progress) {

		if(isTransparent) {
			transparencySeekBar.setProgress(0);
			return;
		}
		// Stored before mapping so that applyPickedColor can apply the same step to the next
		// color.
		this.transparencyLevel = progress;
		String alpha = "";
		String percent = "0";

		// Steps 1 to 9 map to a fixed alpha code and a percent in tens; step 0 or any other value
		// keeps an empty code and 0 percent, so the color stays #RRGGBB. For example, step 3 with
		// #3366CC gives #903366CC and a label of 30 percent.
		if (progress == 1) {
			alpha = "BB";
			percent = "10";
		} else if (progress == 2) {
			alpha = "AA";
			percent = "20";
		} else if (progress == 3) {
			alpha = "90";
			percent = "30";
		} else if (progress == 4) {
			alpha = "80";
			percent = "40";
		} else if (progress == 5) {
			alpha = "70";
			percent = "50";
		} else if (progress == 6) {
			alpha = "50";
			percent = "60";
		} else if (progress == 7) {
			alpha = "40";
			percent = "70";
		} else if (progress == 8) {
			alpha = "30";
			percent = "80";
		} else if (progress == 9) {
			alpha = "20";
			percent = "90";
		}

		transparencyText.setText(getResources().getString(R.string.calendar_transparency) + ": " + percent + "%");

		// Removing every # before adding the prefix leaves a single leading #, so the result
		// parses only if currentColor held plain RRGGBB digits.
		colorWithAlpha = currentColor.replaceAll("#","");

		colorWithAlpha = "#" + alpha + colorWithAlpha;

		try {
			GradientDrawable gradientDrawable = (GradientDrawable) colorLayout.getBackground();
			gradientDrawable.setColor(Color.parseColor(colorWithAlpha));
		} catch (Exception e) {

		}

	}

	/**
	 * Back is always consumed: an unpaid user with the loading overlay visible only dismisses the
	 * overlay, and every other case closes the screen. The menu key is consumed and does nothing,
	 * while other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!isPaid) {
				if (loadingLayout.getVisibility() == View.VISIBLE) {
					loadingLayout.setVisibility(View.GONE);
				} else {
					finish();
				}
			}else{
				finish();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// 메뉴 버튼이 눌렸을 때의 처리
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Payment is checked again on each resume, so a purchase made elsewhere hides the premium
	 * label when the user returns.
	 */
	@Override
	public void onResume() {
		super.onResume();

		isPaid = ReminderUtils.paymentCheck(this);

		if(!isPaid)	{
			this.premiumLabel.setVisibility(View.VISIBLE);
		}else{
			this.premiumLabel.setVisibility(View.GONE);
		}
	}
}
