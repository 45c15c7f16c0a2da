/*
 * Shows a guide page in a WebView whose URL comes from a background request. onCreate shows a
 * loading dialog and runs EditGuideCallable on an io thread, passing its result or error to
 * handler objects on the main thread, and configures the WebView separately 100 ms later. A
 * main-thread handler loads the URL carried by a message with what 1000, and page start and finish
 * events show and hide the same loading dialog. onDestroy disposes the request and dismisses the
 * dialog, and the back key walks the WebView history before leaving.
 */
package kr.co.cysaria.myremind.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.EditGuideCallable;
import app.listeners.EditGuideErrorHandler;
import app.listeners.EditGuideFinishListener;
import app.listeners.EditGuideResponseHandler;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.LoadingDialog;
import app.util.ReminderUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import kr.co.cysaria.myremind.R;

import org.json.JSONObject;

public class EditGuideActivity extends BaseActivity {

	public WebView webView;
	public RelativeLayout backLayout, headLayout ;
	public TextView titleText;
	public LinearLayout titleLayout;
	public ImageView backIcon;

	/**
	 * Subscription of the guide request, kept so onDestroy can dispose it before the activity goes
	 * away.
	 */
	public Disposable loadDisposable;
	/**
	 * At most one loading dialog is held: showProgress dismisses the previous one before storing
	 * the new one.
	 */
	public LoadingDialog progressDialog;

