/*
 * Builds a settings screen that first styles itself from the app-wide AppSettings colors and then
 * shows two parallel settings records from RemindDao: one for the time tracker and one for the
 * habit tracker. Each record holds a color type in data3, a color string in data4 and a
 * main-screen icon flag in data5. onCreate loads both records and inserts a default record when
 * one is missing. It then shows each record through check images, a color swatch, a toggle image
 * and the public pointColor and habitPointColor fields. Click listeners are built with this
 * activity so they can reach those shared fields. The static showColorDialog and showColorPicker
 * open color choosers that pass their result to listener classes, and widgetUpdate asks six widget
 * providers to redraw.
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

import app.color.ColorDialog;

import app.listeners.BaseActivity;
import app.listeners.TimeTrackerCheckListener;
import app.listeners.TimeTrackerSettingCheckListener;
import app.listeners.TimeTrackerPremiumListener;
import app.listeners.TimeTrackerSettingClickListener;
import app.listeners.TimeTrackerSettingClickListener2;
import app.listeners.TimeTrackerSettingClickListener3;
import app.listeners.TimeTrackerSettingDialogListener;
import app.listeners.TimeTrackerColorPickerListener;
import app.listeners.TimeTrackerColorSelectListener3;
import app.listeners.TimeTrackerDismissListener2;
import app.listeners.TimeTrackerColorChooser;
import app.listeners.TimeTrackerSettingCloseListener;
import app.listeners.TimeTrackerIconToggleClickListener;
import app.listeners.TimeTrackerHabitToggleListener;
import app.listeners.TimeTrackerThemeListener;
import app.listeners.TimeTrackerSettingColorListener;

import app.model.PhotoItem;

import app.util.LogUtil;

import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.WidgetDdayProvider;
import kr.co.cysaria.myremind.WidgetMemoProvider;
import kr.co.cysaria.myremind.WidgetProvider;
import kr.co.cysaria.myremind.WidgetProviderLine;
import kr.co.cysaria.myremind.WidgetProviderMemoList;
import kr.co.cysaria.myremind.WidgetProviderWeekLine;

/**
 * Fields are public and each click, dismiss and color listener is constructed with this activity,
 * so those separate listener classes reach the views and state through these fields.
 */
public class TimeTrackerSettingActivity extends BaseActivity {
	public MyRemindApplication application;
	public RelativeLayout backLayout, headLayout, mainIconLayout, habitMainIconLayout;
	public LinearLayout rootLayout, titleLayout, stickerLayout, themeCheckLayout, habitThemeCheckLayout, 
		customCheckLayout, habitCustomCheckLayout, lineLineLayout, habitLineLineLayout, customCodeCheckLayout, habitCustomCodeCheckLayout;
	public ImageView stickerImage, backImage, dotImage, mainIconImage, habitMainIconImage,
		themeCheckImage, habitThemeCheckImage, customCheckImage, habitCustomCheckImage, customImage, habitCustomImage,
		customCodeCheckImage, habitCustomCodeCheckImage;
	public TextView titleText, lineText, habitLineText, customCheckText, habitCustomCheckText, themeCheckText, 
		habitThemeCheckText, mainIconText, habitMainIconText, customCodeCheckText, habitCustomCodeCheckText;
	public RemindDao dbHelper;
	/**
	 * iconStyle chooses the back arrow art: 0 gives back_w and anything else gives back.
	 * backgroundIconStyle chooses the check and toggle art: 0 gives the "_w" drawables and
	 * anything else gives the plain ones.
	 */
	public int iconStyle = 0, backgroundIconStyle = 0;
	/**
	 * Starts false and is refreshed from ReminderUtils.paymentCheck on every onResume, so it holds
	 * the payment state as of the last time the screen came to the foreground.
	 */
	public boolean paid = false;
	/**
	 * Records read in onCreate: data1 and data2 identify the record, data3 is the color type (T, S
	 * or C), data4 the color string and data5 "Y" when the main-screen icon is on.
	 */
	public PhotoItem timeTrackerSetting, habitTrackerSetting;
	/**
	 * Color in effect for each tracker after onCreate; it stays "" when data3 is none of T, S or
	 * C, because no branch assigns it then.
	 */
	public String pointColor = "", habitPointColor = "";
	/**
	 * Replaced on every showColorDialog call, so it always refers to the most recently opened
	 * color dialog.
	 */
	public ColorDialog colorDialog;

  	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int backgroundColor, fontColor, lineColor, statusColor, overColor;
		int color, intTop;

