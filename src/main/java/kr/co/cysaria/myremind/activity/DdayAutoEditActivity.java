/*
 * Shows an edit panel for an anniversary's automatic counting: a start-date check box, a date
 * field and a day count, filled from the intent extras ddayStartFlag, ddayStartDate and dayCount.
 * onCreate binds the views, reads today's date and the display settings, and pre-fills the fields
 * when a flag was passed. It then hands every clickable area to its own listener class, each given
 * this activity. The public fields are the state those listeners can reach, such as ddayStartFlag,
 * the current date and the views.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.DdayAutoEditConfirmListener;
import app.listeners.DdayAutoEditToggleClickListener;
import app.listeners.DdayAutoEditClickListener;
import app.listeners.DdayAutoEditDateClickListener;
import app.listeners.BaseActivity;
import app.listeners.DdayAutoEditCloseListener;
import app.listeners.DdayAutoEditCloseListener2;
import app.listeners.DdayAutoEditFinishListener;
import app.listeners.DdayAutoEditCloseListener3;
import app.listeners.DdayAutoEditCloseListener4;
import app.util.StringUtil;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.ReminderUtils;

import java.util.Calendar;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 ******* 기념일 자동 수정 화면 *********
 */
@SuppressWarnings("unchecked")
public class DdayAutoEditActivity extends BaseActivity
{
	/**
	 * 취소 영역.
	 */
	public RelativeLayout cancelLayout;

	/**
	 * 저장 영역.
	 */
	public RelativeLayout saveLayout;

	/**
	 * 시작날짜 체크 영역.
	 */
	public RelativeLayout checkLayout;

	/**
	 * 레이아웃.
	 */
	public LinearLayout topLayout;
	public LinearLayout calLayout;
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;
	public LinearLayout bottomLayout;

	/**
	 * 텍스트 뷰 + 객체 변수.
	 */
	public TextView checkText;
	public TextView saveText;
	public TextView calText;
	public TextView cancelText;
	public TextView titleText;

	/**
	 * 에디트 텍스트 변수 설정.
	 */
	public EditText countInput;

	/**
	 * 이미지 변수.
	 */
	public ImageView checkIcon;

	/**
	 * 기념일 변수.
	 */
	public int notiType = 0;
	/**
	 * Null or empty when the screen is opened without an existing entry; onCreate then sets it to
	 * 1.
	 */
	public String ddayStartFlag = "";
	public String ddayStartDate = "";
	public String dayCount = "";

	/**
	 * 현재 날짜 변수.
	 */
	public int year;
	/**
	 * Holds 0 for January, because it comes from the zero-based Calendar.MONTH.
	 */
	public int month;
	public int day;

	/**
	 * 환경 설정 변수.
	 */
	public String language = "";

	/**
	 * 핸들러.
	 */
	@SuppressWarnings("unused")
	private Handler mHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			int id = msg.what;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dday_auto_edit);

		final MyRemindApplication app = (MyRemindApplication)getApplication();

		Intent intent = getIntent();

		// getStringExtra returns null for a missing extra. The checks below wrap these values in
		// ReminderUtils.nvl.
		ddayStartFlag = intent.getStringExtra("ddayStartFlag");
		ddayStartDate = intent.getStringExtra("ddayStartDate");
		dayCount = intent.getStringExtra("dayCount");

		topLayout = (LinearLayout)findViewById(R.id.ll_top);
		bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
		leftLayout = (LinearLayout)findViewById(R.id.ll_left);
		rightLayout = (LinearLayout)findViewById(R.id.ll_right);

		saveLayout = (RelativeLayout)findViewById(R.id.rl_save);
		cancelLayout = (RelativeLayout)findViewById(R.id.rl_cancel);

		saveText = (TextView)findViewById(R.id.tv_save);
		cancelText = (TextView)findViewById(R.id.tv_cancel);

		LinearLayout bodyLayout = (LinearLayout)findViewById(R.id.ll_body);

		checkLayout = (RelativeLayout)findViewById(R.id.rl_check);
		checkIcon = (ImageView)findViewById(R.id.iv_check);
		checkText = (TextView)findViewById(R.id.tv_check);
		calText = (TextView)findViewById(R.id.tv_cal);
		calLayout = (LinearLayout)findViewById(R.id.ll_cal);
		countInput = (EditText)findViewById(R.id.et_count);
		titleText = (TextView)findViewById(R.id.tv_title);

		final Calendar calendar = Calendar.getInstance();

		// Taken once in onCreate, so these values stay fixed while the screen remains open.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		RemindDao dao = new RemindDao(this);

		// Language of the first configured locale; it is passed to the date formatter below.
		language = getResources().getConfiguration().getLocales().get(0).getLanguage();

		// Color.parseColor throws IllegalArgumentException if a settings string is not a valid
		// color, which would stop onCreate here.
		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();
		AppSettings.getInstance();

		// Passed to getTitleDateFormat as its last argument when formatting the start date.
		notiType = AppSettings.getInstance().dateNotiType;

		AppSettings.getInstance();

		StringUtil.setFontType(this, countInput);
		StringUtil.setFontType(this, checkText);
		StringUtil.setFontType(this, calText);
		StringUtil.setFontType(this, cancelText);
		StringUtil.setFontType(this, saveText);
		ReminderUtils.setFontTypeBold(this, titleText);

		// Pre-fills only when a flag was passed. A flag of 0 shows the box unchecked and any other
		// value shows it checked, so both 1 and 2 show check_on.
		if(!ReminderUtils.nvl(ddayStartFlag).equals(""))
		{
			if(ReminderUtils.nvl(ddayStartFlag).equals("0"))
			{
				checkIcon.setImageResource(R.drawable.check_off);
			}
			else
			{
				checkIcon.setImageResource(R.drawable.check_on);
			}

			// The stored start date string is formatted with the device language and notiType
			// before it is shown in the date field.
			String dateText = StringUtil.getTitleDateFormat(this, language, ddayStartDate, 0, notiType);

			calText.setText(dateText);

			countInput.setText(ReminderUtils.nvl(dayCount));
		}
		else
		{
			// Without a flag, the icon and fields keep their layout defaults, and the flag starts
			// as 1, the value that shows check_on in the branch above.
			ddayStartFlag = "1";
		}

		// The top, bottom, left and right regions, the cancel and save areas, and the check row,
		// its label and the date field each get a separate listener class.
		topLayout.setOnClickListener(new DdayAutoEditCloseListener(this));
		bottomLayout.setOnClickListener(new DdayAutoEditCloseListener2(this));

		leftLayout.setOnClickListener(new DdayAutoEditFinishListener(this));
		rightLayout.setOnClickListener(new DdayAutoEditCloseListener3(this));

		cancelLayout.setOnClickListener(new DdayAutoEditCloseListener4(this));
		saveLayout.setOnClickListener(new DdayAutoEditConfirmListener(this));

		checkLayout.setOnClickListener(new DdayAutoEditToggleClickListener(this));
		checkText.setOnClickListener(new DdayAutoEditClickListener(this));
		calLayout.setOnClickListener(new DdayAutoEditDateClickListener(this));
	} // end onCreate()

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the panel with a fade and no result set here; the menu key is consumed and
		// does nothing.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			return true;
		}
		else if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			return true;
		}

		return super.onKeyDown(keyCode, event);
	} // end onKeyDown()

	@Override
	public void onPause()
	{
		super.onPause();

	} // end onPause()

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	} // end onDestroy()
} // end class DdayAutoEditActivity
