/*
 * Small popup menu shown for a calendar date. onCreate stores the "date" extra and attaches close
 * listeners to the areas around the menu and a capture listener to the capture row, each built
 * with this activity so it can read the public fields. paymentChecked is recomputed from
 * ReminderUtils.paymentCheck on every resume, so it reflects the latest check whenever the menu
 * returns to the foreground.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import app.listeners.CalendarCaptureClickListener2;
import app.listeners.CalendarPopMenuCloseClickListener;
import app.listeners.CalendarPopMenuCloseListener;
import app.listeners.CalendarPopMenuCloseListener2;
import app.listeners.CalendarPopMenuCloseListener3;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class CalendarPopMenuActivity extends BaseActivity {

    public LinearLayout topLayout, topSecondLayout, topThirdLayout, bottomLayout;
    public TextView titleText;
    public TextView captureText;
    public LinearLayout captureLayout;
    public String date = "";
    public boolean paymentChecked = false;

    public CalendarPopMenuActivity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cal_pop_menu);

        Intent intent = getIntent();
        // Null when the launching intent has no "date" extra.
        date = intent.getStringExtra("date");

        topLayout = (LinearLayout)findViewById(R.id.ll_top);
        topSecondLayout = (LinearLayout)findViewById(R.id.ll_top);
        topThirdLayout = (LinearLayout)findViewById(R.id.ll_top);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        titleText = (TextView)findViewById(R.id.tv_title);
        captureText = (TextView)findViewById(R.id.tv_capture);
        captureLayout = (LinearLayout)findViewById(R.id.ll_capture);

        // 닫기
        topLayout.setOnClickListener(new CalendarPopMenuCloseListener(this));
        topSecondLayout.setOnClickListener(new CalendarPopMenuCloseListener2(this));
        topThirdLayout.setOnClickListener(new CalendarPopMenuCloseListener3(this));
        bottomLayout.setOnClickListener(new CalendarPopMenuCloseClickListener(this));
        // 캡처 클릭
        captureLayout.setOnClickListener(new CalendarCaptureClickListener2(this));

        ReminderUtils.setFontTypeBold(this, titleText);
        ReminderUtils.setFontType(this, captureText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume rather than once in onCreate, so listeners see a current
        // value.
        paymentChecked = ReminderUtils.paymentCheck(CalendarPopMenuActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Fade transition when the popup closes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