		setContentView(R.layout.activity_time_tracker_setting);
		
		application = (MyRemindApplication) getApplication();
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		findViewById(R.id.iv_character);
		stickerImage = (ImageView) findViewById(R.id.iv_sticker);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		backImage = (ImageView) findViewById(R.id.iv_back);
		findViewById(R.id.iv_my_photo);
		dotImage = (ImageView) findViewById(R.id.iv_dot);
		lineText = (TextView) findViewById(R.id.tv_line);
		habitLineText = (TextView) findViewById(R.id.tv_habit_line);
		themeCheckLayout = (LinearLayout) findViewById(R.id.ll_thema_check);
		habitThemeCheckLayout = (LinearLayout) findViewById(R.id.ll_habit_thema_check);
		themeCheckImage = (ImageView) findViewById(R.id.iv_thema_check);
		habitThemeCheckImage = (ImageView) findViewById(R.id.iv_habit_thema_check);
		themeCheckText = (TextView) findViewById(R.id.tv_thema_check);
		habitThemeCheckText = (TextView) findViewById(R.id.tv_habit_thema_check);
		customCheckLayout = (LinearLayout) findViewById(R.id.ll_custom_check);
		habitCustomCheckLayout = (LinearLayout) findViewById(R.id.ll_habit_custom_check);
		customImage = (ImageView) findViewById(R.id.iv_custom);
		habitCustomImage = (ImageView) findViewById(R.id.iv_habit_custom);
		customCheckText = (TextView) findViewById(R.id.tv_custom_check);
		habitCustomCheckText = (TextView) findViewById(R.id.tv_habit_custom_check);
		lineLineLayout = (LinearLayout) findViewById(R.id.ll_line_line);
		habitLineLineLayout = (LinearLayout) findViewById(R.id.ll_habit_line_line);
		customCheckImage = (ImageView) findViewById(R.id.iv_custom_check);
		habitCustomCheckImage = (ImageView) findViewById(R.id.iv_habit_custom_check);
		mainIconText = (TextView) findViewById(R.id.tv_main_icon);
		habitMainIconText = (TextView) findViewById(R.id.tv_habit_main_icon);
		mainIconLayout = (RelativeLayout) findViewById(R.id.rl_main_icon);
		habitMainIconLayout = (RelativeLayout) findViewById(R.id.rl_habit_main_icon);
		mainIconImage = (ImageView) findViewById(R.id.iv_main_icon);
		habitMainIconImage = (ImageView) findViewById(R.id.iv_habit_main_icon);
		customCodeCheckLayout = (LinearLayout) findViewById(R.id.ll_custom_code_check);
		habitCustomCodeCheckLayout = (LinearLayout) findViewById(R.id.ll_habit_custom_code_check);
		customCodeCheckImage = (ImageView) findViewById(R.id.iv_custom_code_check);
		habitCustomCodeCheckImage = (ImageView) findViewById(R.id.iv_habit_custom_code_check);
		customCodeCheckText = (TextView) findViewById(R.id.tv_custom_code_check);
		habitCustomCodeCheckText = (TextView) findViewById(R.id.tv_habit_custom_code_check);
		
		dbHelper = new RemindDao(this);

