/*
 * Builds the ledger settings screen, seeding default data the first time and then painting the
 * screen from the stored setting and the current theme. When the DAO returns no ledger setting
 * row, onCreate stores a setting record plus four income, six expense and five payment categories,
 * then reads the setting back. It then reads theme colors and icon modes from AppSettings to style
 * the status bar, header, rows and icons, and picks a sticker or dot decoration. The setting's
 * data3, data4 and data5 drive the two toggle images and the standard-value text. Clicks go to
 * listener classes built with this activity, and the views, db and ledgerSetting are public fields
 * reachable through that reference.
 */
package kr.co.cysaria.myremind.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.LedgerPushToggleClickListener;
import app.listeners.LedgerPushToggleListener;
import app.listeners.LedgerSettingCloseListener;
import app.listeners.LedgerStandardValueClickListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;
import app.util.LogUtil;

import java.util.ArrayList;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * 설정
 */
public class LedgerSettingActivity extends BaseActivity
{
	public LinearLayout rootLayout;
	public RelativeLayout headRow;
	public ImageView backImage;
	public TextView titleText;
	public RelativeLayout backRow;

	public TextView autoText;
	public RelativeLayout autoRow;
	public ImageView autoImage;
	public LinearLayout autoLine;

	public TextView initText;
	public TextView standardText;
	public TextView standardValueText;
	public RelativeLayout initRow;
	public ImageView initImage;
	public LinearLayout initLine;

	public LinearLayout standardValueLayout;
	public ImageView standardValueImage;
	
	public RemindDao db;
	/**
	 * Starts as an empty item so the field is never null before onCreate; onCreate replaces it
	 * with the row from db.getLedgerSetting().
	 */
	public PhotoItem ledgerSetting = new PhotoItem();

	public LinearLayout titleLayout;
	public LinearLayout stickerLayout;
	public ImageView dotImage;
	public ImageView stickerImage;

	/**
	 * Icon mode for the header: 0 selects the white "_w" back arrow, any other value the dark one.
	 */
	public int topBgIcon = 0;
	/**
	 * Icon mode for the body rows: 0 selects the white "_w" drawables, any other value the dark
	 * ones.
	 */
	public int bgIcon = 0;

	public LedgerSettingActivity()
	{
		new ArrayList<PhotoItem>();
		new Handler(Looper.getMainLooper());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ledger_setting);
		
		MyRemindApplication appInfo		= (MyRemindApplication)getApplication();
		
		backRow		= (RelativeLayout)this.findViewById(R.id.rl_back);

		LinearLayout autoLayout		= (LinearLayout)this.findViewById(R.id.ll_auto);
		autoText		= (TextView)this.findViewById(R.id.tv_auto);
		autoRow		= (RelativeLayout)this.findViewById(R.id.rl_auto);
		autoImage	= (ImageView)this.findViewById(R.id.iv_auto);

		titleText		= (TextView)this.findViewById(R.id.tv_title);
		headRow		= (RelativeLayout)this.findViewById(R.id.rl_head);

		rootLayout		= (LinearLayout)this.findViewById(R.id.ll_root);

		stickerImage	= (ImageView)this.findViewById(R.id.iv_sticker);
		dotImage		= (ImageView)this.findViewById(R.id.iv_dot);

		ImageView characterImage	= (ImageView)this.findViewById(R.id.iv_character);
		ImageView myPhotoImage	= (ImageView)this.findViewById(R.id.iv_my_photo);

		titleLayout	= (LinearLayout)this.findViewById(R.id.ll_title);
		stickerLayout	= (LinearLayout)this.findViewById(R.id.ll_sticker);
		backImage		= (ImageView)this.findViewById(R.id.iv_back);
		autoLine		= (LinearLayout)this.findViewById(R.id.ll_auto_line);

		LinearLayout initLayout		= (LinearLayout)this.findViewById(R.id.ll_init);
		initText		= (TextView)this.findViewById(R.id.tv_init);
		initRow		= (RelativeLayout)this.findViewById(R.id.rl_init);
		initImage	= (ImageView)this.findViewById(R.id.iv_init);

		LinearLayout standardLayout		= (LinearLayout)this.findViewById(R.id.ll_standard);
		standardText		= (TextView)this.findViewById(R.id.tv_standard);
		standardValueText		= (TextView)this.findViewById(R.id.tv_standard_value);
		initLine		= (LinearLayout)this.findViewById(R.id.ll_init_line);

