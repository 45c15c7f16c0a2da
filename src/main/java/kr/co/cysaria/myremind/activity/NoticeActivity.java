/*
 * Shows a notice either as a web page or as plain text, depending on whether the url extra is
 * empty, plus a download button when downBtn is Y. onCreate also saves the notice's idx to the
 * noticeInfo preferences. It wires close and market listeners, each built with this activity. For
 * a URL, init_webView sets up zooming and installs NoticeWebViewClient. That client shows a
 * loading dialog while pages load and hands tel, sms, mailto and intent links to other apps.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.NoticeCloseClickListener;
import app.listeners.NoticeCloseClickListener2;
import app.listeners.NoticeCloseClickListener3;
import app.listeners.NoticeCloseListener;
import app.listeners.NoticeMarketListener;
import app.util.LoadingDialog;
import app.util.ReminderUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.cysaria.myremind.R;

public class NoticeActivity extends Activity {
    public LinearLayout topLayout, bottomLayout, commentLayout, downLayout;

    public RelativeLayout closeLayout, readLayout;
    public TextView commentText, downText;

    public WebView webView;

    public TextView closeText, titleText;

    /**
     * From the idx extra, 0 when absent; saved to preferences during onCreate.
     */
    public int noticeIdx = 0;

    /**
     * Replaced on each page start and dismissed on page finish by NoticeWebViewClient; null until
     * the first page starts.
     */
    public LoadingDialog progressDialog;

    /**
     * Closes without a transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notice);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String comment = intent.getStringExtra("comment");
        String downBtn = intent.getStringExtra("downBtn");
        noticeIdx = intent.getIntExtra("idx", 0);

        closeLayout = (RelativeLayout) findViewById(R.id.rl_close);
        readLayout = (RelativeLayout) findViewById(R.id.rl_read);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        webView = (WebView) findViewById(R.id.wv_notice);

        commentText = (TextView) findViewById(R.id.tv_comment);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        downLayout = (LinearLayout) findViewById(R.id.ll_down);
        downText = (TextView) findViewById(R.id.tv_down);
        closeText = (TextView) findViewById(R.id.tv_close);
        titleText = (TextView) findViewById(R.id.tv_title);

        // Both content areas start hidden: the web view is shown when url is non-empty, otherwise
        // the comment text.
        webView.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);

        if(!ReminderUtils.nvl(url).equals("")) {
            webView.setVisibility(View.VISIBLE);
            // The client and zoom settings are installed before loadUrl, so the first page load
            // already reports to NoticeWebViewClient.
            init_webView();
            webView.loadUrl(url);

        } else {
            commentLayout.setVisibility(View.VISIBLE);
            commentText.setText(comment);
        }

        // Only the exact value Y shows the download area; anything else, including a missing
        // extra, hides it.
        if(ReminderUtils.nvl(downBtn).equals("Y")) {
            downLayout.setVisibility(View.VISIBLE);
        } else {
            downLayout.setVisibility(View.GONE);
        }

        // Stores noticeIdx under the key noticeIdx in the private noticeInfo preferences. commit
        // writes synchronously, and any failure is ignored.
        try {
            SharedPreferences pref = getSharedPreferences("noticeInfo",
                    MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("noticeIdx", noticeIdx);

            editor.commit();
        } catch (Exception e) {
        }

        // Each listener is built with this activity, so it can reach the public views and fields
        // above.
        topLayout.setOnClickListener(new NoticeCloseClickListener(this));
        bottomLayout.setOnClickListener(new NoticeCloseClickListener2(this));
        closeLayout.setOnClickListener(new NoticeCloseListener(this));
        readLayout.setOnClickListener(new NoticeCloseClickListener3(this));
        downText.setOnClickListener(new NoticeMarketListener(this));

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, commentText);
        ReminderUtils.setFontType(this, closeText);
        ReminderUtils.setFontType(this, downText);

    }

    /**
     * Must run before the first loadUrl; called from onCreate only when a URL is present.
     */
    public void init_webView() {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Scale 1 together with overview mode and a wide viewport opens the page zoomed out to its
        // full width, while zoom support stays enabled.
        webView.setInitialScale(1); //초기 비율
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // 줌 컨트롤 버튼 숨김 (리플렉션 호출)
        try {
            // setDisplayZoomControls is called through reflection to hide the on-screen zoom
            // buttons while keeping pinch zoom. If the method is absent or the call fails, the
            // exception is printed and the buttons stay visible.
            Method m = webView.getSettings().getClass().getMethod(
                    "setDisplayZoomControls", new Class[] { boolean.class });
            m.invoke(webView.getSettings(), new Object[] {false});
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

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new NoticeWebViewClient());
    }

    /**
     * Inner class, so it can use the activity's progressDialog and start activities for links the
     * WebView should not load itself.
     */
    public class NoticeWebViewClient extends WebViewClient {

        /**
         * Closes the loading dialog opened in onPageStarted; a failed dismiss is ignored.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            try{
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
            }catch(Exception e){}

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView itself load http and https pages.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            else if (url.startsWith("tel:")) {
                // Dial, SMS and mailto links go to a matching app. If none is installed the error
                // is printed and true is still returned, so the WebView does not try to load the
                // link.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri
                        .parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("intent:")) {

                try {
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    String returnUrl = intent
                            .getStringExtra("browser_fallback_url");

                    String parseIndex = returnUrl.substring(
                            returnUrl.lastIndexOf("=") + 1,
                            returnUrl.length());

                    if (!ReminderUtils.nvl(parseIndex).equals("")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id="
                                + parseIndex));
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Any other scheme, and an intent link without an id, returns false and is left to the
            // WebView.
            return false;


        }

        /**
         * Dismisses any dialog still open before showing a new one, so successive page starts such
         * as redirects do not stack several dialogs.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            try{
                progressDialog = LoadingDialog.show(NoticeActivity.this, "", "", true, true, null);
            }catch(Exception e){}
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    }
}
