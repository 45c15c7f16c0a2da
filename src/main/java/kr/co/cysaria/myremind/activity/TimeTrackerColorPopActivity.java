/*
 * Color-choice popup that reads the current color from the "bgColor" extra and applies fonts to
 * the three option labels. It wires the top, bottom and three option rows to listener objects that
 * each receive this activity. A chosen color leaves through finishWithColor, which returns it
 * under the same "bgColor" key with RESULT_OK. updateCheckIcons sets all three check images from
 * the bgIcon value that onCreate copies from settings. The paid flag is refreshed by a payment
 * check on every resume.
 */
package kr.co.cysaria.myremind.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.TimeTrackerColorPopCloseListener;
import app.listeners.TimeTrackerColorPopCloseClickListener;
import app.listeners.TimeTrackerColorPopCloseListener2;
import app.listeners.ColorPopCloseListener;
import app.listeners.TimeTrackerColorPopClickListener;
import app.listeners.BaseActivity;
import app.listeners.TimeTrackerColorPopClickListener2;
import app.listeners.ColorPremiumClickListener;
import app.util.ReminderUtils;
import app.util.AppSettings;
import app.util.LogUtil;
import app.color.ColorDialog;

import kr.co.cysaria.myremind.R;

public class TimeTrackerColorPopActivity extends BaseActivity {

    public ImageView ivDefaultColor, ivBgColor, ivBgCodeColor;
    public TextView tvDefaultColor, tvBgColor, tvBgCodeColor;
    public LinearLayout llDefaultColor, llBgColor, llBgCodeColor;
    public LinearLayout llTopBack, llTopDefault, llTopCustom, llBottom;
    /**
     * Holds null if the intent has no "bgColor" extra, since getStringExtra returns null in that
     * case.
     */
    public String selectedColor = "";
    /**
     * Copied from AppSettings in onCreate; updateCheckIcons picks the white-variant icons when it
     * is 0.
     */
    public int bgIcon = 0;

    public AlertDialog alertDialog;

    public ColorDialog colorChooser;


    @Override
    public void onBackPressed() {
        // Closes with a fade. Nothing on this path calls setResult, unlike finishWithColor.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_time_tracker_color_pop);

        Intent sIntent = getIntent();
        selectedColor = sIntent.getStringExtra("bgColor");

        // All three top fields point at the same ll_top view. A view holds one click listener, so
        // of the three set on it only TimeTrackerColorPopCloseListener2, set last, stays active.
        llTopBack = (LinearLayout) findViewById(R.id.ll_top);
        llTopDefault = (LinearLayout) findViewById(R.id.ll_top);
        llTopCustom = (LinearLayout) findViewById(R.id.ll_top);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        llDefaultColor = (LinearLayout) findViewById(R.id.ll_default_color);
        RelativeLayout rlDefaultColor = (RelativeLayout) findViewById(R.id.rl_default_color);
        ivDefaultColor = (ImageView) findViewById(R.id.iv_default_color);
        tvDefaultColor = (TextView) findViewById(R.id.tv_default_color);

        llBgColor = (LinearLayout) findViewById(R.id.ll_bg_color);
        RelativeLayout rlBgColor = (RelativeLayout) findViewById(R.id.rl_bg_color);
        ivBgColor = (ImageView) findViewById(R.id.iv_bg_color);
        tvBgColor = (TextView) findViewById(R.id.tv_bg_color);

        llBgCodeColor = (LinearLayout) findViewById(R.id.ll_bg_code_color);
        RelativeLayout rlBgCodeColor = (RelativeLayout) findViewById(R.id.rl_bg_code_color);
        ivBgCodeColor = (ImageView) findViewById(R.id.iv_bg_code_color);
        tvBgCodeColor = (TextView) findViewById(R.id.tv_bg_code_color);


        llTopBack.setOnClickListener(new TimeTrackerColorPopCloseListener(this));
        llTopDefault.setOnClickListener(new TimeTrackerColorPopCloseClickListener(this));
        llTopCustom.setOnClickListener(new TimeTrackerColorPopCloseListener2(this));
        llBottom.setOnClickListener(new ColorPopCloseListener(this));
        llDefaultColor.setOnClickListener(new TimeTrackerColorPopClickListener(this));
        llBgColor.setOnClickListener(new TimeTrackerColorPopClickListener2(this));
        llBgCodeColor.setOnClickListener(new ColorPremiumClickListener(this));


        Color.parseColor(AppSettings.getInstance().topBgColor);
        Color.parseColor(AppSettings.getInstance().topFontColor);
        Color.parseColor(AppSettings.getInstance().bgColor);
        Color.parseColor(AppSettings.getInstance().fontColor);
        Color.parseColor(AppSettings.getInstance().pointColor);
        Color.parseColor(AppSettings.getInstance().lineColor);
        LogUtil.checkColor(AppSettings.getInstance().titleLineColor);
        Color.parseColor(AppSettings.btnColor);

        // Read once at creation, so updateCheckIcons sees the setting as it stood when the popup
        // opened.
        bgIcon = AppSettings.getInstance().bgIcon;

        ReminderUtils.setFontType(TimeTrackerColorPopActivity.this, tvDefaultColor);
        ReminderUtils.setFontType(TimeTrackerColorPopActivity.this, tvBgColor);
        ReminderUtils.setFontType(TimeTrackerColorPopActivity.this, tvBgCodeColor);

    }

    public TimeTrackerColorPopActivity() {
        // Main-looper handler; its messages are not acted on
        new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }
        };
    }


    /**
     * Keeps the new color in selectedColor as well, then returns it under "bgColor", the same key
     * onCreate reads. Calling finish before overridePendingTransition makes the fade apply to this
     * close.
     */
    public final void finishWithColor(String newColor) {
        selectedColor = newColor;
        Intent data = new Intent();
        data.putExtra("bgColor", selectedColor);
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Static and reads the image views, so it must run after onCreate has looked them up. A bgIcon
     * of 0 sets check_off_w on all three images and any other value sets check_off. No image is
     * set to a checked state here.
     */
    public static void updateCheckIcons(TimeTrackerColorPopActivity act) {
        if (act.bgIcon == 0) {
            act.ivDefaultColor.setImageResource(R.drawable.check_off_w);
            act.ivBgColor.setImageResource(R.drawable.check_off_w);
            act.ivBgCodeColor.setImageResource(R.drawable.check_off_w);

        } else {
            act.ivDefaultColor.setImageResource(R.drawable.check_off);
            act.ivBgColor.setImageResource(R.drawable.check_off);
            act.ivBgCodeColor.setImageResource(R.drawable.check_off);

        }
    }

    /**
     * False until the first onResume. Each resume replaces it with the answer from
     * ReminderUtils.paymentCheck, so a change made while paused shows up after returning.
     */
    public boolean paid = false;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        paid = ReminderUtils.paymentCheck(this);
    }


}
