/*
 * Popup editor for one MinuteRecord passed as a serialized "item" extra, together with "idx",
 * "color" and "timeFlag" extras. Without an item it closes at once. Otherwise it may rewrite
 * colorCode, finds the title, save and cancel controls, ten time rows and ten sub-cells, and gives
 * each row and each edge and button area its own listener object holding this activity. Sub-cells
 * are tinted from the record's per-minute color fields wherever the matching flag is 1. The public
 * fields are the state reachable through that activity reference.
 */
package kr.co.cysaria.myremind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.TimeTrackerPopColorListener;
import app.listeners.TimeTrackerPopToggleListener;
import app.listeners.TimeTrackerColorToggleListener;
import app.listeners.TimeTrackerPopToggleClickListener;
import app.listeners.TimeTrackerPopMinClick;
import app.listeners.TimeTrackerPopCloseClickListener;
import app.listeners.PopCloseClickListener;
import app.listeners.TimeTrackerPopCloseListener;
import app.listeners.TimeTrackerPopCloseListener2;
import app.listeners.TimeTrackerPopCloseListener3;
import app.listeners.TimeTrackerPopBackListener;
import app.listeners.TimeTrackerPopToggleClickListener2;
import app.listeners.TimeTrackerPopToggleClickListener3;
import app.listeners.TimeTrackerPopToggleListener2;
import app.listeners.BaseActivity;
import app.listeners.TimeTrackerCellToggleListener;
import app.listeners.TimeTrackerPopColorListener2;
import app.model.MinuteRecord;
import app.util.ReminderUtils;

import kr.co.cysaria.myremind.R;

public class TimeTrackerPopActivity extends BaseActivity {

    /**
     * Deserialized from the intent; a null value ends onCreate early.
     */
    public MinuteRecord item;
    public TextView tvTitle, tvSave, tvCancel;
    public TextView tvTime1, tvTime2, tvTime3, tvTime4, tvTime5;
    public TextView tvTime6, tvTime7, tvTime8, tvTime9, tvTime10;
    public RelativeLayout rlItem1, rlItem2, rlItem3, rlItem4, rlItem5;
    public RelativeLayout rlItem6, rlItem7, rlItem8, rlItem9, rlItem10;
    public RelativeLayout rlSave, rlCancel;
    public LinearLayout llItem1Sub1, llItem1Sub2, llItem1Sub3, llItem1Sub4, llItem1Sub5;
    public LinearLayout llItem1Sub6, llItem1Sub7, llItem1Sub8, llItem1Sub9, llItem1Sub10;
    public LinearLayout llTop1, llTop2, llTop3, llBottom;
    /**
     * Taken from the "idx" extra, 0 when absent.
     */
    public int itemIndex = 0;
    /**
     * Taken from the "color" extra, null when absent; when timeFlag is 1, onCreate rewrites it.
     */
    public String colorCode = "";
    /**
     * Only the value 1 triggers the color rewrite. Any other value, including the 0 of a missing
     * extra, keeps colorCode as given.
     */
    public int timeFlag = 0;

