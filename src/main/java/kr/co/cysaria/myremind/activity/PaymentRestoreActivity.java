/*
 * Shows a screen for restoring an earlier purchase and starts the billing connection it relies on.
 * onCreate configures the shared BillingHelper with one product id and this activity as its
 * callback, then calls start. It then themes the views from AppSettings and attaches close and
 * restore listeners to the back and restore areas. Of the BillingCallback methods, only
 * onStoreConnection acts: it records a successful connection in storeConnected, and the others
 * have empty bodies. The pause, resume and destroy overrides only call BaseActivity.
 */
package kr.co.cysaria.myremind.activity;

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

import com.android.billingclient.api.SkuDetails;

import app.listeners.BaseActivity;
import app.listeners.PaymentRestoreCloseListener;
import app.listeners.PaymentRestoreListener;
import app.util.AppSettings;
import app.util.BillingCallback;
import app.util.BillingHelper;
import app.util.StringUtil;
import app.util.ReminderUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class PaymentRestoreActivity extends BaseActivity implements BillingCallback {	
	public LinearLayout stickerLayout, rootLayout, titleLayout, restoreLayout, restoreLineLayout;
	public RelativeLayout headLayout, backLayout;
	public ImageView stickerImage, backImage, dotImage, restoreImage;
	public TextView titleText, restoreText, restoreMessageText;
	public static final int defaultCode = 0;
	public BillingHelper billingManager;
	/**
	 * Starts false and turns true only when onStoreConnection reports code 1; nothing in this
	 * class sets it back to false.
	 */
	public boolean storeConnected = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_restore);
		
		MyRemindApplication application = (MyRemindApplication) getApplication();
		
		backLayout 			= (RelativeLayout) findViewById(R.id.rl_back);
		titleText         	= (TextView) findViewById(R.id.tv_title);		
		rootLayout   		= (LinearLayout) findViewById(R.id.ll_root);
		findViewById(R.id.iv_character);
		stickerImage 		= (ImageView) findViewById(R.id.iv_sticker);
		stickerLayout 		= (LinearLayout) findViewById(R.id.ll_sticker);
		headLayout 			= (RelativeLayout) findViewById(R.id.rl_head);		
		titleLayout 		= (LinearLayout) findViewById(R.id.ll_title);
	    backImage 			= (ImageView) findViewById(R.id.iv_back);
	    findViewById(R.id.iv_my_photo);	
	    dotImage 			= (ImageView) findViewById(R.id.iv_dot);
	    restoreLayout 		= (LinearLayout) findViewById(R.id.ll_payment_restore);
	    restoreText 		= (TextView) findViewById(R.id.tv_payment_restore);
	    restoreImage 		= (ImageView) findViewById(R.id.iv_payment_restore);
	    restoreMessageText 	= (TextView) findViewById(R.id.tv_payment_restore_msg);
	    restoreLineLayout 	= (LinearLayout) findViewById(R.id.ll_payment_restore_line);
	    
	    // The contents list gives the product ids handed to the billing helper; here it holds
	    // exactly one.
	    ArrayList<String> contentsList = new ArrayList<String>();
	    contentsList.add("com.example.myremind_payment_3000");
	    // The chained setters pass in the product list and this activity as the callback target,
	    // and the chain's result is kept in billingManager. start is called only after both are
	    // set, and before any styling below, so the connection begins as early as possible in
	    // onCreate.
	    billingManager = BillingHelper.getInstance().whereToUse(this).setContentsList(contentsList).setBillingModuleCallback(this);
	    billingManager.start();

	    // ---------------------------------------------------------------------------------------------------
	    // 설정값 적용하기 
	    // ---------------------------------------------------------------------------------------------------
	    int topBgColor        = Color.parseColor(AppSettings.getInstance().topBgColor);
	    int topFontColor      = Color.parseColor(AppSettings.getInstance().topFontColor);
	    int bgColor           = Color.parseColor(AppSettings.getInstance().bgColor);
	    int fontColor         = Color.parseColor(AppSettings.getInstance().fontColor);
	    Color.parseColor(AppSettings.getInstance().pointColor);
	    // Unlike the payment info screen, the line color is used here, for the divider under the
	    // restore row.
	    int lineColor         = Color.parseColor(AppSettings.getInstance().lineColor);
	    int titleLineColor    = Color.parseColor(AppSettings.getInstance().titleLineColor);
	    int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
	    int topBgIcon = AppSettings.getInstance().topBgIcon;
	    int bgIcon = AppSettings.getInstance().bgIcon;
	    
	    // ---------------------------------------------------------------------------------------------------
	    // statusBarFontColor 조정
	    // 상태바 변경 ( 밝기 조정 )
	    // ---------------------------------------------------------------------------------------------------		    
	    try {
	    	// The header color goes to the status bar. On API 30 and above, the light-status-bar
	    	// bit is toggled through WindowInsetsController; below that level, the decor view's
	    	// system UI flags are used. A statusBarFontColor of 1 yields dark icons; anything else
	    	// yields light icons. Any exception is caught so styling continues.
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
	        // Recolors only when the background is a GradientDrawable; any other drawable triggers
	        // a caught ClassCastException and stays unchanged.
	        GradientDrawable gradientDrawable = (GradientDrawable) stickerLayout.getBackground();
	        gradientDrawable.setColor(bgColor);
        } catch(Exception e) {}
        try {
	        GradientDrawable gradientDrawable = (GradientDrawable) titleLayout.getBackground();
	        gradientDrawable.setColor(titleLineColor);
        } catch(Exception e) {}
        
        // 폰트 설정
		ReminderUtils.setFontTypeBold(this, titleText);

		StringUtil.setFontType(this, restoreText);
		StringUtil.setFontType(this, restoreMessageText);
		
	    // font 폰트 칼라
	    titleText.setTextColor(topFontColor);

	    restoreText.setTextColor(fontColor);
	    restoreMessageText.setTextColor(fontColor);
        
        if (topBgIcon == 0) {
        	backImage.setImageResource(R.drawable.back_w);
        } else {
        	backImage.setImageResource(R.drawable.back);
        }
        
        // bgIcon picks the restore icon independently of topBgIcon, which picks the back icon. A
        // value of 0 gives the _w drawable, and any other value gives the plain one.
        if (bgIcon == 0) {
        	restoreImage.setImageResource(R.drawable.backup4_w);
        } else {
        	restoreImage.setImageResource(R.drawable.backup4);
        }
        
        restoreLineLayout.setBackgroundColor(lineColor);
        
        // "S" shows the sticker and hides the dot, "D" shows the dot and hides the sticker, and
        // any other type hides both.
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
	    
	    // Listeners are attached at the end of onCreate, so taps are accepted whether or not
	    // onStoreConnection has reported yet.
	    backLayout.setOnClickListener(new PaymentRestoreCloseListener(this));
		restoreLayout.setOnClickListener(new PaymentRestoreListener(this));
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		// Only calls BaseActivity; no billing teardown is done here.
		super.onDestroy();

	}
		
	@Override
	public void onStoreConnection(BillingHelper command, int responseCode) {
		// Any code other than 1 leaves storeConnected as it was; the command argument is not used.
		if(responseCode == 1) {
			storeConnected = true;
		}
	}		
	/**
	 * Purchase check results are ignored on this screen.
	 */
	@Override
	public void onPurchaseCheckResult(boolean isCompleted, String purchaseToken, String contentsId) {
			

	}
	
	/**
	 * Product lookup and purchase outcomes are ignored as well; these empty bodies only satisfy
	 * the BillingCallback interface.
	 */
	@Override
	public void onCheckProductSuccess(BillingHelper command, int noOfItems, List<SkuDetails> skuList) {}
	@Override
	public void onCheckProductFail(BillingHelper command, int responseCode) {}
	@Override
	public void onProductPurchased(String contentsId, String orderId, String purchaseToken) {}	
	@Override
	public void onProductPurchaseCancel(int responseCode) {}
	@Override
	public void onProductPurchaseFail(int responseCode) {}

}