	// 응답으로 받은 URL 로드
	public Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			// Only what 1000 is handled; msg.obj must be a JSONObject, and its "URL" string is
			// loaded as is.
			if (msg.what == 1000) {
				String url = JsonUtil.getString((JSONObject) msg.obj, "URL");
				webView.loadUrl(url);
			}
		}
	};

	public static final int DEFAULT_INDEX = 0 ;

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_edit_guide);

    	backLayout = (RelativeLayout)findViewById(R.id.rl_back);
    	webView = (WebView)findViewById(R.id.wv_content);
		titleText = (TextView)findViewById(R.id.tv_title);
		LinearLayout rootLayout = (LinearLayout)findViewById(R.id.ll_root);
		headLayout = (RelativeLayout)findViewById(R.id.rl_head);
		backIcon = (ImageView)findViewById(R.id.iv_back);
		titleLayout = (LinearLayout)findViewById(R.id.ll_title);

		// Posted to the main looper with a 100 ms delay, so the WebView settings are applied after
		// onCreate has finished.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				init_webView();
			}
		},100);

    	backLayout.setOnClickListener(new EditGuideFinishListener(this));
		// 쿼리 초기화
		HashMap<String, String> paramMap = new HashMap<>();

		// Shown before subscribing; hideProgress is called from onPageFinished and onDestroy.
		showProgress();
		// 데이터 요청
		loadDisposable = Observable.fromCallable(new EditGuideCallable(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EditGuideResponseHandler(this),new EditGuideErrorHandler(this));

		int topBgColorInt = Color.parseColor(AppSettings.getInstance().topBgColor);
		int	topFontColorInt = Color.parseColor(AppSettings.getInstance().topFontColor);
		int bgColorInt = Color.parseColor(AppSettings.getInstance().bgColor);
		int	fontColorInt = Color.parseColor(AppSettings.getInstance().fontColor);
		int	pointColorInt = Color.parseColor(AppSettings.getInstance().pointColor);
		int	lineColorInt = Color.parseColor(AppSettings.getInstance().lineColor);
		int	titleLineColorInt = Color.parseColor(AppSettings.getInstance().titleLineColor);
		int	statusBarFontColorInt = AppSettings.getInstance().statusBarFontColor;
		int	topBgIconInt = AppSettings.getInstance().topBgIcon;
		AppSettings.getInstance();

		// The status bar takes the top bar color; statusBarFontColor 1 requests dark icons for a
		// light bar and any other value clears that. From API 30 (R) the WindowInsetsController is
		// used, below it the older system UI flag, and any exception is ignored so styling cannot
		// stop onCreate.
		try {
			int currentApiVersion = android.os.Build.VERSION.SDK_INT;

			Window window = getWindow();

			// ------- 상태바 폰트색 및 배경색
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(topBgColorInt);
			if(currentApiVersion >= Build.VERSION_CODES.R) {


				WindowInsetsController windowInsetsController = getWindow().getDecorView().getWindowInsetsController();
				if (statusBarFontColorInt == 1) {

					windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}else {
					// The mask names only the light-status flag, so only that appearance bit is
					// cleared.
					windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

				}
			}else {
				if (statusBarFontColorInt == 1) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}else {

					getWindow().getDecorView().setSystemUiVisibility(0);
				}
			}
		}catch (Exception e) {

		}
		headLayout.setBackgroundColor(topBgColorInt);

		try {
			// The title background must be a GradientDrawable to be tinted with the title line
			// color; any other background throws and is left unchanged.
			GradientDrawable bgShape = (GradientDrawable) titleLayout.getBackground();
			bgShape.setColor(titleLineColorInt);
		}catch (Exception e) {}
		ReminderUtils.setFontTypeBold(EditGuideActivity.this,titleText);
		titleText.setTextColor(topFontColorInt);
		// topBgIcon 0 picks the back_w icon, any other value the back icon.
		if(topBgIconInt == 0) {
			backIcon.setImageResource(R.drawable.back_w);
		}else {
			backIcon.setImageResource(R.drawable.back);
		}
    }

	/**
	 * Enables pinch zoom and fits the page to the screen width on first load.
	 */
	public void init_webView() {

		// 줌 인/아웃 허용 설정
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);

		// 처음 페이지 로딩 시 전체 화면으로 표시 ( 화면 크기에 맞춤 )
		webView.setInitialScale(1);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		// 줌 컨트롤 숨기기
		try {
			// Called by reflection; any failure is only printed, and the on-screen zoom buttons
			// may then stay visible while zoom itself stays enabled.
			Method m = webView.getSettings().getClass().getMethod("setDisplayZoomControls",
					new Class[]{boolean.class});
			m.invoke(webView.getSettings(), new Object[]{false});
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		// set webChromeclient
		webView.setWebChromeClient(new WebChromeClient());

		// set webViewclient
		webView.setWebViewClient(new GuideWebViewClient());

	}

	/**
	 * Load errors are ignored; URL loading is routed by scheme, and page events drive the loading
	 * dialog.
	 */
	public class GuideWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load http and https pages itself.
			if(url.startsWith("http:") || url.startsWith("https:")) {
				return false;
			}


			// 전화번호 처리
			if(url.startsWith("tel:")) {

				// Dial, SMS and mail links open another app; the method returns true even when no
				// app handles them, so the WebView never tries to load these schemes.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;

				// 문자메시지 처리

			}else if(url.startsWith("sms:")) {
				final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;

			}else if(url.startsWith("intent:")) {
				// intent 스킴은 처리하지 않음

				// mail 처리
			}else if(url.startsWith("mailto:")) {
				Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
				try {
					startActivity(mailIntent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}
			// intent: URLs and any other scheme reach this return false and are left to the
			// WebView.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start replaces the current dialog through showProgress.
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view,url);
			hideProgress();
		}

	}

    @Override
    public void onResume() {
    	super.onResume();
    }

    @Override
    public void onDestroy() {
    	// Disposing first keeps the response and error handlers from running on a destroyed
    	// activity; the dialog is dismissed so it does not outlive the window.
    	if (loadDisposable != null && !loadDisposable.isDisposed()) {
    		loadDisposable.dispose();
    	}
    	hideProgress();
    	super.onDestroy();
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Back steps through the WebView history; once there is none, the key goes to the
			// superclass. An exception here also falls through to the default handling.
			if( (keyCode == KeyEvent.KEYCODE_BACK )  && (webView.canGoBack()) ) {
				webView.goBack(); return  true;
			}
		}catch (Exception e) {

		}
        return super.onKeyDown(keyCode, event);
    }

	public final void showProgress() {
		hideProgress();
		try {
			progressDialog = LoadingDialog.show(EditGuideActivity.this, "", "", true, true, null);
		}catch (Exception e) {}
	}

	public final void hideProgress() {
		try {
			// Errors while dismissing are swallowed.
			if (progressDialog != null)
			{progressDialog.dismiss();}
		}catch (Exception e) {}
	}

}