		standardValueLayout		= (LinearLayout)this.findViewById(R.id.ll_standard_value);
		standardValueImage	= (ImageView)this.findViewById(R.id.iv_standard_value);

		/************************************************************************************************
		 *                                                                                               
		 * default 설정                                                      
		 *                                                                                              
		 ************************************************************************************************/
		db = new RemindDao(LedgerSettingActivity.this);

		// A null result is treated as first use and triggers the seeding block below.
		ledgerSetting =  db.getLedgerSetting();
		
		if (ledgerSetting == null) 
		{
			ledgerSetting = new PhotoItem();
			// data1 and data2 mark this record as the ledger setting. data3 "Y" makes the first
			// toggle show as on below. The empty data4 leaves the second toggle off, and the empty
			// data5 makes the standard value display as "1".
			ledgerSetting.data1 = "LEDGER_SETTING";
			ledgerSetting.data2 = "LEDGER_SETTING_INFO";
			ledgerSetting.data3 = "Y" ;
			ledgerSetting.data4 = "" ;
			ledgerSetting.data5 = "";
			ledgerSetting.data6 = "";
			ledgerSetting.data7 = "";
			ledgerSetting.data8 = "";
			ledgerSetting.data9 = "";
			ledgerSetting.data10 = "";
			ledgerSetting.data11 = "";
			ledgerSetting.data12 = "";
			ledgerSetting.data13 = "";
			ledgerSetting.data14 = "";
			ledgerSetting.data15 = "";
			ledgerSetting.data16 = "";
			ledgerSetting.data17 = "";
			ledgerSetting.data18 = "" ;
			ledgerSetting.data19 = "" ;
			ledgerSetting.data20 = "";
			ledgerSetting.data21 = "";
			ledgerSetting.data22 = "";
			ledgerSetting.data23 = "";
			ledgerSetting.data24 = "";
			ledgerSetting.data25 = "";
			ledgerSetting.data26 = "";
			ledgerSetting.data27 = "";
			ledgerSetting.data28 = "";
			ledgerSetting.data29 = "";
			ledgerSetting.data30 = "";

			// 저장 후 다음 항목을 받아 채운다 (ledgerSetting 은 설정 항목으로 남는다)
			PhotoItem item = LogUtil.saveAndNewItem(db, ledgerSetting);

			/**
			 * 기본 수입 리스트
			 */

			//수입 1
			item.data1 = "INOUT_CATEGORY";
			// The seed records after this one reuse whatever object saveAndNewItem returns, so
			// data8 and later fields, which none of these blocks assign, carry whatever that
			// object already holds.
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.in_item1);	   // 수입항목1
			// data4 is the display order inside a group: 1 to 4 for income here, restarting at 1
			// for expenses and payments.
			item.data4 = "1";
			item.data5 = StringUtil.dtCurrent();		// 일자
			// data6 "IN" marks the income group; the expense records below use "OUT" and the
			// payment records "NONE" or "".
			item.data6 = "IN";
			item.data7 = "I12";
			// The label read from resources is passed through setSinglequoteReplace_String and
			// written back to data3. This must come after data3 is set and before the save call,
			// or the raw label is stored.
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			// Reassigning item is what lets the next block fill a separate object rather than the
			// one just saved.
			item = LogUtil.saveAndNewItem(db, item);