		// The local names do not match the settings they read: color holds topBgColor,
		// backgroundColor holds topFontColor, fontColor holds bgColor, statusColor holds
		// fontColor, overColor holds lineColor and lineColor holds titleLineColor. These
		// parseColor calls are not guarded, so these settings must hold strings Color.parseColor
		// accepts, such as "#RRGGBB", or onCreate throws.
		color = Color.parseColor(AppSettings.getInstance().topBgColor);
		backgroundColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		fontColor = Color.parseColor(AppSettings.getInstance().bgColor);
		statusColor = Color.parseColor(AppSettings.getInstance().fontColor);
		// 포인트 색상 형식 확인 (결과는 사용하지 않음)
		if(!ReminderUtils.nvl(AppSettings.getInstance().pointColor).equals("")) Color.parseColor(AppSettings.getInstance().pointColor);
		overColor = Color.parseColor(AppSettings.getInstance().lineColor);
		lineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
		// intTop equal to 1 requests dark status bar icons for a light bar; any other value clears
		// that request.
		intTop = AppSettings.getInstance().statusBarFontColor;
		iconStyle = AppSettings.getInstance().topBgIcon;
		backgroundIconStyle = AppSettings.getInstance().bgIcon;

		// Every exception in the status bar setup is swallowed, so if something here fails (for
		// example a null insets controller) the screen still opens with the default status bar
		// look.
		try {
			int intVersion = Build.VERSION.SDK_INT;
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
			// On API 30 and above, setSystemBarsAppearance changes only the bits named in its mask
			// argument, so passing the flag as the value sets light status bars and passing 0
			// clears it. Older versions use setSystemUiVisibility, which replaces the whole flag
			// set.
			if(intVersion >= 30){
				WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
				if(intTop == 1) {
					controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			} else {
				if(intTop == 1) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		} catch(Exception ex) { }
		// Header gets the top bar color, the body and sticker box get the page background color,
		// and the title box gets the title line color. The two background casts sit in try blocks,
		// so a background that is not a GradientDrawable is left as it is.
		headLayout.setBackgroundColor(color);
		rootLayout.setBackgroundColor(fontColor);
		try {
			((GradientDrawable) stickerLayout.getBackground()).setColor(fontColor);
		} catch (Exception e) { }
		try {
			((GradientDrawable) titleLayout.getBackground()).setColor(lineColor);
		} catch (Exception e) { }

		// Every label uses the same settings color except the bold title, which takes the top bar
		// font color so it reads against the header.
		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, lineText);
		ReminderUtils.setFontType(this, customCheckText);
		ReminderUtils.setFontType(this, themeCheckText);
		ReminderUtils.setFontType(this, mainIconText);
		ReminderUtils.setFontType(this, customCodeCheckText);
		ReminderUtils.setFontType(this, habitLineText);
		ReminderUtils.setFontType(this, habitCustomCheckText);
		ReminderUtils.setFontType(this, habitThemeCheckText);
		ReminderUtils.setFontType(this, habitMainIconText);
		ReminderUtils.setFontType(this, habitCustomCodeCheckText);
		titleText.setTextColor(backgroundColor);
		lineText.setTextColor(statusColor);
		customCheckText.setTextColor(statusColor);
		themeCheckText.setTextColor(statusColor);
		mainIconText.setTextColor(statusColor);
		customCodeCheckText.setTextColor(statusColor);
		habitLineText.setTextColor(statusColor);
		habitCustomCheckText.setTextColor(statusColor);
		habitThemeCheckText.setTextColor(statusColor);
		habitMainIconText.setTextColor(statusColor);
		habitCustomCodeCheckText.setTextColor(statusColor);
	   
		// The back arrow follows the top bar icon style, while the check and toggle images further
		// down follow the page icon style.
		if(iconStyle == 0) {
			backImage.setImageResource(R.drawable.back_w);
		} else {
			backImage.setImageResource(R.drawable.back);
		}
		
		// Both divider rows use the same line color, so the time and habit sections look alike.
		lineLineLayout.setBackgroundColor(overColor);
		habitLineLineLayout.setBackgroundColor(overColor);
		
		// Sticker type "S" shows the sticker image and hides the dot, "D" shows the dot and hides
		// the sticker, and any other value, including null through nvl, hides both.
		if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		} else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		} else {
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}
		
		// A null result means no stored time tracker record, so a default is built and saved
		// before the UI reads data3 to data5.
		timeTrackerSetting = dbHelper.getTimeTrackerSetting();
		if(timeTrackerSetting == null) {
			// This local pointColor shadows the field of the same name. It only feeds the default
			// record; the field itself is set in the data3 branches below.
			String pointColor = AppSettings.getInstance().pointColor;
			if(ReminderUtils.nvl(pointColor).equals("")) {	// 포인트 색상 설정이 없다면
	            // 기본 사용자 설정 불러오기
				ReminderUtils.loadUserData(this);
	            pointColor = AppSettings.getInstance().pointColor;
	            // Fallback order: the current point color, then the point color after
	            // ReminderUtils.loadUserData reloads user settings, then "#232323" if both are
	            // still empty.
	            if(ReminderUtils.nvl(pointColor).equals("")) pointColor = "#232323";
			}
			
			timeTrackerSetting = new PhotoItem();
			timeTrackerSetting.data1 = "TIME_TRACKER";
			timeTrackerSetting.data2 = "TIME_TRACKER_SETTING";
			timeTrackerSetting.data3 = "T"; // 색상 타입 (T:테마, S:커스텀, C:커스텀 코드)
			timeTrackerSetting.data4 = pointColor; // 색상
			timeTrackerSetting.data5 = "Y"; // 메인화면 아이콘 표시 여부
			timeTrackerSetting.data6 = "0";
			// The default is written at once, so the next opening of the screen finds a stored
			// record instead of rebuilding it.
			dbHelper.setMultiInfo3(timeTrackerSetting); // 설정 정보 입력
		}
		
		// Exactly one of the three check images is turned on, matching data3. A data3 outside T, S
		// and C leaves all three images as the layout defines them.
		if(ReminderUtils.nvl(timeTrackerSetting.data3).equals("T")) {
			if(backgroundIconStyle == 0) {
				themeCheckImage.setImageResource(R.drawable.check_on_w);
				customCheckImage.setImageResource(R.drawable.check_off_w);
				customCodeCheckImage.setImageResource(R.drawable.check_off_w);
			} else {
				themeCheckImage.setImageResource(R.drawable.check_on);
				customCheckImage.setImageResource(R.drawable.check_off);
				customCodeCheckImage.setImageResource(R.drawable.check_off);
			}
            // In theme mode the swatch and the field follow the app-wide point color, not data4.
            // An empty or malformed color throws inside parseColor; the exception is caught, the
            // swatch keeps its previous fill and pointColor becomes "".
            try {
				GradientDrawable bgShape = (GradientDrawable) customImage.getBackground();
	            bgShape.setColor(Color.parseColor(AppSettings.getInstance().pointColor));
            } catch (Exception e) { }
            pointColor = ReminderUtils.nvl(AppSettings.getInstance().pointColor);
		} else if(ReminderUtils.nvl(timeTrackerSetting.data3).equals("S")) {
			if(backgroundIconStyle == 0) {
				themeCheckImage.setImageResource(R.drawable.check_off_w);
				customCheckImage.setImageResource(R.drawable.check_on_w);
				customCodeCheckImage.setImageResource(R.drawable.check_off_w);
			} else {
				themeCheckImage.setImageResource(R.drawable.check_off);
				customCheckImage.setImageResource(R.drawable.check_on);
				customCodeCheckImage.setImageResource(R.drawable.check_off);
			}
			if(!ReminderUtils.nvl(timeTrackerSetting.data4).equals("")) {
	            try {
	            	GradientDrawable bgShape = (GradientDrawable) customImage.getBackground();
	            	bgShape.setColor(Color.parseColor(timeTrackerSetting.data4));
	            } catch (Exception e) { }
			}
			pointColor = ReminderUtils.nvl(timeTrackerSetting.data4);
		} else if(ReminderUtils.nvl(timeTrackerSetting.data3).equals("C")) {
			if(backgroundIconStyle == 0) {
				themeCheckImage.setImageResource(R.drawable.check_off_w);
				customCheckImage.setImageResource(R.drawable.check_off_w);
				customCodeCheckImage.setImageResource(R.drawable.check_on_w);
			} else {
				themeCheckImage.setImageResource(R.drawable.check_off);
				customCheckImage.setImageResource(R.drawable.check_off);
				customCodeCheckImage.setImageResource(R.drawable.check_on);
			}
			if(!ReminderUtils.nvl(timeTrackerSetting.data4).equals("")) {
	            try {
	            	GradientDrawable bgShape = (GradientDrawable) customImage.getBackground();
	            	bgShape.setColor(Color.parseColor(timeTrackerSetting.data4));
	            } catch (Exception e) { }
			}
			pointColor = ReminderUtils.nvl(timeTrackerSetting.data4);
		}
		// Only the exact string "Y" shows the "on" toggle; null, "N" or any other value shows
		// "off".
		if (ReminderUtils.nvl(timeTrackerSetting.data5).equals("Y")) {
			if (backgroundIconStyle == 0) {
				mainIconImage.setImageResource(R.drawable.push_on_w);
			} else {
				mainIconImage.setImageResource(R.drawable.push_on);
			}
		} else {
			if (backgroundIconStyle == 0) {
				mainIconImage.setImageResource(R.drawable.push_off_w);
			} else {
				mainIconImage.setImageResource(R.drawable.push_off);
			}
		}
		// Same sequence as the time tracker above, applied to the habit tracker record and the
		// habit views, and ending in habitPointColor.
		habitTrackerSetting = dbHelper.getHabitTrackerSetting();
		if(habitTrackerSetting == null) {
			String pointColor = AppSettings.getInstance().pointColor;
			// Again a local that shadows the field; the default habit record also gets its
			// fallback color "#232323" when no point color can be loaded.
			if(ReminderUtils.nvl(pointColor).equals("")) {	// 포인트 색상 설정이 없다면
	            // 기본 사용자 설정 불러오기
				ReminderUtils.loadUserData(this);
	            pointColor = AppSettings.getInstance().pointColor;
	            if(ReminderUtils.nvl(pointColor).equals("")) pointColor = "#232323";
			}

			habitTrackerSetting = new PhotoItem();
			habitTrackerSetting.data1 = "HABIT_TRACKER";
			habitTrackerSetting.data2 = "HABIT_TRACKER_SETTING";
			habitTrackerSetting.data3 = "T"; // 색상 타입 (T:테마, S:커스텀, C:커스텀 코드)
			habitTrackerSetting.data4 = pointColor; // 색상
			habitTrackerSetting.data5 = "Y"; // 메인화면 아이콘 표시 여부
			dbHelper.setMultiInfo3(habitTrackerSetting); // 설정 정보 입력
		}

		// Theme mode shows the app-wide point color on the habit swatch, while S and C show the
		// color stored in the habit record's data4.
		if(ReminderUtils.nvl(habitTrackerSetting.data3).equals("T")) {
			if(backgroundIconStyle == 0) {
				habitThemeCheckImage.setImageResource(R.drawable.check_on_w);
				habitCustomCheckImage.setImageResource(R.drawable.check_off_w);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_off_w);
			} else {
				habitThemeCheckImage.setImageResource(R.drawable.check_on);
				habitCustomCheckImage.setImageResource(R.drawable.check_off);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_off);
			}
            try {
				GradientDrawable bgShape = (GradientDrawable) habitCustomImage.getBackground();
	            bgShape.setColor(Color.parseColor(AppSettings.getInstance().pointColor));
            } catch (Exception e) { }
            habitPointColor = ReminderUtils.nvl(AppSettings.getInstance().pointColor);
		} else if(ReminderUtils.nvl(habitTrackerSetting.data3).equals("S")) {
			if(backgroundIconStyle == 0) {
				habitThemeCheckImage.setImageResource(R.drawable.check_off_w);
				habitCustomCheckImage.setImageResource(R.drawable.check_on_w);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_off_w);
			} else {
				habitThemeCheckImage.setImageResource(R.drawable.check_off);
				habitCustomCheckImage.setImageResource(R.drawable.check_on);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_off);
			}
			if(!ReminderUtils.nvl(habitTrackerSetting.data4).equals("")) {
	            try {
	            	GradientDrawable bgShape = (GradientDrawable) habitCustomImage.getBackground();
	            	bgShape.setColor(Color.parseColor(habitTrackerSetting.data4));
	            } catch (Exception e) { }
			}
			habitPointColor = ReminderUtils.nvl(habitTrackerSetting.data4);
		} else if(ReminderUtils.nvl(habitTrackerSetting.data3).equals("C")) {
			if(backgroundIconStyle == 0) {
				habitThemeCheckImage.setImageResource(R.drawable.check_off_w);
				habitCustomCheckImage.setImageResource(R.drawable.check_off_w);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_on_w);
			} else {
				habitThemeCheckImage.setImageResource(R.drawable.check_off);
				habitCustomCheckImage.setImageResource(R.drawable.check_off);
				habitCustomCodeCheckImage.setImageResource(R.drawable.check_on);
			}
			if(!ReminderUtils.nvl(habitTrackerSetting.data4).equals("")) {
	            try {
	            	GradientDrawable bgShape = (GradientDrawable) habitCustomImage.getBackground();
	            	bgShape.setColor(Color.parseColor(habitTrackerSetting.data4));
	            } catch (Exception e) { }
			}
			habitPointColor = ReminderUtils.nvl(habitTrackerSetting.data4);
		}

		// The habit toggle reads its own data5, so the two trackers' main-screen icons are
		// switched independently.
		if (ReminderUtils.nvl(habitTrackerSetting.data5).equals("Y")) {
			if (backgroundIconStyle == 0) {
				habitMainIconImage.setImageResource(R.drawable.push_on_w);
			} else {
				habitMainIconImage.setImageResource(R.drawable.push_on);
			}
		} else {
			if (backgroundIconStyle == 0) {
				habitMainIconImage.setImageResource(R.drawable.push_off_w);
			} else {
				habitMainIconImage.setImageResource(R.drawable.push_off);
			}
		}

		// Each row and swatch gets its own listener class built with this activity. Those
		// listeners see whatever state onCreate has just set in the public fields.
		backLayout.setOnClickListener(new TimeTrackerSettingCloseListener(this));
		mainIconLayout.setOnClickListener(new TimeTrackerIconToggleClickListener(this));
		habitMainIconLayout.setOnClickListener(new TimeTrackerHabitToggleListener(this));
		themeCheckLayout.setOnClickListener(new TimeTrackerThemeListener(this));
		habitThemeCheckLayout.setOnClickListener(new TimeTrackerSettingColorListener(this));
		customCheckLayout.setOnClickListener(new TimeTrackerCheckListener(this));
		habitCustomCheckLayout.setOnClickListener(new TimeTrackerSettingCheckListener(this));
		customCodeCheckLayout.setOnClickListener(new TimeTrackerPremiumListener(this));
		habitCustomCodeCheckLayout.setOnClickListener(new TimeTrackerSettingClickListener(this));
		customImage.setOnClickListener(new TimeTrackerSettingClickListener2(this));
		habitCustomImage.setOnClickListener(new TimeTrackerSettingClickListener3(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		paid = ReminderUtils.paymentCheck(this);
	}
	
	/**
	 * Static helper that opens a ColorDialog prefilled with selectedColor and forwards position
	 * and addition unchanged to the TimeTrackerColorChooser callback.
	 */
	public static void showColorDialog(TimeTrackerSettingActivity activity, String selectedColor, int position, boolean addition) {
		int red = 0, green = 0, blue = 0;
		// An empty or null selectedColor leaves the start color as black (0, 0, 0). For example
		// "#FF8000" parses to red 255, green 128, blue 0. A non-empty string that parseColor
		// rejects throws here before any dialog is created.
		if(!ReminderUtils.nvl(selectedColor).equals("")) {
			red = Color.red(Color.parseColor(selectedColor));
			green = Color.green(Color.parseColor(selectedColor));
			blue = Color.blue(Color.parseColor(selectedColor));
		}
		// The dialog is stored on the activity before it is shown, so the dismiss listener and the
		// callback, both built with the activity, can reach it through colorDialog.
		activity.colorDialog = new ColorDialog(activity, red, green, blue);
		
		activity.colorDialog.setDialogButtonText(activity.getString(R.string.ok));
		activity.colorDialog.setCloseOnBackPressed(true);
		activity.colorDialog.showButtonAsTransparent(true);
		activity.colorDialog.setCloseOnDialogButtonPressed(true);
		activity.colorDialog.setOnDismissListener(new TimeTrackerDismissListener2(activity));
		activity.colorDialog.show();
		
		// The callback is attached after show() is called, so the dialog must not report a choice
		// before this line runs.
		activity.colorDialog.setCallback(new TimeTrackerColorChooser(activity, addition, position));
	}
	
	/**
	 * Opens the flower-wheel picker starting from white. LogUtil.applyWheelStyle receives the
	 * builder together with the wheel type, 12 and false, and returns the builder on which the
	 * listeners are set. The selection listener gets only the activity; the OK listener also gets
	 * addition and position; the cancel listener gets the activity.
	 */
	public static void showColorPicker(TimeTrackerSettingActivity activity, int position, boolean addition) {
		LogUtil.applyWheelStyle(ColorPickerDialogBuilder.with(activity, R.style.AppDialog)
				.initialColor(Color.WHITE), ColorPickerView.WHEEL_TYPE.FLOWER, 12, false)
		.setOnColorSelectedListener(new TimeTrackerColorSelectListener3(activity))
		.setPositiveButton(activity.getResources().getString(R.string.ok), new TimeTrackerColorPickerListener(activity, addition, position))
        .setNegativeButton(activity.getResources().getString(R.string.cancel), new TimeTrackerSettingDialogListener(activity))
        .build().show();
	}

    /**
     * Sends one explicit ACTION_APPWIDGET_UPDATE broadcast to each of six widget provider classes,
     * so every placed widget can redraw with new settings.
     */
    public void widgetUpdate() {
        // Each provider has its own try block, so a failure while building or sending one
        // broadcast does not stop the later providers from being asked to update.
        try {
            Intent in;
            in = new Intent(this, WidgetProviderLine.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // getAppWidgetIds returns the ids of this provider's placed widgets, or an empty array
            // when none are placed; the broadcast is still sent in that case.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderLine.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // The explicit Intent class limits delivery to this one provider, so other receivers
            // listening for the update action do not get it.
            this.sendBroadcast(in);
        }catch (Exception e){
        }
        try {
            Intent in;
            in = new Intent(this, WidgetProvider.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Same pattern for the next provider; only the target class changes, and the ids are
            // looked up for that same class so each widget gets its own update.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(in);
        }catch (Exception e){
        }
        try {
            Intent in;
            in = new Intent(this, WidgetDdayProvider.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The ids must come from the same class the Intent targets; mixing them up would send
            // one provider's widget ids to another provider.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetDdayProvider.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(in);
        }catch (Exception e){
        }
        try {
            Intent in;
            in = new Intent(this, WidgetProviderMemoList.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Same targeted update, this time with the widget ids placed for
            // WidgetProviderMemoList.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderMemoList.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(in);
        }catch (Exception e){
        }
        try {
            Intent in;
            in = new Intent(this, WidgetMemoProvider.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Same targeted update, this time with the widget ids placed for WidgetMemoProvider.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetMemoProvider.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            this.sendBroadcast(in);
        }catch (Exception e){
        }
        try {
            Intent in;
            in = new Intent(this, WidgetProviderWeekLine.class);
            in.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Last provider in the sequence; the blocks share no state, so the order of the six
            // broadcasts carries no dependency.
            int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProviderWeekLine.class));
            in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // sendBroadcast returns at once; each widget redraws later, when its provider handles
            // the update on the main thread.
            this.sendBroadcast(in);
        }catch (Exception e){
        }
    }

}
