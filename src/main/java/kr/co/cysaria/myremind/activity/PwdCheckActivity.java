/*
 * Shows a password prompt that masks typed characters with '●' and shows either a stored hint
 * label or a hint input field. Its inputs arrive as the "pwd", "hint" and "schIdx" intent extras
 * and are kept in public fields beside the views. Each view gets a listener object that receives
 * this activity. The screen reports its exit through the application's isPwdCheckFinish and
 * isPwdCheckOk flags: onCreate clears both, and onBackPressed or onPause (unless keepOpen is true)
 * sets finish to true and ok to false.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.PwdCheckCancelClickListener;
import app.listeners.PwdCheckCloseClickListener;
import app.listeners.PwdCheckCloseListener;
import app.listeners.PwdCheckCloseListener2;
import app.listeners.PwdCheckShowListener;
import app.listeners.PwdCheckTextWatcher;
import app.listeners.PwdCheckEditorListener;
import app.listeners.PwdCheckDeleteListener2;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * 비밀번호 체크
 * 
 *
 */
public class PwdCheckActivity extends BaseActivity {

	/**
	 * Database helper built in onCreate with this activity as its context.
	 */
	public RemindDao pwdHelper;
	
	/************************************************************************
	 * Global variables
	 ************************************************************************/
	public LinearLayout topLayout;
	public LinearLayout topLayoutAlt;
	public LinearLayout topLayoutExtra;
	public LinearLayout bottomLayout;
	public EditText pwdInput;
	public TextView hintView;
	public EditText hintInput;
	public TextView titleView;
	public TextView emptyView;
	public TextView deleteView;
	public LinearLayout hintLayout;
	
