package kr.co.cysaria.myremind.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners.PaymentCloseListener;
import app.listeners.PaymentPromptListener;
import app.listeners.PaymentResultConsumer;
import app.listeners.PaymentErrorListener;
import app.listeners.PaymentGuideFetcher;
import app.listeners.PaymentRequestCallable;
import app.listeners.BaseActivity;
import app.listeners.PaymentResultConsumer2;
import app.listeners.PaymentErrorConsumer;
import app.util.BillingHelper;
import app.util.BillingCallback;
import app.util.ReminderUtils;
import app.util.RemindDao;
import app.util.AppSettings;
import app.util.JsonUtil;
import app.util.LoadingDialog;
import app.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kr.co.cysaria.myremind.R;

import org.json.JSONObject;

/**
 * 결제 화면 Activity
 *
 */
public class PaymentActivity extends BaseActivity implements BillingCallback {
	/**
	 * 플래그
	 */
	public static final int DEFAULT_FLAG = 0;

	/**
	 * 구글 결제용 BillingHelper
	 */
	public BillingHelper billingClient;
	/**
	 * 스토어에 연결 되어 있는지 여부
	 */
	public boolean storeConnected = false;
	/**
	 * subscription
	 */
	public Disposable subscription;

	/**
	 * 로딩 dialog
	 */
	public LoadingDialog progressDialog;

	/**
	 * 화면 상단 Layout
	 */
	public RelativeLayout headLayout;
	/**
	 * 상단 뒤로 Layout
	 */
	public RelativeLayout backLayout;
	/**
	 * 상단 뒤로 이미지
	 */
	public ImageView backImage;
	/**
	 * 상단 제목 Layout
	 */
	public LinearLayout titleLayout;
	/**
	 * 상단 제목
	 */
	public TextView titleText;
	/**
	 * 도트 이미지
	 */
	public ImageView dotImage;
	/**
	 * 스티커 이미지
	 */
	public ImageView stickerImage;
	/**
	 * 스티커 Layout
	 */
	public LinearLayout stickerLayout;
	/**
	 * 결제 card view
	 */
	public CardView paymentCard;
	/**
	 * 결제 버튼
	 */
	public TextView paymentText;
	/**
	 * product sku
	 */
	public String productSku = "";
	/**
	 * 에러 메세지 출력 여부
	 */
	public boolean showErrorDialog = false;
	/**
	 * 결제완료 메세지
	 */
	public String purchaseMessage = "";
	/**
	 * web view
	 */
	public WebView webView;

    /**
     * activity가 처음 생성될 때 실행됨
     * @param savedInstanceState Bundle
     */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        backLayout = findViewById(R.id.rl_back);
        paymentCard = findViewById(R.id.cv_payment);
        paymentText = findViewById(R.id.tv_payment);
        webView = findViewById(R.id.wv_content);
        titleText = findViewById(R.id.tv_title);
        LinearLayout rootLayout = findViewById(R.id.ll_root);
        headLayout = findViewById(R.id.rl_head);
        ImageView characterImage = findViewById(R.id.iv_character);
        stickerImage = findViewById(R.id.iv_sticker);
        rootLayout = findViewById(R.id.ll_root);
        stickerLayout = findViewById(R.id.ll_sticker);
        backImage = findViewById(R.id.iv_back);
        ImageView myPhotoImage = findViewById(R.id.iv_my_photo);
        dotImage = findViewById(R.id.iv_dot);
        titleLayout = findViewById(R.id.ll_title);

        // The pay button stays hidden until onCheckProductSuccess finds a price for the product
        // and paymentCheck reports no existing payment.
        paymentCard.setVisibility(CardView.GONE);   //우선 안보이게

        final RemindDao remindDao = new RemindDao(this);
        //결제 아이디 목록
        ArrayList<String> productList = new ArrayList<String>();
        // This product id must equal the literal compared in onCheckProductSuccess. If only one of
        // them changes, no price matches and the pay button never appears.
        productList.add("kr.co.cysaria.myremind_payment_3000");
        //결제
        billingClient = BillingHelper.getInstance()
                .whereToUse(this)   //처리를 넘겨받은 액티비티
                .setContentsList(productList) //결제 아이디 중에
                .setBillingModuleCallback(this);     //결제 완료 콜백 넘어오는 액티비티 처리

