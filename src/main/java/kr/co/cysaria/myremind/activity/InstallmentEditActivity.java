/*
 * Edits an installment plan, a total amount split over a number of months, and keeps the monthly
 * amount and the end date matched to the total and the count. onCreate reads the total, count,
 * monthly amount and start date from the launching intent. It fills the two amount inputs and the
 * date labels, then attaches the listener objects to the views. recalculateMonthlyPrice divides
 * the total input by monthlyCount, writes the result into the monthly input and then calls
 * updateEndDate, which derives endDate from startDate and monthlyCount. Of the two back-press
 * listeners, only the one on the total input also triggers a recalculation.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.InstallmentAmountTouchListener;
import app.listeners.InstallmentCloseListener;
import app.listeners.InstallmentEditCloseListener;
import app.listeners.InstallmentEditCloseListener2;
import app.listeners.InstallmentEditCloseListener3;
import app.listeners.InstallmentEditSaveListener;
import app.listeners.InstallmentEditTouchListener;
import app.listeners.InstallmentEditorActionListener;
import app.listeners.InstallmentEditorActionListener2;
import app.listeners.InstallmentFocusListener;
import app.listeners.InstallmentFocusListener2;
import app.listeners.InstallmentHintColorWatcher;
import app.listeners.InstallmentHintColorWatcher2;
import app.listeners.InstallmentPeriodDialogListener;
import app.util.AppSettings;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.math.BigDecimal;
import java.util.Calendar;

import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.BackPressEditText;

public class InstallmentEditActivity extends BaseActivity {
	public String monthlyTotalPrice  = "";
	public String languageCode       = "";
	/**
	 * Copy of the start date taken in onCreate; nothing in this class changes it after that.
	 */
	public String originalDate       = "";
	/**
	 * Starts equal to startDate and is overwritten by updateEndDate only when the count is above
	 * zero.
	 */
	public String endDate            = "";
	/**
	 * Month count kept as a string; recalculateMonthlyPrice and updateEndDate both parse it with
	 * Integer.parseInt, so it must hold digits or be empty or null.
	 */
	public String monthlyCount       = "";
	public String monthlyPrice       = "";
	public String startDate          = "";
	/**
	 * Date display style from AppSettings, passed to every StringUtil.getTitleDateFormat call
	 * here.
	 */
	public int dateNotiType          = 0;

	public LinearLayout topLayout = null;
	public TextView titleLabel    = null;
	public LinearLayout leftLayout   = null;
	public LinearLayout rightLayout  = null;
	public LinearLayout bottomLayout = null;
	public TextView okLabel = null;
	public TextView monthlyLabel    = null;
	public ImageView oriMoneyIcon   = null;
	public TextView oriMoneyLabel   = null;
	public BackPressEditText oriMoneyInput = null;
	public ImageView moneyIcon   = null;
	public TextView moneyLabel   = null;
	public BackPressEditText moneyInput = null;
	public TextView startDateNameLabel = null;
	public TextView startDateLabel  = null;
	public TextView endDateNameLabel = null;
	public TextView endDateLabel = null;
	public LinearLayout monthlyLayout = null;

	/**
	 * Bound to the main looper, so anything posted to it runs on the UI thread.
	 */
	public Handler handler;

	public InstallmentEditActivity() {
		handler          = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onPause() {
		super.onPause();

		// Hides the keyboard from both amount inputs whenever the screen leaves the foreground;
		// the inputs are assigned in onCreate, which runs before any onPause.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(oriMoneyInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(moneyInput.getWindowToken(), 0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
		// overridePendingTransition takes effect only directly after finish or startActivity, so
		// the fade is applied here on exit.
		overridePendingTransition (R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Strips commas from the total input and puts them back with StringUtil.toMoneyFormat when
	 * text remains, then recalculates from the new total. An empty input is left as it is but
	 * still triggers recalculation, which then works from a total of zero.
	 */
	public static void formatOriMoney(InstallmentEditActivity activity) {
		String oriMoney = activity.oriMoneyInput.getText().toString().replaceAll(",", "");
		if (!ReminderUtils.nvl(oriMoney).equals("")) {
			activity.oriMoneyInput.setText(StringUtil.toMoneyFormat(oriMoney));
		}

		activity.recalculateMonthlyPrice();
	}

	public BackPressEditText.OnBackPressListener oriMoneyBackPressListener = new BackPressEditText.OnBackPressListener() {
		@Override
		public void onBackPress() {
			InstallmentEditActivity.formatOriMoney(InstallmentEditActivity.this);
			InstallmentEditActivity.this.recalculateMonthlyPrice();
		}
	};

	/**
	 * Same reformatting for the monthly input, but without recalculation, so a monthly amount
	 * typed by hand is not overwritten here.
	 */
	public static void formatMoney(InstallmentEditActivity activity) {
		String money = activity.moneyInput.getText().toString().replaceAll(",", "");
		if (!ReminderUtils.nvl(money).equals("")) {
			activity.moneyInput.setText(StringUtil.toMoneyFormat(money));
		}
	}

	public BackPressEditText.OnBackPressListener moneyBackPressListener = new BackPressEditText.OnBackPressListener() {
		@Override
		public void onBackPress() {
			InstallmentEditActivity.formatMoney(InstallmentEditActivity.this);
		}
	};

	/**
	 * Derives the last payment date. The start month counts as the first installment, so the start
	 * is moved by count minus one months: a count of 3 moves it two months forward. A null, empty
	 * or zero count leaves endDate and its label untouched, and a non-numeric count throws
	 * NumberFormatException out of this method.
	 */
	public final void updateEndDate() {
		int period = 0;

		if (!ReminderUtils.nvl(monthlyCount).equals("")) {
			period = Integer.parseInt(monthlyCount);
		}

		if (period > 0) {
			period = period - 1;

			Calendar cal = ReminderUtils.getDateCal(startDate);
			// Month arithmetic goes through Calendar, so the year rolls over as needed: a count of
			// 13 lands in the same month one year later.
			cal.add(Calendar.MONTH, period);

			// Calendar.MONTH is zero-based, hence the + 1; the month and day pass through
			// StringUtil.dateNotiFormat to give the year-month-day form.
			endDate = cal.get(Calendar.YEAR)+ "-" + StringUtil.dateNotiFormat((cal.get(Calendar.MONTH) + 1)) + "-" + StringUtil.dateNotiFormat((cal.get(Calendar.DATE)));

			try {
				// 날짜 유효성 체크
				if (!StringUtil.validationDate(endDate)) {
					// If the built date is rejected, the day part is replaced by
					// ReminderUtils.getMonthLastDay for that year and month. An exception here is
					// swallowed, and endDate keeps the value built above.
					endDate = cal.get(Calendar.YEAR)
							+ "-" + StringUtil.dateNotiFormat((cal.get(Calendar.MONTH) + 1))
							+ "-" + ReminderUtils.getMonthLastDay(cal.get(Calendar.YEAR) + "-" + StringUtil.dateNotiFormat((cal.get(Calendar.MONTH) + 1)));
				}
			}
			catch(Exception e) {
				
			}

			String end = StringUtil.getTitleDateFormat(this, languageCode, endDate, 0, dateNotiType);
			endDateLabel.setText(end);
		}
	}

	/**
	 * Computes the monthly amount as total divided by count, truncated to two decimals, and writes
	 * it comma-formatted into the monthly input. Any parse or arithmetic failure is swallowed and
	 * leaves the monthly input unchanged; updateEndDate runs afterwards in every case.
	 */
	public final void recalculateMonthlyPrice() {
		try {

			String total = oriMoneyInput.getText().toString().replaceAll(",", "");
			double totalD = 0;
			// An empty total counts as zero, which gives a monthly amount of 0.
			if (!ReminderUtils.nvl(total).equals("")) totalD = Double.parseDouble(total);

			int periodI =0;
			if (!ReminderUtils.nvl(monthlyCount).equals("")) periodI = Integer.parseInt(monthlyCount);

			// A count of zero, from a null or empty monthlyCount, makes divide throw
			// ArithmeticException, which the catch below absorbs.
			BigDecimal totalBD = new BigDecimal(totalD);
			BigDecimal periodBD = new BigDecimal(periodI);
			// ROUND_DOWN truncates rather than rounds: 100000 over 3 gives 33333.33, and the
			// leftover fraction is dropped.
			monthlyPrice = totalBD.divide(periodBD, 2, BigDecimal.ROUND_DOWN).toString();

			// 마지막 소수점 0 제거
			int pos = monthlyPrice.indexOf(".");
			// Trailing zeros of the two-digit fraction are dropped, so 100000 / 2 gives "50000.00"
			// and becomes "50000", and 100001 / 2 gives "50000.50" and becomes "50000.5".
			if (pos > -1) {
				String monthlyEnd = monthlyPrice.substring(monthlyPrice.length()-1, monthlyPrice.length());
				if (monthlyEnd.equals("0")) {
					monthlyPrice = monthlyPrice.substring(0, monthlyPrice.length()-1);
					if (monthlyPrice.endsWith("0")) monthlyPrice = monthlyPrice.substring(0, pos);
				}
			}

			moneyInput.setText(StringUtil.toMoneyFormat(monthlyPrice));
		}
		catch(Exception e) {

		}

		this.updateEndDate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature (Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView, so it comes first.
		setContentView(R.layout.activity_installment_edit);

		Intent intent = getIntent();
		// Extras read: "monthlyTotalPrice", "monthly" (month count), "monthlyPrice" and "date"
		// (start date). Any of them may be null, and the ReminderUtils.nvl checks below treat null as
		// empty.
		monthlyTotalPrice = intent.getStringExtra("monthlyTotalPrice");
		monthlyCount      = intent.getStringExtra("monthly");
		monthlyPrice      = intent.getStringExtra("monthlyPrice");
		startDate         = intent.getStringExtra("date");

		topLayout     = (LinearLayout) findViewById(R.id.ll_top);
		leftLayout   = (LinearLayout) findViewById(R.id.ll_left);
		rightLayout  = (LinearLayout) findViewById(R.id.ll_right);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		okLabel    = (TextView) findViewById(R.id.tv_ok);
		titleLabel = (TextView) findViewById(R.id.tv_title);
		monthlyLabel    = (TextView) findViewById(R.id.tv_monthly);
		ImageView monthlyIcon = (ImageView) findViewById(R.id.iv_monthly);
		oriMoneyIcon     = (ImageView) findViewById(R.id.iv_ori_money);
		oriMoneyLabel   = (TextView) findViewById(R.id.tv_ori_money);
		oriMoneyInput   = (BackPressEditText) findViewById(R.id.et_ori_money);
		moneyIcon    = (ImageView) findViewById(R.id.iv_money);
		moneyLabel   = (TextView) findViewById(R.id.tv_money);
		moneyInput   = (BackPressEditText) findViewById(R.id.et_money);
		startDateNameLabel = (TextView) findViewById(R.id.tv_start_date_name);
		startDateLabel  = (TextView) findViewById(R.id.tv_s_date);
		endDateNameLabel = (TextView) findViewById(R.id.tv_end_date_name);
		endDateLabel = (TextView) findViewById(R.id.tv_e_date);
		monthlyLayout = (LinearLayout) findViewById(R.id.ll_monthly);

		// Back on the keyboard reformats the amount; the total input's listener also recalculates
		// the monthly amount.
		oriMoneyInput.setOnBackPressListener(oriMoneyBackPressListener);
		moneyInput.setOnBackPressListener(moneyBackPressListener);

		// Language of the first configured locale, used for every date label on this screen.
		languageCode = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();

		dateNotiType = AppSettings.getInstance().dateNotiType;

		AppSettings.getInstance();
		// The end date starts equal to the start date, so its label has a value even when no count
		// is given.
		endDate = startDate;
		originalDate = startDate;

		startDateLabel.setText(StringUtil.getTitleDateFormat(this, languageCode, startDate, 0, dateNotiType));

		endDateLabel.setText(StringUtil.getTitleDateFormat(this, languageCode, endDate, 0, dateNotiType));

		// No monthly amount passed in: if a total exists, the count defaults to 2 and the monthly
		// amount and end date are computed from it. With no total either, the inputs stay empty
		// and the end date shows the start date.
		if (ReminderUtils.nvl(monthlyPrice).equals("")) {
			if (!ReminderUtils.nvl(monthlyTotalPrice).equals("")) {
				oriMoneyInput.setText(StringUtil.toMoneyFormat(monthlyTotalPrice));
				monthlyLabel.setText("2" + getResources().getString(R.string.monthly));
				monthlyCount = "2";
				this.recalculateMonthlyPrice();
			}
		}
		else {
			// A monthly amount that was passed in is shown as given, not recomputed from the
			// total; only the end date is recalculated.
			monthlyLabel.setText(monthlyCount + getResources().getString(R.string.monthly));
			if (!ReminderUtils.nvl(monthlyTotalPrice).equals("")) {
				oriMoneyInput.setText(StringUtil.toMoneyFormat(monthlyTotalPrice));
			}
			if (!ReminderUtils.nvl(monthlyPrice).equals("")) {
				moneyInput.setText(StringUtil.toMoneyFormat(monthlyPrice));
			}

			// 종료일 다시 계산
			updateEndDate();

		}

		// Taps on the top, left, right and bottom layouts go to close listeners, the month row to
		// the period dialog listener, and okLabel to the save listener; each listener receives
		// this activity.
		topLayout.setOnClickListener(new InstallmentEditCloseListener(this));
		leftLayout.setOnClickListener(new InstallmentCloseListener(this));
		rightLayout.setOnClickListener(new InstallmentEditCloseListener2(this));
		bottomLayout.setOnClickListener(new InstallmentEditCloseListener3(this));
		monthlyLayout.setOnClickListener(new InstallmentPeriodDialogListener(this));
		okLabel.setOnClickListener(new InstallmentEditSaveListener(this));
		oriMoneyInput.addTextChangedListener(new InstallmentHintColorWatcher(this));
		oriMoneyInput.setOnFocusChangeListener(new InstallmentFocusListener(this));
		oriMoneyInput.setOnEditorActionListener(new InstallmentEditorActionListener(this));
		oriMoneyInput.setOnTouchListener(new InstallmentEditTouchListener(this));
		moneyInput.addTextChangedListener(new InstallmentHintColorWatcher2(this));
		moneyInput.setOnFocusChangeListener(new InstallmentFocusListener2(this));
		moneyInput.setOnEditorActionListener(new InstallmentEditorActionListener2(this));
		moneyInput.setOnTouchListener(new InstallmentAmountTouchListener(this));

		ReminderUtils.setFontTypeBold(this, titleLabel);
		StringUtil.setFontType(this, okLabel);
		StringUtil.setFontType(this, startDateNameLabel);
		StringUtil.setFontType(this, startDateLabel);
		StringUtil.setFontType(this, endDateNameLabel);
		StringUtil.setFontType(this, endDateLabel);
		StringUtil.setFontType(this, monthlyLabel);
		StringUtil.setFontType(this, oriMoneyLabel);
		StringUtil.setFontType(this, oriMoneyInput);
		StringUtil.setFontType(this, moneyLabel);
		StringUtil.setFontType(this, moneyInput);

		// Color.parseColor throws IllegalArgumentException on a malformed colour string, and
		// nothing in this block catches it.
		AppSettings.getInstance();	int topBgColor      = Color.parseColor(AppSettings.topBgColor);
		AppSettings.getInstance();	int topFontColor    = Color.parseColor(AppSettings.topFontColor);
		AppSettings.getInstance();	int bgColor         = Color.parseColor(AppSettings.bgColor);
		AppSettings.getInstance();	int fontColor       = Color.parseColor(AppSettings.fontColor);
		AppSettings.getInstance();	int pointColor      = Color.parseColor(AppSettings.pointColor);
		AppSettings.getInstance();	int lineColor       = Color.parseColor(AppSettings.lineColor);
		AppSettings.getInstance();	int lineTitleColor  = Color.parseColor(AppSettings.titleLineColor);
		AppSettings.getInstance();	int statusBarFontColor = AppSettings.statusBarFontColor;
		AppSettings.getInstance();	int topBgIcon       = AppSettings.topBgIcon;
		AppSettings.getInstance();	int bgIcon          = AppSettings.bgIcon;
		AppSettings.getInstance();	String btnType      = AppSettings.btnType;
		AppSettings.getInstance();	String btnColor     = AppSettings.btnColor;

		try {
			// The icon backgrounds are tinted with the top bar colour. If a background is not a
			// GradientDrawable, the cast fails and the icon keeps its own colour.
			GradientDrawable drawable = (GradientDrawable) oriMoneyIcon.getBackground();
			drawable.setColor(topBgColor);
		}
		catch(Exception e1) {}

		try {
			GradientDrawable drawable = (GradientDrawable) moneyIcon.getBackground();
			drawable.setColor(topBgColor);
		}
		catch(Exception e1) {}
	}
}
