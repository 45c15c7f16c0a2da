/*
 * Asks the user to accept the terms of use in a popup built around a WebView. onCreate binds the
 * views and attaches the agree listener to the agree area and three different disagree listeners
 * to the close button and the top and bottom areas. It then applies the title and agree fonts and
 * loads the terms page through ServerRoute.route. The back key answers the caller directly with
 * RESULT_OK and "isAgree" false, so the user's choice travels in the extra, not in the result
 * code.
 */
package kr.co.cysaria.myremind.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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

import app.listeners.TermsDisagreeClickListener;
import app.listeners.TermsDisagreeClickListener2;
import app.listeners.TermsDisagreeListener;
import app.listeners.TermsOfUseAgreeClickListener;
import app.listeners.BaseActivity;
import app.upload.ServerRoute;
import app.util.ReminderUtils;
import app.util.AppSettings;

import kr.co.cysaria.myremind.MyRemindApplication;
import kr.co.cysaria.myremind.R;

public class TermsOfUsePopActivity extends BaseActivity {

    public WebView termsWebView;
    public RelativeLayout closeLayout;
    public LinearLayout agreeLayout, topLayout, bottomLayout;
    public TextView titleText, agreeText;

    /**
     * Set in onCreate from the first configured locale; compared with "ko" when the page address
     * is chosen.
     */
    public String languageCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use_pop);

        MyRemindApplication applicationClass = (MyRemindApplication)getApplication();

        titleText = (TextView) findViewById(R.id.tv_title);
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);
        termsWebView = (WebView) findViewById(R.id.wv_terms);
        closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
        agreeLayout = (LinearLayout) findViewById(R.id.ll_agree);
        agreeText = (TextView) findViewById(R.id.tv_agree);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        // Three separate areas lead to disagree listeners, while agreeLayout is the only view
        // wired to the agree listener.
        closeLayout.setOnClickListener(new TermsDisagreeClickListener(TermsOfUsePopActivity.this));
        topLayout.setOnClickListener(new TermsDisagreeClickListener2(TermsOfUsePopActivity.this));
        bottomLayout.setOnClickListener(new TermsDisagreeListener(TermsOfUsePopActivity.this));
        agreeLayout.setOnClickListener(new TermsOfUseAgreeClickListener(TermsOfUsePopActivity.this));

        int barColor = Color.parseColor(AppSettings.getInstance().topBgColor);
        int barFontColor = Color.parseColor(AppSettings.getInstance().topFontColor);
        int bgColor = Color.parseColor(AppSettings.getInstance().bgColor);
        int bgFontColor = Color.parseColor(AppSettings.getInstance().fontColor);
        int pointColor = Color.parseColor(AppSettings.getInstance().pointColor);
        int lineColor = Color.parseColor(AppSettings.getInstance().lineColor);
        LogUtil.parseColor(AppSettings.getInstance().titleLineColor);

        // The title gets the bold font and the agree label the regular one. The parsed theme
        // colors are not applied to any view in this class.
        ReminderUtils.setFontTypeBold(TermsOfUsePopActivity.this, titleText);
        ReminderUtils.setFontType(TermsOfUsePopActivity.this, agreeText);


        // The client loads every clicked link in this same WebView and returns true, so the user
        // stays in the popup. Its error callbacks are empty, so a failed load shows no message.
        termsWebView.setWebViewClient(new WebViewClient(){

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

        languageCode = LogUtil.getLanguage(getApplicationContext().getResources().getConfiguration().getLocales().get(0));

        // The address is fixed and passed through ServerRoute.route before loading, whatever
        // language code was read.
        if(ReminderUtils.nvl(languageCode).equals("ko")){
            termsWebView.loadUrl(ServerRoute.route("https://share.docs-host.example/terms_of_use_remind2.html"));
        } else {
            termsWebView.loadUrl(ServerRoute.route("https://share.docs-host.example/terms_of_use_remind2.html"));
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

    /**
     * Back and menu keys are consumed here, and every other key goes to super. Pressing back
     * answers the caller with RESULT_OK and "isAgree" false, then closes with a fade. Pressing
     * menu returns true and does nothing else.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.putExtra("isAgree", false);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_MENU){

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