    @Override
    public void onBackPressed() {
        // Closes with a fade after the default back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_time_tracker_pop);

        Intent sIntent = getIntent();
        item = (MinuteRecord) sIntent.getSerializableExtra("item");
        itemIndex = sIntent.getIntExtra("idx",0);
        colorCode = sIntent.getStringExtra("color");
        timeFlag = sIntent.getIntExtra("timeFlag", 0);

        // Must return before the view lookups and the minN reads below, which would throw on a
        // null item. overridePendingTransition(0,0) closes the screen with no animation.
        if (item == null) {
            finish();
            overridePendingTransition(0,0);
            return;
        }

        if (timeFlag == 1) {
            // 색상 변경 코드
            String newColorCode = colorCode;
            try {
                // Removes every '#' and then prefixes "#55", so "#1A2B3C" becomes "#551A2B3C". If
                // colorCode is null, replaceAll throws NullPointerException, the catch swallows
                // it, and colorCode stays null.
                newColorCode = newColorCode.replaceAll("#","");
                newColorCode = "#55"+newColorCode;
            } catch (Exception e) {

            }
            colorCode = newColorCode;
        }

        // Three fields share the ll_top view. Each setOnClickListener call replaces the previous
        // listener, so TimeTrackerPopCloseListener, set last, is the active one.
        llTop1 = (LinearLayout) findViewById(R.id.ll_top);
        llTop2 = (LinearLayout) findViewById(R.id.ll_top);
        llTop3 = (LinearLayout) findViewById(R.id.ll_top);
        // Bottom area, save and cancel each get their own listener class below, separate from the
        // top area's.
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSave = (TextView) findViewById(R.id.tv_save);
        rlCancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        rlSave = (RelativeLayout) findViewById(R.id.rl_save);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTime1 = (TextView) findViewById(R.id.tv_time1);
        tvTime2 = (TextView) findViewById(R.id.tv_time2);
        tvTime3 = (TextView) findViewById(R.id.tv_time3);
        tvTime4 = (TextView) findViewById(R.id.tv_time4);
        tvTime5 = (TextView) findViewById(R.id.tv_time5);

        tvTime6 = (TextView) findViewById(R.id.tv_time6);
        tvTime7 = (TextView) findViewById(R.id.tv_time7);
        tvTime8 = (TextView) findViewById(R.id.tv_time8);
        tvTime9 = (TextView) findViewById(R.id.tv_time9);
        tvTime10 = (TextView) findViewById(R.id.tv_time10);

        rlItem1 = (RelativeLayout) findViewById(R.id.rl_item1);
        rlItem2 = (RelativeLayout) findViewById(R.id.rl_item2);
        rlItem3 = (RelativeLayout) findViewById(R.id.rl_item3);
        rlItem4 = (RelativeLayout) findViewById(R.id.rl_item4);
        rlItem5 = (RelativeLayout) findViewById(R.id.rl_item5);

        rlItem6 = (RelativeLayout) findViewById(R.id.rl_item6);
        rlItem7 = (RelativeLayout) findViewById(R.id.rl_item7);
        rlItem8 = (RelativeLayout) findViewById(R.id.rl_item8);
        rlItem9 = (RelativeLayout) findViewById(R.id.rl_item9);
        rlItem10 = (RelativeLayout) findViewById(R.id.rl_item10);


        llItem1Sub1 = (LinearLayout) findViewById(R.id.ll_item1_sub1);
        llItem1Sub2 = (LinearLayout) findViewById(R.id.ll_item1_sub2);
        llItem1Sub3 = (LinearLayout) findViewById(R.id.ll_item1_sub3);
        llItem1Sub4 = (LinearLayout) findViewById(R.id.ll_item1_sub4);
        llItem1Sub5 = (LinearLayout) findViewById(R.id.ll_item1_sub5);

        llItem1Sub6 = (LinearLayout) findViewById(R.id.ll_item1_sub6);
        llItem1Sub7 = (LinearLayout) findViewById(R.id.ll_item1_sub7);
        llItem1Sub8 = (LinearLayout) findViewById(R.id.ll_item1_sub8);
        llItem1Sub9 = (LinearLayout) findViewById(R.id.ll_item1_sub9);
        llItem1Sub10 = (LinearLayout) findViewById(R.id.ll_item1_sub10);
        llTop1.setOnClickListener(new TimeTrackerPopCloseClickListener(this));
        llTop2.setOnClickListener(new PopCloseClickListener(this));
        llTop3.setOnClickListener(new TimeTrackerPopCloseListener(this));
        llBottom.setOnClickListener(new TimeTrackerPopCloseListener2(this));
        rlSave.setOnClickListener(new TimeTrackerPopCloseListener3(this));
        rlCancel.setOnClickListener(new TimeTrackerPopBackListener(this));

        // Each of the ten rows gets a different listener class, so a row's behavior comes from
        // which class is paired with it here. The pairing does not follow the class names in
        // order.
        rlItem1.setOnClickListener(new TimeTrackerPopToggleClickListener2(this));
        rlItem2.setOnClickListener(new TimeTrackerPopToggleClickListener3(this));
        rlItem3.setOnClickListener(new TimeTrackerPopToggleListener2(this));
        rlItem4.setOnClickListener(new TimeTrackerCellToggleListener(this));
        rlItem5.setOnClickListener(new TimeTrackerPopColorListener2(this));

        rlItem6.setOnClickListener(new TimeTrackerPopColorListener(this));
        rlItem7.setOnClickListener(new TimeTrackerPopToggleListener(this));
        rlItem8.setOnClickListener(new TimeTrackerColorToggleListener(this));
        rlItem9.setOnClickListener(new TimeTrackerPopToggleClickListener(this));
        rlItem10.setOnClickListener(new TimeTrackerPopMinClick(this));

        // The title uses the bold font; every other text uses the regular one.
        ReminderUtils.setFontTypeBold(TimeTrackerPopActivity.this, tvTitle);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvSave);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvCancel);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime1);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime2);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime3);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime4);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime5);

        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime6);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime7);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime8);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime9);
        ReminderUtils.setFontType(TimeTrackerPopActivity.this, tvTime10);

        // Sub-cell N is tinted only when minN is exactly 1, using minColorN through
        // ReminderUtils.getHexColor. For example, min3 == 1 colors ll_item1_sub3, while min3 == 0
        // or 2 leaves that cell's layout background. Nothing resets cells here, so untinted cells
        // keep whatever the inflated layout gave them.
        if (item.min1 == 1) {
            llItem1Sub1.setBackgroundColor(ReminderUtils.getHexColor(item.minColor1));
        }
        if (item.min2 == 1) {
            llItem1Sub2.setBackgroundColor(ReminderUtils.getHexColor(item.minColor2));
        }
        if (item.min3 == 1) {
            llItem1Sub3.setBackgroundColor(ReminderUtils.getHexColor(item.minColor3));
        }
        if (item.min4 == 1) {
            llItem1Sub4.setBackgroundColor(ReminderUtils.getHexColor(item.minColor4));
        }
        if (item.min5 == 1) {
            llItem1Sub5.setBackgroundColor(ReminderUtils.getHexColor(item.minColor5));
        }

        // Same rule for cells six to ten, each read from its own minN and minColorN pair.
        if (item.min6 == 1) {
            llItem1Sub6.setBackgroundColor(ReminderUtils.getHexColor(item.minColor6));
        }
        if (item.min7 == 1) {
            llItem1Sub7.setBackgroundColor(ReminderUtils.getHexColor(item.minColor7));
        }
        if (item.min8 == 1) {
            llItem1Sub8.setBackgroundColor(ReminderUtils.getHexColor(item.minColor8));
        }
        if (item.min9 == 1) {
            llItem1Sub9.setBackgroundColor(ReminderUtils.getHexColor(item.minColor9));
        }
        if (item.min10 == 1) {
            llItem1Sub10.setBackgroundColor(ReminderUtils.getHexColor(item.minColor10));
        }



    }

    public TimeTrackerPopActivity() {
        // Main-looper handler; its messages are not acted on
        new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
