/*
 * Runs a four-digit PIN lock screen that closes itself once the typed digits match the code stored
 * in the record returned by RemindDao.getLockInfo. onCreate first finishes the lock screens held
 * in the application's shared lockActArr list, then adds itself to that list. It then binds the
 * views, gives each keypad key its own listener that receives this activity, hides the soft
 * keyboard and registers a local broadcast receiver. Last, it paints the screen from AppSettings
 * colors and icons. appendDigit builds up enteredPin and compares it with the stored code.
 * onDestroy undoes the receiver registration and the list entry, and the back key goes through
 * BackPressExitHelper, which may call backFinish.
 */
package kr.co.cysaria.myremind.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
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

import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.UnLockTextListener;
import app.listeners.UnLockEditorActionListener;
import app.listeners.UnLockKeypadClickListener;
import app.listeners.UnlockButtonClickListener;
import app.listeners.UnLockButtonListener;
import app.listeners.UnLockButtonClickListener;
import app.listeners.UnLockButtonClickListener2;
import app.listeners.UnLockKeyClickListener;
import app.listeners.UnLockButtonListener2;
import app.listeners.UnLockButtonListener3;
import app.listeners.UnLockButtonClickListener3;
import app.listeners.UnLockButtonPressListener;
import app.listeners.UnlockClickListener;
import app.listeners.UnLockBackspaceListener;
import app.listeners.UnlockFinishReceiver;
import app.listeners.UnLockPinWatcher;
import app.model.PhotoItem;
import app.util.BackPressExitHelper;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class UnLockActivity extends AppCompatActivity implements BackPressExitHelper.BackFinishListener
{
	public RelativeLayout headLayout;
	public LinearLayout rootLayout;

	public TextView titleText;

	public LinearLayout titleLayout;

	public LinearLayout stickerLayout;
	public ImageView stickerImage;
	public ImageView dotImage;

	public ImageView characterImage;
	public ImageView photoImage;

	public ImageView hintImage;

	// Keypad
	public LinearLayout backButton, submitButton;
	public TextView key1Text, key2Text, key3Text, key4Text, key5Text, key6Text, key7Text, key8Text, key9Text, key0Text;

	public EditText passwordInput;

	public TextView hintText;

	/**
	 * Created in onCreate and read once for the lock record; not used again in this class.
	 */
	public RemindDao lockManager;

	/**
	 * Stored PIN taken from the lock record's data3; appendDigit compares the typed digits against
	 * it.
	 */
	public String password = "";
	/**
	 * Hint text taken from the lock record's data4.
	 */
	public String lockHint = "";

	/**
	 * Digits typed so far; appendDigit adds to it only while it holds fewer than four characters.
	 */
	public String enteredPin = "";

	public RelativeLayout hintLayout;
	public TextView errorText;

	/**
	 * Parsed top background color, reused for the status bar, the header and the 2dp outline of
	 * every keypad button.
	 */
	public int topBgColor = 0;
	/**
	 * Copied from the application's flag in onCreate, which then resets the application flag to
	 * false, so only one screen picks it up.
	 */
	public boolean initLockAct = false;

	/**
	 * 0 selects the remind_guide_w hint icon; any other value selects remind_guide.
	 */
	public int topBgIcon = 0;
	public int bgIcon = 0;
	public MyRemindApplication app;

	/**
	 * Registered in onCreate and unregistered in onDestroy, and only when both this and the filter
	 * are non-null.
	 */
	public BroadcastReceiver pwdCheckReceiver;
	public IntentFilter pwdCheckFilter;

	/**
	 * Bound to the main looper, so the delayed keyboard-hide posted in onCreate runs on the UI
	 * thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_unlock);

		// The application object holds state shared by every lock screen: the initLockAct flag and
		// the lockActArr list.
		app = (MyRemindApplication) getApplication();
		if (app != null)
		{
			if (app.initLockAct)
				initLockAct = true;

			app.initLockAct = false;
		}

		// Close any lock screens that are still open
		try {
			for (int i = 0; i < app.lockActArr.size(); i++) {
				app.lockActArr.get(i).finish();
				app.lockActArr.get(i).overridePendingTransition(0, 0);
			}

			app.lockActArr.clear();
		} catch (Exception ex) { }

		// Added only after the loop and clear, so the loop never finishes this new screen.
		app.lockActArr.add(this);

		titleText = (TextView) findViewById(R.id.tv_title);

		hintText = (TextView) findViewById(R.id.tv_hint);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		hintLayout = (RelativeLayout) findViewById(R.id.rl_hint);
		hintImage = (ImageView) findViewById(R.id.iv_hint);
		errorText = (TextView) findViewById(R.id.tv_error);

		key1Text = (TextView) findViewById(R.id.tv_1);
		key2Text = (TextView) findViewById(R.id.tv_2);
		key3Text = (TextView) findViewById(R.id.tv_3);
		key4Text = (TextView) findViewById(R.id.tv_4);
		key5Text = (TextView) findViewById(R.id.tv_5);
		key6Text = (TextView) findViewById(R.id.tv_6);
		key7Text = (TextView) findViewById(R.id.tv_7);
		key8Text = (TextView) findViewById(R.id.tv_8);
		key9Text = (TextView) findViewById(R.id.tv_9);
		key0Text = (TextView) findViewById(R.id.tv_0);

		backButton = (LinearLayout) findViewById(R.id.ll_back);
		ImageView backImg = (ImageView) findViewById(R.id.iv_back);
		submitButton = (LinearLayout) findViewById(R.id.ll_submit);
		ImageView submitImg = (ImageView) findViewById(R.id.iv_submit);

		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		stickerImage = (ImageView) findViewById(R.id.iv_sticker);
		dotImage = (ImageView) findViewById(R.id.iv_dot);
		characterImage = (ImageView) findViewById(R.id.iv_character);
		photoImage = (ImageView) findViewById(R.id.iv_my_photo);

		titleLayout = (LinearLayout) findViewById(R.id.ll_title);
		stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);

		lockManager = new RemindDao(UnLockActivity.this);

		// With no lock record the screen closes at once without animation, and the return skips
		// all later setup, including receiver registration.
		PhotoItem pItem = lockManager.getLockInfo();
		if (pItem == null) {
			finish();
			overridePendingTransition(0, 0);
			return;
		}

		password = pItem.data3;
		lockHint = pItem.data4;

		// Each key and control gets a separate listener object that is handed this activity.
		passwordInput.addTextChangedListener(new UnLockPinWatcher(this));
		hintLayout.setOnClickListener(new UnLockTextListener(this));
		passwordInput.setOnEditorActionListener(new UnLockEditorActionListener(this));
		key0Text.setOnClickListener(new UnLockKeypadClickListener(this));
		key1Text.setOnClickListener(new UnlockButtonClickListener(this));
		key2Text.setOnClickListener(new UnLockButtonListener(this));
		key3Text.setOnClickListener(new UnLockButtonClickListener(this));
		key4Text.setOnClickListener(new UnLockButtonClickListener2(this));
		key5Text.setOnClickListener(new UnLockKeyClickListener(this));
		key6Text.setOnClickListener(new UnLockButtonListener2(this));
		key7Text.setOnClickListener(new UnLockButtonListener3(this));
		key8Text.setOnClickListener(new UnLockButtonClickListener3(this));
		key9Text.setOnClickListener(new UnLockButtonPressListener(this));
		submitButton.setOnClickListener(new UnlockClickListener(this));
		backButton.setOnClickListener(new UnLockBackspaceListener(this));

		// Masks the field's text with circles, as DotPasswordTransformation below defines.
		passwordInput.setTransformationMethod(new DotPasswordTransformation());

		// Runs here at creation and again in every onResume.
		ReminderUtils.paymentCheck(this);

		try {
			// Posting with a 10 ms delay makes the hide run after onCreate has returned rather
			// than during it.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Keep the soft keyboard hidden; the on-screen keypad is used instead
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
				}
			}, 10);
		} catch (Exception e) { }

		try {
			pwdCheckReceiver = new UnlockFinishReceiver(UnLockActivity.this);
			pwdCheckFilter = new IntentFilter();
			// Only broadcasts sent through LocalBroadcastManager with this action string reach the
			// receiver.
			pwdCheckFilter.addAction("kr.co.cysaria.myremind.br_pwd_check_finish");
			if(pwdCheckFilter != null && pwdCheckReceiver != null)
				LocalBroadcastManager.getInstance(this).registerReceiver(pwdCheckReceiver, pwdCheckFilter);
		} catch (Exception e) { }

		// getInstance is called before each read, while the values themselves are read from static
		// fields. Color.parseColor expects strings such as #RRGGBB or #AARRGGBB.
		AppSettings.getInstance();
		topBgColor = Color.parseColor(AppSettings.topBgColor);
		AppSettings.getInstance();
		int topFontColor = Color.parseColor(AppSettings.topFontColor);
		AppSettings.getInstance();
		int bgColor = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();
		int fontColor = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();
		int pointColor = Color.parseColor(AppSettings.pointColor);
		AppSettings.getInstance();
		int lineColor = Color.parseColor(AppSettings.lineColor);
		AppSettings.getInstance();
		int titleLineColor = Color.parseColor(AppSettings.titleLineColor);
		AppSettings.getInstance();
		// A value of 1 asks for dark status bar icons, which suit a light top color. Any other
		// value clears that appearance.
		int statusBarFontColor = AppSettings.statusBarFontColor;
		AppSettings.getInstance();
		topBgIcon = AppSettings.topBgIcon;
		AppSettings.getInstance();
		bgIcon = AppSettings.bgIcon;

		try {
			int currentapiVersion = Build.VERSION.SDK_INT;

			/* get window instance of your activity */
			Window window = getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);

			// From API 30 the WindowInsetsController is used; the mask argument limits the change
			// to the light-status-bar bit. Older versions set the decor view's system UI flags
			// instead.
			if(currentapiVersion >= android.os.Build.VERSION_CODES.R)
			{
				final WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();

				if (statusBarFontColor == 1)
					controller.setSystemBarsAppearance(
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				else
					controller.setSystemBarsAppearance(
							0,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
			}
			else
			{
				if (statusBarFontColor == 1)
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				else
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
		catch (Exception e){}

		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);

		// The layout background is expected to be a GradientDrawable. If the cast fails, the catch
		// leaves the background unchanged.
		try{
			((GradientDrawable)stickerLayout.getBackground()).setColor(bgColor);
		}
		catch (Exception ex){ }

		try{
			((GradientDrawable)titleLayout.getBackground()).setColor(titleLineColor);
		}
		catch (Exception ex){ }

		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontType(this, passwordInput);
		ReminderUtils.setFontType(this, key1Text);
		ReminderUtils.setFontType(this, key2Text);
		ReminderUtils.setFontType(this, key3Text);
		ReminderUtils.setFontType(this, key4Text);
		ReminderUtils.setFontType(this, key5Text);
		ReminderUtils.setFontType(this, key6Text);
		ReminderUtils.setFontType(this, key7Text);
		ReminderUtils.setFontType(this, key8Text);
		ReminderUtils.setFontType(this, key9Text);
		ReminderUtils.setFontType(this, key0Text);
		ReminderUtils.setFontType(this, hintText);
		ReminderUtils.setFontType(this, errorText);

		titleText.setTextColor(topFontColor);
		passwordInput.setTextColor(fontColor);
		hintText.setTextColor(fontColor);
		errorText.setTextColor(fontColor);

		// For example, topBgIcon 0 shows remind_guide_w, while 1 shows remind_guide.
		if (topBgIcon == 0) {
			hintImage.setImageResource(R.drawable.remind_guide_w);
		} else {
			hintImage.setImageResource(R.drawable.remind_guide);
		}

		// Outline the keypad buttons with the top background color
		GradientDrawable innerDrawable = null;

		// Each button is wrapped in its own try, so one background that is not a GradientDrawable
		// does not stop the rest from getting the 2dp outline.
		try{
		innerDrawable = (GradientDrawable)key1Text.getBackground();
		innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key2Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key3Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key4Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key5Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key6Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key7Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key8Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key9Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)key0Text.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)backButton.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		try{
			innerDrawable = (GradientDrawable)submitButton.getBackground();
			innerDrawable.setStroke((int) StringUtil.convertDpToPixel(2, UnLockActivity.this), topBgColor);
		}
		catch (Exception ex) {}

		// Both images are hidden every time, whatever the settings say.
		photoImage.setVisibility(View.GONE);
		characterImage.setVisibility(View.GONE);

		// The sticker type picks one image. "S" shows the sticker image and hides the dot, "D"
		// shows the dot and hides the sticker, and any other value hides both. nvl is applied
		// before equals so that the type can be compared.
		if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		} else if (ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		} else {
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}
	}

	/**
	 * The null checks cover the early-return path of onCreate, in which no receiver was ever
	 * registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		try{
			if(pwdCheckFilter != null && pwdCheckReceiver != null)
				LocalBroadcastManager.getInstance(this).unregisterReceiver(pwdCheckReceiver);
		}
		catch (Exception e){ }

		try {
			// Removes this screen from the shared list so it keeps no reference to a destroyed lock screen.
			app.lockActArr.remove(this);
		} catch (Exception ex) { }
	}

	/**
	 * The back key is consumed and handed to BackPressExitHelper, so the screen cannot be left by
	 * pressing back. The menu key is consumed with no action, and every other key goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			//Back button
			BackPressExitHelper.getInstance().onBackPressed(this);

			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The payment check is repeated each time the screen comes to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();

		ReminderUtils.paymentCheck(this);
	}

	/**
	 * Callback that BackPressExitHelper calls on this screen. finishAffinity closes the task's
	 * activities and killProcess then ends the process. The plain finish runs only if one of those
	 * steps throws.
	 */
	@Override
	public void backFinish() {

		try {
			// Close every activity and end the process
			finishAffinity();
			System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		catch (Exception ex) {
			finish();
		}
	}

	// Shows every character of the password as a filled circle
	public class DotPasswordTransformation extends PasswordTransformationMethod {

		@Override
		public CharSequence getTransformation(CharSequence source, final View view) {
			return new MaskedSequence(source);
		}

		public class MaskedSequence implements CharSequence {
			public CharSequence source;
			public MaskedSequence(CharSequence source){
				this.source = source;
			}

			@Override
			public int length() {
				return source.length();
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				// Delegates to the source, so only single-character reads through charAt are
				// masked.
				return source.subSequence(start, end);
			}

			@Override
			public char charAt(int index) {
				// Returns U+25CF, a filled circle, for every index, whatever the real character
				// is.
				return '\u25CF';
			}
		}
	}

	// Appends a keypad digit; once four digits are entered, checks them against the stored password
	public static void appendDigit(UnLockActivity activity, String digit)
	{
		// A null enteredPin stops the call before any digit is added.
		if (activity.enteredPin == null)
			return;

		try {
			if (activity.enteredPin.length() < 4) {
				activity.enteredPin += digit;
				activity.passwordInput.setText(activity.enteredPin);
				if (activity.enteredPin.length() >= 4) {
					// The comparison reads the field's text back after setText rather than using
					// enteredPin directly, and nvl is applied to the stored password first.
					if (ReminderUtils.nvl(activity.password)
							.equals(activity.passwordInput.getText().toString())) {
						activity.finish();
						activity.overridePendingTransition(0, 0);
					} else {
						activity.errorText.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
