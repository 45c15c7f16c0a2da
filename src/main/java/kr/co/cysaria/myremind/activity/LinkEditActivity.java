/*
 * Screen for entering or editing a URL. It prefills the field from the "url" extra, focuses it,
 * and opens the soft keyboard shortly after creation. Close, save and text-change behavior is
 * supplied by listener classes that receive this activity and use its public views. Leaving the
 * screen hides the keyboard, and back finishes it with a fade transition.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.LinkEditCloseListener;
import app.listeners.LinkEditFinishListener;
import app.listeners.LinkEditCloseListener2;
import app.listeners.LinkEditCloseListener3;
import app.listeners.LinkEditSaveListener;
import app.listeners.LinkEditTextWatcher;
import app.listeners.BaseActivity;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class LinkEditActivity extends BaseActivity {

    public LinearLayout topBar;
    public LinearLayout topBarSecond;
    public LinearLayout topBarThird;
    public LinearLayout bottomLayout;
    public EditText urlEdit;
    public TextView okText;
    public TextView emptyText;
    public TextView titleText;

    /**
     * Bound to the main looper, so delayed work posted here runs on the UI thread where the views
     * and the input method can be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_link_edit);

        Intent mainIntent = getIntent();

        // The extra may be missing; the field is only filled when nvl gives a non-empty value.
        String url = mainIntent.getStringExtra("url");

        topBar = (LinearLayout) findViewById(R.id.ll_top);
        topBarSecond = (LinearLayout) findViewById(R.id.ll_top);
        topBarThird = (LinearLayout) findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        urlEdit = (EditText) findViewById(R.id.et_url);
        okText = (TextView)findViewById(R.id.tv_ok);
        emptyText = (TextView)findViewById(R.id.tv_empty);
        titleText = (TextView)findViewById(R.id.tv_title);

        if(!ReminderUtils.nvl(url).equals(""))
        {
            urlEdit.setText(url);
        }

        // The field takes focus first so the deferred keyboard request has a focused target.
        urlEdit.requestFocus();

        // 소프트키보드 오픈
        try
        {
            // showSoftInput needs the field's window to be focused, so the call is posted 100 ms
            // later instead of being made inside onCreate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(urlEdit, 0);
                }
            }, 100);
        }
        catch(Exception ignored){}

        // ---------- 컴포넌트 동작 정의 ----------
        topBar.setOnClickListener(new LinkEditCloseListener(this));
        topBarSecond.setOnClickListener(new LinkEditFinishListener(this));
        topBarThird.setOnClickListener(new LinkEditCloseListener2(this));
        bottomLayout.setOnClickListener(new LinkEditCloseListener3(this));
        okText.setOnClickListener(new LinkEditSaveListener(this));
        // EditText 텍스트 변경 이벤트
        urlEdit.addTextChangedListener(new LinkEditTextWatcher(this));

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, urlEdit);
        ReminderUtils.setFontType(this, okText);
        ReminderUtils.setFontType(this, emptyText);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen pauses, so it does not stay open over the next
        // screen.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(urlEdit.getWindowToken(), 0);
    }
}
