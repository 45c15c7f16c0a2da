/*
 * Opens a themed terms of use page. onCreate parses the AppSettings colors and styles the status
 * bar for the running API level. It then recolors the header, sticker frame and title background
 * and picks the back icon plus a sticker, a dot or neither. The WebView client keeps link
 * navigation in place, and once the device language is read the page is loaded through
 * ServerRoute.route. The screen is left through TermsOfUseBackListener on the back area, and the
 * lifecycle overrides only call through to BaseActivity.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LogUtil;

import app.listeners.TermsOfUseBackListener;
import app.listeners.BaseActivity;
import app.upload.ServerRoute;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.StringUtil;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

/**
 * Terms screen opened with its own back listener. Header, status bar and sticker are themed from
 * AppSettings the same way as TermsActivity.
 */
public class TermsOfUseActivity extends BaseActivity {

    public RelativeLayout backLayout, headLayout;
    public TextView titleText;
    public ImageView backIcon, stickerImage, dotImage;
    public LinearLayout rootLayout, stickerLayout, titleLayout;
    public WebView webView;

    /**
     * Filled in onCreate from the first configured locale, through LogUtil.getLanguage, just
     * before the page is chosen.
     */
    public String languageCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);

        MyRemindApplication applicationClass = (MyRemindApplication)getApplication();

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        ImageView characterImage = (ImageView) findViewById(R.id.iv_character);
        stickerImage = (ImageView) findViewById(R.id.iv_sticker);
        stickerLayout = (LinearLayout) findViewById(R.id.ll_sticker);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        ImageView myPhotoImage = (ImageView) findViewById(R.id.iv_my_photo);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        webView = findViewById(R.id.webView);

        // Only the back area gets a listener on this screen, and nothing in this class sets an
        // activity result.
        backLayout.setOnClickListener(new TermsOfUseBackListener(TermsOfUseActivity.this));

        int barColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int barFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int bgFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        int titleLineColor = Color.parseColor(AppSettings.getInstance().titleLineColor);
        // These two settings are raw ints read directly, not parsed color strings: 1 in
        // statusBarFontColor asks for dark status bar icons, and 0 in topBgIcon asks for the white
        // back icon.
        int statusBarFontColor = AppSettings.getInstance().statusBarFontColor;
        int topBgIcon = AppSettings.getInstance().topBgIcon;
        AppSettings.getInstance();

        // All window styling shares one try block. An exception from any step, such as a null
        // WindowInsetsController, skips the remaining status bar steps without any message.
        try {
            int version = Build.VERSION.SDK_INT;

            Window window = this.getWindow();

            // let the window draw the status bar background:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(barColor);

            // statusBarFontColor 1 means dark icons on a light status bar
            if (version >= Build.VERSION_CODES.R)
            {
                // The mask argument limits the change to the light-status-bar bit. Passing the bit
                // as the value sets it (dark icons when statusBarFontColor is 1), and passing 0
                // clears it for every other value.
                WindowInsetsController wic = this.getWindow().getDecorView().getWindowInsetsController();
                if(statusBarFontColor == 1){
                    wic.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }else{
                    wic.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }

            }
            else {

                // On releases before API 30 the whole flag set is replaced. Choosing 0 therefore
                // removes any other system UI flag already on the decor view as well.
                if(statusBarFontColor == 1){
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }


            }
        }
        catch(Exception ex) {}

        headLayout.setBackgroundColor(barColor);
        rootLayout.setBackgroundColor(bgColor);

        try {
            // Both backgrounds must be GradientDrawable instances for the recolor to work. Any
            // other type throws inside the try and the drawable keeps its color. The sticker frame
            // is forced to white, and the title background takes titleLineColor.
            GradientDrawable drawable = (GradientDrawable) stickerLayout.getBackground();
            drawable.setColor(Color.parseColor("#ffffff"));
        }catch (Exception ignored){

        }
        try {
            GradientDrawable drawable2 = (GradientDrawable) titleLayout.getBackground();
            drawable2.setColor(titleLineColor);
        }catch (Exception ignored){

        }

        ReminderUtils.setFontTypeBold(TermsOfUseActivity.this, titleText);
            titleText.setTextColor(barFontColor);

            // A value of 0 gives back_w; any other number, including 1 or -1, gives back.
            if(topBgIcon == 0){
                backIcon.setImageResource(R.drawable.back_w);
            }else{
                backIcon.setImageResource(R.drawable.back);
            }

            // "S" shows the sticker for stickerName and hides the dot, "D" shows the dot for
            // stickerName and hides the sticker, and every other type hides both images.
            if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("S")){
                dotImage.setVisibility(View.GONE);
                stickerImage.setImageResource(StringUtil.getStickerImage(AppSettings.getInstance().stickerName));
            }else{
                if(ReminderUtils.nvl(AppSettings.getInstance().stickerType).equals("D")){
                    stickerImage.setVisibility(View.GONE);
                    dotImage.setImageResource(ReminderUtils.getDotImage(AppSettings.getInstance().stickerName));
                }else{
                    dotImage.setVisibility(View.GONE);
                    stickerImage.setVisibility(View.GONE);
                }
            }


            // Links clicked on the page load in this same WebView because shouldOverrideUrlLoading
            // loads them itself and returns true. Page start, finish and all error callbacks add
            // no behavior beyond the defaults.
            webView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    view.loadUrl(url);

                    return true;
                }

                // With the error callbacks empty, a network or HTTP failure produces no message or
                // retry on this screen.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError er) {
                }
            });

        // The language is read from the first locale of the application configuration, and the
        // chosen address goes through ServerRoute.route before loading.
        languageCode = LogUtil.getLanguage(getApplicationContext().getResources().getConfiguration().getLocales().get(0));

        if(ReminderUtils.nvl(languageCode).equals("ko")){
            webView.loadUrl(ServerRoute.route("https://share.docs-host.example/terms_of_use_remind2.html"));
        }else{
            webView.loadUrl(ServerRoute.route("https://share.docs-host.example/terms_of_use_remind2.html"));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
    }


}
