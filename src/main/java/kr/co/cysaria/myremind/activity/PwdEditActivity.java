/*
 * Shows a screen for setting or editing a lock password and its hint, prefilling both fields from
 * the "lockPwd" and "lockHint" intent extras when they are non-empty. Its views get listener
 * objects that each receive this activity, including done and cancel listeners on the ok and
 * cancel labels. Like the check screen, it focuses the password field, raises the keyboard after
 * 100 ms, sets fonts and tints the field border with the theme's top background colour. Unlike it,
 * it sets no application flags and stays open when paused.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.PwdEditCloseClickListener;
import app.listeners.PwdEditCloseClickListener2;
import app.listeners.PwdEditCloseListener;
import app.listeners.PwdEditCloseClickListener3;
import app.listeners.PwdEditDoneListener;
import app.listeners.PwdEditCancelListener;
import app.util.AppSettings;
import app.util.StringUtil;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

/**
 * 비밀번호 설정 및 수정 Activity
 * 
 *
 */
public class PwdEditActivity extends BaseActivity {
	
	/************************************************************************
	 * Global variables
	 ************************************************************************/
	public LinearLayout topLayout;
	public LinearLayout topLayoutAlt;
	public LinearLayout topLayoutExtra;
	public LinearLayout bottomLayout;
	public EditText pwdInput;
	public EditText hintInput;
	public TextView okView;
	public TextView cancelView;
	public TextView titleView;
	public TextView emptyView;
	
	/**
	 * Main-looper handler used only to post the delayed keyboard request.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // fade => out 자연스럽게 없어짐.
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_pwd_edit);
		
		Intent intent = getIntent();
		String lockPwd = intent.getStringExtra("lockPwd");
		String lockHint = intent.getStringExtra("lockHint");
		
		topLayout = (LinearLayout)findViewById(R.id.ll_top);
		topLayoutAlt = (LinearLayout)findViewById(R.id.ll_top);
		topLayoutExtra = (LinearLayout)findViewById(R.id.ll_top);
		bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
		pwdInput = (EditText)findViewById(R.id.et_pwd);
		okView = (TextView)findViewById(R.id.tv_ok);
		cancelView = (TextView)findViewById(R.id.tv_cancel);
		emptyView = (TextView)findViewById(R.id.tv_empty);
		hintInput = (EditText)findViewById(R.id.et_hint);
		titleView = (TextView)findViewById(R.id.tv_title);
		LinearLayout linearBody = (LinearLayout)findViewById(R.id.ll_body); 
		
		// set others
		if (ReminderUtils.nvl(lockPwd).equals("") == false) 
			pwdInput.setText(lockPwd);
		
		// As with the password above, the hint is written only when the extra, after nvl, is
		// non-empty; otherwise setText is skipped and the field keeps what it already holds.
		if (ReminderUtils.nvl(lockHint).equals("") == false)
			hintInput.setText(lockHint);
		
		// set event
		topLayout.setOnClickListener(new PwdEditCloseClickListener(this));
		topLayoutAlt.setOnClickListener(new PwdEditCloseClickListener2(this));
		topLayoutExtra.setOnClickListener(new PwdEditCloseListener(this));
		bottomLayout.setOnClickListener(new PwdEditCloseClickListener3(this));
		
		// The done and cancel listeners receive this activity, and through its public fields they
		// can reach pwdInput and hintInput.
		okView.setOnClickListener(new PwdEditDoneListener(this));
		cancelView.setOnClickListener(new PwdEditCancelListener(this));

		/**
		 * Design Related
		 */
		pwdInput.requestFocus();
		
		try {
			// The keyboard is raised 100 ms after focus is requested, since showSoftInput has no
			// effect before the focused view's window is attached.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(pwdInput, 0);
				}
			}, 100);
		}
		catch (Exception e) {
			
		}
		
		// ui : setting by setting values
		AppSettings.getInstance();
		// Only topBgColor is used, for the password field's border; Color.parseColor throws
		// IllegalArgumentException on an unparsable string, and these calls sit outside any try.
		int topBgColor = Color.parseColor(AppSettings.topBgColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int topFontColor = Color.parseColor(AppSettings.topFontColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int bgColor = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int fontColor = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int pointColor = Color.parseColor(AppSettings.pointColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int lineColor = Color.parseColor(AppSettings.lineColor);
		AppSettings.getInstance();
		@SuppressWarnings("unused")
		int titleLineColor = Color.parseColor(AppSettings.titleLineColor);
		
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();

		// font type
		ReminderUtils.setFontTypeBold(this, titleView);
		StringUtil.setFontType(this, pwdInput);
		StringUtil.setFontType(this, hintInput);
		StringUtil.setFontType(this, cancelView);
		StringUtil.setFontType(this, okView);
		StringUtil.setFontType(this, emptyView);
		
		// set color for theme Changed
		try {
			// The stroke width is StringUtil.convertDpToPixel(2, this) truncated to int; a
			// background that is not a GradientDrawable makes the cast throw, and the catch leaves
			// the border unchanged.
			GradientDrawable gradientDrawable = (GradientDrawable)pwdInput.getBackground();
	        gradientDrawable.setStroke((int)(StringUtil.convertDpToPixel(2, this)), topBgColor);
		}
		catch (Exception e) {
		}
	}

	@Override
	public void onPause() {	
		super.onPause();
		
		// Pausing only hides the keyboard; unlike the check screen, this activity is not finished
		// here.
		InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
	}
}
