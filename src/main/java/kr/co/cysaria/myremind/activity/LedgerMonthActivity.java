/*
 * Lists the ledger entries for one day, a month, or a date range, grouped under date header rows
 * in a PinnedSectionListView, with income and expense totals above the list. Intent extras set the
 * period. Without currentDate, the given startDate and endDate are used. In month mode,
 * StringUtil.getSelectDate derives the range from currentDate and standardDay. Otherwise only
 * currentDate sets the title. loadLedgerRows queries RemindDao, sums the amounts, and rebuilds
 * ledgerRows. The adapter reports row taps through messageHandler, which opens
 * LedgerDetailEditActivity with request code 100. That result, and request code 200 which sets
 * keyword, both run loadLedgerRows again. Colors, icons, the character and the sticker come from
 * AppSettings.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.listeners.LedgerMonthCloseListener;
import app.listeners.LedgerFilterPopupListener;
import app.listeners.BaseActivity;
import app.ledger.adapter.LedgerMonthAdapter;
import app.model.PhotoGroup;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.StringUtil;
import app.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;
import kr.co.cysaria.myremind.util.PinnedSectionListView;

public class LedgerMonthActivity extends BaseActivity {

	/**
	 * A flat list of header rows (itemType 0, only data20 set) mixed with entry rows (itemType 1).
	 * The adapter holds this same list, and messageHandler indexes into it by adapter position.
	 */
	public ArrayList<PhotoGroup> ledgerRows = new ArrayList<>();
	public RemindDao ledgerRepository;

	public LedgerMonthAdapter ledgerAdapter;
	public PopupWindow popup;

	public MyRemindApplication application;

	public ImageView  backImage, stickerImage, dotImage, characterImage, photoImage;
	public PinnedSectionListView ledgerList;

	public TextView emptyText;
	public LinearLayout emptyLayout, rangeLayout, titleLayout, stickerLayout, totalLayout;
	public RelativeLayout backLayout, headLayout, titleRelative, rangeRelative, rangeLayoutMore;
	public LinearLayout rootLayout;
	public TextView  titleText, rangeText, inTotalText, outTotalText;
	public ImageView moreImage;

	public int headerIconType = 0;
	public String currentDate = "";
	/**
	 * Date of the previous entry while rows are grouped. A new header is added whenever an entry's
	 * data20 differs from it.
	 */
	public String lastDate = "";
	/**
	 * A value of 0 also makes the adapter's last constructor argument true.
	 */
	public int ledgerIdx = 0;
	public boolean monthMode = false;

	public int standardDay = 0;
	public String startDate = "", endDate = "";
	/**
	 * ledgerFilter and keyword start empty and are passed unchanged to every query. keyword
	 * changes only through the request code 200 result.
	 */
	public String ledgerFilter = "";
	public String keyword = "";

	public int dateNotiType = 0;
	public String language = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ledger_month);

		// 변수 초기화
		application = ((MyRemindApplication) this.getApplication());
		Intent intent = getIntent();
		currentDate = intent.getStringExtra("currentDate");
		ledgerIdx = intent.getIntExtra("ledgerIdx", 0);
		monthMode = intent.getBooleanExtra("month", false);

		standardDay = intent.getIntExtra("standardDay", 0);
		// In month mode these extras are overwritten by the range derived from currentDate.
		startDate = intent.getStringExtra("startDate");
		endDate = intent.getStringExtra("endDate");

		backLayout = findViewById(R.id.rl_back);
		titleText = findViewById(R.id.tv_title);
		headLayout = findViewById(R.id.rl_head);
		rootLayout = findViewById(R.id.ll_root);
		stickerImage = findViewById(R.id.iv_sticker);
		dotImage = findViewById(R.id.iv_dot);
		characterImage = findViewById(R.id.iv_character);
		photoImage = findViewById(R.id.iv_my_photo);
		titleLayout = findViewById(R.id.ll_title);
		stickerLayout = findViewById(R.id.ll_sticker);
		backImage = findViewById(R.id.iv_back);
		emptyText = findViewById(R.id.tv_empty);
		emptyLayout = findViewById(R.id.ll_empty);
		ledgerList = findViewById(R.id.lv_info);
		titleRelative = findViewById(R.id.rl_title);
		rangeRelative = findViewById(R.id.rl_title_range);
		rangeLayout = findViewById(R.id.ll_title_range);
		rangeText = findViewById(R.id.tv_title_range);
		totalLayout = findViewById(R.id.ll_total);
		inTotalText = findViewById(R.id.tv_in_total);
		outTotalText = findViewById(R.id.tv_out_total);
		rangeLayoutMore = findViewById(R.id.rl_more);
		moreImage = findViewById(R.id.iv_more);

		ledgerList.initShadow(false);

		ledgerRepository = new RemindDao(this);

		ReminderUtils.paymentCheck(this);

		int topBgColor = Color.parseColor(AppSettings.getInstance().topBgColor);
		int topFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor = Color.parseColor(AppSettings.getInstance().fontColor);
		int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);

		int sdkVersion = 0;
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;

		headerIconType = AppSettings.getInstance().topBgIcon;

		String charType = AppSettings.getInstance().charType;
		String stickerType = AppSettings.getInstance().stickerType;
		dateNotiType = AppSettings.getInstance().dateNotiType;

		headLayout.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);

		// The background may not be a GradientDrawable. The cast exception is swallowed and the
		// drawable keeps its own color.
		try {
			((GradientDrawable) stickerLayout.getBackground()).setColor(bgColor);
		} catch (Exception e) {}

		try {
			((GradientDrawable) titleLayout.getBackground()).setColor(titleLineColor);
		} catch (Exception e) {}

		try {
			((GradientDrawable) rangeLayout.getBackground()).setColor(titleLineColor);
		} catch (Exception e) {}

		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontTypeBold(this, rangeText);
		ReminderUtils.setFontType(this, emptyText);
		ReminderUtils.setFontType(this, inTotalText);
		ReminderUtils.setFontType(this, outTotalText);

		titleText.setTextColor(topFontColor);
		rangeText.setTextColor(topFontColor);
		emptyText.setTextColor(fontColor);
		inTotalText.setTextColor(fontColor);
		outTotalText.setTextColor(fontColor);

		// 상단 테마
		try
		{
			// 안드로이드 버전
			sdkVersion = Build.VERSION.SDK_INT;
			// 상태바 배경색
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);

			// API 30 and later use WindowInsetsController, while older versions use
			// setSystemUiVisibility. statusBarFontColor 1 sets APPEARANCE_LIGHT_STATUS_BARS (dark
			// icons); any other value clears only that bit through the mask.
			if(sdkVersion >= 30) {
				WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
				// 상태바 전경색
				if(statusBarFontColor == 1) {
					windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				} else {
					windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			} else {
				// 상태바 전경색
				if(statusBarFontColor == 1) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					// Passing 0 clears every system UI flag on the decor view, not just the light
					// status bar flag.
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		} catch (Exception e) {
		}

		// 헤더 아이콘
		if(headerIconType == 0) {
			backImage.setImageResource(R.drawable.back_w);
			moreImage.setImageResource(R.drawable.more_w);
		} else {
			backImage.setImageResource(R.drawable.back);
			moreImage.setImageResource(R.drawable.more);
		}

		// 캐릭터
		if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("C")) {
			photoImage.setVisibility(View.GONE);
			characterImage.setImageResource(StringUtil.getCharImage(AppSettings.getInstance().charName));
		} else if(ReminderUtils.nvl(AppSettings.getInstance().charType).equals("P")) {
			characterImage.setVisibility(View.GONE);

			RequestManager glideRequest = Glide.with(this);
			// Loaded at 300x300 with dontTransform, so Glide applies no transformation to the
			// picture.
			LogUtil.loadImage(LogUtil.newBuilder("file://"), AppSettings.getInstance().charName, glideRequest)
					.apply(((RequestOptions) LogUtil.newRequestOptions()).override(300, 300).dontTransform()).into(photoImage);
		} else {
			photoImage.setVisibility(View.GONE);
			characterImage.setVisibility(View.GONE);
		}
		// 스티커
		if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")) {
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		} else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")) {
			stickerImage.setVisibility(View.GONE);
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		} else {
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}

		// The first locale's language is passed to every date formatter below.
		language = getResources().getConfiguration().getLocales().get(0).getLanguage();

		// With no currentDate, the title comes from the startDate and endDate extras. standardDay
		// above 1 shows "start~end" in the range header; otherwise only startDate is shown.
		if(ReminderUtils.nvl(currentDate).equals("")) {
			if(standardDay > 1) {
				rangeRelative.setVisibility(View.VISIBLE);
				titleRelative.setVisibility(View.GONE);
				// These locals shadow the fields, so this.startDate and this.endDate are used to
				// read the stored dates.
				String startDate = StringUtil.getTitleDateShortFormat(this, language, this.startDate, dateNotiType);
				String endDate = StringUtil.getTitleDateShortFormat(this, language, this.endDate, dateNotiType);
				rangeText.setText(startDate + "~" + endDate);
			} else {
				rangeRelative.setVisibility(View.GONE);
				titleRelative.setVisibility(View.VISIBLE);
				String title = StringUtil.getTitleDateShortFormat(this, language, this.startDate, dateNotiType);
				titleText.setText(title);
			}
		} else {
			if (monthMode == true) {
				// Month mode replaces the startDate and endDate fields, so loadLedgerRows queries
				// the derived range rather than the extras.
				HashMap<String, String> dateData = StringUtil.getSelectDate(currentDate, standardDay);
				startDate = dateData.get("startDate");
				endDate = dateData.get("endDate");

				if(standardDay > 1) {
					rangeRelative.setVisibility(View.VISIBLE);
					titleRelative.setVisibility(View.GONE);
					String startDate = StringUtil.getTitleDateShortFormat(this, language, this.startDate, dateNotiType);
					String endDate = StringUtil.getTitleDateShortFormat(this, language, this.endDate, dateNotiType);
					rangeText.setText(startDate + "~" + endDate);
				} else {
					rangeRelative.setVisibility(View.GONE);
					titleRelative.setVisibility(View.VISIBLE);
					String title = StringUtil.getTitleDateShortFormat(this, language, currentDate, dateNotiType);
					titleText.setText(title);
				}
			} else {
				// Day mode uses the full title format. startDate and endDate stay as the extras
				// gave them.
				rangeRelative.setVisibility(View.GONE);
				titleRelative.setVisibility(View.VISIBLE);
				String title = StringUtil.getTitleDateFormat(this, language, currentDate, 0, dateNotiType);
				titleText.setText(title);
			}
		}

		// 리스트
		ledgerAdapter = new LedgerMonthAdapter(LedgerMonthActivity.this, ledgerRows, messageHandler, (ledgerIdx == 0 ? true : false));
		ledgerList.setAdapter(ledgerAdapter);

		loadLedgerRows();

		// 이벤트
		backLayout.setOnClickListener(new LedgerMonthCloseListener(LedgerMonthActivity.this));
		rangeLayoutMore.setOnClickListener(new LedgerFilterPopupListener(LedgerMonthActivity.this));
	}

	// 가계부 리스트 조회
	public final void loadLedgerRows() {
		// Cleared in place because the adapter holds this same list object.
		ledgerRows.clear();

		ArrayList<PhotoGroup> arrList = ledgerRepository.getLedgerDetailList(startDate, endDate, currentDate, ledgerIdx, true, ledgerFilter, keyword);
		double inTotal = 0.0, outTotal = 0.0;

		if(arrList.size() > 0) {
			totalLayout.setVisibility(View.VISIBLE);

			// data23 decides which total an entry joins, and data9 is its amount. Blank amounts
			// are skipped. Example: IN 1000 and 2500.5 with OUT 300 gives inTotal 3500.5 and
			// outTotal 300.0.
			for (int i=0; i<arrList.size(); i++) {
				if (ReminderUtils.nvl(arrList.get(i).data23).equals("IN")) {
					if (!ReminderUtils.nvl(arrList.get(i).data9).equals("")) {
						inTotal = inTotal + Double.parseDouble(arrList.get(i).data9);
					}
				} else if (ReminderUtils.nvl(arrList.get(i).data23).equals("OUT")) {
					if (!ReminderUtils.nvl(arrList.get(i).data9).equals("")) {
						outTotal = outTotal + Double.parseDouble(arrList.get(i).data9);
					}
				}
			}

			try {
				// "#.##" keeps at most two decimals and drops trailing zeros: 3500.5 becomes
				// "3500.5" and 300.0 becomes "300" before toMoneyFormat is applied.
				DecimalFormat myFormatter = new DecimalFormat("#.##");
				String inTotalFormat = myFormatter.format(inTotal);
				String outTotalFormat = myFormatter.format(outTotal);

				inTotalText.setText(getResources().getString(R.string.ledger_in_total) + " " + StringUtil.toMoneyFormat(inTotalFormat));
				outTotalText.setText(getResources().getString(R.string.ledger_out_total) + " " + StringUtil.toMoneyFormat(outTotalFormat));
				totalLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {}
		} else {
			totalLayout.setVisibility(View.GONE);
		}

		// Only consecutive entries share a header. Dates A, A, B give header A, A1, A2, header B,
		// B1. A date that comes back after a different one gets a second header.
		for(int i=0; i<arrList.size(); i++) {
			// The first entry always gets a header, because lastDate still holds the previous
			// load's value.
			if(i == 0) {
				lastDate = arrList.get(i).data20;

				PhotoGroup stickerInfoGroup = new PhotoGroup();
				stickerInfoGroup.itemType = 0;
				stickerInfoGroup.data20 = lastDate;
				ledgerRows.add(stickerInfoGroup);

				arrList.get(i).itemType = 1;
				ledgerRows.add(arrList.get(i));
			} else {
				if(!ReminderUtils.nvl(lastDate).equals(arrList.get(i).data20)) {
					lastDate = arrList.get(i).data20;

					PhotoGroup stickerInfoGroup = new PhotoGroup();
					stickerInfoGroup.itemType = 0;
					stickerInfoGroup.data20 = lastDate;
					ledgerRows.add(stickerInfoGroup);

					arrList.get(i).itemType = 1;
					ledgerRows.add(arrList.get(i));
				} else {
					arrList.get(i).itemType = 1;
					ledgerRows.add(arrList.get(i));
				}
			}
		}

		ledgerAdapter.setMultiItemArr(ledgerRows);
		ledgerAdapter.notifyDataSetChanged();

		// ledgerRows is empty exactly when the query returned no entries, since each entry is
		// added with at most one header.
		if(ledgerRows.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			ledgerList.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			ledgerList.setVisibility(View.VISIBLE);
		}
	}

	public Handler messageHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message inputMessage) {
			// Messages with code 2051 from the adapter carry the tapped row's position in arg1.
			if (inputMessage.what == 2051) {
				int position = inputMessage.arg1;

				if(ledgerRows.get(position) != null) {
					int idx = 0;

					try {
						// data3 is read as the ledger index for the edit screen. A missing or
						// non-numeric value becomes 0.
						idx = Integer.parseInt(ledgerRows.get(position).data3);
					} catch (Exception e) {
						idx = 0;
					}

					Intent intent = new Intent(LedgerMonthActivity.this, LedgerDetailEditActivity.class);
					// CLEAR_TOP with SINGLE_TOP reuses an existing LedgerDetailEditActivity on the
					// back stack instead of stacking another.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("currentDate", currentDate);
					intent.putExtra("ledgerIdx", idx);
					intent.putExtra("ledgerName", ReminderUtils.nvl(ledgerRows.get(position).data4));
					intent.putExtra("idx", ledgerRows.get(position).idx);
					// Request code 100 is handled in onActivityResult, which reloads the list on
					// RESULT_OK.
					startActivityForResult(intent, 100);
				}
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs the payment check again on every resume, not only at creation.
		ReminderUtils.paymentCheck(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 100:
					// After an edit the list is reloaded, and two flags are raised on the
					// application object for other screens to act on.
					loadLedgerRows();

					if(application != null) {
						application.isLedgerMonthUpdate = true;
						application.isLedgerBalanceReload = true;
					}

					break;
				case 200:
					// nvl turns a missing keyword into "", and the reload then queries with that
					// keyword.
					keyword = ReminderUtils.nvl(data.getStringExtra("keyword"));
					loadLedgerRows();
					break;
			}
		}
	}
}