        // start is called only after the callback is registered, so onStoreConnection and the
        // product callbacks can reach this activity.
        billingClient.start();

        // init_webView runs 100 ms later on the main looper. The clients it installs apply only to
        // loads started after it runs, including the guide URL loaded by messageHandler case 1000.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                init_webView();
            }
        }, 100);

        //닫기 리스너
        backLayout.setOnClickListener(new PaymentCloseListener(this));
        //결제 버튼 리스너
        paymentCard.setOnClickListener(new PaymentPromptListener(this));

        // The guide URL fetch. Its result goes to PaymentResultConsumer and its error to
        // PaymentErrorListener. The handle is stored in subscription.
        subscription = Observable
                .fromCallable(new PaymentGuideFetcher(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PaymentResultConsumer(this),
                        new PaymentErrorListener(this)
                );

        //api 21이상 상단 statusbar 배경 이미지, 아이콘 색상 변경하기 위한 init
        int statusColor = 0;    //statusbar 색상(topmenu 배경 색상)
        // Each AppSettings color must parse with Color.parseColor. These calls are outside any try,
        // so a bad value throws out of onCreate.
        statusColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int topMenuTextColor = 0;   //topmenu 글씨 색상
        topMenuTextColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int mainBgColor = 0;    //메인 바탕 색상
        mainBgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int mainFontColor = 0;  //메인 글씨 색상
        mainFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = 0; //포커스된 디자인 색상
        pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = 0;  //디자인 라인 색상
        lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = 0; //타이틀밑 라인 색상
        titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        int iconColor = 0;  //아이콘 색상
        iconColor = AppSettings.getInstance().statusBarFontColor;
        int backIcon = 0;   //백버튼 아이콘 색상
        backIcon = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();

        //statusbar 배경 및 아이콘 색상 변경
        try{
            int SDK_INT = Build.VERSION.SDK_INT;

            // setStatusBarColor needs API 21. Icon color uses WindowInsetsController from API 30
            // and setSystemUiVisibility on 23 to 29. Exceptions leave the defaults.
            if(SDK_INT < 21){
            } else {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
            }

            if(SDK_INT >= 30){
                WindowInsetsController wic = getWindow().getDecorView().getWindowInsetsController();
                if(iconColor == 1){
                    wic.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    wic.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            } else {
                if(iconColor == 1){
                    if(SDK_INT >= 23){
                        View decor = getWindow().getDecorView();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    if(SDK_INT >= 23){
                        View decor = getWindow().getDecorView();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }

        } catch(Exception e){

        }

        //상단
        headLayout.setBackgroundColor(statusColor);  //색상
        //스티커 배경 색상
        try{
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            // Unlike the notice list, this sticker background is always white rather than bgColor.
            // A background that is not a GradientDrawable is left unchanged.
            drawable.setColor(Color.parseColor("#ffffff"));
        } catch(Exception e){}
        //타이틀 밑 구분선design 색상
        try{
            GradientDrawable drawable = (GradientDrawable) titleLayout.getBackground();
            drawable.setColor(titleLineColor);
        } catch(Exception e){}
        //결제 카드 색상
        paymentCard.setCardBackgroundColor(statusColor);

        //해당 디자인의 폰트타입 초기화
        ReminderUtils.setFontTypeBold(this, titleText);  //제목
        ReminderUtils.setFontType(this, paymentText);  //결제 버튼

        //폰트 색상
        titleText.setTextColor(topMenuTextColor);
        // The pay button text shares the top menu text color because the card behind it uses the
        // top bar color.
        paymentText.setTextColor(topMenuTextColor);

        if(backIcon == 0){
            backImage.setImageResource(R.drawable.back_w);  //상단 뒤로
        } else {
            backImage.setImageResource(R.drawable.back);    //상단 뒤로
        }

        //타이틀 밑 구분선design(주사위) variable initialization
        if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")){
            dotImage.setVisibility(ImageView.GONE);     //도트 이미지 안보이게
            stickerImage.setImageResource(                  //이미지세팅
                    StringUtil.getStickerImage
                            (AppSettings.getInstance().stickerName));
        } else if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
            stickerImage.setVisibility(ImageView.GONE);
            dotImage.setImageResource(
                    ReminderUtils.getDotImage
                            (AppSettings.getInstance().stickerName));
        } else {
            dotImage.setVisibility(ImageView.GONE);
            stickerImage.setVisibility(ImageView.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

	/**
	 * 로딩다이얼로그 닫기
	 */
	public final void dismissDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch(Exception e) {
		}
	}

	/**
	 * 구글 결제 모듈 결과 받아와서 처리한다.
	 * @param response	결제성공시 받은 결과
	 * @param orderId	결제성공주문번호
	 * @param purchaseToken	결제성공TOKEN
	 */
	@Override
	public void onProductPurchased  (String response, String orderId, String purchaseToken){
		// The message is built before the server request and is shown by both message 2000
		// (success) and 3000 (failure). A null response gives "" followed by a space and buy_msg.
		purchaseMessage = ReminderUtils.nvl(response) + " " + getString(R.string.buy_msg);

        // orderId and purchaseToken are written with commit, which writes synchronously, before
        // the request starts. They stay in "orderInfo" whatever the request's outcome.
        SharedPreferences orderInfo = getSharedPreferences("orderInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = orderInfo.edit();
        editor.putString("orderId", orderId);
        editor.putString("purchaseToken", purchaseToken);
        editor.commit();

        try{
            // This overwrites subscription, replacing the guide fetch handle. Any exception while
            // building the request is swallowed, and no dialog is shown for it.
            subscription = Observable
                    .fromCallable(new PaymentRequestCallable(this, "A", orderId, purchaseToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new PaymentResultConsumer2(this),
                            PaymentErrorConsumer.INSTANCE
                    );
        } catch(Exception e){

        }

	}

	/**
	 * 구글결제 purchase check 결과 (처리 없음)
	 * @param isOK	결제완료 정보가 성공 여부
	 * @param orderId	결제성공주문번호
	 * @param purchaseToken	결제성공TOKEN
	 */
	@Override
	public void onPurchaseCheckResult(boolean isOK, String orderId, String purchaseToken) {

	}
	/**
	 * 구글결제 purchase 결과 받아와서 처리한다.
	 * @param resultCode	결제성공시 받은 결과
	 */
	@Override
	public void onProductPurchaseFail(int resultCode) {
		// showErrorDialog starts false, so this dialog appears only after something sets it true.
		if (showErrorDialog) {
		    new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.buy_fail_msg))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

	}
	/**
     * 구글결제 사용자가 결제를 취소 시
     * @param resultCode	결제실패시 받은 결과
     */
	@Override
	public void onProductPurchaseCancel(int resultCode) {

	}
	/**
     * 구글결제 스토어에 연결 되었는지 여부
     * @param billingHelper BillingHelper
     * @param responseCode int
     */
	@Override
	public void onStoreConnection(BillingHelper billingHelper, int responseCode) {
		// Only responseCode 1 sets storeConnected. This method never sets it back to false.
		if(responseCode == 1) {
			storeConnected = true;
		}
	}

	/**
     * 구글결제 보유하고 있는 상품의 id에 대한 가격 정보를 가져 온경우
     * @param billingHelper BillingHelper
     * @param resultCode int
     * @param skuDetailList List of SkuDetails
     */
	@Override
	public void onCheckProductSuccess  (BillingHelper billingHelper, int resultCode, List<SkuDetails> skuDetailList) {
		String price = "";

		// If the id appears more than once, the last match wins. An empty list leaves price as "",
		// so the card stays hidden.
		for (int i = 0; i < skuDetailList.size(); i++) {
			if(ReminderUtils.nvl(skuDetailList.get(i).getSku()).equals("kr.co.cysaria.myremind_payment_3000")) {
                price = skuDetailList.get(i).getPrice();
				productSku = skuDetailList.get(i).getSku();
			}
		}

		// Both conditions must hold: a price was found and paymentCheck is false. Otherwise the
		// card keeps its current visibility.
		if(!ReminderUtils.nvl(price).equals("") && !ReminderUtils.paymentCheck(this)) {
			paymentText.setText(price + " " + getString(R.string.payment));
			paymentCard.setVisibility(CardView.VISIBLE);
		}
	}

    /**
     * 구글결제 보유하고 있는 상품의 id에 대한 가격 정보를 가져 오지 못한경우
     * @param billingHelper BillingHelper
     * @param resultCode int
     */
	@Override
	public void onCheckProductFail     (BillingHelper billingHelper, int resultCode) {
		if (showErrorDialog) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.buy_fail_msg))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

	}

	/**
	 * 웹 초기화
	 */
	public void init_webView() {
		//사용자 인터페이스 속성 WebView
		webView.getSettings().setBuiltInZoomControls(true);     // 화면 확장 줌 버턴 사용 여부
		webView.getSettings().setSupportZoom(true);
		// Scale 1 together with overview mode and wide viewport lets the page open zoomed out to
		// fit its width.
		webView.setInitialScale(1);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		try {
			// Called through reflection so a platform without setDisplayZoomControls throws
			// NoSuchMethodException, which is caught, and the zoom controls keep their default.
			Method m = webView.getSettings().getClass().getMethod("setDisplayZoomControls", Boolean.TYPE);
			m.invoke(webView.getSettings(), false);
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

		//WebChromeClient 설정
		webView.setWebChromeClient(new WebChromeClient());

		//WebViewClient 설정
		webView.setWebViewClient(new PaymentWebViewClient());
	}

	/**
	 * 웹뷰 WebViewClient
	 */
	public class PaymentWebViewClient extends WebViewClient {

		//페이지 로딩 시작시 호출
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start replaces the loading dialog. onPageFinished is the only place in
			// this client that closes it.
			dismissDialog();

			try {
				progressDialog = LoadingDialog.show(PaymentActivity.this, "", "", true, true, null);
			} catch (Exception e) {
			}
		}

		//페이지 로딩 완료시 호출
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			//페이지 로딩 완료시 다이얼로그를 닫는다.
			dismissDialog();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load http and https pages itself.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				return false;
			}

			// Otherwise allow the OS to handle it
			if (url.startsWith("tel:")) {
				// ACTION_DIAL only opens the dialer with the number filled in. It does not place
				// the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			// Otherwise allow the OS to handle it
			else if (url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			// Otherwise allow the OS to handle it
			else if (url.startsWith("intent:")) {
				try {
					// Only browser_fallback_url is used, and the text after its last "=" is taken
					// as the package. For "...details?id=com.example.app" that gives
					// "com.example.app". With no "=", lastIndexOf gives -1, plus 1 is 0, so the
					// whole fallback URL is used. A missing extra throws, the exception is caught,
					// and the method reaches return false.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					String fallbackUrl = intent.getStringExtra("browser_fallback_url");
					String packageName = fallbackUrl.substring(fallbackUrl.lastIndexOf("=")+1, fallbackUrl.length());
					if(!ReminderUtils.nvl(packageName).equals("")) {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW);
						marketIntent.setData(Uri.parse("market://details?id="+packageName));
						startActivity(marketIntent);

						return true;
					} else {
						return false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Otherwise allow the OS to handle it
			else if (url.startsWith("mailto:")) {
				try {
					startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			// Any other scheme, and an intent: URI whose handling threw, returns false, so the
			// WebView tries to load it itself.
			return false;
		}

		/**
		 * Both error callbacks are empty, so a failed load shows no message of its own.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		};

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		}
	};

    //결제 요청 결과 핸들러
    public Handler messageHandler	= new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                //결제 guide url 불러오기
                case 1000:
                    // Message 1000 expects a JSONObject whose "URL" string is loaded as the
                    // payment guide.
                    JSONObject resultObj = (JSONObject) msg.obj;

                    String url = JsonUtil.getString(resultObj, "URL");

                    //webview에 guide url 로드하기
                    webView.loadUrl(url);

                    break;
                //결제 요청 결과 처리 => 결제 전송 정보 삭제
                case 2000:
                    // This clears every key in "paymentSendInfo". The "orderInfo" values written
                    // in onProductPurchased are left in place.
                    SharedPreferences paymentSendInfo = getSharedPreferences("paymentSendInfo", MODE_PRIVATE);
                    SharedPreferences.Editor editor = paymentSendInfo.edit();
                    editor.clear();
                    editor.commit();

                    new AlertDialog.Builder(PaymentActivity.this)
                            .setMessage(purchaseMessage)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 닫기
                                }
                            })
                            .show();

                    break;
                //결제 요청 실패
                case 3000:
                    // The failure dialog shows the same purchaseMessage text as the success dialog
                    // for message 2000.
                    new AlertDialog.Builder(PaymentActivity.this)
                            .setMessage(purchaseMessage)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // 닫기
                                }
                            })
                            .show();

                    break;
            }
        }
    };
}
