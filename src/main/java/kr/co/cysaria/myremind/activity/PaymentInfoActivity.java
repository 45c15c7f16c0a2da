/*
 * Shows the user's payment order ids on a screen themed from the app's shared settings. On
 * creation it looks up the views and reads the current order id from the private "orderInfo"
 * preferences. It joins that id with the order ids stored through RemindDao into one
 * newline-separated text. It then applies colors, status-bar icon brightness, fonts, the back icon
 * and the sticker or dot image from the AppSettings singleton, and wires the back area to a close
 * listener. All of the work happens once, in onCreate.
 */
package kr.co.cysaria.myremind.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.PaymentInfoCloseListener;
import app.model.PhotoItem;
import app.util.AppSettings;
import app.util.RemindDao;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;

import kr.co.cysaria.myremind.R;

public class PaymentInfoActivity extends BaseActivity {
	public RemindDao orderHelper;
	public RelativeLayout headLayout, backLayout;
	public ImageView stickerImage, backImage, dotImage;
	public LinearLayout stickerLayout, rootLayout, titleLayout;
	public TextView titleText, orderIdText, orderTitleText;		
	/**
	 * Replaced in onCreate by the list RemindDao returns; each item's data4 holds an order id to
	 * display.
	 */
	public ArrayList<PhotoItem> orderInfoList = new ArrayList<PhotoItem>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_info);
		
		backLayout 			= (RelativeLayout) findViewById(R.id.rl_back);;
		orderIdText			= (TextView) findViewById(R.id.tv_order_id);
		orderTitleText		= (TextView) findViewById(R.id.tv_order_title);
		titleText         	= (TextView) findViewById(R.id.tv_title);		
		headLayout 			= (RelativeLayout) findViewById(R.id.rl_head);
		findViewById(R.id.iv_character);
		stickerImage 		= (ImageView) findViewById(R.id.iv_sticker);
		rootLayout   		= (LinearLayout) findViewById(R.id.ll_root);
		stickerLayout 		= (LinearLayout) findViewById(R.id.ll_sticker);
		titleLayout 		= (LinearLayout) findViewById(R.id.ll_title);
	    backImage 			= (ImageView) findViewById(R.id.iv_back);
	    findViewById(R.id.iv_my_photo);	
	    dotImage 			= (ImageView) findViewById(R.id.iv_dot);	    
	    
	    // The current order id comes from preferences, apart from the stored order rows read
	    // below; a missing key yields an empty string.
	    SharedPreferences pref = getSharedPreferences("orderInfo", MODE_PRIVATE);
	    String orderId = pref.getString("orderId", "");
	    pref.getString("purchaseToken", "");
	    
	    // a free order has no order id to show
	    if(ReminderUtils.nvl(orderId).equals("FREE")) {
	    	// Once blanked, the loop below compares against the empty string, so stored rows whose
	    	// data4 reads "FREE" are listed.
	    	orderId = "";
	    }
	    // The preference id always comes first and is followed by a newline even when empty, so a
	    // free order leaves a blank first line.
	    String orderIdListText = orderId + "\n";
	    orderHelper = new RemindDao(this);
	    orderInfoList = orderHelper.getPaymentOrderInfo();
	    Log.d("myLog", "-count->" + orderInfoList.size());
	    // Appends each stored id that differs from the preference id, so the current order is not
	    // listed twice. For example, preference id "A" with rows "A" and "B" gives "A\nB\n". Ids
	    // repeated among the other rows are each appended again.
	    for(int i = 0; i < orderInfoList.size(); i++) {
	    	if(!ReminderUtils.nvl(orderInfoList.get(i).data4).equals(orderId)) {
	    		orderIdListText += orderInfoList.get(i).data4 + "\n";
	    	}
	    }
	    orderIdText.setText(ReminderUtils.nvl(orderIdListText));
	    
	    backLayout.setOnClickListener(new PaymentInfoCloseListener(this));

	    //  ---------------------------------------------------------------------------------------------------
	    //  설정값 적용하기 
	    //  ---------------------------------------------------------------------------------------------------
	    int topBgColor      = Color.parseColor(AppSettings.getInstance().topBgColor);
	    // Color.parseColor throws IllegalArgumentException on a malformed string, and none of
	    // these parses is inside a try, so a bad color setting aborts onCreate.
	    int topFontColor    = Color.parseColor(AppSettings.getInstance().topFontColor);
	    int bgColor         = Color.parseColor(AppSettings.getInstance().bgColor);
	    int fontColor       = Color.parseColor(AppSettings.getInstance().fontColor);
	    Color.parseColor(AppSettings.getInstance().pointColor);
	    Color.parseColor(AppSettings.getInstance().lineColor);
	    int titleLineColor  = Color.parseColor(AppSettings.getInstance().titleLineColor);
	    int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
	    int topBgIcon = AppSettings.getInstance().topBgIcon;
	    AppSettings.getInstance();
	    
	    // ---------------------------------------------------------------------------------------------------
	    // statusBarFontColor 조정
	    // 상태바 변경 ( 밝기 조정 )
	    // ---------------------------------------------------------------------------------------------------		    
	    try {
	        // The status bar takes the header color. On API 30 and above, the light-status-bar bit
	        // is set or cleared through WindowInsetsController, with that bit as the mask. Older
	        // levels use the decor view's system UI flags. A statusBarFontColor of 1 gives dark
	        // icons; any other value gives light ones. Exceptions are swallowed so the remaining
	        // styling still runs.
	        int sdk_int = Build.VERSION.SDK_INT;
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColor);
			if(sdk_int >= 30) {
				WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
				if (statusBarFontColor == 1) {
	                insetsController.setSystemBarsAppearance(
	                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS , 
	                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	            } else {
	            	insetsController.setSystemBarsAppearance(
	            			0 , 
	            			WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	            }
			} else if (statusBarFontColor == 1) {
	            // Light 라는 뜻, 검은색의 Status Mobile Data & WiFi 아이콘 제어
	            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	        } else {
	            // Dark 라는 뜻, 흰색의 Status Mobile Data & WiFi 아이콘 제어
	            getWindow().getDecorView().setSystemUiVisibility(0);
	        }
        } catch (Exception e) {
        }
        
        headLayout.setBackgroundColor(topBgColor);
        rootLayout.setBackgroundColor(bgColor);

        // sticker background 적용
        try {
	        // The cast works only when the background is a GradientDrawable, such as an inflated
	        // shape; otherwise the ClassCastException is caught and the inflated background stays.
	        GradientDrawable gradientDrawable = (GradientDrawable) stickerLayout.getBackground();
	        gradientDrawable.setColor(bgColor);
        } catch(Exception e) {}
        try {
	        GradientDrawable gradientDrawable = (GradientDrawable) titleLayout.getBackground();
	        gradientDrawable.setColor(titleLineColor);
        } catch(Exception e) {}

        // 폰트 설정
		ReminderUtils.setFontTypeBold(this, titleText);
		ReminderUtils.setFontTypeBold(this, orderTitleText);
		StringUtil.setFontType(this, orderIdText);
			    
	    // font 폰트 칼라
	    titleText.setTextColor(topFontColor);
	    orderTitleText.setTextColor(fontColor);
	    orderIdText.setTextColor(fontColor);
	    
        // A topBgIcon of 0 selects back_w; any other value selects back.
        if (topBgIcon == 0) {
        	backImage.setImageResource(R.drawable.back_w);
        } else {
        	backImage.setImageResource(R.drawable.back);
        }
        
        // Type "S" shows the sticker from stickerName and hides the dot. "D" shows the dot image
        // and hides the sticker. Any other type hides both.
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
	}
	/**
	 * Only calls through to BaseActivity; the order list is not rebuilt when the screen resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();		
	}
}