	/**
	 * Filled from the "pwd" and "hint" extras in onCreate; getStringExtra returns null for an
	 * absent extra, so these can become null despite the "" initialiser.
	 */
	public String pwdExtra = "";
	public String hintExtra = "";
	public int unusedIndex = DEFAULT_INDEX; // 사용 안함.
	/**
	 * Set from the "schIdx" extra, falling back to DEFAULT_INDEX (0) when the intent has none.
	 */
	public int schIdx = DEFAULT_INDEX; // pwd idx
	public static final int DEFAULT_INDEX = 0;
	/**
	 * While false, onPause closes the screen; nothing in this class sets it to true, so only
	 * outside code can keep the prompt open across a pause.
	 */
	public boolean keepOpen = false;
	/**
	 * Bound to the main looper, so the delayed keyboard request in onCreate runs on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 0 :
				break;
			default :
				break;
			}
		}
	};
	
	/**
	 * Application object whose isPwdCheckFinish and isPwdCheckOk flags carry this screen's
	 * outcome; each write is guarded by a null check.
	 */
	public MyRemindApplication application;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Leaving with the back key counts as finished without success.
		if (application != null) {
			application.isPwdCheckFinish = true;
			application.isPwdCheckOk = false;
		}
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // fade => out 자연스럽게 없어짐.
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_pwd_check);
		
		application = (MyRemindApplication)getApplication();
		if (application != null) {
			// Both flags start false so no earlier result is left set while this prompt is open.
			application.isPwdCheckFinish = false;
			application.isPwdCheckOk = false;
		}

		pwdHelper = new RemindDao(this);
		
		Intent intent = getIntent();
		pwdExtra = intent.getStringExtra("pwd");
		hintExtra = intent.getStringExtra("hint");
		intent.getIntExtra("idx", DEFAULT_INDEX);
		schIdx = intent.getIntExtra("schIdx", DEFAULT_INDEX);
		
		topLayout = (LinearLayout)findViewById(R.id.ll_top);
		topLayoutAlt = (LinearLayout)findViewById(R.id.ll_top);
		topLayoutExtra = (LinearLayout)findViewById(R.id.ll_top);
		bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
		pwdInput = (EditText)findViewById(R.id.et_pwd);
		hintView = (TextView)findViewById(R.id.tv_hint);
		titleView = (TextView)findViewById(R.id.tv_title);
		emptyView = (TextView)findViewById(R.id.tv_empty);
		hintInput = (EditText)findViewById(R.id.et_hint);
		hintLayout = (LinearLayout)findViewById(R.id.ll_hint);
		deleteView = (TextView)findViewById(R.id.tv_delete);
		
		LinearLayout linearBody = (LinearLayout)findViewById(R.id.ll_body); 
		
		// set others
		hintInput.setText(hintExtra);
		
		// With an empty hint (after nvl), the hint label is hidden and the hint input layout
		// shown; otherwise the label shows and the input layout is hidden. hintInput is filled
		// with hintExtra in both cases.
		if (ReminderUtils.nvl(hintExtra).equals("")) {
			hintView.setVisibility(View.GONE);
			hintLayout.setVisibility(View.VISIBLE);
		}
		else {
			hintView.setVisibility(View.VISIBLE);
			hintLayout.setVisibility(View.GONE);
		}
		
		// set event
		topLayout.setOnClickListener(new PwdCheckCancelClickListener(this));
		topLayoutAlt.setOnClickListener(new PwdCheckCloseClickListener(this));
		topLayoutExtra.setOnClickListener(new PwdCheckCloseListener(this));
		bottomLayout.setOnClickListener(new PwdCheckCloseListener2(this));
		hintView.setOnClickListener(new PwdCheckShowListener(this));
		
		pwdInput.addTextChangedListener(new PwdCheckTextWatcher(this));
		pwdInput.setOnEditorActionListener(new PwdCheckEditorListener(this));
		
		deleteView.setOnClickListener(new PwdCheckDeleteListener2(this));
		
		// 비번 입력창 '●' 처리
		pwdInput.setTransformationMethod(new MaskedTransformation());
		
		// Focus goes to the password field first so the delayed showSoftInput below targets the
		// focused view.
		pwdInput.requestFocus();
		
		try {
			// The keyboard is requested 100 ms later rather than at once, since showSoftInput has
			// no effect before the view's window is attached and focused.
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
		// Of these colours only topBgColor is used, as the password field's border;
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, and these
		// calls sit outside any try.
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
		StringUtil.setFontType(this, deleteView);
		StringUtil.setFontType(this, pwdInput);
		StringUtil.setFontType(this, hintView);
		StringUtil.setFontType(this, hintInput);
		StringUtil.setFontType(this, emptyView);
		
		// set color for theme Changed
		try {
			// If the background is not a GradientDrawable the cast throws and the catch leaves the
			// border as it was.
			GradientDrawable gradientDrawable = (GradientDrawable)pwdInput.getBackground();
	        gradientDrawable.setStroke((int)(StringUtil.convertDpToPixel(2, this)), topBgColor);
		}
		catch (Exception e) {
		}
	}

	/**
	 * Masks every character with '●' (U+25CF) while keeping the source length, so cursor and
	 * selection offsets still line up with the real text.
	 */
	public class MaskedTransformation extends PasswordTransformationMethod {
	    @Override
	    public CharSequence getTransformation(CharSequence source, View view) {
	        return new MaskedText(source);
	    }

	    public class MaskedText implements CharSequence {
	        public CharSequence source;
	        public MaskedText(CharSequence source) {
	            this.source = source;
	        }

	        @Override
	        public int length() {
	            return source.length();
	        }

	        @Override
	        public CharSequence subSequence(int start, int end) {
	            return source.subSequence(start, end);
	        }

	        @Override
	        public char charAt(int index) {
	            // Every index maps to the same mask character; the real text stays in source.
	            return '\u25CF';
	        }
	    }
	}
	
	@Override
	public void onPause() {	
		super.onPause();
		
		// The keyboard is hidden before the window loses focus.
		InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
		
		// If keepOpen is false, any pause (such as switching apps) counts as finished without
		// success and closes the screen with no transition animation (0, 0).
		if (keepOpen == false) {
			if (application != null) {
				application.isPwdCheckFinish = true;
				application.isPwdCheckOk = false;
			}
			
			finish();
			overridePendingTransition(0, 0);
		}
	}
}