			//수입 2
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.in_item2);	   // 수입항목2
			item.data4 = "2";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "IN";
			item.data7 = "I7";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			//수입 3
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.in_item3);	   // 수입항목3
			item.data4 = "3";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "IN";
			item.data7 = "I2";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			//수입 4
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.in_item4);	   // 수입항목4
			item.data4 = "4";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "IN";
			item.data7 = "I6";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			/**
			 * 기본 지출 리스트
			 */

			//지출 1
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item1);	   // 지출항목1
			item.data4 = "1";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			// Expense categories use the same record type as income and differ only in data6 "OUT"
			// and their own order and data7 codes.
			item.data7 = "I50";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			//지출 2
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item2);	   // 지출항목2
			item.data4 = "2";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			item.data7 = "I62";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			//지출 3
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item3);	   // 지출항목3
			item.data4 = "3";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			item.data7 = "I60";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			//지출 4
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item4);	   // 지출항목4
			item.data4 = "4";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			item.data7 = "I34";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);
			
			//지출 5
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item5);	   // 지출항목5
			item.data4 = "5";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			item.data7 = "I52";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);
			
			//지출 6
			item.data1 = "INOUT_CATEGORY";
			item.data2 = "INOUT_INFO";
			item.data3 = getResources().getString(R.string.out_item6);	   // 지출항목6
			item.data4 = "6";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "OUT";
			item.data7 = "I6";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);
			
			//결제수단

			item.data1 = "PAY_CATEGORY";
			item.data2 = "PAY_INFO";
			// The payment list starts with pay_item5 at order 1 with data6 "NONE". pay_item1 to
			// pay_item4 follow at orders 2 to 5 with an empty data6.
			item.data3 = getResources().getString(R.string.pay_item5);	   // 결제항목5
			item.data4 = "1";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "NONE";
			item.data7 = "I17";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			item.data1 = "PAY_CATEGORY";
			item.data2 = "PAY_INFO";
			item.data3 = getResources().getString(R.string.pay_item1);	   // 결제항목1
			item.data4 = "2";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "";
			item.data7 = "I5";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			item.data1 = "PAY_CATEGORY";
			item.data2 = "PAY_INFO";
			item.data3 = getResources().getString(R.string.pay_item2);	   // 결제항목2
			item.data4 = "3";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "";
			item.data7 = "I4";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			item.data1 = "PAY_CATEGORY";
			item.data2 = "PAY_INFO";
			item.data3 = getResources().getString(R.string.pay_item3);	   // 결제항목3
			item.data4 = "4";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "";
			item.data7 = "I13";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			item = LogUtil.saveAndNewItem(db, item);

			item.data1 = "PAY_CATEGORY";
			item.data2 = "PAY_INFO";
			item.data3 = getResources().getString(R.string.pay_item4);	   // 결제항목4
			item.data4 = "5";
			item.data5 = StringUtil.dtCurrent();		// 일자
			item.data6 = "";
			item.data7 = "I3";
			item.data3 = StringUtil.setSinglequoteReplace_String(item.data3);
			// The final record is written with db.setMultiInfo4 directly rather than
			// saveAndNewItem, since no further item is filled after it.
			db.setMultiInfo4(item);
			// Re-reading makes the rest of onCreate work on the stored row rather than the
			// in-memory object built above.
			ledgerSetting =  db.getLedgerSetting();

		}
		
		
		/************************************************************************************************
		 *                                                                                               
		 * 테마 색 불러오기
		 *
		 ************************************************************************************************/
		
		int topBgColor	=  Color.parseColor(AppSettings.getInstance().topBgColor);
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse. These
		// calls sit outside any try, so each theme color string must be in a form it accepts, such
		// as "#RRGGBB".
		int topFontColor	=  Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColor	=  Color.parseColor(AppSettings.getInstance().bgColor);
		int fontColor	=  Color.parseColor(AppSettings.getInstance().fontColor);
		Color.parseColor(AppSettings.getInstance().pointColor);
		int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
		int titleLineColor	=  Color.parseColor(AppSettings.getInstance().titleLineColor);

		//상태바 폰트 색
		int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;

		topBgIcon = AppSettings.getInstance().topBgIcon;
		bgIcon = AppSettings.getInstance().bgIcon;

		//상태바 위의 텍스트를 변경 한다.
		try{

			// The SDK level decides which of the two status-bar icon APIs is used below.
			int version = android.os.Build.VERSION.SDK_INT;
			Window window = this.getWindow();

			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
			// Any exception in this block is swallowed, leaving the default status bar look.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);			// 상단 상태바 색 설정

			//안드로이드 11이상버전인지 체크
			if (version >= Build.VERSION_CODES.R) {
				// On Android 11 and later the status-bar icon shade is set through
				// WindowInsetsController.
				WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
				// statusBarFontColor 1 sets APPEARANCE_LIGHT_STATUS_BARS, which draws dark
				// status-bar icons for a light top color. Any other value gives light icons.
				if(statusBarFontColor == 1){
					wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}else{
					// A value of 0 with that mask clears only the light-status-bar bit.
					wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}

			}else{

				if(statusBarFontColor == 1){
					// Before Android 11 the older setSystemUiVisibility flag does the same job.
					// Passing 0 in the else branch clears every system UI flag, not just this one.
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}else{
					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}

		}catch (Exception e){

		}

		headRow.setBackgroundColor(topBgColor);
		rootLayout.setBackgroundColor(bgColor);

		try
		{
			// The cast only succeeds when the layout's background is a GradientDrawable. A
			// ClassCastException or null background is swallowed and the sticker area keeps its
			// color.
			GradientDrawable shape =  (GradientDrawable) stickerLayout.getBackground();
			shape.setColor(bgColor);
		}
		catch (Exception e){}

		try
		{
			// Same pattern for the title layout, which takes the title line color instead of the
			// background color.
			GradientDrawable shape =  (GradientDrawable) titleLayout.getBackground();
			shape.setColor(titleLineColor);
		}
		catch (Exception e){}

		//폰트 셋팅
		ReminderUtils.setFontTypeBold(this, titleText);
		// The title uses the bold font helper; the four row labels use the regular one.
		StringUtil.setFontType(this, this.autoText);
		StringUtil.setFontType(this, this.initText);
		StringUtil.setFontType(this, this.standardText);
		StringUtil.setFontType(this, this.standardValueText);

		titleText.setTextColor(topFontColor);

		autoText.setTextColor(fontColor);
		initText.setTextColor(fontColor);
		standardText.setTextColor(fontColor);
		standardValueText.setTextColor(fontColor);

		/************************************************************************************************
		 *
		 * 아이콘 변경 색
		 *
		 ************************************************************************************************/
//  back
		if(topBgIcon == 0)
			backImage.setImageResource(R.drawable.back_w);
		else
			backImage.setImageResource(R.drawable.back);

		// The "next" arrows chosen here for autoImage and initImage are always replaced by the
		// toggle images set further down. Only standardValueImage keeps this choice.
		if(bgIcon == 0)
		{
			autoImage.setImageResource(R.drawable.next_w);
			initImage.setImageResource(R.drawable.next_w);
			standardValueImage.setImageResource(R.drawable.expand_more_w);
		}
		else
		{
			autoImage.setImageResource(R.drawable.next);
			initImage.setImageResource(R.drawable.next);
			standardValueImage.setImageResource(R.drawable.expand_more);
		}

		// The two divider lines under the auto and init rows take the theme line color.
		autoLine.setBackgroundColor(lineColor);
		initLine.setBackgroundColor(lineColor);

		/************************************************************************************************
		 *
		 * 스티커 설정
		 *
		 ************************************************************************************************/
		if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S"))
		{
			// Sticker type "S" shows the sticker and hides the dot, and "D" below does the
			// reverse. Any other value hides both.
			dotImage.setVisibility(View.GONE);
			stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
		}
		else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D"))
		{
			stickerImage.setVisibility(View.GONE);
			// The dot image is picked by stickerName, the same field the sticker branch uses.
			dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
		}
		else
		{
			dotImage.setVisibility(View.GONE);
			stickerImage.setVisibility(View.GONE);
		}

		// data3 equal to "Y" shows the on image, white when bgIcon is 0 and dark otherwise. Any
		// other value shows push_off whatever the icon mode, so a freshly seeded setting starts
		// on.
		if(ReminderUtils.nvl(ledgerSetting.data3).equals("Y"))
		{
			if(bgIcon == 0)
				autoImage.setImageResource(R.drawable.push_on_w);
			else
				autoImage.setImageResource(R.drawable.push_on);
		}
		else
			autoImage.setImageResource(R.drawable.push_off);

		// data4 drives the init row the same way. A freshly seeded setting holds "" here, so it
		// starts off.
		if(ReminderUtils.nvl(ledgerSetting.data4).equals("Y"))
		{
			if(bgIcon == 0)
				initImage.setImageResource(R.drawable.push_on_w);
			else
				initImage.setImageResource(R.drawable.push_on);
		}
		else
			initImage.setImageResource(R.drawable.push_off);

		// A blank data5 only displays "1"; the default is not written back to the setting.
		if(!ReminderUtils.nvl(ledgerSetting.data5).equals(""))
		{
			standardValueText.setText(ledgerSetting.data5);
		}
		else
		{
			standardValueText.setText("1");
		}

		// Each listener is built with this activity.
		backRow.setOnClickListener(new LedgerSettingCloseListener(this));
		autoRow.setOnClickListener(new LedgerPushToggleListener(this));
		initRow.setOnClickListener(new LedgerPushToggleClickListener(this));
		standardValueLayout.setOnClickListener(new LedgerStandardValueClickListener(this));

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs the payment check on every resume, including the first one right after onCreate.
		ReminderUtils.paymentCheck(this);
	}
}
